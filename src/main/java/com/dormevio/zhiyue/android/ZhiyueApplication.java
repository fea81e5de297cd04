package com.dormevio.zhiyue.android;

import android.app.Application;

import com.dormevio.zhiyue.android.app1396443.R;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

/** The app: it holds its one model and its WeChat app id. */
public class ZhiyueApplication extends Application {

    private final ZhiyueModel zhiyueModel = new ZhiyueModel();

    public String getBaseWxKey() {
        return getString(R.string.wx_app_id);
    }

    public ZhiyueModel getZhiyueModel() {
        return zhiyueModel;
    }
}

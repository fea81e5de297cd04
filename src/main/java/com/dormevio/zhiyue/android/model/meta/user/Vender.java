package com.dormevio.zhiyue.android.model.meta.user;

/** The sign-in venders' tags. */
public class Vender {
    public static final String WEIXIN_TAG = "weixin";
}

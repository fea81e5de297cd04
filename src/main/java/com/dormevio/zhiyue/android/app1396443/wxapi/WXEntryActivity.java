/*
 * Receives callbacks from the WeChat SDK for this app. onCreate registers an IWXAPI with the
 * application's WeChat key and passes the launching intent to handleIntent, which calls back into
 * onReq for requests coming from WeChat or onResp for results of shares or logins. The callback
 * paths that reach finish() close the activity, so it shows the splash layout only briefly. The
 * share manager links the two sides by the transaction string, which is treated as an article id.
 */
package com.dormevio.zhiyue.android.app1396443.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.app1396443.R;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.Vender;
import com.dormevio.zhiyue.android.utils.ArticleJumper;
import com.dormevio.zhiyue.android.utils.DataStatistics.TraceActionCommiterBuilder;
import com.dormevio.zhiyue.android.utils.Log;
import com.dormevio.zhiyue.android.utils.Notice;
import com.dormevio.zhiyue.android.utils.Share.ShareSNSManager;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        setContentView(R.layout.splash);
        // The same key both creates and registers the API, so a blank key from the application
        // affects both calls.
        String wxKey = ((ZhiyueApplication) getApplication()).getBaseWxKey();
        api = WXAPIFactory.createWXAPI(this, wxKey, true);
        api.registerApp(wxKey);
        // Must follow registerApp; handleIntent dispatches synchronously to onReq or onResp with
        // this activity as handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d(TAG, "onReq");
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX: {
                // 通过微信独立分享的文章进入
                WXMediaMessage wxMsg = ((ShowMessageFromWX.Req) req).message;
                // The cast assumes the shown message carries an app-extend object; its extInfo
                // holds the article id.
                WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
                String articleId = obj.extInfo;
                new ArticleJumper(this).gotoArticleAction(articleId, false, 1);
                finish();
                break;
            }

            // Requests of any other type are ignored and the activity just closes.
            default:
                finish();
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onResp");
        Bundle bundle = new Bundle();
        ShareSNSManager manager = ((ZhiyueApplication) getApplication()).getZhiyueModel().getShareSNSManager();
        // Stays null for non-share responses such as login, which skips the share-manager updates
        // below.
        String articleId = null;
        if (resp instanceof SendMessageToWX.Resp) {
            articleId = ((SendMessageToWX.Resp) resp).transaction;
        }
        // Error codes other than these three fall through the switch with no notice or manager
        // update.
        switch (resp.errCode) {

            case BaseResp.ErrCode.ERR_SENT_FAILED: {
                if (resp instanceof SendMessageToWX.Resp) {
                    Notice.notice(this, "分享失败");
                }
            }
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                // Reset and update run only for a known, non-blank id, so unrelated transactions
                // are left alone.
                if (StringUtils.isNotBlank(articleId) && manager.existItem(articleId)) {
                    manager.resetItem(articleId, BaseResp.ErrCode.ERR_USER_CANCEL);
                    manager.updateItem(articleId, BaseResp.ErrCode.ERR_USER_CANCEL);
                }

                if (resp instanceof SendMessageToWX.Resp) {
                    Notice.notice(this, "您取消了分享");
                }

                break;
            }

            case BaseResp.ErrCode.ERR_OK: {
                // The response is copied into a bundle and re-read as a login response to pull out
                // the code field, whatever the actual response type.
                resp.toBundle(bundle);
                SendAuth.Resp sp = new SendAuth.Resp(bundle);
                String code = sp.code;
                ZhiyueModel zhiyueModel = ((ZhiyueApplication) getApplication()).getZhiyueModel();
                // The extracted code is stored as the WeChat token on the user manager.
                zhiyueModel.getUserManager().setWeiXinToken(code);

                if (StringUtils.isNotBlank(articleId) && manager.existItem(articleId)) {
                    manager.resetItem(articleId, BaseResp.ErrCode.ERR_OK);
                    manager.updateItem(articleId, BaseResp.ErrCode.ERR_OK);
                }

                if (resp instanceof SendMessageToWX.Resp) {
                    Notice.notice(this, "分享成功");
                }

                break;
            }

        }

        // Failed logins are traced with the vendor tag and the error code as text, for example
        // "-2" when the user cancels.
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                StatisticalUtil.traceActionCommit(TraceActionCommiterBuilder.buildRegActionStamp(
                        TraceActionCommiterBuilder.RegActionType.AUTHRES, Vender.WEIXIN_TAG, resp.errCode + ""));
            }
        }

        // Always closes, including for unmatched error codes.
        finish();
    }
}

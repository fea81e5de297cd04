/*
 * Drives WXEntryActivity under Robolectric as WeChat would. Each test packs a request or response
 * into a bundle, sends it through MMessageActV2, and builds the activity from the intent that send
 * started. All the tests share the application's single model, so the saved token and the tracked
 * share items persist from one open call to the next. The tests check that a shared article opens
 * its screen, that a login stores its code or logs a failure stamp, and that share replies show
 * notices and update ShareSNSManager.
 */
package com.dormevio.zhiyue.android.app1396443.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.dormevio.zhiyue.android.ArticleActivity;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.Share.ShareSNSManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode;
import com.tencent.mm.opensdk.modelmsg.*;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final ZhiyueApplication app = (ZhiyueApplication) RuntimeEnvironment.getApplication();

    private WXEntryActivity open(Consumer<Bundle> message) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        message.accept(args.bundle);
        MMessageActV2.send(app, args);
        // Robolectric records the started intent without launching anything, so it is taken from
        // the application and given the token extra before the activity is built from it.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void sharedArticleOpensItsScreen() {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(new WXAppExtendObject("42", (String) null));
        WXEntryActivity activity = open(req::toBundle);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("42", Robolectric.buildActivity(ArticleActivity.class, started).setup().get().getTitle());
        assertTrue(activity.isFinishing());
        // A GetMessageFromWX request opens no article, yet the activity still finishes.
        assertTrue(open(new GetMessageFromWX.Req()::toBundle).isFinishing());
    }

    @Test
    public void loginKeepsTokenOrTracesFailure() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code1";
        assertTrue(open(resp::toBundle).isFinishing());
        assertEquals("code1", app.getZhiyueModel().getUserManager().getWeiXinToken());
        // Reusing resp with an error code sends a denied login: -4 ends the stamp built from
        // AUTHRES and the weixin tag, and no toast is shown.
        resp.errCode = ErrCode.ERR_AUTH_DENIED;
        open(resp::toBundle);
        assertEquals("reg:AUTHRES:weixin:-4", ShadowLog.getLogsForTag("StatisticalUtil").get(0).msg);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void shareResultsShowNoticeAndUpdateTrackedItem() {
        ShareSNSManager manager = app.getZhiyueModel().getShareSNSManager();
        manager.addItem("a");
        // " " is tracked to show that a blank transaction still gets the success notice but stays
        // in the waiting set.
        manager.addItem(" ");
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.transaction = "a";
        resp.errCode = ErrCode.ERR_SENT_FAILED;
        open(resp::toBundle);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        resp.errCode = ErrCode.ERR_USER_CANCEL;
        open(resp::toBundle);
        assertEquals("您取消了分享", ShadowToast.getTextOfLatestToast());
        // After the cancel, "a" has left the waiting set, and its result is the later cancel code
        // because updateItem overwrites the earlier failure.
        assertFalse(manager.existItem("a"));
        assertEquals(Integer.valueOf(ErrCode.ERR_USER_CANCEL), manager.getResult("a"));
        resp.transaction = " ";
        resp.errCode = ErrCode.ERR_OK;
        open(resp::toBundle);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(manager.existItem(" "));
    }
}

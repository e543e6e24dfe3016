/*
 * Drives the two WeChat entry screens the way a WeChat reply would start them, then reads the
 * app-wide view model to see what arrived. Each test builds an OpenSDK response, packs it with the
 * SDK's extras into an Intent, runs the screen through setup, and checks the LiveData the screen
 * wrote to.
 */
package com.gallevan.qianliyan.wxapi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.gallevan.xh.lib_basic.AppViewModel;
import com.gallevan.xh.lib_basic.BaseApp;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** W1: WeChat's answers, as WeChat would send them, reach the app-wide AppViewModel. */
@RunWith(RobolectricTestRunner.class)
public class WeChatAnswersTest {
    /**
     * Takes the AppViewModel from the application's own provider, so every call returns the one
     * shared instance the entry screens write to, not a new model.
     */
    private static AppViewModel app() {
        return BaseApp.Companion.getApp().getAppViewModelProvider().get(AppViewModel.class);
    }

    /** Starts the screen with the extras the OpenSDK checks and reads. */
    private static void answer(Class<? extends Activity> screen, BaseResp resp) {
        Bundle extras = new Bundle();
        // toBundle writes the response's fields, errCode among them, into the extras; the entry
        // screen rebuilds the response from these same keys.
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", "answer");
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("answer", 0, "com.tencent.mm"));
        Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras)).setup();
    }

    @Test
    public void aPayAnswerReachesIsOrderPayAndOnlySuccessCountsAsPaid() {
        List<Boolean> seen = new ArrayList<>();
        // observeForever records each value in order without a lifecycle owner, so the three
        // answers below must leave exactly one entry each.
        app().isOrderPay().observeForever(seen::add);
        for (int errCode : new int[] {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM}) {
            PayResp pay = new PayResp();
            pay.errCode = errCode;
            answer(WXPayEntryActivity.class, pay);
        }
        // Only ERR_OK becomes true; a user cancel and a general error both arrive as false, so
        // neither is taken as paid.
        assertEquals(Arrays.asList(true, false, false), seen);
    }

    @Test
    public void aLoginAnswerReachesWxLoginCode() {
        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "code-1";
        // setup() takes the screen through create and resume, so the answer is handled before the
        // assertion reads the login code.
        answer(WXEntryActivity.class, login);
        assertEquals("code-1", app().getWxLoginCode().getValue());
    }
}

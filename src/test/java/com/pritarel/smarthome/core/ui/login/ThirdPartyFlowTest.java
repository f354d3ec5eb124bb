/*
 * Checks third-party sign-in from the login screen, where results are read from dialogs, toasts,
 * LoginManager, the CloudStore, and the list of calls the server received. Each test starts from a
 * fresh CloudStandIn and an empty LoginManager, and both are reset again afterwards. Sign-in
 * attempts go through loginScreen, which ticks the agreement box first. The bind test skips the
 * login screen entirely and builds OtherBindPhoneActivity from a LoginBean whose token is a
 * session the store opened, converted with CloudCodec.toApp.
 */
package com.pritarel.smarthome.core.ui.login;

import static com.pritarel.smarthome.core.ui.login.AccountTestSupport.await;
import static com.pritarel.smarthome.core.ui.login.AccountTestSupport.confirm;
import static com.pritarel.smarthome.core.ui.login.AccountTestSupport.dialogWith;
import static com.pritarel.smarthome.core.ui.login.AccountTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.ShMainActivity;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.LoginBean;
import com.pritarel.smarthome.core.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.core.ui.login.activity.OtherBindPhoneActivity;
import com.pritarel.smarthome.core.ui.login.activity.SelectAreaActivity;
import com.pritarel.smarthome.stub.cloud.CloudCodec;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStore;
import com.sina.weibo.sdk.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Third-party sign-in from the login screen: the QQ and WeChat stand-ins and the Weibo SDK grant
 * no sign-in, so the failure or cancel path runs and nobody is logged in. Binding a phone to an
 * account of another login (country code from the list) logs it in.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyFlowTest {
    /**
     * A new instance per test, started in setUp and stopped in tearDown.
     */
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        LoginManager.getInstance().clear();
    }

    @After
    public void tearDown() {
        LoginManager.getInstance().clear();
        cloud.stop();
    }

    private LoginActivity loginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
        return login;
    }

    @Test
    public void qqAndWeChatSignInFail() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.iv_login_qq).performClick();
        // The expected text is read from the app's own resources, so the check follows the string
        // of the current locale.
        dialogWith(login.getString(R.string.login_sign_in_failure_qq));
        login.findViewById(R.id.iv_login_wechat).performClick();
        dialogWith(login.getString(R.string.login_sign_in_failure_wechat));
        // Neither failed attempt may have left a token behind.
        assertNull(LoginManager.getInstance().getToken());
    }

    /**
     * The Weibo SDK's single-sign-on part loads a device library (libsharewind) when its class
     * starts; on the JVM it starts without it, and the visitor sign-in that completes the SDK's
     * set-up answers at once with an empty visitor instead of asking the Weibo server.
     */
    @Implements(className = "com.weibo.ssosdk.WeiboSsoSdk", isInAndroidSdk = false)
    public static class ShadowWeiboSsoSdk {
        /**
         * Robolectric runs this in place of the class's static initializer, so static fields the
         * real one would set keep their default values.
         */
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected void visitorLogin(com.weibo.ssosdk.VisitorLoginListener listener) {
            // The listener is called synchronously with a freshly made VisitorLoginInfo, so the
            // SDK's set-up finishes before visitorLogin returns.
            listener.handler(new com.weibo.ssosdk.WeiboSsoSdk.VisitorLoginInfo());
        }
    }

    /**
     * The shadow is applied only here, because this is the only test that taps the Weibo icon.
     */
    @Test
    @Config(shadows = ShadowWeiboSsoSdk.class)
    public void weiboSignInIsCancelled() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.iv_login_sina).performClick();
        // The prompt is confirmed before the SDK starts its authorisation screen.
        confirm();
        // Without the Weibo app the SDK opens its web authorisation screen; leaving it cancels.
        Activity auth = Robolectric.buildActivity(WebActivity.class, started(WebActivity.class)).setup().get();
        // onKeyDown is called directly with a synthetic back-key press, without going through a
        // window.
        auth.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The cancel message arrives as a toast, possibly after a main-looper turn, so the latest
        // toast is polled until it equals the app's cancel string.
        await(() -> login.getString(R.string.message_dialog_cancel).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(LoginManager.getInstance().getToken());
        // No recorded call contains otherLogin, which shows the cancel ended the flow before any
        // sign-in request reached the server.
        assertTrue(cloud.calls().stream().noneMatch(call -> call.contains("otherLogin")));
    }

    @Test
    public void bindPhoneAfterOtherLogin() throws Exception {
        // An account of another login, without a phone, as otherLogin hands it over.
        CloudStore.Account account = cloud.store().addAccount("wb2001@weibo.example", "unused1");
        // The bean carries only the user id, a phone value of 1, and a token that CloudCodec.toApp
        // derives from a session the store opened, so the bind requests run as this account.
        LoginBean bean = new LoginBean();
        bean.setUserId(account.userId);
        bean.setPhone(1);
        bean.setTk(CloudCodec.toApp(cloud.store().openSession(account)));
        Bundle extras = new Bundle();
        // Stored as a Serializable under "loginBean" and put in the intent before setup(), so it
        // is present when the screen is created.
        extras.putSerializable("loginBean", bean);
        OtherBindPhoneActivity bind = Robolectric.buildActivity(OtherBindPhoneActivity.class,
                new Intent().putExtras(extras)).setup().get();

        bind.findViewById(R.id.tv_other_bind_phone_area).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(bind).getNextStartedActivityForResult();
        SelectAreaActivity areas = Robolectric.buildActivity(SelectAreaActivity.class, pick.intent).setup().get();
        RecyclerView list = areas.findViewById(R.id.rv_select_area);
        await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // Unlike the register test, this loop asserts nothing about finding 852; a missing row
        // shows up when the area check below fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && AccountTestSupport.hasText(holder.itemView, "852")) {
                holder.itemView.performClick();
                break;
            }
        }
        // Both activities were built separately, so the area list's result is handed back by hand
        // with RESULT_OK.
        shadowOf(bind).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        assertEquals("852", ((TextView) bind.findViewById(R.id.et_other_bind_area)).getText().toString());

        ((EditText) bind.findViewById(R.id.et_other_bind_phone_num)).setText("13700137000");
        bind.findViewById(R.id.tv_other_bind_phone_verify_code_send).performClick();
        await(() -> cloud.store().sentCode("13700137000"));
        ((EditText) bind.findViewById(R.id.et_other_bind_phone_verify_code)).setText(cloud.store().verificationCode);
        ((EditText) bind.findViewById(R.id.et_other_bind_phone_pd)).setText("abc12345");
        bind.findViewById(R.id.tv_other_bind_phone_bind).performClick();

        // Waits until both the number and the new password are on the stored account; the country
        // code is then asserted outright.
        await(() -> "13700137000".equals(account.mobile) && "abc12345".equals(account.password));
        assertEquals("852", account.countryCode);
        started(ShMainActivity.class);
        // The logged-in token maps back to the same account that had no phone before the bind.
        assertEquals(account, cloud.store().accountOfToken(LoginManager.getInstance().getToken()));
    }
}

/*
 * Drives the login screen's register and forgot-password links under Robolectric, fills in each
 * form, taps its button, and then checks the result in the CloudStore of a fresh CloudStandIn and
 * in LoginManager. Every test reaches its form through fromLogin, which builds the login screen,
 * clicks a link and then builds whichever activity that click started. Verification codes are
 * never typed in advance: each test waits until the store records a code sent to the number or
 * mail, then types the store's verificationCode. LoginManager is a shared singleton, so it is
 * cleared both before and after each test to keep tokens from crossing between tests.
 */
package com.pritarel.smarthome.core.ui.login;

import static com.pritarel.smarthome.core.ui.login.AccountTestSupport.await;
import static com.pritarel.smarthome.core.ui.login.AccountTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.ShMainActivity;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.login.activity.ForgetMailPwdActivity;
import com.pritarel.smarthome.core.ui.login.activity.ForgetPwdActivity;
import com.pritarel.smarthome.core.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.core.ui.login.activity.MailRegisterActivity;
import com.pritarel.smarthome.core.ui.login.activity.PhoneCountryCodeActivity;
import com.pritarel.smarthome.core.ui.login.activity.RegisterActivity;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Registering (by phone with a country code from the list, by mail) and recovering a password
 * (by phone, by mail) from the login screen, against the cloud stand-in; a new account is then
 * logged in and the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFlowTest {
    /**
     * A new instance for every test, started in setUp and stopped in tearDown, so accounts and
     * sessions never carry over.
     */
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        // Cleared here so that any token LoginManager holds later was issued during this test.
        LoginManager.getInstance().clear();
    }

    @After
    public void tearDown() {
        LoginManager.getInstance().clear();
        cloud.stop();
    }

    /**
     * Opens the login screen and taps a link there; returns the screen it started.
     */
    private <T extends Activity> T fromLogin(int link, Class<T> screen) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(link).performClick();
        // The click only records a start request, so the target activity is built here from the
        // intent that started(screen) yields, which carries that request's extras. The same link
        // leads to different screens: these tests get RegisterActivity or ForgetPwdActivity under
        // the zh-rCN qualifiers and the mail forms otherwise, which is why callers pass the class
        // they expect.
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registerByPhoneThenLogIn() throws Exception {
        // Set before fromLogin builds the login screen; under these qualifiers the register link
        // leads to the phone form, while registerByMailThenLogIn, which omits them, gets the mail
        // form.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        RegisterActivity register = fromLogin(R.id.btn_register_sign_in, RegisterActivity.class);

        // Country code from the list: Hong Kong.
        register.findViewById(R.id.tv_register_area).performClick();
        // The area tap starts the country code list for a result; this recorded intent is used
        // both to build the list and to deliver its answer back.
        ShadowActivity.IntentForResult pick = shadowOf(register).getNextStartedActivityForResult();
        PhoneCountryCodeActivity codes = Robolectric.buildActivity(PhoneCountryCodeActivity.class, pick.intent).setup().get();
        RecyclerView list = codes.findViewById(R.id.rv_phone_country_code);
        // The list fills asynchronously, so it is laid out only after it has items.
        await(() -> list.getAdapter().getItemCount() > 0);
        // RecyclerView creates view holders only during layout; measuring and laying it out in a
        // 1080 by 5000 area binds the rows that fit, and findViewHolderForAdapterPosition returns
        // null for rows beyond that.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        int hongKong = -1;
        // Stops at the first row showing 852; rows without a holder are skipped, so a code outside
        // the laid-out area leaves hongKong at -1 and the assertion below fails.
        for (int i = 0; i < list.getAdapter().getItemCount() && hongKong < 0; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && AccountTestSupport.hasText(holder.itemView, "852")) {
                hongKong = i;
            }
        }
        assertTrue(hongKong >= 0);
        list.findViewHolderForAdapterPosition(hongKong).itemView.performClick();
        // Picking a row finishes the list screen, whose result intent is set by then.
        assertTrue(codes.isFinishing());
        // The two activities were built separately, so the list's result is handed to the register
        // screen by hand with RESULT_OK.
        shadowOf(register).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(codes).getResultIntent());
        assertEquals("852", ((TextView) register.findViewById(R.id.et_register_area)).getText().toString());

        type(register, R.id.atv_register_phone, "13900139000");
        register.findViewById(R.id.tv_register_verification_code).performClick();
        // The code is sent in the background; once the store shows one for this number, the
        // store's current code is typed.
        await(() -> cloud.store().sentCode("13900139000"));
        type(register, R.id.et_register_verification, cloud.store().verificationCode);
        type(register, R.id.et_register_pd, "abc12345");
        ((CheckBox) register.findViewById(R.id.cb_register_agreement)).setChecked(true);
        register.findViewById(R.id.btn_register_account).performClick();

        // findAccount gives null until the account exists, and await hands back the account once
        // it does.
        CloudStore.Account account = await(() -> cloud.store().findAccount("13900139000"));
        // Awaited rather than asserted, so the check does not depend on when the country code
        // lands on the stored account.
        await(() -> "852".equals(account.countryCode));
        assertEquals("abc12345", account.password);
        // The success dialog closes, the new account is logged in and the main screen opens.
        await(() -> LoginManager.getInstance().getToken());
        // The token must belong to the new account, not merely exist.
        assertEquals(account, cloud.store().accountOfToken(LoginManager.getInstance().getToken()));
        started(ShMainActivity.class);
    }

    @Test
    public void registerByMailThenLogIn() throws Exception {
        MailRegisterActivity register = fromLogin(R.id.btn_register_sign_in, MailRegisterActivity.class);
        type(register, R.id.et_mail_register, "ann@example.com");
        type(register, R.id.et_pd_mail_register, "abc12345");
        ((CheckBox) register.findViewById(R.id.cb_mail_register_agreement)).setChecked(true);
        register.findViewById(R.id.btn_mail_register).performClick();

        CloudStore.Account account = await(() -> cloud.store().findAccount("ann@example.com"));
        await(() -> LoginManager.getInstance().getToken());
        assertEquals(account, cloud.store().accountOfToken(LoginManager.getInstance().getToken()));
        started(ShMainActivity.class);
    }

    @Test
    public void forgotPasswordByPhone() throws Exception {
        // The Account object is kept so that the wait below can watch its password field change in
        // place.
        CloudStore.Account account = cloud.store().addAccount("13800138000", "old12345");
        RuntimeEnvironment.setQualifiers("zh-rCN");
        // Under zh-rCN the forgot link leads to the phone form.
        ForgetPwdActivity forget = fromLogin(R.id.tv_login_forget_pd, ForgetPwdActivity.class);
        type(forget, R.id.atv_forget_pd_phone, "13800138000");
        forget.findViewById(R.id.tv_forget_pd_verification_code).performClick();
        await(() -> cloud.store().sentCode("13800138000"));
        type(forget, R.id.et_forget_pd_verification, cloud.store().verificationCode);
        type(forget, R.id.et_forget_pd_pd, "new12345");
        forget.findViewById(R.id.btn_forget_pd_reset).performClick();

        await(() -> "new12345".equals(account.password));
        // The screen closes only after the server has answered, so its finishing is awaited.
        await(forget::isFinishing);
    }

    @Test
    public void forgotPasswordByMail() throws Exception {
        CloudStore.Account account = cloud.store().addAccount("ann@example.com", "old12345");
        // Without the zh-rCN qualifiers, the same forgot link leads to the mail form.
        ForgetMailPwdActivity forget = fromLogin(R.id.tv_login_forget_pd, ForgetMailPwdActivity.class);
        type(forget, R.id.et_mail_forget_mail_pd, "ann@example.com");
        forget.findViewById(R.id.tv_forget_mail_pd_verification_code).performClick();
        await(() -> cloud.store().sentCode("ann@example.com"));
        type(forget, R.id.et_forget_mail_pd_verification, cloud.store().verificationCode);
        type(forget, R.id.et_pd_forget_mail_pd, "new12345");
        forget.findViewById(R.id.btn_forget_mail_pd).performClick();

        await(() -> "new12345".equals(account.password));
        await(forget::isFinishing);
    }
}

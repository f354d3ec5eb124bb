/*
 * Logs in with a password through LoginActivity against the cloud. setUp adds the account and
 * clears any saved login. login() fills the form and taps sign-in. The tests then wait on the main
 * looper, either for a token that the store maps back to the account, or for the error dialog with
 * no token kept.
 */
package com.pritarel.smarthome.core.ui.login;

import android.widget.CheckBox;
import android.widget.EditText;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Log in with password against the cloud stand-in: the token is kept; a wrong password shows
 * the error dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        cloud.store().addAccount("13800138000", "abc12345");
        // Clearing makes a non-null token afterwards prove this login set it.
        LoginManager.getInstance().clear();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // false counts as not done, so await keeps running the looper until the supplier returns
        // true.
        MainLooper.await(done::getAsBoolean);
    }

    private LoginActivity login(String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.cb_login_agreement)).setChecked(true);
        ((EditText) activity.findViewById(R.id.atv_login_phone)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.et_login_pd)).setText(password);
        activity.findViewById(R.id.btn_login_sign_in).performClick();
        return activity;
    }

    @Test
    public void passwordLoginKeepsToken() throws Exception {
        login("abc12345");
        waitFor(() -> LoginManager.getInstance().getToken() != null);
        String token = LoginManager.getInstance().getToken();
        assertNotNull(token);
        // Maps the kept token back through the store to prove it is the session of this account.
        assertEquals("13800138000", cloud.store().accountOfToken(token).mobile);
    }

    @Test
    public void wrongPasswordShowsDialog() throws Exception {
        LoginActivity activity = login("wrong1234");
        // Waits for a dialog that has a title view, not just any dialog.
        waitFor(() -> MainLooper.latestDialog() != null
                && MainLooper.latestDialog().findViewById(R.id.tv_dialog_message_title) != null);
        // A failed login must leave no token.
        assertEquals(null, LoginManager.getInstance().getToken());
        assertEquals(activity.getString(R.string.pd_error),
                ((android.widget.TextView) MainLooper.latestDialog().findViewById(R.id.tv_dialog_message_title)).getText().toString());
    }
}

/*
 * Starts the real welcome screen under Robolectric against a fresh local cloud server for each
 * test, and checks where it goes next. Each test stores its preferences first, builds
 * ShWelcomeActivity, and then idles the main looper through await until a started intent or a
 * showing dialog appears. A first start shows the policy dialog, an agreed start goes to login,
 * and a saved login goes to the main screen. One test swaps in a subclass of the Application that
 * writes the test-server preference and a kept certificate before the app's own onCreate runs.
 */
package com.pritarel.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.DatabaseManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.LoginBean;
import com.pritarel.smarthome.core.bean.QueryAppCertificateBean;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.Supplier;

import cert.CertConfig;
import crypto.CertificateUtils;

/**
 * The app's start: the Application, the welcome picture, the policy dialog and where the welcome
 * screen goes next.
 */
@RunWith(RobolectricTestRunner.class)
public class ShWelcomeActivityTest {

    private CloudStandIn cloud;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // A new server is started for each test and pointed at before any screen is built, so one
        // test's requests never reach another test's tables.
        cloud = new CloudStandIn(0).start().pointAppHere();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Runs after a failed test too, so the next test's server starts clean.
        cloud.stop();
    }

    /** Runs the main looper (and its clock) until the value is there, for at most 30 s of real time. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        return MainLooper.await(value);
    }

    private Intent nextStarted() throws InterruptedException {
        // getNextStartedActivity removes the intent it returns and gives null while none is
        // queued. Each call therefore waits for, and consumes, the next started screen.
        return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private Dialog policyDialog() throws InterruptedException {
        return await(() -> {
            Dialog d = MainLooper.latestDialog();
            // Only a dialog that is still showing counts, so a dismissed earlier one does not end
            // the wait.
            return d != null && d.isShowing() ? d : null;
        });
    }

    @Test
    public void appStartsAndWelcomeShowsItsPicture() {
        ActivityController<ShWelcomeActivity> controller = Robolectric.buildActivity(ShWelcomeActivity.class).setup();

        assertTrue(AppContext.getInstance() instanceof ShAppContext);
        assertNotNull(DatabaseManager.getInstance().getDatabase());
        // No use_test_server preference is stored in this test, so the production default stays in
        // place.
        assertEquals("https://api.example:16082/", Constant.serverBaseUrl);
        ImageView picture = controller.get().findViewById(R.id.iv_welcome);
        assertNotNull(picture.getDrawable());
    }

    @Test
    public void firstStartShowsPolicyDialogWhoseLinksOpenTheWebPageAndAgreeOpensLogin() throws Exception {
        Robolectric.buildActivity(ShWelcomeActivity.class).setup();
        Dialog dialog = policyDialog();

        TextView read = dialog.findViewById(R.id.tv_read_agree_service_policy);
        ClickableSpan[] links = ((Spanned) read.getText()).getSpans(0, read.getText().length(), ClickableSpan.class);
        // The policy text holds exactly two ClickableSpan links, and only the first is followed
        // here.
        assertEquals(2, links.length);
        links[0].onClick(read);
        Intent page = nextStarted();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        // The page address reaches WebviewActivity as the "url" extra.
        assertTrue(page.getStringExtra("url").startsWith("https://files.example/"));

        dialog.findViewById(R.id.tv_confirm_use_app_terms).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void decliningThePolicyClosesTheWelcomeScreen() throws Exception {
        ActivityController<ShWelcomeActivity> controller = Robolectric.buildActivity(ShWelcomeActivity.class).setup();
        policyDialog().findViewById(R.id.tv_cancel_use_app_terms).performClick();

        assertTrue(controller.get().isFinishing());
        // getDataPref defaults to false, so this holds whether nothing was stored or false was
        // stored.
        assertFalse(Boolean.TRUE.equals(PrefsUtils.getDataPref(app, "agree_declaration_terms", false)));
    }

    @Test
    public void agreedStartGetsNoAdAndOpensLogin() throws Exception {
        // With the agreement already stored, the start skips the policy dialog.
        PrefsUtils.putDataPref(app, "agree_declaration_terms", Boolean.TRUE);
        Robolectric.buildActivity(ShWelcomeActivity.class).setup();

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Passes when no dialog was shown at all, or when the last one is already closed.
        assertTrue(MainLooper.latestDialog() == null || !MainLooper.latestDialog().isShowing());
    }

    @Test
    public void savedLoginOpensTheMainScreen() throws Exception {
        PrefsUtils.putDataPref(app, "agree_declaration_terms", Boolean.TRUE);
        PrefsUtils.putDataPref(app, "is_login", Boolean.TRUE);
        LoginBean login = new LoginBean();
        login.setUserId("1");
        login.setTk("dG9rZW4=");
        // A saved login needs both the is_login flag and a LoginBean kept under the "user_info"
        // key.
        PrefsUtils.saveObjectToPrefs(app, "airdoctor_login", "user_info", login);
        Robolectric.buildActivity(ShWelcomeActivity.class).setup();

        assertEquals(ShMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * The manifest's Application on a phone switched to the test server, which kept the
     * certificate that server handed out on an earlier start.
     */
    public static class TestServerApp extends ShAppContext {
        @Override
        public void onCreate() {
            // Preferences are written before super.onCreate, because the Application reads
            // use_test_server and the kept certificate during its own start.
            PrefsUtils.putDataPref(this, "use_test_server", Boolean.TRUE);
            QueryAppCertificateBean certificate = new QueryAppCertificateBean();
            certificate.setValidTime("2099-01-01 00:00:00");
            // The certificate is stored encrypted with CertificateUtils; the test then expects
            // CertConfig to hold it decrypted and wrapped in PEM header and footer lines.
            certificate.setText(CertificateUtils.encrypt("MIIBlab"));
            PrefsUtils.saveObjectToPrefs(this, "appCertificate", "jsonObject", certificate);
            super.onCreate();
        }
    }

    @Test
    @Config(application = TestServerApp.class)
    public void startOnTheTestServerUsesItsKeptCertificate() throws Exception {
        Robolectric.buildActivity(ShWelcomeActivity.class).setup();
        // Waiting for the dialog lets the start run far enough for the server choice and the
        // certificate loading to finish.
        policyDialog();

        assertEquals("https://test-api.example:26082/", Constant.serverBaseUrl);
        assertEquals("-----BEGIN CERTIFICATE-----\nMIIBlab\n-----END CERTIFICATE-----", CertConfig.labCertificate);
        // The kept certificate is used, so the app never asks the server for a new one.
        assertTrue(cloud.calls().stream().noneMatch(call -> call.contains("queryAppCertificate")));
    }
}

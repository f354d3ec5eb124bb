/*
 * Logs an account in without any login screen, by setting a LoginBean straight into LoginManager.
 * The bean's token is CertificateUtils.encrypt applied to a session that the CloudStore opened.
 * The test then submits the feedback form and reads back the row the server stored.
 */
package com.pritarel.smarthome.core.ui.personal;

import android.os.Looper;
import android.widget.EditText;

import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.LoginBean;
import com.pritarel.smarthome.core.ui.personal.activity.FeedbackActivity;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import crypto.CertificateUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback of a logged-in user reaches the cloud stand-in with the text typed.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFlowTest {
    private CloudStandIn cloud;
    private CloudStore.Account account;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        account = cloud.store().addAccount("13800138000", "abc12345");
        LoginBean bean = new LoginBean();
        bean.setTk(CertificateUtils.encrypt(cloud.store().openSession(account)));
        LoginManager.getInstance().setLoginBean(bean);
    }

    @After
    public void tearDown() {
        LoginManager.getInstance().clear();
        cloud.stop();
    }

    @Test
    public void feedbackIsStored() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText("The lamp blinks");
        activity.findViewById(R.id.tv_feedback_submit).performClick();
        // Polls up to 100 rounds of 50 ms, about 5 s in all, idling the main looper each round so
        // callbacks posted by the request can run; it stops as soon as the feedback table has a
        // row.
        for (int i = 0; i < 100 && cloud.store().table("feedback").isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If nothing arrived in time, the table is still empty and next() throws
        // NoSuchElementException, which fails the test.
        Map<String, Object> row = cloud.store().table("feedback").values().iterator().next();
        assertEquals("The lamp blinks", row.get("content"));
        // The stored userId must be that of the account whose session became the token.
        assertEquals(account.userId, row.get("userId"));
    }
}

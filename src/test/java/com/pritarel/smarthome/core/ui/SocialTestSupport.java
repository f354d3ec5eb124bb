/*
 * Helpers for the social screens' tests. login puts an account and a session in a CloudStandIn's
 * store and installs a matching LoginBean in LoginManager, so later screens act as that user.
 * await and nextStarted poll the main looper until a value appears, and nextStarted hands back the
 * next intent an activity tried to start.
 */
package com.pritarel.smarthome.core.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.bean.LoginBean;
import com.pritarel.smarthome.stub.cloud.CloudCodec;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStore;

import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

/**
 * What the social part's tests share: a logged-in account on the cloud stand-in, and waiting on
 * the main looper for what the screens do with its answers.
 */
final class SocialTestSupport {

    private SocialTestSupport() {
    }

    /**
     * Adds the account to the stand-in and logs the app in with it, as a saved login does.
     */
    static CloudStore.Account login(CloudStandIn cloud, String mobile) {
        CloudStore.Account account = cloud.store().addAccount(mobile, "secret1");
        LoginBean login = new LoginBean();
        login.setUserId(account.userId);
        // The session from openSession is encoded with CloudCodec.toApp before being stored as the
        // login's token.
        login.setTk(CloudCodec.toApp(cloud.store().openSession(account)));
        // Clearing first means no login left by an earlier test mixes with this one.
        LoginManager.getInstance().clear();
        LoginManager.getInstance().setLoginBean(login);
        return account;
    }

    /**
     * Runs the main looper (and its clock) until the value is there, for at most 30 s of real time.
     */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        return MainLooper.await(value);
    }

    /**
     * getNextStartedActivity removes and returns the oldest captured intent, or null when there is
     * none, so await keeps looping until a start happens; each call consumes one intent.
     */
    static Intent nextStarted() throws InterruptedException {
        return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

/*
 * Helpers shared by the account tests, all built on the main looper. login puts an account in the
 * cloud store and installs a matching login in LoginManager. await polls MainLooper until a value
 * appears, and started, confirm and dialogWith use it to find a started intent or a showing
 * dialog. find and hasText walk a view tree depth-first. NoExitApp replaces the restart with a
 * recorded flag.
 */
package com.pritarel.smarthome.core.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.ShAppContext;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.bean.HeadImgBean;
import com.pritarel.smarthome.core.bean.LoginBean;
import com.pritarel.smarthome.stub.cloud.CloudCodec;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStore;

import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

/**
 * What the account tests share: a logged-in account on the cloud stand-in, waiting on the main
 * looper (and its clock, so toast dialogs close) for what the screens do with its answers, the
 * screens they start, and an Application that records instead of restarting the process.
 */
public final class AccountTestSupport {

    /**
     * The manifest's Application, except that updateAdaptState (restart: start a screen, then
     * System.exit) only records its argument, so a test can check up to that call.
     */
    public static class NoExitApp extends ShAppContext {
        /**
         * Stays null until updateAdaptState runs, so a test can tell "not called" from false.
         * Being static, it keeps its value from one test to the next unless reset.
         */
        public static volatile Boolean adaptState;

        @Override
        public void updateAdaptState(boolean appHasCerError) {
            adaptState = appHasCerError;
        }
    }

    private AccountTestSupport() {
    }

    /**
     * Adds the account to the stand-in and logs the app in with it, as a saved login does.
     */
    public static CloudStore.Account login(CloudStandIn cloud, String mobile, String password) {
        CloudStore.Account account = cloud.store().addAccount(mobile, password);
        LoginBean login = new LoginBean();
        login.setUserId(account.userId);
        login.setNickName(account.nickName);
        login.setHeadImg(new HeadImgBean());
        // The token is the session the store opens for this account, encoded with CloudCodec.toApp
        // as the app would receive it.
        login.setTk(CloudCodec.toApp(cloud.store().openSession(account)));
        // Clearing first drops any earlier login, so only this bean is held.
        LoginManager.getInstance().clear();
        LoginManager.getInstance().setLoginBean(login);
        return account;
    }

    /**
     * Runs the main looper (and its clock) until the value is there (not null, not false), for
     * some seconds at most.
     */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        return MainLooper.await(value);
    }

    /**
     * The next started screen of this class (earlier other ones are passed over).
     */
    public static Intent started(Class<?> screen) throws InterruptedException {
        // Each poll drains the started-activity queue. Intents for other screens are consumed and
        // lost, and an empty queue returns null so await keeps polling.
        return await(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Intents without a component never match.
                if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                    return intent;
                }
            }
            return null;
        });
    }

    /**
     * Taps "confirm" on the confirm dialog that is showing (the view whose id name ends in
     * "_confirm").
     */
    public static void confirm() throws InterruptedException {
        View button = await(() -> {
            Dialog d = MainLooper.latestDialog();
            // Only a dialog that is still showing counts; its decor view is searched for a view
            // whose id name ends in "_confirm".
            return d != null && d.isShowing() ? find(d.getWindow().getDecorView(), "_confirm") : null;
        });
        button.performClick();
    }

    /**
     * The shown view under root whose id name ends with suffix, or null.
     */
    public static View find(View root, String suffix) {
        // Views with no id, or not shown, are never returned, though their children are still
        // searched.
        if (root.getId() != View.NO_ID && root.isShown()) {
            try {
                if (root.getResources().getResourceEntryName(root.getId()).endsWith(suffix)) {
                    return root;
                }
            } catch (android.content.res.Resources.NotFoundException ignored) {
                // an id made in code
            }
        }
        // Depth-first in child order, so the first match found wins; a shown match inside a hidden
        // parent is not returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), suffix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether a text view under root shows text (as part of its text).
     */
    public static boolean hasText(View root, String text) {
        // A substring match: "error" matches "Password error".
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (hasText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Waits for a showing dialog with this text.
     */
    public static Dialog dialogWith(String text) throws InterruptedException {
        return await(() -> {
            Dialog d = MainLooper.latestDialog();
            // Only the latest dialog is checked; an older dialog with the text does not count.
            return d != null && d.isShowing() && hasText(d.getWindow().getDecorView(), text) ? d : null;
        });
    }
}

/*
 * Sets up a logged-in user for the home screens' Robolectric tests and drives those screens on the
 * main looper. login adds an account to the CloudStandIn store, opens a session there and puts a
 * LoginBean into LoginManager, so it has to run before any screen that needs the session is built.
 * await and settle let the looper and its clock run while the CloudStandIn answers. click,
 * clickInDialog and type act on views and then idle the looper. find, clickable and inShownDialogs
 * search the tree depth-first, a view before its children, and return the first match.
 */
package com.pritarel.smarthome.core.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.bean.HeadImgBean;
import com.pritarel.smarthome.core.bean.LoginBean;
import com.pritarel.smarthome.stub.cloud.CloudCodec;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStore;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

/**
 * What the home part's tests share: a logged-in account on the cloud stand-in, waiting on the
 * main looper for what the screens do with its answers, and the dialogs' buttons and fields.
 */
public final class HomeTestSupport {

    private HomeTestSupport() {
    }

    /**
     * Adds the account to the stand-in and logs the app in with it, as a saved login does.
     */
    static CloudStore.Account login(CloudStandIn cloud, String mobile) {
        // The password is not used below: the session is opened directly in the store, so no login
        // request passes through the app.
        CloudStore.Account account = cloud.store().addAccount(mobile, "secret1");
        LoginBean login = new LoginBean();
        login.setUserId(account.userId);
        // The session from the store goes through CloudCodec.toApp before it becomes the bean's
        // token.
        login.setTk(CloudCodec.toApp(cloud.store().openSession(account)));
        login.setHeadImg(new HeadImgBean());
        // The bean is set right after clear(), so LoginManager holds this account's login rather
        // than one left by an earlier test in the same process.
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
     * Lets the main looper run for a while (answers of the stand-in included).
     */
    static void settle() throws InterruptedException {
        // Ten rounds of 100 ms on the looper clock plus 20 ms of real sleep give 1 s of looper
        // time and about 200 ms of real time, in which other threads can post their answers to the
        // looper.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static Intent nextStarted() throws InterruptedException {
        // Robolectric hands out each recorded start only once, so successive calls return
        // successive started activities; await retries until one has been recorded.
        return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Clicks a view that throttles its clicks (rxClickById: 300 ms).
     */
    public static void click(View view) throws InterruptedException {
        // 350 ms of real time is longer than the 300 ms throttle, so a click that comes right
        // after an earlier one on a throttled view is not dropped.
        Thread.sleep(350);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int count(RecyclerView list) {
        // Returns -1 while no adapter is set, so it never equals a count the tests wait for,
        // including 0.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * The item view at a position, once the list has laid it out.
     */
    static View item(RecyclerView list, int position) throws InterruptedException {
        return await(() -> {
            // Each retry scrolls, measures at a fixed 1080×1920 and lays out again, so holders get
            // bound once the data has arrived; a null holder makes await try again.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    /**
     * The dialog shown last, once one is showing.
     */
    static Dialog dialog() throws InterruptedException {
        return await(() -> {
            Dialog d = MainLooper.latestDialog();
            return d != null && d.isShowing() ? d : null;
        });
    }

    /**
     * Types into the first field of the dialog shown last.
     */
    static void type(String text) throws InterruptedException {
        EditText field = await(() -> inShownDialogs(EditText.class, null));
        field.setText(text);
    }

    /** The view of this type (and text, when given) in the newest showing dialog of this test that has one. */
    private static <V extends View> V inShownDialogs(Class<V> type, String text) {
        java.util.List<Dialog> shown = MainLooper.shownDialogs();
        // Goes from the newest dialog back to the oldest and skips dismissed ones, so if the
        // newest holds no such view, an older dialog that is still showing can supply it.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            V v = d.isShowing() ? find(d.getWindow().getDecorView(), type, text) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /**
     * Clicks the view with this text in the dialog shown last.
     */
    static void clickInDialog(String text) throws InterruptedException {
        TextView button;
        try {
            button = await(() -> inShownDialogs(TextView.class, text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Whether a view with this text shows in the tree.
     */
    static boolean shows(View root, String text) {
        TextView view = find(root, TextView.class, text);
        // isShown also needs every ancestor to be visible, so text inside a hidden container
        // counts as not showing.
        return view != null && view.isShown();
    }

    /**
     * The view with this id that has a click listener (the screen may hold others with its id).
     */
    static View clickable(View root, int id) {
        if (root.getId() == id && root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <V extends View> V find(View root, Class<V> type, String text) {
        // Text is compared only after a cast to TextView, so a non-null text needs a TextView
        // type; the match must be exact on getText().toString().
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

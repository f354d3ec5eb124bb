package com.pritarel.smarthome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

/**
 * Waiting in tests for what the screens do with the stand-ins' answers.
 */
public final class MainLooper {

    private MainLooper() {
    }

    /** Runs the main looper (and its clock) until the value is there, for at most 30 s of real time. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v;
            try {
                v = value.get();
            } catch (ConcurrentModificationException e) {
                // A stand-in's thread changed a table while the test read it: read it again.
                v = null;
            }
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Has the cloud stand-in answer the app's route with retCode 0 and no result from now on, and
     * counts the queries it gets.
     */
    public static AtomicInteger answerWithoutResult(CloudStandIn cloud, String route) {
        AtomicInteger asked = new AtomicInteger();
        cloud.on("vc-air-ws-1.0.2/api/air/" + route, request -> {
            asked.incrementAndGet();
            return null;
        });
        return asked;
    }

    /**
     * Pulls the list down until its screen asks the cloud once more. The screen's first reply stops
     * the indicators, and when it comes while the pull is still drawing its header, it cancels the
     * pull: the list is pulled again then.
     */
    public static void pullUntilAsked(SmartRefreshLayout refresh, AtomicInteger asked) throws InterruptedException {
        int before = asked.get();
        await(() -> {
            if (refresh.getState() == RefreshState.None && asked.get() == before) {
                refresh.autoRefresh();
            }
            return asked.get() > before;
        });
    }

    /**
     * The dialogs shown by this test's screens, oldest first. A screen that an earlier test left
     * open is never destroyed: it still answers the app's events and may show a dialog of its own
     * (an error) while this test waits for one.
     */
    public static List<Dialog> shownDialogs() {
        List<Dialog> ours = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getContext().getApplicationContext() == RuntimeEnvironment.getApplication()) {
                ours.add(d);
            }
        }
        return ours;
    }

    /** The dialog shown last by this test's screens, or null. */
    public static Dialog latestDialog() {
        List<Dialog> ours = shownDialogs();
        return ours.isEmpty() ? null : ours.get(ours.size() - 1);
    }
}

/*
 * Runs the app's real start-up once, outside the normal test run, and reports on it. JUnitCore
 * executes the nested Robolectric test, whose single method starts the CloudStandIn, resolves and
 * builds the launcher activity, and lets the main looper run for a while. It then prints the texts
 * and saves a PNG of whatever is on top. The server is stopped in a finally block, and main turns
 * the JUnit result into a console line and a process exit code.
 */
package com.pritarel.smarthome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its host would: the cloud stand-in, then the manifest's Application and
 * launcher activity under Robolectric; prints the visible texts of the screen (and of a dialog on
 * it) and saves a screenshot. A main() that hands the Robolectric-run class to JUnitCore
 * (surefire does not pick it up: the name does not match its test patterns).
 */
public final class LaunchApp {

    public static void main(String[] args) {
        // Launcher, not LaunchApp, is run, because only the nested class carries the Robolectric
        // runner.
        Result result = new JUnitCore().run(Launcher.class);
        // Each failure's stack trace goes to stderr before the summary line.
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "LAUNCH OK" : "LAUNCH FAILED");
        // Exit code 0 on success and 1 otherwise lets a calling script check the launch without
        // reading the output.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launcher {
        @Test
        public void launch() throws Exception {
            // The server is started and the app pointed at it before the Application is touched;
            // the finally block stops it even when a step below throws.
            CloudStandIn cloud = new CloudStandIn(0).start().pointAppHere();
            try {
                Context context = RuntimeEnvironment.getApplication();
                // The package manager returns the launcher intent declared in the manifest; if
                // there is none, this is null and the next line throws, failing the launch.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("Application: " + context.getClass().getName());
                System.out.println("Launcher activity: " + cls.getName());
                // setup() drives the activity through create, start, post-create, resume and
                // visible, so its layout is attached to a window.
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                // Thirty rounds of 100 ms advance the looper clock by 3 s in total, running posted
                // work and delayed messages; the 20 ms real sleep between rounds leaves time for
                // work on other threads to post back.
                for (int i = 0; i < 30; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                }
                View screen = activity.getWindow().getDecorView();
                // A dialog showing over the activity has its own window, so its decor view is
                // printed and captured instead of the activity's.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    screen = dialog.getWindow().getDecorView();
                    System.out.println("Dialog shown:");
                }
                System.out.println("Visible texts:");
                printTexts(screen);
                // Bitmap.createBitmap rejects a zero width or height, so an unmeasured view still
                // gets a 1×1 bitmap.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(bitmap));
                // The path can be changed with -Dlaunch.png; the default lies under
                // target/screenshots, and mkdirs creates any missing folders.
                File out = new File(System.getProperty("launch.png", "target/screenshots/launcher.png"));
                out.getParentFile().mkdirs();
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                }
                System.out.println("Screenshot: " + out.getAbsolutePath());
            } finally {
                cloud.stop();
            }
        }

        /**
         * Walks the view tree depth first and prints each non-empty TextView text, buttons and
         * edit fields included, indented by two spaces.
         */
        private static void printTexts(View v) {
            // A view that is INVISIBLE or GONE hides its whole subtree, so none of its children is
            // printed.
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                System.out.println("  " + ((TextView) v).getText());
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    printTexts(g.getChildAt(i));
                }
            }
        }
    }
}

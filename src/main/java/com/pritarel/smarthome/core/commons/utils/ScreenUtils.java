/*
 * Reads the screen, status bar and navigation bar sizes in pixels. The screen size comes from the
 * resources' display metrics, and the bar heights from the system's dimension resources. Whether a
 * navigation bar is shown is inferred by comparing the screen height with the bottom of the
 * content view.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        // Display metrics follow the current orientation, so width and height swap when the screen
        // rotates.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * True when the window's decor view leaves room at the bottom for a navigation bar.
     */
    public static boolean isNavigationBarShown(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        // android.R.id.content is the frame that holds the activity's layout. Its getBottom is 0
        // until it has been laid out, so the check needs a laid-out window.
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        // There must be both a gap below the content and a nonzero navigation bar height. For
        // example, a 2340 px screen whose content ends at 2214 leaves 126 px, which counts only if
        // navigation_bar_height resolves above 0.
        return getScreenHeight(activity) - content.getBottom() > 0 && getNavigationBarHeight(activity) > 0;
    }

    /**
     * The system's navigation bar height in pixels, 0 when the system names none.
     */
    public static int getNavigationBarHeight(Context context) {
        // getIdentifier returns 0 when no resource has that name, hence the id > 0 test.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The system's status bar height in pixels, 0 when the system names none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

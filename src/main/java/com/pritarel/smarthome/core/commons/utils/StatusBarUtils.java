/*
 * Both methods read the decor view's current system UI flags and write them back with only the
 * light status bar flag changed: set uses OR to add it, clear uses AND with its complement to
 * remove it, so every other flag is kept.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.app.Activity;
import android.view.View;

/**
 * Light (dark-icon) status bar on and off for an activity's window.
 */
public class StatusBarUtils {

    public static void setLightStatusBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void clearLightStatusBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}

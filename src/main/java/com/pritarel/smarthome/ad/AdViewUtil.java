/*
 * Detaches a view from its parent so it can be added elsewhere; null views and parents that are
 * not ViewGroups are left alone.
 */
package com.pritarel.smarthome.ad;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers of the ad screens.
 */
public class AdViewUtil {

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

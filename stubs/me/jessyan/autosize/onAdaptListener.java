// Stand-in for AndroidAutoSize (me.jessyan.autosize): a small replacement that scales each activity to the design width.
package me.jessyan.autosize;

import android.app.Activity;

/** Called around the density change made for each created activity. */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}

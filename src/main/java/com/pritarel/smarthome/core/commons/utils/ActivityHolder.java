/*
 * Keeps the most recently set Activity in a process-wide singleton through a weak reference, so
 * holding it never stops the Activity from being garbage collected.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityHolder {

    /**************单例**********************/

    private static ActivityHolder instance = new ActivityHolder();

    private ActivityHolder() {
    }

    public static ActivityHolder getInstance() {
        return instance;
    }

    /**************属性**********************/
    //只需要保留Activity的引用
    private WeakReference<Activity> activityRef;


    /**************方法**********************/
    public Activity getActivity() {
        // Returns null before the first setActivity call and also after the referenced Activity
        // has been collected.
        return null != activityRef ? activityRef.get() : null;
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<Activity>(activity);
    }
}

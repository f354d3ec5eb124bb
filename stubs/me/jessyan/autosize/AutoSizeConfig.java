// Stand-in for AndroidAutoSize (me.jessyan.autosize): a small replacement that scales each activity to the design width.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Holds the design size and the screen size. Once {@link #init} has run (done by
 * {@link InitProvider}, declared in the manifest), every activity created gets a density of
 * screen width / design width, so that a design dp spans the same part of every screen. The
 * listener is called just before and after that change.
 */
public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    /**
     * Stays zero until setDesignWidthInDp is called, and adapt then leaves the densities
     * unchanged. The library instead reads this value from the manifest's design_width_in_dp
     * meta-data.
     */
    private int designWidthInDp;
    private int designHeightInDp;
    private int screenWidth;
    private int screenHeight;
    private onAdaptListener listener;
    private Application application;

    private AutoSizeConfig() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the real screen size and adapts every activity created from now on. */
    void init(Application app) {
        if (application != null) {
            return;
        }
        application = app;
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void adapt(Activity activity) {
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        if (designWidthInDp > 0) {
            DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
            float density = (float) screenWidth / designWidthInDp;
            float scaledDensity = density * (system.scaledDensity / system.density);
            int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            for (DisplayMetrics dm : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(),
                    application.getResources().getDisplayMetrics()}) {
                dm.density = density;
                dm.scaledDensity = scaledDensity;
                dm.densityDpi = densityDpi;
            }
        }
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }

    public AutoSizeConfig setDesignWidthInDp(int width) {
        designWidthInDp = width;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int height) {
        designHeightInDp = height;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener adaptListener) {
        listener = adaptListener;
        return this;
    }

    public int getScreenWidth() {
        return screenWidth;
    }
}

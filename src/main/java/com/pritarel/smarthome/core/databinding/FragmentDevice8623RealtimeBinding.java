/*
 * Binds the fragment_device_8623_realtime layout: it inflates the layout or takes an existing
 * root, finds fifteen required views by id, and exposes them as final fields beside the
 * LinearLayout root. Control always passes through bind. bind checks each id in turn and either
 * builds the instance through the private constructor or throws naming the first id it could not
 * find.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds fragment_device_8623_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8623RealtimeBinding implements ViewBinding {
    /**
     * Holds the view that bind was given, cast to LinearLayout; getRoot returns this field.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so any view class under cv_8623_wifi_speed_gear passes the lookup.
     */
    @NonNull
    public final View cv8623WifiSpeedGear;

    @NonNull
    public final ImageView iv8623WiFiRealtimeBack;

    @NonNull
    public final ImageView iv8623WifiRealtimeConnectState;

    @NonNull
    public final ImageView ivDeviceWifi8623Feed;

    @NonNull
    public final LinearLayout ll8623WifiSpeedGear;

    /**
     * The assignment in bind casts to ProgressBar, so a differently typed view under
     * pb_8623_wifi_clean throws ClassCastException instead of being bound.
     */
    @NonNull
    public final ProgressBar pb8623WifiClean;

    @NonNull
    public final TextView tv8623WifiChangeWaterDay;

    @NonNull
    public final TextView tv8623WifiChangeWaterReset;

    @NonNull
    public final TextView tv8623WifiChangeWaterTips;

    @NonNull
    public final TextView tv8623WifiFeedShort;

    @NonNull
    public final TextView tv8623WifiFeedTime;

    @NonNull
    public final TextView tv8623WifiRealtimeTitle;

    @NonNull
    public final TextView tv8623WifiSpeedGear;

    @NonNull
    public final TextView tvChangeWaterPeriod;

    @NonNull
    public final TextView tvCleanlinessPercent;

    /**
     * Only bind calls this, after confirming every argument is non-null. The positions must line
     * up with bind's argument list, because adjacent TextView parameters would accept a swapped
     * view without a compile error.
     */
    private FragmentDevice8623RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull View cv8623WifiSpeedGear,
            @NonNull ImageView iv8623WiFiRealtimeBack,
            @NonNull ImageView iv8623WifiRealtimeConnectState,
            @NonNull ImageView ivDeviceWifi8623Feed,
            @NonNull LinearLayout ll8623WifiSpeedGear,
            @NonNull ProgressBar pb8623WifiClean,
            @NonNull TextView tv8623WifiChangeWaterDay,
            @NonNull TextView tv8623WifiChangeWaterReset,
            @NonNull TextView tv8623WifiChangeWaterTips,
            @NonNull TextView tv8623WifiFeedShort,
            @NonNull TextView tv8623WifiFeedTime,
            @NonNull TextView tv8623WifiRealtimeTitle,
            @NonNull TextView tv8623WifiSpeedGear,
            @NonNull TextView tvChangeWaterPeriod,
            @NonNull TextView tvCleanlinessPercent) {
        this.rootView = rootView;
        this.cv8623WifiSpeedGear = cv8623WifiSpeedGear;
        this.iv8623WiFiRealtimeBack = iv8623WiFiRealtimeBack;
        this.iv8623WifiRealtimeConnectState = iv8623WifiRealtimeConnectState;
        this.ivDeviceWifi8623Feed = ivDeviceWifi8623Feed;
        this.ll8623WifiSpeedGear = ll8623WifiSpeedGear;
        this.pb8623WifiClean = pb8623WifiClean;
        this.tv8623WifiChangeWaterDay = tv8623WifiChangeWaterDay;
        this.tv8623WifiChangeWaterReset = tv8623WifiChangeWaterReset;
        this.tv8623WifiChangeWaterTips = tv8623WifiChangeWaterTips;
        this.tv8623WifiFeedShort = tv8623WifiFeedShort;
        this.tv8623WifiFeedTime = tv8623WifiFeedTime;
        this.tv8623WifiRealtimeTitle = tv8623WifiRealtimeTitle;
        this.tv8623WifiSpeedGear = tv8623WifiSpeedGear;
        this.tvChangeWaterPeriod = tvChangeWaterPeriod;
        this.tvCleanlinessPercent = tvCleanlinessPercent;
    }

    /**
     * Returns the stored root, typed as LinearLayout to meet ViewBinding without a cast at call
     * sites.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8623RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise parent.addView is called on
     * it.
     */
    @NonNull
    public static FragmentDevice8623RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view equal to the layout's root; parent is used only to
        // produce its layout params.
        View root = inflater.inflate(R.layout.fragment_device_8623_realtime, parent, false);
        // Attachment happens before bind, so a missing view still leaves root inside parent when
        // the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a LinearLayout containing all fifteen ids; the root type is checked
     * last, at the cast in the final return.
     */
    @NonNull
    public static FragmentDevice8623RealtimeBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block and skips the return, so the code after it runs
        // only for a missing view, with id still holding that view's constant.
        missingId: {
            id = R.id.cv_8623_wifi_speed_gear;
            View cv8623WifiSpeedGear = ViewBindings.findChildViewById(rootView, id);
            if (cv8623WifiSpeedGear == null) {
                break missingId;
            }

            // This id mixes upper and lower case, and the R constant must match the layout's
            // spelling exactly for the lookup to compile.
            id = R.id.iv_8623_WiFi_realtime_back;
            ImageView iv8623WiFiRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8623WiFiRealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8623_wifi_realtime_connect_state;
            ImageView iv8623WifiRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8623WifiRealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.iv_device_wifi_8623_feed;
            ImageView ivDeviceWifi8623Feed = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceWifi8623Feed == null) {
                break missingId;
            }

            id = R.id.ll_8623_wifi_speed_gear;
            LinearLayout ll8623WifiSpeedGear = ViewBindings.findChildViewById(rootView, id);
            if (ll8623WifiSpeedGear == null) {
                break missingId;
            }

            // Lookups go in this written order and stop at the first null, so only the earliest
            // missing id appears in the message.
            id = R.id.pb_8623_wifi_clean;
            ProgressBar pb8623WifiClean = ViewBindings.findChildViewById(rootView, id);
            if (pb8623WifiClean == null) {
                break missingId;
            }

            id = R.id.tv_8623_wifi_change_water_day;
            TextView tv8623WifiChangeWaterDay = ViewBindings.findChildViewById(rootView, id);
            if (tv8623WifiChangeWaterDay == null) {
                break missingId;
            }

            id = R.id.tv_8623_wifi_change_water_reset;
            TextView tv8623WifiChangeWaterReset = ViewBindings.findChildViewById(rootView, id);
            if (tv8623WifiChangeWaterReset == null) {
                break missingId;
            }

            id = R.id.tv_8623_wifi_change_water_tips;
            TextView tv8623WifiChangeWaterTips = ViewBindings.findChildViewById(rootView, id);
            if (tv8623WifiChangeWaterTips == null) {
                break missingId;
            }

            id = R.id.tv_8623_wifi_feed_short;
            TextView tv8623WifiFeedShort = ViewBindings.findChildViewById(rootView, id);
            if (tv8623WifiFeedShort == null) {
                break missingId;
            }

            id = R.id.tv_8623_wifi_feed_time;
            TextView tv8623WifiFeedTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8623WifiFeedTime == null) {
                break missingId;
            }

            id = R.id.tv_8623_wifi_realtime_title;
            TextView tv8623WifiRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8623WifiRealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_8623_wifi_speed_gear;
            TextView tv8623WifiSpeedGear = ViewBindings.findChildViewById(rootView, id);
            if (tv8623WifiSpeedGear == null) {
                break missingId;
            }

            id = R.id.tv_change_water_period;
            TextView tvChangeWaterPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeWaterPeriod == null) {
                break missingId;
            }

            // Final check; after it all fifteen views are known to exist.
            id = R.id.tv_cleanliness_percent;
            TextView tvCleanlinessPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvCleanlinessPercent == null) {
                break missingId;
            }

            // The cast to LinearLayout happens here, after the id checks, so a root of another
            // type fails only once every id has been found.
            return new FragmentDevice8623RealtimeBinding((LinearLayout) rootView, cv8623WifiSpeedGear, iv8623WiFiRealtimeBack, iv8623WifiRealtimeConnectState, ivDeviceWifi8623Feed, ll8623WifiSpeedGear, pb8623WifiClean, tv8623WifiChangeWaterDay, tv8623WifiChangeWaterReset, tv8623WifiChangeWaterTips, tv8623WifiFeedShort, tv8623WifiFeedTime, tv8623WifiRealtimeTitle, tv8623WifiSpeedGear, tvChangeWaterPeriod, tvCleanlinessPercent);
        }
        // Converts the failing numeric id to a package:id/entry name, so a missing
        // tv_cleanliness_percent is reported by that entry name rather than by its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

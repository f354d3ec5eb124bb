/*
 * Gives typed access to thirteen views of one layout: four ImageViews, a ProgressBar and eight
 * TextViews under a LinearLayout root. Inflation always ends in bind, which fetches each id in
 * declaration order, stops at the first absent one and throws with its resource name. When all are
 * present, bind passes them to the private constructor in the same order. The holder keeps only
 * these final references and sets no text, image or progress itself.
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
 * Binds fragment_device_8622_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8622RealtimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8621WiFiRealtimeBack;

    @NonNull
    public final ImageView iv8621WifiRealtimeConnectState;

    @NonNull
    public final ImageView ivDeviceWifi8621Behind;

    @NonNull
    public final ImageView ivDeviceWifi8621Feed;

    /**
     * A ProgressBar whose range and progress are left as the layout defines them; bind reads
     * nothing from it.
     */
    @NonNull
    public final ProgressBar pb8621WifiClean;

    @NonNull
    public final TextView tv8621WifiChangeWaterDay;

    @NonNull
    public final TextView tv8621WifiChangeWaterReset;

    @NonNull
    public final TextView tv8621WifiChangeWaterTips;

    @NonNull
    public final TextView tv8621WifiFeedShort;

    @NonNull
    public final TextView tv8621WifiFeedTime;

    @NonNull
    public final TextView tv8621WifiRealtimeTitle;

    /**
     * This field and tvCleanlinessPercent are looked up last, so they are reported as missing only
     * when every earlier view was found.
     */
    @NonNull
    public final TextView tvChangeWaterPeriod;

    @NonNull
    public final TextView tvCleanlinessPercent;

    /**
     * Parameters are assigned by position; eight share TextView and four share ImageView, so a
     * swapped argument in bind compiles and attaches the wrong view to a field.
     */
    private FragmentDevice8622RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8621WiFiRealtimeBack,
            @NonNull ImageView iv8621WifiRealtimeConnectState,
            @NonNull ImageView ivDeviceWifi8621Behind,
            @NonNull ImageView ivDeviceWifi8621Feed,
            @NonNull ProgressBar pb8621WifiClean,
            @NonNull TextView tv8621WifiChangeWaterDay,
            @NonNull TextView tv8621WifiChangeWaterReset,
            @NonNull TextView tv8621WifiChangeWaterTips,
            @NonNull TextView tv8621WifiFeedShort,
            @NonNull TextView tv8621WifiFeedTime,
            @NonNull TextView tv8621WifiRealtimeTitle,
            @NonNull TextView tvChangeWaterPeriod,
            @NonNull TextView tvCleanlinessPercent) {
        this.rootView = rootView;
        this.iv8621WiFiRealtimeBack = iv8621WiFiRealtimeBack;
        this.iv8621WifiRealtimeConnectState = iv8621WifiRealtimeConnectState;
        this.ivDeviceWifi8621Behind = ivDeviceWifi8621Behind;
        this.ivDeviceWifi8621Feed = ivDeviceWifi8621Feed;
        this.pb8621WifiClean = pb8621WifiClean;
        this.tv8621WifiChangeWaterDay = tv8621WifiChangeWaterDay;
        this.tv8621WifiChangeWaterReset = tv8621WifiChangeWaterReset;
        this.tv8621WifiChangeWaterTips = tv8621WifiChangeWaterTips;
        this.tv8621WifiFeedShort = tv8621WifiFeedShort;
        this.tv8621WifiFeedTime = tv8621WifiFeedTime;
        this.tv8621WifiRealtimeTitle = tv8621WifiRealtimeTitle;
        this.tvChangeWaterPeriod = tvChangeWaterPeriod;
        this.tvCleanlinessPercent = tvCleanlinessPercent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8622RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container layout params;
        // the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8622RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than parent, which is
        // what bind needs; the optional attach happens separately below.
        View root = inflater.inflate(R.layout.fragment_device_8622_realtime, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8622RealtimeBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so the value left in id on a break is the first
        // view found missing; with both the feed image and the ProgressBar absent, the feed image
        // id is reported.
        missingId: {
            // This id uses the capitalised WiFi spelling; Java field names are case-sensitive, so
            // R.id must hold exactly this name for the code to compile.
            id = R.id.iv_8621_WiFi_realtime_back;
            ImageView iv8621WiFiRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8621WiFiRealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8621_wifi_realtime_connect_state;
            ImageView iv8621WifiRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8621WifiRealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.iv_device_wifi_8621_behind;
            ImageView ivDeviceWifi8621Behind = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceWifi8621Behind == null) {
                break missingId;
            }

            id = R.id.iv_device_wifi_8621_feed;
            ImageView ivDeviceWifi8621Feed = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceWifi8621Feed == null) {
                break missingId;
            }

            id = R.id.pb_8621_wifi_clean;
            // A view with this id that is not a ProgressBar or subclass throws ClassCastException
            // at this assignment.
            ProgressBar pb8621WifiClean = ViewBindings.findChildViewById(rootView, id);
            if (pb8621WifiClean == null) {
                break missingId;
            }

            id = R.id.tv_8621_wifi_change_water_day;
            TextView tv8621WifiChangeWaterDay = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiChangeWaterDay == null) {
                break missingId;
            }

            id = R.id.tv_8621_wifi_change_water_reset;
            TextView tv8621WifiChangeWaterReset = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiChangeWaterReset == null) {
                break missingId;
            }

            id = R.id.tv_8621_wifi_change_water_tips;
            TextView tv8621WifiChangeWaterTips = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiChangeWaterTips == null) {
                break missingId;
            }

            id = R.id.tv_8621_wifi_feed_short;
            TextView tv8621WifiFeedShort = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiFeedShort == null) {
                break missingId;
            }

            id = R.id.tv_8621_wifi_feed_time;
            TextView tv8621WifiFeedTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiFeedTime == null) {
                break missingId;
            }

            id = R.id.tv_8621_wifi_realtime_title;
            TextView tv8621WifiRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiRealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_change_water_period;
            TextView tvChangeWaterPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeWaterPeriod == null) {
                break missingId;
            }

            id = R.id.tv_cleanliness_percent;
            TextView tvCleanlinessPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvCleanlinessPercent == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the cast then requires the layout's
            // top view to be a LinearLayout.
            return new FragmentDevice8622RealtimeBinding((LinearLayout) rootView, iv8621WiFiRealtimeBack, iv8621WifiRealtimeConnectState, ivDeviceWifi8621Behind, ivDeviceWifi8621Feed, pb8621WifiClean, tv8621WifiChangeWaterDay, tv8621WifiChangeWaterReset, tv8621WifiChangeWaterTips, tv8621WifiFeedShort, tv8621WifiFeedTime, tv8621WifiRealtimeTitle, tvChangeWaterPeriod, tvCleanlinessPercent);
        }
        // getResourceName renders the stored id as package:type/entry, so the message shows the
        // layout's name for the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown at bind time so an incomplete layout fails before any
        // field could be read as null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

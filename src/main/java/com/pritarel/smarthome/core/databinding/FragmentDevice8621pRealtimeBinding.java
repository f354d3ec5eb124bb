/*
 * Binds the fragment_device_8621p_realtime layout into twenty-six typed final fields under a
 * LinearLayout root. Among them are two BubbleSeekBar instances from the com.xw.repo library, a
 * NestedScrollView, a ProgressBar, eight ImageViews, three View containers and eleven TextViews.
 * The inflate overloads differ only in whether a parent is supplied and attached; both end in
 * bind. bind checks each id in field order, leaves through the labeled block at the first null,
 * and otherwise constructs the binding in one step. Callers then update or listen to these views
 * through the fields, so the binding must live no longer than the tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Binds fragment_device_8621p_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621pRealtimeBinding implements ViewBinding {
    /**
     * Private root, handed out by getRoot as a LinearLayout; bind's cast enforces that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Library type from com.xw.repo. As with every typed field, the XML element under this id must
     * be that class or bind fails with ClassCastException.
     */
    @NonNull
    public final BubbleSeekBar bsb8621pLight;

    @NonNull
    public final ImageView iv8621pLight;

    @NonNull
    public final ImageView iv8621pPumpSwitch;

    @NonNull
    public final ImageView iv8621pRealtimeBack;

    @NonNull
    public final ImageView iv8621pRealtimeBattery;

    @NonNull
    public final ImageView iv8621pRealtimeConnectState;

    @NonNull
    public final ImageView iv8621pZengYang;

    @NonNull
    public final ImageView ivDevice8621pBehind;

    @NonNull
    public final ImageView ivDevice8621pFeed;

    /**
     * This container and the next two are plain View fields, so bind checks them for presence only
     * and accepts any widget class.
     */
    @NonNull
    public final View ll8621pLight;

    @NonNull
    public final View ll8621pPump;

    @NonNull
    public final View ll8621pZengYang;

    /**
     * Typed as the AndroidX NestedScrollView, so the matching element must use that class rather
     * than the framework ScrollView.
     */
    @NonNull
    public final NestedScrollView nsvContainer;

    @NonNull
    public final ProgressBar pb8621pClean;

    /**
     * Also a BubbleSeekBar even though its prefix differs from bsb8621pLight; bind requires that
     * class at sb_8621p_pump.
     */
    @NonNull
    public final BubbleSeekBar sb8621pPump;

    @NonNull
    public final TextView tv8621pChangeWaterDay;

    @NonNull
    public final TextView tv8621pChangeWaterReset;

    @NonNull
    public final TextView tv8621pChangeWaterTips;

    @NonNull
    public final TextView tv8621pFeedShort;

    @NonNull
    public final TextView tv8621pFeedTime;

    @NonNull
    public final TextView tv8621pPumpSwitch;

    @NonNull
    public final TextView tv8621pRealtimeTitle;

    @NonNull
    public final TextView tv8621pRunTime;

    @NonNull
    public final TextView tv8621pZengYang;

    @NonNull
    public final TextView tvChangeWaterPeriod;

    @NonNull
    public final TextView tvCleanlinessPercent;

    /**
     * Receives views that bind has already checked and cast, in declaration order. The constructor
     * itself does no checking.
     */
    private FragmentDevice8621pRealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull BubbleSeekBar bsb8621pLight,
            @NonNull ImageView iv8621pLight,
            @NonNull ImageView iv8621pPumpSwitch,
            @NonNull ImageView iv8621pRealtimeBack,
            @NonNull ImageView iv8621pRealtimeBattery,
            @NonNull ImageView iv8621pRealtimeConnectState,
            @NonNull ImageView iv8621pZengYang,
            @NonNull ImageView ivDevice8621pBehind,
            @NonNull ImageView ivDevice8621pFeed,
            @NonNull View ll8621pLight,
            @NonNull View ll8621pPump,
            @NonNull View ll8621pZengYang,
            @NonNull NestedScrollView nsvContainer,
            @NonNull ProgressBar pb8621pClean,
            @NonNull BubbleSeekBar sb8621pPump,
            @NonNull TextView tv8621pChangeWaterDay,
            @NonNull TextView tv8621pChangeWaterReset,
            @NonNull TextView tv8621pChangeWaterTips,
            @NonNull TextView tv8621pFeedShort,
            @NonNull TextView tv8621pFeedTime,
            @NonNull TextView tv8621pPumpSwitch,
            @NonNull TextView tv8621pRealtimeTitle,
            @NonNull TextView tv8621pRunTime,
            @NonNull TextView tv8621pZengYang,
            @NonNull TextView tvChangeWaterPeriod,
            @NonNull TextView tvCleanlinessPercent) {
        this.rootView = rootView;
        this.bsb8621pLight = bsb8621pLight;
        this.iv8621pLight = iv8621pLight;
        this.iv8621pPumpSwitch = iv8621pPumpSwitch;
        this.iv8621pRealtimeBack = iv8621pRealtimeBack;
        this.iv8621pRealtimeBattery = iv8621pRealtimeBattery;
        this.iv8621pRealtimeConnectState = iv8621pRealtimeConnectState;
        this.iv8621pZengYang = iv8621pZengYang;
        this.ivDevice8621pBehind = ivDevice8621pBehind;
        this.ivDevice8621pFeed = ivDevice8621pFeed;
        this.ll8621pLight = ll8621pLight;
        this.ll8621pPump = ll8621pPump;
        this.ll8621pZengYang = ll8621pZengYang;
        this.nsvContainer = nsvContainer;
        this.pb8621pClean = pb8621pClean;
        this.sb8621pPump = sb8621pPump;
        this.tv8621pChangeWaterDay = tv8621pChangeWaterDay;
        this.tv8621pChangeWaterReset = tv8621pChangeWaterReset;
        this.tv8621pChangeWaterTips = tv8621pChangeWaterTips;
        this.tv8621pFeedShort = tv8621pFeedShort;
        this.tv8621pFeedTime = tv8621pFeedTime;
        this.tv8621pPumpSwitch = tv8621pPumpSwitch;
        this.tv8621pRealtimeTitle = tv8621pRealtimeTitle;
        this.tv8621pRunTime = tv8621pRunTime;
        this.tv8621pZengYang = tv8621pZengYang;
        this.tvChangeWaterPeriod = tvChangeWaterPeriod;
        this.tvCleanlinessPercent = tvCleanlinessPercent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621pRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach. The root's layout params from the XML are
        // not applied until something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621pRealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching the root; attaching, if wanted, is
        // done only by the addView below.
        View root = inflater.inflate(R.layout.fragment_device_8621p_realtime, parent, false);
        // The caller must supply a non-null parent whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621pRealtimeBinding bind(@NonNull View rootView) {
        int id;
        // Every check in this block either continues or breaks to the single throw after it. The
        // first missing view therefore decides the message and later ids are not examined.
        missingId: {
            // id is updated before each lookup, which is the only way the error path knows which
            // of the twenty-six views was missing.
            id = R.id.bsb_8621p_light;
            BubbleSeekBar bsb8621pLight = ViewBindings.findChildViewById(rootView, id);
            if (bsb8621pLight == null) {
                break missingId;
            }

            id = R.id.iv_8621p_light;
            ImageView iv8621pLight = ViewBindings.findChildViewById(rootView, id);
            if (iv8621pLight == null) {
                break missingId;
            }

            id = R.id.iv_8621p_pump_switch;
            ImageView iv8621pPumpSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8621pPumpSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8621p_realtime_back;
            ImageView iv8621pRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8621pRealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8621p_realtime_battery;
            ImageView iv8621pRealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (iv8621pRealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_8621p_realtime_connect_state;
            ImageView iv8621pRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8621pRealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.iv_8621p_zeng_yang;
            ImageView iv8621pZengYang = ViewBindings.findChildViewById(rootView, id);
            if (iv8621pZengYang == null) {
                break missingId;
            }

            id = R.id.iv_device_8621p_behind;
            ImageView ivDevice8621pBehind = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice8621pBehind == null) {
                break missingId;
            }

            id = R.id.iv_device_8621p_feed;
            ImageView ivDevice8621pFeed = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice8621pFeed == null) {
                break missingId;
            }

            id = R.id.ll_8621p_light;
            View ll8621pLight = ViewBindings.findChildViewById(rootView, id);
            if (ll8621pLight == null) {
                break missingId;
            }

            id = R.id.ll_8621p_pump;
            View ll8621pPump = ViewBindings.findChildViewById(rootView, id);
            if (ll8621pPump == null) {
                break missingId;
            }

            id = R.id.ll_8621p_zeng_yang;
            View ll8621pZengYang = ViewBindings.findChildViewById(rootView, id);
            if (ll8621pZengYang == null) {
                break missingId;
            }

            id = R.id.nsv_container;
            // A view of a different class under nsv_container passes the null check only if it is
            // found, and then the assignment throws ClassCastException instead.
            NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
            if (nsvContainer == null) {
                break missingId;
            }

            id = R.id.pb_8621p_clean;
            ProgressBar pb8621pClean = ViewBindings.findChildViewById(rootView, id);
            if (pb8621pClean == null) {
                break missingId;
            }

            id = R.id.sb_8621p_pump;
            BubbleSeekBar sb8621pPump = ViewBindings.findChildViewById(rootView, id);
            if (sb8621pPump == null) {
                break missingId;
            }

            id = R.id.tv_8621p_change_water_day;
            TextView tv8621pChangeWaterDay = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pChangeWaterDay == null) {
                break missingId;
            }

            id = R.id.tv_8621p_change_water_reset;
            TextView tv8621pChangeWaterReset = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pChangeWaterReset == null) {
                break missingId;
            }

            id = R.id.tv_8621p_change_water_tips;
            TextView tv8621pChangeWaterTips = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pChangeWaterTips == null) {
                break missingId;
            }

            id = R.id.tv_8621p_feed_short;
            TextView tv8621pFeedShort = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pFeedShort == null) {
                break missingId;
            }

            id = R.id.tv_8621p_feed_time;
            TextView tv8621pFeedTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pFeedTime == null) {
                break missingId;
            }

            id = R.id.tv_8621p_pump_switch;
            TextView tv8621pPumpSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pPumpSwitch == null) {
                break missingId;
            }

            id = R.id.tv_8621p_realtime_title;
            TextView tv8621pRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pRealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_8621p_run_time;
            TextView tv8621pRunTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pRunTime == null) {
                break missingId;
            }

            id = R.id.tv_8621p_zeng_yang;
            TextView tv8621pZengYang = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pZengYang == null) {
                break missingId;
            }

            id = R.id.tv_change_water_period;
            TextView tvChangeWaterPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeWaterPeriod == null) {
                break missingId;
            }

            // Last lookup; if it returns a view, all twenty-six references are non-null.
            id = R.id.tv_cleanliness_percent;
            TextView tvCleanlinessPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvCleanlinessPercent == null) {
                break missingId;
            }

            // Reached only with every view found. The LinearLayout cast happens here, so a wrong
            // root type shows up only after all lookups passed.
            return new FragmentDevice8621pRealtimeBinding((LinearLayout) rootView, bsb8621pLight, iv8621pLight, iv8621pPumpSwitch, iv8621pRealtimeBack, iv8621pRealtimeBattery, iv8621pRealtimeConnectState, iv8621pZengYang, ivDevice8621pBehind, ivDevice8621pFeed, ll8621pLight, ll8621pPump, ll8621pZengYang, nsvContainer, pb8621pClean, sb8621pPump, tv8621pChangeWaterDay, tv8621pChangeWaterReset, tv8621pChangeWaterTips, tv8621pFeedShort, tv8621pFeedTime, tv8621pPumpSwitch, tv8621pRealtimeTitle, tv8621pRunTime, tv8621pZengYang, tvChangeWaterPeriod, tvCleanlinessPercent);
        }
        // Example: if tv_8621p_feed_time is the first absent id, twenty earlier lookups succeed,
        // id still holds it at the break, and getResourceName yields its package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the failure type for any missing view, with the resource name
        // appended to the fixed text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

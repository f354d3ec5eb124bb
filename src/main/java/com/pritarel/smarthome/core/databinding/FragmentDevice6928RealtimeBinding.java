/*
 * Gathers the nineteen child views of fragment_device_6928_realtime into final fields beside the
 * LinearLayout root, among them a LineChartView, a ProgressBarView and four row and label pairs.
 * Control runs one way: an inflate overload builds the tree, bind walks a fixed list of ids, and
 * the private constructor runs only if none came back null. Callers then update the screen through
 * these fields; the binding holds no other state.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.ProgressBarView;

/**
 * Binds fragment_device_6928_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice6928RealtimeBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, whose return type narrows View to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv6928RealtimeBack;

    @NonNull
    public final ImageView iv6928RealtimeBattery;

    @NonNull
    public final ImageView iv6928RealtimeConnectState;

    /**
     * Held with its own class from com.pritarel.smarthome.core.view as the field type, so its
     * methods are reachable without a cast; the same holds for pb6928RealtimeItem.
     */
    @NonNull
    public final LineChartView lcv6928Realtime;

    @NonNull
    public final ProgressBarView pb6928RealtimeItem;

    /**
     * Each of the four RelativeLayout rows has a TextView field of its own with a matching name;
     * bind checks rows and texts separately, so either one missing fails the whole bind.
     */
    @NonNull
    public final RelativeLayout rl6928RealtimeParticles;

    @NonNull
    public final RelativeLayout rl6928RealtimePm1;

    @NonNull
    public final RelativeLayout rl6928RealtimePm10;

    @NonNull
    public final RelativeLayout rl6928RealtimePm25;

    @NonNull
    public final TextView tv6928RealtimeItem;

    @NonNull
    public final TextView tv6928RealtimeItemQuality;

    @NonNull
    public final TextView tv6928RealtimeItemUnit;

    @NonNull
    public final TextView tv6928RealtimeItemValue;

    @NonNull
    public final TextView tv6928RealtimeParticles;

    @NonNull
    public final TextView tv6928RealtimePm1;

    @NonNull
    public final TextView tv6928RealtimePm10;

    @NonNull
    public final TextView tv6928RealtimePm25;

    @NonNull
    public final TextView tv6928RealtimeTitle;

    /**
     * Stores the references as given, so the fields and the visible tree are the same objects, and
     * a change made through a field shows on screen.
     */
    private FragmentDevice6928RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv6928RealtimeBack,
            @NonNull ImageView iv6928RealtimeBattery,
            @NonNull ImageView iv6928RealtimeConnectState,
            @NonNull LineChartView lcv6928Realtime,
            @NonNull ProgressBarView pb6928RealtimeItem,
            @NonNull RelativeLayout rl6928RealtimeParticles,
            @NonNull RelativeLayout rl6928RealtimePm1,
            @NonNull RelativeLayout rl6928RealtimePm10,
            @NonNull RelativeLayout rl6928RealtimePm25,
            @NonNull TextView tv6928RealtimeItem,
            @NonNull TextView tv6928RealtimeItemQuality,
            @NonNull TextView tv6928RealtimeItemUnit,
            @NonNull TextView tv6928RealtimeItemValue,
            @NonNull TextView tv6928RealtimeParticles,
            @NonNull TextView tv6928RealtimePm1,
            @NonNull TextView tv6928RealtimePm10,
            @NonNull TextView tv6928RealtimePm25,
            @NonNull TextView tv6928RealtimeTitle) {
        this.rootView = rootView;
        this.iv6928RealtimeBack = iv6928RealtimeBack;
        this.iv6928RealtimeBattery = iv6928RealtimeBattery;
        this.iv6928RealtimeConnectState = iv6928RealtimeConnectState;
        this.lcv6928Realtime = lcv6928Realtime;
        this.pb6928RealtimeItem = pb6928RealtimeItem;
        this.rl6928RealtimeParticles = rl6928RealtimeParticles;
        this.rl6928RealtimePm1 = rl6928RealtimePm1;
        this.rl6928RealtimePm10 = rl6928RealtimePm10;
        this.rl6928RealtimePm25 = rl6928RealtimePm25;
        this.tv6928RealtimeItem = tv6928RealtimeItem;
        this.tv6928RealtimeItemQuality = tv6928RealtimeItemQuality;
        this.tv6928RealtimeItemUnit = tv6928RealtimeItemUnit;
        this.tv6928RealtimeItemValue = tv6928RealtimeItemValue;
        this.tv6928RealtimeParticles = tv6928RealtimeParticles;
        this.tv6928RealtimePm1 = tv6928RealtimePm1;
        this.tv6928RealtimePm10 = tv6928RealtimePm10;
        this.tv6928RealtimePm25 = tv6928RealtimePm25;
        this.tv6928RealtimeTitle = tv6928RealtimeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6928RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent: the root gets no container layout params and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6928RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent's type decide the root's layout
        // params, while the call still returns the layout's own root; adding to parent, if wanted,
        // happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_device_6928_realtime, parent, false);
        // A true flag with a null parent throws at addView, so the two arguments must agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6928RealtimeBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block, so after a break it names the lookup that failed.
        int id;
        // Every step sets id, looks the view up and breaks on null, which skips the return below.
        // If both rl_6928_realtime_pm10 and tv_6928_realtime_pm10 are absent, the break comes at
        // the row and the text is never searched. Only the row's id is reported, so the order of
        // this list decides which gap is named.
        missingId: {
            id = R.id.iv_6928_realtime_back;
            // findChildViewById looks through the children of rootView and their descendants; an
            // id placed on the root itself is not found, and a root that is not a ViewGroup fails
            // at this first id.
            ImageView iv6928RealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv6928RealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_6928_realtime_battery;
            ImageView iv6928RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (iv6928RealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_6928_realtime_connect_state;
            ImageView iv6928RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv6928RealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.lcv_6928_realtime;
            // The result type is inferred from the variable, so a view with this id that is not a
            // LineChartView throws ClassCastException here instead of returning null.
            LineChartView lcv6928Realtime = ViewBindings.findChildViewById(rootView, id);
            if (lcv6928Realtime == null) {
                break missingId;
            }

            id = R.id.pb_6928_realtime_item;
            ProgressBarView pb6928RealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (pb6928RealtimeItem == null) {
                break missingId;
            }

            id = R.id.rl_6928_realtime_particles;
            RelativeLayout rl6928RealtimeParticles = ViewBindings.findChildViewById(rootView, id);
            if (rl6928RealtimeParticles == null) {
                break missingId;
            }

            id = R.id.rl_6928_realtime_pm1;
            RelativeLayout rl6928RealtimePm1 = ViewBindings.findChildViewById(rootView, id);
            if (rl6928RealtimePm1 == null) {
                break missingId;
            }

            id = R.id.rl_6928_realtime_pm10;
            RelativeLayout rl6928RealtimePm10 = ViewBindings.findChildViewById(rootView, id);
            if (rl6928RealtimePm10 == null) {
                break missingId;
            }

            id = R.id.rl_6928_realtime_pm25;
            RelativeLayout rl6928RealtimePm25 = ViewBindings.findChildViewById(rootView, id);
            if (rl6928RealtimePm25 == null) {
                break missingId;
            }

            id = R.id.tv_6928_realtime_item;
            TextView tv6928RealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (tv6928RealtimeItem == null) {
                break missingId;
            }

            id = R.id.tv_6928_realtime_item_quality;
            TextView tv6928RealtimeItemQuality = ViewBindings.findChildViewById(rootView, id);
            if (tv6928RealtimeItemQuality == null) {
                break missingId;
            }

            id = R.id.tv_6928_realtime_item_unit;
            TextView tv6928RealtimeItemUnit = ViewBindings.findChildViewById(rootView, id);
            if (tv6928RealtimeItemUnit == null) {
                break missingId;
            }

            id = R.id.tv_6928_realtime_item_value;
            TextView tv6928RealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tv6928RealtimeItemValue == null) {
                break missingId;
            }

            id = R.id.tv_6928_realtime_particles;
            TextView tv6928RealtimeParticles = ViewBindings.findChildViewById(rootView, id);
            if (tv6928RealtimeParticles == null) {
                break missingId;
            }

            id = R.id.tv_6928_realtime_pm1;
            TextView tv6928RealtimePm1 = ViewBindings.findChildViewById(rootView, id);
            if (tv6928RealtimePm1 == null) {
                break missingId;
            }

            id = R.id.tv_6928_realtime_pm10;
            TextView tv6928RealtimePm10 = ViewBindings.findChildViewById(rootView, id);
            if (tv6928RealtimePm10 == null) {
                break missingId;
            }

            id = R.id.tv_6928_realtime_pm25;
            TextView tv6928RealtimePm25 = ViewBindings.findChildViewById(rootView, id);
            if (tv6928RealtimePm25 == null) {
                break missingId;
            }

            id = R.id.tv_6928_realtime_title;
            TextView tv6928RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv6928RealtimeTitle == null) {
                break missingId;
            }

            // Only reached with all nineteen views found; if rootView is not a LinearLayout, this
            // cast throws ClassCastException.
            return new FragmentDevice6928RealtimeBinding((LinearLayout) rootView, iv6928RealtimeBack, iv6928RealtimeBattery, iv6928RealtimeConnectState, lcv6928Realtime, pb6928RealtimeItem, rl6928RealtimeParticles, rl6928RealtimePm1, rl6928RealtimePm10, rl6928RealtimePm25, tv6928RealtimeItem, tv6928RealtimeItemQuality, tv6928RealtimeItemUnit, tv6928RealtimeItemValue, tv6928RealtimeParticles, tv6928RealtimePm1, tv6928RealtimePm10, tv6928RealtimePm25, tv6928RealtimeTitle);
        }
        // getResourceName gives the full package:type/entry name for the stored id, which makes
        // the message readable; in the case above it ends in id/rl_6928_realtime_pm10.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

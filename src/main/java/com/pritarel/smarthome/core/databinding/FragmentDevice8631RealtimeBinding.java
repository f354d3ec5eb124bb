/*
 * Holds typed references to fourteen descendants of a LinearLayout-rooted tree: a seek bar, six
 * image views, a nested scroll container and six text views. Instances come only from bind, which
 * both inflate overloads call after inflating R.layout.fragment_device_8631_realtime; bind may
 * also be applied to a tree inflated elsewhere. bind looks each id up in a fixed sequence, stops
 * at the first one that is absent and throws with that id's resource name. A returned instance
 * therefore always has every field set.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Binds fragment_device_8631_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8631RealtimeBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as the library's own seek bar type, so its API is reachable without a cast.
     */
    @NonNull
    public final BubbleSeekBar bsbSpeedValue;

    @NonNull
    public final ImageView ivBack8631Realtime;

    @NonNull
    public final ImageView ivBattery8631Realtime;

    @NonNull
    public final ImageView ivLightState8631Realtime;

    @NonNull
    public final ImageView ivOnline8631Realtime;

    @NonNull
    public final ImageView ivSearchState8631Realtime;

    @NonNull
    public final ImageView ivWork8631Realtime;

    /**
     * The only container among the bound views; every other field is an ImageView, TextView or the
     * seek bar.
     */
    @NonNull
    public final NestedScrollView nsvContainer;

    @NonNull
    public final TextView tvLightState8631Realtime;

    @NonNull
    public final TextView tvSearchState8631Realtime;

    @NonNull
    public final TextView tvTimeTip8631Realtime;

    @NonNull
    public final TextView tvTitle8631Realtime;

    @NonNull
    public final TextView tvWorkState8631Realtime;

    @NonNull
    public final TextView tvWorkTime8631Realtime;

    /**
     * Private, so bind is the only way to build an instance. It receives views already checked
     * non-null, in the same order as the field declarations.
     */
    private FragmentDevice8631RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull BubbleSeekBar bsbSpeedValue,
            @NonNull ImageView ivBack8631Realtime,
            @NonNull ImageView ivBattery8631Realtime,
            @NonNull ImageView ivLightState8631Realtime,
            @NonNull ImageView ivOnline8631Realtime,
            @NonNull ImageView ivSearchState8631Realtime,
            @NonNull ImageView ivWork8631Realtime,
            @NonNull NestedScrollView nsvContainer,
            @NonNull TextView tvLightState8631Realtime,
            @NonNull TextView tvSearchState8631Realtime,
            @NonNull TextView tvTimeTip8631Realtime,
            @NonNull TextView tvTitle8631Realtime,
            @NonNull TextView tvWorkState8631Realtime,
            @NonNull TextView tvWorkTime8631Realtime) {
        this.rootView = rootView;
        this.bsbSpeedValue = bsbSpeedValue;
        this.ivBack8631Realtime = ivBack8631Realtime;
        this.ivBattery8631Realtime = ivBattery8631Realtime;
        this.ivLightState8631Realtime = ivLightState8631Realtime;
        this.ivOnline8631Realtime = ivOnline8631Realtime;
        this.ivSearchState8631Realtime = ivSearchState8631Realtime;
        this.ivWork8631Realtime = ivWork8631Realtime;
        this.nsvContainer = nsvContainer;
        this.tvLightState8631Realtime = tvLightState8631Realtime;
        this.tvSearchState8631Realtime = tvSearchState8631Realtime;
        this.tvTimeTip8631Realtime = tvTimeTip8631Realtime;
        this.tvTitle8631Realtime = tvTitle8631Realtime;
        this.tvWorkState8631Realtime = tvWorkState8631Realtime;
        this.tvWorkTime8631Realtime = tvWorkTime8631Realtime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
        // methods on the root directly.
        return rootView;
    }

    @NonNull
    public static FragmentDevice8631RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root carries no LayoutParams from a parent
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8631RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root instead of
        // parent, which is what bind needs. parent only serves to build LayoutParams; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.fragment_device_8631_realtime, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8631RealtimeBinding bind(@NonNull View rootView) {
        int id;
        // Every path inside this labeled block either breaks out or returns, so the code after it
        // runs only when a lookup came back null.
        missingId: {
            // id is set before each lookup and left unchanged on failure, which lets the code
            // after the block report exactly which view was absent.
            id = R.id.bsb_speed_value;
            BubbleSeekBar bsbSpeedValue = ViewBindings.findChildViewById(rootView, id);
            if (bsbSpeedValue == null) {
                break missingId;
            }

            id = R.id.iv_back_8631_realtime;
            ImageView ivBack8631Realtime = ViewBindings.findChildViewById(rootView, id);
            if (ivBack8631Realtime == null) {
                break missingId;
            }

            id = R.id.iv_battery_8631_realtime;
            ImageView ivBattery8631Realtime = ViewBindings.findChildViewById(rootView, id);
            if (ivBattery8631Realtime == null) {
                break missingId;
            }

            id = R.id.iv_light_state_8631_realtime;
            ImageView ivLightState8631Realtime = ViewBindings.findChildViewById(rootView, id);
            if (ivLightState8631Realtime == null) {
                break missingId;
            }

            id = R.id.iv_online_8631_realtime;
            ImageView ivOnline8631Realtime = ViewBindings.findChildViewById(rootView, id);
            if (ivOnline8631Realtime == null) {
                break missingId;
            }

            id = R.id.iv_search_state_8631_realtime;
            ImageView ivSearchState8631Realtime = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchState8631Realtime == null) {
                break missingId;
            }

            id = R.id.iv_work_8631_realtime;
            ImageView ivWork8631Realtime = ViewBindings.findChildViewById(rootView, id);
            if (ivWork8631Realtime == null) {
                break missingId;
            }

            // findChildViewById searches the descendants of rootView. If an id occurs more than
            // once, the first match the search reaches is the one bound.
            id = R.id.nsv_container;
            NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
            if (nsvContainer == null) {
                break missingId;
            }

            id = R.id.tv_light_state_8631_realtime;
            TextView tvLightState8631Realtime = ViewBindings.findChildViewById(rootView, id);
            if (tvLightState8631Realtime == null) {
                break missingId;
            }

            id = R.id.tv_search_state_8631_realtime;
            TextView tvSearchState8631Realtime = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchState8631Realtime == null) {
                break missingId;
            }

            id = R.id.tv_time_tip_8631_realtime;
            TextView tvTimeTip8631Realtime = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeTip8631Realtime == null) {
                break missingId;
            }

            id = R.id.tv_title_8631_realtime;
            TextView tvTitle8631Realtime = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle8631Realtime == null) {
                break missingId;
            }

            id = R.id.tv_work_state_8631_realtime;
            TextView tvWorkState8631Realtime = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkState8631Realtime == null) {
                break missingId;
            }

            // This is the last of the fourteen lookups. If it is the only absent view, the
            // thirteen views found before it are dropped and the message names
            // tv_work_time_8631_realtime.
            id = R.id.tv_work_time_8631_realtime;
            TextView tvWorkTime8631Realtime = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkTime8631Realtime == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayout, even after
            // all fourteen views were found.
            return new FragmentDevice8631RealtimeBinding((LinearLayout) rootView, bsbSpeedValue, ivBack8631Realtime, ivBattery8631Realtime, ivLightState8631Realtime, ivOnline8631Realtime, ivSearchState8631Realtime, ivWork8631Realtime, nsvContainer, tvLightState8631Realtime, tvSearchState8631Realtime, tvTimeTip8631Realtime, tvTitle8631Realtime, tvWorkState8631Realtime, tvWorkTime8631Realtime);
        }
        // getResourceName gives a "package:type/entry" string, so the message ends in ":id/" plus
        // the id name. For example, it ends ":id/bsb_speed_value" when the seek bar is the first
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

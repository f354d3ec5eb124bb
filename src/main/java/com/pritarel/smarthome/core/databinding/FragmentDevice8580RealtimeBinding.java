/*
 * Turns an inflated layout into an object with nineteen final fields plus the root: seven
 * ImageViews, five LinearLayouts and seven TextViews. Apart from back, connect-state, tip and
 * title, the field names come in iv, ll and tv groups sharing a suffix such as BreathingLight or
 * Scene. Both inflate overloads pass the new root to bind. bind looks up all nineteen IDs in order
 * and throws on the first missing one; only when all are found does it call the private
 * constructor. Each lookup walks the view tree, so keeping one binding avoids repeating nineteen
 * searches.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds fragment_device_8580_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8580RealtimeBinding implements ViewBinding {
    /**
     * The view bind received, narrowed to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8580BreathingLight;

    @NonNull
    public final ImageView iv8580DeviceStartStop;

    @NonNull
    public final ImageView iv8580DirectionalMode;

    @NonNull
    public final ImageView iv8580Frequency;

    @NonNull
    public final ImageView iv8580RealtimeBack;

    @NonNull
    public final ImageView iv8580RealtimeConnectState;

    /**
     * iv8580Scene, ll8580Scene and tv8580Scene are three separate lookups; nothing in this class
     * ties one to another beyond the shared suffix.
     */
    @NonNull
    public final ImageView iv8580Scene;

    @NonNull
    public final LinearLayout ll8580BreathingLight;

    @NonNull
    public final LinearLayout ll8580DeviceStartStop;

    @NonNull
    public final LinearLayout ll8580DirectionalMode;

    @NonNull
    public final LinearLayout ll8580Scene;

    /**
     * The frequency group's LinearLayout is named llIv8580Frequency, from ID ll_iv_8580_frequency,
     * unlike the other ll fields.
     */
    @NonNull
    public final LinearLayout llIv8580Frequency;

    @NonNull
    public final TextView tv8580BreathingLight;

    @NonNull
    public final TextView tv8580DeviceStartStop;

    @NonNull
    public final TextView tv8580DirectionalMode;

    @NonNull
    public final TextView tv8580Frequency;

    @NonNull
    public final TextView tv8580RealtimeTip;

    @NonNull
    public final TextView tv8580RealtimeTitle;

    @NonNull
    public final TextView tv8580Scene;

    /**
     * Private, with parameters in bind's lookup order; every argument is non-null because bind
     * stops before reaching here otherwise.
     */
    private FragmentDevice8580RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8580BreathingLight,
            @NonNull ImageView iv8580DeviceStartStop,
            @NonNull ImageView iv8580DirectionalMode,
            @NonNull ImageView iv8580Frequency,
            @NonNull ImageView iv8580RealtimeBack,
            @NonNull ImageView iv8580RealtimeConnectState,
            @NonNull ImageView iv8580Scene,
            @NonNull LinearLayout ll8580BreathingLight,
            @NonNull LinearLayout ll8580DeviceStartStop,
            @NonNull LinearLayout ll8580DirectionalMode,
            @NonNull LinearLayout ll8580Scene,
            @NonNull LinearLayout llIv8580Frequency,
            @NonNull TextView tv8580BreathingLight,
            @NonNull TextView tv8580DeviceStartStop,
            @NonNull TextView tv8580DirectionalMode,
            @NonNull TextView tv8580Frequency,
            @NonNull TextView tv8580RealtimeTip,
            @NonNull TextView tv8580RealtimeTitle,
            @NonNull TextView tv8580Scene) {
        this.rootView = rootView;
        this.iv8580BreathingLight = iv8580BreathingLight;
        this.iv8580DeviceStartStop = iv8580DeviceStartStop;
        this.iv8580DirectionalMode = iv8580DirectionalMode;
        this.iv8580Frequency = iv8580Frequency;
        this.iv8580RealtimeBack = iv8580RealtimeBack;
        this.iv8580RealtimeConnectState = iv8580RealtimeConnectState;
        this.iv8580Scene = iv8580Scene;
        this.ll8580BreathingLight = ll8580BreathingLight;
        this.ll8580DeviceStartStop = ll8580DeviceStartStop;
        this.ll8580DirectionalMode = ll8580DirectionalMode;
        this.ll8580Scene = ll8580Scene;
        this.llIv8580Frequency = llIv8580Frequency;
        this.tv8580BreathingLight = tv8580BreathingLight;
        this.tv8580DeviceStartStop = tv8580DeviceStartStop;
        this.tv8580DirectionalMode = tv8580DirectionalMode;
        this.tv8580Frequency = tv8580Frequency;
        this.tv8580RealtimeTip = tv8580RealtimeTip;
        this.tv8580RealtimeTitle = tv8580RealtimeTitle;
        this.tv8580Scene = tv8580Scene;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8580RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container layout params are applied and the root stays unattached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8580RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout's own root, the LinearLayout bind casts,
        // instead of parent; parent still provides layout params. attachToParent true then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_device_8580_realtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8580RealtimeBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up; a break leaves the block with it naming the first absent
        // view.
        int id;
        missingId: {
            // Order is alphabetical by ID name, so all seven iv IDs are checked before any ll ID,
            // and all ll IDs before any tv ID.
            id = R.id.iv_8580_breathing_light;
            ImageView iv8580BreathingLight = ViewBindings.findChildViewById(rootView, id);
            if (iv8580BreathingLight == null) {
                break missingId;
            }

            id = R.id.iv_8580_device_start_stop;
            ImageView iv8580DeviceStartStop = ViewBindings.findChildViewById(rootView, id);
            if (iv8580DeviceStartStop == null) {
                break missingId;
            }

            id = R.id.iv_8580_directional_mode;
            ImageView iv8580DirectionalMode = ViewBindings.findChildViewById(rootView, id);
            if (iv8580DirectionalMode == null) {
                break missingId;
            }

            id = R.id.iv_8580_frequency;
            ImageView iv8580Frequency = ViewBindings.findChildViewById(rootView, id);
            if (iv8580Frequency == null) {
                break missingId;
            }

            id = R.id.iv_8580_realtime_back;
            ImageView iv8580RealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8580RealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8580_realtime_connect_state;
            ImageView iv8580RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8580RealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.iv_8580_scene;
            ImageView iv8580Scene = ViewBindings.findChildViewById(rootView, id);
            if (iv8580Scene == null) {
                break missingId;
            }

            id = R.id.ll_8580_breathing_light;
            LinearLayout ll8580BreathingLight = ViewBindings.findChildViewById(rootView, id);
            if (ll8580BreathingLight == null) {
                break missingId;
            }

            id = R.id.ll_8580_device_start_stop;
            LinearLayout ll8580DeviceStartStop = ViewBindings.findChildViewById(rootView, id);
            if (ll8580DeviceStartStop == null) {
                break missingId;
            }

            id = R.id.ll_8580_directional_mode;
            LinearLayout ll8580DirectionalMode = ViewBindings.findChildViewById(rootView, id);
            if (ll8580DirectionalMode == null) {
                break missingId;
            }

            id = R.id.ll_8580_scene;
            LinearLayout ll8580Scene = ViewBindings.findChildViewById(rootView, id);
            if (ll8580Scene == null) {
                break missingId;
            }

            // Checked last among the ll IDs because the digit 8 sorts before i: ll_8580_scene
            // comes before ll_iv_8580_frequency, although among the iv IDs frequency comes before
            // scene.
            id = R.id.ll_iv_8580_frequency;
            LinearLayout llIv8580Frequency = ViewBindings.findChildViewById(rootView, id);
            if (llIv8580Frequency == null) {
                break missingId;
            }

            id = R.id.tv_8580_breathing_light;
            TextView tv8580BreathingLight = ViewBindings.findChildViewById(rootView, id);
            if (tv8580BreathingLight == null) {
                break missingId;
            }

            id = R.id.tv_8580_device_start_stop;
            TextView tv8580DeviceStartStop = ViewBindings.findChildViewById(rootView, id);
            if (tv8580DeviceStartStop == null) {
                break missingId;
            }

            id = R.id.tv_8580_directional_mode;
            TextView tv8580DirectionalMode = ViewBindings.findChildViewById(rootView, id);
            if (tv8580DirectionalMode == null) {
                break missingId;
            }

            id = R.id.tv_8580_frequency;
            TextView tv8580Frequency = ViewBindings.findChildViewById(rootView, id);
            if (tv8580Frequency == null) {
                break missingId;
            }

            // Example: if tv_8580_realtime_tip and tv_8580_scene are both missing, the break here
            // leaves id as R.id.tv_8580_realtime_tip and only that name appears in the message.
            id = R.id.tv_8580_realtime_tip;
            TextView tv8580RealtimeTip = ViewBindings.findChildViewById(rootView, id);
            if (tv8580RealtimeTip == null) {
                break missingId;
            }

            id = R.id.tv_8580_realtime_title;
            TextView tv8580RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8580RealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_8580_scene;
            TextView tv8580Scene = ViewBindings.findChildViewById(rootView, id);
            if (tv8580Scene == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null; a root that is not a
            // LinearLayout throws ClassCastException at this cast.
            return new FragmentDevice8580RealtimeBinding((LinearLayout) rootView, iv8580BreathingLight, iv8580DeviceStartStop, iv8580DirectionalMode, iv8580Frequency, iv8580RealtimeBack, iv8580RealtimeConnectState, iv8580Scene, ll8580BreathingLight, ll8580DeviceStartStop, ll8580DirectionalMode, ll8580Scene, llIv8580Frequency, tv8580BreathingLight, tv8580DeviceStartStop, tv8580DirectionalMode, tv8580Frequency, tv8580RealtimeTip, tv8580RealtimeTitle, tv8580Scene);
        }
        // Resolves the numeric id to its package:id/entry name through the root's resources,
        // giving the text appended to the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException at bind time rather than as a null field
        // later, so a layout edit that drops any of the nineteen IDs fails immediately.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the fragment_device_8613s_realtime layout so callers can
 * reach them without repeated lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up every required child by ID in a fixed order and then passes them all to
 * the private constructor. bind is the only way to get an instance, so either all nine references
 * are filled or a NullPointerException naming the first missing ID is thrown. An instance holds
 * nothing beyond these final references.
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
import com.xw.repo.BubbleSeekBar;

/**
 * Binds fragment_device_8613s_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8613sRealtimeBinding implements ViewBinding {
    /**
     * Top of the layout; bind casts the view it is given to LinearLayout, so the layout's
     * outermost element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8613sControllerSwitch;

    @NonNull
    public final ImageView iv8613sRealtimeBack;

    @NonNull
    public final ImageView iv8613sRealtimeBattery;

    @NonNull
    public final ImageView iv8613sRealtimeConnectState;

    /**
     * Typed as the library's BubbleSeekBar, so the layout must declare that class (or a subclass)
     * under this ID, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final BubbleSeekBar sb8613sController;

    @NonNull
    public final TextView tv8613sControllerSwitch;

    @NonNull
    public final TextView tv8613sRealtimeTitle;

    @NonNull
    public final TextView tv8613sRealtimeWaterCleanliness;

    @NonNull
    public final TextView tv8613sWorkState;

    /**
     * Only bind calls this, and only after it has checked every argument for null; the references
     * are stored as given.
     */
    private FragmentDevice8613sRealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8613sControllerSwitch,
            @NonNull ImageView iv8613sRealtimeBack,
            @NonNull ImageView iv8613sRealtimeBattery,
            @NonNull ImageView iv8613sRealtimeConnectState,
            @NonNull BubbleSeekBar sb8613sController,
            @NonNull TextView tv8613sControllerSwitch,
            @NonNull TextView tv8613sRealtimeTitle,
            @NonNull TextView tv8613sRealtimeWaterCleanliness,
            @NonNull TextView tv8613sWorkState) {
        this.rootView = rootView;
        this.iv8613sControllerSwitch = iv8613sControllerSwitch;
        this.iv8613sRealtimeBack = iv8613sRealtimeBack;
        this.iv8613sRealtimeBattery = iv8613sRealtimeBattery;
        this.iv8613sRealtimeConnectState = iv8613sRealtimeConnectState;
        this.sb8613sController = sb8613sController;
        this.tv8613sControllerSwitch = tv8613sControllerSwitch;
        this.tv8613sRealtimeTitle = tv8613sRealtimeTitle;
        this.tv8613sRealtimeWaterCleanliness = tv8613sRealtimeWaterCleanliness;
        this.tv8613sWorkState = tv8613sWorkState;
    }

    /**
     * Returns the root that bind received, the top of the inflated hierarchy, as the ViewBinding
     * interface requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no layout params from a container until it is added to one.
     */
    @NonNull
    public static FragmentDevice8613sRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8613sRealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without attaching; attaching is left to the next step.
        View root = inflater.inflate(R.layout.fragment_device_8613s_realtime, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8613sRealtimeBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still holds the ID whose lookup
        // failed.
        int id;
        // Each null lookup breaks out of this labeled block; reaching the return inside means all
        // nine views were found.
        missingId: {
            // Lookups run in this order and stop at the first miss, so if several views are absent
            // only the first in this order is reported.
            id = R.id.iv_8613s_controller_switch;
            // findChildViewById searches the children of rootView, not rootView itself; the result
            // type is taken from the variable, so a view of another class under this ID throws
            // ClassCastException here.
            ImageView iv8613sControllerSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8613sControllerSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8613s_realtime_back;
            ImageView iv8613sRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8613sRealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8613s_realtime_battery;
            ImageView iv8613sRealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (iv8613sRealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_8613s_realtime_connect_state;
            ImageView iv8613sRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8613sRealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.sb_8613s_controller;
            BubbleSeekBar sb8613sController = ViewBindings.findChildViewById(rootView, id);
            if (sb8613sController == null) {
                break missingId;
            }

            id = R.id.tv_8613s_controller_switch;
            TextView tv8613sControllerSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tv8613sControllerSwitch == null) {
                break missingId;
            }

            id = R.id.tv_8613s_realtime_title;
            TextView tv8613sRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8613sRealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_8613s_realtime_water_cleanliness;
            TextView tv8613sRealtimeWaterCleanliness = ViewBindings.findChildViewById(rootView, id);
            if (tv8613sRealtimeWaterCleanliness == null) {
                break missingId;
            }

            id = R.id.tv_8613s_work_state;
            TextView tv8613sWorkState = ViewBindings.findChildViewById(rootView, id);
            if (tv8613sWorkState == null) {
                break missingId;
            }

            // The cast to LinearLayout is only reached after every lookup succeeds, and throws
            // ClassCastException if the root is of another type.
            return new FragmentDevice8613sRealtimeBinding((LinearLayout) rootView, iv8613sControllerSwitch, iv8613sRealtimeBack, iv8613sRealtimeBattery, iv8613sRealtimeConnectState, sb8613sController, tv8613sControllerSwitch, tv8613sRealtimeTitle, tv8613sRealtimeWaterCleanliness, tv8613sWorkState);
        }
        // Turns the numeric ID still held in id into its full resource name, so the message says
        // which view in the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, which keeps the non-null promise made for every
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the six child views of item_8601_wifi_reverse_layout under a
 * RelativeLayout root: two rows held as plain View, a SwitchButton and three text views. inflate
 * creates the view tree, and bind looks the children up by id in a fixed order. bind builds the
 * instance only when all are found and otherwise throws NullPointerException with the first
 * missing id's name. Several ids, such as sb_is_open, rl_select_open_time, tv_open_time and
 * tv_open_time_method, are the ones Item8136AppointLayoutBinding also uses. Each binding searches
 * only below its own root.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds item_8601_wifi_reverse_layout. None of the fields is null once bind returns.
 */
public final class Item8601WifiReverseLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as View, so bind accepts whatever view has this id.
     */
    @NonNull
    public final View rlDeviceTimingStartTime;

    @NonNull
    public final View rlSelectOpenTime;

    @NonNull
    public final SwitchButton sbIsOpen;

    @NonNull
    public final TextView tvDeviceTimingStartTime;

    @NonNull
    public final TextView tvOpenTime;

    @NonNull
    public final TextView tvOpenTimeMethod;

    /**
     * Private so that every instance comes from bind after all six lookups succeed.
     */
    private Item8601WifiReverseLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull View rlDeviceTimingStartTime,
            @NonNull View rlSelectOpenTime,
            @NonNull SwitchButton sbIsOpen,
            @NonNull TextView tvDeviceTimingStartTime,
            @NonNull TextView tvOpenTime,
            @NonNull TextView tvOpenTimeMethod) {
        this.rootView = rootView;
        this.rlDeviceTimingStartTime = rlDeviceTimingStartTime;
        this.rlSelectOpenTime = rlSelectOpenTime;
        this.sbIsOpen = sbIsOpen;
        this.tvDeviceTimingStartTime = tvDeviceTimingStartTime;
        this.tvOpenTime = tvOpenTime;
        this.tvOpenTimeMethod = tvOpenTimeMethod;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item8601WifiReverseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater.inflate is always called with attachToRoot false so it returns the inflated
     * root rather than parent.
     */
    @NonNull
    public static Item8601WifiReverseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_8601_wifi_reverse_layout, parent, false);
        // parent must be non-null in this branch, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8601WifiReverseLayoutBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so the message below names the view that failed, not the
        // last one found.
        int id;
        missingId: {
            id = R.id.rl_device_timing_start_time;
            View rlDeviceTimingStartTime = ViewBindings.findChildViewById(rootView, id);
            if (rlDeviceTimingStartTime == null) {
                break missingId;
            }

            id = R.id.rl_select_open_time;
            View rlSelectOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectOpenTime == null) {
                break missingId;
            }

            // Same R.id.sb_is_open as in Item8136AppointLayoutBinding; the result is cast to
            // SwitchButton, so another view class with this id throws ClassCastException.
            id = R.id.sb_is_open;
            SwitchButton sbIsOpen = ViewBindings.findChildViewById(rootView, id);
            if (sbIsOpen == null) {
                break missingId;
            }

            id = R.id.tv_device_timing_start_time;
            TextView tvDeviceTimingStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTimingStartTime == null) {
                break missingId;
            }

            id = R.id.tv_open_time;
            TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_open_time_method;
            TextView tvOpenTimeMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTimeMethod == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout, as the cast is not
            // checked beforehand.
            return new Item8601WifiReverseLayoutBinding((RelativeLayout) rootView, rlDeviceTimingStartTime, rlSelectOpenTime, sbIsOpen, tvDeviceTimingStartTime, tvOpenTime, tvOpenTimeMethod);
        }
        // getResourceName gives the package-qualified name, for example one ending in
        // ":id/tv_open_time_method" when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of item_8216_appoints_list, whose root is a RelativeLayout: two
 * RelativeLayout rows, a SwitchButton and three text views. inflate builds the tree, and bind
 * resolves the six children by id in a fixed order: close-time row, start-time row, switch, then
 * the three text views. A successful bind returns an instance holding final references. Any absent
 * child stops the search and raises NullPointerException with that child's resource name, so a
 * partly filled instance is never returned.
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

import com.pritarel.smarthome.core.view.SwitchButton;

import com.pritarel.smarthome.core.R;

/**
 * Binds item_8216_appoints_list. None of the fields is null once bind returns.
 */
public final class Item8216AppointsListBinding implements ViewBinding {
    /**
     * Typed RelativeLayout here, unlike the LinearLayout roots of the 8136 bindings, since bind
     * casts the given view to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rl8216AppointCloseTime;

    @NonNull
    public final RelativeLayout rl8216AppointStartTime;

    /**
     * bind fails with ClassCastException if the view with id swb_8216_appoint_open is not a
     * SwitchButton.
     */
    @NonNull
    public final SwitchButton swb8216AppointOpen;

    @NonNull
    public final TextView tv8216AppointCloseTime;

    @NonNull
    public final TextView tv8216AppointStartTime;

    @NonNull
    public final TextView tv8216AppointStartTimeRepetion;

    private Item8216AppointsListBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rl8216AppointCloseTime,
            @NonNull RelativeLayout rl8216AppointStartTime,
            @NonNull SwitchButton swb8216AppointOpen,
            @NonNull TextView tv8216AppointCloseTime,
            @NonNull TextView tv8216AppointStartTime,
            @NonNull TextView tv8216AppointStartTimeRepetion) {
        this.rootView = rootView;
        this.rl8216AppointCloseTime = rl8216AppointCloseTime;
        this.rl8216AppointStartTime = rl8216AppointStartTime;
        this.swb8216AppointOpen = swb8216AppointOpen;
        this.tv8216AppointCloseTime = tv8216AppointCloseTime;
        this.tv8216AppointStartTime = tv8216AppointStartTime;
        this.tv8216AppointStartTimeRepetion = tv8216AppointStartTimeRepetion;
    }

    /**
     * Covariant override of ViewBinding.getRoot, so callers get a RelativeLayout without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item8216AppointsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item8216AppointsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params come from it, but attachToRoot is false
        // so the inflater returns the item's root for bind.
        View root = inflater.inflate(R.layout.item_8216_appoints_list, parent, false);
        // With attachToParent true the view is added by hand after inflation; parent must then be
        // non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8216AppointsListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a single exit for every failed lookup: break skips the constructor
        // and lands on the throw, with id naming the view that broke.
        missingId: {
            id = R.id.rl_8216_appoint_close_time;
            RelativeLayout rl8216AppointCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8216AppointCloseTime == null) {
                break missingId;
            }

            id = R.id.rl_8216_appoint_start_time;
            RelativeLayout rl8216AppointStartTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8216AppointStartTime == null) {
                break missingId;
            }

            id = R.id.swb_8216_appoint_open;
            SwitchButton swb8216AppointOpen = ViewBindings.findChildViewById(rootView, id);
            if (swb8216AppointOpen == null) {
                break missingId;
            }

            id = R.id.tv_8216_appoint_close_time;
            TextView tv8216AppointCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8216AppointCloseTime == null) {
                break missingId;
            }

            id = R.id.tv_8216_appoint_start_time;
            TextView tv8216AppointStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8216AppointStartTime == null) {
                break missingId;
            }

            // Last lookup; control reaches the constructor only when
            // tv_8216_appoint_start_time_repetion is also found.
            id = R.id.tv_8216_appoint_start_time_repetion;
            TextView tv8216AppointStartTimeRepetion = ViewBindings.findChildViewById(rootView, id);
            if (tv8216AppointStartTimeRepetion == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout.
            return new Item8216AppointsListBinding((RelativeLayout) rootView, rl8216AppointCloseTime, rl8216AppointStartTime, swb8216AppointOpen, tv8216AppointCloseTime, tv8216AppointStartTime, tv8216AppointStartTimeRepetion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never need a null check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

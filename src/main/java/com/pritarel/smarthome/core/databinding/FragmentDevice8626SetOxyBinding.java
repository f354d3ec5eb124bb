/*
 * Gives typed, non-null access to the six named children and the LinearLayout root of the
 * fragment_device_8626_set_oxy layout. Both inflate overloads lead into bind. bind checks each
 * child in order and throws a NullPointerException that names the first missing ID. Otherwise it
 * passes every reference to the private constructor, which only stores them.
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
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_8626_set_oxy. None of the fields is null once bind returns.
 */
public final class FragmentDevice8626SetOxyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8626SetOxyBack;

    @NonNull
    public final ImageView iv8626SetOxySwitch;

    /**
     * Declared as plain View rather than a layout subclass, so callers reach only View members
     * unless they cast it themselves.
     */
    @NonNull
    public final View ll8626SetOxyAppoint;

    @NonNull
    public final SwitchButton swb8626SetOxyAppoint;

    @NonNull
    public final TextView tv8626SetOxyAppointCount;

    @NonNull
    public final TextView tv8626SetOxySwitch;

    private FragmentDevice8626SetOxyBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8626SetOxyBack,
            @NonNull ImageView iv8626SetOxySwitch,
            @NonNull View ll8626SetOxyAppoint,
            @NonNull SwitchButton swb8626SetOxyAppoint,
            @NonNull TextView tv8626SetOxyAppointCount,
            @NonNull TextView tv8626SetOxySwitch) {
        this.rootView = rootView;
        this.iv8626SetOxyBack = iv8626SetOxyBack;
        this.iv8626SetOxySwitch = iv8626SetOxySwitch;
        this.ll8626SetOxyAppoint = ll8626SetOxyAppoint;
        this.swb8626SetOxyAppoint = swb8626SetOxyAppoint;
        this.tv8626SetOxyAppointCount = tv8626SetOxyAppointCount;
        this.tv8626SetOxySwitch = tv8626SetOxySwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8626SetOxyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches afterwards, so bind always gets the layout's
     * own root. A null parent together with attachToParent true fails at addView.
     */
    @NonNull
    public static FragmentDevice8626SetOxyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_8626_set_oxy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first of its six lookups that returns null. For example, if
     * iv_8626_set_oxy_switch is missing, only iv_8626_set_oxy_back has been checked, the remaining
     * four lookups are never tried, and the error names the switch ID.
     */
    @NonNull
    public static FragmentDevice8626SetOxyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_8626_set_oxy_back;
            ImageView iv8626SetOxyBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8626SetOxyBack == null) {
                break missingId;
            }

            id = R.id.iv_8626_set_oxy_switch;
            ImageView iv8626SetOxySwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8626SetOxySwitch == null) {
                break missingId;
            }

            id = R.id.ll_8626_set_oxy_appoint;
            View ll8626SetOxyAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ll8626SetOxyAppoint == null) {
                break missingId;
            }

            id = R.id.swb_8626_set_oxy_appoint;
            SwitchButton swb8626SetOxyAppoint = ViewBindings.findChildViewById(rootView, id);
            if (swb8626SetOxyAppoint == null) {
                break missingId;
            }

            id = R.id.tv_8626_set_oxy_appoint_count;
            TextView tv8626SetOxyAppointCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8626SetOxyAppointCount == null) {
                break missingId;
            }

            id = R.id.tv_8626_set_oxy_switch;
            TextView tv8626SetOxySwitch = ViewBindings.findChildViewById(rootView, id);
            if (tv8626SetOxySwitch == null) {
                break missingId;
            }

            // The LinearLayout cast runs only once all six children are found, so a root of the
            // wrong type surfaces here as ClassCastException.
            return new FragmentDevice8626SetOxyBinding((LinearLayout) rootView, iv8626SetOxyBack, iv8626SetOxySwitch, ll8626SetOxyAppoint, swb8626SetOxyAppoint, tv8626SetOxyAppointCount, tv8626SetOxySwitch);
        }
        // id still holds the ID of the failed lookup, and getResourceName expands it to the
        // package:id/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, non-null access to the fragment_device_8626_set_pump layout: a BubbleSeekBar, two
 * ImageViews, a SwitchButton and two TextViews under a LinearLayout root. Callers use an inflate
 * overload or call bind on an existing root. bind resolves each child by ID in a fixed order and
 * throws as soon as one is missing, so a constructed instance always has every field populated.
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
import com.xw.repo.BubbleSeekBar;

/**
 * Binds fragment_device_8626_set_pump. None of the fields is null once bind returns.
 */
public final class FragmentDevice8626SetPumpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Uses the same R.id.bsb_8626_set_pump as FragmentDevice8626SetGermicidalBinding. Each binding
     * searches only its own root's tree, so the two never share a view instance unless both are
     * bound over the same tree.
     */
    @NonNull
    public final BubbleSeekBar bsb8626SetPump;

    @NonNull
    public final ImageView iv8626SetPumpBack;

    @NonNull
    public final ImageView iv8626SetPumpSwitch;

    @NonNull
    public final SwitchButton swb8626SetPumpAppoint;

    @NonNull
    public final TextView tv8626SetPumpAppointCount;

    @NonNull
    public final TextView tv8626SetPumpSwitch;

    private FragmentDevice8626SetPumpBinding(@NonNull LinearLayout rootView,
            @NonNull BubbleSeekBar bsb8626SetPump,
            @NonNull ImageView iv8626SetPumpBack,
            @NonNull ImageView iv8626SetPumpSwitch,
            @NonNull SwitchButton swb8626SetPumpAppoint,
            @NonNull TextView tv8626SetPumpAppointCount,
            @NonNull TextView tv8626SetPumpSwitch) {
        this.rootView = rootView;
        this.bsb8626SetPump = bsb8626SetPump;
        this.iv8626SetPumpBack = iv8626SetPumpBack;
        this.iv8626SetPumpSwitch = iv8626SetPumpSwitch;
        this.swb8626SetPumpAppoint = swb8626SetPumpAppoint;
        this.tv8626SetPumpAppointCount = tv8626SetPumpAppointCount;
        this.tv8626SetPumpSwitch = tv8626SetPumpSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8626SetPumpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8626SetPumpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself and
        // the optional attach happens as a separate step.
        View root = inflater.inflate(R.layout.fragment_device_8626_set_pump, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first writes its ID into id, so a break out of missingId leaves id naming the
     * child that was not found.
     */
    @NonNull
    public static FragmentDevice8626SetPumpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bsb_8626_set_pump;
            BubbleSeekBar bsb8626SetPump = ViewBindings.findChildViewById(rootView, id);
            if (bsb8626SetPump == null) {
                break missingId;
            }

            id = R.id.iv_8626_set_pump_back;
            ImageView iv8626SetPumpBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8626SetPumpBack == null) {
                break missingId;
            }

            id = R.id.iv_8626_set_pump_switch;
            ImageView iv8626SetPumpSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8626SetPumpSwitch == null) {
                break missingId;
            }

            id = R.id.swb_8626_set_pump_appoint;
            SwitchButton swb8626SetPumpAppoint = ViewBindings.findChildViewById(rootView, id);
            if (swb8626SetPumpAppoint == null) {
                break missingId;
            }

            id = R.id.tv_8626_set_pump_appoint_count;
            TextView tv8626SetPumpAppointCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8626SetPumpAppointCount == null) {
                break missingId;
            }

            id = R.id.tv_8626_set_pump_switch;
            TextView tv8626SetPumpSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tv8626SetPumpSwitch == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast to LinearLayout is the last
            // thing that can still fail.
            return new FragmentDevice8626SetPumpBinding((LinearLayout) rootView, bsb8626SetPump, iv8626SetPumpBack, iv8626SetPumpSwitch, swb8626SetPumpAppoint, tv8626SetPumpAppointCount, tv8626SetPumpSwitch);
        }
        // For example, with swb_8626_set_pump_appoint absent, the fourth lookup breaks, and the
        // message reads "Missing required view with ID: " followed by that entry's
        // package:id/swb_8626_set_pump_appoint name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

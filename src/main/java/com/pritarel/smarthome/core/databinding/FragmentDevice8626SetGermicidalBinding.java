/*
 * Gives typed, non-null access to the views of the fragment_device_8626_set_germicidal layout,
 * which holds a germicidal-lamp group of controls and a pump group. A caller can inflate the
 * layout through either inflate overload, or hand an already-inflated root to bind. Both routes
 * end in bind, which looks up every required child by ID and throws as soon as one is absent. The
 * private constructor only stores the references it is given, so every instance has all its fields
 * set and none of them change afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.xw.repo.BubbleSeekBar;

/**
 * Binds fragment_device_8626_set_germicidal. None of the fields is null once bind returns.
 */
public final class FragmentDevice8626SetGermicidalBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout. The cast runs only after every child lookup
     * has succeeded, so a root of another type throws ClassCastException rather than the
     * missing-ID error.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.bsb_8626_set_pump, the same ID that FragmentDevice8626SetPumpBinding binds.
     * R.id constants are shared by all layouts, so both classes look the view up the same way, but
     * each finds it in its own inflated tree.
     */
    @NonNull
    public final BubbleSeekBar bsb8626SetPump;

    @NonNull
    public final BubbleSeekBar bsbGermicidalLampPowerAdjust;

    @NonNull
    public final CardView cv8626SwitchDeviceType;

    @NonNull
    public final ImageView iv8626SetGermicidalBack;

    @NonNull
    public final ImageView iv8626SetGermicidalSwitch;

    @NonNull
    public final ImageView iv8626SetPumpSwitch;

    @NonNull
    public final LinearLayout ll8626SetGermicidal;

    /**
     * Typed as plain View, unlike its LinearLayout siblings, so only View members can be reached
     * through it. A caller that needs more has to cast it, and this class checks no such cast.
     */
    @NonNull
    public final View ll8626SetGermicidalAppoint;

    @NonNull
    public final LinearLayout ll8626SetPump;

    @NonNull
    public final LinearLayout ll8626SetPumpAppoint;

    @NonNull
    public final LinearLayout ll8626SwitchDeviceType;

    @NonNull
    public final SwitchButton swb8626SetGermicidalAppoint;

    @NonNull
    public final SwitchButton swb8626SetPumpAppoint;

    @NonNull
    public final TextView tv8626DeviceType;

    @NonNull
    public final TextView tv8626SetGermicidal;

    @NonNull
    public final TextView tv8626SetGermicidalAppointCount;

    @NonNull
    public final TextView tv8626SetGermicidalSwitch;

    @NonNull
    public final TextView tv8626SetPumpAppointCount;

    @NonNull
    public final TextView tv8626SetPumpSwitch;

    private FragmentDevice8626SetGermicidalBinding(@NonNull LinearLayout rootView,
            @NonNull BubbleSeekBar bsb8626SetPump,
            @NonNull BubbleSeekBar bsbGermicidalLampPowerAdjust,
            @NonNull CardView cv8626SwitchDeviceType,
            @NonNull ImageView iv8626SetGermicidalBack,
            @NonNull ImageView iv8626SetGermicidalSwitch,
            @NonNull ImageView iv8626SetPumpSwitch,
            @NonNull LinearLayout ll8626SetGermicidal,
            @NonNull View ll8626SetGermicidalAppoint,
            @NonNull LinearLayout ll8626SetPump,
            @NonNull LinearLayout ll8626SetPumpAppoint,
            @NonNull LinearLayout ll8626SwitchDeviceType,
            @NonNull SwitchButton swb8626SetGermicidalAppoint,
            @NonNull SwitchButton swb8626SetPumpAppoint,
            @NonNull TextView tv8626DeviceType,
            @NonNull TextView tv8626SetGermicidal,
            @NonNull TextView tv8626SetGermicidalAppointCount,
            @NonNull TextView tv8626SetGermicidalSwitch,
            @NonNull TextView tv8626SetPumpAppointCount,
            @NonNull TextView tv8626SetPumpSwitch) {
        this.rootView = rootView;
        this.bsb8626SetPump = bsb8626SetPump;
        this.bsbGermicidalLampPowerAdjust = bsbGermicidalLampPowerAdjust;
        this.cv8626SwitchDeviceType = cv8626SwitchDeviceType;
        this.iv8626SetGermicidalBack = iv8626SetGermicidalBack;
        this.iv8626SetGermicidalSwitch = iv8626SetGermicidalSwitch;
        this.iv8626SetPumpSwitch = iv8626SetPumpSwitch;
        this.ll8626SetGermicidal = ll8626SetGermicidal;
        this.ll8626SetGermicidalAppoint = ll8626SetGermicidalAppoint;
        this.ll8626SetPump = ll8626SetPump;
        this.ll8626SetPumpAppoint = ll8626SetPumpAppoint;
        this.ll8626SwitchDeviceType = ll8626SwitchDeviceType;
        this.swb8626SetGermicidalAppoint = swb8626SetGermicidalAppoint;
        this.swb8626SetPumpAppoint = swb8626SetPumpAppoint;
        this.tv8626DeviceType = tv8626DeviceType;
        this.tv8626SetGermicidal = tv8626SetGermicidal;
        this.tv8626SetGermicidalAppointCount = tv8626SetGermicidalAppointCount;
        this.tv8626SetGermicidalSwitch = tv8626SetGermicidalSwitch;
        this.tv8626SetPumpAppointCount = tv8626SetPumpAppointCount;
        this.tv8626SetPumpSwitch = tv8626SetPumpSwitch;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
     * members on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is left
     * unattached for the caller to place.
     */
    @NonNull
    public static FragmentDevice8626SetGermicidalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater and attaches afterwards, so bind always receives the
     * inflated layout root and never the parent. Parent is still passed so the inflater can build
     * LayoutParams suited to it. When attachToParent is true, parent must not be null, because
     * addView is called on it directly.
     */
    @NonNull
    public static FragmentDevice8626SetGermicidalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_8626_set_germicidal, parent, false);
        if (attachToParent) {
            // addView with no index appends the view after parent's existing children and keeps
            // the LayoutParams the inflater already set.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up nineteen required children in a fixed order inside the labelled block missingId.
     * The first lookup that returns null breaks out of the block with id still holding that
     * child's ID, and the constructor call is skipped.
     */
    @NonNull
    public static FragmentDevice8626SetGermicidalBinding bind(@NonNull View rootView) {
        // Declared outside the block and reassigned before every lookup, so that after a break it
        // names exactly the view that was not found.
        int id;
        missingId: {
            id = R.id.bsb_8626_set_pump;
            // ViewBindings.findChildViewById searches rootView's descendants, not rootView itself,
            // and returns null when nothing matches; that null is what triggers each break.
            BubbleSeekBar bsb8626SetPump = ViewBindings.findChildViewById(rootView, id);
            if (bsb8626SetPump == null) {
                break missingId;
            }

            id = R.id.bsb_germicidal_lamp_power_adjust;
            BubbleSeekBar bsbGermicidalLampPowerAdjust = ViewBindings.findChildViewById(rootView, id);
            if (bsbGermicidalLampPowerAdjust == null) {
                break missingId;
            }

            id = R.id.cv_8626_switch_device_type;
            CardView cv8626SwitchDeviceType = ViewBindings.findChildViewById(rootView, id);
            if (cv8626SwitchDeviceType == null) {
                break missingId;
            }

            id = R.id.iv_8626_set_germicidal_back;
            ImageView iv8626SetGermicidalBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8626SetGermicidalBack == null) {
                break missingId;
            }

            id = R.id.iv_8626_set_germicidal_switch;
            ImageView iv8626SetGermicidalSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8626SetGermicidalSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8626_set_pump_switch;
            ImageView iv8626SetPumpSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8626SetPumpSwitch == null) {
                break missingId;
            }

            id = R.id.ll_8626_set_germicidal;
            LinearLayout ll8626SetGermicidal = ViewBindings.findChildViewById(rootView, id);
            if (ll8626SetGermicidal == null) {
                break missingId;
            }

            id = R.id.ll_8626_set_germicidal_appoint;
            View ll8626SetGermicidalAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ll8626SetGermicidalAppoint == null) {
                break missingId;
            }

            id = R.id.ll_8626_set_pump;
            LinearLayout ll8626SetPump = ViewBindings.findChildViewById(rootView, id);
            if (ll8626SetPump == null) {
                break missingId;
            }

            id = R.id.ll_8626_set_pump_appoint;
            LinearLayout ll8626SetPumpAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ll8626SetPumpAppoint == null) {
                break missingId;
            }

            id = R.id.ll_8626_switch_device_type;
            LinearLayout ll8626SwitchDeviceType = ViewBindings.findChildViewById(rootView, id);
            if (ll8626SwitchDeviceType == null) {
                break missingId;
            }

            id = R.id.swb_8626_set_germicidal_appoint;
            SwitchButton swb8626SetGermicidalAppoint = ViewBindings.findChildViewById(rootView, id);
            if (swb8626SetGermicidalAppoint == null) {
                break missingId;
            }

            id = R.id.swb_8626_set_pump_appoint;
            SwitchButton swb8626SetPumpAppoint = ViewBindings.findChildViewById(rootView, id);
            if (swb8626SetPumpAppoint == null) {
                break missingId;
            }

            id = R.id.tv_8626_device_type;
            TextView tv8626DeviceType = ViewBindings.findChildViewById(rootView, id);
            if (tv8626DeviceType == null) {
                break missingId;
            }

            id = R.id.tv_8626_set_germicidal;
            TextView tv8626SetGermicidal = ViewBindings.findChildViewById(rootView, id);
            if (tv8626SetGermicidal == null) {
                break missingId;
            }

            id = R.id.tv_8626_set_germicidal_appoint_count;
            TextView tv8626SetGermicidalAppointCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8626SetGermicidalAppointCount == null) {
                break missingId;
            }

            id = R.id.tv_8626_set_germicidal_switch;
            TextView tv8626SetGermicidalSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tv8626SetGermicidalSwitch == null) {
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

            return new FragmentDevice8626SetGermicidalBinding((LinearLayout) rootView, bsb8626SetPump, bsbGermicidalLampPowerAdjust, cv8626SwitchDeviceType, iv8626SetGermicidalBack, iv8626SetGermicidalSwitch, iv8626SetPumpSwitch, ll8626SetGermicidal, ll8626SetGermicidalAppoint, ll8626SetPump, ll8626SetPumpAppoint, ll8626SwitchDeviceType, swb8626SetGermicidalAppoint, swb8626SetPumpAppoint, tv8626DeviceType, tv8626SetGermicidal, tv8626SetGermicidalAppointCount, tv8626SetGermicidalSwitch, tv8626SetPumpAppointCount, tv8626SetPumpSwitch);
        }
        // Turns the failing ID into its full resource name for the message. For example, if only
        // tv_8626_set_pump_switch is absent, the eighteen earlier lookups pass, id holds
        // R.id.tv_8626_set_pump_switch, and the message ends in ":id/tv_8626_set_pump_switch". If
        // two IDs are missing, only the earlier one in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // This line is reached only through a break. Throwing here instead of returning null means
        // a caller gets either a fully populated binding or an exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or wraps the fragment_device_8621c_set_pump layout and exposes nine of its views with
 * ids, including a BubbleSeekBar and two SwitchButtons. It works like its sibling bindings:
 * inflate creates the view tree and calls bind, and bind finds every view in alphabetical order of
 * its id. The first absent view ends the lookup with a NullPointerException, and only a full set
 * reaches the private constructor. The binding holds view references and no other state.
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
 * Binds fragment_device_8621c_set_pump. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621cSetPumpBinding implements ViewBinding {
    /**
     * The top-level view; bind casts the view it is given to this type after all lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BubbleSeekBar bsb8621cSetPump;

    @NonNull
    public final ImageView iv8621cSetPumpBack;

    @NonNull
    public final ImageView iv8621cSetPumpSwitch;

    /**
     * Plain View, so the caller gets only View-level behaviour without casting.
     */
    @NonNull
    public final View ll8621cSetPumpAppoint;

    @NonNull
    public final SwitchButton swb8621cSetPumpAppoint;

    @NonNull
    public final SwitchButton swb8621cSetPumpAutoClose;

    @NonNull
    public final TextView tv8621cSetPumpAppointCount;

    @NonNull
    public final TextView tv8621cSetPumpAutoClose;

    @NonNull
    public final TextView tv8621cSetPumpSwitch;

    /**
     * Reached only from bind, so each argument here has already been checked for null.
     */
    private FragmentDevice8621cSetPumpBinding(@NonNull LinearLayout rootView,
            @NonNull BubbleSeekBar bsb8621cSetPump,
            @NonNull ImageView iv8621cSetPumpBack,
            @NonNull ImageView iv8621cSetPumpSwitch,
            @NonNull View ll8621cSetPumpAppoint,
            @NonNull SwitchButton swb8621cSetPumpAppoint,
            @NonNull SwitchButton swb8621cSetPumpAutoClose,
            @NonNull TextView tv8621cSetPumpAppointCount,
            @NonNull TextView tv8621cSetPumpAutoClose,
            @NonNull TextView tv8621cSetPumpSwitch) {
        this.rootView = rootView;
        this.bsb8621cSetPump = bsb8621cSetPump;
        this.iv8621cSetPumpBack = iv8621cSetPumpBack;
        this.iv8621cSetPumpSwitch = iv8621cSetPumpSwitch;
        this.ll8621cSetPumpAppoint = ll8621cSetPumpAppoint;
        this.swb8621cSetPumpAppoint = swb8621cSetPumpAppoint;
        this.swb8621cSetPumpAutoClose = swb8621cSetPumpAutoClose;
        this.tv8621cSetPumpAppointCount = tv8621cSetPumpAppointCount;
        this.tv8621cSetPumpAutoClose = tv8621cSetPumpAutoClose;
        this.tv8621cSetPumpSwitch = tv8621cSetPumpSwitch;
    }

    /**
     * Returns the LinearLayout that bind received, which narrows the View type that ViewBinding
     * declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with no parent and attachToParent false.
     */
    @NonNull
    public static FragmentDevice8621cSetPumpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621cSetPumpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching; parent still provides layout params for the
        // root when it is non-null.
        View root = inflater.inflate(R.layout.fragment_device_8621c_set_pump, parent, false);
        // attachToParent true with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621cSetPumpBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path after the block can name the view that
        // failed.
        int id;
        // A break from this labelled block skips the return and lands on the error lines below it.
        missingId: {
            id = R.id.bsb_8621c_set_pump;
            // Null here, for an id that is absent or a root with nothing to search, ends the
            // binding at this first view.
            BubbleSeekBar bsb8621cSetPump = ViewBindings.findChildViewById(rootView, id);
            if (bsb8621cSetPump == null) {
                break missingId;
            }

            id = R.id.iv_8621c_set_pump_back;
            ImageView iv8621cSetPumpBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cSetPumpBack == null) {
                break missingId;
            }

            id = R.id.iv_8621c_set_pump_switch;
            ImageView iv8621cSetPumpSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cSetPumpSwitch == null) {
                break missingId;
            }

            id = R.id.ll_8621c_set_pump_appoint;
            View ll8621cSetPumpAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ll8621cSetPumpAppoint == null) {
                break missingId;
            }

            id = R.id.swb_8621c_set_pump_appoint;
            SwitchButton swb8621cSetPumpAppoint = ViewBindings.findChildViewById(rootView, id);
            if (swb8621cSetPumpAppoint == null) {
                break missingId;
            }

            id = R.id.swb_8621c_set_pump_auto_close;
            SwitchButton swb8621cSetPumpAutoClose = ViewBindings.findChildViewById(rootView, id);
            if (swb8621cSetPumpAutoClose == null) {
                break missingId;
            }

            id = R.id.tv_8621c_set_pump_appoint_count;
            TextView tv8621cSetPumpAppointCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cSetPumpAppointCount == null) {
                break missingId;
            }

            id = R.id.tv_8621c_set_pump_auto_close;
            TextView tv8621cSetPumpAutoClose = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cSetPumpAutoClose == null) {
                break missingId;
            }

            id = R.id.tv_8621c_set_pump_switch;
            TextView tv8621cSetPumpSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cSetPumpSwitch == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentDevice8621cSetPumpBinding((LinearLayout) rootView, bsb8621cSetPump, iv8621cSetPumpBack, iv8621cSetPumpSwitch, ll8621cSetPumpAppoint, swb8621cSetPumpAppoint, swb8621cSetPumpAutoClose, tv8621cSetPumpAppointCount, tv8621cSetPumpAutoClose, tv8621cSetPumpSwitch);
        }
        // Resolves the failing int id to its full resource name; an absent auto-close switch, for
        // instance, gives <package>:id/swb_8621c_set_pump_auto_close.
        String missingId = rootView.getResources().getResourceName(id);
        // Only this throw and a failed cast make bind fail; otherwise it returns a binding with
        // all fields set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Turns the inflated fragment_device_8625d_realtime layout into an object with one public final
 * field per required child, eight in all, plus the root. Control always flows from inflate, or
 * from a caller's own view, into bind. bind searches for the children one ID at a time and builds
 * the object only when every search succeeds. A missing child aborts binding with a
 * NullPointerException carrying that child's resource name.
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
 * Binds fragment_device_8625d_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8625dRealtimeBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout; getRoot returns this same reference.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8625dPumpPause;

    @NonNull
    public final ImageView iv8625dPumpSwitch;

    @NonNull
    public final ImageView iv8625dRealtimeBack;

    @NonNull
    public final ImageView iv8625dRealtimeConnectState;

    /**
     * A BubbleSeekBar from the com.xw.repo library; bind resolves it with the same lookup used for
     * the platform widgets.
     */
    @NonNull
    public final BubbleSeekBar sb8625dPump;

    @NonNull
    public final TextView tv8625dPumpPause;

    @NonNull
    public final TextView tv8625dPumpSwitch;

    @NonNull
    public final TextView tv8625dRealtimeTitle;

    /**
     * Private constructor; only bind creates instances, after all eight lookups returned views.
     */
    private FragmentDevice8625dRealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8625dPumpPause,
            @NonNull ImageView iv8625dPumpSwitch,
            @NonNull ImageView iv8625dRealtimeBack,
            @NonNull ImageView iv8625dRealtimeConnectState,
            @NonNull BubbleSeekBar sb8625dPump,
            @NonNull TextView tv8625dPumpPause,
            @NonNull TextView tv8625dPumpSwitch,
            @NonNull TextView tv8625dRealtimeTitle) {
        this.rootView = rootView;
        this.iv8625dPumpPause = iv8625dPumpPause;
        this.iv8625dPumpSwitch = iv8625dPumpSwitch;
        this.iv8625dRealtimeBack = iv8625dRealtimeBack;
        this.iv8625dRealtimeConnectState = iv8625dRealtimeConnectState;
        this.sb8625dPump = sb8625dPump;
        this.tv8625dPumpPause = tv8625dPumpPause;
        this.tv8625dPumpSwitch = tv8625dPumpSwitch;
        this.tv8625dRealtimeTitle = tv8625dRealtimeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8625dRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching, leaving the root
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8625dRealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the parent, if given, only supplies layout params
        // for the root, and the following addView attaches it when attachToParent is true, so it
        // is added once.
        View root = inflater.inflate(R.layout.fragment_device_8625d_realtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8625dRealtimeBinding bind(@NonNull View rootView) {
        // The ID under lookup; it survives the break so the failing ID can be named after the
        // block.
        int id;
        missingId: {
            id = R.id.iv_8625d_pump_pause;
            // The generic lookup is cast to the local's type on assignment; a matching ID on a
            // view of another class throws ClassCastException.
            ImageView iv8625dPumpPause = ViewBindings.findChildViewById(rootView, id);
            if (iv8625dPumpPause == null) {
                break missingId;
            }

            id = R.id.iv_8625d_pump_switch;
            ImageView iv8625dPumpSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8625dPumpSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8625d_realtime_back;
            ImageView iv8625dRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8625dRealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8625d_realtime_connect_state;
            ImageView iv8625dRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8625dRealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.sb_8625d_pump;
            BubbleSeekBar sb8625dPump = ViewBindings.findChildViewById(rootView, id);
            if (sb8625dPump == null) {
                break missingId;
            }

            id = R.id.tv_8625d_pump_pause;
            TextView tv8625dPumpPause = ViewBindings.findChildViewById(rootView, id);
            if (tv8625dPumpPause == null) {
                break missingId;
            }

            id = R.id.tv_8625d_pump_switch;
            TextView tv8625dPumpSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tv8625dPumpSwitch == null) {
                break missingId;
            }

            id = R.id.tv_8625d_realtime_title;
            TextView tv8625dRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8625dRealtimeTitle == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the root must be a LinearLayout or
            // this cast throws.
            return new FragmentDevice8625dRealtimeBinding((LinearLayout) rootView, iv8625dPumpPause, iv8625dPumpSwitch, iv8625dRealtimeBack, iv8625dRealtimeConnectState, sb8625dPump, tv8625dPumpPause, tv8625dPumpSwitch, tv8625dRealtimeTitle);
        }
        // Executes only after a break. Since lookups stop at the first miss, a layout lacking
        // sb_8625d_pump reports R.id.sb_8625d_pump even if later views such as tv_8625d_pump_pause
        // are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

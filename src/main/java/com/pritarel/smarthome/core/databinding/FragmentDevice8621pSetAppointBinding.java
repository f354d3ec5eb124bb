/*
 * Gives typed access to one ImageView, three plain Views and five TextViews inside the
 * fragment_device_8621p_set_appoint layout, so callers can set listeners and text without their
 * own id lookups. A caller either uses inflate, which builds the layout and passes its root to
 * bind, or calls bind on a view it has already inflated. bind resolves each required id in a fixed
 * order and either returns a fully populated instance or throws at the first view it cannot find.
 * The instance keeps only these final references and holds no other state.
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
 * Binds fragment_device_8621p_set_appoint. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621pSetAppointBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot. bind fills it by casting the view it is given, so the
     * layout's outermost element has to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8621PumpTimingSettingBack;

    /**
     * Typed as plain View, like the two rl fields after it, so callers reach only View methods
     * such as setOnClickListener unless they cast.
     */
    @NonNull
    public final View rl8621PumpCloseTime;

    @NonNull
    public final View rl8621PumpOpenTime;

    @NonNull
    public final View rl8621PumpRepeatTime;

    @NonNull
    public final TextView tv8621PumpCloseTime;

    @NonNull
    public final TextView tv8621PumpOpenTime;

    @NonNull
    public final TextView tv8621PumpRepeatTime;

    @NonNull
    public final TextView tv8621PumpTimeDelete;

    @NonNull
    public final TextView tv8621PumpTimingSettingSave;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. The parameter
     * order must match the argument order in bind's return; several parameters share a type, so a
     * swap would still compile.
     */
    private FragmentDevice8621pSetAppointBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8621PumpTimingSettingBack,
            @NonNull View rl8621PumpCloseTime,
            @NonNull View rl8621PumpOpenTime,
            @NonNull View rl8621PumpRepeatTime,
            @NonNull TextView tv8621PumpCloseTime,
            @NonNull TextView tv8621PumpOpenTime,
            @NonNull TextView tv8621PumpRepeatTime,
            @NonNull TextView tv8621PumpTimeDelete,
            @NonNull TextView tv8621PumpTimingSettingSave) {
        this.rootView = rootView;
        this.iv8621PumpTimingSettingBack = iv8621PumpTimingSettingBack;
        this.rl8621PumpCloseTime = rl8621PumpCloseTime;
        this.rl8621PumpOpenTime = rl8621PumpOpenTime;
        this.rl8621PumpRepeatTime = rl8621PumpRepeatTime;
        this.tv8621PumpCloseTime = tv8621PumpCloseTime;
        this.tv8621PumpOpenTime = tv8621PumpOpenTime;
        this.tv8621PumpRepeatTime = tv8621PumpRepeatTime;
        this.tv8621PumpTimeDelete = tv8621PumpTimeDelete;
        this.tv8621PumpTimingSettingSave = tv8621PumpTimingSettingSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621pSetAppointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621pSetAppointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, because inflating with attach set to true would
        // return the parent instead of the layout root that bind needs. The parent still supplies
        // the root's layout params. A true attachToParent therefore needs a non-null parent, which
        // receives the root on the next lines.
        View root = inflater.inflate(R.layout.fragment_device_8621p_set_appoint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621pSetAppointBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id just
        // tried, and the code after the block turns that id into the error. Lookups run in field
        // order, so the first absent view in that order is the one reported.
        missingId: {
            id = R.id.iv_8621_pump_timing_setting_back;
            ImageView iv8621PumpTimingSettingBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8621PumpTimingSettingBack == null) {
                break missingId;
            }

            id = R.id.rl_8621_pump_close_time;
            View rl8621PumpCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8621PumpCloseTime == null) {
                break missingId;
            }

            id = R.id.rl_8621_pump_open_time;
            View rl8621PumpOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8621PumpOpenTime == null) {
                break missingId;
            }

            id = R.id.rl_8621_pump_repeat_time;
            View rl8621PumpRepeatTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8621PumpRepeatTime == null) {
                break missingId;
            }

            id = R.id.tv_8621_pump_close_time;
            TextView tv8621PumpCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PumpCloseTime == null) {
                break missingId;
            }

            id = R.id.tv_8621_pump_open_time;
            TextView tv8621PumpOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PumpOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_8621_pump_repeat_time;
            TextView tv8621PumpRepeatTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PumpRepeatTime == null) {
                break missingId;
            }

            id = R.id.tv_8621_pump_time_delete;
            TextView tv8621PumpTimeDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PumpTimeDelete == null) {
                break missingId;
            }

            id = R.id.tv_8621_pump_timing_setting_save;
            TextView tv8621PumpTimingSettingSave = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PumpTimingSettingSave == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view. The cast throws
            // ClassCastException if rootView is not a LinearLayout.
            return new FragmentDevice8621pSetAppointBinding((LinearLayout) rootView, iv8621PumpTimingSettingBack, rl8621PumpCloseTime, rl8621PumpOpenTime, rl8621PumpRepeatTime, tv8621PumpCloseTime, tv8621PumpOpenTime, tv8621PumpRepeatTime, tv8621PumpTimeDelete, tv8621PumpTimingSettingSave);
        }
        // Example: with rl_8621_pump_open_time absent, the third lookup breaks out and id holds
        // R.id.rl_8621_pump_open_time. The message then ends with that id's full resource name in
        // package:id/rl_8621_pump_open_time form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

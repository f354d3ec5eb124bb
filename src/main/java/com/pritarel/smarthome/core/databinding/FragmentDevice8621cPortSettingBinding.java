/*
 * Gives typed access to the fragment_device_8621c_port_setting layout, which has twelve children:
 * a back image, a device icon inside a FrameLayout, a device-name row and text, an appointment
 * container with a SwitchButton and count text, an auto-close container with a SwitchButton and
 * time text, and a title text. Both inflate overloads call bind, which resolves the twelve ids in
 * a fixed order and throws on the first one it cannot find. An instance exists only when every
 * reference is set and the root is a LinearLayout.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_8621c_port_setting. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621cPortSettingBinding implements ViewBinding {
    /**
     * The root is itself a LinearLayout, like the two ll fields below. It is returned by getRoot,
     * not looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A FrameLayout looked up by its own id, separate from the ImageView device icon below. Both
     * must be present.
     */
    @NonNull
    public final FrameLayout fl8621cPortSettingDeviceIcon;

    @NonNull
    public final ImageView iv8621cPortSettingBack;

    @NonNull
    public final ImageView iv8621cPortSettingDeviceIcon;

    /**
     * Typed LinearLayout, so an element of another class under this id breaks bind with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout ll8621cPortSettingAppoint;

    @NonNull
    public final LinearLayout ll8621cSetPumpAutoClose;

    /**
     * Typed RelativeLayout, which is narrower than the View type used for rows in other bindings.
     * The element must be a RelativeLayout or a subclass.
     */
    @NonNull
    public final RelativeLayout rl8621cPortSettingDeviceName;

    /**
     * Typed as the project's SwitchButton. bind only requires an element of that class under this
     * id and does not touch its checked state.
     */
    @NonNull
    public final SwitchButton swb8621cPortSettingAppoint;

    /**
     * The second SwitchButton. It is looked up after the appointment switch, so that one is
     * reported first if both are missing.
     */
    @NonNull
    public final SwitchButton swb8621cSubDeviceAutoClose;

    /**
     * Text-only reference. bind leaves its content exactly as the layout defines it.
     */
    @NonNull
    public final TextView tv8621cPortSettingAppointCount;

    @NonNull
    public final TextView tv8621cPortSettingDeviceName;

    @NonNull
    public final TextView tv8621cPortSettingTitle;

    /**
     * The last id checked. Its absence is reported only when all eleven earlier lookups succeeded.
     */
    @NonNull
    public final TextView tv8621cSubDeviceAutoCloseTime;

    private FragmentDevice8621cPortSettingBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl8621cPortSettingDeviceIcon,
            @NonNull ImageView iv8621cPortSettingBack,
            @NonNull ImageView iv8621cPortSettingDeviceIcon,
            @NonNull LinearLayout ll8621cPortSettingAppoint,
            @NonNull LinearLayout ll8621cSetPumpAutoClose,
            @NonNull RelativeLayout rl8621cPortSettingDeviceName,
            @NonNull SwitchButton swb8621cPortSettingAppoint,
            @NonNull SwitchButton swb8621cSubDeviceAutoClose,
            @NonNull TextView tv8621cPortSettingAppointCount,
            @NonNull TextView tv8621cPortSettingDeviceName,
            @NonNull TextView tv8621cPortSettingTitle,
            @NonNull TextView tv8621cSubDeviceAutoCloseTime) {
        this.rootView = rootView;
        this.fl8621cPortSettingDeviceIcon = fl8621cPortSettingDeviceIcon;
        this.iv8621cPortSettingBack = iv8621cPortSettingBack;
        this.iv8621cPortSettingDeviceIcon = iv8621cPortSettingDeviceIcon;
        this.ll8621cPortSettingAppoint = ll8621cPortSettingAppoint;
        this.ll8621cSetPumpAutoClose = ll8621cSetPumpAutoClose;
        this.rl8621cPortSettingDeviceName = rl8621cPortSettingDeviceName;
        this.swb8621cPortSettingAppoint = swb8621cPortSettingAppoint;
        this.swb8621cSubDeviceAutoClose = swb8621cSubDeviceAutoClose;
        this.tv8621cPortSettingAppointCount = tv8621cPortSettingAppointCount;
        this.tv8621cPortSettingDeviceName = tv8621cPortSettingDeviceName;
        this.tv8621cPortSettingTitle = tv8621cPortSettingTitle;
        this.tv8621cSubDeviceAutoCloseTime = tv8621cSubDeviceAutoCloseTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621cPortSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is returned unattached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621cPortSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes only layout params during inflation because false is always passed.
        // The optional addView then does the attach, and needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_8621c_port_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621cPortSettingBinding bind(@NonNull View rootView) {
        int id;
        // One label covers all twelve lookups. Any null result breaks out here, skipping the
        // constructor, with id pointing at the failed view.
        missingId: {
            id = R.id.fl_8621c_port_setting_device_icon;
            // ViewBindings.findChildViewById searches only the descendants of rootView, not
            // rootView itself. The root's own id can never satisfy this lookup.
            FrameLayout fl8621cPortSettingDeviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (fl8621cPortSettingDeviceIcon == null) {
                break missingId;
            }

            id = R.id.iv_8621c_port_setting_back;
            ImageView iv8621cPortSettingBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cPortSettingBack == null) {
                break missingId;
            }

            id = R.id.iv_8621c_port_setting_device_icon;
            ImageView iv8621cPortSettingDeviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cPortSettingDeviceIcon == null) {
                break missingId;
            }

            id = R.id.ll_8621c_port_setting_appoint;
            // The assignment narrows the generic result to LinearLayout. A different class under
            // this id throws ClassCastException, which never reaches the missing-id message.
            LinearLayout ll8621cPortSettingAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ll8621cPortSettingAppoint == null) {
                break missingId;
            }

            id = R.id.ll_8621c_set_pump_auto_close;
            LinearLayout ll8621cSetPumpAutoClose = ViewBindings.findChildViewById(rootView, id);
            if (ll8621cSetPumpAutoClose == null) {
                break missingId;
            }

            id = R.id.rl_8621c_port_setting_device_name;
            RelativeLayout rl8621cPortSettingDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (rl8621cPortSettingDeviceName == null) {
                break missingId;
            }

            id = R.id.swb_8621c_port_setting_appoint;
            // The same narrowing applies to the custom SwitchButton type, including for any view
            // class that does not extend it.
            SwitchButton swb8621cPortSettingAppoint = ViewBindings.findChildViewById(rootView, id);
            if (swb8621cPortSettingAppoint == null) {
                break missingId;
            }

            id = R.id.swb_8621c_sub_device_auto_close;
            SwitchButton swb8621cSubDeviceAutoClose = ViewBindings.findChildViewById(rootView, id);
            if (swb8621cSubDeviceAutoClose == null) {
                break missingId;
            }

            id = R.id.tv_8621c_port_setting_appoint_count;
            TextView tv8621cPortSettingAppointCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cPortSettingAppointCount == null) {
                break missingId;
            }

            id = R.id.tv_8621c_port_setting_device_name;
            TextView tv8621cPortSettingDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cPortSettingDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_8621c_port_setting_title;
            TextView tv8621cPortSettingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cPortSettingTitle == null) {
                break missingId;
            }

            id = R.id.tv_8621c_sub_device_auto_close_time;
            TextView tv8621cSubDeviceAutoCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cSubDeviceAutoCloseTime == null) {
                break missingId;
            }

            // Runs only after all twelve lookups returned non-null. The root cast is the last
            // check before the instance exists.
            return new FragmentDevice8621cPortSettingBinding((LinearLayout) rootView, fl8621cPortSettingDeviceIcon, iv8621cPortSettingBack, iv8621cPortSettingDeviceIcon, ll8621cPortSettingAppoint, ll8621cSetPumpAutoClose, rl8621cPortSettingDeviceName, swb8621cPortSettingAppoint, swb8621cSubDeviceAutoClose, tv8621cPortSettingAppointCount, tv8621cPortSettingDeviceName, tv8621cPortSettingTitle, tv8621cSubDeviceAutoCloseTime);
        }
        // The id left by the failed step becomes a package:id/name string. For example, an absent
        // auto-close time text gives a message ending in :id/tv_8621c_sub_device_auto_close_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

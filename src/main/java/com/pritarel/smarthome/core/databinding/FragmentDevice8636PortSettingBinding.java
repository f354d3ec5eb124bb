/*
 * Binds eight descendants of a LinearLayout-rooted tree inflated from
 * R.layout.fragment_device_8636_port_setting: a back ImageView, two LinearLayouts, two
 * SwitchButtons and three text views. The inflate overloads inflate the layout and then call bind.
 * bind looks the ids up in alphabetical order and either returns an instance with every field set
 * or throws, naming the first absent id.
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
 * Binds fragment_device_8636_port_setting. None of the fields is null once bind returns.
 */
public final class FragmentDevice8636PortSettingBinding implements ViewBinding {
    /**
     * The root passed to bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8636PortSettingBack;

    @NonNull
    public final LinearLayout ll8636OutputTypeTime;

    @NonNull
    public final LinearLayout ll8636PortSettingAppoint;

    /**
     * Both switches are held as SwitchButton, so their own methods are callable without a cast.
     */
    @NonNull
    public final SwitchButton swb8636OutputType;

    @NonNull
    public final SwitchButton swb8636PortSettingAppoint;

    @NonNull
    public final TextView tv8636OutputTypeTime;

    @NonNull
    public final TextView tv8636PortSettingAppointCount;

    @NonNull
    public final TextView tv8636PortSettingTitle;

    /**
     * Private; reached only from bind, after all eight lookups have succeeded.
     */
    private FragmentDevice8636PortSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8636PortSettingBack,
            @NonNull LinearLayout ll8636OutputTypeTime,
            @NonNull LinearLayout ll8636PortSettingAppoint,
            @NonNull SwitchButton swb8636OutputType,
            @NonNull SwitchButton swb8636PortSettingAppoint,
            @NonNull TextView tv8636OutputTypeTime,
            @NonNull TextView tv8636PortSettingAppointCount,
            @NonNull TextView tv8636PortSettingTitle) {
        this.rootView = rootView;
        this.iv8636PortSettingBack = iv8636PortSettingBack;
        this.ll8636OutputTypeTime = ll8636OutputTypeTime;
        this.ll8636PortSettingAppoint = ll8636PortSettingAppoint;
        this.swb8636OutputType = swb8636OutputType;
        this.swb8636PortSettingAppoint = swb8636PortSettingAppoint;
        this.tv8636OutputTypeTime = tv8636OutputTypeTime;
        this.tv8636PortSettingAppointCount = tv8636PortSettingAppointCount;
        this.tv8636PortSettingTitle = tv8636PortSettingTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8636PortSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root gets no parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8636PortSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root, which bind needs; parent
        // only supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_device_8636_port_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8636PortSettingBinding bind(@NonNull View rootView) {
        int id;
        // Every path in the block ends in break or return, so the code after it runs only for a
        // failed lookup.
        missingId: {
            // id is updated before each lookup, so a break leaves it holding the absent view's id.
            id = R.id.iv_8636_port_setting_back;
            ImageView iv8636PortSettingBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8636PortSettingBack == null) {
                break missingId;
            }

            id = R.id.ll_8636_output_type_time;
            LinearLayout ll8636OutputTypeTime = ViewBindings.findChildViewById(rootView, id);
            if (ll8636OutputTypeTime == null) {
                break missingId;
            }

            id = R.id.ll_8636_port_setting_appoint;
            LinearLayout ll8636PortSettingAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ll8636PortSettingAppoint == null) {
                break missingId;
            }

            // For example, if both swb_8636_output_type and tv_8636_port_setting_title are absent,
            // this earlier lookup stops the sequence and the message names swb_8636_output_type.
            id = R.id.swb_8636_output_type;
            SwitchButton swb8636OutputType = ViewBindings.findChildViewById(rootView, id);
            if (swb8636OutputType == null) {
                break missingId;
            }

            id = R.id.swb_8636_port_setting_appoint;
            SwitchButton swb8636PortSettingAppoint = ViewBindings.findChildViewById(rootView, id);
            if (swb8636PortSettingAppoint == null) {
                break missingId;
            }

            id = R.id.tv_8636_output_type_time;
            TextView tv8636OutputTypeTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8636OutputTypeTime == null) {
                break missingId;
            }

            id = R.id.tv_8636_port_setting_appoint_count;
            TextView tv8636PortSettingAppointCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8636PortSettingAppointCount == null) {
                break missingId;
            }

            id = R.id.tv_8636_port_setting_title;
            TextView tv8636PortSettingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8636PortSettingTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new FragmentDevice8636PortSettingBinding((LinearLayout) rootView, iv8636PortSettingBack, ll8636OutputTypeTime, ll8636PortSettingAppoint, swb8636OutputType, swb8636PortSettingAppoint, tv8636OutputTypeTime, tv8636PortSettingAppointCount, tv8636PortSettingTitle);
        }
        // getResourceName gives "package:type/entry", so the message ends in ":id/" and the absent
        // id's name. For example, it ends ":id/iv_8636_port_setting_back" when the first lookup
        // fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

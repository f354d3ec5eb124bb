/*
 * Wraps a view tree whose root is a LinearLayout and exposes four of its descendants as typed
 * final fields. Callers either use an inflate overload, which inflates the layout and passes the
 * new root to bind, or call bind directly on a tree inflated elsewhere. bind looks each id up in a
 * fixed order and builds the instance only when all four views are found; otherwise it throws,
 * naming the first absent id.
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

import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPickerImageView;
import com.pritarel.smarthome.core.R;

/**
 * Binds fragment_device_8629s_single_color. None of the fields is null once bind returns.
 */
public final class FragmentDevice8629sSingleColorBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind; getRoot hands it back typed as LinearLayout
     * rather than as plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8629sSingleColorSwitch;

    /**
     * Held by its concrete picker type, so callers can reach its own methods without a cast.
     */
    @NonNull
    public final MyColorPickerImageView mpiv8629sSingleColorPickerBrightness;

    @NonNull
    public final TextView tv8629sSingleColorBrightness;

    @NonNull
    public final TextView tv8629sSingleColorTip;

    private FragmentDevice8629sSingleColorBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8629sSingleColorSwitch,
            @NonNull MyColorPickerImageView mpiv8629sSingleColorPickerBrightness,
            @NonNull TextView tv8629sSingleColorBrightness,
            @NonNull TextView tv8629sSingleColorTip) {
        this.rootView = rootView;
        this.iv8629sSingleColorSwitch = iv8629sSingleColorSwitch;
        this.mpiv8629sSingleColorPickerBrightness = mpiv8629sSingleColorPickerBrightness;
        this.tv8629sSingleColorBrightness = tv8629sSingleColorBrightness;
        this.tv8629sSingleColorTip = tv8629sSingleColorTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8629sSingleColorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no LayoutParams from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8629sSingleColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
        // from parent, while inflate still returns the layout's own root for bind to use.
        View root = inflater.inflate(R.layout.fragment_device_8629s_single_color, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8629sSingleColorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before every lookup so that, after a break, it still holds the id
            // that failed. For example, if the switch is found but the picker is not, id ends as
            // mpiv_8629s_single_color_picker_brightness.
            id = R.id.iv_8629s_single_color_switch;
            ImageView iv8629sSingleColorSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8629sSingleColorSwitch == null) {
                break missingId;
            }

            id = R.id.mpiv_8629s_single_color_picker_brightness;
            MyColorPickerImageView mpiv8629sSingleColorPickerBrightness = ViewBindings.findChildViewById(rootView, id);
            if (mpiv8629sSingleColorPickerBrightness == null) {
                break missingId;
            }

            id = R.id.tv_8629s_single_color_brightness;
            TextView tv8629sSingleColorBrightness = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sSingleColorBrightness == null) {
                break missingId;
            }

            id = R.id.tv_8629s_single_color_tip;
            TextView tv8629sSingleColorTip = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sSingleColorTip == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout, even when all four
            // views were found.
            return new FragmentDevice8629sSingleColorBinding((LinearLayout) rootView, iv8629sSingleColorSwitch, mpiv8629sSingleColorPickerBrightness, tv8629sSingleColorBrightness, tv8629sSingleColorTip);
        }
        // Reached only through a break. getResourceName gives a "package:type/entry" string, so
        // the message ends like ":id/tv_8629s_single_color_tip".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

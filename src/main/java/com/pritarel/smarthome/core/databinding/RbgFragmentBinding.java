/*
 * Holds typed references to the 19 child views of the rbg_fragment layout, whose root is a
 * NestedScrollView. The children include custom color views from this module, a MyColorPicker from
 * another package, a RecyclerView, and the switch rows and text views for the red, green and blue
 * values. inflate inflates the layout and passes its root to bind. bind resolves each child in
 * field order and builds an instance only when none is missing, so the public fields are never
 * null afterwards.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPicker;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.MyColorPickerView;
import com.pritarel.smarthome.core.view.MyColorSeekView;

public final class RbgFragmentBinding implements ViewBinding {
    /**
     * getRoot returns this view, so code that adds the binding to a container adds the whole
     * scroll view.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Declared as MyColorSeekView, so the view with ID black_white_selectView in the layout must
     * be that class or a subclass, or bind fails with a cast error.
     */
    @NonNull
    public final MyColorSeekView blackWhiteSelectView;

    /**
     * The layout's image_view_picker entry must likewise be a MyColorPickerView.
     */
    @NonNull
    public final MyColorPickerView imageViewPicker;

    @NonNull
    public final ImageView ivRgbSwitch;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final ImageView ivWhiteSwitch;

    @NonNull
    public final LinearLayout llRbgSetColor;

    @NonNull
    public final LinearLayout llRbgShow;

    @NonNull
    public final LinearLayout llRgbSwitch;

    @NonNull
    public final LinearLayout llWhiteSwitch;

    /**
     * This view comes from com.elnorix.colorpickerdemo, not com.pritarel.smarthome.core.view. Its
     * class must match the tag in rbg_fragment.
     */
    @NonNull
    public final MyColorPicker myColor;

    /**
     * The binding holds only the list view. Its adapter and layout manager have to be set by
     * whoever uses the binding.
     */
    @NonNull
    public final RecyclerView rvCustomColor;

    @NonNull
    public final TextView tvBlue;

    @NonNull
    public final TextView tvBlueValue;

    @NonNull
    public final TextView tvBrightness;

    @NonNull
    public final TextView tvGreen;

    @NonNull
    public final TextView tvGreenValue;

    @NonNull
    public final TextView tvRed;

    @NonNull
    public final TextView tvRedValue;

    @NonNull
    public final TextView tvRgbShow;

    @NonNull
    public static RbgFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RbgFragmentBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflates with attachToRoot false even when a parent is given. The parent only shapes the
        // root's layout params, and the root returned is the NestedScrollView that bind expects.
        View root = layoutInflater.inflate(R.layout.rbg_fragment, parent, false);
        if (attachToRoot) {
            // Adding after inflation keeps root pointing at the inflated view. This needs a
            // non-null parent whenever attachToRoot is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    private RbgFragmentBinding(@NonNull NestedScrollView rootView,
            @NonNull MyColorSeekView blackWhiteSelectView, @NonNull MyColorPickerView imageViewPicker,
            @NonNull ImageView ivRgbSwitch, @NonNull ImageView ivSwitch,
            @NonNull ImageView ivWhiteSwitch, @NonNull LinearLayout llRbgSetColor,
            @NonNull LinearLayout llRbgShow, @NonNull LinearLayout llRgbSwitch,
            @NonNull LinearLayout llWhiteSwitch, @NonNull MyColorPicker myColor,
            @NonNull RecyclerView rvCustomColor, @NonNull TextView tvBlue,
            @NonNull TextView tvBlueValue, @NonNull TextView tvBrightness,
            @NonNull TextView tvGreen, @NonNull TextView tvGreenValue,
            @NonNull TextView tvRed, @NonNull TextView tvRedValue,
            @NonNull TextView tvRgbShow) {
        this.rootView = rootView;
        this.blackWhiteSelectView = blackWhiteSelectView;
        this.imageViewPicker = imageViewPicker;
        this.ivRgbSwitch = ivRgbSwitch;
        this.ivSwitch = ivSwitch;
        this.ivWhiteSwitch = ivWhiteSwitch;
        this.llRbgSetColor = llRbgSetColor;
        this.llRbgShow = llRbgShow;
        this.llRgbSwitch = llRgbSwitch;
        this.llWhiteSwitch = llWhiteSwitch;
        this.myColor = myColor;
        this.rvCustomColor = rvCustomColor;
        this.tvBlue = tvBlue;
        this.tvBlueValue = tvBlueValue;
        this.tvBrightness = tvBrightness;
        this.tvGreen = tvGreen;
        this.tvGreenValue = tvGreenValue;
        this.tvRed = tvRed;
        this.tvRedValue = tvRedValue;
        this.tvRgbShow = tvRgbShow;
    }

    @NonNull
    public static RbgFragmentBinding bind(@NonNull View rootView) {
        // id tracks the ID of the current lookup so that the throw after the loop can name the
        // view that was not found.
        int id;
        do {
            // The lookups run in the same order as the fields, and the first null ends the loop.
            // Example: if both my_color and tv_rgb_show are absent, the nine earlier lookups
            // succeed, my_color breaks, and only my_color is reported.
            id = R.id.black_white_selectView;
            // findChildViewById is generic, so its result is cast to the variable's declared type
            // on assignment. A view with the right ID but an unrelated class throws
            // ClassCastException here rather than breaking to the NullPointerException below.
            MyColorSeekView blackWhiteSelectView = ViewBindings.findChildViewById(rootView, id);
            if (blackWhiteSelectView == null) {
                break;
            }
            id = R.id.image_view_picker;
            MyColorPickerView imageViewPicker = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPicker == null) {
                break;
            }
            id = R.id.iv_rgb_switch;
            ImageView ivRgbSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivRgbSwitch == null) {
                break;
            }
            id = R.id.iv_switch;
            ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break;
            }
            id = R.id.iv_white_switch;
            ImageView ivWhiteSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivWhiteSwitch == null) {
                break;
            }
            id = R.id.ll_rbg_set_color;
            LinearLayout llRbgSetColor = ViewBindings.findChildViewById(rootView, id);
            if (llRbgSetColor == null) {
                break;
            }
            id = R.id.ll_rbg_show;
            LinearLayout llRbgShow = ViewBindings.findChildViewById(rootView, id);
            if (llRbgShow == null) {
                break;
            }
            id = R.id.ll_rgb_switch;
            LinearLayout llRgbSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llRgbSwitch == null) {
                break;
            }
            id = R.id.ll_white_switch;
            LinearLayout llWhiteSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llWhiteSwitch == null) {
                break;
            }
            id = R.id.my_color;
            // This assignment is where a layout whose my_color view is not a
            // com.elnorix.colorpickerdemo MyColorPicker fails, with a cast error rather than a
            // missing-view error.
            MyColorPicker myColor = ViewBindings.findChildViewById(rootView, id);
            if (myColor == null) {
                break;
            }
            id = R.id.rv_custom_color;
            RecyclerView rvCustomColor = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomColor == null) {
                break;
            }
            // This ID is camelCase, unlike most of its neighbours. So tvBlue, tvGreen and tvRed
            // match their resource names exactly, and renaming one in the layout changes both the
            // R.id constant and the field.
            id = R.id.tvBlue;
            TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
            if (tvBlue == null) {
                break;
            }
            id = R.id.tv_blue_value;
            TextView tvBlueValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBlueValue == null) {
                break;
            }
            id = R.id.tv_brightness;
            TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
            if (tvBrightness == null) {
                break;
            }
            id = R.id.tvGreen;
            TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
            if (tvGreen == null) {
                break;
            }
            id = R.id.tv_green_value;
            TextView tvGreenValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGreenValue == null) {
                break;
            }
            id = R.id.tvRed;
            TextView tvRed = ViewBindings.findChildViewById(rootView, id);
            if (tvRed == null) {
                break;
            }
            id = R.id.tv_red_value;
            TextView tvRedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRedValue == null) {
                break;
            }
            id = R.id.tv_rgb_show;
            TextView tvRgbShow = ViewBindings.findChildViewById(rootView, id);
            if (tvRgbShow == null) {
                break;
            }
            // Reached only when all 19 lookups succeed. The cast throws ClassCastException unless
            // the root is a NestedScrollView.
            return new RbgFragmentBinding((NestedScrollView) rootView, blackWhiteSelectView,
                    imageViewPicker, ivRgbSwitch, ivSwitch, ivWhiteSwitch, llRbgSetColor, llRbgShow,
                    llRgbSwitch, llWhiteSwitch, myColor, rvCustomColor, tvBlue, tvBlueValue,
                    tvBrightness, tvGreen, tvGreenValue, tvRed, tvRedValue, tvRgbShow);
        } while (false);
        // getResourceName maps the int ID stored in id to its package:id/name string. For example,
        // a missing tv_brightness is reported by that name rather than as a number.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

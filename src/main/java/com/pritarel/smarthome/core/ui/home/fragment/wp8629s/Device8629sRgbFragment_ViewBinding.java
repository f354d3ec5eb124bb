/*
 * Wires the RGB fragment's switches, two colour pickers, a brightness slider, the red, green, blue
 * and brightness value labels, a custom colour list and two plain preview views from a root view.
 * unbind nulls all twelve fields. The binding must be constructed before unbind is called, and
 * unbind only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPicker;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.MyColorPickerView;
import com.pritarel.smarthome.core.view.MyColorSeekView;

/**
 * @Description: view层绑定
 */
public class Device8629sRgbFragment_ViewBinding implements Unbinder {
    /**
     * Named mTarget rather than target as in the other bindings in this package; it is the only
     * state, and its null value is what blocks a second unbind.
     */
    private Device8629sRgbFragment mTarget;

    /**
     * Two pickers of different classes are bound from separate ids: MyColorPickerView from the
     * app's view package and MyColorPicker from the colorpicker package. Swapping their types in
     * the fragment makes the typed lookup throw.
     */
    @UiThread
    public Device8629sRgbFragment_ViewBinding(Device8629sRgbFragment target, View source) {
        this.mTarget = target;
        target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8629s_switch, "field 'ivSwitch'", ImageView.class);
        target.mpvPicker = Utils.findRequiredViewAsType(source, R.id.mpv_picker, "field 'mpvPicker'", MyColorPickerView.class);
        // The brightness slider uses the app's MyColorSeekView, not the colorpicker ColorSeekView
        // used on the scene and custom colour pages.
        target.mcv8629sBrightness = Utils.findRequiredViewAsType(source, R.id.mcv_8629s_brightness, "field 'mcv8629sBrightness'", MyColorSeekView.class);
        target.mcpPicker = Utils.findRequiredViewAsType(source, R.id.mcp_8629s_picker, "field 'mcpPicker'", MyColorPicker.class);
        target.tvRedValue = Utils.findRequiredViewAsType(source, R.id.tv_8629s_red_value, "field 'tvRedValue'", TextView.class);
        target.tvGreenValue = Utils.findRequiredViewAsType(source, R.id.tv_8629s_green_value, "field 'tvGreenValue'", TextView.class);
        target.tvBlueValue = Utils.findRequiredViewAsType(source, R.id.tv_8629s_blue_value, "field 'tvBlueValue'", TextView.class);
        target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tv_8629s_brightness, "field 'tvBrightness'", TextView.class);
        // vRgbShow and vRgbSwitchShow below use findRequiredView with no class, so they stay plain
        // View.
        target.vRgbShow = Utils.findRequiredView(source, R.id.v_8629s_rgb_show, "field 'vRgbShow'");
        // Uses the same id as the custom colour page's list. Each binding searches only its own
        // source view, so the shared id does not clash.
        target.rvCustomColor = Utils.findRequiredViewAsType(source, R.id.rv_8629s_custom_color, "field 'rvCustomColor'", RecyclerView.class);
        target.ivRgbSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8629s_rgb_switch, "field 'ivRgbSwitch'", ImageView.class);
        target.vRgbSwitchShow = Utils.findRequiredView(source, R.id.v_8629s_rgb_switch_show, "field 'vRgbSwitchShow'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8629sRgbFragment target = this.mTarget;
        // Throws on a repeated unbind, because mTarget was nulled by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.mTarget = null;
        target.ivSwitch = null;
        target.mpvPicker = null;
        target.mcv8629sBrightness = null;
        target.mcpPicker = null;
        target.tvRedValue = null;
        target.tvGreenValue = null;
        target.tvBlueValue = null;
        target.tvBrightness = null;
        target.vRgbShow = null;
        target.rvCustomColor = null;
        target.ivRgbSwitch = null;
        target.vRgbSwitchShow = null;
    }
}

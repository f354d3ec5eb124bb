/*
 * Binds the single-white fragment's brightness label, MyColorPickerImageView, switch icon and tip
 * label from a root view. unbind nulls all four and throws if it is run twice.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPickerImageView;
import com.pritarel.smarthome.core.R;

/**
 * <pre>
 *     desc   : 单白
 * </pre>
 */
public class Device8629sWhiteColorFragment_ViewBinding implements Unbinder {
    /**
     * Its null value after unbind is what blocks a repeated call.
     */
    private Device8629sWhiteColorFragment target;

    @UiThread
    public Device8629sWhiteColorFragment_ViewBinding(Device8629sWhiteColorFragment target,
                                                     View source) {
        this.target = target;
        // These four ids are the same ones the yellow fragment's binding looks up, so both pages
        // expect the same layout ids. The brightness label field is named mTvBrightness here but
        // tvBrightness there.
        target.mTvBrightness = Utils.findRequiredViewAsType(source, R.id.tv_8629s_single_color_brightness, "field 'mTvBrightness'", TextView.class);
        target.mpivPickerBrightness = Utils.findRequiredViewAsType(source, R.id.mpiv_8629s_single_color_picker_brightness, "field 'mpivPickerBrightness'", MyColorPickerImageView.class);
        target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8629s_single_color_switch, "field 'ivSwitch'", ImageView.class);
        target.tvColorTip = Utils.findRequiredViewAsType(source, R.id.tv_8629s_single_color_tip, "field 'tvColorTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8629sWhiteColorFragment target = this.target;
        if (target == null) {
            // Throws because the first unbind already nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears each field the constructor set.
        target.mTvBrightness = null;
        target.mpivPickerBrightness = null;
        target.ivSwitch = null;
        target.tvColorTip = null;
    }
}

/*
 * Looks up fourteen views of the color light screen in an inflated layout, casts each one to its
 * widget type and stores it in a field of the fragment. The bound views include the title, the
 * connection icon, the mode radio group with its two mode layouts, labels with matching seek bars
 * for temperature, warm, white and brightness, and the switch icon and text. unbind nulls the same
 * fourteen fields. The fields are usable only between the constructor and the single allowed
 * unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.light;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.MyColorSeekView;

public class Device8681ColorFragment_ViewBinding implements Unbinder {
    private Device8681ColorFragment target;

    @UiThread
    public Device8681ColorFragment_ViewBinding(Device8681ColorFragment target, View source) {
        // The fragment is stored so that unbind can reach it later, and it also serves as the flag
        // that detects a second unbind.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException with the quoted field name when the
        // id is missing from source or the view has another type. A layout change therefore fails
        // here, while binding, rather than later with a null field.
        target.mTv8629RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8629_color_title, "field 'mTv8629RealtimeTitle'", TextView.class);
        target.mIv8629ConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8629_connect_state, "field 'mIv8629ConnectState'", ImageView.class);
        target.mRgLightMode = Utils.findRequiredViewAsType(source, R.id.rg_8629_light_mode, "field 'mRgLightMode'", RadioGroup.class);
        target.mLayoutMode1 = Utils.findRequiredViewAsType(source, R.id.ll_8629_light_mode1, "field 'mLayoutMode1'", LinearLayout.class);
        target.mLayoutMode2 = Utils.findRequiredViewAsType(source, R.id.ll_8629_light_mode2, "field 'mLayoutMode2'", LinearLayout.class);
        target.tv8629ColorTemperature = Utils.findRequiredViewAsType(source, R.id.tv_8629_color_temperature, "field 'tv8629ColorTemperature'", TextView.class);
        target.tv8629ColorWarmLight = Utils.findRequiredViewAsType(source, R.id.tv_8629_color_warm_light, "field 'tv8629ColorWarmLight'", TextView.class);
        // The three seek bars are cast to the app's MyColorSeekView, so the layout must declare
        // that class or a subclass at these ids.
        target.csv8629ColorWarmLight = Utils.findRequiredViewAsType(source, R.id.csv_8629_color_warm_light, "field 'csv8629ColorWarmLight'", MyColorSeekView.class);
        target.tv8629ColorWhiteLight = Utils.findRequiredViewAsType(source, R.id.tv_8629_color_white_light, "field 'tv8629ColorWhiteLight'", TextView.class);
        target.csv8629ColorWhiteLight = Utils.findRequiredViewAsType(source, R.id.csv_8629_color_white_light, "field 'csv8629ColorWhiteLight'", MyColorSeekView.class);
        target.tv8629ColorBrightness = Utils.findRequiredViewAsType(source, R.id.tv_8629_color_brightness, "field 'tv8629ColorBrightness'", TextView.class);
        target.csv8629ColorBrightness = Utils.findRequiredViewAsType(source, R.id.csv_8629_color_brightness, "field 'csv8629ColorBrightness'", MyColorSeekView.class);
        target.iv8629Switch = Utils.findRequiredViewAsType(source, R.id.iv_8629_switch, "field 'iv8629Switch'", ImageView.class);
        target.tv8629Switch = Utils.findRequiredViewAsType(source, R.id.tv_8629_switch, "field 'tv8629Switch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied into a local and this.target is cleared before its fields are
        // nulled. A second call then stops at the null check instead of touching an already
        // released fragment.
        Device8681ColorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv8629RealtimeTitle = null;
        target.mIv8629ConnectState = null;
        target.mRgLightMode = null;
        target.mLayoutMode1 = null;
        target.mLayoutMode2 = null;
        target.tv8629ColorTemperature = null;
        target.tv8629ColorWarmLight = null;
        target.csv8629ColorWarmLight = null;
        target.tv8629ColorWhiteLight = null;
        target.csv8629ColorWhiteLight = null;
        target.tv8629ColorBrightness = null;
        target.csv8629ColorBrightness = null;
        target.iv8629Switch = null;
        target.tv8629Switch = null;
    }
}

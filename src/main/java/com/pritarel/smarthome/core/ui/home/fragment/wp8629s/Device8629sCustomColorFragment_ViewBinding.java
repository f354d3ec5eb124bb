/*
 * Binds the custom colour fragment's fields to views in a root view, and clears them on unbind.
 * The constructor does one required lookup per field: a connection status image, a RecyclerView, a
 * TabLayout, and two slider/label pairs for speed and brightness. unbind reverses exactly that set
 * and throws if it is called twice.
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

import com.google.android.material.tabs.TabLayout;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

/**
 * <pre>
 *     desc   : 8629s 自定义颜色页面 view 层绑定
 * </pre>
 */
public class Device8629sCustomColorFragment_ViewBinding implements Unbinder {
    /**
     * The only state; unbind tests it for null to reject a repeated call.
     */
    private Device8629sCustomColorFragment target;

    /**
     * The sliders here are the colorpicker package's ColorSeekView, not the MyColorSeekView used
     * on the appointment page. The fragment's fields must match that class or the typed lookup
     * throws.
     */
    @UiThread
    public Device8629sCustomColorFragment_ViewBinding(Device8629sCustomColorFragment target,
                                                      View source) {
        this.target = target;

        //设备连接状态
        target.iv8629sCustomConnectState = Utils.findRequiredViewAsType(source,
                R.id.iv_8629s_custom_color_connect_state, "field 'iv8629sCustomConnectState'", ImageView.class);

        //自定义颜色列表
        target.rvCustomColor = Utils.findRequiredViewAsType(source,
                R.id.rv_8629s_custom_color, "field 'rvCustomColor'", RecyclerView.class);

        //自定义颜色选项卡
        target.tbCustomColor = Utils.findRequiredViewAsType(source,
                R.id.tb_8629s_custom_color, "field 'tbCustomColor'", TabLayout.class);

        //速度
        target.csvColorSpeed = Utils.findRequiredViewAsType(source,
                R.id.csv_8629s_color_speed, "field 'csvColorSpeed'", ColorSeekView.class);
        // Each slider has a matching TextView; both must be present in the layout.
        target.tvColorSpeed = Utils.findRequiredViewAsType(source,
                R.id.tv_8629s_color_speed, "field 'tvColorSpeed'", TextView.class);

        //亮度
        target.csvColorBrightness = Utils.findRequiredViewAsType(source,
                R.id.csv_8629s_color_brightness, "field 'csvColorBrightness'", ColorSeekView.class);
        target.tvColorBrightness = Utils.findRequiredViewAsType(source,
                R.id.tv_8629s_color_brightness, "field 'tvColorBrightness'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8629sCustomColorFragment target = this.target;
        // A null target means the bindings were already cleared, so calling unbind twice is an
        // error, not a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        //设备连接状态
        target.iv8629sCustomConnectState = null;

        //自定义颜色列表
        target.rvCustomColor = null;

        //自定义颜色选项卡
        target.tbCustomColor = null;

        //速度
        target.csvColorSpeed = null;
        // Speed and brightness are cleared as pairs, mirroring the order in which they were bound.
        target.tvColorSpeed = null;

        //亮度
        target.csvColorBrightness = null;
        target.tvColorBrightness = null;
    }
}

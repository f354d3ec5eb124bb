/*
 * Binds the settings fragment's fields to views in a root view and releases them on unbind. The
 * constructor does one required lookup per field: connection state, device name, a sharing view
 * and its row, the timed light switch with its row and count label, reset colour, channel mode row
 * and label, and delete. unbind nulls the same eleven fields. It throws if called a second time.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * <pre>
 *     desc   : 8629s 设置页面
 * </pre>
 */
public class Device8629sSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Held only for unbind; it is null once the bindings have been cleared.
     */
    private Device8629sSettingsFragment target;

    @UiThread
    public Device8629sSettingsFragment_ViewBinding(Device8629sSettingsFragment target,
                                                   View source) {
        // Every lookup below throws at construction if its id is absent from the layout or, for
        // typed lookups, has another class.
        this.target = target;

        //连接状态
        target.ivConnectState = Utils.findRequiredViewAsType(source,
                R.id.iv_8629s_settings_connect_state, "field 'ivConnectState'", ImageView.class);
        //设备名称
        target.tvSettingsName = Utils.findRequiredViewAsType(source,
                R.id.tv_8629s_settings_name, "field 'tvSettingsName'", TextView.class);

        //设备共享
        target.vSettingsDeviceShared = Utils.findRequiredView(source, R.id.v_settings_device_shared, "field 'vSettingsDeviceShared'");
        // Both sharing fields come from findRequiredView without a class, so they are plain Views.
        // Their ids lack the 8629s prefix, yet they must still exist in this layout.
        target.llSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'llSettingsDeviceShared'");

        //设置定时开关灯
        target.sbSetLightAppoint = Utils.findRequiredViewAsType(source,
                R.id.sb_8629s_set_light_appoint, "field 'sbSetLightAppoint'", SwitchButton.class);
        // The timed light group binds three views: a SwitchButton, its row container as a plain
        // View, and a count label. All three must be present.
        target.llSetLightAppoint = Utils.findRequiredView(source,
                R.id.ll_8629s_set_light_appoint, "field 'llSetLightAppoint'");
        target.tvSetLightAppointCount = Utils.findRequiredViewAsType(source,
                R.id.tv_8629s_set_light_appoint_count, "field 'tvSetLightAppointCount'", TextView.class);

        //重置颜色
        target.tvSceneSettingResetColor = Utils.findRequiredViewAsType(source, R.id.tv_8629s_scene_setting_reset_color, "field 'tvSceneSettingResetColor'", TextView.class);

        //灯珠通道
        target.llSceneSettingChannelMode = Utils.findRequiredView(source, R.id.ll_8629s_scene_setting_channel_mode, "field 'llSceneSettingChannelMode'");
        // The channel mode row is a plain View while its label is typed as TextView.
        target.tvSceneSettingChannelMode = Utils.findRequiredViewAsType(source, R.id.tv_8629s_scene_setting_channel_mode, "field 'tvSceneSettingChannelMode'", TextView.class);

        //删除
        target.tvSettingDelete = Utils.findRequiredViewAsType(source,
                R.id.tv_8629s_settings_delete, "field 'tvSettingDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8629sSettingsFragment target = this.target;
        if (target == null) {
            // A second unbind finds target null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields, so any later unbind call fails the check above.
        this.target = null;

        //连接状态
        target.ivConnectState = null;
        //设备名称
        target.tvSettingsName = null;

        //设备共享
        target.vSettingsDeviceShared = null;
        // The two sharing views are cleared together, matching the constructor.
        target.llSettingsDeviceShared = null;

        //设置定时开关灯
        target.sbSetLightAppoint = null;
        target.llSetLightAppoint = null;
        target.tvSetLightAppointCount = null;

        //重置颜色
        target.tvSceneSettingResetColor = null;

        //灯珠通道
        target.llSceneSettingChannelMode = null;
        // Every field set in the constructor is nulled, so the fragment keeps no view references
        // after unbind.
        target.tvSceneSettingChannelMode = null;


        //删除
        target.tvSettingDelete = null;
    }
}

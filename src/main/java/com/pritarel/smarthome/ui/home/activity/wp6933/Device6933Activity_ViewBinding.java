/*
 * Binds the three bottom-bar views of Device6933Activity from a root view into its fields and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root, and each lookup fails with a message naming the field if the id is missing from
 * the layout.
 */
package com.pritarel.smarthome.ui.home.activity.wp6933;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

/**
 * 6933主页面
 */
public class Device6933Activity_ViewBinding implements Unbinder {
    private Device6933Activity target;

    @UiThread
    public Device6933Activity_ViewBinding(Device6933Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device6933Activity_ViewBinding(Device6933Activity target, View source) {
        this.target = target;
        //实时数据
        target.realTimeView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_realtime, "field 'realTimeView'");
        //记录
        target.recordView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_record, "field 'recordView'");
        //设置
        target.settingView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_setting, "field 'settingView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device6933Activity target = this.target;
        // A binding can be cleared only once; a second unbind throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.realTimeView = null;
        target.recordView = null;
        target.settingView = null;
    }
}

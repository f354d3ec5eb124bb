/*
 * Fills a BaseDeviceActivity's six bottom-bar fields, an icon and a label for each of the
 * realtime, record and setting tabs, from its layout. unbind() nulls them again. The bindings are
 * made once, and unbind() may be called only once afterwards. No listeners are attached here, so
 * any click handling must be set up elsewhere.
 */
package com.pritarel.smarthome.core.commons.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class BaseDeviceActivity_ViewBinding implements Unbinder {
    private BaseDeviceActivity target;

    @UiThread
    public BaseDeviceActivity_ViewBinding(BaseDeviceActivity target) {
        // Searches from the window's decor view, so the content view must already be set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseDeviceActivity_ViewBinding(BaseDeviceActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if its id is absent or has the
        // wrong type. Any layout used with this class must therefore contain all six ids.
        target.ivBottomBarRealtime = Utils.findRequiredViewAsType(source, R.id.iv_device_bottom_bar_realtime, "field 'ivBottomBarRealtime'", ImageView.class);
        target.tvBottomBarRealtime = Utils.findRequiredViewAsType(source, R.id.tv_device_bottom_bar_realtime, "field 'tvBottomBarRealtime'", TextView.class);
        target.ivBottomBarRecord = Utils.findRequiredViewAsType(source, R.id.iv_device_bottom_bar_record, "field 'ivBottomBarRecord'", ImageView.class);
        target.tvBottomBarRecord = Utils.findRequiredViewAsType(source, R.id.tv_device_bottom_bar_record, "field 'tvBottomBarRecord'", TextView.class);
        target.ivBottomBarSetting = Utils.findRequiredViewAsType(source, R.id.iv_device_bottom_bar_setting, "field 'ivBottomBarSetting'", ImageView.class);
        target.tvBottomBraSetting = Utils.findRequiredViewAsType(source, R.id.tv_device_bottom_bar_setting, "field 'tvBottomBraSetting'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseDeviceActivity target = this.target;
        // A null target marks an earlier unbind(), so a repeated call throws instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the references so the activity no longer holds these views after unbinding.
        target.ivBottomBarRealtime = null;
        target.tvBottomBarRealtime = null;
        target.ivBottomBarRecord = null;
        target.tvBottomBarRecord = null;
        target.ivBottomBarSetting = null;
        target.tvBottomBraSetting = null;
    }
}

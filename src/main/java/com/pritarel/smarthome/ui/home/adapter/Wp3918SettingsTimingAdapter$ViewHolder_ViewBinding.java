/*
 * Connects a timing-settings ViewHolder to its six row views: a SwitchButton, a RelativeLayout,
 * three TextViews and a LinearLayout. The constructor finds each view by id under the source view,
 * checks its type, and stores it on the holder. unbind clears the same six fields so the holder no
 * longer holds the row. unbind succeeds once per binding.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Wp3918SettingsTimingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private Wp3918SettingsTimingAdapter.ViewHolder target;

    @UiThread
    public Wp3918SettingsTimingAdapter$ViewHolder_ViewBinding(Wp3918SettingsTimingAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the row or the view is not the
        // requested class. The row layout must therefore contain all six views with these types.
        target.swb3918SettingsTiming = Utils.findRequiredViewAsType(source, R.id.swb_3918_settings_timing, "field 'swb3918SettingsTiming'", SwitchButton.class);
        target.rl3918SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rl_3918_settings_timing, "field 'rl3918SettingsTiming'", RelativeLayout.class);
        target.tv3918SettingsTimingStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3918_settings_timing_start_time, "field 'tv3918SettingsTimingStartTime'", TextView.class);
        target.tv3918SettingsTimingTime = Utils.findRequiredViewAsType(source, R.id.tv_3918_settings_timing_time, "field 'tv3918SettingsTimingTime'", TextView.class);
        target.tv3918SettingsTimingWeek = Utils.findRequiredViewAsType(source, R.id.tv_3918_settings_timing_week, "field 'tv3918SettingsTimingWeek'", TextView.class);
        target.ll3918SettingsTimingStartTime = Utils.findRequiredViewAsType(source, R.id.ll_3918_settings_timing_start_time, "field 'll3918SettingsTimingStartTime'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Wp3918SettingsTimingAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swb3918SettingsTiming = null;
        target.rl3918SettingsTiming = null;
        target.tv3918SettingsTimingStartTime = null;
        target.tv3918SettingsTimingTime = null;
        target.tv3918SettingsTimingWeek = null;
        target.ll3918SettingsTimingStartTime = null;
    }
}

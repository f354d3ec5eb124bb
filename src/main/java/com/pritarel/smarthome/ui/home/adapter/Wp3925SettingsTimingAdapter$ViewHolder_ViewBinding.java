/*
 * Wires a Wp3925SettingsTimingAdapter row into its ViewHolder by finding the switch, the clickable
 * RelativeLayout and LinearLayout, and the three TextViews by id. It stores them in the holder's
 * package-visible fields. unbind releases all six references and sets target to null, so any
 * further unbind call fails.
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

public class Wp3925SettingsTimingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private Wp3925SettingsTimingAdapter.ViewHolder target;

    @UiThread
    public Wp3925SettingsTimingAdapter$ViewHolder_ViewBinding(Wp3925SettingsTimingAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup checks both presence and type. The constructor throws if the row layout is
        // missing any of these six ids or holds another class under one of them.
        target.swb3925SettingsTiming = Utils.findRequiredViewAsType(source, R.id.swb_3925_settings_timing, "field 'swb3925SettingsTiming'", SwitchButton.class);
        target.rl3925SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rl_3925_settings_timing, "field 'rl3925SettingsTiming'", RelativeLayout.class);
        target.tv3925SettingsTimingStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3925_settings_timing_start_time, "field 'tv3925SettingsTimingStartTime'", TextView.class);
        target.tv3925SettingsTimingTime = Utils.findRequiredViewAsType(source, R.id.tv_3925_settings_timing_time, "field 'tv3925SettingsTimingTime'", TextView.class);
        target.tv3925SettingsTimingWeek = Utils.findRequiredViewAsType(source, R.id.tv_3925_settings_timing_week, "field 'tv3925SettingsTimingWeek'", TextView.class);
        target.ll3925SettingsTimingStartTime = Utils.findRequiredViewAsType(source, R.id.ll_3925_settings_timing_start_time, "field 'll3925SettingsTimingStartTime'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before nulling the field, so the six views can still be cleared
        // through the local.
        Wp3925SettingsTimingAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swb3925SettingsTiming = null;
        target.rl3925SettingsTiming = null;
        target.tv3925SettingsTimingStartTime = null;
        target.tv3925SettingsTimingTime = null;
        target.tv3925SettingsTimingWeek = null;
        target.ll3925SettingsTimingStartTime = null;
    }
}

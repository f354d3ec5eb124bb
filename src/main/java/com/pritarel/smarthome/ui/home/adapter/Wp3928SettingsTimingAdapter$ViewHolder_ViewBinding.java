/*
 * Binds the six views of a timing row holder to views found by id in the item layout, and clears
 * them again. These are a switch, a row layout, three text views and a start-time layout. The
 * constructor fills the holder's fields in one pass. unbind takes the holder, nulls the stored
 * reference first and then each field.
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

public class Wp3928SettingsTimingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private Wp3928SettingsTimingAdapter.ViewHolder target;

    @UiThread
    public Wp3928SettingsTimingAdapter$ViewHolder_ViewBinding(Wp3928SettingsTimingAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup must succeed, so the item layout has to contain all six ids with these view
        // types; otherwise construction fails with an exception naming the field.
        target.swb3928SettingsTiming = Utils.findRequiredViewAsType(source, R.id.swb_3928_settings_timing, "field 'swb3928SettingsTiming'", SwitchButton.class);
        target.rl3928SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rl_3928_settings_timing, "field 'rl3928SettingsTiming'", RelativeLayout.class);
        target.tv3928SettingsTimingStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3928_settings_timing_start_time, "field 'tv3928SettingsTimingStartTime'", TextView.class);
        target.tv3928SettingsTimingTime = Utils.findRequiredViewAsType(source, R.id.tv_3928_settings_timing_time, "field 'tv3928SettingsTimingTime'", TextView.class);
        target.tv3928SettingsTimingWeek = Utils.findRequiredViewAsType(source, R.id.tv_3928_settings_timing_week, "field 'tv3928SettingsTimingWeek'", TextView.class);
        target.ll3928SettingsTimingStartTime = Utils.findRequiredViewAsType(source, R.id.ll_3928_settings_timing_start_time, "field 'll3928SettingsTimingStartTime'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Wp3928SettingsTimingAdapter.ViewHolder target = this.target;
        // A second unbind on the same binding throws, because the first one already nulled the
        // stored holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swb3928SettingsTiming = null;
        target.rl3928SettingsTiming = null;
        target.tv3928SettingsTimingStartTime = null;
        target.tv3928SettingsTimingTime = null;
        target.tv3928SettingsTimingWeek = null;
        target.ll3928SettingsTimingStartTime = null;
    }
}

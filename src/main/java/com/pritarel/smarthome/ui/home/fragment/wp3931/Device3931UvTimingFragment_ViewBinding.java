/*
 * Binds Device3931UvTimingFragment's title text view and schedule list fields to views found by id
 * under a root view, and clears them again. The constructor looks up both required views and casts
 * them to the field types. unbind nulls both fields and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3931;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3931UvTimingFragment_ViewBinding implements Unbinder {
    private Device3931UvTimingFragment target;

    @UiThread
    public Device3931UvTimingFragment_ViewBinding(Device3931UvTimingFragment target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks either id or a view has an unexpected type; the
        // string names the field in that error.
        target.tv3931SettingsTimingTitle = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_timing_title, "field 'tv3931SettingsTimingTitle'", TextView.class);
        target.rv3931SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rv_3931_settings_timing, "field 'rv3931SettingsTiming'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3931UvTimingFragment target = this.target;
        // Guards against unbinding twice, since the target reference is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv3931SettingsTimingTitle = null;
        target.rv3931SettingsTiming = null;
    }
}

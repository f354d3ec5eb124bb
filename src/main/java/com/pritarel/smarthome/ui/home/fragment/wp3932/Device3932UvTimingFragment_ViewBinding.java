/*
 * Binds Device3932UvTimingFragment's title TextView and timing RecyclerView from source by
 * resource ID, and fails with the quoted field name if either is missing. unbind sets both fields
 * and the target to null, so calling it a second time throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3932;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3932UvTimingFragment_ViewBinding implements Unbinder {
    private Device3932UvTimingFragment target;

    @UiThread
    public Device3932UvTimingFragment_ViewBinding(Device3932UvTimingFragment target, View source) {
        this.target = target;

        target.tv3932SettingsTimingTitle = Utils.findRequiredViewAsType(source, R.id.tv_3932_settings_timing_title, "field 'tv3932SettingsTimingTitle'", TextView.class);
        target.rv3932SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rv_3932_settings_timing, "field 'rv3932SettingsTiming'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Device3932UvTimingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv3932SettingsTimingTitle = null;
        target.rv3932SettingsTiming = null;
    }
}

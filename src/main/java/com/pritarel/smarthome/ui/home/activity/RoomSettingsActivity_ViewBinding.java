/*
 * Connects three views of RoomSettingsActivity to its fields from a root view, and sets those
 * fields back to null when unbind is called. The one-argument constructor uses the activity
 * window's decor view as the root.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class RoomSettingsActivity_ViewBinding implements Unbinder{

    /**
     * Holds the activity so unbind can reach it. The first unbind sets it to null, so a second
     * unbind call throws instead of clearing fields again.
     */
    private RoomSettingsActivity activity;

    @UiThread
    public RoomSettingsActivity_ViewBinding(RoomSettingsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RoomSettingsActivity_ViewBinding(RoomSettingsActivity activity, View rootView) {
        this.activity = activity;
        // Each lookup throws at bind time if the id is missing from rootView or the view is not of
        // the given class, so a layout change shows up here rather than later.
        activity.tvRoomSettingsName = Utils.findRequiredViewAsType(rootView, R.id.tv_room_settings_name, "field 'tvRoomSettingsName'", TextView.class);
        activity.tvRoomSettingsDeviceCount = Utils.findRequiredViewAsType(rootView, R.id.tv_room_settings_device_count, "field 'tvRoomSettingsDeviceCount'", TextView.class);
        activity.llRoomSettingsDevice = Utils.findRequiredViewAsType(rootView, R.id.ll_room_settings_device, "field 'llRoomSettingsDevice'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomSettingsActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.tvRoomSettingsName = null;
        activity.tvRoomSettingsDeviceCount = null;
        activity.llRoomSettingsDevice = null;
    }
}

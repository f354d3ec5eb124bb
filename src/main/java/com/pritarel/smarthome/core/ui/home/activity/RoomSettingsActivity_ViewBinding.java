/*
 * Binds RoomSettingsActivity's name text, device-count text and device row to views found by id,
 * and nulls them on unbind. The constructor takes either the activity alone, searching its decor
 * view, or an explicit root view. unbind may be called only once.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class RoomSettingsActivity_ViewBinding implements Unbinder {
  private RoomSettingsActivity target;

  @UiThread
  public RoomSettingsActivity_ViewBinding(RoomSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomSettingsActivity_ViewBinding(RoomSettingsActivity target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this throw IllegalStateException naming
    // tvRoomSettingsName.
    target.tvRoomSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_room_settings_name, "field 'tvRoomSettingsName'", TextView.class);
    target.tvRoomSettingsDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_room_settings_device_count, "field 'tvRoomSettingsDeviceCount'", TextView.class);
    target.llRoomSettingsDevice = Utils.findRequiredViewAsType(source, R.id.ll_room_settings_device, "field 'llRoomSettingsDevice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSettingsActivity target = this.target;
    // The exception marks a double unbind; callers should drop this binder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomSettingsName = null;
    target.tvRoomSettingsDeviceCount = null;
    target.llRoomSettingsDevice = null;
  }
}

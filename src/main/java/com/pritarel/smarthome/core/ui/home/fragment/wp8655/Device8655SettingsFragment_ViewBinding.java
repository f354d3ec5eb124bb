/*
 * Fills a settings fragment's eleven view fields from its inflated layout, pairing each field with
 * a resource id, and empties them on unbind. The high and low alarm rows each bind three views: a
 * SwitchButton, a TextView and a SeekBar. Construction on the main thread must come before any use
 * of the fields, and unbind may run once per binder.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8655;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8655SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, which uses it as the already-cleared flag.
   */
  private Device8655SettingsFragment target;

  /**
   * The lookup goes only by the ids shown, such as tv_8651_settings_name, so the layout in source
   * must declare exactly these ids whatever the field names say. A missing id or a mismatched
   * class throws from the library, with the quoted field name in the message.
   */
  @UiThread
  public Device8655SettingsFragment_ViewBinding(Device8655SettingsFragment target, View source) {
    this.target = target;

    target.tv8655SettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8651_settings_name, "field 'tv8655SettingsName'", TextView.class);
    target.llSettingsDeviceShared = Utils.findRequiredViewAsType(source, R.id.ll_settings_device_shared, "field 'llSettingsDeviceShared'", LinearLayout.class);
    target.tv8655FishClass = Utils.findRequiredViewAsType(source, R.id.tv_8651_fish_class, "field 'tv8655FishClass'", TextView.class);
    target.tv8655TempCompensate = Utils.findRequiredViewAsType(source, R.id.tv_8651_temp_compensate, "field 'tv8655TempCompensate'", TextView.class);
    // SwitchButton is the app's own view class; the lookup casts to it, so the layout must use
    // that class or a subclass.
    target.swb8655TempHigh = Utils.findRequiredViewAsType(source, R.id.swb_8651_temp_high, "field 'swb8655TempHigh'", SwitchButton.class);
    target.tv8655HighWaterTempAlarm = Utils.findRequiredViewAsType(source, R.id.tv_8651_high_water_temp_alarm, "field 'tv8655HighWaterTempAlarm'", TextView.class);
    target.skb8655TempHigh = Utils.findRequiredViewAsType(source, R.id.skb_8651_temp_high, "field 'skb8655TempHigh'", SeekBar.class);
    target.swb8655TempLow = Utils.findRequiredViewAsType(source, R.id.swb_8651_temp_low, "field 'swb8655TempLow'", SwitchButton.class);
    target.tv8655LowWaterTempAlarm = Utils.findRequiredViewAsType(source, R.id.tv_8651_low_water_temp_alarm, "field 'tv8655LowWaterTempAlarm'", TextView.class);
    target.skb8655TempLow = Utils.findRequiredViewAsType(source, R.id.skb_8651_temp_low, "field 'skb8655TempLow'", SeekBar.class);
    target.tvDelete8655Settings = Utils.findRequiredViewAsType(source, R.id.tv_delete_8651_settings, "field 'tvDelete8655Settings'", TextView.class);
  }

  /**
   * Annotated so that overriding subclasses keep calling this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    Device8655SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first turns any later call into the exception above.
    this.target = null;

    // Every field bound in the constructor is reset here, so the fragment holds no views once its
    // layout is gone.
    target.tv8655SettingsName = null;
    target.llSettingsDeviceShared = null;
    target.tv8655FishClass = null;
    target.tv8655TempCompensate = null;
    target.swb8655TempHigh = null;
    target.tv8655HighWaterTempAlarm = null;
    target.skb8655TempHigh = null;
    target.swb8655TempLow = null;
    target.tv8655LowWaterTempAlarm = null;
    target.skb8655TempLow = null;
    target.tvDelete8655Settings = null;
  }
}

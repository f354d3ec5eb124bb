/*
 * Attaches six views of Device6831ScreenSettingsFragment to its fields by id lookups in the root
 * view, and detaches them in unbind. One of these views is a custom SwitchButton. The bright and
 * time rl entries are plain Views, each held next to the TextView found under the matching tv id.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6831;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device6831ScreenSettingsFragment_ViewBinding implements Unbinder {
  private Device6831ScreenSettingsFragment target;

  @UiThread
  public Device6831ScreenSettingsFragment_ViewBinding(Device6831ScreenSettingsFragment target,
      View source) {
    this.target = target;

    target.mIv6831ScreenBack = Utils.findRequiredViewAsType(source, R.id.iv_6831_screen_settings_back, "field 'mIv6831ScreenBack'", ImageView.class);
    target.mRl6831ScreenBright = Utils.findRequiredView(source, R.id.rl_6831_screen_settings_bright, "field 'mRl6831ScreenBright'");
    target.mTv6831ScreenBright = Utils.findRequiredViewAsType(source, R.id.tv_6831_screen_settings_bright, "field 'mTv6831ScreenBright'", TextView.class);
    // The cast to SwitchButton is checked: if the layout holds some other widget under this id,
    // binding throws instead of storing it.
    target.mSwb6831ScreenSettings = Utils.findRequiredViewAsType(source, R.id.swb_6831_screen_settings, "field 'mSwb6831ScreenSettings'", SwitchButton.class);
    target.mRl6831ScreenSettingTime = Utils.findRequiredView(source, R.id.rl_6831_screen_settings_time, "field 'mRl6831ScreenSettingTime'");
    target.mTv6831ScreenSettingsTime = Utils.findRequiredViewAsType(source, R.id.tv_6831_screen_settings_time, "field 'mTv6831ScreenSettingsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6831ScreenSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there needs its own
    // line here too.
    target.mIv6831ScreenBack = null;
    target.mRl6831ScreenBright = null;
    target.mTv6831ScreenBright = null;
    target.mSwb6831ScreenSettings = null;
    target.mRl6831ScreenSettingTime = null;
    target.mTv6831ScreenSettingsTime = null;
  }
}

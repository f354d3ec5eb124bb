/*
 * Fills nine view fields of Device6831ClockSettingFragment from the given root view and sets them
 * all back to null in unbind. Every lookup runs in the constructor, so the fragment can use the
 * fields as soon as binding returns. After unbind they read null, and calling unbind a second time
 * throws.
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

public class Device6831ClockSettingFragment_ViewBinding implements Unbinder {
  private Device6831ClockSettingFragment target;

  @UiThread
  public Device6831ClockSettingFragment_ViewBinding(Device6831ClockSettingFragment target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an IllegalStateException naming the quoted field
    // when the id is absent from source or the view found is not of the given class.
    target.mIv6831ACBack = Utils.findRequiredViewAsType(source, R.id.iv_6831_a_c_settings_back, "field 'mIv6831ACBack'", ImageView.class);
    target.mTv6831ACSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_6831_a_c_settings_save, "field 'mTv6831ACSettingSave'", TextView.class);
    // The three rl fields are fetched with findRequiredView and kept as plain View, so the
    // fragment can use only View members on them without a cast.
    target.mRl6831ACSettingsOpenTime = Utils.findRequiredView(source, R.id.rl_6831_a_c_settings_open_time, "field 'mRl6831ACSettingsOpenTime'");
    target.mTv6831ACSettingsOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_6831_a_c_settings_open_time, "field 'mTv6831ACSettingsOpenTime'", TextView.class);
    target.mRl6831ACSettingsName = Utils.findRequiredView(source, R.id.rl_6831_a_c_settings_name, "field 'mRl6831ACSettingsName'");
    target.mTv6831ACSettingName = Utils.findRequiredViewAsType(source, R.id.tv_6831_a_c_settings_name, "field 'mTv6831ACSettingName'", TextView.class);
    target.mRl6831ACSettingsWeek = Utils.findRequiredView(source, R.id.rl_6831_a_c_settings_week, "field 'mRl6831ACSettingsWeek'");
    target.mTv6831ACSettingWeek = Utils.findRequiredViewAsType(source, R.id.tv_6831_a_c_settings_week, "field 'mTv6831ACSettingWeek'", TextView.class);
    target.mTv6831ACSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_6831_a_c_settings_delete, "field 'mTv6831ACSettingDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6831ClockSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields drops this binding's hold on the fragment.
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there needs a matching
    // line here as well.
    target.mIv6831ACBack = null;
    target.mTv6831ACSettingSave = null;
    target.mRl6831ACSettingsOpenTime = null;
    target.mTv6831ACSettingsOpenTime = null;
    target.mRl6831ACSettingsName = null;
    target.mTv6831ACSettingName = null;
    target.mRl6831ACSettingsWeek = null;
    target.mTv6831ACSettingWeek = null;
    target.mTv6831ACSettingDelete = null;
  }
}

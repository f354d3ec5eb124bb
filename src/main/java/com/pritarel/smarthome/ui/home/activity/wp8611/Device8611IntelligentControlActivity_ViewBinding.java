/*
 * Binds the control screen's nine view fields from a root view and nulls them on unbind. The
 * one-argument constructor uses the activity window's decor view as root. The two-argument
 * constructor does all the lookups and keeps target so unbind can clear it.
 */
package com.pritarel.smarthome.ui.home.activity.wp8611;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device8611IntelligentControlActivity_ViewBinding implements Unbinder {
  private Device8611IntelligentControlActivity target;

  @UiThread
  public Device8611IntelligentControlActivity_ViewBinding(
      Device8611IntelligentControlActivity target) {
    // Requires the content view to be set already, since the lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8611IntelligentControlActivity_ViewBinding(
      Device8611IntelligentControlActivity target, View source) {
    this.target = target;

    // Typed lookups fail if the id is missing or the view is of another class, and the quoted
    // field name appears in that failure.
    target.iv8611IntelControlBack = Utils.findRequiredViewAsType(source, R.id.iv_8611_intel_control_back, "field 'iv8611IntelControlBack'", ImageView.class);
    target.sb8611IntelControl = Utils.findRequiredViewAsType(source, R.id.sb_8611_intel_control, "field 'sb8611IntelControl'", SwitchButton.class);
    target.seek8611IntelControlLow = Utils.findRequiredViewAsType(source, R.id.seek_8611_intel_control_low, "field 'seek8611IntelControlLow'", SeekBar.class);
    target.tv8611IntelControlTip = Utils.findRequiredViewAsType(source, R.id.tv_8611_intel_control_low_tip, "field 'tv8611IntelControlTip'", TextView.class);
    target.rvIntelControl = Utils.findRequiredViewAsType(source, R.id.rv_intel_control, "field 'rvIntelControl'", RecyclerView.class);
    target.btn8611IntelControlSave = Utils.findRequiredViewAsType(source, R.id.btn_8611_intel_control_save, "field 'btn8611IntelControlSave'", Button.class);
    target.btn8611IntelControlBack = Utils.findRequiredViewAsType(source, R.id.btn_8611_intel_control_back, "field 'btn8611IntelControlBack'", Button.class);
    // These two use findRequiredView without a type check, matching their plain View fields.
    target.no8613DeviceLayout = Utils.findRequiredView(source, R.id.no_8613_device_layout, "field 'no8613DeviceLayout'");
    target.has8613DeviceLayout = Utils.findRequiredView(source, R.id.has_8613_device_layout, "field 'has8613DeviceLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8611IntelligentControlActivity target = this.target;
    // Throws on a second call because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the activity holds no references to its views after unbind.
    target.iv8611IntelControlBack = null;
    target.sb8611IntelControl = null;
    target.seek8611IntelControlLow = null;
    target.tv8611IntelControlTip = null;
    target.rvIntelControl = null;
    target.btn8611IntelControlSave = null;
    target.btn8611IntelControlBack = null;
    target.no8613DeviceLayout = null;
    target.has8613DeviceLayout = null;
  }
}

/*
 * Binds the views of a realtime device screen into fields of a Device8625RealtimeFragment and
 * releases them again, in that order: the constructor looks up each id under the root view and
 * writes it into the fragment, and unbind nulls those same fields once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8625;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.xw.repo.BubbleSeekBar;

public class Device8625RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the bindings as cleared.
   */
  private Device8625RealtimeFragment target;

  /**
   * Call on the main thread; a missing id or a view of the wrong class makes the lookup throw
   * IllegalStateException, leaving later fields unset.
   */
  @UiThread
  public Device8625RealtimeFragment_ViewBinding(Device8625RealtimeFragment target, View source) {
    this.target = target;

    // The field takes its view from the 8625 layout id, whatever its own name says.
    target.mTv8621PlusRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8625_realtime_title, "field 'mTv8621PlusRealtimeTitle'", TextView.class);
    target.mIv8621PlusConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8625_realtime_connect_state, "field 'mIv8621PlusConnectState'", ImageView.class);
    target.mIv8625RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8625_realtime_back, "field 'mIv8625RealtimeBack'", ImageView.class);
    target.mIvDevice8625Font = Utils.findRequiredViewAsType(source, R.id.iv_device_8625_font, "field 'mIvDevice8625Font'", ImageView.class);
    target.mSb8621Controller = Utils.findRequiredViewAsType(source, R.id.sb_8625_controller, "field 'mSb8621Controller'", BubbleSeekBar.class);
    target.mIv8625ControllerSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8625_controller_switch, "field 'mIv8625ControllerSwitch'", ImageView.class);
    target.mTv8625ControllerSwitch = Utils.findRequiredViewAsType(source, R.id.tv_8625_controller_switch, "field 'mTv8625ControllerSwitch'", TextView.class);
    target.mIv8625ControllerPause = Utils.findRequiredViewAsType(source, R.id.iv_8625_controller_pause, "field 'mIv8625ControllerPause'", ImageView.class);
    target.mTv8625ControllerPause = Utils.findRequiredViewAsType(source, R.id.tv_8625_controller_pause, "field 'mTv8625ControllerPause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8625RealtimeFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view references lets the destroyed view tree be collected while the fragment
    // lives on.
    target.mTv8621PlusRealtimeTitle = null;
    target.mIv8621PlusConnectState = null;
    target.mIv8625RealtimeBack = null;
    target.mIvDevice8625Font = null;
    target.mSb8621Controller = null;
    target.mIv8625ControllerSwitch = null;
    target.mTv8625ControllerSwitch = null;
    target.mIv8625ControllerPause = null;
    target.mTv8625ControllerPause = null;
  }
}

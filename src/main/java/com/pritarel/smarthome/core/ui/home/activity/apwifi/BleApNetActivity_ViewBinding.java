/*
 * Binds eight views of the BLE AP network screen onto a BleApNetActivity, covering a connecting
 * group and a failed group with their progress bars, retry buttons and status text, and releases
 * them in unbind. Construction performs every lookup at once and throws an IllegalStateException
 * if any id is missing. Unbind may be called once; afterwards the activity's view fields are null.
 */
package com.pritarel.smarthome.core.ui.home.activity.apwifi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class BleApNetActivity_ViewBinding implements Unbinder {
  private BleApNetActivity target;

  @UiThread
  public BleApNetActivity_ViewBinding(BleApNetActivity target) {
    // Uses the decor view as the search root, so call this only after the activity has inflated
    // its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleApNetActivity_ViewBinding(BleApNetActivity target, View source) {
    this.target = target;

    target.mIvBleApNetConnecting = Utils.findRequiredViewAsType(source, R.id.iv_ble_ap_net_connecting, "field 'mIvBleApNetConnecting'", ImageView.class);
    target.mPbBleApNetConnecting = Utils.findRequiredViewAsType(source, R.id.pb_ble_ap_net_connecting, "field 'mPbBleApNetConnecting'", ProgressBar.class);
    target.mPbBleApNetFailed = Utils.findRequiredViewAsType(source, R.id.pb_ble_ap_net_failed, "field 'mPbBleApNetFailed'", ProgressBar.class);
    target.mBtnBleApNetAgainScan = Utils.findRequiredViewAsType(source, R.id.btn_ble_ap_net_again_scan, "field 'mBtnBleApNetAgainScan'", Button.class);
    target.mBtnBleApNetManualConnect = Utils.findRequiredViewAsType(source, R.id.btn_ble_ap_net_manual_connect, "field 'mBtnBleApNetManualConnect'", Button.class);
    // These two lookups use findRequiredView with no class argument, so the fields receive a plain
    // View and no type is checked. A missing id still throws.
    target.mFlBleApNetFailed = Utils.findRequiredView(source, R.id.fl_ble_ap_net_failed, "field 'mFlBleApNetFailed'");
    target.mLlBleApNetConnecting = Utils.findRequiredView(source, R.id.ll_ble_ap_net_connecting, "field 'mLlBleApNetConnecting'");
    target.mTvBleApNetStatus = Utils.findRequiredViewAsType(source, R.id.tv_ble_ap_net_status, "field 'mTvBleApNetStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleApNetActivity target = this.target;
    // Stops a repeated unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBleApNetConnecting = null;
    target.mPbBleApNetConnecting = null;
    target.mPbBleApNetFailed = null;
    target.mBtnBleApNetAgainScan = null;
    target.mBtnBleApNetManualConnect = null;
    // Both container views are released along with their children's fields. Code that toggles
    // between the connecting and failed groups must not run after this.
    target.mFlBleApNetFailed = null;
    target.mLlBleApNetConnecting = null;
    target.mTvBleApNetStatus = null;
  }
}

/*
 * Binds the BLE AP networking layout, with two buttons, a failure frame, a connecting image and
 * row, two progress bars, a title bar and a status text, to typed fields. The inflate overloads
 * create the tree from the layout resource and pass it to bind. bind searches for nine child IDs
 * one after another and builds the holder only when all of them resolve. If one is missing, it
 * throws with the resource name of the first ID not found. The root and llBleApNetConnecting are
 * separate LinearLayout instances; the latter is found by its own ID beneath the root.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityBleApNetBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unless inflate was asked to attach it, the caller is responsible for
   * placing it in a window or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBleApNetAgainScan;

  @NonNull
  public final Button btnBleApNetManualConnect;

  @NonNull
  public final FrameLayout flBleApNetFailed;

  @NonNull
  public final ImageView ivBleApNetConnecting;

  /**
   * A child row found under the root by ID, not the root itself, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llBleApNetConnecting;

  @NonNull
  public final ProgressBar pbBleApNetConnecting;

  @NonNull
  public final ProgressBar pbBleApNetFailed;

  /**
   * Looked up through R.id.tb_reset_device, so that ID must exist in this layout or bind fails.
   */
  @NonNull
  public final TitleBar tbResetDevice;

  @NonNull
  public final TextView tvBleApNetStatus;

  /**
   * Private; bind calls it only after each of the nine lookups returned a view.
   */
  private ActivityBleApNetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBleApNetAgainScan, @NonNull Button btnBleApNetManualConnect,
      @NonNull FrameLayout flBleApNetFailed, @NonNull ImageView ivBleApNetConnecting,
      @NonNull LinearLayout llBleApNetConnecting, @NonNull ProgressBar pbBleApNetConnecting,
      @NonNull ProgressBar pbBleApNetFailed, @NonNull TitleBar tbResetDevice,
      @NonNull TextView tvBleApNetStatus) {
    this.rootView = rootView;
    this.btnBleApNetAgainScan = btnBleApNetAgainScan;
    this.btnBleApNetManualConnect = btnBleApNetManualConnect;
    this.flBleApNetFailed = flBleApNetFailed;
    this.ivBleApNetConnecting = ivBleApNetConnecting;
    this.llBleApNetConnecting = llBleApNetConnecting;
    this.pbBleApNetConnecting = pbBleApNetConnecting;
    this.pbBleApNetFailed = pbBleApNetFailed;
    this.tbResetDevice = tbResetDevice;
    this.tvBleApNetStatus = tvBleApNetStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleApNetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleApNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the explicit addView below does the attaching,
    // so the root is added once. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ble_ap_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleApNetBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so a break leaves it naming the view that was
    // missing.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported. With both buttons and the status text
      // missing, the message names btn_ble_ap_net_again_scan, the first one checked.
      id = R.id.btn_ble_ap_net_again_scan;
      Button btnBleApNetAgainScan = ViewBindings.findChildViewById(rootView, id);
      if (btnBleApNetAgainScan == null) {
        break missingId;
      }

      id = R.id.btn_ble_ap_net_manual_connect;
      Button btnBleApNetManualConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnBleApNetManualConnect == null) {
        break missingId;
      }

      id = R.id.fl_ble_ap_net_failed;
      FrameLayout flBleApNetFailed = ViewBindings.findChildViewById(rootView, id);
      if (flBleApNetFailed == null) {
        break missingId;
      }

      id = R.id.iv_ble_ap_net_connecting;
      ImageView ivBleApNetConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivBleApNetConnecting == null) {
        break missingId;
      }

      id = R.id.ll_ble_ap_net_connecting;
      LinearLayout llBleApNetConnecting = ViewBindings.findChildViewById(rootView, id);
      if (llBleApNetConnecting == null) {
        break missingId;
      }

      // The two progress bars have distinct IDs and are looked up separately, so removing either
      // one from the layout makes bind throw.
      id = R.id.pb_ble_ap_net_connecting;
      ProgressBar pbBleApNetConnecting = ViewBindings.findChildViewById(rootView, id);
      if (pbBleApNetConnecting == null) {
        break missingId;
      }

      id = R.id.pb_ble_ap_net_failed;
      ProgressBar pbBleApNetFailed = ViewBindings.findChildViewById(rootView, id);
      if (pbBleApNetFailed == null) {
        break missingId;
      }

      id = R.id.tb_reset_device;
      TitleBar tbResetDevice = ViewBindings.findChildViewById(rootView, id);
      if (tbResetDevice == null) {
        break missingId;
      }

      id = R.id.tv_ble_ap_net_status;
      TextView tvBleApNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBleApNetStatus == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityBleApNetBinding((LinearLayout) rootView, btnBleApNetAgainScan,
          btnBleApNetManualConnect, flBleApNetFailed, ivBleApNetConnecting, llBleApNetConnecting,
          pbBleApNetConnecting, pbBleApNetFailed, tbResetDevice, tvBleApNetStatus);
    }
    // Reached only after a break. The resource name of id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

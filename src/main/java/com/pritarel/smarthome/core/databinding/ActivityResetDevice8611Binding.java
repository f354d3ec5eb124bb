/*
 * Binds the activity_reset_device_8611 layout to typed fields. Either inflate overload builds the
 * view tree and passes its root to bind, which finds the four required child views and gives them,
 * with the root, to the private constructor. Because every path ends in bind, any instance holds
 * only non-null views, and a layout that lacks one throws instead of giving a partial binding.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityResetDevice8611Binding implements ViewBinding {
  /**
   * The root of the inflated layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbResetDeviceConfirm;

  @NonNull
  public final ImageView ivReset8611Anim;

  @NonNull
  public final TitleBar tbResetDevice;

  @NonNull
  public final TextView tvResetDeviceNextStep;

  /**
   * Private, so instances come only from bind, after it has checked each view for null.
   */
  private ActivityResetDevice8611Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbResetDeviceConfirm, @NonNull ImageView ivReset8611Anim,
      @NonNull TitleBar tbResetDevice, @NonNull TextView tvResetDeviceNextStep) {
    this.rootView = rootView;
    this.cbResetDeviceConfirm = cbResetDeviceConfirm;
    this.ivReset8611Anim = ivReset8611Anim;
    this.tbResetDevice = tbResetDevice;
    this.tvResetDeviceNextStep = tvResetDeviceNextStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetDevice8611Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetDevice8611Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attach set returns the parent
    // instead of the new root, and bind needs the root. If attachToParent is true, parent must be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_reset_device_8611, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetDevice8611Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookups run in a fixed order and stop at the first miss. For example, if the checkbox is
    // found but iv_reset_8611_anim is not, id still holds the image's id when the block exits.
    missingId: {
      id = R.id.cb_reset_device_confirm;
      AppCompatCheckBox cbResetDeviceConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbResetDeviceConfirm == null) {
        break missingId;
      }

      id = R.id.iv_reset_8611_anim;
      ImageView ivReset8611Anim = ViewBindings.findChildViewById(rootView, id);
      if (ivReset8611Anim == null) {
        break missingId;
      }

      id = R.id.tb_reset_device;
      TitleBar tbResetDevice = ViewBindings.findChildViewById(rootView, id);
      if (tbResetDevice == null) {
        break missingId;
      }

      id = R.id.tv_reset_device_next_step;
      TextView tvResetDeviceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvResetDeviceNextStep == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityResetDevice8611Binding((RelativeLayout) rootView, cbResetDeviceConfirm,
          ivReset8611Anim, tbResetDevice, tvResetDeviceNextStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_reset_device_8218 layout to a checkbox, an image view, a title bar and a text
 * view under a RelativeLayout root. The lookups match the 8215 binding's, except that the image
 * view is found under iv_reset_8611_anim. inflate builds the tree and calls bind. bind resolves
 * the four ids in order and constructs the object only if all are present, otherwise it throws a
 * NullPointerException naming the first absent one.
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

public final class ActivityResetDevice8218Binding implements ViewBinding {
  /**
   * getRoot returns this field. bind requires the root to be a RelativeLayout, and any other type
   * throws ClassCastException at the cast.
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
   * The only caller is bind, which calls it after every lookup has produced a view, so each field
   * is non-null.
   */
  private ActivityResetDevice8218Binding(@NonNull RelativeLayout rootView,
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
  public static ActivityResetDevice8218Binding inflate(@NonNull LayoutInflater inflater) {
    // Omitting the parent yields a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetDevice8218Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself, since the addView below does that.
    // With attachToParent set to true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_reset_device_8218, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetDevice8218Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Setting id ahead of each search means a break exits with the id of the view that was not
    // found.
    missingId: {
      id = R.id.cb_reset_device_confirm;
      AppCompatCheckBox cbResetDeviceConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbResetDeviceConfirm == null) {
        break missingId;
      }

      id = R.id.iv_reset_8611_anim;
      // This lookup uses a different id from the 8215 binding, so the two layouts are not
      // interchangeable through either class's bind.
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

      // This is reached only when all four views were found. A root of the wrong type throws here
      // as a ClassCastException rather than the missing-view error.
      return new ActivityResetDevice8218Binding((RelativeLayout) rootView, cbResetDeviceConfirm,
          ivReset8611Anim, tbResetDevice, tvResetDeviceNextStep);
    }
    // The numeric id becomes its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

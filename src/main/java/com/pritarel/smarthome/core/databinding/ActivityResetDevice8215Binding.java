/*
 * Binds the activity_reset_device_8215 layout, whose root is a RelativeLayout, to a checkbox, an
 * image view, a title bar and a text view. inflate creates the view tree and passes it to bind.
 * bind looks each view up by id in order and builds the object only when all four are found. The
 * first view it cannot find stops the lookup, and a NullPointerException naming that resource is
 * thrown.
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

public final class ActivityResetDevice8215Binding implements ViewBinding {
  /**
   * getRoot hands this out. bind's cast means any root that is not a RelativeLayout fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbResetDeviceConfirm;

  @NonNull
  public final ImageView ivPhotoFrames;

  @NonNull
  public final TitleBar tbResetDevice;

  @NonNull
  public final TextView tvResetDeviceNextStep;

  /**
   * This is private and reached only from bind, after all four lookups returned views, so no field
   * can be null.
   */
  private ActivityResetDevice8215Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbResetDeviceConfirm, @NonNull ImageView ivPhotoFrames,
      @NonNull TitleBar tbResetDevice, @NonNull TextView tvResetDeviceNextStep) {
    this.rootView = rootView;
    this.cbResetDeviceConfirm = cbResetDeviceConfirm;
    this.ivPhotoFrames = ivPhotoFrames;
    this.tbResetDevice = tbResetDevice;
    this.tvResetDeviceNextStep = tvResetDeviceNextStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetDevice8215Binding inflate(@NonNull LayoutInflater inflater) {
    // This leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetDevice8215Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Adding the view happens below, and that step
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_device_8215, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetDevice8215Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is written before every search, so a break leaves it at the first absent view, and the
    // views after it are skipped.
    missingId: {
      id = R.id.cb_reset_device_confirm;
      // findChildViewById returns null when nothing below rootView carries the id, which is why
      // each result is tested before moving on.
      AppCompatCheckBox cbResetDeviceConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbResetDeviceConfirm == null) {
        break missingId;
      }

      id = R.id.iv_photo_frames;
      ImageView ivPhotoFrames = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFrames == null) {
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

      // The cast happens only after every child was found, so a root of the wrong type is reported
      // as a ClassCastException, not as a missing view.
      return new ActivityResetDevice8215Binding((RelativeLayout) rootView, cbResetDeviceConfirm,
          ivPhotoFrames, tbResetDevice, tvResetDeviceNextStep);
    }
    // getResourceName expands the numeric id into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

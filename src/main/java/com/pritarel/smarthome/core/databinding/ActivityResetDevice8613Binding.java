/*
 * Binds the activity_reset_device_8613 layout: the checkbox, the photo-frames image, the TitleBar
 * and the next-step text, all under a RelativeLayout root. The inflate overloads only create the
 * view tree and, if asked, attach it. All lookup and validation happen in bind, so a binding
 * exists only when all four views were found, and a missing one ends in an exception that names
 * its resource.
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

public final class ActivityResetDevice8613Binding implements ViewBinding {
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
   * Takes views that bind has already found, so the NonNull marks on the fields hold once an
   * object exists.
   */
  private ActivityResetDevice8613Binding(@NonNull RelativeLayout rootView,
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
  public static ActivityResetDevice8613Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetDevice8613Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never inflated straight into the parent, because then LayoutInflater would
    // return the parent and the cast in bind would get the wrong view. Attaching is done by hand
    // after inflation.
    View root = inflater.inflate(R.layout.activity_reset_device_8613, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetDevice8613Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step first stores the id it is about to look up, so the block can exit at any failed
    // lookup and id still names the culprit.
    missingId: {
      id = R.id.cb_reset_device_confirm;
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

      // Succeeds only if rootView is a RelativeLayout, which the layout's root element decides.
      return new ActivityResetDevice8613Binding((RelativeLayout) rootView, cbResetDeviceConfirm,
          ivPhotoFrames, tbResetDevice, tvResetDeviceNextStep);
    }
    // Reached only through a break, so id is the first view bind could not find; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

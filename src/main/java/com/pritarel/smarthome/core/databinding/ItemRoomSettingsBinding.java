/*
 * Binds the item_room_settings layout, a RelativeLayout root holding a checkbox, an image and two
 * text views, into one object of typed fields. inflate creates the layout and forwards its root to
 * bind. bind finds the four children by ID in a fixed order and builds the instance only when none
 * is missing. A missing view produces a NullPointerException carrying that view's resource name.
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

import com.pritarel.smarthome.core.R;

public final class ItemRoomSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The result of findChildViewById is assigned to this type. A view of a different class under
   * the same ID would therefore fail with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatCheckBox cbRoomSettingsDevice;

  @NonNull
  public final ImageView ivRoomSettingsDevicePic;

  @NonNull
  public final TextView tvRoomSettingsDeviceName;

  @NonNull
  public final TextView tvRoomSettingsRoomName;

  private ItemRoomSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbRoomSettingsDevice,
      @NonNull ImageView ivRoomSettingsDevicePic, @NonNull TextView tvRoomSettingsDeviceName,
      @NonNull TextView tvRoomSettingsRoomName) {
    this.rootView = rootView;
    this.cbRoomSettingsDevice = cbRoomSettingsDevice;
    this.ivRoomSettingsDevicePic = ivRoomSettingsDevicePic;
    this.tvRoomSettingsDeviceName = tvRoomSettingsDeviceName;
    this.tvRoomSettingsRoomName = tvRoomSettingsRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but is not attached. It is added
    // below only if attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id tracks the lookup in progress, so a break from this block leaves the failing ID for the
    // error message.
    missingId: {
      id = R.id.cb_room_settings_device;
      AppCompatCheckBox cbRoomSettingsDevice = ViewBindings.findChildViewById(rootView, id);
      if (cbRoomSettingsDevice == null) {
        break missingId;
      }

      id = R.id.iv_room_settings_device_pic;
      ImageView ivRoomSettingsDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomSettingsDevicePic == null) {
        break missingId;
      }

      id = R.id.tv_room_settings_device_name;
      TextView tvRoomSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomSettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_room_settings_room_name;
      TextView tvRoomSettingsRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomSettingsRoomName == null) {
        break missingId;
      }

      // Reached only once all four children are found. The root must be a RelativeLayout for the
      // cast to succeed.
      return new ItemRoomSettingsBinding((RelativeLayout) rootView, cbRoomSettingsDevice,
          ivRoomSettingsDevicePic, tvRoomSettingsDeviceName, tvRoomSettingsRoomName);
    }
    // The name is resolved from the root's resources. For example, a missing checkbox yields a
    // message ending in id/cb_room_settings_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

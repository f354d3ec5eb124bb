/*
 * Binds the activity_room_settings layout: a LinearLayout root holding a TitleBar, a name row with
 * its text, and a device row with a count text. inflate creates the tree and always hands it to
 * bind. bind finds the five children in a fixed order and builds the binding only when all are
 * present. The first absent child aborts the lookups and raises a NullPointerException that names
 * its resource.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityRoomSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to show or attach, while the public fields point at
   * children inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoomSettingsDevice;

  @NonNull
  public final RelativeLayout rlRoomSettingsName;

  @NonNull
  public final TitleBar tbRoomSettings;

  @NonNull
  public final TextView tvRoomSettingsDeviceCount;

  @NonNull
  public final TextView tvRoomSettingsName;

  /**
   * Private, so a binding can be built only by bind, and each field is already known to be
   * non-null.
   */
  private ActivityRoomSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoomSettingsDevice, @NonNull RelativeLayout rlRoomSettingsName,
      @NonNull TitleBar tbRoomSettings, @NonNull TextView tvRoomSettingsDeviceCount,
      @NonNull TextView tvRoomSettingsName) {
    this.rootView = rootView;
    this.llRoomSettingsDevice = llRoomSettingsDevice;
    this.rlRoomSettingsName = rlRoomSettingsName;
    this.tbRoomSettings = tbRoomSettings;
    this.tvRoomSettingsDeviceCount = tvRoomSettingsDeviceCount;
    this.tvRoomSettingsName = tvRoomSettingsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added afterward, because attaching during inflation
    // would return the parent, and bind must receive this layout's own root.
    View root = inflater.inflate(R.layout.activity_room_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Five lookups in declaration order, ending at the first miss. If only tv_room_settings_name
    // is missing, the first four succeed and id holds that text view's id when the block exits.
    missingId: {
      id = R.id.ll_room_settings_device;
      LinearLayout llRoomSettingsDevice = ViewBindings.findChildViewById(rootView, id);
      if (llRoomSettingsDevice == null) {
        break missingId;
      }

      id = R.id.rl_room_settings_name;
      RelativeLayout rlRoomSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (rlRoomSettingsName == null) {
        break missingId;
      }

      id = R.id.tb_room_settings;
      TitleBar tbRoomSettings = ViewBindings.findChildViewById(rootView, id);
      if (tbRoomSettings == null) {
        break missingId;
      }

      id = R.id.tv_room_settings_device_count;
      TextView tvRoomSettingsDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomSettingsDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_room_settings_name;
      TextView tvRoomSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomSettingsName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; if the layout's root element changes type, this cast
      // throws ClassCastException.
      return new ActivityRoomSettingsBinding((LinearLayout) rootView, llRoomSettingsDevice,
          rlRoomSettingsName, tbRoomSettings, tvRoomSettingsDeviceCount, tvRoomSettingsName);
    }
    // Converts the id of the failed lookup into its full resource name, so the message identifies
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

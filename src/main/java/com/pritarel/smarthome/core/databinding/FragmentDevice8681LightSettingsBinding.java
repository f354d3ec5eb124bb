/*
 * Binds the fragment_device_8681_light_settings layout, exposing two SwitchButtons and two
 * TextViews beside its LinearLayout root. inflate builds the tree and passes the root to bind,
 * which finds the four ids in order. bind builds the binding only when all four are present;
 * otherwise it throws with the first missing id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pritarel.smarthome.core.view.SwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8681_light_settings; bind finds them all once.
 */
public final class FragmentDevice8681LightSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8681SettingsLightAppointCount;

  /**
   * Both switches share the SwitchButton type, and both text views share TextView, so the
   * positional constructor arguments must keep the field order.
   */
  @NonNull
  public final SwitchButton swb8681SettingsLightAppoint;

  @NonNull
  public final SwitchButton swb8681SettingsOverClock;

  @NonNull
  public final TextView tv8681SettingsOverClock;

  /**
   * Private; only bind calls it, once all four views were found.
   */
  private FragmentDevice8681LightSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv8681SettingsLightAppointCount,
      @NonNull SwitchButton swb8681SettingsLightAppoint,
      @NonNull SwitchButton swb8681SettingsOverClock,
      @NonNull TextView tv8681SettingsOverClock) {
    this.rootView = rootView;
    this.tv8681SettingsLightAppointCount = tv8681SettingsLightAppointCount;
    this.swb8681SettingsLightAppoint = swb8681SettingsLightAppoint;
    this.swb8681SettingsOverClock = swb8681SettingsOverClock;
    this.tv8681SettingsOverClock = tv8681SettingsOverClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8681LightSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8681LightSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout root that bind needs. Attaching is done below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_8681_light_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8681LightSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and lands on the throw.
    missingId: {
      id = R.id.tv_8681_settings_light_appoint_count;
      TextView tv8681SettingsLightAppointCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8681SettingsLightAppointCount == null) {
        break missingId;
      }

      id = R.id.swb_8681_settings_light_appoint;
      SwitchButton swb8681SettingsLightAppoint = ViewBindings.findChildViewById(rootView, id);
      if (swb8681SettingsLightAppoint == null) {
        break missingId;
      }

      id = R.id.swb_8681_settings_over_clock;
      // The local's SwitchButton type adds a cast; a view of another class with this id throws
      // ClassCastException rather than breaking out.
      SwitchButton swb8681SettingsOverClock = ViewBindings.findChildViewById(rootView, id);
      if (swb8681SettingsOverClock == null) {
        break missingId;
      }

      id = R.id.tv_8681_settings_over_clock;
      TextView tv8681SettingsOverClock = ViewBindings.findChildViewById(rootView, id);
      if (tv8681SettingsOverClock == null) {
        break missingId;
      }

      // The root cast means rootView must itself be a LinearLayout.
      return new FragmentDevice8681LightSettingsBinding((LinearLayout) rootView, tv8681SettingsLightAppointCount, swb8681SettingsLightAppoint, swb8681SettingsOverClock, tv8681SettingsOverClock);
    }
    // id still holds the failed lookup's value, so only that first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the required views of the fragment_device_3931_timing layout into final fields of one
 * object. The inflate methods build that layout and pass its root to bind, which checks each id in
 * turn and either returns the binding or throws, naming the first id it could not find.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice3931TimingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablDevice3931SettingsTiming;

  @NonNull
  public final ImageView ivDevice3931SettingsTimingBack;

  @NonNull
  public final RecyclerView rv3931SettingsTiming;

  @NonNull
  public final Toolbar tbDevice3931SettingsTiming;

  @NonNull
  public final TextView tv3931SettingsAddReservation;

  @NonNull
  public final TextView tv3931SettingsTimingTitle;

  private FragmentDevice3931TimingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablDevice3931SettingsTiming,
      @NonNull ImageView ivDevice3931SettingsTimingBack,
      @NonNull RecyclerView rv3931SettingsTiming, @NonNull Toolbar tbDevice3931SettingsTiming,
      @NonNull TextView tv3931SettingsAddReservation,
      @NonNull TextView tv3931SettingsTimingTitle) {
    this.rootView = rootView;
    this.ablDevice3931SettingsTiming = ablDevice3931SettingsTiming;
    this.ivDevice3931SettingsTimingBack = ivDevice3931SettingsTimingBack;
    this.rv3931SettingsTiming = rv3931SettingsTiming;
    this.tbDevice3931SettingsTiming = tbDevice3931SettingsTiming;
    this.tv3931SettingsAddReservation = tv3931SettingsAddReservation;
    this.tv3931SettingsTimingTitle = tv3931SettingsTimingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3931TimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3931TimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below, so the value returned here is the layout root and
    // not parent.
    View root = inflater.inflate(R.layout.fragment_device_3931_timing, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3931TimingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order written. If, for example, both the back image and the title are
    // absent, only R.id.iv_device_3931_settings_timing_back appears in the exception.
    missingId: {
      id = R.id.abl_device_3931_settings_timing;
      AppBarLayout ablDevice3931SettingsTiming = ViewBindings.findChildViewById(rootView, id);
      if (ablDevice3931SettingsTiming == null) {
        break missingId;
      }

      id = R.id.iv_device_3931_settings_timing_back;
      ImageView ivDevice3931SettingsTimingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice3931SettingsTimingBack == null) {
        break missingId;
      }

      id = R.id.rv_3931_settings_timing;
      RecyclerView rv3931SettingsTiming = ViewBindings.findChildViewById(rootView, id);
      if (rv3931SettingsTiming == null) {
        break missingId;
      }

      id = R.id.tb_device_3931_settings_timing;
      Toolbar tbDevice3931SettingsTiming = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice3931SettingsTiming == null) {
        break missingId;
      }

      id = R.id.tv_3931_settings_add_reservation;
      TextView tv3931SettingsAddReservation = ViewBindings.findChildViewById(rootView, id);
      if (tv3931SettingsAddReservation == null) {
        break missingId;
      }

      id = R.id.tv_3931_settings_timing_title;
      TextView tv3931SettingsTimingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv3931SettingsTimingTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new FragmentDevice3931TimingBinding((LinearLayout) rootView, ablDevice3931SettingsTiming,
          ivDevice3931SettingsTimingBack, rv3931SettingsTiming, tbDevice3931SettingsTiming,
          tv3931SettingsAddReservation, tv3931SettingsTimingTitle);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

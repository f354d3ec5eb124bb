/*
 * Binds the fragment_device_8661_settings layout, exposing seven of its children as typed final
 * fields next to the LinearLayout root. inflate builds the tree without attaching it, optionally
 * adds it to a parent, then hands the root to bind. bind looks up each id in a fixed order and
 * constructs the binding only when all were found. Beyond storing these references, the class does
 * nothing with the views.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Views of fragment_device_8661_settings, rooted at a LinearLayout.
 */
public final class FragmentDevice8661SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8661SettingsName;

  /**
   * A CardView from the androidx cardview library; the view with this id must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView cvSettingsResetTotal;

  @NonNull
  public final TextView tv8661SettingsDelete;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  /**
   * Typed as the project's own SwitchButton, so the layout must declare that class or a subclass
   * for this id.
   */
  @NonNull
  public final SwitchButton swb8661SetPumpAppoint;

  @NonNull
  public final TextView tv8661SetPumpAppointCount;

  /**
   * Declared as plain View, so any view class in the layout satisfies it; only the id is checked.
   */
  @NonNull
  public final View ll8661SetPumpAppoint;

  private FragmentDevice8661SettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tv8661SettingsName, @NonNull CardView cvSettingsResetTotal, @NonNull TextView tv8661SettingsDelete, @NonNull LinearLayout llSettingsDeviceShared, @NonNull SwitchButton swb8661SetPumpAppoint, @NonNull TextView tv8661SetPumpAppointCount, @NonNull View ll8661SetPumpAppoint) {
    this.rootView = rootView;
    this.tv8661SettingsName = tv8661SettingsName;
    this.cvSettingsResetTotal = cvSettingsResetTotal;
    this.tv8661SettingsDelete = tv8661SettingsDelete;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.swb8661SetPumpAppoint = swb8661SetPumpAppoint;
    this.tv8661SetPumpAppointCount = tv8661SetPumpAppointCount;
    this.ll8661SetPumpAppoint = ll8661SetPumpAppoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8661SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8661SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the layout root. When attachToParent is true,
    // the root is added by hand and a non-null parent is needed.
    View root = inflater.inflate(R.layout.fragment_device_8661_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8661SettingsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and landing on the
    // throw.
    missingId: {
      id = R.id.tv_8661_settings_name;
      TextView tv8661SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tv8661SettingsName == null) {
        break missingId;
      }

      id = R.id.cv_settings_reset_total;
      CardView cvSettingsResetTotal = ViewBindings.findChildViewById(rootView, id);
      if (cvSettingsResetTotal == null) {
        break missingId;
      }

      id = R.id.tv_8661_settings_delete;
      TextView tv8661SettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8661SettingsDelete == null) {
        break missingId;
      }

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.swb_8661_set_pump_appoint;
      // The assignment casts the found view to SwitchButton; a view of the wrong class throws
      // ClassCastException, not the missing-view NullPointerException.
      SwitchButton swb8661SetPumpAppoint = ViewBindings.findChildViewById(rootView, id);
      if (swb8661SetPumpAppoint == null) {
        break missingId;
      }

      id = R.id.tv_8661_set_pump_appoint_count;
      TextView tv8661SetPumpAppointCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8661SetPumpAppointCount == null) {
        break missingId;
      }

      id = R.id.ll_8661_set_pump_appoint;
      View ll8661SetPumpAppoint = ViewBindings.findChildViewById(rootView, id);
      if (ll8661SetPumpAppoint == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded; the cast requires the root view passed in to
      // be a LinearLayout.
      return new FragmentDevice8661SettingsBinding((LinearLayout) rootView, tv8661SettingsName, cvSettingsResetTotal, tv8661SettingsDelete, llSettingsDeviceShared, swb8661SetPumpAppoint, tv8661SetPumpAppointCount, ll8661SetPumpAppoint);
    }
    // Names the first missing id in lookup order; once one lookup fails, the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_device_3610_wifi_settings layout; the inflate overloads build the view tree
 * and pass its root to bind, which checks it for null and casts it to LinearLayout, since no child
 * views are exposed.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Views of fragment_device_3610_wifi_settings, rooted at a LinearLayout.
 */
public final class FragmentDevice3610WifiSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentDevice3610WifiSettingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3610WifiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3610WifiSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root pick up layout params while keeping bind
    // working on the root itself instead of on parent.
    View root = inflater.inflate(R.layout.fragment_device_3610_wifi_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3610WifiSettingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new FragmentDevice3610WifiSettingsBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the device-list layout: a FrameLayout root holding an AutoLoadRecyclerView, an add card
 * and its label. inflate builds the tree and defers to bind. bind finds the three children by ID
 * and constructs the binding only when all are present; otherwise it throws, naming the first
 * missing ID.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class FragmentHomepageDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView alrvHomepageDevice;

  @NonNull
  public final CardView cvHomepageDeviceAdd;

  @NonNull
  public final TextView tvHomepageDeviceAdd;

  private FragmentHomepageDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull AutoLoadRecyclerView alrvHomepageDevice, @NonNull CardView cvHomepageDeviceAdd,
      @NonNull TextView tvHomepageDeviceAdd) {
    this.rootView = rootView;
    this.alrvHomepageDevice = alrvHomepageDevice;
    this.cvHomepageDeviceAdd = cvHomepageDeviceAdd;
    this.tvHomepageDeviceAdd = tvHomepageDeviceAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind gets the layout root. parent, if given, only supplies layout
    // params, and attachment happens below; attaching requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_homepage_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageDeviceBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first missing one, report its ID.
    int id;
    missingId: {
      id = R.id.alrv_homepage_device;
      // The recycler is checked first, so if several views are absent the message names this one.
      AutoLoadRecyclerView alrvHomepageDevice = ViewBindings.findChildViewById(rootView, id);
      if (alrvHomepageDevice == null) {
        break missingId;
      }

      id = R.id.cv_homepage_device_add;
      CardView cvHomepageDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (cvHomepageDeviceAdd == null) {
        break missingId;
      }

      id = R.id.tv_homepage_device_add;
      TextView tvHomepageDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageDeviceAdd == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A missing child is therefore reported
      // before a root that is not a FrameLayout would raise ClassCastException.
      return new FragmentHomepageDeviceBinding((FrameLayout) rootView, alrvHomepageDevice,
          cvHomepageDeviceAdd, tvHomepageDeviceAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_device_list layout, whose FrameLayout root
 * holds an AutoLoadRecyclerView, a SmartRefreshLayout, and an add card with its label. inflate
 * creates the tree and passes it to bind. bind resolves the four children by id in a fixed order,
 * throws on the first one that is absent, and otherwise builds the binding through the private
 * constructor.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView alrvHomepageDevice;

  @NonNull
  public final CardView cvHomepageDeviceAdd;

  @NonNull
  public final SmartRefreshLayout srlHomepageDevice;

  @NonNull
  public final TextView tvHomepageDeviceAdd;

  private FragmentDeviceListBinding(@NonNull FrameLayout rootView,
      @NonNull AutoLoadRecyclerView alrvHomepageDevice, @NonNull CardView cvHomepageDeviceAdd,
      @NonNull SmartRefreshLayout srlHomepageDevice, @NonNull TextView tvHomepageDeviceAdd) {
    this.rootView = rootView;
    this.alrvHomepageDevice = alrvHomepageDevice;
    this.cvHomepageDeviceAdd = cvHomepageDeviceAdd;
    this.srlHomepageDevice = srlHomepageDevice;
    this.tvHomepageDeviceAdd = tvHomepageDeviceAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for parent, while
    // the addView below decides attachment; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one not found breaks out with its id.
    int id;
    // Each failed lookup breaks out with id still naming the absent view. For example, if the
    // recycler view is found but cv_homepage_device_add is not, the message names
    // cv_homepage_device_add, and the remaining two views are never searched.
    missingId: {
      id = R.id.alrv_homepage_device;
      AutoLoadRecyclerView alrvHomepageDevice = ViewBindings.findChildViewById(rootView, id);
      if (alrvHomepageDevice == null) {
        break missingId;
      }

      id = R.id.cv_homepage_device_add;
      CardView cvHomepageDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (cvHomepageDeviceAdd == null) {
        break missingId;
      }

      id = R.id.srl_homepage_device;
      SmartRefreshLayout srlHomepageDevice = ViewBindings.findChildViewById(rootView, id);
      if (srlHomepageDevice == null) {
        break missingId;
      }

      id = R.id.tv_homepage_device_add;
      TextView tvHomepageDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageDeviceAdd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, the type that getRoot
      // promises.
      return new FragmentDeviceListBinding((FrameLayout) rootView, alrvHomepageDevice,
          cvHomepageDeviceAdd, srlHomepageDevice, tvHomepageDeviceAdd);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

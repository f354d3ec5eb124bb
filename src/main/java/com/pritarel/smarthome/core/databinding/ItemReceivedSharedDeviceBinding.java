/*
 * Binds a shared-device row whose root is a swipe menu layout. The row contains an image, three
 * text views for name, status and user, and a delete text view. Inflation loads the layout and
 * passes its root to bind, which checks each child by ID in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. The swipe layout is not looked up by ID
 * because it is the root itself, so rootView and slReceivedSharedDevice hold the same object and
 * getRoot() returns it.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.share.view.SwipeMenuLayout;

/**
   * View Binding object for res/layout/item_received_shared_device.xml.
   */
  public final class ItemReceivedSharedDeviceBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivReceivedSharedDevice;

  /**
   * Same instance as rootView, exposed publicly because the root field is private.
   */
  @NonNull
  public final SwipeMenuLayout slReceivedSharedDevice;

  /**
   * Typed as AppCompatTextView unlike the other text fields, so the layout must declare this view
   * with that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvDeleteReceivedSharedDevice;

  @NonNull
  public final TextView tvNameReceivedSharedDevice;

  @NonNull
  public final TextView tvStatusReceivedSharedDevice;

  @NonNull
  public final TextView tvUserReceivedSharedDevice;

  private ItemReceivedSharedDeviceBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView ivReceivedSharedDevice, @NonNull SwipeMenuLayout slReceivedSharedDevice,
      @NonNull AppCompatTextView tvDeleteReceivedSharedDevice,
      @NonNull TextView tvNameReceivedSharedDevice,
      @NonNull TextView tvStatusReceivedSharedDevice,
      @NonNull TextView tvUserReceivedSharedDevice) {
    this.rootView = rootView;
    this.ivReceivedSharedDevice = ivReceivedSharedDevice;
    this.slReceivedSharedDevice = slReceivedSharedDevice;
    this.tvDeleteReceivedSharedDevice = tvDeleteReceivedSharedDevice;
    this.tvNameReceivedSharedDevice = tvNameReceivedSharedDevice;
    this.tvStatusReceivedSharedDevice = tvStatusReceivedSharedDevice;
    this.tvUserReceivedSharedDevice = tvUserReceivedSharedDevice;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedSharedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedSharedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the row is added below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_received_shared_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedSharedDeviceBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
        int id;
    missingId: {
      id = R.id.iv_received_shared_device;
      ImageView ivReceivedSharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivedSharedDevice == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a SwipeMenuLayout throws
      // ClassCastException only after the image view was found.
      SwipeMenuLayout slReceivedSharedDevice = (SwipeMenuLayout) rootView;

      id = R.id.tv_delete_received_shared_device;
      AppCompatTextView tvDeleteReceivedSharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteReceivedSharedDevice == null) {
        break missingId;
      }

      id = R.id.tv_name_received_shared_device;
      TextView tvNameReceivedSharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNameReceivedSharedDevice == null) {
        break missingId;
      }

      id = R.id.tv_status_received_shared_device;
      TextView tvStatusReceivedSharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusReceivedSharedDevice == null) {
        break missingId;
      }

      id = R.id.tv_user_received_shared_device;
      TextView tvUserReceivedSharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvUserReceivedSharedDevice == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in slReceivedSharedDevice.
      return new ItemReceivedSharedDeviceBinding((SwipeMenuLayout) rootView,
          ivReceivedSharedDevice, slReceivedSharedDevice, tvDeleteReceivedSharedDevice,
          tvNameReceivedSharedDevice, tvStatusReceivedSharedDevice, tvUserReceivedSharedDevice);
    }
    // For example, if the image and delete views resolve but tv_name_received_shared_device is
    // absent, the break leaves id on that name, and the status and user views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Looks up a finish button, two image views and a message text inside a FrameLayout-rooted layout
 * and keeps them as final fields of one binding object. inflate creates the tree and delegates to
 * bind, while bind alone serves trees built elsewhere. The constructor is private, so an instance
 * exists only once bind has found all four views.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class Pop8651DeviceOfflineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bt8651OfflineFinish;

  @NonNull
  public final ImageView iv8651OfflineBack;

  @NonNull
  public final ImageView iv8651OfflineImg;

  @NonNull
  public final TextView tv8651OfflineMsg;

  @NonNull
  public static Pop8651DeviceOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pop8651DeviceOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build matching layout params for the root while still
    // leaving it detached; attaching happens through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_8651_device_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private Pop8651DeviceOfflineBinding(@NonNull FrameLayout rootView,
      @NonNull Button bt8651OfflineFinish, @NonNull ImageView iv8651OfflineBack,
      @NonNull ImageView iv8651OfflineImg, @NonNull TextView tv8651OfflineMsg) {
    this.rootView = rootView;
    this.bt8651OfflineFinish = bt8651OfflineFinish;
    this.iv8651OfflineBack = iv8651OfflineBack;
    this.iv8651OfflineImg = iv8651OfflineImg;
    this.tv8651OfflineMsg = tv8651OfflineMsg;
  }

  @NonNull
  public static Pop8651DeviceOfflineBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The first failure wins: if bt_8651_offline_finish is absent, none of the other three ids
      // is searched and that one goes into the message.
      id = R.id.bt_8651_offline_finish;
      Button bt8651OfflineFinish = ViewBindings.findChildViewById(rootView, id);
      if (bt8651OfflineFinish == null) {
        break missingId;
      }

      id = R.id.iv_8651_offline_back;
      ImageView iv8651OfflineBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8651OfflineBack == null) {
        break missingId;
      }

      id = R.id.iv_8651_offline_img;
      ImageView iv8651OfflineImg = ViewBindings.findChildViewById(rootView, id);
      if (iv8651OfflineImg == null) {
        break missingId;
      }

      id = R.id.tv_8651_offline_msg;
      TextView tv8651OfflineMsg = ViewBindings.findChildViewById(rootView, id);
      if (tv8651OfflineMsg == null) {
        break missingId;
      }

      // Because of this cast, bind accepts any View but only succeeds for a FrameLayout root.
      return new Pop8651DeviceOfflineBinding((FrameLayout) rootView, bt8651OfflineFinish,
          iv8651OfflineBack, iv8651OfflineImg, tv8651OfflineMsg);
    }
    // Throwing here means a layout lacking any of the four ids can never produce a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

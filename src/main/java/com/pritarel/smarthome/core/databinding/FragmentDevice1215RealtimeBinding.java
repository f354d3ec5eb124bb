/*
 * Binds the fragment_device_1215_realtime layout: a LinearLayout root with three TextViews, one
 * ProgressBarView and three ImageViews, exposed as final public fields so callers can set text,
 * progress and images without repeated lookups. inflate creates the tree and hands it to bind, and
 * bind can also be called alone on a tree inflated from the same layout. Every field is set once
 * in the private constructor, so a binding either holds all seven views or is never created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.ProgressBarView;

/**
 * Views of fragment_device_1215_realtime, rooted at a LinearLayout.
 */
public final class FragmentDevice1215RealtimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1215RealtimeTitle;

  @NonNull
  public final TextView tv1215RealtimeItemValue;

  @NonNull
  public final ProgressBarView pb1215RealtimeItem;

  @NonNull
  public final TextView tv1215RealtimeItemQuality;

  @NonNull
  public final ImageView iv1215RealtimeConnectState;

  @NonNull
  public final ImageView iv1215RealtimeBattery;

  @NonNull
  public final ImageView iv1215RealtimeBack;

  private FragmentDevice1215RealtimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1215RealtimeTitle, @NonNull TextView tv1215RealtimeItemValue, @NonNull ProgressBarView pb1215RealtimeItem, @NonNull TextView tv1215RealtimeItemQuality, @NonNull ImageView iv1215RealtimeConnectState, @NonNull ImageView iv1215RealtimeBattery, @NonNull ImageView iv1215RealtimeBack) {
    this.rootView = rootView;
    this.tv1215RealtimeTitle = tv1215RealtimeTitle;
    this.tv1215RealtimeItemValue = tv1215RealtimeItemValue;
    this.pb1215RealtimeItem = pb1215RealtimeItem;
    this.tv1215RealtimeItemQuality = tv1215RealtimeItemQuality;
    this.iv1215RealtimeConnectState = iv1215RealtimeConnectState;
    this.iv1215RealtimeBattery = iv1215RealtimeBattery;
    this.iv1215RealtimeBack = iv1215RealtimeBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice1215RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice1215RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root rather than parent; a
    // non-null parent only supplies layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.fragment_device_1215_realtime, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice1215RealtimeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // The lookups run in field order and jump to the throw at the first null. For example, if only
    // iv_1215_realtime_battery were absent, id would stop at R.id.iv_1215_realtime_battery and the
    // iv_1215_realtime_back lookup would never run.
    missingId: {
      id = R.id.tv_1215_realtime_title;
      TextView tv1215RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv1215RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_1215_realtime_item_value;
      TextView tv1215RealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tv1215RealtimeItemValue == null) {
        break missingId;
      }

      id = R.id.pb_1215_realtime_item;
      ProgressBarView pb1215RealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (pb1215RealtimeItem == null) {
        break missingId;
      }

      id = R.id.tv_1215_realtime_item_quality;
      TextView tv1215RealtimeItemQuality = ViewBindings.findChildViewById(rootView, id);
      if (tv1215RealtimeItemQuality == null) {
        break missingId;
      }

      id = R.id.iv_1215_realtime_connect_state;
      ImageView iv1215RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv1215RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.iv_1215_realtime_battery;
      ImageView iv1215RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv1215RealtimeBattery == null) {
        break missingId;
      }

      id = R.id.iv_1215_realtime_back;
      ImageView iv1215RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv1215RealtimeBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a LinearLayout,
      // even if all seven children are present.
      return new FragmentDevice1215RealtimeBinding((LinearLayout) rootView, tv1215RealtimeTitle, tv1215RealtimeItemValue, pb1215RealtimeItem, tv1215RealtimeItemQuality, iv1215RealtimeConnectState, iv1215RealtimeBattery, iv1215RealtimeBack);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // id/iv_1215_realtime_battery and names exactly the view that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

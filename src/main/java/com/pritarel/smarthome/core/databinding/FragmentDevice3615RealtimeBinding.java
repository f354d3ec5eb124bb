/*
 * Binds the fragment_device_3615_realtime layout. inflate builds the view tree and passes its root
 * to bind, which finds five TextViews and one ImageView by id and stores them in the final fields
 * of a new instance. bind checks the ids in a fixed order and stops at the first one it cannot
 * find, so a returned binding always has every field set. Callers then read or update these views
 * through the public fields.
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

/**
 * Views of fragment_device_3615_realtime, rooted at a LinearLayout.
 */
public final class FragmentDevice3615RealtimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv3615RealtimeDate;

  @NonNull
  public final TextView tv3615RealtimeTime;

  @NonNull
  public final TextView tv3615RealtimeNum;

  @NonNull
  public final TextView tv3615RealtimeState;

  @NonNull
  public final TextView tv3615ColorTitle;

  @NonNull
  public final ImageView iv3615ConnectState;

  private FragmentDevice3615RealtimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tv3615RealtimeDate, @NonNull TextView tv3615RealtimeTime, @NonNull TextView tv3615RealtimeNum, @NonNull TextView tv3615RealtimeState, @NonNull TextView tv3615ColorTitle, @NonNull ImageView iv3615ConnectState) {
    this.rootView = rootView;
    this.tv3615RealtimeDate = tv3615RealtimeDate;
    this.tv3615RealtimeTime = tv3615RealtimeTime;
    this.tv3615RealtimeNum = tv3615RealtimeNum;
    this.tv3615RealtimeState = tv3615RealtimeState;
    this.tv3615ColorTitle = tv3615ColorTitle;
    this.iv3615ConnectState = iv3615ConnectState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3615RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3615RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root; with true it would return
    // parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_device_3615_realtime, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3615RealtimeBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that yields null breaks out of this labeled block while id still holds the id
    // just tried; the return inside the block runs only when all six views are found.
    missingId: {
      id = R.id.tv_3615_realtime_date;
      TextView tv3615RealtimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tv3615RealtimeDate == null) {
        break missingId;
      }

      id = R.id.tv_3615_realtime_time;
      TextView tv3615RealtimeTime = ViewBindings.findChildViewById(rootView, id);
      if (tv3615RealtimeTime == null) {
        break missingId;
      }

      id = R.id.tv_3615_realtime_num;
      TextView tv3615RealtimeNum = ViewBindings.findChildViewById(rootView, id);
      if (tv3615RealtimeNum == null) {
        break missingId;
      }

      id = R.id.tv_3615_realtime_state;
      TextView tv3615RealtimeState = ViewBindings.findChildViewById(rootView, id);
      if (tv3615RealtimeState == null) {
        break missingId;
      }

      id = R.id.tv_3615_color_title;
      TextView tv3615ColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv3615ColorTitle == null) {
        break missingId;
      }

      id = R.id.iv_3615_connect_state;
      ImageView iv3615ConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv3615ConnectState == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout ends in
      // ClassCastException even when all six children exist.
      return new FragmentDevice3615RealtimeBinding((LinearLayout) rootView, tv3615RealtimeDate, tv3615RealtimeTime, tv3615RealtimeNum, tv3615RealtimeState, tv3615ColorTitle, iv3615ConnectState);
    }
    // Reached only through a break. For example, if the date view is found but
    // tv_3615_realtime_time is not, id holds that id and the message ends with its full resource
    // name, ending in id/tv_3615_realtime_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the fragment_water_change_reminder layout: a LinearLayout root with
 * an AppBarLayout, an ImageView, a Toolbar and three TextViews beneath it. Both inflate overloads
 * end in bind, which resolves the six children by ID in a fixed order and builds the binding only
 * when all six resolve. The first one that is missing stops the lookups and is reported by
 * resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentWaterChangeReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8683cRealtime;

  @NonNull
  public final ImageView iv8683cWaterChangeBack;

  @NonNull
  public final Toolbar tb8683cWaterChange;

  @NonNull
  public final TextView tv8683cWaterChangeCycle;

  @NonNull
  public final TextView tv8683cWaterChangeNext;

  @NonNull
  public final TextView tv8683cWaterChangeTitle;

  /**
   * Private, so bind, after all six lookups succeed, is the only way to obtain an instance.
   */
  private FragmentWaterChangeReminderBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8683cRealtime, @NonNull ImageView iv8683cWaterChangeBack,
      @NonNull Toolbar tb8683cWaterChange, @NonNull TextView tv8683cWaterChangeCycle,
      @NonNull TextView tv8683cWaterChangeNext, @NonNull TextView tv8683cWaterChangeTitle) {
    this.rootView = rootView;
    this.abl8683cRealtime = abl8683cRealtime;
    this.iv8683cWaterChangeBack = iv8683cWaterChangeBack;
    this.tb8683cWaterChange = tb8683cWaterChange;
    this.tv8683cWaterChangeCycle = tv8683cWaterChangeCycle;
    this.tv8683cWaterChangeNext = tv8683cWaterChangeNext;
    this.tv8683cWaterChangeTitle = tv8683cWaterChangeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterChangeReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is returned detached and must be placed by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterChangeReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps control of attachment in the addView step below; the
    // parent, if any, only provides layout params here.
    View root = inflater.inflate(R.layout.fragment_water_change_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterChangeReminderBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // The six checks run abl, iv, tb, then the three tv IDs; if both tb_8683c_water_change and
    // tv_8683c_water_change_title are absent, id still holds the Toolbar's ID when the block is
    // left, so that is the one reported.
    missingId: {
      id = R.id.abl_8683c_realtime;
      AppBarLayout abl8683cRealtime = ViewBindings.findChildViewById(rootView, id);
      if (abl8683cRealtime == null) {
        break missingId;
      }

      id = R.id.iv_8683c_water_change_back;
      ImageView iv8683cWaterChangeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8683cWaterChangeBack == null) {
        break missingId;
      }

      id = R.id.tb_8683c_water_change;
      // The assignment casts to the androidx.appcompat Toolbar, so an android.widget.Toolbar or
      // other view under this ID throws ClassCastException.
      Toolbar tb8683cWaterChange = ViewBindings.findChildViewById(rootView, id);
      if (tb8683cWaterChange == null) {
        break missingId;
      }

      id = R.id.tv_8683c_water_change_cycle;
      TextView tv8683cWaterChangeCycle = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cWaterChangeCycle == null) {
        break missingId;
      }

      id = R.id.tv_8683c_water_change_next;
      TextView tv8683cWaterChangeNext = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cWaterChangeNext == null) {
        break missingId;
      }

      id = R.id.tv_8683c_water_change_title;
      TextView tv8683cWaterChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cWaterChangeTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the getRoot return type; another root element
      // type would throw ClassCastException.
      return new FragmentWaterChangeReminderBinding((LinearLayout) rootView, abl8683cRealtime,
          iv8683cWaterChangeBack, tb8683cWaterChange, tv8683cWaterChangeCycle,
          tv8683cWaterChangeNext, tv8683cWaterChangeTitle);
    }
    // Only reached through a break, so id is always one of the six IDs checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

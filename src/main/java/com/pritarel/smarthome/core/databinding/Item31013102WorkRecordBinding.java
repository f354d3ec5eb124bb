/*
 * Inflates or wraps the item_31013102_work_record layout and exposes its root and four TextViews
 * as final fields. Both inflate overloads end in bind, which looks each id up in a fixed order and
 * builds the binding only when all are found. An instance is therefore always complete, and a
 * missing view fails at once with an exception.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Views of item_31013102_work_record, rooted at a LinearLayout.
 */
public final class Item31013102WorkRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv31013102ValueDes;

  @NonNull
  public final TextView tv31013102RecordValue;

  @NonNull
  public final TextView tv31013102RecordStartDate;

  @NonNull
  public final TextView tv31013102RecordStartTime;

  /**
   * Private, so bind is the only way to get an instance and its null checks cannot be skipped.
   */
  private Item31013102WorkRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tv31013102ValueDes, @NonNull TextView tv31013102RecordValue, @NonNull TextView tv31013102RecordStartDate, @NonNull TextView tv31013102RecordStartTime) {
    this.rootView = rootView;
    this.tv31013102ValueDes = tv31013102ValueDes;
    this.tv31013102RecordValue = tv31013102RecordValue;
    this.tv31013102RecordStartDate = tv31013102RecordStartDate;
    this.tv31013102RecordStartTime = tv31013102RecordStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item31013102WorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item31013102WorkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching here would make it return the
    // parent instead of the layout root that bind needs. parent is still used to supply
    // LayoutParams. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_31013102_work_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item31013102WorkRecordBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still names the view that was not found. The
    // first missing id in this order is the one reported.
    int id;
    missingId: {
      id = R.id.tv_3101_3102_value_des;
      TextView tv31013102ValueDes = ViewBindings.findChildViewById(rootView, id);
      if (tv31013102ValueDes == null) {
        break missingId;
      }

      id = R.id.tv_3101_3102_record_value;
      TextView tv31013102RecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tv31013102RecordValue == null) {
        break missingId;
      }

      id = R.id.tv_3101_3102_record_start_date;
      TextView tv31013102RecordStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tv31013102RecordStartDate == null) {
        break missingId;
      }

      id = R.id.tv_3101_3102_record_start_time;
      TextView tv31013102RecordStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tv31013102RecordStartTime == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new Item31013102WorkRecordBinding((LinearLayout) rootView, tv31013102ValueDes, tv31013102RecordValue, tv31013102RecordStartDate, tv31013102RecordStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

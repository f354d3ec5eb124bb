/*
 * Exposes the date, time and value TextViews of item_8653_work_record together with its
 * LinearLayout root. The inflate overloads create the view tree and pass its root to bind, and
 * bind may also be given a tree created elsewhere. bind looks up the three ids in order,
 * constructs an instance only when all are present, and otherwise throws with the resource name of
 * the first missing one.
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
 * Views of item_8653_work_record, rooted at a LinearLayout.
 */
public final class Item8653WorkRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8653WorkRecordDate;

  @NonNull
  public final TextView tv8653WorkRecordTime;

  @NonNull
  public final TextView tv8653WorkRecordValue;

  /**
   * Only bind calls this constructor, and it does so after every argument was found.
   */
  private Item8653WorkRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tv8653WorkRecordDate, @NonNull TextView tv8653WorkRecordTime, @NonNull TextView tv8653WorkRecordValue) {
    this.rootView = rootView;
    this.tv8653WorkRecordDate = tv8653WorkRecordDate;
    this.tv8653WorkRecordTime = tv8653WorkRecordTime;
    this.tv8653WorkRecordValue = tv8653WorkRecordValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item8653WorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflated root gets no layout parameters from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item8653WorkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters, because attaching is handled separately
    // below. This keeps root as the layout's own top view.
    View root = inflater.inflate(R.layout.item_8653_work_record, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item8653WorkRecordBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null exits the block with id still set to its id. For example,
    // a missing date view leaves id at R.id.tv_8653_work_record_date, and neither of the later
    // views is searched.
    missingId: {
      id = R.id.tv_8653_work_record_date;
      TextView tv8653WorkRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tv8653WorkRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_8653_work_record_time;
      TextView tv8653WorkRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8653WorkRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_8653_work_record_value;
      TextView tv8653WorkRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tv8653WorkRecordValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new Item8653WorkRecordBinding((LinearLayout) rootView, tv8653WorkRecordDate, tv8653WorkRecordTime, tv8653WorkRecordValue);
    }
    // The failing numeric id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed access to the date, time and value TextViews of item_8651_work_record and to its
 * LinearLayout root. A caller either inflates the layout through one of the inflate overloads,
 * which then call bind, or calls bind on an existing tree. bind resolves each id in turn and only
 * builds an instance once all three are found. Otherwise it throws with the name of the first
 * missing id.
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
 * Views of item_8651_work_record, rooted at a LinearLayout.
 */
public final class Item8651WorkRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8651WorkRecordDate;

  @NonNull
  public final TextView tv8651WorkRecordTime;

  @NonNull
  public final TextView tv8651WorkRecordValue;

  /**
   * The constructor is private, so every instance comes from bind with all views present.
   */
  private Item8651WorkRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tv8651WorkRecordDate, @NonNull TextView tv8651WorkRecordTime, @NonNull TextView tv8651WorkRecordValue) {
    this.rootView = rootView;
    this.tv8651WorkRecordDate = tv8651WorkRecordDate;
    this.tv8651WorkRecordTime = tv8651WorkRecordTime;
    this.tv8651WorkRecordValue = tv8651WorkRecordValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item8651WorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attaching, so the inflated root has no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item8651WorkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only for layout parameters and the
    // returned view is the layout's own root.
    View root = inflater.inflate(R.layout.item_8651_work_record, parent, false);
    if (attachToParent) {
      // The manual attach depends on parent being non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item8651WorkRecordBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, control jumps past the return statement with id
    // holding that lookup's id. For example, a missing time view leaves id at
    // R.id.tv_8651_work_record_time, and the value view is never looked up.
    missingId: {
      id = R.id.tv_8651_work_record_date;
      TextView tv8651WorkRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tv8651WorkRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_8651_work_record_time;
      TextView tv8651WorkRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8651WorkRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_8651_work_record_value;
      TextView tv8651WorkRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tv8651WorkRecordValue == null) {
        break missingId;
      }

      // The cast assumes the root of the tree is a LinearLayout, and any other root type throws
      // ClassCastException.
      return new Item8651WorkRecordBinding((LinearLayout) rootView, tv8651WorkRecordDate, tv8651WorkRecordTime, tv8651WorkRecordValue);
    }
    // The numeric id is mapped to its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

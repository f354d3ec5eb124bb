/*
 * Holds the date, time and value TextViews of item_8659_work_record along with its LinearLayout
 * root. Callers either inflate through one of the inflate overloads, which delegate to bind, or
 * call bind on a tree they already have. bind finds each id in turn and constructs an instance
 * only when all three exist. A missing view ends in an exception that names its resource.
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
 * Views of item_8659_work_record, rooted at a LinearLayout.
 */
public final class Item8659WorkRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8659WorkRecordDate;

  @NonNull
  public final TextView tv8659WorkRecordTime;

  @NonNull
  public final TextView tv8659WorkRecordValue;

  /**
   * Being private, this constructor is reachable only from bind, after all three views are known
   * to be present.
   */
  private Item8659WorkRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tv8659WorkRecordDate, @NonNull TextView tv8659WorkRecordTime, @NonNull TextView tv8659WorkRecordValue) {
    this.rootView = rootView;
    this.tv8659WorkRecordDate = tv8659WorkRecordDate;
    this.tv8659WorkRecordTime = tv8659WorkRecordTime;
    this.tv8659WorkRecordValue = tv8659WorkRecordValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item8659WorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent and no attaching, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item8659WorkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies layout parameters, and root is
    // the inflated layout itself, never the parent.
    View root = inflater.inflate(R.layout.item_8659_work_record, parent, false);
    if (attachToParent) {
      // This runs only when requested, and it needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item8659WorkRecordBinding bind(@NonNull View rootView) {
    int id;
    // The first null result jumps out with id holding its id. For example, if the value view is
    // missing, the date and time lookups succeed and id ends at R.id.tv_8659_work_record_value.
    missingId: {
      id = R.id.tv_8659_work_record_date;
      TextView tv8659WorkRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tv8659WorkRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_8659_work_record_time;
      TextView tv8659WorkRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8659WorkRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_8659_work_record_value;
      TextView tv8659WorkRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tv8659WorkRecordValue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other root type throws ClassCastException.
      return new Item8659WorkRecordBinding((LinearLayout) rootView, tv8659WorkRecordDate, tv8659WorkRecordTime, tv8659WorkRecordValue);
    }
    // The remaining id is turned into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

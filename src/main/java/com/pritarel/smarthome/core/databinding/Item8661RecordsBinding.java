/*
 * Binds the item_8661_records layout, whose root is a RelativeLayout rather than a LinearLayout,
 * to three TextViews and one ImageView. The inflate overloads inflate the resource and pass the
 * root to bind, and bind can also be used on a tree inflated elsewhere. bind looks up the four ids
 * in order and calls the private constructor only when all are found. Otherwise it throws with the
 * name of the first missing id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Views of item_8661_records, rooted at a RelativeLayout.
 */
public final class Item8661RecordsBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to RelativeLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv8661RecordDate;

  /**
   * Although it is named like the TextViews, this field is typed ImageView, so only ImageView
   * methods are available on it.
   */
  @NonNull
  public final ImageView tv8661RecordDes;

  @NonNull
  public final TextView tv8661RecordValue;

  @NonNull
  public final TextView tv8661RecordTime;

  /**
   * This constructor is called only from bind, once every view has been found.
   */
  private Item8661RecordsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv8661RecordDate, @NonNull ImageView tv8661RecordDes, @NonNull TextView tv8661RecordValue, @NonNull TextView tv8661RecordTime) {
    this.rootView = rootView;
    this.tv8661RecordDate = tv8661RecordDate;
    this.tv8661RecordDes = tv8661RecordDes;
    this.tv8661RecordValue = tv8661RecordValue;
    this.tv8661RecordTime = tv8661RecordTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item8661RecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and no attaching, so the root takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item8661RecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, because attaching is done separately below, so
    // root stays the layout's RelativeLayout.
    View root = inflater.inflate(R.layout.item_8661_records, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item8661RecordsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go in the order date, des, value, time, and the first null breaks out with id
    // still set. For example, a missing value view leaves id at R.id.tv_8661_record_value, and the
    // time view is never searched.
    missingId: {
      id = R.id.tv_8661_record_date;
      TextView tv8661RecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tv8661RecordDate == null) {
        break missingId;
      }

      id = R.id.tv_8661_record_des;
      // The view found under this id must be an ImageView to be assigned here.
      ImageView tv8661RecordDes = ViewBindings.findChildViewById(rootView, id);
      if (tv8661RecordDes == null) {
        break missingId;
      }

      id = R.id.tv_8661_record_value;
      TextView tv8661RecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tv8661RecordValue == null) {
        break missingId;
      }

      id = R.id.tv_8661_record_time;
      TextView tv8661RecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8661RecordTime == null) {
        break missingId;
      }

      // This cast needs the root to be a RelativeLayout, not the LinearLayout used by the other
      // item layouts, and any other root type throws ClassCastException.
      return new Item8661RecordsBinding((RelativeLayout) rootView, tv8661RecordDate, tv8661RecordDes, tv8661RecordValue, tv8661RecordTime);
    }
    // This line is reached only after a break, and it turns the failing id into its resource name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the four child views of item_8621_outlet_record, one ImageView and three TextViews,
 * together with the LinearLayout root. The inflate overloads create the view tree and forward its
 * root to bind. bind finds each child by id, stops at the first one missing and reports it by
 * resource name in a NullPointerException. A binding therefore exists only when all four views
 * were found, and its references never change afterwards.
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
 * Views of item_8621_outlet_record, rooted at a LinearLayout.
 */
public final class Item8621OutletRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only image in this item. A view of another type under this id fails inside bind with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView iv8621PumpRecordDes;

  @NonNull
  public final TextView tv8621PumpRecordDate;

  @NonNull
  public final TextView tv8621PumpRecordTime;

  @NonNull
  public final TextView tv8621PumpRecordValue;

  private Item8621OutletRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv8621PumpRecordDes, @NonNull TextView tv8621PumpRecordDate, @NonNull TextView tv8621PumpRecordTime, @NonNull TextView tv8621PumpRecordValue) {
    this.rootView = rootView;
    this.iv8621PumpRecordDes = iv8621PumpRecordDes;
    this.tv8621PumpRecordDate = tv8621PumpRecordDate;
    this.tv8621PumpRecordTime = tv8621PumpRecordTime;
    this.tv8621PumpRecordValue = tv8621PumpRecordValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item8621OutletRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item8621OutletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the root itself. If attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_8621_outlet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item8621OutletRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to the view just searched. Example: if
    // iv_8621_pump_record_des is present but tv_8621_pump_record_date is not, id stays at
    // R.id.tv_8621_pump_record_date and the last two lookups are skipped.
    missingId: {
      id = R.id.iv_8621_pump_record_des;
      // The search covers only the children of rootView; a rootView that is not a ViewGroup makes
      // every lookup return null.
      ImageView iv8621PumpRecordDes = ViewBindings.findChildViewById(rootView, id);
      if (iv8621PumpRecordDes == null) {
        break missingId;
      }

      id = R.id.tv_8621_pump_record_date;
      TextView tv8621PumpRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tv8621PumpRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_8621_pump_record_time;
      TextView tv8621PumpRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8621PumpRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_8621_pump_record_value;
      TextView tv8621PumpRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tv8621PumpRecordValue == null) {
        break missingId;
      }

      // All four views were found; the cast requires the inflated root to be a LinearLayout.
      return new Item8621OutletRecordBinding((LinearLayout) rootView, iv8621PumpRecordDes, tv8621PumpRecordDate, tv8621PumpRecordTime, tv8621PumpRecordValue);
    }
    // getResourceName gives the full resource name of the missing id, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

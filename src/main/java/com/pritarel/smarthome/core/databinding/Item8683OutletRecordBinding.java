/*
 * Wraps one inflated item_8683_outlet_record row so callers reach its three TextViews and three
 * ImageViews through typed final fields. Both inflate methods build the tree and hand its root to
 * bind. bind finds each view by id and calls the private constructor only when all six were found;
 * otherwise it throws with the name of the first missing id.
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
 * Holds the views of item_8683_outlet_record; bind finds them all once.
 */
public final class Item8683OutletRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so any other outer element
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8683PumpRecordDate;

  @NonNull
  public final TextView tv8683PumpRecordValue;

  @NonNull
  public final ImageView iv8683PumpRecordLine;

  @NonNull
  public final ImageView iv8683PumpRecordDes;

  @NonNull
  public final ImageView iv8683PumpRecordEdit;

  @NonNull
  public final TextView tv8683PumpRecordTime;

  /**
   * Arguments are positional. The three ImageViews and the three TextViews share types, so a
   * swapped pair would compile but fill the wrong fields.
   */
  private Item8683OutletRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv8683PumpRecordDate,
      @NonNull TextView tv8683PumpRecordValue,
      @NonNull ImageView iv8683PumpRecordLine,
      @NonNull ImageView iv8683PumpRecordDes,
      @NonNull ImageView iv8683PumpRecordEdit,
      @NonNull TextView tv8683PumpRecordTime) {
    this.rootView = rootView;
    this.tv8683PumpRecordDate = tv8683PumpRecordDate;
    this.tv8683PumpRecordValue = tv8683PumpRecordValue;
    this.iv8683PumpRecordLine = iv8683PumpRecordLine;
    this.iv8683PumpRecordDes = iv8683PumpRecordDes;
    this.iv8683PumpRecordEdit = iv8683PumpRecordEdit;
    this.tv8683PumpRecordTime = tv8683PumpRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item8683OutletRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params, and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item8683OutletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. false makes the inflater return the row root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_8683_outlet_record, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item8683OutletRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break carries the first missing id out of the block and
    // skips the remaining lookups.
    missingId: {
      id = R.id.tv_8683_pump_record_date;
      TextView tv8683PumpRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tv8683PumpRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_8683_pump_record_value;
      TextView tv8683PumpRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tv8683PumpRecordValue == null) {
        break missingId;
      }

      id = R.id.iv_8683_pump_record_line;
      ImageView iv8683PumpRecordLine = ViewBindings.findChildViewById(rootView, id);
      if (iv8683PumpRecordLine == null) {
        break missingId;
      }

      id = R.id.iv_8683_pump_record_des;
      ImageView iv8683PumpRecordDes = ViewBindings.findChildViewById(rootView, id);
      if (iv8683PumpRecordDes == null) {
        break missingId;
      }

      id = R.id.iv_8683_pump_record_edit;
      ImageView iv8683PumpRecordEdit = ViewBindings.findChildViewById(rootView, id);
      if (iv8683PumpRecordEdit == null) {
        break missingId;
      }

      id = R.id.tv_8683_pump_record_time;
      TextView tv8683PumpRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8683PumpRecordTime == null) {
        break missingId;
      }

      return new Item8683OutletRecordBinding((LinearLayout) rootView, tv8683PumpRecordDate, tv8683PumpRecordValue, iv8683PumpRecordLine, iv8683PumpRecordDes, iv8683PumpRecordEdit, tv8683PumpRecordTime);
    }
    // For example, if the edit image is missing, id is still R.id.iv_8683_pump_record_edit, and
    // its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

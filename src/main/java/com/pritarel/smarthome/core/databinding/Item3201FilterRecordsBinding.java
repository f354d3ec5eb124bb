/*
 * Binds item_3201_filter_records, a LinearLayout row with four TextViews, to typed fields. inflate
 * builds the tree without letting the inflater attach it, optionally adds it to the parent, and
 * hands the root to bind. bind checks the ids one by one and throws on the first that is missing,
 * so the fields are never set from a partial lookup.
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
 * Views of item_3201_filter_records, rooted at a LinearLayout.
 */
public final class Item3201FilterRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv3201FilterRecordDate;

  @NonNull
  public final TextView tv3201FilterRecordValue;

  @NonNull
  public final TextView tv3201FilterRecordDes;

  @NonNull
  public final TextView tv3201FilterRecordTime;

  /**
   * Only called from bind after every argument has been checked for null; it stores the references
   * without further checks.
   */
  private Item3201FilterRecordsBinding(@NonNull LinearLayout rootView, @NonNull TextView tv3201FilterRecordDate, @NonNull TextView tv3201FilterRecordValue, @NonNull TextView tv3201FilterRecordDes, @NonNull TextView tv3201FilterRecordTime) {
    this.rootView = rootView;
    this.tv3201FilterRecordDate = tv3201FilterRecordDate;
    this.tv3201FilterRecordValue = tv3201FilterRecordValue;
    this.tv3201FilterRecordDes = tv3201FilterRecordDes;
    this.tv3201FilterRecordTime = tv3201FilterRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item3201FilterRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item3201FilterRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_3201_filter_records, parent, false);
    // Adding the view here rather than through the inflater keeps root pointing at the layout
    // root. A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item3201FilterRecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is date, value, des, time. Reordering these blocks changes which id the
      // exception reports when several are missing.
      id = R.id.tv_3201_filter_record_date;
      TextView tv3201FilterRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tv3201FilterRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_3201_filter_record_value;
      TextView tv3201FilterRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3201FilterRecordValue == null) {
        break missingId;
      }

      id = R.id.tv_3201_filter_record_des;
      TextView tv3201FilterRecordDes = ViewBindings.findChildViewById(rootView, id);
      if (tv3201FilterRecordDes == null) {
        break missingId;
      }

      id = R.id.tv_3201_filter_record_time;
      TextView tv3201FilterRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tv3201FilterRecordTime == null) {
        break missingId;
      }

      return new Item3201FilterRecordsBinding((LinearLayout) rootView, tv3201FilterRecordDate, tv3201FilterRecordValue, tv3201FilterRecordDes, tv3201FilterRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed text followed by the resource name; for example, a missing date
    // view yields a name ending in id/tv_3201_filter_record_date.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

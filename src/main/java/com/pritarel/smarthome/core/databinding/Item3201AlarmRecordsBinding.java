/*
 * Holds the views of item_3201_alarm_records: a LinearLayout root and four TextViews. inflate
 * creates the view tree and delegates to bind. bind can also be called on a tree inflated
 * elsewhere, as long as all four ids sit under the given root. An absent id ends in a
 * NullPointerException that names it.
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
 * Views of item_3201_alarm_records, rooted at a LinearLayout.
 */
public final class Item3201AlarmRecordsBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; it is the same view that bind received, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv3201AlarmRecordDate;

  @NonNull
  public final TextView tv3201AlarmRecordDes;

  @NonNull
  public final TextView tv3201AlarmRecordValue;

  @NonNull
  public final TextView tv3201AlarmRecordTime;

  private Item3201AlarmRecordsBinding(@NonNull LinearLayout rootView, @NonNull TextView tv3201AlarmRecordDate, @NonNull TextView tv3201AlarmRecordDes, @NonNull TextView tv3201AlarmRecordValue, @NonNull TextView tv3201AlarmRecordTime) {
    this.rootView = rootView;
    this.tv3201AlarmRecordDate = tv3201AlarmRecordDate;
    this.tv3201AlarmRecordDes = tv3201AlarmRecordDes;
    this.tv3201AlarmRecordValue = tv3201AlarmRecordValue;
    this.tv3201AlarmRecordTime = tv3201AlarmRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item3201AlarmRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no LayoutParams from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item3201AlarmRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_3201_alarm_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item3201AlarmRecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_3201_alarm_record_date;
      // findChildViewById is generic, so this assignment casts the result to TextView. A view of
      // another type under this id throws ClassCastException instead of reaching the null check.
      TextView tv3201AlarmRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tv3201AlarmRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_3201_alarm_record_des;
      TextView tv3201AlarmRecordDes = ViewBindings.findChildViewById(rootView, id);
      if (tv3201AlarmRecordDes == null) {
        break missingId;
      }

      id = R.id.tv_3201_alarm_record_value;
      TextView tv3201AlarmRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3201AlarmRecordValue == null) {
        break missingId;
      }

      id = R.id.tv_3201_alarm_record_time;
      TextView tv3201AlarmRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tv3201AlarmRecordTime == null) {
        break missingId;
      }

      return new Item3201AlarmRecordsBinding((LinearLayout) rootView, tv3201AlarmRecordDate, tv3201AlarmRecordDes, tv3201AlarmRecordValue, tv3201AlarmRecordTime);
    }
    // Only reached through a break, when id holds the missing view's id. getResourceName turns it
    // into a readable name for the message, and itself throws Resources.NotFoundException if the
    // id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_8613_history_record layout, rooted at a RelativeLayout, to a holder of seven
 * typed child views: a frame, an image, a date-time container and four text views. Both inflate
 * overloads end in bind. bind resolves each id in a fixed order and either builds the holder with
 * every view or throws a NullPointerException naming the first id it did not find. Instances hold
 * only final references to these views.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class Item8613HistoryRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fl8613RecordLineRound;

  @NonNull
  public final ImageView iv8613PumpRecordDes;

  @NonNull
  public final LinearLayout ll8613RecordStartDateTime;

  @NonNull
  public final TextView tv8613RecordStartDate;

  @NonNull
  public final TextView tv8613RecordStartTime;

  @NonNull
  public final TextView tv8613RecordValue;

  @NonNull
  public final TextView tv8613ValueDes;

  /**
   * Private, so every instance comes from bind with all seven views checked non-null.
   */
  private Item8613HistoryRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fl8613RecordLineRound, @NonNull ImageView iv8613PumpRecordDes,
      @NonNull LinearLayout ll8613RecordStartDateTime, @NonNull TextView tv8613RecordStartDate,
      @NonNull TextView tv8613RecordStartTime, @NonNull TextView tv8613RecordValue,
      @NonNull TextView tv8613ValueDes) {
    this.rootView = rootView;
    this.fl8613RecordLineRound = fl8613RecordLineRound;
    this.iv8613PumpRecordDes = iv8613PumpRecordDes;
    this.ll8613RecordStartDateTime = ll8613RecordStartDateTime;
    this.tv8613RecordStartDate = tv8613RecordStartDate;
    this.tv8613RecordStartTime = tv8613RecordStartTime;
    this.tv8613RecordValue = tv8613RecordValue;
    this.tv8613ValueDes = tv8613ValueDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item8613HistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item8613HistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the item root rather than parent, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_8613_history_record, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item8613HistoryRecordBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // id tracks the lookup in progress. For example, if only the value text is missing, the first
    // five lookups succeed, id becomes the value text's id, the block is left, and the last lookup
    // never runs.
    missingId: {
      id = R.id.fl_8613_record_line_round;
      FrameLayout fl8613RecordLineRound = ViewBindings.findChildViewById(rootView, id);
      if (fl8613RecordLineRound == null) {
        break missingId;
      }

      id = R.id.iv_8613_pump_record_des;
      ImageView iv8613PumpRecordDes = ViewBindings.findChildViewById(rootView, id);
      if (iv8613PumpRecordDes == null) {
        break missingId;
      }

      id = R.id.ll_8613_record_start_date_time;
      LinearLayout ll8613RecordStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (ll8613RecordStartDateTime == null) {
        break missingId;
      }

      id = R.id.tv_8613_record_start_date;
      TextView tv8613RecordStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tv8613RecordStartDate == null) {
        break missingId;
      }

      id = R.id.tv_8613_record_start_time;
      TextView tv8613RecordStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8613RecordStartTime == null) {
        break missingId;
      }

      id = R.id.tv_8613_record_value;
      TextView tv8613RecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tv8613RecordValue == null) {
        break missingId;
      }

      id = R.id.tv_8613_value_des;
      TextView tv8613ValueDes = ViewBindings.findChildViewById(rootView, id);
      if (tv8613ValueDes == null) {
        break missingId;
      }

      return new Item8613HistoryRecordBinding((RelativeLayout) rootView, fl8613RecordLineRound,
          iv8613PumpRecordDes, ll8613RecordStartDateTime, tv8613RecordStartDate,
          tv8613RecordStartTime, tv8613RecordValue, tv8613ValueDes);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the four text views of one touch-record row under a LinearLayout root: start date, start
 * time, value and a value description. Either inflate overload inflates item_1103_touch_record and
 * passes the root to bind. bind resolves the ids in order and either builds the holder or throws,
 * naming the first id that is absent.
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
 * Views of item_1103_touch_record, rooted at a LinearLayout.
 */
public final class Item1103TouchRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields are TextView, so bind casts each found view to TextView on assignment; a
   * different class under one of these ids fails with ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public final TextView tv1103RecordStartDate;

  @NonNull
  public final TextView tv1103RecordStartTime;

  @NonNull
  public final TextView tv1103RecordValue;

  @NonNull
  public final TextView tv1103ValueDes;

  /**
   * Private; bind is its only caller and has already null-checked every argument.
   */
  private Item1103TouchRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1103RecordStartDate, @NonNull TextView tv1103RecordStartTime, @NonNull TextView tv1103RecordValue, @NonNull TextView tv1103ValueDes) {
    this.rootView = rootView;
    this.tv1103RecordStartDate = tv1103RecordStartDate;
    this.tv1103RecordStartTime = tv1103RecordStartTime;
    this.tv1103RecordValue = tv1103RecordValue;
    this.tv1103ValueDes = tv1103ValueDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1103TouchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1103TouchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the row root itself; attaching, when asked, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_1103_touch_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1103TouchRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching rootView's descendants, so a break leaves id naming
    // the lookup that failed.
    missingId: {
      id = R.id.tv_1103_record_start_date;
      TextView tv1103RecordStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tv1103RecordStartDate == null) {
        break missingId;
      }

      id = R.id.tv_1103_record_start_time;
      TextView tv1103RecordStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tv1103RecordStartTime == null) {
        break missingId;
      }

      id = R.id.tv_1103_record_value;
      TextView tv1103RecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tv1103RecordValue == null) {
        break missingId;
      }

      id = R.id.tv_1103_value_des;
      TextView tv1103ValueDes = ViewBindings.findChildViewById(rootView, id);
      if (tv1103ValueDes == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new Item1103TouchRecordBinding((LinearLayout) rootView, tv1103RecordStartDate, tv1103RecordStartTime, tv1103RecordValue, tv1103ValueDes);
    }
    // If, say, both time views were missing, the message would name tv_1103_record_start_date
    // only, because that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

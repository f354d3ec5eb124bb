/*
 * Holds one record row's three text views (number, time and state) under a LinearLayout root.
 * inflate inflates item_1320_records and passes the root to bind. bind checks the ids in order and
 * either builds the holder or throws, naming the first id that is absent.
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
 * Views of item_1320_records, rooted at a LinearLayout.
 */
public final class Item1320RecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three fields are TextView; bind casts each found view to that type on assignment.
   */
  @NonNull
  public final TextView tv1320RecordNum;

  @NonNull
  public final TextView tv1320RecordTime;

  @NonNull
  public final TextView tv1320RecordState;

  /**
   * Private so that instances come only from bind, after its null checks.
   */
  private Item1320RecordsBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1320RecordNum, @NonNull TextView tv1320RecordTime, @NonNull TextView tv1320RecordState) {
    this.rootView = rootView;
    this.tv1320RecordNum = tv1320RecordNum;
    this.tv1320RecordTime = tv1320RecordTime;
    this.tv1320RecordState = tv1320RecordState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1320RecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1320RecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row's root; addView below runs only
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_1320_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1320RecordsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order (number, time, state), and id always holds the one being
    // searched, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.tv_1320_record_num;
      TextView tv1320RecordNum = ViewBindings.findChildViewById(rootView, id);
      if (tv1320RecordNum == null) {
        break missingId;
      }

      id = R.id.tv_1320_record_time;
      TextView tv1320RecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tv1320RecordTime == null) {
        break missingId;
      }

      id = R.id.tv_1320_record_state;
      TextView tv1320RecordState = ViewBindings.findChildViewById(rootView, id);
      if (tv1320RecordState == null) {
        break missingId;
      }

      // All three views were found; the cast requires the root to be a LinearLayout.
      return new Item1320RecordsBinding((LinearLayout) rootView, tv1320RecordNum, tv1320RecordTime, tv1320RecordState);
    }
    // Only the first absent id in lookup order is reported, converted to its package:type/entry
    // name by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes item_3210_work_record as typed fields: a LinearLayout root, three TextViews and an
 * ImageView. inflate creates the tree detached, adds it to the parent only on request, and then
 * calls bind. bind resolves the four ids in a fixed order and builds the binding only if every one
 * is found.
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
 * Views of item_3210_work_record, rooted at a LinearLayout.
 */
public final class Item3210WorkRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv3210WorkRecordDate;

  @NonNull
  public final TextView tv3210WorkRecordValue;

  /**
   * The one non-text field; bind requires an ImageView, or a subclass of it, under this id.
   */
  @NonNull
  public final ImageView iv3210WorkRecordDes;

  @NonNull
  public final TextView tv3210WorkRecordTime;

  private Item3210WorkRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tv3210WorkRecordDate, @NonNull TextView tv3210WorkRecordValue, @NonNull ImageView iv3210WorkRecordDes, @NonNull TextView tv3210WorkRecordTime) {
    this.rootView = rootView;
    this.tv3210WorkRecordDate = tv3210WorkRecordDate;
    this.tv3210WorkRecordValue = tv3210WorkRecordValue;
    this.iv3210WorkRecordDes = iv3210WorkRecordDes;
    this.tv3210WorkRecordTime = tv3210WorkRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item3210WorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item3210WorkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_3210_work_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root itself, not the parent, because the inflater was told not to
    // attach.
    return bind(root);
  }

  @NonNull
  public static Item3210WorkRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_3210_work_record_date;
      TextView tv3210WorkRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tv3210WorkRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_3210_work_record_value;
      TextView tv3210WorkRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3210WorkRecordValue == null) {
        break missingId;
      }

      id = R.id.iv_3210_work_record_des;
      // The generic lookup is cast to ImageView here, so a TextView left under this id would throw
      // ClassCastException rather than a missing-view error.
      ImageView iv3210WorkRecordDes = ViewBindings.findChildViewById(rootView, id);
      if (iv3210WorkRecordDes == null) {
        break missingId;
      }

      id = R.id.tv_3210_work_record_time;
      TextView tv3210WorkRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tv3210WorkRecordTime == null) {
        break missingId;
      }

      return new Item3210WorkRecordBinding((LinearLayout) rootView, tv3210WorkRecordDate, tv3210WorkRecordValue, iv3210WorkRecordDes, tv3210WorkRecordTime);
    }
    // Reached only through a break; id holds the first missing view, which is turned into its
    // resource name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

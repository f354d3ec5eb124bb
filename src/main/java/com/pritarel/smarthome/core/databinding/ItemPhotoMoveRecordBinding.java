/*
 * Binds a relative-layout row with three text views for a record's description, number and time.
 * Either inflate overload loads the row layout and passes its root to bind. bind looks up the
 * three children by ID in order. It either returns a holder keeping them as final fields or throws
 * a NullPointerException naming the first absent ID.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
   * View Binding object for res/layout/item_photo_move_record.xml.
   */
  public final class ItemPhotoMoveRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRecordDes;

  @NonNull
  public final TextView tvRecordNumber;

  @NonNull
  public final TextView tvRecordTime;

  private ItemPhotoMoveRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRecordDes, @NonNull TextView tvRecordNumber,
      @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.tvRecordDes = tvRecordDes;
    this.tvRecordNumber = tvRecordNumber;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoMoveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoMoveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies the parent's layout parameters; the row is
    // added to the parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_move_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoMoveRecordBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
        int id;
    // Each failed lookup breaks out of this block to the throw below and skips the constructor, so
    // a holder is never built with a null field.
    missingId: {
      id = R.id.tv_record_des;
      TextView tvRecordDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDes == null) {
        break missingId;
      }

      id = R.id.tv_record_number;
      TextView tvRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNumber == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      return new ItemPhotoMoveRecordBinding((RelativeLayout) rootView, tvRecordDes,
          tvRecordNumber, tvRecordTime);
    }
    // For example, if the description and number views resolve but tv_record_time does not, id
    // holds R.id.tv_record_time and getResourceName supplies its full package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_8611_grow_record layout, whose root is a RelativeLayout, to a holder of six typed
 * child views: a circular image, an edit image, a time container and three text views. inflate
 * builds the tree and hands its root to bind. bind resolves each id in order and either returns
 * the holder or throws a NullPointerException naming the first id it could not find. getRoot
 * returns the same RelativeLayout that bind received.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class Item8611GrowRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civItem8611GrowRecord;

  @NonNull
  public final ImageView ivItem8611GrowRecordEdit;

  @NonNull
  public final LinearLayout llItem8611GrowRecordTime;

  @NonNull
  public final TextView tvItem8611GrowRecordDes;

  @NonNull
  public final TextView tvItem8611GrowRecordHour;

  @NonNull
  public final TextView tvItem8611GrowRecordMin;

  private Item8611GrowRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civItem8611GrowRecord,
      @NonNull ImageView ivItem8611GrowRecordEdit,
      @NonNull LinearLayout llItem8611GrowRecordTime, @NonNull TextView tvItem8611GrowRecordDes,
      @NonNull TextView tvItem8611GrowRecordHour, @NonNull TextView tvItem8611GrowRecordMin) {
    this.rootView = rootView;
    this.civItem8611GrowRecord = civItem8611GrowRecord;
    this.ivItem8611GrowRecordEdit = ivItem8611GrowRecordEdit;
    this.llItem8611GrowRecordTime = llItem8611GrowRecordTime;
    this.tvItem8611GrowRecordDes = tvItem8611GrowRecordDes;
    this.tvItem8611GrowRecordHour = tvItem8611GrowRecordHour;
    this.tvItem8611GrowRecordMin = tvItem8611GrowRecordMin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item8611GrowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item8611GrowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the item root itself, with layout params
    // taken from parent when one is given.
    View root = inflater.inflate(R.layout.item_8611_grow_record, parent, false);
    if (attachToParent) {
      // parent must be non-null here, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item8611GrowRecordBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this block with id set to the failed lookup. If the hour text
    // is absent, the first four lookups succeed and the exception names the hour id, so the minute
    // view is never looked up.
    missingId: {
      id = R.id.civ_item_8611_grow_record;
      CircleImageView civItem8611GrowRecord = ViewBindings.findChildViewById(rootView, id);
      if (civItem8611GrowRecord == null) {
        break missingId;
      }

      id = R.id.iv_item_8611_grow_record_edit;
      ImageView ivItem8611GrowRecordEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivItem8611GrowRecordEdit == null) {
        break missingId;
      }

      id = R.id.ll_item_8611_grow_record_time;
      LinearLayout llItem8611GrowRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (llItem8611GrowRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_item_8611_grow_record_des;
      TextView tvItem8611GrowRecordDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItem8611GrowRecordDes == null) {
        break missingId;
      }

      id = R.id.tv_item_8611_grow_record_hour;
      TextView tvItem8611GrowRecordHour = ViewBindings.findChildViewById(rootView, id);
      if (tvItem8611GrowRecordHour == null) {
        break missingId;
      }

      id = R.id.tv_item_8611_grow_record_min;
      TextView tvItem8611GrowRecordMin = ViewBindings.findChildViewById(rootView, id);
      if (tvItem8611GrowRecordMin == null) {
        break missingId;
      }

      // Reached only after all six lookups have succeeded.
      return new Item8611GrowRecordBinding((RelativeLayout) rootView, civItem8611GrowRecord,
          ivItem8611GrowRecordEdit, llItem8611GrowRecordTime, tvItem8611GrowRecordDes,
          tvItem8611GrowRecordHour, tvItem8611GrowRecordMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

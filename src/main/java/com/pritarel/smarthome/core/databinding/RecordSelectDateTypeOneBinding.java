/*
 * Wraps a view tree inflated from R.layout.record_select_date_type_one and holds its FrameLayout
 * root and three required children as typed fields. Both inflate overloads end in bind, and bind
 * can also be called on a tree inflated elsewhere. bind looks up each child by id and returns an
 * instance only when all three exist; otherwise it throws.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class RecordSelectDateTypeOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTypeOneLeft;

  @NonNull
  public final ImageView ivTypeOneRight;

  @NonNull
  public final TextView tvTypeOneDate;

  @NonNull
  public static RecordSelectDateTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordSelectDateTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false while still passing parent lets the parent supply layout params, and it
    // keeps the returned view as the layout root rather than the parent. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.record_select_date_type_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private RecordSelectDateTypeOneBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTypeOneLeft, @NonNull ImageView ivTypeOneRight,
      @NonNull TextView tvTypeOneDate) {
    this.rootView = rootView;
    this.ivTypeOneLeft = ivTypeOneLeft;
    this.ivTypeOneRight = ivTypeOneRight;
    this.tvTypeOneDate = tvTypeOneDate;
  }

  @NonNull
  public static RecordSelectDateTypeOneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id names the first absent view
    // in the order left, right, date, and only that one is reported.
    missingId: {
      id = R.id.iv_type_one_left;
      ImageView ivTypeOneLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeOneLeft == null) {
        break missingId;
      }

      id = R.id.iv_type_one_right;
      ImageView ivTypeOneRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeOneRight == null) {
        break missingId;
      }

      id = R.id.tv_type_one_date;
      TextView tvTypeOneDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOneDate == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new RecordSelectDateTypeOneBinding((FrameLayout) rootView, ivTypeOneLeft,
          ivTypeOneRight, tvTypeOneDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

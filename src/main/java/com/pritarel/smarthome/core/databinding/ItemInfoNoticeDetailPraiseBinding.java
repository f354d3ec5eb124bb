/*
 * Gives typed access to the praise-item layout, whose root is itself the circular header image, so
 * one object serves as both getRoot() and civPraiseHeaderImg. inflate turns the layout resource
 * into a view, adds it to a parent only on request, and hands it to bind, which rejects null and
 * casts the root.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritarel.smarthome.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemInfoNoticeDetailPraiseBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView civPraiseHeaderImg;

  private ItemInfoNoticeDetailPraiseBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView civPraiseHeaderImg) {
    this.rootView = rootView;
    this.civPraiseHeaderImg = civPraiseHeaderImg;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoNoticeDetailPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoNoticeDetailPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching; addView attaches only on request, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_info_notice_detail_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoNoticeDetailPraiseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CircleImageView throws ClassCastException here.
    CircleImageView civPraiseHeaderImg = (CircleImageView) rootView;

    return new ItemInfoNoticeDetailPraiseBinding((CircleImageView) rootView, civPraiseHeaderImg);
  }
}

/*
 * Binds the info notice row: a LinearLayout root with a ScaleImageView and two text views. inflate
 * builds the tree from R.layout.item_info_notice and hands it to bind. bind resolves the three
 * children by id in a fixed order and only then calls the private constructor. So a returned
 * binding always has all three views, and any gap in the layout fails at bind time rather than
 * later when a field is used.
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
import com.pritarel.smarthome.core.view.ScaleImageView;

public final class ItemInfoNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView ivInfoNoticePic;

  @NonNull
  public final TextView tvInfoNoticeTime;

  @NonNull
  public final TextView tvInfoNoticeTitle;

  private ItemInfoNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleImageView ivInfoNoticePic, @NonNull TextView tvInfoNoticeTime,
      @NonNull TextView tvInfoNoticeTitle) {
    this.rootView = rootView;
    this.ivInfoNoticePic = ivInfoNoticePic;
    this.tvInfoNoticeTime = tvInfoNoticeTime;
    this.tvInfoNoticeTitle = tvInfoNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated row, not the parent, comes back for bind. The optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_info_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view's identifier. For example,
    // if iv_info_notice_pic and tv_info_notice_time exist but tv_info_notice_title does not, the
    // message carries tv_info_notice_title's resource name.
    missingId: {
      id = R.id.iv_info_notice_pic;
      // The lookup result takes the local's type. A view under iv_info_notice_pic that is not a
      // ScaleImageView ends in a ClassCastException instead of the missing-id message.
      ScaleImageView ivInfoNoticePic = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoNoticePic == null) {
        break missingId;
      }

      id = R.id.tv_info_notice_time;
      TextView tvInfoNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNoticeTime == null) {
        break missingId;
      }

      id = R.id.tv_info_notice_title;
      TextView tvInfoNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNoticeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ItemInfoNoticeBinding((LinearLayout) rootView, ivInfoNoticePic, tvInfoNoticeTime,
          tvInfoNoticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one comment entry of an info notice. The LinearLayout root holds a CircleImageView, a
 * CommentsView and five text views. inflate builds the tree from
 * R.layout.item_info_notice_comment_layout, optionally adds it to a parent, and passes it to bind.
 * bind checks the seven children one by one in a fixed order and builds the binding through the
 * private constructor only when all are found. So every public field is non-null for the binding's
 * lifetime, and each inflated entry needs its own binding.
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
import com.pritarel.smarthome.core.view.commentsview.CommentsView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemInfoNoticeCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civInfoNoticeCommentHeaderImg;

  @NonNull
  public final CommentsView cvInfoNoticeCommentReview;

  @NonNull
  public final TextView tvInfoNoticeCommentContent;

  @NonNull
  public final TextView tvInfoNoticeCommentLike;

  @NonNull
  public final TextView tvInfoNoticeCommentName;

  @NonNull
  public final TextView tvInfoNoticeCommentReview;

  @NonNull
  public final TextView tvInfoNoticeCommentTime;

  /**
   * Private so that instances come only from bind, after every child lookup has succeeded.
   */
  private ItemInfoNoticeCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civInfoNoticeCommentHeaderImg,
      @NonNull CommentsView cvInfoNoticeCommentReview,
      @NonNull TextView tvInfoNoticeCommentContent, @NonNull TextView tvInfoNoticeCommentLike,
      @NonNull TextView tvInfoNoticeCommentName, @NonNull TextView tvInfoNoticeCommentReview,
      @NonNull TextView tvInfoNoticeCommentTime) {
    this.rootView = rootView;
    this.civInfoNoticeCommentHeaderImg = civInfoNoticeCommentHeaderImg;
    this.cvInfoNoticeCommentReview = cvInfoNoticeCommentReview;
    this.tvInfoNoticeCommentContent = tvInfoNoticeCommentContent;
    this.tvInfoNoticeCommentLike = tvInfoNoticeCommentLike;
    this.tvInfoNoticeCommentName = tvInfoNoticeCommentName;
    this.tvInfoNoticeCommentReview = tvInfoNoticeCommentReview;
    this.tvInfoNoticeCommentTime = tvInfoNoticeCommentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoNoticeCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoNoticeCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this entry's own root and use parent only for layout parameters.
    // Passing true with a parent would return the parent, and the cast to LinearLayout in bind
    // would then be applied to the parent instead.
    View root = inflater.inflate(R.layout.item_info_notice_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoNoticeCommentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The seven lookups run in a fixed order and id is reassigned before each one. A break
    // therefore always leaves id at the first missing view. With both
    // civ_info_notice_comment_header_img and tv_info_notice_comment_time absent, only the header
    // image is reported.
    missingId: {
      id = R.id.civ_info_notice_comment_header_img;
      // CircleImageView comes from the de.hdodenhof circleimageview library. Like every lookup
      // here, it is returned as the local's type, so a view of another class under this id fails
      // with ClassCastException rather than the missing-id error.
      CircleImageView civInfoNoticeCommentHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (civInfoNoticeCommentHeaderImg == null) {
        break missingId;
      }

      id = R.id.cv_info_notice_comment_review;
      // The CommentsView and the text view looked up next use two different ids,
      // cv_info_notice_comment_review and tv_info_notice_comment_review. A missing one is reported
      // under its own name.
      CommentsView cvInfoNoticeCommentReview = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoNoticeCommentReview == null) {
        break missingId;
      }

      id = R.id.tv_info_notice_comment_content;
      TextView tvInfoNoticeCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNoticeCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_info_notice_comment_like;
      TextView tvInfoNoticeCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNoticeCommentLike == null) {
        break missingId;
      }

      id = R.id.tv_info_notice_comment_name;
      TextView tvInfoNoticeCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNoticeCommentName == null) {
        break missingId;
      }

      id = R.id.tv_info_notice_comment_review;
      TextView tvInfoNoticeCommentReview = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNoticeCommentReview == null) {
        break missingId;
      }

      id = R.id.tv_info_notice_comment_time;
      TextView tvInfoNoticeCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNoticeCommentTime == null) {
        break missingId;
      }

      // All seven children exist here. The only remaining failure is a ClassCastException if the
      // layout's root element is not a LinearLayout.
      return new ItemInfoNoticeCommentLayoutBinding((LinearLayout) rootView,
          civInfoNoticeCommentHeaderImg, cvInfoNoticeCommentReview, tvInfoNoticeCommentContent,
          tvInfoNoticeCommentLike, tvInfoNoticeCommentName, tvInfoNoticeCommentReview,
          tvInfoNoticeCommentTime);
    }
    // getResourceName expands the numeric id into its package, type and entry name. The
    // NullPointerException then carries a readable identifier of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

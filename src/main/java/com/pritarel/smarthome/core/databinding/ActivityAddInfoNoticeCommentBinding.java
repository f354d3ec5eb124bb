/*
 * Holds typed references to the views of the add-info-notice-comment layout so callers can reach
 * them without repeated findViewById calls. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up each required child by ID and, if all are found, wraps them through the
 * private constructor. bind can also wrap a view tree inflated elsewhere, as long as its root is a
 * LinearLayout holding all three children.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityAddInfoNoticeCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etAddInfoNoticeCommentContent;

  @NonNull
  public final TitleBar tbAddInfoNoticeComment;

  @NonNull
  public final TextView tvAddInfoNoticeCommentSubmit;

  /**
   * Only bind calls this, so an instance exists only once every child lookup has returned a view.
   */
  private ActivityAddInfoNoticeCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etAddInfoNoticeCommentContent,
      @NonNull TitleBar tbAddInfoNoticeComment, @NonNull TextView tvAddInfoNoticeCommentSubmit) {
    this.rootView = rootView;
    this.etAddInfoNoticeCommentContent = etAddInfoNoticeCommentContent;
    this.tbAddInfoNoticeComment = tbAddInfoNoticeComment;
    this.tvAddInfoNoticeCommentSubmit = tvAddInfoNoticeCommentSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInfoNoticeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it somewhere, for example through setContentView with getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInfoNoticeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested: parent only supplies layout params here,
    // and the explicit addView below attaches the root. A true flag with a null parent therefore
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_info_notice_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInfoNoticeCommentBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it identifies the first child that could not be
    // found.
    int id;
    missingId: {
      id = R.id.et_add_info_notice_comment_content;
      AppCompatEditText etAddInfoNoticeCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (etAddInfoNoticeCommentContent == null) {
        break missingId;
      }

      id = R.id.tb_add_info_notice_comment;
      TitleBar tbAddInfoNoticeComment = ViewBindings.findChildViewById(rootView, id);
      if (tbAddInfoNoticeComment == null) {
        break missingId;
      }

      id = R.id.tv_add_info_notice_comment_submit;
      TextView tvAddInfoNoticeCommentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInfoNoticeCommentSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddInfoNoticeCommentBinding((LinearLayout) rootView,
          etAddInfoNoticeCommentContent, tbAddInfoNoticeComment, tvAddInfoNoticeCommentSubmit);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so a missing submit text view is reported as the tv_add_info_notice_comment_submit
    // entry rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wires an InfoNoticeDetailCommentAdapter.ViewHolder to its comment row. It finds the avatar,
 * name, like, review-count, content and time views and the reply list view in the source view, and
 * stores them in seven holder fields. unbind clears all seven and the stored target, so it can run
 * once per binding; a second call throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.info.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.commentsview.CommentsView;

import de.hdodenhof.circleimageview.CircleImageView;

public class InfoNoticeDetailCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfoNoticeDetailCommentAdapter.ViewHolder target;

  @UiThread
  public InfoNoticeDetailCommentAdapter$ViewHolder_ViewBinding(
      InfoNoticeDetailCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Any lookup that finds no view with the id, or finds one that is not of the stated class,
    // throws and ends the constructor, and the fields after it are left unassigned.
    target.civInfoNoticeCommentHeaderImg = Utils.findRequiredViewAsType(source, R.id.civ_info_notice_comment_header_img, "field 'civInfoNoticeCommentHeaderImg'", CircleImageView.class);
    target.tvInfoNoticeCommentName = Utils.findRequiredViewAsType(source, R.id.tv_info_notice_comment_name, "field 'tvInfoNoticeCommentName'", TextView.class);
    target.tvInfoNoticeCommentLike = Utils.findRequiredViewAsType(source, R.id.tv_info_notice_comment_like, "field 'tvInfoNoticeCommentLike'", TextView.class);
    target.tvInfoNoticeCommentReview = Utils.findRequiredViewAsType(source, R.id.tv_info_notice_comment_review, "field 'tvInfoNoticeCommentReview'", TextView.class);
    target.tvInfoNoticeCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_info_notice_comment_content, "field 'tvInfoNoticeCommentContent'", TextView.class);
    target.tvInfoNoticeCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_info_notice_comment_time, "field 'tvInfoNoticeCommentTime'", TextView.class);
    target.cvInfoNoticeCommentReview = Utils.findRequiredViewAsType(source, R.id.cv_info_notice_comment_review, "field 'cvInfoNoticeCommentReview'", CommentsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoNoticeDetailCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, and this is what lets the null check above reject a
    // repeated call.
    this.target = null;

    target.civInfoNoticeCommentHeaderImg = null;
    target.tvInfoNoticeCommentName = null;
    target.tvInfoNoticeCommentLike = null;
    target.tvInfoNoticeCommentReview = null;
    target.tvInfoNoticeCommentContent = null;
    target.tvInfoNoticeCommentTime = null;
    target.cvInfoNoticeCommentReview = null;
  }
}

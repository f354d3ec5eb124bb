/*
 * Holds direct references to the twelve required views of the notice detail layout, and hands them
 * to callers as typed public fields. These include a scroll container, a refresh layout, a title
 * bar, the comment list (typed as the project's AutoLoadRecyclerView), a praise list and several
 * counter and action text views. The inflate overloads create the layout from
 * R.layout.activity_info_notice_detail and always finish by calling bind on the new root. bind
 * checks each child in a fixed order and returns a complete holder or throws for the first id it
 * cannot resolve. No partly filled holder is ever produced, so every field may be used without a
 * null check.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

/**
 * Every field is final and non-null after construction, and the private constructor leaves bind as
 * the only way to create an instance.
 */
public final class ActivityInfoNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clInfoNoticeDetailContent;

  @NonNull
  public final LinearLayout llInfoNoticeDetailBottomBar;

  @NonNull
  public final LinearLayout llInfoNoticeDetailPraise;

  @NonNull
  public final NestedScrollView nvInfoNoticeDetail;

  /**
   * Typed as AutoLoadRecyclerView rather than the plain RecyclerView used for the praise list, so
   * callers get that subclass directly.
   */
  @NonNull
  public final AutoLoadRecyclerView rvInfoNoticeDetailComment;

  @NonNull
  public final RecyclerView rvInfoNoticeDetailPraise;

  @NonNull
  public final SmartRefreshLayout srlInfoNoticeDetail;

  @NonNull
  public final TitleBar tbInfoNoticeDetail;

  @NonNull
  public final TextView tvInfoNoticeDetailComment;

  @NonNull
  public final TextView tvInfoNoticeDetailCommentNum;

  @NonNull
  public final TextView tvInfoNoticeDetailLike;

  @NonNull
  public final TextView tvInfoNoticeDetailPraiseNum;

  private ActivityInfoNoticeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clInfoNoticeDetailContent,
      @NonNull LinearLayout llInfoNoticeDetailBottomBar,
      @NonNull LinearLayout llInfoNoticeDetailPraise, @NonNull NestedScrollView nvInfoNoticeDetail,
      @NonNull AutoLoadRecyclerView rvInfoNoticeDetailComment,
      @NonNull RecyclerView rvInfoNoticeDetailPraise,
      @NonNull SmartRefreshLayout srlInfoNoticeDetail, @NonNull TitleBar tbInfoNoticeDetail,
      @NonNull TextView tvInfoNoticeDetailComment, @NonNull TextView tvInfoNoticeDetailCommentNum,
      @NonNull TextView tvInfoNoticeDetailLike, @NonNull TextView tvInfoNoticeDetailPraiseNum) {
    this.rootView = rootView;
    this.clInfoNoticeDetailContent = clInfoNoticeDetailContent;
    this.llInfoNoticeDetailBottomBar = llInfoNoticeDetailBottomBar;
    this.llInfoNoticeDetailPraise = llInfoNoticeDetailPraise;
    this.nvInfoNoticeDetail = nvInfoNoticeDetail;
    this.rvInfoNoticeDetailComment = rvInfoNoticeDetailComment;
    this.rvInfoNoticeDetailPraise = rvInfoNoticeDetailPraise;
    this.srlInfoNoticeDetail = srlInfoNoticeDetail;
    this.tbInfoNoticeDetail = tbInfoNoticeDetail;
    this.tvInfoNoticeDetailComment = tvInfoNoticeDetailComment;
    this.tvInfoNoticeDetailCommentNum = tvInfoNoticeDetailCommentNum;
    this.tvInfoNoticeDetailLike = tvInfoNoticeDetailLike;
    this.tvInfoNoticeDetailPraiseNum = tvInfoNoticeDetailPraiseNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached and
    // without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while the parent still supplies layout
    // params. The explicit addView below handles attachment, which is why a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_info_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a failed lookup throws while root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInfoNoticeDetailBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the view that could not be found.
    int id;
    // The twelve lookups run in declaration order and the first null breaks out. If
    // tb_info_notice_detail and tv_info_notice_detail_like are both missing, id ends as
    // tb_info_notice_detail, because the lookups after it never run.
    missingId: {
      id = R.id.cl_info_notice_detail_content;
      ConstraintLayout clInfoNoticeDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (clInfoNoticeDetailContent == null) {
        break missingId;
      }

      id = R.id.ll_info_notice_detail_bottom_bar;
      LinearLayout llInfoNoticeDetailBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llInfoNoticeDetailBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_info_notice_detail_praise;
      LinearLayout llInfoNoticeDetailPraise = ViewBindings.findChildViewById(rootView, id);
      if (llInfoNoticeDetailPraise == null) {
        break missingId;
      }

      id = R.id.nv_info_notice_detail;
      NestedScrollView nvInfoNoticeDetail = ViewBindings.findChildViewById(rootView, id);
      if (nvInfoNoticeDetail == null) {
        break missingId;
      }

      id = R.id.rv_info_notice_detail_comment;
      // The search result is assigned to the declared subclass type; if the view with this id is
      // some other kind of view, the assignment fails with a ClassCastException instead of a null.
      AutoLoadRecyclerView rvInfoNoticeDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoNoticeDetailComment == null) {
        break missingId;
      }

      id = R.id.rv_info_notice_detail_praise;
      RecyclerView rvInfoNoticeDetailPraise = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoNoticeDetailPraise == null) {
        break missingId;
      }

      id = R.id.srl_info_notice_detail;
      SmartRefreshLayout srlInfoNoticeDetail = ViewBindings.findChildViewById(rootView, id);
      if (srlInfoNoticeDetail == null) {
        break missingId;
      }

      id = R.id.tb_info_notice_detail;
      TitleBar tbInfoNoticeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tbInfoNoticeDetail == null) {
        break missingId;
      }

      id = R.id.tv_info_notice_detail_comment;
      TextView tvInfoNoticeDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNoticeDetailComment == null) {
        break missingId;
      }

      id = R.id.tv_info_notice_detail_comment_num;
      TextView tvInfoNoticeDetailCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNoticeDetailCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_info_notice_detail_like;
      TextView tvInfoNoticeDetailLike = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNoticeDetailLike == null) {
        break missingId;
      }

      id = R.id.tv_info_notice_detail_praise_num;
      TextView tvInfoNoticeDetailPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNoticeDetailPraiseNum == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout. The thirteen arguments
      // must follow the constructor's parameter order, since the same types repeat and a swap
      // would still compile.
      return new ActivityInfoNoticeDetailBinding((RelativeLayout) rootView,
          clInfoNoticeDetailContent, llInfoNoticeDetailBottomBar, llInfoNoticeDetailPraise,
          nvInfoNoticeDetail, rvInfoNoticeDetailComment, rvInfoNoticeDetailPraise,
          srlInfoNoticeDetail, tbInfoNoticeDetail, tvInfoNoticeDetailComment,
          tvInfoNoticeDetailCommentNum, tvInfoNoticeDetailLike, tvInfoNoticeDetailPraiseNum);
    }
    // Reached only by a break, with id naming the failed lookup. The resource name is looked up
    // through the root's own resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

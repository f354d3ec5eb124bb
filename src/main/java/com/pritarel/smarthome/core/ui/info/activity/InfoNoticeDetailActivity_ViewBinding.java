/*
 * Binds eleven views of InfoNoticeDetailActivity: the title bar, the content block, a praise list
 * with its count and container, a comment list with its count, the refresh layout, the scroll
 * view, and the like and comment labels. Either constructor fills all eleven fields in order.
 * unbind clears the same eleven and marks the binding spent, so it cannot run twice.
 */
package com.pritarel.smarthome.core.ui.info.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class InfoNoticeDetailActivity_ViewBinding implements Unbinder {
  private InfoNoticeDetailActivity target;

  /**
   * Searches from the window's decor view, so the content view must be set before this binding is
   * created.
   */
  @UiThread
  public InfoNoticeDetailActivity_ViewBinding(InfoNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the listed order and stop at the first missing or wrongly typed view with
   * IllegalStateException, leaving the later fields null.
   */
  @UiThread
  public InfoNoticeDetailActivity_ViewBinding(InfoNoticeDetailActivity target, View source) {
    this.target = target;

    target.tbInfoNoticeDetail = Utils.findRequiredViewAsType(source, R.id.tb_info_notice_detail, "field 'tbInfoNoticeDetail'", TitleBar.class);
    target.clInfoNoticeDetailContent = Utils.findRequiredViewAsType(source, R.id.cl_info_notice_detail_content, "field 'clInfoNoticeDetailContent'", ConstraintLayout.class);
    // The praise list is bound as a plain RecyclerView, while the comment list below must be an
    // AutoLoadRecyclerView; a layout change has to keep each view's class compatible or the lookup
    // fails.
    target.rvInfoNoticeDetailPraise = Utils.findRequiredViewAsType(source, R.id.rv_info_notice_detail_praise, "field 'rvInfoNoticeDetailPraise'", RecyclerView.class);
    target.tvInfoNoticeDetailPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_info_notice_detail_praise_num, "field 'tvInfoNoticeDetailPraiseNum'", TextView.class);
    target.llInfoNoticeDetailPraise = Utils.findRequiredViewAsType(source, R.id.ll_info_notice_detail_praise, "field 'llInfoNoticeDetailPraise'", LinearLayout.class);
    target.tvInfoNoticeDetailCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_info_notice_detail_comment_num, "field 'tvInfoNoticeDetailCommentNum'", TextView.class);
    target.rvInfoNoticeDetailComment = Utils.findRequiredViewAsType(source, R.id.rv_info_notice_detail_comment, "field 'rvInfoNoticeDetailComment'", AutoLoadRecyclerView.class);
    target.srlInfoNoticeDetail = Utils.findRequiredViewAsType(source, R.id.srl_info_notice_detail, "field 'srlInfoNoticeDetail'", SmartRefreshLayout.class);
    target.nvInfoNoticeDetail = Utils.findRequiredViewAsType(source, R.id.nv_info_notice_detail, "field 'nvInfoNoticeDetail'", NestedScrollView.class);
    target.tvInfoNoticeDetailLike = Utils.findRequiredViewAsType(source, R.id.tv_info_notice_detail_like, "field 'tvInfoNoticeDetailLike'", TextView.class);
    target.tvInfoNoticeDetailComment = Utils.findRequiredViewAsType(source, R.id.tv_info_notice_detail_comment, "field 'tvInfoNoticeDetailComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoNoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added above needs a matching line
    // here, or the activity keeps that view after unbind.
    target.tbInfoNoticeDetail = null;
    target.clInfoNoticeDetailContent = null;
    target.rvInfoNoticeDetailPraise = null;
    target.tvInfoNoticeDetailPraiseNum = null;
    target.llInfoNoticeDetailPraise = null;
    target.tvInfoNoticeDetailCommentNum = null;
    target.rvInfoNoticeDetailComment = null;
    target.srlInfoNoticeDetail = null;
    target.nvInfoNoticeDetail = null;
    target.tvInfoNoticeDetailLike = null;
    target.tvInfoNoticeDetailComment = null;
  }
}

/*
 * Binds the views of the notice-detail screen into fields of InfoNoticeDetailActivity and clears
 * them again. One constructor looks up each view by id in a given root, and the other uses the
 * activity's window decor view as that root. unbind then nulls every bound field and drops the
 * target, and it may run only once per binding object.
 */
package com.pritarel.smarthome.ui.info.activity;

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
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

public class InfoNoticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the binding as already cleared.
   */
  private InfoNoticeDetailActivity target;

  @UiThread
  public InfoNoticeDetailActivity_ViewBinding(InfoNoticeDetailActivity target) {
    // Searches the whole window's view tree, so the layout must already be set on the activity
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoNoticeDetailActivity_ViewBinding(InfoNoticeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has a different type, so a layout missing any of these eleven views stops binding at that
    // view.
    target.tbInfoNoticeDetail = Utils.findRequiredViewAsType(source, R.id.tb_info_notice_detail, "field 'tbInfoNoticeDetail'", TitleBar.class);
    target.clInfoNoticeDetailContent = Utils.findRequiredViewAsType(source, R.id.cl_info_notice_detail_content, "field 'clInfoNoticeDetailContent'", ConstraintLayout.class);
    target.rvInfoNoticeDetailPraise = Utils.findRequiredViewAsType(source, R.id.rv_info_notice_detail_praise, "field 'rvInfoNoticeDetailPraise'", RecyclerView.class);
    target.tvInfoNoticeDetailPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_info_notice_detail_praise_num, "field 'tvInfoNoticeDetailPraiseNum'", TextView.class);
    target.llInfoNoticeDetailPraise = Utils.findRequiredViewAsType(source, R.id.ll_info_notice_detail_praise, "field 'llInfoNoticeDetailPraise'", LinearLayout.class);
    target.tvInfoNoticeDetailCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_info_notice_detail_comment_num, "field 'tvInfoNoticeDetailCommentNum'", TextView.class);
    // The comment list is bound as the app's own AutoLoadRecyclerView, while the praise list above
    // is a plain RecyclerView; changing either type in the layout makes the type check fail.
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
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the guard above trips on any later
    // call.
    this.target = null;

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

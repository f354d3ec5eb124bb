/*
 * Wires an InfoNoticeAdapter.ViewHolder to its row. The constructor finds the time text, picture
 * and title views inside the source view and stores them in the holder's fields, and unbind sets
 * them back to null. Unbind works once per binding.
 */
package com.pritarel.smarthome.ui.info.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.ScaleImageView;

public class InfoNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfoNoticeAdapter.ViewHolder target;

  @UiThread
  public InfoNoticeAdapter$ViewHolder_ViewBinding(InfoNoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no view with this id, or the view is not the given class; the quoted
    // field name is used in that error message.
    target.tvInfoNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_info_notice_time, "field 'tvInfoNoticeTime'", TextView.class);
    target.ivInfoNoticePic = Utils.findRequiredViewAsType(source, R.id.iv_info_notice_pic, "field 'ivInfoNoticePic'", ScaleImageView.class);
    target.tvInfoNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_notice_title, "field 'tvInfoNoticeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoNoticeAdapter.ViewHolder target = this.target;
    // A repeat call fails here, because the first call clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfoNoticeTime = null;
    target.ivInfoNoticePic = null;
    target.tvInfoNoticeTitle = null;
  }
}

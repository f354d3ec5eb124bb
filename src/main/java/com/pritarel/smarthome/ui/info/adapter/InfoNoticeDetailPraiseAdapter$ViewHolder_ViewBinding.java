/*
 * Wires an InfoNoticeDetailPraiseAdapter.ViewHolder to its row by finding the round avatar view in
 * the source view and storing it in civPraiseHeaderImg. unbind clears it and the target, and a
 * second unbind throws.
 */
package com.pritarel.smarthome.ui.info.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InfoNoticeDetailPraiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfoNoticeDetailPraiseAdapter.ViewHolder target;

  @UiThread
  public InfoNoticeDetailPraiseAdapter$ViewHolder_ViewBinding(
      InfoNoticeDetailPraiseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id, or if that view is not a CircleImageView.
    target.civPraiseHeaderImg = Utils.findRequiredViewAsType(source, R.id.civ_praise_header_img, "field 'civPraiseHeaderImg'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoNoticeDetailPraiseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civPraiseHeaderImg = null;
  }
}

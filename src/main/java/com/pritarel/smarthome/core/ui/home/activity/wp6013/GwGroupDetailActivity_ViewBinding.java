/*
 * Binds the light ImageView, name TextView and RecyclerView of the group detail screen onto
 * GwGroupDetailActivity, then nulls those three fields on unbind. Lookups run in field order and
 * each is required. A layout lacking any of the three ids stops the constructor with an exception
 * and leaves the fields found before it set.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6013;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class GwGroupDetailActivity_ViewBinding implements Unbinder {
  private GwGroupDetailActivity target;

  @UiThread
  public GwGroupDetailActivity_ViewBinding(GwGroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GwGroupDetailActivity_ViewBinding(GwGroupDetailActivity target, View source) {
    this.target = target;

    target.ivGtwLightStatue =
        Utils.findRequiredViewAsType(source, R.id.iv_add_or_edit_gtw_sm_manage_light, "field 'ivGtwLightStatue'", ImageView.class);
    target.tvGtwGropName =
        Utils.findRequiredViewAsType(source, R.id.tv_add_or_edit_gtw_sm_manage_name, "field 'tvGtwGropName'", TextView.class);
    target.rvInfo =
        Utils.findRequiredViewAsType(source, R.id.rcv_add_or_edit_gtw_sm_manage, "field 'rvInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GwGroupDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this.target before the fields makes any later unbind call fail at the check above
    // instead of touching the activity again.
    this.target = null;
    target.ivGtwLightStatue = null;
    target.tvGtwGropName = null;
    target.rvInfo = null;
  }
}

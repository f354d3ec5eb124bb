/*
 * Binds the refresh layout and the record list of Device3201AlarmFragment to its fields and clears
 * them on unbind. The constructor looks both views up by id in source and casts them. unbind nulls
 * both fields and the fragment reference, and a second unbind throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device3201AlarmFragment_ViewBinding implements Unbinder {
  private Device3201AlarmFragment target;

  @UiThread
  public Device3201AlarmFragment_ViewBinding(Device3201AlarmFragment target, View source) {
    this.target = target;

    target.mSrl3201AlarmRecord = Utils.findRequiredViewAsType(source, R.id.srl_3201_alarm_record, "field 'mSrl3201AlarmRecord'", SmartRefreshLayout.class);
    target.mRv3201AlarmRecord = Utils.findRequiredViewAsType(source, R.id.rv_3201_alarm_record, "field 'mRv3201AlarmRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3201AlarmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl3201AlarmRecord = null;
    target.mRv3201AlarmRecord = null;
  }
}

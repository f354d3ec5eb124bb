/*
 * Looks up the alarm-record fragment's refresh layout and list by resource ID in the root view and
 * stores them in its fields. Unbind sets those fields back to null, and it works once per
 * construction.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device3201AlarmFragment_ViewBinding implements Unbinder {
  private Device3201AlarmFragment fragment;

  @UiThread
  public Device3201AlarmFragment_ViewBinding(Device3201AlarmFragment fragment, View source) {
    this.fragment = fragment;

    // A required lookup throws if the ID is missing from source or the view is not of the given
    // class. The quoted string names the field in that error.
    fragment.mSrl3201AlarmRecord = Utils.findRequiredViewAsType(source, R.id.srl_3201_alarm_record, "field 'mSrl3201AlarmRecord'", SmartRefreshLayout.class);
    fragment.mRv3201AlarmRecord = Utils.findRequiredViewAsType(source, R.id.rv_3201_alarm_record, "field 'mRv3201AlarmRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3201AlarmFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mSrl3201AlarmRecord = null;
    fragment.mRv3201AlarmRecord = null;
  }
}

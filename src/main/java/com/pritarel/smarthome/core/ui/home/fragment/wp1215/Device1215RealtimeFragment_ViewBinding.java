/*
 * Fills the header, status and reading views of a Device1215RealtimeFragment from a root view, and
 * nulls them again on unbind. Construction must happen on the UI thread and after the layout is
 * inflated, because every lookup runs immediately against source. Once unbind has run, the
 * fragment must not touch these fields.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1215;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.ProgressBarView;

public class Device1215RealtimeFragment_ViewBinding implements Unbinder {
  private Device1215RealtimeFragment target;

  @UiThread
  public Device1215RealtimeFragment_ViewBinding(Device1215RealtimeFragment target, View source) {
    this.target = target;

    // All eight fields are cast on lookup, including the custom ProgressBarView, so a layout that
    // puts another widget type under one of these ids makes construction throw.
    target.connectStateIv = Utils.findRequiredViewAsType(source, R.id.iv_1215_realtime_connect_state, "field 'connectStateIv'", ImageView.class);
    target.qualityTv = Utils.findRequiredViewAsType(source, R.id.tv_1215_realtime_item_quality, "field 'qualityTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_1215_tip, "field 'tipTv'", TextView.class);
    target.batteryIv = Utils.findRequiredViewAsType(source, R.id.iv_1215_realtime_battery, "field 'batteryIv'", ImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_1215_realtime_back, "field 'backIv'", ImageView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_1215_realtime_item_value, "field 'tvValue'", TextView.class);
    target.pb1215RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_1215_realtime_item, "field 'pb1215RealtimeItem'", ProgressBarView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_1215_realtime_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device1215RealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before nulling the fields means any later unbind call hits the
    // null check above.
    this.target = null;

    target.connectStateIv = null;
    target.qualityTv = null;
    target.tipTv = null;
    target.batteryIv = null;
    target.backIv = null;
    target.tvValue = null;
    target.pb1215RealtimeItem = null;
    target.titleTv = null;
  }
}

/*
 * Binds twelve views of an electricity statistics screen into the fragment's fields: period
 * labels, a tab bar, value and date texts, a bar chart and a start and end date query row.
 * Construct it with the fragment and the root view of its layout before any of those fields is
 * used. Unbind runs at most once and leaves each field null.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.BarChartView;

public class Device8681ElectricityStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value here is what marks the
   * bindings as cleared.
   */
  private Device8681ElectricityStatisticsFragment target;

  @UiThread
  public Device8681ElectricityStatisticsFragment_ViewBinding(
      Device8681ElectricityStatisticsFragment target, View source) {
    this.target = target;

    // Each lookup searches the subtree of source by id and throws IllegalStateException at once if
    // the view is absent or not of the stated class. A layout change that drops or retypes one of
    // these ids therefore fails here rather than later as a NullPointerException in the fragment.
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_today, "field 'tvToday'", TextView.class);
    target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_yesterday, "field 'tvYesterday'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_week, "field 'tvWeek'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_month, "field 'tvMonth'", TextView.class);
    target.tblDateSelect = Utils.findRequiredViewAsType(source, R.id.tbl_electricity_statistics_date_select, "field 'tblDateSelect'", TabLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_value, "field 'tvValue'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_date, "field 'tvDate'", TextView.class);
    target.bcvElectricityStatistics = Utils.findRequiredViewAsType(source, R.id.bcv_electricity_statistics, "field 'bcvElectricityStatistics'", BarChartView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_start_date, "field 'tvStartDate'", TextView.class);
    target.tvDateTo = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_date_to, "field 'tvDateTo'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_end_date, "field 'tvEndDate'", TextView.class);
    target.tvDateQuery = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_date_query, "field 'tvDateQuery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8681ElectricityStatisticsFragment target = this.target;
    // Reading and clearing the field before nulling the views makes a repeated unbind throw
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the views be collected while the fragment object itself stays
    // alive.
    target.tvToday = null;
    target.tvYesterday = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tblDateSelect = null;
    target.tvValue = null;
    target.tvDate = null;
    target.bcvElectricityStatistics = null;
    target.tvStartDate = null;
    target.tvDateTo = null;
    target.tvEndDate = null;
    target.tvDateQuery = null;
  }
}

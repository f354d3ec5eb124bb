/*
 * Binds twelve views of an electricity statistics layout onto a
 * Device8689wElectricityStatisticsFragment: period totals, a date tab bar, a selected value and
 * date, a BarChartView, and a start-to-end date range query row. The constructor stores the target
 * and then fills each field from source. unbind sets the fields back to null and clears the
 * target, which makes any second unbind throw.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.BarChartView;

public class Device8689wElectricityStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind, and is null afterwards.
   */
  private Device8689wElectricityStatisticsFragment target;

  @UiThread
  public Device8689wElectricityStatisticsFragment_ViewBinding(
      Device8689wElectricityStatisticsFragment target, View source) {
    this.target = target;

    // Each call finds the id in source and casts it, throwing IllegalStateException with the
    // quoted field text if the id is absent or the class differs. Fields set before a failing
    // lookup stay set.
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_today, "field 'tvToday'", TextView.class);
    target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_yesterday, "field 'tvYesterday'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_week, "field 'tvWeek'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_month, "field 'tvMonth'", TextView.class);
    target.tblDateSelect = Utils.findRequiredViewAsType(source, R.id.tbl_electricity_statistics_date_select, "field 'tblDateSelect'", TabLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_value, "field 'tvValue'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_date, "field 'tvDate'", TextView.class);
    // The id must point to a BarChartView or a subclass of it, or the cast check throws.
    target.bcvElectricityStatistics = Utils.findRequiredViewAsType(source, R.id.bcv_electricity_statistics, "field 'bcvElectricityStatistics'", BarChartView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_start_date, "field 'tvStartDate'", TextView.class);
    target.tvDateTo = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_date_to, "field 'tvDateTo'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_end_date, "field 'tvEndDate'", TextView.class);
    target.tvDateQuery = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_date_query, "field 'tvDateQuery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8689wElectricityStatisticsFragment target = this.target;
    // Rejects a repeat call, since the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's hold on all twelve views, including the chart and tab bar, so they
    // can be collected once nothing else holds them.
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

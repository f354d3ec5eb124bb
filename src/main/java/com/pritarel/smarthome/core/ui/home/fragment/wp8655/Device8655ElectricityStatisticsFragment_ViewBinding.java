/*
 * Looks up twelve views in an inflated fragment layout by resource id, stores them in the
 * fragment's fields, and clears them again on unbind. The constructor fills every field at once,
 * so the fragment can use the fields only after this binder is built. Unbind must follow when the
 * views are discarded, and it can run only once per binder. The quoted field names serve only as
 * text in the error if a lookup fails.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8655;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.BarChartView;

public class Device8655ElectricityStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding; a null value marks the binding as already
   * cleared.
   */
  private Device8655ElectricityStatisticsFragment target;

  /**
   * Must run on the main thread. Each lookup searches the view tree under source. A missing id, or
   * a view of another class, makes the library throw, so a layout change that drops or retypes one
   * of these views fails here instead of later.
   */
  @UiThread
  public Device8655ElectricityStatisticsFragment_ViewBinding(
      Device8655ElectricityStatisticsFragment target, View source) {
    this.target = target;

    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_today, "field 'tvToday'", TextView.class);
    target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_yesterday, "field 'tvYesterday'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_week, "field 'tvWeek'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_month, "field 'tvMonth'", TextView.class);
    // The date selector is a material TabLayout and the chart on the next lines is the app's own
    // BarChartView, so the layout must declare these exact classes or subclasses for the casts to
    // succeed.
    target.tblDateSelect = Utils.findRequiredViewAsType(source, R.id.tbl_electricity_statistics_date_select, "field 'tblDateSelect'", TabLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_value, "field 'tvValue'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_date, "field 'tvDate'", TextView.class);
    target.bcvElectricityStatistics = Utils.findRequiredViewAsType(source, R.id.bcv_electricity_statistics, "field 'bcvElectricityStatistics'", BarChartView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_start_date, "field 'tvStartDate'", TextView.class);
    target.tvDateTo = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_date_to, "field 'tvDateTo'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_end_date, "field 'tvEndDate'", TextView.class);
    target.tvDateQuery = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_date_query, "field 'tvDateQuery'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    Device8655ElectricityStatisticsFragment target = this.target;
    // Reading and then nulling the field before clearing the views makes a second call fail fast
    // with this exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment outlive its view hierarchy without keeping the
    // old views alive.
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

/*
 * Binds twelve views of the fragment's layout to the fragment's fields and sets them to null on
 * unbind. The views are four period labels, a tab bar, a value and date label, a bar chart and a
 * start-to-end date row with a query label. Construct it on the UI thread with the inflated layout
 * as source. After unbind the fragment must not touch these fields.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.BarChartView;

public class Device8683ElectricityStatisticsFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can find what to clear; null means the binding was already released.
     */
    private Device8683ElectricityStatisticsFragment fragment;

    @UiThread
    public Device8683ElectricityStatisticsFragment_ViewBinding(Device8683ElectricityStatisticsFragment fragment, View source) {
        this.fragment = fragment;
        // Each lookup throws if its id is absent from source or the found view is not the
        // requested class, and it uses the quoted field name in the message. A layout lacking any
        // of these twelve views therefore fails at construction.
        fragment.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_today, "field 'tvToday'", TextView.class);
        fragment.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_yesterday, "field 'tvYesterday'", TextView.class);
        fragment.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_week, "field 'tvWeek'", TextView.class);
        fragment.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_month, "field 'tvMonth'", TextView.class);
        fragment.tblDateSelect = Utils.findRequiredViewAsType(source, R.id.tbl_electricity_statistics_date_select, "field 'tblDateSelect'", TabLayout.class);
        fragment.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_value, "field 'tvValue'", TextView.class);
        fragment.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_date, "field 'tvDate'", TextView.class);
        // BarChartView is one of this app's own view classes, so the view under this id must be a
        // BarChartView or a subclass for the type check to pass.
        fragment.bcvElectricityStatistics = Utils.findRequiredViewAsType(source, R.id.bcv_electricity_statistics, "field 'bcvElectricityStatistics'", BarChartView.class);
        fragment.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_start_date, "field 'tvStartDate'", TextView.class);
        fragment.tvDateTo = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_date_to, "field 'tvDateTo'", TextView.class);
        fragment.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_end_date, "field 'tvEndDate'", TextView.class);
        fragment.tvDateQuery = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_date_query, "field 'tvDateQuery'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8683ElectricityStatisticsFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // Fields are set to null in the same order they were bound, which drops the fragment's
        // references to the view tree.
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

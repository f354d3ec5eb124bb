/*
 * Binds the views of fragment_device_8655_electricity_statistics: a Material TabLayout, a
 * BarChartView and ten TextViews under a LinearLayout root. The static inflate methods create the
 * hierarchy and call bind, which resolves all twelve children by id, one after another. It builds
 * the binding through the private constructor only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id. The class stores references only and attaches
 * no listeners, so wiring the tabs, texts and chart together happens in the code that holds the
 * binding.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.BarChartView;

/**
 * Views of fragment_device_8655_electricity_statistics, rooted at a LinearLayout.
 */
public final class FragmentDevice8655ElectricityStatisticsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root view to that type; getRoot returns it with
   * that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The start and end date TextViews are plain fields; nothing here enforces any relation between
   * their texts.
   */
  @NonNull
  public final TextView tvElectricityStatisticsStartDate;

  @NonNull
  public final TextView tvElectricityStatisticsEndDate;

  /**
   * TabLayout comes from the Material Components library, so the layout must use that class or a
   * subclass for the typed assignment in bind to succeed.
   */
  @NonNull
  public final TabLayout tblElectricityStatisticsDateSelect;

  @NonNull
  public final TextView tvElectricityStatisticsDate;

  /**
   * BarChartView is a class from com.pritarel.smarthome.core.view; only its type is relied on
   * here.
   */
  @NonNull
  public final BarChartView bcvElectricityStatistics;

  @NonNull
  public final TextView tvElectricityStatisticsDateTo;

  @NonNull
  public final TextView tvElectricityStatisticsDateQuery;

  @NonNull
  public final TextView tvElectricityStatisticsValue;

  /**
   * Four independent TextViews for today, yesterday, week and month; the binding groups them in no
   * way beyond their field order.
   */
  @NonNull
  public final TextView tvElectricityStatisticsToday;

  @NonNull
  public final TextView tvElectricityStatisticsYesterday;

  @NonNull
  public final TextView tvElectricityStatisticsWeek;

  @NonNull
  public final TextView tvElectricityStatisticsMonth;

  /**
   * Arguments arrive in the same order as the lookups in bind, and every one has already been
   * checked for null.
   */
  private FragmentDevice8655ElectricityStatisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvElectricityStatisticsStartDate, @NonNull TextView tvElectricityStatisticsEndDate, @NonNull TabLayout tblElectricityStatisticsDateSelect, @NonNull TextView tvElectricityStatisticsDate, @NonNull BarChartView bcvElectricityStatistics, @NonNull TextView tvElectricityStatisticsDateTo, @NonNull TextView tvElectricityStatisticsDateQuery, @NonNull TextView tvElectricityStatisticsValue, @NonNull TextView tvElectricityStatisticsToday, @NonNull TextView tvElectricityStatisticsYesterday, @NonNull TextView tvElectricityStatisticsWeek, @NonNull TextView tvElectricityStatisticsMonth) {
    this.rootView = rootView;
    this.tvElectricityStatisticsStartDate = tvElectricityStatisticsStartDate;
    this.tvElectricityStatisticsEndDate = tvElectricityStatisticsEndDate;
    this.tblElectricityStatisticsDateSelect = tblElectricityStatisticsDateSelect;
    this.tvElectricityStatisticsDate = tvElectricityStatisticsDate;
    this.bcvElectricityStatistics = bcvElectricityStatistics;
    this.tvElectricityStatisticsDateTo = tvElectricityStatisticsDateTo;
    this.tvElectricityStatisticsDateQuery = tvElectricityStatisticsDateQuery;
    this.tvElectricityStatisticsValue = tvElectricityStatisticsValue;
    this.tvElectricityStatisticsToday = tvElectricityStatisticsToday;
    this.tvElectricityStatisticsYesterday = tvElectricityStatisticsYesterday;
    this.tvElectricityStatisticsWeek = tvElectricityStatisticsWeek;
    this.tvElectricityStatisticsMonth = tvElectricityStatisticsMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8655ElectricityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8655ElectricityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; a non-null parent only shapes the root's layout params.
    // Attaching, if requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_8655_electricity_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8655ElectricityStatisticsBinding bind(@NonNull View rootView) {
    // Updated before each of the twelve lookups so that, after a break, it identifies the view
    // that was not found.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor and landing on the
    // exception below.
    missingId: {
      id = R.id.tv_electricity_statistics_start_date;
      TextView tvElectricityStatisticsStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityStatisticsStartDate == null) {
        break missingId;
      }

      id = R.id.tv_electricity_statistics_end_date;
      TextView tvElectricityStatisticsEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityStatisticsEndDate == null) {
        break missingId;
      }

      id = R.id.tbl_electricity_statistics_date_select;
      // A missing tab layout stops the search here, and the remaining nine ids are then not
      // checked at all.
      TabLayout tblElectricityStatisticsDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (tblElectricityStatisticsDateSelect == null) {
        break missingId;
      }

      id = R.id.tv_electricity_statistics_date;
      TextView tvElectricityStatisticsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityStatisticsDate == null) {
        break missingId;
      }

      id = R.id.bcv_electricity_statistics;
      BarChartView bcvElectricityStatistics = ViewBindings.findChildViewById(rootView, id);
      if (bcvElectricityStatistics == null) {
        break missingId;
      }

      id = R.id.tv_electricity_statistics_date_to;
      TextView tvElectricityStatisticsDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityStatisticsDateTo == null) {
        break missingId;
      }

      id = R.id.tv_electricity_statistics_date_query;
      TextView tvElectricityStatisticsDateQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityStatisticsDateQuery == null) {
        break missingId;
      }

      id = R.id.tv_electricity_statistics_value;
      TextView tvElectricityStatisticsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityStatisticsValue == null) {
        break missingId;
      }

      id = R.id.tv_electricity_statistics_today;
      TextView tvElectricityStatisticsToday = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityStatisticsToday == null) {
        break missingId;
      }

      id = R.id.tv_electricity_statistics_yesterday;
      TextView tvElectricityStatisticsYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityStatisticsYesterday == null) {
        break missingId;
      }

      id = R.id.tv_electricity_statistics_week;
      TextView tvElectricityStatisticsWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityStatisticsWeek == null) {
        break missingId;
      }

      id = R.id.tv_electricity_statistics_month;
      TextView tvElectricityStatisticsMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityStatisticsMonth == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; rootView must be a LinearLayout for
      // the cast.
      return new FragmentDevice8655ElectricityStatisticsBinding((LinearLayout) rootView, tvElectricityStatisticsStartDate, tvElectricityStatisticsEndDate, tblElectricityStatisticsDateSelect, tvElectricityStatisticsDate, bcvElectricityStatistics, tvElectricityStatisticsDateTo, tvElectricityStatisticsDateQuery, tvElectricityStatisticsValue, tvElectricityStatisticsToday, tvElectricityStatisticsYesterday, tvElectricityStatisticsWeek, tvElectricityStatisticsMonth);
    }
    // Example: if the layout lacks bcv_electricity_statistics, the first four lookups succeed and
    // id is left at R.id.bcv_electricity_statistics. The thrown message then ends with that
    // entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

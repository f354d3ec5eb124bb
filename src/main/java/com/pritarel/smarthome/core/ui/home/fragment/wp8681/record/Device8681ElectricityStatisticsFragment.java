/*
 * Shows electricity statistics for one device, identified by the "btAddress" argument, with three
 * tabs: day, month and a custom date range. The day and month tabs call queryBlbyElectricRecords,
 * which fills the summary totals and passes the records to parseAllRecords. parseAllRecords
 * rebuilds the index-aligned mXAxisList and mYAxisList and feeds the bar chart, whose selection
 * listener reads those same lists. The custom tab hides the chart and shows start and end fields
 * that share one TimePickerView, with mCurSelectDateType deciding which field the picked date goes
 * to. The query button checks the chosen range, then calls queryBlweMaxElectric to show a single
 * value.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.record;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8655ElectricRecordsBean;
import com.pritarel.smarthome.core.bean.Query8655MaxElectricBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8655ElectricityStatisticsBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Device8681ElectricityStatisticsFragment extends BaseFragment<FragmentDevice8655ElectricityStatisticsBinding> {
    /**
     * Codes sent as "timeType" in the records request; parseAllRecords also uses them to choose
     * the bar label format.
     */
    private static final int TIME_TYPE_DAY = 2;
    private static final int TIME_TYPE_MONTH = 3;
    /**
     * Marks which field, start or end, the shared day picker's callback writes to.
     */
    private static final int SELECT_DATE_TYPE_START = 1;
    private static final int SELECT_DATE_TYPE_END = 2;
    /**
     * English symbols keep the decimal separator a dot in any locale, so 1.5f formats as "1.50".
     */
    private static final DecimalFormat mDecimalFormatTwo = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
    private final List<String> mTblTitleList = new ArrayList<>();
    /**
     * Read from the "btAddress" argument and sent as "mac" in both requests.
     */
    private String mBtAddress;
    private TimePickerView mTpvDay;
    private int mCurSelectDateType = SELECT_DATE_TYPE_START;
    /**
     * Parallel lists in which index i holds one record's raw date string and its value; the chart
     * selection listener reads both lists at the same position.
     */
    private final List<String> mXAxisList = new ArrayList<>();
    private final List<Float> mYAxisList = new ArrayList<>();
    /**
     * Set by the picker as "yyyy-MM-dd 00:00:00"; an empty string means no date is chosen yet, and
     * the query button checks for that.
     */
    private String mStartTime;
    private String mStopTime;

    @Override
    public FragmentDevice8655ElectricityStatisticsBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDevice8655ElectricityStatisticsBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() must be non-null, which holds when the fragment is created through
        // newFragment with a bundle; an empty address skips the initial day query.
        mBtAddress = getArguments().getString("btAddress");
        if (!TextUtils.isEmpty(mBtAddress)) {
            queryBlbyElectricRecords(mBtAddress, TIME_TYPE_DAY);
        }
        // Tabs are created in this list's order, so positions 0, 1 and 2 mean day, month and
        // custom in onTabSelected.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.day));
        mTblTitleList.add(getString(R.string.select_month));
        mTblTitleList.add(getString(R.string.dialog_select_duration_customize));
        // 设置tabLayout的Tab
        for (String timeType : mTblTitleList) {
            TabLayout.Tab tab = binding.tblElectricityStatisticsDateSelect.newTab();
            tab.setText(timeType);
            binding.tblElectricityStatisticsDateSelect.addTab(tab);
        }
        // The picker is built here because showDayPickerDialog calls mTpvDay directly.
        initDayPickerDialog();
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.tblElectricityStatisticsDateSelect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPos = tab.getPosition();
                // Position 2 is the custom range; position 0 queries TIME_TYPE_DAY and position 1
                // queries TIME_TYPE_MONTH.
                if (tabPos == 2) {
                    getUiDelegate().hideView(binding.tvElectricityStatisticsDate);
                    getUiDelegate().hideView(binding.bcvElectricityStatistics);
                    getUiDelegate().showView(binding.tvElectricityStatisticsStartDate);
                    getUiDelegate().showView(binding.tvElectricityStatisticsDateTo);
                    getUiDelegate().showView(binding.tvElectricityStatisticsEndDate);
                    getUiDelegate().showView(binding.tvElectricityStatisticsDateQuery);
                    // Entering the custom tab resets the value, the field labels and both stored
                    // times, so an earlier range must be picked again before querying.
                    binding.tvElectricityStatisticsValue.setText("0.00");
                    binding.tvElectricityStatisticsStartDate.setText(getString(R.string.start_time));
                    binding.tvElectricityStatisticsEndDate.setText(getString(R.string.end_time));
                    mStartTime = "";
                    mStopTime = "";
                } else {
                    getUiDelegate().hideView(binding.tvElectricityStatisticsStartDate);
                    getUiDelegate().hideView(binding.tvElectricityStatisticsDateTo);
                    getUiDelegate().hideView(binding.tvElectricityStatisticsEndDate);
                    getUiDelegate().hideView(binding.tvElectricityStatisticsDateQuery);
                    getUiDelegate().showView(binding.tvElectricityStatisticsDate);
                    getUiDelegate().showView(binding.bcvElectricityStatistics);
                    queryBlbyElectricRecords(mBtAddress, tabPos != 0 ? TIME_TYPE_MONTH : TIME_TYPE_DAY);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The chart passes -1 when no bar is selected, which shows 0.0 and an empty date;
        // otherwise it shows the raw record date from mXAxisList, not the short bar label, and the
        // value without two-decimal formatting.
        binding.bcvElectricityStatistics.setOnSelectedChangeListener((data, position) -> {
            float value = 0f;
            String date = "";
            if (position != -1) {
                value = mYAxisList.get(position);
                date = mXAxisList.get(position);
            }
            binding.tvElectricityStatisticsValue.setText(String.valueOf(value));
            binding.tvElectricityStatisticsDate.setText(date);
        });
        rxClickById(binding.tvElectricityStatisticsStartDate).subscribe(v -> {
            // The type is set before the picker opens, so the picker callback writes to the field
            // that was tapped.
            mCurSelectDateType = SELECT_DATE_TYPE_START;
            // The field may still show the "start time" label instead of a date;
            // showDayPickerDialog then falls back to the current date.
            showDayPickerDialog(binding.tvElectricityStatisticsStartDate.getText().toString().trim());
        });
        rxClickById(binding.tvElectricityStatisticsEndDate).subscribe(v -> {
            mCurSelectDateType = SELECT_DATE_TYPE_END;
            showDayPickerDialog(binding.tvElectricityStatisticsEndDate.getText().toString().trim());
        });
        rxClickById(binding.tvElectricityStatisticsDateQuery).subscribe(v -> {
            // Checks run in order: a start date is set, a stop date is set, and the start is not
            // after the stop.
            if (TextUtils.isEmpty(mStartTime)) {
                getUiDelegate().showToastDialog(getString(R.string.select_start_time), ToastDialog.Type.WARN);
                return;
            }
            if (TextUtils.isEmpty(mStopTime)) {
                getUiDelegate().showToastDialog(getString(R.string.select_stop_time), ToastDialog.Type.WARN);
                return;
            }
            // Both times carry " 00:00:00", so midnights are compared and a range that starts and
            // ends on the same day passes.
            long startMillis = DateUtils.parseTimeMillis(mStartTime, "yyyy-MM-dd HH:mm:ss");
            long stopMillis = DateUtils.parseTimeMillis(mStopTime, "yyyy-MM-dd HH:mm:ss");
            if (startMillis > stopMillis) {
                getUiDelegate().showToastDialog(getString(R.string.start_greater_than_stop_time), ToastDialog.Type.WARN);
                return;
            }
            queryBlweMaxElectric(mBtAddress, mStartTime, mStopTime);
        });
    }


    private void initDayPickerDialog() {
        // The selectable range runs from year 2000, January 1, to today. Calendar months count
        // from 0, so the month parsed from "yyyy-MM-dd" has 1 subtracted.
        Calendar selectedStartDate = Calendar.getInstance();
        Calendar selectedEndDate = Calendar.getInstance();
        String dateNow = DateUtils.formatNow("yyyy-MM-dd");
        String[] currentDate = dateNow.split("-");
        selectedStartDate.set(2000, 0, 1);
        selectedEndDate.set(Integer.parseInt(currentDate[0]), Integer.parseInt(currentDate[1]) - 1, Integer.parseInt(currentDate[2]));
        // Only year, month and day columns are shown by the setType flags; the chosen day is
        // stored with a midnight time and displayed as "yyyy-MM-dd".
        mTpvDay = new TimePickerBuilder(getContext(), (date, v) -> {
            String dateSelect = DateUtils.formatDate(date, "yyyy-MM-dd");
            if (mCurSelectDateType == SELECT_DATE_TYPE_START) {
                mStartTime = dateSelect.concat(" 00:00:00");
                binding.tvElectricityStatisticsStartDate.setText(dateSelect);
            } else {
                mStopTime = dateSelect.concat(" 00:00:00");
                binding.tvElectricityStatisticsEndDate.setText(dateSelect);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(selectedStartDate, selectedEndDate).setDate(selectedEndDate).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();
    }

    /**
     * The argument is the tapped field's text, either start or end. If it parses as "yyyy-MM-dd",
     * the picker opens on that day; otherwise it opens on the current time.
     */
    private void showDayPickerDialog(String stopTime) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(stopTime) && DateUtils.isValidDate(stopTime, "yyyy-MM-dd")) {
            calendar.setTime(DateUtils.getDateFromMillis(DateUtils.parseDate(stopTime, "yyyy-MM-dd").getTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        mTpvDay.setDate(calendar);
        mTpvDay.show();
    }

    /**
     * Both axis lists are rebuilt from scratch for each response, so values from a previous tab do
     * not remain.
     */
    private void parseAllRecords(List<Query8655ElectricRecordsBean.RecordsListX.Record> recordsList, int type) {
        mXAxisList.clear();
        mYAxisList.clear();
        if (!BaseFragment.isEmpty(recordsList)) {
            List<String> dateList = new ArrayList<>();

            for (Query8655ElectricRecordsBean.RecordsListX.Record record : recordsList) {
                String dateTime = "", date = record.getTime();
                // For month type, a time ending "-07" gets the label "07" plus the month string.
                // For day type, "yyyy-MM-dd" becomes "MM/dd". A time in neither format keeps an
                // empty label, but its date and value are still added, so the lists stay aligned.
                if (DateUtils.isValidDate(date, "yyyy-MM") || DateUtils.isValidDate(date, "yyyy-MM-dd")) {
                    String[] times = date.split("-");
                    if (type == TIME_TYPE_MONTH) {
                        if (times.length >= 2) {
                            // 按月
                            dateTime = times[1].concat(getString(R.string.select_month));
                        }
                    }
                    if (type == TIME_TYPE_DAY) {
                        if (times.length >= 3) {
                            // 按日
                            dateTime = times[1].concat("/").concat(times[2]);
                        }
                    }
                }
                mXAxisList.add(date);
                dateList.add(dateTime);
                mYAxisList.add(Float.valueOf(record.getValue()));
                // setData runs on every pass with the growing list, so the chart ends up holding
                // all records after the last pass.
                binding.bcvElectricityStatistics.setData(dateList, mYAxisList);
            }
        } else {
            // With no records, the chart gets empty lists, and mYAxisList was cleared above.
            binding.bcvElectricityStatistics.setData(new ArrayList<>(), mYAxisList);
        }
    }

    /**
     * Factory that attaches the arguments; the bundle should carry "btAddress", which initData
     * reads.
     */
    public static Device8681ElectricityStatisticsFragment newFragment(Bundle bundle) {
        Device8681ElectricityStatisticsFragment fragment = new Device8681ElectricityStatisticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sends the mac, the time type and the UTC time zone offset. The subscription is bound to
     * DESTROY so its callback stops once the fragment is destroyed, and the observer shows no
     * loading dialog.
     */
    private void queryBlbyElectricRecords(String btAddress, int timeType) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", btAddress);
        map.put("timeType", timeType);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryBlbyElectricRecords(map, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<Query8655ElectricRecordsBean>>(activity, false) {
            @Override
            public void onSuccess(DataResponse<Query8655ElectricRecordsBean> query8655ElectricRecordsBeanDataResponse) {
                Query8655ElectricRecordsBean electricRecordsBean = query8655ElectricRecordsBeanDataResponse.getResult();
                // Only a retCode of 0 updates the view. The four totals are parsed as floats and
                // shown with two decimals.
                if (query8655ElectricRecordsBeanDataResponse.getRetCode() == 0) {
                    binding.tvElectricityStatisticsToday.setText(mDecimalFormatTwo.format(Float.parseFloat(electricRecordsBean.getRecotodayElectric())));
                    binding.tvElectricityStatisticsYesterday.setText(mDecimalFormatTwo.format(Float.parseFloat(electricRecordsBean.getYesterdayElectric())));
                    binding.tvElectricityStatisticsWeek.setText(mDecimalFormatTwo.format(Float.parseFloat(electricRecordsBean.getWeekElectric())));
                    binding.tvElectricityStatisticsMonth.setText(mDecimalFormatTwo.format(Float.parseFloat(electricRecordsBean.getMonthElectric())));
                    // Only the first group in the records list is charted; a missing group clears
                    // the chart the same way as an empty record list.
                    if (!BaseFragment.isEmpty(electricRecordsBean.getRecordsList()) && electricRecordsBean.getRecordsList().get(0) != null) {
                        List<Query8655ElectricRecordsBean.RecordsListX.Record> recordsList = electricRecordsBean.getRecordsList().get(0).getRecordsList();
                        parseAllRecords(recordsList, timeType);
                    } else {
                        mXAxisList.clear();
                        mYAxisList.clear();
                        binding.bcvElectricityStatistics.setData(new ArrayList<>(), mYAxisList);
                    }
                }
            }
        });
    }

    /**
     * The observer is passed true and the "querying" text; the returned value string is shown as
     * received, without the two-decimal format used for the totals.
     */
    private void queryBlweMaxElectric(String btAddress, String startTime, String stopTime) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", btAddress);
        map.put("startTime", startTime);
        map.put("stopTime", stopTime);
        RetrofitClient.getApiService().queryMaxElectric(map, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<Query8655MaxElectricBean>>(activity, true, getString(R.string.querying)) {
            @Override
            public void onSuccess(DataResponse<Query8655MaxElectricBean> burstLightBeanDataResponse) {
                if (burstLightBeanDataResponse.getRetCode() == 0) {
                    Query8655MaxElectricBean maxElectric = burstLightBeanDataResponse.getResult();
                    binding.tvElectricityStatisticsValue.setText(maxElectric.getValue());
                }
            }
        });
    }
}

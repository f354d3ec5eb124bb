/*
 * Shows a device's electricity statistics, with the device address taken from the fragment
 * arguments. At start it asks the server for day-type records, which fill four summary totals and
 * a bar chart. Three tabs switch between a day view, a month view and a custom range. The day and
 * month tabs re-query the records and show the chart. The custom tab hides the chart and lets the
 * user pick a start and an end date through one shared date picker; its callback writes mStartTime
 * or mStopTime according to mCurSelectDateType, which the click that opened it has just set. The
 * query button checks both dates and their order before asking for the range total.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.record;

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
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8655ElectricityStatisticsBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Device8686ElectricityStatisticsFragment extends BaseFragment<FragmentDevice8655ElectricityStatisticsBinding> {

    /**
     * Formats every energy value with exactly three decimals. English symbols keep the separator a
     * dot whatever the device locale, so 1.5 shows as "1.500".
     */
    private static final DecimalFormat mDecimalFormatThree = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Values for mCurSelectDateType, which tell the shared picker callback which bound to fill.
     */
    private static final int SELECT_DATE_TYPE_START = 1;
    private static final int SELECT_DATE_TYPE_END = 2;
    // 日时间类型
    private static final int TIME_TYPE_DAY = 2;
    // 月时间类型
    private static final int TIME_TYPE_MONTH = 3;
    /**
     * Sent as the "mac" parameter in both requests.
     */
    private String mBtAddress;
    /**
     * Custom range bounds in "yyyy-MM-dd 00:00:00" form, set only by the picker callback.
     * Selecting the custom tab empties them, so the query refuses to run until both are picked
     * again.
     */
    private String mStartTime;
    private String mStopTime;
    /**
     * Set by the start and end click handlers before the picker is shown, then read when the user
     * confirms a date.
     */
    private int mCurSelectDateType = SELECT_DATE_TYPE_START;
    private final List<String> mTblTitleList = new ArrayList<>();
    private TimePickerView mTpvDay;
    /**
     * Full record time strings, one per bar, kept in the same order and length as mYAxisList so
     * one chart index can read both. The short axis labels are built separately.
     */
    private final List<String> mXAxisList = new ArrayList<>();
    /**
     * Energy values, one per bar. This same list is also handed to the chart's setData.
     */
    private final List<Float> mYAxisList = new ArrayList<>();

    /**
     * Arguments must carry "btAddress", which initData reads.
     */
    public static Device8686ElectricityStatisticsFragment newFragment(Bundle args) {
        Device8686ElectricityStatisticsFragment fragment = new Device8686ElectricityStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8655ElectricityStatisticsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8655ElectricityStatisticsBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtAddress = getArguments().getString("btAddress");
        // With no address, no initial request is made, but the tabs are still built.
        if (!TextUtils.isEmpty(mBtAddress)) {
            // Day type matches the first tab, so the first screen agrees with the default tab.
            queryBlblElectricRecords(mBtAddress, TIME_TYPE_DAY);
        }
        //初始化选择tab
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.day));
        mTblTitleList.add(getString(R.string.select_month));
        mTblTitleList.add(getString(R.string.dialog_select_duration_customize));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tblElectricityStatisticsDateSelect.newTab();
            tab.setText(title);
            binding.tblElectricityStatisticsDateSelect.addTab(tab);
        }
        // Built once here and reused by both the start and end date clicks.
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
                int index = tab.getPosition();
                // Position 2 is the third title added in initData, the custom range tab.
                if (index == 2) {
                    getUiDelegate().hideView(binding.tvElectricityStatisticsDate);
                    getUiDelegate().hideView(binding.bcvElectricityStatistics);
                    getUiDelegate().showView(binding.tvElectricityStatisticsStartDate);
                    getUiDelegate().showView(binding.tvElectricityStatisticsDateTo);
                    getUiDelegate().showView(binding.tvElectricityStatisticsEndDate);
                    getUiDelegate().showView(binding.tvElectricityStatisticsDateQuery);
                    // Resets the value and the labels so an earlier bar selection or range result
                    // is not left on screen.
                    binding.tvElectricityStatisticsValue.setText("0.000");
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
                    // Tab 0 maps to TIME_TYPE_DAY (2) and tab 1 to TIME_TYPE_MONTH (3), the codes
                    // sent as "timeType".
                    queryBlblElectricRecords(mBtAddress, index == 0 ? TIME_TYPE_DAY : TIME_TYPE_MONTH);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //条形图选择时
        binding.bcvElectricityStatistics.setOnSelectedChangeListener((view, index) -> {
            float value = 0f;
            String date = "";
            // Index -1 means no bar is selected, which shows "0.000" and an empty date.
            if (index != -1) {
                // Relies on parseAllRecords keeping both lists the same size as the chart data.
                value = mYAxisList.get(index);
                date = mXAxisList.get(index);
            }
            binding.tvElectricityStatisticsValue.setText(mDecimalFormatThree.format(value));
            binding.tvElectricityStatisticsDate.setText(date);
        });
        //选择开始时间
        rxClickById(binding.tvElectricityStatisticsStartDate)
                .subscribe(o -> {
                    mCurSelectDateType = SELECT_DATE_TYPE_START;
                    // Passes the current label text. Before a pick this is the start_time string,
                    // which fails date validation, so the picker opens on today.
                    String startTime = binding.tvElectricityStatisticsStartDate.getText().toString().trim();
                    showDayPickerDialog(startTime);
                });
        //选择结束时间
        rxClickById(binding.tvElectricityStatisticsEndDate)
                .subscribe(o -> {
                    mCurSelectDateType = SELECT_DATE_TYPE_END;
                    String stopTime = binding.tvElectricityStatisticsEndDate.getText().toString().trim();
                    showDayPickerDialog(stopTime);
                });
        //查询
        rxClickById(binding.tvElectricityStatisticsDateQuery)
                .subscribe(o -> {
                    // Both bounds must be chosen before any request is sent.
                    if (TextUtils.isEmpty(mStartTime)) {
                        getUiDelegate().showToastDialog(getString(R.string.select_start_time), ToastDialog.Type.WARN);
                        return;
                    }
                    if (TextUtils.isEmpty(mStopTime)) {
                        getUiDelegate().showToastDialog(getString(R.string.select_stop_time), ToastDialog.Type.WARN);
                        return;
                    }
                    long startTime = DateUtils.parseTimeMillis(mStartTime, "yyyy-MM-dd HH:mm:ss");
                    long stopTime = DateUtils.parseTimeMillis(mStopTime, "yyyy-MM-dd HH:mm:ss");
                    // Only a strictly later start is rejected. Picking the same day twice gives
                    // two equal midnight times, and that range passes.
                    if (startTime > stopTime) {
                        getUiDelegate().showToastDialog(getString(R.string.start_greater_than_stop_time), ToastDialog.Type.WARN);
                        return;
                    }
                    queryBlweMaxElectric(mBtAddress, mStartTime, mStopTime);
                });
    }

    private void queryBlblElectricRecords(String btAddress, int timeType) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", btAddress);
        map.put("timeType", timeType);
        // Sends the local offset, presumably so the server can group records by local days or
        // months.
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryBlblElectricRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8655ElectricRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8655ElectricRecordsBean> response) {
                        Query8655ElectricRecordsBean bean = response.getResult();
                        // A non-zero retCode leaves the earlier totals and chart unchanged.
                        if (response.getRetCode() == 0) {
                            binding.tvElectricityStatisticsToday.setText(mDecimalFormatThree.format(Float.parseFloat(bean.getRecotodayElectric())));
                            binding.tvElectricityStatisticsYesterday.setText(mDecimalFormatThree.format(Float.parseFloat(bean.getYesterdayElectric())));
                            binding.tvElectricityStatisticsWeek.setText(mDecimalFormatThree.format(Float.parseFloat(bean.getWeekElectric())));
                            binding.tvElectricityStatisticsMonth.setText(mDecimalFormatThree.format(Float.parseFloat(bean.getMonthElectric())));
                            // An empty list or a null first group clears both lists and the chart,
                            // so no stale bars or selection indices remain.
                            if (isEmpty(bean.getRecordsList()) || bean.getRecordsList().get(0) == null) {
                                mXAxisList.clear();
                                mYAxisList.clear();
                                binding.bcvElectricityStatistics.setData(new ArrayList<>(), mYAxisList);
                                return;
                            }
                            // Only the first group's records are charted.
                            List<Query8655ElectricRecordsBean.RecordsListX.Record> recordsList = bean.getRecordsList().get(0).getRecordsList();
                            parseAllRecords(recordsList, timeType);
                        }
                    }
                });
    }

    private void parseAllRecords(List<Query8655ElectricRecordsBean.RecordsListX.Record> recordsList, int timeType) {
        // Both lists are cleared together so their indices stay paired with the new bars.
        mXAxisList.clear();
        mYAxisList.clear();
        if (!isEmpty(recordsList)) {
            List<String> xList = new ArrayList<>();
            for (Query8655ElectricRecordsBean.RecordsListX.Record record : recordsList) {
                String time = record.getTime();
                String xAxis = "";
                // Month type labels a "yyyy-MM" value by its month part plus the month string; day
                // type turns month part 05 and day part 17 into "05/17". An invalid time or a part
                // count that does not fit the type still adds a bar, with an empty label.
                if (DateUtils.isValidDate(time, "yyyy-MM") || DateUtils.isValidDate(time, "yyyy-MM-dd")) {
                    String[] array = time.split("-");
                    if (timeType == TIME_TYPE_MONTH && array.length >= 2) {
                        xAxis = array[1].concat(getString(R.string.select_month));
                    } else if (timeType == TIME_TYPE_DAY && array.length >= 3) {
                        xAxis = array[1].concat("/").concat(array[2]);
                    }
                }
                // Keeps the full time string for the date text shown on selection, while xList
                // holds only the short label.
                mXAxisList.add(time);
                xList.add(xAxis);
                mYAxisList.add(Float.valueOf(record.getValue()));
                // The chart is reset after every record; the last pass of the loop holds the full
                // set.
                binding.bcvElectricityStatistics.setData(xList, mYAxisList);
            }
        } else {
            // An empty list leaves the chart with no bars.
            binding.bcvElectricityStatistics.setData(new ArrayList<>(), mYAxisList);
        }
    }

    private void queryBlweMaxElectric(String btAddress, String startTime, String stopTime) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", btAddress);
        map.put("startTime", startTime);
        map.put("stopTime", stopTime);
        RetrofitClient.getApiService().queryBlblMaxElectric(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8655MaxElectricBean>>(activity, true, getString(R.string.querying)) {
                    @Override
                    public void onSuccess(DataResponse<Query8655MaxElectricBean> response) {
                        // On a non-zero retCode the value stays at the "0.000" set when the custom
                        // tab was selected.
                        if (response.getRetCode() == 0) {
                            Query8655MaxElectricBean bean = response.getResult();
                            // The range total arrives as a value and gets the same three-decimal
                            // format as the chart values.
                            binding.tvElectricityStatisticsValue.setText(mDecimalFormatThree.format(bean.getValue()));
                        }
                    }
                });
    }

    private void initDayPickerDialog() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The upper bound comes from today's formatted date. The month is decreased by one because
        // Calendar months start at 0.
        String nowDate = DateUtils.formatNow("yyyy-MM-dd");
        String[] nowDateArray = nowDate.split("-");
        // Fixed lower bound for the picker; month 0 is January.
        startDate.set(2000, 0, 1);
        endDate.set(Integer.parseInt(nowDateArray[0]),
                Integer.parseInt(nowDateArray[1]) - 1,
                Integer.parseInt(nowDateArray[2]));
        // The callback writes the bound chosen by mCurSelectDateType. It appends midnight so the
        // string fits the "yyyy-MM-dd HH:mm:ss" pattern that the query click parses.
        mTpvDay = new TimePickerBuilder(getContext(), (date, v) -> {
            String time = DateUtils.formatDate(date, "yyyy-MM-dd");
            if (mCurSelectDateType == SELECT_DATE_TYPE_START) {
                mStartTime = time.concat(" 00:00:00");
                binding.tvElectricityStatisticsStartDate.setText(time);
            } else {
                mStopTime = time.concat(" 00:00:00");
                binding.tvElectricityStatisticsEndDate.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();
    }

    private void showDayPickerDialog(String date) {
        Calendar calendar = Calendar.getInstance();
        // Only a label holding a real "yyyy-MM-dd" date moves the picker. Otherwise it stays on
        // the current time.
        if (!TextUtils.isEmpty(date) && DateUtils.isValidDate(date, "yyyy-MM-dd")) {
            long timeMillis = DateUtils.parseDate(date, "yyyy-MM-dd").getTime();
            // The parsed day goes through millis and back into a Date, which puts the picker on
            // midnight of the shown day.
            Date startDate = DateUtils.getDateFromMillis(timeMillis, "yyyy-MM-dd HH:mm:ss");
            calendar.setTime(startDate);
        }
        mTpvDay.setDate(calendar);
        // The same picker instance serves both bounds; the stored type decides which bound its
        // callback fills.
        mTpvDay.show();
    }
}

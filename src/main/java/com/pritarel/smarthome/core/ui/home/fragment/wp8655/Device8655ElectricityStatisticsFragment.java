/*
 * Shows electricity statistics for one device, whose address comes from the fragment arguments. On
 * start it requests daily records, fills the summary labels and draws a bar chart. The tab bar
 * either re-queries with the day or month type, or switches to a custom range mode where the user
 * picks start and end dates in one shared picker and queries a single total. mXAxisList and
 * mYAxisList are rebuilt on every records response and must stay index-aligned with the chart
 * bars, because the chart's selection listener reads them by bar index. The start and end click
 * handlers set mCurSelectDateType before showing the picker, so its callback knows which bound to
 * write.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8655;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 8655电量统计
 */
public class Device8655ElectricityStatisticsFragment extends BaseFragment<FragmentDevice8655ElectricityStatisticsBinding> {


    /**
     * Read from the "btAddress" argument in initData and sent as the "mac" parameter by both
     * queries.
     */
    private String mBtAddress;

    /**
     * Built once by initDayPickerDialog at the end of initData; showDayPickerDialog uses it, so
     * initData must have run before any date label is clicked.
     */
    private TimePickerView mTpvDay;

    /**
     * Range bounds in "yyyy-MM-dd HH:mm:ss" form, always at midnight because the picker callback
     * appends " 00:00:00". They are set to empty when the custom tab is selected, and the query
     * click treats empty as not yet picked.
     */
    private String mStartTime, mStopTime;

    private static final int SELECT_DATE_TYPE_START = 1;
    private static final int SELECT_DATE_TYPE_END = 2;

    /**
     * Chooses which bound and label the picker callback updates; the start and end click handlers
     * each set it just before showing the picker.
     */
    private int mCurSelectDateType = SELECT_DATE_TYPE_START;

    /**
     * Sent as "timeType" in the records query, and also chooses how parseAllRecords builds the
     * X-axis labels.
     */
    private static final int TIME_TYPE_DAY = 2;
    private static final int TIME_TYPE_MONTH = 3;

    /**
     * Tab titles in position order: 0 is day, 1 is month, 2 is custom. onTabSelected depends on
     * these positions.
     */
    private final List<String> mTblTitleList = new ArrayList<>();

    /**
     * Raw time strings of the charted records, shown in the date label when a bar is selected;
     * each index matches the same index in mYAxisList.
     */
    private final List<String> mXAxisList = new ArrayList<>();

    private final List<Float> mYAxisList = new ArrayList<>();

    @Override
    public FragmentDevice8655ElectricityStatisticsBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewContainer) {
        return FragmentDevice8655ElectricityStatisticsBinding.inflate(layoutInflater, viewContainer, false);
    }

    /**
     * Limits the picker to a range from a fixed start to today. Today is rebuilt by splitting the
     * formatted current date into year, month and day; one is subtracted from the month because
     * Calendar months start at zero. Only the year, month and day columns are enabled. The
     * callback stores the chosen "yyyy-MM-dd" with " 00:00:00" appended in the selected bound, and
     * shows only the date part in the matching label.
     */
    private void initDayPickerDialog() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        String[] s = currentDate.split("-");

        startDate.set(2000, 0, 1);
        endDate.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]));

        mTpvDay = new TimePickerBuilder(getContext(),
                (date, v) -> {//选中事件回调
                    String dateTime = DateUtils.formatDate(date, "yyyy-MM-dd");
                    if (mCurSelectDateType == SELECT_DATE_TYPE_START) {
                        mStartTime = dateTime.concat(" 00:00:00");
                        binding.tvElectricityStatisticsStartDate.setText(dateTime);
                    } else {
                        mStopTime = dateTime.concat(" 00:00:00");
                        binding.tvElectricityStatisticsEndDate.setText(dateTime);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * The bundle becomes the fragment's arguments, and initData reads its "btAddress" entry.
     */
    public static Device8655ElectricityStatisticsFragment newFragment(Bundle bundle) {
        Device8655ElectricityStatisticsFragment fragment = new Device8655ElectricityStatisticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mBtAddress = getArguments().getString("btAddress");

        // The first daily query runs only when an address is present. Later tab switches query
        // with whatever mBtAddress holds.
        if (!TextUtils.isEmpty(mBtAddress)) {
            queryBlweElectricRecords(mBtAddress, TIME_TYPE_DAY);
        }

        // Clearing first keeps the title list from growing if initData runs again.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.day));
        mTblTitleList.add(getString(R.string.select_month));
        mTblTitleList.add(getString(R.string.dialog_select_duration_customize));
        for (String value : mTblTitleList) {
            TabLayout.Tab tab = binding.tblElectricityStatisticsDateSelect.newTab();
            tab.setText(value);
            binding.tblElectricityStatisticsDateSelect.addTab(tab);
        }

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
                // Position 2 is the custom range tab: the chart and its date label are hidden, and
                // the range pickers and query button are shown.
                int position = tab.getPosition();
                if (position == 2) {
                    getUiDelegate().goneView(binding.tvElectricityStatisticsDate);
                    getUiDelegate().goneView(binding.bcvElectricityStatistics);

                    getUiDelegate().showView(binding.tvElectricityStatisticsStartDate);
                    getUiDelegate().showView(binding.tvElectricityStatisticsDateTo);
                    getUiDelegate().showView(binding.tvElectricityStatisticsEndDate);
                    getUiDelegate().showView(binding.tvElectricityStatisticsDateQuery);

                    // Both bounds and the value are reset, so a range picked earlier must be
                    // picked again before querying.
                    binding.tvElectricityStatisticsValue.setText("0.0");
                    binding.tvElectricityStatisticsStartDate.setText(getString(R.string.start_time));
                    binding.tvElectricityStatisticsEndDate.setText(getString(R.string.end_time));

                    mStartTime = "";
                    mStopTime = "";
                } else {
                    getUiDelegate().goneView(binding.tvElectricityStatisticsStartDate);
                    getUiDelegate().goneView(binding.tvElectricityStatisticsDateTo);
                    getUiDelegate().goneView(binding.tvElectricityStatisticsEndDate);
                    getUiDelegate().goneView(binding.tvElectricityStatisticsDateQuery);

                    getUiDelegate().showView(binding.tvElectricityStatisticsDate);
                    getUiDelegate().showView(binding.bcvElectricityStatistics);
                    // Positions 0 and 1 map to the day and month types; the response redraws the
                    // chart and the summary labels.
                    queryBlweElectricRecords(mBtAddress, position == 0 ? TIME_TYPE_DAY : TIME_TYPE_MONTH);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        // An index of -1 means no bar is selected and shows 0.0 with an empty date. Any other
        // index reads both lists, which relies on them matching the bars last passed to setData.
        binding.bcvElectricityStatistics.setOnSelectedChangeListener((view, index) -> {
            float value = 0.0f;
            String time = "";
            if (index != -1) {
                value = mYAxisList.get(index);
                time = mXAxisList.get(index);
            }
            binding.tvElectricityStatisticsValue.setText(String.valueOf(value));
            binding.tvElectricityStatisticsDate.setText(time);
        });

        // The label's current text is passed in, so the picker opens on the date shown. The
        // placeholder text fails date validation, so in that case the picker opens on the current
        // time.
        rxClickById(binding.tvElectricityStatisticsStartDate)
                .subscribe(o -> {
                    mCurSelectDateType = SELECT_DATE_TYPE_START;
                    showDayPickerDialog(binding.tvElectricityStatisticsStartDate.getText().toString().trim());
                });
        rxClickById(binding.tvElectricityStatisticsEndDate)
                .subscribe(o -> {
                    mCurSelectDateType = SELECT_DATE_TYPE_END;
                    showDayPickerDialog(binding.tvElectricityStatisticsEndDate.getText().toString().trim());
                });
        rxClickById(binding.tvElectricityStatisticsDateQuery)
                .subscribe(o -> {
                    // The checks run in order: start present, stop present, start not later than
                    // stop. Equal dates pass, because only a start greater than the stop is
                    // rejected.
                    if (TextUtils.isEmpty(mStartTime)) {
                        getUiDelegate().showToastDialog(getString(R.string.select_start_time), ToastDialog.Type.WARN);
                        return;
                    }

                    if (TextUtils.isEmpty(mStopTime)) {
                        getUiDelegate().showToastDialog(getString(R.string.select_stop_time), ToastDialog.Type.WARN);
                        return;
                    }

                    long startTimeMillis = DateUtils.parseTimeMillis(mStartTime, "yyyy-MM-dd HH:mm:ss");
                    long stopTimeMillis = DateUtils.parseTimeMillis(mStopTime, "yyyy-MM-dd HH:mm:ss");
                    if (startTimeMillis > stopTimeMillis) {
                        getUiDelegate().showToastDialog(getString(R.string.start_greater_than_stop_time), ToastDialog.Type.WARN);
                        return;
                    }

                    queryBlweMaxElectric(mBtAddress, mStartTime, mStopTime);
                });

    }

    /**
     * Rebuilds the shared lists and the chart from one response. In month mode, a time in
     * "yyyy-MM" or "yyyy-MM-dd" form is labelled with its month part followed by the month string.
     * In day mode, a "yyyy-MM-dd" time becomes "MM/dd". A time that fits neither pattern, or has
     * too few parts for the mode, gets an empty label but still adds a bar. Float.valueOf throws
     * on a non-numeric value string, so record values must be numeric.
     */
    private void parseAllRecords(List<Query8655ElectricRecordsBean.RecordsListX.Record> recordsList, int timeType) {


        mXAxisList.clear();
        mYAxisList.clear();

        if (BaseFragment.isEmpty(recordsList)) {
            // Null or empty input clears the chart; mYAxisList was already cleared above.
            binding.bcvElectricityStatistics.setData(new ArrayList<>(), mYAxisList);
            return;
        }

        List<String> xAxisList = new ArrayList<>();
        for (Query8655ElectricRecordsBean.RecordsListX.Record record : recordsList) {
            String timestamp = record.getTime();
            String x;
            if (DateUtils.isValidDate(timestamp, "yyyy-MM") || DateUtils.isValidDate(timestamp, "yyyy-MM-dd")) {
                String[] s = timestamp.split("-");
                if (timeType == TIME_TYPE_MONTH && s.length >= 2) {
                    x = s[1].concat(getString(R.string.select_month));
                } else if (timeType == TIME_TYPE_DAY && s.length >= 3) {
                    x = s[1].concat("/").concat(s[2]);
                } else {
                    x = "";
                }
            } else {
                x = "";
            }

            // The raw time goes to the shared list for the selection readout, while the shorter
            // label goes only to the chart.
            mXAxisList.add(timestamp);
            xAxisList.add(x);
            mYAxisList.add(Float.valueOf(record.getValue()));

            binding.bcvElectricityStatistics.setData(xAxisList, mYAxisList);

        }

    }

    /**
     * Sends the address, the time type and the UTC offset. Only a retCode of 0 updates the UI; any
     * other code leaves the labels and chart as they were. bindUntilEvent(DESTROY) disposes the
     * request when the fragment is destroyed, so the callback does not touch the binding after
     * that.
     */
    private void queryBlweElectricRecords(String mac, int timeType) {

        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", mac);
        params.put("timeType", timeType);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());

        RetrofitClient.getApiService().queryBlweElectricRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8655ElectricRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8655ElectricRecordsBean> dataResponse) {

                        Query8655ElectricRecordsBean result = dataResponse.getResult();
                        if (dataResponse.getRetCode() == 0) {
                            binding.tvElectricityStatisticsToday.setText(result.getRecotodayElectric());
                            binding.tvElectricityStatisticsYesterday.setText(result.getYesterdayElectric());
                            binding.tvElectricityStatisticsWeek.setText(result.getWeekElectric());
                            binding.tvElectricityStatisticsMonth.setText(result.getMonthElectric());

                            // Only the first outer group's records are charted. A null or missing
                            // group clears the lists and the chart, so bars from the previous tab
                            // do not remain.
                            if (!BaseFragment.isEmpty(result.getRecordsList()) && result.getRecordsList().get(0) != null) {
                                List<Query8655ElectricRecordsBean.RecordsListX.Record> recordsList = result.getRecordsList().get(0).getRecordsList();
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
     * Requests the total for the custom range. Only a retCode of 0 writes the result into the
     * value label; otherwise the label keeps "0.0" or the previous total.
     */
    private void queryBlweMaxElectric(String mac, String startTime, String stopTime) {

        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", mac);
        params.put("startTime", startTime);
        params.put("stopTime", stopTime);

        RetrofitClient.getApiService().queryBlweMaxElectric(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8655MaxElectricBean>>(activity, true, getString(R.string.querying)) {
                    @Override
                    public void onSuccess(DataResponse<Query8655MaxElectricBean> dataResponse) {

                        if (dataResponse.getRetCode() == 0) {
                            binding.tvElectricityStatisticsValue.setText(dataResponse.getResult().getValue());
                        }
                    }
                });
    }

    /**
     * Starts at the current time and switches to the label's date only when the label holds a
     * valid "yyyy-MM-dd". The parsed date goes through milliseconds and
     * DateUtils.getDateFromMillis before being set on the calendar.
     */
    private void showDayPickerDialog(String selectTime) {
        Calendar selectedDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(selectTime) && DateUtils.isValidDate(selectTime, "yyyy-MM-dd")) {
            Date parseDate = DateUtils.parseDate(selectTime, "yyyy-MM-dd");
            selectedDate.setTime(DateUtils.getDateFromMillis(parseDate.getTime(), "yyyy-MM-dd HH:mm:ss"));
        }

        mTpvDay.setDate(selectedDate);
        mTpvDay.show();
    }
}

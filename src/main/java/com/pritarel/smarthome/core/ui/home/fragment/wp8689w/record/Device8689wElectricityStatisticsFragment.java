/*
 * Shows electricity usage for the device whose address comes in the "btAddress" argument, using a
 * bar chart and summary totals. initData asks the cloud API for day-type records, adds three tabs
 * and builds the date picker. Tabs 0 and 1 query again by day or month and pass the records
 * through parseAllRecords to fill the chart. Tab 2 hides the chart and shows start and end date
 * fields; those picks go to a max-electric query that sets the value text. mXAxisList and
 * mYAxisList are written by parseAllRecords and read by index in the chart's selection listener,
 * so they must stay aligned.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.record;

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

public class Device8689wElectricityStatisticsFragment extends BaseFragment<FragmentDevice8655ElectricityStatisticsBinding> {
    private String mBtAddress, mStartTime, mStopTime;
    /**
     * Three decimals with English symbols, so the separator is always '.' whatever the device
     * locale; for example 1.5f gives "1.500".
     */
    private static final DecimalFormat mDecimalFormatThree = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
    private TimePickerView mTpvDay;
    /**
     * Sent as "timeType" to the records API, and also picks the axis label style in
     * parseAllRecords.
     */
    private static final int TIME_TYPE_DAY = 2;
    private static final int TIME_TYPE_MONTH = 3;
    /**
     * Tells the shared picker callback which field and which stored time a picked date belongs to.
     */
    private static final int SELECT_DATE_TYPE_START = 1;
    private static final int SELECT_DATE_TYPE_END = 2;
    /**
     * 1: 起始日期  2： 结束日期
     */
    private int mCurSelectDateType = SELECT_DATE_TYPE_START;

    /**
     * Tab titles in order; their indexes are the positions onTabSelected checks: 0 day, 1 month, 2
     * custom.
     */
    private final List<String> mTblTitleList = new ArrayList<>();
    /**
     * Raw record time strings, index-aligned with mYAxisList; the selection listener shows the
     * entry at the selected bar's index.
     */
    private final List<String> mXAxisList = new ArrayList<>();
    private final List<Float> mYAxisList = new ArrayList<>();

    @Override
    public FragmentDevice8655ElectricityStatisticsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8655ElectricityStatisticsBinding.inflate(inflater, parent, false);
    }

    /**
     * Limits the picker from 2000-01-01 to today. Today is found by formatting now as yyyy-MM-dd
     * and splitting it; a month part "03" becomes 2 because Calendar months are zero-based.
     */
    private void initDayPickerDialog() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        String[] dateArray = currentDate.split("-");
        startDate.set(2000, 0, 1);
        endDate.set(Integer.parseInt(dateArray[0]), Integer.parseInt(dateArray[1]) - 1, Integer.parseInt(dateArray[2]));
        // Only year, month and day columns are shown. Both fields get " 00:00:00" appended, so a
        // range is always from midnight to midnight.
        mTpvDay = new TimePickerBuilder(getContext(), (date, v) -> {
            String selectDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            if (mCurSelectDateType == SELECT_DATE_TYPE_START) {
                mStartTime = selectDate.concat(" 00:00:00");
                binding.tvElectricityStatisticsStartDate.setText(selectDate);
            } else {
                mStopTime = selectDate.concat(" 00:00:00");
                binding.tvElectricityStatisticsEndDate.setText(selectDate);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(startDate, endDate).setDate(endDate).setLineSpacingMultiplier(2).isAlphaGradient(true).build();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Expects arguments to be set, as newFragment does; getArguments() returns null otherwise.
        mBtAddress = getArguments().getString("btAddress");
        // An empty address skips the first query, so the chart starts empty.
        if (!TextUtils.isEmpty(mBtAddress)) {
            queryBlbjElectricRecords(mBtAddress, TIME_TYPE_DAY);
        }
        // Clearing first keeps titles from doubling if initData runs again on this instance.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.day));
        mTblTitleList.add(getString(R.string.select_month));
        mTblTitleList.add(getString(R.string.dialog_select_duration_customize));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tblElectricityStatisticsDateSelect.newTab();
            tab.setText(title);
            binding.tblElectricityStatisticsDateSelect.addTab(tab);
        }
        initDayPickerDialog();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.tblElectricityStatisticsDateSelect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Custom range: the total resets to "0.000", both date fields go back to
                // placeholder text, and the stored times are cleared, so the query button asks for
                // fresh picks.
                if (position == 2) {
                    getUiDelegate().hideView(binding.tvElectricityStatisticsDate);
                    getUiDelegate().hideView(binding.bcvElectricityStatistics);
                    getUiDelegate().showView(binding.tvElectricityStatisticsStartDate);
                    getUiDelegate().showView(binding.tvElectricityStatisticsDateTo);
                    getUiDelegate().showView(binding.tvElectricityStatisticsEndDate);
                    getUiDelegate().showView(binding.tvElectricityStatisticsDateQuery);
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
                    // Position 0 maps to TIME_TYPE_DAY (2) and position 1 to TIME_TYPE_MONTH (3).
                    queryBlbjElectricRecords(mBtAddress, position == 0 ? TIME_TYPE_DAY : TIME_TYPE_MONTH);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.bcvElectricityStatistics.setOnSelectedChangeListener((v, position) -> {
            float data = 0;
            String date = "";
            // -1 means no bar is selected: the value shows 0.000 and the date is blank. Any other
            // position indexes both lists, so it must lie within the data from the last setData.
            if (position != -1) {
                data = mYAxisList.get(position);
                date = mXAxisList.get(position);
            }
            binding.tvElectricityStatisticsValue.setText(mDecimalFormatThree.format(data));
            // Shows the full record time string, not the shortened axis label.
            binding.tvElectricityStatisticsDate.setText(date);
        });

        rxClickById(binding.tvElectricityStatisticsStartDate).subscribe(unused -> {
            mCurSelectDateType = SELECT_DATE_TYPE_START;
            // Passes the field's current text. Placeholder text fails the date check in
            // showDayPickerDialog, so the picker opens on today.
            String substring = binding.tvElectricityStatisticsStartDate.getText().toString().trim();
            showDayPickerDialog(substring);
        });

        rxClickById(binding.tvElectricityStatisticsEndDate).subscribe(unused -> {
            mCurSelectDateType = SELECT_DATE_TYPE_END;
            String substring = binding.tvElectricityStatisticsEndDate.getText().toString().trim();
            showDayPickerDialog(substring);
        });

        rxClickById(binding.tvElectricityStatisticsDateQuery).subscribe(unused -> {
            // Checks run in order: start is set, then stop is set, then start is not later than
            // stop. The first failure shows a warning and stops there.
            if (TextUtils.isEmpty(mStartTime)){
                getUiDelegate().showToastDialog(getString(R.string.select_start_time), ToastDialog.Type.WARN);
                return;
            }
            if (TextUtils.isEmpty(mStopTime)){
                getUiDelegate().showToastDialog(getString(R.string.select_stop_time), ToastDialog.Type.WARN);
                return;
            }
            // Compares epoch millis. Equal dates pass, because only start > stop is rejected.
            if (DateUtils.parseTimeMillis(mStartTime, "yyyy-MM-dd HH:mm:ss") > DateUtils.parseTimeMillis(mStopTime, "yyyy-MM-dd HH:mm:ss")){
                getUiDelegate().showToastDialog(getString(R.string.start_greater_than_stop_time), ToastDialog.Type.WARN);
                return;
            }
            queryBlweMaxElectric(mBtAddress, mStartTime, mStopTime);
        });
    }

    /**
     * Rebuilds the chart from records. Each record adds its raw time to mXAxisList, its value to
     * mYAxisList and a label to a local list. For month type a time split into parts year, "07"
     * gives "07" plus the month string. For day type, parts year, "07", "15" give "07/15".
     */
    private void parseAllRecords(List<Query8655ElectricRecordsBean.RecordsListX.Record> result, int timeType) {
        mXAxisList.clear();
        mYAxisList.clear();
        if (!isEmpty(result)) {
            String x;
            List<String> xAxisLabel = new ArrayList<>();
            for (Query8655ElectricRecordsBean.RecordsListX.Record mRecord : result) {
                // only "yyyy-MM" or "yyyy-MM-dd" times get an axis label
                String time = mRecord.getTime();
                // A yyyy-MM time under day type splits into two parts and gets an empty label, as
                // does any time that is not a valid date.
                if (DateUtils.isValidDate(time, "yyyy-MM") || DateUtils.isValidDate(time, "yyyy-MM-dd")) {
                    x = "";
                    String[] split = time.split("-");
                    if (timeType == TIME_TYPE_MONTH && split.length >= 2) {
                        x = split[1].concat(getString(R.string.select_month));
                    } else if (timeType == TIME_TYPE_DAY && split.length >= 3) {
                        x = split[1].concat("/").concat(split[2]);
                    }
                } else {
                    x = "";
                }
                mXAxisList.add(time);
                xAxisLabel.add(x);
                mYAxisList.add(Float.valueOf(mRecord.getValue()));
                // Runs once per record. The last call passes the full label and value lists.
                binding.bcvElectricityStatistics.setData(xAxisLabel, mYAxisList);
            }
        } else {
            // Empty or null results clear the chart, and both lists are already cleared above.
            binding.bcvElectricityStatistics.setData(new ArrayList<>(), mYAxisList);
        }
    }

    /**
     * Args should hold "btAddress", which initData reads.
     */
    public static Device8689wElectricityStatisticsFragment newFragment(Bundle args) {
        Device8689wElectricityStatisticsFragment fragment = new Device8689wElectricityStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*通过云端查询用电历史*/
    private void queryBlbjElectricRecords(String mac, int timeType) {
        // timeZone carries the device's UTC offset from DateUtils with the request.
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", mac);
        map.put("timeType", timeType);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        // Work runs on the io scheduler and results arrive on the main thread. The subscription
        // ends at fragment DESTROY, so no callback touches binding after that.
        RetrofitClient.getApiService().queryBlbjElectricRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8655ElectricRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8655ElectricRecordsBean> result) {
                        Query8655ElectricRecordsBean data = result.getResult();
                        // A non-zero retCode leaves every view as it was. The four summary strings
                        // are parsed with parseFloat and shown with three decimals.
                        if (result.getRetCode() == 0) {
                            binding.tvElectricityStatisticsToday.setText(mDecimalFormatThree.format(Float.parseFloat(data.getRecotodayElectric())));
                            binding.tvElectricityStatisticsYesterday.setText(mDecimalFormatThree.format(Float.parseFloat(data.getYesterdayElectric())));
                            binding.tvElectricityStatisticsWeek.setText(mDecimalFormatThree.format(Float.parseFloat(data.getWeekElectric())));
                            binding.tvElectricityStatisticsMonth.setText(mDecimalFormatThree.format(Float.parseFloat(data.getMonthElectric())));
                            // Only the first entry of the records list feeds the chart.
                            if (!isEmpty(data.getRecordsList()) && data.getRecordsList().get(0) != null) {
                                List<Query8655ElectricRecordsBean.RecordsListX.Record> recordsList = data.getRecordsList().get(0).getRecordsList();
                                parseAllRecords(recordsList, timeType);
                            } else {
                                // No records: both lists are cleared and the chart is emptied, so
                                // no stale bars stay selectable.
                                mXAxisList.clear();
                                mYAxisList.clear();
                                binding.bcvElectricityStatistics.setData(new ArrayList<>(), mYAxisList);
                            }
                        }
                    }
                });
    }

    /**
     * startTime and stopTime are "yyyy-MM-dd 00:00:00" strings from the picker.
     */
    private void queryBlweMaxElectric(String macAddress, String startTime, String stopTime) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", macAddress);
        map.put("startTime", startTime);
        map.put("stopTime", stopTime);
        RetrofitClient.getApiService().queryBlbjMaxElectric(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8655MaxElectricBean>>(activity, true, getString(R.string.querying)) {
                    @Override
                    public void onSuccess(DataResponse<Query8655MaxElectricBean> result) {
                        // Only retCode 0 updates the value text; other codes keep "0.000" or the
                        // last result.
                        if (result.getRetCode() == 0) {
                            Query8655MaxElectricBean data = result.getResult();
                            binding.tvElectricityStatisticsValue.setText(mDecimalFormatThree.format(data.getValue()));
                        }
                    }
                });
    }

    /**
     * Opens the picker on the date already in the field if the text parses as yyyy-MM-dd, and on
     * now otherwise. The parsed date goes through millis and back to a Date before it is set on
     * the Calendar.
     */
    private void showDayPickerDialog(String selectDate) {
        Calendar startCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(selectDate) && DateUtils.isValidDate(selectDate, "yyyy-MM-dd")) {
            startCalendar.setTime(DateUtils.getDateFromMillis(DateUtils.parseDate(selectDate, "yyyy-MM-dd").getTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        // mTpvDay is created in initData, so this must not run before initData.
        mTpvDay.setDate(startCalendar);
        mTpvDay.show();
    }
}

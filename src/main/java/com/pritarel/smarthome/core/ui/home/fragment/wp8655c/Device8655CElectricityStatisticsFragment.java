/*
 * Shows electricity statistics for one device, whose Bluetooth address comes from the fragment
 * arguments under "btAddress". initData fetches day records and builds three tabs: day, month and
 * custom. Selecting a tab either re-fetches records for the bar chart or switches to a custom date
 * range, where the user picks start and end dates from one shared date picker and queries a single
 * value. mXAxisList and mYAxisList hold the raw times and values behind the chart, so the chart's
 * selection listener can map a bar index back to them. initDayPickerDialog must run before any
 * date click, because showDayPickerDialog uses mTpvDay.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8655c;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device8655CElectricityStatisticsFragment extends BaseFragment<FragmentDevice8655ElectricityStatisticsBinding> {
    /**
     * Values sent as "timeType" in the records request: 2 asks for daily records, 3 for monthly
     * ones.
     */
    private static final int TIME_TYPE_DAY = 2;
    private static final int TIME_TYPE_MONTH = 3;
    /**
     * Tells the shared picker callback whether the picked date fills the start or the end of the
     * custom range.
     */
    private static final int SELECT_DATE_TYPE_START = 1;
    private static final int SELECT_DATE_TYPE_END = 2;

    /**
     * Hold "yyyy-MM-dd 00:00:00" strings written by the picker callback; they are emptied whenever
     * the custom tab is selected, and the query button checks both.
     */
    private String mStartTime, mStopTime;
    private String mBtAddress;
    private int mCurSelectDateType = SELECT_DATE_TYPE_START;

    /**
     * Built once in initDayPickerDialog and reused for both the start and the end date.
     */
    private TimePickerView mTpvDay;

    /**
     * Title order fixes tab positions: 0 is day, 1 is month, 2 is custom, which onTabSelected
     * relies on.
     */
    private final List<String> mTblTitleList = new ArrayList<>();

    /**
     * Parallel lists: index i in both describes the same record, so a selected bar index reads
     * matching time and value; the chart gets its own formatted labels.
     */
    private final List<String> mXAxisList = new ArrayList<>();
    private final List<Float> mYAxisList = new ArrayList<>();

    /**
     * Callers are expected to put the device address in the bundle under "btAddress".
     */
    public static Device8655CElectricityStatisticsFragment newFragment(Bundle argument) {
        Device8655CElectricityStatisticsFragment electricityStatisticsFragment = new Device8655CElectricityStatisticsFragment();
        electricityStatisticsFragment.setArguments(argument);
        return electricityStatisticsFragment;
    }

    @Override
    public FragmentDevice8655ElectricityStatisticsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8655ElectricityStatisticsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With an empty address no initial request is made, but the tabs and picker are still set
        // up.
        mBtAddress = getArguments().getString("btAddress");
        if (!TextUtils.isEmpty(mBtAddress)) {
            // Loads daily records to match the day tab, which is added first.
            queryBlwwElectricRecords(mBtAddress, TIME_TYPE_DAY);
        }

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

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.tblElectricityStatisticsDateSelect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                // The custom tab hides the chart and its date label, shows the range controls,
                // resets the total to "0.0" and clears both times, so the user must pick fresh
                // dates before querying.
                if (position == 2) {
                    // 自定义
                    getUiDelegate().goneView(binding.tvElectricityStatisticsDate);
                    getUiDelegate().goneView(binding.bcvElectricityStatistics);
                    getUiDelegate().showView(binding.tvElectricityStatisticsStartDate);
                    getUiDelegate().showView(binding.tvElectricityStatisticsDateTo);
                    getUiDelegate().showView(binding.tvElectricityStatisticsEndDate);
                    getUiDelegate().showView(binding.tvElectricityStatisticsDateQuery);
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

                    // 0-天、1-月
                    queryBlwwElectricRecords(mBtAddress, position != 0 ? TIME_TYPE_MONTH : TIME_TYPE_DAY);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A position of -1 means no bar is selected, which shows 0.0 and an empty date; otherwise,
        // for example, position 3 shows mYAxisList.get(3) and the raw time mXAxisList.get(3).
        binding.bcvElectricityStatistics.setOnSelectedChangeListener((view, finalSelectedPosition) -> {
            float valueY = 0;
            String valueX = "";
            if (finalSelectedPosition != -1) {
                valueY = mYAxisList.get(finalSelectedPosition);
                valueX = mXAxisList.get(finalSelectedPosition);
            }
            binding.tvElectricityStatisticsValue.setText(String.valueOf(valueY));
            binding.tvElectricityStatisticsDate.setText((valueX));
        });

        // The type is set before showing the picker so its callback fills the start field; the
        // current label text is passed so the picker opens on that date.
        rxClickById(binding.tvElectricityStatisticsStartDate).subscribe(unit -> {
            mCurSelectDateType = SELECT_DATE_TYPE_START;
            showDayPickerDialog(binding.tvElectricityStatisticsStartDate.getText().toString().trim());

        });
        rxClickById(binding.tvElectricityStatisticsEndDate).subscribe(unit -> {
            mCurSelectDateType = SELECT_DATE_TYPE_END;
            showDayPickerDialog(binding.tvElectricityStatisticsEndDate.getText().toString().trim());

        });
        // Checks run in order (start set, stop set, start not after stop); equal dates pass
        // because the comparison is a strict greater-than.
        rxClickById(binding.tvElectricityStatisticsDateQuery).subscribe(unit -> {
            if (TextUtils.isEmpty(mStartTime)) {
                getUiDelegate().showToastDialog(getString(R.string.select_start_time), ToastDialog.Type.WARN);
                return;
            }
            if (TextUtils.isEmpty(mStopTime)) {
                getUiDelegate().showToastDialog(getString(R.string.select_stop_time), ToastDialog.Type.WARN);
                return;
            }
            if (DateUtils.parseTimeMillis(mStartTime, "yyyy-MM-dd HH:mm:ss") > DateUtils.parseTimeMillis(mStopTime, "yyyy-MM-dd HH:mm:ss")
            ) {
                getUiDelegate().showToastDialog(getString(R.string.start_greater_than_stop_time), ToastDialog.Type.WARN);
                return;
            }
            queryBlwwMaxElectric(mBtAddress, mStartTime, mStopTime);
        });

    }

    /**
     * The pickable range runs from 1 January 2000 to today. Today's Calendar is built by splitting
     * the "yyyy-MM-dd" string, with one subtracted from the month because Calendar months count
     * from zero.
     */
    private void initDayPickerDialog() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        String nowDate = DateUtils.formatNow("yyyy-MM-dd");
        String[] times = nowDate.split("-");
        startDate.set(2000, 0, 1);
        endDate.set(Integer.parseInt(times[0]), Integer.parseInt(times[1]) - 1, Integer.parseInt(times[2]));

        // Appending " 00:00:00" makes the stored time match the "yyyy-MM-dd HH:mm:ss" pattern used
        // by the validation and by the max-electric request, while the label shows only the date.
        mTpvDay = new TimePickerBuilder(getContext(), (date, v) -> {
            String time = DateUtils.formatDate(date, "yyyy-MM-dd");
            if (mCurSelectDateType == SELECT_DATE_TYPE_START) {
                mStartTime = time.concat(" 00:00:00");
                binding.tvElectricityStatisticsStartDate.setText(time);
            } else {
                mStopTime = time.concat(" 00:00:00");
                binding.tvElectricityStatisticsEndDate.setText(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(startDate, endDate).setDate(endDate).setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * If the label still holds placeholder text, such as the start-time prompt, it fails the date
     * check and the picker opens on the current time.
     */
    private void showDayPickerDialog(String time) {
        Calendar selectCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(time) && DateUtils.isValidDate(time, "yyyy-MM-dd")) {
            Date dateFromTime = DateUtils.parseDate(time, "yyyy-MM-dd");
            // The parsed date goes through millis back into a Date, so the picker opens on the
            // same day the label shows.
            selectCalendar.setTime(DateUtils.getDateFromMillis(dateFromTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        mTpvDay.setDate(selectCalendar);
        mTpvDay.show();

    }

    /**
     * 电量记录
     *
     * @param address  蓝牙地址
     * @param timeType 2：日 3：月
     */
    private void queryBlwwElectricRecords(String address, int timeType) {
        // The server receives the device address, the day/month type and the local UTC offset from
        // DateUtils.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", address);
        params.put("timeType", timeType);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService()
                .queryBlwwElectricRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8655ElectricRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8655ElectricRecordsBean> response) {
                        Query8655ElectricRecordsBean result = response.getResult();
                        // A non-zero retCode leaves the totals and the chart as they were.
                        if (response.getRetCode() == 0) {
                            // 今日、昨日、本周、本月
                            binding.tvElectricityStatisticsToday.setText(result.getRecotodayElectric());
                            binding.tvElectricityStatisticsYesterday.setText(result.getYesterdayElectric());
                            binding.tvElectricityStatisticsWeek.setText(result.getWeekElectric());
                            binding.tvElectricityStatisticsMonth.setText(result.getMonthElectric());

                            // Only the first entry of the outer records list is used; when the
                            // list is empty or that entry is null, the chart and both lists are
                            // cleared so the selection listener cannot read stale indices.
                            if (BaseFragment.isEmpty(result.getRecordsList()) || result.getRecordsList().get(0) == null) {
                                mXAxisList.clear();
                                mYAxisList.clear();
                                binding.bcvElectricityStatistics.setData(new ArrayList<>(), mYAxisList);
                                return;
                            }
                            List<Query8655ElectricRecordsBean.RecordsListX.Record> recordsList = result.getRecordsList().get(0).getRecordsList();
                            parseAllRecords(recordsList, timeType);
                        }
                    }
                });
    }

    /**
     * Rebuilds the chart data from scratch, clearing both axis lists first.
     */
    private void parseAllRecords(List<Query8655ElectricRecordsBean.RecordsListX.Record> allRecords, int timeType) {
        mXAxisList.clear();
        mYAxisList.clear();
        if (BaseFragment.isEmpty(allRecords)) {
            binding.bcvElectricityStatistics.setData(new ArrayList<>(), mYAxisList);
            return;
        }

        List<String> tblTitleList = new ArrayList<>();
        for (Query8655ElectricRecordsBean.RecordsListX.Record record : allRecords) {
            String xAxisTime = record.getTime();
            String tableTitle = "";
            // Labels are derived from the time's dash-separated parts. For month type, a "yyyy-MM"
            // time with month part "05" gives "05" followed by the month word. For day type, parts
            // "05" and "03" give "05/03". A time in neither format gets an empty label but is
            // still added, which keeps the indices aligned.
            if (DateUtils.isValidDate(xAxisTime, "yyyy-MM") || DateUtils.isValidDate(xAxisTime, "yyyy-MM-dd")) {
                String[] results = xAxisTime.split("-");
                if (timeType == TIME_TYPE_MONTH && results.length >= 2) {
                    tableTitle = results[1].concat(getString(R.string.select_month));
                } else if (timeType == TIME_TYPE_DAY && results.length >= 3) {
                    tableTitle = results[1].concat("/").concat(results[2]);
                }
            }
            mXAxisList.add(xAxisTime);
            tblTitleList.add(tableTitle);
            // Float.valueOf throws NumberFormatException if a record value is not numeric text.
            mYAxisList.add(Float.valueOf(record.getValue()));

            // The chart is re-set on every iteration with the growing lists, so after the last
            // record it holds all of them.
            binding.bcvElectricityStatistics.setData(tblTitleList, mYAxisList);
        }

    }

    /**
     * 最大电量查询
     *
     * @param address   蓝牙地址
     * @param startTime 开始时间
     * @param stopTime  结束时间
     */
    private void queryBlwwMaxElectric(String address, String startTime, String stopTime) {
        // Both times arrive in "yyyy-MM-dd HH:mm:ss" form, checked by the query button to be set
        // and ordered.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", address);
        params.put("startTime", startTime);
        params.put("stopTime", stopTime);
        RetrofitClient.getApiService()
                .queryBlwwMaxElectric(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8655MaxElectricBean>>(activity, true, getString(R.string.querying)) {
                    @Override
                    public void onSuccess(DataResponse<Query8655MaxElectricBean> response) {
                        // The returned value replaces the "0.0" written to the total label when
                        // the custom tab was selected.
                        if (response.getRetCode() == 0) {
                            Query8655MaxElectricBean result = response.getResult();
                            binding.tvElectricityStatisticsValue.setText(result.getValue());
                        }
                    }
                });
    }

}

/*
 * Shows a device's electricity usage. On start it fetches summary totals and a daily bar chart for
 * the MAC address passed in the arguments, and a three-tab strip switches between the daily chart,
 * the monthly chart and a custom date range. The day and month tabs run the records query again
 * and refill mXAxisList and mYAxisList, which the chart's selection listener reads by index to
 * show one bar's date and value. The custom tab hides the chart and uses one shared date picker,
 * whose confirm callback writes mStartTime or mStopTime according to mCurSelectDateType, set by
 * whichever date label was tapped. Query then checks both times and requests a single value for
 * the range.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.record;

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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Device8683ElectricityStatisticsFragment extends BaseFragment<FragmentDevice8655ElectricityStatisticsBinding> {

    /**
     * Fixed three-decimal pattern with English symbols, so the decimal separator is always a dot
     * whatever the device locale; 1.5f formats as "1.500".
     */
    private static final DecimalFormat mDecimalFormatThree = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * Sent as the timeType request parameter, and also picks the x-axis label style in
     * parseAllRecords: day labels are "MM/dd", month labels are the month number plus the month
     * string.
     */
    private static final int TIME_TYPE_DAY = 2;//时间类型:天
    private static final int TIME_TYPE_MONTH = 3;//时间类型:月
    private static final int SELECT_DATE_TYPE_START = 1;//选择开始日期
    private static final int SELECT_DATE_TYPE_END = 2;//选择结束日期
    /**
     * Must be set before showDayPickerDialog, because the single picker callback reads it to
     * decide which end of the range the picked date fills.
     */
    private int mCurSelectDateType = SELECT_DATE_TYPE_START;//当前选择的日期类型:开始/结束
    /**
     * Assigned only in initDayPickerDialog, which initData calls; the date-label click handlers
     * dereference it when they show the picker.
     */
    private TimePickerView mTpvDay;

    private String mBtAddress;//设备mac地址

    private final List<String> mTblTitleList = new ArrayList<>();//日/月/自定义

    /**
     * Both hold "yyyy-MM-dd 00:00:00" strings written by the picker, and are reset to "" whenever
     * the custom tab is selected, so Query asks for new picks.
     */
    private String mStartTime;
    private String mStopTime;
    /**
     * Parallel to mYAxisList: the same index is the same bar, and it holds the raw server date,
     * not the shortened label drawn on the axis.
     */
    private final List<String> mXAxisList = new ArrayList<>();//x轴实际日期集合
    private final List<Float> mYAxisList = new ArrayList<>();//y轴日期对应电量数据集合

    @Override
    public FragmentDevice8655ElectricityStatisticsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8655ElectricityStatisticsBinding.inflate(inflater,container,false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * The bundle is expected to carry the "btAddress" string that initData reads.
     */
    public static Device8683ElectricityStatisticsFragment newFragment(Bundle args) {
        Device8683ElectricityStatisticsFragment fragment = new Device8683ElectricityStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs an arguments bundle, such as the one set by newFragment.
        mBtAddress = getArguments().getString("btAddress");
        // The initial load is the daily query, matching the first tab.
        if (!TextUtils.isEmpty(mBtAddress)) {
            //查询类型:天
            queryBlbsElectricRecords(mBtAddress,TIME_TYPE_DAY);
        }

        // Tab order is day, month, custom; onTabSelected relies on these positions being 0, 1 and
        // 2.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.day));
        mTblTitleList.add(getString(R.string.select_month));
        mTblTitleList.add(getString(R.string.dialog_select_duration_customize));
        for (String tabBar : mTblTitleList) {
            TabLayout.Tab tab = binding.tblElectricityStatisticsDateSelect.newTab();
            tab.setText(tabBar);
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
                // Positions 0 and 1 show the chart and query again; position 2 switches to the
                // start/end/query controls.
                int tabPosition = tab.getPosition();
                if (tabPosition == 2) {//自定义
                    getUiDelegate().hideView(binding.tvElectricityStatisticsDate);
                    getUiDelegate().hideView(binding.bcvElectricityStatistics);
                    getUiDelegate().showView(binding.tvElectricityStatisticsStartDate);
                    getUiDelegate().showView(binding.tvElectricityStatisticsDateTo);
                    getUiDelegate().showView(binding.tvElectricityStatisticsEndDate);
                    getUiDelegate().showView(binding.tvElectricityStatisticsDateQuery);
                    // Clears the previous range result and puts placeholder text back in the date
                    // labels; that text is not a valid date, so the picker then opens on today.
                    binding.tvElectricityStatisticsValue.setText("0.00");
                    binding.tvElectricityStatisticsStartDate.setText(getString(R.string.start_time));
                    binding.tvElectricityStatisticsEndDate.setText(getString(R.string.end_time));
                    mStartTime = "";
                    mStopTime = "";

                } else {//日/月
                    getUiDelegate().hideView(binding.tvElectricityStatisticsStartDate);
                    getUiDelegate().hideView(binding.tvElectricityStatisticsDateTo);
                    getUiDelegate().hideView(binding.tvElectricityStatisticsEndDate);
                    getUiDelegate().hideView(binding.tvElectricityStatisticsDateQuery);
                    getUiDelegate().showView(binding.tvElectricityStatisticsDate);
                    getUiDelegate().showView(binding.bcvElectricityStatistics);

                    //查询类型:天/月
                    queryBlbsElectricRecords(mBtAddress,tabPosition == 0 ? TIME_TYPE_DAY : TIME_TYPE_MONTH);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //柱状图选择改变监听
        binding.bcvElectricityStatistics.setOnSelectedChangeListener((view, index) -> {
            // An index of -1 means no bar is selected; the value then reads "0.0" and the date is
            // cleared. String.valueOf gives the float's plain form, such as "1.5", not the
            // three-decimal format.
            float y = 0;
            String x = "";
            if (index != -1) {
                y = mYAxisList.get(index);
                x = mXAxisList.get(index);
            }
            binding.tvElectricityStatisticsValue.setText(String.valueOf(y));
            binding.tvElectricityStatisticsDate.setText(x);
        });

        //开始日期点击事件
        rxClickById(binding.tvElectricityStatisticsStartDate).subscribe(unused -> {
            mCurSelectDateType = SELECT_DATE_TYPE_START;
            // Passing the label's current text makes the picker open on the date chosen earlier
            // for that end of the range.
            String dayDate = binding.tvElectricityStatisticsStartDate.getText().toString().trim();
            showDayPickerDialog(dayDate);
        });
        //结束日期点击事件
        rxClickById(binding.tvElectricityStatisticsEndDate).subscribe(unused -> {
            mCurSelectDateType = SELECT_DATE_TYPE_END;
            String dayDate = binding.tvElectricityStatisticsEndDate.getText().toString().trim();
            showDayPickerDialog(dayDate);
        });
        //查询点击事件
        rxClickById(binding.tvElectricityStatisticsDateQuery).subscribe(unused -> {
            // Checks run in this order, and each stops at the first warning, so the range request
            // is only sent when both ends are set and ordered.
            if (TextUtils.isEmpty(mStartTime)) {
                getUiDelegate().showToastDialog(getString(R.string.select_start_time), ToastDialog.Type.WARN);
                return;
            }
            if (TextUtils.isEmpty(mStopTime)) {
                getUiDelegate().showToastDialog(getString(R.string.select_stop_time), ToastDialog.Type.WARN);
                return;
            }
            // Both times are midnight, so the comparison is by day; an equal start and stop passes
            // because the test is strictly greater.
            if (DateUtils.parseTimeMillis(mStartTime, "yyyy-MM-dd HH:mm:ss") > DateUtils.parseTimeMillis(mStopTime, "yyyy-MM-dd HH:mm:ss")) {
                getUiDelegate().showToastDialog(getString(R.string.start_greater_than_stop_time), ToastDialog.Type.WARN);
                return;
            }

            queryBlbsMaxElectric(mBtAddress,mStartTime,mStopTime);
        });
    }

    /**
     * 初始化选择日期的时间选择器
     */
    private void initDayPickerDialog() {
        // The picker range runs from 1 January 2000 to today.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        String[] nowDateSplit = DateUtils.formatNow("yyyy-MM-dd").split("-");
        //起始时间
        startDate.set(2000, 0, 1);
        //结束时间，即当前时间
        endDate.set(Integer.parseInt(nowDateSplit[0]), Integer.parseInt(nowDateSplit[1]) - 1, Integer.parseInt(nowDateSplit[2]));
        // One callback serves both date labels; it appends " 00:00:00" so the stored value matches
        // the "yyyy-MM-dd HH:mm:ss" pattern used by the Query check and the range request.
        mTpvDay = new TimePickerBuilder(getContext(), (date, v) -> {
            String dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
            if (mCurSelectDateType == SELECT_DATE_TYPE_START) {
                //对应选择开始日期
                mStartTime = dateStr.concat(" 00:00:00");
                binding.tvElectricityStatisticsStartDate.setText(dateStr);
            } else {
                //对应选择截止日期
                mStopTime = dateStr.concat(" 00:00:00");
                binding.tvElectricityStatisticsEndDate.setText(dateStr);
            }
        })
                .setType(new boolean[] {true, true, true, false, false, false})//设置年、月、日可显示
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(endDate)//默认选中当前时间
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * 显示日期选择器时间选择器
     */
    private void showDayPickerDialog(String dayDate) {
        // Defaults to now when the label is empty or not a valid "yyyy-MM-dd" date, for example
        // while it still shows placeholder text.
        Calendar selectedDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(dayDate) && DateUtils.isValidDate(dayDate, "yyyy-MM-dd")) {
            selectedDate.setTime(DateUtils.getDateFromMillis(DateUtils.parseDate(dayDate, "yyyy-MM-dd").getTime(), "yyyy-MM-dd"));
        }
        // The date has to be set before show so the wheel opens on it instead of on its last
        // position.
        mTpvDay.setDate(selectedDate);
        mTpvDay.show();
    }

    /**
     * 查询电量统计
     * @param timeType timeType:时间类型:2:天,3:月
     */
    private void queryBlbsElectricRecords(String mac,int timeType) {
        // The three parameters are mac, timeType and the device's UTC offset from DateUtils.
        Map<String,Object> maps = new HashMap<>(3);
        maps.put("mac",mac);
        maps.put("timeType",timeType);
        maps.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        // Runs on the IO scheduler, delivers on the main thread, and is disposed on the fragment's
        // DESTROY event through RxLifecycle, so views are not touched after that.
        RetrofitClient.getApiService()
                .queryBlbsElectricRecords(maps,getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8655ElectricRecordsBean>>(activity, false) {

            @Override
            public void onSuccess(DataResponse<Query8655ElectricRecordsBean> core) {
                Query8655ElectricRecordsBean dataResponse = core.getResult();
                if (core.getRetCode() == 0) {
                    //今日
                    binding.tvElectricityStatisticsToday.setText(mDecimalFormatThree.format(Float.parseFloat(dataResponse.getRecotodayElectric())));
                    //昨日
                    binding.tvElectricityStatisticsYesterday.setText(mDecimalFormatThree.format(Float.parseFloat(dataResponse.getYesterdayElectric())));
                    //本周
                    binding.tvElectricityStatisticsWeek.setText(mDecimalFormatThree.format(Float.parseFloat(dataResponse.getWeekElectric())));
                    //本月
                    binding.tvElectricityStatisticsMonth.setText(mDecimalFormatThree.format(Float.parseFloat(dataResponse.getMonthElectric())));
                    //每天数据统计图表
                    if (!BaseFragment.isEmpty(dataResponse.getRecordsList()) && dataResponse.getRecordsList().get(0)  != null) {
                        // Only the first group's inner record list is charted.
                        List<Query8655ElectricRecordsBean.RecordsListX.Record> recordList = dataResponse.getRecordsList().get(0).getRecordsList();

                        parseAllRecords(recordList,timeType);
                    } else {
                        // When there are no groups, both lists are cleared and the chart is given
                        // empty data, so no stale bars or selection values remain.
                        mXAxisList.clear();
                        mYAxisList.clear();
                        binding.bcvElectricityStatistics.setData(new ArrayList<>(),mYAxisList);
                    }
                }
            }
        });
    }

    /**
     * 解析所有数据记录
     */
    private void parseAllRecords(List<Query8655ElectricRecordsBean.RecordsListX.Record> recordList,int timeType) {
        // Clearing first keeps the lists aligned with the new chart, so a selection index never
        // reads a record from an earlier query.
        mXAxisList.clear();
        mYAxisList.clear();
        if (!BaseFragment.isEmpty(recordList)) {
            String date;
            List<String> xAxisValue = new ArrayList<>();
            for (Query8655ElectricRecordsBean.RecordsListX.Record mRecords : recordList) {
                date = mRecords.getTime();
                String xAxis = "";
                //月:yyyy-MM/天:yyyy-MM-dd
                if (DateUtils.isValidDate(date, "yyyy-MM") || DateUtils.isValidDate(date, "yyyy-MM-dd")) {
                    String[] split = date.split("-");
                    if (timeType == TIME_TYPE_MONTH && split.length >= 2) {//月
                        xAxis = split[1].concat(getString(R.string.select_month));
                    } else if (timeType == TIME_TYPE_DAY && split.length >= 3) {//天
                        xAxis = split[1].concat("/").concat(split[2]);
                    }
                }
                //x轴实际日期集合
                mXAxisList.add(date);
                //x轴要显示的日期集合
                xAxisValue.add(xAxis);
                //y轴数据集合
                mYAxisList.add(Float.valueOf(mRecords.getValue()));
                //更新图表
                binding.bcvElectricityStatistics.setData(xAxisValue,mYAxisList);
            }
        }
    }

    /**
     * Sends the chosen start and stop strings; on success it shows the single returned value in
     * the value field.
     */
    private void queryBlbsMaxElectric(String mac,String startDateTime,String stopDateTime) {
        Map<String,Object> maps = new HashMap<>(3);
        maps.put("mac",mac);
        maps.put("startTime",startDateTime);
        maps.put("stopTime",stopDateTime);
        RetrofitClient.getApiService()
                .queryMaxElectric(maps,getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8655MaxElectricBean>>(activity,true,getString(R.string.querying)) {

            @Override
            public void onSuccess(DataResponse<Query8655MaxElectricBean> core) {
                if (core.getRetCode() == 0) {
                    Query8655MaxElectricBean maxElectricBean = core.getResult();
                    // The returned value string is shown as it is, without the three-decimal
                    // formatting used for the summary totals.
                    binding.tvElectricityStatisticsValue.setText(maxElectricBean.getValue());
                }
            }
        });
    }
}

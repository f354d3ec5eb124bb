/*
 * Shows a water valve's consumption history as a line chart in three modes: hourly for one day,
 * the last seven days, and the last thirty-one days. It also shows a single value for a chosen
 * range of hours. The device MAC read from the arguments goes into every request, and initData
 * selects and, when a MAC is present, requests the week view. Each chart request first redraws the
 * chart with zero placeholders of the expected length. A response with retCode 0 then refills the
 * two shared axis lists and redraws, with the y-axis scale chosen from the largest value. The
 * week/month radio group also serves as the mode flag: the arrows and the day picker clear it when
 * they load a day, and the cursor tip reads it to choose between hour ranges and single labels.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8601.wifi;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8601ValveRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice8601WifiWaterHistoryBinding;
import com.pritarel.smarthome.core.view.LineChartView;


import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 水阀历史记录
 */
@SuppressLint("NonConstantResourceId")
public class Device8601WiFiWaterHistoryFragment extends BaseFragment<FragmentDevice8601WifiWaterHistoryBinding> {
    /**
     * Tag passed to LogUtils.debug when the month and hour-range responses are logged.
     */
    private static final String DEBUG_TAG = "Device8601WiFiWaterHistoryFragment";

    /**
     * Bundle key under which newFragment stores the MAC and from which initData reads it back.
     */
    private static final String ARG_MAC_8601_WIFI_WATER_HISTORY = "ARG_MAC_8601_WIFI_WATER_HISTORY";

    /**
     * Set to an empty string when the key is absent, and left null when there are no arguments at
     * all; checkWeekHistory and checkMonthHistory treat both through TextUtils.isEmpty.
     */
    private String mDeviceMac;

    /**
     * The MAC travels in the argument bundle rather than a constructor, and initData reads it back
     * from there.
     */
    public static Device8601WiFiWaterHistoryFragment newFragment(String mac) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8601_WIFI_WATER_HISTORY, mac);

        Device8601WiFiWaterHistoryFragment fragment = new Device8601WiFiWaterHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 日历
     */
    private TimePickerView mTpvDay;

    /**
     * 起点日历
     */
    private Calendar mStartDate = Calendar.getInstance();

    /**
     * 终点日历
     */
    private Calendar mEndDate = Calendar.getInstance();

    /**
     * 查询起点时间选择器
     */
    private TimePickerView mTpvStartQueryTime;

    /**
     * 查询终点时间选择器
     */
    private TimePickerView mTpvEndQueryTime;

    /**
     * 折线图X坐标集合
     */
    private final List<String> mXAxisDataList = new ArrayList<>();

    /**
     * 折线图Y坐标集合
     */
    private final List<Float> mYAxisDataList = new ArrayList<>();

    /**
     * 游标提示文本信息StringBuilder
     */
    private final StringBuilder mTipSb = new StringBuilder();

    @Override
    public FragmentDevice8601WifiWaterHistoryBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container (false); the fragment host adds the returned
        // root view itself.
        return FragmentDevice8601WifiWaterHistoryBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The MAC must be read before checkWeekHistory runs, because that method sends no request
        // when the MAC is empty.
        if (getArguments() != null) {
            mDeviceMac = getArguments().getString(ARG_MAC_8601_WIFI_WATER_HISTORY, "");
        }
        // 默认查询一周的用水历史
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.check(R.id.rb_type_two_week);
        // With the week button checked, showTouchPointInfo labels the cursor with a single date
        // instead of an hour range.
        checkWeekHistory();

    }


    @Override
    public void initView() {
        // initCharView fills the axis lists before its setData call, and initTimeRelation writes
        // today into the date label that the arrow and centre handlers later parse. The picker
        // fields are built here and are used by the show*PickerDialog methods without a null
        // check.
        initViewStatus();
        initCharView();
        initTimeRelation();
        initQueryStartTimePicker();
        initQueryEndTimePicker();
    }

    /**
     * CheckResult is suppressed because the two rxClickById(...).subscribe calls discard the
     * Disposable they return.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 区间时间查询
        binding.btnQuery8601UseWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw label texts are passed on unparsed; doQueryWaterValveMaxYield adds
                // minutes and seconds and validates them. Only the end label is given an initial
                // value (the current hour, in initQueryEndTimePicker).
                String startTime = binding.tvQuery8601UseWaterStart.getText().toString();
                String endTime = binding.tvQuery8601UseWaterEnd.getText().toString();
                doQueryWaterValveMaxYield(mDeviceMac, startTime, endTime);
            }
        });

        // 点击时间弹出日期选择
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setOnClickListener(v -> handleTimeCenter());

        // 点击右侧时间+1
        recordSelectDateTypeTwoBinding.ivTypeTwoRight.setOnClickListener(v -> handleTimeRight());

        // 点击左侧时间-1
        recordSelectDateTypeTwoBinding.ivTypeTwoLeft.setOnClickListener(v -> handleTimeLeft());
        // 查询一周数据
        rxClickById(R.id.rb_type_two_week).subscribe(unit -> checkWeekHistory());
        // 查询一个月数据
        rxClickById(R.id.rb_type_two_month).subscribe(unit -> checkMonthHistory());

        // 游标移动监听
        binding.drvMove.setOnMoveListener(this::showTouchPointInfo);
        // Each range label opens its own hour-precision picker, whose callback writes "yyyy-MM-dd
        // HH" back into that label; this is the format the query button relies on.
        binding.tvQuery8601UseWaterStart.setOnClickListener(v -> showStartTimePickerDialog());
        binding.tvQuery8601UseWaterEnd.setOnClickListener(v -> showEndTimePickerDialog());
    }

    /**
     * The toast and the request both depend on the MAC, so an empty MAC does nothing at all.
     */
    private void checkWeekHistory() {
        if (!TextUtils.isEmpty(mDeviceMac)) {
            getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
            queryRecentWeekRecords(mDeviceMac);
        }
    }

    /**
     * Same guard as checkWeekHistory, but it sends the month request.
     */
    private void checkMonthHistory() {
        if (!TextUtils.isEmpty(mDeviceMac)) {
            getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
            queryRecentMonthRecords(mDeviceMac);
        }
    }

    private void initViewStatus() {
        // The range total starts at "0" in its placeholder string. INVISIBLE hides the
        // date-stepping row but keeps its layout space, unlike GONE.
        binding.tvQuery8601UseWaterShow.setText(getString(R.string.use_water_number_placehold, "0"));
        recordSelectDateTypeTwoBinding.llTypeTwo.setVisibility(View.INVISIBLE);
    }

    /**
     * 初始化图表的绘制界面
     */
    private void initCharView() {
        // resetAxisData must run before setData so the chart gets 25 hour labels and 25 zeros.
        // With all zeros, computeYAxis falls to its smallest scale (0, 50, 10).
        resetAxisData();
        binding.lcv8601WifiUseWaterHistory.setLineColor(ContextCompat.getColor(getContext(), R.color.line_chart_color_one));
        binding.lcv8601WifiUseWaterHistory.setShowXAxisText(true);
        binding.lcv8601WifiUseWaterHistory.setLineChartName(getString(R.string.water_consumption));
        binding.lcv8601WifiUseWaterHistory.setUnitText(getString(R.string.unit_l));
        binding.lcv8601WifiUseWaterHistory.setXAxisScaleTextSize(12);
        binding.lcv8601WifiUseWaterHistory.setYAxisScaleTextSize(12);
        binding.lcv8601WifiUseWaterHistory.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * 以当前显示的日期打开日期选择器
     */
    private void handleTimeCenter() {
        // The label is parsed to a Date, turned into millis and back into a Date of the same
        // pattern, and then set as the picker's current value. The picker therefore opens on the
        // shown day, not today. This assumes the label holds "yyyy-MM-dd", as written by
        // initTimeRelation, the arrows and the day picker.
        String currentDateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        long time = DateUtils.parseDate(currentDateStr, "yyyy-MM-dd").getTime();
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(DateUtils.getDateFromMillis(time, "yyyy-MM-dd"));
        mTpvDay.setDate(nowCalendar);
        showDayPickerDialog();
    }

    /**
     * 按日期切换显示
     */
    private void handleTimeRight() {
        String currentDateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // The step is refused only when the label equals today. Starting from today or an earlier
        // day, repeated taps therefore stop at today, which matches the day picker's upper bound.
        String todayStr = DateUtils.formatNow("yyyy-MM-dd");
        // 如果选择的时间和今天相同，则不需要查询
        if (currentDateStr.equals(todayStr)) {
            return;
        }
        //  相对现有的时间+1天
        String newDateStr = DateUtils.addDays(currentDateStr, "yyyy-MM-dd", 1);

        // Clearing the week/month check switches the cursor tip to hour ranges in
        // showTouchPointInfo, so it is cleared only when a day is loaded.
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        // The label is updated before the request, and the request uses the same newDateStr, so
        // the chart and label name the same day.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(newDateStr);
        querySpecialRecords(mDeviceMac, newDateStr);
    }

    /**
     * 按日期切换显示
     */
    private void handleTimeLeft() {
        // There is no early return here, unlike handleTimeRight, so the group is always cleared
        // and a day request is always sent.
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String currentValue = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        //  相对现有的时间减去1天
        // Unlike the day picker, which is bounded at 2000-01-01, stepping left sets no lower
        // limit.
        String newDateStr = DateUtils.addDays(currentValue, "yyyy-MM-dd", -1);

        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(newDateStr);
        querySpecialRecords(mDeviceMac, newDateStr);
    }

    /**
     * Sets the picker bounds from mStartDate up to today, and shows today in the date label.
     */
    private void initTimeRelation() {
        String todayStr = DateUtils.formatNow("yyyy-MM-dd");
        String[] split = todayStr.split("-");
        mStartDate.set(2000, 0, 1);
        // Calendar months are zero-based, so the month from the string is decremented; for
        // example, "03" becomes 2. set(y, m, d) keeps the time of day that getInstance gave.
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        // This initial label is the value handleTimeRight compares with today.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(todayStr);

        // The setType flags show the year, month and day wheels and hide hour, minute and second.
        // Picks are limited to the mStartDate..mEndDate range, and the picker opens on today. The
        // callback clears the week/month check so the chart counts as hourly, then writes the
        // label and loads that day.
        mTpvDay = new TimePickerBuilder(getContext(), (date, v) -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String selectDateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectDateStr);
            querySpecialRecords(mDeviceMac, selectDateStr);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate).setLineSpacingMultiplier(2.0f)
                .isDialog(true).build();
    }

    /**
     * 初始化起点时间选择
     */
    private void initQueryStartTimePicker() {
        // Uses the same lower bound and today as the day picker, but with its own Calendars, and
        // the fourth flag adds an hour wheel. endCalendar keeps the time of day from getInstance,
        // so the picker opens on the current day and hour. A pick is written as "yyyy-MM-dd HH".
        String todayNowStr = DateUtils.formatNow("yyyy-MM-dd HH");
        String todayStr = DateUtils.formatNow("yyyy-MM-dd");
        String[] split = todayStr.split("-");
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        startCalendar.set(2000, 0, 1);
        endCalendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1])-1, Integer.parseInt(split[2]));

        mTpvStartQueryTime = new TimePickerBuilder(getContext(), (date, v) -> {
            String value = DateUtils.formatDate(date, "yyyy-MM-dd HH");
            binding.tvQuery8601UseWaterStart.setText(value);
        }).setType(new boolean[]{true, true, true, true, false, false})
                .setRangDate(startCalendar, endCalendar)
                .setDate(endCalendar).setLineSpacingMultiplier(2.0f)
                .isDialog(true).build();
    }

    /**
     * 初始化终点时间选择
     */
    private void initQueryEndTimePicker() {
        String todayNowStr = DateUtils.formatNow("yyyy-MM-dd HH");
        String todayStr = DateUtils.formatNow("yyyy-MM-dd");
        String[] split = todayStr.split("-");
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        startCalendar.set(2000, 0, 1);
        endCalendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1])-1, Integer.parseInt(split[2]));
        // Unlike the start picker, this one fills its label with the current hour at once, so the
        // range end defaults to now while the start has no default.
        binding.tvQuery8601UseWaterEnd.setText(todayNowStr);
        mTpvEndQueryTime = new TimePickerBuilder(getContext(), (date, v) -> {
            String value = DateUtils.formatDate(date, "yyyy-MM-dd HH");
            binding.tvQuery8601UseWaterEnd.setText(value);
        }).setType(new boolean[]{true, true, true, true, false, false})
                .setRangDate(startCalendar, endCalendar)
                .setDate(endCalendar).setLineSpacingMultiplier(2.0f)
                .isDialog(true).build();
    }

    /**
     *  查询一周内的最近7天水阀记录
     * @param macAddress 设备MAC地址
     */
    private void queryRecentWeekRecords(String macAddress) {
        // The three chart requests differ in timeType: 6 here, 2 for the month and 5 for a single
        // day. Each sends the device's UTC offset from DateUtils.getUtcTimeZoneOffset.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", macAddress);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        Observable<DataResponse<Query8601ValveRecordsBean>> observable = RetrofitClient.getApiService().queryValveRecords(params, getHttpRequestTag());
        // 先绘制默认一周的图表
        showDefaultWeekPicture();

        // The placeholder week is drawn before subscribing, so seven zero days stay on screen if
        // the request fails or returns a non-zero code. The subscription is bound to the DESTROY
        // event, so no response handler runs after the fragment is destroyed.
        observable.compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8601ValveRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8601ValveRecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            // Only retCode 0 changes the chart. The records are copied into a new
                            // ArrayList before handleWeekRecords trims them.
                            List<Query8601ValveRecordsBean.RecordsListBeanX> recordsList = new ArrayList<>(response.getResult().getRecordsList());
                            handleWeekRecords(recordsList);
                        }
                    }
                });
    }

    /**
     *  查询一个月内水阀记录
     * @param macAddress 设备MAC地址
     */
    private void queryRecentMonthRecords(String macAddress) {
        // Same flow as the week query, with timeType 2 and a 31-day zero placeholder; the response
        // is also logged.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", macAddress);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        Observable<DataResponse<Query8601ValveRecordsBean>> observable = RetrofitClient.getApiService().queryValveRecords(params, getHttpRequestTag());
        // 先绘制默认一个月的图表
        showDefaultMonthPicture();

        observable.compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8601ValveRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8601ValveRecordsBean> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response.getRetCode() == 0) {
                            List<Query8601ValveRecordsBean.RecordsListBeanX> recordsList = new ArrayList<>(response.getResult().getRecordsList());
                            handleMonthRecords(recordsList);
                        }
                    }
                });
    }

    /**
     * 查询今天的水阀数据
     * @param macAddress 设备MAC地址
     */
    private void queryTodayRecords(String macAddress) {
        // Uses the same "yyyy-MM-dd" pattern as the day label, so the request matches what the
        // arrows and picker send.
        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        // 查询今天的表格记录
        querySpecialRecords(macAddress, currentDate);
    }

    /**
     * 查询特定日期的图表到当前界面
     * @param macAddress 设备MAC地址
     * @param dateStr 日期,格式为yyyy-MM-dd
     */
    private void querySpecialRecords(String macAddress, String dateStr) {
        // Capacity 4 matches the four keys; "day" carries the yyyy-MM-dd date that selects which
        // day's hours are returned.
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", macAddress);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", dateStr);
        Observable<DataResponse<Query8601ValveRecordsBean>> observable = RetrofitClient.getApiService().queryValveRecords(params, getHttpRequestTag());

        // 先绘制默认一天的图表
        showDefaultLinearPicture();

        observable.compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8601ValveRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8601ValveRecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            // Only retCode 0 fills the hourly slots; otherwise the 25 zeros from
                            // showDefaultLinearPicture remain.
                            List<Query8601ValveRecordsBean.RecordsListBeanX> recordsList = new ArrayList<>(response.getResult().getRecordsList());
                            handleDayRecords(recordsList);
                        }
                    }
                });
    }

    /**
     * 处理根据每小时为记录处理
     * @param recordsList 水阀每小时的记录列表
     */
    private void handleDayRecords(List<Query8601ValveRecordsBean.RecordsListBeanX> recordsList) {
        // Relies on mYAxisDataList already holding 25 zeros from showDefaultLinearPicture. set
        // replaces a value by hour index and never changes the list's size, so the 0:00 to 24:00
        // labels stay aligned, and hours with no event stay at zero.
        if (!isEmpty(recordsList)) {
            for (Query8601ValveRecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
                if (recordsListBeanX.getRecordsList() != null) {
                    for (Query8601ValveRecordsBean.RecordsListBeanX.RecordsListBean event : recordsListBeanX.getRecordsList()) {
                        try {
                            String timeValue = event.getTime();
                            // The hour is the text after the first 11 characters; for "yyyy-MM-dd
                            // HH" that is "HH", so "07" becomes index 7. A non-numeric tail or an
                            // index outside 0..24 throws and is caught, which skips only that
                            // event. A later event for the same hour overwrites an earlier one.
                            String hourValue = timeValue.substring(11);
                            mYAxisDataList.set(Integer.parseInt(hourValue), event.getValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The chart is redrawn once after all events, and the y scale is recomputed from the
            // filled values.
            binding.lcv8601WifiUseWaterHistory.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
        } else {
            // For an empty response, only the toast is shown; the zero chart drawn before the
            // request stays.
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
        }
    }

    /**
     * 显示日历对话框
     */
    private void showDayPickerDialog() {
        // When the picker has a dialog, its container is stretched to full width at the bottom
        // with no side margins, and its window gets the slide animation, bottom gravity and a 0.3
        // dim. The picker is shown either way.
        Dialog mDialog = mTpvDay.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);        //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);                    //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.show();
    }

    /**
     * 显示起点时间选择
     */
    private void showStartTimePickerDialog() {
        // Same dialog styling as showDayPickerDialog, applied to the start picker's own dialog.
        Dialog mDialog = mTpvStartQueryTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvStartQueryTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);        //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);                    //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvStartQueryTime.show();
    }

    /**
     * 显示终点时间选择
     */
    private void showEndTimePickerDialog() {
        // Same dialog styling as showDayPickerDialog, applied to the end picker's own dialog.
        Dialog mDialog = mTpvEndQueryTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvEndQueryTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);        //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);                    //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvEndQueryTime.show();
    }


    /**
     * 查询一段时间内的最大用水量
     * @param macAddress 设备MAC地址
     * @param beginTime 开始时间
     * @param endTime  终止时间
     */
    private void doQueryWaterValveMaxYield(String macAddress, String beginTime, String endTime) {
        try {
            // Appending ":00:00" turns "yyyy-MM-dd HH" into "yyyy-MM-dd HH:mm:ss"; for example, an
            // hour of "08" becomes "08:00:00". These extended strings are also the ones sent to
            // the server.
            beginTime += ":00:00";
            endTime += ":00:00";
            long millisBegin = DateUtils.parseTimeMillis(beginTime, "yyyy-MM-dd HH:mm:ss");
            long millisEnd = DateUtils.parseTimeMillis(endTime, "yyyy-MM-dd HH:mm:ss");

            // All three checks run, so more than one toast can appear, and a zero millis result
            // counts as no time selected. If both values are zero, the begin >= end check also
            // fails, giving three toasts.
            boolean verify = true;
            if (millisBegin == 0) {
                getUiDelegate().showShortToast(getString(R.string.please_select_query_start_time));
                verify = false;
            }

            if (millisEnd == 0) {
                getUiDelegate().showShortToast(getString(R.string.please_select_query_end_time));
                verify = false;
            }

            // Equal times are rejected too, so a start and end at the same hour of the same day
            // never reach the server.
            if (millisBegin >= millisEnd) {
                getUiDelegate().showShortToast(getString(R.string.query_start_time_little_end_time));
                verify = false;
            }
            if (verify) {
                queryWaterValveMaxYield(macAddress, beginTime, endTime);
            }
        } catch (Exception e) {
            // Any exception while parsing or validating is swallowed without a toast, and no
            // request is sent.
            e.printStackTrace();
        }
    }

    private void queryWaterValveMaxYield(String macAddress, String beginTime, String endTime) {
        // Unlike the chart queries, which pass false and no message, this observer gets true and a
        // message string.
        String message = getString(R.string.moving_room_device);
        RetrofitClient.getApiService().queryWatervalveMaxYield(macAddress, beginTime, endTime, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, message) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response.getRetCode() == 0) {
                            String value = "0";
                            try {
                                // The result object is turned into text with String.valueOf and
                                // parsed as JSON; only its "value" key is read.
                                JSONObject jsonObject = new JSONObject(String.valueOf(response.getResult()));
                                if (jsonObject.has("value")) {
                                    double tempDouble = jsonObject.getDouble("value");
                                    // Math.round on a double gives a long, which is cast to float
                                    // and divided by 10 in float, leaving one decimal. For
                                    // example, 12.345 becomes 123.45, then 123, then 12.3; 12.36
                                    // rounds to 124 and gives 12.4.
                                    float tempFloat = (float) Math.round(tempDouble * 10) / 10;
                                    value = String.valueOf(tempFloat);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // With retCode 0, the text is always updated, falling back to "0" when
                            // "value" is missing or parsing fails. A non-zero code leaves the
                            // previous total shown.
                            binding.tvQuery8601UseWaterShow.setText(getString(R.string.use_water_number_placehold, value));
                        }
                    }
                });
    }

    /**
     * 默认绘制一周的Y轴数据
     */
    private void showDefaultWeekPicture() {
        // Builds seven labels, oldest first: the six days before today (today-6 up to today-1),
        // then today.
        List<String> dateData = new ArrayList<>();
        // 默认绘制一周的
        String todayDate = DateUtils.formatNow("yyyy-MM-dd");
        for (int i = -6; i < 0; i++) {
            String day = DateUtils.addDays(todayDate, "yyyy-MM-dd", i);
            dateData.add(day);
        }
        dateData.add(todayDate);
        // 更新一周的X轴数据
        mXAxisDataList.clear();
        // substring(5) drops the "yyyy-" prefix, leaving "MM-dd".
        for (String date : dateData) {
            // 月份和号数
            String value = date.substring(5);
            mXAxisDataList.add(value);
        }

        // 更新Y轴的数据
        mYAxisDataList.clear();
        // nCopies returns an immutable list, so its zeros are copied with addAll into the mutable
        // field.
        List<Float> defaultY = Collections.nCopies(mXAxisDataList.size(), 0f);
        mYAxisDataList.addAll(defaultY);

        binding.lcv8601WifiUseWaterHistory.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * 默认绘制一月的Y轴数据
     */
    private void showDefaultMonthPicture() {
        // Builds thirty-one labels: thirty days from today-30 up to today-1, then today.
        List<String> dateData = new ArrayList<>();
        // 默认绘制一月的
        String todayDate = DateUtils.formatNow("yyyy-MM-dd");
        for (int i = -30; i < 0; i++) {
            String day = DateUtils.addDays(todayDate, "yyyy-MM-dd", i);
            dateData.add(day);
        }
        dateData.add(todayDate);
        // 更新一月的X轴数据
        mXAxisDataList.clear();
        for (String date : dateData) {
            // 月份和号数
            String value = date.substring(5);
            mXAxisDataList.add(value);
        }

        // 更新Y轴的数据
        mYAxisDataList.clear();
        // One zero per date label, so both lists have 31 entries before the response arrives.
        List<Float> defaultY = Collections.nCopies(mXAxisDataList.size(), 0f);
        mYAxisDataList.addAll(defaultY);

        binding.lcv8601WifiUseWaterHistory.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * 绘制默认的当天(按小时)图表
     */
    private void showDefaultLinearPicture() {
        // Restores the 25 hourly labels and zeros that handleDayRecords later writes into by
        // index.
        resetAxisData();
        binding.lcv8601WifiUseWaterHistory.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * 处理返回的周记录
     * @param seriesList 记录列表
     */
    private void handleWeekRecords(List<Query8601ValveRecordsBean.RecordsListBeanX> seriesList) {
        // An empty list only shows a toast; the seven zero days drawn before the request remain.
        if (isEmpty(seriesList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
        } else {
            // Both lists are rebuilt from the response, so the number of points is the number of
            // events in the kept entries, not necessarily seven.
            mXAxisDataList.clear();
            mYAxisDataList.clear();
            // 默认取最近一周的数据，如果存在多于一周的数据。
            List<Query8601ValveRecordsBean.RecordsListBeanX> lists = seriesList.size() > 7 ? seriesList.subList(seriesList.size() - 7, seriesList.size()) : seriesList;

            // Only the last seven entries are kept; for example, 9 entries give subList(2, 9),
            // which is entries 2 to 8.
            for (Query8601ValveRecordsBean.RecordsListBeanX recordsList : lists) {
                if (recordsList.getRecordsList() != null) {
                    for (Query8601ValveRecordsBean.RecordsListBeanX.RecordsListBean event : recordsList.getRecordsList()) {
                        try {
                            // The label and the value are both read before either add, so an
                            // exception leaves the two lists the same length. The label drops the
                            // first five characters, turning "yyyy-MM-dd" into "MM-dd".
                            String xValue = event.getTime().substring(5);
                            float yValue = event.getValue();
                            mXAxisDataList.add(xValue);
                            mYAxisDataList.add(yValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // If every kept entry has a null inner list, both lists stay empty, and computeYAxis
            // returns its default scale.
            binding.lcv8601WifiUseWaterHistory.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
        }
    }

    /**
     * 处理返回的月记录
     * @param seriesList 记录列表
     */
    private void handleMonthRecords(List<Query8601ValveRecordsBean.RecordsListBeanX> seriesList) {
        // Same steps as handleWeekRecords, but it keeps the last 31 entries; for example, 40
        // entries give subList(9, 40).
        if (isEmpty(seriesList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
        } else {
            mXAxisDataList.clear();
            mYAxisDataList.clear();
            // 默认取最近一个月的数据，如果存在多于一个月的数据。
            List<Query8601ValveRecordsBean.RecordsListBeanX> lists = seriesList.size() > 31 ? seriesList.subList(seriesList.size() - 31, seriesList.size()) : seriesList;

            for (Query8601ValveRecordsBean.RecordsListBeanX recordsList : lists) {
                if (recordsList.getRecordsList() != null) {
                    for (Query8601ValveRecordsBean.RecordsListBeanX.RecordsListBean event : recordsList.getRecordsList()) {
                        try {
                            String xValue = event.getTime().substring(5);
                            float yValue = event.getValue();
                            mXAxisDataList.add(xValue);
                            mYAxisDataList.add(yValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            binding.lcv8601WifiUseWaterHistory.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
        }
    }

    /**
     * 根据Y坐标最大的值范围设置对应的Y轴刻度标记
     * @param yAxis Y轴坐标
     */
    private List<Float> computeYAxis(List<Float> yAxis) {
        // The default is the smallest scale, so an empty list keeps it. The thresholds are strict.
        // A maximum of 1500 gives (0, 2000, 400), exactly 100 gives (0, 100, 20), and exactly 2000
        // gives (0, 2000, 400). Anything above 2000, even above 3000, gets (0, 3000, 600), and a
        // zero or negative maximum gets the smallest scale.
        List<Float> newYAxis = AxisTickValues.createIntRange(0, 50,10);
        if (!isEmpty(yAxis)) {
            float maxValue = Collections.max(yAxis);
            if (maxValue > 2000) {
                newYAxis = AxisTickValues.createIntRange(0, 3000,600);
            } else if (maxValue > 1000) {
                newYAxis = AxisTickValues.createIntRange(0, 2000,400);
            } else if (maxValue > 100) {
                newYAxis = AxisTickValues.createIntRange(0, 1000,200);
            } else if (maxValue > 50) {
                newYAxis = AxisTickValues.createIntRange(0, 100,20);
            } else {
                newYAxis = AxisTickValues.createIntRange(0, 50,10);
            }
        }
        return newYAxis;
    }

    /**
     * The contents are replaced rather than the lists reassigned, because the final lists are the
     * ones every setData call passes to the chart. The result is 25 labels and 25 zeros.
     */
    private void resetAxisData() {
        mXAxisDataList.clear();
        mXAxisDataList.addAll(getDayXAxisList());
        mYAxisDataList.clear();
        List<Float> defaultY = Collections.nCopies(mXAxisDataList.size(), 0f);
        mYAxisDataList.addAll(defaultY);
    }

    /**
     * 获取当天的X轴坐标
     * @return 0:00 到 24:00 的整点列表
     */
    private List<String> getDayXAxisList() {
        // The loop includes 24, giving 25 labels, and %s adds no padding, so labels look like
        // "7:00" and "24:00". Hour i's value sits at index i.
        List<String> dates = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            dates.add(String.format("%s:00", i));
        }
        return dates;
    }

    /**
     * 根据点击点坐标
     * @param x x轴坐标
     * @param y y轴坐标
     */
    private void showTouchPointInfo(float x, float y) {
        // The builder is reused between moves, so it is emptied before each new tip.
        mTipSb.delete(0, mTipSb.length());
        PointF[] points = binding.lcv8601WifiUseWaterHistory.getPoints();
        if (points != null && points.length > 0) {
            int length = points.length;
            // Each pair of neighbouring points is split at its midpoint: x in [p[i].x, mid)
            // selects i, and x in [mid, p[i+1].x) selects i+1. An x left of the first point, or at
            // or beyond the last one, matches nothing, and the tip is left unchanged.
            for (int i = 0; i < length - 1; i++) {
                PointF point = points[i];
                if (x >= point.x && x < ((point.x + points[i+1].x) / 2)) {
                    // The index must exist in both the label list and the chart's data; otherwise
                    // no tip is set for this move.
                    if (i < mXAxisDataList.size() && i < binding.lcv8601WifiUseWaterHistory.getData().size()) {
                        // A checked id of -1 means hourly data; any other id means the chart shows
                        // dates.
                        int checkId = recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.getCheckedRadioButtonId();
                        // -1 means neither week nor month is checked. Every path that loads a day
                        // clears the group, so -1 means the chart holds hourly data and the tip
                        // shows an hour range.
                        if (checkId == -1) {
                            // 单天的时间显示
                            if (i == 0 && mXAxisDataList.size() > 23) {
                                // For the first point of a day chart the range wraps, showing
                                // "23:00~0:00".
                                mTipSb.append(mXAxisDataList.get(23)).append("~").append(mXAxisDataList.get(0)).append("\n");
                            } else {
                                // For example, i = 8 gives "7:00~8:00", the hour ending at the
                                // selected label.
                                mTipSb.append(mXAxisDataList.get(i - 1)).append("~").append(mXAxisDataList.get(i)).append("\n");
                            }
                        } else {
                            // In week or month mode the tip shows the tip_time text followed by
                            // the "MM-dd" label.
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("\n");
                        }
                        // The second line shows the chart name, a colon and the value at the same
                        // index.
                        mTipSb.append(binding.lcv8601WifiUseWaterHistory.getLineChartName()).append(":")
                                .append(binding.lcv8601WifiUseWaterHistory.getData().get(i));
                        binding.drvMove.setTipText(mTipSb.toString());
                        break;
                    }
                } else if (x >= ((point.x + points[i+1].x) / 2) && x < points[i+1].x) {
                    // The right half of a segment selects the following point.
                    int nexPos = i+1;
                    if (nexPos < mXAxisDataList.size() && nexPos < binding.lcv8601WifiUseWaterHistory.getData().size()) {
                        int checkId = recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.getCheckedRadioButtonId();
                        // For example, i = 7 selects 8 and gives "7:00~8:00", the same text as the
                        // left half of point 8, so both sides of a point name the hour ending at
                        // its label.
                        if (checkId == -1) {
                            // 单天的时间显示
                            mTipSb.append(mXAxisDataList.get(i)).append("~").append(mXAxisDataList.get(nexPos)).append("\n");
                        } else {
                            // Week or month mode shows the following point's date label.
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(nexPos)).append("\n");
                        }
                        mTipSb.append(binding.lcv8601WifiUseWaterHistory.getLineChartName()).append(":")
                                .append(binding.lcv8601WifiUseWaterHistory.getData().get(nexPos));
                        // The tip is set only after both lines are built, and break stops the
                        // search at the first matching segment.
                        binding.drvMove.setTipText(mTipSb.toString());
                        break;
                    }
                }
            }
        }
    }


}

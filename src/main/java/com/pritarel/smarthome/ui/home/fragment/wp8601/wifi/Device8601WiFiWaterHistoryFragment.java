/*
 * Shows a device's water use as a line chart for one day, the last 7 days or the last 31 days, and
 * separately totals the yield between two chosen hours. Every chart query first paints a zeroed
 * placeholder into the shared mXAxisDataList/mYAxisDataList pair, then fills those same lists from
 * the server response and hands them to mLcvWaterView again. The day view keeps 25 hour slots
 * indexed by hour, while the week and month views rebuild both lists from the returned records.
 * The arrows and the day picker (opened from the centre date text) change the selected day and
 * re-query it, clearing the week/month radio group so the touch tooltip switches to hour-range
 * labels. The yield query reads the two hour text fields, checks them, and writes a rounded total
 * into mTvQuery8601UseWaterShow.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8601.wifi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import c.a.a.d.b;
import c.a.a.h.c_2;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query8601ValveRecordsBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.ChartAxisUtils;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.view.DeviceRecordView;
import com.pritarel.smarthome.view.LineChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 8601 设备的WiFi用水历史界面.
 *
 */
@SuppressLint("NonConstantResourceId")
public class Device8601WiFiWaterHistoryFragment extends BaseFragment {
    /**
     * Bundle key written by newFragment and read back in initData as the device MAC.
     */
    private final static String ARG_MAC_8601_WIFI_WATER_HISTORY = "ARG_MAC_8601_WIFI_WATER_HISTORY";
    /**
     * Tag passed along with each logged response in the query observers.
     */
    private final static String DEBUG_TAG = "Device8601WiFiWaterHistoryFragment";
    /**
     * Chart that every query redraws; its points and data are read back by showTouchPointInfo to
     * build the tooltip.
     */
    @BindView(R.id.lcv_8601_wifi_use_water_history)
    LineChartView mLcvWaterView;
    /**
     * Its checked state decides the tooltip format: no checked button (id -1) means day mode with
     * "from~to" hour labels, while a checked week or month button means single date labels.
     */
    @BindView(R.id.rg_type_two_week_month)
    RadioGroup mRgDeviceRecordWeekMonth;
    @BindView(R.id.rb_type_two_week)
    RadioButton mRbDeviceWeek;
    @BindView(R.id.rb_type_two_month)
    RadioButton mRbDeviceMonth;
    /**
     * Holds the selected day as yyyy-MM-dd; the arrows and the centre tap parse this text, so it
     * must keep that format.
     */
    @BindView(R.id.tv_type_two_date)
    TextView mTvDeviceRecordSelectDate;
    @BindView(R.id.iv_type_two_right)
    View mDateRightIv;
    @BindView(R.id.iv_type_two_left)
    View mDateLeftIv;
    /**
     * Shows the yield total through the use_water_number_placehold format string.
     */
    @BindView(R.id.tv_query_8601_use_water_show)
    TextView mTvQuery8601UseWaterShow;
    /**
     * The start and end texts hold yyyy-MM-dd HH; handleQueryWaterValveMaxYield appends ":00:00"
     * to them before parsing.
     */
    @BindView(R.id.tv_query_8601_use_water_start)
    TextView mTvQuery8601UseWaterStartTime;
    @BindView(R.id.tv_query_8601_use_water_end)
    TextView mTvQuery8601UseWaterEndTime;
    @BindView(R.id.btn_query_8601_use_water)
    Button mBtnQuery8601UseWater;
    /**
     * Touch overlay whose move events feed showTouchPointInfo and which receives the resulting tip
     * text.
     */
    @BindView(R.id.drv_move)
    DeviceRecordView mDrvMove;
    /**
     * 开始查询月周日期选择.
     */
    private c_2 mTpvStartQueryTime;
    /**
     * 结束查询月周日期选择.
     */
    private c_2 mTpvEndQueryTime;
    /**
     * 日选择器.
     */
    private c_2 mTpvDay;
    /**
     * 开始时间.
     */
    private Calendar mStartDate = Calendar.getInstance();
    /**
     * 结束时间.
     */
    private Calendar mEndDate = Calendar.getInstance();
    /**
     * 拼接提示信息.
     */
    private final StringBuilder mTipSb = new StringBuilder();
    /**
     * Y轴数据.
     */
    private final List<Float> mYAxisDataList = new ArrayList<>();
    /**
     * X 轴数据.
     */
    private final List<String> mXAxisDataList = new ArrayList<>();
    /**
     * 设备的MAC 地址.
     */
    private String mDeviceMac;

    /**
     * Writes the picked end hour in the same yyyy-MM-dd HH form that the query button later
     * parses.
     */
    private void onEndTimeSelected(Date date, View view) {
        String endTime = DateUtils.formatDate(date, "yyyy-MM-dd HH");
        mTvQuery8601UseWaterEndTime.setText(endTime);
    }

    /**
     * Picks the Y scale from the largest value: above 100 it passes end 1000 and step 200, above
     * 50 end 100 and step 20, otherwise end 50 and step 10. For example, a max of 75 gives 0..100
     * in steps of 20, and an empty list keeps the default 0..50 scale.
     */
    private List<Float> computeYAxis(List<Float> yAxisData) {
        List<Float> axisScale = ChartAxisUtils.createAxisScale(0, 50, 10);
        if (!isEmpty(yAxisData)) {
            float maxValue = Collections.max(yAxisData);
            if (maxValue > 100f) {
                // Y轴 结束值， 分隔步长
                axisScale = ChartAxisUtils.createAxisScale(0, 1000, 200);
            } else if (maxValue > 50f) {
                // Y轴 结束值， 分隔步长
                axisScale = ChartAxisUtils.createAxisScale(0, 100, 20);
            } else {
                // Y轴 结束值， 分隔步长
                axisScale = ChartAxisUtils.createAxisScale(0, 50, 10);
            }
        }
        return axisScale;
    }

    /**
     * Writes the picked start hour the same way onEndTimeSelected does for the end field.
     */
    private void onStartTimeSelected(Date date, View view) {
        String startTime = DateUtils.formatDate(date, "yyyy-MM-dd HH");
        mTvQuery8601UseWaterStartTime.setText(startTime);
    }

    /**
     * Reads the MAC from the arguments, defaulting to "" when the key is absent; with no arguments
     * at all, mDeviceMac stays null. Today's day query runs in either case, whereas week and month
     * skip on an empty MAC.
     */
    @Override
    public void initData(Bundle bundle) {
        if (getArguments() != null) {
            mDeviceMac = getArguments().getString(ARG_MAC_8601_WIFI_WATER_HISTORY, "");
        }
        queryTodayRecords(mDeviceMac);
    }

    /**
     * Picker callback: clearing the radio group puts the tooltip back in day mode before the
     * chosen day is shown and queried.
     */
    private void onDaySelected(Date date, View view) {
        this.mRgDeviceRecordWeekMonth.clearCheck();
        String dayText = DateUtils.formatDate(date, "yyyy-MM-dd");
        this.mTvDeviceRecordSelectDate.setText(dayText);
        querySpecialRecords(this.mDeviceMac, dayText);
    }

    /**
     * Builds 25 labels, "0:00" through "24:00", with no zero padding (for example "9:00"). The
     * index equals the hour, which handleSpecialRecords relies on when it writes values by hour.
     */
    private List<String> getDayXAxisList() {
        List<String> daysList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            daysList.add(String.format("%s:00", i));
        }
        return daysList;
    }

    /**
     * Wires every input. The query button reads both text fields at click time, so whatever the
     * pickers last wrote is what gets checked.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        this.mBtnQuery8601UseWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startTimeText = mTvQuery8601UseWaterStartTime.getText().toString();
                String endTimeText = mTvQuery8601UseWaterEndTime.getText().toString();
                handleQueryWaterValveMaxYield(mDeviceMac, startTimeText, endTimeText);
            }
        });
        // The centre date opens the day picker, and the arrows step one day back or forward.
        this.mTvDeviceRecordSelectDate.setOnClickListener(v -> onDateCenterClick(v));
        this.mDateRightIv.setOnClickListener(v -> onDateRightClick(v));
        this.mDateLeftIv.setOnClickListener(v -> onDateLeftClick(v));
        // The rxClickById chains route the week and month buttons to onWeekChecked and
        // onMonthChecked.
        rxClickById(R.id.rb_type_two_week)
                .D5(o -> {
                    onWeekChecked(o);
                });
        rxClickById(R.id.rb_type_two_month)
                .D5(o -> {
                    onMonthChecked(o);
                });
        // Each move on the overlay recomputes the tooltip from the touch x.
        mDrvMove.setOnMoveListener((x, y) -> {
            onMoveTouched(x, y);
        });
        mTvQuery8601UseWaterStartTime.setOnClickListener(v -> {
            onStartTimeClick(v);
        });

        mTvQuery8601UseWaterEndTime.setOnClickListener(v -> {
            onEndTimeClick(v);
        });
    }

    /**
     * Turns "yyyy-MM-dd HH" texts into full timestamps by appending ":00:00", so an hour of 08
     * becomes 08:00:00. A parsed value of 0 counts as no time chosen. All three checks run, so one
     * click can show several messages, and the request goes out only if every check passed. For
     * example, equal start and end hours give equal millis and block the query. An exception
     * during parsing is printed, and no request is sent.
     */
    private void handleQueryWaterValveMaxYield(String deviceMac, String startTimeText, String endTimeText) {
        try {
            String startTime = startTimeText + ":00:00";
            String endTime = endTimeText + ":00:00";
            boolean needQuery = true;
            long startTimeInMillis = DateUtils.parseToMillis(startTime, "yyyy-MM-dd HH:mm:ss");
            long endTimeInMillis = DateUtils.parseToMillis(endTime, "yyyy-MM-dd HH:mm:ss");
            if (startTimeInMillis == 0) {
                getUiDelegate().showToast(getString(R.string.please_select_query_start_time));
                needQuery = false;
            }
            if (endTimeInMillis == 0) {
                getUiDelegate().showWarning(getString(R.string.please_select_query_end_time));
                needQuery = false;
            }

            // When end is 0 and start is valid, this check also fires, so both the end-time
            // warning and the order toast appear.
            if (startTimeInMillis >= endTimeInMillis) {
                getUiDelegate().showToast(getString(R.string.query_start_time_little_end_time));
                needQuery = false;
            }

            if (needQuery) {
                queryWaterValveMaxYield(deviceMac, startTime, endTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDateCenterClick(View view) {
        handleTimeCenter();
    }

    /**
     * Order matters: initCharView resets the axis lists to the 25-hour layout before the first
     * setData, and the pickers exist before any click can open them.
     */
    @Override
    public void initView() {
        initViewStatus();
        this.initCharView();
        this.initTimeRelation();
        this.initQueryStartTimePicker();
        this.initQueryEndTimePicker();
    }

    /**
     * Seeds the chart with the zeroed hour layout so it has matching X and Y lists before any
     * response arrives.
     */
    private void initCharView() {
        this.resetAxisData();
        this.mLcvWaterView.setLineColor(ContextCompat.getColor(getContext(), R.color.line_chart_color_one));
        this.mLcvWaterView.setShowXAxisText(true);
        this.mLcvWaterView.setLineChartName(getString(R.string.water_consumption));
        this.mLcvWaterView.setUnitText(getString(R.string.unit_l));
        this.mLcvWaterView.setXAxisScaleTextSize(12);
        this.mLcvWaterView.setYAxisScaleTextSize(12);
        this.mLcvWaterView.setData(mYAxisDataList, mXAxisDataList, computeYAxis(this.mYAxisDataList), true);
    }

    /**
     * Builds the end-hour picker bounded from 2000-01-01 to today and prefills the end field with
     * the current hour.
     */
    private void initQueryEndTimePicker() {
        String resultStr = DateUtils.getCurrentDate("yyyy-MM-dd HH");
        String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        String[] split = currentDate.split("-");
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //设置日期范围
        startDate.set(2000, 0, 1);
        // Calendar months are zero-based, so the month parsed from yyyy-MM-dd is reduced by one;
        // for example, "05" becomes 4.
        endDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        mTvQuery8601UseWaterEndTime.setText(resultStr);
        mTpvEndQueryTime = new b(getContext(), (date, view) -> onEndTimeSelected(date, view))
                .J(new boolean[]{true, true, true, true, false, false})
                .x(startDate, endDate)
                .l(endDate)
                .t(2.0F)
                .c(true).b();
    }

    /**
     * Uses the same range as the end picker; unlike the end picker, the start field is not
     * prefilled here.
     */
    private void initQueryStartTimePicker() {
        DateUtils.getCurrentDate("yyyy-MM-dd HH");
        String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        String[] split = currentDate.split("-");
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //设置日期范围
        startDate.set(2000, 0, 1);
        endDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        mTpvStartQueryTime = new b(getContext(), (date, view) -> onStartTimeSelected(date, view))
                .J(new boolean[]{true, true, true, true, false, false})
                .x(startDate, endDate)
                .l(endDate)
                .t(2.0F)
                .c(true).b();
    }

    /**
     * Sets the shared mStartDate/mEndDate range (2000-01-01 to today) that bounds the day picker,
     * and shows today as the selected day.
     */
    private void initTimeRelation() {
        // 当前日期
        String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        String[] split = currentDate.split("-");
        // 可选范围：2000-01-01 至今天
        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        mTvDeviceRecordSelectDate.setText(currentDate);
        mTpvDay = new b(getContext(), (date, view) -> onDaySelected(date, view))
                .J(new boolean[]{true, true, true, false, false, false})
                .x(mStartDate, mEndDate)
                .l(mEndDate)
                .t(2.0F)
                .c(true).b();
    }

    /**
     * Starts the yield text at "0" through the placeholder string.
     */
    private void initViewStatus() {
        mTvQuery8601UseWaterShow.setText(getString(R.string.use_water_number_placehold, "0"));
    }

    private void onDateRightClick(View view) {
        handleTimeRight();
    }

    private void onDateLeftClick(View view) {
        handleTimeLeft();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8601_wifi_water_history;
    }

    /**
     * Factory that stores the MAC under ARG_MAC_8601_WIFI_WATER_HISTORY so initData can read it
     * back.
     */
    public static Device8601WiFiWaterHistoryFragment newFragment(String deviceMac) {
        Bundle args = new Bundle();
        args.putString(ARG_MAC_8601_WIFI_WATER_HISTORY, deviceMac);
        Device8601WiFiWaterHistoryFragment fragment = new Device8601WiFiWaterHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Skips both the toast and the request when the MAC is null or empty; TextUtils.isEmpty covers
     * both cases.
     */
    private void onWeekChecked(Object o) throws Exception {
        if (!TextUtils.isEmpty(mDeviceMac)) {
            getUiDelegate().showToast(getString(R.string.query_records_by_weeks));
            queryRecentWeekRecords(mDeviceMac);
        }
    }

    private void onMonthChecked(Object o) throws Exception {
        if (!TextUtils.isEmpty(mDeviceMac)) {
            getUiDelegate().showToast(getString(R.string.query_records_by_month));
            queryRecentMonthRecords(mDeviceMac);
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * Asks for the last month (timeType 2) in the device's time zone. The zeroed 31-day
     * placeholder is drawn before subscribing, so a failed request or a non-zero retCode leaves an
     * all-zero chart. The RxLifecycle binding cuts the stream off at the fragment's DESTROY event.
     */
    private void queryRecentMonthRecords(String deviceMac) {
        final Map<String, Object> map = new HashMap<>(3);
        map.put("mac", deviceMac);
        // 最近一个月
        map.put("timeType", 2);
        map.put("timeZone", DateUtils.getTimeZone(false, false));
        io.reactivex.z<DataResponse<Query8601ValveRecordsBean>>
                observable = ApiClient.createService(Constant.SERVER_URL, ApiService.class).queryRecords(map);
        showDefaultMonthPicture();
        observable.r0(RxSchedulers.ioMain())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query8601ValveRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8601ValveRecordsBean> data) {
                        c.f.b.a.f(DEBUG_TAG, data);
                        if (data.getRetCode() == 0) {
                            Query8601ValveRecordsBean result = data.getResult();
                            // Copies the returned records into a new list before handing them on.
                            List<Query8601ValveRecordsBean.RecordsListBeanX> recordsList = new ArrayList<>(result.getRecordsList());
                            handleRecentMonthRecords(recordsList);
                        }
                    }
                });
    }

    /**
     * Keeps only the newest 31 outer records; for example, 45 records become subList(14, 45). Both
     * axis lists are cleared and rebuilt with one point per inner record, so the point count
     * follows the inner records rather than the number of days. An inner record whose time or
     * value throws is skipped, and the rest still plot.
     */
    private void handleRecentMonthRecords(List<Query8601ValveRecordsBean.RecordsListBeanX> recordsList) {
        // On an empty list only a toast shows, and the zero placeholder drawn before the request
        // stays.
        if (isEmpty(recordsList)) {
            getUiDelegate().showToast(getString(R.string.records_list_null));
        } else {
            mXAxisDataList.clear();
            mYAxisDataList.clear();

            int filterDays = 31;
            List<Query8601ValveRecordsBean.RecordsListBeanX> filterList = recordsList;
            if (recordsList.size() > filterDays) {
                filterList = recordsList.subList(recordsList.size() - filterDays, recordsList.size());
            }
            for (Query8601ValveRecordsBean.RecordsListBeanX item : filterList) {
                if (item.getRecordsList() != null) {
                    for (Query8601ValveRecordsBean.RecordsListBeanX.RecordsListBean subItem : item.getRecordsList()) {
                        try {
                            // 截取日期，去掉年份部分
                            String time = subItem.getTime().substring(5);
                            float value = subItem.getValue();
                            mXAxisDataList.add(time);
                            mYAxisDataList.add(value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            mLcvWaterView.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
        }
    }

    /**
     * Follows the same flow as queryRecentMonthRecords, with timeType 6 and a 7-day placeholder.
     */
    private void queryRecentWeekRecords(String deviceMac) {
        final Map<String, Object> map = new HashMap<>(3);
        map.put("mac", deviceMac);
        // 最近7天
        map.put("timeType", 6);
        map.put("timeZone", DateUtils.getTimeZone(false, false));
        io.reactivex.z<DataResponse<Query8601ValveRecordsBean>>
                observable = ApiClient.createService(Constant.SERVER_URL, ApiService.class).queryRecords(map);
        showDefaultWeekPicture();
        observable.r0(RxSchedulers.ioMain())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query8601ValveRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8601ValveRecordsBean> data) {
                        c.f.b.a.f(DEBUG_TAG, data);
                        if (data.getRetCode() == 0) {
                            Query8601ValveRecordsBean result = data.getResult();
                            List<Query8601ValveRecordsBean.RecordsListBeanX> recordsList = new ArrayList<>(result.getRecordsList());
                            handleRecentWeekRecords(recordsList);
                        }
                    }
                });
    }

    /**
     * Works like the month handler but trims to the newest 7 outer records; for example, 10
     * records become subList(3, 10).
     */
    private void handleRecentWeekRecords(List<Query8601ValveRecordsBean.RecordsListBeanX> recordsList) {
        if (isEmpty(recordsList)) {
            getUiDelegate().showToast(getString(R.string.records_list_null));
        } else {
            mXAxisDataList.clear();
            mYAxisDataList.clear();
            int filterDays = 7;
            List<Query8601ValveRecordsBean.RecordsListBeanX> filterList = recordsList;
            if (recordsList.size() > filterDays) {
                filterList = recordsList.subList(recordsList.size() - filterDays, recordsList.size());
            }
            for (Query8601ValveRecordsBean.RecordsListBeanX item : filterList) {
                if (item.getRecordsList() != null) {
                    for (Query8601ValveRecordsBean.RecordsListBeanX.RecordsListBean subItem : item.getRecordsList()) {
                        try {
                            // 截取日期，去掉年份部分
                            String time = subItem.getTime().substring(5);
                            float value = subItem.getValue();
                            mXAxisDataList.add(time);
                            mYAxisDataList.add(value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            mLcvWaterView.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
        }
    }

    /**
     * Day query with timeType 5 and the day as yyyy-MM-dd. showDefaultLinearPicture resets both
     * lists to 25 zero hour slots before subscribing, and handleSpecialRecords writes into those
     * slots in place, so this reset must stay ahead of the response.
     */
    private void querySpecialRecords(String deviceMac, String day) {
        final Map<String, Object> map = new HashMap<>(4);
        map.put("mac", deviceMac);
        // 指定某一天
        map.put("timeType", 5);
        map.put("timeZone", DateUtils.getTimeZone(false, false));
        map.put("day", day);
        io.reactivex.z<DataResponse<Query8601ValveRecordsBean>>
                observable = ApiClient.createService(Constant.SERVER_URL, ApiService.class).queryRecords(map);
        showDefaultLinearPicture();
        observable.r0(RxSchedulers.ioMain())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query8601ValveRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8601ValveRecordsBean> data) {
                        c.f.b.a.f(DEBUG_TAG, data);
                        if (data.getRetCode() == 0) {
                            Query8601ValveRecordsBean result = data.getResult();
                            List<Query8601ValveRecordsBean.RecordsListBeanX> recordsList = new ArrayList<>(result.getRecordsList());
                            handleSpecialRecords(recordsList);
                        }
                    }
                });
    }

    /**
     * Queries today in the same yyyy-MM-dd form that the date text uses.
     */
    private void queryTodayRecords(String deviceMac) {
        String day = DateUtils.getCurrentDate("yyyy-MM-dd");
        querySpecialRecords(deviceMac, day);
    }

    /**
     * Sends the MAC with the start and end timestamps; a non-zero retCode leaves the shown total
     * unchanged.
     */
    private void queryWaterValveMaxYield(String deviceMac, String startTime, String endTime) {
        String loadingText = getString(R.string.moving_room_device);
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryMaxYield(deviceMac, startTime, endTime)
                .r0(RxSchedulers.ioMain())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(activity, true, loadingText) {
                    @Override
                    public void onSuccess(DataResponse data) {
                        c.f.b.a.f(DEBUG_TAG, data);
                        if (data.getRetCode() == 0) {
                            String tipText = "0";
                            try {
                                // The result is turned into text and parsed as JSON; if parsing
                                // fails or there is no "value" key, "0" is shown.
                                JSONObject jsonObject = new JSONObject(String.valueOf(data.getResult()));
                                if (jsonObject.has("value")) {
                                    double value = jsonObject.getDouble("value");
                                    // Rounds to one decimal: 12.345 becomes round(123.45) = 123,
                                    // so 12.3, and 0.05 becomes round(0.5) = 1, so 0.1.
                                    tipText = String.valueOf(Math.round(value * 10) / 10f);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mTvQuery8601UseWaterShow.setText(getString(R.string.use_water_number_placehold, tipText));
                        }
                    }
                });
    }

    /**
     * For a "yyyy-MM-dd HH" time, the characters from index 11 are the hour, so a time ending in
     * 13 fills slot 13. Unlike the week and month handlers, this one does not clear the lists, so
     * hours that were not returned stay at 0. A time shorter than 12 characters, a non-numeric
     * hour or an hour above 24 throws, and only that record is skipped.
     */
    private void handleSpecialRecords(List<Query8601ValveRecordsBean.RecordsListBeanX> recordsList) {
        if (!isEmpty(recordsList)) {
            for (Query8601ValveRecordsBean.RecordsListBeanX item : recordsList) {
                if (item.getRecordsList() != null) {
                    for (Query8601ValveRecordsBean.RecordsListBeanX.RecordsListBean subItem : item.getRecordsList()) {
                        try {
                            String hour = subItem.getTime().substring(11);
                            mYAxisDataList.set(Integer.parseInt(hour), subItem.getValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            mLcvWaterView.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
        } else {
            getUiDelegate().showToast(getString(R.string.records_list_null));
        }
    }

    /**
     * Rebuilds the day layout: 25 hour labels and 25 zero values, keeping both lists the same
     * length.
     */
    private void resetAxisData() {
        this.mXAxisDataList.clear();
        this.mXAxisDataList.addAll(this.getDayXAxisList());
        this.mYAxisDataList.clear();
        this.mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
    }

    private void onMoveTouched(float x, float y) {
        showTouchPointInfo(x, y);
    }

    /**
     * Parses the shown day and hands a Calendar at that day to mTpvDay.I before opening the
     * dialog.
     */
    private void handleTimeCenter() {
        String dateStr = this.mTvDeviceRecordSelectDate.getText().toString().trim();
        long dateCurrentTimeMillis = DateUtils.parseDate(dateStr, "yyyy-MM-dd").getTime();
        Date date = DateUtils.fromMillis(dateCurrentTimeMillis, "yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        this.mTpvDay.I(instance);
        showDayPickerDialog();
    }

    /**
     * The view from k() and the dialog window are adjusted only when mTpvDay.j() returns a dialog:
     * full width, bottom gravity, the slide animation and a 0.3 dim. mTpvDay.x() is called either
     * way.
     */
    private void showDayPickerDialog() {
        Dialog mDialog = mTpvDay.j();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.k().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.x();
    }

    /**
     * Steps one day back by subtracting 86,400,000 ms (1000*60*60*24, which fits in an int), shows
     * the result and re-queries it. Clearing the radio group first switches the tooltip to day
     * mode.
     */
    private void handleTimeLeft() {
        this.mRgDeviceRecordWeekMonth.clearCheck();
        String dateStr = this.mTvDeviceRecordSelectDate.getText().toString().trim();
        long dateCurrentTimeMillis = DateUtils.parseDate(dateStr, "yyyy-MM-dd").getTime();
        long lastTimeMillis = dateCurrentTimeMillis - (1000 * 60 * 60 * 24);
        Date date = DateUtils.fromMillis(lastTimeMillis, "yyyy-MM-dd");
        String formatDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        this.mTvDeviceRecordSelectDate.setText(formatDate);
        this.querySpecialRecords(this.mDeviceMac, formatDate);
    }

    /**
     * Steps one day forward unless the shown text already equals today's yyyy-MM-dd, so on today
     * the arrow does nothing. That check runs before clearCheck, so a tap on today also leaves any
     * week or month selection intact.
     */
    private void handleTimeRight() {
        String dateStr = this.mTvDeviceRecordSelectDate.getText().toString().trim();
        String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        if (dateStr.equals(currentDate)) {
            return;
        }
        this.mRgDeviceRecordWeekMonth.clearCheck();
        long dateCurrentTimeMillis = DateUtils.parseDate(dateStr, "yyyy-MM-dd").getTime();
        long lastTimeMillis = dateCurrentTimeMillis + (1000 * 60 * 60 * 24);
        Date date = DateUtils.fromMillis(lastTimeMillis, "yyyy-MM-dd");
        String formatDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        this.mTvDeviceRecordSelectDate.setText(formatDate);
        this.querySpecialRecords(this.mDeviceMac, formatDate);
    }

    /**
     * 设置-默认的 月的 折线图的表格数据.
     */
    private void showDefaultMonthPicture() {
        // Builds 31 labels, from today minus 30 through minus 1 and then today, each cut to MM-dd
        // by substring(5). The count matches the 31 records the month handler keeps.
        List<String> days = new ArrayList<>();
        // 当前日期
        String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        for (int dayStep = -30; dayStep < 0; ) {
            String temp = DateUtils.addDays(currentDate, "yyyy-MM-dd", dayStep);
            days.add(temp);
            dayStep++;
        }
        days.add(currentDate);
        mXAxisDataList.clear();
        for (String item : days) {
            // 截取日期，去掉年份部分
            String temp = item.substring(5);
            mXAxisDataList.add(temp);
        }
        mYAxisDataList.clear();
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvWaterView.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * 设置-默认的 周的 折线图的表格数据.
     */
    private void showDefaultWeekPicture() {
        // Builds 7 labels the same way, from today minus 6 through today, matching the 7 records
        // the week handler keeps.
        List<String> days = new ArrayList<>();
        // 当前日期
        String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        for (int dayStep = -6; dayStep < 0; ) {
            String temp = DateUtils.addDays(currentDate, "yyyy-MM-dd", dayStep);
            days.add(temp);
            dayStep++;
        }
        days.add(currentDate);
        mXAxisDataList.clear();
        for (String item : days) {
            // 截取日期，去掉年份部分
            String temp = item.substring(5);
            mXAxisDataList.add(temp);
        }
        mYAxisDataList.clear();
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvWaterView.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * 设置-默认的 日的 折线图的表格数据.
     */
    private void showDefaultLinearPicture() {
        // Day placeholder: resets to 25 zero hour slots, which handleSpecialRecords then fills in
        // place.
        resetAxisData();
        mLcvWaterView.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * Splits each segment between neighbouring chart points at its midpoint and picks the side the
     * touch falls on. For example, points at x=100 and x=140 split at 120, so a touch at 110 shows
     * point i and one at 130 shows point i+1. A touch left of the first point, or at or beyond the
     * last point, matches nothing, so setTipText is not called.
     */
    private void showTouchPointInfo(float downX, float downY) {
        // The builder is shared across touches, so it is emptied first.
        mTipSb.delete(0, mTipSb.length());
        // 没有任何点， 无法捕获
        PointF[] mPoints = mLcvWaterView.getPoints();
        if (mPoints != null && mPoints.length > 0) {
            int length = mPoints.length;
            // 求当前点与下一个点的中点， 落在左半段取当前点数据
            for (int i = 0; i < length - 1; i++) {
                if (downX >= mPoints[i].x && downX < (mPoints[i].x + mPoints[i + 1].x) / 2f) {
                    // Guards against the chart holding more points than there are labels or data
                    // values.
                    if (i < mXAxisDataList.size() && i < mLcvWaterView.getData().size()) {
                        int checkedRadioButtonId = mRgDeviceRecordWeekMonth.getCheckedRadioButtonId();
                        if (checkedRadioButtonId == -1) {
                            // In day mode the left half of the first point is labelled with slots
                            // 23 and 0, giving "23:00~0:00". Otherwise the previous slot is paired
                            // with this one, so i=5 gives "4:00~5:00".
                            if (i == 0 && mXAxisDataList.size() > 23) {
                                mTipSb.append(mXAxisDataList.get(23)).append("~").append(mXAxisDataList.get(0)).append("\n");
                            } else {
                                mTipSb.append(mXAxisDataList.get(i - 1)).append("~").append(mXAxisDataList.get(i)).append("\n");
                            }
                        } else {
                            // With week or month checked, the tip shows the tip_time string
                            // followed by the date label.
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("\n");
                        }
                        mTipSb.append(mLcvWaterView.getLineChartName())
                                .append(":")
                                .append(mLcvWaterView.getData().get(i));
                        this.mDrvMove.setTipText(mTipSb.toString());
                        return;
                    }
                } else if (downX >= (mPoints[i].x + mPoints[i + 1].x) / 2f && downX < mPoints[i + 1].x) {
                    // 落在右半段取下一个点数据
                    if (i + 1 < mXAxisDataList.size() && i + 1 < mLcvWaterView.getData().size()) {
                        int checkedRadioButtonId = mRgDeviceRecordWeekMonth.getCheckedRadioButtonId();
                        if (checkedRadioButtonId == -1) {
                            // In the right half, day mode runs the range from point i to i+1, so
                            // i=5 gives "5:00~6:00".
                            mTipSb.append(mXAxisDataList.get(i)).append("~").append(mXAxisDataList.get(i + 1)).append("\n");
                        } else {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i + 1)).append("\n");
                        }
                        mTipSb.append(mLcvWaterView.getLineChartName())
                                .append(":")
                                .append(mLcvWaterView.getData().get(i + 1));
                        this.mDrvMove.setTipText(mTipSb.toString());
                        return;
                    }
                }
            }
        }
    }

    /**
     * A tap on the start field opens the start-hour picker.
     */
    private void onStartTimeClick(View v) {
        showStartTimePickerDialog();
    }

    /**
     * Applies the same conditional restyling as showDayPickerDialog, here to mTpvStartQueryTime.
     */
    private void showStartTimePickerDialog() {
        Dialog mDialog = mTpvStartQueryTime.j();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvStartQueryTime.k().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvStartQueryTime.x();
    }

    /**
     * A tap on the end field opens the end-hour picker.
     */
    private void onEndTimeClick(View v) {
        showEndTimePickerDialog();
    }

    /**
     * Applies the same conditional restyling as showDayPickerDialog, here to mTpvEndQueryTime.
     */
    private void showEndTimePickerDialog() {
        Dialog mDialog = mTpvEndQueryTime.j();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvEndQueryTime.k().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvEndQueryTime.x();
    }
}

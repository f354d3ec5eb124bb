/*
 * Shows a device's CO2 history as a line chart for one day, the last seven days or the last month,
 * using data fetched from the server for the address passed in as "btAddress". Each query first
 * draws a placeholder chart into the shared x and y lists. It then sends a request whose timeType
 * differs per range. On a zero return code, a matching handler refills those lists and calls
 * setData again. For day navigation, the date text view holds the current day: the arrows and the
 * picker's opening position read it, and the arrows and picker change it and requery that day. A
 * cleared radio group marks day mode, which changes how showTouchPointInfo labels the point under
 * the finger.
 */
package com.pritarel.smarthome.ui.home.activity.wp6820;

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
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import c.a.a.d.b;
import c.a.a.h.c_2;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryRecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.core.util.ChartAxisUtils;
import com.pritarel.smarthome.core.util.DateUtils;
import com.pritarel.smarthome.core.util.RxSchedulers;
import com.pritarel.smarthome.view.DeviceRecordView;
import com.pritarel.smarthome.view.LineChartView;

import e.b.a.d_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：6820设备历史记录页面
 */
@SuppressLint("NonConstantResourceId")
public class Device6820RecordActivity extends BaseActivity {

    /**
     * Tag used when logging each server response in the three query callbacks.
     */
    private final static String LOG_DEBUG = Device6820RecordActivity.class.getSimpleName();

    /**
     * Device address taken from the launch extra or from saved state; an empty string makes the
     * week and month taps send nothing.
     */
    private String mDeviceMac;

    @BindView(R.id.tv_type_two_date)
    TextView mTvDeviceRecordSelectDate;

    @BindView(R.id.iv_type_two_right)
    View mDateRightIv;

    @BindView(R.id.iv_type_two_left)
    View mDateLeftIv;

    @BindView(R.id.rg_type_two_week_month)
    RadioGroup mRgDeviceRecordWeekMonth;

    @BindView(R.id.drv_move)
    DeviceRecordView mDrvMove;

    @BindView(R.id.lcv_6820_air_record)
    LineChartView mLcvAirCO2View;

    /**
     * Lower and upper bounds handed to the day picker; both are set in initTimeRelation before the
     * picker is built.
     */
    Calendar mStartDate = Calendar.getInstance();

    Calendar mEndDate = Calendar.getInstance();

    /**
     * Built once in initTimeRelation; handleTimeCenter and showDayPickerDialog dereference it, so
     * those paths need initView to have run first.
     */
    private c_2 mTpvDay;

    /**
     * Reused tip buffer, emptied at the start of every showTouchPointInfo call.
     */
    private final StringBuilder mTipSb = new StringBuilder();

    /**
     * Values plotted by the chart, shared by every placeholder and response handler; each writer
     * refills this list and the x labels together and then calls setData with both.
     */
    private final List<Float> mYAxisDataList = new ArrayList<>();

    /**
     * X labels matching the value list index for index: hour labels in day mode, MM-dd labels in
     * week and month mode.
     */
    private final List<String> mXAxisDataList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_6820_records;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_6820_record;
    }

    /**
     * A restored instance reads the address saved by onSaveInstanceState, and a fresh one reads
     * the launch extra. In either case a missing value becomes an empty string.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // Same key that onSaveInstanceState writes, so recreation keeps the same device.
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }

        //默认查询今天数据
        queryTodayRecords(mDeviceMac);
    }

    @Override
    public void initView() {
        // initCharView fills the lists with the 25 hourly default points before the chart's first
        // setData, so that call gets 25 labels and 25 values rather than empty lists.
        initCharView();

        initTimeRelation();
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        // Stored under the key initData reads back, so a recreated activity queries the same
        // device.
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    /**
     * Day navigation (the date text and both arrows) uses plain click listeners, while the week
     * and month radio buttons go through rxClickById. The move listener forwards each touch
     * position on the record view to showTouchPointInfo.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //日期选择按钮
        mTvDeviceRecordSelectDate.setOnClickListener(this::onDateTextClick);

        //日期往右按钮
        mDateRightIv.setOnClickListener(this::onRightArrowClick);

        //日期往左按钮
        mDateLeftIv.setOnClickListener(this::onLeftArrowClick);

        //按周查询
        rxClickById(R.id.rb_type_two_week).D5(this::onWeekTabClick);

        //按月查询
        rxClickById(R.id.rb_type_two_month).D5(this::onMonthTabClick);

        //设置手指接触图表时候的监听器
        mDrvMove.setOnMoveListener(new DeviceRecordView.OnMoveListener() {
            @Override
            public void onMove(float x, float y) {
                //展示对应的CO2数值
                showTouchPointInfo(x, y);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }


    //region 初始化图表

    /**
     * 功能描述：初始化折线图
     */
    private void initCharView() {
        //先显示默认灰阶数据
        showDefaultDayData();

        //设置折线图颜色
        mLcvAirCO2View.setLineColor(ContextCompat.getColor(this, R.color.line_chart_color_one));

        //设置是否展示X坐标刻度
        mLcvAirCO2View.setShowXAxisText(true);

        //设置折线图标识
        mLcvAirCO2View.setLineChartName(getString(R.string.device_info_co2));

        //设置CO2单位
        mLcvAirCO2View.setUnitText(getString(R.string.unit_ppm));

        //设置X坐标刻度文字显示的大小
        mLcvAirCO2View.setXAxisScaleTextSize(12);

        //设置Y坐标刻度文字显示的大小
        mLcvAirCO2View.setYAxisScaleTextSize(12);

        //设置要展示的图表数据
        mLcvAirCO2View.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * 功能描述：初始化时间选择器的时间范围
     */
    private void initTimeRelation() {
        //获取当前日期
        String todayString = DateUtils.getTimeDefault("yyyy-MM-dd");

        //拆分为年月日
        String[] splitArray = todayString.split("-");

        //设置最小最大日期限制
        mStartDate.set(2000, 0, 1);
        // Calendar months are zero-based, so the month parsed from today's text is reduced by one;
        // for example, a month part of 03 becomes 2.
        mEndDate.set(Integer.parseInt(splitArray[0]), Integer.parseInt(splitArray[1])-1, Integer.parseInt(splitArray[2]));

        //TextView上设置默认选择的日期
        mTvDeviceRecordSelectDate.setText(todayString);

        // Builds the day picker with onDatePicked as its result callback and the start and end
        // calendars above. onDatePicked clears the radio check, shows the picked day as yyyy-MM-dd
        // and requeries that day.
        mTpvDay = new b(this, this::onDatePicked)
                .J(new boolean[]{true, true, true, false, false, false})
                .x(mStartDate, mEndDate)
                .l(mEndDate)
                .t(2.0f)
                .c(true)
                .b();
    }
    //endregion


    //region 日期拾取器回调

    private void onDatePicked(Date selectDate, View view) {
        //切换日中查询的字样
        mRgDeviceRecordWeekMonth.clearCheck();

        //获取文本显示
        String queryDayString = DateUtils.getTimeByDate(selectDate, "yyyy-MM-dd");

        //通过文本显示日期
        mTvDeviceRecordSelectDate.setText(queryDayString);

        //重新查询
        querySpecialRecords(mDeviceMac, queryDayString);
    }

    private void onDateTextClick(View view) {
        // Opens the picker on the day currently shown in the text view, which may have been
        // changed by the arrows since the last pick.
        handleTimeCenter();
    }

    /**
     * Chooses the Y axis from the largest value: up to 2000 keeps the axis built from (400, 2000,
     * 400), and anything above uses (400, 5000, 1150). For example, values {400, 1800} keep the
     * default and {400, 2350} switch. The isEmpty guard matters because Collections.max throws
     * NoSuchElementException on an empty list.
     */
    private List<Float> computeYAxis(List<Float> yAxisList) {
        //默认最小Y轴
        List<Float> yAxis = ChartAxisUtils.getAxisList(400, 2000, 400);

        if (!isEmpty(yAxisList) && Collections.max(yAxisList) > 2000f) {
            yAxis = ChartAxisUtils.getAxisList(400, 5000, 1150);
        }

        return yAxis;
    }

    private void onRightArrowClick(View view) {
        // Moves forward one day and requeries it; when today is shown, handleTimeRight returns
        // before changing anything.
        handleTimeRight();
    }

    private void onLeftArrowClick(View view) {
        // Moves back one day: 24 * 3600 * 1000 = 86,400,000 ms, which fits in int arithmetic, is
        // subtracted from the shown day. The result is reformatted as yyyy-MM-dd, shown, and
        // requeried in day mode.
        handleTimeLeft();
    }
    //endregion

    private List<String> getDayXAxisList() {
        // Builds 25 labels, 0:00 through 24:00 inclusive, without zero padding (the format gives
        // 7:00, not 07:00). handleSpecialRecords indexes the matching 25-entry value list by the
        // hour parsed from each record.
        List<String> xAxisList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            xAxisList.add(String.format("%s:00", i));
        }
        return xAxisList;
    }


    //region 处理服务器返回数据

    /**
     * 功能描述：处理最近一个月的记录
     *
     * @param recordsList 需要处理的列表
     */
    private void handleRecentMonthRecords(List<QueryRecordsBean.RecordsListBeanX> recordsList) {
        // With an empty list only a message is shown, and the placeholder chart drawn before the
        // request stays.
        if (isEmpty(recordsList)) {
            getUiDelegate().showMessage(getString(R.string.records_list_null));
        } else {
            //清空列表
            mXAxisDataList.clear();
            mYAxisDataList.clear();

            //如果超过了31天的数据，则取后31天数据
            final List<QueryRecordsBean.RecordsListBeanX> requestList = recordsList.size() > 31
                    ? recordsList.subList(recordsList.size() - 31, recordsList.size())
                    : recordsList;

            // Only the newest 31 outer entries are used; for example, with 40 entries the view is
            // subList(9, 40). The cap counts outer entries, so one entry with several inner
            // records adds several points.
            for (QueryRecordsBean.RecordsListBeanX recordsBeanX : requestList) {
                if (recordsBeanX.getRecordsList() != null) {
                    for (QueryRecordsBean.RecordsListBeanX.RecordsListBean recordsBean : recordsBeanX.getRecordsList()) {
                        // substring(5) drops the first five characters, i.e. the year and dash of
                        // a yyyy-MM-dd string, matching the MM-dd labels of the month placeholder.
                        // A record whose time is null or too short throws and is skipped, so
                        // labels and values stay in step.
                        try {
                            //获取时间
                            String dataString = recordsBean.getTime().substring(5);

                            //填充Y轴数据
                            float value = recordsBean.getValue();

                            //填充X轴数据
                            mXAxisDataList.add(dataString);

                            //填充动态数据
                            mYAxisDataList.add(value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Redraws with the refilled lists; the axis is recomputed from the new values.
            mLcvAirCO2View.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
        }
    }

    /**
     * 功能描述：处理最近一个星期的记录
     *
     * @param recordsList 需要处理的列表
     */
    private void handleRecentWeekRecords(List<QueryRecordsBean.RecordsListBeanX> recordsList) {
        // With an empty list only a message is shown, and the seven-day placeholder stays.
        if (isEmpty(recordsList)) {
            getUiDelegate().showMessage(getString(R.string.records_list_null));
        } else {
            //清空列表
            mXAxisDataList.clear();
            mYAxisDataList.clear();

            //如果超过了7天的数据，则取后7天数据
            final List<QueryRecordsBean.RecordsListBeanX> requestList = recordsList.size() > 7
                    ? recordsList.subList(recordsList.size() - 7, recordsList.size())
                    : recordsList;

            // Only the newest 7 outer entries are used; for example, 10 entries give subList(3,
            // 10).
            for (QueryRecordsBean.RecordsListBeanX recordsBeanX : requestList) {
                if (recordsBeanX.getRecordsList() != null) {
                    for (QueryRecordsBean.RecordsListBeanX.RecordsListBean recordsBean : recordsBeanX.getRecordsList()) {
                        // Same MM-dd label handling as the month handler; a failing record is
                        // skipped without adding a label or value.
                        try {
                            //获取时间
                            String dataString = recordsBean.getTime().substring(5);

                            //填充Y轴数据
                            float value = recordsBean.getValue();

                            //填充X轴数据
                            mXAxisDataList.add(dataString);

                            //填充动态数据
                            mYAxisDataList.add(value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            mLcvAirCO2View.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
        }
    }

    /**
     * 功能描述：处理特定日期的记录
     *
     * @param recordsList 需要处理的列表
     */
    private void handleSpecialRecords(List<QueryRecordsBean.RecordsListBeanX> recordsList) {
        // Unlike the week and month handlers, this one does not clear the lists. It overwrites
        // slots in the 25-entry day list that querySpecialRecords reset through
        // showDefaultDayPicture before the request, so hours without a record keep 400.
        if (isEmpty(recordsList)) {
            getUiDelegate().showMessage(getString(R.string.records_list_null));
        } else {
            //按小时填充最新数据
            for (QueryRecordsBean.RecordsListBeanX recordsBeanX : recordsList) {
                if (recordsBeanX.getRecordsList() != null) {
                    for (QueryRecordsBean.RecordsListBeanX.RecordsListBean recordsBean : recordsBeanX.getRecordsList()) {
                        // The characters from index 11 to the end must parse as an integer used as
                        // the list index. A value that fails to parse or lies outside 0..24 throws
                        // and that record is skipped. When two records give the same index, the
                        // later one wins.
                        try {
                            //获取时间
                            String indexStr = recordsBean.getTime().substring(11);
                            int index = Integer.parseInt(indexStr);
                            //填充动态数据
                            mYAxisDataList.set(index, recordsBean.getValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            mLcvAirCO2View.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
        }
    }

    //endregion


    //region 日期左右按钮操作
    /**
     * 功能描述：选择中间
     */
    private void handleTimeCenter() {
        //从TextView获取当前显示时间
        String currentDateDefault = mTvDeviceRecordSelectDate.getText().toString().trim();

        //从本地转为时间戳
        long currentTimeMillis = DateUtils.getLocalTimeMillis(currentDateDefault, "yyyy-MM-dd").getTime();

        //重新赋值
        Calendar initCalendar = Calendar.getInstance();
        // Turns the shown text into a timestamp, then into a Date, and finally into a Calendar,
        // which is passed to the picker before the dialog is styled and shown.
        initCalendar.setTime(DateUtils.getDateFromTimeStamp(currentTimeMillis, "yyyy-MM-dd"));

        mTpvDay.I(initCalendar);

        showDayPickerDialog();
    }

    /**
     * 功能描述：选择左边
     */
    private void handleTimeLeft() {
        //切换日中查询的字样
        mRgDeviceRecordWeekMonth.clearCheck();

        //从TextView获取当前显示时间
        String currentDateDefault = mTvDeviceRecordSelectDate.getText().toString().trim();

        //从本地转为时间戳
        long currentTimeMillis = DateUtils.getLocalTimeMillis(currentDateDefault, "yyyy-MM-dd").getTime();

        //转为昨天并获取有效日期
        String queryDate = DateUtils.getTimeByDate(DateUtils.getDateFromTimeStamp(currentTimeMillis
                - 24 * 3600 * 1000, "yyyy-MM-dd"), "yyyy-MM-dd");

        //TextView上设置日期
        mTvDeviceRecordSelectDate.setText(queryDate);

        //重新查询
        querySpecialRecords(mDeviceMac, queryDate);
    }

    /**
     * 功能描述：往右侧箭头
     */
    private void handleTimeRight() {
        //从TextView获取显示日期
        String dateString = mTvDeviceRecordSelectDate.getText().toString().trim();

        //不允许选择明天
        if (dateString.equals(DateUtils.getTimeDefault("yyyy-MM-dd"))) {
            // Today is the upper limit. The displayed text and today's string share the
            // "yyyy-MM-dd" format, so plain string equality is enough. A press on today leaves
            // the week or month check and the chart as they are, without a new query.
            return;
        }

        //切换日中查询的字样
        mRgDeviceRecordWeekMonth.clearCheck();

        //从本地转为时间戳
        long currentTimeMillis = DateUtils.getLocalTimeMillis(dateString, "yyyy-MM-dd").getTime();

        //转为明天并获取有效日期
        String queryDate = DateUtils.getTimeByDate(DateUtils.getDateFromTimeStamp(currentTimeMillis
                + 24 * 3600 * 1000, "yyyy-MM-dd"), "yyyy-MM-dd");

        //TextView上设置日期
        mTvDeviceRecordSelectDate.setText(queryDate);

        //重新查询
        querySpecialRecords(mDeviceMac, queryDate);
    }
    //endregion


    //region 查询逻辑
    private void onWeekTabClick(Object o) throws Exception {
        // Without a device address no message or query is produced.
        if (!TextUtils.isEmpty(mDeviceMac)) {
            getUiDelegate().showMessage(getString(R.string.query_records_by_weeks));
            queryRecentWeekRecords(mDeviceMac);
        }
    }

    private void onMonthTabClick(Object o) throws Exception {
        if (!TextUtils.isEmpty(mDeviceMac)) {
            getUiDelegate().showMessage(getString(R.string.query_records_by_month));
            queryRecentMonthRecords(mDeviceMac);
        }
    }


    /**
     * 功能描述：查询最近一个月的记录
     *
     * @param mac 设备的MAC地址
     */
    private void queryRecentMonthRecords(String mac) {
        // Draws the 31-day zero placeholder before the request is built.
        showDefaultMonthPicture();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mac", mac);
        // timeType is the only parameter that differs between the month (2) and week (6) requests;
        // the day request uses 5 and adds a day parameter.
        paramsMap.put("timeType", 2);
        paramsMap.put("timeZone", DateUtils.getTimeZone(false, false));


        io.reactivex.z<DataResponse<QueryRecordsBean>> observable = ApiClient
                .createService(Constant.SERVER_URL, ApiService.class)
                .queryRecords(paramsMap);

        showDefaultMonthPicture();

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
        // response does not reach the views.
        observable
                .r0(RxSchedulers.ioToMain())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> response) {
                        c.f.b.a.f(LOG_DEBUG, "queryRecentMonthRecords:" + response);
                        // Only a zero return code redraws; any other code leaves the placeholder
                        // in place.
                        if (response.getRetCode() == 0) {
                            List<QueryRecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();

                            // The result is copied into a new ArrayList, so the handler's subList
                            // and loops work on a list owned here.
                            ArrayList<QueryRecordsBean.RecordsListBeanX> recordsListBeanXESArrayList =
                                    new ArrayList<>(recordsList);

                            //开始更新UI
                            handleRecentMonthRecords(recordsListBeanXESArrayList);
                        }
                    }
                });
    }

    /**
     * 功能描述：查询最近一个星期的记录
     *
     * @param mac 设备的MAC地址
     */
    private void queryRecentWeekRecords(String mac) {
        // Draws the 7-day zero placeholder before the request.
        showDefaultWeekPicture();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mac", mac);
        paramsMap.put("timeType", 6);
        paramsMap.put("timeZone", DateUtils.getTimeZone(false, false));

        // Same request and subscription flow as the month query, with timeType 6 and the week
        // handler.
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryRecords(paramsMap)
                .r0(RxSchedulers.ioToMain())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> response) {
                        c.f.b.a.f(LOG_DEBUG, "queryRecentWeekRecords:" + response);
                        if (response.getRetCode() == 0) {
                            List<QueryRecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();

                            ArrayList<QueryRecordsBean.RecordsListBeanX> recordsListBeanXESArrayList =
                                    new ArrayList<>(recordsList);

                            //开始更新UI
                            handleRecentWeekRecords(recordsListBeanXESArrayList);
                        }
                    }
                });
    }

    /**
     * 功能描述：查询特定日期的记录
     *
     * @param mac                 设备的MAC地址
     * @param specialDayDefaultMs 特定天的日期
     */
    private void querySpecialRecords(String mac, String specialDayDefaultMs) {
        // Resets the lists to 25 default points and redraws before the request;
        // handleSpecialRecords depends on this reset because it only overwrites slots.
        showDefaultDayPicture();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mac", mac);
        paramsMap.put("timeType", 5);
        paramsMap.put("timeZone", DateUtils.getTimeZone(false, false));
        // The day is sent as the same yyyy-MM-dd text the caller puts in the date view.
        paramsMap.put("day", specialDayDefaultMs);

        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryRecords(paramsMap)
                .r0(RxSchedulers.ioToMain())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> response) {
                        c.f.b.a.f(LOG_DEBUG, "querySpecialRecords:" + response);
                        if (response.getRetCode() == 0) {
                            List<QueryRecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();

                            ArrayList<QueryRecordsBean.RecordsListBeanX> recordsListBeanXESArrayList =
                                    new ArrayList<>(recordsList);

                            //开始更新UI
                            handleSpecialRecords(recordsListBeanXESArrayList);
                        }
                    }
                });
    }

    /**
     * Start-up query for today's yyyy-MM-dd string, the same form initTimeRelation puts in the
     * date view.
     */
    private void queryTodayRecords(String mac) {
        querySpecialRecords(mac, DateUtils.getTimeDefault("yyyy-MM-dd"));
    }

    //endregion


    //region 展示时间选择器

    private void showDayPickerDialog() {
        // Restyling happens only when the picker returns a dialog; the final picker call at the
        // end runs in either case.
        Dialog mDialog = mTpvDay.j();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // Full width, wrapping height, anchored to the bottom with zero side margins.
            mTpvDay.k().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Bottom gravity, the slide animation and a 0.3 dim are set on the dialog's window
                // when it has one.
                dialogWindow.setDimAmount(0.3f);
            }

        }
        mTpvDay.x();
    }
    //endregion


    //region 默认数据图片

    /**
     * 功能描述：显示默认的天数据
     */
    private void showDefaultDayData() {
        //填充坐标
        mXAxisDataList.clear();
        mXAxisDataList.addAll(getDayXAxisList());

        mYAxisDataList.clear();
        // The day placeholder is 25 copies of 400f; computeYAxis keeps its default axis because
        // 400 is not above 2000.
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 400f));
    }

    /**
     * 功能描述：显示默认天的图片
     */
    private void showDefaultDayPicture() {
        //先显示默认灰阶数据
        showDefaultDayData();

        mLcvAirCO2View.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * 功能描述：显示默认的月份数据
     */
    private void showDefaultMonthPicture() {
        //获取最近一个月的日期
        List<String> defaultDayList = new ArrayList<>();

        //今天时间
        String todayString = DateUtils.getTimeDefault("yyyy-MM-dd");

        //三十天前到昨天的时间
        for (int i = -30; i < 0; i++) {
            // i runs from -30 to -1, giving the 30 days before today; with today appended there
            // are 31 labels, the same cap handleRecentMonthRecords applies.
            defaultDayList.add(DateUtils.getNeededTimeByDefaultTime(todayString, "yyyy-MM-dd", i));
        }

        //加上今天时间
        defaultDayList.add(todayString);

        //填充数据到集合
        mXAxisDataList.clear();
        for (String defaultDayItem : defaultDayList) {
            // substring(5) turns yyyy-MM-dd into MM-dd, the form the record handlers produce.
            mXAxisDataList.add(defaultDayItem.substring(5));
        }

        mYAxisDataList.clear();
        // Week and month placeholders use 0f rather than the 400f of the day placeholder.
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));

        mLcvAirCO2View.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * 功能描述：显示默认的星期数据
     */
    private void showDefaultWeekPicture() {
        //获取最近一个星期的日期
        List<String> defaultDayList = new ArrayList<>();

        //今天时间
        String todayString = DateUtils.getTimeDefault("yyyy-MM-dd");

        //六天前到昨天的时间
        for (int i = -6; i < 0; i++) {
            // Six earlier days plus today give 7 labels, matching the cap in
            // handleRecentWeekRecords.
            defaultDayList.add(DateUtils.getNeededTimeByDefaultTime(todayString, "yyyy-MM-dd", i));
        }

        //加上今天时间
        defaultDayList.add(todayString);

        //填充数据到集合
        mXAxisDataList.clear();
        for (String defaultDayItem : defaultDayList) {
            mXAxisDataList.add(defaultDayItem.substring(5));
        }

        mYAxisDataList.clear();
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));

        mLcvAirCO2View.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }
    //endregion


    /**
     * 功能描述：手指点击时候显示对应的CO2数值
     *
     * @param x X坐标
     * @param y Y坐标
     */
    private void showTouchPointInfo(float x, float y) {
        //清空提示文本
        mTipSb.delete(0, mTipSb.length());

        // Maps a touch x to a plotted point. For each pair of neighbours, x in [points[i].x,
        // midpoint) picks i and x in [midpoint, points[i+1].x) picks i + 1. For example, points at
        // 100 and 200 have midpoint 150, so x = 120 picks i and x = 170 picks i + 1. A touch left
        // of the first point, or at or past the last, matches nothing and the previous tip stays.
        PointF[] points = mLcvAirCO2View.getPoints();
        //如果点有效，则查找点
        if (points != null && points.length > 0) {
            int length = points.length;
            for (int i = 0; i < length - 1; i++) {
                //判断第一个坐标点
                if (x >= points[i].x && x < (points[i].x + points[i + 1].x) / 2) {
                    // Labels and values are read only when index i exists in both the label list
                    // and the chart's data.
                    if (i < mXAxisDataList.size() && i < mLcvAirCO2View.getData().size()) {
                        //按日查询时显示时间段
                        if (mRgDeviceRecordWeekMonth.getCheckedRadioButtonId() == View.NO_ID) {
                            // In day mode (no week or month check), the tip shows the range ending
                            // at the selected label; for the first point it shows label 23 to
                            // label 0.
                            if (i == 0 && mXAxisDataList.size() > 23) {
                                mTipSb.append(mXAxisDataList.get(23))
                                        .append("~").append(mXAxisDataList.get(0)).append("\n");
                            } else {
                                mTipSb.append(mXAxisDataList.get(i - 1))
                                        .append("~").append(mXAxisDataList.get(i)).append("\n");
                            }
                        } else {
                            // In week or month mode, the tip shows the tip_time text and the
                            // point's single label.
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("\n");
                        }

                        // The value is truncated by intValue; for example, 812.7 shows as 812.
                        mTipSb.append(mLcvAirCO2View.getLineChartName()).append(":").append(mLcvAirCO2View.getData().get(i).intValue());
                        mDrvMove.setTipText(mTipSb.toString());
                        break;
                    }

                    //判断相邻两点
                } else if (x >= (points[i].x + points[i + 1].x) / 2 && x < points[i + 1].x
                        && i + 1 < mXAxisDataList.size() && i + 1 < mLcvAirCO2View.getData().size()) {
                    // Second half of the gap: the right-hand point is reported, guarded by the
                    // same index check as the first half.
                    int next = i + 1;
                    // Day mode labels the range from the left neighbour to the selected point.
                    if (mRgDeviceRecordWeekMonth.getCheckedRadioButtonId() == View.NO_ID) {
                        mTipSb.append(mXAxisDataList.get(i))
                                .append("~").append(mXAxisDataList.get(next)).append("\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(next)).append("\n");
                    }
                    mTipSb.append(mLcvAirCO2View.getLineChartName()).append(":").append(mLcvAirCO2View.getData().get(next).intValue());
                    mDrvMove.setTipText(mTipSb.toString());
                    break;
                }
            }
        }
    }
}

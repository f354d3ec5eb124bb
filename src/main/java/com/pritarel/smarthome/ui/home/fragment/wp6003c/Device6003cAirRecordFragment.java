/*
 * Shows a device's air readings as a line chart in three modes: hourly values for one chosen day,
 * the last seven days, and the last thirty-one days. Each query first draws a zero-filled default
 * chart, then sends a request with a timeType code. On a zero return code, a handler fills or
 * rebuilds the shared label and value lists and redraws the chart. The date arrows, the day picker
 * and the week/month radio buttons start these queries, and an unchecked radio group marks day
 * mode. A drag listener maps the finger position to a chart point and builds a tooltip from the
 * same two lists.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6003c;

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

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryRecordsBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.ChartAxisUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.view.DeviceRecordView;
import com.pritarel.smarthome.view.LineChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The same mYAxisDataList and mXAxisDataList instances are handed to setData on every redraw, so
 * each path must refill both lists before drawing, and keep them the same length.
 */
@SuppressLint("NonConstantResourceId")
public class Device6003cAirRecordFragment extends BaseFragment {

    private static final String LOG_DEBUG = Device6003cAirRecordFragment.class.getSimpleName();

    private static final String ARG_6003C_AIR_RECORD_MAC = "ARG_6003C_AIR_RECORD_MAC";

    /**
     * Set to an empty string when the argument is absent from a present bundle, and left null when
     * there is no bundle at all; week and month clicks do nothing in either case.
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

    @BindView(R.id.lcv_6003c_air_record)
    LineChartView mLcvAirCO2View;

    // 日选择器
    private c_2 mTpvDay;
    // 起始时间
    Calendar mStartDate = Calendar.getInstance();
    // 结束时间
    Calendar mEndDate = Calendar.getInstance();

    /**
     * A single buffer reused for every tooltip, so showTouchPointInfo empties it at the start of
     * each move.
     */
    private final StringBuilder mTipSb = new StringBuilder();
    /**
     * Chart values by point index. In day mode these are 25 slots indexed by hour, which
     * handleSpecialRecords overwrites with set instead of appending.
     */
    private final List<Float> mYAxisDataList = new ArrayList<>();
    /**
     * Labels parallel to mYAxisDataList: "H:00" in the day view, "MM-dd" in the week and month
     * defaults, and record time text from index 5 onward after a week or month response.
     */
    private final List<String> mXAxisDataList = new ArrayList<>();

    /**
     * The MAC travels in the arguments bundle so that initData can read it back after the fragment
     * is created.
     */
    public static Device6003cAirRecordFragment newFragment(String deviceMac) {
        Device6003cAirRecordFragment fragment = new Device6003cAirRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_6003C_AIR_RECORD_MAC, deviceMac);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6003c_air_record;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mDeviceMac = getArguments().getString(ARG_6003C_AIR_RECORD_MAC, "");
        }

        // Today's hourly data is requested as soon as the MAC is read; with no arguments bundle
        // the request carries a null mac.
        queryTodayRecords(mDeviceMac);
    }

    /**
     * initTimeRelation writes today's date into the date label. The arrow and centre handlers
     * parse that label, and they also need the picker it builds.
     */
    @Override
    public void initView() {
        // 初始化图表
        initCharView();

        // 初始化时间相关
        initTimeRelation();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        mTvDeviceRecordSelectDate.setOnClickListener(this::onCenterDateClick);
        mDateRightIv.setOnClickListener(this::onRightDateClick);
        mDateLeftIv.setOnClickListener(this::onLeftDateClick);

        // The week and month radio buttons route through the click stream to the tab handlers,
        // while the date text and arrows use plain click listeners.
        rxClickById(R.id.rb_type_two_week).D5(this::onWeekTabClick);
        rxClickById(R.id.rb_type_two_month).D5(this::onMonthTabClick);

        // Each drag position reported by mDrvMove is turned into a tooltip for the nearest chart
        // point.
        mDrvMove.setOnMoveListener(new DeviceRecordView.OnMoveListener() {
            @Override
            public void onMove(float curX, float curY) {
                showTouchPointInfo(curX, curY);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
    }

    // -------------------------------------- 查询当天记录 --------------------------------------

    /**
     * 查询当天
     *
     * @param mac mac
     */
    private void queryTodayRecords(String mac) {
        // The query date uses the same yyyy-MM-dd format as the date label, which keeps the right
        // arrow's string comparison with today valid.
        querySpecialRecords(mac, DateUtils.getCurrentDate("yyyy-MM-dd"));
    }

    /**
     * 日期改变
     *
     * @param date date
     */
    private void onDayPicked(Date date, View v) {
        // Clearing the check returns the tooltip to day mode, where labels show hour ranges.
        mRgDeviceRecordWeekMonth.clearCheck();
        String createDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        mTvDeviceRecordSelectDate.setText(createDate);
        querySpecialRecords(mDeviceMac, createDate);
    }
    // -------------------------------------------------------------------------------------

    /**
     * 绘制每日整点数据
     *
     * @param recordsBeans data
     */
    private void handleSpecialRecords(List<QueryRecordsBean.RecordsListBeanX> recordsBeans) {
        // A null or empty list only shows a toast, leaving the zero chart that querySpecialRecords
        // drew before sending.
        if (isEmpty(recordsBeans)) {
            getUiDelegate().showToast(getString(R.string.records_list_null));
            return;
        }

        int hours;
        for (QueryRecordsBean.RecordsListBeanX recordsBean : recordsBeans) {
            List<QueryRecordsBean.RecordsListBeanX.RecordsListBean> data = recordsBean.getRecordsList();
            if (data != null) {
                for (QueryRecordsBean.RecordsListBeanX.RecordsListBean bean : data) {
                    try {
                        // The characters from index 11 to the end are parsed as the hour and used
                        // as an index into the 25 zero slots. An hour of 13 overwrites slot 13; a
                        // non-numeric tail or an index past 24 throws, is caught, and leaves that
                        // slot at zero.
                        String time = bean.getTime();
                        // 转化成小时
                        hours = Integer.parseInt(time.substring(11));
                        mYAxisDataList.set(hours, (float) bean.getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Only values change here; the labels stay "0:00" to "24:00", so both lists keep 25
        // entries.
        mLcvAirCO2View.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }


    /**
     * 绘制近一周的数据。
     *
     * @param recordsBeans data
     */
    private void handleRecentWeekRecords(List<QueryRecordsBean.RecordsListBeanX> recordsBeans) {
        // An empty response leaves the zero-filled week default on screen.
        if (isEmpty(recordsBeans)) {
            getUiDelegate().showToast(getString(R.string.records_list_null));
            return;
        }
        // The default date labels are discarded, and the x axis becomes one label per returned
        // record.
        mXAxisDataList.clear();
        mYAxisDataList.clear();
        // 最近七天的数据
        int offset = 7;
        // Only the last seven groups are kept; for example, 10 groups become subList(3, 10), which
        // is indexes 3 to 9.
        if (recordsBeans.size() > offset) {
            recordsBeans = recordsBeans.subList(recordsBeans.size() - offset, recordsBeans.size());
        }

        String time;
        float amount;
        for (QueryRecordsBean.RecordsListBeanX recordsBean : recordsBeans) {
            List<QueryRecordsBean.RecordsListBeanX.RecordsListBean> data = recordsBean.getRecordsList();
            if (data != null) {
                for (QueryRecordsBean.RecordsListBeanX.RecordsListBean bean : data) {
                    try {
                        // The first five characters of the time are dropped for the label. A null
                        // or too-short time throws before either add, so that record is skipped
                        // and the two lists stay the same length.
                        time = bean.getTime().substring(5);
                        amount = bean.getValue();
                        mXAxisDataList.add(time);
                        mYAxisDataList.add((float) amount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        mLcvAirCO2View.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * 绘制近一个月的数据。
     *
     * @param recordsBeans data
     */
    private void handleRecentMonthRecords(List<QueryRecordsBean.RecordsListBeanX> recordsBeans) {
        // An empty response leaves the zero-filled month default on screen.
        if (isEmpty(recordsBeans)) {
            getUiDelegate().showToast(getString(R.string.records_list_null));
            return;
        }
        mXAxisDataList.clear();
        mYAxisDataList.clear();
        // 最多取最近31条数据
        int offset = 31;
        // The cap of 31 groups matches the 31 default labels from showDefaultMonthPicture; for
        // example, 40 groups become subList(9, 40).
        if (recordsBeans.size() > offset) {
            recordsBeans = recordsBeans.subList(recordsBeans.size() - offset, recordsBeans.size());
        }

        String time;
        float amount;
        for (QueryRecordsBean.RecordsListBeanX recordsBean : recordsBeans) {
            List<QueryRecordsBean.RecordsListBeanX.RecordsListBean> data = recordsBean.getRecordsList();
            if (data != null) {
                // 每天的数据。
                for (QueryRecordsBean.RecordsListBeanX.RecordsListBean bean : data) {
                    try {
                        // The label and value are added only after both are read, so a failing
                        // record adds to neither list.
                        time = bean.getTime().substring(5);
                        amount = bean.getValue();
                        mXAxisDataList.add(time);
                        mYAxisDataList.add((float) amount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        mLcvAirCO2View.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    // -------------------------------------------------------------------------------------

    /**
     * 计算Y轴
     *
     * @param values values
     * @return Y轴刻度
     */
    private List<Float> computeYAxis(List<Float> values) {
        // The scale starts as createAxis(400, 2000, 400) and switches to createAxis(400, 5000,
        // 1150) only when the largest value is above 2000. A maximum of 2000 keeps the first scale
        // and 2001 takes the second. The isEmpty check keeps Collections.max from throwing on an
        // empty list.
        List<Float> yAxisDataList = ChartAxisUtils.createAxis(400, 2000, 400);
        if (!isEmpty(values)) {
            float maximum;
            if ((maximum = Collections.max(values)) > 2000) {
                yAxisDataList = ChartAxisUtils.createAxis(400, 5000, 1150);
            }
        }

        return yAxisDataList;
    }

    // -------------------------------------- 日期选择器 --------------------------------------

    private void showDayPickerDialog() {
        // The Dialog returned by j() may be null, in which case it is left unstyled, but x() is
        // still called afterwards.
        Dialog mDialog = mTpvDay.j();
        if (mDialog != null) {
            // Full-width, content-height params anchored to the bottom are applied to the view
            // returned by k().
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.k().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
                // A dim of 0.3 darkens the screen behind the dialog only lightly.
                dialogWindow.setDimAmount(0.3f);
            }
        }

        mTpvDay.x();
    }

    // -------------------------------------------------------------------------------------

    private void initCharView() {
        // The 25 hourly labels with zero values are filled before the first setData, so the chart
        // has an axis before any response arrives.
        showDefaultDayData();
        mLcvAirCO2View.setLineColor(ContextCompat.getColor(getContext(), R.color.line_chart_color_one));

        mLcvAirCO2View.setShowXAxisText(true);
        mLcvAirCO2View.setLineChartName(getString(R.string.device_info_co2));
        mLcvAirCO2View.setUnitText(getString(R.string.unit_ppm));
        mLcvAirCO2View.setXAxisScaleTextSize(12);
        mLcvAirCO2View.setYAxisScaleTextSize(12);
        mLcvAirCO2View.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    // -------------------------------------- 日期相关 --------------------------------------

    private void onCenterDateClick(View v) {
        handleTimeCenter();
    }

    private void onLeftDateClick(View v) {
        handleTimeLeft();
    }

    private void onRightDateClick(View v) {
        handleTimeRight();
    }

    private void initTimeRelation() {
        String today = DateUtils.getCurrentDate("yyyy-MM-dd");
        // Today's text is split on '-' into year, month and day. The month is decreased by one
        // below because Calendar months count from zero.
        String[] todayInfo = today.split("-");
        // 起始时间
        mStartDate.set(2000, 0, 1);
        // 结束时间
        mEndDate.set(Integer.parseInt(todayInfo[0]), Integer.parseInt(todayInfo[1]) - 1, Integer.parseInt(todayInfo[2]));

        mTvDeviceRecordSelectDate.setText(today);
        // The picker receives mStartDate and mEndDate and hands each picked date to onDayPicked.
        // mTpvDay stays null until this runs, so handleTimeCenter and showDayPickerDialog depend
        // on initView having run first.
        mTpvDay = new b(getContext(), (date, v) -> onDayPicked(date, v))
                .J(new boolean[]{true, true, true, false, false, false})
                .x(mStartDate, mEndDate)
                .l(mEndDate)
                .t(2.0f)
                .c(true)
                .b();
    }

    /**
     * 中间的时间
     */
    private void handleTimeCenter() {
        // The date label is the only record of the selected day. It is parsed, turned into a
        // Calendar and passed to the picker through I() before the dialog opens.
        String selectedDay = mTvDeviceRecordSelectDate.getText().toString().trim();
        long time = DateUtils.parseDate(selectedDay, "yyyy-MM-dd").getTime();
        Calendar nowTime = Calendar.getInstance();
        Date timeDate = DateUtils.millisToDate(time, "yyyy-MM-dd");
        nowTime.setTime(timeDate);
        mTpvDay.I(nowTime);
        showDayPickerDialog();
    }

    /**
     * 左边的时间
     */
    private void handleTimeLeft() {
        // Clearing the check makes the tooltip use hour-range labels for the day that is loaded
        // next.
        mRgDeviceRecordWeekMonth.clearCheck();
        String selectedDay = mTvDeviceRecordSelectDate.getText().toString().trim();
        Date selectedDate = DateUtils.parseDate(selectedDay, "yyyy-MM-dd");
        long selectedTime = selectedDate.getTime();
        // One day is 24*60*60*1000 = 86,400,000 ms, subtracted from the parsed start of the
        // selected day to reach the previous day.
        selectedTime -= 24 * 60 * 60 * 1000L;
        Date newTime = DateUtils.millisToDate(selectedTime, "yyyy-MM-dd");
        String createDate = DateUtils.formatDate(newTime, "yyyy-MM-dd");
        mTvDeviceRecordSelectDate.setText(createDate);
        querySpecialRecords(mDeviceMac, createDate);
    }

    /**
     * 右边的时间
     */
    private void handleTimeRight() {
        String selectedDay = mTvDeviceRecordSelectDate.getText().toString().trim();
        String today = DateUtils.getCurrentDate("yyyy-MM-dd");
        // Moving forward stops at today: when the label already equals today's text, nothing
        // changes and no query is sent.
        if (selectedDay.equals(today)) {
            return;
        }
        mRgDeviceRecordWeekMonth.clearCheck();
        Date selectedDate = DateUtils.parseDate(selectedDay, "yyyy-MM-dd");
        long selectedTime = selectedDate.getTime();
        // Adds 86,400,000 ms to reach the next day, which is then formatted back into the label.
        selectedTime += 24 * 60 * 60 * 1000L;
        Date newTime = DateUtils.millisToDate(selectedTime, "yyyy-MM-dd");
        String createDate = DateUtils.formatDate(newTime, "yyyy-MM-dd");
        mTvDeviceRecordSelectDate.setText(createDate);
        querySpecialRecords(mDeviceMac, createDate);
    }

    // -------------------------------------------------------------------------------------

    private void onWeekTabClick(Object event) throws Exception {
        // A null or empty MAC makes the click do nothing here, although the click itself still
        // checks the radio button.
        if (!TextUtils.isEmpty(mDeviceMac)) {
            getUiDelegate().showToast(getString(R.string.query_records_by_weeks));
            queryRecentWeekRecords(mDeviceMac);
        }
    }

    private void onMonthTabClick(Object event) throws Exception {
        if (!TextUtils.isEmpty(mDeviceMac)) {
            getUiDelegate().showToast(getString(R.string.query_records_by_month));
            queryRecentMonthRecords(mDeviceMac);
        }
    }

    // ------------------------------ 查询每日整点数据 ------------------------------

    private void querySpecialRecords(String deviceMac, String createTime) {
        // The chart is reset to 25 zero hourly points before sending. handleSpecialRecords needs
        // these slots to exist because it writes with set.
        showDefaultDayPicture();
        Map<String, Object> map = new HashMap<>();
        map.put("mac", deviceMac);
        // 5:指定日期数据
        map.put("timeType", 5);
        // The device's time zone is sent so the server can bucket hours in local time.
        map.put("timeZone", DateUtils.getTimeZone(false, false));
        map.put("day", createTime);
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so a late
        // response is not delivered to a dead view.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryRecords(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryRecordsBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> result) {
                        c.f.b.a.f(LOG_DEBUG, "querySpecialRecords:" + result);
                        // Only return code 0 draws data; any other code leaves the zero chart. The
                        // records are copied into a new list, which the handlers may narrow with
                        // subList.
                        if (result.getRetCode() == 0) {
                            List<QueryRecordsBean.RecordsListBeanX> records = new ArrayList<>(result.getResult().getRecordsList());
                            handleSpecialRecords(records);

                        }
                    }
                });
    }

    // ------------------------------ 查询最近一周数据 ------------------------------

    /**
     * 查询最近周
     *
     * @param deviceMac mac
     */
    private void queryRecentWeekRecords(String deviceMac) {
        // Seven zero points are drawn before the request, so a failed or empty response still
        // shows the week's dates.
        showDefaultWeekPicture();
        Map<String, Object> map = new HashMap<>();
        map.put("mac", deviceMac);
        // 2:月数据 6:周数据
        map.put("timeType", 6);
        map.put("timeZone", DateUtils.getTimeZone(false, false));
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryRecords(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryRecordsBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> result) {
                        c.f.b.a.f(LOG_DEBUG, "queryRecentWeekRecords:" + result);
                        if (result.getRetCode() == 0) {
                            List<QueryRecordsBean.RecordsListBeanX> records = new ArrayList<>(result.getResult().getRecordsList());
                            handleRecentWeekRecords(records);
                        }
                    }
                });
    }

    // ------------------------------ 查询最近一个月数据 ------------------------------

    /**
     * 查询最近一个月
     *
     * @param deviceMac mac
     */
    private void queryRecentMonthRecords(String deviceMac) {
        // Thirty-one zero points are drawn before the request, so a failed or empty response still
        // shows the month's dates.
        showDefaultMonthPicture();
        Map<String, Object> map = new HashMap<>();
        map.put("mac", deviceMac);
        // 2:月数据 6:周数据
        map.put("timeType", 2);
        map.put("timeZone", DateUtils.getTimeZone(false, false));
        io.reactivex.z observable = ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryRecords(map);
        showDefaultMonthPicture();
        observable
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryRecordsBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> result) {
                        c.f.b.a.f(LOG_DEBUG, "queryRecentMonthRecords:" + result);
                        if (result.getRetCode() == 0) {
                            List<QueryRecordsBean.RecordsListBeanX> records = new ArrayList<>(result.getResult().getRecordsList());
                            handleRecentMonthRecords(records);
                        }
                    }
                });
    }

    // -------------------------------------------------------------------------------------

    /**
     * 默认的日样式
     */
    private void showDefaultDayPicture() {
        showDefaultDayData();
        mLcvAirCO2View.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * Builds 25 labels and 25 zero values but does not redraw, so callers call setData themselves.
     */
    private void showDefaultDayData() {
        mXAxisDataList.clear();
        mXAxisDataList.addAll(getDayXAxisList());
        mYAxisDataList.clear();
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
    }

    private List<String> getDayXAxisList() {
        List<String> xAxisList = new ArrayList<>();
        // The loop runs from 0 through 24 inclusive, giving "0:00" to "24:00", which is 25
        // entries.
        for (int i = 0; i <= 24; i++) {
            xAxisList.add(String.format("%s:00", i));
        }
        return xAxisList;
    }

    /**
     * 初始默认的周样式，点击日期时不会调用
     */
    private void showDefaultWeekPicture() {
        // Offsets -6 to -1 plus today give 7 dates, oldest first; substring(5) then drops the
        // first five characters of each.
        int offset = -6;
        List<String> dayList = new ArrayList<>();
        String today = DateUtils.getCurrentDate("yyyy-MM-dd");
        while (offset < 0) {
            dayList.add(DateUtils.getOffsetDate(today, "yyyy-MM-dd", offset));
            offset++;
        }

        // 加上今天的日期
        dayList.add(today);
        mXAxisDataList.clear();
        String day;
        for (String temp : dayList) {
            day = temp.substring(5);
            mXAxisDataList.add(day);
        }

        mYAxisDataList.clear();
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));

        mLcvAirCO2View.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    private void showDefaultMonthPicture() {
        // Offsets -30 to -1 plus today give 31 dates, oldest first, which is the same count the
        // month handler caps at.
        int offset = -30;
        List<String> dayList = new ArrayList<>();
        String today = DateUtils.getCurrentDate("yyyy-MM-dd");
        while (offset < 0) {
            dayList.add(DateUtils.getOffsetDate(today, "yyyy-MM-dd", offset));
            offset++;
        }

        // 加上今天的日期
        dayList.add(today);
        mXAxisDataList.clear();
        String day;
        for (String temp : dayList) {
            day = temp.substring(5);
            mXAxisDataList.add(day);
        }

        mYAxisDataList.clear();
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));

        mLcvAirCO2View.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    // ---------------------------------------------------------------------------

    /**
     * 查找当前点的位置
     *
     * @param curX x
     * @param curY y
     */
    private void showTouchPointInfo(float curX, float curY) {
        // If no segment matches, for example when the finger is before the first point or past the
        // last one, the method returns without calling setTipText, so the previous tip stays on
        // screen.
        mTipSb.delete(0, mTipSb.length());

        // 转化为屏幕的位置
        PointF[] points = mLcvAirCO2View.getPoints();
        if (points == null || points.length <= 0) {
            return;
        }

        int length = points.length;
        // Each pair of neighbouring points is split at the midpoint of their x values. With points
        // at x=100 and x=140, curX from 100 to below 120 picks point i, and from 120 to below 140
        // picks point i+1.
        for (int i = 0; i < length - 1; i++) {
            PointF pointCenter = points[i];
            if (curX >= pointCenter.x && curX < (pointCenter.x + points[i + 1].x) / 2) {
                // The index must fit both the label list and the chart's own data, since either
                // may be shorter than the points array.
                if (i < mXAxisDataList.size() && i < mLcvAirCO2View.getData().size()) {
                    // 当前是选择哪个RadioButton
                    if (mRgDeviceRecordWeekMonth.getCheckedRadioButtonId() == -1) {
                        // 第一个点显示 23:00~0:00 的区间
                        if (i == 0 && mXAxisDataList.size() > 23) {
                            // In day mode the first point shows the range from label 23 to label
                            // 0. Other points show the previous label to their own, so point 5
                            // shows "4:00~5:00".
                            mTipSb.append(mXAxisDataList.get(23)).append("~").append(mXAxisDataList.get(0)).append("\n");
                        } else {
                            mTipSb.append(mXAxisDataList.get(i - 1)).append("~").append(mXAxisDataList.get(i)).append("\n");
                        }
                    } else {
                        // In week or month mode the tooltip shows the tip_time text followed by a
                        // single date label.
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("\n");
                    }

                    // The value is cut to an int, so 812.7 shows as 812.
                    mTipSb.append(mLcvAirCO2View.getLineChartName()).append(":").append(mLcvAirCO2View.getData().get(i).intValue());
                    mDrvMove.setTipText(mTipSb.toString());
                    return;
                }
            } else if (curX >= (pointCenter.x + points[i + 1].x) / 2 && curX < points[i + 1].x) {
                int lastIndex = i + 1;
                if (lastIndex < mXAxisDataList.size() && lastIndex < mLcvAirCO2View.getData().size()) {
                    // 当前是选择哪个RadioButton
                    if (mRgDeviceRecordWeekMonth.getCheckedRadioButtonId() == -1) {
                        // On the right half in day mode the range runs from label i to label i+1,
                        // ending at the chosen point's hour.
                        mTipSb.append(mXAxisDataList.get(i)).append("~").append(mXAxisDataList.get(lastIndex)).append("\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(lastIndex)).append("\n");
                    }

                    mTipSb.append(mLcvAirCO2View.getLineChartName()).append(":").append(mLcvAirCO2View.getData().get(lastIndex).intValue());

                    mDrvMove.setTipText(mTipSb.toString());
                    return;
                }
            }
        }
    }
}

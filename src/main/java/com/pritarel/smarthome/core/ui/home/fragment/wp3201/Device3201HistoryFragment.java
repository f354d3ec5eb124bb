/*
 * Shows one device's air readings (PM2.5, carbon dioxide, temperature, humidity) as four line
 * charts and refills them from the records API for a single day, the last week or the last month.
 * Each query first calls showDefaultCurveData, which rebuilds the shared X-label list and the four
 * value lists with placeholder values. The response handler then either overwrites slots by hour
 * (day view) or rebuilds the lists by appending (week and month views). After the first layout
 * pass, the charts are split into pages that fit the available height, and the touch handler reads
 * the current page's charts to build a tip text. Arrow buttons, a date picker and week/month
 * buttons each start a new query.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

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
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;


import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice3201HistoryBinding;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 设备历史记录页面
 */
@SuppressLint("NonConstantResourceId")
public class Device3201HistoryFragment extends BaseFragment<FragmentDevice3201HistoryBinding> {

    /**
     * Argument key under which newFragment stores the device MAC and initData reads it back.
     */
    private static final String BOUND_PARAMS_MAC_KEY_3201_HISTORY = "BOUND_PARAMS_MAC_KEY_3201_HISTORY";

    private static final String LOG_DEBUG = "Device3201HistoryFragment";
    /** 折线拐点提示 */
    private final StringBuilder mTipSb = new StringBuilder();
    /** 折线对象 */
    private LineChartView mLcvPm25, mLcvCarbon, mLcvTemperature, mLcvHumidity;
    /** 折线对象集合 */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /** 根据页面显示，将LineChartView分组 */
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    /** PM2.5值 */
    private List<Float> mYAxisPm25Data = new ArrayList<>();
    /** 二氧化碳Y轴数据 */
    private List<Float> mYAxisCarbonData = new ArrayList<>();
    /** 温度Y轴数据 */
    private List<Float> mYAxisTemperatureData = new ArrayList<>();
    /** 湿度Y轴数据 */
    private List<Float> mYAxisHumidityData = new ArrayList<>();
    /** 当前显示的页面 */
    private int mCurPage = 0;
    /** 日期选择起始时间 */
    Calendar mStartDate = Calendar.getInstance();
    /** 日期选择结束时间 */
    Calendar mEndDate = Calendar.getInstance();
    /**
     * Built once in initTimeRelation and limited to the range between mStartDate and mEndDate.
     * handleTimeCenter moves its selection to the displayed date before each show.
     */
    private TimePickerView mTpvDay;
    /** X轴日期数据 */
    private final List<String> mXAxisDataList = new ArrayList<>();
    /** 设备MAC地址 */
    private String mDeviceMac;

    /**
     * Puts the MAC in the arguments Bundle rather than in a field, so the value is still there
     * when Android recreates the fragment from its arguments.
     */
    public static Device3201HistoryFragment newFragment(String deviceMac) {
        Device3201HistoryFragment fragment = new Device3201HistoryFragment();
        Bundle args = new Bundle();
        args.putString(BOUND_PARAMS_MAC_KEY_3201_HISTORY, deviceMac);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentDevice3201HistoryBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment machinery adds the returned root view to
        // the container itself.
        return FragmentDevice3201HistoryBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When no arguments exist, mDeviceMac stays null; when the key is missing, it becomes "".
        // The week and month handlers skip their query in both cases.
        if (getArguments() != null) {
            mDeviceMac = getArguments().getString(BOUND_PARAMS_MAC_KEY_3201_HISTORY, "");
        }
        // querySpecialRecords immediately writes placeholder data into the chart views through
        // showDefaultCurveData, so the charts created in initView must already exist when this
        // runs.
        queryTodayRecords(mDeviceMac);
    }

    @Override
    public void initView() {
        // The charts must receive data, and with it their Y scales, before the first layout,
        // because initCharPageCount reads each chart's scale list and scale spacing to decide the
        // paging.
        initCharView();
        initTimeRelation();
    }

    /**
     * 初始化折线图控件
     */
    private void initCharView() {
        // Every chart starts with X-axis text hidden; pagingLineChart later turns it on only for
        // the last chart of each page.
        mLcvPm25 = createLineChartView(getString(R.string.device_info_pm25), ContextCompat.getColor(getActivity(), R.color.line_chart_color_two), false, getString(R.string.unit_ugm3));
        mLcvCarbon = createLineChartView(getString(R.string.device_info_co2), ContextCompat.getColor(getActivity(), R.color.line_chart_color_three), false, getString(R.string.unit_ppm));
        mLcvTemperature = createLineChartView(getString(R.string.device_info_temperature), ContextCompat.getColor(getActivity(), R.color.line_chart_color_one), false, getString(R.string.unit_temperature));
        mLcvHumidity = createLineChartView(getString(R.string.device_info_humidity), ContextCompat.getColor(getActivity(), R.color.line_chart_color_two), false, getString(R.string.unit_humidity));
        // The order of this list, not the creation order, sets the order of charts on a page, the
        // paging split and the order of lines in the touch tip.
        mLineChartViewList.add(mLcvPm25);
        mLineChartViewList.add(mLcvTemperature);
        mLineChartViewList.add(mLcvHumidity);
        mLineChartViewList.add(mLcvCarbon);

        // 准备一个24小时的X轴数据并设置初始化折线图
        List<String> dayXAxisList = getDayXAxisList();
        // The 25 hourly labels give every chart its data and Y scale before layout, so paging can
        // measure them.
        showDefaultCurveData(dayXAxisList);
    }

    /**
     * 生成初始化折线图
     */
    private LineChartView createLineChartView(String name, int lineColor, boolean isShowAxisText, String unit) {
        LineChartView lineChartView = new LineChartView(getActivity());
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(isShowAxisText);
        lineChartView.setLineChartName(name);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * 时间处理
     */
    private void initTimeRelation() {
        // Today's date is split into year, month and day to set the picker's upper bound.
        String systemDate = DateUtils.formatNow("yyyy-MM-dd");
        String[] dayTime = systemDate.split("-");
        // Calendar.set changes only the date fields, so both bounds keep the time of day taken
        // from Calendar.getInstance.
        mStartDate.set(2000, 0, 1);
        // Calendar months count from zero, so month 1 in the text becomes 0 here.
        mEndDate.set(Integer.parseInt(dayTime[0]), Integer.parseInt(dayTime[1]) - 1, Integer.parseInt(dayTime[2]));
        // 初始化时间
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(systemDate);
        // On confirm, the week/month selection is cleared so neither button stays checked, and the
        // picked day becomes both the displayed date and the new query.
        mTpvDay = new TimePickerBuilder(getActivity(), (date, v) -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String choiceDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(choiceDate);
            querySpecialRecords(mDeviceMac, choiceDate);
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setRangDate(mStartDate, mEndDate)//起始终止年月日设定
                .setDate(mEndDate)//指定选中时间
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 确定页面显示几个折线
        (binding).drvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the paging runs only once.
                // Otherwise each later layout pass would append the same charts to mPageList
                // again.
                binding.drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initCharPageCount();
            }
        });
        // 点击中心时间按钮
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setOnClickListener(v -> handleTimeCenter());
        // 点击下一天
        recordSelectDateTypeTwoBinding.ivTypeTwoRight.setOnClickListener(v -> handleTimeRight());
        // 点击上一天
        recordSelectDateTypeTwoBinding.ivTypeTwoLeft.setOnClickListener(v -> handleTimeLeft());
        // 查询近期一周的数据
        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
            // Without a MAC, the click only does nothing; no toast is shown and no request is
            // sent.
            if (!TextUtils.isEmpty(mDeviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecentWeekRecords(mDeviceMac);
            }
        });
        // 查询近期一个月的数据
        rxClickById(R.id.rb_type_two_month).subscribe(o -> {
            if (!TextUtils.isEmpty(mDeviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecentMonthRecords(mDeviceMac);
            }
        });
        // 绘制点击或滑动提示
        (binding).drvMove.setOnMoveListener(new DeviceRecordView.OnMoveListener() {
            @Override
            public void onMove(float x, float y) {
                // Touch coordinates are passed straight through; displayTouchTipText maps them to
                // the nearest data index on the current page.
                displayTouchTipText(x, y);
            }
        });
        // 上一页
        rxClickById(R.id.tv_device_record_page_up).subscribe(o -> previousCharPage());
        // 下一页
        rxClickById(R.id.tv_device_record_page_down).subscribe(o -> nextCharPage());
    }

    /**
     * 处理时间中间点击时间
     */
    private void handleTimeCenter() {
        // The picker is reopened on the date currently shown in the text view, so the arrows and
        // the picker stay in step.
        String curDateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        long milliseconds = DateUtils.parseDate(curDateStr, "yyyy-MM-dd").getTime();
        Date curDate = DateUtils.getDateFromMillis(milliseconds, "yyyy-MM-dd");
        Calendar curCalendar = Calendar.getInstance();
        curCalendar.setTime(curDate);
        mTpvDay.setDate(curCalendar);
        showDayPickerDialog();
    }

    /**
     * 查询今天的记录
     */
    private void queryTodayRecords(String deviceMac) {
        // Today's date, in the same yyyy-MM-dd format the picker and arrows write, becomes the
        // query day.
        String curDay = DateUtils.formatNow("yyyy-MM-dd");
        querySpecialRecords(deviceMac, curDay);
    }

    /**
     * 查询特定某天的记录
     */
    private void querySpecialRecords(String deviceMac, String choiceDate) {
        // 先初始化24小时的X轴数据值
        List<String> dayXAxisList = getDayXAxisList();
        // The charts are reset to 25 flat placeholder points before the request is sent. Old data
        // disappears at once, and doSpecialRecords can later write hour values into fixed slots.
        showDefaultCurveData(dayXAxisList);
        Map<String, Object> map = new HashMap<>();
        map.put("mac", deviceMac);
        // The day query sends timeType 5 together with a "day" value; the week and month queries
        // send other timeType values and no day.
        map.put("timeType", 5);
        map.put("timeZone", DateUtils.getTimeZone());
        map.put("day", choiceDate);
        // bindUntilEvent(DESTROY) stops the callback after the fragment is destroyed, so a late
        // response does not touch views that are gone.
        RetrofitClient.getApi().queryRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> dataResponse) {
                        LogUtils.debug(LOG_DEBUG, "querySpecialRecords:" + dataResponse);
                        // Only a retCode of 0 reaches the chart update. Any other response leaves
                        // the placeholder curves in place.
                        if (dataResponse.getRetCode() == 0) {
                            List<QueryRecordsBean.RecordsListBeanX> records = new ArrayList<>(
                                    dataResponse.getResult().getRecordsList());
                            doSpecialRecords(records);
                        }
                    }
                });
    }

    /**
     * 多页显示折线图
     */
    private void initCharPageCount() {
        // The space for charts is the record view's height minus the height of the page bar,
        // measured once the layout is known.
        pagingLineChart(binding.drvMove.getHeight() - binding.rlDeviceRecordPage.getHeight());
        // 分页数大于1页显示页面引导
        if (mPageList.size() > 1) {
            getUiDelegate().showView(binding.rlDeviceRecordPage);
        }
        binding.llDeviceRecordInfo.removeAllViews();
        // mCurPage is still 0 here, so the first page is shown. The final iteration of
        // pagingLineChart always adds at least one page.
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * (需求) 获取近一个月的记录.
     *
     * @param recordsList 网络请求返回的记录，一天可能有多条数据
     */
    private void doRecentMonthRecords(List<QueryRecordsBean.RecordsListBeanX> recordsList) {
        // On an empty list, the placeholder month curve drawn by showDefaultMonthPicture stays on
        // screen and only a toast appears.
        if (isEmpty(recordsList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        // Unlike the day view, the lists are emptied and rebuilt by appending. Each series gets as
        // many points as there are records of its type.
        mXAxisDataList.clear();
        mYAxisPm25Data.clear();
        mYAxisHumidityData.clear();
        mYAxisTemperatureData.clear();
        mYAxisCarbonData.clear();
        // 只取最后31天的数据
        List<QueryRecordsBean.RecordsListBeanX> list = recordsList;
        // At most the last 31 entries are kept, which matches the 31 labels of the default month
        // curve. For example, 40 entries keep indices 9 through 39.
        if (recordsList.size() > 31) {
            list = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }
        for (QueryRecordsBean.RecordsListBeanX t : list) {

            if (t.getRecordsList() != null) {
                for (QueryRecordsBean.RecordsListBeanX.RecordsListBean record : t.getRecordsList()) {
                    try {
                        String time = record.getTime();
                        // Removing the first five characters turns a yyyy-MM-dd style time into
                        // the same MM-dd form as the default labels.
                        time = time.substring(5);
                        float originValue = record.getValue();
                        // Only dataType 6 records add an X label. The label list therefore follows
                        // the carbon series, and the other series are drawn against those labels.
                        if (t.getDataType() == 6) {
                            originValue = limitCarbonValue(400, 5000, originValue);
                            mYAxisCarbonData.add(originValue);
                            mXAxisDataList.add(time);
                            continue;
                        }
                        // dataType 1 values are clamped to 0..999 before being stored as PM2.5.
                        // For example, 1200 is stored as 999.
                        if (t.getDataType() == 1) {
                            originValue = limitCarbonValue(0, 999, originValue);
                            mYAxisPm25Data.add(originValue);
                            continue;
                        }
                        if (t.getDataType() == 2) {
                            mYAxisTemperatureData.add(originValue);
                            continue;
                        }
                        if (t.getDataType() == 3) {
                            mYAxisHumidityData.add(originValue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        // The carbon Y scale is chosen after filling, so a month with any reading above 2000
        // switches to the 400..5000 scale.
        mLcvPm25.setData(mYAxisPm25Data, mXAxisDataList, getPm25YData(), true);
        mLcvTemperature.setData(mYAxisTemperatureData, mXAxisDataList, getTempYAXisData(), true);
        mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
        mLcvCarbon.setData(mYAxisCarbonData, mXAxisDataList, getCarbonYData(mYAxisCarbonData), true);

    }

    /**
     * (需求) 获取最近一周的记录.
     *
     * @param recordsList 网络请求返回的记录，一天可能有多条数据
     */
    private void doRecentWeekRecords(List<QueryRecordsBean.RecordsListBeanX> recordsList) {
        // Same flow as doRecentMonthRecords, with a seven-entry window that matches the seven
        // labels from showDefaultWeekPicture.
        if (isEmpty(recordsList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        mXAxisDataList.clear();
        mYAxisPm25Data.clear();
        mYAxisHumidityData.clear();
        mYAxisTemperatureData.clear();
        mYAxisCarbonData.clear();
        // 只取最后7天的数据
        List<QueryRecordsBean.RecordsListBeanX> list = recordsList;
        // For example, 10 entries keep indices 3 through 9.
        if (recordsList.size() > 7) {
            list = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }
        for (QueryRecordsBean.RecordsListBeanX t : list) {

            if (t.getRecordsList() != null) {
                for (QueryRecordsBean.RecordsListBeanX.RecordsListBean record : t.getRecordsList()) {
                    try {
                        String time = record.getTime();
                        time = time.substring(5);
                        float originValue = record.getValue();
                        if (t.getDataType() == 6) {
                            originValue = limitCarbonValue(400, 5000, originValue);
                            mYAxisCarbonData.add(originValue);
                            mXAxisDataList.add(time);
                            continue;
                        }
                        if (t.getDataType() == 1) {
                            originValue = limitCarbonValue(0, 999, originValue);
                            mYAxisPm25Data.add(originValue);
                            continue;
                        }
                        if (t.getDataType() == 2) {
                            mYAxisTemperatureData.add(originValue);
                            continue;
                        }
                        if (t.getDataType() == 3) {
                            mYAxisHumidityData.add(originValue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        mLcvPm25.setData(mYAxisPm25Data, mXAxisDataList, getPm25YData(), true);
        mLcvTemperature.setData(mYAxisTemperatureData, mXAxisDataList, getTempYAXisData(), true);
        mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
        mLcvCarbon.setData(mYAxisCarbonData, mXAxisDataList, getCarbonYData(mYAxisCarbonData), true);

    }

    /**
     * Clamps a value into [minValue, maxValue]. With bounds 400 and 5000, 350 becomes 400 and 6000
     * becomes 5000. It is used for both carbon dioxide and PM2.5.
     */
    private float limitCarbonValue(float minValue, float maxValue, float originValue) {
        if (originValue > maxValue) {
            originValue = maxValue;
        } else if (originValue < minValue) {
            originValue = minValue;
        }
        return originValue;
    }

    /**
     * (需求) 获取传递过来的特殊日期记录.
     *
     * @param recordsList 网络请求返回的记录，一天可能有多条数据
     */
    private void doSpecialRecords(List<QueryRecordsBean.RecordsListBeanX> recordsList) {
        // On an empty list, the flat 25-point placeholder curve from querySpecialRecords stays on
        // screen.
        if (isEmpty(recordsList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        for (QueryRecordsBean.RecordsListBeanX t : recordsList) {
            if (t.getRecordsList() != null) {
                for (QueryRecordsBean.RecordsListBeanX.RecordsListBean record : t.getRecordsList()) {
                    try {
                        String time = record.getTime();
                        // Everything from character 11 onward is parsed as an hour index into the
                        // 25 slots. For example, a rest of "13" lands in slot 13, labelled
                        // "13:00". Text that doesn't parse, or an index outside 0..24, throws and
                        // is caught below.
                        time = time.substring(11);
                        float originValue = record.getValue();
                        if (t.getDataType() == 6) {
                            originValue = limitCarbonValue(400, 5000, originValue);
                            // set writes into the slots that showDefaultCurveData pre-filled.
                            // Hours without a record keep the placeholder, which is 400 for carbon
                            // and 0 for the other series.
                            mYAxisCarbonData.set(Integer.parseInt(time), originValue);
                            continue;
                        }
                        if (t.getDataType() == 1) {
                            originValue = limitCarbonValue(0, 999, originValue);
                            mYAxisPm25Data.set(Integer.parseInt(time), originValue);
                            continue;
                        }
                        if (t.getDataType() == 2) {
                            mYAxisTemperatureData.set(Integer.parseInt(time), originValue);
                            continue;
                        }
                        if (t.getDataType() == 3) {
                            mYAxisHumidityData.set(Integer.parseInt(time), originValue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // mXAxisDataList still holds the 25 hourly labels; only the values changed.
        mLcvPm25.setData(mYAxisPm25Data, mXAxisDataList, getPm25YData(), true);
        mLcvTemperature.setData(mYAxisTemperatureData, mXAxisDataList, getTempYAXisData(), true);
        mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
        mLcvCarbon.setData(mYAxisCarbonData, mXAxisDataList, getCarbonYData(mYAxisCarbonData), true);

    }

    /**
     * 处理时间向右按钮点击事件
     */
    private void handleTimeRight() {
        // Stepping by day leaves the week/month mode, so that selection is cleared.
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String choiceDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        String systemDate = DateUtils.formatNow("yyyy-MM-dd");
        // When the displayed date already equals today, the click does nothing, so the right arrow
        // never moves past today.
        if (choiceDate.equals(systemDate)) {
            return;
        }
        long milliseconds = DateUtils.parseDate(choiceDate, "yyyy-MM-dd").getTime();
        // Moves one calendar day forward in the local time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        // Calendar.add carries over month and year ends, so the last day of a month advances to
        // the first day of the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date addDate = calendar.getTime();
        String nowDate = DateUtils.formatDate(addDate, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nowDate);
        querySpecialRecords(mDeviceMac, nowDate);
    }

    /**
     * 处理时间向左按钮点击事件
     */
    private void handleTimeLeft() {
        // Unlike handleTimeRight, this has no lower limit; each click moves one day back and
        // queries that day.
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String choiceDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        long milliseconds = DateUtils.parseDate(choiceDate, "yyyy-MM-dd").getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date subDate = calendar.getTime();
        String nowDate = DateUtils.formatDate(subDate, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nowDate);
        querySpecialRecords(mDeviceMac, nowDate);
    }

    /**
     * 关于日期选择框显示配置
     */
    private void showDayPickerDialog() {
        // The dialog layout and window settings apply only when the picker has a dialog; otherwise
        // it is shown with its default setup.
        Dialog mDialog = mTpvDay.getDialog();
        if (mDialog != null) {

            // The picker content is stretched to full width and pinned to the bottom of its
            // container.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);   //改成Bottom,底部显示
                // Dims the screen behind the picker to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.show();
    }

    /**
     * 设置默认的曲线数据
     *
     * @param xAxisDataList X轴的数据
     */
    private void showDefaultCurveData(List<String> xAxisDataList) {
        // Copies the labels into the shared list that the charts, the result handlers and the
        // touch tip all index into. Each value list is then sized to match.
        mXAxisDataList.clear();
        mXAxisDataList.addAll(xAxisDataList);
        mYAxisPm25Data.clear();
        mYAxisCarbonData.clear();
        mYAxisTemperatureData.clear();
        mYAxisHumidityData.clear();
        // PM2.5数据
        mYAxisPm25Data.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvPm25.setData(mYAxisPm25Data, mXAxisDataList, getPm25YData(), true);
        // 二氧化碳数据
        mYAxisCarbonData.addAll(Collections.nCopies(mXAxisDataList.size(), 400f));
        mLcvCarbon.setData(mYAxisCarbonData, mXAxisDataList, getCarbonYData(mYAxisCarbonData), true);
        // 温度数据
        mYAxisTemperatureData.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvTemperature.setData(mYAxisTemperatureData, mXAxisDataList, getTempYAXisData(), true);
        // 湿度数据
        mYAxisHumidityData.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
    }

    /**
     * 近一周的数据
     */
    private void queryRecentWeekRecords(String deviceMac) {
        // 先设置一个近一周的日期
        showDefaultWeekPicture();
        // 查询近一周的数据
        Map<String, Object> map = new HashMap<>();
        map.put("mac", deviceMac);
        // The week query sends timeType 6 and no day value.
        map.put("timeType", 6);
        map.put("timeZone", DateUtils.getTimeZone());
        RetrofitClient.getApi().queryRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> dataResponse) {
                        LogUtils.debug(LOG_DEBUG, "queryRecentWeekRecords:" + dataResponse);
                        if (dataResponse.getRetCode() == 0) {
                            List<QueryRecordsBean.RecordsListBeanX> records = new ArrayList<>(
                                    dataResponse.getResult().getRecordsList());
                            doRecentWeekRecords(records);
                        }
                    }
                });
    }

    /**
     * 设置近一周的默认曲线
     */
    private void showDefaultWeekPicture() {
        List<String> mXAxisDateList = new ArrayList<>();
        String date = DateUtils.formatNow("yyyy-MM-dd");
        // Offsets -6 through -1 add six past dates, then today is appended, giving seven labels in
        // chronological order.
        int day = -6;
        do {
            String dateValue = DateUtils.addDays(date, "yyyy-MM-dd", day);
            mXAxisDateList.add(dateValue);
            day++;
        } while (day < 0);
        mXAxisDateList.add(date);
        // 日期数据处理
        List<String> dateStringList = new ArrayList<>();
        for (String value : mXAxisDateList) {
            // Labels drop the first five characters of yyyy-MM-dd, leaving MM-dd, which matches
            // how doRecentWeekRecords trims record times.
            dateStringList.add(value.substring(5));
        }
        showDefaultCurveData(dateStringList);
    }

    /**
     * 近一个月的数据
     */
    private void queryRecentMonthRecords(String deviceMac) {
        // 先设置一个近一个月的日期
        showDefaultMonthPicture();
        // 查询近一个月的数据
        Map<String, Object> map = new HashMap<>();
        map.put("mac", deviceMac);
        // The month query sends timeType 2 and no day value.
        map.put("timeType", 2);
        map.put("timeZone", DateUtils.getTimeZone());
        RetrofitClient.getApi().queryRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> dataResponse) {
                        LogUtils.debug(LOG_DEBUG, "queryRecentMonthRecords:" + dataResponse);
                        if (dataResponse.getRetCode() == 0) {
                            List<QueryRecordsBean.RecordsListBeanX> records = new ArrayList<>(
                                    dataResponse.getResult().getRecordsList());
                            doRecentMonthRecords(records);
                        }
                    }
                });
    }

    /**
     * 设置近一个月的默认曲线
     */
    private void showDefaultMonthPicture() {
        List<String> mXAxisDateList = new ArrayList<>();
        String date = DateUtils.formatNow("yyyy-MM-dd");
        // Offsets -30 through -1 give thirty dates, and today makes 31 labels.
        int day = -30;
        do {
            String dateValue = DateUtils.addDays(date, "yyyy-MM-dd", day);
            mXAxisDateList.add(dateValue);
            day++;
        } while (day < 0);
        mXAxisDateList.add(date);
        // 日期数据处理
        List<String> dateStringList = new ArrayList<>();
        for (String value : mXAxisDateList) {
            dateStringList.add(value.substring(5));
        }
        showDefaultCurveData(dateStringList);
    }

    /**
     * 分页处理
     */
    private void pagingLineChart(int normalTipHeight) {
        // 可以显示圆点坐标计数
        int count = 0;
        // 曲线高度
        float height = 0;
        // 起始索引
        int startIndex = 0;
        // Worked case: four charts, each 6 ticks × 50 px = 300 px, with 700 px available. At i=0
        // the height is 300 and count becomes 1. At i=1 the height is 600 and count becomes 2. At
        // i=2 the height is 900, so page [PM2.5, temperature] closes, the height resets to 300,
        // count becomes 3 and startIndex becomes 2. At i=3 the height is 600 and count becomes 4,
        // so page [humidity, carbon] is added. count works as the exclusive end index of subList.
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineView = mLineChartViewList.get(i);
            // Each chart's height is its number of Y ticks times the tick spacing. The running
            // total covers the charts collected for the current page.
            height += lineView.getYAxisScaleList().size() * lineView.getYAxisScaleSpace();
            // One extra tick spacing is reserved, so a chart is accepted only if the page total
            // plus one spacing still fits.
            if (height + lineView.getYAxisScaleSpace() < normalTipHeight) {
                count += 1;
                // 最后一个折线图
                if (i == mLineChartViewList.size() - 1) {
                    // 开始截取集合数据
                    List<LineChartView> list = new ArrayList<>(mLineChartViewList.subList(startIndex, count));
                    // 分页最后一个的折线图的X轴数据显示
                    list.get(list.size() - 1).setShowXAxisText(true);
                    // The break skips the shared last-chart block below, so the final page isn't
                    // added twice.
                    mPageList.add(list);
                    break;
                }
            } else {
                // 开始截取集合数据
                List<LineChartView> list = new ArrayList<>(mLineChartViewList.subList(startIndex, count));
                // The current page may still be empty, for example when the very first chart is
                // already too tall; no empty page is added then.
                if (!list.isEmpty()) {
                    // 分页最后一个的折线图的X轴数据显示
                    list.get(list.size() - 1).setShowXAxisText(true);
                    mPageList.add(list);
                }
                // The chart that didn't fit starts the next page, so the running height restarts
                // from its height alone.
                height = lineView.getYAxisScaleList().size() * lineView.getYAxisScaleSpace();
                // 当前折线图作为下一页的起始
                count = i + 1;
                startIndex = i;
            }
            // 最后一个折线图
            if (i == mLineChartViewList.size() - 1) {
                // 开始截取集合数据
                List<LineChartView> list = new ArrayList<>(mLineChartViewList.subList(startIndex, count));
                // 分页最后一个的折线图的X轴数据显示
                list.get(list.size() - 1).setShowXAxisText(true);
                // Reached when the last chart was pushed to a new page, so this page holds only
                // that chart.
                mPageList.add(list);
                break;
            }
        }
    }

    /**
     * 上一页
     */
    private void previousCharPage() {
        // No lower bound check is made here; mCurPage only stays at or above 0 because the up
        // button is hidden on page 0.
        mCurPage--;
        if (mCurPage == 0) {
            getUiDelegate().goneView(binding.tvDeviceRecordPageUp);
        }
        if (binding.tvDeviceRecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().showView(binding.tvDeviceRecordPageDown);
        }
        binding.llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * 下一页
     */
    private void nextCharPage() {
        // The down button is hidden once the last page is reached; after that, no further
        // increment is possible through it.
        mCurPage++;
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().goneView(binding.tvDeviceRecordPageDown);
        }
        if (binding.tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().showView(binding.tvDeviceRecordPageUp);
        }
        binding.llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * 获取24小时的X轴数据
     */
    private List<String> getDayXAxisList() {
        List<String> dayList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            // i runs from 0 to 24 inclusive, giving 25 labels from "0:00" to "24:00". Slot indices
            // from doSpecialRecords match these labels.
            dayList.add(String.format("%s:00", i));
        }
        return dayList;
    }

    /**
     * 获取PM2.5 Y轴数据
     */
    private List<Float> getPm25YData() {
        // The PM2.5 axis spans 0 to 1000 in steps of 200, which covers the 0..999 clamp.
        return AxisTickValues.createIntRange(0, 1000, 200);
    }

    /**
     * 获取温度Y轴数据
     */
    private List<Float> getTempYAXisData() {
        return AxisTickValues.createIntRange(0, 45, 9);
    }

    /**
     * 获取湿度Y轴数据
     */
    private List<Float> getHumidityYData() {
        return AxisTickValues.createIntRange(0, 100, 20);
    }

    /**
     * 获取二氧化碳Y轴数据
     */
    private List<Float> getCarbonYData(List<Float> carbonData) {
        // The default carbon axis spans 400 to 2000 in steps of 320.
        List<Float> carbonValueList = AxisTickValues.createIntRange(400, 2000,
                320);
        if (!isEmpty(carbonData)) {
            float maxValue = Collections.max(carbonData);
            // If any value is above 2000, the 400 to 5000 axis in steps of 920 is used instead.
            // For example, a reading clamped to 5000 selects it.
            if (maxValue > 2000f) {
                carbonValueList =
                        AxisTickValues.createIntRange(400, 5000, 920);
            }
        }
        return carbonValueList;
    }

    /**
     * 拐点提示语
     */
    private void displayTouchTipText(float x, float y) {
        // The shared builder is emptied on every move, so each tip holds only the latest position.
        mTipSb.delete(0, mTipSb.length());
        // The x positions of one chart stand for every chart on the page, so all charts on a page
        // are assumed to share the same horizontal point layout.
        PointF[] pointArray = getCurrentPagePoints();
        if (pointArray != null && pointArray.length > 0) {
            for (int i = 0; i < pointArray.length - 1; i++) {
                // Each gap between points i and i+1 is split at its midpoint. With points at x=100
                // and x=200, a touch at 140 shows index i and a touch at 160 shows index i+1.
                // Touches before the first point or at or after the last point match no gap, and
                // setTipText isn't called.
                if (x >= pointArray[i].x && x < (pointArray[i].x + pointArray[i + 1].x) / 2f) {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("\n");
                    // The time line is followed by one "name:value" line per chart on the current
                    // page. Charts with fewer values than the index are skipped.
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (!isEmpty(lineChartView.getData())) {
                            if (i < lineChartView.getData().size()) {
                                mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                                if (j != mPageList.get(mCurPage).size() - 1) {
                                    mTipSb.append("\n");
                                }
                            }
                        }
                    }
                    // The tip is sent only after a gap matched, and the break ends the search at
                    // the first matching gap.
                    binding.drvMove.setTipText(mTipSb.toString());
                    break;
                } else if (x >= (pointArray[i].x + pointArray[i + 1].x) / 2f && x < pointArray[i + 1].x) {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i + 1)).append("\n");
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (!isEmpty(lineChartView.getData())) {
                            if (i + 1 < lineChartView.getData().size()) {
                                mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
                                if (j != mPageList.get(mCurPage).size() - 1) {
                                    mTipSb.append("\n");
                                }
                            }
                        }
                    }
                    binding.drvMove.setTipText(mTipSb.toString());
                    break;
                }
            }
        }
    }

    /**
     * 获取当前页中要绘制折线图的坐标
     */
    private PointF[] getCurrentPagePoints() {
        // Returns null when no chart on the current page has points yet; displayTouchTipText then
        // leaves the tip unchanged.
        PointF[] pointFS = null;
        List<LineChartView> lineChartViewList = mPageList.get(mCurPage);
        for (LineChartView lineChartView : lineChartViewList) {
            // The first chart on the page with a non-empty point array supplies the coordinates.
            if (lineChartView.getPoints() != null && lineChartView.getPoints().length > 0) {
                pointFS = lineChartView.getPoints();
                break;
            }
        }
        return pointFS;
    }

}

/*
 * Shows one device's water temperature as a line chart, fetched from a remote service for a chosen
 * day, the last week or the last month. initData reads the device address, sets the picker range,
 * draws a zero-filled day chart and sends a day query; setListener wires day stepping, the date
 * picker, the week and month buttons, page switching and touch tips. mXAxisList and
 * mTemperatureDatas are shared: a showDefault method resets them before each query, and the parse
 * methods fill them when the reply arrives. The charts are split into pages once, after first
 * layout, and mCurPage picks which page's charts are in the info container.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.record;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8681WaterTempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626WaterTempRecordBinding;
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
 * 设备记录界面，继承于BaseFragment
 */
@SuppressLint("NonConstantResourceId")
public class Device8683WaterTempRecordFragment extends BaseFragment<FragmentDevice8626WaterTempRecordBinding> {
    //传蓝牙地址的Bundle常量
    private static final String ARG_MAC_8626_WATER_TEMP_RECORD = "ARG_MAC_8626_WATER_TEMP_RECORD";

    //按天
    private static final int TIME_TYPE_DAY = 1;
    //每周
    private static final int TIME_TYPE_WEEK = 2;
    //每月
    private static final int TIME_TYPE_MONTH = 3;

    //线性折线图：起始时间
    private Calendar mStartDate = Calendar.getInstance();
    //线性折线图：结束时间
    private Calendar mEndDate = Calendar.getInstance();
    //按天选择时间
    private TimePickerView mTpvDay;
    //温度折线图
    LineChartView lvTemperature;

    //传递过来的蓝牙地址
    private String mBtAddress;

    /**
     * Index into mPageList of the page whose charts are currently in the info container; the page
     * up and page down buttons change it, and the touch tip reads only this page.
     */
    private int mCurPage = 0;
    //用于显示提示信息
    private StringBuilder mTipSb = new StringBuilder();
    //折线视图列表
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    //折线视图分页列表，每页放入部分折线视图
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    //X轴刻度值
    List<String> mXAxisList = new ArrayList<>();
    //Y轴刻度值
    List<Float> mYAxisList = AxisTickValues.getTicks0To40Step10();

    /**
     * 温度数据列表（对应X轴时间）
     */
    private List<Float> mTemperatureDatas = new ArrayList<>();

    @Override
    public FragmentDevice8626WaterTempRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626WaterTempRecordBinding.inflate(inflater, container, false);
    }

    /**
     * 新建折线视图
     */
    private LineChartView createLineChartView(String title, int color, boolean showXAxisText, String unitText){
        LineChartView chartView = new LineChartView(activity);
        //设置折线图名称（标题）
        chartView.setLineChartName(title);
        //设置曲线颜色
        chartView.setLineColor(color);
        //设置是否显示X轴文字
        chartView.setShowXAxisText(showXAxisText);
        //设置Y轴单位
        chartView.setUnitText(unitText);
        //设置X轴刻度的字体大小
        chartView.setXAxisScaleTextSize(12);
        //设置Y轴刻度的字体大小
        chartView.setYAxisScaleTextSize(12);
        return chartView;
    }

    private List<String> getDayXAxisList() {
        List<String> list = new ArrayList<>();
        for (int hour = 0; hour <= 24; hour++) {
            list.add(String.format("%s:00", String.valueOf(hour)));
        }
        return list;
    }

    /**
     * Only the year, month and day columns are shown, and the range runs from mStartDate to
     * mEndDate, so initData must set both calendars before this runs. On confirm, the label is
     * updated before the query because parseRecordsByDayData later reads the day of month back
     * from that label.
     */
    private void initDayPickerDialog() {
        //时间选择器
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {//选中事件回调
            String dateString = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(dateString);
            //查询记录
            queryRecordsByDay(dateString, mBtAddress);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true).build();
    }

    /**
     * 折线图分页显示
     */
    private void pagingLineChart(int pageHeight){
        // Packs the charts into pages greedily. A chart's height is its Y tick count times its
        // tick spacing, and it fits while the running total plus one extra spacing stays below
        // pageHeight. Example with pageHeight 500 and charts of 5 ticks × 40: chart 0 gives
        // 200+40<500 and fits, chart 1 gives 400+40<500 and fits, chart 2 gives 600+40 and does
        // not, so [0,1] becomes a page and chart 2 starts the next one.
        float height = 0;

        // mark is one past the last chart known to fit on the current page, so subList(start,
        // mark) is that page.
        int mark = 0;
        //当前页第一个折线视图的索引
        int start = 0;

        // The last chart of every finished page gets X axis text, so each page shows time labels
        // only along its bottom chart.
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView chartView = mLineChartViewList.get(i);
            height += chartView.getYAxisScaleList().size() * chartView.getYAxisScaleSpace();
            if (height + chartView.getYAxisScaleSpace() < pageHeight) {
                mark = i + 1;
                // The page is closed and the loop left here, so the end-of-list check below does
                // not add the same page a second time.
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> list = new ArrayList<>(mLineChartViewList.subList(start, mark));
                    list.get(list.size() - 1).setShowXAxisText(true);
                    mPageList.add(list);
                    break;
                }
            }else {
                // When the very first chart of a page already overflows, mark equals start, and no
                // empty page is added.
                if (mark > start) {
                    List<LineChartView> list = new ArrayList<>(mLineChartViewList.subList(start, mark));
                    list.get(list.size() - 1).setShowXAxisText(true);
                    mPageList.add(list);
                }
                // The overflowing chart starts the next page on its own height and is always
                // placed there, even if it is taller than the page. With the single temperature
                // chart this path still ends in one page holding that chart, through the
                // end-of-list check below.
                height = chartView.getYAxisScaleList().size() * chartView.getYAxisScaleSpace();
                mark = i + 1;
                start = i;
            }
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> list = new ArrayList<>(mLineChartViewList.subList(start, mark));
                list.get(list.size() - 1).setShowXAxisText(true);
                mPageList.add(list);
                break;
            }
        }
    }
    
    /**
     * The id is stored under the key that initData reads back, so the fragment needs to be built
     * through this method for getArguments() to hold the address.
     */
    public static Device8683WaterTempRecordFragment newFragment(String deviceId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8626_WATER_TEMP_RECORD, deviceId);
        Device8683WaterTempRecordFragment fragment = new Device8683WaterTempRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtAddress = getArguments().getString(ARG_MAC_8626_WATER_TEMP_RECORD);

        //获取当前日期
        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        // The formatted date is split on "-" into year, month and day parts.
        String[] split = currentDate.split("-");

        // Calendar months are zero-based, so 0 here is January; this is the earliest day the
        // picker offers.
        mStartDate.set(2000, 0, 1);
        //结束时间-即当前时间
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));

        // This runs before the query so that mXAxisList holds the 25 day labels that the day reply
        // handler checks for. It uses lvTemperature, so initView must already have created the
        // chart.
        showDefaultLinearPicture();
        initDayPickerDialog();
        // The label is filled before querying because the day parser takes the day of month from
        // this text.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(currentDate);
        queryRecordsByDay(currentDate, mBtAddress);
    }

    @Override
    public void initView() {
        lvTemperature = createLineChartView(
                getString(R.string.device_info_water_temperature),
                ContextCompat.getColor(activity, R.color.line_chart_color_two),
                false, getString(R.string.unit_temperature));
        mLineChartViewList.add(lvTemperature);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //按天选择查询记录-时间往前一天
        rxClickById(R.id.iv_type_two_left).subscribe(o -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String currentDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            //获取之前一天的日期（指定的格式）
            Date date = DateUtils.parseDate(DateUtils
                    .addDays(currentDate, "yyyy-MM-dd", -1), "yyyy-MM-dd");
            setSelectDate(date);
        });
        //按天选择查询记录-时间往后一天
        rxClickById(R.id.iv_type_two_right).subscribe(o -> {
            String currentDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // Stepping forward stops at today: the shown date is compared as text with today's
            // date in the same format.
            if (currentDate.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
                return;
            }
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            //获取之后一天的日期（指定的格式）
            Date date = DateUtils.parseDate(DateUtils
                    .addDays(currentDate, "yyyy-MM-dd", 1), "yyyy-MM-dd");
            setSelectDate(date);
        });
        //按天选择时间：选择框的点击事件
        rxClickById(R.id.tv_type_two_date).subscribe(o -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();

            // The label's date goes through milliseconds into a Calendar, so the picker opens on
            // the day already shown.
            long time = DateUtils.parseDate(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
            Calendar instance = Calendar.getInstance();
            instance.setTime(DateUtils.getDateFromMillis(time, "yyyy-MM-dd"));
            mTpvDay.setDate(instance);
            mTpvDay.show();
        });
        //按周查询记录
        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
            // Week and month queries are sent only when an address came in through the arguments.
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(mBtAddress);
            }
        });
        //按月查询记录
        rxClickById(R.id.rb_type_two_month).subscribe(o -> {
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(mBtAddress);
            }
        });

        //在onCreate()中：fragment内绘制无法获得drawMove宽高，在onGlobalLayout()回调中才能得到正确的宽高
        binding.drvDevice8626WaterTempMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so paging runs only once; each further layout pass
                // would otherwise append the same pages to mPageList again.
                binding.drvDevice8626WaterTempMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The space for charts is the drawing area minus the page button bar.
                pagingLineChart(binding.drvDevice8626WaterTempMove.getHeight() - binding.rlDevice8626WaterTempRecordPage.getHeight());
                // The page bar appears only when the charts need more than one page.
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDevice8626WaterTempRecordPage);
                }

                binding.llDevice8626WaterTempRecordInfo.removeAllViews();
                // Fills the container with the current page's charts, which is page 0 on first
                // layout.
                for (LineChartView chartView : mPageList.get(mCurPage)) {
                    binding.llDevice8626WaterTempRecordInfo.addView(chartView);
                }
            }
        });
        //绘图界面点击后显示所点击的位置
        binding.drvDevice8626WaterTempMove.setOnMoveListener((x, y) -> {
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            } else {
                // The builder is reused, so it is emptied before each tip is composed.
                mTipSb.setLength(0);
            }
            PointF[] pointFS = mPageList.get(mCurPage).get(0).getPoints();
            // Nothing to hit-test until the chart has plotted points.
            if (pointFS == null || pointFS.length <= 0) {
                return;
            }
            for (int i = 0; i < pointFS.length - 1; i++) {
                if (x >= pointFS[i].x && x < (pointFS[i + 1].x + pointFS[i].x) / 2) {
                    // A 25-label axis marks day mode, where each point is labelled with the hour
                    // range ending at it; week and month points show a single date.
                    if (mXAxisList.size() == 25) {
                        //按天：显示所在的时间段
                        if (i == 0) {
                            // Index 0 has no earlier hour, so it wraps to the "23:00~0:00" range.
                            mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                        } else {
                            // Index i is shown as labels i-1~i: at i=3 the tip reads "2:00~3:00".
                            mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                        }
                    } else {
                        //按周按月
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                    }
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        // Each chart on the page adds its own value at the same index, skipping
                        // charts with no data or with fewer values than the index needs.
                        if (!isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                            if (j != mPageList.get(mCurPage).size() - 1)
                                mTipSb.append("\n");
                        }
                    }
                    binding.drvDevice8626WaterTempMove.setTipText(mTipSb.toString());

                    return;
                } else if (x >= (pointFS[i + 1].x + pointFS[i].x) / 2 && x < pointFS[i + 1].x) {
                    //按天：显示所在的时间段
                    if (mXAxisList.size() == 25) {
                        // The right half uses index i+1, so the range is labels i~i+1: at i=3 the
                        // tip reads "3:00~4:00".
                        mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i+1)).append("\n");
                    } else {
                        //按周按月
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i+1)).append("\n");
                    }
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (!isEmpty(lineChartView.getData()) && i+1 < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i+1));
                            if (j != mPageList.get(mCurPage).size() - 1)
                                mTipSb.append("\n");
                        }
                    }
                    binding.drvDevice8626WaterTempMove.setTipText(mTipSb.toString());
                    return;
                }
            }
        });

        // mCurPage is decremented before the compare; reaching page 0 hides page up, and page down
        // is shown again because a later page now exists.
        rxClickById(R.id.tv_device_8626_water_temp_record_page_up).subscribe(o -> {
            if (--mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDevice8626WaterTempRecordPageUp);
            }
            if (binding.tvDevice8626WaterTempRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8626WaterTempRecordPageDown);
            }

            binding.llDevice8626WaterTempRecordInfo.removeAllViews();
            for (LineChartView chartView : mPageList.get(mCurPage)) {
                binding.llDevice8626WaterTempRecordInfo.addView(chartView);
            }
        });

        rxClickById(R.id.tv_device_8626_water_temp_record_page_down).subscribe(o -> {
            // mCurPage is incremented before the compare; reaching the last index of mPageList
            // hides page down, and page up is shown because an earlier page now exists.
            if (++mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDevice8626WaterTempRecordPageDown);
            }
            if (binding.tvDevice8626WaterTempRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8626WaterTempRecordPageUp);
            }

            binding.llDevice8626WaterTempRecordInfo.removeAllViews();
            for (LineChartView chartView : mPageList.get(mCurPage)) {
                binding.llDevice8626WaterTempRecordInfo.addView(chartView);
            }
        });
    }

    /**
     * 设置选择的日期
     *
     * @param date 日期
     */
    private void setSelectDate(Date date) {
        // Shared by the previous and next day buttons: the label is updated first because the day
        // parser reads the day of month from it.
        String day = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(day);
        queryRecordsByDay(day, mBtAddress);
    }

    /**
     * 按天查询记录
     */
    private void queryRecordsByDay(String dateCur, String btAddress) {
        //显示默认图形
        showDefaultLinearPicture();

        // Resetting the chart to 25 zero points first means the previous result is not shown while
        // the reply is pending. The four parameters are sent as given, including the timeType
        // value 5 and the device's UTC offset.
        Map<String, Object> params = new HashMap<>(4);
        //mac地址
        params.put("mac", btAddress);
        //时间类型
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", dateCur);

        // The request runs off the main thread and the reply is delivered on it; bindUntilEvent
        // drops the reply once the fragment is destroyed.
        RetrofitClient.getApiService().queryWaterTempRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {

            @Override
            public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> result) {
                // Parsing happens only while the axis still has the 25 day labels, so a day reply
                // that arrives after a week or month view has replaced the axis is ignored.
                if (result.getRetCode() == 0 && mXAxisList.size() == 25) {
                    List<Query8681WaterTempRecordsBean.RecordsListBeanX> records = result.getResult().getRecordsList();
                    parseAllRecords(records, TIME_TYPE_DAY);
                }
            }
        });
    }

    /**
     * 按月查询记录
     */
    private void queryRecordsByMonth(final String btAddress) {
        //显示默认图形
        showDefaultMonthPicture();

        // Same request as the day query, but with timeType 2 and no day parameter.
        Map<String, Object> params = new HashMap<>(3);
        //mac地址
        params.put("mac", btAddress);
        //时间类型
        params.put("timeType", 2);
        //时区（时间偏移）
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());

        RetrofitClient.getApiService().queryWaterTempRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {

            @Override
            public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> result) {
                if (result.getRetCode() == 0) {
                    List<Query8681WaterTempRecordsBean.RecordsListBeanX> records = result.getResult().getRecordsList();
                    parseAllRecords(records, TIME_TYPE_MONTH);
                }
            }
        });
    }

    /**
     * 按周查询记录
     */
    private void queryRecordsByWeek(final String btAddress) {
        //显示默认图形
        showDefaultWeekPicture();

        // Same request as the day query, but with timeType 6 and no day parameter.
        Map<String, Object> params = new HashMap<>(3);
        //mac地址
        params.put("mac", btAddress);
        //时间类型
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());

        RetrofitClient.getApiService().queryWaterTempRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {

            @Override
            public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> result) {
                if (result.getRetCode() == 0) {
                    List<Query8681WaterTempRecordsBean.RecordsListBeanX> records = result.getResult().getRecordsList();
                    parseAllRecords(records, TIME_TYPE_WEEK);
                }
            }
        });
    }

    /**
     * 解析所有记录
     *
     * @param recordsListBeans 所有记录列表
     * @param type             记录类型：1-按天，2-按周，3-按月
     */
    private void parseAllRecords(List<Query8681WaterTempRecordsBean.RecordsListBeanX> recordsListBeans, int type) {
        // An empty reply shows a toast only when the fragment is visible. In day mode it redraws
        // 25 zero points; in week and month mode, the zeroed default chart drawn before the query
        // stays.
        if (isEmpty(recordsListBeans)) {
            if (this.isVisible())
                getUiDelegate().showShortToast(getString(R.string.records_list_null));
            if (type == TIME_TYPE_DAY) {
                // With null the parser changes nothing, and showDefaultLinearPicture then replaces
                // the data with a fresh zero list.
                parseRecordsByDayData(null, mTemperatureDatas);
                showDefaultLinearPicture();
            }
        } else {
            // The chart is redrawn after each outer record. Day records write into fixed hour
            // slots and add up across records, while the week and month parsers clear both lists
            // first, so for those modes only the last outer record remains.
            for (Query8681WaterTempRecordsBean.RecordsListBeanX recordsBean : recordsListBeans) {
                //type：1-按天，2-按周，3-按月
                if (type == TIME_TYPE_DAY) {
                    parseRecordsByDayData(recordsBean, mTemperatureDatas);
                    // The 24:00 slot copies the 23:00 value, so 18.5 at index 23 also becomes 18.5
                    // at index 24. This needs at least two entries, which the 25 default zeros
                    // provide.
                    mTemperatureDatas.set(mTemperatureDatas.size() - 1, mTemperatureDatas.get(mTemperatureDatas.size() - 2));
                } else if(type == TIME_TYPE_WEEK){
                    parseRecordsByWeek(recordsBean, mTemperatureDatas);
                } else {
                    parseRecordsByMonth(recordsBean, mTemperatureDatas);
                }
                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisList, false);
            }
        }
    }

    /**
     * 解析按天的记录
     */
    private void parseRecordsByDayData(Query8681WaterTempRecordsBean.RecordsListBeanX recordsBean, List<Float> temperatureDatas) {
        if (recordsBean != null) {
            // Characters 8–10 of the yyyy-MM-dd label are the day of month.
            String day = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim().substring(8, 10);

            List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> list = recordsBean.getRecordsList();
            for (Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean bean : list) {
                // Each record time is read as day of month at characters 8–10 and hour from
                // character 11 to the end, so a time ending in "15 07" gives day "15" and hour
                // slot 7. Only records on the selected day are used, and the hour has to fall
                // within 0–24 to index the 25-slot list.
                String tempDay = bean.getTime().substring(8, 10);
                String tempHour = bean.getTime().substring(11);
                if (day.equals(tempDay)) {
                    temperatureDatas.set(Integer.parseInt(tempHour), bean.getValue());
                }
            }
        }
    }

    /**
     * 解析按周的记录
     */
    private void parseRecordsByWeek(Query8681WaterTempRecordsBean.RecordsListBeanX recordsBean, List<Float> temperatureDatas) {
        //重置底下X轴时间的数据
        mXAxisList.clear();
        // Both lists are rebuilt from scratch, so the axis labels and the values stay the same
        // length and line up index by index.
        temperatureDatas.clear();

        List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsBean.getRecordsList();
        // Only the newest seven entries are kept: with 10 entries, subList(3, 10) keeps indexes 3
        // to 9.
        if (recordsList.size() > 7) {
            recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }

        //根据过滤后的集合长度来读取数据
        int maxTimes = recordsList.size();
        for (int i = 0; i < maxTimes; i++) {
            Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean tempBean = recordsList.get(i);
            //格式化时间：去掉年份
            String dateStr = tempBean.getTime().substring(5);
            float value = tempBean.getValue();

            mXAxisList.add(dateStr);
            temperatureDatas.add(value);
        }
    }

    /**
     * 解析按月的记录
     */
    private void parseRecordsByMonth(Query8681WaterTempRecordsBean.RecordsListBeanX recordsBean, List<Float> temperatureDatas) {
        //重置底下X轴时间的数据
        mXAxisList.clear();
        temperatureDatas.clear();

        List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsBean.getRecordsList();
        // Only the newest 31 entries are kept, matching the 31 default month labels: with 40
        // entries, subList(9, 40) keeps indexes 9 to 39.
        if (recordsList.size() > 31) {
            recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }
        //根据过滤后的集合长度来读取数据
        int maxTimes = recordsList.size();
        for (int i = 0; i < maxTimes; i++) {
            Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean tempBean = recordsList.get(i);
            //格式化时间：去掉年份
            String dateStr = tempBean.getTime().substring(5);
            float value = tempBean.getValue();

            mXAxisList.add(dateStr);
            temperatureDatas.add(value);
        }
    }

    /**
     * 显示默认折线图
     */
    private void showDefaultLinearPicture() {
        if(mXAxisList != null){
            mXAxisList.clear();
            // The hour labels are copied into the existing list rather than replacing it, so any
            // other holder of the mXAxisList reference sees the change.
            mXAxisList.addAll(getDayXAxisList());
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * 显示默认折线图（按周）
     */
    private void showDefaultWeekPicture(){
        // Builds seven labels: offsets −6 to −1 give six earlier days, and today is added last.
        List<String> defaultList = new ArrayList<>();
        //当前日期
        String currentDateStr = DateUtils.formatNow("yyyy-MM-dd");
        //默认显示前七天的数据（倒数第七天到现在）
        for(int i = -6; i < 0; i++){
            defaultList.add(DateUtils.addDays(currentDateStr, "yyyy-MM-dd", i));
        }
        defaultList.add(currentDateStr);

        if(mXAxisList != null){
            mXAxisList.clear();
        }
        for(String s : defaultList){
            // Removing the first five characters of each yyyy-MM-dd date leaves the MM-dd label.
            mXAxisList.add(s.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * 显示默认折线图（按月）
     */
    private void showDefaultMonthPicture(){
        // Builds 31 labels: offsets −30 to −1 give thirty earlier days, and today is added last.
        List<String> defaultList = new ArrayList<>();
        //当前日期
        String currentDateStr = DateUtils.formatNow("yyyy-MM-dd");
        //默认显示前30天的数据（倒数第30天到现在）
        for(int i = -30; i < 0; i++){
            defaultList.add(DateUtils.addDays(currentDateStr, "yyyy-MM-dd", i));
        }
        defaultList.add(currentDateStr);

        if(mXAxisList != null){
            mXAxisList.clear();
        }
        for(String s : defaultList){
            mXAxisList.add(s.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * 显示默认图形
     */
    private void showDefaultPicture(List<String> xAxisList) {
        // With no labels there is nothing to plot, and the previous data stays.
        if (isEmpty(xAxisList)) {
            return;
        }
        // A new zero list the length of the axis replaces mTemperatureDatas; the parsers then
        // write into this list, so the day parser's hour indexes rely on it holding exactly 25
        // entries.
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0.0f));
        lvTemperature.setData(mTemperatureDatas, xAxisList, mYAxisList, false);
    }
}

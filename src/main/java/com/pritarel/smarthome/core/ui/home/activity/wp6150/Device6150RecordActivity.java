/*
 * Shows a device's stored sensor history as eight line charts (PM2.5, temperature, humidity, TVOC,
 * HCHO, CO2, pressure, altitude) for one day, a week or a month. initView builds the charts, and
 * initData, which relies on them, draws them empty against hourly labels and requests today's
 * records. Each query posts the device address, a time-type code and the time-zone offset, and
 * setAllData routes every returned group by its data type into that chart's list and redraws it.
 * Once the layout is measured the charts are split into pages that fit the height, and the page
 * index mCurPage is shared by the paging buttons and the drag tooltip.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6150;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6150RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.ActivityDeviceRecordBinding;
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
 * 设备记录页面
 */
public class Device6150RecordActivity extends BaseActivity<ActivityDeviceRecordBinding> {
    /**  设备蓝牙地址  */
    private String mBtAddress;
    /**  开始日期  */
    Calendar mStartDate = Calendar.getInstance();
    /**  结束日期  */
    Calendar mEndDate = Calendar.getInstance();
    /**  按天 Time Picker View  */
    private TimePickerView mTpvDay;
    /**  当前分页的页 0代表1 1代表2  */
    private int mCurPage = 0;
    /**  动态Info  */
    private StringBuilder mTipSb = new StringBuilder();
    /**  所有的LineChartView  */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**  根据高度算出来需要分页的Views  */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * X-axis labels shared by every chart. Each parse method rewrites this one list, so all charts
     * draw against the labels of the last group parsed; the day parser also compares it with the
     * 25 hour labels to decide whether to rebuild it.
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * Chart views assigned in initView; they must exist before initData runs, since initData hands
     * each its data, labels and axis ticks.
     */
    LineChartView lvTvoc;
    LineChartView lvHcho;
    LineChartView lvCo2;
    LineChartView lvTemperature;
    LineChartView lvHumidity;
    LineChartView lvPm25;
    LineChartView lvPressure;
    LineChartView lvElevation;

    /**  TVOC y轴对应类型的数据  */
    private Map<Integer, List<Float>> mTvocYAxisMap = new HashMap<Integer, List<Float>>() {{
        // TVOC tick sets chosen by getTvocYAxis: key 1 for a peak up to 1, key 2 up to 2, key 3
        // above that or with no data.
        put(1, AxisTickValues.getTicks0To1Step02Alt());
        put(2, AxisTickValues.getTicks0To2Step04Alt());
        put(3, AxisTickValues.getTicks0To10Step2());
    }};

    // 甲醛 Y轴类型
    private Map<Integer, List<Float>> mHchoYAxisMap = new HashMap<Integer, List<Float>>() {{
        // HCHO tick sets chosen by getHchoYAxis: key 3 for a peak up to 0.25, key 4 up to 0.5, key
        // 1 up to 1, key 2 above that or with no data.
        put(1, AxisTickValues.getTicks0To1Step02());
        put(2, AxisTickValues.getTicks0To2Step04());
        put(3, AxisTickValues.getTicks0To25Step005());
        put(4, AxisTickValues.getTicks0To05Step01());
    }};

    // 各数据类型的y轴值
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        // key:数据类型
        put(4, AxisTickValues.getTicks0To10Step2());
        // Keys are the data-type codes switched on in setAllData: 1 PM2.5, 2 temperature, 3
        // humidity, 4 TVOC, 5 HCHO, 6 CO2, 7 pressure, 8 altitude. Entries 4 and 5 are used only
        // at start and when a day is reset, since setAllData picks TVOC and HCHO ticks by value.
        put(5, AxisTickValues.getTicks0To2Step04());
        put(6, AxisTickValues.getTicks400To2000Step400());
        put(2, AxisTickValues.getTicksMinus20To60Step20());
        put(1, AxisTickValues.getTicks0To500Step100Alt());
        put(3, AxisTickValues.getTicks0To100Step20());
        put(7, AxisTickValues.getTicks300To1200Step180());
        put(8, AxisTickValues.getTicksMinus1000To9000());
    }};

    /**
     * One value list per chart. The parse methods clear and refill these in place, and each refill
     * is followed by a setData call for the matching chart.
     */
    private List<Float> mTvocDatas = new ArrayList<>();
    private List<Float> mHchoDatas = new ArrayList<>();
    private List<Float> mCo2Datas = new ArrayList<>();
    private List<Float> mTemperatureDatas = new ArrayList<>();
    private List<Float> mHumidityDatas = new ArrayList<>();
    private List<Float> mPm25Datas = new ArrayList<>();
    private List<Float> mPressureDatas = new ArrayList<>();
    private List<Float> mElevationDatas = new ArrayList<>();


    /**
     * Codes sent as the request's timeType; setAllData compares against the same constants to pick
     * the parser, so the server receives 5 for a day, 6 for a week and 2 for a month.
     */
    private final int TIME_TYPE_DAY = 5;
    private final int TIME_TYPE_WEEK = 6;
    private final int TIME_TYPE_MONTH = 2;

    @Override
    public ActivityDeviceRecordBinding createViewBinding() {
        // Inflates the record layout; its views are reached through binding in the rest of this
        // class.
        return ActivityDeviceRecordBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds one chart with its title, line colour, unit and 12-unit axis text. Every caller
     * passes false for the x-axis labels, and pagingLineChart later turns them on only for the
     * bottom chart of each page.
     */
    private LineChartView createLineChartView(String name, int lineColor, boolean showXAxis, String unit) {
        LineChartView view = new LineChartView(this);
        view.setLineChartName(name);
        view.setLineColor(lineColor);
        view.setShowXAxisText(showXAxis);
        view.setUnitText(unit);
        view.setXAxisScaleTextSize(12);
        view.setYAxisScaleTextSize(12);
        return view;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() is used without a null check, so starting this screen without an extras
        // bundle throws here. An empty address later makes the week and month buttons do nothing.
        mBtAddress = getIntent().getExtras().getString("btAddress"); // 蓝牙地址
        // Today's date text is split into year, month and day to set the picker's upper bound;
        // Calendar months are zero-based, hence the minus one below.
        String today = DateUtils.formatNow("yyyy-MM-dd");
        String[] date = today.split("-");
        // Lower bound of the day picker: 1 January 2000.
        mStartDate.set(2000, 0, 1); // 开始时间
        mEndDate.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2])); // 结束时间
        // Start with the 25 hour labels so the charts have an x axis before any response arrives.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        // Every list is still empty here, so each chart is drawn without values against its fixed
        // tick set from mYAxisMap, keyed by data type.
        lvPm25.setData(mPm25Datas, mXAxisList, mYAxisMap.get(1), false);
        lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
        lvHumidity.setData(mHumidityDatas, mXAxisList, mYAxisMap.get(3), false);
        lvTvoc.setData(mTvocDatas, mXAxisList, mYAxisMap.get(4), false);
        lvHcho.setData(mHchoDatas, mXAxisList, mYAxisMap.get(5), false);
        lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(6), false);
        lvPressure.setData(mPressureDatas, mXAxisList, mYAxisMap.get(7), false);
        lvElevation.setData(mElevationDatas, mXAxisList, mYAxisMap.get(8), false);

        // The date label is the state that the left, right and picker handlers read back, so it
        // must hold a yyyy-MM-dd string.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(today);

        // The first query is for today's records.
        queryRecordsByDay(today, mBtAddress);

        // The picker shows year, month and day only and is limited to 2000-01-01 through today; a
        // pick goes through setSelectDate, which updates the label and queries that day.
        mTpvDay = new TimePickerBuilder(this, (date1, ignored) -> {
            setSelectDate(date1);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true).build();
    }

    /**
     * <h3>初始化折线</h3>
     * <p></p>
     * 折线 注意！！！注意！！！注意！！！ Y轴刻度值都没有设置！！！
     */
    @Override
    public void initView() {
        lvTvoc = createLineChartView(getString(R.string.device_info_tvoc), ContextCompat.getColor(this, R.color.line_chart_color_one), false, getString(R.string.unit_mgm3));
        lvHcho = createLineChartView(getString(R.string.device_info_ch2o), ContextCompat.getColor(this, R.color.line_chart_color_two), false, getString(R.string.unit_mgm3));
        lvCo2 = createLineChartView(getString(R.string.device_info_co2), ContextCompat.getColor(this, R.color.line_chart_color_three), false, getString(R.string.unit_ppm));
        lvPm25 = createLineChartView(getString(R.string.device_info_pm25), ContextCompat.getColor(this, R.color.line_chart_color_three), false, getString(R.string.unit_ugm3));
        lvTemperature = createLineChartView(getString(R.string.device_info_temperature), ContextCompat.getColor(this, R.color.line_chart_color_four), false, getString(R.string.unit_temperature));
        lvHumidity = createLineChartView(getString(R.string.device_info_humidity), ContextCompat.getColor(this, R.color.line_chart_color_four), false, getString(R.string.unit_humidity));
        lvPressure = createLineChartView(getString(R.string.device_info_pressure), ContextCompat.getColor(this, R.color.line_chart_color_four), false, getString(R.string.unit_pressure));
        lvElevation = createLineChartView(getString(R.string.device_info_altitude), ContextCompat.getColor(this, R.color.line_chart_color_four), false, getString(R.string.unit_altitude));
        // 加入到集合中
        mLineChartViewList.add(lvTvoc);
        // The order of this list is the paging order: TVOC, HCHO, CO2, PM2.5, temperature,
        // humidity, pressure and altitude fill pages from top to bottom.
        mLineChartViewList.add(lvHcho);
        mLineChartViewList.add(lvCo2);
        mLineChartViewList.add(lvPm25);
        mLineChartViewList.add(lvTemperature);
        mLineChartViewList.add(lvHumidity);
        mLineChartViewList.add(lvPressure);
        mLineChartViewList.add(lvElevation);
    }

    /**
     * <h3>设置监听器</h3>
     * <p></p>
     */
    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // 按天 左
        rxClickById(R.id.iv_type_two_left).subscribe((lambda) -> {
            // Clearing the week/month radio group marks the screen as back in day mode before the
            // previous day is queried.
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // 点击左按钮 查询前一天的记录
            String selectDateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // One calendar day back in the local time zone.
            Date yesDate = DateUtils.parseDate(DateUtils.addDays(selectDateStr, "yyyy-MM-dd", -1), "yyyy-MM-dd");
            setSelectDate(yesDate);
        });

        // 按天 右
        rxClickById(R.id.iv_type_two_right).subscribe((lambda) -> {
            // The label and today are compared as yyyy-MM-dd strings, so the right arrow stops at
            // today, matching the picker's upper bound.
            String selectDateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            String today = DateUtils.formatNow("yyyy-MM-dd");
            if (selectDateStr.equals(today)) {
                // 当前选择的时间是今天 点击不做处理
                return;
            }
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // 点击右按钮 查询后一天的记录
            Date nextDate = DateUtils.parseDate(DateUtils.addDays(selectDateStr, "yyyy-MM-dd", 1), "yyyy-MM-dd");
            setSelectDate(nextDate);
        });

        // 按天 中间日期
        rxClickById(R.id.tv_type_two_date).subscribe((lambda) -> {
            // Clears week/month, then points the picker at the shown date before opening it.
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // 点击中间日期时应该弹出时间选择器
            String selectDateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // The shown date is parsed, turned into milliseconds and back into a Date so the
            // picker opens on the label's day rather than on its last position.
            long selectTime = DateUtils.parseDate(selectDateStr, "yyyy-MM-dd").getTime();
            Calendar selectCal = Calendar.getInstance();
            selectCal.setTime(DateUtils.getDateFromMillis(selectTime, "yyyy-MM-dd"));
            mTpvDay.setDate(selectCal);
            showDayPickerDialog();
        });

        // 按周
        rxClickById(R.id.rb_type_two_week).subscribe((lambda) -> {
            // Without a device address there is nothing to query, so the tap is ignored.
            if (TextUtils.isEmpty(mBtAddress)) {
                return;
            }
            getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
            // Week and month requests send no day field, only the address, type code and time
            // zone.
            queryRecordsByWeek(mBtAddress);
        });

        // 按月
        rxClickById(R.id.rb_type_two_month).subscribe((lambda) -> {
            if (TextUtils.isEmpty(mBtAddress)) {
                return;
            }
            getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
            queryRecordsByMonth(mBtAddress);
        });

        // LineChart的View加载结束监听 动态的进行分页
        binding.drvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes paging run once; pagingLineChart appends to
                // mPageList without clearing it, so a second run would add duplicate pages.
                binding.drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The paging bar's height is subtracted before it is known whether the bar will be
                // shown.
                pagingLineChart(binding.drvMove.getHeight() - binding.rlDeviceRecordPage.getHeight());
                // The paging bar appears only when the charts need more than one page.
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDeviceRecordPage);
                }
                // 首先有一页
                binding.llDeviceRecordInfo.removeAllViews();
                // Fill the chart container with the charts of the current page; the paging buttons
                // repeat this swap.
                for (LineChartView view : mPageList.get(mCurPage)) {
                    binding.llDeviceRecordInfo.addView(view);
                }
            }
        });

        // 动态Info的监听
        binding.drvMove.setOnMoveListener((x, y) -> {
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            }
            // One builder is reused for every move event, so it is emptied first.
            mTipSb.delete(0, mTipSb.length());
            // 任一LineChart的getPoints都能获取到此时X轴的数据，取第一个
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
            // With no points there is no tooltip to build and the tip text is left as it was.
            if (points == null || points.length <= 0) {
                return;
            }
            // Each gap between neighbouring points is split at its midpoint: from a point up to
            // the midpoint selects that point, from the midpoint to the next point selects the
            // next one. With points at 100 and 160 the midpoint is 130, so x = 120 shows index i
            // and x = 145 shows i + 1. An x before the first point, or at or past the last one,
            // matches no gap and the tip is not updated.
            for (int i = 0; i < points.length - 1; i++) {
                float cur = points[i].x;
                float next = points[i + 1].x;
                float left = (cur + next) / 2;
                float right = next;
                if (x >= cur && x < left) { // 当前点与中点之间
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView view = mPageList.get(mCurPage).get(j);
                        // A chart is listed only if it has a value at this index, so a chart with
                        // fewer values than points is skipped rather than read out of range.
                        if (!isEmpty(view.getData()) && i < view.getData().size()) {
                            mTipSb.append(view.getLineChartName()).append(":").append(view.getData().get(i));
                            // No newline is appended after the page's last chart.
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvMove.setTipText(mTipSb.toString());
                    return;
                }

                // Same as the branch above, but reads label and values at index i + 1.
                if (x >= left && x < right) { // 中点与下一个点之间
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView view = mPageList.get(mCurPage).get(j);
                        if (!isEmpty(view.getData()) && i + 1 < view.getData().size()) {
                            mTipSb.append(view.getLineChartName()).append(":").append(view.getData().get(i + 1));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvMove.setTipText(mTipSb.toString());
                    return;
                }
            }
        });

        // 分页-向上
        rxClickById(R.id.tv_device_record_page_up).subscribe((x) -> {
            // Nothing here checks the range; mCurPage stays inside mPageList only because the up
            // button is hidden on page 0 and the down button on the last page.
            mCurPage = mCurPage - 1;
            if (mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDeviceRecordPageUp);
            }
            if (binding.tvDeviceRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDeviceRecordPageDown);
            }
            binding.llDeviceRecordInfo.removeAllViews();
            for (LineChartView view : mPageList.get(mCurPage)) {
                binding.llDeviceRecordInfo.addView(view);
            }
        });

        // 分页-向下
        rxClickById(R.id.tv_device_record_page_down).subscribe((x) -> {
            // Mirror of page up: hides the down button on reaching the last page and makes the up
            // button visible again.
            mCurPage = mCurPage + 1;
            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDeviceRecordPageDown);
            }
            if (binding.tvDeviceRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDeviceRecordPageUp);
            }
            binding.llDeviceRecordInfo.removeAllViews();
            for (LineChartView view : mPageList.get(mCurPage)) {
                binding.llDeviceRecordInfo.addView(view);
            }
        });
    }

    /**
     * <h3>根据rootView高度排列LineChartView</h3>
     * <p></p>
     *
     * @param rootViewHeight 根View的可用高度
     */
    private void pagingLineChart(int rootViewHeight) {
        // startIndex and endIndex bound the page being built as a half-open range of
        // mLineChartViewList.
        int startIndex = 0; // 开始下标
        int endIndex = 0; // 结束下标
        float curTotalHeight = 0; // 总高
        // Example with 1000 px available and every chart 5 ticks × 40 px = 200: charts 0 to 3
        // bring the total to 800 and each passes (total + 40 < 1000); chart 4 makes 1000 and
        // fails, so range 0..4 becomes a page and chart 4 starts a new one with total 200; charts
        // 5 to 7 then fit and the last index closes range 4..8.
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView view = mLineChartViewList.get(i);
            // A chart's height is taken as its tick count times its tick spacing, both as reported
            // by the chart.
            curTotalHeight = curTotalHeight + view.getYAxisScaleList().size() * view.getYAxisScaleSpace();
            // The test adds one more tick spacing, so a chart joins the page only if the running
            // total plus that margin stays below the available height.
            if (curTotalHeight + view.getYAxisScaleSpace() < rootViewHeight) {
                // 未超出
                endIndex = endIndex + 1;  // 截取到这里
                if (i == mLineChartViewList.size() - 1) {
                    // 当前是最后一个
                    List<LineChartView> subList = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                    // Only the bottom chart of each page shows x-axis labels.
                    subList.get(subList.size() - 1).setShowXAxisText(true);
                    mPageList.add(subList);
                    break;
                }
            } else {
                // 超出
                if (endIndex > startIndex) {
                    List<LineChartView> subList = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                    subList.get(subList.size() - 1).setShowXAxisText(true);
                    mPageList.add(subList);
                }
                // The overflowing chart opens the next page and the running total restarts from
                // its own height.
                startIndex = i;
                endIndex = i + 1; // 截取到这里
                curTotalHeight = view.getYAxisScaleList().size() * view.getYAxisScaleSpace();

                // If the overflowing chart is the last one, it forms a page by itself, because the
                // loop ends here.
                if (i == mLineChartViewList.size() - 1) {
                    // 当前是最后一个
                    List<LineChartView> subList = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                    subList.get(subList.size() - 1).setShowXAxisText(true);
                    mPageList.add(subList);
                    break;
                }
            }
        }
    }

    /**
     * <h3>TYPE2 上一天/下一天/当前日期被点击后调用</h3>
     * <p></p>
     *
     * @param date 选择的日期
     */
    private void setSelectDate(Date date) {
        // Formats to yyyy-MM-dd, the format every handler reads back from the label.
        String selectDateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectDateStr);
        //  根据日期查询记录
        queryRecordsByDay(selectDateStr, mBtAddress);
    }

    /**
     * <h3>创建X轴数据</h3>
     * <p>x轴固定为24小时制</p>
     * @return 存储X轴数据的集合
     */
    private List<String> getDayXAxisList() {
        List<String> result = new ArrayList<>();
        // The inclusive bound gives 25 labels, 0:00 through 24:00, which are the labels
        // parseRecordsByDayData checks for.
        for (int i = 0; i <= 24; i++) {
            result.add(String.format("%s:00", String.valueOf(i)));
        }
        return result;
    }

    /**
     * <h3>获取甲醛Y轴数据</h3>
     * <p></p>
     *
     * @param records 记录值
     */
    private List<Float> getHchoYAxis(List<Float> records) {
        // Picks a tick set from the largest value. Peak 0.3 is above 0.25 but within 0.5, giving
        // key 4; peak 1.5 gives key 2. On the day path missing hours are zeros, so a day without
        // readings has peak 0 and gets key 3. The emptiness test reads mHchoDatas while the
        // maximum reads records; the only caller passes mHchoDatas for both.
        float max;
        if (isEmpty(mHchoDatas)) {
            max = 2f;
        } else {
            max = Collections.max(records);
        }

        if (max <= 0.25f) {
            return mHchoYAxisMap.get(3);
        } else if (max <= 0.5f) {
            return mHchoYAxisMap.get(4);
        } else if (max <= 1f) {
            return mHchoYAxisMap.get(1);
        } else {
            return mHchoYAxisMap.get(2);
        }
    }

    /**
     * <h3>获取TVOC Y轴数据</h3>
     * <p></p>
     *
     * @param records 记录值
     */
    private List<Float> getTvocYAxis(List<Float> records) {
        // Picks a tick set from the largest value: peak 0.8 gives key 1, 1.5 gives key 2, 3 gives
        // key 3; an empty list is treated as 10 and gets key 3. The only caller passes mTvocDatas
        // as records.
        float max;
        if (isEmpty(mTvocDatas)) {
            max = 10f;
        } else {
            max = Collections.max(records);
        }

        if (max <= 1f) {
            return mTvocYAxisMap.get(1);
        } else if (max <= 2f) {
            return mTvocYAxisMap.get(2);
        } else {
            return mTvocYAxisMap.get(3);
        }
    }

    /**
     * <h3>将按天的记录解析为X,Y轴的值</h3>
     * <p></p>
     *
     * @param result    返回的记录
     * @param chartData LineChartView用于显示图表的集合
     */
    private void parseRecordsByDayData(Query6150RecordsBean.RecordsListBeanX result, List<Float> chartData) {

        // The labels are rebuilt only when a week or month parse has replaced them, so a day parse
        // draws against 25 hourly slots.
        if (mXAxisList != null && !mXAxisList.equals(getDayXAxisList())) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        chartData.clear();
        // Every slot starts at 0, so hours with no record are plotted as zero rather than left
        // out.
        chartData.addAll(Collections.nCopies(mXAxisList.size(), 0f));
        if (result != null) {
            for (Query6150RecordsBean.RecordsListBeanX.RecordsListBean bean : result.getRecordsList()) {
                // The time text from character 11 on must be a whole hour: a tail of "07" writes
                // slot 7. A tail outside 0 to 24 throws IndexOutOfBoundsException, a non-number
                // throws NumberFormatException, and a repeated hour keeps the later value.
                chartData.set(Integer.parseInt(bean.getTime().substring(11)), bean.getValue());
            }
        }
    }

    /**
     * <h3>将按月的记录解析为X,Y轴的值</h3>
     * <p></p>
     *
     * @param result    返回的记录
     * @param chartData LineChartView用于显示图表的集合
     */
    private void parseRecordsByMonth(Query6150RecordsBean.RecordsListBeanX result, List<Float> chartData) {
        // Replaces both the shared labels and this chart's values, so each record becomes one
        // labelled point.
        mXAxisList.clear();
        chartData.clear();
        List<Query6150RecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeanXList = result.getRecordsList();
        // Only the last 31 records are kept; from 40 records, indices 9 to 39 remain.
        if (recordsListBeanXList.size() > 31) {
            recordsListBeanXList = recordsListBeanXList.subList(recordsListBeanXList.size() - 31, recordsListBeanXList.size());
        }
        for (int i = 0; i < recordsListBeanXList.size(); i++) {
            Query6150RecordsBean.RecordsListBeanX.RecordsListBean bean = recordsListBeanXList.get(i);
            // The label is the record's time text from character 5 on.
            String xValue = bean.getTime().substring(5);
            float yValue = bean.getValue();
            mXAxisList.add(xValue);
            chartData.add(yValue);
        }
    }

    /**
     * <h3>获取周类型-图表数据/属性</h3>
     *
     * @param result    返回的记录
     * @param chartData LineChartView用于显示图表的集合
     */
    private void parseRecordsByWeek(Query6150RecordsBean.RecordsListBeanX result, List<Float> chartData) {
        // Works like parseRecordsByMonth but keeps only the last 7 records: from 10 records,
        // indices 3 to 9 remain.
        mXAxisList.clear();
        chartData.clear();
        List<Query6150RecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeanXList = result.getRecordsList();
        if (recordsListBeanXList.size() > 7) {
            recordsListBeanXList = recordsListBeanXList.subList(recordsListBeanXList.size() - 7, recordsListBeanXList.size());
        }
        for (int i = 0; i < recordsListBeanXList.size(); i++) {
            Query6150RecordsBean.RecordsListBeanX.RecordsListBean bean = recordsListBeanXList.get(i);
            String xValue = bean.getTime().substring(5);
            float yValue = bean.getValue();
            mXAxisList.add(xValue);
            chartData.add(yValue);
        }
    }

    /**
     * <h3>查询详细的图表数据/属性</h3>
     *
     * @param day       日期
     * @param mac       设备MAC
     */
    private void queryRecordsByDay(String day, String mac) {
        // The body holds the device address, the day time-type code, the local UTC offset and the
        // date to query.
        Map<String, Object> body = new HashMap<>(4);
        body.put("mac", mac);
        body.put("timeType", TIME_TYPE_DAY); // 按天
        body.put("timeZone", DateUtils.getUtcTimeZoneOffset()); // 时区
        body.put("day", day);
        RetrofitClient.getApiService().queryPurifierRecords(body, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6150RecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6150RecordsBean> response) {
                        // Only return code 0 updates the charts; any other code leaves them as
                        // they were.
                        if (response.getRetCode() == 0) {
                            List<Query6150RecordsBean.RecordsListBeanX> records = response.getResult().getRecordsList();
                            // Every day is first redrawn as 25 zeros on every chart, so the
                            // previous day's lines do not stay on screen for types the result
                            // leaves out.
                            if (isEmpty(records)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            }
                            // 根据日期生成X轴数据
                            parseRecordsByDayData(null, mTemperatureDatas);
                            parseRecordsByDayData(null, mHumidityDatas);
                            parseRecordsByDayData(null, mPressureDatas);
                            parseRecordsByDayData(null, mElevationDatas);
                            parseRecordsByDayData(null, mTvocDatas);
                            parseRecordsByDayData(null, mHchoDatas);
                            parseRecordsByDayData(null, mCo2Datas);
                            parseRecordsByDayData(null, mPm25Datas);

                            // Redraw with the fixed ticks; setAllData below then replaces the TVOC
                            // and HCHO ticks with value-based ones for the types that came back.
                            lvPm25.setData(mPm25Datas, mXAxisList, mYAxisMap.get(1), false);
                            lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                            lvHumidity.setData(mHumidityDatas, mXAxisList, mYAxisMap.get(3), false);
                            lvTvoc.setData(mTvocDatas, mXAxisList, mYAxisMap.get(4), false);
                            lvHcho.setData(mHchoDatas, mXAxisList, mYAxisMap.get(5), false);
                            lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(6), false);
                            lvPressure.setData(mPressureDatas, mXAxisList, mYAxisMap.get(7), false);
                            lvElevation.setData(mElevationDatas, mXAxisList, mYAxisMap.get(8), false);
                            if (isEmpty(records)) {
                                return;
                            }
                            // Each group carries one data type and is routed to its chart by
                            // setAllData.
                            for (Query6150RecordsBean.RecordsListBeanX bean : records) {
                                setAllData(bean, TIME_TYPE_DAY);
                            }
                        }
                    }
                });
    }

    /**
     * <h3>查询详细的图表数据/属性</h3>
     */
    private void queryRecordsByMonth(String mac) {
        Map<String, Object> body = new HashMap<>(3);
        body.put("mac", mac);
        body.put("timeType", TIME_TYPE_MONTH); // 按月
        body.put("timeZone", DateUtils.getUtcTimeZoneOffset()); // 时区
        RetrofitClient.getApiService().queryPurifierRecords(body, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6150RecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6150RecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query6150RecordsBean.RecordsListBeanX> records = response.getResult().getRecordsList();
                            // An empty result returns before any list is touched, so the charts
                            // keep whatever they last showed.
                            if (isEmpty(records)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                return;
                            }
                            for (Query6150RecordsBean.RecordsListBeanX bean : records) {
                                setAllData(bean, TIME_TYPE_MONTH);
                            }
                        }
                    }
                });
    }

    /**
     * <h3>查询详细的图表数据/属性</h3>
     */
    private void queryRecordsByWeek(String mac) {
        Map<String, Object> body = new HashMap<>(3);
        body.put("mac", mac);
        body.put("timeType", TIME_TYPE_WEEK); // 按周
        body.put("timeZone", DateUtils.getUtcTimeZoneOffset()); // 时区
        RetrofitClient.getApiService().queryPurifierRecords(body, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6150RecordsBean>>(this, true, "") {
                    @Override
                    public void onSuccess(DataResponse<Query6150RecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query6150RecordsBean.RecordsListBeanX> records = response.getResult().getRecordsList();
                            // As with months, an empty week result leaves the charts unchanged.
                            if (isEmpty(records)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                return;
                            }
                            for (Query6150RecordsBean.RecordsListBeanX bean : records) {
                                setAllData(bean, TIME_TYPE_WEEK);
                            }
                        }
                    }
                });
    }

    /**
     * Dispatches one record group by its data type (1 to 8) to the matching list and chart: the
     * list is parsed according to timeType and the chart is redrawn. Unknown data types are
     * ignored, and a timeType other than the three codes leaves the list unchanged but still
     * redraws it. TVOC and HCHO ticks come from the value-based pickers, all others from mYAxisMap
     * keyed by the data type.
     */
    private void setAllData(Query6150RecordsBean.RecordsListBeanX bean, int timeType) {
        // 根据返回的数据类型构建
        switch (bean.getDataType()) {
            /*  PM_2_5  */
            case 1:
                if (timeType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mPm25Datas);
                } else if (timeType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mPm25Datas);
                } else if (timeType == TIME_TYPE_MONTH) {
                    parseRecordsByMonth(bean, mPm25Datas);
                }
                lvPm25.setData(mPm25Datas, mXAxisList,
                        mYAxisMap.get(bean.getDataType()),
                        false);
                break;

            /*  温度  */
            case 2:
                if (timeType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mTemperatureDatas);
                } else if (timeType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mTemperatureDatas);
                } else if (timeType == TIME_TYPE_MONTH) {
                    parseRecordsByMonth(bean, mTemperatureDatas);
                }
                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(bean.getDataType()), false);
                break;

            /*  湿度  */
            case 3:
                if (timeType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mHumidityDatas);
                } else if (timeType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mHumidityDatas);
                } else if (timeType == TIME_TYPE_MONTH) {
                    parseRecordsByMonth(bean, mHumidityDatas);
                }
                lvHumidity.setData(mHumidityDatas, mXAxisList, mYAxisMap.get(bean.getDataType()), false);
                break;

            /*  TVOC  */
            case 4:
                if (timeType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mTvocDatas);
                } else if (timeType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mTvocDatas);
                } else if (timeType == TIME_TYPE_MONTH) {
                    parseRecordsByMonth(bean, mTvocDatas);
                }
                // TVOC ticks follow the data's peak instead of the fixed map entry.
                lvTvoc.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas), false);
                break;

            /*  HCHO  */
            case 5:
                if (timeType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mHchoDatas);
                } else if (timeType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mHchoDatas);
                } else if (timeType == TIME_TYPE_MONTH) {
                    parseRecordsByMonth(bean, mHchoDatas);
                }
                // HCHO ticks likewise follow the data's peak.
                lvHcho.setData(mHchoDatas, mXAxisList, getHchoYAxis(mHchoDatas), false);
                break;

            /*  CO2  */
            case 6:
                if (timeType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mCo2Datas);
                } else if (timeType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mCo2Datas);
                } else if (timeType == TIME_TYPE_MONTH) {
                    parseRecordsByMonth(bean, mCo2Datas);
                }
                lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(bean.getDataType()), false);
                break;
            /*  大气压  */
            case 7:
                if (timeType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mPressureDatas);
                } else if (timeType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mPressureDatas);
                } else if (timeType == TIME_TYPE_MONTH) {
                    parseRecordsByMonth(bean, mPressureDatas);
                }
                lvPressure.setData(mPressureDatas, mXAxisList, mYAxisMap.get(bean.getDataType()), false);
                break;
            /*  海拔  */
            case 8:
                if (timeType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mElevationDatas);
                } else if (timeType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mElevationDatas);
                } else if (timeType == TIME_TYPE_MONTH) {
                    parseRecordsByMonth(bean, mElevationDatas);
                }
                lvElevation.setData(mElevationDatas, mXAxisList, mYAxisMap.get(bean.getDataType()), false);
                break;
            default:
                break;
        }
    }

    /**
     * <h3>自定义PickView[日]样式</h3>
     * <p></p>
     */
    private void showDayPickerDialog() {
        // If the picker has a dialog, its container is stretched to full width at the bottom with
        // no side margins, and the window slides in, sits at the bottom and dims what is behind it
        // to 30%. Without a dialog the picker is shown with its default layout.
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.show();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}

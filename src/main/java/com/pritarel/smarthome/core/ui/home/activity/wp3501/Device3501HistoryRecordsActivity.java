/*
 * Shows a device's stored history as three line charts: oxygen content, air pressure and altitude.
 * The device is found by the Bluetooth address passed in the intent. After the first layout pass
 * the charts are built, split into pages that fit the free height, and filled with today's
 * records. Date arrows, a day picker and 7- or 31-day buttons then re-run a database query, and
 * each query's mapping step redraws all three charts. Paging state (mPageList, mCurPage) and the
 * date label text are shared by the handlers; the label is both the displayed date and the input
 * for the next day step.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3501;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Records3501Table;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.ScreenUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityDevice3501HistoryRecordsBinding;
import com.pritarel.smarthome.core.greenDao.Records3501TableDao;
import com.pritarel.smarthome.core.viewmodel.RecordQueryHelper;

import com.bigkoo.pickerview.builder.TimePickerBuilder;


import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

@SuppressLint("NonConstantResourceId")
public class Device3501HistoryRecordsActivity extends BaseActivity<ActivityDevice3501HistoryRecordsBinding> {

    /**
     * Chart type selectors passed to setCharView: oxygen is 1, altitude 2, air pressure 3. The
     * switch statements only need the values to differ.
     */
    private final int DEVICE_INFO_ITEM_OXY = 0x1;
    private final int DEVICE_INFO_ITEM_AIR = DEVICE_INFO_ITEM_OXY + 0x2;
    private final int DEVICE_INFO_ITEM_ALTITUDE = DEVICE_INFO_ITEM_OXY + 0x1;

    /**
     * Read in initData from the intent or saved state; the week and month buttons do nothing while
     * it is empty.
     */
    private String deviceMac;
    private TimePickerView mTpvDay;
    /**
     * Built in initData for this device's rows in the 3501 records table; used by both query
     * methods.
     */
    private RecordQueryHelper bleDbQueryHelper;

    /**
     * Keys into mYAxisMap only; their values just need to be distinct.
     */
    private final int Y_AXIS_OXY = 0x78;
    private final int Y_AXIS_AIR_PRESSURE = 0x79;
    private final int Y_AXIS_ALTITUDE_1 = 0x80;
    private final int Y_AXIS_ALTITUDE_2 = 0x81;
    private final int Y_AXIS_ALTITUDE_3 = 0x82;
    /**
     * Bounds for the day picker: initTimeRelation sets the start to the fixed first day and the
     * end to today.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();
    /**
     * Each inner list is one page of charts, filled once by computeChartCount; mCurPage indexes
     * it.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    /**
     * Recreated by createCharViews; every redraw replaces the data on these same three views.
     */
    private LineChartView mOxyLineCharView, mAirLineCharView, mAltitudeCharView;
    /**
     * Tick lists for the left Y axis, one per chart kind. Altitude has three ranges, and
     * setCharView picks one from the largest altitude it sees.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(Y_AXIS_OXY, AxisTickValues.createIntRange(5, 25, 5));
            put(Y_AXIS_AIR_PRESSURE, AxisTickValues.createIntRange(300, 1200, 300));
            put(Y_AXIS_ALTITUDE_1, AxisTickValues.createIntRange(-100, 9900, 2000));
            put(Y_AXIS_ALTITUDE_2, AxisTickValues.createIntRange(-100, 900, 200));
            put(Y_AXIS_ALTITUDE_3, AxisTickValues.createIntRange(-100, 2400, 500));
        }
    };
    /**
     * Index of the page shown in llDeviceRecordInfo; changed only by the page buttons.
     */
    private int mCurPage = 0;

    @Override
    public ActivityDevice3501HistoryRecordsBinding createViewBinding() {
        return ActivityDevice3501HistoryRecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On a fresh start the address comes from the intent extra; after recreation it comes from
        // the key written in onSaveInstanceState, falling back to an empty string.
        if (null == savedInstanceState) {
            Intent intent = getIntent();
            deviceMac = intent.getStringExtra("btAddress");
        } else {
            deviceMac = savedInstanceState.getString("btAddress", "");
        }

        // The table name and the greenDAO column names for mac and time tell the helper which rows
        // belong to this device and which column holds the date.
        bleDbQueryHelper = new RecordQueryHelper(deviceMac, "RECORDS3501_TABLE", Records3501TableDao.Properties.Mac.columnName, Records3501TableDao.Properties.Time.columnName);

        // Creates the day picker and writes today into the date label; the arrow and picker
        // handlers later read that label.
        initTimeRelation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that initData reads back after recreation.
        outState.putString("btAddress", deviceMac);
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.iv3501SettingsBack.setOnClickListener(v -> {
            finish();
        });

        // Heights of the record area and the paging bar are zero until layout, so pagination waits
        // for the first global layout.
        binding.llDeviceRecordInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the charts are built and paged only once; later layouts would
                // otherwise append more pages to mPageList.
                binding.llDeviceRecordInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Must run before the query, because the query redraws the chart views this call
                // creates.
                initCharPageCount();
                String todayDate = DateUtils.formatNow("yyyy-MM-dd");
                querySpecialDayRecords(todayDate);
            }
        });

        rxClickById(R.id.tv_device_record_page_up).subscribe(unused -> {
            previousCharPage();
        });

        rxClickById(R.id.tv_device_record_page_down).subscribe(unused -> {
            nextCharPage();
        });

        // Shows daily averages for the last 7 days including today; it ignores the date label.
        rxClickById(R.id.rb_type_two_week).subscribe(unused -> {
            if (!TextUtils.isEmpty(deviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryBeforeDayRecords(DateUtils.formatNow("yyyy-MM-dd"), 7);
            }
        });

        // Same as the week button but over 31 days ending today.
        rxClickById(R.id.rb_type_two_month).subscribe(unused -> {
            if (!TextUtils.isEmpty(deviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryBeforeDayRecords(DateUtils.formatNow("yyyy-MM-dd"), 31);
            }
        });

        // Left and right step the label by one day; tapping the label opens the picker preset to
        // it.
        recordSelectDateTypeTwoBinding.ivTypeTwoLeft.setOnClickListener(v -> {
            handleTimeLeft();
        });

        recordSelectDateTypeTwoBinding.ivTypeTwoRight.setOnClickListener(v -> {
            handleTimeRight();
        });

        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setOnClickListener(v -> {
            handleTimeCenter();
        });

    }

    private void handleTimeCenter() {
        // Unselects week/month so the radio group no longer claims a range view once a single day
        // is chosen.
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String currentDateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();

        // The label text is parsed back to a date; this needs the label to stay in yyyy-MM-dd
        // form.
        long currentDateMillis = DateUtils.parseDate(currentDateStr, "yyyy-MM-dd").getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.getDateFromMillis(currentDateMillis, "yyyy-MM-dd"));

        // Presets the picker wheels to the shown day rather than the last picked one.
        mTpvDay.setDate(calendar);
        showDayPickerDialog();
    }

    private void initTimeRelation() {
        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        // Splits today's yyyy-MM-dd string to set the picker's end date; the month is reduced by
        // one because Calendar months count from 0, so "03" becomes 2, meaning March.
        String[] dateArr = currentDate.split("-");
        //起始年份
        mStartDate.set(2000, 0, 1);
        //终止年份
        mEndDate.set(Integer.parseInt(dateArr[0]), Integer.parseInt(dateArr[1]) - 1, Integer.parseInt(dateArr[2]));
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(currentDate);

        //时间选择器-天
        mTpvDay = new TimePickerBuilder(this, (date, v) -> {
            // Picker callback: writes the chosen day to the label and queries that day's records.
            String selDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selDate);
            querySpecialDayRecords(selDate);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate) //起始终止年月日设定
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2f)
                .isDialog(true)
                .build();

    }

    private void showDayPickerDialog() {
        Dialog mDialog = mTpvDay.getDialog();
        if (mDialog != null) {
            // Stretches the picker container to full width and anchors it at the bottom of the
            // dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.getDialogContainerLayout().setLayoutParams(params);

            // Styles the dialog window: slide animation, bottom gravity and a light dim of 0.3
            // behind it.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.show();

    }

    private void handleTimeLeft() {
        // A day step leaves range mode, so the week/month selection is cleared.
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();

        String currentDateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // One calendar day back, as a yyyy-MM-dd string so the label keeps the format the parser expects.
        String preDateString = DateUtils.addDays(currentDateStr, "yyyy-MM-dd", -1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(preDateString);
        querySpecialDayRecords(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString());
    }

    private void handleTimeRight() {
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();

        String currentDateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // 查询时是当前时间，右侧选择时间就不做任何处理了
        if (currentDateStr.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
            return;
        }
        // Only reached for days before today, so stepping right never passes the current date.
        String nextDateString = DateUtils.addDays(currentDateStr, "yyyy-MM-dd", 1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nextDateString);
        querySpecialDayRecords(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString());
    }

    private LineChartView createCharView() {
        // Every chart is one third of the screen high; computeChartCount pages with the same
        // third, so both must change together.
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        LineChartView view = new LineChartView(this);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new ViewGroup.LayoutParams((ViewGroup.LayoutParams.MATCH_PARENT), (ScreenUtils.getScreenHeight(this) / 3)));
        return view;
    }

    private void resetViewport(LineChartView chart, boolean isShow24Records) {

        // X labels are copied so the list size fixes the right edge of the viewport.
        final List<AxisValue> xAxisValues = new ArrayList<>();
        xAxisValues.addAll(chart.getLineChartData().getAxisXBottom().getValues());

        final List<AxisValue> yAxisValues = chart.getLineChartData().getAxisYLeft().getValues();

        // 设置缩放类型
        chart.setZoomType(ZoomType.HORIZONTAL);
        // Enable value selection.
        chart.setValueSelectionEnabled(true);
        // Turns off automatic fitting so the fixed tick range set below controls the Y span, not
        // the data's own min and max.
        chart.setViewportCalculationEnabled(false);

        // Starts from the maximum viewport and overrides all four edges.
        final Viewport v = new Viewport(chart.getMaximumViewport());
        float yGap = 0;
        // The gap comes from the first two ticks and is only taken with more than two ticks; e.g.
        // ticks 5,10,15,20,25 give a gap of 5, a bottom of 0 and a top of 25. The axis must have
        // at least one tick, because get(0) is read.
        if (yAxisValues.size() > 2) {
            yGap = yAxisValues.get(1).getValue() - yAxisValues.get(0).getValue();
        }
        // 底部留出一个 y 轴刻度间隔
        v.bottom = yAxisValues.get(0).getValue() - yGap;
        v.top = yAxisValues.get(yAxisValues.size() - 1).getValue();

        // A slightly negative left edge keeps the first point at x=0 from being clipped at the
        // border.
        v.left = -0.1f;
        v.right = xAxisValues.size();
        // 左右滑动可见范围
        chart.setMaximumViewport(v);
        // 初始化可见范围
        chart.setCurrentViewport(v);

        // Placeholder charts stop here and show the whole X range.
        if (!isShow24Records) {
            return;
        }

        // 设置能显示的最大数量：8条数据记录
        int visibleItems = 8;
        // 显示最新的 8 条记录
        if (v.right > visibleItems) {
            // Shows only the last 8 X units and leaves the rest reachable by horizontal scrolling;
            // e.g. 25 points give right=25 and a window from 17 to 25.
            chart.setCurrentViewport(new Viewport(v.right - visibleItems, v.top, v.right, v.bottom));
        }

    }

    /**
     * 将折线图设置成 View 数据和 View 属性配置
     *
     * @param lineChartView 指定折线图
     * @param dayRecords    指定折线图数据源
     * @param chartType     指定折线图数据类型
     */
    private LineChartView setCharView(LineChartView lineChartView, boolean is24HDate, boolean isShow24Records, List<Records3501Table> dayRecords, int chartType) {

        List<PointValue> lineDateValues = new ArrayList<>();

        // x 轴内容
        List<AxisValue> xAxisValues = new ArrayList<>();
        // y 轴内容
        List<AxisValue> yAxisValues = new ArrayList<>();

        // Tracks the largest altitude only; it starts at 0, so all-negative altitudes still choose
        // the smallest altitude range.
        float maxValue = 0f;
        List<Float> yAxisItemList = new ArrayList<>();
        AxisValue xAxisValue = null;

        // One X slot per record, in list order, so the chart follows the order the query returned.
        for (int i = 0; i < dayRecords.size(); i++) {
            xAxisValue = new AxisValue(i);
            StringBuilder valueBuilder = new StringBuilder();
            Records3501Table lineValue = dayRecords.get(i);
            String xAxisLabel = lineValue.getTime();
            // Day queries keep hour:minute; range queries hold plain yyyy-MM-dd times, and
            // dropping the first five characters removes the year and its dash, leaving month-day.
            if (is24HDate) {
                //时间提取时分展示
                xAxisLabel = SmartHomeUtils.extractHourMinute(xAxisLabel);
            } else {
                //时间提取月日展示
                xAxisLabel = xAxisLabel.substring(5);
            }
            xAxisValue.setLabel(xAxisLabel);
            xAxisValues.add(xAxisValue);
            PointValue points = new PointValue();
            valueBuilder.append(getString(R.string.tip_time));
            valueBuilder.append(xAxisLabel);
            valueBuilder.append("\n");

            switch (chartType) {
                case DEVICE_INFO_ITEM_OXY:
                    valueBuilder.append(getString(R.string.oxy_ref_value));
                    // The X value is the count of points already added, which equals i, so points
                    // line up with the X labels.
                    points.set(lineDateValues.size(), lineValue.getOxyContent());
                    break;
                case DEVICE_INFO_ITEM_AIR:
                    valueBuilder.append(getString(R.string.device_info_pressure));
                    points.set(lineDateValues.size(), lineValue.getAirPressure());
                    break;
                case DEVICE_INFO_ITEM_ALTITUDE:
                    // Needed after the loop to choose the altitude tick range.
                    if (lineValue.getAltitude() > maxValue) {
                        maxValue = lineValue.getAltitude();
                    }
                    valueBuilder.append(getString(R.string.device_info_altitude));
                    points.set(lineDateValues.size(), lineValue.getAltitude());
                    break;
                default:

                    break;
            }
            // The tooltip label is time, a newline, the type caption, then the value; it is shown
            // only for the selected point.
            valueBuilder.append(points.getY()).append("\n");

            points.setLabel(valueBuilder.toString());
            lineDateValues.add(points);

        }

        String unitText = " ";
        switch (chartType) {
            case DEVICE_INFO_ITEM_OXY:
                // The tick list is copied, so the shared map entry is never changed.
                yAxisItemList.addAll(mYAxisMap.get(Y_AXIS_OXY));
                // 单位文案
                unitText = AppContext.getInstance().getResources().getString(R.string.oxy_ref_value_unit);
                break;
            case DEVICE_INFO_ITEM_AIR:
                yAxisItemList.addAll(mYAxisMap.get(Y_AXIS_AIR_PRESSURE));
                // 单位文案
                unitText = AppContext.getInstance().getResources().getString(R.string.air_pressure_unit);
                break;
            case DEVICE_INFO_ITEM_ALTITUDE:
                // Altitude range by peak: 2400 or more uses the widest range, 900 up to 2400 the
                // middle one, otherwise the smallest; e.g. a peak of 1500 picks Y_AXIS_ALTITUDE_3.
                if (maxValue >= 2400) {
                    yAxisItemList.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_1));
                } else if (maxValue >= 900) {
                    yAxisItemList.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_3));
                } else {
                    yAxisItemList.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_2));
                }
                // 单位文案
                unitText = AppContext.getInstance().getResources().getString(R.string.altitude_unit);
                break;
            default:

                break;
        }

        // Each tick value becomes a Y axis value; resetViewport later reads the first and last of
        // these for the bottom and top.
        for (int j = 0; j < yAxisItemList.size(); j++) {
            AxisValue yAxisValue = new AxisValue(yAxisItemList.get(j));
            yAxisValues.add(yAxisValue);
        }

        // 表格外层配置 x 轴数据
        Axis axisX = new Axis();
        // 表格外层配置 y 轴数据
        Axis axisY = new Axis().setHasLines(true);

        axisX.setTextColor(Color.WHITE);
        axisY.setTextColor(Color.WHITE);
        // X labels come only from the record times, never from the chart's own generated numbers.
        axisX.setAutoGenerated(false);
        axisX.setName(unitText);
        axisY.setTextSize(10);
        //设置 x 轴显示的数据列表
        axisX.setValues(xAxisValues);
        //设置 y 轴显示的数据列表
        axisY.setValues(yAxisValues);
        j_placeholder:
        {
        }
        // A single green cubic line with filled area and small points per chart.
        Line line = new Line(lineDateValues);
        // 设置线（显示在折线图上）的颜色.
        line.setColor(Color.GREEN);
        // 折线样式配置
        line.setHasLines(true);
        line.setHasPoints(true);
        line.setCubic(true);
        line.setFilled(true);
        line.setHasLabels(true);
        // Value labels appear only on tap, which works together with value selection enabled in
        // resetViewport.
        line.setHasLabelsOnlyForSelected(true);
        // 点的数值格式
        line.setFormatter(new SimpleLineChartValueFormatter(1));
        line.setStrokeWidth(1);
        line.setPointRadius(2);

        // 把 line 添加到 lines 列表中
        List<Line> lines = new ArrayList<>();
        lines.add(line);
        // 构建线状图
        LineChartData data = new LineChartData(lines);
        // A base of negative infinity clamps the fill to the bottom of the drawing area instead of
        // to zero.
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);
        // 传入你构建好的数据
        lineChartView.setLineChartData(data);
        // 重置可见范围
        resetViewport(lineChartView, isShow24Records);
        // The same view is returned after its data is replaced, so callers keep their reference.
        return lineChartView;
    }

    private void showDefaultCharView() {
        // Placeholders use the full-width view (no 8-point window) and hour:minute labels.
        setCharView(mOxyLineCharView, true, false, createDefaultData(), DEVICE_INFO_ITEM_OXY);
        setCharView(mAltitudeCharView, true, false, createDefaultData(), DEVICE_INFO_ITEM_ALTITUDE);
        setCharView(mAirLineCharView, true, false, createDefaultData(), DEVICE_INFO_ITEM_AIR);
    }

    private List<Records3501Table> createDefaultData() {
        List<Records3501Table> dayRecords = new ArrayList<>();
        Records3501Table deviceRecord;
        String timeStr = "";

        // Runs 0 through 24 inclusive, giving 25 hourly records from 00:00 to 24:00.
        for (int i = 0; i <= 24; i++) {

            deviceRecord = new Records3501Table();
            // Hours below 10 get a leading zero so each time keeps a fixed width for label
            // extraction.
            if (i < 10) {
                timeStr = String.format("2020-10-30 0%s:00:00", i);
            } else {
                timeStr = String.format("2020-10-30 %s:00:00", i);
            }
            deviceRecord.setTime(timeStr);
            // Flat placeholder values; the same 800 and 5 are the floors used for range averages.
            deviceRecord.setAirPressure(800f);
            deviceRecord.setOxyContent(5f);
            deviceRecord.setAltitude(0);
            dayRecords.add(deviceRecord);
        }
        return dayRecords;
    }

    private void showQueryLineCharView(List<Records3501Table> queryRecords, boolean is24HDate) {
        // Null or empty results show a toast and fall back to placeholder charts, so the previous
        // day's data does not stay on screen.
        if (isEmpty(queryRecords)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            showDefaultCharView();
        } else {
            // Real data turns on the 8-point window; is24HDate comes from the caller (true for a
            // single day, false for ranges).
            setCharView(mOxyLineCharView, is24HDate, true, queryRecords, DEVICE_INFO_ITEM_OXY);
            setCharView(mAltitudeCharView, is24HDate, true, queryRecords, DEVICE_INFO_ITEM_ALTITUDE);
            setCharView(mAirLineCharView, is24HDate, true, queryRecords, DEVICE_INFO_ITEM_AIR);
        }
    }

    private void initCharPageCount() {
        // Free height is the record area minus the paging bar.
        computeChartCount(binding.llDeviceRecordInfo.getHeight() - binding.rlDeviceRecordPage.getHeight());
        // The paging bar is only shown when the charts need more than one page.
        if (mPageList.size() > 1) {
            getUiDelegate().showView(binding.rlDeviceRecordPage);
        }
        // Clears the layout, then adds the charts of the current page.
        binding.llDeviceRecordInfo.removeAllViews();
        List<LineChartView> currentCharViews = mPageList.get(mCurPage);
        for (LineChartView lineChartView : currentCharViews) {
            binding.llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * 按可用高度将图表分页
     *
     * @param realHeight 可用高度
     */
    private void computeChartCount(int realHeight) {
        // One third of the screen, matching the height set in createCharView.
        int chatHeight = (ScreenUtils.getScreenHeight(Device3501HistoryRecordsActivity.this)) / 3;
        List<LineChartView> chartViews = createCharViews();
        int startIndex = 0;
        int endIndex = 0;
        float currentViewHeight = 0;
        // Adds chart heights until the sum reaches the free height, then closes a page. E.g. with
        // free height between 2 and 3 chart heights: i=0 and i=1 fit (end=2); at i=2 the page
        // [0,2) is saved, and the last-index step adds [2,3), giving pages {oxy, air} and
        // {altitude}. If all three fit, only the final step runs and one page holds all three.
        for (int i = 0; i < chartViews.size(); i++) {
            currentViewHeight = currentViewHeight + chatHeight;
            if (currentViewHeight < realHeight) {
                endIndex++;
            } else {
                // When the first chart alone does not fit, this range is empty and no page is
                // added; the next pass starts a page with that chart.
                List<LineChartView> pageViews = chartViews.subList(startIndex, endIndex);
                if (!isEmpty(pageViews)) {
                    for (int j = 0; j < pageViews.size(); j++) {
                        if (j != pageViews.size() - 1) {
                            // 同页中除最后一个图表外都去掉 x 轴
                            pageViews.get(j).getLineChartData().setAxisXBottom(null);
                        }
                    }
                    // Saved as a subList view of chartViews, which is not changed afterwards.
                    mPageList.add(pageViews);
                }
                // The next page starts at the chart that did not fit, and the running height
                // restarts with that chart counted.
                startIndex = i;
                endIndex = startIndex + 1;
                currentViewHeight = chatHeight;
            }

            //处理最后一组不足而被丢弃的数据
            if (i == chartViews.size() - 1) {
                // The page still open at the last chart is always added, even when it holds that
                // chart alone.
                List<LineChartView> ohterViews = new ArrayList<>(chartViews.subList(startIndex, endIndex));
                mPageList.add(ohterViews);
            }
        }
    }

    private List<LineChartView> createCharViews() {

        // List order (oxygen, air, altitude) sets the page order. Placeholder data is drawn first
        // so every chart has LineChartData before computeChartCount clears x axes.
        mOxyLineCharView = createCharView();
        mAirLineCharView = createCharView();
        mAltitudeCharView = createCharView();

        List<LineChartView> lineCharViewList = new ArrayList<>();
        // oxy、airpressure、altitude
        lineCharViewList.add(mOxyLineCharView);
        lineCharViewList.add(mAirLineCharView);
        lineCharViewList.add(mAltitudeCharView);
        // default char view
        showDefaultCharView();

        return lineCharViewList;

    }

    private void queryBeforeDayRecords(String queryDate, int queryDays) {
        // Database work and chart redraw happen in the map step; the chain is dropped when the
        // activity is destroyed.
        Observable.just("")
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(new Function<String, List<Records3501Table>>() {
                    @Override
                    public List<Records3501Table> apply(String s) throws Exception {
                        List<String> dateList = new ArrayList<>();
                        // Builds the offset dates oldest first. For 7 days, offsets -6 to -1 are
                        // added, then the query date itself, giving 7 dates in all.
                        int startPosition = -(queryDays - 1);
                        do {
                            dateList.add(DateUtils.addDays(queryDate, "yyyy-MM-dd", startPosition));
                            startPosition++;
                        } while (startPosition < 0);
                        dateList.add(queryDate);
                        List<Records3501Table> deviceRecordList = new ArrayList<>();
                        Records3501Table deviceRecord;
                        for (String queryDateItem : dateList) {
                            // Averages come back in column order: index 0 oxygen, 1 altitude, 2
                            // pressure. Days with no result are skipped, so a range can yield
                            // fewer points than days.
                            List<Float> averageItems = bleDbQueryHelper.queryAverages(queryDateItem, Records3501TableDao.Properties.OxyContent.columnName, Records3501TableDao.Properties.Altitude.columnName, Records3501TableDao.Properties.AirPressure.columnName);
                            if (isEmpty(averageItems)) {
                                continue;
                            }
                            deviceRecord = new Records3501Table();
                            deviceRecord.setTime(queryDateItem);
                            // Oxygen below 5 and pressure below 800 are raised to those values;
                            // altitude is kept as is.
                            deviceRecord.setOxyContent(averageItems.get(0) < 5 ? 5 : averageItems.get(0));
                            deviceRecord.setAltitude(averageItems.get(1));
                            deviceRecord.setAirPressure(averageItems.get(2) < 800f ? 800f : averageItems.get(2));
                            deviceRecord.setMac(deviceMac);
                            deviceRecordList.add(deviceRecord);
                        }

                        // Redraws with date-only times, which setCharView reduces to month-day.
                        showQueryLineCharView(deviceRecordList, false);
                        return deviceRecordList;
                    }
                })
                .subscribe(new NetworkObserver<List<Records3501Table>>(this, false) {

                    // Left empty because the map step already updated the charts.
                    @Override
                    public void onSuccess(List<Records3501Table> deviceRecordList) {
                    }

                });
    }

    private void querySpecialDayRecords(String queryDate) {
        Observable.just("")
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(new Function<String, List<Records3501Table>>() {
                    @Override
                    public List<Records3501Table> apply(String s) throws Exception {
                        // All records of the given yyyy-MM-dd day for this device.
                        List<Records3501Table> queryRecords = bleDbQueryHelper.queryDateRecords(Records3501Table.class, queryDate);
                        // Hour:minute labels, and the newest 8 points are visible at first.
                        showQueryLineCharView(queryRecords, true);
                        return queryRecords;
                    }
                })
                .subscribe(new NetworkObserver<List<Records3501Table>>(this, false) {

                    @Override
                    public void onSuccess(List<Records3501Table> deviceRecordList) {
                    }

                });
    }

    private boolean hasXAxis(LineChartView lineChartView) {
        try {
            // True only when the chart has data with a bottom axis; a chart with no data ends in
            // the caught exception and returns false.
            if (lineChartView.getLineChartData().getAxisXBottom() != null) {
                return true;
            }
        } catch (NullPointerException nullException) {
            return false;
        }
        return false;
    }

    /**
     * 翻到上一页数据
     */
    private void previousCharPage() {
        // The up button is hidden once page 0 is reached, so it cannot step below the first page.
        mCurPage = mCurPage - 1;
        if (mCurPage == 0) {
            getUiDelegate().hideView(binding.tvDeviceRecordPageUp);
        }
        // Going back always leaves a later page, so the down button is shown again.
        if (binding.tvDeviceRecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().showView(binding.tvDeviceRecordPageDown);
        }
        // Swaps the visible charts for those of the new page.
        binding.llDeviceRecordInfo.removeAllViews();
        List<LineChartView> currentCharViews = mPageList.get(mCurPage);
        for (LineChartView lineChartView : currentCharViews) {
            binding.llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * 翻到下一页数据
     */
    private void nextCharPage() {
        // The down button is hidden on the last page, so the index stays within mPageList.
        mCurPage = mCurPage + 1;
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().hideView(binding.tvDeviceRecordPageDown);
        }
        // Any page after the first has one before it, so the up button is shown.
        if (binding.tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().showView(binding.tvDeviceRecordPageUp);
        }
        binding.llDeviceRecordInfo.removeAllViews();
        List<LineChartView> currentCharViews = mPageList.get(mCurPage);
        for (LineChartView lineChartView : currentCharViews) {
            binding.llDeviceRecordInfo.addView(lineChartView);
        }
    }
}

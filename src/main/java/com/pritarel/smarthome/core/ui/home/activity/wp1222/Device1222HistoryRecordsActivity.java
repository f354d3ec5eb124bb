/*
 * Shows a device's stored altitude and air-pressure history as two line charts, either for one day
 * or as daily averages over the last 7 or 31 days. After the first layout pass, computeChartCount
 * splits the charts into pages that fit the record area, and the page buttons swap which page is
 * attached. The date label, the arrows, the day picker and the week/month buttons each start a
 * query. Each query builds its record list and calls showQueryLineCharView, which redraws both
 * charts through setCharView and resetViewport, or falls back to flat placeholder data when
 * nothing is found. The device address comes from the intent or the saved state and is handed to
 * the query helper.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1222;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Records1222Table;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.ScreenUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityDevice1222HistoryRecordsBinding;
import com.pritarel.smarthome.core.greenDao.Records1222TableDao;
import com.pritarel.smarthome.core.viewmodel.RecordQueryHelper;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 历史数据
 */
@SuppressLint("NonConstantResourceId")
public class Device1222HistoryRecordsActivity extends BaseActivity<ActivityDevice1222HistoryRecordsBinding> {

    /**
     * Type codes passed to setCharView to choose which value of a record is plotted and which tick
     * range and unit the Y axis gets.
     */
    private final int DEVICE_INFO_ITEM_AIR = 3;//气压
    private final int DEVICE_INFO_ITEM_ALTITUDE = 2;//高度
    /**
     * Keys into mYAxisMap; setCharView picks one of the three altitude ranges from the largest
     * altitude in the data.
     */
    private final int Y_AXIS_AIR_PRESSURE = 121;//气压范围
    private final int Y_AXIS_ALTITUDE_1 = 128;//高度范围-100~9900
    private final int Y_AXIS_ALTITUDE_2 = 129;//高度范围-100~900
    private final int Y_AXIS_ALTITUDE_3 = 130;//高度范围-100~2400

    /**
     * Both chart fields are replaced each time createCharViews runs, and they are the views that
     * later queries redraw.
     */
    private LineChartView mAltitudeCharView;//高度
    private LineChartView mAirLineCharView;//气压

    private String deviceMac;
    private RecordQueryHelper bleDbQueryHelper;

    /**
     * Bounds for the day picker: a fixed earliest day up to today, set once in initTimeRelation.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();
    private TimePickerView mTpvDay;

    /**
     * Pages of charts as built by computeChartCount; mCurPage indexes into it, and only that
     * page's charts are attached to the record area.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * Y tick lists per range key, built once per activity; setCharView copies a list into its own
     * axis values, so the stored lists stay unchanged.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(Y_AXIS_AIR_PRESSURE, AxisTickValues.createIntRange(300, 1200, 300));//气压
        put(Y_AXIS_ALTITUDE_1, AxisTickValues.createIntRange(-100, 9900, 2000));//高度
        put(Y_AXIS_ALTITUDE_2, AxisTickValues.createIntRange(-100, 900, 200));//高度
        put(Y_AXIS_ALTITUDE_3, AxisTickValues.createIntRange(-100, 2400, 500));//高度
    }};

    private int mCurPage = 0;

    @Override
    public ActivityDevice1222HistoryRecordsBinding createViewBinding() {
        return ActivityDevice1222HistoryRecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A recreated activity reads the address saved by onSaveInstanceState, or an empty string
        // if it is absent; a fresh start takes it from the launching intent.
        if (savedInstanceState == null) {
            deviceMac = getIntent().getStringExtra("btAddress");
        } else {
            deviceMac = savedInstanceState.getString("btAddress", "");
        }
        // The helper is bound to this device's address and told which table, and which address and
        // time columns, its queries read.
        bleDbQueryHelper = new RecordQueryHelper(deviceMac, "RECORDS1222_TABLE", Records1222TableDao.Properties.Mac.columnName,
                Records1222TableDao.Properties.Time.columnName);
        // Must run before handleTimeCenter can be reached, because it builds the picker that
        // method uses.
        initTimeRelation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the device address across recreation so initData can restore it.
        outState.putString("btAddress", deviceMac);
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.iv1222SettingsBack.setOnClickListener(v -> {
            finish();
        });

        // Chart paging needs real view heights, which are zero until the first layout pass, so the
        // page split and the first query for today wait for that pass.
        binding.llDeviceRecordInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so that paging and the initial query run once, not on every later
                // layout.
                binding.llDeviceRecordInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);//移除监听
                initCharPageCount();//初始化图表页数
                querySpecialDayRecords(DateUtils.formatNow("yyyy-MM-dd"));
            }
        });

        //往上翻页
        rxClickById(R.id.tv_device_record_page_up).subscribe(o -> {
            previousCharPage();
        });
        //往下翻页
        rxClickById(R.id.tv_device_record_page_down).subscribe(o -> {
            nextCharPage();
        });

        //查询一周数据
        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
            // Week and month averages are skipped when there is no device address; the day arrows
            // and the picker do not check this.
            if (!TextUtils.isEmpty(deviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                // Seven days ending today, oldest first; the month button asks for 31 days the
                // same way.
                queryBeforeDayRecords(DateUtils.formatNow("yyyy-MM-dd"), 7);
            }
        });
        //查询一月数据
        rxClickById(R.id.rb_type_two_month).subscribe(o -> {
            if (!TextUtils.isEmpty(deviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryBeforeDayRecords(DateUtils.formatNow("yyyy-MM-dd"), 31);
            }
        });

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

    /**
     * 计算图表数量
     */
    private void computeChartCount(int totalHeight) {
        // Each chart counts as a third of the screen height, matching the height createCharView
        // gives it. Example with itemHeight 600: a total of 1500 keeps both charts on one page,
        // while a total of 1000 closes a page after each chart and gives two pages of one chart
        // each.
        int itemHeight = ScreenUtils.getScreenHeight(this) / 3;
        List<LineChartView> charViews = createCharViews();
        float more = 0;
        int left = 0, right = 0;
        for (int i = 0; i < charViews.size(); i++) {
            more += itemHeight;
            // The right == left clause admits the first item of a page even when a single chart is
            // taller than the available height.
            if (more < totalHeight || right == left) {
                right++;
            }
            // A page is closed once one more item would reach the available height. Its end index
            // comes from the items that fitted strictly below it, and a page always keeps at least one item.
            if ((more + itemHeight) >= totalHeight) {
                // subList is a view over charViews, so pages share the same chart objects.
                List<LineChartView> lineCharViews = charViews.subList(left, right);
                if (!isEmpty(lineCharViews)) {
                    //最后一个图表显示坐标轴
                    for (int j = 0; j < lineCharViews.size(); j++) {
                        if (j != lineCharViews.size() - 1) {
                            // Only the bottom chart of a page keeps its X axis, so stacked charts
                            // show a single time scale.
                            lineCharViews.get(j).getLineChartData().setAxisXBottom(null);
                        }
                    }
                    mPageList.add(lineCharViews);
                }

                // Setting both ends to i + 1 starts the next page after the current item.
                more = 0;
                left = i + 1;
                right = i + 1;
            }

            // Runs when charts are still pending after the last item, meaning the final group
            // never reached the height limit; every pending chart but the last loses its axis, and
            // the whole chart list is added as a page.
            if (more != 0 && i == charViews.size() - 1) {
                //最后一个图表显示坐标轴
                for (int k = left; k < charViews.size(); k++) {
                    if (k != charViews.size() - 1) {
                        charViews.get(k).getLineChartData().setAxisXBottom(null);
                    }
                }
                mPageList.add(charViews);
            }
        }
    }

    private List<LineChartView> createCharViews() {
        // Fresh views replace the fields and are filled by showDefaultCharView before they are
        // split into pages; the air-pressure chart comes first.
        mAirLineCharView = createCharView();
        mAltitudeCharView = createCharView();

        List<LineChartView> charViews = new ArrayList<>();
        charViews.add(mAirLineCharView);
        charViews.add(mAltitudeCharView);

        showDefaultCharView();
        return charViews;
    }

    private LineChartView createCharView() {
        // The fixed height of a third of the screen is what computeChartCount assumes for each
        // chart.
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        LineChartView lineChartView = new LineChartView(this);
        lineChartView.setPadding(padding, padding, padding, padding);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight(this) / 3);
        lineChartView.setLayoutParams(layoutParams);
        return lineChartView;
    }

    private void initCharPageCount() {
        // The height left for charts is the record area minus the page-button bar.
        computeChartCount(binding.llDeviceRecordInfo.getHeight() - binding.rlDeviceRecordPage.getHeight());

        // The page bar is shown only when the charts need more than one page.
        if (mPageList.size() > 1) {
            getUiDelegate().showView(binding.rlDeviceRecordPage);
        }
        binding.llDeviceRecordInfo.removeAllViews();
        // Attaches the charts of the current page; this assumes computeChartCount produced at
        // least one page.
        for (LineChartView chartView : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(chartView);
        }
    }

    /**
     * 设置默认图表数据
     */
    private void showDefaultCharView() {
        // Flat placeholder data with hour labels and no narrowed window, used at start and
        // whenever a query finds no records.
        setCharView(mAltitudeCharView, true, false, createDefaultData(), DEVICE_INFO_ITEM_ALTITUDE);
        setCharView(mAirLineCharView, true, false, createDefaultData(), DEVICE_INFO_ITEM_AIR);
    }

    private void previousCharPage() {
        // Relies on the up button being hidden on the first page so that the index stays at zero
        // or above.
        mCurPage--;
        if (mCurPage == 0) {
            getUiDelegate().goneView(binding.tvDeviceRecordPageUp);
        }

        // Leaving the last page makes a next page available again, so the down button is shown.
        if (binding.tvDeviceRecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().showView(binding.tvDeviceRecordPageDown);
        }

        // Swaps the attached charts for those of the new page; the chart views are reused, not
        // rebuilt.
        binding.llDeviceRecordInfo.removeAllViews();
        for (LineChartView chartView : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(chartView);
        }
    }

    private void nextCharPage() {
        // Relies on the down button being hidden on the last page to keep the index inside
        // mPageList.
        mCurPage++;
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().goneView(binding.tvDeviceRecordPageDown);
        }

        if (binding.tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().showView(binding.tvDeviceRecordPageUp);
        }

        binding.llDeviceRecordInfo.removeAllViews();
        for (LineChartView chartView : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(chartView);
        }
    }

    private void initTimeRelation() {
        // Today's date, split into year, month and day to set the picker's upper bound.
        String dateStr = DateUtils.formatNow("yyyy-MM-dd");
        String[] split = dateStr.split("-");
        mStartDate.set(2000, 0, 1);
        // Calendar months start at zero, so the month from the string is reduced by one; a month
        // part of 03 gives the calendar 2.
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));

        // The date label starts on today and is the state that the arrows and the picker read and
        // write.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(dateStr);

        // The day picker shows only year, month and day columns and is limited to the range ending
        // today; a pick rewrites the label and queries that day.
        mTpvDay = new TimePickerBuilder(this, (date, v) -> {
            String selectedDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectedDate);
            querySpecialDayRecords(selectedDate);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();
    }


    /**
     * 处理年月日  <-
     */
    private void handleTimeLeft() {
        // Clearing the week/month selection marks that the charts now show a single day.
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        // Steps back one calendar day in the local time zone.
        String timeStr = DateUtils.addDays(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd", -1);
        // The label is updated before the query, which reads the day back from it.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(timeStr);
        querySpecialDayRecords(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString());
    }

    /**
     * 显示年月日
     */
    private void handleTimeCenter() {
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String timeStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // Parses the label and passes it through getDateFromMillis so the picker opens on the day
        // currently shown, not on today.
        long selectTime = DateUtils.parseDate(timeStr, "yyyy-MM-dd").getTime();
        Date dateFromMillis = DateUtils.getDateFromMillis(selectTime, "yyyy-MM-dd");
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(dateFromMillis);
        mTpvDay.setDate(selectDate);
        showDayPickerDialog();
    }

    /**
     * 展示日期选择
     */
    private void showDayPickerDialog() {
        // Only when the picker runs as a dialog: its content is pinned full width to the bottom,
        // with a slide animation and a light dim. The picker is shown either way.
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


    /**
     * 校验日期 ->
     */
    private void handleTimeRight() {
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String timeStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // The forward arrow stops at today; the string comparison works because both sides use the
        // same pattern.
        if (timeStr.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
            return;
        }
        // A label one day before today moves to today, and after that further clicks do nothing.
        String nextDay = DateUtils.addDays(timeStr, "yyyy-MM-dd", 1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nextDay);
        querySpecialDayRecords(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString());
    }


    /**
     * 查询前面日期时间数据
     */
    @SuppressLint("CheckResult")
    private void queryBeforeDayRecords(String date, int count) {
        // Observable.just only starts the chain. The work happens in map, which builds the day
        // list, reads one average per day and redraws the charts before returning the list to an
        // observer that ignores it. Binding to DESTROY ends the chain with the activity.
        Observable.just("")
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .map(o -> {
                    List<String> dateList = new ArrayList<>();
                    // For count 7 this yields the six days before date, oldest first, and date is
                    // then appended, giving seven days in order.
                    for (int i = -(count - 1); i < 0; ++i) {
                        String addDays = DateUtils.addDays(date, "yyyy-MM-dd", i);
                        dateList.add(addDays);
                    }
                    dateList.add(date);

                    List<Records1222Table> newTimeChartList = new ArrayList<>();
                    for (int i = 0; i < dateList.size(); i++) {
                        String day = dateList.get(i);
                        // Index 0 of the result is read as altitude and index 1 as pressure, the
                        // order in which the columns are passed.
                        List<Float> specialDayAverage = bleDbQueryHelper.queryAverages(day, Records1222TableDao.Properties.Altitude.columnName,
                                Records1222TableDao.Properties.AirPressure.columnName);
                        // Days with no result are skipped, so a week can yield fewer than seven
                        // points.
                        if (!isEmpty(specialDayAverage)) {
                            Records1222Table chartBean = new Records1222Table();
                            // The time holds only the day, which setCharView cuts to month and day
                            // for the X labels.
                            chartBean.setTime(day);
                            //高度
                            chartBean.setAltitude(specialDayAverage.get(0));
                            //气压
                            float airPressure = specialDayAverage.get(1) < 300 ? 300 : specialDayAverage.get(1);
                            // Pressure below 300 was raised to 300, the lowest tick of the
                            // pressure axis, so the point stays inside the chart.
                            chartBean.setAirPressure(airPressure);
                            chartBean.setMac(deviceMac);
                            newTimeChartList.add(chartBean);
                        }
                    }
                    // false selects month-day labels instead of hour-minute ones.
                    showQueryLineCharView(newTimeChartList, false);
                    return newTimeChartList;
                }).subscribe(new NetworkObserver<List<Records1222Table>>(this, false) {
            @Override
            public void onSuccess(List<Records1222Table> records1222Tables) {
            }
        });
    }

    /**
     * 查询指定日期时间数据
     */
    @SuppressLint("CheckResult")
    private void querySpecialDayRecords(String date) {
        Observable.just("")
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .map(o -> {
                    // Loads the records of the given day; each keeps its full time, which
                    // setCharView cuts to hour and minute.
                    List<Records1222Table> specialDayList = bleDbQueryHelper.queryDateRecords(Records1222Table.class,
                            date);
                    showQueryLineCharView(specialDayList, true);
                    return specialDayList;
                }).subscribe(new NetworkObserver<List<Records1222Table>>(this, false) {
            @Override
            public void onSuccess(List<Records1222Table> records1222Tables) {
            }
        });
    }

    /**
     * 设置图表viewport
     */
    private void resetViewport(LineChartView chartView, boolean isCurDay) {
        // The count of X values sets the right edge, and the ticks of the left axis set the top
        // and bottom.
        final List<?> values = new ArrayList<>(chartView.getLineChartData().getAxisXBottom().getValues());
        List<AxisValue> mXAxisValues = chartView.getLineChartData().getAxisYLeft().getValues();
        chartView.setZoomType(ZoomType.HORIZONTAL);
        chartView.setValueSelectionEnabled(true);
        // Automatic viewport calculation is turned off so the bounds set below are not recomputed
        // from the data.
        chartView.setViewportCalculationEnabled(false);

        final Viewport v = new Viewport(chartView.getMaximumViewport());

        float xValInterval = 0;
        // With more than two ticks, the step is taken from the first two; otherwise it stays 0.
        if (mXAxisValues.size() > 2) {
            xValInterval = mXAxisValues.get(1).getValue() - mXAxisValues.get(0).getValue();
        }

        // The bottom sits one step below the lowest tick, leaving an empty band under it. If the
        // ticks were 300, 600, 900 and 1200, the bottom would be 0 and the top 1200.
        v.bottom = mXAxisValues.get(0).getValue() - xValInterval;
        v.top = mXAxisValues.get(mXAxisValues.size() - 1).getValue();
        // Points sit at x = 0 to n - 1; the slightly negative left keeps the first point off the
        // edge, and right = n leaves room after the last point.
        v.left = -0.1f;
        v.right = values.size();
        chartView.setMaximumViewport(v);
        chartView.setCurrentViewport(v);
        // With more than 8 points, only the last 8 units are shown at first and the rest are
        // reached by horizontal scrolling; with 20 points the window spans 12 to 20.
        if (isCurDay && v.right > 8) {
            chartView.setCurrentViewport(new Viewport(v.right - 8, v.top, v.right, v.bottom));
        }
    }

    /**
     * 设置图表数据
     */
    private LineChartView setCharView(LineChartView chartView, boolean isCurDay, boolean isCurDayCharView,
                                      List<Records1222Table> recordList, int type) {
        // Builds one X value and one point per record in list order, with each point's x equal to
        // its index, then picks the Y ticks and unit from the type.
        final List<PointValue> mPointValues = new ArrayList<>();
        List<AxisValue> mXAxisValues = new ArrayList<>();
        List<AxisValue> mYAxisValues = new ArrayList<>();
        List<Float> yAxisList = new ArrayList<>();

        float maxAlt = 0;
        for (int i = 0; i < recordList.size(); i++) {
            AxisValue mAxisXValue = new AxisValue(i);
            StringBuilder tipsValue = new StringBuilder();
            Records1222Table chartBean = recordList.get(i);
            String time = chartBean.getTime();
            // Day queries show hour and minute; averaged days drop the first five characters of
            // the date, leaving month and day.
            String showTime = isCurDay ? SmartHomeUtils.extractHourMinute(time) : time.substring(5);
            mAxisXValue.setLabel(showTime);
            mXAxisValues.add(mAxisXValue);

            PointValue mAxisYValue = new PointValue();
            tipsValue.append(getString(R.string.tip_time)).append(showTime).append("\n");

            switch (type) {
                case DEVICE_INFO_ITEM_AIR:
                    //气压
                    tipsValue.append(getString(R.string.device_info_pressure));
                    mAxisYValue.set(mPointValues.size(), chartBean.getAirPressure());
                    break;
                case DEVICE_INFO_ITEM_ALTITUDE:
                    //高度
                    if (chartBean.getAltitude() > maxAlt) {
                        maxAlt = chartBean.getAltitude();
                    }
                    tipsValue.append(getString(R.string.device_info_altitude));
                    mAxisYValue.set(mPointValues.size(), chartBean.getAltitude());
                    break;
            }
            // The point label is the tip text: time, quantity name and value, one per line.
            mAxisYValue.setLabel(tipsValue.append(mAxisYValue.getY()).append("\n").toString());
            mPointValues.add(mAxisYValue);
        }

        String yAxisTitle = " ";
        switch (type) {
            case DEVICE_INFO_ITEM_AIR:
                //气压
                yAxisList.addAll(mYAxisMap.get(Y_AXIS_AIR_PRESSURE));
                yAxisTitle = AppContext.getInstance().getResources().getString(R.string.air_pressure_unit);
                break;
            case DEVICE_INFO_ITEM_ALTITUDE:
                //高度
                if (maxAlt >= 2400) {
                    yAxisList.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_1));
                } else if (maxAlt >= 900) {
                    yAxisList.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_3));
                } else {
                    yAxisList.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_2));
                }
                yAxisTitle = AppContext.getInstance().getResources().getString(R.string.altitude_unit);
                break;
        }

        for (int i = 0; i < yAxisList.size(); i++) {
            mYAxisValues.add(new AxisValue(yAxisList.get(i)));
        }

        //x轴
        Axis axisX = new Axis();
        //y轴
        Axis axisY = new Axis().setHasLines(true);
        // -1 is opaque white as an ARGB color int.
        int textColor = -1;
        //设置x轴y轴中坐标字的颜色
        axisX.setTextColor(textColor);
        axisY.setTextColor(textColor);

        //设置纵向虚线
        axisX.setAutoGenerated(false);
        //x轴单位
        axisX.setName(yAxisTitle);

        axisY.setTextSize(10);

        // Custom values replace generated ones, so each X tick carries its time label; the unit
        // string is set as the X axis name.
        axisX.setValues(mXAxisValues);  //填充X轴的坐标名称
        axisY.setValues(mYAxisValues);  //填充Y轴的坐标名称

        /////////////////////////////////////创建一条线//////////////////////////////////
        Line line = new Line(mPointValues);
        //设置折线颜色
        line.setColor(0xFF00FF00);
        // Draws a smoothed, filled line whose labels appear only for the selected point; the
        // formatter uses one decimal digit.
        line.setHasLines(true);  //设置是否有数据点
        line.setHasPoints(true);  //是否显示圆点 如果为false，则没有原点只有点显示
        line.setCubic(true); //是否被填充
        line.setFilled(true);//设置折线是否有颜色渐变
        line.setHasLabels(true);  //设置折线是否为三次曲线
        line.setHasLabelsOnlyForSelected(true);
        line.setFormatter(new SimpleLineChartValueFormatter(1));
        //设置拐点类型
        line.setStrokeWidth(1);
        //设置拐点大小
        line.setPointRadius(2);
        //将创建的线添加到list集合中
        List<Line> lines = new ArrayList<>();
        lines.add(line);//这里可以添加多条线

        /////////////创建LineData对象，并把我们封装好的线和坐标轴对象填充到图表中//////////////////
        LineChartData data = new LineChartData(lines);
        //设置基线的值
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        //x轴
        data.setAxisXBottom(axisX);
        //y轴
        data.setAxisYLeft(axisY);
        //最后将要装载数据的容器，装载到图表里
        chartView.setLineChartData(data);

        // Must run after setLineChartData because it reads the axes just attached; the
        // negative-infinity base value set above lets the fill reach the bottom of the chart area.
        resetViewport(chartView, isCurDayCharView);

        return chartView;
    }


    private void showQueryLineCharView(List<Records1222Table> list, boolean isCurDay) {
        // An empty result shows a toast and returns both charts to placeholder data.
        if (isEmpty(list)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            showDefaultCharView();
            return;
        }

        // isCurDay only picks the label format; both calls pass true for the viewport, so a 31-day
        // average with more than 8 points also opens on its last 8 units.
        setCharView(mAltitudeCharView, isCurDay, true, list, DEVICE_INFO_ITEM_ALTITUDE);
        setCharView(mAirLineCharView, isCurDay, true, list, DEVICE_INFO_ITEM_AIR);
    }

    private List<Records1222Table> createDefaultData() {
        List<Records1222Table> recordList = new ArrayList<>();

        // Builds 25 hourly records for hours 00 to 24, zero-padded below 10, at pressure 300 and
        // altitude 0, which puts the pressure line on its lowest tick.
        for (int i = 0; i <= 24; i++) {
            Records1222Table chartBean = new Records1222Table();
            if (i < 10) {
                chartBean.setTime(String.format("2020-10-30 0%s:00:00", i));
            } else {
                chartBean.setTime(String.format("2020-10-30 %s:00:00", i));
            }

            chartBean.setAirPressure(300);
            chartBean.setAltitude(0);
            recordList.add(chartBean);
        }

        return recordList;
    }
}

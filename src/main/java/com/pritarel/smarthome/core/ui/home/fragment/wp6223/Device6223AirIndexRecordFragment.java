/*
 * Shows one device's air readings (PM2.5, CO2, illumination, temperature, humidity and noise) as
 * six stacked line charts, either for a chosen day in 25 hourly slots or for the device's latest
 * week or month. initView must run before initData, because initData passes data to the chart
 * views that initCharView creates; initData then reads the mac argument, sets up the date picker
 * and queries today. Each successful query goes through parseAllRecords, which fills per-type
 * value lists and the one x-axis label list that all charts share, then pushes them into the
 * charts with a y-axis taken from fixed or value-based tick sets. Once the record view has been
 * laid out, the charts are split into pages that fit its height. The page buttons and the touch
 * tip both work on the current page.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6223;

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
import com.pritarel.smarthome.core.bean.Query6223AirIndexRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.Fragment6223AirIndexRecordBinding;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device6223AirIndexRecordFragment extends BaseFragment<Fragment6223AirIndexRecordBinding> {

    public static final String ARGUMENT_DEVICE_MAC = "argument_device_mac";
    /**
     * Keys into mYAxisMap for each chart's fixed tick set. They are not the dataType codes of the
     * response, which parseAllRecords maps separately; there, for example, 6 means CO2.
     */
    private static final int DEVICE_INFO_ITEM_CO2 = 1;
    private static final int DEVICE_INFO_ITEM_TEMPERATURE = 2;
    private static final int DEVICE_INFO_ITEM_PM25 = 3;
    private static final int DEVICE_INFO_ITEM_HUMIDITY = 4;
    private static final int DEVICE_INFO_ITEM_NOISE = 5;
    private static final int DEVICE_INFO_ITEM_ILLUMINATION = 6;
    /**
     * Local codes that tell parseAllRecords which parser to use. They differ from the timeType
     * values sent to the server, which are 5 for day, 6 for week and 2 for month.
     */
    private static final int TIME_TYPE_DAY = 1;
    private static final int TIME_TYPE_MONTH = 3;
    private static final int TIME_TYPE_WEEK = 2;
    /**
     * Extra mYAxisMap keys for the three PM2.5 scales. 128, 129 and 130 sit above the item keys 1
     * to 6, so the two key groups never overwrite each other in the map.
     */
    private final int Y_AXIS_PM25_1 = 128;
    private final int Y_AXIS_PM25_2 = Y_AXIS_PM25_1 + 1;
    private final int Y_AXIS_PM25_3 = Y_AXIS_PM25_2 + 1;
    /**
     * Chart views built in initCharView. They are null until then, and both initCharData and
     * parseAllRecords call methods on them.
     */
    LineChartView lvPM25, lvCo2, lvTemperature, lvHumidity, lvNoise, lvIllumination;
    /**
     * Bounds of the day picker. initTimeRelation sets the start to 2000-01-01 and the end to
     * today, and the end is also the picker's first selection.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();
    /**
     * Fixed tick lists per chart, filled by the instance initializer of an anonymous HashMap
     * subclass. The DEVICE_INFO_ITEM_PM25 entry is used only by initCharData; after a query, PM2.5
     * takes one of the three Y_AXIS_PM25 entries through computePmYAxis.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(DEVICE_INFO_ITEM_CO2, AxisTickValues.getTicks400To2000Step400());
            put(DEVICE_INFO_ITEM_PM25, AxisTickValues.getTicks0To500Step100Alt());
            put(DEVICE_INFO_ITEM_TEMPERATURE, AxisTickValues.getTicksMinus20To60Step20());
            put(DEVICE_INFO_ITEM_HUMIDITY, AxisTickValues.getTicks0To100Step20());
            put(DEVICE_INFO_ITEM_NOISE, AxisTickValues.getTicks30To130Step20());
            put(DEVICE_INFO_ITEM_ILLUMINATION, AxisTickValues.getTicks0To75000Step15000());
            put(Y_AXIS_PM25_1, AxisTickValues.createIntRange(0, 100, 20));
            put(Y_AXIS_PM25_2, AxisTickValues.createIntRange(0, 500, 100));
            put(Y_AXIS_PM25_3, AxisTickValues.createIntRange(0, 1000, 200));
        }
    };
    /**
     * Three illumination tick sets keyed 1 to 3, from 0..500 by 100 up to 0..65000 by 13000.
     * getIlluminationLinear picks one of them by the largest value.
     */
    private Map<Integer, List<Float>> mIlluminationYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(1, AxisTickValues.createIntRange(0, 500, 100));
            put(2, AxisTickValues.createIntRange(0, 2000, 400));
            put(3, AxisTickValues.createIntRange(0, 65000, 13000));
        }
    };
    /**
     * X-axis labels shared by every chart. In day view these are 25 hour labels. In week and month
     * view they are the record times of the last data type parsed, because each of those parsers
     * clears and refills this list.
     */
    List<String> mXAxisList = new ArrayList<>();
    private String deviceMac;
    private TimePickerView mTpvDay;
    private int mCurItem = DEVICE_INFO_ITEM_PM25;
    private List<Float> mIlluminationList = new ArrayList<>();
    private List<Float> mCo2List = new ArrayList<>();
    private List<Float> mTemperatureList = new ArrayList<>();
    private List<Float> mHumidityList = new ArrayList<>();
    private List<Float> mPm25List = new ArrayList<>();
    private List<Float> mNoiseList = new ArrayList<>();
    /**
     * Index into mPageList of the page whose charts are currently in llDeviceRecordInfo. The page
     * buttons move it by one.
     */
    private int mCurPage = 0;
    /**
     * Pages of charts, built once by pagingLineChart. Each inner list holds consecutive charts
     * from mLineChartViewList whose tick heights fit the available height.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    /**
     * All charts in paging order as initCharView adds them: PM2.5, CO2, illumination, temperature,
     * humidity, noise.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Reused buffer for the touch tip text. It is emptied at the start of each displayTouchTipText
     * call.
     */
    private StringBuilder mTipSb = new StringBuilder();

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public Fragment6223AirIndexRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment6223AirIndexRecordBinding.inflate(inflater, container, false);
    }

    /**
     * Stores the mac in the arguments bundle, where initData reads it back. A fragment created
     * without it ends up with an empty or null mac, and then the week and month buttons do
     * nothing.
     */
    public static Device6223AirIndexRecordFragment newInstance(String mac) {
        Device6223AirIndexRecordFragment fragment = new Device6223AirIndexRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_DEVICE_MAC, mac);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Defaults to an empty string when the key is absent. The day query still runs with
            // that value, while only the week and month clicks check for it.
            deviceMac = getArguments().getString(ARGUMENT_DEVICE_MAC, "");
        }
        // Must run after initCharView, because it calls setData on the chart fields.
        initCharData();
        initTimeRelation();
    }

    @Override
    public void initView() {
        initCharView();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Paging needs the measured heights of drvMove and the page bar, which are known only
        // after layout.
        binding.drvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call so the pages are built only once. pagingLineChart only
                // appends to mPageList, so a second run would add duplicate pages.
                binding.drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initCharPageCount();
            }
        });
        binding.drvMove.setOnMoveListener(new DeviceRecordView.OnMoveListener() {
            @Override
            public void onMove(float x, float y) {
                displayTouchTipText(x, y);
            }
        });
        // A GONE button receives no clicks. nextCharPage and previousCharPage hide the matching
        // button at the last and first page, which keeps mCurPage within mPageList.
        rxClickById(R.id.tv_device_record_page_up).subscribe(o -> previousCharPage());
        rxClickById(R.id.tv_device_record_page_down).subscribe(o -> nextCharPage());
        // Week and month queries are sent only when a mac is known. Their results replace the
        // shared x-axis labels with record dates.
        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
            if (!TextUtils.isEmpty(deviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(deviceMac);
            }
        });
        rxClickById(R.id.rb_type_two_month).subscribe(o -> {
            if (!TextUtils.isEmpty(deviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(deviceMac);
            }
        });
        // Day navigation: left goes back one day, right goes forward no further than today, and
        // tapping the date opens the picker. All three clear the week/month selection because the
        // charts return to the day view.
        recordSelectDateTypeTwoBinding.ivTypeTwoLeft.setOnClickListener(v -> handleTimeLeft());
        recordSelectDateTypeTwoBinding.ivTypeTwoRight.setOnClickListener(v -> handleTimeRight());
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setOnClickListener(v -> handleTimeCenter());
    }

    /**
     * Puts the 25 hour labels on the shared x-axis and gives each chart its still-empty value list
     * with fixed ticks, so the charts have axes before the first query returns. Illumination uses
     * its fixed mYAxisMap entry here, not the value-based getIlluminationLinear.
     */
    private void initCharData() {
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        lvIllumination.setData(mIlluminationList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_ILLUMINATION), false);
        lvTemperature.setData(mTemperatureList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_TEMPERATURE), false);
        lvHumidity.setData(mHumidityList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_HUMIDITY), false);
        lvPM25.setData(mPm25List, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_PM25), false);
        lvNoise.setData(mNoiseList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_NOISE), false);
        lvCo2.setData(mCo2List, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_CO2), false);
    }

    /**
     * Builds the pages from the free height and shows the page bar only when there is more than
     * one page. It then puts the charts of page mCurPage into llDeviceRecordInfo.
     */
    private void initCharPageCount() {
        // The free height is the record view's height minus the page bar's; for example, 1200 -
        // 100 leaves 1100 px for the charts.
        pagingLineChart(binding.drvMove.getHeight() - binding.rlDeviceRecordPage.getHeight());
        if (mPageList.size() > 1) {
            getUiDelegate().showView(binding.rlDeviceRecordPage);
        }
        //第一个显示
        binding.llDeviceRecordInfo.removeAllViews();
        // mPageList is not empty here. With the six charts from initCharView, pagingLineChart
        // always adds a page when it reaches the last chart.
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * @param startY 图表展示区域
     */
    private void pagingLineChart(int startY) {
        // Walks the charts in order. It keeps a half-open window [startIndex, endIndex) for the
        // page being filled and totalHeight for that page's tick height so far. A chart fits when
        // the running total plus one more tick spacing stays below startY; otherwise the current
        // page is closed and a new page starts at that chart. For example, with startY 1000 and
        // every chart 240 high with spacing 40, charts 0 to 2 reach 760 and fit. Chart 3 gives 960
        // + 40 = 1000, which is not below 1000, so the pages are [0,3) and [3,6).
        int startIndex = 0;
        int endIndex = 0;
        float totalHeight = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            //刻度高度
            float chartHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            totalHeight += chartHeight;
            if (totalHeight + lineChartView.getYAxisScaleSpace() < startY) {
                endIndex++;
                if (i == mLineChartViewList.size() - 1) {
                    //自定义折线图长度不固定，最后一个折线图显示x轴
                    List<LineChartView> lineChartViews = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                    // The last chart of each page shows the x-axis labels, so every page has one
                    // time axis at its bottom.
                    lineChartViews.get(lineChartViews.size() - 1).setShowXAxisText(true);
                    mPageList.add(lineChartViews);
                    return;
                }
            } else {
                //自定义折线图长度不固定，最后一个折线图显示x轴
                if (endIndex > startIndex) {
                    // Closes the page built so far. The guard skips an empty page, which occurs
                    // when the very first chart already does not fit.
                    List<LineChartView> lineChartViews = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                    lineChartViews.get(lineChartViews.size() - 1).setShowXAxisText(true);
                    mPageList.add(lineChartViews);
                }

                // The chart that did not fit opens the next page on its own, even when it alone is
                // taller than startY, so every chart lands on some page.
                totalHeight = chartHeight;
                startIndex = i;
                endIndex = i + 1;
            }
            // Reached on the last chart only after a page break, and flushes the page that chart
            // opened. The fitting case already returned above.
            if (i == mLineChartViewList.size() - 1) {
                //自定义折线图长度不固定，最后一个折线图显示x轴
                List<LineChartView> lineChartViews = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                lineChartViews.get(lineChartViews.size() - 1).setShowXAxisText(true);
                mPageList.add(lineChartViews);
                return;
            }
        }
    }

    /**
     * mCurPage moves before the views are swapped. Page-down hides when the last page is reached,
     * and page-up reappears once the first page is left.
     */
    private void nextCharPage() {
        mCurPage += 1;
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
     * Mirror of nextCharPage: page-up hides on page 0, and page-down shows again.
     */
    private void previousCharPage() {
        mCurPage -= 1;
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
     * Builds the tip for a touch at x. It scans the current page's points in order for the gap
     * [p[i], p[i+1]) that holds x and snaps to the nearer end: i in the left half, i+1 in the
     * right half. For example, with points at 100 and 140 the midpoint is 120, so x = 115 picks i
     * and x = 125 picks i+1. A touch left of the first point, or at or beyond the last point,
     * leaves the previous tip unchanged. y is not used.
     */
    private void displayTouchTipText(float x, float y) {
        if (mTipSb == null) {
            mTipSb = new StringBuilder();
        }
        mTipSb.delete(0, mTipSb.length());
        // The x positions come from the first chart on the page that has points. The same index is
        // then read from mXAxisList and from every chart's data.
        PointF[] points = getCurrentPagePoints();
        if (points != null && points.length > 0) {
            for (int i = 0; i < points.length - 1; i++) {
                if (x >= points[i].x && x < (points[i].x + points[i + 1].x) / 2) {
                    // The tip's first line is the slot's x-axis label. A name:value line follows
                    // for each chart on the page.
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        // Charts with no data, or with fewer values than the slot index, are left
                        // out of the tip. A newline follows every chart except the last on the
                        // page.
                        if (!BaseFragment.isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvMove.setTipText(mTipSb.toString());
                    return;
                } else if (x >= (points[i].x + points[i + 1].x) / 2 && x < points[i + 1].x) {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (!BaseFragment.isEmpty(lineChartView.getData()) && i + 1 < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvMove.setTipText(mTipSb.toString());
                    return;
                }
            }
        }
    }

    /**
     * Returns the points of the first chart on the current page that has any, or null when none
     * does; in that case displayTouchTipText does nothing.
     */
    private PointF[] getCurrentPagePoints() {
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            PointF[] pointF = lineChartView.getPoints();
            if (pointF != null && pointF.length > 0) {
                return pointF;
            }
        }
        return null;
    }

    /**
     * Day x-axis of 25 labels from "0:00" to "24:00". parseRecordsByDayData sizes each day series
     * to this list, so hour h lands at index h.
     */
    private List<String> getDayXAxisList() {
        List<String> xAxisList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            xAxisList.add(String.format("%s:00", String.valueOf(i)));
        }
        return xAxisList;
    }

    /**
     * 亮度Y轴变化3段
     */
    private List<Float> getIlluminationLinear(List<Float> rawDataList) {
        // An empty or null list gets the widest scale, level 3.
        if (BaseFragment.isEmpty(rawDataList)) {
            return mIlluminationYAxisMap.get(3);
        }
        // Picks the smallest of the three scales whose bound covers the largest value: up to 500
        // is level 1, up to 2000 is level 2, and anything above is level 3. For example, a max of
        // 1200 gives level 2 (0 to 2000 by 400). A zero-filled day series has max 0 and so gets
        // level 1.
        float maxValue = Collections.max(rawDataList);
        int yAxisLevel;
        if (maxValue <= 500) {
            yAxisLevel = 1;
        } else if (maxValue <= 2000) {
            yAxisLevel = 2;
        } else {
            yAxisLevel = 3;
        }
        return mIlluminationYAxisMap.get(yAxisLevel);
    }

    /**
     * Builds one chart with its name, unit and colour, and size 12 for both axis label texts.
     * pagingLineChart later turns on the x-axis text for the last chart of each page.
     */
    private LineChartView createLineChartView(String lineName, int color, boolean showXAxisText, String unit) {
        LineChartView lineChartView = new LineChartView(getContext());
        lineChartView.setLineColor(color);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setLineChartName(lineName);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * Creates the six charts from string and colour resources. It needs a context, and must finish
     * before initData runs.
     */
    private void initCharView() {
        lvIllumination = createLineChartView(getString(R.string.device_info_illuminance), ContextCompat.getColor(getContext(), R.color.line_chart_color_one), false, getString(R.string.unit_lux));
        lvNoise = createLineChartView(getString(R.string.device_info_noise), ContextCompat.getColor(getContext(), R.color.line_chart_color_two), false, getString(R.string.unit_decibel));
        lvCo2 = createLineChartView(getString(R.string.device_info_co2), ContextCompat.getColor(getContext(), R.color.line_chart_color_three), false, getString(R.string.unit_ppm));
        lvPM25 = createLineChartView(getString(R.string.device_info_pm25), ContextCompat.getColor(getContext(), R.color.line_chart_color_four), false, getString(R.string.unit_mgm3));
        lvTemperature = createLineChartView(getString(R.string.device_info_temperature), ContextCompat.getColor(getContext(), R.color.line_chart_color_five), false, getString(R.string.unit_temperature));
        lvHumidity = createLineChartView(getString(R.string.device_info_humidity), ContextCompat.getColor(getContext(), R.color.line_chart_color_six), false, getString(R.string.unit_humidity));
        // This insertion order is both the top-to-bottom order on screen and the order in which
        // pages are cut.
        mLineChartViewList.add(lvPM25);
        mLineChartViewList.add(lvCo2);
        mLineChartViewList.add(lvIllumination);
        mLineChartViewList.add(lvTemperature);
        mLineChartViewList.add(lvHumidity);
        mLineChartViewList.add(lvNoise);
    }

    /**
     * Sets the picker range and writes today's date on the date label. It then builds the day
     * picker and starts the first query, for today.
     */
    private void initTimeRelation() {
        String todayDate = DateUtils.formatNow("yyyy-MM-dd");
        String[] dateArray = todayDate.split("-");
        // Only year, month and day are set, so the other fields keep the current time of day.
        mStartDate.set(2000, 0, 1);
        // Calendar months are zero-based, so the month from the yyyy-MM-dd text is reduced by one;
        // for example, "07" becomes 6.
        mEndDate.set(Integer.parseInt(dateArray[0]), Integer.parseInt(dateArray[1]) - 1, Integer.parseInt(dateArray[2]));
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(todayDate);
        // Choosing a date writes it to the label, which the arrow buttons read as the current day,
        // and then queries that day. The type array shows only the year, month and day columns.
        mTpvDay = new TimePickerBuilder(getContext(), (date, v) -> {
            String timeStr = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(timeStr);
            queryRecordsByDay(timeStr, deviceMac);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true).build();
        // The initial load. It runs even when the mac is empty.
        queryRecordsByDay(todayDate, deviceMac);
    }

    /**
     * Asks for one day's records (timeType 5) with the UTC offset from DateUtils and the chosen
     * day. The subscription ends when the fragment is destroyed. Only a response with retCode 0 is
     * parsed; any other code changes nothing on screen.
     */
    private void queryRecordsByDay(String dateStr, String deviceMac) {
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", deviceMac);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", dateStr);
        RetrofitClient.getApiService().queryDetectorRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6223AirIndexRecordBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6223AirIndexRecordBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query6223AirIndexRecordBean.RecordsListBeanX> beanList = response.getResult().getRecordsList();
                            parseAllRecords(beanList, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * Routes each returned record group by its dataType code to the parser for the given view,
     * then redraws that chart. Codes 1, 2, 3, 6, 16 and 17 map to PM2.5, temperature, humidity,
     * CO2, illumination and noise; any other code is ignored. The PM2.5 and illumination y-axes
     * are recomputed from the new values, while the other charts keep their fixed ticks.
     */
    private void parseAllRecords(List<Query6223AirIndexRecordBean.RecordsListBeanX> list, int timeType) {
        // Only the day view first resets the charts to zero-filled series, so a type the response
        // leaves out is not shown with the previous day's data. Week and month views keep whatever
        // data was already shown.
        if (timeType == TIME_TYPE_DAY) {
            parseRecordsByDayData(null, mIlluminationList);
            parseRecordsByDayData(null, mTemperatureList);
            parseRecordsByDayData(null, mHumidityList);
            parseRecordsByDayData(null, mCo2List);
            parseRecordsByDayData(null, mPm25List);
            parseRecordsByDayData(null, mNoiseList);

            lvIllumination.setData(mIlluminationList, mXAxisList, getIlluminationLinear(mIlluminationList), false);
            lvTemperature.setData(mTemperatureList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_TEMPERATURE), false);
            lvHumidity.setData(mHumidityList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_HUMIDITY), false);
            lvCo2.setData(mCo2List, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_CO2), false);
            lvPM25.setData(mPm25List, mXAxisList, computePmYAxis(mPm25List), false);
            lvNoise.setData(mNoiseList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_NOISE), false);
        }
        // An empty or absent list only shows a toast. In day view the charts have already been
        // zeroed; in week and month view they keep the earlier values.
        if (BaseFragment.isEmpty(list)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        for (Query6223AirIndexRecordBean.RecordsListBeanX item : list) {
            // In week or month results, each parser rebuilds the shared x-axis from its own
            // records, so the labels that remain belong to the last group handled.
            switch (item.getDataType()) {
                case 1:
                    if (timeType == TIME_TYPE_DAY) {
                        parseRecordsByDayData(item, mPm25List);
                    } else if (timeType == TIME_TYPE_WEEK) {
                        parseRecordsByWeek(item, mPm25List);
                    } else {
                        parseRecordsByMonth(item, mPm25List);
                    }
                    lvPM25.setData(mPm25List, mXAxisList, computePmYAxis(mPm25List), false);
                    break;
                case 2:
                    if (timeType == TIME_TYPE_DAY) {
                        parseRecordsByDayData(item, mTemperatureList);
                    } else if (timeType == TIME_TYPE_WEEK) {
                        parseRecordsByWeek(item, mTemperatureList);
                    } else {
                        parseRecordsByMonth(item, mTemperatureList);
                    }
                    lvTemperature.setData(mTemperatureList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_TEMPERATURE), false);
                    break;
                case 3:
                    if (timeType == TIME_TYPE_DAY) {
                        parseRecordsByDayData(item, mHumidityList);
                    } else if (timeType == TIME_TYPE_WEEK) {
                        parseRecordsByWeek(item, mHumidityList);
                    } else {
                        parseRecordsByMonth(item, mHumidityList);
                    }
                    lvHumidity.setData(mHumidityList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_HUMIDITY), false);
                    break;
                case 6:
                    if (timeType == TIME_TYPE_DAY) {
                        parseRecordsByDayData(item, mCo2List);
                    } else if (timeType == TIME_TYPE_WEEK) {
                        parseRecordsByWeek(item, mCo2List);
                    } else {
                        parseRecordsByMonth(item, mCo2List);
                    }
                    lvCo2.setData(mCo2List, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_CO2), false);
                    break;
                case 16:
                    if (timeType == TIME_TYPE_DAY) {
                        parseRecordsByDayData(item, mIlluminationList);
                    } else if (timeType == TIME_TYPE_WEEK) {
                        parseRecordsByWeek(item, mIlluminationList);
                    } else {
                        parseRecordsByMonth(item, mIlluminationList);
                    }
                    lvIllumination.setData(mIlluminationList, mXAxisList, getIlluminationLinear(mIlluminationList), false);
                    break;
                case 17:
                    if (timeType == TIME_TYPE_DAY) {
                        parseRecordsByDayData(item, mNoiseList);
                    } else if (timeType == TIME_TYPE_WEEK) {
                        parseRecordsByWeek(item, mNoiseList);
                    } else {
                        parseRecordsByMonth(item, mNoiseList);
                    }
                    lvNoise.setData(mNoiseList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_NOISE), false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Turns dataList into a day series: one 0 per hour label, then, if beanX is given, each
     * record's value at the hour index read from its time string. A null beanX only zero-fills,
     * which parseAllRecords uses to reset the charts.
     */
    private void parseRecordsByDayData(Query6223AirIndexRecordBean.RecordsListBeanX beanX, List<Float> dataList) {
        // Restores the 25 hour labels after a week or month view replaced them. The list
        // comparison skips the rebuild when the hour labels are already in place.
        if (mXAxisList != null && !mXAxisList.equals(getDayXAxisList())) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        dataList.clear();
        dataList.addAll(Collections.nCopies(mXAxisList.size(), 0f));
        if (beanX != null) {
            for (Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean item : beanX.getRecordsList()) {
                // The text from position 11 on must be a whole number from 0 to 24; for example,
                // "13" sets slot 13, labelled "13:00". Anything else throws, from parseInt or from
                // set. A later record for the same hour overwrites an earlier one.
                int index = Integer.parseInt(item.getTime().substring(11));
                dataList.set(index, item.getValue());
            }
        }
    }

    /**
     * Replaces the shared x-axis and valueList with at most the last seven records, in the order
     * received. Each label is the record's time string without its first five characters. For
     * example, 10 records keep indices 3 to 9.
     */
    private void parseRecordsByWeek(Query6223AirIndexRecordBean.RecordsListBeanX beanX, List<Float> valueList) {
        mXAxisList.clear();
        valueList.clear();
        List<Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean> records = beanX.getRecordsList();
        if (records.size() > 7) {
            records = records.subList(records.size() - 7, records.size());
        }
        for (int i = 0; i < records.size(); i++) {
            //x轴时间
            Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean item = records.get(i);
            String time = item.getTime().substring(5);
            float value = item.getValue();
            mXAxisList.add(time);
            valueList.add(value);
        }
    }

    /**
     * Same as parseRecordsByWeek, but keeps the last 31 records; for example, 40 records keep
     * indices 9 to 39.
     */
    private void parseRecordsByMonth(Query6223AirIndexRecordBean.RecordsListBeanX beanX, List<Float> valueList) {
        mXAxisList.clear();
        valueList.clear();
        List<Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean> records = beanX.getRecordsList();
        if (records.size() > 31) {
            records = records.subList(records.size() - 31, records.size());
        }
        for (int i = 0; i < records.size(); i++) {
            //x轴时间
            Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean item = records.get(i);
            String time = item.getTime().substring(5);
            float value = item.getValue();
            mXAxisList.add(time);
            valueList.add(value);
        }
    }


    /**
     * Requests the latest week (timeType 6) without a day parameter. The result goes through
     * parseAllRecords as TIME_TYPE_WEEK.
     */
    private void queryRecordsByWeek(String deviceMac) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", deviceMac);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryDetectorRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6223AirIndexRecordBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6223AirIndexRecordBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query6223AirIndexRecordBean.RecordsListBeanX> beanList = response.getResult().getRecordsList();
                            parseAllRecords(beanList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * Requests the latest month (timeType 2) and parses the result as TIME_TYPE_MONTH. Like the
     * other queries, it is dropped when the fragment is destroyed and ignores non-zero retCodes.
     */
    private void queryRecordsByMonth(String deviceMac) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", deviceMac);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryDetectorRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6223AirIndexRecordBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6223AirIndexRecordBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query6223AirIndexRecordBean.RecordsListBeanX> beanList = response.getResult().getRecordsList();
                            parseAllRecords(beanList, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * The date label is the only record of which day is shown, so it is read, shifted and written
     * back before the query.
     */
    private void handleTimeLeft() {
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String todayStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // One calendar day back, as yyyy-MM-dd, so only the date part is shown and queried.
        todayStr = DateUtils.addDays(todayStr, "yyyy-MM-dd", -1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(todayStr);
        queryRecordsByDay(todayStr, deviceMac);
    }

    /**
     * Moves forward one day, but does nothing once the label equals today's date, compared as
     * yyyy-MM-dd text.
     */
    private void handleTimeRight() {
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String todayStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        if (todayStr.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
            return;
        }
        todayStr = DateUtils.addDays(todayStr, "yyyy-MM-dd", 1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(todayStr);
        queryRecordsByDay(todayStr, deviceMac);
    }

    /**
     * Preselects the label's date in the picker before showing it, converting through millis and
     * back to a day-precision Date with DateUtils.
     */
    private void handleTimeCenter() {
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String timeStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        long millis = DateUtils.parseDate(timeStr, "yyyy-MM-dd").getTime();
        Date date = DateUtils.getDateFromMillis(millis, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mTpvDay.setDate(calendar);
        showDayPickerDialog();
    }

    /**
     * When the picker runs as a dialog, anchors its content full width at the bottom, with a slide
     * animation and 0.3 dim. Without a dialog, it is simply shown.
     */
    private void showDayPickerDialog() {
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
     * Chooses the PM2.5 scale from the largest value: above 500 uses 0 to 1000 by 200, above 100
     * uses 0 to 500 by 100, and otherwise 0 to 100 by 20. A value exactly on a bound goes to the
     * lower scale, so 100 gives 0 to 100 while 150 gives 0 to 500. A null or empty list gets the
     * middle scale.
     */
    private List<Float> computePmYAxis(Collection<Float> list) {
        if (list != null && list.size() > 0) {
            float max = Collections.max(list);
            if (max > 500) {
                return mYAxisMap.get(Y_AXIS_PM25_3);
            } else if (max > 100) {
                return mYAxisMap.get(Y_AXIS_PM25_2);
            } else {
                return mYAxisMap.get(Y_AXIS_PM25_1);
            }
        } else {
            return mYAxisMap.get(Y_AXIS_PM25_2);
        }
    }

}

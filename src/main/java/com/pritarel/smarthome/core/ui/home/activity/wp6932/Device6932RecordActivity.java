/*
 * Shows a device's recorded readings for PM2.5, PM1, PM10, TVOC, temperature, humidity,
 * formaldehyde and AQI as eight line charts, for one day, the last seven days or the last 31 days.
 * Each query first resets the shared Y series lists and the X label list to zero placeholders
 * sized to the chosen range, then asks the server for records. The day handler writes values into
 * hour slots, while the week and month handlers clear the lists and append. After the first layout
 * pass, charts are split into pages by fitting their estimated heights into the free space, and
 * the page buttons swap which charts the container holds. Date controls step one day back or
 * forward (never past today) or open a picker, and touching the chart area builds a tip for the
 * nearest X position on the current page.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6932;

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
import com.pritarel.smarthome.core.bean.QueryIntelligentRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.ActivityDevice6932RecordBinding;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView;

import logging.LogUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device address arrives as the "btAddress" extra and is kept across recreation through the
 * saved-state bundle. initData queries through querySpecialDayRecords, which touches the chart
 * fields, so it relies on initView's charts already existing.
 */
@SuppressLint("NonConstantResourceId")
public class Device6932RecordActivity extends BaseActivity<ActivityDevice6932RecordBinding> {
    private final String LOG_TAG = "Device6932RecordActivity";
    private LineChartView mLcvPm25;
    private LineChartView mLcvPm1;
    private LineChartView mLcvPm10;
    private LineChartView mLcvTvoc;
    private LineChartView mLcvTemperature;
    private LineChartView mLcvHumidity;
    private LineChartView mLcvCH20;
    private LineChartView mLcvAQI;

    /**
     * Holds every chart in the fixed display order. pagingLineChart slices this order into pages,
     * and the touch tip lists a page's charts in the same order.
     */
    private final List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Each inner list is one page of charts. pagingLineChart appends pages, and it runs once, from
     * the one-shot layout listener.
     */
    private final List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * Index into mPageList of the page now shown. The page buttons and the touch tip both read it.
     */
    private int mCurPage = 0;

    private String mDeviceMac;
    private TimePickerView mTpvDay;
    /**
     * Lower bound of the date picker, set to 2000-01-01 in initTimeView.
     */
    Calendar mStartDate = Calendar.getInstance();
    /**
     * Upper bound and default selection of the date picker, set to today in initTimeView.
     */
    Calendar mEndDate = Calendar.getInstance();
    /**
     * Reused buffer for the touch tip text, emptied at the start of every touch.
     */
    private final StringBuilder mTipSb = new StringBuilder();

    /**
     * One Y series per metric. After showDefaultCurveData each series has one zero per X label.
     * The day handler then overwrites slots by hour, and the week and month handlers clear the
     * series and append.
     */
    private List<Float> mYAxisPm25Data = new ArrayList<>();
    private List<Float> mYAxisPm1Data = new ArrayList<>();
    private List<Float> mYAxisPm10Data = new ArrayList<>();
    private List<Float> mYAxisTvocData = new ArrayList<>();
    private List<Float> mYAxisTemperatureData = new ArrayList<>();
    private List<Float> mYAxisHumidityData = new ArrayList<>();
    private List<Float> mYAxisCH20Data = new ArrayList<>();
    private List<Float> mYAxisAQIData = new ArrayList<>();

    /**
     * X labels shared by all charts. Label i pairs with index i of each Y series, and the touch
     * tip also reads it by index.
     */
    private final List<String> mXAxisDataList = new ArrayList<>();

    @Override
    public ActivityDevice6932RecordBinding createViewBinding() {
        return ActivityDevice6932RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On first launch the address comes from the intent; after recreation it comes from the
        // bundle written by onSaveInstanceState. It falls back to an empty string when the key is
        // absent.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        // The screen opens on today's records.
        String now = DateUtils.formatNow("yyyy-MM-dd");
        querySpecialDayRecords(mDeviceMac, now);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        initCharView();
        initTimeView();
    }

    @Override
    protected void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        // The key must match the one initData reads back.
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    /**
     * Empties all eight Y series but leaves mXAxisDataList alone. Callers clear or refill the
     * labels themselves.
     */
    private void clearPictureData() {
        mYAxisPm25Data.clear();
        mYAxisPm1Data.clear();
        mYAxisPm10Data.clear();
        mYAxisTvocData.clear();
        mYAxisTemperatureData.clear();
        mYAxisHumidityData.clear();
        mYAxisCH20Data.clear();
        mYAxisAQIData.clear();
    }

    /**
     * Callers pass false for X-axis text. pagingLineChart turns the text on only for the last
     * chart of each page, so each page shows one row of time labels under its bottom chart.
     */
    private LineChartView createLineChartView(String data, int color, boolean showXAxisText, String unitText) {
        LineChartView lineChartView = new LineChartView(this);
        lineChartView.setLineColor(color);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setLineChartName(data);
        lineChartView.setUnitText(unitText);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    private void initCharView() {
        mLcvPm25 = createLineChartView(getString(R.string.device_info_pm25), ContextCompat.getColor(this, R.color.line_chart_color_two), false, getString(R.string.unit_ugm3));
        mLcvPm1 = createLineChartView(getString(R.string.device_info_pm1), ContextCompat.getColor(this, R.color.line_chart_color_three), false, getString(R.string.unit_ugm3));
        mLcvPm10 = createLineChartView(getString(R.string.device_info_pm10), ContextCompat.getColor(this, R.color.line_chart_color_three), false, getString(R.string.unit_ugm3));
        mLcvTvoc = createLineChartView(getString(R.string.device_info_tvoc), ContextCompat.getColor(this, R.color.line_chart_color_three), false, getString(R.string.unit_mgm3));

        mLcvTemperature = createLineChartView(getString(R.string.device_info_temperature), ContextCompat.getColor(this, R.color.line_chart_color_one), false, getString(R.string.unit_temperature));
        mLcvHumidity = createLineChartView(getString(R.string.device_info_humidity), ContextCompat.getColor(this, R.color.line_chart_color_two), false, getString(R.string.unit_humidity));
        mLcvCH20 = createLineChartView(getString(R.string.formaldehyde), ContextCompat.getColor(this, R.color.line_chart_color_one), false, getString(R.string.unit_mgm3));
        // AQI is the only chart built with an empty unit text.
        mLcvAQI = createLineChartView(getString(R.string.device_info_aqi), ContextCompat.getColor(this, R.color.line_chart_color_one), false, "");

        // This insertion order is the order charts appear on pages and in the touch tip.
        mLineChartViewList.add(mLcvPm25);
        mLineChartViewList.add(mLcvPm1);
        mLineChartViewList.add(mLcvPm10);
        mLineChartViewList.add(mLcvTvoc);
        mLineChartViewList.add(mLcvTemperature);
        mLineChartViewList.add(mLcvHumidity);
        mLineChartViewList.add(mLcvCH20);
        mLineChartViewList.add(mLcvAQI);

        // Fills every chart with 25 hourly zero points and its Y ticks before the first layout
        // pass, when pagingLineChart reads each chart's scale list to estimate its height.
        showDefaultCurveData(getDayXAxisList());
    }

    private void initTimeView() {
        String now = DateUtils.formatNow("yyyy-MM-dd");
        // The split gives year, month and day strings in that order.
        String[] split = now.split("-");
        mStartDate.set(2000, Calendar.JANUARY, 1);
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        // Calendar months are zero-based, so a month of 3 in the text becomes index 2.
        mEndDate.set(year, month - 1, day);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(now);

        // Picking a date leaves week/month mode by clearing the radio group, then shows the chosen
        // date and queries that day's records.
        mTpvDay = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String pickerDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(pickerDate);
            querySpecialDayRecords(mDeviceMac, pickerDate);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * Parses the shown date so the picker opens preselected on the day being viewed, then shows
     * it.
     */
    private void handleTimeCenter() {
        String selectTime = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        long timestamp = DateUtils.parseDate(selectTime, "yyyy-MM-dd").getTime();
        Calendar calendar = Calendar.getInstance();
        // Round-trips the parsed time through millis back to a Date, so the calendar is set from
        // the same "yyyy-MM-dd" value.
        Date date = DateUtils.getDateFromMillis(timestamp, "yyyy-MM-dd");
        calendar.setTime(date);
        mTpvDay.setDate(calendar);
        showDayPickerDialog();
    }

    private void handleTimeLeft() {
        // Stepping by day leaves week/month mode, so the radio selection is cleared first.
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String selectTime = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // Steps back one calendar day, as "yyyy-MM-dd".
        selectTime = DateUtils.addDays(selectTime, "yyyy-MM-dd", -1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectTime);
        querySpecialDayRecords(mDeviceMac, selectTime);
    }

    private void handleTimeRight() {
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String selectTime = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        String now = DateUtils.formatNow("yyyy-MM-dd");
        // Compares the shown text with today's date string. When today is shown, the right arrow
        // does nothing, so days after today are never queried. The radio group has already been
        // cleared by this point.
        if (selectTime.equals(now)) {
            return;
        }
        selectTime = DateUtils.addDays(selectTime, "yyyy-MM-dd", 1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectTime);
        querySpecialDayRecords(mDeviceMac, selectTime);
    }

    /**
     * Picks formaldehyde ticks from the series maximum. A max of 1 or less gives the 0–1 step 0.2
     * set, and anything higher gives the 0–2 step 0.4 set. For example, a max of 0.6 gives the
     * first set and 1.3 gives the second. Both callers pass mYAxisCH20Data itself. An empty series
     * keeps the default of 2 and so gets the 0–2 set.
     */
    private List<Float> getCh2oYAxis(List<Float> data) {
        float maxValue = 2.0f;
        if (!BaseActivity.isEmpty(mYAxisCH20Data)) {
            maxValue = Collections.max(data);
        }
        if (maxValue <= 1f) {
            return AxisTickValues.getTicks0To1Step02();
        }
        return AxisTickValues.getTicks0To2Step04();
    }

    private List<Float> getTempYAXisData() {
        return AxisTickValues.createIntRange(0, 45, 9);
    }

    private List<Float> getHumidityYData() {
        return AxisTickValues.createIntRange(0, 100, 20);
    }

    /**
     * The PM1 and PM10 charts also use this PM2.5 scale.
     */
    private List<Float> getPm25YData() {
        return AxisTickValues.createIntRange(0, 1000, 200);
    }

    /**
     * Picks TVOC ticks from the series maximum. A max of 1 or less gives the 0–1 set, 2 or less
     * gives the 0–2 set, and anything higher gives 0–10. For example, a max of 1.5 falls into the
     * 0–2 set. An empty series keeps the default of 10 and gets 0–10.
     */
    private List<Float> getTvocYAxis(List<Float> data) {
        float maxValue = 10f;
        if (!BaseActivity.isEmpty(mYAxisTvocData)) {
            maxValue = Collections.max(data);
        }
        if (maxValue <= 1f) {
            return AxisTickValues.getTicks0To1Step02Alt();
        }
        if (maxValue <= 2f) {
            return AxisTickValues.getTicks0To2Step04Alt();
        }
        return AxisTickValues.getTicks0To10Step2();
    }

    private List<Float> getAQIYData() {
        return AxisTickValues.getTicks0To500Step100();
    }

    /**
     * Builds 25 labels, from "0:00" through "24:00", with unpadded hours such as "5:00". The label
     * index equals the hour index that doSpecialDayRecords writes into.
     */
    private List<String> getDayXAxisList() {
        List<String> xAxisList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            xAxisList.add(String.format("%s:00", i));
        }
        return xAxisList;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // drvMove has no height until laid out, so paging waits for the first global layout. The
        // listener removes itself first so paging runs only once and mPageList is not filled
        // twice.
        binding.drvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initCharPageCount();
            }
        });
        //查询指定时间
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setOnClickListener(v -> handleTimeCenter());
        //下一天
        recordSelectDateTypeTwoBinding.ivTypeTwoRight.setOnClickListener(v -> handleTimeRight());
        //上一天
        recordSelectDateTypeTwoBinding.ivTypeTwoLeft.setOnClickListener(v -> handleTimeLeft());
        rxClickById(R.id.iv_6932_history_back).subscribe(o -> finish());
        //查询一周的记录
        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
            // Without a device address no week or month query is sent.
            if (!TextUtils.isEmpty(mDeviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecentWeekRecords(mDeviceMac);
            }
        });
        //查询一月的记录
        rxClickById(R.id.rb_type_two_month).subscribe(o -> {
            if (!TextUtils.isEmpty(mDeviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecentMonthRecords(mDeviceMac);
            }
        });
        //触摸折线图
        (binding).drvMove.setOnMoveListener(this::displayTouchTipText);
        //上一页
        rxClickById(R.id.tv_device_record_page_up).subscribe(o -> previousCharPage());
        //下一页
        rxClickById(R.id.tv_device_record_page_down).subscribe(o -> nextCharPage());
    }

    /**
     * Builds the tip for the X index nearest the touch. Each pair of adjacent points splits at
     * their midpoint: the left half maps to the left index and the right half to the right index.
     * For example, with points at x=100 and x=140 the midpoint is 120, so a touch at 110 picks
     * index i and a touch at 130 picks index i+1. A touch left of the first point, or at or past
     * the last point, matches no pair and leaves the view's tip unchanged.
     */
    private void displayTouchTipText(float x, float y) {
        mTipSb.delete(0, mTipSb.length());
        PointF[] pointFArray = getCurrentPagePoints();
        // A page whose charts have no plotted points gives no tip.
        if (pointFArray == null || pointFArray.length <= 0) {
            return;
        }
        for (int i = 0; i < pointFArray.length - 1; i++) {
            PointF point = pointFArray[i];
            PointF nextPoint = pointFArray[i + 1];
            float previousCenterX = (point.x + nextPoint.x) / 2;
            if (x >= point.x && x < previousCenterX) {
                mTipSb.append(getString(R.string.tip_time));
                String timeStr = mXAxisDataList.get(i);
                mTipSb.append(timeStr).append("\n");
                for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                    LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                    // A chart is left out of the tip when its series is empty or shorter than the
                    // chosen index.
                    if (!BaseActivity.isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                        mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                        // Entries are separated by newlines, with none after the page's last
                        // chart.
                        if (j != mPageList.get(mCurPage).size() - 1) {
                            mTipSb.append("\n");
                        }
                    }
                }
                binding.drvMove.setTipText(mTipSb.toString());
                break;
            }
            // The right half of the interval belongs to the next point, so this branch reads label
            // and values at i + 1.
            if (x >= previousCenterX && x < nextPoint.x) {
                mTipSb.append(getString(R.string.tip_time));
                String timeStr = mXAxisDataList.get(i + 1);
                mTipSb.append(timeStr).append("\n");
                for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                    LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                    if (!BaseActivity.isEmpty(lineChartView.getData()) && i + 1 < lineChartView.getData().size()) {
                        mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
                        if (j != mPageList.get(mCurPage).size() - 1) {
                            mTipSb.append("\n");
                        }
                    }
                }
                binding.drvMove.setTipText(mTipSb.toString());
                break;
            }
        }
    }

    /**
     * Takes the point positions of the first chart on the current page that has any, since all
     * charts share the same X labels. Returns null when none of them has points.
     */
    private PointF[] getCurrentPagePoints() {
        for (LineChartView chartView : mPageList.get(mCurPage)) {
            PointF[] pointFArray = chartView.getPoints();
            if (pointFArray != null && pointFArray.length > 0) {
                return pointFArray;
            }
        }
        return null;
    }

    /**
     * The space left for charts is drvMove's height minus the paging bar's height. The bar is
     * shown only when the charts need more than one page. The container then gets page 0, because
     * mCurPage is still 0 here.
     */
    private void initCharPageCount() {
        pagingLineChart(binding.drvMove.getHeight() - binding.rlDeviceRecordPage.getHeight());
        if (mPageList.size() > 1) {
            getUiDelegate().showView(binding.rlDeviceRecordPage);
        }
        binding.llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * Greedy paging by estimated height, where each chart counts as its tick count times its tick
     * spacing. A chart joins the current page while the running total plus one more spacing stays
     * below contentHeight; otherwise the page closes and the chart starts the next one. For
     * example, with contentHeight 1000 and each chart estimated at 240 with spacing 40: the first
     * three charts fit (720+40), and the fourth gives 960+40, which is not below 1000. So the
     * pages are charts 0–2, then 3–5, then 6–7.
     */
    private void pagingLineChart(int contentHeight) {
        float realHeight = 0;
        int startPosition = 0, endPosition = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            realHeight = realHeight + lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            // The extra spacing acts as a margin below the running total.
            if (realHeight + lineChartView.getYAxisScaleSpace() < contentHeight) {
                endPosition = endPosition + 1;
                // The last chart fits on the open page, so that page is closed here and the loop
                // ends.
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> chartViewList = new ArrayList<>(mLineChartViewList.subList(startPosition, endPosition));
                    chartViewList.get(chartViewList.size() - 1).setShowXAxisText(true);
                    mPageList.add(chartViewList);
                    break;
                }
            } else {
                // This is false only at the very first chart, when nothing has been gathered yet,
                // so no empty page is added.
                if (endPosition > startPosition) {
                    List<LineChartView> chartViewList = new ArrayList<>(mLineChartViewList.subList(startPosition, endPosition));
                    chartViewList.get(chartViewList.size() - 1).setShowXAxisText(true);
                    mPageList.add(chartViewList);
                }
                // The chart that overflowed opens the next page, and its own height becomes the
                // running total.
                realHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                startPosition = i;
                endPosition = i + 1;
            }
            // Reached at the last chart only when that chart has just opened a new page. It closes
            // that final page.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> chartViewList = new ArrayList<>(mLineChartViewList.subList(startPosition, endPosition));
                chartViewList.get(chartViewList.size() - 1).setShowXAxisText(true);
                mPageList.add(chartViewList);
                break;
            }
        }
    }

    /**
     * mCurPage is decremented without a lower bound, so this relies on the page-up control being
     * gone at page 0. Reaching page 0 hides page-up, and page-down is shown again because there is
     * now a page after this one.
     */
    private void previousCharPage() {
        mCurPage--;
        if (mCurPage == 0) {
            getUiDelegate().goneView(binding.tvDeviceRecordPageUp);
        }
        if (binding.tvDeviceRecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().showView(binding.tvDeviceRecordPageDown);
        }
        binding.llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartViewX : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(lineChartViewX);
        }
    }

    /**
     * Mirrors previousCharPage. It relies on page-down being gone on the last page, hides it on
     * arrival there, and re-shows page-up.
     */
    private void nextCharPage() {
        mCurPage++;
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().goneView(binding.tvDeviceRecordPageDown);
        }
        if (binding.tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().showView(binding.tvDeviceRecordPageUp);
        }
        binding.llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartViewX : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(lineChartViewX);
        }
    }

    /**
     * Shows 31 zero-valued date labels before the request, so the charts stay at zero when the
     * response is empty, fails or has a non-zero retCode. Subscriptions are dropped when the
     * activity is destroyed.
     */
    private void queryRecentMonthRecords(String devicAddress) {
        showDefaultMonthPicture();
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", devicAddress);
        // The three queries differ only in timeType (2 here, 6 for the week, 5 for the day) and in
        // the day query's extra "day" key.
        map.put("type", 1);
        map.put("timeType", 2);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryIntelligentRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryIntelligentRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryIntelligentRecordsBean> response) {
                        LogUtils.debug(LOG_TAG, "queryRecentMonthRecords:" + response);
                        if (response.getRetCode() == 0) {
                            // Copies the result list so the handler trims a local list with
                            // subList.
                            ArrayList<QueryIntelligentRecordsBean.RecordsListBeanX> recordsList = new ArrayList<>(response.getResult().getRecordsList());
                            doRecentMonthRecords(recordsList);
                        }
                    }
                });
    }

    /**
     * Same as the month query, but with seven placeholder labels and its own timeType.
     */
    private void queryRecentWeekRecords(String devicAddress) {
        showDefaultWeekPicture();
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", devicAddress);
        map.put("type", 1);
        map.put("timeType", 6);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryIntelligentRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryIntelligentRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryIntelligentRecordsBean> response) {
                        LogUtils.debug(LOG_TAG, "queryRecentWeekRecords:" + response);
                        if (response.getRetCode() == 0) {
                            ArrayList<QueryIntelligentRecordsBean.RecordsListBeanX> recordsList = new ArrayList<>(response.getResult().getRecordsList());
                            doRecentWeekRecords(recordsList);
                        }
                    }
                });
    }

    /**
     * Lays down 25 zero hour slots that doSpecialDayRecords overwrites in place. It sends the
     * chosen date text as "day".
     */
    private void querySpecialDayRecords(String devicAddress, String time) {
        showDefaultCurveData(getDayXAxisList());
        Map<String, Object> map = new HashMap<>(5);
        map.put("mac", devicAddress);
        map.put("type", 1);
        map.put("timeType", 5);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        map.put("day", time);
        RetrofitClient.getApiService().queryIntelligentRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryIntelligentRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryIntelligentRecordsBean> response) {
                        LogUtils.debug(LOG_TAG, "querySpecialRecords:" + response);
                        if (response.getRetCode() == 0) {
                            ArrayList<QueryIntelligentRecordsBean.RecordsListBeanX> recordsList = new ArrayList<>(response.getResult().getRecordsList());
                            doSpecialDayRecords(recordsList);
                        }
                    }
                });
    }

    /**
     * Opens the picker as a full-width sheet at the bottom with a slide animation and a 0.3 dim.
     * If the library gives no dialog, the picker is shown with its own layout.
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

    // ==================== Data Loading Methods ====================

    private void doRecentMonthRecords(List<QueryIntelligentRecordsBean.RecordsListBeanX> recordsList) {
        // A null or empty result gives a toast and leaves the zero placeholders on screen.
        if (BaseActivity.isEmpty(recordsList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        // The Y series and X labels are cleared, placeholders included; values are then appended
        // in response order.
        clearPictureData();
        mXAxisDataList.clear();
        // Keeps only the last 31 entries of the outer list, which groups records by data type.
        if (recordsList.size() > 31) {
            recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }
        for (QueryIntelligentRecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
            // Groups without records are skipped.
            if (recordsListBeanX.getRecordsList() != null) {
                for (QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsListBeanX.getRecordsList()) {
                    try {
                        // Dropping the first five characters yields the same MM-dd form as
                        // showDefaultMonthPicture's labels. Only dataType 1 adds labels, so the X
                        // axis comes from the PM2.5 records alone.
                        String xAxisData = recordsListBean.getTime().substring(5);
                        float yAxisData = recordsListBean.getValue();
                        if (recordsListBeanX.getDataType() == 1) {
                            // The PM2.5, PM1 and PM10 readings are clamped to 0–999 through
                            // limitValue; the other metrics are stored as received.
                            mYAxisPm25Data.add(limitValue(0f, 999f, yAxisData));
                            mXAxisDataList.add(xAxisData);
                        } else if (recordsListBeanX.getDataType() == 9) {
                            mYAxisPm1Data.add(limitValue(0f, 999f, yAxisData));
                        } else if (recordsListBeanX.getDataType() == 10) {
                            mYAxisPm10Data.add(limitValue(0f, 999f, yAxisData));
                        } else if (recordsListBeanX.getDataType() == 4) {
                            mYAxisTvocData.add(yAxisData);
                        } else if (recordsListBeanX.getDataType() == 2) {
                            mYAxisTemperatureData.add(yAxisData);
                        } else if (recordsListBeanX.getDataType() == 3) {
                            mYAxisHumidityData.add(yAxisData);
                        } else if (recordsListBeanX.getDataType() == 5) {
                            mYAxisCH20Data.add(yAxisData);
                        } else if (recordsListBeanX.getDataType() == 14) {
                            mYAxisAQIData.add(yAxisData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        showFinalPicture();
    }

    /**
     * Same as doRecentMonthRecords, but keeping at most the last 7 outer entries.
     */
    private void doRecentWeekRecords(List<QueryIntelligentRecordsBean.RecordsListBeanX> recordsList) {
        if (BaseActivity.isEmpty(recordsList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        // Clears the placeholders, then appends in response order, so each series holds as many
        // points as its group has records.
        clearPictureData();
        mXAxisDataList.clear();
        if (recordsList.size() > 7) {
            recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }
        for (QueryIntelligentRecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
            if (recordsListBeanX.getRecordsList() != null) {
                for (QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsListBeanX.getRecordsList()) {
                    try {
                        String xAxisData = recordsListBean.getTime().substring(5);
                        float yAxisData = recordsListBean.getValue();
                        if (recordsListBeanX.getDataType() == 1) {
                            mYAxisPm25Data.add(limitValue(0f, 999f, yAxisData));
                            mXAxisDataList.add(xAxisData);
                        } else if (recordsListBeanX.getDataType() == 9) {
                            mYAxisPm1Data.add(limitValue(0f, 999f, yAxisData));
                        } else if (recordsListBeanX.getDataType() == 10) {
                            mYAxisPm10Data.add(limitValue(0f, 999f, yAxisData));
                        } else if (recordsListBeanX.getDataType() == 4) {
                            mYAxisTvocData.add(yAxisData);
                        } else if (recordsListBeanX.getDataType() == 2) {
                            mYAxisTemperatureData.add(yAxisData);
                        } else if (recordsListBeanX.getDataType() == 3) {
                            mYAxisHumidityData.add(yAxisData);
                        } else if (recordsListBeanX.getDataType() == 5) {
                            mYAxisCH20Data.add(yAxisData);
                        } else if (recordsListBeanX.getDataType() == 14) {
                            mYAxisAQIData.add(yAxisData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        showFinalPicture();
    }

    /**
     * Does not clear anything. It overwrites slots in the 25 zero placeholders laid down by
     * querySpecialDayRecords, so hours without a record stay at zero.
     */
    private void doSpecialDayRecords(List<QueryIntelligentRecordsBean.RecordsListBeanX> recordsList) {
        if (BaseActivity.isEmpty(recordsList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        for (QueryIntelligentRecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
            if (recordsListBeanX.getRecordsList() != null) {
                for (QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsListBeanX.getRecordsList()) {
                    try {
                        // Drops the first eleven characters, and the rest is parsed as the slot
                        // index. If the remainder is "13", slot 13 of the matching series is set.
                        // Text that is not an integer, or an index above 24, throws and only that
                        // record is skipped.
                        String xAxisData = recordsListBean.getTime().substring(11);
                        float yAxisData = recordsListBean.getValue();
                        if (recordsListBeanX.getDataType() == 1) {
                            mYAxisPm25Data.set(Integer.parseInt(xAxisData), limitValue(0f, 999f, yAxisData));
                        } else if (recordsListBeanX.getDataType() == 9) {
                            mYAxisPm1Data.set(Integer.parseInt(xAxisData), limitValue(0f, 999f, yAxisData));
                        } else if (recordsListBeanX.getDataType() == 10) {
                            mYAxisPm10Data.set(Integer.parseInt(xAxisData), limitValue(0f, 999f, yAxisData));
                        } else if (recordsListBeanX.getDataType() == 4) {
                            mYAxisTvocData.set(Integer.parseInt(xAxisData), yAxisData);
                        } else if (recordsListBeanX.getDataType() == 2) {
                            mYAxisTemperatureData.set(Integer.parseInt(xAxisData), yAxisData);
                        } else if (recordsListBeanX.getDataType() == 3) {
                            mYAxisHumidityData.set(Integer.parseInt(xAxisData), yAxisData);
                        } else if (recordsListBeanX.getDataType() == 5) {
                            mYAxisCH20Data.set(Integer.parseInt(xAxisData), yAxisData);
                        } else if (recordsListBeanX.getDataType() == 14) {
                            mYAxisAQIData.set(Integer.parseInt(xAxisData), yAxisData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        showFinalPicture();
    }

    // ==================== UI Display Methods ====================

    private void showDefaultCurveData(List<String> xAxisList) {
        mXAxisDataList.clear();
        mXAxisDataList.addAll(xAxisList);
        clearPictureData();
        mYAxisPm25Data.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvPm25.setData(mYAxisPm25Data, mXAxisDataList, getPm25YData(), true);

        mYAxisPm1Data.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvPm1.setData(mYAxisPm1Data, mXAxisDataList, getPm25YData(), true);

        mYAxisPm10Data.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvPm10.setData(mYAxisPm10Data, mXAxisDataList, getPm25YData(), true);

        mYAxisTvocData.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvTvoc.setData(mYAxisTvocData, mXAxisDataList, getTvocYAxis(mYAxisTvocData), true);

        mYAxisTemperatureData.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvTemperature.setData(mYAxisTemperatureData, mXAxisDataList, getTempYAXisData(), true);

        mYAxisHumidityData.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);

        mYAxisCH20Data.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvCH20.setData(mYAxisCH20Data, mXAxisDataList, getCh2oYAxis(mYAxisCH20Data), true);

        mYAxisAQIData.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvAQI.setData(mYAxisAQIData, mXAxisDataList, getAQIYData(), true);
    }

    /**
     * Hands the current series to the charts. The TVOC and formaldehyde scales are recomputed from
     * the loaded values, while the other scales are fixed.
     */
    private void showFinalPicture() {
        mLcvPm25.setData(mYAxisPm25Data, mXAxisDataList, getPm25YData(), true);
        mLcvPm1.setData(mYAxisPm1Data, mXAxisDataList, getPm25YData(), true);
        mLcvPm10.setData(mYAxisPm10Data, mXAxisDataList, getPm25YData(), true);
        mLcvTvoc.setData(mYAxisTvocData, mXAxisDataList, getTvocYAxis(mYAxisTvocData), true);
        mLcvTemperature.setData(mYAxisTemperatureData, mXAxisDataList, getTempYAXisData(), true);
        mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
        mLcvCH20.setData(mYAxisCH20Data, mXAxisDataList, getCh2oYAxis(mYAxisCH20Data), true);
        mLcvAQI.setData(mYAxisAQIData, mXAxisDataList, getAQIYData(), true);
    }

    /**
     * Builds 31 labels, from 30 days before today through today. Each label is cut to MM-dd by
     * dropping the first five characters of "yyyy-MM-dd".
     */
    private void showDefaultMonthPicture() {
        List<String> dateList = new ArrayList<>();
        String nowString = DateUtils.formatNow("yyyy-MM-dd");
        for (int i = -30; i < 0; i++) {
            String date = DateUtils.addDays(nowString, "yyyy-MM-dd", i);
            dateList.add(date);
        }
        dateList.add(nowString);
        List<String> formatDateList = new ArrayList<>();
        for (String date : dateList) {
            formatDateList.add(date.substring(5));
        }
        showDefaultCurveData(formatDateList);
    }

    /**
     * Builds 7 labels, from 6 days before today through today, cut to MM-dd the same way.
     */
    private void showDefaultWeekPicture() {
        List<String> dateList = new ArrayList<>();
        String nowString = DateUtils.formatNow("yyyy-MM-dd");
        for (int i = -6; i < 0; i++) {
            String date = DateUtils.addDays(nowString, "yyyy-MM-dd", i);
            dateList.add(date);
        }
        dateList.add(nowString);
        List<String> formatDateList = new ArrayList<>();
        for (String date : dateList) {
            formatDateList.add(date.substring(5));
        }
        showDefaultCurveData(formatDateList);
    }

    // ==================== Utility Methods ====================

    private float limitValue(float min, float max, float textPm25) {
        if (textPm25 > max) {
            return max;
        }
        if (textPm25 < min) {
            return min;
        }
        return textPm25;
    }

}

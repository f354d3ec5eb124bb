/*
 * Shows one device's recorded sensor history, picked by the btAddress extra, as eight line charts
 * paged to fit the screen. Records come from the server for a chosen day, a week or a month. Each
 * result item carries a data type code from 1 to 8, which setAllData routes to one value list and
 * its chart, while the parse methods rebuild the shared x-axis label list. Day navigation
 * (previous, next, picker) always ends in setSelectDate and a day query, and the two radio buttons
 * start week and month queries. Paging waits for the first layout pass to learn the available
 * height. Moving on the record view shows a tip with the values nearest the touch for the charts
 * on the current page.
 */
package com.pritarel.smarthome.ui.home.activity.wp6150;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import picker.widget.time.builder.PickerBuilder;
import picker.widget.time.view.TimePickerView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query6150RecordsBean;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BaseActivity hooks drive the flow: initView creates the charts, initData seeds them and sends
 * the first day query, and setListener wires navigation and paging. initData calls setData on the
 * chart fields, so the charts must already exist when it runs.
 */
public class Device6150RecordActivity extends BaseActivity {
    @BindView(R.id.ll_device_record_info)
    LinearLayout llDeviceRecordInfo;

    /**
     * Created in code by initView, not bound from the layout; they reach llDeviceRecordInfo only
     * through the page lists built by pagingLineChart.
     */
    LineChartView lvTvoc;
    LineChartView lvHcho;
    LineChartView lvCo2;
    LineChartView lvTemperature;
    LineChartView lvHumidity;
    LineChartView lvPm25;
    LineChartView lvPressure;
    LineChartView lvElevation;
    @BindView(R.id.rl_device_record_page)
    RelativeLayout rlDeviceRecordPage;
    @BindView(R.id.tv_device_record_page_up)
    TextView tvDeviceRecordPageUp;
    @BindView(R.id.tv_device_record_page_down)
    TextView tvDeviceRecordPageDown;
    @BindView(R.id.drv_move)
    DeviceRecordView drvMove;

    @BindView(R.id.rg_type_two_week_month)
    RadioGroup rgDeviceRecordWeekMonth;
    @BindView(R.id.tv_type_two_date)
    TextView tvDeviceRecordSelectDate;
    @BindView(R.id.rb_type_two_week)
    RadioButton rbTypeTwoWeek;
    @BindView(R.id.rb_type_two_month)
    RadioButton rbTypeTwoMonth;
    /**
     * Built in initData with a range from mStartDate to mEndDate, so no day after today can be
     * picked.
     */
    private TimePickerView mTpvDay;
    private String mBtAddress;

    //设置起始年月日
    Calendar mStartDate = Calendar.getInstance();
    //设置终止月日
    Calendar mEndDate = Calendar.getInstance();


    /**
     * 当前页下标
     */
    private int mCurPage = 0;
    /**
     * Reused buffer for the tip text; it is emptied at the start of each showTipAtPosition call.
     */
    private StringBuilder mTipSb = new StringBuilder();
    /**
     * 全部折线图
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * 分页列表
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * Label list shared by every chart: 25 hour labels for day queries, or one date label per
     * record for week and month queries. Each parse method clears and refills it, so the series
     * parsed last decides the labels.
     */
    List<String> mXAxisList = new ArrayList<>();

    /**
     * TVOC 的 y 轴
     */
    private Map<Integer, List<Float>> mTvocYAxisMap = new HashMap<Integer, List<Float>>() {{
        // Keys are levels chosen by getTvocYAxis from the series maximum: 1 for at most 1, 2 for
        // at most 2, 3 above that.
        put(1, ChartAxisUtils.tvocAxisScaleLevel1());
        put(2, ChartAxisUtils.tvocAxisScaleLevel2());
        put(3, ChartAxisUtils.tvocAxisScaleLevel3());
    }};

    /**
     * HCHO 的 y 轴
     */
    private Map<Integer, List<Float>> mHchoYAxisMap = new HashMap<Integer, List<Float>>() {{
        // Level 1 is used when the HCHO maximum is at most 1, level 2 otherwise.
        put(1, ChartAxisUtils.hchoAxisScaleLevel1());
        put(2, ChartAxisUtils.hchoAxisScaleLevel2());
    }};

    /**
     * 其它类型的 y 轴
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        // Keys match the record data type codes used in setAllData (1 PM2.5, 2 temperature, 3
        // humidity, 4 TVOC, 5 HCHO, 6 CO2, 7 pressure, 8 elevation); TVOC and HCHO get the scale
        // their level maps use for the highest range.
        put(4, ChartAxisUtils.tvocAxisScaleLevel3());
        put(5, ChartAxisUtils.hchoAxisScaleLevel2());
        put(6, ChartAxisUtils.co2AxisScale());
        put(2, ChartAxisUtils.temperatureAxisScale());
        put(1, ChartAxisUtils.pm25AxisScale());
        put(3, ChartAxisUtils.humidityAxisScale());
        put(7, ChartAxisUtils.pressureAxisScale());
        put(8, ChartAxisUtils.elevationAxisScale());
    }};


    /**
     * One value list per measurement; the parse methods clear and refill it in place, and the same
     * list object is handed to its chart through setData.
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
     * 查询一天的记录
     */
    private final int TIME_TYPE_DAY = 5;
    /**
     * 查询一周的记录
     */
    private final int TIME_TYPE_WEEK = 6;
    /**
     * 查询一个月的记录
     */
    private final int TIME_TYPE_MONTH = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_record;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_record;
    }

    @Override
    public void initData(Bundle bundle) {
        // getExtras() must not be null here; the address is sent as mac in every query, and an
        // empty one stops the week and month queries.
        mBtAddress = getIntent().getExtras().getString("btAddress");

        String currentTime = DateUtils.getCurrentDateString("yyyy-MM-dd");
        // Splitting the yyyy-MM-dd string gives year, month and day; the month is lowered by one
        // below because Calendar months start at zero.
        String[] dateArray = currentTime.split("-");
        // 设置起始日期 2000年1月1日
        mStartDate.set(2000, 0, 1);
        // 设置终止日期 当前日期
        mEndDate.set(Integer.parseInt(dateArray[0]), Integer.parseInt(dateArray[1]) - 1,
                Integer.parseInt(dateArray[2]));

        // Seeds the 25 hour labels so the charts show an empty day before the first response
        // arrives.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        // Each chart gets its default y axis from mYAxisMap by data type code; the value lists are
        // still empty at this point.
        lvPm25.setData(mPm25Datas, mXAxisList, mYAxisMap.get(1), false);
        lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
        lvHumidity.setData(mHumidityDatas, mXAxisList, mYAxisMap.get(3), false);
        lvTvoc.setData(mTvocDatas, mXAxisList, mYAxisMap.get(4), false);
        lvHcho.setData(mHchoDatas, mXAxisList, mYAxisMap.get(5), false);
        lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(6), false);
        lvPressure.setData(mPressureDatas, mXAxisList, mYAxisMap.get(7), false);
        lvElevation.setData(mElevationDatas, mXAxisList, mYAxisMap.get(8), false);

        tvDeviceRecordSelectDate.setText(currentTime);
        // The first query always asks for today's records.
        queryRecordsByDay(currentTime, mBtAddress);

        // Only the first three of the six picker fields are enabled, and setMaxDate caps the
        // choice at today; a picked date goes through onDatePicked to a new day query.
        mTpvDay = new PickerBuilder(this, this::onDatePicked)
                .setType(new boolean[]{true, true, true, false, false, false}).setRangeDate(mStartDate, mEndDate)
                .setMaxDate(mEndDate).setItemSpacing(2.f).setCancelable(true).build();
    }


    @Override
    public void initView() {
        // Before Lollipop a transparent drawable replaces the radio buttons' check mark, so only
        // their text shows.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
            rbTypeTwoWeek.setButtonDrawable(drawable);
            rbTypeTwoMonth.setButtonDrawable(drawable);
        }

        // Every chart starts without x-axis text; pagingLineChart later turns it on for the bottom
        // chart of each page.
        lvTvoc = createLineChartView(getString(R.string.device_info_tvoc), ContextCompat.getColor(this, R.color.line_chart_color_one), false, getString(R.string.unit_mgm3));
        lvHcho = createLineChartView(getString(R.string.device_info_ch2o), ContextCompat.getColor(this, R.color.line_chart_color_two), false, getString(R.string.unit_mgm3));
        lvCo2 = createLineChartView(getString(R.string.device_info_co2), ContextCompat.getColor(this, R.color.line_chart_color_three), false, getString(R.string.unit_ppm));
        lvPm25 = createLineChartView(getString(R.string.device_info_pm25), ContextCompat.getColor(this, R.color.line_chart_color_three), false, getString(R.string.unit_ugm3));
        lvTemperature = createLineChartView(getString(R.string.device_info_temperature), ContextCompat.getColor(this, R.color.line_chart_color_four), false, getString(R.string.unit_temperature));
        lvHumidity = createLineChartView(getString(R.string.device_info_humidity), ContextCompat.getColor(this, R.color.line_chart_color_four), false, getString(R.string.unit_humidity));
        lvPressure = createLineChartView(getString(R.string.device_info_pressure), ContextCompat.getColor(this, R.color.line_chart_color_four), false, getString(R.string.unit_pressure));
        lvElevation = createLineChartView(getString(R.string.device_info_altitude), ContextCompat.getColor(this, R.color.line_chart_color_four), false, getString(R.string.unit_altitude));

        // The order of insertion sets the top-to-bottom order on screen and where pagingLineChart
        // splits pages.
        mLineChartViewList.add(lvTvoc);
        mLineChartViewList.add(lvHcho);
        mLineChartViewList.add(lvCo2);
        mLineChartViewList.add(lvPm25);
        mLineChartViewList.add(lvTemperature);
        mLineChartViewList.add(lvHumidity);
        mLineChartViewList.add(lvPressure);
        mLineChartViewList.add(lvElevation);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Click handlers are Rx subscriptions keyed by view id; the returned subscriptions are not
        // stored.
        rxClickById(R.id.iv_type_two_left).subscribe(this::selectPreviousDay);
        rxClickById(R.id.iv_type_two_right).subscribe(this::selectNextDay);
        rxClickById(R.id.tv_type_two_date).subscribe(this::showDatePicker);
        rxClickById(R.id.rb_type_two_week).subscribe(this::queryWeekRecords);
        rxClickById(R.id.rb_type_two_month).subscribe(this::queryMonthRecords);

        // Paging needs the measured height of drvMove, so it waits for the first global layout.
        drvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes paging run once; another run would append the
                // same charts to mPageList again.
                drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The room for charts is the record view height minus the page bar, so the charts
                // leave space for the page buttons.
                pagingLineChart(drvMove.getHeight() - rlDeviceRecordPage.getHeight());
                // The page bar is shown only when the charts need more than one page.
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(rlDeviceRecordPage);
                }

                llDeviceRecordInfo.removeAllViews();
                // mCurPage is still 0 here, so the first page is displayed.
                for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                    llDeviceRecordInfo.addView(lineChartView);
                }
            }
        });

        // Moves on the record view report an x position, which showTipAtPosition maps to the
        // nearest data point.
        drvMove.setOnMoveListener(this::showTipAtPosition);
        rxClickById(R.id.tv_device_record_page_up).subscribe(this::goToPreviousPage);
        rxClickById(R.id.tv_device_record_page_down).subscribe(this::goToNextPage);
    }

    /**
     * Nothing is sent without a device address; otherwise a message is shown and the week query is
     * sent.
     */
    private void queryWeekRecords(Object input) throws Exception {
        if (!TextUtils.isEmpty(mBtAddress)) {
            getUiDelegate().showMessage(getString(R.string.query_records_by_weeks));
            queryRecordsByWeek(mBtAddress);
        }
    }

    /**
     * Same guard as the week query, followed by the month query.
     */
    private void queryMonthRecords(Object input) throws Exception {
        if (!TextUtils.isEmpty(mBtAddress)) {
            getUiDelegate().showMessage(getString(R.string.query_records_by_month));
            queryRecordsByMonth(mBtAddress);
        }
    }

    /**
     * @param xLineCenter      点击坐标的 x 值
     * @param lineInGraphWidth 未使用
     */
    private void showTipAtPosition(float xLineCenter, float lineInGraphWidth) {
        // Empties the reused buffer so text from the previous tip does not carry over.
        if (mTipSb == null) {
            mTipSb = new StringBuilder();
        }
        int lengthTip = mTipSb.length();
        mTipSb.delete(0, lengthTip);

        // Point positions come only from the first chart on the current page; every chart uses the
        // same x-axis label list, so index i stands for the same time in each.
        PointF[] currentPagePoints = mPageList.get(mCurPage).get(0).getPoints();
        // With no laid-out points there is nothing to match, and the tip keeps its previous text.
        if (currentPagePoints == null || currentPagePoints.length <= 0) return;

        // Each pair of neighbouring points is split at its midpoint. A touch from point i up to
        // the midpoint selects i, and a touch from the midpoint up to point i+1 selects i+1. With
        // points at x 10 and 30 the midpoint is 20, so x 15 picks i and x 25 picks i+1. A touch
        // left of the first point, or at or past the last point, matches nothing.
        for (int i = 0; i < currentPagePoints.length - 1; i++) { // length - 1 解决数组越界
            if (xLineCenter >= currentPagePoints[i].x && xLineCenter < (currentPagePoints[i].x + currentPagePoints[i + 1].x) / 2) {
                mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                    LineChartView pageChart = mPageList.get(mCurPage).get(j);
                    // Charts whose list is empty or too short for this index are left out of the
                    // tip.
                    if (!isEmpty(pageChart.getData()) && i < pageChart.getData().size()) {
                        mTipSb.append(pageChart.getLineChartName()).append(":").append(pageChart.getData().get(i));
                        // Entries are separated by newlines, with none after the last chart on the
                        // page.
                        if (j != mPageList.get(mCurPage).size() - 1) {
                            mTipSb.append("\n");
                        }
                    }
                }
                drvMove.setTipText(mTipSb.toString());
                break;
            }
            // Second half of the interval: the tip shows the label and the values of the following
            // point.
            if (xLineCenter >= (currentPagePoints[i].x + currentPagePoints[i + 1].x) / 2 && xLineCenter < currentPagePoints[i + 1].x) {
                mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                    LineChartView pageChart = mPageList.get(mCurPage).get(j);
                    if (!isEmpty(pageChart.getData()) && i + 1 < pageChart.getData().size()) {
                        mTipSb.append(pageChart.getLineChartName()).append(":").append(pageChart.getData().get(i + 1));
                        if (j != mPageList.get(mCurPage).size() - 1) {
                            mTipSb.append("\n");
                        }
                    }
                }
                drvMove.setTipText(mTipSb.toString());
                break;
            }
        }
    }

    /**
     * Reaching the first page hides page-up and brings page-down back, so the visible buttons
     * match mCurPage.
     */
    private void goToPreviousPage(Object input) {
        --mCurPage;
        if (mCurPage == 0) {
            getUiDelegate().hideView(tvDeviceRecordPageUp);
        }
        if (tvDeviceRecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().showView(tvDeviceRecordPageDown);
        }

        // Swaps the displayed charts for those of the new page.
        llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * Mirror of goToPreviousPage: reaching the last page hides page-down and brings page-up back.
     */
    private void goToNextPage(Object input) {
        ++mCurPage;
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().hideView(tvDeviceRecordPageDown);
        }
        if (tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().showView(tvDeviceRecordPageUp);
        }

        llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            llDeviceRecordInfo.addView(lineChartView);
        }

    }

    /**
     * 分页处理
     *
     * @param heightInfoSurplus 可盛放记录信息（折线图）的剩余高度
     */
    private void pagingLineChart(int heightInfoSurplus) {
        // Running height of the page being filled: the sum of scale count times scale spacing for
        // each chart placed on it.
        float downY = 0; //down 的 y 坐标
        int startPosition = 0;
        int endPosition = 0;

        // Example with 1000 px available and eight charts, each with 6 scales spaced 50 px. The
        // first three charts reach 300, 600 and 900 (upY 350, 650 and 950) and fit. The fourth
        // gives upY 1250 and opens a new page. The same repeats, ending in pages of 3, 3 and 2
        // charts.
        int size = mLineChartViewList.size();
        for (int i = 0; i < size; i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            int mYAxisScale = lineChartView.getYAxisScaleList().size();
            float lineChartItemHeight = mYAxisScale * lineChartView.getYAxisScaleSpace();
            downY += lineChartItemHeight;
            // upY adds one more spacing as room for the x-axis text of the bottom chart; a chart
            // joins the page only when that total stays below the available height.
            float upY = downY + lineChartView.getYAxisScaleSpace();
            if (upY < heightInfoSurplus) {
                endPosition++; // position =》 i + 1
                // The last chart fits, so the current page is closed and the method returns,
                // keeping the final branch below from adding it a second time.
                if (i == size - 1) {
                    // page 计算公式： sublist(startPosition, endPosition),mPageList[mCurPage]
                    List<LineChartView> pages = new ArrayList<>(mLineChartViewList.subList(startPosition, endPosition));
                    // Only the bottom chart of each page draws x-axis text.
                    pages.get(pages.size() - 1).setShowXAxisText(true);
                    mPageList.add(pages);
                    return;
                }
            } else {
                // 折线图当前项超出可盛放记录信息高度，重新分页（startPosition -- endPosition -1）；
                List<LineChartView> pages = new ArrayList<>(mLineChartViewList.subList(startPosition, endPosition));
                pages.get(pages.size() - 1).setShowXAxisText(true);
                mPageList.add(pages);
                startPosition = i;
                endPosition = i + 1;
                downY = mYAxisScale * lineChartView.getYAxisScaleSpace();
            }

            // Reached only when the last chart opened a new page, which still has to be stored.
            if (i == size - 1) { // 最后一页
                List<LineChartView> pages = new ArrayList<>(mLineChartViewList.subList(startPosition, endPosition));
                pages.get(pages.size() - 1).setShowXAxisText(true);
                mPageList.add(pages);
                break;
            }
        }
    }

    private void onDatePicked(Date date, View v) {
        setSelectDate(date);
    }

    /**
     * Clearing the radio group shows that the charts now hold a single day rather than a week or a
     * month.
     */
    private void selectPreviousDay(Object input) throws Exception {
        rgDeviceRecordWeekMonth.clearCheck();
        String recordDateString = tvDeviceRecordSelectDate.getText().toString().trim();
        Date recordDate = DateUtils.parseDate(recordDateString, "yyyy-MM-dd");
        // 减去1天
        long oneDayTime = 24 * 60 * 60 * 1000;
        long previousTime = recordDate.getTime() - oneDayTime;
        // setSelectDate updates the date label and sends the day query.
        setSelectDate(DateUtils.toDate(previousTime, "yyyy-MM-dd"));
    }


    private void selectNextDay(Object input) throws Exception {
        String recordDateString = tvDeviceRecordSelectDate.getText().toString().trim();

        // When the label holds today, the method returns before clearing the radio group, so
        // moving forward never goes past today and a checked week or month button stays checked.
        if (recordDateString.equals(DateUtils.getCurrentDateString("yyyy-MM-dd"))) return; // 说明：当为当前日期时，不再往下跳转，直接返回


        rgDeviceRecordWeekMonth.clearCheck();

        Date recordDate = DateUtils.parseDate(recordDateString, "yyyy-MM-dd");
        long oneDayTime = 24 * 60 * 60 * 1000;
        long nextTime = recordDate.getTime() + oneDayTime;
        setSelectDate(DateUtils.toDate(nextTime, "yyyy-MM-dd"));
    }

    /**
     * The picker opens on the date currently shown in the label.
     */
    private void showDatePicker(Object input) throws Exception {
        rgDeviceRecordWeekMonth.clearCheck();
        String recordDateString = tvDeviceRecordSelectDate.getText().toString().trim();
        Date recordDate = DateUtils.parseDate(recordDateString, "yyyy-MM-dd");
        long recordDateTime = recordDate.getTime();
        Date date = DateUtils.toDate(recordDateTime, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mTpvDay.setDate(calendar);

        showDayPickerDialog();
    }

    /**
     * Anchors the picker container at the bottom with full width, then slides the window in with a
     * 0.3 dim. If the dialog is null, the picker is shown without these settings.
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
                // 修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // 弹出时间选择器
        mTpvDay.show();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * 一天的 x 轴刻度（0:00 - 24:00）
     */
    private List<String> getDayXAxisList() {
        // 25 labels from 0:00 to 24:00, indexed by hour, so parseRecordsByDayData can store each
        // value at the index equal to its hour.
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            String axisValue = i + ":00";
            list.add(String.format("%s", axisValue));
        }
        return list;
    }

    /**
     * 根据传入的数据，从 mHchoYAxisMap 中选取 y 轴
     */
    private List<Float> getHchoYAxis(List<Float> datas) {
        // 数据为空时按最大值 2 处理
        float max = isEmpty(mHchoDatas) ? 2 : Collections.max(datas);
        // Example: a maximum of 0.8 gives level 1 and 1.5 gives level 2; an empty list counts as 2
        // and also gets level 2.
        return max <= 1 ? mHchoYAxisMap.get(1) :
                mHchoYAxisMap.get(2);
    }

    /**
     * 根据传入的数据，从 mTvocYAxisMap 中选取 y 轴
     */
    private List<Float> getTvocYAxis(List<Float> datas) {
        // 数据为空时按最大值 10 处理
        float max = isEmpty(mTvocDatas) ? 10 : Collections.max(datas);
        // Example: a maximum of 0.5 gives level 1, 1.8 gives level 2 and 3.0 gives level 3; an
        // empty list counts as 10 and gets level 3.
        if (max <= 1) {
            return mTvocYAxisMap.get(1);
        } else if (max <= 2) {
            return mTvocYAxisMap.get(2);
        } else {
            return mTvocYAxisMap.get(3);
        }
    }

    /**
     * Sends a day query for one yyyy-MM-dd date with the time zone string from DateUtils; the
     * subscription ends when the activity is destroyed.
     */
    private void queryRecordsByDay(String day, String btAddress) {
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", btAddress);
        params.put("timeType", TIME_TYPE_DAY);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        params.put("day", day);

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryRecords(params)
                .compose(RxSchedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Query6150RecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6150RecordsBean> queryRecordsBeanDataResponse) {
                        // Only a retCode of 0 changes the charts; any other code leaves them as
                        // they were.
                        if (queryRecordsBeanDataResponse.getRetCode() == 0) {
                            List<Query6150RecordsBean.RecordsListBeanX> recordsListBeanXList = queryRecordsBeanDataResponse.getResult().getRecordsList();
                            // Every day result first resets all eight series to zeros on the hour
                            // axis with their default y axes, so the previous curves do not stay
                            // on screen for types the result leaves out.
                            if (isEmpty(recordsListBeanXList)) {
                                // The empty-result message appears, but the reset below still
                                // runs, so the charts show zeros.
                                getUiDelegate().showMessage(getString(R.string.records_list_null));
                            }
                                // Passing null makes parseRecordsByDayData stop after filling the
                                // list with 25 zeros and restoring the hour labels.
                                parseRecordsByDayData(null, mTemperatureDatas);
                                parseRecordsByDayData(null, mHumidityDatas);
                                parseRecordsByDayData(null, mPressureDatas);
                                parseRecordsByDayData(null, mElevationDatas);
                                parseRecordsByDayData(null, mTvocDatas);
                                parseRecordsByDayData(null, mHchoDatas);
                                parseRecordsByDayData(null, mCo2Datas);
                                parseRecordsByDayData(null, mPm25Datas);

                                lvPm25.setData(mPm25Datas, mXAxisList, mYAxisMap.get(1), false);
                                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                                lvHumidity.setData(mHumidityDatas, mXAxisList, mYAxisMap.get(3), false);
                                lvTvoc.setData(mTvocDatas, mXAxisList, mYAxisMap.get(4), false);
                                lvHcho.setData(mHchoDatas, mXAxisList, mYAxisMap.get(5), false);
                                lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(6), false);
                                lvPressure.setData(mPressureDatas, mXAxisList, mYAxisMap.get(7), false);
                                lvElevation.setData(mElevationDatas, mXAxisList, mYAxisMap.get(8), false);

                            // After the reset, an empty result has nothing more to draw.
                            if (isEmpty(recordsListBeanXList)) {
                                return;
                            }
                            // Each item holds one data type; setAllData parses it into its list
                            // and redraws that chart, where TVOC and HCHO choose their y axis from
                            // the new data.
                            for (Query6150RecordsBean.RecordsListBeanX bean : recordsListBeanXList) {
                                setAllData(bean, TIME_TYPE_DAY);
                            }
                        }
                    }
                });
    }

    /**
     * Same request shape as the day query without a day parameter and with timeType 2.
     */
    private void queryRecordsByMonth(String btAddress) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", TIME_TYPE_MONTH);
        params.put("timeZone", DateUtils.getTimeZone(false, false));

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryRecords(params)
                .compose(RxSchedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Query6150RecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6150RecordsBean> queryRecordsBeanDataResponse) {
                        if (queryRecordsBeanDataResponse.getRetCode() == 0) {
                            List<Query6150RecordsBean.RecordsListBeanX> recordsListBeanXList = queryRecordsBeanDataResponse.getResult().getRecordsList();
                            // An empty month result only shows a message and leaves every chart
                            // with its previous values and labels.
                            if (isEmpty(recordsListBeanXList)) {
                                getUiDelegate().showMessage(getString(R.string.records_list_null));
                                return;
                            }
                            // Only the types present in the result are replaced; other charts keep
                            // what they held.
                            for (Query6150RecordsBean.RecordsListBeanX bean : recordsListBeanXList) {
                                setAllData(bean, TIME_TYPE_MONTH);
                            }

                        }
                    }
                });
    }


    /**
     * Same request shape as the month query, with timeType 6.
     */
    private void queryRecordsByWeek(String btAddress) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", TIME_TYPE_WEEK);
        params.put("timeZone", DateUtils.getTimeZone(false, false));

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryRecords(params)
                .compose(RxSchedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Query6150RecordsBean>>(this, true, "") {
                    @Override
                    public void onSuccess(DataResponse<Query6150RecordsBean> queryRecordsBeanDataResponse) {
                        if (queryRecordsBeanDataResponse.getRetCode() == 0) {
                            List<Query6150RecordsBean.RecordsListBeanX> recordsListBeanXList = queryRecordsBeanDataResponse.getResult().getRecordsList();
                            // An empty week result only shows a message and leaves the charts
                            // unchanged.
                            if (isEmpty(recordsListBeanXList)) {
                                getUiDelegate().showMessage(getString(R.string.records_list_null));
                                return;
                            }
                            for (Query6150RecordsBean.RecordsListBeanX bean : recordsListBeanXList) {
                                setAllData(bean, TIME_TYPE_WEEK);
                            }

                        }
                    }
                });
    }

    /**
     * Fills dateList with one value per hour slot; hours without a record stay 0.
     */
    private void parseRecordsByDayData(Query6150RecordsBean.RecordsListBeanX recordsListBeanX, List<Float> dateList) {
        // A week or month parse may have replaced the labels, so any count other than 25 is reset
        // to the hour axis.
        if (mXAxisList != null && mXAxisList.size() != 25) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        dateList.clear();
        // Filling with zeros first lets set(hour, value) address any slot from 0 to 24.
        dateList.addAll(Collections.nCopies(mXAxisList.size(), 0.0f));// size => 25

        // A null record is the reset call, and the list ends as 25 zeros.
        if (recordsListBeanX == null) {
            return;
        }
        List<Query6150RecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeanList = recordsListBeanX.getRecordsList();
        for (Query6150RecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsListBeanList) {
            String time = recordsListBean.getTime();
            float value = recordsListBean.getValue();
            // The text from index 11 to the end must be a bare integer hour, as in a time whose
            // first 11 characters are the date and a separator. An hour of 13 lands in slot 13
            // under the 13:00 label, and a later record for the same hour overwrites an earlier
            // one.
            int hour = Integer.parseInt(time.substring(11));
            dateList.set(hour, value);
        }
    }

    /**
     * Replaces the shared labels and the given list with one entry per record, in result order.
     */
    private void parseRecordsByWeek(Query6150RecordsBean.RecordsListBeanX recordsListBeanX, List<Float> dateList) {
        mXAxisList.clear();
        dateList.clear();
        List<Query6150RecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeanList = recordsListBeanX.getRecordsList();
        // Keeps only the last 7 records; with 10 records, subList(3, 10) keeps indices 3 to 9.
        if (recordsListBeanList.size() > 7) {
            recordsListBeanList = recordsListBeanList.subList(recordsListBeanList.size() - 7, recordsListBeanList.size());
        }
        for (int i = 0; i < recordsListBeanList.size(); i++) {
            Query6150RecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsListBeanList.get(i);
            String time = recordsListBean.getTime();
            // Dropping the first five characters removes a leading year and dash, so a time
            // starting with yyyy-MM-dd gives a label starting with MM-dd.
            String day = time.substring(5);

            float value = recordsListBean.getValue();

            mXAxisList.add(day);
            dateList.add(value);
        }
    }

    private void parseRecordsByMonth(Query6150RecordsBean.RecordsListBeanX recordsListBeanX, List<Float> dateList) {
        mXAxisList.clear();
        dateList.clear();
        List<Query6150RecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeanList = recordsListBeanX.getRecordsList();
        // Keeps only the last 31 records; with 40 records, subList(9, 40) keeps indices 9 to 39.
        if (recordsListBeanList.size() > 31) {
            recordsListBeanList = recordsListBeanList.subList(recordsListBeanList.size() - 31, recordsListBeanList.size());
        }
        for (int i = 0; i < recordsListBeanList.size(); i++) {
            Query6150RecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsListBeanList.get(i);
            String time = recordsListBean.getTime();
            String day = time.substring(5);
            float value = recordsListBean.getValue();

            mXAxisList.add(day);
            dateList.add(value);
        }
    }

    /**
     * Routes one result item by its data type code to the matching value list and chart, and
     * ignores codes outside 1 to 8. Each parse rewrites the shared label list, so the item handled
     * last sets the labels.
     */
    private void setAllData(Query6150RecordsBean.RecordsListBeanX bean, int dateType) {
        switch (bean.getDataType()) {
            case 4:
                if (dateType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mTvocDatas);
                } else if (dateType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mTvocDatas);
                } else if (dateType == TIME_TYPE_MONTH) {
                    parseRecordsByMonth(bean, mTvocDatas);
                }
                // TVOC takes a y-axis level from its own maximum instead of the fixed map.
                lvTvoc.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas), false);
                break;
            case 5:
                if (dateType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mHchoDatas);
                } else if (dateType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mHchoDatas);
                } else if (dateType == TIME_TYPE_MONTH) {
                    parseRecordsByMonth(bean, mHchoDatas);
                }
                // HCHO also chooses between its two levels from its own maximum.
                lvHcho.setData(mHchoDatas, mXAxisList, getHchoYAxis(mHchoDatas), false);
                break;
            case 6:
                if (dateType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mCo2Datas);
                } else if (dateType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mCo2Datas);
                } else if (dateType == TIME_TYPE_MONTH) {
                    parseRecordsByMonth(bean, mCo2Datas);
                }
                // The remaining types use the fixed axis stored under their own code.
                lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(bean.getDataType()), false);
                break;
            case 1:
                if (dateType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mPm25Datas);
                } else if (dateType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mPm25Datas);
                } else if (dateType == TIME_TYPE_MONTH) {
                    parseRecordsByMonth(bean, mPm25Datas);
                }
                lvPm25.setData(mPm25Datas, mXAxisList, mYAxisMap.get(bean.getDataType()), false);
                break;
            case 2:
                if (dateType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mTemperatureDatas);
                } else if (dateType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mTemperatureDatas);
                } else if (dateType == TIME_TYPE_MONTH) {
                    parseRecordsByMonth(bean, mTemperatureDatas);
                }
                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(bean.getDataType()), false);
                break;
            case 3:
                if (dateType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mHumidityDatas);
                } else if (dateType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mHumidityDatas);
                } else if (dateType == TIME_TYPE_MONTH) {
                    parseRecordsByMonth(bean, mHumidityDatas);
                }
                lvHumidity.setData(mHumidityDatas, mXAxisList, mYAxisMap.get(bean.getDataType()), false);
                break;
            case 7:
                if (dateType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mPressureDatas);
                } else if (dateType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mPressureDatas);
                } else if (dateType == TIME_TYPE_MONTH) {
                    parseRecordsByMonth(bean, mPressureDatas);
                }
                lvPressure.setData(mPressureDatas, mXAxisList, mYAxisMap.get(bean.getDataType()), false);
                break;
            case 8:
                if (dateType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(bean, mElevationDatas);
                } else if (dateType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(bean, mElevationDatas);
                } else if (dateType == TIME_TYPE_MONTH) {
                    parseRecordsByMonth(bean, mElevationDatas);
                }
                lvElevation.setData(mElevationDatas, mXAxisList, mYAxisMap.get(bean.getDataType()), false);
                break;
            default:
                break;
        }

    }

    /**
     * Every day change ends here: it formats the date, writes it to the label that the other day
     * handlers read back, and queries that day.
     */
    private void setSelectDate(Date date) {
        String selectDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        tvDeviceRecordSelectDate.setText(selectDate);
        queryRecordsByDay(selectDate, mBtAddress);
    }

    /**
     * Builds one chart in code with its name (also used as the tip prefix), colour, unit and text
     * sizes; every caller in this class passes false for showXAxis.
     */
    private LineChartView createLineChartView(String name, int lineColor, boolean showXAxis, String yAxisUnit) {
        LineChartView axisChartView = new LineChartView(this);
        axisChartView.setLineChartName(name);
        axisChartView.setLineColor(lineColor);
        axisChartView.setShowXAxisText(showXAxis);
        axisChartView.setUnitText(yAxisUnit);
        axisChartView.setXAxisScaleTextSize(12);
        axisChartView.setYAxisScaleTextSize(12);
        return axisChartView;

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }


}

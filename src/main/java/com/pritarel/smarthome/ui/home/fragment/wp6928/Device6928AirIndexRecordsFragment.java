/*
 * Shows a device's air-reading history as four stacked line charts (PM1, PM10, PM2.5 and
 * particles) for one day by the hour, or for recent weeks or months. initView creates the charts.
 * initData then draws them empty on an hour axis and queries today's records. setListener wires up
 * day stepping, the date dialog, the week and month buttons, page flipping and touch tips. Each
 * response is split by data type into one of four float lists that share one x-axis list, and each
 * list goes to its chart with a y scale chosen from its maximum. After the first layout the charts
 * are grouped into height-fitting pages, and mCurPage selects which page is shown and which chart
 * the touch tip snaps to.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6928;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import c.a.a.d.b;
import c.a.a.h.c_2;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query6003RecordsBean;
import com.pritarel.smarthome.bean.Query6003RecordsBean.RecordsListBeanX.RecordsListBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.util.common.ChartAxisUtils;
import com.pritarel.smarthome.util.common.DateUtils;
import com.pritarel.smarthome.util.common.RxSchedulers;
import com.pritarel.smarthome.view.DeviceRecordView;
import com.pritarel.smarthome.view.LineChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device6928AirIndexRecordsFragment extends BaseFragment {
    @BindView(R.id.rg_type_two_week_month)
    RadioGroup rgDevice6928RecordWeekMonth;
    @BindView(R.id.rb_type_two_week)
    RadioButton rbTypeTwoWeek;
    @BindView(R.id.rb_type_two_month)
    RadioButton rbTypeTwoMonth;
    @BindView(R.id.drv_device_6928_record_move)
    DeviceRecordView drvDevice6928RecordMove;
    @BindView(R.id.rl_device_6928_record_page)
    RelativeLayout rlDevice6928RecordPage;
    @BindView(R.id.ll_device_6928_record_info)
    LinearLayout llDevice6928RecordInfo;
    @BindView(R.id.tv_type_two_date)
    TextView tvDevice6928RecordSelectDate;
    @BindView(R.id.tv_device_6928_record_page_up)
    TextView tvDevice6928RecordPageUp;
    @BindView(R.id.tv_device_6928_record_page_down)
    TextView tvDevice6928RecordPageDown;

    /**
     * Read from the "btAddress" argument in initData and sent as the "mac" parameter of every
     * query; when empty, the week and month buttons do nothing.
     */
    private String mBtAddress;
    /**
     * Built once by initDayPickerDialog, which reports chosen dates to onDatePicked; showDayPicker
     * hands it the displayed date as a Calendar before calling x().
     */
    private c_2 mTpvDay;

    /**
     * Bounds passed to mTpvDay when it is built; initData sets the start to a fixed early date and
     * the end to today, and must do so before initDayPickerDialog runs.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();

    /**
     * Created in initView, which has to run before initData because initData calls setData on each
     * of them.
     */
    LineChartView lvPm1, lvPm10, lvPm25, lvParticles;

    /**
     * Keys into mYAxisMap for the three PM scales; the fourth key, 11, is the same number as the
     * particles data type.
     */
    private final int Y_AXIS_PM25_1 = 0x80, Y_AXIS_PM25_2 = 0x81, Y_AXIS_PM25_3 = 0x82;

    /**
     * Index into mPageList of the page currently placed in llDevice6928RecordInfo; only
     * previousPage and nextPage change it.
     */
    private int mCurPage = 0;

    /**
     * Reused buffer for the touch tip text, emptied at the start of every showTipAtPosition call.
     */
    private StringBuilder mTipSb = new StringBuilder();

    /**
     * All four charts in stacking order; pagingLineChart cuts this order into pages, so reordering
     * here changes both.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();

    /**
     * Filled once by pagingLineChart on the first layout; each inner list holds the charts of one
     * page.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * One label list shared by all charts: 25 hour labels in day mode, or the trimmed record times
     * of the last parsed series in week and month mode. showTipAtPosition reads it to label the
     * tip.
     */
    List<String> mXAxisList = new ArrayList<>();

    /**
     * computePmYAxis picks one of the three PM entries for each PM chart, while the particles
     * chart always gets the entry under key 11.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(Y_AXIS_PM25_1, ChartAxisUtils.createScaleList(0, 100, 20));
        put(Y_AXIS_PM25_2, ChartAxisUtils.createScaleList(0, 500, 100));
        put(Y_AXIS_PM25_3, ChartAxisUtils.createScaleList(0, 1000, 200));

        put(11, ChartAxisUtils.getDefaultScaleList());
    }};

    /**
     * Series for the four charts, cleared and refilled in place by the parse methods before each
     * setData call.
     */
    private List<Float> mPm1Datas = new ArrayList<>();
    private List<Float> mPm10Datas = new ArrayList<>();
    private List<Float> mPm25Datas = new ArrayList<>();
    private List<Float> mParticlesDatas = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set through the bundle given to newFragment; a missing key leaves this null.
        mBtAddress = getArguments().getString("btAddress");

        String today = DateUtils.getCurrentDate("yyyy-MM-dd");
        String[] todaySplit = today.split("-");

        mStartDate.set(2000, 0, 1);
        // Calendar months count from zero, hence the minus one on the parsed month.
        mEndDate.set(Integer.parseInt(todaySplit[0]), Integer.parseInt(todaySplit[1]) - 1,
                Integer.parseInt(todaySplit[2]));

        // Starts on the hour axis with all series empty, so the charts can draw before any
        // response arrives; an empty series makes computePmYAxis fall back to the 0x81 scale.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        lvPm1.setData(mPm1Datas, mXAxisList, computePmYAxis(mPm1Datas), false);
        lvPm10.setData(mPm10Datas, mXAxisList, computePmYAxis(mPm10Datas), false);
        lvPm25.setData(mPm25Datas, mXAxisList, computePmYAxis(mPm25Datas), false);

        lvParticles.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(11), false);

        // Must come after the start and end dates above, since the dialog is built from both.
        initDayPickerDialog();
        // This text is what the previous, next and dialog controls parse back as the current day.
        tvDevice6928RecordSelectDate.setText(today);

        queryRecordsByDay(today, mBtAddress);
    }

    private void onDatePicked(Date date, View v) {
        setSelectDate(date);
    }

    /**
     * Gives 25 labels, "0:00" to "24:00". Other code treats an axis equal to these labels as
     * meaning day mode.
     */
    private List<String> getDayXAxisList() {
        List<String> xAxisList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            xAxisList.add(String.format("%s:00", String.valueOf(i)));
        }
        return xAxisList;
    }

    @Override
    public void initView() {
        // Before API 21 the week and month radio buttons get a transparent button drawable, so no
        // radio mark is drawn.
        if (Build.VERSION.SDK_INT < 21) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            rbTypeTwoWeek.setButtonDrawable(colorDrawable);
            rbTypeTwoMonth.setButtonDrawable(colorDrawable);
        }

        // Every chart starts with x labels hidden; pagingLineChart turns them on for the last
        // chart of each page.
        lvPm1 = createLineChartView(getString(R.string.device_info_pm1),
                ContextCompat.getColor(activity, R.color.line_chart_color_one), false, getString(R.string.unit_ugm3));
        lvPm10 = createLineChartView(getString(R.string.device_info_pm10),
                ContextCompat.getColor(activity, R.color.line_chart_color_two), false, getString(R.string.unit_ugm3));
        lvPm25 = createLineChartView(getString(R.string.device_info_pm25),
                ContextCompat.getColor(activity, R.color.line_chart_color_three), false, getString(R.string.unit_ugm3));
        lvParticles = createLineChartView(getString(R.string.device_info_particles),
                ContextCompat.getColor(activity, R.color.line_chart_color_four), false, getString(R.string.unit_ugm3));

        mLineChartViewList.add(lvPm1);
        mLineChartViewList.add(lvPm10);
        mLineChartViewList.add(lvPm25);
        mLineChartViewList.add(lvParticles);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Each click is routed through rxClickById to a method below; the three day controls also
        // clear the week/month selection.
        rxClickById(R.id.iv_type_two_left)
                .D5(this::selectPreviousDay);
        rxClickById(R.id.iv_type_two_right)
                .D5(this::selectNextDay);

        rxClickById(R.id.tv_type_two_date)
                .D5(this::showDayPicker);

        rxClickById(R.id.rb_type_two_week)
                .D5(this::onWeekClicked);
        rxClickById(R.id.rb_type_two_month)
                .D5(this::onMonthClicked);

        // Heights are known only after layout, so paging waits for the first global layout and
        // removes the listener so it runs once; later y-scale changes do not repage.
        drvDevice6928RecordMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                drvDevice6928RecordMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The space for charts is the record view's height minus the page bar's height.
                pagingLineChart(drvDevice6928RecordMove.getHeight() - rlDevice6928RecordPage.getHeight());
                // The page bar is shown only when the charts need more than one page.
                if (mPageList.size() > 1) {
                    getUiDelegate().visible(rlDevice6928RecordPage);
                }
                llDevice6928RecordInfo.removeAllViews();
                // mCurPage is still 0 here, so the first page is shown.
                for (LineChartView itemView : mPageList.get(mCurPage)) {
                    llDevice6928RecordInfo.addView(itemView);
                }
            }
        });

        // Touch moves on the record view pass their coordinates to showTipAtPosition.
        drvDevice6928RecordMove.setOnMoveListener((px, py) -> showTipAtPosition(px, py));

        rxClickById(R.id.tv_device_6928_record_page_up)
                .D5(this::previousPage);
        rxClickById(R.id.tv_device_6928_record_page_down)
                .D5(this::nextPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6928_air_index_records;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Shows a toast and requests the week series, but only when a device address is present.
     */
    private void onWeekClicked(Object x) throws Exception {
        if (!TextUtils.isEmpty(mBtAddress)) {
            getUiDelegate()
                    .toast(getString(R.string.query_records_by_weeks));
            queryRecordsByWeek(mBtAddress);
        }
    }

    private void onMonthClicked(Object x) throws Exception {
        if (!TextUtils.isEmpty(mBtAddress)) {
            getUiDelegate()
                    .toast(getString(R.string.query_records_by_month));
            queryRecordsByMonth(mBtAddress);
        }
    }

    /**
     * Steps back one day by subtracting 86,400,000 ms from the parsed displayed date, then lets
     * setSelectDate show and query that day.
     */
    private void selectPreviousDay(Object x) throws Exception {
        rgDevice6928RecordWeekMonth.clearCheck();
        String dateStr = tvDevice6928RecordSelectDate
                .getText()
                .toString()
                .trim();

        long time = DateUtils.parseDate(dateStr, "yyyy-MM-dd")
                .getTime();
        Date previousDate = DateUtils.toDate(time - (1000L * 60 * 60 * 24), "yyyy-MM-dd");
        setSelectDate(previousDate);
    }

    /**
     * Opens mTpvDay on the day currently displayed, parsed back from the date text.
     */
    private void showDayPicker(Object x) throws Exception {
        rgDevice6928RecordWeekMonth.clearCheck();
        String dateStr = tvDevice6928RecordSelectDate
                .getText()
                .toString()
                .trim();
        long time = DateUtils.parseDate(dateStr, "yyyy-MM-dd")
                .getTime();
        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.setTime(DateUtils.toDate(time, "yyyy-MM-dd"));
        mTpvDay.I(selectCalendar);
        mTpvDay.x();
    }

    private void selectNextDay(Object x) throws Exception {
        rgDevice6928RecordWeekMonth.clearCheck();
        String dateStr = tvDevice6928RecordSelectDate
                .getText()
                .toString()
                .trim();
        // Today is the last reachable day: when the displayed text equals today's date string, the
        // tap is ignored.
        if (dateStr.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
            return;
        }
        long time = DateUtils.parseDate(dateStr, "yyyy-MM-dd")
                .getTime();
        Date nextDate = DateUtils.toDate(time + (1000L * 60 * 60 * 24), "yyyy-MM-dd");
        setSelectDate(nextDate);
    }

    /**
     * Every day change goes through here: the displayed text, which the other day controls read
     * back, is updated before the query so the two stay in step.
     */
    private void setSelectDate(Date date) {
        String day = DateUtils.formatDate(date, "yyyy-MM-dd");
        tvDevice6928RecordSelectDate
                .setText(day);

        queryRecordsByDay(day, mBtAddress);
    }

    /**
     * Called from initData; each date chosen in the dialog goes to onDatePicked and from there to
     * setSelectDate.
     */
    private void initDayPickerDialog() {
        mTpvDay = new b(activity, (date, v) -> onDatePicked(date, v))
                .J(new boolean[]{true, true, true, false, false, false})
                .x(mStartDate, mEndDate)
                .l(mEndDate)
                .t(2f)
                .c(true)
                .b();
    }

    /**
     * Builds one chart with the given name, color and unit and with scale text size 12; its x
     * labels stay hidden unless isShowXAxisText is true.
     */
    private LineChartView createLineChartView(String lineName, int lineColor, boolean isShowXAxisText, String unit) {
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(lineName);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(isShowXAxisText);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);

        return lineChartView;
    }

    /**
     * Picks the smallest of three PM scales that covers the series maximum: a maximum of 60 gives
     * the 0x80 scale, 250 gives 0x81 and 800 gives 0x82. Exactly 100 or 500 stays on the lower
     * scale because the tests are strict. A null or empty series gets the 0x81 scale.
     */
    private List<Float> computePmYAxis(Collection<Float> dataSet) {
        if (dataSet != null && dataSet.size() > 0) {
            float maxY = Collections.max(dataSet);
            if (maxY > 500) {
                return mYAxisMap.get(Y_AXIS_PM25_3);
            } else if (maxY > 100) {
                return mYAxisMap.get(Y_AXIS_PM25_2);
            }
            return mYAxisMap.get(Y_AXIS_PM25_1);
        }
        return mYAxisMap.get(Y_AXIS_PM25_2);
    }

    /**
     * The bundle should carry "btAddress", which initData reads as the device address.
     */
    public static Device6928AirIndexRecordsFragment newFragment(Bundle bundle) {
        Device6928AirIndexRecordsFragment fragment = new Device6928AirIndexRecordsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void showTipAtPosition(float ev_X, float ev_Y) {
        if (mTipSb == null) {
            mTipSb = new StringBuilder();
        }

        // Cleared first so every move builds a fresh tip.
        mTipSb.delete(0, mTipSb.length());
        // Snap positions come only from the first chart on the current page; while it has no
        // points, moves are ignored.
        PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
        if (points == null || points.length <= 0) {
            return;
        }

        // Walks consecutive point pairs: a touch in the left half between points index and index+1
        // snaps to index, and one in the right half snaps to index+1. With points at x 100 and 140
        // the midpoint is 120, so x 110 snaps to 0 and x 130 to 1. A touch left of the first
        // point, or at or past the last, matches no pair and leaves the tip unchanged.
        for (int index = 0; index < points.length - 1; index++) {
            // 按下的 点 < p1.x ==> 不管
            if (ev_X >= points[index].x
                    && ev_X < (points[index].x + points[index + 1].x) / 2) {
                // An axis of the hour labels means day mode, so the tip shows an hour range ending
                // at the snapped hour. In week and month mode it shows the single snapped label.
                if (mXAxisList.equals(getDayXAxisList())) {
                    // Snapping to hour 0 wraps round to label 23, giving "23:00~0:00".
                    if (index == 0) {
                        mTipSb.append(mXAxisList.get(23))
                                .append("~")
                                .append(mXAxisList.get(0))
                                .append("\n");
                    } else {
                        // For index 5 this gives "4:00~5:00".
                        mTipSb.append(mXAxisList.get(index - 1))
                                .append("~")
                                .append(mXAxisList.get(index))
                                .append("\n");
                    }
                } else {
                    // Week and month mode show the tip_time string followed by the snapped label.
                    mTipSb.append(getString(R.string.tip_time))
                            .append(mXAxisList.get(index))
                            .append("\n");
                }

                // Adds "name:value" for each chart on the page whose series reaches the snapped
                // index; charts with empty or shorter series are left out.
                for (int i = 0; i < mPageList.get(mCurPage).size(); i++) {
                    LineChartView lineChartView = mPageList.get(mCurPage).get(i);
                    if (!isEmpty(lineChartView.getData())
                            && index < lineChartView.getData().size()) {
                        mTipSb.append(lineChartView.getLineChartName())
                                .append(":")
                                .append(lineChartView.getData().get(index));
                        if (i != mPageList.get(mCurPage).size() - 1) {
                            mTipSb.append("\n");
                        }
                    }
                }
                // The first matching pair ends the search.
                drvDevice6928RecordMove.setTipText(mTipSb.toString());
                break;
            } else if (ev_X >= (points[index].x + points[index + 1].x) / 2
                    && ev_X < points[index + 1].x) {
                // Here the snap is to index+1, so in day mode index 5 gives "5:00~6:00", again the
                // hour range ending at the snapped point.
                if (mXAxisList.equals(getDayXAxisList())) {
                    mTipSb.append(mXAxisList.get(index))
                            .append("~")
                            .append(mXAxisList.get(index + 1))
                            .append("\n");
                } else {
                    mTipSb.append(getString(R.string.tip_time))
                            .append(mXAxisList.get(index + 1))
                            .append("\n");
                }

                // Same value listing as above, read at index+1.
                for (int i = 0; i < mPageList.get(mCurPage).size(); i++) {
                    LineChartView lineChartView = mPageList.get(mCurPage).get(i);
                    if (!isEmpty(lineChartView.getData())
                            && index + 1 < lineChartView.getData().size()) {
                        mTipSb.append(lineChartView.getLineChartName())
                                .append(":")
                                .append(lineChartView.getData().get(index + 1));
                        if (i != mPageList.get(mCurPage).size() - 1) {
                            mTipSb.append("\n");
                        }
                    }
                }
                drvDevice6928RecordMove.setTipText(mTipSb.toString());
                break;
            }
        }
    }

    /**
     * Packs charts into pages greedily in list order. Say each chart has 6 scale entries spaced 40
     * px (240 px) and 1000 px are free. Charts 0 to 2 reach 720, and 720 + 40 is under 1000, so
     * they fit. Chart 3 brings the total to 960, and 960 + 40 is not under 1000. The first page is
     * therefore charts 0 to 2, and chart 3 starts a second page.
     */
    private void pagingLineChart(int lineChartHeight) {
        float lineChartTotalHeight = 0;
        int startIndex = 0, endIndex = 0;

        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView itemView = mLineChartViewList.get(i);
            // A chart's height is its y-scale count times its y-scale spacing.
            lineChartTotalHeight += itemView.getYAxisScaleList().size() * itemView.getYAxisScaleSpace();
            // One extra scale space is kept as a margin when testing fit.
            if (lineChartTotalHeight + itemView.getYAxisScaleSpace() < lineChartHeight) {
                endIndex++;
                // When the last chart still fits, the final page is closed here and the loop
                // stops, so the check below is skipped.
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> lineChartViewList = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                    LineChartView lastItemView = lineChartViewList.get(lineChartViewList.size() - 1);
                    lastItemView.setShowXAxisText(true);
                    mPageList.add(lineChartViewList);

                    break;
                }
            } else {
                // The current chart overflows: close the page before it with its last chart
                // showing x labels, then start a new page at this chart, with its own height as
                // the running total.
                List<LineChartView> lineChartViewList = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                LineChartView lastItemView = lineChartViewList.get(lineChartViewList.size() - 1);
                lastItemView.setShowXAxisText(true);
                mPageList.add(lineChartViewList);

                lineChartTotalHeight = itemView.getYAxisScaleList().size() * itemView.getYAxisScaleSpace();
                endIndex += 1;
                startIndex = i;
            }
            // Reached at the last chart only when that chart has just started a new page, which is
            // closed here.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> lineChartViewList = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                LineChartView lastItemView = lineChartViewList.get(lineChartViewList.size() - 1);
                lastItemView.setShowXAxisText(true);
                mPageList.add(lineChartViewList);
            }
        }
    }

    /**
     * 解析 天 的记录，按小时填入数据列表
     */
    private void parseRecordsByDayData(Query6003RecordsBean.RecordsListBeanX bean, List<Float> dataList) {
        // Puts the 25 hour labels back only when the shared axis holds week or month labels; the
        // same list object is kept.
        if (mXAxisList != null && !mXAxisList.equals(getDayXAxisList())) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        // Every hour slot starts at 0, so hours without a record draw as 0 and a null bean yields
        // 25 zeros.
        dataList.clear();
        dataList.addAll(
                Collections.nCopies(mXAxisList.size(), 0F)
        );

        if (bean != null) {
            for (RecordsListBean record : bean.getRecordsList()) {
                // The time text from index 11 onward must parse as an hour from 0 to 24; a time
                // whose tail is "07" lands in slot 7. A later record for the same hour overwrites
                // an earlier one, and a non-number or an hour above 24 throws.
                int index = Integer.parseInt(record.getTime().substring(11));
                dataList.set(index, record.getValue());
            }
        }

    }

    /**
     * Keeps only the last 7 records in response order and labels each point with its time text
     * minus the first 5 characters. The shared axis is rebuilt on each call, so after a response
     * it holds the labels of the last series parsed. bean must not be null.
     */
    private void parseRecordsByWeek(Query6003RecordsBean.RecordsListBeanX bean, List<Float> dataList) {
        mXAxisList.clear();
        dataList.clear();
        List<RecordsListBean> recordsList = bean.getRecordsList();
        if (recordsList.size() > 7) {
            recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }

        for (int i = 0; i < recordsList.size(); i++) {
            RecordsListBean recordsListBean = recordsList.get(i);
            String xAxis = recordsListBean.getTime().substring(5);
            float yAxis = recordsListBean.getValue();
            mXAxisList.add(xAxis);
            dataList.add(yAxis);
        }
    }

    /**
     * Same as parseRecordsByWeek, but keeps the last 31 records.
     */
    private void parseRecordsByMonth(Query6003RecordsBean.RecordsListBeanX bean, List<Float> dataList) {
        mXAxisList.clear();
        dataList.clear();
        List<RecordsListBean> recordsList = bean.getRecordsList();
        if (recordsList.size() > 31) {
            recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }

        for (int i = 0; i < recordsList.size(); i++) {
            RecordsListBean recordsListBean = recordsList.get(i);
            String xAxis = recordsListBean.getTime().substring(5);
            float yAxis = recordsListBean.getValue();
            mXAxisList.add(xAxis);
            dataList.add(yAxis);
        }
    }

    /**
     * Only reachable while the up button is visible; it hides that button on reaching page 0,
     * reshows the down button, then swaps the page's charts into the layout.
     */
    private void previousPage(Object x) throws Exception {
        mCurPage -= 1;
        if (mCurPage == 0) {
            getUiDelegate().gone(tvDevice6928RecordPageUp);
        }
        if (tvDevice6928RecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDevice6928RecordPageDown);
        }
        llDevice6928RecordInfo.removeAllViews();
        for (LineChartView itemView : mPageList.get(mCurPage)) {
            llDevice6928RecordInfo.addView(itemView);
        }
    }

    /**
     * Mirrors previousPage: the down button is hidden on reaching the last page.
     */
    private void nextPage(Object x) throws Exception {
        mCurPage += 1;
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().gone(tvDevice6928RecordPageDown);
        }
        if (tvDevice6928RecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDevice6928RecordPageUp);
        }
        llDevice6928RecordInfo.removeAllViews();
        for (LineChartView itemView : mPageList.get(mCurPage)) {
            llDevice6928RecordInfo.addView(itemView);
        }
    }

    /**
     * Requests one day's records with timeType 5, the DateUtils time zone and the day string.
     * bindUntilEvent(DESTROY) ends the stream when the fragment is destroyed, so a late response
     * does not touch its views. Only retCode 0 is handled; any other code changes nothing.
     */
    private void queryRecordsByDay(String day, String btAddress) {
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", btAddress);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        params.put("day", day);

        ApiClient
                .create(Constant.SERVER_URL, ApiService.class)
                .queryDeviceRecords(params)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6003RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        int retCode = response.getRetCode();
                        if (retCode == 0) {
                            List<Query6003RecordsBean.RecordsListBeanX> recordsListBean = response.getResult()
                                    .getRecordsList();
                            // With no series the day view still resets: all four series become 25
                            // zeros on the hour axis, unlike the week and month queries, which
                            // only show a toast.
                            if (isEmpty(recordsListBean)) {
                                getUiDelegate()
                                        .toast(getString(R.string.records_list_null));

                                parseRecordsByDayData(null, mPm25Datas);
                                parseRecordsByDayData(null, mPm1Datas);
                                parseRecordsByDayData(null, mPm10Datas);
                                parseRecordsByDayData(null, mParticlesDatas);
                                lvPm25.setData(mPm25Datas,
                                        mXAxisList,
                                        computePmYAxis(mPm25Datas),
                                        false);
                                lvPm1.setData(mPm1Datas,
                                        mXAxisList,
                                        computePmYAxis(mPm1Datas),
                                        false);
                                lvPm10.setData(mPm10Datas,
                                        mXAxisList,
                                        computePmYAxis(mPm10Datas),
                                        false);
                                lvParticles.setData(mParticlesDatas,
                                        mXAxisList,
                                        mYAxisMap.get(11),
                                        false);
                                return;
                            }

                            // Each series is parsed before its setData because parsing rewrites
                            // both the series and the shared axis; data types 9, 10, 1 and 11 go
                            // to the PM1, PM10, PM2.5 and particles charts, and other types are
                            // ignored.
                            for (Query6003RecordsBean.RecordsListBeanX bean : recordsListBean) {
                                int type = bean.getDataType();
                                switch (type) {
                                    case 9:
                                        parseRecordsByDayData(bean, mPm1Datas);
                                        lvPm1.setData(mPm1Datas,
                                                mXAxisList,
                                                computePmYAxis(mPm1Datas),
                                                false);
                                        break;
                                    case 10:
                                        parseRecordsByDayData(bean, mPm10Datas);
                                        lvPm10.setData(mPm10Datas,
                                                mXAxisList,
                                                computePmYAxis(mPm10Datas),
                                                false);
                                        break;
                                    case 1:
                                        parseRecordsByDayData(bean, mPm25Datas);
                                        lvPm25.setData(mPm25Datas,
                                                mXAxisList,
                                                computePmYAxis(mPm25Datas),
                                                false);
                                        break;
                                    case 11:
                                        parseRecordsByDayData(bean, mParticlesDatas);
                                        lvParticles.setData(mParticlesDatas,
                                                mXAxisList,
                                                mYAxisMap.get(11),
                                                false);
                                        break;
                                    default:
                                        break;
                                }
                            }

                        }
                    }
                });

    }

    /**
     * Same flow as queryRecordsByDay, but with timeType 6 and no day parameter; an empty result
     * only shows a toast and leaves the charts as they were.
     */
    private void queryRecordsByWeek(String btAddress) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getTimeZone(false, false));

        ApiClient
                .create(Constant.SERVER_URL, ApiService.class)
                .queryDeviceRecords(params)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6003RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        int retCode = response.getRetCode();
                        if (retCode == 0) {
                            List<Query6003RecordsBean.RecordsListBeanX> recordsListBean = response.getResult()
                                    .getRecordsList();
                            if (isEmpty(recordsListBean)) {
                                getUiDelegate()
                                        .toast(getString(R.string.records_list_null));
                                return;
                            }

                            // Only data types present in the response are redrawn; the other
                            // charts keep their previous series.
                            for (Query6003RecordsBean.RecordsListBeanX bean : recordsListBean) {
                                int type = bean.getDataType();
                                switch (type) {
                                    case 9:
                                        parseRecordsByWeek(bean, mPm1Datas);
                                        lvPm1.setData(mPm1Datas,
                                                mXAxisList,
                                                computePmYAxis(mPm1Datas),
                                                false);
                                        break;
                                    case 10:
                                        parseRecordsByWeek(bean, mPm10Datas);
                                        lvPm10.setData(mPm10Datas,
                                                mXAxisList,
                                                computePmYAxis(mPm10Datas),
                                                false);
                                        break;
                                    case 1:
                                        parseRecordsByWeek(bean, mPm25Datas);
                                        lvPm25.setData(mPm25Datas,
                                                mXAxisList,
                                                computePmYAxis(mPm25Datas),
                                                false);
                                        break;
                                    case 11:
                                        parseRecordsByWeek(bean, mParticlesDatas);
                                        lvParticles.setData(mParticlesDatas,
                                                mXAxisList,
                                                mYAxisMap.get(11),
                                                false);
                                        break;
                                    default:
                                        break;
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Same as queryRecordsByWeek except timeType 2, with parseRecordsByMonth keeping up to 31
     * points per series.
     */
    private void queryRecordsByMonth(String btAddress) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getTimeZone(false, false));

        ApiClient
                .create(Constant.SERVER_URL, ApiService.class)
                .queryDeviceRecords(params)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6003RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        int retCode = response.getRetCode();
                        if (retCode == 0) {
                            List<Query6003RecordsBean.RecordsListBeanX> recordsListBean = response.getResult()
                                    .getRecordsList();
                            if (isEmpty(recordsListBean)) {
                                getUiDelegate()
                                        .toast(getString(R.string.records_list_null));
                                return;
                            }

                            for (Query6003RecordsBean.RecordsListBeanX bean : recordsListBean) {
                                int type = bean.getDataType();
                                switch (type) {
                                    case 9:
                                        parseRecordsByMonth(bean, mPm1Datas);
                                        lvPm1.setData(mPm1Datas,
                                                mXAxisList,
                                                computePmYAxis(mPm1Datas),
                                                false);
                                        break;
                                    case 10:
                                        parseRecordsByMonth(bean, mPm10Datas);
                                        lvPm10.setData(mPm10Datas,
                                                mXAxisList,
                                                computePmYAxis(mPm10Datas),
                                                false);
                                        break;
                                    case 1:
                                        parseRecordsByMonth(bean, mPm25Datas);
                                        lvPm25.setData(mPm25Datas,
                                                mXAxisList,
                                                computePmYAxis(mPm25Datas),
                                                false);
                                        break;
                                    case 11:
                                        parseRecordsByMonth(bean, mParticlesDatas);
                                        lvParticles.setData(mParticlesDatas,
                                                mXAxisList,
                                                mYAxisMap.get(11),
                                                false);
                                        break;
                                    default:
                                        break;
                                }
                            }

                        }
                    }
                });
    }
}

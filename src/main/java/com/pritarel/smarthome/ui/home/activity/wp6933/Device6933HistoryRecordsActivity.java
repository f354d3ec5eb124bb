/*
 * Shows an air-quality device's recorded history as a vertical stack of line charts: formaldehyde
 * (HCHO), TVOC and CO2, plus PM2.5 for type "6918" or AQI otherwise. The data covers one picked
 * day, the last week or the last month. initData reads the device MAC and type, builds the charts,
 * gives them empty day-mode data and requests today's records. Each successful response goes to
 * parseAllRecords, which routes every data type to a day, week or month parser, clamps the values
 * and pushes them into the chart. All charts share mXAxisList as their labels. After drvMove's
 * first layout, the charts are split into height-fitting pages indexed by mCurPage, and touch
 * moves over drvMove write a tip listing the values at the nearest x slot.
 */
package com.pritarel.smarthome.ui.home.activity.wp6933;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import c.a.a.d.b;
import c.a.a.h.c_2;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryIntelligentRecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.ChartAxisUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.view.DeviceRecordView;
import com.pritarel.smarthome.view.LineChartView;

import e.b.a.d_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 6933历史记录
 * 展示为分页展示。
 */
@SuppressLint("NonConstantResourceId")
public class Device6933HistoryRecordsActivity extends BaseActivity {
    /**
     * Passed to parseAllRecords to choose the day, week or month parser; these are separate from
     * the timeType numbers sent to the server (5 day, 6 week, 2 month).
     */
    private static final int TIME_TYPE_DAY = 1;
    private static final int TIME_TYPE_WEEK = 2;
    private static final int TIME_TYPE_MONTH = 3;

    /**
     * The same numbers, 1 to 5, appear as literal keys of mYAxisMap.
     */
    private static final int DEVICE_INFO_ITEM_CO2 = 1;      // 二氧化碳
    private static final int DEVICE_INFO_ITEM_HCHO = 2;     // 甲醛（HCHO）
    private static final int DEVICE_INFO_ITEM_TVOC = 3;     // 总挥发性有机物（TVOC）
    private static final int DEVICE_INFO_ITEM_AQI = 4;      // 空气质量
    private static final int DEVICE_INFO_ITEM_PM25 = 5;     // PM2.5

    @BindView(R.id.iv_6933_settings_back)
    ImageView iv6933SettingsBack;
    @BindView(R.id.drv_move)
    DeviceRecordView drvMove;
    @BindView(R.id.ll_device_record_info)
    LinearLayout llDeviceRecordInfo;

    /**
     * The page bar is only made visible when pagingLineChart produces more than one page.
     */
    @BindView(R.id.rl_device_record_page)
    RelativeLayout rlDeviceRecordPage;
    @BindView(R.id.tv_device_record_page_up)
    TextView tvDeviceRecordPageUp;
    @BindView(R.id.tv_device_record_page_down)
    TextView tvDeviceRecordPageDown;

    /**
     * The left and right views step the day by one, the date label opens the day dialog, and every
     * one of these handlers clears the week/month radio group first.
     */
    @BindView(R.id.iv_type_two_left)
    View dateLeftIv;
    @BindView(R.id.rg_type_two_week_month)
    RadioGroup rgDeviceRecordWeekMonth;
    @BindView(R.id.tv_type_two_date)
    TextView tvDeviceRecordSelectDate;
    @BindView(R.id.iv_type_two_right)
    View dateRightIv;

    /**
     * Set in initTimeRelation (fixed start, today as end) and passed into the call chain that
     * creates mTpvDay.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();
    /**
     * Created in initTimeRelation with onDatePicked as its callback; handleTimeCenter and
     * showDayPickerDialog call into it, so they depend on initTimeRelation having run.
     */
    private c_2 mTpvDay;

    /**
     * One label list shared by every chart and by displayTouchTipText. Day mode fills it with 25
     * hour labels, while the week and month parsers rebuild it from each record's date, so the
     * last data type parsed decides the labels.
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * Chosen by getTvocYAxis: key 1 when the largest value is at most 1, key 2 when it is at most
     * 2, otherwise key 3.
     */
    private Map<Integer, List<Float>> mTvocYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(1, ChartAxisUtils.getSmallTvocAxis());
            put(2, ChartAxisUtils.getMediumTvocAxis());
            put(3, ChartAxisUtils.getLargeTvocAxis());
        }
    };

    /**
     * Chosen by getHchoYAxis: key 1 when the largest value is at most 1, otherwise key 2.
     */
    private Map<Integer, List<Float>> mHchoYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(1, ChartAxisUtils.getSmallHchoAxis());
            put(2, ChartAxisUtils.getLargeHchoAxis());
        }
    };
    /**
     * Keyed like the DEVICE_INFO_ITEM constants. Used for the initial and empty day charts, and
     * always for CO2, PM2.5 and AQI.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(1, ChartAxisUtils.getAxis(400, 2000, 400));
            put(2, ChartAxisUtils.getLargeHchoAxis());
            put(3, ChartAxisUtils.getMediumTvocAxis());
            put(4, ChartAxisUtils.getAqiAxis());
            put(5, ChartAxisUtils.getAxis(0, 1000, 200));
        }
    };
    /**
     * Built in initCharView. Only one of lvPm25 and lvAQI is added to mLineChartViewList, so only
     * that one is ever paged and shown.
     */
    LineChartView lvAQI;
    LineChartView lvCo2;
    LineChartView lvTvoc;
    LineChartView lvHcho;
    LineChartView lvPm25;
    private String deviceMac;

    /**
     * Each list belongs to one chart and is refilled in place by the parsers; the same list object
     * is passed to that chart's setData each time.
     */
    private List<Float> mTvocDatas = new ArrayList<>();
    private List<Float> mHchoDatas = new ArrayList<>();
    private List<Float> mCo2Datas = new ArrayList<>();
    private List<Float> mAQIDatas = new ArrayList<>();
    private List<Float> mPm25Data = new ArrayList<>();

    /**
     * Index into mPageList. previousCharPage and nextCharPage move it by one and hide the matching
     * button at the ends.
     */
    private int mCurPage = 0;
    /**
     * mLineChartViewList holds the shown charts in display order (HCHO, TVOC, CO2, then PM2.5 or
     * AQI); pagingLineChart appends their pages to mPageList.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Reused for every tip and emptied at the start of each move.
     */
    private StringBuilder mTipSb = new StringBuilder();
    /**
     * Read from the "type" extra; exactly "6918" switches to the PM2.5 chart and request type 3.
     */
    private String deviceType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_6933_history_records;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    /**
     * Writes the date in yyyy-MM-dd form; handleTimeCenter, handleTimeLeft and handleTimeRight
     * parse the label back with that same pattern, so the formats must stay in step.
     */
    private void onDatePicked(Date date, View v) {
        String daytime = DateUtils.formatDate(date, "yyyy-MM-dd");
        tvDeviceRecordSelectDate.setText(daytime);
        queryRecordsByDay(daytime, deviceMac);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Every chart starts with x-axis text hidden; pagingLineChart turns it on only for the last
     * chart of each page.
     */
    private LineChartView createLineChartView(String name, int lineColor, boolean isShowXAxisText, String unitText) {
        LineChartView lvUnit = new LineChartView(this);
        lvUnit.setLineColor(lineColor);
        lvUnit.setShowXAxisText(isShowXAxisText);
        lvUnit.setLineChartName(name);
        lvUnit.setUnitText(unitText);
        lvUnit.setXAxisScaleTextSize(11);
        lvUnit.setYAxisScaleTextSize(11);
        return lvUnit;
    }

    /**
     * Finds the x slot nearest the touch by walking adjacent point pairs. A touch from point i up
     * to the midpoint picks slot i, and from the midpoint up to point i+1 picks slot i+1. Example:
     * points at x 0, 40, 80 and a touch at x 25, which is past the midpoint 20, pick slot 1,
     * labelled "1:00" in day mode. A touch left of the first point, or at or right of the last
     * one, matches no interval and sets no new tip.
     */
    private void displayTouchTipText(float x, float y) {
        if (mTipSb == null) {
            mTipSb = new StringBuilder();
        }

        mTipSb.delete(0, mTipSb.length());

        // Positions come from the first chart on the current page that reports points; a null
        // result skips the whole tip.
        PointF[] points = getCurrentPagePoints();
        if (points != null && points.length > 0) {
            for (int i = 0; i < points.length - 1; i++) {
                if (x >= points[i].x && x < (points[i].x + points[i + 1].x) / 2) {
                    // Tip starts with the slot's x label, followed by one "name:value" line per
                    // chart on the page.
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (isEmpty(lineChartView.getData())) {
                            continue;
                        }

                        // Charts holding fewer values than the slot index are left out, which
                        // keeps get(i) in range after week or month data of a different length.
                        if (i < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                            // Line breaks go only between charts, not after the page's last chart.
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }

                    drvMove.setTipText(mTipSb.toString());

                    // Only the first matching interval is used.
                    break;
                } else {
                    // Right half of the interval, so the value and label come from slot i+1.
                    if (x >= (points[i].x + points[i + 1].x) / 2 && x < points[i + 1].x) {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                        for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                            LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                            if (isEmpty(lineChartView.getData())) {
                                continue;
                            }

                            if (i + 1 < lineChartView.getData().size()) {
                                mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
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
        }
    }

    /**
     * Subscribed through rxClickById in setListener; the throws clause fits the consumer passed to
     * subscribe.
     */
    private void onPageUpClick(Object obj) throws Exception {
        previousCharPage();
    }

    private void onPageDownClick(Object obj) throws Exception {
        nextCharPage();
    }

    /**
     * Returns the points of the first chart on the current page that has any, or null when none of
     * them does.
     */
    private PointF[] getCurrentPagePoints() {
        for (LineChartView view : mPageList.get(mCurPage)) {
            PointF[] points = view.getPoints();
            if (points != null && points.length > 0) {
                return points;
            }
        }

        return null;
    }

    /**
     * 一天使用的XAxis
     */
    private List<String> getDayXAxisList() {
        // Builds 25 labels, "0:00" through "24:00", one per hour index 0 to 24;
        // parseRecordsByDayData relies on size 25 to tell that day labels are already in place.
        List<String> temp = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            temp.add(String.format("%s:00", String.valueOf(i)));
        }
        return temp;
    }

    /**
     * Callers pass mHchoDatas itself, so the emptiness check covers the list being measured. An
     * empty list falls back to a max of 2 and gets the key-2 axis; values [0.3, 0.8] give a max of
     * 0.8 and the key-1 axis.
     */
    private List<Float> getHchoYAxis(List<Float> hchoList) {
        float maxHcho = 2f;
        if (!isEmpty(mHchoDatas)) {
            maxHcho = Collections.max(hchoList);
        }
        if (maxHcho <= 1f) {
            return mHchoYAxisMap.get(1);
        }
        return mHchoYAxisMap.get(2);
    }

    /**
     * An empty list falls back to a max of 10 and gets key 3. Because parseAllRecords clamps TVOC
     * to 2 before calling this, non-empty data selects key 1 (max at most 1) or key 2, e.g. a max
     * of 1.5 selects key 2.
     */
    private List<Float> getTvocYAxis(List<Float> tavocList) {
        float maxTvoc = 10f;
        if (!isEmpty(mTvocDatas)) {
            maxTvoc = Collections.max(tavocList);
        }
        if (maxTvoc <= 1f) {
            return mTvocYAxisMap.get(1);
        }
        if (maxTvoc <= 2f) {
            return mTvocYAxisMap.get(2);
        }
        return mTvocYAxisMap.get(3);
    }

    private void handleTimeCenter() {
        rgDeviceRecordWeekMonth.clearCheck();

        // The label's yyyy-MM-dd text is parsed, and the resulting millis go through longToDate to
        // build the Calendar handed to mTpvDay.
        long dateTime = DateUtils.parseDate(tvDeviceRecordSelectDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.longToDate(dateTime, "yyyy-MM-dd"));
        mTpvDay.I(calendar);

        showDayPickerDialog();
    }

    /**
     * Moves the label back by 24*60*60*1000 ms, so the first day of a month becomes the last day
     * of the previous month, then queries that day.
     */
    private void handleTimeLeft() {
        rgDeviceRecordWeekMonth.clearCheck();
        String oldDate = tvDeviceRecordSelectDate.getText().toString().trim();
        String newDate = DateUtils.formatDate(DateUtils.longToDate(DateUtils.parseDate(oldDate, "yyyy-MM-dd").getTime() - 24 * 60 * 60 * 1000, "yyyy-MM-dd"), "yyyy-MM-dd");
        tvDeviceRecordSelectDate.setText(newDate);

        queryRecordsByDay(newDate, deviceMac);
    }

    private void handleTimeRight() {
        rgDeviceRecordWeekMonth.clearCheck();
        String oldDate = tvDeviceRecordSelectDate.getText().toString().trim();
        // A plain string comparison is enough because both sides use yyyy-MM-dd; on today's date
        // nothing changes and no request is sent.
        if (oldDate.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
            return;
        }

        String newDate = DateUtils.formatDate(DateUtils.longToDate(DateUtils.parseDate(oldDate, "yyyy-MM-dd").getTime() + 24 * 60 * 60 * 1000, "yyyy-MM-dd"), "yyyy-MM-dd");
        tvDeviceRecordSelectDate.setText(newDate);

        queryRecordsByDay(newDate, deviceMac);
    }

    private void onWeekClick(Object obj) throws Exception {
        // No request is sent without a MAC; the toast only announces the query.
        if (TextUtils.isEmpty(deviceMac)) {
            return;
        }

        getUiDelegate().showToast(getString(R.string.query_records_by_weeks));
        queryRecordsByWeek(deviceMac);
    }

    /**
     * Gives every chart the day labels and its default y-axis from mYAxisMap before any response
     * arrives. pagingLineChart later sizes charts from their y-axis scale lists.
     */
    private void initCharData() {
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        lvTvoc.setData(mTvocDatas, mXAxisList, mYAxisMap.get(3),false);
        lvHcho.setData(mHchoDatas, mXAxisList, mYAxisMap.get(2),false);
        lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(1),false);
        if (isDevice6918P()) {
            lvPm25.setData(mPm25Data, mXAxisList, mYAxisMap.get(5),false);
        } else {
            lvAQI.setData(mAQIDatas, mXAxisList, mYAxisMap.get(4),false);
        }
    }

    private void initCharPageCount() {
        // Available height is drvMove's height minus the page bar's. This must run only once,
        // because pagingLineChart appends to mPageList without clearing it.
        pagingLineChart(drvMove.getHeight() - rlDeviceRecordPage.getHeight());
        if (mPageList.size() > 1) {
            getUiDelegate().visible(rlDeviceRecordPage);
        }

        // Removing first is needed because a view can't be added to a second parent, and the
        // page's charts may already be in this layout.
        llDeviceRecordInfo.removeAllViews();
        for (LineChartView view : mPageList.get(mCurPage)) {
            llDeviceRecordInfo.addView(view);
        }
    }

    private void initCharView() {
        // PM2.5 and AQI share colour four, and AQI has no unit text. The order of the adds below
        // fixes the paging and display order.
        lvTvoc = createLineChartView(getString(R.string.device_info_tvoc), ContextCompat.getColor(this, R.color.line_chart_color_one), false, getString(R.string.unit_mgm3));
        lvHcho = createLineChartView(getString(R.string.device_info_hcho), ContextCompat.getColor(this, R.color.line_chart_color_two), false, getString(R.string.unit_mgm3));
        lvCo2 = createLineChartView(getString(R.string.device_info_co2), ContextCompat.getColor(this, R.color.line_chart_color_three), false, getString(R.string.unit_ppm));
        lvPm25 = createLineChartView(getString(R.string.device_info_pm25), ContextCompat.getColor(this, R.color.line_chart_color_four), false, getString(R.string.unit_ugm3));
        lvAQI = createLineChartView(getString(R.string.device_info_aqi), ContextCompat.getColor(this, R.color.line_chart_color_four), false, null);
        mLineChartViewList.add(lvHcho);
        mLineChartViewList.add(lvTvoc);
        mLineChartViewList.add(lvCo2);
        if (isDevice6918P()) {
            mLineChartViewList.add(lvPm25);
        } else {
            mLineChartViewList.add(lvAQI);
        }
    }

    private void initTimeRelation() {
        // The current date string is split into year, month and day; the month has 1 subtracted
        // because Calendar months start at 0.
        String dateTime = DateUtils.getCurrentDate("yyyy-MM-dd");
        String[] timeOfDate = dateTime.split("-");
        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(timeOfDate[0]), Integer.parseInt(timeOfDate[1]) - 1, Integer.parseInt(timeOfDate[2]));
        tvDeviceRecordSelectDate.setText(dateTime);
        // mTpvDay is created with onDatePicked as its callback and mStartDate and mEndDate as its
        // bounds, and then today's records are requested.
        mTpvDay = new b(this, (date, v) -> onDatePicked(date, v)).J(new boolean[]{true, true, true, false, false, false})
                .x(mStartDate, mEndDate).l(mEndDate).t(2.0F).c(true).b();
        queryRecordsByDay(dateTime, deviceMac);
    }

    private boolean isDevice6918P() {
        // A null or any other type counts as the AQI variant.
        return "6918".equals(deviceType);
    }

    private void onMonthClick(Object obj) throws Exception {
        // Same guard and flow as onWeekClick, but for the month query.
        if (TextUtils.isEmpty(deviceMac)) {
            return;
        }

        getUiDelegate().showToast(getString(R.string.query_records_by_month));
        queryRecordsByMonth(deviceMac);
    }

    /**
     * Clamps every value to the given maximum in place, keeping order and size; with a maximum of
     * 2, [0.5, 3.1] becomes [0.5, 2.0]. An empty list returns early.
     */
    private void limitDataMax(List<Float> originalDatas, float maxAqi) {
        if (isEmpty(originalDatas)) {
            return;
        }

        List<Float> temp = new ArrayList<>();
        for (Float data : originalDatas) {
            if (data > maxAqi) {
                temp.add(maxAqi);
            } else {
                temp.add(data);
            }
        }

        originalDatas.clear();
        originalDatas.addAll(temp);
    }

    private void onDateLeftClick(View view) {
        handleTimeLeft();
    }

    private void nextCharPage() {
        // Advances one page. Hiding the down button on reaching the last page stops further clicks
        // from stepping past the end.
        mCurPage++;

        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().gone(tvDeviceRecordPageDown);
        }

        if (tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDeviceRecordPageUp);
        }

        llDeviceRecordInfo.removeAllViews();
        for (LineChartView view : mPageList.get(mCurPage)) {
            llDeviceRecordInfo.addView(view);
        }
    }

    private void onDateRightClick(View view) {
        handleTimeRight();
    }

    /**
     * 折线图分页
     * 1、1页被折线图占满完
     * 2、超2页被折线图占满完
     * 3、第1页占满短，往后分页
     */
    private void pagingLineChart(int remainingHeight) {
        // Each chart's height is its scale count times its scale space. A chart joins the current
        // page while the running total plus one more scale space stays below remainingHeight;
        // otherwise the page is closed and a new one starts with that chart. Example: a height of
        // 500 and four charts of 5 scales × 30 each. The totals 150, 300 and 450 (each plus 30)
        // fit, while 600 + 30 does not, so the pages come out as [0,1,2] and [3].
        int index_current_page_start = 0;
        int index_current_page_end = 0;

        float used_scale_space = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView chartView = mLineChartViewList.get(i);
            float current_scale_space = chartView.getYAxisScaleList().size() * chartView.getYAxisScaleSpace();
            used_scale_space += current_scale_space;

            // The extra scale space beyond the running total acts as spare room below the last
            // chart.
            if (used_scale_space + chartView.getYAxisScaleSpace() < remainingHeight) {
                index_current_page_end++;

                //如果最后一个折线还能放下
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> temp = new ArrayList<>(mLineChartViewList.subList(index_current_page_start, index_current_page_end));
                    temp.get(temp.size() - 1).setShowXAxisText(true);
                    mPageList.add(temp);
                    break;
                }
            } else {
                List<LineChartView> temp = new ArrayList<>(mLineChartViewList.subList(index_current_page_start, index_current_page_end));
                temp.get(temp.size() - 1).setShowXAxisText(true);
                mPageList.add(temp);

                // The new page's running total restarts from the chart that did not fit.
                used_scale_space = chartView.getYAxisScaleList().size() * chartView.getYAxisScaleSpace();
                index_current_page_start = i;
                index_current_page_end = i + 1;
            }

            //如果最后一页的图刚好撑满
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> temp = new ArrayList<>(mLineChartViewList.subList(index_current_page_start, index_current_page_end));
                temp.get(temp.size() - 1).setShowXAxisText(true);
                mPageList.add(temp);
                break;
            }
        }
    }

    /**
     * @param recordsList 当recordsList为空时按天设置0数据
     */
    private void parseAllRecords(List<QueryIntelligentRecordsBean.RecordsListBeanX> recordsList, int timeType) {
        //当数据列表为空时
        if (isEmpty(recordsList)) {
            // The toast appears in every mode, but only day mode resets the charts to 25 zeros
            // with default axes; week and month keep showing their previous data.
            getUiDelegate().showToast(getString(R.string.records_list_null));
            if (timeType == TIME_TYPE_DAY) {
                parseRecordsByDayData(null, mHchoDatas);
                parseRecordsByDayData(null, mCo2Datas);
                parseRecordsByDayData(null, mTvocDatas);
                parseRecordsByDayData(null, mAQIDatas);
                parseRecordsByDayData(null, mPm25Data);
                lvTvoc.setData(mTvocDatas, mXAxisList, mYAxisMap.get(3),false);
                lvHcho.setData(mHchoDatas, mXAxisList, mYAxisMap.get(2),false);
                lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(1),false);
                if (isDevice6918P()) {
                    lvPm25.setData(mPm25Data, mXAxisList, mYAxisMap.get(5),false);
                } else {
                    lvAQI.setData(mAQIDatas, mXAxisList, mYAxisMap.get(4),false);
                }
            }
            return;
        }

        // 数据类型：5 甲醛，4 TVOC，6 二氧化碳，1 PM2.5，14 AQI
        for (QueryIntelligentRecordsBean.RecordsListBeanX bean : recordsList) {
            // Unknown data types are ignored. Both PM2.5 and AQI are parsed whatever the device
            // type, but only the chart in mLineChartViewList is displayed.
            switch (bean.getDataType()) {
                case 5:
                    if (timeType == TIME_TYPE_DAY) {
                        parseRecordsByDayData(bean, mHchoDatas);
                    } else if (timeType == TIME_TYPE_WEEK) {
                        parseRecordsByWeek(bean, mHchoDatas);
                    } else {
                        parseRecordsByMonth(bean, mHchoDatas);
                    }

                    //限制数据最大为2
                    limitDataMax(mHchoDatas, 2f);
                    lvHcho.setData(mHchoDatas, mXAxisList, getHchoYAxis(mHchoDatas),false);
                    break;
                case 4:
                    if (timeType == TIME_TYPE_DAY) {
                        parseRecordsByDayData(bean, mTvocDatas);
                    } else if (timeType == TIME_TYPE_WEEK) {
                        parseRecordsByWeek(bean, mTvocDatas);
                    } else {
                        parseRecordsByMonth(bean, mTvocDatas);
                    }
                    // TVOC is also clamped to 2, so the TVOC axis choice sees at most 2.
                    limitDataMax(mTvocDatas, 2f);
                    lvTvoc.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas),false);
                    break;
                case 6:
                    if (timeType == TIME_TYPE_DAY) {
                        parseRecordsByDayData(bean, mCo2Datas);
                    } else if (timeType == TIME_TYPE_WEEK) {
                        parseRecordsByWeek(bean, mCo2Datas);
                    } else {
                        parseRecordsByMonth(bean, mCo2Datas);
                    }
                    // The CO2 clamp matches the 2000 passed to its axis in mYAxisMap.
                    limitDataMax(mCo2Datas, 2000f);
                    lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(1),false);
                    break;
                case 1:
                    if (timeType == TIME_TYPE_DAY) {
                        parseRecordsByDayData(bean, mPm25Data);
                    } else if (timeType == TIME_TYPE_WEEK) {
                        parseRecordsByWeek(bean, mPm25Data);
                    } else {
                        parseRecordsByMonth(bean, mPm25Data);
                    }
                    // PM2.5 is clamped to 999.
                    limitDataMax(mPm25Data, 999f);
                    lvPm25.setData(mPm25Data, mXAxisList, mYAxisMap.get(5),false);
                    break;
                case 14:
                    if (timeType == TIME_TYPE_DAY) {
                        parseRecordsByDayData(bean, mAQIDatas);
                    } else if (timeType == TIME_TYPE_WEEK) {
                        parseRecordsByWeek(bean, mAQIDatas);
                    } else {
                        parseRecordsByMonth(bean, mAQIDatas);
                    }
                    // AQI is clamped to 500.
                    limitDataMax(mAQIDatas, 500f);
                    lvAQI.setData(mAQIDatas, mXAxisList, mYAxisMap.get(4),false);
                    break;
            }
        }
    }

    private void parseRecordsByDayData(QueryIntelligentRecordsBean.RecordsListBeanX bean, List<Float> dayDatas) {
        if (mXAxisList != null) {
            // Week or month parsing may have replaced the labels, so they are rebuilt when the
            // size is not 25.
            if (mXAxisList.size() != 25) {
                mXAxisList.clear();
                mXAxisList.addAll(getDayXAxisList());
            }
        }

        dayDatas.clear();
        // Hours with no record stay 0, and a null bean leaves all 25 slots at 0.
        dayDatas.addAll(Collections.nCopies(mXAxisList.size(), 0.0f));
        if (bean != null) {
            List<QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = bean.getRecordsList();
            for (QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsList) {
                // Expects a time like "yyyy-MM-dd HH"; substring(11) leaves "HH", which becomes
                // the slot index, so "… 07" lands in slot 7.
                String time = recordsListBean.getTime().substring(11);
                int index = Integer.parseInt(time);
                float value = recordsListBean.getValue();
                dayDatas.set(index, value);
            }
        }
    }

    private void parseRecordsByMonth(QueryIntelligentRecordsBean.RecordsListBeanX bean, List<Float> monthDatas) {
        mXAxisList.clear();
        monthDatas.clear();
        List<QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean> records = bean.getRecordsList();
        // Keeps only the newest 31 records; with 40 records, indices 9 to 39 remain.
        if (records.size() > 31) {
            records = records.subList(records.size() - 31, records.size());
        }

        for (int i = 0; i < records.size(); i++) {
            QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean recordsMonth = records.get(i);
            // substring(5) turns a "yyyy-MM-dd…" time into the "MM-dd…" label.
            String time = recordsMonth.getTime().substring(5);
            float value = recordsMonth.getValue();
            mXAxisList.add(time);
            monthDatas.add(value);
        }
    }

    private void parseRecordsByWeek(QueryIntelligentRecordsBean.RecordsListBeanX bean, List<Float> weekDatas) {
        mXAxisList.clear();
        weekDatas.clear();
        List<QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean> records = bean.getRecordsList();
        // Keeps only the newest 7 records, in their original order.
        if (records.size() > 7) {
            records = records.subList(records.size() - 7, records.size());
        }

        for (int i = 0; i < records.size(); i++) {
            QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean recordsWeek = records.get(i);
            String time = recordsWeek.getTime().substring(5);
            float value = recordsWeek.getValue();
            mXAxisList.add(time);
            weekDatas.add(value);
        }
    }

    private void previousCharPage() {
        // Mirror of nextCharPage: the up button is hidden on page 0 and the down button is shown
        // again.
        mCurPage--;

        if (mCurPage == 0) {
            getUiDelegate().gone(tvDeviceRecordPageUp);
        }

        if (tvDeviceRecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDeviceRecordPageDown);
        }

        llDeviceRecordInfo.removeAllViews();
        for (LineChartView view : mPageList.get(mCurPage)) {
            llDeviceRecordInfo.addView(view);
        }
    }

    private void onDateCenterClick(View view) {
        handleTimeCenter();
    }

    /**
     * 根据日期查询历史记录
     */
    private void queryRecordsByDay(String selectDate, String deviceMac) {
        // Day query: timeType 5 plus the chosen "day". The week and month queries send the same
        // fields but use timeType 6 or 2 and no day; "type" is 3 for the 6918 variant and 2
        // otherwise.
        Map<String, Object> params = new HashMap<>();
        params.put("mac", deviceMac);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        params.put("day", selectDate);
        if (isDevice6918P()) {
            params.put("type", 3);
        } else {
            params.put("type", 2);
        }
        // The request runs on RxSchedulers' schedulers and is cut off at DESTROY, so a late
        // response does not reach a destroyed activity's views.
        ApiClient.createService(Constant.BASE_URL, ApiService.class)
                .queryIntelligentRecords(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryIntelligentRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryIntelligentRecordsBean> response) {
                        String log = "queryRecordsByDay: " + response;
                        // Only retCode 0 is parsed; any other code leaves the charts as they were.
                        if (response.getRetCode() == 0) {
                            List<QueryIntelligentRecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    private void queryRecordsByMonth(String deviceMac) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", deviceMac);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        if (isDevice6918P()) {
            params.put("type", 3);
        } else {
            params.put("type", 2);
        }
        ApiClient.createService(Constant.BASE_URL, ApiService.class)
                .queryIntelligentRecords(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryIntelligentRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryIntelligentRecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            // Same handling as the day query, parsed in month mode.
                            List<QueryIntelligentRecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    private void queryRecordsByWeek(String deviceMac) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", deviceMac);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        if (isDevice6918P()) {
            params.put("type", 3);
        } else {
            params.put("type", 2);
        }
        ApiClient.createService(Constant.BASE_URL, ApiService.class)
                .queryIntelligentRecords(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryIntelligentRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryIntelligentRecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            // Same handling as the day query, parsed in week mode.
                            List<QueryIntelligentRecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    private void showDayPickerDialog() {
        // When j() returns a Dialog, the view from k() is laid out full width at the bottom, and
        // the window gets a slide animation, bottom gravity and 0.3 dim before x() is called.
        Dialog dialog = mTpvDay.j();
        if (dialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.k().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.x();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh start reads the "btAddress" and "type" extras, while a restore reads the keys
        // written by onSaveInstanceState, so the two must stay the same.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            deviceMac = intent.getStringExtra("btAddress");
            deviceType = getIntent().getStringExtra("type");
        } else {
            deviceMac = savedInstanceState.getString("btAddress", "");
            deviceType = savedInstanceState.getString("type", "");
        }
        // Order matters: initCharData needs the views from initCharView, and initTimeRelation
        // sends the first request, whose response calls setData on those views.
        initCharView();
        initCharData();
        initTimeRelation();
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        // Saved under the same keys that initData reads back on restore.
        outState.putString("btAddress", deviceMac);
        outState.putString("type", deviceType);
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        iv6933SettingsBack.setOnClickListener(this::onBackClick);
        // Before layout, drvMove's height is 0. The listener removes itself first, so paging runs
        // only once, after the first real layout.
        drvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initCharPageCount();
            }
        });
        drvMove.setOnMoveListener(new DeviceRecordView.OnMoveListener() {
            @Override
            public void onMove(float x, float y) {
                displayTouchTipText(x, y);
            }
        });
        // Page buttons and the week/month radio buttons go through rxClickById; the date controls
        // use plain click listeners.
        rxClickById(R.id.tv_device_record_page_up).subscribe(this::onPageUpClick);
        rxClickById(R.id.tv_device_record_page_down).subscribe(this::onPageDownClick);
        rxClickById(R.id.rb_type_two_week).subscribe(this::onWeekClick);
        rxClickById(R.id.rb_type_two_month).subscribe(this::onMonthClick);
        dateLeftIv.setOnClickListener(this::onDateLeftClick);
        dateRightIv.setOnClickListener(this::onDateRightClick);
        tvDeviceRecordSelectDate.setOnClickListener(this::onDateCenterClick);
    }

    @Override
    public void handleMessage(Message msg) {

    }
}

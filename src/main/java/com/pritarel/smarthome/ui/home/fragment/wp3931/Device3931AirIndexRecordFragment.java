/*
 * Shows a device's air readings as six stacked line charts (TVOC, temperature, humidity, CO2,
 * HCHO, AQI) for one chosen day, or for the week or month the server returns. Each query first
 * redraws every chart with placeholder values on a 25-label hourly axis, then sends the
 * "btAddress" argument as "mac". A successful response goes through parseAllRecords, which fills
 * one float series per data type and passes it to its chart along with the shared label list
 * mXAxisList. After the first layout the charts are split into pages that fit the available
 * height, and mCurPage picks the page shown; move events become a text tip built from that page's
 * charts. The chart fields set in initView must exist before any placeholder or parse step runs,
 * because those steps call setData on them directly.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3931;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.pritarel.smarthome.bean.Query3931OtherRecordsBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.library.util.ChartAxisUtils;
import com.pritarel.smarthome.library.util.DateUtils;
import com.pritarel.smarthome.library.util.RxSchedulers;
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
 * Built through newFragment, so the arguments Bundle carries the "btAddress" key that initData
 * reads.
 */
public class Device3931AirIndexRecordFragment extends BaseFragment {

    /**
     * Holds the selected day as yyyy-MM-dd text; the previous, next and picker handlers parse this
     * text back, so it is the only record of the current day.
     */
    @BindView(R.id.tv_type_two_date)
    TextView tvDevice3931RecordSelectDate;
    /**
     * Its height, minus the page bar, is the height budget for pagingLineChart; it also reports
     * move positions and displays the tip text.
     */
    @BindView(R.id.drv_device_3931_air_index_move)
    DeviceRecordView drvDevice3931AirIndexMove;
    /**
     * Holds only the charts of the current page; it is emptied and refilled on every page change.
     */
    @BindView(R.id.ll_device_3931_air_index_record_info)
    LinearLayout llDevice3931AirIndexRecordInfo;
    /**
     * Cleared by every day-based action, so a week or month button does not stay checked while a
     * single day is shown.
     */
    @BindView(R.id.rg_type_two_week_month)
    RadioGroup rgDevice3931RecordWeekMonth;
    @BindView(R.id.tv_device_3931_air_index_record_page_up)
    TextView tvDevice3931AirIndexRecordPageUp;
    @BindView(R.id.tv_device_3931_air_index_record_page_down)
    TextView tvDevice3931AirIndexRecordPageDown;
    /**
     * Made visible only when pagingLineChart produces more than one page.
     */
    @BindView(R.id.rl_device_3931_air_index_record_page)
    RelativeLayout rlDevice3931AirIndexRecordPage;
    @BindView(R.id.rb_type_two_week)
    RadioButton rbTypeTwoWeek;
    @BindView(R.id.rb_type_two_month)
    RadioButton rbTypeTwoMonth;

    // 年月日
    private Calendar mStartDate = Calendar.getInstance();
    /**
     * Set to today in initData; together with mStartDate (first day of 2000) it bounds the range
     * passed to mTpvDay.
     */
    private Calendar mEndDate = Calendar.getInstance();

    /**
     * Read once from the arguments and sent as the "mac" request parameter; the week and month
     * handlers do nothing while it is empty.
     */
    private String mBtAddress;

    private c_2 mTpvDay;

    /**
     * Index into mPageList; starts at 0, and only pageUp and pageDown change it.
     */
    private int mCurPage = 0;

    /**
     * Reused tip buffer; showTipAtPoint resets its length on every move instead of allocating a
     * new one.
     */
    private StringBuilder mTipSb = new StringBuilder();

    /**
     * All six charts in a fixed order: TVOC, temperature, humidity, CO2, HCHO, AQI. Pages are
     * consecutive runs of this order, and the first chart of a page supplies the tip's x
     * positions.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();

    /**
     * Filled by pagingLineChart, which only appends and never clears, so it must run once.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * Axis labels shared by every chart: 25 hour labels in day mode, or MM-dd dates after a week
     * or month parse. showTipAtPoint treats a size of 25 as day mode.
     */
    List<String> mXAxisList = new ArrayList<>();

    /**
     * Passed to parseAllRecords to choose the day, week or month parser; they are only local
     * selectors and are not the server's timeType values.
     */
    private static final int TIME_TYPE_DAY = 1;

    private static final int TIME_TYPE_WEEK = 2;

    private static final int TIME_TYPE_MONTH = 3;

    /**
     * Keyed by the same dataType codes as the switch in parseAllRecords. TVOC (4) and HCHO (5) use
     * these fixed scales only for placeholders; real data picks a tier from the two maps below.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(4, ChartAxisUtils.tvocHighScale());
        put(2, ChartAxisUtils.temperatureScale());
        put(3, ChartAxisUtils.humidityScale());
        put(6, ChartAxisUtils.co2Scale());
        put(5, ChartAxisUtils.hchoScale());
        put(14, ChartAxisUtils.aqiScale());
    }};

    /**
     * Tiers 1 to 3, chosen by getTvocYAxis from the largest TVOC value.
     */
    private Map<Integer, List<Float>> mTvocYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(1, ChartAxisUtils.tvocLowScale());
        put(2, ChartAxisUtils.tvocMidScale());
        put(3, ChartAxisUtils.tvocHighScale());
    }};

    /**
     * Tiers 1 and 2, chosen by getHchoYAxis from the largest HCHO value.
     */
    private Map<Integer, List<Float>> mHchoYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(1, ChartAxisUtils.hchoLowScale());
        put(2, ChartAxisUtils.hchoScale());
    }};

    /**
     * Each series is replaced by showDefaultPicture with a new pre-filled list, then written in
     * place by the parsers before it goes to setData again.
     */
    private List<Float> mTvocDatas = new ArrayList<>();

    private List<Float> mTemperatureDatas = new ArrayList<>();

    private List<Float> mHumidityData = new ArrayList<>();

    private List<Float> mCo2Datas = new ArrayList<>();

    private List<Float> mCh2oDatas = new ArrayList<>();

    private List<Float> mAqiDatas = new ArrayList<>();

    /**
     * Created in initView and null until then; showDefaultPicture and parseAllRecords call them
     * without null checks.
     */
    LineChartView lvAqi;
    LineChartView lvTvoc;
    LineChartView lvTemperature;
    LineChartView lvHumidity;
    LineChartView lvCo2;
    LineChartView lvCh2o;

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_record;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3931_air_index_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() must not be null here, because getString is called on it directly.
        mBtAddress = getArguments().getString("btAddress");
        String today = DateUtils.today("yyyy-MM-dd");
        String[] days = today.split("-");

        mStartDate.set(2000, 0, 1);
        // The month field is decreased by one because Calendar months count from 0, so a month
        // text of "03" becomes index 2.
        mEndDate.set(Integer.parseInt(days[0]), Integer.parseInt(days[1]) - 1, Integer.parseInt(days[2]));

        // Draws the 25-point placeholders before the request for today returns, so the charts and
        // their scale lists are set during the first layout.
        showDefaultLinearPicture();
        initDayPickerDialog();
        tvDevice3931RecordSelectDate.setText(today);
        queryRecordsByDay(today, mBtAddress);

    }

    /**
     * Below Lollipop a transparent drawable replaces the radio indicator of both week and month
     * buttons. All charts start with x-axis text off; pagingLineChart switches it on only for the
     * last chart of each page.
     */
    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            rbTypeTwoWeek.setButtonDrawable(colorDrawable);
            rbTypeTwoMonth.setButtonDrawable(colorDrawable);
        }
        lvTvoc = createLineChartView(getString(R.string.device_info_tvoc), ContextCompat.getColor(activity, R.color.line_chart_color_one), false, getString(R.string.unit_mgm3));
        lvTemperature = createLineChartView(getString(R.string.device_info_temperature), ContextCompat.getColor(activity, R.color.line_chart_color_two), false, getString(R.string.unit_temperature));
        lvHumidity = createLineChartView(getString(R.string.device_info_humidity), ContextCompat.getColor(activity, R.color.line_chart_color_three), false, getString(R.string.unit_humidity));
        lvCo2 = createLineChartView(getString(R.string.device_info_co2), ContextCompat.getColor(activity, R.color.line_chart_color_four), false, getString(R.string.unit_ppm));
        lvCh2o = createLineChartView(getString(R.string.device_info_hcho), ContextCompat.getColor(activity, R.color.line_chart_color_five), false, getString(R.string.unit_ppm));
        lvAqi = createLineChartView(getString(R.string.device_info_aqi), ContextCompat.getColor(activity, R.color.line_chart_color_six), false, getString(R.string.unit_null));

        // Insertion order decides paging and which chart supplies tip positions; changing it
        // changes both.
        mLineChartViewList.add(lvTvoc);
        mLineChartViewList.add(lvTemperature);
        mLineChartViewList.add(lvHumidity);
        mLineChartViewList.add(lvCo2);
        mLineChartViewList.add(lvCh2o);
        mLineChartViewList.add(lvAqi);
    }

    /**
     * Wires the handlers for day navigation, picker, week, month and paging, plus the one-time
     * paging pass and the move listener.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_type_two_left).D5(this::selectPreviousDay);
        rxClickById(R.id.iv_type_two_right).D5(this::selectNextDay);
        rxClickById(R.id.tv_type_two_date).D5(this::showDayPicker);
        rxClickById(R.id.rb_type_two_week).D5(this::selectWeekRecords);
        rxClickById(R.id.rb_type_two_month).D5(this::selectMonthRecords);
        drvDevice3931AirIndexMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before paging because pagingLineChart appends to
                // mPageList; running it on every layout pass would add duplicate pages.
                drvDevice3931AirIndexMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The height left for charts is the record view's height minus the page bar's
                // height.
                pagingLineChart(drvDevice3931AirIndexMove.getHeight() - rlDevice3931AirIndexRecordPage.getHeight());
                if (mPageList.size() > 1) {
                    getUiDelegate().visible(rlDevice3931AirIndexRecordPage);
                }
                llDevice3931AirIndexRecordInfo.removeAllViews();
                // mCurPage is still 0 at this point, so the first page is shown.
                for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                    llDevice3931AirIndexRecordInfo.addView(lineChartView);
                }
            }
        });
        // Each move gives an (x, y) position; showTipAtPoint uses only x.
        drvDevice3931AirIndexMove.setOnMoveListener(this::showTipAtPoint);
        rxClickById(R.id.tv_device_3931_air_index_record_page_up).D5(this::pageUp);
        rxClickById(R.id.tv_device_3931_air_index_record_page_down).D5(this::pageDown);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Handed to b's constructor in initDayPickerDialog; it runs the same steps as setSelectDate,
     * formatting the date, showing it and querying that day.
     */
    private void onDatePicked(Date date, View v) {
        String day = DateUtils.format(date, "yyyy-MM-dd");
        tvDevice3931RecordSelectDate.setText(day);
        queryRecordsByDay(day, mBtAddress);
    }

    /**
     * Builds one chart with a name, line colour and unit; both axes get 12 as scale text size.
     */
    private LineChartView createLineChartView(String name, int lineColor, boolean showXAxisText, String unitText) {
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(name);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setUnitText(unitText);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    // 前一天
    private void selectPreviousDay(Object o) throws Exception {
        // Moves back one day: the shown text is parsed to milliseconds and 86,400,000 ms (24 × 60
        // × 60 × 1000) is taken off, then setSelectDate shows and queries the result.
        rgDevice3931RecordWeekMonth.clearCheck();
        String today = tvDevice3931RecordSelectDate.getText().toString().trim();
        long time = DateUtils.parse(today, "yyyy-MM-dd").getTime();
        setSelectDate(DateUtils.fromMillis(time - 86400000L, "yyyy-MM-dd"));
    }

    // 后一天
    private void selectNextDay(Object o) throws Exception {
        // Compares strings in the same yyyy-MM-dd format, so the forward step stops at today; the
        // week/month check is cleared only after this guard, so a check at today stays.
        String today = tvDevice3931RecordSelectDate.getText().toString().trim();
        if (today.equals(DateUtils.today("yyyy-MM-dd"))) {
            return;
        }
        rgDevice3931RecordWeekMonth.clearCheck();
        long time = DateUtils.parse(today, "yyyy-MM-dd").getTime();
        setSelectDate(DateUtils.fromMillis(time + 86400000L, "yyyy-MM-dd"));
    }

    /**
     * Returns 25 labels, "0:00" through "24:00", with unpadded hours (hour 7 gives "7:00"), so 24
     * intervals have a label at both ends.
     */
    private List<String> getDayXAxisList() {
        List<String> timeList = new ArrayList<>();
        for (int hour = 0; hour <= 24; hour++) {
            timeList.add(String.format("%s:00", String.valueOf(hour)));
        }
        return timeList;
    }

    /**
     * Takes the maximum of the series, or uses 2 when mCh2oDatas is empty, which picks tier 2. For
     * example, a maximum of 0.8 gives tier 1 and 1.5 gives tier 2.
     */
    private List<Float> getHchoYAxis(List<Float> datas) {
        float maxValue;
        if (isEmpty(mCh2oDatas)) {
            maxValue = 2f;
        } else {
            maxValue = Collections.max(datas);
        }
        if (maxValue <= 1f) {
            return mHchoYAxisMap.get(1);
        } else {
            return mHchoYAxisMap.get(2);
        }
    }

    /**
     * Takes the maximum of the series, or uses 10 when mTvocDatas is empty, which picks tier 3.
     * For example, 0.6 gives tier 1, 1.4 gives tier 2 and 3.2 gives tier 3.
     */
    private List<Float> getTvocYAxis(List<Float> datas) {
        float maxValue;
        if (isEmpty(mTvocDatas)) {
            maxValue = 10f;
        } else {
            maxValue = Collections.max(datas);
        }
        if (maxValue <= 1f) {
            return mTvocYAxisMap.get(1);
        } else if (maxValue <= 2f) {
            return mTvocYAxisMap.get(2);
        } else {
            return mTvocYAxisMap.get(3);
        }
    }

    private void showDayPicker(Object o) throws Exception {
        rgDevice3931RecordWeekMonth.clearCheck();
        // 当前选择的日子
        long time = DateUtils.parse(tvDevice3931RecordSelectDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.fromMillis(time, "yyyy-MM-dd"));
        mTpvDay.I(calendar);
        mTpvDay.x();
    }

    /**
     * Builds mTpvDay from b, with onDatePicked passed to the constructor and the range mStartDate
     * to mEndDate passed to x. It must run after initData has set mEndDate to today.
     */
    private void initDayPickerDialog() {
        mTpvDay = new b(activity, this::onDatePicked)
                .J(new boolean[]{true, true, true, false, false, false})
                .x(mStartDate, mEndDate)
                .l(mEndDate)
                .t(2.0F)
                .c(true)
                .b();
    }

    /**
     * Shows a toast and queries the week view; nothing happens while the address is empty.
     */
    private void selectWeekRecords(Object o) throws Exception {
        if (!TextUtils.isEmpty(mBtAddress)) {
            getUiDelegate().showToast(getString(R.string.query_records_by_weeks));
            queryRecordsByWeek(mBtAddress);
        }
    }

    /**
     * Same as selectWeekRecords, but for the month view.
     */
    private void selectMonthRecords(Object o) throws Exception {
        if (!TextUtils.isEmpty(mBtAddress)) {
            getUiDelegate().showToast(getString(R.string.query_records_by_month));
            queryRecordsByMonth(mBtAddress);
        }
    }

    /**
     * The Bundle should contain "btAddress"; initData reads it without checking.
     */
    public static Device3931AirIndexRecordFragment newFragment(Bundle args) {
        Device3931AirIndexRecordFragment recordFragment = new Device3931AirIndexRecordFragment();
        recordFragment.setArguments(args);
        return recordFragment;
    }

    /**
     * Snaps x to the nearest data point of the first chart on the current page and shows a tip
     * with the label and each chart's value there. If x lies before the first point or past the
     * last one, no segment matches and the tip text stays unchanged.
     */
    private void showTipAtPoint(float x, float y) {
        if (mTipSb == null) {
            mTipSb = new StringBuilder();
        } else {
            mTipSb.setLength(0);
        }
        // All charts on the page share x positions, so the first chart's points decide the index.
        PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
        if (points != null && points.length > 0) {
            for (int i = 0; i < points.length - 1; i++) {
                // The left half of segment i snaps to point i.
                if (x >= points[i].x && x < (points[i].x + points[i + 1].x) / 2) {
                    // In day mode point k is shown as the hour ending at k, "label k-1 ~ label k".
                    // For example, x just right of point 3 shows "2:00~3:00" with the values at
                    // index 3.
                    if (mXAxisList.size() == 25) {
                        if (i == 0) {
                            // Point 0 has no earlier label, so it is shown as "23:00~0:00".
                            mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                        } else {
                            mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                        }
                    } else {
                        // In week and month mode the tip gives a single date label instead of a
                        // range.
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                    }

                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        // Skips charts whose series is empty or too short to have a value at this
                        // index.
                        if (!isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                            // Adds a newline after each chart except the last on the page, so the
                            // tip has no trailing blank line.
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    drvDevice3931AirIndexMove.setTipText(mTipSb.toString());
                    break;
                } else if (x >= (points[i].x + points[i + 1].x) / 2 && x < points[i + 1].x) {
                    if (mXAxisList.size() == 25) {
                        mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                    }

                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (!isEmpty(lineChartView.getData()) && i + 1 < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    drvDevice3931AirIndexMove.setTipText(mTipSb.toString());
                    break;
                }
            }
        }
    }

    /**
     * Packs charts into pages in order, estimating each chart's height as its y-scale count times
     * the scale spacing, with one extra spacing as margin. For example, with a budget of 1000 and
     * six charts of 6 × 40 = 240: the running totals are 240, 480 and 720, then 960 + 40 is not
     * below 1000, so page one gets three charts and page two gets the other three.
     */
    private void pagingLineChart(int allHeight) {
        int start = 0;
        int end = 0;
        float tempHeight = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            tempHeight += lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            // The chart fits, so the page is extended to include it (end is exclusive).
            if (tempHeight + lineChartView.getYAxisScaleSpace() < allHeight) {
                end = end + 1;
                // Closes the final page when the last chart also fit; the break skips the closing
                // step below.
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> lineChartViewList = new ArrayList(mLineChartViewList.subList(start, end));
                    lineChartViewList.get(lineChartViewList.size() - 1).setShowXAxisText(true);
                    mPageList.add(lineChartViewList);
                    break;
                }
            } else {
                // The chart does not fit: close the page with charts start to end-1, then start a
                // new page with this chart and its own height.
                List<LineChartView> lineChartViewList = new ArrayList(mLineChartViewList.subList(start, end));
                lineChartViewList.get(lineChartViewList.size() - 1).setShowXAxisText(true);
                mPageList.add(lineChartViewList);
                tempHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                start = i;
                end = start + 1;
            }
            // Closes the final page when the last chart had just started a new page.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> lineChartViewList = new ArrayList(mLineChartViewList.subList(start, end));
                lineChartViewList.get(lineChartViewList.size() - 1).setShowXAxisText(true);
                mPageList.add(lineChartViewList);
                break;
            }
        }
    }


    /**
     * Sends each record group to the parser for its dataType and redraws that chart with the
     * shared labels; unknown dataTypes are ignored.
     */
    private void parseAllRecords(List<Query3931OtherRecordsBean.RecordsListBeanX> recordsListBeansX, int timeType) {
        if (isEmpty(recordsListBeansX)) {
            getUiDelegate().showToast(getString(R.string.records_list_null));
            // An empty day result resets to placeholders; an empty week or month result only shows
            // the toast and keeps the hourly placeholders drawn when the query started.
            if (timeType == TIME_TYPE_DAY) {
                // With null these calls leave the lists unchanged; showDefaultLinearPicture then
                // rebuilds every series.
                parseRecordsByDayData(null, mTvocDatas);
                parseRecordsByDayData(null, mTemperatureDatas);
                parseRecordsByDayData(null, mHumidityData);
                parseRecordsByDayData(null, mCo2Datas);
                parseRecordsByDayData(null, mCh2oDatas);
                parseRecordsByDayData(null, mAqiDatas);
                showDefaultLinearPicture();
            }
        } else {
            // Week and month parsers rebuild mXAxisList for every group, so the labels of the last
            // group parsed are the ones all charts end up using.
            for (Query3931OtherRecordsBean.RecordsListBeanX recordsListBeanX : recordsListBeansX) {
                switch (recordsListBeanX.getDataType()) {
                    // 2:温度 3:湿度  4:TVOC  5:甲醛  6:CO2 14aqi
                    case 2:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsListBeanX, mTemperatureDatas);
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
                        } else {
                            parseRecordsByMonth(recordsListBeanX, mTemperatureDatas);
                        }
                        // Temperature, humidity, CO2 and AQI keep fixed scales; TVOC and HCHO pick
                        // a tier from the size of their data.
                        lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                        break;
                    case 3:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsListBeanX, mHumidityData);
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsListBeanX, mHumidityData);
                        } else {
                            parseRecordsByMonth(recordsListBeanX, mHumidityData);
                        }
                        lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
                        break;
                    case 4:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsListBeanX, mTvocDatas);
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsListBeanX, mTvocDatas);
                        } else {
                            parseRecordsByMonth(recordsListBeanX, mTvocDatas);
                        }
                        lvTvoc.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas), false);
                        break;
                    case 5:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsListBeanX, mCh2oDatas);
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsListBeanX, mCh2oDatas);
                        } else {
                            parseRecordsByMonth(recordsListBeanX, mCh2oDatas);
                        }
                        lvCh2o.setData(mCh2oDatas, mXAxisList, getHchoYAxis(mCh2oDatas), false);
                        break;
                    case 6:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsListBeanX, mCo2Datas);
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsListBeanX, mCo2Datas);
                        } else {
                            parseRecordsByMonth(recordsListBeanX, mCo2Datas);
                        }
                        lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(6), false);
                        break;
                    case 14:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsListBeanX, mAqiDatas);
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsListBeanX, mAqiDatas);
                        } else {
                            parseRecordsByMonth(recordsListBeanX, mAqiDatas);
                        }
                        lvAqi.setData(mAqiDatas, mXAxisList, mYAxisMap.get(14), false);
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Writes each record into the pre-filled 25-slot series at the index parsed from the time text
     * after its first 11 characters (a "yyyy-MM-dd " prefix). That text must be an integer from 0
     * to 24, or set throws. Hours with no record keep their placeholder.
     */
    private void parseRecordsByDayData(Query3931OtherRecordsBean.RecordsListBeanX responseBean, List<Float> datas) {
        if (responseBean != null) {
            for (Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : responseBean.getRecordsList()) {
                String time = recordsListBean.getTime().substring(11);
                int type = responseBean.getDataType();
                float value;
                // Humidity below 20 is raised to 20, the same value the placeholder uses.
                if (type == 3) {
                    value = recordsListBean.getValue();
                    if (value < 20) {
                        value = 20f;
                    }
                    datas.set(Integer.parseInt(time), value);

                } else {
                    datas.set(Integer.parseInt(time), recordsListBean.getValue());
                }
            }
        }
    }

    /**
     * Keeps only the last 31 records and rebuilds the shared labels from each time minus its first
     * 5 characters (the "yyyy-" part). For example, 40 records become subList(9, 40). Humidity is
     * raised to a floor of 20.
     */
    private void parseRecordsByMonth(Query3931OtherRecordsBean.RecordsListBeanX responseBean, List<Float> datas) {
        int type = responseBean.getDataType();
        mXAxisList.clear();
        datas.clear();
        List<Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeans = responseBean.getRecordsList();
        if (recordsListBeans.size() > 31) {
            recordsListBeans = recordsListBeans.subList(recordsListBeans.size() - 31, recordsListBeans.size());
        }
        for (int i = 0; i < recordsListBeans.size(); i++) {
            Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsListBeans.get(i);
            String time = recordsListBean.getTime().substring(5);
            float value = recordsListBean.getValue();
            mXAxisList.add(time);
            if (type == 3 && value < 20) {
                value = 20f;
            }
            datas.add(value);
        }
    }

    /**
     * Same as the month parser, but with at most 7 records: 10 records become subList(3, 10).
     */
    private void parseRecordsByWeek(Query3931OtherRecordsBean.RecordsListBeanX responseBean, List<Float> datas) {
        int type = responseBean.getDataType();
        mXAxisList.clear();
        datas.clear();
        List<Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeans = responseBean.getRecordsList();
        if (recordsListBeans.size() > 7) {
            recordsListBeans = recordsListBeans.subList(recordsListBeans.size() - 7, recordsListBeans.size());
        }
        for (int i = 0; i < recordsListBeans.size(); i++) {
            Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsListBeans.get(i);
            String time = recordsListBean.getTime().substring(5);
            float value = recordsListBean.getValue();
            mXAxisList.add(time);
            if (type == 3 && value < 20) {
                value = 20f;
            }
            datas.add(value);
        }
    }

    /**
     * Stays in range only through button visibility: the up button is hidden on page 0 and the
     * down button is shown again before the page's charts replace the container's contents.
     */
    private void pageUp(Object o) throws Exception {
        --mCurPage;
        if (mCurPage == 0) {
            getUiDelegate().gone(tvDevice3931AirIndexRecordPageUp);
        }
        if (tvDevice3931AirIndexRecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDevice3931AirIndexRecordPageDown);
        }
        llDevice3931AirIndexRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            llDevice3931AirIndexRecordInfo.addView(lineChartView);
        }
    }

    /**
     * Resets to hourly placeholders so data from the earlier view is not left on screen while the
     * request runs. bindUntilEvent ends the stream when the fragment is destroyed, and only a
     * retCode of 0 is parsed.
     */
    private void queryRecordsByDay(String day, String btAddress) {
        showDefaultLinearPicture();
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", btAddress);
        // 日
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        params.put("day", day);
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .query3931OtherRecords(params)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query3931OtherRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3931OtherRecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query3931OtherRecordsBean.RecordsListBeanX> recordsListBeansX = response.getResult().getRecordsList();
                            parseAllRecords(recordsListBeansX, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * Differs from the day query only in timeType and in having no "day" parameter; it also starts
     * from the hourly placeholders, not the month ones.
     */
    private void queryRecordsByMonth(String btAddress) {
        showDefaultLinearPicture();
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        // 月
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .query3931OtherRecords(params)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query3931OtherRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3931OtherRecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query3931OtherRecordsBean.RecordsListBeanX> recordsListBeansX = response.getResult().getRecordsList();
                            parseAllRecords(recordsListBeansX, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * Week version of the query; it likewise starts from the hourly placeholders.
     */
    private void queryRecordsByWeek(String btAddress) {
        showDefaultLinearPicture();
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        // 周
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .query3931OtherRecords(params)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query3931OtherRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3931OtherRecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query3931OtherRecordsBean.RecordsListBeanX> recordsListBeansX = response.getResult().getRecordsList();
                            parseAllRecords(recordsListBeansX, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * Mirror of pageUp: the down button is hidden on the last page and the up button is shown
     * again before the container is refilled.
     */
    private void pageDown(Object o) throws Exception {
        ++mCurPage;
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().gone(tvDevice3931AirIndexRecordPageDown);
        }
        if (tvDevice3931AirIndexRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDevice3931AirIndexRecordPageUp);
        }
        llDevice3931AirIndexRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            llDevice3931AirIndexRecordInfo.addView(lineChartView);
        }
    }

    /**
     * Shared by the previous and next handlers: formats the date, shows it and queries that day.
     */
    private void setSelectDate(Date date) {
        String day = DateUtils.format(date, "yyyy-MM-dd");
        tvDevice3931RecordSelectDate.setText(day);
        queryRecordsByDay(day, mBtAddress);
    }

    /**
     * Resets the shared labels to the 25 hour labels and redraws every chart with placeholders.
     */
    private void showDefaultLinearPicture() {
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * Builds 31 MM-dd labels: the 30 days before today (i from -30 to -1), then today.
     */
    private void showDefaultMonthPicture() {
        List<String> day = new ArrayList<>();
        String today = DateUtils.today("yyyy-MM-dd");
        for (int i = -30; i < 0; i++) {
            day.add(DateUtils.addDays(today, "yyyy-MM-dd", i));
        }
        day.add(today);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (int i = 0; i < day.size(); i++) {
            mXAxisList.add(day.get(i).substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * Builds 7 MM-dd labels: the 6 days before today, then today.
     */
    private void showDefaultWeekPicture() {
        List<String> day = new ArrayList<>();
        String today = DateUtils.today("yyyy-MM-dd");
        for (int i = -6; i < 0; i++) {
            day.add(DateUtils.addDays(today, "yyyy-MM-dd", i));
        }
        day.add(today);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (int i = 0; i < day.size(); i++) {
            mXAxisList.add(day.get(i).substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * Gives each series a new list the length of the labels, filled with 0, except CO2 at 400 and
     * humidity at 20. TVOC and HCHO use their fixed map scales here, not a data-based tier. An
     * empty label list leaves everything as it was.
     */
    private void showDefaultPicture(List<String> xAxisList) {
        if (isEmpty(xAxisList)) {
            return;
        }
        mAqiDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0f));
        mCh2oDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0f));
        mCo2Datas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 400f));
        mTvocDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0f));
        mHumidityData = new ArrayList<>(Collections.nCopies(xAxisList.size(), 20f));
        mTemperatureDatas = new ArrayList(Collections.nCopies(xAxisList.size(), 0f));
        lvTemperature.setData(mTemperatureDatas, xAxisList, mYAxisMap.get(2), false);
        lvHumidity.setData(mHumidityData, xAxisList, mYAxisMap.get(3), false);
        lvTvoc.setData(mTvocDatas, xAxisList, mYAxisMap.get(4), false);
        lvCo2.setData(mCo2Datas, xAxisList, mYAxisMap.get(6), false);
        lvCh2o.setData(mCh2oDatas, xAxisList, mYAxisMap.get(5), false);
        lvAqi.setData(mAqiDatas, xAxisList, mYAxisMap.get(14), false);
    }
}

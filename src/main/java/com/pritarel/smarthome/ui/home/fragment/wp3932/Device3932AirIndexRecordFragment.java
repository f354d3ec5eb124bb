/*
 * Shows a device's temperature and humidity history as two line charts, for one chosen day, a
 * 7-point week view or a 31-point month view. initData sets the date bounds, draws placeholder
 * data and queries today. Clicks on the arrows, the date label and the week/month buttons lead to
 * queryRecordsByDay, queryRecordsByWeek or queryRecordsByMonth. Each of these first draws
 * placeholders, then on a zero retCode passes the record groups to parseAllRecords, which rewrites
 * the shared mTemperatureDatas, mHumidityData and mXAxisList and feeds them back to the charts.
 * After the first layout pass the charts are split into pages that fit the free height, and drag
 * positions become a tip with the nearest point's time and values.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3932;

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
 * @describe 3932 空气指数记录页面
 */
@SuppressLint("NonConstantResourceId")
public class Device3932AirIndexRecordFragment extends BaseFragment {

    /**
     * The text of this label holds the selected day; the arrow and picker handlers parse it back
     * with "yyyy-MM-dd", so it must always hold a date in that format.
     */
    @BindView(R.id.tv_type_two_date)
    TextView tvDevice3932RecordSelectDate;  //日期选择
    @BindView(R.id.rb_type_two_week)
    RadioButton rbTypeTwoWeek;              //最近7天
    @BindView(R.id.rb_type_two_month)
    RadioButton rbTypeTwoMonth;             //最近30天
    /**
     * Its check is cleared by the previous-day, next-day and date-label handlers, which switch the
     * charts back to a single-day view.
     */
    @BindView(R.id.rg_type_two_week_month)
    RadioGroup rgDevice3932RecordWeekMonth;
    /**
     * Its height minus the pager bar's height is the space pagingLineChart fits charts into, and
     * its move listener feeds showTipAt.
     */
    @BindView(R.id.drv_device_3932_air_index_move)
    DeviceRecordView drvDevice3932AirIndexMove;
    /**
     * Pager bar; made visible only when paging yields more than one page.
     */
    @BindView(R.id.rl_device_3932_air_index_record_page)
    RelativeLayout rlDevice3932AirIndexRecordPage;
    /**
     * Hidden by showPreviousPage on reaching page 0 and shown again by showNextPage.
     */
    @BindView(R.id.tv_device_3932_air_index_record_page_up)
    TextView tvDevice3932AirIndexRecordPageUp;
    /**
     * Hidden by showNextPage on reaching the last page and shown again by showPreviousPage.
     */
    @BindView(R.id.tv_device_3932_air_index_record_page_down)
    TextView tvDevice3932AirIndexRecordPageDown;
    /**
     * Holds the charts of the current page; it is emptied and refilled on every page change.
     */
    @BindView(R.id.ll_device_3932_air_index_record_info)
    LinearLayout llDevice3932AirIndexRecordInfo;
    /**
     * Value of the "btAddress" argument, sent as "mac" in every query; the week and month handlers
     * skip their query when it is empty.
     */
    private String mBtAddress;
    //用于限定日期选择的起始时间
    private Calendar mStartDate = Calendar.getInstance();
    //用于限定日期选择的结尾时间
    private Calendar mEndDate = Calendar.getInstance();
    /**
     * Built in initDayPickerDialog; its callback sends a picked date to onDayPicked.
     */
    private c_2 mTpvDay;
    /**
     * Index into mPageList of the page on screen; the pager handlers and showTipAt read it.
     */
    private int mCurPage = 0;
    /**
     * Reused buffer for the drag tip, emptied on each move.
     */
    private StringBuilder mTipSb = new StringBuilder();
    /**
     * Created in initView; lvTemperature takes dataType 2 records and lvHumidity takes dataType 3
     * records.
     */
    LineChartView lvTemperature, lvHumidity;
    /**
     * Charts in display order; pagingLineChart splits this list into pages.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Pages of charts, filled by the one-time global layout callback and read at index mCurPage.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * Codes used only inside this class to choose a parser in parseAllRecords; the server's
     * "timeType" values (5, 6, 2) are separate.
     */
    private final static int TIME_TYPE_DAY = 1;
    private final static int TIME_TYPE_WEEK = 2;
    private final static int TIME_TYPE_MONTH = 3;


    /**
     * The bundle must carry "btAddress", which initData reads.
     */
    public static Device3932AirIndexRecordFragment newFragment(Bundle bundle) {
        Device3932AirIndexRecordFragment fragment = new Device3932AirIndexRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3932_air_index_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtAddress = getArguments().getString("btAddress");
        // The end bound is today: the "yyyy-MM-dd" text is split into year, month and day, and the
        // month is reduced by one because Calendar months start at 0, so month "03" becomes 2.
        String endTime = DateUtils.getCurrentDate("yyyy-MM-dd");
        String[] list = endTime.split("-");
        // Fixed earliest date the picker bounds start from.
        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(list[0]), Integer.parseInt(list[1]) - 1, Integer.parseInt(list[2]));
        // Draws placeholder day data before any reply arrives; the picker is set up only after
        // both bounds are set, since it is built from them.
        showDefaultLinearPicture();
        initDayPickerDialog();
        tvDevice3932RecordSelectDate.setText(endTime);
        queryRecordsByDay(endTime, mBtAddress);
    }

    /**
     * 设置按天折线图默认显示
     */
    private void showDefaultLinearPicture() {
        // Resets the x axis to the 25 hour labels.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        // Placeholders are 20 for humidity, the same floor used when parsing humidity, and 0 for
        // temperature, one per label. parseRecordsByDayData overwrites entries by index, so both
        // lists must be as long as the label list.
        mHumidityData = new ArrayList<>(Collections.nCopies(mXAxisList.size(), 20f));
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0f));
        // mYAxisMap keys 2 and 3 are the same dataType codes parseAllRecords uses for temperature
        // and humidity.
        lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
        lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
    }

    /**
     * 设置折线图表默认显示
     */
    private void showDefaultWeekPicture() {
        List<String> xAxisData = new ArrayList<>();
        String endTime = DateUtils.getCurrentDate("yyyy-MM-dd");
        // Offsets -6 to -1 plus today give 7 labels, matching the 7-record cap in
        // parseRecordsByWeek.
        for (int i = -6; i < 0; i++) {
            xAxisData.add(DateUtils.addDays(endTime, "yyyy-MM-dd", i));
        }
        xAxisData.add(endTime);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String temp : xAxisData) {
            // substring(5) removes the "yyyy-" prefix, leaving "MM-dd".
            mXAxisList.add(temp.substring(5));
        }
        mHumidityData = new ArrayList<>(Collections.nCopies(mXAxisList.size(), 20f));
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0f));
        lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
        lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
    }

    /**
     * 设置折线图表默认显示
     */
    private void showDefaultMonthPicture() {
        List<String> xAxisData = new ArrayList<>();
        String endTime = DateUtils.getCurrentDate("yyyy-MM-dd");
        // Offsets -30 to -1 plus today give 31 labels, matching the 31-record cap in
        // parseRecordsByMonth.
        for (int i = -30; i < 0; i++) {
            xAxisData.add(DateUtils.addDays(endTime, "yyyy-MM-dd", i));
        }
        xAxisData.add(endTime);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String temp : xAxisData) {
            mXAxisList.add(temp.substring(5));
        }
        mHumidityData = new ArrayList<>(Collections.nCopies(mXAxisList.size(), 20f));
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0f));
        lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
        lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
    }

    @Override
    public void initView() {
        // Below API 21 the radio buttons get a transparent button drawable, so their default
        // indicator is not drawn.
        if (Build.VERSION.SDK_INT < 21) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            rbTypeTwoWeek.setButtonDrawable(colorDrawable);
            rbTypeTwoMonth.setButtonDrawable(colorDrawable);
        }

        // Both charts start without x-axis text; pagingLineChart turns it on only for the last
        // chart of each page.
        lvTemperature = createLineChartView(getString(R.string.device_info_temperature), ContextCompat.getColor(activity, R.color.line_chart_color_two), false, getString(R.string.unit_temperature));
        lvHumidity = createLineChartView(getString(R.string.device_info_humidity), ContextCompat.getColor(activity, R.color.line_chart_color_three), false, getString(R.string.unit_humidity));
        mLineChartViewList.add(lvTemperature);
        mLineChartViewList.add(lvHumidity);

    }

    /**
     * Callback of the picker built in initDayPickerDialog; it shows the picked day and queries its
     * records.
     */
    private void onDayPicked(Date date, View v) {
        String day = DateUtils.formatDate(date, "yyyy-MM-dd");
        tvDevice3932RecordSelectDate.setText(day);
        queryRecordsByDay(day, mBtAddress);
    }

    /**
     * 创建一个波形图
     *
     * @param lineChartName    波形图的名称
     * @param lineColor        波形图的颜色
     */
    private LineChartView createLineChartView(String lineChartName, int lineColor, boolean isShowXAxisText, String yAxisTextUitl) {
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(lineChartName);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(isShowXAxisText);
        lineChartView.setUnitText(yAxisTextUitl);
        // Scale text on both axes is fixed at 12 for every chart made here.
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * 选择上一天
     */
    @SuppressLint("CheckResult")
    private void selectPreviousDay(Object o) throws Exception {
        // Clearing the week/month check marks that the charts return to a day view.
        rgDevice3932RecordWeekMonth.clearCheck();
        String day = tvDevice3932RecordSelectDate.getText().toString().trim();
        // One day is 24 × 60 × 60 × 1000 = 86 400 000 ms. Subtracting it from the parsed day gives
        // the previous day, and millisToDate brings the value back to the day format.
        long preTime = DateUtils.parseDate(day, "yyyy-MM-dd").getTime() - 24 * 60 * 60 * 1000;
        Date preDate = DateUtils.millisToDate(preTime, "yyyy-MM-dd");
        setSelectDate(preDate);
    }

    /**
     * 选择下一天
     */
    @SuppressLint("CheckResult")
    private void selectNextDay(Object o) throws Exception {
        String day = tvDevice3932RecordSelectDate.getText().toString().trim();
        Date date;
        // Returns when the label already shows today, so the view never moves past today and the
        // week/month check is kept.
        if (day.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
            return;
        }
        rgDevice3932RecordWeekMonth.clearCheck();
        // Adds one day (86 400 000 ms) to the parsed label date.
        long preTime = DateUtils.parseDate(day, "yyyy-MM-dd").getTime() + 24 * 60 * 60 * 1000;
        date = DateUtils.millisToDate(preTime, "yyyy-MM-dd");
        setSelectDate(date);
    }

    /**
     * 设置选中的日期
     */
    private void setSelectDate(Date date) {
        // Shared by both arrow handlers: it formats the date for the label and queries that day.
        String day = DateUtils.formatDate(date, "yyyy-MM-dd");
        tvDevice3932RecordSelectDate.setText(day);
        queryRecordsByDay(day, mBtAddress);
    }

    /**
     * 初始化日期选择的对话框
     */
    private void initDayPickerDialog() {
        // Built from mStartDate and mEndDate, which initData sets before calling this.
        mTpvDay = new b(activity, (date, view) -> {
            //选择日期后查询记录列表
            onDayPicked(date, view);
        }).J(new boolean[]{true, true, true, false, false, false})
                .x(mStartDate, mEndDate)
                .l(mEndDate)
                .t(2.0f)
                .c(true).b();
    }

    /**
     * 显示一天的时刻列表
     */
    private List<String> getDayXAxisList() {
        List<String> list = new ArrayList<>();
        // The loop runs from 0 to 24 inclusive, giving 25 labels "0:00" to "24:00". The hour
        // parsed in parseRecordsByDayData is used as the index, so hour n lands on label "n:00".
        for (int i = 0; i <= 24; i++) {
            list.add(String.format("%s:00", i));
        }
        return list;
    }

    /**
     * 显示日期选择器
     */
    @SuppressLint("CheckResult")
    private void showDayPicker(Object o) throws Exception {
        rgDevice3932RecordWeekMonth.clearCheck();
        String day = tvDevice3932RecordSelectDate.getText().toString().trim();
        // Parses the label's date into a Calendar and passes it to mTpvDay.I before calling
        // mTpvDay.x.
        long preTime = DateUtils.parseDate(day, "yyyy-MM-dd").getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.millisToDate(preTime, "yyyy-MM-dd"));
        mTpvDay.I(calendar);
        mTpvDay.x();
    }

    /**
     * 设置点击监听
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Each click source is wired through rxClickById to its handler method.
        rxClickById(R.id.iv_type_two_left).D5(this::selectPreviousDay);
        rxClickById(R.id.iv_type_two_right).D5(this::selectNextDay);
        rxClickById(R.id.tv_type_two_date).D5(this::showDayPicker);
        rxClickById(R.id.rb_type_two_week).D5(this::onWeekSelected);
        rxClickById(R.id.rb_type_two_month).D5(this::onMonthSelected);
        // Chart heights and the free space are known only after layout, so paging waits for this
        // callback.
        drvDevice3932AirIndexMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call makes paging run once; a second run
                // would append duplicate pages, because pagingLineChart never clears mPageList.
                drvDevice3932AirIndexMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The free height for charts is the record view's height minus the pager bar.
                pagingLineChart(drvDevice3932AirIndexMove.getHeight() - rlDevice3932AirIndexRecordPage.getHeight());
                if (mPageList.size() > 1) {
                    getUiDelegate().visible(rlDevice3932AirIndexRecordPage);
                }
                llDevice3932AirIndexRecordInfo.removeAllViews();
                // mCurPage is still 0 here, so the first page is shown.
                for (LineChartView tempChart : mPageList.get(mCurPage)) {
                    llDevice3932AirIndexRecordInfo.addView(tempChart);
                }
            }
        });
        // Each drag position is passed to showTipAt.
        drvDevice3932AirIndexMove.setOnMoveListener((x, y) -> {
            showTipAt(x, y);
        });
        rxClickById(R.id.tv_device_3932_air_index_record_page_up).D5(this::showPreviousPage);
        rxClickById(R.id.tv_device_3932_air_index_record_page_down).D5(this::showNextPage);
    }

    /**
     * 选择最近一周
     */
    private void onWeekSelected(Object o) throws Exception {
        // Shows a short toast before the week query; with an empty address nothing happens.
        if (!TextUtils.isEmpty(mBtAddress)) {
            getUiDelegate().toastShort(getString(R.string.query_records_by_weeks));
            queryRecordsByWeek(mBtAddress);
        }
    }

    /**
     * 选择最近一个月
     */
    private void onMonthSelected(Object o) throws Exception {
        if (!TextUtils.isEmpty(mBtAddress)) {
            getUiDelegate().toastShort(getString(R.string.query_records_by_month));
            queryRecordsByMonth(mBtAddress);
        }
    }

    /**
     * 展示move事件对应的波形图相关内容
     */
    private void showTipAt(float x, float y) {
        // Empties the buffer for the new tip.
        if (mTipSb == null) {
            mTipSb = new StringBuilder();
        } else {
            mTipSb.setLength(0);
        }
        // Only the first chart's points decide which index x falls on; that index is then read
        // from every chart on the page.
        PointF[] pointFS = mPageList.get(mCurPage).get(0).getPoints();
        if (pointFS == null || pointFS.length <= 0) {
            return;
        }
        // Each gap between point i and point i+1 is split at its midpoint: the left half picks i
        // and the right half picks i+1. With points at x=100 and x=140, x=115 picks i and x=125
        // picks i+1. An x before the first point, or at or after the last point, matches nothing
        // and the tip is left unchanged.
        for (int i = 0; i < pointFS.length - 1; i++) {
            if (x >= pointFS[i].x && x < ((pointFS[i].x + pointFS[i + 1].x) / 2)) {
                if (i < mXAxisList.size()) {
                    // 25 labels means the day view. The tip then shows the hour range ending at
                    // the chosen label: index 3 gives "2:00~3:00", and index 0 wraps to
                    // "23:00~0:00".
                    if (mXAxisList.size() == 25) {
                        if (i == 0) {
                            mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                        } else {
                            mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                        }
                    } else {
                        // In the week and month views the tip is the tip_time text followed by the
                        // date label.
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                    }
                }
                // Adds a "name:value" line for each chart whose data reaches the index, with a
                // newline between lines but none after the last chart.
                for (int k = 0; k < mPageList.get(mCurPage).size(); k++) {
                    LineChartView tempLine = mPageList.get(mCurPage).get(k);
                    if (!BaseFragment.isEmpty(tempLine.getData()) && i < tempLine.getData().size()) {
                        mTipSb.append(tempLine.getLineChartName()).append(":").append(tempLine.getData().get(i));
                        if (k != mPageList.get(mCurPage).size() - 1) {
                            mTipSb.append("\n");
                        }
                    }
                }
                drvDevice3932AirIndexMove.setTipText(mTipSb.toString());
                return;
            }
            // Right half of the gap: the same output as above, but for index i+1.
            if (x >= ((pointFS[i].x + pointFS[i + 1].x) / 2) && x < pointFS[i + 1].x) {
                if (i + 1 < mXAxisList.size()) {
                    if (mXAxisList.size() == 25) {
                        mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                    }
                }
                for (int k = 0; k < mPageList.get(mCurPage).size(); k++) {
                    LineChartView tempLine = mPageList.get(mCurPage).get(k);
                    if (!BaseFragment.isEmpty(tempLine.getData()) && (i + 1) < tempLine.getData().size()) {
                        mTipSb.append(tempLine.getLineChartName()).append(":").append(tempLine.getData().get(i + 1));
                        if (k != mPageList.get(mCurPage).size() - 1) {
                            mTipSb.append("\n");
                        }
                    }
                }
                drvDevice3932AirIndexMove.setTipText(mTipSb.toString());
                return;
            }
        }
    }

    /**
     * 对线段图进行分页
     */
    private void pagingLineChart(int viewHeight) {
        // A chart's height is its scale count times its scale space, and charts are added to a
        // page while the running total plus one more space stays below viewHeight. With two charts
        // of 6 scales × 50 each: at viewHeight 700 both fit (600 + 50 < 700) on one page; at 500
        // the second chart starts a new page, giving two pages.
        float currentHeight = 0;
        int start = 0;
        int end = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            currentHeight += lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            // The extra scale space kept in the check leaves room for the x-axis text under the
            // page's last chart.
            if (currentHeight + lineChartView.getYAxisScaleSpace() < viewHeight) {
                end++;
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> temp = new ArrayList<>(mLineChartViewList.subList(start, end));
                    // Only the last chart of a page shows x-axis text.
                    temp.get(temp.size() - 1).setShowXAxisText(true);
                    mPageList.add(temp);
                    break;
                }
            } else {
                // The current chart does not fit, so the page is closed with charts start to
                // end-1, and this chart opens the next page with its own height as the new total.
                List<LineChartView> temp = new ArrayList<>(mLineChartViewList.subList(start, end));
                temp.get(temp.size() - 1).setShowXAxisText(true);
                mPageList.add(temp);
                start = i;
                end = i + 1;
                currentHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            }
            // Closes the final page when the last chart began a new page in the overflow branch.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> temp = new ArrayList<>(mLineChartViewList.subList(start, end));
                temp.get(temp.size() - 1).setShowXAxisText(true);
                mPageList.add(temp);
                break;
            }
        }
    }

    /**
     * 查询指定日期的记录
     */
    @SuppressLint("CheckResult")
    private void queryRecordsByDay(String day, String btAddress) {
        // Placeholders are drawn first, so an ignored or failed reply leaves a zeroed chart.
        showDefaultLinearPicture();
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", btAddress);
        // Server time type 5 together with "day" asks for hourly records of that day.
        map.put("timeType", 5);
        map.put("timeZone", DateUtils.getTimeZone(false, false));
        map.put("day", day);
        ApiService apiService = ApiClient.create(Constant.SERVER_URL, ApiService.class);
        // The request runs with RxSchedulers.applySchedulers() and
        // bindUntilEvent(FragmentEvent.DESTROY); the latter ties the subscription to the
        // fragment's destroy event.
        apiService.queryOtherRecords(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query3931OtherRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3931OtherRecordsBean> response) {
                        // A nonzero retCode is ignored and the placeholders stay.
                        if (response.getRetCode() != 0) {
                            return;
                        }
                        List<Query3931OtherRecordsBean.RecordsListBeanX> recordsListBeanXList = response.getResult().getRecordsList();
                        parseAllRecords(recordsListBeanXList, TIME_TYPE_DAY);
                    }
                });
    }

    /**
     * Sends each record group to the parser for the view type, then redraws the matching chart.
     */
    private void parseAllRecords(List<Query3931OtherRecordsBean.RecordsListBeanX> recordsListBeanXList, int timeType) {
        // An empty list toasts and, for a day, redraws default day data; week and month keep the
        // placeholders their query already drew.
        if (isEmpty(recordsListBeanXList)) {
            getUiDelegate().toastShort(getString(R.string.records_list_null));
            if (timeType == TIME_TYPE_DAY) {
                parseRecordsByDayData(null, mTemperatureDatas);
                parseRecordsByDayData(null, mHumidityData);
                showDefaultLinearPicture();
            }
        } else {
            for (Query3931OtherRecordsBean.RecordsListBeanX recordsListBeanX : recordsListBeanXList) {
                // dataType 3 is humidity and 2 is temperature; groups of any other type are
                // ignored.
                switch (recordsListBeanX.getDataType()) {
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
                    case 2:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsListBeanX, mTemperatureDatas);
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
                        } else {
                            parseRecordsByMonth(recordsListBeanX, mTemperatureDatas);
                        }
                        lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                        break;
                }
            }
        }
    }

    /**
     * The label list is shared by both charts. The week and month parsers each clear and refill
     * it, so after both groups are parsed it holds the labels of the group parsed last.
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * Y-axis scales keyed by the same dataType codes as the records.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            //设置温度纵坐标对应集合
            put(2, ChartAxisUtils.getTemperatureYAxisList());
            put(3, ChartAxisUtils.getHumidityYAxisList());
        }
    };

    /**
     * The day parser writes into these by hour index; the week and month parsers clear and rebuild
     * them.
     */
    private List<Float> mTemperatureDatas = new ArrayList<>();
    private List<Float> mHumidityData = new ArrayList<>();

    /**
     * 按天更新数据
     *
     * @param recordsListBeanX 数据更新对应类
     * @param target           更新后的目标列表
     */
    private void parseRecordsByDayData(Query3931OtherRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> target) {
        // A null group leaves target unchanged; the empty-list path calls it this way.
        if (recordsListBeanX != null) {
            List<Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
            String timeList;
            String tempTime;
            for (Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsList) {
                tempTime = recordsListBean.getTime();
                // The hour is the text from index 11 on, so a time "yyyy-MM-dd 07" gives 7 and
                // fills slot 7. An hour outside 0–24 would fall outside the 25 slots.
                timeList = tempTime.substring(11);
                if (recordsListBeanX.getDataType() == 3) {
                    float value = recordsListBean.getValue();
                    // Humidity is raised to a floor of 20: 15.5 is stored as 20, while 45 stays
                    // 45.
                    target.set(Integer.parseInt(timeList), value < 20 ? 20 : value);
                } else {
                    target.set(Integer.parseInt(timeList), recordsListBean.getValue());
                }
            }
        }
    }

    private void parseRecordsByWeek(Query3931OtherRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> target) {
        mXAxisList.clear();
        target.clear();
        List<Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
        // Only the last 7 records are kept; with 9 records, indices 2 to 8 remain.
        if (recordsList.size() > 7) {
            recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }
        String tempTime;
        float tempValue;
        for (int i = 0; i < recordsList.size(); i++) {
            Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsList.get(i);
            tempTime = recordsListBean.getTime();
            // Dropping the first 5 characters removes "yyyy-" and keeps "MM-dd" plus any time
            // part.
            tempTime = tempTime.substring(5);
            tempValue = recordsListBean.getValue();
            mXAxisList.add(tempTime);
            // The same humidity floor of 20 as the day parser.
            if (recordsListBeanX.getDataType() == 3 && tempValue < 20) {
                tempValue = 20;
            }
            target.add(tempValue);
        }
    }

    private void parseRecordsByMonth(Query3931OtherRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> target) {
        mXAxisList.clear();
        target.clear();
        List<Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
        // Only the last 31 records are kept, matching the 31 placeholder labels.
        if (recordsList.size() > 31) {
            recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }
        String tempTime;
        float tempValue;
        for (int i = 0; i < recordsList.size(); i++) {
            Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsList.get(i);
            tempTime = recordsListBean.getTime();
            tempTime = tempTime.substring(5);
            tempValue = recordsListBean.getValue();
            mXAxisList.add(tempTime);
            if (recordsListBeanX.getDataType() == 3 && tempValue < 20) {
                tempValue = 20;
            }
            target.add(tempValue);
        }
    }

    /**
     * 显示上一页列表
     */
    @SuppressLint("CheckResult")
    private void showPreviousPage(Object o) throws Exception {
        // Moves back one page; at page 0 the up control is hidden and the down control is shown
        // again.
        mCurPage--;
        if (mCurPage == 0) {
            getUiDelegate().gone(tvDevice3932AirIndexRecordPageUp);
        }
        if (tvDevice3932AirIndexRecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDevice3932AirIndexRecordPageDown);
        }
        // Replaces the shown charts with those of the new page.
        llDevice3932AirIndexRecordInfo.removeAllViews();
        for (LineChartView tempChart : mPageList.get(mCurPage)) {
            llDevice3932AirIndexRecordInfo.addView(tempChart);
        }
    }

    /**
     * 显示下一页列表
     */
    @SuppressLint("CheckResult")
    private void showNextPage(Object o) throws Exception {
        // Moves forward one page; on the last page the down control is hidden and the up control
        // is shown again.
        mCurPage++;
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().gone(tvDevice3932AirIndexRecordPageDown);
        }
        if (tvDevice3932AirIndexRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDevice3932AirIndexRecordPageUp);
        }
        llDevice3932AirIndexRecordInfo.removeAllViews();
        for (LineChartView tempChart : mPageList.get(mCurPage)) {
            llDevice3932AirIndexRecordInfo.addView(tempChart);
        }

    }

    @SuppressLint("CheckResult")
    private void queryRecordsByWeek(String btAddress) {
        // Draws 7 zero/20 placeholder points, then asks the server for time type 6 without a "day"
        // key.
        showDefaultWeekPicture();
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", btAddress);
        map.put("timeType", 6);
        map.put("timeZone", DateUtils.getTimeZone(false, false));
        ApiService apiService = ApiClient.create(Constant.SERVER_URL, ApiService.class);
        apiService.queryOtherRecords(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query3931OtherRecordsBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<Query3931OtherRecordsBean> response) {
                        if (response.getRetCode() != 0) {
                            return;
                        }
                        List<Query3931OtherRecordsBean.RecordsListBeanX> recordsListBeanXList = response.getResult().getRecordsList();
                        parseAllRecords(recordsListBeanXList, TIME_TYPE_WEEK);
                    }

                });
    }

    @SuppressLint("CheckResult")
    private void queryRecordsByMonth(String btAddress) {
        // Draws 31 placeholder points, then asks the server for time type 2.
        showDefaultMonthPicture();
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", btAddress);
        map.put("timeType", 2);//设置时间类型为月份数据
        map.put("timeZone", DateUtils.getTimeZone(false, false));
        ApiService apiService = ApiClient.create(Constant.SERVER_URL, ApiService.class);
        apiService.queryOtherRecords(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query3931OtherRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3931OtherRecordsBean> response) {
                        if (response.getRetCode() != 0) {
                            return;
                        }
                        List<Query3931OtherRecordsBean.RecordsListBeanX> recordsListBeanXList = response.getResult().getRecordsList();
                        parseAllRecords(recordsListBeanXList, TIME_TYPE_MONTH);
                    }
                });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getTitleBarId() {
        // Id of the title bar view for this page.
        return R.id.tb_device_record;
    }


}

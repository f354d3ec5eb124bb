/*
 * Shows a device's stored oxygen-reference, altitude and air-pressure readings as three line
 * charts, split into pages that fit the screen height. initData reads the device MAC and builds
 * the query helper and date picker. After the first layout pass, the charts are created with
 * placeholder data and paged, and today's records are loaded. Date arrows, the picker and the
 * week/month buttons each run a query whose records go through showQueryLineCharView to
 * setCharView and resetViewport, which redraw all three charts. The chart fields are only created
 * in computeChartCount, so queries rely on that layout pass having run first.
 */
package com.pritarel.smarthome.ui.home.activity.wp3501;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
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

import butterknife.BindView;

import c.a.a.d.b;
import c.a.a.h.c_2;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Records3501Table;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.core.util.ChartAxisUtils;
import com.pritarel.smarthome.core.util.DateUtils;
import com.pritarel.smarthome.core.util.RxSchedulers;
import com.pritarel.smarthome.core.util.ScreenUtils;
import com.pritarel.smarthome.greenDao.Records3501TableDao;
import com.pritarel.smarthome.viewmodel.DbQueryHelper;

import d.a.a.e.i;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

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

public class Device3501HistoryRecordsActivity extends BaseActivity {

    @BindView(R.id.iv_3501_settings_back)
    ImageView iv3501SettingsBack;
    @BindView(R.id.ll_device_record_info)
    LinearLayout llDeviceRecordInfo;
    @BindView(R.id.rl_device_record_page)
    RelativeLayout rlDeviceRecordPage;
    @BindView(R.id.iv_type_two_left)
    View dateLeftIv;
    @BindView(R.id.tv_type_two_date)
    TextView tvDeviceRecordSelectDate;
    @BindView(R.id.iv_type_two_right)
    View dateRightIv;
    @BindView(R.id.rg_type_two_week_month)
    RadioGroup rgDeviceRecordWeekMonth;
    @BindView(R.id.tv_device_record_page_up)
    TextView tvDeviceRecordPageUp;
    @BindView(R.id.tv_device_record_page_down)
    TextView tvDeviceRecordPageDown;

    /**
     * Chart type codes, used only as switch labels in setCharView to pick which record field is
     * plotted and which Y scale is used.
     */
    private final int DEVICE_INFO_ITEM_OXY = 1;
    private final int DEVICE_INFO_ITEM_AIR = 3;
    private final int DEVICE_INFO_ITEM_ALTITUDE = 2;
    /**
     * Keys into mYAxisMap; the three altitude keys are picked by the largest altitude in the
     * plotted records.
     */
    private final int Y_AXIS_OXY = 120;
    private final int Y_AXIS_AIR_PRESSURE = 121;
    private final int Y_AXIS_ALTITUDE_1 = 128;
    private final int Y_AXIS_ALTITUDE_2 = 129;
    private final int Y_AXIS_ALTITUDE_3 = 130;

    /**
     * Read in initData from the "btAddress" extra; when empty, the week and month queries are
     * skipped.
     */
    private String deviceMac;
    private DbQueryHelper bleDbQueryHelper;

    /**
     * Day picker built once in initTimeRelation and reused by handleTimeCenter and
     * showDayPickerDialog.
     */
    private c_2 mTpvDay;
    /**
     * Range bounds for the picker: the start is fixed in initTimeRelation and the end is set to
     * the current day there.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();

    /**
     * Created by createCharViews and redrawn in place by every query, so the views already placed
     * in mPageList show new data without being re-added.
     */
    private LineChartView mOxyLineCharView;
    private LineChartView mAirLineCharView;
    private LineChartView mAltitudeCharView;

    /**
     * Each inner list is one page of charts shown together in llDeviceRecordInfo; filled once by
     * computeChartCount.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * Y tick lists per scale key, built once with an anonymous HashMap subclass; setCharView
     * copies the chosen list, so the stored lists are not changed.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        // 血氧参考值
        put(Y_AXIS_OXY, ChartAxisUtils.createAxisValues(5, 25, 5));
        // 大气压
        put(Y_AXIS_AIR_PRESSURE, ChartAxisUtils.createAxisValues(300, 1200, 300));
        // 海拔>=2400
        put(Y_AXIS_ALTITUDE_1, ChartAxisUtils.createAxisValues(-100, 9900, 2000));
        // 海拔<900
        put(Y_AXIS_ALTITUDE_2, ChartAxisUtils.createAxisValues(-100, 900, 200));
        // 海拔<2400
        put(Y_AXIS_ALTITUDE_3, ChartAxisUtils.createAxisValues(-100, 2400, 500));
    }};

    /**
     * Index into mPageList of the page on screen; changed only by nextCharPage and
     * previousCharPage.
     */
    private int mCurPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_3501_history_records;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle bundle) {
        // On first creation the MAC comes from the launching intent; when the activity is
        // recreated it comes from the saved bundle, defaulting to an empty string.
        if (bundle == null) {
            deviceMac = getIntent().getStringExtra("btAddress");
        } else {
            deviceMac = bundle.getString("btAddress", "");
        }
        // Helper bound to this MAC, the records table name and its Mac and Time column names; both
        // query methods read through it.
        bleDbQueryHelper = new DbQueryHelper(deviceMac, "RECORDS3501_TABLE",
                Records3501TableDao.Properties.Mac.columnName, Records3501TableDao.Properties.Time.columnName);
        // Sets the date label to today and builds the picker before any click can reach
        // handleTimeCenter.
        initTimeRelation();
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        iv3501SettingsBack.setOnClickListener(this::onBackClick);

        // Heights of llDeviceRecordInfo and rlDeviceRecordPage are only known after layout, and
        // paging needs them.
        llDeviceRecordInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so paging runs once; a later layout pass would
                // otherwise append a second set of pages to mPageList.
                llDeviceRecordInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initCharPageCount();
                // Loads today's records only after the charts exist.
                querySpecialDayRecords(DateUtils.getCurrentDate("yyyy-MM-dd"));
            }
        });

        // 翻页
        rxClickById(R.id.tv_device_record_page_up).D5(this::onPageUpClick);
        // Page and week/month buttons go through rxClickById, while the date arrows and the date
        // text use plain click listeners.
        rxClickById(R.id.tv_device_record_page_down).D5(this::onPageDownClick);

        rxClickById(R.id.rb_type_two_week).D5(this::onWeekClick);
        rxClickById(R.id.rb_type_two_month).D5(this::onMonthClick);

        dateLeftIv.setOnClickListener(this::onDateLeftClick);
        dateRightIv.setOnClickListener(this::onDateRightClick);
        tvDeviceRecordSelectDate.setOnClickListener(this::onDateCenterClick);
    }

    /**
     * 选择时间定位监听
     */
    private void onDatePicked(Date date, View v) {
        // The picked date is written to the label first, because the arrow handlers later read the
        // current day back from it.
        String mStartTime = DateUtils.formatDate(date, "yyyy-MM-dd");
        tvDeviceRecordSelectDate.setText(mStartTime);
        querySpecialDayRecords(mStartTime);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 根据图表个数计算每页显示的图表
     *
     * @param lineChartViewHeight 图表显示区域高度
     */
    private void computeChartCount(int lineChartViewHeight) {
        // 初始化时显示条数
        int curViewHeight = 0;
        // Each chart takes a third of the screen height, matching the height set in
        // createCharView.
        int chartHeight = ScreenUtils.getScreenHeight(this) / 3;
        int startIndex = 0;
        int endIndex = 0;
        // Creates fresh views and assigns the three chart fields, so this must run before any
        // query.
        List<LineChartView> allChartViews = createCharViews();
        // 是否需要新建一页
        for (int i = 0; i < allChartViews.size(); i++) {
            curViewHeight += chartHeight;
            // A chart joins the current page while the running height stays under the available
            // height. With 1000 px available and 400 px charts, charts 0 and 1 fit (400, 800) and
            // chart 2 reaches 1200, closing page [0,1] and starting page [2].
            if (curViewHeight < lineChartViewHeight) {
                endIndex += 1;
            } else {
                // If even one chart does not fit, this range is empty on the first pass and no
                // page is added, so each chart ends up on its own page.
                List<LineChartView> pageViews = allChartViews.subList(startIndex, endIndex);
                if (!isEmpty(pageViews)) {
                    for (int j = 0; j < pageViews.size(); j++) {
                        if (j != pageViews.size() - 1) {
                            // Called on every chart of the closed page except the last one.
                            pageViews.get(j).getLineChartData().r(null);
                        }
                    }
                    mPageList.add(pageViews);
                }
                // The chart that overflowed starts the next page, so the running height restarts
                // at one chart.
                curViewHeight = chartHeight;
                startIndex = i;
                endIndex = startIndex + 1;
            }
            // On the last chart, a page holding the charts from startIndex to endIndex is always
            // appended, whether or not earlier pages were closed.
            if (i == allChartViews.size() - 1) {
                // 最后一个的时候
                List<LineChartView> pageViews = new ArrayList<>();
                // Copied into a new list, unlike the closed pages, which stay as views of
                // allChartViews.
                pageViews.addAll(allChartViews.subList(startIndex, endIndex));
                mPageList.add(pageViews);
            }
        }
    }

    private LineChartView createCharView() {
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        LineChartView lineChartView = new LineChartView(this);
        lineChartView.setPadding(padding, padding, padding, padding);
        // Full width and one third of the screen height, the same value computeChartCount uses for
        // its height sums.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(this) / 3);
        lineChartView.setLayoutParams(params);
        return lineChartView;
    }

    private List<LineChartView> createCharViews() {
        mOxyLineCharView = createCharView();
        mAirLineCharView = createCharView();
        mAltitudeCharView = createCharView();
        List<LineChartView> lineChartViews = new ArrayList<>();
        lineChartViews.add(mOxyLineCharView);
        lineChartViews.add(mAirLineCharView);
        lineChartViews.add(mAltitudeCharView);
        // 无数据进入界面显示
        showDefaultCharView();
        return lineChartViews;
    }

    private List<Records3501Table> createDefaultData() {
        List<Records3501Table> records3501Tables = new ArrayList<>();
        Records3501Table records3501Table;
        // Builds 25 hourly records, hours 00 through 24, so handleTime yields labels such as
        // "07:00".
        for (int i = 0; i <= 24; i++) {
            records3501Table = new Records3501Table();
            if (i < 10) {
                records3501Table.setTime(String.format("2020-10-30 0%s:00:00", i));
            } else {
                records3501Table.setTime(String.format("2020-10-30 %s:00:00", i));
            }
            // 默认显示的大气压值与血氧值
            records3501Table.setAirPressure(800f);
            records3501Table.setOxyContent(5f);
            records3501Table.setAltitude(0f);
            records3501Tables.add(records3501Table);
        }
        return records3501Tables;
    }

    private void onPageUpClick(Object object) throws Exception {
        previousCharPage();
    }

    private void onPageDownClick(Object object) throws Exception {
        nextCharPage();
    }

    private String handleTime(String time) {
        String resTime = "";
        if (!TextUtils.isEmpty(time)) {
            String[] times = time.split(" ");
            // Keeps the hours and minutes of the text after the space: "... 07:00:00" gives
            // "07:00". A time part of six characters or fewer yields an empty label.
            if (times != null && times[1] != null && times[1].length() > 6) {
                resTime = times[1].substring(0, 5);
            }
        }
        return resTime;
    }

    /**
     * 处理中间时间，点击显示时间选择器
     */
    private void handleTimeCenter() {
        rgDeviceRecordWeekMonth.clearCheck();
        // Parses the label back to a day and resets the picker to it before showing the dialog, so
        // the picker opens on the day on screen.
        long currentDate = DateUtils.parseDate(tvDeviceRecordSelectDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(DateUtils.toDate(currentDate, "yyyy-MM-dd"));
        mTpvDay.I(currentCalendar);
        showDayPickerDialog();
    }

    /**
     * 处理左边时间，点击减一天
     */
    private void handleTimeLeft() {
        rgDeviceRecordWeekMonth.clearCheck();
        long currentDate = DateUtils.parseDate(tvDeviceRecordSelectDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
        // Steps back by 86,400,000 ms (24*60*60*1000, which fits in an int) and formats the result
        // as a day.
        String previousDate = DateUtils.formatDate(DateUtils.toDate(currentDate - 24 * 60 * 60 * 1000, "yyyy-MM-dd"), "yyyy-MM-dd");
        tvDeviceRecordSelectDate.setText(previousDate);
        querySpecialDayRecords(tvDeviceRecordSelectDate.getText().toString());
    }

    /**
     * 处理右边时间，点击加一天
     */
    private void handleTimeRight() {
        rgDeviceRecordWeekMonth.clearCheck();
        String currentDateStr = tvDeviceRecordSelectDate.getText().toString().trim();
        // Stops at today, so the label can never move past the current date.
        if (currentDateStr.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
            return;
        }
        long currentDate = DateUtils.parseDate(currentDateStr, "yyyy-MM-dd").getTime();
        String nextDate = DateUtils.formatDate(DateUtils.toDate(currentDate + 24 * 60 * 60 * 1000, "yyyy-MM-dd"), "yyyy-MM-dd");
        tvDeviceRecordSelectDate.setText(nextDate);
        querySpecialDayRecords(tvDeviceRecordSelectDate.getText().toString());
    }

    private boolean hasXAxis(LineChartView lineChartView) {
        boolean isHasXAxis = false;
        try {
            if (lineChartView.getLineChartData().n() != null) {
                isHasXAxis = true;
            }
        } catch (NullPointerException e) {
            // do nothing
        }
        return isHasXAxis;
    }

    private void onWeekClick(Object object) throws Exception {
        // Without a MAC the click does nothing, not even the toast.
        if (TextUtils.isEmpty(deviceMac)) {
            return;
        }
        getUiDelegate().showToast(getString(R.string.query_records_by_weeks));
        // Always counts back from today, not from the day in the label; the label is left
        // unchanged.
        queryBeforeDayRecords(DateUtils.getCurrentDate("yyyy-MM-dd"), 7);
    }

    /**
     * 初始化图表页数
     */
    private void initCharPageCount() {
        // The chart area is the info container's height minus the paging bar, which sits inside
        // it.
        computeChartCount(llDeviceRecordInfo.getHeight() - rlDeviceRecordPage.getHeight());
        // 超过一页就显示翻页栏
        if (mPageList.size() > 1) {
            getUiDelegate().visible(rlDeviceRecordPage);
        }
        // Clears anything laid out before and shows page mCurPage, which is 0 on this first call.
        llDeviceRecordInfo.removeAllViews();
        for (LineChartView env : mPageList.get(mCurPage)) {
            llDeviceRecordInfo.addView(env);
        }
    }

    private void initTimeRelation() {
        // 时间选择器
        // 默认当天，起始时间是2000.1.1，结束时间是当前
        String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        String[] currentDates = currentDate.split("-");
        mStartDate.set(2000, 0, 1);
        // Calendar months start at 0, so the month part of today's date is reduced by one: "05"
        // becomes 4.
        mEndDate.set(Integer.parseInt(currentDates[0]), Integer.parseInt(currentDates[1]) - 1, Integer.parseInt(currentDates[2]));
        tvDeviceRecordSelectDate.setText(currentDate);

        // onDatePicked receives the chosen day; the start and end calendars set above are passed
        // in as the range.
        mTpvDay = new b(this, this::onDatePicked)
                .J(new boolean[]{true, true, true, false, false, false})
                .x(mStartDate, mEndDate)
                .l(mEndDate)
                .t(2.0f).c(true).b();
    }

    private void onMonthClick(Object object) throws Exception {
        if (TextUtils.isEmpty(deviceMac)) {
            return;
        }
        getUiDelegate().showToast(getString(R.string.query_records_by_month));
        // Same as onWeekClick but over 31 days ending today.
        queryBeforeDayRecords(DateUtils.getCurrentDate("yyyy-MM-dd"), 31);
    }

    private void onDateLeftClick(View view) {
        // 点击减一天
        handleTimeLeft();
    }

    private void nextCharPage() {
        mCurPage += 1;
        // Hides the down button on reaching the last page; bounds rely on this, as the index
        // itself is not checked.
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().gone(tvDeviceRecordPageDown);
        }
        // Leaving page 0 always makes the up button visible again.
        if (tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDeviceRecordPageUp);
        }
        llDeviceRecordInfo.removeAllViews();
        for (LineChartView env : mPageList.get(mCurPage)) {
            llDeviceRecordInfo.addView(env);
        }
    }

    private void onDateRightClick(View view) {
        // 点击加一天
        handleTimeRight();
    }

    private void previousCharPage() {
        // Reaching page 0 hides the up button, and the down button is shown again below.
        mCurPage -= 1;
        if (mCurPage == 0) {
            getUiDelegate().gone(tvDeviceRecordPageUp);
        }
        if (tvDeviceRecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDeviceRecordPageDown);
        }
        llDeviceRecordInfo.removeAllViews();
        for (LineChartView env : mPageList.get(mCurPage)) {
            llDeviceRecordInfo.addView(env);
        }
    }

    private void onDateCenterClick(View view) {
        // 点击显示时间选择器，选择时间
        handleTimeCenter();
    }

    private void queryBeforeDayRecords(final String today, final int beforeDay) {
        Observable.l3("")
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .z3(new Function<String, List<Records3501Table>>() {
                    @Override
                    public List<Records3501Table> apply(String value) throws Exception {
                        // The do-while adds offsets from -(beforeDay-1) up to -1, then today is
                        // added: for 7, that is offsets -6 through -1 plus today, seven days in
                        // date order.
                        List<String> todayAndBeforeDays = new ArrayList<>();
                        int i = -(beforeDay - 1);
                        do {
                            String beforeDate = DateUtils.getOffsetDate(today, "yyyy-MM-dd", i);
                            todayAndBeforeDays.add(beforeDate);
                        } while (++i < 0);
                        todayAndBeforeDays.add(today);
                        List<Records3501Table> multiDayRecords = new ArrayList<>();
                        for (String dateStr : todayAndBeforeDays) {
                            List<Float> data = bleDbQueryHelper.queryDayValues(dateStr,
                                    Records3501TableDao.Properties.OxyContent.columnName,
                                    Records3501TableDao.Properties.Altitude.columnName,
                                    Records3501TableDao.Properties.AirPressure.columnName);
                            // Days with no values are skipped, so chart positions count days that
                            // have data, not calendar days.
                            if (!isEmpty(data)) {
                                Records3501Table records3501Table = new Records3501Table();
                                records3501Table.setTime(dateStr);
                                // The code reads positions 0, 1 and 2 as oxygen, altitude and
                                // pressure. Oxygen below 5 is raised to 5, e.g. 3.2 becomes 5;
                                // pressure below 800 becomes 800. Altitude is kept as read.
                                records3501Table.setOxyContent(data.get(0) < 5f ? 5f : data.get(0));
                                records3501Table.setAltitude(data.get(1));
                                records3501Table.setAirPressure(data.get(2) < 800f ? 800f : data.get(2));
                                records3501Table.setMac(deviceMac);
                                multiDayRecords.add(records3501Table);
                            }
                        }
                        // 日期需要图表一一对应，这样才可以画图
                        showQueryLineCharView(multiDayRecords, false);
                        return multiDayRecords;
                    }
                }).b(new ResponseObserver<List<Records3501Table>>(this, false) {

            // Charts are redrawn inside the mapping step, so nothing is left to do here.
            @Override
            public void onSuccess(List<Records3501Table> deviceInfos) {
            }
        });
    }

    private void querySpecialDayRecords(final String dateStr) {
        Observable.l3("")
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .z3(new Function<String, List<Records3501Table>>() {
                    @Override
                    public List<Records3501Table> apply(String date3501) throws Exception {
                        // True below makes X labels show hours and minutes and opens the view on
                        // the latest points.
                        List<Records3501Table> records3501Tables = bleDbQueryHelper.queryDayRecords(Records3501Table.class, dateStr);
                        showQueryLineCharView(records3501Tables, true);
                        return records3501Tables;
                    }
                }).b(new ResponseObserver<List<Records3501Table>>(this, false) {
            @Override
            public void onSuccess(List<Records3501Table> deviceInfos) {
            }
        });
    }

    private void resetViewport(LineChartView lineChartView, boolean isSeekTime) {

        List<AxisValue> valueXList = new ArrayList<>();
        // The number of entries in this copied list sets the right edge of the viewport below.
        valueXList.addAll(lineChartView.getLineChartData().n().k());
        // 重置最大显示区域
        List<AxisValue> allAxisDate = lineChartView.getLineChartData().f().k();
        lineChartView.setZoomType(ZoomType.HORIZONTAL); // 横向缩放
        lineChartView.setValueSelectionEnabled(true);
        // Turned off so the viewport set here is not recalculated from the data.
        lineChartView.setViewportCalculationEnabled(false);
        Viewport maxViewport = new Viewport(lineChartView.getMaximumViewport());
        // The spacing is the c() gap between the first two entries, and only when there are more
        // than two of them. If c() gave 300, 600, 900 and 1200, the gap is 300.
        float item = allAxisDate.size() > 2 ? allAxisDate.get(1).c() - allAxisDate.get(0).c() : 0.0f;

        // The bottom sits one gap below the first entry and the top at the last one; in that
        // example, 0 and 1200.
        maxViewport.bottom = allAxisDate.get(0).c() - item;
        maxViewport.top = allAxisDate.get(allAxisDate.size() - 1).c();
        maxViewport.left = -0.1f;
        // The right edge equals the number of points; left is set just below 0 so the first point
        // is not on the edge.
        maxViewport.right = valueXList.size();
        lineChartView.setMaximumViewport(maxViewport);
        lineChartView.setCurrentViewport(maxViewport);

        // With more than eight points, the view opens on the last eight: for 24 points it spans 16
        // to 24, and the rest can be reached by horizontal zoom and scroll.
        if (isSeekTime && maxViewport.right > 8) {
            Viewport v = new Viewport(maxViewport.right - 8, maxViewport.top,
                    maxViewport.right, maxViewport.bottom);
            lineChartView.setCurrentViewport(v);
        }
    }

    private LineChartView setCharView(LineChartView lineChartView, boolean isSeekLatestRecords,
                                      boolean isSeekTime, List<Records3501Table> records, int type) {
        List<PointValue> deviceInfo3501Values = new ArrayList<>();
        List<AxisValue> axisXValues = new ArrayList<>();
        List<AxisValue> axisYValues = new ArrayList<>();
        List<Float> tempAxisYValues = new ArrayList<>();
        AxisValue axisXValue;
        PointValue deviceInfo3501Value;
        Records3501Table records3501Table;
        String unitName = " ";
        // 高海拔，数据范围大，取大范围取
        float maxAltitudeData = 0f;
        for (int i = 0; i < records.size(); i++) {
            axisXValue = new AxisValue(i);
            StringBuilder formatString = new StringBuilder();
            records3501Table = records.get(i);
            String time = records3501Table.getTime();
            // Day queries pass true and get hour labels; multi-day queries pass false and get
            // month-day labels.
            String parseTime = isSeekLatestRecords ? handleTime(time) : time.substring(5);
            axisXValue.d(parseTime);
            axisXValues.add(axisXValue);

            deviceInfo3501Value = new PointValue();

            formatString.append(getString(R.string.tip_time)).append(parseTime).append("\n");
            switch (type) {
                case DEVICE_INFO_ITEM_AIR:
                    formatString.append(getString(R.string.device_info_pressure));
                    // Each point's first argument is the running point count, which equals i, so
                    // points line up with the X labels.
                    deviceInfo3501Value.f(deviceInfo3501Values.size(), records3501Table.getAirPressure());
                    break;
                case DEVICE_INFO_ITEM_ALTITUDE:
                    if (records3501Table.getAltitude() > maxAltitudeData) {
                        maxAltitudeData = records3501Table.getAltitude();
                    }
                    formatString.append(getString(R.string.device_info_altitude));
                    deviceInfo3501Value.f(deviceInfo3501Values.size(), records3501Table.getAltitude());
                    break;
                case DEVICE_INFO_ITEM_OXY:
                    formatString.append(getString(R.string.oxy_ref_value));
                    deviceInfo3501Value.f(deviceInfo3501Values.size(), records3501Table.getOxyContent());
                    break;
            }
            // Each point's label text is built from the time, the metric name and e(), with a
            // newline after each part.
            formatString.append(deviceInfo3501Value.e()).append("\n");
            // 需要加换行符
            deviceInfo3501Value.g(formatString.toString());
            deviceInfo3501Values.add(deviceInfo3501Value);
        }
        switch (type) {
            case DEVICE_INFO_ITEM_AIR:
                tempAxisYValues.addAll(mYAxisMap.get(Y_AXIS_AIR_PRESSURE));
                unitName = AppContext.getInstance().getResources().getString(R.string.air_pressure_unit);
                break;
            case DEVICE_INFO_ITEM_ALTITUDE:
                // The scale follows the largest altitude: 3000 picks Y_AXIS_ALTITUDE_1, 1500 picks
                // Y_AXIS_ALTITUDE_3 and 500 picks Y_AXIS_ALTITUDE_2.
                if (maxAltitudeData >= 2400) {
                    tempAxisYValues.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_1));
                } else if (maxAltitudeData >= 900) {
                    tempAxisYValues.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_3));
                } else {
                    tempAxisYValues.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_2));
                }
                unitName = AppContext.getInstance().getResources().getString(R.string.altitude_unit);
                break;
            case DEVICE_INFO_ITEM_OXY:
                tempAxisYValues.addAll(mYAxisMap.get(Y_AXIS_OXY));
                unitName = AppContext.getInstance().getResources().getString(R.string.oxy_ref_value_unit);
        }
        //根据实际数据范围赋值坐标轴最大刻度
        for (int i = 0; i < tempAxisYValues.size(); i++) {
            axisYValues.add(new AxisValue(tempAxisYValues.get(i)));
        }

        Axis axisX = new Axis();
        Axis axisY = new Axis().s(true);

        axisX.z(Color.WHITE);
        axisY.z(Color.WHITE);
        axisX.q(false);
        axisX.y(unitName);
        axisY.A(10);
        axisX.C(axisXValues);
        axisY.C(axisYValues);
        Line line = new Line(deviceInfo3501Values);
        line.t(Color.GREEN);
        line.z(true);
        line.A(true);
        line.u(true);
        line.v(true);
        line.x(true);
        line.y(true);
        line.w(new i(1));
        line.G(1);
        line.D(2);
        List<Line> lines = new ArrayList<>();
        lines.add(line);
        LineChartData lineChartData = new LineChartData(lines);
        lineChartData.y(Float.NEGATIVE_INFINITY);
        lineChartData.r(axisX);
        lineChartData.k(axisY);
        // Replaces the chart's whole data object, so any earlier change made to the old data
        // object no longer applies.
        lineChartView.setLineChartData(lineChartData);

        // 重置显示区域
        resetViewport(lineChartView, isSeekTime);
        return lineChartView;
    }

    private void showDayPickerDialog() {
        // The dialog is only restyled when the picker returns one; the picker is shown at the end
        // in either case.
        Dialog mDialog = mTpvDay.j();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.k().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.x();
    }

    private void showDefaultCharView() {
        // 设置图表
        setCharView(mOxyLineCharView, true, false, createDefaultData(), DEVICE_INFO_ITEM_OXY);
        setCharView(mAltitudeCharView, true, false, createDefaultData(), DEVICE_INFO_ITEM_ALTITUDE);
        setCharView(mAirLineCharView, true, false, createDefaultData(), DEVICE_INFO_ITEM_AIR);
    }

    private void showQueryLineCharView(List<Records3501Table> records3501Tables, boolean isSeekTime) {
        // Empty or null results show a toast and put placeholders back, so the previous query's
        // data does not stay on screen.
        if (isEmpty(records3501Tables)) {
            getUiDelegate().showToast(getString(R.string.records_list_null));
            showDefaultCharView();
        } else {
            // 设置图表
            setCharView(mOxyLineCharView, isSeekTime, true, records3501Tables, DEVICE_INFO_ITEM_OXY);
            setCharView(mAltitudeCharView, isSeekTime, true, records3501Tables, DEVICE_INFO_ITEM_ALTITUDE);
            setCharView(mAirLineCharView, isSeekTime, true, records3501Tables, DEVICE_INFO_ITEM_AIR);
        }
    }
}

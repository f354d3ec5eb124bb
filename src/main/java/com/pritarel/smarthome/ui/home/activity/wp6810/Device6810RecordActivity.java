/*
 * Shows one device's air-quality records as four line charts (PM1, PM10, PM2.5 and particles) for
 * a chosen day, the last week or the last month. initView builds the charts in code. initData sets
 * an hourly axis with empty data and queries today's records. setListener connects the controls to
 * handlers, and on the first layout pass splits the charts into pages that fit the record view's
 * height. Each server response is parsed into a per-type float list plus the shared label list
 * mXAxisList, then handed back to its chart. Touches on the record view snap to the nearest point
 * on the current page and show every chart's value there as a tip.
 */
package com.pritarel.smarthome.ui.home.activity.wp6810;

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

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query6003RecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.ChartAxisUtils;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.view.DeviceRecordView;
import com.pritarel.smarthome.view.LineChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device6810RecordActivity extends BaseActivity {
    /**
     * Record view that frames the charts; its height sets the space pagingLineChart divides, and
     * it passes touch positions to onChartMove and shows the resulting tip text.
     */
    @BindView(R.id.drv_move)
    DeviceRecordView drvMove;
    @BindView(R.id.ll_device_record_info)
    LinearLayout llDeviceRecordInfo;
    /**
     * Paging bar with the up/down buttons; its height is subtracted from the chart space, and it
     * is made visible only when the charts need more than one page.
     */
    @BindView(R.id.rl_device_record_page)
    RelativeLayout rlDeviceRecordPage;
    //rgDeviceRecordWeekMonth（两周/月选择）
    @BindView(R.id.rg_type_two_week_month)
    RadioGroup rgDeviceRecordWeekMonth;
    @BindView(R.id.rb_type_two_week)
    RadioButton rbTypeTwoWeek;
    @BindView(R.id.rb_type_two_month)
    RadioButton rbTypeTwoMonth;
    //tvDeviceRecordPage_up按钮
    @BindView(R.id.tv_device_record_page_up)
    TextView tvDeviceRecordPageUp;
    @BindView(R.id.tv_device_record_page_down)
    TextView tvDeviceRecordPageDown;
    //选择日历按钮
    @BindView(R.id.tv_type_two_date)
    TextView tvDeviceRecordSelectDate;
    //折线图
    LineChartView lvPm25;
    /**
     * These four charts are created in initView rather than bound from the layout, so they stay
     * null until initView has run; initData already calls setData on them.
     */
    LineChartView lvPm1;
    LineChartView lvPm10;
    LineChartView lvParticles;

    private static final String TAG = Device6810RecordActivity.class.getSimpleName();
    /**
     * Built by initDayPickerDialog; the lambda given to its builder forwards each chosen date to
     * onDatePicked.
     */
    private c_2 mTpvDay;
    /**
     * Taken from the intent extra "btAddress" and sent to the server as "mac"; when it is empty,
     * the week and month handlers send no query.
     */
    private String mBtAddress;
    /**
     * Index into mPageList of the page shown in llDeviceRecordInfo; only the page up/down handlers
     * change it.
     */
    private int mCurPage = 0;
    /**
     * Buffer reused for every tip; it is emptied at the start of each onChartMove call.
     */
    private StringBuilder mTipSb = new StringBuilder();
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Filled once by pagingLineChart; each inner list holds the charts shown together on one page.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    /**
     * Labels shared by all four charts: 25 hourly labels in day mode, and date labels from the
     * server in week and month mode; onChartMove treats a size of 25 as day mode.
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * Bounds passed to the mTpvDay builder; initData fixes the start constant and sets the end to
     * today.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();
    /**
     * Keys are the server's data type codes as the switch statements use them: 1 PM2.5, 9 PM1, 10
     * PM10, 11 particles. The three PM charts share one scale list, and particles use their own.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(1, ChartAxisUtils.getPmYAxisList());
            put(9, ChartAxisUtils.getPmYAxisList());
            put(10, ChartAxisUtils.getPmYAxisList());
            put(11, ChartAxisUtils.getParticlesYAxisList());

        }
    };


    /**
     * One value list per data type; the parse methods clear and refill each in place before it is
     * passed to setData again.
     */
    private List<Float> mPm1Datas = new ArrayList<>();
    private List<Float> mPm10Datas = new ArrayList<>();
    private List<Float> mPm25Datas = new ArrayList<>();
    private List<Float> mParticlesDatas = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_record;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires the launching intent to carry extras; if getExtras() returned null, this line
        // would throw.
        mBtAddress = getIntent().getExtras().getString("btAddress");
        String toDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        String[] split = toDate.split("-");
        mStartDate.set(2000, 0, 1);
        // Splits today's yyyy-MM-dd string into year, month and day; the month is lowered by one
        // because Calendar months are zero-based, so "03" becomes index 2.
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        // Fills the 25 hourly labels before the first setData, so each chart starts on the day
        // axis with empty data until queryRecordsByDay answers.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        lvPm1.setData(mPm1Datas, mXAxisList, mYAxisMap.get(9), false);
        lvPm10.setData(mPm10Datas, mXAxisList, mYAxisMap.get(10), false);
        lvPm25.setData(mPm25Datas, mXAxisList,mYAxisMap.get(1), false);
        lvParticles.setData(mParticlesDatas, mXAxisList,mYAxisMap.get(11), false);
        initDayPickerDialog();
        tvDeviceRecordSelectDate.setText(toDate);
        queryRecordsByDay(toDate, mBtAddress);

    }

    @Override
    public void initView() {
        // On API levels below Lollipop, replaces the indicator of both radio buttons with a
        // transparent drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
            rbTypeTwoWeek.setButtonDrawable(drawable);
            rbTypeTwoMonth.setButtonDrawable(drawable);
        }
        // Every chart starts with x-axis text off; pagingLineChart later turns it on only for the
        // bottom chart of each page.
        lvPm1 = createLineChartView(getString(R.string.device_info_pm1), ContextCompat.getColor(this, R.color.line_chart_color_one)
                , false, getString(R.string.unit_ugm3));
        lvPm10 = createLineChartView(getString(R.string.device_info_pm10), ContextCompat.getColor(this, R.color.line_chart_color_two)
                , false, getString(R.string.unit_ugm3));
        lvPm25 = createLineChartView(getString(R.string.device_info_pm25), ContextCompat.getColor(this, R.color.line_chart_color_three)
                , false, getString(R.string.unit_ugm3));
        lvParticles = createLineChartView(getString(R.string.device_info_particles), ContextCompat.getColor(this, R.color.line_chart_color_four)
                , false, getString(R.string.unit_ugm3));
        // The order of this list sets the order in which pagingLineChart places the charts on
        // pages: PM1, PM10, PM2.5, particles.
        mLineChartViewList.add(lvPm1);
        mLineChartViewList.add(lvPm10);
        mLineChartViewList.add(lvPm25);
        mLineChartViewList.add(lvParticles);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //左边点击
        rxClickById(R.id.iv_type_two_left)
                .D5(click -> onPreviousDayClick(click));
        //右边点击
        rxClickById(R.id.iv_type_two_right)
                .D5(click -> onNextDayClick(click));
        //选择日期
        rxClickById(R.id.tv_type_two_date)
                .D5(click -> onSelectDateClick(click));
        //周
        rxClickById(R.id.rb_type_two_week)
                .D5(click -> onWeekTypeClick(click));
        //月
        rxClickById(R.id.rb_type_two_month)
                .D5(click -> onMonthTypeClick(click));
        // Paging needs real view heights, which are only known after layout, so it runs in the
        // first global layout callback.
        drvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the paging runs once; pagingLineChart appends to
                // mPageList without clearing it, so a second run would add duplicate pages.
                drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The space for charts is the record view's height minus the paging bar's height.
                pagingLineChart(drvMove.getHeight() - rlDeviceRecordPage.getHeight());
                if (mPageList.size() > 1) {
                    getUiDelegate().visible(rlDeviceRecordPage);
                }
                llDeviceRecordInfo.removeAllViews();
                // Shows page mCurPage, which is 0 at this point, so the first page appears first.
                for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                    llDeviceRecordInfo.addView(lineChartView);
                }
            }
        });
        //点击显示
        drvMove.setOnMoveListener((touchX, touchY) ->
                onChartMove(touchX, touchY));
        //翻页
        rxClickById(R.id.tv_device_record_page_up)
                .D5(click -> onPageUpClick(click));

        rxClickById(R.id.tv_device_record_page_down)
                .D5(click -> onPageDownClick(click));
    }

    /**
     * Increments the page before checking it, and hides the down button on reaching the last page;
     * the only bound on mCurPage is that the button is gone there.
     */
    private void onPageDownClick(Object click) throws Exception {
        if (++mCurPage == mPageList.size() - 1) {
            getUiDelegate().gone(tvDeviceRecordPageDown);
        }
        // Leaving the first page means up is possible again, so the up button is shown if it was
        // hidden.
        if (tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDeviceRecordPageUp);
        }
        // Swaps the container's children for the charts of the new page.
        llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * Mirror of onPageDownClick: decrements first, hides the up button on page 0, shows down
     * again, and redraws the page.
     */
    private void onPageUpClick(Object click) throws Exception {
        if (--mCurPage == 0) {
            getUiDelegate().gone(tvDeviceRecordPageUp);
        }
        if (tvDeviceRecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDeviceRecordPageDown);
        }
        llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            llDeviceRecordInfo.addView(lineChartView);
        }
    }

    // 根据触摸位置找到最近的数据点并显示提示
    private void onChartMove(float touchX, float touchY) {
        // Snaps touchX to a point of the first chart on the current page, then builds a tip from a
        // time label plus each chart's value at that same index. The other charts on the page are
        // read by this index without checking their own x positions.
        if (mTipSb == null) {
            mTipSb = new StringBuilder();
        }
        mTipSb.delete(0, mTipSb.length());
        PointF[] pointFS = mPageList.get(mCurPage).get(0).getPoints();
        if (pointFS != null && pointFS.length > 0) {
            for (int i = 0; i < pointFS.length - 1; i++) {
                // Each segment between neighbouring points is split at its midpoint. A touch in
                // the left half picks point i, and a touch in the right half (next branch) picks
                // point i+1.
                if (touchX >= pointFS[i].x && touchX < (pointFS[i].x + pointFS[i + 1].x) / 2) {
                    // Day mode shows an hour range ending at the picked label. For example, i=5 in
                    // the left half gives "4:00~5:00". For i=0 it pairs label 23 with label 0.
                    if (mXAxisList.size() == 25) {
                        if (i == 0) {
                            mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                        } else {
                            mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                        }
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                    }
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        // A chart is skipped when its data is empty or shorter than the picked
                        // index; the newline is left out only after the last chart of the page.
                        if (!isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName())
                                    .append(":")
                                    .append(lineChartView.getData().get(i));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    // The tip is set only when a segment matches. A touch left of the first point,
                    // or at or right of the last one, leaves the earlier tip text on screen even
                    // though the buffer was cleared.
                    drvMove.setTipText(mTipSb.toString());
                    break;
                } else if (touchX >= (pointFS[i].x + pointFS[i + 1].x) / 2 && touchX < pointFS[i + 1].x) {
                    if (mXAxisList.size() == 25) {
                        mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                    }
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (!isEmpty(lineChartView.getData()) && (i + 1) < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName())
                                    .append(":")
                                    .append(lineChartView.getData().get(i + 1));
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

    // 按可用高度将折线图分页
    private void pagingLineChart(int lineChartHeight) {
        // Packs charts into pages by height. Each chart counts as its scale count times its scale
        // spacing, and it joins the current page while that running total plus one more spacing
        // stays below lineChartHeight. For example, with 4 charts of 5 scales × 40 px and 500 px
        // available: 240 and 440 fit, 640 does not, so the pages are [0,1] and [2,3]. With 1000 px
        // available, all four fit on one page. The first chart must fit, because closing a page
        // reads that page's last element.
        int startPosition = 0;
        int endPosition = 0;
        float remainingHeight = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            // Running height of the current page, in the same units as getYAxisScaleSpace.
            remainingHeight += (lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace());
            // The extra spacing leaves room below the last chart for its x-axis labels.
            if ((remainingHeight + lineChartView.getYAxisScaleSpace()) < lineChartHeight) {
                endPosition++;
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> lineChartList = new ArrayList<>(mLineChartViewList.subList(startPosition, endPosition));
                    LineChartView lineChartData = lineChartList.get(lineChartList.size() - 1);
                    // The bottom chart of each page shows the x-axis labels for the whole page.
                    lineChartData.setShowXAxisText(true);
                    mPageList.add(lineChartList);
                    break;
                }
            } else {
                // The current chart does not fit, so the page built so far is closed with the
                // charts before it.
                List<LineChartView> lineChartList = new ArrayList<>(mLineChartViewList.subList(startPosition, endPosition));
                LineChartView lineChartData = lineChartList.get(lineChartList.size() - 1);
                lineChartData.setShowXAxisText(true);
                mPageList.add(lineChartList);
                // The new page starts with the chart that did not fit, so its height seeds the
                // running total.
                remainingHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                startPosition = i;
                endPosition = i + 1;
            }
            // After the else branch has closed the previous page, the last chart still has to be
            // placed, so the remaining page is added here.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> lineChartList = new ArrayList<>(mLineChartViewList.subList(startPosition, endPosition));
                LineChartView lineChartData = lineChartList.get(lineChartList.size() - 1);
                lineChartData.setShowXAxisText(true);
                mPageList.add(lineChartList);
                break;
            }
        }
    }

    /**
     * Month view: asks the server with timeType 2 and the device's time zone, and the results are
     * bound to the activity until DESTROY.
     */
    private void queryRecordsByMonth(String macAddress) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", macAddress);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryRecords(params)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6003RecordsBean>>(this, false) {

                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        // Only a return code of 0 is handled; an empty list shows a toast and
                        // leaves the charts as they were.
                        if (response.getRetCode() == 0) {
                            List<Query6003RecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            if (isEmpty(recordsList)) {
                                getUiDelegate().showToast(getString(R.string.records_list_null));
                            } else {
                                for (Query6003RecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
                                    // Each record group is routed by its data type to its own
                                    // value list and chart; unknown types are ignored.
                                    switch (recordsListBeanX.getDataType()) {
                                        case 9:
                                            //PM1
                                            parseRecordsByMonth(recordsListBeanX, mPm1Datas);
                                            lvPm1.setData(mPm1Datas, mXAxisList,mYAxisMap.get(9), false);
                                            break;
                                        case 10:
                                            //PM10
                                            parseRecordsByMonth(recordsListBeanX, mPm10Datas);
                                            lvPm10.setData(mPm10Datas, mXAxisList,mYAxisMap.get(10), false);
                                            break;
                                        case 1:
                                            //PM2.5
                                            parseRecordsByMonth(recordsListBeanX, mPm25Datas);
                                            lvPm25.setData(mPm25Datas, mXAxisList,mYAxisMap.get(1), false);
                                            break;
                                        case 11:
                                            // 粒径
                                            parseRecordsByMonth(recordsListBeanX, mParticlesDatas);
                                            lvParticles.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(11),false);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Week view: the same request as the month view but with timeType 6, with each series trimmed
     * to 7 points in parseRecordsByWeek.
     */
    private void queryRecordsByWeek(String macAddress) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", macAddress);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryRecords(params)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6003RecordsBean>>(this, false) {

                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query6003RecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            if (isEmpty(recordsList)) {
                                getUiDelegate().showToast(getString(R.string.records_list_null));
                            } else {
                                for (Query6003RecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
                                    switch (recordsListBeanX.getDataType()) {
                                        case 9:
                                            //PM1
                                            parseRecordsByWeek(recordsListBeanX, mPm1Datas);
                                            lvPm1.setData(mPm1Datas, mXAxisList,mYAxisMap.get(9), false);
                                            break;
                                        case 10:
                                            //PM10
                                            parseRecordsByWeek(recordsListBeanX, mPm10Datas);
                                            lvPm10.setData(mPm10Datas, mXAxisList,mYAxisMap.get(10), false);
                                            break;
                                        case 1:
                                            //PM2.5
                                            parseRecordsByWeek(recordsListBeanX, mPm25Datas);
                                            lvPm25.setData(mPm25Datas, mXAxisList,mYAxisMap.get(1), false);
                                            break;
                                        case 11:
                                            // 粒径
                                            parseRecordsByWeek(recordsListBeanX, mParticlesDatas);
                                            lvParticles.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(11),false);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * A toast is shown first, and the query is sent only when a device address is known.
     */
    private void onWeekTypeClick(Object click) throws Exception {
        if (!TextUtils.isEmpty(mBtAddress)) {
            getUiDelegate().showToast(getString(R.string.query_records_by_weeks));
            queryRecordsByWeek(mBtAddress);
        }
    }

    /**
     * Same guard as the week handler, but it queries the month records.
     */
    private void onMonthTypeClick(Object click) throws Exception {
        if (!TextUtils.isEmpty(mBtAddress)) {
            getUiDelegate().showToast(getString(R.string.query_records_by_month));
            queryRecordsByMonth(mBtAddress);
        }
    }

    /**
     * Builds mTpvDay from a chain that receives mStartDate and mEndDate; the lambda forwards the
     * chosen date and view to onDatePicked.
     */
    private void initDayPickerDialog() {
        mTpvDay = new b(this, (date, v) -> {
            onDatePicked(date, v);
        }).J(new boolean[]{true, true, true, false, false, false})
                .x(mStartDate, mEndDate)
                .l(mEndDate)
                .t(2.0f)
                .c(true)
                .b();
    }

    /**
     * Clears the week/month choice, then turns the date shown in the text view into a Calendar and
     * passes it to mTpvDay.I before mTpvDay.x() is called.
     */
    private void onSelectDateClick(Object click) throws Exception {
        rgDeviceRecordWeekMonth.clearCheck();
        long time = DateUtils
                .parseDate(tvDeviceRecordSelectDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.millisToDate(time, "yyyy-MM-dd"));
        mTpvDay.I(calendar);
        mTpvDay.x();
    }

    /**
     * Builds 25 labels, "0:00" through "24:00", because the loop bound is inclusive; this size is
     * what marks day mode elsewhere.
     */
    private List<String> getDayXAxisList() {
        List<String> days = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            days.add(String.format("%s:00", String.valueOf(i)));
        }
        return days;
    }

    /**
     * 切换到后一天
     */
    private void onNextDayClick(Object click) throws Exception {
        // The displayed text is the single record of the selected day; the previous and next
        // handlers both read it and derive the new day from it.
        String selectDate = tvDeviceRecordSelectDate.getText().toString().trim();
        // Stops at today, so the next day never goes past the current date.
        if (selectDate.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) return;
        rgDeviceRecordWeekMonth.clearCheck();
        long time = DateUtils.parseDate(selectDate, "yyyy-MM-dd").getTime();
        // Adds one day as 86,400,000 ms, which fits in an int, before the formatted date is shown
        // and queried.
        setSelectDate(DateUtils.millisToDate(time + 24 * 60 * 60 * 1000, "yyyy-MM-dd"));
    }

    /**
     * Day view: timeType 5 plus the "day" parameter in yyyy-MM-dd form; the response fills hourly
     * slots.
     */
    private void queryRecordsByDay(String date, String macAddress) {
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", macAddress);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        params.put("day", date);
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryRecords(params)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6003RecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query6003RecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            // Unlike the week and month views, an empty day resets all four series
                            // to zeros on the hourly axis, so no data from the previous day stays
                            // visible.
                            if (isEmpty(recordsList)) {
                                getUiDelegate().showToast(getString(R.string.records_list_null));
                                parseRecordsByDayData(null, mPm25Datas);
                                parseRecordsByDayData(null, mPm1Datas);
                                parseRecordsByDayData(null, mPm10Datas);
                                parseRecordsByDayData(null, mParticlesDatas);
                                lvPm25.setData(mPm25Datas, mXAxisList, mYAxisMap.get(1), false);
                                lvPm1.setData(mPm1Datas, mXAxisList, mYAxisMap.get(9), false);
                                lvPm10.setData(mPm10Datas, mXAxisList, mYAxisMap.get(10),false);
                                lvParticles.setData(mParticlesDatas,mXAxisList, mYAxisMap.get(11),false);
                            } else {
                                for (Query6003RecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
                                    switch (recordsListBeanX.getDataType()) {
                                        case 1:
                                            parseRecordsByDayData(recordsListBeanX, mPm25Datas);
                                            lvPm25.setData(mPm25Datas, mXAxisList, mYAxisMap.get(1), false);
                                            break;
                                        case 9:
                                            parseRecordsByDayData(recordsListBeanX, mPm1Datas);
                                            lvPm1.setData(mPm1Datas, mXAxisList, mYAxisMap.get(9), false);
                                            break;
                                        case 10:
                                            parseRecordsByDayData(recordsListBeanX, mPm10Datas);
                                            lvPm10.setData(mPm10Datas, mXAxisList, mYAxisMap.get(10), false);
                                            break;
                                        case 11:
                                            parseRecordsByDayData(recordsListBeanX, mParticlesDatas);
                                            lvParticles.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(11), false);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Restores the 25 hourly labels if a week or month view replaced them, then fills one value
     * slot per hour for the given series.
     */
    private void parseRecordsByDayData(Query6003RecordsBean.RecordsListBeanX dataX, List<Float> dataList) {
        if (mXAxisList != null && mXAxisList.size() != 25) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        dataList.clear();
        // Every hour starts at 0, so hours with no record show as zero.
        dataList.addAll(Collections.nCopies(mXAxisList.size(), 0f));
        if (dataX != null) {
            for (Query6003RecordsBean.RecordsListBeanX.RecordsListBean data : dataX.getRecordsList()) {
                // The hour is read from character 11 onward of the record time, so "yyyy-MM-dd 13"
                // fills slot 13. Text that is not a number, or an hour above 24, makes this line
                // throw.
                dataList.set(Integer.parseInt(data.getTime().substring(11)), data.getValue());
            }
        }
    }

    private void onDatePicked(Date date, View v) {
        setSelectDate(date);
    }

    /**
     * Formats the date, writes it to the text view that the other handlers read, and then queries
     * that day.
     */
    private void setSelectDate(Date time) {
        String selectDate = DateUtils.formatDate(time, "yyyy-MM-dd");
        tvDeviceRecordSelectDate.setText(selectDate);
        queryRecordsByDay(selectDate, mBtAddress);
    }

    /**
     * 切换到前一天
     */
    private void onPreviousDayClick(Object click) throws Exception {
        // Steps back one day with no lower bound check and clears the week/month choice.
        rgDeviceRecordWeekMonth.clearCheck();
        String selectDate = tvDeviceRecordSelectDate.getText().toString().trim();
        long time = DateUtils.parseDate(selectDate, "yyyy-MM-dd").getTime();
        setSelectDate(DateUtils.millisToDate(time - 24 * 60 * 60 * 1000, "yyyy-MM-dd"));
    }


    /**
     * Keeps only the last 31 records. For example, 40 records become subList(9, 40). Each record's
     * time, minus its first five characters, becomes a label, and its value is added in the same
     * order.
     */
    private void parseRecordsByMonth(Query6003RecordsBean.RecordsListBeanX dataX, List<Float> dataList) {
        mXAxisList.clear();
        dataList.clear();
        List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> recordsList = dataX.getRecordsList();
        if (recordsList.size() > 31) {
            recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }
        for (int i = 0; i < recordsList.size(); i++) {
            Query6003RecordsBean.RecordsListBeanX.RecordsListBean records = recordsList.get(i);
            // Drops the leading "yyyy-" so that the labels begin with the month.
            String bottomTitle = records.getTime().substring(5);
            float value = records.getValue();
            mXAxisList.add(bottomTitle);
            dataList.add(value);
        }
    }

    /**
     * Same as parseRecordsByMonth but keeps the last 7 records. For example, 10 records become
     * subList(3, 10).
     */
    private void parseRecordsByWeek(Query6003RecordsBean.RecordsListBeanX dataX, List<Float> dataList) {
        mXAxisList.clear();
        dataList.clear();
        List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> recordsList = dataX.getRecordsList();
        if (recordsList.size() > 7) {
            recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }
        for (int i = 0; i < recordsList.size(); i++) {
            Query6003RecordsBean.RecordsListBeanX.RecordsListBean records = recordsList.get(i);
            String bottomTitle = records.getTime().substring(5);
            float value = records.getValue();
            mXAxisList.add(bottomTitle);
            dataList.add(value);
        }
    }

    /**
     * Creates a chart in code with its name, color, unit and 12-size axis text; whether it shows
     * x-axis text is reset later by paging.
     */
    private LineChartView createLineChartView(String lineChartName, int lineChartColor
            , boolean isShowXAxisText, String unit) {
        LineChartView lineChartView = new LineChartView(this);
        lineChartView.setLineChartName(lineChartName);
        lineChartView.setLineColor(lineChartColor);
        lineChartView.setShowXAxisText(isShowXAxisText);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }
}

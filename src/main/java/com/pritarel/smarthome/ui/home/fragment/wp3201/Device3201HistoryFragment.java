/*
 * Shows one device's sensor history as four line charts (PM2.5, temperature, humidity, CO2) for a
 * single day, the last 7 days or the last 31 days, fetched through ApiService.queryRecords. Each
 * query first resets the shared label and value lists to flat placeholder curves. The async
 * response then either overwrites hourly slots (day view) or rebuilds the lists from the returned
 * series (week and month views), and pushes them into the charts. After the first layout, the
 * charts are split into pages that fit the record view's height, and the page buttons swap which
 * charts sit in the container. Date arrows, the date picker and the week/month tabs choose the
 * query, and finger moves over the record view build a tooltip of each visible chart's value at
 * the nearest x point.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import c.a.a.d.b;
import c.a.a.h.c_2;
import c.f.b.a;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryRecordsBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.ChartAxisUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.DateUtils;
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
 * WP3201设备详情>历史记录
 */
@SuppressLint("NonConstantResourceId")
public class Device3201HistoryFragment extends BaseFragment {
    /**
     * Tag string passed to a.f together with each raw server response.
     */
    private final static String LOG_DEBUG = "Device3201HistoryFragment";

    /**
     * Argument key under which newFragment stores the device MAC and initData reads it back.
     */
    private static final String BOUND_PARAMS_MAC_KEY_3201_HISTORY = "BOUND_PARAMS_MAC_KEY_3201_HISTORY";
    /**
     * All four charts in display order: PM2.5, temperature, humidity, CO2. This is not their
     * creation order, and paging walks this list.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Pages built once by pagingLineChart; each entry holds the charts shown together, and
     * mCurPage indexes into it.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    private int mCurPage = 0;
    @BindView(R.id.ll_device_record_info)
    LinearLayout llDeviceRecordInfo;
    @BindView(R.id.rl_device_record_page)
    RelativeLayout rlDeviceRecordPage;
    @BindView(R.id.tv_device_record_page_down)
    TextView tvDeviceRecordPageDown;
    @BindView(R.id.tv_device_record_page_up)
    TextView tvDeviceRecordPageUp;
    private String mDeviceMac;
    @BindView(R.id.tv_type_two_date)
    TextView mTvDeviceRecordSelectDate;
    @BindView(R.id.iv_type_two_left)
    View mDateLeftIv;
    @BindView(R.id.iv_type_two_right)
    View mDateRightIv;
    @BindView(R.id.rg_type_two_week_month)
    RadioGroup mRgDeviceRecordWeekMonth;
    /**
     * Day picker built in initTimeRelation; handleTimeCenter and showDayPickerDialog depend on it
     * existing, so initView must run before any date click.
     */
    private c_2 mTpvDay;
    @BindView(R.id.drv_move)
    DeviceRecordView mDrvMove;
    private LineChartView mLcvPm25;
    private LineChartView mLcvCarbon;
    private LineChartView mLcvTemperature;
    private LineChartView mLcvHumidity;
    /**
     * Lower and upper bounds handed to the day picker: from 2000-01-01 up to today.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();

    /**
     * Reused buffer for the touch tooltip; it is emptied at the start of every move event.
     */
    private final StringBuilder mTipSb = new StringBuilder();

    /**
     * Value lists shared by the day, week and month views; each query refills them, and the charts
     * receive these same list objects in setData.
     */
    private List<Float> mYAxisPm25Data = new ArrayList<>();
    private List<Float> mYAxisCarbonData = new ArrayList<>();
    private List<Float> mYAxisTemperatureData = new ArrayList<>();
    private List<Float> mYAxisHumidityData = new ArrayList<>();
    /**
     * Labels shared by all four charts. In the day view they are the 25 hour labels; in week/month
     * views they come from the CO2 series, and the tooltip indexes into them.
     */
    private final List<String> mXAxisDataList = new ArrayList<>();

    /**
     * Builds the fragment with the MAC in its arguments; initData falls back to "" if the key is
     * missing, or leaves the MAC null when there are no arguments.
     */
    public static Device3201HistoryFragment newFragment(String deviceMac) {
        Device3201HistoryFragment fragment = new Device3201HistoryFragment();
        Bundle args = new Bundle();
        args.putString(BOUND_PARAMS_MAC_KEY_3201_HISTORY, deviceMac);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3201_history;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The MAC must be read before the first query, which immediately asks for today's records.
        if (getArguments() != null) {
            mDeviceMac = getArguments().getString(BOUND_PARAMS_MAC_KEY_3201_HISTORY, "");
        }
        queryTodayRecords(mDeviceMac);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        initCharView();
        initTimeRelation();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Paging needs the real heights of the record view and the page bar, which exist only
        // after layout. The listener removes itself, so mPageList, which is never cleared, is
        // built exactly once.
        mDrvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mDrvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initCharPageCount();
            }
        });
        mTvDeviceRecordSelectDate.setOnClickListener(this::onSelectDateClick);
        mDateRightIv.setOnClickListener(this::onRightArrowClick);
        mDateLeftIv.setOnClickListener(this::onLeftArrowClick);
        // Week and month tabs go through rxClickById rather than plain click listeners; each
        // handler runs a fresh server query.
        rxClickById(R.id.rb_type_two_week).D5(this::onWeekTabClick);
        rxClickById(R.id.rb_type_two_month).D5(this::onMonthTabClick);
        // Each finger move over the record view rebuilds the tooltip for the touched x position.
        mDrvMove.setOnMoveListener(new DeviceRecordView.OnMoveListener() {
            @Override
            public void onMove(float x, float y) {
                displayTouchTipText(x, y);
            }
        });
        rxClickById(R.id.tv_device_record_page_up).D5(this::onPageUpClick);
        rxClickById(R.id.tv_device_record_page_down).D5(this::onPageDownClick);
    }

    /**
     * Greedily fills pages with consecutive charts while their summed height stays under
     * dataHeight. A chart's height is its Y scale count times its scale spacing, plus one extra
     * spacing of headroom. Example: dataHeight 1000 with each chart at 5 scales of 50 px gives
     * running heights 250, 500, 750 and 1000; the tests 300, 550 and 800 pass, but 1050 fails.
     * Pages are then [PM2.5, temperature, humidity] and [CO2]. The last chart of every page turns
     * on its X axis text.
     */
    private void pagingLineChart(int dataHeight) {
        int start = 0;
        int end = 0;
        float preListHeight = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            // preListHeight already includes the current chart, so adding one more spacing tests
            // whether this chart plus a margin still fits.
            preListHeight = preListHeight + lineChartView.getYAxisScaleList().size() * lineChartView
                    .getYAxisScaleSpace();
            float preListAddCurListHeight = preListHeight + lineChartView.getYAxisScaleSpace();

            // The current chart fits, so the page's end index grows to include it.
            if (preListAddCurListHeight < dataHeight) {
                end++;
                //最后一个视图
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> pageItemList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    pageItemList.get(pageItemList.size() - 1).setShowXAxisText(true);
                    mPageList.add(pageItemList);
                    break;
                }
            } else {
                //某一页的视图集合
                List<LineChartView> pageItemList = new ArrayList<>(mLineChartViewList.subList(start, end));
                pageItemList.get(pageItemList.size() - 1).setShowXAxisText(true);
                mPageList.add(pageItemList);
                preListHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                start = i;
                end = i + 1;
            }
            //最后一个视图
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> pageItemList = new ArrayList<>(mLineChartViewList.subList(start, end));
                pageItemList.get(pageItemList.size() - 1).setShowXAxisText(true);
                mPageList.add(pageItemList);
                break;
            }
        }
    }

    /**
     * The charts get the record view's height minus the page bar's height. The page bar is shown
     * only when there is more than one page, and then the current page (0 at start) is put into
     * the container.
     */
    private void initCharPageCount() {
        pagingLineChart(mDrvMove.getHeight() - rlDeviceRecordPage.getHeight());
        if (mPageList.size() > 1) {
            getUiDelegate().visible(rlDeviceRecordPage);
        }
        llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * All charts start without X text; pagingLineChart later enables it only on the bottom chart
     * of each page. PM2.5 and humidity share the same line color.
     */
    private void initCharView() {
        mLcvPm25 = createLineChartView(getString(R.string.device_info_pm25), ContextCompat.getColor(getActivity(), R
                .color.line_chart_color_two), false, getString(R.string.unit_ugm3));
        mLcvCarbon = createLineChartView(getString(R.string.device_info_co2), ContextCompat.getColor(getActivity(), R
                .color.line_chart_color_three), false, getString(R.string.unit_ppm));
        mLcvTemperature = createLineChartView(getString(R.string.device_info_temperature), ContextCompat.getColor
                (getActivity(), R.color.line_chart_color_one), false, getString(R.string.unit_temperature));
        mLcvHumidity = createLineChartView(getString(R.string.device_info_humidity), ContextCompat.getColor
                (getActivity(), R.color.line_chart_color_two), false, getString(R.string.unit_humidity));
        mLineChartViewList.add(mLcvPm25);
        mLineChartViewList.add(mLcvTemperature);
        mLineChartViewList.add(mLcvHumidity);
        mLineChartViewList.add(mLcvCarbon);

        // Placeholder hourly curves give the charts data before any response arrives, so their
        // scale lists exist when paging measures them.
        showDefaultCurveData(getDayXAxisList());
    }

    /**
     * Produces 25 labels, "0:00" through "24:00". doSpecialRecords writes into value slots by hour
     * number, so hours 0 to 24 are valid indexes.
     */
    private List<String> getDayXAxisList() {
        List<String> mXAxis = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            mXAxis.add(String.format("%s:00", i));
        }
        return mXAxis;
    }

    /**
     * Today's yyyy-MM-dd text is split into year, month and day. The month is reduced by 1 because
     * Calendar months count from zero: "2024-03-15" becomes set(2024, 2, 15). The picker then runs
     * from 2000-01-01 to today, starting on today.
     */
    private void initTimeRelation() {
        String todayDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        String[] weekDateStartToday = todayDate.split("-");
        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(weekDateStartToday[0]), Integer.parseInt(weekDateStartToday[1]) - 1, Integer
                .parseInt(weekDateStartToday[2]));
        mTvDeviceRecordSelectDate.setText(todayDate);
        //年月日时分秒 的显示与否，不设置则默认全部显示
        mTpvDay = new b(getActivity(), (date, v) -> onDateSelected(date, v)).J(new boolean[]{true,
                true, true, false, false, false}).x(mStartDate, mEndDate).l(mEndDate).t(2F).c(true)
                .b();
    }

    /**
     * Parses the shown date and converts it back into a Calendar, so the picker is handed the day
     * the label shows before the dialog opens.
     */
    private void handleTimeCenter() {
        long startTime = DateUtils.parseDate(mTvDeviceRecordSelectDate.getText().toString().trim(), "yyyy-MM-dd")
                .getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.millisToDate(startTime, "yyyy-MM-dd"));
        mTpvDay.I(calendar);
        showDayPickerDialog();
    }

    /**
     * Picking a day clears the week/month tab selection, because the charts now show one day; the
     * new date text is then queried.
     */
    private void onDateSelected(Date date, View v) {
        mRgDeviceRecordWeekMonth.clearCheck();
        String selectDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        mTvDeviceRecordSelectDate.setText(selectDate);
        querySpecialRecords(mDeviceMac, selectDate);
    }

    private void onSelectDateClick(View view) {
        handleTimeCenter();
    }

    /**
     * Moves the shown date back by 24 hours of milliseconds and queries that day; no lower bound
     * is checked here.
     */
    private void handleTimeLeft() {
        mRgDeviceRecordWeekMonth.clearCheck();
        String nowTime = mTvDeviceRecordSelectDate.getText().toString().trim();
        long startTime = DateUtils.parseDate(nowTime, "yyyy-MM-dd").getTime() - 24 * 60 * 60 * 1000;
        String selectDate = DateUtils.formatDate(DateUtils.millisToDate(startTime, "yyyy-MM-dd"), "yyyy-MM-dd");
        mTvDeviceRecordSelectDate.setText(selectDate);
        querySpecialRecords(mDeviceMac, selectDate);
    }

    private void onLeftArrowClick(View view) {
        handleTimeLeft();
    }

    /**
     * Stops at today: the shown text is compared with today's yyyy-MM-dd string, so the right
     * arrow never moves past the current day.
     */
    private void handleTimeRight() {
        mRgDeviceRecordWeekMonth.clearCheck();
        String todayValue = DateUtils.getCurrentDate("yyyy-MM-dd");
        String weekValue = mTvDeviceRecordSelectDate.getText().toString().trim();
        if (weekValue.equals(todayValue)) {
            return;
        }
        long startTime = DateUtils.parseDate(weekValue, "yyyy-MM-dd").getTime()
                + 24 * 60 * 60 * 1000;
        String selectDate = DateUtils.formatDate(DateUtils.millisToDate(startTime, "yyyy-MM-dd"), "yyyy-MM-dd");
        mTvDeviceRecordSelectDate.setText(selectDate);
        querySpecialRecords(mDeviceMac, selectDate);
    }

    private void onRightArrowClick(View view) {
        handleTimeRight();
    }

    /**
     * Without a MAC, the tab click does nothing: no toast and no query.
     */
    private void onMonthTabClick(Object o) throws Exception {
        if (!TextUtils.isEmpty(mDeviceMac)) {
            getUiDelegate().toastShort(getString(R.string.query_records_by_month));
            queryRecentMonthRecords(mDeviceMac);
        }
    }

    private void onWeekTabClick(Object o) throws Exception {
        if (!TextUtils.isEmpty(mDeviceMac)) {
            getUiDelegate().toastShort(getString(R.string.query_records_by_weeks));
            queryRecentWeekRecords(mDeviceMac);
        }
    }

    private void onPageUpClick(Object o) throws Exception {
        previousCharPage();
    }

    /**
     * The up button is hidden on reaching page 0 and the down button is made visible again.
     * Nothing else bounds mCurPage, so only the hidden button keeps it from going negative.
     */
    private void previousCharPage() {
        mCurPage--;
        if (mCurPage == 0) {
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

    private void onPageDownClick(Object o) throws Exception {
        nextCharPage();
    }

    /**
     * Mirror of previousCharPage: the down button is hidden on the last page, and hiding it is
     * what stops mCurPage from passing mPageList.size() - 1.
     */
    private void nextCharPage() {
        mCurPage++;
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().gone(tvDeviceRecordPageDown);
        }
        if (tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDeviceRecordPageUp);
        }
        llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * Shows 31 placeholder day labels first, then requests timeType 2 with the device time zone.
     * bindUntilEvent(DESTROY) ends the request with the fragment, and RxSchedulers.ioToMain runs
     * the callback where views can be updated.
     */
    private void queryRecentMonthRecords(String mDeviceId) {
        showDefaultMonthPicture();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("mac", mDeviceId);
        stringObjectMap.put("timeType", 2);
        stringObjectMap.put("timeZone", DateUtils.getTimeZone(false, false));
        ApiClient.create(Constant.SERVER_URL, ApiService.class).queryRecords(stringObjectMap).r0
                (RxSchedulers.ioToMain()).r0(bindUntilEvent(FragmentEvent
                .DESTROY)).b(new ResponseObserver<DataResponse<QueryRecordsBean>>(activity, false) {
            @Override
            public void onSuccess(DataResponse<QueryRecordsBean> result) {
                a.f(LOG_DEBUG, "queryRecentMonthRecords:" + result);
                int retCode = result.getRetCode();
                // Only retCode 0 is handled; other codes leave the placeholder month curves on
                // screen.
                if (retCode == 0) {
                    List<QueryRecordsBean.RecordsListBeanX> recordsList = new ArrayList<>(result
                            .getResult().getRecordsList());
                    doRecentMonthRecords(recordsList);
                }
            }
        });
    }

    /**
     * Rebuilds all lists from the response. Only the last 31 groups are kept, for example 40
     * groups gives subList(9, 40). Every record is routed by its group's dataType: 6 is CO2,
     * clamped to 400..5000; 1 is PM2.5, clamped to 0..999; 2 is temperature; 3 is humidity. Other
     * types are ignored.
     */
    private void doRecentMonthRecords(List<QueryRecordsBean.RecordsListBeanX> data) {
        // An empty response keeps the placeholder curves and only shows a toast.
        if (isEmpty(data)) {
            getUiDelegate().toastShort(getString(R.string.records_list_null));
            return;
        }
        // Clearing here drops the 31 placeholder labels, so the month view shows only what the
        // server returned.
        mXAxisDataList.clear();
        mYAxisPm25Data.clear();
        mYAxisHumidityData.clear();
        mYAxisTemperatureData.clear();
        mYAxisCarbonData.clear();
        List<QueryRecordsBean.RecordsListBeanX> dealData;
        if (data.size() > 31) {
            dealData = data.subList(data.size() - 31, data.size());
        } else {
            dealData = data;
        }
        for (QueryRecordsBean.RecordsListBeanX beanX : dealData) {
            if (beanX.getRecordsList() != null) {
                List<QueryRecordsBean.RecordsListBeanX.RecordsListBean> recordList = beanX.getRecordsList();
                for (QueryRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordList) {
                    try {
                        // substring(5) drops the first five characters of the time string. A
                        // record with a shorter string throws, is caught below, and is skipped.
                        String time = recordsListBean.getTime().substring(5);
                        float originValue = recordsListBean.getValue();
                        if (beanX.getDataType() == 6) {
                            float value = limitCarbonValue(400, 5000, originValue);
                            mYAxisCarbonData.add(value);
                            // Only CO2 records add X labels, so the label count matches the CO2
                            // series. If no CO2 group is returned, every chart gets an empty label
                            // list.
                            mXAxisDataList.add(time);
                        } else if (beanX.getDataType() == 1) {
                            originValue = limitCarbonValue(0, 999, originValue);
                            mYAxisPm25Data.add(originValue);
                        } else if (beanX.getDataType() == 2) {
                            mYAxisTemperatureData.add(originValue);
                        } else if (beanX.getDataType() == 3) {
                            mYAxisHumidityData.add(originValue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        mLcvPm25.setData(mYAxisPm25Data, mXAxisDataList, getPm25YData(), true);
        mLcvTemperature.setData(mYAxisTemperatureData, mXAxisDataList, getTempYAXisData(), true);
        mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
        mLcvCarbon.setData(mYAxisCarbonData, mXAxisDataList, getCarbonYData(mYAxisCarbonData), true);
    }

    /**
     * Clamps originValue into [min, max]. Used for both CO2 and PM2.5, for example 6000 with
     * 400..5000 gives 5000, and 300 gives 400.
     */
    private float limitCarbonValue(float min, float max, float originValue) {
        float value = originValue;
        if (originValue > max) {
            value = max;
        } else if (originValue < min) {
            value = min;
        }
        return value;
    }

    /**
     * Every chart uses 12 as its axis text size. showXText is passed as false at creation and
     * later changed by paging.
     */
    private LineChartView createLineChartView(String lineName, int color, boolean showXText, String unit) {
        LineChartView lineChartView = new LineChartView(getActivity());
        lineChartView.setLineColor(color);
        lineChartView.setShowXAxisText(showXText);
        lineChartView.setLineChartName(lineName);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * When the picker yields a Dialog, its content is made full-width and pinned to the bottom,
     * and the window gets the slide animation and a 0.3 dim behind it; then the picker is shown.
     */
    private void showDayPickerDialog() {
        Dialog mDialog = mTpvDay.j();
        if (null != mDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((ViewGroup.LayoutParams.MATCH_PARENT),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.k().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (null != dialogWindow) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3F);
            }
        }
        mTpvDay.x();
    }

    /**
     * Resets every value list to one flat value per label: 0 for PM2.5, temperature and humidity,
     * and 400 for CO2, matching the CO2 clamp floor. The charts then show empty curves with the
     * right X labels. The lists are cleared first because the same objects are reused across
     * views.
     */
    private void showDefaultCurveData(List<String> timeList) {
        mXAxisDataList.clear();
        mXAxisDataList.addAll(timeList);
        mYAxisPm25Data.clear();
        mYAxisCarbonData.clear();
        mYAxisTemperatureData.clear();
        mYAxisHumidityData.clear();

        mYAxisPm25Data.addAll(Collections.nCopies(mXAxisDataList.size(), 0F));
        mLcvPm25.setData(mYAxisPm25Data, mXAxisDataList, getPm25YData(), true);

        mYAxisCarbonData.addAll(Collections.nCopies(mXAxisDataList.size(), 400F));
        mLcvCarbon.setData(mYAxisCarbonData, mXAxisDataList, getCarbonYData(mYAxisCarbonData), true);

        mYAxisTemperatureData.addAll(Collections.nCopies(mXAxisDataList.size(), 0F));
        mLcvTemperature.setData(mYAxisTemperatureData, mXAxisDataList, getTempYAXisData(), true);

        mYAxisHumidityData.addAll(Collections.nCopies(mXAxisDataList.size(), 0F));
        mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
    }

    /**
     * The day view for today; initData calls this for the first load.
     */
    private void queryTodayRecords(String mDeviceId) {
        querySpecialRecords(mDeviceId, DateUtils.getCurrentDate("yyyy-MM-dd"));
    }

    /**
     * Same request flow as the month query, with timeType 6 and 7 placeholder labels.
     */
    private void queryRecentWeekRecords(String mDeviceId) {
        showDefaultWeekPicture();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("mac", mDeviceId);
        stringObjectMap.put("timeType", 6);
        stringObjectMap.put("timeZone", DateUtils.getTimeZone(false, false));
        ApiClient.create(Constant.SERVER_URL, ApiService.class).queryRecords(stringObjectMap).r0
                (RxSchedulers.ioToMain()).r0(bindUntilEvent(FragmentEvent
                .DESTROY)).b(new ResponseObserver<DataResponse<QueryRecordsBean>>(activity, false) {
            @Override
            public void onSuccess(DataResponse<QueryRecordsBean> result) {
                a.f(LOG_DEBUG, "queryRecentWeekRecords:" + result);
                int retCode = result.getRetCode();
                if (retCode == 0) {
                    List<QueryRecordsBean.RecordsListBeanX> recordsList = new ArrayList<>(result
                            .getResult().getRecordsList());
                    doRecentWeekRecords(recordsList);
                }
            }
        });
    }

    /**
     * Same processing as doRecentMonthRecords but keeps only the last 7 groups, for example 10
     * groups gives subList(3, 10). CO2 records again supply the X labels.
     */
    private void doRecentWeekRecords(List<QueryRecordsBean.RecordsListBeanX> data) {
        if (isEmpty(data)) {
            getUiDelegate().toastShort(getString(R.string.records_list_null));
            return;
        }
        mXAxisDataList.clear();
        mYAxisPm25Data.clear();
        mYAxisHumidityData.clear();
        mYAxisTemperatureData.clear();
        mYAxisCarbonData.clear();
        List<QueryRecordsBean.RecordsListBeanX> dealData;
        if (data.size() > 7) {
            dealData = data.subList(data.size() - 7, data.size());
        } else {
            dealData = data;
        }
        for (QueryRecordsBean.RecordsListBeanX beanX : dealData) {
            if (beanX.getRecordsList() != null) {
                List<QueryRecordsBean.RecordsListBeanX.RecordsListBean> recordList = beanX.getRecordsList();
                for (QueryRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordList) {
                    try {
                        String time = recordsListBean.getTime().substring(5);
                        float originValue = recordsListBean.getValue();
                        if (beanX.getDataType() == 6) {
                            float value = limitCarbonValue(400, 5000, originValue);
                            mYAxisCarbonData.add(value);
                            mXAxisDataList.add(time);
                        } else if (beanX.getDataType() == 1) {
                            originValue = limitCarbonValue(0, 999, originValue);
                            mYAxisPm25Data.add(originValue);
                        } else if (beanX.getDataType() == 2) {
                            mYAxisTemperatureData.add(originValue);
                        } else if (beanX.getDataType() == 3) {
                            mYAxisHumidityData.add(originValue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        mLcvPm25.setData(mYAxisPm25Data, mXAxisDataList, getPm25YData(), true);
        mLcvTemperature.setData(mYAxisTemperatureData, mXAxisDataList, getTempYAXisData(), true);
        mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
        mLcvCarbon.setData(mYAxisCarbonData, mXAxisDataList, getCarbonYData(mYAxisCarbonData), true);
    }

    /**
     * Builds 7 labels from today-6 to today as MM-dd. The variable named sevenDaysAgoDate holds
     * today's date and is the anchor for the negative offsets.
     */
    private void showDefaultWeekPicture() {
        List<String> dateList = new ArrayList<>();
        String sevenDaysAgoDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        for (int i = -6; i < 0; i++) {
            dateList.add(DateUtils.getOffsetDate(sevenDaysAgoDate, "yyyy-MM-dd", i));
        }
        dateList.add(sevenDaysAgoDate);
        List<String> weekTimeList = new ArrayList<>();
        for (String string : dateList) {
            weekTimeList.add(string.substring(5));

        }
        showDefaultCurveData(weekTimeList);
    }

    /**
     * Builds 31 labels from today-30 to today as MM-dd, anchored on today like the week version.
     */
    private void showDefaultMonthPicture() {
        List<String> dateList = new ArrayList<>();
        String sevenDaysAgoDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        for (int i = -30; i < 0; i++) {
            dateList.add(DateUtils.getOffsetDate(sevenDaysAgoDate, "yyyy-MM-dd", i));
        }
        dateList.add(sevenDaysAgoDate);
        List<String> monthTimeList = new ArrayList<>();
        for (String string : dateList) {
            monthTimeList.add(string.substring(5));

        }
        showDefaultCurveData(monthTimeList);
    }

    /**
     * Resets the charts to the 25 hourly placeholder slots, then requests timeType 5 for the given
     * day. doSpecialRecords overwrites those slots in place and relies on this reset having sized
     * the lists to 25.
     */
    private void querySpecialRecords(String mDeviceId, String recordDate) {

        showDefaultCurveData(getDayXAxisList());

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("mac", mDeviceId);
        stringObjectMap.put("timeType", 5);
        stringObjectMap.put("timeZone", DateUtils.getTimeZone(false, false));
        stringObjectMap.put("day", recordDate);
        ApiClient.create(Constant.SERVER_URL, ApiService.class).queryRecords(stringObjectMap).r0
                (RxSchedulers.ioToMain()).r0(bindUntilEvent(FragmentEvent
                .DESTROY)).b(new ResponseObserver<DataResponse<QueryRecordsBean>>(activity, false) {
            @Override
            public void onSuccess(DataResponse<QueryRecordsBean> result) {
                a.f(LOG_DEBUG, "querySpecialRecords:" + result);
                int retCode = result.getRetCode();
                if (retCode == 0) {
                    List<QueryRecordsBean.RecordsListBeanX> recordsList = new ArrayList<>(result
                            .getResult().getRecordsList());
                    doSpecialRecords(recordsList);
                }
            }
        });
    }

    /**
     * Overwrites hourly slots instead of appending. Unlike the week and month handlers, it keeps
     * the 25 labels and the default values for hours with no record.
     */
    private void doSpecialRecords(List<QueryRecordsBean.RecordsListBeanX> data) {
        if (isEmpty(data)) {
            getUiDelegate().toastShort(getString(R.string.records_list_null));
            return;
        }
        for (QueryRecordsBean.RecordsListBeanX beanX : data) {
            if (beanX.getRecordsList() != null) {
                List<QueryRecordsBean.RecordsListBeanX.RecordsListBean> recordList = beanX.getRecordsList();
                for (QueryRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordList) {
                    try {
                        // The characters from index 11 must parse as an integer, which becomes the
                        // slot index; for example, a tail of "13" replaces slot 13. A parse
                        // failure, or an index outside 0..24, throws and is caught, so that record
                        // is skipped.
                        String time = recordsListBean.getTime().substring(11);
                        float originValue = recordsListBean.getValue();
                        if (beanX.getDataType() == 6) {
                            float value = limitCarbonValue(400, 5000, originValue);
                            mYAxisCarbonData.set(Integer.parseInt(time), value);
                        } else if (beanX.getDataType() == 1) {
                            originValue = limitCarbonValue(0, 999, originValue);
                            mYAxisPm25Data.set(Integer.parseInt(time), originValue);
                        } else if (beanX.getDataType() == 2) {
                            mYAxisTemperatureData.set(Integer.parseInt(time), originValue);
                        } else if (beanX.getDataType() == 3) {
                            mYAxisHumidityData.set(Integer.parseInt(time), originValue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        mLcvPm25.setData(mYAxisPm25Data, mXAxisDataList, getPm25YData(), true);
        mLcvTemperature.setData(mYAxisTemperatureData, mXAxisDataList, getTempYAXisData(), true);
        mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
        mLcvCarbon.setData(mYAxisCarbonData, mXAxisDataList, getCarbonYData(mYAxisCarbonData), true);
    }

    /**
     * Each fixed Y scale divides its span evenly by its third argument: 1000/200, 45/9, 100/20,
     * 1600/320 and 4600/920 all give 5.
     */
    private List<Float> getPm25YData() {
        return ChartAxisUtils.getScaleList(0, 1000, 200);
    }

    /**
     * The CO2 scale is 400..2000 unless the largest value exceeds 2000, then it widens to
     * 400..5000. For example, a peak of 2500 selects the wider scale.
     */
    private List<Float> getCarbonYData(List<Float> data) {
        List<Float> yAxisScaleList = ChartAxisUtils.getScaleList(400, 2000, 320);
        if (!isEmpty(data)) {
            if (Collections.max(data) > 2000) {
                yAxisScaleList = ChartAxisUtils.getScaleList(400, 5000, 920);
            }
        }
        return yAxisScaleList;
    }

    private List<Float> getTempYAXisData() {
        return ChartAxisUtils.getScaleList(0, 45, 9);
    }

    private List<Float> getHumidityYData() {
        return ChartAxisUtils.getScaleList(0, 100, 20);
    }

    /**
     * Returns the point array of the first chart on the current page that has points, or null if
     * none do. Since all charts share the same X labels, one chart's x positions stand in for the
     * whole page.
     */
    private PointF[] getCurrentPagePoints() {
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            PointF[] points = lineChartView.getPoints();
            if (points != null && points.length > 0) {
                return points;
            }
        }
        return null;
    }

    /**
     * Finds the segment [points[j].x, points[j+1].x) that contains the touch x. In the first half
     * of the segment the tooltip uses index j, in the second half j+1. Example: points at 100 and
     * 200 with x 140 pick j, while x 160 picks j+1. A touch before the first point or at or past
     * the last point matches no segment, so the tooltip is left as it was.
     */
    private void displayTouchTipText(float x, float y) {
        mTipSb.delete(0, mTipSb.length());
        PointF[] points = getCurrentPagePoints();
        if (points == null || points.length <= 0) {
            return;
        }
        for (int j = 0; j < points.length - 1; j++) {
            if (x >= points[j].x && x < (points[j].x + points[j + 1].x) / 2F) {
                mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(j)).append("\n");
                for (int i = 0; i < mPageList.get(mCurPage).size(); i++) {
                    LineChartView lineChartView = mPageList.get(mCurPage).get(i);
                    // A chart is listed only if it has a value at that index, so shorter series on
                    // the page are skipped rather than read out of range.
                    if (!isEmpty(lineChartView.getData()) && j < lineChartView.getData().size()) {
                        mTipSb.append(lineChartView.getLineChartName()).append(":")
                                .append(lineChartView.getData
                                        ().get(j));
                        // A newline is added after every chart except the page's last one, so the
                        // tooltip text does not end with an empty line.
                        if (i != mPageList.get(mCurPage).size() - 1) {
                            mTipSb.append("\n");
                        }
                    }
                }
                mDrvMove.setTipText(mTipSb.toString());
                return;
            }
            // Second half of the segment: the label and values come from the right-hand point,
            // j+1.
            if (x >= (points[j].x + points[j + 1].x) / 2F && x < points[j + 1].x) {
                mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(j + 1)).append("\n");
                for (int i = 0; i < mPageList.get(mCurPage).size(); i++) {
                    LineChartView lineChartView = mPageList.get(mCurPage).get(i);
                    if (!isEmpty(lineChartView.getData()) && j + 1 < lineChartView.getData()
                            .size()) {
                        mTipSb.append(lineChartView.getLineChartName()).append(":")
                                .append(lineChartView.getData
                                        ().get(j + 1));

                        if (i != mPageList.get(mCurPage).size() - 1) {
                            mTipSb.append("\n");
                        }
                    }
                }
                mDrvMove.setTipText(mTipSb.toString());
                return;
            }
        }
    }
}

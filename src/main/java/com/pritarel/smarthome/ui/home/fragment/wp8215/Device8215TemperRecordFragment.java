/*
 * Shows a device's recorded temperature and humidity as two line charts, either hour by hour for
 * one chosen day or as the latest week or month of entries. initView creates both charts, and
 * initData then sets the 25-hour axis, loads today's records and builds the date picker. Each
 * query sends the address read from the activity's intent, parses the matching records into the
 * shared value lists and the shared x-axis list, and hands them to the charts. After the first
 * layout the charts are split into pages that fit the record view. Dragging on that view shows the
 * values at the nearest point.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8215;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query8215RecordsBean;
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

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The two charts are built in code, so their order in mLineChartViewList decides both how they are
 * paged and which one supplies the x positions for tips.
 */
public class Device8215TemperRecordFragment extends BaseFragment {
    /**
     * The bundle is left empty; the device address is read later from the host activity's intent
     * instead.
     */
    public static Device8215TemperRecordFragment newFragment(){
        Device8215TemperRecordFragment fragment = new Device8215TemperRecordFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Unchecked by every day-navigation action, so a checked button means a week or month view is
     * on screen.
     */
    @BindView(R.id.rg_type_two_week_month)
    RadioGroup rgDeviceRecordWeekMonth;

    @BindView(R.id.drv_move)
    DeviceRecordView drvMove;
    @BindView(R.id.ll_device_record_info)
    LinearLayout llDeviceRecordInfo;
    @BindView(R.id.tv_device_record_page_up)
    TextView tvDeviceRecordPageUp;
    @BindView(R.id.tv_device_record_page_down)
    TextView tvDeviceRecordPageDown;
    @BindView(R.id.rl_device_record_page)
    RelativeLayout rlDeviceRecordPage;

    @BindView(R.id.rb_type_two_month)
    RadioButton rbTypeTwoMonth;
    @BindView(R.id.rb_type_two_week)
    RadioButton rbTypeTwoWeek;

    /**
     * Not view-bound; created in initView. They must exist before initData calls setData on them.
     */
    LineChartView lvHumidity;
    LineChartView lvTemperature;

    @BindView(R.id.tv_type_two_date)
    TextView tvDeviceRecordSelectDate;
    /**
     * Built at the end of initData with a range from the start of 2000 to today. A tap on the date
     * text needs it to exist first.
     */
    private TimePickerView mTpvDay;
    /**
     * Calendar.getInstance keeps the current time of day; initData's set(y, m, d) replaces only
     * the date fields.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();

    /**
     * Index into mPageList of the page on screen, starting at the first page. Only the page
     * buttons change it, and their visibility keeps it within range.
     */
    private int mCurPage = 0;
    /**
     * May be null or empty; the week and month buttons check for this, but the day queries send it
     * as it is.
     */
    private String mBtAddress;

    private StringBuilder mTipSb = new StringBuilder();

    /**
     * Holds every chart in display order and is the input to pagingLineChart.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();


    /**
     * Filled once by pagingLineChart after the first layout. Each inner list is one page and keeps
     * the order of mLineChartViewList.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * 坐标轴点显示横坐标数据
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * Y轴刻度（2：温度，3：湿度）
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>(){{
        // Keys match the dataType codes in the server records: 3 for humidity, 2 for temperature.
        put(3,ChartAxisUtils.getHumidityYAxisScales());
        put(2,ChartAxisUtils.getTemperatureYAxisScales());

    }};


    /**
     * Both value lists are cleared and refilled in place by the parse methods, so the charts keep
     * the same list objects between queries.
     */
    private List<Float> mHumidityData = new ArrayList<>(); // 湿度
    private List<Float> mTemperatureDatas = new ArrayList<>();  // 温度


    private void onDateSelected(Date date, View v) {
        setSelectDate(date);
    }

    /**
     * Every chart starts without x-axis labels; pagingLineChart switches them on for the last
     * chart of each page only.
     */
    private LineChartView createLineChartView(String name, int lineColor, boolean showXAxisText, String unit) {
        LineChartView lineChartView = new LineChartView(getActivity());
        lineChartView.setLineChartName(name);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * Steps back by a fixed 86,400,000 ms, which is 24 hours. The result goes through
     * DateUtils.toDate with the day pattern before it is shown and queried.
     */
    private void onPrevDayClicked(Object o) throws Exception {
        rgDeviceRecordWeekMonth.clearCheck();
        String dateText = tvDeviceRecordSelectDate.getText().toString().trim();
        Date date = DateUtils.parseDate(dateText, "yyyy-MM-dd");
        long timeMillis = date.getTime();
        // 减去一天的毫秒数
        long newTimeMillis = timeMillis - 86400000L;
        // 转成date日期
        Date newDate = DateUtils.toDate(newTimeMillis, "yyyy-MM-dd");
        // Updates the date text, which the next step reads back, and queries the new day.
        setSelectDate(newDate);
    }

    private void onNextDayClicked(Object o) throws Exception {
        String dateText = tvDeviceRecordSelectDate.getText().toString().trim();
        String now = DateUtils.getCurrentDate("yyyy-MM-dd");
        // Forward navigation stops at today, and the radio check is left as it was. The comparison
        // is on text, so both values must use the same yyyy-MM-dd pattern.
        if (dateText.equals(now)) {
            return;
        }
        rgDeviceRecordWeekMonth.clearCheck();
        Date date = DateUtils.parseDate(dateText, "yyyy-MM-dd");
        long timeMillis = date.getTime();
        // 加上一天的毫秒数
        long newTimeMillis = timeMillis + 86400000L;
        // 转成date日期
        Date newDate = DateUtils.toDate(newTimeMillis, "yyyy-MM-dd");
        setSelectDate(newDate);
    }

    /**
     * Gives 25 labels, "0:00" up to "24:00". parseRecordsByDayData relies on this count and uses
     * an hour number directly as a list index.
     */
    private List<String> getDayXAxisList() {
        List<String> dayXAxisList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            dayXAxisList.add(String.format("%s:00", String.valueOf(i)));
        }
        return dayXAxisList;
    }

    /**
     * Single path for any new day, whether it comes from the picker or from the arrows: format the
     * date, show it, then query.
     */
    private void setSelectDate(Date date) {
        String newDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        tvDeviceRecordSelectDate.setText(newDate);
        queryRecordsByDay(newDate, mBtAddress);
    }

    /**
     * 设置点击日期
     */
    private void onDateTextClicked(Object o) throws Exception {
        // Opening the picker leaves any week or month view, just as the arrows do.
        rgDeviceRecordWeekMonth.clearCheck();

        String dateText = tvDeviceRecordSelectDate.getText().toString().trim();
        Date date = DateUtils.parseDate(dateText, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Starts the picker on the day currently shown, not on today.
        calendar.setTime(DateUtils.toDate(date.getTime(), "yyyy-MM-dd"));
        mTpvDay.setDate(calendar);
        // 显示选择时间控件
        showDayPickerDialog();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The hosting activity must be started with extras; a missing bundle makes getExtras
        // return null before getString is reached.
        mBtAddress = getActivity().getIntent().getExtras().getString("btAddress");
        String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        String[] dateArray = currentDate.split("-");
        // 控件日期选择时间范围
        mStartDate.set(2000, 0, 1);
        // The month is reduced by one because Calendar months count from zero. For a current date
        // of the form yyyy-06-15, this sets month index 5 and day 15.
        mEndDate.set(Integer.parseInt(dateArray[0]), Integer.parseInt(dateArray[1]) - 1, Integer.parseInt(dateArray[2]));

        // The shared axis starts as the 25 hourly labels, so the empty charts can draw before the
        // first response arrives.
        if (mXAxisList != null){
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        // Both value lists are still empty at this point. The charts are bound to them now and
        // redrawn when each response refills them.
        lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);

        lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);

        tvDeviceRecordSelectDate.setText(currentDate);
        // 查询仪器记录
        queryRecordsByDay(currentDate, mBtAddress);

        // The picker shows only year, month and day, limited to mStartDate and mEndDate. A
        // confirmed date goes through onDateSelected, which shows and queries it.
        mTpvDay = new TimePickerBuilder(getActivity(), (date, v) -> onDateSelected(date, v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(true)
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2f)
                .isDialog(true)
                .build();

    }

    @Override
    public void initView() {
        // clear the default radio button drawable
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
            rbTypeTwoWeek.setButtonDrawable(drawable);
            rbTypeTwoMonth.setButtonDrawable(drawable);
        }

        // Humidity is created and added first, so it comes first on a page and is the chart whose
        // points showTipAt reads.
        lvHumidity = createLineChartView(getString(R.string.device_info_humidity),
                ContextCompat.getColor(getActivity(), R.color.line_chart_color_three), false, getString(R.string.unit_humidity));
        lvTemperature = createLineChartView(getString(R.string.device_info_temperature),
                ContextCompat.getColor(getActivity(), R.color.line_chart_color_four), false, getString(R.string.unit_temperature));
        mLineChartViewList.add(lvHumidity);
        mLineChartViewList.add(lvTemperature);
    }



    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the null replaces whatever was saved under the key the support
        // library uses for nested fragment state, and that state is then not restored.
        outState.putParcelable("android:support:fragments", null);
    }

    /**
     * The Disposables returned by these subscribe calls are dropped; the click streams are not
     * disposed of here.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 选择上一天
        rxClickById(R.id.iv_type_two_left).subscribe(o -> onPrevDayClicked(o));
        // 选择下一天
        rxClickById(R.id.iv_type_two_right).subscribe(o -> onNextDayClicked(o));
        // 设置点击日期
        rxClickById(R.id.tv_type_two_date).subscribe(o -> onDateTextClicked(o));

        // 查询周数据
        rxClickById(R.id.rb_type_two_week).subscribe(o -> onWeekClicked(o));
        // 查询月数据
        rxClickById(R.id.rb_type_two_month).subscribe(o -> onMonthClicked(o));

        // Paging needs real view heights, which exist only after layout.
        drvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so paging runs on the first layout only; a later pass would
                // append a second set of pages to mPageList.
                drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Each page may use the record view's height less the height of the page-button
                // bar.
                pagingLineChart(drvMove.getHeight() - rlDeviceRecordPage.getHeight());
                // With a single page the page bar keeps the visibility it has in the layout.
                if (mPageList.size() > 1) {
                    getUiDelegate().visible(rlDeviceRecordPage);
                }
                // Shows the page at mCurPage, which is still the first page on the first layout.
                llDeviceRecordInfo.removeAllViews();
                for (LineChartView view : mPageList.get(mCurPage)) {
                    llDeviceRecordInfo.addView(view);
                }
            }
        });

        // Each move on the record view passes the touch position to showTipAt.
        drvMove.setOnMoveListener((x, y) -> showTipAt(x, y));

        // 上一页
        rxClickById(R.id.tv_device_record_page_up).subscribe(o -> onPageUpClicked(o));

        // 下一页
        rxClickById(R.id.tv_device_record_page_down).subscribe(o -> onPageDownClicked(o));
    }

    /**
     * Advances one page and hides "down" once the last page is reached. With two pages, one tap
     * moves from page 0 to page 1 and hides it.
     */
    private void onPageDownClicked(Object o) throws Exception {
        mCurPage++;
        // The check runs after the increment, so the button hides while the last page is
        // displayed.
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

    /**
     * Mirror of onPageDownClicked: moves back one page, hides "up" on page 0 and shows "down"
     * again.
     */
    private void onPageUpClicked(Object o) throws Exception {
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

    /**
     * The month and week buttons only query when an address is present. Their results replace both
     * the value lists and the shared x-axis labels.
     */
    private void onMonthClicked(Object o) throws Exception {
        if (!TextUtils.isEmpty(mBtAddress)) {
            getUiDelegate().showToast(getString(R.string.query_records_by_month));
            queryRecordsByMonth(mBtAddress);
        }
    }

    private void onWeekClicked(Object o) throws Exception {
        if (!TextUtils.isEmpty(mBtAddress)) {
            getUiDelegate().showToast(getString(R.string.query_records_by_weeks));
            queryRecordsByWeek(mBtAddress);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_device_record;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }




    /**
     * 历史记录 --》 日统计
     */
    private void queryRecordsByDay(String day, String mac) {
        // Day query with timeType 5 and an explicit day string; the week (6) and month (2) queries
        // send no date.
        Map<String, Object> paramsMap = new HashMap<>(4);
        paramsMap.put("mac", mac);
        paramsMap.put("timeType", 5);
        paramsMap.put("timeZone", DateUtils.getTimeZone(false, false));
        paramsMap.put("day", day);

        // Scheduling is set by RxSchedulers, and the subscription ends when the fragment is
        // destroyed, so no callback reaches the destroyed views.
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryRecords(paramsMap)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Query8215RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8215RecordsBean> objectDataResponse) {
                        // Any other return code is ignored, and the charts keep their previous
                        // data.
                        if (objectDataResponse.getRetCode() == 0) {

                            Query8215RecordsBean responseData = objectDataResponse.getResult();

                            List<Query8215RecordsBean.RecordsListBeanX> recordsListBeanXES = responseData.getRecordsList();
                            // An empty result still resets both series to 25 zeros, so no earlier
                            // day or week data stays on screen.
                            if (isEmpty(recordsListBeanXES)) {
                                getUiDelegate().showToast(getString(R.string.records_list_null));
                                // 清空图表界面
                                parseRecordsByDayData(null, mTemperatureDatas);
                                parseRecordsByDayData(null, mHumidityData);


                                // Both charts are redrawn with the zeroed lists and the restored
                                // hourly axis.
                                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                                lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);

                            } else {
                                // A data type missing from the response plots as zeros, and one
                                // other than 2 or 3 is ignored.
                                parseRecordsByDayData(null, mTemperatureDatas);
                                parseRecordsByDayData(null, mHumidityData);
                                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                                lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
                                // Each record set overwrites the series for its type. If two sets
                                // share a type, the last one wins.
                                for (Query8215RecordsBean.RecordsListBeanX recordData : recordsListBeanXES) {
                                    switch (recordData.getDataType()) {
                                        case 2: //温度
                                            parseRecordsByDayData(recordData, mTemperatureDatas);
                                            lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                                            break;
                                        case 3: // 湿度
                                            parseRecordsByDayData(recordData, mHumidityData);
                                            lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);

                                            break;

                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * 历史记录 --》 月统计
     */
    private void queryRecordsByMonth(String mac) {
        // Map capacity 3 matches the three parameters.
        Map<String, Object> paramsMap = new HashMap<>(3);
        paramsMap.put("mac", mac);
        paramsMap.put("timeType", 2);
        paramsMap.put("timeZone", DateUtils.getTimeZone(false, false));

        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryRecords(paramsMap)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Query8215RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8215RecordsBean> objectDataResponse) {
                        if (objectDataResponse.getRetCode() == 0) {
                            Query8215RecordsBean responseData = objectDataResponse.getResult();
                            List<Query8215RecordsBean.RecordsListBeanX> recordsListBeanXES = responseData.getRecordsList();
                            // Unlike the day query, an empty week or month result only shows a
                            // toast and leaves the charts as they were.
                            if (isEmpty(recordsListBeanXES)) {
                                getUiDelegate().showToast(getString(R.string.records_list_null));
                            } else {
                                // Both parse calls rebuild the shared mXAxisList, so the labels
                                // come from whichever record set is parsed last.
                                for (Query8215RecordsBean.RecordsListBeanX recordData : recordsListBeanXES) {
                                    switch (recordData.getDataType()) {
                                        case 2: // 温度
                                            parseRecordsByMonth(recordData, mTemperatureDatas);
                                            lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                                            break;
                                        case 3: // 湿度
                                            parseRecordsByMonth(recordData, mHumidityData);
                                            lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
                                            break;

                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 历史记录 --》 周统计
     */
    private void queryRecordsByWeek(String mac) {
        // timeType 6 asks for the week series; the response is handled like the month one.
        Map<String, Object> paramsMap = new HashMap<>(3);
        paramsMap.put("mac", mac);
        paramsMap.put("timeType", 6);
        paramsMap.put("timeZone", DateUtils.getTimeZone(false, false));

        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryRecords(paramsMap)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Query8215RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8215RecordsBean> objectDataResponse) {
                        if (objectDataResponse.getRetCode() == 0) {
                            Query8215RecordsBean responseData = objectDataResponse.getResult();
                            List<Query8215RecordsBean.RecordsListBeanX> recordsListBeanXES = responseData.getRecordsList();
                            if (isEmpty(recordsListBeanXES)) {
                                getUiDelegate().showToast(getString(R.string.records_list_null));
                            } else {
                                for (Query8215RecordsBean.RecordsListBeanX recordData : recordsListBeanXES) {
                                    switch (recordData.getDataType()) {
                                        case 2: // 温度
                                            parseRecordsByWeek(recordData, mTemperatureDatas);
                                            lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                                            break;
                                        case 3: // 湿度
                                            parseRecordsByWeek(recordData, mHumidityData);
                                            lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);

                                            break;

                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 解析数据，查询该日期的历史记录
     */
    private void parseRecordsByDayData(Query8215RecordsBean.RecordsListBeanX recordsListBeanX, List<Float> allData) {
        // Restores the hourly labels after a week or month view has replaced them. A 25-entry list
        // is left as it is.
        if (mXAxisList != null && mXAxisList.size() != 25) { // 更新数据
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        // Every hour starts at 0.0, so hours with no record plot as zero.
        allData.clear();
        allData.addAll(Collections.nCopies(mXAxisList.size(), 0.0f));

        if (recordsListBeanX != null) {
            List<Query8215RecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
            for (Query8215RecordsBean.RecordsListBeanX.RecordsListBean recordsBean : recordsList) {
                // Expects the text from index 11 to be the hour, such as "13" in "yyyy-MM-dd 13".
                // That value is the index, so it must parse as an integer between 0 and 24.
                int h = Integer.parseInt(recordsBean.getTime().substring(11));
                allData.set(h, recordsBean.getValue());
            }
        }
    }

    /**
     * 解析按月查询的数据
     *
     * @param recordsListBeanX 后台返回的数据
     * @param allData          图表显示的数据数组
     */
    private void parseRecordsByMonth(Query8215RecordsBean.RecordsListBeanX recordsListBeanX, List<Float> allData) {
        // Clears the shared labels so they line up one to one with the values added below.
        mXAxisList.clear();
        allData.clear();
        // 查询结果列表
        List<Query8215RecordsBean.RecordsListBeanX.RecordsListBean> recordsBeanList = recordsListBeanX.getRecordsList();
        // 默认显示最近 31 天的记录
        if (recordsBeanList.size() > 31) {
            // Keeps the newest 31 entries, assuming the server sends them oldest first. From 40
            // entries, subList(9, 40) keeps indices 9 to 39.
            recordsBeanList = recordsBeanList.subList(recordsBeanList.size() - 31, recordsBeanList.size());
        }
        // 组织显示的数据
        for (int i = 0; i < recordsBeanList.size(); i++) {
            Query8215RecordsBean.RecordsListBeanX.RecordsListBean recordsBean = recordsBeanList.get(i);
            String recordTime = recordsBean.getTime();
            // 获取时段/日期
            recordTime = recordTime.substring(5);
            float data = recordsBean.getValue();
            // Dropping the first five characters turns a yyyy-MM-dd value into the MM-dd label.
            mXAxisList.add(recordTime);
            allData.add(data);
        }
    }

    /**
     * 解析按周查询的数据
     *
     * @param recordsListBeanX 后台返回的数据
     * @param allData          图表显示的数据数组
     */
    private void parseRecordsByWeek(Query8215RecordsBean.RecordsListBeanX recordsListBeanX, List<Float> allData) {
        mXAxisList.clear();
        allData.clear();
        // 查询结果列表
        List<Query8215RecordsBean.RecordsListBeanX.RecordsListBean> recordsBeanList = recordsListBeanX.getRecordsList();
        // Keeps the last 7 entries. From 10 entries, subList(3, 10) keeps indices 3 to 9.
        if (recordsBeanList.size() > 7) {
            recordsBeanList = recordsBeanList.subList(recordsBeanList.size() - 7, recordsBeanList.size());
        }

        for (int i = 0; i < recordsBeanList.size(); i++) {
            Query8215RecordsBean.RecordsListBeanX.RecordsListBean recordsBean = recordsBeanList.get(i);
            String recordTime = recordsBean.getTime();
            // 获取时段/日期
            recordTime = recordTime.substring(5);
            float data = recordsBean.getValue();
            mXAxisList.add(recordTime);
            allData.add(data);
        }
    }

    /**
     * getDialog returns a dialog because the picker was built with isDialog(true). The layout is
     * adjusted before each show.
     */
    private void showDayPickerDialog() {
        Dialog dialog = mTpvDay.getDialog();
        if (dialog != null) {

            // Full width, bottom gravity and zero side margins make the picker span the screen at
            // the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // Shown even if no dialog was found to restyle.
        mTpvDay.show();
    }

    /**
     * 显示当前折线上的信息
     */
    private void showTipAt(float x, float y) {
        // Reuses one buffer for every move event and empties it first.
        if (mTipSb == null) {
            mTipSb = new StringBuilder();
        }
        mTipSb.delete(0, mTipSb.length());
        // Only the first chart on the current page gives the x positions. The other charts on the
        // page are assumed to share its point spacing.
        LineChartView lineChartView = mPageList.get(mCurPage).get(0);
        PointF[] points = lineChartView.getPoints();
        // Returns before the chart has any computed points, so no tip is set.
        if (points == null || points.length <= 0) {
            return;
        }
        // Snaps to the nearer of two neighbouring points. With points at x=100 and x=140, the
        // midpoint is 120: x=115 picks index 0 and x=130 picks index 1. An x before the first
        // point or at or after the last point matches no pair, and the tip is left unchanged.
        for (int i = 0; i < points.length - 1; i++) {
            // 落在当前点与下一点的中点之前取当前点，否则取下一点
            if (x >= points[i].x
                    && x < (points[i].x + points[i + 1].x) / 2) {
                // Label lookups are bounds-checked because the shared axis list can be shorter
                // than the point array after a week or month parse.
                mTipSb.append(getString(R.string.tip_time)).append(i < mXAxisList.size() ? mXAxisList.get(i) : "").append("\n");
                for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                    LineChartView view = mPageList.get(mCurPage).get(j);
                    // Charts with no data, or with fewer values than the index, add no line.
                    if (isEmpty(view.getData())) {
                        continue;
                    }
                    if (i < view.getData().size()) {
                        mTipSb.append(view.getLineChartName()).append(":")
                                .append(view.getData().get(i));
                        // A newline follows every chart except the last on the page, so the tip
                        // text does not end with an empty line.
                        if (j != mPageList.get(mCurPage).size() - 1) {
                            mTipSb.append("\n");
                        }
                    }
                }
                drvMove.setTipText(mTipSb.toString());
                break;
            } else if (x >= (points[i].x + points[i + 1].x) / 2
                    && x < points[i + 1].x) {
                // Same as the branch above, but for index i + 1 once x has passed the midpoint.
                mTipSb.append(getString(R.string.tip_time)).append(i + 1 < mXAxisList.size() ? mXAxisList.get(i + 1) : "").append("\n");
                for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                    LineChartView view = mPageList.get(mCurPage).get(j);
                    if (isEmpty(view.getData())) {
                        continue;
                    }
                    if (i + 1 < view.getData().size()) {
                        mTipSb.append(view.getLineChartName()).append(":")
                                .append(view.getData().get(i + 1));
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
     * 图表分页
     *
     * @param maxHeight 每页可用的最大高度
     */
    private void pagingLineChart(int maxHeight) {
        // Greedy page filling: keep adding charts while the running height estimate plus one more
        // scale step stays under maxHeight, then start a new page. Every page holds at least one
        // chart.
        float eachPage = 0;
        int start = 0;
        int end = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            // A chart's height is estimated as its number of y scales times the scale spacing.
            eachPage = eachPage + lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            // With two charts of 6 scales at 40 px, the estimate is 240 each. With maxHeight 600,
            // the second chart gives 480 + 40 = 520, which is below 600, so one page holds both.
            // With maxHeight 500 the check fails, and the charts go on two pages.
            if (end == start || eachPage + lineChartView.getYAxisScaleSpace() < maxHeight) {
                end = end + 1;
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> temp = new ArrayList<>(
                            mLineChartViewList.subList(start, end));
                    temp.get(temp.size() - 1).setShowXAxisText(true);
                    mPageList.add(temp);
                    break;
                }
            } else {
                // Closes the page from start to the chart before i, and then opens a new page that
                // holds chart i alone.
                List<LineChartView> temp = new ArrayList<>(
                        mLineChartViewList.subList(start, end)
                );
                temp.get(temp.size() - 1).setShowXAxisText(true);
                mPageList.add(temp);
                start = i;
                // The estimate restarts at chart i's own height rather than adding to the old
                // page's total.
                eachPage = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                end = i + 1;
            }
            // Closes the page that the else branch opened for the final chart; the if branch has
            // already broken out when it handled the final chart.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> temp = new ArrayList<>(
                        mLineChartViewList.subList(start, end)
                );
                temp.get(temp.size() - 1).setShowXAxisText(true);
                mPageList.add(temp);
                break;
            }
        }
    }


}

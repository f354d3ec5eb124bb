/*
 * Shows a device's history of four readings (temperature, TVOC, HCHO and CO2) as stacked line
 * charts, by hour for a chosen day or by day for the last week or month. initView builds the four
 * charts, initData draws a zero placeholder and queries today, and the date arrows, the date
 * picker and the week/month buttons each run a new query. Every query first redraws the zero
 * placeholder, then parses each returned record group by its dataType into one shared label list
 * and four per-reading value lists and pushes them into the matching chart. After the first layout
 * the charts are split into pages that fit the visible height, and finger moves build a tip from
 * the points on the current page.
 */
package com.pritarel.smarthome.ui.home.activity.wp6003;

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
import com.pritarel.smarthome.viewmodel.wp6003.Activity6003ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 6003历史记录
 */
@SuppressLint("NonConstantResourceId")
public class Device6003RecordActivity extends BaseActivity {

    /**
     * Its text, always in yyyy-MM-dd form, is the only record of the chosen day: the previous,
     * next and date-click handlers parse it back instead of keeping a separate field.
     */
    @BindView(R.id.tv_type_two_date)
    TextView tvDeviceRecordSelectDate;
    @BindView(R.id.ll_device_record_info)
    LinearLayout llDeviceRecordInfo;
    @BindView(R.id.drv_move)
    DeviceRecordView drvMove;
    @BindView(R.id.rb_type_two_week)
    RadioButton rbTypeTwoWeek;
    @BindView(R.id.rb_type_two_month)
    RadioButton rbTypeTwoMonth;
    /**
     * When no button is checked (id -1), showTipAt formats labels as hour ranges. Every
     * day-changing handler clears the check so the tip goes back to day mode.
     */
    @BindView(R.id.rg_type_two_week_month)
    RadioGroup rgDeviceRecordWeekMonth;
    @BindView(R.id.tv_device_record_page_up)
    TextView tvDeviceRecordPageUp;
    @BindView(R.id.tv_device_record_page_down)
    TextView tvDeviceRecordPageDown;
    /**
     * Stays hidden unless paging produces more than one page.
     */
    @BindView(R.id.rl_device_record_page)
    RelativeLayout rlDeviceRecordPage;

    /**
     * Created in initView. Every setData call in this class targets one of these four charts.
     */
    LineChartView lvTvoc, lvHcho, lvCo2, lvTemperature;

    /**
     * Range limits for the day picker. initData fixes the start with a set call and moves the end
     * to today, so both must be set before initDayPickerDialog runs.
     */
    Calendar mStartDate = Calendar.getInstance(), mEndDate = Calendar.getInstance();
    /**
     * Read from the intent extra "btAddress". It is sent as the "mac" query parameter and is the
     * key for the temperature unit setting. The week and month handlers do nothing while it is
     * empty.
     */
    private String mBtAddress;

    /**
     * Built once in initDayPickerDialog. The lambda given to its builder sends each picked date to
     * onDateSelected.
     */
    private c_2 mTpvDay;

    /**
     * Index into mPageList of the page on screen. It starts at 0 and only the page up and page
     * down handlers change it.
     */
    private int mCurPage = 0;
    /**
     * Reused for every tip. showTipAt empties it at the start of each move event rather than
     * allocating a new builder.
     */
    private StringBuilder mTipSb = new StringBuilder();
    /**
     * Holds the four charts in fixed display order: TVOC, HCHO, CO2, temperature. pagingLineChart
     * cuts this order into pages without reordering it.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Each entry is one page of charts. It is filled once, by the first global layout callback.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    /**
     * X labels shared by all four charts. Each parse and placeholder method clears and refills
     * this same list, so whichever ran last decides its contents.
     */
    List<String> mXAxisList = new ArrayList<>();

    /**
     * Keys follow the dataType codes 2, 4, 5 and 6 used in the query callbacks. These scales are
     * used for the zero placeholders and for CO2 at all times. The temperature scale is held in
     * Celsius and converted when needed.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(4, ChartAxisUtils.tvocScales());
        put(5, ChartAxisUtils.hchoScales());
        put(6, ChartAxisUtils.co2Scales());
        put(2, ChartAxisUtils.temperatureScales());
    }};

    /**
     * Three TVOC scale tiers. getTvocYAxis chooses the key from the largest value in the data.
     */
    private Map<Integer, List<Float>> mTvocYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(1, ChartAxisUtils.tvocLowScales());
        put(2, ChartAxisUtils.tvocMiddleScales());
        put(3, ChartAxisUtils.tvocScales());
    }};

    /**
     * Two HCHO scale tiers. getHchoYAxis chooses the key from the largest value in the data.
     */
    private Map<Integer, List<Float>> mHchoYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(1, ChartAxisUtils.hchoLowScales());
        put(2, ChartAxisUtils.hchoScales());
    }};

    /**
     * One value list per reading. The parse methods reuse these lists, clearing and refilling them
     * on every query. Temperature values are stored as received and converted only when handed to
     * the chart.
     */
    private List<Float> mTvocDatas = new ArrayList<>();
    private List<Float> mHchoDatas = new ArrayList<>();
    private List<Float> mCo2Datas = new ArrayList<>();
    private List<Float> mTemperatureDatas = new ArrayList<>();

    /**
     * 年月日选中回调
     */
    private void onDateSelected(Date date, View v) {
        // Every picked date goes through setSelectDate, which updates the label and queries that
        // day.
        setSelectDate(date);
    }

    /**
     * 上一天
     */
    private void onPreviousDay(Object r) throws Exception {
        // Clearing the week/month check switches tip formatting back to hour ranges before the day
        // view is reloaded.
        rgDeviceRecordWeekMonth.clearCheck();
        String selectDateStr = tvDeviceRecordSelectDate.getText().toString().trim();
        Date selectDate = DateUtils.parseDate(selectDateStr, "yyyy-MM-dd");
        // Steps back exactly 86,400,000 ms (24 hours) from the parsed day and reloads it through
        // setSelectDate.
        setSelectDate(DateUtils.millisToDate(selectDate.getTime() - 86400000L, "yyyy-MM-dd"));
    }

    /**
     * 创建折线图view
     *
     * @param lineChartName 折线名称
     * @param lineColor     线条颜色
     * @param drawLine      是否显示x轴刻度文字
     * @param unit          单位
     * @return 折线图view
     */
    private LineChartView createLineChartView(String lineChartName, int lineColor,
                                              boolean drawLine, String unit) {
        // All four charts are created with x-axis text off. pagingLineChart later turns it on for
        // only the last chart of each page, so the labels appear once per page.
        LineChartView lineChartView = new LineChartView(this);
        lineChartView.setLineChartName(lineChartName);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(drawLine);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * 下一天
     */
    private void onNextDay(Object r) throws Exception {
        // Today is the upper limit. Because the label and the current date use the same pattern,
        // equal strings mean the view is already on today, and the tap does nothing.
        String selectDateStr = tvDeviceRecordSelectDate.getText().toString().trim();
        String currentDateStr = DateUtils.getCurrentDate("yyyy-MM-dd");
        if (selectDateStr.equals(currentDateStr)) {
            return;
        }
        // The check is cleared only after the guard, so tapping next while on today leaves any
        // week or month selection in place.
        rgDeviceRecordWeekMonth.clearCheck();
        Date selectDate = DateUtils.parseDate(selectDateStr, "yyyy-MM-dd");
        // Steps forward exactly 86,400,000 ms (24 hours) and reloads the day through
        // setSelectDate.
        setSelectDate(DateUtils.millisToDate(selectDate.getTime() + 86400000L, "yyyy-MM-dd"));
    }

    /**
     * 点击日期
     */
    private void onDateClick(Object r) throws Exception{
        // Returns the tip to day mode, then hands the shown day to mTpvDay as a Calendar built
        // from the label text.
        rgDeviceRecordWeekMonth.clearCheck();
        String selectDateStr = tvDeviceRecordSelectDate.getText().toString().trim();
        Date selectDate = DateUtils.parseDate(selectDateStr, "yyyy-MM-dd");
        long timeMillis = selectDate.getTime();
        Calendar dataCalendar = Calendar.getInstance();
        dataCalendar.setTime(DateUtils.millisToDate(timeMillis, "yyyy-MM-dd"));
        mTpvDay.I(dataCalendar);
        mTpvDay.x();
    }

    /**
     * 获取横坐标展示列表
     */
    private List<String> getDayXAxisList() {
        // The loop includes 24, so the list has 25 labels, "0:00" through "24:00".
        // parseRecordsByDayData uses the size 25 to tell whether the labels are already hourly.
        List<String> xAxisList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            xAxisList.add(String.format("%s:00", String.valueOf(i)));
        }
        return xAxisList;
    }

    /**
     * 获取甲醛y轴刻度数组
     */
    private List<Float> getHchoYAxis(List<Float> datas ) {
        // With no data the maximum is taken as 2, which selects the wider tier. Otherwise the
        // largest value picks the tier: a maximum of 0.8 gives key 1 and a maximum of 1.3 gives
        // key 2. Callers pass the day, week or month values just parsed.
        float maxHchoValue = isEmpty(mHchoDatas) ? 2f : Collections.max(datas);
        if (maxHchoValue <= 1f) {
            return mHchoYAxisMap.get(1);
        } else {
            return mHchoYAxisMap.get(2);
        }
    }

    /**
     * 获取折线实际温度数据
     */
    private List<Float> getLineShowTempData() {
        // When the unit setting is not Celsius, the stored values are converted through
        // ChartAxisUtils so the line matches the Fahrenheit axis from getLineYAxisTempData.
        return isCelsiusUnitShow() ? mTemperatureDatas : ChartAxisUtils.celsiusToFahrenheit(mTemperatureDatas);
    }

    /**
     * 获取折线y轴刻度数组
     */
    private List<Float> getLineYAxisTempData() {
        // Converts the Celsius scale from key 2 in the same way as the data, so the axis and the
        // line always use the same unit.
        return isCelsiusUnitShow() ? mYAxisMap.get(2) :
                ChartAxisUtils.celsiusToFahrenheit(mYAxisMap.get(2));
    }

    /**
     * 获取温度实际显示单位
     */
    private String getShowTempUnit() {
        // The label follows the same unit flag as the data and axis conversions above.
        return isCelsiusUnitShow() ? getString(R.string.unit_temperature) : getString(R.string.unit_fahrenheit);
    }

    /**
     * 获取tvoc y轴刻度数组
     */
    private List<Float> getTvocYAxis(List<Float> datas) {
        // With no data the maximum is taken as 10, which lands in the top tier. Otherwise the
        // largest value picks the tier: a maximum of 0.7 gives key 1, 1.5 gives key 2 and 3.2
        // gives key 3.
        float maxTvocValue = isEmpty(mTvocDatas) ? 10f : Collections.max(datas);
        if (maxTvocValue <= 1.0f) {
            return mTvocYAxisMap.get(1);
        } else if (maxTvocValue <= 2.0f) {
            return mTvocYAxisMap.get(2);
        } else {
            return mTvocYAxisMap.get(3);
        }
    }

    /**
     * 点击week
     */
    private void onWeekClick(Object r) throws Exception {
        // The query first redraws the 25-slot hourly placeholder. The seven date labels replace it
        // only when parseRecordsByWeek runs on the response.
        if (!TextUtils.isEmpty(mBtAddress)) {
            getUiDelegate().toast(getString(R.string.query_records_by_weeks));
            queryRecordsByWeek(mBtAddress);
        }
    }

    /**
     * 初始化日期选择dialog
     */
    private void initDayPickerDialog() {
        // Needs mStartDate and mEndDate already set, which initData does before calling this. The
        // picker's callback only forwards to onDateSelected.
        mTpvDay = new b(this, (date, v) -> onDateSelected(date, v))
                .J(new boolean[]{true, true, true, false, false, false})
                .x(mStartDate, mEndDate)
                .l(mEndDate)
                .t(2.0f)
                .c(true)
                .b();
    }

    /**
     * 温度单位是否为摄氏度
     */
    private boolean isCelsiusUnitShow() {
        // The setting is stored per device address. A true result is treated throughout this class
        // as Celsius.
        return Activity6003ViewModel.getTempUnit(getApplicationContext(), mBtAddress);
    }

    /**
     * 点击month
     */
    private void onMonthClick(Object r) throws Exception {
        // Same flow as the week handler, with timeType 2 and up to 31 daily points once the
        // response arrives.
        if (!TextUtils.isEmpty(mBtAddress)) {
            getUiDelegate().toast(getString(R.string.query_records_by_month));
            queryRecordsByMonth(mBtAddress);
        }
    }

    /**
     * 获取移动点距离最近的纵坐标
     *
     * @param touchX 触控点x坐标
     * @param touchY 触控点y坐标
     */
    private void showTipAt(float touchX, float touchY) {
        // Takes x positions from the first chart on the current page and finds the point nearest
        // the finger. For each neighbouring pair, a touch in the left half picks point i and a
        // touch in the right half picks point i+1. For example, with points at x 0, 40 and 80, a
        // touch at 25 is past the midpoint 20, so it picks index 1. A touch before the first point
        // or at or after the last point changes nothing.
        if (mTipSb == null) {
            mTipSb = new StringBuilder();
        }

        mTipSb.delete(0, mTipSb.length());
        PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
        if (points != null && points.length > 0) {
            for (int i = 0; i < points.length - 1; i++) {
                if (touchX >= points[i].x && touchX < (points[i].x + points[i + 1].x) / 2) {
                    if (i < mXAxisList.size()) {
                        // In day view (nothing checked) the label is the hour range ending at the
                        // chosen slot. Slot 0 wraps to "23:00~0:00" when there are more than 23
                        // labels. Week and month views show the tip_time text followed by the date
                        // label.
                        if(rgDeviceRecordWeekMonth.getCheckedRadioButtonId() == -1){
                            if(i == 0 && mXAxisList.size() > 23){
                                mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                            }else{
                                mTipSb.append(mXAxisList.get(i-1)).append("~").append(mXAxisList.get(i)).append("\n");
                            }
                        }else{
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                        }
                    }

                    // Adds "name:value" for every chart on the page that has a value at this
                    // index, with a line break after each one except the last chart. Charts whose
                    // data is shorter than the index are skipped.
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (!isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                            if(j != mPageList.get(mCurPage).size() - 1){
                                mTipSb.append("\n");
                            }
                        }
                    }
                    // Only the first matching pair is used; returning here stops any later pair
                    // from adding text.
                    drvMove.setTipText(mTipSb.toString());
                    return;
                } else if (touchX >= (points[i].x + points[i + 1].x) / 2 && touchX < points[i + 1].x) {
                    if (i + 1 < mXAxisList.size()) {
                        if(rgDeviceRecordWeekMonth.getCheckedRadioButtonId() == -1){
                            // The range here runs from the left point's label to the right point's
                            // label, so both halves of a gap describe the same hour range.
                            mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
                        }else{
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                        }
                    }

                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (!isEmpty(lineChartView.getData()) && i + 1 < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
                            if(j != mPageList.get(mCurPage).size() - 1){
                                mTipSb.append("\n");
                            }
                        }
                    }

                    drvMove.setTipText(mTipSb.toString());
                    return;
                }
            }
        }
    }

    /**
     * 点击page up
     */
    private void onPageUp(Object r) throws Exception {
        // Page 0 hides the up button and leaving the last page shows the down button again. The
        // button visibility is the only thing that keeps mCurPage in range.
        mCurPage--;
        if (mCurPage == 0) {
            getUiDelegate().gone(tvDeviceRecordPageUp);
        }
        if (tvDeviceRecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDeviceRecordPageDown);
        }
        //移除所有view
        llDeviceRecordInfo.removeAllViews();
        //将折线view添加
        List<LineChartView> lineChartViews = mPageList.get(mCurPage);
        for (LineChartView view : lineChartViews) {
            llDeviceRecordInfo.addView(view);
        }
    }

    /**
     * 将折线按页进行分割
     */
    private void pagingLineChart(int llHeight) {
        // A chart's height is estimated as its y-scale count times its scale spacing. A chart
        // stays on the current page while the running total plus one more spacing is below
        // llHeight; otherwise the page so far is closed and this chart starts the next page.
        // Example with llHeight 1000 and four charts of 6 scales × 50: totals 300, 600 and 900 fit
        // (950 < 1000), but 1200 does not, giving pages [TVOC, HCHO, CO2] and [temperature]. The
        // scale sizes used are the ones set at first layout, and later queries do not re-page.
        float height = 0;
        int beginPostion = 0;
        int endPostion = 0;
        List<LineChartView> list;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            height += (lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace());
            if (height + lineChartView.getYAxisScaleSpace() < llHeight) {
                endPostion++;
                // When the last chart fits, the open page is closed here and the loop ends, so the
                // check below never runs for it.
                if (i == mLineChartViewList.size() - 1) {
                    list = new ArrayList(mLineChartViewList.subList(beginPostion, endPostion));
                    LineChartView referView = list.get(list.size() - 1);
                    referView.setShowXAxisText(true);
                    mPageList.add(list);
                    break;
                }

            } else {
                //切割add
                list = new ArrayList(mLineChartViewList.subList(beginPostion, endPostion));
                LineChartView referView = list.get(list.size() - 1);
                referView.setShowXAxisText(true);
                mPageList.add(list);
                // The chart that overflowed starts the new page, and its own height becomes the
                // new running total.
                height = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                beginPostion = i;
                endPostion = i + 1;
            }
            // Reached at the last index only when that chart overflowed, so the one-chart page it
            // just opened is closed here.
            if (i == mLineChartViewList.size() - 1) {
                list = new ArrayList(mLineChartViewList.subList(beginPostion, endPostion));
                LineChartView referView = list.get(list.size() - 1);
                referView.setShowXAxisText(true);
                mPageList.add(list);
                break;
            }
        }
    }

    /**
     * 按日解析记录
     * @param lineData  折线数据
     */
    private void parseRecordsByDayData(Query6003RecordsBean.RecordsListBeanX record, List<Float> lineData) {
        // Rebuilds the hourly labels only when the list does not already hold 25, so the four
        // parses in one response share a single rebuild after week or month labels.
        if(mXAxisList != null && mXAxisList.size() != 25){
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        lineData.clear();
        // Every hour starts at 0.0, so hours with no record plot as zero. A null record, used for
        // the empty response, leaves all 25 slots at zero.
        lineData.addAll(Collections.nCopies(mXAxisList.size(), 0.0f));

        if (record != null) {
            List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> recordsList = record.getRecordsList();
            for (Query6003RecordsBean.RecordsListBeanX.RecordsListBean entity : recordsList) {
                // The text from index 11 on is read as the hour and used as the slot. A tail of
                // "13" writes slot 13. A non-numeric tail throws NumberFormatException, an hour
                // outside 0–24 throws from set, and when two records share an hour the later one
                // overwrites.
                String timePoint = entity.getTime().substring(11);
                int inputIndex = Integer.valueOf(timePoint);
                float inputValue = entity.getValue();
                lineData.set(inputIndex, inputValue);
            }
        }
    }

    /**
     * 按月解析记录
     * @param lineData  折线数据
     */
    private void parseRecordsByMonth(Query6003RecordsBean.RecordsListBeanX record, List<Float> lineData) {
        // Keeps at most the last 31 records in response order. For 40 records, subList(9, 40) is
        // kept. Each label drops the first five characters of the time, so a "yyyy-MM-dd" value
        // shows as "MM-dd".
        mXAxisList.clear();
        lineData.clear();

        List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> recordsList = record.getRecordsList();
        List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> subList = null;

        if(recordsList.size() > 31){
            subList = recordsList.subList(recordsList.size() - 31,recordsList.size());
        }else{
            subList = recordsList;
        }
        for(int i=0; i<subList.size(); i++){
            Query6003RecordsBean.RecordsListBeanX.RecordsListBean entity = subList.get(i);
            String time = entity.getTime().substring(5);
            float value = entity.getValue();

            mXAxisList.add(time);
            lineData.add(value);
        }
    }

    /**
     * 按周解析记录
     * @param lineData  折线数据
     */
    private void parseRecordsByWeek(Query6003RecordsBean.RecordsListBeanX record, List<Float> lineData) {
        // Same as the month parse with a limit of 7: for 10 records, subList(3, 10) is kept.
        // Labels drop the first five characters of the time.
        mXAxisList.clear();
        lineData.clear();

        List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> recordsList = record.getRecordsList();
        List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> subList = null;

        if(recordsList.size() > 7){
            subList = recordsList.subList(recordsList.size() - 7,recordsList.size());
        }else{
            subList = recordsList;
        }
        for(int i=0; i<subList.size(); i++){
            Query6003RecordsBean.RecordsListBeanX.RecordsListBean entity = subList.get(i);
            String time = entity.getTime().substring(5);
            float value = entity.getValue();

            mXAxisList.add(time);
            lineData.add(value);
        }
    }

    /**
     * 点击page down
     */
    private void onPageDown(Object r) throws Exception {
        // Reaching the last page hides the down button, and leaving page 0 shows the up button.
        // The page's charts then replace the ones in the container.
        mCurPage++;
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().gone(tvDeviceRecordPageDown);
        }
        if (tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDeviceRecordPageUp);
        }
        //移除所有view
        llDeviceRecordInfo.removeAllViews();
        //将折线view添加
        List<LineChartView> lineChartViews = mPageList.get(mCurPage);
        for (LineChartView view : lineChartViews) {
            llDeviceRecordInfo.addView(view);
        }
    }

    /**
     * 根据日期查数据
     * @param date      日期
     * @param mac       设备mac
     */
    private void queryRecordsByDay(String date, String mac) {
        // Draws the zero placeholder first, so the previous day's lines never stay on screen while
        // the request runs. timeType 5 with "day" asks for one day. Week uses 6 and month uses 2,
        // without a day.
        showDefaultLinearPicture();
        Map<String, Object> baseParams = new HashMap<>(4);
        baseParams.put("mac", mac);
        baseParams.put("timeType", 5);
        baseParams.put("timeZone", DateUtils.getTimeZone(false, false));
        baseParams.put("day", date);

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryDeviceRecords(baseParams)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6003RecordsBean>>(Device6003RecordActivity.this, false) {

                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        // Only retCode 0 is handled here. Any other code leaves the zero
                        // placeholder on screen.
                        if (response.getRetCode() == 0) {
                            Query6003RecordsBean currentRecordBean = response.getResult();
                            List<Query6003RecordsBean.RecordsListBeanX> recordsList = currentRecordBean.getRecordsList();
                            // An empty list still redraws all four charts with 25 zero slots and
                            // the default scales, after telling the user there are no records.
                            if (isEmpty(recordsList)) {
                                getUiDelegate().toast(getString(R.string.records_list_null));
                                parseRecordsByDayData(null, mTemperatureDatas);
                                parseRecordsByDayData(null, mTvocDatas);
                                parseRecordsByDayData(null, mHchoDatas);
                                parseRecordsByDayData(null, mCo2Datas);

                                lvTemperature.setData(getLineShowTempData(), mXAxisList, getLineYAxisTempData(),false);
                                lvTvoc.setData(mTvocDatas, mXAxisList, mYAxisMap.get(4), false);
                                lvHcho.setData(mHchoDatas, mXAxisList, mYAxisMap.get(5), false);
                                lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(6), false);

                            } else {
                                // Types other than 2, 4, 5 and 6 are ignored. A type the server
                                // leaves out keeps the placeholder from showDefaultLinearPicture.
                                // TVOC and HCHO scales follow the data, while CO2 always uses its
                                // fixed scale.
                                for (Query6003RecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
                                    int dataType = recordsListBeanX.getDataType();
                                    // 2:温度 4:TVOC 5:甲醛 6:CO2
                                    switch (dataType) {
                                        case 2:
                                            parseRecordsByDayData(recordsListBeanX, mTemperatureDatas);
                                            lvTemperature.setData(getLineShowTempData(), mXAxisList, getLineYAxisTempData(),false);
                                            break;
                                        case 4:
                                            parseRecordsByDayData(recordsListBeanX, mTvocDatas);
                                            lvTvoc.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas),false);
                                            break;
                                        case 5:
                                            parseRecordsByDayData(recordsListBeanX, mHchoDatas);
                                            lvHcho.setData(mHchoDatas, mXAxisList, getHchoYAxis(mHchoDatas),false);
                                            break;
                                        case 6:
                                            parseRecordsByDayData(recordsListBeanX, mCo2Datas);
                                            lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(6),false);
                                            break;
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * The placeholder drawn first has hourly labels. The 31-day labels appear only after
     * parseRecordsByMonth runs on the response.
     */
    private void queryRecordsByMonth(String mac){
        //先给折线图设置默认数据并展示
        showDefaultLinearPicture();

        Map<String, Object> baseParams = new HashMap<>(3);
        baseParams.put("mac", mac);
        baseParams.put("timeType", 2);
        baseParams.put("timeZone",  DateUtils.getTimeZone(false, false));

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryDeviceRecords(baseParams)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6003RecordsBean>>(Device6003RecordActivity.this, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            Query6003RecordsBean currentRecordBean = response.getResult();
                            List<Query6003RecordsBean.RecordsListBeanX> recordsList = currentRecordBean.getRecordsList();
                            // Unlike the day query, an empty month result only shows the toast and
                            // leaves the hourly zero placeholder as drawn.
                            if (isEmpty(recordsList)) {
                                getUiDelegate().toast(getString(R.string.records_list_null));
                            } else {
                                for (Query6003RecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
                                    int dataType = recordsListBeanX.getDataType();
                                    switch (dataType) {
                                        case 2:
                                            parseRecordsByMonth(recordsListBeanX, mTemperatureDatas);
                                            lvTemperature.setData(getLineShowTempData(), mXAxisList, getLineYAxisTempData(),false);
                                            break;
                                        case 4:
                                            parseRecordsByMonth(recordsListBeanX, mTvocDatas);
                                            lvTvoc.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas),false);
                                            break;
                                        case 5:
                                            parseRecordsByMonth(recordsListBeanX, mHchoDatas);
                                            lvHcho.setData(mHchoDatas, mXAxisList, getHchoYAxis(mHchoDatas),false);
                                            break;
                                        case 6:
                                            parseRecordsByMonth(recordsListBeanX, mCo2Datas);
                                            lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(6),false);
                                            break;
                                    }
                                }

                            }
                        }
                    }
                });
    }


    /**
     * Same flow as the month query with timeType 6. parseRecordsByWeek limits each reading to its
     * last 7 points.
     */
    private void queryRecordsByWeek(String mac){
        //先给折线图设置默认数据并展示
        showDefaultLinearPicture();

        Map<String, Object> baseParams = new HashMap<>(3);
        baseParams.put("mac", mac);
        baseParams.put("timeType", 6);
        baseParams.put("timeZone",  DateUtils.getTimeZone(false, false));

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryDeviceRecords(baseParams)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6003RecordsBean>>(Device6003RecordActivity.this, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            Query6003RecordsBean currentRecordBean = response.getResult();
                            List<Query6003RecordsBean.RecordsListBeanX> recordsList = currentRecordBean.getRecordsList();
                            if (isEmpty(recordsList)) {
                                getUiDelegate().toast(getString(R.string.records_list_null));
                            } else {
                                for (Query6003RecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
                                    int dataType = recordsListBeanX.getDataType();
                                    switch (dataType) {
                                        case 2:
                                            parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
                                            lvTemperature.setData(getLineShowTempData(), mXAxisList, getLineYAxisTempData(),false);
                                            break;
                                        case 4:
                                            parseRecordsByWeek(recordsListBeanX, mTvocDatas);
                                            lvTvoc.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas),false);
                                            break;
                                        case 5:
                                            parseRecordsByWeek(recordsListBeanX, mHchoDatas);
                                            lvHcho.setData(mHchoDatas, mXAxisList, getHchoYAxis(mHchoDatas),false);
                                            break;
                                        case 6:
                                            parseRecordsByWeek(recordsListBeanX, mCo2Datas);
                                            lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(6),false);
                                            break;
                                    }
                                }

                            }
                        }
                    }
                });
    }

    /**
     * 展示记录
     */
    private void setSelectDate(Date selectedDate) {
        // Every day change runs through here, so the label and the request always carry the same
        // yyyy-MM-dd string.
        String dateTimeStr = DateUtils.formatDate(selectedDate, "yyyy-MM-dd");
        tvDeviceRecordSelectDate.setText(dateTimeStr);
        queryRecordsByDay(dateTimeStr,mBtAddress);
    }

    /**
     * 初始化未筛选记录
     */
    private void showDefaultLinearPicture() {
        // Resets the labels to the 25 hourly slots and gives each chart its own new list of zeros.
        // This leaves the shared value lists untouched until a response is parsed.
        if(mXAxisList != null){
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        lvTemperature.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, getLineYAxisTempData(), false);
        lvTvoc.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(4), false);
        lvHcho.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(5), false);
        lvCo2.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(6), false);
    }

    /**
     * 初始化按月记录
     */
    private void showDefaultMonthPicture() {
        // Builds 31 labels, from 30 days before today through today. Each label is cut to "MM-dd"
        // by substring(5), matching what parseRecordsByMonth produces.
        List<String> xAxisList = new ArrayList<>();
        String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd");

        for (int i = -30; i < 0; i++) {
            String beforeDate = DateUtils.getOffsetDate(currentDate, "yyyy-MM-dd", i);
            xAxisList.add(beforeDate);
        }
        xAxisList.add(currentDate);

        if (mXAxisList != null) {
            mXAxisList.clear();
        }

        for (String beforeDate : xAxisList) {
            mXAxisList.add(beforeDate.substring(5));
        }

        lvTemperature.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, getLineYAxisTempData(), false);
        lvTvoc.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(4), false);
        lvHcho.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(5), false);
        lvCo2.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(6), false);

    }

    /**
     * 初始化按周记录
     */
    private void showDefaultWeekPicture() {
        // Builds 7 labels, from 6 days before today through today, cut to "MM-dd" the same way as
        // parseRecordsByWeek.
        List<String> xAxisList = new ArrayList<>();
        String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd");

        for (int i = -6; i < 0; i++) {
            String beforeDate = DateUtils.getOffsetDate(currentDate, "yyyy-MM-dd", i);
            xAxisList.add(beforeDate);
        }
        xAxisList.add(currentDate);

        if (mXAxisList != null) {
            mXAxisList.clear();
        }

        for (String beforeDate : xAxisList) {
            mXAxisList.add(beforeDate.substring(5));
        }

        lvTemperature.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, getLineYAxisTempData(), false);
        lvTvoc.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(4), false);
        lvHcho.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(5), false);
        lvCo2.setData(new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f)), mXAxisList, mYAxisMap.get(6), false);

    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_record;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_record;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent must carry extras. getExtras() returns null otherwise, and this line would
        // throw.
        mBtAddress = getIntent().getExtras().getString("btAddress");

        String currentDateStr = DateUtils.getCurrentDate("yyyy-MM-dd");
        String[] dateStrArr = currentDateStr.split("-");
        mStartDate.set(2000, 0, 1);
        // Calendar months count from 0, so the parsed month is reduced by one to make today the
        // picker's end.
        mEndDate.set(Integer.parseInt(dateStrArr[0]),
                Integer.parseInt(dateStrArr[1])-1, Integer.parseInt(dateStrArr[2]));


        // Needs the charts created in initView. Setting data here also gives pagingLineChart scale
        // lists to measure at first layout.
        showDefaultLinearPicture();

        // createLineChartView set the Celsius label. This replaces it with the unit from the
        // stored setting.
        lvTemperature.setUnitText(getShowTempUnit());
        initDayPickerDialog();
        // The label must hold today before any arrow or date tap, because those handlers parse
        // this text.
        tvDeviceRecordSelectDate.setText(currentDateStr);
        //查询历史记录
        queryRecordsByDay(currentDateStr, mBtAddress);
    }

    @Override
    public void initView() {
        // Before Lollipop, a transparent drawable replaces the default radio circle on both
        // buttons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
            rbTypeTwoWeek.setButtonDrawable(drawable);
            rbTypeTwoMonth.setButtonDrawable(drawable);
        }
        //tvoc
        lvTvoc = createLineChartView(getString(R.string.device_info_tvoc), ContextCompat.getColor(this, R.color.line_chart_color_one), false, getString(R.string.unit_mgm3));
        //hcho
        lvHcho = createLineChartView(getString(R.string.device_info_hcho), ContextCompat.getColor(this, R.color.line_chart_color_two), false, getString(R.string.unit_mgm3));
        //co2
        lvCo2 = createLineChartView(getString(R.string.device_info_co2), ContextCompat.getColor(this, R.color.line_chart_color_three), false, getString(R.string.unit_ppm));
        //temperature
        lvTemperature = createLineChartView(getString(R.string.device_info_temperature), ContextCompat.getColor(this, R.color.line_chart_color_four), false, getString(R.string.unit_temperature));

        // This order is the page order and the top-to-bottom order on screen.
        mLineChartViewList.add(lvTvoc);
        mLineChartViewList.add(lvHcho);
        mLineChartViewList.add(lvCo2);
        mLineChartViewList.add(lvTemperature);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //点击上一天
        rxClickById(R.id.iv_type_two_left).D5(r -> onPreviousDay(r));
        //点击下一天
        rxClickById(R.id.iv_type_two_right).D5(r -> onNextDay(r));
        //点击日期
        rxClickById(R.id.tv_type_two_date).D5(r -> onDateClick(r));
        //点击week
        rxClickById(R.id.rb_type_two_week).D5(r -> onWeekClick(r));
        //点击month
        rxClickById(R.id.rb_type_two_month).D5(r -> onMonthClick(r));
        // Paging needs real heights, so it waits for the first layout pass. The listener removes
        // itself first, so pages are built only once.
        ViewTreeObserver vto = drvMove.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //将折线图按页数进行分割
                pagingLineChart(drvMove.getHeight() - rlDeviceRecordPage.getHeight());
                if (mPageList.size() > 1) {
                    getUiDelegate().visible(rlDeviceRecordPage);
                }
                //移除所有view
                llDeviceRecordInfo.removeAllViews();
                //将折线view添加
                List<LineChartView> lineChartViews = mPageList.get(mCurPage);
                for (LineChartView view : lineChartViews) {
                    llDeviceRecordInfo.addView(view);
                }
            }
        });

        // Each move reports a touch position. showTipAt matches it against the current page's
        // points and updates the tip in drvMove.
        drvMove.setOnMoveListener((touchX, touchY) -> {
            showTipAt(touchX, touchY);
        });

        // The page buttons are only visible when there is more than one page, so these handlers
        // run only after paging has filled mPageList.
        rxClickById(R.id.tv_device_record_page_up).D5(r -> onPageUp(r));
        rxClickById(R.id.tv_device_record_page_down).D5(r -> onPageDown(r));


    }

    @Override
    public void handleMessage(Message msg) {
    }

}

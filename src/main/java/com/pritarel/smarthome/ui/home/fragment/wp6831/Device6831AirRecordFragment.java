/*
 * Shows a device's temperature, humidity and carbon dioxide history as three line charts, for one
 * chosen day or for the last 7 or 31 days. Each view starts the same way. showDefaultCurveData
 * fills the shared x-axis label list and the three value lists with placeholders. A queryRecords
 * request then runs, and its response is written into those same lists and pushed back to the
 * charts. After the record view's first layout, the charts are split into pages sized to fit its
 * height, and the page buttons swap which charts sit in the info layout. Dragging across the
 * record view picks the data point nearest the touch and shows its label and values as tip text.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6831;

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

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryRecordsBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.library.utils.ChartAxisUtils;
import com.pritarel.smarthome.library.utils.DateUtils;
import com.pritarel.smarthome.library.utils.RxSchedulers;
import com.pritarel.smarthome.view.DeviceRecordView;
import com.pritarel.smarthome.view.LineChartView;
import com.pritarel.smarthome.viewmodel.wp6831.Activity6831ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class Device6831AirRecordFragment extends BaseFragment {

    /**
     * Log tag passed with each response dump in the three query callbacks.
     */
    private static final String LOG_DEBUG = Device6831AirRecordFragment.class.getSimpleName();
    @BindView(R.id.iv_type_two_left)
    View mDateLeftIv;
    @BindView(R.id.iv_type_two_right)
    View mDateRightIv;
    @BindView(R.id.tv_type_two_date)
    TextView mTvDeviceRecordSelectDate;
    @BindView(R.id.rg_type_two_week_month)
    RadioGroup mRgDeviceRecordWeekMonth;
    @BindView(R.id.drv_move)
    DeviceRecordView mDrvMove;
    @BindView(R.id.rl_device_record_page)
    RelativeLayout rlDeviceRecordPage;
    @BindView(R.id.tv_device_record_page_up)
    TextView tvDeviceRecordPageUp;
    @BindView(R.id.tv_device_record_page_down)
    TextView tvDeviceRecordPageDown;
    @BindView(R.id.ll_device_record_info)
    LinearLayout llDeviceRecordInfo;
    /**
     * Bundle key under which newFragment stores the device mac and initData reads it back.
     */
    private static final String ARG_6831_AIR_RECORD_MAC = "ARG_6831_AIR_RECORD_MAC";

    private LineChartView mLcvTemperature;
    private LineChartView mLcvHumidity;
    private LineChartView mLcvCarbon;

    /**
     * Charts in fixed order (temperature, humidity, carbon), filled once by initCharView;
     * pagingLineChart cuts this order into pages, so it is also the top-to-bottom display order.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Pages of charts built once by pagingLineChart and never cleared; mCurPage indexes into it.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    /**
     * Index into mPageList of the page now shown; only nextCharPage and previousCharPage move it.
     */
    private int mCurPage = 0;
    private String mDeviceMac;

    /**
     * mStartDate and mEndDate bound the range given to the date builder; mEndDate is reset to
     * today in initTimeRelation.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();
    private c_2 mTpvDay;

    /**
     * Reused buffer for the touch tip; it is emptied at the start of every displayTouchTipText
     * call.
     */
    private final StringBuilder mTipSb = new StringBuilder();

    /**
     * The three value lists are refilled in place for every view, and their sizes must match
     * mXAxisDataList for the charts and the touch tip to line up.
     */
    private List<Float> mYAxisTemperatureData = new ArrayList<>();
    private List<Float> mYAxisHumidityData = new ArrayList<>();
    private List<Float> mYAxisCarbonData = new ArrayList<>();
    /**
     * X-axis labels shared by all three charts; the touch tip reads a label from it by point
     * index.
     */
    private final List<String> mXAxisDataList = new ArrayList<>();


    /**
     * Callback for a date chosen in the dialog. It clears the week/month selection because the
     * charts now show a single day, then shows that day and queries its records.
     */
    private void onDatePicked(Date date, View v) {
        mRgDeviceRecordWeekMonth.clearCheck();
        String pickedDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        mTvDeviceRecordSelectDate.setText(pickedDate);
        querySpecialRecords(mDeviceMac, pickedDate);
    }
    /**
     * Returns the list to plot and sets the chart's unit label to match the current temperature
     * setting. In Celsius the same list is returned unchanged; otherwise the values pass through
     * celsiusToFahrenheit. Every data load calls this, so the unit follows the setting at the time
     * of each load.
     */
    private List<Float> changeTemperatureDataUnit(LineChartView tempChartView, List<Float> curveData) {
        List<Float> newTemperatureData = curveData;
        if (!Activity6831ViewModel.isCelsius()) {
            newTemperatureData = ChartAxisUtils.celsiusToFahrenheit(newTemperatureData);
            tempChartView.setUnitText(getString(R.string.unit_fahrenheit));
        } else {
            tempChartView.setUnitText(getString(R.string.unit_temperature));
        }
        return newTemperatureData;
    }

    /**
     * 创建图表
     *
     * @param chartName       图表名称
     * @param color           图标颜色
     * @param isShowXAxisText 是否显示x轴文本
     * @param unitString      单位
     */
    private LineChartView createLineChartView(String chartName, int color, boolean isShowXAxisText, String unitString) {
        LineChartView lineChartView = new LineChartView(getActivity());
        // 设置线的颜色
        lineChartView.setLineColor(color);
        // 设置是否显示x轴文本
        lineChartView.setShowXAxisText(isShowXAxisText);
        // 设置线的名称
        lineChartView.setLineChartName(chartName);
        // 设置单位
        lineChartView.setUnitText(unitString);
        // 设置x轴描述文本大小
        lineChartView.setXAxisScaleTextSize(12);
        // 设置y轴描述文本大小
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * 显示触摸点数据提示文字
     *
     * @param x x坐标
     * @param y y坐标
     */
    private void displayTouchTipText(float x, float y) {
        // Empties the buffer first so text from an earlier touch never leaks into this tip.
        mTipSb.delete(0, mTipSb.length());
        // Point positions come from the first chart on the current page that has any; their index
        // must match mXAxisDataList, since both are read with the same index.
        PointF[] pointFList = getCurrentPagePoints();
        if (pointFList == null || pointFList.length <= 0) {
            return;
        }

        // Scans neighbouring point pairs to find the one whose span holds x. With points at x 0,
        // 100 and 200, a touch at 40 lies left of the midpoint 50 and picks index 0, while a touch
        // at 60 picks index 1. A touch left of the first point, or at or past the last point,
        // matches no pair, and the tip text is left as it was.
        for (int i = 0; i < pointFList.length - 1; i++) {
            // 触摸点在两点中线左侧取左边的点，在中线右侧取右边的点
            float middleX = (pointFList[i].x + pointFList[i + 1].x) / 2;
            int index;
            if (x >= pointFList[i].x && x < middleX) {
                index = i;
            } else if (x >= middleX && x < pointFList[i + 1].x) {
                index = i + 1;
            } else {
                continue;
            }

            // The tip holds the point's x label, then one "name:value" line per chart on the
            // current page.
            mTipSb.append(getString(R.string.tip_time))
                    .append(mXAxisDataList.get(index))
                    .append("\n");
            for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                // Charts with no data, or with fewer values than the chosen index, are left out
                // instead of throwing.
                if (isEmpty(lineChartView.getData())) {
                    continue;
                }
                if (index >= lineChartView.getData().size()) {
                    continue;
                }
                mTipSb.append(lineChartView.getLineChartName()).append(":")
                        .append(lineChartView.getData().get(index));
                // Writes a line break after every chart except the last on the page, so the tip
                // has no trailing blank line.
                if (j != mPageList.get(mCurPage).size() - 1) {
                    mTipSb.append("\n");
                }
            }
            // Stops after the first matching pair, because adjacent pairs can share an endpoint.
            mDrvMove.setTipText(mTipSb.toString());
            break;
        }
    }

    /**
     * Rebuilds all three series from a month response. Records of data type 6 go to carbon
     * (clamped to 400–5000), type 2 to temperature and type 3 to humidity. Other types are
     * dropped. An empty or null list only shows a toast and leaves the placeholder charts in
     * place.
     */
    private void doRecentMonthRecords(List<QueryRecordsBean.RecordsListBeanX> monthRecordsList) {
        if (isEmpty(monthRecordsList)) {
            getUiDelegate().showToast(getString(R.string.records_list_null));
        } else {
            // 近30天的数据
            mXAxisDataList.clear();
            mYAxisHumidityData.clear();
            mYAxisTemperatureData.clear();
            mYAxisCarbonData.clear();
            // Keeps only the last 31 record groups, which matches the 31 placeholder labels drawn
            // by showDefaultMonthPicture. The cap counts groups, not single records.
            if (monthRecordsList.size() > 31) {
                monthRecordsList = monthRecordsList.subList(monthRecordsList.size() - 31, monthRecordsList.size());
            }

            for (QueryRecordsBean.RecordsListBeanX recordsListBeanX : monthRecordsList) {
                if (recordsListBeanX.getRecordsList() == null) {
                    continue;
                }

                for (QueryRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean :
                        recordsListBeanX.getRecordsList()) {
                    try {
                        // Cuts the "yyyy-" prefix from the time so labels read "MM-dd", the same
                        // form showDefaultMonthPicture uses. A null or short time string throws,
                        // and only that record is skipped.
                        String date = recordsListBean.getTime().substring(5);
                        float monthAirValue = recordsListBean.getValue();
                        if (recordsListBeanX.getDataType() == 6) {
                            // 二氧化碳,限制在400~5000之间
                            monthAirValue = limitCarbonValue(400, 5000, monthAirValue);
                            mYAxisCarbonData.add(monthAirValue);
                            // Only carbon records add x labels, so the temperature and humidity
                            // series are drawn against the carbon record times.
                            mXAxisDataList.add(date);
                        } else if (recordsListBeanX.getDataType() == 2) {
                            // 温度
                            mYAxisTemperatureData.add(monthAirValue);
                        } else if (recordsListBeanX.getDataType() == 3) {
                            // 湿度
                            mYAxisHumidityData.add(monthAirValue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // All three charts are redrawn together with the shared label list, so a series that
            // received no records is drawn empty against the carbon labels.
            mLcvTemperature.setData(changeTemperatureDataUnit(mLcvTemperature, mYAxisTemperatureData), mXAxisDataList, getTemperatureYAXisData(), true);
            mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
            mLcvCarbon.setData(mYAxisCarbonData, mXAxisDataList, getCarbonYData(mYAxisCarbonData), true);

        }
    }

    /**
     * Same processing as doRecentMonthRecords, but capped to the last 7 record groups to match the
     * 7 labels from showDefaultWeekPicture.
     */
    private void doRecentWeekRecords(List<QueryRecordsBean.RecordsListBeanX> weekRecordsList) {
        if (isEmpty(weekRecordsList)) {
            getUiDelegate().showToast(getString(R.string.records_list_null));
        } else {
            mXAxisDataList.clear();
            mYAxisHumidityData.clear();
            mYAxisTemperatureData.clear();
            mYAxisCarbonData.clear();
            if (weekRecordsList.size() > 7) {
                weekRecordsList = weekRecordsList.subList(weekRecordsList.size() - 7, weekRecordsList.size());
            }

            for (QueryRecordsBean.RecordsListBeanX recordsListBeanX : weekRecordsList) {
                if (recordsListBeanX.getRecordsList() == null) {
                    continue;
                }

                for (QueryRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean :
                        recordsListBeanX.getRecordsList()) {
                    try {
                        String date = recordsListBean.getTime().substring(5);
                        float weekAirValue = recordsListBean.getValue();
                        if (recordsListBeanX.getDataType() == 6) {
                            // 二氧化碳,限制在400~5000之间
                            weekAirValue = limitCarbonValue(400, 5000, weekAirValue);
                            mYAxisCarbonData.add(weekAirValue);
                            mXAxisDataList.add(date);
                        } else if (recordsListBeanX.getDataType() == 2) {
                            // 温度
                            mYAxisTemperatureData.add(weekAirValue);
                        } else if (recordsListBeanX.getDataType() == 3) {
                            // 湿度
                            mYAxisHumidityData.add(weekAirValue);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            mLcvTemperature.setData(changeTemperatureDataUnit(mLcvTemperature, mYAxisTemperatureData), mXAxisDataList, getTemperatureYAXisData(), true);
            mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
            mLcvCarbon.setData(mYAxisCarbonData, mXAxisDataList, getCarbonYData(mYAxisCarbonData), true);
        }
    }
    /**
     * Fills one day's hourly slots in place, without clearing. It relies on querySpecialRecords
     * having first called showDefaultCurveData, which sizes every list to the 25 labels from
     * getDayXAxisList. Slots with no record keep their placeholder: 0 for temperature and
     * humidity, 400 for carbon.
     */
    private void doSpecialRecords(List<QueryRecordsBean.RecordsListBeanX> monthRecordsList) {
        if (!isEmpty(monthRecordsList)) {
            for (QueryRecordsBean.RecordsListBeanX recordsListBeanX : monthRecordsList) {
                if (recordsListBeanX.getRecordsList() == null) {
                    continue;
                }

                for (QueryRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean :
                        recordsListBeanX.getRecordsList()) {
                    // The text from position 11 onward must parse as an int in 0..24. A
                    // non-numeric value or an index outside the 25 slots throws, is caught, and
                    // drops only that record.
                    try {
                        // 时间字符串中的小时作为数据下标
                        String date = recordsListBean.getTime().substring(11);
                        float monthAirValue = recordsListBean.getValue();
                        if (recordsListBeanX.getDataType() == 6) {
                            // 二氧化碳,限制在400~5000之间
                            monthAirValue = limitCarbonValue(400, 5000, monthAirValue);
                            mYAxisCarbonData.set(Integer.parseInt(date), monthAirValue);
                        } else if (recordsListBeanX.getDataType() == 2) {
                            // 温度
                            mYAxisTemperatureData.set(Integer.parseInt(date), monthAirValue);
                        } else if (recordsListBeanX.getDataType() == 3) {
                            // 湿度
                            mYAxisHumidityData.set(Integer.parseInt(date), monthAirValue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The x labels are still the 25 day labels set before the request, since this method
            // never touches mXAxisDataList.
            mLcvTemperature.setData(changeTemperatureDataUnit(mLcvTemperature, mYAxisTemperatureData), mXAxisDataList, getTemperatureYAXisData(), true);
            mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
            mLcvCarbon.setData(mYAxisCarbonData, mXAxisDataList, getCarbonYData(mYAxisCarbonData), true);
        } else {
            getUiDelegate().showToast(getString(R.string.records_list_null));
        }
    }
    private void onTimeCenterClicked(View view) {
        handleTimeCenter();
    }

    private void onDateRightClicked(View view) {
        handleTimeRight();
    }

    /**
     * 获取二氧化碳的y轴数据
     *
     * @param yData y轴数据
     * @return y轴数据
     */
    private List<Float> getCarbonYData(List<Float> yData) {
        // Picks the wider carbon scale only when some value exceeds 2000. The placeholder value
        // 400 and an empty list both get the 400–2000 scale. Each span divides evenly by its third
        // argument: 4600 = 5 × 920 and 1600 = 5 × 320.
        if (!isEmpty(yData)) {
            if (Collections.max(yData) > 2000) {
                return ChartAxisUtils.createAxisScale(400, 5000, 920);
            }
        }
        return ChartAxisUtils.createAxisScale(400, 2000, 320);
    }

    /**
     * 获取当前页面的点
     */
    private PointF[] getCurrentPagePoints() {
        // Returns the points of the first chart on the current page that has drawn any, or null
        // when none has. displayTouchTipText treats null as "no tip".
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            PointF[] pointFList = lineChartView.getPoints();
            if (pointFList == null || pointFList.length <= 0) {
                continue;
            }
            return pointFList;
        }
        return null;
    }
    /**
     * 获取一天的x轴刻度
     */
    private List<String> getDayXAxisList() {
        List<String> xAxisList = new ArrayList<>();

        // Builds 25 labels, 0:00 through 24:00 inclusive, with no zero padding ("9:00", not
        // "09:00"). The list index is the hour slot that doSpecialRecords writes into.
        for (int i = 0; i <= 24; i++) {
            String xText = String.format("%s:00", i);
            xAxisList.add(xText);
        }

        return xAxisList;
    }
    /**
     * 获取湿度的y轴数据
     *
     * @return y轴数据
     */
    private List<Float> getHumidityYData() {
        // Humidity always uses the fixed 0–100 scale; 100 = 5 × 20.
        return ChartAxisUtils.createAxisScale(0, 100, 20);
    }

    /**
     * 获取温度的y轴数据
     *
     * @return y轴数据
     */
    private List<Float> getTemperatureYAXisData() {
        // Temperature uses a 0–45 scale (45 = 5 × 9), converted whole to Fahrenheit when Celsius
        // is off, so axis and data use the same unit as changeTemperatureDataUnit.
        if (Activity6831ViewModel.isCelsius()) {
            return ChartAxisUtils.createAxisScale(0, 45, 9);
        } else {
            return ChartAxisUtils.celsiusToFahrenheit(ChartAxisUtils.createAxisScale(0, 45, 9));
        }
    }

    /**
     * 处理时间
     */
    private void handleTimeCenter() {
        // Turns the date shown in the label into a Calendar, hands it to mTpvDay, and then shows
        // the dialog. The label text must be in "yyyy-MM-dd" form for the parse.
        long todayLongs = DateUtils.parseDate(mTvDeviceRecordSelectDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
        Calendar todayCal = Calendar.getInstance();
        todayCal.setTime(DateUtils.longToDate(todayLongs, "yyyy-MM-dd"));
        mTpvDay.I(todayCal);
        showDayPickerDialog();
    }

    /**
     * 处理左边时间
     */
    private void handleTimeLeft() {
        // 切换日期后日周月的按钮标记要全部消除
        mRgDeviceRecordWeekMonth.clearCheck();
        String curDate = mTvDeviceRecordSelectDate.getText().toString().trim();
        // The shown date is the only state for day stepping: it is parsed, moved back one day,
        // reformatted and written back, and its records are then queried.
        long curLongs = DateUtils.parseDate(curDate, "yyyy-MM-dd").getTime();
        // 获取当前日期的前一天
        curLongs -= 24 * 60 * 60 * 1000L;
        String leftDate = DateUtils.formatDate(DateUtils.longToDate(curLongs, "yyyy-MM-dd"), "yyyy-MM-dd");
        mTvDeviceRecordSelectDate.setText(leftDate);
        querySpecialRecords(mDeviceMac, leftDate);
    }

    /**
     * 处理右边时间
     */
    private void handleTimeRight() {
        // 切换日期后日周月的按钮标记要全部消除
        mRgDeviceRecordWeekMonth.clearCheck();
        String curDate = mTvDeviceRecordSelectDate.getText().toString().trim();
        // Stepping forward stops at today. The week/month selection is still cleared above even
        // when this early return is taken.
        if (curDate.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
            return;
        }
        long curLongs = DateUtils.parseDate(curDate, "yyyy-MM-dd").getTime();
        // 获取当前日期的下一天
        curLongs += 24 * 60 * 60 * 1000L;
        String rightDate = DateUtils.formatDate(DateUtils.longToDate(curLongs, "yyyy-MM-dd"), "yyyy-MM-dd");
        mTvDeviceRecordSelectDate.setText(rightDate);
        querySpecialRecords(mDeviceMac, rightDate);
    }
    private void onDateLeftClicked(View view) {
        handleTimeLeft();
    }

    /**
     * 初始化图表页码数目
     */
    private void initCharPageCount() {
        // The height for charts is the record view's height minus the page bar's height. It is
        // measured after layout, because both heights are 0 before that.
        pagingLineChart(mDrvMove.getHeight() - rlDeviceRecordPage.getHeight());
        // The page bar appears only when the charts need more than one page.
        if (mPageList.size() > 1) {
            getUiDelegate().visible(rlDeviceRecordPage);
        }
        llDeviceRecordInfo.removeAllViews();
        // Shows the charts of page mCurPage, which is 0 on the first run.
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * 初始化图表
     */
    private void initCharView() {
        // All three charts start with x labels hidden; pagingLineChart later turns them on for the
        // last chart of each page only.
        mLcvTemperature = createLineChartView(getString(R.string.device_info_temperature), ContextCompat.getColor(getActivity(), R.color.line_chart_color_one), false, getString(R.string.unit_temperature));
        mLcvHumidity = createLineChartView(getString(R.string.device_info_humidity), ContextCompat.getColor(getActivity(), R.color.line_chart_color_two), false, getString(R.string.unit_humidity));
        mLcvCarbon = createLineChartView(getString(R.string.device_info_co2), ContextCompat.getColor(getActivity(), R.color.line_chart_color_three), false, getString(R.string.unit_ppm));

        // This add order fixes the chart order on each page and the order of lines in the touch
        // tip.
        mLineChartViewList.add(mLcvTemperature);
        mLineChartViewList.add(mLcvHumidity);
        mLineChartViewList.add(mLcvCarbon);

        // 显示当前时间的24小时曲线图数据
        showDefaultCurveData(getDayXAxisList());
    }

    /**
     * 初始化时间关联
     */
    private void initTimeRelation() {
        // The date label starts as today, and mEndDate is set to today's calendar date.
        String tempDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        String[] tempDates = tempDate.split("-");

        mStartDate.set(2000, 0, 1);
        // Calendar months are zero-based, hence the −1 on the parsed month.
        mEndDate.set(Integer.parseInt(tempDates[0]),
                Integer.parseInt(tempDates[1]) - 1,
                Integer.parseInt(tempDates[2]));

        mTvDeviceRecordSelectDate.setText(tempDate);

        // mTpvDay is built with the activity and a callback that passes the chosen Date and View
        // on to onDatePicked.
        mTpvDay = new b(getActivity(), (date, v) -> onDatePicked(date, v))
                .J(new boolean[]{true, true, true, false, false, false})
                .x(mStartDate, mEndDate)
                .l(mEndDate)
                .t(2.0f)
                .c(true)
                .b();
    }

    private void onWeekClicked(Object o) throws Exception {

        // Week and month queries are skipped when no mac was given; the day queries have no such
        // check.
        if (!TextUtils.isEmpty(mDeviceMac)) {
            getUiDelegate().showToast(getString(R.string.query_records_by_weeks));
            queryRecentWeekRecords(mDeviceMac);
        }
    }

    private void onMonthClicked(Object o) throws Exception {
        if (!TextUtils.isEmpty(mDeviceMac)) {
            getUiDelegate().showToast(getString(R.string.query_records_by_month));
            queryRecentMonthRecords(mDeviceMac);
        }
    }

    /**
     * 新建空气检测碎片实例.
     *
     * @param deviceMac 设备mac.
     */
    public static Device6831AirRecordFragment newFragment(String deviceMac) {
        // The mac travels in the arguments Bundle and is read back in initData.
        Device6831AirRecordFragment fragment = new Device6831AirRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_6831_AIR_RECORD_MAC, deviceMac);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 下一页图表
     */
    private void nextCharPage() {
        // Moves to the next page and hides "next" once the last page is reached. There is no
        // bounds check, so this relies on the hidden "next" button to stop it past the end.
        if (++mCurPage == mPageList.size() - 1) {
            getUiDelegate().gone(tvDeviceRecordPageDown);
        }

        // Leaving a page always means a page before it exists, so "previous" is shown again.
        if (tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDeviceRecordPageUp);
        }

        llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            llDeviceRecordInfo.addView(lineChartView);
        }
    }

    private void onPageUpClicked(Object o) throws Exception {
        previousCharPage();
    }

    /**
     * 分页模式设置图表
     *
     * @param h 高
     */
    private void pagingLineChart(int h) {
        // yAxisScaleHeight sums each chart's scale height (scale count × scale spacing) on the
        // page being built. startIndex and endIndex bound that page within mLineChartViewList.
        float yAxisScaleHeight = 0;
        int startIndex = 0;
        int endIndex = 0;
        for (int index = 0; index < mLineChartViewList.size(); index++) {
            LineChartView lineChartView = mLineChartViewList.get(index);
            yAxisScaleHeight += lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            // A chart fits if the total height plus one more spacing stays below h. With charts
            // 300 tall, spacing 50 and h 700: 350 and 650 fit, but 950 does not. So the first two
            // charts form one page and the third starts a second. The first chart must fit on its
            // own, or the first page list would be empty.
            if ((yAxisScaleHeight + lineChartView.getYAxisScaleSpace()) < h) {
                endIndex += 1;
                if (index == mLineChartViewList.size() - 1) {
                    // When the last chart still fits, the open page is closed here, and break
                    // keeps the check below from adding it a second time.
                    List<LineChartView> curPageChartList = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                    LineChartView bottomeLineChartView = curPageChartList.get(curPageChartList.size() - 1);
                    bottomeLineChartView.setShowXAxisText(true);
                    mPageList.add(curPageChartList);
                    break;
                }
            } else {
                // The open page is closed before the chart that did not fit. Its bottom chart gets
                // x labels, since each page shows its own x axis only once.
                List<LineChartView> curPageChartList = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                LineChartView bottomeLineChartView = curPageChartList.get(curPageChartList.size() - 1);
                bottomeLineChartView.setShowXAxisText(true);
                mPageList.add(curPageChartList);
                // 纵坐标刻度的高度
                float yAxisHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                // The new page starts with the chart that did not fit, so the total restarts at
                // that chart's height.
                yAxisScaleHeight = yAxisHeight;
                endIndex = index + 1;
                startIndex = index;
            }
            // Reached only when the last chart overflowed and began its own page, which is closed
            // here.
            if (index == mLineChartViewList.size() - 1) {
                List<LineChartView> curPageChartList = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                LineChartView bottomeLineChartView = curPageChartList.get(curPageChartList.size() - 1);
                bottomeLineChartView.setShowXAxisText(true);
                mPageList.add(curPageChartList);
                break;
            }
        }
    }

    /**
     * 上一页图表
     */
    private void previousCharPage() {
        // Moves back a page and hides "previous" at page 0. Like nextCharPage, it depends on the
        // hidden button to avoid a negative index.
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

    private void onPageDownClicked(Object o) throws Exception {
        nextCharPage();
    }

    /**
     * 根据设备mac查询最近一月的曲线数据
     */
    private void queryRecentMonthRecords(String deviceMac) {
        Map<String, Object> param = new HashMap<>();
        param.put("mac", deviceMac);
        // The timeType values 2, 6 and 5 select the month, week and day queries; the request also
        // carries the device mac and the time zone.
        param.put("timeType", 2);
        param.put("timeZone", DateUtils.getTimeZone(false, false));
        io.reactivex.z<DataResponse<QueryRecordsBean>> doObservable = ApiClient
                .create(Constant.SERVER_URL, ApiService.class)
                .queryRecords(param);

        // Draws 31 zeroed "MM-dd" labels before the request, so the charts are not left empty
        // while it runs.
        showDefaultMonthPicture();

        doObservable
                .r0(RxSchedulers.ioToMain())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> result) {
                        c.f.b.a.f(LOG_DEBUG, "queryRecentMonthRecords:" + result);
                        // Only a return code of 0 is processed; any other code leaves the
                        // placeholder charts shown.
                        if (result.getRetCode() == 0) {
                            // The records are copied so that doRecentMonthRecords can cut the copy
                            // with subList without touching the response's own list.
                            List<QueryRecordsBean.RecordsListBeanX> monthRecordsList = new ArrayList<>(result.getResult().getRecordsList());
                            doRecentMonthRecords(monthRecordsList);
                        }
                    }
                });

    }
    /**
     * 根据设备mac查询最近一周的曲线数据
     */
    private void queryRecentWeekRecords(String deviceMac) {
        // Draws 7 zeroed "MM-dd" labels before the request.
        showDefaultWeekPicture();
        Map<String, Object> param = new HashMap<>();
        param.put("mac", deviceMac);
        param.put("timeType", 6);
        param.put("timeZone", DateUtils.getTimeZone(false, false));
        io.reactivex.z<DataResponse<QueryRecordsBean>> doObservable = ApiClient
                .create(Constant.SERVER_URL, ApiService.class)
                .queryRecords(param);

        doObservable
                .r0(RxSchedulers.ioToMain())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> result) {
                        c.f.b.a.f(LOG_DEBUG, "queryRecentWeekRecords:" + result);
                        if (result.getRetCode() == 0) {
                            List<QueryRecordsBean.RecordsListBeanX> weekRecordsList = new ArrayList<>(result.getResult().getRecordsList());
                            doRecentWeekRecords(weekRecordsList);
                        }
                    }
                });
    }

    /**
     * 根据设备mac查询指定日期的曲线数据
     */
    private void querySpecialRecords(String deviceMac, String specialDate) {
        // Resets all lists to 25 zeroed hourly slots. This must run before the response arrives,
        // because doSpecialRecords only overwrites slots by index.
        showDefaultCurveData(getDayXAxisList());
        Map<String, Object> param = new HashMap<>();
        param.put("mac", deviceMac);
        param.put("timeType", 5);
        param.put("timeZone", DateUtils.getTimeZone(false, false));
        // The day is sent as "yyyy-MM-dd", the form used by the date label and the picker
        // callback.
        param.put("day", specialDate);

        io.reactivex.z<DataResponse<QueryRecordsBean>> doObservable = ApiClient
                .create(Constant.SERVER_URL, ApiService.class)
                .queryRecords(param);

        doObservable
                .r0(RxSchedulers.ioToMain())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> result) {
                        c.f.b.a.f(LOG_DEBUG, "querySpecialRecords:" + result);
                        if (result.getRetCode() == 0) {
                            List<QueryRecordsBean.RecordsListBeanX> monthRecordsList = new ArrayList<>(result.getResult().getRecordsList());
                            doSpecialRecords(monthRecordsList);
                        }
                    }
                });

    }

    /**
     * 根据设备mac查询今天的曲线数据
     */
    private void queryTodayRecords(String deviceMac) {
        // The first load; it calls the chart fields through showDefaultCurveData, so initCharView
        // must have run before it.
        querySpecialRecords(deviceMac, DateUtils.getCurrentDate("yyyy-MM-dd"));
    }

    /**
     * 显示日期选择对话框
     */
    private void showDayPickerDialog() {
        // The layout and window changes apply only when mTpvDay.j() returns a Dialog; the final
        // mTpvDay.x() call runs either way.
        Dialog mDialog = mTpvDay.j();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // Full width with zero side margins, anchored to the bottom.
            mTpvDay.k().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                // The window slides in with the picker animation, sits at the bottom of the screen
                // and dims what lies behind it to 30%.
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.x();
    }

    /**
     * 显示默认的曲线数据
     */
    private void showDefaultCurveData(List<String> xAxisDataList) {
        // --------显示默认x轴数据-------
        mXAxisDataList.clear();
        mXAxisDataList.addAll(xAxisDataList);
        // --------显示默认y轴数据-------
        mYAxisTemperatureData.clear();
        // Temperature and humidity placeholders are 0. Carbon uses 400, the lower clamp bound, so
        // empty carbon slots sit at the bottom of the 400–2000 scale that getCarbonYData picks for
        // them.
        mYAxisTemperatureData.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvTemperature.setData(changeTemperatureDataUnit(mLcvTemperature, mYAxisTemperatureData), mXAxisDataList, getTemperatureYAXisData(), true);

        mYAxisHumidityData.clear();
        mYAxisHumidityData.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);

        mYAxisCarbonData.clear();
        mYAxisCarbonData.addAll(Collections.nCopies(mXAxisDataList.size(), 400f));
        mLcvCarbon.setData(mYAxisCarbonData, mXAxisDataList, getCarbonYData(mYAxisCarbonData), true);
    }

    private void showDefaultMonthPicture() {
        List<String> xAxisDateList = new ArrayList<>();
        String curDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        // 显示默认近30天数据
        int startDays = -30;
        // Offsets −30 through −1 give 30 past days; today is added after the loop, for 31 labels
        // that match the 31-group cap.
        do {
            xAxisDateList.add(DateUtils.getOffsetDate(curDate, "yyyy-MM-dd", startDays));
        } while (++startDays < 0);

        xAxisDateList.add(curDate);
        List<String> tempXAxisList = new ArrayList<>();
        for (String xText : xAxisDateList) {
            // Cuts "yyyy-" so labels read "MM-dd", the same form used for response times.
            String temp = xText.substring(5);
            tempXAxisList.add(temp);
        }

        // 显示默认近30天数据
        showDefaultCurveData(tempXAxisList);
    }

    private void showDefaultWeekPicture() {
        List<String> xAxisDateList = new ArrayList<>();
        String curDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        // 显示默认近7天数据
        int startDays = -6;
        // Offsets −6 through −1 plus today give 7 labels, matching the 7-group cap in
        // doRecentWeekRecords.
        do {
            xAxisDateList.add(DateUtils.getOffsetDate(curDate, "yyyy-MM-dd", startDays));
        } while (++startDays < 0);

        xAxisDateList.add(curDate);
        List<String> tempXAxisList = new ArrayList<>();
        for (String xText : xAxisDateList) {
            String temp = xText.substring(5);
            tempXAxisList.add(temp);
        }

        // 显示默认近7天数据
        showDefaultCurveData(tempXAxisList);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6831_ari_record;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments mDeviceMac stays null, and the day query is still sent with it.
        if (getArguments() != null) {
            mDeviceMac = getArguments().getString(ARG_6831_AIR_RECORD_MAC, "");
        }
        queryTodayRecords(mDeviceMac);

    }

    @Override
    public void initView() {
        // The charts must exist before initTimeRelation and before any query, since both lead to
        // calls on the chart fields.
        initCharView();
        initTimeRelation();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        // Paging needs real heights, so it waits for the record view's first global layout.
        mDrvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before paging. mPageList is never cleared, so
                // running pagingLineChart again on a later layout would add duplicate pages.
                mDrvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initCharPageCount();
            }
        });

        mTvDeviceRecordSelectDate.setOnClickListener(view -> onTimeCenterClicked(view));
        mDateRightIv.setOnClickListener(view -> onDateRightClicked(view));
        mDateLeftIv.setOnClickListener(view -> onDateLeftClicked(view));
        rxClickById(R.id.rb_type_two_week).D5(o -> {
            onWeekClicked(o);
        });
        rxClickById(R.id.rb_type_two_month).D5(o -> {
            onMonthClicked(o);
        });

        // Each move on the record view reports a touch position, and displayTouchTipText turns its
        // x into a tip for the nearest point.
        mDrvMove.setOnMoveListener(new DeviceRecordView.OnMoveListener() {
            @Override
            public void onMove(float x, float y) {
                displayTouchTipText(x, y);
            }
        });

        rxClickById(R.id.tv_device_record_page_up).D5(o -> {
            onPageUpClicked(o);
        });

        rxClickById(R.id.tv_device_record_page_down).D5(o ->{
            onPageDownClicked(o);
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * 限制二氧化碳的数值，大于max则等于max，小于min则等于min。
     *
     * @param min            最小值
     * @param max            最大值
     * @param carbonOriValue 二氧化碳原始数据
     */
    private float limitCarbonValue(float min, float max, float carbonOriValue) {
        // Clamps to min..max: 6000 becomes 5000, 350 becomes 400 and 1200 is unchanged. NaN fails
        // both comparisons and is returned as is.
        float result = carbonOriValue;
        if (result > max) {
            result = max;
        } else if (result < min) {
            result = min;
        }
        return result;
    }
}

/*
 * Shows a device's air-quality history as six stacked line charts (particulates, e-cigarette, CO2,
 * temperature, humidity and noise) for one day, the latest week or the latest month, fetched for
 * the MAC passed in the arguments. The charts are built in initCharView and must exist before
 * initData, which draws them empty and then queries today. Each server answer flows through
 * parseAllRecords into six per-series float lists and one shared x-axis label list that every
 * chart is given. After the first layout, pagingLineChart splits the charts into pages that fit
 * the available height, and mCurPage selects which page is attached. Dragging over the chart area
 * shows the time and each visible series' value at the nearest point; the arrows and date picker
 * move the day, and two buttons switch to week or month.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6223e;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6223AirIndexRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.Fragment6223AirIndexRecordBinding;
import com.pritarel.smarthome.core.view.LineChartView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * page:AirIndexRecordFragment
 */
public class Device6223eAirIndexRecordFragment extends BaseFragment<Fragment6223AirIndexRecordBinding> {
    /**
     * 设备mac
     */
    public static final String ARGUMENT_DEVICE_MAC = "argument_device_mac";
    /**
     * Filled from the arguments in initData, falling back to an empty string; with it empty the
     * week and month buttons do nothing, while day queries are still sent.
     */
    private String deviceMac;
    /**
     * 颗粒物
     */
    private final int DEVICE_INFO_ITEM_PM25 = 1;
    /**
     * 电子烟
     */
    private final int DEVICE_INFO_ITEM_ELECTRONIC_CIGARETTE = 2;
    /**
     * 二氧化碳
     */
    private final int DEVICE_INFO_ITEM_CO2 = 3;
    /**
     * 温度
     */
    private final int DEVICE_INFO_ITEM_TEMPERATURE = 4;
    /**
     * 湿度
     */
    private final int DEVICE_INFO_ITEM_HUMIDITY = 5;
    /**
     * 噪音
     */
    private final int DEVICE_INFO_ITEM_NOISE = 6;
    /**
     * PM25 Y坐标
     **/
    private final int Y_AXIS_PM25_1 = 0x80;
    private final int Y_AXIS_PM25_2 = 0x81;
    private final int Y_AXIS_PM25_3 = 0x82;
    /**
     * 电子烟 Y坐标
     **/
    private final int Y_AXIS_ELECTRONIC_CIGARETTE_1 = 0x90;
    private final int Y_AXIS_ELECTRONIC_CIGARETTE_2 = 0x91;
    private final int Y_AXIS_ELECTRONIC_CIGARETTE_3 = 0x92;
    private final int Y_AXIS_ELECTRONIC_CIGARETTE_4 = 0x93;
    /**
     * 折线图
     */
    LineChartView lvPM25;
    /**
     * Each chart is kept in its own field so parseAllRecords can update one series directly, while
     * mLineChartViewList holds the same views in paging order.
     */
    LineChartView lvElectronicCigarette;
    LineChartView lvCo2;
    LineChartView lvTemperature;
    LineChartView lvHumidity;
    LineChartView lvNoise;
    /**
     * Built once in initTimeRelation; handleTimeCenter and showDayPickerDialog reuse this one
     * picker, so they need initTimeRelation to have run.
     */
    private TimePickerView mTpvDay;
    /**
     * Selectable range of the day picker; initTimeRelation fixes the start at a constant date and
     * the end at today.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();

    /**
     * Tick lists per key: the six DEVICE_INFO_ITEM ids give each chart's default axis, and the
     * Y_AXIS keys hold the alternative particulate and e-cigarette scales that getPm25YAxis and
     * getElectronicCigaretteYAxis choose from. The Y_AXIS keys start at 0x80 and 0x90, so they
     * cannot clash with the item ids 1 to 6. The puts run in the initializer block of an anonymous
     * HashMap subclass.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        //DEVICE_INFO_ITEM
        put(DEVICE_INFO_ITEM_PM25, AxisTickValues.getTicks0To1000Step200());
        put(DEVICE_INFO_ITEM_ELECTRONIC_CIGARETTE, AxisTickValues.getTicks0To2Step04());
        put(DEVICE_INFO_ITEM_CO2, AxisTickValues.getTicks400To5000Step920());
        put(DEVICE_INFO_ITEM_TEMPERATURE, AxisTickValues.getTicks0To50Step10());
        put(DEVICE_INFO_ITEM_HUMIDITY, AxisTickValues.getTicks0To100Step20());
        put(DEVICE_INFO_ITEM_NOISE, AxisTickValues.getTicks30To130Step20());

        // PM25 Y坐标
        put(Y_AXIS_PM25_1, AxisTickValues.createIntRange(0, 100, 20));
        put(Y_AXIS_PM25_2, AxisTickValues.createIntRange(0, 500, 100));
        put(Y_AXIS_PM25_3, AxisTickValues.createIntRange(0, 1000, 200));

        // 电子烟 Y坐标
        put(Y_AXIS_ELECTRONIC_CIGARETTE_1, AxisTickValues.getTicks0To1Step02());
        put(Y_AXIS_ELECTRONIC_CIGARETTE_2, AxisTickValues.getTicks0To2Step04());
        put(Y_AXIS_ELECTRONIC_CIGARETTE_3, AxisTickValues.getTicks0To25Step005());
        put(Y_AXIS_ELECTRONIC_CIGARETTE_4, AxisTickValues.getTicks0To05Step01());
    }};
    /**
     * Passed to all six charts as their x labels: 25 hourly labels for a day, or one label per
     * record for week and month. Week and month parsing rewrites it for every series it handles,
     * so the labels end up matching the last series parsed.
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * One value per x label; each list is cleared and refilled in place on every parse, and this
     * same list object is what setData receives.
     */
    private List<Float> mPm25List = new ArrayList<>();
    private List<Float> mElectronicCigaretteList = new ArrayList<>();
    private List<Float> mCo2List = new ArrayList<>();
    private List<Float> mTemperatureList = new ArrayList<>();
    private List<Float> mHumidityList = new ArrayList<>();
    private List<Float> mNoiseList = new ArrayList<>();
    /**
     * 当前页
     */
    private int mCurPage = 0;
    /**
     * 页数
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    /**
     * 折线图集合
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * 时间类型：1-Day 2-Week 3-Month
     */
    private static final int TIME_TYPE_DAY = 1;
    /**
     * Local selectors for parseAllRecords only; the server's timeType parameter uses other codes
     * (5 for a day, 6 for a week, 2 for a month).
     */
    private static final int TIME_TYPE_WEEK = 2;
    private static final int TIME_TYPE_MONTH = 3;

    /**
     * Every chart in initCharView is created with showXAxisText false; pagingLineChart later turns
     * it on for the last chart of each page, so only the bottom chart of a page shows time labels.
     */
    private LineChartView createLineChartView(String lineName, int lineColor, boolean showXAxisText, String unitText) {
        LineChartView lineChartView = new LineChartView(getContext());
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setLineChartName(lineName);
        lineChartView.setUnitText(unitText);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * Reused buffer for the drag tip; emptied at the start of each displayTouchTipText call.
     */
    private StringBuilder mTipSb = new StringBuilder();

    /**
     * Called with the touch position from drvMove's move listener, and snaps x to the nearest data
     * point: between points i and i+1, an x left of their midpoint picks i and an x from the
     * midpoint up to point i+1 picks i+1. With points at x = 0, 10, 20, a touch at 4 gives index 0
     * and a touch at 7 gives index 1. A touch before the first point, or at or beyond the last
     * one, matches no pair and leaves the previous tip text in place.
     */
    private void displayTouchTipText(float x, float y) {
        if (mTipSb == null) {
            mTipSb = new StringBuilder();
        }
        mTipSb.delete(0, mTipSb.length());
        PointF[] pointFS = getCurrentPagePoints();
        if (pointFS != null && pointFS.length > 0) {
            // Stops one short of the end because each pass also reads point i+1.
            for (int i = 0; i < pointFS.length - 1; i++) {
                if (x >= pointFS[i].x && x < (pointFS[i].x + pointFS[i + 1].x) / 2) {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                    // Only the charts attached on the current page are listed; a chart whose data
                    // is shorter than the chosen index is skipped, and a newline separates entries
                    // except after the page's last chart.
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView currentLineChartView = mPageList.get(mCurPage).get(j);
                        if (!isEmpty(currentLineChartView.getData()) && i < currentLineChartView.getData().size()) {
                            mTipSb.append(currentLineChartView.getLineChartName()).append(":").append(currentLineChartView.getData().get(i));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    // The first matching pair wins, so the loop ends once the text is set.
                    binding.drvMove.setTipText(mTipSb.toString());
                    break;
                } else if (x >= (pointFS[i].x + pointFS[i + 1].x) / 2 && x < pointFS[i + 1].x) {
                    // Right half of the gap: the label and every value come from index i+1 instead
                    // of i.
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView currentLineChartView = mPageList.get(mCurPage).get(j);
                        if (!isEmpty(currentLineChartView.getData()) && (i + 1) < currentLineChartView.getData().size()) {
                            mTipSb.append(currentLineChartView.getLineChartName()).append(":").append(currentLineChartView.getData().get(i + 1));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvMove.setTipText(mTipSb.toString());
                    break;
                }
            }
        }
    }

    /**
     * All charts share mXAxisList, so the first chart on the current page that has points supplies
     * the x positions for the whole page. Returns null when no chart on the page has points yet,
     * which displayTouchTipText treats as nothing to show. mPageList must already hold page
     * mCurPage, which is true once initCharPageCount has run.
     */
    private PointF[] getCurrentPagePoints() {
        List<LineChartView> lineChartViews = mPageList.get(mCurPage);
        for (LineChartView lineChartView : lineChartViews) {
            PointF[] pointFS = lineChartView.getPoints();
            if (pointFS != null && pointFS.length > 0) {
                return pointFS;
            }
        }
        return null;
    }

    /**
     * 初始化第二种时间类型 日/周/月 数据交互
     */
    private void initTimeRelation() {
        // Today's date text is split into year, month and day to set the picker's end; Calendar
        // months count from zero, hence the minus one, so a month part of 03 becomes 2.
        String todayStr = DateUtils.formatNow("yyyy-MM-dd");
        String[] todayArr = todayStr.split("-");
        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(todayArr[0]), Integer.parseInt(todayArr[1]) - 1, Integer.parseInt(todayArr[2]));
        // The label is the current day for the whole screen: the arrows and handleTimeCenter read
        // it back from here.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(todayStr);
        // The callback shows the chosen day in the label and queries it; setType enables only the
        // year, month and day wheels, and setDate opens the picker on today.
        mTpvDay = new TimePickerBuilder(getContext(), (date, v) -> {
            String selectDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectDate);
            // 根据当前选定的日期获取当天的所有数据
            queryRecordsByDay(selectDate, deviceMac);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // 页面初始化后默认查询当前天的所有数据
        queryRecordsByDay(todayStr, deviceMac);
    }

    /**
     * 根据日期查询当前天的所有数据
     */
    private void queryRecordsByDay(String dateStr, String mac) {
        // Day query: timeType 5 plus the day string, along with the UTC offset from DateUtils.
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", mac);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", dateStr);
        // bindUntilEvent(DESTROY) ends the request stream when the fragment is destroyed, so a
        // late answer is not delivered to parseAllRecords.
        RetrofitClient.getApiService()
                .queryDetectorRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6223AirIndexRecordBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6223AirIndexRecordBean> response) {
                        // Only a retCode of 0 is drawn; any other code leaves the charts unchanged
                        // here.
                        if (response.getRetCode() == 0) {
                            List<Query6223AirIndexRecordBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            // 获取当天数据
                            parseAllRecords(recordsList, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * 查询月数据
     */
    private void queryRecordsByMonth(String mac) {
        // Month query: timeType 2 and no day parameter; the answer is parsed as TIME_TYPE_MONTH.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", mac);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService()
                .queryDetectorRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6223AirIndexRecordBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6223AirIndexRecordBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query6223AirIndexRecordBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            // 获取当月数据
                            parseAllRecords(recordsList, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * 查询周数据
     */
    private void queryRecordsByWeek(String mac) {
        // Week query: timeType 6 and no day parameter; otherwise the same pipeline as the day and
        // month queries.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", mac);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService()
                .queryDetectorRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6223AirIndexRecordBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6223AirIndexRecordBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query6223AirIndexRecordBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            // 获取当周数据
                            parseAllRecords(recordsList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * 向右点击事件：查询后一天的数据，已是今天则不处理
     */
    private void handleTimeRight() {
        // Moving by day unchecks the week and month buttons, since the charts will show a single
        // day again.
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String currentDateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        String nowDateStr = DateUtils.formatNow("yyyy-MM-dd");
        // Compared as yyyy-MM-dd text, so the label has to keep exactly that format; this is what
        // stops the right arrow moving past today.
        if (currentDateStr.equals(nowDateStr)) {
            // 如果当前日期是现在，则直接返回
            return;
        }
        // 加上一个日历日
        String newDateStr = DateUtils.addDays(currentDateStr, "yyyy-MM-dd", 1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(newDateStr);
        // 根据当前选定的日期获取当天的所有数据
        queryRecordsByDay(newDateStr, deviceMac);
    }

    /**
     * 向左点击事件：查询前一天的数据
     */
    private void handleTimeLeft() {
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String currentDateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // Steps back one day from the label's date and queries that day.
        String newDateStr = DateUtils.addDays(currentDateStr, "yyyy-MM-dd", -1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(newDateStr);
        // 根据当前选定的日期获取当天的所有数据
        queryRecordsByDay(newDateStr, deviceMac);
    }

    /**
     * 点击日期：以当前显示的日期打开日期选择弹窗
     */
    private void handleTimeCenter() {
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String currentDateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // Turns the label text back into a Calendar so the picker opens on the day already shown
        // rather than on today.
        Date currentDate = DateUtils.parseDate(currentDateStr, "yyyy-MM-dd");
        long currentDateTimeMillis = currentDate.getTime();
        Calendar calendar = Calendar.getInstance();
        Date newDate = DateUtils.getDateFromMillis(currentDateTimeMillis, "yyyy-MM-dd");
        calendar.setTime(newDate);
        mTpvDay.setDate(calendar);
        showDayPickerDialog();
    }

    /**
     * 显示底部日期选择弹窗
     */
    private void showDayPickerDialog() {
        // When the picker has a dialog, its container is stretched full width at the bottom and
        // its window slides in with a 0.3 dim; without a dialog only show() runs.
        Dialog mDialog = mTpvDay.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.show();
    }

    /**
     * 获取天数据的xAxis轴
     *
     * @return xAxis轴集合（0:00~24:00）
     */
    private List<String> getDayXAxisList() {
        // Builds 25 labels, 0:00 through 24:00, so hourly slots 0-23 plus a closing 24:00 slot all
        // exist; parseAllRecords fills that last slot from the 23:00 value.
        List<String> xAxisList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            xAxisList.add(String.format("%s:00", String.valueOf(i)));
        }
        return xAxisList;
    }

    /**
     * 折线图数据初始化
     */
    private void initCharData() {
        // Draws every chart once with the still-empty series and the default axes before any
        // answer arrives; the lv fields are null until initCharView has run.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        lvPM25.setData(mPm25List, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_PM25), false);
        lvElectronicCigarette.setData(mElectronicCigaretteList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_ELECTRONIC_CIGARETTE), false);
        lvCo2.setData(mCo2List, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_CO2), false);
        lvTemperature.setData(mTemperatureList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_TEMPERATURE), false);
        lvHumidity.setData(mHumidityList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_HUMIDITY), false);
        lvNoise.setData(mNoiseList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_NOISE), false);
    }

    /**
     * 按可用高度分页，并显示当前页的折线图
     */
    private void initCharPageCount() {
        // 分页
        pagingLineChart(binding.drvMove.getHeight() - binding.rlDeviceRecordPage.getHeight());
        // The space for charts is drvMove's height minus the page bar's, both only known after
        // layout, which is why this runs from the global layout listener. The page bar is shown
        // only when the charts need more than one page.
        if (mPageList.size() > 1) {
            getUiDelegate().showView(binding.rlDeviceRecordPage);
        }
        // Replaces whatever is attached with the charts of page mCurPage.
        binding.llDeviceRecordInfo.removeAllViews();
        List<LineChartView> lineChartViewList = mPageList.get(mCurPage);
        for (LineChartView lineChartView : lineChartViewList) {
            binding.llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * 图表View初始化
     */
    private void initCharView() {
        // 颗粒物折线图初始化
        lvPM25 = createLineChartView(getString(R.string.device_info_pm25), ContextCompat.getColor(getContext(), R.color.line_chart_color_four),
                false, getString(R.string.unit_ugm3));
        // 电子烟折线图初始化
        lvElectronicCigarette = createLineChartView(getString(R.string.device_info_electronic_cigarette), ContextCompat.getColor(getContext(), R.color.line_chart_color_one),
                false, getString(R.string.unit_mgm3));
        // 二氧化碳折线图初始化
        lvCo2 = createLineChartView(getString(R.string.device_info_co2), ContextCompat.getColor(getContext(), R.color.line_chart_color_three),
                false, getString(R.string.unit_ppm));
        // 温度折线图初始化
        lvTemperature = createLineChartView(getString(R.string.device_info_temperature), ContextCompat.getColor(getContext(), R.color.line_chart_color_five),
                false, getString(R.string.unit_temperature));
        // 湿度折线图初始化
        lvHumidity = createLineChartView(getString(R.string.device_info_humidity), ContextCompat.getColor(getContext(), R.color.line_chart_color_six),
                false, getString(R.string.unit_humidity));
        //噪音折现图初始化
        lvNoise = createLineChartView(getString(R.string.device_info_noise), ContextCompat.getColor(getContext(), R.color.line_chart_color_two),
                false, getString(R.string.unit_decibel));
        // This order is the top-to-bottom order pagingLineChart uses to fill pages.
        mLineChartViewList.add(lvPM25);
        mLineChartViewList.add(lvElectronicCigarette);
        mLineChartViewList.add(lvCo2);
        mLineChartViewList.add(lvTemperature);
        mLineChartViewList.add(lvHumidity);
        mLineChartViewList.add(lvNoise);
    }

    /**
     * 分页折线图
     */
    private void pagingLineChart(int height) {
        // Walks the charts in order, adding each one's height (Y tick count times tick spacing) to
        // sumHeight; a chart stays on the current page while sumHeight plus one more spacing, room
        // for the x labels, is below height, otherwise the page so far is closed and this chart
        // opens a new one. With height 1000 and each chart 240 high with spacing 40, three charts
        // give 760 and fit, the fourth gives 1000, which is not below 1000, so the pages are
        // charts 0-2 and 3-5.
        float sumHeight = 0;
        int start = 0;
        int end = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            float topHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            sumHeight += topHeight;
            float bottomHeight = lineChartView.getYAxisScaleSpace();
            if (sumHeight + bottomHeight < height) {
                end += 1;
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> lineChartViewList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    // The last chart of each page shows the x-axis labels.
                    lineChartViewList.get(lineChartViewList.size() - 1).setShowXAxisText(true);
                    mPageList.add(lineChartViewList);
                    break;
                }
            } else {
                // end > start is false only when the very first chart overflows; then no empty
                // page is added and that chart still gets a page of its own, even if it is taller
                // than height.
                if (end > start) {
                    List<LineChartView> lineChartViewList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    lineChartViewList.get(lineChartViewList.size() - 1).setShowXAxisText(true);
                    mPageList.add(lineChartViewList);
                }
                sumHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                start = i;
                end = i + 1;
            }

            // Closes the final page when the last chart had to open a new one; when it fitted, the
            // branch above already closed the page and broke out.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> lineChartViewList = new ArrayList<>(mLineChartViewList.subList(start, end));
                lineChartViewList.get(lineChartViewList.size() - 1).setShowXAxisText(true);
                mPageList.add(lineChartViewList);
                break;
            }
        }
    }

    /**
     * 上一页
     */
    private void previousCharPage() {
        // Decrements first, then hides the up button on page 0 and reveals the down button; hiding
        // the button at each end is what keeps mCurPage within the page range.
        --mCurPage;
        if (mCurPage == 0) {
            getUiDelegate().goneView(binding.tvDeviceRecordPageUp);
        }
        if (binding.tvDeviceRecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().showView(binding.tvDeviceRecordPageDown);
        }
        binding.llDeviceRecordInfo.removeAllViews();
        List<LineChartView> lineChartViewList = mPageList.get(mCurPage);
        for (LineChartView lineChartView : lineChartViewList) {
            binding.llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * 下一页
     */
    private void nextCharPage() {
        // Mirror of previousCharPage: the down button is hidden on the last page and the up button
        // is revealed.
        ++mCurPage;
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().goneView(binding.tvDeviceRecordPageDown);
        }
        if (binding.tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().showView(binding.tvDeviceRecordPageUp);
        }
        binding.llDeviceRecordInfo.removeAllViews();
        List<LineChartView> lineChartViewList = mPageList.get(mCurPage);
        for (LineChartView lineChartView : lineChartViewList) {
            binding.llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * 解析所有数据
     *
     * @param recordsList 数据
     * @param timeType    日/周/月
     */
    private void parseAllRecords(List<Query6223AirIndexRecordBean.RecordsListBeanX> recordsList, int timeType) {
        // Every answer for a day first clears all six series to zero fill so the previous day's
        // curves are not left on screen, also for a type the answer leaves out. For week or month
        // the charts keep whatever they showed before.
        if (timeType == TIME_TYPE_DAY) {
            parseRecordsByDayData(null, mPm25List);
            parseRecordsByDayData(null, mElectronicCigaretteList);
            parseRecordsByDayData(null, mCo2List);
            parseRecordsByDayData(null, mTemperatureList);
            parseRecordsByDayData(null, mHumidityList);
            parseRecordsByDayData(null, mNoiseList);
            lvPM25.setData(mPm25List, mXAxisList, getPm25YAxis(mPm25List), false);
            lvElectronicCigarette.setData(mElectronicCigaretteList, mXAxisList, getElectronicCigaretteYAxis(mElectronicCigaretteList), false);
            lvCo2.setData(mCo2List, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_CO2), false);
            lvTemperature.setData(mTemperatureList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_TEMPERATURE), false);
            lvHumidity.setData(mHumidityList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_HUMIDITY), false);
            lvNoise.setData(mNoiseList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_NOISE), false);
        }
        // A null or empty list only toasts; after a day query the charts then show the zeros set
        // above.
        if (isEmpty(recordsList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
        } else {
            for (Query6223AirIndexRecordBean.RecordsListBeanX recordsListBeanX : recordsList) {
                // dataType codes choose the series: 1 particulates, 19 e-cigarette, 6 CO2, 2
                // temperature, 3 humidity, 17 noise; any other code is ignored.
                int dataType = recordsListBeanX.getDataType();
                switch (dataType) {
                    // 颗粒物
                    case 1:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsListBeanX, mPm25List);
                            // Overwrites the 24:00 slot with the 23:00 value: with 25 slots, index
                            // 24 takes the value at index 23.
                            mPm25List.set(mPm25List.size() - 1, mPm25List.get(mPm25List.size() - 2));
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsListBeanX, mPm25List);
                        } else {
                            parseRecordsByMonth(recordsListBeanX, mPm25List);
                        }
                        // The particulate and e-cigarette axes are picked from the data's maximum
                        // on every update; CO2, temperature, humidity and noise keep fixed axes.
                        lvPM25.setData(mPm25List, mXAxisList, getPm25YAxis(mPm25List), false);
                        break;
                    // 电子烟
                    case 19:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsListBeanX, mElectronicCigaretteList);
                            mElectronicCigaretteList.set(mElectronicCigaretteList.size() - 1, mElectronicCigaretteList.get(mElectronicCigaretteList.size() - 2));
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsListBeanX, mElectronicCigaretteList);
                        } else {
                            parseRecordsByMonth(recordsListBeanX, mElectronicCigaretteList);
                        }
                        lvElectronicCigarette.setData(mElectronicCigaretteList, mXAxisList, getElectronicCigaretteYAxis(mElectronicCigaretteList), false);
                        break;
                    // 二氧化碳
                    case 6:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsListBeanX, mCo2List);
                            mCo2List.set(mCo2List.size() - 1, mCo2List.get(mCo2List.size() - 2));
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsListBeanX, mCo2List);
                        } else {
                            parseRecordsByMonth(recordsListBeanX, mCo2List);
                        }
                        // For week and month, mXAxisList has just been rewritten from this series'
                        // record times, and every chart is handed that same list.
                        lvCo2.setData(mCo2List, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_CO2), false);
                        break;
                    // 温度
                    case 2:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsListBeanX, mTemperatureList);
                            mTemperatureList.set(mTemperatureList.size() - 1, mTemperatureList.get(mTemperatureList.size() - 2));
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsListBeanX, mTemperatureList);
                        } else {
                            parseRecordsByMonth(recordsListBeanX, mTemperatureList);
                        }
                        lvTemperature.setData(mTemperatureList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_TEMPERATURE), false);
                        break;
                    // 湿度
                    case 3:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsListBeanX, mHumidityList);
                            mHumidityList.set(mHumidityList.size() - 1, mHumidityList.get(mHumidityList.size() - 2));
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsListBeanX, mHumidityList);
                        } else {
                            parseRecordsByMonth(recordsListBeanX, mHumidityList);
                        }
                        lvHumidity.setData(mHumidityList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_HUMIDITY), false);
                        break;
                    // 噪音
                    case 17:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsListBeanX, mNoiseList);
                            mNoiseList.set(mNoiseList.size() - 1, mNoiseList.get(mNoiseList.size() - 2));
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsListBeanX, mNoiseList);
                        } else {
                            parseRecordsByMonth(recordsListBeanX, mNoiseList);
                        }
                        lvNoise.setData(mNoiseList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_NOISE), false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 解析天的数据
     *
     * @param recordsListBeanX 数据（可能为null，即无数据）
     * @param dataList         要解析的数据集合
     */
    private void parseRecordsByDayData(Query6223AirIndexRecordBean.RecordsListBeanX recordsListBeanX, List<Float> dataList) {
        // Restores the 25 hourly labels when a week or month parse has replaced them; equals
        // compares the labels by content.
        if (mXAxisList != null && !mXAxisList.equals(getDayXAxisList())) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        dataList.clear();
        // Zero-fills one slot per label, so hours without a record read 0 and every hour from 0 to
        // 24 has a slot for set below.
        dataList.addAll(Collections.nCopies(mXAxisList.size(), 0.0f));
        if (recordsListBeanX != null) {
            for (Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsListBeanX.getRecordsList()) {
                // The hour is everything from character 11 of the time, so a time of the form
                // yyyy-MM-dd HH yields HH as the slot; text that is not a plain number makes
                // parseInt throw, and an index outside 0-24 makes set throw.
                int index = Integer.parseInt(recordsListBean.getTime().substring(11));
                float value = recordsListBean.getValue();
                dataList.set(index, value);
            }
        }
    }

    /**
     * 解析周数据
     *
     * @param recordsListBeanX 数据
     * @param dataList 要解析的数据集合
     */
    private void parseRecordsByWeek(Query6223AirIndexRecordBean.RecordsListBeanX recordsListBeanX, List<Float> dataList) {
        // Clears the shared labels too, so afterwards the labels match this series' record times.
        mXAxisList.clear();
        dataList.clear();
        List<Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean> recordsListBeanList = recordsListBeanX.getRecordsList();
        // 如果数据大于7条，则仅取最后7条
        if (recordsListBeanList.size() > 7) {
            recordsListBeanList = recordsListBeanList.subList(recordsListBeanList.size() - 7, recordsListBeanList.size());
        }
        for (int i = 0; i < recordsListBeanList.size(); i++) {
            Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsListBeanList.get(i);
            // Drops the first five characters of the time for the label, so yyyy-MM-dd becomes
            // MM-dd.
            String date = recordsListBean.getTime().substring(5);
            float value = recordsListBean.getValue();
            mXAxisList.add(date);
            dataList.add(value);
        }
    }

    /**
     * 解析月数据
     *
     * @param recordsListBeanX 数据
     * @param dataList         要解析的数据集合
     */
    private void parseRecordsByMonth(Query6223AirIndexRecordBean.RecordsListBeanX recordsListBeanX, List<Float> dataList) {
        // Same as parseRecordsByWeek, but it keeps the last 31 records instead of the last 7.
        mXAxisList.clear();
        dataList.clear();
        List<Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean> recordsListBeanList = recordsListBeanX.getRecordsList();
        // 如果数据大于31条，则仅取最后31条
        if (recordsListBeanList.size() > 31) {
            recordsListBeanList = recordsListBeanList.subList(recordsListBeanList.size() - 31, recordsListBeanList.size());
        }
        for (int i = 0; i < recordsListBeanList.size(); i++) {
            Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsListBeanList.get(i);
            String date = recordsListBean.getTime().substring(5);
            float value = recordsListBean.getValue();
            mXAxisList.add(date);
            dataList.add(value);
        }
    }

    /**
     * 获取PM25 Y轴坐标集合
     */
    private List<Float> getPm25YAxis(Collection<Float> dataList) {
        // Picks the scale from the largest value: above 500 uses Y_AXIS_PM25_3, above 100 uses
        // Y_AXIS_PM25_2, and anything else uses Y_AXIS_PM25_1, so a maximum of 120 picks
        // Y_AXIS_PM25_2. A null or empty list also gets Y_AXIS_PM25_2, while a day with no
        // particulate records holds 25 zeros and gets Y_AXIS_PM25_1.
        if (dataList != null && dataList.size() > 0) {
            float maxY = Collections.max(dataList);
            if (maxY > 500) {
                return mYAxisMap.get(Y_AXIS_PM25_3);
            } else if (maxY > 100) {
                return mYAxisMap.get(Y_AXIS_PM25_2);
            } else {
                return mYAxisMap.get(Y_AXIS_PM25_1);
            }
        }
        return mYAxisMap.get(Y_AXIS_PM25_2);
    }

    /**
     * 获取电子烟 Y轴坐标集合
     */
    private List<Float> getElectronicCigaretteYAxis(Collection<Float> dataList) {
        // A null or empty list counts as a maximum of 2.0, which lands on
        // Y_AXIS_ELECTRONIC_CIGARETTE_2. The bounds are inclusive: 0.25 picks _3, 0.3 picks _4,
        // 0.8 picks _1, and anything above 1 picks _2.
        float maxY = dataList != null && dataList.size() != 0 ? Collections.max(dataList) : 2.0f;
        if (maxY <= 0.25f) {
            return mYAxisMap.get(Y_AXIS_ELECTRONIC_CIGARETTE_3);
        } else if (maxY <= 0.5f) {
            return mYAxisMap.get(Y_AXIS_ELECTRONIC_CIGARETTE_4);
        } else if (maxY <= 1f) {
            return mYAxisMap.get(Y_AXIS_ELECTRONIC_CIGARETTE_1);
        } else {
            return mYAxisMap.get(Y_AXIS_ELECTRONIC_CIGARETTE_2);
        }
    }

    /**
     * @param mac mac
     * @return Device6223eAirIndexRecordFragment
     */
    public static Device6223eAirIndexRecordFragment newInstance(String mac) {
        // Stores the MAC in the arguments, where initData reads it back.
        Device6223eAirIndexRecordFragment deviceAqi01Fragment = new Device6223eAirIndexRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_DEVICE_MAC, mac);
        deviceAqi01Fragment.setArguments(bundle);
        return deviceAqi01Fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        if (getArguments() != null) {
            deviceMac = getArguments().getString(ARGUMENT_DEVICE_MAC, "");
        }
        // initCharData draws the empty charts before initTimeRelation starts today's query; both
        // need the chart views that initView creates.
        initCharData();
        initTimeRelation();
    }

    @Override
    public void initView() {
        initCharView();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // drvMove has no height until it is laid out, so paging waits for the first global layout,
        // and the listener removes itself first so the pages are built only once.
        binding.drvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initCharPageCount();
            }
        });
        // Every move on drvMove passes x and y to displayTouchTipText, which uses only x.
        binding.drvMove.setOnMoveListener(this::displayTouchTipText);
        rxClickById(R.id.tv_device_record_page_up).subscribe(o -> previousCharPage());
        rxClickById(R.id.tv_device_record_page_down).subscribe(o -> nextCharPage());
        // Without a MAC the week and month buttons do nothing; with one they toast and query,
        // leaving the day label as it is.
        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
            if (!TextUtils.isEmpty(deviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(deviceMac);
            }
        });
        rxClickById(R.id.rb_type_two_month).subscribe(o -> {
            if (!TextUtils.isEmpty(deviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(deviceMac);
            }
        });
        // Left, right and a tap on the date all work from the date label's current text.
        recordSelectDateTypeTwoBinding.ivTypeTwoLeft.setOnClickListener(v -> handleTimeLeft());
        recordSelectDateTypeTwoBinding.ivTypeTwoRight.setOnClickListener(v -> handleTimeRight());
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setOnClickListener(v -> handleTimeCenter());
    }

    @Override
    public Fragment6223AirIndexRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework attaches the returned view
        // itself.
        return Fragment6223AirIndexRecordBinding.inflate(inflater, container, false);
    }
}

/*
 * Shows a device's recorded air readings (PM2.5, CO2, illumination, temperature, humidity and
 * noise) as six stacked line charts, for one day, a week or a month. Each query method sends the
 * device mac and a time type to queryAirIndexRecords, and a successful reply goes to
 * parseAllRecords. That method routes each record group by its data type into one of six value
 * lists and redraws the matching chart. All six charts share one x-axis label list, mXAxisList,
 * which the day, week and month parsers rebuild. After the first layout, the charts are split into
 * pages that fit the available height, page buttons swap which page sits in llDeviceRecordInfo,
 * and touches on drvMove show each chart's value at the nearest point as a tip.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6223;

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
import com.pritarel.smarthome.bean.Query6223AirIndexRecordBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.core.utils.ChartAxisUtils;
import com.pritarel.smarthome.core.utils.RxSchedulers;
import com.pritarel.smarthome.core.utils.DateUtils;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.view.DeviceRecordView;
import com.pritarel.smarthome.view.LineChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * initCharData and parseAllRecords call setData on the chart fields that initCharView creates, so
 * initView must have run before initData; the paging step also reads the charts' scale lists, so
 * it waits for the first global layout.
 */
public class Device6223AirIndexRecordFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the device mac and initData reads it back.
     */
    public static final String ARGUMENT_DEVICE_MAC = "argument_device_mac";

    /**
     * Item codes used as keys into mYAxisMap for each reading's fixed y-axis scale list.
     */
    private static final int DEVICE_INFO_ITEM_CO2 = 1;
    private static final int DEVICE_INFO_ITEM_TEMPERATURE = 2;
    private static final int DEVICE_INFO_ITEM_PM25 = 3;
    private static final int DEVICE_INFO_ITEM_HUMIDITY = 4;
    private static final int DEVICE_INFO_ITEM_NOISE = 5;
    private static final int DEVICE_INFO_ITEM_ILLUMINATION = 6;
    /**
     * Extra mYAxisMap keys for the three PM2.5 scale tiers chosen by computePmYAxis; their values
     * differ from the item codes 1 to 6, so the entries do not overwrite one another.
     */
    private final int Y_AXIS_PM25_1 = 128;
    private final int Y_AXIS_PM25_2 = 129;
    private final int Y_AXIS_PM25_3 = 130;

    /**
     * Fixed y-axis scale lists per key, built once per fragment instance in the instance
     * initializer of an anonymous HashMap subclass.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(DEVICE_INFO_ITEM_CO2, ChartAxisUtils.getCo2YAxis());
            put(DEVICE_INFO_ITEM_PM25, ChartAxisUtils.getPm25YAxis());
            put(DEVICE_INFO_ITEM_TEMPERATURE, ChartAxisUtils.getTemperatureYAxis());
            put(DEVICE_INFO_ITEM_HUMIDITY, ChartAxisUtils.getHumidityYAxis());
            put(DEVICE_INFO_ITEM_NOISE, ChartAxisUtils.getNoiseYAxis());
            put(DEVICE_INFO_ITEM_ILLUMINATION, ChartAxisUtils.getIlluminationYAxis());
            put(Y_AXIS_PM25_1, ChartAxisUtils.createYAxis(0, 100, 20));
            put(Y_AXIS_PM25_2, ChartAxisUtils.createYAxis(0, 500, 100));
            put(Y_AXIS_PM25_3, ChartAxisUtils.createYAxis(0, 1000, 200));
        }
    };

    /**
     * Illumination scale tiers keyed 1 to 3, chosen by getIlluminationLinear from the largest
     * value in the data.
     */
    private Map<Integer, List<Float>> mIlluminationYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(1, ChartAxisUtils.createYAxis(0, 500, 100));
            put(2, ChartAxisUtils.createYAxis(0, 2000, 400));
            put(3, ChartAxisUtils.createYAxis(0, 65000, 13000));
        }
    };

    /**
     * Shared x-axis labels passed to every chart's setData; day mode fills it with 25 hour labels,
     * while week and month mode replace it with label text taken from the records.
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * Calendars used when building mTpvDay in initTimeRelation; mEndDate is set to the current day
     * there.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();
    @BindView(R.id.iv_type_two_left)
    View dateLeftIv;
    @BindView(R.id.iv_type_two_right)
    View dateRightIv;
    @BindView(R.id.drv_move)
    DeviceRecordView drvMove;
    @BindView(R.id.tv_device_record_page_up)
    TextView tvDeviceRecordPageUp;
    @BindView(R.id.tv_device_record_page_down)
    TextView tvDeviceRecordPageDown;
    @BindView(R.id.ll_device_record_info)
    LinearLayout llDeviceRecordInfo;
    @BindView(R.id.rg_type_two_week_month)
    RadioGroup rgDeviceRecordWeekMonth;
    @BindView(R.id.rb_type_two_week)
    RadioButton rbDeviceWeek;
    @BindView(R.id.rb_type_two_month)
    RadioButton rbDeviceMonth;
    @BindView(R.id.tv_type_two_date)
    TextView tvDeviceRecordSelectDate;
    /**
     * Built in initTimeRelation with onDateSelected as its callback; handleTimeCenter and
     * showDayPickerDialog use it.
     */
    private c_2 mTpvDay;

    /**
     * Created in code by initCharView rather than bound from the layout; they are added to
     * llDeviceRecordInfo page by page.
     */
    LineChartView lvIllumination;
    LineChartView lvNoise;
    LineChartView lvCo2;
    LineChartView lvPM25;
    LineChartView lvTemperature;
    LineChartView lvHumidity;
    @BindView(R.id.rl_device_record_page)
    RelativeLayout rlDeviceRecordPage;
    /**
     * One value list per reading, each passed by reference to its chart's setData; the parsers
     * clear and refill them in place.
     */
    private List<Float> mIlluminationList = new ArrayList<>();
    private List<Float> mCo2List = new ArrayList<>();
    private List<Float> mTemperatureList = new ArrayList<>();
    private List<Float> mHumidityList = new ArrayList<>();
    private List<Float> mPm25List = new ArrayList<>();
    private List<Float> mNoiseList = new ArrayList<>();
    /**
     * Index into mPageList of the page on screen; only nextCharPage and previousCharPage change
     * it.
     */
    private int mCurPage = 0;
    private String deviceMac;
    /**
     * Pages of charts built by pagingLineChart; each inner list is a new ArrayList holding a slice
     * of mLineChartViewList.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    /**
     * All six charts in display order, which is also the order in which charts are packed into
     * pages.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Reused buffer for the touch tip text, emptied at the start of each displayTouchTipText call.
     */
    private StringBuilder mTipSb = new StringBuilder();
    /**
     * Local codes that parseAllRecords uses to pick a parser; they are not the values sent to the
     * server as timeType.
     */
    private static final int TIME_TYPE_WEEK = 2;
    private static final int TIME_TYPE_MONTH = 3;
    private static final int TIME_TYPE_DAY = 1;
    private int mCurItem = DEVICE_INFO_ITEM_PM25;

    /**
     * Picks the x-axis slot nearest the touch x among the current page's plotted points, then
     * lists each chart's value at that slot under a time label. For example, with points at x 0
     * and 100, a touch at 40 falls before the midpoint 50 and picks slot 0, while 70 picks slot 1.
     * A touch left of the first point, or at or beyond the last point, matches neither branch and
     * leaves the tip text as it was; y is not used.
     */
    private void displayTouchTipText(float x, float y) {
        if (mTipSb == null) {
            mTipSb = new StringBuilder();
        }
        mTipSb.delete(0, mTipSb.length());
        // Points come from the first chart on the page that has any, and the slot index found from
        // them is then applied to every chart on that page.
        PointF[] points = getCurrentPagePoints();
        if (points != null && points.length > 0) {
            for (int i = 0; i < points.length - 1; i++) {
                // 触点落在两点中间之前取前一个点, 之后取后一个点
                if (x >= points[i].x && x < (points[i].x + points[i + 1].x) / 2) {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        // Charts with no data, or with fewer values than the slot index, are
                        // skipped so get(i) stays in range.
                        if (!isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName())
                                    .append(":")
                                    .append(lineChartView.getData().get(i));
                            // No newline is added after the page's last chart, so the tip does not
                            // end with an empty line.
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    // Returns on the first match; the two halves of each interval do not overlap,
                    // so at most one branch matches for a given x.
                    drvMove.setTipText(mTipSb.toString());
                    return;
                } else if (x >= (points[i].x + points[i + 1].x) / 2 && x < points[i + 1].x) {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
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
                    return;
                }
            }
        }
    }

    /**
     * Builds the 25 hour labels "0:00" through "24:00"; parseRecordsByDayData treats a label list
     * of exactly this size as already being in day mode.
     */
    private List<String> getDayXAxisList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            list.add(String.format("%s:00", String.valueOf(i)));
        }
        return list;
    }

    /**
     * Creates the six charts, each with its own name, color and unit and with x-axis text off;
     * pagingLineChart later turns x-axis text on for the last chart of each page.
     */
    private void initCharView() {
        // 光照 DEVICE_INFO_ITEM_ILLUMINATION
        lvIllumination = createLineChartView(getString(R.string.device_info_illuminance),
                ContextCompat.getColor(getContext(), R.color.line_chart_color_one), false,
                getString(R.string.unit_lux));

        // 噪声 DEVICE_INFO_ITEM_NOISE
        lvNoise = createLineChartView(getString(R.string.device_info_noise),
                ContextCompat.getColor(getContext(), R.color.line_chart_color_two), false,
                getString(R.string.unit_decibel));

        // co2 DEVICE_INFO_ITEM_CO2
        lvCo2 = createLineChartView(getString(R.string.device_info_co2),
                ContextCompat.getColor(getContext(), R.color.line_chart_color_three), false,
                getString(R.string.unit_ppm));

        // pm25 DEVICE_INFO_ITEM_PM25
        lvPM25 = createLineChartView(getString(R.string.device_info_pm25),
                ContextCompat.getColor(getContext(), R.color.line_chart_color_four), false,
                getString(R.string.unit_mgm3));

        // 温度 DEVICE_INFO_ITEM_TEMPERATURE
        lvTemperature = createLineChartView(getString(R.string.device_info_temperature),
                ContextCompat.getColor(getContext(), R.color.line_chart_color_five), false,
                getString(R.string.unit_temperature));

        // 湿度 DEVICE_INFO_ITEM_HUMIDITY
        lvHumidity = createLineChartView(getString(R.string.device_info_humidity),
                ContextCompat.getColor(getContext(), R.color.line_chart_color_six), false,
                getString(R.string.unit_humidity));
        // Insertion order fixes the display and paging order, from PM2.5 first to noise last.
        mLineChartViewList.add(lvPM25);
        mLineChartViewList.add(lvCo2);
        mLineChartViewList.add(lvIllumination);
        mLineChartViewList.add(lvTemperature);
        mLineChartViewList.add(lvHumidity);
        mLineChartViewList.add(lvNoise);
    }

    /**
     * Builds an unattached chart with scale text size 12 on both axes; the caller adds it to a
     * layout.
     */
    private LineChartView createLineChartView(String name, int color, boolean showXAxisText, String unit) {
        LineChartView lineChartView = new LineChartView(getContext());
        lineChartView.setLineColor(color);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setLineChartName(name);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * Returns null when no chart on the current page has points, for example before any data has
     * been drawn.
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

    private void initTimeRelation() {
        String curDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        // The yyyy-MM-dd text splits into year, month and day-of-month parts.
        String[] split = curDate.split("-");
        mStartDate.set(2000, 0, 1);
        // Calendar months count from zero, so the parsed month is reduced by one.
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        tvDeviceRecordSelectDate.setText(curDate);
        // The callback forwards the chosen date to onDateSelected, which updates the label and
        // queries that day.
        mTpvDay = new b(getContext(), (date, v) ->
                onDateSelected(date, v))
                .J(new boolean[]{true, true, true, false, false, false})
                // 时间区间
                .x(mStartDate, mEndDate)
                .l(mEndDate)
                .t(2f)
                .c(true)
                .b();
        // The first query uses today's date, so the fragment shows today's charts without any user
        // input.
        queryRecordsByDay(curDate, deviceMac);
    }

    /**
     * Requests week records; the reply is parsed with TIME_TYPE_WEEK, which keeps the last seven
     * records per reading. A reply with a nonzero retCode is ignored and leaves the charts as they
     * were.
     */
    private void queryRecordsByWeek(String deviceMac) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", deviceMac);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        // The request is composed with RxSchedulers.ioToMain and bound to the fragment lifecycle
        // until DESTROY, so a reply that arrives after destruction is not passed to onSuccess.
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryAirIndexRecords(params)
                .r0(RxSchedulers.ioToMain())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6223AirIndexRecordBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6223AirIndexRecordBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query6223AirIndexRecordBean.RecordsListBeanX> recordsList =
                                    response.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * Same request as the week query but with the month timeType; the reply is parsed with
     * TIME_TYPE_MONTH, which keeps the last 31 records per reading.
     */
    private void queryRecordsByMonth(String deviceMac) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", deviceMac);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryAirIndexRecords(params)
                .r0(RxSchedulers.ioToMain())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6223AirIndexRecordBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6223AirIndexRecordBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query6223AirIndexRecordBean.RecordsListBeanX> recordsList =
                                    response.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_MONTH);
                        }
                    }
                });

    }

    /**
     * Used for the initial load, for the left and right arrows and for the picker; the day is sent
     * as its yyyy-MM-dd text.
     */
    private void queryRecordsByDay(String date, String deviceMac) {
        Map<String, Object> params = new HashMap<>(4);
        // 5：按天查询
        params.put("mac", deviceMac);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        params.put("day", date);
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryAirIndexRecords(params)
                .r0(RxSchedulers.ioToMain())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6223AirIndexRecordBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6223AirIndexRecordBean> response) {
                        // Only retCode 0 reaches the parser; any other code leaves the previous
                        // data on screen.
                        if (response.getRetCode() == 0) {
                            Query6223AirIndexRecordBean result = response.getResult();
                            List<Query6223AirIndexRecordBean.RecordsListBeanX> recordsList =
                                    result.getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * For each record group, the parser chosen by timeType refills that reading's list (and, for
     * week or month, mXAxisList), and its chart is redrawn with a y scale. Groups whose data type
     * is not in the switch are ignored, and readings missing from the reply keep their earlier
     * values.
     */
    private void parseAllRecords(List<Query6223AirIndexRecordBean.RecordsListBeanX> records, int timeType) {
        // On an empty reply a toast is shown; in day mode every list is reset to 25 zeros and all
        // charts are redrawn, while in week or month mode the charts keep what they showed.
        if (isEmpty(records)) {
            getUiDelegate().showToast(getString(R.string.records_list_null));
            if (timeType == TIME_TYPE_DAY) {
                parseRecordsByDayData(null, mIlluminationList);
                parseRecordsByDayData(null, mTemperatureList);
                parseRecordsByDayData(null, mHumidityList);
                parseRecordsByDayData(null, mCo2List);
                parseRecordsByDayData(null, mPm25List);
                parseRecordsByDayData(null, mNoiseList);
                // With every value 0, getIlluminationLinear picks key 1 and computePmYAxis picks
                // Y_AXIS_PM25_1.
                lvIllumination.setData(mIlluminationList, mXAxisList, getIlluminationLinear(mIlluminationList), false);
                lvTemperature.setData(mTemperatureList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_TEMPERATURE), false);
                lvHumidity.setData(mHumidityList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_HUMIDITY), false);
                lvCo2.setData(mCo2List, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_CO2), false);
                lvPM25.setData(mPm25List, mXAxisList, computePmYAxis(mPm25List), false);
                lvNoise.setData(mNoiseList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_NOISE), false);
            }
        } else {
            for (Query6223AirIndexRecordBean.RecordsListBeanX recordsList : records) {
                // 服务端的数据类型编号
                switch (recordsList.getDataType()) {
                    // 温度
                    case 2:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsList, mTemperatureList);
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsList, mTemperatureList);
                        } else {
                            parseRecordsByMonth(recordsList, mTemperatureList);
                        }
                        // mXAxisList is shared, so in week or month mode each group's parse
                        // replaces the labels for all charts, and the last group parsed decides
                        // them.
                        lvTemperature.setData(mTemperatureList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_TEMPERATURE), false);
                        break;
                    // pm25
                    case 1:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsList, mPm25List);
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsList, mPm25List);
                        } else {
                            parseRecordsByMonth(recordsList, mPm25List);
                        }
                        // PM2.5 and illumination get a y scale computed from the new values, while
                        // the other readings use their fixed scale.
                        lvPM25.setData(mPm25List, mXAxisList, computePmYAxis(mPm25List), false);
                        break;
                    // 噪声
                    case 17:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsList, mNoiseList);
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsList, mNoiseList);
                        } else {
                            parseRecordsByMonth(recordsList, mNoiseList);
                        }
                        lvNoise.setData(mNoiseList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_NOISE), false);
                        break;
                    // 湿度
                    case 3:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsList, mHumidityList);
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsList, mHumidityList);
                        } else {
                            parseRecordsByMonth(recordsList, mHumidityList);
                        }
                        lvHumidity.setData(mHumidityList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_HUMIDITY), false);
                        break;
                    // 光照
                    case 16:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsList, mIlluminationList);
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsList, mIlluminationList);
                        } else {
                            parseRecordsByMonth(recordsList, mIlluminationList);
                        }
                        lvIllumination.setData(mIlluminationList, mXAxisList, getIlluminationLinear(mIlluminationList), false);
                        break;
                    // co2
                    case 6:
                        if (timeType == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsList, mCo2List);
                        } else if (timeType == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsList, mCo2List);
                        } else {
                            parseRecordsByMonth(recordsList, mCo2List);
                        }
                        lvCo2.setData(mCo2List, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_CO2), false);
                        break;
                }
            }
        }
    }

    /**
     * Picks a PM2.5 tier from the largest value: above 500 gives Y_AXIS_PM25_3, above 100 gives
     * Y_AXIS_PM25_2, anything else gives Y_AXIS_PM25_1. For example, a maximum of 320 gives PM25_2
     * and exactly 100 gives PM25_1, while a null or empty collection falls through to PM25_2.
     */
    private List<Float> computePmYAxis(Collection<Float> values) {
        if (values != null && values.size() > 0) {
            float max = Collections.max(values);
            if (max > 500) {
                return mYAxisMap.get(Y_AXIS_PM25_3);
            } else if (max > 100) {
                return mYAxisMap.get(Y_AXIS_PM25_2);
            } else {
                return mYAxisMap.get(Y_AXIS_PM25_1);
            }
        }
        return mYAxisMap.get(Y_AXIS_PM25_2);
    }

    /**
     * Picks an illumination tier from the largest value: up to 500 gives key 1, up to 2000 gives
     * key 2, and anything above gives key 3. For example, a maximum of 1500 gives key 2, and an
     * empty list gives key 3.
     */
    private List<Float> getIlluminationLinear(List<Float> floatList) {
        if (isEmpty(floatList)) return mIlluminationYAxisMap.get(3);
        float maxValue = Collections.max(floatList);
        if (maxValue <= 500) {
            return mIlluminationYAxisMap.get(1);
        }
        if (maxValue <= 2000) {
            return mIlluminationYAxisMap.get(2);
        }
        return mIlluminationYAxisMap.get(3);
    }

    /**
     * Seeds the charts before any reply arrives, using the day hour labels, the still-empty value
     * lists and each reading's fixed entry in mYAxisMap, including the fixed PM2.5 and
     * illumination entries rather than the computed tiers.
     */
    private void initCharData() {
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        lvIllumination.setData(mIlluminationList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_ILLUMINATION), false);
        lvTemperature.setData(mTemperatureList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_TEMPERATURE), false);
        lvHumidity.setData(mHumidityList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_HUMIDITY), false);
        lvPM25.setData(mPm25List, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_PM25), false);
        lvNoise.setData(mNoiseList, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_NOISE), false);
        lvCo2.setData(mCo2List, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_CO2), false);
    }

    /**
     * Splits the charts into pages once layout heights are known, shows the page bar only when
     * there is more than one page, and puts the current page's charts into llDeviceRecordInfo.
     */
    private void initCharPageCount() {
        // The height left for charts is drvMove's height minus the page bar's height.
        pagingLineChart(drvMove.getHeight() - rlDeviceRecordPage.getHeight());
        if (mPageList.size() > 1) {
            getUiDelegate().visible(rlDeviceRecordPage);
        }
        // 遍历此页要显示的图表
        llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            llDeviceRecordInfo.addView(lineChartView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_6223_air_index_record;
    }

    @Override
    public void initData(Bundle bundle) {
        // Without arguments deviceMac stays null, and with arguments that lack the key it becomes
        // the empty string; the week and month handlers skip both cases.
        if (getArguments() != null) {
            deviceMac = getArguments().getString(ARGUMENT_DEVICE_MAC, "");
        }
        // The charts get the day axis first, and initTimeRelation then starts today's query, whose
        // reply refills them.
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
        // The listener removes itself on its first call, so pagingLineChart runs once for this
        // registration, after drvMove and the page bar have been measured; another run would
        // append a second set of pages to mPageList.
        drvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initCharPageCount();
            }
        });
        // Touch moves reported by drvMove drive the tip text.
        drvMove.setOnMoveListener(new DeviceRecordView.OnMoveListener() {
            @Override
            public void onMove(float x, float y) {
                displayTouchTipText(x, y);
            }
        });
        // Click streams from rxClickById are routed to the page-up, page-down, week and month
        // handlers.
        rxClickById(R.id.tv_device_record_page_up).D5(
                aVoid -> onPageUpClicked(aVoid));

        rxClickById(R.id.tv_device_record_page_down).D5(
                aVoid -> onPageDownClicked(aVoid));
        rxClickById(R.id.rb_type_two_week).D5(
                aVoid -> onWeekClicked(aVoid));

        rxClickById(R.id.rb_type_two_month).D5(
                aVoid -> onMonthClicked(aVoid));

        // The arrows step one day, and the date label opens the picker; all three handlers clear
        // the week/month selection first.
        dateLeftIv.setOnClickListener(v -> onDateLeftClicked(v));
        dateRightIv.setOnClickListener(v -> onDateRightClicked(v));
        tvDeviceRecordSelectDate.setOnClickListener(v -> onDateCenterClicked(v));
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Greedily packs charts from mLineChartViewList into pages. Each chart's height is estimated
     * as its scale count times its scale spacing, and a chart joins the current page while the
     * running total plus one more spacing stays below availableHeight; otherwise the page is
     * closed and the chart starts the next one. The last chart of each page gets x-axis text.
     */
    private void pagingLineChart(int availableHeight) {
        float possibleHeight = 0;
        int startIndex = 0;
        int endIndex = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            // Example with availableHeight 1000 and each chart 5 scales of 50, so 250 each: after
            // chart 2 the total is 750 and 750 + 50 < 1000, but chart 3 brings 1000 + 50, so page
            // one is charts 0 to 2 and chart 3 restarts the total at 250; charts 3 to 5 then form
            // page two.
            possibleHeight = possibleHeight + lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            if (possibleHeight + lineChartView.getYAxisScaleSpace() < availableHeight) {
                ++endIndex;
                // When the last chart fits, the final page is closed here and the loop ends.
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> lineChartViews = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                    // 只有页尾的lineChartView显示 xAxis
                    lineChartViews.get(lineChartViews.size() - 1).setShowXAxisText(true);
                    mPageList.add(lineChartViews);
                    break;
                }
            } else {
                List<LineChartView> lineChartViews = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                lineChartViews.get(lineChartViews.size() - 1).setShowXAxisText(true);
                mPageList.add(lineChartViews);
                // The chart that did not fit starts the new page alone, so its own height becomes
                // the running total.
                possibleHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                startIndex = i;
                endIndex = startIndex + 1;
            }
            // Reached only when the last chart opened a new page, and closes that one-chart page.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> lineChartViews = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                lineChartViews.get(lineChartViews.size() - 1).setShowXAxisText(true);
                mPageList.add(lineChartViews);
                break;
            }
        }
    }

    /**
     * Factory that stores the mac in the arguments Bundle, where initData reads it.
     */
    public static Device6223AirIndexRecordFragment newInstance(String deviceMac) {
        Device6223AirIndexRecordFragment instance = new Device6223AirIndexRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_DEVICE_MAC, deviceMac);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Moves forward one page and swaps the charts on screen. mCurPage stays in range only through
     * the controls: page-down is hidden on reaching the last page, and page-up is shown again.
     */
    private void nextCharPage() {
        ++mCurPage;
        // 到了最后一页, 即可以显示前一页
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().gone(tvDeviceRecordPageDown);
        }
        if (tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().visible(tvDeviceRecordPageUp);
        }
        // The previous page's charts are removed before this page's charts are added to the
        // container.
        llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * Moves back one page; page-up is hidden on reaching index 0, and page-down is shown again.
     */
    private void previousCharPage() {
        --mCurPage;
        // 到了第一页即可让前一页消失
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

    /**
     * Opens the picker preset to the date shown in the label.
     */
    private void handleTimeCenter() {
        rgDeviceRecordWeekMonth.clearCheck();
        String tvTime = tvDeviceRecordSelectDate.getText().toString().trim();
        // The label text is parsed to a time and back to a Date, then loaded into a Calendar that
        // is handed to mTpvDay.
        long tvCurDate = DateUtils.parseDate(tvTime, "yyyy-MM-dd").getTime();
        Calendar calendar = Calendar.getInstance();
        Date curDate = DateUtils.toDate(tvCurDate, "yyyy-MM-dd");
        calendar.setTime(curDate);
        mTpvDay.I(calendar);
        // 弹出日期选择器
        showDayPickerDialog();
    }

    /**
     * Steps the label back one day, 24 * 60 * 60 * 1000 = 86,400,000 ms, and queries that day.
     */
    private void handleTimeLeft() {
        rgDeviceRecordWeekMonth.clearCheck();
        String tvTime = tvDeviceRecordSelectDate.getText().toString().trim();
        long tvCurDate = DateUtils.parseDate(tvTime, "yyyy-MM-dd").getTime() - 24 * 60 * 60 * 1000;
        Date curDate = DateUtils.toDate(tvCurDate, "yyyy-MM-dd");
        String date = DateUtils.formatDate(curDate, "yyyy-MM-dd");
        tvDeviceRecordSelectDate.setText(date);
        queryRecordsByDay(date, deviceMac);
    }

    private void handleTimeRight() {
        rgDeviceRecordWeekMonth.clearCheck();
        String tvTime = tvDeviceRecordSelectDate.getText().toString().trim();
        // Stops at today, so the right arrow never moves past the current date; the check compares
        // yyyy-MM-dd text.
        if (tvTime.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
            return;
        }
        long tvCurDate = DateUtils.parseDate(tvTime, "yyyy-MM-dd").getTime() + 24 * 60 * 60 * 1000;
        Date curDate = DateUtils.toDate(tvCurDate, "yyyy-MM-dd");
        String date = DateUtils.formatDate(curDate, "yyyy-MM-dd");
        tvDeviceRecordSelectDate.setText(date);
        queryRecordsByDay(date, deviceMac);
    }

    /**
     * Fills floatList with one value per hour slot: the list is reset to mXAxisList.size() zeros
     * (25 in day mode), then each record is stored at the slot parsed from its time text. Hours
     * without a record stay 0, and a null group leaves all zeros.
     */
    private void parseRecordsByDayData(Query6223AirIndexRecordBean.RecordsListBeanX recordsListBeanX,
                                       List<Float> floatList) {
        // After a week or month view, mXAxisList holds other labels, so it is rebuilt whenever its
        // size is not 25.
        if (mXAxisList != null && mXAxisList.size() != 25) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        floatList.clear();
        floatList.addAll(Collections.nCopies(mXAxisList.size(), 0f));
        if (recordsListBeanX != null) {
            List<Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean> recordsList =
                    recordsListBeanX.getRecordsList();
            for (Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsList) {
                // The time text from index 11 on must parse as an integer from 0 to 24, because it
                // is used directly as the list index.
                floatList.set(Integer.parseInt(recordsListBean.getTime().substring(11)),
                        recordsListBean.getValue());
            }
        }
    }

    /**
     * Replaces mXAxisList and floatList with one label and one value per record, keeping at most
     * the last 31 records; for 40 records, subList(9, 40) keeps records 9 to 39. Each label is the
     * time text without its first five characters.
     */
    private void parseRecordsByMonth(Query6223AirIndexRecordBean.RecordsListBeanX recordsListBeanX,
                                     List<Float> floatList) {
        mXAxisList.clear();
        floatList.clear();
        List<Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean> recordsList =
                recordsListBeanX.getRecordsList();
        if (recordsList.size() > 31) {
            recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }
        for (int i = 0; i < recordsList.size(); i++) {
            Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean recordsListBean =
                    recordsList.get(i);
            String timeValue = recordsListBean.getTime().substring(5);
            float pmValue = recordsListBean.getValue();
            mXAxisList.add(timeValue);
            floatList.add(pmValue);
        }
    }

    /**
     * Works like the month parser but keeps at most the last seven records; for 10 records,
     * subList(3, 10) keeps records 3 to 9.
     */
    private void parseRecordsByWeek(Query6223AirIndexRecordBean.RecordsListBeanX recordsListBeanX,
                                    List<Float> floatList) {
        mXAxisList.clear();
        floatList.clear();
        List<Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean> recordsList =
                recordsListBeanX.getRecordsList();
        if (recordsList.size() > 7) {
            recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }
        for (int i = 0; i < recordsList.size(); i++) {
            Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean recordsListBean =
                    recordsList.get(i);
            String timeValue = recordsListBean.getTime().substring(5);
            float pmValue = recordsListBean.getValue();
            mXAxisList.add(timeValue);
            floatList.add(pmValue);
        }
    }

    private void onPageUpClicked(Object aVoid) throws Exception {
        previousCharPage();
    }

    private void onPageDownClicked(Object aVoid) throws Exception {
        nextCharPage();
    }

    /**
     * 按周查看，6223
     */
    private void onWeekClicked(Object aVoid) throws Exception {
        // Skipped when no mac was passed in; the toast shows before the reply arrives.
        if (!TextUtils.isEmpty(deviceMac)) {
            getUiDelegate().showToast(getString(R.string.query_records_by_weeks));
            queryRecordsByWeek(deviceMac);
        }
    }

    /**
     * 按月显示 6223
     */
    private void onMonthClicked(Object aVoid) throws Exception {
        // Skipped when no mac was passed in, as in the week handler.
        if (!TextUtils.isEmpty(deviceMac)) {
            getUiDelegate().showToast(getString(R.string.query_records_by_month));
            queryRecordsByMonth(deviceMac);
        }
    }

    private void onDateLeftClicked(View v) {
        handleTimeLeft();
    }

    private void onDateRightClicked(View v) {
        handleTimeRight();
    }

    private void onDateCenterClicked(View v) {
        handleTimeCenter();
    }

    /**
     * When mTpvDay.j() returns a Dialog, the view from mTpvDay.k() gets full-width bottom layout
     * params, and the window gets a slide animation, bottom gravity and a 0.3 dim before
     * mTpvDay.x() runs; without a Dialog, only x() runs.
     */
    private void showDayPickerDialog() {
        final Dialog mDialog = mTpvDay.j();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.k().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置灰度
            }
        }
        mTpvDay.x();
    }

    /**
     * Receives the chosen date, shows it in the label as yyyy-MM-dd and requests that day's
     * records.
     */
    private void onDateSelected(Date date, View v) {
        String selectedDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        tvDeviceRecordSelectDate.setText(selectedDate);
        queryRecordsByDay(selectedDate, deviceMac);
    }
}

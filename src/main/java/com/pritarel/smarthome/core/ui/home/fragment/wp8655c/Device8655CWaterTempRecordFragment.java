/*
 * Shows a device's water-temperature history as one line chart, by day (hourly), by week or by
 * month. initData reads the Bluetooth address and unit choice from the arguments, builds the chart
 * and starts a query for today. Each query first draws an all-zero chart on fresh x-axis labels,
 * then fills mTemperatureDatas and mXAxisList from the server reply and hands both to
 * lvTemperature. A one-time layout pass splits the charts into pages that fit the visible height.
 * A touch-move listener turns the finger's x position into a tip with the time and the values at
 * the nearest point.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8655c;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8651WaterTempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice8651WaterTempRecordBinding;
import com.pritarel.smarthome.core.view.LineChartView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 8655C历史记录-水温
 */
public class Device8655CWaterTempRecordFragment extends BaseFragment<FragmentDevice8651WaterTempRecordBinding> {
    /**
     * Used only inside parseAllRecords to pick a parser; they are not the timeType values sent to
     * the server (5, 6 and 2).
     */
    private static final int TIME_TYPE_DAY = 1;
    private static final int TIME_TYPE_WEEK = 2;
    private static final int TIME_TYPE_MONTH = 3;

    private String mBtAddress;
    LineChartView lvTemperature;
    /**
     * Replaced by showDefaultPicture with a zero list sized to the labels; day parsing writes by
     * hour index, so it must already hold 25 entries.
     */
    private List<Float> mTemperatureDatas = new ArrayList<>();

    private TimePickerView mTpvDay;
    /**
     * Lower bound of the date picker; mEndDate is the upper bound, set to today once in initData,
     * so later days cannot be picked.
     */
    private Calendar mStartDate = Calendar.getInstance();
    private Calendar mEndDate = Calendar.getInstance();

    /**
     * Index into mPageList of the page whose charts are in the container; the page buttons keep it
     * in range by hiding themselves at either end.
     */
    private int mCurPage = 0;
    /**
     * Raised by every query; only day responses compare against it, so a day reply arriving after
     * any newer query is dropped.
     */
    private int mQuerySeq = 0;
    /**
     * Reused buffer for the touch tip; cleared at the start of each move event.
     */
    private StringBuilder mTipSb = new StringBuilder();
    /**
     * All charts in display order, the input to pagingLineChart; here it holds only lvTemperature.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    /**
     * Shared x labels: 25 hour labels for a day, 7 "MM-dd" labels for a week, up to 31 for a
     * month. The touch tip uses its size to tell the day view apart.
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * Celsius ticks by default; initData swaps in Fahrenheit ticks when the argument asks for it.
     */
    List<Float> mYAxisList = AxisTickValues.getTicks0To50Step10();

    private boolean showTempCelsius = true;  //是否展示摄氏度的温度

    @Override
    public FragmentDevice8651WaterTempRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8651WaterTempRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments must be set (see newFragment), or this throws.
        mBtAddress = getArguments().getString("btAddress");
        showTempCelsius = getArguments().getBoolean("showTempCelsius", true);
        if (!showTempCelsius) {
            mYAxisList = AxisTickValues.getFahrenheitTicks32To104();
            // The x-axis text starts hidden; pagingLineChart turns it on for the last chart of
            // each page.
            lvTemperature = createLineChartView(getString(R.string.device_info_water_temperature), ContextCompat.getColor(activity, R.color.line_chart_color_two), false, getString(R.string.unit_fahrenheit));
        } else {
            lvTemperature = createLineChartView(getString(R.string.device_info_water_temperature), ContextCompat.getColor(activity, R.color.line_chart_color_two), false, getString(R.string.unit_temperature));
        }
        mLineChartViewList.add(lvTemperature);

        // Splitting "yyyy-MM-dd" gives year, month and day strings. Calendar months count from
        // zero, so one is taken off the month.
        String nowDate = DateUtils.formatNow("yyyy-MM-dd");
        String[] nowDateArray = nowDate.split("-");
        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(nowDateArray[0]), Integer.parseInt(nowDateArray[1]) - 1, Integer.parseInt(nowDateArray[2]));
        // Draws the zero chart with hour labels before the picker exists and before any data comes
        // back.
        showDefaultLinearPicture();
        initDayPickerDialog();
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nowDate);
        // The first load is always today's hourly data.
        queryRecordsByDay(nowDate, mBtAddress);
    }

    @Override
    public void initView() {
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Any day navigation clears the week/month radio choice, since the chart goes back to the
        // day view.
        rxClickById(R.id.iv_type_two_left).subscribe(aVoid -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String beforeDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // Steps back one calendar day, and a fresh day query is sent.
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(beforeDate, "yyyy-MM-dd", -1), "yyyy-MM-dd"));
        });

        // Going forward is ignored when the shown date is already today, so no future day is
        // queried.
        rxClickById(R.id.iv_type_two_right).subscribe(aVoid -> {
            String beforeDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            if (beforeDate.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
                return;
            }
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(beforeDate, "yyyy-MM-dd", 1), "yyyy-MM-dd"));
        });

        // Opens the picker on the date currently shown. The text is parsed to millis and turned
        // back into a Date before it is put on the calendar.
        rxClickById(R.id.tv_type_two_date).subscribe(aVoid -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            long time = DateUtils.parseDate(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.getDateFromMillis(time, "yyyy-MM-dd"));
            mTpvDay.setDate(calendar);
            mTpvDay.show();
        });

        // Needs a device address; without one the button does nothing.
        rxClickById(R.id.rb_type_two_week).subscribe(aVoid -> {
            if (TextUtils.isEmpty(mBtAddress)) {
                return;
            }
            getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
            queryRecordsByWeek(mBtAddress);
        });

        rxClickById(R.id.rb_type_two_month).subscribe(aVoid -> {
            if (TextUtils.isEmpty(mBtAddress)) {
                return;
            }
            getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
            queryRecordsByMonth(mBtAddress);
        });

        // Heights are only known after layout. The listener removes itself first, so paging runs
        // once. The pager row's height is subtracted from the space given to the charts.
        binding.drvDevice8651WaterTempMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.drvDevice8651WaterTempMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                pagingLineChart(binding.drvDevice8651WaterTempMove.getHeight() - binding.rlDevice8651WaterTempRecordPage.getHeight());
                // The pager row is shown only when the charts do not fit on one page.
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDevice8651WaterTempRecordPage);
                }
                binding.llDevice8651WaterTempRecordInfo.removeAllViews();
                // pagingLineChart always adds at least one page when the chart list is not empty,
                // so page 0 exists here.
                for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                    binding.llDevice8651WaterTempRecordInfo.addView(lineChartView);
                }
            }
        });

        // The first chart on the page supplies the point positions. Each gap between points i and
        // i+1 is split at its midpoint: the left half reports point i and the right half point
        // i+1. For example, with points at x=100 and x=140, x=110 reports i and x=130 reports i+1.
        // A touch before the first point, or at or past the last one, leaves the tip as it was.
        binding.drvDevice8651WaterTempMove.setOnMoveListener((x, y) -> {
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            } else {
                mTipSb.setLength(0);
            }
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
            if (points == null || points.length <= 0) {
                return;
            }
            int size = points.length;
            for (int i = 0; i < size - 1; i++) {
                float areaStartX = points[i].x;
                if (x >= areaStartX && x < (areaStartX + points[i + 1].x) / 2) {
                    // Twenty-five labels means the day view, so an hour range is shown. At i=0
                    // this is label 23 to label 0 ("23:00~0:00"); otherwise label i-1 to label i,
                    // so i=5 gives "4:00~5:00". Other views show the single label after the
                    // tip-time prefix.
                    if (mXAxisList.size() == 25) {
                        if (i == 0) {
                            mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                        } else {
                            mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                        }
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                    }
                    // Adds "name:value" for every chart on the page that has data at that index.
                    // Charts with no data are skipped, and no newline follows the last chart.
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (isEmpty(lineChartView.getData())) {
                            continue;
                        }
                        if (i < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvDevice8651WaterTempMove.setTipText(mTipSb.toString());
                    return;
                }

                float areaEndX = points[i + 1].x;
                if (x >= (areaStartX + areaEndX) / 2 && x < areaEndX) {
                    if (mXAxisList.size() == 25) {
                        // In the right half the range runs from the left point's label to the
                        // right one's, so i=5 gives "5:00~6:00".
                        mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                    }
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (isEmpty(lineChartView.getData())) {
                            continue;
                        }
                        if (i + 1 < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvDevice8651WaterTempMove.setTipText(mTipSb.toString());
                    return;
                }
            }
        });

        // Moves back one page, hides "up" on page 0, re-shows "down", and rebuilds the container
        // from that page's charts.
        rxClickById(R.id.tv_device_8651_water_temp_record_page_up).subscribe(aVoid -> {
            mCurPage -= 1;
            if (mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDevice8651WaterTempRecordPageUp);
            }
            if (binding.tvDevice8651WaterTempRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8651WaterTempRecordPageDown);
            }
            binding.llDevice8651WaterTempRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice8651WaterTempRecordInfo.addView(lineChartView);
            }
        });

        // The mirror of page up: "down" is hidden on the last page.
        rxClickById(R.id.tv_device_8651_water_temp_record_page_down).subscribe(aVoid -> {
            mCurPage += 1;
            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDevice8651WaterTempRecordPageDown);
            }
            if (binding.tvDevice8651WaterTempRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8651WaterTempRecordPageUp);
            }
            binding.llDevice8651WaterTempRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice8651WaterTempRecordInfo.addView(lineChartView);
            }
        });
    }

    /**
     * Every chart gets the same scale text size of 12; the name, colour, x-text flag and unit come
     * from the caller.
     */
    private LineChartView createLineChartView(String lineChartName, int lineColor, boolean showXAxisText, String unit) {
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(lineChartName);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * Builds 25 labels, "0:00" through "24:00", so the day chart has a closing point at midnight.
     */
    private List<String> getDayXAxisList() {
        List<String> xAxisList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            xAxisList.add(String.format("%s:00", String.valueOf(i)));
        }
        return xAxisList;
    }

    /**
     * Packs charts greedily into pages. Each chart's height is its y-scale count times its scale
     * spacing, and it fits while the running total plus one more spacing stays under totalHeight.
     * For example, with a height of 600 and charts of 6×40=240: the first gives 280<600, the
     * second 520<600, and the third 760, so it starts a new page.
     */
    private void pagingLineChart(int totalHeight) {
        int start = 0, end = 0;
        float scaleHeight = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            scaleHeight += lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            if (scaleHeight + lineChartView.getYAxisScaleSpace() < totalHeight) {
                end += 1;
                if (i == mLineChartViewList.size() - 1) {
                    // Every chart fit on the current page, so the remaining range becomes the last
                    // page.
                    List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    LineChartView lastView = pageList.get(pageList.size() - 1);
                    lastView.setShowXAxisText(true);
                    mPageList.add(pageList);
                    return;
                }
            } else {
                // This is false when a chart overflows with nothing pending before it, such as a
                // single oversized first chart; no empty page is made.
                if (end > start) {
                    List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    LineChartView lastView = pageList.get(pageList.size() - 1);
                    lastView.setShowXAxisText(true);
                    mPageList.add(pageList);
                }
                // The overflowing chart starts the next page, and its own height restarts the
                // running total.
                scaleHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                end = i + 1;
                start = i;
            }
            // Runs after an overflow on the last chart, so that chart still gets a page. A single
            // chart therefore always ends up as exactly one page.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(start, end));
                LineChartView lastView = pageList.get(pageList.size() - 1);
                lastView.setShowXAxisText(true);
                mPageList.add(pageList);
                return;
            }
        }
    }

    /**
     * An empty reply shows a toast. For a day it also re-zeros the hourly chart (the null parse
     * returns at once). For a week or month it leaves the zero chart the query already drew. With
     * data, week and month parsing clear and refill the lists, so the last group wins, while day
     * parsing writes by hour, so groups merge. The chart is redrawn after each group.
     */
    private void parseAllRecords(List<Query8651WaterTempRecordsBean.RecordsListBeanX> recordsListBeanList, int timeType) {
        if (isEmpty(recordsListBeanList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            if (timeType == TIME_TYPE_DAY) {
                parseRecordsByDayData(null, mTemperatureDatas);
                showDefaultLinearPicture();
                return;
            }
        } else {
            for (Query8651WaterTempRecordsBean.RecordsListBeanX recordsListBeanX : recordsListBeanList) {
                if (timeType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(recordsListBeanX, mTemperatureDatas);
                    // Copies the value of slot 23 into slot 24, so the closing "24:00" point
                    // repeats the last hour instead of staying zero.
                    mTemperatureDatas.set(mTemperatureDatas.size() - 1, mTemperatureDatas.get(mTemperatureDatas.size() - 2));
                } else if (timeType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
                } else {
                    parseRecordsByMonth(recordsListBeanX, mTemperatureDatas);
                }
                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisList, false);
            }
        }
    }

    /**
     * Matches records against the shown date's day-of-month (characters 8–9). The text from index
     * 11 on must parse as an integer hour from 0 to 24 and is used as the list index. For example,
     * a time of "yyyy-MM-dd 13" sets slot 13. Records from other days are skipped.
     */
    private void parseRecordsByDayData(Query8651WaterTempRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> temperatures) {
        if (recordsListBeanX == null) {
            return;
        }
        String day = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim().substring(8, 10);
        List<Query8651WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
        for (Query8651WaterTempRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsList) {
            String recordDay = recordsListBean.getTime().substring(8, 10);
            String hour = recordsListBean.getTime().substring(11);
            if (day.equals(recordDay)) {
                temperatures.set(Integer.parseInt(hour), recordsListBean.getValue());
            }
        }
    }

    /**
     * Keeps only the last 31 records. Labels drop the first five characters (the "yyyy-" part),
     * and the server's times replace the 31 default labels.
     */
    private void parseRecordsByMonth(Query8651WaterTempRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> temperatures) {
        mXAxisList.clear();
        temperatures.clear();
        List<Query8651WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
        if (recordsList.size() > 31) {
            recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }
        for (int i = 0; i < recordsList.size(); i++) {
            Query8651WaterTempRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsList.get(i);
            String time = recordsListBean.getTime().substring(5);
            float tempValue = recordsListBean.getValue();
            mXAxisList.add(time);
            temperatures.add(tempValue);
        }
    }

    /**
     * Same as the month parser but keeps the last 7 records.
     */
    private void parseRecordsByWeek(Query8651WaterTempRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> temperatures) {
        mXAxisList.clear();
        temperatures.clear();
        List<Query8651WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
        if (recordsList.size() > 7) {
            recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }
        for (int i = 0; i < recordsList.size(); i++) {
            Query8651WaterTempRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsList.get(i);
            String time = recordsListBean.getTime().substring(5);
            float tempValue = recordsListBean.getValue();
            mXAxisList.add(time);
            temperatures.add(tempValue);
        }
    }

    /**
     * Picks only year, month and day, within mStartDate to mEndDate. A choice updates the shown
     * date and queries that day.
     */
    private void initDayPickerDialog() {
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {
            String selectDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectDate);
            queryRecordsByDay(selectDate, mBtAddress);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0F)
                .isDialog(true)
                .build();
    }

    /**
     * Formats the date, shows it and queries it. The arrow buttons use this path.
     */
    private void setSelectDate(Date date) {
        String selectDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectDate);
        queryRecordsByDay(selectDate, mBtAddress);
    }

    /**
     * Clears the chart, then tags the request with a new sequence number so that a slower earlier
     * reply cannot overwrite it. Only retCode 0 is applied. Delivery stops once the fragment is
     * destroyed.
     */
    private void queryRecordsByDay(String day, String btAddress) {
        showDefaultLinearPicture();
        final int seq = ++mQuerySeq;
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", btAddress);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", day);
        RetrofitClient.getApiService().queryWaterTempRecords2(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8651WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8651WaterTempRecordsBean> response) {
                        if (seq != mQuerySeq) {
                            return;
                        }
                        if (response.getRetCode() == 0) {
                            List<Query8651WaterTempRecordsBean.RecordsListBeanX> recordsListBeanList = response.getResult().getRecordsList();
                            parseAllRecords(recordsListBeanList, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * timeType 6 with no day parameter. Raising mQuerySeq drops any pending day reply, but this
     * reply is not checked against it.
     */
    private void queryRecordsByWeek(String btAddress) {
        showDefaultWeekPicture();
        mQuerySeq++;
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryWaterTempRecords2(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8651WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8651WaterTempRecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query8651WaterTempRecordsBean.RecordsListBeanX> recordsListBeanList = response.getResult().getRecordsList();
                            parseAllRecords(recordsListBeanList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * Same as the week query but with timeType 2.
     */
    private void queryRecordsByMonth(String btAddress) {
        showDefaultMonthPicture();
        mQuerySeq++;
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryWaterTempRecords2(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8651WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8651WaterTempRecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query8651WaterTempRecordsBean.RecordsListBeanX> recordsListBeanList = response.getResult().getRecordsList();
                            parseAllRecords(recordsListBeanList, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * Resets the labels to the 25 hourly labels, then zeros the chart.
     */
    private void showDefaultLinearPicture() {
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * Seven "MM-dd" labels: the six days before today, then today.
     */
    private void showDefaultWeekPicture() {
        List<String> nullDate = new ArrayList<>();
        String nowDate = DateUtils.formatNow("yyyy-MM-dd");

        for (int i = -6; i < 0; i++) {
            String day = DateUtils.addDays(nowDate, "yyyy-MM-dd", i);
            nullDate.add(day);
        }
        nullDate.add(nowDate);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String date : nullDate) {
            mXAxisList.add(date.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * Thirty-one "MM-dd" labels: the thirty days before today, then today.
     */
    private void showDefaultMonthPicture() {
        List<String> nullDate = new ArrayList<>();
        String nowDate = DateUtils.formatNow("yyyy-MM-dd");

        for (int i = -30; i < 0; i++) {
            String day = DateUtils.addDays(nowDate, "yyyy-MM-dd", i);
            nullDate.add(day);
        }
        nullDate.add(nowDate);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String date : nullDate) {
            mXAxisList.add(date.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * Makes a new zero list sized to the labels, so later index writes by the day parser stay in
     * range. An empty label list leaves the chart unchanged.
     */
    private void showDefaultPicture(List<String> xAxisList) {
        if (isEmpty(xAxisList)) {
            return;
        }
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0f));
        lvTemperature.setData(mTemperatureDatas, xAxisList, mYAxisList, false);
    }

    /**
     * The bundle is expected to hold "btAddress" and may hold "showTempCelsius", which defaults to
     * true.
     */
    public static Device8655CWaterTempRecordFragment newFragment(Bundle bundle) {
        Device8655CWaterTempRecordFragment fragment = new Device8655CWaterTempRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

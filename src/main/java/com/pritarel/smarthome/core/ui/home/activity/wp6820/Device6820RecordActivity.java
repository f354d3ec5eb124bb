/*
 * Shows a device's history as a CO2 line chart in ppm, in three modes: one day by the hour, the
 * last 7 days, or the last 31 days. Every query first draws a placeholder chart, then requests
 * records for the device address, and on a zero return code rebuilds the chart from the response.
 * All modes share one pair of axis lists, which the chart draws and the touch tooltip reads back
 * by index. Day mode is marked by no week/month radio button being checked, so every
 * day-navigation path clears that radio group before querying.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6820;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;


import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.ActivityDevice6820RecordsBinding;
import com.pritarel.smarthome.core.view.LineChartView;

import logging.LogUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 6820设备详情-历史记录
 */
@SuppressLint("NonConstantResourceId")
public class Device6820RecordActivity extends BaseActivity<ActivityDevice6820RecordsBinding> {

    private static final String LOG_DEBUG = "Device6820RecordActivity";
    /**
     * Lower bound of the day picker; initTimeRelation sets it to 1 January 2000.
     */
    Calendar mStartDate = Calendar.getInstance();
    /**
     * Upper bound and initial selection of the day picker; initTimeRelation sets it to today, read
     * from the local clock.
     */
    Calendar mEndDate = Calendar.getInstance();
    /**
     * 日时间选择器
     */
    private TimePickerView mTpvDay;

    private String mDeviceMac;
    /**
     * Reused tooltip buffer; showTouchPointInfo empties it at the start of every touch event.
     */
    private final StringBuilder mTipSb = new StringBuilder();
    /**
     * Y values for the chart, one per X label at the same index; every mode clears and refills
     * this list, and the tooltip reads it back by index.
     */
    private final List<Float> mYAxisDataList = new ArrayList<>();
    /**
     * X labels: "H:00" hour labels in day mode and "MM-dd" dates in week and month modes.
     */
    private final List<String> mXAxisDataList = new ArrayList<>();

    @Override
    public ActivityDevice6820RecordsBinding createViewBinding() {
        return ActivityDevice6820RecordsBinding.inflate(getLayoutInflater());
    }

    /**
     * Picks the Y tick values from AxisTickValues.createIntRange. It uses (400, 2000, 400) unless
     * some value exceeds 2000, and then (400, 5000, 1150). An empty list keeps the smaller range,
     * so placeholder charts never switch.
     */
    private List<Float> computeYAxis(List<Float> yAxisData) {
        List<Float> yAxisDataList = AxisTickValues.createIntRange(400, 2000, 400);
        if (!isEmpty(yAxisData) && Collections.max(yAxisData) > 2000) {
            return AxisTickValues.createIntRange(400, 5000, 1150);
        }
        return yAxisDataList;
    }

    /**
     * Builds 25 labels, "0:00" through "24:00", because the loop bound is inclusive; "%s" prints
     * the hour without zero padding, e.g. 5 becomes "5:00".
     */
    private List<String> getDayXAxisList() {
        List<String> days = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            days.add(String.format("%s:00", i));
        }
        return days;
    }

    /**
     * Replaces the 31-day placeholder with the returned records. When the list is empty it only
     * shows a toast, so the zero-filled placeholder chart stays on screen.
     */
    private void handleRecentMonthRecords(List<QueryRecordsBean.RecordsListBeanX> recentMonthRecords) {
        if (isEmpty(recentMonthRecords)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        mXAxisDataList.clear();
        mYAxisDataList.clear();
        // Keeps only the last 31 groups, e.g. 40 groups become subList(9, 40). The cap counts
        // groups, not the day records inside them.
        if (recentMonthRecords.size() > 31) {
            recentMonthRecords = recentMonthRecords.subList(recentMonthRecords.size() - 31, recentMonthRecords.size());
        }
        for (QueryRecordsBean.RecordsListBeanX monthRecord : recentMonthRecords) {
            if (null == monthRecord.getRecordsList()) {
                continue;
            }
            for (QueryRecordsBean.RecordsListBeanX.RecordsListBean dayRecord : monthRecord.getRecordsList()) {
                try {
                    // substring(5) removes the first five characters, so a "yyyy-MM-dd" time
                    // becomes the "MM-dd" label used by the placeholder axis. A null or too-short
                    // time throws, and that record is skipped.
                    String times = dayRecord.getTime().substring(5);
                    float value = dayRecord.getValue();
                    mXAxisDataList.add(times);
                    mYAxisDataList.add(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Labels now come only from the returned records, so days with no record drop off the axis
        // instead of staying at zero.
        binding.lcv6820AirRecord.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * Week version of handleRecentMonthRecords; it keeps only the last 7 groups and builds "MM-dd"
     * labels the same way.
     */
    private void handleRecentWeekRecords(List<QueryRecordsBean.RecordsListBeanX> recentWeekRecords) {
        if (isEmpty(recentWeekRecords)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        mXAxisDataList.clear();
        mYAxisDataList.clear();
        if (recentWeekRecords.size() > 7) {
            recentWeekRecords = recentWeekRecords.subList(recentWeekRecords.size() - 7, recentWeekRecords.size());
        }
        for (QueryRecordsBean.RecordsListBeanX weekRecord : recentWeekRecords) {
            if (null == weekRecord.getRecordsList()) {
                continue;
            }
            for (QueryRecordsBean.RecordsListBeanX.RecordsListBean dayRecord : weekRecord.getRecordsList()) {
                try {
                    String times = dayRecord.getTime().substring(5);
                    float value = dayRecord.getValue();
                    mXAxisDataList.add(times);
                    mYAxisDataList.add(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        binding.lcv6820AirRecord.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * Fills the hourly slots in place. It expects the lists to already hold the 25 hour labels and
     * 400 values set by showDefaultDayPicture in querySpecialRecords, because it neither clears
     * nor grows them.
     */
    private void handleSpecialRecords(List<QueryRecordsBean.RecordsListBeanX> specialRecords) {
        if (isEmpty(specialRecords)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        for (QueryRecordsBean.RecordsListBeanX item : specialRecords) {
            if (null == item.getRecordsList()) {
                continue;
            }
            for (QueryRecordsBean.RecordsListBeanX.RecordsListBean value : item.getRecordsList()) {
                try {
                    // Takes everything after the first 11 characters as the hour index, e.g. a
                    // time shaped "yyyy-MM-dd HH" gives "HH". A longer or non-numeric tail fails
                    // parseInt, an hour outside 0..24 fails set, and in both cases the exception
                    // is caught and the record skipped.
                    String time = value.getTime().substring(11);
                    // Hours without a record keep their placeholder value of 400.
                    mYAxisDataList.set(Integer.parseInt(time), value.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        binding.lcv6820AirRecord.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * Opens the day picker positioned at the date currently shown. The text is parsed to millis
     * and back to a Date so that the picker's Calendar starts on that day.
     */
    private void handleTimeCenter() {
        String timeDay = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        long time = DateUtils.parseDate(timeDay, "yyyy-MM-dd").getTime();
        Calendar calendar = Calendar.getInstance();
        Date d = DateUtils.getDateFromMillis(time, "yyyy-MM-dd");
        calendar.setTime(d);
        mTpvDay.setDate(calendar);
        showDayPickerDialog();
    }

    /**
     * Clearing the radio group switches back to day mode, which the tooltip relies on. No lower
     * bound is checked here, unlike the picker's range.
     */
    private void handleTimeLeft() {
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String timeDay = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // Steps back one calendar day in the local time zone.
        timeDay = DateUtils.addDays(timeDay, "yyyy-MM-dd", -1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(timeDay);
        querySpecialRecords(mDeviceMac, timeDay);
    }

    /**
     * Does nothing when the shown date already equals today's formatted date. The check runs
     * before clearCheck, so a week or month selection survives a press at today.
     */
    private void handleTimeRight() {
        String timeDay = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        if (timeDay.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
            return;
        }
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        timeDay = DateUtils.addDays(timeDay, "yyyy-MM-dd", 1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(timeDay);
        querySpecialRecords(mDeviceMac, timeDay);
    }

    /**
     * Fills the 25-slot default day data before the chart is styled, so the first draw already has
     * matching label and value counts.
     */
    private void initCharView() {
        showDefaultDayData();
        binding.lcv6820AirRecord.setLineColor(ContextCompat.getColor(this, R.color.line_chart_color_one));
        binding.lcv6820AirRecord.setShowXAxisText(true);
        binding.lcv6820AirRecord.setLineChartName(getString(R.string.device_info_co2));
        binding.lcv6820AirRecord.setUnitText(getString(R.string.unit_ppm));
        binding.lcv6820AirRecord.setXAxisScaleTextSize(12);
        binding.lcv6820AirRecord.setYAxisScaleTextSize(12);
        binding.lcv6820AirRecord.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * Limits the picker to year, month and day columns, with a range from 2000-01-01 to today.
     */
    private void initTimeRelation() {
        String nowTime = DateUtils.formatNow("yyyy-MM-dd");
        String[] split = nowTime.split("-");
        mStartDate.set(2000, 0, 1);
        // Calendar months are zero-based, so the month from the formatted string is reduced by
        // one, e.g. "03" becomes 2.
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nowTime);
        // The picker callback repeats the arrow-button flow: it switches to day mode, shows the
        // chosen date and queries that day.
        mTpvDay = new TimePickerBuilder(this, (date, v) -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String timeDay = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(timeDay);
            querySpecialRecords(mDeviceMac, timeDay);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * Requests the monthly history with timeType 2 and the device's UTC offset.
     * bindUntilEvent(DESTROY) ties the subscription to the activity's lifetime, so no chart update
     * runs after destroy.
     */
    private void queryRecentMonthRecords(String deviceMac) {
        showDefaultMonthPicture();
        Map<String, Object> params = new HashMap<>();
        params.put("mac", deviceMac);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        Observable<DataResponse<QueryRecordsBean>> recentMonthRecords = RetrofitClient.getApiService()
                .queryRecords(params, getHttpRequestTag());
        showDefaultMonthPicture();
        recentMonthRecords.compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> response) {
                        LogUtils.debug(LOG_DEBUG, "queryRecentMonthRecords:" + response);
                        if (response.getRetCode() == 0) {
                            // The result list is copied into a new ArrayList before the handler
                            // trims it with subList. A nonzero return code leaves the placeholder
                            // chart unchanged.
                            ArrayList<QueryRecordsBean.RecordsListBeanX> recordsLists = new ArrayList<>(response.getResult().getRecordsList());
                            handleRecentMonthRecords(recordsLists);
                        }
                    }
                });
    }

    /**
     * Weekly query with timeType 6; apart from that it follows the same flow as the monthly query.
     */
    private void queryRecentWeekRecords(String deviceMac) {
        showDefaultWeekPicture();
        Map<String, Object> params = new HashMap<>();
        params.put("mac", deviceMac);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> response) {
                        LogUtils.debug(LOG_DEBUG, "queryRecentWeekRecords:" + response);
                        if (response.getRetCode() == 0) {
                            ArrayList<QueryRecordsBean.RecordsListBeanX> recordsLists = new ArrayList<>(response.getResult().getRecordsList());
                            handleRecentWeekRecords(recordsLists);
                        }
                    }
                });
    }

    /**
     * Queries one day with timeType 5 and a "yyyy-MM-dd" day string. The placeholder comes first
     * because handleSpecialRecords overwrites its 25 slots by hour.
     */
    private void querySpecialRecords(String deviceMac, String timeDay) {
        showDefaultDayPicture();
        Map<String, Object> params = new HashMap<>();
        params.put("mac", deviceMac);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", timeDay);
        RetrofitClient.getApiService().queryRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> response) {
                        LogUtils.debug(LOG_DEBUG, "querySpecialRecords:" + response);
                        if (response.getRetCode() == 0) {
                            ArrayList<QueryRecordsBean.RecordsListBeanX> recordsLists = new ArrayList<>(response.getResult().getRecordsList());
                            handleSpecialRecords(recordsLists);
                        }
                    }
                });
    }

    /**
     * Day mode for today's date, as formatted from the local clock.
     */
    private void queryTodayRecords(String deviceMac) {
        String timeDay = DateUtils.formatNow("yyyy-MM-dd");
        querySpecialRecords(deviceMac, timeDay);
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_6820_record;
    }

    /**
     * Reads the device address under "btAddress", from the launch intent on first start or from
     * the saved state after recreation, defaulting to "". The initial day query is not guarded
     * against an empty address, unlike the week and month buttons.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        queryTodayRecords(mDeviceMac);
    }

    @Override
    public void initView() {
        initCharView();
        initTimeRelation();
    }

    /**
     * Saves the address under the same "btAddress" key that initData reads back.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    /**
     * Tapping the date text opens the picker, the arrows step one day, the week and month buttons
     * load those ranges, and dragging on drvMove updates the tooltip.
     */
    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setOnClickListener(v -> handleTimeCenter());
        recordSelectDateTypeTwoBinding.ivTypeTwoRight.setOnClickListener(v -> handleTimeRight());
        recordSelectDateTypeTwoBinding.ivTypeTwoLeft.setOnClickListener(v -> handleTimeLeft());
        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
            if (!TextUtils.isEmpty(mDeviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecentWeekRecords(mDeviceMac);
            }
        });
        rxClickById(R.id.rb_type_two_month).subscribe(o -> {
            if (!TextUtils.isEmpty(mDeviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecentMonthRecords(mDeviceMac);
            }
        });
        binding.drvMove.setOnMoveListener((rawX, rawY) -> showTouchPointInfo(rawX, rawY));
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * 显示日选择器
     */
    private void showDayPickerDialog() {
        // Pins the picker container to the bottom at full width with zero side margins, then gives
        // the dialog window a slide animation, bottom gravity and a 0.3 dim. This styling applies
        // only when getDialog returns a dialog; show runs either way.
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
     * Resets to 25 hour labels, each with the value 400, the start value of the default tick
     * range, so an empty day draws as a flat line.
     */
    private void showDefaultDayData() {
        mXAxisDataList.clear();
        mXAxisDataList.addAll(getDayXAxisList());
        mYAxisDataList.clear();
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 400f));
    }

    private void showDefaultDayPicture() {
        showDefaultDayData();
        binding.lcv6820AirRecord.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * Builds 31 labels, today minus 30 days through today, cut to "MM-dd", each with a value of 0.
     */
    private void showDefaultMonthPicture() {
        List<String> dates = new ArrayList<>();
        String nowTimes = DateUtils.formatNow("yyyy-MM-dd");
        for (int i = -30; i < 0; i++) {
            dates.add(DateUtils.addDays(nowTimes, "yyyy-MM-dd", i));
        }
        dates.add(nowTimes);
        mXAxisDataList.clear();
        for (String item : dates) {
            String time = item.substring(5);
            mXAxisDataList.add(time);
        }

        mYAxisDataList.clear();
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        binding.lcv6820AirRecord.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * Same as the month placeholder but with 7 labels: today minus 6 days through today.
     */
    private void showDefaultWeekPicture() {
        List<String> dates = new ArrayList<>();
        String nowTimes = DateUtils.formatNow("yyyy-MM-dd");
        for (int i = -6; i < 0; i++) {
            dates.add(DateUtils.addDays(nowTimes, "yyyy-MM-dd", i));
        }
        dates.add(nowTimes);
        mXAxisDataList.clear();
        for (String item : dates) {
            String time = item.substring(5);
            mXAxisDataList.add(time);
        }

        mYAxisDataList.clear();
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        binding.lcv6820AirRecord.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * Maps a touch X position to the nearest chart point. Each gap between points i and i+1 is
     * split at its midpoint, e.g. points at x=100 and x=200 give a midpoint of 150: x=120 selects
     * point i and x=170 selects point i+1. A touch left of the first point or right of the last
     * matches nothing, and drvMove keeps its previous tip.
     */
    private void showTouchPointInfo(float rawX, float rawY) {
        mTipSb.delete(0, mTipSb.length());
        PointF[] allPointList = binding.lcv6820AirRecord.getPoints();
        if (null == allPointList || allPointList.length <= 0) {
            return;
        }
        for (int i = 0; i < allPointList.length - 1; i++) {
            if (rawX >= allPointList[i].x && rawX < (allPointList[i].x + allPointList[i + 1].x) / 2f) {
                // Both lists are bounds-checked because the chart's points and the activity's
                // lists can differ in length; a failed check lets the loop keep scanning.
                if (i < mXAxisDataList.size() && i < binding.lcv6820AirRecord.getData().size()) {
                    if (recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.getCheckedRadioButtonId() == -1) { //日选
                        // In day mode the tip shows the hour range that ends at this point, e.g.
                        // i=5 gives "4:00~5:00". For i=0 it uses label 23 through label 0,
                        // "23:00~0:00".
                        if (i == 0 && mXAxisDataList.size() > 23) {
                            mTipSb.append(mXAxisDataList.get(23)).append("~").append(mXAxisDataList.get(0)).append("\n");
                        } else {
                            mTipSb.append(mXAxisDataList.get(i - 1)).append("~").append(mXAxisDataList.get(i)).append("\n");
                        }
                    } else {
                        // Week and month modes show a single date after the tip_time prefix.
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("\n");
                    }
                    // The value is truncated to an int, e.g. 812.7 shows as 812.
                    mTipSb.append(binding.lcv6820AirRecord.getLineChartName()).append(":").append(binding.lcv6820AirRecord.getData().get(i).intValue());
                    binding.drvMove.setTipText(mTipSb.toString());
                    break;
                }
            } else {
                // Right half of the gap: the tip describes point i+1, and in day mode its range is
                // labels i to i+1.
                if (rawX >= (allPointList[i].x + allPointList[i + 1].x) / 2f && rawX < allPointList[i + 1].x) {
                    if ((i + 1) < mXAxisDataList.size() && (i + 1) < binding.lcv6820AirRecord.getData().size()) {
                        if (recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.getCheckedRadioButtonId() == -1) {
                            mTipSb.append(mXAxisDataList.get(i)).append("~").append(mXAxisDataList.get(i + 1)).append("\n");
                        } else {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i + 1)).append("\n");
                        }
                        mTipSb.append(binding.lcv6820AirRecord.getLineChartName()).append(":").append(binding.lcv6820AirRecord.getData().get(i + 1).intValue());
                        binding.drvMove.setTipText(mTipSb.toString());
                        break;
                    }
                }
            }
        }
    }
}

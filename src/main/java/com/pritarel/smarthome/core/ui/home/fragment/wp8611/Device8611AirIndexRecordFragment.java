/*
 * Shows a device's humidity readings as a line chart for one day, the last seven days or the last
 * 31 days, chosen through a week/month radio group, left/right arrows and a date picker around a
 * shown date. Each query first resets the chart to zero-valued placeholder axes through a
 * showDefault* method. It then sends the MAC, a timeType code and the time-zone offset to the
 * hygrometer records endpoint, and the matching handle* method rebuilds the same two shared axis
 * lists from the reply and hands them to the chart. A drag on the overlay view maps the touch x to
 * a plotted point and writes that point's label and value as tip text.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8611;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8611HygrometerRecords;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8611AirRecordBinding;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView2;

import logging.LogUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 8611的空气指数记录
 */
@SuppressLint("NonConstantResourceId")
public class Device8611AirIndexRecordFragment extends BaseFragment<FragmentDevice8611AirRecordBinding> {

    /**
     * Tag used for the debug log of each query reply.
     */
    private static final String LOG_DEBUG = "Device8611AirIndexRecordFragment";
    /**
     * Argument key under which newFragment stores the MAC and initData reads it back.
     */
    private static final String ARG_8611_AIR_INDEX_RECORD_MAC = "ARG_8611_AIR_INDEX_RECORD_MAC";
    /**
     * MAC of the device whose records are queried; the week and month buttons do nothing while it
     * is null or empty.
     */
    private String mDeviceMac;
    /**
     * Lower and upper bounds of the day picker, set in initTimeRelation; the upper bound is also
     * the picker's initial date.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();
    private TimePickerView mTpvDay;
    /**
     * Reused buffer for the touch tooltip, emptied at the start of every showTouchPointInfo call.
     */
    private final StringBuilder mTipSb = new StringBuilder();
    /**
     * Y values handed to the chart; the same list object is refilled by every showDefault* and
     * handle* method, and in the hourly day layout its index is the hour.
     */
    private final List<Float> mYAxisDataList = new ArrayList<>();
    /**
     * X labels parallel to mYAxisDataList; the tooltip reads labels from it by the same index as
     * the plotted points.
     */
    private final List<String> mXAxisDataList = new ArrayList<>();

    /**
     * Puts the MAC in the arguments bundle, which Android keeps and hands back when it recreates
     * the fragment.
     */
    public static Device8611AirIndexRecordFragment newFragment(String deviceMac) {
        Device8611AirIndexRecordFragment fragment = new Device8611AirIndexRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_8611_AIR_INDEX_RECORD_MAC, deviceMac);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentDevice8611AirRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passes attachToParent false, leaving attachment of the view to the fragment container.
        return FragmentDevice8611AirRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 设备的MAC地址
        if (getArguments() != null) {
            // Falls back to an empty string when the key is missing; with no arguments at all the
            // MAC stays null.
            mDeviceMac = getArguments().getString(ARG_8611_AIR_INDEX_RECORD_MAC, "");
        }
        // 查询当前所在日的数据
        queryTodayRecords(mDeviceMac);
    }

    @Override
    public void initView() {
        // The chart gets its default day axes and styling first, then initTimeRelation writes
        // today's date into the label that the arrows and centre picker read.
        initCharView();
        initTimeRelation();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Each button resets the chart to its period's placeholder axes and then queries; neither
        // touches the date label.
        rxClickById(R.id.rb_type_two_week)
                .subscribe(unit -> {
                    if (!TextUtils.isEmpty(mDeviceMac)) {
                        getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                        // 查询最近一周的数据
                        queryRecentWeekRecords(mDeviceMac);
                    }
                });
        rxClickById(R.id.rb_type_two_month)
                .subscribe(unit -> {
                    if (!TextUtils.isEmpty(mDeviceMac)) {
                        getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                        // 查询最近一月的数据
                        queryRecentMonthRecords(mDeviceMac);
                    }
                });
        // The centre label opens the day picker at the shown date, and the arrows step that date
        // by one day; each of these paths clears the week/month selection and queries a single
        // day.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setOnClickListener(v -> handleTimeCenter());
        recordSelectDateTypeTwoBinding.ivTypeTwoRight.setOnClickListener(v -> handleTimeRight());
        recordSelectDateTypeTwoBinding.ivTypeTwoLeft.setOnClickListener(v -> handleTimeLeft());
        // Forwards each touch move on the overlay to the tooltip lookup.
        binding.drvMove.setOnMoveListener(new DeviceRecordView.OnMoveListener() {
            @Override
            public void onMove(float x, float y) {
                showTouchPointInfo(x, y);
            }
        });
    }

    /**
     * Moves the shown date one day back, clears the week/month selection so the tooltip uses the
     * day format, and queries that day.
     */
    private void handleTimeLeft() {
        // 天选中
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String time;
        // Steps back one calendar day from the shown date, as "yyyy-MM-dd".
        time = DateUtils.addDays(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd", -1);
        // The label is updated before the query, so the next arrow press steps from the new date.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(time);
        querySpecialRecords(mDeviceMac, time);
    }

    /**
     * Moves the shown date one day forward and queries it, except when the label already equals
     * today's date as a "yyyy-MM-dd" string, in which case nothing changes.
     */
    private void handleTimeRight() {
        // 天选中
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String text = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        if (text.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
            return;
        }
        String time;
        time = DateUtils.addDays(text, "yyyy-MM-dd", 1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(time);
        querySpecialRecords(mDeviceMac, time);
    }

    /**
     * Parses the label to millis and back into a Calendar so the picker opens on the date
     * currently displayed rather than on its initial date.
     */
    private void handleTimeCenter() {
        long canClickTime = DateUtils.parseDate(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
        Calendar now = Calendar.getInstance();
        now.setTime(DateUtils.getDateFromMillis(canClickTime, "yyyy-MM-dd"));
        mTpvDay.setDate(now);
        showDayPickerDialog();
    }

    /**
     * Sets the picker range from the fixed start to today, shows today in the date label and
     * builds the day picker once; showDayPickerDialog reuses it on every open.
     */
    private void initTimeRelation() {
        String now = DateUtils.formatNow("yyyy-MM-dd");
        String[] nowArr = now.split("-");
        // 日期选择范围
        mStartDate.set(2000, 0, 1);
        // Calendar months are zero-based, so the parsed month is reduced by one: a month part of
        // 03 becomes 2.
        mEndDate.set(Integer.parseInt(nowArr[0]), Integer.parseInt(nowArr[1]) - 1, Integer.parseInt(nowArr[2]));
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(now);
        // On confirm the picker clears the week/month selection, formats the chosen date like the
        // label and queries that day; the type array shows only the year, month and day columns.
        mTpvDay = new TimePickerBuilder(getContext(), (date, v) -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String time = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(time);
            querySpecialRecords(mDeviceMac, time);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true).build();
    }

    /**
     * Stretches the picker's dialog container to full width at the bottom and gives the window a
     * slide animation and a 0.3 dim; if there is no dialog or no window, the picker is shown
     * without these changes.
     */
    private void showDayPickerDialog() {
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.show();
    }

    /**
     * Fills the axis lists with the 25 zero-valued hourly placeholders, styles the chart, and
     * draws them against the fixed 0 to 100 Y scale.
     */
    private void initCharView() {
        showDefaultDayData();
        binding.lcv8611AirRecord.setLineColor(ContextCompat.getColor(activity, R.color.line_chart_color_one));
        binding.lcv8611AirRecord.setShowXAxisText(true);
        binding.lcv8611AirRecord.setLineChartName(getString(R.string.device_info_humidity));
        binding.lcv8611AirRecord.setUnitText(getString(R.string.unit_humidity));
        binding.lcv8611AirRecord.setXAxisScaleTextSize(12);
        binding.lcv8611AirRecord.setYAxisScaleTextSize(12);
        binding.lcv8611AirRecord.setData(mYAxisDataList, mXAxisDataList, getHumidityYAxisList(), true);
    }

    /**
     * Fixed scale of six ticks from 0 to 100 in steps of 20, passed to every setData call; each
     * call builds a new list.
     */
    public List<Float> getHumidityYAxisList() {
        List<Float> data = new ArrayList<>();
        data.add(0f);
        data.add(20f);
        data.add(40f);
        data.add(60f);
        data.add(80f);
        data.add(100f);
        return data;
    }


    /**
     * 默认的天数据
     */
    private void showDefaultDayData() {
        // Clears and refills in place, because the chart was handed these same list objects.
        mXAxisDataList.clear();
        mXAxisDataList.addAll(getDayXAxisList());
        mYAxisDataList.clear();
        // One zero per label, so the Y list has 25 entries indexed 0 to 24, the hour slots that
        // handleSpecialRecords writes into.
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0F));
    }

    private List<String> getDayXAxisList() {
        List<String> dataList = new ArrayList<>();
        // The loop includes 24, giving 25 labels from "0:00" to "24:00"; %s does not zero-pad, so
        // hour 5 becomes "5:00".
        for (int i = 0; i <= 24; i++) {
            dataList.add(String.format("%s:00", i));
        }
        return dataList;
    }

    /**
     * 初始化日X轴数据
     */
    private void showDefaultDayPicture() {
        showDefaultDayData();
        // The day axis uses interval 3 here; the sparse layout in handleSpecialRecords replaces it
        // with recordCount / 8 + 1.
        binding.lcv8611AirRecord.setDrawInterval(3);
        binding.lcv8611AirRecord.setData(mYAxisDataList, mXAxisDataList, getHumidityYAxisList(), true);
    }

    /**
     * 初始化月X轴数据
     */
    private void showDefaultMonthPicture() {
        List<String> days = new ArrayList<>();
        String today = DateUtils.formatNow("yyyy-MM-dd");
        // i runs from -30 to -1, giving the 30 days before today; with today appended the axis has
        // 31 days, the same cap that handleRecentMonthRecords keeps.
        for (int i = -(31 - 1); i < 0; i++) {
            days.add(DateUtils.addDays(today, "yyyy-MM-dd", i));
        }
        days.add(today);

        mXAxisDataList.clear();
        for (String day : days) {
            // substring(5) drops the "yyyy-" prefix, so the labels read "MM-dd".
            mXAxisDataList.add(day.substring(5));
        }
        mYAxisDataList.clear();
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0F));
        binding.lcv8611AirRecord.setDrawInterval(6);
        binding.lcv8611AirRecord.setData(mYAxisDataList, mXAxisDataList, getHumidityYAxisList(), true);
    }

    /**
     * 初始化周X轴数据
     */
    private void showDefaultWeekPicture() {
        List<String> days = new ArrayList<>();
        String today = DateUtils.formatNow("yyyy-MM-dd");
        // i runs from -6 to -1, so with today appended the week axis has 7 labels, matching the
        // 7-entry cap in handleRecentWeekRecords.
        for (int i = -(7 - 1); i < 0; i++) {
            days.add(DateUtils.addDays(today, "yyyy-MM-dd", i));
        }
        days.add(today);

        mXAxisDataList.clear();
        for (String day : days) {
            mXAxisDataList.add(day.substring(5));
        }
        mYAxisDataList.clear();
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0F));
        binding.lcv8611AirRecord.setDrawInterval(1);
        binding.lcv8611AirRecord.setData(mYAxisDataList, mXAxisDataList, getHumidityYAxisList(), true);
    }


    /**
     * 查询最近一个月的数据
     *
     * @param deviceMac 设备的MAC
     */
    private void queryRecentMonthRecords(String deviceMac) {
        // The chart is reset to zero placeholders before the request, so it shows the empty month
        // axis until a reply with retCode 0 arrives, and keeps showing it if none does.
        showDefaultMonthPicture();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mac", deviceMac);// 设备的MAC地址
        // The week query uses timeType 6, and the single-day query uses 5 plus a "day" field.
        paramsMap.put("timeType", 2);// 2 最近一个月的数据
        paramsMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());// 时区
        // bindUntilEvent(FragmentEvent.DESTROY) from RxLifecycle ends delivery of the reply once
        // the fragment is destroyed.
        RetrofitClient.getApiService().queryHygrometerRecords(paramsMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8611HygrometerRecords>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8611HygrometerRecords> response) {
                        LogUtils.debug(LOG_DEBUG, "queryRecentMonthRecords:" + response);
                        // Only retCode 0 is handled, and any other code leaves the placeholder
                        // chart in place; the reply list is copied first, so the handler's subList
                        // trimming works on that copy.
                        if (response.getRetCode() == 0) {
                            List<Query8611HygrometerRecords.RecordsListBeanX> recodeList = new ArrayList<>(response.getResult().getRecordsList());
                            handleRecentMonthRecords(recodeList);
                        }
                    }
                });
    }


    /**
     * 查询最近一周的数据
     *
     * @param deviceMac 设备的MAC
     */
    private void queryRecentWeekRecords(String deviceMac) {
        // Same flow as the month query, with the 7-day placeholder axis and its own timeType.
        showDefaultWeekPicture();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mac", deviceMac);// 设备的MAC地址
        paramsMap.put("timeType", 6);// 6 最近一周的数据
        paramsMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());// 时区
        RetrofitClient.getApiService().queryHygrometerRecords(paramsMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8611HygrometerRecords>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8611HygrometerRecords> response) {
                        LogUtils.debug(LOG_DEBUG, "queryRecentWeekRecords:" + response);
                        if (response.getRetCode() == 0) {
                            // As in the month query, a non-zero retCode leaves the week
                            // placeholder chart.
                            List<Query8611HygrometerRecords.RecordsListBeanX> recodeList = new ArrayList<>(response.getResult().getRecordsList());
                            handleRecentWeekRecords(recodeList);
                        }
                    }
                });
    }

    /**
     * 查询指定日期数据
     *
     * @param deviceMac 设备的MAC
     * @param date      指定的日期
     */
    private void querySpecialRecords(String deviceMac, String date) {
        // Resets to the 25-slot hourly axis first; for replies with 25 or more records,
        // handleSpecialRecords writes values into those slots by hour.
        showDefaultDayPicture();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mac", deviceMac);// 设备的MAC地址
        paramsMap.put("timeType", 5);// 5 指定日的数据
        paramsMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());// 时区
        // The date is sent in the same "yyyy-MM-dd" form that the label shows.
        paramsMap.put("day", date);// 日期
        RetrofitClient.getApiService().queryHygrometerRecords(paramsMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8611HygrometerRecords>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8611HygrometerRecords> response) {
                        LogUtils.debug(LOG_DEBUG, "querySpecialRecords:" + response);
                        if (response.getRetCode() == 0) {
                            List<Query8611HygrometerRecords.RecordsListBeanX> recodeList = new ArrayList<>(response.getResult().getRecordsList());
                            handleSpecialRecords(recodeList);
                        }
                    }
                });
    }

    /**
     * 查询当前日的数据
     *
     * @param deviceMac 设备的MAC
     */
    private void queryTodayRecords(String deviceMac) {
        // 获取当前的日期
        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        // Today's records take the same single-day path as the arrows and the picker.
        querySpecialRecords(deviceMac, currentDate);
    }

    /**
     * 处理最近一月的数据
     *
     * @param recodeList 数据记录列表，一天是一项
     */
    private void handleRecentMonthRecords(List<Query8611HygrometerRecords.RecordsListBeanX> recodeList) {
        // An empty reply shows a toast and leaves the placeholder axes drawn by
        // showDefaultMonthPicture.
        if (isEmpty(recodeList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        // The 31 placeholder labels are discarded and the axis is rebuilt from the records, one
        // point per inner record rather than one per day.
        mXAxisDataList.clear();
        mYAxisDataList.clear();
        // 只取最近31天的数据
        if (recodeList.size() > 31) {
            // Keeps the last 31 outer entries; for example 35 entries keep indexes 4 to 34.
            recodeList = recodeList.subList(recodeList.size() - 31, recodeList.size());
        }
        for (Query8611HygrometerRecords.RecordsListBeanX recordsListBeanX : recodeList) {
            if (recordsListBeanX.getRecordsList() != null) {
                for (Query8611HygrometerRecords.RecordsListBeanX.RecordsListBean recordsListBean : recordsListBeanX.getRecordsList()) {
                    try {
                        // The label is the record time without its first five characters; both
                        // reads come before the two adds, so a record that throws is skipped and
                        // the lists stay the same length.
                        String time = recordsListBean.getTime().substring(5);
                        float value = recordsListBean.getValue();
                        mXAxisDataList.add(time);
                        mYAxisDataList.add(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        binding.lcv8611AirRecord.setData(mYAxisDataList, mXAxisDataList, getHumidityYAxisList(), true);
    }

    /**
     * 处理最近一周的数据
     * 数据记录列表，一天是一项
     */
    private void handleRecentWeekRecords(List<Query8611HygrometerRecords.RecordsListBeanX> recodeList) {
        // An empty reply keeps the 7-day placeholder axis and shows the same toast.
        if (isEmpty(recodeList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        mXAxisDataList.clear();
        mYAxisDataList.clear();
        // 只取最近7天的数据
        if (recodeList.size() > 7) {
            // Keeps the last 7 outer entries; for example 9 entries keep indexes 2 to 8.
            recodeList = recodeList.subList(recodeList.size() - 7, recodeList.size());
        }
        for (Query8611HygrometerRecords.RecordsListBeanX recordsListBeanX : recodeList) {
            if (recordsListBeanX.getRecordsList() != null) {
                for (Query8611HygrometerRecords.RecordsListBeanX.RecordsListBean recordsListBean : recordsListBeanX.getRecordsList()) {
                    try {
                        // Same flattening as the month handler: one point per inner record,
                        // labelled by the time without its first five characters.
                        String time = recordsListBean.getTime().substring(5);
                        float value = recordsListBean.getValue();
                        mXAxisDataList.add(time);
                        mYAxisDataList.add(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        binding.lcv8611AirRecord.setData(mYAxisDataList, mXAxisDataList, getHumidityYAxisList(), true);
    }

    /**
     * Sums the sizes of the inner record lists, counting a null inner list as zero;
     * handleSpecialRecords uses the total to choose its layout.
     */
    private int getRecordCount(List<Query8611HygrometerRecords.RecordsListBeanX> recodeList) {
        int recordCount = 0;
        for (Query8611HygrometerRecords.RecordsListBeanX recordsListBeanX : recodeList) {
            if (recordsListBeanX.getRecordsList() != null) {
                recordCount += recordsListBeanX.getRecordsList().size();
            }
        }
        return recordCount;
    }

    /**
     * 处理指定日期查询的数据
     */
    private void handleSpecialRecords(List<Query8611HygrometerRecords.RecordsListBeanX> recodeList) {
        // An empty reply keeps the hourly placeholder axis and shows the same toast.
        if (isEmpty(recodeList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        // The threshold 25 equals the number of hourly slots, 0 to 24. For example, 10 records
        // give the sparse layout with draw interval 10 / 8 + 1 = 2, while 30 records are written
        // into the hourly slots.
        int recordCount = getRecordCount(recodeList);// 总记录条数
        // 不足25条时按记录逐条显示，否则按小时填入默认的24小时X轴
        boolean sparse = recordCount < 25;
        // 非固定条目数据，需要特殊处理
        if (sparse) {
            // In the sparse layout the 25-slot axis is dropped and replaced by recordCount blank
            // labels, one per record in arrival order.
            mYAxisDataList.clear();
            mXAxisDataList.clear();
            // 设置绘制的文本的间隔
            binding.lcv8611AirRecord.setDrawInterval(recordCount / 8 + 1);
            for (int i = 0; i < recordCount; i++) {
                mXAxisDataList.add(" ");
            }
        }
        // In the hourly layout a later record for the same hour overwrites the earlier one, and
        // hours without records keep their placeholder 0.
        for (Query8611HygrometerRecords.RecordsListBeanX recordsListBeanX : recodeList) {
            if (recordsListBeanX.getRecordsList() != null) {
                for (Query8611HygrometerRecords.RecordsListBeanX.RecordsListBean recordsListBean : recordsListBeanX.getRecordsList()) {
                    try {
                        // Drops the first 11 characters of the time, the length of a "yyyy-MM-dd "
                        // prefix. In the hourly layout the rest must parse as an integer from 0 to
                        // 24; otherwise the exception is caught and the record is skipped.
                        String time = recordsListBean.getTime().substring(11);
                        if (sparse) {
                            float value = recordsListBean.getValue();
                            // 用记录的小时填充第一个空位
                            int index = mXAxisDataList.indexOf(" ");
                            mXAxisDataList.set(index, String.format("%s:00 ", time));
                            // The sparse Y list grows by appending, so each record's value lines
                            // up with the label it just filled.
                            mYAxisDataList.add(value);
                        } else {
                            // 按小时下标写入数据
                            mYAxisDataList.set(Integer.parseInt(time), recordsListBean.getValue());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Draws the rebuilt lists; in the hourly layout the draw interval set by
        // showDefaultDayPicture stays in force.
        binding.lcv8611AirRecord.setData(mYAxisDataList, mXAxisDataList, getHumidityYAxisList(), true);
    }

    /**
     * 是否为周或月视图
     */
    private boolean showPictureMonthWeek() {
        // Day view is whatever remains when neither button is checked, which is why every
        // single-day path clears the group.
        return recordSelectDateTypeTwoBinding.rbTypeTwoWeek.isChecked()
                || recordSelectDateTypeTwoBinding.rbTypeTwoMonth.isChecked();
    }

    /**
     * Finds the plotted point for the touch x by scanning adjacent pairs against their midpoint.
     * With points at x 0 and 100 the midpoint is 50, so a touch at 30 selects point 0 and a touch
     * at 60 selects point 1. A touch left of the first point, or at or past the last point,
     * matches no pair; setTipText is then not called and the previous tip stays.
     */
    private void showTouchPointInfo(float x, float y) {
        mTipSb.delete(0, mTipSb.length());
        PointF[] pointFS = binding.lcv8611AirRecord.getPoints();
        if (pointFS != null && pointFS.length > 0) {
            int size = pointFS.length;
            for (int i = 0; i < size - 1; i++) {
                float currentX = pointFS[i].x;
                float nextX = pointFS[i + 1].x;
                // The outer test is true left of currentX or in the right half of the gap; only
                // the right half, x from the midpoint up to nextX, produces a tip, and that tip is
                // for point i+1.
                if (x < currentX || x >= (currentX + nextX) / 2) {
                    if (x >= (currentX + nextX) / 2 && x < nextX) {
                        // In day view the time line names the span from label i to label i+1 in
                        // both halves; in week or month view it names only the selected point's
                        // label.
                        if (!showPictureMonthWeek() && i < mXAxisDataList.size()) {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("~").append(mXAxisDataList.get(i + 1)).append("\n");
                        } else {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i + 1)).append("\n");
                        }
                        LineChartView2 lineChartView2 = binding.lcv8611AirRecord;
                        // The value is read from the chart's own data at i+1 and is added only
                        // when that index exists.
                        if (!isEmpty(lineChartView2.getData()) && (i + 1) < lineChartView2.getData().size()) {
                            mTipSb.append(lineChartView2.getLineChartName()).append(":").append(lineChartView2.getData().get(i + 1));
                        }
                        binding.drvMove.setTipText(mTipSb.toString());
                    }
                } else {
                    // Left half, x from currentX up to the midpoint: the tip describes point i.
                    if (!showPictureMonthWeek() && i < mXAxisDataList.size()) {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("~").append(mXAxisDataList.get(i + 1)).append("\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("\n");
                    }
                    LineChartView2 lineChartView2 = binding.lcv8611AirRecord;
                    // The value is read from the chart's data at index i, only when the list is
                    // non-empty and long enough.
                    if (!isEmpty(lineChartView2.getData()) && i < lineChartView2.getData().size()) {
                        mTipSb.append(lineChartView2.getLineChartName()).append(":").append(lineChartView2.getData().get(i));
                    }
                    binding.drvMove.setTipText(mTipSb.toString());
                }
            }
        }
    }
}

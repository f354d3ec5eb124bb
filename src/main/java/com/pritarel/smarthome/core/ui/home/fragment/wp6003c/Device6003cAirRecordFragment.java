/*
 * Shows a device's recorded readings (chart name and ppm unit come from string resources) as a
 * line chart, in one of three modes: a single day, the last week or the last month. Each mode
 * first draws a zero-filled placeholder and then fetches records with `queryRecords`, using
 * `timeType` 5 (day), 6 (week) or 2 (month). The reply is mapped into two shared lists,
 * `mXAxisDataList` and `mYAxisDataList`, which are paired by index and handed to the chart. The
 * day can be changed with the arrows or a picker dialog, and week or month with radio buttons.
 * While the week/month group has nothing checked the fragment is in day mode; the day navigation
 * clears that group, and the touch tip reads it to choose its label format.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6003c;

import logging.LogUtils;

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


import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice6003cAirRecordBinding;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class Device6003cAirRecordFragment extends BaseFragment<FragmentDevice6003cAirRecordBinding> {
    private static final String LOG_DEBUG = Device6003cAirRecordFragment.class.getSimpleName();
    /**
     * Bundle key that `newFragment` writes and `initData` reads back to get the device MAC.
     */
    private static final String ARG_6003C_AIR_RECORD_MAC = "ARG_6003C_AIR_RECORD_MAC";
    /**
     * Day picker built once in `initTimeRelation`; `handleTimeCenter` and `showDayPickerDialog`
     * assume it already exists.
     */
    private TimePickerView mTpvDay;
    private String mDeviceMac;
    Calendar mStartDate = Calendar.getInstance();//开始时间
    Calendar mEndDate = Calendar.getInstance();//结束时间
    /**
     * One builder reused for every touch tip; it is emptied at the start of each
     * `showTouchPointInfo` call.
     */
    private final StringBuilder mTipSb = new StringBuilder();
    /**
     * Chart values, index-aligned with `mXAxisDataList`; in day mode they are 25 hourly slots that
     * `handleSpecialRecords` overwrites in place.
     */
    private final List<Float> mYAxisDataList = new ArrayList<>();
    private final List<String> mXAxisDataList = new ArrayList<>();
    /**
     * Incremented by every query. Only the day query compares it on reply, so a day result that
     * arrives after a later day, week or month request is dropped and does not overwrite the newer
     * chart.
     */
    private int mRecordsQueryId;

    @Override
    public FragmentDevice6003cAirRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6003cAirRecordBinding.inflate(inflater, container, false);
    }

    /**
     * 动态计算y轴刻度
     *
     * @param yAxisDataList y轴数据
     * @return y轴刻度
     */
    private List<Float> computeYAxis(List<Float> yAxisDataList) {
        // Default ticks run from 400 to 2000 in steps of 400, so the span of 1600 splits into 4
        // equal steps.
        List<Float> yAxisTicks = AxisTickValues.createIntRange(400, 2000, 400);
        if (!isEmpty(yAxisDataList)) {
            // `Collections.max` would throw on an empty list, which is why the `isEmpty` check
            // comes first; with all-zero placeholder data the default ticks are used.
            float maxY = Collections.max(yAxisDataList);
            if (maxY > 2000) {
                // Any value above 2000 switches to a wider scale: 400 + 4 × 1150 = 5000, so the
                // step again divides the span evenly.
                return AxisTickValues.createIntRange(400, 5000, 1150);
            }
        }
        return yAxisTicks;
    }

    /**
     * X轴刻度（0:00 1:00 ... 24:00）
     *
     * @return 刻度
     */
    private List<String> getDayXAxisList() {
        List<String> dayXAxisList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            // `%s` of an int adds no zero padding, so the labels run "0:00", "1:00" … "24:00", 25
            // in all. Index i therefore matches hour i.
            dayXAxisList.add(String.format("%s:00", i));
        }
        return dayXAxisList;
    }

    /**
     * 处理最近一月的数据
     *
     * @param recordBeanList 数据
     */
    private void handleRecentMonthRecords(List<QueryRecordsBean.RecordsListBeanX> recordBeanList) {
        // An empty reply only shows a toast and returns, so the month placeholder drawn by
        // `queryRecentMonthRecords` stays on screen.
        if (isEmpty(recordBeanList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        //先清空原有数据
        mXAxisDataList.clear();
        mYAxisDataList.clear();
        //默认取最后一个月的数据
        if (recordBeanList.size() > 31) {
            recordBeanList = recordBeanList.subList(recordBeanList.size() - 31, recordBeanList.size());
        }
        for (QueryRecordsBean.RecordsListBeanX record : recordBeanList) {
            if (record.getRecordsList() != null) {
                for (QueryRecordsBean.RecordsListBeanX.RecordsListBean listBean : record.getRecordsList()) {
                    try {
                        // `substring(5)` drops the first five characters, which turns "yyyy-MM-dd"
                        // into "MM-dd", the same label form the placeholder uses.
                        String time = listBean.getTime().substring(5);
                        float value = listBean.getValue();
                        // Both lists are appended only after the time and value have both been
                        // read. A record that throws is skipped whole, so the x and y lists stay
                        // the same length.
                        mXAxisDataList.add(time);
                        mYAxisDataList.add(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The placeholder labels were cleared above, so the chart shows only the points the server
        // returned.
        binding.lcv6003cAirRecord.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * 处理最近一周的数据
     *
     * @param recordBeanList 数据
     */
    private void handleRecentWeekRecords(List<QueryRecordsBean.RecordsListBeanX> recordBeanList) {
        if (isEmpty(recordBeanList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        //先清空原有数据
        mXAxisDataList.clear();
        mYAxisDataList.clear();
        //默认取最后一周的数据
        if (recordBeanList.size() > 7) {
            recordBeanList = recordBeanList.subList(recordBeanList.size() - 7, recordBeanList.size());
        }
        for (QueryRecordsBean.RecordsListBeanX record : recordBeanList) {
            if (record.getRecordsList() != null) {
                for (QueryRecordsBean.RecordsListBeanX.RecordsListBean listBean : record.getRecordsList()) {
                    try {
                        String time = listBean.getTime().substring(5);
                        float value = listBean.getValue();
                        mXAxisDataList.add(time);
                        mYAxisDataList.add(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        binding.lcv6003cAirRecord.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * 处理特定某天的数据
     *
     * @param recordBeanList 数据
     */
    private void handleSpecialRecords(List<QueryRecordsBean.RecordsListBeanX> recordBeanList) {
        // The lists are not cleared here. This relies on `querySpecialRecords` having just filled
        // 25 zero slots through `showDefaultDayPicture`, so each record only replaces the value
        // for its own hour.
        int index;
        if (isEmpty(recordBeanList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        for (QueryRecordsBean.RecordsListBeanX record : recordBeanList) {
            if (record.getRecordsList() != null) {
                for (QueryRecordsBean.RecordsListBeanX.RecordsListBean listBean : record.getRecordsList()) {
                    try {
                        //从时间的第11位起取出小时作为下标
                        String time = listBean.getTime().substring(11);
                        index = Integer.parseInt(time);
                        mYAxisDataList.set(index, listBean.getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        binding.lcv6003cAirRecord.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    private void handleTimeCenter() {
        // The date text on screen is the single source of the current day for the picker and both
        // arrows.
        final String dateString = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        Calendar calendar = Calendar.getInstance();
        // The date is parsed, turned into millis and back into a `Date` at day precision, so the
        // picker opens on the day currently shown.
        long timeMillis = DateUtils.parseDate(dateString, "yyyy-MM-dd").getTime();
        Date currentDate = DateUtils.getDateFromMillis(timeMillis, "yyyy-MM-dd");
        calendar.setTime(currentDate);
        mTpvDay.setDate(calendar);
        showDayPickerDialog();
    }

    private void handleTimeLeft() {
        // Clearing the week/month radio group puts the fragment back in day mode, which
        // `showTouchPointInfo` reads from the checked id being -1.
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        final String dateString = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // Steps back one calendar day from the parsed date.
        final String desc = DateUtils.addDays(dateString, "yyyy-MM-dd", -1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(desc);
        querySpecialRecords(mDeviceMac, desc);
    }

    private void handleTimeRight() {
        final String dateString = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // Moving forward stops at today. When today is shown, the method returns before clearing
        // the radio group, so the mode stays unchanged.
        if (dateString.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
            return;
        }
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        final String desc = DateUtils.addDays(dateString, "yyyy-MM-dd", 1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(desc);
        querySpecialRecords(mDeviceMac, desc);
    }

    private void initCharView() {
        // Fills the 25-hour zero template before the chart is first drawn, so the first `setData`
        // below has matching label and value counts.
        showDefaultDayData();
        binding.lcv6003cAirRecord.setLineColor(ContextCompat.getColor(getContext(), R.color.line_chart_color_one));
        binding.lcv6003cAirRecord.setShowXAxisText(true);
        binding.lcv6003cAirRecord.setLineChartName(getString(R.string.device_info_co2));
        binding.lcv6003cAirRecord.setUnitText(getString(R.string.unit_ppm));
        binding.lcv6003cAirRecord.setXAxisScaleTextSize(12);
        binding.lcv6003cAirRecord.setYAxisScaleTextSize(12);
        binding.lcv6003cAirRecord.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    private void initTimeRelation() {
        String curDate = DateUtils.formatNow("yyyy-MM-dd");
        String[] arr = curDate.split("-");
        int year = Integer.parseInt(arr[0]);
        int month = Integer.parseInt(arr[1]);
        int day = Integer.parseInt(arr[2]);
        mStartDate.set(2000, 0, 1);
        // `Calendar` months start at 0, hence `month - 1`. This makes today the last day the
        // picker allows.
        mEndDate.set(year, month - 1, day);

        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(curDate);
        mTpvDay = new TimePickerBuilder(getContext(), (date, v) -> {
            // A picked date switches back to day mode, shows the formatted day and queries it, the
            // same sequence the arrow handlers follow.
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String desc = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(desc);
            querySpecialRecords(mDeviceMac, desc);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2f)
                .isDialog(true)
                .build();
    }

    public static Device6003cAirRecordFragment newFragment(String mDeviceMac) {
        Device6003cAirRecordFragment fragment = new Device6003cAirRecordFragment();
        Bundle args = new Bundle();
        // The MAC travels in the arguments bundle rather than a field, so `initData` can read it
        // back from `getArguments`.
        args.putString(ARG_6003C_AIR_RECORD_MAC, mDeviceMac);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 查询最近一个月的数据
     *
     * @param mac 设备mac地址
     */
    private void queryRecentMonthRecords(String mac) {
        // Bumped so that any day query still in flight is ignored when it returns. The month reply
        // itself is not checked against this counter.
        mRecordsQueryId++;
        showDefaultMonthPicture();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("mac", mac);
        // `timeType` 2 asks for month records. Week uses 6 and day uses 5, with the day also
        // passing a "day" parameter.
        paramMap.put("timeType", 2);
        paramMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        Observable<DataResponse<QueryRecordsBean>> recentMonthRecords = RetrofitClient.getApiService().queryRecords(paramMap, getHttpRequestTag());
        showDefaultMonthPicture();
        recentMonthRecords
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> dataResponse) {
                        LogUtils.debug(LOG_DEBUG, "queryRecentMonthRecords:" + dataResponse);
                        // Only `retCode` 0 updates the chart; for any other code this callback
                        // does nothing and the placeholder stays.
                        if (dataResponse.getRetCode() == 0) {
                            // The server list is copied into a new `ArrayList` before
                            // `handleRecentMonthRecords`, which may narrow it with `subList`.
                            List<QueryRecordsBean.RecordsListBeanX> recordsBeanList = new ArrayList<>(dataResponse.getResult().getRecordsList());
                            handleRecentMonthRecords(recordsBeanList);
                        }
                    }
                });
    }

    /**
     * 查询最近一周的数据
     *
     * @param mac 设备mac地址
     */
    private void queryRecentWeekRecords(String mac) {
        mRecordsQueryId++;
        // Draws 7 zero points labelled with the last seven days before the request, so the axis is
        // ready even if the reply is empty.
        showDefaultWeekPicture();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("mac", mac);
        paramMap.put("timeType", 6);
        paramMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        Observable<DataResponse<QueryRecordsBean>> recentWeekRecords = RetrofitClient.getApiService().queryRecords(paramMap, getHttpRequestTag());
        recentWeekRecords
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> dataResponse) {
                        LogUtils.debug(LOG_DEBUG, "queryRecentWeekRecords:" + dataResponse);
                        if (dataResponse.getRetCode() == 0) {
                            List<QueryRecordsBean.RecordsListBeanX> recordsBeanList = new ArrayList<>(dataResponse.getResult().getRecordsList());
                            handleRecentWeekRecords(recordsBeanList);
                        }
                    }
                });
    }

    /**
     * 查询特定某天的数据
     *
     * @param mac 设备mac地址
     * @param day 某天
     */
    private void querySpecialRecords(String mac, String day) {
        // The id is captured before the request. A reply is used only if no other query started in
        // the meantime, for example when the arrows are tapped quickly.
        final int queryId = ++mRecordsQueryId;
        // Resets the lists to the 25 hourly zero slots that `handleSpecialRecords` needs in order
        // to write by index.
        showDefaultDayPicture();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("mac", mac);
        paramMap.put("timeType", 5);
        paramMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        paramMap.put("day", day);
        Observable<DataResponse<QueryRecordsBean>> specialRecords = RetrofitClient.getApiService().queryRecords(paramMap, getHttpRequestTag());
        specialRecords
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> dataResponse) {
                        LogUtils.debug(LOG_DEBUG, "querySpecialRecords:" + dataResponse);
                        if (dataResponse.getRetCode() == 0 && queryId == mRecordsQueryId) {
                            List<QueryRecordsBean.RecordsListBeanX> recordsBeanList = new ArrayList<>(dataResponse.getResult().getRecordsList());
                            handleSpecialRecords(recordsBeanList);
                        }
                    }
                });
    }

    /**
     * 查询当天的数据
     *
     * @param mac 设备mac地址
     */
    private void queryTodayRecords(String mac) {
        String today = DateUtils.formatNow("yyyy-MM-dd");
        querySpecialRecords(mac, today);
    }

    /**
     * 最下面显示
     */
    private void showDayPickerDialog() {
        //Dialog 模式下，在底部弹出
        Dialog mDialog = mTpvDay.getDialog();
        // Bottom placement and the slide animation are applied only when the library returns a
        // dialog; in every case the picker is still shown.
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
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom
                // Background dim for the dialog window, on Android's 0–1 scale.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.show();
    }

    /**
     * 设置默认数据
     */
    private void showDefaultDayData() {
        mXAxisDataList.clear();
        mXAxisDataList.addAll(getDayXAxisList());

        mYAxisDataList.clear();
        // One zero per label, so the y list always has exactly as many entries as the x list (25
        // here).
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
    }

    /**
     * 显示某天的默认数据
     */
    private void showDefaultDayPicture() {
        showDefaultDayData();

        binding.lcv6003cAirRecord.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * 默认近一个月的数据
     */
    private void showDefaultMonthPicture() {
        List<String> dateList = new ArrayList<>();
        String curDate = DateUtils.formatNow("yyyy-MM-dd");
        // i from -30 to -1 gives 30 past days, and adding today makes 31 labels. That matches the
        // 31-entry cap in `handleRecentMonthRecords`.
        for (int i = -30; i < 0; i++) {
            String date = DateUtils.addDays(curDate, "yyyy-MM-dd", i);
            dateList.add(date);
        }
        dateList.add(curDate);

        mXAxisDataList.clear();
        for (String date : dateList) {
            mXAxisDataList.add(date.substring(5));
        }

        mYAxisDataList.clear();
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));

        binding.lcv6003cAirRecord.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * 默认近一周的数据
     */
    private void showDefaultWeekPicture() {
        List<String> dateList = new ArrayList<>();
        String curDate = DateUtils.formatNow("yyyy-MM-dd");
        // i from -6 to -1 plus today gives 7 labels, matching the week cap of 7.
        for (int i = -6; i < 0; i++) {
            String date = DateUtils.addDays(curDate, "yyyy-MM-dd", i);
            dateList.add(date);
        }
        dateList.add(curDate);

        mXAxisDataList.clear();
        for (String date : dateList) {
            mXAxisDataList.add(date.substring(5));
        }

        mYAxisDataList.clear();
        mYAxisDataList.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));

        binding.lcv6003cAirRecord.setData(mYAxisDataList, mXAxisDataList, computeYAxis(mYAxisDataList), true);
    }

    /**
     * 显示折线图的触摸点数据
     *
     * @param touchX X轴数据
     * @param touchY Y轴数据
     */
    private void showTouchPointInfo(float touchX, float touchY) {
        // The builder is cleared first. If the touch matches no point, the method returns without
        // calling `setTipText`, so the previous tip text stays visible.
        mTipSb.delete(0, mTipSb.length());
        final PointF[] points = binding.lcv6003cAirRecord.getPoints();
        if (points == null || points.length <= 0) {
            return;
        }
        int length = points.length;
        // Each gap between neighbouring points is split at its midpoint. The left half selects
        // point i and the right half selects point i+1. For example, with points at x=100 and
        // x=140 the midpoint is 120, so a touch at 110 selects point 0 and a touch at 130 selects
        // point 1. A touch left of the first point, or at or beyond the last one, selects nothing.
        for (int i = 0; i < length - 1; i++) {
            if (touchX >= points[i].x && touchX < (points[i].x + points[i + 1].x) / 2) {
                // Guards against the chart holding more points than there are labels or values.
                if (i < mXAxisDataList.size() && i < binding.lcv6003cAirRecord.getData().size()) {
                    if (recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.getCheckedRadioButtonId() == -1) {
                        // In day mode the tip shows the hour that ends at the chosen point, such
                        // as "4:00~5:00" for point 5. Point 0 has no earlier label, so it shows
                        // "23:00~0:00", which needs at least 24 labels.
                        if (i == 0 && mXAxisDataList.size() > 23) {
                            mTipSb.append(mXAxisDataList.get(23)).append("~").append(mXAxisDataList.get(0)).append("\n");
                        } else {
                            mTipSb.append(mXAxisDataList.get(i - 1)).append("~").append(mXAxisDataList.get(i)).append("\n");
                        }
                    } else {
                        // In week or month mode the tip shows a prefix string followed by that
                        // point's single date label.
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("\n");
                    }
                    mTipSb.append(binding.lcv6003cAirRecord.getLineChartName()).append(":");
                    // The value is cut to an int with `intValue`, so 812.7 is shown as 812.
                    mTipSb.append(binding.lcv6003cAirRecord.getData().get(i).intValue());
                    binding.drvMove.setTipText(mTipSb.toString());
                }
                break;
            } else if (touchX >= (points[i].x + points[i + 1].x) / 2 && touchX < points[i + 1].x) {
                if (i + 1 < mXAxisDataList.size() && i + 1 < binding.lcv6003cAirRecord.getData().size()) {
                    if (recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.getCheckedRadioButtonId() == -1) {
                        // Same day-mode range as the left-half branch, but for point i+1. For i=4
                        // this gives "4:00~5:00", which describes point 5.
                        mTipSb.append(mXAxisDataList.get(i)).append("~").append(mXAxisDataList.get(i + 1)).append("\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i + 1)).append("\n");
                    }
                    mTipSb.append(binding.lcv6003cAirRecord.getLineChartName()).append(":");
                    mTipSb.append(binding.lcv6003cAirRecord.getData().get(i + 1).intValue());
                    binding.drvMove.setTipText(mTipSb.toString());
                }
                break;
            }
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // When no arguments are set, `mDeviceMac` stays null. The week and month handlers skip
            // empty MACs, but the day query below sends whatever value is held.
            mDeviceMac = getArguments().getString(ARG_6003C_AIR_RECORD_MAC, "");
        }
        // The first load always shows today's hourly data.
        queryTodayRecords(mDeviceMac);
    }

    @Override
    public void initView() {
        initCharView();
        initTimeRelation();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Tapping the date opens the picker on the day currently shown.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setOnClickListener(v ->
                handleTimeCenter());

        recordSelectDateTypeTwoBinding.ivTypeTwoRight.setOnClickListener(v ->
                handleTimeRight());

        recordSelectDateTypeTwoBinding.ivTypeTwoLeft.setOnClickListener(v ->
                handleTimeLeft());

        // Week and month clicks do nothing without a MAC. The radio button they check is what
        // switches `showTouchPointInfo` into single-label tips.
        rxClickById(R.id.rb_type_two_week).subscribe(v -> {
            if (!TextUtils.isEmpty(mDeviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecentWeekRecords(mDeviceMac);
            }
        });

        rxClickById(R.id.rb_type_two_month).subscribe(v -> {
            if (!TextUtils.isEmpty(mDeviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecentMonthRecords(mDeviceMac);
            }
        });

        // Each drag on the record view sends its coordinates to `showTouchPointInfo`, which
        // matches them against the chart's point positions.
        binding.drvMove.setOnMoveListener(new DeviceRecordView.OnMoveListener() {
            @Override
            public void onMove(float touchX, float touchY) {
                showTouchPointInfo(touchX, touchY);
            }
        });
    }
}

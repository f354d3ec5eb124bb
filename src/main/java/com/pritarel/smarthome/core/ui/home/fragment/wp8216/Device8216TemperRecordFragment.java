/*
 * Displays a device's temperature and humidity history as two line charts, fetched from the record
 * query service by day, by week or by month. initView builds both charts. initData reads the
 * device address, sets the picker's date range to end today and loads today's hourly data.
 * setListener wires the date arrows, the picker, the week and month buttons, paging and the touch
 * tip. All three queries write into the shared series lists and the shared x-axis label list, then
 * hand them to the charts again; once the container is laid out, the charts are split into pages
 * that fit its height and only the current page is shown.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8216;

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

import androidx.annotation.NonNull;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8215RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice8216TempRecordBinding;
import com.pritarel.smarthome.core.view.LineChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device8216TemperRecordFragment extends BaseFragment<FragmentDevice8216TempRecordBinding> {

    /**
     * 用于选择日期类型时所用时间选择器
     */
    private TimePickerView mTpvDay;
    /**
     * Device address read from the "btAddress" argument, empty if absent; it is sent as the "mac"
     * field of every query, and week or month queries are skipped while it is empty.
     */
    private String mDeviceMac;
    /**
     * 用于控制日和月选择的起始日期
     */
    Calendar mStartDate = Calendar.getInstance();
    /**
     * Upper bound and initial date of the day picker, set once in initData to the date of that
     * moment.
     */
    Calendar mEndDate = Calendar.getInstance();
    /**
     * Humidity chart, created in initView and placed first in mLineChartViewList, so it is laid
     * out above the temperature chart.
     */
    LineChartView lvHumidity;
    LineChartView lvTemperature;

    /**
     * 当前分页
     */
    private int mCurPage = 0;
    /**
     * Tip字符
     */
    private StringBuilder mTipSb = new StringBuilder();
    /**
     * Every chart in display order, humidity then temperature; pagingLineChart splits this list
     * into pages.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Pages of charts built once by pagingLineChart; mCurPage indexes into it, and both the page
     * buttons and the touch tip read the current page.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    /**
     * X-axis labels shared by both charts and by the touch tip: 25 hour labels in day mode, or
     * record times in week and month mode, rewritten in place by each parser.
     */
    List<String> mXAxisList = new ArrayList<>();

    /**
     * Y-axis tick lists keyed by the server's data type, 2 for temperature and 3 for humidity, the
     * same codes the query callbacks switch on.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(3, AxisTickValues.getTicks0To100Step20());
            put(2, AxisTickValues.getTicksMinus20To60Step20());
        }
    };

    /**
     * Humidity values, cleared and refilled in place by the parsers and then handed to the
     * humidity chart again.
     */
    private List<Float> mHumidityData = new ArrayList<>();
    /**
     * Temperature values, kept the same way as mHumidityData and drawn on the temperature chart.
     */
    private List<Float> mTemperatureDatas = new ArrayList<>();

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8216TempRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8216TempRecordBinding.inflate(inflater, container, false);
    }

    /**
     * The bundle is expected to carry the device address under "btAddress", which initData reads
     * from the arguments.
     */
    public static Device8216TemperRecordFragment newFragment(Bundle bundle) {
        Device8216TemperRecordFragment fragment = new Device8216TemperRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs initView to have run first, since it calls setData on both charts; it also sets the
     * date range before initTimePicker reads it, shows today's date and starts today's query.
     */
    @Override
    public void initData(Bundle bundle) {
        if (getArguments() != null) {
            mDeviceMac = getArguments().getString("btAddress", "");
        }
        String date = DateUtils.formatNow("yyyy-MM-dd");
        // Today's date as yyyy-MM-dd text is split into its year, month and day fields to build
        // mEndDate.
        String[] split = date.split("-");

        mStartDate.set(2000, 0, 1);
        int curYear = Integer.parseInt(split[0]);
        int curMonth = Integer.parseInt(split[1]);
        int curDay = Integer.parseInt(split[2]);
        // Calendar months are zero-based, so the parsed month is lowered by one; a parsed month of
        // 3 becomes field value 2.
        mEndDate.set(curYear, curMonth - 1, curDay);
        // Day mode starts with the 25 hour labels, and the charts get the still-empty series so
        // they draw their axes before the query returns.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
        lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(date);
        queryRecordsByDay(date, mDeviceMac);

        // Built only after mStartDate and mEndDate are set, because the builder takes its range
        // and initial date from them.
        initTimePicker();
    }

    @Override
    public void initView() {
        // Both charts start without x-axis labels; pagingLineChart later turns them on for the
        // bottom chart of each page.
        lvHumidity = createLineChartView(getString(R.string.device_info_humidity), ContextCompat.getColor(getActivity(), R.color.line_chart_color_three), false, getString(R.string.unit_humidity));
        lvTemperature = createLineChartView(getString(R.string.device_info_temperature), ContextCompat.getColor(getActivity(), R.color.line_chart_color_four), false, getString(R.string.unit_temperature));

        mLineChartViewList.add(lvHumidity);
        mLineChartViewList.add(lvTemperature);

    }

    /**
     * Every chart shares the same 12 scale text size; isShowXScaleText is passed as false here and
     * switched on per page by pagingLineChart.
     */
    private LineChartView createLineChartView(String name, int color, boolean isShowXScaleText, String unitText) {
        LineChartView lineChartView = new LineChartView(getActivity());
        lineChartView.setLineChartName(name);
        lineChartView.setLineColor(color);
        lineChartView.setShowXAxisText(isShowXScaleText);
        lineChartView.setUnitText(unitText);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super has written its state, so the entry stored under this key ends up
        // replaced by null.
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Each date change clears the week and month selection, so neither button stays checked
        // while day data is shown.
        rxClickById(R.id.iv_type_two_left).subscribe(unused -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String userSelectDateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // Steps back one calendar day.
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(userSelectDateStr, "yyyy-MM-dd", -1), "yyyy-MM-dd"));
        });
        rxClickById(R.id.iv_type_two_right).subscribe(unused -> {
            String dateString = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            String curDate = DateUtils.formatNow("yyyy-MM-dd");
            // When the displayed date equals today the step stops, so the right arrow cannot move
            // past today; both sides use the same yyyy-MM-dd text.
            if (dateString.equals(curDate)) {
                return;
            }
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String userSelectDateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(userSelectDateStr, "yyyy-MM-dd", 1), "yyyy-MM-dd"));
        });
        rxClickById(R.id.tv_type_two_date).subscribe(unused -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String userSelectDateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // Parses the displayed text back to a date so the picker opens on the day now shown
            // rather than on its initial date.
            Date date = DateUtils.parseDate(userSelectDateStr, "yyyy-MM-dd");
            long time = date.getTime();
            Calendar mSelectedDate = Calendar.getInstance();
            mSelectedDate.setTime(DateUtils.getDateFromMillis(time, "yyyy-MM-dd"));
            mTpvDay.setDate(mSelectedDate);
            showDayPickerDialog();
        });
        rxClickById(R.id.rb_type_two_week).subscribe(unused -> {
            // Week and month queries need an address; with an empty one the click does nothing,
            // not even the toast.
            if (!TextUtils.isEmpty(mDeviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(mDeviceMac);
            }
        });
        rxClickById(R.id.rb_type_two_month).subscribe(unused -> {
            if (!TextUtils.isEmpty(mDeviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(mDeviceMac);
            }
        });
        // Paging needs real heights, so it waits for the first layout pass and removes the
        // listener at once so it runs only one time.
        binding.drvDevice8216TempRecordMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.drvDevice8216TempRecordMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The height left for charts is the move view's height minus the page bar's; the
                // bar is shown only when more than one page results.
                pagingLineChart(binding.drvDevice8216TempRecordMove.getHeight() - binding.rlDevice8216TempRecordPage.getHeight());
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDevice8216TempRecordPage);
                }
                binding.llDevice8216TempRecordInfo.removeAllViews();
                // Relies on paging having produced at least one page, with mCurPage starting at 0.
                for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                    binding.llDevice8216TempRecordInfo.addView(lineChartView);
                }
            }
        });
        // Maps the touch x to a chart point using the points of the first chart on the current
        // page, then lists every chart's value there. Between points i and i+1 the midpoint
        // decides: with points at x 100 and 140 the midpoint is 120, so a touch at 110 shows index
        // i and one at 130 shows index i+1. A touch before the first point or at or past the last
        // one leaves the tip text as it was.
        binding.drvDevice8216TempRecordMove.setOnMoveListener((xSlop, ySlop) -> {
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            }
            // The builder is emptied on each move so text from the previous position does not pile
            // up.
            mTipSb.delete(0, mTipSb.length());
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
            if (points == null || points.length <= 0) {
                return;
            }
            for (int i = 0; i < points.length - 1; i++) {
                if (xSlop >= points[i].x && xSlop < (points[i].x + points[i + 1].x) / 2) {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        // A chart with no data, or with fewer values than the index, is left out
                        // of the tip, while the time line is still written.
                        if (!isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                            // No newline follows the last chart's line, so the tip ends without a
                            // blank line.
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvDevice8216TempRecordMove.setTipText(mTipSb.toString());
                    return;
                }
                // Second half of the interval: the tip shows the label and values of the
                // right-hand point i+1 instead of point i.
                if (xSlop >= (points[i].x + points[i + 1].x) / 2 && xSlop < points[i + 1].x) {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (!isEmpty(lineChartView.getData()) && i + 1 < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvDevice8216TempRecordMove.setTipText(mTipSb.toString());
                    return;
                }
            }
        });

        // Page up hides itself on reaching page 0 and shows page down again if it was hidden.
        rxClickById(R.id.tv_device_8216_temp_record_page_up).subscribe(unused -> {
            mCurPage--;
            if (mCurPage == 0) {
                getUiDelegate().hideView(binding.tvDevice8216TempRecordPageUp);
            }
            if (binding.tvDevice8216TempRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8216TempRecordPageDown);
            }
            // The container is emptied and filled with the new page's charts, as each chart
            // belongs to exactly one page.
            binding.llDevice8216TempRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice8216TempRecordInfo.addView(lineChartView);
            }
        });

        // Page down hides itself on reaching the last page and shows page up again if it was
        // hidden.
        rxClickById(R.id.tv_device_8216_temp_record_page_down).subscribe(unused -> {
            mCurPage++;
            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().hideView(binding.tvDevice8216TempRecordPageDown);
            }
            if (binding.tvDevice8216TempRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8216TempRecordPageUp);
            }
            binding.llDevice8216TempRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice8216TempRecordInfo.addView(lineChartView);
            }
        });
    }

    /**
     * Shared by the arrows and the picker: writes the date as yyyy-MM-dd into the date text, which
     * the arrows and the today check read back, then queries that day.
     */
    private void setSelectDate(Date date) {
        String selectDateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectDateStr);
        /*
         * 查询
         */
        queryRecordsByDay(selectDateStr, mDeviceMac);

    }

    /**
     * Stretches the picker's content to full width at the bottom of its dialog window, with a
     * slide animation and a 0.3 dim behind it, before showing it.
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
     * Builds 25 labels from "0:00" to "24:00"; the loop includes 24, so the end of the day has its
     * own slot.
     */
    private List<String> getDayXAxisList() {
        List<String> xList = new ArrayList<>();
        int dayCount = 24;
        for (int i = 0; i <= dayCount; i++) {
            xList.add(String.format("%s:00", String.valueOf(i)));
        }
        return xList;
    }

    /**
     * Puts one day's records into hour slots. The x axis is first reset to the hour labels if week
     * or month mode changed it, then every slot is set to 0 so hours without a record plot as
     * zero. Passing null does only this reset.
     */
    private void parseRecordsByDayData(Query8215RecordsBean.RecordsListBeanX recordsListBeanX, List<Float> yData) {
        if (mXAxisList != null && !mXAxisList.equals(getDayXAxisList())) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        yData.clear();

        yData.addAll(Collections.nCopies(mXAxisList.size(), 0f));
        if (recordsListBeanX != null) {
            for (Query8215RecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsListBeanX.getRecordsList()) {
                // The time text from index 11 onward must be a whole hour from 0 to 24; a suffix
                // of "13" puts the value in slot 13, labelled "13:00". Any other text throws.
                int position = Integer.parseInt(recordsListBean.getTime().substring(11));
                yData.set(position, recordsListBean.getValue());
            }
        }
    }

    /**
     * timeType 5 asks for one day's data, with "day" in yyyy-MM-dd form and the local UTC offset
     * from DateUtils; the week and month queries send 6 and 2 and no day.
     */
    private void queryRecordsByDay(String date, String mac) {
        Map<String, Object> postData = new HashMap<>(4);
        postData.put("mac", mac);
        postData.put("timeType", 5);
        postData.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        postData.put("day", date);

        // bindUntilEvent ends the subscription at DESTROY, so no callback runs on a destroyed
        // fragment.
        RetrofitClient.getApiService().queryPhotoRecords(postData, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8215RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8215RecordsBean> response) {
                        // Only return code 0 is handled; any other code leaves the charts as they
                        // were.
                        if (response.getRetCode() == 0) {
                            List<Query8215RecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            // Every day first resets both series to zeros, so the previous day's
                            // curves are cleared also for a type the result leaves out. Week and
                            // month instead return and keep the old data.
                            if (isEmpty(recordsList)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            }
                            parseRecordsByDayData(null, mTemperatureDatas);
                            parseRecordsByDayData(null, mHumidityData);

                            lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                            lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
                            if (isEmpty(recordsList)) {
                                return;
                            }
                            for (Query8215RecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
                                // Data types other than 2 (temperature) and 3 (humidity) are
                                // ignored.
                                switch (recordsListBeanX.getDataType()) {

                                    case 2:
                                        parseRecordsByDayData(recordsListBeanX, mTemperatureDatas);

                                        lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);

                                        break;

                                    case 3:
                                        parseRecordsByDayData(recordsListBeanX, mHumidityData);

                                        lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                });

    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // The picker shows year, month and day columns only, limited to mStartDate through
        // mEndDate and opened on mEndDate; confirming a date takes the same path as the arrows.
        mTpvDay = new TimePickerBuilder(getActivity(), (date, v) -> {
            setSelectDate(date);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)
                .build();
    }

    //------------------------周 月--------------------------

    /**
     * 按周进行查询
     */
    private void queryRecordsByWeek(String mac) {
        // Weekly request with timeType 6; unlike the day request it sends no date field.
        Map<String, Object> postData = new HashMap<>(3);
        postData.put("mac", mac);
        postData.put("timeType", 6);
        postData.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryPhotoRecords(postData, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8215RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8215RecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query8215RecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            if (isEmpty(recordsList)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                return;
                            }
                            // Both parsers rewrite mXAxisList, so after the loop the shared labels
                            // are those of the last series parsed, even on the chart of the other
                            // series.
                            for (Query8215RecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
                                switch (recordsListBeanX.getDataType()) {

                                    case 2:
                                        parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
                                        lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);

                                        break;

                                    case 3:
                                        parseRecordsByWeek(recordsListBeanX, mHumidityData);
                                        lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 按月进行查询
     */
    private void queryRecordsByMonth(String mac) {
        // Monthly request with timeType 2; it differs from the weekly one only in that code and in
        // parseRecordsByMonth keeping up to 31 records.
        Map<String, Object> postData = new HashMap<>(3);
        postData.put("mac", mac);
        postData.put("timeType", 2);
        postData.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryPhotoRecords(postData, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8215RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8215RecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query8215RecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            if (isEmpty(recordsList)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                return;
                            }
                            for (Query8215RecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
                                switch (recordsListBeanX.getDataType()) {
                                    case 2:
                                        parseRecordsByMonth(recordsListBeanX, mTemperatureDatas);
                                        lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                                        break;
                                    case 3:
                                        parseRecordsByMonth(recordsListBeanX, mHumidityData);
                                        lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Replaces the shared labels and the given series with at most the last 7 records, in received
     * order. With 10 records the sublist runs from index 3 to 10 and keeps the last 7; with 5 all
     * are kept.
     */
    private void parseRecordsByWeek(Query8215RecordsBean.RecordsListBeanX recordsListBeanX, List<Float> yData) {

        mXAxisList.clear();
        yData.clear();

        List<Query8215RecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeans = recordsListBeanX.getRecordsList();
        int count = 7;
        if (recordsListBeans.size() > count) {
            recordsListBeans = recordsListBeans.subList(recordsListBeans.size() - count, recordsListBeans.size());
        }
        for (int i = 0; i < recordsListBeans.size(); i++) {
            Query8215RecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsListBeans.get(i);
            // Each label is the record's time text from index 5 onward, so the x axis shows that
            // part instead of the hour labels.
            String xVal = recordsListBean.getTime().substring(5);
            float yVal = recordsListBean.getValue();
            mXAxisList.add(xVal);
            yData.add(yVal);
        }
    }

    /**
     * Works like the week parser but keeps at most the last 31 records; 40 records give the
     * sublist from index 9 to 40.
     */
    private void parseRecordsByMonth(Query8215RecordsBean.RecordsListBeanX recordsListBeanX, List<Float> yData) {

        mXAxisList.clear();
        yData.clear();

        List<Query8215RecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeans = recordsListBeanX.getRecordsList();
        int count = 31;
        if (recordsListBeans.size() > count) {
            recordsListBeans = recordsListBeans.subList(recordsListBeans.size() - count, recordsListBeans.size());
        }
        for (int i = 0; i < recordsListBeans.size(); i++) {
            Query8215RecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsListBeans.get(i);
            String xVal = recordsListBean.getTime().substring(5);
            float yVal = recordsListBean.getValue();
            mXAxisList.add(xVal);
            yData.add(yVal);
        }
    }

    /**
     * 对线性图表进行分页
     */
    private void pagingLineChart(int lineContainerHeight) {
        float curChartHeight = 0f;
        LineChartView lineChartView;
        int from = 0;
        int to = 0;

        for (int i = 0; i < mLineChartViewList.size(); i++) {
            lineChartView = mLineChartViewList.get(i);
            // Say the spacing is 40, with 6 ticks then 5, and the container is 400: the first
            // chart totals 240 and 280 < 400, so it fits; the second brings 440 and 480 does not
            // fit, so page [0,1) closes and the second chart opens page [1,2).
            curChartHeight += lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            if (curChartHeight + lineChartView.getYAxisScaleSpace() < lineContainerHeight) {
                to++;
                if (i == mLineChartViewList.size() - 1) {
                    // When the last chart fits, the open page holding every chart since from is
                    // closed and paging ends.
                    List<LineChartView> subLineViewList = new ArrayList<>(mLineChartViewList.subList(from, to));
                    subLineViewList.get(subLineViewList.size() - 1).setShowXAxisText(true);
                    mPageList.add(subLineViewList);
                    return;
                }
            } else {
                // The to > from check skips an empty page when the first chart alone is already
                // too tall.
                if (to > from) {
                    List<LineChartView> subLineViewList = new ArrayList<>(mLineChartViewList.subList(from, to));
                    subLineViewList.get(subLineViewList.size() - 1).setShowXAxisText(true);
                    mPageList.add(subLineViewList);
                }
                // The running height restarts at this chart's own height, and to moves past it, so
                // the open page spans from i to i+1.
                curChartHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                to++;
                from = i;
            }
            // Reached for the last chart only after it opened a new page, since the fitting case
            // returns above; this closes that final page.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> subLineViewList = new ArrayList<>(mLineChartViewList.subList(from, to));
                subLineViewList.get(subLineViewList.size() - 1).setShowXAxisText(true);
                mPageList.add(subLineViewList);
                return;
            }
        }

    }

}

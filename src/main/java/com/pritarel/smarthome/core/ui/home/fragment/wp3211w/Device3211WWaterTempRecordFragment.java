/*
 * Shows one water-temperature line chart for the device whose Bluetooth address comes from the
 * arguments, with day, week and month views. Each view first rebuilds the shared X-axis label list
 * and a zero-filled value list, then queries the records service. The response is matched into the
 * value list by hour (day view) or by "MM-dd" label (week and month) before the chart is redrawn.
 * A label-list size of 25 marks the day view and is checked by the day response handler and the
 * touch tip. A one-time global-layout callback splits the charts into pages that fit the available
 * height, and a move listener builds a tip for the touched point on the shown page.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211w;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3210TempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice3211TempRecordBinding;
import com.pritarel.smarthome.core.view.LineChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 水温记录.
 *
 */
public class Device3211WWaterTempRecordFragment extends BaseFragment<FragmentDevice3211TempRecordBinding> {
    /**
     * Local selectors for parseAllRecords only; the values sent to the server as "timeType" differ
     * (5 for a day, 6 for a week, 2 for a month).
     */
    private static final int TIME_TYPE_DAY = 1;
    private static final int TIME_TYPE_WEEK = 2;
    private static final int TIME_TYPE_MONTH = 3;

    /**
     * Year/month/day picker limited to mStartDate..mEndDate; built once in initData, after that
     * range is set.
     */
    private TimePickerView mTpvDay;
    /**
     * Value of the "btAddress" argument, sent as "mac"; week and month taps do nothing while it is
     * empty, day queries do not check it.
     */
    private String mBtAddress;

    /**
     * Picker range; initData fixes the start and sets the end to today, and Calendar.set changes
     * only the date fields, so time-of-day stays at the moment of creation.
     */
    private Calendar mStartDate = Calendar.getInstance(),
            mEndDate = Calendar.getInstance();

    /**
     * Index into mPageList of the page on screen; the page buttons move it by one and the move
     * listener reads that page's charts.
     */
    private int mCurPage = 0;
    /**
     * Reused tip buffer, emptied on each move event.
     */
    private StringBuilder mTipSb = new StringBuilder();

    /**
     * 所有曲线图, 按集合中的顺序分页显示.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * 用于曲线分页显示.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * Shared X labels: 25 "H:00" labels in the day view, 7 or 31 "MM-dd" labels in week and month;
     * the same object is passed to the chart and read by the tip, so it is refilled in place.
     */
    List<String> mXAxisList = new ArrayList<>();

    /** Y轴的刻度值列表. */
    List<Float> mYAxisList = AxisTickValues.getTicks0To40Step10();

    /**
     * The only chart put in mLineChartViewList; its unit and Y ticks follow showTempCelsius.
     */
    LineChartView lvTemperature;

    /**
     * One value per X label; showDefaultPicture replaces it with a new zero-filled list, and the
     * parsers write into that list by index.
     */
    private List<Float> mTemperatureDatas = new ArrayList<>();

    /**
     * From the "showTempCelsius" argument, default true; false switches both the Y tick list and
     * the unit text to Fahrenheit.
     */
    private boolean showTempCelsius = true;

    @Override
    public FragmentDevice3211TempRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3211TempRecordBinding.inflate(inflater, container, false);
    }

    /**
     * Builds a chart with the given name, colour, unit and X-label flag plus fixed scale text
     * sizes (10 for X, 12 for Y); pagingLineChart later turns X labels on for the last chart of
     * each page.
     */
    private LineChartView createLineChartView(String lineChartName, int lineColor, boolean showXAxisText, String unitText) {
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(lineChartName);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setUnitText(unitText);
        lineChartView.setXAxisScaleTextSize(10);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * Returns 25 labels "0:00" to "24:00" ("%s:00" adds no leading zero), so index i is hour i and
     * the last label closes the final hour.
     */
    private List<String> getDayXAxisList() {
        List<String> dayXAxis = new ArrayList<>();
        for (int i = 0; i <= 24; ++i) {
            dayXAxis.add(String.format("%s:00", String.valueOf(i)));
        }
        return dayXAxis;
    }

    /**
     * 初始化"日"的日期选择器.
     */
    private void initDayPickerDialog() {
        // 日期选择器.
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {
            // Formatted in the same pattern the arrows and day parser read back from the text
            // view, which holds the selected day.
            String selectDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectDate);
            queryRecordsByDay(selectDate, mBtAddress);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate).setDate(mEndDate)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
    }


    /**
     * The Bundle should carry "btAddress" and may carry "showTempCelsius"; initData reads both.
     */
    public static Device3211WWaterTempRecordFragment newFragment(Bundle args) {
        Device3211WWaterTempRecordFragment fragment = new Device3211WWaterTempRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtAddress = getArguments().getString("btAddress");
        showTempCelsius = getArguments().getBoolean("showTempCelsius", true);

        // Both branches build the same chart; only the Y tick list and the unit string differ.
        if (!showTempCelsius) {
            // 华氏度.
            mYAxisList = AxisTickValues.getFahrenheitTicks32To104();
            lvTemperature = createLineChartView(getString(R.string.txt_3210_water_temp),
                    ContextCompat.getColor(activity, R.color.line_chart_color_two), false, getString(R.string.unit_fahrenheit));
        } else {
            lvTemperature = createLineChartView(getString(R.string.txt_3210_water_temp),
                    ContextCompat.getColor(activity, R.color.line_chart_color_two), false, getString(R.string.unit_temperature));
        }

        // Registered for paging; pagingLineChart reads this list once the layout callback fires.
        mLineChartViewList.add(lvTemperature);

        // 用于显示选择日期的日期选择器内的日期.
        String currentTodayDate = DateUtils.formatNow("yyyy-MM-dd");
        // Today's "yyyy-MM-dd" text is split into year, month and day to fill mEndDate.
        String[] currentDateSplit = currentTodayDate.split("-");

        // Calendar months are zero-based, so month 0 here is January and the parsed month below is
        // lowered by one, e.g. "03" becomes 2.
        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(currentDateSplit[0]),
                Integer.parseInt(currentDateSplit[1]) - 1,
                Integer.parseInt(currentDateSplit[2]));

        // 默认显示"日"的图表.
        showDefaultLinearPicture();
        // 初始化日期选择器.
        initDayPickerDialog();
        // 设置当前日期.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(currentTodayDate);
        // The text view is set before this query because parseRecordsByDayData takes the day to
        // match from it.
        queryRecordsByDay(currentTodayDate, mBtAddress);
    }

    @Override
    public void initView() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 左箭头.
        rxClickById(R.id.iv_type_two_left).subscribe(o -> {
            // An arrow step returns to a single-day view, so the week/month radio selection is
            // cleared.
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // The current day is read from the text view, so the step starts from whatever the
            // picker or the last arrow set.
            String previousDay = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // 之前日期向前推一个日历日.
            Date previousDate = DateUtils.parseDate(DateUtils.addDays(previousDay,
                    "yyyy-MM-dd", -1), "yyyy-MM-dd");
            setSelectDate(previousDate);
        });

        // 右箭头.
        rxClickById(R.id.iv_type_two_right).subscribe(o -> {
            // 如果已是今天, 就不再往后移动了.
            String curTodayDay = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            String systemDay = DateUtils.formatNow("yyyy-MM-dd");
            // Both strings use "yyyy-MM-dd", so equality means the shown day is today and no later
            // day is queried.
            if (curTodayDay.equals(systemDay)) {
                return;
            }
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String previousDay = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // 之前日期向后推一个日历日.
            Date nextDate = DateUtils.parseDate(DateUtils.addDays(previousDay,
                    "yyyy-MM-dd", 1), "yyyy-MM-dd");
            setSelectDate(nextDate);
        });

        // 日期.
        rxClickById(R.id.tv_type_two_date).subscribe(o -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String currentDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // Text is parsed to millis and back to a Date so the picker opens at the shown day
            // rather than at mEndDate.
            long currentDateMillis = DateUtils.parseDate(currentDate,
                    "yyyy-MM-dd").getTime();
            Calendar calendar = Calendar.getInstance();
            // 设置为当前日期.
            calendar.setTime(DateUtils.getDateFromMillis(currentDateMillis,
                    "yyyy-MM-dd"));
            // setDate must precede show, or the wheels open at the previous position.
            mTpvDay.setDate(calendar);
            mTpvDay.show();
        });

        // 周.
        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
            if (TextUtils.isEmpty(mBtAddress)) {
                return;
            }
            // The toast shows at once; queryRecordsByWeek draws the 7-day axis and zero curve
            // before the response arrives.
            getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
            queryRecordsByWeek(mBtAddress);
        });

        // 月.
        rxClickById(R.id.rb_type_two_month).subscribe(o -> {
            if (TextUtils.isEmpty(mBtAddress)) {
                return;
            }
            getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
            queryRecordsByMonth(mBtAddress);
        });

        // 开始分页显示曲线.
        binding.drvDevice3211WaterTempMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                /* 移除监听, 否则多次回调. */
                binding.drvDevice3211WaterTempMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Available chart height is the move view's height minus the page bar's, known
                // only after layout; removing the listener first keeps mPageList from being built
                // more than once.
                pagingLineChart(binding.drvDevice3211WaterTempMove.getHeight() - binding.rlDevice3211WaterTempRecordPage.getHeight());

                // 多于一页时显示分页栏.
                if (mPageList.size() > 1) {
                    // With one page the bar keeps its layout visibility; with the single
                    // temperature chart here pagingLineChart produces exactly one page.
                    getUiDelegate().showView(binding.rlDevice3211WaterTempRecordPage);
                }

                // mCurPage is still 0 here, so the first page's charts replace the container's
                // children.
                binding.llDevice3211WaterTempRecordInfo.removeAllViews();
                for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                    binding.llDevice3211WaterTempRecordInfo.addView(lineChartView);
                }
            }
        });

        binding.drvDevice3211WaterTempMove.setOnMoveListener((x, y) -> {
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            } else {
                mTipSb.setLength(0);
            }
            // Point positions come from the first chart of the page, and the segment index found
            // from them is used to read every chart's data on that page.
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();

            // No points means nothing is drawn yet, so no tip is built.
            if (points == null || points.length <= 0) return;

            // Each segment between points i and i+1 is split at its midpoint: the left half picks
            // point i, the right half point i+1. An x before the first point or at/after the last
            // matches no segment and the tip text stays as it was.
            for (int i = 0; i < points.length - 1; ++i) {
                if (x >= points[i].x && x < ((points[i].x + points[i + 1].x) / 2)) {
                    // 25 labels means the day view, where a point is shown as the hour range
                    // ending at it.
                    if (mXAxisList.size() == 25) {
                        if (i == 0) {
                            // Point 0 has no earlier hour, so labels 23 and 0 are used, giving
                            // "23:00~0:00".
                            mTipSb.append(mXAxisList.get(23) + "~" + mXAxisList.get(0) + "\n");
                        } else {
                            // E.g. i = 3 gives "2:00~3:00".
                            mTipSb.append(mXAxisList.get(i - 1) + "~" + mXAxisList.get(i) + "\n");
                        }
                    } else {
                        // Week and month views show the "tip_time" string followed by the "MM-dd"
                        // label.
                        mTipSb.append(getString(R.string.tip_time) + mXAxisList.get(i) + "\n");
                    }

                    LineChartView lineChartView;
                    for (int offset = 0; offset < mPageList.get(mCurPage).size(); offset++) {
                        lineChartView = mPageList.get(mCurPage).get(offset);
                        // Charts with no data, or with fewer values than the index, are left out
                        // of the tip.
                        if (!isEmpty(lineChartView.getData())) {
                            if (i < lineChartView.getData().size()) {
                                mTipSb.append(lineChartView.getLineChartName() + ":" + lineChartView.getData().get(i));
                                if (offset != mPageList.get(mCurPage).size() - 1) {
                                    mTipSb.append("\n");
                                }
                            }
                        }
                    }
                    // 设置提示文本.
                    binding.drvDevice3211WaterTempMove.setTipText(mTipSb.toString());
                    // Only the first matching segment is used.
                    break;
                }
                // Right half selects point i+1: in the day view i = 3 gives "3:00~4:00" and value
                // index 4.
                if (x >= ((points[i].x + points[i + 1].x) / 2) && x < points[i + 1].x) {
                    if (mXAxisList.size() == 25) {
                        mTipSb.append(mXAxisList.get(i) + "~" + mXAxisList.get((i + 1)) + "\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time) + mXAxisList.get((i + 1)) + "\n");
                    }

                    LineChartView lineChartView;
                    for (int offset = 0; offset < mPageList.get(mCurPage).size(); offset++) {
                        lineChartView = mPageList.get(mCurPage).get(offset);
                        if (!isEmpty(lineChartView.getData())) {
                            if ((i + 1) < lineChartView.getData().size()) {
                                mTipSb.append(lineChartView.getLineChartName() + ":" + lineChartView.getData().get((i + 1)));
                                if (offset != mPageList.get(mCurPage).size() - 1) {
                                    mTipSb.append("\n");
                                }
                            }
                        }
                    }
                    // 设置提示文本.
                    binding.drvDevice3211WaterTempMove.setTipText(mTipSb.toString());
                    break;
                }
            }
        });


        rxClickById(R.id.tv_device_3211_water_temp_record_page_up).subscribe(o -> {
            // Pre-decrement, so the test sees the new page; landing on page 0 hides the up button,
            // and the down button is shown again since a later page now exists.
            if (--mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDevice3211WaterTempRecordPageUp);
            }
            if (binding.tvDevice3211WaterTempRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice3211WaterTempRecordPageDown);
            }
            // The container's children are replaced by the charts of the new page.
            binding.llDevice3211WaterTempRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice3211WaterTempRecordInfo.addView(lineChartView);
            }
        });

        rxClickById(R.id.tv_device_3211_water_temp_record_page_down).subscribe(o -> {
            // Pre-increment; landing on the last index (size - 1) hides the down button.
            if (++mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDevice3211WaterTempRecordPageDown);
            }
            if (binding.tvDevice3211WaterTempRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice3211WaterTempRecordPageUp);
            }
            binding.llDevice3211WaterTempRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice3211WaterTempRecordInfo.addView(lineChartView);
            }
        });
    }

    /**
     * 分页.
     */
    private void pagingLineChart(int height) {
        // Running height of the page being filled, each chart counting Y tick count times tick
        // spacing.
        float curYAxisScaleTotalHeight = 0;

        int fromIndex = 0;
        int toIndex = 0;

        // Greedy fill: a chart joins the page while the total plus one more tick spacing stays
        // below height, e.g. 5 ticks at 60 gives 300, and 360 < 400 fits; otherwise the page
        // closes and the chart starts the next one.
        for (int i = 0; i < mLineChartViewList.size(); ++i) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            curYAxisScaleTotalHeight += (lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace());
            if ((curYAxisScaleTotalHeight + lineChartView.getYAxisScaleSpace()) < height) {
                toIndex = i + 1;
                // The last chart fits, so the page is closed here and the break skips the close at
                // the loop end, avoiding a duplicate page.
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> page = new ArrayList<>(mLineChartViewList.subList(fromIndex, toIndex));
                    // Only the last chart of each page shows X labels.
                    page.get(page.size() - 1).setShowXAxisText(true);
                    mPageList.add(page);
                    break;
                }
            } else {
                // If the very first chart of a page does not fit, toIndex equals fromIndex and no
                // empty page is added; that chart then gets a page of its own.
                if (toIndex > fromIndex) {
                    List<LineChartView> page = new ArrayList<>(mLineChartViewList.subList(fromIndex, toIndex));
                    page.get(page.size() - 1).setShowXAxisText(true);
                    mPageList.add(page);
                }
                fromIndex = i;
                toIndex = i + 1;
                // The new page's height restarts from the overflowing chart alone.
                curYAxisScaleTotalHeight = (lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace());
            }

            // Reached for the last chart only when it overflowed; it closes the page that chart
            // started, so one oversized chart still yields one page.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> page = new ArrayList<>(mLineChartViewList.subList(fromIndex, toIndex));
                page.get(page.size() - 1).setShowXAxisText(true);
                mPageList.add(page);
            }
        }
    }

    private void parseAllRecords(List<Query3210TempRecordsBean.RecordsListBeanX> recordsListBeanXList, int timeType) {
        // Null or empty list: only the day view resets to its zero curve (the null call writes
        // nothing); week and month keep the zeros drawn before their request.
        if (isEmpty(recordsListBeanXList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            if (timeType == TIME_TYPE_DAY) {
                parseRecordsByDayData(null, mTemperatureDatas);
                showDefaultLinearPicture();
            }
            return;
        }

        // Every group writes into the same mTemperatureDatas by index and the chart is redrawn
        // after each, so a later group overwrites indexes set by an earlier one.
        if (timeType == TIME_TYPE_DAY) {
            for (Query3210TempRecordsBean.RecordsListBeanX recordsListBeanX : recordsListBeanXList) {
                parseRecordsByDayData(recordsListBeanX, mTemperatureDatas);
                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisList,false);
            }
        } else if (timeType == TIME_TYPE_WEEK) {
            for (Query3210TempRecordsBean.RecordsListBeanX recordsListBeanX : recordsListBeanXList) {
                parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisList,false);
            }
        } else {
            for (Query3210TempRecordsBean.RecordsListBeanX recordsListBeanX : recordsListBeanXList) {
                parseRecordsByMonth(recordsListBeanX, mTemperatureDatas);
                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisList,false);
            }
        }
    }

    /**
     * 查询指定某一天的水温记录.
     */
    private void queryRecordsByDay(String currentDate, String mBtAddress) {
        // The day axis and zero curve are drawn before the request, so zeros stay unless a
        // successful response fills them.
        showDefaultLinearPicture();

        // Sends the address, dataType 2, server timeType 5 for one day, the day in "yyyy-MM-dd"
        // and the device time zone.
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", mBtAddress);
        params.put("dataType", 2);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getTimeZone());
        params.put("day", currentDate);
        // The call runs on an IO thread and the callback on the main thread; bindUntilEvent
        // disposes it at DESTROY so no callback reaches a destroyed fragment.
        RetrofitClient.getApiService().querySeyyTempRecords(params, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3210TempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3210TempRecordsBean> recordsDataResponse) {
                        // A non-zero retCode is ignored, which leaves the zero placeholder curve.
                        // A response arriving after the view left the day chart is ignored too.
                        if (recordsDataResponse.getRetCode() == 0 && mXAxisList.size() == 25) {
                            Query3210TempRecordsBean recordsBean = recordsDataResponse.getResult();
                            List<Query3210TempRecordsBean.RecordsListBeanX> recordsListBeanXList =
                                    recordsBean.getRecordsList();
                            parseAllRecords(recordsListBeanXList, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * 查询从今天往前一周的时间范围内, 每一天的水温记录.
     */
    private void queryRecordsByWeek(String mBtAddress) {
        // The last-7-days axis and zero curve are drawn before the request.
        showDefaultWeekPicture();
        Map<String, Object> modifyParam = new HashMap<>(3);
        modifyParam.put("mac", mBtAddress);
        modifyParam.put("dataType", 2);
        // Server timeType 6; this handler has no axis-size check, so a late response is matched
        // against the current labels and entries without a matching label are dropped.
        modifyParam.put("timeType", 6);
        modifyParam.put("timeZone", DateUtils.getTimeZone());
        RetrofitClient.getApiService().querySeyyTempRecords(modifyParam, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3210TempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3210TempRecordsBean> recordsDataResponse) {
                        if (recordsDataResponse.getRetCode() == 0) {
                            Query3210TempRecordsBean recordsBean = recordsDataResponse.getResult();
                            List<Query3210TempRecordsBean.RecordsListBeanX> recordsListBeanXList
                                    = recordsBean.getRecordsList();
                            parseAllRecords(recordsListBeanXList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * 查询从今天往前一月的时间范围内, 每一天的水温记录.
     */
    private void queryRecordsByMonth(String mBtAddress) {
        // The 31-day axis and zero curve are drawn before the request.
        showDefaultMonthPicture();
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", mBtAddress);
        params.put("dataType", 2);
        // Server timeType 2 selects the month range.
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getTimeZone());
        RetrofitClient.getApiService().querySeyyTempRecords(params, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3210TempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3210TempRecordsBean> recordsDataResponse) {
                        if (recordsDataResponse.getRetCode() == 0) {
                            Query3210TempRecordsBean recordsBean = recordsDataResponse.getResult();
                            List<Query3210TempRecordsBean.RecordsListBeanX> recordsListBeanXList
                                    = recordsBean.getRecordsList();
                            parseAllRecords(recordsListBeanXList, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * 设置当前日期.
     *
     * @param date 日期.
     */
    private void setSelectDate(Date date) {
        // Same pattern the arrows parse back from the text view.
        String previousDate = DateUtils.formatDate(date,
                "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(previousDate);
        // 更新表格内的数据.
        queryRecordsByDay(previousDate, mBtAddress);
    }

    private void parseRecordsByDayData(Query3210TempRecordsBean.RecordsListBeanX recordsListTemp, List<Float> appCyclesAmount) {
        if (recordsListTemp != null) {
            // Characters 8-9 of "yyyy-MM-dd" are the day of month; only that is compared, not
            // month or year.
            String systemDay = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim().substring(8, 10);
            for (Query3210TempRecordsBean.RecordsListBeanX.RecordsListBean recordsListTempFather : recordsListTemp.getRecordsList()) {
                // Records are read as "yyyy-MM-dd HH": characters 8-9 are the day, and the rest
                // from 11 must be the hour alone for parseInt, e.g. day "05" and hour "14" on
                // selected day "05" write index 14; hours 0-24 fit the 25-slot list.
                String day = recordsListTempFather.getTime().substring(8, 10);
                // 小时, 作为X轴的下标.
                String time = recordsListTempFather.getTime().substring(11);

                if (systemDay.equals(day)) {
                    appCyclesAmount.set(Integer.parseInt(time), recordsListTempFather.getValue());
                }
            }
        }
    }

    /**
     * 解析"某一个月"的水温记录, 最多显示31天的数据.
     *
     * @param recordsListTemp  水温记录数据.
     * @param appCyclesAmount 水温记录集合.
     * @see #parseAllRecords(List, int)
     */
    private void parseRecordsByMonth(Query3210TempRecordsBean.RecordsListBeanX recordsListTemp, List<Float> appCyclesAmount) {
        // Only the last 31 entries of the list are kept, matching the 31 labels of the month axis.
        List<Query3210TempRecordsBean.RecordsListBeanX.RecordsListBean> mList = recordsListTemp.getRecordsList();
        if (mList.size() > 31) {
            mList = mList.subList(mList.size() - 31, mList.size());
        }
        for (int j = 0; j < mList.size(); j++) {
            Query3210TempRecordsBean.RecordsListBeanX.RecordsListBean recordsListTempFather = mList.get(j);
            // From index 5, "yyyy-MM-dd" becomes "MM-dd", the label form; entries whose date has
            // no label in the window are dropped.
            String day = recordsListTempFather.getTime().substring(5);
            float value = recordsListTempFather.getValue();
            for (int i = 0; i < mXAxisList.size(); i++) {
                if (day.equals(mXAxisList.get(i))) {
                    appCyclesAmount.set(i, value);
                    break;
                }
            }
        }
    }

    /**
     * 解析"某一周"的水温记录.
     *
     * @param recordsListTemp  水温记录数据.
     * @param appCyclesAmount 水温记录集合.
     * @see #parseAllRecords(List, int)
     */
    private void parseRecordsByWeek(Query3210TempRecordsBean.RecordsListBeanX recordsListTemp, List<Float> appCyclesAmount) {
        // Only the last 7 entries of the list are kept, matching the 7 labels of the week axis.
        List<Query3210TempRecordsBean.RecordsListBeanX.RecordsListBean> mList = recordsListTemp.getRecordsList();
        if (mList.size() > 7) {
            mList = mList.subList(mList.size() - 7, mList.size());
        }
        for (int j = 0; j < mList.size(); j++) {
            Query3210TempRecordsBean.RecordsListBeanX.RecordsListBean recordsListTempFather = mList.get(j);
            // Same "MM-dd" matching as the month parser; an exact match needs the time to be just
            // "yyyy-MM-dd".
            String day = recordsListTempFather.getTime().substring(5);
            float value = recordsListTempFather.getValue();
            for (int i = 0; i < mXAxisList.size(); i++) {
                if (day.equals(mXAxisList.get(i))) {
                    appCyclesAmount.set(i, value);
                    break;
                }
            }
        }
    }


    /**
     * 默认显示"日"的图表.
     */
    private void showDefaultLinearPicture() {
        // The list is refilled in place, not replaced, because the chart and the touch tip hold
        // this same object.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * 默认显示"周"的图表.
     */
    private void showDefaultWeekPicture() {
        List<String> mXXList = new ArrayList<>();

        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        // 7天.
        for (int i = -6; i < 0; ++i) {
            String date = DateUtils.addDays(currentDate, "yyyy-MM-dd", i);
            mXXList.add(date);
        }
        mXXList.add(currentDate);

        if (mXAxisList != null) {
            mXAxisList.clear();
        }

        for (String string : mXXList) {
            // Labels keep "MM-dd", the form the week and month parsers match record times against.
            mXAxisList.add(string.substring(5));
        }

        showDefaultPicture(mXAxisList);
    }

    /**
     * 默认显示"月"的图表.
     */
    private void showDefaultMonthPicture() {
        List<String> mXXList = new ArrayList<>();
        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        // 30天.
        for (int i = -30; i < 0; ++i) {
            String date = DateUtils.addDays(currentDate, "yyyy-MM-dd", i);
            mXXList.add(date);
        }
        mXXList.add(currentDate);

        if (mXAxisList != null) {
            mXAxisList.clear();
        }

        for (String string : mXXList) {
            mXAxisList.add(string.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * 显示默认曲线图.
     *
     * @param xAxisList 曲线图的 X 轴的范围内容集合.
     */
    private void showDefaultPicture(List<String> xAxisList) {
        // No labels means no chart update.
        if (isEmpty(xAxisList)) return;
        // A new zero list sized to the labels, so every parser's set(i) stays in range.
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0f));
        lvTemperature.setData(mTemperatureDatas, xAxisList, mYAxisList,false);
    }

}

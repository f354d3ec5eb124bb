/*
 * Shows a device's temperature and humidity history as two line charts, fetched per day, week or
 * month for the device address taken from the host activity's intent. initView builds the charts,
 * then initData loads today's hourly data and prepares the day picker, and setListener wires day
 * navigation, the week and month queries, the touch tip and paging. Each response is split by data
 * type: 2 fills the temperature series and 3 the humidity series, through parse methods that
 * rewrite one shared x-axis label list. After the first layout the charts are grouped into pages
 * that fit the visible height. mCurPage picks the page that is shown and the page the touch tip
 * reads.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8215;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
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
import com.pritarel.smarthome.core.databinding.ActivityPhotoDeviceRecordBinding;
import com.pritarel.smarthome.core.view.LineChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device8215TemperRecordFragment extends BaseFragment<ActivityPhotoDeviceRecordBinding> {
    /**
     * Both charts are null until initView runs, and initData and every query callback dereference
     * them, so initView must run before initData.
     */
    LineChartView lvTemperature;
    LineChartView lvHumidity;

    /**
     * The earliest and latest days the picker allows; initData moves mEndDate to today, so no
     * future day can be picked.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();
    private TimePickerView mTpvDay;
    private String mBtAddress;
    /**
     * Index into mPageList of the page shown now, changed only by the page up and page down
     * buttons.
     */
    private int mCurPage = 0;
    /**
     * One buffer reused for every touch move and emptied at the start of each.
     */
    private StringBuilder mTipSb = new StringBuilder();
    /**
     * Holds humidity first, then temperature; pagingLineChart keeps this order, so humidity sits
     * above temperature when both share a page.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Filled by pagingLineChart after layout; each inner list is the group of charts shown
     * together on one screen.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    /**
     * Shared by both charts and all three parse methods: 25 hour labels in day mode, date labels
     * after a week or month query.
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * Keys are the data type codes in query responses: 2 gives the temperature chart's tick list,
     * 3 the humidity chart's.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(3, AxisTickValues.getTicks0To100Step20());
        put(2, AxisTickValues.getTicksMinus20To60Step20());
    }};
    /**
     * The series lists are refilled in place by the parse methods, and these same list objects are
     * passed to setData each time.
     */
    private List<Float> mHumidityData = new ArrayList<>();
    private List<Float> mTemperatureDatas = new ArrayList<>();

    @Override
    public ActivityPhotoDeviceRecordBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // Inflates without attaching to parent; the caller adds the view.
        return ActivityPhotoDeviceRecordBinding.inflate(layoutInflater, parent, false);
    }

    private LineChartView createLineChartView(String name, int color, boolean showXAxisText, String
            unitText) {
        // Charts start with x labels hidden; pagingLineChart turns them on only for the bottom
        // chart of each page.
        LineChartView lvTemp = new LineChartView(getActivity());
        lvTemp.setLineChartName(name);
        lvTemp.setLineColor(color);
        lvTemp.setShowXAxisText(showXAxisText);
        lvTemp.setUnitText(unitText);
        lvTemp.setXAxisScaleTextSize(12);
        lvTemp.setYAxisScaleTextSize(12);
        return lvTemp;
    }

    /**
     * Builds 25 labels because the loop runs from 0 to 24 inclusive; hours are not zero padded, so
     * i = 9 gives "9:00". A new list is returned each call, which lets parseRecordsByDayData
     * compare it with equals.
     */
    private List<String> getDayXAxisList() {
        List<String> mXAxisList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            mXAxisList.add(String.format("%s:00", String.valueOf(i)));
        }
        return mXAxisList;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // getExtras returns null when the intent has no extras, so the host activity must put
        // "btAddress" in them or getString throws.
        Intent intent = getActivity().getIntent();
        Bundle mBundle = intent.getExtras();
        mBtAddress = mBundle.getString("btAddress");
        // The "yyyy-MM-dd" text splits into year, month and day; the month is lowered by one
        // because Calendar months count from zero, so "05" becomes 4.
        String nowDateStr = DateUtils.formatNow("yyyy-MM-dd");
        String[] nowTime = nowDateStr.split("-");
        // The three-argument set changes only year, month and day; the time of day stays as it was
        // when the Calendar was created.
        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(nowTime[0]), Integer.parseInt(nowTime[1]) - 1, Integer.parseInt(nowTime[2]));
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        // Empty series are set first, so the charts can draw their axes before the day query
        // answers.
        lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
        lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
        // The arrow and date handlers read the current day back from this text, so it must hold a
        // "yyyy-MM-dd" value before any click.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nowDateStr);
        queryRecordsByDay(nowDateStr, mBtAddress);
        // The picker shows only year, month and day columns, limited to the start day through
        // today and opening on today. isDialog(true) gives the dialog that showDayPickerDialog
        // adjusts, and a chosen date goes through setSelectDate like the arrow buttons.
        mTpvDay = new TimePickerBuilder(getActivity(), (date, v) -> setSelectDate(date))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true).build();
    }

    @Override
    public void initView() {
        // Humidity is added first, so on a page holding both charts the touch tip takes its point
        // positions from the humidity chart.
        lvHumidity = createLineChartView(getString(R.string.device_info_humidity), ContextCompat.getColor(getActivity(), R.color.line_chart_color_three), false, getString(R.string.unit_humidity));
        lvTemperature = createLineChartView(getString(R.string.device_info_temperature), ContextCompat.getColor(getActivity(), R.color.line_chart_color_four), false, getString(R.string.unit_temperature));
        mLineChartViewList.add(lvHumidity);
        mLineChartViewList.add(lvTemperature);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Replaces whatever the super call saved under this key with null, so nothing is restored
        // from that entry.
        outState.putParcelable("android:support:fragments", null);
    }


    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //上一天
        rxClickById(R.id.iv_type_two_left).subscribe(tmp -> {
            // Clearing the week and month radio group marks the view as back in day mode.
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // The previous day is one calendar day back from the shown date.
            Date preOne = DateUtils.parseDate(DateUtils.addDays(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd", -1), "yyyy-MM-dd");
            setSelectDate(preOne);
        });
        //下一天
        rxClickById(R.id.iv_type_two_right).subscribe(tmp -> {
            String currentDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            Date nextDate;
            // Only exact equality with today's formatted date stops the step, so the next-day
            // button never moves past today.
            if (currentDate.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
                return;
            }else {
                recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
                nextDate = DateUtils.parseDate(DateUtils.addDays(currentDate, "yyyy-MM-dd", 1), "yyyy-MM-dd");
            }
            setSelectDate(nextDate);
        });
        //选择时间
        rxClickById(R.id.tv_type_two_date).subscribe(tmp -> {
            // The shown day text is parsed, turned into millis and back into a Calendar, so the
            // picker opens on the day on screen rather than on the last picked one.
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String dateStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            long currentTimeMillis = DateUtils.parseDate(dateStr, "yyyy-MM-dd").getTime();
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(DateUtils.getDateFromMillis(currentTimeMillis, "yyyy-MM-dd"));
            mTpvDay.setDate(selectedDate);
            showDayPickerDialog();
        });
        rxClickById(R.id.rb_type_two_week).subscribe(tmp -> {
            // With no device address no query is sent. The week and month queries leave the date
            // text and the day picker as they are.
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(mBtAddress);
            }
        });
        rxClickById(R.id.rb_type_two_month).subscribe(tmp -> {
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(mBtAddress);
            }
        });
        // Heights are known only after layout. The listener removes itself first so paging runs
        // once, because pagingLineChart appends to mPageList without clearing it. The usable
        // height is the area minus the page bar, for example 900 - 100 = 800.
        binding.drvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                pagingLineChart(binding.drvMove.getHeight() - binding.rlDeviceRecordPage.getHeight());
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDeviceRecordPage);
                }
                binding.llDeviceRecordInfo.removeAllViews();
                // mPageList needs at least one page here; with no charts get(0) has nothing to
                // return and throws.
                for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                    binding.llDeviceRecordInfo.addView(lineChartView);
                }
            }
        });
        // Maps the touch x position to the nearest data index and shows the time label and each
        // chart's value at that index.
        binding.drvMove.setOnMoveListener((rawX, rawY) -> {
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            }
            mTipSb.delete(0, mTipSb.length());
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
            // Before any points are drawn the tip text is left as it was.
            if (points == null || points.length <= 0) {
                return;
            }
            // Each pair of neighbouring points is split at its midpoint, with the left half
            // choosing index i and the right half i + 1. With points at x 100 and 140, rawX 115
            // gives index 0 and rawX 125 gives index 1. A touch before the first point or at or
            // past the last point matches no pair and leaves the tip unchanged.
            for (int i = 0; i < points.length - 1; i++) {
                if (rawX >= points[i].x && rawX < (points[i + 1].x + points[i].x) / 2) {
                    // The label lookup is guarded because after a week or month query the label
                    // count can differ from the point count.
                    mTipSb.append(getString(R.string.tip_time)).append(i < mXAxisList.size() ? mXAxisList.get(i) : "").append("\n");
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        // A chart with no data, or a series too short for this index, is left out
                        // of the tip.
                        if (!isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvMove.setTipText(mTipSb.toString());
                    break;
                } else if (rawX >= (points[i].x + points[i + 1].x) / 2 && rawX < points[i + 1].x) {
                    mTipSb.append(getString(R.string.tip_time)).append(i + 1 < mXAxisList.size() ? mXAxisList.get(i + 1) : "").append("\n");
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (!isEmpty(lineChartView.getData()) && i + 1 < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvMove.setTipText(mTipSb.toString());
                    break;
                }
            }
        });
        // The counter is lowered before the check, so reaching the first page hides the up button.
        // mCurPage stays in range only while that button is hidden on the first page.
        rxClickById(R.id.tv_device_record_page_up).subscribe((tmp -> {
            if (--mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDeviceRecordPageUp);
            }
            if (binding.tvDeviceRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDeviceRecordPageDown);
            }
            binding.llDeviceRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDeviceRecordInfo.addView(lineChartView);
            }
        }));
        // The counter is raised before the check, so reaching the last page hides the down button,
        // which keeps mCurPage below mPageList.size().
        rxClickById(R.id.tv_device_record_page_down).subscribe((tmp -> {
            if (++mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDeviceRecordPageDown);
            }
            if (binding.tvDeviceRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDeviceRecordPageUp);
            }
            binding.llDeviceRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDeviceRecordInfo.addView(lineChartView);
            }
        }));
    }

    /**
     * The arguments stay empty; the device address comes from the activity's intent instead.
     */
    public static Device8215TemperRecordFragment newFragment() {
        Device8215TemperRecordFragment fragment = new Device8215TemperRecordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Groups charts into pages greedily in list order. A chart's height is its tick count times
     * its tick spacing, and it joins the current page while the running total plus one more
     * spacing stays below visibleHeight. With heights 240 and 200, spacing 40 and visibleHeight
     * 500: 240 + 40 = 280 fits and 440 + 40 = 480 fits, giving one page. With visibleHeight 400,
     * 480 does not fit, giving the pages [first] and [second].
     */
    private void pagingLineChart(int visibleHeight) {
        float sumHeight = 0;
        int start = 0;
        int end = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            sumHeight += lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            if (sumHeight + lineChartView.getYAxisScaleSpace() < visibleHeight) {
                end++;
                // The last chart fit on the current page, so that page is closed and the loop
                // ends.
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> lineCharts = new ArrayList<>(mLineChartViewList.subList(start, end));
                    // Only the bottom chart of each page shows x-axis labels.
                    lineCharts.get(lineCharts.size() - 1).setShowXAxisText(true);
                    mPageList.add(lineCharts);
                    break;
                }
            } else {
                // Skips an empty page when the very first chart already does not fit.
                if (end > start) {
                    List<LineChartView> lineCharts = new ArrayList<>(mLineChartViewList.subList(start, end));
                    lineCharts.get(lineCharts.size() - 1).setShowXAxisText(true);
                    mPageList.add(lineCharts);
                }
                // The chart that did not fit starts a new page by itself, even when it alone is
                // taller than the visible height.
                sumHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                start = i;
                end = i + 1;
            }
            // Reached for the last chart only when it has just started a new page, which is then
            // closed here.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> lineCharts = new ArrayList<>(mLineChartViewList.subList(start, end));
                lineCharts.get(lineCharts.size() - 1).setShowXAxisText(true);
                mPageList.add(lineCharts);
                break;
            }
        }
    }

    /**
     * 解析按天的数据
     *
     * @param recordBeanX 某种类型的总数据实体类
     * @param yDatas      直接设置Y轴的值
     */
    private void parseRecordsByDayData(Query8215RecordsBean.RecordsListBeanX recordBeanX, List<Float> yDatas) {
        // Week and month parsing overwrite the shared x labels with dates. Day parsing puts the 25
        // hour labels back, but only when the current labels differ from them.
        if (mXAxisList != null && !mXAxisList.equals(getDayXAxisList())) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        // The series is reset to one zero per hour label (25), so hours without a record plot as
        // zero.
        yDatas.clear();
        yDatas.addAll(Collections.nCopies(mXAxisList.size(), 0f));
        // A null entry leaves every hour at zero; the day query uses this to clear a series.
        if (recordBeanX != null) {
            for (Query8215RecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordBeanX.getRecordsList()) {
                // The time text from index 11 on must parse to an integer from 0 to 24, which
                // becomes the slot index, so "07" sets slot 7. Non-numeric text throws
                // NumberFormatException, an index over 24 throws IndexOutOfBoundsException, and a
                // later record for the same hour replaces an earlier one.
                yDatas.set(Integer.parseInt(recordsListBean.getTime().substring(11)), recordsListBean.getValue());
            }
        }
    }

    /**
     * 解析按月的数据（会过滤数据只显示一个月的）
     *
     * @param recordBeanX 某种类型的总数据实体类
     * @param yDatas      直接设置Y轴的值
     */
    private void parseRecordsByMonth(Query8215RecordsBean.RecordsListBeanX recordBeanX, List<Float> yDatas) {
        // The shared label list is cleared here, so when both types arrive, the labels left are
        // those of the type parsed last.
        mXAxisList.clear();
        yDatas.clear();
        List<Query8215RecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeanList = recordBeanX
                .getRecordsList();
        // Only the last 31 entries in list order are kept.
        if (recordsListBeanList.size() > 31) {
            recordsListBeanList = recordsListBeanList.subList(recordsListBeanList.size() - 31,
                    recordsListBeanList.size());
        }
        for (int j = 0; j < recordsListBeanList.size(); j++) {
            Query8215RecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsListBeanList
                    .get(j);
            // The label is the record's time with its first five characters removed.
            String xAxis = recordsListBean.getTime().substring(5);
            float yAxis = recordsListBean.getValue();
            mXAxisList.add(xAxis);
            yDatas.add(yAxis);
        }

    }

    /**
     * 解析按周的数据（会过滤数据只显示一周的）
     *
     * @param recordBeanX 某种类型的总数据实体类
     * @param yDatas      直接设置Y轴的值
     */
    private void parseRecordsByWeek(Query8215RecordsBean.RecordsListBeanX recordBeanX, List<Float> yDatas) {
        // The shared label list is rebuilt here, so the type parsed last decides the labels for
        // both charts.
        mXAxisList.clear();
        yDatas.clear();
        List<Query8215RecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeanList = recordBeanX
                .getRecordsList();
        // Only the last 7 entries in list order are kept.
        if (recordsListBeanList.size() > 7) {
            recordsListBeanList = recordsListBeanList.subList(recordsListBeanList.size() - 7, recordsListBeanList.size());
        }
        for (int j = 0; j < recordsListBeanList.size(); j++) {
            Query8215RecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsListBeanList.get(j);
            // The label is the record's time with its first five characters removed, as in the
            // month parse.
            String xAxis = recordsListBean.getTime().substring(5);
            float yAxis = recordsListBean.getValue();
            mXAxisList.add(xAxis);
            yDatas.add(yAxis);
        }
    }

    /**
     * 查询按天的历史记录
     *
     * @param day       yyyy-MM-dd
     */
    private void queryRecordsByDay(String day, final String btAddress) {
        // timeType 5 requests one day's records; the week query sends 6 and the month query 2.
        Map<String, Object> mapParams = new HashMap<>(4);
        mapParams.put("mac", btAddress);
        mapParams.put("timeType", 5);
        mapParams.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        mapParams.put("day", day);
        // bindUntilEvent(DESTROY) ends the stream when the fragment is destroyed, so onSuccess
        // does not run against views that are gone.
        RetrofitClient.getApiService().queryPhotoRecords(mapParams, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8215RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8215RecordsBean> result) {
                        // A non-zero return code leaves both charts unchanged.
                        if (result.getRetCode() == 0) {
                            List<Query8215RecordsBean.RecordsListBeanX> recordsListBeanXList = result.getResult().getRecordsList();
                            // An empty answer zeroes both series, so the previous day's lines do
                            // not stay on screen.
                            if (isEmpty(recordsListBeanXList)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                parseRecordsByDayData(null, mTemperatureDatas);
                                parseRecordsByDayData(null, mHumidityData);
                                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                                lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
                            } else {
                                // A data type missing from the response plots as zeros.
                                parseRecordsByDayData(null, mTemperatureDatas);
                                parseRecordsByDayData(null, mHumidityData);
                                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                                lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
                                // Data types other than 2 and 3 are ignored; if a type appears
                                // twice, its last entry wins.
                                for (Query8215RecordsBean.RecordsListBeanX recordsListBeanX : recordsListBeanXList) {
                                    switch (recordsListBeanX.getDataType()) {
                                        case 2:
                                            parseRecordsByDayData(recordsListBeanX, mTemperatureDatas);
                                            lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                                            break;
                                        case 3:
                                            parseRecordsByDayData(recordsListBeanX, mHumidityData);
                                            lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
                                            break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 查询按月的历史记录
     */
    private void queryRecordsByMonth(final String btAddress) {
        // Unlike the day query, an empty month answer only shows a toast and leaves the charts as
        // they were.
        Map<String, Object> mapParams = new HashMap<>(3);
        mapParams.put("mac", btAddress);
        mapParams.put("timeType", 2);
        mapParams.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryPhotoRecords(mapParams, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8215RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8215RecordsBean> result) {
                        if (result.getRetCode() == 0) {
                            List<Query8215RecordsBean.RecordsListBeanX> recordsListBeanXList = result.getResult().getRecordsList();
                            // Nothing is reset here, so a chart whose type is absent keeps its
                            // earlier series.
                            if (isEmpty(recordsListBeanXList)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            } else {
                                for (Query8215RecordsBean.RecordsListBeanX recordsListBeanX : recordsListBeanXList) {
                                    switch (recordsListBeanX.getDataType()) {
                                        case 2:
                                            parseRecordsByMonth(recordsListBeanX, mTemperatureDatas);
                                            lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                                            break;
                                        case 3:
                                            parseRecordsByMonth(recordsListBeanX, mHumidityData);
                                            lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
                                            break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 查询按周的历史记录
     */
    private void queryRecordsByWeek(final String btAddress) {
        // timeType 6 requests the week records; an empty answer only shows a toast, as in the
        // month query.
        Map<String, Object> mapParams = new HashMap<>(3);
        mapParams.put("mac", btAddress);
        mapParams.put("timeType", 6);
        mapParams.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryPhotoRecords(mapParams, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8215RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8215RecordsBean> result) {
                        if (result.getRetCode() == 0) {
                            List<Query8215RecordsBean.RecordsListBeanX> recordsListBeanXList = result.getResult().getRecordsList();
                            if (isEmpty(recordsListBeanXList)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            } else {
                                for (Query8215RecordsBean.RecordsListBeanX recordsListBeanX : recordsListBeanXList) {
                                    switch (recordsListBeanX.getDataType()) {
                                        case 2:
                                            parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
                                            lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                                            break;
                                        case 3:
                                            parseRecordsByWeek(recordsListBeanX, mHumidityData);
                                            lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
                                            break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 设置日期选择的布局日期，查询选择天的数据
     */
    private void setSelectDate(Date date) {
        // The picker callback and both arrow buttons come here, so the shown text and the query
        // always use the same "yyyy-MM-dd" day.
        String dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(dateStr);
        queryRecordsByDay(dateStr, mBtAddress);
    }

    /**
     * 展示日历选择器
     */
    private void showDayPickerDialog() {
        // The picker was built with isDialog(true); when it has a dialog, its content is laid out
        // full width at the bottom with no side margins.
        Dialog mDialog = mTpvDay.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
                // Dims the screen behind the picker to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.show();
    }
}

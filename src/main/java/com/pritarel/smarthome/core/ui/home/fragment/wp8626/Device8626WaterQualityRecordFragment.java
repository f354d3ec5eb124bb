/*
 * Shows a device's water-quality readings as a line chart that can cover one chosen day, the last
 * seven days or the last thirty-one days, with the device address taken from the fragment
 * arguments. Each query method first draws a zero-filled chart sized for its period, then asks the
 * server for records and parses them into mQualityDatas and mXAxisList, which every mode shares. A
 * size of 25 labels in mXAxisList marks the day view, and both the day-response guard and the
 * touch tooltip rely on it. After the first layout pass the charts are split into height-limited
 * pages, and the move listener reads the current page to build a tooltip for the touched point.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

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
import com.pritarel.smarthome.core.bean.Query8626WaterQualityRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626WaterQualityRecordBinding;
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
 * Fragment for water-quality history; initView must run before initData, because initData draws on
 * lvQuality straight away.
 */
@SuppressLint("NonConstantResourceId")
public class Device8626WaterQualityRecordFragment extends BaseFragment<FragmentDevice8626WaterQualityRecordBinding> {

    /**
     * Date picker for the day view, built in initData once the selectable range has been set.
     */
    private TimePickerView mTpvDay;
    /**
     * Device address read from the arguments in initData; the week and month queries are skipped
     * while it is empty.
     */
    private String mBtAddress;
    private static final String ARG_MAC_8626_WATER_QUALITY_RECORD = "ARG_MAC_8626_WATER_QUALITY_RECORD";
    //时间类型
    private static final int TIME_TYPE_DAY = 1;
    /**
     * These codes only pick a parser in parseAllRecords; the server gets its own timeType numbers
     * (5 for a day, 6 for a week, 2 for a month).
     */
    private static final int TIME_TYPE_WEEK = 2;
    private static final int TIME_TYPE_MONTH = 3;

    /**
     * Picker range from 2000-01-01 up to today; initData sets both ends before the picker is
     * built.
     */
    private Calendar mStartDate = Calendar.getInstance();
    private Calendar mEndDate = Calendar.getInstance();
    /**
     * Index into mPageList of the page that is shown; the page buttons move it and the move
     * listener reads it.
     */
    private int mCurPage = 0;
    /**
     * Reused tooltip buffer, cleared with setLength(0) on each move event.
     */
    private StringBuilder mTipSb = new StringBuilder();
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Pages built by pagingLineChart, each an in-order slice of mLineChartViewList that fits in
     * the available height.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    LineChartView lvQuality;
    /**
     * Shared X labels: 25 hour labels in the day view, otherwise one label per date; parsers and
     * tooltips index into it.
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * Fixed Y ticks shared by every setData call.
     */
    List<Float> mYAxisList = AxisTickValues.getTicks0To100Step20Alt();
    /**
     * Chart values; showDefaultPicture replaces it with a new zero list sized to the labels, so
     * the day parser can set by hour index.
     */
    private List<Float> mQualityDatas = new ArrayList<>();

    @Override
    public FragmentDevice8626WaterQualityRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626WaterQualityRecordBinding.inflate(inflater, container,false);
    }

    /**
     * Builds one chart with 12-size axis text; pagingLineChart later switches on X text for the
     * last chart of each page.
     */
    private LineChartView createLineChartView(String name, int lineColor, boolean showXAxisText, String unit) {
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(name);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * Builds 25 labels, "0:00" through "24:00", so the closing hour of the day has its own point.
     */
    private List<String> getDayXAxisList() {
        List<String> xList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            xList.add(String.format("%s:00", String.valueOf(i)));
        }
        return xList;
    }

    /**
     * On confirm, writes the chosen date as yyyy-MM-dd into the date label and queries that day;
     * only year, month and day columns are shown.
     */
    private void initDayPickerDialog() {
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {
            String selectDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectDate);
            queryRecordsByDay(selectDate, mBtAddress);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * Stores the address in the arguments so initData can read it back, also after the fragment is
     * recreated.
     */
    public static Device8626WaterQualityRecordFragment newFragment(String address) {

        Bundle args = new Bundle();
        args.putString(ARG_MAC_8626_WATER_QUALITY_RECORD, address);
        Device8626WaterQualityRecordFragment fragment = new Device8626WaterQualityRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 折线图分页
     *
     * @param height 可用高度
     */
    private void pagingLineChart(int height) {
        // Pages are cut by summed chart heights (ticks times tick spacing). Example with charts
        // 200 high and height 300: chart 0 gives 200+40<300, so last is 1; chart 1 gives 400+40 ≥
        // 300, which closes page [0,1], restarts at 200 and ends with page [1,2]. With height 500,
        // both charts fit on one page.
        int last = 0;
        float tempHeight = 0;
        int first = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView chartView = mLineChartViewList.get(i);
            //累计折线图高度
            tempHeight += chartView.getYAxisScaleList().size() * chartView.getYAxisScaleSpace();
            // Adds one more tick spacing as margin, so a chart fits only if the page still has
            // room below it.
            if (tempHeight + chartView.getYAxisScaleSpace() < height) {
                last++;
                // The final chart also fits, so the page is closed here, and the break skips the
                // flush below that would add it twice.
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> subList = new ArrayList<>(mLineChartViewList.subList(first, last));
                    //设置最后一个折线图显示X轴文字
                    subList.get(subList.size() - 1).setShowXAxisText(true);
                    mPageList.add(subList);
                    break;
                }
            } else {
                // Closes the pending page only if it holds a chart, then starts a new page with
                // the current chart, its height already counted.
                if (last > first) {
                    List<LineChartView> subList = new ArrayList<>(mLineChartViewList.subList(first, last));
                    //设置最后一个折线图显示X轴文字
                    subList.get(subList.size() - 1).setShowXAxisText(true);
                    mPageList.add(subList);
                }
                tempHeight = chartView.getYAxisScaleList().size() * chartView.getYAxisScaleSpace();
                last = i + 1;
                first = i;
            }
            // Reached when the final chart opened a new page, so that one-chart page is added.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> subList = new ArrayList<>(mLineChartViewList.subList(first, last));
                //设置最后一个折线图显示X轴文字
                subList.get(subList.size() - 1).setShowXAxisText(true);
                mPageList.add(subList);
            }
        }
    }

    /**
     * An empty list only clears the day chart; for week or month it keeps the zero chart drawn by
     * the query method and shows a toast.
     */
    private void parseAllRecords(List<Query8626WaterQualityRecordsBean.RecordsListBeanX> recordsList, int timeType) {
        if (isEmpty(recordsList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            // The parse call returns at once for null, so the day chart is reset through
            // showDefaultLinearPicture.
            if (timeType == TIME_TYPE_DAY) {
                parseRecordsByDayData(null, mQualityDatas);
                showDefaultLinearPicture();
            }
        } else {
            Query8626WaterQualityRecordsBean.RecordsListBeanX recordsListBeanX;
            // Each record group redraws the chart. In the day view, after parsing, index 24
            // ("24:00") copies index 23, because no hour maps to it.
            for (int i = 0; i < recordsList.size(); i++) {
                recordsListBeanX = recordsList.get(i);
                if (timeType == TIME_TYPE_DAY) {
                    //一天数据
                    parseRecordsByDayData(recordsListBeanX, mQualityDatas);
                    //最后一个点使用前一个点的数据填充
                    mQualityDatas.set(mQualityDatas.size() - 1, mQualityDatas.get(mQualityDatas.size() - 2));
                } else if (timeType == TIME_TYPE_WEEK) {
                    //一周数据
                    parseRecordsByWeek(recordsListBeanX, mQualityDatas);
                } else {
                    //一月数据
                    parseRecordsByMonth(recordsListBeanX, mQualityDatas);
                }
                //获取数据更新显示
                lvQuality.setData(mQualityDatas, mXAxisList, mYAxisList, false);
            }
        }
    }

    /**
     * Writes values in place by hour, so dataList must already hold 25 entries, as
     * queryRecordsByDay makes sure.
     */
    private void parseRecordsByDayData(Query8626WaterQualityRecordsBean.RecordsListBeanX recordsListBeanX,
                                          List<Float> dataList) {
        if (recordsListBeanX == null) return;
        //提取Y轴数据
        String dateTemp = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim().substring(8, 10);
        // Times are read as yyyy-MM-dd followed by the hour starting at character 11; hours with
        // no record keep their zero.
        for (Query8626WaterQualityRecordsBean.RecordsListBeanX.RecordsListBean recordBean : recordsListBeanX.getRecordsList()) {
            String day = recordBean.getTime().substring(8, 10);
            String hour = recordBean.getTime().substring(11);
            // Compares only the day-of-month characters of the shown date and the record, not
            // month or year.
            if (dateTemp.equals(day)) {
                // An hour text of "07" parses to 7, so the value goes to index 7, under the "7:00"
                // label.
                dataList.set(Integer.parseInt(hour), recordBean.getValue());
            }
        }
    }

    /**
     * Replaces the default 31 date labels with labels taken from the records themselves.
     */
    private void parseRecordsByMonth(Query8626WaterQualityRecordsBean.RecordsListBeanX recordsListBeanX,
                                        List<Float> dataList) {
        //清空X轴数据
        mXAxisList.clear();
        //清空数据集合
        dataList.clear();
        List<Query8626WaterQualityRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
        // Keeps the last 31 records, assuming the list is in time order; 40 records would keep
        // indices 9 to 39.
        if (recordsList.size() > 31) {//只保留最近31条数据
            recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }
        for (int i = 0; i < recordsList.size(); i++) {
            Query8626WaterQualityRecordsBean.RecordsListBeanX.RecordsListBean recordBean = recordsList.get(i);
            // Drops the first five characters (year and dash for a yyyy-MM-dd time) to match the
            // MM-dd default labels.
            String time = recordBean.getTime().substring(5);
            float value = recordBean.getValue();
            mXAxisList.add(time);
            dataList.add(value);
        }
    }

    /**
     * Same as the month parser but keeps at most the last 7 records.
     */
    private void parseRecordsByWeek(Query8626WaterQualityRecordsBean.RecordsListBeanX recordsListBeanX,
                                       List<Float> dataList) {
        //清空X轴数据
        mXAxisList.clear();
        //清空数据集合
        dataList.clear();
        List<Query8626WaterQualityRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
        // Ten records keep indices 3 to 9.
        if (recordsList.size() > 7) {//只保留最近7条数据
            recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }
        for (int i = 0; i < recordsList.size(); i++) {
            Query8626WaterQualityRecordsBean.RecordsListBeanX.RecordsListBean recordBean = recordsList.get(i);
            String time = recordBean.getTime().substring(5);
            float value = recordBean.getValue();
            mXAxisList.add(time);
            dataList.add(value);
        }
    }

    /**
     * Resets to the 25-label zero chart before sending, so the parser finds a 25-entry list and
     * the response guard sees day mode.
     */
    private void queryRecordsByDay(String date, String macAddress) {
        showDefaultLinearPicture();
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", macAddress);
        // Server code for a single-day query; the day parameter carries the yyyy-MM-dd date.
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", date);
        RetrofitClient.getApiService().queryBlelWqRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8626WaterQualityRecordsBean>>(activity, false) {
                    // A nonzero retCode, or a response arriving after a switch to week or month,
                    // leaves the chart unchanged.
                    @Override
                    public void onSuccess(DataResponse<Query8626WaterQualityRecordsBean> response) {
                        // 25 labels means the day view is still shown; otherwise week or month has replaced it.
                        if (response.getRetCode() == 0 && mXAxisList.size() == 25) {
                            List<Query8626WaterQualityRecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * Draws 31 zero points labelled from 30 days ago to today, then requests server timeType 2.
     */
    private void queryRecordsByMonth(String macAddress) {
        showDefaultMonthPicture();
        //获取最近一个月的数据
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", macAddress);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryBlelWqRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8626WaterQualityRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8626WaterQualityRecordsBean> response) {
                        // Unlike the day query, this does not check which view is shown before
                        // parsing.
                        if (response.getRetCode() == 0) {
                            List<Query8626WaterQualityRecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * Draws 7 zero points labelled from 6 days ago to today, then requests server timeType 6.
     */
    private void queryRecordsByWeek(String macAddress) {
        showDefaultWeekPicture();
        //获取最近一个周的数据
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", macAddress);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryBlelWqRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8626WaterQualityRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8626WaterQualityRecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query8626WaterQualityRecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * Shared by the arrow buttons: updates the label first, because the day parser reads the
     * selected day back from it.
     */
    private void setSelectDate(Date date) {
        String selectDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectDate);
        queryRecordsByDay(selectDate, mBtAddress);
    }

    /**
     * Resets the labels to the 25 hour labels and draws zeros.
     */
    private void showDefaultLinearPicture() {
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * Builds today minus 30 through today, 31 dates, and keeps only MM-dd.
     */
    private void showDefaultMonthPicture() {
        List<String> monthList = new ArrayList<>();
        //今天
        String curDate = DateUtils.formatNow("yyyy-MM-dd");
        // Offsets -30 to -1, then today is added after the loop.
        for (int i = -30; i < 0; i++) {
            monthList.add(DateUtils.addDays(curDate, "yyyy-MM-dd", i));
        }
        //加上今天日期
        monthList.add(curDate);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String day : monthList) {
            mXAxisList.add(day.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * Skips drawing when there are no labels; otherwise gives one zero per label.
     */
    private void showDefaultPicture(List<String> xAxisList) {
        if (isEmpty(xAxisList)) return;
        //默认图
        mQualityDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0f));
        lvQuality.setData(mQualityDatas, xAxisList, mYAxisList, false);
    }

    /**
     * Offsets -6 to -1 plus today give 7 labels.
     */
    private void showDefaultWeekPicture() {
        List<String> weekList = new ArrayList<>();
        //今天
        String curDate = DateUtils.formatNow("yyyy-MM-dd");
        for (int i = -6; i < 0; i++) {
            weekList.add(DateUtils.addDays(curDate, "yyyy-MM-dd", i));
        }
        //加上今天日期
        weekList.add(curDate);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String day : weekList) {
            mXAxisList.add(day.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the range must be set before the picker is built, and the label must hold
        // a date before the query result is parsed.
        mBtAddress = getArguments().getString(ARG_MAC_8626_WATER_QUALITY_RECORD);
        String currentDay = DateUtils.formatNow("yyyy-MM-dd");
        String[] currentDate = currentDay.split("-");
        mStartDate.set(2000, 0, 1);
        // Calendar months start at zero, so the parsed month is lowered by one.
        mEndDate.set(Integer.parseInt(currentDate[0]), Integer.parseInt(currentDate[1]) - 1, Integer.parseInt(currentDate[2]));
        //默认显示按日查询
        showDefaultLinearPicture();
        initDayPickerDialog();
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(currentDay);
        queryRecordsByDay(currentDay, mBtAddress);
    }

    @Override
    public void initView() {
        // The only chart in the list, so paging always yields a single page here.
        lvQuality = createLineChartView(getString(R.string.chart_water_quality_cleanliness), ContextCompat.getColor(activity, R.color.line_chart_color_two), false, getString(R.string.unit_humidity));
        mLineChartViewList.add(lvQuality);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Previous day: clears the week/month selection so the buttons reflect the day view again.
        rxClickById(R.id.iv_type_two_left)
                .subscribe(o -> {
                    recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
                    // One calendar day back in the local time zone.
                    Date nextDate = DateUtils.parseDate(DateUtils.addDays(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd", -1), "yyyy-MM-dd");
                    setSelectDate(nextDate);
                });
        rxClickById(R.id.iv_type_two_right)
                .subscribe(o -> {
                    String selectDateTemp = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
                    // Stops at today, so the right arrow never moves into the future.
                    if (selectDateTemp.equals(DateUtils.formatNow("yyyy-MM-dd"))) return;
                    recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
                    Date nextDate = DateUtils.parseDate(DateUtils.addDays(selectDateTemp, "yyyy-MM-dd", 1), "yyyy-MM-dd");
                    setSelectDate(nextDate);
                });
        rxClickById(R.id.tv_type_two_date)
                .subscribe(o -> {
                    recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
                    // Opens the picker on the date shown in the label rather than on the last
                    // confirmed date.
                    long selectTime = DateUtils.parseDate(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.setTime(DateUtils.getDateFromMillis(selectTime, "yyyy-MM-dd"));
                    mTpvDay.setDate(selectedDate);
                    mTpvDay.show();
                });
        rxClickById(R.id.rb_type_two_week)
                .subscribe(o -> {
                    // Shows a toast, then runs the query, which draws the default chart at once.
                    if (!TextUtils.isEmpty(mBtAddress)) {
                        getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                        queryRecordsByWeek(mBtAddress);
                    }
                });
        rxClickById(R.id.rb_type_two_month)
                .subscribe(o -> {
                    if (!TextUtils.isEmpty(mBtAddress)) {
                        getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                        queryRecordsByMonth(mBtAddress);
                    }
                });
        // Paging needs real view heights, so it waits for the first layout pass.
        binding.drvDevice8626WaterQualityMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so paging runs a single time; running again would append
                // duplicate pages.
                binding.drvDevice8626WaterQualityMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //分页(减去分页区域的高度)
                pagingLineChart(binding.drvDevice8626WaterQualityMove.getHeight() - binding.rlDevice8626WaterQualityRecordPage.getHeight());
                // The page bar is only shown when there is more than one page.
                if (mPageList.size() > 1) {
                    //显示分页区域
                    getUiDelegate().showView(binding.rlDevice8626WaterQualityRecordPage);
                }
                binding.llDevice8626WaterQualityRecordInfo.removeAllViews();
                for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                    binding.llDevice8626WaterQualityRecordInfo.addView(lineChartView);
                }
            }
        });
        // Turns a touch x position into the nearest data point and shows its label and values for
        // every chart on the page.
        binding.drvDevice8626WaterQualityMove.setOnMoveListener((eventX, eventY) -> {
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            } else {
                mTipSb.setLength(0);
            }
            // Point positions come from the first chart of the page; the charts on a page share
            // one X axis.
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length - 1; i++) {
                    // Left half of the gap between points i and i+1 selects point i; touches
                    // outside the first and last points change nothing.
                    if (eventX >= points[i].x && eventX < (points[i].x + points[i + 1].x) / 2f) {
                        if (mXAxisList.size() == 25) {//按日显示时段
                            // In the day view a point stands for the hour ending at its label, so
                            // point 3 shows "2:00~3:00" and point 0 wraps to "23:00~0:00".
                            if (i == 0) {
                                mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                            } else {
                                mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                            }
                        } else {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                        }
                        for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                            LineChartView chartView = mPageList.get(mCurPage).get(j);
                            // Skips charts with too few values for this index.
                            if (!isEmpty(chartView.getData()) && i < chartView.getData().size()) {
                                mTipSb.append(chartView.getLineChartName()).append(":").append(chartView.getData().get(i));
                                if (j != mPageList.get(mCurPage).size() - 1) {
                                    mTipSb.append("\n");
                                }
                            }
                        }
                        binding.drvDevice8626WaterQualityMove.setTipText(mTipSb.toString());
                        break;
                    } else if (eventX >= (points[i].x + points[i + 1].x) / 2f && eventX < points[i + 1].x) {
                        // Right half of the gap selects point i+1, shown as the range from label i
                        // to label i+1.
                        if (mXAxisList.size() == 25) {
                            mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
                        } else {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                        }
                        for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                            LineChartView chartView = mPageList.get(mCurPage).get(j);
                            if (!isEmpty(chartView.getData()) && (i + 1) < chartView.getData().size()) {
                                mTipSb.append(chartView.getLineChartName()).append(":").append(chartView.getData().get(i + 1));
                                if (j != mPageList.get(mCurPage).size() - 1) {
                                    mTipSb.append("\n");
                                }
                            }
                        }
                        binding.drvDevice8626WaterQualityMove.setTipText(mTipSb.toString());
                        break;
                    }
                }
            }
        });
        // Does not check mCurPage itself; relies on the up button being gone on the first page.
        rxClickById(R.id.tv_device_8626_water_quality_record_page_up)
                .subscribe(o -> {
                    mCurPage--;
                    // Hides the up button on reaching the first page and shows the down button
                    // again if it was hidden.
                    if (mCurPage == 0) {
                        getUiDelegate().goneView(binding.tvDevice8626WaterQualityRecordPageUp);
                    }
                    if (binding.tvDevice8626WaterQualityRecordPageDown.getVisibility() == View.GONE) {
                        //显示下一页
                        getUiDelegate().showView(binding.tvDevice8626WaterQualityRecordPageDown);
                    }
                    binding.llDevice8626WaterQualityRecordInfo.removeAllViews();
                    for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                        binding.llDevice8626WaterQualityRecordInfo.addView(lineChartView);
                    }
                });
        // Hides the down button on reaching the last page, which keeps mCurPage within mPageList.
        rxClickById(R.id.tv_device_8626_water_quality_record_page_down)
                .subscribe(o -> {
                    mCurPage++;
                    if (mCurPage == mPageList.size() - 1) {
                        getUiDelegate().goneView(binding.tvDevice8626WaterQualityRecordPageDown);
                    }
                    if (binding.tvDevice8626WaterQualityRecordPageUp.getVisibility() == View.GONE) {
                        //显示上一页
                        getUiDelegate().showView(binding.tvDevice8626WaterQualityRecordPageUp);
                    }
                    binding.llDevice8626WaterQualityRecordInfo.removeAllViews();
                    for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                        binding.llDevice8626WaterQualityRecordInfo.addView(lineChartView);
                    }
                });
    }
}

/*
 * Shows a device's temperature and humidity history as two line charts: one day by hour, the last
 * seven days, or the last thirty-one days. Each query first draws a default axis with placeholder
 * values (0 for temperature, 20 for humidity). It then calls queryTootRecords, and on a return
 * code of 0 it fills the shared axis list and the two value lists by data type 2 or 3. On first
 * layout the charts are split into pages that fit the visible height, and page buttons swap which
 * page the container shows. A move listener turns the finger's X position into a point index and
 * shows that time with each chart's value.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3932;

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
import com.pritarel.smarthome.core.bean.Query3931OtherRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice3931AirIndexRecordBinding;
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
 * Description: 3932空气指数记录界面
 */
@SuppressLint("NonConstantResourceId")
public class Device3932AirIndexRecordFragment extends BaseFragment<FragmentDevice3931AirIndexRecordBinding> {
    /**
     * 日
     */
    private static final int TIME_TYPE_DAY = 1;
    /**
     * 周
     */
    private static final int TIME_TYPE_WEEK = 2;
    /**
     * 月
     */
    private static final int TIME_TYPE_MONTH = 3;

    /**
     * 开始时间
     */
    private Calendar mStartDate = Calendar.getInstance();

    /**
     * 结束时间
     */
    private Calendar mEndDate = Calendar.getInstance();

    /**
     * 蓝牙地址
     */
    private String mBtAddress;

    /**
     * 当前显示的是第几页
     */
    private int mCurPage = 0;

    /**
     * 提示字符串
     */
    private StringBuilder mTipSb = new StringBuilder();

    /**
     * 测量值可视化
     */
    LineChartView lvTemperature;
    /**
     * Created in initView after lvTemperature; both are added to mLineChartViewList in that order,
     * which is the order pagingLineChart packs them into pages.
     */
    LineChartView lvHumidity;

    /**
     * 所有的图表View集合
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();

    /**
     * 图表数据分页集合
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * 时间轴
     */
    List<String> mXAxisList = new ArrayList<>();

    /**
     * Y轴数据
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            // Keys match the record data types handled in parseAllRecords: 2 selects the
            // temperature ticks and 3 the humidity ticks, and every setData call takes its Y scale
            // from here.
            put(2, AxisTickValues.getTicksMinus20To60Step20());
            put(3, AxisTickValues.getTicks0To100Step20());
        }
    };

    /**
     * 温度数据
     */
    private List<Float> mTemperatureDatas = new ArrayList<>();

    /**
     * 湿度数据
     */
    private List<Float> mHumidityData = new ArrayList<>();

    /**
     * 时间选择器
     */
    private TimePickerView mTpvDay;

    @Override
    public FragmentDevice3931AirIndexRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToParent false, so the returned root is attached by the caller
        // rather than here.
        return FragmentDevice3931AirIndexRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Needs an arguments Bundle, as newFragment sets; without one getArguments() is null and
        // this throws. A missing "btAddress" leaves mBtAddress null, which the week and month
        // buttons skip but the day query still sends.
        mBtAddress = arguments.getString("btAddress");

        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        String[] dateArray = currentDate.split("-");
        // Lower bound of the picker range; both bounds must be set before initDayPickerDialog
        // reads them.
        mStartDate.set(2000, 0, 1);
        // Builds the picker's upper bound from today's formatted text; the month is reduced by one
        // because Calendar months start at 0, so a month field of 3 becomes index 2.
        mEndDate.set(Integer.parseInt(dateArray[0]), Integer.parseInt(dateArray[1]) - 1, Integer.parseInt(dateArray[2]));

        // Draws the 25-hour placeholder axis so the charts have data and Y ticks before any
        // response; this uses lvTemperature and lvHumidity, so initView must already have run.
        showDefaultLinearPicture();

         /* 日时间选择器*/
        initDayPickerDialog();

        //设置当前的日期
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(currentDate);
        queryRecordsByDay(currentDate, mBtAddress);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // false hides X-axis labels for now; pagingLineChart later turns them on for the last
        // chart of each page.
        lvTemperature = createLineChartView(getString(R.string.device_info_temperature), ContextCompat.getColor(activity, R.color.line_chart_color_two), false, getString(R.string.unit_temperature));
        lvHumidity = createLineChartView(getString(R.string.device_info_humidity), ContextCompat.getColor(activity, R.color.line_chart_color_three), false, getString(R.string.unit_humidity));

        mLineChartViewList.add(lvTemperature);
        mLineChartViewList.add(lvHumidity);
    }

    /**
     * 设置监听
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //往前一天
        rxClickById(R.id.iv_type_two_left).subscribe(o -> {
            // Clearing the week/month selection puts the screen back in day mode, which the day
            // query's response check requires before drawing.
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // Steps back one calendar day.
            Date dayOfLeft = DateUtils.parseDate(DateUtils.addDays(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd", -1), "yyyy-MM-dd");
            setSelectDate(dayOfLeft);
        });

        //往后一天
        rxClickById(R.id.iv_type_two_right).subscribe(o -> {
            String currentDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            String dateNow = DateUtils.formatNow("yyyy-MM-dd");
            // The right arrow stops at today by comparing the shown text with today's date in the
            // same yyyy-MM-dd form; on today the selection is left untouched because clearCheck
            // comes after this test.
            if (currentDate.equals(dateNow)) {
                return;
            }
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            Date dayOfRight = DateUtils.parseDate(DateUtils.addDays(currentDate, "yyyy-MM-dd", 1), "yyyy-MM-dd");
            setSelectDate(dayOfRight);
        });

        //时间选择
        rxClickById(R.id.tv_type_two_date).subscribe(o -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // Converts the shown day to milliseconds and back to a Date so the picker opens on
            // that day rather than on its initial end date.
            long dateMillis = DateUtils.parseDate(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.getDateFromMillis(dateMillis, "yyyy-MM-dd"));
            mTpvDay.setDate(calendar);
            mTpvDay.show();
        });

        //按周筛选
        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
            // Runs only with a non-empty address; the toast appears as soon as the button is
            // tapped, before the request returns.
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(mBtAddress);
            }
        });

        //按月筛选
        rxClickById(R.id.rb_type_two_month).subscribe(o -> {
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(mBtAddress);
            }
        });

        binding.drvDevice3931AirIndexMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so paging runs a single time, on the first layout when heights
                // are known; pagingLineChart appends to mPageList without clearing, so repeated
                // runs would add duplicate pages.
                binding.drvDevice3931AirIndexMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Height left for charts is the drag view minus the page bar; e.g. 1200 - 100
                // gives 1100 px to pagingLineChart.
                int visibleHeight = binding.drvDevice3931AirIndexMove.getHeight() - binding.rlDevice3931AirIndexRecordPage.getHeight();
                pagingLineChart(visibleHeight);

                // The page bar is shown only when the charts did not fit on one page.
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDevice3931AirIndexRecordPage);
                }
                binding.llDevice3931AirIndexRecordInfo.removeAllViews();

                for (LineChartView chartView : mPageList.get(mCurPage)) {
                    binding.llDevice3931AirIndexRecordInfo.addView(chartView);
                }
            }
        });

        //监听手指滑动
        binding.drvDevice3931AirIndexMove.setOnMoveListener((rawX, rawY) -> {
            // One builder is reused per move event: cleared rather than reallocated.
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            } else {
                mTipSb.setLength(0);
            }

            // Point positions come from the first chart on the visible page; all charts share
            // mXAxisList, so the same index is then read from each chart's data.
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();

            if (points == null || points.length <= 0) {
                return;
            }

            // Each adjacent pair of points splits at its midpoint: X from point i up to the
            // midpoint selects index i, from the midpoint up to point i+1 selects i+1. With points
            // at 0, 40, 80 and rawX 55, the pair 40/80 has midpoint 60, so index 1 is chosen.
            // Before the first point or at or past the last one nothing matches and the tip is not
            // updated.
            for (int i = 0; i < points.length - 1; i++) {
                if (rawX >= points[i].x && rawX < (points[i].x + points[i + 1].x) / 2) {
                    if (i < mXAxisList.size()) {
                        // 25 labels means the day axis, and the tip shows the hour range ending at
                        // the chosen point: index 5 gives "4:00~5:00", and index 0 wraps to labels
                        // 23 and 0, "23:00~0:00". Other axis lengths show the tip_time string and
                        // the single label.
                        if (mXAxisList.size() == 25) {
                            if (i == 0) {
                                mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                            } else {
                                mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                            }
                        } else {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                        }
                    }

                    // Adds "name:value" for each chart on the page whose data reaches this index;
                    // a newline separates entries except after the page's last chart by position
                    // n.
                    for (int n = 0; n < mPageList.get(mCurPage).size(); n++) {
                        LineChartView chartView = mPageList.get(mCurPage).get(n);
                        if (isEmpty(chartView.getData())) {
                            continue;
                        }
                        if (i < chartView.getData().size()) {
                            mTipSb.append(chartView.getLineChartName()).append(":").append(chartView.getData().get(i));
                            if (n != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvDevice3931AirIndexMove.setTipText(mTipSb.toString());
                    break;
                } else if (rawX >= (points[i].x + points[i + 1].x) / 2 && rawX < points[i + 1].x) {
                    if (i + 1 < mXAxisList.size()) {
                        if (mXAxisList.size() == 25) {
                            mTipSb.append(mXAxisList.get(i));
                            mTipSb.append("~").append(mXAxisList.get(i + 1)).append("\n");
                        } else {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                        }
                    }
                    for (int n = 0; n < mPageList.get(mCurPage).size(); n++) {
                        LineChartView chartView = mPageList.get(mCurPage).get(n);
                        if (isEmpty(chartView.getData())) {
                            continue;
                        }
                        if (i + 1 < chartView.getData().size()) {
                            mTipSb.append(chartView.getLineChartName()).append(":").append(chartView.getData().get(i + 1));
                            if (n != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvDevice3931AirIndexMove.setTipText(mTipSb.toString());
                    break;
                }
            }
        });

        // Moves one page back; on reaching page 0 it hides itself and reveals page down if hidden,
        // so the buttons' visibility marks which moves remain.
        rxClickById(R.id.tv_device_3931_air_index_record_page_up).subscribe(o -> {
            mCurPage--;
            if (mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDevice3931AirIndexRecordPageUp);
            }
            if (binding.tvDevice3931AirIndexRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice3931AirIndexRecordPageDown);
            }
            // Emptied first so the old page's charts leave the container; adding a view that still
            // has a parent throws.
            binding.llDevice3931AirIndexRecordInfo.removeAllViews();
            for (LineChartView chartView : mPageList.get(mCurPage)) {
                binding.llDevice3931AirIndexRecordInfo.addView(chartView);
            }
        });
        // Moves one page forward; on reaching the last page it hides itself and reveals page up if
        // hidden.
        rxClickById(R.id.tv_device_3931_air_index_record_page_down).subscribe(o -> {
            mCurPage++;
            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDevice3931AirIndexRecordPageDown);
            }
            if (binding.tvDevice3931AirIndexRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice3931AirIndexRecordPageUp);
            }
            binding.llDevice3931AirIndexRecordInfo.removeAllViews();
            for (LineChartView chartView : mPageList.get(mCurPage)) {
                binding.llDevice3931AirIndexRecordInfo.addView(chartView);
            }
        });
    }

    /**
     * 创建折线图
     *
     * @param chartName    名称
     * @param lineColor    折线颜色
     * @param showXAxis    是否显示X轴坐标
     * @param chartUnitStr 单位
     */
    private LineChartView createLineChartView(String chartName, int lineColor, boolean showXAxis, String chartUnitStr) {
        // Builds a chart with size-12 scale text on both axes; its values, labels and Y ticks
        // arrive later through setData.
        LineChartView lineView = new LineChartView(activity);
        lineView.setLineChartName(chartName);
        lineView.setLineColor(lineColor);
        lineView.setShowXAxisText(showXAxis);
        lineView.setUnitText(chartUnitStr);
        lineView.setXAxisScaleTextSize(12);
        lineView.setYAxisScaleTextSize(12);
        return lineView;
    }

    /**
     * 生成默认的时间集合（一天24小时）
     */
    private List<String> getDayXAxisList() {
        // Returns 25 labels, "0:00" through "24:00"; %s prints the int unpadded, so hours read
        // "5:00", not "05:00". The move listener tests for this length of 25 to recognise the day
        // view.
        List<String> xAxisList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            xAxisList.add(String.format("%s:00", i));
        }
        return xAxisList;
    }

    /**
     * 初始化年月日时间选择器
     */
    private void initDayPickerDialog() {
        // On confirm, writes the chosen day into the date text and queries it. The type array
        // enables only year, month and day columns; range and initial date come from mStartDate
        // and mEndDate.
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {
            // 触发事件
            String currentDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(currentDate);
            queryRecordsByDay(currentDate, mBtAddress);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * 分页显示
     */
    private void pagingLineChart(int visibleHeight) {
        // Packs charts into pages in list order. A chart's height is taken as tick count times
        // tick spacing; it joins the current page while the running total plus one extra spacing
        // stays below visibleHeight, otherwise it starts a new page. With visibleHeight 1000 and
        // two charts of 6 ticks at spacing 100: 600 + 100 < 1000 keeps temperature on page 0, 1200
        // + 100 fails, so humidity starts page 1.
        float heightSum = 0;
        int start = 0;
        int end = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView chartView = mLineChartViewList.get(i);
            heightSum += chartView.getYAxisScaleList().size() * chartView.getYAxisScaleSpace();
            if (heightSum + chartView.getYAxisScaleSpace() < visibleHeight) {
                end++;
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> list = new ArrayList<>(mLineChartViewList.subList(start, end));
                    // The last chart of each page shows X-axis labels, so every page ends with a
                    // time axis.
                    list.get(list.size() - 1).setShowXAxisText(true);
                    mPageList.add(list);
                    break;
                }
            } else {
                // end > start is false when the very first chart already overflows; no empty page
                // is added and that chart still opens its own page.
                if (end > start) {
                    List<LineChartView> list = new ArrayList<>(mLineChartViewList.subList(start, end));
                    list.get(list.size() - 1).setShowXAxisText(true);
                    mPageList.add(list);
                }
                heightSum = chartView.getYAxisScaleList().size() * chartView.getYAxisScaleSpace();
                end = i + 1;
                start = i;
            }
            // Reached for the last chart only when it did not fit, closing the page it just
            // opened.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> list = new ArrayList<>(mLineChartViewList.subList(start, end));
                list.get(list.size() - 1).setShowXAxisText(true);
                mPageList.add(list);
                break;
            }
        }
    }

    /**
     * Routes each returned series by data type: 2 fills temperature, 3 humidity, and any other
     * type is ignored. Day data is written into the placeholder lists by hour; week and month data
     * replace the value list and the shared mXAxisList. An empty result shows a toast; for day the
     * placeholder axis is redrawn, while week and month keep the default axis drawn before the
     * request.
     */
    private void parseAllRecords(List<Query3931OtherRecordsBean.RecordsListBeanX> recordsList, int type) {
        if (isEmpty(recordsList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            if (type == TIME_TYPE_DAY) {
                parseRecordsByDayData(null, mTemperatureDatas);
                parseRecordsByDayData(null, mHumidityData);
                showDefaultLinearPicture();
            }
        } else {
            for (Query3931OtherRecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
                switch (recordsListBeanX.getDataType()) {
                    case 2:
                        if (type == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsListBeanX, mTemperatureDatas);
                        } else if (type == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
                        } else {
                            parseRecordsByMonth(recordsListBeanX, mTemperatureDatas);
                        }
                        // Week and month parsing clears mXAxisList for each series, so with both
                        // types present the list ends up holding the times of the series parsed
                        // last.
                        lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
                        break;
                    case 3:
                        if (type == TIME_TYPE_DAY) {
                            parseRecordsByDayData(recordsListBeanX, mHumidityData);
                        } else if (type == TIME_TYPE_WEEK) {
                            parseRecordsByWeek(recordsListBeanX, mHumidityData);
                        } else {
                            parseRecordsByMonth(recordsListBeanX, mHumidityData);
                        }
                        lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
                        break;
                }
            }
        }
    }

    /**
     * 解析日数据
     */
    private void parseRecordsByDayData(Query3931OtherRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> dataList) {
        // Writes in place by hour index, so dataList must already hold 25 entries as
        // showDefaultLinearPicture provides; hours without a record keep their placeholder (0 or
        // 20). The text from index 11 of each time must parse as a whole number 0 to 24, or this
        // throws.
        if (recordsListBeanX != null) {
            List<Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
            for (Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsList) {
                String hour = recordsListBean.getTime().substring(11);
                // Humidity below 20 is raised to 20, the same as the humidity placeholder; e.g.
                // 12.5 is drawn as 20.
                if (recordsListBeanX.getDataType() == 3) {
                    float value = recordsListBean.getValue();
                    if (value < 20) {
                        value = 20;
                    }
                    dataList.set(Integer.parseInt(hour), value);
                } else {
                    dataList.set(Integer.parseInt(hour), recordsListBean.getValue());
                }
            }
        }
    }

    /**
     * 一月的记录
     */
    private void parseRecordsByMonth(Query3931OtherRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> dataList) {
        // Both lists start empty, so the axis is rebuilt only from this series' times.
        mXAxisList.clear();
        dataList.clear();
        List<Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
        int size = recordsList.size();
        // Keeps the last 31 records in list order; e.g. 40 records become subList(9, 40).
        if (size > 31) {
            recordsList = recordsList.subList(size - 31, size);
        }

        for (int i = 0; i < recordsList.size(); i++) {
            Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean item = recordsList.get(i);
            // Drops the first five characters of each time for the label; for yyyy-MM-dd text that
            // leaves MM-dd, the same form the default month axis uses.
            String time = item.getTime().substring(5);
            float value = item.getValue();
            mXAxisList.add(time);

            if (recordsListBeanX.getDataType() == 3 && value < 20) {
                value = 20;
            }
            dataList.add(value);
        }
    }

    /**
     * 一周的记录
     */
    private void parseRecordsByWeek(Query3931OtherRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> dataList) {
        mXAxisList.clear();
        dataList.clear();
        List<Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
        int size = recordsList.size();
        // Same trimming with a cap of 7; e.g. 10 records keep indices 3 to 9.
        if (size > 7) {
            recordsList = recordsList.subList(size - 7, size);
        }

        for (int i = 0; i < recordsList.size(); i++) {
            Query3931OtherRecordsBean.RecordsListBeanX.RecordsListBean item = recordsList.get(i);
            String time = item.getTime().substring(5);
            float value = item.getValue();
            mXAxisList.add(time);

            if (recordsListBeanX.getDataType() == 3 && value < 20) {
                value = 20;
            }
            dataList.add(value);
        }
    }

    /**
     * 查询日记录
     */
    private void queryRecordsByDay(String day, String btAddress) {
        // Resets the axis and both value lists before the request, so the hourly writes in
        // parseRecordsByDayData start from fresh placeholders.
        showDefaultLinearPicture();
        Map<String, Object> parameterMap = new HashMap<>(4);

        parameterMap.put("mac", btAddress);
        parameterMap.put("timeType", 5);
        parameterMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        parameterMap.put("day", day);

        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so no
        // callback reaches the views after that.
        RetrofitClient.getApiService().queryTootRecords(parameterMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3931OtherRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3931OtherRecordsBean> dataResponse) {
                        // Only a return code of 0 is parsed, and only while the day view is still
                        // selected. Otherwise the currently drawn axis is left as it is.
                        if (dataResponse.getRetCode() == 0
                                && recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.getCheckedRadioButtonId() == View.NO_ID) {
                            List<Query3931OtherRecordsBean.RecordsListBeanX> recordsList = dataResponse.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * 查询月记录
     */
    private void queryRecordsByMonth(String btAddress) {
        showDefaultMonthPicture();
        Map<String, Object> parameterMap = new HashMap<>(3);

        parameterMap.put("mac", btAddress);
        parameterMap.put("timeType", 2);
        parameterMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());

        RetrofitClient.getApiService().queryTootRecords(parameterMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3931OtherRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3931OtherRecordsBean> dataResponse) {
                        // Unlike the day query, the current selection is not checked: any return
                        // code of 0 is drawn as month data.
                        if (dataResponse.getRetCode() == 0) {
                            List<Query3931OtherRecordsBean.RecordsListBeanX> recordsList = dataResponse.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * 查询周记录
     */
    private void queryRecordsByWeek(String btAddress) {
        showDefaultWeekPicture();
        Map<String, Object> parameterMap = new HashMap<>(3);

        parameterMap.put("mac", btAddress);
        parameterMap.put("timeType", 6);
        parameterMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());

        RetrofitClient.getApiService().queryTootRecords(parameterMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3931OtherRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3931OtherRecordsBean> dataResponse) {
                        // As with the month query, a return code of 0 is drawn as week data
                        // regardless of the current selection.
                        if (dataResponse.getRetCode() == 0) {
                            List<Query3931OtherRecordsBean.RecordsListBeanX> recordsList = dataResponse.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * Shared by both arrows: shows the new day and queries it.
     */
    private void setSelectDate(Date date) {
        String currentDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(currentDate);
        queryRecordsByDay(currentDate, mBtAddress);
    }

    /**
     * 显示默认的一天时间轴数据
     */
    private void showDefaultLinearPicture() {
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        // New lists replace the old ones, one entry per label: 20 for humidity and 0 for
        // temperature; parsing writes into these new lists.
        mHumidityData = new ArrayList<>(Collections.nCopies(mXAxisList.size(), 20f));
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0f));

        lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(2), false);
        lvHumidity.setData(mHumidityData, mXAxisList, mYAxisMap.get(3), false);
    }

    /**
     * 显示默认的一月时间轴数据
     */
    private void showDefaultMonthPicture() {
        List<String> monthDataList = new ArrayList<>();
        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        // num runs from -30 to -1, adding 30 earlier days, then today is appended: 31 labels,
        // matching the 31-record cap in parseRecordsByMonth.
        int num = -30;
        do {
            monthDataList.add(DateUtils.addDays(currentDate, "yyyy-MM-dd", num));
        } while (++num < 0);
        monthDataList.add(currentDate);

        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String month : monthDataList) {
            // substring(5) cuts the "yyyy-" prefix, leaving MM-dd labels.
            mXAxisList.add(month.substring(5));
        }

        mHumidityData = new ArrayList<>(Collections.nCopies(mXAxisList.size(), 20f));
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0f));

        lvTemperature.setData(mTemperatureDatas, mXAxisList, this.mYAxisMap.get(2), false);
        lvHumidity.setData(mHumidityData, mXAxisList, this.mYAxisMap.get(3), false);
    }

    /**
     * 显示默认的一周时间轴数据
     */
    private void showDefaultWeekPicture() {
        List<String> weekDataList = new ArrayList<>();
        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        // num runs from -6 to -1, adding six earlier days, then today: 7 labels, matching the cap
        // of 7 in parseRecordsByWeek.
        int num = -6;
        do {
            weekDataList.add(DateUtils.addDays(currentDate, "yyyy-MM-dd", num));
        } while (++num < 0);
        weekDataList.add(currentDate);

        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String month : weekDataList) {
            mXAxisList.add(month.substring(5));
        }

        mHumidityData = new ArrayList<>(Collections.nCopies(mXAxisList.size(), 20f));
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0f));

        lvTemperature.setData(mTemperatureDatas, mXAxisList, this.mYAxisMap.get(2), false);
        lvHumidity.setData(mHumidityData, mXAxisList, this.mYAxisMap.get(3), false);
    }

    /**
     * args should carry "btAddress", which initData reads; initData also needs a non-null
     * arguments Bundle.
     */
    public static Device3932AirIndexRecordFragment newFragment(Bundle args) {
        Device3932AirIndexRecordFragment airQualityRecordFragment = new Device3932AirIndexRecordFragment();
        airQualityRecordFragment.setArguments(args);
        return airQualityRecordFragment;
    }
}

/*
 * Shows a device's water temperature history as a line chart for one chosen day, the last seven
 * days or the last thirty-one days, fetched over Retrofit using the device address from the
 * fragment arguments. Each query first draws a zero-filled placeholder sized to its x-axis labels;
 * the response is then parsed into mTemperatureDatas and handed to lvTemperature. mXAxisList is
 * shared state: a size of 25 is read as day mode by the day response handler and by the drag tip.
 * After the first layout, the charts are split into pages that fit the visible height, and a
 * draggable marker shows the time and values under its position. initView must run before
 * initData, since initData draws on lvTemperature.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.record;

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
import com.pritarel.smarthome.core.bean.Query8681WaterTempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626WaterTempRecordBinding;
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
 * 水温历史记录
 */
@SuppressLint("NonConstantResourceId")
public class Device8689wWaterTempRecordFragment extends BaseFragment<FragmentDevice8626WaterTempRecordBinding> {

    /**
     * Bundle key under which newFragment stores the device address and initData reads it back.
     */
    private static final String ARG_MAC_8626_WATER_TEMP_RECORD = "ARG_MAC_8626_WATER_TEMP_RECORD";
    /**
     * Mode codes passed to parseAllRecords to choose a parser; any value other than TIME_TYPE_DAY
     * or TIME_TYPE_WEEK falls through to the month parser.
     */
    private static final int TIME_TYPE_DAY = 1;
    private static final int TIME_TYPE_WEEK = 2;
    private static final int TIME_TYPE_MONTH = 3;
    /**
     * Lower and upper bounds of the day picker; initData sets both before initDayPickerDialog
     * builds the picker from them.
     */
    private Calendar mStartDate = Calendar.getInstance();
    private Calendar mEndDate = Calendar.getInstance();
    private TimePickerView mTpvDay;
    private String mBtAddress;
    /**
     * Index into mPageList of the page whose charts are in the container; the page buttons and the
     * drag tip both read it.
     */
    private int mCurPage = 0;
    //拼接显示的坐标点信息
    private StringBuilder mTipSb = new StringBuilder();
    /**
     * Every chart this fragment builds, in display order; pagingLineChart splits this list into
     * the pages of mPageList.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    /**
     * X-axis labels shared by the chart, the response handlers and the drag tip; a size of 25
     * (0:00 to 24:00) is treated as day mode.
     */
    List<String> mXAxisList = new ArrayList<>();
    List<Float> mYAxisList = AxisTickValues.getTicks0To40Step10();
    /**
     * Values plotted on lvTemperature, one per x label; showDefaultPicture replaces this list with
     * zeros before each query, and the parsers then fill or rebuild it.
     */
    private List<Float> mTemperatureDatas = new ArrayList<>();
    LineChartView lvTemperature;

    @Override
    public FragmentDevice8626WaterTempRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626WaterTempRecordBinding.inflate(inflater, container, false);
    }

    /**
     * 创建LineChartView对象
     */
    private LineChartView createLineChartView(String lineChartName, int lineChartColor, boolean isShowXAxisText, String unit) {
        // The x-axis labels start as the caller gives them, and pagingLineChart later turns them
        // on for the bottom chart of each page.
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(lineChartName);
        lineChartView.setLineColor(lineChartColor);
        lineChartView.setShowXAxisText(isShowXAxisText);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * 获取一天24小时的X轴坐标数据
     */
    private List<String> getDayXAxisList() {
        List<String> dateList = new ArrayList<>();
        // The inclusive upper bound gives 25 labels, 0:00 through 24:00, so the points cover both
        // ends of the day; that count of 25 is the day-mode marker checked elsewhere.
        for (int hour = 0; hour <= 24; hour++) {
            dateList.add(String.format("%s:00", String.valueOf(hour)));
        }
        return dateList;
    }

    /**
     * 初始化日选择器
     */
    private void initDayPickerDialog() {
        // The picker shows year, month and day only. On confirm, the chosen date is written to the
        // date text before querying, because parseRecordsByDayData later reads the day of month
        // back from that text.
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {
            String stringDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(stringDate);
            queryRecordsByDay(stringDate, mBtAddress);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * initData reads the address through getArguments(), which returns null for a fragment not
     * created here, so the fragment must be built through this factory.
     */
    public static Device8689wWaterTempRecordFragment newFragment(String btAddress) {
        final Bundle args = new Bundle();
        args.putString(ARG_MAC_8626_WATER_TEMP_RECORD, btAddress);
        Device8689wWaterTempRecordFragment monitorFragment = new Device8689wWaterTempRecordFragment();
        monitorFragment.setArguments(args);
        return monitorFragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        // The only chart this fragment creates, so pagingLineChart yields a single page holding
        // it.
        lvTemperature = createLineChartView(getString(R.string.device_info_water_temperature), ContextCompat.getColor(activity, R.color.line_chart_color_two), false, getString(R.string.unit_temperature));
        mLineChartViewList.add(lvTemperature);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtAddress = getArguments().getString(ARG_MAC_8626_WATER_TEMP_RECORD);

        // Today's date as yyyy-MM-dd is split into year, month and day to set the picker's upper
        // bound.
        String nowDate = DateUtils.formatNow("yyyy-MM-dd");
        String[] dateArr = nowDate.split("-");
        mStartDate.set(2000, 0, 1);
        // Calendar months are zero-based, so the parsed month is reduced by one; for example, the
        // text month 05 becomes 4.
        mEndDate.set(Integer.parseInt(dateArr[0]), Integer.parseInt(dateArr[1]) - 1, Integer.parseInt(dateArr[2]));

        // Draws 25 zeros as the day placeholder before any data arrives.
        showDefaultLinearPicture();

        // Built after both bounds are set, since the builder takes them as the picker range and
        // default date.
        initDayPickerDialog();

        // The text is set before the query because the day parser takes the day to match from this
        // text.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nowDate);
        queryRecordsByDay(nowDate, mBtAddress);
    }

    /**
     * 分页绘制线图
     *
     * @param visibleHeight 线图的可见高度
     */
    private void pagingLineChart(int visibleHeight) {
        //当前页的起始位置和结束位置
        int startIndex = 0, endIndex = 0;
        // startY is where the current chart would start on the page being filled, and endY is
        // where it would end.
        float startY = 0, endY = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            //当前页线图累计需要绘制的高度
            endY = startY + lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            // Greedy packing: a chart joins the current page while its bottom plus one spare tick
            // spacing stays below visibleHeight; otherwise the page is closed and the chart opens
            // a new one. For example, 5 ticks spaced 40 give endY 200, which fits only if 240 <
            // visibleHeight.
            if (endY + lineChartView.getYAxisScaleSpace() < visibleHeight) {
                endIndex++;
                startY = endY;
                // When the last chart fits, the open page is closed here and the loop ends, so the
                // closing block below is not reached as well.
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                    // The bottom chart of each page shows its x-axis labels, since charts may be
                    // created with them hidden.
                    LineChartView lineChart = pageList.get(pageList.size() - 1);
                    lineChart.setShowXAxisText(true);
                    mPageList.add(pageList);
                    break;
                }
            } else {
                // Only a page holding at least one chart is closed; a first chart too tall on its
                // own skips this and still gets a page of its own.
                if (endIndex > startIndex) {
                    List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                    LineChartView lineChart = pageList.get(pageList.size() - 1);
                    lineChart.setShowXAxisText(true);
                    mPageList.add(pageList);
                }
                // The chart that did not fit opens the next page: its height becomes the running
                // total, and the page range becomes just this chart.
                startY = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                endIndex = i + 1;
                startIndex = i;
            }
            // Closes the open page after the last chart overflowed; with the single temperature
            // chart, either branch leaves exactly one page.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(startIndex, endIndex));
                LineChartView lineChart = pageList.get(pageList.size() - 1);
                lineChart.setShowXAxisText(true);
                mPageList.add(pageList);
                break;
            }
        }
    }

    /**
     * 解析所有的记录
     *
     * @param recordsList 记录集合
     * @param type        1:日（一天） 2：周（七天） 3：月（30天）
     */
    private void parseAllRecords(List<Query8681WaterTempRecordsBean.RecordsListBeanX> recordsList, int type) {
        // For each result group, the chosen parser fills mTemperatureDatas and the chart is
        // redrawn with the current labels.
        if (!isEmpty(recordsList)) {
            for (Query8681WaterTempRecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
                if (type == TIME_TYPE_DAY) {
                    //解析一天的数据
                    parseRecordsByDayData(recordsListBeanX, mTemperatureDatas);
                    // Copies the 23:00 value onto the 24:00 point so the line ends level instead
                    // of dropping to the placeholder zero; this relies on the 25-entry list
                    // showDefaultPicture made for day mode.
                    mTemperatureDatas.set(mTemperatureDatas.size() - 1, mTemperatureDatas.get(mTemperatureDatas.size() - 2));
                } else if (type == TIME_TYPE_WEEK) {
                    //解析七天的数据
                    parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
                } else {
                    //解析三十天的数据
                    parseRecordsByMonth(recordsListBeanX, mTemperatureDatas);
                }
                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisList, false);
            }
        } else {
            // With no groups, week and month keep the zero placeholder already drawn, while day
            // mode resets to the 24-hour zeros; the call with null changes nothing, since the day
            // parser skips a null group.
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            if (type == TIME_TYPE_DAY) {
                parseRecordsByDayData(null, mTemperatureDatas);
                showDefaultLinearPicture();
            }
        }
    }

    //解析所选日期24小时的数据
    private void parseRecordsByDayData(Query8681WaterTempRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> temperatureDatas) {
        if (recordsListBeanX != null) {
            // The day of month comes from characters 8 and 9 of the shown yyyy-MM-dd date; records
            // are matched only on those two characters, so month and year are not compared.
            String day = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim().substring(8, 10);
            for (Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean record : recordsListBeanX.getRecordsList()) {
                String tempDay = record.getTime().substring(8, 10);
                // For a time laid out as yyyy-MM-dd HH, everything from index 11 is the hour and
                // is used as the list index; hour 13 writes index 13, the 13:00 point, so hours
                // must fall in 0 to 24 for the 25-entry list.
                String hour = record.getTime().substring(11);
                if (day.equals(tempDay)) {
                    temperatureDatas.set(Integer.parseInt(hour), record.getValue());
                }
            }
        }
    }

    /**
     * 解析一个月(30)天的数据
     */
    private void parseRecordsByMonth(Query8681WaterTempRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> temperatureDatas) {
        // Unlike the day parser, this rebuilds both the labels and the values from the records, so
        // the chart gets one point per returned record.
        mXAxisList.clear();
        temperatureDatas.clear();
        List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
        // Keeps only the last 31 records; for example, 40 records keep indexes 9 to 39.
        if (recordsList.size() > 31) {
            recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }
        for (int i = 0; i < recordsList.size(); i++) {
            Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean record = recordsList.get(i);
            // Dropping the first five characters of a yyyy-MM-dd time leaves MM-dd, the same label
            // form the month placeholder uses.
            String date = record.getTime().substring(5);
            float temperature = record.getValue();
            mXAxisList.add(date);
            temperatureDatas.add(temperature);
        }
    }

    /**
     * 解析一周(7天)的数据
     */
    private void parseRecordsByWeek(Query8681WaterTempRecordsBean.RecordsListBeanX recordsListBeanX, List<Float> temperatureDatas) {
        // Works like the month parser but keeps the last 7 records; for example, 10 records keep
        // indexes 3 to 9.
        mXAxisList.clear();
        temperatureDatas.clear();
        List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
        if (recordsList.size() > 7) {
            recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }
        for (int i = 0; i < recordsList.size(); i++) {
            Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean record = recordsList.get(i);
            String date = record.getTime().substring(5);
            float temperature = record.getValue();
            mXAxisList.add(date);
            temperatureDatas.add(temperature);
        }
    }

    /**
     * 查询某一天的记录
     *
     * @param date      日期
     * @param btAddress 设备的MAC地址
     */
    private void queryRecordsByDay(String date, String btAddress) {
        // Resets to the hourly axis and zero data first, which clears the old chart and gives
        // mXAxisList the 25 labels the success check below expects.
        showDefaultLinearPicture();
        // The day request carries the mac, a timeType of 5, the UTC offset from DateUtils and the
        // day as yyyy-MM-dd.
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", btAddress);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", date);
        // Runs the call on the IO scheduler, delivers results on the main thread, and drops the
        // subscription when the fragment is destroyed, so no result reaches a destroyed view.
        RetrofitClient
                .getApiService()
                .queryWaterTempRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> res) {
                        // A day result is used only while the axis still has 25 labels, so a day
                        // response that arrives after the user chose week or month does not
                        // overwrite that chart.
                        if (res.getRetCode() == 0 && mXAxisList.size() == 25) {
                            List<Query8681WaterTempRecordsBean.RecordsListBeanX> recordsList = res.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    //获取三十天的水温数据
    private void queryRecordsByMonth(String btAddress) {
        // Draws the 31-label placeholder before the call, so the chart shows zeros until results
        // arrive or if none come back.
        showDefaultMonthPicture();
        // Same request shape as the day query but without a day, and with timeType 2.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient
                .getApiService()
                .queryWaterTempRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> res) {
                        if (res.getRetCode() == 0) {
                            List<Query8681WaterTempRecordsBean.RecordsListBeanX> recordsList = res.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    //获取一周的水温数据(7天)
    private void queryRecordsByWeek(String btAddress) {
        // Draws the 7-label placeholder first; this request differs from the month one only in its
        // timeType of 6.
        showDefaultWeekPicture();
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient
                .getApiService()
                .queryWaterTempRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> res) {
                        if (res.getRetCode() == 0) {
                            List<Query8681WaterTempRecordsBean.RecordsListBeanX> recordsList = res.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * The subscriptions returned by rxClickById are not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //减一天
        rxClickById(R.id.iv_type_two_left).subscribe(v -> {
            // Clearing the week/month selection shows that the chart is back to a single day.
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // One calendar day back in the local time zone.
            Date needDate = DateUtils.parseDate(DateUtils.addDays(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd", -1), "yyyy-MM-dd");
            // setSelectDate updates the text and then queries, so repeated clicks step back from
            // the last shown date.
            setSelectDate(needDate);
        });
        //加一天
        rxClickById(R.id.iv_type_two_right).subscribe(v -> {
            // Compared as yyyy-MM-dd text against today, so the forward arrow does nothing when
            // today is shown and cannot step into the future.
            String currentDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            String maxDate = DateUtils.formatNow("yyyy-MM-dd");
            if (!currentDate.equals(maxDate)) {
                recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
                Date needDate = DateUtils.parseDate(DateUtils.addDays(currentDate, "yyyy-MM-dd", 1), "yyyy-MM-dd");
                setSelectDate(needDate);
            }
        });
        //日期点击事件
        rxClickById(R.id.tv_type_two_date).subscribe(v -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // The shown date is turned back into a Calendar so the picker opens on it rather than
            // on the date it was built with.
            Date date = DateUtils.parseDate(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd");
            long needStamp = date.getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.getDateFromMillis(needStamp, "yyyy-MM-dd"));
            mTpvDay.setDate(calendar);
            mTpvDay.show();
        });
        //一周水温数据
        rxClickById(R.id.rb_type_two_week).subscribe(v -> {
            // Week and month queries need a device address; with an empty one the click does
            // nothing.
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(mBtAddress);
            }
        });
        //一个月水温数据
        rxClickById(R.id.rb_type_two_month).subscribe(v -> {
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(mBtAddress);
            }
        });
        // Paging needs real heights, which exist only after layout; the listener removes itself
        // first, so the charts are paged once and mPageList is not filled again on later layouts.
        binding.drvDevice8626WaterTempMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.drvDevice8626WaterTempMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //可拖动提示控件的高度
                int dragResizeViewHeight = binding.drvDevice8626WaterTempMove.getHeight();
                //上下翻页控件的高度
                int tvPageHeight = binding.rlDevice8626WaterTempRecordPage.getHeight();
                //线图的可见高度
                int visibleHeight = dragResizeViewHeight - tvPageHeight;
                //按照可见高度分页线图
                pagingLineChart(visibleHeight);
                // The page bar is shown only when the charts need more than one page.
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDevice8626WaterTempRecordPage);
                }
                // Fills the container with the charts of mCurPage, which is still 0 on first
                // layout.
                binding.llDevice8626WaterTempRecordInfo.removeAllViews();
                for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                    binding.llDevice8626WaterTempRecordInfo.addView(lineChartView);
                }
            }
        });
        // Maps the marker's x to a data point of the first chart on the current page, then shows
        // that point's time and the value of each chart on the page.
        binding.drvDevice8626WaterTempMove.setOnMoveListener((x, y) -> {
            //避免重复append
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            } else {
                mTipSb.setLength(0);
            }
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length - 1; i++) {
                    // An x in the left half of segment i picks point i. For example, points at x
                    // 100 and 140 have their midpoint at 120, so x 110 picks point i and x 125
                    // picks point i+1 in the check below; an x before the first point, or at or
                    // past the last, sets no new tip.
                    if (x >= points[i].x && x < (points[i].x + points[i + 1].x) / 2) {
                        if (mXAxisList.size() == 25) {
                            if (i == 0) {
                                // In day mode a point is labelled with the hour that ends at it,
                                // so point 0 (0:00) shows 23:00~0:00.
                                mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                            } else {
                                // Point i is labelled from label i-1 to label i; for example,
                                // point 13 shows 12:00~13:00.
                                mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                            }
                        } else {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                        }
                        for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                            LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                            // A chart is listed only if it has a value at this index; a newline
                            // separates entries except after the last chart on the page.
                            if (!isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                                mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                                if (j != mPageList.get(mCurPage).size() - 1) {
                                    mTipSb.append("\n");
                                }
                            }
                        }
                        binding.drvDevice8626WaterTempMove.setTipText(mTipSb.toString());
                        break;
                    }
                    // An x in the right half of segment i picks point i+1.
                    if (x >= (points[i].x + points[i + 1].x) / 2 && x < points[i + 1].x) {
                        if (mXAxisList.size() == 25) {
                            // Day mode labels point i+1 with the hour from label i to label i+1.
                            mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
                        } else {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                        }
                        for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                            LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                            if (!isEmpty(lineChartView.getData()) && (i + 1) < lineChartView.getData().size()) {
                                mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
                                if (j != mPageList.get(mCurPage).size() - 1) {
                                    mTipSb.append("\n");
                                }
                            }
                        }
                        binding.drvDevice8626WaterTempMove.setTipText(mTipSb.toString());
                        break;
                    }
                }
            }
        });
        //点击上翻页
        rxClickById(R.id.tv_device_8626_water_temp_record_page_up).subscribe(v -> {
            //向上翻页
            --mCurPage;
            // Reaching page 0 hides page-up; page-down is shown again, since it may have been
            // hidden on the last page.
            if (mCurPage == 0) {
                //已是第一页，隐藏向上翻页按钮
                getUiDelegate().goneView(binding.tvDevice8626WaterTempRecordPageUp);
            }
            if (binding.tvDevice8626WaterTempRecordPageDown.getVisibility() == View.GONE) {
                //不是最后一页，显示向下翻页按钮
                getUiDelegate().showView(binding.tvDevice8626WaterTempRecordPageDown);
            }
            //上下页翻页完成后，由于mCurPage已更改，所以需要更改线图容器中的内容
            binding.llDevice8626WaterTempRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice8626WaterTempRecordInfo.addView(lineChartView);
            }
        });
        //点击下翻页
        rxClickById(R.id.tv_device_8626_water_temp_record_page_down).subscribe(v -> {
            //向下翻页
            ++mCurPage;
            // Reaching the last page hides page-down; page-up is shown again, since it may have
            // been hidden on page 0.
            if (mCurPage == mPageList.size() - 1) {
                //已是最后一页，隐藏向下翻页按钮
                getUiDelegate().goneView(binding.tvDevice8626WaterTempRecordPageDown);
            }
            if (binding.tvDevice8626WaterTempRecordPageUp.getVisibility() == View.GONE) {
                //不是第一页，显示向上翻页按钮
                getUiDelegate().showView(binding.tvDevice8626WaterTempRecordPageUp);
            }
            //上下页翻页完成后，由于mCurPage已更改，所以需要更改线图容器中的内容
            binding.llDevice8626WaterTempRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice8626WaterTempRecordInfo.addView(lineChartView);
            }
        });
    }

    //显示默认的24小时折线图
    private void showDefaultLinearPicture() {
        // Refills the shared label list in place rather than replacing it, since the response
        // check and the drag tip read this same list.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        showDefaultPicture(mXAxisList);
    }

    //显示默认的30天折线图
    private void showDefaultMonthPicture() {
        List<String> monthDate = new ArrayList<>();
        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        // Adds days -30 through -1 and then today, 31 dates in all; substring(5) turns each
        // yyyy-MM-dd into MM-dd.
        int after = -30;
        do {
            String date = DateUtils.addDays(currentDate, "yyyy-MM-dd", after);
            monthDate.add(date);
            after++;
        } while (after < 0);
        monthDate.add(currentDate);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String date : monthDate) {
            mXAxisList.add(date.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    //显示默认的7天折线图
    private void showDefaultWeekPicture() {
        List<String> weekDate = new ArrayList<>();
        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        // Days -6 through -1 plus today give 7 dates.
        int after = -6;
        do {
            String date = DateUtils.addDays(currentDate, "yyyy-MM-dd", after);
            weekDate.add(date);
            after++;
        } while (after < 0);
        weekDate.add(currentDate);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String date : weekDate) {
            mXAxisList.add(date.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    //显示默认折线图
    private void showDefaultPicture(List<String> xAxisList) {
        // Does nothing for an empty label list, which leaves the previous data in place.
        if (isEmpty(xAxisList)) {
            return;
        }
        // A new zero-filled list with one value per label replaces mTemperatureDatas, for example
        // 25 zeros in day mode or 7 in week mode.
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0f));
        lvTemperature.setData(mTemperatureDatas, xAxisList, mYAxisList, false);
    }

    //设置选取的日期并查询当天的记录
    private void setSelectDate(Date date) {
        // The text is set before querying because the day parser matches records against the day
        // read from this text when the response arrives.
        String needDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(needDate);
        queryRecordsByDay(needDate, mBtAddress);
    }
}

/*
 * Shows one device's water-quality readings as a single line chart, with an hourly, weekly or
 * monthly view. The device address comes in through newFragment. Every view change first draws a
 * zero-filled default: a showDefault*Picture method fills the shared mXAxisList and mQualityDatas.
 * It then sends a records query, parses the result into those same two lists and draws again. The
 * size of mXAxisList marks the mode: 25 labels for a day, 7 for a week and 31 for a month. The day
 * reply check and the touch tip both test for 25. Charts are split into pages once, after the
 * first layout.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.record;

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
import com.pritarel.smarthome.core.bean.Query8681WaterQualityRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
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
 * The paging and tip code work on lists of charts, while only lvQuality is placed in those lists
 * and given data.
 */
@SuppressLint("NonConstantResourceId")
public class Device8681WaterQualityTempRecordFragment extends BaseFragment<FragmentDevice8626WaterQualityRecordBinding> {
    /**
     * These select a parser inside parseAllRecords only. The timeType numbers sent to the server
     * are separate values set in each query method.
     */
    private static final int TIME_TYPE_DAY = 1;
    private static final int TIME_TYPE_WEEK = 2;
    private static final int TIME_TYPE_MONTH = 3;
    /**
     * Bounds of the day picker. initData sets the start to a fixed early day and the end to today,
     * and both must be set before initDayPickerDialog builds the picker.
     */
    private Calendar mStartDate = Calendar.getInstance();
    private Calendar mEndDate = Calendar.getInstance();
    /**
     * Bundle key under which newFragment stores the device address that initData reads back.
     */
    private static final String ARG_MAC_8626_WATER_QUALITY_RECORD = "ARG_MAC_8626_WATER_QUALITY_RECORD";
    private String mBtAddress;
    /**
     * Built once in initDayPickerDialog. The date-text click moves it to the shown day before
     * showing it.
     */
    private TimePickerView mTpvDay;

    /*当前页*/
    private int mCurPage = 0;
    //创建变量用来保存绘制文字的字符串
    private StringBuilder mTipSb = new StringBuilder();
    /**
     * Every chart in display order. This list is the input that pagingLineChart splits into pages.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Pages produced by pagingLineChart, each a consecutive run of charts from mLineChartViewList.
     * mCurPage indexes this list.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * Shared x-axis labels, replaced by each showDefault*Picture and by the week and month
     * parsers. Their count tells which mode is showing.
     */
    List<String> mXAxisList = new ArrayList<>();
    List<Float> mYAxisList = AxisTickValues.getTicks0To100Step20Alt();

    /**
     * One value per x label. showDefaultPicture swaps in a new zero list of matching size before
     * each query.
     */
    private List<Float> mQualityDatas = new ArrayList<>();
    LineChartView lvQuality;

    @Override
    public FragmentDevice8626WaterQualityRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626WaterQualityRecordBinding.inflate(inflater, container, false);
    }

    /**
     * Puts the address into the fragment arguments, where initData reads it.
     */
    public static Device8681WaterQualityTempRecordFragment newFragment(String btAddress) {
        //需要传递的值放到bundle里
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8626_WATER_QUALITY_RECORD, btAddress);

        //new一个Fragment的对象
        Device8681WaterQualityTempRecordFragment fragment = new Device8681WaterQualityTempRecordFragment();
        fragment.setArguments(bundle);
        //返回这个fragment对象
        return fragment;
    }

    /**
     * 创建线图显示内容
     */
    private LineChartView createLineChartView(String chartName, int lineColor, boolean showXAxisText, String unitText) {
        // Applies name, line color, unit and 12-size scale text. The showXAxisText passed in is
        // set to true again by pagingLineChart for the last chart on each page.
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(chartName);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setUnitText(unitText);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    private List<String> getDayXAxisList() {
        List<String> list = new ArrayList<>();
        // The inclusive bound gives 25 labels, "0:00" to "24:00", which means 24 hourly intervals.
        // That count of 25 is the day-mode marker tested elsewhere.
        for (int i = 0; i <= 24; i++) {
            list.add(String.format("%s:00", String.valueOf(i)));
        }
        return list;
    }

    /**
     * 初始化日期选择弹窗
     */
    private void initDayPickerDialog() {
        // The picker shows year, month and day only, limited to mStartDate..mEndDate and opened at
        // today. Picking a day writes it to the date text and queries that day.
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {
            String dayStr = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(dayStr);
            queryRecordsByDay(dayStr, mBtAddress);
        }).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtAddress = getArguments().getString(ARG_MAC_8626_WATER_QUALITY_RECORD );
        String curTime = DateUtils.formatNow("yyyy-MM-dd");
        String[] split = curTime.split("-");
        mStartDate.set(2000, 0, 1);
        // Calendar months start at 0, hence the -1 on the month taken from today's "yyyy-MM-dd"
        // text.
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        //默认展示按天的记录
        showDefaultLinearPicture();
        // Runs after mEndDate is set, so the picker's upper bound and initial date are today.
        initDayPickerDialog();
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(curTime);
        // The day parser later reads the selected day back from this text view, so the text must
        // be set before the reply arrives.
        queryRecordsByDay(curTime, mBtAddress);
    }

    @Override
    public void initView() {
        // Created with x-axis text off. pagingLineChart turns it on when this is the last chart of
        // a page.
        lvQuality = createLineChartView(getString(R.string.chart_water_quality_cleanliness), ContextCompat.getColor(activity, R.color.line_chart_color_two), false, getString(R.string.unit_humidity));
        mLineChartViewList.add(lvQuality);
    }

    /**
     * Needs initView to have run, since the move and paging handlers read mLineChartViewList and
     * mPageList.
     */
    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_type_two_left).subscribe(o -> {
            //清空周/月的选中状态
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // The shown text is the reference for stepping, so it must always hold a "yyyy-MM-dd"
            // day.
            String date = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // One calendar day before the shown date.
            Date dateAfterOneDay = DateUtils.parseDate(DateUtils.addDays(date, "yyyy-MM-dd", -1), "yyyy-MM-dd");
            // setSelectDate writes the new day to the text and queries it.
            setSelectDate(dateAfterOneDay);
        });

        rxClickById(R.id.iv_type_two_right).subscribe(o -> {
            String date = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // Stops at today, so the right arrow never moves to a future day.
            if (date.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
                return;
            }
            //清空周/月的选中状态
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            Date dateAfterOneDay = DateUtils.parseDate(DateUtils.addDays(date, "yyyy-MM-dd", 1), "yyyy-MM-dd");
            setSelectDate(dateAfterOneDay);
        });

        rxClickById(R.id.tv_type_two_date).subscribe(o -> {
            //清空周/月的选中状态
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String date = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // Turns the shown text into a Calendar so the picker opens on the displayed day
            // instead of the day it was built with.
            long time = DateUtils.parseDate(date, "yyyy-MM-dd").getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.getDateFromMillis(time, "yyyy-MM-dd"));
            mTpvDay.setDate(calendar);
            mTpvDay.show();
        });

        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
            // Week and month queries need the address. With an empty one the click does nothing.
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(mBtAddress);
            }
        });
        rxClickById(R.id.rb_type_two_month).subscribe(o -> {
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(mBtAddress);
            }
        });
        //线图数据分页
        binding.drvDevice8626WaterQualityMove.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so paging runs only after the first layout. Running
                        // again on a later layout would append the same charts to mPageList a
                        // second time.
                        binding.drvDevice8626WaterQualityMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The charts may fill the height of the move view minus the page bar.
                        int height = binding.drvDevice8626WaterQualityMove.getHeight() - binding.rlDevice8626WaterQualityRecordPage.getHeight();
                        pagingLineChart(height);
                        // The page bar is shown only when the charts need more than one page.
                        if (mPageList.size() > 1) {
                            getUiDelegate().showView(binding.rlDevice8626WaterQualityRecordPage);
                        }
                        //开始绘制一页数据至界面显示
                        binding.llDevice8626WaterQualityRecordInfo.removeAllViews();
                        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                            binding.llDevice8626WaterQualityRecordInfo.addView(lineChartView);
                        }
                    }
                });
        //添加移动监听事件
        binding.drvDevice8626WaterQualityMove.setOnMoveListener((moveX, moveY) -> {
            // One builder is reused and emptied for each move event.
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            } else {
                mTipSb.setLength(0);
            }
            // The x positions come from the first chart on the page, and the index found here is
            // applied to every chart on that page.
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
            if (points != null && points.length > 0) {
                // Each pair of neighbouring points splits at its midpoint. A finger at or after
                // point i and before the midpoint picks i; from the midpoint up to point i+1 it
                // picks i+1. For example, with points at x 10 and 30, moveX 19 picks i and 20
                // picks i+1. A finger before the first point, or at or after the last, matches no
                // interval and the tip keeps its old text.
                for (int i = 0; i < points.length - 1; i++) {
                    //构造两个区域，一个在点前，一个在点后
                    if (moveX >= points[i].x && moveX < (points[i].x + points[i + 1].x) / 2) {
                        // With 25 labels the chart is in day mode, where a point is shown as the
                        // hour interval ending at it.
                        if (mXAxisList.size() == 25) {
                            if (i == 0) {
                                // Point 0 has no earlier label, so it is shown as "23:00~0:00",
                                // wrapping from the hour before midnight.
                                mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                            } else {
                                //添加手指移动点的时间段
                                mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                            }
                        } else {
                            // Week and month points show the tip_time string followed by the date
                            // label.
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                        }
                        //添加每一条曲线这一点的数值
                        for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                            LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                            // Charts with no data, or with fewer values than the index, are left
                            // out of the tip.
                            if (!isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                                mTipSb.append(lineChartView.getLineChartName())
                                        .append(":").append(lineChartView.getData().get(i));
                                // No newline is added after the page's last chart.
                                if (j != mPageList.get(mCurPage).size() - 1) {
                                    mTipSb.append("\n");
                                }
                            }
                        }
                        binding.drvDevice8626WaterQualityMove.setTipText(mTipSb.toString());
                        // Only the first matching interval is used.
                        break;
                    } else if (moveX >= (points[i].x + points[i + 1].x) / 2 && moveX < points[i + 1].x) {
                        //添加手指移动点的时间段
                        if (mXAxisList.size() == 25) {
                            // In day mode point i+1 shows the interval from label i to label i+1;
                            // for example, i=4 gives "4:00~5:00".
                            mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
                        } else {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                        }
                        //添加每一条曲线这一点的数值
                        for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                            LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                            if (!isEmpty(lineChartView.getData()) && i + 1 < lineChartView.getData().size()) {
                                mTipSb.append(lineChartView.getLineChartName())
                                        .append(":").append(lineChartView.getData().get(i + 1));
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
        //查看上一页
        rxClickById(R.id.tv_device_8626_water_quality_record_page_up).subscribe(o -> {
            // The index is kept in range by hiding this button on page 0.
            mCurPage--;
            if (mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDevice8626WaterQualityRecordPageUp);
            }
            // Leaving the last page brings back the next-page button.
            if (binding.tvDevice8626WaterQualityRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8626WaterQualityRecordPageDown);
            }
            binding.llDevice8626WaterQualityRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice8626WaterQualityRecordInfo.addView(lineChartView);
            }
        });
        //查看下一页
        rxClickById(R.id.tv_device_8626_water_quality_record_page_down).subscribe(o -> {
            mCurPage++;
            // Hidden on the last page, which keeps mCurPage below the page count.
            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDevice8626WaterQualityRecordPageDown);
            }
            if (binding.tvDevice8626WaterQualityRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8626WaterQualityRecordPageUp);
            }
            binding.llDevice8626WaterQualityRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice8626WaterQualityRecordInfo.addView(lineChartView);
            }
        });
    }


    /**
     * 分页线图显示
     *
     * @param height 可用于显示线图的高度
     */
    private void pagingLineChart(int height) {
        //保存每次绘制到哪一组数据
        int start = 0, end = 0;
        //当前页已占用的高度
        float remainingSpace = 0;
        // Fills pages greedily in list order. A chart's height is its y tick count times the tick
        // spacing, and it joins the open page while the running total plus one more spacing stays
        // below height. Otherwise the open page is closed and the chart starts a new one. With the
        // single chart here there are two cases. If it fits, end becomes 1 and the page is added
        // at once. If it does not fit, there is nothing to close because end equals start, so it
        // opens a page that the final check adds. One chart therefore always yields one page.
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            float tempHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            remainingSpace += tempHeight;
            if (remainingSpace + lineChartView.getYAxisScaleSpace() < height) {
                end++;
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> pageLineChartList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    LineChartView lastChartView = pageLineChartList.get(pageLineChartList.size() - 1);
                    lastChartView.setShowXAxisText(true);
                    mPageList.add(pageLineChartList);
                    break;
                }
            } else {
                if (end > start) {
                    List<LineChartView> pageLineChartList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    LineChartView lastChartView = pageLineChartList.get(pageLineChartList.size() - 1);
                    lastChartView.setShowXAxisText(true);
                    mPageList.add(pageLineChartList);
                }
                // The overflowing chart opens the next page alone, with its own height as the
                // running total, so even a chart taller than height gets a page.
                remainingSpace = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                start = i;
                end = i + 1;
            }
            // Adds the page still open after an overflow on the final chart. The fitting branch
            // above has already added its page and broken out.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> pageLineChartList = new ArrayList<>(mLineChartViewList.subList(start, end));
                LineChartView lastChartView = pageLineChartList.get(pageLineChartList.size() - 1);
                lastChartView.setShowXAxisText(true);
                mPageList.add(pageLineChartList);
                break;
            }
        }
    }

    /**
     * 解析线图数据
     */
    private void parseAllRecords(List<Query8681WaterQualityRecordsBean.RecordsListBeanX> recordsListBeanX, int timeType) {
        // On an empty result a toast is shown, and in day mode the chart is reset to 25 zeros.
        // Week and month keep the zero default drawn before their query.
        if (isEmpty(recordsListBeanX)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            if (timeType == TIME_TYPE_DAY) {
                parseRecordsByDayData(null, mQualityDatas);
                showDefaultLinearPicture();
            }
            return;
        }
        // Day entries all write into the same 25 slots. The week and month parsers clear the lists
        // first, so only the last entry's records remain.
        for (Query8681WaterQualityRecordsBean.RecordsListBeanX recordsList : recordsListBeanX) {
            if (timeType == TIME_TYPE_DAY) {
                parseRecordsByDayData(recordsList, mQualityDatas);
                // Copies the hour-23 value into slot 24 ("24:00"), so the line ends at the right
                // edge with the last hour's value instead of zero.
                mQualityDatas.set(mQualityDatas.size() - 1, mQualityDatas.get(mQualityDatas.size() - 2));
            } else if (timeType == TIME_TYPE_WEEK) {
                parseRecordsByWeek(recordsList, mQualityDatas);
            } else {
                parseRecordsByMonth(recordsList, mQualityDatas);
            }
            lvQuality.setData(mQualityDatas, mXAxisList, mYAxisList, false);
        }
    }

    private void parseRecordsByDayData(Query8681WaterQualityRecordsBean.RecordsListBeanX recordsList, List<Float> qualityDatas) {
        if (recordsList == null) {
            return;
        }
        // Takes the day of month from the shown "yyyy-MM-dd" text (characters 8 and 9). Records
        // are matched on that alone.
        String selectDay = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim().substring(8, 10);
        for (Query8681WaterQualityRecordsBean.RecordsListBeanX.RecordsListBean recordsBean : recordsList.getRecordsList()) {
            // Record times are read as "yyyy-MM-dd HH": characters 8-9 give the day, and
            // everything from index 11 gives the hour. For example, "...-07 13" puts the value
            // into slot 13. Any text after the hour makes parseInt throw, and an hour above 24
            // falls outside the 25 slots.
            String day = recordsBean.getTime().substring(8, 10);
            String time = recordsBean.getTime().substring(11);
            if (selectDay.equals(day)) {
                int hour = Integer.parseInt(time);
                qualityDatas.set(hour, recordsBean.getValue());
            }
        }
    }

    private void parseRecordsByMonth(Query8681WaterQualityRecordsBean.RecordsListBeanX recordsList, List<Float> qualityDatas) {
        mXAxisList.clear();
        qualityDatas.clear();
        List<Query8681WaterQualityRecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeans = recordsList.getRecordsList();
        // Only the last 31 records are kept. Their times, with the first five characters dropped
        // ("MM-dd"), replace the default labels, so the chart shows as many points as records.
        if (recordsListBeans.size() > 31) {
            recordsListBeans = recordsListBeans.subList(recordsListBeans.size() - 31, recordsListBeans.size());
        }
        for (int j = 0; j < recordsListBeans.size(); j++) {
            Query8681WaterQualityRecordsBean.RecordsListBeanX.RecordsListBean recordsBean = recordsListBeans.get(j);
            String time = recordsBean.getTime().substring(5);
            float value = recordsBean.getValue();
            mXAxisList.add(time);
            qualityDatas.add(value);
        }
    }


    private void parseRecordsByWeek(Query8681WaterQualityRecordsBean.RecordsListBeanX recordsList, List<Float> qualityDatas) {
        mXAxisList.clear();
        qualityDatas.clear();
        List<Query8681WaterQualityRecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeans = recordsList.getRecordsList();
        // Same as the month parser with a limit of 7 records.
        if (recordsListBeans.size() > 7) {
            recordsListBeans = recordsListBeans.subList(recordsListBeans.size() - 7, recordsListBeans.size());
        }
        for (int j = 0; j < recordsListBeans.size(); j++) {
            Query8681WaterQualityRecordsBean.RecordsListBeanX.RecordsListBean recordsBean = recordsListBeans.get(j);
            String time = recordsBean.getTime().substring(5);
            float value = recordsBean.getValue();
            mXAxisList.add(time);
            qualityDatas.add(value);
        }
    }

    /**
     * 查询按天记录
     */
    private void queryRecordsByDay(String day, String btAddress) {
        // Draws the zero day chart first. A failed or empty request then leaves zeros, and the
        // 25-label marker that onSuccess checks is set.
        showDefaultLinearPicture();
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", btAddress);
        // Only the day query sends a day string; week and month send timeType 6 and 2 without one.
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", day);
        // bindUntilEvent drops the request when the fragment reaches DESTROY, so no callback
        // updates views after that.
        RetrofitClient.getApiService()
                .queryWaterQualityRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterQualityRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterQualityRecordsBean> response) {
                        // If the user switched to week or month before this reply arrived,
                        // mXAxisList no longer has 25 labels and the reply is ignored.
                        if (response.getRetCode() == 0 && mXAxisList.size() == 25) {
                            List<Query8681WaterQualityRecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * 查询按月记录
     */
    private void queryRecordsByMonth(String btAddress) {
        // Draws 31 zero points for the last 31 days, then queries with timeType 2.
        showDefaultMonthPicture();
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService()
                .queryWaterQualityRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterQualityRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterQualityRecordsBean> response) {
                        // A non-zero retCode leaves the zero default in place.
                        if (response.getRetCode() == 0) {
                            List<Query8681WaterQualityRecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * 查询按周记录
     */
    private void queryRecordsByWeek(String btAddress) {
        // Draws 7 zero points for the last 7 days, then queries with timeType 6.
        showDefaultWeekPicture();
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService()
                .queryWaterQualityRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterQualityRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterQualityRecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query8681WaterQualityRecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * 选择日期
     */
    private void setSelectDate(Date selectDate) {
        // Shared by both arrows. It shows the day and loads its records.
        String date = DateUtils.formatDate(selectDate, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(date);
        queryRecordsByDay(date, mBtAddress);
    }

    /**
     * 默认显示按天线图
     */
    private void showDefaultLinearPicture() {
        // Resets to the 25 hourly labels, then zero values.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * 默认显示按月线图
     */
    private void showDefaultMonthPicture() {
        List<String> dates = new ArrayList<>();
        String curDate = DateUtils.formatNow("yyyy-MM-dd");
        // i runs from -30 to -1, and adding today gives 31 days, oldest first. substring(5) turns
        // "yyyy-MM-dd" into "MM-dd".
        for (int i = -30; i < 0; i++) {
            String date = DateUtils.addDays(curDate, "yyyy-MM-dd", i);
            dates.add(date);
        }
        dates.add(curDate);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String date : dates) {
            mXAxisList.add(date.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * 默认显示按周线图
     */
    private void showDefaultWeekPicture() {
        List<String> dates = new ArrayList<>();
        String curDate = DateUtils.formatNow("yyyy-MM-dd");
        // i runs from -6 to -1, and adding today gives 7 days, oldest first.
        for (int i = -6; i < 0; i++) {
            String date = DateUtils.addDays(curDate, "yyyy-MM-dd", i);
            dates.add(date);
        }
        dates.add(curDate);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String date : dates) {
            mXAxisList.add(date.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * Replaces mQualityDatas with zeros sized to the labels. The day parser relies on this, since
     * it writes by index 0 to 24.
     */
    private void showDefaultPicture(List<String> xAxisDates) {
        if (isEmpty(xAxisDates)) {
            return;
        }
        mQualityDatas = new ArrayList<>(Collections.nCopies(xAxisDates.size(), 0.0f));
        lvQuality.setData(mQualityDatas, xAxisDates, mYAxisList, false);
    }
}

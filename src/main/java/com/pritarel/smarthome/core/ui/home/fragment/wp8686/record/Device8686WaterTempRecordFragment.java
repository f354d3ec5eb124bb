/*
 * Shows a device's water-temperature history as one line chart that switches between a single day
 * of hourly points, the last seven days and the last thirty-one days. initView builds the chart.
 * initData sets the picker range, draws a zeroed day chart and queries today. setListener wires
 * the date arrows, the date picker, the week and month buttons, chart paging and the drag tooltip.
 * Each query first draws a zero-filled placeholder that resets the shared mXAxisList and
 * mTemperatureDatas; on success, parseAllRecords fills those lists and pushes them to the chart.
 * The size of mXAxisList also marks the mode: 25 labels means day view.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.record;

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
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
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
  * 8686查询水温记录
  */
@SuppressLint("NonConstantResourceId")
public class Device8686WaterTempRecordFragment extends BaseFragment<FragmentDevice8626WaterTempRecordBinding> {
    /**
     * Bundle key that newFragment writes and initData reads back to get the device address.
     */
    private static final String ARG_MAC_8626_WATER_TEMP_RECORD = "ARG_MAC_8626_WATER_TEMP_RECORD";


    /**
     * The only chart here. It is created in initView, so it must exist before initData or any
     * showDefault*Picture call, because each of them sets data on it.
     */
    LineChartView lvTemperature;
    private String mBtAddress;



    /**
     * Year-month-day picker built once in initDayPickerDialog; its range is read from mStartDate
     * and mEndDate, so those must be set before it is built.
     */
    private TimePickerView mTpvDay;


    /**
     * Picker bounds. initData fixes the start at year 2000 and moves the end to today;
     * Calendar.getInstance keeps the current time of day, because only the date fields are
     * overwritten.
     */
    private Calendar mStartDate = Calendar.getInstance();
    private Calendar mEndDate = Calendar.getInstance();


    /**
     * Local mode codes for parseAllRecords; the query callbacks pass them as the literals 1, 2 and
     * 3. They differ from the timeType numbers sent to the server (5 for day, 6 for week, 2 for
     * month).
     */
    private static final int TIME_TYPE_DAY = 1;
    private static final int TIME_TYPE_WEEK = 2;
    private static final int TIME_TYPE_MONTH = 3;








    /**
     * Index into mPageList of the page on screen; the page buttons keep it within 0..size-1 only
     * by hiding themselves at the first and last page.
     */
    private int mCurPage = 0;
    /**
     * Tooltip buffer reused on every drag move and emptied before each new text.
     */
    private StringBuilder mTipSb = new StringBuilder();
    /**
     * Every chart in display order, used as the input to pagingLineChart; initView adds one entry.
     */
    private List<LineChartView>              mLineChartViewList = new ArrayList<>();
    /**
     * Groups of charts, one group per page, appended by pagingLineChart and never cleared.
     */
    private List<List<LineChartView>>        mPageList          = new ArrayList<>();
    /**
     * X labels for the current mode: 25 hourly labels for day, 7 for week and 31 for month. The
     * day callback and the drag tooltip test for size 25 to detect day mode.
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * Fixed y ticks passed to every setData call, so the y range never follows the data.
     */
    List<Float>  mYAxisList = AxisTickValues.getTicks0To40Step10();
    /**
     * One value per x label; showDefaultPicture replaces it with a fresh zero-filled list that the
     * parse methods then fill.
     */
    private List<Float> mTemperatureDatas = new ArrayList<>();

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8626WaterTempRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        return FragmentDevice8626WaterTempRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is read without a null check, so the fragment must be created through
        // newFragment.
        mBtAddress = getArguments().getString(ARG_MAC_8626_WATER_TEMP_RECORD);
        // Today in the same yyyy-MM-dd form that the date label, the arrows and the queries all
        // use.
        String dateStr = DateUtils.formatNow("yyyy-MM-dd");
        String[] tempArray = dateStr.split("-");

        // 日期起止
        mStartDate.set(2000, 0, 1);
        // Calendar months are zero-based, hence the -1: a month field "03" becomes 2, which is
        // March.
        mEndDate.set(Integer.parseInt(tempArray[0]), Integer.parseInt(tempArray[1]) - 1, Integer.parseInt(tempArray[2]));

        //显示初始图片
        showDefaultLinearPicture();

        // Has to run after the two bounds are set, since the builder reads mStartDate and
        // mEndDate.
        initDayPickerDialog();

        //设置当前查询为当前日期，并且查询
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(dateStr);
        // Loads today's hourly values into the chart that showDefaultLinearPicture just zeroed.
        queryRecordsByDay(dateStr, mBtAddress);
    }


    @Override
    public void initView() {
        // X-axis text starts off; pagingLineChart turns it on for the last chart of each page.
        lvTemperature = createLineChartView(getString(R.string.device_info_water_temperature),ContextCompat.getColor(activity, R.color.line_chart_color_two), false,getString(R.string.unit_temperature));
        mLineChartViewList.add(lvTemperature);
    }
    /**
     * Builds a chart with the shared 12-unit scale text sizes; the chart name later labels its
     * value in the drag tooltip.
     */
    private LineChartView createLineChartView(String lineChartName, int color, boolean showXAxis, String yAxisText) {
        LineChartView lcvTemp = new LineChartView(activity);
        lcvTemp.setLineChartName(lineChartName);
        lcvTemp.setLineColor(color);
        lcvTemp.setShowXAxisText(showXAxis);
        lcvTemp.setUnitText(yAxisText);
        lcvTemp.setXAxisScaleTextSize(12);
        lcvTemp.setYAxisScaleTextSize(12);
        return lcvTemp;
    }
    /**
     * 获取天数据的X轴
     */
    private List<String> getDayXAxisList() {
        List<String> resultList = new ArrayList<>();
        // The bound is inclusive, so this gives 25 labels from "0:00" to "24:00"; the 24:00 point
        // closes the day. Hours are not zero-padded, so the label reads "9:00".
        for (int i = 0; i <= 24; i++) {
            resultList.add(String.format("%s:00", String.valueOf(i)));
        }
        return resultList;
    }
    private void initDayPickerDialog() {
        // The picker callback writes the chosen date to the label and runs a day query, the same
        // steps that setSelectDate performs for the arrows.
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {
            String selectDate = DateUtils.formatDate(date,"yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectDate);
            queryRecordsByDay(selectDate, mBtAddress);
        }).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(mStartDate, mEndDate).setDate(mEndDate)
                .setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();
    }
    /**
     * Stores the address under the key that initData reads back.
     */
    public static Device8686WaterTempRecordFragment newFragment(String btAddress) {
        Bundle args = new Bundle();
        args.putString(ARG_MAC_8626_WATER_TEMP_RECORD, btAddress);
        Device8686WaterTempRecordFragment fragment = new Device8686WaterTempRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Clearing the radio group stops week or month from looking selected while a single day is
        // shown.
        rxClickById(R.id.iv_type_two_left).subscribe(o -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String strData = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // One calendar day back in the local time zone.
            Date lastDate = DateUtils.parseDate(DateUtils.addDays(strData, "yyyy-MM-dd", -1), "yyyy-MM-dd");
            setSelectDate(lastDate);
        });
        rxClickById(R.id.iv_type_two_right).subscribe(o -> {
            String strData = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();

            // A plain string comparison with today stops forward navigation at today. It relies on
            // the label always being written in yyyy-MM-dd form.
            if (strData.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
                return;
            }
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();

            Date nextDate = DateUtils.parseDate(DateUtils.addDays(strData, "yyyy-MM-dd", 1), "yyyy-MM-dd");
            setSelectDate(nextDate);
        });
        //顶部日期选择弹窗
        rxClickById(R.id.tv_type_two_date).subscribe(o -> {
            // Opens the picker preset to the date currently shown instead of the picker's last
            // value.
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String strData = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            Date date = DateUtils.parseDate(strData, "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.getDateFromMillis(date.getTime(), "yyyy-MM-dd"));
            mTpvDay.setDate(calendar);
            mTpvDay.show();
        });
        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
            // Week and month queries run only when an address is present; the day queries make no
            // such check.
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
        // Paging needs measured heights, so it waits for the first global layout. The listener
        // removes itself at once, because a second run would append duplicate pages to mPageList.
        binding.drvDevice8626WaterTempMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                binding.drvDevice8626WaterTempMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                //再分页
                pagingLineChart(binding.drvDevice8626WaterTempMove.getHeight() - binding.rlDevice8626WaterTempRecordPage.getHeight());

                //显示翻页按钮
                if (mPageList.size() > 1) {
                    // With the single chart from initView, pagingLineChart yields one page, so
                    // this page bar stays as the layout left it.
                    getUiDelegate().showView(binding.rlDevice8626WaterTempRecordPage);
                }

                //显示当前面数据
                binding.llDevice8626WaterTempRecordInfo.removeAllViews();
                // mCurPage is still 0 at this point, so the first page is shown.
                for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                    binding.llDevice8626WaterTempRecordInfo.addView(lineChartView);
                }
            }
        });
        //监听拖动事件，气泡显示
        binding.drvDevice8626WaterTempMove.setOnMoveListener((x, y) -> {
            if (null == mTipSb) {
                mTipSb = new StringBuilder();
            } else {
                mTipSb.setLength(0);
            }

            // Hit-testing uses the x positions of the first chart on the page and then reads the
            // same index from every chart on that page.
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
            if (null != points && points.length > 0) {
                //循环遍历x轴坐标点，如果当前拖动位置x在arr[i]与arr[i+1]两个坐标点中间值左侧，那么该当前坐标点是目标点
                for (int i = 0; i < points.length - 1; i++) {
                    // The drag snaps to the nearer point. With points at x=100 and x=140 the
                    // midpoint is 120: x=110 picks index i, while x=130 takes the else-if branch
                    // and picks i+1. An x left of the first point, or at or after the last one,
                    // matches nothing and leaves the previous tip text.
                    if (x >= points[i].x && x < (points[i].x + points[i + 1].x) / 2) {
                        //startTime content
                        if (mXAxisList.size() == 25) {
                            //11:00~12:00              content:1
                            if (i == 0) {
                                // In day mode each label names the hour that ends at the point, so
                                // index 5 shows "4:00~5:00". Index 0 has no earlier label and
                                // wraps to label 23, giving "23:00~0:00".
                                mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                            } else {
                                mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                            }
                        } else {
                            //Time:09-15 content:1
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                        }
                        for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                            LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                            // Skips a chart that has no data or has fewer values than the chosen
                            // index, so a short series cannot throw.
                            if (!BaseFragment.isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                                mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                                if (j != mPageList.get(mCurPage).size() - 1) {
                                    mTipSb.append("\n");
                                }
                            }
                        }
                        // The break stops at the first matching segment, so only one point is
                        // described.
                        binding.drvDevice8626WaterTempMove.setTipText(mTipSb.toString());
                        break;
                    } else if (x >= (points[i].x + points[i + 1].x) / 2 && x < points[i + 1].x) {
                        //startTime content
                        if (mXAxisList.size() == 25) {
                            //11:00~12:00              content:1
                            mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
                        } else {
                            //Time:09-15 content:1
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                        }
                        for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                            LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                            if (!BaseFragment.isEmpty(lineChartView.getData()) && i + 1 < lineChartView.getData().size()) {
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

        //查看上一面数据
        rxClickById(R.id.tv_device_8626_water_temp_record_page_up).subscribe(o -> {
            // No lower bound check here; the up button is hidden once page 0 is reached.
            mCurPage--;
            if (mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDevice8626WaterTempRecordPageUp);
            }
            if (binding.tvDevice8626WaterTempRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8626WaterTempRecordPageDown);
            }
            //显示当前面数据
            binding.llDevice8626WaterTempRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice8626WaterTempRecordInfo.addView(lineChartView);
            }
        });

        //查看下一面数据
        rxClickById(R.id.tv_device_8626_water_temp_record_page_down).subscribe(o -> {
            // No upper bound check here; the down button is hidden once the last page is reached.
            mCurPage++;
            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDevice8626WaterTempRecordPageDown);
            }
            if (binding.tvDevice8626WaterTempRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8626WaterTempRecordPageUp);
            }
            //显示当前面数据
            binding.llDevice8626WaterTempRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice8626WaterTempRecordInfo.addView(lineChartView);
            }
        });
    }

    //分页，按可用高度把折线图依次分组，每组就是一页展示的折线图列表
    private void pagingLineChart(int pageHeight) {
        List<LineChartView> pageLineChartList;
        int startCount = 0;
        int endCount = 0;
        float currentHeight = 0f;
        // A chart's height is its y tick count times its tick spacing, and one extra spacing must
        // still fit below pageHeight. A chart that does not fit closes the current page and starts
        // a new one. A chart taller than the page still gets a page of its own. For the single
        // chart, both branches end with exactly one page.
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            currentHeight += lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            if (currentHeight + lineChartView.getYAxisScaleSpace() < pageHeight) {
                endCount++;
                if (i == mLineChartViewList.size() - 1) {
                    pageLineChartList = new ArrayList<>(mLineChartViewList.subList(startCount, endCount));
                    // The last chart on each page shows the x labels, because it sits at the
                    // bottom of that page.
                    pageLineChartList.get(pageLineChartList.size() - 1).setShowXAxisText(true);
                    mPageList.add(pageLineChartList);
                    break;
                }
            } else {
                // Only a non-empty page is closed, so an oversized first chart does not create an
                // empty page.
                if (endCount > startCount) {
                    pageLineChartList = new ArrayList<>(mLineChartViewList.subList(startCount, endCount));
                    pageLineChartList.get(pageLineChartList.size() - 1).setShowXAxisText(true);
                    mPageList.add(pageLineChartList);
                }
                startCount = i;
                endCount = i + 1;
                currentHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            }
            // This covers a last chart that has just started a new page in the else branch, so
            // that page is still added.
            if (i == mLineChartViewList.size() - 1) {
                pageLineChartList = new ArrayList<>(mLineChartViewList.subList(startCount, endCount));
                pageLineChartList.get(pageLineChartList.size() - 1).setShowXAxisText(true);
                mPageList.add(pageLineChartList);
                break;
            }
        }
    }
    private void parseAllRecords(List<Query8681WaterTempRecordsBean.RecordsListBeanX> recordsListBeanX, final int timeType) {
        // On an empty result a toast is shown. Day mode resets to a zeroed hourly chart, while
        // week and month keep the zero placeholder drawn before their query.
        if (BaseFragment.isEmpty(recordsListBeanX)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            if (timeType == TIME_TYPE_DAY) {
                parseRecordsByDayData(null, mTemperatureDatas);
                showDefaultLinearPicture();
            }
        } else {
            //当接口数据请求成功后，更新折线图数据
            for (Query8681WaterTempRecordsBean.RecordsListBeanX dayRecord : recordsListBeanX) {
                if (timeType == TIME_TYPE_DAY) {
                    // Day groups write into the same 25-slot list. Afterwards index 24 copies
                    // index 23: if hour 23 holds 30.5, the 24:00 point also reads 30.5. Week and
                    // month groups each clear and refill the lists, so the last group is what
                    // remains on the chart.
                    parseRecordsByDayData(dayRecord, mTemperatureDatas);
                    //日数据的时候，最后一个点的用倒数第二个点的值
                    mTemperatureDatas.set(mTemperatureDatas.size() - 1, mTemperatureDatas.get(mTemperatureDatas.size() - 2));
                } else if (timeType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(dayRecord, mTemperatureDatas);
                } else {
                    parseRecordsByMonth(dayRecord, mTemperatureDatas);
                }
                //Y轴的刻度范围已经固定，所以这边不用再去获取刻度范围
                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisList, false);
            }
        }
    }

    /**
     * A null record does nothing, so the zero-filled values stay in place.
     */
    private void parseRecordsByDayData(Query8681WaterTempRecordsBean.RecordsListBeanX dayRecord, List<Float> temperatureData) {
        if (dayRecord != null) {
            // Characters 8-9 of yyyy-MM-dd are the two-digit day of the month shown in the label.
            String day = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim().substring(8, 10);
            List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> dayRecords = dayRecord.getRecordsList();
            for (Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean data : dayRecords) {
                String dataDay = data.getTime().substring(8, 10);
                String dataHour = data.getTime().substring(11);
                if (day.equals(dataDay)) {
                    // Only the day of the month is compared, not the month or year. The hour text
                    // after character 11 must parse to 0..24 to fit the 25-slot list that
                    // showDefaultPicture created.
                    temperatureData.set(Integer.parseInt(dataHour), data.getValue());
                }
            }
        }
    }
    /**
     * 解析月数据
     * 一个月最多31个点数据
     *
     * @param monthRecord     月数据
     * @param temperatureData 水温值集合
     */
    private void parseRecordsByMonth(Query8681WaterTempRecordsBean.RecordsListBeanX monthRecord, List<Float> temperatureData) {
        // Clearing both lists makes the axis come from the record dates rather than the 31
        // placeholder days.
        mXAxisList.clear();
        temperatureData.clear();
        List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> monthRecords = monthRecord.getRecordsList();
        // 超过31条时只取最后31条
        if (monthRecords.size() > 31) {
            // Keeps the newest 31 entries in their original order, which matches the 31
            // placeholder days.
            monthRecords = monthRecords.subList(monthRecords.size() - 31, monthRecords.size());
        }
        // 月份的x轴就是每天的日期
        for (int i = 0; i < monthRecords.size(); i++) {
            Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean value = monthRecords.get(i);
            // Dropping the first five characters removes the "yyyy-" prefix, so the label starts
            // at the month.
            String dataTime = value.getTime().substring(5);
            float waterTemp = value.getValue();
            mXAxisList.add(dataTime);
            temperatureData.add(waterTemp);
        }
    }
    /**
     * 解析周数据
     * 一周最多7个点数据
     *
     * @param weekRecord      周数据
     * @param temperatureData 水温值集合
     */
    private void parseRecordsByWeek(Query8681WaterTempRecordsBean.RecordsListBeanX weekRecord, List<Float> temperatureData) {
        // Same as the month parse, but capped at the last 7 entries.
        mXAxisList.clear();
        temperatureData.clear();
        List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> weekRecords = weekRecord.getRecordsList();
        // 超过7条时只取最后7条
        if (weekRecords.size() > 7) {
            weekRecords = weekRecords.subList(weekRecords.size() - 7, weekRecords.size());
        }
        // 周的x轴就是每天的日期
        for (int i = 0; i < weekRecords.size(); i++) {
            Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean value = weekRecords.get(i);
            String dataTime = value.getTime().substring(5);
            float waterTemp = value.getValue();
            mXAxisList.add(dataTime);
            temperatureData.add(waterTemp);
        }
    }
    private void queryRecordsByDay(String strData, String btAddress) {
        // Draws a zeroed 25-point chart first. This hides stale values while the request runs and
        // restores the 25-label axis that onSuccess checks.
        showDefaultLinearPicture();
        //在组装参数
        Map<String, Object> param = new HashMap<>(4);
        param.put("mac", btAddress);
        param.put("timeType", 5);
        param.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        param.put("day", strData);
        // bindUntilEvent(DESTROY) disposes the subscription when the fragment is destroyed, so no
        // callback reaches views after that.
        RetrofitClient.getApiService().queryWaterTempRecords(param,this.getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> dataResponse) {
                        // The size check drops a late day response when the user has since
                        // switched to week or month, because those axes have 7 or 31 labels.
                        if (dataResponse.getRetCode() == 0 && mXAxisList.size() == 25) {
                            // 1 is TIME_TYPE_DAY.
                            parseAllRecords(dataResponse.getResult().getRecordsList(), 1);
                        }
                    }
                });
    }
    private void queryRecordsByMonth(String btAddress) {
        // Draws a zeroed 31-day placeholder before the request goes out.
        showDefaultMonthPicture();
        //在组装参数
        Map<String, Object> param = new HashMap<>(3);
        param.put("mac", btAddress);
        param.put("timeType", 2);
        param.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryWaterTempRecords(param,this.getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> dataResponse) {
                        // Unlike the day query, there is no axis check, so a response that arrives
                        // after a mode switch still redraws the chart.
                        if (dataResponse.getRetCode() == 0) {
                            // 3 is TIME_TYPE_MONTH.
                            parseAllRecords(dataResponse.getResult().getRecordsList(), 3);
                        }
                    }
                });
    }
    private void queryRecordsByWeek(String btAddress) {
        // Draws a zeroed 7-day placeholder before the request goes out.
        showDefaultWeekPicture();
        //在组装参数
        Map<String, Object> param = new HashMap<>(3);
        param.put("mac", btAddress);
        param.put("timeType", 6);
        param.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryWaterTempRecords(param,this.getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            // 2 is TIME_TYPE_WEEK.
                            parseAllRecords(dataResponse.getResult().getRecordsList(), 2);
                        }
                    }
                });
    }

    private void setSelectDate(Date date) {
        // Writes the label in the same yyyy-MM-dd form that the right-arrow check and
        // parseRecordsByDayData rely on.
        String dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(dateStr);
        queryRecordsByDay(dateStr, mBtAddress);
    }

    /**
     * 显示默认的线性图表
     */
    private void showDefaultLinearPicture() {
        // Restores the 25 hourly labels; it clears in place because mXAxisList is shared with the
        // tooltip and the parse methods.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        showDefaultPicture(mXAxisList);
    }
    /**
     * 最近30天到今天
     */
    private void showDefaultMonthPicture() {
        // Today minus 30 through today minus 1, plus today, makes 31 labels.
        List<String> dayList = new ArrayList<>();
        String nowData = DateUtils.formatNow("yyyy-MM-dd");
        //最近30天到今天
        for (int i = -30; i < 0; i++) {
            dayList.add(DateUtils.addDays(nowData, "yyyy-MM-dd", i));
        }
        dayList.add(nowData);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String day : dayList) {
            // Keeps only the month-day part of each date as the label.
            mXAxisList.add(day.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }
    /**
     * 最近6天到今天
     */
    private void showDefaultWeekPicture() {
        // Today minus 6 through today minus 1, plus today, makes 7 labels.
        List<String> dayList = new ArrayList<>();
        String nowData = DateUtils.formatNow("yyyy-MM-dd");
        for (int i = -6; i < 0; i++) {
            dayList.add(DateUtils.addDays(nowData, "yyyy-MM-dd", i));
        }
        dayList.add(nowData);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String day : dayList) {
            mXAxisList.add(day.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }
    private void showDefaultPicture(List<String> xAxisList) {
        // An empty axis leaves both the chart and mTemperatureDatas as they were.
        if (isEmpty(xAxisList)) {
            return;
        }

        // A new zero-filled list sized to the axis, so each day query starts with 25 slots for
        // parseRecordsByDayData to set.
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0f));
        //Y轴的刻度范围已经固定，所以这边不用再去获取刻度范围
        lvTemperature.setData(mTemperatureDatas,xAxisList,mYAxisList,false);
    }
}

/*
 * Shows a device's water temperature history as a line chart in day, week or month mode, fetched
 * from the server by the address passed in the fragment arguments. initView builds the one chart;
 * initData sets the picker's date range, draws a zeroed 25-point day axis and queries today's
 * records. Each query first redraws a zeroed default axis, and its success callback then fills
 * mXAxisList and mTemperatureDatas, which the chart shares. After the first layout the charts are
 * split into pages that fit the container's height, and a move listener builds a tip from the
 * point nearest the touch. initView must run before initData, because the default drawing uses
 * lvTemperature.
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
 * 描述： 水温记录
 */
@SuppressLint("NonConstantResourceId")
public class Device8681WaterTempRecordFragment extends BaseFragment<FragmentDevice8626WaterTempRecordBinding> {
    /**
     * Bundle key under which newFragment stores the address and initData reads it back.
     */
    private static final String ARG_MAC_8626_WATER_TEMP_RECORD = "ARG_MAC_8626_WATER_TEMP_RECORD";

    /**
     * Local selectors for parseAllRecords only. The server request sends its own timeType codes
     * instead: 5 for a day, 6 for a week and 2 for a month.
     */
    private static final int TIME_TYPE_DAY = 1, TIME_TYPE_WEEK = 2, TIME_TYPE_MONTH = 3;

    private String mBtAddress;

    /**
     * Picker range: initData sets the start to 1 January 2000 and the end to today, before
     * initDayPickerDialog reads both.
     */
    private Calendar mStartDate = Calendar.getInstance();
    private Calendar mEndDate = Calendar.getInstance();
    private TimePickerView mTpvDay;

    /**
     * Index into mPageList of the page now shown. The page buttons keep it within 0 to
     * mPageList.size() - 1.
     */
    private int mCurPage = 0;
    private StringBuilder mTipSb = new StringBuilder();

    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * X labels shared by the chart and the tip. They hold 25 hourly labels in day mode, up to 7
     * "MM-dd" labels in week mode and up to 31 in month mode. A size of 25 is how the day callback
     * and the tip detect day mode.
     */
    List<String> mXAxisList = new ArrayList<>();
    List<Float> mYAxisList = AxisTickValues.getTicks0To40Step10();
    /**
     * Values plotted on lvTemperature. showDefaultPicture replaces this list with zeros, one per x
     * label, before any query is parsed, so the day parser can set values by hour index.
     */
    private List<Float> mTemperatureDatas = new ArrayList<>();

    //水温折线图
    LineChartView lvTemperature;


    /**
     * The boolean argument is passed to setShowXAxisText. pagingLineChart later turns that text on
     * for the last chart of each page.
     */
    private LineChartView createLineChartView(String lineChartName, int color, boolean hasYAxisName,
                                              String yAxisName) {
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(lineChartName);
        lineChartView.setLineColor(color);
        lineChartView.setShowXAxisText(hasYAxisName);
        lineChartView.setUnitText(yAxisName);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * Builds 25 labels, "0:00" through "24:00", so the 24 hourly intervals have both of their end
     * points.
     */
    private List<String> getDayXAxisList() {
        List<String> dayList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            String xAxis = String.format("%s:00", String.valueOf(i));
            dayList.add(xAxis);
        }
        return dayList;
    }


    /**
     * The year/month/day picker is limited to the range set in initData and opens on today.
     * Picking a date writes it as yyyy-MM-dd to the date text and queries that day. The date text
     * is what the arrows and the day parser read later.
     */
    private void initDayPickerDialog() {
        //时间选择器
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {
            //选中事件回调
            final String selectDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectDate);
            queryRecordsByDay(selectDate, mBtAddress);
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setRangDate(mStartDate, mEndDate)//起始终止日期
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0f)
                .isDialog(true)//dialog模式
                .build();
    }

    //折线图分页
    private void pagingLineChart(int heightAll) {
        // Charts are taken in list order, and each page is the sublist [start, end). A chart's
        // height is its y-tick count times its tick spacing, and one extra spacing is reserved.
        // With two charts of 200 each, a spacing of 40 and heightAll 300, the first chart fits
        // (240 < 300). The second reaches 440, so the first page [0,1) is closed and the second
        // starts at [1,2) and is closed as the last. A single chart always yields exactly one
        // page, whether it fits or not.
        int start = 0, end = 0;
        float lineChartHeight = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView curLineChartView = mLineChartViewList.get(i);
            lineChartHeight += curLineChartView.getYAxisScaleList().size() * curLineChartView.getYAxisScaleSpace();
            // The chart fits on the current page, so it is added by extending end.
            if (lineChartHeight + curLineChartView.getYAxisScaleSpace() < heightAll) {
                end++;
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    pageList.get(pageList.size() - 1).setShowXAxisText(true);
                    mPageList.add(pageList);
                    break;
                }
            } else {
                // The chart overflows, so the page built so far is closed, unless it is empty.
                // Then a new page starts at this chart, with its own height as the running total.
                if (end > start) {
                    List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    pageList.get(pageList.size() - 1).setShowXAxisText(true);
                    mPageList.add(pageList);
                }
                lineChartHeight = curLineChartView.getYAxisScaleList().size() * curLineChartView.getYAxisScaleSpace();
                end++;
                start = i;
            }
            // Closes the final page when the last chart started a new page in the else branch.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(start, end));
                pageList.get(pageList.size() - 1).setShowXAxisText(true);
                mPageList.add(pageList);
            }
        }
    }

    /**
     * Factory that puts the address in the arguments, so it is restored with the fragment.
     */
    public static Device8681WaterTempRecordFragment newFragment(String btAddress) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8626_WATER_TEMP_RECORD, btAddress);
        Device8681WaterTempRecordFragment fragment = new Device8681WaterTempRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public FragmentDevice8626WaterTempRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8626WaterTempRecordBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        // Returns 0 instead of a view id for the title bar.
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is used without a null check, so the fragment must be created through
        // newFragment.
        mBtAddress = getArguments().getString(ARG_MAC_8626_WATER_TEMP_RECORD);

        //当前日期
        final String todayDate = DateUtils.formatNow("yyyy-MM-dd");
        //切割
        final String[] dateArr = todayDate.split("-");
        // Calendar months are zero-based, so the month parsed from the yyyy-MM-dd text is reduced
        // by one: "03" becomes index 2.
        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(dateArr[0]), Integer.parseInt(dateArr[1]) - 1, Integer.parseInt(dateArr[2]));

        //默认X,Y轴
        showDefaultLinearPicture();

        //初始化时间选择控件
        initDayPickerDialog();

        //设置当前默认时间
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(todayDate);

        //默认查询当天记录
        queryRecordsByDay(todayDate, mBtAddress);
    }

    @Override
    public void initView() {

        // The only chart, so mLineChartViewList and every page hold just this one. Its data lists
        // are later supplied by showDefaultPicture and parseAllRecords.
        lvTemperature = createLineChartView(getString(R.string.device_info_water_temperature),
                ContextCompat.getColor(activity, R.color.line_chart_color_two), false,
                getString(R.string.unit_temperature));

        mLineChartViewList.add(lvTemperature);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {

        // Left arrow: clears the week/month selection and moves the date text back one day, which
        // also queries that day.
        rxClickById(R.id.iv_type_two_left).subscribe(o -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            //获取前一天
            final String curDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            //日期往前推一天, 设置选择日期
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(curDate, "yyyy-MM-dd", -1), "yyyy-MM-dd"));
        });

        // Right arrow: the step is refused when the shown date equals today, so the date never
        // goes past today.
        rxClickById(R.id.iv_type_two_right).subscribe(o -> {
            final String curDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            //当前日期
            final String today = DateUtils.formatNow("yyyy-MM-dd");
            //当前时间不允许选择后一天
            if (curDate.equals(today)) {
                return;
            }

            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            //获取后一天
            //日期往后推一天, 设置选择日期
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(curDate, "yyyy-MM-dd", 1), "yyyy-MM-dd"));
        });

        // Opens the picker on the date now shown, so it starts where the arrows left it.
        rxClickById(R.id.tv_type_two_date).subscribe(o -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            final String curDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            final Date date = DateUtils.parseDate(curDate, "yyyy-MM-dd");
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.getDateFromMillis(date.getTime(), "yyyy-MM-dd"));
            mTpvDay.setDate(calendar);
            mTpvDay.show();
        });

        // The week and month queries run only when an address is present. Each shows a toast
        // first.
        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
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

        // Paging needs real heights, so it waits for a layout pass. The listener removes itself
        // first so paging and mPageList are built only once. The space for charts is the
        // container's height minus the page bar. get(mCurPage) relies on pagingLineChart having
        // produced at least one page, which a non-empty chart list does.
        binding.drvDevice8626WaterTempMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.drvDevice8626WaterTempMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //折线图分页
                pagingLineChart(binding.drvDevice8626WaterTempMove.getHeight() -
                        binding.rlDevice8626WaterTempRecordPage.getHeight());
                // 显示上下翻页
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDevice8626WaterTempRecordPage);
                }
                binding.llDevice8626WaterTempRecordInfo.removeAllViews();
                List<LineChartView> pageList = mPageList.get(mCurPage);
                for (LineChartView lineChartView : pageList) {
                    binding.llDevice8626WaterTempRecordInfo.addView(lineChartView);
                }
            }
        });

        // Finds which point the touch x is nearest, using the first chart on the current page. The
        // pair loop splits each gap at its midpoint: the left half maps to point i and the right
        // half to point i+1. Touches before the first point or past the last match nothing, and
        // the tip is left unchanged. A list with only one point skips the loop.
        binding.drvDevice8626WaterTempMove.setOnMoveListener((downX, moveY) -> {
            //获取数据提示框内容
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            } else {
                mTipSb.setLength(0);
            }

            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
            if (points == null || points.length <= 0) {
                return;
            }

            for (int i = 0; i < points.length - 1; i++) {
                PointF point = points[i];
                if (downX >= point.x && downX < (point.x + points[i + 1].x) / 2) {
                    // Day mode labels the hour that ends at the nearest point. Point 0 wraps to
                    // "23:00~0:00", and any other point k shows labels k-1 and k. For example, the
                    // left half near point 5 gives "4:00~5:00".
                    if (mXAxisList.size() == 25) {
                        if (i == 0) {
                            mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                        } else {
                            mTipSb.append(mXAxisList.get(i - 1)).append("~")
                                    .append(mXAxisList.get(i)).append("\n");
                        }
                    } else {
                        mTipSb.append(getString(R.string.tip_time))
                                .append(mXAxisList.get(i)).append("\n");
                    }
                    // Appends "name:value" for each chart on the page at the chosen index, with
                    // newlines only between charts. A chart is skipped if it has no data or is
                    // shorter than the index.
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);

                        if (!isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":")
                                    .append(lineChartView.getData().get(i));

                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvDevice8626WaterTempMove.setTipText(mTipSb.toString());
                    break;
                } else if (downX >= (point.x + points[i + 1].x) / 2 && downX < points[i + 1].x) {
                    if (mXAxisList.size() == 25) {
                        mTipSb.append(mXAxisList.get(i)).append("~")
                                .append(mXAxisList.get(i + 1)).append("\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time))
                                .append(mXAxisList.get(i + 1)).append("\n");
                    }
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);

                        if (!isEmpty(lineChartView.getData()) && i + 1 < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":")
                                    .append(lineChartView.getData().get(i + 1));

                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvDevice8626WaterTempMove.setTipText(mTipSb.toString());
                    break;
                }
            }
        });

        // 处理上下翻页事件
        rxClickById(R.id.tv_device_8626_water_temp_record_page_up).subscribe(o -> {
            // Page up is only reachable while its button is visible. It hides itself on reaching
            // page 0 and shows page down again. The current page's charts then replace the
            // container's children.
            mCurPage--;
            if (mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDevice8626WaterTempRecordPageUp);
            }
            if (binding.tvDevice8626WaterTempRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8626WaterTempRecordPageDown);
            }
            binding.llDevice8626WaterTempRecordInfo.removeAllViews();
            List<LineChartView> pageList = mPageList.get(mCurPage);
            for (LineChartView lineChartView : pageList) {
                binding.llDevice8626WaterTempRecordInfo.addView(lineChartView);
            }
        });

        rxClickById(R.id.tv_device_8626_water_temp_record_page_down).subscribe(o -> {
            // Mirror of page up. Page down hides itself on the last page, so mCurPage + 1 never
            // runs past mPageList.
            mCurPage++;
            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDevice8626WaterTempRecordPageDown);
            }
            if (binding.tvDevice8626WaterTempRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8626WaterTempRecordPageUp);
            }
            binding.llDevice8626WaterTempRecordInfo.removeAllViews();
            List<LineChartView> pageList = mPageList.get(mCurPage);
            for (LineChartView lineChartView : pageList) {
                binding.llDevice8626WaterTempRecordInfo.addView(lineChartView);
            }
        });
    }

    /**
     * Replaces the axis and the values with at most the 7 newest records, taken from the end of
     * the list. substring(5) drops the leading "yyyy-" and leaves "MM-dd". So the x count equals
     * the record count, not the 7 default labels. The datas argument is the shared
     * mTemperatureDatas.
     */
    private void parseRecordsByWeek(Query8681WaterTempRecordsBean.RecordsListBeanX recordsListBeanX,
                                    List<Float> datas) {
        //数据清空
        mXAxisList.clear();
        datas.clear();
        List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList =
                recordsListBeanX.getRecordsList();
        //最多保留最近7个数据
        if (recordsList.size() > 7) {
            // subList is a view over the response list, which is only read here.
            recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }
        for (int i = 0; i < recordsList.size(); i++) {
            Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsList.get(i);
            //格式化日期
            final String date = recordsListBean.getTime().substring(5);
            final float waterTemperature = recordsListBean.getValue();
            //设置日期
            mXAxisList.add(date);
            datas.add(waterTemperature);
        }
    }

    /**
     * Same as the week parser, but keeps the newest 31 records.
     */
    private void parseRecordsByMonth(Query8681WaterTempRecordsBean.RecordsListBeanX recordsListBeanX,
                                     List<Float> datas) {
        //数据清空
        mXAxisList.clear();
        datas.clear();
        List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList =
                recordsListBeanX.getRecordsList();
        //最多保留最近31个数据
        if (recordsList.size() > 31) {
            recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }

        for (int i = 0; i < recordsList.size(); i++) {
            Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsList.get(i);

            //格式化日期
            final String date = recordsListBean.getTime().substring(5);
            final float waterTemperature = recordsListBean.getValue();
            //设置日期
            mXAxisList.add(date);
            datas.add(waterTemperature);
        }
    }

    /**
     * Writes each record's value into datas at its hour index, for records on the selected day
     * only. The day of month is read from characters 8–9 of the date text and of the record time,
     * and the hour from character 11 on. Only day of month is compared, not month or year. datas
     * must already hold 25 slots, and each hour must parse to 0–24. Example: a record whose
     * characters 8–9 match the shown day and whose hour text is "13" sets index 13. A null group
     * changes nothing.
     */
    private void parseRecordsByDayData(Query8681WaterTempRecordsBean.RecordsListBeanX recordsListBeanX,
                                       List<Float> datas) {
        if (recordsListBeanX != null) {
            final String changeDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            final String changeDay = changeDate.substring(8, 10);

            List<Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList =
                    recordsListBeanX.getRecordsList();
            String valueDay;
            String valueTime;
            float valueWaterTemperature;
            for (Query8681WaterTempRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsList) {
                valueDay = recordsListBean.getTime().substring(8, 10);
                valueTime = recordsListBean.getTime().substring(11);
                if (changeDay.equals(valueDay)) {
                    valueWaterTemperature = recordsListBean.getValue();
                    datas.set(Integer.parseInt(valueTime), valueWaterTemperature);
                }
            }
        }
    }


    /**
     * Routes the response to the parser for timeType and redraws the chart after each group. In
     * day mode the groups accumulate into the same 25 slots. In week and month mode each group
     * replaces the axis, so the last group is what stays drawn.
     */
    private void parseAllRecords(List<Query8681WaterTempRecordsBean.RecordsListBeanX> allRecords, int timeType) {
        //显示默认图片
        if (isEmpty(allRecords)) {
            // An empty result shows a toast. Only day mode redraws the zero default here, because
            // the week and month queries drew their own zeroed axis before sending.
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            if (timeType == TIME_TYPE_DAY) {
                //默认数据
                parseRecordsByDayData(null, mTemperatureDatas);
                showDefaultLinearPicture();
            }
        } else {
            for (Query8681WaterTempRecordsBean.RecordsListBeanX recordsListBeanX : allRecords) {
                if (timeType == TIME_TYPE_DAY) {
                    //按天数据
                    parseRecordsByDayData(recordsListBeanX, mTemperatureDatas);
                    //最后一个点取前一个点的值
                    mTemperatureDatas.set(mTemperatureDatas.size() - 1,
                            mTemperatureDatas.get(mTemperatureDatas.size() - 2));
                } else if (timeType == TIME_TYPE_WEEK) {
                    //解析周数据
                    parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
                } else {
                    //解析月数据
                    parseRecordsByMonth(recordsListBeanX, mTemperatureDatas);
                }
                //刷新数据
                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisList, false);
            }
        }
    }


    /**
     * Draws a zeroed 31-day axis at once, so the chart stays at zero if the request fails or
     * returns a nonzero retCode. bindUntilEvent(DESTROY) ends the subscription when the fragment
     * is destroyed.
     */
    private void queryRecordsByMonth(String btAddress) {
        showDefaultMonthPicture();
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());

        RetrofitClient.getApiService().queryWaterTempRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            Query8681WaterTempRecordsBean result = response.getResult();
                            List<Query8681WaterTempRecordsBean.RecordsListBeanX> recordsList = result.getRecordsList();
                            //解析数据
                            parseAllRecords(recordsList, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * Same flow as the month query, with a zeroed 7-day axis and timeType 6.
     */
    private void queryRecordsByWeek(String btAddress) {
        showDefaultWeekPicture();
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", btAddress);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());

        RetrofitClient.getApiService().queryWaterTempRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            Query8681WaterTempRecordsBean result = response.getResult();
                            List<Query8681WaterTempRecordsBean.RecordsListBeanX> recordsList = result.getRecordsList();
                            //解析数据
                            parseAllRecords(recordsList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }


    /**
     * Resets to the zeroed 25-slot day axis before sending, which the day parser needs. The
     * parameter shadows the field of the same name, and the request uses the value passed in.
     */
    private void queryRecordsByDay(final String selectDate, String mBtAddress) {
        showDefaultLinearPicture();
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", mBtAddress);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", selectDate);

        RetrofitClient.getApiService().queryWaterTempRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8681WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8681WaterTempRecordsBean> queryAllRecordsBeanDataResponse) {
                        // The size check drops a day response that arrives after a week or month
                        // query has already replaced the 25 hourly labels.
                        if (queryAllRecordsBeanDataResponse.getRetCode() == 0 && mXAxisList.size() == 25) {
                            Query8681WaterTempRecordsBean result = queryAllRecordsBeanDataResponse.getResult();
                            List<Query8681WaterTempRecordsBean.RecordsListBeanX> recordsList = result.getRecordsList();
                            //解析数据
                            parseAllRecords(recordsList, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * Shared by the arrows: the date text is updated before the query, because
     * parseRecordsByDayData reads the day from that text.
     */
    private void setSelectDate(Date date) {
        final String selectDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectDate);
        //根据日期查询数据
        queryRecordsByDay(selectDate, mBtAddress);
    }

    /**
     * Restores the 25 hourly labels and zero values.
     */
    private void showDefaultLinearPicture() {
        if (mXAxisList != null) {
            mXAxisList.clear();
            this.mXAxisList.addAll(getDayXAxisList());
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * Offsets -6 to -1 from today, plus today itself, give 7 labels. Each is cut to "MM-dd" to
     * match the week parser's labels.
     */
    private void showDefaultWeekPicture() {
        List<String> weekDayList = new ArrayList<>();
        //给nowData变量赋值yyyy-MM-dd格式的当前日期
        final String nowData = DateUtils.formatNow("yyyy-MM-dd");
        int curDay = -6;
        //前面6天日期
        while (curDay < 0) {
            weekDayList.add(DateUtils.addDays(nowData, "yyyy-MM-dd", curDay++));
        }
        weekDayList.add(nowData);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        //格式化日期
        for (String s : weekDayList) {
            mXAxisList.add(s.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * Offsets -30 to -1, plus today, give 31 labels, matching the month parser's limit.
     */
    private void showDefaultMonthPicture() {
        List<String> monthDayList = new ArrayList<>();
        //给nowData变量赋值yyyy-MM-dd格式的当前日期
        final String nowData = DateUtils.formatNow("yyyy-MM-dd");
        int curDay = -30;
        //前面30天日期
        while (curDay < 0) {
            monthDayList.add(DateUtils.addDays(nowData, "yyyy-MM-dd", curDay++));
        }
        monthDayList.add(nowData);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        //格式化日期
        for (String s : monthDayList) {
            mXAxisList.add(s.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * An empty label list leaves the chart untouched. Otherwise a new zero list, one entry per
     * label, replaces mTemperatureDatas and is handed to the chart. Later parsing therefore writes
     * straight into the list the chart holds.
     */
    private void showDefaultPicture(List<String> xAxisList) {
        if (isEmpty(xAxisList)) {
            return;
        }
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0f));
        lvTemperature.setData(mTemperatureDatas, xAxisList, mYAxisList, false);
    }




}

/*
 * Shows one device's water temperature history as a line chart, by day, by week or by month, for
 * the Bluetooth address passed in the arguments. Each query method first paints a zero-filled
 * chart and sets mCurTimeType, then requests records. The default x axis is 25 hourly labels, or 7
 * or 31 day labels ending today. parseAllRecords drops replies whose type no longer matches, then
 * writes into mTemperatureDatas and mXAxisList, which both the chart and the touch tip read. Date
 * arrows and a picker move the day view, and the week and month radio buttons switch mode. After
 * the first layout the charts are split into pages that fit the available height, and page buttons
 * step through them.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8651;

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
import com.pritarel.smarthome.core.bean.Query8651WaterTempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8651WaterTempRecordBinding;
import com.pritarel.smarthome.core.view.LineChartView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device8651WaterTempRecordFragment extends BaseFragment<FragmentDevice8651WaterTempRecordBinding> {

    /**
     * The only chart in mLineChartViewList. It is created in initView and painted by
     * showDefaultPicture and parseAllRecords, so those need initView to have run first.
     */
    LineChartView lvTemperature;
    /**
     * 最小日期
     */
    private Calendar mStartDate = Calendar.getInstance();
    /**
     * 最大日期
     */
    private Calendar mEndDate = Calendar.getInstance();

    /**
     * 按天查询记录
     */
    private static final int TIME_TYPE_DAY = 1;

    /**
     * 按周查询记录
     */
    private static final int TIME_TYPE_WEEK = 2;

    /**
     * 按月查询记录
     */
    private static final int TIME_TYPE_MONTH = 3;

    /**
     * 蓝牙Mac地址
     */
    private String mBtAddress;

    /**
     * 选择日期的控件
     */
    private TimePickerView mTpvDay;

    /**
     * 当前页码
     */
    private int mCurPage = 0;

    /**
     * 提示语
     */
    private StringBuilder mTipSb = new StringBuilder();

    /**
     * 折线图集合
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();

    /**
     * 分页集合
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * x轴刻度
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * y轴刻度
     */
    List<Float> mYAxisList = AxisTickValues.getTicks0To50Step10();

    /**
     * 温度的历史记录数据
     */
    private List<Float> mTemperatureDatas = new ArrayList<>();

    /**
     * 当前查询类型
     */
    private int mCurTimeType = TIME_TYPE_DAY;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Inflates without attaching to the container; the fragment framework adds the returned root
     * itself.
     */
    @Override
    public FragmentDevice8651WaterTempRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8651WaterTempRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs the arguments bundle that newFragment sets, carrying the address under
        // "btAddress".
        mBtAddress = getArguments().getString("btAddress");
        String today = DateUtils.formatNow("yyyy-MM-dd");
        // Splitting "yyyy-MM-dd" on '-' gives the year, month and day strings.
        String[] split = today.split("-");

        // The picker range starts on the first day of 2000; Calendar months are zero-based, so 0
        // is January.
        mStartDate.set(2000, 0, 1);
        // Subtracting 1 turns the 1-based month from the text into Calendar's 0-based month; the
        // time-of-day fields keep the values from getInstance.
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        showDefaultLinearPicture();
        // Must follow the mStartDate and mEndDate setup, because the picker takes its range and
        // first date from them.
        initDayPickerDialog();
        // The date label holds the selected day: the arrows, the picker and parseRecordsByDayData
        // all read it back as text.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(today);
        queryRecordsByDay(today, mBtAddress);
    }

    @Override
    public void initView() {
        // Created with x-axis text off; pagingLineChart turns it on for the last chart of each
        // page.
        lvTemperature = createLineChartView(getString(R.string.device_info_water_temperature), ContextCompat.getColor(activity, R.color.line_chart_color_two), false, getString(R.string.unit_temperature));
        // Only charts in this list take part in paging and in the touch tip.
        mLineChartViewList.add(lvTemperature);
    }

    /**
     * 创建折线图
     */
    private LineChartView createLineChartView(String name, int color, boolean showXAxisText, String unit) {
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(name);
        lineChartView.setLineColor(color);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * Builds 25 labels, "0:00" to "24:00"; the move listener treats an x axis of exactly 25 labels
     * as the day view.
     */
    private List<String> getDayXAxisList() {
        List<String> timeList = new ArrayList<>();
        // The inclusive bound gives 25 points, one more than the hours in a day, so the last hour
        // also has an end label.
        for (int i = 0; i <= 24; i++) {
            timeList.add(String.format("%s:00", String.valueOf(i)));
        }
        return timeList;
    }

    /**
     * The subscriptions are not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_type_two_left).subscribe(o ->{
            // Clearing the week/month check shows that the view is back on a single day.
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String currDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // One calendar day back, as a date at day precision.
            Date date = DateUtils.parseDate(DateUtils.addDays(currDate, "yyyy-MM-dd", -1), "yyyy-MM-dd");
            setSelectDate(date);
        });

        rxClickById(R.id.iv_type_two_right).subscribe(o ->{
            String currDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            String today = DateUtils.formatNow("yyyy-MM-dd");

            // The label is compared as text with today's formatted date, so the right arrow does
            // nothing once the shown day is today.
            if (currDate.equals(today)) {
                return;
            }
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            Date date = DateUtils.parseDate(DateUtils.addDays(currDate, "yyyy-MM-dd", 1), "yyyy-MM-dd");
            setSelectDate(date);
        });

        rxClickById(R.id.tv_type_two_date).subscribe(o ->{
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String currDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            Date date = DateUtils.parseDate(currDate, "yyyy-MM-dd");
            long time = date.getTime();
            Calendar calendar = Calendar.getInstance();
            // The parsed date goes through millis and back with the day pattern before it is set,
            // so the picker opens on the shown day.
            calendar.setTime(DateUtils.getDateFromMillis(time, "yyyy-MM-dd"));
            mTpvDay.setDate(calendar);
            mTpvDay.show();
        });


        // 周记录
        rxClickById(R.id.rb_type_two_week).subscribe(o ->{
            // Week and month queries are skipped when no address was passed; day queries are sent
            // regardless.
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(mBtAddress);
            }
        });

        // 月记录
        rxClickById(R.id.rb_type_two_month).subscribe(o -> {
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(mBtAddress);
            }
        });

        // Heights are known only after layout. The listener removes itself first so paging runs
        // once, since each run of pagingLineChart appends pages to mPageList.
        binding.drvDevice8651WaterTempMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.drvDevice8651WaterTempMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The available height is the container minus the page bar, which leaves room for
                // the page buttons.
                pagingLineChart(binding.drvDevice8651WaterTempMove.getHeight() - binding.rlDevice8651WaterTempRecordPage.getHeight());
                // The page buttons stay hidden with one page; with only lvTemperature in the list,
                // pagingLineChart yields exactly one page.
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDevice8651WaterTempRecordPage);
                }

                binding.llDevice8651WaterTempRecordInfo.removeAllViews();
                // mCurPage is still 0 here, so the first page is shown.
                for (LineChartView chart : mPageList.get(mCurPage)) {
                    binding.llDevice8651WaterTempRecordInfo.addView(chart);
                }
            }
        });

        // 移动事件
        binding.drvDevice8651WaterTempMove.setOnMoveListener((moveX, moveY) -> {
            // One builder is reused across moves; setLength(0) drops the previous tip.
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            } else {
                mTipSb.setLength(0);
            }

            // The x positions are taken from the first chart on the current page.
            PointF[] allPoint = mPageList.get(mCurPage).get(0).getPoints();
            if (null != allPoint && allPoint.length > 0) {
                // Each pair of neighbouring points is split at its midpoint: the left half picks
                // point i and the right half picks point i+1. Example: with points at x 0, 10, 20,
                // moveX 12 falls in the left half of pair i = 1 and gives index 1, while moveX 17
                // falls in its right half and gives index 2. A moveX outside all pairs matches
                // nothing, and the old tip text stays.
                for (int i = 0; i < allPoint.length - 1; i++) {
                    float startX = allPoint[i].x;
                    if (moveX >= startX && moveX < (allPoint[i + 1].x + startX) / 2) {
                        // 25 labels means the day view, where a point is labelled by the hour
                        // range ending at it; for example, index 1 gives "0:00~1:00".
                        if (mXAxisList.size() == 25) {
                            //按日记录
                            if (i == 0) {
                                // Point 0 has no previous hour, so it shows the range from label
                                // 23 ("23:00") to "0:00".
                                mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                            } else {
                                mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                            }
                        } else {
                            //按周/月显示记录
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                        }
                        // Appends "name:value" for each chart on the page, skipping charts whose
                        // data has no entry at this index; a newline follows every chart except
                        // the page's last.
                        for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                            LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                            if (isEmpty(lineChartView.getData()) || i >= lineChartView.getData().size()) {
                                continue;
                            }
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                        binding.drvDevice8651WaterTempMove.setTipText(mTipSb.toString());
                        // Only the first matching pair is used.
                        break;
                    }

                    float endX = allPoint[i + 1].x;
                    if (moveX >= (startX + endX) / 2 && moveX < endX) {
                        if (mXAxisList.size() == 25) {
                            //按日记录
                            mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
                        } else {
                            //按周/月显示记录
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                        }
                        for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                            LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                            if (isEmpty(lineChartView.getData()) || i + 1 >= lineChartView.getData().size()) {
                                continue;
                            }
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                        binding.drvDevice8651WaterTempMove.setTipText(mTipSb.toString());
                        break;
                    }
                }
            }
        });

        // 上一页
        rxClickById(R.id.tv_device_8651_water_temp_record_page_up).subscribe(o -> {
            // The index is not clamped here; hiding the up button at page 0 is what stops further
            // decrements.
            mCurPage--;
            if (mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDevice8651WaterTempRecordPageUp);
            }
            // Leaving the last page makes a next page available again.
            if (binding.tvDevice8651WaterTempRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8651WaterTempRecordPageDown);
            }
            binding.llDevice8651WaterTempRecordInfo.removeAllViews();
            for (LineChartView chart : mPageList.get(mCurPage)) {
                binding.llDevice8651WaterTempRecordInfo.addView(chart);
            }
        });

        // 下一页
        rxClickById(R.id.tv_device_8651_water_temp_record_page_down).subscribe(o -> {
            // Mirrors page up: the down button is hidden on the last page, and the up button is
            // shown again.
            mCurPage++;
            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDevice8651WaterTempRecordPageDown);
            }
            if (binding.tvDevice8651WaterTempRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8651WaterTempRecordPageUp);
            }
            binding.llDevice8651WaterTempRecordInfo.removeAllViews();
            for (LineChartView chart : mPageList.get(mCurPage)) {
                binding.llDevice8651WaterTempRecordInfo.addView(chart);
            }
        });

    }

    /**
     * 日选择对话框
     */
    private void initDayPickerDialog() {
        // A picker selection acts like the arrows: it writes the label and queries that day.
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {//选中事件回调
            String currDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(currDate);
            queryRecordsByDay(currDate, mBtAddress);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true).build();
    }

    /**
     * 设置日期
     */
    private void setSelectDate(Date date) {
        // Shared by both arrows: formats the date at day precision and updates the label that
        // parseRecordsByDayData later reads, then queries.
        String currDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(currDate);
        queryRecordsByDay(currDate, mBtAddress);
    }

    /**
     * 设置分页
     */
    private void pagingLineChart(int realHeight) {
        // Packs mLineChartViewList into consecutive pages. Each chart's height is its y scale
        // count times its scale spacing, and a chart joins the current page while the running
        // total plus one spacing stays below realHeight. A chart that does not fit closes the
        // current page and opens the next. Example: three charts of 6 × 50 = 300 with realHeight
        // 700 give totals 350 and 650, which fit, then 950 for the third, which does not, so the
        // pages are charts 0–1 and chart 2.
        float totalSpace = 0;
        int startPos = 0, lastPos = 0;
        LineChartView temp;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            temp = mLineChartViewList.get(i);
            totalSpace += temp.getYAxisScaleList().size() * temp.getYAxisScaleSpace();
            if (totalSpace + temp.getYAxisScaleSpace() < realHeight) {
                lastPos++;
                if (i == mLineChartViewList.size() - 1) {
                    // When the final chart fits, its page is closed here and the loop ends before
                    // the check below.
                    List<LineChartView> subList = new ArrayList<>(mLineChartViewList.subList(startPos, lastPos));
                    subList.get(subList.size() - 1).setShowXAxisText(true);
                    mPageList.add(subList);
                    break;
                }
            } else {
                // lastPos equals startPos only when the very first chart is too tall; no empty
                // page is added, and that chart goes onto a page of its own.
                if (lastPos > startPos) {
                    List<LineChartView> subList = new ArrayList<>(mLineChartViewList.subList(startPos, lastPos));
                    subList.get(subList.size() - 1).setShowXAxisText(true);
                    mPageList.add(subList);
                }

                startPos = i;
                lastPos = i + 1;
                // The running total restarts with only the chart that opened the new page.
                totalSpace = temp.getYAxisScaleList().size() * temp.getYAxisScaleSpace();
            }
            // Closes the last page when the final chart opened it, as chart 2 does in the example
            // above.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> subList = new ArrayList<>(mLineChartViewList.subList(startPos, lastPos));
                subList.get(subList.size() - 1).setShowXAxisText(true);
                mPageList.add(subList);
                break;
            }
        }
    }

    /**
     * Drops a reply whose type differs from mCurTimeType, such as a week reply that arrives after
     * the month button was pressed. Day replies fill the 25 hourly slots in place, while week and
     * month replies rebuild both the x axis and the values. The chart is repainted after each
     * entry, so for week and month the last entry's data is what stays shown.
     */
    private void parseAllRecords(List<Query8651WaterTempRecordsBean.RecordsListBeanX> recordList, int timeType) {
        if (timeType != mCurTimeType) {
            return;
        }
        if (isEmpty(recordList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            // Only the day view resets here; week and month keep the zero chart that their query
            // already painted.
            if (timeType == TIME_TYPE_DAY) {
                parseRecordsByDayData(null, mTemperatureDatas);
                showDefaultLinearPicture(); // 没有记录的时候显示默认历史曲线

            }
            return;
        }
        for (Query8651WaterTempRecordsBean.RecordsListBeanX recordsListBeanX : recordList) {
            if (timeType == TIME_TYPE_DAY) {
                parseRecordsByDayData(recordsListBeanX, mTemperatureDatas);
                // Slot 24 always copies slot 23, overwriting any value parsed for it, so the 24:00
                // point repeats the last hour.
                mTemperatureDatas.set(mTemperatureDatas.size()-1,mTemperatureDatas.get(mTemperatureDatas.size()-2));

            } else if (timeType == TIME_TYPE_WEEK) {
                parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
            } else {
                parseRecordsByMonth(recordsListBeanX, mTemperatureDatas);
            }

            lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisList, false);
        }
    }

    /**
     * 解析按天查询记录
     *
     * @param dataBean records returned by the query
     * @param tmpList  temperature values to fill, indexed by hour
     */
    private void parseRecordsByDayData(Query8651WaterTempRecordsBean.RecordsListBeanX dataBean, List<Float> tmpList) {
        // A null entry leaves the list untouched.
        if (dataBean == null) {
            return;
        }
        // Characters 8–9 of "yyyy-MM-dd" are the day of the month; only the day is compared, not
        // the year or month.
        String currDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim().substring(8, 10);
        for (Query8651WaterTempRecordsBean.RecordsListBeanX.RecordsListBean bean : dataBean.getRecordsList()) {
            String day = bean.getTime().substring(8, 10);
            // The text from index 11 on must parse as an integer within the 25 slots, or parseInt
            // or set throws; a time like "yyyy-MM-dd 07" fills slot 7.
            String index = bean.getTime().substring(11);
            if (currDate.equals(day)) {
                // Values replace the zeros put there by showDefaultPicture; hours without a record
                // stay 0.
                tmpList.set(Integer.parseInt(index), bean.getValue());
            }
        }
    }


    /**
     * 解析按月查询记录
     *
     * @param dataBean           records returned by the query
     * @param temperatureDataTmp temperature values to fill
     */
    private void parseRecordsByMonth(Query8651WaterTempRecordsBean.RecordsListBeanX dataBean, List<Float> temperatureDataTmp) {
        // Labels and values are cleared together so their indices stay paired.
        mXAxisList.clear();
        temperatureDataTmp.clear();

        List<Query8651WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = dataBean.getRecordsList();
        // Keeps at most the last 31 records, the same count as the default month axis.
        if (recordsList.size() > 31) {
            recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }

        for (int i = 0; i < recordsList.size(); i++) {
            Query8651WaterTempRecordsBean.RecordsListBeanX.RecordsListBean bean = recordsList.get(i);
            // Drops the first five characters, turning a "yyyy-MM-dd" time into an "MM-dd" label.
            String time = bean.getTime().substring(5);

            float temp = bean.getValue();
            mXAxisList.add(time);
            temperatureDataTmp.add(temp);
        }
    }

    /**
     * 解析按周查询记录
     *
     * @param dataBean           records returned by the query
     * @param temperatureDataTmp temperature values to fill
     */
    private void parseRecordsByWeek(Query8651WaterTempRecordsBean.RecordsListBeanX dataBean, List<Float> temperatureDataTmp) {
        mXAxisList.clear();
        temperatureDataTmp.clear();
        List<Query8651WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = dataBean.getRecordsList();
        // Keeps at most the last 7 records, the same count as the default week axis.
        if (recordsList.size() > 7) {
            recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }

        for (int i = 0; i < recordsList.size(); i++) {
            Query8651WaterTempRecordsBean.RecordsListBeanX.RecordsListBean bean = recordsList.get(i);
            String time = bean.getTime().substring(5);
            float temp = bean.getValue();
            mXAxisList.add(time);
            temperatureDataTmp.add(temp);
        }
    }

    /**
     * 按天查询
     */
    private void queryRecordsByDay(String currentDate, String mac) {
        // Resets to the zero day chart first, so mTemperatureDatas has the 25 slots that
        // parseRecordsByDayData indexes into.
        showDefaultLinearPicture();
        // Set before the request, so parseAllRecords drops any week or month reply that arrives
        // afterwards.
        mCurTimeType = TIME_TYPE_DAY;
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", mac);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", currentDate);
        RetrofitClient.getApiService().queryBlweTempRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8651WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8651WaterTempRecordsBean> response) {
                        // Replies with a non-zero retCode are ignored.
                        if (response.getRetCode() == 0) {
                            Query8651WaterTempRecordsBean result = response.getResult();
                            List<Query8651WaterTempRecordsBean.RecordsListBeanX> recordsList = result.getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * 按周查询记录
     */
    private void queryRecordsByWeek(String mac) {
        // Shows seven zero points ending today until the reply arrives.
        showDefaultWeekPicture();
        mCurTimeType = TIME_TYPE_WEEK;
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", mac);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryBlweTempRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8651WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8651WaterTempRecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            Query8651WaterTempRecordsBean result = response.getResult();
                            List<Query8651WaterTempRecordsBean.RecordsListBeanX> recordsList = result.getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * 按月查询记录
     */
    private void queryRecordsByMonth(String mac) {
        // Shows 31 zero points ending today until the reply arrives.
        showDefaultMonthPicture();
        mCurTimeType = TIME_TYPE_MONTH;
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", mac);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryBlweTempRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8651WaterTempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8651WaterTempRecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            Query8651WaterTempRecordsBean result = response.getResult();
                            List<Query8651WaterTempRecordsBean.RecordsListBeanX> recordsList = result.getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * 显示曲线图默认图片
     */
    private void showDefaultLinearPicture() {
        // Refills the field's list in place with the 25 hourly labels.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        showDefaultPicture(mXAxisList);
    }

    /**
     * 显示当天为一周的范围的历史曲线
     */
    private void showDefaultWeekPicture() {
        List<String> weekData = new ArrayList<>();
        String currDate = DateUtils.formatNow("yyyy-MM-dd");
        // i from -6 to -1 gives the six previous days, oldest first; today is appended afterwards,
        // for seven labels.
        for (int i = -6; i < 0; i++) {
            String beforeDate = DateUtils.addDays(currDate, "yyyy-MM-dd", i);
            weekData.add(beforeDate);
        }
        weekData.add(currDate);

        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String weekDatum : weekData) {
            mXAxisList.add(weekDatum.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * 显示当天为一个月范围的历史曲线
     */
    private void showDefaultMonthPicture() {
        List<String> monthData = new ArrayList<>();
        String currDate = DateUtils.formatNow("yyyy-MM-dd");
        // Thirty earlier days plus today make 31 labels.
        for (int i = -30; i < 0; i++) {
            String beforeDate = DateUtils.addDays(currDate, "yyyy-MM-dd", i);
            monthData.add(beforeDate);
        }
        monthData.add(currDate);

        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String monthDatum : monthData) {
            mXAxisList.add(monthDatum.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * 显示曲线图默认图片
     *
     * @param xAxisList x axis scale
     */
    private void showDefaultPicture(List<String> xAxisList) {
        // An empty axis leaves both the chart and the data as they were.
        if (isEmpty(xAxisList)) {
            return;
        }

        // A fresh list of zeros, one per label: 25 for the day view, 7 for week and 31 for month.
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0f));

        lvTemperature.setData(mTemperatureDatas, xAxisList, mYAxisList, false);
    }

    /**
     * The bundle should carry the "btAddress" string that initData reads.
     */
    public static Device8651WaterTempRecordFragment newFragment(Bundle bundle) {
        Device8651WaterTempRecordFragment fragment = new Device8651WaterTempRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

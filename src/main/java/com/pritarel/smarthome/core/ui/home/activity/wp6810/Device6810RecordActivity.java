/*
 * Shows a device's particulate history as four stacked line charts (PM1, PM10, PM2.5 and a
 * particle count), for one day, the last week or the last month. initView builds the charts, and
 * initData loads today's hourly records. setListener wires the date arrows, date picker, week and
 * month buttons, paging buttons and the touch tooltip. Every query fills the shared series lists
 * through a parse method that also rewrites the shared X-axis label list, then hands both to the
 * matching chart. Once the layout is measured, the charts are split into pages that fit the
 * visible height, and only the current page is attached to the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6810;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6003RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDeviceRecordBinding;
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
 * The charts are built in code rather than in the layout, and are removed from and added to
 * llDeviceRecordInfo as the current page changes.
 */
public class Device6810RecordActivity extends BaseActivity<ActivityDeviceRecordBinding> {

    private static final String TAG = Device6810RecordActivity.class.getSimpleName();

    /**
     * The four charts are created in initView; the query callbacks fill lvParticles, lvPm1, lvPm10
     * and lvPm25 from dataType 11, 9, 10 and 1 respectively.
     */
    LineChartView lvParticles;
    LineChartView lvPm1;
    LineChartView lvPm10;
    LineChartView lvPm25;

    /**
     * Range of the day picker: initData sets the start to 1 January 2000 and the end to today, so
     * the picker offers no future date.
     */
    Calendar mStartDate = Calendar.getInstance();
    Calendar mEndDate = Calendar.getInstance();

    /**
     * Built once in initData; clicking the date label presets it to the displayed day before
     * showing it.
     */
    private TimePickerView mTpvDay;
    /**
     * Read from the btAddress intent extra and sent as the mac parameter of every query; the week
     * and month buttons do nothing while it is empty.
     */
    private String mBtAddress;

    /**
     * Index into mPageList of the attached page; the page buttons hide themselves at the first and
     * last page, so it stays in range.
     */
    private int mCurPage = 0;

    /**
     * Reused buffer for the tooltip text, emptied at the start of every move event.
     */
    private StringBuilder mTipSb = new StringBuilder();

    /**
     * The order of adding in initView (PM1, PM10, PM2.5, particles) is the order in which
     * pagingLineChart packs charts onto pages.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();// 分页处理的数据源

    /**
     * Filled once by pagingLineChart after the first layout; each inner list holds the charts of
     * one page.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();// 分页处理后的结果集

    /**
     * Labels shared by all four charts: 25 hour labels in day mode, or the labels of the last
     * parsed series in week or month mode. The tooltip compares this list with getDayXAxisList to
     * decide how to word the tip.
     */
    List<String> mXAxisList = new ArrayList<>();
    // Y轴刻度
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            // Keys are the response dataType codes, so each series is drawn with the tick list
            // stored under its own type; type 11 gets the 0 to 10000 range.
            put(1, AxisTickValues.getTicks0To500Step100Alt());
            put(9, AxisTickValues.getTicks0To500Step100Alt());
            put(10, AxisTickValues.getTicks0To500Step100Alt());
            put(11, AxisTickValues.getTicks0To10000Step2000());
        }
    };

    /**
     * Series values reused across queries; the parse methods clear and refill them in place before
     * each setData call.
     */
    private List<Float> mPm1Datas = new ArrayList<>();
    private List<Float> mPm10Datas = new ArrayList<>();
    private List<Float> mPm25Datas = new ArrayList<>();
    private List<Float> mParticlesDatas = new ArrayList<>();

    @Override
    public ActivityDeviceRecordBinding createViewBinding() {
        return ActivityDeviceRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_record;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires the btAddress extra, and needs the four chart fields that initView creates,
        // because they are used a few lines below.
        mBtAddress = getIntent().getExtras().getString("btAddress");
        String dayNow = DateUtils.formatNow("yyyy-MM-dd");
        String[] split = dayNow.split("-");
        mStartDate.set(2000, 0, 1);
        // Today's formatted date is split into year, month and day; the month is reduced by one
        // because Calendar months start at zero, so a month part of 03 becomes index 2.
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        // The charts start with the 25 hour labels and empty series, so they can be drawn and
        // paged before the first response arrives.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        lvPm1.setData(mPm1Datas, mXAxisList, mYAxisMap.get(9), false);
        lvPm10.setData(mPm10Datas, mXAxisList, mYAxisMap.get(10), false);
        lvPm25.setData(mPm25Datas, mXAxisList, mYAxisMap.get(1), false);
        lvParticles.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(11), false);
        // Must come after mStartDate and mEndDate are set, since the builder reads them as its
        // range and its default date.
        initDayPickerDialog();
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(dayNow);
        // Loads today's records, the same path a picked date takes through setSelectDate.
        queryRecordsByDay(dayNow, mBtAddress);
    }

    @Override
    public void initView() {
        lvPm1 = createLineChartView(getString(R.string.device_info_pm1), ContextCompat.getColor(this, R.color.line_chart_color_one), false, getString(R.string.unit_ugm3));
        lvPm10 = createLineChartView(getString(R.string.device_info_pm10), ContextCompat.getColor(this, R.color.line_chart_color_two), false, getString(R.string.unit_ugm3));
        lvPm25 = createLineChartView(getString(R.string.device_info_pm25), ContextCompat.getColor(this, R.color.line_chart_color_three), false, getString(R.string.unit_ugm3));
        lvParticles = createLineChartView(getString(R.string.device_info_particles), ContextCompat.getColor(this, R.color.line_chart_color_four), false, getString(R.string.unit_ugm3));
        mLineChartViewList.add(lvPm1);
        mLineChartViewList.add(lvPm10);
        mLineChartViewList.add(lvPm25);
        mLineChartViewList.add(lvParticles);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Steps one day back and reloads; clearing the week and month radio group marks day mode
        // as active again.
        rxClickById(R.id.iv_type_two_left).subscribe(o -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String date = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // One calendar day back in the local time zone.
            Date yesterdayDate = DateUtils.parseDate(DateUtils.addDays(date, "yyyy-MM-dd", -1), "yyyy-MM-dd");
            setSelectDate(yesterdayDate);
        });

        rxClickById(R.id.iv_type_two_right).subscribe(o -> {
            String date = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // The forward arrow stops at today: when the displayed date equals today's formatted
            // date, the click does nothing, which matches the picker's upper bound.
            if (date.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
                return;
            }
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            Date tomorrowDate = DateUtils.parseDate(DateUtils.addDays(date, "yyyy-MM-dd", 1), "yyyy-MM-dd");
            setSelectDate(tomorrowDate);
        });

        rxClickById(R.id.tv_type_two_date).subscribe(o -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // The displayed text is parsed to milliseconds and turned back into a Date with the
            // same pattern, so the picker opens on the day currently shown.
            long time = DateUtils.parseDate(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(), "yyyy-MM-dd").getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.getDateFromMillis(time, "yyyy-MM-dd"));
            mTpvDay.setDate(calendar);
            mTpvDay.show();
        });

        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
            // Week and month queries run only when an address is present, and they leave the date
            // label unchanged.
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

        // Paging needs the measured height of drvMove, which is known only after layout. The
        // listener removes itself first, so paging runs once and mPageList is not filled twice.
        binding.drvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                pagingLineChart(binding.drvMove.getHeight() - binding.rlDeviceRecordPage.getHeight());
                // The paging bar is shown only when more than one page was produced.
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDeviceRecordPage);
                }

                // Attaches only the current page's charts; both page buttons repeat this step
                // after changing mCurPage.
                binding.llDeviceRecordInfo.removeAllViews();
                for (LineChartView lvCur : mPageList.get(mCurPage)) {
                    binding.llDeviceRecordInfo.addView(lvCur);
                }
            }
        });

        // The touch x is matched against the points of the first chart on the current page, and
        // the slot found is used for every chart on that page. Between points i and i+1, the left
        // half of the gap maps to slot i and the right half to slot i+1. With points at x 0, 10
        // and 20, x 4 gives slot 0 and x 7 gives slot 1. An x before the first point, or at or
        // past the last one, matches nothing, and the tip keeps its previous text.
        binding.drvMove.setOnMoveListener((x, y) -> {
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            }
            mTipSb.delete(0, mTipSb.length());
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length - 1; i++) {
                    if (x >= points[i].x && x < (points[i].x + points[i + 1].x) / 2) {
                        // On the hour axis built by getDayXAxisList the tip shows an hour range
                        // instead of a single label. For i=3 this prints "2:00~3:00"; slot 0 wraps
                        // to "23:00~0:00".
                        if (mXAxisList.equals(getDayXAxisList())) {
                            if (i == 0) {
                                mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                            } else {
                                mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                            }
                        } else {
                            // In week or month mode, the tip shows the tip_time text followed by
                            // the single label at that slot.
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                        }
                        // Each chart adds name:value for the slot only if its series is long
                        // enough; a newline separates charts, with none after the last chart of
                        // the page.
                        for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                            LineChartView lvTemp = mPageList.get(mCurPage).get(j);
                            if (!BaseActivity.isEmpty(lvTemp.getData())) {
                                if (i < lvTemp.getData().size()) {
                                    mTipSb.append(lvTemp.getLineChartName()).append(":").append(lvTemp.getData().get(i));
                                    if (j != mPageList.get(mCurPage).size() - 1) {
                                        mTipSb.append("\n");
                                    }
                                }
                            }
                        }
                        // Returns after the first matching gap, so exactly one slot is reported
                        // per move event.
                        binding.drvMove.setTipText(mTipSb.toString());
                        return;
                    } else if (x >= (points[i].x + points[i + 1].x) / 2 && x < points[i + 1].x) {
                        if (mXAxisList.equals(getDayXAxisList())) {
                            mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
                        } else {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                        }
                        for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                            LineChartView lvTemp = mPageList.get(mCurPage).get(j);
                            if (!BaseActivity.isEmpty(lvTemp.getData())) {
                                if (i + 1 < lvTemp.getData().size()) {
                                    mTipSb.append(lvTemp.getLineChartName()).append(":").append(lvTemp.getData().get(i + 1));
                                    if (j != mPageList.get(mCurPage).size() - 1) {
                                        mTipSb.append("\n");
                                    }
                                }
                            }
                        }
                        binding.drvMove.setTipText(mTipSb.toString());
                        return;
                    }
                }
            }
        });

        rxClickById(R.id.tv_device_record_page_up).subscribe(o -> {
            // The page buttons hide themselves at the ends: reaching page 0 hides page up,
            // reaching the last index hides page down, and moving away from an end shows the other
            // button again.
            mCurPage--;
            if (mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDeviceRecordPageUp);
            }
            if (binding.tvDeviceRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDeviceRecordPageDown);
            }

            binding.llDeviceRecordInfo.removeAllViews();
            for (LineChartView lvCur : mPageList.get(mCurPage)) {
                binding.llDeviceRecordInfo.addView(lvCur);
            }
        });

        rxClickById(R.id.tv_device_record_page_down).subscribe(o -> {
            // Mirror of page up: the index moves forward, and page up is shown again if it was
            // hidden.
            mCurPage++;
            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDeviceRecordPageDown);
            }
            if (binding.tvDeviceRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDeviceRecordPageUp);
            }

            binding.llDeviceRecordInfo.removeAllViews();
            for (LineChartView lvCur : mPageList.get(mCurPage)) {
                binding.llDeviceRecordInfo.addView(lvCur);
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }


    /**
     * 创建一个LineChartView
     *
     * @param lineChartName   图表名称
     * @param lineColor       图表的颜色
     * @param isShowXAxisText 是否显示X轴文字
     * @param unitText        单位
     *
     * @return 返回一个对应的LineChartView
     */
    private LineChartView createLineChartView(String lineChartName, int lineColor, boolean isShowXAxisText, String unitText) {
        LineChartView lineChartView = new LineChartView(this);
        lineChartView.setLineChartName(lineChartName);
        lineChartView.setLineColor(lineColor);
        // Every chart starts with X-axis text hidden; pagingLineChart turns it on only for the
        // last chart of each page, so each page shows one row of axis labels.
        lineChartView.setShowXAxisText(isShowXAxisText);
        lineChartView.setUnitText(unitText);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * 当查询类型为当天时，获取X轴坐标
     *
     * @return 返回查询类型为当天时的X轴坐标
     */
    private List<String> getDayXAxisList() {
        // A new list is built on every call; other methods compare it with mXAxisList by content
        // through equals, not by identity.
        List<String> xAxisList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            // This builds "0:00" through "24:00", 25 labels in all. These labels elsewhere are
            // taken to mean day mode.
            xAxisList.add(String.format("%s:00", String.valueOf(i)));
        }
        return xAxisList;
    }

    /**
     * 初始化查询天数据的对话框
     */
    private void initDayPickerDialog() {
        // Only the year, month and day columns are shown; the callback passes through
        // setSelectDate, which updates the label and queries that day.
        mTpvDay = new TimePickerBuilder(this, (date, v) -> {
            setSelectDate(date);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * 根据天数据查询类型格式化数据
     *
     * @param records  数据源
     * @param dataList 最终需要使用的数据
     */
    private void parseRecordsByDayData(Query6003RecordsBean.RecordsListBeanX records, List<Float> dataList) {
        // Returning from week or month mode restores the 25 hour labels before the series is sized
        // to them.
        if (mXAxisList != null && !mXAxisList.equals(getDayXAxisList())) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        dataList.clear();
        // Every hour slot starts at 0, so hours without a record are drawn as zero; with null
        // records, the call only resets the series.
        dataList.addAll(Collections.nCopies(mXAxisList.size(), 0f));
        if (records != null) {
            for (Query6003RecordsBean.RecordsListBeanX.RecordsListBean recordsBean : records.getRecordsList()) {
                // time从第11位起为小时，用作数据下标
                int index = Integer.parseInt(recordsBean.getTime().substring(11));
                float value = recordsBean.getValue();
                // The parsed hour must lie between 0 and 24 to fit the 25 slots, and a later
                // record for the same hour overwrites an earlier one.
                dataList.set(index, value);
            }
        }
    }

    /**
     * 根据月数据查询类型格式化数
     *
     * @param records  数据源
     * @param dataList 最终需要使用的数据
     */
    private void parseRecordsByMonth(Query6003RecordsBean.RecordsListBeanX records, List<Float> dataList) {
        // Each call clears the shared label list and rebuilds it from this series alone, so after
        // a response loop the list holds the labels of the last type handled.
        mXAxisList.clear();
        dataList.clear();
        List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> recordsList = records.getRecordsList();
        // Only the last 31 entries are kept: with 40 records, subList(9, 40) keeps entries 9 to
        // 39.
        if (recordsList.size() > 31) {
            recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }
        for (int i = 0; i < recordsList.size(); i++) {
            Query6003RecordsBean.RecordsListBeanX.RecordsListBean recordsBean = recordsList.get(i);
            // 截取time第5位之后的部分作为X轴文字
            String time = recordsBean.getTime().substring(5);
            float value = recordsBean.getValue();
            // Labels and values are appended in pairs, so both lists end with the same length.
            mXAxisList.add(time);
            dataList.add(value);
        }
    }

    /**
     * 根据周数据查询类型格式化数据
     *
     * @param records  数据源
     * @param dataList 最终需要使用的数据
     */
    private void parseRecordsByWeek(Query6003RecordsBean.RecordsListBeanX records, List<Float> dataList) {
        // Same steps as parseRecordsByMonth, but with a limit of 7 entries.
        mXAxisList.clear();
        dataList.clear();
        List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> recordsList = records.getRecordsList();
        // With 10 records, subList(3, 10) keeps the last 7 entries, 3 to 9.
        if (recordsList.size() > 7) {
            recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }
        for (int i = 0; i < recordsList.size(); i++) {
            Query6003RecordsBean.RecordsListBeanX.RecordsListBean recordsBean = recordsList.get(i);
            // 截取time第5位之后的部分作为X轴文字
            String time = recordsBean.getTime().substring(5);
            float value = recordsBean.getValue();
            mXAxisList.add(time);
            dataList.add(value);
        }
    }

    /**
     * 当前选择的数据类型为“天”时，根据选择的日期查询数据
     */
    private void queryRecordsByDay(String day, String address) {
        // The day request differs from the week and month requests by its timeType value and by
        // the extra day parameter, a yyyy-MM-dd string.
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", address);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", day);
        // Bound to the DESTROY event through RxLifecycle, so a response arriving after the
        // activity is destroyed is not delivered to onSuccess.
        RetrofitClient.getApiService().queryPmRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6003RecordsBean>>(this, false) {

                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        // A non-zero retCode is ignored here, and the charts keep what they showed
                        // before.
                        if (response.getRetCode() == 0) {
                            //当前选择的时间天时根据MAC地址返回的数据集合
                            List<Query6003RecordsBean.RecordsListBeanX> mRecordsListList = response.getResult().getRecordsList();
                            // All four series are first reset to 25 zeros and redrawn, so the
                            // previous day's curves do not stay on screen for types the result
                            // leaves out. Week and month queries only show the toast and leave the
                            // charts as they were.
                            if (isEmpty(mRecordsListList)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            }
                            parseRecordsByDayData(null, mPm25Datas);
                            parseRecordsByDayData(null, mPm1Datas);
                            parseRecordsByDayData(null, mPm10Datas);
                            parseRecordsByDayData(null, mParticlesDatas);
                            lvPm25.setData(mPm25Datas, mXAxisList, mYAxisMap.get(1), false);
                            lvPm1.setData(mPm1Datas, mXAxisList, mYAxisMap.get(9), false);
                            lvPm10.setData(mPm10Datas, mXAxisList, mYAxisMap.get(10), false);
                            lvParticles.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(11), false);
                            if (isEmpty(mRecordsListList)) {
                                return;
                            }
                            // A dataType with no case here is ignored, and a series missing from
                            // the response stays at zeros.
                            for (Query6003RecordsBean.RecordsListBeanX recordsListBanXean : mRecordsListList) {
                                // Each dataType code picks a series list, a chart and the tick
                                // list under the same key in mYAxisMap; when a type appears twice,
                                // the later entry's values overwrite the same hour slots.
                                switch (recordsListBanXean.getDataType()) {
                                    case 1:
                                        //处理pm25数据
                                        parseRecordsByDayData(recordsListBanXean, mPm25Datas);
                                        lvPm25.setData(mPm25Datas, mXAxisList, mYAxisMap.get(1), false);
                                        break;

                                    case 9:
                                        //处理pm1数据
                                        parseRecordsByDayData(recordsListBanXean, mPm1Datas);
                                        lvPm1.setData(mPm1Datas, mXAxisList, mYAxisMap.get(9), false);
                                        break;

                                    case 10:
                                        //处理pm10数据
                                        parseRecordsByDayData(recordsListBanXean, mPm10Datas);
                                        lvPm10.setData(mPm10Datas, mXAxisList, mYAxisMap.get(10), false);

                                        break;

                                    case 11:
                                        //处理颗粒物数据
                                        parseRecordsByDayData(recordsListBanXean, mParticlesDatas);
                                        lvParticles.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(11), false);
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
     * 当前选择的数据类型为“月”时，查询数据
     */
    private void queryRecordsByMonth(String address) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", address);
        params.put("timeType", 2);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        // Bound to DESTROY like the day query; the request carries only mac, timeType and
        // timeZone.
        RetrofitClient.getApiService().queryPmRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6003RecordsBean>>(this, false) {

                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query6003RecordsBean.RecordsListBeanX> mRecordsListList = response.getResult().getRecordsList();
                            if (isEmpty(mRecordsListList)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                return;
                            }
                            // Each handled type is parsed and redrawn at once, and every parse
                            // call rebuilds the shared label list from its own series.
                            for (Query6003RecordsBean.RecordsListBeanX recordsListBanXean : mRecordsListList) {
                                switch (recordsListBanXean.getDataType()) {
                                    case 1:
                                        parseRecordsByMonth(recordsListBanXean, mPm25Datas);
                                        lvPm25.setData(mPm25Datas, mXAxisList, mYAxisMap.get(1), false);
                                        break;
                                    case 9:
                                        parseRecordsByMonth(recordsListBanXean, mPm1Datas);
                                        lvPm1.setData(mPm1Datas, mXAxisList, mYAxisMap.get(9), false);
                                        break;
                                    case 10:
                                        parseRecordsByMonth(recordsListBanXean, mPm10Datas);
                                        lvPm10.setData(mPm10Datas, mXAxisList, mYAxisMap.get(10), false);
                                        break;
                                    case 11:
                                        parseRecordsByMonth(recordsListBanXean, mParticlesDatas);
                                        lvParticles.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(11), false);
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
     * 当前选择的数据类型为“周”时，查询数据
     */
    private void queryRecordsByWeek(String address) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", address);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        // Same flow as the month query, with its own timeType value and parseRecordsByWeek, which
        // keeps at most 7 entries.
        RetrofitClient.getApiService().queryPmRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6003RecordsBean>>(this, false) {

                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        if (response.getRetCode() == 0) {
                            List<Query6003RecordsBean.RecordsListBeanX> mRecordsListList = response.getResult().getRecordsList();
                            if (isEmpty(mRecordsListList)) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                return;
                            }
                            // Types other than 1, 9, 10 and 11 fall through to default and leave
                            // their charts unchanged.
                            for (Query6003RecordsBean.RecordsListBeanX recordsListBanXean : mRecordsListList) {
                                switch (recordsListBanXean.getDataType()) {
                                    case 1:
                                        parseRecordsByWeek(recordsListBanXean, mPm25Datas);
                                        lvPm25.setData(mPm25Datas, mXAxisList, mYAxisMap.get(1), false);
                                        break;
                                    case 9:
                                        parseRecordsByWeek(recordsListBanXean, mPm1Datas);
                                        lvPm1.setData(mPm1Datas, mXAxisList, mYAxisMap.get(9), false);
                                        break;
                                    case 10:
                                        parseRecordsByWeek(recordsListBanXean, mPm10Datas);
                                        lvPm10.setData(mPm10Datas, mXAxisList, mYAxisMap.get(10), false);
                                        break;
                                    case 11:
                                        parseRecordsByWeek(recordsListBanXean, mParticlesDatas);
                                        lvParticles.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(11), false);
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
     * 设置选择的日期，并查询该日的数据
     *
     * @param date 选择的日期
     */
    private void setSelectDate(Date date) {
        // Uses the same pattern the arrows and the date click parse, so the label text can be read
        // back by DateUtils.parseDate on the next click.
        String time = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(time);
        queryRecordsByDay(time, mBtAddress);
    }

    /**
     * 分页处理lineChart数据
     *
     * @param screenHeight 分页区域的高度
     */
    private void pagingLineChart(int screenHeight) {
        // A chart's height is taken as its tick count times its tick spacing, and charts are
        // packed in list order until the next one would not fit. For example, with an available
        // height of 1000 and every chart 300 tall with spacing 50, the running totals are 300,
        // 600, 900 and 1200. The first three stay below 1000 after adding 50, so page one holds
        // charts one to three, and chart four forms page two on its own.
        float heightSum = 0f;//叠加的高度和
        int start = 0;
        int end = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lvCur = mLineChartViewList.get(i);
            //加上当前图表的高度
            heightSum += lvCur.getYAxisScaleList().size() * lvCur.getYAxisScaleSpace();
            // A chart fits when the running total plus one more tick spacing stays below the
            // available height.
            if (heightSum + lvCur.getYAxisScaleSpace() < screenHeight) {
                end++;
                // The last chart closes the open page. With a non-empty chart list, every chart
                // lands on exactly one page, and the last chart of each page shows its X-axis
                // text.
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> chartViewList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    LineChartView lineChartView = chartViewList.get(chartViewList.size() - 1);
                    lineChartView.setShowXAxisText(true);
                    mPageList.add(chartViewList);
                    break;
                }
            } else {
                // On overflow, the charts gathered so far become a page (skipped when none were
                // gathered), and the overflowing chart starts the next page with its own height as
                // the new total.
                if (end > start) {
                    List<LineChartView> chartViewList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    LineChartView lineChartView = chartViewList.get(chartViewList.size() - 1);
                    lineChartView.setShowXAxisText(true);
                    mPageList.add(chartViewList);
                }
                heightSum = lvCur.getYAxisScaleList().size() * lvCur.getYAxisScaleSpace();
                start = i;
                end = i + 1;
                // An overflowing last chart forms a single-chart page, so it is never dropped when
                // the loop ends.
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> chartViewList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    LineChartView lineChartView = chartViewList.get(chartViewList.size() - 1);
                    lineChartView.setShowXAxisText(true);
                    mPageList.add(chartViewList);
                    break;
                }
            }
        }

    }

}

/*
 * Shows a device's water temperature history as one line chart: hourly values for one chosen day,
 * or daily values for the last 7 or 31 days. Each query first resets the x-axis labels and fills
 * the chart with zeros. It then asks the server for records, and on success parseAllRecords
 * rewrites mTemperatureDatas and mXAxisList and passes both to lvTemperature. mXAxisList is the
 * shared axis state: a size of 25 marks the day view, both when a day reply is accepted and when
 * the touch tip builds its labels. After the first layout the charts are split into pages that fit
 * the free height, and the page buttons and touch tip read the page at mCurPage. lvTemperature,
 * created in initView, must exist before initData draws the default chart.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211;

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
import com.pritarel.smarthome.core.bean.Query3210TempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice3211TempRecordBinding;
import com.pritarel.smarthome.core.view.LineChartView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Device3211WaterTempRecordFragment extends BaseFragment<FragmentDevice3211TempRecordBinding> {

    /**
     * Chooses the parser in parseAllRecords; only TIME_TYPE_DAY also redraws a zero chart when the
     * server returns no records.
     */
    private static final int TIME_TYPE_DAY = 1;
    private static final int TIME_TYPE_WEEK = 2;
    private static final int TIME_TYPE_MONTH = 3;

    /**
     * Day picker built by initDayPickerDialog and bounded by mStartDate and mEndDate; its callback
     * shows the picked day and queries it.
     */
    private TimePickerView mTpvDay;
    private Calendar mStartDate = Calendar.getInstance();
    private Calendar mEndDate = Calendar.getInstance();
    private String mBtAddress;
    /**
     * Index into mPageList of the page on screen; only the page up and page down buttons change
     * it.
     */
    private int mCurPage = 0;
    /**
     * Reused buffer for the touch tip text, emptied at the start of each move.
     */
    private StringBuilder mTipSb = new StringBuilder();
    LineChartView lvTemperature;
    /**
     * Charts to be paged; initView adds lvTemperature as its only entry.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Shared x-axis labels: 25 hour labels in the day view, or MM-dd labels for week and month.
     * Its size of 25 is what the day reply and the touch tip test to know that the day view is
     * active.
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * Fixed y-axis ticks, passed unchanged to every setData call.
     */
    List<Float> mYAxisList = AxisTickValues.getTicks0To40Step10();
    /**
     * Values plotted on lvTemperature, one per x label. The day parser writes into it by hour
     * index, so it must already hold 25 entries from showDefaultPicture.
     */
    private List<Float> mTemperatureDatas = new ArrayList<>();
    /**
     * Pages of charts from pagingLineChart; the last chart of each page is switched to show x-axis
     * text.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();


    @Override
    public FragmentDevice3211TempRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3211TempRecordBinding.inflate(inflater, container, false);
    }

    /**
     * Builds a chart with x scale text size 10 and y scale text size 12. The isShowXAxisText value
     * can later be forced on by pagingLineChart for the chart that ends a page.
     */
    private LineChartView createLineChartView(String lineName, int lineColor, boolean isShowXAxisText, String lineUnit) {
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(lineName);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(isShowXAxisText);
        lineChartView.setUnitText(lineUnit);
        lineChartView.setXAxisScaleTextSize(10);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }


    /**
     * The inclusive bound gives 25 labels, "0:00" through "24:00". That count is the size other
     * methods use to detect the day view.
     */
    private List<String> getDayXAxisList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            list.add(String.format("%s:00", String.valueOf(i)));
        }
        return list;
    }

    /**
     * 初始化选日期
     */
    private void initDayPickerDialog() {
        // The picker shows only year, month and day columns. Picking a date writes it as
        // yyyy-MM-dd into the date text and queries that day.
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {
            String day = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(day);
            queryRecordsByDay(day, mBtAddress);

        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * initData reads the device address from the "btAddress" key of this bundle.
     */
    public static Device3211WaterTempRecordFragment newFragment(Bundle bundle) {
        Device3211WaterTempRecordFragment fragment = new Device3211WaterTempRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Greedily groups charts into pages. The running height is the sum of each chart's height plus
     * one tick spacing, and it must stay below pageHeight. A chart that does not fit closes the
     * current page, if that page holds any charts, and starts a new one. Example: with the single
     * chart from initView, whether or not it fits, the last-index branch adds one page holding
     * lvTemperature and turns on its x-axis text. Pages are appended to mPageList, which the
     * layout listener fills once.
     */
    private void pagingLineChart(int pageHeight) {
        int start = 0;
        int end = 0;
        float totalHeight = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            // A chart's height is its number of y ticks times the space between them.
            totalHeight += lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            if (totalHeight + lineChartView.getYAxisScaleSpace() < pageHeight) {
                end += 1;
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> subList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    subList.get(subList.size() - 1).setShowXAxisText(true);
                    mPageList.add(subList);
                    break;
                }
            } else {
                // Emits the charts gathered so far as a finished page; when the first chart
                // already overflows, nothing has been gathered and no empty page is added.
                if (end > start) {
                    List<LineChartView> subList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    subList.get(subList.size() - 1).setShowXAxisText(true);
                    mPageList.add(subList);
                }
                // The overflowing chart opens the next page, so the running height restarts from
                // that chart alone.
                totalHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                end += 1;
                start = i;
            }
            // The last chart always closes the final page, including when it has just opened a new
            // page.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> subList = new ArrayList<>(mLineChartViewList.subList(start, end));
                subList.get(subList.size() - 1).setShowXAxisText(true);
                mPageList.add(subList);
                break;
            }
        }
    }

    /**
     * When isEmpty reports no groups, a toast is shown; the day view is also reset to 25 zeros,
     * while week and month keep the zero chart drawn before the request. Otherwise each group is
     * parsed and drawn in turn. The week and month parsers clear first, so with several groups
     * only the last one stays. The day parser writes each group into the same hourly slots.
     */
    private void parseAllRecords(List<Query3210TempRecordsBean.RecordsListBeanX> recordsList, int type) {
        if (isEmpty(recordsList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            if (type == TIME_TYPE_DAY) {
                parseRecordsByDayData(null, mTemperatureDatas);
                showDefaultLinearPicture();
            }
        } else {
            for (Query3210TempRecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
                if (type == TIME_TYPE_DAY) {
                    parseRecordsByDayData(recordsListBeanX, mTemperatureDatas);
                } else if (type == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
                } else {
                    parseRecordsByMonth(recordsListBeanX, mTemperatureDatas);
                }
                // Redraws after every group, using the shared axis labels and fixed y ticks.
                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisList, false);
            }
        }

    }

    /**
     * Places each record of the shown day into the hour slot taken from its time text. Example: a
     * record whose time has "03" at characters 8 and 9 and "7" from character 11 on stores its
     * value at index 7, when the date text also has "03" at characters 8 and 9. Text after index
     * 11 must parse as an int between 0 and 24, the index range of the 25-entry list.
     */
    private void parseRecordsByDayData(Query3210TempRecordsBean.RecordsListBeanX recordsList, List<Float> dataList) {
        if (recordsList != null) {
            // The day is read back from the date text at reply time, not from the request, so that
            // text must hold a yyyy-MM-dd value.
            String dayStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            String dayPointStr = dayStr.substring(8, 10);
            for (Query3210TempRecordsBean.RecordsListBeanX.RecordsListBean bean : recordsList.getRecordsList()) {
                String regDay = bean.getTime().substring(8, 10);
                String regTime = bean.getTime().substring(11);
                // Only the day of month is compared; the year and month of a record are not
                // checked.
                if (dayPointStr.equals(regDay)) {
//                    regTime转成整型数字，就是对应的是几点
                    int locate = Integer.parseInt(regTime);
                    dataList.set(locate, bean.getValue());
                }
            }
        }

    }


    /**
     * Replaces the axis and data with at most the last 31 records, labelled by their time from
     * character 5 on (MM-dd for a yyyy-MM-dd time). Example: 40 records keep indexes 9 to 39,
     * since 40 minus 31 is 9.
     */
    private void parseRecordsByMonth(Query3210TempRecordsBean.RecordsListBeanX recordsList, List<Float> dataList) {
        mXAxisList.clear();
        dataList.clear();
        List<Query3210TempRecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeanList = recordsList.getRecordsList();
        List<Query3210TempRecordsBean.RecordsListBeanX.RecordsListBean> dayRecords;
        if (recordsListBeanList.size() > 31) {
            dayRecords = recordsListBeanList.subList(recordsListBeanList.size() - 31, recordsListBeanList.size());
        } else {
            dayRecords = recordsListBeanList;
        }
        for (int i = 0; i < dayRecords.size(); i++) {
            Query3210TempRecordsBean.RecordsListBeanX.RecordsListBean bean = dayRecords.get(i);
//        将YYYY-MM-DD裁剪成MM-DD
            String xAxisKey = bean.getTime().substring(5);
            float data = bean.getValue();
            mXAxisList.add(xAxisKey);
            dataList.add(data);
        }
    }


    /**
     * Works like the month parser but keeps the last 7 records. Example: 10 records keep indexes 3
     * to 9.
     */
    private void parseRecordsByWeek(Query3210TempRecordsBean.RecordsListBeanX recordsList, List<Float> dataList) {
        mXAxisList.clear();
        dataList.clear();
        List<Query3210TempRecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeanList = recordsList.getRecordsList();
        List<Query3210TempRecordsBean.RecordsListBeanX.RecordsListBean> dayRecords;
        if (recordsListBeanList.size() > 7) {
            dayRecords = recordsListBeanList.subList(recordsListBeanList.size() - 7, recordsListBeanList.size());
        } else {
            dayRecords = recordsListBeanList;
        }
        for (int i = 0; i < dayRecords.size(); i++) {
            Query3210TempRecordsBean.RecordsListBeanX.RecordsListBean bean = dayRecords.get(i);
//        将YYYY-MM-DD裁剪成MM-DD
            String xAxisKey = bean.getTime().substring(5);
            float data = bean.getValue();
            mXAxisList.add(xAxisKey);
            dataList.add(data);
        }
    }

    /**
     * 向服务器请求指定日期的温度记录
     */
    private void queryRecordsByDay(String day, String btAddress) {
        // Resets the chart to 25 zero hours first, so the day parser can write by hour index.
        showDefaultLinearPicture();
        // Sends the address, the fixed dataType and timeType values, the UTC offset and the day;
        // the week and month requests differ only in timeType and send no day.
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", btAddress);
        map.put("dataType", 2);
        map.put("timeType", 5);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        map.put("day", day);

        // Runs the call on an IO thread and delivers on the main thread; the subscription ends at
        // the fragment's DESTROY event.
        RetrofitClient.getApiService().querySeylTempRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3210TempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3210TempRecordsBean> value) {
                        // A reply is applied only while the axis still has 25 labels. If the user
                        // has switched to week or month, the axis is shorter and the day reply is
                        // dropped instead of overwriting that view.
                        if (value.getRetCode() == 0 && mXAxisList.size() == 25) {
                            List<Query3210TempRecordsBean.RecordsListBeanX> recordsList =
                                    value.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * Draws a 31-day zero chart, then requests the records; a retCode of 0 sends the result to the
     * month parser.
     */
    private void queryRecordsByMonth(String btAddress) {
        showDefaultMonthPicture();
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", btAddress);
        map.put("dataType", 2);
        map.put("timeType", 2);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());

        RetrofitClient.getApiService().querySeylTempRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3210TempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3210TempRecordsBean> value) {
                        if (value.getRetCode() == 0) {
                            List<Query3210TempRecordsBean.RecordsListBeanX> recordsList =
                                    value.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * Draws a 7-day zero chart, then requests the records; a retCode of 0 sends the result to the
     * week parser.
     */
    private void queryRecordsByWeek(String btAddress) {
        showDefaultWeekPicture();
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", btAddress);
        map.put("dataType", 2);
        map.put("timeType", 6);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());

        RetrofitClient.getApiService().querySeylTempRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3210TempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3210TempRecordsBean> value) {
                        if (value.getRetCode() == 0) {
                            List<Query3210TempRecordsBean.RecordsListBeanX> recordsList =
                                    value.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * Shows the date as yyyy-MM-dd and loads its hourly records; the previous-day and next-day
     * arrows use it.
     */
    private void setSelectDate(Date date) {
        String dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(dateStr);
        queryRecordsByDay(dateStr, mBtAddress);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() must be non-null here. mBtAddress is null when the key is absent, which
        // the week and month buttons check before querying.
        mBtAddress = getArguments().getString("btAddress");
        String nowDate = DateUtils.formatNow("yyyy-MM-dd");
        // Splits today's yyyy-MM-dd text into numbers. The month is lowered by one because
        // Calendar months count from 0.
        String[] split = nowDate.split("-");
        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1,
                Integer.parseInt(split[2]));
        showDefaultLinearPicture();
        // The picker is built after mEndDate holds today, since these calendars are given to it as
        // its range and start date.
        initDayPickerDialog();
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nowDate);
        queryRecordsByDay(nowDate, mBtAddress);
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroy; string events arrive on the main thread in
        // onEventMainThread.
        EventBus.getDefault().register(this);
        // The only chart; its x-axis text starts hidden and is turned on by pagingLineChart when
        // it ends a page.
        lvTemperature = createLineChartView(getString(R.string.txt_3210_water_temp),
                ContextCompat.getColor(activity, R.color.line_chart_color_two),
                false, getString(R.string.unit_temperature));
        mLineChartViewList.add(lvTemperature);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        switch (event) {
            // Switches the displayed date to today and reloads its hourly records. Any other event
            // string is ignored.
            case "REFRESH_3211_TEMP_HISTORY":
                String nowDate = DateUtils.formatNow("yyyy-MM-dd");
                recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nowDate);
                queryRecordsByDay(nowDate, mBtAddress);
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_type_two_left).subscribe(o -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String dayStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // Steps back one calendar day from the displayed day. Clearing the week/month group
            // shows that the day view is active again.
            Date yesterdayDate = DateUtils.parseDate(DateUtils.addDays(dayStr, "yyyy-MM-dd", -1), "yyyy-MM-dd");
            setSelectDate(yesterdayDate);
        });

        // The next-day arrow does nothing while the shown day is today, so the date never moves
        // past today.
        rxClickById(R.id.iv_type_two_right).subscribe(o -> {
            String curDay = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            String nowDate = DateUtils.formatNow("yyyy-MM-dd");
            if (curDay.equals(nowDate)) {
//                        如果当前页为今天则不执行日期+1
                return;
            }
            // The week/month group is cleared only after the today check, so a refused tap leaves
            // a week or month choice checked.
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            Date tomorrowDate = DateUtils.parseDate(DateUtils.addDays(curDay, "yyyy-MM-dd", 1), "yyyy-MM-dd");
            setSelectDate(tomorrowDate);
        });

        // Opens the day picker set to the date currently shown in the date text.
        rxClickById(R.id.tv_type_two_date).subscribe(o -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String dayStr = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            Date selectDate = DateUtils.parseDate(dayStr, "yyyy-MM-dd");
            long todayMills = selectDate.getTime();
            Calendar calendar = Calendar.getInstance();
            Date today = DateUtils.getDateFromMillis(todayMills, "yyyy-MM-dd");
            calendar.setTime(today);
            mTpvDay.setDate(calendar);
            mTpvDay.show();
        });

        // The week and month buttons query only when an address was passed in; each one draws its
        // zero chart before the request.
        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
//        选中近7天
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(mBtAddress);
            }

        });

        rxClickById(R.id.rb_type_two_month).subscribe(o -> {
//        选中近31天
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(mBtAddress);
            }
        });


        // Pages are built once, after the first layout, when view heights are known; the listener
        // removes itself first so later layouts do not page again. The free height is the move
        // view's height minus the paging bar's. mPageList.get(0) needs at least one page, which
        // pagingLineChart yields whenever mLineChartViewList is not empty.
        binding.drvDevice3211WaterTempMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.drvDevice3211WaterTempMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int dividerLineViewHeight = binding.drvDevice3211WaterTempMove.getHeight();
                int pagingRelativeLayouHeight = binding.rlDevice3211WaterTempRecordPage.getHeight();
                pagingLineChart(dividerLineViewHeight - pagingRelativeLayouHeight);
                // The paging bar is shown only with two or more pages; the single chart from
                // initView gives one page.
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDevice3211WaterTempRecordPage);
                }
                binding.llDevice3211WaterTempRecordInfo.removeAllViews();
                List<LineChartView> lineChartViews = mPageList.get(mCurPage);
                for (LineChartView lineChartView : lineChartViews) {
                    binding.llDevice3211WaterTempRecordInfo.addView(lineChartView);
                }
            }
        });
        // Maps a touch x to a data index using the points of the first chart on the current page.
        // From point i up to the midpoint toward point i+1 the tip shows index i, and from that
        // midpoint up to point i+1 it shows index i+1. Example: with points at x 0, 10 and 20, a
        // touch at 4 shows index 0, at 7 shows index 1, and at 12 shows index 1. A touch at or
        // past the last point, or before the first, matches nothing and leaves the tip unchanged.
        binding.drvDevice3211WaterTempMove.setOnMoveListener((x, y) -> {
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            } else {
                mTipSb.setLength(0);
            }
            PointF[] tempPoints = mPageList.get(mCurPage).get(0).getPoints();
            if (tempPoints == null || tempPoints.length <= 0) {
                return;
            }
            int tempLen = tempPoints.length;
            for (int i = 0; i < tempLen - 1; i++) {
                if (x >= tempPoints[i].x && x < (tempPoints[i].x + tempPoints[i + 1].x) / 2) {
                    if (mXAxisList.size() == 25) {//如果是一天
                        // In the day view, index i is labelled as the hour range from label i-1 to
                        // label i, so index 5 gives "4:00~5:00". Index 0 borrows label 23 and
                        // gives "23:00~0:00".
                        if (i == 0) {//第一个x坐标
                            mTipSb.append(mXAxisList.get(23))
                                    .append("~")
                                    .append(mXAxisList.get(0))
                                    .append("\n");
                        } else {
                            mTipSb.append(mXAxisList.get(i - 1))
                                    .append("~")
                                    .append(mXAxisList.get(i))
                                    .append("\n");
                        }
                    } else {
                        // In week and month views the tip shows the tip_time string followed by
                        // the single MM-dd label.
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                    }
                    // Adds one line per chart on the page: its name and its value at the index.
                    // Charts with no value at that index are skipped, and no line break follows
                    // the last chart.
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (!isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName())
                                    .append(":")
                                    .append(lineChartView.getData().get(i));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvDevice3211WaterTempMove.setTipText(mTipSb.toString());
                    break;
                } else if (x >= (tempPoints[i].x + tempPoints[i + 1].x) / 2
                        && x < tempPoints[i + 1].x) {
                    // Here the index is i+1 and the range runs from label i to label i+1. The
                    // value at index k therefore always gets the range k-1 to k in both halves.
                    if (mXAxisList.size() == 25) {
                        mTipSb.append(mXAxisList.get(i))
                                .append("~")
                                .append(mXAxisList.get(i + 1))
                                .append("\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time))
                                .append(mXAxisList.get(i + 1))
                                .append("\n");
                    }
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (!isEmpty(lineChartView.getData()) && i + 1 < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName())
                                    .append(":")
                                    .append(lineChartView.getData().get(i + 1));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvDevice3211WaterTempMove.setTipText(mTipSb.toString());
                    break;
                }
            }
        });

        // Each page button moves mCurPage by one and redraws that page. Up hides itself on
        // reaching page 0 and shows Down again; Down hides itself on the last page and shows Up
        // again. Hiding the button that would move past either end keeps mCurPage inside
        // mPageList.
        rxClickById(R.id.tv_device_3211_water_temp_record_page_up).subscribe(o -> {
            mCurPage--;
            if (mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDevice3211WaterTempRecordPageUp);
            }
            if (binding.tvDevice3211WaterTempRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice3211WaterTempRecordPageDown);
            }
            // The old charts are removed before the new ones are added, since an Android view can
            // belong to only one parent.
            binding.llDevice3211WaterTempRecordInfo.removeAllViews();
            List<LineChartView> lineChartViews = mPageList.get(mCurPage);
            for (LineChartView lineChartView : lineChartViews) {
                binding.llDevice3211WaterTempRecordInfo.addView(lineChartView);
            }
        });
        rxClickById(R.id.tv_device_3211_water_temp_record_page_down).subscribe(o -> {
            mCurPage++;
            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDevice3211WaterTempRecordPageDown);
            }
            if (binding.tvDevice3211WaterTempRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice3211WaterTempRecordPageUp);
            }
            binding.llDevice3211WaterTempRecordInfo.removeAllViews();
            List<LineChartView> lineChartViews = mPageList.get(mCurPage);
            for (LineChartView lineChartView : lineChartViews) {
                binding.llDevice3211WaterTempRecordInfo.addView(lineChartView);
            }
        });
    }

    /**
     * Resets the axis to the 25 hour labels and the chart to 25 zeros.
     */
    private void showDefaultLinearPicture() {
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * Builds 31 labels, each cut to MM-dd: i from -30 to -1 gives the 30 days before today, then
     * today is added last.
     */
    private void showDefaultMonthPicture() {
        List<String> dates = new ArrayList<>();
        String today = DateUtils.formatNow("yyyy-MM-dd");
        for (int i = -30; i < 0; i++) {
            dates.add(DateUtils.addDays(today, "yyyy-MM-dd", i));
        }
        dates.add(today);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String date : dates) {
            mXAxisList.add(date.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * Builds 7 labels, each cut to MM-dd: i from -6 to -1 gives the 6 days before today, then
     * today is added last.
     */
    private void showDefaultWeekPicture() {
        List<String> dates = new ArrayList<>();
        String today = DateUtils.formatNow("yyyy-MM-dd");
        for (int i = -6; i < 0; i++) {
            dates.add(DateUtils.addDays(today, "yyyy-MM-dd", i));
        }
        dates.add(today);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String date : dates) {
            mXAxisList.add(date.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }


    /**
     * Replaces mTemperatureDatas with a new list of zeros, one per label, and draws it; this new
     * list is the one the day parser later fills by index. An empty label list leaves both the
     * chart and the data unchanged.
     */
    private void showDefaultPicture(List<String> directionList) {
        if (isEmpty(directionList)) {
            return;
        }
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(directionList.size(), 0f));
        lvTemperature.setData(mTemperatureDatas, directionList, mYAxisList, false);
    }

}

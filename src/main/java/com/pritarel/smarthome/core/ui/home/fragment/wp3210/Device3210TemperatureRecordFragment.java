/*
 * Shows a device's temperature history as one line chart in three views: hourly for a chosen day,
 * the last seven days, and the last thirty-one days. Each query first redraws the chart with zeros
 * over default x-axis labels in mXAxisList, then sends a request keyed by the device address from
 * the arguments and, on a zero return code, parses the reply into mTemperatureDatas and redraws.
 * An mXAxisList holding 25 labels is treated as the hourly view by both the day reply handler and
 * the touch tooltip. After the first layout the charts are split into pages by available height,
 * and the tooltip reads the points of the first chart on the current page. The chart must exist
 * before any default picture is drawn, and the EventBus registration made in initView is undone in
 * onDestroy.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3210;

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
import com.pritarel.smarthome.core.bean.Query3210TempRecordsBean.RecordsListBeanX;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice3210TempRecordBinding;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.viewmodel.wp3210.Activity3210ViewModel;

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

/**
 * Fragment holding the temperature chart, its date controls and paging buttons; all state below is
 * touched from the main thread, as network results are delivered there by the scheduler
 * transformer.
 */
public class Device3210TemperatureRecordFragment extends BaseFragment<FragmentDevice3210TempRecordBinding> {

    /**
     * Local selectors passed to parseAllRecords to pick a parser; they are not the timeType values
     * put into the requests.
     */
    private static final int TIME_TYPE_DAY = 1;
    private static final int TIME_TYPE_WEEK = 2;
    private static final int TIME_TYPE_MONTH = 3;

    LineChartView lvTemperature;

    private Activity3210ViewModel mViewModel;
    private String mBtAddress;
    private TimePickerView mTpvDay;

    /**
     * Earliest and latest dates the day picker allows; initData sets them to the first of January
     * 2000 and today.
     */
    private Calendar mStartDate = Calendar.getInstance();
    private Calendar mEndDate = Calendar.getInstance();

    /**
     * Index into mPageList of the page shown; the page-up and page-down buttons move it and hide
     * themselves at either end.
     */
    private int mCurPage = 0;
    /**
     * Reused buffer for the tooltip text, cleared on every move event.
     */
    private StringBuilder mTipSb = new StringBuilder();

    /**
     * 所有的LineChartView，分页时按可用高度拆分到mPageList中
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Pages of charts built once by pagingLineChart; each inner list is shown together in the info
     * container.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * X-axis labels shared by the chart and the tooltip; 25 entries mean the hourly view,
     * otherwise one entry per day.
     */
    List<String> mXAxisList = new ArrayList<>();
    List<Float> mYAxisList = AxisTickValues.getTicks0To40Step10();

    /**
     * Values drawn by the chart; showDefaultPicture replaces this list, so any reference taken
     * earlier goes stale.
     */
    private List<Float> mTemperatureDatas = new ArrayList<>();

    @Override
    public FragmentDevice3210TempRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3210TempRecordBinding.inflate(inflater, container, false);
    }

    /**
     * Builds a chart with 12-sized scale text; x-axis labels start off and pagingLineChart turns
     * them on for the last chart of each page.
     */
    private LineChartView createLineChartView(String chartName, int lineColor, boolean isShowXAxisText, String unitText) {
        LineChartView bloodOxygenLineChartView = new LineChartView(activity);
        bloodOxygenLineChartView.setLineChartName(chartName);
        bloodOxygenLineChartView.setLineColor(lineColor);
        bloodOxygenLineChartView.setShowXAxisText(isShowXAxisText);
        bloodOxygenLineChartView.setUnitText(unitText);
        bloodOxygenLineChartView.setXAxisScaleTextSize(12);
        bloodOxygenLineChartView.setYAxisScaleTextSize(12);
        return bloodOxygenLineChartView;
    }

    /**
     * Returns 25 labels, "0:00" through "24:00", so hour slots 0 to 24 inclusive each get one
     * point.
     */
    private List<String> getDayXAxisList() {
        List<String> xAxisDayList = new ArrayList<>();
        for (int hour = 0; hour <= 24; hour++) {
            xAxisDayList.add(String.format("%s:00", String.valueOf(hour)));
        }

        return xAxisDayList;
    }

    /**
     * Picker shows year, month and day only, limited to mStartDate..mEndDate; choosing a date
     * writes it as yyyy-MM-dd into the date text and queries that day.
     */
    private void initDayPickerDialog() {
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {
            String selectDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectDate);
            queryRecordsByDay(selectDate, mBtAddress);
        }).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(mStartDate, mEndDate).setDate(mEndDate).setLineSpacingMultiplier(2F).isAlphaGradient(true).build();
    }

    /**
     * Splits mLineChartViewList into pages whose summed chart heights, plus one extra scale space,
     * stay under maxHeight. A chart's height is its scale count times its scale spacing; e.g. 5
     * scales at 40 px give 200, which fits when 200 + 40 < maxHeight. A chart that does not fit
     * closes the current page and starts the next one; the final page is added when the last chart
     * is reached. With the single chart added in initView the result is always one page holding
     * that chart.
     */
    private void pagingLineChart(int maxHeight) {
        int curNum = 0;
        int lastCurNum = 0;
        float curHeight = 0;

        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            curHeight += lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            // Fits: extend the current page to include this chart.
            if (curHeight + lineChartView.getYAxisScaleSpace() < maxHeight) {
                curNum++;

                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> lineChartViews = new ArrayList<>(mLineChartViewList.subList(lastCurNum, curNum));
                    lineChartViews.get(lineChartViews.size() - 1).setShowXAxisText(true);
                    mPageList.add(lineChartViews);
                    break;
                }
            } else {
                // The page so far is closed only when it holds at least one chart, so an oversize
                // first chart does not create an empty page.
                if (curNum > lastCurNum) {
                    List<LineChartView> lineCharViews = new ArrayList<>(mLineChartViewList.subList(lastCurNum, curNum));
                    lineCharViews.get(lineCharViews.size() - 1).setShowXAxisText(true);
                    mPageList.add(lineCharViews);
                }
                // Restart the running height with this chart alone, as it opens the new page.
                curHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                lastCurNum = i;
                curNum = i + 1;
            }

            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> lineCharViews = new ArrayList<>(mLineChartViewList.subList(lastCurNum, curNum));
                lineCharViews.get(lineCharViews.size() - 1).setShowXAxisText(true);
                mPageList.add(lineCharViews);
                break;
            }
        }
    }

    /**
     * Dispatches each record group to the parser for the view. An empty or null list shows a
     * toast; in day view it also redraws zeros, while week and month views keep the default
     * picture drawn before the request. The chart is redrawn after each group, so for week and
     * month, whose parsers clear first, the last group is what remains shown.
     */
    private void parseAllRecords(List<RecordsListBeanX> curAllRecordList, int timeType) {
        if (isEmpty(curAllRecordList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            if (timeType == TIME_TYPE_DAY) {
                parseRecordsByDayData(null, mTemperatureDatas);
                showDefaultLinearPicture();
            }
        } else {
            for (RecordsListBeanX recordsListBeanX : curAllRecordList) {
                if (timeType == TIME_TYPE_DAY) {
                    parseRecordsByDayData(recordsListBeanX, mTemperatureDatas);
                } else if (timeType == TIME_TYPE_WEEK) {
                    parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
                } else {
                    parseRecordsByMonth(recordsListBeanX, mTemperatureDatas);
                }

                lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisList, false);
            }
        }
    }

    /**
     * Writes each record into its hour slot of the list passed in, which must already hold 25
     * entries from showDefaultPicture. Only records whose characters 8..10 equal the day-of-month
     * of the shown yyyy-MM-dd date are kept; the characters from index 11 on must parse as an
     * integer slot index, e.g. a suffix "09" sets slot 9. A null group changes nothing.
     */
    private void parseRecordsByDayData(RecordsListBeanX recordsListBeanX, List<Float> heartRateList) {
        if (recordsListBeanX != null) {
            String curDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            String day = curDate.substring(8, 10);
            for (RecordsListBeanX.RecordsListBean recordsListBean : recordsListBeanX.getRecordsList()) {
                String time = recordsListBean.getTime().substring(11);
                if (day.equals(recordsListBean.getTime().substring(8, 10))) {
                    float value = recordsListBean.getValue();
                    heartRateList.set(Integer.parseInt(time), value);
                }
            }
        }
    }

    /**
     * Replaces the labels and values with at most the last 7 records, matching the 7 default week
     * labels; each label is the time with its first five characters dropped.
     */
    private void parseRecordsByWeek(RecordsListBeanX recordsListBeanX, List<Float> heartRateList) {
        mXAxisList.clear();
        heartRateList.clear();

        List<RecordsListBeanX.RecordsListBean> recordsListBeans = recordsListBeanX.getRecordsList();

        // subList keeps the newest seven when more arrive, e.g. 10 records keep indices 3 to 9.
        if (recordsListBeans.size() > 7) {
            recordsListBeans = recordsListBeans.subList(recordsListBeans.size() - 7, recordsListBeans.size());
        }

        for (int i = 0; i < recordsListBeans.size(); i++) {
            RecordsListBeanX.RecordsListBean recordsListBean = recordsListBeans.get(i);
            String time = recordsListBean.getTime().substring(5);
            float value = recordsListBean.getValue();
            mXAxisList.add(time);
            heartRateList.add(value);
        }
    }

    /**
     * Same as the week parser but keeps up to the last 31 records, matching the 31 default month
     * labels.
     */
    private void parseRecordsByMonth(RecordsListBeanX recordsListBeanX, List<Float> heartRateList) {
        mXAxisList.clear();
        heartRateList.clear();

        List<RecordsListBeanX.RecordsListBean> recordsListBeans = recordsListBeanX.getRecordsList();

        if (recordsListBeans.size() > 31) {
            recordsListBeans = recordsListBeans.subList(recordsListBeans.size() - 31, recordsListBeans.size());
        }

        for (int i = 0; i < recordsListBeans.size(); i++) {
            RecordsListBeanX.RecordsListBean recordsListBean = recordsListBeans.get(i);
            String time = recordsListBean.getTime().substring(5);
            float value = recordsListBean.getValue();
            mXAxisList.add(time);
            heartRateList.add(value);
        }
    }

    /**
     * Redraws 25 zero slots first, so the reply can fill slots by hour index and the size-25 check
     * below can tell whether the day view is still showing.
     */
    private void queryRecordsByDay(String day, String address) {
        showDefaultLinearPicture();

        // The dataType and timeType numbers are sent as they stand; "day" carries the yyyy-MM-dd
        // date and "timeZone" the offset from DateUtils.
        Map<String, Object> requestValueMap = new HashMap<>(4);
        requestValueMap.put("mac", address);
        requestValueMap.put("dataType", 2);
        requestValueMap.put("timeType", 5);
        requestValueMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());//时区偏移量
        requestValueMap.put("day", day);
        // bindUntilEvent(DESTROY) disposes the request when the fragment is destroyed, so no reply
        // touches views after that.
        RetrofitClient.getApiService().querySeylTempRecords(requestValueMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<Query3210TempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3210TempRecordsBean> dataResponse) {
                        // A non-zero return code leaves the default chart as drawn. A reply that
                        // arrives after the week or month chart replaced the hour slots is dropped.
                        if (dataResponse.getRetCode() == 0 && mXAxisList.size() == 25) {
                            List<RecordsListBeanX> curAllRecordList = dataResponse.getResult().getRecordsList();
                            parseAllRecords(curAllRecordList, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * Draws 31 zero points over the last 31 dates before querying, so a failed or empty reply
     * leaves that flat chart.
     */
    private void queryRecordsByMonth(String address) {
        showDefaultMonthPicture();

        Map<String, Object> requestValueMap = new HashMap<>(3);
        requestValueMap.put("mac", address);
        requestValueMap.put("dataType", 2);
        requestValueMap.put("timeType", 2);
        requestValueMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());//时区偏移量
        RetrofitClient.getApiService().querySeylTempRecords(requestValueMap, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3210TempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3210TempRecordsBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            List<RecordsListBeanX> curAllRecordList = dataResponse.getResult().getRecordsList();
                            parseAllRecords(curAllRecordList, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * Draws 7 zero points over the last 7 dates before querying; the reply replaces labels and
     * values through parseRecordsByWeek.
     */
    private void queryRecordsByWeek(String address) {
        showDefaultWeekPicture();

        Map<String, Object> requestValueMap = new HashMap<>(3);
        requestValueMap.put("mac", address);
        requestValueMap.put("dataType", 2);
        requestValueMap.put("timeType", 6);
        requestValueMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());//时区偏移量
        RetrofitClient.getApiService().querySeylTempRecords(requestValueMap, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3210TempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3210TempRecordsBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            List<RecordsListBeanX> curAllRecordList = dataResponse.getResult().getRecordsList();
                            parseAllRecords(curAllRecordList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * Callers must put the device address under "btAddress"; initData reads it from these
     * arguments.
     */
    public static Device3210TemperatureRecordFragment newFragment(Bundle param) {
        Device3210TemperatureRecordFragment fragment = new Device3210TemperatureRecordFragment();
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to be built through
        // newFragment or given arguments otherwise.
        mBtAddress = getArguments().getString("btAddress");

        String now = DateUtils.formatNow("yyyy-MM-dd");
        String[] nowSplit = now.split("-");
        // Calendar months are zero-based, hence the minus one when copying today's month into
        // mEndDate.
        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(nowSplit[0]), Integer.parseInt(nowSplit[1]) - 1, Integer.parseInt(nowSplit[2]));

        // Draws a flat hourly chart before the first reply; this uses lvTemperature, which
        // initView creates.
        showDefaultLinearPicture();

        // The picker reads mStartDate and mEndDate when built, so it is created after they are
        // set.
        initDayPickerDialog();

        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(now);
        queryRecordsByDay(now, mBtAddress);
    }

    @Override
    public void initView() {
        // Registers for the refresh message; onDestroy unregisters.
        EventBus.getDefault().register(this);

        lvTemperature = createLineChartView(getString(R.string.txt_3210_record_temperature), ContextCompat.getColor(activity, R.color.line_chart_color_two), false, getString(R.string.unit_temperature));
        mLineChartViewList.add(lvTemperature);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Clearing the week/month radio group marks the day view as active again before the
        // previous day is queried.
        rxClickById(R.id.iv_type_two_left).subscribe(v -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String curDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // One calendar day back in the local time zone.
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(curDate, "yyyy-MM-dd", -1), "yyyy-MM-dd"));
        });
        // Stops at today by comparing the yyyy-MM-dd text with today's formatted date, so later
        // days are never queried.
        rxClickById(R.id.iv_type_two_right).subscribe(v -> {
            String curDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            String now = DateUtils.formatNow("yyyy-MM-dd");
            if (curDate.equals(now)) {
                return;
            }

            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(curDate, "yyyy-MM-dd", 1), "yyyy-MM-dd"));
        });
        // Opens the picker positioned on the date currently shown.
        rxClickById(R.id.tv_type_two_date).subscribe(v -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String curDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            Date date = DateUtils.parseDate(curDate, "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.getDateFromMillis(date.getTime(), "yyyy-MM-dd"));
            mTpvDay.setDate(calendar);
            mTpvDay.show();
        });
        // Both range buttons do nothing until a device address is known.
        rxClickById(R.id.rb_type_two_week).subscribe(v -> {
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(mBtAddress);
            }
        });
        rxClickById(R.id.rb_type_two_month).subscribe(v -> {
            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(mBtAddress);
            }
        });

        // Paging needs real heights, which exist only after layout; the listener removes itself so
        // pages are built once.
        binding.drvDevice3210WaterTempMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //只需在首次布局完成后分页一次
                binding.drvDevice3210WaterTempMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Space for charts is the move view's height minus the page bar's height; e.g. 900
                // minus 100 leaves 800.
                int showPageUpDownViewHeight = binding.drvDevice3210WaterTempMove.getHeight() - binding.rlDevice3210WaterTempRecordPage.getHeight();
                pagingLineChart(showPageUpDownViewHeight);

                // The page bar is shown only when more than one page exists, so with one page the
                // buttons stay hidden.
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDevice3210WaterTempRecordPage);
                }

                binding.llDevice3210WaterTempRecordInfo.removeAllViews();
                for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                    binding.llDevice3210WaterTempRecordInfo.addView(lineChartView);
                }
            }
        });

        // Builds the tooltip for a touch at viewX. Between two adjacent points, the left half of
        // the gap reports point i and the right half point i + 1; e.g. with points at x 0 and 100,
        // x 30 reports i and x 70 reports i + 1. Hourly labels are shown as a "from~to" range, day
        // labels after the tip_time prefix.
        binding.drvDevice3210WaterTempMove.setOnMoveListener((viewX, viewY) -> {
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            } else {
                mTipSb.setLength(0);
            }

            // The first chart on the page supplies the x positions; no points means nothing to
            // report.
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
            if (points == null || points.length <= 0) {
                return;
            }

            for (int i = 0; i < points.length - 1; i++) {
                if (viewX >= points[i].x && viewX < (points[i].x + points[i + 1].x) / 2) {
                    if (mXAxisList.size() == 25) {
                        if (i == 0) {
                            mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                        } else {
                            mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                        }
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                    }

                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        // A chart with fewer values than the index is skipped rather than read out
                        // of range.
                        if (!isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }

                    binding.drvDevice3210WaterTempMove.setTipText(mTipSb.toString());
                    break;
                } else if (viewX >= (points[i].x + points[i + 1].x) / 2 && viewX < points[i + 1].x) {
                    if (mXAxisList.size() == 25) {
                        mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                    }

                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                        if (!isEmpty(lineChartView.getData()) && i + 1 < lineChartView.getData().size()) {
                            mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }

                    binding.drvDevice3210WaterTempMove.setTipText(mTipSb.toString());
                    break;
                }
            }

        });

        // Steps back one page, hides page-up on the first page and makes sure page-down is
        // visible, then swaps the shown charts.
        rxClickById(R.id.tv_device_3210_water_temp_record_page_up).subscribe(v -> {
            mCurPage--;
            if (mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDevice3210WaterTempRecordPageUp);
            }

            if (binding.tvDevice3210WaterTempRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice3210WaterTempRecordPageDown);
            }

            binding.llDevice3210WaterTempRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice3210WaterTempRecordInfo.addView(lineChartView);
            }
        });
        // Steps forward one page, hides page-down on the last page and makes sure page-up is
        // visible, then swaps the shown charts.
        rxClickById(R.id.tv_device_3210_water_temp_record_page_down).subscribe(v -> {
            mCurPage++;

            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDevice3210WaterTempRecordPageDown);
            }

            if (binding.tvDevice3210WaterTempRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice3210WaterTempRecordPageUp);
            }

            binding.llDevice3210WaterTempRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice3210WaterTempRecordInfo.addView(lineChartView);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        // Only this one message string is handled; any other string posted to the bus is ignored.
        switch (msg) {
            // Always reloads today, switching the shown date to today.
            case "REFRESH_3210_TEMP_HISTORY":
                String today = DateUtils.formatNow("yyyy-MM-dd");
                recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(today);
                queryRecordsByDay(today, mBtAddress);
                break;
        }
    }

    /**
     * Shows the date as yyyy-MM-dd and queries that day, as the arrow buttons do.
     */
    private void setSelectDate(Date date) {
        String selectDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(selectDate);
        queryRecordsByDay(selectDate, mBtAddress);
    }

    /**
     * Resets mXAxisList in place to the 25 hourly labels rather than replacing it, as the tooltip
     * and reply handlers hold on to this same list.
     */
    private void showDefaultLinearPicture() {
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        showDefaultPicture(mXAxisList);
    }

    /**
     * The loop adds days -30 through -1, 30 dates, and today makes 31; each label keeps only MM-dd
     * after dropping the first five characters.
     */
    private void showDefaultMonthPicture() {
        List<String> defaultDateList = new ArrayList<>();
        int defaultMonthNum = 30;

        String today = DateUtils.formatNow("yyyy-MM-dd");
        int index = -defaultMonthNum;
        do {
            String beforeDay = DateUtils.addDays(today, "yyyy-MM-dd", index);
            defaultDateList.add(beforeDay);
        } while (++index < 0);

        defaultDateList.add(today);

        if (mXAxisList != null) {
            mXAxisList.clear();
        }

        for (String time : defaultDateList) {
            mXAxisList.add(time.substring(5));
        }

        showDefaultPicture(mXAxisList);
    }

    /**
     * 展示周折线图
     */
    private void showDefaultWeekPicture() {
        List<String> defaultDateList = new ArrayList<>();
        // The loop adds days -6 through -1, six dates, and today makes seven labels.
        int defaultWeekNum = 6;

        String today = DateUtils.formatNow("yyyy-MM-dd");
        int index = -defaultWeekNum;
        do {
            String beforeDay = DateUtils.addDays(today, "yyyy-MM-dd", index);
            defaultDateList.add(beforeDay);
        } while (++index < 0);

        defaultDateList.add(today);

        if (mXAxisList != null) {
            mXAxisList.clear();
        }

        for (String time : defaultDateList) {
            mXAxisList.add(time.substring(5));
        }

        showDefaultPicture(mXAxisList);
    }

    /**
     * Fills one zero per label; nCopies returns an immutable list, so it is copied into an
     * ArrayList that the parsers can set, clear and add to.
     */
    private void showDefaultPicture(List<String> xAxisList) {
        if (isEmpty(xAxisList)) {
            return;
        }

        mTemperatureDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0f));
        lvTemperature.setData(mTemperatureDatas, xAxisList, mYAxisList, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the register call in initView so the bus no longer delivers to this fragment.
        EventBus.getDefault().unregister(this);
    }

}

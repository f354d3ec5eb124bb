/*
 * Shows a device's water-temperature history as a line chart that the user can view for one day,
 * the last seven days or the last 31 days, fetching each view from the server by the device
 * address passed in through newFragment. Each query first resets the shared x-axis labels and a
 * zero-filled data list through the showDefault*Picture methods; on a successful reply,
 * parseAllRecords fills that list and pushes it into the temperature chart. The size of mXAxisList
 * also marks the current mode: 25 hourly labels mean day view, which is how late day replies are
 * recognised and how the touch tip chooses its wording. Charts are split into height-limited pages
 * once layout is known, and dragging across the chart builds a tip from the point under the
 * finger. initView must create the chart before initData runs, since initData draws the default
 * chart into it.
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
import com.pritarel.smarthome.core.bean.Query8626WaterTempRecordsBean;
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

@SuppressLint("NonConstantResourceId")
public class Device8626WaterTempRecordFragment extends BaseFragment<FragmentDevice8626WaterTempRecordBinding>{

    /**
     * Earliest and latest days the day picker allows; initData fixes both before
     * initDayPickerDialog reads them.
     */
    private Calendar mStartDate = Calendar.getInstance();
    private Calendar mEndDate = Calendar.getInstance();

    /**
     * Day-only picker built once in initDayPickerDialog; tapping the date label reopens it preset
     * to the day shown.
     */
    private TimePickerView mTpvDay;

    /* 日 */
    private static final int TIME_TYPE_DAY = 1;
    /* 周 */
    private static final int TIME_TYPE_WEEK = 2;
    /* 月 */
    private static final int TIME_TYPE_MONTH = 3;

    /**
     * Argument key under which newFragment stores the device address and initData reads it back.
     */
    private static final String ARG_MAC_8626_WATER_TEMP_RECORD = "ARG_MAC_8626_WATER_TEMP_RECORD";
    /**
     * Device address sent as the mac parameter of every query; the week and month buttons do
     * nothing while it is empty, but day queries send it unchecked.
     */
    private String mBtAddress;

    @Override
    public FragmentDevice8626WaterTempRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626WaterTempRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on the arguments set by newFragment; a fragment created another way has no
        // arguments to read here.
        mBtAddress = getArguments().getString(ARG_MAC_8626_WATER_TEMP_RECORD);
        String nowDate = DateUtils.formatNow("yyyy-MM-dd");
        String[] date = nowDate.split("-");
        // Picker lower bound; Calendar months are zero-based, so 0 is the first month.
        mStartDate.set(2000,0,1);
        // Today's parts from the yyyy-MM-dd string become the picker upper bound, with one
        // subtracted from the month for Calendar's zero-based months, so no future day can be
        // picked.
        mEndDate.set(Integer.parseInt(date[0]),Integer.parseInt(date[1])-1,Integer.parseInt(date[2]));
        // Draws an all-zero hourly chart so something shows before the first reply arrives.
        showDefaultLinearPicture();
        initDayPickerDialog();
        // The label must hold the date before the query runs, because parseRecordsByDayData takes
        // the day-of-month to match from this text.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nowDate);
        queryRecordsByDay(nowDate,mBtAddress);
    }

    /**
     * Every chart in display order, the input to paginateLineCharts; mPageList holds the resulting
     * pages and mCurPage indexes the one on screen.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    private int mCurPage = 0;

    /**
     * The single temperature chart; parseAllRecords and showDefaultPicture write all data into it.
     */
    LineChartView lvTemperature;

    @Override
    public void initView() {
        // Built with x-axis labels off; paginateLineCharts turns them on for whichever chart ends
        // up last on its page.
        lvTemperature = createLineChartView(getString(R.string.device_info_water_temperature),
                ContextCompat.getColor(activity, R.color.line_chart_color_two),false,
                getString(R.string.unit_temperature));

        mLineChartViewList.add(lvTemperature);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_type_two_left).subscribe(unused -> {
            // Going back to day view clears the week or month radio selection, so the selection
            // matches the chart.
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String date = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // Stepping back one calendar day gives the previous day, which is then queried.
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(date,"yyyy-MM-dd", -1),"yyyy-MM-dd"));
        });

        rxClickById(R.id.iv_type_two_right).subscribe(unused -> {
            String date = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // Today is the last day allowed, matching the picker's upper bound, so the forward
            // arrow stops there.
            if (date.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
                return;
            }

            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            setSelectDate(DateUtils.parseDate(DateUtils.addDays(date,"yyyy-MM-dd", 1),"yyyy-MM-dd"));
        });

        rxClickById(R.id.tv_type_two_date).subscribe(unused -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String selectDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // The shown text is parsed to millis and back to a Date, so the picker opens on the
            // day currently displayed rather than on its last pick.
            long longDate = DateUtils.parseDate(selectDate,"yyyy-MM-dd").getTime();
            Calendar select = Calendar.getInstance();
            select.setTime(DateUtils.getDateFromMillis(longDate,"yyyy-MM-dd"));
            mTpvDay.setDate(select);
            mTpvDay.show();
        });

        rxClickById(R.id.rb_type_two_week).subscribe(unused -> {
            // 按周查询
            if (TextUtils.isEmpty(mBtAddress)) return;
            getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
            queryRecordsByWeek(mBtAddress);
        });

        rxClickById(R.id.rb_type_two_month).subscribe(unused -> {
            // 按月查询
            if (TextUtils.isEmpty(mBtAddress)) return;
            getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
            queryRecordsByMonth(mBtAddress);
        });

        binding.drvDevice8626WaterTempMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so this runs once, after the first layout
                // gives real heights; a second run would append duplicate pages to mPageList.
                binding.drvDevice8626WaterTempMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The space for charts is the container height less the paging bar, and the bar is
                // shown only when more than one page results.
                paginateLineCharts(binding.drvDevice8626WaterTempMove.getHeight() - binding.rlDevice8626WaterTempRecordPage.getHeight());
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDevice8626WaterTempRecordPage);
                }
                // The current page's charts replace whatever the info area held.
                binding.llDevice8626WaterTempRecordInfo.removeAllViews();
                for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                    binding.llDevice8626WaterTempRecordInfo.addView(lineChartView);
                }
            }
        });

        binding.drvDevice8626WaterTempMove.setOnMoveListener((dx, dy) -> {
            // Reused between move events; it is emptied rather than reallocated each time.
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            } else {
                mTipSb.setLength(0);
            }

            // The first chart's point positions stand for the x positions of every chart on the
            // page.
            PointF[] pointFs = mPageList.get(mCurPage).get(0).getPoints();

            // With no points yet, for example before the chart is drawn, no tip is built.
            if (pointFs == null || pointFs.length <= 0)
                return;

            // Finds the segment holding the touch x: the left half of segment j snaps to point j,
            // the right half to point j+1. With points at x 0, 10 and 20, dx 12 gives j 1 and 12 <
            // 15, so index 1; dx 17 snaps to index 2. A touch left of the first point, or at or
            // past the last one, matches no segment and leaves the tip unchanged.
            for (int j = 0; j < pointFs.length - 1; j++) {
                if (dx >= pointFs[j].x && dx < (pointFs[j].x + pointFs[j + 1].x) / 2) {
                    // Twenty-five labels mean day view, where each point is shown as the hour span
                    // ending at it; for point 0 that span runs from label 23 to label 0, so the
                    // tip reads 23:00~0:00.
                    if (mXAxisList.size() == 25) {
                        if (j == 0) {
                            mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                        } else {
                            mTipSb.append(mXAxisList.get(j - 1)).append("~").append(mXAxisList.get(j)).append("\n");
                        }
                    } else {
                        // Week and month views show the single date label after a prefix.
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(j)).append("\n");
                    }

                    // Each chart on the page adds its name and its value at the snapped index,
                    // skipping charts with no data or too few values, with line breaks between
                    // charts but not after the last.
                    for (int k = 0; k < mPageList.get(mCurPage).size(); k++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(k);
                        if (!BaseFragment.isEmpty(lineChartView.getData())) {
                            if (j < lineChartView.getData().size()) {
                                mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(j));
                                if (k != mPageList.get(mCurPage).size() - 1) {
                                    mTipSb.append("\n");
                                }
                            }
                        }
                    }
                    binding.drvDevice8626WaterTempMove.setTipText(mTipSb.toString());
                    return;
                } else if (dx >= (pointFs[j].x + pointFs[j + 1].x) / 2 && dx < pointFs[j + 1].x) {
                    if (mXAxisList.size() == 25) {
                        mTipSb.append(mXAxisList.get(j)).append("~").append(mXAxisList.get(j + 1)).append("\n");
                    } else {
                        mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(j + 1)).append("\n");
                    }
                    for (int k = 0; k < mPageList.get(mCurPage).size(); k++) {
                        LineChartView lineChartView = mPageList.get(mCurPage).get(k);
                        if (!BaseFragment.isEmpty(lineChartView.getData())) {
                            if (j + 1 < lineChartView.getData().size()) {
                                mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(j + 1));
                                if (k != mPageList.get(mCurPage).size() - 1) {
                                    mTipSb.append("\n");
                                }
                            }
                        }
                    }
                    binding.drvDevice8626WaterTempMove.setTipText(mTipSb.toString());
                    return;
                }
            }
        });

        rxClickById(R.id.tv_device_8626_water_temp_record_page_up).subscribe(unused -> {
            // The up button is hidden on reaching page 0, which is what keeps this decrement from
            // going below zero.
            mCurPage--;
            if (mCurPage == 0) {
                getUiDelegate().hideView(binding.tvDevice8626WaterTempRecordPageUp);
            }
            if (binding.tvDevice8626WaterTempRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8626WaterTempRecordPageDown);
            }
            binding.llDevice8626WaterTempRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice8626WaterTempRecordInfo.addView(lineChartView);
            }
        });
        rxClickById(R.id.tv_device_8626_water_temp_record_page_down).subscribe(unused -> {
            // Mirror of page up: hiding the down button on the last page keeps mCurPage within
            // mPageList.
            mCurPage++;
            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().hideView(binding.tvDevice8626WaterTempRecordPageDown);
            }
            if (binding.tvDevice8626WaterTempRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8626WaterTempRecordPageUp);
            }
            binding.llDevice8626WaterTempRecordInfo.removeAllViews();
            for (LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice8626WaterTempRecordInfo.addView(lineChartView);
            }
        });
    }

    /**
     * Fills mTemperatureDatas from the reply and redraws the chart. For week and month, each
     * record group replaces the axis and the data, so with several groups the last one drawn
     * stays; for day, each group writes hourly slots into the same list.
     */
    private void parseAllRecords(List<Query8626WaterTempRecordsBean.RecordsListBeanX> bean, int timeType) {
        // An empty reply in day view resets to the zero chart, and the null pass into
        // parseRecordsByDayData writes nothing. Week and month keep the zero chart their query
        // already drew.
        if (BaseFragment.isEmpty(bean)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            if (timeType == TIME_TYPE_DAY) {
                parseRecordsByDayData(null, mTemperatureDatas);
                showDefaultLinearPicture();
            }
            return;
        }
        for (Query8626WaterTempRecordsBean.RecordsListBeanX recordsListBeanX : bean) {
            if (timeType == TIME_TYPE_DAY) {
                parseRecordsByDayData(recordsListBeanX, mTemperatureDatas);
                // The 25th slot (24:00) copies the 23:00 value, so the line ends level instead of
                // falling to zero. The list has 25 entries here because the day query parses only
                // when the axis holds 25 labels.
                mTemperatureDatas.set(mTemperatureDatas.size() - 1,mTemperatureDatas.get(mTemperatureDatas.size() - 2));
            } else if (timeType == TIME_TYPE_WEEK) {
                parseRecordsByWeek(recordsListBeanX, mTemperatureDatas);
            } else {
                parseRecordsByMonth(recordsListBeanX, mTemperatureDatas);
            }
            // The chart is redrawn after each group.
            lvTemperature.setData(mTemperatureDatas, mXAxisList, mYAxisList, false);
        }
    }

    /**
     * 按月解析存读取到的数据
     */
    private void parseRecordsByMonth(Query8626WaterTempRecordsBean.RecordsListBeanX recordsListBeanX,
                                List<Float> waterTemps) {
        // The axis and data are rebuilt from the reply, replacing the 31 default labels.
        mXAxisList.clear();
        waterTemps.clear();

        List<Query8626WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();

        // Keeps only the last 31 records in reply order; for example, 40 records keep indexes 9 to
        // 39.
        if (recordsList.size() > 31) {
            recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }

        for (int i = 0; i < recordsList.size(); i++) {
            Query8626WaterTempRecordsBean.RecordsListBeanX.RecordsListBean item = recordsList.get(i);
            // Dropping the first five characters turns a yyyy-MM-dd time into an MM-dd label,
            // matching the default month axis.
            String time = item.getTime().substring(5);
            float itemWaterTemp = item.getValue();

            mXAxisList.add(time);
            waterTemps.add(itemWaterTemp);
        }
    }

    /**
     * 按周解析存读取到的数据
     */
    private void parseRecordsByWeek(Query8626WaterTempRecordsBean.RecordsListBeanX recordsListBeanX,
                                List<Float> pwrData) {
        mXAxisList.clear();
        pwrData.clear();

        List<Query8626WaterTempRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
        // Works like the month parser but is capped at the last 7 records; 10 records keep indexes
        // 3 to 9.
        if (recordsList.size() > 7) {
            recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }
        for (int i = 0; i < recordsList.size(); i++) {
            Query8626WaterTempRecordsBean.RecordsListBeanX.RecordsListBean item = recordsList.get(i);
            String time = item.getTime().substring(5);
            float itemWaterTemp = item.getValue();

            mXAxisList.add(time);
            pwrData.add(itemWaterTemp);
        }
    }

    /**
     * Shared x-axis labels, rebuilt for each mode; its size (25 for day, 7 for week and 31 for
     * month by default) is checked to tell day view apart.
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * A fixed y-axis tick list from AxisTickValues, shared by every mode.
     */
    List<Float> mYAxisList = AxisTickValues.getTicks0To40Step10();

    /**
     * 解析按天查询时存储到的数据
     */
    private void parseRecordsByDayData(Query8626WaterTempRecordsBean.RecordsListBeanX recordsListBeanX,
                                       List<Float> pwrData) {
       // A null group leaves the zero-filled list as it is.
       if (recordsListBeanX != null) {
           // Characters 8 to 10 of the yyyy-MM-dd label are the day-of-month, and only this part
           // is compared with each record.
           String nowDay = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim().substring(8,10);
           for (Query8626WaterTempRecordsBean.RecordsListBeanX.RecordsListBean item : recordsListBeanX.getRecordsList()) {
               String day = item.getTime().substring(8,10);
               // Everything after index 11 must parse as an integer hour, which is used directly
               // as the slot index. A time like yyyy-MM-dd HH with HH from 0 to 24 fits the
               // 25-slot list, and set() needs the list already sized by showDefaultPicture.
               String hour = item.getTime().substring(11);

               if (nowDay.equals(day)) {
                   pwrData.set(Integer.parseInt(hour),item.getValue());
               }
           }
       }
    }

    /**
     * showDefaultPicture replaces this list, rather than clearing it, with a zero list sized to
     * the axis.
     */
    private List<Float> mTemperatureDatas = new ArrayList<>();


    /**
     * 按天查询历史数据
     */
    private void queryRecordsByDay(String day,String mac) {
        // Resets to the zero hourly chart so the previous day's line vanishes while the request
        // runs.
        showDefaultLinearPicture();
        Map<String,Object> paramMap = new HashMap<>(4);
        paramMap.put("mac", mac);
        paramMap.put("timeType", 5);
        paramMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        paramMap.put("day", day);

        // bindUntilEvent(DESTROY) disposes the subscription when the fragment is destroyed, so
        // onSuccess does not run against a dead view.
        RetrofitClient.getApiService().queryBlelTempRecords(paramMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8626WaterTempRecordsBean>>(activity,false) {
                    @Override
                    public void onSuccess(DataResponse<Query8626WaterTempRecordsBean> bean) {
                        // A 25-label axis confirms the user is still in day view; if week or month
                        // was chosen while this request ran, the axis has another size and the
                        // stale reply is dropped.
                        if (bean.getRetCode() == 0 && mXAxisList.size() == 25) {
                            List<Query8626WaterTempRecordsBean.RecordsListBeanX> data = bean.getResult().getRecordsList();
                            parseAllRecords(data, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * 按周查询历史数据
     */
    private void queryRecordsByWeek(String mac) {
        // Sets the seven-day axis and zero data before sending, so the chart shows the week layout
        // even if the reply is empty.
        showDefaultWeekPicture();
        Map<String,Object> paramMap = new HashMap<>(3);
        paramMap.put("mac", mac);
        paramMap.put("timeType", 6);
        paramMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryBlelTempRecords(paramMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8626WaterTempRecordsBean>>(activity,false) {
                    @Override
                    public void onSuccess(DataResponse<Query8626WaterTempRecordsBean> bean) {
                        // Any reply with retCode 0 is parsed, whichever view is showing by then.
                        if (bean.getRetCode() == 0) {
                            List<Query8626WaterTempRecordsBean.RecordsListBeanX> data = bean.getResult().getRecordsList();
                            parseAllRecords(data, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * 按月查询历史数据
     */
    private void queryRecordsByMonth(String mac) {
        // 按月
        showDefaultMonthPicture();
        Map<String,Object> paramMap = new HashMap<>(3);
        paramMap.put("mac", mac);
        paramMap.put("timeType", 2);
        paramMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());

        RetrofitClient.getApiService().queryBlelTempRecords(paramMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8626WaterTempRecordsBean>>(activity,false) {
                    @Override
                    public void onSuccess(DataResponse<Query8626WaterTempRecordsBean> bean) {
                        if (bean.getRetCode() == 0) {
                            List<Query8626WaterTempRecordsBean.RecordsListBeanX> data = bean.getResult().getRecordsList();
                            parseAllRecords(data, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * Groups mLineChartViewList into pages whose estimated heights fit maxHeight. A chart's height
     * is estimated as its y-scale count times its y-scale spacing, and it fits if the running
     * total plus one more spacing stays under the limit. With a limit of 500 and charts of 5 ticks
     * at 40, totals of 240 and 440 fit; the third chart gives 640, so page [0,2) is closed and a
     * new page starts with that chart at 200.
     */
    private void paginateLineCharts(int maxHeight) {
        int maxHeightPage = maxHeight;
        float curPageHeight = 0f;
        int start = 0;
        int end = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            float height = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            curPageHeight += height;
            if (curPageHeight + lineChartView.getYAxisScaleSpace() < maxHeightPage) {
                end++;
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> list = new ArrayList<>();
                    list.addAll(mLineChartViewList.subList(start, end));
                    // Only the bottom chart of each page shows x-axis labels.
                    list.get(list.size() - 1).setShowXAxisText(true);
                    mPageList.add(list);
                    break;
                }
            } else {
                List<LineChartView> list = new ArrayList<>();
                list.addAll(mLineChartViewList.subList(start, end));
                list.get(list.size() - 1).setShowXAxisText(true);
                mPageList.add(list);
                // The chart that did not fit opens the next page, with its own height as the
                // running total.
                curPageHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
                start = i;
                end = i + 1;
            }
            // Closes the final page when the last chart did not fit and opened a page of its own.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> list = new ArrayList<>();
                list.addAll(mLineChartViewList.subList(start, end));
                list.get(list.size() - 1).setShowXAxisText(true);
                mPageList.add(list);
                break;
            }
        }
    }

    /**
     * Tip text buffer reused by the move listener.
     */
    private StringBuilder mTipSb = new StringBuilder();

    /**
     * Makes a chart with the given name, line colour and unit, fixing both axis label sizes at 12.
     */
    private LineChartView createLineChartView(String name, int color, boolean showXAxisText,
                                              String unitText) {
        LineChartView lineChartView = new LineChartView(activity);
        lineChartView.setLineChartName(name);
        lineChartView.setLineColor(color);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setUnitText(unitText);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * 设置用户选择日期
     */
    private void setSelectDate(Date date) {
        // Shared by the arrow buttons: shows the date and queries that day, and
        // parseRecordsByDayData then reads the day-of-month from the label.
        String formatDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(formatDate);
        queryRecordsByDay(formatDate,mBtAddress);
    }

    /**
     * 显示默认的日图表
     */
    private void showDefaultLinearPicture() {
        // Day view uses 25 labels, 0:00 through 24:00.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * 显示默认的月图表
     */
    private void showDefaultMonthPicture() {
        List<String> monthDateList = new ArrayList<>();
        String nowDate = DateUtils.formatNow("yyyy-MM-dd");
        // i from -30 to -1, plus today, gives 31 days ending today, each shortened to MM-dd.
        for (int i = -30; i < 0; i++) {
            String addDays = DateUtils.addDays(nowDate, "yyyy-MM-dd", i);
            monthDateList.add(addDays);
        }
        monthDateList.add(nowDate);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String s : monthDateList) {
            mXAxisList.add(s.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * 显示默认的周图表
     */
    private void showDefaultWeekPicture() {
        List<String> weekDateList = new ArrayList<>();
        String nowDate = DateUtils.formatNow("yyyy-MM-dd");
        // i from -6 to -1, plus today, gives seven days.
        for (int i = -6; i < 0; i++) {
            String addDays = DateUtils.addDays(nowDate, "yyyy-MM-dd", i);
            weekDateList.add(addDays);
        }
        weekDateList.add(nowDate);
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String s : weekDateList) {
            mXAxisList.add(s.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * 显示默认的图表
     */
    private void showDefaultPicture(List<String> xAxisStr) {
        // Nothing is drawn for an empty axis.
        if (BaseFragment.isEmpty(xAxisStr))
            return;
        // A fresh zero list with one value per label; day parsing relies on it having 25 slots to
        // set() into.
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(xAxisStr.size(), 0f));
        lvTemperature.setData(mTemperatureDatas, xAxisStr,mYAxisList, false);
    }

    /**
     * 显示默认的时间轴
     */
    private List<String> getDayXAxisList() {
        List<String> strings = new ArrayList<>();
        String hour;
        // i runs from 0 to 24 inclusive, giving 25 labels where 24:00 closes the last hour; the
        // checks for 25 elsewhere depend on this count.
        for (int i = 0; i <= 24; i++) {
            hour = String.valueOf(i);
            strings.add(String.format("%s:00", hour));
        }
        return strings;
    }

    /**
     * 初始化日期选择对话框
     */
    private void initDayPickerDialog() {
        // Picking a day shows it and queries it; unlike the date label, this path leaves the week
        // or month radio selection as it is.
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {//选中事件回调
            String formatDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(formatDate);
            queryRecordsByDay(formatDate,mBtAddress);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * Factory that puts the device address into the arguments that initData reads.
     */
    public static Device8626WaterTempRecordFragment newFragment(String btAddress) {
        Bundle args = new Bundle();
        args.putString(ARG_MAC_8626_WATER_TEMP_RECORD,btAddress);
        Device8626WaterTempRecordFragment fragment = new Device8626WaterTempRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

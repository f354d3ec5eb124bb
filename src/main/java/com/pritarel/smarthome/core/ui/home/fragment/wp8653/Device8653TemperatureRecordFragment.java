/*
 * Shows a device's water temperature history as one line chart, by day, by week or by month, for
 * the Bluetooth address passed in the arguments. The day arrows, the date picker and the week and
 * month buttons each draw a zero-filled default chart with matching x labels, then request records
 * from the API service; parseAllRecords fills mTemperatureDatas and sets it on lvTemperature.
 * mXAxisList and mTemperatureDatas are shared state, rebuilt by the default-chart and parse
 * methods and read by the chart and the touch tooltip. After the first layout, pagingLineChart
 * splits the chart views into height-limited pages; the page buttons switch between them, and the
 * move listener maps a finger position to a point and builds its tooltip text.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8653;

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
import com.pritarel.smarthome.core.bean.Query8653TempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice8653TempRecordBinding;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.viewmodel.wp8653.Activity8653ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 8653设备 - 水温历史记录
 */
public class Device8653TemperatureRecordFragment extends BaseFragment<FragmentDevice8653TempRecordBinding> {
    /**
     * Bluetooth address read from the "btAddress" argument; every query sends it as "mac", and the
     * week and month buttons do nothing while it is empty.
     */
    private String mBtAddress;
    private Activity8653ViewModel mViewModel;

    /**
     * Picker limited to year, month and day, built in initDayPickerDialog over the range
     * mStartDate to mEndDate.
     */
    private com.bigkoo.pickerview.view.TimePickerView mTpvDay;
    /**
     * Lower picker bound; initData sets it to the first day of 2000 and sets mEndDate to today.
     */
    private Calendar mStartDate = Calendar.getInstance();
    private Calendar mEndDate = Calendar.getInstance();

    /**
     * Index into mPageList of the page shown; the page buttons change it, and the layout listener
     * and tooltip read charts from that page.
     */
    private int mCurPage = 0;
    /**
     * Reused tooltip buffer, emptied at the start of each move event.
     */
    private StringBuilder mTipSb = new StringBuilder();
    /**
     * All chart views in display order, the input to pagingLineChart; initView adds only
     * lvTemperature.
     */
    private List<com.pritarel.smarthome.core.view.LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Pages from pagingLineChart, each a copied sublist of mLineChartViewList whose summed height
     * fits the container.
     */
    private List<List<com.pritarel.smarthome.core.view.LineChartView>> mPageList = new ArrayList<>();

    /**
     * Local modes for parseAllRecords, separate from the timeType numbers sent to the server (5
     * day, 6 week, 2 month).
     */
    private static final int TIME_TYPE_DAY = 1;
    private static final int TIME_TYPE_WEEK = 2;
    private static final int TIME_TYPE_MONTH = 3;

    /**
     * x轴坐标值
     */
    List<String> mXAxisList = new ArrayList<>();

    /**
     * y轴坐标值
     */
    List<Float> mYAxisList = AxisTickValues.getTicks0To40Step10();

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Created in initView; it must exist before showDefaultPicture or parseAllRecords calls
     * setData on it.
     */
    LineChartView lvTemperature;

    /**
     * One y value per x label; the day parser writes into it by hour index, so it must already
     * hold 25 entries from showDefaultPicture.
     */
    private List<Float> mTemperatureDatas = new ArrayList<>();


    @Override
    public FragmentDevice8653TempRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8653TempRecordBinding.inflate(inflater,container,false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs arguments, as newFragment sets them; without any, getArguments() returns null and
        // this throws.
        mBtAddress = getArguments().getString("btAddress");
        //初始化dialog时间选择器
        String curDay = DateUtils.formatNow("yyyy-MM-dd");
        // Splits the formatted date into year, month and day parts.
        String[] split = curDay.split("-");

        mStartDate.set(2000, 0, 1);
        // Calendar months are zero-based, so a month part of "03" becomes index 2.
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));

        //显示当前小时数的折线图
        showDefaultLinearPicture();

        // Built after the range is set, because the builder takes the range and default date at
        // build time.
        initDayPickerDialog();
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(curDay);
        // First query, for today; its response is applied only while the x axis still holds the 25
        // day labels.
        queryRecordsByDay(curDay, mBtAddress);
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; EventBus accepts the registration because
        // onEventMainThread carries @Subscribe.
        EventBus.getDefault().register(this);
        // Passes false for x-axis text; pagingLineChart turns it on for the last chart of each
        // page.
        lvTemperature = createLineChartView(
                getString(R.string.txt_3210_record_temperature),//记录-温度
                ContextCompat.getColor(activity, R.color.line_chart_color_two),
                false, getString(R.string.unit_temperature));
        mLineChartViewList.add(lvTemperature);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from holding the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] data) {

    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {

       // Previous day: clears the week and month selection because the chart returns to day mode.
       rxClickById(R.id.iv_type_two_left).subscribe(v->{

            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            // The displayed date text is the only record of which day is shown; every day action
            // starts from it.
            String curTime = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // One calendar day back in the local time zone, at the start of the day.
            Date selectDate = DateUtils.parseDate(DateUtils.addDays(curTime, "yyyy-MM-dd", -1), "yyyy-MM-dd");
            setSelectDate(selectDate);

        });

        // Opens the picker on the displayed date rather than on mEndDate, the default given at
        // build time.
        rxClickById(R.id.tv_type_two_date).subscribe(v->{

            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String curTime = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            Date date = DateUtils.parseDate(curTime, "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.parseDate(DateUtils.formatMillis(date.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd"));
            // Overrides the picker's built-in default date each time it opens.
            mTpvDay.setDate(calendar);
            mTpvDay.show();

        });

        rxClickById(R.id.iv_type_two_right).subscribe(v->{

            String curTime = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
            // Stepping stops at today, the same upper bound as the picker; the text must be in
            // "yyyy-MM-dd" for this string match to work.
            if (curTime.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
                return;
            }
            // Cleared only after the today check, so a refused step leaves the week or month
            // selection as it was.
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            Date selectDate = DateUtils.parseDate(DateUtils.addDays(curTime, "yyyy-MM-dd", 1), "yyyy-MM-dd");
            setSelectDate(selectDate);

        });

        // Shows a toast, then queries the last 7 days; skipped with no address.
        rxClickById(com.pritarel.smarthome.core.R.id.rb_type_two_week).subscribe(v->{

            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(mBtAddress);
            }

        });

        // Same as the week button, but for the last 31 days.
        rxClickById(com.pritarel.smarthome.core.R.id.rb_type_two_month).subscribe(v->{

            if (!TextUtils.isEmpty(mBtAddress)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(mBtAddress);
            }
        });

        // Waits for layout so that the heights read below are real.
        binding.drvDevice8653WaterTempMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener runs once; each run would otherwise append more
                // pages to mPageList.
                binding.drvDevice8653WaterTempMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Available height is the chart container minus the paging bar.
                pagingLineChart(binding.drvDevice8653WaterTempMove.getHeight() - binding.rlDevice8653WaterTempRecordPage.getHeight());
                // The paging bar is shown only when the charts need more than one page.
                if (mPageList.size() > 1) {
                    getUiDelegate().showView(binding.rlDevice8653WaterTempRecordPage);
                }
                binding.llDevice8653WaterTempRecordInfo.removeAllViews();
                // Puts the charts of the current page, the first one after layout, into the info
                // layout.
                for (com.pritarel.smarthome.core.view.LineChartView lineChartView : mPageList.get(mCurPage)) {
                    binding.llDevice8653WaterTempRecordInfo.addView(lineChartView);
                }
            }
        });

        // upX is the finger x. Each gap between points is split at its midpoint: the left half
        // selects point i and the right half selects point i+1. With points at x 0, 10 and 20, upX
        // 4 selects index 0, upX 7 selects index 1, and upX 25 matches nothing, so the tooltip is
        // left unchanged.
        binding.drvDevice8653WaterTempMove.setOnMoveListener(( upX,  v) -> {
            if (mTipSb == null) {
                mTipSb = new StringBuilder();
            } else {
                mTipSb.setLength(0);
            }
            float beforeX;
            float afterX;
            // The first chart on the page supplies the x positions for all charts on that page.
            PointF[] points = mPageList.get(mCurPage).get(0).getPoints();
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length - 1; i++) {
                    beforeX = points[i].x;
                    if (upX >= beforeX && upX < (beforeX + points[i + 1].x) / 2) {
                        // 25 labels means day mode, so the tooltip shows the hour that ends at the
                        // point. Point 0 shows labels 23~0, "23:00~0:00"; point 13 shows
                        // "12:00~13:00". In week and month mode it shows tip_time plus the label.
                        if (mXAxisList.size() == 25) {
                            //最后一个数据为24:00，24:00位点不可选区域  24:00~00:00
                            //12:00~13:00
                            if (i == 0) {
                                mTipSb.append(mXAxisList.get(23)).append("~").append(mXAxisList.get(0)).append("\n");
                            } else {
                                mTipSb.append(mXAxisList.get(i - 1)).append("~").append(mXAxisList.get(i)).append("\n");
                            }
                        } else {
                            mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i)).append("\n");
                        }
                        // One line per chart with its name and its value at index i; a chart with
                        // fewer values is skipped, and there is no newline after the last chart.
                        for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                            com.pritarel.smarthome.core.view.LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                            if (!isEmpty(lineChartView.getData())) {
                                if (i < lineChartView.getData().size()) {
                                    mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                                    if (j != mPageList.get(mCurPage).size() - 1) {
                                        mTipSb.append("\n");
                                    }
                                }
                            }
                        }
                        binding.drvDevice8653WaterTempMove.setTipText(mTipSb.toString());
                        return;
                    } else {
                        afterX = points[i + 1].x;
                        // Right half of the gap, so point i+1; in day mode this gives labels
                        // i~i+1, such as "12:00~13:00" for i 12.
                        if (upX >= (beforeX + afterX) / 2 && upX < afterX) {
                            if (mXAxisList.size() == 25) {
                                //最后一个数据为24:00，24:00位点不可选区域  24:00~00:00
                                //12:00~13:00
                                mTipSb.append(mXAxisList.get(i)).append("~").append(mXAxisList.get(i + 1)).append("\n");
                            } else {
                                mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1)).append("\n");
                            }

                            for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                                com.pritarel.smarthome.core.view.LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                                if (!isEmpty(lineChartView.getData())) {
                                    if (i + 1 < lineChartView.getData().size()) {
                                        mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
                                        if (j != mPageList.get(mCurPage).size() - 1) {
                                            mTipSb.append("\n");
                                        }
                                    }
                                }
                            }
                            binding.drvDevice8653WaterTempMove.setTipText(mTipSb.toString());
                            return;
                        }
                    }
                }
            }
        });

        // Hiding page-up at page 0 is what keeps mCurPage from going below zero; page-down shows
        // again because a later page now exists.
        rxClickById(com.pritarel.smarthome.core.R.id.tv_device_8653_water_temp_record_page_up).subscribe(v->{
            mCurPage--;
            if (mCurPage == 0) {
                getUiDelegate().goneView(binding.tvDevice8653WaterTempRecordPageUp);
            }
            if (binding.tvDevice8653WaterTempRecordPageDown.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8653WaterTempRecordPageDown);
            }
            binding.llDevice8653WaterTempRecordInfo.removeAllViews();
            for (com.pritarel.smarthome.core.view.LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice8653WaterTempRecordInfo.addView(lineChartView);
            }

        });

        // Mirrors page-up; hiding page-down at the last page keeps mCurPage below
        // mPageList.size().
        rxClickById(com.pritarel.smarthome.core.R.id.tv_device_8653_water_temp_record_page_down).subscribe(v->{
            mCurPage++;
            if (mCurPage == mPageList.size() - 1) {
                getUiDelegate().goneView(binding.tvDevice8653WaterTempRecordPageDown);
            }
            if (binding.tvDevice8653WaterTempRecordPageUp.getVisibility() == View.GONE) {
                getUiDelegate().showView(binding.tvDevice8653WaterTempRecordPageUp);
            }
            binding.llDevice8653WaterTempRecordInfo.removeAllViews();
            for (com.pritarel.smarthome.core.view.LineChartView lineChartView : mPageList.get(mCurPage)) {
                binding.llDevice8653WaterTempRecordInfo.addView(lineChartView);
            }
        });

    }

    /**
     * 绘制日历hh:mm
     */
    private List<String> getDayXAxisList() {
        // Builds 25 labels from "0:00" to "24:00" with no zero padding. The day-mode checks
        // elsewhere test for exactly this count of 25.
        List<String> daysList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            daysList.add(String.format("%s:00", String.valueOf(i)));
        }
        return daysList;
    }

    /**
     * 按照日期查询记录
     *
     * @param date 日期 格式：yyyy-MM-dd
     */
    private void queryRecordsByDay(String date, String mBtAddress) {
        // Replaces the old chart with a zero-filled 25-point day chart before the request; this
        // also sets the 25 labels that onSuccess checks.
        showDefaultLinearPicture();
        Map<String, Object> queryRecordMap = new HashMap<>(4);
        queryRecordMap.put("mac", mBtAddress);//蓝牙地址
        // Day request parameters; the week and month queries differ only in timeType and in having
        // no "day".
        queryRecordMap.put("dataType", 2);
        queryRecordMap.put("timeType", 5);
        queryRecordMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());// 时区
        queryRecordMap.put("day", date);// 日期
        // Runs the request on the IO thread, delivers the result on the main thread, and disposes
        // it on DESTROY so onSuccess never reaches destroyed views.
        RetrofitClient.getApiService().queryWsTempRecords(queryRecordMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8653TempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8653TempRecordsBean> temperatureRecordsBeanDataResponse) {
                        // The size check drops a day response that arrives after the user switched
                        // to week (7 labels) or month (31 labels).
                        if (temperatureRecordsBeanDataResponse.getRetCode() == 0 && mXAxisList.size() == 25) {
                            List<Query8653TempRecordsBean.RecordsListBeanX> recordsList = temperatureRecordsBeanDataResponse.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * 重置所有曲线，用于解析新的历史记录设置数据
     */
    private void parseAllRecords(List<Query8653TempRecordsBean.RecordsListBeanX> records, int timeType) {
        // On null or empty records, shows a toast. Day mode redraws the zero chart; week and month
        // keep the default chart drawn before the request.
        if (isEmpty(records)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            // 查询数据为空对折线图初始化
            if (timeType == TIME_TYPE_DAY) {
                // A null bean writes nothing, so only the redraw below has any effect.
                parseRecordsByDayData(null, mTemperatureDatas);// 重新解析
                showDefaultLinearPicture();
            }
            return;
        }
        //开始设置历史曲线起始值和结束值
        for (Query8653TempRecordsBean.RecordsListBeanX temperatureRecordsBean : records) {
            if (timeType == TIME_TYPE_DAY) {
                // 按天查询数据
                parseRecordsByDayData(temperatureRecordsBean, mTemperatureDatas);// 重新解析
                // Copies hour 23 into the 24:00 slot, index 24 of 25, so the line ends level
                // instead of dropping to zero.
                mTemperatureDatas.set(mTemperatureDatas.size() - 1, mTemperatureDatas.get(mTemperatureDatas.size() - 2));
            } else if (timeType == TIME_TYPE_WEEK) {
                // 按周查询
                parseRecordsByWeek(temperatureRecordsBean, mTemperatureDatas);
            } else {
                // 按月查询数据
                parseRecordsByMonth(temperatureRecordsBean, mTemperatureDatas);
            }

            lvTemperature.setData(mTemperatureDatas,mXAxisList , mYAxisList, false);
        }
    }

    /**
     * 解析按日查询的记录
     */
    private void parseRecordsByDayData(Query8653TempRecordsBean.RecordsListBeanX temperatureRecordsBean, List<Float> data) {
        if (temperatureRecordsBean != null) {
            for (Query8653TempRecordsBean.RecordsListBeanX.RecordsListBean temperatureRecordsBeanList : temperatureRecordsBean.getRecordsList()) {
                String time = temperatureRecordsBeanList.getTime();
                // The text after index 11 must parse as an hour from 0 to 24; a time "yyyy-MM-dd
                // 07" fills index 7. Any other suffix makes parseInt throw, and an hour above 24
                // throws on set.
                String hour = time.substring(11);
                // Values of data type 3 are raised to at least 20, so 15.5 is shown as 20; other
                // types are stored as given.
                if (temperatureRecordsBean.getDataType() == 3) {
                    // 该类型数据最小显示为20
                    float value = temperatureRecordsBeanList.getValue();
                    if (value < 20)
                        value = 20;
                    data.set(Integer.parseInt(hour), value);
                } else {
                    data.set(Integer.parseInt(hour), temperatureRecordsBeanList.getValue());
                }
            }
        }
    }

    /**
     * 解析按月查询的记录
     *
     * @param temperatureRecordsBean 当前日期查询数据
     */
    private void parseRecordsByMonth(Query8653TempRecordsBean.RecordsListBeanX temperatureRecordsBean, List<Float> data) {
        //先清空所有数据
        mXAxisList.clear();
        // Clears the labels too, so the x axis becomes the record times and may hold fewer than
        // the default 31 days.
        data.clear();

        List<Query8653TempRecordsBean.RecordsListBeanX.RecordsListBean> records = temperatureRecordsBean.getRecordsList();
        // With 40 records, keeps indices 9 to 39.
        if (records.size() > 31) {
            //取末尾的31个数据
            records = records.subList(records.size() - 31, records.size());
        }
        float ta;
        String time;
        for (int i = 0; i < records.size(); i++) {
            Query8653TempRecordsBean.RecordsListBeanX.RecordsListBean baseAppRecordsBean = records.get(i);
            // Dropping the "yyyy-" prefix leaves the same "MM-dd" form the default labels use.
            time = baseAppRecordsBean.getTime().substring(5);
            ta = baseAppRecordsBean.getValue();

            mXAxisList.add(time);

            data.add(ta);
        }
    }

    /**
     * 解析按周查询的记录
     *
     * @param temperatureRecordsBean 当前日期查询数据
     */
    private void parseRecordsByWeek(Query8653TempRecordsBean.RecordsListBeanX temperatureRecordsBean, List<Float> data) {
        //先清空所有数据
        mXAxisList.clear();
        data.clear();

        //取末尾的7个数据(一周)
        List<Query8653TempRecordsBean.RecordsListBeanX.RecordsListBean> records = temperatureRecordsBean.getRecordsList();
        // With 10 records, keeps the last 7, indices 3 to 9.
        if (records.size() > 7) {
            records = records.subList(records.size() - 7, records.size());
        }
        float ta;
        String time;
        for (int i = 0; i < records.size(); i++) {
            Query8653TempRecordsBean.RecordsListBeanX.RecordsListBean baseAppRecordsBean = records.get(i);
            time = baseAppRecordsBean.getTime().substring(5);
            ta = baseAppRecordsBean.getValue();
            mXAxisList.add(time);
            data.add(ta);
        }
    }


    /**
     * The boolean goes straight to setShowXAxisText, so passing false hides the x-axis labels.
     */
    private com.pritarel.smarthome.core.view.LineChartView createLineChartView(String title, int lineColor, boolean isHideXAxisScaleText, String unit) {
        com.pritarel.smarthome.core.view.LineChartView lineChartView = new com.pritarel.smarthome.core.view.LineChartView(activity);
        lineChartView.setLineChartName(title);
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(isHideXAxisScaleText);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * 时间选择器
     */
    private void initDayPickerDialog() {
        // The selection callback shows the picked date and queries that day, just like the arrows.
        mTpvDay = new TimePickerBuilder(activity, (date, v) -> {
            //选中事件回调
            String curTime = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(curTime);
            queryRecordsByDay(curTime, mBtAddress);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * Shared by both arrows: shows the new date, then queries it.
     */
    private void setSelectDate(Date date) {
        String curTime = DateUtils.formatDate(date, "yyyy-MM-dd");
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(curTime);
        queryRecordsByDay(curTime, mBtAddress);
    }

    /**
     * 创建fragment
     */
    public static Device8653TemperatureRecordFragment newFragment(Bundle bundle) {
        // The bundle must carry "btAddress" for initData.
        Device8653TemperatureRecordFragment fragment = new Device8653TemperatureRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 按月查询记录
     *
     * @param btAddress 蓝牙地址
     */
    private void queryRecordsByMonth(String btAddress) {
        // Draws 31 default labels before the request; onSuccess has no label-count check, so any
        // response with retCode 0 is applied.
        showDefaultMonthPicture();
        Map<String, Object> queryRecordMap = new HashMap<>(3);
        queryRecordMap.put("mac", btAddress);//蓝牙地址
        queryRecordMap.put("dataType", 2);
        queryRecordMap.put("timeType", 2);
        queryRecordMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());// 时区
        RetrofitClient.getApiService().queryWsTempRecords(queryRecordMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8653TempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8653TempRecordsBean> temperatureRecordsBeanDataResponse) {
                        if (temperatureRecordsBeanDataResponse.getRetCode() == 0) {
                            List<Query8653TempRecordsBean.RecordsListBeanX> recordsList = temperatureRecordsBeanDataResponse.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * 按周查询记录
     *
     * @param basMac 蓝牙地址
     */
    private void queryRecordsByWeek(String btAddress) {
        // Draws 7 default labels before the request; its response is applied the same way as the
        // month response.
        showDefaultWeekPicture();
        Map<String, Object> queryRecordMap = new HashMap<>(3);
        queryRecordMap.put("mac", btAddress);//蓝牙地址
        queryRecordMap.put("dataType", 2);
        queryRecordMap.put("timeType", 6);
        queryRecordMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());// 时区
        RetrofitClient.getApiService().queryWsTempRecords(queryRecordMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8653TempRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8653TempRecordsBean> temperatureRecordsBeanDataResponse) {
                        if (temperatureRecordsBeanDataResponse.getRetCode() == 0) {
                            List<Query8653TempRecordsBean.RecordsListBeanX> recordsList = temperatureRecordsBeanDataResponse.getResult().getRecordsList();
                            parseAllRecords(recordsList, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * 绘制按日默认折线图
     */
    private void showDefaultLinearPicture() {
        // Resets the labels in place, because the move listener and parseAllRecords use this same
        // list instance.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * 绘制按月默认折线图（最近31天，MM-dd）
     */
    private void showDefaultMonthPicture() {
        // Builds dates from 30 days ago up to today, oldest first, which is 31 entries; each
        // becomes an "MM-dd" label.
        List<String> daysList = new ArrayList<>();
        //返回今天的日期
        String curDay = DateUtils.formatNow("yyyy-MM-dd");
        for (int i = 30; i > 0; i--) {
            daysList.add(DateUtils.addDays(curDay, "yyyy-MM-dd", -i));
        }
        daysList.add(curDay);

        //先清空所有数据
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String day : daysList) {
            mXAxisList.add(day.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }




    private void showDefaultPicture(List<String> xAxisList) {
        // With no labels, returns and leaves the chart as it is.
        if (isEmpty(xAxisList))
            return;
        // Collections.nCopies is immutable; copying it into an ArrayList lets
        // parseRecordsByDayData call set on it.
        mTemperatureDatas = new ArrayList<>(Collections.nCopies(xAxisList.size(), 0f));
        lvTemperature.setData(mTemperatureDatas,xAxisList,mYAxisList,false);
    }

    /**
     * 绘制按周默认折线图（最近7天，MM-dd）
     */
    private void showDefaultWeekPicture() {
        List<String> daysList = new ArrayList<>();
        String curDay = DateUtils.formatNow("yyyy-MM-dd");
        // Six earlier days plus today gives 7 labels, oldest first.
        for (int i = 6; i > 0; i--) {
            daysList.add(DateUtils.addDays(curDay, "yyyy-MM-dd", -i));
        }
        daysList.add(curDay);

        //先清空所有数据
        if (mXAxisList != null) {
            mXAxisList.clear();
        }
        for (String day : daysList) {
            mXAxisList.add(day.substring(5));
        }
        showDefaultPicture(mXAxisList);
    }

    /**
     * 分页优化
     *
     * @param maxHeight 最大高度
     */
    private void pagingLineChart(int maxHeight) {
        // Greedy split: each chart needs its y tick count times the tick spacing. With charts of
        // 200 each, spacing 40 and maxHeight 500, charts 0 and 1 fit (400+40<500), and chart 2
        // (640) closes page [0,2) and starts a new page. With only lvTemperature, this always
        // yields exactly one page.
        float selfHeight = 0;
        int start = 0;
        int end = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            com.pritarel.smarthome.core.view.LineChartView lineChartView = mLineChartViewList.get(i);
            selfHeight += lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            if (selfHeight + lineChartView.getYAxisScaleSpace() < maxHeight) {
                end++;
                if (i == mLineChartViewList.size() - 1) {
                    List<com.pritarel.smarthome.core.view.LineChartView> curPage = new ArrayList<>(mLineChartViewList.subList(start, end));
                    // Only the bottom chart of each page shows x-axis text.
                    curPage.get(curPage.size() - 1).setShowXAxisText(true);
                    mPageList.add(curPage);
                    break;
                }
                continue;
            }
            // Skips an empty page when the first chart alone is too tall; that chart then gets a
            // page of its own.
            if (end > start) {
                List<com.pritarel.smarthome.core.view.LineChartView> curPage = new ArrayList<>(mLineChartViewList.subList(start, end));
                curPage.get(curPage.size() - 1).setShowXAxisText(true);
                mPageList.add(curPage);
            }
            // Restarts the height count with the chart that did not fit, as the first chart of the
            // new page.
            selfHeight = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            start = i;
            end = i + 1;
            if (i == mLineChartViewList.size() - 1) {
                List<com.pritarel.smarthome.core.view.LineChartView> curPage = new ArrayList<>(mLineChartViewList.subList(start, end));
                curPage.get(curPage.size() - 1).setShowXAxisText(true);
                mPageList.add(curPage);
                break;
            }
        }
    }
}

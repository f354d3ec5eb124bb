/*
 * Shows one device's recorded history as five stacked line charts: formaldehyde, TVOC, CO2,
 * temperature and humidity. The view covers a single day, the last 7 days or the last 31 days, and
 * the device MAC comes from the fragment arguments. Each query first resets the shared x-axis
 * label list and the five value lists to placeholder points through showDefaultCurveData. A
 * Retrofit request then fills the lists in its success callback, and showFinalPicture hands them
 * back to the charts. Once the record view is laid out, the charts are split into pages that fit
 * its height, and dragging across the view builds a tip from the nearest chart point.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6851;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryIntelligentRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice6851PicRecordBinding;
import com.pritarel.smarthome.core.view.DeviceRecordView;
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
 * Depends on inherited members not declared here: binding, recordSelectDateTypeTwoBinding for the
 * date bar, rxClickById, getUiDelegate, bindUntilEvent and activity.
 */
@SuppressLint("NonConstantResourceId")
public class Device6851PictureRecordFragment extends
                                             BaseFragment<FragmentDevice6851PicRecordBinding> {
    /**
     * Tags the debug log of each of the three query responses.
     */
    private final String LOG_TAG = "Device6851PictureRecordFragment";
    /**
     * Bundle key that newFragment writes the MAC under and initData reads back.
     */
    public static final String DEVICE_6851_PIC_RECORD_PARAMS_MAC = "DEVICE_6851_PIC_RECORD_PARAMS_MAC";

    /**
     * Holds all five charts in the order formaldehyde, TVOC, CO2, temperature, humidity, filled by
     * initCharView; pagingLineChart keeps this order when it cuts pages.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Pages of charts appended by pagingLineChart and never cleared, so paging has to run only
     * once or the pages would be duplicated.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    private LineChartView mLcvTvoc;
    private LineChartView mLcvCH20;
    private LineChartView mLcvCo2;
    private LineChartView mLcvTemperature;
    private LineChartView mLcvHumidity;
    /**
     * Index into mPageList of the page shown now; nextCharPage and previousCharPage move it by one
     * without a bounds check.
     */
    private int mCurPage = 0;

    //当前设备的mac地址
    private String mDeviceMac;

    /**
     * Built once in initTimeView; its confirm callback switches back to day mode and queries the
     * picked day.
     */
    private TimePickerView mTpvDay;
    //日期选择控件的开始时间
    Calendar mStartDate = Calendar.getInstance();
    //日期选择空间的结束时间
    Calendar mEndDate = Calendar.getInstance();


    /**
     * Reused buffer for the drag tip, emptied at the start of every move event.
     */
    private final StringBuilder mTipSb = new StringBuilder();
    //曲线点数
    private List<Float> mYAxisTvocData = new ArrayList<>();
    /**
     * Each value list is the same object passed to its chart by setData. In day mode it has one
     * slot per hour label; in week or month mode it has one entry per received record.
     */
    private List<Float> mYAxisCH20Data = new ArrayList<>();
    private List<Float> mYAxisCo2Data = new ArrayList<>();
    private List<Float> mYAxisTemperatureData = new ArrayList<>();
    private List<Float> mYAxisHumidityData = new ArrayList<>();
    //曲线x轴刻度
    private final List<String> mXAxisDataList = new ArrayList<>();

    /**
     * Stores the MAC in a Bundle under DEVICE_6851_PIC_RECORD_PARAMS_MAC so the fragment can read
     * it in initData.
     */
    public static Device6851PictureRecordFragment newFragment (String mac) {
        Bundle args = new Bundle();
        args.putString(DEVICE_6851_PIC_RECORD_PARAMS_MAC, mac);

        Device6851PictureRecordFragment fragment = new Device6851PictureRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleBarId () {
        return 0;
    }

    @Override
    public void initData (Bundle savedInstanceState) {
        // With no arguments at all, mDeviceMac stays null; with arguments but no MAC key, it
        // becomes an empty string.
        if (getArguments() != null) {
            mDeviceMac = getArguments().getString(DEVICE_6851_PIC_RECORD_PARAMS_MAC, "");
        }
        // Today's records are requested straight away. The query begins by resetting chart data,
        // so the chart views from initCharView must already exist.
        querySpecialDayRecords(mDeviceMac, DateUtils.formatNow("yyyy-MM-dd"));
    }

    @Override
    public FragmentDevice6851PicRecordBinding createViewBinding (LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6851PicRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView () {
        // initCharView goes first because initTimeView's picker callback and every query write
        // into the charts it creates.
        initCharView();
        initTimeView();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener () {
        // Paging needs the real heights of drvMove and the page bar, which are only known after
        // the first layout pass.
        binding.drvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout () {
                // The listener removes itself before paging, so later layout passes cannot add a
                // second set of pages to mPageList.
                binding.drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initCharPageCount();
            }
        });

        // Tapping the date opens the day picker preset to the shown date; the arrows move one day
        // back or forward.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setOnClickListener(view -> {
            handleTimeCenter();
        });

        recordSelectDateTypeTwoBinding.ivTypeTwoRight.setOnClickListener(view -> {
            handleTimeRight();
        });

        recordSelectDateTypeTwoBinding.ivTypeTwoLeft.setOnClickListener(view -> {
            handleTimeLeft();
        });

        // Week and month queries start only when a MAC is known; the toast tells the user which
        // range is loading.
        rxClickById(R.id.rb_type_two_week).subscribe(throttleFirst -> {
            if (!TextUtils.isEmpty(mDeviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecentWeekRecords(mDeviceMac);
            }
        });


        rxClickById(R.id.rb_type_two_month).subscribe(throttleFirst -> {
            if (!TextUtils.isEmpty(mDeviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecentMonthRecords(mDeviceMac);
            }
        });

        // drvMove reports the drag position; only fractionX is used to pick the chart point.
        binding.drvMove.setOnMoveListener(new DeviceRecordView.OnMoveListener() {
            @Override
            public void onMove (float fractionX, float fractionY) {
                displayTouchTipText(fractionX, fractionY);
            }
        });
        // These buttons rely on nextCharPage and previousCharPage hiding them at the last and
        // first page, which keeps mCurPage inside mPageList.
        rxClickById(R.id.tv_device_record_page_up).subscribe(throttleFirst -> {
            previousCharPage();
        });

        rxClickById(R.id.tv_device_record_page_down).subscribe(throttleFirst -> {
            nextCharPage();
        });
    }

    /**
     * 是否显示周期时间选择
     */
    private boolean showPictureMonthWeek () {
        // The day picker and both arrow handlers clear this radio group, so false means a single
        // day is being shown. displayTouchTipText then labels hours as ranges.
        return recordSelectDateTypeTwoBinding.rbTypeTwoWeek.isChecked() || recordSelectDateTypeTwoBinding.rbTypeTwoMonth.isChecked();
    }

    /**
     * Builds 25 labels from "0:00" to "24:00" with no zero padding; label i is hour i, and
     * doSpecialDayRecords uses that index as the slot for the hour's value.
     */
    private List<String> getDayXAxisList () {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            list.add(String.format("%s:00", Integer.valueOf(i)));
        }
        return list;
    }

    private void doRecentMonthRecords (List<QueryIntelligentRecordsBean.RecordsListBeanX> data) {
        // An empty response keeps the 31 placeholder points drawn by showDefaultMonthPicture and
        // only shows a toast.
        if (isEmpty(data)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        // Clears the placeholders, so the charts end up with one point per received record instead
        // of one per label.
        clearPictureData();
        // Keeps only the last 31 outer entries. For example, 40 entries become indices 9 to 39,
        // while 31 or fewer are used as they are.
        List<QueryIntelligentRecordsBean.RecordsListBeanX> recordsList = data.size() > 31 ? data.subList(data.size() - 31,
            data.size()) : data;
        for (QueryIntelligentRecordsBean.RecordsListBeanX recordsBean : recordsList) {
            if (recordsBean.getRecordsList() == null) {
                continue;
            }
            for (QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean bean : recordsBean.getRecordsList()) {
                try {
                    // The outer entry's dataType picks the list: 2 temperature, 3 humidity, 4
                    // TVOC, 5 formaldehyde, 6 CO2; any other type is ignored. An exception while
                    // reading one point skips only that point.
                    float value = bean.getValue();
                    if (recordsBean.getDataType() == 6) {
                        // 计算二氧化碳坐标点
                        float roundCo2 = limitValue(400, 5000, value);
                        mYAxisCo2Data.add(roundCo2);
                    } else if (recordsBean.getDataType() == 4) {
                        // 计算tvoc坐标点
                        mYAxisTvocData.add(value);
                    } else if (recordsBean.getDataType() == 2) {
                        // 计算温度坐标点
                        mYAxisTemperatureData.add(value);
                    } else if (recordsBean.getDataType() == 3) {
                        // 计算湿度坐标点
                        mYAxisHumidityData.add(value);
                    } else if (recordsBean.getDataType() == 5) {
                        // 计算ch20坐标点
                        mYAxisCH20Data.add(value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        showFinalPicture();
    }

    private void doRecentWeekRecords (List<QueryIntelligentRecordsBean.RecordsListBeanX> data) {
        // Same flow as doRecentMonthRecords, cut to the last 7 outer entries to match the 7 labels
        // of showDefaultWeekPicture.
        if (isEmpty(data)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        clearPictureData();
        // For example, 10 entries are cut to indices 3 to 9.
        List<QueryIntelligentRecordsBean.RecordsListBeanX> recordsList =
            data.size() > 7 ? data.subList(data.size() - 7, data.size()) : data;
        for (QueryIntelligentRecordsBean.RecordsListBeanX recordsBean : recordsList) {
            if (recordsBean.getRecordsList() == null) {
                continue;
            }
            for (QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean bean : recordsBean.getRecordsList()) {
                try {
                    float value = bean.getValue();
                    if (recordsBean.getDataType() == 6) {
                        // 计算二氧化碳坐标点
                        float roundCo2 = limitValue(400, 5000, value);
                        mYAxisCo2Data.add(roundCo2);
                    } else if (recordsBean.getDataType() == 4) {
                        // 计算tvoc坐标点
                        mYAxisTvocData.add(value);
                    } else if (recordsBean.getDataType() == 2) {
                        // 计算温度坐标点
                        mYAxisTemperatureData.add(value);
                    } else if (recordsBean.getDataType() == 3) {
                        // 计算湿度坐标点
                        mYAxisHumidityData.add(value);
                    } else if (recordsBean.getDataType() == 5) {
                        // 计算ch20坐标点
                        mYAxisCH20Data.add(value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        showFinalPicture();
    }

    private void doSpecialDayRecords (List<QueryIntelligentRecordsBean.RecordsListBeanX> data) {
        // Unlike the week and month handlers, nothing is cleared here. Values overwrite the 25
        // placeholder slots that querySpecialDayRecords laid down.
        if (isEmpty(data)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        for (QueryIntelligentRecordsBean.RecordsListBeanX recordsBean : data) {
            if (recordsBean.getRecordsList() == null) {
                continue;
            }
            for (QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean bean : recordsBean.getRecordsList()) {
                try {
                    // Drops the first 11 characters, a "yyyy-MM-dd " prefix. The rest must parse
                    // with Integer.parseInt as an hour from 0 to 24.
                    String time = bean.getTime().substring(11);
                    float value = bean.getValue();
                    // 处理每天24小时里的数据
                    if (recordsBean.getDataType() == 6) {
                        // 计算二氧化碳坐标点
                        float roundCo2 = limitValue(400, 5000, value);
                        // set needs the index inside the 25 pre-filled slots. An unparsable time
                        // or an out-of-range hour throws, the catch skips that point, and the slot
                        // keeps its placeholder.
                        mYAxisCo2Data.set(Integer.parseInt(time), roundCo2);
                    } else if (recordsBean.getDataType() == 4) {
                        // 计算tvoc坐标点
                        mYAxisTvocData.set(Integer.parseInt(time), value);
                    } else if (recordsBean.getDataType() == 2) {
                        // 计算温度坐标点
                        mYAxisTemperatureData.set(Integer.parseInt(time), value);
                    } else if (recordsBean.getDataType() == 3) {
                        // 计算湿度坐标点
                        mYAxisHumidityData.set(Integer.parseInt(time), value);
                    } else if (recordsBean.getDataType() == 5) {
                        // 计算ch20坐标点
                        mYAxisCH20Data.set(Integer.parseInt(time), value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        showFinalPicture();
    }

    /**
     * Empties all five value lists; the charts hold the same list objects, so they must be given
     * data again before they are drawn.
     */
    private void clearPictureData () {
        mYAxisCH20Data.clear();
        mYAxisTvocData.clear();
        mYAxisCo2Data.clear();
        mYAxisTemperatureData.clear();
        mYAxisHumidityData.clear();
    }

    /**
     * Clamps value to min..max. With 400 and 5000, a reading of 6200 becomes 5000, 250 becomes
     * 400, and 900 stays 900.
     */
    private float limitValue (float min, float max, float value) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Cuts the charts into pages for the space left under the page bar and shows the page at
     * mCurPage, which is 0 on this single call.
     */
    private void initCharPageCount () {
        //可用高度为记录视图高度减去翻页栏高度
        pagingLineChart(binding.drvMove.getHeight() - binding.rlDeviceRecordPage.getHeight());
        // The page bar appears only when the charts need more than one page.
        if (mPageList.size() > 1) {
            getUiDelegate().showView(binding.rlDeviceRecordPage);
        }
        binding.llDeviceRecordInfo.removeAllViews();
        for (LineChartView view : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(view);
        }
    }

    /**
     * Precondition: a later page exists. Reaching the last page hides the down button so this
     * cannot be called past the end.
     */
    private void nextCharPage () {
        mCurPage++;
        // When the last page is reached, page-down is hidden. Page-up is shown again because there
        // is now an earlier page.
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().goneView(binding.tvDeviceRecordPageDown);
        }
        if (binding.tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().showView(binding.tvDeviceRecordPageUp);
        }
        // Swaps the container's children for the charts of the new page.
        binding.llDeviceRecordInfo.removeAllViews();
        for (LineChartView view : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(view);
        }
    }

    /**
     * Mirror of nextCharPage: page-up hides on page 0 and page-down comes back.
     */
    private void previousCharPage () {
        mCurPage--;
        if (mCurPage == 0) {
            getUiDelegate().goneView(binding.tvDeviceRecordPageUp);
        }
        if (binding.tvDeviceRecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().showView(binding.tvDeviceRecordPageDown);
        }
        binding.llDeviceRecordInfo.removeAllViews();
        for (LineChartView view : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(view);
        }
    }

    /**
     * Greedy split of mLineChartViewList into pages. A chart's height is estimated as its y tick
     * count times its tick spacing, and the last chart on each page shows x-axis text.
     */
    private void pagingLineChart (int maxHeight) {
        int start = 0;
        int end = 0;
        float scale = 0.0f;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView lineChartView = mLineChartViewList.get(i);
            // Running estimate for the page being built. For example, with maxHeight 1000 and each
            // chart at 6 ticks of 50, this gives 300, then 600, then 900.
            scale += lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            // A chart fits when the total plus one extra spacing stays below maxHeight. In the
            // 1000 example, the third chart gives 950 and fits; the fourth gives 1250 and does
            // not.
            if (scale + lineChartView.getYAxisScaleSpace() < maxHeight) {
                end++;
                // On the last chart the open page is emitted and paging ends. In the example,
                // charts 0 to 2 form page one and charts 3 and 4 form page two.
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    pageList.get(pageList.size() - 1).setShowXAxisText(true);
                    mPageList.add(pageList);
                    return;
                }
                continue;
            }
            // Emits the page built so far. It is empty only when the very first chart is already
            // too tall, and then no page is emitted.
            if (end > start) {
                List<LineChartView> pageList = new ArrayList<>(mLineChartViewList.subList(start, end));
                pageList.get(pageList.size() - 1).setShowXAxisText(true);
                mPageList.add(pageList);
            }
            // Starts a new page with the chart that did not fit, so its height becomes the new
            // running total.
            scale = lineChartView.getYAxisScaleList().size() * lineChartView.getYAxisScaleSpace();
            start = i;
            end = i + 1;
            // If that overflowing chart is the last one, it gets a page of its own.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> mList = new ArrayList<>(mLineChartViewList.subList(start, end));
                mList.get(mList.size() - 1).setShowXAxisText(true);
                mPageList.add(mList);
                return;
            }
        }
    }

    /**
     * Maps the drag position to a point index and sets drvMove's tip to the time label plus each
     * current-page chart's value at that index.
     */
    private void displayTouchTipText (float fractionX, float fractionY) {
        mTipSb.delete(0, mTipSb.length());
        // All charts share mXAxisDataList, so the first chart on the page that has points supplies
        // the x grid for every chart.
        PointF[] allPoints = getCurrentPagePoints();
        // No tip is set when there are no points; the buffer has already been emptied.
        if (allPoints == null || allPoints.length <= 0) {
            return;
        }
        for (int i = 0; i < allPoints.length - 1; i++) {
            // Positions in the left half between point i and point i+1 use index i. With points at
            // x 0, 10 and 20, a position of 12 falls here with i = 1.
            if (fractionX >= allPoints[i].x && fractionX < (allPoints[i].x + allPoints[i + 1].x) / 2) {
                // Week and month show one date label. Day mode shows the hour range from label i
                // to i+1, such as "3:00~4:00".
                if (showPictureMonthWeek() || i >= mXAxisDataList.size()) {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("\n");
                } else {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("~")
                        .append(mXAxisDataList.get(i + 1)).append("\n");
                }
                // Lists "name:value" for each chart on the page, with a newline between charts and
                // none after the last.
                for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                    LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                    if (isEmpty(lineChartView.getData())) {
                        continue;
                    }
                    // Charts whose data is shorter than the index are skipped, for example when
                    // fewer week records arrived than there are labels.
                    if (i >= lineChartView.getData().size()) {
                        continue;
                    }
                    mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i));
                    if (j != mPageList.get(mCurPage).size() - 1) {
                        mTipSb.append("\n");
                    }
                }
                binding.drvMove.setTipText(mTipSb.toString());
                return;
            }

            // Positions in the right half use index i+1; in the example, 17 shows point 2. A
            // position before the first point, or at or after the last, sets no tip.
            if (fractionX >= (allPoints[i].x + allPoints[i + 1].x) / 2 && fractionX < (allPoints[i + 1].x)) {
                // In day mode both halves show the same hour range, but the values come from point
                // i+1.
                if (showPictureMonthWeek() || i >= mXAxisDataList.size()) {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i + 1)).append("\n");
                } else {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("~")
                        .append(mXAxisDataList.get(i + 1)).append("\n");
                }
                for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                    LineChartView lineChartView = mPageList.get(mCurPage).get(j);
                    if (isEmpty(lineChartView.getData())) {
                        continue;
                    }
                    if ((i + 1) >= lineChartView.getData().size()) {
                        continue;
                    }
                    mTipSb.append(lineChartView.getLineChartName()).append(":").append(lineChartView.getData().get(i + 1));
                    if (j != mPageList.get(mCurPage).size() - 1) {
                        mTipSb.append("\n");
                    }
                }
                binding.drvMove.setTipText(mTipSb.toString());
                return;
            }
        }

    }

    /**
     * Creates the five charts with their names, colours and units, all without x-axis text until
     * pagingLineChart turns it on for the last chart of each page.
     */
    private void initCharView () {
        mLcvTvoc = createLineChartView(getString(R.string.device_info_tvoc),
            ContextCompat.getColor(getActivity(), R.color.line_chart_color_three),
                false,
            getString(R.string.unit_mgm3));

        mLcvCH20 = createLineChartView(getString(R.string.formaldehyde),
                ContextCompat.getColor(getActivity(), R.color.line_chart_color_one),
            false, getString(R.string.unit_mgm3));

        mLcvCo2 = createLineChartView(getString(R.string.device_info_co2),
            ContextCompat.getColor(getActivity(), R.color.line_chart_color_three),
            false, getString(R.string.unit_ppm));

        mLcvTemperature = createLineChartView(getString(R.string.device_info_temperature),
                ContextCompat.getColor(getActivity(), R.color.line_chart_color_one),
            false,getString(R.string.unit_temperature));

        mLcvHumidity = createLineChartView(getString(R.string.device_info_humidity),
            ContextCompat.getColor(getActivity(), R.color.line_chart_color_two),
            false,getString(R.string.unit_humidity));

        // This order, not the creation order above, decides the page layout and the order of lines
        // in the drag tip.
        mLineChartViewList.add(mLcvCH20);
        mLineChartViewList.add(mLcvTvoc);
        mLineChartViewList.add(mLcvCo2);
        mLineChartViewList.add(mLcvTemperature);
        mLineChartViewList.add(mLcvHumidity);

        // Gives the charts the 25 hourly labels and placeholder points before any data arrives.
        showDefaultCurveData(getDayXAxisList());
    }

    /**
     * Sets up one chart; both axis label sizes are fixed at 12.
     */
    private LineChartView createLineChartView (String devicePropertyName,
                                               int color,
                                               boolean showXAxisText,
                                               String unit) {
        LineChartView lineChartView = new LineChartView(getActivity());
        lineChartView.setLineColor(color);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setLineChartName(devicePropertyName);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    /**
     * Replaces the x labels and refills every value list with one placeholder per label. For
     * example, 25 hour labels give 25 zeros, so the charts draw a flat line until the query result
     * arrives.
     */
    private void showDefaultCurveData (List<String> xAxisValue) {
        mXAxisDataList.clear();
        mXAxisDataList.addAll(xAxisValue);
        clearPictureData();
        mYAxisCH20Data.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvCH20.setData(mYAxisCH20Data, mXAxisDataList, getCh2oYAxis(mYAxisCH20Data), true);

        mYAxisTvocData.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvTvoc.setData(mYAxisTvocData, mXAxisDataList, getTvocYAxis(mYAxisTvocData), true);

        // CO2 placeholders are 400, the lower clamp bound used for real CO2 readings.
        mYAxisCo2Data.addAll(Collections.nCopies(mXAxisDataList.size(), 400f));
        mLcvCo2.setData(mYAxisCo2Data, mXAxisDataList, getCo2YData(), true);

        mYAxisTemperatureData.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvTemperature.setData(mYAxisTemperatureData, mXAxisDataList, getTempYAXisData(), true);

        mYAxisHumidityData.addAll(Collections.nCopies(mXAxisDataList.size(), 0f));
        mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
    }

    /**
     * Returns the points of the first chart on the current page that has any, or null if none do.
     */
    private PointF[] getCurrentPagePoints () {
        for (LineChartView view : mPageList.get(mCurPage)) {
            PointF[] pointArray = view.getPoints();
            if (pointArray != null && pointArray.length > 0) {
                return pointArray;
            }
        }
        return null;
    }

    /**
     * Picks TVOC ticks from the largest value, or 10 when the list is empty, which also avoids
     * Collections.max throwing. For example, a max of 1.5 selects the 0-to-2 list.
     */
    private List<Float> getTvocYAxis (List<Float> data) {
        float tvocMax = isEmpty(mYAxisTvocData) ? 10f : Collections.max(data);
        if (tvocMax <= 1f) {
            return AxisTickValues.getTicks0To1Step02Alt();
        } else if (tvocMax <= 2f) {
            return AxisTickValues.getTicks0To2Step04Alt();
        } else {
            return AxisTickValues.getTicks0To10Step2();
        }
    }

    /**
     * Same rule for formaldehyde: an empty list counts as 2, a max up to 1 gives the 0-to-1 ticks,
     * and anything larger gives the 0-to-2 ticks.
     */
    private List<Float> getCh2oYAxis (List<Float> data) {
        float ch20Max = isEmpty(mYAxisCH20Data) ? 2f : Collections.max(data);
        if (ch20Max <= 1f) {
            return AxisTickValues.getTicks0To1Step02();
        } else {
            return AxisTickValues.getTicks0To2Step04();
        }
    }

    /**
     * The CO2 axis ticks are fixed and do not depend on the data.
     */
    private List<Float> getCo2YData () {
        return AxisTickValues.getTicks400To2000Step400();
    }

    private List<Float> getHumidityYData () {
        return AxisTickValues.createIntRange(0, 100, 20);
    }

    private List<Float> getTempYAXisData () {
        return AxisTickValues.createIntRange(0, 45, 9);
    }

    /**
     * Pushes the filled lists back to the charts. Only the TVOC and formaldehyde axes are
     * recomputed from the new values.
     */
    private void showFinalPicture () {
        mLcvCo2.setData(mYAxisCo2Data, mXAxisDataList, getCo2YData(), true);
        mLcvTvoc.setData(mYAxisTvocData, mXAxisDataList, getTvocYAxis(mYAxisTvocData), true);
        mLcvTemperature.setData(mYAxisTemperatureData, mXAxisDataList, getTempYAXisData(), true);
        mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
        mLcvCH20.setData(mYAxisCH20Data, mXAxisDataList, getCh2oYAxis(mYAxisCH20Data), true);
    }

    /*************    时间选择器 start      ***************/

    private void initTimeView () {
        // Today's date is split into parts to set the upper bound of the picker range.
        String nowDateStr = DateUtils.formatNow("yyyy-MM-dd");
        String[] startDateArray = nowDateStr.split("-");
        // Calendar months start at 0, so this lower bound is the first of January 2000.
        mStartDate.set(2000, 0, 1);
        // Subtracts 1 from the parsed month for the same 0-based Calendar month.
        mEndDate.set(Integer.parseInt(startDateArray[0]),
            Integer.parseInt(startDateArray[1]) - 1,
        Integer.parseInt(startDateArray[2]));
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nowDateStr);
        // Confirming a date leaves week/month mode, shows the date and queries that day; the
        // picker only offers year, month and day.
        mTpvDay = new TimePickerBuilder(getActivity(), (date, v) -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String value = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(value);
            querySpecialDayRecords(mDeviceMac, value);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
    }

    private void querySpecialDayRecords (String macAddress, String strTime) {
        // Resets the charts to 25 hourly placeholders before the request, so a failed or empty
        // response leaves a flat day chart.
        showDefaultCurveData(getDayXAxisList());
        Map<String, Object> requestMap = new HashMap<>(5);
        requestMap.put("mac", macAddress);
        requestMap.put("type", 5);
        requestMap.put("timeType", 5);
        requestMap.put("timeZone", DateUtils.getTimeZone());
        requestMap.put("day", strTime);
        // The subscription is tied to the fragment's DESTROY event, so a late response does not
        // reach a destroyed view.
        RetrofitClient.getApiService().queryIntelligentRecords(requestMap, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(
            bindUntilEvent(FragmentEvent.DESTROY)).subscribe(
            new NetworkObserver<DataResponse<QueryIntelligentRecordsBean>>(activity,
                false) {
                @Override
                public void onSuccess (DataResponse<QueryIntelligentRecordsBean> response) {
                    LogUtils.debug(LOG_TAG, "querySpecialRecords:" + response);
                    // Only a retCode of 0 is handled; any other code leaves the placeholders in
                    // place.
                    if (response.getRetCode() == 0) {
                        // The records are copied into a new list so the handler's subList cut
                        // works on a list this fragment owns.
                        List<QueryIntelligentRecordsBean.RecordsListBeanX> data =
                            new ArrayList<>(response.getResult().getRecordsList());
                        doSpecialDayRecords(data);
                    }
                }
            });
    }

    private void queryRecentWeekRecords (String macAddress) {
        // Draws 7 dated placeholders first; the request differs from the day query only by
        // timeType and the missing day field.
        showDefaultWeekPicture();
        Map<String, Object> requestMap = new HashMap<>(4);
        requestMap.put("mac", macAddress);
        requestMap.put("type", 5);
        requestMap.put("timeType", 6);
        requestMap.put("timeZone", DateUtils.getTimeZone());
        RetrofitClient.getApiService().queryIntelligentRecords(requestMap, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(
            bindUntilEvent(FragmentEvent.DESTROY)).subscribe(
            new NetworkObserver<DataResponse<QueryIntelligentRecordsBean>>(activity,
                false) {
                @Override
                public void onSuccess (DataResponse<QueryIntelligentRecordsBean> response) {
                    LogUtils.debug(LOG_TAG, "queryRecentWeekRecords:" + response);
                    if (response.getRetCode() == 0) {
                        List<QueryIntelligentRecordsBean.RecordsListBeanX> data =
                            new ArrayList<>(response.getResult().getRecordsList());
                        doRecentWeekRecords(data);
                    }
                }
            });
    }

    private void queryRecentMonthRecords (String macAddress) {
        // Draws 31 dated placeholders first; timeType is 2 here, compared with 6 for week and 5
        // for day.
        showDefaultMonthPicture();
        Map<String, Object> requestMap = new HashMap<>(4);
        requestMap.put("mac", macAddress);
        requestMap.put("type", 5);
        requestMap.put("timeType", 2);
        requestMap.put("timeZone", DateUtils.getTimeZone());
        RetrofitClient.getApiService().queryIntelligentRecords(requestMap, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(
            bindUntilEvent(FragmentEvent.DESTROY)).subscribe(
            new NetworkObserver<DataResponse<QueryIntelligentRecordsBean>>(activity,
                false) {
                @Override
                public void onSuccess (DataResponse<QueryIntelligentRecordsBean> response) {
                    LogUtils.debug(LOG_TAG, "queryRecentMonthRecords:" + response);
                    if (response.getRetCode() == 0) {
                        List<QueryIntelligentRecordsBean.RecordsListBeanX> data =
                            new ArrayList<>(response.getResult().getRecordsList());
                        doRecentMonthRecords(data);
                    }
                }
            });
    }

    /**
     * Builds 31 labels: the 30 previous days from DateUtils.addDays, then today.
     */
    private void showDefaultMonthPicture () {
        List<String> xAxisValue = new ArrayList<>();
        String now = DateUtils.formatNow("yyyy-MM-dd");
        for (int i = -30; i < 0; i++) {
            xAxisValue.add(DateUtils.addDays(now, "yyyy-MM-dd", i));
        }
        xAxisValue.add(now);

        List<String> xValueList = new ArrayList<>();
        for (String value : xAxisValue) {
            // substring(5) drops the "yyyy-" prefix so each label reads "MM-dd".
            xValueList.add(value.substring(5));
        }
        showDefaultCurveData(xValueList);
    }

    /**
     * Builds 7 labels: the 6 previous days, then today, trimmed to "MM-dd" the same way.
     */
    private void showDefaultWeekPicture () {
        List<String> xAxisValue = new ArrayList<>();
        String now = DateUtils.formatNow("yyyy-MM-dd");
        for (int i = -6; i < 0; i++) {
            xAxisValue.add(DateUtils.addDays(now, "yyyy-MM-dd", i));
        }
        xAxisValue.add(now);

        List<String> xValueList = new ArrayList<>();
        for (String value : xAxisValue) {
            xValueList.add(value.substring(5));
        }
        showDefaultCurveData(xValueList);
    }

    /**
     * When the picker has a dialog, its content is stretched to full width at the bottom with a
     * slide animation and a 0.3 dim. It is then shown.
     */
    private void showDayPickerDialog () {
        Dialog mDialog = mTpvDay.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim); //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM); //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.show();
    }

    /**
     * 根据当前的时间，处理时间展示和时间控件
     */
    private void handleTimeCenter () {
        // Reads the date back from the date text, so that text must stay in "yyyy-MM-dd" form.
        String current = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        long currentTime = DateUtils.parseDate(current, "yyyy-MM-dd").getTime();
        Calendar defaultDate = Calendar.getInstance();
        Date date = DateUtils.getDateFromMillis(currentTime, "yyyy-MM-dd");
        defaultDate.setTime(date);
        // Presets the picker to the shown date instead of the date it was last built or confirmed
        // with.
        mTpvDay.setDate(defaultDate);
        showDayPickerDialog();
    }

    /**
     * Leaves week/month mode and queries the previous day. Unlike the picker, this has no lower
     * bound.
     */
    private void handleTimeLeft () {
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String current = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // Moves back one calendar day.
        String value = DateUtils.addDays(current, "yyyy-MM-dd", -1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(value);
        querySpecialDayRecords(mDeviceMac, value);
    }

    private void handleTimeRight () {
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String current = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        String nowDate = DateUtils.formatNow("yyyy-MM-dd");
        // Stops at today by comparing strings; both sides use the same "yyyy-MM-dd" format, so the
        // comparison holds.
        if (current.equals(nowDate)) {
            return;
        }
        String value = DateUtils.addDays(current, "yyyy-MM-dd", 1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(value);
        querySpecialDayRecords(mDeviceMac, value);
    }

    /*************    时间选择器 end      ***************/

}

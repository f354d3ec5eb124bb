/*
 * Shows an air monitor's record history as a stack of line charts for temperature, humidity and,
 * depending on the type argument, PM2.5 or CO2, over one day, the last seven days or the last
 * month. Each query first fills the shared axis and value lists with placeholder values and
 * redraws, then sends a Retrofit request whose result overwrites those lists and redraws the
 * charts. Once the record view has been laid out, the charts are split into pages that fit its
 * height, and the page buttons step through those pages. Touch moves on the record view are mapped
 * to the nearest data point of the current page to build a tip text. A date picker and left and
 * right arrows select the single day that is queried.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6831;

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
import com.pritarel.smarthome.core.bean.QueryRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice6831AriRecordBinding;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.viewmodel.wp6831.Activity6831ViewModel;

import logging.LogUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 空气盒子记录类
 */
@SuppressLint("NonConstantResourceId")
public class Device6831AirRecordFragment extends BaseFragment<FragmentDevice6831AriRecordBinding> {
    /**
     * Argument keys read back in initView; newFragment is the only shown place that writes them.
     */
    private static final String ARG_6831_AIR_RECORD_MAC = "ARG_6831_AIR_RECORD_MAC";
    private static final String ARG_6831_AIR_RECORD_TYPE = "ARG_6831_AIR_RECORD_TYPE";
    private final static String LOG_DEBUG = Device6831AirRecordFragment.class.getSimpleName();
    private String mDeviceMac;
    private String mType;
    /**
     * Every chart in display order; the first two are always temperature and humidity, and a third
     * is added only for the "6835" or "6832" type.
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * Pages built once by pagingLineChart; each page is a run of consecutive charts from
     * mLineChartViewList, and mCurPage indexes into this list.
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();
    private int mCurPage = 0;

    /**
     * 时间选择器
     */
    Calendar mStartDate = Calendar.getInstance();
    /**
     * Bounds of the day picker: the start is fixed to the first day of 2000 and the end to today
     * in initTimeRelation.
     */
    Calendar mEndDate = Calendar.getInstance();

    /**
     * 天
     */
    private TimePickerView mTpvDay;

    /**
     * mLcvPm25 and mLcvCarbon stay null unless mType matches, and every use of them is behind the
     * same mType check.
     */
    private LineChartView mLcvTemperature;
    private LineChartView mLcvHumidity;
    private LineChartView mLcvCarbon;
    private LineChartView mLcvPm25;
    /**
     * Reused for every tip text and emptied at the start of each touch update.
     */
    private final StringBuilder mTipSb = new StringBuilder();
    /**
     * Value lists shared by the placeholder fill and the response handlers; each is passed by
     * reference to its chart's setData, so index i lines up with label i of mXAxisDataList.
     */
    private List<Float> mYAxisTemperatureData = new ArrayList<>();
    private List<Float> mYAxisHumidityData = new ArrayList<>();
    private List<Float> mYAxisCarbonData = new ArrayList<>();
    private List<Float> mYAxisPm25Data = new ArrayList<>();
    /**
     * Final and cleared in place rather than replaced, so all charts keep receiving the same label
     * list instance.
     */
    private final List<String> mXAxisDataList = new ArrayList<>();


    /**
     * Stores the MAC and type in the arguments bundle so they are read in initView instead of
     * being passed through a constructor.
     */
    public static Device6831AirRecordFragment newFragment(String mac, String type) {
        Device6831AirRecordFragment fragment = new Device6831AirRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_6831_AIR_RECORD_MAC, mac);
        args.putString(ARG_6831_AIR_RECORD_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice6831AriRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6831AriRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts with the current day's hourly records, using the MAC read in initView.
        queryTodayRecords(mDeviceMac);
    }

    @Override
    public void initView() {
        // Without arguments, mDeviceMac and mType stay null; the week and month clicks then do
        // nothing, and only the temperature and humidity charts are created.
        if (getArguments() != null) {
            mDeviceMac = getArguments().getString(ARG_6831_AIR_RECORD_MAC, "");
            mType = getArguments().getString(ARG_6831_AIR_RECORD_TYPE, "");
        }
        // The type has to be read first because initCharView decides from mType whether to add the
        // PM2.5 or CO2 chart.
        initCharView();
        initTimeRelation();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Paging needs the real heights of drvMove and the page bar, which are known only after
        // layout; removing the listener at once makes the paging run a single time, since
        // mPageList is never cleared.
        binding.drvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initCharPageCount();
            }
        });

        /** 时间选中 */
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setOnClickListener(v -> handleTimeCenter());

        /** 向右滚动 */
        recordSelectDateTypeTwoBinding.ivTypeTwoRight.setOnClickListener(v -> handleTimeRight());

        /** 向做滚动 */
        recordSelectDateTypeTwoBinding.ivTypeTwoLeft.setOnClickListener(v -> handleTimeLeft());

        /** 最近一周 */
        rxClickById(R.id.rb_type_two_week).subscribe(v -> {
            // An empty MAC skips both the toast and the request.
            if (!TextUtils.isEmpty(mDeviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecentWeekRecords(mDeviceMac);
            }
        });

        /** 最近一月 */
        rxClickById(R.id.rb_type_two_month).subscribe(v -> {
            if (!TextUtils.isEmpty(mDeviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecentMonthRecords(mDeviceMac);
            }
        });

        /** 记录移动 */
        binding.drvMove.setOnMoveListener(new DeviceRecordView.OnMoveListener() {
            @Override
            public void onMove(float x, float y) {
                // The record view reports touch coordinates, and these are turned into the tip
                // text for the current page.
                displayTouchTipText(x, y);
            }
        });

        /** 向上一页*/
        rxClickById(R.id.tv_device_record_page_up).subscribe(v -> previousCharPage());

        /** 向下一页*/
        rxClickById(R.id.tv_device_record_page_down).subscribe(v -> nextCharPage());
    }

    /**
     * 查询今天的记录曲线
     */
    private void queryTodayRecords(String mac) {
        // Asks for the current date in the same "yyyy-MM-dd" form that the picker and the arrow
        // buttons use.
        querySpecialRecords(mac, DateUtils.formatNow("yyyy-MM-dd"));
    }

    /**
     * 初始化曲线的页面数
     */
    private void initCharPageCount() {
        // The page bar's height is subtracted so the charts fit in what remains; the bar is shown
        // only when more than one page was built.
        pagingLineChart(binding.drvMove.getHeight() - binding.rlDeviceRecordPage.getHeight());
        if (mPageList.size() > 1) {
            getUiDelegate().showView(binding.rlDeviceRecordPage);
        }

        binding.llDeviceRecordInfo.removeAllViews();
        // Shows the current page, which is the first one because mCurPage starts at 0.
        for (LineChartView chartView : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(chartView);
        }
    }

    /**
     * 向上翻页
     */
    private void previousCharPage() {
        // No bounds check here: hiding the up button once page 0 is reached is what keeps mCurPage
        // from going negative in the shown code.
        mCurPage--;
        if (mCurPage == 0) {
            getUiDelegate().goneView(binding.tvDeviceRecordPageUp);
        }
        // Moving back from the last page makes the down button visible again.
        if (binding.tvDeviceRecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().showView(binding.tvDeviceRecordPageDown);
        }
        binding.llDeviceRecordInfo.removeAllViews();
        for (LineChartView chartView : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(chartView);
        }
    }

    /**
     * 向下翻页
     */
    private void nextCharPage() {
        // Mirrors previousCharPage: the down button is hidden on the last page, which stops
        // mCurPage from running past the end of mPageList.
        mCurPage++;
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().goneView(binding.tvDeviceRecordPageDown);
        }
        if (binding.tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().showView(binding.tvDeviceRecordPageUp);
        }
        binding.llDeviceRecordInfo.removeAllViews();
        for (LineChartView chartView : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(chartView);
        }
    }

    /**
     * 分页图表
     *
     * @param viewHeight 控件的高度
     */
    private void pagingLineChart(int viewHeight) {
        // Greedy packing: chart heights are added up until the next chart would not fit, then the
        // charts gathered so far form a page. Example: viewHeight 600 with three charts of 6 scale
        // entries and spacing 40 (240 each): 280 and 520 fit, 760 does not, so the pages are [0,1]
        // and [2].
        int firstViewIndex = 0;
        int lastViewIndex = 0;
        float lineYHeight = 0;
        for (int i = 0; i < mLineChartViewList.size(); i++) {
            LineChartView curView = mLineChartViewList.get(i);
            // A chart's height is estimated as its number of Y scale entries times the scale
            // spacing; one more spacing is added in the test as extra room.
            lineYHeight = lineYHeight + curView.getYAxisScaleList().size() * curView.getYAxisScaleSpace();
            if (lineYHeight + curView.getYAxisScaleSpace() < viewHeight) {
                lastViewIndex++;
                // When the last chart still fits, the open page is closed here, and the break
                // skips the closing block further down so the page is not added twice.
                if (i == mLineChartViewList.size() - 1) {
                    List<LineChartView> mLineChartList = new ArrayList<>(
                            mLineChartViewList.subList(firstViewIndex, lastViewIndex));
                    // Only the bottom chart of each page shows X axis labels.
                    mLineChartList.get(mLineChartList.size() - 1).setShowXAxisText(true);
                    mPageList.add(mLineChartList);
                    break;
                }
            } else {
                // If the very first chart on a page does not fit by itself, lastViewIndex equals
                // firstViewIndex, so no empty page is added and that chart starts the next page.
                if (lastViewIndex > firstViewIndex) {
                    List<LineChartView> mLineChartList = new ArrayList<>(
                            mLineChartViewList.subList(firstViewIndex, lastViewIndex));
                    mLineChartList.get(mLineChartList.size() - 1).setShowXAxisText(true);
                    mPageList.add(mLineChartList);
                }
                // The new page starts with the current chart, so the running height restarts from
                // that chart's height alone.
                lineYHeight = curView.getYAxisScaleList().size() * curView.getYAxisScaleSpace();
                firstViewIndex = i;
                lastViewIndex = i + 1;
            }

            // Reached after the else branch on the last chart, and closes the page that chart
            // started; because that branch always sets lastViewIndex to i + 1, the page is never
            // empty.
            if (i == mLineChartViewList.size() - 1) {
                List<LineChartView> mLineChartList = new ArrayList<>(
                        mLineChartViewList.subList(firstViewIndex, lastViewIndex));
                mLineChartList.get(mLineChartList.size() - 1).setShowXAxisText(true);
                mPageList.add(mLineChartList);
                break;
            }
        }
    }

    /**
     * 根据触摸点x 的坐标显示当前时段的数据，点击在曲线点的中心点左右各50%得位置
     *
     * @param xPoint 触摸点 x 的坐标
     * @param yPoint 触摸点 y 的坐标
     */
    private void displayTouchTipText(float xPoint, float yPoint) {
        // Cleared first so text from an earlier touch cannot carry over.
        mTipSb.delete(0, mTipSb.length());
        PointF[] curPagePointArray = getCurrentPagePoints();
        if (curPagePointArray != null && curPagePointArray.length > 0) {
            // Each pair of neighbouring points is split at its midpoint: touches in the left half
            // select index i and touches in the right half select i + 1. Example: points at x 100
            // and 140 give 115 → i and 125 → i + 1. A touch left of the first point or at or right
            // of the last point matches nothing, and the tip text is left as it was.
            for (int i = 0; i < curPagePointArray.length - 1; i++) {
                float startDivisionPointX = curPagePointArray[i].x;
                float endDivisionPointX = (curPagePointArray[i + 1].x + curPagePointArray[i].x) / 2F;
                if (xPoint >= startDivisionPointX && xPoint < endDivisionPointX) {
                    // The time label is taken from the shared X axis list by the same index as the
                    // chart values.
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i)).append("\n");
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView curChartView = mPageList.get(mCurPage).get(j);
                        // Charts with no data, or with fewer values than the index, are skipped; a
                        // line break goes after every chart except the page's last.
                        if (!isEmpty(curChartView.getData()) && i < curChartView.getData().size()) {
                            mTipSb.append(curChartView.getLineChartName())
                                    .append(":")
                                    .append(curChartView.getData().get(i))
                                    .append(curChartView.getUnit());
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }
                    binding.drvMove.setTipText(mTipSb.toString());
                    break;
                }
                // Second half of the same pair, from the midpoint up to the next point, and uses
                // index i + 1 for both the label and the values.
                startDivisionPointX = (curPagePointArray[i].x + curPagePointArray[i + 1].x) / 2F;
                endDivisionPointX = curPagePointArray[i + 1].x;
                if (xPoint >= startDivisionPointX && xPoint < endDivisionPointX) {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisDataList.get(i + 1)).append("\n");
                    for (int j = 0; j < mPageList.get(mCurPage).size(); j++) {
                        LineChartView curChartView = mPageList.get(mCurPage).get(j);
                        if (!isEmpty(curChartView.getData()) && i + 1 < curChartView.getData().size()) {
                            mTipSb.append(curChartView.getLineChartName())
                                    .append(":")
                                    .append(curChartView.getData().get(i + 1))
                                    .append(curChartView.getUnit());
                            if (j != mPageList.get(mCurPage).size() - 1) {
                                mTipSb.append("\n");
                            }
                        }
                    }

                    binding.drvMove.setTipText(mTipSb.toString());
                    break;
                }
            }
        }
    }

    /**
     * 获取当前页数值不为 null 的数据对应得点
     *
     * @return 返回数值不为 null 的数据对应得点
     */
    private PointF[] getCurrentPagePoints() {
        // The X positions come from the first chart on the page that has points; because all
        // charts share one label list, one chart's points stand for the whole page. Returns null
        // when no chart on the page has points.
        PointF[] curPagePointArray = null;
        for (LineChartView chartView : mPageList.get(mCurPage)) {
            PointF[] pointFS = chartView.getPoints();
            if (pointFS != null && pointFS.length > 0) {
                curPagePointArray = pointFS;
                break;
            }
        }
        return curPagePointArray;
    }

    private void initCharView() {
        // Temperature and humidity charts are always created; their unit text is set again on each
        // redraw by changeTemperatureDataUnit.
        mLcvTemperature = createLineChartView(getString(R.string.device_info_temperature), ContextCompat.getColor(getActivity(), R.color.line_chart_color_one), false, getString(R.string.unit_temperature));
        mLcvHumidity = createLineChartView(getString(R.string.device_info_humidity), ContextCompat.getColor(getActivity(), R.color.line_chart_color_two), false, getString(R.string.unit_humidity));
        mLineChartViewList.add(mLcvTemperature);
        mLineChartViewList.add(mLcvHumidity);
        if ("6835".equals(mType)) {
            mLcvPm25 = createLineChartView(getString(R.string.device_info_pm25), ContextCompat.getColor(getActivity(), R.color.line_chart_color_three), false, getString(R.string.unit_ugm3));
            mLineChartViewList.add(mLcvPm25);
        } else if ("6832".equals(mType)) {
            mLcvCarbon = createLineChartView(getString(R.string.device_info_co2), ContextCompat.getColor(getActivity(), R.color.line_chart_color_three), false, getString(R.string.unit_ppm));
            mLineChartViewList.add(mLcvCarbon);
        }

        // Starts with 25 hourly placeholder points so the charts are drawn before any response
        // arrives.
        showDefaultCurveData(getDayXAxisList());
    }

    /**
     * Created with X axis text off; pagingLineChart turns it on for the bottom chart of each page.
     */
    private LineChartView createLineChartView(String lineChartName, int lineColor, boolean showXAxisText,
                                              String unit) {
        LineChartView lineChartView = new LineChartView(getActivity());
        lineChartView.setLineColor(lineColor);
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setLineChartName(lineChartName);
        lineChartView.setUnitText(unit);
        lineChartView.setXAxisScaleTextSize(12);
        lineChartView.setYAxisScaleTextSize(12);
        return lineChartView;
    }

    private void queryRecentWeekRecords(String deviceMac) {
        // Resets the charts to seven zero-valued days before the request, so old data is not shown
        // while waiting.
        showDefaultWeekPicture();

        Map<String, Object> urlParam = new HashMap<>();
        //设备mac地址
        urlParam.put("mac", deviceMac);
        //查询时间类型:2-最近月，5-指定天，6-最近7天
        urlParam.put("timeType", 6);
        //数据类型:1-PM2.5,2-温度,3-湿度，6-CO2
        if ("6835".equals(mType)) {
            urlParam.put("dataType", 1);
        } else if ("6832".equals(mType)) {
            urlParam.put("dataType", 6);
        }
        //时区
        urlParam.put("timeZone", DateUtils.getTimeZone());
        // The values sent for mType cover only the "6835" and "6832" cases; for any other type the
        // dataType key is left out.
        Observable<DataResponse<QueryRecordsBean>> observable = RetrofitClient.getApiService()
                .queryRecords(urlParam, getHttpRequestTag());

        // Disposed on DESTROY, so no chart update runs after the fragment is destroyed.
        observable.compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> response) {
                        LogUtils.debug(LOG_DEBUG, "queryRecentWeekRecords:" + response);
                        // Only a return code of 0 is handled; any other code leaves the
                        // placeholder curves on screen.
                        if (response.getRetCode() == 0) {
                            // Copied into a new list so the later subList trimming does not touch
                            // the response object.
                            List<QueryRecordsBean.RecordsListBeanX> records = new ArrayList<>(response.getResult().getRecordsList());
                            doRecentWeekRecords(records);
                        }
                    }
                });
    }

    private void queryRecentMonthRecords(String deviceMac) {
        Map<String, Object> urlParam = new HashMap<>();
        //设备mac地址
        urlParam.put("mac", deviceMac);
        //查询时间类型:2-最近月，5-指定天，6-最近7天
        urlParam.put("timeType", 2);
        //数据类型:1-PM2.5,2-温度,3-湿度，6-CO2
        if ("6835".equals(mType)) {
            urlParam.put("dataType", 1);
        } else if ("6832".equals(mType)) {
            urlParam.put("dataType", 6);
        }
        //时区
        urlParam.put("timeZone", DateUtils.getTimeZone());
        // The placeholder month is drawn after the observable is built but before subscribe, which
        // is when the request is actually made.
        Observable<DataResponse<QueryRecordsBean>> observable = RetrofitClient.getApiService().queryRecords(urlParam, getHttpRequestTag());
        showDefaultMonthPicture();
        observable.compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> response) {
                        LogUtils.debug(LOG_DEBUG, "queryRecentMonthRecords:" + response);
                        if (response.getRetCode() == 0) {
                            List<QueryRecordsBean.RecordsListBeanX> records = new ArrayList<>(response.getResult().getRecordsList());
                            doRecentMonthRecords(records);
                        }
                    }
                });
    }

    /**
     * Refills every value list with 25 placeholder slots; doSpecialRecords writes into those slots
     * by hour index and does not clear them.
     */
    private void querySpecialRecords(String deviceMac, String day) {
        showDefaultCurveData(getDayXAxisList());
        Map<String, Object> urlParam = new HashMap<>();
        //设备mac地址
        urlParam.put("mac", deviceMac);
        //查询时间类型:2-最近月，5-指定天，6-最近7天
        urlParam.put("timeType", 5);
        //数据类型:1-PM2.5,2-温度,3-湿度，6-CO2
        if ("6835".equals(mType)) {
            urlParam.put("dataType", 1);
        } else if ("6832".equals(mType)) {
            urlParam.put("dataType", 6);
        }
        //时区
        urlParam.put("timeZone", DateUtils.getTimeZone());
        //日期，年-月-日
        urlParam.put("day", day);
        RetrofitClient.getApiService().queryRecords(urlParam, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> response) {
                        LogUtils.debug(LOG_DEBUG, "querySpecialRecords:" + response);
                        if (response.getRetCode() == 0) {
                            List<QueryRecordsBean.RecordsListBeanX> records = new ArrayList<>(response.getResult().getRecordsList());
                            doSpecialRecords(records);
                        }
                    }
                });
    }

    /**
     * An empty or null result shows a toast and keeps the zero placeholders from
     * querySpecialRecords.
     */
    private void doSpecialRecords(List<QueryRecordsBean.RecordsListBeanX> recordsList) {
        if (isEmpty(recordsList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
        } else {
            for (QueryRecordsBean.RecordsListBeanX item : recordsList) {
                if (item.getRecordsList() != null) {
                    for (QueryRecordsBean.RecordsListBeanX.RecordsListBean record : item.getRecordsList()) {
                        //时间从第 11 位开始为小时，作为数据下标
                        try {
                            // The text from index 11 onward is parsed as the slot index; a short
                            // string, a non-numeric hour or an index above 24 throws, is caught
                            // below and skips only that record.
                            String time = record.getTime().substring(11);
                            float pm25 = record.getValue();
                            if (item.getDataType() == 6) {
                                // CO2 values are limited to 400 to 5000 and PM2.5 to 0 to 1000
                                // before storing; temperature and humidity are stored as received.
                                float value = limitCarbonValue(400, 5000, pm25);
                                mYAxisCarbonData.set(Integer.parseInt(time), value);
                            } else if (item.getDataType() == 1) {
                                float value = limitCarbonValue(0, 1000, pm25);
                                mYAxisPm25Data.set(Integer.parseInt(time), value);
                            } else if (item.getDataType() == 2) {
                                mYAxisTemperatureData.set(Integer.parseInt(time), pm25);
                            } else if (item.getDataType() == 3) {
                                mYAxisHumidityData.set(Integer.parseInt(time), pm25);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            // Values are stored in Celsius; changeTemperatureDataUnit converts them only for
            // display when the shared unit setting is not Celsius.
            mLcvTemperature.setData(changeTemperatureDataUnit(mLcvTemperature, mYAxisTemperatureData), mXAxisDataList, getTemperatureYAXisData(), true);
            mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
            if ("6835".equals(mType)) {
                mLcvPm25.setData(mYAxisPm25Data, mXAxisDataList, getPm25YData(mYAxisPm25Data), true);
            } else if ("6832".equals(mType)) {
                mLcvCarbon.setData(mYAxisCarbonData, mXAxisDataList, getCarbonYData(mYAxisCarbonData), true);
            }
        }
    }

    /**
     * Unlike the day view, the lists are cleared and rebuilt by appending, so the number of points
     * follows the number of records returned rather than a fixed seven.
     */
    private void doRecentWeekRecords(List<QueryRecordsBean.RecordsListBeanX> recordsList) {
        if (isEmpty(recordsList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
        } else {
            // The placeholder labels from showDefaultWeekPicture are dropped here, and new labels
            // come only from CO2 or PM2.5 records.
            mXAxisDataList.clear();
            mYAxisHumidityData.clear();
            mYAxisTemperatureData.clear();
            mYAxisCarbonData.clear();
            mYAxisPm25Data.clear();
            //获取最新的七条数据
            List<QueryRecordsBean.RecordsListBeanX> records = recordsList
                    .size() > 7 ? recordsList.subList(recordsList.size() - 7, recordsList.size()) : recordsList;
            for (QueryRecordsBean.RecordsListBeanX item : records) {
                if (item.getRecordsList() != null) {
                    for (QueryRecordsBean.RecordsListBeanX.RecordsListBean record : item.getRecordsList()) {
                        try {
                            // Dropping the first five characters keeps the same short label form
                            // that showDefaultWeekPicture makes from "yyyy-MM-dd".
                            String time = record.getTime().substring(5);
                            float temperatureHumidity = record.getValue();
                            if (item.getDataType() == 6) {
                                float value = limitCarbonValue(400, 5000, temperatureHumidity);
                                mYAxisCarbonData.add(value);
                                // Labels are appended only with CO2 or PM2.5 values, so
                                // temperature and humidity point i is shown against the label of
                                // the i-th CO2 or PM2.5 record.
                                mXAxisDataList.add(time);
                            } else if (item.getDataType() == 1) {
                                float value = limitCarbonValue(0, 1000, temperatureHumidity);
                                mYAxisPm25Data.add(value);
                                mXAxisDataList.add(time);
                            } else if (item.getDataType() == 2) {
                                mYAxisTemperatureData.add(temperatureHumidity);
                            } else if (item.getDataType() == 3) {
                                mYAxisHumidityData.add(temperatureHumidity);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            mLcvTemperature.setData(changeTemperatureDataUnit(mLcvTemperature, mYAxisTemperatureData), mXAxisDataList, getTemperatureYAXisData(), true);
            mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
            if ("6835".equals(mType)) {
                mLcvPm25.setData(mYAxisPm25Data, mXAxisDataList, getPm25YData(mYAxisPm25Data), true);
            } else if ("6832".equals(mType)) {
                mLcvCarbon.setData(mYAxisCarbonData, mXAxisDataList, getCarbonYData(mYAxisCarbonData), true);
            }
        }
    }

    /**
     * Same rebuild as doRecentWeekRecords, but keeps up to the last 31 groups.
     */
    private void doRecentMonthRecords(List<QueryRecordsBean.RecordsListBeanX> recordsList) {
        if (isEmpty(recordsList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
        } else {
            mXAxisDataList.clear();
            mYAxisHumidityData.clear();
            mYAxisTemperatureData.clear();
            mYAxisCarbonData.clear();
            mYAxisPm25Data.clear();
            //取最新的 31 条数据
            List<QueryRecordsBean.RecordsListBeanX> records = recordsList
                    .size() > 31 ? recordsList.subList(recordsList.size() - 31, recordsList.size()) : recordsList;
            for (QueryRecordsBean.RecordsListBeanX item : records) {
                if (item.getRecordsList() != null) {
                    for (QueryRecordsBean.RecordsListBeanX.RecordsListBean record : item.getRecordsList()) {
                        try {
                            String time = record.getTime().substring(5);
                            float temperatureHumidity = record.getValue();
                            if (item.getDataType() == 6) {
                                float value = limitCarbonValue(400, 5000, temperatureHumidity);
                                mYAxisCarbonData.add(value);
                                mXAxisDataList.add(time);
                            } else if (item.getDataType() == 1) {
                                float value = limitCarbonValue(0, 1000, temperatureHumidity);
                                mYAxisPm25Data.add(value);
                                mXAxisDataList.add(time);
                            } else if (item.getDataType() == 2) {
                                mYAxisTemperatureData.add(temperatureHumidity);
                            } else if (item.getDataType() == 3) {
                                mYAxisHumidityData.add(temperatureHumidity);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            mLcvTemperature.setData(changeTemperatureDataUnit(mLcvTemperature, mYAxisTemperatureData), mXAxisDataList, getTemperatureYAXisData(), true);
            mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
            if ("6835".equals(mType)) {
                mLcvPm25.setData(mYAxisPm25Data, mXAxisDataList, getPm25YData(mYAxisPm25Data), true);
            } else if ("6832".equals(mType)) {
                mLcvCarbon.setData(mYAxisCarbonData, mXAxisDataList, getCarbonYData(mYAxisCarbonData), true);
            }
        }
    }

    /**
     * 将数值限制在 min 与 max 之间
     */
    private float limitCarbonValue(float min, float max, float value) {
        if (value > max) {
            return max;
        } else if (value < min) {
            return min;
        } else {
            return value;
        }
    }

    private void showDefaultWeekPicture() {
        //显示过去七天（包括今天）
        List<String> stringsList = new ArrayList<>();
        String date = DateUtils.formatNow("yyyy-MM-dd");
        // Offsets -6 to -1 followed by today give seven labels, oldest first.
        for (int i = -6; i < 0; ++i) {
            stringsList.add(DateUtils.addDays(date, "yyyy-MM-dd", i));
        }
        stringsList.add(date);
        List<String> xAxisDataList = new ArrayList<>();
        for (String s : stringsList) {
            // Removes the four-digit year and its dash.
            xAxisDataList.add(s.substring(5));
        }
        showDefaultCurveData(xAxisDataList);
    }

    private void showDefaultMonthPicture() {
        //显示过去1个月
        List<String> stringsList = new ArrayList<>();
        String date = DateUtils.formatNow("yyyy-MM-dd");
        // Offsets -30 to -1 plus today give 31 labels, matching the 31 groups kept by
        // doRecentMonthRecords.
        for (int i = -30; i < 0; ++i) {
            stringsList.add(DateUtils.addDays(date, "yyyy-MM-dd", i));
        }
        stringsList.add(date);
        List<String> xAxisDataList = new ArrayList<>();
        for (String s : stringsList) {
            xAxisDataList.add(s.substring(5));
        }
        showDefaultCurveData(xAxisDataList);
    }

    /**
     * Every call redraws each chart, so it also serves as the reset before a new query.
     */
    private void showDefaultCurveData(List<String> xAxisDataList) {
        mXAxisDataList.clear();
        mXAxisDataList.addAll(xAxisDataList);

        mYAxisTemperatureData.clear();
        // One zero for each label keeps the value lists the same length as mXAxisDataList.
        mYAxisTemperatureData.addAll(Collections.nCopies(mXAxisDataList.size(), 0F));
        mLcvTemperature.setData(changeTemperatureDataUnit(mLcvTemperature, mYAxisTemperatureData), mXAxisDataList, getTemperatureYAXisData(), true);

        mYAxisHumidityData.clear();
        mYAxisHumidityData.addAll(Collections.nCopies(mXAxisDataList.size(), 0F));
        mLcvHumidity.setData(mYAxisHumidityData, mXAxisDataList, getHumidityYData(), true);
        if ("6835".equals(mType)) {
            mYAxisPm25Data.clear();
            mYAxisPm25Data.addAll(Collections.nCopies(mXAxisDataList.size(), 0F));
            mLcvPm25.setData(mYAxisPm25Data, mXAxisDataList, getPm25YData(mYAxisPm25Data), true);
        } else if ("6832".equals(mType)) {
            mYAxisCarbonData.clear();
            // CO2 placeholders use 400, the lower clamp bound and the bottom of its Y axis, rather
            // than zero.
            mYAxisCarbonData.addAll(Collections.nCopies(mXAxisDataList.size(), 400F));
            mLcvCarbon.setData(mYAxisCarbonData, mXAxisDataList, getCarbonYData(mYAxisCarbonData), true);
        }
    }

    private List<Float> getTemperatureYAXisData() {
        List<Float> yRealValueList;
        // The unit setting is read from a static on Activity6831ViewModel, so all charts follow
        // the same global choice.
        if (Activity6831ViewModel.isCelsius()) {
            yRealValueList = AxisTickValues.createIntRange(0, 45, 9);
        } else {
            // The Fahrenheit axis is made by converting the same Celsius tick list, so the number
            // of ticks stays the same in both units.
            yRealValueList = AxisTickValues.toFahrenheitList(AxisTickValues.createIntRange(0, 45, 9));
        }
        return yRealValueList;
    }

    private List<Float> getHumidityYData() {
        return AxisTickValues.createIntRange(0, 100, 20);
    }

    /**
     * Returns either the input list itself or a Fahrenheit converted list, and as a side effect
     * sets the chart's unit text to match.
     */
    private List<Float> changeTemperatureDataUnit(LineChartView chartView, List<Float> temperatureList) {
        List<Float> curList = temperatureList;
        if (!Activity6831ViewModel.isCelsius()) {
            curList = AxisTickValues.toFahrenheitList(temperatureList);
            chartView.setUnitText(getString(R.string.unit_fahrenheit));
        } else {
            chartView.setUnitText(getString(R.string.unit_temperature));
        }
        return curList;
    }

    /**
     * Without data the axis uses 0 to 1000. With data, the top is the maximum rounded down to a
     * whole number, then up to the next multiple of 10: a maximum of 37.4 gives 40 with third
     * argument 8, and exactly 40 gives 50 with 10. All-zero placeholder data gives 10 with 2.
     */
    private List<Float> getPm25YData(List<Float> dataList) {
        List<Float> lineChartYRealValue = AxisTickValues.createIntRange(0, 1000, 200);

        if (!isEmpty(dataList)) {
            int maxHeightTemp = 10 * ((int) Collections.max(dataList).floatValue() / 10 + 1);
            lineChartYRealValue = AxisTickValues.createIntRange(0, maxHeightTemp, maxHeightTemp / 5);
        }
        return lineChartYRealValue;
    }

    /**
     * 根据 CO2 数据获取 Y 轴刻度
     */
    private List<Float> getCarbonYData(List<Float> dataList) {
        // Both ranges use a third argument that is one fifth of their span: (2000 - 400) / 320 = 5
        // and (5000 - 400) / 920 = 5.
        List<Float> lineChartYRealValue = AxisTickValues.createIntRange(400, 2000, 320);
        //如果数组不为空，并且数组最大值大于2000
        if (!isEmpty(dataList) && Collections.max(dataList) > 2000) {
            lineChartYRealValue = AxisTickValues.createIntRange(400, 5000, 920);
        }
        return lineChartYRealValue;
    }

    private void initTimeRelation() {
        //记录控件-type2 选择的日期
        String dateTypeTwo = DateUtils.formatNow("yyyy-MM-dd");
        String[] splitDateTypeTwo = dateTypeTwo.split("-");
        // Calendar months start at 0, which is why the parsed month of the end date is reduced by
        // one below.
        mStartDate.set(2000, 0, 1);
        mEndDate.set(Integer.parseInt(splitDateTypeTwo[0]), Integer.parseInt(splitDateTypeTwo[1]) - 1,
                Integer.parseInt(splitDateTypeTwo[2]));
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(dateTypeTwo);

        // Picking a day clears the week and month selection so the radio group no longer claims a
        // range, then shows and queries that day.
        mTpvDay = new TimePickerBuilder(getActivity(), (date, v) -> {
            recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
            String currentDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(currentDate);
            querySpecialRecords(mDeviceMac, currentDate);

        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2F)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * 处理向右切换日期逻辑
     */
    private void handleTimeRight() {
        //清空选中的 周月
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        //当前日期
        String currentDateTime = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // Stepping right stops at today, so the displayed date never goes past the current day.
        if (currentDateTime.equals(DateUtils.formatNow("yyyy-MM-dd"))) {
            return;
        }
        // One calendar day forward.
        String nextDateTime = DateUtils.addDays(currentDateTime, "yyyy-MM-dd", 1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nextDateTime);
        querySpecialRecords(mDeviceMac, nextDateTime);
    }

    /**
     * 处理向左切换日期逻辑
     */
    private void handleTimeLeft() {
        //清空选中的 周月
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        //当前日期
        String currentDateTime = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // The date text drives the query, so it has to stay in "yyyy-MM-dd" form for addDays to
        // parse it.
        String nextDateTime = DateUtils.addDays(currentDateTime, "yyyy-MM-dd", -1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nextDateTime);
        querySpecialRecords(mDeviceMac, nextDateTime);
    }

    /**
     * 处理点击中间滚动日期逻辑
     */
    private void handleTimeCenter() {
        // Converts the displayed date to millis and back to a Date so the picker opens on the day
        // currently shown.
        long startTime = DateUtils.parseDate(recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim(),
                "yyyy-MM-dd").getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.getDateFromMillis(startTime, "yyyy-MM-dd"));
        mTpvDay.setDate(calendar);
        showDayPickerDialog();
    }

    private void showDayPickerDialog() {
        Dialog mDialog = mTpvDay.getDialog();
        if (mDialog != null) {
            // The picker content is placed full width at the bottom of its container.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            // Slide animation, bottom gravity and a 30% dim are applied only if the dialog has a
            // window.
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3F);
            }
        }
        mTpvDay.show();
    }

    private List<String> getDayXAxisList() {
        //显示 24 小时的值
        List<String> xAxisDataList = new ArrayList<>();
        // Inclusive bounds give 25 labels, "0:00" to "24:00", and the hours are not zero-padded;
        // doSpecialRecords uses the hour numbers as indexes into these slots.
        for (int i = 0; i <= 24; ++i) {
            xAxisDataList.add(String.format("%s:00", i));
        }
        return xAxisDataList;
    }
}

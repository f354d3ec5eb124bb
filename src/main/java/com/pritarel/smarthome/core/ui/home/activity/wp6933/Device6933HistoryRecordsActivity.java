/*
 * Shows an air-quality device's history as line charts of HCHO, TVOC, CO2 and either PM2.5 (device
 * type "6918") or AQI (other types), for a chosen day, the recent week or the recent month.
 * initData reads the device mac and type, builds the charts, gives them a 25-hour x axis and
 * queries today's records. setListener waits for the first layout, then splits the charts into
 * pages that fit the record view's height. Each query posts the mac, a time-type code, the
 * time-zone offset and a device type code; a successful reply goes to parseAllRecords, which fills
 * one shared label list and one value list per chart, caps the values and hands them to the
 * charts. Touch moves over the record view find the touched chart point on the current page and
 * show its time and the values of that page's charts.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6933;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;


import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryIntelligentRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice6933HistoryRecordsBinding;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class Device6933HistoryRecordsActivity extends BaseActivity<ActivityDevice6933HistoryRecordsBinding> {

    /**
     * Read from the intent extra "btAddress" or from the saved state and sent as the "mac"
     * parameter; week and month clicks do nothing while it is empty.
     */
    private String deviceMac;
    /**
     * Compared with "6918" and "6919" to choose the request type code, and to choose whether the
     * PM2.5 or the AQI chart is paged and shown.
     */
    private String deviceType;
    /**
     * Built in initCharView. Only the charts added to mLineChartViewList are paged and put on
     * screen, so lvPm25 and lvAQI can both be filled by parseAllRecords while only one of them is
     * ever visible.
     */
    LineChartView lvTvoc;
    LineChartView lvHcho;
    LineChartView lvCo2;
    LineChartView lvPm25;
    LineChartView lvAQI;
    /**
     * Earliest and latest days the day picker allows, set in initTimeRelation to a fixed early
     * start and to today.
     */
    Calendar         mStartDate = Calendar.getInstance();
    Calendar         mEndDate   = Calendar.getInstance();
    /**
     * One label list passed to every chart: the 25 hour labels in day view, or in week and month
     * view the date labels of whichever record type was parsed last.
     */
    List<String> mXAxisList = new ArrayList<>();
    //region Variable explain
    /**
     * Setting time type is day
     */
    private static final int TIME_TYPE_DAY   = 1;
    /**
     * Setting time type is week
     */
    private static final int TIME_TYPE_WEEK  = 2;
    /**
     * Setting time type is month
     */
    private static final int TIME_TYPE_MONTH = 3;
    /**
     * Device info record co2 type
     */
    private static final int DEVICE_INFO_ITEM_CO2 = 1;
    /**
     * Device info record HCHO type
     */
    private static final int DEVICE_INFO_ITEM_HCHO = 2;
    /**
     * Device info record TVOC type
     */
    private static final int DEVICE_INFO_ITEM_TVOC = 3;
    /**
     * Device info record AQI type
     */
    private static final int DEVICE_INFO_ITEM_AQI = 4;
    /**
     * Device info record PM2.5 type
     */
    private static final int DEVICE_INFO_ITEM_PM25 = 5;

    /**
     * Built in initTimeRelation; picking a day relabels the date text and queries that day.
     */
    private TimePickerView mTpvDay;

    /**
     * TVOC Y axis data configuration
     */
    private Map<Integer, List<Float>> mTvocYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            // getTvocYAxis picks the key from the largest TVOC value: key 1 for at most 1, key 2
            // for at most 2, key 3 above that.
            this.put(1, AxisTickValues.getTicks0To1Step02Alt());
            this.put(2, AxisTickValues.getTicks0To2Step04Alt());
            this.put(3, AxisTickValues.getTicks0To10Step2());
        }
    };

    private Map<Integer, List<Float>> mHchoYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            // getHchoYAxis picks the key from the largest HCHO value: key 3 up to 0.25, key 4 up
            // to 0.5, key 1 up to 1, key 2 above that.
            this.put(1, AxisTickValues.getTicks0To1Step02());
            this.put(2, AxisTickValues.getTicks0To2Step04());
            this.put(3, AxisTickValues.getTicks0To25Step005());
            this.put(4, AxisTickValues.getTicks0To05Step01());
        }
    };

    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            // Keyed by the DEVICE_INFO_ITEM constants. CO2 (key 1) gets ticks built from 400 to
            // 2000 in steps of 400, and PM2.5 (key 5) from 0 to 1000 in steps of 200; HCHO and
            // TVOC use keys 2 and 3 only until their own records arrive.
            this.put(1, AxisTickValues.createIntRange(400, 2000, 400));
            this.put(2, AxisTickValues.getTicks0To2Step04());
            this.put(3, AxisTickValues.getTicks0To2Step04Alt());
            this.put(4, AxisTickValues.getTicks0To500Step100());
            this.put(5, AxisTickValues.createIntRange(0, 1000, 200));
        }
    };

    /**
     * One value list per chart, cleared and refilled in place by the parse methods; index i lines
     * up with label i of mXAxisList.
     */
    private List<Float> mTvocDatas = new ArrayList<>();
    private List<Float> mHchoDatas = new ArrayList<>();
    private List<Float> mCo2Datas = new ArrayList<>();
    private List<Float> mAQIDatas = new ArrayList<>();
    private List<Float> mPm25Data = new ArrayList<>();

    /**
     * 当前所绘制的折线图所处的页数，见{@link #initCharPageCount}
     */
    private int mCurPage = 0;
    /**
     * 通过测量绘制的折线图的详细信息界面宽高分出的页，见{@link #initCharPageCount}，
     * 界面小则分页数多，反之则少
     */
    private List<List<LineChartView>> mPageList = new ArrayList<>();

    /**
     * 加入所有环境参数的自定义折线视图的ArrayList
     */
    private List<LineChartView> mLineChartViewList = new ArrayList<>();
    /**
     * 触摸显示的文字提示信息StringBuilder，避免反复new
     */
    private StringBuilder mTipSb = new StringBuilder();
    //endregion

    //region System method and override
    @Override
    public ActivityDevice6933HistoryRecordsBinding createViewBinding() {
        return ActivityDevice6933HistoryRecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Reads the device mac and type from the intent or the saved state, then sets up the charts
     */
    @Override
    public void initData(Bundle bundle) {
        // A null bundle means a fresh start, so the values come from the launching intent. After
        // recreation they come from onSaveInstanceState, and an empty string replaces a missing
        // key.
        if (bundle == null) {
            deviceMac = getIntent().getStringExtra("btAddress");
            deviceType = getIntent().getStringExtra("type");
        } else {
            deviceMac = bundle.getString("btAddress", "");
            deviceType = bundle.getString("type", "");
        }

        // The order matters. deviceType must be set before initCharView chooses between PM2.5 and
        // AQI, and the charts must exist before initCharData gives them axes. initTimeRelation
        // sends today's query, and its reply writes into those charts.
        initCharView();
        initCharData();
        initTimeRelation();
    }

    @Override
    public void initView() {

    }

    /**
     * System calls this when you need to back up data
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under the same keys that initData reads back after recreation.
        outState.putString("btAddress", deviceMac);
        outState.putString("type", deviceType);
        super.onSaveInstanceState(outState);
    }
    //endregion

    //region Event Response

    /**
     * Set listeners for all controls on the interface here
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.iv6933SettingsBack.setOnClickListener(v -> finish());
        //折线图的分页依赖详细信息界面的高度，所以等布局完成后再分页
        binding.drvMove.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the paging run only on the first completed
                // layout. pagingLineChart appends to mPageList without clearing it, so running it
                // on later layouts would add the pages again.
                binding.drvMove.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initCharPageCount();
            }
        });

        binding.drvMove.setOnMoveListener(new DeviceRecordView.OnMoveListener() {
            @Override
            public void onMove(float x, float y) {
                // Every move report rebuilds the tip text for the touched x position.
                displayTouchTipText(x, y);
            }
        });
        // Each arrow click moves mCurPage by one and rebuilds the visible charts from mPageList.
        rxClickById(R.id.tv_device_record_page_up).subscribe(o -> previousCharPage());

        rxClickById(R.id.tv_device_record_page_down).subscribe(o -> nextCharPage());

        // Week and month replies replace the x axis with date labels. The checked radio button
        // also switches the tip text to single-date labels through showPictureMonthWeek.
        rxClickById(R.id.rb_type_two_week).subscribe(o -> {
            //Query records by week
            if (!TextUtils.isEmpty(deviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_weeks));
                queryRecordsByWeek(deviceMac);
            }
        });

        rxClickById(R.id.rb_type_two_month).subscribe(o -> {
            //Query records by month
            if (!TextUtils.isEmpty(deviceMac)) {
                getUiDelegate().showShortToast(getString(R.string.query_records_by_month));
                queryRecordsByMonth(deviceMac);
            }
        });
        // All three date controls clear the week/month selection before querying a single day, so
        // the tip text goes back to hour ranges.
        recordSelectDateTypeTwoBinding.ivTypeTwoLeft.setOnClickListener(v -> handleTimeLeft());

        recordSelectDateTypeTwoBinding.ivTypeTwoRight.setOnClickListener(v -> handleTimeRight());

        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setOnClickListener(v -> handleTimeCenter());
    }


    /**
     * Query historical records by day
     */
    private void queryRecordsByDay(String time, String mac) {
        // A day query sends timeType 5 with the date in "day". The device type code is 3 for
        // "6918", 4 for "6919" and 2 for every other type, including a null type.
        Map<String, Object> params = new HashMap<>();
        params.put("mac", mac);
        params.put("timeType", 5);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", time);

        if(isDevice6918P()){
            params.put("type", 3);
        }
        else if(isDevice6919()){
            params.put("type", 4);
        }
        else{
            params.put("type", 2);
        }
        // The reply passes the RxSchedulers transformer and is dropped once the activity reaches
        // DESTROY. Only retCode 0 is parsed; any other code leaves the charts as they are.
        RetrofitClient.getApiService()
                .queryIntelligentRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryIntelligentRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryIntelligentRecordsBean> iotDeviceBeanDataResponse) {
                        if (iotDeviceBeanDataResponse.getRetCode() == 0) {
                            List<QueryIntelligentRecordsBean.RecordsListBeanX> bean = iotDeviceBeanDataResponse.getResult().getRecordsList();
                            parseAllRecords(bean, TIME_TYPE_DAY);
                        }
                    }
                });
    }

    /**
     * Plain string matches; a null deviceType matches neither check and falls to type code 2.
     */
    public boolean isDevice6919(){
        return "6919".equals(deviceType);
    }
    private boolean isDevice6918P() {
        return "6918".equals(deviceType);
    }

    /**
     * Query records by month
     *
     * @param mac device mac
     */
    private void queryRecordsByMonth(String mac) {
        // A month query sends timeType 2 (the value of TIME_TYPE_WEEK) and no day; its reply is
        // parsed with TIME_TYPE_MONTH.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", mac);
        params.put("timeType", TIME_TYPE_WEEK);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        if(isDevice6918P()){
            params.put("type", 3);
        }
        else if(isDevice6919()){
            params.put("type", 4);
        }
        else{
            params.put("type", 2);
        }

        RetrofitClient.getApiService()
                .queryIntelligentRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryIntelligentRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryIntelligentRecordsBean> iotDeviceBeanDataResponse) {
                        if (iotDeviceBeanDataResponse.getRetCode() == 0) {
                            List<QueryIntelligentRecordsBean.RecordsListBeanX> bean = iotDeviceBeanDataResponse.getResult().getRecordsList();
                            parseAllRecords(bean, TIME_TYPE_MONTH);
                        }
                    }
                });
    }

    /**
     * Query records by week
     *
     * @param mac device mac
     */
    private void queryRecordsByWeek(String mac) {
        // A week query sends timeType 6 and no day; its reply is parsed with TIME_TYPE_WEEK.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", mac);
        params.put("timeType", 6);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        if(isDevice6918P()){
            params.put("type", 3);
        }
        else if(isDevice6919()){
            params.put("type", 4);
        }
        else{
            params.put("type", 2);
        }

        RetrofitClient.getApiService()
                .queryIntelligentRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryIntelligentRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryIntelligentRecordsBean> iotDeviceBeanDataResponse) {
                        if (iotDeviceBeanDataResponse.getRetCode() == 0) {
                            List<QueryIntelligentRecordsBean.RecordsListBeanX> bean = iotDeviceBeanDataResponse.getResult().getRecordsList();
                            parseAllRecords(bean, TIME_TYPE_WEEK);
                        }
                    }
                });
    }

    /**
     * 分析设备查询记录数据
     */
    private void parseAllRecords(List<QueryIntelligentRecordsBean.RecordsListBeanX> recordsList, int timeType) {
        // timeType picks the parser. Day replies fill 25 hour slots, week replies keep the last 7
        // points and month replies keep the last 31.
        if (timeType == TIME_TYPE_DAY) {
            // Every day result first resets every chart to a flat line of defaults, so a type the
            // result leaves out does not keep the previous day's line. The data type codes are
            // passed so CO2 still gets its 400 baseline.
            parseRecordsByDayData(null, mHchoDatas, 5);
            parseRecordsByDayData(null, mCo2Datas, 6);
            parseRecordsByDayData(null, mTvocDatas, 4);
            parseRecordsByDayData(null, mAQIDatas, 14);
            parseRecordsByDayData(null, mPm25Data, 1);

            // The reset charts get the fixed axes from mYAxisMap. HCHO and TVOC switch to
            // value-based axes only when their records are parsed below.
            lvTvoc.setData(mTvocDatas, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_TVOC), false);
            lvHcho.setData(mHchoDatas, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_HCHO), false);
            lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_CO2), false);
            // Only the fourth chart that initCharView paged for this device type gets its reset
            // line drawn.
            if(isDevice6918P()){
                lvPm25.setData(mPm25Data, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_PM25), false);
            }
            else{
                lvAQI.setData(mAQIDatas, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_AQI), false);
            }
        }
        // A reply with no records shows a toast and stops. In day view the charts then keep the
        // flat default lines drawn above; in week and month view they keep their previous data.
        if (BaseActivity.isEmpty(recordsList)) {
            getUiDelegate().showShortToast(getString(R.string.records_list_null));
            return;
        }
        for (QueryIntelligentRecordsBean.RecordsListBeanX recordsListBean : recordsList) {
            // These are the server's dataType codes, which differ from the DEVICE_INFO_ITEM axis
            // keys. Any other code is skipped.
            switch (recordsListBean.getDataType()) {
                //HCHO
                case 5:
                   if (timeType == TIME_TYPE_DAY) {
                        parseRecordsByDayData(recordsListBean, mHchoDatas, recordsListBean.getDataType());
                    } else if (timeType == TIME_TYPE_WEEK) {
                        parseRecordsByWeek(recordsListBean, mHchoDatas, recordsListBean.getDataType());
                    } else {
                        parseRecordsByMonth(recordsListBean, mHchoDatas, recordsListBean.getDataType());
                    }

                    // Capping at 2 before the axis is picked means the largest HCHO value
                    // getHchoYAxis can see is 2.
                    limitDataMax(mHchoDatas, 2);
                    lvHcho.setData(mHchoDatas, mXAxisList, getHchoYAxis(mHchoDatas), false);
                    break;
                //CO2
                case 6:
                    if (timeType == TIME_TYPE_DAY) {
                        parseRecordsByDayData(recordsListBean, mCo2Datas, recordsListBean.getDataType());
                    } else if (timeType == TIME_TYPE_WEEK) {
                        parseRecordsByWeek(recordsListBean, mCo2Datas, recordsListBean.getDataType());
                    } else {
                        parseRecordsByMonth(recordsListBean, mCo2Datas, recordsListBean.getDataType());
                    }

                    // CO2 is capped at 2000 and always drawn on the fixed CO2 axis, whatever its
                    // values.
                    limitDataMax(mCo2Datas, 2000);
                    lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_CO2), false);
                    break;
                //TVOC
                case 4:
                    if (timeType == TIME_TYPE_DAY) {
                        parseRecordsByDayData(recordsListBean, mTvocDatas, recordsListBean.getDataType());
                    } else if (timeType == TIME_TYPE_WEEK) {
                        parseRecordsByWeek(recordsListBean, mTvocDatas, recordsListBean.getDataType());
                    } else {
                        parseRecordsByMonth(recordsListBean, mTvocDatas, recordsListBean.getDataType());
                    }

                    // Capping at 10 means getTvocYAxis sees at most 10.
                    limitDataMax(mTvocDatas, 10);
                    lvTvoc.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas), false);
                    break;
                //AQI
                case 14:
                    if (timeType == TIME_TYPE_DAY) {
                        parseRecordsByDayData(recordsListBean, mAQIDatas, recordsListBean.getDataType());
                    } else if (timeType == TIME_TYPE_WEEK) {
                        parseRecordsByWeek(recordsListBean, mAQIDatas, recordsListBean.getDataType());
                    } else {
                        parseRecordsByMonth(recordsListBean, mAQIDatas, recordsListBean.getDataType());
                    }

                    // AQI is capped at 500. This chart is filled whatever the device type, even
                    // when PM2.5 is the chart on the page.
                    limitDataMax(mAQIDatas, 500);
                    lvAQI.setData(mAQIDatas, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_AQI), false);
                    break;
                //PM2.5
                case 1:
                    if (timeType == TIME_TYPE_DAY) {
                        parseRecordsByDayData(recordsListBean, mPm25Data, recordsListBean.getDataType());
                    } else if (timeType == TIME_TYPE_WEEK) {
                        parseRecordsByWeek(recordsListBean, mPm25Data, recordsListBean.getDataType());
                    } else {
                        parseRecordsByMonth(recordsListBean, mPm25Data, recordsListBean.getDataType());
                    }

                    // PM2.5 is capped at 999. This chart is filled whatever the device type, even
                    // when AQI is the chart on the page.
                    limitDataMax(mPm25Data, 999);
                    lvPm25.setData(mPm25Data, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_PM25), false);
                    break;

            }
        }
    }

    /**
     * 分析并将记录数据填充到baseData中
     *
     * @param baseRecordsBn      原始记录数据类
     * @param baseData           待填充数据的容器
     */
    private void parseRecordsByDayData(QueryIntelligentRecordsBean.RecordsListBeanX baseRecordsBn,
                                       List<Float> baseData,
                                       int dataType) {

        // The 25 hour labels (TIME_TYPE_DAY * 24 + 1) are rebuilt only when the list has another
        // size, for example after a week reply left 7 date labels.
        if (mXAxisList != null && mXAxisList.size() != TIME_TYPE_DAY * 24 + 1) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        // Every slot starts at its default, so hours without a record draw as 400 for CO2 (type 6)
        // and 0 otherwise. A null record, as used by the reset in parseAllRecords, stops after
        // this fill.
        baseData.clear();
        //CO2默认值为400，其余为0
        if (dataType == 6) {
            baseData.addAll(Collections.nCopies(mXAxisList.size(), 400.0f));
        } else {
            baseData.addAll(Collections.nCopies(mXAxisList.size(), 0.0f));
        }
        if (baseRecordsBn != null) {
            List<QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = baseRecordsBn.getRecordsList();
            for (QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean bean : recordsList) {
                // The time text from character 11 on must be the hour number, and it is used
                // directly as the slot index: hour 13 writes slot 13, labelled "13:00".
                // Non-numeric text throws NumberFormatException, and an hour above 24 falls
                // outside the 25 slots. A later record for the same hour overwrites an earlier
                // one.
                int index = Integer.parseInt(bean.getTime().substring(11));
                baseData.set(index, bean.getValue());
            }
        }
    }

    /**
     * Caps each value at max through a new list, which is then copied back so the caller's list
     * object stays the same. Example: [0.5, 3.0] with max 2 becomes [0.5, 2.0]. An empty list
     * returns at once.
     */
    private void limitDataMax(List<Float> datas, float max) {
        if (BaseActivity.isEmpty(datas)) {
            return;
        }
        List<Float> limitDatas = new ArrayList<>();
        for (Float data : datas) {
            if (data > max) {
                limitDatas.add(max);
            } else {
                limitDatas.add(data);
            }
        }
        datas.clear();
        datas.addAll(limitDatas);
    }

    /**
     * 分析并将一周的记录数据填充到baseData中
     *
     * @param baseRecordsBn      原始记录数据类
     * @param baseData           待填充数据的容器
     */
    private void parseRecordsByWeek(QueryIntelligentRecordsBean.RecordsListBeanX baseRecordsBn,
                                    List<Float> baseData,
                                    int dataType) {

        //重置X轴
        mXAxisList.clear();
        // The shared x axis is cleared here, so when several record types arrive, every chart gets
        // the labels of the last type parsed.
        baseData.clear();
        List<QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = baseRecordsBn.getRecordsList();
        // Only the last seven records are kept; with nine records, indices 2 to 8 remain.
        if (recordsList.size() > 7) {
            recordsList = recordsList.subList(recordsList.size() - 7, recordsList.size());
        }
        // For CO2 the list is first filled with 400s and then every slot is overwritten by its
        // record. Other types append, so in both cases the list ends up the same length as the
        // labels.
        if (dataType == 6) {
            baseData.addAll(Collections.nCopies(recordsList.size(), 400.0f));
        }
        int recordSize = recordsList.size();
        for (int recordIndex = 0; recordIndex < recordSize; recordIndex++) {
            QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean bean = recordsList.get(recordIndex);
            // The first five characters of the time text are dropped, and the rest becomes this
            // point's x label.
            String timeDay = bean.getTime().substring(5);
            float value = bean.getValue();
            mXAxisList.add(timeDay);
            if (dataType == 6) {
                baseData.set(recordIndex, value);
            } else {
                baseData.add(value);
            }
        }
    }

    /**
     * 分析并将一个月的记录数据填充到baseData中
     *
     * @param baseRecordsBn      原始记录数据类
     * @param baseData           待填充数据的容器
     */
    private void parseRecordsByMonth(QueryIntelligentRecordsBean.RecordsListBeanX baseRecordsBn,
                                     List<Float> baseData,
                                     int dataType) {

        //重置X轴
        mXAxisList.clear();
        baseData.clear();
        List<QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = baseRecordsBn.getRecordsList();
        // Only the last 31 records are kept; with 40 records, indices 9 to 39 remain.
        if (recordsList.size() > 31) {
            recordsList = recordsList.subList(recordsList.size() - 31, recordsList.size());
        }
        if (dataType == 6) {
            baseData.addAll(Collections.nCopies(recordsList.size(), 400.0f));
        }
        int recordSize = recordsList.size();
        for (int recordIndex = 0; recordIndex < recordSize; recordIndex++) {
            QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean bean = recordsList.get(recordIndex);
            // As in the week parser, the time text minus its first five characters becomes the
            // label, and CO2 overwrites its prefilled 400s slot by slot.
            String timeMonth = bean.getTime().substring(5);
            float value = bean.getValue();
            mXAxisList.add(timeMonth);
            if (dataType == 6) {
                baseData.set(recordIndex, value);
            } else {
                baseData.add(value);
            }
        }
    }

    /**
     * 展示折线图信息区域触摸的提示文字
     *
     * @param x 触摸点x坐标
     * @param y 触摸点y坐标
     */
    private void displayTouchTipText(float x, float y) {
        // One builder is reused for every move and emptied first.
        if (mTipSb == null) {
            mTipSb = new StringBuilder();
        }
        mTipSb.delete(0, mTipSb.length());

        PointF[] points = getCurrentPagePoints();
        // With no points on the current page nothing is drawn, and the view keeps its previous tip
        // text.
        if (points == null || points.length <= 0) {
            return;
        }

        int len = points.length;
        // Walks each pair of neighbouring points and splits the gap at its midpoint. The left half
        // reports point i and the right half point i+1: with points at x 100 and 200, x 120 gives
        // index 0 and x 170 gives index 1. A touch left of the first point, or at or beyond the
        // last point, matches no pair and leaves the tip unchanged.
        for (int i = 0; i < len - 1; i++) {
            float curCenterPointX = points[i].x;
            float nextCenterPointX = points[i + 1].x;
            float curCenterRightBound = (curCenterPointX + nextCenterPointX) / 2;
            if (x >= curCenterPointX && x < curCenterRightBound) {
                // In day view the label is the range from label i to label i+1, such as 3:00~4:00;
                // in week or month view it is label i+1 alone.
                if (!showPictureMonthWeek() && i < mXAxisList.size()) {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i))
                            .append("~").append(mXAxisList.get(i + 1))
                            .append("\n");
                } else {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1))
                            .append("\n");
                }
                // Adds one line for each chart on the current page that has a value at index i.
                // Line breaks go between charts but not after the last one on the page.
                for (int index = 0; index < mPageList.get(mCurPage).size(); index++) {
                    LineChartView lineChartView = mPageList.get(mCurPage).get(index);
                    if (!BaseActivity.isEmpty(lineChartView.getData()) && i < lineChartView.getData().size()) {
                        mTipSb.append(lineChartView.getLineChartName()).append(":")
                                .append(lineChartView.getData().get(i));
                        if (index != mPageList.get(mCurPage).size() - 1) {
                            mTipSb.append("\n");
                        }
                    }
                }
                binding.drvMove.setTipText(mTipSb.toString());
                return;
            }
            // The right half of the gap reads values at i + 1 instead of i.
            float nextCenterLeftBound = (curCenterPointX + nextCenterPointX) / 2;
            float nextCenterRightBound = nextCenterPointX;
            if (x >= nextCenterLeftBound && x < nextCenterRightBound) {
                if (!showPictureMonthWeek() && i < mXAxisList.size()) {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i))
                            .append("~").append(mXAxisList.get(i + 1))
                            .append("\n");
                } else {
                    mTipSb.append(getString(R.string.tip_time)).append(mXAxisList.get(i + 1))
                            .append("\n");
                }
                for (int index = 0; index < mPageList.get(mCurPage).size(); index++) {
                    LineChartView lineChartView = mPageList.get(mCurPage).get(index);
                    if (!BaseActivity.isEmpty(lineChartView.getData()) && i + 1 < lineChartView.getData().size()) {
                        mTipSb.append(lineChartView.getLineChartName()).append(":")
                                .append(lineChartView.getData().get(i + 1));
                        if (index != mPageList.get(mCurPage).size() - 1) {
                            mTipSb.append("\n");
                        }
                    }
                }
                binding.drvMove.setTipText(mTipSb.toString());
                return;
            }
        }
    }

    /**
     * 返回当前页折线图的所有中心点
     *
     * @return 当前页第一个有中心点的折线图的所有中心点，
     *  如果为null，则说明当前页的折线图都没有中心点
     */
    private PointF[] getCurrentPagePoints() {
        // The first chart on the page that has points supplies them, and the touch position of
        // every chart on that page is judged against these points.
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            PointF[] points = lineChartView.getPoints();
            if (points == null || points.length <= 0) {
                continue;
            }
            return points;
        }
        return null;
    }

    /**
     * 折线图分页上滚
     */
    private void previousCharPage() {
        // No lower bound is checked here; the up arrow is hidden on reaching page 0, and a gone
        // view receives no clicks.
        mCurPage--;
        //若当前是第一页，不允许再上滚显示
        if (mCurPage == 0) {
            getUiDelegate().goneView(binding.tvDeviceRecordPageUp);
        }
        //若当前mCurPage最新值不是最后一页，则恢复上下滚动箭头刷新显示
        if (binding.tvDeviceRecordPageDown.getVisibility() == View.GONE) {
            getUiDelegate().showView(binding.tvDeviceRecordPageDown);
        }
        // The container is emptied before the page's charts are added, because a view may have
        // only one parent and each chart is kept in exactly one page list.
        binding.llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(lineChartView);
        }
    }

    private void nextCharPage() {
        // No upper bound is checked here; the down arrow is hidden on reaching the last page.
        mCurPage++;
        //若当前是最后一页，不允许再下滚显示
        if (mCurPage == mPageList.size() - 1) {
            getUiDelegate().goneView(binding.tvDeviceRecordPageDown);
        }
        //若当前mCurPage最新值不是第一页，则恢复上下滚动箭头刷新显示
        if (binding.tvDeviceRecordPageUp.getVisibility() == View.GONE) {
            getUiDelegate().showView(binding.tvDeviceRecordPageUp);
        }
        binding.llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(lineChartView);
        }
    }
    //endregion

    //region Internal method
    private void initCharData() {
        // Gives every chart the 25 hour labels and the fixed axes from mYAxisMap before any reply
        // arrives; the value lists are still empty at this point.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
        }

        lvTvoc.setData(mTvocDatas, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_TVOC), false);
        lvHcho.setData(mHchoDatas, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_HCHO), false);
        lvCo2.setData(mCo2Datas, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_CO2), false);
        if(isDevice6918P()){
            lvPm25.setData(mPm25Data, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_PM25), false);
        }
        else{
            lvAQI.setData(mAQIDatas, mXAxisList, mYAxisMap.get(DEVICE_INFO_ITEM_AQI), false);
        }

    }

    /**
     * 折线图分页的界面处理
     */
    private void initCharPageCount() {
        //pageable:单页高度,DeviceRecordView和RelativeLayout的高差
        int pageable = binding.drvMove.getHeight() - binding.rlDeviceRecordPage.getHeight();
        // The space left for charts is the record view's height minus the page bar's height; for
        // example, 800 pixels minus 100 leaves 700.
        pagingLineChart(pageable);
        //如果页数大于1,页数指示器更改其显示状态
        if (mPageList.size() > 1) {
            // The page bar is shown only when the charts need more than one page; mCurPage is
            // still 0, so the first page is displayed.
            getUiDelegate().showView(binding.rlDeviceRecordPage);
        }
        binding.llDeviceRecordInfo.removeAllViews();
        for (LineChartView lineChartView : mPageList.get(mCurPage)) {
            binding.llDeviceRecordInfo.addView(lineChartView);
        }
    }

    /**
     * 折线图初始化
     */
    private void initCharView() {
        // lvPm25 and lvAQI share one color, and AQI has no unit text. Only one of the two is
        // paged.
        lvTvoc = createLineChartView(getString(R.string.device_info_tvoc), ContextCompat.getColor(this, R.color.line_chart_color_one), false, getString(R.string.unit_mgm3));
        lvHcho = createLineChartView(getString(R.string.device_info_hcho), ContextCompat.getColor(this, R.color.line_chart_color_two), false, getString(R.string.unit_mgm3));
        lvCo2 = createLineChartView(getString(R.string.device_info_co2), ContextCompat.getColor(this, R.color.line_chart_color_three), false, getString(R.string.unit_ppm));
        lvPm25 = createLineChartView(getString(R.string.device_info_pm25), ContextCompat.getColor(this, R.color.line_chart_color_four), false, getString(R.string.unit_ugm3));
        lvAQI = createLineChartView(getString(R.string.device_info_aqi), ContextCompat.getColor(this, R.color.line_chart_color_four), false, null);
        //参与分页显示的折线图，顺序即显示顺序
        mLineChartViewList.add(lvHcho);
        mLineChartViewList.add(lvTvoc);
        mLineChartViewList.add(lvCo2);
        // Device type "6918" pages PM2.5 as its fourth chart; every other type pages AQI.
        if(isDevice6918P()){
            mLineChartViewList.add(lvPm25);
        }
        else{
            mLineChartViewList.add(lvAQI);
        }
    }

    /**
     * 按单页高度将折线图分页
     *
     * @param pageable 单页可绘制折线图的区域
     */
    private void pagingLineChart(int pageable) {
        //当前页已累计的折线图高度
        float heightSum = 0;
        //当前页第一个折线图的下标
        int start = 0;
        // Trace with each chart 6 ticks of 20 pixels (120 high) and a page of 300. Chart 0 sums
        // 120, and 140 < 300 fits; chart 1 sums 240, and 260 fits. Chart 2 sums 360, and 380 does
        // not fit, so page [0, 2) closes and a new page starts at 120. Chart 3 sums 240, fits, and
        // as the last chart closes page [2, 4).
        for (int m = 0, end = 0; m < mLineChartViewList.size(); m++) {
            LineChartView charView = mLineChartViewList.get(m);
            // A chart's height is its tick count times its tick spacing; the fit test below adds
            // one more spacing as spare room.
            heightSum += charView.getYAxisScaleList().size() * charView.getYAxisScaleSpace();

            //The chart still fits on the current page
            if (heightSum + charView.getYAxisScaleSpace() < pageable) {
                end += 1;
                //Last chart: the rest becomes the last page
                if (m == mLineChartViewList.size() - 1) {

                    // start is the index of the page's first chart and end is one past its last
                    // chart, so subList(start, end) is the current page.
                    List<LineChartView> secondList = new ArrayList<>(mLineChartViewList.subList(start, end));
                    //Show the x-axis text on the last chart of the page
                    secondList.get(secondList.size() - 1).setShowXAxisText(true);
                    //Add to the total list of lists
                    mPageList.add(secondList);
                    return;
                }
                continue;
            }

            //The chart does not fit: close the current page (if it holds a chart) and start a new
            //one with this chart
            if (end > start) {
                // end > start is false only when the very first chart does not fit, so no empty
                // page is added. That chart then gets a page of its own, even when it is taller
                // than the page.
                List<LineChartView> firstList = new ArrayList<>(mLineChartViewList.subList(start, end));
                firstList.get(firstList.size() - 1).setShowXAxisText(true);
                mPageList.add(firstList);
            }


            // The new page's running height starts with this chart alone.
            heightSum = charView.getYAxisScaleList().size() * charView.getYAxisScaleSpace();
            start = m;
            end = m + 1;

            // A last chart that did not fit ends up alone on the final page. Every pass over a
            // non-empty chart list ends in one of the two returns, so at least one page exists for
            // initCharPageCount.
            if (m == mLineChartViewList.size() - 1) {

                List<LineChartView> secondList = new ArrayList<>(mLineChartViewList.subList(start, end));
                //Show the x-axis text on the last chart of the page
                secondList.get(secondList.size() - 1).setShowXAxisText(true);
                //Add to the total list of lists
                mPageList.add(secondList);
                return;
            }
        }
    }

    private void initTimeRelation() {
        // default today
        String nowYMD = DateUtils.formatNow("yyyy-MM-dd");
        String[] split = nowYMD.split("-");
        mStartDate.set(2000, 0, 1);
        // Calendar months count from zero, hence the minus one when setting today as the picker's
        // last selectable day.
        mEndDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nowYMD);

        // Only the year, month and day wheels are shown, and the picker starts on today. Picking a
        // day sets the date text and queries that day.
        mTpvDay = new TimePickerBuilder(this, (date, v) -> {
            String ymd = DateUtils.formatDate(date, "yyyy-MM-dd");
            recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(ymd);
            queryRecordsByDay(ymd, deviceMac);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(mStartDate, mEndDate)
                .setDate(mEndDate)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // Today's records are requested at once, so the charts fill without any user action.
        queryRecordsByDay(nowYMD, deviceMac);
    }

    private List<String> getDayXAxisList() {
        List<String> xAxisList = new ArrayList<>();
        // Hours 0 through 24 inclusive give 25 labels without zero padding: "0:00", "1:00" up to
        // "24:00".
        for (int hour = 0; hour <= TIME_TYPE_DAY * 24; hour++) {
            String value = String.format("%s:00", String.valueOf(hour));
            xAxisList.add(value);
        }

        return xAxisList;
    }

    /**
     * 判断当前是否选中了周或月视图
     */
    private boolean showPictureMonthWeek() {
        return recordSelectDateTypeTwoBinding.rbTypeTwoWeek.isChecked()
                || recordSelectDateTypeTwoBinding.rbTypeTwoMonth.isChecked();
    }


    /**
     * parseAllRecords passes mHchoDatas itself, the same list checked for emptiness. An empty list
     * counts as 2 and gets key 2. Example: a largest value of 0.4 is above 0.25 and at most 0.5,
     * so it gets key 4; 1.5 gets key 2.
     */
    private List<Float> getHchoYAxis(List<Float> datas) {
        float hcho = 0;
        if (BaseActivity.isEmpty(mHchoDatas)) {
            hcho = 2;
        } else {

            hcho = Collections.max(datas);
        }

        if (hcho <= 0.25) {
            return mHchoYAxisMap.get(3);
        }
        if (hcho <= 0.5) {
            return mHchoYAxisMap.get(4);
        } else if (hcho <= 1) {
            return mHchoYAxisMap.get(1);
        } else {
            return mHchoYAxisMap.get(2);
        }
    }

    /**
     * An empty list counts as 10 and gets key 3. Example: a largest value of 1.5 gets key 2;
     * anything above 2 reaches key 3 through either of the last two branches.
     */
    private List<Float> getTvocYAxis(List<Float> datas) {
        float tvoc = 0;
        if (BaseActivity.isEmpty(mTvocDatas)) {
            tvoc = 10;
        } else {
            tvoc = Collections.max(datas);
        }

        if (tvoc <= 1) {
            return mTvocYAxisMap.get(1);
        } else if (tvoc <= 2) {
            return mTvocYAxisMap.get(2);
        } else if (tvoc <= 10) {
            return mTvocYAxisMap.get(3);
        } else {
            return mTvocYAxisMap.get(3);
        }
    }

    /**
     * Both axes get tick text size 11. The unit text may be null, as it is for AQI.
     */
    private LineChartView createLineChartView(String chartName, int lineColor, boolean showXAxisText, String axisYUnitName) {
        //Line chart for one environment parameter
        LineChartView lineChartView = new LineChartView(this);
        //set line color
        lineChartView.setLineColor(lineColor);
        //Paging later shows the x-axis text on the last chart of each page
        lineChartView.setShowXAxisText(showXAxisText);
        lineChartView.setLineChartName(chartName);
        lineChartView.setUnitText(axisYUnitName);
        lineChartView.setXAxisScaleTextSize(11);
        lineChartView.setYAxisScaleTextSize(11);
        return lineChartView;
    }

    private void handleTimeCenter() {

        // Clearing the week/month check before the picker opens returns the tip text to day mode.
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String nowDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // The shown date text is parsed back into a Calendar, so the picker opens on the day
        // currently displayed rather than on today.
        long timeInMillis = DateUtils.parseDate(nowDate, "yyyy-MM-dd").getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.getDateFromMillis(timeInMillis, "yyyy-MM-dd"));
        mTpvDay.setDate(calendar);
        showDayPickerDialog();
    }

    /**
     * Show the day picker at the bottom of the screen
     */
    private void showDayPickerDialog() {
        // The dialog is restyled only when the picker has one. Its container is stretched to full
        // width and pinned to the bottom, and the window slides in over a dim of 0.3.
        Dialog dialog = mTpvDay.getDialog();
        if (dialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTpvDay.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim); //set change animation
                dialogWindow.setGravity(Gravity.BOTTOM);
                //set dim amount
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTpvDay.show();
    }

    /**
     * Show the next day, unless the shown day is today
     */
    private void handleTimeRight() {
        // Like the other date controls, this clears the week/month choice first, even when the
        // step is then refused.
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String nowDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        String curDate = DateUtils.formatNow("yyyy-MM-dd");
        if (nowDate.equals(curDate)) {
            return;
        }
        // Adds one calendar day. The step is refused when the shown date string equals today's.
        String nextDate = DateUtils.addDays(nowDate, "yyyy-MM-dd", 1);
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(nextDate);
        queryRecordsByDay(nextDate, deviceMac);
    }

    /**
     * Show the previous day
     */
    private void handleTimeLeft() {
        recordSelectDateTypeTwoBinding.rgTypeTwoWeekMonth.clearCheck();
        String nowDate = recordSelectDateTypeTwoBinding.tvTypeTwoDate.getText().toString().trim();
        // Steps back one calendar day. There is no lower limit here.
        String previousDate = DateUtils.addDays(nowDate, "yyyy-MM-dd", -1);
        // The new date text is also what handleTimeCenter later parses to open the picker on this
        // day.
        recordSelectDateTypeTwoBinding.tvTypeTwoDate.setText(previousDate);
        queryRecordsByDay(previousDate, deviceMac);
    }

    //endregion

}

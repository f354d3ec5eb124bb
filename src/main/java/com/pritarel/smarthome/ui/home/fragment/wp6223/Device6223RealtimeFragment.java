/*
 * Polls a device's readings every 10 seconds and shows them as a live dashboard: a summary value
 * for each of six readings, plus a progress bar and a line chart for the one reading the user has
 * selected. Each tick of refreshData runs two independent requests. One fills the per-reading
 * chart maps with today's records; the other fills the current*Value strings and sets the online
 * state, which shows or hides a non-cancelable offline dialog. Both responses redraw the view
 * through setItemData(mCurItem, ...). Tapping a reading switches mCurItem, and the select*
 * handlers redraw only when the selection actually changes.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6223;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query6223AirIndexRecordBean;
import com.pritarel.smarthome.bean.QueryEquipmentStatusBean;
import com.pritarel.smarthome.bean.Recently6223DetailsRecordsBean;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.library.util.ChartAxisUtils;
import com.pritarel.smarthome.library.util.DateUtils;
import com.pritarel.smarthome.library.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.view.LineChartView;
import com.pritarel.smarthome.view.ProgressBarView;
import com.pritarel.smarthome.viewmodel.wp6223.Activity6223ViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@SuppressLint("NonConstantResourceId")
public class Device6223RealtimeFragment extends BaseFragment {

    public static final String ARGUMENT_DEVICE_MAC = "argument_device_mac";
    public static final String ARGUMENT_DEVICE_NAME = "argument_device_name";

    /**
     * Maximum number of points kept per chart series; handleDetailRecordsCount trims each map down
     * to this size after every insert.
     */
    private final int LINE_CHART_VIEW_XAXIS_NUM = 9;

    /**
     * UI item ids used as mCurItem values and as mYAxisMap keys. They are a different numbering
     * from the server's dataType codes (PM2.5 is 1 on the wire but 3 here; humidity is 3 on the
     * wire but 4 here).
     */
    private final int DEVICE_INFO_ITEM_CO2 = 1;
    private final int DEVICE_INFO_ITEM_TEMPERATURE = 2;
    private final int DEVICE_INFO_ITEM_HUMIDITY = 4;
    private final int DEVICE_INFO_ITEM_NOISE = 5;
    private final int DEVICE_INFO_ITEM_ILLUMINATION = 6;
    private final int DEVICE_INFO_ITEM_PM25 = 3;

    /**
     * Extra mYAxisMap keys for the three PM2.5 axis scales, set well above the item ids 1..6 so
     * they cannot collide with them; computePmYAxis picks among them.
     */
    private final int Y_AXIS_PM25_1 = 128;
    private final int Y_AXIS_PM25_2 = 129;
    private final int Y_AXIS_PM25_3 = 130;
    /**
     * Fixed y-axis per UI item. PM2.5 and illumination do not use their entry here, because
     * setItemData scales them from the data through computePmYAxis and setIlluminationLinear.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(DEVICE_INFO_ITEM_CO2, ChartAxisUtils.getCo2YAxis());
        put(DEVICE_INFO_ITEM_PM25, ChartAxisUtils.getPm25YAxis());
        put(DEVICE_INFO_ITEM_TEMPERATURE, ChartAxisUtils.getTemperatureYAxis());
        put(DEVICE_INFO_ITEM_HUMIDITY, ChartAxisUtils.getHumidityYAxis());
        put(DEVICE_INFO_ITEM_NOISE, ChartAxisUtils.getNoiseYAxis());
        put(DEVICE_INFO_ITEM_ILLUMINATION, ChartAxisUtils.getIlluminationYAxis());
        put(Y_AXIS_PM25_1, ChartAxisUtils.createYAxis(0, 100, 20));
        put(Y_AXIS_PM25_2, ChartAxisUtils.createYAxis(0, 500, 100));
        put(Y_AXIS_PM25_3, ChartAxisUtils.createYAxis(0, 1000, 200));
    }};
    /**
     * Illumination y-axes keyed 1..3, chosen by setIlluminationLinear from the largest value in
     * the series.
     */
    private Map<Integer, List<Float>> mIlluminationYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(1, ChartAxisUtils.createYAxis(0, 500, 100));
        put(2, ChartAxisUtils.createYAxis(0, 2000, 400));
        put(3, ChartAxisUtils.createYAxis(0, 65000, 13000));
    }};
    /**
     * Currently selected item; it starts at 3, which is DEVICE_INFO_ITEM_PM25, so PM2.5 is shown
     * first.
     */
    private int mCurItem = 3;

    /**
     * Chart series keyed by time label. LinkedHashMap keeps insertion order, which becomes the
     * x-axis order and lets trimming drop the oldest entries first.
     */
    private Map<String, Float> mIlluminationMap = new LinkedHashMap<>();
    private Map<String, Float> mCo2Map = new LinkedHashMap<>();
    private Map<String, Float> mTemperatureMap = new LinkedHashMap<>();
    private Map<String, Float> mHumidityMap = new LinkedHashMap<>();
    private Map<String, Float> mPM25Map = new LinkedHashMap<>();
    private Map<String, Float> mNoiseMap = new LinkedHashMap<>();

    /**
     * Latest reading per item as whole-number strings, filled by parseCurrentShowRecords. They
     * stay null until the first detail response, and setItemData renders null as "--".
     */
    private String currentTempValue;
    private String currentHumidityValue;
    private String currentPM25Value;
    private String currentNoiseValue;
    private String currentCo2Value;
    private String currentIlluminationValue;

    //定时查询数据任务
    private Disposable mQueryRecentlyRecordsDisposable;

    /**
     * Built lazily on the first showOfflineDialog call and reused on every later status update.
     */
    private BaseDialog offlineDialog;
    private String deviceMac = "";
    private String deviceName = "";

    @BindView(R.id.iv_6223_connect_state)
    ImageView iv6223ConnectState;
    @BindView(R.id.iv_6223_realtime_back)
    ImageView iv6223RealtimeBack;
    @BindView(R.id.tv_6223_realtime_title)
    TextView tv6223RealtimeTitle;
    @BindView(R.id.lcv_6223_realtime)
    LineChartView lcv6223Realtime;
    @BindView(R.id.tv_6223_realtime_item)
    TextView tv6223RealtimeItem;
    @BindView(R.id.pb_6223_realtime_item)
    ProgressBarView pb6223RealtimeItem;
    @BindView(R.id.tv_6223_realtime_item_value)
    TextView tv6223RealtimeItemValue;
    @BindView(R.id.tv_6223_realtime_item_unit)
    TextView tv6223RealtimeItemUnit;
    @BindView(R.id.tv_6223_realtime_item_quality)
    TextView tv6223RealtimeItemQuality;
    @BindView(R.id.tv_6223_realtime_co2)
    TextView tv6223RealtimeCo2;
    @BindView(R.id.tv_6223_realtime_temperature)
    TextView tv6223RealtimeTemperature;
    @BindView(R.id.tv_6223_realtime_humidity)
    TextView tv6223RealtimeHumidity;
    @BindView(R.id.tv_6223_realtime_illumination)
    TextView tv6223RealtimeIllumination;
    @BindView(R.id.tv_6223_realtime_pm25)
    TextView tv6223RealtimePm25;
    @BindView(R.id.tv_6223_realtime_noise)
    TextView tv6223RealtimeNoise;

    /**
     * Runs on each polling tick; the tick count is ignored. The two queries are not ordered
     * relative to each other, and each one redraws the current item on its own when it succeeds.
     */
    private void refreshData(Long aLong) throws Exception {
        queryRecordsByDay(deviceMac);
        queryDetectorDetailRecords(deviceMac);
    }

    /**
     * Scales the PM2.5 chart from its largest value. For example, a max of 350 is over 100 but not
     * over 500, so it gets the axis built from (0, 500, 100); a max of 80 gets (0, 100, 20); a max
     * of 900 gets (0, 1000, 200). A null or empty series also falls back to the (0, 500, 100)
     * axis.
     */
    private List<Float> computePmYAxis(Collection<Float> values) {
        if (values != null && values.size() > 0) {
            float max = Collections.max(values);
            if (max > 500) {
                return mYAxisMap.get(Y_AXIS_PM25_3);
            } else if (max > 100) {
                return mYAxisMap.get(Y_AXIS_PM25_2);
            }
            return mYAxisMap.get(Y_AXIS_PM25_1);
        }
        return mYAxisMap.get(Y_AXIS_PM25_2);
    }

    /**
     * Placeholder x labels of 31 single spaces, passed to the chart when a series has no data yet
     * so it can still lay out.
     */
    private ArrayList<String> createDefaultXAxis() {
        final ArrayList<String> xAxisValues = new ArrayList<>();
        for (int i = 0; i < 31; i++) {
            xAxisValues.add(" ");
        }
        return xAxisValues;
    }

    /**
     * Called after every status or detail response, so the offline dialog is shown or dismissed on
     * each 10-second poll and not only when the state changes.
     */
    private void displayOnlineStatus(boolean isOnline) {
        if (isOnline) {
            showOfflineDialog(false);
            iv6223ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            showOfflineDialog(true);
            iv6223ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
        }
    }

    /**
     * Lets the user force a status check between polls; only the online state is refreshed, not
     * the readings.
     */
    private void onConnectStateClicked(View v) {
        queryEquipmentStatus(deviceMac);
    }

    private void onBackClicked(View v) {
        activity.finish();
    }

    /**
     * Removes keys in insertion order until the map holds at most count entries. For example, with
     * 11 entries and count 9, the two oldest keys are removed and the loop stops at the third.
     * Copying the keys into a list first lets the loop remove from the map while iterating.
     */
    private void handleDetailRecordsCount(Map<String, Float> map, int count) {
        if (map != null && !map.isEmpty()) {
            List<String> keys = new ArrayList<>(map.keySet());
            for (String key : keys) {
                if (map.size() > count) {
                    map.remove(key);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Each select* handler redraws with animation only when the tapped item differs from mCurItem,
     * so repeated taps on the current item do nothing.
     */
    private void selectPm25(Object o) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_PM25) {
            mCurItem = DEVICE_INFO_ITEM_PM25;
            setItemData(mCurItem, true);
        }
    }

    private void selectCo2(Object o) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_CO2) {
            mCurItem = DEVICE_INFO_ITEM_CO2;
            setItemData(mCurItem, true);
        }
    }

    private void selectIllumination(Object o) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_ILLUMINATION) {
            mCurItem = DEVICE_INFO_ITEM_ILLUMINATION;
            setItemData(mCurItem, true);
        }
    }

    /**
     * Passes the MAC and display name through fragment arguments, which Android restores when it
     * recreates the fragment; initData reads them back.
     */
    public static Device6223RealtimeFragment newInstance(String deviceMac, String deviceName) {
        Bundle args = new Bundle();
        Device6223RealtimeFragment fragment = new Device6223RealtimeFragment();
        args.putString(ARGUMENT_DEVICE_MAC, deviceMac);
        args.putString(ARGUMENT_DEVICE_NAME, deviceName);
        fragment.setArguments(args);
        return fragment;
    }

    private void selectTemperature(Object o) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_TEMPERATURE) {
            mCurItem = DEVICE_INFO_ITEM_TEMPERATURE;
            setItemData(mCurItem, true);
        }
    }

    /**
     * Maps each server dataType (1 PM2.5, 2 temperature, 3 humidity, 6 CO2, 16 illumination, 17
     * noise) to its current*Value field; other types are ignored. An empty value is stored back as
     * "0" before parsing. The float is truncated toward zero, so "23.7" becomes "23" and "-3.5"
     * becomes "-3". A non-numeric value throws NumberFormatException.
     */
    private void parseCurrentShowRecords(List<Recently6223DetailsRecordsBean.RecordsListBean> recordsList) {
        for (Recently6223DetailsRecordsBean.RecordsListBean recordsListBean : recordsList) {
            if (TextUtils.isEmpty(recordsListBean.getValue())) {
                recordsListBean.setValue("0");
            }
            String val = String.valueOf((int) Float.parseFloat(recordsListBean.getValue()));
            switch (recordsListBean.getDataType()) {
                case 1:
                    currentPM25Value = val;
                    break;
                case 2:
                    currentTempValue = val;
                    break;
                case 3:
                    currentHumidityValue = val;
                    break;
                case 6:
                    currentCo2Value = val;
                    break;
                case 16:
                    currentIlluminationValue = val;
                    break;
                case 17:
                    currentNoiseValue = val;
                    break;
            }
        }
    }

    private void selectHumidity(Object o) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_HUMIDITY) {
            mCurItem = DEVICE_INFO_ITEM_HUMIDITY;
            setItemData(mCurItem, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6223_realtime;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments, deviceMac and deviceName stay "", so requests go out with an empty
        // MAC.
        if (getArguments() != null) {
            deviceMac = getArguments().getString(ARGUMENT_DEVICE_MAC, "");
            deviceName = getArguments().getString(ARGUMENT_DEVICE_NAME, "");
        }
        tv6223RealtimeTitle.setText(deviceName);
        // The title first shows the argument name and is then replaced whenever the
        // activity-scoped view model publishes a new device name, for example after a rename in
        // another screen.
        ViewModelProviders.of(getActivity())
                .get(Activity6223ViewModel.class).getDeviceName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                tv6223RealtimeTitle.setText(s);
            }
        });
        // Starts polling immediately and then every 10 seconds.
        intervalGetRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * 按固定间隔周期查询设备数据.
     *
     * @param initialDelay 启动任务后的延迟时间
     * @param period       任务间隔周期
     * @param timeUnit     时间单位
     */
    public void intervalGetRealTimeData(long initialDelay, long period, TimeUnit timeUnit) {
        // Disposing the previous subscription keeps a single polling chain when this method is
        // called again, for example with a new period.
        if (mQueryRecentlyRecordsDisposable != null) {
            mQueryRecentlyRecordsDisposable.dispose();
            mQueryRecentlyRecordsDisposable = null;
        }
        // Each emission calls refreshData. bindUntilEvent(DESTROY) ends the chain when the
        // fragment is destroyed, so no request is started after that.
        mQueryRecentlyRecordsDisposable = io.reactivex.z
                .d3(initialDelay, period, timeUnit)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .D5(this::refreshData);
    }

    /**
     * Fetches the latest readings and the device status. The device counts as online only when
     * retCode is 0, a result is present and its status is 0; any other response marks it offline
     * and shows the offline dialog.
     */
    private void queryDetectorDetailRecords(String deviceMac) {
        String timeZone = DateUtils.getTimeZone(false, false);
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryRecently6223DetailsRecords(deviceMac, timeZone)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Recently6223DetailsRecordsBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<Recently6223DetailsRecordsBean> response) {
                        boolean isOnline = false;
                        if (response.getRetCode() == 0) {
                            if (response.getResult() != null) {
                                isOnline = response.getResult().getStatus() == 0;
                                List<Recently6223DetailsRecordsBean.RecordsListBean> recordsList = response.getResult().getRecordsList();
                                // Readings are parsed only when the list is non-empty and its
                                // first record carries a time; otherwise the previous current
                                // values stay on screen.
                                if (!BaseFragment.isEmpty(recordsList)
                                        && !TextUtils.isEmpty(recordsList.get(0).getTime())) {
                                    parseCurrentShowRecords(recordsList);
                                    setItemData(mCurItem, true);
                                }

                            }
                        }
                        displayOnlineStatus(isOnline);
                    }
                });
    }

    /**
     * Separate status check used by the connect-state icon. Here the device is online only for a
     * status string exactly equal to "ONLINE"; any other string or a non-zero retCode counts as
     * offline.
     */
    private void queryEquipmentStatus(String deviceMac) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryEquipmentStatus(deviceMac)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryEquipmentStatusBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<QueryEquipmentStatusBean> response) {
                        boolean isOnline = false;
                        if (response.getRetCode() == 0) {
                            if ("ONLINE".equals(response.getResult().getStatus())) {
                                isOnline = true;
                            }
                        }
                        displayOnlineStatus(isOnline);
                    }
                });
    }

    /**
     * Requests today's records with timeType 1, the device time zone and today's date as
     * yyyy-MM-dd. The map is sized for its four parameters. On a non-empty result the series maps
     * are updated and the selected item is redrawn; failures leave the charts unchanged.
     */
    private void queryRecordsByDay(String mac) {
        final String today = DateUtils.getCurrentTime("yyyy-MM-dd");
        final int timeType = 1;
        Map<String, Object> requestParamMap = new HashMap<>(4);
        requestParamMap.put("mac", mac);
        requestParamMap.put("timeType", timeType);
        requestParamMap.put("timeZone", DateUtils.getTimeZone(false, false));
        requestParamMap.put("day", today);

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .query6223AirIndexRecord(requestParamMap)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6223AirIndexRecordBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<Query6223AirIndexRecordBean> response) {
                        if (response.getRetCode() == 0) {
                            if (response.getResult() != null) {
                                List<Query6223AirIndexRecordBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                                if (!BaseFragment.isEmpty(recordsList)) {
                                    queryTodayRecordsParse(recordsList);
                                    setItemData(mCurItem, true);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Merges records into the series map for each server dataType, using the same codes as
     * parseCurrentShowRecords; other types are skipped. A time key already in a map keeps its
     * original position and only has its value replaced. Each series is trimmed to
     * LINE_CHART_VIEW_XAXIS_NUM points after every insert.
     */
    private void queryTodayRecordsParse(List<Query6223AirIndexRecordBean.RecordsListBeanX> recordsList) {
        for (Query6223AirIndexRecordBean.RecordsListBeanX value : recordsList) {
            if (!isEmpty(value.getRecordsList())) {
                final int dataType = value.getDataType();
                for (Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean recordsListBean : value.getRecordsList()) {
                    // The x label is the substring at indexes 10 to 15 of the record time, so
                    // every record time must be at least 16 characters long or substring throws.
                    final String time = recordsListBean.getTime().substring(10, 16);
                    final float val = recordsListBean.getValue();
                    switch (dataType) {
                        case 3:
                            mHumidityMap.put(time, val);
                            handleDetailRecordsCount(mHumidityMap, LINE_CHART_VIEW_XAXIS_NUM);
                            break;
                        case 1:
                            mPM25Map.put(time, val);
                            handleDetailRecordsCount(mPM25Map, LINE_CHART_VIEW_XAXIS_NUM);
                            break;
                        case 2:
                            mTemperatureMap.put(time, val);
                            handleDetailRecordsCount(mTemperatureMap, LINE_CHART_VIEW_XAXIS_NUM);
                            break;
                        case 6:
                            mCo2Map.put(time, val);
                            handleDetailRecordsCount(mCo2Map, LINE_CHART_VIEW_XAXIS_NUM);
                            break;
                        case 16:
                            mIlluminationMap.put(time, val);
                            handleDetailRecordsCount(mIlluminationMap, LINE_CHART_VIEW_XAXIS_NUM);
                            break;
                        case 17:
                            mNoiseMap.put(time, val);
                            handleDetailRecordsCount(mNoiseMap, LINE_CHART_VIEW_XAXIS_NUM);
                            break;
                    }
                }
            }
        }
    }

    private void selectNoise(Object o) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_NOISE) {
            mCurItem = DEVICE_INFO_ITEM_NOISE;
            setItemData(mCurItem, true);
        }
    }

    /**
     * Picks the progress range and axis from the largest illumination value. For example, a max of
     * 1200 is over 500 but at most 2000, so the range is 0..2000 and the axis is key 2; anything
     * over 2000 uses 0..65000 and key 3. With an empty series the method returns early, leaving
     * the chart and progress bar as they were.
     */
    private void setIlluminationLinear(boolean isAnimator) {
        List<Float> yAxis;
        float max;
        if (mIlluminationMap.isEmpty()) {
            return;
        }
        List<Float> values = new ArrayList<>(mIlluminationMap.values());
        if (!isEmpty(values)) {
            float maxVal = Collections.max(values);
            if (maxVal <= 500) {
                max = 500;
                yAxis = mIlluminationYAxisMap.get(1);
            } else if (maxVal <= 2000) {
                max = 2000;
                yAxis = mIlluminationYAxisMap.get(2);
            } else {
                max = 65000;
                yAxis = mIlluminationYAxisMap.get(3);
            }
        } else {
            max = 65000;
            yAxis = values;
        }
        pb6223RealtimeItem.setProgressMinMax(0, max);
        lcv6223Realtime.setData(
                new ArrayList<>(mIlluminationMap.values()),
                mIlluminationMap.keySet().size() > 0 ? new ArrayList<>(mIlluminationMap.keySet()) : createDefaultXAxis(),
                yAxis,
                isAnimator);
    }

    /**
     * Redraws the panel for one item. Each case sets the title, unit and progress range and feeds
     * that series to the chart, using the placeholder x axis when the series is empty. After the
     * switch, all six summary labels are refreshed from the current*Value fields, whichever item
     * is selected. The default case changes neither the chart nor the progress range and leaves
     * value null, so the panel shows the PM2.5 title with "--".
     */
    private void setItemData(int item, boolean isAnimator) {
        String title;
        String value = null;
        String unit;
        List<Float> yAXisList = mYAxisMap.get(item);
        switch (item) {
            case DEVICE_INFO_ITEM_CO2:
                title = getString(R.string.device_info_co2);
                value = currentCo2Value;
                unit = getString(R.string.unit_ppm);
                pb6223RealtimeItem.setProgressMinMax(0, 5000);
                lcv6223Realtime.setData(new ArrayList<>(mCo2Map.values()),
                        mCo2Map.keySet().size() > 0 ? new ArrayList<>(mCo2Map.keySet()) : createDefaultXAxis(), yAXisList, isAnimator);
                break;
            case DEVICE_INFO_ITEM_HUMIDITY:
                title = getString(R.string.device_info_humidity);
                value = currentHumidityValue;
                unit = getString(R.string.unit_humidity);
                pb6223RealtimeItem.setProgressMinMax(20, 100);
                lcv6223Realtime.setData(new ArrayList<>(mHumidityMap.values()),
                        mHumidityMap.keySet().size() > 0 ? new ArrayList<>(mHumidityMap.keySet()) : createDefaultXAxis(), yAXisList, isAnimator);
                break;
            case DEVICE_INFO_ITEM_NOISE:
                title = getString(R.string.device_info_noise);
                value = currentNoiseValue;
                unit = getString(R.string.unit_decibel);
                pb6223RealtimeItem.setProgressMinMax(30, 130);
                lcv6223Realtime.setData(new ArrayList<>(mNoiseMap.values()),
                        mNoiseMap.keySet().size() > 0 ? new ArrayList<>(mNoiseMap.keySet()) : createDefaultXAxis(), yAXisList, isAnimator);
                break;
            case DEVICE_INFO_ITEM_TEMPERATURE:
                title = getString(R.string.device_info_temperature);
                value = currentTempValue;
                unit = getString(R.string.unit_temperature);
                pb6223RealtimeItem.setProgressMinMax(-20, 60);
                lcv6223Realtime.setData(new ArrayList<>(mTemperatureMap.values()),
                        mTemperatureMap.keySet().size() > 0 ? new ArrayList<>(mTemperatureMap.keySet()) : createDefaultXAxis(), yAXisList, isAnimator);
                break;
            case DEVICE_INFO_ITEM_PM25:
                title = getString(R.string.device_info_pm25);
                value = currentPM25Value;
                unit = getString(R.string.unit_ugm3);
                pb6223RealtimeItem.setProgressMinMax(0, 500);
                lcv6223Realtime.setData(new ArrayList<>(mPM25Map.values()),
                        mPM25Map.keySet().size() > 0 ? new ArrayList<>(mPM25Map.keySet()) : createDefaultXAxis(), computePmYAxis(mPM25Map.values()), isAnimator);
                break;
            case DEVICE_INFO_ITEM_ILLUMINATION:
                title = getString(R.string.device_info_illuminance);
                unit = getString(R.string.unit_lux);
                value = currentIlluminationValue;
                setIlluminationLinear(isAnimator);
                break;
            default:
                title = AppContext.getInstance().getString(R.string.device_info_pm25);
                unit = getString(R.string.unit_ugm3);
        }
        tv6223RealtimeHumidity.setText(TextUtils.isEmpty(currentHumidityValue) ? "--" : currentHumidityValue);
        tv6223RealtimeIllumination.setText(TextUtils.isEmpty(currentIlluminationValue) ? "--" : currentIlluminationValue);
        tv6223RealtimeNoise.setText(TextUtils.isEmpty(currentNoiseValue) ? "--" : currentNoiseValue);
        tv6223RealtimePm25.setText(TextUtils.isEmpty(currentPM25Value) ? "--" : currentPM25Value);
        tv6223RealtimeTemperature.setText(TextUtils.isEmpty(currentTempValue) ? "--" : currentTempValue);
        tv6223RealtimeCo2.setText(TextUtils.isEmpty(currentCo2Value) ? "--" : currentCo2Value);
        // The progress bar animates only when a current value exists; the value is parsed as a
        // double and cast to int, so "23" moves it to 23 within the range set above.
        if (TextUtils.isEmpty(value)) {
            value = "--";
        } else {
            double floatValue = Double.parseDouble(value);
            int position = (int) floatValue;
            pb6223RealtimeItem.setProgressAnimator(position);
        }
        tv6223RealtimeItem.setText(title);
        tv6223RealtimeItemValue.setText(value);
        tv6223RealtimeItemUnit.setText(unit);
    }

    private void showOfflineDialog(boolean show) {
        // Built once and then only shown or hidden; the dialog cannot be dismissed by back or
        // outside touches, only by its own buttons or a later online response.
        if (offlineDialog == null) {
            offlineDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_6223_device_offline)
                    .setCancelable(false)
                    .create();

            TextView tvOfflineDialogMsg = offlineDialog.findViewById(R.id.tv_6223_offline_msg);
            View btnOfflineDialogFinish = offlineDialog.findViewById(R.id.bt_6223_offline_finish);
            View btnOfflineDialogBack = offlineDialog.findViewById(R.id.iv_6223_offline_back);
            String popOfflineMessage = getString(R.string.pop_6013_offline_msg);
            String popOfflineMessageSpan = getString(R.string.pop_6013_offline_msg_span);
            // Finds where the span text sits inside the full message so that part alone becomes a
            // clickable link.
            int mSpanStart = popOfflineMessage.indexOf(popOfflineMessageSpan);
            int mSpanEnd = mSpanStart + popOfflineMessageSpan.length();

            SpannableString ssb = new SpannableString(popOfflineMessage);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (offlineDialog != null) {
                        offlineDialog.dismiss();
                    }
                    // Reuses the hosting activity's intent extras when present, adding the device
                    // type, name and change-wifi flag before opening the reset screen.
                    Bundle bundle = activity.getIntent().getExtras();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString("deviceType", "6223");
                    bundle.putString("btName", deviceName);
                    bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                    startActivity(ResetDeviceActivity.class, bundle);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#007aff"));
                }
            }, mSpanStart, mSpanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod is needed for the TextView to deliver taps to the ClickableSpan,
            // and the fully transparent highlight color hides the default press highlight.
            tvOfflineDialogMsg.setMovementMethod(LinkMovementMethod.getInstance());
            tvOfflineDialogMsg.setHighlightColor(Color.parseColor("#00000000"));
            tvOfflineDialogMsg.setText(ssb);

            // Finish closes the whole screen, while the back icon only hides the dialog; the next
            // poll that reports offline shows it again.
            btnOfflineDialogFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
            btnOfflineDialogBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    offlineDialog.dismiss();
                }
            });
        }
        if (show) {
            offlineDialog.show();
        } else {
            offlineDialog.dismiss();
        }
    }

    /**
     * The rx click streams are subscribed without keeping their disposables, which the CheckResult
     * suppression covers. The noise row is looked up by the id rl_6150_realtime_noise.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        iv6223ConnectState.setOnClickListener(this::onConnectStateClicked);
        iv6223RealtimeBack.setOnClickListener(this::onBackClicked);
        rxClickById(R.id.rl_6223_realtime_pm25).D5(this::selectPm25);
        rxClickById(R.id.rl_6223_realtime_co2).D5(this::selectCo2);
        rxClickById(R.id.rl_6223_realtime_illumination).D5(this::selectIllumination);
        rxClickById(R.id.rl_6223_realtime_temperature).D5(this::selectTemperature);
        rxClickById(R.id.rl_6223_realtime_humidity).D5(this::selectHumidity);
        rxClickById(R.id.rl_6150_realtime_noise).D5(this::selectNoise);
    }

}

/*
 * Shows one air-quality sensor's current readings and a short history chart for whichever metric
 * tile is selected. A timer calls two requests every 10 seconds. The day-records request fills six
 * per-metric history maps, each capped at nine entries. The detail-records request sets the six
 * current-value strings and the online state. Both then call setItemData, which redraws the
 * selected metric's title, value, unit, progress range and chart, and refreshes all six summary
 * tiles. Tapping a tile changes mCurItem and redraws it. An offline state shows a dialog whose
 * button opens the device reset page.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6223;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6223AirIndexRecordBean;
import com.pritarel.smarthome.core.bean.QueryEquipmentStatusBean;
import com.pritarel.smarthome.core.bean.Recently6223DetailsRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice6223RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.viewmodel.wp6223.Activity6223ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 6223实时页面
 */
@SuppressLint("NonConstantResourceId")
public class Device6223RealtimeFragment extends BaseFragment<FragmentDevice6223RealtimeBinding> {

    /**
     * Bundle keys written by newInstance and read back in initData.
     */
    public static final String ARGUMENT_DEVICE_NAME = "argument_device_name";
    public static final String ARGUMENT_DEVICE_MAC = "argument_device_mac";

    private String deviceMac = "";
    /**
     * Keeps the polling subscription so intervalGetRealTimeData can dispose a previous timer
     * before starting another, and onDestroy can stop it.
     */
    private Disposable mQueryRecentlyRecordsDisposable;
    /**
     * The cap passed to handleDetailRecordsCount, so each history map keeps at most this many
     * points.
     */
    private final int LINE_CHART_VIEW_XAXIS_NUM = 9;//一屏显示9条数据
    /**
     * Keys 0x80 to 0x82 sit outside the item numbers 1 to 6, so they share mYAxisMap without
     * clashing. computePmYAxis chooses among them.
     */
    private final int Y_AXIS_PM25_1 = 0x80;// //128 ,0-100(step = 20),
    private final int Y_AXIS_PM25_2 = 0x81;// //129,0-500(step = 100),
    private final int Y_AXIS_PM25_3 = 0x82;// //130,0-1000(step=200),
    /**
     * Item numbers are used as mCurItem values and as mYAxisMap keys. They differ from the record
     * dataType codes, which are mapped in parseCurrentShowRecords and queryTodayRecordsParse.
     */
    private final int DEVICE_INFO_ITEM_CO2 = 0x01;// 二氧化碳，单位：ppm
    private final int DEVICE_INFO_ITEM_TEMPERATURE = 0x02;// 温度，-20°C~60°C
    private final int DEVICE_INFO_ITEM_PM25 = 0x03; // PM2.5，单位：μg/m3

    private final int DEVICE_INFO_ITEM_HUMIDITY = 0x04;    // 湿度，单位：%
    private final int DEVICE_INFO_ITEM_NOISE = 0x05; // 噪音，单位：dB，30~130dB
    private final int DEVICE_INFO_ITEM_ILLUMINATION = 0x06;  // 光照，单位：Lux


    private String deviceName = "";
    /**
     * setItemData passes these ticks to the chart for CO2, temperature, humidity and noise. The
     * PM2.5 and illumination charts take ticks chosen from their data instead.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(DEVICE_INFO_ITEM_CO2, AxisTickValues.getTicks400To2000Step400());//二氧化碳
            put(DEVICE_INFO_ITEM_PM25, AxisTickValues.getTicks0To500Step100Alt());//PM2.5
            put(DEVICE_INFO_ITEM_TEMPERATURE, AxisTickValues.getTicksMinus20To60Step20());//温度
            put(DEVICE_INFO_ITEM_HUMIDITY, AxisTickValues.getTicks0To100Step20());//湿度
            put(DEVICE_INFO_ITEM_NOISE, AxisTickValues.getTicks30To130Step20());//噪音
            /**
                DEVICE_INFO_ITEM_ILLUMINATION 光照需要特殊处理
             */
            put(DEVICE_INFO_ITEM_ILLUMINATION, AxisTickValues.getTicks0To75000Step15000());//光照

            put(Y_AXIS_PM25_1, AxisTickValues.createIntRange(0, 100, 20));//0-100(step = 20),
            put(Y_AXIS_PM25_2, AxisTickValues.createIntRange(0, 500, 100));//0-500(step = 100),
            put(Y_AXIS_PM25_3, AxisTickValues.createIntRange(0, 1000, 200));//0-1000(step=200),

        }
    };

    /**
     * Keyed by the range tier 1 to 3 that setIlluminationLinear picks from the largest
     * illumination value.
     */
    private Map<Integer, List<Float>> mIlluminationYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(1, AxisTickValues.createIntRange(0, 500, 100));//0~500Lux
            put(2, AxisTickValues.createIntRange(0, 2000, 400));//0~2000Lux
            put(3, AxisTickValues.createIntRange(0, 65000, 13000));//0~65000Lux
        }
    };

    /**
     * The selected metric. Click handlers compare against it to skip redrawing an already shown
     * tile.
     */
    private int mCurItem = DEVICE_INFO_ITEM_PM25;//默认PM25 3

    /**
     * LinkedHashMap keeps insertion order, so the keys serve as chart x labels in arrival order
     * and trimming drops the oldest first. Putting an existing time key again replaces its value
     * without moving it.
     */
    private Map<String, Float> mIlluminationMap = new LinkedHashMap<>();
    private Map<String, Float> mCo2Map = new LinkedHashMap<>();
    private Map<String, Float> mTemperatureMap = new LinkedHashMap<>();
    private Map<String, Float> mHumidityMap = new LinkedHashMap<>();
    private Map<String, Float> mPM25Map = new LinkedHashMap<>();
    private Map<String, Float> mNoiseMap = new LinkedHashMap<>();

    /**
     * Latest readings as integer strings. They stay null until a detail response arrives, and
     * setItemData shows "--" for null or empty.
     */
    private String currentCo2Value, currentTempValue, currentHumidityValue, currentPM25Value, currentNoiseValue, currentIlluminationValue;

    @Override
    public FragmentDevice6223RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attachToParent, leaving the fragment machinery to attach the view.
        return FragmentDevice6223RealtimeBinding.inflate(inflater, container, false);
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Scales the PM2.5 axis to the largest history value. For example, a max of 320 is above 100
     * but not above 500, giving 0 to 500 step 100. A max of exactly 100 gives 0 to 100, and 600
     * gives 0 to 1000. Null or empty data falls back to 0 to 500.
     */
    private List<Float> computePmYAxis(Collection<Float> data) {
        if (data != null && data.size() > 0) {
            float max = Collections.max(data);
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
     * Gives the chart 31 blank labels when a metric has no history, so it still receives a label
     * list.
     */
    private ArrayList<String> createDefaultXAxis() {
        ArrayList<String> xAxis = new ArrayList<>();
        for (int i = 0; i < 31; i++) {
            xAxis.add(" ");
        }
        return xAxis;
    }

    /**
     * Called after each detail response and each manual status query, so the dialog and icon
     * follow the latest result.
     */
    private void displayOnlineStatus(boolean online) {
        if (online) {
            showOfflineDialog(false);//关闭离线对话框
            binding.iv6223ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            showOfflineDialog(true);
            binding.iv6223ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
        }
    }

    /**
     * Drops entries in insertion order, oldest first, until at most needCount remain. For example,
     * with 11 entries and needCount 9, the first two keys are removed and the remaining checks
     * fail. Null or empty maps return at once.
     */
    private void handleDetailRecordsCount(Map<String, Float> recordMap, int needCount) {
        if (recordMap == null || recordMap.isEmpty()) {
            return;
        }
        // Iterates over a copy of the keys, because removing from the map while walking its own
        // keySet would throw ConcurrentModificationException.
        List<String> sds = new ArrayList<>(recordMap.keySet());
        for (String s : sds) {
            if (recordMap.size() > needCount) {
                recordMap.remove(s);
            }
        }
    }

    /**
     * Stores mac and name as arguments so they survive fragment recreation. initData reads them.
     */
    public static Device6223RealtimeFragment newInstance(String mac, String name) {
        Bundle bundle = new Bundle();
        Device6223RealtimeFragment edFragment = new Device6223RealtimeFragment();
        bundle.putString(ARGUMENT_DEVICE_MAC, mac);
        bundle.putString(ARGUMENT_DEVICE_NAME, name);
        edFragment.setArguments(bundle);
        return edFragment;
    }


    /**
     * 解析当前页面展示的数据记录
     *
     * @param records 后台返回的数据记录
     */
    private void parseCurrentShowRecords(List<Recently6223DetailsRecordsBean.RecordsListBean> records) {
        // Empty values are overwritten with "0" in the bean itself. The float is then truncated
        // toward zero, so "23.7" becomes "23" and "-3.5" becomes "-3". A non-numeric value throws
        // NumberFormatException. A later record of the same type overwrites an earlier one, and
        // unknown types are ignored.
        for (Recently6223DetailsRecordsBean.RecordsListBean r : records) {
            if (TextUtils.isEmpty(r.getValue())) {
                r.setValue("0");
            }
            String value = String.valueOf((int) Float.parseFloat(r.getValue()));
            int dataType = r.getDataType();
            // 记录的数据类型与页面条目编号不同
            switch (dataType) {
                // Record codes here are 1 PM2.5, 2 temperature, 3 humidity, 6 CO2, 16 illumination
                // and 17 noise.
                case 1:
                    currentPM25Value = value;
                    break;
                case 2:
                    currentTempValue = value;
                    break;
                case 3:
                    currentHumidityValue = value;
                    break;
                case 6:
                    currentCo2Value = value;
                    break;
                case 16:
                    currentIlluminationValue = value;
                    break;
                case 17:
                    currentNoiseValue = value;
                    break;
            }
        }
    }

    /**
     * 获取设备的详细记录
     */
    private void queryDetectorDetailRecords(String deviceMac) {
        String timeZone = DateUtils.getUtcTimeZoneOffset();

        // The request is bound until DESTROY, and results are delivered on the main thread so the
        // callback can update views.
        RetrofitClient.getApiService().queryDetectorDetailRecords(deviceMac, timeZone, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Recently6223DetailsRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Recently6223DetailsRecordsBean> dataResponse) {
                        // Starts false, so a non-zero retCode or a null result is shown as
                        // offline. Otherwise a result status of 0 counts as online.
                        boolean isDeviceOnline = false;
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            isDeviceOnline = dataResponse.getResult().getStatus() == 0;
                            List<Recently6223DetailsRecordsBean.RecordsListBean> list = dataResponse.getResult().getRecordsList();
                            if (!BaseFragment.isEmpty(list)) {
                                // Only the first record's time is checked. If it is empty, the
                                // whole list is skipped and the current values stay as they were.
                                if (!TextUtils.isEmpty(list.get(0).getTime())) {
                                    //有时间戳时解析当前页面数据
                                    parseCurrentShowRecords(list);
                                    //刷新页面
                                    setItemData(mCurItem, true);
                                }
                            }
                        }
                        // Runs on every successful poll, not only when data was parsed, so each
                        // 10-second cycle can show or hide the offline dialog.
                        displayOnlineStatus(isDeviceOnline);
                    }
                });
    }

    /**
     * 查询设备是否在线
     */
    private void queryEquipmentStatus(String deviceMac) {
        // Triggered only by tapping the connection icon, separate from the timed polling.
        RetrofitClient.getApiService().queryEquipmentStatus(deviceMac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryEquipmentStatusBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryEquipmentStatusBean> dataResponse) {
                        // Online requires both retCode 0 and a status string exactly equal to
                        // "ONLINE".
                        boolean isOnline = dataResponse.getRetCode() == 0 && "ONLINE".equals(dataResponse.getResult().getStatus());
                        displayOnlineStatus(isOnline);
                    }
                });
    }


    private void queryRecordsByDay(String deviceMac) {
        // Today's date in yyyy-MM-dd form, sent as the "day" parameter with timeType 1.
        String currentTime = DateUtils.formatNow("yyyy-MM-dd");
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", deviceMac);
        //1：查看日数据
        map.put("timeType", 1);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        //查询的日期，格式 yyyy-MM-dd
        map.put("day", currentTime);
        RetrofitClient.getApiService().queryDetectorRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6223AirIndexRecordBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6223AirIndexRecordBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            List<Query6223AirIndexRecordBean.RecordsListBeanX> list = dataResponse.getResult().getRecordsList();
                            // An empty list leaves the history maps and the chart unchanged.
                            if (!BaseFragment.isEmpty(list)) {
                                //只是取每天的详细数据与历史数据展示
                                queryTodayRecordsParse(list);
                                //刷新页面
                                setItemData(mCurItem, true);
                            }
                        }
                    }
                });
    }


    /**
     * Each group carries one dataType and its timed values. Every put is followed by a trim, so no
     * map grows past nine entries even though each poll resends the day's list. Groups with empty
     * lists are skipped.
     */
    private void queryTodayRecordsParse(List<Query6223AirIndexRecordBean.RecordsListBeanX> records) {
        for (Query6223AirIndexRecordBean.RecordsListBeanX r : records) {
            //每种数据类型只保留最近9条
            if (isEmpty(r.getRecordsList())) {
                continue;
            }
            int dataType = r.getDataType();
            for (Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean recordsListBean : r.getRecordsList()) {
                // The key is characters 10 to 15 of the time string. A time shorter than 16
                // characters throws StringIndexOutOfBoundsException, and a null time throws
                // NullPointerException.
                String key = recordsListBean.getTime().substring(10, 16);
                float value = recordsListBean.getValue();
                // Same code-to-metric mapping as parseCurrentShowRecords. Unknown types are
                // dropped.
                switch (dataType) {
                    case 1:
                        mPM25Map.put(key, value);
                        handleDetailRecordsCount(mPM25Map, LINE_CHART_VIEW_XAXIS_NUM);
                        break;
                    case 2:
                        mTemperatureMap.put(key, value);
                        handleDetailRecordsCount(mTemperatureMap, LINE_CHART_VIEW_XAXIS_NUM);
                        break;
                    case 3:
                        mHumidityMap.put(key, value);
                        handleDetailRecordsCount(mHumidityMap, LINE_CHART_VIEW_XAXIS_NUM);
                        break;
                    case 6:
                        mCo2Map.put(key, value);
                        handleDetailRecordsCount(mCo2Map, LINE_CHART_VIEW_XAXIS_NUM);
                        break;
                    case 16:
                        mIlluminationMap.put(key, value);
                        handleDetailRecordsCount(mIlluminationMap, LINE_CHART_VIEW_XAXIS_NUM);
                        break;
                    case 17:
                        mNoiseMap.put(key, value);
                        handleDetailRecordsCount(mNoiseMap, LINE_CHART_VIEW_XAXIS_NUM);
                        break;
                }
            }

        }
    }

    /**
     * Picks both the chart ticks and the progress range from the largest stored illumination
     * value. For example, a max of 1200 is not at most 500 but is at most 2000, so it uses tier 2
     * with a progress maximum of 2000. A max of 30000 uses tier 3 and 65000.
     */
    private void setIlluminationLinear(boolean isAnim) {
        // With no illumination history the progress range and chart fall back to the widest
        // axis and blank labels below.
        List<Float> yAxisTicks;
        float maxProgress;
        List<Float> realData = new ArrayList<>(mIlluminationMap.values());
        if (!isEmpty(realData)) {
            //根据最大值选择Y轴刻度
            float max = Collections.max(realData);
            if (max <= 500) {
                yAxisTicks = mIlluminationYAxisMap.get(1);
                maxProgress = 500;
            } else if (max <= 2000) {
                yAxisTicks = mIlluminationYAxisMap.get(2);
                maxProgress = 2000;
            } else {
                yAxisTicks = mIlluminationYAxisMap.get(3);
                maxProgress = 65000;
            }
        } else {
            yAxisTicks = mIlluminationYAxisMap.get(3);
            maxProgress = 65000;
        }

        //设置进度条最大值
        binding.pb6223RealtimeItem.setProgressMinMax(0, maxProgress);

        //历史数据
        binding.lcv6223Realtime.setData(new ArrayList<>(mIlluminationMap.values()), mIlluminationMap.keySet().size() > 0 ? new ArrayList<>(mIlluminationMap.keySet()) : createDefaultXAxis(), yAxisTicks, isAnim);

    }


    /**
     * Redraws the selected metric. It is called by tile clicks and after each poll response. An
     * item outside the six cases keeps the PM2.5 title and unit, draws no chart and shows "--".
     * The six summary tiles are refreshed in every case.
     */
    private void setItemData(int item, boolean isAnim) {
        String title = AppContext.getInstance().getString(R.string.device_info_pm25);
        String unit = getString(R.string.unit_ugm3);
        String values = null;//用于展示中间的数据
        List<Float> yAxisData;
        // Looked up for every item, but the PM2.5 and illumination cases take their ticks from
        // data-driven methods instead.
        yAxisData = mYAxisMap.get(item);
        switch (item) {
            case DEVICE_INFO_ITEM_CO2:
                title = getString(R.string.device_info_co2);
                unit = getString(R.string.unit_ppm);
                values = currentCo2Value;
                //二氧化碳进度条最大值5000 固定好
                binding.pb6223RealtimeItem.setProgressMinMax(0, 5000);
                //历史数据
                binding.lcv6223Realtime.setData(new ArrayList<>(mCo2Map.values()),
                        mCo2Map.keySet().size() > 0 ? new ArrayList<>(mCo2Map.keySet()) : createDefaultXAxis(), yAxisData, isAnim);
                break;
            case DEVICE_INFO_ITEM_TEMPERATURE:
                title = getString(R.string.device_info_temperature);
                unit = getString(R.string.unit_temperature);
                values = currentTempValue;
                //温度进度条最小值-20，最大值60
                binding.pb6223RealtimeItem.setProgressMinMax(-20, 60);
                //历史数据
                binding.lcv6223Realtime.setData(new ArrayList<>(mTemperatureMap.values()),
                        mTemperatureMap.keySet().size() > 0 ? new ArrayList<>(mTemperatureMap.keySet()) : createDefaultXAxis(), yAxisData, isAnim);
                break;
            // The progress range stays fixed at 0 to 500 while computePmYAxis scales the chart
            // axis to the history.
            case DEVICE_INFO_ITEM_PM25:
                title = getString(R.string.device_info_pm25);
                unit = getString(R.string.unit_ugm3);
                values = currentPM25Value;
                //pm25进度条最最小0，最大值500
                binding.pb6223RealtimeItem.setProgressMinMax(0, 500);
                //历史数据
                binding.lcv6223Realtime.setData(new ArrayList<>(mPM25Map.values()),
                        mPM25Map.keySet().size() > 0 ? new ArrayList<>(mPM25Map.keySet()) : createDefaultXAxis(), computePmYAxis(mPM25Map.values()), isAnim);
                break;
            case DEVICE_INFO_ITEM_HUMIDITY:
                title = getString(R.string.device_info_humidity);
                unit = getString(R.string.unit_humidity);
                values = currentHumidityValue;
                //湿度进度条最最小值20%，最大值100%
                binding.pb6223RealtimeItem.setProgressMinMax(20, 100);
                //历史数据
                binding.lcv6223Realtime.setData(new ArrayList<>(mHumidityMap.values()),
                        mHumidityMap.keySet().size() > 0 ? new ArrayList<>(mHumidityMap.keySet()) : createDefaultXAxis(), yAxisData, isAnim);
                break;
            case DEVICE_INFO_ITEM_NOISE:
                title = getString(R.string.device_info_noise);
                unit = getString(R.string.unit_decibel);
                values = currentNoiseValue;
                //噪音进度条最最小值30，最大值130
                binding.pb6223RealtimeItem.setProgressMinMax(30, 130);
                //历史数据
                binding.lcv6223Realtime.setData(new ArrayList<>(mNoiseMap.values()),
                        mNoiseMap.keySet().size() > 0 ? new ArrayList<>(mNoiseMap.keySet()) : createDefaultXAxis(), yAxisData, isAnim);
                break;
            // setIlluminationLinear sets both the progress range and the chart, because both
            // depend on the data.
            case DEVICE_INFO_ITEM_ILLUMINATION:
                title = getString(R.string.device_info_illuminance);
                unit = getString(R.string.unit_lux);
                //历史数据
                setIlluminationLinear(isAnim);
                values = currentIlluminationValue;
                break;
        }

        // All six tiles update whichever item is selected, showing "--" while a value is null or
        // empty.
        binding.tv6223RealtimeHumidity.setText(TextUtils.isEmpty(currentHumidityValue) ? "--" : currentHumidityValue);
        binding.tv6223RealtimeIllumination.setText(TextUtils.isEmpty(currentIlluminationValue) ? "--" : currentIlluminationValue);
        binding.tv6223RealtimeNoise.setText(TextUtils.isEmpty(currentNoiseValue) ? "--" : currentNoiseValue);
        binding.tv6223RealtimePm25.setText(TextUtils.isEmpty(currentPM25Value) ? "--" : currentPM25Value);
        binding.tv6223RealtimeTemperature.setText(TextUtils.isEmpty(currentTempValue) ? "--" : currentTempValue);
        binding.tv6223RealtimeCo2.setText(TextUtils.isEmpty(currentCo2Value) ? "--" : currentCo2Value);


        // With no value, the progress animator is not called for this redraw.
        if (TextUtils.isEmpty(values)) {
            values = "--";
        } else {
            // Values from parseCurrentShowRecords are already integer strings, so this
            // parse-and-cast keeps the number, for example "-3" becomes -3.
            int value = (int) Double.parseDouble(values);
            binding.pb6223RealtimeItem.setProgressAnimator(value);
        }

        binding.tv6223RealtimeItem.setText(title);
        binding.tv6223RealtimeItemValue.setText(values);
        binding.tv6223RealtimeItemUnit.setText(unit);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments, deviceMac and deviceName stay empty strings and requests go out with
        // an empty mac.
        if (getArguments() != null) {
            deviceMac = getArguments().getString(ARGUMENT_DEVICE_MAC, "");
            deviceName = getArguments().getString(ARGUMENT_DEVICE_NAME, "");
        }
        binding.tv6223RealtimeTitle.setText(deviceName);

        // Scoped to the host activity, so a name change posted to this ViewModel replaces the
        // title. The observer follows this fragment's lifecycle.
        Activity6223ViewModel activity6223ViewModel = new ViewModelProvider(activity).get(Activity6223ViewModel.class);
        activity6223ViewModel.getDeviceName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String newName) {
                binding.tv6223RealtimeTitle.setText(newName);
            }
        });

        //定时查询当天记录与详细记录
        //delay 0s ，interreval 10s
        intervalGetRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * Disposing the old timer first means repeated calls never leave two pollers running. The two
     * requests on each tick are independent, and each calls setItemData when it returns, in
     * whichever order they finish.
     */
    public void intervalGetRealTimeData(long delay, long interval, TimeUnit unit) {
        //清理旧资源
        if (mQueryRecentlyRecordsDisposable != null) {
            mQueryRecentlyRecordsDisposable.dispose();
            mQueryRecentlyRecordsDisposable = null;
        }
        // The timer stops on dispose or at the fragment's DESTROY event, whichever comes first.
        mQueryRecentlyRecordsDisposable = Observable.interval(delay, interval, unit)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(aLong -> {
                    //查询某天的历史数据列表
                    queryRecordsByDay(deviceMac);
                    //查询设备的详细记录
                    queryDetectorDetailRecords(deviceMac);
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the polling timer directly as well as relying on bindUntilEvent.
        stopDisposable(mQueryRecentlyRecordsDisposable);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //查询设备在线状态
        binding.iv6223ConnectState.setOnClickListener(v -> {
            // Shows the result through displayOnlineStatus, like the timed polls.
            queryEquipmentStatus(deviceMac);
        });

        binding.iv6223RealtimeBack.setOnClickListener(v -> activity.finish());

        //pm25
        rxClickById(R.id.rl_6223_realtime_pm25).subscribe(c -> {
            // The guard avoids redrawing, and restarting the chart animation, when the tapped tile
            // is already selected.
            if (mCurItem != DEVICE_INFO_ITEM_PM25) {
                mCurItem = DEVICE_INFO_ITEM_PM25;
                setItemData(mCurItem, true);
            }
        });
        //co2
        rxClickById(R.id.rl_6223_realtime_co2).subscribe(c -> {
            if (mCurItem != DEVICE_INFO_ITEM_CO2) {
                mCurItem = DEVICE_INFO_ITEM_CO2;
                setItemData(mCurItem, true);
            }
        });
        //光照
        rxClickById(R.id.rl_6223_realtime_illumination).subscribe(c -> {
            if (mCurItem != DEVICE_INFO_ITEM_ILLUMINATION) {
                mCurItem = DEVICE_INFO_ITEM_ILLUMINATION;
                setItemData(mCurItem, true);
            }
        });

        rxClickById(R.id.rl_6223_realtime_temperature).subscribe(c -> {
            if (mCurItem != DEVICE_INFO_ITEM_TEMPERATURE) {
                mCurItem = DEVICE_INFO_ITEM_TEMPERATURE;
                setItemData(mCurItem, true);
            }
        });

        rxClickById(R.id.rl_6223_realtime_humidity).subscribe(c -> {
            if (mCurItem != DEVICE_INFO_ITEM_HUMIDITY) {
                mCurItem = DEVICE_INFO_ITEM_HUMIDITY;
                setItemData(mCurItem, true);
            }
        });

        rxClickById(R.id.rl_6150_realtime_noise).subscribe(c -> {
            if (mCurItem != DEVICE_INFO_ITEM_NOISE) {
                mCurItem = DEVICE_INFO_ITEM_NOISE;
                setItemData(mCurItem, true);
            }
        });
    }

    private void showOfflineDialog(boolean isShow) {
        // Skips the dialog when the fragment has no host activity.
        if (activity == null) {
            return;
        }
        // The dialog button takes the host intent's extras, or a new Bundle when there are none.
        // It adds the device type, name and a flag, then opens ResetDeviceActivity with them.
        activity.showOfflineDialog(isShow, R.mipmap.pic_ap_reset_6223_device_01, true, v -> {
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("deviceType", "6223");
            bundle.putString("btName", deviceName);
            //跳转至重置设备页面
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }
}

/*
 * Shows live air readings for one detector, identified by the MAC passed in the arguments, and
 * refreshes them by polling. An Rx interval fires at once and then every 10 seconds. Each tick
 * sends two requests. One fetches today's history into six time-to-value maps, each capped at nine
 * points, that feed the line chart. The other fetches the latest values into six display strings,
 * along with online status and the tamper flag. Both success paths redraw through setItemData for
 * the item in mCurItem, which the tile click listeners change. Detector settings come from the
 * activity-scoped ViewModel and decide whether the tamper alarm dialog may appear.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6223e;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6223AirIndexRecordBean;
import com.pritarel.smarthome.core.bean.Query6223DetectorSettingBean;
import com.pritarel.smarthome.core.bean.QueryEquipmentStatusBean;
import com.pritarel.smarthome.core.bean.Recently6223DetailsRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice6223eRealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.viewmodel.wp6223e.Activity6223eViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * desc   : 空气质量
 */

@SuppressLint("NonConstantResourceId")
public class Device6223eRealtimeFragment extends BaseFragment<FragmentDevice6223eRealtimeBinding> {

    /**
     * Most points kept per chart series: after each insert, handleDetailRecordsCount trims the
     * series map to this many entries, dropping the oldest keys first.
     */
    private final int LINE_CHART_VIEW_XAXIS_NUM = 9;
    /** PM2.5 */
    private final int DEVICE_INFO_ITEM_PM25 = 1;
    /** 电子烟 */
    private final int DEVICE_INFO_ITEM_ELECTRONIC_CIGARETTE = 2;
    /** co2 */
    private final int DEVICE_INFO_ITEM_CO2 = 3;

    /** 温度 */
    private final int DEVICE_INFO_ITEM_TEMPERATURE = 4;
    /** 湿度 */
    private final int DEVICE_INFO_ITEM_HUMIDITY = 5;

    /** 噪声 */
    private final int DEVICE_INFO_ITEM_NOISE = 6;
    /**
     * Fixed English symbols keep the decimal separator a '.', whatever the device locale. Used
     * only for the electronic-cigarette reading, which always gets three decimals, e.g. 0.5
     * becomes "0.500".
     */
    private final DecimalFormat mDecimalFormat = new DecimalFormat("0.000",new DecimalFormatSymbols(Locale.ENGLISH));
    /** PM2.5 Y 轴三个定义+ */
    private final int Y_AXIS_PM25_1 = 0x80;
    /**
     * The 0x80 and 0x90 keys cannot collide with item ids 1 to 6, so both kinds of key share
     * mYAxisMap.
     */
    private final int Y_AXIS_PM25_2 = 0x81;
    private final int Y_AXIS_PM25_3 = 0x82;
    /** 电子烟 Y 轴四个定义+ */
    private final int Y_AXIS_ELECTRONIC_CIGARETTE_1 = 0x90;
    private final int Y_AXIS_ELECTRONIC_CIGARETTE_2 = 0x91;
    private final int Y_AXIS_ELECTRONIC_CIGARETTE_3 = 0x92;
    private final int Y_AXIS_ELECTRONIC_CIGARETTE_4 = 0x93;
    /**
     * The latest reading of each item as text, written by parseCurrentShowRecords. Each stays null
     * until the first detail response and is shown as "--" while null or empty.
     */
    private String currentPM25Value;
    private String currentElectronicCigarette;
    private String currentCo2Value;
    private String currentTempValue;
    private String currentHumidityValue;
    private String currentNoiseValue;
    /**
     * 各项数据对应的Y轴刻度
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        // Keys 1 to 6 hold the fixed tick lists used for CO2, temperature, humidity and noise.
        // PM2.5 and electronic cigarette instead pick one of the 0x8x or 0x9x lists from the data
        // range.
        put(DEVICE_INFO_ITEM_PM25, AxisTickValues.getTicks0To1000Step200());
        put(DEVICE_INFO_ITEM_ELECTRONIC_CIGARETTE, AxisTickValues.getTicks0To2Step04());
        put(DEVICE_INFO_ITEM_CO2, AxisTickValues.getTicks400To5000Step920());
        put(DEVICE_INFO_ITEM_TEMPERATURE, AxisTickValues.getTicks0To50Step10());
        put(DEVICE_INFO_ITEM_HUMIDITY, AxisTickValues.getTicks0To100Step20());
        put(DEVICE_INFO_ITEM_NOISE, AxisTickValues.getTicks30To130Step20());
        put(Y_AXIS_PM25_1, AxisTickValues.createIntRange(0, 100, 20));
        put(Y_AXIS_PM25_2, AxisTickValues.createIntRange(0, 500, 100));
        put(Y_AXIS_PM25_3, AxisTickValues.createIntRange(0, 1000, 200));
        put(Y_AXIS_ELECTRONIC_CIGARETTE_1, AxisTickValues.getTicks0To1Step02());
        put(Y_AXIS_ELECTRONIC_CIGARETTE_2, AxisTickValues.getTicks0To2Step04());
        put(Y_AXIS_ELECTRONIC_CIGARETTE_3, AxisTickValues.getTicks0To25Step005());
        put(Y_AXIS_ELECTRONIC_CIGARETTE_4, AxisTickValues.getTicks0To05Step01());
    }};
    /** 当前选中item */
    private int mCurItem = DEVICE_INFO_ITEM_PM25;
    // 用于存放实时查询的PM2.5记录
    private Map<String, Float> mPM25Map = new LinkedHashMap<>();
    // 用于存放实时查询的电子香烟记录
    private Map<String, Float> mElectronicCigaretteMap = new LinkedHashMap<>();
    //用于存放实时查询的Co2记录
    private Map<String, Float> mCo2Map = new LinkedHashMap<>();
    //用于存放实时查询的温度
    private Map<String, Float> mTemperatureMap = new LinkedHashMap<>();
    //用于存放实时查询的湿度
    private Map<String, Float> mHumidityMap = new LinkedHashMap<>();
    //用于存放实时查询的噪声
    private Map<String, Float> mNoiseMap = new LinkedHashMap<>();
    /**
     * Stays "" when no arguments were supplied, and that empty MAC is then sent in every request.
     */
    private String deviceMac = "";
    private String deviceName = "";
    /**
     * Built on first use and reused, so repeated polls toggle one dialog instead of stacking new
     * ones.
     */
    private BaseDialog dismantlingAlarmDialog;
    /**
     * The polling subscription; intervalGetRealTimeData replaces it, and onDestroy disposes it.
     */
    private Disposable mQueryRecentlyRecordsDisposable;
    private Activity6223eViewModel mViewModel;
    /**
     * Filled by the ViewModel settings observer. While it is null, the tamper dialog is never
     * shown, even if the device reports a tamper event.
     */
    private Query6223DetectorSettingBean settingBean;

    public static final String ARGUMENT_DEVICE_MAC = "argument_device_mac";
    public static final String ARGUMENT_DEVICE_NAME = "argument_device_name";

    /**
     * Puts the MAC and name under the two keys above, which initData reads back with "" as the
     * fallback.
     */
    public static Device6223eRealtimeFragment newInstance(String mac, String name) {
        Bundle bundle = new Bundle();
        Device6223eRealtimeFragment fragment = new Device6223eRealtimeFragment();
        bundle.putString(ARGUMENT_DEVICE_MAC, mac);
        bundle.putString(ARGUMENT_DEVICE_NAME, name);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** 创建默认的x轴数据 */
    private ArrayList<String> createDefaultXAxis() {
        // Thirty-one blank labels give the chart an x axis when the selected series has no records
        // yet.
        ArrayList<String> xAxisList = new ArrayList<>();
        for (int i = 0; i < 31; i++) {
            xAxisList.add(" ");
        }
        return xAxisList;
    }

    /** 根据离线 在线 实时显示对应内容 */
    private void displayOnlineStatus(boolean isOnline) {
        // Runs after every detail poll and every status query. Online hides the host activity's
        // offline dialog and sets the connected icon; offline shows the dialog and sets the other
        // icon.
        if (isOnline) {
            showOfflineDialog(false);
            binding.iv6223eConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            showOfflineDialog(true);
            binding.iv6223eConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
        }
    }

    /** 电子烟y轴坐标设置 */
    private List<Float> getElectronicCigaretteYAxis(Collection<Float> values) {
        // 默认数据
        float dataMax = 2f;
        // An empty or null collection keeps the default maximum of 2, which falls through to the
        // last list. Otherwise the largest value picks the list: a maximum of 0.2 gives the _3
        // ticks, 0.4 gives _4, 0.8 gives _1, and 1.5 gives _2. Each bound is inclusive, so exactly
        // 0.25 still selects _3.
        if (values != null && values.size() != 0) {
            // 获取数据中的最大值
            dataMax = Collections.max(values);
        }
        if (dataMax <= 0.25) {
            return mYAxisMap.get(Y_AXIS_ELECTRONIC_CIGARETTE_3);
        }
        if (dataMax <= 0.5) {
            return mYAxisMap.get(Y_AXIS_ELECTRONIC_CIGARETTE_4);
        }
        if (dataMax <= 1) {
            return mYAxisMap.get(Y_AXIS_ELECTRONIC_CIGARETTE_1);
        }
        return mYAxisMap.get(Y_AXIS_ELECTRONIC_CIGARETTE_2);
    }

    /** pm2.5y轴坐标设置 */
    private List<Float> getPm25YAxis(Collection<Float> values) {
        // Bounds are exclusive: a maximum of exactly 500 gives _2, and exactly 100 gives _1. For
        // example, 620 selects _3, 150 selects _2 and 40 selects _1. An empty or null collection
        // also falls back to _2.
        if (values != null && values.size() > 0) {
            // 获取数据中的最大值
            float dataMax = Collections.max(values);
            if (dataMax > 500) {
                return mYAxisMap.get(Y_AXIS_PM25_3);
            }
            if (dataMax > 100) {
                return mYAxisMap.get(Y_AXIS_PM25_2);
            }
            return mYAxisMap.get(Y_AXIS_PM25_1);
        }
        return mYAxisMap.get(Y_AXIS_PM25_2);
    }

    /**
     * 控制记录条数，超过指定条数时移除最早的记录
     */
    private void handleDetailRecordsCount(Map<String, Float> detailRecords, int number) {
        // A null or empty map is left as is.
        if (detailRecords == null || detailRecords.isEmpty()) {
            return;
        }

        // Looping over a copy of the keys lets entries be removed without breaking iteration over
        // the map's own key set. In a LinkedHashMap the copy is in insertion order, so the oldest
        // keys go first until the size reaches the limit: 11 entries with a limit of 9 loses its
        // first two. Putting an existing key keeps that key's original position, so a re-fetched
        // time slot is not treated as newer.
        List<String> detailKey = new ArrayList<>(detailRecords.keySet());
        for (String currentKey : detailKey) {
            if (detailRecords.size() > number) {
                detailRecords.remove(currentKey);
            }
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice6223eRealtimeBinding createViewBinding(final LayoutInflater inflater, final ViewGroup container) {
        return FragmentDevice6223eRealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        // Reads the device identity and sets the title. It then starts polling with no initial
        // delay and a 10-second period, so the first requests go out straight away.
        if (getArguments() != null) {
            deviceMac = getArguments().getString(ARGUMENT_DEVICE_MAC, "");
            deviceName = getArguments().getString(ARGUMENT_DEVICE_NAME, "");
        }
        binding.tv6223eRealtimeTitle.setText(deviceName);
        // 开始获取RealTime数据
        intervalGetRealTimeData(0,10,TimeUnit.SECONDS);
    }

    @Override
    public void initView() {
        // The settings request only starts a fetch; its result reaches settingBean through the
        // observer registered in initViewModel.
        initViewModel();
        mViewModel.queryDeviceSettings();
    }

    private void initViewModel() {
        // Scoping to the activity means this fragment shares one ViewModel instance with anything
        // else in the same activity that asks for this class.
        mViewModel = new ViewModelProvider(activity).get(Activity6223eViewModel.class);
        mViewModel.getDeviceName().observe(this, s -> binding.tv6223eRealtimeTitle.setText(s));
        mViewModel.getSettingData().observe(this, deviceSettingBean -> this.settingBean = deviceSettingBean);
    }

    /** RealTime数据间隔获取 */
    public void intervalGetRealTimeData(long initialDelay, long period,TimeUnit timeUnit) {
        // Disposing the previous timer first means calling this again restarts polling rather than
        // running two timers side by side.
        if (mQueryRecentlyRecordsDisposable != null) {
            mQueryRecentlyRecordsDisposable.dispose();
            mQueryRecentlyRecordsDisposable = null;
        }
        // Each tick fires both requests without waiting for earlier responses to arrive, so slow
        // replies can overlap. Binding to DESTROY ends the timer together with the fragment.
        mQueryRecentlyRecordsDisposable = Observable.interval(initialDelay, period, timeUnit)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(time -> {
                    queryRecordsByDay(deviceMac);
                    queryDetectorDetailRecords(deviceMac);
                });
    }

    private void queryRecordsByDay(String mac) {
        // 查询当天的记录数据
        String day = DateUtils.formatNow("yyyy-MM-dd");
        // Asks for today's records: the day is formatted now as yyyy-MM-dd and sent with the
        // device's UTC offset and timeType 1.
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", mac);
        params.put("timeType", 1);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", day);
        RetrofitClient.getApiService().queryDetectorRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6223AirIndexRecordBean>>(activity, false) {
                    @Override
                    public void onSuccess(final DataResponse<Query6223AirIndexRecordBean> response) {
                        // A non-zero retCode or a missing result leaves the maps and chart as they
                        // are, with no redraw.
                        if (response.getRetCode() != 0 || response.getResult() == null) {
                            return;
                        }
                        List<Query6223AirIndexRecordBean.RecordsListBeanX> recordsTotal = response.getResult().getRecordsList();
                        if (!isEmpty(recordsTotal)) {
                            queryTodayRecordsParse(recordsTotal);
                            // 绘图
                            setItemData(mCurItem, true);
                        }
                    }
                });
    }

    private void queryTodayRecordsParse(final List<Query6223AirIndexRecordBean.RecordsListBeanX> recordsTotal) {
        for (Query6223AirIndexRecordBean.RecordsListBeanX recordsListBeanX : recordsTotal) {
            // Each group carries a single dataType for all of its records, and groups with no
            // records are skipped.
            if (isEmpty(recordsListBeanX.getRecordsList())) {
                continue;
            }
            int dataType = recordsListBeanX.getDataType();
            for (Query6223AirIndexRecordBean.RecordsListBeanX.RecordsListBean detailsRecords : recordsListBeanX.getRecordsList()) {
                String time = detailsRecords.getTime();
                // Characters 10 through 15 of the time string become the chart label and map key.
                // A time string shorter than 16 characters throws here, and two records with the
                // same six-character slice overwrite each other.
                String timeValue = time.substring(10, 16);
                float value = detailsRecords.getValue();
                switch (dataType) {
                    case 1:
                        // pm2.5
                        mPM25Map.put(timeValue, value);
                        // Trimming after every put keeps each series at no more than
                        // LINE_CHART_VIEW_XAXIS_NUM points. Data types not matched by this switch
                        // are ignored.
                        handleDetailRecordsCount(mPM25Map, LINE_CHART_VIEW_XAXIS_NUM);
                        break;
                    case 2: // 温度
                        mTemperatureMap.put(timeValue, value);
                        handleDetailRecordsCount(mTemperatureMap, LINE_CHART_VIEW_XAXIS_NUM);
                        break;
                    case 3://湿度
                        mHumidityMap.put(timeValue, value);
                        handleDetailRecordsCount(mHumidityMap, LINE_CHART_VIEW_XAXIS_NUM);
                        break;
                    case 17://噪音
                        mNoiseMap.put(timeValue, value);
                        handleDetailRecordsCount(mNoiseMap, LINE_CHART_VIEW_XAXIS_NUM);
                        break;
                    case 19:// 电子烟
                        mElectronicCigaretteMap.put(timeValue, value);
                        handleDetailRecordsCount(mElectronicCigaretteMap, LINE_CHART_VIEW_XAXIS_NUM);
                        break;
                    case 6://Co2
                        mCo2Map.put(timeValue, value);
                        handleDetailRecordsCount(mCo2Map, LINE_CHART_VIEW_XAXIS_NUM);
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the polling timer when the fragment is destroyed.
        stopDisposable(mQueryRecentlyRecordsDisposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Tapping the connection icon asks the server for online status and updates the icon and
        // offline dialog to match.
        binding.iv6223eConnectState.setOnClickListener(v -> {
            // 用户点击事件以及查询设备在线状态
            queryEquipmentStatus(deviceMac);
        });
        binding.iv6223eRealtimeBack.setOnClickListener(v -> activity.finish());
        // 点击pm2.5时候更新绘图数据
        rxClickById(R.id.rl_6223e_realtime_pm25).subscribe(e -> {
            // Tapping the tile that is already selected does nothing, which avoids replaying the
            // chart animation.
            if (mCurItem != DEVICE_INFO_ITEM_PM25) {
                mCurItem = DEVICE_INFO_ITEM_PM25;
                setItemData(mCurItem, true);
            }
        });
        // 点击电子烟时候更新绘图数据
        rxClickById(R.id.rl_6223e_realtime_electronic_cigarette).subscribe(e -> {
            if (mCurItem != DEVICE_INFO_ITEM_ELECTRONIC_CIGARETTE) {
                mCurItem = DEVICE_INFO_ITEM_ELECTRONIC_CIGARETTE;
                setItemData(mCurItem, true);
            }
        });
        rxClickById(R.id.rl_6223e_realtime_co2).subscribe(e -> {
            if (mCurItem != DEVICE_INFO_ITEM_CO2) {
                mCurItem = DEVICE_INFO_ITEM_CO2;
                setItemData(mCurItem, true);
            }
        });
        rxClickById(R.id.rl_6223e_realtime_temperature).subscribe(e -> {
            if (mCurItem != DEVICE_INFO_ITEM_TEMPERATURE) {
                mCurItem = DEVICE_INFO_ITEM_TEMPERATURE;
                setItemData(mCurItem, true);
            }
        });
        rxClickById(R.id.rl_6223e_realtime_humidity).subscribe(e -> {
            if (mCurItem != DEVICE_INFO_ITEM_HUMIDITY) {
                mCurItem = DEVICE_INFO_ITEM_HUMIDITY;
                setItemData(mCurItem, true);
            }
        });
        // The noise tile is found through the rl_6150_realtime_noise id in this fragment's layout.
        rxClickById(R.id.rl_6150_realtime_noise).subscribe(e -> {
            if (mCurItem != DEVICE_INFO_ITEM_NOISE) {
                mCurItem = DEVICE_INFO_ITEM_NOISE;
                setItemData(mCurItem, true);
            }
        });
    }

    /**
     * Redraws everything for the selected item. Each case sets the progress bar range, the chart
     * title and unit, and the chart data. The values and x labels come from the item's map, with
     * 31 blanks when that map is empty. PM2.5 and electronic cigarette get y ticks scaled to their
     * data; the other items use their fixed list. An id outside 1 to 6 only refreshes the six tile
     * labels, still showing the PM2.5 name and unit.
     */
    private void setItemData(final int curItem, boolean isAnim) {
        List<Float> yAxisList = null;
        String curItemName = AppContext.getInstance().getString(R.string.device_info_pm25);
        String value = null, unit;
        unit = getString(R.string.unit_ugm3);
        switch (curItem) {
            case DEVICE_INFO_ITEM_PM25:
                curItemName = getString(R.string.device_info_pm25);
                value = currentPM25Value;
                unit = getString(R.string.unit_ugm3);
                yAxisList = mYAxisMap.get(DEVICE_INFO_ITEM_PM25);
                // The bar ranges per item are: PM2.5 0 to 1000, electronic cigarette 0 to 2, CO2 0
                // to 5000, temperature -20 to 60, humidity 20 to 100, and noise 30 to 130.
                binding.pb6223eRealtimeItem.setProgressMinMax(0, 1000);
                binding.lcv6223eRealtime.setLineChartName(curItemName);
                binding.lcv6223eRealtime.setUnitText(unit);
                binding.lcv6223eRealtime.setData(new ArrayList<>(mPM25Map.values()),
                        mPM25Map.keySet().size() > 0 ? new ArrayList<>(mPM25Map.keySet()) : createDefaultXAxis(),
                        getPm25YAxis(mPM25Map.values()),
                        isAnim);
                break;
            case DEVICE_INFO_ITEM_ELECTRONIC_CIGARETTE:
                curItemName = getString(R.string.device_info_electronic_cigarette);
                value = currentElectronicCigarette;
                unit = getString(R.string.unit_mgm3);
                yAxisList = mYAxisMap.get(DEVICE_INFO_ITEM_ELECTRONIC_CIGARETTE);
                binding.pb6223eRealtimeItem.setProgressMinMax(0, 2);
                binding.lcv6223eRealtime.setLineChartName(curItemName);
                binding.lcv6223eRealtime.setUnitText(unit);
                binding.lcv6223eRealtime.setData(new ArrayList<>(mElectronicCigaretteMap.values()),
                        mElectronicCigaretteMap.keySet().size() > 0 ? new ArrayList<>(mElectronicCigaretteMap.keySet()) : createDefaultXAxis(),
                        getElectronicCigaretteYAxis(mElectronicCigaretteMap.values()),
                        isAnim);
                break;
            case DEVICE_INFO_ITEM_CO2:
                curItemName = getString(R.string.device_info_co2);
                value = currentCo2Value;
                unit = getString(R.string.unit_ppm);
                yAxisList = mYAxisMap.get(DEVICE_INFO_ITEM_CO2);
                binding.pb6223eRealtimeItem.setProgressMinMax(0, 5000);
                binding.lcv6223eRealtime.setLineChartName(curItemName);
                binding.lcv6223eRealtime.setUnitText(unit);
                binding.lcv6223eRealtime.setData(new ArrayList<>(mCo2Map.values()),
                        mCo2Map.keySet().size() > 0 ? new ArrayList<>(mCo2Map.keySet()) : createDefaultXAxis(),
                        yAxisList, isAnim);
                break;
            case DEVICE_INFO_ITEM_TEMPERATURE:
                curItemName = getString(R.string.device_info_temperature);
                value = currentTempValue;
                unit = getString(R.string.unit_temperature);
                yAxisList = mYAxisMap.get(DEVICE_INFO_ITEM_TEMPERATURE);
                binding.pb6223eRealtimeItem.setProgressMinMax(-20, 60);
                binding.lcv6223eRealtime.setLineChartName(curItemName);
                binding.lcv6223eRealtime.setUnitText(unit);
                binding.lcv6223eRealtime.setData(new ArrayList<>(mTemperatureMap.values()),
                        mTemperatureMap.keySet().size() > 0 ? new ArrayList<>(mTemperatureMap.keySet()) : createDefaultXAxis(),
                        yAxisList, isAnim);
                break;
            case DEVICE_INFO_ITEM_HUMIDITY:
                curItemName = getString(R.string.device_info_humidity);
                value = currentHumidityValue;
                unit = getString(R.string.unit_humidity);
                yAxisList = mYAxisMap.get(DEVICE_INFO_ITEM_HUMIDITY);
                binding.pb6223eRealtimeItem.setProgressMinMax(20, 100);
                binding.lcv6223eRealtime.setLineChartName(curItemName);
                binding.lcv6223eRealtime.setUnitText(unit);
                binding.lcv6223eRealtime.setData(new ArrayList<>(mHumidityMap.values()),
                        mHumidityMap.keySet().size() > 0 ? new ArrayList<>(mHumidityMap.keySet()) : createDefaultXAxis(),
                        yAxisList, isAnim);
                break;
            case DEVICE_INFO_ITEM_NOISE:
                curItemName = getString(R.string.device_info_noise);
                value = currentNoiseValue;
                unit = getString(R.string.unit_decibel);
                yAxisList = mYAxisMap.get(DEVICE_INFO_ITEM_NOISE);
                binding.pb6223eRealtimeItem.setProgressMinMax(30, 130);
                binding.lcv6223eRealtime.setLineChartName(curItemName);
                binding.lcv6223eRealtime.setUnitText(unit);
                binding.lcv6223eRealtime.setData(new ArrayList<>(mNoiseMap.values()),
                        mNoiseMap.keySet().size() > 0 ? new ArrayList<>(mNoiseMap.keySet()) : createDefaultXAxis(),
                        yAxisList, isAnim);
                break;
            default:
                break;
        }
        // All six tile labels are refreshed on every call, not only the selected one.
        binding.tv6223eRealtimePm25.setText(TextUtils.isEmpty(currentPM25Value) ? "--" : currentPM25Value);
        binding.tv6223eRealtimeElectronicCigarette.setText(TextUtils.isEmpty(currentElectronicCigarette) ? "--" : currentElectronicCigarette);
        binding.tv6223eRealtimeCo2.setText(TextUtils.isEmpty(currentCo2Value) ? "--" : currentCo2Value);
        binding.tv6223eRealtimeTemperature.setText(TextUtils.isEmpty(currentTempValue) ? "--" : currentTempValue);
        binding.tv6223eRealtimeHumidity.setText(TextUtils.isEmpty(currentHumidityValue) ? "--" : currentHumidityValue);
        binding.tv6223eRealtimeNoise.setText(TextUtils.isEmpty(currentNoiseValue) ? "--" : currentNoiseValue);

        // The progress bar moves only when the selected value is non-empty. A value of "--" or
        // unparseable text animates it to 0. A null or empty value leaves the bar where it was and
        // shows "--" as the value label.
        float dp = 0F;
        if (!TextUtils.isEmpty(value)) {
            if (!"--".equals(value)) {
                try {
                    dp = Float.parseFloat(value);
                } catch (Exception e) {
                    LogUtils.error(e.getMessage());
                }
            }
            binding.pb6223eRealtimeItem.setProgressAnimator(dp);
        } else {
            value = "--";
        }
        binding.tv6223eRealtimeItem.setText(curItemName);
        binding.tv6223eRealtimeItemValue.setText(value);
        binding.tv6223eRealtimeItemUnit.setText(unit);
    }

    private void queryDetectorDetailRecords(String macAddress) {
        String timeZone = DateUtils.getUtcTimeZoneOffset();
        RetrofitClient.getApiService().queryDetectorDetailRecords(macAddress, timeZone, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Recently6223DetailsRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(final DataResponse<Recently6223DetailsRecordsBean> response) {
                        // Starts as false, so a failed retCode or missing result still marks the
                        // device offline below.
                        boolean onlineStatus = false;
                        if (response.getRetCode() == 0 && response.getResult() != null) {

                            // 当前实时在线状态：0 为在线
                            onlineStatus = response.getResult().getStatus() == 0;
                            // 当前是否拆离状态：0没有拆离 1拆离报警
                            boolean dismantlingAlarm = response.getResult().getIsShake() == 1;
                            // 是否应该显示防拆报警弹窗
                            boolean shouldShowDismantlingAlarm = dismantlingAlarm
                                    && settingBean != null && settingBean.getIsAlarm() == 1;
                            // 弹窗防拆报警弹窗
                            showDismantlingAlarmDialog(shouldShowDismantlingAlarm);
                            List<Recently6223DetailsRecordsBean.RecordsListBean> recordsTotal = response.getResult().getRecordsList();
                            if (!isEmpty(recordsTotal)) {
                                List<Recently6223DetailsRecordsBean.RecordsListBean> currentRecords = recordsTotal;
                                // Only the first record's time is checked; if it is non-empty, the
                                // whole list is parsed and the chart redrawn.
                                if (!TextUtils.isEmpty(currentRecords.get(0).getTime())) {
                                    parseCurrentShowRecords(currentRecords);
                                    // 绘图
                                    setItemData(mCurItem, true);
                                }
                            }
                        }
                        // Runs on every successful response, so the icon and offline dialog follow
                        // each 10-second poll.
                        displayOnlineStatus(onlineStatus);
                    }
                });
    }

    private void parseCurrentShowRecords(final List<Recently6223DetailsRecordsBean.RecordsListBean> currentRecords) {
        for (Recently6223DetailsRecordsBean.RecordsListBean recordsListBean : currentRecords) {
            // 数值为null时，设置为0
            if (TextUtils.isEmpty(recordsListBean.getValue())) {
                recordsListBean.setValue("0");
            }
            // The int cast truncates toward zero: "23.7" becomes "23" and "-3.9" becomes "-3".
            // Text that does not parse as a float throws NumberFormatException out of this loop.
            String value = String.valueOf((int) Float.parseFloat(recordsListBean.getValue()));
            switch (recordsListBean.getDataType()) {
                case 1: //pm2.5
                    currentPM25Value = value;
                    break;
                case 2: //温度
                    currentTempValue = value;
                    break;
                case 3://湿度
                    currentHumidityValue = value;
                    break;
                case 6://Co2
                    currentCo2Value = value;
                    break;
                case 17:// 噪音
                    currentNoiseValue = value;
                    break;
                case 19:// 电子烟
                    // Electronic-cigarette readings above 10 are shown as "--". Anything else gets
                    // three decimals, so "12" shows "--" and "0.5" shows "0.500". The truncated
                    // integer text above is not used for this type.
                    if (Float.parseFloat(recordsListBean.getValue()) > 10) {
                        currentElectronicCigarette = "--";
                    } else {
                        currentElectronicCigarette = mDecimalFormat.format(Float.parseFloat(recordsListBean.getValue()));
                    }
                    break;
            }
        }
    }

    private void queryEquipmentStatus(String mac) {
        RetrofitClient.getApiService().queryEquipmentStatus(mac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryEquipmentStatusBean>>(activity, false) {
                    @Override
                    public void onSuccess(final DataResponse<QueryEquipmentStatusBean> response) {
                        // Online only when retCode is 0 and the result's status equals "ONLINE"
                        // exactly, case included.
                        boolean onlineStatus = response.getRetCode() == 0
                                && "ONLINE".equals(response.getResult().getStatus());
                        displayOnlineStatus(onlineStatus);
                    }
                });
    }

    private void showDismantlingAlarmDialog(boolean isShow) {
        // Built once with two dismiss buttons and made cancelable. Later calls reuse it, and the
        // dialog keeps the context it was created with.
        if (dismantlingAlarmDialog == null) {
            dismantlingAlarmDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_6223_device_prevent_dismantling_alarm)
                    .setCancelable(true)
                    .create();
            View ivPopBack = dismantlingAlarmDialog.findViewById(R.id.iv_6223_prevent_dismantling_alarm_back);
            View btConfirm = dismantlingAlarmDialog.findViewById(R.id.bt_prevent_dismantling_alarm_confirm);
            ivPopBack.setOnClickListener(v -> {
                dismantlingAlarmDialog.dismiss();
            });
            btConfirm.setOnClickListener(v -> {
                dismantlingAlarmDialog.dismiss();
            });
        }
        // Called on each detail poll, so a dialog the user closed opens again on the next tick
        // while the tamper condition and alarm setting both still hold.
        if (isShow) {
            dismantlingAlarmDialog.show();
        } else {
            dismantlingAlarmDialog.dismiss();
        }
    }

    private void showOfflineDialog(boolean show) {
        // Without a host activity there is nothing to show the dialog on, so the call returns.
        if (this.activity == null) {
            return;
        }
        // The dialog action opens ResetDeviceActivity with the host activity's intent extras, or
        // an empty Bundle if there are none. It adds a deviceType of "6224", the device name as
        // btName, and a boolean flag.
        this.activity.showOfflineDialog(show, R.mipmap.pic_ap_reset_6223_device_01, true, v -> {
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("deviceType", "6224");
            bundle.putString("btName", deviceName);
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }

}

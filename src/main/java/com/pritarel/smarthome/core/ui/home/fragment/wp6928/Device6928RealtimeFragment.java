/*
 * Shows live and same-day air readings (PM2.5, PM1, PM10 and a particle count) for one Bluetooth
 * device, with a progress gauge for the selected item and a line chart of up to 31 points. Device
 * and activity events arrive on the main thread as String arrays whose first element is an action
 * tag; hex fields are parsed into string values, and interval packets also append chart points and
 * time labels. Today's history is fetched over the network on start and on request, and replaces
 * the chart series. setListener registers with EventBus and onDestroy unregisters, so both must
 * run in that order.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6928;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6003RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.HazardAssessmentUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice6928RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 空气质量检测仪实时数据界面
 */
public class Device6928RealtimeFragment extends BaseFragment<FragmentDevice6928RealtimeBinding> {
    /**
     * 设备信息显示的项
     */
    private static final int DEVICE_6928_INFO_ITEM_PM25 = 0;
    private static final int DEVICE_6928_INFO_ITEM_PM1 = 1;
    private static final int DEVICE_6928_INFO_ITEM_PM10 = 2;
    /**
     * Besides selecting the displayed item, value 3 is also the key of the particle chart's fixed
     * y-axis ticks in mYAxisMap.
     */
    private static final int DEVICE_6928_INFO_ITEM_PARTICLES = 3;

    /**
     * y坐标上的数据
     */
    private final int Y_AXIS_PM25_1 = 128;
    /**
     * These keys sit above the item indices 0 to 3, so the three PM scales and the particle scale
     * share one map without colliding.
     */
    private final int Y_AXIS_PM25_2 = 129;
    private final int Y_AXIS_PM25_3 = 130;

    /**
     * 设备电池电量显示图片
     */
    private int[] mBatteryPowerIcon = new int[]{R.mipmap.ic_battery_0, R.mipmap.ic_battery_1, R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3, R.mipmap.ic_battery_4, R.mipmap.ic_battery_5, R.mipmap.ic_battery_charge,
            R.mipmap.ic_battery_5};

    /**
     * 时间转换工具
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Both come from the fragment arguments; the address gates the history query and the name can
     * be replaced by a rename event.
     */
    private String mBtAddress, mBtName;

    /**
     * 当前显示的项目
     */
    private int mCurItem = DEVICE_6928_INFO_ITEM_PM25;

    /**
     * 设备数据
     */
    private String mPm1Value = "0", mPm10Value = "0", mPm25Value = "0", mParticlesValue = "0";

    /**
     * 历史数据日期
     */
    private StringBuilder mDateSb = new StringBuilder();
    /**
     * Two-digit "hour:minute" label built by getRecordDate from the latest interval packet and
     * used as the next x-axis label.
     */
    private String mRecordDate;

    /**
     * 实时数据展示的坐标和数据
     */
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;
    /**
     * Starts at -1 so the first battery reading always differs and the icon is shown.
     */
    private int mBatteryPower = -1;
    private Map<Integer, List<Float>> mYAxisMap;
    /**
     * Holds exactly 31 labels once initData runs; a single space marks a slot not yet filled.
     */
    List<String> mXAxisList;
    /**
     * Each series keeps at most 31 values, dropping the oldest, so it lines up with the 31 x-axis
     * slots.
     */
    List<Float> mPm25Datas, mPm1Datas, mPm10Datas, mParticlesDatas;

    @Override
    public FragmentDevice6928RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice6928RealtimeBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    public Device6928RealtimeFragment() {
        // Tick lists: 0 to 100 step 20, 0 to 500 step 100, 0 to 1000 step 200, plus the particle
        // scale keyed by item index 3.
        mYAxisMap = new HashMap() {
            {
                put(Y_AXIS_PM25_1, AxisTickValues.createIntRange(0, 100, 20));
                put(Y_AXIS_PM25_2, AxisTickValues.createIntRange(0, 500, 100));
                put(Y_AXIS_PM25_3, AxisTickValues.createIntRange(0, 1000, 200));
                put(DEVICE_6928_INFO_ITEM_PARTICLES, AxisTickValues.getTicks0To10000Step2000());
            }
        };
        mXAxisList = new ArrayList<>();
        mPm25Datas = new ArrayList<>();
        mPm1Datas = new ArrayList<>();
        mPm10Datas = new ArrayList<>();
        mParticlesDatas = new ArrayList<>();
    }

    /**
     * The bundle must carry "btAddress" and "btName"; initData reads them through getArguments().
     */
    public static Device6928RealtimeFragment newFragment(Bundle bundle) {
        Device6928RealtimeFragment fragment = new Device6928RealtimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtAddress = getArguments().getString("btAddress");
        mBtName = getArguments().getString("btName");

        // History is only requested when an address was passed; otherwise the chart starts empty.
        if (!TextUtils.isEmpty(mBtAddress)) {
            queryRecordsToday(mBtAddress);
        }

        // 初始化X轴集合
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            // These placeholders give parseData slots to overwrite by index and let setDeviceData
            // find the first free slot with indexOf(" ").
            mXAxisList.add(" ");
        }

        // 设置设备名字
        binding.tv6928RealtimeTitle.setText(mBtName);
        // The first render uses the "0" defaults, which Float.parseFloat in setItemData can read.
        setItemData(mCurItem, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call made in setListener so the bus keeps no reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] data) {
        // Stays false unless the tag is an interval packet; with false, values and text are
        // refreshed but no chart points or labels are added.
        boolean realtimeData = false;
        switch (data[0]) {
            case "Device6928Activity.CONNECT_6928_DEVICE_FAILURE": // 设备连接失败
                binding.iv6928RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity,
                        R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;
            case "Device6928Activity.CONNECT_6928_DEVICE_SUCCESS": // 设备连接成功
                binding.iv6928RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity,
                        R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                break;
            case "Device6928Activity.DISCONNECT_6928_DEVICE": // 设备断开连接
                binding.iv6928RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity,
                        R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;
            case "Device6928Activity.REALTIME_6928_DATA":
                // Plain packets also carry the battery level at data[8]; interval packets skip
                // this.
                setBatteryPowerShow(data);
                // Two hex bytes form one 16-bit value, e.g. "01" and "2C" give 0x012C = 300.
                mPm1Value = String.valueOf(Integer.parseInt(data[9].concat(data[10]), 16));
                mPm25Value = String.valueOf(Integer.parseInt(data[11].concat(data[12]), 16));
                mPm10Value = String.valueOf(Integer.parseInt(data[13].concat(data[14]), 16));
                // The int product is computed first, then scaled as a double and truncated; e.g.
                // PM2.5 of 40 gives 40 * 6250 = 250000, * 3.53 = 882500, / 1000 = 882.5, shown as
                // 882. Even 65535 * 6250 stays within int range.
                mParticlesValue = String.valueOf((int) (Integer.parseInt(mPm25Value) * 6250 * 3.53 / 1000));
                setDeviceData(realtimeData);
                break;
            case "Device6928Activity.REALTIME_6928_DATA_INTERVAL":
                // Interval packets extend the chart; data[4] and data[5] hold the hex hour and
                // minute for the label.
                realtimeData = true;
                mPm1Value = String.valueOf(Integer.parseInt(data[9].concat(data[10]), 16));
                mPm25Value = String.valueOf(Integer.parseInt(data[11].concat(data[12]), 16));
                mPm10Value = String.valueOf(Integer.parseInt(data[13].concat(data[14]), 16));
                mParticlesValue = String.valueOf((int) (Integer.parseInt(mPm25Value) * 6250 * 3.53 / 1000));
                mRecordDate = getRecordDate(data);
                setDeviceData(realtimeData);
                break;
            case "Device6928Activity.QUERY_6928_TODAY_RECORDS": // 当天的历史数据
                if (!TextUtils.isEmpty(mBtAddress)) {
                    queryRecordsToday(mBtAddress);
                }
                // Redraws the current values while the new history request runs; the response
                // later redraws the chart.
                setDeviceData(realtimeData);
                break;
            case "Device6928Activity.QUERY_6928_MOST_RECENTLY_DETAIL_RECORDS":
                // 最近的历史数据
                mPm1Value = data[1];
                mPm10Value = data[2];
                mPm25Value = data[3];
                mParticlesValue = data[4];
                setDeviceData(realtimeData);
                break;
            case "Device6928Activity.SETTINGS_6928_UPDATE_DEVICE_NAME":
                mBtName = data[1];
                // 设置设备名字
                binding.tv6928RealtimeTitle.setText(mBtName);
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_6928_realtime_back).subscribe(o -> activity.finish());
        // Tapping the connection icon asks the activity to reconnect; 1000L is passed as the
        // second click argument.
        rxClickById(R.id.iv_6928_realtime_connect_state, 1000L)
                .subscribe(o -> EventBus.getDefault().post(new String[]{"Device6928Activity.RE_CONNECT_6928_DEVICE"}));
        rxClickById(R.id.rl_6928_realtime_pm25).subscribe(o -> {
            // Re-selecting the shown item does nothing, so the chart animation only runs on a real
            // change.
            if (mCurItem != DEVICE_6928_INFO_ITEM_PM25) {
                mCurItem = DEVICE_6928_INFO_ITEM_PM25;
                setItemData(mCurItem, true);
            }
        });
        rxClickById(R.id.rl_6928_realtime_pm1).subscribe(o -> {
            if (mCurItem != DEVICE_6928_INFO_ITEM_PM1) {
                mCurItem = DEVICE_6928_INFO_ITEM_PM1;
                setItemData(mCurItem, true);
            }
        });
        rxClickById(R.id.rl_6928_realtime_pm10).subscribe(o -> {
            if (mCurItem != DEVICE_6928_INFO_ITEM_PM10) {
                mCurItem = DEVICE_6928_INFO_ITEM_PM10;
                setItemData(mCurItem, true);
            }
        });
        rxClickById(R.id.rl_6928_realtime_particles).subscribe(o -> {
            if (mCurItem != DEVICE_6928_INFO_ITEM_PARTICLES) {
                mCurItem = DEVICE_6928_INFO_ITEM_PARTICLES;
                setItemData(mCurItem, true);
            }
        });
    }

    private void setItemData(int curItem, boolean isNeedAnimal) {
        switch (curItem) {
            case DEVICE_6928_INFO_ITEM_PM25:
                // PM items use a 0 to 500 gauge and a y-axis chosen from the data's maximum.
                setProgressDate(0f, 500f, getString(R.string.device_info_pm25), mPm25Value,
                        getString(R.string.unit_ugm3),
                        HazardAssessmentUtils.getNoiseAssessment(Float.parseFloat(mPm25Value), activity));
                binding.lcv6928Realtime.setData(mPm25Datas, mXAxisList, computePmYAxis(mPm25Datas), isNeedAnimal);
                break;
            case DEVICE_6928_INFO_ITEM_PM1:
                setProgressDate(0f, 500f, getString(R.string.device_info_pm1), mPm1Value,
                        getString(R.string.unit_ugm3),
                        HazardAssessmentUtils.getNoiseAssessment(Float.parseFloat(mPm1Value), activity));
                binding.lcv6928Realtime.setData(mPm1Datas, mXAxisList, computePmYAxis(mPm1Datas), isNeedAnimal);
                break;
            case DEVICE_6928_INFO_ITEM_PM10:
                setProgressDate(0f, 500f, getString(R.string.device_info_pm10), mPm10Value,
                        getString(R.string.unit_ugm3),
                        HazardAssessmentUtils.getNoiseAssessment(Float.parseFloat(mPm10Value), activity));
                binding.lcv6928Realtime.setData(mPm10Datas, mXAxisList, computePmYAxis(mPm10Datas), isNeedAnimal);
                break;
            case DEVICE_6928_INFO_ITEM_PARTICLES:
                // The particle count uses a 0 to 10000 gauge and a fixed y-axis instead of
                // computePmYAxis.
                setProgressDate(0f, 10000f, getString(R.string.device_info_particles), mParticlesValue,
                        getString(R.string.unit_ugm3),
                        HazardAssessmentUtils.getNoiseAssessment(Float.parseFloat(mPm1Value), activity));
                // curItem is 3 here, the key under which the constructor stored the particle
                // ticks.
                binding.lcv6928Realtime.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(curItem), isNeedAnimal);
                break;
        }
    }

    /**
     * Picks the smallest scale covering the series maximum; e.g. a max of 120 is over 100 but not
     * over 500, so the 0 to 500 scale is used.
     */
    private List<Float> computePmYAxis(Collection<Float> pmData) {
        if (pmData != null && pmData.size() > 0) {
            float maxValue = Collections.max(pmData);
            if (maxValue > 500) {
                return mYAxisMap.get(Y_AXIS_PM25_3);
            } else if (maxValue > 100) {
                return mYAxisMap.get(Y_AXIS_PM25_2);
            } else {
                return mYAxisMap.get(Y_AXIS_PM25_1);
            }
        }
        // A null or empty series falls back to the 0 to 500 scale.
        return mYAxisMap.get(Y_AXIS_PM25_2);
    }

    private String getRecordDate(String[] data) {
        // The builder is reused across packets, so it is cleared first.
        mDateSb.delete(0, mDateSb.length());
        // Each hex field becomes a zero-padded decimal, e.g. "0A" and "05" give "10:05".
        mDateSb.append(mDecimalFormat.format(Integer.parseInt(data[4], 16))).append(":");
        mDateSb.append(mDecimalFormat.format(Integer.parseInt(data[5], 16)));
        return mDateSb.toString();
    }

    /**
     * Called from event handling; chart lists and labels change here, and the view updates are
     * posted to the UI thread.
     */
    private void setDeviceData(boolean realtimeData) {
        // 设置点状折线图数据
        if (realtimeData) {
            addLineChartViewData(mPm1Value, mPm1Datas);
            addLineChartViewData(mPm10Value, mPm10Datas);
            addLineChartViewData(mPm25Value, mPm25Datas);
            addLineChartViewData(mParticlesValue, mParticlesDatas);

            // Fills the first empty slot while one exists; after that the axis scrolls by
            // appending and dropping the oldest label, keeping 31.
            int index = mXAxisList.indexOf(" ");
            if (index == -1) {
                mXAxisList.add(mRecordDate);
                if (mXAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                    mXAxisList.remove(0);
                }
            } else {
                mXAxisList.set(index, mRecordDate);

            }
        }
        // setItemData redraws the gauge and chart from the updated lists, then the four summary
        // texts are set.
        activity.runOnUiThread(() -> {
            setItemData(mCurItem, false);
            binding.tv6928RealtimePm1.setText(mPm1Value);
            binding.tv6928RealtimePm10.setText(mPm10Value);
            binding.tv6928RealtimePm25.setText(mPm25Value);
            binding.tv6928RealtimeParticles.setText(mParticlesValue);
        });
    }

    /**
     * newValue must parse as a float; the list grows by one and loses its oldest entry once past
     * 31.
     */
    private void addLineChartViewData(String newValue, List<Float> sourceList) {
        if (sourceList != null) {
            sourceList.add(Float.valueOf(newValue));
            int dataNum = sourceList.size();
            if (dataNum > LINE_CHART_VIEW_XAXIS_NUM) {
                sourceList.remove(0);
            }
        }
    }

    private void setProgressDate(Float minValue, Float maxValue, String itemName, String itemValue, String itemUnit,
                                 String itemQuality) {
        // itemValue must be numeric, since the gauge position comes from Float.parseFloat.
        binding.pb6928RealtimeItem.setProgressMinMax(minValue, maxValue);
        binding.pb6928RealtimeItem.setProgressAnimator(Float.parseFloat(itemValue));
        binding.tv6928RealtimeItem.setText(itemName);
        binding.tv6928RealtimeItemValue.setText(itemValue);
        binding.tv6928RealtimeItemUnit.setText(itemUnit);
        binding.tv6928RealtimeItemQuality.setText(itemQuality);
    }

    /**
     * 当天的历史数据
     */
    private void queryRecordsToday(String mac) {
        // timeType 1 and the UTC offset are sent with the MAC so the server can select the
        // device's records for the day.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", mac);
        params.put("timeType", 1);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        // Results are delivered on the main thread and dropped once the fragment is destroyed.
        RetrofitClient.getApiService().queryRecords2(params, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6003RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        // Any retCode other than 0, or an empty list, leaves the series unchanged.
                        if (response.getRetCode() == 0) {
                            List<Query6003RecordsBean.RecordsListBeanX> recordsList =
                                    response.getResult().getRecordsList();
                            if (!BaseFragment.isEmpty(recordsList)) {
                                for (Query6003RecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
                                    // Each group's dataType selects its series: 1 PM2.5, 9 PM1, 10
                                    // PM10, 11 particles; other types are ignored.
                                    switch (recordsListBeanX.getDataType()) {
                                        case 1:
                                            parseRecordsInto(Device6928RealtimeFragment.this,
                                                    recordsListBeanX.getRecordsList(), mPm25Datas, false);
                                            break;
                                        // Only the PM1 group writes its record times into the
                                        // shared x-axis labels.
                                        case 9:
                                            parseRecordsInto(Device6928RealtimeFragment.this,
                                                    recordsListBeanX.getRecordsList(), mPm1Datas, true);
                                            break;
                                        case 10:
                                            parseRecordsInto(Device6928RealtimeFragment.this,
                                                    recordsListBeanX.getRecordsList(), mPm10Datas, false);
                                            break;
                                        case 11:
                                            parseRecordsInto(Device6928RealtimeFragment.this,
                                                    recordsListBeanX.getRecordsList(), mParticlesDatas, false);
                                            break;
                                    }
                                }
                                // Redraws only after all groups are parsed, so the chart shows the
                                // new history at once.
                                setItemData(mCurItem, false);
                            }
                        }
                    }
                });
    }

    /**
     * Replaces a series with at most the last 31 records, optionally writing each record's time
     * into label slot i; slots past the record count keep their old labels.
     */
    private void parseData(List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> beanList, List<Float> desList,
                           boolean needDate) {
        desList.clear();
        // subList keeps only the newest 31 records when there are more, matching the axis length.
        if (beanList.size() >= LINE_CHART_VIEW_XAXIS_NUM) {
            beanList = beanList.subList(beanList.size() - LINE_CHART_VIEW_XAXIS_NUM, beanList.size());
        }
        for (int i = 0; i < beanList.size(); i++) {
            Query6003RecordsBean.RecordsListBeanX.RecordsListBean bean = beanList.get(i);
            desList.add(Float.valueOf(bean.getValue()));
            if (needDate) {
                // Takes characters 10 up to 16 of the time string, which must be at least 16
                // characters long; mXAxisList must already hold the 31 slots from initData.
                String recordTime = bean.getTime().substring(10, 16);
                mXAxisList.set(i, recordTime);
            }
        }
    }

    /**
     * 设置电池电量
     */
    private void setBatteryPowerShow(String[] data) {
        // Decimal, not hex; the value indexes the eight-entry icon array, so 0 to 7 are valid,
        // with 6 the charging icon.
        int batteryPower = Integer.parseInt(data[8]);
        if (mBatteryPower != batteryPower) {
            mBatteryPower = batteryPower;
            getUiDelegate().showView(binding.iv6928RealtimeBattery);
            // The view is shown and redrawn only when the level changes, avoiding reloading the
            // same drawable on every packet.
            binding.iv6928RealtimeBattery.setImageDrawable(ContextCompat.getDrawable(activity,
                    mBatteryPowerIcon[mBatteryPower]));
        }
    }

    /**
     * Static entry used from the anonymous observer; raw List types pass the bean lists and series
     * to parseData unchecked.
     */
    static void parseRecordsInto(Device6928RealtimeFragment fragment, List recordsList, List targetList,
                                 boolean needDate) {
        fragment.parseData(recordsList, targetList, needDate);
    }
}

/*
 * Drives a device's live-reading screen: it observes an activity-scoped view model for the device
 * name, Bluetooth connection state, current readings, today's stored records and battery level,
 * and turns them into text tiles, a highlighted item with a progress bar, and a line chart. Eight
 * parameters share one selection index, mCurItem. Both the tile clicks and the realtime observer
 * pass it through setCurrentShowValue, and showPicture then redraws the chart for it. Chart data
 * lives in eight Y lists plus one shared X label list, each capped at 31 points, and the X list
 * starts filled with blank labels. A battery level of 0 shows a reminder dialog unless it was
 * closed less than half an hour earlier.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6932;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryIntelligentRecordsBean;
import com.pritarel.smarthome.core.bean.Records6932Table;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice6932RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp6932.Activity6932ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 6932设备实况页面
 */
@SuppressLint("NonConstantResourceId")
public class Device6932RealtimeFragment extends BaseFragment<FragmentDevice6932RealtimeBinding> {
    /**
     * 参数显示项索引
     */
    private int mCurItem = DEVICE_6932_INFO_ITEM_TVOC;
    /**
     * TVOC
     */
    private static final int DEVICE_6932_INFO_ITEM_TVOC = 0;
    /**
     * PM2.5
     */
    private static final int DEVICE_6932_INFO_ITEM_PM25 = 1;
    /**
     * PM1.0
     */
    private static final int DEVICE_6932_INFO_ITEM_PM1 = 2;
    /**
     * PM10
     */
    private static final int DEVICE_6932_INFO_ITEM_PM10 = 3;
    /**
     * CH2O
     */
    private static final int DEVICE_6932_INFO_ITEM_CH20 = 4;
    /**
     * 空气质量指数
     */
    private static final int DEVICE_6932_INFO_ITEM_AQI = 5;
    /**
     * 温度
     */
    private static final int DEVICE_6932_INFO_ITEM_TEMPERATURE = 6;
    /**
     * 湿度
     */
    private static final int DEVICE_6932_INFO_ITEM_HUMIDITY = 7;
    /**
     * Y轴值集合
     */
    private final Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        // PM2.5, PM1 and PM10 share one tick list. showPicture reads this map for every item
        // except TVOC and CH2O, whose ticks come from the level maps below.
        put(DEVICE_6932_INFO_ITEM_TVOC, AxisTickValues.getTicks0To10Step2());
        put(DEVICE_6932_INFO_ITEM_PM25, AxisTickValues.getTicks0To500Step100Alt());
        put(DEVICE_6932_INFO_ITEM_PM1, AxisTickValues.getTicks0To500Step100Alt());
        put(DEVICE_6932_INFO_ITEM_PM10, AxisTickValues.getTicks0To500Step100Alt());
        put(DEVICE_6932_INFO_ITEM_CH20, AxisTickValues.getTicks0To2Step04());
        put(DEVICE_6932_INFO_ITEM_AQI, AxisTickValues.getTicks0To500Step100());
        put(DEVICE_6932_INFO_ITEM_TEMPERATURE, AxisTickValues.getTicksMinus20To60Step20());
        put(DEVICE_6932_INFO_ITEM_HUMIDITY, AxisTickValues.getTicks0To100Step20());
    }};
    /**
     * TVOC(Y轴)
     */
    private final Map<Integer, List<Float>> mTvocYAxisMap = new HashMap<Integer, List<Float>>() {{
        // Keys are levels picked by getTvocYAxis from the largest TVOC value: 1 for a maximum of
        // at most 1, 2 for at most 2, and 3 otherwise.
        put(1, AxisTickValues.getTicks0To1Step02Alt());
        put(2, AxisTickValues.getTicks0To2Step04Alt());
        put(3, AxisTickValues.getTicks0To10Step2());
    }};
    /**
     * CH2O(Y轴)
     */
    private final Map<Integer, List<Float>> mCh2oYAxisMap = new HashMap<Integer, List<Float>>() {{
        // Keys are levels picked by getCh2oYAxis: 1 when the largest CH2O value is at most 1, and
        // 2 otherwise.
        put(1, AxisTickValues.getTicks0To1Step02());
        put(2, AxisTickValues.getTicks0To2Step04());
    }};
    /**
     * 状态共享的ViewModel
     */
    private Activity6932ViewModel mViewModel;
    /**
     * X轴显示的数据点数
     */
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;
    /**
     * X轴数据(时间数据)
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * Y轴数据 TVOC
     */
    List<Float> mTvocData = new ArrayList<>();
    /**
     * Y轴数据 PM2.5
     */
    List<Float> mPm25Data = new ArrayList<>();
    /**
     * Y轴数据 PM1
     */
    List<Float> mPm1Data = new ArrayList<>();
    /**
     * Y轴数据 PM10
     */
    List<Float> mPm10Data = new ArrayList<>();
    /**
     * Y轴数据 CH2O
     */
    List<Float> mCh2oData = new ArrayList<>();
    /**
     * Y轴数据 AQI
     */
    List<Float> mAqiData = new ArrayList<>();
    /**
     * Y轴数据 温度
     */
    List<Float> mTemperatureData = new ArrayList<>();
    /**
     * Y轴数据 湿度
     */
    List<Float> mTmHumidityData = new ArrayList<>();
    /**
     * 电池电量图标
     */
    private final int[] mBatteryPowerIcon = new int[]{
            R.mipmap.ic_battery_0,
            R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3,
            R.mipmap.ic_battery_4,
            R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_usb,
            R.mipmap.ic_battery_5
    };
    /**
     * 低电量提醒弹窗
     */
    private BaseDialog mLowPowerTipDialog;
    /**
     * 低电量提醒弹窗关闭时的时间戳
     */
    private long mLowPowerShowTimestamp;

    @Override
    public FragmentDevice6932RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container (attachToRoot false), which is the usual
        // requirement for a fragment's view.
        return FragmentDevice6932RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        // Returns 0 as the title bar id. The layout's own title text and back icon are driven from
        // initViewModel and setListener instead.
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initAxis must run before the observers are registered, because an observer holding a
        // stored value may call showPicture, which reads mXAxisList. The final showPicture draws
        // the default TVOC chart even when no records have arrived.
        initAxis();
        initViewModel();
        showPicture(mCurItem, true);
    }

    /**
     * 初始化ViewModel对象
     */
    private void initViewModel() {
        // Scoped to the hosting activity, so this fragment gets the same Activity6932ViewModel
        // instance as anything else in that activity that asks the provider for the same class.
        mViewModel = new ViewModelProvider(getActivity()).get(Activity6932ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv6932RealtimeTitle.setText(s));
        // Only SUCCESS and ERROR change the UI. Each shows a toast, swaps the Bluetooth icon and
        // shows or hides the battery icon; any other state leaves the screen as it is.
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                switch (state) {
                    case SUCCESS:
                        getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                        setGlideResId(binding.iv6932RealtimeConnectState, R.mipmap.ic_bluetooth_connected);
                        binding.iv6932RealtimeBattery.setVisibility(View.VISIBLE);
                        break;
                    case ERROR:
                        getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                        setGlideResId(binding.iv6932RealtimeConnectState, R.mipmap.ic_bluetooth_not_connected);
                        binding.iv6932RealtimeBattery.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Activity6932ViewModel.RealtimeData>() {
            @Override
            public void onChanged(Activity6932ViewModel.RealtimeData realtimeData) {
                // Passes mCurItem so the tiles refresh while the highlighted item and its progress
                // bar keep following the current selection.
                setCurrentShowValue(realtimeData, mCurItem);
            }
        });
        mViewModel.getHomeTodayRecordLiveData().observe(this, new Observer<List<QueryIntelligentRecordsBean.RecordsListBeanX>>() {
            @Override
            public void onChanged(List<QueryIntelligentRecordsBean.RecordsListBeanX> recordsListBeanXList) {
                // Y series are cleared and rebuilt from the full list on each delivery, so
                // repeated deliveries do not stack. mXAxisList is not cleared, and addXAxis skips
                // times it already holds.
                clearPictureData();
                addPictureTodayRecords(recordsListBeanXList);
                showPicture(mCurItem, true);
            }
        });
        mViewModel.getBatteryLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer battery) {
                // The Integer is unboxed into setBatteryIcon, which ignores levels outside the
                // icon table.
                setBatteryIcon(battery);
            }
        });
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The back icon closes the whole hosting activity, not just this fragment.
        rxClickById(R.id.iv_6932_realtime_back).subscribe(o -> activity.finish());
        // This is the only click registered with an extra 1000 argument. It calls
        // deviceBleConnection on the view model, and the outcome comes back through the connection
        // state observer.
        rxClickById(R.id.iv_6932_realtime_connect_state, 1000).subscribe(o -> mViewModel.deviceBleConnection());
        // Each tile click first selects its item and refreshes the highlighted value from the
        // existing tile text (null data). It then redraws the chart for that item with animation.
        rxClickById(R.id.rl_6932_realtime_tvoc).subscribe(o -> {
            setCurrentShowValue(null, DEVICE_6932_INFO_ITEM_TVOC);
            showPicture(DEVICE_6932_INFO_ITEM_TVOC, true);
        });
        rxClickById(R.id.rl_6932_realtime_pm25).subscribe(o -> {
            setCurrentShowValue(null, DEVICE_6932_INFO_ITEM_PM25);
            showPicture(DEVICE_6932_INFO_ITEM_PM25, true);
        });
        rxClickById(R.id.rl_6932_realtime_pm1).subscribe(o -> {
            setCurrentShowValue(null, DEVICE_6932_INFO_ITEM_PM1);
            showPicture(DEVICE_6932_INFO_ITEM_PM1, true);
        });
        rxClickById(R.id.rl_6932_realtime_pm10).subscribe(o -> {
            setCurrentShowValue(null, DEVICE_6932_INFO_ITEM_PM10);
            showPicture(DEVICE_6932_INFO_ITEM_PM10, true);
        });
        rxClickById(R.id.rl_6932_realtime_ch2o).subscribe(o -> {
            setCurrentShowValue(null, DEVICE_6932_INFO_ITEM_CH20);
            showPicture(DEVICE_6932_INFO_ITEM_CH20, true);
        });
        rxClickById(R.id.rl_6932_realtime_aqi).subscribe(o -> {
            setCurrentShowValue(null, DEVICE_6932_INFO_ITEM_AQI);
            showPicture(DEVICE_6932_INFO_ITEM_AQI, true);
        });
        rxClickById(R.id.rl_6932_realtime_temperature).subscribe(o -> {
            setCurrentShowValue(null, DEVICE_6932_INFO_ITEM_TEMPERATURE);
            showPicture(DEVICE_6932_INFO_ITEM_TEMPERATURE, true);
        });
        rxClickById(R.id.rl_6932_realtime_humidity).subscribe(o -> {
            setCurrentShowValue(null, DEVICE_6932_INFO_ITEM_HUMIDITY);
            showPicture(DEVICE_6932_INFO_ITEM_HUMIDITY, true);
        });
    }

    /**
     * 初始化X、Y坐标系
     */
    private void initAxis() {
        // Fills all 31 X slots with a single-space placeholder. addXAxis later replaces these in
        // order, so the chart has a full-width axis before any data arrives.
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            mXAxisList.add(" ");
        }
    }

    /**
     * 添加选中项画面的X轴数据
     */
    private void addXAxis(String time) {
        // Empty times and times already on the axis are ignored, so two records with the same
        // hour-minute share one label.
        if (!TextUtils.isEmpty(time) && !mXAxisList.contains(time)) {
            // The first remaining placeholder is overwritten; for example, after three labels have
            // been added, index 3 is the next slot.
            int space = mXAxisList.indexOf(" ");
            // Once no placeholder is left, the new label is appended and the oldest one is
            // dropped: 31 labels plus one makes 32, and remove(0) brings it back to 31.
            if (space == -1) {
                mXAxisList.add(time);
                if (mXAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                    mXAxisList.remove(0);
                }
            } else {
                mXAxisList.set(space, time);
            }
        }
    }

    /**
     * 添加选中项画面的Y轴数据到对应集合
     *
     * @param dataString  数据
     * @param pictureData 存放数据的集合
     */
    private void addYAxis(String dataString, List<Float> pictureData) {
        // A null target list is ignored.
        if (pictureData == null) {
            return;
        }
        // Values arrive as strings and are parsed here. Each list keeps only the newest 31 points,
        // so a 32nd value pushes out index 0.
        pictureData.add(Float.valueOf(dataString));
        if (pictureData.size() > LINE_CHART_VIEW_XAXIS_NUM) {
            pictureData.remove(0);
        }
    }

    /**
     * 添加实时画面数据
     *
     * @param newMeasureData 测量数据实体类
     */
    private void addPictureDataFromMeasure(Records6932Table newMeasureData) {
        // Adds one measurement to every series at once. The hour-minute of its time goes on the
        // shared X axis, and each field is turned into a string and parsed back in addYAxis.
        addXAxis(SmartHomeUtils.extractHourMinute(newMeasureData.getTime()));
        addYAxis(String.valueOf(newMeasureData.getAqi()), mAqiData);
        addYAxis(String.valueOf(newMeasureData.getTvoc()), mTvocData);
        addYAxis(String.valueOf(newMeasureData.getCh2o()), mCh2oData);
        addYAxis(String.valueOf(newMeasureData.getPm1()), mPm1Data);
        addYAxis(String.valueOf(newMeasureData.getPm25()), mPm25Data);
        addYAxis(String.valueOf(newMeasureData.getPm10()), mPm10Data);
        addYAxis(String.valueOf(newMeasureData.getHumidity()), mTmHumidityData);
        addYAxis(String.valueOf(newMeasureData.getTemp()), mTemperatureData);
    }

    /**
     * 添加设备上传的当天的智能记录数据
     *
     * @param todayRecordsList 设备上传的智能记录数据
     */
    private void addPictureTodayRecords(List<QueryIntelligentRecordsBean.RecordsListBeanX> todayRecordsList) {
        // Records come grouped by data type. The outer loop walks the groups and the inner loop
        // walks each group's timed values.
        for (int index = 0; index < todayRecordsList.size(); index++) {
            QueryIntelligentRecordsBean.RecordsListBeanX item = todayRecordsList.get(index);
            List<QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = item.getRecordsList();
            for (QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean record : recordsList) {
                String time = SmartHomeUtils.extractHourMinute(record.getTime());
                // Any data type code not listed in the cases is skipped without error.
                switch (item.getDataType()) {
                    case 14://AQI
                        addYAxis(String.valueOf(record.getValue()), mAqiData);
                        break;
                    // Only CH2O records add X labels. The shared time axis is therefore built from
                    // CH2O timestamps, and the other series are plotted against it by position.
                    case 5://CH2O
                        addXAxis(time);
                        addYAxis(String.valueOf(record.getValue()), mCh2oData);
                        break;
                    case 4://TVOC
                        addYAxis(String.valueOf(record.getValue()), mTvocData);
                        break;
                    case 9://PM1
                        addYAxis(String.valueOf(record.getValue()), mPm1Data);
                        break;
                    case 1://PM2.5
                        addYAxis(String.valueOf(record.getValue()), mPm25Data);
                        break;
                    case 10://PM10
                        addYAxis(String.valueOf(record.getValue()), mPm10Data);
                        break;
                    case 2://温度
                        addYAxis(String.valueOf(record.getValue()), mTemperatureData);
                        break;
                    case 3://湿度
                        addYAxis(String.valueOf(record.getValue()), mTmHumidityData);
                        break;
                }
            }
        }
    }

    /**
     * 清除画面数据
     */
    private void clearPictureData() {
        // Clears only the eight Y series; the X labels in mXAxisList are kept.
        mCh2oData.clear();
        mPm25Data.clear();
        mTvocData.clear();
        mPm1Data.clear();
        mPm10Data.clear();
        mAqiData.clear();
        mTemperatureData.clear();
        mTmHumidityData.clear();
    }

    /**
     * @return 新建实况页面对象
     */
    public static Device6932RealtimeFragment newFragment() {
        // Creates a fragment with no arguments; all of its data comes from the activity's view
        // model.
        return new Device6932RealtimeFragment();
    }

    /**
     * 设置选中项的数据显示
     *
     * @param realtimeData 实况数据
     * @param item         选中项
     */
    private void setCurrentShowValue(Activity6932ViewModel.RealtimeData realtimeData, int item) {
        // The selection is stored first so that later realtime updates and chart redraws follow
        // it.
        mCurItem = item;
        // The defaults are the TVOC name and unit and whatever the large value view already shows.
        // An item outside the eight cases keeps these defaults.
        String name = getString(R.string.device_info_tvoc);
        String value = binding.tv6932RealtimeItemValue.getText().toString();
        String unit = getString(R.string.unit_mgm3);
        // With null data only the selection changes and the tiles keep their last text. With data,
        // every tile is rewritten before the highlighted value is read back from its tile.
        if (realtimeData != null) {
            binding.tv6932RealtimeCh2o.setText(String.valueOf(realtimeData.getCh2o()));
            // TVOC is scaled by 1000 and truncated to an int. A result of 65535 or more is shown
            // as the warming-up text with the unit hidden; for example, 70.0 becomes 70000.
            int tvoc = (int) (realtimeData.getTvoc() * 1000);
            if (tvoc >= 65535) {
                binding.tv6932RealtimeTvoc.setText(getString(R.string.device_6003_warming_up));
                binding.tvTvocUnit6932Realtime.setVisibility(View.GONE);
            } else {
                binding.tv6932RealtimeTvoc.setText(String.valueOf(realtimeData.getTvoc()));
                binding.tvTvocUnit6932Realtime.setVisibility(View.VISIBLE);
            }
            binding.tv6932RealtimeHumidity.setText(String.valueOf(realtimeData.getHumidity()));
            binding.tv6932RealtimeAqi.setText(String.valueOf(realtimeData.getAqi()));
            binding.tv6932RealtimePm1.setText(String.valueOf(realtimeData.getPm1()));
            binding.tv6932RealtimePm25.setText(String.valueOf(realtimeData.getPm25()));
            binding.tv6932RealtimePm10.setText(String.valueOf(realtimeData.getPm10()));
            binding.tv6932RealtimeTemperature.setText(String.valueOf(realtimeData.getTemperature()));
        }
        switch (item) {
            case DEVICE_6932_INFO_ITEM_TVOC:
                name = getString(R.string.device_info_tvoc);
                unit = getString(R.string.unit_mgm3);
                // Reads the tile text, so during warm-up the warming-up string is what ends up in
                // value.
                value = binding.tv6932RealtimeTvoc.getText().toString();
                List<Float> tvocYAxis = getTvocYAxis(mTvocData);
                if (getString(R.string.device_6003_warming_up).equals(value)) {
                    // During warm-up the bar gets a very wide range. The value is not numeric, so
                    // the parse below fails and setProgress is not reached.
                    binding.pb6932RealtimeItem.setProgressMinMax(0, 999999);
                } else {
                    if (!isEmpty(tvocYAxis)) {
                        // Otherwise the bar tops out at the last tick of the TVOC axis chosen for
                        // the current data, falling back to 10 when that tick list is empty.
                        binding.pb6932RealtimeItem.setProgressMinMax(0, tvocYAxis.get(tvocYAxis.size() - 1));
                    } else {
                        binding.pb6932RealtimeItem.setProgressMinMax(0, 10);
                    }
                }
                break;
            case DEVICE_6932_INFO_ITEM_PM25:
                name = getString(R.string.device_info_pm25);
                unit = getString(R.string.unit_ugm3);
                value = binding.tv6932RealtimePm25.getText().toString();
                binding.pb6932RealtimeItem.setProgressMinMax(0, 500);
                break;
            case DEVICE_6932_INFO_ITEM_PM1:
                name = getString(R.string.device_info_pm1);
                unit = getString(R.string.unit_ugm3);
                value = binding.tv6932RealtimePm1.getText().toString();
                binding.pb6932RealtimeItem.setProgressMinMax(0, 500);
                break;
            case DEVICE_6932_INFO_ITEM_PM10:
                name = getString(R.string.device_info_pm10);
                unit = getString(R.string.unit_ugm3);
                value = binding.tv6932RealtimePm10.getText().toString();
                binding.pb6932RealtimeItem.setProgressMinMax(0, 500);
                break;
            case DEVICE_6932_INFO_ITEM_CH20:
                name = getString(R.string.formaldehyde);
                unit = getString(R.string.unit_mgm3);
                value = binding.tv6932RealtimeCh2o.getText().toString();
                binding.pb6932RealtimeItem.setProgressMinMax(0, 2);
                break;
            case DEVICE_6932_INFO_ITEM_AQI:
                name = getString(R.string.device_info_aqi);
                value = binding.tv6932RealtimeAqi.getText().toString();
                binding.pb6932RealtimeItem.setProgressMinMax(0, 500);
                // AQI is unitless, so the unit text is cleared.
                unit = "";
                break;
            case DEVICE_6932_INFO_ITEM_TEMPERATURE:
                name = getString(R.string.device_info_temperature);
                unit = getString(R.string.unit_temperature);
                value = binding.tv6932RealtimeTemperature.getText().toString();
                binding.pb6932RealtimeItem.setProgressMinMax(0, 60);
                break;
            case DEVICE_6932_INFO_ITEM_HUMIDITY:
                name = getString(R.string.device_info_humidity);
                unit = getString(R.string.unit_humidity);
                value = binding.tv6932RealtimeHumidity.getText().toString();
                binding.pb6932RealtimeItem.setProgressMinMax(0, 100);
                break;
        }
        // Name and unit are written before the try. The value text is set inside it before
        // parsing, so non-numeric text such as the warming-up string still shows while the
        // progress bar keeps its previous position.
        binding.tv6932RealtimeItem.setText(name);
        binding.tv6932RealtimeItemUnit.setText(unit);
        try {
            binding.tv6932RealtimeItemValue.setText(value);
            float progress = Float.parseFloat(value);
            binding.pb6932RealtimeItem.setProgress(progress);
        } catch (NumberFormatException e) {
        }
    }

    /**
     * 显示当前参数的图表画面
     *
     * @param curItem 当前参数索引
     */
    private void showPicture(int curItem, boolean animate) {
        // Each item passes its series and the shared X labels to the chart. TVOC and CH2O compute
        // their ticks from the current data, and the others use the fixed map. An index outside
        // the eight leaves the chart unchanged.
        switch (curItem) {
            case DEVICE_6932_INFO_ITEM_TVOC:
                binding.lcv6932Realtime.setData(mTvocData, mXAxisList, getTvocYAxis(mTvocData), animate);
                break;
            case DEVICE_6932_INFO_ITEM_PM25:
                binding.lcv6932Realtime.setData(mPm25Data, mXAxisList, mYAxisMap.get(DEVICE_6932_INFO_ITEM_PM25), animate);
                break;
            case DEVICE_6932_INFO_ITEM_PM1:
                binding.lcv6932Realtime.setData(mPm1Data, mXAxisList, mYAxisMap.get(DEVICE_6932_INFO_ITEM_PM1), animate);
                break;
            case DEVICE_6932_INFO_ITEM_PM10:
                binding.lcv6932Realtime.setData(mPm10Data, mXAxisList, mYAxisMap.get(DEVICE_6932_INFO_ITEM_PM10), animate);
                break;
            case DEVICE_6932_INFO_ITEM_CH20:
                binding.lcv6932Realtime.setData(mCh2oData, mXAxisList, getCh2oYAxis(mCh2oData), animate);
                break;
            case DEVICE_6932_INFO_ITEM_AQI:
                binding.lcv6932Realtime.setData(mAqiData, mXAxisList, mYAxisMap.get(DEVICE_6932_INFO_ITEM_AQI), animate);
                break;
            case DEVICE_6932_INFO_ITEM_TEMPERATURE:
                binding.lcv6932Realtime.setData(mTemperatureData, mXAxisList, mYAxisMap.get(DEVICE_6932_INFO_ITEM_TEMPERATURE), animate);
                break;
            case DEVICE_6932_INFO_ITEM_HUMIDITY:
                binding.lcv6932Realtime.setData(mTmHumidityData, mXAxisList, mYAxisMap.get(DEVICE_6932_INFO_ITEM_HUMIDITY), animate);

                break;
        }
    }

    /**
     * @param fieldDataList TVOC数据
     * @return 返回TVOC的Y坐标
     */
    private List<Float> getTvocYAxis(List<Float> fieldDataList) {
        // Empty data counts as a maximum of 10, which avoids Collections.max throwing on an empty
        // list and picks level 3. The emptiness check reads mTvocData, and both callers pass that
        // same list. Examples: a maximum of 0.8 picks level 1, 1.5 picks level 2, and 4 picks
        // level 3.
        float maxData = isEmpty(mTvocData) ? 10 : Collections.max(fieldDataList);
        if (maxData <= 1) {
            return mTvocYAxisMap.get(1);
        }
        if (maxData <= 2) {
            return mTvocYAxisMap.get(2);
        }
        return mTvocYAxisMap.get(3);
    }

    /**
     * @param fieldDataList CH2O数据
     * @return 返回CH2O的Y坐标
     */
    private List<Float> getCh2oYAxis(List<Float> fieldDataList) {
        // Follows the same pattern for CH2O: empty data counts as 2 and picks level 2. For
        // example, a maximum of 0.6 picks level 1 and 1.2 picks level 2.
        float maxData = isEmpty(mCh2oData) ? 2 : Collections.max(fieldDataList);
        if (maxData <= 1) {
            return mCh2oYAxisMap.get(1);
        }
        return mCh2oYAxisMap.get(2);
    }

    /**
     * 设置电池图标
     *
     * @param power 当前电量等级
     */
    private void setBatteryIcon(int power) {
        // Level 7 is shown with the icon at index 6, the USB one.
        if (power == 7) {
            power -= 1;
        }
        // Levels below 0 or past the table are ignored. Every update at level 0 sets the lowest
        // icon and re-runs the dialog timing check.
        if (power > -1 && power < mBatteryPowerIcon.length) {
            setGlideResId(binding.iv6932RealtimeBattery, mBatteryPowerIcon[power]);
            if (power == 0) {//低电量需要提醒
                showLowPowerDialog();
            }
        }
    }

    /**
     * 通过Glide加载图片资源
     *
     * @param imageView  设置的ImageView对象
     * @param gifImageId 设置的图片id
     */
    private void setGlideResId(ImageView imageView, int gifImageId) {
        // The drawable is resolved from resources and handed to Glide. The view's current image is
        // used as the placeholder so the old icon stays visible until the new one is set; disk
        // caching is off and memory caching stays on.
        Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), gifImageId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * 低电量时显示提醒弹窗
     */
    private void showLowPowerDialog() {
        // The dialog is built once and reused. Its dismiss listener records when it was closed,
        // and that timestamp is what the half-hour check compares against.
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(dialog -> mLowPowerShowTimestamp = System.currentTimeMillis())
                    .create();
            // The tip text is set only if the dialog's layout contains that view.
            TextView tvLowPowerTip = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (tvLowPowerTip != null) {
                tvLowPowerTip.setText(getString(R.string.lower_power_normal_des));
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp starts at 0, so the first low-battery report always shows the dialog. 1000
        // * 60 * 30 is 1,800,000 ms; a report ten minutes (600,000 ms) after closing falls into
        // the else branch.
        if (currentTimeMillis - mLowPowerShowTimestamp > 1000 * 60 * 30) {//关闭后只有在半个小时后才能再次进行打开
            mLowPowerTipDialog.show();
        } else {
            // Within the half hour the dialog is dismissed instead of shown.
            mLowPowerTipDialog.dismiss();
        }
    }
}

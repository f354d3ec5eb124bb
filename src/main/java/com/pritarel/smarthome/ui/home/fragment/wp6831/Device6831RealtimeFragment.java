/*
 * Shows a live panel for one device with three readings (temperature, humidity and CO2), a 31-slot
 * line chart, a progress bar for the selected reading, battery and Bluetooth icons, and an
 * alarm-clock count. initData attaches LiveData observers on an Activity6831ViewModel scoped to
 * the host activity. Realtime values go through handleRealtime and doRealtimeData, curve updates
 * and tile taps go through doCurveData, and stored records go through doConnectFailedShowData.
 * mCurrentShowItem is the shared state that picks which reading the large value, progress bar, y
 * axis and curve show, and mXAxisList is rebuilt on every chart draw.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6831;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query6831HomeBean;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.core.util.ChartAxisUtils;
import com.pritarel.smarthome.view.LineChartView;
import com.pritarel.smarthome.view.ProgressBarView;
import com.pritarel.smarthome.view.dialog.TipDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp6831.Activity6831ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class Device6831RealtimeFragment extends BaseFragment {
    /**
     * Shows the alarm-clock count; tapping it opens the clock list on top of this fragment.
     */
    @BindView(R.id.tv_6831_realtime_timing_count)
    TextView mTv6831RealtimeCount;
    @BindView(R.id.tv_6831_realtime_title)
    TextView mTv6831RealtimeTitle;
    @BindView(R.id.iv_6831_realtime_connect_state)
    ImageView mIv6831ConnectState;
    @BindView(R.id.rl_6831_realtime_co2)
    View mRl6831RealtimeCo2;
    @BindView(R.id.rl_6831_realtime_humidity)
    View mRl6831RealtimeHumidity;
    @BindView(R.id.rl_6831_realtime_temp)
    View mRl6831RealtimeTemp;
    @BindView(R.id.tv_6831_realtime_co2)
    TextView mTv6831RealtimeCo2;
    @BindView(R.id.tv_6831_realtime_temp)
    TextView mTv6831RealtimeTemp;
    @BindView(R.id.tv_6831_realtime_temp_unit)
    TextView mTv6831RealtimeTempUnit;
    @BindView(R.id.tv_6831_realtime_humidity)
    TextView mTv6831RealtimeHumidity;
    /**
     * The large value, unit and name of the selected reading; doShowViewTouch and
     * doConnectFailedShowData both write these.
     */
    @BindView(R.id.tv_6831_realtime_item_value)
    TextView mTv6831RealtimeItemValue;
    @BindView(R.id.tv_6831_realtime_item_unit)
    TextView mTv6831RealtimeItemUnit;
    @BindView(R.id.tv_6831_realtime_item)
    TextView mTv6831RealtimeItem;
    @BindView(R.id.iv_6831_realtime_battery)
    ImageView mIv6831RealtimeBattery;
    /**
     * Its min and max come from the first and last y-axis ticks for the selected reading, so the
     * bar and the chart share a scale.
     */
    @BindView(R.id.pb_6831_realtime_item)
    ProgressBarView mPb6831RealtimeItem;
    @BindView(R.id.lcv_6831_realtime)
    LineChartView mLcv6831Realtime;

    @BindView(R.id.iv_question)
    ImageView mIvQuestion;
    @BindView(R.id.iv_6831_realtime_back)
    ImageView mIv6831RealtimeBack;

    private Activity6831ViewModel mViewModel;
    /**
     * Built once on first use and then reused; each show reapplies its texts and visibility.
     */
    private BaseDialog mDensityRefDialog;

    /**
     * Values of mCurrentShowItem. They differ from the record data types (6, 2, 3) and the curve
     * map keys (17, 18, 19) used below.
     */
    private final int SHOW_ITEM_TEMP = 1; // 温度
    private final int SHOW_ITEM_HUMIDITY = 2; // 湿度
    private final int SHOW_ITEM_CARBON = 3; // 二氧化碳
    /**
     * Indexed by RealtimeData.getMode() in doBatteryShow. Indices 0 to 6 are valid, and index 0
     * also triggers the low-power tip.
     */
    private final int[] mBatteryPowerIcon = {
            R.mipmap.ic_battery_0,
            R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3,
            R.mipmap.ic_battery_4,
            R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_usb,
    };
    /**
     * Read by computeYAxis, so a chart draw always takes the scale of the reading that was last
     * selected.
     */
    private int mCurrentShowItem = SHOW_ITEM_TEMP; // 当前显示集合数据类型Item 默认显示温度

    /**
     * Chart x labels. They start as 31 single-space placeholders, which addXAxis fills in order.
     */
    private final List<String> mXAxisList = new ArrayList<>();
    private Activity6831ViewModel.RealtimeData mRealtimeModel;
    private BaseDialog mLowPowerTipDialog;
    /**
     * Set when the low-power dialog is dismissed. It starts at 0, so the first low-power check
     * always shows the dialog.
     */
    private long mLowPowerShowTimestamp;

    private void addXAxis(String time) {
        // Empty times are skipped, and so are times already present. Because " " is always
        // present, a blank label is never added.
        if (TextUtils.isEmpty(time) || mXAxisList.contains(time)) {
            return;
        }

        // The first placeholder left is overwritten. For example, with 31 blanks and three times,
        // slots 0 to 2 take the times and 28 stay blank.
        int setIndex = mXAxisList.indexOf(" ");
        if (setIndex == -1) {
            mXAxisList.add(time);
            // Once no placeholder is left, the list becomes a sliding window: the newest time is
            // appended and the oldest is dropped, so it never holds more than 31 labels.
            if (mXAxisList.size() > 31) {
                mXAxisList.remove(0);
            }
        } else {
            mXAxisList.set(setIndex, time);
        }
    }

    private void showTitle(String title) {
        mTv6831RealtimeTitle.setText(title);
    }

    // 计算图表刻度值
    private List<Float> computeYAxis(List<Float> list) {
        // Ticks depend on mCurrentShowItem, not on the list's contents; the list only matters for
        // CO2. If mCurrentShowItem matches no case, null is returned.
        List<Float> floats = null;
        switch (mCurrentShowItem) {
            case SHOW_ITEM_TEMP: {
                // In Celsius the axis is 0 to 45 in steps of 9. Otherwise the same ticks are
                // converted, so the plotted values must be converted the same way, as doCurveData
                // does.
                if (Activity6831ViewModel.isCelsius()) {
                    floats = ChartAxisUtils.createAxis(0, 45, 9);
                } else {
                    floats = ChartAxisUtils.toFahrenheit(ChartAxisUtils.createAxis(0, 45, 9));
                }
                break;
            }

            case SHOW_ITEM_HUMIDITY: {
                floats = ChartAxisUtils.createAxis(0, 100, 20);
                break;
            }

            case SHOW_ITEM_CARBON: {
                floats = ChartAxisUtils.createAxis(400, 2000, 320);
                // The isEmpty guard matters because Collections.max throws on an empty list. A CO2
                // peak of 2500 widens the axis from 400–2000 (step 320) to 400–5000 (step 920).
                if (!isEmpty(list) && Collections.max(list) > 2000) {
                    floats = ChartAxisUtils.createAxis(400, 5000, 920);
                }
                break;
            }
        }
        return floats;
    }

    /**
     * 创建默认x轴刻度值
     *
     * @return x轴刻度值
     */
    private ArrayList<String> createDefaultXAxis() {
        // Thirty-one blanks give the chart a fixed slot count even before any data arrives.
        ArrayList<String> xAxis = new ArrayList<>();

        for (int i = 0; i < 31; i++) {
            xAxis.add(" ");
        }

        return xAxis;
    }

    private void doBatteryShow(int powerPosition) {
        // A mode outside 0 to 6 leaves the battery icon unchanged.
        if (-1 < powerPosition && powerPosition < mBatteryPowerIcon.length) {
            mIv6831RealtimeBattery.setImageResource(mBatteryPowerIcon[powerPosition]);
            if (powerPosition == 0) {
                handleLowPowerTipDialog();
            }
        }
    }

    private void doConnectFailedShowData(Query6831HomeBean model) {
        // Each reading defaults to "--". Records of types other than 6, 2 and 3 are ignored, and a
        // later record of the same type overwrites an earlier one.
        String temp = "--", humidity = "--", co2 = "--";
        for (Query6831HomeBean.Records records : model.getRecordsList()) {
            int value = records.getValue();
            switch (records.getDataType()) {
                case 6: { // 二氧化碳
                    co2 = String.valueOf(value);
                    break;
                }

                case 2: { // 温度
                    temp = String.valueOf(value);
                    break;
                }

                case 3: { // 湿度
                    humidity = String.valueOf(value);
                    break;
                }
            }
        }

        // Picks the large-value texts for the selected reading. This path does not touch the
        // progress bar or mCurrentShowItem.
        String proName = null, proUnit = null, proCurValue = null;

        if (mCurrentShowItem == SHOW_ITEM_TEMP) {
            proName = getString(R.string.device_info_temperature);
            proCurValue = temp;
            proUnit = getShowTempUnit();
        } else if (mCurrentShowItem == SHOW_ITEM_HUMIDITY) {
            proName = getString(R.string.device_info_humidity);
            proCurValue = humidity;
            proUnit = getString(R.string.unit_humidity);
        } else if (mCurrentShowItem == SHOW_ITEM_CARBON) {
            proName = getString(R.string.device_info_co2);
            proCurValue = co2;
            proUnit = getString(R.string.unit_ppm);
        }

        // The count comes from the stored model, whereas doShowViewTouch takes it from the view
        // model only while connected.
        mTv6831RealtimeCount.setText(getString(R.string.alarm_clock_count, String.valueOf(model.getAlarmNum())));
        mTv6831RealtimeCo2.setText(co2);
        mTv6831RealtimeTemp.setText(temp);
        mTv6831RealtimeHumidity.setText(humidity);

        mTv6831RealtimeItem.setText(proName);
        mTv6831RealtimeItemValue.setText(proCurValue);
        mTv6831RealtimeItemUnit.setText(proUnit);
    }

    private void doCurveData(int showType) {
        // Reads the LiveData's current value rather than an observer argument, so tile taps and
        // curve updates both draw from the latest map.
        Map<Integer, Map<String, Float>> procurveMap = mViewModel.getHomeCurveLiveData().getValue();
        Map<String, Float> showMap = null;
        switch (showType) {
            case SHOW_ITEM_TEMP: { //  温度 T=17
                showMap = getSpecialCurveMap(procurveMap, 17);
                break;
            }

            case SHOW_ITEM_HUMIDITY: { // 湿度 T=18
                showMap = getSpecialCurveMap(procurveMap, 18);
                break;
            }

            case SHOW_ITEM_CARBON: { // 二氧化碳 T=19
                showMap = getSpecialCurveMap(procurveMap, 19);
                break;
            }
        }

        // Resetting to placeholders first stops labels from the previously shown reading from
        // carrying over.
        mXAxisList.clear();
        mXAxisList.addAll(createDefaultXAxis());

        List<Float> realXValue = new ArrayList<>();
        // getSpecialCurveMap returns null when the type key is missing. That case falls through
        // here and draws an empty curve.
        if (showMap != null && !showMap.isEmpty()) {
            if (showMap != null && showMap.values().size() > 0) {
                // Values and times come from the same map iteration order, so each value lines up
                // with its time label, up to the 31-label window.
                realXValue.addAll(showMap.values());
            }

            if (showMap != null && showMap.keySet().size() > 0) {
                for (String time : showMap.keySet()) addXAxis(time);
            }
        }

        // Values are converted before computeYAxis and setData, so the curve and the Fahrenheit
        // ticks share a scale.
        if (showType == SHOW_ITEM_TEMP && !Activity6831ViewModel.isCelsius()) { // 摄氏度转华氏度
            List<Float> tempConvert = ChartAxisUtils.toFahrenheit(realXValue);
            realXValue.clear();
            realXValue.addAll(tempConvert);
        }

        mLcv6831Realtime.setData(realXValue, mXAxisList, computeYAxis(realXValue), true);
        setCharViewNameUnit(showType);
    }

    /**
     * 处理实时数据
     *
     * @param model 实时数据
     */
    private void doRealtimeData(Activity6831ViewModel.RealtimeData model) {
        // Tile texts are written before doShowViewTouch because that method reads the large value
        // back from those TextViews.
        this.mRealtimeModel = model;
        mTv6831RealtimeTemp.setText(String.valueOf(model.getTemperature()));
        mTv6831RealtimeTempUnit.setText(getShowTempUnit());
        mTv6831RealtimeHumidity.setText(String.valueOf(model.getHumidity()));
        mTv6831RealtimeCo2.setText(String.valueOf(model.getCo2()));

        doShowViewTouch(mCurrentShowItem);
        doBatteryShow(model.getMode());


        // The curve is redrawn on a realtime update only when temperature is selected. Other
        // readings refresh through the curve observer or a tap.
        if (mCurrentShowItem == SHOW_ITEM_TEMP) {
            doCurveData(SHOW_ITEM_TEMP);
        }
    }

    private void doShowViewTouch(int showType) {
        // Set first so that the computeYAxis call below picks the scale for the new reading.
        mCurrentShowItem = showType;

        String itemName = null, itemValue = null, itemUnit = null;
        if (showType == SHOW_ITEM_TEMP) {
            itemName = getString(R.string.device_info_temperature);
            itemValue = mTv6831RealtimeTemp.getText().toString();
            itemUnit = getShowTempUnit();
        } else if (showType == SHOW_ITEM_HUMIDITY) {
            itemName = getString(R.string.device_info_humidity);
            itemValue = mTv6831RealtimeHumidity.getText().toString();
            itemUnit = getString(R.string.unit_humidity);
        } else if (showType == SHOW_ITEM_CARBON) {
            itemName = getString(R.string.device_info_co2);
            itemValue = mTv6831RealtimeCo2.getText().toString();
            itemUnit = getString(R.string.unit_ppm);
        }

        // An empty tile becomes "--", and "--" skips the progress-bar update below.
        if (TextUtils.isEmpty(itemValue)) {
            itemValue = "--";
        }

        // The alarm count is refreshed only while connected, so offline it keeps the value written
        // by doConnectFailedShowData.
        if (mViewModel.isConnected()) {
            mTv6831RealtimeCount.setText(getString(R.string.alarm_clock_count, String.valueOf(mViewModel.getAlarmClockCount())));
        }
        mTv6831RealtimeItem.setText(itemName);
        mTv6831RealtimeItemValue.setText(itemValue);
        mTv6831RealtimeItemUnit.setText(itemUnit);

        // Float.parseFloat throws on any other non-numeric text. For example, humidity "55" gives
        // an axis from 0 to 100 in steps of 20; the bar spans the first to the last tick and
        // animates to 55.
        if (!TextUtils.isEmpty(itemValue) && !"--".equals(itemValue)) {
            List<Float> proValueList = new ArrayList<>();
            proValueList.add(Float.parseFloat(itemValue));
            List<Float> yAxisList = computeYAxis(proValueList);
            mPb6831RealtimeItem.setProgressMinMax(yAxisList.get(0), yAxisList.get(yAxisList.size() - 1));
            mPb6831RealtimeItem.setProgressAnimator(proValueList.get(0));
        }
    }


    private void handleConnectState(LiveDataWithState.State state) {
        // Only Success and Error change the view; any other state is ignored. The battery icon is
        // hidden while disconnected.
        switch (state) {
            case Success: {
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success));
                mIv6831ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                mIv6831RealtimeBattery.setVisibility(View.VISIBLE);
                break;
            }

            case Error: {
                mIv6831ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_failure));
                mIv6831RealtimeBattery.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * 处理当前实时数据更新
     *
     * @param model 当前实时数据
     */
    private void handleRealtime(Activity6831ViewModel.RealtimeData model) {
        // A null update is ignored, so the tiles keep their last values.
        if (model == null) {
            return;
        }
        doRealtimeData(model);
    }

    private String getShowTempUnit() {
        return Activity6831ViewModel.isCelsius() ?
                getString(R.string.unit_temperature) : getString(R.string.unit_fahrenheit);
    }

    private Map<String, Float> getSpecialCurveMap(Map<Integer, Map<String, Float>> curveMapList, int specialProType) {
        // A null or empty outer map gives a fresh empty map. Otherwise the result is Map.get,
        // which is null when the key is absent.
        if (curveMapList == null || curveMapList.isEmpty()) {
            return new LinkedHashMap<>();
        }

        return curveMapList.get(specialProType);
    }

    private void handleLowPowerTipDialog() {
        // The dialog is built once, and its dismiss listener stamps the time that the 30-minute
        // wait below counts from.
        if (mLowPowerTipDialog == null) {
            BaseDialog dialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mLowPowerShowTimestamp = System.currentTimeMillis();
                        }
                    }).create();
            this.mLowPowerTipDialog = dialog;
            TextView contentView = dialog.findViewById(R.id.tv_low_power_tip);

            if (contentView != null) {
                contentView.setText(getString(R.string.device_8601_low_power_tips));
            }
        }

        // 30 * 60 * 1000 ms is 30 minutes. Because every mode-0 update calls this, the tip
        // reappears at most once per 30 minutes after a dismissal, and within that window it is
        // kept closed.
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 30 * 60 * 1000L) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    private void onTempClick(View v) {
        // The tap handlers call doShowViewTouch before doCurveData so that mCurrentShowItem
        // already matches when computeYAxis runs.
        doShowViewTouch(SHOW_ITEM_TEMP);
        doCurveData(SHOW_ITEM_TEMP);
    }

    private void initCharViews() {
        setCharViewNameUnit(mCurrentShowItem);
        showDefaultCurveData();
    }

    private void initViewModel() {
        // Scoping to the activity shares one view model with the host activity and any sibling
        // fragment it hosts.
        mViewModel = new ViewModelProvider(activity).get(Activity6831ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, this::showTitle);
        mViewModel.getRecentRecordsLiveData().observe(this, new Observer<Query6831HomeBean>() {
            @Override
            public void onChanged(Query6831HomeBean model) {
                // Only a non-empty record list replaces the tiles. These are stored readings shown
                // while Bluetooth is not connected.
                if (!isEmpty(model.getRecordsList())) { // 蓝牙未连接时 展示本地数据
                    doConnectFailedShowData(model);
                }
            }
        });

        mViewModel.getCurrentBleConnectState().getStateLiveData().observe(this, this::handleConnectState);
        mViewModel.getCurrentRealtimeLiveData().observe(this, this::handleRealtime);
        // The new map is ignored as an argument; doCurveData reads it back from the LiveData for
        // the selected reading.
        mViewModel.getHomeCurveLiveData().observe(this, new Observer<Map<Integer, Map<String, Float>>>() {
            @Override
            public void onChanged(Map<Integer, Map<String, Float>> model) {
                doCurveData(mCurrentShowItem);
            }
        });
    }

    private void onHumidityClick(View v) {
        doShowViewTouch(SHOW_ITEM_HUMIDITY);
        doCurveData(SHOW_ITEM_HUMIDITY);
    }

    private void onCo2Click(View v) {
        doShowViewTouch(SHOW_ITEM_CARBON);
        doCurveData(SHOW_ITEM_CARBON);
    }

    /**
     * Takes no arguments, and all state comes from the shared view model.
     */
    public static Device6831RealtimeFragment newFragment() {
        return new Device6831RealtimeFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6831_realtime;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Draws an empty chart using the default temperature scale.
        initViewModel();
        initCharViews();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void setListener() {
        mIv6831RealtimeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        mIv6831ConnectState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.connectBleDevice();
            }
        });

        mTv6831RealtimeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clock list is added into fl_top_layout rather than swapped in, so this
                // fragment stays underneath it.
                getParentFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                        .add(R.id.fl_top_layout, Device6831ClockListFragment.newFragment())
                        .commit();
            }
        });

        mIvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDensityRefDialog();
            }
        });

        mRl6831RealtimeTemp.setOnClickListener(v -> onTempClick(v));
        mRl6831RealtimeHumidity.setOnClickListener(v -> onHumidityClick(v));
        mRl6831RealtimeCo2.setOnClickListener(v -> onCo2Click(v));
    }

    private void showDefaultCurveData() {
        // An empty value list with 31 blank labels keeps the base scale, for example 400 to 2000
        // for CO2.
        mXAxisList.clear();
        mXAxisList.addAll(createDefaultXAxis());
        ArrayList<Float> list = new ArrayList<>();

        mLcv6831Realtime.setData(list, mXAxisList, computeYAxis(list), true);
    }


    private void setCharViewNameUnit(int index) {
        String name = "";
        String unit = "";

        switch (index) {
            case SHOW_ITEM_TEMP: {
                name = getString(R.string.device_info_temperature);
                unit = getShowTempUnit();
                break;
            }

            case SHOW_ITEM_HUMIDITY: {
                name = getString(R.string.device_info_humidity);
                unit = getString(R.string.unit_humidity);
                break;
            }

            case SHOW_ITEM_CARBON: {
                name = getString(R.string.device_info_co2);
                unit = getString(R.string.unit_ppm);
                break;
            }
        }

        // 图表名称和单位不显示
        mLcv6831Realtime.setLineChartName("");
        mLcv6831Realtime.setUnitText("");
    }

    /**
     * Not cancelable by touching outside or pressing back, so the confirm button is the way to
     * close it.
     */
    private void showDensityRefDialog() {
        if (mDensityRefDialog == null) {
            mDensityRefDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_6223_device_offline)
                    .setCancelable(false)
                    .create();
        }

        // This returns only if the builder's create call gave null.
        if (mDensityRefDialog == null) {
            return;
        }

        // Views are looked up on every call. A missing view is skipped, so the layout can lack any
        // of them.
        TextView tipsText = mDensityRefDialog.findViewById(R.id.tv_6223_offline_msg);
        Button confirmButton = mDensityRefDialog.findViewById(R.id.bt_6223_offline_finish);
        View backButton = mDensityRefDialog.findViewById(R.id.iv_6223_offline_back);
        ImageView imageView = mDensityRefDialog.findViewById(R.id.iv_tip);
        TextView titleView = mDensityRefDialog.findViewById(R.id.tv_title);
        if (tipsText != null) {
            tipsText.setText(getString(R.string.co2_density_ref_dec));
        }
        if (confirmButton != null) {
            confirmButton.setText(getString(R.string.back));
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDensityRefDialog.dismiss();
                }
            });
        }

        if (backButton != null) {
            backButton.setVisibility(View.GONE);
        }

        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }

        // Adds dp_10 padding above and below the title to make up for the hidden image and back
        // button.
        if (titleView != null) {
            int pading = getResources().getDimensionPixelSize(R.dimen.dp_10);
            titleView.setPadding(0, pading, 0, pading);
            titleView.setText(getString(R.string.co2_density_title));
        }


        mDensityRefDialog.show();

    }



}

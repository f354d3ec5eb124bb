/*
 * Shows a device's live air pressure and altitude readings, today's history chart, connection and
 * battery state, and threshold alert dialogs. initData wires the fragment to an activity-scoped
 * view model: each new record refreshes the big value and is checked against alert thresholds,
 * while connection, interval and history-upload events re-query today's records and redraw the
 * chart through setCharView and resetViewport. The field currentShowView is shared state that
 * selects which quantity is shown; setCurrentShowValue writes it, and chart building reads it.
 * Tapping the altitude or pressure tile switches the mode and rebuilds the chart.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1222;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device1222SettingBean;
import com.pritarel.smarthome.core.bean.Records1222Table;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice1222RealtimeBinding;
import com.pritarel.smarthome.core.viewmodel.wp1222.Activity1222ViewModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

@SuppressLint("NonConstantResourceId")
public class Device1222RealtimeFragment extends BaseFragment<FragmentDevice1222RealtimeBinding> {

    private final int CURRENT_SHOW_AIR_PRESSURE = 1;
    private final int CURRENT_SHOW_ALTITUDE = 2;
    /**
     * Keys into mYAxisMap. Only their distinctness matters: 121 for pressure, and 8 * 16 = 128,
     * 129 and 130 for the three altitude scales.
     */
    private final int Y_AXIS_AIR_PRESSURE = 121;
    private final int Y_AXIS_ALTITUDE_1 = 8 * 16;
    private final int Y_AXIS_ALTITUDE_2 = 8 * 16 + 1;
    private final int Y_AXIS_ALTITUDE_3 = 8 * 16 + 2;

    /**
     * Indexed directly by the battery level from the view model. Index 6 is the charging icon, and
     * index 7 repeats the full icon; levels of 8 or more are ignored by the observer.
     */
    private int[] mBatteryPowerIcon = new int[]{R.mipmap.ic_battery_0, R.mipmap.ic_battery_1, R.mipmap.ic_battery_2, R.mipmap.ic_battery_3, R.mipmap.ic_battery_4, R.mipmap.ic_battery_5, R.mipmap.ic_battery_charge, R.mipmap.ic_battery_5};


    /**
     * Altitude is the mode shown before any tile is tapped.
     */
    private int currentShowView = CURRENT_SHOW_ALTITUDE;
    /**
     * Tick lists for each chart scale. setCharView picks one by the quantity shown and, for
     * altitude, by the highest altitude in the day's records.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(Y_AXIS_AIR_PRESSURE, AxisTickValues.createIntRange(300, 1200, 300));
        put(Y_AXIS_ALTITUDE_1, AxisTickValues.createIntRange(-100, 9900, 2000));
        put(Y_AXIS_ALTITUDE_2, AxisTickValues.createIntRange(-100, 900, 200));
        put(Y_AXIS_ALTITUDE_3, AxisTickValues.createIntRange(-100, 2400, 500));
    }};

    /**
     * Built lazily on the first alert and reused for all four alert kinds, so only one alert is
     * ever on screen.
     */
    private BaseDialog tValueDialog;
    private Activity1222ViewModel viewModel;
    /**
     * Stays null until the view model emits settings, and while it is null no threshold alert is
     * raised.
     */
    private Device1222SettingBean settingModel;

    @Override
    public FragmentDevice1222RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice1222RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
        // The back icon closes the whole host activity, not just this fragment.
        binding.iv1222RealtimeBack.setOnClickListener(v -> activity.finish());
        binding.rl1222RealtimeAltitude.setOnClickListener(v -> {
            showCharView(CURRENT_SHOW_ALTITUDE);
        });
        binding.rl1222RealtimeAirPressure.setOnClickListener(v -> {
            showCharView(CURRENT_SHOW_AIR_PRESSURE);
        });
        // Tapping the connection icon asks the view model to (re)connect; the result arrives
        // through the connection-state observer below.
        binding.iv1222RealtimeConnectState.setOnClickListener(v ->
                viewModel.connectBleDevice());
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModelRelative();
    }

    /**
     * Epoch milliseconds of the last alert of each kind. They start at 0, so the first breach of
     * each kind alerts at once.
     */
    private long altitudeLowThresholdTipTime;
    private long altitudeHighThresholdTipTime;
    private long airPressureLowThresholdTipTime;
    private long airPressureHighThresholdTipTime;

    /**
     * 处理告警提示
     * 高度、气压
     */
    private void handleThresholdTip(Records1222Table record1222Table) {
        // At most one alert is raised per record, checked in the order altitude low, altitude
        // high, pressure low, pressure high. A switch value of 1 enables a check, and each kind is
        // silenced for 1,800,000 ms (30 minutes) after it fires. Math.abs keeps a clock moved
        // backwards from blocking alerts. A breach that arrives while the dialog is open does not
        // touch its timestamp, so it can alert on the next record after dismissal.
        if (settingModel != null) {

            //如果已经显示， 不处理
            if (tValueDialog != null && tValueDialog.isShowing()) return;

            if (settingModel.getAltitudeThresholdLowSwitch() == 1 && Math.abs(System.currentTimeMillis() - altitudeLowThresholdTipTime) > 1800000L &&
                    record1222Table.getAltitude() < settingModel.getAltitudeThresholdLowValue()) {
                altitudeLowThresholdTipTime = System.currentTimeMillis();
                showThresholdTipDialog(true, MessageFormat.format("{0}{1}", getString(R.string.device_info_altitude), ":"), MessageFormat.format("{0}{1}", record1222Table.getAltitude(), getString(R.string.unit_altitude)), getString(R.string.attention_altitude_low_tip), R.mipmap.ic_1222_device);
            } else if (settingModel.getAltitudeThresholdHighSwitch() == 1 && Math.abs(System.currentTimeMillis() - altitudeHighThresholdTipTime) > 1800000L &&
                    record1222Table.getAltitude() > settingModel.getAltitudeThresholdHighValue()) {
                altitudeHighThresholdTipTime = System.currentTimeMillis();
                showThresholdTipDialog(true, MessageFormat.format("{0}{1}", getString(R.string.device_info_altitude), ":"), MessageFormat.format("{0}{1}", record1222Table.getAltitude(), getString(R.string.unit_altitude)), getString(R.string.attention_altitude_high_tip), R.mipmap.ic_1222_device);
            } else if (settingModel.getAirThresholdLowSwitch() == 1 && Math.abs(System.currentTimeMillis() - airPressureLowThresholdTipTime) > 1800000L &&
                    record1222Table.getAirPressure() < settingModel.getAirThresholdLowValue()) {
                airPressureLowThresholdTipTime = System.currentTimeMillis();
                showThresholdTipDialog(true, MessageFormat.format("{0}{1}", getString(R.string.device_info_pressure), ":"), MessageFormat.format("{0}{1}", record1222Table.getAirPressure(), getString(R.string.unit_pressure)), getString(R.string.attention_air_pressure_low_tip), R.mipmap.ic_1222_air_pressure);
            } else if (settingModel.getAirThresholdHighSwitch() == 1 && Math.abs(System.currentTimeMillis() - airPressureHighThresholdTipTime) > 1800000L &&
                    record1222Table.getAirPressure() > settingModel.getAirThresholdHighValue()) {
                airPressureHighThresholdTipTime = System.currentTimeMillis();
                showThresholdTipDialog(true, MessageFormat.format("{0}{1}", getString(R.string.device_info_pressure), ":"), MessageFormat.format("{0}{1}", record1222Table.getAirPressure(), getString(R.string.unit_pressure)), getString(R.string.attention_air_pressure_high_tip), R.mipmap.ic_1222_air_pressure);
            }
        }
    }

    private void initViewModelRelative() {
        // Scoped to the host activity, so this fragment shares the view model instance held by
        // that activity.
        viewModel = new ViewModelProvider(getActivity()).get(Activity1222ViewModel.class);
        viewModel.getDeviceNameLiveData().observe(this, name -> binding.tv1222RealtimeTitle.setText(name));
        // Only SUCCESS and ERROR are handled; any other state leaves the UI unchanged.
        viewModel.getCurrentBleConnectState().getStateLiveData().observe(this, messageEvent -> {
            switch (messageEvent) {
                case SUCCESS:
                    binding.iv1222RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    viewModel.requestCurrentDeviceInfo();
                    // Settings are read 1500 ms after the device-info request rather than together
                    // with it.
                    getMessageHandler().postDelayed(() -> viewModel.readDeviceSettings(), 1500);

                    break;
                case ERROR:
                    // The battery icon stays hidden until the next battery event after a
                    // reconnect.
                    binding.iv1222RealtimeBattery.setVisibility(View.INVISIBLE);
                    binding.iv1222RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    break;

            }
        });
        // The value display is updated before the threshold check, so the screen already shows the
        // reading that triggered an alert.
        viewModel.getCurrentShowRecordsLiveData().observe(this, record -> {
            setCurrentShowValue(record, currentShowView);
            handleThresholdTip(record);
        });
        viewModel.getSpecialTimeIntervalLiveData().observe(this, data -> {
            queryTodayRecords();
        });
        viewModel.getDeviceBatteryLiveData().observe(this, powerModel -> {
            // Guards the array index against levels beyond the icon table.
            if (powerModel < mBatteryPowerIcon.length) {
                binding.iv1222RealtimeBattery.setVisibility(View.VISIBLE);
                binding.iv1222RealtimeBattery.setImageResource(mBatteryPowerIcon[powerModel]);
            }
        });

        viewModel.getHistoryUploadLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                queryTodayRecords();
            }
        });


        viewModel.getSettingModelLiveData().observe(this, model -> {
            this.settingModel = model;
        });


        // Loads the chart once up front, so today's data shows before any view-model event
        // arrives.
        queryTodayRecords();
    }

    public static Device1222RealtimeFragment newFragment() {
        return new Device1222RealtimeFragment();
    }

    /**
     * 当天数据
     */
    private void queryTodayRecords() {
        // Observable.just("") only acts as a trigger; the real work is in map, and the
        // subscription is dropped when the fragment is destroyed.
        Observable.just("").compose(RxSchedulers.applyIoMainObservable()).compose(this.bindUntilEvent(FragmentEvent.DESTROY)).map(new Function<String, List<Records1222Table>>() {
            @Override
            public List<Records1222Table> apply(String t) throws Exception {
                List<Records1222Table> records = viewModel.queryTodayRecord();
                // When no device is connected, the last stored record of the day is shown as the
                // current value, so the display is not blank offline.
                if (!Device1222RealtimeFragment.this.isEmpty(records) && !viewModel.isConnected()) {
                    setCurrentShowValue(records.get(records.size() - 1), currentShowView);
                }
                setCharView(records, currentShowView);
                return records;
            }
        }).subscribe(new NetworkObserver<List<Records1222Table>>(activity, false) {
            // Nothing is done with the result; the chart was already drawn inside map.
            @Override
            public void onSuccess(List<Records1222Table> records1222Tables) {

            }
        });
    }

    /**
     * Builds the viewport by hand because automatic viewport calculation is turned off. The bottom
     * sits one tick step below the first Y tick and the top half a step above the last. For ticks
     * 300, 600, 900, 1200 the step is 300, giving bottom 0 and top 1350. With two or fewer ticks
     * the step stays 0.
     */
    private void resetViewport(LineChartView charView, LineChartData data) {
        List<AxisValue> axisValueList = data.getAxisXBottom().getValues();
        List<AxisValue> axisValueYList = data.getAxisYLeft().getValues();

        // Value selection is what makes the point labels appear, since the line shows labels only
        // for the selected point.
        charView.setValueSelectionEnabled(true);

        charView.setZoomType(ZoomType.HORIZONTAL);
        charView.setViewportCalculationEnabled(false);
        // 给视图窗口填充LineChartView对象
        charView.setLineChartData(data);
        Viewport v = new Viewport(charView.getMaximumViewport());
        float temp = 0f;
        if (axisValueYList.size() > 2) {
            temp = axisValueYList.get(1).getValue() - axisValueYList.get(0).getValue();
        }
        v.bottom = axisValueYList.get(0).getValue() - temp; // 设置底部坐标
        v.top = axisValueYList.get(axisValueYList.size() - 1).getValue() + temp / 2; // 设置顶部坐标
        // A small negative left edge keeps the first point, at x = 0, from being clipped.
        v.left = -0.1f;
        v.right = axisValueList.size();
        charView.setMaximumViewport(v);
        charView.setCurrentViewport(v);
        // When there are more than 8 X positions, the visible window is the last 8 while the whole
        // day stays reachable by horizontal scrolling. For example, 20 records show the range 12
        // to 20. Viewport takes left, top, right, bottom in that order.
        if (v.right > 8) {
            charView.setCurrentViewport(new Viewport(v.right - 8, v.top, v.right, v.bottom));
        }
    }

    /**
     * X positions are record indices labelled with hour:minute. The point label reads the current
     * item name from tv1222RealtimeItem, so setCurrentShowValue must have set the mode's name
     * before this runs.
     */
    private void setCharView(List<Records1222Table> records, int curveType) {
        if (isEmpty(records)) {
            binding.lcv1222HelloCharView.setVisibility(View.GONE);
            return;
        }
        binding.lcv1222HelloCharView.setVisibility(View.VISIBLE);
        List<PointValue> values = new ArrayList<>();
        List<AxisValue> axisXValues = new ArrayList<>();
        List<AxisValue> axisYValues = new ArrayList<>();
        List<Float> yAxisList = new ArrayList<Float>();
        // Starts at 0, so a day of only negative altitudes uses the smallest altitude scale.
        float maxValue = 0;
        for (int i = 0; i < records.size(); i++) {
            Records1222Table record = records.get(i);
            StringBuilder builder = new StringBuilder();
            PointValue pointValue = new PointValue();
            AxisValue axisValue = new AxisValue(i);
            String time = SmartHomeUtils.extractHourMinute(record.getTime());
            axisValue.setLabel(time);
            axisXValues.add(axisValue);
            switch (curveType) {
                case CURRENT_SHOW_AIR_PRESSURE:
                    pointValue.set(values.size(), record.getAirPressure());
                    break;
                case CURRENT_SHOW_ALTITUDE:
                    if (record.getAltitude() > maxValue) {
                        maxValue = record.getAltitude();
                    }
                    pointValue.set(values.size(), record.getAltitude());
                    break;
            }
            builder.append(getString(R.string.tip_time));
            builder.append(time);
            builder.append("\n");
            builder.append(binding.tv1222RealtimeItem.getText().toString());
            builder.append(":");
            builder.append(pointValue.getY());
            builder.append("\n");


            pointValue.setLabel(builder.toString());
            values.add(pointValue);
        }
        List<Float> tempList;
        String unit = " ";
        switch (curveType) {
            case CURRENT_SHOW_AIR_PRESSURE:
                tempList = mYAxisMap.get(Y_AXIS_AIR_PRESSURE);
                Objects.requireNonNull(tempList);
                yAxisList.addAll(tempList);
                unit = AppContext.getInstance().getResources().getString(R.string.air_pressure_unit);
                break;
            case CURRENT_SHOW_ALTITUDE:
                // Scale is chosen by peak altitude. A peak of 2400 or more uses ALTITUDE_1, 900 or
                // more uses ALTITUDE_3, and anything lower uses ALTITUDE_2. For example, a peak of
                // 1500 selects ALTITUDE_3.
                if (maxValue >= 2400) {
                    tempList = mYAxisMap.get(Y_AXIS_ALTITUDE_1);
                    Objects.requireNonNull(tempList);
                    yAxisList.addAll(tempList);
                } else if (maxValue >= 900) {
                    tempList = mYAxisMap.get(Y_AXIS_ALTITUDE_3);
                    Objects.requireNonNull(tempList);
                    yAxisList.addAll(tempList);
                } else {
                    tempList = mYAxisMap.get(Y_AXIS_ALTITUDE_2);
                    Objects.requireNonNull(tempList);
                    yAxisList.addAll(tempList);
                }
                unit = AppContext.getInstance().getResources().getString(R.string.altitude_unit);
                break;
        }
        for (int i = 0; i < yAxisList.size(); i++) {
            axisYValues.add(new AxisValue(yAxisList.get(i)));
        }

        lecho.lib.hellocharts.model.Axis axisX = new lecho.lib.hellocharts.model.Axis(); //X轴
        lecho.lib.hellocharts.model.Axis axisY = new lecho.lib.hellocharts.model.Axis().setHasLines(true); //Y轴
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        axisX.setTextColor(-1);
        axisY.setTextColor(-1);
        axisX.setAutoGenerated(true);

        // The unit is shown as the X axis name, while the Y axis gets a blank name.
        axisX.setName(unit); //x轴单位名称
        axisY.setName(" "); //y轴单位名称

        axisX.setValues(axisXValues);
        axisY.setValues(axisYValues);


        // 构建折线图数据对象
        Line line = new Line(values);
        line.setColor(Color.GREEN);
        line.setHasLines(true);
        line.setHasPoints(true);
        line.setCubic(true);
        line.setFilled(true);
        line.setHasLabels(true);
        line.setHasLabelsOnlyForSelected(true);
        // Values in the point label are formatted with one decimal digit.
        line.setFormatter(new SimpleLineChartValueFormatter(1));

        line.setStrokeWidth(1);
        line.setPointRadius(2);


        List<Line> lines = new ArrayList<>();
        lines.add(line);

        // 构建最终的绘图对象
        LineChartData lineChartData = new LineChartData(lines);
        // A base value of negative infinity lets the fill under the line extend to the bottom of
        // the chart instead of stopping at zero.
        lineChartData.setBaseValue(Float.NEGATIVE_INFINITY);
        lineChartData.setAxisXBottom(axisX); //横坐标
        lineChartData.setAxisYLeft(axisY); //纵坐标


        resetViewport(binding.lcv1222HelloCharView, lineChartData);
    }

    /**
     * When a record is given, both tiles are written as values truncated to int. The selected
     * tile's text is then copied into the big value and the progress bar. Called with null, as
     * when switching modes, it only re-reads the existing tile text.
     */
    private void setCurrentShowValue(Records1222Table records, int currentShowView) {
        this.currentShowView = currentShowView;
        String nameStr = getString(R.string.oxygent_content);
        // If the mode matches neither constant, the big value keeps its current text and the
        // default name and unit strings are used.
        String progressStr = binding.tv1222RealtimeItemValue.getText().toString();
        String unitStr = getString(R.string.unit_humidity);
        if (records != null) {
            binding.tv1222RealtimeAirPressure.setText(String.valueOf((int) records.getAirPressure()));
            binding.tv1222RealtimeAltitude.setText(String.valueOf((int) records.getAltitude()));
        }

        switch (currentShowView) {
            case CURRENT_SHOW_AIR_PRESSURE:
                nameStr = getString(R.string.device_info_pressure);
                unitStr = getString(R.string.unit_pressure);
                progressStr = binding.tv1222RealtimeAirPressure.getText().toString();
                // The progress range follows the mode: 300 to 1200 for pressure, -500 to 9000 for
                // altitude.
                binding.pb1222RealtimeItem.setProgressMinMax(300, 1200);
                break;
            case CURRENT_SHOW_ALTITUDE:
                nameStr = getString(R.string.device_info_altitude);
                unitStr = getString(R.string.unit_altitude);
                progressStr = binding.tv1222RealtimeAltitude.getText().toString();
                binding.pb1222RealtimeItem.setProgressMinMax(-500, 9000);
                break;
        }

        binding.tv1222RealtimeItem.setText(nameStr);
        binding.tv1222RealtimeItemUnit.setText(unitStr);

        // Tile text that is not a number, such as empty text before the first reading, shows "--"
        // and leaves the progress bar untouched.
        try {
            float value = Float.parseFloat(progressStr);
            binding.pb1222RealtimeItem.setProgressAnimator(value);
            binding.tv1222RealtimeItemValue.setText(progressStr);
        } catch (NumberFormatException e) {
            binding.tv1222RealtimeItemValue.setText("--");
        }

    }

    /**
     * The mode is switched first so the chart and the point labels use the new quantity's name.
     */
    private void showCharView(int showCharType) {
        setCurrentShowValue(null, showCharType);
        queryTodayRecords();
    }

    /**
     * The close icon and the confirm button both only dismiss the dialog. The dialog is not
     * cancelable, so it cannot be closed by tapping outside it. Passing show as false dismisses an
     * existing dialog without updating its content.
     */
    private void showThresholdTipDialog(boolean show, String name, String value, String msg, int icon) {
        if (tValueDialog == null) {
            tValueDialog = new BaseDialog.Builder<>(this.getContext())
                    // 设置布局
                    .setContentView(R.layout.pop_3501_threshold_value_tip)
                    .setCancelable(false)
                    .create();


            View viewById = tValueDialog.findViewById(R.id.bt_3501_threshold);
            viewById.setOnClickListener(v -> {
                tValueDialog.dismiss();
            });
            tValueDialog.findViewById(R.id.iv_3501_threshold_close).setOnClickListener(v -> {
                tValueDialog.dismiss();
            });
        }
        if (show) {
            //设置图片
            com.bumptech.glide.Glide.with(getActivity())
                    .load(ResourcesCompat.getDrawable(getResources(), icon, null))
                    .into((ImageView) tValueDialog.findViewById(R.id.iv_3501_threshold_tip));
            ((TextView) tValueDialog.findViewById(R.id.tv_3501_threshold_value_name)).setText(name);
            ((TextView) tValueDialog.findViewById(R.id.tv_3501_threshold_value)).setText(value);
            ((TextView) tValueDialog.findViewById(R.id.tv_3501_threshold_value_msg)).setText(msg);
            // The icon is loaded through Glide from the drawable resource before the dialog is
            // shown.
            tValueDialog.show();
        } else {
            tValueDialog.dismiss();
        }

    }
}

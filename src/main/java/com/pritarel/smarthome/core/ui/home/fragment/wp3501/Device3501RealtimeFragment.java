/*
 * Shows live and same-day readings from a portable oxygen, air-pressure and altitude device: three
 * value tiles, one large featured value with a progress bar, and a line chart of today's records
 * for whichever of the three is selected. Data comes from an activity-scoped view model through
 * LiveData observers set up in initData; each new record refreshes the tiles and runs the alert
 * checks, and several events re-run the records query that redraws the chart. The mode field
 * currentShowView is shared by the tile display, the chart builder and the chart point labels. The
 * two alert dialogs are built on first use and then reused.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3501;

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

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3501SettingBean;
import com.pritarel.smarthome.core.bean.Records3501Table;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.ScreenUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3501RealtimeBinding;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3501.Activity3501ViewModel;

import io.reactivex.Observable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 实时监测
 */
@SuppressLint("NonConstantResourceId")
public class Device3501RealtimeFragment extends BaseFragment<FragmentDevice3501RealtimeBinding> {
    /**
     * Display modes: they choose which reading fills the featured value, the progress bar and the
     * chart.
     */
    private final int CURRENT_SHOW_OXY = 0;
    private final int CURRENT_SHOW_AIR_PRESSURE = 1;
    private final int CURRENT_SHOW_ALTITUDE = 2;

    /**
     * Keys into mYAxisMap only; the three altitude keys are tick sets for different altitude
     * bands.
     */
    private final int Y_AXIS_OXY = 120;
    private final int Y_AXIS_AIR_PRESSURE = 121;
    private final int Y_AXIS_ALTITUDE_1 = 128;
    private final int Y_AXIS_ALTITUDE_2 = 129;
    private final int Y_AXIS_ALTITUDE_3 = 130;

    private Device3501SettingBean settingModel;

    private Activity3501ViewModel viewModel;

    private BaseDialog tValueDialog;

    private BaseDialog oxyTipDialog;

    /**
     * Last time each alert was shown, in epoch milliseconds. They start at 0, so the first breach
     * of any limit is reported at once; after that the same alert stays silent for 30 minutes.
     */
    private long altitudeHighTipTime, altitudeLowTipTime, airHighTipTime, airLowTipTime, oxyLowTipTime, oxyHighTipTime;

    /**
     * Indexed directly by the battery level the view model reports. Index 6 is the charging icon,
     * and indexes 5 and 7 both use the full icon.
     */
    private int[] mBatteryPowerIcon = new int[]{R.mipmap.ic_battery_0, R.mipmap.ic_battery_1, R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3, R.mipmap.ic_battery_4, R.mipmap.ic_battery_5, R.mipmap.ic_battery_charge, R.mipmap.ic_battery_5};

    /**
     * Survives tile switches, so a later data refresh or records query redraws in the mode the
     * user last picked.
     */
    private int currentShowView = CURRENT_SHOW_OXY;
    /**
     * y轴坐标数值
     */
    @SuppressWarnings("serial")
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            // Fixed tick lists per mode, so the Y scale does not shift between refreshes. Only
            // altitude picks among several lists, based on the day's maximum.
            put(Y_AXIS_OXY, AxisTickValues.createIntRange(5, 25, 5));
            put(Y_AXIS_AIR_PRESSURE, AxisTickValues.createIntRange(300, 1200, 300));
            put(Y_AXIS_ALTITUDE_1, AxisTickValues.createIntRange(-100, 9900, 2000));
            put(Y_AXIS_ALTITUDE_2, AxisTickValues.createIntRange(-100, 900, 200));
            put(Y_AXIS_ALTITUDE_3, AxisTickValues.createIntRange(-100, 2400, 500));
        }
    };

    /**
     * Shows at most one alert per call and checks in a fixed order: low oxygen, high oxygen, low
     * altitude, high altitude, low pressure, high pressure. The first match records its time and
     * returns, so one breach can hide the others until a later record arrives.
     */
    private void handleThresholdTip(Records3501Table model) {
        // No alerts at all until the device settings have arrived, including the oxygen alerts,
        // which do not use the settings.
        if (settingModel == null || model == null) {
            return;
        }

        // While either dialog is open, nothing is checked and no timestamp moves, so a breach seen
        // now can still fire once the dialog is closed.
        if ((oxyTipDialog != null && oxyTipDialog.isShowing()) ||
                (tValueDialog != null && tValueDialog.isShowing())) {
            return;
        }
        // The reading is scaled by 10 so the fixed limits work as whole numbers. For example, 19.0
        // becomes 190, which is below 195 and gives the low-oxygen tip. 23.6 becomes 236, which is
        // above 235 and gives the high-oxygen tip. Anything from 19.5 to 23.5 raises nothing.
        float oxyContentValue = Float.parseFloat(model.getOxyContent() + "") * 10;
        // 1800000 ms is 30 minutes. Math.abs keeps the interval positive even if the system clock
        // was set back.
        if (Math.abs(System.currentTimeMillis() - oxyLowTipTime) > 1800000L &&
                oxyContentValue < 195) {
            oxyLowTipTime = System.currentTimeMillis();
            showOxyTipDialog(true, String.valueOf(model.getAltitude()),
                    String.valueOf(model.getOxyContent()), getString(R.string.lack_of_oxy_tips));
            return;
        }

        if (Math.abs(System.currentTimeMillis() - oxyHighTipTime) > 1800000L &&
                oxyContentValue > 235) {
            oxyHighTipTime = System.currentTimeMillis();
            showOxyTipDialog(true, String.valueOf(model.getAltitude()),
                    String.valueOf(model.getOxyContent()), getString(R.string.sufficient_oxy_tips));
            return;
        }

        // 高度报警
        int altitudeLowThreshold = settingModel.getAltitudeThresholdLowValue();
        // The altitude and pressure alerts run only when their switch equals 1, and they use the
        // user's limit from the settings bean instead of a fixed value.
        if (settingModel.getAltitudeThresholdLowSwitch() == 1 &&
                Math.abs(System.currentTimeMillis() - altitudeLowTipTime) > 1800000L &&
                model.getAltitude() < altitudeLowThreshold) {
            altitudeLowTipTime = System.currentTimeMillis();
            showThresholdTipDialog(true, MessageFormat.format("{0}{1}", getString(R.string.device_info_altitude), ":"),
                    MessageFormat.format("{0}{1}", model.getAltitude(), getString(R.string.unit_altitude)),
                    getString(R.string.attention_altitude_low_tip));
            return;
        }
        int altitudeHighThreshold = settingModel.getAltitudeThresholdHighValue();
        if (settingModel.getAltitudeThresholdHighSwitch() == 1 &&
                Math.abs(System.currentTimeMillis() - altitudeHighTipTime) > 1800000L &&
                model.getAltitude() > altitudeHighThreshold) {
            altitudeHighTipTime = System.currentTimeMillis();
            showThresholdTipDialog(true, MessageFormat.format("{0}{1}", getString(R.string.device_info_altitude), ":"),
                    MessageFormat.format("{0}{1}", model.getAltitude(), getString(R.string.unit_altitude)),
                    getString(R.string.attention_altitude_high_tip));
            return;
        }

        // 气压报警
        int pressureLowThreshold = settingModel.getaPThresholdLowValue();
        if (settingModel.getaPThresholdLowSwitch() == 1 &&
                Math.abs(System.currentTimeMillis() - airLowTipTime) > 1800000L &&
                model.getAirPressure() < pressureLowThreshold) {
            airLowTipTime = System.currentTimeMillis();
            showThresholdTipDialog(true, MessageFormat.format("{0}{1}", getString(R.string.device_info_pressure), ":"),
                    MessageFormat.format("{0}{1}", model.getAirPressure(), getString(R.string.unit_pressure)),
                    getString(R.string.attention_air_pressure_low_tip));
            return;
        }
        int pressureHighThreshold = settingModel.getaPThresholdHighValue();
        if (settingModel.getaPThresholdHighSwitch() == 1 &&
                Math.abs(System.currentTimeMillis() - airHighTipTime) > 1800000L &&
                model.getAirPressure() > pressureHighThreshold) {
            airHighTipTime = System.currentTimeMillis();
            showThresholdTipDialog(true, MessageFormat.format("{0}{1}", getString(R.string.device_info_pressure), ":"),
                    MessageFormat.format("{0}{1}", model.getAirPressure(), getString(R.string.unit_pressure)),
                    getString(R.string.attention_air_pressure_high_tip));
        }
    }

    /**
     * Sets the chart height to screen width divided by 3.8; a 1080 px wide screen gives 284 px.
     */
    private void initCharViews() {
        ViewGroup.LayoutParams params = binding.lcv3501HelloCharView.getLayoutParams();
        if (params == null) {
            binding.lcv3501HelloCharView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (ScreenUtils.getScreenWidth(AppContext.getInstance()) / 3.8f)));
        } else {
            params.height = (int) (ScreenUtils.getScreenWidth(AppContext.getInstance()) / 3.8f);
        }
        binding.lcv3501HelloCharView.setLayoutParams(params);
    }

    private void initViewModelRelative() {
        // Scoped to the hosting activity, so the same instance is shared with anything else that
        // asks the same activity for it.
        viewModel = new ViewModelProvider(getActivity()).get(Activity3501ViewModel.class);
        viewModel.getDeviceNameLiveData().observe(this, name -> binding.tv3501RealtimeTitle.setText(name));
        viewModel.getCurrentBleConnectState().getStateLiveData().observe(this, state -> {
            // Any other connection state leaves the icons unchanged.
            switch (state) {
                case ERROR:
                    binding.iv3501RealtimeBattery.setVisibility(View.INVISIBLE);
                    binding.iv3501RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(
                            activity, R.mipmap.ic_bluetooth_not_connected));
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    break;
                case SUCCESS:
                    binding.iv3501RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(
                            activity, R.mipmap.ic_bluetooth_connected));
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    // After a connection the device info is requested at once. Settings are read
                    // 1.5 s later, and the alert checks stay off until that read delivers a
                    // settings bean.
                    viewModel.requestCurrentDeviceInfo();
                    getMessageHandler().postDelayed(() -> viewModel.readDeviceSettings(), 1500L);
                    break;
            }
        });
        // Each live record first updates the display in the current mode and then runs the alert
        // checks against the same record.
        viewModel.getCurrentShowRecordsLiveData().observe(this, model -> {
            setCurrentShowValue(model, currentShowView);
            handleThresholdTip(model);
        });
        // 触发历史数据
        viewModel.getSpecialTimeIntervalLiveData().observe(this, model -> queryTodayRecords());
        viewModel.getDeviceBatteryLiveData().observe(this, battery -> {
            // Levels past the end of the icon array are ignored and the battery icon keeps its
            // previous state. A connection error also hides the icon.
            if (battery < mBatteryPowerIcon.length) {
                binding.iv3501RealtimeBattery.setVisibility(View.VISIBLE);
                binding.iv3501RealtimeBattery.setImageResource(mBatteryPowerIcon[battery]);
            }

        });
        // A value of true means stored history has been uploaded, so today's chart is reloaded to
        // include it.
        viewModel.getHistoryUploadLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                queryTodayRecords();
            }
        });
        viewModel.getSettingModelLiveData().observe(this, settingBean -> {
            settingModel = settingBean;
        });
        // First load, so the chart and the latest stored values appear before any device event
        // arrives.
        queryTodayRecords();
    }

    public Device3501RealtimeFragment() {
    }

    public static Device3501RealtimeFragment newFragment() {
        return new Device3501RealtimeFragment();
    }

    private void queryTodayRecords() {
        // The empty string only triggers the chain. The query runs in the first map, off the main
        // thread, and all view updates in the second, which is why onSuccess is empty.
        // bindUntilEvent drops the work once the fragment is destroyed.
        Observable.just("")
                .map(s -> viewModel.queryTodayRecord())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .map(records3501Tables -> {
                    // With a live connection the tiles already follow the stream, so the stored
                    // record is used only when disconnected. The last element is treated as the
                    // latest record.
                    if (!isEmpty(records3501Tables) && !viewModel.isConnected()) {
                        // 如果设备未连接显示数据为今天最新的数据,连接之后显示当前时刻数据
                        setCurrentShowValue(records3501Tables.get(records3501Tables.size() - 1), currentShowView);
                    }
                    // Runs even for an empty list, and then the chart is hidden.
                    setCharView(records3501Tables, currentShowView);
                    return records3501Tables;
                })
                .subscribe(new NetworkObserver<List<Records3501Table>>(activity, false) {
                    @Override
                    public void onSuccess(List<Records3501Table> records3501Tables) {

                    }
                });
    }

    /**
     * resetViewport:计算最大和最小视图的窗口
     *
     * @param chartView    视图
     * @param newChartData 视图数据
     */
    private void resetViewport(final LineChartView chartView,
                               final LineChartData newChartData) {
        // The chart data must already have both axes and at least one Y tick, because the first
        // and last Y ticks set the vertical bounds.
        final List<AxisValue> axisXValues = newChartData.getAxisXBottom().getValues();
        final List<AxisValue> axisYValues = newChartData.getAxisYLeft().getValues();
        chartView.setValueSelectionEnabled(true);
        chartView.setZoomType(ZoomType.HORIZONTAL);
        // Automatic viewport calculation is switched off so the bounds set below are kept. The
        // data is set first so the maximum viewport copied next fits it.
        chartView.setViewportCalculationEnabled(false);
        chartView.setLineChartData(newChartData);
        final Viewport v = new Viewport(chartView.getMaximumViewport());
        // Padding equals one tick step, but only with more than two ticks. With ticks 300, 600,
        // 900, 1200 the step is 300, so bottom is 0 and top is 1350. With two ticks or fewer there
        // is no padding.
        float dValue = (axisYValues.size() > 2) ? (axisYValues.get(1).getValue() - axisYValues.get(0).getValue()) : 0;
        v.bottom = axisYValues.get(0).getValue() - dValue / 1f;
        v.top = axisYValues.get(axisYValues.size() - 1).getValue() + dValue / 2;
        v.left = -0.1f;
        // X positions are record indexes 0 to n-1, so n records give a right edge of n, plus a
        // small margin before the first point.
        v.right = axisXValues.size();
        chartView.setMaximumViewport(v);
        chartView.setCurrentViewport(v);
        // Horizontal zoom starts on the newest 8 records. With 20 records the visible window runs
        // from 12 to 20, and the user can pan back through the full viewport.
        if (v.right > 8) {
            Viewport zoomInViewport = new Viewport(v.right - 8, v.top, v.right, v.bottom);// 初始只显示最后8个点
            chartView.setCurrentViewport(zoomInViewport);
        }
    }

    /**
     * 设置图表view
     *
     * @param model
     */
    private void setCharView(List<Records3501Table> model, int currentShowView) {
        // An empty list hides the chart and leaves the previous data in the view.
        if (isEmpty(model)) {
            binding.lcv3501HelloCharView.setVisibility(View.GONE);
            return;
        } else {
            binding.lcv3501HelloCharView.setVisibility(View.VISIBLE);
        }
        List<PointValue> pointValues = new ArrayList<>();
        List<AxisValue> axisXValues = new ArrayList<>();
        List<AxisValue> axisYValues = new ArrayList<>();
        List<Float> axis_Y = new ArrayList<>();
        float maxAltitude = 0;
        for (int i = 0; i < model.size(); i++) {
            Records3501Table records3501Table = model.get(i);
            StringBuilder builder = new StringBuilder();
            PointValue pointValue = new PointValue();
            // X values are record indexes, and each one is labelled with the hour and minute taken
            // from the record time.
            AxisValue axisValue = new AxisValue(i);
            String time = SmartHomeUtils.extractHourMinute(records3501Table.getTime());
            axisValue.setLabel(time);
            axisXValues.add(axisValue);
            switch (currentShowView) {
                case CURRENT_SHOW_OXY:
                    // pointValues.size() equals the loop index here, so each point lines up with
                    // its X label. The reading goes through a string to become a float.
                    pointValue.set(pointValues.size(), Float.parseFloat(records3501Table.getOxyContent() + ""));
                    break;
                case CURRENT_SHOW_AIR_PRESSURE:
                    pointValue.set(pointValues.size(), Float.parseFloat(records3501Table.getAirPressure() + ""));
                    break;
                case CURRENT_SHOW_ALTITUDE:
                    // The largest altitude is tracked only in altitude mode. It starts at 0, so a
                    // day with only negative altitudes falls into the lowest band.
                    if (records3501Table.getAltitude() > maxAltitude) {
                        maxAltitude = records3501Table.getAltitude();
                    }
                    pointValue.set(pointValues.size(), Float.parseFloat(records3501Table.getAltitude() + ""));
                    break;
            }
            // This is the label shown when a point is tapped. It uses the featured title text, so
            // setCurrentShowValue must have set the title for this mode before the chart is built,
            // as showCharView does.
            pointValue.setLabel(builder.append(getString(R.string.tip_time))
                    .append(time)
                    .append("\n")
                    .append(binding.tv3501RealtimeItem.getText().toString())
                    .append(":")
                    .append(pointValue.getY()).append("\n").toString());
            pointValues.add(pointValue);
        }
        String yUnit = " ";
        switch (currentShowView) {
            case CURRENT_SHOW_OXY:
                axis_Y.addAll(mYAxisMap.get(Y_AXIS_OXY));
                yUnit = AppContext.getInstance().getResources().getString(R.string.oxy_ref_value_unit);
                break;
            case CURRENT_SHOW_AIR_PRESSURE:
                axis_Y.addAll(mYAxisMap.get(Y_AXIS_AIR_PRESSURE));
                yUnit = AppContext.getInstance().getResources().getString(R.string.air_pressure_unit);
                break;
            case CURRENT_SHOW_ALTITUDE:
                // Picks the altitude tick band from the day's maximum. For example, a maximum of
                // 1500 is at least 900 but below 2400, so it uses the -100 to 2400 set in steps of
                // 500.
                if (maxAltitude >= 2400) {
                    axis_Y.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_1));
                } else if (maxAltitude >= 900) {
                    axis_Y.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_3));
                } else {
                    axis_Y.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_2));
                }
                yUnit = AppContext.getInstance().getResources().getString(R.string.altitude_unit);
                break;
        }
        for (int i = 0; i < axis_Y.size(); i++) {
            axisYValues.add(new AxisValue(axis_Y.get(i)));
        }
        Axis aX = new Axis();// X轴
        Axis aY = new Axis();// Y轴
        aY = aY.setInside(true);
        aX.setTextColor(Color.WHITE);// 字体颜色
        aY.setTextColor(Color.WHITE);
        aX.setHasLines(true);
        // The unit for the selected reading is placed as the X-axis name, and the Y axis gets a
        // blank name.
        aX.setName(yUnit);// x轴标注
        aY.setName(" ");// y轴标注
        aX.setValues(axisXValues);
        aY.setValues(axisYValues);

        Line line = new Line(pointValues);// 定义线条
        line.setColor(Color.GREEN);
        line.setHasPoints(true);// 坐标为实心点
        line.setHasLines(true);// 连接线条
        line.setFilled(true);// 线条填充
        line.setHasLabels(true);
        line.setHasLabelsOnlyForSelected(true);// 点击label显示
        line.setAreaTransparency(128);// 支持Alpha通道渐变
        // Values are formatted with 1 decimal digit.
        line.setFormatter(new SimpleLineChartValueFormatter(1));
        line.setPointRadius(1);// 坐标大小
        line.setStrokeWidth(2);// 线条大小
        List<Line> lines = new ArrayList<Line>();
        lines.add(line);

        LineChartData data = new LineChartData(lines);
        // With a base of negative infinity, the fill runs down to the bottom of the viewport
        // instead of to zero.
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        data.setAxisXBottom(aX);
        data.setAxisYLeft(aY);
        resetViewport(binding.lcv3501HelloCharView, data);
    }

    /**
     * Also stores the mode, so a tile click makes it the mode for later refreshes.
     */
    private void setCurrentShowValue(Records3501Table model, int currentShowView) {
        this.currentShowView = currentShowView;
        String itemTitle = getString(R.string.oxygent_content), itemTitleValue = binding.tv3501RealtimeItemValue.getText().toString(),
                itemTitleUnit = getString(R.string.unit_humidity);
        // A null model, as tile clicks pass, leaves the tiles as they are, and the featured value
        // is read back from the tile text. Pressure and altitude are shown truncated to whole
        // numbers.
        if (model != null) {
            binding.tv3501RealtimeOxygent.setText(String.valueOf(model.getOxyContent()));
            binding.tv3501RealtimeAirPressure.setText(String.valueOf((int) model.getAirPressure()));
            binding.tv3501RealtimeAltitude.setText(String.valueOf((int) model.getAltitude()));
        }
        switch (currentShowView) {
            case CURRENT_SHOW_OXY:
                itemTitle = getString(R.string.oxy_ref_value);
                itemTitleUnit = getString(R.string.unit_humidity);
                itemTitleValue = binding.tv3501RealtimeOxygent.getText().toString();
                // Each mode sets its own progress range: oxygen 0 to 100, pressure 300 to 1200,
                // altitude 0 to 9900.
                binding.pb3501RealtimeItem.setProgressMinMax(0, 100f);
                break;
            case CURRENT_SHOW_AIR_PRESSURE:
                itemTitle = getString(R.string.device_info_pressure);
                itemTitleUnit = getString(R.string.unit_pressure);
                itemTitleValue = binding.tv3501RealtimeAirPressure.getText().toString();
                binding.pb3501RealtimeItem.setProgressMinMax(300, 1200f);
                break;
            case CURRENT_SHOW_ALTITUDE:
                itemTitle = getString(R.string.device_info_altitude);
                itemTitleUnit = getString(R.string.unit_altitude);
                itemTitleValue = binding.tv3501RealtimeAltitude.getText().toString();
                binding.pb3501RealtimeItem.setProgressMinMax(0, 9900f);
                break;
        }
        binding.tv3501RealtimeItem.setText(itemTitle);
        binding.tv3501RealtimeItemUnit.setText(itemTitleUnit);
        // Tile text that is not numeric, such as before the first reading, shows "--" and leaves
        // the progress bar unchanged.
        try {
            float value = Float.parseFloat(itemTitleValue);
            binding.pb3501RealtimeItem.setProgressAnimator(value);
            binding.tv3501RealtimeItemValue.setText(itemTitleValue);
        } catch (NumberFormatException exception) {
            binding.tv3501RealtimeItemValue.setText("--");
        }

    }

    /**
     * Switches the mode and then reloads today's records, so the chart is rebuilt for the new
     * reading. The labels use the title set by the first call.
     */
    private void showCharView(Records3501Table model, int currentShowView) {
        setCurrentShowValue(model, currentShowView);
        queryTodayRecords();
    }

    /**
     * The parameter named unit carries the oxygen reading, which is shown with the unit_humidity
     * suffix; value carries the altitude. This dialog uses the same layout as the threshold dialog
     * but also shows the oxygen row.
     */
    private void showOxyTipDialog(boolean showDialog, String value, String unit, String message) {

        // Built once and reused, so the click listeners, titles and image are set only on the
        // first call. Each later show only rewrites the values and the message.
        if (oxyTipDialog == null) {
            oxyTipDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_3501_threshold_value_tip)
                    .setCancelable(false)
                    .create();
            View first = oxyTipDialog.findViewById(R.id.bt_3501_threshold);
            if (first != null) {
                first.setOnClickListener(v -> oxyTipDialog.dismiss());
            }
            View close = oxyTipDialog.findViewById(R.id.iv_3501_threshold_close);
            if (close != null) {
                close.setOnClickListener(v -> oxyTipDialog.dismiss());
            }
            View oxyLayout = oxyTipDialog.findViewById(R.id.ll_oxy_ref);
            if (oxyLayout != null) {
                oxyLayout.setVisibility(View.VISIBLE);
            }
            TextView thresholdName = (TextView) oxyTipDialog.findViewById(R.id.tv_3501_threshold_value_name);
            if (thresholdName != null) {
                thresholdName.setText(MessageFormat.format("{0}{1}", getString(R.string.device_info_altitude), ":"));
            }
            TextView oxyName = (TextView) oxyTipDialog.findViewById(R.id.tv_3501_oxy_ref_title);
            if (oxyName != null) {
                oxyName.setText(MessageFormat.format("{0}{1}", getString(R.string.oxy_ref_value), ":"));
            }
            Glide
                    .with(getActivity())
                    .load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_3501_device, null))
                    .into(((ImageView) oxyTipDialog.findViewById(R.id.iv_3501_threshold_tip)));
        }

        // Passing false just dismisses the dialog; the alert code here always passes true.
        if (showDialog) {
            String thresholdValue = MessageFormat.format("{0}{1}", value, getString(R.string.unit_altitude));
            String oxyValue = MessageFormat.format("{0}{1}", unit, getString(R.string.unit_humidity));
            TextView thresholdValuView = (TextView) oxyTipDialog.findViewById(R.id.tv_3501_threshold_value);
            thresholdValuView.setText(thresholdValue);
            TextView oxyValueView = (TextView) oxyTipDialog.findViewById(R.id.tv_3501_oxy_ref_title_value);
            oxyValueView.setText(oxyValue);
            TextView thresholdTip = (TextView) oxyTipDialog.findViewById(R.id.tv_3501_threshold_value_msg);
            thresholdTip.setText(message);
            oxyTipDialog.show();
        } else {
            oxyTipDialog.dismiss();
        }
    }

    /**
     * Lazily creates and reuses a separate dialog from the same layout. The caller supplies the
     * formatted name and value, so one dialog serves the altitude and pressure alerts alike.
     */
    private void showThresholdTipDialog(boolean showDialog, String thresholdName, String value, String message) {

        if (tValueDialog == null) {
            tValueDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_3501_threshold_value_tip)
                    .setCancelable(false)
                    .create();
            tValueDialog.findViewById(R.id.bt_3501_threshold).setOnClickListener(v -> tValueDialog.dismiss());
            tValueDialog.findViewById(R.id.iv_3501_threshold_close).setOnClickListener(v -> tValueDialog.dismiss());
            Glide
                    .with(getActivity())
                    .load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_3501_device, null))
                    .into(((ImageView) tValueDialog.findViewById(R.id.iv_3501_threshold_tip)));
        }

        if (showDialog) {
            TextView thresholdNameView = (TextView) tValueDialog.findViewById(R.id.tv_3501_threshold_value_name);
            thresholdNameView.setText(thresholdName);
            TextView thresholdValuView = (TextView) tValueDialog.findViewById(R.id.tv_3501_threshold_value);
            thresholdValuView.setText(value);
            TextView thresholdTip = (TextView) tValueDialog.findViewById(R.id.tv_3501_threshold_value_msg);
            thresholdTip.setText(message);
            tValueDialog.show();
        } else {
            tValueDialog.dismiss();
        }

    }

    @Override
    public FragmentDevice3501RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup group) {
        return FragmentDevice3501RealtimeBinding.inflate(inflater, group, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModelRelative();
    }

    @Override
    public void setListener() {
        binding.iv3501RealtimeBack.setOnClickListener(v -> {
            activity.finish();
        });
        // Tile clicks pass a null record, so only the mode and the featured value change, and the
        // chart is then requested again for that reading.
        binding.rl3501RealtimeOxygent.setOnClickListener(v -> {
            showCharView(null, CURRENT_SHOW_OXY);
        });
        binding.rl3501RealtimeAltitude.setOnClickListener(v -> {
            showCharView(null, CURRENT_SHOW_ALTITUDE);
        });
        binding.rl3501RealtimeAirPressure.setOnClickListener(v -> {
            showCharView(null, CURRENT_SHOW_AIR_PRESSURE);
        });
        // Tapping the connection icon starts a connection attempt. Its outcome arrives through the
        // connection-state observer set up in initViewModelRelative.
        binding.iv3501RealtimeConnectState.setOnClickListener(v -> viewModel.connectBleDevice());
    }
}

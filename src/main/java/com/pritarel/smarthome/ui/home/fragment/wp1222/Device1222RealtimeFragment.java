/*
 * Shows a device's live and same-day readings: a header with altitude and air pressure, a large
 * progress display for whichever of the two is selected, and a line chart of today's records. An
 * activity-scoped Activity1222ViewModel feeds it through LiveData. Each new live record updates
 * the header and may raise a threshold dialog, while upload completion or a time-interval change
 * re-runs the today query that redraws the chart. The field currentShowView is shared state:
 * setCurrentShowValue writes it, and setCharView and loadTodayRecords read it, so tapping the
 * altitude or pressure row switches both header and chart. A successful Bluetooth connection
 * requests device info, then reads settings 1.5 seconds later, and those settings end up in
 * settingModel for the threshold checks.
 */
package com.pritarel.smarthome.ui.home.fragment.wp1222;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device1222SettingBean;
import com.pritarel.smarthome.bean.Records1222Table;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.lib.util.ChartAxisUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.view.ProgressBarView;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp1222.Activity1222ViewModel;

import d.a.a.e.i;

import io.reactivex.z;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.model.b;
import lecho.lib.hellocharts.model.c_2;
import lecho.lib.hellocharts.model.j;
import lecho.lib.hellocharts.model.k;
import lecho.lib.hellocharts.model.m;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 1222_实时数据
 */
@SuppressLint({"NonConstantResourceId"})
public class Device1222RealtimeFragment extends BaseFragment {
    private Device1222SettingBean settingModel;
    private Activity1222ViewModel viewModel;
    @BindView(R.id.iv_1222_realtime_back)
    ImageView iv1222RealtimeBack;
    @BindView(R.id.tv_1222_realtime_title)
    TextView tv1222RealtimeTitle;
    @BindView(R.id.iv_1222_realtime_battery)
    ImageView iv1222RealtimeBattery;
    @BindView(R.id.iv_1222_realtime_connect_state)
    ImageView iv1222RealtimeConnectState;
    @BindView(R.id.pb_1222_realtime_item)
    ProgressBarView pb1222RealtimeItem;
    @BindView(R.id.tv_1222_realtime_item)
    TextView tv1222RealtimeItem;
    @BindView(R.id.tv_1222_realtime_item_value)
    TextView tv1222RealtimeItemValue;
    @BindView(R.id.tv_1222_realtime_item_unit)
    TextView tv1222RealtimeItemUnit;
    @BindView(R.id.tv_1222_realtime_altitude)
    TextView tv1222RealtimeAltitude;
    @BindView(R.id.tv_1222_realtime_air_pressure)
    TextView tv1222RealtimeAirPressure;
    @BindView(R.id.rl_1222_realtime_altitude)
    View rl1222RealtimeAltitude;
    @BindView(R.id.rl_1222_realtime_air_pressure)
    View rl1222RealtimeAirPressure;
    @BindView(R.id.lcv_1222_helloCharView)
    LineChartView lcv1222CharView;
    // Created lazily by showThresholdTipDialog and reused for every tip; handleThresholdTip checks
    // isShowing on it so tips never stack.
    private BaseDialog tValueDialog;
    // Selector values stored in currentShowView and passed to setCharView as showType.
    private final int CURRENT_SHOW_AIR_PRESSURE = 1;
    private final int CURRENT_SHOW_ALTITUDE = 2;
    // Keys into mYAxisMap, one per Y-axis scale; setCharView uses the pressure scale directly and
    // picks one of the three altitude scales by the day's highest altitude.
    private final int Y_AXIS_AIR_PRESSURE = 121;
    private final int Y_AXIS_ALTITUDE_1 = 128;
    private final int Y_AXIS_ALTITUDE_2 = 129;
    private final int Y_AXIS_ALTITUDE_3 = 130;
    // Indexed directly by the battery level the ViewModel reports: levels 0 to 7 each have an
    // icon, 6 gives the charging icon and 7 reuses the level-5 icon; updateBatteryIcon ignores 8
    // and above.
    private int[] mBatteryPowerIcon = {
            R.mipmap.ic_battery_0,
            R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3, R.mipmap.ic_battery_4, R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_charge,
            R.mipmap.ic_battery_5};
    /**
     * 当前显示的项目：海拔或气压
     */
    private int currentShowView = CURRENT_SHOW_ALTITUDE;
    /**
     * 各Y轴刻度集合
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            // Each scale is built once per fragment instance from a start, an end and a step, e.g.
            // pressure from 300 to 1200 in steps of 300.
            put(Y_AXIS_AIR_PRESSURE, ChartAxisUtils.buildAxisValues(300, 1200, 300));
            put(Y_AXIS_ALTITUDE_1, ChartAxisUtils.buildAxisValues(-100, 9900, 2000));
            put(Y_AXIS_ALTITUDE_2, ChartAxisUtils.buildAxisValues(-100, 900, 200));
            put(Y_AXIS_ALTITUDE_3, ChartAxisUtils.buildAxisValues(-100, 2400, 500));
        }
    };

    // Epoch milliseconds when each kind of threshold tip was last shown; starting at 0 means the
    // first breach of each kind always passes the 30-minute check.
    private long altitudeHighThresholdTipTime;
    private long altitudeLowThresholdTipTime;
    private long airPressureHighThresholdTipTime;
    private long airPressureLowThresholdTipTime;

    // The connect icon doubles as a reconnect button; the result arrives later through
    // handleBleConnectState.
    private void onConnectClick(View view) {
        viewModel.connectBleDevice();
    }

    // Confirm and close both only hide the dialog, which stays in tValueDialog for the next tip.
    private void onThresholdConfirmClick(View view) {
        tValueDialog.dismiss();
    }

    private void onThresholdCloseClick(View view) {
        tValueDialog.dismiss();
    }

    // False is ignored, so the chart refreshes only once the upload reports done.
    private void onHistoryUploadChanged(Boolean upload) {
        if (upload) {
            //历史记录已上传完成,重新查询刷新页面
            queryTodayRecords();
        }
    }

    // Until the settings LiveData delivers this, handleThresholdTip returns early and no tips
    // appear.
    private void setSettingModel(Device1222SettingBean settingModel) {
        this.settingModel = settingModel;
    }

    private void setDeviceName(String name) {
        tv1222RealtimeTitle.setText(name);
    }

    // Checks at most one threshold per record, in the fixed order altitude low, altitude high,
    // pressure low, pressure high. A check fires only when its switch is 1, the value is past the
    // limit and that kind has not been shown within 30 minutes (1000*60*30 = 1,800,000 ms). While
    // the dialog is up, nothing is checked or timestamped. Example: with a low altitude limit of
    // 100, a reading of 80 shows the low-altitude tip, and pressure is not looked at for that
    // record.
    private void handleThresholdTip(Records1222Table deviceDataRecord) {
        if (null == settingModel || (null != tValueDialog && tValueDialog.isShowing())) {
            return;
        }
        //高度低于阈值提示
        if (settingModel.getAltitudeThresholdLowSwitch() == 1
                && Math.abs(System.currentTimeMillis() - altitudeLowThresholdTipTime) > 1000 * 60 * 30
                && deviceDataRecord.getAltitude() < settingModel.getAltitudeThresholdLowValue()) {
            // Stamping the time first keeps this kind quiet for 30 minutes, while the other three
            // kinds keep their own timers.
            altitudeLowThresholdTipTime = System.currentTimeMillis();
            showThresholdTipDialog(true, MessageFormat.format("{0}{1}", getString(R.string.device_info_altitude), ":")
                    , MessageFormat.format("{0}{1}", deviceDataRecord.getAltitude(), getString(R.string.unit_altitude)),
                    getString(R.string.attention_altitude_low_tip),
                    R.mipmap.ic_1222_device);
        } else if (settingModel.getAltitudeThresholdHighSwitch() == 1
                && Math.abs(System.currentTimeMillis() - altitudeHighThresholdTipTime) > 1000 * 60 * 30
                && deviceDataRecord.getAltitude() > settingModel.getAltitudeThresholdHighValue()) {
            altitudeHighThresholdTipTime = System.currentTimeMillis();
            showThresholdTipDialog(true, MessageFormat.format("{0}{1}", getString(R.string.device_info_altitude), ":")
                    , MessageFormat.format("{0}{1}", deviceDataRecord.getAltitude(), getString(R.string.unit_altitude)),
                    getString(R.string.attention_altitude_high_tip),
                    R.mipmap.ic_1222_device);
        } else if (settingModel.getAirThresholdLowSwitch() == 1
                && Math.abs(System.currentTimeMillis() - airPressureLowThresholdTipTime) > 1000 * 60 * 30
                && deviceDataRecord.getAirPressure() < settingModel.getAirThresholdLowValue()) {

            airPressureLowThresholdTipTime = System.currentTimeMillis();
            showThresholdTipDialog(true, MessageFormat.format("{0}{1}", getString(R.string.device_info_pressure), ":")
                    , MessageFormat.format("{0}{1}", deviceDataRecord.getAirPressure(), getString(R.string.unit_pressure)),
                    getString(R.string.attention_air_pressure_low_tip),
                    R.mipmap.ic_1222_air_pressure);
        } else if (settingModel.getAirThresholdHighSwitch() == 1
                && Math.abs(System.currentTimeMillis() - airPressureHighThresholdTipTime) > 1000 * 60 * 30
                && deviceDataRecord.getAirPressure() > settingModel.getAirThresholdHighValue()) {
            airPressureHighThresholdTipTime = System.currentTimeMillis();
            showThresholdTipDialog(true, MessageFormat.format("{0}{1}", getString(R.string.device_info_pressure), ":")
                    , MessageFormat.format("{0}{1}", deviceDataRecord.getAirPressure(), getString(R.string.unit_pressure)),
                    getString(R.string.attention_air_pressure_high_tip),
                    R.mipmap.ic_1222_air_pressure);
        }
    }

    // Returns the chart label from the second space-separated part, cut to its first five
    // characters when it is longer than six, e.g. '14:05:33' gives '14:05'. Empty input, or a
    // second part of six characters or fewer, gives an empty label.
    private String handleTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            String[] split = time.split(" ");
            if (null != split[1] && split[1].length() > 6) {
                return split[1].substring(0, 5);
            }
            return "";
        }
        return "";
    }

    // Only Success and Error change the view; any other state leaves the icons as they are.
    private void handleBleConnectState(LiveDataWithState.State state) {
        switch (state) {
            case Success:
                iv1222RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success));
                viewModel.requestCurrentDeviceInfo();
                // The settings read goes through the fragment's message handler 1.5 seconds after
                // the device-info request, so the two requests go out one after the other.
                getMessageHandler().postDelayed(this::requestDeviceSettings, 1500L);
                break;
            case Error:
                // The battery icon is hidden so no stale level shows while disconnected;
                // updateBatteryIcon makes it visible again on the next reading.
                iv1222RealtimeBattery.setVisibility(View.INVISIBLE);
                iv1222RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_failure));
                break;
            default:
                break;
        }
    }

    private void initViewModelRelative() {
        // Scoped to the host activity, so this fragment shares one Activity1222ViewModel instance
        // and its LiveData with anything else in that activity that asks for it.
        viewModel = new ViewModelProvider(getActivity()).get(Activity1222ViewModel.class);
        //subscribe device name change.
        viewModel.getDeviceNameLiveData().observe(this, this::setDeviceName);
        //subscribe ble connect state
        viewModel.getCurrentBleConnectState().getStateLiveData().observe(this, this::handleBleConnectState);
        //subscribe current show records.
        viewModel.getCurrentShowRecordsLiveData().observe(this, records -> onCurrentRecordsChanged(records));
        //subscribe special time interval records for display.
        viewModel.getSpecialTimeIntervalLiveData().observe(this, records -> onTimeIntervalChanged(records));
        //subscribe device battery power.
        viewModel.getDeviceBatteryLiveData().observe(this, this::updateBatteryIcon);
        //subscribe device history records upload result.
        viewModel.getHistoryUploadLiveData().observe(this, result -> onHistoryUploadChanged(result));
        //subscribe device settings.
        viewModel.getSettingModelLiveData().observe(this, model -> setSettingModel(model));
        // Draws today's chart once at start, before any LiveData change arrives.
        queryTodayRecords();
    }

    // The header is updated for the current item type, then the same record goes through the
    // threshold checks.
    private void onCurrentRecordsChanged(Records1222Table records) {
        //current show
        setCurrentShowValue(records, currentShowView);
        //handle tip
        handleThresholdTip(records);
    }

    // The record passed in is not used; any change reloads the whole day.
    private void onTimeIntervalChanged(Records1222Table records) {
        queryTodayRecords();
    }

    public static Device1222RealtimeFragment newFragment() {
        return new Device1222RealtimeFragment();
    }

    // Levels below the icon count (0 to 7) show the view and set the icon; larger values leave it
    // unchanged.
    private void updateBatteryIcon(Integer batteryPower) {
        if (batteryPower < mBatteryPowerIcon.length) {
            iv1222RealtimeBattery.setVisibility(View.VISIBLE);
            iv1222RealtimeBattery.setImageResource(mBatteryPowerIcon[batteryPower]);
        }
    }

    private void requestDeviceSettings() {
        viewModel.readDeviceSettings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_1222_realtime;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModelRelative();
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
        // The two row containers act as item selectors, switching the header and chart between
        // altitude and pressure.
        iv1222RealtimeBack.setOnClickListener(this::onBackClick);
        rl1222RealtimeAltitude.setOnClickListener(this::onAltitudeClick);
        rl1222RealtimeAirPressure.setOnClickListener(this::onAirPressureClick);
        iv1222RealtimeConnectState.setOnClickListener(this::onConnectClick);
    }

    // Runs loadTodayRecords inside an RxJava chain bound with bindUntilEvent to DESTROY, so the
    // stream is dropped once the fragment is destroyed. All display work happens inside
    // loadTodayRecords, so onSuccess has nothing left to do.
    private void queryTodayRecords() {
        z.l3("").r0(RxSchedulers.ioToMain())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .z3(this::loadTodayRecords)
                .b(new ResponseObserver<List<Records1222Table>>(activity, false) {
                    @Override
                    public void onSuccess(List<Records1222Table> deviceDataRecords) {

                    }
                });
    }

    // Installs the chart data with automatic viewport calculation off, then builds a fixed maximum
    // viewport from the values in points. One vertical bound is the first value minus the step
    // between the first two values, the other is the last value plus half a step, and the
    // horizontal range runs from -0.1 to the label count. Example: values 300, 600, 900, 1200 give
    // a step of 300 and bounds of 0 and 1350.
    private void resetViewport(LineChartView chartView, k data) {
        List<c_2> axisValues = data.n().k();
        List<c_2> points = data.f().k();
        chartView.setValueSelectionEnabled(true);
        //区域拉伸时,横坐标放大
        chartView.setZoomType(ZoomType.HORIZONTAL);
        //禁止Viewport变化
        chartView.setViewportCalculationEnabled(false);
        chartView.setLineChartData(data);
        //最大缩放的内容区域
        Viewport maxViewport = new Viewport(chartView.getMaximumViewport());
        // Stays 0 unless there are more than two points, so with one or two the bounds sit exactly
        // on the first and last values.
        float subDistance = 0;
        if (points.size() > 2) {
            subDistance = points.get(1).c() - points.get(0).c();
        }
        //y轴最小值
        maxViewport.d = points.get(0).c() - subDistance;
        //y轴最大值
        maxViewport.b = points.get(points.size() - 1).c();
        //y轴最大值，多加点宽度差
        maxViewport.b = maxViewport.b + subDistance / 2;
        //x轴起始值，固定
        maxViewport.a = -0.1f;
        //x轴最大刻度
        maxViewport.c = axisValues.size();
        // The maximum viewport caps zooming and scrolling, and the current viewport is what is
        // drawn first.
        chartView.setMaximumViewport(maxViewport);
        chartView.setCurrentViewport(maxViewport);
        // With more than eight labels only the last eight are shown, e.g. 20 labels show 12 to 20;
        // horizontal zoom and scroll reach the rest.
        if (maxViewport.c > 8) {
            chartView.setCurrentViewport(new Viewport(maxViewport.c - 8, maxViewport.b, maxViewport.c, maxViewport.d));
        }
    }

    // Reads today's records from the ViewModel. The newest record fills the header only while
    // disconnected, because while connected onCurrentRecordsChanged updates the header instead. It
    // then redraws the chart for currentShowView and returns the list to the stream.
    private List loadTodayRecords(String it) throws Exception {
        List<Records1222Table> deviceDataRecords = viewModel.queryTodayRecord();
        if (!isEmpty(deviceDataRecords) && !viewModel.isConnected()) {
            setCurrentShowValue(deviceDataRecords.get(deviceDataRecords.size() - 1), currentShowView);
        }
        setCharView(deviceDataRecords, currentShowView);
        return deviceDataRecords;
    }

    // Builds one point per record: the record index is its horizontal position, handleTime gives
    // its label, and its value is the pressure or altitude. An empty or missing list hides the
    // chart instead.
    private void setCharView(List<Records1222Table> records, int showType) {
        if (isEmpty(records)) {
            //此时图标无任何数据,隐藏图表
            lcv1222CharView.setVisibility(View.GONE);
            return;
        }
        lcv1222CharView.setVisibility(View.VISIBLE);
        List<m> points = new ArrayList<>();
        List<c_2> axisXValues = new ArrayList<>();
        List<c_2> axisYValues = new ArrayList<>();
        String yUnit = " ";
        List<Float> yAxisValues = new ArrayList<>();
        c_2 axisValue;
        String time;
        // Starts at 0, so a day with only negative altitudes still gets the finest altitude scale.
        float maxAltitude = 0;
        //折线的所有X轴上的点
        m point;
        for (int i = 0; i < records.size(); i++) {
            Records1222Table deviceDataModel = records.get(i);
            StringBuilder tipBuidler = new StringBuilder();
            point = new m();
            axisValue = new c_2(i);
            time = handleTime(deviceDataModel.getTime());
            //时间 x轴.显示实际时分
            axisValue.d(time);
            axisXValues.add(axisValue);
            switch (showType) {
                /**
                 * 显示气压
                 */
                case CURRENT_SHOW_AIR_PRESSURE:
                    // points.size() equals i here, because every record adds exactly one point.
                    point.f(points.size(), deviceDataModel.getAirPressure());
                    break;
                /**
                 * 显示海拔
                 */
                case CURRENT_SHOW_ALTITUDE:
                    if (deviceDataModel.getAltitude() > maxAltitude) {
                        maxAltitude = deviceDataModel.getAltitude();
                    }
                    point.f(points.size(), deviceDataModel.getAltitude());
                    break;
                default:
                    break;
            }
            // The tip reads the item title from the header, so it matches showType only after
            // setCurrentShowValue has run for that type; showCharView calls it before reloading.
            point.g(tipBuidler.append(getString(R.string.tip_time)).append(time).append("\n").
                    append(tv1222RealtimeItem.getText().toString()).append(":").append(point.e())
                    .append("\n").toString());
            points.add(point);
        }
        switch (showType) {
            /**
             * 显示气压
             */
            case CURRENT_SHOW_AIR_PRESSURE:
                yAxisValues.addAll(mYAxisMap.get(Y_AXIS_AIR_PRESSURE));
                yUnit = AppContext.getInstance().getResources().getString(R.string.air_pressure_unit);
                break;
            /**
             * 显示海拔
             */
            case CURRENT_SHOW_ALTITUDE:
                /**
                 * 根据当天记录最大的海拔修改Y轴刻度
                 */
                if (maxAltitude >= 2400) {
                    // A daily peak of 2400 or more uses -100 to 9900 by 2000, a peak from 900 up
                    // to below 2400 uses -100 to 2400 by 500, and anything lower uses -100 to 900
                    // by 200; e.g. a peak of 1500 picks Y_AXIS_ALTITUDE_3.
                    yAxisValues.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_1));
                } else if (maxAltitude >= 900) {
                    yAxisValues.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_3));
                } else {
                    yAxisValues.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_2));
                }
                yUnit = AppContext.getInstance().getResources().getString(R.string.altitude_unit);
                break;
            default:
                break;
        }
        /**
         * 设置Y轴刻度
         */
        for (int i = 0; i < yAxisValues.size(); i++) {
            // Copies the chosen scale into axis labels; for a showType other than the two
            // constants the list stays empty.
            axisYValues.add(new c_2(yAxisValues.get(i)));
        }
        b axisX = new b();
        b axisY = new b().s(true);
        //设置X轴的文字颜色
        axisX.z(Color.WHITE);
        //设置Y轴的文字颜色
        axisY.z(Color.WHITE);
        //设置X轴文字方向
        axisX.q(true);
        //X轴的单位
        axisX.y(yUnit);
        //Y轴的单位
        axisY.y(" ");
        //设置X轴刻度的具体时间
        axisX.C(axisXValues);
        //设置Y轴刻度
        axisY.C(axisYValues);
        /**
         * 开始画线
         */
        //线
        j line = new j(points);
        //设置线的颜色
        line.t(Color.GREEN);
        line.z(true);
        line.A(true);
        line.u(true);
        line.v(true);
        line.x(true);
        line.y(true);
        line.w(new i(1));
        line.G(1);
        line.D(2);
        //以上设置线上点的属性
        List<j> lines = new ArrayList<>();
        lines.add(line);
        /**
         * 添加线,坐标轴信息
         */
        k data = new k(lines);
        data.y(Float.NEGATIVE_INFINITY);
        //设置在X轴刻度的具体时间
        data.r(axisX);
        //设置Y轴刻度
        data.k(axisY);
        // The chart was made visible above, and it receives its new data and viewport only here.
        resetViewport(lcv1222CharView, data);
    }

    // Stores the type first so later chart reloads use it. With a record, the header's pressure
    // and altitude are set as whole numbers (1013.7 becomes 1013); with null, the existing header
    // text is reused. The big value is taken from the header text of the chosen item. If that text
    // does not parse as a number, the value shows '--' and the progress bar keeps its last state.
    private void setCurrentShowValue(Records1222Table records, int currentShowView) {
        this.currentShowView = currentShowView;
        // These defaults survive only when the type matches neither case.
        String itemTitle = getString(R.string.oxygent_content), itemValue = tv1222RealtimeItemValue.getText().toString(), itemUnit = getString(R.string.unit_humidity);
        if (null != records) {
            tv1222RealtimeAirPressure.setText(String.valueOf((int) records.getAirPressure()));
            tv1222RealtimeAltitude.setText(String.valueOf((int) records.getAltitude()));
        }
        switch (currentShowView) {
            case CURRENT_SHOW_AIR_PRESSURE:
                itemTitle = getString(R.string.device_info_pressure);
                itemUnit = getString(R.string.unit_pressure);
                itemValue = tv1222RealtimeAirPressure.getText().toString();
                // Progress ranges are 300 to 1200 for pressure and -500 to 9000 for altitude;
                // readings are passed to the progress view as they are.
                pb1222RealtimeItem.setProgressMinMax(300, 1200);
                break;
            case CURRENT_SHOW_ALTITUDE:
                itemTitle = getString(R.string.device_info_altitude);
                itemUnit = getString(R.string.unit_altitude);
                itemValue = tv1222RealtimeAltitude.getText().toString();
                pb1222RealtimeItem.setProgressMinMax(-500, 9000);
                break;
            default:
                break;
        }
        tv1222RealtimeItem.setText(itemTitle);
        tv1222RealtimeItemUnit.setText(itemUnit);
        try {
            float parseFloat = Float.parseFloat(itemValue);
            pb1222RealtimeItem.setProgressAnimator(parseFloat);
            tv1222RealtimeItemValue.setText(itemValue);
        } catch (NumberFormatException e) {
            tv1222RealtimeItemValue.setText("--");
        }
    }

    // Order matters: the header title switches first, so the chart rebuilt by queryTodayRecords
    // uses the new type in its axes and tip text.
    private void showCharView(int type) {
        //当前显示数据
        setCurrentShowValue(null, type);
        //历史数据
        queryTodayRecords();
    }

    // Creates the dialog once, attaches its confirm and close listeners, and reuses it. Each call
    // reloads the icon with Glide. When show is true, it fills in name, value and message and then
    // shows the dialog. Every caller in this fragment passes true.
    private void showThresholdTipDialog(boolean show, String name, String value, String msg, int resId) {
        if (null == tValueDialog) {
            tValueDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_3501_threshold_value_tip)
                    .setCancelable(false)
                    .create();
            tValueDialog.findViewById(R.id.bt_3501_threshold).setOnClickListener(this::onThresholdConfirmClick);
            tValueDialog.findViewById(R.id.iv_3501_threshold_close).setOnClickListener(this::onThresholdCloseClick);
        }
        com.bumptech.glide.Glide.with(getActivity()).load(ResourcesCompat.getDrawable(getResources(), resId, null)).into((ImageView) tValueDialog.findViewById(R.id.iv_3501_threshold_tip));
        if (show) {
            ((TextView) tValueDialog.findViewById(R.id.tv_3501_threshold_value_name)).setText(name);
            ((TextView) tValueDialog.findViewById(R.id.tv_3501_threshold_value)).setText(value);
            ((TextView) tValueDialog.findViewById(R.id.tv_3501_threshold_value_msg)).setText(msg);
            tValueDialog.show();
        } else {
            tValueDialog.dismiss();
        }
    }

    // Finishes the host activity, not just this fragment.
    private void onBackClick(View view) {
        activity.finish();
    }

    // Both rows switch the selected item and reload today's chart for it.
    private void onAltitudeClick(View view) {
        showCharView(CURRENT_SHOW_ALTITUDE);
    }

    private void onAirPressureClick(View view) {
        showCharView(CURRENT_SHOW_AIR_PRESSURE);
    }
}

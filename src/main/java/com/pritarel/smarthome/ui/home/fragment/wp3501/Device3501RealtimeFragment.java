/*
 * Shows live oxygen, air pressure and altitude readings, a progress bar and a line chart of
 * today's records for whichever of the three readings the user selected. It also opens tip dialogs
 * when a reading crosses a limit. initData ties the fragment to the activity-scoped
 * Activity3501ViewModel, whose LiveData streams push the device name, Bluetooth state, battery
 * level, current record, settings and refresh signals into the handlers here. Each new current
 * record goes first through setCurrentShowValue to update the texts, then through
 * handleThresholdTip, which needs the settings bean from the view model. Tapping a reading stores
 * the selection in currentShowView and queries today's records again, which redraws the chart
 * through setCharView and resetViewport.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3501;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import chart.lib.line.formatter.LineValueFormatter;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device3501SettingBean;
import com.pritarel.smarthome.bean.Records3501Table;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.lib.util.ChartAxisUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.ScreenUtils;
import com.pritarel.smarthome.view.ProgressBarView;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp3501.Activity3501ViewModel;

import io.reactivex.Observable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * WP3501 实时页：氧含量、气压、海拔及折线图。
 */
@SuppressLint({"NonConstantResourceId"}) // Butterknife 注解
public class Device3501RealtimeFragment extends BaseFragment {

    @BindView(R.id.iv_3501_realtime_back)
    ImageView iv3501RealtimeBack;
    /**
     * 电量图标（连接失败时隐藏）。
     */
    @BindView(R.id.iv_3501_realtime_battery)
    ImageView iv3501RealtimeBattery;
    // Tapping this icon asks the view model to connect the device, and onBleStateChanged swaps its
    // image between the connected and not-connected icons.
    @BindView(R.id.iv_3501_realtime_connect_state)
    ImageView iv3501RealtimeConnectState;
    @BindView(R.id.tv_3501_realtime_title)
    TextView tv3501RealtimeTitle;
    @BindView(R.id.tv_3501_realtime_oxygent)
    TextView tv3501RealtimeOxygent; // 氧含量值
    @BindView(R.id.rl_3501_realtime_oxygent)
    View rl3501RealtimeOxygent; // 氧含量Layout
    @BindView(R.id.tv_3501_realtime_air_pressure)
    TextView tv3501RealtimeAirPressure; // 气压值
    @BindView(R.id.rl_3501_realtime_air_pressure)
    View rl3501RealtimeAirPressure; // 气压Layout
    @BindView(R.id.tv_3501_realtime_altitude)
    TextView tv3501RealtimeAltitude; // 高度值
    @BindView(R.id.rl_3501_realtime_altitude)
    View rl3501RealtimeAltitude; // 高度Layout
    // Holds the title of the selected reading; setCurrentShowValue sets it, and setCharView copies
    // its current text into every point's string, so the title must be set before the chart is
    // built.
    @BindView(R.id.tv_3501_realtime_item)
    TextView tv3501RealtimeItem;
    // Shows the selected reading as text, or -- when that text does not parse as a float.
    @BindView(R.id.tv_3501_realtime_item_value)
    TextView tv3501RealtimeItemValue;
    @BindView(R.id.tv_3501_realtime_item_unit)
    TextView tv3501RealtimeItemUnit;
    @BindView(R.id.lcv_3501_helloCharView)
    LineChartView lcv3501CharView;
    // Its range is reset on each selection: 0 to 100 for oxygen, 300 to 1200 for pressure and 0 to
    // 9900 for altitude.
    @BindView(R.id.pb_3501_realtime_item)
    ProgressBarView pb3501RealtimeItem;

    // Both dialogs are built on first use and then reused; while either one is showing,
    // handleThresholdTip checks nothing.
    private BaseDialog tValueDialog;
    private BaseDialog oxyTipDialog;
    private Activity3501ViewModel viewModel;
    // Stays null until the view model's settings LiveData delivers a value, and until then
    // handleThresholdTip returns early for every tip, oxygen included.
    private Device3501SettingBean settingModel;

    // Selection codes shared by currentShowView, setCurrentShowValue and setCharView.
    private final int CURRENT_SHOW_OXY = 0;
    private final int CURRENT_SHOW_AIR_PRESSURE = 1;
    private final int CURRENT_SHOW_ALTITUDE = 2;

    // Indexed directly by battery level: 0 to 5 pick the level icons, 6 picks the charging icon
    // and 7 reuses the full icon.
    private int[] mBatteryPowerIcon = new int[]{R.mipmap.ic_battery_0, R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2, R.mipmap.ic_battery_3, R.mipmap.ic_battery_4, R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_charge, R.mipmap.ic_battery_5};

    // 当前显示哪个监测值
    private int currentShowView = CURRENT_SHOW_OXY;

    /**
     * 海拔最大值不低于 2400 时使用的 Y 轴刻度。
     */
    private final int Y_AXIS_ALTITUDE_1 = 128;
    /**
     * 海拔最大值低于 900 时使用的 Y 轴刻度。
     */
    private final int Y_AXIS_ALTITUDE_2 = 129;
    /**
     * 海拔最大值在 900 到 2400 之间时使用的 Y 轴刻度。
     */
    private final int Y_AXIS_ALTITUDE_3 = 130;
    /**
     * 氧含量折线图 Y 轴刻度。
     */
    private final int Y_AXIS_OXY = 120;
    /**
     * 气压折线图 Y 轴刻度。
     */
    private final int Y_AXIS_AIR_PRESSURE = 121;
    /**
     * 上次氧含量过低提示的时间。
     */
    private long oxyLowTipTime;
    /**
     * 上次氧含量过高提示的时间。
     */
    private long oxyHighTipTime;

    // The close icon and the button both only dismiss the dialog; the tip time is already stored,
    // so the same tip waits another 30 minutes.
    private void onThresholdTipCloseClick(View view) {
        tValueDialog.dismiss();
    }

    private void onThresholdTipButtonClick(View view) {
        tValueDialog.dismiss();
    }

    private void onOxyTipCloseClick(View view) {
        oxyTipDialog.dismiss();
    }

    private void onOxyTipButtonClick(View view) {
        oxyTipDialog.dismiss();
    }

    // The result of the connection attempt arrives later through onBleStateChanged.
    private void onBluetoothClick(View view) {
        viewModel.connectBleDevice();
    }

    // Passing null keeps the three value texts as they are and only changes which one is shown and
    // charted.
    private void onAirPressureClick(View view) {
        showCharView(null, CURRENT_SHOW_AIR_PRESSURE);
    }

    private void onAltitudeClick(View view) {
        showCharView(null, CURRENT_SHOW_ALTITUDE);
    }

    private void onOxygenClick(View view) {
        showCharView(null, CURRENT_SHOW_OXY);
    }

    private void onBackClick(View view) {
        activity.finish();
    }

    /**
     * 电量变化时更新电池图标。
     */
    private void updateBatteryIcon(Integer level) {
        // A level of 8 or more leaves the icon as it was; any accepted level also makes the icon
        // visible again after an Error state hid it.
        if (level < mBatteryPowerIcon.length) {
            iv3501RealtimeBattery.setVisibility(View.VISIBLE);
            iv3501RealtimeBattery.setImageResource(mBatteryPowerIcon[level]);
        }
    }

    private void onHistoryUploadChanged(Boolean aBoolean) {
        // Only a true value triggers a new query, so the chart picks up records synced from the
        // device.
        if (aBoolean) {
            // 同步历史数据完成，刷新图表数据
            queryTodayRecords();
        }
    }

    private void updateSettingModel(Device3501SettingBean model) {
        settingModel = model;
    }

    /**
     * 各项阈值提示的上次弹出时间。
     */
    private long airLowTipTime;
    private long airHighTipTime;
    private long altitudeLowTipTime;
    private long altitudeHighTipTime;

    /**
     * 氧含量与四项「高 / 低」阈值提示；同一项提示的间隔为 30 分钟（1800000 ms）。
     */
    private void handleThresholdTip(Records3501Table recordsModel) {
        if (settingModel == null || recordsModel == null) {
            return;
        }

        // While a tip is open no check runs and no time is stored, so a condition that still holds
        // on a later record shows once the dialog is closed.
        if ((oxyTipDialog != null && oxyTipDialog.isShowing()) ||
                (tValueDialog != null && tValueDialog.isShowing())) {
            return;
        }

        // 氧含量乘 10 比较：低于 19.5% 提示缺氧，高于 23.5% 提示氧充足
        float currentOxyContent = recordsModel.getOxyContent() * 10;

        // All tip times start at 0, so the first low reading tips at once; for example an oxygen
        // content of 19.2 becomes 192, which is below 195, and if more than 1800000 ms have passed
        // since the last low tip the dialog opens and the time is stored.
        if (Math.abs(System.currentTimeMillis() - oxyLowTipTime) > 30 * 60 * 1000 && currentOxyContent < 195) {
            oxyLowTipTime = System.currentTimeMillis();
            showOxyTipDialog(true, String.valueOf(recordsModel.getAltitude()), String.valueOf(recordsModel.getOxyContent()), getString(R.string.lack_of_oxy_tips));
            // Each branch returns after opening a dialog, so at most one tip shows per record,
            // checked in the order oxygen, altitude, then pressure.
            return;
        }

        // For example 23.6 gives 236 and tips, while exactly 23.5 gives 235 and does not.
        if (Math.abs(System.currentTimeMillis() - oxyHighTipTime) > 30 * 60 * 1000 && currentOxyContent > 235) {
            oxyHighTipTime = System.currentTimeMillis();
            showOxyTipDialog(true, String.valueOf(recordsModel.getAltitude()), String.valueOf(recordsModel.getOxyContent()), getString(R.string.sufficient_oxy_tips));
            return;
        }

        //海拔下阀值
        int altitudeThresholdLowValue = settingModel.getAltitudeThresholdLowValue();

        // An altitude tip needs the low switch to equal 1, a gap of more than 30 minutes since the
        // last low altitude tip, and a reading strictly below the set limit.
        if (settingModel.getAltitudeThresholdLowSwitch() == 1 && Math.abs(System.currentTimeMillis() - altitudeLowTipTime) > 30 * 60 * 1000 
                && recordsModel.getAltitude() < altitudeThresholdLowValue) {
            altitudeLowTipTime = System.currentTimeMillis();
            showThresholdTipDialog(true, MessageFormat.format("{0}{1}", getString(R.string.device_info_altitude), ":"), MessageFormat.format("{0}{1}", recordsModel.getAltitude(), getString(R.string.unit_altitude)), getString(R.string.attention_altitude_low_tip));
            return;
        }

        //海拔上阀值
        int altitudeThresholdHighValue = settingModel.getAltitudeThresholdHighValue();
        // Follows the same pattern with the high switch and a reading strictly above the limit;
        // the low and high tips keep separate times, so both can fire within the same half hour.
        if (settingModel.getAltitudeThresholdHighSwitch() == 1 && Math.abs(System.currentTimeMillis() - altitudeHighTipTime) > 30 * 60 * 1000 
                && recordsModel.getAltitude() > altitudeThresholdHighValue) {
            altitudeHighTipTime = System.currentTimeMillis();
            showThresholdTipDialog(true, MessageFormat.format("{0}{1}", getString(R.string.device_info_altitude), ":"), MessageFormat.format("{0}{1}", recordsModel.getAltitude(), getString(R.string.unit_altitude)), getString(R.string.attention_altitude_high_tip));
            return;
        }

        //气压下阀值
        int getaPThresholdLowValue = settingModel.getaPThresholdLowValue();

        // Pressure limits follow the same rules, comparing the pressure reading with the int limit
        // from the settings bean.
        if (settingModel.getaPThresholdLowSwitch() == 1 && Math.abs(System.currentTimeMillis() - airLowTipTime) > 30 * 60 * 1000 && recordsModel.getAirPressure() < getaPThresholdLowValue) {
            airLowTipTime = System.currentTimeMillis();
            showThresholdTipDialog(true, MessageFormat.format("{0}{1}", getString(R.string.device_info_pressure), ":"), MessageFormat.format("{0}{1}", recordsModel.getAirPressure(), getString(R.string.unit_pressure)), getString(R.string.attention_air_pressure_low_tip));
            return;
        }

        //气压上阀值
        int getaPThresholdHighValue = settingModel.getaPThresholdHighValue();

        if (settingModel.getaPThresholdHighSwitch() == 1 && Math.abs(System.currentTimeMillis() - airHighTipTime) > 30 * 60 * 1000 && recordsModel.getAirPressure() > getaPThresholdHighValue) {
            airHighTipTime = System.currentTimeMillis();
            showThresholdTipDialog(true, MessageFormat.format("{0}{1}", getString(R.string.device_info_pressure), ":"), MessageFormat.format("{0}{1}", recordsModel.getAirPressure(), getString(R.string.unit_pressure)), getString(R.string.attention_air_pressure_high_tip));
            return;
        }
    }

    /**
     * @param time 2022-03-02 11:24:05 返回 11:24
     */
    private String handleTime(String time) {
        // For example, input whose part after the first space is 11:24:05 yields 11:24; that part
        // must be longer than 6 characters, so 11:24 on its own yields an empty string, and so
        // does an empty input.
        if (!TextUtils.isEmpty(time)) {
            String timeValue[] = time.split(" ");
            if (timeValue[1] != null && timeValue[1].length() > 6) {
                return timeValue[1].substring(0, 5);
            }
        }
        return "";
    }

    private void setTitleText(String name) {
        tv3501RealtimeTitle.setText(name);
    }


    // Sets the chart height to the screen width divided by 3.8, so a screen 1080 px wide gives a
    // height of 284 px.
    private void initCharViews() {
        ViewGroup.LayoutParams param = lcv3501CharView.getLayoutParams();
        if (param == null) {
            lcv3501CharView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth(AppContext.getInstance()) / 3.8f)));
        } else {
            param.height = (int) (ScreenUtils.getScreenWidth(AppContext.getInstance()) / 3.8f);
        }
        lcv3501CharView.setLayoutParams(param);
    }

    private void initViewModelRelative() {
        // Scoped to the host activity, so this fragment shares the instance and its state with
        // anything else in the same activity that obtains it.
        viewModel = new ViewModelProvider(getActivity()).get(Activity3501ViewModel.class);
        // The observers use this fragment as lifecycle owner, so the handlers get updates only
        // while the fragment is active.
        viewModel.getDeviceNameLiveData().observe(this, this::setTitleText);
        viewModel.getCurrentBleConnectState().getStateLiveData().observe(this, this::onBleStateChanged);

        viewModel.getCurrentShowRecordsLiveData().observe(this, this::onCurrentRecordsChanged);
        viewModel.getSpecialTimeIntervalLiveData().observe(this, this::onSpecialIntervalChanged);
        viewModel.getDeviceBatteryLiveData().observe(this, this::updateBatteryIcon);
        viewModel.getHistoryUploadLiveData().observe(this, this::onHistoryUploadChanged);
        viewModel.getSettingModelLiveData().observe(this, this::updateSettingModel);

        // 启动时查询一次今日数据
        queryTodayRecords();
    }

    private void onBleStateChanged(LiveDataWithState.State state) {
        switch (state) {
            case Success:
                iv3501RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success));
                // Asks for the device's current data right after connecting; the settings are read
                // 1500 ms later through the fragment's message handler and come back through the
                // settings LiveData into updateSettingModel, which enables threshold tips.
                viewModel.requestCurrentDeviceInfo();
                // 延时读取设备设置
                getMessageHandler().postDelayed(this::loadDeviceSettings, 1500L);
                break;
            case Error:
                // Hides the battery icon on failure; it shows again with the next battery update.
                iv3501RealtimeBattery.setVisibility(View.INVISIBLE);
                iv3501RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_failure));
                break;
            default:
                break;
        }
    }

    private void onCurrentRecordsChanged(Records3501Table recordsModel) {
        // Values are updated before the tip check, so the screen already shows the reading that
        // the dialog refers to.
        setCurrentShowValue(recordsModel, currentShowView);
        handleThresholdTip(recordsModel);
    }

    public static Device3501RealtimeFragment newFragment() {
        return new Device3501RealtimeFragment();
    }

    // The record itself is not used; any change only triggers a new query of today's records.
    private void onSpecialIntervalChanged(Records3501Table recordsModel) {
        queryTodayRecords();
    }

    private void loadDeviceSettings() {
        viewModel.readDeviceSettings();
    }


    // The query runs inside the first map, upstream of ioToMainTransformer, and showTodayRecords
    // runs downstream of it. bindUntilEvent ends the chain when the fragment is destroyed, and
    // onSuccess stays empty because all UI work happens in the second map.
    private void queryTodayRecords() {
        // 查询今日记录并刷新图表
        Observable.just("")
                .map(s -> viewModel.queryTodayRecord())
                .compose(RxSchedulers.ioToMainTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .map(this::showTodayRecords)
                .subscribe(new ResponseObserver<List<Records3501Table>>(activity, false) {
                    @Override
                    public void onSuccess(List<Records3501Table> trendList) {

                    }
                });
    }

    // Expects yList to hold at least one entry; the step y is the gap between c() of the first two
    // entries when yList has more than two entries, and 0 otherwise.
    private void resetViewport(LineChartView mLineChartView, LineChartData mLineChartData) {
        List<AxisValue> xList = mLineChartData.n().k();
        List<AxisValue> yList = mLineChartData.f().k();

        // 将数据放入图标中
        mLineChartView.setValueSelectionEnabled(true);
        mLineChartView.setZoomType(ZoomType.HORIZONTAL);
        //设置此属性会使坐标轴调整不生效，所以这里为false
        mLineChartView.setViewportCalculationEnabled(false);
        // The data is attached before the maximum viewport is copied, so the copy starts from the
        // chart as set up for this data.
        mLineChartView.setLineChartData(mLineChartData);

        // 设置刻度线的最大值，防止出现粘连的情况
        Viewport v = new Viewport(mLineChartView.getMaximumViewport());
        float y = 0.0f;
        if (yList.size() > 2) {
            y = yList.get(1).c() - yList.get(0).c();
        }

        // v.d goes one step below the first entry and v.b half a step above the last; for example,
        // if the entries' c() were 5, 10, 15, 20 and 25, then y is 5, v.d is 0 and v.b is 27.5.
        v.d = yList.get(0).c() - y;
        v.b = yList.get(yList.size() - 1).c();
        v.b = v.b + y / 2;
        // v.a starts just below 0, and v.c equals the number of x entries, one per record.
        v.a = -0.1f;
        v.c = xList.size();
        mLineChartView.setMaximumViewport(v);
        mLineChartView.setCurrentViewport(v);

        // 只设置一下范围让图标不显示的过于密集，可以移动图标
        if (v.c > 8f) {
            // With more than 8 records only the last 8 fit the current viewport: 20 records give
            // 12 and 20 as the first and third constructor arguments, while the maximum viewport
            // still spans all 20.
            mLineChartView.setCurrentViewport(new Viewport(v.c - 8f, v.b, v.c, v.d));
        }
    }

    private List<Records3501Table> showTodayRecords(List<Records3501Table> trendList) throws Exception {
        // When connected, live records already drive the value texts, so the last stored record
        // fills them only while disconnected; the chart is rebuilt either way and the list is
        // passed on unchanged.
        if (!isEmpty(trendList) && !viewModel.isConnected()) {
            Records3501Table model = trendList.get(trendList.size() - 1);
            setCurrentShowValue(model, currentShowView);
        }
        setCharView(trendList, currentShowView);
        return trendList;
    }

    private void setCharView(List<Records3501Table> list, int currentShow) {

        // An empty list hides the chart instead of building axes with no records.
        if (isEmpty(list)) {
            lcv3501CharView.setVisibility(View.GONE);
            return;
        } else {
            lcv3501CharView.setVisibility(View.VISIBLE);
        }
        List<PointValue> lines = new ArrayList<>();
        List<AxisValue> xValues = new ArrayList<>();
        List<AxisValue> yValues = new ArrayList<>();
        List<Float> yValuesData = new ArrayList<>();
        // 显示的单位
        String unit = " ";
        // 此处需要处理Y轴范围
        float maxValue = 0;

        // 海拔需根据最大值调整Y轴刻度
        for (int i = 0; i < list.size(); i++) {
            Records3501Table mRecords = list.get(i);
            StringBuilder builder = new StringBuilder();
            PointValue line = new PointValue();

            // Each record gets one x entry at index i, labelled with its hour and minute, and the
            // point's first argument, lines.size(), equals i.
            final AxisValue item = new AxisValue(i);
            String titme = handleTime(mRecords.getTime());
            item.d(titme);
            xValues.add(item);

            switch (currentShow) {
                case CURRENT_SHOW_OXY:
                    line.f(lines.size(), mRecords.getOxyContent());
                    break;
                case CURRENT_SHOW_AIR_PRESSURE:
                    line.f(lines.size(), mRecords.getAirPressure());
                    break;
                case CURRENT_SHOW_ALTITUDE:
                    if (mRecords.getAltitude() > maxValue) {
                        maxValue = mRecords.getAltitude();
                    }
                    line.f(lines.size(), mRecords.getAltitude());
                    break;
                default:
                    break;
            }
            // The string given to line.g joins the time tip label, the time, the current title
            // text and line.e(), with line breaks between the parts.
            line.g(builder.append(getString(R.string.tip_time)).append(titme).append("\n").append
                    (tv3501RealtimeItem.getText
                            ().toString())
                    .append(":").append(line.e()).append("\n").toString());

            lines.add(line);
        }

        // 根据显示项选择Y轴刻度与单位
        switch (currentShow) {
            case CURRENT_SHOW_OXY:
                yValuesData.addAll(mYAxisMap.get(Y_AXIS_OXY));
                unit = AppContext.getInstance().getResources().getString(R.string.oxy_ref_value_unit);
                break;
            case CURRENT_SHOW_AIR_PRESSURE:
                yValuesData.addAll(mYAxisMap.get(Y_AXIS_AIR_PRESSURE));
                unit = AppContext.getInstance().getResources().getString(R.string.air_pressure_unit);
                break;
            case CURRENT_SHOW_ALTITUDE:
                // Picks the scale from the largest altitude: 2400 or more uses Y_AXIS_ALTITUDE_1,
                // from 900 up to 2400 uses Y_AXIS_ALTITUDE_3, and anything lower uses
                // Y_AXIS_ALTITUDE_2. Since maxValue starts at 0, all-negative altitudes also take
                // Y_AXIS_ALTITUDE_2, and a peak of 1500 takes the list built from -100, 2400 and
                // 500.
                if (maxValue >= 2400) {
                    yValuesData.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_1));
                } else if (maxValue >= 900) {
                    yValuesData.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_3));
                } else {
                    yValuesData.addAll(mYAxisMap.get(Y_AXIS_ALTITUDE_2));
                }
                unit = AppContext.getInstance().getResources().getString(R.string.altitude_unit);
                break;
            default:
                break;
        }

        // The y entries come only from the fixed list chosen above, not from the records
        // themselves.
        if (yValuesData.size() > 0) {
            // 填充y轴
            for (int i = 0; i < yValuesData.size(); i++) {
                AxisValue item = new AxisValue(yValuesData.get(i));
                yValues.add(item);
            }
        }

        // x轴的设置
        Axis axisX = new Axis();

        // y轴的设置
        Axis axisY = new Axis().s(true);

        // 坐标轴的颜色
        axisX.z(Color.WHITE);
        axisY.z(Color.WHITE);

        axisX.q(true); // 与x轴相邻的竖直分隔线
        // The unit string goes on the x axis, while the y axis gets a blank name.
        axisX.y(unit);
        axisY.y(" ");

        axisX.C(xValues); // 给x轴设置坐标
        axisY.C(yValues); // 给y轴设置坐标

        //使用构造器传值并生成折线图
        Line line = new Line(lines);
        line.t(Color.GREEN);
        line.z(true);
        line.A(true);
        line.u(true);
        line.v(true);
        line.x(true);
        line.y(true);
        line.w(new LineValueFormatter(1));
        line.G(1);
        line.D(2);

        List<Line> dataLines = new ArrayList<>();
        dataLines.add(line);

        // 添加到data中
        LineChartData data = new LineChartData(dataLines);

        data.y(Float.NEGATIVE_INFINITY);
        data.r(axisX);
        data.k(axisY);

        // resetViewport reads both axes back from data, so they must be attached first.
        resetViewport(lcv3501CharView, data);
    }

    private void setCurrentShowValue(Records3501Table recordsModel, int currentShow) {
        // Also stores the selection, so later live records and queries keep showing the chosen
        // reading.
        currentShowView = currentShow;
        // 显示当前点击的项目
        String title = getString(R.string.oxygent_content);
        // These defaults keep the previous value text when the selection code matches none of the
        // cases.
        String value = tv3501RealtimeItemValue.getText().toString();
        String unit = getString(R.string.unit_humidity);

        if (recordsModel != null) {
            tv3501RealtimeOxygent.setText(String.valueOf(recordsModel.getOxyContent()));
            // Pressure and altitude are cut to whole numbers, so 1013.6 shows as 1013, while
            // oxygen keeps its decimals.
            tv3501RealtimeAirPressure.setText(String.valueOf((int) recordsModel.getAirPressure()));
            tv3501RealtimeAltitude.setText(String.valueOf((int) recordsModel.getAltitude()));
        }

        switch (currentShow) {
            case CURRENT_SHOW_OXY:
                title = getString(R.string.oxy_ref_value);
                unit = getString(R.string.unit_humidity);
                value = tv3501RealtimeOxygent.getText().toString();
                pb3501RealtimeItem.setProgressMinMax(0, 100);
                break;
            case CURRENT_SHOW_AIR_PRESSURE:
                title = getString(R.string.device_info_pressure);
                unit = getString(R.string.unit_pressure);
                value = tv3501RealtimeAirPressure.getText().toString();
                pb3501RealtimeItem.setProgressMinMax(300, 1200);
                break;
            case CURRENT_SHOW_ALTITUDE:
                title = getString(R.string.device_info_altitude);
                unit = getString(R.string.unit_altitude);
                value = tv3501RealtimeAltitude.getText().toString();
                pb3501RealtimeItem.setProgressMinMax(0, 9900);
                break;
            default:
                break;
        }

        tv3501RealtimeItem.setText(title);
        tv3501RealtimeItemUnit.setText(unit);
        try {
            // The value text is parsed back so the progress bar can animate to it; text that is
            // not a number, such as an empty field, shows -- and leaves the bar as it was.
            float floatValue = Float.parseFloat(value);
            pb3501RealtimeItem.setProgressAnimator(floatValue);
            tv3501RealtimeItemValue.setText(value);
        } catch (NumberFormatException e) {
            tv3501RealtimeItemValue.setText("--");
        }
    }

    private void showCharView(Records3501Table recordsModel, int currentShow) {
        setCurrentShowValue(recordsModel, currentShow);
        queryTodayRecords();
    }

    @Override
    public void initView() {
    }

    /**
     * @param show 是否显示
     * @param oxy  氧含量值
     */
    private void showOxyTipDialog(boolean show, String currentAltitude, String oxy, String message) {

        // The labels, listeners and device image are set once, when the dialog is created; only
        // the values and the message change on each call.
        if (oxyTipDialog == null) {
            oxyTipDialog = new BaseDialog.Builder<BaseDialog.Builder>(getContext()).setContentView(R.layout
                    .pop_3501_threshold_value_tip).setCancelable(false).create();
            View button = oxyTipDialog.findViewById(R.id.bt_3501_threshold);
            if (button != null) {
                button.setOnClickListener(this::onOxyTipButtonClick);
            }

            View closeButton = oxyTipDialog.findViewById(R.id.iv_3501_threshold_close);
            if (closeButton != null) {
                closeButton.setOnClickListener(this::onOxyTipCloseClick);
            }

            // Uses the same layout as the threshold dialog, with the oxygen reference row made
            // visible.
            View oxyRefView = oxyTipDialog.findViewById(R.id.ll_oxy_ref);
            if (oxyRefView != null) {
                oxyRefView.setVisibility(View.VISIBLE);
            }
            TextView current_altitude_name = (TextView) oxyTipDialog.findViewById(R.id.tv_3501_threshold_value_name);
            if (current_altitude_name != null) {
                current_altitude_name.setText(MessageFormat.format("{0}{1}", getString(R.string.device_info_altitude), ":"));
            }
            TextView tv3501OxyRef = (TextView) oxyTipDialog.findViewById(R.id.tv_3501_oxy_ref_title);
            if (tv3501OxyRef != null) {
                tv3501OxyRef.setText(MessageFormat.format("{0}{1}", getString(R.string.oxy_ref_value), ":"));
            }

            Glide.with(getActivity()).load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_3501_device, null)).into((ImageView) oxyTipDialog.findViewById(R.id.iv_3501_threshold_tip));
        }

        if (show) {
            // Both values get their unit strings appended; the oxygen value uses the same unit
            // string as the oxygen reading on the main screen.
            String current_altitude = MessageFormat.format("{0}{1}", currentAltitude, getString(R.string.unit_altitude));
            String oxyRef = MessageFormat.format("{0}{1}", oxy, getString(R.string.unit_humidity));
            ((TextView) oxyTipDialog.findViewById(R.id.tv_3501_threshold_value)).setText(current_altitude);
            ((TextView) oxyTipDialog.findViewById(R.id.tv_3501_oxy_ref_title_value)).setText(oxyRef);
            ((TextView) oxyTipDialog.findViewById(R.id.tv_3501_threshold_value_msg)).setText(message);
            oxyTipDialog.show();
        } else {
            oxyTipDialog.dismiss();
        }

    }


    /**
     * @param show    是否显示
     * @param name    阈值内容
     * @param value   当前值
     * @param message 提示信息
     */
    private void showThresholdTipDialog(boolean show, String name, String value, String message) {

        // Unlike the oxygen dialog, the name label is filled on every call, because it differs
        // between altitude and pressure tips.
        if (tValueDialog == null) {
            tValueDialog = new BaseDialog.Builder<BaseDialog.Builder>(getContext()).setContentView(R.layout
                    .pop_3501_threshold_value_tip).setCancelable(false).create();
            View button = tValueDialog.findViewById(R.id.bt_3501_threshold);
            button.setOnClickListener(this::onThresholdTipButtonClick);

            View closeButton = tValueDialog.findViewById(R.id.iv_3501_threshold_close);
            closeButton.setOnClickListener(this::onThresholdTipCloseClick);

            Glide.with(getActivity()).load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_3501_device, null)).into((ImageView) tValueDialog.findViewById(R.id.iv_3501_threshold_tip));
        }

        if (show) {
            ((TextView) tValueDialog.findViewById(R.id.tv_3501_threshold_value_name)).setText(name);
            ((TextView) tValueDialog.findViewById(R.id.tv_3501_threshold_value)).setText(value);
            ((TextView) tValueDialog.findViewById(R.id.tv_3501_threshold_value_msg)).setText(message);
            tValueDialog.show();
        } else {
            tValueDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3501_realtime;
    }

    @Override
    public void initData(Bundle bundle) {

        // Wiring up the view model also runs the first query of today's records.
        initViewModelRelative();
    }

    @Override
    public void setListener() {

        iv3501RealtimeBack.setOnClickListener(this::onBackClick);
        // Each reading's layout switches the selection and reloads the chart through showCharView.
        rl3501RealtimeOxygent.setOnClickListener(this::onOxygenClick);
        rl3501RealtimeAltitude.setOnClickListener(this::onAltitudeClick);
        rl3501RealtimeAirPressure.setOnClickListener(this::onAirPressureClick);
        iv3501RealtimeConnectState.setOnClickListener(this::onBluetoothClick);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    // Tick lists keyed by the Y_AXIS_* codes, each built once per instance by
    // ChartAxisUtils.createAxisValues from three numbers, such as 300, 1200 and 300 for pressure;
    // setCharView copies one list into its y entries on each redraw.
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(Y_AXIS_OXY, ChartAxisUtils.createAxisValues(5, 25, 5));
            put(Y_AXIS_AIR_PRESSURE, ChartAxisUtils.createAxisValues(300, 1200, 300));
            put(Y_AXIS_ALTITUDE_1, ChartAxisUtils.createAxisValues(-100, 9900, 2000));
            put(Y_AXIS_ALTITUDE_2, ChartAxisUtils.createAxisValues(-100, 900, 200));
            put(Y_AXIS_ALTITUDE_3, ChartAxisUtils.createAxisValues(-100, 2400, 500));
        }
    };
}

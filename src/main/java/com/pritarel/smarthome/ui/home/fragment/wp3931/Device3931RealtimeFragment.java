/*
 * Shows live readings of a 3931 device and drives its UV and anion countdowns, reacting to
 * String[] events on EventBus whose first element names the command. Readings arrive as hex fields
 * in one data event. They are formatted into text fields, and all six are redrawn along with the
 * gauge for the item the user last tapped (temperature at first). Taps on the connect icon and the
 * UV and anion switches post commands on the bus; the state events that come back start or cancel
 * a per-second RxJava countdown. setListener registers on the bus and onDestroy unregisters, so
 * events arrive only between those two calls.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3931;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.lib.utils.AirQualityUtils;
import com.pritarel.smarthome.lib.utils.RxSchedulers;
import com.pritarel.smarthome.view.ProgressBarView;
import com.pritarel.smarthome.view.dialog.TipDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName Device3931RealtimeFragment
 * @Description 3931设备实时数据
 */
public class Device3931RealtimeFragment extends BaseFragment {
    /**
     * 设备信息类型-温度
     */
    private static final int DEVICE_INFO_ITEM_TEMPERATURE = 2;
    /**
     * 设备信息类型-湿度
     */
    private static final int DEVICE_INFO_ITEM_HUMIDITY = 3;
    /**
     * 设备信息类型-TVOC
     */
    private static final int DEVICE_INFO_ITEM_TVOC = 4;
    /**
     * 设备信息类型-CH2O
     */
    private static final int DEVICE_INFO_ITEM_CH2O = 5;
    /**
     * 设备信息类型-CO2
     */
    private static final int DEVICE_INFO_ITEM_CO2 = 6;
    /**
     * 设备信息类型-AQI
     */
    private static final int DEVICE_INFO_ITEM_AQI = 14;
    /**
     * 3931设备连接状态
     */
    @BindView(R.id.iv_3931_realtime_connect_state)
    ImageView iv3931RealtimeConnectState;
    /**
     * 3931设备UV开关状态
     */
    @BindView(R.id.iv_3931_realtime_uv)
    ImageView iv3931RealtimeUv;
    /**
     * 3931设备anion开关状态
     */
    @BindView(R.id.iv_3931_realtime_anion)
    ImageView iv3931RealtimeAnion;
    /**
     * 3931设备电量
     */
    @BindView(R.id.iv_3931_realtime_battery)
    ImageView iv3931RealtimeBattery;

    /**
     * 3931设备UV开关剩余时间
     */
    @BindView(R.id.tv_3931_realtime_uv)
    TextView tv3931RealtimeUv;
    /**
     * 3931设备anion开关剩余时间
     */
    @BindView(R.id.tv_3931_realtime_anion)
    TextView tv3931RealtimeAnion;

    /**
     * 3931设备名称
     */
    @BindView(R.id.tv_3931_realtime_title)
    TextView tv3931RealtimeTitle;

    /**
     * 3931设备温度数据
     */
    @BindView(R.id.tv_3931_realtime_temperature)
    TextView tv3931RealtimeTemperature;
    /**
     * 3931设备湿度数据
     */
    @BindView(R.id.tv_3931_realtime_humidity)
    TextView tv3931RealtimeHumidity;
    /**
     * 3931设备TVOC数据
     */
    @BindView(R.id.tv_3931_realtime_tvoc)
    TextView tv3931RealtimeTvoc;
    /**
     * 3931设备CH2O数据
     */
    @BindView(R.id.tv_3931_realtime_ch2o)
    TextView tv3931RealtimeCh2o;
    /**
     * 3931设备CO2数据
     */
    @BindView(R.id.tv_3931_realtime_co2)
    TextView tv3931RealtimeCo2;
    /**
     * 3931设备AQI数据
     */
    @BindView(R.id.tv_3931_realtime_aqi)
    TextView tv3931RealtimeAqi;

    /**
     * 3931设备当前信息
     */
    @BindView(R.id.tv_3931_realtime_item)
    TextView tv3931RealtimeItem;
    /**
     * 3931设备当前信息单位
     */
    @BindView(R.id.tv_3931_realtime_item_unit)
    TextView tv3931RealtimeItemUnit;
    /**
     * 3931设备当前信息值
     */
    @BindView(R.id.tv_3931_realtime_item_value)
    TextView tv3931RealtimeItemValue;
    /**
     * 3931设备当前信息质量
     */
    @BindView(R.id.tv_3931_realtime_item_quality)
    TextView tv3931RealtimeItemQuality;

    /**
     * 3931设备当前信息水平
     */
    @BindView(R.id.pb_3931_realtime_item)
    ProgressBarView pb3931RealtimeItem;


    /**
     * 3931设备连接地址
     */
    private String btAddress;
    /**
     * 3931设备名称
     */
    private String btName;

    /**
     * 电量图片
     */
    private int[] mBatteryPowerIcon = new int[]{
            R.mipmap.ic_battery_0, R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2, R.mipmap.ic_battery_3,
            R.mipmap.ic_battery_4, R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_charge, R.mipmap.ic_battery_5};

    /**
     * 当前信息输出类型
     */
    private int mCurItem = DEVICE_INFO_ITEM_TEMPERATURE;

    /**
     * Pads a count to two digits, so 5 becomes 05; used for countdown minutes and seconds.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * English symbols keep a dot as the decimal separator, so the text can later be read back by
     * Float.parseFloat in setItemData; one decimal, e.g. 25.0.
     */
    private DecimalFormat mDecimalFormat1 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Three decimals with a dot separator, used for the TVOC and CH2O readings, e.g. 0.500.
     */
    private DecimalFormat mDecimalFormat2 = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * TVOC数据
     */
    private String mTvocValue = "0";
    /**
     * 温度数据
     */
    private String mTemperatureValue = "0";
    /**
     * 湿度数据
     */
    private String mHumidityValue = "0";
    /**
     * CO2数据
     */
    private String mCo2Value = "0";
    /**
     * CH2O数据
     */
    private String mCh2oValue = "0";
    /**
     * AQI数据
     */
    private String mAqiValue = "0";
    /**
     * 电量信息
     */
    private int mBatteryPower = -1;
    /**
     * 是否已弹出低电量连接窗口
     */
    private boolean mIsShowLowPowerTipDilaog = false;
    /**
     * UV单次开关倒计时
     */
    private Disposable mUvCountdownDisposable;
    /**
     * anion单次开关倒计时
     */
    private Disposable mAnionCountdownDisposable;
    /**
     * UV单次开关机时长
     */
    private int mUvSingleStartTime = 0;
    /**
     * anion单次开关机时长
     */
    private int mAnionSingleStartTime = 0;
    /**
     * 低电量弹窗
     */
    private BaseDialog mLowPowerTipDialog;

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both keys come from the bundle passed to newFragment; without arguments getArguments
        // returns null and this line throws.
        btAddress = getArguments().getString("btAddress");
        btName = getArguments().getString("btName");
        tv3931RealtimeTitle.setText(btName);
        // Draws the gauge for the default temperature item; every value starts as "0", so it shows
        // 0 until the first data event.
        setItemData(mCurItem);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registration here is undone in onDestroy; onEventMainThread receives events only while
        // registered.
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_3931_realtime_back).subscribe(this::onBackClick);
        // The connect icon only posts a reconnect command on the bus; its image changes when the
        // success, failure or disconnect event comes back.
        rxClickById(R.id.iv_3931_realtime_connect_state, 1000L)
                .subscribe(object -> EventBus.getDefault().post(new String[]{"Device3931Activity.RE_CONNECT_3931_DEVICE"}));
        rxClickById(R.id.rl_3931_realtime_tvoc).subscribe(this::onTvocClick);
        rxClickById(R.id.rl_3931_realtime_temperature).subscribe(this::onTemperatureClick);
        rxClickById(R.id.rl_3931_realtime_humidity).subscribe(this::onHumidityClick);
        rxClickById(R.id.rl_3931_realtime_co2).subscribe(this::onCo2Click);
        rxClickById(R.id.rl_3931_realtime_ch2o).subscribe(this::onCh2oClick);
        rxClickById(R.id.rl_3931_realtime_aqi).subscribe(this::onAqiClick);
        // The UV and anion switches post a toggle command instead of changing their icons; the
        // icons follow the state events handled in onEventMainThread.
        rxClickById(R.id.iv_3931_realtime_uv).subscribe(object -> EventBus.getDefault().post(new String[]{"Device3931Activity.START_OR_STOP_3931_UV"}));
        rxClickById(R.id.iv_3931_realtime_anion).subscribe(object -> EventBus.getDefault().post(new String[]{"Device3931Activity.START_OR_STOP_3931_ANION"}));
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3931_realtime;
    }

    /**
     * 返回监听
     *
     * @throws Exception
     */
    private void onBackClick(Object object) throws Exception {
        activity.finish();
    }

    /**
     * TVOC监听
     *
     * @throws Exception
     */
    private void onTvocClick(Object object) throws Exception {
        // Redraws the gauge only when the selection changes; refreshViews also reads mCurItem on
        // each data event, so the chosen item stays shown as new readings arrive.
        if (mCurItem != DEVICE_INFO_ITEM_TVOC) {
            mCurItem = DEVICE_INFO_ITEM_TVOC;
            setItemData(DEVICE_INFO_ITEM_TVOC);
        }
    }

    /**
     * 温度监听
     *
     * @throws Exception
     */
    private void onTemperatureClick(Object object) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_TEMPERATURE) {
            mCurItem = DEVICE_INFO_ITEM_TEMPERATURE;
            setItemData(DEVICE_INFO_ITEM_TEMPERATURE);
        }
    }

    /**
     * 湿度监听
     *
     * @throws Exception
     */
    private void onHumidityClick(Object object) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_HUMIDITY) {
            mCurItem = DEVICE_INFO_ITEM_HUMIDITY;
            setItemData(DEVICE_INFO_ITEM_HUMIDITY);
        }
    }

    /**
     * CO2监听
     *
     * @throws Exception
     */
    private void onCo2Click(Object object) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_CO2) {
            mCurItem = DEVICE_INFO_ITEM_CO2;
            setItemData(DEVICE_INFO_ITEM_CO2);
        }
    }

    /**
     * CH2O监听
     *
     * @throws Exception
     */
    private void onCh2oClick(Object object) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_CH2O) {
            mCurItem = DEVICE_INFO_ITEM_CH2O;
            setItemData(DEVICE_INFO_ITEM_CH2O);
        }
    }

    /**
     * AQI监听
     *
     * @throws Exception
     */
    private void onAqiClick(Object object) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_AQI) {
            mCurItem = DEVICE_INFO_ITEM_AQI;
            setItemData(DEVICE_INFO_ITEM_AQI);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener; without it the bus would keep a reference
        // to the destroyed fragment and go on delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for every String[] posted on the default bus; element 0 picks the
     * case, later elements carry its data, and unknown commands fall through to default and are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] commands) {
        String command = commands[0];

        switch (command) {
            case "Device3931Activity.CONNECT_3931_DEVICE_SUCCESS":
                //连接成功
                iv3931RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success),
                        ToastDialog.Type.FINISH);
                break;
            case "Device3931Activity.CONNECT_3931_DEVICE_FAILURE":
                //连接失败
                iv3931RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_failure),
                        ToastDialog.Type.WARN);
                break;
            case "Device3931Activity.DISCONNECT_3931_DEVICE":
                //连接新断开
                iv3931RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_disconnected),
                        ToastDialog.Type.WARN);
                break;
            case "Device3931Activity.REALTIME_3931_DATA":
                //处理设备信息
                mTvocValue = mDecimalFormat2.format(Integer.parseInt(commands[14] + commands[15], 16) / 1000F);
                // Temperature and humidity are in tenths: "00" + "FA" is 250, shown as 25.0.
                mTemperatureValue = mDecimalFormat1.format(Integer.parseInt(commands[10] + commands[11], 16) / 10F);
                mHumidityValue = mDecimalFormat1.format(Integer.parseInt(commands[12] + commands[13], 16) / 10F);
                // CO2 is kept unscaled as a plain integer string.
                mCo2Value = String.valueOf(Integer.parseInt(commands[18] + commands[19], 16));
                mCh2oValue = mDecimalFormat2.format(Integer.parseInt(commands[16] + commands[17], 16) / 1000F);
                // AQI comes from a single hex field times five, so "0A" gives 50.
                mAqiValue = String.valueOf(Integer.parseInt(commands[20], 16) * 5);
                // Battery handling runs first and may open the low power dialog before the
                // readings are redrawn.
                setBatteryPowerShow(commands);
                setDeviceData();
                break;
            case "Device3931Activity.SETTINGS_3931_UPDATE_DEVICE_NAME":
                // commands[1] holds the new name, which is kept in btName and shown as the title.
                btName = commands[1];
                tv3931RealtimeTitle.setText(btName);
                break;
            case "Device3931Activity.DEVICE_3931_UV_OPEN_CLOSE_STATE":
                if ("01".equals(commands[1])) {
                    //uv模式开启
                    mUvSingleStartTime = Integer.parseInt(commands[2]);
                    iv3931RealtimeUv.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_open));
                    setUvCountdown(mUvSingleStartTime * 1000);
                } else {
                    //uv模式关闭
                    if (mUvCountdownDisposable != null) {
                        mUvCountdownDisposable.dispose();
                        mUvCountdownDisposable = null;
                    }
                    iv3931RealtimeUv.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_close));
                    tv3931RealtimeUv.setText("00");
                }
                break;
            case "Device3931Activity.DEVICE_3931_ANION_OPEN_CLOSE_STATE":
                if ("01".equals(commands[1])) {
                    //anion模式开启
                    int second = 0;

                    // An optional fourth element adds seconds to the anion run time.
                    if (commands.length == 4) {
                        second = Integer.parseInt(commands[3]);
                    }

                    // For anion, commands[2] counts minutes, so "2" with a fourth element "5"
                    // gives (2 * 60 + 5) * 1000 = 125000 ms.
                    mAnionSingleStartTime = Integer.parseInt(commands[2]);
                    iv3931RealtimeAnion.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_open));
                    setAnionCountdown((mAnionSingleStartTime * 60 + second) * 1000);
                } else {
                    //anion模式关闭
                    if (mAnionCountdownDisposable != null) {
                        mAnionCountdownDisposable.dispose();
                        mAnionCountdownDisposable = null;
                    }
                    iv3931RealtimeAnion.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_close));
                    // The off state resets the text to 00:00 without posting the finish command.
                    tv3931RealtimeAnion.setText("00:00");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置设备信息
     */
    private void setDeviceData() {
        // runOnUiThread runs the refresh at once when the caller is already on the main thread, as
        // it is for events from onEventMainThread.
        activity.runOnUiThread(this::refreshViews);
    }

    /**
     * UI刷新
     */
    private void refreshViews() {
        // Redraws the gauge for the selected item first, then the six summary texts.
        setItemData(mCurItem);
        tv3931RealtimeTvoc.setText(mTvocValue);
        tv3931RealtimeTemperature.setText(mTemperatureValue);
        tv3931RealtimeHumidity.setText(mHumidityValue);
        tv3931RealtimeCo2.setText(mCo2Value);
        tv3931RealtimeCh2o.setText(mCh2oValue);
        tv3931RealtimeAqi.setText(mAqiValue);
    }

    /**
     * 根据item显示信息
     *
     * @param item 显示的信息类型
     */
    private void setItemData(int item) {
        // Each item sets its own gauge range and quality text, e.g. temperature spans -20 to 60
        // and CO2 0 to 5000. Every value is parsed back from its formatted string, so the formats
        // must keep a dot separator. Any other item value leaves the views unchanged.
        switch (item) {
            case DEVICE_INFO_ITEM_AQI:
                setProgressDate(0.0F, 500.0F, getString(R.string.device_info_aqi), mAqiValue,
                        getString(R.string.unit_null), AirQualityUtils.getAqiLevel(Float.parseFloat(mAqiValue), activity));
                break;
            case DEVICE_INFO_ITEM_CO2:
                setProgressDate(0.0F, 5000.0F, getString(R.string.device_info_co2), mCo2Value,
                        getString(R.string.unit_ppm), AirQualityUtils.getGasQuality(Float.parseFloat(mCo2Value), activity));
                break;
            case DEVICE_INFO_ITEM_CH2O:
                setProgressDate(0.0F, 2.0F, getString(R.string.device_info_ch2o), mCh2oValue,
                        getString(R.string.unit_mgm3), AirQualityUtils.getCh2oLevel(Float.parseFloat(mCh2oValue), activity));
                break;
            case DEVICE_INFO_ITEM_TVOC:
                setProgressDate(0.0F, 10.0F, getString(R.string.device_info_tvoc), mTvocValue,
                        getString(R.string.unit_mgm3), AirQualityUtils.getCh2oLevel(Float.parseFloat(mTvocValue), activity));
                break;
            case DEVICE_INFO_ITEM_HUMIDITY:
                setProgressDate(20.0F, 100.0F, getString(R.string.device_info_humidity), mHumidityValue,
                        getString(R.string.unit_humidity), AirQualityUtils.getHumidityLevel(Float.parseFloat(mHumidityValue), activity));
                break;
            case DEVICE_INFO_ITEM_TEMPERATURE:
                setProgressDate(-20.0F, 60.0F, getString(R.string.device_info_temperature), mTemperatureValue,
                        getString(R.string.unit_temperature), AirQualityUtils.getTemperatureLevel(Float.parseFloat(mTemperatureValue), activity));
                break;
        }
    }

    /**
     * 设置当前设备信息
     *
     * @param startAngel 进度最小值
     * @param endAngel   进度最大值
     * @param title      信息项
     * @param value      信息数据
     * @param unit       信息单位
     * @param quality    空气质量
     */
    private void setProgressDate(Float startAngel, Float endAngel, String title, String value, String unit, String quality) {
        // The value string is parsed again as a float for the bar, while the same text is shown
        // unchanged beside its title and unit.
        pb3931RealtimeItem.setProgressMinMax(startAngel, endAngel);
        pb3931RealtimeItem.setProgressAnimator(Float.parseFloat(value));
        tv3931RealtimeItem.setText(title);
        tv3931RealtimeItemValue.setText(value);
        tv3931RealtimeItemUnit.setText(unit);
        tv3931RealtimeItemQuality.setText(quality);
    }

    /**
     * 3931设备电量显示
     *
     * @param commands 发送命令数组
     */
    private void setBatteryPowerShow(String[] commands) {
        // The battery field is read as decimal, not hex, and used as an index into the eight
        // icons: 0 to 5 pick a level, 6 picks the charging icon and 7 repeats level 5.
        int batteryPower = Integer.parseInt(commands[9]);

        // The icon and dialog change only when the level changes, so repeated events with the same
        // level do nothing here; the first event always differs from the starting -1.
        if (mBatteryPower != batteryPower) {
            mBatteryPower = batteryPower;
            getUiDelegate().visible(iv3931RealtimeBattery);
            iv3931RealtimeBattery.setImageDrawable(ContextCompat.getDrawable(activity, mBatteryPowerIcon[batteryPower]));
            // A level of 0 shows the tip dialog until the user dismisses it once; after that the
            // flag blocks it for the rest of the fragment's life. The dialog is built on first
            // need and reused until it is dismissed.
            if (mBatteryPower == 0 && !mIsShowLowPowerTipDilaog) {
                if (mLowPowerTipDialog == null) {
                    mLowPowerTipDialog = new TipDialog.Builder(activity)
                            .setOnDismissListener(dialog -> onLowPowerTipDismiss(dialog))
                            .create();
                }
                mLowPowerTipDialog.show();
            }
        }
    }

    /**
     * 低电量弹窗消失
     *
     * @param dialog 低电量弹窗
     */
    private void onLowPowerTipDismiss(DialogInterface dialog) {
        // Dropping the reference would make a later dialog be built anew, but the flag set here
        // already stops any further one.
        mIsShowLowPowerTipDilaog = true;
        mLowPowerTipDialog = null;
    }

    /**
     * 设置UV单次开关倒计时
     *
     * @param duration 剩余执行时间(毫秒)
     */
    private void setUvCountdown(long duration) {
        // Only one UV countdown runs at a time: the previous one is disposed before the new one
        // starts, and onSubscribe stores the new handle.
        if (mUvCountdownDisposable != null) {
            mUvCountdownDisposable.dispose();
            mUvCountdownDisposable = null;
        }

        StringBuilder sb = new StringBuilder();
        // A negative duration is treated as zero, which still emits one tick showing 00 and then
        // completes.
        if (duration < 0) {
            duration = 0;
        }
        final long finalDuration = duration;
        // Ticks start at once and then come every second, pass through RxSchedulers.ioToMain and
        // stop at fragment DESTROY. take(duration / 1000 + 1) together with remaining = duration -
        // tick * 1000 makes 5000 ms show 05, 04, 03, 02, 01, 00, which is six ticks.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ioToMain())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .take(duration / 1000 + 1)
                .map(aLong -> finalDuration - aLong * 1000)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mUvCountdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The remaining milliseconds split into days, hours, minutes and seconds;
                        // only the seconds within the minute are shown, so 90000 ms shows 30.
                        long day = aLong / (1000 * 60 * 60 * 24);
                        long hours = (aLong - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                        long minute = (aLong - day * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                        long second = (aLong - day * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;

                        sb.append(mDecimalFormat.format(second));
                        // The null check skips the update when the bound view has been cleared.
                        if (tv3931RealtimeUv != null) {
                            tv3931RealtimeUv.setText(sb.toString());
                        }
                        // The shared builder is emptied after each tick so the next one starts
                        // from blank text.
                        sb.delete(0, sb.length());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (iv3931RealtimeUv != null) {
                            iv3931RealtimeUv.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_close));
                        }
                        if (tv3931RealtimeUv != null) {
                            tv3931RealtimeUv.setText("00");
                        }
                        EventBus.getDefault().post(new String[]{"Device3931Activity.DEVICE_3931_UV_COUNTDOWN_FINISH"});
                    }
                });
    }

    /**
     * 设置anion单次开关倒计时
     *
     * @param duration 剩余执行时间
     */
    private void setAnionCountdown(long duration) {
        // Follows the same scheme as the UV countdown, but the duration includes minutes and the
        // text shows mm:ss.
        if (mAnionCountdownDisposable != null) {
            mAnionCountdownDisposable.dispose();
            mAnionCountdownDisposable = null;
        }

        StringBuilder sb = new StringBuilder();
        if (duration < 0) {
            duration = 0;
        }
        final long finalDuration = duration;
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ioToMain())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .take(duration / 1000 + 1)
                .map(aLong -> finalDuration - aLong * 1000)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mAnionCountdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        long day = aLong / (1000 * 60 * 60 * 24);
                        long hours = (aLong - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                        long minute = (aLong - day * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                        long second = (aLong - day * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;

                        // Shows minutes within the hour and seconds, each in two digits: 125000 ms
                        // shows 02:05.
                        sb.append(mDecimalFormat.format(minute)).append(":").append(mDecimalFormat.format(second));
                        if (tv3931RealtimeAnion != null) {
                            tv3931RealtimeAnion.setText(sb.toString());
                        }
                        sb.delete(0, sb.length());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (iv3931RealtimeAnion != null) {
                            iv3931RealtimeAnion.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_close));
                        }
                        if (tv3931RealtimeAnion != null) {
                            tv3931RealtimeAnion.setText("00:00");
                        }
                        EventBus.getDefault().post(new String[]{"Device3931Activity.DEVICE_3931_ANION_COUNTDOWN_FINISH"});
                    }
                });
    }

    /**
     * 用于创建fragment实例
     */
    public static Device3931RealtimeFragment newFragment(Bundle bundle) {
        // Callers put btAddress and btName in the bundle; initData reads both.
        Device3931RealtimeFragment fragment = new Device3931RealtimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

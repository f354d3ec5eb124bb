/*
 * A fragment that shows live readings from a Bluetooth device: its name, connection state, battery
 * icon, temperature and humidity values, a gauge for the selected reading and a UV countdown.
 * Device data arrives as String[] EventBus events whose first element is a key, and
 * onEventMainThread dispatches on that key. Readings are parsed from hex fields into formatted
 * strings that setDeviceData and setItemData then push into the views. User taps do not talk to
 * the device; they post String[] request events of their own. EventBus registration happens in
 * setListener and is undone in onDestroy.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3932;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.HazardAssessmentUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3932RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class Device3932RealtimeFragment extends BaseFragment<FragmentDevice3932RealtimeBinding> {

    /**
     * Selector values for which reading the shared gauge shows; setItemData handles only these
     * two.
     */
    private static final int DEVICE_INFO_ITEM_TEMPERATURE = 2;
    private static final int DEVICE_INFO_ITEM_HUMIDITY = 3;

    private String mBtAddress, mBtName;
    /**
     * Indexed directly by the battery level parsed from data[9]: indices 0 to 5 are levels, 6 is
     * the charge icon and 7 repeats the full icon, so a level outside 0 to 7 throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] mBatteryPowerIcon = new int[]{
            R.mipmap.ic_battery_0,
            R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3,
            R.mipmap.ic_battery_4,
            R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_charge,
            R.mipmap.ic_battery_5
    };
    private int mCurItem = DEVICE_INFO_ITEM_TEMPERATURE;
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * English symbols force '.' as the decimal separator, which Float.parseFloat in setItemData
     * and setProgressDate needs; for example 234 / 10f formats as "23.4".
     */
    private DecimalFormat mDecimalFormat1 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    private DecimalFormat mDecimalFormat2 = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Starts as "0" so the setItemData call in initData can parse a number before any device data
     * has arrived.
     */
    private String mTemperatureValue = "0";
    private String mHumidityValue = "0";
    private BaseDialog mLowPowerTipDialog;
    /**
     * Starts at -1, which never equals a parsed level, so the first reading always sets the
     * battery icon.
     */
    private int mBatteryPower = -1;
    /**
     * Set once the low-power dialog is dismissed, after which it is not shown again for this
     * fragment instance.
     */
    private boolean mIsShowLowPowerTipDilaog = false;

    // UV 数据
    private int mUvSingleStartTime = 0;
    /**
     * Holds the running UV countdown so that a new open event, a close event or onDestroy can
     * cancel it.
     */
    private Disposable mUvCountdownDisposable;

    // 负氧离子
    private int mAnionSingleStartTime = 0;

    public Device3932RealtimeFragment() {

    }

    /**
     * The bundle must carry the "btAddress" and "btName" keys that initData reads.
     */
    public static Device3932RealtimeFragment newFragment(Bundle data) {
        Device3932RealtimeFragment fragment = new Device3932RealtimeFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice3932RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3932RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the arguments without a null check, so the fragment must be built through
        // newFragment or given arguments some other way.
        mBtAddress = getArguments().getString("btAddress");
        mBtName = getArguments().getString("btName");
        binding.tv3932RealtimeTitle.setText(mBtName);

        // Draws the temperature gauge from the initial "0" values until real data arrives.
        setItemData(mCurItem);
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Pairs with the unregister in onDestroy; without it none of the device events reach this
        // fragment.
        EventBus.getDefault().register(this);

        // 返回
        rxClickById(R.id.iv_3932_realtime_back).subscribe(o -> activity.finish());

        // 重新连接
        rxClickById(R.id.iv_3932_realtime_connect_state, 1000).subscribe(o ->
                EventBus.getDefault().post(new String[]{"Device3932Activity.RE_CONNECT_3932_DEVICE"}));

        // item 数据
        rxClickById(R.id.rl_3932_realtime_temperature).subscribe(o -> {
            // Skips tapping the item that is already selected, so the gauge is not reset and
            // re-animated for nothing.
            if (mCurItem != DEVICE_INFO_ITEM_TEMPERATURE) {
                mCurItem = DEVICE_INFO_ITEM_TEMPERATURE;
                setItemData(mCurItem);
            }
        });
        rxClickById(R.id.rl_3932_realtime_humidity).subscribe(o -> {
            if (mCurItem != DEVICE_INFO_ITEM_HUMIDITY) {
                mCurItem = DEVICE_INFO_ITEM_HUMIDITY;
                setItemData(mCurItem);
            }
        });

        // 开始/停止 UV
        rxClickById(R.id.iv_3932_realtime_uv).subscribe(o ->
                EventBus.getDefault().post(new String[]{"Device3932Activity.START_OR_STOP_3932_UV"}));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] stringEvent) {
        // Element 0 is the event key, and keys not listed here are ignored.
        switch (stringEvent[0]) {

            // 蓝牙连接状态
            case "Device3932Activity.CONNECT_3932_DEVICE_SUCCESS":
                binding.iv3932RealtimeConnectState.setImageDrawable(
                        ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                break;
            case "Device3932Activity.CONNECT_3932_DEVICE_FAILURE":
                binding.iv3932RealtimeConnectState.setImageDrawable(
                        ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;
            case "Device3932Activity.DISCONNECT_3932_DEVICE":
                binding.iv3932RealtimeConnectState.setImageDrawable(
                        ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;

            // UV 开启/关闭状态
            case "Device3932Activity.DEVICE_3932_UV_OPEN_CLOSE_STATE":
                // 开启 isOpen: 01, leftTime: xx
                if ("01".equals(stringEvent[1])) {
                    // Element 2 is the remaining UV time as a decimal integer, and a non-numeric
                    // value throws NumberFormatException.
                    mUvSingleStartTime = Integer.parseInt(stringEvent[2]);
                    binding.iv3932RealtimeUv.setImageDrawable(
                            ContextCompat.getDrawable(activity, R.mipmap.ic_open));
                    setUvCountdown(mUvSingleStartTime);
                }
                // 已停止
                else {
                    // On stop, the running countdown is cancelled so it cannot overwrite the "00"
                    // reset or post a finish event later.
                    if (mUvCountdownDisposable != null) {
                        mUvCountdownDisposable.dispose();
                        mUvCountdownDisposable = null;
                    }
                    binding.iv3932RealtimeUv.setImageDrawable(
                            ContextCompat.getDrawable(activity, R.mipmap.ic_close));
                    binding.tv3932RealtimeUv.setText("00");
                }
                break;

            // 设置 - 更新设备名称
            case "Device3932Activity.SETTINGS_3932_UPDATE_DEVICE_NAME":
                mBtName = stringEvent[1];
                binding.tv3932RealtimeTitle.setText(mBtName);
                break;

            // 实时数据
            case "Device3932Activity.REALTIME_3932_DATA":
                // Elements 10 and 11 are joined as a hex string, and the short cast reads it as
                // signed 16-bit tenths of a degree; for example "FF" + "38" gives 0xFF38 = 65336,
                // which is -200 as a short and formats as "-20.0".
                mTemperatureValue = mDecimalFormat1.format(
                        (short) Integer.parseInt(stringEvent[10].concat(stringEvent[11]), 16) / 10f);
                // Humidity has no short cast and so stays unsigned; for example "02" + "58" gives
                // 0x0258 = 600, which formats as "60.0".
                mHumidityValue = mDecimalFormat1.format(
                        Integer.parseInt(stringEvent[12].concat(stringEvent[13]), 16) / 10f);
                // Runs before setDeviceData, and both read from the same event array.
                setBatteryPowerShow(stringEvent);
                setDeviceData();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is also bound to DESTROY in setUvCountdown; disposing it here as well
        // means its onComplete cannot fire after teardown.
        stopDisposable(mUvCountdownDisposable);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置电池显示
     */
    private void setBatteryPowerShow(final String[] data) {
        // 电池电量
        int batteryPower = Integer.parseInt(data[9]);
        // Acts only when the level changes, so the icon is not redrawn and the dialog is not
        // re-shown on every packet.
        if (mBatteryPower != batteryPower) {
            mBatteryPower = batteryPower;
            getUiDelegate().clearImage(binding.iv3932RealtimeBattery);
            binding.iv3932RealtimeBattery.setImageDrawable(
                    ContextCompat.getDrawable(activity, mBatteryPowerIcon[batteryPower]));
            // 低电量提示
            if (mBatteryPower == 0 && !mIsShowLowPowerTipDilaog) {
                if (mLowPowerTipDialog == null) {
                    mLowPowerTipDialog = new TipDialog.Builder(activity)
                            .setOnDismissListener(dialog -> {
                                mIsShowLowPowerTipDilaog = true;
                                mLowPowerTipDialog = null;
                            })
                            .create();
                }
                mLowPowerTipDialog.show();
            }
        }
    }

    private void setDeviceData() {
        // Redraws the selected item along with both tiles, so the gauge follows each new reading
        // and not just the tile text.
        activity.runOnUiThread(() -> {
            setItemData(mCurItem);
            binding.tv3932RealtimeTemperature.setText(mTemperatureValue);
            binding.tv3932RealtimeHumidity.setText(mHumidityValue);
        });
    }

    private void setItemData(int item) {
        switch (item) {
            // 温度
            case DEVICE_INFO_ITEM_TEMPERATURE:
                // Temperature uses a -20 to 60 gauge range, and humidity below uses 20 to 100;
                // each comfort text comes from its own HazardAssessmentUtils call on the parsed
                // value.
                setProgressDate(-20f, 60f,
                        getString(R.string.device_info_temperature), mTemperatureValue,
                        getString(R.string.unit_temperature),
                        HazardAssessmentUtils.getTemperatureComfortAssessment(Float.parseFloat(mTemperatureValue), activity));
                break;
            // 湿度
            case DEVICE_INFO_ITEM_HUMIDITY:
                setProgressDate(20f, 100f,
                        getString(R.string.device_info_humidity), mHumidityValue,
                        getString(R.string.unit_humidity),
                        HazardAssessmentUtils.getHumidityHazardAssessment(Float.parseFloat(mHumidityValue), activity));
                break;
        }
    }

    private void setProgressDate(Float min, Float max, String dataName, String data,
                                 String unit, String comfort) {
        binding.pb3932RealtimeItem.setProgressMinMax(min, max);
        // The bounds are set before the animated value, so the animation runs against the range
        // for the current item.
        binding.pb3932RealtimeItem.setProgressAnimator(Float.parseFloat(data));
        binding.tv3932RealtimeItem.setText(dataName);
        binding.tv3932RealtimeItemValue.setText(data);
        binding.tv3932RealtimeItemUnit.setText(unit);
        binding.tv3932RealtimeItemQuality.setText(comfort);
    }

    /**
     * 设置 UV 倒计时
     */
    private void setUvCountdown(int leftTime) {
        if (mUvCountdownDisposable != null) {
            mUvCountdownDisposable.dispose();
            mUvCountdownDisposable = null;
        }
        // Any previous countdown is cancelled first so that two timers never write to the same
        // text view, and a negative time is clamped to 0.
        CountdownUtils.countdown(leftTime < 0 ? 0 : leftTime)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is kept as soon as the subscription starts, so a close
                        // event that comes mid-countdown can cancel it.
                        mUvCountdownDisposable = d;
                    }

                    @Override
                    public void onNext(Integer time) {
                        binding.tv3932RealtimeUv.setText(String.valueOf(time));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The binding is checked for null before use, because completion can come
                        // after the view has been torn down.
                        if (binding != null && binding.iv3932RealtimeUv != null) {
                            binding.iv3932RealtimeUv.setImageDrawable(
                                    ContextCompat.getDrawable(activity, R.mipmap.ic_close));
                        }
                        if (binding != null && binding.tv3932RealtimeUv != null) {
                            binding.tv3932RealtimeUv.setText("00");
                        }
                        // Tells the event's subscribers that the UV timer has run out; this
                        // fragment does not handle the key itself.
                        EventBus.getDefault().post(new String[]{"Device3932Activity.DEVICE_3932_UV_COUNTDOWN_FINISH"});
                    }

                });
    }

}

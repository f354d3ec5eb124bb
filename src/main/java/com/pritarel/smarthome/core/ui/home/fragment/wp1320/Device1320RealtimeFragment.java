/*
 * Shows one Bluetooth device's live state: its name, battery icon, connection icon, ring toggle
 * and a countdown to its next reminder. Input arrives over EventBus as String arrays whose first
 * element is a tag, and onEventMainThread dispatches on that tag. Taps post tagged arrays back
 * onto the same bus to ask for a reconnect or a start/stop. initData expects the "btName" argument
 * set through newFragment. The bus registration made in setListener is released in onDestroy.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1320;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice1320RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class Device1320RealtimeFragment extends BaseFragment<FragmentDevice1320RealtimeBinding> {

    /**
     * Device name shown in the title, first taken from the arguments and then replaced by rename
     * events.
     */
    private String mBtName;

    /**
     * Set true when a positive remaining time arrives, and false on a zero or negative time or
     * when the countdown completes.
     */
    private boolean doHaveTask;

    /**
     * Eight icons indexed by the battery value divided by 20, so the index runs from 0 to 7 for
     * values 0 to 159; index 6 selects the charge icon.
     */
    private final int[] mBatteryPowerIcon = new int[]{R.mipmap.ic_battery_0, R.mipmap.ic_battery_1, R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3, R.mipmap.ic_battery_4, R.mipmap.ic_battery_5, R.mipmap.ic_battery_charge, R.mipmap.ic_battery_5};

    private int mSingleStartTime;

    /**
     * Pads each clock part to two digits, e.g. 5 becomes "05".
     */
    private final DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Kept so a new countdown or onDestroy can cancel the running timer.
     */
    private Disposable mCountdownDisposable;

    @Override
    public FragmentDevice1320RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice1320RealtimeBinding.inflate(inflater, container, false);
    }

    public static Device1320RealtimeFragment newFragment(Bundle bundle) {
        Device1320RealtimeFragment fragment = new Device1320RealtimeFragment();
        fragment.setArguments(bundle);
        return fragment;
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
        mBtName = getArguments().getString("btName");
        binding.tv1320RealtimeTitle.setText(mBtName);
    }

    private void setBatteryPowerShow(String[] splitBuffer) {
        // The second element is hex: "64" parses to 100, and 100 / 20 gives index 5.
        int batteryPower = Integer.parseInt(splitBuffer[1], 16);
        batteryPower = batteryPower / 20;
        getUiDelegate().showView(binding.iv1320RealtimeBattery);
        binding.iv1320RealtimeBattery.setImageDrawable(ContextCompat.getDrawable(activity, mBatteryPowerIcon[batteryPower]));
    }

    private void setCountdown(long aLeftTime) {
        // Cancels any earlier timer first so two countdowns never write the same text view.
        stopDisposable(mCountdownDisposable);
        StringBuilder stringBuilder = new StringBuilder();
        // Negative input is clamped to 0, giving one tick that shows 00:00:00.
        long leftTime = aLeftTime < 0 ? 0 : aLeftTime;
        // Ticks once per second from 0 and takes leftTime / 1000 + 1 values, each leftTime minus
        // the elapsed milliseconds. For 3500 this gives 3500, 2500, 1500 and 500, shown as
        // 00:00:03, 00:00:02, 00:00:01 and 00:00:00.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .take(leftTime / 1000 + 1)
                .map(aLong -> leftTime - aLong * 1000)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCountdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Whole days are taken off first, so hour is the remainder and stays
                        // within 0 to 23.
                        long day = aLong / (24 * 60 * 60 * 1000);
                        long hour = (aLong - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                        long minute = (aLong - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
                        long second = (aLong - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
                        stringBuilder.append(mDecimalFormat.format(hour)).append(":")
                                .append(mDecimalFormat.format(minute)).append(":")
                                .append(mDecimalFormat.format(second));
                        if (binding.tv1320RealtimeTime != null) {
                            binding.tv1320RealtimeTime.setText(stringBuilder.toString());
                        }
                        // The builder is shared by every tick of this timer, so it is emptied
                        // after each write.
                        stringBuilder.delete(0, stringBuilder.length());
                    }

                    @Override
                    public void onComplete() {
                        if (binding != null && binding.tv1320RealtimeTip != null) {

                        }
                        // After the last tick the display is reset to zero and the task flag is
                        // cleared.
                        if (binding != null && binding.tv1320RealtimeTime != null) {
                            binding.tv1320RealtimeTime.setText("00:00:00");
                            doHaveTask = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Also registers this fragment for its own posts below. Their tags reach onEventMainThread
        // and fall through to the default case.
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_1320_realtime_back)
                .subscribe(v -> activity.finish());
        rxClickById(R.id.iv_1320_realtime_connect_state, 1000L)
                .subscribe(v -> EventBus.getDefault().post(new String[]{"Device1320Activity.RE_CONNECT_1320_DEVICE"}));

        rxClickById(R.id.ll_1320_realtime_operation, 500L)
                .subscribe(v -> EventBus.getDefault().post(new String[]{"Device1320Activity.START_OR_STOP_1320_DEVICE"}));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] splitBuffer) {
        // Each case reads splitBuffer[0] as the tag and any later elements as its payload.
        switch (splitBuffer[0]) {
            case "Device1320Activity.START_OR_STOP_1320_DEVICE_VOICE_RESULT":
                // A result of "00" shows the look-for label and the open ring icon. Any other
                // value shows the turn-off label. An array with no second element leaves the view
                // unchanged.
                if (splitBuffer.length > 1) {
                    if ("00".equals(splitBuffer[1])) {
                        binding.tv1320RealtimeOperation.setText(getString(R.string.look_for_pill_box));
                        binding.iv1320RealtimeOperation.setImageResource(R.mipmap.ic_ring_open);
                    } else {
                        binding.tv1320RealtimeOperation.setText(getString(R.string.turn_off_the_bell));
                        binding.iv1320RealtimeOperation.setImageResource(R.mipmap.ic_ring_close);
                    }
                }
                break;
            case "Device1320Activity.REALTIME_1320_SHOW_TIME":
                // The payload is a decimal count of seconds. "90" becomes 90000 ms and displays
                // 00:01:30. A zero or negative value only clears the flag and leaves any running
                // countdown untouched.
                if (Long.parseLong(splitBuffer[1]) > 0) {
                    doHaveTask = true;
                    binding.tv1320RealtimeTask.setText("有新的提醒任务");
                    setCountdown(Long.parseLong(splitBuffer[1]) * 1000);
                } else {
                    doHaveTask = false;
                }

                break;
            case "Device1320Activity.CONNECT_1320_DEVICE_SUCCESS":
                binding.iv1320RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                break;
            case "Device1320Activity.CONNECT_1320_DEVICE_FAILURE":
                binding.iv1320RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;
            case "Device1320Activity.DISCONNECT_1320_DEVICE":
                binding.iv1320RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;
            // The battery level travels in the second element, as hex.
            case "Device1320Activity.REALTIME_1320_DATA":
                setBatteryPowerShow(splitBuffer);
                break;
            case "Device1320Activity.SETTINGS_1320_UPDATE_DEVICE_NAME":
                // Updates the field as well as the title so both show the renamed device.
                mBtName = splitBuffer[1];
                binding.tv1320RealtimeTitle.setText(splitBuffer[1]);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown explicitly, alongside the DESTROY binding applied to the timer.
        stopDisposable(mCountdownDisposable);
        // Unregistering stops bus events from reaching this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

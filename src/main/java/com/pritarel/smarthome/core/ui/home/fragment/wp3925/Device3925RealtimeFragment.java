/*
 * Shows the live state of one device: its name (from the "btName" argument), connection state,
 * battery icon, working picture and a mm:ss countdown. It talks to the rest of the app only
 * through EventBus messages that are String arrays, with element 0 as the key. Button clicks post
 * keys, and onEventMainThread reacts to incoming keys by updating the views. setListener registers
 * on the bus and onDestroy unregisters and stops the countdown. When a running state arrives,
 * setCountdown ticks the display down once a second. When it runs out, it resets the views and
 * posts a countdown-finished key.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3925;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice3925RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Device3925RealtimeFragment extends BaseFragment<FragmentDevice3925RealtimeBinding> {
    private String mBtName;
    private Disposable mCountdownDisposable;
    private int mSingleStartTime;
    private int mMode;
    /**
     * Indexed directly by the battery value: 0 to 5 are charge levels, 6 is charging, and 7 reuses
     * the level-5 icon. A value outside 0..7 would throw ArrayIndexOutOfBoundsException in
     * setBatteryPowerShow.
     */
    private final int[] mBatteryPowerIcon = {
            R.mipmap.ic_battery_0, R.mipmap.ic_battery_1, R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3, R.mipmap.ic_battery_4, R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_charge, R.mipmap.ic_battery_5,
    };
    /**
     * Pads to at least two digits, so 5 becomes "05" and 12 stays "12".
     */
    private final DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Starts at -1, which no valid reading equals, so the first battery message always shows the
     * icon.
     */
    private int mBatteryPower = -1;

    @Override
    public FragmentDevice3925RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3925RealtimeBinding.inflate(inflater, container, false);
    }

    public static Device3925RealtimeFragment newFragment(Bundle bundle) {
        Device3925RealtimeFragment fragment = new Device3925RealtimeFragment();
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
        // Expects the bundle passed to newFragment to hold "btName"; the title shows whatever is
        // found there.
        mBtName = getArguments().getString("btName");
        binding.tv3925RealtimeTitle.setText(mBtName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops a running countdown so its ticks no longer touch the views.
        stopDisposable(mCountdownDisposable);
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Paired with the unregister in onDestroy; until then, every bus message reaches
        // onEventMainThread.
        EventBus.getDefault().register(this);

        rxClickById(R.id.iv_3925_realtime_back).subscribe(o -> activity.finish());

        // Posts a one-element key array; the subscriber that handles it lives outside this
        // fragment.
        rxClickById(R.id.iv_3925_realtime_connect_state, 1000L).subscribe(o -> EventBus.getDefault().post(new String[]{"Device3925Activity.RE_CONNECT_3925_DEVICE"}));

        rxClickById(R.id.iv_3925_realtime_start_stop, 500L).subscribe(o -> EventBus.getDefault().post(new String[]{"Device3925Activity.START_OR_STOP_3925_DEVICE"}));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] mMsgData) {
        // Element 0 picks the action, and any other elements carry that action's data; unknown
        // keys fall to default and are ignored.
        switch (mMsgData[0]) {
            case "Device3925Activity.CONNECT_3925_DEVICE_SUCCESS":
                getUiDelegate().hideView(binding.tv3925RealtimeTip);
                binding.iv3925RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                break;

            case "Device3925Activity.CONNECT_3925_DEVICE_FAILURE":
                getUiDelegate().showView(binding.tv3925RealtimeTip);
                binding.iv3925RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                binding.tv3925RealtimeTip.setText(getString(R.string.device_not_connect));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;

            case "Device3925Activity.DISCONNECT_3925_DEVICE":
                getUiDelegate().showView(binding.tv3925RealtimeTip);
                binding.iv3925RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                binding.tv3925RealtimeTip.setText(getString(R.string.device_not_connect));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;

            case "Device3925Activity.REALTIME_3925_DATA":
                setBatteryPowerShow(mMsgData);
                break;

            case "Device3925Activity.DEVICE_3925_OPEN_CLOSE_STATE":
                // "01" means the device is running, with element 2 as the run time in seconds and
                // element 3 as the mode, both parsed as decimal ints.
                if ("01".equals(mMsgData[1])) {
                    mSingleStartTime = Integer.parseInt(mMsgData[2]);
                    mMode = Integer.parseInt(mMsgData[3]);
                    getUiDelegate().showView(binding.tv3925RealtimeTip);
                    binding.iv3925RealtimeDevicePic.setImageDrawable(ContextCompat.getDrawable(activity, showDeviceModePic(mMode)));
                    binding.tv3925RealtimeTip.setText(getString(R.string.device_3925_at_work));
                    binding.iv3925RealtimeStartStop.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_device_stop));
                    // Converts seconds to milliseconds; for example, "30" starts a countdown from
                    // 30000 ms.
                    setCountdown(mSingleStartTime * 1000);
                } else {
                    // Disposing cancels the countdown without calling onComplete, so stopping here
                    // posts no countdown-finished message.
                    if (mCountdownDisposable != null) {
                        mCountdownDisposable.dispose();
                        mCountdownDisposable = null;
                    }
                    getUiDelegate().hideView(binding.tv3925RealtimeTip);
                    binding.iv3925RealtimeDevicePic.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.pic_device_3925_01));
                    binding.iv3925RealtimeStartStop.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_device_start));
                    binding.tv3925RealtimeTime.setText("00:00");
                }
                break;

            case "Device3925Activity.SETTINGS_3925_UPDATE_DEVICE_NAME":
                // Keeps the field in step with the renamed device so the title matches it.
                mBtName = mMsgData[1];
                binding.tv3925RealtimeTitle.setText(mBtName);
                break;

            default: break;
        }
    }

    // Counts down once per second from the given milliseconds, showing the remaining time as mm:ss.
    private void setCountdown(long millisInFuture) {
        // Any earlier countdown is cancelled first, so only one ever updates the time view.
        if (mCountdownDisposable != null) {
            mCountdownDisposable.dispose();
            mCountdownDisposable = null;
        }
        // A negative time is clamped to 0, which gives a single "00:00" tick and then completion.
        millisInFuture = (millisInFuture < 0) ? 0 : millisInFuture;
        final long millis = millisInFuture;
        StringBuilder time = new StringBuilder();
        // interval emits 0, 1, 2 and so on; take keeps millis/1000 + 1 of them, and map turns each
        // into the milliseconds left. For 5000 the ticks are 5000, 4000 … 0, shown as 00:05 to
        // 00:00, and then onComplete runs. For 2500 the ticks are 2500, 1500 and 500, shown as
        // 00:02, 00:01 and 00:00.
        Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .take(millisInFuture / 1000 + 1)
                .map(increaseTime -> millis - increaseTime * 1000)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is stored so the next setCountdown call, the stop
                        // branch or onDestroy can cancel it.
                        mCountdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Splits the value into days, hours, minutes and seconds, but only minutes
                        // and seconds are shown. For example, 3,725,000 ms is 1 h 2 min 5 s and
                        // displays as "02:05".
                        long mDays = aLong / (1000 * 60 * 60 * 24);
                        long mHours = (aLong - mDays * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                        long mMinutes = (aLong - mDays * (1000 * 60 * 60 * 24) - mHours * (1000 * 60 * 60)) / (1000 * 60);
                        long mSeconds = (aLong - mDays * (1000 * 60 * 60 * 24) - mHours * (1000 * 60 * 60) - mMinutes * (1000 * 60)) / 1000;
                        time.append(mDecimalFormat.format(mMinutes)).append(":").append(mDecimalFormat.format(mSeconds));
                        if (binding.tv3925RealtimeTime != null) {
                            binding.tv3925RealtimeTime.setText(time.toString());
                        }
                        // Empties the shared builder so the next tick starts from a blank string.
                        time.delete(0, time.length());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Resets the views to their idle look, as the stop branch does; the null
                        // checks guard against the binding or its views being gone by then.
                        if (binding != null && binding.tv3925RealtimeTip != null) {
                            getUiDelegate().hideView(binding.tv3925RealtimeTip);
                            binding.iv3925RealtimeDevicePic.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.pic_device_3925_01));
                            binding.iv3925RealtimeStartStop.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_device_start));
                        }
                        if (binding != null && binding.tv3925RealtimeTime != null) {
                            binding.tv3925RealtimeTime.setText("00:00");
                        }

                        // Posted only when the countdown runs to its end, never after it has been
                        // disposed.
                        EventBus.getDefault().post(new String[]{"Device3925Activity.DEVICE_3925_DISINFECTION_COUNTDOWN_FINISH"});
                    }
                });
    }

    /**
     * Modes 1 to 4 each select their own picture; any other value falls back to the idle picture.
     */
    private int showDeviceModePic(int mMode) {
        return switch (mMode) {
            case 0x01 -> R.mipmap.pic_device_3925_02;
            case 0x02 -> R.mipmap.pic_device_3925_03;
            case 0x03 -> R.mipmap.pic_device_3925_04;
            case 0x04 -> R.mipmap.pic_device_3925_05;
            default -> R.mipmap.pic_device_3925_01;
        };
    }

    private void setBatteryPowerShow(String[] msg) {
        // Element 8 of the realtime message holds the battery value as a decimal int.
        int battery = Integer.parseInt(msg[8]);
        // The icon is redrawn only when the value changes, so repeated identical readings cost
        // nothing.
        if (mBatteryPower != battery) {
            mBatteryPower = battery;
            getUiDelegate().showView(binding.iv3925RealtimeBattery);
            binding.iv3925RealtimeBattery.setImageDrawable(ContextCompat.getDrawable(activity, mBatteryPowerIcon[mBatteryPower]));
        }
    }
}

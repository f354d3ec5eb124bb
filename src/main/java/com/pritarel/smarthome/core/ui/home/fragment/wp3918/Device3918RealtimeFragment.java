/*
 * Shows the live state of one paired 3918 device: its name, battery icon, connection state, run
 * state and a remaining-time clock. Apart from the "btName" argument, it exchanges everything with
 * its host as EventBus String arrays. Its clicks post reconnect and start/stop requests, and
 * onEventMainThread updates the views based on the key in msg[0]. A run-state message of "01"
 * starts a per-second countdown, whose completion resets the run views and posts a finish key.
 * setListener registers with EventBus and onDestroy unregisters it and disposes the countdown, so
 * events are only handled between those two calls.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3918;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice3918RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 3918 实时数据
 */
public class Device3918RealtimeFragment extends BaseFragment<FragmentDevice3918RealtimeBinding> {

    /**
     * Indexed directly by the battery value in realtime data: 0 to 5 are levels, 6 is charging and
     * 7 reuses the full icon, so the value must lie in 0..7 or the lookup throws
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
    private String mBtName;
    /**
     * Pads each clock field to two digits, so 5 minutes prints as "05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Starts at -1, which no icon index uses, so the first realtime message always draws the
     * battery.
     */
    private int mBatteryPower = -1;
    /**
     * Run length in minutes, taken from msg[2] of an "01" run-state message.
     */
    private int mSingleStartTime;
    /**
     * Kept so a new countdown, a stop message or onDestroy can dispose the running one.
     */
    private Disposable mCountdownDisposable;

    @Override
    public FragmentDevice3918RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup group) {
        return FragmentDevice3918RealtimeBinding.inflate(inflater, group, false);
    }

    /**
     * The bundle must carry "btName", because initData reads it without a null check on the
     * arguments.
     */
    public static Device3918RealtimeFragment newFragment(Bundle bundle) {
        Device3918RealtimeFragment fragment = new Device3918RealtimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle bundle) {
        mBtName = getArguments().getString("btName");
        binding.tv3918RealtimeTitle.setText(mBtName);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Pairs with the unregister in onDestroy; until this runs, no device messages reach the
        // fragment.
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_3918_realtime_back)
                .subscribe(o -> activity.finish());
        rxClickById(R.id.iv_3918_realtime_connect_state, 1000L)
                .subscribe(o -> EventBus.getDefault().post(new String[]{"Device3918Activity.RE_CONNECT_3918_DEVICE"}));
        rxClickById(R.id.iv_3918_realtime_start_stop, 500L)
                .subscribe(o -> EventBus.getDefault().post(new String[]{"Device3918Activity.START_OR_STOP_3918_DEVICE"}));
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] msg) {
        // Any key not listed falls to default and is ignored, including this fragment's own
        // countdown-finish post.
        switch (msg[0]) {
            case "Device3918Activity.SETTINGS_3918_UPDATE_DEVICE_NAME":
                mBtName = msg[1];
                binding.tv3918RealtimeTitle.setText(mBtName);
                break;
            case "Device3918Activity.REALTIME_3918_DATA":
                setBatteryPowerShow(msg);
                break;
            case "Device3918Activity.DEVICE_3918_OPEN_CLOSE_STATE":
                // For "01", msg[2] holds minutes and msg[3] extra seconds, read only when the
                // array has exactly four elements. For example, {key, "01", "30", "15"} gives
                // (30*60+15)*1000 = 1815000 ms, which first shows 00:30:15.
                if ("01".equals(msg[1])) {
                    int mSingleExternTime = 0;
                    if (msg.length == 4) {
                        mSingleExternTime = Integer.parseInt(msg[3]);
                    }
                    mSingleStartTime = Integer.parseInt(msg[2]);
                    getUiDelegate().showView(binding.tv3918RealtimeTip);
                    binding.iv3918RealtimeDevicePic.setImageDrawable(
                            ContextCompat.getDrawable(activity, R.mipmap.pic_device_3918_open));
                    binding.tv3918RealtimeTip.setText(getString(R.string.device_3918_at_work));
                    binding.iv3918RealtimeStartStop.setImageDrawable(
                            ContextCompat.getDrawable(activity, R.mipmap.ic_device_stop));
                    setCountdown((mSingleStartTime * 60 + mSingleExternTime) * 1000);
                } else {
                    // Disposing before the reset stops a later tick from overwriting the
                    // "00:00:00" written below.
                    stopDisposable(mCountdownDisposable);
                    getUiDelegate().hideView(binding.tv3918RealtimeTip);
                    binding.iv3918RealtimeDevicePic.setImageDrawable(
                            ContextCompat.getDrawable(activity, R.mipmap.pic_device_3918_close));
                    binding.iv3918RealtimeStartStop.setImageDrawable(
                            ContextCompat.getDrawable(activity, R.mipmap.ic_device_start));
                    binding.tv3918RealtimeTime.setText("00:00:00");
                }
                break;
            case "Device3918Activity.CONNECT_3918_DEVICE_SUCCESS":
                getUiDelegate().hideView(binding.tv3918RealtimeTip);
                binding.iv3918RealtimeConnectState.setImageDrawable(
                        ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                break;
            case "Device3918Activity.CONNECT_3918_DEVICE_FAILURE":
                getUiDelegate().showView(binding.tv3918RealtimeTip);
                binding.iv3918RealtimeConnectState.setImageDrawable(
                        ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                binding.tv3918RealtimeTip.setText(getString(R.string.device_not_connect));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;
            case "Device3918Activity.DISCONNECT_3918_DEVICE":
                getUiDelegate().showView(binding.tv3918RealtimeTip);
                binding.iv3918RealtimeConnectState.setImageDrawable(
                        ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                binding.tv3918RealtimeTip.setText(getString(R.string.device_not_connect));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The countdown is disposed and the fragment unregistered here, so neither ticks nor
        // events touch views after destruction.
        super.onDestroy();
        stopDisposable(mCountdownDisposable);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置电池电量状态
     */
    private void setBatteryPowerShow(String[] msg) {
        // msg[8] carries the battery index, so realtime messages need at least nine elements.
        int batterPower = Integer.parseInt(msg[8]);
        // Redraws only on a change, so repeated equal readings cost nothing.
        if (mBatteryPower != batterPower) {
            mBatteryPower = batterPower;
            getUiDelegate().showView(binding.iv3918RealtimeBattery);
            binding.iv3918RealtimeBattery.setImageDrawable(ContextCompat.getDrawable(activity, mBatteryPowerIcon[batterPower]));
        }
    }

    /**
     * 设置倒计时
     */
    private void setCountdown(long millis) {
        // Ends any earlier countdown so two timers never write the same clock.
        stopDisposable(mCountdownDisposable);
        StringBuilder stringBuilder = new StringBuilder();
        // A negative length clamps to 0, giving one "00:00:00" tick followed by completion.
        long totalCount = (millis < 0) ? 0 : millis;
        // interval emits 0 at once and then one value per second. take(total/1000+1) with the map
        // yields total, total-1000 and so on. For example, 3500 ms takes 4 values: 3500, 2500,
        // 1500 and 500, shown as 00:00:03, 00:00:02, 00:00:01 and 00:00:00. bindUntilEvent ends
        // the stream at the fragment's DESTROY event.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .take(totalCount / 1000 + 1)
                .map(aLong -> totalCount - aLong * 1000)
                // 这里就是我们的观察者
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored here rather than from subscribe's return value, because this
                        // Observer overload returns void.
                        mCountdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long o) {
                        // Days are computed, but only hours, minutes and seconds are printed, so
                        // 25 hours displays as 01:00:00.
                        long time = o;
                        //计算差多少天
                        long dayCountdown = time / (1000 * 60 * 60 * 24);
                        //计算差多少小时
                        long hourCountdown = (time - dayCountdown * 24 * 60 * 60 * 1000)
                                / (1000 * 60 * 60);
                        //计算差多少分钟
                        long minCountdown = (time - dayCountdown * 24 * 60 * 60 * 1000
                                - hourCountdown * 60 * 60 * 1000)
                                / (1000 * 60);
                        //计算差多少秒
                        long sCountdown = (time - dayCountdown * 24 * 60 * 60 * 1000 - hourCountdown
                                * 60 * 60 * 1000 - minCountdown * 60 * 1000) / 1000;
                        stringBuilder
                                .append(mDecimalFormat.format(hourCountdown))
                                .append(":")
                                .append(mDecimalFormat.format(minCountdown))
                                .append(":")
                                .append(mDecimalFormat.format(sCountdown));
                        if (null != binding.tv3918RealtimeTime) {
                            binding.tv3918RealtimeTime.setText(stringBuilder.toString());
                        }
                        // The builder is shared by every tick, so it is cleared after each one so
                        // the next tick does not append to old text.
                        stringBuilder.delete(0, stringBuilder.length());
                    }

                    // An error ends the countdown with no view reset and no finish post.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // These checks guard against the binding or its views being gone when
                        // completion arrives.
                        if (null != binding) {
                            if (null != binding.tv3918RealtimeTip) {
                                getUiDelegate().hideView(binding.tv3918RealtimeTip);
                                binding.iv3918RealtimeStartStop.setImageDrawable(
                                        ContextCompat.getDrawable(activity, R.mipmap.ic_device_start));
                            }
                            if (null != binding.tv3918RealtimeTime) {
                                binding.tv3918RealtimeTime.setText("00:00:00");
                            }
                        }
                        // Posted after the views are reset; the host receives it, and this
                        // fragment's own handler ignores it.
                        EventBus.getDefault().post(new String[]{"Device3918Activity.DEVICE_3918_PURIFICATION_COUNTDOWN_FINISH"});
                    }
                });
    }
}

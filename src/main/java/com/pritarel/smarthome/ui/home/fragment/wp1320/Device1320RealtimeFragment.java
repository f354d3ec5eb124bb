/*
 * Shows the live state of a device reached over Bluetooth and talks to its host only through
 * EventBus messages. Each message is a String array whose first element is a tag and whose
 * remaining elements are the payload. setListener registers for these messages and wires the back,
 * reconnect and start/stop clicks; the reconnect and start/stop clicks post tag-only arrays, and
 * onDestroy unregisters. Incoming messages update the title, battery icon, connection icon, ring
 * button and a task countdown. The countdown is a one-second Rx interval held in
 * mCountdownDisposable, and each new countdown disposes the old one before starting, so only one
 * timer writes the time text.
 */
package com.pritarel.smarthome.ui.home.fragment.wp1320;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.util.rx.RxSchedulers;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Device1320RealtimeFragment extends BaseFragment {
    @BindView(R.id.tv_1320_realtime_title)
    TextView tv1320RealtimeTitle;

    @BindView(R.id.iv_1320_realtime_battery)
    ImageView iv1320RealtimeBattery;

    @BindView(R.id.tv_1320_realtime_tip)
    TextView tv1320RealtimeTip;

    @BindView(R.id.iv_1320_realtime_connect_state)
    ImageView iv1320RealtimeConnectState;

    @BindView(R.id.tv_1320_realtime_time)
    TextView tv1320RealtimeTime;

    @BindView(R.id.iv_1320_realtime_operation)
    ImageView iv1320RealtimeOperation;

    @BindView(R.id.tv_1320_realtime_task)
    TextView tv1320RealtimeTask;

    @BindView(R.id.tv_1320_realtime_operation)
    TextView tv1320RealtimeOperation;

    /**
     * 有新任务标志
     */
    private boolean doHaveTask = false;

    /**
     * Bluetooth device name
     */
    private String mBtName;

    /**
     * Battery power icon collection
     */
    private int[] mBatteryPowerIcon = new int[]{
            R.mipmap.ic_battery_0,
            R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3,
            R.mipmap.ic_battery_4,
            R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_charge,
            R.mipmap.ic_battery_5,
    };
    /**
     * Pads each time part to two digits, so 5 becomes "05" and 12 stays "12".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Task countdown timer
     */
    private Disposable mCountdownDisposable;

    private int mSingleStartTime;

    /**
     * Callers must pass a non-null bundle that holds the device name under "btName", because
     * initData reads it without a check.
     */
    public static Device1320RealtimeFragment newFragment(Bundle args) {
        Device1320RealtimeFragment fragment = new Device1320RealtimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_1320_realtime;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mBtName = getArguments().getString("btName");
        tv1320RealtimeTitle.setText(mBtName);

    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // This registration pairs with the unregister in onDestroy. While registered, every
        // String[] posted on the default bus reaches onEventMainThread.
        EventBus.getDefault().register(this);

        rxClickById(R.id.iv_1320_realtime_back).subscribe(o -> {
            finishActivity(o);
        });
        rxClickById(R.id.iv_1320_realtime_connect_state, 1000).subscribe(o -> {
            // Posts a tag-only array. The fragment itself does not connect; it only reflects
            // results that arrive as later messages.
            EventBus.getDefault().post(new String[]{"Device1320Activity.RE_CONNECT_1320_DEVICE"});
        });
        rxClickById(R.id.ll_1320_realtime_operation, 500).subscribe(o -> {
            EventBus.getDefault().post(new String[]{"Device1320Activity.START_OR_STOP_1320_DEVICE"});
        });
    }

    private void finishActivity(Object o) throws Exception {
        activity.finish();
    }

    /**
     * ThreadMode.MAIN delivers on the main thread whatever thread posted, so the view updates
     * below need no thread switch. value[0] must be non-null, because a switch on a null String
     * throws NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] value) {
        switch (value[0]) {
            case "Device1320Activity.REALTIME_1320_DATA"://实时信息
                setBatteryPowerShow(value);
                break;
            case "Device1320Activity.REALTIME_1320_SHOW_TIME"://当前任务倒计时时长

                // value[1] is a decimal count of seconds, so "90" starts a 90000 ms countdown.
                // Zero or a negative value only clears the flag and leaves any running countdown
                // untouched.
                if (Long.parseLong(value[1]) > 0) {
                    doHaveTask = true;

                    tv1320RealtimeTask.setText("有新的提醒任务");

                    setCountdown(Long.parseLong(value[1]) * 1000L);
                } else {
                    doHaveTask = false;
                }
                break;
            case "Device1320Activity.CONNECT_1320_DEVICE_SUCCESS"://connect
                iv1320RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                break;
            case "Device1320Activity.CONNECT_1320_DEVICE_FAILURE"://connect
                iv1320RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;
            case "Device1320Activity.START_OR_STOP_1320_DEVICE_VOICE_RESULT":

                if (value.length > 1) {
                    // The button changes only when a payload is present. "00" shows the
                    // look_for_pill_box string with the open ring icon; any other code shows
                    // turn_off_the_bell with the closed ring icon.
                    if ("00".equals(value[1])) {
                        tv1320RealtimeOperation.setText(getString(R.string.look_for_pill_box));
                        iv1320RealtimeOperation.setImageResource(R.mipmap.ic_ring_open);
                    } else {
                        tv1320RealtimeOperation.setText(getString(R.string.turn_off_the_bell));
                        iv1320RealtimeOperation.setImageResource(R.mipmap.ic_ring_close);
                    }
                }
                break;

            case "Device1320Activity.SETTINGS_1320_UPDATE_DEVICE_NAME":
                // Keeps mBtName in step with the title, so both show the renamed device.
                mBtName = value[1];
                tv1320RealtimeTitle.setText(mBtName);
                break;

            case "Device1320Activity.DISCONNECT_1320_DEVICE"://disconnect

                iv1320RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further deliveries; without it the bus would keep calling into the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * Set battery and power display icon
     *
     * @param battery current data
     */
    private void setBatteryPowerShow(String[] battery) {
        // The level arrives as a hex string, so "3C" is parsed as 60.
        int electric = Integer.parseInt(battery[1], 16);//电量
        // Integer division picks one of eight icons: 60 gives index 3, 100 (0x64) gives 5, 120
        // (0x78) gives 6 (the charging icon), and 140 gives 7. The array has eight entries, so the
        // level must be from 0 to 159.
        int index = electric / 20;
        getUiDelegate().resetBatteryIcon(iv1320RealtimeBattery);
        iv1320RealtimeBattery.setImageDrawable(ContextCompat.getDrawable(activity, mBatteryPowerIcon[index]));
    }

    private void setCountdown(long time) {
        // Disposing the previous subscription first keeps two intervals from writing the time view
        // at once when a new countdown message arrives.
        if (mCountdownDisposable != null) {
            mCountdownDisposable.dispose();
            mCountdownDisposable = null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Negative input is clamped to zero, which yields a single 00:00:00 tick.
        time = time < 0 ? 0 : time;
        final long totalTime = time;
        // interval(0, 1000) emits 0, 1, 2 and so on, with the first value at once. take keeps
        // totalTime/1000 + 1 of them, and map turns each into the remaining milliseconds. For
        // 90000 ms that is 91 ticks, from 90000 down to 0. For 2500 ms it is 3 ticks (2500, 1500
        // and 500), shown as 00:00:02, 00:00:01 and 00:00:00. bindUntilEvent ends the stream when
        // the fragment reaches DESTROY.
        Observable.interval(0, 1000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.defaultTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .take(totalTime / 1000L + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return totalTime - aLong * 1000;
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the next setCountdown call can cancel this countdown.
                        mCountdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long time) {
                        // Days are split off first so that hour stays below 24. The shown text
                        // holds only hours, minutes and seconds; for example, 3661000 ms gives
                        // 01:01:01.
                        long day = time / 1000 / 60 / 60 / 24;
                        long hour = (time - day * 1000 * 60 * 60 * 24) / 1000 / 60 / 60;
                        long min = (time - day * 1000 * 60 * 60 * 24 - hour * 1000 * 60 * 60) / 1000 / 60;
                        long second = (time - day * 1000 * 60 * 60 * 24 - hour * 1000 * 60 * 60 - min * 1000 * 60) / 1000;

                        stringBuilder.append(mDecimalFormat.format(hour))
                                .append(":")
                                .append(mDecimalFormat.format(min))
                                .append(":")
                                .append(mDecimalFormat.format(second));
                        // The view field may already be null after unbinding, so the write is
                        // skipped in that case.
                        if (tv1320RealtimeTime != null) {
                            tv1320RealtimeTime.setText(stringBuilder.toString());
                        }
                        // The shared builder is emptied after each tick, so the next tick starts
                        // from an empty string.
                        stringBuilder.delete(0, stringBuilder.length());
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows the last tick, and the text and flag are reset only
                        // while the view is still bound.
                        if (tv1320RealtimeTime != null) {
                            tv1320RealtimeTime.setText("00:00:00");
                            doHaveTask = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}

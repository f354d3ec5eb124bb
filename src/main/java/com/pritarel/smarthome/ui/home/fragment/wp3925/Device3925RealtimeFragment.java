/*
 * Shows the live status screen for a device reached over Bluetooth and turns broadcast String[]
 * events into view updates. The first element of each event array is a tag that picks the branch
 * in onEventMainThread, and the later elements carry that event's values. Connection events switch
 * the Bluetooth icon and the tip text. Real-time data sets the battery icon. On/off state starts
 * or cancels a one-second countdown that shows the time left as mm:ss. Taps on the reconnect and
 * start/stop icons post tag-only events back on the same bus. The fragment is registered with
 * EventBus in setListener and unregistered in onDestroy.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3925;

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
import com.pritarel.smarthome.core.util.RxSchedulers;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Device3925RealtimeFragment extends BaseFragment {

    /**
     * Battery icons indexed directly by the power level from the device data, so a level must fall
     * in 0..7. Index 6 is the charging icon, and index 7 reuses the full icon.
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

    @BindView(R.id.tv_3925_realtime_title)
    TextView tv3925RealtimeTitle;
    @BindView(R.id.iv_3925_realtime_battery)
    ImageView iv3925RealtimeBattery;
    @BindView(R.id.iv_3925_realtime_device_pic)
    ImageView iv3925RealtimeDevicePic;
    @BindView(R.id.tv_3925_realtime_tip)
    TextView tv3925RealtimeTip;
    @BindView(R.id.iv_3925_realtime_connect_state)
    ImageView iv3925RealtimeConnectState;
    @BindView(R.id.tv_3925_realtime_time)
    TextView tv3925RealtimeTime;
    @BindView(R.id.iv_3925_realtime_start_stop)
    ImageView iv3925RealtimeStartStop;

    private String mBtName;

    /**
     * Pads each minute and second value to two digits, so 5 is shown as "05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");

    /**
     * The running countdown subscription. It is kept so that a new countdown or an "off" event can
     * cancel the old one before the display changes.
     */
    private Disposable mCountdownDisposable;
    private int mMode;
    private int mSingleStartTime;
    /**
     * Starts at -1 so that the first reading, which is at least 0 for a valid index, always
     * differs and shows the icon.
     */
    private int mBatteryPower = -1;

    public static Device3925RealtimeFragment newFragment(Bundle bundle) {
        Device3925RealtimeFragment fragment = new Device3925RealtimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param settings 设备数据
     * @return void
     * @describe 电池电量显示
     */
    private void setBatteryPowerShow(String[] settings) {
        // The level is the ninth field of the real-time event. The icon is redrawn only when the
        // level changes.
        int power = Integer.parseInt(settings[8]);
        if (mBatteryPower != power) {
            mBatteryPower = power;
            getUiDelegate().visible(iv3925RealtimeBattery);
            iv3925RealtimeBattery.setImageDrawable(ContextCompat.getDrawable(activity, mBatteryPowerIcon[power]));
        }
    }

    /**
     * @param countDownTime 倒计时时长
     * @return void
     * @describe 设置倒计时
     */
    private void setCountdown(long countDownTime) {
        // Only one countdown may run at a time. Without this, two tickers would write to the same
        // time view.
        if (mCountdownDisposable != null) {
            mCountdownDisposable.dispose();
            mCountdownDisposable = null;
        }
        if (countDownTime < 0) {
            countDownTime = 0;
        }
        StringBuilder sb = new StringBuilder();
        long finalCountDownTime = countDownTime;
        // The interval emits ticks 0, 1, 2… one second apart, starting at once, and each tick maps
        // to the milliseconds left. For 5000 ms, take(6) gives 5000, 4000, … 0, then completes.
        // The stream also ends when the fragment is destroyed.
        Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS).compose(RxSchedulers.applySchedulers()).compose(this.bindUntilEvent(FragmentEvent.DESTROY)).take(countDownTime / 1000 + 1).map((Long intervalTime) -> (finalCountDownTime - intervalTime * 1000)).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Saves the handle as soon as the subscription starts, so a later call or an "off"
                // event can cancel this run.
                mCountdownDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                // Splits the milliseconds left into days, hours, minutes and seconds, but only
                // minutes and seconds are shown. For example, 125000 gives "02:05", and 3725000
                // gives 1 hour, which is dropped, also showing "02:05".
                long day = aLong / (24 * 60 * 60 * 1000);
                long hour = (aLong - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                long min = ((aLong - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000));
                long s = (aLong - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000) / 1000;
                sb.append(mDecimalFormat.format(min)).append(":").append(mDecimalFormat.format(s));
                // The view fields become null once the binding is cleared, and a late tick must
                // not touch them.
                if (tv3925RealtimeTime != null) {
                    tv3925RealtimeTime.setText(sb.toString());
                }
                // The builder is shared across ticks, so it is emptied after each update.
                sb.delete(0, sb.length());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                if (tv3925RealtimeTip != null) {
                    getUiDelegate().gone(tv3925RealtimeTip);
                    iv3925RealtimeDevicePic.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.pic_device_3925_01));
                    iv3925RealtimeStartStop.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_device_start));
                }
                if (tv3925RealtimeTime != null) {
                    tv3925RealtimeTime.setText("00:00");
                }
                EventBus.getDefault().post(new String[]{"Device3925Activity.DEVICE_3925_DISINFECTION_COUNTDOWN_FINISH"});
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3925_realtime;
    }

    @Override
    public void handleMessage(Message msg) {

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
        // The device name comes from the "btName" entry of the Bundle passed to newFragment.
        mBtName = getArguments().getString("btName");
        tv3925RealtimeTitle.setText(mBtName);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Registration here is matched by the unregister in onDestroy. Events posted before
        // setListener runs are not received.
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_3925_realtime_back).subscribe(this::onBackClick);
        // Both taps only post a tag on the bus and do not change any view here. The views change
        // when the matching state event comes back.
        rxClickById(R.id.iv_3925_realtime_connect_state, 1000L).subscribe(obj -> EventBus.getDefault().post(new String[]{"Device3925Activity.RE_CONNECT_3925_DEVICE"}));
        rxClickById(R.id.iv_3925_realtime_start_stop, 500L).subscribe(obj -> EventBus.getDefault().post(new String[]{"Device3925Activity.START_OR_STOP_3925_DEVICE"}));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] settings) {
        // Events whose tag matches none of the cases are ignored.
        switch (settings[0]) {
            case "Device3925Activity.CONNECT_3925_DEVICE_SUCCESS"://连接成功
                getUiDelegate().gone(tv3925RealtimeTip);
                iv3925RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                break;
            case "Device3925Activity.CONNECT_3925_DEVICE_FAILURE"://连接失败
                getUiDelegate().visible(tv3925RealtimeTip);
                iv3925RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                tv3925RealtimeTip.setText(getString(R.string.device_not_connect));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;
            case "Device3925Activity.DISCONNECT_3925_DEVICE"://已断开连接
                getUiDelegate().visible(tv3925RealtimeTip);
                iv3925RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                tv3925RealtimeTip.setText(getString(R.string.device_not_connect));
                getUiDelegate().showToast(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;
            case "Device3925Activity.REALTIME_3925_DATA"://设备实时数据
                setBatteryPowerShow(settings);
                break;
            case "Device3925Activity.DEVICE_3925_OPEN_CLOSE_STATE"://设备开关状态
                // "01" means on. settings[2] is the run length in seconds and settings[3] is the
                // mode number for the picture. Any other value is handled as off.
                if ("01".equals(settings[1])) {//开
                    mSingleStartTime = Integer.parseInt(settings[2]);
                    mMode = Integer.parseInt(settings[3]);
                    getUiDelegate().visible(tv3925RealtimeTip);
                    iv3925RealtimeDevicePic.setImageDrawable(ContextCompat.getDrawable(activity, showDeviceModePic(mMode)));
                    tv3925RealtimeTip.setText(getString(R.string.device_3925_at_work));
                    iv3925RealtimeStartStop.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_device_stop));
                    // Converts seconds to milliseconds, so 90 starts a countdown from "01:30".
                    setCountdown(mSingleStartTime * 1000);
                } else {//关
                    // Stops the ticker so that it cannot overwrite the "00:00" reset below.
                    // Because the run is cancelled, onComplete does not post its finish event.
                    if (mCountdownDisposable != null) {
                        mCountdownDisposable.dispose();
                        mCountdownDisposable = null;
                    }
                    getUiDelegate().gone(tv3925RealtimeTip);
                    iv3925RealtimeDevicePic.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.pic_device_3925_01));
                    iv3925RealtimeStartStop.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_device_start));
                    tv3925RealtimeTime.setText("00:00");
                }
                break;
            case "Device3925Activity.SETTINGS_3925_UPDATE_DEVICE_NAME"://蓝牙设备名称更改
                mBtName = settings[1];
                tv3925RealtimeTitle.setText(mBtName);
                break;
        }
    }

    /**
     * @param modeNo 模式编号
     * @return 模式图片资源
     * @describe 通过模式编号显示对应模式图片
     */
    private int showDeviceModePic(int modeNo) {
        // Modes 1 to 4 each get their own picture. Any other number falls back to the same picture
        // shown when the device is off.
        int pic;
        switch (modeNo) {
            case 1:
                pic = R.mipmap.pic_device_3925_02;
                break;
            case 2:
                pic = R.mipmap.pic_device_3925_03;
                break;
            case 3:
                pic = R.mipmap.pic_device_3925_04;
                break;
            case 4:
                pic = R.mipmap.pic_device_3925_05;
                break;
            default:
                pic = R.mipmap.pic_device_3925_01;
                break;
        }
        return pic;
    }

    /**
     * @return void
     * @describe 返回键
     */
    private void onBackClick(Object obj) throws Exception {
        activity.finish();
    }
}

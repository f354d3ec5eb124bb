/*
 * Shows the live state of a 3928 device, driven by String[] events from EventBus whose first
 * element names the event: connection status, battery icon, open/closed picture and a
 * minutes:seconds countdown. The reconnect and start/stop buttons do not act on the device
 * themselves; they post command events back over the same bus, and the back button finishes the
 * host activity. setListener registers the fragment on the bus and onDestroy unregisters it, so
 * events reach it only between those two calls. The running countdown's Disposable is kept in
 * mCountdownDisposable, so a new open event or a close event cancels the old timer before anything
 * else writes the time label.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3928;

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
import com.pritarel.smarthome.library.util.RxSchedulers;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Device3928RealtimeFragment extends BaseFragment {

    @BindView(R.id.tv_3928_realtime_title)
    TextView tv3928RealtimeTitle;
    @BindView(R.id.iv_3928_realtime_battery)
    ImageView iv3928RealtimeBattery;
    @BindView(R.id.iv_3928_realtime_device_pic)
    ImageView iv3928RealtimeDevicePic;
    @BindView(R.id.tv_3928_realtime_tip)
    TextView tv3928RealtimeTip;
    @BindView(R.id.iv_3928_realtime_connect_state)
    ImageView iv3928RealtimeConnectState;
    @BindView(R.id.tv_3928_realtime_time)
    TextView tv3928RealtimeTime;
    @BindView(R.id.iv_3928_realtime_start_stop)
    ImageView iv3928RealtimeStartStop;
    private String mBtName;
    /**
     * Indexed directly by the battery value from the realtime event: 0–5 pick the level icons, 6
     * picks ic_battery_charge and 7 reuses ic_battery_5; a value outside 0–7 falls outside the
     * array in setBatteryPowerShow.
     */
    private int [] mBatteryPowerIcon = {
            R.mipmap.ic_battery_0, R.mipmap.ic_battery_1, R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3, R.mipmap.ic_battery_4, R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_charge, R.mipmap.ic_battery_5
    };
    //转换成00
    private DecimalFormat mDecimalFormat=new DecimalFormat("00");

    /**
     * Set in onSubscribe of the current countdown, and disposed and nulled before each new
     * countdown and on a close event, so only one timer writes tv3928RealtimeTime at a time.
     */
    private Disposable mCountdownDisposable;
    /**
     * Starts at -1, which can never be a valid icon index, so the first realtime value always
     * differs and shows the battery icon; later identical values skip the redraw.
     */
    private int mBatteryPower = -1;
    /**
     * Whole minutes taken from the open-state event's third element; setCountdown receives it
     * converted to milliseconds.
     */
    private int mSingleStartTime;

    /**
     * The bundle must carry "btName", which initData reads; getArguments() is non-null only when
     * the fragment is created through this factory.
     */
    public static Device3928RealtimeFragment newFragment(Bundle bundle) {
        Device3928RealtimeFragment fragment = new Device3928RealtimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtName = getArguments().getString("btName");
        tv3928RealtimeTitle.setText(mBtName);
    }

    @Override
    public void initView() {

    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Pairs with the unregister in onDestroy; events posted before this call never reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        //返回
        rxClickById(R.id.iv_3928_realtime_back).subscribe(o -> finishActivity(o));
        //重连
        rxClickById(R.id.iv_3928_realtime_connect_state, 1000L).subscribe(o -> EventBus.getDefault().post(
                new String[]{"Device3928Activity.RE_CONNECT_3928_DEVICE"}));
        //开关
        rxClickById(R.id.iv_3928_realtime_start_stop, 500L).subscribe(o -> EventBus.getDefault().post(
                new String[]{"Device3928Activity.START_OR_STOP_3928_DEVICE"}));
    }

    private void finishActivity(Object o) throws Exception {
        activity.finish();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3928_realtime;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on mMessage[0]; names not listed fall through with no effect, and each handled
     * case assumes the array has every element it indexes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] mMessage) {
        switch (mMessage[0]) {
            case "Device3928Activity.CONNECT_3928_DEVICE_SUCCESS":
                getUiDelegate().hide(tv3928RealtimeTip);
                iv3928RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                break;
            // Disconnect and connect failure update the view the same way and differ only in the
            // toast text.
            case "Device3928Activity.DISCONNECT_3928_DEVICE":
                getUiDelegate().show(tv3928RealtimeTip);
                iv3928RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                tv3928RealtimeTip.setText(getString(R.string.device_not_connect));
                getUiDelegate().showToast(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;
            case "Device3928Activity.CONNECT_3928_DEVICE_FAILURE":
                getUiDelegate().show(tv3928RealtimeTip);
                iv3928RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                tv3928RealtimeTip.setText(getString(R.string.device_not_connect));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;
            // setBatteryPowerShow reads element 8, so this event needs at least nine elements.
            case "Device3928Activity.REALTIME_3928_DATA":
                //更新电量
                setBatteryPowerShow(mMessage);
                break;
            case "Device3928Activity.DEVICE_3928_OPEN_CLOSE_STATE":
                // Any second element other than "01", including null, takes the close branch.
                if ("01".equals(mMessage[1])) {
                    //附加秒数（可选）
                    int deviceSingleDuration = mMessage.length == 4 ? Integer.parseInt(mMessage[3]) : 0;
                    mSingleStartTime = Integer.parseInt(mMessage[2]);
                    getUiDelegate().show(tv3928RealtimeTip);
                    iv3928RealtimeDevicePic.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.pic_device_3928_open));
                    tv3928RealtimeTip.setText(getString(R.string.device_3928_at_work));
                    iv3928RealtimeStartStop.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_device_stop));
                    //启动倒计时
                    setCountdown((mSingleStartTime * 60 + deviceSingleDuration) * 1000);
                } else {
                    //取消倒计时
                    if (mCountdownDisposable != null) {
                        mCountdownDisposable.dispose();
                        mCountdownDisposable = null;
                    }
                    getUiDelegate().hide(tv3928RealtimeTip);
                    iv3928RealtimeDevicePic.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.pic_device_3928_close));
                    iv3928RealtimeStartStop.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_device_start));
                    // Matches the final tick of a countdown that runs to the end, so closing early
                    // and finishing naturally leave the same label.
                    tv3928RealtimeTime.setText("00:00");
                }
                break;
            case "Device3928Activity.SETTINGS_3928_UPDATE_DEVICE_NAME":
                // Posted by the settings fragment after a successful rename, which keeps this
                // title in step with the server name.
                mBtName = mMessage[1];
                tv3928RealtimeTitle.setText(mBtName);
                break;
        }
    }

    /**
     * Emits one tick per second starting at once; take(millis/1000 + 1) limits the ticks, and map
     * turns tick n into millis - n*1000. Example: 3500 ms gives 4 ticks of 3500, 2500, 1500 and
     * 500 ms, shown as 00:03, 00:02, 00:01, 00:00, and then onComplete runs. A negative value is
     * clamped to 0 and gives a single 00:00 tick.
     */
    private void setCountdown(long millis) {
        // Cancels any earlier timer first; otherwise two streams would write the same label and
        // both would post the finish event.
        if (mCountdownDisposable != null) {
            mCountdownDisposable.dispose();
            mCountdownDisposable = null;
        }
        // Reused on every tick and emptied at the end of onNext, so each tick starts from an empty
        // builder.
        StringBuilder timeBuilder=new StringBuilder();

        final long countdownMillis = millis < 0 ? 0 : millis;
        Observable.interval(0,1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .take(countdownMillis / 1000 + 1)
                .map(aLong -> countdownMillis - aLong * 1000)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // 保存以便重新开始或停止时取消倒计时
                        mCountdownDisposable = disposable;
                    }

                    // Splits the remaining milliseconds into days, hours, minutes and seconds,
                    // then folds days and hours back into minutes, so the label shows total
                    // minutes:seconds. Example: 3723000 ms is 1 h 2 min 3 s, shown as "62:03". The
                    // "00" pattern pads to at least two digits and prints longer values in full,
                    // so 125 minutes prints as "125".
                    @Override
                    public void onNext(Long aLong) {
                        //天
                        long days=aLong/(24*60*60*1000);
                        //天后剩余时
                        long hours=(aLong-days*(24*60*60*1000))/(60*60*1000);
                        //天时后剩余分
                        long minutes=(aLong-days*(24*60*60*1000)-hours*(60*60*1000))/(60*1000);
                        //天时分后剩余秒
                        long seconds=((aLong-days*(24*60*60*1000)-hours*(60*60*1000)-minutes*(60*1000))/ 1000);
                        timeBuilder.append(mDecimalFormat.format((days * 24 + hours) * 60 + minutes));
                        timeBuilder.append(":");
                        timeBuilder.append(mDecimalFormat.format(seconds));
                        // The view fields are set to null when the bindings are cleared, so a tick
                        // that arrives after that skips the update instead of crashing.
                        if (tv3928RealtimeTime != null) {
                            tv3928RealtimeTime.setText(timeBuilder.toString());
                        }
                        timeBuilder.delete(0,timeBuilder.length());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Runs after the last tick. It resets the start button and time label, then
                    // posts the finish event so the bus listener can react to the end of the
                    // countdown.
                    @Override
                    public void onComplete() {
                        // The start/stop icon is set inside this guard too; the binding clears
                        // both view fields together.
                        if (tv3928RealtimeTip != null) {
                            getUiDelegate().hide(tv3928RealtimeTip);
                            iv3928RealtimeStartStop.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_device_start));
                        }
                        if (tv3928RealtimeTime != null) {
                            tv3928RealtimeTime.setText("00:00");
                        }
                        EventBus.getDefault().post(new String[]{"Device3928Activity.DEVICE_DISINFECTION_COUNTDOWN_FINISH"});
                    }
                });
    }

    /**
     * Redraws only when element 8 changes, which avoids reloading the drawable on every realtime
     * packet.
     */
    private void setBatteryPowerShow(String[] mMessage) {
        int batteryPower = Integer.parseInt(mMessage[8]);
        if (mBatteryPower == batteryPower) {
            return;
        }
        mBatteryPower = batteryPower;
        getUiDelegate().show(iv3928RealtimeBattery);
        iv3928RealtimeBattery.setImageDrawable(ContextCompat.getDrawable(activity, mBatteryPowerIcon[mBatteryPower]));
    }
}

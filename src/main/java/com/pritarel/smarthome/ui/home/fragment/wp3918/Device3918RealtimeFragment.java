/*
 * Shows the live state of a Bluetooth 3918 device and runs its work countdown, driven by String[]
 * messages on EventBus whose first element selects the action. setListener registers the fragment
 * and turns taps into posted command messages. onEventMainThread updates the connection icon,
 * battery icon, status text and start/stop image, and starts setCountdown when the device reports
 * that it is working. The countdown is an Rx interval whose Disposable is kept in
 * mCountdownDisposable, so a new report or an off state can cancel it; when it runs out, it resets
 * the views and posts a finish message. The register call in setListener is paired with unregister
 * in onDestroy.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3918;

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
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Device3918RealtimeFragment extends BaseFragment {

    @BindView(R.id.tv_3918_realtime_title)
    TextView tv3918RealtimeTitle;          //设备标题
    @BindView(R.id.iv_3918_realtime_battery)
    ImageView iv3918RealtimeBattery;       //电源图标
    @BindView(R.id.iv_3918_realtime_device_pic)
    ImageView iv3918RealtimeDevicePic;       //设备状态图片
    @BindView(R.id.tv_3918_realtime_tip)
    TextView tv3918RealtimeTip;         //设备状态文字
    @BindView(R.id.iv_3918_realtime_connect_state)
    ImageView iv3918RealtimeConnectState;  //连接状态图片
    @BindView(R.id.tv_3918_realtime_time)
    TextView tv3918RealtimeTime;           //倒计时
    @BindView(R.id.iv_3918_realtime_start_stop)
    ImageView iv3918RealtimeStartStop;       //启动停止图片
    /**
     * Set from each working-state report and added to the remaining seconds when the countdown
     * total is built.
     */
    private int mSingleStartTime;                    //单次开机时长，单位分钟
    private String mBtName;                          //蓝牙名称

    /**
     * Indexed directly by the battery level in field 8 of the realtime data: levels 0 to 5 pick
     * their own icons, 6 picks the charging icon, and 7 reuses the level-5 icon.
     */
    private int[] mBatteryPowerIcon = new int[]{R.mipmap.ic_battery_0, R.mipmap.ic_battery_1, R.mipmap.ic_battery_2, R.mipmap.ic_battery_3,
            R.mipmap.ic_battery_4, R.mipmap.ic_battery_5, R.mipmap.ic_battery_charge, R.mipmap.ic_battery_5};
    /**
     * Pads each time part to two digits, so 5 becomes "05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Starts at -1, outside the icon range, so the first battery reading always counts as a change
     * and makes the icon visible.
     */
    private int mBatteryPower = -1;                  //电池电量的等级
    /**
     * Held so that a later start or an off report can cancel the running countdown; dispose does
     * not trigger onComplete, so cancelling posts no finish message.
     */
    private Disposable mCountdownDisposable;                 //定时器的标记

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3918_realtime;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * The Bundle must carry the "btName" string, because initData reads it from the fragment
     * arguments.
     */
    public static Device3918RealtimeFragment newFragment(Bundle args) {
        Device3918RealtimeFragment device3918RealtimeFragment = new Device3918RealtimeFragment();
        device3918RealtimeFragment.setArguments(args);
        return device3918RealtimeFragment;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Depends on the arguments set through newFragment; without them getArguments() returns
        // null.
        mBtName = getArguments().getString("btName");
        tv3918RealtimeTitle.setText(mBtName);
    }

    /**
     * The connect-state and start/stop taps only post command strings; onEventMainThread has no
     * case for those keys, so the fragment ignores its own posts and leaves the work to other
     * subscribers.
     */
    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //EventBus
        EventBus.getDefault().register(this);

        //返回
        rxClickById(R.id.iv_3918_realtime_back)
                .subscribe(this::onBackClicked);

        //蓝牙图标点击，重新连接蓝牙
        rxClickById(R.id.iv_3918_realtime_connect_state, 1000L)
                .subscribe(o -> EventBus.getDefault().post(
                        new String[]{"Device3918Activity.RE_CONNECT_3918_DEVICE"}));

        //启动停止图标点击，启动或停止设备
        rxClickById(R.id.iv_3918_realtime_start_stop, 500L)
                .subscribe(o -> EventBus.getDefault().post(
                        new String[]{"Device3918Activity.START_OR_STOP_3918_DEVICE"}));
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    private void onBackClicked(Object o) throws Exception {
        activity.finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in setListener; without it EventBus would keep delivering
        // messages to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 接收消息的方法
     *
     * @param strings 第一个是进行的操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] strings) {
        // strings[0] selects the action; keys without a case fall through with no effect, and the
        // method runs on the main thread so it can change views directly.
        switch (strings[0]) {
            case "Device3918Activity.CONNECT_3918_DEVICE_SUCCESS":
                //设备蓝牙连接成功
                getUiDelegate().hide(tv3918RealtimeTip);
                iv3918RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                break;

            case "Device3918Activity.CONNECT_3918_DEVICE_FAILURE":
                //设备蓝牙连接失败
                getUiDelegate().show(tv3918RealtimeTip);
                iv3918RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                tv3918RealtimeTip.setText(getString(R.string.device_not_connect));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;

            case "Device3918Activity.DISCONNECT_3918_DEVICE":
                //设备蓝牙断开连接
                getUiDelegate().show(tv3918RealtimeTip);
                iv3918RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                tv3918RealtimeTip.setText(getString(R.string.device_not_connect));
                getUiDelegate().showToast(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;

            case "Device3918Activity.REALTIME_3918_DATA":
                //实时数据接收
                setBatteryPowerShow(strings);
                break;

            case "Device3918Activity.DEVICE_3918_OPEN_CLOSE_STATE":
                //设备开关状态的反馈
                if ("01".equals(strings[1])) {
                    //正在工作中
                    int remainTime = 0;
                    // strings[3], the remaining seconds, is optional; a three-element message
                    // starts the countdown from the run length alone.
                    if (strings.length == 4) {
                        remainTime = Integer.parseInt(strings[3]);
                    }
                    mSingleStartTime = Integer.parseInt(strings[2]);

                    getUiDelegate().show(tv3918RealtimeTip);
                    iv3918RealtimeDevicePic.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.pic_device_3918_open));
                    tv3918RealtimeTip.setText(getString(R.string.device_3918_at_work));
                    iv3918RealtimeStartStop.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_device_stop));

                    // Seconds and minutes are both converted to milliseconds and added: strings[2]
                    // "30" and strings[3] "15" give 15*1000 + 30*60000 = 1,815,000 ms, which first
                    // shows as 00:30:15.
                    setCountdown(remainTime * 1000 + mSingleStartTime * 60 * 1000);
                } else {
                    //关闭状态
                    if (mCountdownDisposable != null) {
                        // Any status other than "01" counts as off; cancelling here stops the
                        // timer before it can overwrite the reset "00:00:00" text.
                        mCountdownDisposable.dispose();
                        mCountdownDisposable = null;
                    }

                    getUiDelegate().hide(tv3918RealtimeTip);
                    iv3918RealtimeDevicePic.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.pic_device_3918_close));
                    iv3918RealtimeStartStop.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_device_start));
                    tv3918RealtimeTime.setText("00:00:00");
                }
                break;

            //设备名称修改
            case "Device3918Activity.SETTINGS_3918_UPDATE_DEVICE_NAME":
                mBtName = strings[1];
                tv3918RealtimeTitle.setText(mBtName);
                break;
        }
    }

    /**
     * 设置电池电量显示图标
     *
     * @param strings 数据
     */
    private void setBatteryPowerShow(String[] strings) {
        // Field 8 of the realtime message carries the battery level that is used as the icon
        // index.
        int batteryPower = Integer.parseInt(strings[8]);
        // The icon is redrawn only when the level changes, so repeated identical readings do
        // nothing.
        if (mBatteryPower != batteryPower) {
            mBatteryPower = batteryPower;
            getUiDelegate().show(iv3918RealtimeBattery);
            iv3918RealtimeBattery.setImageDrawable(ContextCompat.getDrawable(activity, mBatteryPowerIcon[batteryPower]));
        }
    }

    /**
     * 启动倒计时
     *
     * @param timeTotal 总时长，单位为 毫秒
     */
    private void setCountdown(long timeTotal) {
        // Cancels any earlier countdown so that two timers never write to the same TextView.
        if (mCountdownDisposable != null) {
            mCountdownDisposable.dispose();
            mCountdownDisposable = null;
        }

        // The interval ticks once per second and take lets through timeRemain / 1000 + 1 ticks:
        // 2,500 ms gives 3 ticks mapped to 2500, 1500 and 500, shown as 00:00:02, 00:00:01 and
        // 00:00:00. A negative total is clamped to 0, which still gives one 00:00:00 tick followed
        // by completion and the finish message.
        long timeRemain = timeTotal < 0 ? 0 : timeTotal;
        StringBuilder stringBuilder = new StringBuilder();
        //每秒发射一次，共 timeRemain / 1000 + 1 次，映射为剩余的毫秒数
        Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ioMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .take(timeRemain / 1000 + 1)
                .map((count) -> timeRemain - count * 1000)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stored before the first tick, so the countdown can be cancelled from the
                        // start.
                        mCountdownDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long integer) {
                        // Days are removed before the hours are taken, so hour stays within 0 to
                        // 23; each part is floored, so 500 ms left shows as 00:00:00.
                        long day = integer / (1000 * 60 * 60 * 24);
                        long hour = (integer - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                        long minute = (integer - day * (1000 * 60 * 60 * 24) -
                                hour * (1000 * 60 * 60)) / (1000 * 60);
                        long second = (integer - day * (1000 * 60 * 60 * 24) -
                                hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;

                        stringBuilder
                                .append(mDecimalFormat.format(hour))
                                .append(":")
                                .append(mDecimalFormat.format(minute))
                                .append(":")
                                .append(mDecimalFormat.format(second));

                        if (tv3918RealtimeTime != null) {
                            tv3918RealtimeTime.setText(stringBuilder.toString());
                        }
                        // The builder is shared across ticks and is emptied after each one so the
                        // next time string starts fresh.
                        stringBuilder.delete(0, stringBuilder.length());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The stream also completes when the fragment reaches DESTROY through the
                        // lifecycle binding, when view fields may already have been set to null by
                        // unbinding, hence the null checks; the finish message is posted in that
                        // case too.
                        if (tv3918RealtimeTip != null) {
                            getUiDelegate().hide(tv3918RealtimeTip);
                            iv3918RealtimeStartStop.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_device_start));
                        }

                        if (tv3918RealtimeTime != null) {
                            tv3918RealtimeTime.setText("00:00:00");
                        }

                        //通知倒计时结束
                        EventBus.getDefault().post(
                                new String[]{"Device3918Activity.DEVICE_3918_PURIFICATION_COUNTDOWN_FINISH"});
                    }
                });
    }
}

/*
 * Shows the live state of one watering device, namely whether it is working, its work-time count,
 * battery level and link state, and lets the user start or stop it. initData calls initViewModel,
 * which subscribes to the activity-scoped Activity8613ViewModel; each realtime bean is cached in
 * mCurHomeData and drawn by handleWorkTextTips and then handleBatteryShow. Two one-second Rx
 * timers share the fragment state. While BLE is connected, one timer asks for fresh device info on
 * every tick. While the device is reachable only over the network, the other counts the work time
 * locally. The offline, Bluetooth-prompt, no-water and low-power dialogs are each built on first
 * use and then reused.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8613;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device8613RealtimeBean;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.activity.DeviceConnectTypeSelectActivity;
import com.pritarel.smarthome.view.dialog.TipDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp8613.Activity8613ViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Holds the shared state that ties the observer callbacks, the timer ticks and the click handlers
 * together: the cached bean, the toggle flag and the two timer handles.
 */
@SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
public class Device8613RealtimeFragment extends BaseFragment {
    // Set when the low-power dialog is dismissed. It starts at 0, so the first low-power check
    // passes the 30-minute test and shows the dialog.
    private long mLowPowerShowTimestamp;
    // Kept so that onDestroy can remove this exact observer, because it is registered with
    // observeForever and is not tied to any lifecycle.
    private Observer<Device8613RealtimeBean> mCurDataObserver;
    @BindView(R.id.iv_8613_realtime_back)
    ImageView mIv8613RealtimeBack;
    @BindView(R.id.tv_8613_realtime_title)
    TextView mTv8613RealtimeTitle;
    @BindView(R.id.iv_8613_realtime_connect_state)
    ImageView mIv8613RealtimeConnectState;
    @BindView(R.id.iv_8613_realtime_battery)
    ImageView mIv8613RealtimeBattery;
    @BindView(R.id.tv_8613_work_state)
    TextView mTv8613WorkState;
    @BindView(R.id.tv_8613_work_time)
    TextView mTv8613RemainWorkTime;
    @BindView(R.id.iv_8613_open_work)
    ImageView mIv8613OpenWork;
    @BindView(R.id.iv_device_8613)
    ImageView mIv8613Device;

    // Indexed by the battery level: indexes 0 to 5 hold the six level icons and index 6 holds the
    // usb icon, so a valid index runs from 0 to 6.
    private int[] mBatteryPowerIcon = new int[]{R.mipmap.ic_battery_0, R.mipmap.ic_battery_1, R.mipmap.ic_battery_2, R.mipmap.ic_battery_3, R.mipmap.ic_battery_4, R.mipmap.ic_battery_5, R.mipmap.ic_battery_usb};
    // All four dialogs start as null and are built the first time their show method runs.
    private BaseDialog mWaterWarnDialog;
    private BaseDialog mConnectBtPop;
    private BaseDialog offlineDialog;
    private BaseDialog mLowPowerTipDialog;

    private Activity8613ViewModel mViewModel;
    // The latest bean pushed by the realtime observer; onNetCountTick reads it on every tick.
    private Device8613RealtimeBean mCurHomeData;
    // True only after a toggle command was sent successfully, and cleared by deviceNoWorking. It
    // gates the end-of-work refresh in onNetCountTick.
    private boolean mSwitchClickFlags = false;
    // Each timer handle is non-null only while that timer runs; the start methods check for null
    // so a second timer of the same kind is never created.
    private Disposable mNetCountTimeDisposable;
    private Disposable mBleCountTimeDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8613_realtime;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    // Runs on every BLE timer tick and requests device info again, so new realtime beans keep
    // arriving while the link is up.
    private void onBleCountTick(Long aLong) throws Exception {
        mViewModel.requestCurrentDeviceInfo();
    }

    // Elapsed seconds are the start value plus the tick count, with the first tick at 0. For
    // example, startHas 120 gives 120, 121, 122 and so on. After a successful toggle, in work
    // state 1 with a positive single work time, the homepage is queried again once elapsed reaches
    // that time, and again on each later tick until the timer stops. A non-numeric single work
    // time skips this check.
    private void onNetCountTick(int startHas, Long aLong) throws Exception {
        int hasWorkTime = startHas + aLong.intValue();
        Device8613RealtimeBean bean = mCurHomeData;
        if (bean != null && mSwitchClickFlags) {
            try {
                int singleWorkTime = Integer.parseInt(bean.getSingleWorkTime());
                if (1 == bean.getWorkState()) {
                    if (singleWorkTime > 0) {
                        if (hasWorkTime >= singleWorkTime) {
                            mViewModel.queryWaterFlowersHomepage();
                        }
                    }
                }
            } catch (NumberFormatException ignore) {
            }
        }

        // The text is updated on every tick, even when the bean is null or the parse failed.
        mTv8613RemainWorkTime.setText(Activity8613ViewModel.handleWorkTimeRemain(hasWorkTime));
    }

    private void requestHistoryInfo() {
        mViewModel.requestHistoryDeviceInfo();
    }

    // Puts the screen into the idle look. It stops both timers so that no further ticks update the
    // time text, and it clears the toggle flag.
    private void deviceNoWorking(String text) {
        mSwitchClickFlags = false;
        // no work state need show text
        mTv8613WorkState.setText(text);
        mIv8613OpenWork.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_start));
        mIv8613Device.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_8613));
        stopBleCountTime();
        stopNetCountTime();
    }

    private void showDeviceName(String name) {
        mTv8613RealtimeTitle.setText(name);
    }

    // Success switches the view model to Bluetooth, hides the connect prompt and refreshes the
    // device info after 200 ms. Error hides the battery icon and shows the idle screen with the
    // offline text. Any other state is ignored.
    private void handleBleConnectState(LiveDataWithState.State state) {
        switch (state) {
            case Success:
                mViewModel.switchBluetooth();
                showConnectBtPop(false);
                mIv8613RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success));
                getMessageHandler().postDelayed(() -> {
                    refreshDeviceInfo();
                }, 200);
                break;
            case Error:
                mIv8613RealtimeBattery.setVisibility(View.INVISIBLE);
                mIv8613RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_failure));
                deviceNoWorking(getString(R.string.pop_txt_6013_offline_title));
                break;
        }
    }

    // When BLE is connected, the result is 1 plus the device's remaining work time. Otherwise it
    // is the number of seconds since the bean's start time; a start time 90 s ago gives 90. An
    // unparsable start time gives 1.
    private int getHasWorkTime(Device8613RealtimeBean bean) {
        int hasWorkTime;
        if (mViewModel.isConnected()) {
            hasWorkTime = 1 + bean.getRemainWorkTime();
        } else {
            String startTime = bean.getStartTime();
            if (DateUtils.isValidDate(startTime, "yyyy-MM-dd HH:mm:ss")) {
                long seconds = DateUtils.secondsSince(DateUtils.createFormatter("yyyy-MM-dd HH:mm:ss"), startTime, "yyyy-MM-dd HH:mm:ss");
                hasWorkTime = (int) seconds;
            } else {
                hasWorkTime = 1;
            }
        }
        return hasWorkTime;
    }

    // A device that is not at equipment state 0 and has no BLE link is shown as offline, with the
    // battery icon removed from the layout. Otherwise the icon for the battery index is shown. An
    // index outside 0 to 6 leaves the previous image in place, and level 0 leads to the low-power
    // tip.
    private void handleBatteryShow(Device8613RealtimeBean bean) {
        if (bean.getEquipmentState() != 0 && !mViewModel.isConnected()) {
            mTv8613WorkState.setText(R.string.pop_txt_6013_offline_title);
            mIv8613RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
            mIv8613RealtimeBattery.setVisibility(View.GONE);
        } else {
            mIv8613RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
            mIv8613RealtimeBattery.setVisibility(View.VISIBLE);
            int batteryLevelIndex = bean.getBattery();
            if (batteryLevelIndex >= 0 && batteryLevelIndex < mBatteryPowerIcon.length) {
                mIv8613RealtimeBattery.setVisibility(View.VISIBLE);
                mIv8613RealtimeBattery.setImageResource(mBatteryPowerIcon[batteryLevelIndex]);

                if (bean.getBattery() == 0) {
                    handleLowPowerTipDialog();
                }
            }
        }

    }

    // Builds the tip dialog once and wires its dismiss listener to record the time. The dialog
    // then shows or is dismissed depending on the throttle below. Exceptions from show or dismiss
    // are swallowed.
    private void handleLowPowerTipDialog() {
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity).setOnDismissListener(dialog -> mLowPowerShowTimestamp = System.currentTimeMillis()).build();
            TextView messageText = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (messageText != null) {
                messageText.setText(getString(R.string.device_low_power_tip));
            }
        }
        // show again only when 30 minutes have passed since the last dismissal
        boolean shouldShow = System.currentTimeMillis() - mLowPowerShowTimestamp > 30 * 60 * 1000;
        try {
            if (shouldShow) {
                mLowPowerTipDialog.show();
            } else {
                mLowPowerTipDialog.dismiss();
            }
        } catch (Exception ignore) {
        }
    }

    // Order matters here, because handleBatteryShow can overwrite the work-state text with the
    // offline title after handleWorkTextTips has set it.
    private void handleRealtimeDataFrom(Device8613RealtimeBean bean) {
        handleWorkTextTips(bean);
        handleBatteryShow(bean);
    }

    // A device counts as online if its equipment state is 0 or BLE is connected. Working and
    // online selects one of the two timers; anything else selects the idle screen. Missing water
    // then overrides the text.
    private void handleWorkTextTips(Device8613RealtimeBean bean) {
        boolean isOnline = bean.getEquipmentState() == 0 || mViewModel.isConnected(); // 在线
        // on line and work
        if (bean.isWork() && isOnline) {
            mTv8613WorkState.setText(R.string.device_working);
            mIv8613OpenWork.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_stop));
            mIv8613Device.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_8613_working));
            // Computed before the branch but used only by the network-timer path.
            int hasWorkTime = getHasWorkTime(bean);
            if (mViewModel.isConnected()) {     //如果BLE连接上了，
                // With BLE connected, the time comes straight from the device. The local network
                // count is stopped and BLE polling starts instead.
                int remainTime = 1 + bean.getRemainWorkTime();
                mTv8613RemainWorkTime.setText(Activity8613ViewModel.handleWorkTimeRemain(remainTime));
                stopNetCountTime();
                startBleCountTime();
            } else if (bean.getEquipmentState() == 0) {     //如果BLE连接不上，但是设备在线（Wi-Fi在线）
                // Has no effect if the network timer is already running, so the start value from
                // the first bean is kept until the timer stops.
                startNetCountTime(hasWorkTime);
            }
        } else {
            deviceNoWorking(getString(R.string.device_is_standby));
        }

        // Applied after the work branch, so the no-water text replaces whatever text that branch
        // set. The dialog itself is throttled to one showing per 30 minutes.
        if (!bean.hasWater()) {
            // 没水
            showThresholdTipDialog(true);
            mTv8613WorkState.setText(R.string.device_no_water_and_no_work);
        }

        // 如果连接上了,则获取一次历史工作时长数据
        if (!bean.isWork() && mViewModel.isConnected()) {
            // This runs on every bean that arrives while the device is idle and connected, each
            // time after a 200 ms delay.
            getMessageHandler().postDelayed(this::requestHistoryInfo, 200);
        }
    }

    // Part of a polling loop: readBatteryData asks the view model, the result comes back here, and
    // the next read is scheduled 15 s later. Unlike handleBatteryShow, level 0 is not drawn here,
    // and it leaves the icon unchanged.
    private void handleBatteryData(Integer level) {
        if (level > 0 && level < mBatteryPowerIcon.length) {
            mIv8613RealtimeBattery.setVisibility(View.VISIBLE);
            mIv8613RealtimeBattery.setImageResource(mBatteryPowerIcon[level]);
        }
        getMessageHandler().postDelayed(this::readBatteryData, 15000);
    }

    private void initViewModel() {
        // Scoped to the host activity, so this fragment shares the view model instance with
        // anything else in that activity that uses the same provider.
        mViewModel = new ViewModelProvider(getActivity()).get(Activity8613ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, this::showDeviceName);
        mViewModel.getCurrentBleConnectState().getStateLiveData().observe(this, this::handleBleConnectState);

        // 监听实时数据变化
        mCurDataObserver = new Observer<Device8613RealtimeBean>() {
            @Override
            public void onChanged(Device8613RealtimeBean bean) {
                mCurHomeData = bean;
                handleRealtimeDataFrom(bean);
            }
        };
        // Uses observeForever, so beans are handled even while the fragment is stopped or hidden.
        // The other observers are bound to this fragment's lifecycle.
        mViewModel.getCurrentRealtimeLiveData().observeForever(mCurDataObserver);

        // 电量数据
        mViewModel.getDeviceBatteryDataLiveData().observe(this, this::handleBatteryData);

        // 监听WiFi状态
        mViewModel.getDeviceGatewayStatusLiveData().observe(this, s -> handleGatewayStatus(s));
    }

    // Gateway status "1" shows the offline dialog, "0" hides it and shows the online toast, and
    // "3" only hides it. Any other value is ignored.
    private void handleGatewayStatus(String s) {
        if ("3".equals(s)) {
            showOfflineDialog(false);
        } else if ("0".equals(s)) {
            // online
            showOfflineDialog(false);
            getUiDelegate().showToast(getString(R.string.device_is_online));
        } else if ("1".equals(s)) {
            showOfflineDialog(true);
        }
    }

    private void refreshDeviceInfo() {
        mViewModel.requestCurrentDeviceInfo();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    public static Device8613RealtimeFragment newFragment() {
        return new Device8613RealtimeFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this removal, the view model would keep calling handleRealtimeDataFrom on a
        // destroyed fragment and its views.
        mViewModel.getCurrentRealtimeLiveData().removeObserver(mCurDataObserver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again without a BLE link, it re-fetches the state over
        // the network, because no BLE polling is running.
        if (!hidden) {
            if (!mViewModel.isConnected()) {
                mViewModel.queryWaterFlowersHomepage();
            }
        }

    }

    private void readBatteryData() {
        mViewModel.readBatteryData();
    }

    private void onBackClicked(View view){
        if(getActivity()!=null){
            getActivity().finish();
        }
    }
    // Without a BLE link, this asks for the gateway status; the answer arrives through the
    // gateway-status live data and is handled by handleGatewayStatus.
    private void onConnectStateClicked(View view){

        if (!mViewModel.isConnected()) {
            mViewModel.queryGatewayEquipmentStatus();
        } else {
            getUiDelegate().showToast(getString(R.string.device_is_online));
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // 返回
        mIv8613RealtimeBack.setOnClickListener(this::onBackClicked);

        // 设备在线情况
        mIv8613RealtimeConnectState.setOnClickListener(this::onConnectStateClicked);
        //开始或暂停工作
        rxClickById(mIv8613OpenWork).subscribe(this::toggleWaterValve);

    }

    // Only a failed send produces feedback; a successful send waits for the next realtime bean to
    // update the screen.
    private void sendResultTip(boolean sendSuccess) {
        if (!sendSuccess) {
            // 不论是WIFI还是蓝牙都没有连接上,则需要提示
            getUiDelegate().showToast(getString(R.string.no_device_connected));
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showConnectBtPop(boolean show) {
        if (mConnectBtPop == null) {
            mConnectBtPop = new BaseDialog.Builder<>(getContext())
                    .layout(R.layout.pop_8613_gateway_switch_bt)
                    .cancelable(false).build();
            View close = mConnectBtPop.findViewById(R.id.bt_8613_switch_bt_know);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mConnectBtPop.dismiss();
                    mViewModel.connectBleDevice();
                }
            });
        }
        if (show) {
            mConnectBtPop.show();
        } else {
            mConnectBtPop.dismiss();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean show) {
        // The finish button opens the connection-type screen with the device name, type "8613",
        // home id and an empty address, then closes the host activity. The back button just
        // dismisses the dialog. The Bluetooth button swaps this dialog for the Bluetooth connect
        // prompt.
        if (offlineDialog == null) {
            offlineDialog = new BaseDialog.Builder<>(getContext())
                    .layout(R.layout.pop_8613_gateway_offline)
                    .cancelable(false).build();
            View finishClicked = offlineDialog.findViewById(R.id.bt_8613_offline_finish);
            View backClicked = offlineDialog.findViewById(R.id.iv_8613_offline_back);
            View switchBtClicked = offlineDialog.findViewById(R.id.bt_8613_offline_connect_bt);

            finishClicked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    offlineDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("childDeviceName", mViewModel.getDeviceInfo().getDeviceName());
                    bundle.putString("deviceType", "8613");
                    bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
                    bundle.putString("btAddress", "");
                    startActivity(DeviceConnectTypeSelectActivity.class, bundle);
                    activity.finish();
                }
            });
            backClicked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    offlineDialog.dismiss();
                }
            });
            switchBtClicked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    offlineDialog.dismiss();
                    showConnectBtPop(true);
                }
            });
        }
        try {
            if (show) {
                offlineDialog.show();
            } else {
                offlineDialog.dismiss();
            }
        } catch (Exception ignore) {
        }
    }

    // The time the no-water dialog was last shown, or 0 before the first showing.
    private long mShowThreshStartTIme;

    // Unlike the low-power tip, the 30-minute window here starts when the dialog is shown, not
    // when it is dismissed. Math.abs also lets the dialog show again if the clock moves back by
    // more than 30 minutes.
    private void showThresholdTipDialog(boolean show) {
        if (mWaterWarnDialog == null) {
            mWaterWarnDialog = new BaseDialog.Builder<>(getContext())
                    .layout(R.layout.pop_8613_water_warn_tip)
                    .cancelable(false).build();

            mWaterWarnDialog.findViewById(R.id.bt_8613_water_warn).setOnClickListener(this::onWaterWarnConfirmClicked);
            mWaterWarnDialog.findViewById(R.id.iv_8613_water_warn_close).setOnClickListener(this::onWaterWarnCloseClicked);
            Glide.with(getActivity()).load(ResourcesCompat.getDrawable(getResources(), R.mipmap.queshui, null)).into((ImageView) mWaterWarnDialog.findViewById(R.id.iv_8613_water_warn_tip));
        }
        try {
            if (show) {
                boolean needShow = Math.abs(System.currentTimeMillis() - mShowThreshStartTIme) > 30 * 60 * 1000;
                if (needShow) {
                    mShowThreshStartTIme = System.currentTimeMillis();
                    mWaterWarnDialog.show();
                }
            } else {
                mWaterWarnDialog.dismiss();
            }
        } catch (Exception e) {
        }

    }

    private void startBleCountTime() {
        if (mBleCountTimeDisposable == null) {
            // Emits immediately and then every second. The subscription also ends on DESTROY, in
            // addition to stopBleCountTime.
            mBleCountTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).compose(RxSchedulers.io())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(this::onBleCountTick);
        }
    }

    private void startNetCountTime(int startHas) {
        if (mNetCountTimeDisposable == null) {
            mNetCountTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).compose(RxSchedulers.io())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(tick -> onNetCountTick(startHas, tick));
        }
    }

    private void stopBleCountTime() {
        if (mBleCountTimeDisposable != null) {
            mBleCountTimeDisposable.dispose();
            // Cleared after dispose so that the next start call can create a new timer.
            mBleCountTimeDisposable = null;
        }
    }

    private void stopNetCountTime() {
        if (mNetCountTimeDisposable != null) {
            mNetCountTimeDisposable.dispose();
            mNetCountTimeDisposable = null;
        }
    }

    // 阀门开关
    private void toggleWaterValve(Object o) throws Exception {
        // Reads the view model's current bean rather than mCurHomeData and sends the opposite of
        // its work state. A null bean counts as a failed send and produces the failure toast.
        boolean sendSwitchResult = false;
        Device8613RealtimeBean bean = mViewModel.getCurrentRealtimeData();

        if (bean != null) {
            sendSwitchResult = mViewModel.controlWaterValveSwitch(!bean.isWork());
            mSwitchClickFlags = sendSwitchResult;
        }
        /**
         * 有不管调用哪种方式的操作, 需要提示失败
         */
        sendResultTip(sendSwitchResult);
    }

    // The confirm button and the close button both only dismiss the no-water dialog.
    private void onWaterWarnConfirmClicked(View v) {
        mWaterWarnDialog.dismiss();
    }

    private void onWaterWarnCloseClicked(View v) {
        mWaterWarnDialog.dismiss();
    }
}

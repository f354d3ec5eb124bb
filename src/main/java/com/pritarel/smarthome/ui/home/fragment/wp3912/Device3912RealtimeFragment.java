/*
 * Shows the live state of a Bluetooth device held in an activity-scoped Activity3912ViewModel: the
 * title, a connection icon, a battery icon, the work state and a running countdown. initData calls
 * initViewModel, which subscribes to four LiveData streams. Each callback ignores null values and
 * updates the bound views. The countdown is one Rx subscription kept in mCountDownTimeDisposable:
 * starting a new one disposes the old one, and handleViewStatusNoWork stops it and resets the time
 * to 00:00. Taps on the start image go to the view model, and taps on the connection icon schedule
 * a reconnect 500 ms later.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3912;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.library.util.WeekUtils;
import com.pritarel.smarthome.library.util.CountdownUtils;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp3912.Activity3912ViewModel;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@SuppressLint("NonConstantResourceId")
public class Device3912RealtimeFragment extends BaseFragment {
    @BindView(R.id.iv_3912_realtime_back)
    ImageView mIv3912RealtimeBack;
    @BindView(R.id.tv_3912_realtime_title)
    TextView mTv3912RealtimeTitle;
    @BindView(R.id.iv_3912_realtime_connect_state)
    ImageView mIv3912RealtimeConnectState;
    @BindView(R.id.iv_3912_realtime_battery)
    ImageView mIv3912RealtimeBattery;
    @BindView(R.id.tv_3912_mode)
    TextView mTv3911ModeTip;
    @BindView(R.id.tv_3912_work_state)
    TextView mTv3912WorkState;
    @BindView(R.id.tv_3912_work_time)
    TextView mTv3912RemainWorkTime;
    @BindView(R.id.iv_3912_open_work)
    ImageView mIv3912OpenWork;
    @BindView(R.id.iv_device_3912)
    ImageView mIv3912Device;
    @BindView(R.id.tv_3912_work_time_tip)
    TextView mTv3912WorkTimeTip;

    /**
     * Handle to the one countdown subscription that may update mTv3912RemainWorkTime. It is set in
     * onSubscribe and set back to null on completion or by stopCountDownTime. This keeps two
     * timers from writing the remaining time at once.
     */
    private Disposable mCountDownTimeDisposable;

    /**
     * Indexed by the value from RealtimeData.getWorkState. The seven entries cover indices 0 to 6,
     * and the last one is the USB icon.
     */
    private final int[] mBatteryPowerIcon = new int[]{R.mipmap.ic_battery_0, R.mipmap.ic_battery_1, R.mipmap.ic_battery_2, R.mipmap.ic_battery_3, R.mipmap.ic_battery_4, R.mipmap.ic_battery_5, R.mipmap.ic_battery_usb};
    private Activity3912ViewModel mViewModel;

    public static Device3912RealtimeFragment newFragment() {
        return new Device3912RealtimeFragment();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All LiveData subscriptions are made here with this fragment as lifecycle owner, so the
        // observers stop when the fragment's lifecycle ends.
        initViewModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        mIv3912RealtimeBack.setOnClickListener(this::onBackClick);
        mIv3912RealtimeConnectState.setOnClickListener(this::onConnectStateClick);
        // Unlike the two plain listeners above, the start image is wired through rxClickById, and
        // its handler is declared to throw Exception.
        rxClickById(mIv3912OpenWork).D5(this::onOpenWorkClick);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private void showRealtimeTitle(String title) {
        mTv3912RealtimeTitle.setText(title);
    }

    /**
     * Only Success and Error change the UI; any other state falls to default and leaves the icon
     * and battery as they are. On Error the battery icon is hidden and the work views are reset
     * through handleViewStatusNoWork, which also stops a running countdown.
     */
    private void handleConnectState(LiveDataWithState.State state) {
        switch (state) {
            case Success:
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success));
                mIv3912RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                mIv3912RealtimeBattery.setVisibility(View.VISIBLE);
                break;
            case Error:
                mIv3912RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_failure));
                mIv3912RealtimeBattery.setVisibility(View.GONE);
                handleViewStatusNoWork();
                break;
            default:
                break;
        }
    }

    private void onRealtimeDataChanged(Activity3912ViewModel.RealtimeData realtimeData) {
        if (realtimeData == null) {
            return;
        }
        handleRealtimeData(realtimeData);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void handleRealtimeData(Activity3912ViewModel.RealtimeData realtimeData) {
        // The icon index is read from getWorkState and bounds-checked. For example, 3 selects
        // ic_battery_3 and 6 the USB icon, while -1 or 7 leave the current icon unchanged.
        int batteryDrawableId = realtimeData.getWorkState();
        if (batteryDrawableId > -1 && batteryDrawableId < mBatteryPowerIcon.length) {
            mIv3912RealtimeBattery.setImageResource(mBatteryPowerIcon[realtimeData.getWorkState()]);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void handleViewStatusNoWork() {
        // The timer is stopped first so that a pending tick cannot later overwrite the "00:00"
        // written below.
        stopCountDownTime();
        mTv3912WorkState.setText(R.string.device_not_working);
        mTv3912WorkTimeTip.setText(R.string.device_remaining_disinfection_time);
        mIv3912OpenWork.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_start));
        mTv3912RemainWorkTime.setText("00:00");
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void handleWorkCountTime(Activity3912ViewModel.WorkCountDown countDown) {
        // The three cases are checked in order. A nonzero day value means a start is pending, and
        // that day value itself becomes the countdown length. Zero hour and zero minute means
        // idle. Otherwise the device is working and the length is hour*60+minute, so hour 1 and
        // minute 30 gives 90. Only a positive length starts a timer, so a day value below zero
        // switches the labels but starts nothing.
        int countDownSeconds;
        if (countDown.getDay() != 0) {
            mTv3912WorkState.setText(R.string.disinfection_will_begin_tips);
            mTv3912WorkTimeTip.setText(R.string.start_work_countdown);
            mIv3912OpenWork.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_stop));
            countDownSeconds = countDown.getDay();
        } else if (countDown.getHour() == 0 && countDown.getMinute() == 0) {
            countDownSeconds = 0;
            handleViewStatusNoWork();
        } else {
            mIv3912OpenWork.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_stop));
            mTv3912WorkState.setText(R.string.device_3911_at_work_tips);
            mTv3912WorkTimeTip.setText(R.string.device_remaining_disinfection_time);
            countDownSeconds = countDown.getHour() * 60 + countDown.getMinute();
        }
        if (countDownSeconds > 0) {
            startCountDownTime(countDownSeconds);
        }
    }

    private void onCountDownChanged(Activity3912ViewModel.WorkCountDown countDown) {
        if (countDown == null) {
            return;
        }
        handleWorkCountTime(countDown);
    }

    /**
     * A false result from controlOzoneSwitch is shown as the no-device toast. On true this method
     * changes no view; the work views change only when the view model's LiveData emits.
     */
    private void onOpenWorkClick(Object ign) throws Exception {
        if (!mViewModel.controlOzoneSwitch()) {
            getUiDelegate().showToast(getString(R.string.no_device_connected));
        }
    }

    private void initViewModel() {
        // Scoped to the host activity, so every fragment of that activity asking for
        // Activity3912ViewModel gets this same instance and its device state.
        mViewModel = new ViewModelProvider(getActivity()).get(Activity3912ViewModel.class);

        mViewModel.getDeviceNameLiveData().observe(this, this::showRealtimeTitle);

        // Connection changes are observed through the state LiveData of getCurrentBleConnectState,
        // not through its value.
        mViewModel.getCurrentBleConnectState().getStateLiveData().observe(this, this::handleConnectState);

        mViewModel.getCurrentRealtimeLiveData().observe(this, this::onRealtimeDataChanged);

        mViewModel.getCountDownLiveData().observe(this, this::onCountDownChanged);
    }

    private void connectDevice() {
        mViewModel.connectBleDevice();
    }


    private void onBackClick(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onConnectStateClick(View v) {
        // When already connected this only confirms with a toast. Otherwise connectDevice runs
        // through the message handler after 500 ms rather than at once.
        if (mViewModel.isConnected()) {
            getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success));
        } else {
            getMessageHandler().runTaskDelayed(this::connectDevice, 500L);
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3912_realtime;
    }

    private void startCountDownTime(int countDown) {
        // Any running countdown is disposed before the new length is checked, so a call with 0 or
        // less simply stops the timer.
        if (mCountDownTimeDisposable != null) {
            mCountDownTimeDisposable.dispose();
            mCountDownTimeDisposable = null;
        }
        if (countDown <= 0) {
            return;
        }
        CountdownUtils.countDown(countDown)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .b(new Observer<Integer>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // Kept so that stopCountDownTime and the next startCountDownTime can cancel
                    // this subscription.
                    mCountDownTimeDisposable = d;
                }

                @Override
                public void onNext(@NonNull Integer integer) {
                    // Each emitted integer is formatted by WeekUtils.formatTime into the
                    // remaining-time text.
                    mTv3912RemainWorkTime.setText(WeekUtils.formatTime(integer.intValue()));
                }

                @Override
                public void onError(@NonNull Throwable e) {

                }

                @Override
                public void onComplete() {
                    mCountDownTimeDisposable = null;
                }
            });
    }

    private void stopCountDownTime() {
        // Does nothing when no timer is running.
        if (mCountDownTimeDisposable != null) {
            mCountDownTimeDisposable.dispose();
            mCountDownTimeDisposable = null;
        }
    }
}

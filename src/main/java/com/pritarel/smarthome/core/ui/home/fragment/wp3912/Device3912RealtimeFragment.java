/*
 * Shows the live state of one device from the activity-scoped Activity3912ViewModel: its name,
 * Bluetooth connection icon, battery icon and a work countdown clock. Observers registered in
 * initData route each LiveData update to a handler that rewrites the bound views. Countdown
 * updates start a local Rx countdown, and each value it emits rewrites the clock text.
 * mCountDownTimeDisposable is the only shared state; it holds the one running countdown so that a
 * new countdown, a stop or a destroy can cancel it. Clicks send the back, reconnect and
 * ozone-switch actions to the activity or the view model.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3912;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3912RealtimeBinding;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3912.Activity3912ViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@SuppressLint("NonConstantResourceId")
public class Device3912RealtimeFragment extends BaseFragment<FragmentDevice3912RealtimeBinding> {

    private Activity3912ViewModel mViewModel;
    /**
     * Holds the subscription of the countdown that is running, or null when none is running;
     * startCountDownTime, stopCountDownTime and the observer's callbacks all write it.
     */
    private Disposable mCountDownTimeDisposable;

    //region initialize
    public static Device3912RealtimeFragment newFragment() {
        return new Device3912RealtimeFragment();
    }
    //endregion

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice3912RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3912RealtimeBinding.inflate(inflater, container, false);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void handleRealtimeData(Activity3912ViewModel.RealtimeStatus realtime) {
        // Mode is used directly as an index into mBatteryPowerIcon, so 0–5 pick a charge level and
        // 6 picks the USB icon; for example mode 3 shows ic_battery_3. A value outside 0–6 leaves
        // the previous icon in place.
        if (realtime.getMode() > -1 && realtime.getMode() < mBatteryPowerIcon.length) {
            binding.iv3912RealtimeBattery.setImageResource(mBatteryPowerIcon[realtime.getMode()]);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void handleViewStatusNoWork() {
        // The countdown is cancelled before the clock is set to "00:00"; otherwise a later tick
        // would overwrite the reset text.
        stopCountDownTime();
        binding.tv3912WorkState.setText(R.string.device_not_working);
        binding.tv3912WorkTimeTip.setText(R.string.device_remaining_disinfection_time);
        binding.iv3912OpenWork.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_start));
        binding.tv3912WorkTime.setText("00:00");
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void handleWorkCountTime(Activity3912ViewModel.CountDownStatus workTime) {
        int countTime = 0;
        // A nonzero hours field selects the "will begin" state, and its value becomes the
        // countdown length. Zero minutes and zero seconds selects the idle state. Anything else is
        // the working state, counting minutes*60+seconds, so 2 min 5 s gives 125.
        if (workTime.getHours() != 0) {
            binding.tv3912WorkState.setText(R.string.disinfection_will_begin_tips);
            binding.tv3912WorkTimeTip.setText(R.string.start_work_countdown);
            binding.iv3912OpenWork.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_stop));
            countTime = workTime.getHours();
        } else if (workTime.getMinutes() == 0 && workTime.getSeconds() == 0) {
            handleViewStatusNoWork();
        } else {
            binding.iv3912OpenWork.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_stop));
            binding.tv3912WorkState.setText(R.string.device_3911_at_work_tips);
            binding.tv3912WorkTimeTip.setText(R.string.device_remaining_disinfection_time);
            countTime = workTime.getMinutes() * 60 + workTime.getSeconds();
        }
        // The idle branch leaves countTime at 0, so no countdown starts and
        // handleViewStatusNoWork's reset stays.
        if (countTime > 0) {
            startCountDownTime(countTime);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(getActivity())
                .get(Activity3912ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv3912RealtimeTitle.setText(s));
        // Connected status.
        mViewModel.getCurrentBleConnectState().getStateLiveData().observe(this, state -> {
            switch (state) {
                case SUCCESS:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    binding.iv3912RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                    binding.iv3912RealtimeBattery.setVisibility(View.VISIBLE);
                    break;
                case ERROR:
                    binding.iv3912RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    binding.iv3912RealtimeBattery.setVisibility(View.GONE);
                    handleViewStatusNoWork();
                    break;
            }
        });
        // Setting realtime data.
        mViewModel.getCurrentRealtimeLiveData().observe(this, realtime -> {
            // Null updates are skipped so the handlers can read fields without checking.
            if (realtime == null) return;
            handleRealtimeData(realtime);
        });
        // Calculating work count time.
        mViewModel.getCountDownLiveData().observe(this, workTime -> {
            if (workTime == null) return;
            handleWorkCountTime(workTime);
        });
    }

    private void startCountDownTime(int seconds) {
        // Any earlier countdown is disposed first so that two streams never write the same clock
        // text; this happens even when the new length is 0 or less.
        Disposable disposable = mCountDownTimeDisposable;
        if (disposable != null) {
            disposable.dispose();
            mCountDownTimeDisposable = null;
        }
        if (seconds <= 0) return;
        CountdownUtils.countdown(seconds)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subscription is stored here, before any value arrives, so that
                        // stopCountDownTime can cancel it at any point.
                        mCountDownTimeDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Integer seconds) {
                        binding.tv3912WorkTime.setText(SmartHomeUtils
                                .formatSecondsAsClock(seconds));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The reference is cleared on normal completion so that a later stop does
                        // not dispose a finished stream.
                        mCountDownTimeDisposable = null;
                    }
                });
    }

    private void stopCountDownTime() {
        Disposable disposable = mCountDownTimeDisposable;
        if (disposable != null) {
            disposable.dispose();
            mCountDownTimeDisposable = null;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.iv3912RealtimeBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        binding.iv3912RealtimeConnectState.setOnClickListener(v -> {
            if (mViewModel.isConnected()) {
                getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
            } else {
                // When not connected, the reconnect is posted 500 ms later through the message
                // handler and not run inside the click.
                getMessageHandler().postDelayed(() ->
                        mViewModel.connectBleDevice(), 500L);
            }
        });

        rxClickById(binding.iv3912OpenWork).subscribe(result -> {
            // controlOzoneSwitch returns false when the command could not be sent, which is
            // reported as no device connected.
            if (!mViewModel.controlOzoneSwitch()) {
                getUiDelegate().showShortToast(getString(R.string.no_device_connected));
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a countdown that is still running so it stops writing to the binding after the
        // fragment is destroyed.
        stopCountDownTime();
    }

    /**
     * This instance field is set when the object is built, so it is ready before any realtime
     * observer can fire, even though it is declared last; its order has to match the mode values
     * read in handleRealtimeData.
     */
    private final int[] mBatteryPowerIcon = new int[]{R.mipmap.ic_battery_0, R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2, R.mipmap.ic_battery_3, R.mipmap.ic_battery_4, R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_usb};

}

/*
 * Shows a device's live state from the home-page LiveData of the activity-scoped
 * Activity8661ViewModel. That state covers the connection icon, offline dialog, start/stop button,
 * running timer, high-temperature tip, last run and total duration. Each update flows from
 * setRealtimeUi to doOnlineStatus, which handles the dialog and icon, and then to doTexShow, which
 * handles the texts and timer. The running timer is one Rx interval kept in
 * mNetCountTimeDisposable. The start method creates a timer only when none exists, and the stop
 * method disposes it and clears the field, so a fresh count begins only after a stop. The
 * start/stop button sends the opposite of the current isOpen state to updateBllySterilize.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8661;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8661HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8661RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.viewmodel.wp8661.Activity8661ViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@SuppressLint("NonConstantResourceId")
public class Device8661RealtimeFragment extends BaseFragment<FragmentDevice8661RealtimeBinding> {

    private Activity8661ViewModel mViewModel;

    /**
     * The single running-time ticker, or null when none is counting.
     */
    private Disposable mNetCountTimeDisposable;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The offline dialog is dismissed and the ticker stopped, so neither outlives the
        // fragment.
        showOfflineDialog(false);
        stopNetCountTime();
    }

    /**
     * The image shown now stays as the placeholder while Glide loads the new drawable. Disk
     * caching is off, and the memory cache stays on.
     */
    private void setGlideResId(ImageView imageView, @DrawableRes int imageResId) {
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), imageResId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.iv8661RealtimeBack)
                .subscribe(unit -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
        rxClickById(binding.iv8661RealtimeStartStop)
                .subscribe(unit -> {
                    // With no home data yet, isOpen is true and the request is to start. Otherwise
                    // it is true only when getIsOpen() is not 1; for example, isOpen 1 gives
                    // false, which is a stop request. The value is read only after
                    // isNullHomePageLiveData returns false.
                    boolean isOpen = (mViewModel.isNullHomePageLiveData()
                            || mViewModel.getHomePageDataLiveData().getValue().getIsOpen() != 1);
                    mViewModel.updateBllySterilize(isOpen);
                });
    }

    public static Device8661RealtimeFragment newFragment() {
        return new Device8661RealtimeFragment();
    }

    @Override
    public FragmentDevice8661RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8661RealtimeBinding.inflate(inflater, container, false);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8661ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8661RealtimeTitle.setText(s));
        mViewModel.getHomePageDataLiveData().observe(this, this::setRealtimeUi);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean isShow) {
        if (activity == null) {
            return;
        }

        // The dialog's action opens ResetDeviceActivity for this device.
        activity.showOfflineDialog(isShow
                , R.mipmap.m_8661_device, true, v -> {
                    // The activity's own extras are reused, so existing keys pass on, with a new
                    // Bundle when there are none. deviceType, the current device name and the
                    // change-wifi flag are then added.
                    Bundle bundle = activity.getIntent().getExtras();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString("deviceType", "8661");
                    bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
                    bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                    startActivity(ResetDeviceActivity.class, bundle);
                });
    }

    private void setRealtimeUi(Device8661HomeDataBean homeDataBean) {
        if (homeDataBean == null) {
            return;
        }
        // Only equipmentState 0 counts as online; any other value shows the device as offline.
        boolean isOnline = homeDataBean.getEquipmentState() == 0;
        doOnlineStatus(isOnline);
        doTexShow(homeDataBean);
    }

    private void doOnlineStatus(boolean isOnline) {
        if (isOnline) {
            showOfflineDialog(false);
            binding.iv8661RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            showOfflineDialog(true);
            binding.iv8661RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
            // Going offline stops the ticker. The time text keeps its last value until doTexShow
            // resets it.
            stopNetCountTime();
        }
    }

    private void doTexShow(Device8661HomeDataBean homeDataBean) {
        // When the time is empty, all text and timer updates are skipped, and the previous values
        // stay on screen.
        if (homeDataBean != null && !TextUtils.isEmpty(homeDataBean.getTime())) {
            // The ticker runs only when the device is online and isOpen is 1. Because
            // startNetCountTime ignores calls while a ticker exists, later updates do not restart
            // the count from a new openTime.
            if (homeDataBean.getEquipmentState() == 0 && homeDataBean.getIsOpen() == 1) {
                int hasWorkTime = getHasWorkTime(homeDataBean);
                startNetCountTime(hasWorkTime);
                setGlideResId(binding.iv8661RealtimeStartStop, R.mipmap.ic_device_stop);
                binding.tv8661RealtimeTip.setText(getString(R.string.txt_8661_realtime_elapsed_time));
            } else {
                setGlideResId(binding.iv8661RealtimeStartStop, R.mipmap.ic_device_start);
                binding.tv8661RealtimeTip.setText(getString(R.string.txt_8661_realtime_standby));
                // Not running: the clock shows "00:00" and any ticker is disposed.
                binding.tv8661RealtimeTime.setText("00:00");
                stopNetCountTime();
            }
            if (homeDataBean.getIsHTemp() == 0) {
                getUiDelegate().hideView(binding.ll8661RealtimeHighTempTip);
            } else {
                getUiDelegate().showView(binding.ll8661RealtimeHighTempTip);
            }
            // A time string containing "1970" clears both last-run texts instead of formatting
            // them.
            if (homeDataBean.getTime().contains("1970")) {
                binding.tv8661RealtimeLastRunTime.setText("");
                binding.tv8661RealtimeLastRunDuration.setText("");
            } else {
                binding.tv8661RealtimeLastRunDuration.setText(getString(R.string.txt_8661_realtime_last_run_duration
                        , SmartHomeUtils.formatDurationDhms(Long.valueOf(homeDataBean.getDuration()), activity)));
                // The time is re-formatted from "yyyy-MM-dd HH:mm:ss" to "yyyy/MM/dd HH:mm", which
                // drops the seconds.
                binding.tv8661RealtimeLastRunTime.setText(getString(R.string.txt_8661_realtime_last_run_time
                        , DateUtils.formatDate(DateUtils.parseDate(homeDataBean.getTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy/MM/dd HH:mm")));
            }
            // Whether the total-duration line shows is decided by the view model, not by this
            // bean.
            if (mViewModel.showTotalDuration()) {
                getUiDelegate().showView(binding.tv8661RealtimeTotalDuration);
                binding.tv8661RealtimeTotalDuration.setText(getString(R.string.txt_8661_realtime_total_duration
                        , SmartHomeUtils.formatDurationDhms(Long.valueOf(homeDataBean.getTotalDuration()), activity)));
            } else {
                getUiDelegate().hideView(binding.tv8661RealtimeTotalDuration);
            }
        }
    }

    // Seconds elapsed since the device was switched on, at least 1
    private int getHasWorkTime(Device8661HomeDataBean homeDataBean) {
        String openTime = homeDataBean.getOpenTime();
        int hasWorkTime = 0;
        // An openTime that does not parse in this format leaves hasWorkTime at 0.
        if (DateUtils.isValidDate(openTime, "yyyy-MM-dd HH:mm:ss")) {
            // The current time is formatted to the same second-precision pattern before
            // DateUtils.getDiffSeconds compares it with openTime. The result is cast to int.
            hasWorkTime = (int) DateUtils.getDiffSeconds(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")
                    , openTime, "yyyy-MM-dd HH:mm:ss");
        }
        // A value of 0 or below becomes 1. This covers an invalid openTime and an openTime ahead
        // of the phone clock, so the clock never starts at 0 or below.
        if (hasWorkTime < 1) {
            hasWorkTime = 1;
        }
        return hasWorkTime;
    }

    // Counts the running time up every second, starting from the given seconds
    private void startNetCountTime(int firstTime) {
        if (mNetCountTimeDisposable == null) {
            // interval emits 0 at once and then 1, 2, … each second, and the text shows firstTime
            // plus that count. For example, firstTime 65 shows 65, then 66, formatted by
            // formatDurationClock. bindUntilEvent also ends the ticker at DESTROY.
            mNetCountTimeDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(num -> {
                        int hasTime = firstTime + num.intValue();
                        binding.tv8661RealtimeTime.setText(SmartHomeUtils.formatDurationClock(Long.valueOf(hasTime)));
                    });
        }
    }

    private void stopNetCountTime() {
        if (mNetCountTimeDisposable != null) {
            mNetCountTimeDisposable.dispose();
            // Clearing the field lets the next startNetCountTime create a new ticker.
            mNetCountTimeDisposable = null;
        }
    }
}

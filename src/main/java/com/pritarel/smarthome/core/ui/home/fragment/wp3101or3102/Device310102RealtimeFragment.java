/*
 * Shows the live status of a 3101 or 3102 Wi-Fi mosquito lamp and lets the user switch it on or
 * off. initData gets the view model shared with the host activity, and each home-page bean it
 * publishes goes to setViewStatusByHomeData. That method keeps the bean, shows the online or
 * offline state, and starts one of two Rx timers that write the work-time label. Manual and timing
 * modes count down a remaining time, and the end of that countdown asks for fresh home-page data;
 * intelligent mode counts up from the time already worked. The click handlers read the kept bean
 * to toggle power through the view model or open the offline and reset flow.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3101or3102;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;


import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.bean.Device3101And3102HomeBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice310102RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.viewmodel.wp3101or3102.Activity3101And3102ViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;

/**
 * 3101、3102wifi的灭蚊灯实时数据界面
 */
@SuppressLint("NonConstantResourceId")
public class Device310102RealtimeFragment extends BaseFragment<FragmentDevice310102RealtimeBinding> {

    /**
     * Scoped to the host activity, so the device info, name and home-page data come from the same
     * view model the activity uses.
     */
    private Activity3101And3102ViewModel mViewModel;

    /**
     * Creates the fragment with no arguments; the device type is read later from the view model,
     * not from a Bundle.
     */
    public static Device310102RealtimeFragment newFragment() {
        return new Device310102RealtimeFragment();
    }

    //当前首页数据
    private Device3101And3102HomeBean mCurrentHomeDataBean;

    //倒计时
    private Disposable mCountDownTimeDisposable;

    //智能模式计时时间
    private Disposable mIntelligentTimeDisposable;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view model must be assigned first: is3101WiFiDevice returns false while mViewModel
        // is null, which would show the 3102 image for every device.
        initViewModel();
        initViewShowViaType();
    }

    @Override
    public FragmentDevice310102RealtimeBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the inflated view is not added to the container here.
        return FragmentDevice310102RealtimeBinding.inflate(layoutInflater, viewGroup, false);
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3101And3102ViewModel.class);
        //绑定设备名称
        mViewModel.getDeviceNameLiveData().observe(this, deviceName -> binding.tv31013102WifiRealtimeTitle.setText(deviceName));
        // Every home-page bean published by the view model redraws the whole screen and restarts
        // the matching timer.
        mViewModel.getHomePageDataLiveData().observe(this, device3101And3102HomeBean -> {
            setViewStatusByHomeData(device3101And3102HomeBean);
        });
    }

    /**
     * 根据设备类型显示不同UI
     */
    private void initViewShowViaType() {
        if (is3101WiFiDevice()) {
            //3101
            com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(getResources(), com.pritarel.smarthome.core.R.mipmap.ic_device_3101_wifi, null))
                    .into(binding.ivDevice31013102Wifi);
        } else {
            //3102
            com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(getResources(), com.pritarel.smarthome.core.R.mipmap.ic_device_3102_wifi, null))
                    .into(binding.ivDevice31013102Wifi);
        }
    }

    /**
     * 是否是3101
     *
     * @return true : 3101, false : 3102
     */
    private boolean is3101WiFiDevice() {
        // A null view model means the device is treated as 3102, the default branch in every
        // caller.
        if (mViewModel == null) return false;

        // Comparing with the constant first means a null parent id gives false instead of
        // throwing.
        return "3101".equals(mViewModel.getDeviceInfo().getParentId());
    }

    /**
     * 根据首页数据设置设备显示状态
     *
     * @param device3101And3102HomeBean 首页数据
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setViewStatusByHomeData(Device3101And3102HomeBean device3101And3102HomeBean) {
        // The bean is kept so the click handlers in setListener can check its online state and
        // flip its isOpen flag.
        mCurrentHomeDataBean = device3101And3102HomeBean;
        if (device3101And3102HomeBean.getEquipmentState() == 0) {
            //设备在线
            showOfflineDialog(false);
            binding.iv31013102WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, com.pritarel.smarthome.core.R.mipmap.ic_bluetooth_connected));
        } else {
            //设备离线
            binding.iv31013102WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, com.pritarel.smarthome.core.R.mipmap.ic_bluetooth_not_connected));
            // Going offline also stops both timers, so the work-time label stops changing.
            showOfflineDialog(true);
            stopCountDownTime();
            stopIntelligentCountTime();
        }

        //设置设备工作状态
        if (device3101And3102HomeBean.getIsOpen() == 1 && device3101And3102HomeBean.getEquipmentState() == 0) {
            binding.tv31013102WifiWorkState.setText(com.pritarel.smarthome.core.R.string.mosquito_killer_work);
            binding.iv31013102WifiOpenWork.setImageDrawable(getResources().getDrawable(com.pritarel.smarthome.core.R.mipmap.ic_device_stop));
            // The device counts as working only when isOpen is 1 and equipmentState is 0. Mode 2
            // counts up from the elapsed time; every other mode counts down from the remaining
            // time.
            if (device3101And3102HomeBean.getMode() == 2) {
                startIntelligentCountTime(handleIntelligentCountTime(device3101And3102HomeBean.getStartTime()));
            } else {
                startCountDownTime(handleManualOrTimingCountTime(device3101And3102HomeBean.getStartTime(), device3101And3102HomeBean.getTime()));
            }
        } else {
            binding.tv31013102WifiWorkState.setText(com.pritarel.smarthome.core.R.string.device_not_working);
            binding.iv31013102WifiOpenWork.setImageDrawable(getResources().getDrawable(com.pritarel.smarthome.core.R.mipmap.ic_device_start));
            // When the lamp is not working, the label is reset and both timers are stopped, so no
            // old tick can overwrite it.
            binding.tv31013102WifiWorkTime.setText("00:00");
            stopCountDownTime();
            stopIntelligentCountTime();
        }

        //设置模式
        if (device3101And3102HomeBean.getMode() == 1) {
            //手动模式
            binding.tv31013102WifiMode.setText(getString(com.pritarel.smarthome.core.R.string.manual_mode));
            binding.tv31013102WifiWorkTimeTip.setText(getString(com.pritarel.smarthome.core.R.string.remaining_work_time));
        } else if (device3101And3102HomeBean.getMode() == 2) {
            //智能模式
            binding.tv31013102WifiMode.setText(getString(com.pritarel.smarthome.core.R.string.intelligent_light_mode));
            // Mode 1 is labelled manual, mode 2 intelligent, and any other value falls through to
            // timing mode, which also shows remaining time.
            binding.tv31013102WifiWorkTimeTip.setText(getString(com.pritarel.smarthome.core.R.string.worked_time));
        } else {
            //定时模式
            binding.tv31013102WifiMode.setText(getString(com.pritarel.smarthome.core.R.string.timing_mode));
            binding.tv31013102WifiWorkTimeTip.setText(getString(com.pritarel.smarthome.core.R.string.remaining_work_time));
        }
    }

    /**
     * 显示离线提示框
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean onFocus) {
        BaseActivity activity = this.activity;
        // The fragment's activity can be null, for example before attach, so no dialog is shown
        // then.
        if (activity == null) return;

        int deviceImage = com.pritarel.smarthome.core.R.mipmap.ic_device_3101_wifi;
        if (!is3101WiFiDevice()) {
            deviceImage = com.pritarel.smarthome.core.R.mipmap.ic_device_3102_wifi;
        }

        // The click action reuses the activity's own intent extras, or a new Bundle if there are
        // none, adds the device type, the current device name and a flag, then opens
        // ResetDeviceActivity with them.
        activity.showOfflineDialog(onFocus, deviceImage, true, v -> {
            Intent intent = activity.getIntent();
            Bundle extras = intent.getExtras();
            if (extras == null) {
                extras = new Bundle();
            }
            if (is3101WiFiDevice()) {
                //3101灭蚊灯
                extras.putString("deviceType", "3101");
            } else {
                //3102
                extras.putString("deviceType", "3102");
            }
            extras.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            extras.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, extras);
        });
    }

    /**
     * 处理手动/定时模式时的时间
     *
     * @param startTime startTime
     * @param hasWorkTime hasWorkTime
     * @return 手动或定时模式的倒计时时间(s)
     */
    private int handleManualOrTimingCountTime(String startTime, long hasWorkTime) {
        // An empty start time or a total time of zero or less gives a remaining time of 0.
        if (TextUtils.isEmpty(startTime) || hasWorkTime <= 0) return 0;

        //使用当前时间减去启动时间，再用总工作时间减去已工作时间
        long timeDiffInSeconds = DateUtils.getDiffSeconds(DateUtils.formatMillis(
                        DateUtils.getUtcTimeMillis(), "yyyy-MM-dd HH:mm:ss"), startTime, "yyyy-MM-dd HH:mm:ss");

        // Example: a total of 3600 s with 600 s passed since startTime leaves 3000 s. If more than
        // 3600 s have passed the result is clamped to 0, and if startTime is later than now, so
        // the difference is negative, it is clamped back to 3600.
        long lastWorkTime = hasWorkTime - timeDiffInSeconds;
        lastWorkTime = Math.max(lastWorkTime, 0);
        lastWorkTime = Math.min(lastWorkTime, hasWorkTime);
        return (int) lastWorkTime;
    }

    /**
     * 处理已工作时间
     *
     * @param startTime startTime
     * @return 已工作时间(s)
     */
    private int handleIntelligentCountTime(String startTime) {
        // Without a start time the count-up starts from 0.
        if (TextUtils.isEmpty(startTime)) return 0;

        //使用当前时间减去启动时间
        long timeDiffInSeconds = DateUtils.getDiffSeconds(DateUtils.formatMillis(
                        DateUtils.getUtcTimeMillis(), "yyyy-MM-dd HH:mm:ss"), startTime, "yyyy-MM-dd HH:mm:ss");

        //启动时间不能比当前时间晚
        return (int) Math.max(timeDiffInSeconds, 0);
    }

    /**
     * 启动倒计时
     *
     * @param resetCable 倒计时总时间
     */
    private void startCountDownTime(int resetCable) {
        // Any earlier countdown is stopped before the negative check, so a new bean always
        // replaces the old timer.
        stopDisposable(mCountDownTimeDisposable);
        if (resetCable < 0) return;

        //停止智能模式计时
        stopIntelligentCountTime();

        // The subscription ends with the fragment's DESTROY event, and each value CountdownUtils
        // emits is shown as a clock string.
        CountdownUtils.countdown(resetCable)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCountDownTimeDisposable = d;
                    }

                    @Override
                    public void onNext(Integer resetTimeInSeconds) {
                        binding.tv31013102WifiWorkTime.setText(SmartHomeUtils.formatSecondsAsClock(resetTimeInSeconds.intValue()));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        mCountDownTimeDisposable = null;
                        // When the countdown completes, the home page is queried again so the
                        // screen picks up the device's new state.
                        mViewModel.queryMosquitoHomepage();
                    }
                });
    }

    /**
     * 智能模式计时
     *
     * @param resetCable 已工作时间(s)
     */
    private void startIntelligentCountTime(long resetCable) {
        // Any running count-up is disposed first, so a repeated intelligent-mode bean never leaves
        // two intervals writing the label.
        if (mIntelligentTimeDisposable != null) {
            mIntelligentTimeDisposable.dispose();
            mIntelligentTimeDisposable = null;
        }

        if (resetCable < 0) return;

        stopCountDownTime();
        // The interval fires at once and then every second. Ticks 0, 1, 2 are added to the
        // starting value, so a start of 125 s shows 125, 126, 127 and so on.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.applyIoMainObservable())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NonNull Long tick) throws Exception {
                        //在已工作时间基础上累加
                        return Long.valueOf(tick.longValue() + resetCable).intValue();
                    }
                })
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mIntelligentTimeDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Integer remainingTimeInSeconds) {
                        binding.tv31013102WifiWorkTime.setText(SmartHomeUtils.formatSecondsAsClock(remainingTimeInSeconds.intValue()));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        mIntelligentTimeDisposable = null;
                    }
                });
    }

    /**
     * Used when the device goes offline or stops working, when a count-up starts, and from
     * onDestroy.
     */
    private void stopCountDownTime() {
        stopDisposable(mCountDownTimeDisposable);
    }

    private void stopIntelligentCountTime() {
        if (mIntelligentTimeDisposable != null) {
            mIntelligentTimeDisposable.dispose();
            mIntelligentTimeDisposable = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again it asks for fresh home-page data, which
        // then flows back through the LiveData observer.
        if (!hidden) {
            mViewModel.queryMosquitoHomepage();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(com.pritarel.smarthome.core.R.id.iv_3101_3102_wifi_open_work)
                .subscribe(unit -> {
                    // A missing bean, or any equipmentState other than 0, is treated as offline.
                    // The data is fetched again and the toggle is refused.
                    if (mCurrentHomeDataBean == null || mCurrentHomeDataBean.getEquipmentState() != 0) {
                        //若设备处于离线状态，则重新获取一下首页数据
                        mViewModel.queryMosquitoHomepage();
                        getUiDelegate().showShortToast(getString(com.pritarel.smarthome.core.R.string.no_device_connected));
                        return;
                    }

                    //切换开关状态
                    mCurrentHomeDataBean.setIsOpen(mCurrentHomeDataBean.getIsOpen() == 0 ? 1 : 0);

                    mViewModel.featureSetMosquito(mCurrentHomeDataBean);
                });

        rxClickById(binding.iv31013102WifiRealtimeConnectState)
                .subscribe(unit -> {
                    // Tapping the connection icon opens the offline dialog with the same online
                    // test as the power button, and otherwise only shows a toast.
                    if (mCurrentHomeDataBean == null || mCurrentHomeDataBean.getEquipmentState() != 0) {
                        showOfflineDialog(true);
                        return;
                    }

                    getUiDelegate().showShortToast(getString(com.pritarel.smarthome.core.R.string.device_is_online));
                });

        binding.iv31013102WifiRealtimeBack
                .setOnClickListener(v -> {
                    if (getActivity() != null) getActivity().finish();
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are also stopped here, beside the DESTROY binding on their subscriptions.
        stopCountDownTime();
        stopIntelligentCountTime();
    }

}

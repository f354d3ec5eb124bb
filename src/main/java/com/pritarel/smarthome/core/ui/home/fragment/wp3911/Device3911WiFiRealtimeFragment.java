/*
 * Shows the live home screen of a 3911 Wi-Fi device and lets the user start or stop it. Device
 * name and home data come as LiveData from a view model shared with the host activity; each home
 * update redraws the connection icon, offline dialog, work state and mode, and starts or stops a
 * countdown of remaining work time. Clicks send a switch command or refresh the data. When the
 * countdown finishes, or the fragment is shown again, the home data is queried again, so the
 * screen follows the device without polling.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3911;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3911HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3911WifiRealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.viewmodel.wp3911.Activity3911WiFiViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 3911设备Wi-Fi版首页
 */
@SuppressLint("NonConstantResourceId")
public class Device3911WiFiRealtimeFragment extends BaseFragment<FragmentDevice3911WifiRealtimeBinding> {

    private Activity3911WiFiViewModel mViewModel;
    /**
     * Last home data received. Click handlers read and change it, so it is null until the first
     * LiveData update.
     */
    private Device3911HomeDataBean mCurrentHomeDataBean;
    private Disposable mCountDownTimeDisposable,mNetCountTimeDisposable;
    /**
     * True after the user sends a switch command while the device is online. It is cleared
     * whenever an update shows the device offline or not open, and it lets the elapsed-time timer
     * ask for a refresh.
     */
    private boolean mSwitchClickFlags = false;
    /**
     * Seconds left in the running countdown, or -1 when none is recorded. startCountDownTime uses
     * it to ignore larger remaining times.
     */
    private int mCurCountTime = -1;

    public static Device3911WiFiRealtimeFragment newFragment() {
        return new Device3911WiFiRealtimeFragment();
    }

    @Override
    public FragmentDevice3911WifiRealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3911WifiRealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {

    }

    /**
     * 获取工作剩余时间
     * @param deviceDataBean 工作实体
     */
    private int getCountTime(Device3911HomeDataBean deviceDataBean){
        // The remaining time is the work time minus the seconds between the current UTC time and
        // the start time, clamped to the range 0 to the work time. For example, with time 600 and
        // a difference of 100 the result is 500, and with a difference of 700 it is 0. A zero or
        // negative work time gives 0 directly.
        if (deviceDataBean.getTime()>0) {
            long remainingTime = deviceDataBean.getTime();
            int workTime = (int) DateUtils.getDiffSeconds(DateUtils.formatMillis(DateUtils.getUtcTimeMillis(), "yyyy-MM-dd HH:mm:ss"), deviceDataBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            remainingTime = remainingTime - workTime;
            if (remainingTime < 0) {
                remainingTime = 0;
            }
            // A negative difference, such as a start time after the current time, would raise the
            // result above the full work time, so it is capped.
            if (remainingTime > deviceDataBean.getTime()) {
                remainingTime = deviceDataBean.getTime();
            }
            return (int) remainingTime;
        }else{
            return 0;
        }
    }
    /**
     * 获取已工作时间
     * @param deviceDataBean 工作实体
     */
    private int getHasWorkTime(Device3911HomeDataBean deviceDataBean){
        // Unlike getCountTime, this uses local formatNow rather than UTC. An invalid start string
        // gives 0 instead of reaching the date difference.
        String lTimeStr = deviceDataBean.getStartTime();
        if (DateUtils.isValidDate(lTimeStr, "yyyy-MM-dd HH:mm:ss")) {
            long remainingTime = DateUtils.getDiffSeconds(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), lTimeStr, "yyyy-MM-dd HH:mm:ss");
            return (int) remainingTime;
        }else{
            return 0;
        }
    }

    private void initViewModel() {
        // Scoped to the activity, so the fragment sees the same name and home data the activity
        // loads.
        mViewModel = new ViewModelProvider(this.activity).get(Activity3911WiFiViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this,(deviceName->{
            binding.tv3911WifiRealtimeTitle.setText(deviceName);
        }));
        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Device3911HomeDataBean>() {
            @Override
            public void onChanged(Device3911HomeDataBean data) {
                setViewStatusByHomeData(data);
            }
        });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setViewStatusByHomeData(Device3911HomeDataBean homeData) {
        mCurrentHomeDataBean = homeData;
        // An equipment state of 0 counts as online; any other value shows the offline dialog.
        if (homeData.getEquipmentState()==0){
            showOfflineDialog(false);
            binding.iv3911WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity,R.mipmap.ic_bluetooth_connected));
        }else{
            binding.iv3911WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity,R.mipmap.ic_bluetooth_not_connected));
            showOfflineDialog(true);
        }
        // The countdown runs only when the device is both open and online. Every update recomputes
        // the remaining time from the start time.
        if (homeData.getIsOpen()==1 && homeData.getEquipmentState()==0){
            binding.tv3911WifiWorkState.setText(R.string.device_3911_at_work_tips);
            binding.iv3911WifiOpenWork.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_stop));
            startCountDownTime(getCountTime(homeData));
        }else{
            binding.tv3911WifiWorkState.setText(R.string.device_not_working);
            binding.iv3911WifiOpenWork.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_start));
            binding.tv3911WifiWorkTime.setText("00:00");
        }
        // This is the exact negation of the work condition above, so the countdown sentinel resets
        // only when work has stopped. The next start then begins a fresh countdown.
        if (homeData.getEquipmentState()!=0 || homeData.getIsOpen()!=1){
            mSwitchClickFlags = false;
            mCurCountTime = -1;
            stopNetCountTime();
            stopCountDownTime();
        }
        if (homeData.getMode()==0){
            binding.tv3911WifiMode.setText(getString(R.string.manual_mode));
        }else{
            binding.tv3911WifiMode.setText(getString(R.string.timing_mode));
        }
        // This check comes after the work-state text is set, so power 0 overrides both the working
        // and the idle text.
        if (homeData.getPower()==0){
            binding.tv3911WifiWorkState.setText(R.string.device_shut_down);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean isShow) {
        BaseActivity baseActivity = this.activity;
        // The activity can be null once the fragment is detached.
        if (baseActivity == null) {
            return;
        }
        baseActivity.showOfflineDialog(isShow,R.mipmap.ic_device_3911_wifi, true, view -> {
            // The reset screen receives the activity's own extras plus the device type, the
            // current name and a flag. A new bundle is used when the activity has no extras.
            Bundle bundle = baseActivity.getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("deviceType", "3911");
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI",true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_3911_wifi_open_work).subscribe(o-> {
            // The command is sent only for an online device. The open flag on the shared bean is
            // flipped first, so the view model gets the requested state.
            if (mCurrentHomeDataBean!=null &&  mCurrentHomeDataBean.getEquipmentState()==0){
                mCurrentHomeDataBean.setIsOpen(mCurrentHomeDataBean.getIsOpen()==0? 1: 0);
                mViewModel.controlSterWifiSwitch(mCurrentHomeDataBean);
                mSwitchClickFlags = true;
            }else{
                // When there is no data or the device is offline, a refresh is requested so the
                // screen can catch up, and a toast is shown.
                mViewModel.querySterWifiHomepage();
                getUiDelegate().showShortToast(getString(R.string.no_device_connected));
            }
        });
        rxClickById(binding.iv3911WifiRealtimeConnectState).subscribe(o -> {
            if (mCurrentHomeDataBean!=null && mCurrentHomeDataBean.getEquipmentState()==0){
                getUiDelegate().showShortToast(getString(R.string.device_is_online));
            }else{
                // Tapping the icon while offline shows the reset dialog again.
                showOfflineDialog(true);
            }
        });
        binding.iv3911WifiRealtimeBack.setOnClickListener(view -> {
            if (getActivity()!=null) getActivity().finish();
        });
    }

    private void startCountDownTime(final int workSurTime) {
        // Once a countdown value is recorded, a larger remaining time is not started and the
        // running countdown goes on. mCurCountTime is only reset to -1 in setViewStatusByHomeData
        // when the device is not open and online.
        if (mCurCountTime!=-1 && workSurTime>mCurCountTime)return;
        // Any running countdown is disposed before a new one starts, so only one subscription ever
        // writes the time label. An equal value restarts it; for example, at 120 a new value of
        // 118 restarts, while 125 is ignored.
        if (mCountDownTimeDisposable!=null){
            mCountDownTimeDisposable.dispose();
            mCountDownTimeDisposable = null;
        }
        if (workSurTime<0){
            return;
        }
        // The countdown is tied to the fragment's DESTROY event, so it cannot update the view
        // after destruction.
        CountdownUtils.countdown(workSurTime)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new io.reactivex.Observer<Integer>(){
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCountDownTimeDisposable = d;
                        mCurCountTime = workSurTime;
                    }

                    @Override
                    public void onNext(@NonNull Integer time) {
                        mCurCountTime = time;
                        binding.tv3911WifiWorkTime.setText(SmartHomeUtils.formatSecondsAsClock(time.intValue()));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // At the end of the countdown the device should have stopped. The home
                        // data is queried again so the screen shows the new state.
                        mCountDownTimeDisposable = null;
                        mViewModel.querySterWifiHomepage();
                    }
                });
    }

    private void startNetCountTime(int workingTime) {
        // The timer is created only once while its disposable is held; stopNetCountTime must run
        // before it can restart from a new value.
        if (mNetCountTimeDisposable == null) {
            mNetCountTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(aLong -> {
                        // Elapsed seconds count up from workingTime, one per tick, and the first
                        // tick is at zero delay.
                        int currentTime = workingTime + aLong.intValue();
                        if (mCurrentHomeDataBean != null && mSwitchClickFlags) {
                            try{
                                // A refresh is requested on every tick once the elapsed time
                                // reaches the single work time. A non-numeric value skips the
                                // check but still updates the label.
                                int singleWorkTime = Integer.parseInt(mCurrentHomeDataBean.getSingleWorkTime());
                                if (1==mCurrentHomeDataBean.getIsOpen() && singleWorkTime > 0) {
                                    if (currentTime >= singleWorkTime){
                                        mViewModel.querySterWifiHomepage();
                                    }
                                }
                            }catch (NumberFormatException e){
                            }
                        }
                        binding.tv3911WifiWorkTime.setText(Activity8613ViewModel.handleWorkTimeRemain(currentTime));
                    });
        }
    }

    private void stopNetCountTime() {
        if (mNetCountTimeDisposable!=null){
            mNetCountTimeDisposable.dispose();
            mNetCountTimeDisposable = null;
        }
    }

    private void stopCountDownTime() {
        if (mCountDownTimeDisposable!=null){
            mCountDownTimeDisposable.dispose();
            mCountDownTimeDisposable = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are disposed here, as well as by the lifecycle binding.
        stopCountDownTime();
        stopNetCountTime();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Data may have changed while the fragment was hidden, so it is refreshed when shown
        // again.
        if (!hidden) {
            mViewModel.querySterWifiHomepage();
        }
    }
}

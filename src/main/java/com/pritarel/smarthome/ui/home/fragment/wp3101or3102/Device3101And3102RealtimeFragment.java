/*
 * Shows the live state of a 3101 or 3102 Wi‑Fi device and lets the user switch it on or off. An
 * activity-scoped view model pushes the device name and a homepage bean through LiveData. Each
 * bean drives the connection icon, the offline dialog, the work-state text, the mode labels and
 * one of two timers that never run together. Manual and timing modes count down the remaining
 * seconds and query fresh data when the countdown completes, while intelligent mode counts up the
 * seconds since the start time. The open/stop button changes the held bean and sends it back
 * through the view model, and becoming visible again triggers a new homepage query.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3101or3102;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device3101And3102HomeBean;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.lib.utils.WeekUtils;
import com.pritarel.smarthome.lib.utils.CountdownUtils;
import com.pritarel.smarthome.lib.utils.RxSchedulers;
import com.pritarel.smarthome.lib.utils.DateUtils;
import com.pritarel.smarthome.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.viewmodel.wp3101or3102.Activity3101And3102ViewModel;

import lib.annotations.nullness.NonNullArg;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

@SuppressLint("NonConstantResourceId")
public class Device3101And3102RealtimeFragment extends BaseFragment {

    @BindView(R.id.iv_3101_3102_wifi_realtime_back)
    ImageView mIv3101And3102WiFIRealtimeBack;

    @BindView(R.id.tv_3101_3102_wifi_realtime_title)
    TextView mTv3101And3102WiFIRealtimeTitle;

    @BindView(R.id.iv_3101_3102_wifi_realtime_connect_state)
    ImageView mIv3101And3102WiFIRealtimeConnectState;

    @BindView(R.id.iv_3101_3102_wifi_realtime_battery)
    ImageView mIv3101And3102WiFIRealtimeBattery;

    @BindView(R.id.tv_3101_3102_wifi_mode)
    TextView mTv3101And3102ModeTip;

    @BindView(R.id.tv_3101_3102_wifi_work_time_tip)
    TextView mTv3101And3102WorkedTimeTip;

    @BindView(R.id.tv_3101_3102_wifi_work_state)
    TextView mTv3101And3102WiFIWorkState;

    @BindView(R.id.tv_3101_3102_wifi_work_time)
    TextView mTv3101And3102WiFIRemainWorkTime;

    @BindView(R.id.iv_3101_3102_wifi_open_work)
    ImageView mIv3101And3102WiFIOpenWork;

    @BindView(R.id.iv_device_3101_3102_wifi)
    ImageView mIv3101And3102WiFIDevice;
    /**
     * Built on the first showOfflineDialog call and reused afterwards, so its views and listeners
     * are set up only once.
     */
    private BaseDialog offlineDialog;

    private Activity3101And3102ViewModel mViewModel;

    /**
     * Latest bean from the view model; it stays null until the first LiveData delivery, which is
     * why both click handlers check for null.
     */
    private Device3101And3102HomeBean mCurrentHomeDataBean;

    /**
     * At most one of this and mIntelligentTimeDisposable is active, because each start method
     * stops the other timer.
     */
    private Disposable mCountDownTimeDisposable;

    private Disposable mIntelligentTimeDisposable;

    private void setDeviceName(String name) {
        mTv3101And3102WiFIRealtimeTitle.setText(name);
    }

    private void onOpenWorkClicked(Object o) throws Exception {
        if (mCurrentHomeDataBean != null && mCurrentHomeDataBean.getEquipmentState() == 0) {
            // Flips isOpen between 1 and 0 on the same bean instance the observer received, so 1
            // becomes 0 and anything else becomes 1. No view changes here; the screen changes only
            // when a new bean reaches setViewStatusByHomeData.
            mCurrentHomeDataBean.setIsOpen(mCurrentHomeDataBean.getIsOpen() == 0 ? 1 : 0);
            mViewModel.featureSetMosquito(mCurrentHomeDataBean);
        } else {
            // With no bean yet, or an offline device, it asks for fresh data instead of sending a
            // command.
            mViewModel.queryMosquitoHomepage();
            getUiDelegate().showToast(getString(R.string.no_device_connected));
        }
    }

    private void onConnectStateClicked(Object o) throws Exception {
        // The device counts as online only when equipmentState is 0; a missing bean is handled
        // like an offline device and opens the dialog.
        if (mCurrentHomeDataBean != null && mCurrentHomeDataBean.getEquipmentState() == 0) {
            getUiDelegate().showToast(getString(R.string.device_is_online));
        } else {
            showOfflineDialog(true);
        }
    }

    /**
     * 处理智能灭蚊灯时间，获取秒数
     * @param startTime 年-月-日 时-分-秒，eg : 2020-01-01 20:00:00
     * @return 开启时间到现在的间隔秒数
     */
    private int handleIntelligentCountTime(String startTime) {
        // The current time is formatted to the same pattern as startTime so that both strings are
        // parsed alike. A start time later than now is clamped to 0. Example: if diffSeconds gives
        // 330, the count-up starts at 330.
        long sec = 0;
        if (!TextUtils.isEmpty(startTime)) {
            sec = DateUtils.diffSeconds(DateUtils.format(DateUtils.now(), "yyyy-MM-dd HH:mm:ss"), startTime, "yyyy-MM-dd HH:mm:ss");
            if (sec < 0) {
                sec = 0;
            }
        }
        return (int) sec;
    }

    /**
     * 处理手动，定时灭蚊灯的剩余时间
     * 逻辑 ： 1. 总时间 - (现在的时间，开始时间的差值) ，剩余的时间戳， 2. 现在的时间大于总时间，剩余时间为0
     * @param startTime 开始开启灭蚊灯的时间
     * @param totalTime 定时到的时间或者手动模式设置的时间
     * @return totalTime - (现在的时间，开始时间的差值)，<br>小于0时返回0，<br>大于totalTime时返回totalTime
     */
    private int handleManualOrTimingCountTime(String startTime, long totalTime) {
        // An empty or null startTime, or a totalTime of 0 or less, gives 0. Example: totalTime
        // 3600 with 600 s elapsed gives 3000, and 4000 s elapsed is clamped to 0. A start time 10
        // s in the future gives 3610, which is clamped back to 3600.
        long current = totalTime;
        if (!TextUtils.isEmpty(startTime) && totalTime > 0) {
            current = totalTime - DateUtils.diffSeconds(DateUtils.format(DateUtils.now(), "yyyy-MM-dd HH:mm:ss"), startTime, "yyyy-MM-dd HH:mm:ss");
            current = current < 0 ? 0 : current;
            current = current > totalTime ? totalTime : current;
        } else {
            current = 0;
        }
        return (int) current;
    }

    private void onBackClicked(View ignore) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    private void initViewModel() {
        // Scoped to the host activity, so this fragment shares one view model instance with the
        // activity and any sibling fragment using the same scope.
        mViewModel = new ViewModelProvider(activity).get(Activity3101And3102ViewModel.class);
        // Observing with the fragment as owner stops delivery while the fragment is inactive.
        mViewModel.getDeviceNameLiveData().observe(this, this::setDeviceName);
        mViewModel.getHomePageDataLiveData().observe(this, this::setViewStatusByHomeData);

    }

    private void initViewShowViaType() {
        // The device image is picked once at setup; only a device type of exactly "3101" gets the
        // 3101 image.
        if (is3101WiFiDevice()) {
            Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_device_3101_wifi, null)).into(mIv3101And3102WiFIDevice);
        } else {
            Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_device_3102_wifi, null)).into(mIv3101And3102WiFIDevice);
        }
    }

    private boolean is3101WiFiDevice() {
        // With no view model, and for any type other than "3101", the device is treated as a 3102.
        if (mViewModel == null) {
            return false;
        }
        return "3101".equals(mViewModel.getDeviceInfo().getDeviceType());
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * Takes no arguments; all data arrives later through the shared view model.
     */
    public static Device3101And3102RealtimeFragment newFragment() {
        return new Device3101And3102RealtimeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3101_3102_wifi_realtime;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view model must be set first, because initViewShowViaType reads the device type from
        // it and would otherwise always show the 3102 image.
        initViewModel();
        initViewShowViaType();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setViewStatusByHomeData(Device3101And3102HomeBean homeBean) {
        // Stored before any branching so the click handlers act on this bean.
        mCurrentHomeDataBean = homeBean;
        // 设备连接状态0=在线，1=离线
        if (homeBean.getEquipmentState() == 0) {
            // When online, this call still builds the dialog if needed, then dismisses it.
            showOfflineDialog(false);
            mIv3101And3102WiFIRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            mIv3101And3102WiFIRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
            showOfflineDialog(true);
            // 设备离线，停止倒计时
            stopCountDownTime();
            stopIntelligentCountTime();
        }

        // 三种模式的处理，不一样
        // 开灯状态1=开灯，0=关灯
        if (homeBean.getIsOpen() == 1 && homeBean.getEquipmentState() == 0) {
            // The device shows as working only when it is both switched on and online. An offline
            // device with isOpen 1 takes the not-working branch.
            mTv3101And3102WiFIWorkState.setText(R.string.mosquito_killer_work);
            mIv3101And3102WiFIOpenWork.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_stop));
            // 开始倒计时
            if (homeBean.getMode() == 2) {
                // Intelligent mode counts up from the seconds already elapsed since startTime.
                startIntelligentCountTime(handleIntelligentCountTime(homeBean.getStartTime()));
            } else {
                // Manual and timing modes count down. For example, time 3600 with 600 s elapsed
                // starts the countdown at 3000.
                startCountDownTime(handleManualOrTimingCountTime(homeBean.getStartTime(), homeBean.getTime()));
            }
        } else {
            mTv3101And3102WiFIWorkState.setText(R.string.device_not_working);
            mIv3101And3102WiFIOpenWork.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_start));
            // The zero text stays because both timers are stopped just below, so no later tick
            // overwrites it.
            mTv3101And3102WiFIRemainWorkTime.setText("00:00");
            // 停止倒计时
            stopCountDownTime();
            stopIntelligentCountTime();
        }

        // ******** 模式1=手动，2=智能，其他=定时 ********
        if (homeBean.getMode() == 1) {
            // Mode 2 gets the worked-time label to match its count-up timer; every other mode gets
            // the remaining-time label.
            mTv3101And3102ModeTip.setText(getString(R.string.manual_mode));
            mTv3101And3102WorkedTimeTip.setText(getString(R.string.remaining_work_time));
        } else if (homeBean.getMode() == 2) {
            // 智能
            mTv3101And3102ModeTip.setText(getString(R.string.intelligent_light_mode));
            mTv3101And3102WorkedTimeTip.setText(getString(R.string.worked_time));
        } else {
            // 定时
            mTv3101And3102ModeTip.setText(getString(R.string.timing_mode));
            mTv3101And3102WorkedTimeTip.setText(getString(R.string.remaining_work_time));
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean isShow) {
        if (offlineDialog == null) {
            // A non-cancelable dialog ignores the back key and outside taps, so it closes only
            // through its back icon, the link or a dismiss call.
            offlineDialog = new BaseDialog.Builder<>(getContext()).setContentView(R.layout.pop_6223_device_offline).setCancelable(false).create();
            TextView tvOfflineMsg = offlineDialog.findViewById(R.id.tv_6223_offline_msg);
            View btFinish = offlineDialog.findViewById(R.id.bt_6223_offline_finish);
            View ivBack = offlineDialog.findViewById(R.id.iv_6223_offline_back);
            ImageView ivTip = offlineDialog.findViewById(R.id.iv_tip);

            if (is3101WiFiDevice()) {
                Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_device_3101_wifi, null)).into(ivTip);
            } else {
                Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_device_3102_wifi, null)).into(ivTip);
            }

            String str = getString(R.string.pop_6013_offline_msg);
            String spanMsg = getString(R.string.pop_6013_offline_msg_span);
            // The span text must occur inside the message. Otherwise indexOf returns -1 and the
            // span range passed to setSpan is invalid.
            int startIndex = str.indexOf(spanMsg);
            int endIndex = startIndex + spanMsg.length();
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // The dialog is dismissed before navigation so it is not left over the
                            // host when the user returns.
                            if (offlineDialog != null) {
                                offlineDialog.dismiss();
                            }
                            // The host's own extras are passed on, so the reset screen gets them
                            // plus the device type, name and flag set here.
                            Bundle bundle = activity.getIntent().getExtras();
                            if (null == bundle) {
                                bundle = new Bundle();
                            }
                            if (is3101WiFiDevice()) {
                                bundle.putString("deviceType", "3101");
                            } else {
                                bundle.putString("deviceType", "3102");
                            }

                            // LiveData.getValue returns null if no device name has been delivered
                            // yet.
                            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
                            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                            startActivity(ResetDeviceActivity.class, bundle);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Because super is not called, the default underline is not applied,
                            // and only the link colour is set.
                            ds.setColor(Color.parseColor("#007aff"));
                        }
                    }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // ClickableSpan receives taps only when the TextView has LinkMovementMethod. The fully
            // transparent highlight hides the selection flash on tap.
            tvOfflineMsg.setMovementMethod(LinkMovementMethod.getInstance());
            tvOfflineMsg.setHighlightColor(Color.parseColor("#00000000"));
            tvOfflineMsg.setText(spannableString);
            // This button closes the whole host activity, whereas the back icon below only
            // dismisses the dialog.
            btFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // click finish
                    activity.finish();
                }
            });
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // click back
                    offlineDialog.dismiss();
                }
            });
        }
        if (isShow) {
            offlineDialog.show();
        } else {
            offlineDialog.dismiss();
        }
    }

    private void startCountDownTime(int seconds) {
        // Any running countdown is cancelled first, so repeated beans restart it instead of
        // stacking timers.
        if (mCountDownTimeDisposable != null) {
            mCountDownTimeDisposable.dispose();
            mCountDownTimeDisposable = null;
        }
        if (seconds < 0) {
            return;
        }
        // Stops the count-up so that only one timer writes to the time text.
        stopIntelligentCountTime();
        // Binding to DESTROY ends the stream together with the fragment, even if no bean stops it
        // first.
        CountdownUtils.countdown(seconds).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCountDownTimeDisposable = d;
            }

            @Override
            public void onNext(Integer integer) {
                mTv3101And3102WiFIRemainWorkTime.setText(WeekUtils.formatSeconds(integer));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // When the countdown ends, the device state has probably changed, so fresh
                // homepage data is requested to redraw the screen.
                mCountDownTimeDisposable = null;
                mViewModel.queryMosquitoHomepage();
            }
        });
    }

    private void startIntelligentCountTime(long seconds) {
        if (mIntelligentTimeDisposable != null) {
            mIntelligentTimeDisposable.dispose();
            mIntelligentTimeDisposable = null;
        }
        if (seconds < 0) {
            return;
        }
        stopCountDownTime();
        // With a zero initial delay, the first value appears immediately. Observable.interval
        // never completes by itself, so this stream ends only by dispose or the lifecycle binding.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers()).map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NonNull Long aLong) throws Exception {
                        // Each tick adds the elapsed offset. For example, seconds 330 emits 330,
                        // 331, 332 and so on, one per second.
                        return (int) (aLong + seconds);
                    }
                }).subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNullArg Disposable d) {
                        mIntelligentTimeDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNullArg Integer integer) {
                        mTv3101And3102WiFIRemainWorkTime.setText(WeekUtils.formatSeconds(integer));
                    }

                    @Override
                    public void onError(@NonNullArg Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        mIntelligentTimeDisposable = null;
                    }
                });
    }

    private void stopCountDownTime() {
        // Does nothing when no countdown is running, so it can be called on every offline or
        // not-working bean.
        if (mCountDownTimeDisposable != null) {
            mCountDownTimeDisposable.dispose();
            mCountDownTimeDisposable = null;
        }
    }

    private void stopIntelligentCountTime() {
        // Like stopCountDownTime, this does nothing when no count-up is running.
        if (mIntelligentTimeDisposable != null) {
            mIntelligentTimeDisposable.dispose();
            mIntelligentTimeDisposable = null;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        // The open/stop button and the connection icon go through rxClickById, while the back icon
        // uses a plain click listener.
        rxClickById(R.id.iv_3101_3102_wifi_open_work).D5(this::onOpenWorkClicked);
        rxClickById(mIv3101And3102WiFIRealtimeConnectState).D5(this::onConnectStateClicked);
        mIv3101And3102WiFIRealtimeBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the homepage data is re-queried so the timers and
        // state restart from current device data.
        if (!hidden) {
            mViewModel.queryMosquitoHomepage();
        }
    }
}

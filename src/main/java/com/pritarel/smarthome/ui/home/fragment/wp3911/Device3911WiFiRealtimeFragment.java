/*
 * Shows and controls one device's live state, where the title, connection icon, work label, switch
 * icon, mode label and remaining-time countdown are all drawn from the home-page data that the
 * activity-scoped view model publishes. initData must run first, because it fetches the view model
 * that the click handlers and onHiddenChanged use. Each new data object replaces
 * mCurrentHomeDataBean and redraws the screen. Tapping the switch flips getIsOpen() on that same
 * object and sends it back through the view model, while offline taps and a finished countdown ask
 * the view model to query again. Countdown state lives in mCurCountTime and
 * mCountDownTimeDisposable, and both are reset whenever the data says the device is offline or not
 * open.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3911;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device3911HomeDataBean;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.library.utils.CountdownUtils;
import com.pritarel.smarthome.library.utils.DateUtils;
import com.pritarel.smarthome.library.utils.RxSchedulers;
import com.pritarel.smarthome.library.utils.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.viewmodel.wp3911.Activity3911WiFiViewModel;
import com.pritarel.smarthome.viewmodel.wp8613.Activity8613ViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * ======================================================
 * Describe:3911 WiFi实时控制界面
 * ======================================================
 */
@SuppressLint("NonConstantResourceId")
public class Device3911WiFiRealtimeFragment extends BaseFragment {
    /**
     * 头布局的icon和title
     */
    @BindView(R.id.iv_3911_wifi_realtime_back)
    ImageView mIv3911WiFIRealtimeBack;
    @BindView(R.id.tv_3911_wifi_realtime_title)
    TextView mTv3911WiFIRealtimeTitle;

    /**
     * 头布局的连接状态
     */
    @BindView(R.id.iv_3911_wifi_realtime_connect_state)
    ImageView mIv3911WiFIRealtimeConnectState;

    /**
     * 头布局的电池电量
     */
    @BindView(R.id.iv_3911_wifi_realtime_battery)
    ImageView mIv3911WiFIRealtimeBattery;

    /**
     * 工作模式，手动或定时
     */
    @BindView(R.id.tv_3911_wifi_mode)
    TextView mTv3911ModeTip;

    /**
     * 工作状态标签
     */
    @BindView(R.id.tv_3911_wifi_work_state)
    TextView mTv3911WiFIWorkState;

    /**
     * 剩余的工作时长
     */
    @BindView(R.id.tv_3911_wifi_work_time)
    TextView mTv3911WiFIRemainWorkTime;

    /**
     * 开启工作按钮
     */
    @BindView(R.id.iv_3911_wifi_open_work)
    ImageView mIv3911WiFIOpenWork;

    /**
     * 设备图标
     */
    @BindView(R.id.iv_device_3911_wifi)
    ImageView mIv3911WiFIDevice;

    /**
     * 点击开关后置位，供本地计时器判断是否需要刷新工作状态
     */
    private boolean mSwitchClickFlags = false;

    /**
     * 当前的剩余工作时长
     * -1 表示当前没有倒计时
     */
    private int mCurCountTime = -1;

    /**
     * 实时界面的当前首页数据bean
     */
    private Device3911HomeDataBean mCurrentHomeDataBean;

    /**
     * 离线模式的弹窗
     */
    private BaseDialog offlineDialog;

    /**
     * WiFi控制界面ViewModel
     */
    private Activity3911WiFiViewModel mViewModel;

    /**
     * 剩余工作时长倒计时
     */
    private Disposable mCountDownTimeDisposable;

    /**
     * 本地计时器，根据已工作时长判断是否需要刷新当前工作状态
     */
    private Disposable mNetCountTimeDisposable;

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle arg0) {
        // This must run before any click or onHiddenChanged, since those dereference mViewModel
        // and only this call sets it.
        initViewModel();
    }

    @Override
    public void handleMessage(Message arg0) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3911_wifi_realtime;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view asks for fresh data; the reply arrives through the home-page
        // LiveData observed in initViewModel, not here.
        if (!hidden) {
            mViewModel.querySterWifiHomepage();
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 开关按钮
        rxClickById(R.id.iv_3911_wifi_open_work)
                .subscribe(this::onSwitchClick);

        // 连接状态按钮
        rxClickById(mIv3911WiFIRealtimeConnectState)
                .subscribe(this::onConnectStateClick);

        mIv3911WiFIRealtimeBack.setOnClickListener(this::onBackClick);
    }

    public static Device3911WiFiRealtimeFragment newFragment() {
        return new Device3911WiFiRealtimeFragment();
    }


    /**
     * 设置标题
     */
    private void setRealtimeTitle(String title) {
        mTv3911WiFIRealtimeTitle.setText(title);
    }

    /**
     * 点击开关按钮
     */
    private void onSwitchClick(Object o) throws Exception {
        // The latest data is read once into a local, and the decision rests on it being present
        // with getEquipmentState() equal to 0, which setViewStatusByHomeData treats as online.
        Device3911HomeDataBean currentHomeDataBean = this.mCurrentHomeDataBean;
        if (currentHomeDataBean != null && currentHomeDataBean.getEquipmentState() == 0) {
            // 设备在线状况
            currentHomeDataBean.setIsOpen(currentHomeDataBean.getIsOpen() == 0 ? 1 : 0);
            // The toggle mutates the object the screen was last drawn from, so the next tap
            // toggles from the new value even before a reply arrives: two quick taps on isOpen 0
            // send 1 and then 0. Any non-zero value becomes 0.
            mViewModel.controlSterWifiSwitch(mCurrentHomeDataBean);
            mSwitchClickFlags = true;
        } else {
            // Without data, or while offline, nothing is sent; a fresh query is requested so the
            // screen can catch up, and the user is told that no device is connected.
            mViewModel.querySterWifiHomepage();
            getUiDelegate().showToast(getString(R.string.no_device_connected));
        }
    }

    /**
     * 点击在线离线
     */
    private void onConnectStateClick(Object o) throws Exception {
        Device3911HomeDataBean currentHomeDataBean = this.mCurrentHomeDataBean;
        // This uses the same online test as the switch. When offline the dialog is shown again,
        // which matters because its back button only dismisses it.
        if (currentHomeDataBean != null && currentHomeDataBean.getEquipmentState() == 0) {
            getUiDelegate().showToast(getString(R.string.device_is_online));
        } else {
            showOfflineDialog(true);
        }
    }

    /**
     * 获取倒计时的剩余时间
     */
    private int getCountTime(Device3911HomeDataBean data) {
        int remainingTime = 0;
        // It returns 0 when getTime() is not positive. Otherwise the reported difference between
        // now and getStartTime() is subtracted from getTime() and clamped to 0..getTime(): with
        // getTime() 600, a difference of 100 gives 500, 700 gives 0, and -50 gives 650, which is
        // capped to 600.
        if (data.getTime() > 0) {
            String curTime = DateUtils.formatDate(DateUtils.getCurrentDate(),
                    "yyyy-MM-dd HH:mm:ss");
            long s = DateUtils.getTimeDifference(curTime, data.getStartTime(), "yyyy-MM-dd HH:mm:ss");

            long weaponWorkTime = data.getTime() - (int) s;
            if (weaponWorkTime < 0) {
                weaponWorkTime = 0;
            }
            remainingTime = (int) (weaponWorkTime > data.getTime() ? data.getTime() : weaponWorkTime);
        }
        return remainingTime;
    }

    /**
     * 获取当前的已经工作时间
     */
    private int getHasWorkTime(Device3911HomeDataBean homeDataBean) {
        int hasWorkTime = 0;
        String startTime = homeDataBean.getStartTime();
        if (DateUtils.isValidDate(startTime, "yyyy-MM-dd HH:mm:ss")) {
            String curTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
            hasWorkTime = (int) DateUtils.getTimeDifference(curTime, startTime, "yyyy-MM-dd HH:mm:ss");
        }
        return hasWorkTime;
    }

    /**
     * 点击了退出
     */
    private void onBackClick(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 初始化操作ViewModel
     */
    private void initViewModel() {
        // The view model is scoped to the host activity, so this fragment shares one instance with
        // anything else that asks the same provider for this class.
        mViewModel = new ViewModelProvider(activity).get(Activity3911WiFiViewModel.class);

        // 设备名
        mViewModel.getDeviceNameLiveData().observe(this, this::setRealtimeTitle);

        // 数据更新，刷新当前界面的数据
        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Device3911HomeDataBean>() {
            @Override
            public void onChanged(Device3911HomeDataBean device3911HomeDataBean) {
                // Every published value goes straight into the redraw; with this fragment as the
                // lifecycle owner, delivery stops once it is destroyed.
                setViewStatusByHomeData(device3911HomeDataBean);
            }
        });
    }

    /**
     * 本地时间定时器处理
     */
    private void onNetCountTick(int hasWorkTime, Long aLong) throws Exception {
        hasWorkTime = hasWorkTime + aLong.intValue();
        Device3911HomeDataBean curBean = this.mCurrentHomeDataBean;
        if (curBean != null) {
            if (mSwitchClickFlags) {
                try {
                    // 灭菌机开启且已工作时长达到设置的工作时长时，刷新当前状态
                    int setWorkTime = Integer.parseInt(curBean.getSingleWorkTime());
                    if (1 == curBean.getIsOpen()) {
                        if (setWorkTime > 0 && hasWorkTime >= setWorkTime) {
                            mViewModel.querySterWifiHomepage();
                        }
                    }
                } catch (NumberFormatException ignored) {

                }
            }
        }
        mTv3911WiFIRemainWorkTime.setText(Activity8613ViewModel.handleWorkTimeRemain(hasWorkTime));
    }

    /**
     * 根据当前灭菌机状态，更新主界面数据显示
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setViewStatusByHomeData(Device3911HomeDataBean bean) {
        // The data is kept so that the click handlers act on the latest values; the switch handler
        // mutates this very object.
        this.mCurrentHomeDataBean = bean;
        // 连接状态
        if (bean.getEquipmentState() == 0) {
            // 在线状态
            showOfflineDialog(false);
            // A getEquipmentState() of 0 means online, so the dialog is dismissed (being built on
            // this first call even when online) and the connected icon is shown; any other value
            // shows the disconnected icon and the dialog.
            mIv3911WiFIRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            // 离线状态
            mIv3911WiFIRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
            showOfflineDialog(true);
        }

        // Working means open and online at the same time. Only then is a countdown started from
        // getCountTime; otherwise the idle label, start icon and a zero time are shown.
        if (bean.getIsOpen() == 1 && bean.getEquipmentState() == 0) {
            // 工作状态
            mTv3911WiFIWorkState.setText(R.string.device_3911_at_work_tips);
            // 开关按钮
            mIv3911WiFIOpenWork.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_stop));
            //剩余工作时间
            int countTime = getCountTime(bean);
            // startCountDownTime may ignore this value when a countdown is already running with
            // fewer seconds left, so repeated refreshes don't make the display jump upward.
            startCountDownTime(countTime);
        } else {
            // 工作状态
            mTv3911WiFIWorkState.setText(R.string.device_not_working);
            // 开关按钮
            mIv3911WiFIOpenWork.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_start));
            // 剩余工作时间
            mTv3911WiFIRemainWorkTime.setText("00:00");
        }
        // 不在工作时重置计时
        if (bean.getEquipmentState() != 0 || bean.getIsOpen() != 1) {
            // When the device is not working, both timers stop and mCurCountTime returns to -1, so
            // the next working update starts from whatever value it carries instead of being
            // compared with a stale count.
            mSwitchClickFlags = false;
            mCurCountTime = -1;
            stopNetCountTime();
            stopCountDownTime();
        }

        // 工作模式：定时或手动
        if (bean.getMode() == 0) {
            // A getMode() of 0 shows manual; every other value shows timing.
            mTv3911ModeTip.setText(getString(R.string.manual_mode));
        } else {
            mTv3911ModeTip.setText(getString(R.string.timing_mode));
        }

        // 关机状态
        if (bean.getPower() == 0) {
            // This runs after the work-state text above, so a power value of 0 overrides whichever
            // work label was set, while the switch icon and countdown stay as they were.
            mTv3911WiFIWorkState.setText(R.string.device_shut_down);
        }
    }

    /**
     * 设备离线时的弹窗
     *
     * @param isShow true 为显示，false 为隐藏
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean isShow) {
        // The dialog is built once, on the first call, and later calls only show or dismiss it.
        // Being non-cancelable, it closes only through the link or its two buttons.
        if (offlineDialog == null) {
            // 设置弹窗
            offlineDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_6223_device_offline)
                    .setCancelable(false)
                    .create();
            TextView popTextView = (TextView) offlineDialog.findViewById(R.id.tv_6223_offline_msg);
            View btFinish = offlineDialog.findViewById(R.id.bt_6223_offline_finish);
            View btnBack = offlineDialog.findViewById(R.id.iv_6223_offline_back);

            //设置图片
            ImageView imageViewTip  = (ImageView) offlineDialog.findViewById(R.id.iv_tip);
            imageViewTip.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_3911_wifi));

            // 设置富文本
            String popMsg = getString(R.string.pop_6013_offline_msg);
            String popSpanMsg = getString(R.string.pop_6013_offline_msg_span);
            // The clickable part is found by searching the message for the span string, and the
            // span covers exactly that substring.
            int indexOf = popMsg.indexOf(popSpanMsg);
            int endIndex = indexOf + popSpanMsg.length();
            SpannableString popSpanableString = new SpannableString(popMsg);
            popSpanableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Tapping the link closes the dialog and opens the reset screen, passing the
                    // host activity's intent extras (or an empty bundle) plus the device type, the
                    // device name held in the view model, and a flag key.
                    if (offlineDialog != null) {
                        offlineDialog.dismiss();
                    }
                    //跳转修改WiFi
                    Bundle bundle = activity.getIntent().getExtras();
                    if(bundle == null){
                        bundle = new Bundle();
                    }
                    bundle.putString("deviceType" ,"3911");
                    bundle.putString("btName" ,mViewModel.getDeviceNameLiveData().getValue());
                    bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI" ,true);
                    startActivity(ResetDeviceActivity.class ,bundle);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Only the colour is set and super is not called, so the link text gets no
                    // default underline.
                    ds.setColor(Color.parseColor("#007aff"));
                }
            } ,indexOf ,endIndex ,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what lets taps on the span reach onClick; the transparent
            // highlight colour suppresses the tap highlight.
            popTextView.setMovementMethod(LinkMovementMethod.getInstance());
            popTextView.setHighlightColor(Color.parseColor("#00000000"));
            popTextView.setText(popSpanableString);

            // 结束当前界面
            btFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This finishes the whole host activity, not just the dialog.
                    activity.finish();
                }
            });

            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This only hides the dialog; it reappears on the next offline update or on a
                    // tap on the connection icon.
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

    /**
     * 启动工作倒计时定时器
     */
    private void startCountDownTime(int countTimeValue) {
        // A running countdown (mCurCountTime not -1) is never replaced by a larger value: with 300
        // seconds left, a refresh giving 305 returns here and the old timer carries on, while 298
        // restarts it from 298.
        if (mCurCountTime != -1 && countTimeValue > mCurCountTime) {
            return;
        }
        // The old subscription is disposed before a new one starts, so two countdowns never write
        // to the same label.
        if (mCountDownTimeDisposable != null) {
            mCountDownTimeDisposable.dispose();
            mCountDownTimeDisposable = null;
        }
        if (countTimeValue < 0) {
            return;
        }

        if (mCurCountTime == -1 || countTimeValue <= mCurCountTime) {
            CountdownUtils.countdown(countTimeValue)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new io.reactivex.Observer<Integer>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // mCurCountTime is set on subscribe and then follows each emitted
                            // value, which gives the guard above the live remaining count.
                            mCountDownTimeDisposable = d;
                            mCurCountTime = countTimeValue;
                        }

                        @Override
                        public void onNext(@NonNull Integer integer) {
                            mCurCountTime = integer;
                            mTv3911WiFIRemainWorkTime.setText(WeekUtils.formatSeconds(integer));
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Clearing the handle and querying again lets the next data decide
                            // whether the device has stopped; mCurCountTime keeps its last value
                            // until a non-working update resets it.
                            mCountDownTimeDisposable = null;
                            mViewModel.querySterWifiHomepage();
                        }
                    });
        }
    }

    /**
     * 启动本地工作计时器
     */
    private void startNetCountTime(int hasWorkTime) {
        if (mNetCountTimeDisposable == null) {
            mNetCountTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(aLong -> onNetCountTick(hasWorkTime, aLong));
        }
    }

    /**
     * 停止倒计时
     */
    private void stopCountDownTime() {
        // Nulling the handle after dispose lets the null checks here and in startCountDownTime
        // treat the countdown as absent.
        if (mCountDownTimeDisposable != null) {
            mCountDownTimeDisposable.dispose();
            mCountDownTimeDisposable = null;
        }
    }

    /**
     * 停止本地工作计时器
     */
    private void stopNetCountTime() {
        // Nulling the handle is what allows a later start to create a new interval, because the
        // start method subscribes only when the handle is null.
        if (mNetCountTimeDisposable != null) {
            mNetCountTimeDisposable.dispose();
            mNetCountTimeDisposable = null;
        }
    }
}

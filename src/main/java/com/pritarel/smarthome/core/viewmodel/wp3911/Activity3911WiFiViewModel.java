/*
 * Drives one device's screen. Home data is polled only while the owning activity is resumed, and
 * the polling pace changes with each open or close command. A switch command sets one of two
 * pending flags and starts a countdown. Each polled result then either confirms that pending
 * command or ends it with a failure prompt. Settings, mode, power, start time and timings are read
 * and written through the network service. Results go to state-carrying LiveData that the activity
 * observes, and the settings LiveData also acts as the cache that the timing conflict check reads.
 */
package com.pritarel.smarthome.core.viewmodel.wp3911;

import logging.LogUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device3911HomeDataBean;
import com.pritarel.smarthome.core.bean.Query3911SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Observable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The generic argument is Object because the record hooks overridden near the end build no record
 * type and return null or false.
 */
public class Activity3911WiFiViewModel extends BaseGatewayViewModel<Object> {

    private static final String DEBUG_TAG = "Activity3911WiFiViewModel";

    /**
     * Holds the latest polled home data. The values are set on the main thread from network
     * callbacks, and the pending-command check runs before each value is published.
     */
    private final LiveDataWithState<Device3911HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * Caches the last settings query. modifyTimingConflictFilter reads the timing list from here,
     * so conflicts are checked against whatever was fetched most recently.
     */
    private final LiveDataWithState<Query3911SettingBean> mQuerySettingLiveData = new LiveDataWithState<>();
    /**
     * Shared by the isOpen, mode, start time, power and full-settings updates. Each request posts
     * loading with false, then success with true or error with false, so an observer cannot tell
     * which update finished.
     */
    private final LiveDataWithState<Boolean> mUpdateSettingLiveData = new LiveDataWithState<>();
    /**
     * Result of adding or editing a timing. False is set while the request is in flight and true
     * on success; on error only the error state is posted.
     */
    private final LiveDataWithState<Boolean> mUpdateTimingSettingResult = new LiveDataWithState<>();
    /**
     * Carries a timing number alongside the delete state: "-1" while loading, then the deleted or
     * failed timing's number.
     */
    private final LiveDataWithState<String> mDeleteSingleTimingLiveData = new LiveDataWithState<>();
    /**
     * Receives the first existing timing that clashes with a timing being added or edited.
     */
    private final MutableLiveData<AppointmentTimingBean> mModifyTimingConflictLive = new MutableLiveData<>();

    /**
     * The single live polling subscription. It is replaced, never stacked, because every restart
     * disposes it first.
     */
    private Disposable mQueryHomeDataDisposable;
    /**
     * The countdown for the pending open or close command. Whichever path ends the command
     * disposes it.
     */
    private Disposable mSingleExecuteTimeDisposable;

    /**
     * Ties polling to the activity's visible lifetime: polling starts on resume and stops on
     * pause. Each resume therefore returns to the 10-second pace, whatever pace a command had set
     * before.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                startIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                stopIntervalHomePage();
            }
        }
    };

    /**
     * 标记是否单次执行开
     */
    private boolean mSingleExecuteOpenFlags = false;
    /**
     * 标记是否单次执行关
     */
    private boolean mSingleExecuteCloseFlags = false;

    public Activity3911WiFiViewModel(@NonNull BaseActivity BaseActivity, DeviceInfo param) {
        super(BaseActivity, param);
        // The observer is registered here and removed in onCleared. Without that removal the
        // activity's lifecycle would keep a reference to this view model.
        BaseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
    }


    /**
     * 轮询获取首页数据
     */
    public void startIntervalHomePage() {
        // Fetches immediately, then every 10 seconds, until paused or until a command path picks a
        // different pace.
        intervalGetHomeRealTimeData(0L, 10L, TimeUnit.SECONDS);
    }

    /**
     * 停止轮询
     */
    public void stopIntervalHomePage() {
        // Safe to call when nothing is polling. The field is cleared so the null check stays
        // accurate on later calls.
        if(mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * 获取首页实时数据
     */
    public void querySterWifiHomepage() {
        // One home-data fetch, called from each polling tick. bindUntilEvent ends the stream when
        // the activity is destroyed.
        getNetworkService().querySterWifiHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Device3911HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onError(@Nullable Throwable e) {
                        // A failed fetch publishes nothing. The next tick simply tries again.
                        super.onError(e);

                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device3911HomeDataBean> response) {
                        LogUtils.debug(DEBUG_TAG, "querySterWifiHomepage:" + response);
                        // Only a zero return code with a non-null result counts. Any other
                        // response leaves the LiveData unchanged.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            Device3911HomeDataBean deviceHomeData = response.getResult();
                            // When this result settles or aborts a pending open or close, the data
                            // is still published, but polling is reset to start after 5 seconds
                            // and repeat every 5 seconds. That overrides the 0/5 pace that the
                            // failure path itself sets.
                            if (handle24gSingleExecute(deviceHomeData)) {
                                getHomePageDataLiveData().setValue(deviceHomeData);
                                //调整轮询时间
                                intervalGetHomeRealTimeData(5L, 5L, TimeUnit.SECONDS);
                                return;
                            }
                            getHomePageDataLiveData().setValue(deviceHomeData);
                        }
                    }
                });
    }

    /**
     * 恢复轮询请求
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long delay, TimeUnit unit) {
        //先停止旧轮询
        stopIntervalHomePage();

        // Observable.interval emits on RxJava's computation scheduler by default, so
        // querySterWifiHomepage is started from that thread. Its own chain moves the result to the
        // main thread.
        mQueryHomeDataDisposable = Observable.interval(initialDelay, delay, unit)
                .subscribe(aLong -> querySterWifiHomepage());
        // Also registered with the view model's disposables, so clearing the view model stops
        // polling even if no pause arrived.
        addDisposable(mQueryHomeDataDisposable);
    }

    /**
     * 控制开关
     */
    public void controlSterWifiSwitch(Device3911HomeDataBean deviceHomeData) {
        // Starts the 10-second window in which a poll must show the new isOpen value. If the
        // window ends first, the failure prompt runs.
        startSingleCountTime(10);
        // The bean carries the target state, not the current one. "1" is treated as an open
        // command and any other value as a close command.
        final String onOff = String.valueOf(deviceHomeData.getIsOpen());
        String loadingMessage = getApplication().getString(R.string.moving_room_device);
        getNetworkService().featureSetSterWifi(getDeviceId(), onOff, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingMessage) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "controlSterWifiSwitch:" + response);
                        // A zero return code only means the command was accepted. Polling speeds
                        // up to every 2 seconds, starting at once, so the confirmation in
                        // handle24gSingleExecute can arrive quickly.
                        if (response.getRetCode() == 0) {
                            //调整轮询时间
                            intervalGetHomeRealTimeData(0L, 2L, TimeUnit.SECONDS);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        // The failure prompt acts here because onSubscribe has already set a
                        // pending flag before the request can fail.
                        showSingleExecuteFailedTips();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // The flags are set on subscription, before any poll could report the
                        // device state. Exactly one flag is true afterwards, so a new command
                        // replaces any earlier pending one.
                        if ("1".equals(onOff)) {
                            mSingleExecuteOpenFlags = true;
                            mSingleExecuteCloseFlags = false;
                        } else {
                            mSingleExecuteOpenFlags = false;
                            mSingleExecuteCloseFlags = true;
                        }
                    }
                });
    }

    /**
     * 更新开关
     */
    public void updateSterWifiIsOpen(Query3911SettingBean settingBean) {
        String loadingMessage = getApplication().getString(R.string.moving_room_device);
        // Sends only the isOpen value from the settings bean as a string.
        getNetworkService().updateSterWifiIsOpen(getDeviceId(), String.valueOf(settingBean.getIsOpen()), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingMessage) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateSterWifiIsOpen:" + response);
                        // A non-zero return code posts nothing, so the LiveData stays in its
                        // loading state with value false.
                        if (response.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        // Called after super.onError, so any handling in NetworkObserver runs
                        // before the state is published.
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // These are posts, so the main-thread observer sees loading and false
                        // after this callback returns.
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    /**
     * 处理单次执行
     *
     * @return true表示正在执行单次操作
     */
    private boolean handle24gSingleExecute(Device3911HomeDataBean deviceHomeData) {
        // Does nothing unless a command is pending, and returns false then, so ordinary polls go
        // straight to the LiveData.
        if (mSingleExecuteOpenFlags || mSingleExecuteCloseFlags) {
            //设备状态为1时认为操作失败，取消单次操作
            if (deviceHomeData.getEquipmentState() == 1) {
                // Equipment state 1 aborts the pending command. The failure prompt clears the
                // flags, and true makes the caller reset the polling pace.
                showSingleExecuteFailedTips();
                return true;
            }
            //开机操作
            if (mSingleExecuteOpenFlags) {
                // Open is confirmed only by isOpen == 1. Any other value returns false and keeps
                // waiting for a later poll or for the countdown.
                if (deviceHomeData.getIsOpen() == 1) {
                    mSingleExecuteOpenFlags = false;
                    showLongToast(getApplication().getString(R.string.startup_success));
                    return true;
                }
            } else if (mSingleExecuteCloseFlags && deviceHomeData.getIsOpen() == 0) {
                //关机操作
                mSingleExecuteCloseFlags = false;
                // Reached only when no open is pending, so an open command and a close command are
                // never confirmed by the same poll.
                showLongToast(getApplication().getString(R.string.shutdown_success));
                return true;
            }
        }
        // Also returned when a command is pending but the device has not reached the target state
        // yet.
        return false;
    }

    /**
     * 开始命令下发倒计时
     *
     * @param seconds 时间，单位秒
     */
    private void startSingleCountTime(int seconds) {
        // The countdown starts only when showLoadingDlgTips returns true. Otherwise no timeout
        // exists, and the pending flag is cleared only by a confirming poll, an equipment state of
        // 1, or a request error.
        if (showLoadingDlgTips(getApplication().getString(R.string.command_released))) {
            // Stops an older countdown so it cannot fire a failure prompt during the new command.
            if (mSingleExecuteTimeDisposable != null) {
                mSingleExecuteTimeDisposable.dispose();
                mSingleExecuteTimeDisposable = null;
            }
            // onNext ticks are ignored. Only the end of the stream matters: completion or error
            // both go to the failure prompt.
            CountdownUtils.countdown(seconds)
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onNext(@Nullable Integer integer) {

                        }

                        @Override
                        public void onError(@Nullable Throwable e) {
                            showSingleExecuteFailedTips();
                        }

                        @Override
                        public void onComplete() {
                            // If a poll already confirmed the command, the flags are false, so
                            // this call returns at once and shows nothing.
                            showSingleExecuteFailedTips();
                        }

                        @Override
                        public void onSubscribe(@Nullable Disposable d) {
                            addDisposable(d);
                            // Stored so both showSingleExecuteFailedTips and the next
                            // startSingleCountTime call can cancel it.
                            mSingleExecuteTimeDisposable = d;
                        }
                    });
        }
    }

    /**
     * 显示单次执行失败提示
     */
    private void showSingleExecuteFailedTips() {
        //未进行单次操作，默认返回
        if (!mSingleExecuteOpenFlags && !mSingleExecuteCloseFlags) {
            // Keeps repeated triggers idempotent. A countdown finishing, a request error and an
            // equipment state of 1 can all call this, but only the first call with a pending flag
            // prompts.
            return;
        }
        //先取消之前的倒计时
        if (mSingleExecuteTimeDisposable != null) {
            mSingleExecuteTimeDisposable.dispose();
            mSingleExecuteTimeDisposable = null;
        }

        // Checked in the same order as in handle24gSingleExecute, and at most one flag is set, so
        // a single prompt is shown.
        if (mSingleExecuteOpenFlags) {
            mSingleExecuteOpenFlags = false;
            //提示开机失败
            showAlertDlgTips(getApplication().getString(R.string.startup_failed), ToastDialog.Type.ERROR);
        } else if (mSingleExecuteCloseFlags) {
            mSingleExecuteCloseFlags = false;
            //提示关机失败
            showAlertDlgTips(getApplication().getString(R.string.shutdown_fails), ToastDialog.Type.ERROR);
        }
        // Returns polling to fetch now and then every 5 seconds after a failure.
        intervalGetHomeRealTimeData(0L, 5L, TimeUnit.SECONDS);
    }

    /**
     * 获取设备设置信息
     */
    public void querySterWifiEquipment() {
        // Uses the device id, while the home query uses the MAC.
        getNetworkService().querySterWifiEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3911SettingBean>>(getBaseActivity(), false) {
                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getQuerySettingLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getQuerySettingLiveData().postLoading();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3911SettingBean> response) {
                        LogUtils.debug(DEBUG_TAG, "querySterWifiEquipment:" + response);
                        // A zero return code with no result is reported as an error. A non-zero
                        // return code posts nothing and leaves the state at loading.
                        if (response.getRetCode() == 0 && response.getResult() == null) {
                            getQuerySettingLiveData().postError();
                        } else if (response.getRetCode() == 0) {
                            // postSuccess is issued before the id is set and the value is posted.
                            // Both are posts, so observers get the state and the value in that
                            // order.
                            getQuerySettingLiveData().postSuccess();
                            // The result is stamped with this device id before it is posted.
                            response.getResult().setId(getDeviceId());
                            getQuerySettingLiveData().postValue(response.getResult());
                        }
                    }
                });
    }

    /**
     * 更新模式
     */
    public void updateSterWifiMode(Query3911SettingBean settingBean) {
        final String loadingMessage = getApplication().getString(R.string.moving_room_device);
        // Same shared loading, success and error pattern as updateSterWifiIsOpen, sending only the
        // mode value.
        getNetworkService().updateWifiMode(getDeviceId(), String.valueOf(settingBean.getMode()), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingMessage) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateSterWifiIsOpen:" + response);
                        if (response.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    /**
     * 更新启动时间
     */
    public void updateSterWifiStartTime(Query3911SettingBean settingBean) {
        final String loadingMessage = getApplication().getString(R.string.moving_room_device);
        // Sends only startTime, converted with String.valueOf. The logged label matches the isOpen
        // update, so log lines from this method are labelled updateSterWifiIsOpen.
        getNetworkService().updateSterWifiStartTime(getDeviceId(), String.valueOf(settingBean.getStartTime()), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingMessage) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateSterWifiIsOpen:" + response);
                        if (response.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    /**
     * 更新功率
     */
    public void updateSterPower(Query3911SettingBean settingBean) {
        String loadingMessage = getApplication().getString(R.string.moving_room_device);
        // Sends only the power value. The result goes to the same LiveData as the other
        // single-field updates.
        getNetworkService().updateSterPower(getDeviceId(), String.valueOf(settingBean.getPower()), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingMessage) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateSterPower:" + response);
                        if (response.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    /**
     * 更新设备设置
     */
    public void updateSterWifiEquipment(Query3911SettingBean settingBean) {
        // Sends every setting in one request. The timing list travels as a JSON string under
        // "sterwifi", nested inside the form map.
        Map<String, Object> map = new HashMap<>();
        map.put("id", getDeviceId());
        map.put("startTime", settingBean.getStartTime());
        map.put("isOpen", settingBean.getIsOpen());
        map.put("mode", settingBean.getMode());
        map.put("sterwifi", GsonUtils.getInstance().getGson().toJson(settingBean.getSterWifiList()));
        getNetworkService().updateSterWifiEquipment(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.updating_home)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateSterWifiEquipment:" + response);
                        if (response.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    /**
     * Rewrites the whole timing list on the client. It first re-queries the current settings, then
     * edits the list, then sends it in one updateSterWifiSub call.
     */
    @Deprecated
    public void updateSterWifiTiming(AppointmentTimingBean bean, boolean isNew) {
        String loadingMessage = getApplication().getString(R.string.moving_room_device);
        getNetworkService().querySterWifiEquipment(getDeviceId(), getHttpRequestTag())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(response -> {
                    // When the query's return code is non-zero, a synthetic response with return
                    // code -1 is emitted. onSuccess then ignores it, and the state stays loading.
                    if (response.getRetCode() == 0) {
                        Query3911SettingBean devQuerySetting = response.getResult();
                        List<AppointmentTimingBean> timingBeans = new ArrayList<>();
                        // For a new timing, existing entries are renumbered from 1 in list order
                        // and the new one takes the next number. For example, entries numbered "2"
                        // and "5" become "1" and "2", and the new bean gets "3".
                        if (isNew) {
                            int number = 1;
                            if (devQuerySetting.getSterWifiList() != null && devQuerySetting.getSterWifiList().size() > 0) {
                                for (AppointmentTimingBean timingBean : devQuerySetting.getSterWifiList()) {
                                    timingBean.setNumber(String.valueOf(number));
                                    timingBeans.add(timingBean);
                                    number++;
                                }
                            }
                            bean.setNumber(String.valueOf(number));
                        } else {
                            // For an edit, every entry with the bean's number is dropped, and the
                            // edited bean is appended at the end of the list.
                            if (devQuerySetting.getSterWifiList() != null) {
                                for (AppointmentTimingBean timingBean : devQuerySetting.getSterWifiList()) {
                                    if (!timingBean.getNumber().equals(bean.getNumber())) {
                                        timingBeans.add(timingBean);
                                    }
                                }
                            }
                        }
                        timingBeans.add(bean);
                        devQuerySetting.setSterWifiList(timingBeans);
                        // Serializes the rebuilt list just set on the bean, and that string is
                        // sent as the update parameter.
                        String paramValues = GsonUtils.getInstance().getGson().toJson(devQuerySetting.getSterWifiList());
                        return getNetworkService().updateSterWifiSub(getDeviceId(), paramValues, getHttpRequestTag());
                    }
                    DataResponse<JSONObject> res = new DataResponse<>();
                    res.setRetCode(-1);
                    return Observable.just(res);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingMessage) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // The toast text depends on isNew: update-success for an edit, add-success
                        // for a new timing. Both use the FINISH type.
                        if (response.getRetCode() == 0) {
                            //设置成功并提示
                            if (getBaseActivity() != null) {
                                if (!isNew) {
                                    if (getBaseActivity() != null) {
                                        getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.update_home_successfully), ToastDialog.Type.FINISH);
                                    }
                                } else {
                                    if (getBaseActivity() != null) {
                                        getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                                    }
                                }
                            }
                            // setSuccess and setValue run synchronously, because the callback
                            // arrives on the main thread.
                            getUpdateTimingSettingResult().setSuccess();
                            getUpdateTimingSettingResult().setValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getUpdateTimingSettingResult().postError();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateTimingSettingResult().postLoading();
                        getUpdateTimingSettingResult().setValue(false);
                    }
                });
    }


    /**
     * 更新定时器
     */
    public void setSterWifiSubWiFiTiming(AppointmentTimingBean bean, final boolean isNew) {
        // Unlike the deprecated method, the server receives a single timing. Type "0" with number
        // "0" marks an addition, and type "1" with the bean's own number marks an edit.
        Map<String, Object> map = new HashMap<>();
        map.put("id", getDeviceId());
        map.put("type", isNew ? "0" : "1");
        map.put("number", isNew ? "0" : bean.getNumber());
        map.put("isOpen", bean.getIsOpen());
        // The request key "startTime" carries the bean's start duration, not a clock time.
        // openTime is sent separately.
        map.put("startTime", bean.getStartDuration());
        map.put("openTime", bean.getOpenTime());
        map.put("week", bean.getWeek());
        getNetworkService().setSterWifiSub(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.updating_home)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "setSterWifiSubWiFiTiming:" + response);
                        if (response.getRetCode() == 0) {
                            //设置成功并提示
                            if (getBaseActivity() != null) {
                                if (!isNew) {
                                    if (getBaseActivity() != null) {
                                        getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.update_home_successfully), ToastDialog.Type.FINISH);
                                    }
                                } else {
                                    if (getBaseActivity() != null) {
                                        getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                                    }
                                }
                            }
                            getUpdateTimingSettingResult().setSuccess();
                            getUpdateTimingSettingResult().setValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getUpdateTimingSettingResult().postError();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateTimingSettingResult().postLoading();
                        // false is set synchronously while loading is posted, so the value changes
                        // before the loading state is delivered.
                        getUpdateTimingSettingResult().setValue(false);
                    }
                });
    }

    public void deleteTimingSettings(final AppointmentTimingBean bean) {
        // Deletes by timing number. The number is captured here so every callback can report which
        // timing it refers to.
        getNetworkService().deleteSterWifiTimer(getDeviceId(), bean.getNumber(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "deleteTimingSettings:" + response);
                        if (response.getRetCode() == 0) {
                            //删除成功后重新获取设置
                            getDeleteSingleTimingLiveData().postSuccess();
                            getDeleteSingleTimingLiveData().postValue(bean.getNumber());
                            // Re-fetches the settings so the cached timing list, which the
                            // conflict check uses, no longer contains the deleted entry.
                            querySterWifiEquipment();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getDeleteSingleTimingLiveData().postError();
                        // Posting the number on error lets the observer pair the failure with the
                        // row that was being deleted.
                        getDeleteSingleTimingLiveData().postValue(bean.getNumber());
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getDeleteSingleTimingLiveData().postLoading();
                        // "-1" marks the loading phase, when no timing number has been reported
                        // yet.
                        getDeleteSingleTimingLiveData().postValue("-1");
                    }
                });
    }

    /**
     * No history records exist for this device, so every record hook returns an empty result.
     */
    @Override
    public Object createRecordsTable(String[] records) {
        return null;
    }

    @Override
    public boolean computeSaveTime(Object data) {
        return false;
    }

    @Override
    public boolean uploadHistoryRunnable() {
        return false;
    }

    @Override
    protected void onCleared() {
        // Removes the observer registered in the constructor. The null check covers an activity
        // that is already gone.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }


    /**
     * Checks the timing against the cached settings, never the server. It returns false when
     * nothing has been cached or the cached list is null. On the first clash it posts the clashing
     * timing and returns true.
     */
    public boolean modifyTimingConflictFilter(AppointmentTimingBean currentTiming, boolean isAdd) {
        Query3911SettingBean devQuerySetting = getQuerySettingLiveData().getValue();
        if (devQuerySetting == null || devQuerySetting.getSterWifiList() == null) {
            return false;
        }
        // Copies the list reference by reference, so the loop does not depend on later changes to
        // the cached bean's list.
        List<AppointmentTimingBean> timingBeans = new ArrayList<>(devQuerySetting.getSterWifiList());
        int[] currentWeek = SmartHomeUtils.parseWeekFlags(currentTiming.getWeek());
        // When arrayToWeek gives 0 for the parsed flags, the timing is treated as active on all
        // seven days. For example, an empty week field clashes on any day.
        if (arrayToWeek(currentWeek) == 0) {
            currentWeek = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        //筛选已经存在的定时器，判断是否有时间冲突的定时器
        for (AppointmentTimingBean timingBean : timingBeans) {
            // When editing, the timing's own entry is skipped by number so it is not reported as
            // conflicting with itself.
            if (!isAdd && timingBean.getNumber().equals(currentTiming.getNumber())) {
                continue;
            }

            int[] existWeek = SmartHomeUtils.parseWeekFlags(timingBean.getWeek());
            if (arrayToWeek(existWeek) == 0) {
                existWeek = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            // Only days flagged in both timings are compared. For example, weekdays
            // [1,1,1,1,1,0,0] against an all-days timing share index 0, so their time ranges are
            // compared right away.
            for (int i = 0; i < existWeek.length; i++) {
                if (existWeek[i] == 1 && currentWeek[i] == 1) {
                    // Integer.parseInt throws NumberFormatException for a non-numeric start
                    // duration, and that exception leaves this method. A null range from
                    // getTimingBeginEndTime skips that day instead.
                    String[] timingTimes = getTimingBeginEndTime(timingBean.getOpenTime(), Integer.parseInt(timingBean.getStartDuration()));
                    String[] currentTimingTimes = getTimingBeginEndTime(currentTiming.getOpenTime(), Integer.parseInt(currentTiming.getStartDuration()));
                    if (timingTimes != null && currentTimingTimes != null &&
                            compareTimingTime(timingTimes[0], timingTimes[1], currentTimingTimes[0], currentTimingTimes[1])) {
                        // Posted rather than set, so the observer receives it after this method
                        // has already returned true.
                        getModifyTimingConflictLive().postValue(timingBean);
                        return true;
                    }
                }
            }
        }
        // Reached only when every stored timing, on every shared day, passed the time comparison
        // without a clash.
        return false;
    }

    public LiveDataWithState<Device3911HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Query3911SettingBean> getQuerySettingLiveData() {
        return mQuerySettingLiveData;
    }

    public LiveDataWithState<Boolean> getUpdateSettingLiveData() {
        return mUpdateSettingLiveData;
    }

    public LiveDataWithState<Boolean> getUpdateTimingSettingResult() {
        return mUpdateTimingSettingResult;
    }

    public LiveDataWithState<String> getDeleteSingleTimingLiveData() {
        return mDeleteSingleTimingLiveData;
    }

    public MutableLiveData<AppointmentTimingBean> getModifyTimingConflictLive() {
        return mModifyTimingConflictLive;
    }
}

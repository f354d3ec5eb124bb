/*
 * Backs a device screen with three observable states: home-page data polled every ten seconds
 * while the activity is resumed, device settings fetched on demand, and the outcome of a manual
 * feed request. The constructor attaches a lifecycle observer to the activity so ON_RESUME starts
 * the poll and ON_PAUSE cancels it, and onCleared stops the poll and detaches the observer. Each
 * command method sends one request through the network service, registers its subscription with
 * addDisposable, and on a zero return code shows a result dialog; many then call
 * queryBleyEquipment so the settings state reflects the change. Several commands first pass
 * through deviceOfflineTips, which reads the last polled home data, so they stay blocked until a
 * poll has produced a value. Adding a feed or pump schedule first fetches the settings to pick the
 * next schedule number, then submits.
 */
package com.pritarel.smarthome.core.viewmodel.wp8621p;

import logging.LogUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity8621pViewModel extends LastBaseViewModel<Object> {

    /**
     * Tag passed to every LogUtils.debug call in this class, so all request and response logs from
     * this view model share one label.
     */
    private final static String DEBUG_TAG = "Activity8621pViewModel";
    /**
     * Latest home-page bean, written only by successful polls and by the pump commands that patch
     * it after success; deviceOfflineTips reads it to decide whether guarded commands may run.
     */
    private final LiveDataWithState<Device8621HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * Settings bean published by queryBleyEquipment, with its duration already normalised there
     * before posting.
     */
    private final LiveDataWithState<Device8621SettingsBean> mSettingsLiveData = new LiveDataWithState<>();
    /**
     * Progress of manual feeding: manualFeed posts loading, then exactly one of success or error;
     * no Boolean value itself is posted from this class.
     */
    private final LiveDataWithState<Boolean> mManualFeedLiveData = new LiveDataWithState<>();
    /**
     * Subscription of the running poll timer, or null when no poll is active; stopIntervalHomePage
     * disposes and clears it, and intervalGetHomeRealTimeData replaces it with a new timer.
     */
    private Disposable mQueryHomeDataDisposable;

    /**
     * Ties polling to the activity being in the foreground: resuming starts the ten-second timer
     * and pausing cancels it, so no home-page requests are issued while the screen is paused.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Resume and pause are checked separately because each event needs its own action and
            // other lifecycle events fall through with none.
            if (event == Lifecycle.Event.ON_RESUME) {
                startIntervalHomePage();
            }

            if (event == Lifecycle.Event.ON_PAUSE) {
                stopIntervalHomePage();
            }
        }
    };

    /**
     * Needs the hosting activity both for the base class and for its lifecycle, which drives the
     * polling.
     */
    public Activity8621pViewModel(@NonNull BaseActivity activity, DeviceInfoModel deviceInfoModel) {
        super(activity, deviceInfoModel);

        // The same observer instance is removed again in onCleared. If the activity is already
        // resumed when this runs, androidx replays the earlier lifecycle events to the new
        // observer, so polling starts at once.
        activity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * Returns false for every input; this view model keeps no save-time logic.
     */
    @Override
    public boolean computeSaveTime(Object o) {
        return false;
    }

    /**
     * Returns null whatever metadata arrives; home data here comes from polling the network
     * service instead.
     */
    @Override
    public Object instructDataToRealtimeData(String[] metaStringArray) {
        return null;
    }

    /**
     * History replies are accepted and ignored.
     */
    @Override
    public void historyDataReply(String[] metaStringArray) {

    }

    @Override
    public String getDeviceType() {
        // Reads the type from the device info handed to the base class in the constructor.
        return getDeviceInfo().getDeviceType();
    }

    public LiveDataWithState<Device8621HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Device8621SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public LiveDataWithState<Boolean> getManualFeedLiveData() {
        return mManualFeedLiveData;
    }

    /**
     * 开始轮询主页数据
     */
    public void startIntervalHomePage() {
        /**
         * 0秒钟后开始运行查询方法，之后每隔10秒运行一次
         */
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * 关闭轮询计时
     */
    public void stopIntervalHomePage() {
        // A call while no poll is running does nothing. Clearing the field after disposing marks
        // that no timer is active, so a second call cannot dispose the same timer twice.
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * Builds the polling timer. With initialDelay 0 and period 10 seconds, as passed by
     * startIntervalHomePage, the first query fires immediately and later ones at 10, 20, 30
     * seconds and so on; the tick counter itself is ignored.
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit timeUnit) {
        // Cancels any earlier timer first, so repeated ON_RESUME events or direct calls leave only
        // one timer issuing queries.
        stopIntervalHomePage();

        Observable<Long> observable = Observable.interval(initialDelay, period, timeUnit);
        // The disposable is kept in the field so pause can cancel just this timer, and also handed
        // to addDisposable together with the request subscriptions.
        addDisposable(mQueryHomeDataDisposable = observable.subscribe(aLong -> {
            queryBleyHomepage();
        }));
    }

    /**
     * 设备主页数据查询
     */
    private void queryBleyHomepage() {
        // Each tick sends one request keyed by the device MAC. A failed tick goes through
        // NetworkObserver's default error handling and does not stop the timer, so the next tick
        // simply tries again.
        getNetworkService().queryBleyHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8621HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Registers the request subscription with addDisposable; every observer
                        // below repeats this step for its own request.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device8621HomeDataBean> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        // Only a zero return code with a non-null result replaces the home data.
                        // Otherwise the previous value stays, so deviceOfflineTips keeps judging
                        // from the last good poll.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            getHomePageDataLiveData().postValue(response.getResult());
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Switches the pump with an integer flag, keyed by device MAC, and on success copies the flag
     * into the cached home data so the screen changes without waiting up to ten seconds for the
     * next poll.
     */
    public void updateBleyPump(int pump) {
        // Stops here after the warning dialog when no home data is cached or its equipment state
        // is 1; the same guard opens each command that calls deviceOfflineTips.
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService().updateBleyPumpIsOpen(getDeviceMac(), pump, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            // The cached bean is changed only when a value exists; before the
                            // first poll, success just shows the dialog.
                            final Device8621HomeDataBean homeDataBean = getHomePageDataLiveData().getValue();
                            if (homeDataBean != null) {
                                // isPump and pumpState both take the sent value. The object from
                                // getValue is changed in place and posted again so observers of
                                // the home-page state are notified.
                                homeDataBean.setIsPump(pump);
                                homeDataBean.setPumpState(pump);
                                getHomePageDataLiveData().postValue(homeDataBean);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the on/off flag as 1 or 0 together with minute, keyed by device MAC. On success only
     * isPump is patched in the cached home data, not pumpState, and the dialog is shown after the
     * repost.
     */
    public void updateBleyPump(boolean isSel, int minute) {
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService().updateBleyEquipmentPump(getDeviceMac(), isSel ? 1 : 0, minute, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response != null && response.getRetCode() == 0) {
                            final Device8621HomeDataBean homeDataBean = getHomePageDataLiveData().getValue();
                            if (homeDataBean != null) {
                                homeDataBean.setIsPump((isSel ? 1 : 0));
                                getHomePageDataLiveData().postValue(homeDataBean);
                            }
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * Sends kw unchanged, keyed by device MAC. Success shows a dialog but neither patches the
     * cached home data nor re-queries settings, so the screen picks up the change from a later
     * poll.
     */
    public void updateBleyPumpKw(int kw) {
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService().updateBleyPumpKw(getDeviceMac(), kw, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * 重置换水
     */
    public void resetChangeWater() {
        if (!deviceOfflineTips()) {
            return;
        }
        // Reset request keyed by device MAC. Success only shows the reset dialog; any changed
        // home-page values arrive with the next poll.
        getNetworkService().updateChangeWater(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.reset_operate)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.reset_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * 手动投食
     */
    public void manualFeed() {
        // Offline handling here differs from the feed state: when the guard fails, no loading or
        // error is posted to the manual feed state, only the warning dialog is shown.
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService().updateFeed(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                        // Loading is posted as soon as the request subscribes, before any response
                        // arrives, so a UI can show progress until success or error replaces it.
                        getManualFeedLiveData().postLoading();
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        // A null response or a non-zero return code both count as failure and post
                        // error, the same as a transport error in onError below.
                        if (response != null && response.getRetCode() == 0) {
                            getManualFeedLiveData().postSuccess();
                        } else {
                            getManualFeedLiveData().postError();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable t) {
                        super.onError(t);
                        getManualFeedLiveData().postError();
                    }
                });
    }


    /**
     * 查询设备设置
     */
    public void queryBleyEquipment() {
        // Reads the settings by device id, not MAC. Every schedule add or modify and many setting
        // updates call this again after success to refresh the settings state.
        getNetworkService().queryLampEquipment3(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8621SettingsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device8621SettingsBean> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // Durations above 30 are divided by 60 with integer division before
                            // publishing: 600 becomes 10 and 90 becomes 1, while 30 or less passes
                            // through unchanged. The bean is changed in place before it is posted.
                            final int duration = response.getResult().getDuration();
                            if (duration > 30) {
                                response.getResult().setDuration(duration / 60);
                            }
                            getSettingsLiveData().postValue(response.getResult());
                        }
                    }
                });
    }

    /***
     * 添加循环投喂
     */
    public void addBleySub(final Device8621SettingsBean.BleyBean bleyBean) {
        // The map holds the feed schedule fields with type "0"; the number key is added only after
        // the current schedule list has been fetched.
        final Map<String, Object> dataMap = new HashMap<>(7);
        dataMap.put("id", getDeviceId());
        dataMap.put("type", "0");
        dataMap.put("isOpen", bleyBean.getIsOpen());
        dataMap.put("frequency", bleyBean.getFrequency());
        dataMap.put("openTime", bleyBean.getOpenTime());
        dataMap.put("week", bleyBean.getWeek());
        // Fetches the current settings first so the new feed schedule gets a number one above the
        // highest existing one; flatMap chains the submission onto that response, so both requests
        // run under one subscription.
        getNetworkService().queryLampEquipment3(getDeviceId(), getHttpRequestTag())
                .flatMap(queryHistoryResponse -> {
                    if (queryHistoryResponse.getRetCode() == 0) {
                        final Device8621SettingsBean result = queryHistoryResponse.getResult();
                        final List<Device8621SettingsBean.BleyBean> bleyList = result.getBleyList();
                        String nextNumber = "0";
                        if (!ScheduleUtils.isListEmpty(bleyList)) {
                            // Sorting compares parsed integers, not strings, so "10" sorts after
                            // "9". With numbers "2", "0" and "5" the list becomes 0, 2, 5 and
                            // nextNumber is "6"; when isListEmpty reports no schedules, nextNumber
                            // stays "0". A number that does not parse throws NumberFormatException
                            // inside flatMap, and RxJava delivers it to the observer's onError.
                            Collections.sort(bleyList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                            Device8621SettingsBean.BleyBean lastBean = bleyList.get(bleyList.size() - 1);
                            nextNumber = String.valueOf(Integer.parseInt(lastBean.getNumber()) + 1);
                        }

                        dataMap.put("number", nextNumber);
                        return getNetworkService().updateSubscription(dataMap, getHttpRequestTag());
                    }
                    // When the settings query returns a non-zero code, a synthetic response with
                    // code -1 is emitted instead of submitting, so onSuccess sees a failure and
                    // shows no dialog and no refresh.
                    final DataResponse<JSONObject> tmpResponse = new DataResponse<>();
                    tmpResponse.setRetCode(-1);
                    return Observable.just(tmpResponse);
                }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                            // Re-reads the settings so the new schedule, with its assigned number,
                            // appears in the settings state.
                            queryBleyEquipment();
                        }
                    }
                });
    }

    /***
     * 修改循环投喂
     */
    public void modifyBleySub(Device8621SettingsBean.BleyBean bleyBean) {
        // Edits an existing feed schedule with type "1" and the bean's own number, so no settings
        // query is needed to pick a number.
        final Map<String, Object> dataMap = new HashMap<>(7);
        dataMap.put("id", getDeviceId());
        dataMap.put("type", "1");
        dataMap.put("isOpen", bleyBean.getIsOpen());
        dataMap.put("frequency", bleyBean.getFrequency());
        dataMap.put("openTime", bleyBean.getOpenTime());
        dataMap.put("week", bleyBean.getWeek());
        dataMap.put("number", bleyBean.getNumber());
        getNetworkService().updateSubscription(dataMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@Nullable Throwable t) {
                        super.onError(t);
                        // Besides the default error handling, a transport error here also shows an
                        // explicit failure dialog, which most commands in this class do not do.
                        showAlertDlgTips(getApplication().getString(R.string.operate_failed_try_again), ToastDialog.Type.ERROR);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            queryBleyEquipment();
                        }
                    }
                });
    }

    /***
     * 添加水泵定时
     */
    public void addPumpSub(Device8621SettingsBean.PumpBean pumpBean) {
        // Pump schedules carry endTime where feed schedules carry frequency; the rest mirrors
        // addBleySub, including type "0" and a number assigned after the fetch.
        final Map<String, Object> dataMap = new HashMap<>(7);
        dataMap.put("id", getDeviceId());
        dataMap.put("type", "0");
        dataMap.put("isOpen", pumpBean.getIsOpen());
        dataMap.put("endTime", pumpBean.getEndTime());
        dataMap.put("openTime", pumpBean.getOpenTime());
        dataMap.put("week", pumpBean.getWeek());
        // Same next-number scheme as addBleySub, but over the pump list and submitted through
        // updatePumpSub, so pump and feed schedules are numbered separately and each starts from
        // "0".
        getNetworkService().queryLampEquipment3(getDeviceId(), getHttpRequestTag())
                .flatMap(queryHistoryResponse -> {
                    if (queryHistoryResponse.getRetCode() == 0) {
                        final Device8621SettingsBean result = queryHistoryResponse.getResult();
                        final List<Device8621SettingsBean.PumpBean> pumpList = result.getPumpList();
                        String nextNumber = "0";
                        if (!ScheduleUtils.isListEmpty(pumpList)) {
                            // Numeric comparison as for feed schedules: pump numbers "1", "3" give
                            // nextNumber "4"; an unparsable number turns into an onError for the
                            // observer.
                            Collections.sort(pumpList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                            Device8621SettingsBean.PumpBean lastBean = pumpList.get(pumpList.size() - 1);
                            nextNumber = String.valueOf(Integer.parseInt(lastBean.getNumber()) + 1);
                        }
                        dataMap.put("number", nextNumber);
                        return getNetworkService().updatePumpSub(dataMap, getHttpRequestTag());
                    }
                    // A non-zero settings response skips the submission and emits code -1, which
                    // onSuccess treats as failure.
                    final DataResponse<JSONObject> tmpResponse = new DataResponse<>();
                    tmpResponse.setRetCode(-1);
                    return Observable.just(tmpResponse);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                            queryBleyEquipment();
                        }
                    }
                });
    }

    /***
     * 修改水泵定时
     */
    public void modifyPumpSub(Device8621SettingsBean.PumpBean pumpBean) {
        // Edits an existing pump schedule with type "1", reusing pumpBean's number and sending
        // straight to updatePumpSub without a prior query.
        final Map<String, Object> dataMap = new HashMap<>(7);
        dataMap.put("id", getDeviceId());
        dataMap.put("type", "1");
        dataMap.put("isOpen", pumpBean.getIsOpen());
        dataMap.put("endTime", pumpBean.getEndTime());
        dataMap.put("openTime", pumpBean.getOpenTime());
        dataMap.put("week", pumpBean.getWeek());
        dataMap.put("number", pumpBean.getNumber());
        getNetworkService().updatePumpSub(dataMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            // Refreshes settings so the edited pump schedule shows its new times.
                            queryBleyEquipment();
                        }
                    }
                });
    }

    /***
     * 水泵开关
     */
    public void updateBleyPumpIsOpen(boolean isSel) {
        // Passes the same offline guard as the other pump commands before anything is sent.
        if (!deviceOfflineTips()) {
            return;
        }
        // Unlike the integer overload of updateBleyPump, this sends the device id instead of the
        // MAC, and on success refreshes settings instead of patching the cached home data.
        getNetworkService().updateBleyPumpIsOpen(getDeviceId(), isSel ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            queryBleyEquipment();
                        }
                    }
                });
    }

    /**
     * Adding computes a fresh number from the server list, while modifying sends bleyBean's
     * existing number, so isAdd false needs a bean that already carries a number.
     */
    public void updateBleySub(Device8621SettingsBean.BleyBean bleyBean, boolean isAdd) {
        if (isAdd) {
            addBleySub(bleyBean);
        } else {
            modifyBleySub(bleyBean);
        }
    }

    /**
     * Same choice for pump schedules: add assigns a new number, modify reuses pumpBean's number.
     */
    public void updatePumpSub(Device8621SettingsBean.PumpBean pumpBean, boolean isAdd) {
        if (isAdd) {
            addPumpSub(pumpBean);
        } else {
            modifyPumpSub(pumpBean);
        }
    }

    public void updateBleyFeedIsOpen(boolean isOpen) {
        if (!deviceOfflineTips()) {
            return;
        }
        // The feed switch goes out as the string "1" or "0", keyed by device id.
        getNetworkService().updateBleyFeedIsOpen(getDeviceId(), (isOpen ? "1" : "0"), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@Nullable Throwable t) {
                        super.onError(t);
                        showAlertDlgTips(getApplication().getString(R.string.operate_failed_try_again), ToastDialog.Type.ERROR);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            queryBleyEquipment();
                        }
                    }
                });
    }

    public void updateBleyEquipment(int number, boolean isOpen) {
        // Sends number as a decimal string (3 becomes "3") and isOpen as "1" or "0"; this command
        // skips the offline guard.
        getNetworkService().updateBleyEquipment(getDeviceId(), String.valueOf(number), (isOpen ? "1" : "0"), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            queryBleyEquipment();
                        }
                    }
                });
    }

    public void updateBleyEquipmentPump(boolean isSel, int second) {
        // second is multiplied by 60 before sending, so 5 goes out as 300. Keyed by device id,
        // unlike the MAC-keyed two-argument updateBleyPump, which sends its minute value
        // unchanged.
        getNetworkService().updateBleyEquipmentPump(getDeviceId(), (isSel ? 1 : 0), second * 60, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            queryBleyEquipment();
                        }
                    }
                });
    }

    /**
     * Forwards type unchanged and, after the offline guard, refreshes settings on success.
     */
    public void updateBleyEquipmentType(int type) {
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService().updateEquipmentType(getDeviceId(), type, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            queryBleyEquipment();
                        }
                    }
                });
    }

    public void updateBleyEquipmentOutage(boolean isOpen, int duration) {
        // Both values go out as strings built by concatenation: isOpen becomes "1" or "0" and a
        // duration of 15 becomes "15". No offline guard is applied.
        getNetworkService().updateBleyEquipmentOutage(getDeviceId(), "" + (isOpen ? 1 : 0), "" + duration, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            queryBleyEquipment();
                        }
                    }
                });
    }

    public void updateBleyMode(boolean isRun) {
        // The mode flag goes out as "1" when isRun is true and "0" otherwise; success re-reads
        // settings.
        getNetworkService().updateBleyMode(getDeviceId(), isRun ? "1" : "0", getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            queryBleyEquipment();
                        }
                    }
                });
    }

    public void updateBleyInterval(Device8621SettingsBean.IntervalBean intervalBean) {
        // Interval settings carry no type or number, so there is only one interval entry to
        // update, not a list.
        final Map<String, Object> dataMap = new HashMap<>(5);
        dataMap.put("id", getDeviceId());
        dataMap.put("isOpen", intervalBean.getIsOpen());
        dataMap.put("openTime", intervalBean.getOpenTime());
        dataMap.put("frequency", intervalBean.getFrequency());
        dataMap.put("duration", intervalBean.getDuration());

        // Logs the exact map that will be sent, serialised to JSON through the shared Gson
        // instance.
        LogUtils.debug(DEBUG_TAG, "updateBleyInterval:" + GsonUtils.getInstance().getGson().toJson(dataMap));
        getNetworkService().updateBleyInterval(dataMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            queryBleyEquipment();
                        }
                    }
                });
    }

    /**
     * True when no home data has arrived yet, for example before the first successful poll.
     */
    public boolean isNullHomePageLiveData() {
        return getHomePageDataLiveData() == null || getHomePageDataLiveData().getValue() == null;
    }

    /**
     * Returns true without a dialog only when cached home data exists and its equipmentState is
     * anything other than 1. A missing value or state 1 shows the warning dialog built from the
     * offline title string and returns false, which callers treat as the signal to abort.
     */
    public boolean deviceOfflineTips() {
        final Device8621HomeDataBean value = getHomePageDataLiveData().getValue();
        if (value != null && value.getEquipmentState() != 1) {
            return true;
        }
        showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
        return false;
    }

    @Override
    protected void onCleared() {
        // Stops the timer first so no further tick fires a request after clearing, then detaches
        // the observer so a later resume of the activity cannot restart polling for a cleared view
        // model.
        stopIntervalHomePage();
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }
}

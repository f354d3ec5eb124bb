/*
 * Drives the screens for one mosquito device on a gateway: it polls the device's home-page state,
 * loads and saves its settings, switches power, mode and start time, and adds, edits or deletes
 * its timers. Each operation sends a request through the base class's network service, keyed by
 * the device MAC for the home page and by the device id elsewhere. It reports the outcome through
 * one of five LiveDataWithState holders that the activity observes, each holding a state (loading,
 * success or error) and a value, so observers should read both. A lifecycle observer registered in
 * the constructor starts a ten-second home-page poll on resume and stops it on pause, and
 * onCleared unregisters it. Every subscription is passed to addDisposable, and most request chains
 * are also bound to the activity's DESTROY event.
 */
package com.pritarel.smarthome.core.viewmodel.wp3101or3102;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device3101And3102HomeBean;
import com.pritarel.smarthome.core.bean.Query3101And3102SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity3101And3102ViewModel extends BaseGatewayViewModel<Object> {

    private static final String DEBUG_TAG = Activity3101And3102ViewModel.class.getSimpleName();
    /**
     * Latest home-page snapshot, written by both the poll and featureSetMosquito, so whichever
     * reply arrives last is what observers see.
     */
    private final LiveDataWithState<Device3101And3102HomeBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * Settings loaded by queryMosquitoEquipment, with the result's id overwritten by this view
     * model's device id before it is posted.
     */
    private final LiveDataWithState<Query3101And3102SettingBean> mQuerySettingLiveData = new LiveDataWithState<>();

    /**
     * Shared by the full settings save and the three single-field updates: false with loading
     * while a request runs, true with success on retCode 0, false with error on failure. Because
     * all four calls write here, an observer cannot tell which call produced a given value.
     */
    private final LiveDataWithState<Boolean> mUpdateSettingLiveData = new LiveDataWithState<>();
    /**
     * Result of adding or editing a timer; it is set to false when a request starts and becomes
     * true only on retCode 0.
     */
    private final LiveDataWithState<Boolean> mUpdateTimingSettingResult = new LiveDataWithState<>();
    /**
     * Timer-delete result: it holds "-1" while a delete runs and the deleted timer's number
     * afterwards, on both success and error, so only the state tells the two outcomes apart.
     */
    private final LiveDataWithState<String> mDeleteSingleTimingLiveData = new LiveDataWithState<>();


    /**
     * Subscription of the running home-page poll, or null when no poll is running.
     */
    private Disposable mQueryHomeDataDisposable;

    /**
     * The observer field is initialized before this body runs, because Java runs instance
     * initializers right after super(), so the registered reference is not null. If the activity
     * is already resumed, the lifecycle registry replays events up to its current state, so
     * polling starts at once.
     */
    public Activity3101And3102ViewModel(@NonNull final BaseActivity activity, final DeviceInfo info) {
        super(activity, info);
        activity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * Ties polling to visibility: resume starts it and pause stops it, so no home-page requests
     * are sent while the activity is paused. All other lifecycle events are ignored.
     */
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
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
     * The three base-class hooks below return constants (false, false and null); nothing in this
     * class calls them.
     */
    @Override
    public boolean computeSaveTime(Object o) {
        return false;
    }

    @Override
    public boolean uploadHistoryRunnable() {
        return false;
    }

    @Override
    public Object createRecordsTable(String[] strings) {
        return null;
    }

    /**
     * Each getter returns the same holder instance for the whole life of the view model, so the
     * activity can observe it once.
     */
    public LiveDataWithState<Device3101And3102HomeBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Query3101And3102SettingBean> getQuerySettingLiveData() {
        return mQuerySettingLiveData;
    }

    public LiveDataWithState<Boolean> getUpdateSettingLiveData() {
        return mUpdateSettingLiveData;
    }

    public LiveDataWithState<String> getDeleteSingleTimingLiveData() {
        return mDeleteSingleTimingLiveData;
    }

    /**
     * Polls with no initial delay and a 10-second period, so the first request goes out
     * immediately and the next ones at 10 s, 20 s and so on.
     */
    public void startIntervalHomePage() {
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * A second call finds the field null and does nothing; resetting the field to null tells the
     * next start that no poll is running.
     */
    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * 轮询获取灭蚊机数据
     */
    private void intervalGetHomeRealTimeData(final long initialDelay, final long period, final TimeUnit unit) {
        // Stopping first keeps at most one timer alive; without it, a second resume would leave
        // the old timer running and double the request rate.
        stopIntervalHomePage();
        // Observable.interval emits on RxJava's computation scheduler by default, so
        // queryMosquitoHomepage is invoked from that thread. Each tick sends a new request without
        // cancelling earlier ones, so a reply slower than 10 s overlaps the next request.
        mQueryHomeDataDisposable = Observable.interval(initialDelay, period, unit)
                .subscribe(aLong -> queryMosquitoHomepage());
        // Also handed to addDisposable, like every request subscription in this class.
        addDisposable(mQueryHomeDataDisposable);
    }

    @Override
    protected void onCleared() {
        // The null check covers getBaseActivity returning null. Removing the observer stops later
        // lifecycle events from restarting the poll once the view model is cleared.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    /**
     * Fetches one home-page snapshot by device MAC. Unlike the write calls, the observer is built
     * with false and no message, and this method posts neither loading nor error, so the home-page
     * holder changes only on a good reply.
     */
    public void queryMosquitoHomepage() {
        getNetworkService().queryMosquitoHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Device3101And3102HomeBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device3101And3102HomeBean> response) {
                        LogUtils.debug(DEBUG_TAG, "queryMosquitoHomepage:" + response);
                        // A nonzero retCode or a missing result is dropped, which keeps the
                        // previous snapshot until the next tick.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            mHomePageDataLiveData.postValue(response.getResult());
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * Loads the current settings by device id and reports loading, success or error on the
     * settings holder.
     */
    public void queryMosquitoEquipment() {
        getNetworkService().queryMosquitoEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3101And3102SettingBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        mQuerySettingLiveData.postLoading();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3101And3102SettingBean> response) {
                        LogUtils.debug(DEBUG_TAG, "queryMosquitoEquipment:" + response);
                        // Example: retCode 0 with no result posts error; retCode 0 with a result
                        // posts success and then the value. Any other retCode posts nothing more,
                        // so the holder stays in its loading state.
                        if (response.getRetCode() == 0 && response.getResult() == null) {
                            mQuerySettingLiveData.postError();
                        } else if (response.getRetCode() == 0) {
                            mQuerySettingLiveData.postSuccess();
                            // The id is replaced before posting, so observers always get the id of
                            // the device this view model serves.
                            response.getResult().setId(getDeviceId());
                            mQuerySettingLiveData.postValue(response.getResult());
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        mQuerySettingLiveData.postError();
                    }
                });
    }

    /**
     * Saves the whole settings bean in one request; the keys id, startTime, isOpen, mode and
     * mosquito form the request map.
     */
    public void updateMosquitoEquipment(Query3101And3102SettingBean bean) {
        final Map<String, Object> map = new HashMap<>();
        map.put("id", getDeviceId());
        map.put("startTime", bean.getStartTime());
        map.put("isOpen", bean.getIsOpen());
        map.put("mode", bean.getMode());
        // The timer list is serialized to a JSON string with Gson and sent as one string value
        // under mosquito, not as a nested object; a null list becomes the text null.
        final String json = GsonUtils.getInstance().getGson().toJson(bean.getMosquitoList());
        map.put("mosquito", json);
        getNetworkService().updateMosquitoEquipment(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.updating_home)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // Loading is posted together with false, so an observer that reads only
                        // the value sees no success until a reply arrives.
                        mUpdateSettingLiveData.postLoading();
                        mUpdateSettingLiveData.postValue(false);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateMosquitoEquipment:" + response);
                        // A nonzero retCode posts nothing further, so the holder stays at loading
                        // with false.
                        if (response.getRetCode() == 0) {
                            mUpdateSettingLiveData.postSuccess();
                            mUpdateSettingLiveData.postValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        mUpdateSettingLiveData.postError();
                        mUpdateSettingLiveData.postValue(false);
                    }
                });
    }

    public LiveDataWithState<Boolean> getUpdateTimingSettingResult() {
        return mUpdateTimingSettingResult;
    }

    /**
     * 更新灭蚊机 开关
     */
    public void updateMosquitoIsOpen(Query3101And3102SettingBean mSettingBean) {
        // Sends only the on/off flag, converted with String.valueOf, and reports through the same
        // holder as the full save.
        final String loadingMsg = getApplication().getString(R.string.moving_room_device);

        getNetworkService().updateMosquitoOpen(getDeviceId(),String.valueOf(mSettingBean.getIsOpen()), getHttpRequestTag())

                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingMsg) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        mUpdateSettingLiveData.postLoading();
                        mUpdateSettingLiveData.postValue(false);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateSterWifiIsOpen:" + response);
                        if (response.getRetCode() == 0) {
                            mUpdateSettingLiveData.postSuccess();
                            mUpdateSettingLiveData.postValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        mUpdateSettingLiveData.postError();
                        mUpdateSettingLiveData.postValue(false);
                    }
                });
    }


    /**
     * Follows the same request pattern as the power switch but sends the mode, converted to a
     * string.
     */
    public void updateMosquitoMode(Query3101And3102SettingBean bean) {
        final String loadingMsg = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateMosquitoMode(getDeviceId(), String.valueOf(bean.getMode()), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingMsg) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        mUpdateSettingLiveData.postLoading();
                        mUpdateSettingLiveData.postValue(false);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateMosquitoMode:" + response);
                        if (response.getRetCode() == 0) {
                            mUpdateSettingLiveData.postSuccess();
                            mUpdateSettingLiveData.postValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        mUpdateSettingLiveData.postError();
                        mUpdateSettingLiveData.postValue(false);
                    }
                });
    }

    /**
     * Sends only the start time, read from the bean and converted with String.valueOf, and reports
     * through the shared settings holder.
     */
    public void updateMosquitoStartTime(Query3101And3102SettingBean bean) {
        final String loadingMsg = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateMosquitoStartTime(getDeviceId(), String.valueOf(bean.getStartTime()), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingMsg) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        mUpdateSettingLiveData.postLoading();
                        mUpdateSettingLiveData.postValue(false);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateMosquitoStartTime:" + response);
                        if (response.getRetCode() == 0) {
                            mUpdateSettingLiveData.postSuccess();
                            mUpdateSettingLiveData.postValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        mUpdateSettingLiveData.postError();
                        mUpdateSettingLiveData.postValue(false);
                    }
                });
    }

    /**
     * 删除单个定时
     */
    public void deleteTimeMosquito(AppointmentTimingBean bean) {
        // Deletes one timer by its number. The bean is captured by the observer so that its number
        // can be posted when the request ends.
        final String loadingMsg = getApplication().getString(R.string.deleting_device);
        getNetworkService().deleteTimer(getDeviceId(), bean.getNumber(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingMsg) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        mDeleteSingleTimingLiveData.postLoading();
                        // "-1" serves as the in-progress marker until a real number is posted.
                        mDeleteSingleTimingLiveData.postValue("-1");
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "deleteTimeMosquito:" + response);
                        if (response.getRetCode() == 0) {
                            mDeleteSingleTimingLiveData.postSuccess();
                            mDeleteSingleTimingLiveData.postValue(bean.getNumber());
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        mDeleteSingleTimingLiveData.postError();
                        // Success and error both post the same number, so observers must check the
                        // state to tell a completed delete from a failed one.
                        mDeleteSingleTimingLiveData.postValue(bean.getNumber());
                    }
                });
    }

    /**
     * Switches the feature using the home bean's isOpen flag. Only if the device accepts the
     * change does the same chain re-read the home page, so the screen gets fresh state without
     * waiting for the next poll tick.
     */
    public void featureSetMosquito(Device3101And3102HomeBean homeBean) {

        final String loadingMsg = getApplication().getString(R.string.moving_room_device);
        getNetworkService().setMosquitoFeature(getDeviceId(), String.valueOf(homeBean.getIsOpen()), getHttpRequestTag())
                .flatMap(jsonObjectDataResponse -> {
                    if (jsonObjectDataResponse.getRetCode() == 0) {
                        return getNetworkService().queryMosquitoHomepage(getDeviceMac(), getHttpRequestTag());
                    }
                    DataResponse<Device3101And3102HomeBean> homeBeanDataResponse = new DataResponse<>();
                    homeBeanDataResponse.setRetCode(-1);
                    return Observable.just(homeBeanDataResponse);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device3101And3102HomeBean>>(getBaseActivity(), true, loadingMsg) {

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device3101And3102HomeBean> response) {
                        LogUtils.debug(DEBUG_TAG, "featureSetMosquito:" + response);
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            final Device3101And3102HomeBean result = response.getResult();
                            // Fills in a missing countdown: when equipmentState is 0, isOpen is 1,
                            // singleWorkTime is non-empty and either time is 0 or startTime is
                            // empty, the start time is set to now and time is set from
                            // singleWorkTime. Example: singleWorkTime "30" with time 0 gives time
                            // 30 and a start time of the current moment in yyyy-MM-dd HH:mm:ss
                            // form.
                            if (result.getEquipmentState() == 0
                                    && result.getIsOpen() == 1 &&
                                    !TextUtils.isEmpty(result.getSingleWorkTime()) &&
                                    (result.getTime() == 0 || TextUtils.isEmpty(result.getStartTime()))) {
                                result.setStartTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                                // Integer.parseInt throws NumberFormatException when
                                // singleWorkTime is not a plain integer, and the snapshot is then
                                // not posted.
                                result.setTime(Integer.parseInt(result.getSingleWorkTime()));
                            }
                            // Posts to the same holder as the poll, so a later poll reply replaces
                            // this patched snapshot with the server's values.
                            mHomePageDataLiveData.postValue(response.getResult());
                        }
                    }
                });
    }

    /**
     * Adds or edits one timer in a single request. For an add, type is "0" and number is "0"; for
     * an edit, type is "1" and number is the bean's own number. The bean's start duration is sent
     * under the startTime key.
     */
    public void setMosquitoSubWiFiTiming(AppointmentTimingBean bean, boolean addWifiTiming) {
        final Map<String, Object> map = new HashMap<>();
        map.put("id", getDeviceId());
        map.put("type", addWifiTiming ? "0" : "1");
        map.put("number", addWifiTiming ? "0" : bean.getNumber());
        map.put("isOpen", bean.getIsOpen());
        map.put("startTime", bean.getStartDuration());
        map.put("openTime", bean.getOpenTime());
        map.put("week", bean.getWeek());

        final String loadingMsg = getApplication().getString(R.string.updating_home);

        getNetworkService().setMosquitoSub(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingMsg) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        mUpdateTimingSettingResult.postLoading();
                        mUpdateTimingSettingResult.setValue(false);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "setMosquitoSubWiFiTiming:" + response);
                        if (response.getRetCode() == 0) {
                            // The toast depends on the mode: an add shows the add-timing message
                            // and an edit shows the update message. Both toasts are skipped when
                            // no activity is attached, but the holder is still set to success and
                            // true.
                            if (getBaseActivity() != null) {
                                if (addWifiTiming) {
                                    if (getBaseActivity() != null) {
                                        getBaseActivity().getUiDelegate().showToastDialog(
                                                getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                                ToastDialog.Type.FINISH);
                                    }
                                } else {
                                    if (getBaseActivity() != null) {
                                        getBaseActivity().getUiDelegate().showToastDialog(
                                                getApplication().getString(R.string.update_home_successfully),
                                                ToastDialog.Type.FINISH);
                                    }
                                }
                            }
                            mUpdateTimingSettingResult.setSuccess();
                            mUpdateTimingSettingResult.setValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        // On failure only the error state is posted; the value stays false from
                        // the start of the request.
                        mUpdateTimingSettingResult.postError();
                    }
                });
    }

    /**
     * 更新、增加灭蚊机定时
     *
     * @param addWifiTiming true 为增加定时，否则为更新。
     */
    @Deprecated
    public void updateMosquitoWifiTiming(AppointmentTimingBean b, boolean addWifiTiming) {
        // Works on a copy made by clone. If clone throws AssertionError, a fresh bean is filled
        // with the five fields copied by hand, and the number set further down is applied to that
        // copy.
        AppointmentTimingBean wifiTiming;
        try {
            wifiTiming = b.clone();
        } catch (AssertionError ignore) {
            wifiTiming = new AppointmentTimingBean();
            wifiTiming.setNumber(b.getNumber());
            wifiTiming.setIsOpen(b.getIsOpen());
            wifiTiming.setOpenTime(b.getOpenTime());
            wifiTiming.setWeek(b.getWeek());
            wifiTiming.setStartDuration(b.getStartDuration());
        }
        final AppointmentTimingBean finalWifiTiming = wifiTiming;
        final String loadingMsg = getApplication().getString(R.string.moving_room_device);

        // Reads the stored timer list first, then rebuilds it and uploads the whole list in one
        // chained request, so the server receives the complete list rather than a single change.
        getNetworkService().queryMosquitoEquipment(getDeviceId(), getHttpRequestTag())
                .flatMap(dataResponse -> {
                    // A nonzero retCode short-circuits with a placeholder retCode -1 response, so
                    // no upload is attempted and onSuccess ignores the result.
                    if (dataResponse.getRetCode() != 0) {
                        DataResponse<JSONObject> failedResponse = new DataResponse<>();
                        failedResponse.setRetCode(-1);
                        return Observable.just(failedResponse);
                    }
                    final Query3101And3102SettingBean result = dataResponse.getResult();
                    final List<AppointmentTimingBean> mosquitoList = new ArrayList<>();
                    // Add mode renumbers the stored timers from 1 in list order and gives the new
                    // timer the next number. Example: stored numbers 2, 5 and 7 become 1, 2 and 3,
                    // and the new timer gets 4; with no stored timers it gets 1.
                    if (addWifiTiming) {
                        if (result.getMosquitoList() != null && result.getMosquitoList().size() > 0) {
                            int number = 1;
                            for (AppointmentTimingBean item : result.getMosquitoList()) {
                                item.setNumber(String.valueOf(number));
                                mosquitoList.add(item);
                                number++;
                            }
                        }
                        finalWifiTiming.setNumber(mosquitoList.size() == 0 ? "1" : String.valueOf(mosquitoList.size() + 1));
                    } else {
                        // Edit mode keeps every stored timer whose number differs from the edited
                        // one and drops the match. The edited copy is then appended at the end, so
                        // it moves from its old position to last place.
                        if (result.getMosquitoList() != null) {
                            for (AppointmentTimingBean item : result.getMosquitoList()) {
                                if (!item.getNumber().equals(finalWifiTiming.getNumber())) {
                                    mosquitoList.add(item);
                                }
                            }
                        }
                    }
                    // The rebuilt list is set on the fetched settings bean only so it can be
                    // serialized; the upload sends just the device id and this JSON list.
                    mosquitoList.add(finalWifiTiming);
                    result.setMosquitoList(mosquitoList);
                    final String json = GsonUtils.getInstance().getGson().toJson(result.getMosquitoList());
                    return getNetworkService().updateMosquitoSub(getDeviceId(), json, getHttpRequestTag());
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingMsg) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        mUpdateTimingSettingResult.postLoading();
                        mUpdateTimingSettingResult.setValue(false);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Success is handled the same way as in setMosquitoSubWiFiTiming: a
                        // mode-specific toast when an activity is attached, then success and true
                        // on the timing holder.
                        if (response.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                if (addWifiTiming) {
                                    if (getBaseActivity() != null) {
                                        getBaseActivity().getUiDelegate().showToastDialog(
                                                getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                                ToastDialog.Type.FINISH);
                                    }
                                } else {
                                    if (getBaseActivity() != null) {
                                        getBaseActivity().getUiDelegate().showToastDialog(
                                                getApplication().getString(R.string.update_home_successfully),
                                                ToastDialog.Type.FINISH);
                                    }
                                }
                            }
                            mUpdateTimingSettingResult.setSuccess();
                            mUpdateTimingSettingResult.setValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        // Failure posts only the error state, and the value stays false from the
                        // start of the request.
                        mUpdateTimingSettingResult.postError();
                    }
                });
    }
}

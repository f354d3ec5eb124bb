/*
 * Drives the screen for 3101/3102 devices by calling the network service and publishing results
 * into LiveDataWithState holders that the UI observes. From construction it polls homepage data
 * every 10 seconds by device MAC and posts each successful result to the homepage holder. The
 * on/off toggle then re-fetches the homepage only when the toggle succeeds. Open state, mode,
 * start time and the full settings all report through one shared Boolean holder, and timing
 * changes report through a second one. Deleting a single timing reports through a String holder
 * that carries the timing's number.
 */
package com.pritarel.smarthome.viewmodel.wp3101or3102;

import android.text.TextUtils;

import core.log.util.Logger;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.AppointmentTimingBean;
import com.pritarel.smarthome.bean.Device3101And3102HomeBean;
import com.pritarel.smarthome.bean.Query3101And3102SettingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.GsonUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

// 3101/3102 灭、驱蚊
public class Activity3101And3102ViewModel extends BaseGatewayViewModel<Object> {
    /**
     * Log tag passed to Logger in each onResponse, with the calling method's label prefixed to the
     * response.
     */
    private static final String DEBUG_TAG = "Activity3101And3102ViewModel";

    /**
     * Returns false for every call, so this device type opts out of the history-upload work that
     * the base gateway view model can run.
     */
    @Override
    public boolean uploadHistoryRunnable() {
        return false;
    }

    @Override
    public Object createRecordsTable(String[] dateList) {
        return null;
    }

    /**
     * Returns false whatever cache bean is passed in.
     */
    @Override
    public boolean computeSaveTime(Object himTableCacheBean) {
        return false;
    }

    /**
     * Fed by two paths: the periodic queryMosquitoHomepage and the re-query chained after
     * featureSetMosquito.
     */
    private final LiveDataWithState<Device3101And3102HomeBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * Holds the settings bean from queryMosquitoEquipment, with its id overwritten by this view
     * model's device id.
     */
    private final LiveDataWithState<Query3101And3102SettingBean> mQuerySettingLiveData = new LiveDataWithState<>();
    /**
     * Shared by updateMosquitoIsOpen, updateMosquitoMode, updateMosquitoStartTime and
     * updateMosquitoEquipment. Each posts false with loading state, then true with success or
     * false with error, so an observer cannot tell which call produced a value.
     */
    private final LiveDataWithState<Boolean> mUpdateSettingLiveData = new LiveDataWithState<>();

    /**
     * Result of timing saves: false while loading, true on success. An error only sets the error
     * state and posts no new value.
     */
    private final LiveDataWithState<Boolean> mUpdateTimingSettingResult = new LiveDataWithState<>();
    /**
     * Carries "-1" while a delete is in flight, then the deleted timing's number together with a
     * success or error state.
     */
    private final LiveDataWithState<String> mDeleteSingleTimingLiveData = new LiveDataWithState<>();

    /**
     * Kept so that restarting the poll can dispose the previous interval subscription first.
     */
    private Disposable mQueryHomeDataDisposable;

    /**
     * Polling starts here with zero initial delay, so the first homepage query fires right after
     * construction and then repeats every 10 seconds.
     */
    public Activity3101And3102ViewModel(@androidx.annotation.NonNull BaseActivity activity, DeviceInfo deviceInfo) {
        super(activity, deviceInfo);
        intervalGetHomeRealTimeData(0L, 10, TimeUnit.SECONDS);
    }

    //设置启停
    public void featureSetMosquito(Device3101And3102HomeBean deviceInfoBean) {
        // Sends the requested isOpen value. If that call returns retCode 0, queryHomepageIfSuccess
        // chains a homepage fetch, so onResponse below receives homepage data, not the raw
        // set-state reply.
        String hint = getApplication().getString(R.string.moving_room_device);
        getNetworkService().featureSetMosquitoState(getDeviceId(), String.valueOf(deviceInfoBean.getIsOpen()))
                .k2(this::queryHomepageIfSuccess)
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<Device3101And3102HomeBean>>(getBaseActivity(), true, hint) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResponse(DataResponse<Device3101And3102HomeBean> response) {
                        Logger.log(DEBUG_TAG, "featureSetMosquito:" + response);
                        // When the set-state call fails, queryHomepageIfSuccess supplies a
                        // response with retCode -1, and this check then skips posting.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            Device3101And3102HomeBean homePageBean = response.getResult();
                            // Covers the case where equipmentState is 0 and isOpen is 1 but no
                            // countdown has been reported yet. The code fills in a local
                            // countdown: start time is now and time is the parsed single work
                            // time, for example singleWorkTime "30" gives time 30.
                            if (homePageBean.getEquipmentState() == 0 && homePageBean.getIsOpen() == 1) {
                                // The countdown is filled only when a single work time exists and
                                // either time is 0 or startTime is empty, so a countdown the
                                // server already reports is left alone. singleWorkTime must parse
                                // as an int here.
                                if (!TextUtils.isEmpty(homePageBean.getSingleWorkTime()) &&
                                        (homePageBean.getTime() == 0 || TextUtils.isEmpty(homePageBean.getStartTime()))) {
                                    homePageBean.setStartTime(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                    homePageBean.setTime(Integer.parseInt(homePageBean.getSingleWorkTime()));
                                }
                            }
                            // Posts the same bean that may have been patched above, so observers
                            // see the locally filled startTime and time.
                            getHomePageDataLiveData().postValue(response.getResult());
                        }
                    }
                });
    }

    //删除单个定时
    public void deleteTimeMosquito(AppointmentTimingBean appointmentTimingBean) {
        // Asks the server to delete the timing identified by its number for this device, with a
        // progress dialog showing the deleting text.
        getNetworkService().deleteMosquitoTiming(getDeviceId(), appointmentTimingBean.getNumber())
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.deleting_device)) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // Loading plus the sentinel "-1" lets observers tell an in-flight delete
                        // apart from a finished one, whose value is the real number.
                        getDeleteSingleTimingLiveData().postLoading();
                        getDeleteSingleTimingLiveData().postValue("-1");
                    }

                    @Override
                    public void onResponse(DataResponse<JSONObject> response) {
                        Logger.log(DEBUG_TAG, "deleteTimeMosquito:" + response);
                        // A non-zero retCode posts nothing, so the holder stays at loading with
                        // "-1".
                        if (response.getRetCode() == 0) {
                            getDeleteSingleTimingLiveData().postSuccess();
                            // Posting the number on success lets the UI find which list entry to
                            // remove.
                            getDeleteSingleTimingLiveData().postValue(appointmentTimingBean.getNumber());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getDeleteSingleTimingLiveData().postError();
                        // The number is posted on error too, so the UI can find and restore the
                        // entry it tried to delete.
                        getDeleteSingleTimingLiveData().postValue(appointmentTimingBean.getNumber());
                    }
                });
    }

    public LiveDataWithState<String> getDeleteSingleTimingLiveData() {
        return mDeleteSingleTimingLiveData;
    }

    /**
     * Called on every poll tick and keyed by MAC, unlike the id-keyed setting calls. It passes
     * false to ResponseObserver, which differs from the true used by calls that show a hint, so
     * periodic refreshes show no hint text.
     */
    public void queryMosquitoHomepage() {
        getNetworkService().queryMosquitoHomepageData(getDeviceMac()).r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<Device3101And3102HomeBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResponse(DataResponse<Device3101And3102HomeBean> response) {
                        Logger.log(DEBUG_TAG, "queryMosquitoHomepage:" + response);
                        // A non-zero code or a null result leaves the holder's current value
                        // untouched, so the screen keeps the last good data.
                        if (response.getRetCode() == 0) {
                            if (response.getResult() != null) {
                                getHomePageDataLiveData().postValue(response.getResult());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only delegates to ResponseObserver; the homepage holder's state is not
                        // changed on failure.
                        super.onError(e);
                    }
                });
    }

    public LiveDataWithState<Query3101And3102SettingBean> getQuerySettingLiveData() {
        return mQuerySettingLiveData;
    }

    public LiveDataWithState<Device3101And3102HomeBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Boolean> getUpdateSettingLiveData() {
        return mUpdateSettingLiveData;
    }

    /**
     * Sends only isOpen for this device id. Like the mode and start-time updates, it posts loading
     * with false, then success with true. A non-zero retCode posts nothing, so the holder stays in
     * loading.
     */
    public void updateMosquitoIsOpen(Query3101And3102SettingBean settingBean) {
        String hint = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateMosquitoOpenState(getDeviceId(), String.valueOf(settingBean.getIsOpen())).r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, hint) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onResponse(DataResponse<JSONObject> response) {
                        Logger.log(DEBUG_TAG, "updateSterWifiIsOpen:" + response);
                        if (response.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    public void updateMosquitoMode(Query3101And3102SettingBean settingBean) {
        String hint = getApplication().getString(R.string.moving_room_device);
        // Same reporting pattern as updateMosquitoIsOpen, sending the mode value as a string.
        getNetworkService().updateMosquitoWorkMode(getDeviceId(), String.valueOf(settingBean.getMode())).r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, hint) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onResponse(DataResponse<JSONObject> response) {
                        Logger.log(DEBUG_TAG, "updateMosquitoMode:" + response);
                        if (response.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    public void updateMosquitoStartTime(Query3101And3102SettingBean settingBean) {
        String hint = getApplication().getString(R.string.moving_room_device);
        // Same reporting pattern, sending the settings bean's start time converted with
        // String.valueOf.
        getNetworkService().updateMosquitoStartupTime(getDeviceId(), String.valueOf(settingBean.getStartTime())).r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, hint) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onResponse(DataResponse<JSONObject> response) {
                        Logger.log(DEBUG_TAG, "updateMosquitoStartTime:" + response);
                        if (response.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit timeUnit) {
        // Disposing any earlier subscription first means repeated calls leave only one active
        // interval poll.
        if (null != mQueryHomeDataDisposable) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
        // Each interval emission is handed to onHomeRealTimeTick. Registering the disposable below
        // ties the poll to the same collection as the request subscriptions.
        mQueryHomeDataDisposable = Observable.interval(initialDelay, period, timeUnit)
                .D5(this::onHomeRealTimeTick);
        addDisposable(mQueryHomeDataDisposable);
    }

    /**
     * The tick count is ignored; every tick simply triggers one homepage query.
     */
    private void onHomeRealTimeTick(Long aLong) throws Exception {
        queryMosquitoHomepage();
    }

    public LiveDataWithState<Boolean> getUpdateTimingSettingResult() {
        return mUpdateTimingSettingResult;
    }

    public void queryMosquitoEquipment() {
        // Fetches the full settings for this device id. Unlike the updates, it posts only the
        // loading, success and error states plus the bean, with no Boolean placeholder.
        getNetworkService().queryMosquitoSetting(getDeviceId()).r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<Query3101And3102SettingBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getQuerySettingLiveData().postLoading();
                    }

                    @Override
                    public void onResponse(DataResponse<Query3101And3102SettingBean> response) {
                        Logger.log(DEBUG_TAG, "queryMosquitoEquipment:" + response);
                        if (response.getRetCode() == 0) {
                            getQuerySettingLiveData().postSuccess();
                            // The result's id is replaced with getDeviceId() before posting, so
                            // the posted bean carries this view model's device id.
                            response.getResult().setId(getDeviceId());
                            getQuerySettingLiveData().postValue(response.getResult());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getQuerySettingLiveData().postError();
                    }
                });
    }

    @Deprecated
    public void updateMosquitoWifiTiming(AppointmentTimingBean appointmentTimingBean, boolean isSubWiFi) {
        AppointmentTimingBean copyAppointMentTiming;
        try {
            copyAppointMentTiming = appointmentTimingBean.clone();
        } catch (CloneNotSupportedException e) {
            // If clone throws, a manual copy keeps the number, isOpen, openTime, week and
            // startTime fields.
            copyAppointMentTiming = new AppointmentTimingBean();
            copyAppointMentTiming.setNumber(appointmentTimingBean.getNumber());
            copyAppointMentTiming.setIsOpen(appointmentTimingBean.getIsOpen());
            copyAppointMentTiming.setOpenTime(appointmentTimingBean.getOpenTime());
            copyAppointMentTiming.setWeek(appointmentTimingBean.getWeek());
            copyAppointMentTiming.setStartTime(appointmentTimingBean.getStartTime());
        }

        String hint = getApplication().getString(R.string.moving_room_device);

        //保存定时信息
        AppointmentTimingBean finalCopyAppointMentTiming = copyAppointMentTiming;
        getNetworkService().queryMosquitoSetting(getDeviceId())
                .k2(response -> saveMosquitoTiming(isSubWiFi, finalCopyAppointMentTiming, response))
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, hint) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateTimingSettingResult().postLoading();
                        getUpdateTimingSettingResult().setValue(false);
                    }

                    @Override
                    public void onResponse(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                // The toast depends on the flag: when isSubWiFi is false it shows
                                // the update-success text, and when true it shows the
                                // add-timing-success text.
                                if (!isSubWiFi) {
                                    if (getBaseActivity() != null) {
                                        getBaseActivity().getUiDelegate().showToast(
                                                getApplication().getString(R.string.update_home_successfully),
                                                ToastDialog.Type.FINISH);
                                    }
                                } else {
                                    if (getBaseActivity() != null) {
                                        getBaseActivity().getUiDelegate().showToast(
                                                getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                                ToastDialog.Type.FINISH);
                                    }
                                }
                            }
                            getUpdateTimingSettingResult().setSuccess();
                            getUpdateTimingSettingResult().setValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // Failure sets only the error state; the false value posted on subscribe
                        // stays.
                        getUpdateTimingSettingResult().postError();
                    }
                });
    }

    /**
     * Sends one timing as form fields instead of merging a whole list. With isOperationTiming true
     * it sends type "0" and number "0". With false it sends type "1" and the bean's own number,
     * for example "3".
     */
    public void setMosquitoSubWiFiTiming(AppointmentTimingBean timingBean, boolean isOperationTiming) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", getDeviceId());
        params.put("type", isOperationTiming ? "0" : "1");
        params.put("number", !isOperationTiming ? timingBean.getNumber() : "0");
        params.put("isOpen", timingBean.getIsOpen());
        params.put("startTime", timingBean.getStartTime());
        params.put("openTime", timingBean.getOpenTime());
        params.put("week", timingBean.getWeek());

        getNetworkService().setMosquitoTiming(params).r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                        getApplication().getString(R.string.updating_home)) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateTimingSettingResult().postLoading();
                        getUpdateTimingSettingResult().setValue(false);
                    }

                    @Override
                    public void onResponse(DataResponse<JSONObject> response) {
                        Logger.log(DEBUG_TAG, "setMosquitoSubWiFiTiming:" + response);
                        if (response.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                // The toast choice follows the flag: false (editing a numbered
                                // timing) shows the update text, and true shows the
                                // add-timing-success text.
                                if (!isOperationTiming) {
                                    if (getBaseActivity() != null) {
                                        getBaseActivity().getUiDelegate().showToast(
                                                getApplication().getString(R.string.update_home_successfully),
                                                ToastDialog.Type.FINISH);
                                    }
                                } else {
                                    if (getBaseActivity() != null) {
                                        getBaseActivity().getUiDelegate().showToast(
                                                getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                                ToastDialog.Type.FINISH);
                                    }
                                }
                            }
                            getUpdateTimingSettingResult().setSuccess();
                            getUpdateTimingSettingResult().setValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // As in the deprecated path, an error leaves the false value set during
                        // subscribe and only flags the error state.
                        getUpdateTimingSettingResult().postError();
                    }
                });
    }

    //合并已有定时列表与当前定时后提交保存
    private ObservableSource<DataResponse<JSONObject>> saveMosquitoTiming(boolean isSubWiFi, AppointmentTimingBean nowSaveTiming, DataResponse<Query3101And3102SettingBean> response) throws Exception {
        // Returns the save request for the merged list when the settings query succeeded.
        // Otherwise it returns a response carrying retCode -1 built locally, so the observer's
        // retCode check skips its success branch.
        if (response.getRetCode() == 0) {
            Query3101And3102SettingBean settingBean = response.getResult();
            List<AppointmentTimingBean> totalSaveList = new ArrayList<>();

            // The add path renumbers the fetched timings 1..n in list order and gives the new
            // timing n+1. For example, existing numbers "2" and "5" become "1" and "2", and the
            // new one becomes "3". A null or empty list gives the new timing "1".
            if (isSubWiFi) {
                int i = 1;
                if (settingBean.getMosquitoList() != null && settingBean.getMosquitoList().size() > 0) {
                    for (AppointmentTimingBean appointmentTimingBean : settingBean.getMosquitoList()) {
                        // setNumber rewrites the fetched beans in place before they are collected
                        // into the new list.
                        appointmentTimingBean.setNumber(String.valueOf(i));
                        totalSaveList.add(appointmentTimingBean);
                        i++;
                    }
                }

                nowSaveTiming.setNumber(String.valueOf(i));
            } else {
                // The edit path drops every fetched timing whose number equals the saved one, then
                // appends the saved one at the end. Editing "2" in "1","2","3" gives the order
                // "1","3","2". If no number matches, the timing is simply added.
                if (settingBean.getMosquitoList() != null)
                    for (AppointmentTimingBean wifiTiming : settingBean.getMosquitoList()) {
                        if (!wifiTiming.getNumber().equals(nowSaveTiming.getNumber())) {
                            totalSaveList.add(wifiTiming);
                        }
                    }

            }

            totalSaveList.add(nowSaveTiming);
            settingBean.setMosquitoList(totalSaveList);

            // The merged list is serialized with Gson into a JSON string, which is the form
            // saveMosquitoTimingList receives.
            String timingStr = GsonUtils.getInstance().getGson().toJson(settingBean.getMosquitoList());

            return getNetworkService().saveMosquitoTimingList(getDeviceId(), timingStr);
        }
        DataResponse<JSONObject> errorResponse = new DataResponse<>();
        errorResponse.setRetCode(-1);
        return Observable.l3(errorResponse);
    }

    //设置成功后才查询首页数据
    private ObservableSource<DataResponse<Device3101And3102HomeBean>> queryHomepageIfSuccess(DataResponse<JSONObject> response) throws Exception {
        // Re-fetches homepage data by MAC only after a zero retCode, so featureSetMosquito's
        // observer sees fresh device state.
        if (response.getRetCode() == 0) {
            return getNetworkService().queryMosquitoHomepageData(getDeviceMac());
        } else {
            // A failed set call gets a homepage-typed response with retCode -1, so the chain keeps
            // its type and the observer's retCode check skips posting.
            DataResponse<Device3101And3102HomeBean> errorResponse = new DataResponse<>();
            errorResponse.setRetCode(-1);
            return Observable.l3(errorResponse);
        }
    }

    public void updateMosquitoEquipment(Query3101And3102SettingBean settingBean) {
        // Sends the whole settings bean in one request: start time, isOpen, mode, and the timing
        // list serialized as a JSON string under "mosquito".
        Map<String, Object> params = new HashMap<>();
        params.put("id", getDeviceId());
        params.put("startTime", settingBean.getStartTime());
        params.put("isOpen", settingBean.getIsOpen());
        params.put("mode", settingBean.getMode());
        params.put("mosquito", GsonUtils.getInstance().getGson().toJson(settingBean.getMosquitoList()));

        getNetworkService().updateMosquitoSetting(params).r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.updating_home)) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // Reports through the same Boolean holder as the single-field updates, so
                        // screens watching it react to this call too.
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onResponse(DataResponse<JSONObject> response) {
                        Logger.log(DEBUG_TAG, "updateMosquitoEquipment:" + response);
                        if (response.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }
}

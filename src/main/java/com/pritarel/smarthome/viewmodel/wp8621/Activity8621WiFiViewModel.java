/*
 * Drives a WiFi feeder screen. From construction it polls home-page data every 10 seconds and
 * publishes it to a LiveDataWithState, and it exposes commands for manual feeding, resetting the
 * water change, toggling feeding and equipment status, and adding, editing or deleting timers.
 * Each command calls the network service, hands its subscription to addDisposable and reports
 * through alert tips or a LiveData state. Timer changes end with queryBleyEquipment, which
 * republishes the settings LiveData. Manual feeding and the water reset first check the latest
 * polled data, so they refuse until a poll has succeeded and while equipment state is 1.
 */
package com.pritarel.smarthome.viewmodel.wp8621;

import common.utils.log.Logger;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.bean.Device8621SettingsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.utils.rx.RxSchedulers;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity8621WiFiViewModel extends
        com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel<Object> {

    private static final String DEBUG_TAG = "Activity8621WiFiViewModel";

    /**
     * Latest home-page data; written only by the polling query and read by deviceOfflineTips to
     * gate commands.
     */
    private final LiveDataWithState<Device8621HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();

    /**
     * Timer and feeding settings, replaced after each successful queryBleyEquipment.
     */
    private final LiveDataWithState<Device8621SettingsBean> mSettingsLiveData = new LiveDataWithState<>();

    /**
     * Carries loading, success or error for a manual feed; success is posted only on return code
     * 0.
     */
    private final LiveDataWithState<Boolean> mManualFeedLiveData = new LiveDataWithState<>();

    /**
     * Handle of the running poll, kept so a restart can dispose the old interval before starting
     * another.
     */
    private Disposable mQueryHomeDataDisposable;

    public Activity8621WiFiViewModel(@androidx.annotation.NonNull BaseActivity activity, BaseGatewayViewModel.DeviceInfo censusDevice) {
        super(activity, censusDevice);
        // Polling starts at construction: the first tick comes with no delay, then one every 10
        // seconds, and each tick calls queryBleyHomepage.
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * These base-class record hooks return false, false and null for this device.
     */
    @Override
    public boolean uploadHistoryRunnable() {
        return false;
    }

    @Override
    public boolean computeSaveTime(Object object) {
        return false;
    }

    @Override
    public Object createRecordsTable(String[] value) {
        return null;
    }

    /**
     * Observers read the three state holders through these getters, while the view model itself
     * posts to them.
     */
    public LiveDataWithState<Device8621HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Device8621SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public LiveDataWithState<Boolean> getManualFeedLiveData() {
        return mManualFeedLiveData;
    }

    public void addBleySub(Device8621SettingsBean.BleyBean bleyBean) {
        // Seven slots hold the six keys set here plus the number added in buildAddBleyRequest.
        // Type 0 marks an add, whereas modifyBleySub sends type 1 to the same saveBleySub call.
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", getDeviceId());
        map.put("type", "0");
        map.put("isOpen", bleyBean.getIsOpen());
        map.put("frequency", bleyBean.getFrequency());
        map.put("openTime", bleyBean.getOpenTime());
        map.put("week", bleyBean.getWeek());
        // Fetches the current timers first, because the new timer's number depends on the existing
        // ones; the lambda hands the response and the prepared map to buildAddBleyRequest.
        getNetworkService()
                .queryBleyEquipment(getDeviceId())
                .k2(response -> buildAddBleyRequest(map, response))
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Each request's subscription goes to addDisposable, the same registry the
                        // polling handle joins.
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_FAIL), ToastDialog.Type.ERROR);
                    }

                    @Override
                    public void onResult(DataResponse<JSONObject> jsonObjectDataResponse) {
                        // On code 0 the timers are re-queried so the settings LiveData shows the
                        // new one; any other code or a null response shows no tip.
                        if (jsonObjectDataResponse != null && jsonObjectDataResponse.getRetCode() == 0) {
                            queryBleyEquipment();
                            showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * Numbers the new timer one above the highest existing number and submits it.
     */
    private ObservableSource buildAddBleyRequest(Map<String, Object> map, DataResponse<Device8621SettingsBean> response) throws Exception {
        // When the settings query fails, no timer is saved.
        if (response.getRetCode() == 0) {
            List<Device8621SettingsBean.BleyBean> bleyBeans = response.getResult().getBleyList();
            String number;
            if (!isEmpty(bleyBeans)) {
                // Sorting numerically rather than as strings makes the last element the highest
                // number. For numbers 0, 2 and 10 a string sort would end with 2, while this one
                // ends with 10, so the new timer gets 11. A non-numeric number makes parseInt
                // throw NumberFormatException.
                Collections.sort(bleyBeans, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                number =
                        String.valueOf(Integer.parseInt(bleyBeans.get(bleyBeans.size() - 1).getNumber()) + 1);
            } else {
                // The first timer on a device is numbered 0.
                number = "0";
            }
            map.put("number", number);
            return getNetworkService().saveBleySub(map);
        }
        // A response with code -1 takes the place of the save call; addBleySub's onResult acts
        // only on code 0, so no success tip or refresh follows.
        DataResponse<JSONObject> dataResponse = new DataResponse<>();
        dataResponse.setRetCode(-1);
        return Observable.l3(dataResponse);
    }

    /**
     * Deletes the timer with the given number, then re-queries the timers on code 0 so the
     * settings LiveData drops it.
     */
    public void deleteTimeBley(String number) {
        getNetworkService().deleteTimeBley(getDeviceId(), number)
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL), ToastDialog.Type.ERROR);
                    }

                    @Override
                    public void onResult(DataResponse<JSONObject> jsonObjectDataResponse) {
                        // The response is logged before it is checked; a null response or a
                        // non-zero code shows no tip.
                        Logger.log(DEBUG_TAG, jsonObjectDataResponse);
                        if (jsonObjectDataResponse != null) {
                            if (jsonObjectDataResponse.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                                queryBleyEquipment();
                            }
                        }
                    }
                });
    }

    /**
     * Called once per interval tick; the tick value is ignored.
     */
    private void onIntervalTick(Long along) throws Exception {
        queryBleyHomepage();
    }

    /**
     * 设备是否离线提示
     * @return 返回ture提示在线，否则离线
     */
    private boolean deviceOfflineTips() {
        // Null means no poll has succeeded yet, and that case is treated like offline: the same
        // warning is shown and false is returned.
        Device8621HomeDataBean wp8621HomePageBean = getHomePageDataLiveData().getValue();
        if (wp8621HomePageBean != null) {
            // Equipment state 1 counts as offline in this check; any other state passes.
            if (wp8621HomePageBean.getEquipmentState() == 1) {
                showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
                return false;
            }
        } else {
            showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
            return false;
        }
        return true;
    }

    /**
     * 实时获取WiFi喂食器的首页数据
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Disposing the old handle first keeps at most one polling stream held by this field.
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
        Observable<Long> observable = Observable.interval(initialDelay, period, unit);
        mQueryHomeDataDisposable = observable.D5(data -> onIntervalTick(data));
        // Also registered with addDisposable, alongside the request subscriptions.
        addDisposable(mQueryHomeDataDisposable);
    }

    private void queryBleyHomepage() {
        // Queries by MAC, unlike the settings calls, which use the device id.
        getNetworkService()
                .queryBleyHomepage(getDeviceMac())
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<Device8621HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onResult(DataResponse<Device8621HomeDataBean> data) {
                        Logger.log(DEBUG_TAG, data);
                        // Only code 0 with a non-null result updates the LiveData; otherwise
                        // observers keep the last value that was posted.
                        if (data.getRetCode() == 0) {
                            Device8621HomeDataBean result = data.getResult();
                            if (result != null) {
                                getHomePageDataLiveData().postValue(result);
                            }
                        }
                    }
                });
    }

    /**
     * 一键投喂
     */
    public void manualFeed() {
        // Stops before any request when the device looks offline; the warning has already been
        // shown by then.
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService()
                .manualFeed(getDeviceMac())
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                        // Loading is posted as soon as the request is subscribed, before any
                        // response arrives.
                        getManualFeedLiveData().postLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getManualFeedLiveData().postError();
                    }

                    @Override
                    public void onResult(DataResponse<JSONObject> command) {
                        Logger.log(DEBUG_TAG, command);
                        if (command != null) {
                            if (command.getRetCode() == 0) {
                                getManualFeedLiveData().postSuccess();
                                return;
                            }
                        }
                        // A null response or a non-zero code ends in error, the same as a
                        // transport failure.
                        getManualFeedLiveData().postError();
                    }
                });
    }

    public void updateBleyFeedIsOpen(boolean isOpen) {
        // The flag is sent as the string 1 or 0.
        String feedIsOpen = isOpen ? "1" : "0";
        getNetworkService()
                .updateBleyFeedIsOpen(getDeviceId(), feedIsOpen)
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        showAlertDlgTips(getApplication().getString(R.string.update_failed), ToastDialog.Type.ERROR);
                    }

                    @Override
                    public void onResult(DataResponse<JSONObject> jsonObjectDataResponse) {
                        Logger.log(DEBUG_TAG, jsonObjectDataResponse);
                        if (jsonObjectDataResponse != null) {
                            if (jsonObjectDataResponse.getRetCode() == 0) {
                                // Only code 0 shows a success tip; other codes show nothing, and
                                // the settings are not re-queried here.
                                showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the device's timers and settings by device id and posts them on code 0 with a non-null
     * result; addBleySub, modifyBleySub and deleteTimeBley call it after a success.
     */
    public void queryBleyEquipment() {
        getNetworkService()
                .queryBleyEquipment(getDeviceId())
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<Device8621SettingsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors go only to the ResponseObserver superclass, so the settings
                        // LiveData keeps its last value.
                        super.onError(e);
                    }

                    @Override
                    public void onResult(DataResponse<Device8621SettingsBean> data) {
                        Logger.log(DEBUG_TAG, data);
                        if (data.getRetCode() == 0) {
                            Device8621SettingsBean result = data.getResult();
                            if (result != null) {
                                getSettingsLiveData().postValue(result);
                            }
                        }
                    }
                });
    }

    /**
     * 重置换水
     */
    public void resetChangeWater() {
        // Same offline gate as manualFeed.
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService()
                .resetChangeWater(getDeviceMac())
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.reset_operate)) {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        showAlertDlgTips(getApplication().getString(R.string.reset_failed), ToastDialog.Type.ERROR);
                    }

                    @Override
                    public void onResult(DataResponse<JSONObject> jsonObjectDataResponse) {
                        Logger.log(DEBUG_TAG, jsonObjectDataResponse);
                        if (jsonObjectDataResponse != null) {
                            if (jsonObjectDataResponse.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.reset_success), ToastDialog.Type.FINISH);
                            }
                        }
                    }
                });
    }

    /**
     * status goes out as its decimal string, for example 3 becomes "3", and isOpen goes out as 1
     * or 0.
     */
    public void updateBleyEquipment(int status, boolean isOpen) {
        String feedStatus = isOpen ? "1" : "0";
        getNetworkService()
                .updateBleyEquipment(getDeviceId(), String.valueOf(status), feedStatus)
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        showAlertDlgTips(getApplication().getString(R.string.update_failed), ToastDialog.Type.ERROR);
                    }

                    @Override
                    public void onResult(DataResponse<JSONObject> jsonObjectDataResponse) {
                        Logger.log(DEBUG_TAG, jsonObjectDataResponse);
                        if (jsonObjectDataResponse != null) {
                            if (jsonObjectDataResponse.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            }
                        }
                    }
                });
    }

    /**
     * true routes to addBleySub, which assigns a new number; false routes to modifyBleySub, which
     * keeps the bean's own number.
     */
    public void updateBleySub(Device8621SettingsBean.BleyBean bleyBean, boolean isUBleyAdd) {
        if (isUBleyAdd) {
            addBleySub(bleyBean);
        } else {
            modifyBleySub(bleyBean);
        }
    }

    /**
     * Keeps the bean's existing number so the save targets that timer, so no prior timer query is
     * needed, unlike addBleySub.
     */
    public void modifyBleySub(Device8621SettingsBean.BleyBean bleyBean) {
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", getDeviceId());
        map.put("type", "1");
        map.put("isOpen", bleyBean.getIsOpen());
        map.put("frequency", bleyBean.getFrequency());
        map.put("openTime", bleyBean.getOpenTime());
        map.put("week", bleyBean.getWeek());
        map.put("number", bleyBean.getNumber());
        getNetworkService().saveBleySub(map)
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        showAlertDlgTips(getApplication().getString(R.string.update_failed), ToastDialog.Type.ERROR);
                    }

                    @Override
                    public void onResult(DataResponse<JSONObject> o) {
                        Logger.log(DEBUG_TAG, o);
                        if (o != null) {
                            if (o.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                                // Re-queries so the settings LiveData reflects the edit.
                                queryBleyEquipment();
                            }
                        }
                    }
                });
    }
}

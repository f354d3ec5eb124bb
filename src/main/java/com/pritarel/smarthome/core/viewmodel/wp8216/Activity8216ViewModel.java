/*
 * Drives a device screen that reaches the device either over Bluetooth or through the server, and
 * hands every result to the activity as LiveData. The constructor picks the connection type from
 * the device status and starts either a Bluetooth connection or server queries; it also uploads
 * any locally stored records. From then on, lifecycle and connection observers start device reads
 * and a home-data poll that runs between resume and pause. Bluetooth replies reach
 * characteristicChange as hex-string arrays and are parsed into home data, settings, schedules and
 * history records. Most public schedule methods first check isOnline and then branch on
 * mDeviceConnectType, which queryEquipmentOne can change later. Readings go to the server in
 * chunks of 30; a chunk whose upload ends in a business error, a non-network error or disposal is
 * kept in a local table until the next upload.
 */
package com.pritarel.smarthome.core.viewmodel.wp8216;

import logging.LogUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.core.bean.Query8218HomeBean;
import com.pritarel.smarthome.core.bean.QueryPhotoEquipmentBean;
import com.pritarel.smarthome.core.bean.Records8215Table;
import com.pritarel.smarthome.core.bean.UploadRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkException;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Extends LastBaseViewModel with Object as its data type. The network service, sendDataToDevice,
 * isConnected, addDisposable, the main handler and the device identity used throughout are all
 * inherited.
 */
public class Activity8216ViewModel extends LastBaseViewModel<Object> {
    private final static String TAG = Activity8216ViewModel.class.getSimpleName();

    private final static int UPLOAD_RECORD_INTERVAL_TIME = 5;

    /**
     * 设备连接类型
     */
    private Constant.VSON_DEVICE_CONNECT_TYPE mDeviceConnectType = Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT;
    /**
     * 预约设置
     */
    private final List<QueryPhotoEquipmentBean.AppointBean> mAppointList = new ArrayList<>();

    /**
     * Receives home readings from three sources: Bluetooth "ab" replies, the server home-page
     * poll, and the most recent detail records. Each post is a freshly built bean, never an update
     * of the previous one.
     */
    private final LiveDataWithState<Query8218HomeBean> mHomeBeanLiveData = new LiveDataWithState<>();
    //2.4G
    private final LiveDataWithState<QueryPhotoEquipmentBean> mQuerySettingsLiveData = new LiveDataWithState<>();
    //BLE
    private final LiveDataWithState<SettingsBean> mBleSettingsLiveData = new LiveDataWithState<>();
    /**
     * Receives the status value passed to lampEquipment after the server accepts it. That is the
     * state before the toggle, not the value that was sent.
     */
    private final LiveDataWithState<Integer> mLightOnLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Integer> mBrightnessLiveData = new LiveDataWithState<>();
    /**
     * Stays null until queryEquipmentOne succeeds. While it is null, isOnline returns false in
     * 2.4G mode, so every schedule operation on that route is refused.
     */
    private final LiveDataWithState<EquipmentInfoBean> mEquipmentOneLiveData = new LiveDataWithState<>();
    /**
     * Set to loading when a Bluetooth history read starts. It becomes success when there is
     * nothing to upload or every chunk has been emitted, and error if the chunk stream fails.
     */
    private final LiveDataWithState<Boolean> mSaveHistoryLiveData = new LiveDataWithState<>();
    /**
     * Receives a copy of mAppointList when a Bluetooth appointment listing reaches its "ff"
     * terminator, so clearing the working list later leaves the posted list unchanged.
     */
    private final MutableLiveData<List<QueryPhotoEquipmentBean.AppointBean>> mAppointLiveData = new MutableLiveData<>();

    /**
     * Takes -1 once a Bluetooth set command has been sent, a hex value from a "bb" reply, the
     * schedule number after a server add or modify succeeds, and 0 when a server add fails.
     */
    private final LiveDataWithState<Integer> mSetAppointStatusLiveData = new LiveDataWithState<>();
    /**
     * Takes -1 once a Bluetooth delete has been sent, 1 after a server delete succeeds, and 0 when
     * a server delete fails.
     */
    private final LiveDataWithState<Integer> mDeleteAppointStatusLiveData = new LiveDataWithState<>();

    /**
     * Collects the 14-field "cc" history replies that arrive between a 5-field start reply and a
     * 4-field end reply.
     */
    protected final List<String[]> mHisRecordsList = new ArrayList<>();

    /**
     * Holds the running home-data poll. intervalGetHomeRealTimeData disposes it before starting a
     * new one, so at most one poll runs at a time.
     */
    private Disposable mQueryHomeDataDisposable;
    /**
     * When true, a new Bluetooth connection resets the device to factory settings instead of
     * reading realtime data, settings and history.
     */
    private boolean mFirstAdd = false;

    /**
     * The order of the checks below matters. Each check after the if/else reads the connection
     * type it has just set, so device status "3" only starts a Bluetooth connection, while any
     * other status queries both the settings and the equipment info from the server.
     */
    public Activity8216ViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel model) {
        super(baseActivity, model);

        // Read before the connection observer is registered, because observeForever can call that
        // observer at once with the current connection value, and the observer branches on this
        // flag.
        mFirstAdd = model.isFirstAdd();

        // Ties the home-data poll to the activity: resume starts it and pause stops it.
        baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);

        // observeForever is not bound to a lifecycle owner, so this observer receives connection
        // changes whatever state the activity is in.
        getBleConnectStatus().observeForever(mDeviceConnectionObserver);

        // Only the exact string "3" selects Bluetooth. Any other status, null included, selects
        // 2.4G.
        if ("3".equals(model.getDeviceStatus())) {
            setDeviceConnectType(Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT);
            deviceBleConnection();
        } else {
            setDeviceConnectType(Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4);
        }

        if (getDeviceConnectType() != Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
            queryPhotoEquipment();
        }

        // Stored records are uploaded only when a network is available; otherwise they stay in the
        // local table until a later construction.
        if (NetworkUtils.isNetworkAvailable(baseActivity)) {
            uploadDbRecords(getDeviceMac());
        }

        // If this query succeeds with status "0", it also starts a poll every 15 seconds. That
        // poll is replaced by the 10-second poll the next time the activity resumes.
        if (Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4 == getDeviceConnectType()) {
            queryEquipmentOne();
        }
    }

    public LiveDataWithState<Query8218HomeBean> getHomepageBeanLiveData() {
        return mHomeBeanLiveData;
    }

    public LiveDataWithState<QueryPhotoEquipmentBean> getSettingsLiveData() {
        return mQuerySettingsLiveData;
    }

    public LiveDataWithState<SettingsBean> getBleSettingsLiveData() {
        return mBleSettingsLiveData;
    }

    public LiveDataWithState<Integer> getBrightnessLiveData() {
        return mBrightnessLiveData;
    }

    public LiveDataWithState<Integer> getLightOnLiveData() {
        return mLightOnLiveData;
    }

    public LiveDataWithState<EquipmentInfoBean> getEquipmentOneLiveData() {
        return mEquipmentOneLiveData;
    }

    public LiveDataWithState<Boolean> getSaveHistoryLiveData() {
        return mSaveHistoryLiveData;
    }

    public MutableLiveData<List<QueryPhotoEquipmentBean.AppointBean>> getAppointLiveData() {
        return mAppointLiveData;
    }

    public LiveDataWithState<Integer> getSetAppointStatusLiveData() {
        return mSetAppointStatusLiveData;
    }

    public LiveDataWithState<Integer> getDeleteAppointStatusLiveData() {
        return mDeleteAppointStatusLiveData;
    }

    public Constant.VSON_DEVICE_CONNECT_TYPE getDeviceConnectType() {
        return mDeviceConnectType;
    }

    public void setDeviceConnectType(Constant.VSON_DEVICE_CONNECT_TYPE deviceConnectType) {
        this.mDeviceConnectType = deviceConnectType;
    }

    /**
     * Events other than resume and pause are ignored. Because resume restarts the poll with an
     * initial delay of 0, returning to the screen refreshes the home data at once.
     */
    private final LifecycleObserver mCurLifecycleObserver = (LifecycleEventObserver) (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            startIntervalHomePage();
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            stopIntervalHomePage();
        }
    };

    /**
     * Only a true value does anything; a disconnect is ignored. The device time is synced first.
     * Normal devices then get a realtime read immediately, a settings request after 200 ms and a
     * history read after 1500 ms, all posted on the main handler. A first-add device, or any
     * device in debug mode, gets a factory reset after 500 ms instead.
     */
    private final Observer<Boolean> mDeviceConnectionObserver = deviceConnect -> {
        if (deviceConnect) {
            syncDeviceTime();
            if (!mFirstAdd && !AppContext.debugMode) {
                readRealtimeData();
                getMainHandler().postDelayed(this::requestDeviceSettings, 200);
                getMainHandler().postDelayed(() -> {
                    // Loading is posted before the read starts; the "cc" end reply in
                    // characteristicChange later turns it into success.
                    getSaveHistoryLiveData().postLoading();
                    readHistory(0);
                }, 1500);
            } else {
                getMainHandler().postDelayed(this::resetFactory, 500);
            }
        }
    };

    /**
     * 查询设置信息
     */
    public void queryPhotoEquipment() {
        // The settings LiveData changes only when retCode is 0 and a result is present; any other
        // response leaves the last value in place. bindUntilEvent ends the request if the activity
        // is destroyed.
        getNetworkService().queryPhotoEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryPhotoEquipmentBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<QueryPhotoEquipmentBean> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            getSettingsLiveData().postValue(response.getResult());
                        }
                    }
                });
    }

    /**
     * 查询设备信息
     */
    public void queryEquipmentOne() {
        // The result is a raw JsonObject, and a bean is built only when it contains an "id" field.
        // The name, mac, type and status fields are then read as strings into an
        // EquipmentInfoBean, which isOnline depends on.
        Observable<DataResponse<JsonObject>> observable = getNetworkService().queryEquipmentOne(getDeviceId(), getHttpRequestTag());
        observable.compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JsonObject>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<JsonObject> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null && response.getResult().get("id") != null) {
                            String deviceId = response.getResult().get("id").getAsString();
                            String name = response.getResult().get("name").getAsString();
                            String mac = response.getResult().get("mac").getAsString();
                            String type = response.getResult().get("type").getAsString();
                            String status = response.getResult().get("status").getAsString();
                            EquipmentInfoBean equipmentInfoBean = new EquipmentInfoBean();
                            equipmentInfoBean.setDeviceId(deviceId);
                            equipmentInfoBean.setName(name);
                            equipmentInfoBean.setMac(mac);
                            equipmentInfoBean.setType(type);
                            equipmentInfoBean.setStatus(status);

                            getEquipmentOneLiveData().postValue(equipmentInfoBean);

                            // Status "0" is also the value isOnline treats as online. Reaching it
                            // forces 2.4G mode and polls the server home page immediately and then
                            // every 15 seconds.
                            if ("0".equals(status)) {
                                setDeviceConnectType(Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4);
                                intervalGetHomeRealTimeData(0, 15, TimeUnit.SECONDS);
                            }
                        }
                    }
                });
    }

    /**
     * 切换灯的开关状态
     *
     * @param status 当前状态，发送时取反
     */
    public void lampEquipment(int status) {
        // The server receives the inverse of the current state: 0 becomes "1", and any other
        // value, such as 1 or 2, becomes "0". After success a refresh event is posted on EventBus
        // 2 seconds later as a one-element string array.
        getNetworkService().lampEquipment(String.valueOf(status == 0 ? 1 : 0), getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<DataResponse>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<DataResponse> response) {
                        if (response.getRetCode() == 0) {
                            getLightOnLiveData().postValue(status);
                            //刷新首页数据
                            getMainHandler().postDelayed(() -> EventBus.getDefault()
                                    .post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"}), 2000);
                        }
                    }
                });
    }

    /**
     * 设置设备亮度
     *
     * @param value 亮度值
     */
    public void updateEquipmentBrightness(int value) {
        // The brightness LiveData is updated only after the server returns retCode 0, and it
        // receives the requested value rather than one read back from the device.
        getNetworkService().updateEquipmentBrightness(getDeviceId(), String.valueOf(value), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<DataResponse>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<DataResponse> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getBrightnessLiveData().postValue(value);
                        }
                    }
                });
    }

    //更改离线时间
    public void updatePhotoEquipment(int offlineSavingTime) {
        // Returns without any request or feedback when offline. In Bluetooth mode, online means
        // the base connection state, so this server call can still be skipped for a device that is
        // otherwise reachable.
        if (!isOnline()) {
            return;
        }

        String msg = getApplication().getString(R.string.moving_room_device);
        Map<String, Object> map = new HashMap<>(3);
        map.put("", getDeviceId());
        map.put("name", getDeviceInfo().getDeviceName());
        map.put("offlineSavingTime", String.valueOf(offlineSavingTime));
        getNetworkService().updatePhotoEquipment(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), true, msg) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Besides the DESTROY binding, the subscription is also given to the base
                        // class's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        LogUtils.debug(TAG, "updatePhotoEquipment " + response);
                        if (response.getRetCode() == 0) {
                            // The change is merged into the cached settings. If none have been
                            // loaded yet, a new bean carrying only the offline time is posted.
                            QueryPhotoEquipmentBean photoEquipmentBean = getSettingsLiveData().getValue();
                            if (photoEquipmentBean == null) {
                                photoEquipmentBean = new QueryPhotoEquipmentBean();
                            }
                            photoEquipmentBean.setOfflineSavingTime(String.valueOf(offlineSavingTime));
                            getSettingsLiveData().postValue(photoEquipmentBean);
                        }
                    }
                });
    }

    /**
     * 设置定时主开关
     */
    public void updateTimingIsOpen(int isOpen) {
        // On success this only shows a toast; the cached settings LiveData is not updated with the
        // new switch value.
        String msg = getApplication().getString(R.string.moving_room_device);
        Observable<DataResponse<JSONObject>> dataResponseObservable = getNetworkService().updateEywOpen(
                getDeviceId(),
                String.valueOf(isOpen),
                getHttpRequestTag());
        dataResponseObservable.compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, msg) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(TAG, "updateTimingIsOpen:" + response);
                        if (response.getRetCode() == 0 && getBaseActivity() != null) {
                            getBaseActivity().getUiDelegate().showToastDialog(
                                    getApplication().getString(R.string.update_device_success),
                                    ToastDialog.Type.FINISH);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 删除一个定时设置
     *
     * @param appointBean 设置
     * @return 是否发送成功
     */
    public boolean deleteTimingSetting(QueryPhotoEquipmentBean.AppointBean appointBean) {
        // Bluetooth deletes by the numeric index parsed from the bean, and a non-numeric number
        // throws NumberFormatException. 2.4G returns true as soon as the server request is
        // started, so the real outcome arrives through the delete-status LiveData.
        if (!isOnline()) {
            return false;
        }

        if (getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
            return deleteAppoint(Integer.parseInt(appointBean.getNumber()));
        } else if (getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
            deleteTimeWaterValve(appointBean.getNumber());
            return true;
        }

        return false;
    }

    /**
     * 修改一个定时设置
     *
     * @param appointBean 设置
     * @return 是否发送成功
     */
    public boolean modifySingleTimingSettings(QueryPhotoEquipmentBean.AppointBean appointBean) {
        // As with deletion, the 2.4G branch returns true once the request starts; the outcome is
        // posted to the set-status LiveData when the server answers.
        if (!isOnline()) {
            return false;
        }

        if (getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
            return setAppoint(appointBean);
        } else if (getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
            modifyTimingToServer(appointBean);
            return true;
        }

        return false;
    }

    /**
     * 设备是否在线
     * 增加2.4G的状态的判断
     *
     * @return true 在线，false 离线
     */
    public boolean isOnline() {
        // In 2.4G mode, online means that equipment info has been loaded and its status is exactly
        // "0". For example, before queryEquipmentOne returns, the value is null and the result is
        // false. Other connection types fall back to the base isConnected.
        if (getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
            if (getEquipmentOneLiveData().getValue() == null) {
                return false;
            }

            return "0".equals(getEquipmentOneLiveData().getValue().getStatus());
        }

        return isConnected();
    }

    /**
     * 修改或添加一个定时设置，序号为-1时为添加
     *
     * @param appointBean 预约定时
     * @return 是否发送成功
     */
    public boolean modifyTimingSetting(QueryPhotoEquipmentBean.AppointBean appointBean) {
        // Works on a clone, so assigning a number for an add does not change the caller's bean. A
        // clone failure is rethrown as an unchecked exception.
        if (!isOnline()) {
            return false;
        }

        QueryPhotoEquipmentBean.AppointBean tempBean;
        try {
            tempBean = appointBean.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }

        // Any number other than "-1" is a modification. modifySingleTimingSettings checks isOnline
        // again before sending.
        if (!"-1".equals(tempBean.getNumber())) {//修改预约定时
            return modifySingleTimingSettings(tempBean);
        } else {//添加预约定时
            if (getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
                // A Bluetooth add is sent with index 0, whereas the server route computes the next
                // free number from the existing schedules.
                tempBean.setNumber("0");
                return setAppoint(tempBean);
            } else if (getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
                addTimingToServer(tempBean);
                return true;
            }
            return false;
        }
    }

    /**
     * 修改服务器上的定时设置
     *
     * @param appointBean 设置
     */
    private void modifyTimingToServer(QueryPhotoEquipmentBean.AppointBean appointBean) {
        String msg = getApplication().getString(R.string.moving_room_device);
        // The map is built with type "1" for a modification. On success the schedule number is
        // posted and the settings are queried again, so the list shown matches the server.
        Observable<DataResponse<JSONObject>> dataResponseObservable = getNetworkService().updateBeywSub(getUploadServerTimingMap(appointBean, false), getHttpRequestTag());
        dataResponseObservable
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, msg) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(TAG, "modifyTimingToServer " + response);
                        if (response.getRetCode() == 0) {
                            //重新刷新当前设置
                            getSetAppointStatusLiveData().postValue(Integer.parseInt(appointBean.getNumber()));
                            queryPhotoEquipment();
                        }
                    }
                });
    }

    /**
     * 添加一个定时设置
     *
     * @param appointBean 设置
     */
    private void addTimingToServer(QueryPhotoEquipmentBean.AppointBean appointBean) {
        // Chains two requests: it first fetches the current settings to find the highest schedule
        // number, then sends the add using that number plus one. The bean passed in is mutated, so
        // the number posted on success is the assigned one.
        String msg = getApplication().getString(R.string.moving_room_device);
        Observable<DataResponse<QueryPhotoEquipmentBean>> queryPhotoEquipmentBeanObservable = getNetworkService().queryPhotoEquipment(getDeviceId(), getHttpRequestTag());
        queryPhotoEquipmentBeanObservable
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(new Function<DataResponse<QueryPhotoEquipmentBean>, Observable<DataResponse<JSONObject>>>() {
                    @Override
                    public Observable<DataResponse<JSONObject>> apply(DataResponse<QueryPhotoEquipmentBean> response) throws Exception {
                        if (response.getRetCode() == 0) {
                            List<QueryPhotoEquipmentBean.AppointBean> beywSub = response.getResult().getBeywSub();
                            String maxNumber = "0";
                            if (!ScheduleUtils.isListEmpty(beywSub)) {
                                // Sorts by the parsed integer rather than the string, so numbers
                                // "9" and "10" give a maximum of 10, not 9.
                                Collections.sort(beywSub, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                                //升序排列后，取最后一个
                                maxNumber = beywSub.get(beywSub.size() - 1).getNumber();
                            }
                            // Example: existing numbers 3, 1 and 7 sort to 1, 3, 7, so the new
                            // schedule gets 8. An empty or null list keeps "0", so the first
                            // schedule gets 1.
                            appointBean.setNumber(String.valueOf(Integer.parseInt(maxNumber) + 1));

                            return getNetworkService().updateBeywSub(getUploadServerTimingMap(appointBean, true), getHttpRequestTag());
                        } else {
                            // A synthetic response with retCode -1 keeps the stream's type, and
                            // onSuccess then skips its work because the code is not 0.
                            DataResponse<JSONObject> dataResponse = new DataResponse<>();
                            dataResponse.setRetCode(-1);
                            return Observable.just(dataResponse);
                        }
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, msg) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(TAG, "addTimingToServer " + response);
                        if (response.getRetCode() == 0) {
                            //重新刷新当前设置
                            getSetAppointStatusLiveData().postValue(Integer.parseInt(appointBean.getNumber()));
                            // The settings are queried again one second after success rather than
                            // immediately.
                            getMainHandler().postDelayed(() -> queryPhotoEquipment(), 1000);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        // 0 on the set-status LiveData marks a failed add; success posts the
                        // assigned number.
                        getSetAppointStatusLiveData().postValue(0);
                    }
                });
    }

    /**
     * Builds the request body for both add and modify. type "0" means add and "1" means modify,
     * and the schedule fields are copied from the bean as they are.
     */
    private Map<String, Object> getUploadServerTimingMap(QueryPhotoEquipmentBean.AppointBean appointBean, boolean isAdd) {
        Map<String, Object> map = new HashMap<>();
        map.put("", getDeviceId());
        map.put("type", isAdd ? "0" : "1");
        map.put("number", appointBean.getNumber());
        map.put("isOpen", appointBean.getIsOpen());
        map.put("openTime", appointBean.getOpenTime());
        map.put("endTime", appointBean.getEndTime());
        map.put("", appointBean.getWeek());
        return map;
    }

    /**
     * 蓝牙方式删除所有定时设置
     *
     * @return 执行结果
     */
    private boolean deleteAllBeywSubBt() {
        // Posts loading and then -1 only when the command was actually handed to the device. A
        // false return leaves the delete-status LiveData unchanged.
        boolean realDelete = sendDataToDevice(new byte[]{});
        if (realDelete) {
            getDeleteAppointStatusLiveData().postLoading();
            getDeleteAppointStatusLiveData().postValue(-1);
        }
        return realDelete;
    }

    /**
     * 删除所有
     *
     * @return 执行结果
     */
    public boolean deleteAllBeywSub() {
        // Like the single-schedule methods, the 2.4G branch returns true when the request starts,
        // not when it succeeds.
        if (!isOnline()) {
            return false;
        }
        if (getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
            return deleteAllBeywSubBt();
        } else if (getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
            deleteAllBeywSubWifi();
            return true;
        }

        return false;
    }

    /**
     * 删除所有定时任务
     */
    public void deleteAllBeywSubWifi() {
        // On success the cached settings lose their schedule list before they are posted again, so
        // observers see an empty schedule set without a re-query. The delete status then gets 1,
        // or 0 on error.
        String msg = getApplication().getString(R.string.deleting_device);
        Observable<DataResponse<JSONObject>> dataResponseObservable = getNetworkService().deleteAllBeywSub(getDeviceId(), getHttpRequestTag());
        dataResponseObservable
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, msg) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(TAG, response);
                        if (response.getRetCode() == 0) {
                            QueryPhotoEquipmentBean queryPhotoEquipmentBean = getSettingsLiveData().getValue();
                            if (queryPhotoEquipmentBean != null) {
                                queryPhotoEquipmentBean.setBeywSub(null);
                                getSettingsLiveData().postValue(queryPhotoEquipmentBean);
                            }
                            getDeleteAppointStatusLiveData().postValue(1);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getDeleteAppointStatusLiveData().postValue(0);
                    }
                });
    }

    /**
     * 查询最近详细纪录
     */
    public void queryMostRecentlyDetailRecords() {
        // Fetches the latest detail records using the local UTC offset. It seeds the throttle that
        // saveOneRecord reads and rebuilds a home bean from typed values. Data type 2 maps to
        // temperature, 3 to humidity, 13 to level and 15 to battery; type 12 and unknown types are
        // ignored.
        Observable<DataResponse<MostRecentlyDetailRecordsBean>> dataResponseObservable = getNetworkService().queryMostRecentlyDetailRecords(DateUtils.getUtcTimeZoneOffset(), getDeviceMac(), getHttpRequestTag());
        dataResponseObservable
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<MostRecentlyDetailRecordsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<MostRecentlyDetailRecordsBean> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            List<MostRecentlyDetailRecordsBean.RecordsListBean> recordsListBeans =
                                    response.getResult().getRecordsList();
                            if (!ScheduleUtils.isListEmpty(recordsListBeans)) {
                                // The first entry's time becomes the last save time, so
                                // saveOneRecord waits at least five minutes from that moment
                                // before uploading a Bluetooth reading.
                                long firstTime = DateUtils.parseTimeMillis(recordsListBeans.get(0).getTime(), "yyyy-MM-dd HH:mm:ss");
                                PrefsUtils.putPref(getBaseActivity(), getDeviceId(), "8215_last_record_save_time", firstTime);
                                Query8218HomeBean bean = new Query8218HomeBean();
                                for (MostRecentlyDetailRecordsBean.RecordsListBean recordBean : recordsListBeans) {
                                    String value = recordBean.getValue();
                                    switch (recordBean.getDataType()) {
                                        case 2:
                                            bean.setTemp(Float.parseFloat(value));
                                            break;
                                        case 3:
                                            bean.setHumidity(Float.parseFloat(value));
                                            break;
                                        case 12:
                                            break;
                                        case 13:
                                            // Level and battery arrive as decimal strings and are
                                            // truncated, not rounded: "87.9" becomes 87.
                                            bean.setLevel((int) Float.parseFloat(value));
                                            break;
                                        case 15:
                                            bean.setBattery((int) Float.parseFloat(value));
                                            break;
                                    }
                                }

                                getHomepageBeanLiveData().postValue(bean);
                            }
                        }
                    }
                });
    }

    /**
     * 首页定时获取，2.4G走服务器，蓝牙读取实时数据
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Disposing the previous poll first keeps at most one timer alive. The connection type is
        // read on every tick, so a switch to 2.4G takes effect without a restart.
        // Observable.interval ticks on RxJava's computation scheduler, and Bluetooth ticks are
        // skipped while the device is disconnected.
        stopIntervalHomePage();

        mQueryHomeDataDisposable = Observable.interval(initialDelay, period, unit)
                .subscribe(aLong -> {
                    if (getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
                        queryBeybPhotoHomePage();
                    } else if (isConnected()) {
                        readRealtimeData();
                    }
                });

        addDisposable(mQueryHomeDataDisposable);
    }

    /**
     * 查询首页数据
     */
    public void queryBeybPhotoHomePage() {
        // Copies only humidity, temperature, level, battery and backlight into a fresh bean
        // instead of posting the server object as it is.
        getNetworkService().queryPhotoHomePage(
                        getDeviceMac(),
                        getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8218HomeBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8218HomeBean> response) {
                        LogUtils.debug("Activity8218ViewModel", response);
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            Query8218HomeBean legacyBean = response.getResult();
                            if (legacyBean != null) {
                                Query8218HomeBean bean = new Query8218HomeBean();
                                bean.setHumidity(legacyBean.getHumidity());
                                bean.setTemp(legacyBean.getTemp());
                                bean.setLevel(legacyBean.getLevel());
                                bean.setBattery(legacyBean.getBattery());
                                bean.setBackLightOnOff(legacyBean.getBackLightOnOff());
                                bean.setBackLightOnOff(legacyBean.getBackLightOnOff());
                                getHomepageBeanLiveData().postValue(bean);
                            }
                        }
                    }
                });
    }

    /**
     * 停止定时查询首页数据
     */
    public void stopIntervalHomePage() {
        // Nulling the field after disposing keeps repeated stops harmless and lets the next start
        // create a new timer.
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * Starts polling immediately and then every 10 seconds. The 15-second poll from
     * queryEquipmentOne is replaced by this one.
     */
    public void startIntervalHomePage() {
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * Left empty: history replies are handled in characteristicChange under the "cc" key.
     */
    @Override
    public void historyDataReply(String[] appCommandData) {
    }

    @Override
    public boolean computeSaveTime(Object data) {
        return false;
    }

    /**
     * 处理设备通过BLE返回的数据
     */
    @Override
    public void characteristicChange(String[] appCommandData) {
        // The base class sees every reply first. After that, element 0 is the command key and
        // decides the handling; unknown keys are ignored. An "ac" reply triggers a new realtime
        // read, while "ba" and "ae" trigger a new settings request.
        super.characteristicChange(appCommandData);

        String key = appCommandData[0];
        switch (key) {
            case "ab":
                parseHomeData(appCommandData);
                break;
            case "ac":
                readRealtimeData();
                break;
            case "ba":
            case "ae":
                requestDeviceSettings();
                break;
            case "af":
                parseSettingsData(appCommandData);
                break;
            case "bb":
            case "bc":
                // A set or delete reply re-reads the appointment list first, then posts the status
                // carried in the reply.
                readAppoint();
                handleModifyTimingSettings(appCommandData);
                break;
            case "bd":
                instructAppointReply(appCommandData);
                break;
            case "cc":
                // History replies are told apart only by their field count: 5 starts a new batch,
                // 14 is one record, and 4 ends the batch. Any other length is ignored.
                int strNum = appCommandData.length;
                if (strNum == 5) {
                    mHisRecordsList.clear();
                } else if (strNum == 14) {
                    mHisRecordsList.add(appCommandData);
                } else if (strNum == 4) {
                    LogUtils.debug(TAG, "读取历史数据完成");

                    if (ScheduleUtils.isListEmpty(mHisRecordsList)) {
                        getSaveHistoryLiveData().postSuccess();
                    } else {
                        // doDelete is false because these records came from the device, not from
                        // the local table, so nothing should be deleted locally.
                        groupingUploadFeedRecords(parseRecords(mHisRecordsList), false);
                    }
                }
                break;
        }
    }

    @Override
    public Object instructDataToRealtimeData(String[] appCommandData) {
        return null;
    }

    /**
     * 读取实时数据
     *
     * @return 是否发送成功
     */
    @Override
    public boolean readRealtimeData() {
        // The reply, if the device sends one, arrives later through characteristicChange. The
        // return value only says whether the command was handed over.
        byte[] bytes = new byte[]{};
        return sendDataToDevice(bytes);
    }

    /**
     * 读取设置
     *
     * @return 是否发送成功
     */
    public boolean requestDeviceSettings() {
        byte[] bytes = new byte[]{};
        return sendDataToDevice(bytes);
    }

    /**
     * 查看定时设置
     *
     * @return true 成功
     */
    public boolean readTimingSettings() {
        if (!isOnline()) {
            return false;
        }

        if (getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
            return readAppoint();
        } else if (getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
            queryPhotoEquipment();
            return true;
        }
        return false;
    }

    /**
     * 设置保存数据时间
     *
     * @param time 保存时间
     * @return 是否发送成功
     */
    public boolean setSaveIntervalTime(int time) {
        byte[] bytes = new byte[]{};
        return sendDataToDevice(bytes);
    }

    /**
     * 设置定时主开关
     *
     * @param masterSwitch 开关值
     * @return 是否发送成功
     */
    public boolean setAppointSwitch(int masterSwitch) {
        // Only the low byte of masterSwitch is sent, so 1 and 257 both produce 0x01.
        byte[] bytes = new byte[]{-70, (byte) (masterSwitch & 0xFF)};
        return sendDataToDevice(bytes);
    }

    /**
     * 设置预约定时
     *
     * @param appointBean 设置
     * @return 是否发送成功
     */
    public boolean setAppoint(QueryPhotoEquipmentBean.AppointBean appointBean) {
        // The number, isOpen, startTime and the two parts of openTime must all be numeric, and
        // openTime must contain a colon. Otherwise parsing throws before anything is sent. For
        // example, "08:30" gives hour 8 and minute 30.
        int index = Integer.parseInt(appointBean.getNumber());
        int status = Integer.parseInt(appointBean.getIsOpen());
        int week = ScheduleUtils.weekStringToValue(appointBean.getWeek());
        String[] time = appointBean.getOpenTime().split(":");
        int hour = Integer.parseInt(time[0]);
        int minute = Integer.parseInt(time[1]);
        int delayTime = Integer.parseInt(appointBean.getStartTime());
        byte[] bytes = new byte[]{};

        boolean result = sendDataToDevice(bytes);
        // Loading and then -1 signal that the command is pending; the final status comes later in
        // a "bb" reply.
        if (result) {
            getSetAppointStatusLiveData().postLoading();
            getSetAppointStatusLiveData().postValue(-1);
        }

        return result;
    }

    /**
     * 删除设置
     *
     * @param index 下标
     * @return 是否发送成功
     */
    public boolean deleteAppoint(int index) {
        byte[] bytes = new byte[]{};
        boolean result = sendDataToDevice(bytes);

        if (result) {
            getDeleteAppointStatusLiveData().postLoading();
            getDeleteAppointStatusLiveData().postValue(-1);
        }
        return result;
    }

    /**
     * 查询预约定时设置
     *
     * @return 是否发送成功
     */
    public boolean readAppoint() {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 设置定时主开关
     *
     * @return 是否发送成功
     */
    public boolean setAppointMainSwitch(int masterSwitch) {
        // Routes the master switch: Bluetooth sends a device command, and 2.4G calls the server,
        // which reports only through a toast.
        if (!isOnline()) {
            return false;
        }

        if (getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
            return setAppointSwitch(masterSwitch);
        } else if (getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
            updateTimingIsOpen(masterSwitch);
            return true;
        }

        return false;
    }

    /**
     * 删除服务器上的一个定时设置
     *
     * @param id 定时序号
     */
    public void deleteTimeWaterValve(String id) {
        // Deletes one server schedule by its number. On success the settings are queried again and
        // 1 is posted; on error 0 is posted.
        String msg = getApplication().getString(R.string.deleting_device);
        Observable<DataResponse<JSONObject>> dataResponseObservable =
                getNetworkService().deleteSubDevice2(getDeviceId(), id, getHttpRequestTag());
        dataResponseObservable
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, msg) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(TAG, response);
                        if (response.getRetCode() == 0) {
                            queryPhotoEquipment();
                            getDeleteAppointStatusLiveData().postValue(1);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getDeleteAppointStatusLiveData().postValue(0);
                    }
                });
    }

    public boolean setMode(int mode) {
        // As in setAppointSwitch, only the low byte of mode is sent.
        byte[] bytes = new byte[]{-83, (byte) (mode & 0xFF)};
        return sendDataToDevice(bytes);
    }

    public boolean setParameter(int liquidLevel, int sprayVol) {
        byte[] bytes = new byte[]{};
        return sendDataToDevice(bytes);
    }

    /**
     * 计算开始时间到结束时间的间隔（秒），时间格式为 HH:mm
     *
     * @return 间隔秒数，解析失败返回-1
     */
    public static long calculateStartEndTimeInterval(String startTime, String endTime) {
        // Both times are placed on today's date, and the seconds and milliseconds of now cancel
        // out in the subtraction. For example, 08:00 to 09:30 gives 5400. Equal times count as a
        // full day, 86400. An end before the start wraps to the next day: 22:00 to 06:00 gives
        // -57600 + 86400 = 28800. Any parse failure returns -1.
        long interval = -1L;
        try {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(new Date());
            startCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startTime.split(":")[0]));
            startCalendar.set(Calendar.MINUTE, Integer.parseInt(startTime.split(":")[1]));
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(new Date());
            endCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endTime.split(":")[0]));
            endCalendar.set(Calendar.MINUTE, Integer.parseInt(endTime.split(":")[1]));
            interval = (endCalendar.getTime().getTime() - startCalendar.getTime().getTime()) / 1000L;
            if (interval == 0L) {
                return 86400L;
            }
            //结束时间早于开始时间时算作第二天
            if (interval < 0L) {
                interval += 86400L;
            }
        } catch (Exception e) {
        }
        return interval;
    }

    private void parseHomeData(String[] appCommandData) {
        // Needs at least 8 fields. Temperature and humidity are 16-bit hex values split over two
        // fields and divided by 10: "01" and "0f" give 0x010f = 271, which becomes 27.1. Level,
        // backlight and battery are single hex fields. The bean is posted, then offered to the
        // five-minute upload throttle.
        if (appCommandData == null || appCommandData.length < 8) {
            return;
        }
        Query8218HomeBean bean = new Query8218HomeBean();
        bean.setTemp(Integer.parseInt(appCommandData[1] + appCommandData[2], 16) / 10F);
        bean.setHumidity(Integer.parseInt(appCommandData[3] + appCommandData[4], 16) / 10F);
        bean.setLevel(Integer.parseInt(appCommandData[5], 16));
        bean.setBackLightOnOff(Integer.parseInt(appCommandData[6], 16));
        bean.setBattery(Integer.parseInt(appCommandData[7], 16));

        getHomepageBeanLiveData().postValue(bean);
        saveOneRecord(bean);
    }

    /**
     * Needs at least 5 fields. The save interval spans fields 1 and 2: "00" and "3c" give 60. The
     * master switch and the appointment count are single hex fields.
     */
    private void parseSettingsData(String[] appCommandData) {
        if (appCommandData == null || appCommandData.length < 5) {
            return;
        }
        SettingsBean settingsBean = new SettingsBean();
        settingsBean.setSaveIntervalValue(Integer.parseInt(appCommandData[1] + appCommandData[2], 16));
        settingsBean.setAppointMaster(Integer.parseInt(appCommandData[3], 16));
        settingsBean.setAppointCount(Integer.parseInt(appCommandData[4], 16));

        getBleSettingsLiveData().postValue(settingsBean);
    }

    private void handleModifyTimingSettings(String[] appCommandData) {
        if ("bb".equals(appCommandData[0])) {
            // Field 2 of a "bb" reply is posted as the set status, parsed from hex: "01" posts 1.
            getSetAppointStatusLiveData().postValue(Integer.parseInt(appCommandData[2], 16));
        } else if ("".equals(appCommandData[0])) {
            getDeleteAppointStatusLiveData().postValue(Integer.parseInt(appCommandData[2], 16));
        }
    }

    /**
     * Needs at least 3 fields. Field 2 decides what the reply means: "ff" ends a listing and posts
     * a copy of the accumulated list, the entry branch parses one appointment, and any other value
     * clears the list so that a new listing starts empty.
     */
    private void instructAppointReply(String[] appCommandData) {
        if (appCommandData == null || appCommandData.length < 3) {
            return;
        }

        if ("ff".equals(appCommandData[2])) {
            getAppointLiveData().postValue(new ArrayList<>(mAppointList));
        } else if ("".equals(appCommandData[2])) {
            QueryPhotoEquipmentBean.AppointBean appointBean = new QueryPhotoEquipmentBean.AppointBean();
            appointBean.setNumber(String.valueOf(Integer.parseInt(appCommandData[3], 16)));
            appointBean.setIsOpen(String.valueOf(Integer.parseInt(appCommandData[4], 16)));
            int week = Integer.parseInt(appCommandData[5], 16);
            appointBean.setWeek(ScheduleUtils.toWeekString(week));

            int startHour = Integer.parseInt(appCommandData[6], 16);
            int startMinute = Integer.parseInt(appCommandData[7], 16);
            int startSecond = Integer.parseInt(appCommandData[8], 16);
            appointBean.setOpenTime(ScheduleUtils.formatClock(startHour, startMinute, startSecond));

            // Four hex fields are joined into one 32-bit value and parsed as a long, so values
            // above Integer.MAX_VALUE still fit. For example, "00", "00", "0e" and "10" give
            // 0x00000e10 = 3600.
            long startTime = Long.parseLong(
                    appCommandData[9] + appCommandData[10] + appCommandData[11] + appCommandData[12], 16);
            appointBean.setStartTime(String.valueOf(startTime));
            mAppointList.add(appointBean);
        } else {
            mAppointList.clear();
        }
    }

    /**
     * Sends the records as one JSON array. saveToDb keeps them locally on a business error, on any
     * error that is not a NetworkException, and from doOnDispose when the upload is disposed, for
     * example by the DESTROY binding. A NetworkException failure does not save them here.
     */
    private void realUploadRecords(List<UploadRecordBean> feedRecords) {
        Gson gson = GsonUtils.getInstance().getGson();
        String content = gson.toJson(feedRecords);
        getNetworkService().saveRecords(content, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .doOnDispose(() -> saveToDb(feedRecords))
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        LogUtils.debug(TAG, "realUploadRecords: " + content);
                    }

                    @Override
                    public void onBusinessError(int businessCode, String message) {
                        saveToDb(feedRecords);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!(e instanceof NetworkException)) {
                            saveToDb(feedRecords);
                        }
                    }
                });
    }

    /**
     * Uploads at most one reading per device every five minutes, using a per-device preference as
     * the clock. For example, with a last save at 12:00:00, a reading at 12:04:59 is skipped and
     * one at 12:05:00 is uploaded. Only temperature and humidity are sent, and the time is stored
     * as soon as the upload starts, not when it succeeds.
     */
    private void saveOneRecord(Query8218HomeBean bean) {
        long lastSaveTime = (long) PrefsUtils.getPref(getBaseActivity(), getDeviceId(), "8215_last_record_save_time", 0L);
        long nowTime = DateUtils.getCurrentTimeMillis();
        if (nowTime - lastSaveTime >= 5 * 60 * 1000) {
            List<UploadRecordBean> list = new ArrayList<>();
            String time = DateUtils.formatMillis(nowTime, "yyyy-MM-dd HH:mm:ss");
            list.add(new UploadRecordBean("2", getDeviceMac(), String.valueOf(bean.getTemp()), time, getBaseActivity()));
            list.add(new UploadRecordBean("3", getDeviceMac(), String.valueOf(bean.getHumidity()), time, getBaseActivity()));
            realUploadRecords(list);

            PrefsUtils.putPref(getBaseActivity(), getDeviceId(), "8215_last_record_save_time", nowTime);
        }
    }

    private List<UploadRecordBean> parseRecords(List<String[]> strList) {
        // Each record with at least 14 fields becomes three beans that share one time and
        // location. Temperature comes from fields 9 and 10 and humidity from fields 11 and 12,
        // each divided by 10, and field 13 becomes data type 12. Null or shorter records are
        // skipped.
        String[] location = getLatLongitude();
        List<UploadRecordBean> list = new ArrayList<>();
        for (String[] record : strList) {
            if (record != null) {
                if (record.length >= 14) {
                    String time = getRecordDate(record);
                    list.add(new UploadRecordBean(
                            "2", getDeviceMac(),
                            String.valueOf(Integer.parseInt(record[9] + record[10], 16) / 10F),
                            time,
                            location[0],
                            location[1]));
                    list.add(new UploadRecordBean(
                            "3", getDeviceMac(),
                            String.valueOf(Integer.parseInt(record[11] + record[12], 16) / 10F),
                            time,
                            location[0],
                            location[1]));
                    list.add(new UploadRecordBean(
                            "12", getDeviceMac(),
                            String.valueOf(Integer.parseInt(record[13], 16)),
                            time,
                            location[0],
                            location[1]));
                }
            }
        }

        return list;
    }

    /**
     * Values are merged into one row only while consecutive beans share a time. The beans (t1
     * temperature, t1 humidity, t2 temperature) give two rows, and a time that reappears after
     * another time starts a new row. Both builders emit each record's beans together, which keeps
     * one reading in one row.
     */
    private void saveToDb(List<UploadRecordBean> feedRecords) {
        if (!ScheduleUtils.isListEmpty(feedRecords)) {
            Records8215Table records8215Table = null;
            for (UploadRecordBean uploadRecordBean : feedRecords) {
                long time = DateUtils.parseTimeMillis(uploadRecordBean.getTime(), "yyyy-MM-dd HH:mm:ss");
                // The values of one reading lie side by side with its time, and fill one row: saving
                // it again replaces that row, as the insert has given it its id.
                if (records8215Table == null || records8215Table.getTime() != time) {
                    records8215Table = new Records8215Table();
                    records8215Table.setMac(getDeviceMac());
                    records8215Table.setTime(time);
                }

                switch (uploadRecordBean.getDataType()) {
                    case "2":
                        records8215Table.setTemperature(Float.valueOf(uploadRecordBean.getValue()));
                        break;
                    case "3":
                        records8215Table.setHumidity(Float.valueOf(uploadRecordBean.getValue()));
                        break;
                    case "12":
                        records8215Table.setMove(Integer.parseInt(uploadRecordBean.getValue()));
                        break;
                }

                RecordQueryUtils.saveRecord(records8215Table);
            }
        }
    }

    /**
     * 上传服务器
     *
     * @param deviceMac 设备MAC
     */
    private void uploadDbRecords(String deviceMac) {
        // Rebuilds upload beans from the stored rows. Temperature and humidity are always
        // included, while data type 12 is added with value "1" only when the row's move field is
        // non-zero. The rows are deleted as the upload begins; chunks whose upload fails are
        // written back through saveToDb.
        List<Records8215Table> records = RecordQueryUtils.findRecords8215ByMac(deviceMac);
        if (!ScheduleUtils.isListEmpty(records)) {
            List<UploadRecordBean> list = new ArrayList<>();
            for (Records8215Table record : records) {
                String time = DateUtils.formatMillis(record.getTime(), "yyyy-MM-dd HH:mm:ss");
                list.add(new UploadRecordBean(
                        "2", deviceMac,
                        String.valueOf(record.getTemperature()),
                        time,
                        getBaseActivity()));
                list.add(new UploadRecordBean(
                        "3", deviceMac,
                        String.valueOf(record.getHumidity()),
                        time,
                        getBaseActivity()));
                if (record.getMove() != 0) {
                    list.add(new UploadRecordBean(
                            "12", deviceMac,
                            "1",
                            time,
                            getBaseActivity()));
                }
            }
            groupingUploadFeedRecords(list, true);
        }
    }


    /**
     * Uploads the records in chunks of 30. zip pairs each chunk with an interval tick, so chunks
     * go out about 500 ms apart. For example, 65 records make chunks 0–30, 30–60 and 60–65, sent
     * at roughly 0.5, 1.0 and 1.5 seconds. Success is posted once all chunks are emitted, not when
     * their uploads finish. An empty list posts success at once.
     */
    private void groupingUploadFeedRecords(List<UploadRecordBean> feedRecords, boolean doDelete) {
        if (!ScheduleUtils.isListEmpty(feedRecords)) {
            final List<UploadRecordBean> finalFeedRecords = new ArrayList<>(feedRecords);
            // The caller's list is emptied, and the chunks are sublist views of the private copy
            // instead.
            feedRecords.clear();
            if (doDelete) {
                RecordQueryUtils.deleteRecords8215ByMac(getDeviceMac());
            }
            Observable.zip(
                            Observable.<List<UploadRecordBean>>create(emitter -> {
                                int totalSize = finalFeedRecords.size();
                                int chunkSize = 30;
                                // Ceiling division: 65 records give (65 + 29) / 30 = 3 chunks, and
                                // 60 records give exactly 2.
                                int totalChunks = (totalSize + chunkSize - 1) / chunkSize;

                                for (int i = 0; i < totalChunks; i++) {
                                    int start = i * chunkSize;
                                    int end = Math.min(start + chunkSize, totalSize);
                                    LogUtils.debug("" + start + "" + end);
                                    List<UploadRecordBean> chunk = finalFeedRecords.subList(start, end);
                                    emitter.onNext(chunk);
                                }
                                emitter.onComplete();
                            }),
                            // 每500毫秒上传一组
                            Observable.interval(500, TimeUnit.MILLISECONDS), (pageList, tick) -> pageList)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<UploadRecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<UploadRecordBean> feedRecords) {
                            realUploadRecords(feedRecords);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error in the chunk stream saves the whole copy, including chunks
                            // that may already have been sent.
                            getSaveHistoryLiveData().postError();
                            saveToDb(finalFeedRecords);
                        }

                        @Override
                        public void onComplete() {
                            getSaveHistoryLiveData().postSuccess();
                        }
                    });
        } else {
            getSaveHistoryLiveData().postSuccess();
        }
    }

    /**
     * Holds the Bluetooth settings parsed from an "af" reply: the save interval, the appointment
     * master switch and the appointment count.
     */
    public static class SettingsBean {
        private int appointMaster;//定时主开关
        private int appointCount;//定时数量
        private int saveIntervalValue;

        public int getAppointCount() {
            return appointCount;
        }

        public int getAppointMaster() {
            return appointMaster;
        }

        public int getSaveIntervalValue() {
            return saveIntervalValue;
        }

        public void setAppointCount(int appointCount) {
            this.appointCount = appointCount;
        }

        public void setAppointMaster(int appointMaster) {
            this.appointMaster = appointMaster;
        }

        public void setSaveIntervalValue(int saveIntervalValue) {
            this.saveIntervalValue = saveIntervalValue;
        }

        @NonNull
        @Override
        public String toString() {
            return "Device8216SettingsBean{" +
                    "appointMaster=" + appointMaster +
                    ", appointCount=" + appointCount +
                    ", saveIntervalValue=" + saveIntervalValue +
                    '}';
        }
    }

    /**
     * Holds the equipment info built in queryEquipmentOne. Its status string is what isOnline
     * compares with "0" in 2.4G mode.
     */
    public static class EquipmentInfoBean {
        private String deviceId;//设备标识

        private String mac;
        private String name;
        private String status;
        private String type;

        public String getDeviceId() {
            return deviceId;
        }

        public String getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

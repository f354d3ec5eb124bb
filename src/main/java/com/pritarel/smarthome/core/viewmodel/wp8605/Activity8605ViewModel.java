/*
 * Drives a two-sided (left and right) device either over HTTP, when isWifiModeDevice is true, or
 * over BLE with short byte frames, and exposes the results through LiveData. In Wi-Fi mode a
 * lifecycle observer polls the home page endpoint every 10 seconds while the activity is resumed.
 * In BLE mode the constructor connects, syncs the device time once a connection is reported, and
 * the home page is fetched once. After that, device frames arrive in characteristicChange and
 * historyDataReply, keyed by their first hex field. Appointment frames build up in mAppointsList
 * until an end frame publishes them. History rows build up in mHisRecordsList until an end frame
 * uploads them in batches of 30, one batch every 500 ms.
 */
package com.pritarel.smarthome.core.viewmodel.wp8605;

import logging.LogUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device8605HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8683AppointBean;
import com.pritarel.smarthome.core.bean.Query8605SettingBean;
import com.pritarel.smarthome.core.bean.Upload8605RecordBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Each setter below has two paths: the bean-based methods use HTTP in Wi-Fi mode and otherwise
 * delegate to a byte-frame overload with the same name, whose reply comes back through
 * characteristicChange.
 */
public class Activity8605ViewModel extends LastBaseViewModel<Device8605HomeDataBean> {
    /* 首页信息 */
    private final LiveDataWithState<Device8605HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /* 设备设置信息 */
    private final LiveDataWithState<Query8605SettingBean> mQuerySettingLiveData = new LiveDataWithState<>();
    /* 删除单个定时结果 */
    private final LiveDataWithState<String> mDeleteSingleTimingLiveData = new LiveDataWithState<>();

    // [start] 定时喂食
    /* 所有定时数据 */
    private final List<AppointmentTimingBean> mAppointsList = new ArrayList<>();
    /* 所有定时数据 */
    private final MutableLiveData<List<AppointmentTimingBean>> mAppointsLiveData = new MutableLiveData<>();
    /* 添加/修改定时数据结果 */
    private final LiveDataWithState<Integer> mAddUpdateAppointLiveData = new LiveDataWithState<>();
    /* 删除定时数据结果 */
    private final LiveDataWithState<Integer> mDeleteAppointLiveData = new LiveDataWithState<>();
    // [end] 定时喂食

    // [start] 历史记录
    protected final DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Reused buffer for formatting each history timestamp; it is not final, so parseFeedRecords
     * recreates it if it is null.
     */
    protected StringBuilder dateSb = new StringBuilder();
    //所有的喂食记录
    protected final List<String[]> mHisRecordsList = new ArrayList<>();
    //本次获取喂食记录是否成功、上传喂食记录是否成功
    private final LiveDataWithState<Boolean> mSaveHistoryLiveData = new LiveDataWithState<>();
    // [end] 历史记录

    private Disposable mQueryHomeDataDisposable, mRequestCurDataDisposable;
    /**
     * Registered on the activity lifecycle only in Wi-Fi mode, so polling runs between ON_RESUME
     * and ON_PAUSE and stops while the page is in the background.
     */
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // 恢复轮询首页数据
            if (event == Lifecycle.Event.ON_RESUME) {
                startIntervalHomePage();
            }
            // 停止轮询首页数据
            if (event == Lifecycle.Event.ON_PAUSE) {
                stopIntervalHomePage();
            }
        }
    };

    /**
     * Used with observeForever in BLE mode. Each report of a true connection state pushes the
     * phone time to the device again, including after a reconnect.
     */
    private final Observer<Boolean> mDeviceConnectionObserver = connected -> {
        if (connected) {
            syncDeviceTime();
        }
    };

    /**
     * Always false, so this view model never asks the base class to save a realtime sample.
     */
    @Override
    public boolean computeSaveTime(Device8605HomeDataBean realTimeData) {
        return false;
    }

    /**
     * The first field is the command and is not read here. Fields 1 to 4 and 13 are single hex
     * bytes. Fields 5 to 8 and 9 to 12 are each joined into one 8-digit hex number:
     * "00","00","01","2c" becomes "0000012c" = 300. Frames with fewer than 14 fields return null.
     */
    @Override
    public Device8605HomeDataBean instructDataToRealtimeData(String[] dataArr) {
        if (dataArr.length >= 14) {
            int powerState = Integer.parseInt(dataArr[1], 16),
                    battery = Integer.parseInt(dataArr[2], 16),
                    isOpenL = Integer.parseInt(dataArr[3], 16),
                    isOpenR = Integer.parseInt(dataArr[4], 16),
                    isCharging = Integer.parseInt(dataArr[13], 16);
            // These durations go through Integer.parseInt, so an 8-digit value above 7fffffff
            // throws NumberFormatException instead of wrapping.
            long isOpenDurationL = Integer.parseInt(dataArr[5] + dataArr[6] + dataArr[7] + dataArr[8], 16),
                    isOpenDurationR = Integer.parseInt(dataArr[9] + dataArr[10] + dataArr[11] + dataArr[12], 16);
            // 设备所处状态
            Device8605HomeDataBean homePageData = getRealtimeLiveData().getValue();
            if (homePageData == null) {
                homePageData = new Device8605HomeDataBean();
            }
            homePageData.setPowerState(powerState);
            homePageData.setBattery(battery);
            homePageData.setIsOpenL(isOpenL);
            homePageData.setIsOpenR(isOpenR);
            homePageData.setIsOpenDurationL((int) isOpenDurationL);
            homePageData.setIsOpenDurationR((int) isOpenDurationR);
            homePageData.setIsCharging(String.valueOf(isCharging));
            return homePageData;
        }

        return null;
    }

    /**
     * The constructor picks the transport once, so a device's mode is fixed for the life of this
     * view model.
     */
    public Activity8605ViewModel(@NonNull BaseActivity application, DeviceInfoModel deviceInfo) {
        super(application, deviceInfo);

        // 1. 刷新首页
        // 2. 定时刷新首页数据(恢复当前页面时)
        if (isWifiModeDevice()) {
            application.getLifecycle().addObserver(mCurLifecycleObserver);
        } else {
            // 连接设备
            deviceBleConnection();
            // 观察蓝牙状态
            getBleConnectStatus().observeForever(mDeviceConnectionObserver);
            // 获取当前信息
            getMainHandler().postDelayed(() -> queryBllwHomepage(), 1000);
        }
    }

    /**
     * Dispatches on the command in field 0, which must exist. Commands without a case only get the
     * base class handling.
     */
    @Override
    public void characteristicChange(String[] dataArr) {
        super.characteristicChange(dataArr);

        String ctlIns = dataArr[0];
        switch (ctlIns) {
            // Left switch report: a value of 0 counts as completed. The left duration is then set
            // to 1 and history packet 0 is requested, so the finished action reaches the history
            // upload path.
            case "a2": {
                Device8605HomeDataBean homePageData = getRealtimeLiveData().getValue();
                if (homePageData == null) {
                    homePageData = new Device8605HomeDataBean();
                }
                int isOpenL = Integer.parseInt(dataArr[1], 16);
                boolean isComplete = isOpenL == 0;
                homePageData.setIsOpenL(isOpenL);
                if (isComplete) {
                    homePageData.setIsOpenDurationL(1);
                }

                if (isComplete) {
                    // 完成状态下再次拉取历史数据
                    requestDeviceHisData(0);
                }

                // postValue hands the update to the main thread. A getValue right after this may
                // still return the same object, because it was mutated rather than replaced.
                getRealtimeLiveData().postValue(homePageData);

                break;
            }
            // Same as "a2" for the right side.
            case "a3": {
                Device8605HomeDataBean homePageData = getRealtimeLiveData().getValue();
                if (homePageData == null) {
                    homePageData = new Device8605HomeDataBean();
                }
                int isOpenR = Integer.parseInt(dataArr[1], 16);
                boolean isComplete = isOpenR == 0;
                homePageData.setIsOpenR(isOpenR);
                if (isComplete) {
                    homePageData.setIsOpenDurationR(1);
                }

                if (isComplete) {
                    // 完成状态下再次拉取历史数据
                    requestDeviceHisData(0);
                }

                getRealtimeLiveData().postValue(homePageData);

                break;
            }
            // Left sub-switch echo, stored as a decimal string, so hex "0a" is stored as "10".
            case "a0": {
                Query8605SettingBean curSettingData = getQuerySettingLiveData().getValue();
                if (curSettingData == null) {
                    curSettingData = new Query8605SettingBean();
                }
                int isOpenL = Integer.parseInt(dataArr[1], 16);
                curSettingData.setlIsOpen(String.valueOf(isOpenL));

                getQuerySettingLiveData().postValue(curSettingData);
                break;
            }
            case "a1": {
                Query8605SettingBean curSettingData = getQuerySettingLiveData().getValue();
                if (curSettingData == null) {
                    curSettingData = new Query8605SettingBean();
                }
                int isOpenR = Integer.parseInt(dataArr[1], 16);
                curSettingData.setrIsOpen(String.valueOf(isOpenR));

                getQuerySettingLiveData().postValue(curSettingData);
                break;
            }
            // Left start-time echo. The 4-byte value is in seconds and is stored in minutes using
            // integer division, so 00 00 0e 10 = 3600 s becomes 60 and 90 s becomes 1.
            case "a4": {
                int isOpen = Integer.parseInt(dataArr[1], 16);
                long duration = Long.parseLong(dataArr[2] + dataArr[3] + dataArr[4] + dataArr[5], 16);

                Query8605SettingBean curSettingData = getQuerySettingLiveData().getValue();
                if (curSettingData == null) {
                    curSettingData = new Query8605SettingBean();
                }
                curSettingData.setlStartTimeIsOpen(isOpen);
                curSettingData.setlStartTime((int) (duration / 60));

                getQuerySettingLiveData().postValue(curSettingData);
                break;
            }
            case "a5": {
                int isOpen = Integer.parseInt(dataArr[1], 16);
                long duration = Long.parseLong(dataArr[2] + dataArr[3] + dataArr[4] + dataArr[5], 16);

                Query8605SettingBean curSettingData = getQuerySettingLiveData().getValue();
                if (curSettingData == null) {
                    curSettingData = new Query8605SettingBean();
                }
                curSettingData.setrStartTimeIsOpen(isOpen);
                curSettingData.setrStartTime((int) (duration / 60));

                getQuerySettingLiveData().postValue(curSettingData);
                break;
            }
            // Reply to requestDeviceSettings (BF 00). After the settings are parsed, the current
            // data request (AB) is sent, so one settings request leads to both updates.
            case "bf": {
                // 设备配置
                parseSettingsData(dataArr);
                // 获取设备实时信息
                requestDeviceCurData();

                break;
            }
            // Reply to requestAppoints (BD 00). Field 2 tells the frame type: "fe" carries one
            // appointment, "ff" ends the list, and any other value starts a new list by clearing
            // the accumulated items. Field 2 must exist.
            case "bd": {
                // 本地定时
                String lastItem = dataArr[2];
                switch (lastItem) {
                    case "fe":
                        AppointmentTimingBean appointsData = parseAppointsData(dataArr);
                        if (appointsData != null) {
                            mAppointsList.add(appointsData);
                        }
                        break;
                    case "ff": {
                        // 同步定时数量
                        Query8605SettingBean curSettingData = getQuerySettingLiveData().getValue();
                        if (curSettingData == null) {
                            curSettingData = new Query8605SettingBean();
                        }
                        // Only the left count is overwritten, with the number of items received in
                        // this pass.
                        curSettingData.setlAppointNum(mAppointsList.size());
                        getQuerySettingLiveData().postValue(curSettingData);
                        // A copy is posted, so the next "bd" frames do not change the list that
                        // observers received.
                        getAppointsLiveData().postValue(new ArrayList<>(mAppointsList));
                        break;
                    }
                    default:
                        mAppointsList.clear();
                }

                break;
            }
            // Reply to deleteAppoint. Only 4-field frames are handled. "ff" in field 3 means
            // failure; any other value means success and re-fetches the whole list, so the UI gets
            // the list without the deleted item.
            case "bc": {
                if (dataArr.length == 4) {
                    if ("ff".equals(dataArr[3])) {
                        getDeleteAppointLiveData().postError();
                    } else {
                        getDeleteAppointLiveData().postSuccess();
                        // 删除成功后再请求一次所有数据
                        requestAppoints();
                    }
                }

                break;
            }
            // Both command codes share one parser, which tells error from success by frame length.
            case "ba":
            case "bb": {
                // 添加/修改定时的回复
                parseAddOrUpdateAppointReply(dataArr);
                break;
            }
        }
    }

    /**
     * Frames shorter than 4 fields are ignored. Field 1 "00" with field 2 "0a" starts a transfer
     * and clears old rows. Field 2 "0b" appends the whole frame array as one row. Field 1 "00"
     * with fields 2 and 3 both "ee" ends the transfer and starts the upload.
     */
    @Override
    public void historyDataReply(String[] dataArr) {
        if (dataArr.length >= 4) {
            if ("0a".equals(dataArr[2]) && "00".equals(dataArr[1])) {
                //开始数据
                mHisRecordsList.clear();
            } else if ("0b".equals(dataArr[2])) {
                // 历史数据
                mHisRecordsList.add(dataArr);
            } else if ("ee".equals(dataArr[2]) && "ee".equals(dataArr[3]) && "00".equals(dataArr[1])) {
                //结束数据
                LogUtils.error("读取历史数据完成");

                // An empty transfer still posts success, so observers waiting on the history save
                // always get a final state.
                if (ScheduleUtils.isListEmpty(mHisRecordsList)) {
                    getSaveHistoryLiveData().postSuccess();
                } else {
                    // 分组上传喂食数据
                    groupingUploadFeedRecords(mHisRecordsList);
                }
            }
        }
    }

    /**
     * Both observers are removed only when the activity is still available. The BLE observer was
     * added with observeForever, so it is not removed automatically with any lifecycle.
     */
    @Override
    protected void onCleared() {
        if (getBaseActivity() != null) {
            // 防止内存泄漏
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);

            // 停止监听设备连接状态变化
            getBleConnectStatus().removeObserver(mDeviceConnectionObserver);
        }

        super.onCleared();
    }

    /**
     * 获取首页信息
     */
    public void queryBllwHomepage() {
        // The request is bound to the activity's DESTROY event and its disposable is kept for
        // cleanup. A response with a nonzero retCode or a null result is ignored.
        getNetworkService().queryBllwHomepage(getDeviceMac(), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Device8605HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device8605HomeDataBean> response) {
                        if (response.getRetCode() == 0) {
                            if (response.getResult() != null) {
                                // In BLE mode the realtime bean comes from device frames, so only
                                // the left last-time and last-duration values are merged into it
                                // from the server. Every other realtime field is kept.
                                if (!isWifiModeDevice()) {
                                    // 更新首页信息
                                    Device8605HomeDataBean resultBean = getRealtimeLiveData().getValue();
                                    if (resultBean == null) {
                                        resultBean = new Device8605HomeDataBean();
                                    }
                                    resultBean.setLastTimeL(response.getResult().getLastTimeL());
                                    resultBean.setLastDurationL(response.getResult().getLastDurationL());
                                    getRealtimeLiveData().postValue(resultBean);
                                }

                                // 更新首页
                                getHomePageDataLiveData().postValue(response.getResult());
                            }
                        }
                    }
                });
    }

    /**
     * 停止轮询首页
     */
    public void stopIntervalHomePage() {
        // The field is cleared after dispose, so calling stop twice, or before a start, does
        // nothing.
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * 开始轮询首页
     */
    public void startIntervalHomePage() {
        // Initial delay 0 means the first query runs right away and then every 10 seconds.
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * 获取设备设置
     */
    public void queryBllwEquipment() {
        // In BLE mode only the appointment list is requested. The left appointment count then
        // arrives through the "bd" end frame, not through this HTTP path.
        if (!isWifiModeDevice()) {
            requestAppoints();
            return;
        }

        getNetworkService().queryBllwEquipment(getDeviceId(), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Query8605SettingBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                        // The loading state is posted on subscribe, before any network reply.
                        getQuerySettingLiveData().postLoading();
                    }

                    @Override
                    public void onError(@Nullable Throwable t) {
                        super.onError(t);
                        getQuerySettingLiveData().postError();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8605SettingBean> response) {
                        if (response.getRetCode() == 0) {
                            getQuerySettingLiveData().postSuccess();

                            // The server returns start times in seconds. They are divided by 60
                            // here, the same way the BLE parsers store minutes, so the UI gets the
                            // same unit on both paths.
                            if (response.getRetCode() == 0) {
                                getQuerySettingLiveData().postSuccess();
                                Query8605SettingBean resultBean = response.getResult();
                                if (resultBean != null) {
                                    resultBean.setlStartTime(resultBean.getlStartTime() / 60);
                                    resultBean.setrStartTime(resultBean.getrStartTime() / 60);
                                }
                                getQuerySettingLiveData().postValue(resultBean);
                            }
                        }
                    }
                });
    }

    /**
     * 修改开关状态
     */
    public void updateBllwIsOpen(Device8605HomeDataBean item, int which) {
        // In BLE mode the left open value from the bean is passed to the byte overload with the
        // same which.
        if (!isWifiModeDevice()) {
            updateBllwIsOpen(which, item.getIsOpenL());
            return;
        }
        final String loadingTips = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateBllwIsOpen(getDeviceId(), item.getIsOpenL(), which, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingTips) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);

                            // After a confirmed change, the left duration is reset to 0 and the
                            // caller's bean is posted back as the new home page value.
                            item.setIsOpenDurationL(0);
                            getHomePageDataLiveData().postValue(item);
                        }
                    }
                });
    }

    /**
     * 修改开始时间设置
     */
    public void updateBllwStartTime(Query8605SettingBean item, int which) {
        // which 0 selects the left fields; any other value selects the right.
        boolean isLeft = which == 0;
        if (!isWifiModeDevice()) {
            int startTimeIsOpen = isLeft ? item.getlStartTimeIsOpen() : item.getrStartTimeIsOpen();
            int startTimeValue = isLeft ? item.getlStartTime() : item.getrStartTime();
            // The bean holds minutes, and the device takes seconds, so 90 becomes 5400L.
            updateBllwStartTime(startTimeIsOpen, startTimeValue * 60L, which);
            return;
        }

        final String loadingTips = getApplication().getString(R.string.moving_room_device);
        // The HTTP request gets the same seconds value as the BLE path, and the bean is
        // republished in minutes after success.
        getNetworkService().updateBllwStartTime(getDeviceId(), isLeft ? item.getlStartTimeIsOpen() : item.getrStartTimeIsOpen(), (isLeft ? item.getlStartTime() : item.getrStartTime()) * 60, which, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingTips) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);

                            getQuerySettingLiveData().postValue(item);
                        }
                    }
                });
    }

    /**
     * 更新子开关状态
     */
    public void updateBllwSubIsOpen(Query8605SettingBean item, int which) {
        boolean isLeft = which == 0;
        if (!isWifiModeDevice()) {
            String isOpen = isLeft ? item.getlIsOpen() : item.getrIsOpen();
            updateBllwSubIsOpen(which, isOpen);
            return;
        }

        final String loadingTips = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateSubOpen(getDeviceId(), isLeft ? item.getlIsOpen() : item.getrIsOpen(), which, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingTips) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);

                            getQuerySettingLiveData().postValue(item);
                        }
                    }
                });
    }

    /**
     * 删除单个定时
     */
    public void deleteBllwSub(String num, int which) {
        // The loading state carries the value "-1". Error and success both carry the number that
        // was passed in, so an observer can match the result to the entry it deleted.
        getNetworkService().deleteSubWithType(getDeviceId(), num, which, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.deleting_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);

                        getDeleteSingleTimingLiveData().postLoading();
                        getDeleteSingleTimingLiveData().postValue("-1");
                    }

                    @Override
                    public void onError(@Nullable Throwable t) {
                        super.onError(t);

                        getDeleteSingleTimingLiveData().postError();
                        getDeleteSingleTimingLiveData().postValue(num);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // A nonzero retCode posts neither a state nor a value, so the "-1" loading
                        // value stays the last one sent.
                        if (response.getRetCode() == 0) {
                            getDeleteSingleTimingLiveData().postSuccess();

                            getDeleteSingleTimingLiveData().postValue(num);
                        }
                    }
                });
    }

    /**
     * 请求设备基本设置
     */
    public boolean requestDeviceSettings() {
        // Sends BF 00; the reply is handled in the "bf" case.
        return sendDataToDevice(new byte[]{(byte) 0xBF, 0});
    }

    /**
     * 请求设备当前参数
     */
    public boolean requestDeviceCurData() {
        // Sends AB; the reply is not matched by any case in characteristicChange.
        return sendDataToDevice(new byte[]{(byte) 0xAB});
    }

    /**
     * 获取定时列表
     */
    public boolean requestAppoints() {
        // Sends BD 00, which starts a "bd" list transfer that ends with an "ff" frame.
        return sendDataToDevice(new byte[]{(byte) 0xBD, 0});
    }

    /**
     * 删除定时数据
     */
    public boolean deleteAppoint(int week, int number) {
        // Frame layout is BC, number, week, each truncated to one byte. The loading state and -1
        // are posted only when sendDataToDevice returns true, so a failed send leaves the previous
        // state in place.
        byte[] bytes = {(byte) 0xbc, (byte) number, (byte) week};
        boolean result = sendDataToDevice(bytes);
        if (result) {
            getDeleteAppointLiveData().postLoading();
            getDeleteAppointLiveData().postValue(-1);
        }
        return result;
    }

    /**
     * 添加/修改定时数据
     */
    public boolean addUpdateAppoint(AppointmentTimingBean item, int isAdd) {
        // Returns false without sending when not connected. No LiveData state is posted here; the
        // result comes back later as a "ba" or "bb" reply.
        if (!isConnected()) {
            return false;
        }
        // The item's number is parsed as a decimal string and sent as the slot byte.
        int week = Integer.parseInt(item.getNumber());

        // The week flag string from the item is turned into one bitmask byte by parseWeekFlags and
        // arrayToWeek.
        int isOpen = Integer.parseInt(item.getIsOpen()),
                wanNum = BaseGatewayViewModel.arrayToWeek(SmartHomeUtils.parseWeekFlags(item.getWeek()));

        // The open time must be "H:mm" or "HH:mm". Without a colon, feedTime[1] throws, and
        // seconds are always sent as 0.
        String[] feedTime = item.getOpenTime().split(":");
        int hours = Integer.parseInt(feedTime[0]),
                minutes = Integer.parseInt(feedTime[1]),
                seconds = 0;

        int duration = Integer.parseInt(item.getStartDuration());
        // Example: open time 07:30 with duration 300 gives BB, isAdd, slot, isOpen, mask, 07, 1E,
        // 00, 00, 00, 01, 2C, with the duration as a big-endian 4-byte value.
        byte[] bytes = new byte[]{
                (byte) 0xBB, (byte) isAdd,
                (byte) (week & 0xff), (byte) (isOpen & 0xff),
                (byte) (wanNum & 0xff),
                (byte) (hours & 0xff), (byte) (minutes & 0xff), (byte) (seconds & 0xff),
                (byte) (duration >>> 24 & 0xff), (byte) (duration >>> 16 & 0xff), (byte) (duration >>> 8 & 0xff), (byte) (duration & 0xff)};

        return sendDataToDevice(bytes);
    }

    /**
     * 控制开关
     */
    public boolean updateBllwIsOpen(int which, int isOpen) {
        // A2 for which 0 and A3 otherwise. The device echo comes back in the "a2" or "a3" case.
        byte[] bytes = new byte[]{which == 0 ? (byte) 0xA2 : (byte) 0xA3, (byte) (isOpen & 0xff)};
        return sendDataToDevice(bytes);
    }

    /**
     * 控制子开关
     */
    public boolean updateBllwSubIsOpen(int which, String isOpen) {
        byte flag = which == 0 ? (byte) 0xA0 : (byte) 0xA1;
        // isOpen must be a decimal integer string, or parseInt throws NumberFormatException.
        byte open = (byte) (Integer.parseInt(isOpen) & 0xff);
        return sendDataToDevice(new byte[]{flag, open});
    }

    /**
     * 修改开始时间设置
     */
    public boolean updateBllwStartTime(int isOpen, long duration, int which) {
        // A4 for left and A5 for right, then the enable byte and the duration in seconds as 4
        // big-endian bytes. The echo is parsed back into minutes in "a4" or "a5".
        byte flag = which == 0 ? (byte) 0xA4 : (byte) 0xA5;
        return sendDataToDevice(new byte[]{flag, (byte) (isOpen & 0xff),
                (byte) (duration >>> 24 & 0xffL), (byte) (duration >>> 16 & 0xffL), (byte) (duration >>> 8 & 0xffL), (byte) (duration & 0xffL)});
    }

    /**
     * In BLE mode this is the connection state. In Wi-Fi mode it is true only when the last home
     * page result has equipmentState 0, so it is false before the first successful query.
     */
    public boolean isOnline() {
        if (!isWifiModeDevice()) {
            return isConnected();
        }
        if (mHomePageDataLiveData.getValue() == null) {
            return false;
        }
        return mHomePageDataLiveData.getValue().getEquipmentState() == 0;
    }

    /**
     * A null device info, an empty status or the status "3" all mean BLE mode. Any other non-empty
     * status means Wi-Fi mode.
     */
    public boolean isWifiModeDevice() {
        if (getDeviceInfo() == null) {
            return false;
        }
        String mode = getDeviceInfo().getDeviceStatus();
        return !TextUtils.isEmpty(mode) && !"3".equals(mode);
    }

    public LiveDataWithState<Integer> getAddUpdateAppointLiveData() {
        return mAddUpdateAppointLiveData;
    }

    public LiveDataWithState<Boolean> getSaveHistoryLiveData() {
        return mSaveHistoryLiveData;
    }

    public LiveDataWithState<Integer> getDeleteAppointLiveData() {
        return mDeleteAppointLiveData;
    }

    public LiveDataWithState<Device8605HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Query8605SettingBean> getQuerySettingLiveData() {
        return mQuerySettingLiveData;
    }

    public LiveDataWithState<String> getDeleteSingleTimingLiveData() {
        return mDeleteSingleTimingLiveData;
    }

    public MutableLiveData<List<AppointmentTimingBean>> getAppointsLiveData() {
        return mAppointsLiveData;
    }

    /**
     * 解析设备设置
     */
    private void parseSettingsData(String[] dataArr) {
        // Needs at least 15 fields: left and right appointment counts, left and right sub-switch
        // values, then for each side an enable byte followed by a 4-byte start time in seconds,
        // which is stored in minutes. Shorter frames are dropped silently.
        if (dataArr.length >= 15) {
            int lAppointNum = Integer.parseInt(dataArr[1], 16);
            int rAppointNum = Integer.parseInt(dataArr[2], 16);
            String lIsOpen = String.valueOf(Integer.parseInt(dataArr[3], 16));
            String rIsOpen = String.valueOf(Integer.parseInt(dataArr[4], 16));
            int lStartTimeIsOpen = Integer.parseInt(dataArr[5], 16);
            long lStartTime = Long.parseLong(dataArr[6] + dataArr[7] + dataArr[8] + dataArr[9], 16);
            int rStartTimeIsOpen = Integer.parseInt(dataArr[10], 16);
            long rStartTime = Long.parseLong(dataArr[11] + dataArr[12] + dataArr[13] + dataArr[14], 16);

            Query8605SettingBean curSettingData = getQuerySettingLiveData().getValue();
            if (curSettingData == null) {
                curSettingData = new Query8605SettingBean();
            }
            curSettingData.setlAppointNum(lAppointNum);
            curSettingData.setrAppointNum(rAppointNum);
            curSettingData.setlIsOpen(lIsOpen);
            curSettingData.setrIsOpen(rIsOpen);
            curSettingData.setlStartTimeIsOpen(lStartTimeIsOpen);
            curSettingData.setlStartTime((int) (lStartTime / 60));
            curSettingData.setrStartTimeIsOpen(rStartTimeIsOpen);
            curSettingData.setrStartTime((int) (rStartTime / 60));

            getQuerySettingLiveData().postValue(curSettingData);
        }
    }

    /**
     * A 3-field reply is treated as an error. Its code "00" is published as 0 and "ff" as 255; any
     * other code posts only the error state with no new value.
     */
    private void parseAddOrUpdateAppointReply(String[] dataArr) {
        if (dataArr == null || dataArr.length < 3) {
            return;
        }

        if (dataArr.length == 3) {
            getAddUpdateAppointLiveData().postError();
            //异常回答
            switch (dataArr[2]) {
                case "00":
                    getAddUpdateAppointLiveData().postValue(0);
                    break;
                case "ff":
                    getAddUpdateAppointLiveData().postValue(255);
                    break;
            }
        } else {
            // A longer reply posts success with field 2 read as hex, so "0c" becomes 12.
            getAddUpdateAppointLiveData().postSuccess();
            getAddUpdateAppointLiveData().postValue(Integer.parseInt(dataArr[2], 16));

            // 同步一次设置
            getMainHandler().postDelayed(() -> requestDeviceSettings(), 200);
            // 再同步一次所有定时数据
            getMainHandler().postDelayed(() -> requestAppoints(), 500);
        }
    }

    /**
     * 解析定时参数
     */
    private AppointmentTimingBean parseAppointsData(String[] dataArr) {
        // Item frame layout: slot at field 3, enable at field 4, week mask at field 5, hour,
        // minute and second at fields 6 to 8, and a 4-byte duration in seconds at fields 9 to 12.
        // Frames with fewer than 13 fields return null and are not added to the list.
        if (dataArr.length >= 13) {
            int number = Integer.parseInt(dataArr[3], 16);
            int isOpen = Integer.parseInt(dataArr[4], 16);
            int week = Integer.parseInt(dataArr[5], 16);
            int hour = Integer.parseInt(dataArr[6], 16);
            int minute = Integer.parseInt(dataArr[7], 16);
            int second = Integer.parseInt(dataArr[8], 16);

            long duration = Long.parseLong(dataArr[9] + dataArr[10] + dataArr[11] + dataArr[12], 16);

            // The bean is created as Device8683AppointBean but stored under the
            // AppointmentTimingBean type used by the list.
            AppointmentTimingBean result = new Device8683AppointBean();
            result.setNumber(String.valueOf(number));
            result.setIsOpen(String.valueOf(isOpen));
            result.setWeek(ScheduleUtils.toWeekString(week));
            result.setOpenTime(ScheduleUtils.formatClock(hour, minute, second));
            result.setStartDuration(String.valueOf(duration));

            // 根据时长计算结束时间
            result.setEndTime(DateUtils.getTimeAfterMinutes(result.getOpenTime(), duration / 60f));
            return result;
        }

        return null;
    }

    /**
     * 定时获取首页信息
     *
     * @param initialDelay 执行的初始延迟时间
     * @param period       执行周期
     * @param timeUnit     时间刻度
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit timeUnit) {
        // The old subscription is disposed first, so repeated resumes never leave two polling
        // loops running.
        stopIntervalHomePage();
        addDisposable(mQueryHomeDataDisposable = Observable.interval(initialDelay, period, timeUnit).subscribe(aLong -> queryBllwHomepage()));
    }

    /**
     * The rows are copied and the shared list is cleared before parsing, so a new history transfer
     * can start filling mHisRecordsList while this batch is uploaded.
     */
    private void groupingUploadFeedRecords(List<String[]> records) {
        if (ScheduleUtils.isListEmpty(records)) {
            getSaveHistoryLiveData().postSuccess();
        } else {
            List<String[]> recordBackup = new ArrayList<>(records);
            records.clear();

            Observable<List<Upload8605RecordBean>> dataObservable = Observable.create(emitter -> {
                        List<Upload8605RecordBean> holeList = parseFeedRecords(recordBackup);
                        int holeSize = holeList.size(),
                                perSize = holeSize > 30 ? 30 : holeSize;
                        // If every row is filtered out, holeSize and perSize are both 0. Then
                        // 0.0/0.0 is NaN, which casts to 0 groups, so the stream completes right
                        // away and success is posted.
                        int group = (int) Math.ceil(((double) holeSize / (double) perSize));
                        for (int i = 0; i < group; i++) {
                            int start = i * perSize;
                            int end = (i + 1) * perSize;
                            if (end > holeSize) {
                                end = holeSize;
                            }
                            LogUtils.error("开始位置：" + start + "；结束位置：" + end);
                            // Each batch is a subList view of holeList. holeList is not changed
                            // after parsing, so the views stay valid.
                            emitter.onNext(holeList.subList(start, end));
                        }

                        emitter.onComplete();
                    }
            );

            // Observable.zip pairs each batch with one tick, so batch i is released no earlier
            // than (i+1) × 500 ms. The timer stops once the data stream completes.
            Observable<Long> timerObservable = Observable.interval(500L, TimeUnit.MILLISECONDS);

            // 每组数据间隔500毫秒发出
            Observable.zip(dataObservable, timerObservable, (t1, t2) -> t1).compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<Upload8605RecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<Upload8605RecordBean> items) {
                            // Each batch starts its own network request. Those requests run on
                            // their own and are not waited for here.
                            realUploadFeedRecords(items);
                        }

                        @Override
                        public void onError(Throwable e) {
                            getSaveHistoryLiveData().postError();
                        }

                        @Override
                        public void onComplete() {
                            // Success means every batch was handed to realUploadFeedRecords, not
                            // that the server accepted them.
                            getSaveHistoryLiveData().postSuccess();
                        }
                    });
        }
    }

    /**
     * 将硬件传递过来的喂食数据结构化并转存网络接口要求的格式
     */
    private List<Upload8605RecordBean> parseFeedRecords(List<String[]> recordBackup) {
        // 获取历史记录所需的坐标信息
        String[] latLongitude = getLatLongitude();
        // 映射所有历史喂食数据
        List<Upload8605RecordBean> holeList = new ArrayList<>();
        // Each row must have at least 13 fields. Field 1 is the record type, field 3 is the year
        // offset from 2000, fields 4 to 8 are month, day, hour, minute and second, and fields 9 to
        // 12 hold a 4-byte duration.
        for (String[] valueBack : recordBackup) {
            // 校验数据的有效性
            if (valueBack == null || valueBack.length < 13) {
                // Rows shorter than 13 fields are skipped instead of parsed.
                continue;
            }

            int type = Integer.parseInt(valueBack[1], 16);

            int year = Integer.parseInt(valueBack[3], 16) + 2000,
                    month = Integer.parseInt(valueBack[4], 16),
                    day = Integer.parseInt(valueBack[5], 16),
                    hour = Integer.parseInt(valueBack[6], 16),
                    min = Integer.parseInt(valueBack[7], 16),
                    sec = Integer.parseInt(valueBack[8], 16);

            int duration = Integer.parseInt(valueBack[9] + valueBack[10] + valueBack[11] + valueBack[12], 16);
            // 将时间数据拼接成网络接口要求的时间格式
            if (dateSb == null) {
                dateSb = new StringBuilder();
            } else {
                dateSb.setLength(0);
            }
            // Every field after the year is padded to two digits by decimalFormat with English
            // symbols, giving "yyyy-MM-dd HH:mm:ss", so month 3 becomes "03".
            dateSb.append(year)
                    .append("-")
                    .append(decimalFormat.format(month))
                    .append("-")
                    .append(decimalFormat.format(day))
                    .append(" ")
                    .append(decimalFormat.format(hour))
                    .append(":")
                    .append(decimalFormat.format(min))
                    .append(":")
                    .append(decimalFormat.format(sec));
            String utcTimeStr = dateSb.toString();
            // 预防设备时间异常，大于当前系统时间
            if (DateUtils.getUtcTimeMillis() < DateUtils.parseTimeMillis(utcTimeStr, "yyyy-MM-dd HH:mm:ss")) {
                LogUtils.warn("历史记录时间异常：" + utcTimeStr
                        + ",当前时间：" + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                continue;
            }
            // 汇总成待上传的喂食数据
            Upload8605RecordBean data = new Upload8605RecordBean();
            data.setType(type);
            data.setDuration(duration);
            data.setMac(getDeviceMac());
            data.setTime(utcTimeStr);
            data.setTimeZone(DateUtils.getUtcTimeZoneOffset());
            // Index 0 of getLatLongitude is used as longitude and index 1 as latitude.
            data.setLongitude(latLongitude[0]);
            data.setLatitude(latLongitude[1]);
            holeList.add(data);
        }

        return holeList;
    }

    private void realUploadFeedRecords(List<Upload8605RecordBean> items) {
        // The whole batch is sent as one JSON array string produced by Gson.
        String json = GsonUtils.getInstance().getGson().toJson(items);

        getNetworkService().saveBllwRecords(json, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        LogUtils.error("realUploadFeedRecords: " + json);
                        getMainHandler().postDelayed(() -> refreshHomepage(), 2000);
                    }

                    /**
                     * 刷新首页
                     */
                    private void refreshHomepage() {
                        queryBllwHomepage();
                    }
                });
    }

    public boolean requestDeviceHisData(int packetNum) {
        // Sends CC followed by the packet number truncated to one byte. The reply frames come back
        // through historyDataReply.
        return sendDataToDevice(new byte[]{(byte) 0xCC, (byte) (packetNum & 0xff)});
    }

    /**
     * Like the home page polling, any earlier loop is disposed first, so only one AB polling
     * subscription exists at a time. The subscription is also added to the base disposables for
     * cleanup.
     */
    public void intervalRequestCurData(long delay, long period, TimeUnit timeUnit) {
        if (mRequestCurDataDisposable != null) {
            mRequestCurDataDisposable.dispose();
            mRequestCurDataDisposable = null;
        }

        addDisposable(mRequestCurDataDisposable = Observable
                .interval(delay, period, timeUnit)
                .subscribe(aLong -> requestDeviceCurData()));
    }
}

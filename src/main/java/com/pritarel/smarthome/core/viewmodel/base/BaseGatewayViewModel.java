/*
 * Backs the device screens of a Bluetooth gateway with device management and sensor record
 * handling. BleConnectHelper is registered as the listener for this view model. Its callbacks
 * update the connection-state LiveData and route each notification by its first hex string:
 * replies go to LiveData, and records are parsed and stored. The AirApi network calls rename,
 * delete, leave a share, or read gateway status, each posting a loading, success or error state.
 * Every subscription is kept in one list, and all of them are disposed, along with pending
 * main-handler work and the Bluetooth helper, when the view model is cleared.
 */
package com.pritarel.smarthome.core.viewmodel.base;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.Time;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import app.air.api.AirApi;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * Generic over the record entity that subclasses build from a notification's hex strings.
 * Subclasses also decide which realtime records get stored and how history is uploaded.
 */
public abstract class BaseGatewayViewModel<DbRecordTable> extends ViewModel implements BleConnectHelper.BleConnectListener {

    /**
     * Starts with the device name from the constructor, and after a successful rename carries the
     * new name together with a loading, success or error state.
     */
    private final LiveDataWithState<String> mDeviceNameLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Boolean> mDeviceDeleteLiveData = new LiveDataWithState<>();
    /**
     * Goes to loading when a connection starts, to true with success once the descriptor write is
     * reported, and to false with error on failure or disconnect.
     */
    private final LiveDataWithState<Boolean> mConnectBleState = new LiveDataWithState<>();
    private final MutableLiveData<Boolean> mSyncDeviceTimeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mClearHistoryLiveData = new MutableLiveData<>();
    /**
     * Gets every parsed realtime record. The special LiveData below gets only the records that
     * computeSaveTime accepts, which are also the ones written to the database.
     */
    private final MutableLiveData<DbRecordTable> mBleRealtimeDataLivaData = new MutableLiveData<>();
    private final MutableLiveData<DbRecordTable> mBleSpecialRealtimeDataLive = new MutableLiveData<>();
    private final LiveDataWithState<Boolean> mUploadHistoryStatusLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<String> mDeviceGatewayStatusLiveData = new LiveDataWithState<>();


    private final Application mApplication;
    private final Handler mMainHandler;
    private final BleConnectHelper mBleConnectHelper;
    private final DeviceInfo mDeviceInfo;
    /**
     * Held weakly so the view model does not keep a destroyed activity alive. Every use has to
     * allow for get() returning null.
     */
    private final WeakReference<BaseActivity> mBaseActivity;
    private final AirApi mService;
    /**
     * A copy-on-write list, so subscriptions can be added from Rx callbacks while
     * destroyDisposable walks the list.
     */
    private final List<Disposable> mDisposableList = new CopyOnWriteArrayList<>();

    /**
     * Gateway status strings as returned by queryGatewayEquipmentStatus. The Bluetooth value is
     * also compared against DeviceInfo.connectMode in isBleDevice.
     */
    public static final String DEVICE_GATEWAY_STATUS_2_4_OFFLINE = "1";
    public static final String DEVICE_GATEWAY_STATUS_2_4_ONLINE = "0";
    public static final String DEVICE_GATEWAY_STATUS_BT = "3";
    public static final int LINE_CHART_VIEW_AXIS_NUM = 31;


    public BaseGatewayViewModel(@NonNull BaseActivity baseActivity, DeviceInfo deviceInfo) {
        mApplication = baseActivity.getApplication();
        mBaseActivity = new WeakReference<>(baseActivity);
        mService = RetrofitClient.getApiService();
        mDeviceInfo = deviceInfo;
        // postValue defers delivery to the main thread, so an observer added right after
        // construction still gets the initial name.
        mDeviceNameLiveData.postValue(mDeviceInfo.getDeviceName());
        mBleConnectHelper = new BleConnectHelper(baseActivity);
        mBleConnectHelper.setConnectListener(this);
        // 强制把 handler 放在了 UI 线程
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    // ---------------------------------------- 生命周期方法 ----------------------------------------

    @Override
    protected void onCleared() {
        // The order here is: release the Bluetooth link, drop queued handler runnables such as the
        // delayed writes in sendDataToDevice and the delayed upload, and then dispose the Rx
        // subscriptions.
        if (null != mBleConnectHelper) {
            mBleConnectHelper.release();
        }
        getMainHandler().removeCallbacksAndMessages(null);
        destroyDisposable();
        super.onCleared();
    }

    // ---------------------------------------- 公开Get方法 ----------------------------------------

    protected BaseActivity getBaseActivity() {
        // Returns null once the activity has been collected. Callers that dereference it without a
        // check need the activity to still be alive.
        return mBaseActivity.get();
    }

    public LiveDataWithState<Boolean> getUploadHistoryStatusLiveData() {
        return mUploadHistoryStatusLiveData;
    }

    public LiveData<Boolean> getClearHistoryLiveData() {
        return mClearHistoryLiveData;
    }

    public Application getApplication() {
        return mApplication;
    }

    public LiveDataWithState<String> getDeviceNameLiveData() {
        return mDeviceNameLiveData;
    }

    public String getDeviceId() {
        return mDeviceInfo.getDeviceId2();
    }

    public String getDeviceTypeId() {
        return mDeviceInfo.getDeviceTypeId2();
    }

    public String getDeviceMac() {
        return mDeviceInfo.getDeviceMac2();
    }

    public AirApi getNetworkService() {
        return mService;
    }

    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    public LiveDataWithState<Boolean> getDeviceDeleteLiveData() {
        return mDeviceDeleteLiveData;
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }

    public LiveData<Boolean> getSyncTimeLiveData() {
        return mSyncDeviceTimeLiveData;
    }

    public LiveDataWithState<Boolean> getCurrentBleConnectState() {
        return mConnectBleState;
    }

    public MutableLiveData<DbRecordTable> getBleRealtimeLiveData() {
        return mBleRealtimeDataLivaData;
    }

    protected String getHttpRequestTag() {
        // Uses the activity's simple class name as the HTTP request tag, so it needs a live
        // activity.
        return getBaseActivity().getClass().getSimpleName();
    }

    public MutableLiveData<DbRecordTable> getBleSpecialRealtimeDataLive() {
        return mBleSpecialRealtimeDataLive;
    }

    public LiveDataWithState<String> getDeviceGatewayStatusLiveData() {
        return mDeviceGatewayStatusLiveData;
    }

    public int getDeviceHomepageItem(int defaultValue) {
        // The stored homepage tab index is keyed by device MAC, so devices that share a MAC share
        // the setting.
        return PrefsUtils.getDeviceHomepageItem(getApplication(), getDeviceMac(), defaultValue);
    }

    // ---------------------------------------- 公开业务方法 ----------------------------------------

    public String getRecordDate(String[] strings) {
        // Reads fields 1 to 6 as hex and ignores field 0. Each field except the year is padded to
        // two digits, so "0c" becomes "12" and "05" stays "05". The year is the hex value plus
        // 2000, and the result is joined as yyyy-MM-dd HH:mm:ss. The array needs at least seven
        // entries, and a field that is not valid hex throws NumberFormatException.
        DecimalFormat format = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
        int year = Integer.valueOf(strings[1], 16).intValue();
        String month = format.format(Long.valueOf(strings[2], 16));
        String day = format.format(Long.valueOf(strings[3], 16));
        String hour = format.format(Long.valueOf(strings[4], 16));
        String minute = format.format(Long.valueOf(strings[5], 16));
        String second = format.format(Long.valueOf(strings[6], 16));
        return (year + 2000) + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
    }

    public boolean sendDataToDevice(byte[] datas) {
        // The connection is checked now, but the write runs 200 ms later on the main thread. A
        // true result means the write was queued, not that it was delivered, and onCleared drops
        // it if it is still pending.
        if (isConnected()) {
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    peekBleConnectHelper(BaseGatewayViewModel.this).writeValue(datas);
                }
            }, 200);
            return true;
        }
        return false;
    }

    public boolean isConnected() {
        // Counts as connected only once notifications are enabled, which is a later stage than an
        // open GATT link.
        return null != mBleConnectHelper && mBleConnectHelper.isNotifyEnabled();
    }

    @MainThread
    public boolean isNotSharedDevice() {
        BaseActivity baseActivity = getBaseActivity();
        // Any non-empty sharedFrom marks the device as shared. The dialog then shows only a
        // confirm button, because the negative text is empty, and both listener methods do
        // nothing.
        if (!TextUtils.isEmpty(getDeviceInfo().getSharedFrom())) {
            new ConfirmDialog.Builder(baseActivity)
                    .setTitle(baseActivity.getString(R.string.dialog_title_prompt))
                    .setMessage(baseActivity.getString(R.string.shared_no_permission_tips))
                    .setPositiveText(baseActivity.getString(R.string.pop_txt_8215_sw_done))
                    .setNegativeText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    }).show();
            return false;
        }
        return true;
    }

    public void deleteEquipment() {
        // Shared devices leave the share through cancelShare2. Owned devices are deleted on the
        // server. Both paths report through the same delete LiveData.
        if(!TextUtils.isEmpty(getDeviceInfo().getSharedFrom())){
            exitShared();
            return;
        }
        deleteDevice();
    }

    public void updateDeviceName(final String name, String describe) {
        // Only retCode 0 updates the LiveData and the cached DeviceInfo name. Other codes leave
        // the state at the loading value set in onSubscribe.
        Map<String, Object> map = new HashMap<String, Object>(3);
        map.put("id", getDeviceId());
        map.put("name", name);
        map.put("describe", describe);
        getNetworkService().updateEquipment(map,
                        getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(mBaseActivity.get(), true, " ") {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            peekDeviceNameLive(BaseGatewayViewModel.this).postSuccess();
                            // The in-memory DeviceInfo is updated as well, so later reads of
                            // getDeviceName match the server.
                            peekDeviceNameLive(BaseGatewayViewModel.this).postValue(name);
                            getDeviceInfo().setDeviceName(name);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        peekDeviceNameLive(BaseGatewayViewModel.this).postError();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        peekDeviceNameLive(BaseGatewayViewModel.this).postLoading();
                        addDisposable(d);
                    }
                });
    }

    public void switchBluetooth() {
        // bindUntilEvent ends the request when the activity is destroyed. On success the gateway
        // status is queried again instead of being read from this response.
        getNetworkService().switchBluetooth(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        queryGatewayEquipmentStatus();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void queryGatewayEquipmentStatus() {
        getNetworkService().queryEquipmentOne(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JsonObject>>(getBaseActivity(), false) {

                    @Override
                    public void onSuccess(DataResponse<JsonObject> dataResponse) {
                        // Success is posted first, and the status string is set only when the
                        // result has an id. Status values are compared to the
                        // DEVICE_GATEWAY_STATUS constants.
                        if (dataResponse.getRetCode() == 0) {
                            getDeviceGatewayStatusLiveData().postSuccess();
                            // 设备状态
                            if (dataResponse.getResult() != null && dataResponse.getResult().get("id") != null) {
                                String gatewayStatus = dataResponse.getResult().get("status").getAsString();
                                getDeviceGatewayStatusLiveData().setValue(gatewayStatus);
                            }
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getDeviceGatewayStatusLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getDeviceGatewayStatusLiveData().postLoading();
                    }

                });

    }

    public void setDeviceHomepageItem(int index) {
        PrefsUtils.setDeviceHomepageItem(getApplication(), getDeviceMac(), index);
    }

    @MainThread
    public boolean showLongToast(String msg) {
        BaseActivity baseActivity = getBaseActivity();
        if (null != baseActivity) {
            // Any open dialog is dismissed before the toast is shown. A false result means the
            // activity is gone and nothing was shown.
            baseActivity.getUiDelegate().dismissDialog();
            baseActivity.getUiDelegate().showLongToast(msg);
            return true;
        }
        return false;
    }

    @MainThread
    public boolean showLoadingDlgTips(String txt) {
        BaseActivity baseActivity = getBaseActivity();
        if (null != baseActivity) {
            baseActivity.getUiDelegate().showDialog(txt);
            return true;
        }
        return false;
    }

    @MainThread
    public boolean showAlertDlgTips(String txt, ToastDialog.Type type) {
        BaseActivity baseActivity = getBaseActivity();
        if (null != baseActivity) {
            baseActivity.getUiDelegate().dismissDialog();
            baseActivity.getUiDelegate().showToastDialog(txt, type);
            return true;
        }
        return false;
    }

    public boolean connectBleDevice() {
        // Returns true only when the link is already usable. False means a connection attempt has
        // just started, and its outcome arrives later through the listener callbacks on
        // mConnectBleState.
        if (isConnected()) {
            return true;
        }

        mConnectBleState.setLoading();
        mBleConnectHelper.connect(getDeviceMac());
        return false;
    }

    public boolean isBleDevice() {
        return DEVICE_GATEWAY_STATUS_BT.equals(getDeviceInfo().getConnectMode());
    }


    /**
     * base - 匹配基类的ble协议，子类中有冲突的，可以不调用，重写这个函数就可以了。
     */
    public boolean syncDeviceTime() {
        // Builds a seven-byte frame: 0xaa, then the year minus 2000, month, day, hour, minute and
        // second from the local calendar. Calendar months start at 0, so one is added. The
        // device's reply starting with "aa" sets the sync-time LiveData in characteristicChange.
        Calendar calendar = Calendar.getInstance();
        byte[] data = {
                (byte) 0xaa,
                (byte) ((calendar.get(Calendar.YEAR) - 2000) & 0xff),
                (byte) (((calendar.get(Calendar.MONTH) + 1)) & 0xff),
                (byte) ((calendar.get(Calendar.DAY_OF_MONTH)) & 0xff),
                (byte) ((calendar.get(Calendar.HOUR_OF_DAY)) & 0xff),
                (byte) ((calendar.get(Calendar.MINUTE)) & 0xff),
                (byte) ((calendar.get(Calendar.SECOND)) & 0xff)
        };
        return sendDataToDevice(data);
    }

    public boolean readBattery() {
        // These request methods send one command byte and return the result of sendDataToDevice.
        // The replies come back through characteristicChange.
        return sendDataToDevice(new byte[]{(byte) 0xac});
    }

    public boolean clearHistoryDeviceInfo() {
        return sendDataToDevice(new byte[]{(byte) 0xee});
    }

    public boolean requestHistoryDeviceInfo() {
        return sendDataToDevice(new byte[]{(byte) 0xac});
    }

    public boolean requestCurrentDeviceInfo() {
        return sendDataToDevice(new byte[]{(byte) 0xab});
    }

    // ---------------------------------------- 保护或私有方法 --------------------------------------

    static BleConnectHelper peekBleConnectHelper(BaseGatewayViewModel baseGatewayViewModel) {
        // Static accessors read private fields for the anonymous observers and runnables. They
        // return raw types, so callers get no generic checking.
        return baseGatewayViewModel.mBleConnectHelper;
    }

    static LiveDataWithState peekDeviceNameLive(BaseGatewayViewModel baseGatewayViewModel) {
        return baseGatewayViewModel.mDeviceNameLiveData;
    }

    static LiveDataWithState peekDeviceDeleteLive(BaseGatewayViewModel baseGatewayViewModel) {
        return baseGatewayViewModel.mDeviceDeleteLiveData;
    }

    private void deleteDevice() {
        final String txt = getApplication().getString(R.string.deleting_device);
        getNetworkService().deleteEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(mBaseActivity.get(), true, txt) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // Only retCode 0 posts success and true and then calls the
                        // deleteDeviceSuccess hook. Errors post error and false.
                        if (dataResponse.getRetCode() == 0) {
                            peekDeviceDeleteLive(BaseGatewayViewModel.this).postSuccess();
                            peekDeviceDeleteLive(BaseGatewayViewModel.this).postValue(true);
                            deleteDeviceSuccess();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        peekDeviceDeleteLive(BaseGatewayViewModel.this).postError();
                        peekDeviceDeleteLive(BaseGatewayViewModel.this).postValue(false);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        peekDeviceDeleteLive(BaseGatewayViewModel.this).postLoading();
                        addDisposable(d);
                    }
                });
    }

    /**
     * 退出分享的设备
     */
    private void exitShared() {
        // Reuses the deleting-device text for the progress dialog and reports through the same
        // delete LiveData and hook as deleteDevice.
        final String txt = getApplication().getString(R.string.deleting_device);
        getNetworkService().cancelShare2(getDeviceInfo().getSharedFrom(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(mBaseActivity.get(), true, txt) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            peekDeviceDeleteLive(BaseGatewayViewModel.this).postSuccess();
                            peekDeviceDeleteLive(BaseGatewayViewModel.this).postValue(true);
                            deleteDeviceSuccess();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        peekDeviceDeleteLive(BaseGatewayViewModel.this).postError();
                        peekDeviceDeleteLive(BaseGatewayViewModel.this).postValue(false);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        peekDeviceDeleteLive(BaseGatewayViewModel.this).postLoading();
                        addDisposable(d);
                    }
                });
    }



    protected void addDisposable(Disposable disposable) {
        // Null disposables are skipped so the cleanup loop never has to check for them.
        if (null != disposable) {
            mDisposableList.add(disposable);
        }
    }

    private void destroyDisposable() {
        // Only disposes. The list is not cleared, so its entries stay until the view model itself
        // is collected.
        for (int i = 0; i < mDisposableList.size(); i++) {
            Disposable disposable = mDisposableList.get(i);
            if (null != disposable) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    public <T> boolean isEmpty(List<T> datas) {
        return null == datas || datas.size() == 0;
    }

    /**
     * 保存历史记录到数据库
     */
    private boolean saveHistoryRecordsToDatabase(String[] dataBytes) {
        // Needs non-null data and a non-empty MAC. A null entity from createRecordsTable means the
        // record was rejected and nothing is saved.
        if (null != dataBytes && !TextUtils.isEmpty(getDeviceMac())) {
            DbRecordTable dbRecordTable = createRecordsTable(dataBytes);
            if (null == dbRecordTable) {
                return false;
            }
            RecordQueryUtils.saveRecord(dbRecordTable);
            return true;
        }
        return false;
    }

    private void executeUploadHistoryRunnable(final boolean isShowViewStatus) {
        // Runs the subclass upload inside a map step under the RxSchedulers transformer.
        // Synchronizing on the view model means two uploads, one from a measurement and one from
        // the "ac" reply, never run uploadHistoryRunnable at the same time.
        Observable.just("")
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(@Nullable String s) throws Exception {
                        synchronized (BaseGatewayViewModel.this) {
                            return uploadHistoryRunnable();
                        }
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // With isShowViewStatus false, none of these callbacks touch the LiveData,
                        // so background uploads after a measurement stay silent. A false upload
                        // result leaves the visible state at loading.
                        if (aBoolean && isShowViewStatus) {
                            getUploadHistoryStatusLiveData().setValue(true);
                            getUploadHistoryStatusLiveData().postSuccess();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        if (isShowViewStatus) {
                            getUploadHistoryStatusLiveData().postValue(false);
                            getUploadHistoryStatusLiveData().postError();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        if (isShowViewStatus) {
                            getUploadHistoryStatusLiveData().postValue(false);
                            getUploadHistoryStatusLiveData().postLoading();
                        }
                    }
                });
    }

    /**
     * 判断是否要保存当前实时数据
     */
    public abstract boolean computeSaveTime(DbRecordTable aRecordTable);

    /**
     * 创建记录表实体
     */
    public abstract DbRecordTable createRecordsTable(String[] datas);

    /**
     * Does the upload work and returns whether it succeeded. It runs inside the synchronized block
     * in executeUploadHistoryRunnable.
     */
    public abstract boolean uploadHistoryRunnable();

    /**
     * Hook that runs after a delete or share exit succeeds. It runs after the LiveData posts have
     * been queued.
     */
    public void deleteDeviceSuccess() {

    }

    /**
     * Mutable holder for the device fields. connectMode starts at "-1", which matches no gateway
     * status constant, and extraInfo starts empty. The other fields stay null until they are set,
     * and parentId is set only by the five-argument constructor.
     */
    public static class DeviceInfo {
        private String deviceId;
        private String connectMode = "-1";
        private String deviceMac;
        private String deviceName;
        private String deviceTypeId;
        private String extraInfo = "";
        private String location;
        private String sharedOwner;
        private String sharedFrom;
        private String parentId;

        public DeviceInfo(String deviceMac, String deviceId, String deviceTypeId, String deviceName) {
            this.deviceId = deviceId;
            this.deviceMac = deviceMac;
            this.deviceName = deviceName;
            this.deviceTypeId = deviceTypeId;
        }

        public DeviceInfo(String deviceMac, String deviceId, String deviceTypeId, String deviceName, String parentId) {
            this.deviceId = deviceId;
            this.deviceMac = deviceMac;
            this.deviceName = deviceName;
            this.deviceTypeId = deviceTypeId;
            this.parentId = parentId;
        }

        public String getDeviceId2() {
            return deviceId;
        }

        public String getDeviceMac2() {
            return deviceMac;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getConnectMode() {
            return connectMode;
        }

        public String getDeviceTypeId2() {
            return deviceTypeId;
        }

        public String getExtraInfo() {
            return extraInfo;
        }

        public String getLocation() {
            return location;
        }

        public String getSharedOwner() {
            return sharedOwner;
        }

        public String getSharedFrom() {
            return sharedFrom;
        }

        public String getParentId() {
            return parentId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceMac(String deviceMac) {
            this.deviceMac = deviceMac;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setConnectMode(String connectMode) {
            this.connectMode = connectMode;
        }

        public void setDeviceTypeId(String deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setSharedOwner(String sharedOwner) {
            this.sharedOwner = sharedOwner;
        }

        public void setSharedFrom(String sharedFrom) {
            this.sharedFrom = sharedFrom;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }
    }

    /**
     * Builds view models through a public (BaseActivity, DeviceInfo) constructor. Subclasses must
     * declare exactly that public signature.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private BaseActivity mBaseActivity;
        private DeviceInfo mDeviceInfoModel;

        public Factory(BaseActivity baseActivity, DeviceInfo deviceInfo) {
            mBaseActivity = baseActivity;
            mDeviceInfoModel = deviceInfo;
        }

        /**
         * getConstructor finds only public constructors. Each reflection failure is wrapped in a
         * RuntimeException that names the class, and a failing constructor shows up as
         * InvocationTargetException.
         */
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if (BaseGatewayViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    Constructor<T> constructor = modelClass.getConstructor(BaseActivity.class, DeviceInfo.class);
                    return constructor.newInstance(mBaseActivity, mDeviceInfoModel);
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
            // Classes that are not gateway view models fall back to NewInstanceFactory, which
            // needs a no-argument constructor.
            return super.create(modelClass);
        }
    }

    public int[] weekToArray(int week) {
        // Bit i of the mask goes to index i. For example, week 5 (binary 101) gives
        // [1,0,1,0,0,0,0], and bits above 6 are ignored.
        int[] weekArray = new int[7];
        for (int i =0;i<7;i++){
            weekArray[i] = (week>>i & 1);
        }
        return weekArray;
    }

    public static int arrayToWeek(int[] week){
        if (week != null && week.length > 0){
            // Does the reverse of weekToArray. The array is reversed so index 0 becomes the lowest
            // bit, and then parsed in base 2. For example, [1,0,1,0,0,0,0] becomes "0"+"0000101",
            // which parses to 5. The leading "0" does not change the value. An element other than
            // 0 or 1 makes parseInt throw, and a null or empty array returns 0.
            StringBuilder sb = new StringBuilder();
            sb.append("0");
            for (int i = week.length-1;i >=0;i--){
                sb.append(week[i]);
            }
            return Integer.parseInt(sb.toString(),2);
        }
        return 0;
    }

    public static String[] getTimingBeginEndTime(String beginTime,float timing){
        try {
            Date date = new Date();
            String[] temp = new String[2];
            temp[0] = beginTime;
            // Starts from the current date and sets only the hour and minute from "HH:mm", then
            // adds timing minutes. For example, "23:30" with 45 gives "00:15": the end time wraps
            // past midnight and the day is dropped. Any parse failure prints the stack trace and
            // returns null.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY,Integer.parseInt(beginTime.split(":")[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(beginTime.split(":")[1]));
            date = calendar.getTime();
            date.setTime(date.getTime() + (long)(timing * 60 * 1000));
            String hourAndMinute = DateUtils.formatDate(date,"HH:mm");
            temp[1] = hourAndMinute;
            return temp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  null;
    }

    /**
     * 判断 hour:minute 是否落在 beginHour:beginMinute 到 endHour:endMinute 的时间段内
     */
    public static boolean atSpecialTimeInner(int beginHour, int beginMinute, int endHour, int endMinute, int hour, int minute) {
        // All three times take today's date and the current seconds, and only the hour and minute
        // are overwritten, so the comparisons depend on hour and minute alone. When the start is
        // before the end, both ends count as inside: 08:00–10:00 contains both 08:00 and 10:00.
        long currentTimeMillis = System.currentTimeMillis();
        Time checkTime = new Time();
        checkTime.set(currentTimeMillis);
        checkTime.hour = hour;
        checkTime.minute = minute;
        Time startTime = new Time();
        startTime.set(currentTimeMillis);
        startTime.hour = beginHour;
        startTime.minute = beginMinute;
        Time stopTime = new Time();
        stopTime.set(currentTimeMillis);
        stopTime.hour = endHour;
        stopTime.minute = endMinute;
        boolean isInner = false;
        // A start that is not before the end means the range crosses midnight. The start moves
        // back one day, and a time counts as inside if it is at or before today's end or at or
        // after today's start. For example, with 22:00–06:00, 23:00 and 05:00 are inside and 12:00
        // is not. Equal ends, such as 08:00–08:00, cover the whole day.
        if (!startTime.before(stopTime)) {
            // 开始时间不早于结束时间，时间段跨天
            startTime.set(startTime.toMillis(true) - 86400000L);
            if (!checkTime.before(startTime) && !checkTime.after(stopTime)) {
                isInner = true;
            }
            Time nextStartTime = new Time();
            // nextStartTime is the moved start plus one day, which is today's original start time.
            nextStartTime.set(startTime.toMillis(true) + 86400000L);
            if (!checkTime.before(nextStartTime)) {
                return true;
            }
            return isInner;
        }
        return !checkTime.before(startTime) && !checkTime.after(stopTime);
    }

    public static boolean compareTimingTime(String beginTime,String endTime,String beginTime2,String endTime2){
        // Each argument must be "H:mm" or "HH:mm". A missing colon or a non-number throws.
        int beginTime_hour = Integer.parseInt(beginTime.split(":")[0]);
        int beginTime_min = Integer.parseInt(beginTime.split(":")[1]);
        int endTime_hour = Integer.parseInt(endTime.split(":")[0]);
        int endTime_min = Integer.parseInt(endTime.split(":")[1]);
        int beginTime2_hour = Integer.parseInt(beginTime2.split(":")[0]);
        int beginTime2_min = Integer.parseInt(beginTime2.split(":")[1]);
        int endTime2_hour = Integer.parseInt(endTime2.split(":")[0]);
        int endTime2_min = Integer.parseInt(endTime2.split(":")[1]);
        // Two ranges overlap if any endpoint of one lies inside the other, with both ends
        // inclusive. For example, 08:00–10:00 and 09:00–11:00 overlap, and so do 08:00–09:00 and
        // 09:00–10:00, which only touch. Each range may cross midnight.
        return atSpecialTimeInner(beginTime_hour, beginTime_min, endTime_hour, endTime_min, beginTime2_hour, beginTime2_min)
                || atSpecialTimeInner(beginTime_hour, beginTime_min, endTime_hour, endTime_min, endTime2_hour, endTime2_min)
                || atSpecialTimeInner(beginTime2_hour, beginTime2_min, endTime2_hour, endTime2_min, beginTime_hour, beginTime_min)
                || atSpecialTimeInner(beginTime2_hour, beginTime2_min, endTime2_hour, endTime2_min, endTime_hour, endTime_min);
    }

    public static int conflictStartTimeToMin(int startTimeMinLen){
        // Rounds minutes up to whole hours with a minimum of 1. For example, 61 gives 2, 120 gives
        // 2, and zero or negative values give 1.
        if (startTimeMinLen <= 60)
            return 1;
        int hour = (startTimeMinLen / 60);
        if (startTimeMinLen % 60 > 0){
            hour++;
        }
        return hour;
    }

    @Override
    public void onConnectedSuccess() {
        // Only dismisses the current dialog. The connected state is set later, in writeDescriptor,
        // when notifications are ready.
        SmartHomeUtils.dismissCurrentActivityDialog();
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String uuid) {
        // This is the only callback that marks the link as connected, which matches the notify
        // check in isConnected.
        mConnectBleState.setValue(true);
        mConnectBleState.setSuccess();
    }

    @Override
    public void onMtuChanged(int mtu) {
    }

    @Override
    public void onConnectedFail() {
        mConnectBleState.setValue(false);
        mConnectBleState.setError();
    }

    @Override
    public void onDisConnected() {
        mConnectBleState.setValue(false);
        mConnectBleState.setError();

    }

    @Override
    public void characteristicChange(String[] dataBytes) {
        // Switches on the first hex string, so the array must have at least one entry. Values not
        // listed here are ignored. postValue is used because these callbacks may arrive off the
        // main thread.
        switch (dataBytes[0]) {
            case "aa":
                mSyncDeviceTimeLiveData.postValue(true);
                break;
            case "ee":
                // The clear-history reply counts as success only when it has exactly two entries.
                mClearHistoryLiveData.postValue(dataBytes.length == 2);
                break;
            case "0a":
                recordFromMeasure(dataBytes);
                break;
            case "0b":
                recordFromHistory(dataBytes);
                break;
            case "ac":
                // Matches only the five-entry reply "ac" with four "00" fields, in the format
                // Arrays.toString produces. It then starts a visible history upload after 500 ms,
                // and onCleared cancels it if it is still pending.
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(dataBytes))) {
                    getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runUploadHistory(BaseGatewayViewModel.this, true);
                        }
                    }, 500);
                }
                break;
        }
    }

    static void runUploadHistory(BaseGatewayViewModel baseGatewayViewModel, boolean flag){
        baseGatewayViewModel.executeUploadHistoryRunnable(flag);
    }

    /**
     * 保存实时数据到数据库
     */
    public boolean saveRealtimeRecordsToDataBase(String[] dataBytes) {
        // Every parsed record reaches the realtime LiveData. Only records that computeSaveTime
        // accepts are also posted to the special LiveData and saved, and only then does this
        // return true.
        if (null != dataBytes && !TextUtils.isEmpty(getDeviceMac())) {
            DbRecordTable dbRecordTable = createRecordsTable(dataBytes);
            if (null != dbRecordTable) {
                getBleRealtimeLiveData().postValue(dbRecordTable);
                if (computeSaveTime(dbRecordTable)) {
                    getBleSpecialRealtimeDataLive().postValue(dbRecordTable);
                    RecordQueryUtils.saveRecord(dbRecordTable);
                    return true;
                }
            }
        }
        return false;
    }

    protected void recordFromMeasure(String[] dataBytes) {
        // Parses and saves in the map step. A history upload starts only when the record was
        // actually saved, and it runs without view status.
        Observable.just(dataBytes)
                .map(new Function<String[], Boolean>() {
                    @Override
                    public Boolean apply(@Nullable String[] dataBytes) throws Exception {
                        return saveRealtimeRecordsToDataBase(dataBytes);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // 实时数据保存成功才去上传历史记录
                        if (aBoolean) {
                            runUploadHistory(BaseGatewayViewModel.this, false);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    protected void recordFromHistory(String[] dataBytes) {
        // Saves one history record. The boolean result is not used, and errors are handled only by
        // NetworkObserver's default behaviour.
        Observable.just(dataBytes)
                .map(new Function<String[], Boolean>() {
                    @Override
                    public Boolean apply(String[] dataBytes) throws Exception {
                        return saveHistoryRecordsToDatabase(dataBytes);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }
}

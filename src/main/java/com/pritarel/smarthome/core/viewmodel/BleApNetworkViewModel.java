/*
 * Runs Wi-Fi provisioning of a device over Bluetooth LE. A caller either scans for a device whose
 * name contains a filter (startApScan) or connects to a known address (startApConnect), and both
 * paths split the Wi-Fi name and password into queues of small packets. After the connect helper
 * reports the GATT through writeDescriptor, a one-second timer keeps resending the head of the
 * name queue until the device echoes those bytes back through characteristicChange, which removes
 * the packet. The name end acknowledgement then starts an optional version query and the password
 * queue, which is sent the same way. A MAC reply starts server polling for online status while a
 * progress timer runs, and each step is posted as an integer code to the status LiveData.
 */
package com.pritarel.smarthome.core.viewmodel;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.bean.QueryEquipmentStatusBean;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.ble.BleScanner;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import logging.LogUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Implements both helper listener interfaces, so the scanner and connect helper created in init or
 * initConnect call back into this instance.
 */
public class BleApNetworkViewModel extends ViewModel implements BleScanner.ScanListener, BleConnectHelper.BleConnectListener {

    private static final String LOG_DEBUG = "BleApNetworkViewModel";

    /**
     * Status and error codes posted to mBleApNetStatusLiveData; observers compare against these
     * numbers, so changing a value changes what they react to.
     */
    public static final int BLE_AP_NET_ERROR_WIFI_INVALID = 1;
    public static final int BLE_AP_NET_ERROR_SCANNING_DEVICE = 2;
    public static final int BLE_AP_NET_ERROR_NOT_SCAN_DEVICE = 3;
    public static final int BLE_AP_NET_STATUS_SCAN_DEVICE = 4;
    public static final int BLE_AP_NET_STATUS_CONNECT_DEVICE_SUCCESS = 5;
    public static final int BLE_AP_NET_STATUS_CONNECT_DEVICE_FAILED = 6;
    public static final int BLE_AP_NET_STATUS_SENDING_WIFI_NAME = 7;
    public static final int BLE_AP_NET_STATUS_SENDING_WIFI_PSD = 8;
    public static final int BLE_AP_NET_STATUS_SEND_SUCCESS = 9;
    public static final int BLE_AP_NET_STATUS_DEVICE_ONLINE_SUCCESS = 10;
    public static final int BLE_AP_NET_STATUS_DEVICE_ONLINE_FAILED = 11;
    // 蓝牙查询设备版本号开始标志
    public static final String QUERY_DEVICE_VER_START_FLAG = "vson_version:";
    // 蓝牙查询设备版本号结束标志
    public static final String QUERY_DEVICE_VER_END_FLAG = "V:";
    // 蓝牙查询设备版本号成功
    public static final int BLE_AP_NET_STATUS_QUERY_DEV_VER_SUCCESS = 12;
    /**
     * Posted when a device reply contains the "error" marker; scanning and the connection are
     * stopped at the same time.
     */
    public static final int BLE_AP_NET_ERROR_WIFI_PAIRED = 13;
    // 蓝牙发送WIFI名称开始标志
    private static final String SEND_WIFI_NAME_START_FLAG = "vson_ssid:";
    // 蓝牙发送WIFI密码开始标志
    private static final String SEND_WIFI_PASSWORD_START_FLAG = "vson_password:";
    // 蓝牙发送WIFI名称结束标志
    private static final String SEND_WIFI_NAME_END_FLAG = "ssid:end";
    // 蓝牙发送WIFI密码结束标志
    private static final String SEND_WIFI_PASSWORD_END_FLAG = "password:end";
    // 蓝牙通知WIFI已配对错误
    private static final String SEND_WIFI_NAME_PAIRED_ERROR_FLAG = "error";

    /**
     * 配网状态
     */
    private final LiveDataWithState<Integer> mBleApNetStatusLiveData = new LiveDataWithState<>();
    /**
     * 进度
     */
    private final LiveDataWithState<Integer> mBleApNetProgressLiveData = new LiveDataWithState<>();

    /**
     * Substring that scan results must contain in their name; it starts empty, and an empty filter
     * accepts any device that reports a non-empty name. It is also passed to
     * Constant.isSpecialDevice to decide whether the version query is sent.
     */
    private String mFilterDeviceName;
    private String mWiFiName;
    private String mWiFiPassword;
    /**
     * MAC reported by the device, or the name-derived fallback when the reported value is not 17
     * characters long; it is the key for server status polling.
     */
    private String mDeviceMac;
    /**
     * Whole decoded reply that contained the version end marker; it is reset to null whenever the
     * name end acknowledgement arrives, so it stays null when no version query is made.
     */
    private String mDeviceVer;

    /**
     * Recreated on every start call; startApConnect rebuilds only the connect helper.
     */
    private BleScanner mBleScanHelper;
    private BleConnectHelper mBleConnectHelper;

    /**
     * Characteristic that every packet is written to; it is set in writeDescriptor, and while it
     * is null, sends return false.
     */
    private BluetoothGattCharacteristic mWriteGattCharacteristic;

    /**
     * Parallel lists of accepted scan results; the address list filters out duplicates, and its
     * first entry is the one connected.
     */
    private ArrayList<String> mBtNameList;
    private ArrayList<String> mBtAddressList;

    /**
     * Outgoing packet queues: the timers always send element 0, and an element is removed only
     * when the device echoes identical bytes, so the head advances one acknowledged packet at a
     * time.
     */
    private final List<byte[]> mWiFiNameList = new CopyOnWriteArrayList<>();
    private final List<byte[]> mWiFiPsdList = new CopyOnWriteArrayList<>();
    /**
     * Weak, so the ViewModel does not keep the activity reachable; every use checks for null
     * first.
     */
    private WeakReference<BaseActivity> mActivity;
    /**
     * Handles of the running timers; each is also registered in mDisposableList so that onCleared
     * disposes it.
     */
    private Disposable mSendWiFiPsdDisposable;
    private Disposable mSendWiFiNameDisposable;
    private Disposable mComputeProgressDisposable;
    private final List<Disposable> mDisposableList = new CopyOnWriteArrayList<>();
    /**
     * Non-null while an online poll is running; startQueryOnlineStatus returns early in that case.
     * It is cleared when the poll terminates or when an ONLINE reply arrives.
     */
    private Disposable mStartQueryOnlineDisposable;
    /**
     * MAC derived from the connected device's name in writeDescriptor; setDeviceMac uses it as the
     * fallback.
     */
    private String deviceMacByName;

    /**
     * Only stores the activity and empty lists; the BLE helpers are created later by init or
     * initConnect. Factory calls this constructor through reflection.
     */
    public BleApNetworkViewModel(BaseActivity activity) {
        mBtNameList = new ArrayList<>();
        mBtAddressList = new ArrayList<>();
        mFilterDeviceName = "";
        mActivity = new WeakReference<>(activity);
    }

    /**
     * 计算进度
     */
    private void computeProgress(int times, long waitTime, TimeUnit timeUnit) {
        // Cancels any earlier progress timer, so a restart does not leave an older one posting
        // values or failure.
        stopComputeProgress();
        // Emits 0 to times-1, the first value at once and then one every waitTime. With (100, 700
        // ms) that is 0..99 over about 69.3 s, and each value is posted as progress.
        Observable.intervalRange(0, times, 0, waitTime, timeUnit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        mComputeProgressDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        getBleApNetProgressLiveData().postValue(aLong.intValue());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getBleApNetStatusLiveData().postValue(BLE_AP_NET_STATUS_DEVICE_ONLINE_FAILED);
                    }

                    @Override
                    public void onComplete() {
                        // Running to the end without being disposed means no ONLINE reply came in
                        // time, so the run is reported as failed. queryEquipmentStatus disposes
                        // this timer on success, so a disposed timer never reaches this path.
                        getBleApNetStatusLiveData().postValue(BLE_AP_NET_STATUS_DEVICE_ONLINE_FAILED);
                    }
                });
    }

    /**
     * 释放销毁Disposable
     */
    private void destroyDisposable() {
        // Disposes each registered timer that is still active; handles that are already disposed
        // are skipped by the isDisposed check.
        for (int i = 0; i < mDisposableList.size(); i++) {
            Disposable disposable = mDisposableList.get(i);
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    private String fromHex(final String hex) {
        // Leading "00" pairs are stripped first, so an element of only zero bytes such as "0000"
        // yields an empty string. The rest is read as two hex digits per byte, which needs an even
        // digit count, and is decoded with the platform default charset.
        String hexString = hex.replaceAll("^(00)+", "");
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return new String(bytes);
    }

    /**
     * Returns false when the activity has been collected; startApScan then returns without posting
     * any status.
     */
    private boolean init() {
        if (mActivity == null || mActivity.get() == null) {
            return false;
        }
        mBleScanHelper = new BleScanner(mActivity.get());
        mBleScanHelper.setListener(this);

        mBleConnectHelper = new BleConnectHelper(mActivity.get());
        mBleConnectHelper.setConnectListener(this);
        return true;
    }

    /**
     * Same as init, but without a scanner, for startApConnect, where the address is already known.
     */
    private boolean initConnect() {
        if (mActivity == null || mActivity.get() == null) {
            return false;
        }
        mBleConnectHelper = new BleConnectHelper(mActivity.get());
        mBleConnectHelper.setConnectListener(this);
        return true;
    }

    /**
     * 检测wifi账号密码是否有效
     *
     * @param wifiAccount  wifi账号
     * @param wifiPassword wifi密码
     * @return 返回账号密码是否有效
     */
    private boolean checkWiFiParams(String wifiAccount, String wifiPassword) {
        // Limits are counted in UTF-8 bytes, not characters: at most 32 for the name and 64 for
        // the password, and both must be non-empty.
        if (TextUtils.isEmpty(wifiAccount) || TextUtils.isEmpty(wifiPassword)) {
            return false;
        }
        int accountLength = wifiAccount.getBytes(StandardCharsets.UTF_8).length;
        int psdLength = wifiPassword.getBytes(StandardCharsets.UTF_8).length;
        return accountLength <= 32 && psdLength <= 64;
    }

    /**
     * 检测wifi账号是否有效
     *
     * @param wifiAccount wifi账号
     * @return 返回账号是否有效
     */
    private boolean checkWiFiParams(String wifiAccount) {
        // Rejects a null or empty name and any name over 32 UTF-8 bytes; for example, eleven
        // 3-byte characters make 33 bytes and fail.
        if (TextUtils.isEmpty(wifiAccount)) {
            return false;
        }
        int accountLength = wifiAccount.getBytes(StandardCharsets.UTF_8).length;
        int psdLength = wifiAccount.getBytes(StandardCharsets.UTF_8).length;
        return accountLength <= 32 && psdLength <= 64;
    }

    /**
     * 查询设备在线状态
     */
    private void queryEquipmentStatus(String deviceMac) {
        // Skips the request silently when the activity is gone, because the observer needs it; a
        // later countdown value tries again.
        BaseActivity activity = mActivity == null ? null : mActivity.get();
        if (activity == null) {
            return;
        }
        // Runs the request on the I/O scheduler and handles the result on the main thread through
        // RxSchedulers.
        RetrofitClient.getApiService().queryEquipmentStatus(deviceMac, activity.getClass().getSimpleName())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<QueryEquipmentStatusBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryEquipmentStatusBean> stringDataResponse) {
                        LogUtils.debug(LOG_DEBUG, "queryEquipmentStatus：" + stringDataResponse);
                        // Only retCode 0 with status "ONLINE" ends the poll. Any other reply is
                        // ignored, and the countdown keeps polling until it terminates.
                        if (stringDataResponse.getRetCode() == 0) {
                            QueryEquipmentStatusBean queryEquipmentStatusBean = stringDataResponse.getResult();
                            if ("ONLINE".equals(queryEquipmentStatusBean.getStatus())) {
                                if (mStartQueryOnlineDisposable != null) {
                                    mStartQueryOnlineDisposable.dispose();
                                    mStartQueryOnlineDisposable = null;
                                }
                                // Disposing the progress timer here keeps its onComplete from
                                // posting ONLINE_FAILED after this success.
                                stopComputeProgress();
                                getBleApNetStatusLiveData().postValue(BLE_AP_NET_STATUS_DEVICE_ONLINE_SUCCESS);
                            }
                        }
                    }
                });
    }

    /**
     * 查找待移除指令的下标
     *
     * @param hexInstruct hex格式指令码
     * @param list        指令集
     * @return 指令在指令集中的下标，找不到返回-1
     */
    private int removeSendInstruct(String[] hexInstruct, List<byte[]> list) {
        // Rebuilds the notified bytes from hex strings, so {"01","1f"} becomes {0x01,0x1F}, and
        // returns the index of the first queued packet with exactly those bytes, or -1. An element
        // that is not valid hex makes parseInt throw.
        byte[] instruct = new byte[hexInstruct.length];
        for (int i = 0; i < hexInstruct.length; i++) {
            int hex = Integer.parseInt(hexInstruct[i], 16);
            instruct[i] = (byte) hex;
        }
        for (int i = 0; i < list.size(); i++) {
            byte[] wifiNameInstruct = list.get(i);
            if (Arrays.equals(wifiNameInstruct, instruct)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 移除 wifi名称指令
     *
     * @param wifiNameInstruct wifi名称指令
     */
    private void removeWiFiNameInstruct(String[] wifiNameInstruct) {
        // Searches a snapshot copy, then removes the found index from the live queue.
        List<byte[]> removeList = new ArrayList<>(mWiFiNameList);
        int removeIndex = removeSendInstruct(wifiNameInstruct, removeList);
        if (removeIndex != -1) {
            mWiFiNameList.remove(removeIndex);
            LogUtils.debug(LOG_DEBUG, "removeWiFiNameInstruct：" + removeIndex);
        }
    }

    /**
     * 移除 wifi密码指令
     *
     * @param wifiPsdInstruct wifi密码指令
     */
    private void removeWiFiPsdInstruct(String[] wifiPsdInstruct) {
        List<byte[]> removeList = new ArrayList<>(mWiFiPsdList);
        int removeIndex = removeSendInstruct(wifiPsdInstruct, removeList);
        if (removeIndex != -1) {
            mWiFiPsdList.remove(removeIndex);
            LogUtils.debug(LOG_DEBUG, "removeWiFiPsdInstruct 移除wifi密码指令 ：" + removeIndex);
        }
    }

    /**
     * Builds the name queue: a header "vson_ssid:N", where N is the chunk count, then each chunk
     * of up to 19 bytes behind a sequence byte, then "ssid:end". A 45-byte name splits into 19, 19
     * and 7 bytes, giving header, packets of 20, 20 and 8 bytes, and the end marker.
     */
    private void saveWiFiName(String wiFiName) {
        mWiFiName = wiFiName;
        mWiFiNameList.clear();
        List<byte[]> stringList = splitArray(wiFiName.getBytes(StandardCharsets.UTF_8), 19);
        String wiFiNameLengthStr = SEND_WIFI_NAME_START_FLAG + stringList.size();
        byte[] wiFiNameLengFlag = wiFiNameLengthStr.getBytes(StandardCharsets.UTF_8);
        mWiFiNameList.add(wiFiNameLengFlag);
        for (int i = 0; i < stringList.size(); i++) {
            byte[] signFlag = new byte[stringList.get(i).length + 1];
            // Name chunks are numbered from 1; with the 32-byte name limit, at most two chunks are
            // numbered.
            signFlag[0] = (byte) ((i + 1) & 0xFF);
            System.arraycopy(stringList.get(i), 0, signFlag, 1, signFlag.length - 1);
            mWiFiNameList.add(signFlag);
        }
        byte[] endFlagByte = SEND_WIFI_NAME_END_FLAG.getBytes(StandardCharsets.UTF_8);
        mWiFiNameList.add(endFlagByte);
    }

    private void saveWiFiPsd(String wiFiPsd) {
        mWiFiPassword = wiFiPsd;
        mWiFiPsdList.clear();
        // Unlike the name, the password is not checked by the start methods before it is split
        // here.
        List<byte[]> stringList = splitArray(wiFiPsd.getBytes(StandardCharsets.UTF_8), 19);
        String wiFiPwsLengthStr = SEND_WIFI_PASSWORD_START_FLAG + stringList.size();
        byte[] wiFiPsdLengthFlag = wiFiPwsLengthStr.getBytes(StandardCharsets.UTF_8);
        mWiFiPsdList.add(wiFiPsdLengthFlag);
        for (int i = 0; i < stringList.size(); i++) {
            byte[] signFlag = new byte[stringList.get(i).length + 1];
            // Password chunks are numbered from 17. A 40-byte password splits into 19, 19 and 2
            // bytes, which are tagged 17, 18 and 19.
            signFlag[0] = (byte) ((17 + i) & 0xFF);
            System.arraycopy(stringList.get(i), 0, signFlag, 1, signFlag.length - 1);
            mWiFiPsdList.add(signFlag);
        }
        byte[] endFlagByte = SEND_WIFI_PASSWORD_END_FLAG.getBytes(StandardCharsets.UTF_8);
        mWiFiPsdList.add(endFlagByte);
    }

    /**
     * On each of up to times ticks, 1000 ms apart, writes the current head of the name queue. The
     * same packet is resent every second until its echo removes it, and once the queue is empty
     * the timer disposes itself. If the ticks run out first, no status is posted.
     */
    private void sendWiFiName(int times) {
        Observable.intervalRange(0, times, 0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        mSendWiFiNameDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (!mWiFiNameList.isEmpty()) {
                            byte[] data = mWiFiNameList.get(0);
                            boolean sendResult = sendDataToDevice(data);
                            LogUtils.debug(LOG_DEBUG, "sendWiFiName： " + new String(data) + "," + "sendResult：" + sendResult);
                        } else {
                            stopSendWiFiName();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void setDeviceMac(String mac) {
        // 判断mac地址是否有效，无效就把根据设备名生成的mac地址赋值进行查询设备在线状态
        if (mac.length() != 17){
            this.mDeviceMac = deviceMacByName;
            return;
        }
        this.mDeviceMac = mac;
    }

    /**
     * 开启查询在线状态
     * @param duration 倒计时时长
     * @param mac 设备mac地址
     */
    private void startQueryOnlineStatus(int duration, String mac){
        // Only one poll runs at a time; a second MAC reply during a poll does not restart or
        // extend it.
        if (mStartQueryOnlineDisposable != null){
            return;
        }

        // characteristicChange calls this with 60. The server is queried for emitted values
        // divisible by 5, and only when a MAC is known.
        CountdownUtils.countdown(duration).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                mStartQueryOnlineDisposable = d;
            }

            @Override
            public void onNext(Integer integer) {
                if (integer % 5 == 0 && !TextUtils.isEmpty(mac)) {
                    LogUtils.debug(LOG_DEBUG, "配网倒计时：" + integer);
                    queryEquipmentStatus(mac);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The handle is cleared on both terminal paths, so a later MAC reply can start a
                // new poll.
                mStartQueryOnlineDisposable = null;
                getBleApNetStatusLiveData().postValue(BLE_AP_NET_STATUS_DEVICE_ONLINE_FAILED);
            }

            @Override
            public void onComplete() {
                LogUtils.debug(LOG_DEBUG, "startQueryOnlineStatus 配网超时");
                mStartQueryOnlineDisposable = null;
                getBleApNetStatusLiveData().postValue(BLE_AP_NET_STATUS_DEVICE_ONLINE_FAILED);
            }
        });
    }

    /**
     * 停止进度计算
     */
    private void stopComputeProgress() {
        // Nulls the handle after disposing, so a repeated call does nothing.
        if (mComputeProgressDisposable != null) {
            mComputeProgressDisposable.dispose();
            mComputeProgressDisposable = null;
        }
    }

    /**
     * 停止连接
     */
    private void stopConnect() {
        if (mBleConnectHelper == null) {
            return;
        }
        // Disconnects but keeps the helper; sendDataToDevice then returns false because
        // isConnected is checked before writing.
        mBleConnectHelper.disconnect();
    }

    /**
     * 停止扫描
     */
    private void stopScan() {
        if (mBleScanHelper == null) {
            return;
        }
        mBleScanHelper.release();
    }

    private void stopSendWiFiName() {
        if (mSendWiFiNameDisposable != null && !mSendWiFiNameDisposable.isDisposed()) {
            mSendWiFiNameDisposable.dispose();
        }
    }

    private void stopSendWiFiPsd() {
        if (mSendWiFiPsdDisposable != null && !mSendWiFiPsdDisposable.isDisposed()) {
            mSendWiFiPsdDisposable.dispose();
        }
    }

    /**
     * Decodes each hex element separately with fromHex and joins the text, so leading-zero
     * stripping applies per element, not to the whole message.
     */
    private String toStringArray(String[] value) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String data : value) {
            stringBuilder.append(fromHex(data));
        }
        return stringBuilder.toString();
    }

    /**
     * Each timer registers here from onSubscribe so that onCleared can dispose it; null is
     * ignored.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            mDisposableList.add(disposable);
        }
    }

    /**
     * Called by the connect helper with the notified bytes as hex strings. The packet is removed
     * first from whichever queue holds identical bytes, which advances the send timers. The
     * decoded text then selects one branch by the first marker it contains, checked in this order:
     * name end, "error", version end, "mac".
     */
    @Override
    public void characteristicChange(String[] data) {
        String receivedMsg = toStringArray(data);
        LogUtils.debug(LOG_DEBUG, "characteristicChange Arrays：" + Arrays.toString(data));
        LogUtils.debug(LOG_DEBUG, "characteristicChange receivedMsg：" + receivedMsg);
        // Both removals run for every notification, before any branch is chosen, including replies
        // that match no queued packet.
        removeWiFiNameInstruct(data);
        removeWiFiPsdInstruct(data);

        // The name is acknowledged. Devices selected by Constant.isSpecialDevice first get the
        // version query, and their password starts only when the version reply arrives; all others
        // start the password at once.
        if (receivedMsg.contains(SEND_WIFI_NAME_END_FLAG)) {
            mDeviceVer = null;

            if (Constant.isSpecialDevice(mFilterDeviceName)) {
                // 发送读取设备版本号
                sendDataToDevice(QUERY_DEVICE_VER_START_FLAG.getBytes(StandardCharsets.UTF_8));
                return;
            }

            // 100 ticks at 1 s give the password queue up to 100 send attempts.
            sendWiFiPsd(100);
            getBleApNetStatusLiveData().postValue(BLE_AP_NET_STATUS_SENDING_WIFI_PSD);
        } else if (receivedMsg.contains(SEND_WIFI_NAME_PAIRED_ERROR_FLAG)) {
            getBleApNetStatusLiveData().postValue(BLE_AP_NET_ERROR_WIFI_PAIRED);
            stopScan();
            stopConnect();
        } else if (receivedMsg.contains(QUERY_DEVICE_VER_END_FLAG)) {
            LogUtils.debug(LOG_DEBUG, "queryDevVer： " + receivedMsg);
            // Stores the whole decoded reply, markers included, not just the version part.
            mDeviceVer = receivedMsg;
            getBleApNetStatusLiveData().postValue(BLE_AP_NET_STATUS_QUERY_DEV_VER_SUCCESS);
            sendWiFiPsd(100);
            getBleApNetStatusLiveData().postValue(BLE_AP_NET_STATUS_SENDING_WIFI_PSD);
        } else if (receivedMsg.contains("mac")) {
            // Skips the first four hex elements and joins the rest in upper case with colons. For
            // example, elements 4 to 9 of "aa","bb","cc","dd","ee","ff" give "AA:BB:CC:DD:EE:FF",
            // which passes the 17-character check in setDeviceMac.
            StringBuilder mac = new StringBuilder();
            for (int i = 0; i < data.length; i++) {
                if (i > 3) {
                    mac.append(data[i].toUpperCase(Locale.ENGLISH));
                    if (i != (data.length - 1)) {
                        mac.append(":");
                    }
                }
            }
            setDeviceMac(mac.toString());
            LogUtils.debug(LOG_DEBUG, getDeviceMac() + "--characteristicChange--mac:" + mac.toString());
            // The MAC reply ends the BLE part: success is posted, server polling starts, and
            // scanning and the connection are released because no more packets are written.
            getBleApNetStatusLiveData().postValue(BLE_AP_NET_STATUS_SEND_SUCCESS);
            startQueryOnlineStatus(60, getDeviceMac());
            stopScan();
            stopConnect();
        }

    }

    /**
     * Forwards to the connect helper, if one has been created.
     */
    public void dismissTipDialog() {
        if (mBleConnectHelper != null) {
            mBleConnectHelper.dismissTipsDialog();
        }
    }

    public LiveDataWithState<Integer> getBleApNetProgressLiveData() {
        return mBleApNetProgressLiveData;
    }

    public LiveDataWithState<Integer> getBleApNetStatusLiveData() {
        return mBleApNetStatusLiveData;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public String getDeviceVer() {
        return mDeviceVer;
    }

    @Override
    public void onConnectedFail() {
        // Only posts the failure code; the queues and timers keep their state until the next start
        // call.
        getBleApNetStatusLiveData().postValue(BLE_AP_NET_STATUS_CONNECT_DEVICE_FAILED);
    }

    @Override
    public void onConnectedSuccess() {
    }

    @Override
    protected void onCleared() {
        // Releases the scanner and the connection, then disposes every registered timer when the
        // ViewModel is destroyed.
        stopScan();
        stopConnect();
        destroyDisposable();
    }

    @Override
    public void onDisConnected() {
    }

    @Override
    public void onMtuChanged(int mtuSize) {

    }

    @Override
    public void onScanFinish() {
        LogUtils.debug(LOG_DEBUG, "mBtNameList：" + mBtNameList);
        LogUtils.debug(LOG_DEBUG, "mBtAddressList：" + mBtAddressList);
        // Reports NOT_SCAN_DEVICE only when nothing matched; a matched device has already moved
        // the flow on to connecting.
        if (ScheduleUtils.isListEmpty(mBtNameList) || ScheduleUtils.isListEmpty(mBtAddressList)) {
            getBleApNetStatusLiveData().postValue(BLE_AP_NET_ERROR_NOT_SCAN_DEVICE);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onScanResult(BluetoothDevice device, int rssi) {
        try {
            String btName = device.getName();
            String btAddress = device.getAddress();
            // Substring match on the advertised name; devices with a null or empty name are
            // skipped.
            if (!TextUtils.isEmpty(btName) && btName.contains(mFilterDeviceName)) {
                // Results are deduplicated by address. The connection target is always index 0,
                // the first accepted address, and scanning is released after connecting.
                if (!mBtAddressList.contains(btAddress)) {
                    mBtNameList.add(btName);
                    mBtAddressList.add(btAddress);
                    if (mBleConnectHelper != null) {
                        String connectAddress = this.mBtAddressList.get(0);
                        mBleConnectHelper.connect(connectAddress);
                        getBleApNetStatusLiveData().postValue(BLE_AP_NET_STATUS_SCAN_DEVICE);
                        stopScan();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same acknowledged-queue timer as sendWiFiName, here on the password queue. It is
     * started from characteristicChange after the name end, or after the version reply.
     */
    public void sendWiFiPsd(int times) {
        Observable.intervalRange(0, times, 0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        mSendWiFiPsdDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (!mWiFiPsdList.isEmpty()) {
                            byte[] data = mWiFiPsdList.get(0);
                            boolean sendResult = sendDataToDevice(data);
                            // 不输出密码内容，只记录长度
                            LogUtils.debug(LOG_DEBUG, "sendWiFiPsd： " + data.length + "," + "sendResult：" + sendResult);
                        } else {
                            stopSendWiFiPsd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Produces ceil(length/size) chunks, and only the last one can be shorter. An empty input
     * gives an empty list, so the header then carries count 0; a size of 0 would divide by zero.
     */
    public List<byte[]> splitArray(byte[] text, int size) {
        List<byte[]> ret = new ArrayList<>();
        int length = text.length % size == 0 ? text.length / size : text.length / size + 1;
        for (int i = 0; i < length; i++) {
            List<Byte> temp = new ArrayList<>();
            for (int j = 0; j < size; j++) {
                int index = i * size + j;
                if (index >= text.length) {
                    break;
                }
                temp.add(text[index]);
            }
            if (temp.size() > 0) {
                byte[] byteArray = new byte[temp.size()];
                for (int j = 0; j < temp.size(); j++) {
                    byteArray[j] = temp.get(j);
                }
                ret.add(byteArray);
            }
        }
        return ret;
    }

    /**
     * 开始配置Ap
     *
     * @param deviceAddress    设备蓝牙地址
     * @param deviceNamePrefix 设备名称
     * @param wificonfig       wifi名称
     * @param wifipassword     wifi密码
     */
    public void startApConnect(String deviceAddress, String deviceNamePrefix, String wificonfig, String wifipassword) {
        // Does nothing, not even post a status, when no address is given.
        if (!TextUtils.isEmpty(deviceAddress)) {
            stopScan();
            stopConnect();
            //判断wifi是否合法
            if (!checkWiFiParams(wificonfig))
            {
                getBleApNetStatusLiveData().postValue(BLE_AP_NET_ERROR_WIFI_INVALID);
                return;
            }


            if (!initConnect()) {
                return;
            }
            mFilterDeviceName = deviceNamePrefix;
            // Both queues are rebuilt before connecting, because writeDescriptor starts sending as
            // soon as the GATT is ready.
            saveWiFiName(wificonfig);
            saveWiFiPsd(wifipassword);
            if (mBleConnectHelper != null) {
                mBleConnectHelper.connect(deviceAddress);
                // Posts the same code the scan path posts when it finds a device, then starts the
                // same 100 × 700 ms progress timer as startApScan.
                getBleApNetStatusLiveData().postValue(BLE_AP_NET_STATUS_SCAN_DEVICE);
            }
            computeProgress(100, 700, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 开始配置AP
     *
     * @param filterDeviceNamePrefix 扫描设备名称
     * @param wiFiAccount            wifi名称
     * @param wiFiPassword           wifi密码
     */
    public void startApScan(String filterDeviceNamePrefix, String wiFiAccount, String wiFiPassword) {
        // Stops any earlier scan and connection first, so a restart begins from a released state.
        stopScan();
        stopConnect();

        //判断wifi是否合法
        if (!checkWiFiParams(wiFiAccount))
        {
            getBleApNetStatusLiveData().postValue(BLE_AP_NET_ERROR_WIFI_INVALID);
            return;
        }

        if (!init()) {
            return;
        }

        mFilterDeviceName = filterDeviceNamePrefix;
        saveWiFiName(wiFiAccount);
        saveWiFiPsd(wiFiPassword);
        // Clearing the result lists lets a device seen in an earlier run be accepted again.
        mBtNameList.clear();
        mBtAddressList.clear();
        // Passes 20 * 1000 = 20000 as the scan duration; onScanFinish reports failure if nothing
        // matched.
        mBleScanHelper.doScan(20 * 1000, false);
        computeProgress(100, 700, TimeUnit.MILLISECONDS);
        // Posts code 2, named BLE_AP_NET_ERROR_SCANNING_DEVICE, as the in-progress status of the
        // scan path.
        getBleApNetStatusLiveData().postValue(BLE_AP_NET_ERROR_SCANNING_DEVICE);
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String deviceMac) {
        if (gatt != null) {
            BluetoothGattService bluetoothGattService = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
            BluetoothGattService ha_bluetoothGattService = gatt.getService(UUID.fromString("0000feb3-0000-1000-8000-00805f9b34fb"));
            if (bluetoothGattService != null) {
                mWriteGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));
            } else if (ha_bluetoothGattService != null) {
                mWriteGattCharacteristic = ha_bluetoothGattService.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));
            }
        }

        // 保存下根据设备名生成的mac地址
        if (gatt != null){
            String deviceName = gatt.getDevice().getName();
            // Stored as the fallback MAC, used when the device's own MAC reply does not have 17
            // characters.
            deviceMacByName = NetworkUtils.getMacFromName(deviceName);
        }

        // Starts the name timer even when no characteristic was found; its writes then return
        // false, and each tick only logs the failure.
        sendWiFiName(100);
        getBleApNetStatusLiveData().postValue(BLE_AP_NET_STATUS_CONNECT_DEVICE_SUCCESS);
        getBleApNetStatusLiveData().postValue(BLE_AP_NET_STATUS_SENDING_WIFI_NAME);
    }

    private boolean sendDataToDevice(byte[] data) {
        if (mWriteGattCharacteristic != null) {
            return sendDataToDevice(mWriteGattCharacteristic, data);
        }
        return false;
    }

    /**
     * Writes only when a characteristic exists and the helper reports a connection; otherwise
     * returns false, which the send timers only log.
     */
    private boolean sendDataToDevice(BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] data) {
        if (bluetoothGattCharacteristic != null && mBleConnectHelper != null && mBleConnectHelper.isConnected()) {
            return mBleConnectHelper.writeCharacteristicValue(bluetoothGattCharacteristic, data);
        }
        return false;
    }

    /**
     * Supplies the BaseActivity that the ViewModel constructor needs, which the default factory
     * cannot provide.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private BaseActivity mBaseActivity;

        public Factory(BaseActivity baseActivity) {
            super();
            mBaseActivity = baseActivity;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Builds this model, or a subclass, through its BaseActivity constructor, and wraps
            // each reflection failure in a RuntimeException. Other classes go to the default
            // no-argument factory.
            if (BleApNetworkViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    Constructor constructor = modelClass.getConstructor(BaseActivity.class);
                    return (T) constructor.newInstance(mBaseActivity);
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
            return super.create(modelClass);
        }
    }
}

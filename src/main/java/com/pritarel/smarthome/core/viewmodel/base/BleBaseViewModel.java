/*
 * Connects to one BLE device by its MAC through BleConnectHelper, sends one-command byte frames to
 * it, and turns the device's parsed reply frames into LiveData updates. The helper calls back into
 * this object as its listener. Connection results drive mConnectBleState, MTU changes drive
 * mCurrentMtuValue, and characteristicChange routes each frame by its first hex token. Writes are
 * queued on a main-thread Handler with a 200 ms delay, and the byte-array command helpers return
 * false without queuing anything unless notifications are enabled. onCleared releases the helper
 * and drops pending writes, and the nested Factory builds subclasses through their (BaseActivity,
 * String) constructor.
 */
package com.pritarel.smarthome.core.viewmodel.base;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

@Deprecated
public class BleBaseViewModel extends ViewModel implements BleConnectHelper.BleConnectListener {
    /**
     * Held weakly so the view model does not keep the activity alive; get() returns null once the
     * activity has been collected.
     */
    private final WeakReference<BaseActivity> mBaseActivity;

    /**
     * 蓝牙连接状态的实时数据更新
     */
    private LiveDataWithState<Boolean> mConnectBleState = new LiveDataWithState<>();
    /**
     * 获取每一个蓝牙通信指令时的数据包大小
     */
    private MutableLiveData<Integer> mCurrentMtuValue = new MutableLiveData<>();
    /**
     * Posted true for every frame whose first token is "aa".
     */
    private MutableLiveData<Boolean> mSyncDeviceTimeLiveData = new MutableLiveData<>();

    /**
     * 将每一包蓝牙数据通过LiveData及时更新到观察者中。
     */
    private MutableLiveData<String[]> mCurrentBleDataLiveData = new MutableLiveData<>();

    /**
     * Posted true when an "ee" frame has exactly two tokens, and false for any other "ee" frame.
     */
    private MutableLiveData<Boolean> mClearHistoryLiveData = new MutableLiveData<>();

    /**
     * Interval decoded from an "ae" frame whose second token is "03".
     */
    private MutableLiveData<Integer> mMeasurementIntervalLiveData = new MutableLiveData<>();

    private MutableLiveData<String> mDeviceNameLiveData = new MutableLiveData<>();

    /**
     * Posted true only for the frame ["ad", "01"], and false for any other "ad" frame.
     */
    private MutableLiveData<Boolean> mCorrectTVOCLiveData = new MutableLiveData<>();

    /**
     * Battery value decoded from the hex token of a two-token "ba" frame.
     */
    private MutableLiveData<Integer> mDeviceBatteryValueLiveData = new MutableLiveData<>();

    private BleConnectHelper mBleConnectHelper;
    private Handler mMainHandler;
    /**
     * The application context, which outlives the activity, so it is safe to keep past activity
     * destruction.
     */
    private Context mContext;

    /**
     * 传入的设备的MAC地址。
     */
    private String mMac;

    /**
     * 通过反射调用 (BaseActivity, String) 构造方法，创建BleBaseViewModel子类实例的工厂。
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private String mac;
        private BaseActivity activity;

        /**
         * Every model this factory creates receives this same activity and MAC.
         */
        public Factory(BaseActivity activity, String mac) {
            this.activity = activity;
            this.mac = mac;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Only BleBaseViewModel subclasses are built by reflection; any other class falls
            // through to NewInstanceFactory's no-argument creation.
            if (BleBaseViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    // getConstructor finds only a public constructor with exactly these parameter
                    // types; if it is missing, the NoSuchMethodException below is wrapped and
                    // rethrown.
                    return modelClass.getConstructor(BaseActivity.class, String.class).newInstance(activity, mac);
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
            // 直接调用父类就行。
            return super.create(modelClass);
        }
    }

    public BleBaseViewModel(BaseActivity activity, String mac) {
        mBaseActivity = new WeakReference<>(activity);
        mMainHandler = new Handler(Looper.getMainLooper());
        mMac = mac;
        // The activity is used directly only to build the helper; after that, only its application
        // context and the weak reference remain.
        mContext = activity.getApplicationContext();

        mBleConnectHelper = new BleConnectHelper(activity);
        // Registering this object as the listener routes all connection, MTU and data callbacks
        // into the overrides below.
        mBleConnectHelper.setConnectListener(this);
    }

    /**
     * 处理设备通过蓝牙传输过来的数据。
     */
    @Override
    public void characteristicChange(String[] strings) {
        // The raw frame is posted before dispatch, so observers also see frames that no case
        // recognises; postValue keeps only the last value if several arrive before the main thread
        // runs.
        mCurrentBleDataLiveData.postValue(strings);
        // Expects at least one token, written as lowercase two-digit hex to match the case labels.
        switch (strings[0]) {
            case BleProtocolConstants.TAG_AA:
                // 同步设备时间
                mSyncDeviceTimeLiveData.postValue(true);
                break;
            case BleProtocolConstants.TAG_EE:
                // 清除设备记录
                if (strings.length == 2) {
                    mClearHistoryLiveData.postValue(true);
                } else {
                    mClearHistoryLiveData.postValue(false);
                }
                break;
            case "ae":
                // 自动测量间隔
                if (strings.length == 3 && "03".equals(strings[1])) {
                    // Example: ["ae", "03", "3c"] gives 60.
                    int intervalTime = Integer.parseInt(strings[2], 16);
                    mMeasurementIntervalLiveData.postValue(intervalTime);
                }
                break;
            case "ad":
                // 校正TVOC
                if (strings.length == 2 && "01".equals(strings[1])) {
                    mCorrectTVOCLiveData.postValue(true);
                } else {
                    mCorrectTVOCLiveData.postValue(false);
                }
                break;
            case "ba":
                // 获取设备电池的数据
                if (strings.length == 2) {
                    // Example: ["ba", "5a"] posts 90.
                    mDeviceBatteryValueLiveData.postValue(Integer.parseInt(strings[1], 16));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 清除设备历史记录
     */
    public boolean clearHistoryDeviceInfo() {
        return sendDataToDevice(new byte[]{(byte) 0xee});
    }

    public boolean sendDataToDevice(byte[] data) {
        if (!isConnected()) {
            return false;
        }

        // Returns true once the write is queued, not when it succeeds. The caller's array is
        // captured by reference, so changing it within the 200 ms delay changes what is written.
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBleConnectHelper.writeValue(data);
            }
        }, 200L);
        return true;
    }

    /**
     * 向指定的特征值写入数据，不检查连接状态
     */
    public boolean sendDataToDevice(BluetoothGattCharacteristic characteristic, byte[] data) {
        // Skips the connection check, so it always queues the write and returns true.
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBleConnectHelper.writeCharacteristicValue(characteristic, data);
            }
        }, 200L);
        return true;
    }

    /**
     * 连接蓝牙设备
     */
    public boolean connectBleDevice() {
        // Returns true only when already connected; otherwise it starts connecting and returns
        // false, and the outcome arrives later through mConnectBleState.
        if (isConnected()) {
            return true;
        }

        // Loading is set before connect so observers see it before any success or failure
        // callback.
        mConnectBleState.setLoading();
        // 连接设备
        mBleConnectHelper.connect(mMac);
        return false;
    }

    /**
     * 修正TVOC
     */
    public boolean correctTVOC() {
        return sendDataToDevice(new byte[]{(byte) 0xad});
    }

    protected BaseActivity getBaseActivity() {
        return mBaseActivity.get();
    }

    public LiveData<Boolean> getClearHistoryLiveData() {
        return mClearHistoryLiveData;
    }

    public Context getContext() {
        return mContext;
    }

    public MutableLiveData<Boolean> getCorrectTVOCLiveData() {
        return mCorrectTVOCLiveData;
    }

    public LiveDataWithState<Boolean> getCurrentBleConnectState() {
        return mConnectBleState;
    }

    /**
     * 当前的BLE数据来源，由于是在线程中进行解析的，因此，采用LiveData的一个来观察当前的数据
     */
    public LiveData<String[]> getCurrentBleDataLiveData() {
        return mCurrentBleDataLiveData;
    }

    public LiveData<Integer> getCurrentMtuValue() {
        return mCurrentMtuValue;
    }

    public MutableLiveData<Integer> getDeviceBatteryLiveData() {
        return mDeviceBatteryValueLiveData;
    }

    public String getDeviceMac() {
        // A null MAC yields the string "null" rather than null.
        return String.valueOf(mMac);
    }

    public MutableLiveData<String> getDeviceNameLiveData() {
        return mDeviceNameLiveData;
    }

    protected String getHttpRequestTag() {
        return mBaseActivity.get().getClass().getSimpleName();
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }

    public MutableLiveData<Integer> getMeasurementInterval() {
        return mMeasurementIntervalLiveData;
    }

    /**
     * 将设备记录中的十六进制时间字段格式化为日期字符串
     */
    public String getRecordDate(String[] strings) {
        // The "00" pattern pads each field to two digits; the English symbols keep the digits
        // ASCII.
        DecimalFormat df = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
        // Reads tokens 1 to 6 and ignores token 0; the year is summed as an int before string
        // concatenation. Example: ["x","18","0c","1f","17","3b","09"] gives "2024-12-31 23:59:09".
        return Integer.valueOf(strings[1], 16) + 2000 + "-" +
                df.format(Long.valueOf(strings[2], 16)) + "-" +
                df.format(Long.valueOf(strings[3], 16)) + " " +
                df.format(Long.valueOf(strings[4], 16)) + ":" +
                df.format(Long.valueOf(strings[5], 16)) + ":" +
                df.format(Long.valueOf(strings[6], 16));
    }

    public LiveData<Boolean> getSyncTimeLiveData() {
        return mSyncDeviceTimeLiveData;
    }

    public boolean isConnected() {
        // "Connected" here means the helper reports notifications enabled, not merely that a GATT
        // link exists.
        return mBleConnectHelper != null && mBleConnectHelper.isNotifyEnabled();
    }

    @Override
    protected void onCleared() {
        // 释放蓝牙连接，并移除主线程中尚未执行的任务
        if (mBleConnectHelper != null) {
            mBleConnectHelper.release();
        }
        if (mMainHandler != null) {
            // Passing null removes every pending delayed write, so no queued write reaches the
            // helper after release.
            mMainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onConnectedFail() {
        // Failure and disconnection produce the same state (false plus error), so observers cannot
        // tell them apart.
        mConnectBleState.setValue(false);
        mConnectBleState.setError();
    }

    @Override
    public void onConnectedSuccess() {
        // Success only dismisses the dialog; the connected state becomes true later, in
        // writeDescriptor.
        SmartHomeUtils.dismissCurrentActivityDialog();
    }

    @Override
    public void onDisConnected() {
        mConnectBleState.setValue(false);
        mConnectBleState.setError();
    }

    @Override
    public void onMtuChanged(int mtu) {
        // 可用数据长度为 MTU 减去 3
        mCurrentMtuValue.postValue(mtu - 3);
    }

    /**
     * 获取设备的电池的实时电量
     */
    public boolean readDeviceBatteryValue() {
        return sendDataToDevice(new byte[]{(byte) 0xba});
    }

    /**
     * 当前设备信息
     */
    public boolean requestCurrentDeviceInfo() {
        return sendDataToDevice(new byte[]{(byte) 0xab});
    }

    /**
     * 历史数据记录
     */
    public boolean requestHistoryDeviceInfo() {
        return sendDataToDevice(new byte[]{(byte) 0xac});
    }

    public boolean requestMeasurementInterval() {
        // The device's reply is decoded in characteristicChange only when its second token is
        // "03".
        return sendDataToDevice(new byte[]{(byte) 0xae, (byte) 0x02});
    }

    public boolean setMeasurementInterval(int time) {
        // Only the low byte of time is sent; for example, 300 becomes 44.
        return sendDataToDevice(new byte[]{(byte) 0xae, (byte) 0x01, (byte) (time & 0xFF)});
    }

    /**
     * 设置接收端每一包的数据量
     */
    public boolean setMtu(int mtu) {
        if (isConnected()) {
            boolean status = mBleConnectHelper.requestMtu(mtu);
            if (!status) {
                // When the request is refused, observers get 20, the payload size left by the
                // default 23-byte ATT MTU.
                mCurrentMtuValue.postValue(20);
            }
            return status;
        } else {
            return false;
        }
    }

    /**
     * 同步设备时间
     */
    public boolean syncDeviceTime() {
        Calendar calendar = Calendar.getInstance();
        // The year is sent as an offset from 2000 and the month is raised by one because Calendar
        // months start at zero. For example, 2024-03-05 is sent as 0x18, 0x03, 0x05, the same
        // layout that getRecordDate decodes.
        byte[] data = new byte[]{
                (byte) 0xaa,
                (byte) ((calendar.get(Calendar.YEAR) - 2000) & 0xFF),
                (byte) ((calendar.get(Calendar.MONTH) + 1) & 0xFF),
                (byte) (calendar.get(Calendar.DAY_OF_MONTH) & 0xFF),
                (byte) (calendar.get(Calendar.HOUR_OF_DAY) & 0xFF),
                (byte) (calendar.get(Calendar.MINUTE) & 0xFF),
                (byte) (calendar.get(Calendar.SECOND) & 0xFF)
        };
        return sendDataToDevice(data);
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String serviceUuid) {
        // The connection state turns true only here, once the descriptor write has been reported.
        mConnectBleState.setValue(true);
        mConnectBleState.setSuccess();
    }
}

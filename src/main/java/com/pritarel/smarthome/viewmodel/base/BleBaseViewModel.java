/*
 * Drives one Bluetooth LE device through a connect helper and turns its replies into LiveData for
 * the UI. Commands are one- to seven-byte arrays whose first byte selects the command; each is
 * written through the helper 200 ms later on the main thread. Replies come back through
 * characteristicChange as arrays of hex strings and are routed by their first element to a
 * per-command LiveData. Connection state goes to loading when a connection starts, to true and
 * success once writeDescriptor is called, and to false and error on failure or disconnect. Factory
 * builds this class and its subclasses by reflection, and onCleared disconnects and drops writes
 * still waiting.
 */
package com.pritarel.smarthome.viewmodel.base;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.ble.BleConnectHelper;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;

import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.util.Calendar;

@Deprecated
public class BleBaseViewModel extends ViewModel implements BleConnectHelper.BleConnectCallback {
    /**
     * Created in the constructor; the null checks below only guard against it being missing.
     */
    private BleConnectHelper mBleConnectHelper;
    /**
     * True with success only after writeDescriptor; false with error after a failed connection or
     * a disconnect.
     */
    private LiveDataWithState<Boolean> mConnectBleState = new LiveDataWithState<>();

    /**
     * Usable payload size: the negotiated MTU minus 3, or 20 when an MTU request is refused.
     */
    private MutableLiveData<Integer> mCurrentMtuValue = new MutableLiveData<>();

    private MutableLiveData<Boolean> mSyncDeviceTimeLiveData = new MutableLiveData<>();

    /**
     * Receives every reply, including command codes that the switch below ignores.
     */
    private MutableLiveData<String[]> mCurrentBleDataLiveData = new MutableLiveData<>();

    private MutableLiveData<Boolean> mClearHistoryLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> mMeasurementIntervalLiveData = new MutableLiveData<>();

    private MutableLiveData<String> mDeviceNameLiveData = new MutableLiveData<>();

    private MutableLiveData<Boolean> mCorrectTVOCLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> mDeviceBatteryValueLiveData = new MutableLiveData<>();

    /**
     * Bound to the main looper, so delayed writes run on the main thread; onCleared removes
     * everything still queued on it.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    private String mMac;
    private Context mContext;

    public BleBaseViewModel(BaseActivity activity, String mac) {
        mMac = mac;
        // Only the application context is stored; the activity itself goes to the helper.
        mContext = activity.getApplicationContext();
        mBleConnectHelper = new BleConnectHelper(activity);
        // Registers this object, so connection events and device replies arrive in the callback
        // methods of this class.
        mBleConnectHelper.setCallback(this);
    }

    @Override
    public void characteristicChange(String[] result) {
        // Posted before routing; result[0] is the command code, so an empty array throws here.
        mCurrentBleDataLiveData.postValue(result);
        switch (result[0]) {
            case "aa": { // 同步时间指令返回
                mSyncDeviceTimeLiveData.postValue(true);
                break;
            }
            case "ad": { // 校准TVOC设备返回
                // Succeeds only for exactly two elements with "01" second: ["ad","01"] posts true,
                // while ["ad","00"] or ["ad"] posts false.
                if ((result.length == 2) && "01".equals(result[1])) {
                    mCorrectTVOCLiveData.postValue(true);
                } else {
                    mCorrectTVOCLiveData.postValue(false);
                }
                break;
            }
            case "ae": { // 设备测量间隔
                // Only sub-code "03" carries a value. For example, ["ae","03","0a"] parses 0x0a
                // and posts 10; other sub-codes are ignored.
                if ((result.length == 3) && "03".equals(result[1])) {
                    int value = Integer.parseInt(result[2], 16);
                    mMeasurementIntervalLiveData.postValue(value);
                }
                break;
            }
            case "ba": { // 设备电池电量
                // The second element is read as hex; for example, ["ba","5a"] posts 90.
                if (result.length == 2) {
                    int value = Integer.parseInt(result[1], 16);
                    mDeviceBatteryValueLiveData.postValue(value);
                }
                break;
            }
            case "ee": { // 清空当前记录指令返回
                // Any two-element reply counts as success whatever its value; every other length
                // posts false.
                if (result.length == 2) {
                    mClearHistoryLiveData.postValue(true);
                } else {
                    mClearHistoryLiveData.postValue(false);
                }
                break;
            }
            default: break;
        }
    }

    /**
     * Builds view models that need the activity and MAC, which the default no-argument factory
     * cannot supply.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private BaseActivity activity;
        private String mac;
        public Factory(BaseActivity activity, String mac) {
            this.activity = activity;
            this.mac = mac;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection TryWithIdenticalCatches
            if (BleBaseViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    // The class must have a public (BaseActivity, String) constructor; otherwise
                    // the reflection error is wrapped in a RuntimeException.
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
            // Classes outside this hierarchy go through the default no-argument creation.
            return super.create(modelClass);
        }
    }

    public boolean clearHistoryDeviceInfo() {
        byte[] data = new byte[1];
        data[0] = (byte) 0xee;
        // True only means the write was scheduled; the device's answer arrives later in the "ee"
        // case.
        return sendDataToDevice(data);
    }

    /**
     * Returns true only when already connected. Otherwise it starts connecting and returns false,
     * and the outcome is published through mConnectBleState.
     */
    public boolean connectBleDevice() {
        if (isConnected()) {
            return true;
        }
        mConnectBleState.setLoading();
        mBleConnectHelper.connect(mMac);
        return false;
    }

    public boolean correctTVOC() {
        byte[] data = new byte[1];
        data[0] = (byte) 0xad;
        return sendDataToDevice(data);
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
        // A null MAC becomes the text "null" here, not null.
        return String.valueOf(mMac);
    }

    public MutableLiveData<String> getDeviceNameLiveData() {
        return mDeviceNameLiveData;
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }

    public MutableLiveData<Integer> getMeasurementInterval() {
        return mMeasurementIntervalLiveData;
    }

    /**
     * Elements 1 to 6 are hex year-since-2000, month, day, hour, minute and second; for example,
     * ["0b","18","03","05","09","07","02"] gives "2024-03-05 09:07:02", since 0x18 is 24.
     */
    public String getRecordDate(String[] command) {
        DecimalFormat df = new DecimalFormat("00");
        int year = Integer.valueOf(command[1], 16) + 2000;
        long month = Long.valueOf(command[2], 16);
        long day = Long.valueOf(command[3], 16);
        long hour = Long.valueOf(command[4], 16);
        long minute = Long.valueOf(command[5], 16);
        long second = Long.valueOf(command[6], 16);
        return year + "-" + df.format(month) + "-" + df.format(day) + " " +
                df.format(hour) + ":" + df.format(minute) + ":" + df.format(second);
    }

    public LiveData<Boolean> getSyncTimeLiveData() {
        return mSyncDeviceTimeLiveData;
    }

    public boolean isConnected() {
        return mBleConnectHelper != null && mBleConnectHelper.isConnected();
    }

    @Override
    protected void onCleared() {
        if (mBleConnectHelper != null) {
            // Disconnects first, then removes queued writes so none runs after the view model is
            // cleared.
            mBleConnectHelper.disconnect();
        }
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onConnectedFail() {
        mConnectBleState.setValue(false);
        mConnectBleState.setError();
    }

    @Override
    public void onConnectedSuccess() {
        // Does not mark the state connected; that happens only in writeDescriptor.
        WeekUtils.refresh();
    }

    @Override
    public void onDisConnected() {
        mConnectBleState.setValue(false);
        mConnectBleState.setError();
    }

    @Override
    public void onMtuChanged(int mtu) {
        // Subtracts the 3-byte ATT header; for example, an MTU of 247 gives a payload of 244.
        mCurrentMtuValue.postValue(mtu - 3);
    }

    public boolean readDeviceBatteryValue() {
        byte[] data = new byte[1];
        data[0] = (byte) 0xba;
        return sendDataToDevice(data);
    }

    public boolean requestCurrentDeviceInfo() {
        byte[] data = new byte[1];
        data[0] = (byte) 0xab;
        return sendDataToDevice(data);
    }

    public boolean requestHistoryDeviceInfo() {
        byte[] data = new byte[1];
        data[0] = (byte) 0xac;
        return sendDataToDevice(data);
    }

    public boolean requestMeasurementInterval() {
        byte[] data = new byte[2];
        data[0] = (byte) 0xae;
        // Sub-code 0x02 asks for the interval; the device answers with sub-code "03", which
        // characteristicChange parses.
        data[1] = 0x02;
        return sendDataToDevice(data);
    }

    /**
     * Checks the connection now but writes 200 ms later. True means scheduled, not delivered;
     * false means nothing was sent.
     */
    public boolean sendDataToDevice(byte[] data) {
        if (isConnected()) {
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBleConnectHelper.writeData(data);
                }
            }, 200);
            return true;
        } else {
            return false;
        }
    }

    public boolean setMeasurementInterval(int interval) {
        byte[] data = new byte[3];
        data[0] = (byte) 0xae;
        data[1] = 1;
        // Only the low byte is sent; for example, 300 & 255 gives 44.
        data[2] = (byte) (interval & 255);
        return sendDataToDevice(data);
    }

    public boolean setMtu(int value) {
        if (isConnected()) {
            boolean result = mBleConnectHelper.requestMtu(value);
            if (!result) {
                // On refusal the payload falls back to 20, the size for the default 23-byte MTU
                // minus its 3-byte header.
                mCurrentMtuValue.postValue(20);
            }
            return result;
        } else {
            return false;
        }
    }

    public boolean syncDeviceTime() {
        byte[] data = new byte[7];
        Calendar calendar = Calendar.getInstance();
        data[0] = (byte) 0xaa;
        // The year is sent as an offset from 2000, and the month gets 1 added because Calendar
        // months start at zero.
        data[1] = (byte) ((calendar.get(Calendar.YEAR) - 2000) & 255);
        data[2] = (byte) ((calendar.get(Calendar.MONTH) + 1) & 255);
        data[3] = (byte) (calendar.get(Calendar.DAY_OF_MONTH) & 255);
        data[4] = (byte) (calendar.get(Calendar.HOUR_OF_DAY) & 255);
        data[5] = (byte) (calendar.get(Calendar.MINUTE) & 255);
        data[6] = (byte) (calendar.get(Calendar.SECOND) & 255);
        return sendDataToDevice(data);
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String address) {
        // This callback, not onConnectedSuccess, is where a connection is first reported as
        // usable.
        mConnectBleState.setValue(true);
        mConnectBleState.setSuccess();
    }
}

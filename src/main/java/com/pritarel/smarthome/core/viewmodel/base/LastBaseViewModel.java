/*
 * Abstract base ViewModel for one smart-home device screen, joining a Bluetooth LE link
 * (BleConnectHelper) with REST calls (AirApi). Commands go out as a one-byte opcode plus optional
 * payload through sendDataToDevice, delayed 200 ms on the main handler. Replies come back in
 * characteristicChange, which dispatches on the first hex byte and publishes results to LiveData
 * fields that the activity observes. Subclasses supply realtime and history parsing and the
 * save-interval rule. Network subscriptions are collected so that onCleared can dispose them,
 * after releasing the BLE helper and dropping pending handler tasks.
 */
package com.pritarel.smarthome.core.viewmodel.base;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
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
import com.pritarel.smarthome.core.commons.utils.AmapLocationHelper;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import app.air.api.AirApi;

import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * @desc 通用viewMode
 */

public abstract class LastBaseViewModel <DbRecordTable> extends ViewModel implements BleConnectHelper.BleConnectListener {

	private final Application mApplication;
	/**
	 * Held weakly so the ViewModel does not keep the activity alive; every use must expect null
	 * once the activity has been collected.
	 */
	private final WeakReference<BaseActivity> mBaseActivity;
	private final BleConnectHelper mBleConnectHelper;
	/**
	 * Main-looper handler for the delayed BLE writes and connects; onCleared removes all of its
	 * pending callbacks so none of them runs after teardown.
	 */
	private final Handler mMainHandler;
	private final DeviceInfoModel mDeviceInfo;
	private final AirApi mService;

	/**
	 * LiveDataWithState fields carry a value plus a loading/success/error state, which the code
	 * below sets with setLoading, postSuccess, postError and similar calls.
	 */
	private final LiveDataWithState<String> mDeviceNameLiveData = new LiveDataWithState<>();
	private final LiveDataWithState<Boolean> mDeviceDeleteLiveData = new LiveDataWithState<>();
	private final LiveDataWithState<Boolean> mBleConnectStatusLiveData = new LiveDataWithState<>();
	private final MutableLiveData<Boolean> mSyncDeviceTimeLiveData = new MutableLiveData<>();
	private final MutableLiveData<Boolean> mClearHistoryLiveData = new MutableLiveData<>();
	private final MutableLiveData<Boolean> mCalibrateLiveData = new MutableLiveData<>();		//标定
	private final MutableLiveData<DbRecordTable> mRealtimeLiveData = new MutableLiveData<>();	//实时数据
	private final MutableLiveData<DbRecordTable> mSpecialRealtimeLiveData = new MutableLiveData<>();
	private final LiveDataWithState<Integer> mBatteryLiveData = new LiveDataWithState<>();
	private final LiveDataWithState<Boolean> mUploadHistoryStatusLiveData = new LiveDataWithState<>();
	private final LiveDataWithState<String> mDeviceGatewayStatusLiveData = new LiveDataWithState<>();
	/**
	 * Copy-on-write so observer callbacks can add subscriptions while destroyDisposable is
	 * iterating; entries are never removed, only disposed.
	 */
	private final List<Disposable> mDisposableList = new CopyOnWriteArrayList<>();

	//已请求过蓝牙刷新的设备，每个设备只请求一次
	public static List<String> mBleyRefreshDeviceList = new CopyOnWriteArrayList<>();

	//设备网关状态：0=在线，1=离线，3=蓝牙
	public static final String DEVICE_GATEWAY_STATUS_2_4_ONLINE = "0";
	public static final String DEVICE_GATEWAY_STATUS_2_4_OFFLINE = "1";
	public static final String DEVICE_GATEWAY_STATUS_BT = "3";

	/**
	 * Posts the stored name at once so the name observer has a value before any rename.
	 * Registering this object as the connect listener routes all BLE callbacks below into this
	 * class.
	 */
	public LastBaseViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfoModel) {
		this.mApplication = baseActivity.getApplication();
		this.mBaseActivity = new WeakReference<>(baseActivity);
		this.mService = RetrofitClient.getApiService();
		this.mDeviceInfo = deviceInfoModel;
		this.mDeviceNameLiveData.postValue(deviceInfoModel.getDeviceName());
		this.mBleConnectHelper = new BleConnectHelper(baseActivity);
		this.mBleConnectHelper.setConnectListener(this);
		this.mMainHandler = new Handler(Looper.getMainLooper());
	}

	public Application getApplication() {
		return mApplication;
	}

	protected BaseActivity getBaseActivity() {
		return mBaseActivity.get();
	}

	public AirApi getNetworkService() {
		return mService;
	}

	public LiveDataWithState<Boolean> getBleConnectStatus() {
		return this.mBleConnectStatusLiveData;
	}

	public LiveDataWithState<String> getDeviceNameLiveData() {
		return this.mDeviceNameLiveData;
	}

	public LiveDataWithState<Boolean> getDeviceDeleteLiveData() {
		return this.mDeviceDeleteLiveData;
	}

	public LiveDataWithState<String> getDeviceGatewayStatusLiveData() {
		return this.mDeviceGatewayStatusLiveData;
	}

	public LiveDataWithState<Integer> getBatteryLiveData() {
		return mBatteryLiveData;
	}

	public LiveDataWithState<Boolean> getUploadHistoryStatusLiveData() {
		return this.mUploadHistoryStatusLiveData;
	}

	public String getDeviceMac() {
		return mDeviceInfo.getMac();
	}

	public DeviceInfoModel getDeviceInfo() {
		return mDeviceInfo;
	}

	public Handler getMainHandler() {
		return mMainHandler;
	}

	public MutableLiveData<Boolean> getSyncTimeLiveData() {
		return this.mSyncDeviceTimeLiveData;
	}

	public MutableLiveData<Boolean> getClearHistoryLiveData() {
		return this.mClearHistoryLiveData;
	}

	public MutableLiveData<DbRecordTable> getRealtimeLiveData() {
		return this.mRealtimeLiveData;
	}

	public MutableLiveData<DbRecordTable> getSpecialRealtimeLiveData() {
		return this.mSpecialRealtimeLiveData;
	}

	public MutableLiveData<Boolean> getCalibrateLiveData() {
		return this.mCalibrateLiveData;
	}

	public String getDeviceTypeId() {
		return mDeviceInfo.getDeviceTypeId();
	}

	public String getDeviceId() {
		return mDeviceInfo.getId();
	}

	public String getDeviceType() {
		return mDeviceInfo.getDeviceType();
	}

	/**
	 * Uses the activity's simple class name as the request tag, so it may only be called while
	 * getBaseActivity still returns an activity.
	 */
	protected String getHttpRequestTag() {
		return getBaseActivity().getClass().getSimpleName();
	}

	protected void addDisposable(Disposable disposable) {
		// Null disposables are ignored, so callers can pass whatever onSubscribe receives.
		if (disposable != null) mDisposableList.add(disposable);
	}

	/**
	 * Counts the device as connected only once notifications are enabled, not when the GATT link
	 * alone is up. A link still waiting for its descriptor write therefore reads as disconnected,
	 * and sends are refused.
	 */
	public boolean isConnected() {
		return mBleConnectHelper != null && mBleConnectHelper.isNotifyEnabled();
	}

	/**
	 * Blocks the calling thread for up to 4 s while waiting for a location fix. Returns longitude
	 * at index 0 and latitude at index 1, with each missing value taken from preferences.
	 */
	public String[] getLatLongitude() {
		CountDownLatch countDownLatch=new CountDownLatch(1);
		final String[] latLng = new String[2];
		AmapLocationHelper amapLocationHelper = new AmapLocationHelper(getApplication(), true) {
			@Override
			public void onLocationSuccess(Location location) {
				latLng[0] = String.valueOf(location.getLongitude()); //经度
				latLng[1] = String.valueOf(location.getLatitude());  //纬度
				countDownLatch.countDown();
			}

			@Override
			public void onLocationFailed() {
				countDownLatch.countDown();
			}
		};
		//等待最多四秒，防止长时间无法定位问题，如果第一次定位失败，则获取本地定位数据
		synchronized (countDownLatch) {
			try {
				countDownLatch.await(4000, TimeUnit.MILLISECONDS);
			} catch (InterruptedException ignored) {
			}
			// Stop runs whether the latch was released or timed out, so the helper does not keep
			// locating after this method returns.
			amapLocationHelper.stop();
		}
		// 定位失败，使用本地保存的定位数据
		if (latLng[0] == null) {
			// If nothing was ever saved, the default "" is returned, so callers can get empty
			// strings rather than numbers.
			latLng[0] = String.valueOf(PrefsUtils.getDataPref(getApplication(),"location_longitude", ""));
		}
		if (latLng[1] == null) {
			latLng[1] = String.valueOf(PrefsUtils.getDataPref(getApplication(),"location_latitude", ""));
		}
		return latLng;
	}

	/**
	 * Returns true only if already connected. Otherwise it marks the status as loading and starts
	 * a connect; the outcome arrives later through writeDescriptor (success) or through
	 * onConnectedFail and onDisConnected (error).
	 */
	private boolean connectBleDevice() {
		boolean isConnected = this.isConnected();
		if (isConnected) return true;

		this.getBleConnectStatus().setLoading();
		mBleConnectHelper.connect(this.getDeviceMac());
		return false;
	}

	@Override
	protected void onCleared() {
		// The BLE helper is released first, then queued handler tasks are dropped so no delayed
		// write or connect reaches the released helper, and then network subscriptions are
		// disposed.
		if (mBleConnectHelper != null) mBleConnectHelper.release();
		getMainHandler().removeCallbacksAndMessages(null);
		this.destroyDisposable();
		super.onCleared();
	}

	@Override
	public void onMtuChanged(int mut) {
	}

	/**
	 * Requests an MTU only over a ready link and returns the helper's answer; onMtuChanged ignores
	 * the result the device reports.
	 */
	public boolean setMtu(int mtu) {
		if (this.isConnected()) {
			return mBleConnectHelper.requestMtu(mtu);
		}
		return false;
	}

	@Override
	public void writeDescriptor(BluetoothGatt gatt, String characteristicUUID) {
		// The connection is reported as established here, after the notification descriptor is
		// written. This matches isConnected, so observers see true only when sends will be
		// accepted.
		this.getBleConnectStatus().setValue(true);
		this.getBleConnectStatus().setSuccess();
	}

	@Override
	public void onConnectedSuccess() {
        // Only dismisses the connecting dialog; the status stays loading until writeDescriptor
        // runs.
        SmartHomeUtils.dismissCurrentActivityDialog();
	}

	/**
	 * @param dataText 新接收的数据（16进制）
	 */
	@Override
	public void characteristicChange(String[] dataText) {
		// dataText holds one lowercase hex string per byte, and the first byte selects the reply
		// type. Opcodes not listed fall through and are ignored.
		DbRecordTable instructData;
		switch (dataText[0]) {
			//同步时间
			case "aa":
				StringBuilder sb = new StringBuilder();
				for (String str : dataText) {
					sb.append(str);
				}
				// Every byte is concatenated, and only a reply equal to that exact string counts
				// as failure. For example, "aa" followed by six "ff" posts false; any other
				// content posts true.
				this.getSyncTimeLiveData().postValue(!"aaffffffffffff".equals(sb.toString()));
				break;
			//实时数据
			case "ab":
				// A null result from the subclass means the packet could not be converted, and
				// nothing is published.
				instructData = instructDataToRealtimeData(dataText);
				if (instructData != null) {
					this.getRealtimeLiveData().postValue(instructData);
					//超过储存时间间隔保存至数据库
					if (computeSaveTime(instructData)) {
						this.getSpecialRealtimeLiveData().postValue(instructData);
						RecordQueryUtils.saveRecord(instructData);
					}
				}
				break;
			//电池电量
			case "ac":
				// The second byte is read as base 16, so "5a" posts 90.
				this.getBatteryLiveData().postValue(Integer.parseInt(dataText[1], 16));
				break;
			//读取设备记录
			case "cc":
				historyDataReply(dataText);
				break;
			//数据清零-返回值
			case "ee":
				// Joins the first two bytes, so ["ee","01"] posts true and any other second byte
				// posts false. The reply must have at least two elements.
				boolean isClearHistory = "ee01".equals(dataText[0].concat(dataText[1]));
				this.getClearHistoryLiveData().postValue(isClearHistory);
				break;
			case "cb":
				boolean isCalibrate = "cb01".equals(dataText[0].concat(dataText[1]));
				this.getCalibrateLiveData().postValue(isCalibrate);
				break;
		}
	}

	@Override
	public void onConnectedFail() {
		// Failure and disconnect set the same false/error pair, so observers cannot tell the two
		// apart.
		this.getBleConnectStatus().setValue(false);
		this.getBleConnectStatus().setError();
	}

	@Override
	public void onDisConnected() {
		this.getBleConnectStatus().setValue(false);
		this.getBleConnectStatus().setError();
	}

	/**
	 * 实时数据
	 */
	public boolean readRealtimeData() {
		// Sends a single opcode byte; the device's answer comes back in characteristicChange under
		// the same first byte.
		return sendDataToDevice(new byte[]{(byte) 0xAB});
	}


	/**
	 * 获取电池电量
	 */
	public boolean readBattery() {
		return this.sendDataToDevice(new byte[]{(byte) 0xAC});
	}

	/**
	 * 数据清零
	 */
	public boolean resetFactory() {
		return this.sendDataToDevice(new byte[]{(byte) 0xEE});
	}

	/**
	 * 同步时间到设备，月份按1-12发送
	 */
	public boolean syncDeviceTime() {
		// Payload after the opcode is year minus 2000, month, day, hour, minute and second, one
		// byte each. Calendar.MONTH counts from 0, so adding 1 sends January as 1. A year of
		// 2000+n is sent as n.
		Calendar calendar = Calendar.getInstance();
		byte[] data = new byte[]{
				(byte) 0xAA,
				(byte) ((calendar.get(Calendar.YEAR) - 2000) & 0xFF),
				(byte) ((calendar.get(Calendar.MONTH) + 1) & 0xFF),
				(byte) ((calendar.get(Calendar.DAY_OF_MONTH)) & 0xFF),
				(byte) ((calendar.get(Calendar.HOUR_OF_DAY)) & 0xFF),
				(byte) ((calendar.get(Calendar.MINUTE)) & 0xFF),
				(byte) ((calendar.get(Calendar.SECOND)) & 0xFF)};
		return this.sendDataToDevice(data);
	}

	/**
	 * 记录同步
	 */
	public boolean readHistory(int index) {
		// Only the low 8 bits of index are sent, so 256 wraps to 0. The reply is handed to
		// historyDataReply.
		byte[] data = new byte[]{
				(byte) 0xCC,
				(byte) (index & 0xFF)
		};
		return this.sendDataToDevice(data);
	}

	/**
	 * 直接删除设备
	 */
	private void deleteDevice() {
		// On return code 0, it posts success and true and then calls the deleteDeviceSuccess hook.
		// A nonzero code posts nothing further. A transport error posts error and false.
		String deletingTip = getApplication().getString(R.string.deleting_device);
		this.getNetworkService().deleteEquipment(this.getDeviceId(),getHttpRequestTag())
				.compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse>(mBaseActivity.get(),true,deletingTip) {
			@Override
			public void onSuccess(DataResponse response) {
				if (response.getRetCode() == 0) {
					LastBaseViewModel.this.getDeviceDeleteLiveData().postSuccess();
					LastBaseViewModel.this.getDeviceDeleteLiveData().postValue(true);
					deleteDeviceSuccess();
				}
			}

			@Override
			public void onError(@Nullable Throwable throwable) {
				super.onError(throwable);
				LastBaseViewModel.this.getDeviceDeleteLiveData().postError();
				LastBaseViewModel.this.getDeviceDeleteLiveData().postValue(false);
			}

			@Override
			public void onSubscribe(@Nullable Disposable disposable) {
				super.onSubscribe(disposable);
				// deviceDeleteLiveDataOf returns the same field as getDeviceDeleteLiveData.
				deviceDeleteLiveDataOf(LastBaseViewModel.this).postLoading();
				addDisposable(disposable);
			}
		});
	}

	/**
	 * 修改设备名称
	 */
	public void updateDeviceName(String name, String describe) {
		// Sends id, name and an empty or given description. On return code 0 it updates both the
		// LiveData and the cached DeviceInfoModel, so later calls to getDeviceInfo return the new
		// name.
		Map<String, Object> map = new HashMap<>(3);
		map.put("id", this.getDeviceId());
		map.put("name", name);
		map.put("describe", describe);
		this.getNetworkService().updateEquipment(map,getHttpRequestTag())
				.compose(RxSchedulers.applyIoMainObservable())
				.subscribe(new NetworkObserver<DataResponse>(mBaseActivity.get(),true," ") {
					@Override
					public void onSuccess(DataResponse dataResponse) {
						if (dataResponse.getRetCode() == 0) {
							LastBaseViewModel.this.getDeviceNameLiveData().postSuccess();
							LastBaseViewModel.this.getDeviceNameLiveData().postValue(name);
							LastBaseViewModel.this.getDeviceInfo().setDeviceName(name);
						}
					}

					@Override
					public void onError(Throwable throwable) {
						super.onError(throwable);
						LastBaseViewModel.this.getDeviceNameLiveData().postError();
					}

					@Override
					public void onSubscribe(@Nullable Disposable disposable) {
						super.onSubscribe(disposable);
						LastBaseViewModel.this.getDeviceNameLiveData().postLoading();
						addDisposable(disposable);
					}
				});
	}

	/** 标定 **/
	public boolean calibrate() {
		// Calibration command; its result arrives as the "cb" reply and is posted to the calibrate
		// LiveData.
		return this.sendDataToDevice(new byte[]{(byte) 0xCB});
	}

	/**
	 * 转换实时数据（子类使用）
	 * @param rawDataArray 协议包有用数据
	 * @return 自定义泛型对象
	 */
	public abstract DbRecordTable instructDataToRealtimeData(String[] rawDataArray);

	/**
	 * 读取历史记录后子类实现处理逻辑
	 */
	public abstract void historyDataReply(String[] dataText);

	/**
	 * 判断是否达到储存实时数据的时间间隔
	 * @param instructData 子类实现的数据类
	 * @return true-满足时间间隔
	 */
	public abstract boolean computeSaveTime(DbRecordTable instructData);

	/**
	 * Connection is checked now, but the write runs 200 ms later on the main thread. A true result
	 * means the write was queued, not delivered. When there is no link, an error toast is shown on
	 * the UI thread and false is returned.
	 */
	public boolean sendDataToDevice(byte[] data) {
		if (this.isConnected()) {
			getMainHandler().postDelayed(()-> mBleConnectHelper.writeValue(data), 200);
		} else {
			BaseActivity baseActivity = getBaseActivity();
			if (baseActivity != null) {
				baseActivity.runOnUiThread(() -> baseActivity.getUiDelegate().showToastDialog(getApplication().getString(R.string.no_device_connected),ToastDialog.Type.ERROR));
			}
			return false;
		}
		return true;
	}

	/**
	 * Same as the single-argument form, but for a chosen characteristic. A null characteristic is
	 * handled like a missing link and shows the same toast.
	 */
	public boolean sendDataToDevice(BluetoothGattCharacteristic uuidWrite, byte[] data) {
		if (uuidWrite != null && this.isConnected()) {
			getMainHandler().postDelayed(()-> mBleConnectHelper.writeCharacteristicValue(uuidWrite, data), 200);
		} else {
			BaseActivity baseActivity = getBaseActivity();
			if (baseActivity != null) {
				baseActivity.runOnUiThread(() -> baseActivity.getUiDelegate().showToastDialog(getApplication().getString(R.string.no_device_connected),ToastDialog.Type.ERROR));
			}
			return false;
		}
		return true;
	}

	/**
	 * 点击编辑名称按钮设备重命名
	 */
	public void editDeviceName(String curDeviceName) {
		// Does nothing without an activity. For a shared device, isNotSharedDevice shows the
		// no-permission dialog and the method stops. An empty name shows a warning; an empty
		// device id skips the request without feedback.
		final BaseActivity activity = getBaseActivity();
		if (activity == null) return;
		if (!this.isNotSharedDevice()) return;
		new InputDialog.InputDialogBuilder(activity)
				.setTitle(activity.getString(R.string.dialog_title_input_device_name))
				.setInputText(curDeviceName)
				.setConfirmText(activity.getString(R.string.dialog_confirm))
				.setCancelText(activity.getString(R.string.dialog_cancel))
				.setListener(new InputDialog.InputDialogListener() {
					@Override
					public void onConfirm(Dialog dialog, String content) {
						if (TextUtils.isEmpty(content)) {
							activity.getUiDelegate().showToastDialog(activity.getString(R.string.device_name_null), ToastDialog.Type.WARN);
						} else if (!TextUtils.isEmpty(getDeviceId())) {
							updateDeviceName(content, "");
						}
					}

					@Override
					public void onCancel(Dialog dialog) {
					}
				}).show();
	}

	/**
	 * 点击删除设备按钮后确认删除设备
	 */
	public void settingPageDeleteDevice() {
		// After confirmation, deleteEquipment chooses between leaving a share and deleting the
		// device.
		final BaseActivity activity = getBaseActivity();
		if (activity == null) return;
		new ConfirmDialog.Builder(activity)
				.setTitle(activity.getString(R.string.dialog_title_prompt))
				.setMessage(activity.getString(R.string.confirm_delete_device))
				.setPositiveButton(activity.getString(R.string.dialog_confirm))
				.setNegativeButton(activity.getString(R.string.dialog_cancel))
				.setListener(new ConfirmDialog.ConfirmDialogListener() {
					@Override
					public void onConfirm(Dialog dialog) {
						if (!TextUtils.isEmpty(getDeviceId())) {
							deleteEquipment();
						}
					}

					@Override
					public void onCancel(Dialog dialog) {

					}
				}).show();
	}

	/**
	 * Empty hook for subclasses, called after the delete LiveData has been told of success.
	 */
	public void deleteDeviceSuccess() {
	}

	public void deviceBleConnection() {
		// Connects after a 500 ms delay and discards the result; a connect still pending when
		// onCleared runs is removed with the other handler tasks.
		getMainHandler().postDelayed(() -> connectBleDevice(), 500);
	}

	/**
	 * Elements 3 to 8 hold year offset, month, day, hour, minute and second as hex. Each field
	 * except the year is padded to two digits, using English symbols so the digits are ASCII in
	 * any locale. For example, "0e", "07", "09" give "14:07:09", and a year byte of n gives
	 * 2000+n.
	 */
	public static String getRecordDate(String[] rawDataArray) {
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
		Format df = new DecimalFormat("00",symbols);
		int year = Integer.valueOf(rawDataArray[3], 16) + 2000;
		long month = Long.valueOf(rawDataArray[4], 16);
		long day = Long.valueOf(rawDataArray[5], 16);
		long hour = Long.valueOf(rawDataArray[6], 16);
		long minute = Long.valueOf(rawDataArray[7], 16);
		long second = Long.valueOf(rawDataArray[8], 16);
		String MONTH = df.format(month);
		String DAY = df.format(day);
		String HOUR = df.format(hour);
		String MINUTE = df.format(minute);
		String SECOND = df.format(second);
		return year + "-" + MONTH + "-" + DAY + " " + HOUR + ":" + MINUTE + ":" + SECOND;
	}

	public void queryGatewayEquipmentStatus() {
		// Bound to the activity's DESTROY event as well as tracked for onCleared. Success is
		// posted for any return code of 0. The status string is stored in DeviceInfo and the
		// LiveData only when the result has an "id"; the values match the gateway status constants
		// above.
		getNetworkService().queryEquipmentOne(this.getDeviceId(),getHttpRequestTag())
				.compose(RxSchedulers.applyIoMainObservable())
				.compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new NetworkObserver<DataResponse<JsonObject>>(getBaseActivity(), false) {
					@Override
					public void onSuccess(DataResponse<JsonObject> dataResponse) {
						if (dataResponse.getRetCode() == 0) {
							getDeviceGatewayStatusLiveData().postSuccess();
							if (dataResponse.getResult() != null && dataResponse.getResult().get("id") != null) {
								String status = dataResponse.getResult().get("status").getAsString();
								getDeviceInfo().setGatewayStatus(status);
								getDeviceGatewayStatusLiveData().setValue(status);
							}
						}
					}

					@Override
					public void onError(@Nullable Throwable throwable) {
						super.onError(throwable);
						getDeviceGatewayStatusLiveData().postError();
					}

					@Override
					public void onSubscribe(@Nullable Disposable disposable) {
						super.onSubscribe(disposable);
						addDisposable(disposable);
						getDeviceGatewayStatusLiveData().postLoading();
					}
				});
	}

	private void destroyDisposable() {
		// Already disposed and null entries are skipped; the list is not cleared afterwards.
		for (int i = 0; i < mDisposableList.size(); i++) {
			Disposable disposable = mDisposableList.get(i);
			if (disposable == null) continue;
			if (!disposable.isDisposed()) disposable.dispose();
		}
	}

	/**
	 * 判断实时数据为空
	 */
	public boolean isNullRealtimeLiveData() {
		// True until the first realtime packet has been parsed and posted.
		return getRealtimeLiveData() == null || getRealtimeLiveData().getValue() == null;
	}

	/**
	 * 蓝牙设备直接查看当前位置
	 */
	public void goToLocationPage() {
		// Passes home id, device id, Bluetooth address and shared id to the location screen.
		final BaseActivity activity = getBaseActivity();
		if (activity == null) return;

		Bundle bundle = new Bundle();
		bundle.putString("homeId", this.getDeviceInfo().getHomeId());
		bundle.putString("deviceId", this.getDeviceId());
		bundle.putString("btAddress", this.getDeviceMac());
		bundle.putString("sharedId", this.getDeviceInfo().getSharedId());

		startActivity(activity, SingleDeviceLocationActivity.class, bundle);
	}

	/**
	 * 设备共享跳转页面
	 */
	public void goToSharedPage() {
		// Stops without feedback if the device has no id.
		final BaseActivity activity = getBaseActivity();
		if (activity == null) return;
		String equipmentName = this.getDeviceInfo().getDeviceName();
		String equipmentId = this.getDeviceId();
		if (TextUtils.isEmpty(equipmentId)) return;
		Bundle bundle = new Bundle();
		bundle.putString("ACTIVITY_SHARED_USER_MANAGE_TITLE", equipmentName);
		bundle.putString("ACTIVITY_SHARED_USER_MANAGE_ID", equipmentId);
		startActivity(activity, SharedUserManageActivity.class, bundle);
	}

	/**
	 * 跳转功能说明页面
	 */
	public void goToInfoPage() {
		final BaseActivity activity = getBaseActivity();
		if (activity == null) return;
		Bundle bundle = new Bundle();
		bundle.putString("deviceTypeId", this.getDeviceTypeId());
		startActivity(activity, DeviceTypeInfoActivity.class, bundle);
	}

	/**
	 * 设备从已共享的设备列表中执行操作时，该设备的所有者不为自己
	 * @return true-非共享设备
	 */
	@MainThread
	public boolean isNotSharedDevice() {
		// A non-empty sharedId means another user owns the device. In that case it shows an
		// information dialog with only a confirm button (the empty negative text) and returns
		// false. Without an activity it returns true.
		final BaseActivity activity = getBaseActivity();
		if (activity != null && !TextUtils.isEmpty(this.getDeviceInfo().getSharedId())) {
			new ConfirmDialog.Builder(activity)
					.setTitle(activity.getString(R.string.dialog_title_prompt))
					.setMessage(activity.getString(R.string.shared_no_permission_tips))
					.setPositiveButton(activity.getString(R.string.pop_txt_8215_sw_done))
					.setNegativeButton("")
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

	/**
	 * 删除设备
	 */
	public void deleteEquipment() {
		// Both branches drive the same delete LiveData and call deleteDeviceSuccess on success, so
		// observers handle leaving a share the same way as deleting.
		if (!TextUtils.isEmpty(getDeviceInfo().getSharedId())) {
			//共享
			exitShared();
		}else {
			deleteDevice();
		}
	}

	/**
	 * 取消设备共享
	 */
	private void exitShared() {
		// Removes this user's share by sharedId. The result flow matches deleteDevice: success
		// plus true, or error plus false, with nothing posted for a nonzero code.
		String deletingTip = getApplication().getString(R.string.deleting_device);
		this.getNetworkService().cancelShare2(getDeviceInfo().getSharedId(),getHttpRequestTag())
				.compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse<JSONObject>>(mBaseActivity.get(),true,deletingTip) {
			@Override
			public void onSuccess(DataResponse<JSONObject> response) {
				if (response.getRetCode() == 0) {
					deviceDeleteLiveDataOf(LastBaseViewModel.this).postSuccess();
					deviceDeleteLiveDataOf(LastBaseViewModel.this).postValue(true);
					deleteDeviceSuccess();
				}
			}

			@Override
			public void onError(@Nullable Throwable throwable) {
				super.onError(throwable);
				deviceDeleteLiveDataOf(LastBaseViewModel.this).postError();
				deviceDeleteLiveDataOf(LastBaseViewModel.this).postValue(false);
			}

			@Override
			public void onSubscribe(@Nullable Disposable disposable) {
				super.onSubscribe(disposable);
				deviceDeleteLiveDataOf(LastBaseViewModel.this).postLoading();
				addDisposable(disposable);
			}
		});
	}

	/**
	 * 请求刷新蓝牙设备，每个设备只请求一次
	 */
	public void queryBleyRefresh(String key) {
		// The key list is static, so it is shared by every instance for the life of the process.
		// The key is recorded before the request is sent, so a failed request is not sent again
		// for that key.
		if (mBleyRefreshDeviceList.contains(key)) return;
		mBleyRefreshDeviceList.add(key);
		this.getNetworkService().refreshBley(key,getHttpRequestTag())
				.compose(RxSchedulers.applyIoMainObservable())
				.compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity()) {
					@Override
					public void onSuccess(DataResponse<JSONObject> dataResponse) {
					}

					@Override
					public void onSubscribe(@Nullable Disposable disposable) {
						super.onSubscribe(disposable);
						addDisposable(disposable);
					}
				});
	}

	/**
	 * 切换蓝牙，完成后刷新网关状态
	 */
	public void switchBluetooth() {
		// On success it queries the gateway status again, so the status LiveData reflects the
		// switch.
		this.getNetworkService().switchBluetooth(getDeviceMac(),getHttpRequestTag())
				.compose(RxSchedulers.applyIoMainObservable())
				.compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity()) {
					@Override
					public void onSuccess(DataResponse<JSONObject> dataResponse) {
						queryGatewayEquipmentStatus();
					}

					@Override
					public void onSubscribe(@Nullable Disposable disposable) {
						super.onSubscribe(disposable);
						addDisposable(disposable);
					}
				});
	}

	/**
	 * Static accessor for the delete LiveData, used from the anonymous observers.
	 */
	static LiveDataWithState<Boolean> deviceDeleteLiveDataOf(LastBaseViewModel self) {
		return self.mDeviceDeleteLiveData;
	}

	private void startActivity(Activity a, Class<?> cls, Bundle bundle) {
		// Null arguments are ignored. Starting from the activity context keeps the new screen in
		// the current task.
		if (a == null || bundle == null || cls == null) return;
		Intent intent = new Intent();     //这个类主要是启动下一个Activity
		intent.setClass(a, cls);
		intent.putExtras(bundle);    //Bundle是一个数据容器，将要传递的值封装到这个容器里面，到了下一个Activity时再从这个容器里面逐一取出
		// 执行Intent对象
		a.startActivity(intent);    //创建一个新的Activity
	}

	@MainThread
	public boolean showLoadingDlgTips(String tips) {
		BaseActivity activity = this.getBaseActivity();
		if (activity != null) {
			activity.getUiDelegate().showDialog(tips);
			return true;
		}
		return false;
	}

	@MainThread
	public boolean showLongToast(String tips) {
		BaseActivity activity = this.getBaseActivity();
		if (activity != null) {
			activity.getUiDelegate().dismissDialog();
			activity.getUiDelegate().showLongToast(tips);
			return true;
		}
		return false;
	}

	@MainThread
	public boolean showAlertDlgTips(String tips, ToastDialog.Type dialogType) {
		BaseActivity activity = this.getBaseActivity();
		if (activity != null) {
			activity.runOnUiThread(() -> {
				activity.getUiDelegate().dismissDialog();
				activity.getUiDelegate().showToastDialog(tips, dialogType);
			});
			return true;
		}
		return false;
	}

	public interface ActionCallback {

		void onFirstAction();

		void onSecondAction();

	}

	/**
	 * Builds LastBaseViewModel subclasses by calling their public (BaseActivity, DeviceInfoModel)
	 * constructor by reflection; any other ViewModel class goes to the default no-argument
	 * creation.
	 */
	public static class Factory extends ViewModelProvider.NewInstanceFactory {

		private final BaseActivity mBaseActivity;
		private final DeviceInfoModel mDeviceInfoModel;

		public Factory(BaseActivity baseActivity,DeviceInfoModel deviceInfoModel) {
			this.mBaseActivity = baseActivity;
			this.mDeviceInfoModel = deviceInfoModel;
		}

		@NonNull
		@Override
		public <T extends ViewModel> T create(@NonNull Class<T> modelClazz) {
			if (LastBaseViewModel.class.isAssignableFrom(modelClazz)) {
				try {
					// The subclass must declare exactly this public constructor, otherwise
					// NoSuchMethodException is wrapped below. An exception thrown inside the
					// constructor arrives as InvocationTargetException.
					return modelClazz.getConstructor(BaseActivity.class, DeviceInfoModel.class).newInstance(mBaseActivity,mDeviceInfoModel);
				} catch (NoSuchMethodException e) {
					throw new RuntimeException("Cannot create an instance of " + modelClazz, e);
				} catch (IllegalAccessException e) {
					throw new RuntimeException("Cannot create an instance of " + modelClazz, e);
				} catch (InstantiationException e) {
					throw new RuntimeException("Cannot create an instance of " + modelClazz, e);
				} catch (InvocationTargetException e) {
					throw new RuntimeException("Cannot create an instance of " + modelClazz, e);
				}
			}
			// Classes outside this hierarchy are created through their no-argument constructor.
			return super.create(modelClazz);
		}
	}
}

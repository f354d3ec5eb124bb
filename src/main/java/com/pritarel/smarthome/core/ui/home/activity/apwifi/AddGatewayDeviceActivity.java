/*
 * Drives the gateway setup screen through three shown steps: reaching the device over TCP, handing
 * it the Wi-Fi credentials, and waiting until the server reports it online. In TCP mode, initData
 * schedules a socket connect. onConnectSuccess may ask for a version, and onDataReceive sends the
 * credentials and then parses the netId reply. After that, startQueryDeviceOnline waits for usable
 * phone network and countDownTimeIsConnect polls queryEquipmentStatus. With isWifiTcp false, the
 * first two steps are shown done and only the online wait runs. Two countdown(90) timers, held in
 * mSocketFailedDisposable and mIsConnectedDisposable, bound the socket phase and the polling
 * phase, and each ends in a dialog that backs out.
 */
package com.pritarel.smarthome.core.ui.home.activity.apwifi;

import logging.LogUtils;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryEquipmentStatusBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.ActivityAddGatewayDeviceBinding;
import com.pritarel.smarthome.core.socket.SocketClient;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.NoNetworkTipDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class AddGatewayDeviceActivity extends BaseActivity<ActivityAddGatewayDeviceBinding> implements SocketClient.SocketCallback {
    private static final String TAG = AddGatewayDeviceActivity.class.getSimpleName();
    /**
     * Posted as the first element of a String[] EventBus event once the device is online;
     * onEventMainThread finishes any registered instance of this class on it.
     */
    public static final String AP_WIFI_ACTIVITY_FINISH = "SetDeviceNameActivity.AP_WIFI_ACTIVITY_FINISH";
    /**
     * Request code for the Wi-Fi picker opened from the no-network dialog; onActivityResult
     * resumes the network check on it.
     */
    private static final int START_NETWORK_SETTING_REQUEST_CODE = 1000;

    /**
     * Credentials string from the intent, sent to the device unchanged apart from a trailing zero
     * byte.
     */
    private String mWifiSsidPwd;
    private String mDeviceType;
    /**
     * Set from a reply containing "V:" in onDataReceive. While it stays empty, it is neither saved
     * to prefs nor added to the next screen's extras.
     */
    private String mDeviceVer;
    /**
     * Starts from the "deviceMac" extra and is replaced by the netId reply. While it is empty,
     * socket retries continue and polling ticks send no status query.
     */
    private String mNetId; // mac

    private ObjectAnimator mRotateAnimator;
    /**
     * Socket-phase timer. Besides bounding the wait, its disposed state is what stops the
     * reconnect loop in onConnectFail.
     */
    private Disposable mSocketFailedDisposable;
    /**
     * Read from "isWifiTcp" in initData with true as default; false skips the socket phase.
     */
    private boolean mIsWifiTcp = true;
    private BaseDialog mNoNetworkTipDialog;
    /**
     * Raised by 2 on each check in either branch of startQueryDeviceOnline and never reset, so the
     * tip intervals count across both branches.
     */
    private int mNetWorkCheckStartTimeSecond = 0;
    /**
     * Polling timer. A non-null value makes countDownTimeIsConnect return at once, which is why it
     * is set back to null after disposal on success.
     */
    private Disposable mIsConnectedDisposable;

    @Override
    public ActivityAddGatewayDeviceBinding createViewBinding() {
        return ActivityAddGatewayDeviceBinding.inflate(getLayoutInflater());
    }

    /**
     * Stops and drops the current spinner. end() leaves the view at the final rotation before
     * cancel(), and nulling lets setRotateAnimator start fresh.
     */
    private void cancelRotateAnimator() {
        if (mRotateAnimator != null) {
            mRotateAnimator.end();
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    /**
     * Starts the socket-phase timer only when none is held. A call while one is held disposes it
     * and returns without restarting, so a second call acts as a stop. The DESTROY binding ends it
     * with the screen.
     */
    private void countDownSocketFailedTime() {
        if (mSocketFailedDisposable != null) {
            mSocketFailedDisposable.dispose();
            return;
        }
        CountdownUtils.countdown(90).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored before any tick so onConnectFail and onDataReceive can check or
                        // end this timer.
                        mSocketFailedDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Integer second) {
                        LogUtils.debug(TAG, "countDownSocketFailedTime onNext");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        LogUtils.debug(TAG, "countDownSocketFailedTime 配网超时");
                        // Disposing here marks the timer disposed, which is the condition
                        // onConnectFail checks to stop reconnecting after the timeout.
                        if (mSocketFailedDisposable != null) {
                            mSocketFailedDisposable.dispose();
                        }
                        // Not cancelable and with an empty cancel text; either button leaves the
                        // screen through onBackPressed.
                        new ConfirmDialog.Builder(AddGatewayDeviceActivity.this)
                                .setTitle(getString(R.string.dialog_title_prompt))
                                .setMessage(getString(R.string.ap_add_gateway_device_connect_device_failed))
                                .setConfirmText(getString(R.string.dialog_confirm)).setCancelText("")
                                .setCancelable(false)
                                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        onBackPressed();
                                    }

                                    @Override
                                    public void onCancel(Dialog dialog) {
                                        onBackPressed();
                                    }
                                }).show();
                    }
                });
    }

    /**
     * Sends the credentials one second later, and only if the socket is connected at that moment.
     * Otherwise nothing is sent and the socket timer is what ends the wait.
     */
    private void doSendWifiInfoToDevice() {
        getMessageHandler().postDelayed(() -> {
            if (SocketClient.getInstance().isConnected()) {
                // getBytes() without a charset uses the platform default. The copy is one byte
                // longer to hold a terminating zero, so a 5-byte string becomes a 6-byte array
                // whose index 5 is 0.
                byte[] wifiSsidAndPwd = mWifiSsidPwd.getBytes();
                byte[] wifiSsidAndPwdNullEnd = new byte[wifiSsidAndPwd.length + 1];
                System.arraycopy(wifiSsidAndPwd, 0, wifiSsidAndPwdNullEnd, 0, wifiSsidAndPwd.length);
                wifiSsidAndPwdNullEnd[wifiSsidAndPwd.length] = 0;
                // Sent with the same 1001 value as the version request in onConnectSuccess.
                SocketClient.getInstance().sendBytes(wifiSsidAndPwdNullEnd, 1001);
            }
        }, 1000);
    }

    /**
     * Spins the view one full turn every 2000 ms at constant speed without end. Cancelling first
     * means only the newest step's icon spins.
     */
    private void setRotateAnimator(View view) {
        cancelRotateAnimator();
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setDuration(2000);
        mRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mRotateAnimator.start();
    }

    /**
     * Marks step one done and starts the step-two spinner. runOnUiThread lets the socket callbacks
     * call it whatever thread they run on; initData also calls it directly in non-TCP mode.
     */
    private void showDeviceConnectDeviceSuccessUi() {
        runOnUiThread(() -> {
            if (binding.ivAddGatewayDeviceConnectDevice != null) {
                binding.ivAddGatewayDeviceConnectDevice.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add_gateway_device_step_complete));
            }
            if (binding.tvAddGatewayDeviceConnectDevice != null) {
                binding.tvAddGatewayDeviceConnectDevice.setTextColor(ContextCompat.getColor(this, R.color.color_7D7D7D));
                binding.tvAddGatewayDeviceConnectDevice.setText(getString(R.string.ap_add_gateway_device_connect_device_success));
            }
            getUiDelegate().showView(binding.llAddGatewayDeviceTransportInfo);
            setRotateAnimator(binding.ivAddGatewayDeviceTransportInfo);
        });
    }

    /**
     * Marks step two done and shows the MAC line only when mNetId is known. Starting the
     * step-three spinner stops the step-two one.
     */
    private void showDeviceTransportInfoSuccessUi() {
        runOnUiThread(() -> {
            if (binding.ivAddGatewayDeviceTransportInfo != null) {
                binding.ivAddGatewayDeviceTransportInfo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add_gateway_device_step_complete));
            }
            if (binding.tvAddGatewayDeviceTransportInfo != null) {
                binding.tvAddGatewayDeviceTransportInfo.setTextColor(ContextCompat.getColor(this, R.color.color_7D7D7D));
                binding.tvAddGatewayDeviceTransportInfo.setText(getString(R.string.ap_add_gateway_device_transport_info_success));
            }
            if (!TextUtils.isEmpty(mNetId) && binding.tvApDeviceMac != null) {
                binding.tvApDeviceMac.setVisibility(View.VISIBLE);
                binding.tvApDeviceMac.setText(getString(R.string.scan_ble_device_mac, mNetId));
            }
            getUiDelegate().showView(binding.llAddGatewayDeviceConnectNetwork);
            setRotateAnimator(binding.ivAddGatewayDeviceConnectNetwork);
        });
    }

    /**
     * Asks the server for the device status by mac. Only retCode 0 with status "ONLINE" acts; any
     * other answer is ignored and a later poll tick asks again.
     */
    private void queryEquipmentStatus(String mac) {
        RetrofitClient.getApiService().queryEquipmentStatus(mac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryEquipmentStatusBean>>(this,
                        false) {
                    @Override
                    public void onSuccess(DataResponse<QueryEquipmentStatusBean> queryEquipmentStatusBeanDataResponse) {
                        LogUtils.debug(TAG, "queryEquipmentStatus：" + queryEquipmentStatusBeanDataResponse);
                        if (queryEquipmentStatusBeanDataResponse.getRetCode() == 0) {
                            if ("ONLINE".equals(queryEquipmentStatusBeanDataResponse.getResult().getStatus())) {
                                // Stopping the poll timer first keeps later ticks from sending
                                // more queries and keeps its timeout dialog from appearing over
                                // the next screen.
                                if (mIsConnectedDisposable != null) {
                                    mIsConnectedDisposable.dispose();
                                    mIsConnectedDisposable = null;
                                }
                                // This activity is itself subscribed, so the event finishes it as
                                // well as any other subscriber.
                                EventBus.getDefault().post(new String[]{AP_WIFI_ACTIVITY_FINISH});
                                // The incoming extras are reused as the next screen's extras and
                                // extended below with version, type and mac.
                                Bundle bundle = getIntent().getExtras();
                                if (null != bundle && !TextUtils.isEmpty(mDeviceVer)) {
                                    bundle.putString("deviceVer", mDeviceVer);
                                }
                                String wifiSSid = bundle.getString("wifiSSid");
                                String wifiPwd = bundle.getString("wifiPwd");
                                // Remembers the credentials from the extras for that network name.
                                PrefsUtils.setApWifiPassword(getApplication(), wifiSSid, wifiPwd);
                                // The first five characters of the mac without colons give the
                                // type: a mac starting "60:15" yields "6015". The chosen type is
                                // overridden only when it is 6013 or 6015 and differs from this.
                                String deviceTypeCheck = mac.substring(0, 5).replace(":", "");
                                if (("6013".equals(mDeviceType) || "6015".equals(mDeviceType)) && !mDeviceType.equals(deviceTypeCheck)) {
                                    LogUtils.warn("用户选错网关类型了，主动修改下type，以烧录mac前4位为准-->" + mac + ",mDeviceType:" + mDeviceType);
                                    mDeviceType = deviceTypeCheck;
                                    bundle.putString("deviceType", mDeviceType);
                                }
                                // With the change-Wi-Fi flag, the screen for the device type is
                                // reopened with CLEAR_TOP and the mac under both "deviceMac" and
                                // "btAddress". Otherwise, room selection follows with the mac
                                // under "mac".
                                if (bundle.getBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", false)) {
                                    //锁6013换wifi逻辑
                                    Intent intent = new Intent(AddGatewayDeviceActivity.this, Constant.getActivityClass(mDeviceType));
                                    bundle.putString("status", "0");
                                    bundle.putString("deviceMac", mac);
                                    bundle.putString("btAddress", mac);
                                    intent.putExtras(bundle);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                } else {
                                    bundle.putString("mac", mac);
                                    startActivity(SelectHomeRoomActivity.class, bundle);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Rechecks every 2 seconds. With no network, the tip shows when the counter reaches a multiple
     * of 20 (the tenth check from zero) and checking stops until the tip is cancelled or the
     * picker returns. While the SSID starts with "WP", the tip shows at multiples of 10 but
     * checking goes on.
     */
    private void startQueryDeviceOnline() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mNetWorkCheckStartTimeSecond += 2;
            if ((mNetWorkCheckStartTimeSecond % 20) == 0) {
                showNoNetworkTip(true);
                return;
            }
            getMessageHandler().postDelayed(this::startQueryDeviceOnline, 2000);
            return;
        }
        String wifiSsid = SmartHomeUtils.getWifiSsid(this);
        if (!TextUtils.isEmpty(wifiSsid) && wifiSsid.startsWith("WP")) {
            mNetWorkCheckStartTimeSecond += 2;
            if ((mNetWorkCheckStartTimeSecond % 10) == 0) {
                showNoNetworkTip(true);
            }
            getMessageHandler().postDelayed(this::startQueryDeviceOnline, 2000);
            return;
        }
        // Network looks usable: hide any tip and start status polling 2 seconds later. Repeat
        // calls do nothing while that timer runs.
        showNoNetworkTip(false);
        getMessageHandler().postDelayed(this::countDownTimeIsConnect, 2000);
    }

    /**
     * Builds the tip dialog once and reuses it. Show and dismiss are skipped when it is already in
     * that state, so repeated calls have no further effect.
     */
    private void showNoNetworkTip(boolean isShow) {
        if (mNoNetworkTipDialog == null) {
            mNoNetworkTipDialog = new NoNetworkTipDialog.Builder(this).setCancelable(false).setListener(new NoNetworkTipDialog.NoNetworkTipDialogListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // The picker's return arrives in onActivityResult, which restarts the network
                    // check.
                    SmartHomeUtils.startWifiPicker(AddGatewayDeviceActivity.this, START_NETWORK_SETTING_REQUEST_CODE);
                }

                @Override
                public void onCancel(Dialog dialog) {
                    // Cancel retries the check at once instead of waiting for the next 2-second
                    // repost.
                    startQueryDeviceOnline();
                }
            }).build();
        }
        if (isShow) {
            if (!mNoNetworkTipDialog.isShowing()) {
                mNoNetworkTipDialog.show();
            }
        } else {
            if (mNoNetworkTipDialog.isShowing()) {
                mNoNetworkTipDialog.dismiss();
            }
        }
    }

    /**
     * On each countdown value divisible by 5, one status query is sent while a netId is known and
     * network is available. A success disposes the timer; otherwise onComplete shows the failure
     * dialog.
     */
    public void countDownTimeIsConnect() {
        if (mIsConnectedDisposable != null) return;
        CountdownUtils.countdown(90).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIsConnectedDisposable = d;
                    }

                    @Override
                    public void onNext(Integer second) {
                        // Ticks do nothing while mNetId is empty, so without a netId the timer
                        // just runs out into the failure dialog.
                        if (second % 5 == 0 && !TextUtils.isEmpty(mNetId)) {
                            LogUtils.debug(TAG, "配网倒计时：" + second);
                            if (NetworkUtils.isNetworkAvailable(getApplication())) {
                                queryEquipmentStatus(mNetId);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        LogUtils.debug(TAG, "配网超时");
                        new ConfirmDialog.Builder(AddGatewayDeviceActivity.this)
                                .setTitle(getString(R.string.dialog_title_prompt))
                                .setMessage(getString(R.string.ap_add_gateway_device_connect_device_failed))
                                .setConfirmText(getString(R.string.dialog_confirm)).setCancelText("")
                                .setCancelable(false)
                                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        onBackPressed();
                                    }

                                    @Override
                                    public void onCancel(Dialog dialog) {
                                        onBackPressed();
                                    }
                                }).show();
                    }
                });
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_add_gateway_device;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The extras are read without a null check on getExtras().
        mWifiSsidPwd = getIntent().getExtras().getString("wifiSsidPwd");
        mDeviceType = getIntent().getExtras().getString("deviceType");
        mNetId = getIntent().getExtras().getString("deviceMac");
        mIsWifiTcp = getIntent().getExtras().getBoolean("isWifiTcp", true);
        if (mIsWifiTcp) {
            // The connect is delayed one second, with fixed address and port. Its outcome arrives
            // through onConnectSuccess or onConnectFail.
            getMessageHandler().postDelayed(() -> SocketClient.getInstance().connect("192.168.4.1", 10024), 1000);
        } else {
            // Without the socket phase, both first steps are shown done and the online wait begins
            // directly.
            showDeviceConnectDeviceSuccessUi();
            showDeviceTransportInfoSuccessUi();
            getMessageHandler().postDelayed(this::startQueryDeviceOnline, 2000);
        }
        // Started in both modes, bounding the socket phase from this point.
        countDownSocketFailedTime();
    }

    @Override
    public void initView() {
        // Step one spins from the start.
        setRotateAnimator(binding.ivAddGatewayDeviceConnectDevice);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code restarts the check, including a return from the picker with no change
        // made.
        if (requestCode == START_NETWORK_SETTING_REQUEST_CODE) {
            startQueryDeviceOnline();
        }
    }

    @Override
    public void onConnectFail() {
        LogUtils.debug(TAG, "Socket 连接失败");
        getMessageHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!SocketClient.getInstance().isConnected() && TextUtils.isEmpty(mNetId) && !mSocketFailedDisposable.isDisposed()) {
                    SocketClient.getInstance().connect("192.168.4.1", 10024);
                }
            }
        }, 3000);
    }

    @Override
    public void onConnectSuccess() {
        LogUtils.debug(TAG, "Socket 连接成功");
        showDeviceConnectDeviceSuccessUi();
        // Special device types are first asked for their version with a zero-terminated request.
        // Their "V:" reply in onDataReceive then triggers the credentials; other types get the
        // credentials directly.
        if (Constant.isSpecialDevice(mDeviceType)) {
            //先向设备获取版本号
            byte[] obtainVersionBytes = "vson_version:".getBytes(StandardCharsets.UTF_8);
            byte[] obtainVersionBytesNullEnd = new byte[obtainVersionBytes.length + 1];
            System.arraycopy(obtainVersionBytes, 0, obtainVersionBytesNullEnd, 0, obtainVersionBytes.length);
            obtainVersionBytesNullEnd[obtainVersionBytes.length] = 0;
            SocketClient.getInstance().sendBytes(obtainVersionBytesNullEnd, 1001);
        } else {
            doSendWifiInfoToDevice();
        }
    }

    @Override
    public void onDataReceive(byte[] bytes, int len, int what) {
        // Only the first len bytes are valid, and they are decoded with the platform default
        // charset.
        byte[] data = new byte[len];
        System.arraycopy(bytes, 0, data, 0, len);
        String result = new String(data);
        LogUtils.debug("onDataReceive： " + result);
        // Any reply containing "V:" is taken as the firmware version and triggers sending the
        // Wi-Fi info. Any other reply with a ']' after its last '[' is taken as the netId reply
        // that ends the socket phase; replies without one are ignored.
        if (result.contains("V:")) {
            /*ap wifi接收的软件版本*/
            mDeviceVer = result;
            doSendWifiInfoToDevice();
        } else if (result.lastIndexOf(']') > result.lastIndexOf('[')) {
            // The text between the last '[' and the last ']' is taken: a reply "x[12:34]y" gives
            // "12:34".
            mNetId = result.substring(result.lastIndexOf('[') + 1, result.lastIndexOf(']'));
            LogUtils.debug(TAG, "硬件网关netId：" + mNetId + ",可能空的版本号：" + mDeviceVer);
            if (!TextUtils.isEmpty(mDeviceVer)) {
                // The version is stored under the device type, with a key built from the netId.
                PrefsUtils.saveObjectToPrefs(activity, mDeviceType, mNetId + "SP_DEV_DEFAULT_VERSION", mDeviceVer);
            }
            showDeviceTransportInfoSuccessUi();
            // The online wait is scheduled before the socket closes. Disposing the socket timer
            // stops both its dialog and onConnectFail's retries.
            getMessageHandler().postDelayed(this::startQueryDeviceOnline, 2000);
            SocketClient.getInstance().disconnect();
            if (mSocketFailedDisposable != null) {
                mSocketFailedDisposable.dispose();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases both timers, the spinner, the EventBus registration made in setListener, and
        // the socket.
        super.onDestroy();
        stopDisposable(mIsConnectedDisposable);
        stopDisposable(mSocketFailedDisposable);
        cancelRotateAnimator();
        EventBus.getDefault().unregister(this);
        SocketClient.getInstance().disconnect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] cmds) {
        // Only the finish command acts; other String[] events are ignored.
        if (AP_WIFI_ACTIVITY_FINISH.equals(cmds[0])) {
            finish();
        }
    }

    @Override
    public void setListener() {
        // Registers this screen for EventBus and as the socket callback; socket results reach the
        // methods above only once this has run.
        EventBus.getDefault().register(this);
        SocketClient.getInstance().setListener(this);
    }
}

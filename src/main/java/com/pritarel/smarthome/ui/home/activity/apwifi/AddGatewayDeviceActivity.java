/*
 * Runs the setup of a gateway through its own WiFi access point: it opens a socket to the device,
 * sends the WiFi name and password, reads back the device's netId, then polls the server until
 * that netId reports ONLINE. SocketClient callbacks (onConnectSuccess, onDataReceive,
 * onConnectFail) move the page through three on-screen steps, and the icon of the current step
 * spins until that step completes. Two 90-count countdowns bound the process: one for the socket
 * phase, started in initData, and one for the online check, started after a WiFi check once the
 * netId has arrived. Once the device is online, an EventBus message finishes this page, and the
 * flow goes either to a device page or to room selection.
 */
package com.pritarel.smarthome.ui.home.activity.apwifi;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import core.framework.log.Logger;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryEquipmentStatusBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.CountdownUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.SpUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.socket.SocketClient;
import com.pritarel.smarthome.ui.home.activity.wp3101or3102.Device3101And3102Activity;
import com.pritarel.smarthome.ui.home.activity.wp3201.Device3201Activity;
import com.pritarel.smarthome.ui.home.activity.wp3911.Device3911WiFiActivity;
import com.pritarel.smarthome.ui.home.activity.wp6003c.Device6003cActivity;
import com.pritarel.smarthome.ui.home.activity.wp6013.Device6013Activity;
import com.pritarel.smarthome.ui.home.activity.wp6223.Device6223Activity;
import com.pritarel.smarthome.ui.home.activity.wp8580.Device8580Activity;
import com.pritarel.smarthome.ui.home.activity.wp8601.wifi.Device8601WiFiActivity;
import com.pritarel.smarthome.ui.home.activity.wp8621.Device8621WiFiActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加网关设备页面
 */
@SuppressLint("NonConstantResourceId")
public class AddGatewayDeviceActivity extends BaseActivity implements SocketClient.SocketListener {

    private final static String TAG = AddGatewayDeviceActivity.class.getSimpleName();

    /**
     * Request code for the system WiFi settings screen, so that onActivityResult can tell that
     * return apart and run the WiFi check again.
     */
    private final static int START_NETWORK_SETTING_REQUEST_CODE = 1000;

    /**
     * Posted as the first element of a String[] on EventBus once the gateway is online;
     * onEventMainThread finishes this page when it receives it.
     */
    public final static String AP_WIFI_ACTIVITY_FINISH = "SetDeviceNameActivity.AP_WIFI_ACTIVITY_FINISH";

    /**
     * Each of the three steps (connect device, transport info, connect network) has a row layout,
     * an icon that spins while the step runs and a text line; tvApDeviceMac shows the received
     * netId.
     */
    @BindView(R.id.ll_add_gateway_device_connect_device)
    LinearLayout llAddGatewayDeviceConnectDevice;

    @BindView(R.id.iv_add_gateway_device_connect_device)
    ImageView ivAddGatewayDeviceConnectDevice;

    @BindView(R.id.tv_add_gateway_device_connect_device)
    TextView tvAddGatewayDeviceConnectDevice;

    @BindView(R.id.ll_add_gateway_device_transport_info)
    LinearLayout llAddGatewayDeviceTransportInfo;

    @BindView(R.id.iv_add_gateway_device_transport_info)
    ImageView ivAddGatewayDeviceTransportInfo;

    @BindView(R.id.tv_add_gateway_device_transport_info)
    TextView tvAddGatewayDeviceTransportInfo;

    @BindView(R.id.ll_add_gateway_device_connect_network)
    LinearLayout llAddGatewayDeviceConnectNetwork;

    @BindView(R.id.iv_add_gateway_device_connect_network)
    ImageView ivAddGatewayDeviceConnectNetwork;

    @BindView(R.id.tv_ap_device_mac)
    TextView tvApDeviceMac;

    /**
     * Read from the "wifiSsidPwd" extra and sent over the socket as one string followed by a zero
     * byte.
     */
    private String mWifiSsidPwd; // WiFi 的名称和密码

    /**
     * Stays empty until onDataReceive parses a bracketed id. Once it is set, socket reconnects
     * stop and the online polling starts querying.
     */
    private String mNetId; // 网关内部 id

    /**
     * Disposed when the server reports ONLINE, which stops further polls and keeps the timeout
     * dialog from showing.
     */
    private Disposable mIsConnectedDisposable; // 检查网关是否连上云端的订阅器

    /**
     * Only one animator exists at a time; setRotateAnimator cancels the previous one, so only the
     * current step's icon spins.
     */
    private ObjectAnimator mRotateAnimator;

    /**
     * Read from the "deviceType" extra; when the WiFi-change flag is set, it selects the device
     * page to open.
     */
    private String mDeviceType; // 网关类型

    /**
     * Also read by onConnectFail: once it is disposed, by timeout or by received data, no more
     * reconnects are scheduled.
     */
    private Disposable mSocketFailedDisposable;// socket 连接超时的倒计时订阅

    /**
     * 取消所有动画
     */
    private void cancelRotateAnimator() {
        // end() then cancel() stops the infinite rotation, and the null lets setRotateAnimator and
        // onDestroy call this method repeatedly without harm.
        if (mRotateAnimator != null) {
            mRotateAnimator.end();
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    /**
     * An empty SSID, or one that contains "WP", opens a dialog that cannot be dismissed and asks
     * the user to switch WiFi. Confirming opens the system WiFi settings with the request code, so
     * onActivityResult runs this check again. The cancel callback starts the online countdown
     * anyway, and any other SSID starts it at once.
     */
    private void checkCurrentWifiState() {
        String currentSsid = WeekUtils.getWifiSsid(AddGatewayDeviceActivity.this);
        if (TextUtils.isEmpty(currentSsid) || currentSsid.contains("WP")) {
            Logger.log(TAG, "显示对话，切换网络：" + currentSsid);
            new ConfirmDialog.ConfirmDialogBuilder(this).setTitle(AppContext.getInstance().getString(R.string.permission_disagree_title)).setCancelable(false).setMessage(getString(R.string.ap_add_gateway_device_switch_wifi)).setConfirmText(AppContext.getInstance().getString(R.string.permission_disagree_confirm)).setCancelText("").setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    countDownTimeIsConnect();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    WeekUtils.openWifiSettings(AddGatewayDeviceActivity.this, START_NETWORK_SETTING_REQUEST_CODE);
                }
            }).show();
        } else {
            Logger.log(TAG, "倒计时开始-->");
            countDownTimeIsConnect();
        }
    }

    /**
     * 连接 Socket 失败的倒计时
     */
    private void countDownSocketFailedTime() {
        // A second call only disposes the running countdown and starts none, so calling this again
        // acts as a stop.
        if (mSocketFailedDisposable != null) {
            mSocketFailedDisposable.dispose();
            return;
        }

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // timeout dialog appears after that.
        CountdownUtils.countdown(90).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // The handle is stored so that onDataReceive can stop the timeout and
                // onConnectFail can check isDisposed.
                mSocketFailedDisposable = d;
            }

            @Override
            public void onNext(@NonNull Integer value) {
                Logger.log(TAG, "countDownSocketFailedTime onNext");
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
                Logger.log(TAG, "countDownSocketFailedTime 配网超时");
                // Disposing on completion makes the isDisposed check in onConnectFail stop any
                // further reconnect attempts.
                if (mSocketFailedDisposable != null) {
                    mSocketFailedDisposable.dispose();
                }
                // Both buttons of the failure dialog go back, so a timeout always leaves this
                // page.
                new ConfirmDialog.ConfirmDialogBuilder(AddGatewayDeviceActivity.this).setTitle(getString(R.string.dialog_title_prompt)).setMessage(getString(R.string.ap_add_gateway_device_connect_device_failed)).setConfirmText(getString(R.string.dialog_confirm)).setCancelText("").setCancelable(false).setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        onBackPressed();
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        onBackPressed();
                    }
                }).show();
            }
        });
    }

    /**
     * 发送 WiFi 信息
     */
    private void sendWifiConfig() {
        // Does nothing when the socket is not connected. The payload is the string's
        // default-charset bytes plus a trailing zero; for example, "ab" becomes the three bytes a,
        // b, 0.
        if (SocketClient.getInstance().isConnected()) {
            byte[] wifiSsidPwdBytes = mWifiSsidPwd.getBytes();
            byte[] sendDataBytes = new byte[wifiSsidPwdBytes.length + 1];
            System.arraycopy(wifiSsidPwdBytes, 0, sendDataBytes, 0, wifiSsidPwdBytes.length);
            sendDataBytes[sendDataBytes.length - 1] = 0;
            SocketClient.getInstance().send(sendDataBytes, 1001);
        }
    }

    /**
     * 连接设备成功
     */
    private void showConnectDeviceSuccess() {
        // The null checks skip views that unbind has already cleared.
        if (ivAddGatewayDeviceConnectDevice != null) {
            ivAddGatewayDeviceConnectDevice.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add_gateway_device_step_complete));
        }
        if (tvAddGatewayDeviceConnectDevice != null) {
            tvAddGatewayDeviceConnectDevice.setTextColor(ContextCompat.getColor(this, R.color.color_7D7D7D));
            tvAddGatewayDeviceConnectDevice.setText(getString(R.string.ap_add_gateway_device_connect_device_success));
        }

        // Reveals the next step's row and moves the single spinner onto its icon.
        getUiDelegate().visible(llAddGatewayDeviceTransportInfo);
        setRotateAnimator(ivAddGatewayDeviceTransportInfo);
    }

    /**
     * 传输 WiFi 信息成功
     */
    private void showTransportInfoSuccess() {
        if (ivAddGatewayDeviceTransportInfo != null) {
            ivAddGatewayDeviceTransportInfo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add_gateway_device_step_complete));
        }
        if (tvAddGatewayDeviceTransportInfo != null) {
            tvAddGatewayDeviceTransportInfo.setTextColor(ContextCompat.getColor(this, R.color.color_7D7D7D));
            tvAddGatewayDeviceTransportInfo.setText(getString(R.string.ap_add_gateway_device_transport_info_success));
        }

        // 显示设备编号
        if (!TextUtils.isEmpty(mNetId)) {
            tvApDeviceMac.setVisibility(View.VISIBLE);
            tvApDeviceMac.setText(getString(R.string.scan_ble_device_mac, mNetId));
        }

        getUiDelegate().visible(llAddGatewayDeviceConnectNetwork);
        setRotateAnimator(ivAddGatewayDeviceConnectNetwork);
    }

    /**
     * Runs 3000 ms after a netId arrives, which starts the online countdown through the same SSID
     * check.
     */
    private void recheckWifiState() {
        checkCurrentWifiState();
    }

    /**
     * 倒计时期间每 5 次计数检查一次是否上线
     */
    public void countDownTimeIsConnect() {
        CountdownUtils.countdown(90).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                mIsConnectedDisposable = d;
            }

            @Override
            public void onNext(Integer value) {
                if (value % 5 == 0 && !TextUtils.isEmpty(mNetId)) {
                    Logger.log(TAG, "配网倒计时：" + value);
                    queryEquipmentStatus(mNetId);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                Logger.log(TAG, "配网超时");
                new ConfirmDialog.ConfirmDialogBuilder(AddGatewayDeviceActivity.this).setTitle(getString(R.string.dialog_title_prompt)).setMessage(getString(R.string.ap_add_gateway_device_connect_device_failed)).setConfirmText(getString(R.string.dialog_confirm)).setCancelText("").setCancelable(false).setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        onBackPressed();
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        onBackPressed();
                    }
                }).show();
            }
        });
    }

    // 查询设备状态，若已上线，则跳转到下一页面
    private void queryEquipmentStatus(String netId) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class).queryEquipmentStatus(netId).compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ResponseObserver<DataResponse<QueryEquipmentStatusBean>>(this, false) {
            @Override
            public void onSuccess(DataResponse<QueryEquipmentStatusBean> response) {
                // Acts only on retCode 0 with status "ONLINE"; any other answer just waits for the
                // next poll.
                if (response.getRetCode() == 0) {
                    QueryEquipmentStatusBean queryEquipmentStatusBean = response.getResult();
                    if ("ONLINE".equals(queryEquipmentStatusBean.getStatus())) {

                        // Disposing here stops the polling and prevents the timeout dialog;
                        // setting the field to null marks polling as finished.
                        if (mIsConnectedDisposable != null) {
                            mIsConnectedDisposable.dispose();
                            mIsConnectedDisposable = null;
                        }

                        // onEventMainThread receives this and finishes this activity.
                        EventBus.getDefault().post(new String[]{AP_WIFI_ACTIVITY_FINISH});
                        // 保存 WiFi 名称和密码
                        Bundle bundle = getIntent().getExtras();
                        // The name and password are stored from their separate extras, not from
                        // the combined string that was sent over the socket.
                        String ssid = bundle.getString("wifiSSid");
                        String pwd = bundle.getString("wifiPwd");
                        SpUtils.saveWifiInfo(getApplication(), ssid, pwd);

                        // When the WiFi-change flag is set, the incoming bundle is reused with
                        // status "0" and with deviceMac and btAddress both set to the netId, and
                        // is opened with CLEAR_TOP. The device type selects the page: for example,
                        // "3102" opens Device3101And3102Activity, while a null or unlisted type
                        // falls through to Device6013Activity.
                        if (bundle.getBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", false)) {
                            Intent intent = new Intent();
                            bundle.putString("status", "0");
                            bundle.putString("deviceMac", netId);
                            bundle.putString("btAddress", netId);
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if ("6223".equals(mDeviceType)) {
                                intent.setClass(AddGatewayDeviceActivity.this, Device6223Activity.class);
                            } else if ("8580".equals(mDeviceType)) {
                                intent.setClass(AddGatewayDeviceActivity.this, Device8580Activity.class);
                            } else if ("8602".equals(mDeviceType)) {
                                intent.setClass(AddGatewayDeviceActivity.this, Device8601WiFiActivity.class);
                            } else if ("3911".equals(mDeviceType)) {
                                intent.setClass(AddGatewayDeviceActivity.this, Device3911WiFiActivity.class);
                            } else if ("3101".equals(mDeviceType) || "3102".equals(mDeviceType)) {
                                intent.setClass(AddGatewayDeviceActivity.this, Device3101And3102Activity.class);
                            } else if ("6004".equals(mDeviceType)) {
                                intent.setClass(AddGatewayDeviceActivity.this, Device6003cActivity.class);
                            } else if ("3201".equals(mDeviceType)) {
                                intent.setClass(AddGatewayDeviceActivity.this, Device3201Activity.class);
                            } else if ("8621".equals(mDeviceType)) {
                                intent.setClass(AddGatewayDeviceActivity.this, Device8621WiFiActivity.class);
                            } else {
                                intent.setClass(AddGatewayDeviceActivity.this, Device6013Activity.class);
                            }
                            startActivity(intent);
                        } else {
                            // Without the flag, the device is treated as newly added and goes to
                            // room selection with the netId under "mac".
                            bundle.putString("mac", netId);
                            startActivity(SelectHomeRoomActivity.class, bundle);
                        }
                    }
                }
            }
        });
    }

    /**
     * Makes one full turn every 2000 ms with a linear interpolator and repeats until cancelled.
     * The previous animator is cancelled first, so only the given view spins.
     */
    private void setRotateAnimator(View view) {
        cancelRotateAnimator();
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setDuration(2000);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.start();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 取出 WiFi 名称和密码
        Bundle bundle = getIntent().getExtras();
        // getExtras() is used without a null check, so this page needs to be started with extras.
        mWifiSsidPwd = bundle.getString("wifiSsidPwd");

        mDeviceType = bundle.getString("deviceType");

        // The socket connect runs 1000 ms later on the message handler. The timeout below starts
        // right away, so its 90 counts include this delay.
        getMessageHandler().postDelayed(() -> {
            SocketClient.getInstance().connect("192.168.4.1", 10024);
        }, 1000);

        countDownSocketFailedTime();
    }

    @Override
    public void initView() {
        // 连接设备成功之前显示动画
        setRotateAnimator(ivAddGatewayDeviceConnectDevice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; any return from the WiFi settings re-runs the SSID check.
        if (requestCode == START_NETWORK_SETTING_REQUEST_CODE) {
            checkCurrentWifiState();
        }
    }

    @Override
    public void onConnectFail() {
        Logger.log(TAG, "Socket 连接失败");
        // A retry runs after 3000 ms only while the socket is still unconnected, no netId has
        // arrived and the timeout is still live. Each failed retry calls this method again, so
        // attempts repeat about every 3 s until one of those conditions changes.
        getMessageHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 未连接、未收到 netId 且未超时的时候才重连
                if (!SocketClient.getInstance().isConnected() && TextUtils.isEmpty(mNetId) && !mSocketFailedDisposable.isDisposed()) {
                    SocketClient.getInstance().connect("192.168.4.1", 10024);
                }
            }
        }, 3000);
    }

    @Override
    public void onConnectSuccess() {
        Logger.log(TAG, "Socket 连接成功");

        // runOnUiThread is used because this socket callback may arrive off the main thread, and
        // the step views must be updated on the UI thread.
        runOnUiThread(() -> {
            showConnectDeviceSuccess();
        });

        // 1 秒之后发送 WiFi 信息
        getMessageHandler().postDelayed(() -> {
            sendWifiConfig();
        }, 1000);
    }

    @Override
    public void onDataReceive(byte[] data, int length, int code) {
        // Only the first length bytes of the buffer are valid, so they are copied before decoding.
        byte[] readBytes = new byte[length];
        System.arraycopy(data, 0, readBytes, 0, length);

        String netIdData = new String(readBytes);
        // The netId is the text between the last '[' and the last ']'; for example, "ok[ABC123]"
        // gives "ABC123". Data with no ']', or with ']' before '[', is rejected as incomplete. A
        // ']' with no '[' gives a start of -1, so "AB]" yields "AB".
        int startIndex = netIdData.lastIndexOf('[');
        int endIndex = netIdData.lastIndexOf(']');
        if (endIndex <= startIndex) {
            Logger.log(TAG, "硬件网关数据不完整：" + netIdData);
            return;
        }
        mNetId = netIdData.substring(startIndex + 1, endIndex);
        Logger.log(TAG, "硬件网关netId：" + mNetId);

        runOnUiThread(() -> {
            showTransportInfoSuccess();
        });
        // After 3000 ms, the WiFi check leads on to the online countdown.
        getMessageHandler().postDelayed(() -> {
            recheckWifiState();
        }, 3000);

        // With the netId in hand, the socket is closed and the timeout is stopped. Together with
        // the now non-empty mNetId, this also blocks reconnects in onConnectFail.
        SocketClient.getInstance().disconnect();

        if (mSocketFailedDisposable != null) {
            mSocketFailedDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the infinite animator, undoes the EventBus registration made in setListener and
        // closes the shared socket.
        cancelRotateAnimator();

        // 解除 EventBus 注册
        EventBus.getDefault().unregister(this);

        SocketClient.getInstance().disconnect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        // Only the AP_WIFI_ACTIVITY_FINISH value, which queryEquipmentStatus posts, finishes this
        // page; other String[] events are ignored.
        if (AP_WIFI_ACTIVITY_FINISH.equals(event[0])) {
            finish();
        }
    }

    @Override
    public void setListener() {
        // EventBus registration is paired with the unregister in onDestroy. The listener is
        // installed on the shared SocketClient instance, so all socket callbacks come to this
        // activity.
        EventBus.getDefault().register(this);
        SocketClient.getInstance().setSocketListener(this);
    }

    /**
     * Left empty: the message handler is used here only to run delayed Runnables.
     */
    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_gateway_device;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_add_gateway_device;
    }
}

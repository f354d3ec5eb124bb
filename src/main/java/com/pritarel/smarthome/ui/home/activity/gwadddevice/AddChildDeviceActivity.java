/*
 * Adds a child device to a gateway in three server steps. initData reads the gateway and
 * child-type values from the launching Intent and asks the server for the gateway's status. Only
 * an ONLINE status leads to addGatewayEquipment, which stores the returned record id in
 * mWaitAddDeviceId and starts a countdown. The countdown polls queryGatewayEquipment with that id
 * until a handled status comes back or the countdown completes and shows a timeout dialog. The
 * countdown's Disposable, the rotating animator and the waited id are the state these callbacks
 * share, and every request and the countdown are bound to the activity's DESTROY event.
 */
package com.pritarel.smarthome.ui.home.activity.gwadddevice;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryEquipmentStatusBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.util.CountdownUtils;
import com.pritarel.smarthome.util.RxSchedulers;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import common.logging.util.Logger;

/**
 * 网关添加子设备页面
 */
@SuppressLint("NonConstantResourceId")
public class AddChildDeviceActivity extends BaseActivity {

    // TAG
    private static final String TAG = AddChildDeviceActivity.class.getSimpleName();

    // 发送指令、添加设备的提示布局
    @BindView(R.id.ll_add_gateway_child_device_send_order)
    LinearLayout llAddGatewayDeviceSendOrder;
    @BindView(R.id.ll_add_gateway_child_device_add_device)
    LinearLayout llAddGatewayDeviceAddDevice;

    // “添加设备”步骤的图标和文案
    @BindView(R.id.iv_add_gateway_child_device_add_device)
    ImageView ivAddGatewayDeviceAddDevice;
    @BindView(R.id.tv_add_gateway_child_device_add_device)
    TextView tvAddGatewayDeviceAddDevice;

    /**
     * Taken from the "btAddress" extra; used to query the status, sent as "mac" when adding, and
     * passed on as "gateWayMac" once the child device is connected.
     */
    private String mGatewayMac;
    private String mGatewayName;
    /**
     * Only added to the add request when it is non-empty; otherwise the "describe" key is left out
     * of the request entirely.
     */
    private String mGatewayDescribe;
    private String mGatewayType;
    private String mGatewayId;
    /**
     * Read from the "deviceType" extra with "" as the default when the key is absent, and sent as
     * the "type" of the new record.
     */
    private String mChildDeviceType;
    /**
     * Forwarded unchanged as "homeId" to the room selection page.
     */
    private String homeId;

    // 当前正在等待添加的设备ID
    private String mWaitAddDeviceId;

    // 转圈动画
    private ObjectAnimator mRotateAnimator;

    // 网关要被添加子设备的状态
    private QueryEquipmentStatusBean queryEquipmentStatusBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_gateway_child_device;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_add_gateway_child_device;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 设备蓝牙信息
        Bundle result = getIntent().getExtras();
        homeId = result.getString("homeId");
        mGatewayName = result.getString("btName");
        mGatewayMac = result.getString("btAddress");
        mGatewayId = result.getString("deviceId");
        mGatewayType = result.getString("btType");
        // Only this key has a default; the other getString calls yield null for a missing key.
        mChildDeviceType = result.getString("deviceType", "");
        // 查询待添加设备的状态
        queryEquipmentStatus(mGatewayMac);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * Disposable of the running countdown, set in its onSubscribe. queryGatewayEquipment disposes
     * it on a handled status, which stops further polling and keeps onComplete, and so the timeout
     * dialog, from running; null before the countdown starts and after disposal.
     */
    private Disposable mIsConnectedDisposable;

    /**
     * 添加设备
     */
    private void addGatewayEquipment() {
        // The body sends the gateway's name and MAC together with the child device type;
        // "describe" is added only when there is text for it.
        Map<String, Object> args = new HashMap<>(10);
        args.put("name", mGatewayName);
        args.put("type", mChildDeviceType);
        args.put("mac", mGatewayMac);
        if (!TextUtils.isEmpty(mGatewayDescribe)) {
            args.put("describe", mGatewayDescribe);
        }
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .addGatewayEquipment(args)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<JsonObject>>(this, false) {
                    @Override
                    public void onResponse(DataResponse<JsonObject> result) {
                        // Only retCode 0 moves the page on; any other code leaves both step
                        // layouts hidden and starts no polling.
                        if (result.getRetCode() == 0) {// 发送指令，添加设备
                            llAddGatewayDeviceSendOrder.setVisibility(View.VISIBLE);
                            // 设置加载动画
                            setRotateAnimator(ivAddGatewayDeviceAddDevice);
                            // Next, the id from the response is stored before the countdown
                            // starts, because onNext only polls while mWaitAddDeviceId is
                            // non-empty.
                            llAddGatewayDeviceAddDevice.setVisibility(View.VISIBLE);
                            // 连接设备的ID
                            mWaitAddDeviceId = result.getResult().get("id").getAsString();
                            // 开始倒计时轮询等待子设备添加
                            countDownTimeIsConnect();
                        }
                    }
                });
    }

    /**
     * 停止加载动画
     */
    private void cancelRotateAnimator() {
        // The null check lets setRotateAnimator and onDestroy call this when no animator exists;
        // clearing the field lets a later call build a new animator.
        if (mRotateAnimator != null) {
            mRotateAnimator.end();
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animator repeats without end, so it is stopped here rather than left running on the
        // destroyed view.
        cancelRotateAnimator();
    }

    /**
     * 获取要添加的设备的状态
     */
    private void queryEquipmentStatus(String mac) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryEquipmentStatus(mac)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryEquipmentStatusBean>>(this, false) {
                    @Override
                    public void onResponse(DataResponse<QueryEquipmentStatusBean> result) {
                        if (result.getRetCode() == 0) {
                            queryEquipmentStatusBean = result.getResult();
                            if (queryEquipmentStatusBean != null) {
                                // Dispatches on the status text: ONLINE sends the add request, the
                                // three listed failure states show a dialog, and any other value
                                // falls to default.
                                switch (queryEquipmentStatusBean.getStatus()) {
                                    case "ONLINE":
                                        addGatewayEquipment();
                                        break;
                                    case "DISABLE":
                                    case "OFFLINE":
                                    case "UNACTIVE":
                                        // Both the confirm and cancel callbacks leave the page, so
                                        // the user cannot go on with a gateway in one of these
                                        // states.
                                        new ConfirmDialog.ConfirmDialogBuilder(AddChildDeviceActivity.this)
                                                .setTitle(getString(R.string.dialog_title_prompt))
                                                .setMessage("设备状态异常：" + queryEquipmentStatusBean.getStatus())
                                                .setConfirmText(getString(R.string.dialog_confirm))
                                                .setCancelText("")
                                                .setOnClickListener(new ConfirmDialog.ConfirmDialogListener() {
                                                    @Override
                                                    public void onConfirm(Dialog dialog) {
                                                        AddChildDeviceActivity.this.onBackPressed();
                                                    }

                                                    @Override
                                                    public void onCancel(Dialog dialog) {
                                                        AddChildDeviceActivity.this.onBackPressed();
                                                    }
                                                })
                                                .show();
                                        break;
                                    // An unlisted status leaves the page idle: nothing is added
                                    // and no polling starts.
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取设备是否连接成功
     */
    private void queryGatewayEquipment(final String deviceId) {
        // Guards against an add response without an id; the toast is shown and no request is sent,
        // while the countdown keeps ticking.
        if (TextUtils.isEmpty(deviceId)) {
            getUiDelegate().showToast("添加设备失败，id错误", ToastDialog.Type.ERROR);
            return;
        }
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryGatewayEquipment(deviceId)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<JsonObject>>(this, false) {
                    @Override
                    public void onResponse(DataResponse<JsonObject> result) {
                        if (result.getRetCode() == 0) {
                            // A result without an "id" is ignored, so the countdown keeps polling
                            // and may still end in the timeout dialog.
                            if (result.getResult() != null && result.getResult().get("id") != null) {
                                String id = result.getResult().get("id").getAsString();
                                String status = result.getResult().get("status").getAsString();
                                // Polling stops once a record with a handled status comes back.
                                // Any other status keeps polling, so the timeout dialog can still
                                // follow.
                                if (mIsConnectedDisposable != null && ("0".equals(status) || "1".equals(status) || "3".equals(status) || "1001".equals(status))) {
                                    mIsConnectedDisposable.dispose();
                                    mIsConnectedDisposable = null;
                                }
                                // "0", "1" and "3" count as a connected child device; for example
                                // status "1" goes on to room selection, while "2" only waits for
                                // the next poll.
                                if ("0".equals(status) || "1".equals(status) || "3".equals(status)) {// 子设备连接成功

                                    String mac = result.getResult().get("mac").getAsString();
                                    String type = result.getResult().get("type").getAsString();

                                    // The launching extras are reused, so keys such as "btName"
                                    // travel along, and the listed keys are set on top for
                                    // GatewayRoomSelectActivity.
                                    Bundle bundle = getIntent().getExtras();
                                    bundle.putString("homeId", homeId);
                                    bundle.putString("deviceId", id);
                                    bundle.putString("deviceType", type);
                                    bundle.putString("deviceMac", mac);
                                    bundle.putString("gateWayMac", mGatewayMac);
                                    bundle.putString("status", status);
                                    // Marks the add step as done by swapping the spinning icon for
                                    // the complete image and showing the success text in grey.
                                    runOnUiThread(() -> {
                                        ivAddGatewayDeviceAddDevice.setImageDrawable(ContextCompat.getDrawable(AddChildDeviceActivity.this, R.mipmap.ic_add_gateway_device_step_complete));
                                        tvAddGatewayDeviceAddDevice.setTextColor(ContextCompat.getColor(AddChildDeviceActivity.this, R.color.color_7D7D7D));
                                        tvAddGatewayDeviceAddDevice.setText(getString(R.string.ap_add_gateway_device_connect_device_success));
                                    });
                                    // This page finishes right after starting room selection, so
                                    // going back from there does not return here.
                                    startActivity(GatewayRoomSelectActivity.class, bundle);
                                    finish();
                                } else if ("1001".equals(status)) {// 设备已存在

                                    // 刷新首页信息
                                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                    // The server's describe text becomes the toast; when it is
                                    // empty the fixed "device exists" text is shown instead.
                                    String des = result.getResult().get("describe").getAsString();
                                    // 3 * 1000 gives a 3000 ms toast, and its dismiss callback
                                    // finishes the page.
                                    getUiDelegate().showToastForDuration(TextUtils.isEmpty(des) ? "设备已存在" : des, ToastDialog.Type.WARN, 3 * 1000, dialog -> finish());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 设置转动的动画效果
     *
     * @param view 旋转的视图
     */
    private void setRotateAnimator(View view) {
        // Any earlier animator is stopped first so only one rotation runs on the icon.
        cancelRotateAnimator();
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        mRotateAnimator.setInterpolator(new LinearInterpolator());//不停顿
        // Together with the linear interpolator and infinite repeat, the view turns one full 0 to
        // 360 degree circle every 2000 ms at constant speed.
        mRotateAnimator.setDuration(2 * 1000);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);//设置动画重复次数，这里-1代表无限
        mRotateAnimator.start();
    }

    /**
     * Runs the 90-step countdown that polls the add result and raises the timeout dialog when it
     * completes without being disposed.
     */
    public void countDownTimeIsConnect() {
        CountdownUtils.countdown(90)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so a handled status in queryGatewayEquipment can end the countdown
                        // early.
                        mIsConnectedDisposable = d;
                    }

                    @Override
                    public void onNext(Integer value) {
                        // Only values divisible by 5 poll, so for example 90 and 85 send a query
                        // while 89 does not; nothing is sent while the id is still empty.
                        if (value % 5 == 0 && !TextUtils.isEmpty(mWaitAddDeviceId)) {
                            Logger.log(TAG, "网关添加子设备倒计时：" + value);
                            // 判断是否连接成功
                            queryGatewayEquipment(mWaitAddDeviceId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Reached only when the countdown finishes without being disposed, meaning
                        // no poll returned a handled status in time.
                        Logger.log(TAG, "网关添加子设备超时");
                        // Not cancelable, so the user has to press a button, and both buttons
                        // leave the page.
                        new ConfirmDialog.ConfirmDialogBuilder(AddChildDeviceActivity.this)
                                .setTitle(getString(R.string.dialog_title_prompt))
                                .setMessage(getString(R.string.ap_add_gateway_child_device_add_device_timeout))
                                .setConfirmText(getString(R.string.dialog_confirm))
                                .setCancelText("")
                                .setCancelable(false)
                                .setOnClickListener(new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        AddChildDeviceActivity.this.onBackPressed();
                                    }

                                    @Override
                                    public void onCancel(Dialog dialog) {
                                        AddChildDeviceActivity.this.onBackPressed();
                                    }
                                })
                                .show();
                    }
                });
    }
}

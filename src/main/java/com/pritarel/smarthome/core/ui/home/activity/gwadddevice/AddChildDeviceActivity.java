/*
 * Adds a child device through a gateway and waits for it to join. initData reads the gateway
 * details from the intent and queries the gateway's status; only ONLINE leads to the add request,
 * while UNACTIVE, OFFLINE or DISABLE shows a dialog that leaves the page. A successful add stores
 * the returned record id, spins an icon and starts a 90-second countdown whose every fifth value
 * polls that record. Status 0, 1 or 3 stops the countdown and opens room selection; 1001 stops it
 * and closes the page. A countdown that runs out ends in a timeout dialog.
 */
package com.pritarel.smarthome.core.ui.home.activity.gwadddevice;

import logging.LogUtils;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryEquipmentStatusBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityAddGatewayChildDeviceBinding;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 网关添加子设备流程页面
 */
@SuppressLint("NonConstantResourceId")
public class AddChildDeviceActivity extends BaseActivity<ActivityAddGatewayChildDeviceBinding> {

    private static final String TAG = AddChildDeviceActivity.class.getSimpleName();
    /**
     * The home the gateway belongs to, read from the intent and forwarded to the room selection
     * page on success.
     */
    private String homeId;
    //网关名称
    private String mGatewayName;
    //网关mac
    private String mGatewayMac;
    private String mGatewayId;
    //网关类型
    private String mGatewayType;
    //子设备型号
    private String mChildDeviceType;
    //网关描述
    private String mGatewayDescribe;

    //倒计时，控制设备添加最大响应时间为 90s
    private Disposable mIsConnectedDisposable;
    /**
     * Record id returned by the add request. The countdown polls only while it is non-empty.
     */
    private String mWaitAddDeviceId;

    /**
     * 正在旋转的动画 ObjectAnimator
     */
    private ObjectAnimator mRotateAnimator;

    /**
     * Holds the latest gateway status result, which the switch in queryEquipmentStatus reads.
     */
    private QueryEquipmentStatusBean queryEquipmentStatusBean;

    @Override
    public ActivityAddGatewayChildDeviceBinding createViewBinding() {
        return ActivityAddGatewayChildDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_add_gateway_child_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All fields come from the launching intent's extras under these keys. The child type
        // defaults to an empty string when absent, so the add request always sends a non-null
        // type.
        Bundle bundle = getIntent().getExtras();
        homeId = bundle.getString("homeId");
        mGatewayName = bundle.getString("btName");
        mGatewayMac = bundle.getString("btAddress");
        mGatewayId = bundle.getString("deviceId");
        mGatewayType = bundle.getString("btType");
        mChildDeviceType = bundle.getString("deviceType", "");

        // Everything else on the page starts from this status query; no add request is made until
        // it reports ONLINE.
        queryEquipmentStatus(mGatewayMac);

    }


    @Override
    public void initView() {

    }

    /**
     * 查询网关状态
     *
     * @param mac 网关mac
     */
    private void queryEquipmentStatus(String mac) {

        // Results are observed on the main thread and the subscription is disposed when the page
        // is destroyed, so a late response does not touch a destroyed page.
        RetrofitClient.getApiService()
                       .queryEquipmentStatus(mac, getHttpRequestTag())
                       .compose(RxSchedulers.applyIoMainObservable())
                       .compose(bindUntilEvent(ActivityEvent.DESTROY))
                       .subscribe(new NetworkObserver<DataResponse<QueryEquipmentStatusBean>>(this, false) {
                           @Override
                           public void onSuccess(DataResponse<QueryEquipmentStatusBean> response) {
                               // A non-zero retCode or a null result leaves the page as it is,
                               // with no add request and no dialog.
                               if (response.getRetCode() == 0) {
                                   //查询网关状态
                                   queryEquipmentStatusBean =  response.getResult();
                                   if (queryEquipmentStatusBean != null) {


                                       // Only the four listed statuses are acted on; any other
                                       // value reaches the default branch and nothing happens.
                                       switch (queryEquipmentStatusBean.getStatus()) {
                                           //在线
                                           case "ONLINE":

                                               addGatewayEquipment();
                                               break;
                                           case "UNACTIVE":
                                           case "OFFLINE":
                                           case "DISABLE":

                                               // The raw status text appears in the message. Both
                                               // the confirm and cancel callbacks leave through
                                               // onBackPressed.
                                               new ConfirmDialog.Builder(AddChildDeviceActivity.this).setTitle(getString(R.string.dialog_title_prompt))
                                                                                                     .setMessage(
                                                                                                             "设备状态异常：" + queryEquipmentStatusBean.getStatus())
                                                                                                     .setConfirmText(getString(R.string.dialog_confirm))
                                                                                                     .setCancelText("")
                                                                                                     .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                                                                                         @Override
                                                                                                         public void onConfirm(Dialog dialog) {
                                                                                                             onBackPressed();
                                                                                                         }

                                                                                                         @Override
                                                                                                         public void onCancel(Dialog dialog) {
                                                                                                             onBackPressed();
                                                                                                         }
                                                                                                     })
                                                                                                     .show();


                                           default:
                                               break;
                                       }

                                   }
                               }
                           }
                       });
    }

    /**
     * 添加网关子设备
     */
    private void addGatewayEquipment() {
        // Sends the gateway name and gateway MAC together with the child device's type. describe
        // is added only when mGatewayDescribe has text.
        Map<String, Object> map = new HashMap<>(10);
        map.put("name", mGatewayName);
        map.put("type", mChildDeviceType);
        map.put("mac", mGatewayMac);
        if (!TextUtils.isEmpty(mGatewayDescribe)) {
            map.put("describe", mGatewayDescribe);
        }
        RetrofitClient.getApiService().addGatewayEquipment(map, getHttpRequestTag())
                       .compose(RxSchedulers.applyIoMainObservable())
                       .compose(bindUntilEvent(ActivityEvent.DESTROY))
                       .subscribe(new NetworkObserver<DataResponse<JsonObject>>(this, false) {
                           @Override
                           public void onSuccess(DataResponse<JsonObject> response) {
                               // On success the waiting views appear and the icon starts spinning.
                               // It keeps spinning until cancelRotateAnimator runs, from onDestroy
                               // or from another setRotateAnimator call.
                               if (response.getRetCode() == 0) {
                                   binding.llAddGatewayChildDeviceSendOrder.setVisibility(View.VISIBLE);
                                   setRotateAnimator(binding.ivAddGatewayChildDeviceAddDevice);
                                   //添加设备提示
                                   binding.llAddGatewayChildDeviceAddDevice.setVisibility(View.VISIBLE);
                                   //获取添加的设备 ID
                                   mWaitAddDeviceId = response.getResult().get("id").getAsString();
                                   //开始倒计时
                                   countDownTimeIsConnect();
                               }
                           }
                       });
    }

    /**
     * 开始倒计时，如果一定时间内，硬件没有回复结果，则说明配网失败
     * 网关发送消息给硬件需要时间，在界面等待配网结果。
     */
    @SuppressLint("CheckResult")
    public void countDownTimeIsConnect() {
        //定义查询网络情况倒计时时间 90s
        int countdownTime = 90;
        // The disposable kept in onSubscribe lets queryGatewayEquipment stop the countdown early.
        // Once it is disposed, neither onNext nor onComplete is delivered, so no timeout dialog
        // follows a handled result.
        CountdownUtils.countdown(countdownTime)
                      .compose(bindUntilEvent(ActivityEvent.DESTROY))
                      .subscribe(new Observer<Integer>() {
                          @Override
                          public void onSubscribe(Disposable d) {
                              //保存倒计时的 disposable，便于停止
                              mIsConnectedDisposable = d;

                          }

                          @Override
                          public void onNext(Integer value) {

                              // Polls on every fifth value rather than every tick: 85 and 80
                              // trigger a query, while 84 through 81 do not.
                              if (value % 5 == 0) {
                                  if (!TextUtils.isEmpty(mWaitAddDeviceId)) {
                                      LogUtils.debug(TAG, "网关添加子设备倒计时：" + value);
                                      queryGatewayEquipment(mWaitAddDeviceId);
                                  }
                              }
                          }

                          // An error ends the countdown silently. No further values arrive, so
                          // polling stops and no timeout dialog is shown.
                          @Override
                          public void onError(Throwable e) {

                          }

                          @Override
                          public void onComplete() {
                              // Reached only if the countdown runs to its end without being
                              // disposed, meaning no poll returned a handled status in time.
                              LogUtils.debug(TAG, "网关添加子设备超时");
                              // Both buttons leave through onBackPressed, the same exit used for
                              // an abnormal gateway status.
                              new ConfirmDialog.Builder(AddChildDeviceActivity.this).setTitle(getString(R.string.dialog_title_prompt))
                                                                                    .setMessage(getString(R.string.ap_add_gateway_child_device_add_device_timeout))
                                                                                    .setConfirmText(getString(R.string.dialog_confirm))
                                                                                    .setCancelText("")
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
                                                                                    })
                                                                                    .show();

                          }
                      });


    }

    /**
     * 根据网关添加设备后的 id 查询设备的添加情况
     *
     * @param id 网关添加设备后的 id
     */
    private void queryGatewayEquipment(String id) {

        // An empty id shows an error toast and sends no request. The countdown keeps running, so a
        // later tick can still reach the timeout.
        if (TextUtils.isEmpty(id)) {
            getUiDelegate().showToastDialog("添加设备失败，id错误", ToastDialog.Type.ERROR);
            return;
        }

        RetrofitClient.getApiService().queryGatewayEquipment(id, getHttpRequestTag())
                       .compose(RxSchedulers.applyIoMainObservable())
                       .compose(bindUntilEvent(ActivityEvent.DESTROY))
                       .subscribe(new NetworkObserver<DataResponse<JsonObject>>(this, false) {
                           @Override
                           public void onSuccess(DataResponse<JsonObject> response) {
                               LogUtils.debug(TAG, "queryGatewayEquipment:" + response);
                               // A non-zero retCode, a null result or a result without an id is
                               // ignored, and the next poll simply tries again.
                               if (response.getRetCode() == 0) {
                                   if (response.getResult() != null && response.getResult().get("id") != null) {
                                       String devId = response.getResult().get("id").getAsString();
                                       //设备状态
                                       String deviceStatus = response.getResult().get("status").getAsString();
                                       // The countdown stops only for a status handled below, so
                                       // any other status keeps the polling and the timeout running.
                                       if ("0".equals(deviceStatus) || "1".equals(deviceStatus) || "3".equals(deviceStatus)
                                               || "1001".equals(deviceStatus)) {
                                           stopDisposable(mIsConnectedDisposable);
                                       }
                                       // Statuses 0, 1 and 3 all count as bound. The device id,
                                       // type and MAC from this response are added to the original
                                       // extras for the room selection page, along with the home
                                       // id, gateway MAC and status.
                                       if ("0".equals(deviceStatus) || "1".equals(deviceStatus) || "3".equals(deviceStatus)) {
                                           //绑定成功
                                           String deviceMac = response.getResult().get("mac").getAsString();
                                           String deviceType = response.getResult().get("type").getAsString();
                                           Bundle bundle = getIntent().getExtras();
                                           bundle.putString("homeId", homeId);
                                           bundle.putString("deviceId", devId);
                                           bundle.putString("deviceType", deviceType);
                                           bundle.putString("deviceMac", deviceMac);
                                           bundle.putString("gateWayMac", mGatewayMac);
                                           bundle.putString("status",deviceStatus);
                                           // Updates the step icon and text to the completed
                                           // state. The page then opens room selection and
                                           // finishes itself.
                                           runOnUiThread(() -> showAddDeviceComplete());

                                           startActivity(GatewayRoomSelectActivity.class, bundle);
                                           finish();

                                       } else if ("1001".equals(deviceStatus)) {
                                           //已存在此设备
                                           EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                           // A refresh event for the home page has just been
                                           // posted. The warning toast shows the server's describe
                                           // text, or a default message when it is empty, for 3000
                                           // ms.
                                           String describe = response.getResult().get("describe").getAsString();
                                           getUiDelegate().showToastDialog(
                                                   TextUtils.isEmpty(describe) ? "设备已存在" : describe, ToastDialog.Type.WARN, 3000, new DialogInterface.OnDismissListener() {
                                                       @Override
                                                       public void onDismiss(DialogInterface dialog) {
                                                           // The page closes only once the toast is dismissed,
                                                           // so the user sees the message first.
                                                           finish();

                                                       }
                                                   });
                                       }
                                   }
                               }
                           }
                       });

    }

    /**
     * 显示添加设备动画结束的状态
     */
    private void showAddDeviceComplete() {
        // Swaps the spinning icon's image and the step text to the success state. The animator is
        // not stopped here; onDestroy cancels it after finish.
        binding.ivAddGatewayChildDeviceAddDevice.setImageDrawable(ContextCompat.getDrawable(AddChildDeviceActivity.this,
                                                                                            R.mipmap.ic_add_gateway_device_step_complete));
        binding.tvAddGatewayChildDeviceAddDevice.setTextColor(ContextCompat.getColor(AddChildDeviceActivity.this, R.color.color_7D7D7D));
        binding.tvAddGatewayChildDeviceAddDevice.setText(
                getString(R.string.ap_add_gateway_device_connect_device_success));
    }

    /**
     * 设置旋转动画
     */
    private void setRotateAnimator(View iv) {
        // Cancels any earlier animator first, so only one rotation runs at a time and the old one
        // is not left spinning.
        cancelRotateAnimator();
        // One full 0 to 360 degree turn every 2000 ms with a linear interpolator, giving a
        // constant speed. The -1 repeat count is ValueAnimator.INFINITE, so it repeats without
        // end.
        mRotateAnimator = ObjectAnimator.ofFloat(iv, "rotation", 0f, 360f);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        //2000ms 转一圈
        mRotateAnimator.setDuration(2000);
        mRotateAnimator.setRepeatCount(-1);
        mRotateAnimator.start();
    }

    /**
     * 停止旋转动画
     */
    private void cancelRotateAnimator() {
        if (mRotateAnimator != null) {
            // end() moves the view to the final rotation before cancel(). Clearing the field makes
            // a second call do nothing.
            mRotateAnimator.end();
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }


    @Override
    public void setListener() {

    }

    /**
     * 销毁页面
     */

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so polling and the timeout dialog cannot outlive the page, and stops
        // the animator still spinning from the add step.
        stopDisposable(mIsConnectedDisposable);
        cancelRotateAnimator();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

}

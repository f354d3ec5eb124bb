package com.pritarel.smarthome.ui.home.activity.wp6013;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.GatewayManageEquipmentListBean;
import com.pritarel.smarthome.bean.QueryMGroupListBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.util.rx.RxSchedulers;
import com.pritarel.smarthome.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.ui.home.adapter.GatewayManageUnPairDeviceAdapter;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GwGroupDetailActivity extends BaseActivity {

    @BindView(R.id.rcv_add_or_edit_gtw_sm_manage)
    RecyclerView rvInfo;
    @BindView(R.id.tv_add_or_edit_gtw_sm_manage_name)
    TextView tvGtwGropName;
    @BindView(R.id.iv_add_or_edit_gtw_sm_manage_light)
    ImageView ivGtwLightStatue;

    private GatewayManageUnPairDeviceAdapter smartManageAdapter;
    private List<GatewayManageEquipmentListBean> mDataList = new ArrayList<>();
    private String mGroupId = "";
    private String mGroupName = "";
    private BaseDialog offlineDialog;
    private boolean m24StatueOk;
    private String mGatewayMac = "";

    @Override
    public void onRightClick(View view) {
        // A group can only be deleted once it holds no devices. Otherwise a toast is shown and
        // nothing is sent.
        if (!mDataList.isEmpty()) {
            getUiDelegate().showToast(getString(R.string.txt_gw_delete_device_not_null), ToastDialog.Type.ERROR);
            return;
        }

        new ConfirmDialog.ConfirmDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_intellgent))
                .setConfirm(getString(R.string.dialog_confirm))
                .setCancel(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        deleteMGroup(mGroupId);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tv_add_or_edit_gtw_sm_manage_name)
                .subscribe(this::showRenameDialog);
        rxClickById(R.id.tv_add_or_edit_gtw_sm_manage_light_on)
                .subscribe(this::turnOnEquipment);
        rxClickById(R.id.tv_add_or_edit_gtw_sm_manage_light_off)
                .subscribe(this::turnOffEquipment);
        rxClickById(R.id.tv_add_or_edit_gtw_sm_manage_add)
                .subscribe(this::openUnPairDevice);
        // smartManageAdapter is created in initView, so initView must have run before this.
        smartManageAdapter.setOnItemListener(new GatewayManageUnPairDeviceAdapter.OnUnPairDeviceActionListener() {
            @Override
            public void onSelectChanged(View view, boolean isChecked, GatewayManageEquipmentListBean bean) {

            }

            @Override
            public void onItemClick(View view, GatewayManageEquipmentListBean equipment) {
                // Every group member opens as type "8215", with the gateway MAC passed along.
                Class deviceActivity = Constant.getDeviceActivityClass("8215");
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", equipment.getId());
                bundle.putString("btName", equipment.getName());
                bundle.putString("btType", "8215");
                bundle.putString("btAddress", equipment.getMac());
                bundle.putString("gateWayMac", mGatewayMac);
                startActivity(deviceActivity, bundle);
            }

            @Override
            public void showRemoveDialog(View view, GatewayManageEquipmentListBean equipment) {
                new ConfirmDialog.ConfirmDialogBuilder(GwGroupDetailActivity.this)
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage("从管理组移除设备")
                        .setConfirm(getString(R.string.dialog_confirm))
                        .setCancel(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                mRemoveEquipment(mGroupId, equipment);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_or_edit_gateway_smart_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        QueryMGroupListBean.MGroupListBean mGroupListBean = bundle.getParcelable("mGroupListBean");
        // mGatewayMac becomes null if the extras lack "btAddress"; the extras themselves must be
        // present.
        mGatewayMac = bundle.getString("btAddress");

        String status = bundle.getString("status");
        // Only the exact string "0" counts as reachable. A missing or other status leaves the
        // gateway treated as offline.
        if (!TextUtils.isEmpty(status) && "0".equals(status)) {
            m24StatueOk = true;
        } else {
            m24StatueOk = false;
        }

        // Without a group bean, mGroupId stays empty, so renaming sends nothing.
        if (mGroupListBean != null) {
            mGroupId = mGroupListBean.getId();
            mGroupName = mGroupListBean.getName();

            tvGtwGropName.setText(mGroupName);

            String equipmentStatues = "1";
            // The icon follows the first device's status only. With no devices it defaults to "1"
            // and shows off. Here "0" means on, matching lampEquipment.
            if (mGroupListBean.getEquipmentList() != null && !isEmpty(mGroupListBean.getEquipmentList())) {
                equipmentStatues = mGroupListBean.getEquipmentList().get(0).getStatus();
            }
            if ("0".equals(equipmentStatues)) {
                ivGtwLightStatue.setImageDrawable(getResources().getDrawable(R.mipmap.turnon));
            } else {
                ivGtwLightStatue.setImageDrawable(getResources().getDrawable(R.mipmap.turnoff));
            }

            List<GatewayManageEquipmentListBean> equipmentList = mGroupListBean.getEquipmentList();
            if (!isEmpty(equipmentList)) {
                // mDataList was handed to the adapter in initView. It is changed in place and the
                // adapter is then notified.
                this.mDataList.addAll(equipmentList);
            }

            smartManageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy. While registered, device lists posted on
        // the bus are appended to this group.
        EventBus.getDefault().register(this);
        rvInfo.setLayoutManager(new GridLayoutManager(this, 2));

        smartManageAdapter = new GatewayManageUnPairDeviceAdapter(true);
        smartManageAdapter.setData(mDataList);
        rvInfo.setAdapter(smartManageAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<GatewayManageEquipmentListBean> list) {
        // Devices are appended as given; nothing here skips ones already in the list. An empty
        // list changes nothing.
        if (!isEmpty(list)) {
            this.mDataList.addAll(list);
            smartManageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_add_or_edit_gtw_sm_manage;
    }

    /**
     * 更改管理组名称
     *
     * @param o Object
     * @throws Exception Exception
     */
    private void showRenameDialog(Object o) throws Exception {
        new InputDialog.InputDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(mGroupName)
                .setConfirm(getString(R.string.dialog_confirm))
                .setCancel(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String input) {
                        if (TextUtils.isEmpty(input)) {
                            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // mGroupName changes at once, before the server answers, while the label
                        // is only updated on success. With no group id nothing is sent.
                        mGroupName = input;
                        if (!TextUtils.isEmpty(mGroupId)) {
                            updateMGroup(mGroupId, mGroupName, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * 打开全部设备
     *
     * @param o Object
     * @throws Exception Exception
     */
    private void turnOnEquipment(Object o) throws Exception {
        if (!isEmpty(mDataList)) {
            StringBuilder idSbr = new StringBuilder();
            // Joins device MACs with "&" and no trailing separator. For example, three devices A,
            // B and C give "A&B&C". Status "0" switches them on.
            for (Iterator<GatewayManageEquipmentListBean> iterator = mDataList.iterator(); iterator.hasNext(); ) {
                GatewayManageEquipmentListBean next = iterator.next();
                String equipmentId = next.getMac();
                idSbr.append(equipmentId);
                if (iterator.hasNext()) {
                    idSbr.append("&");
                }
            }
            //请求控制设备
            final String status = "0";
            lampEquipment(status, idSbr.toString());
        } else {
            getUiDelegate().showToast(getString(R.string.device_6013_invalid_action_null_device), ToastDialog.Type.WARN);
        }
    }

    /**
     * 关闭全部设备
     *
     * @param o Object
     * @throws Exception Exception
     */
    private void turnOffEquipment(Object o) throws Exception {
        if (!isEmpty(mDataList)) {
            // Same joining as turnOnEquipment; status "1" switches the devices off.
            StringBuilder idSbr = new StringBuilder();
            for (Iterator<GatewayManageEquipmentListBean> iterator = mDataList.iterator(); iterator.hasNext(); ) {
                GatewayManageEquipmentListBean next = iterator.next();
                String macId = next.getMac();
                idSbr.append(macId);
                if (iterator.hasNext()) {
                    idSbr.append("&");
                }
            }
            //请求控制设备
            final String status = "1";
            lampEquipment(status, idSbr.toString());
        } else {
            getUiDelegate().showToast(getString(R.string.device_6013_invalid_action_null_device), ToastDialog.Type.WARN);
        }
    }

    private void openUnPairDevice(Object o) throws Exception {
        //跳转未配对设备列表
        Bundle extras = getIntent().getExtras();
        // Opens the unpaired-device list with this screen's extras.
        startActivity(GwUnPairDeviceActivity.class, extras);
    }

    /**
     * 控制管理组设备开关
     *
     * @param status   状态
     * @param idSplice 设备标识拼接
     */
    private void lampEquipment(String status, String idSplice) {
        // An empty id string sends nothing.
        if (TextUtils.isEmpty(idSplice)) {
            return;
        }
        // Status "0" in the extras marks the gateway reachable. Otherwise no request is sent and
        // the offline dialog opens, so the argument passed here is always true.
        if (!m24StatueOk) {
            showOfflineDialog(!m24StatueOk);
            return;
        }
        ApiService apiService = ApiClient.create(Constant.SERVER_URL, ApiService.class);
        apiService.lampEquipment(status, idSplice)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<DataResponse>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<DataResponse> dataResponse) {
                        // Only retCode 0 counts as success; other codes leave the icon unchanged.
                        if (dataResponse.getRetCode() == 0) {
                            // Posted as a one-element String[]. Every registered String[]
                            // subscriber receives it, including Device6013Activity, whose switch
                            // ignores this key.
                            EventBus
                                    .getDefault()
                                    .post(new String[]{"GatewaySmartManageFragment.REFRESH_GROUP_DATA"});
                            if ("0".equals(status)) {
                                ivGtwLightStatue.setImageDrawable(getResources().getDrawable(R.mipmap.turnon));
                            } else {
                                ivGtwLightStatue.setImageDrawable(getResources().getDrawable(R.mipmap.turnoff));
                            }
                        }
                    }
                });
    }

    /**
     * 从管理组中移除设备
     */
    private void mRemoveEquipment(String groupId, GatewayManageEquipmentListBean equipment) {
        ApiService apiService = ApiClient.create(Constant.SERVER_URL, ApiService.class);
        apiService.removeEquipment(groupId, equipment.getId())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true, "") {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            // The device is dropped from the local list only after the server
                            // confirms the removal.
                            mDataList.remove(equipment);
                            smartManageAdapter.notifyDataSetChanged();
                            EventBus
                                    .getDefault()
                                    .post(new String[]{"GatewaySmartManageFragment.REFRESH_GROUP_DATA"});
                            getUiDelegate().showToast(getString(R.string.delete_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * 删除管理组
     *
     * @param groupId id
     */
    private void deleteMGroup(String groupId) {
        ApiService apiService = ApiClient.create(Constant.SERVER_URL, ApiService.class);
        apiService.deleteMGroup(groupId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true, "") {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            EventBus
                                    .getDefault()
                                    .post(new String[]{"GatewaySmartManageFragment.REFRESH_GROUP_DATA"});
                            // The screen closes only after the success toast is dismissed.
                            getUiDelegate().showToastWithDismiss(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 更新管理组
     *
     * @param groupId    id
     * @param groupName  组名
     * @param equipments 设备
     */
    private void updateMGroup(String groupId, String groupName, String equipments) {
        ApiService apiService = ApiClient.create(Constant.SERVER_URL, ApiService.class);
        apiService.updateMGroup(groupId, groupName, equipments)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            tvGtwGropName.setText(mGroupName);
                            EventBus
                                    .getDefault()
                                    .post(new String[]{"GatewaySmartManageFragment.REFRESH_GROUP_DATA"});
                            getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    private void showOfflineDialog(boolean isShow) {
        if (offlineDialog == null) {
            // Built once and reused, and not cancelable.
            offlineDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.pop_6013_device_offline)
                    .setCancelable(false)
                    .create();

            TextView tvOfflineMsg = (TextView) offlineDialog.findViewById(R.id.tv_6013_offline_msg);
            View btnFinish = offlineDialog.findViewById(R.id.bt_6013_offline_finish);
            View ivBack = offlineDialog.findViewById(R.id.iv_6013_offline_back);
            String offlineMsg = getString(R.string.pop_6013_offline_msg);
            String changeConnectedDevice = getString(R.string.pop_6013_offline_msg_span);
            // The span text must occur inside the message. indexOf returns -1 otherwise, and
            // setSpan rejects the negative start.
            int startIndex = offlineMsg.indexOf(changeConnectedDevice);
            int endIndex = startIndex + changeConnectedDevice.length();

            SpannableString ss = new SpannableString(offlineMsg);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    //切换wifi
                    Bundle extras = getIntent().getExtras();
                    // Assumes the launching intent carried extras. The dialog is not dismissed
                    // here, and no device type is added before the reset screen opens.
                    extras.putBoolean(Device6013Activity.SHOW_6013_CHANGE_WIFI, true);
                    startActivity(ResetDeviceActivity.class, extras);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    paint.setColor(Color.parseColor("#007aff"));
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A ClickableSpan only receives taps with LinkMovementMethod. The transparent
            // highlight hides the tap background.
            tvOfflineMsg.setMovementMethod(LinkMovementMethod.getInstance());
            tvOfflineMsg.setHighlightColor(Color.parseColor("#00000000"));
            tvOfflineMsg.setText(ss);

            btnFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finish leaves the group screen; the back icon only dismisses the dialog.
                    finish();
                }
            });

            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    offlineDialog.dismiss();
                }
            });
        }
        if (isShow) {
            offlineDialog.show();
        } else {
            offlineDialog.dismiss();
        }
    }
}

/*
 * Shows one gateway group's devices in a two-column grid and lets the user rename or delete the
 * group, add or remove devices, open a device, and switch every light in the group on or off.
 * Group data comes from the intent extras in initData and is copied into mDataList, the list the
 * adapter draws. EventBus is registered from initView until onDestroy, and device lists posted on
 * it are added to the grid. When a shared id is present, isNotSharedDevice blocks the editing
 * actions. Each change the server accepts posts a refresh key string array on EventBus so other
 * screens reload their group data.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6013;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.GatewayManageEquipmentListBean;
import com.pritarel.smarthome.core.bean.QueryMGroupListBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.ActivityAddOrEditGatewaySmartManageBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.adapter.GatewayManageUnPairDeviceAdapter;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @describe：编辑聚合site详情
 */
@SuppressLint("NonConstantResourceId")
public class GwGroupDetailActivity extends BaseActivity<ActivityAddOrEditGatewaySmartManageBinding> {

    /**
     * A non-empty value means the group is reached through a share. That blocks renaming, adding
     * and removing devices, and makes opened devices non-deletable.
     */
    private String mSharedId;
    /**
     * Same list instance the adapter is given in initView, so changing it and then calling
     * notifyDataSetChanged redraws the grid. Its order also sets the order of MACs in light
     * commands, and any content blocks deleting the group.
     */
    private final List<GatewayManageEquipmentListBean> mDataList = new ArrayList<>();
    private GatewayManageUnPairDeviceAdapter smartManageAdapter;
    //    当前场景详情或者是聚合site详情
    private QueryMGroupListBean.MGroupListBean mGroupListBean;
    //当前场景或者是聚合site id
    private String mGroupId = "";
    //当前场景或者是聚合site 名称
    private String mGroupName = "";
    //当前网关mac
    private String mGatewayMac = "";
    //当前组类型
    private String mGroupType = "1";
    /**
     * True only when the "status" extra is exactly "0". While false, both lamp methods stop before
     * making a network call.
     */
    private boolean m24StatueOk;

    @Override
    public int getTitleBarId() {
        return R.id.tb_add_or_edit_gtw_sm_manage;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public ActivityAddOrEditGatewaySmartManageBinding createViewBinding() {
        return ActivityAddOrEditGatewaySmartManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        mSharedId = extras.getString("sharedId");
        mGroupListBean = extras.getParcelable("mGroupListBean");
        mGatewayMac = extras.getString("btAddress");
        String status = extras.getString("status");
        // A null, empty or any other value leaves the flag false.
        if (!TextUtils.isEmpty(status) && "0".equals(status)) {
            m24StatueOk = true;
        }
        // Without a group bean, type stays "1", id and name stay empty and the grid stays empty,
        // so a later rename sends no update.
        if (mGroupListBean != null) {
            mGroupType = mGroupListBean.getType();
            mGroupId = mGroupListBean.getId();
            mGroupName = mGroupListBean.getName();
            binding.tvAddOrEditGtwSmManageName.setText(mGroupName);
            setShowSwitchView(mGroupListBean);
            List<GatewayManageEquipmentListBean> equipmentList = mGroupListBean.getEquipmentList();
            if (!isEmpty(equipmentList)) {
                // Copies into mDataList instead of replacing it, so the reference held by the
                // adapter stays valid.
                mDataList.addAll(equipmentList);
            }
            smartManageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onEventMainThread only receives lists
        // while the activity exists.
        EventBus.getDefault().register(GwGroupDetailActivity.this);
        // Two columns per row.
        binding.rcvAddOrEditGtwSmManage.setLayoutManager(new GridLayoutManager(GwGroupDetailActivity.this, 2));
        smartManageAdapter = new GatewayManageUnPairDeviceAdapter(true);
        smartManageAdapter.setData(mDataList);
        binding.rcvAddOrEditGtwSmManage.setAdapter(smartManageAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(GwGroupDetailActivity.this);
    }

    /**
     * Delivered on the main thread, so the list and the adapter can be touched directly. Devices
     * are appended without checking for duplicates, so the same device posted twice shows twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<GatewayManageEquipmentListBean> mAddDeviceList) {
//        添加设备完成
        if (!BaseActivity.isEmpty(mAddDeviceList)) {
            mDataList.addAll(mAddDeviceList);
            smartManageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRightClick(View view) {
//        删除聚合设备
        if (!mDataList.isEmpty()) {
            getUiDelegate().showToastDialog(getString(R.string.txt_gw_delete_device_not_null), ToastDialog.Type.ERROR);
            return;
        }
//        删除聚合site悬浮
        new ConfirmDialog.Builder(GwGroupDetailActivity.this)
                .setTitle(GwGroupDetailActivity.this.getString(R.string.dialog_title_prompt))
                .setMessage(GwGroupDetailActivity.this.getString(R.string.confirm_delete_intellgent))
                .setConfirmText(GwGroupDetailActivity.this.getString(R.string.dialog_confirm))
                .setCancelText(GwGroupDetailActivity.this.getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        deleteMGroup(mGroupId);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * @param groupId 删除聚合site组
     */
    private void deleteMGroup(String groupId) {
        RetrofitClient
                .getApiService()
                .deleteMGroup(groupId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(GwGroupDetailActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(GwGroupDetailActivity.this, true, "") {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            // Subscribers taking a String array receive this key and reload the
                            // group list.
                            EventBus.getDefault().post(new String[]{"GatewaySmartManageFragment.REFRESH_GROUP_DATA"});
                            // The activity closes only when the success toast is dismissed, so the
                            // user sees the result before leaving.
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
//        修改名称
        rxClickById(R.id.tv_add_or_edit_gtw_sm_manage_name).subscribe(o -> {

            // For a shared group, isNotSharedDevice has already shown its own notice, so returning
            // is all that remains.
            boolean temp = isNotSharedDevice();
            if (!temp) {
                return;
            }

            new InputDialog.InputDialogBuilder(GwGroupDetailActivity.this)
                    .setTitle(getString(R.string.dialog_title_input_device_name))
                    .setContent(mGroupName)
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog, String content) {
                            // An empty name is rejected with a warning, and nothing changes.
                            if (TextUtils.isEmpty(content)) {
                                getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                                return;
                            }
                            // mGroupName takes the new text before the request. The label itself
                            // only changes in updateMGroup's success handler.
                            mGroupName = content;
                            // An empty id means no group was loaded, so nothing is sent.
                            if (!TextUtils.isEmpty(mGroupId)) {
//                                        更新
                                updateMGroup(mGroupId, content, "");
                            }
                        }
                    })
                    .show();
        });
//        开灯
        rxClickById(R.id.tv_add_or_edit_gtw_sm_manage_light_on).subscribe(o -> {
            // With no devices there is nothing to switch, so a warning is shown instead.
            if (BaseActivity.isEmpty(mDataList)) {
                getUiDelegate().showToastDialog(getString(R.string.device_6013_invalid_action_null_device), ToastDialog.Type.WARN);
                return;
            }

            // Joins every device MAC with "&" only between items. For example MACs A, B and C give
            // "A&B&C", and one device gives just its MAC.
            StringBuilder macBuilder = new StringBuilder();
            Iterator<GatewayManageEquipmentListBean> iterator = mDataList.iterator();
            while (iterator.hasNext()) {
                macBuilder.append(iterator.next().getMac());
                if (iterator.hasNext()) {
                    macBuilder.append("&");
                }
            }
            String macs = macBuilder.toString();

            // Types "1", "3" and "4" go to lampEquipment and every other type to
            // lamp8613Equipment. This matches the split in setShowSwitchView, so the icon set
            // after a command is the same family as the starting one.
            if ("1".equals(mGroupType) || "3".equals(mGroupType) || "4".equals(mGroupType)) {
                // "0" means switch on, as documented on lampEquipment.
                lampEquipment("0", macs);
                return;
            }

            lamp8613Equipment("0", macs);
        });
//        关灯
        rxClickById(R.id.tv_add_or_edit_gtw_sm_manage_light_off).subscribe(o -> {
            // Same empty-list guard as the light-on button.
            if (BaseActivity.isEmpty(mDataList)) {
                getUiDelegate().showToastDialog(getString(R.string.device_6013_invalid_action_null_device), ToastDialog.Type.WARN);
                return;
            }

            // Builds the same "&"-joined MAC string as the light-on handler.
            StringBuilder macBuilder = new StringBuilder();
            Iterator<GatewayManageEquipmentListBean> iterator = mDataList.iterator();
            while (iterator.hasNext()) {
                macBuilder.append(iterator.next().getMac());
                if (iterator.hasNext()) {
                    macBuilder.append("&");
                }
            }
            String macs = macBuilder.toString();

            // Same type split as light on, with status "1" meaning off.
            if ("1".equals(mGroupType) || "3".equals(mGroupType) || "4".equals(mGroupType)) {
                lampEquipment("1", macs);
                return;
            }
            lamp8613Equipment("1", macs);
        });
//        添加按钮两种场景都一样
        rxClickById(R.id.tv_add_or_edit_gtw_sm_manage_add).subscribe(o -> {
            boolean temp = isNotSharedDevice();
            if (!temp) {
                return;
            }
            // Passes this activity's own extras unchanged, so the next screen gets the same shared
            // id, group bean, gateway address and status. Devices it adds come back through the
            // EventBus list event.
            startActivity(GwUnPairDeviceActivity.class, GwGroupDetailActivity.this.getIntent().getExtras());
        });
        smartManageAdapter.setOnItemListener(new GatewayManageUnPairDeviceAdapter.UnPairItemListener() {
            @Override
            public void onItemClick(View view, final GatewayManageEquipmentListBean unpairDevicesBean) {
                Bundle extras = new Bundle();
                // The target class is looked up from Constant with the same type string that is
                // put into "btType" below.
                Class activityClass = Constant.getActivityClass("8215");
                extras.putString("deviceId", unpairDevicesBean.getId());
                extras.putString("btName", unpairDevicesBean.getName());
                extras.putString("btType", "8215");
                extras.putString("btAddress", unpairDevicesBean.getMac());
                // The MAC goes under both "btAddress" and "deviceMac".
                extras.putString("deviceMac", unpairDevicesBean.getMac());
//                当前网关mac
                extras.putString("gateWayMac", mGatewayMac);
                // Only shared groups set "deviceCanDelete", to false. For owned groups the key is
                // absent, so the receiving screen uses its own default.
                if (!TextUtils.isEmpty(mSharedId)) {
                    extras.putBoolean("deviceCanDelete", false);
                }
                startActivity(activityClass, extras);
            }

            @Override
            public void onDeleteClick(View view, final GatewayManageEquipmentListBean unpairDevicesBean) {
                // Shared groups cannot remove devices. The notice dialog has already been shown.
                boolean temp = isNotSharedDevice();
                if (!temp) {
                    return;
                }
                new ConfirmDialog.Builder(GwGroupDetailActivity.this)
                        .setTitle(GwGroupDetailActivity.this.getString(R.string.dialog_title_prompt))
                        .setMessage(GwGroupDetailActivity.this.getString(R.string.remove_device_from_manage_group))
                        .setConfirmText(GwGroupDetailActivity.this.getString(R.string.dialog_confirm))
                        .setCancelText(GwGroupDetailActivity.this.getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The tapped bean is captured final, so the removal targets
                                // exactly the item whose delete button was pressed.
                                removeEquipment(mGroupId, unpairDevicesBean);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
            }

            @Override
            public void onCheckedChange(View view, boolean isChecked, GatewayManageEquipmentListBean unpairDevicesBean) {

            }
        });
    }

    /**
     * @param groupId             当前组id
     * @param gatewayManageBeanes 设备
     *                            移除组里面的设备
     */
    private void removeEquipment(String groupId, final GatewayManageEquipmentListBean gatewayManageBeanes) {
        RetrofitClient
                .getApiService()
                .removeEquipment(groupId, gatewayManageBeanes.getId(), this.getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, "") {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            mDataList.remove(gatewayManageBeanes);
                            smartManageAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new String[]{"GatewaySmartManageFragment.REFRESH_GROUP_DATA"});
                            getUiDelegate().showToastDialog(GwGroupDetailActivity.this.getString(R.string.delete_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * @param status 开关状态，0 开，1 关
     * @param macs   操作设备集合
     */
    private void lamp8613Equipment(String status, String macs) {
        // An empty MAC string means no target, so no request is made.
        if (TextUtils.isEmpty(macs)) {
            return;
        }

        // When the status flag is false, this path posts the offline key on EventBus for a
        // listener to show its popup, unlike lampEquipment, which opens a dialog itself.
        if (!m24StatueOk) {
            EventBus.getDefault().post(new String[]{"Device6013Activity.SHOW_6013_OFFLINE_POP"});
            return;
        }

        RetrofitClient
                .getApiService()
                .lamp8613Equipment(status, macs, this.getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        // The icon only changes after the server accepts the command, so a failed
                        // call leaves the old icon.
                        if (dataResponse.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"GatewaySmartManageFragment.REFRESH_GROUP_DATA"});
                            // "0" shows ic_famen_on and anything else ic_famen_close, the same
                            // icons setShowSwitchView uses for types other than 1, 3 and 4.
                            if ("0".equals(status)) {
                                binding.ivAddOrEditGtwSmManageLight.setImageDrawable(getResources().getDrawable(R.mipmap.ic_famen_on));
                            } else {
                                binding.ivAddOrEditGtwSmManageLight.setImageDrawable(getResources().getDrawable(R.mipmap.ic_famen_close));
                            }
                        }
                    }
                });
    }

    /**
     * @param status 开关状态，0 开，1 关
     * @param macs   操作设备集合
     */
    private void lampEquipment(String status, String macs) {
        if (TextUtils.isEmpty(macs)) {
            return;
        }
        // This branch runs only when m24StatueOk is false, so the dialog always receives true.
        if (!m24StatueOk) {
            showOfflineDialog(!m24StatueOk);
            return;
        }
        RetrofitClient
                .getApiService()
                .lampEquipment(status, macs, this.getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<DataResponse>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<DataResponse> dataResponse) {
                        // On retCode 0 it refreshes other screens and swaps between turnon and
                        // turnoff to match the status that was sent.
                        if (dataResponse.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"GatewaySmartManageFragment.REFRESH_GROUP_DATA"});
                            if ("0".equals(status)) {
                                binding.ivAddOrEditGtwSmManageLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnon));
                            } else {
                                binding.ivAddOrEditGtwSmManageLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnoff));
                            }
                        }
                    }
                });
    }

    /**
     * Uses the BaseActivity overload with the default device image. Its click callback opens
     * ResetDeviceActivity with this screen's extras plus the change-wifi flag set to true.
     */
    private void showOfflineDialog(boolean isOffline) {
        showOfflineDialog(isOffline, R.mipmap.ic_device_6013_default, true, v -> {
            Bundle extras1 = getIntent().getExtras();
            extras1.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, extras1);
        });
    }

    /**
     * @param groupId 当前组id
     * @param name    当前组名称
     * @param icon    当前图标  聚合site用不到
     *                更新组名称，图标等
     */
    private void updateMGroup(String groupId, String name, String icon) {
        RetrofitClient
                .getApiService()
                .updateGroup(groupId, name, icon, this.getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, this.getResources().getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            binding.tvAddOrEditGtwSmManageName.setText(mGroupName);
                            EventBus.getDefault().post(new String[]{"GatewaySmartManageFragment.REFRESH_GROUP_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * icon starts as turnon and is the only value shown; offIcon holds turnoff. For types 1, 3
     * and 4, status "0" keeps turnon and anything else shows turnoff. Other types get the famen
     * icons. This mapping must match the icons set in lampEquipment and
     * lamp8613Equipment.
     */
    private void setShowSwitchView(QueryMGroupListBean.MGroupListBean gatewayManageBean) {
        // The status starts as "1", so a group without devices shows the off icon of its family.
        // For example, type "3" whose first device has status "0" shows turnon, and type "2" whose
        // first device has status "1" shows ic_famen_close.
        int offIcon = R.mipmap.turnoff;
        int icon = R.mipmap.turnon;
        String status = "1";
        // The null check must come first so an absent list never reaches isEmpty or get(0).
        if ((gatewayManageBean.getEquipmentList() != null) && (!isEmpty(gatewayManageBean.getEquipmentList()))) {
//                    默认取总组 或者是聚合site的第一个设备
            status = gatewayManageBean.getEquipmentList().get(0).getStatus();
        }

        // Uses the same three type values as the light buttons.
        boolean isHandSite = "1".equals(gatewayManageBean.getType()) || "3".equals(gatewayManageBean.getType()) || "4".equals(gatewayManageBean.getType());
        if (isHandSite) {
            if (!"0".equals(status)) {
                icon = offIcon;
            }
        } else {
            if ("0".equals(status)) {
                icon = R.mipmap.ic_famen_on;
            } else {
                icon = R.mipmap.ic_famen_close;
            }
        }

        binding.ivAddOrEditGtwSmManageLight.setImageResource(icon);
    }

    /**
     * Returns true only when mSharedId is null or empty. Otherwise it shows a notice with a single
     * confirm button, since the cancel text is empty and both listeners do nothing. It returns
     * false at once without waiting for the dialog.
     */
    private boolean isNotSharedDevice() {
        if (TextUtils.isEmpty(mSharedId)) {
            return true;
        }
        new ConfirmDialog.Builder(GwGroupDetailActivity.this)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.shared_no_permission_tips))
                .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {

                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
        return false;
    }
}

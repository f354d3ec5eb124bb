/*
 * Lets the user name a Bluetooth device found by scanning, assign it to a room, and register it
 * with the server. Type, type ID, MAC and home ID arrive in the launch extras. initData prefills
 * the name from the type name and starts a paged room download that fills mRoomList. The name row
 * opens an input dialog and the room row opens a bottom picker over mRoomList. onRightClick
 * requires both a name and a room ID before calling addEquipment, which on success posts two
 * EventBus events and leaves navigation to the toast dialog's callback.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AddEquipmentBean;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.ActivityScanBleDeviceSettingsBinding;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;


import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class ScanBleDeviceSettingsActivity extends BaseActivity<ActivityScanBleDeviceSettingsBinding> {

    /**
     * Filled once in initData from the launch extras; a missing key or missing extras leaves the
     * field null.
     */
    private String mHomeId;
    private String mDeviceTypeId;
    private String mDeviceType;
    private String mDeviceTypeName;
    private String mBleDeviceMac;


    /**
     * These are the values onRightClick requires. The name starts as the type name and changes
     * only through a non-empty entry in the input dialog. The room ID is set by the picker, or
     * defaults to the first room once paging ends.
     */
    private String mBleDeviceName;
    private String mBleDeviceRoomId;

    /**
     * Next page to request; it is reset to 1 before each fresh download and advanced by one after
     * every non-empty page.
     */
    private int mCurPage = 1;

    /**
     * Accumulates rooms across pages and is cleared when page 1 succeeds; the picker's data and
     * the index it returns both refer to this list.
     */
    private List<QueryRoomListBean.RoomListBean> mRoomList = new ArrayList<>();

    /**
     * 选择区域选项选择器
     */
    private OptionsPickerView mOpvRoomSelect;

    /**
     * Posted as the only element of a String array after a successful add, so listeners can tell
     * that this flow finished.
     */
    public static final String SCAN_BLE_DEVICE_SETTINGS_FINISH = "ScanBleDeviceSettingsActivity.SCAN_BLE_DEVICE_SETTINGS_FINISH";

    @Override
    public ActivityScanBleDeviceSettingsBinding createViewBinding() {
        return ActivityScanBleDeviceSettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_scan_ble_device_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取 Intent 传递的数据
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mHomeId = extras.getString("homeId");
            mDeviceTypeId = extras.getString("deviceTypeId");
            mDeviceType = extras.getString("deviceType");
            // The extras key for the display name depends on the UI language, so the default
            // device name is in that same language.
            mDeviceTypeName = extras.getString(SmartHomeUtils.isChineseLanguage() ? "deviceTypeName" : "deviceTypeNameEn");
            mBleDeviceMac = extras.getString("deviceMac");
        }

        // 设置默认名称为设备类型
        if (TextUtils.isEmpty(mDeviceTypeName)) {
            // An empty type name leaves mBleDeviceName null, so the user must enter a name before
            // onRightClick accepts the form.
            mDeviceTypeName = "";
        } else {
            mBleDeviceName = mDeviceTypeName;
            binding.tvScanBleDeviceSettingsName.setText(mBleDeviceName);
        }

        // 初始化区域列表
        mCurPage = 1;
        // Rooms load up front while doShowRoomSelectDialog is still false, so this download fills
        // the list and sets the default room without opening the picker.
        queryRoomList(mHomeId, mCurPage);
    }

    @Override
    public void initView() {

    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // 点击名称
        rxClickById(R.id.rl_scan_ble_device_settings_name)
                .subscribe(unused -> {
                    // If the row still shows the placeholder prompt, the dialog is prefilled with
                    // the type name instead of the prompt text.
                    String bleDeviceName = binding.tvScanBleDeviceSettingsName.getText().toString();
                    String name = getString(com.pritarel.smarthome.core.R.string.scan_ble_device_settings_name_input)
                            .equals(bleDeviceName) ? mDeviceTypeName : bleDeviceName;
                    new InputDialog.InputDialogBuilder(this)
                            .setTitle(getString(com.pritarel.smarthome.core.R.string.dialog_title_input_device_name))
                            .setContent(name)
                            .setConfirmText(getString(com.pritarel.smarthome.core.R.string.dialog_confirm))
                            .setCancelText(getString(com.pritarel.smarthome.core.R.string.dialog_cancel))
                            .setListener(new InputDialog.InputDialogListener() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog, String content) {
                                    // Empty input is ignored, so the previous name stays both on
                                    // screen and in mBleDeviceName.
                                    if (!TextUtils.isEmpty(content)) {
                                        binding.tvScanBleDeviceSettingsName.setText(content);
                                        mBleDeviceName = content;
                                    }
                                }
                            })
                            .show();
                });

        // 点击区域
        rxClickById(R.id.rl_scan_ble_device_settings_room, 1000L)
                .subscribe(unused -> {
                    // Once set, the flag is never cleared, so any later end of a room download
                    // also opens the picker.
                    doShowRoomSelectDialog = true;
                    // With no rooms yet, a fresh download runs from page 1. Its final empty page
                    // opens the picker, so the picker is not shown here with nothing to choose.
                    if (isEmpty(mRoomList)) {
                        mCurPage = 1;
                        queryRoomList(mHomeId, mCurPage);
                        return;
                    }
                    showRoomSelectDialog();
                });
    }

    /**
     * 是否展示选择区域对话框
     */
    private boolean doShowRoomSelectDialog = false;

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void onRightClick(View view) {
        // The name is checked before the room, so if both are missing only the name warning
        // appears.
        if (TextUtils.isEmpty(mBleDeviceName)) {
            getUiDelegate().showToastDialog(getString(com.pritarel.smarthome.core.R.string.device_name_null),
                    ToastDialog.Type.WARN);
            return;
        }
        if (TextUtils.isEmpty(mBleDeviceRoomId)) {
            getUiDelegate().showToastDialog(getString(com.pritarel.smarthome.core.R.string.device_location_null),
                    ToastDialog.Type.WARN);
            return;
        }
        addEquipment(mBleDeviceRoomId, mBleDeviceMac, mBleDeviceName, mDeviceTypeId, mDeviceType);
    }

    /**
     * 添加设备
     *
     * @param roomId   区域id
     * @param mac      Mac
     * @param name     名称
     * @param typeId   类型ID
     * @param type     类型
     */
    private void addEquipment(String roomId, String mac, String name, String typeId, String type) {
        // The five request fields are put in as given. The room and name are already non-empty,
        // because addEquipment is only called after the checks in onRightClick.
        Map<String, Object> params = new HashMap<>(4);
        params.put("roomId", roomId);
        params.put("mac", mac);
        params.put("name", name);
        params.put("typeId", typeId);
        params.put("type", type);
        RetrofitClient.getApiService().addEquipment(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<AddEquipmentBean>>(this, true, getString(R.string.adding_device)) {

                    @Override
                    public void onSuccess(DataResponse<AddEquipmentBean> response) {
                        // A non-zero return code does nothing: no toast, no events, and the screen
                        // stays open.
                        if (response.getRetCode() == 0) {
                            // Navigation waits for the toast dialog's callback, while the two
                            // events below are posted right after the dialog is requested.
                            getUiDelegate().showToastDialog(getString(com.pritarel.smarthome.core.R.string.add_device_successfully), ToastDialog.Type.FINISH,
                                    dialog -> navigateAfterAdd(response, name, mac, dialog));
                            //通知添加完成
                            EventBus.getDefault().post(new String[]{SCAN_BLE_DEVICE_SETTINGS_FINISH});
                            //发送刷新首页的通知
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                        }
                    }

                    /**
                     * 添加成功后的跳转
                     */
                    private void navigateAfterAdd(DataResponse<AddEquipmentBean> response, String btName, String
                            btAddress, DialogInterface dialog) {
                        // 新增设备的ID
                        String deviceId = response.getResult().getId();

                        // When no activity class matches the type, nothing is started, but the
                        // screen is still finished below.
                        Class<?> targetClass = Constant.getActivityClass(mDeviceType);
                        if (targetClass != null) {
                            // The original launch extras are copied in first, so the keys set
                            // below override any of the same name. For example, deviceTypeName
                            // becomes the language-chosen name.
                            Bundle bundle = new Bundle();
                            if (getIntent().getExtras() != null) {
                                bundle.putAll(getIntent().getExtras());
                            }
                            bundle.putString("deviceId", deviceId);
                            bundle.putString("deviceTypeName", mDeviceTypeName);
                            bundle.putString("deviceTypeId", mDeviceTypeId);
                            bundle.putString("btName", btName);
                            bundle.putString("btAddress", btAddress);
                            bundle.putBoolean("isFirstAdd", true);
                            bundle.putString("type", mDeviceType);
                            startActivity(targetClass, bundle);
                        }
                        // 关闭添加设备
                        ScanBleDeviceSettingsActivity.this.finish();
                    }
                });
    }

    /**
     * 查询区域列表
     */
    private void queryRoomList(String id, int page) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("id", id);
        params.put("page", page);
        RetrofitClient.getApiService().queryRoomList(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRoomListBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRoomListBean> response) {
                        if (response.getRetCode() == 0) {
                            // Only the first page clears the list, so rooms from earlier pages of
                            // the same download are kept while later pages append.
                            if(page == 1){
                                mRoomList.clear();
                            }
                            // An empty page ends the paging. For example, if pages 1 and 2 return
                            // rooms and page 3 is empty, mCurPage is left at 3 and mRoomList holds
                            // both pages.
                            if (isEmpty(response.getResult().getRoomList())) {
                                // 展示区域选择对话框
                                showRoomSelectDialog();
                                // Each finished download selects the first room as the default,
                                // replacing an earlier picker choice. With no rooms at all the
                                // room stays unset, and onRightClick refuses to submit.
                                if (!isEmpty(mRoomList)) {
                                    mBleDeviceRoomId = mRoomList.get(0).getId();
                                    binding.tvScanBleDeviceSettingsRoom.setText(mRoomList.get(0).getName());
                                }
                                return;
                            }
                            mRoomList.addAll(response.getResult().getRoomList());
                            mCurPage += 1;
                            // Requests the next page in turn until an empty one arrives; a
                            // non-zero return code on any page stops the chain with the rooms
                            // already collected.
                            queryRoomList(id, mCurPage);
                        }
                    }
                });
    }

    /**
     * 展示区域选择对话框
     */
    private void showRoomSelectDialog() {
        // This guard keeps the initial background load from opening the picker; only a tap on the
        // room row enables it.
        if (!doShowRoomSelectDialog) {
            return;
        }
        // A new picker is built on every call. Its callback uses the chosen first-column index
        // directly in mRoomList to set both the room ID and the shown name.
        mOpvRoomSelect = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if (!mRoomList.isEmpty() && mRoomList.size() >= options1) {
                mBleDeviceRoomId = mRoomList.get(options1).getId();
                binding.tvScanBleDeviceSettingsRoom.setText(mRoomList.get(options1).getName());
            }
        }).isDialog(true).build();
        Dialog dialog = mOpvRoomSelect.getDialog();
        if (dialog != null) {
            // The picker's container fills the width and sits at the bottom of the dialog, which
            // slides in over a background dimmed to 0.3.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvRoomSelect.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // The data is bound after the window is configured and reflects mRoomList as it stands at
        // this moment.
        mOpvRoomSelect.setPicker(mRoomList);
        mOpvRoomSelect.show();
    }

}

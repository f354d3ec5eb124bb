/*
 * Collects a name and a room for a newly found Bluetooth device and registers it with the server.
 * On start it pages through the home's rooms in the background without showing anything. Tapping
 * the room row either shows the picker at once or, if no rooms are loaded, reloads them and shows
 * the picker when paging ends. Submitting checks that a name and a room id are set and then posts
 * the device. On success it broadcasts two refresh events, opens the device's own screen with the
 * original extras plus the new device id, and closes.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.AddEquipmentBean;
import com.pritarel.smarthome.bean.QueryRoomListBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.util.rx.RxSchedulers;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ScanBleDeviceSettingsActivity extends BaseActivity {

    /**
     * Posted as the first element of a String array on the default EventBus once a device is
     * added, so other screens can react.
     */
    public static final String SCAN_BLE_DEVICE_SETTINGS_FINISH = "ScanBleDeviceSettingsActivity.SCAN_BLE_DEVICE_SETTINGS_FINISH";

    @BindView(R.id.tv_scan_ble_device_settings_name)
    TextView tvScanBleDeviceSettingsName;
    @BindView(R.id.tv_scan_ble_device_settings_room)
    TextView tvScanBleDeviceSettingsRoom;

    private OptionsPickerView mOpvRoomSelect;

    /**
     * Next page to request from the room list; reset to 1 before each full reload and advanced by
     * queryRoomList after every non-empty page.
     */
    private int mCurPage = 1;

    /**
     * Rooms accumulated across all pages in arrival order; the whole list is handed to the picker,
     * so the picker's first-column index is used directly as an index here.
     */
    private List<QueryRoomListBean.RoomListBean> mRoomList = new ArrayList<>();

    private String mHomeId;
    private String mDeviceTypeId;
    private String mDeviceType;
    private String mDeviceTypeName;
    private String mBleDeviceMac;
    private String mBleDeviceName;
    /**
     * Id of the room picked in the dialog; it stays null until onRoomSelected runs, and while null
     * it blocks submission.
     */
    private String mBleDeviceRoomId;

    /**
     * Set only by a room-row tap and never cleared, so the reload started in initData fills
     * mRoomList silently, while a reload after a tap ends by opening the picker.
     */
    private boolean doShowRoomSelectDialog = false;

    @Override
    public void initData(Bundle bundle) {
        // Any extra may be absent; if the bundle is null, all fields stay null and the room query
        // is sent with a null home id.
        final Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mHomeId = mBundle.getString("homeId");
            mDeviceTypeId = mBundle.getString("deviceTypeId");
            mDeviceType = mBundle.getString("deviceType");
            mDeviceTypeName = mBundle.getString("deviceTypeName");
            mBleDeviceMac = mBundle.getString("deviceMac");
        }
        mCurPage = 1;
        queryRoomList(mHomeId, mCurPage);
    }

    @Override
    public void onRightClick(View view) {
        // Both checks must pass before any request is made: the name comes from the input dialog
        // and the room id from the picker.
        if (TextUtils.isEmpty(mBleDeviceName)) {
            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
            return;
        }
        if (TextUtils.isEmpty(mBleDeviceRoomId)) {
            getUiDelegate().showToast(getString(R.string.device_location_null), ToastDialog.Type.WARN);
            return;
        }
        addEquipment(mBleDeviceRoomId, mBleDeviceMac, mBleDeviceName, mDeviceTypeId, mDeviceType);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_scan_ble_device_settings_name).subscribe(event -> {
            showDeviceNameDialog(event);
        });
        rxClickById(R.id.rl_scan_ble_device_settings_room, 1000).subscribe(event -> {
            onRoomClick(event);
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_ble_device_settings;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_scan_ble_device_settings;
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void initView() {

    }

    private void showDeviceNameDialog(Object event) throws Exception {
        new InputDialog.InputDialogBuilder(ScanBleDeviceSettingsActivity.this)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String inputText) {
                        // Empty input leaves the previous name and label untouched, so confirming
                        // a blank dialog does not clear an earlier choice.
                        if (!TextUtils.isEmpty(inputText)) {
                            tvScanBleDeviceSettingsName.setText(inputText);
                            mBleDeviceName = inputText;
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    private void addEquipment(String roomId, String mac, String name, String typeId, String type) {
        // The type id and type come from the launching intent, while the name and room id come
        // from choices made on this screen.
        Map<String, Object> map = new HashMap<>(4);
        map.put("roomId", roomId);
        map.put("mac", mac);
        map.put("name", name);
        map.put("typeId", typeId);
        map.put("type", type);
        ApiClient.create(Constant.SERVER_URL, ApiService.class).addEquipment(map).compose(RxSchedulers.ioToMain()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<AddEquipmentBean>>(ScanBleDeviceSettingsActivity.this, true, getString(R.string.adding_device)) {
                    @Override
                    public void onSuccess(DataResponse<AddEquipmentBean> response) {
                        // A non-zero code is ignored here, so nothing further happens and the
                        // screen stays open.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastWithListener(getString(R.string.add_device_successfully), ToastDialog.Type.FINISH, dialog -> {
                                // Runs only when the success toast calls back, so the next screen
                                // opens after the user has seen the message.
                                final String deviceId = response.getResult().getId();
                                final Class aClass = Constant.getDeviceActivityClass(mDeviceType);
                                if (aClass != null) {
                                    final Bundle mBundle = new Bundle();
                                    // Original extras are copied first so the keys set below
                                    // overwrite any of the same name, such as deviceTypeName,
                                    // deviceTypeId and type.
                                    if (getIntent().getExtras() != null) {
                                        mBundle.putAll(getIntent().getExtras());
                                    }
                                    mBundle.putString("deviceId", deviceId);
                                    mBundle.putString("deviceTypeName", mDeviceTypeName);
                                    mBundle.putString("deviceTypeId", mDeviceTypeId);
                                    mBundle.putString("btName", name);
                                    mBundle.putString("btAddress", mac);
                                    mBundle.putBoolean("isFirstAdd", true);
                                    mBundle.putString("type", mDeviceType);
                                    startActivity(aClass, mBundle);
                                }
                                // Closes whether or not a device screen was found for the type.
                                finish();
                            });

                            // These broadcasts go out as soon as the add succeeds, before the
                            // toast callback opens the next screen.
                            EventBus.getDefault().post(new String[]{SCAN_BLE_DEVICE_SETTINGS_FINISH});
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                        }
                    }
                });
    }

    private void onRoomClick(Object event) throws Exception {
        doShowRoomSelectDialog = true;
        // With rooms already loaded the picker opens at once; otherwise a full reload starts at
        // page 1 and the picker opens when paging reaches an empty page.
        if (isEmpty(mRoomList)) {
            mCurPage = 1;
            queryRoomList(mHomeId, mCurPage);
        } else {
            showRoomSelectDialog();
        }
    }

    private void onRoomSelected(int options1, int options2, int options3, View v) {
        if (mRoomList.isEmpty() || mRoomList.size() < options1) {
            return;
        }
        // Only the first column is used; options2, options3 and the view are ignored.
        mBleDeviceRoomId = mRoomList.get(options1).getId();
        tvScanBleDeviceSettingsRoom.setText(mRoomList.get(options1).getName());
    }

    /**
     * 查询房间列表
     */
    private void queryRoomList(String homeId, int page) {
        // Walks the pages one request at a time: each non-empty page is appended and triggers a
        // request for the next, and an empty page ends the walk and asks for the picker. For
        // example, pages 1 and 2 with rooms and an empty page 3 make three requests and one picker
        // call. A non-zero code stops the walk without showing the picker.
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", homeId);
        map.put("page", page);
        ApiClient.create(Constant.SERVER_URL, ApiService.class).queryRoomList(map).compose(RxSchedulers.ioToMain()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryRoomListBean>>(ScanBleDeviceSettingsActivity.this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRoomListBean> response) {
                        if (response.getRetCode() == 0) {
                            // Only the first page clears the list, so later pages build on what
                            // earlier ones loaded.
                            if (page == 1) {
                                mRoomList.clear();
                            }
                            if (!isEmpty(response.getResult().getRoomList())) {
                                mRoomList.addAll(response.getResult().getRoomList());
                                // The next request uses mCurPage rather than page, so a reset of
                                // mCurPage to 1 elsewhere restarts the walk from the beginning.
                                mCurPage++;
                                queryRoomList(homeId, mCurPage);
                            } else {
                                showRoomSelectDialog();
                            }
                        }
                    }
                });
    }

    private void showRoomSelectDialog() {
        // Room loads started by initData reach this point but return here, because no tap has set
        // the flag yet.
        if (!doShowRoomSelectDialog) {
            return;
        }
        // A new picker is built on every call rather than reused.
        mOpvRoomSelect = new OptionsPickerBuilder(ScanBleDeviceSettingsActivity.this, (options1, options2, options3, v) -> {
            onRoomSelected(options1, options2, options3, v);
        }).isDialog(true).build();

        Dialog mDialog = mOpvRoomSelect.getDialog();

        if (mDialog != null) {
            // The picker content is stretched to full width and pinned to the bottom of its
            // container, matching the window gravity set below.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvRoomSelect.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dim level of 0.3 behind the picker, on the 0 to 1 scale that Android windows
                // use.
                dialogWindow.setDimAmount(0.3f);
            }
        }

        // The whole accumulated list is passed, so the picker shows every page loaded so far.
        mOpvRoomSelect.setPicker(mRoomList);
        mOpvRoomSelect.show();
    }
}

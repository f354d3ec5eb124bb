/*
 * Settings screen for one device: it shows the device name and lets the user open location
 * management or device-type info, rename the device, or delete it. initData copies the device id,
 * name, home id and Bluetooth address out of the fragment arguments, so the fragment must be
 * created with a bundle, as newFragment does. The click handlers reuse those copied fields. Rename
 * and delete go through server calls that post string-array EventBus events when they succeed, so
 * other screens can refresh.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6810;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.library.util.RxSchedulers;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device6810SettingsFragment extends BaseFragment {

    /**
     * The binding class fills these fields from the layout by id; they are null before binding and
     * after unbind.
     */
    @BindView(R.id.tv_6810_settings_device_name)
    TextView tv6810SettingsDeviceName;
    @BindView(R.id.cv_6810_settings_info)
    View mCv6810SettingsInfo;
    @BindView(R.id.ll_6810_location_manager)
    View mLl6810LocationManager;


    /**
     * Filled from the arguments in initData and read later by the click handlers and server
     * callbacks.
     */
    private String mDeviceId;
    private String mDeviceMac;
    private String mHomeId;
    private String mDeviceName;

    /**
     * The bundle is expected to carry the string keys "deviceId", "btName", "homeId" and
     * "btAddress", which initData reads.
     */
    public static Device6810SettingsFragment newFragment(Bundle bundle) {
        Device6810SettingsFragment fragment = new Device6810SettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6810_settings;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initData(Bundle bundle) {
        // getArguments() is called without a null check, so a fragment created without arguments
        // fails here.
        mDeviceId = getArguments().getString("deviceId");
        mDeviceName = getArguments().getString("btName");
        mHomeId = getArguments().getString("homeId");
        mDeviceMac = getArguments().getString("btAddress");
        tv6810SettingsDeviceName.setText(mDeviceName);
    }

    @Override
    public void initView() {
        hideProductInfo(mCv6810SettingsInfo);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Passes on homeId, deviceId and btAddress under the same keys this fragment itself
        // received.
        mLl6810LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("btAddress", mDeviceMac);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        // The click handlers declare throws Exception so they fit the RxJava consumer lambdas;
        // their Object parameter is not used.
        rxClickById(R.id.cv_6810_settings_device_name).subscribe(o -> {
            showRenameDialog(o);
        });

        rxClickById(R.id.cv_6810_settings_info).subscribe(o -> {
            // The device-info screen receives this fragment's whole argument bundle unchanged.
            openDeviceInfo(o);
        });

        rxClickById(R.id.tv_6810_settings_delete_device).subscribe(o -> {
            showDeleteDialog(o);
        });
    }

    private void showDeleteDialog(Object o) throws Exception {
        new ConfirmDialog
                .ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // With an empty or null device id, confirming just closes the dialog and
                        // sends no request.
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            deleteEquipment(mDeviceId);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    private void deleteEquipment(String deviceId) {
        ApiService apiService = ApiClient.createService(Constant.SERVER_URL, ApiService.class);
        // The request runs on an IO thread and delivers to the main thread. The fragment's DESTROY
        // event disposes it, so no callback runs on a destroyed fragment. The observer gets the
        // activity and the deleting-device text.
        apiService.deleteEquipment(deviceId).compose(RxSchedulers.ioToMain()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new ResponseObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
            @Override
            public void onSuccess(DataResponse response) {
                // Only retCode 0 counts as success here; any other code triggers no event or toast
                // in this callback.
                if (response.getRetCode() == 0) {
                    // Events are string arrays whose first element is the key, here the key that
                    // asks the homepage to refresh.
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    // The host activity is finished only when the success toast is dismissed,
                    // through finishActivity.
                    getUiDelegate().showToastWithDismiss(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, this::finishActivity);
                }
            }

            private void finishActivity(DialogInterface dialogInterface) {
                activity.finish();
            }
        });
    }

    private void openDeviceInfo(Object o) throws Exception {
        startActivity(DeviceTypeInfoActivity.class, getArguments());
    }

    private void showRenameDialog(Object o) throws Exception {
        // The input starts out filled with the current name, which updateEquipment keeps up to
        // date.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(mDeviceName)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // An empty entry shows a warning and returns before any request is made.
                        if (TextUtils.isEmpty(text)) {
                            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            // The description is always sent as an empty string from this screen.
                            updateEquipment(mDeviceId, text, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    private void updateEquipment(String id, String name, String des) {
        // The map sizes itself for the three keys the update call sends: id, name and describe.
        Map<String, Object> params = new HashMap<>(3);
        params.put("id", id);
        params.put("name", name);
        params.put("describe", des);
        ApiService apiService = ApiClient.createService(Constant.SERVER_URL, ApiService.class);
        apiService.updateEquipment(params).compose(RxSchedulers.ioToMain()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
            @Override
            public void onSuccess(DataResponse response) {
                if (response.getRetCode() == 0) {
                    // The stored name and label change only after the server answers with retCode
                    // 0, so a failed rename leaves the old name in place.
                    mDeviceName = name;
                    tv6810SettingsDeviceName.setText(name);
                    // event key followed by the new device name
                    EventBus.getDefault().post(new String[]{"Device6810Activity.SETTINGS_6810_UPDATE_DEVICE_NAME", name});
                    // The name-update event is posted before the homepage refresh, so each
                    // listener gets its own event.
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });

    }
}

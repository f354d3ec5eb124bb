/*
 * Runs the settings screen for a single device: initData reads the device id, name, type id, home
 * id and MAC from the fragment arguments and shows the name, and setListener wires four rows to
 * the device-type info screen, a location screen, a rename dialog and a delete confirmation.
 * Rename and delete each call ApiService, switching threads through RxSchedulers, and stay bound
 * to the fragment until DESTROY. On a return code of 0, rename updates the field, the label and
 * the activity-scoped Activity1215ViewModel, while delete closes the hosting activity once its
 * toast is dismissed. Both post a homepage refresh event, and every click handler reads the fields
 * that initData fills.
 */
package com.pritarel.smarthome.ui.home.fragment.wp1215;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.core.util.RxSchedulers;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp1215.Activity1215ViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 设备设置
 */
@SuppressLint("NonConstantResourceId")
public class Device1215SettingsFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and initData, which reads them back;
     * both sides must use the same constant.
     */
    public static final String ARGUMENT_DEVICE_ID = "argument_device_id";
    public static final String ARGUMENT_DEVICE_NAME = "argument_device_name";
    public static final String ARGUMENT_DEVICE_TYPE_ID = "argument_device_type_id";
    public static final String ARGUMENT_DEVICE_HOME_ID = "argument_device_home_id";
    public static final String ARGUMENT_DEVICE_MAC = "argument_device_mac";

    /**
     * Filled by Device1215SettingsFragment_ViewBinding, which treats each id as required, so
     * removing one of these ids from the layout makes binding throw.
     */
    @BindView(R.id.tv_1215_settings_device_name)
    TextView settingsDeviceNameTv;
    @BindView(R.id.cv_1215_settings_info)
    View settingsInfoView;
    @BindView(R.id.tv_1215_settings_delete_device)
    TextView deleteDeviceTv;

    @BindView(R.id.ll_1215_location_manager)
    View mLl1215LocationManager;


    /**
     * Set in initData: an absent argument becomes an empty string, but with no arguments bundle at
     * all the fields stay null.
     */
    private String deviceTypeId;
    private String deviceId;
    private String deviceName;
    private String homeId;
    private String deviceMac;

    public Device1215SettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Puts all five values into the arguments bundle, which Android keeps when it recreates the
     * fragment, so callers should use this factory rather than the bare constructor.
     */
    public static Device1215SettingsFragment newInstance(String deviceId, String deviceName, String deviceTypeId, String homeId, String deviceMac) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_DEVICE_TYPE_ID, deviceTypeId);
        args.putString(ARGUMENT_DEVICE_ID, deviceId);
        args.putString(ARGUMENT_DEVICE_NAME, deviceName);
        args.putString(ARGUMENT_DEVICE_HOME_ID, homeId);
        args.putString(ARGUMENT_DEVICE_MAC, deviceMac);
        Device1215SettingsFragment fragment = new Device1215SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_1215_settings;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments nothing is assigned, so the name label below receives null.
        if (getArguments() != null) {
            deviceName = getArguments().getString(ARGUMENT_DEVICE_NAME, "");
            deviceId = getArguments().getString(ARGUMENT_DEVICE_ID, "");
            deviceTypeId = getArguments().getString(ARGUMENT_DEVICE_TYPE_ID, "");
            homeId = getArguments().getString(ARGUMENT_DEVICE_HOME_ID, "");
            deviceMac = getArguments().getString(ARGUMENT_DEVICE_MAC, "");

        }
        settingsDeviceNameTv.setText(deviceName);
    }

    @Override
    public void initView() {
        hideProductInfo(settingsInfoView);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Passes the home id, device id and MAC under the keys "homeId", "deviceId" and
        // "btAddress", which SingleDeviceLocationActivity has to read with the same spelling.
        mLl1215LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId",homeId);
                bundle.putString("deviceId",deviceId);
                bundle.putString("btAddress",deviceMac);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });



        // The three click streams are subscribed without keeping their Disposable, which is why
        // CheckResult is suppressed. The handlers declare throws Exception so they match the
        // RxJava Consumer signature.
        rxClickById(R.id.cv_1215_settings_info).subscribe(this::openDeviceTypeInfo);
        rxClickById(R.id.cv_1215_settings_device_name).subscribe(this::showRenameDialog);
        rxClickById(R.id.tv_1215_settings_delete_device).subscribe(this::showDeleteDialog);
    }

    private void openDeviceTypeInfo(Object o) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", deviceTypeId);
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * Sends the delete request with a progress message. Only retCode 0 is acted on here; any other
     * code leaves the screen as it is.
     */
    private void deleteEquipment(String id) {
        ApiClient.createService(Constant.SERVER_URL, ApiService.class).deleteEquipment(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onResult(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            // The homepage refresh event is a one-element String array, so a
                            // subscriber must accept String[] and compare its first element with
                            // this exact text.
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            // close the device screen once the success toast is dismissed
                            getUiDelegate()
                                    .showToastWithDismissListener(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
                                            dialog -> Device1215SettingsFragment.this.activity.finish());
                        }
                    }
                });
    }

    /**
     * Opens the input dialog filled with the current name, so confirming without edits sends the
     * same name again.
     */
    private void showRenameDialog(Object o) throws Exception {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(deviceName)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String name) {
                        if (TextUtils.isEmpty(name)) {
                            getUiDelegate().showToast(getString(R.string.device_name_null),
                                    ToastDialog.Type.WARN);
                            return;
                        }
                        // When deviceId is empty, confirming a valid name sends no request and the
                        // dialog gives no feedback.
                        if (!TextUtils.isEmpty(deviceId)) {
                            updateEquipment(deviceId, name, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Builds the three-entry update body. The rename path always passes an empty describe, so
     * every rename also sends that field as empty.
     */
    private void updateEquipment(String id, String name, String des) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("id", id);
        params.put("name", name);
        params.put("describe", des);
        ApiClient.createService(Constant.SERVER_URL, ApiService.class).updateEquipment(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(activity, true
                        , getString(R.string.updating_device)) {
                    @Override
                    public void onResult(DataResponse dataResponse) {
                        // Local state changes only after the server returns 0. Until then the
                        // field and label keep the old name, so a failed update leaves them
                        // consistent with the server.
                        if (dataResponse.getRetCode() == 0) {
                            deviceName = name;
                            settingsDeviceNameTv.setText(name);

                            // The view model is scoped to the activity, so other fragments in the
                            // same activity that observe getDeviceName receive the new name.
                            Activity1215ViewModel activity1215ViewModel = ViewModelProviders.of(getActivity())
                                    .get(Activity1215ViewModel.class);
                            activity1215ViewModel.getDeviceName().setValue(name);

                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * The delete request is sent only from the confirm button, and only when deviceId is not
     * empty. Cancelling does nothing.
     */
    private void showDeleteDialog(Object o) throws Exception {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (!TextUtils.isEmpty(deviceId)) {
                            deleteEquipment(deviceId);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Messages reaching this fragment are ignored.
     */
    @Override
    public void handleMessage(Message msg) {

    }
}

/*
 * Shows the settings page for one device and acts on the user's choices there: renaming it,
 * picking the single UV run duration, opening the sharing, location and info screens, and deleting
 * the device or leaving its share. The device identifiers come from the fragment arguments. The
 * current duration is read from the activity-scoped Activity3932ViewModel. A newly picked duration
 * is not sent to the server here; it is posted as a String[] event on EventBus for the host
 * activity to handle. Rename, delete and exit-share go through RetrofitClient. Their results
 * arrive on the main thread, and on success they post refresh events and show a toast.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3932;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3932SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp3932.Device3932Activity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.viewmodel.wp3932.Activity3932ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device3932SettingsFragment extends BaseFragment<FragmentDevice3932SettingsBinding> {
    private Activity3932ViewModel mActivity3932ViewModel;
    /**
     * One picker is reused for every setting. mCurrentSettings records which list it currently
     * shows, so the selection callback knows how to read the chosen index.
     */
    private OptionsPickerView<Integer> mOpvSettings;

    private String mDeviceId;
    private String mDeviceName;
    private String mHomeId;
    private String mDeviceMac;
    /**
     * A non-empty value marks the device as shared with this user. That turns the delete button
     * into "exit shared", hides share management, and blocks renaming through isNotSharedDevice.
     */
    private String mSharedId;

    /**
     * Candidate durations for the picker, filled in initData from SmartHomeUtils.rangeList(10,
     * 90).
     */
    private List<Integer> mUvSingleTimeDurationList = new ArrayList<>();

    private static final int SETTINGS_UV_SINGLE_TIME_DURATION = 0;

    /**
     * Set by showSettingDialog just before the picker opens. The picker callback switches on it to
     * decide what options1 indexes into.
     */
    private int mCurrentSettings = SETTINGS_UV_SINGLE_TIME_DURATION;

    /**
     * The last duration delivered by the view model, used to preselect the picker. It stays 0
     * until the first observer callback.
     */
    private int mUvSingleStartTime;

    @Override
    public FragmentDevice3932SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3932SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs a non-null argument bundle, as set through newFragment; otherwise getArguments()
        // yields null and these reads fail.
        mDeviceId = getArguments().getString("deviceId");
        mDeviceName = getArguments().getString("btName");
        mHomeId = getArguments().getString("homeId");
        mDeviceMac = getArguments().getString("btAddress");
        mSharedId = getArguments().getString("sharedId");

        // For a shared device the delete action becomes leaving the share, and share management is
        // hidden because only the owner may manage it.
        if (!TextUtils.isEmpty(mSharedId)) {
            binding.tv3932SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }

        // The list is cleared first so that running initData again does not append a second copy
        // of the range.
        if (mUvSingleTimeDurationList != null) {
            mUvSingleTimeDurationList.clear();
            mUvSingleTimeDurationList.addAll(SmartHomeUtils.rangeList(10, 90));
        }

        binding.tv3932SettingsDeviceName.setText(mDeviceName);
        // The picker is built here, before any click can reach showSettingDialog, which does
        // nothing while mOpvSettings is null.
        initSettingsDialog();
        initViewModel();
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv3932SettingsInfo);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Share management opens only when a device id is known; otherwise the click is ignored.
        rxClickById(R.id.ll_settings_device_shared).subscribe(unit -> {
            if (!TextUtils.isEmpty(mDeviceId)) {
                Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", mDeviceName);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", mDeviceId);
                startActivity(intent);
            }
        });

        // The same identifiers are forwarded to the location screen, including sharedId, which is
        // null for an owned device.
        binding.ll3932LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("btAddress", mDeviceMac);
                bundle.putString("sharedId", mSharedId);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        rxClickById(R.id.rl_3932_settings_device_name).subscribe(unit -> {
            // For a shared device, isNotSharedDevice shows a no-permission prompt and returns
            // false, so no rename dialog opens.
            if (!isNotSharedDevice()) return;

            // The input dialog starts prefilled with the current name, which updateEquipment
            // refreshes after each successful rename.
            InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(activity);
            builder.setTitle(getString(R.string.dialog_title_input_device_name))
                    .setContent(mDeviceName)
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog, String name) {
                            // Empty input gets a warning toast and no request is sent.
                            if (TextUtils.isEmpty(name)) {
                                getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                                return;
                            }
                            if (!TextUtils.isEmpty(mDeviceId)) {
                                // Renames always send an empty description along with the new
                                // name.
                                updateEquipment(mDeviceId, name, "");
                            }
                        }
                    }).show();
        });

        // Opens the picker on the duration list, preselecting the value last received from the
        // view model.
        rxClickById(R.id.rl_3932_settings_uv_disinfection_duration).subscribe(unit -> showSettingDialog(SETTINGS_UV_SINGLE_TIME_DURATION, mUvSingleTimeDurationList, mUvSingleStartTime));

        // The cast requires the host activity to be Device3932Activity; it switches the page to
        // the appointment view.
        rxClickById(R.id.tv_appointment_uv_disinfection_function).subscribe(unit -> ((Device3932Activity) activity).showUvOrAnionFragment(2));

        // The info screen receives this fragment's own arguments unchanged.
        rxClickById(R.id.cv_3932_settings_info).subscribe(unit -> startActivity(DeviceTypeInfoActivity.class, getArguments()));

        rxClickById(R.id.tv_3932_settings_delete_device).subscribe(unit -> {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.confirm_delete_device))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // A shared device leaves the share through exitShared; an owned device
                            // is deleted, but only when its id is known.
                            if (!TextUtils.isEmpty(mSharedId)) {
                                exitShared(mSharedId);
                            } else {
                                if (!TextUtils.isEmpty(mDeviceId)) {
                                    deleteEquipment(mDeviceId);
                                }
                            }
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();
        });
    }

    private void initViewModel() {
        // Scoping the provider to the activity gives this fragment the same Activity3932ViewModel
        // instance as the host and its other fragments.
        mActivity3932ViewModel = new ViewModelProvider(activity).get(Activity3932ViewModel.class);
        // Observing with this fragment as owner stops updates once the fragment is destroyed. Each
        // new value is both stored for preselection and shown as text.
        mActivity3932ViewModel.getUvSingleStartTime().observe(this, uvSingleTimeDuration -> {
            mUvSingleStartTime = uvSingleTimeDuration;
            binding.tv3932SettingsUvDisinfectionDuration.setText(String.valueOf(mUvSingleStartTime));
        });
    }

    private void initSettingsDialog() {
        // options1 is the selected index into whichever list showSettingDialog last passed to
        // setPicker.
        mOpvSettings = new OptionsPickerBuilder(activity, (options1, option2, option3, v) -> {
            switch (mCurrentSettings) {
                case SETTINGS_UV_SINGLE_TIME_DURATION:
                    // The chosen duration is posted as a string, not the index. For example,
                    // picking the entry 30 posts the key with "30".
                    EventBus.getDefault().post(new String[]{"Device3932Activity.SETTINGS_3932_UV_SINGLE_TIME_DURATION", String.valueOf(mUvSingleTimeDurationList.get(options1))});
                    break;
                default:
                    break;
            }
        }).isAlphaGradient(true).build();
    }

    /**
     * indexOf returns -1 when value is not in the list, such as the 0 held before the view model's
     * first update.
     */
    private void showSettingDialog(int settingType, List<Integer> data, int value) {
        if (mOpvSettings != null) {
            this.mCurrentSettings = settingType;
            mOpvSettings.setPicker(data);
            mOpvSettings.setSelectOptions(data.indexOf(value));
            mOpvSettings.show();
        }
    }

    /**
     * 删除设备
     *
     * @param deviceId 设备id
     */
    @SuppressLint("CheckResult")
    private void deleteEquipment(String deviceId) {
        // Requests run on the IO scheduler and deliver results on the main thread. They are
        // disposed when the fragment reaches DESTROY, so no callback touches a destroyed view.
        RetrofitClient.getApiService().deleteEquipment(deviceId, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                    /**
                     * 关闭 activity
                     */
                    private void finishActivity(DialogInterface dialog) {
                        activity.finish();
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        // Only retCode 0 counts as success. On success the homepage is told to
                        // refresh and the activity closes after the toast.
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
                        }
                    }
                });
    }

    /**
     * 更新设备详细信息
     *
     * @param deviceId    设备id
     * @param name        设备名称
     * @param description 设备描述
     */
    @SuppressLint("CheckResult")
    private void updateEquipment(String deviceId, final String name, String description) {
        // Capacity 3 matches the three keys put below. The server expects the description under
        // the key "describe".
        Map<String, Object> params = new HashMap<>(3);
        params.put("id", deviceId);
        params.put("name", name);
        params.put("describe", description);

        RetrofitClient.getApiService().updateEquipment(params, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
            @Override
            public void onSuccess(DataResponse response) {
                if (response.getRetCode() == 0) {
                    // The local name changes only after the server accepts the rename, so a failed
                    // request leaves the old name in the field and in the dialog prefill.
                    mDeviceName = name;
                    binding.tv3932SettingsDeviceName.setText(name);
                    // The host activity receives the new name and the homepage is told to reload,
                    // keeping both in step with the server.
                    EventBus.getDefault().post(new String[]{"Device3932Activity.SETTINGS_3932_UPDATE_DEVICE_NAME", name});
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });
    }

    private void exitShared(String sharedId) {
        // Leaves the share identified by sharedId rather than deleting the device. On success it
        // follows the same refresh, toast and close sequence as deleteEquipment.
        RetrofitClient.getApiService().cancelShare2(sharedId, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, getString(R.string.deleting_device)) {
                    /**
                     * 关闭 activity
                     */
                    private void finishActivity(DialogInterface dialog) {
                        activity.finish();
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
                        }
                    }
                });
    }

    /**
     * Returns true for an owned device. For a shared one it shows an informational prompt whose
     * buttons do nothing, then returns false.
     */
    private boolean isNotSharedDevice() {
        if (!TextUtils.isEmpty(mSharedId)) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.setTitle(getString(R.string.dialog_title_prompt))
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
        return true;
    }

    /**
     * Creates the fragment with the bundle that initData later reads the device identifiers from.
     */
    public static Device3932SettingsFragment newFragment(Bundle bundle) {
        Device3932SettingsFragment fragment = new Device3932SettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Shows and edits the settings of one device: its name, timing switch and timing count, shared
 * users, location, time sync and deletion. initData reads the home id, MAC and shared id from the
 * arguments, then gets the view model shared with the host activity, then loads settings from the
 * server. Those settings are cached and drawn by updateViewBySetting. Toggling the timing switch
 * sends the cached timing list with the new status and then reloads. Renames and deletes go
 * through the view model, and their results come back through the LiveData observers set up in
 * initViewModel.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8580;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8580SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8580SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8580.Device8580TimingActivity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8580.Activity8580ViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * <p>
 * 8580设备 - 设置界面
 * </p>
 */
@SuppressLint("NonConstantResourceId")
public class Device8580SettingsFragment extends BaseFragment<FragmentDevice8580SettingsBinding> {
    /**
     * 家庭ID
     */
    public static final String ARGUMENT_DEVICE_HOME_ID = "argument_device_home_id";

    /**
     * 设备Mac
     */
    public static final String ARGUMENT_DEVICE_MAC = "argument_device_mac";
    /**
     * Taken from the host activity, so it is shared with that activity; it stays null until
     * initViewModel runs from initData, and every listener and onHiddenChanged dereference it.
     */
    private Activity8580ViewModel mActivity8580ViewModel;

    /**
     * 家庭ID
     */
    private String homeId;

    /**
     * 设备蓝牙物理地址
     */
    private String deviceMac;

    /**
     * 设备设置
     */
    private Device8580SettingBean mDevice8580SettingBean;

    /**
     * 共享ID
     */
    private String mSharedId;

    /**
     * 创建对象的入口方法
     *
     * @param homeId     家庭ID
     * @param bleAddress 蓝牙物理地址
     * @param sharedId   共享ID
     * @return <code>Device8580SettingsFragment</code>实例
     */
    public static Device8580SettingsFragment newFragment(String homeId, String bleAddress, String sharedId) {
        // The shared id uses the literal key "sharedId", which initData reads back, so both places
        // must change together.
        Bundle args = new Bundle();
        args.putString(ARGUMENT_DEVICE_HOME_ID, homeId);
        args.putString(ARGUMENT_DEVICE_MAC, bleAddress);
        args.putString("sharedId", sharedId);
        Device8580SettingsFragment fragment = new Device8580SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentDevice8580SettingsBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDevice8580SettingsBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments all three fields stay null; TextUtils.isEmpty treats null as empty, so
        // the screen then behaves as for a device that is not shared.
        if (getArguments() != null) {
            // 家庭ID
            homeId = getArguments().getString(ARGUMENT_DEVICE_HOME_ID, "");

            // 设备Mac
            deviceMac = getArguments().getString(ARGUMENT_DEVICE_MAC, "");

            mSharedId = getArguments().getString("sharedId");
        }

        // A non-empty shared id means the device was shared with this user, so the delete button
        // is relabelled as exit-sharing and the shared-user entry is hidden.
        if (!TextUtils.isEmpty(mSharedId)) {
            binding.tv8580SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }

        // Must run before the query below, because the query reads the device id from the view
        // model.
        initViewModel();

        // If the view model has no device id yet, the query returns without sending a request.
        queryMouseEquipment(mActivity8580ViewModel.getDeviceId());
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 共享用户
        rxClickById(R.id.ll_settings_device_shared)
                .subscribe(it -> {
                    // The title is whatever the name LiveData holds and may be null if no name has
                    // been emitted yet.
                    String title = mActivity8580ViewModel.getDeviceNameLiveData().getValue();
                    String deviceId = mActivity8580ViewModel.getDeviceId();

                    // With no device id the click does nothing.
                    if (!TextUtils.isEmpty(deviceId)) {
                        Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                        intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", title);
                        intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
                        startActivity(intent);
                    }
                });

        binding.ll8580LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", homeId);
                bundle.putString("deviceId", mActivity8580ViewModel.getDeviceId());
                bundle.putString("btAddress", deviceMac);
                bundle.putString("sharedId", mSharedId);

                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        // 删除设备
        rxClickById(R.id.tv_8580_settings_delete_device)
                .subscribe(it -> deleteDevice());

        // 编辑设备昵称
        rxClickById(R.id.cv_8580_settings_device_name)
                .subscribe(it -> editDeviceName());

        // 定时工作
        rxClickById(R.id.rl_8580_settings_timing_work)
                .subscribe(it -> {
                    // When the switch is off, showTimingLimitDialog shows a prompt and returns
                    // true, so the timing screen only opens while the switch is on.
                    boolean checked = binding.swb8580SettingsTimingWork.isChecked();

                    if (showTimingLimitDialog(checked)) return;

                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId",mActivity8580ViewModel.getDeviceId());
                    startActivity(Device8580TimingActivity.class, bundle);
                });

        rxClickById(R.id.cv_8580_settings_info)
                .subscribe(it -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceTypeId", mActivity8580ViewModel.getDeviceTypeId());
                    startActivity(DeviceTypeInfoActivity.class, bundle);
                });

        binding.tv8580SyncTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncDeviceTime(mActivity8580ViewModel.getDeviceId());
            }
        });

        // Checked maps to status 0 and unchecked to 1, matching updateViewBySetting where
        // mainSwitch 0 shows as checked. For example, switching on sends status 0 with the cached
        // timing list unchanged. Toggles made before the first successful query send nothing
        // because the cached bean is still null.
        binding.swb8580SettingsTimingWork.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                if (mDevice8580SettingBean != null) {
                    int status = isChecked ? 0 : 1;

                    updateMouseEquipment(mActivity8580ViewModel.getDeviceId(), status, mDevice8580SettingBean.getTimingList());
                }
            }
        });
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv8580SettingsInfo);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads the settings each time the fragment is shown again after being hidden, so the
        // switch and count pick up changes made on other screens.
        if (!hidden) {
            queryMouseEquipment(mActivity8580ViewModel.getDeviceId());
        }
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The outcome is not handled here; it arrives through the delete LiveData
                        // observer registered in initViewModel.
                        if (!TextUtils.isEmpty(mActivity8580ViewModel.getDeviceId())) {
                            mActivity8580ViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 编辑设备名称
     */
    private void editDeviceName() {
        // Shared devices cannot be renamed; the click returns silently without opening the dialog.
        if (!mActivity8580ViewModel.isNotSharedDevice())
            return;

        // 编辑设备昵称
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv8580SettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // Empty input only shows a warning and sends no request.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(Device8580SettingsFragment.this.getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }

                        if (!TextUtils.isEmpty(mActivity8580ViewModel.getDeviceId())) {
                            // The new name comes back through the name LiveData observer, which
                            // updates the label, posts the refresh event and shows the success
                            // toast.
                            mActivity8580ViewModel.updateDeviceName(content, "");
                        }
                    }
                })
                .show();
    }

    /**
     * 初始化数据模型
     */
    private void initViewModel() {
        mActivity8580ViewModel = new ViewModelProvider(activity).get(Activity8580ViewModel.class);

        // 设备更改名称监听
        mActivity8580ViewModel.getDeviceNameLiveData().observe(this, value -> {
            binding.tv8580SettingsDeviceName.setText(value);
            // 通知首页重新获取数据
            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});

            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
        });

        // 设备删除监听
        mActivity8580ViewModel.getDeviceDeleteLiveData().observe(this, deleted -> {
            if (deleted) {
                // 通知首页重新获取数据
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                // The host activity finishes only after the success toast is dismissed; a false
                // value is ignored.
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
            }
        });
    }

    private void queryMouseEquipment(String deviceId) {
        if (TextUtils.isEmpty(deviceId))
            return;

        // The subscription is bound to the fragment's DESTROY event, so a late response after
        // destruction does not reach the binding.
        RetrofitClient.getApiService().queryMouseEquipment(deviceId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Device8580SettingBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Device8580SettingBean> data) {
                        // Only retCode 0 is applied; any other code leaves the cached bean and the
                        // views as they were.
                        if (data.getRetCode() == 0) {
                            mDevice8580SettingBean = data.getResult();

                            updateViewBySetting(data.getResult());
                        }
                    }
                });
    }

    private void updateMouseEquipment(String deviceId, int status, List<Device8580SettingBean.Setting8580TimingBean> timingList) {
        // Gson serializes the list to a JSON array string; a null list becomes the string "null".
        String listJson = GsonUtils.getInstance().getGson().toJson(timingList);

        RetrofitClient.getApiService().updateMouseEquipment(deviceId, status, listJson, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, " ") {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data.getRetCode() == 0) {
                            // After a successful update the settings are fetched again, so the
                            // switch and count show what the server stored.
                            queryMouseEquipment(deviceId);
                        }
                    }
                });
    }

    private void syncDeviceTime(String deviceId) {
        if (TextUtils.isEmpty(deviceId))
            return;

        // Bound to DESTROY like the other requests; the device id guard above means no request is
        // sent before a device id exists.
        RetrofitClient.getApiService().setTimeMouse(deviceId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, " ") {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        // The success toast appears only for retCode 0; other codes show nothing
                        // from this handler.
                        if (data.getRetCode() == 0) {
                            getUiDelegate().showShortToast(AppContext.getInstance().getString(R.string.sync_success));
                        }
                    }
                });
    }

    private void updateViewBySetting(Device8580SettingBean setting8580Bean) {
        // Also refreshes the cache, so the next switch toggle sends the latest timing list.
        mDevice8580SettingBean = setting8580Bean;

        // mainSwitch 0 means on: 0 checks the switch and 1 unchecks it.
        binding.swb8580SettingsTimingWork.setChecked(setting8580Bean.getMainSwitch() == 0, false);

        // The count shows the list size, for example 3 entries gives "3"; a null or empty list
        // shows "0".
        if (!isEmpty(setting8580Bean.getTimingList())) {
            binding.tv8580SettingsTimingWorkNum.setText(getString(R.string.format_count_reverse,
                    String.valueOf(setting8580Bean.getTimingList().size())));
        } else {
            binding.tv8580SettingsTimingWorkNum.setText(getString(R.string.format_count_reverse, "0"));
        }
    }

    /**
     * 显示温馨提示
     *
     * @param checked 定时开关是否打开
     * @return 是否显示了提示
     */
    private boolean showTimingLimitDialog(boolean checked) {
        // The prompt appears only when the switch is off and the host is a BaseActivity; otherwise
        // this returns false and the timing screen opens even with the switch off.
        if (!checked && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {

                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            // Returning true makes the click handler stop before starting the timing screen.
            return true;
        }

        return false;
    }
}

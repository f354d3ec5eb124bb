/*
 * Shows and edits the settings of one device through an Activity8653ViewModel shared with the
 * hosting activity. initData binds LiveData observers that fill in the name, the work mode radio
 * group, the appointment switch and the appointment count, and that finish the activity after a
 * successful delete. setListener turns user actions into view model calls (mode, switch, rename,
 * delete) or into navigation to the location, info, sharing and appointment screens. When the
 * device info carries a shared id, the delete entry gets "exit shared" wording and the sharing
 * entry is hidden.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8653;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8653SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8653SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8653.Device8653Activity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8653.Activity8653ViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device8653SettingsFragment extends BaseFragment<FragmentDevice8653SettingsBinding> {

    /**
     * Takes no arguments; all device data comes from the activity's view model, not from a Bundle.
     */
    public static Device8653SettingsFragment newFragment() {
        return new Device8653SettingsFragment();
    }

    /**
     * Assigned in initViewModel, so it is null until initData has run; every listener and dialog
     * callback below dereferences it.
     */
    private Activity8653ViewModel mViewModel;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8653SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8653SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        // Keying the provider on the activity, not the fragment, returns the same instance the
        // activity and sibling fragments use, so changes made there show up here.
        mViewModel = new ViewModelProvider(activity).get(Activity8653ViewModel.class);
        // The observers are tied to this fragment's lifecycle and stop receiving updates once it
        // is destroyed.
        mViewModel.getDeviceNameLiveData().observe(this,
                deviceName -> binding.tv8653NameSettings.setText(deviceName));
        mViewModel.getSettingsLiveData().observe(this, bean -> {
            // A null bean leaves every settings control as it was.
            if (bean != null) {
                // Type 0 is the timing mode and shows the timing appointment card; any other value
                // selects constant temperature and hides the card, matching the 0/1 values the
                // radio group listener sends.
                if (bean.getType() == 0) {
                    binding.rg8653WorkMode.check(R.id.rb_8653_work_mode_timing);
                    getUiDelegate().showView(binding.cv8653WorkModeTiming);
                } else {
                    binding.rg8653WorkMode.check(R.id.rb_8653_work_mode_constant_temperature);
                    getUiDelegate().hideView(binding.cv8653WorkModeTiming);
                }

                // The switch is on only when isOpen is exactly 1; 0 or any other value shows it
                // off.
                binding.swb8653WorkModeTimingAppoint.setChecked(bean.getIsOpen() == 1, false);

                List<Device8653SettingsBean.AppointBean> subList = bean.getSub();
                // A null or empty sub list shows a count of "0"; otherwise the count is the list
                // size, so three appointments show "3".
                if (isEmpty(subList)) {
                    binding.tv8653SetWorkModeTimingCount.setText(getString(R.string.format_count_reverse, "0"));
                } else {
                    binding.tv8653SetWorkModeTimingCount.setText(getString(R.string.format_count_reverse, String.valueOf(subList.size())));
                }
            }

        });
        // Only a true result reacts; false shows nothing here.
        mViewModel.getDeviceDeleteLiveData().observe(this, isSuccess -> {
                    if (isSuccess) {
                        //刷新首页列表
                        EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                        getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
                    }
                }
        );
        // Checked once at setup from the device info at that moment; a later change to the shared
        // id does not re-run this.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8653DeleteSettings.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The click subscriptions are not kept as Disposables, hence the CheckResult suppression.
        rxClickById(R.id.rl_8653_name_settings).subscribe(o -> editDeviceName());
        rxClickById(R.id.ll_location_settings).subscribe(o -> goToLocationPage());
        rxClickById(R.id.cv_info_settings).subscribe(o -> goToInfoPage());
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());

        binding.rg8653WorkMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the two radio buttons to work mode 0 (timing) and 1 (constant temperature);
                // any other id is ignored.
                if (checkedId == R.id.rb_8653_work_mode_timing) {
                    mViewModel.updateBlwsType(0);
                } else if (checkedId == R.id.rb_8653_work_mode_constant_temperature) {
                    mViewModel.updateBlwsType(1);
                }
            }
        });

        binding.swb8653WorkModeTimingAppoint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // When offline, the activity's offline dialog is shown and no update is sent.
            if (!isOnLine()) {
                return;
            }
            mViewModel.updateBlwsSubIsOpen(isChecked ? 1 : 0);
        });
        rxClickById(R.id.cv_8653_work_mode_timing).subscribe(o -> {
            // A true result means the appointment switch is off and a notice was shown, so the
            // appointment list is not opened.
            if (showTimingLimitDialog(binding.swb8653WorkModeTimingAppoint.isChecked())) {
                return;
            }

            goToFragment(Device8653AppointsFragment.newFragment());
        });
        rxClickById(R.id.tv_8653_delete_settings).subscribe(o -> deleteDevice());
    }

    //删除或退出共享设备
    private void deleteDevice() {
        // Nothing is sent until the user confirms; the outcome arrives through the delete LiveData
        // observed in initViewModel.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setPositiveText(getString(R.string.dialog_confirm))
                .setNegativeText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        String deviceId = mViewModel.getDeviceId();
                        // Without a device id, confirming does nothing.
                        if (TextUtils.isEmpty(deviceId)) return;
                        mViewModel.deleteEquipment();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    private void editDeviceName() {

        // Renaming is only offered when isNotSharedDevice() is true; otherwise the click is
        // ignored without feedback.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }

        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv8653NameSettings.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String inputText) {
                        //判断设备别名是否为空
                        if (TextUtils.isEmpty(inputText)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        //修改设备别名
                        String deviceId = mViewModel.getDeviceId();
                        if (TextUtils.isEmpty(deviceId)) return;
                        // The text view is not updated here; the displayed name only changes when
                        // the device name LiveData emits.
                        mViewModel.updateDeviceName(inputText, "");
                    }
                })
                .show();
    }

    private boolean isOnLine() {
        boolean isOnLine = mViewModel.isOnline();
        if (isOnLine) {
            return true;
        } else {
            ((Device8653Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
    }

    private boolean showTimingLimitDialog(boolean isChecked) {
        // Returns true, meaning "blocked", only when the switch is off and the host is a
        // BaseActivity; an on switch or another host returns false so the caller proceeds.
        if (!isChecked && getActivity() instanceof BaseActivity) {
            //弹窗显示时段取消
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setPositiveText(getString(R.string.permission_disagree_confirm))
                    .setNegativeText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {

                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 打开指定的Fragment页面
     */
    private void goToFragment(Fragment fragment) {
        // The new fragment is added into fl_top_layout over this one instead of replacing it, so
        // this fragment and its observers stay alive underneath.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    /**
     * 跳转定位设置界面
     */
    private void goToLocationPage() {
        // Passes home id, device id, Bluetooth address and shared id under these exact key names;
        // any of them may be null.
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /**
     * 跳转设备信息
     */
    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        // Only the device type id is passed; the info screen gets nothing else about this device.
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * 跳转分享页面
     */
    private void goToSharedPage() {
        //跳转分享管理
        String title = mViewModel.getDeviceInfo().getDeviceName();
        String id = mViewModel.getDeviceId();
        // Does nothing when the device id is empty; the title is passed even if null.
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", title);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", id);
            startActivity(intent);
        }
    }
}

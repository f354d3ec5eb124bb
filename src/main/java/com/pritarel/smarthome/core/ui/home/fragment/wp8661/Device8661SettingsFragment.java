/*
 * Settings home page for an 8661 device. It observes LiveData on the activity-scoped view model
 * for the device name, deletion, rename state, schedule settings and home data, and refreshes the
 * name, the schedule switch and count, and the reset-duration card from them. Click handlers
 * forward to view model actions. The schedule row opens the appointments list over this page,
 * except when the switch is off, in which case it shows a notice instead. A successful delete or
 * rename posts the same string array on EventBus so the home page reloads.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8661;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8661SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8661SettingsBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8661.Activity8661ViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 设置首页
 */
@SuppressLint("NonConstantResourceId")
public class Device8661SettingsFragment extends BaseFragment<FragmentDevice8661SettingsBinding> {

    /**
     * Obtained from the activity scope, so it is shared with the other 8661 fragments in the same
     * host.
     */
    private Activity8661ViewModel mViewModel;

    @Override
    public FragmentDevice8661SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8661SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    // ---------------------------------------- private method ----------------------------------------
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8661ViewModel.class);

        mViewModel.getDeviceNameLiveData().observe(this, deviceName -> binding.tv8661SettingsName.setText(deviceName));
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value acts: it triggers the home refresh and a success toast, and
                // dismissing the toast finishes the host activity.
                if (aBoolean) {
                    // 刷新首页
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, di -> {
                        onDeleteDismissed(di);
                    });
                }
            }

            private void onDeleteDismissed(DialogInterface di) {
                activity.finish();
            }
        });
        // Observes the state of the name LiveData, so that a successful rename gets its own toast
        // and home refresh.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.SUCCESS == state) {
                    // 刷新首页
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });
        // 页面刷新
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8661SettingsBean>() {
            @Override
            public void onChanged(Device8661SettingsBean settings) {
                // Settings updates rewrite the switch, the schedule count and the reset-card
                // visibility all at once.
                setRelativeUi(settings);
            }
        });
        // Home data updates show or hide the reset card according to showTotalDuration.
        // setRelativeUi applies the same rule on every settings update.
        mViewModel.getHomePageDataLiveData().observe(this, settingBean -> {
            if (mViewModel.showTotalDuration()) {
                getUiDelegate().showView(binding.cvSettingsResetTotal);
            } else {
                getUiDelegate().hideView(binding.cvSettingsResetTotal);
            }
        });

        // 判断是否是分享设备
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8661SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
    }

    private void setRelativeUi(Device8661SettingsBean settings) {
        if (settings == null) {
            return;
        }
        // A null entry list counts as zero entries.
        int timingCount = settings.getSub() != null ? settings.getSub().size() : 0;
        // isOpen equal to 1 means the schedule is on; any other value shows the switch off.
        binding.swb8661SetPumpAppoint.setChecked(settings.getIsOpen() == 1, false);
        binding.tv8661SetPumpAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(timingCount)));

        if (mViewModel.showTotalDuration()) {
            getUiDelegate().showView(binding.cvSettingsResetTotal);
        } else {
            getUiDelegate().hideView(binding.cvSettingsResetTotal);
        }
    }

    /**
     * Returns true only when the switch is off and the host is a BaseActivity, after showing the
     * notice; the caller uses that result to skip navigation. Confirm does nothing, and the empty
     * cancel text leaves a single button.
     */
    private boolean showTimingLimitDialog(boolean isOpen) {
        if (!isOpen
                && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return true;
        }
        return false;
    }

    /**
     * 跳转fragment
     */
    private void goToFragment(Fragment fromFragment) {
        // Uses add rather than replace, so this page stays underneath and reappears when the added
        // fragment removes itself.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fromFragment)
                .commit();
    }

    // ---------------------------------------- public method ----------------------------------------
    public static Device8661SettingsFragment newFragment() {
        return new Device8661SettingsFragment();
    }

    // ---------------------------------------- Override ----------------------------------------
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 设备分享
        rxClickById(R.id.ll_settings_device_shared)
                .subscribe(v -> mViewModel.goToSharedPage());

        // 设备位置
        rxClickById(R.id.ll_settings_location)
                .subscribe(v -> mViewModel.goToLocationPage());

        // 服务信息
        rxClickById(R.id.cv_settings_info)
                .subscribe(v -> mViewModel.goToInfoPage());

        // 删除设备
        rxClickById(binding.tv8661SettingsDelete)
                .subscribe(v -> mViewModel.settingPageDeleteDevice());

        // 修改设备名称
        rxClickById(R.id.rl_8661_settings_name)
                .subscribe(v -> mViewModel.editDeviceName(binding.tv8661SettingsName.getText().toString()));

        // 设置定时 跳 fragment
        rxClickById(binding.ll8661SetPumpAppoint)
                .subscribe(v -> {
                    if (showTimingLimitDialog(binding.swb8661SetPumpAppoint.isChecked())) {
                        return;
                    }
                    goToFragment(Device8661AppointsFragment.newFragment());
                });

        // 重置使用总时长提醒
        rxClickById(binding.cvSettingsResetTotal)
                .subscribe(v -> {
                    new ConfirmDialog.Builder(activity)
                            .setMessage(getString(R.string.txt_8661_setting_reset_total_duration_msg))
                            .setConfirmText(getString(R.string.reset_now))
                            .setCancelText(getString(R.string.reset_later))
                            .setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // Confirming resets the stored total usage duration to 0;
                                    // "reset later" does nothing.
                                    mViewModel.updateBllyDuration(0);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            })
                            .show();
                });

        // Each switch change is sent straight to updateBllySterilizeIsOpen, and its state is what
        // the schedule row checks before it opens the list.
        binding.swb8661SetPumpAppoint.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mViewModel.updateBllySterilizeIsOpen(isChecked);
            }
        });
    }
}

/*
 * Shows and edits the settings of one device through an activity-scoped Activity8136ViewModel. The
 * view model's LiveData (name, delete result, settings data) is rendered into the switches, text
 * views and radio buttons. Clicks, switch toggles and the two period pickers are sent back to the
 * view model. mViewModel is assigned in initData and the pickers are built in initView, and the
 * handlers set in setListener use both, so they depend on those two steps having run. The appoint
 * entry opens the appoints fragment only while the appoint switch is on. A successful delete posts
 * an EventBus refresh event and closes the host activity from a toast dialog.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8136;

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

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8136SettingsBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8136.Activity8136ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device8136SettingsFragment extends BaseFragment<FragmentDevice8136SettingsBinding> {

    /**
     * Obtained from the host activity's ViewModelProvider, so fragments of the same activity share
     * this instance and its LiveData.
     */
    private Activity8136ViewModel mViewModel;

    /**
     * Picker for the induction time; its selected index is looked up in mMovePeriodList.
     */
    private OptionsPickerView mOpvMovePeriod;

    /**
     * Filled once by initPickView with 5, 10, then 30 to 600 in steps of 30, which makes 22
     * options. Being final, the list is only ever appended to.
     */
    private final List<Integer> mMovePeriodList = new ArrayList<>();

    /**
     * Picker for the manual delay time; its selected index is looked up in mManualPeriodList.
     */
    private OptionsPickerView mOpvManualPeriod;

    private final List<Integer> mManualPeriodList = new ArrayList<>();

    public static Device8136SettingsFragment newFragment() {
        return new Device8136SettingsFragment();
    }

    @Override
    public FragmentDevice8136SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8136SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        initPickView();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.ll_location_settings)
                .subscribe(v -> mViewModel.goToLocationPage());
        rxClickById(R.id.cv_info_settings)
                .subscribe(v -> mViewModel.goToInfoPage());
        rxClickById(R.id.ll_settings_device_shared)
                .subscribe(v -> mViewModel.goToSharedPage());
        rxClickById(R.id.rl_8136_name_settings)
                .subscribe(v -> {
                    // Falls back to an empty string when the name view has no text, so
                    // editDeviceName never gets null from here.
                    String deviceName = "";
                    if (!TextUtils.isEmpty(binding.tv8136SettingsDeviceName.getText())) {
                        deviceName = binding.tv8136SettingsDeviceName.getText().toString();
                    }

                    mViewModel.editDeviceName(deviceName);
                });
        // 删除设备
        rxClickById(R.id.tv_8136_settings_delete_device)
                .subscribe(v -> mViewModel.settingPageDeleteDevice());
        // 设置感应时间
        rxClickById(R.id.ll_8136_settings_induction_time)
                .subscribe(v -> mOpvMovePeriod.show());
        // Opens the manual-time picker, which must already have been built by initPickView.
        rxClickById(R.id.ll_8136_settings_manual_time)
                .subscribe(v -> mOpvManualPeriod.show());
        // 蓝光开关
        binding.swb8136BlueLight.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton v, boolean isChecked) {
                mViewModel.setSettingPageDeviceLed(isChecked);
            }
        });
        // 预约开关
        binding.swb8136SettingsAppoint.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton v, boolean isChecked) {
                mViewModel.setAppointSwitch(isChecked);
            }
        });
        // 预约开关按钮点击进去
        rxClickById(binding.tv8136SettingsAppointCount)
                .subscribe(v -> this.handleAppointEvent());
    }

    /**
     * If the appoint switch is off, a notice dialog is shown and nothing opens. If it is on,
     * readAppoint is requested before the appoints fragment is pushed.
     */
    private void handleAppointEvent() {
        // 预约开关打开时才可以进入预约页面
        if (!binding.swb8136SettingsAppoint.isChecked()) {
            // Passing false means the dialog appears whenever the host is a BaseActivity.
            showTimingLimitDialog(false);
        } else {
            // 读取预约
            mViewModel.readAppoint();
            goToFragment(Device8136AppointsFragment.newFragment());
        }
    }

    /**
     * Uses add rather than replace, so this fragment stays underneath in fl_top_layout. The
     * transaction is not put on a back stack. The two custom animations cover enter and exit.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.fragment_translate_into,
                        R.anim.fragment_translate_out
                )
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    private void initPickView() {
        mMovePeriodList.add(5);
        mMovePeriodList.add(10);

        // Adds the 30-second steps after 5 and 10. For example, 30, 60 and so on until moveValue
        // reaches 630, which fails the loop test, so 600 is the last value added.
        int moveValue = 30;
        while (moveValue <= 600) {
            mMovePeriodList.add(moveValue);
            moveValue += 30;
        }

        mOpvMovePeriod = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the picker index, so index 0 gives 5, index 1 gives 10 and index 2
                // gives 30. The label is updated at once, before the view model is told.
                int period = mMovePeriodList.get(options1);
                binding.tv8136SettingsInductionTime.setText(String.valueOf(period));
                mViewModel.setSettingPageTime(period);
            }
        }).isAlphaGradient(true).build();
        mOpvMovePeriod.setPicker(mMovePeriodList);

        mManualPeriodList.add(5);
        mManualPeriodList.add(10);

        // Builds the same 22 values as the move list, in a separate list for the manual picker.
        int manualValue = 30;
        while (manualValue <= 600) {
            mManualPeriodList.add(manualValue);
            manualValue += 30;
        }

        mOpvManualPeriod = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Same index-to-seconds lookup as the move picker, but this one updates the
                // manual-time label and calls setSettingPageManualTime.
                int period = mManualPeriodList.get(options1);
                binding.tv8136SettingsManualTime.setText(String.valueOf(period));
                mViewModel.setSettingPageManualTime(period);
            }
        }).isAlphaGradient(true).build();
        mOpvManualPeriod.setPicker(mManualPeriodList);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8136ViewModel.class);
        // 订阅设备名称
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8136SettingsDeviceName.setText(s));
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    // Subscribers receive a String[] whose single element is the refresh key, not
                    // a typed event.
                    EventBus.getDefault().post(
                            new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"}
                    );
                    // The FINISH toast dialog calls finishActivity with its DialogInterface, and
                    // that closes the host activity.
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, this::finishActivity);
                }
            }

            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }
        });
        // 更新实体数据
        mViewModel.getSettingPageLiveData().observe(this, new Observer<Activity8136ViewModel.SettingsData>() {
            @Override
            public void onChanged(Activity8136ViewModel.SettingsData settingsData) {
                settingPageSetUiData(settingsData);
            }
        });

        // 共享的设备：显示退出共享，并隐藏共享入口
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8136SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    private void settingPageSetUiData(Activity8136ViewModel.SettingsData settingsData) {
        // A null snapshot is ignored and the current UI is kept.
        if (null != settingsData) {
            // The appoint switch follows getLedEnabled() == 1 and the blue-light switch follows
            // getBrightness() == 1, so any other value leaves them unchecked.
            binding.swb8136SettingsAppoint.setChecked(settingsData.getLedEnabled() == 1, false);
            binding.swb8136BlueLight.setChecked(settingsData.getBrightness() == 1, false);
            binding.tv8136SettingsInductionTime.setText(String.valueOf(settingsData.getIntervalSeconds()));
            binding.tv8136SettingsManualTime.setText(String.valueOf(settingsData.getDelaySeconds()));
            // The appoint-count label shows getManualTime(), formatted through
            // format_count_reverse.
            binding.tv8136SettingsAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(settingsData.getManualTime())));
            // 感应模式
            int timeMode = settingsData.getTimeMode();
            if (timeMode == 0) {
                binding.rb8136SettingsModeManual.setChecked(true);
            } else if (timeMode == 1) {
                binding.rb8136SettingsModeInfra.setChecked(true);
            } else if (timeMode == 2) {
                binding.rb8136SettingsModeInduction.setChecked(true);
            }
        }
    }

    /**
     * 预约未开启时显示提示 Dialog，
     * 如果返回false， 就不显示
     *
     * @param isChecked isChecked
     * @return 是否显示了 dialog
     */
    private boolean showTimingLimitDialog(boolean isChecked) {
        final String RESIDUAL = "";
        // Shows the dialog and returns true only when isChecked is false and the host is a
        // BaseActivity. In every other case nothing is shown and it returns false.
        // handleAppointEvent ignores the result.
        if (!isChecked && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setContent(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText(RESIDUAL)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Confirm just dismisses the dialog, and cancel does nothing.
                            dialog.dismiss();
                        }
                    }).show();
            return true;
        }
        return false;
    }
}

/*
 * Shows the lamp settings page: the appointment switch, the appointment count and an over-clock
 * note. It observes the settings of the activity-scoped Activity8681ViewModel and redraws the
 * switch and the count from each bean. Turning the switch sends the new state to the view model.
 * When the switch is off and the host is a BaseActivity, opening the appointment list is blocked
 * with a one-button notice dialog.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.light;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8681LightSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681LightActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

public class Device8681LightSettingsFragment extends BaseFragment<FragmentDevice8681LightSettingsBinding> {
    private Activity8681ViewModel mViewModel;

    public static Device8681LightSettingsFragment newFragment() {
        return new Device8681LightSettingsFragment();
    }

    @Override
    public FragmentDevice8681LightSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8681LightSettingsBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        // The over-clock text is wrapped in parentheses, so content X is shown as (X).
        binding.tv8681SettingsOverClock.setText("(".concat(getString(R.string.device_8629_over_clock_content).concat(")")));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The cast expects the host to be Device8681LightActivity; any other host throws
        // ClassCastException.
        rxClickById(R.id.iv_8681_settings_back).subscribe(o -> ((Device8681LightActivity) getActivity()).back());

        rxClickById(R.id.ll_8681_settings_light_appoint).subscribe(o -> {
            // The switch's current checked state decides the outcome; when the dialog is shown,
            // the list is not opened.
            if (showTimingLimitDialog(binding.swb8681SettingsLightAppoint.isChecked())) {
                return;
            }
            goToFragment(Device8681AppointsFragment.newInstance());
        });

        binding.swb8681SettingsOverClock.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

            }
        });

        binding.swb8681SettingsLightAppoint.setOnCheckedChangeListener((view, isChecked) -> {
            mViewModel.updateBlbyLampIsOpen(isChecked);
        });
    }

    /**
     * 展示定时限制对话框
     *
     * @param isTimePlusWorking 定时开关是否开启，未开启时提示不能添加定时
     * @return 是否显示
     */
    private boolean showTimingLimitDialog(boolean isTimePlusWorking) {
        // Returns true only when the switch is off and the host is a BaseActivity; with any other
        // host it returns false, and the caller navigates even with the switch off. The cancel
        // text is empty, onCancel does nothing, and confirm only dismisses the dialog.
        if (!isTimePlusWorking && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setContent(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return true;
        }
        return false;
    }

    /**
     * Uses the parent fragment manager and adds into fl_device_8629, keeping this page underneath.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_device_8629, fragment)
                .commit();
    }


    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
        // Each settings update redraws the switch and the count; a null value is ignored.
        mViewModel.getSettingsLiveData().observe(this, value -> {
            setRelativeUi(value);
        });
    }

    private void setRelativeUi(Device8681SettingsBean value) {
        if (value == null) {
            return;
        }
        // The count is the lampSub size, or 0 when the list is null; the switch is checked only
        // when isLampSub equals 1.
        int appointCount = 0;
        if (value.getLampSub() != null) {
            appointCount = value.getLampSub().size();
        }
        binding.swb8681SettingsLightAppoint.setChecked(value.getIsLampSub()==1, false);
        binding.tv8681SettingsLightAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(appointCount)));

    }
}

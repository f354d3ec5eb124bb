/*
 * Shows the main water pump's timing switch and its number of timing entries, both taken from the
 * settings LiveData of the activity-scoped Activity8681ViewModel. Toggling the switch sends the
 * new state, but only when the device is online. Tapping the timing row opens the appointments
 * screen on top of this one. When the switch is off and the host is a BaseActivity, a notice is
 * shown instead.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.pump;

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
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8681WaterPumpBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681Activity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8681WaterPumpFragment extends BaseFragment<FragmentDevice8681WaterPumpBinding> {
    private Activity8681ViewModel mViewModel;

    public static Device8681WaterPumpFragment newFragment() {
        return new Device8681WaterPumpFragment();
    }

    @Override
    public FragmentDevice8681WaterPumpBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8681WaterPumpBinding.inflate(inflater, container, false);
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

    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8681_water_pump_back).subscribe(o -> onBack());
        // When offline, the host's offline dialog is shown and no update is sent.
        binding.swb8681WaterPumpTiming.setOnCheckedChangeListener((view, isChecked)->{
            if (isOnLine()) {
                mViewModel.updateBlbyPumpIsOpen(isChecked);
            }
        });
        rxClickById(R.id.ll_8681_water_pump_timing).subscribe(o -> {
            // A true result means the notice was shown, so navigation is skipped.
            if (showTimingLimitDialog(binding.swb8681WaterPumpTiming.isChecked())) {
                return;
            }else {
                goToFragment(Device8681PumpAppointsFragment.newFragment(2));
            }

        });
    }

    /**
     * Adds rather than replaces, so this fragment stays beneath the new one in fl_top_layout of
     * the parent fragment manager, with slide-in and slide-out animations.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    /**
     * Casts the host to Device8681Activity, so this fragment must be hosted by that activity.
     */
    private boolean isOnLine() {
        if (!mViewModel.isOnline()) {
            ((Device8681Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * Shows the notice and returns true only when the switch is off and the host is a
     * BaseActivity. Otherwise it returns false, so with a host of another type the caller
     * navigates even when the switch is off.
     */
    private boolean showTimingLimitDialog(boolean isChecked) {
        if (!isChecked && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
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
                    }).show();

            return true;
        }

        return false;
    }

    private void initViewModel() {
        // Gets the activity's view model instance, not one tied to this fragment.
        mViewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);

    }

    @SuppressLint("SetTextI18n")
    private void setRelativeUi(Device8681SettingsBean device8681Bean) {
        // A null pump list counts as zero entries, so the screen shows "0".
        int size = 0;
        if ( device8681Bean.getPump()!= null) {
            size = device8681Bean.getPump().size();
        }

        binding.tv8681WaterPumpTimingCount.setText(String.valueOf(size));
        // The switch is on only when getIsPump is exactly 1.
        binding.swb8681WaterPumpTiming.setChecked(device8681Bean.getIsPump() == 1, false);
    }

}

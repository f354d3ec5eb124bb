/*
 * Shows and controls a water pump through the Activity8626ViewModel it shares with the host
 * activity. Two LiveData observers draw the switch icon, label, power slider and schedule row from
 * device data. The click, slider and switch listeners send commands back through the same view
 * model. Pump and schedule switch commands go out only while the view model reports the device
 * online; otherwise the host's offline dialog is shown. Tapping the schedule row opens
 * Device8626AppointsFragment on top, but only while the schedule switch is checked.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8626AppointsDataBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626SetPumpBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8626.Device8626Activity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ViewModel;
import com.xw.repo.BubbleSeekBar;

import java.util.List;

/**
 * 水泵设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8626SetPumpFragment extends BaseFragment<FragmentDevice8626SetPumpBinding> {
    /**
     * Activity-scoped, so it is the same instance that any fragment of this activity gets from
     * ViewModelProvider(activity).
     */
    private Activity8626ViewModel mViewModel;

    public static Device8626SetPumpFragment newFragment() {
        return new Device8626SetPumpFragment();
    }

    @Override
    public FragmentDevice8626SetPumpBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8626SetPumpBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8626ViewModel.class);
        // isPump 1 means on; any other value, 0 included, shows the closed icon and the
        // tap-to-open label. The slider is then moved to the reported pumpKw so it follows the
        // device.
        mViewModel.getHomePageDataLiveData().observe(this, bean -> {
            if (bean != null) {
                if (bean.getIsPump() == 1) {
                    binding.iv8626SetPumpSwitch.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_water_pump_open));
                    binding.tv8626SetPumpSwitch.setText(getString(R.string.pump_been_turned_on_click_close));
                } else {
                    binding.iv8626SetPumpSwitch.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_water_pump_close));
                    binding.tv8626SetPumpSwitch.setText(getString(R.string.pump_been_turned_off_click_open));
                }
                binding.bsb8626SetPump.setProgress(bean.getPumpKw());
            }
        });

        mViewModel.getAppointsDataLiveData().observe(this, bean -> {
            if (bean != null) {
                // The schedule switch mirrors the appoints bean's isPump flag, and the count label
                // shows the size of the pump schedule list, or a dedicated zero string when
                // isEmpty judges that list empty.
                binding.swb8626SetPumpAppoint.setChecked(bean.getIsPump() == 1, false);
                List<Device8626AppointsDataBean.AppointBean> pumpList = bean.getPump();
                if (isEmpty(pumpList)) {
                    binding.tv8626SetPumpAppointCount.setText(getString(R.string.zero_count_reserve));
                } else {
                    binding.tv8626SetPumpAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(pumpList.size())));
                }
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Back removes this fragment with the same animated helper the back icon uses.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(binding.iv8626SetPumpBack).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(binding.iv8626SetPumpSwitch).subscribe(o -> {
            if (isOnLine()) {
                //控制水泵开关
                int status = 1;
                // Toggles against the last known state: with no home page data yet the command is
                // on (1), and a nonzero isPump turns it into off (0), so isPump 1 sends 0.
                if (!mViewModel.isNullHomePageLiveData() && mViewModel.getHomePageDataLiveData().getValue().getIsPump() != 0) {
                    status = 0;
                }
                mViewModel.updateBlelIsOpen(status, 0);
            }
        });

        // Only getProgressOnActionUp sends the new power to the device. onProgressChanged and
        // getProgressOnFinally are left empty.
        binding.bsb8626SetPump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // 调节水泵功率
                mViewModel.updateBlelPumpKw(progress);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });

        binding.swb8626SetPumpAppoint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isOnLine()) {
                // Sends 1 for checked and 0 for unchecked, and only while online.
                mViewModel.updateBlelPumpIsOpen(isChecked ? 1 : 0);
            }
        });

        rxClickById(R.id.ll_8626_set_pump_appoint).subscribe(o -> {
            boolean isChecked=binding.swb8626SetPumpAppoint.isChecked();
            // With the switch off, the tips dialog is shown and navigation stops. The input port
            // type is set on the shared view model before the appoints page is added.
            if (showTimingLimitDialog(isChecked)) return;
            mViewModel.setInputPortType(Activity8626ViewModel.INPUT_PORT_TYPE_24V1);
            goToFragment(Device8626AppointsFragment.newFragment());
        });
    }

    /**
     * Returns true, which tells the caller to stop, only when the switch is unchecked and the host
     * is a BaseActivity; then a dialog with an empty cancel text appears, whose onConfirm does
     * nothing and whose onCancel dismisses it. Otherwise it returns false and shows nothing.
     */
    private boolean showTimingLimitDialog(boolean isChecked) {
        if (!isChecked && getActivity() instanceof BaseActivity) {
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
                    }).show();
            return true;
        }
        return false;
    }

    /**
     * Returns the view model's online flag; when it is false, it also asks the host to show its
     * offline dialog, so the host must be a Device8626Activity or the cast throws
     * ClassCastException.
     */
    private boolean isOnLine() {
        if (!mViewModel.isOnline()) {
            ((Device8626Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    /**
     * Adds rather than replaces into fl_top_layout, so this fragment stays underneath; no back
     * stack entry is recorded.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }
}

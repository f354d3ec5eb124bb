/*
 * Lets the user switch the device type between oxygen pump, water pump and filter cartridge, and
 * manages the water-pump timer switch and its schedule page. Two LiveData streams from the
 * activity-scoped Activity8683WifiViewModel drive the UI. Settings data sets the timer count and
 * the switch state, and home data sets the two device-type labels. Each user change first passes
 * isOnLine, which on an offline device asks the host activity to show its offline dialog and drops
 * the change. The schedule page is added on top through the parent fragment manager, except when
 * the timer switch is off, where a notice dialog appears instead.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8683WifiHomeDataBean;
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8683OxyPumpBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683w.Device8683WifiActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683w.appoints.Device8683WifiAppointsFragment;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683WifiViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8683WifiOxyPumpFragment extends BaseFragment<FragmentDevice8683OxyPumpBinding> {

    /**
     * Created once in initSwitchDeviceDialog and shown from the switch-type row.
     */
    private OptionsPickerView<String> mShowSwitchDevicePickerView;

    /**
     * Labels in type order: index 0 oxygen pump, 1 water pump, 2 filter cartridge. The same index
     * is sent to updateBlbsPeripType and read back from getType.
     */
    private final List<String> mSwitchDeviceList = new ArrayList<>();
    private Activity8683WifiViewModel mViewModel;

    @Override
    public FragmentDevice8683OxyPumpBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8683OxyPumpBinding.inflate(inflater, container, false);
    }

    private void goToFragment(Fragment fragment) {
        // Uses add rather than replace, so this fragment stays beneath the new one in
        // R.id.fl_top_layout; no back-stack entry is added here.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment).commit();
    }

    private void initSwitchDeviceDialog() {
        mSwitchDeviceList.add(getString(R.string.oxy_pump));
        mSwitchDeviceList.add(getString(R.string.water_pump));
        mSwitchDeviceList.add(getString(R.string.filter_cartridge));

        // 根据数据初始化切换设备下拉框
        mShowSwitchDevicePickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            // The selection is applied only when online; when offline, both labels keep their
            // previous text and the offline dialog is shown.
            if (isOnLine()) {
                binding.tv8683OxyPumpTitle.setText(mSwitchDeviceList.get(options1));
                // Sends the chosen row index, 0 to 2, as the new type.
                mViewModel.updateBlbsPeripType(options1);
            }
        }).isAlphaGradient(true).setOutSideCancelable(false).setTitleText(getString(R.string.switch_device_type)).build();
        mShowSwitchDevicePickerView.setPicker(mSwitchDeviceList);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8683WifiViewModel.class);
        // Settings and home data arrive on separate streams, so each callback updates only its own
        // views.
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
        mViewModel.getHomePageDataLiveData().observe(this, this::setViewData);
    }

    private boolean isOnLine() {
        // Casts the host to Device8683WifiActivity, so this fragment must be hosted by that
        // activity.
        if (!mViewModel.isOnline()) {
            ((Device8683WifiActivity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    public static Device8683WifiOxyPumpFragment newFragment() {
        return new Device8683WifiOxyPumpFragment();
    }

    private void setRelativeUi(Device8683WifiSettingsBean bean) {
        if (bean != null) {
            int size = 0;
            // A null or empty pump list leaves the count at 0.
            if (!isEmpty(bean.getPump())) {
                size = bean.getPump().size();
            }
            binding.tv8683WaterPumpTimingCount.setText(String.valueOf(size));
            // Checked only when getIsPump equals 1; any other value shows the switch as off.
            binding.swb8683WaterPumpTiming.setChecked(bean.getIsPump() == 1,false);
        }
    }

    private void setViewData(Device8683WifiHomeDataBean bean) {
        if (bean != null) {
            // getType must be 0, 1 or 2, and the list must already be filled by
            // initSwitchDeviceDialog; otherwise get throws IndexOutOfBoundsException.
            binding.tv8683DeviceType.setText(mSwitchDeviceList.get(bean.getType()));
            binding.tv8683OxyPumpTitle.setText(mSwitchDeviceList.get(bean.getType()));
        }
    }

    private boolean showTimingLimitDialog(boolean isOn) {
        // Returns true only when the switch is off and the host is a BaseActivity, so the caller
        // skips opening the schedule page. When the switch is on, or the host is another activity,
        // it returns false without showing anything.
        if (!isOn && getActivity() instanceof BaseActivity) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder((BaseActivity) getActivity());
            builder.setMessage(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Confirming only closes the dialog and changes nothing else.
                            dialog.dismiss();
                        }
                    }).show();
            return true;
        }
        return false;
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
        initSwitchDeviceDialog();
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

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8683_oxy_pump_back).subscribe(o -> onBack());

        // 切换设备类型
        rxClickById(R.id.ll_8683_switch_device_type).subscribe(o -> {
            if (isOnLine()) {
                mShowSwitchDevicePickerView.show();
                // Preselects the row from the label currently shown, not from stored data; indexOf
                // gives -1 when the text matches none of the entries.
                String type = binding.tv8683DeviceType.getText().toString();
                mShowSwitchDevicePickerView.setSelectOptions(mSwitchDeviceList.indexOf(type));
            }
        });

        // 打开或者关闭水泵定时
        binding.swb8683WaterPumpTiming.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The new switch state reaches the device only when online.
            if (isOnLine()) {
                mViewModel.updateBlbsLampSub(isChecked, 1);
            }
        });

        // 定时
        rxClickById(R.id.ll_8683_water_pump_timing).subscribe(o -> {
            boolean isOpen = binding.swb8683WaterPumpTiming.isChecked();
            // The timer-on state is read from the switch in the view, not from the settings data.
            if (!showTimingLimitDialog(isOpen)) {
                goToFragment(Device8683WifiAppointsFragment.newFragment());
            }
        });
    }

}

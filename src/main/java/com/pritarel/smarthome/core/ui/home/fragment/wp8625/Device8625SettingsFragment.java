/*
 * Lets the user edit the settings of a pump device through the Activity8625dViewModel it shares
 * with the host activity. initViewModel observes the device name, the deletion result, the rename
 * state and the settings bean. setRelativeUi copies the settings into the appointment switch and
 * its count, and into the pause switch and its period text. That period text view serves as the
 * stored value: the picker writes to it, and getPumpTxViewPeriod parses it back whenever the pause
 * switch or the picker sends an update. Appointment editing opens Device8625dAppointsFragment on
 * top, but only while the appointment switch is checked.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8625;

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
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8625SettingsBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8625d.Device8625dAppointsFragment;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8625d.Activity8625dViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 8625设备设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8625SettingsFragment extends BaseFragment<FragmentDevice8625SettingsBinding> {

    private Activity8625dViewModel mViewModel;
    /**
     * Values offered by the pause-period picker, filled by initPickView with 1 to 30.
     */
    private List<Integer> mClosePumpPeriodList = new ArrayList<>();
    private OptionsPickerView mOpvClosePumpPeriod;

    public static Device8625SettingsFragment newFragment() {
        return new Device8625SettingsFragment();
    }

    /**
     * 获得绑定
     *
     * @param inflater  膨胀器
     * @param container 容器
     * @return {@link FragmentDevice8625SettingsBinding}
     */
    @Override
    public FragmentDevice8625SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8625SettingsBinding.inflate(inflater, container, false);
    }

    /**
     * 获取泵tx视图周期
     *
     * @return int
     */
    private int getPumpTxViewPeriod() {
        // Reads the period from the text shown on screen, not from the settings bean, so whatever
        // setRelativeUi or the picker last wrote is the value that gets sent.
        String value = binding.tv8625SetStop.getText().toString();
        int period = 0;
        try {
            // For example, "12" gives 12, while empty or non-numeric text gives 0.
            period = Integer.parseInt(value);
        } catch (Exception e) {
            //非数字时按0处理
        }
        return period;
    }

    private void goToFragment(Fragment goToFragment) {
        // Adds the fragment rather than replacing, so this page stays underneath inside
        // fl_top_layout, and no back-stack entry is recorded.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, goToFragment)
                .commit();
    }

    private void initPickView() {
        // Index i-1 holds the value i, so picker index 0 maps to 1 and index 29 maps to 30.
        for (int i = 1; i < 31; i++) {
            mClosePumpPeriodList.add(i);
        }
        //暂停给料周期
        mOpvClosePumpPeriod = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                int period = mClosePumpPeriodList.get(options1);
                binding.tv8625SetStop.setText(String.valueOf(period));
                // The text is set first because the period sent here is parsed back from that text
                // view; it is sent together with the pause switch's current checked state.
                mViewModel.updateBleyEquipmentPump(binding.swb8625SetStop.isChecked(), getPumpTxViewPeriod());
            }
        })
                .isAlphaGradient(true)
                .build();
        mOpvClosePumpPeriod.setPicker(mClosePumpPeriodList);
    }

    /**
     * 初始化数据
     *
     * @param bundle 捆绑
     */
    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    private void initViewModel() {
        // Scoping the ViewModel to the activity returns the same instance that the activity's
        // other fragments get.
        mViewModel = new ViewModelProvider(activity).get(Activity8625dViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8625SettingsName.setText(s));

        // A true value posts the home-page refresh event and shows a success toast whose dismissal
        // finishes the host activity; false does nothing.
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isDelete) {
                if (isDelete) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                            ToastDialog.Type.FINISH, this::finishOnDismiss);
                }
            }

            private void finishOnDismiss(DialogInterface ignored) {
                activity.finish();
            }
        });

        // Only the SUCCESS state of a rename triggers the home-page refresh event and the toast;
        // other states are ignored.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.SUCCESS == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });

        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621SettingsBean>() {
            @Override
            public void onChanged(Device8621SettingsBean data) {
                setRelativeUi(data);
            }
        });

        // For a device with a non-empty shared id, the delete button reads as exiting the share
        // and the sharing row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8625SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // The picker built here is what the stop-period row click in setListener shows.
        initPickView();
    }

    /**
     * 获取标题栏Id
     *
     * @return int
     */
    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * 设置listener
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.ll_settings_device_shared).subscribe(v -> {
            mViewModel.goToSharedPage();
        });
        rxClickById(R.id.ll_settings_location).subscribe(v -> {
            mViewModel.goToLocationPage();
        });
        rxClickById(R.id.cv_settings_info).subscribe(v -> {
            mViewModel.goToInfoPage();
        });
        rxClickById(binding.tv8625SettingsDelete).subscribe(v -> {
            mViewModel.settingPageDeleteDevice();
        });
        rxClickById(R.id.rl_8625_settings_name).subscribe(v -> {
            mViewModel.editDeviceName(binding.tv8625SettingsName.getText().toString());
        });

        rxClickById(binding.ll8625SetPumpAppoint).subscribe(v -> {
            // When the appointment switch is off, a notice is shown and navigation stops; when it
            // is on, the appointment list opens.
            if (showTimingLimitDialog(binding.swb8625SetPumpAppoint.isChecked())) return;
            goToFragment(Device8625dAppointsFragment.newFragment());

        });
        binding.swb8625SetPumpAppoint.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean b) {
                // Every user toggle sends a request immediately.
                mViewModel.updateBleyPumpIsOpen(b);
            }
        });

        rxClickById(binding.ll8625SetStop).subscribe(v -> {
            mOpvClosePumpPeriod.show();
        });
        binding.swb8625SetStop.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean b) {
                // Sends the new checked state with the period currently in the text view; for
                // example, text "7" with the switch checked sends true and 7.
                mViewModel.updateBleyEquipmentPump(b, getPumpTxViewPeriod());
            }
        });
    }

    /**
     * 设置相对用户界面
     *
     * @param data 数据
     */
    private void setRelativeUi(Device8621SettingsBean data) {
        if (data == null) return;
        // Only the value 1 turns on each switch, and the appointment count shows 0 when the pump
        // list is null.
        boolean isOpenPumpAppoint = data.getIsPump() == 1;

        int pumpListSize = data.getPumpList() != null ? data.getPumpList().size() : 0;

        binding.swb8625SetPumpAppoint.setChecked(isOpenPumpAppoint, false);
        binding.tv8625SetPumpAppointCount.setText(getString(R.string.format_count_reverse,
                String.valueOf(pumpListSize)));

        boolean isClosePump = data.getIsClosePump() == 1;
        int closePumpDuration = data.getDuration();
        binding.swb8625SetStop.setChecked(isClosePump, false);
        binding.tv8625SetStop.setText(String.valueOf(closePumpDuration));
    }

    /**
     * 定时开关未打开时弹出提示
     *
     * @return 是否已弹出提示
     */
    private boolean showTimingLimitDialog(boolean isAvailable) {
        // Returns true only when it actually showed the notice; if the switch is off but the host
        // is not a BaseActivity, it returns false and the caller navigates anyway.
        if (!isAvailable && getActivity() instanceof BaseActivity) {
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
                    }).show();
            return true;
        }
        return false;
    }
}

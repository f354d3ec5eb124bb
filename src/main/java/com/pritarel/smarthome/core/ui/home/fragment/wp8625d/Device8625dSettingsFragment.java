/*
 * Pump-device settings screen that mirrors a settings bean from the activity-scoped
 * Activity8625dViewModel into switches and labels, and turns row clicks and switch changes into
 * view-model calls. The close-pump period is never kept in a field. The picker writes it into
 * tv8625dSetStop, and getPumpTxViewPeriod reads it back whenever the stop switch or the picker
 * sends an update. The picker is built in initPickView, and the stop row's click shows it.
 * Navigation to the appointments list adds a fragment over the parent's fl_top_layout container.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8625d;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.pritarel.smarthome.core.databinding.FragmentDevice8625dSettingsBinding;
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
 * 水泵设置界面
 */
@SuppressLint("NonConstantResourceId")
public class Device8625dSettingsFragment extends BaseFragment<FragmentDevice8625dSettingsBinding> {

    /**
     * 关闭水泵配置
     */
    private OptionsPickerView mOpvClosePumpPeriod;
    /**
     * Filled with the values 1 to 30 in initPickView; the picker's selected index is looked up in
     * this list to get the period.
     */
    private List<Integer> mClosePumpPeriodList = new ArrayList<>();
    /**
     * Taken from the host activity's ViewModelProvider, so it is the same instance other fragments
     * of that activity get.
     */
    private Activity8625dViewModel mViewModel;

    @Override
    public FragmentDevice8625dSettingsBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return FragmentDevice8625dSettingsBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * The displayed text is the source of the period sent to the view model; text that is not a
     * whole number, such as an empty label, gives 0.
     */
    private int getPumpTxViewPeriod() {
        String text = binding.tv8625dSetStop.getText().toString();
        try {
            return Integer.parseInt(text);
        } catch (Exception err) {
            return 0;
        }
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
        rxClickById(R.id.ll_settings_device_shared)
                .subscribe(view -> mViewModel.goToSharedPage());

        rxClickById(R.id.ll_settings_location)
                .subscribe(view -> mViewModel.goToLocationPage());

        rxClickById(R.id.cv_settings_info)
                .subscribe(view -> mViewModel.goToInfoPage());
        rxClickById(binding.tv8625dSettingsDelete)
                .subscribe(view -> mViewModel.settingPageDeleteDevice());
        rxClickById(R.id.rl_8625d_settings_name)
                .subscribe(view -> mViewModel.editDeviceName(binding.tv8625dSettingsName.getText().toString()));

        // When the appointment switch is off, a notice dialog is shown instead and no navigation
        // happens.
        rxClickById(binding.ll8625dSetPumpAppoint)
                .subscribe(view -> {
                    if (showTimingLimitDialog(binding.swb8625dSetPumpAppoint.isChecked())) {
                        return;
                    }
                    goToFragment(Device8625dAppointsFragment.newFragment());
                });
        binding.swb8625dSetPumpAppoint.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean b) {
                mViewModel.updateBleyPumpIsOpen(b);
            }
        });

        rxClickById(binding.ll8625dSetStop)
                .subscribe(view -> mOpvClosePumpPeriod.show());
        // Sends the switch state together with the period currently shown, so the device gets both
        // values on every toggle.
        binding.swb8625dSetStop.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean b) {
                mViewModel.updateBleyEquipmentPump(b, getPumpTxViewPeriod());
            }
        });
    }

    /**
     * Uses add rather than replace, so this settings fragment stays underneath the new one in
     * fl_top_layout.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    private void initPickView() {
        // The loop runs i = 1..30, so picker index 0 means 1 and index 29 means 30.
        for (int i = 1; i < 31; i++) {
            mClosePumpPeriodList.add(i);
        }

        mOpvClosePumpPeriod = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int p2, View connect2picker) {
                // For example, options1 = 4 gives period 5. The label is set first, and then
                // getPumpTxViewPeriod reads the same 5 back for the update.
                int period = mClosePumpPeriodList.get(options1);
                binding.tv8625dSetStop.setText(String.valueOf(period));
                mViewModel.updateBleyEquipmentPump(binding.swb8625dSetStop.isChecked(), getPumpTxViewPeriod());
            }
        }).isAlphaGradient(true).build();

        // A single-column picker; the other option indexes in the callback are not used.
        mOpvClosePumpPeriod.setPicker(mClosePumpPeriodList);

    }


    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8625dViewModel.class);

        mViewModel.getDeviceNameLiveData().observe(this,
                s -> binding.tv8625dSettingsName.setText(s));
        // On a true result, a homepage refresh event is posted over EventBus and a toast is shown
        // that finishes the activity when dismissed.
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (b) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                            ToastDialog.Type.FINISH, di -> activity.finish());
                }
            }
        });
        // Watches the state of the name update rather than the name value, so the success toast
        // and homepage refresh follow a completed edit.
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
            public void onChanged(Device8621SettingsBean bean) {
                setRelativeUi(bean);
            }
        });

        // A non-empty shared id marks a device shared to this user: the delete action is
        // relabelled as leaving the share, and the sharing row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8625dSettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }

    }


    public static Device8625dSettingsFragment newFragment() {
        return new Device8625dSettingsFragment();
    }

    /**
     * A null bean leaves the UI unchanged, and a null pump list is shown as a count of 0.
     */
    private void setRelativeUi(Device8621SettingsBean uiBean) {
        if (uiBean == null) {
            return;
        }

        int pumpCount = 0;
        if (uiBean.getPumpList() != null) {
            pumpCount = uiBean.getPumpList().size();
        }

        // Only the value 1 turns the switch on; any other value shows it off.
        binding.swb8625dSetPumpAppoint.setChecked(uiBean.getIsPump() == 1, false);
        binding.tv8625dSetPumpAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(pumpCount)));

        binding.swb8625dSetStop.setChecked(uiBean.getIsClosePump() == 1, false);
        // The duration shown here is what getPumpTxViewPeriod later parses when sending updates.
        binding.tv8625dSetStop.setText(String.valueOf(uiBean.getDuration()));
    }


    /**
     * 预约开关关闭时弹出提示，返回是否已弹出
     */
    private boolean showTimingLimitDialog(boolean  isChecked){
        // Returns true only when the switch is off and the host is a BaseActivity. With any other
        // host it returns false and navigation goes ahead. The empty cancel text and the
        // dismiss-only confirm leave a single acknowledgement button.
        if(!isChecked && (getActivity() instanceof BaseActivity)){
            new ConfirmDialog.Builder((BaseActivity)getActivity())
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
}

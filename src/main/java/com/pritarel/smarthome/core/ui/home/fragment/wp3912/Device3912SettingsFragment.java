/*
 * Settings screen for the same device, sharing the activity-scoped Activity3912ViewModel with the
 * realtime screen. It shows the name, the single start-time value, the timing master switch and
 * the number of timing entries. From here the user can rename the device, delete it or leave a
 * share, open the sharing, location and type-info screens, pick a start time of 1–60, toggle
 * timing and open the timing list. initData registers the LiveData observers, asks the device for
 * its settings, then builds the picker; settings are read again each time the fragment is shown.
 * Device commands return a boolean, and false is shown as a "no device connected" toast through
 * sendResultTip.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3912;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3912SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3912SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3912.Activity3912ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device3912SettingsFragment extends BaseFragment<FragmentDevice3912SettingsBinding> {

    private Activity3912ViewModel mViewModel;
    /**
     * Built once in initPickViewRelative and reused; showStartLengthDialog only preselects and
     * shows it.
     */
    private OptionsPickerView<Integer> mStartTimeLengthPickerView;
    /**
     * Picker values 1..60 in order, so a picker index i stands for the value i+1.
     */
    private final List<Integer> mStartSecondsList = new ArrayList<>();

    //region initialize
    public static Device3912SettingsFragment newFragment() {
        return new Device3912SettingsFragment();
    }
    //endregion

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice3912SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3912SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        initPickViewRelative();
    }

    private void deleteDevice() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The delete request is sent only when a device id exists. Its outcome
                        // comes back through getDeviceDeleteLiveData, whose observer refreshes the
                        // homepage and finishes the activity.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    private void editDeviceName() {
        // Renaming is only offered for devices that are not shared; for shared ones the click does
        // nothing.
        if (!mViewModel.isNotSharedDevice()) return;
        // The dialog starts with the name currently shown. An empty entry gives a warning and is
        // not sent, and success is reported by the name-state observer in initViewModel.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv3912SettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null),
                                    ToastDialog.Type.WARN);
                        } else {
                            if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                                mViewModel.updateDeviceName(content, "");
                            }
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity)
                .get(Activity3912ViewModel.class);
        // Device name.
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv3912SettingsDeviceName.setText(s));
        // Device delete status.
        mViewModel.getDeviceDeleteLiveData().observe(this, isDelete -> {
            if (isDelete) {
                // A String array event asks the homepage to reload so the deleted device
                // disappears; the activity finishes only after the success dialog closes.
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                        ToastDialog.Type.FINISH, dialog -> activity.finish());
            }

        });
        // Settings the name of device status.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, state -> {
            if (LiveDataWithState.State.SUCCESS == state) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
            }
        });
        // Status by settings.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Query3912SettingBean>() {
            private void applySettings(Query3912SettingBean settings) {
                setViewStatusBySettings(settings);
            }

            @Override
            public void onChanged(Query3912SettingBean query3911SettingBean) {
                // Applying the settings is posted to the message handler, so the views update on a
                // later pass of the queue and not inside the LiveData dispatch.
                getMessageHandler().post(() -> applySettings(query3911SettingBean));
            }
        });
        // Shared device
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedFrom())) {
            binding.tv3912SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }

        // Read settings.
        mViewModel.readDeviceSettings();
    }

    private void sendResultTip(boolean result) {
        if (!result) {
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
        }
    }

    private void setViewStatusBySettings(Query3912SettingBean settings) {
        // A null settings value leaves the views unchanged. A nonzero isOpen turns the switch on,
        // and the timing count shows the size of the timing list.
        if (settings != null) {
            binding.tv3912SettingsSingleTimes.setText(String.valueOf(settings.getStartTime()));
            binding.swb3912TotalSettingTiming.setChecked(settings.getIsOpen() != 0, false);
            binding.tv3912SettingsTimingWorkNum.setText(getString(
                    R.string.format_count_reverse, String.valueOf(settings.getTimingList().size())));
        }
    }

    private void initPickViewRelative() {

        // Fills 1..60 once; initData is the only caller, so the list is built a single time.
        for (int i = 1; i <= 60; i++) {
            mStartSecondsList.add(i);
        }

        mStartTimeLengthPickerView  = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                // options1 is an index into mStartSecondsList; for example index 9 shows and sends
                // 10.
                binding.tv3912SettingsSingleTimes.setText(String.valueOf(mStartSecondsList.get(options1)));
                sendResultTip(mViewModel.controlOzoneStartTime(mStartSecondsList.get(options1)));
            }
        }).isAlphaGradient(true).build();
        mStartTimeLengthPickerView.setPicker(mStartSecondsList);
    }


    private boolean showTimingLimitDialog(boolean enabled) {
        // When timing is switched off and the host is a BaseActivity, an info dialog is shown and
        // true is returned so the caller skips opening the timing list. In every other case it
        // returns false and navigation goes ahead.
        if (!enabled) {
            if (getActivity() instanceof BaseActivity) {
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
                return true;
            }
        }
        return false;
    }

    private void showStartLengthDialog() {
        // Preselects the picker on the value currently shown. Text that is not a number is ignored
        // by the catch, and a number outside 1..60 gives index -1, so the picker keeps its last
        // selection.
        if (!TextUtils.isEmpty(binding.tv3912SettingsSingleTimes.getText())) {
            try {
                int index = mStartSecondsList.indexOf(Integer.parseInt(binding
                        .tv3912SettingsSingleTimes.getText().toString()));
                if (index != -1) {
                    mStartTimeLengthPickerView.setSelectOptions(index);
                }
            } catch (NumberFormatException ignore) {
            }
        }
        mStartTimeLengthPickerView.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Settings are re-read each time the fragment becomes visible again, so changes made
        // elsewhere show up.
        if (!hidden) {
            mViewModel.readDeviceSettings();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        rxClickById(R.id.ll_settings_device_shared).subscribe(view -> {
            String deviceName = mViewModel.getDeviceInfo().getDeviceName();
            String deviceId = mViewModel.getDeviceId();
            // The sharing screen opens only when a device id exists, and it receives the device
            // name as its title.
            if (!TextUtils.isEmpty(deviceId)) {
                Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
                startActivity(intent);
            }
        });

        binding.ll3912LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The location screen receives the share owner as homeId, along with the device
                // id, the Bluetooth MAC and sharedFrom.
                bundle.putString("homeId", mViewModel.getDeviceInfo().getSharedOwner());
                bundle.putString("deviceId", mViewModel.getDeviceId());
                bundle.putString("btAddress", mViewModel.getDeviceMac());
                bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedFrom());
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        binding.cv3912SettingsInfo.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });
        binding.tv3912SettingsDeleteDevice.setOnClickListener(v -> deleteDevice());
        binding.tv3912SettingsDeviceName.setOnClickListener(v -> editDeviceName());
        rxClickById(binding.tv3912SettingsTimingWorkNum)
                .subscribe(result -> {
                    // Opening the timing list is blocked while the master timing switch is off.
                    if (showTimingLimitDialog(binding.swb3912TotalSettingTiming.isChecked())) return;
                    // The timing list is added over this fragment in the parent's fl_top_layout
                    // container with slide animations, not replaced.
                    getParentFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                            .add(R.id.fl_top_layout, Device3912TimingListFragment.newFragment())
                            .commit();
                });
        binding.cv3912SettingsSingleTimes.setOnClickListener(v -> showStartLengthDialog());

        binding.swb3912TotalSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton sbButton, boolean isChecked) {
                // Every checked change is sent to the device, and a false result is reported as no
                // device connected.
                sendResultTip(mViewModel.controlTimingTotalSwitch(isChecked));
            }
        });
    }

}

/*
 * Shows and edits one device's settings on top of a view model scoped to the host activity and
 * shared with sibling fragments. initData registers observers and starts a query; each settings
 * emission is stored in mSettingsData and copied into the switches, labels and radio group by
 * setViewStatus. User edits go straight back through the view model's update calls, and the
 * interval and appointment editors are added over this fragment in the parent's top container. The
 * picker callback and every listener dereference mViewModel, so initData must have run before any
 * of them fires.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621a;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8622SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8621.Activity8621WiFiViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device8622SettingsFragment extends BaseFragment<FragmentDevice8622SettingsBinding> {

    /**
     * Lowest version number that reveals the time-mode card. The number is read from the part
     * after the first underscore of the device version string, so a version like "x_7" qualifies
     * and "x_6" does not.
     */
    private static final int MODE_INTERVAL_MIN_VERSION = 7;

    /**
     * Obtained with the activity as owner, so it is the same instance the activity and other
     * fragments of that activity use.
     */
    private Activity8621WiFiViewModel mViewModel;
    /**
     * Latest settings snapshot from the view model. It is null until the first emission, which is
     * why both interval handlers check it before opening the editor.
     */
    private Device8621SettingsBean mSettingsData;

    private OptionsPickerView mOpvChangeWaterPeriod;
    /**
     * Filled once in initPickView with the values 1 to 60 and used as the picker's only column.
     */
    private List<Integer> mChangeWaterPeriodList = new ArrayList<>();

    public static Device8622SettingsFragment newFragment() {
        return new Device8622SettingsFragment();
    }

    @Override
    public FragmentDevice8622SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8622SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        // Device type "86221" gets the time-mode card at once, whatever version the device later
        // reports.
        if ("86221".equals(mViewModel.getDeviceType())) {
            getUiDelegate().showView(binding.cv8621WifiSettingsTimeMode);
        }
    }

    @Override
    public void initView() {
        // The appointment count reads 0 until a settings emission supplies the real list size.
        binding.tv8621WifiSettingsTimingCount.setText(String.valueOf(0));
        initPickView();
    }

    private void initPickView() {
        // The bound is exclusive, so the list holds 1 through 60 and picker index n maps to period
        // n + 1.
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(i);
        }
        // 创建选项选择器
        mOpvChangeWaterPeriod = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            // options1 is an index into the list, so picking the first row gives period 1.
            int period = mChangeWaterPeriodList.get(options1);
            binding.tv8621WifiChangePeriod.setText(String.valueOf(period));

            // Sends the period as read back from the label, which was just set, together with the
            // current short switch state, so both values always travel in one update.
            mViewModel.updateBleyEquipment(getTxViewPeriod(), binding.swb8621WifiShort.isChecked());
        }).isAlphaGradient(true).build();
        mOpvChangeWaterPeriod.setPicker(mChangeWaterPeriodList);
    }

    /**
     * Converts the period label to an int. An empty or non-numeric label, which can happen before
     * any settings arrive, yields 0.
     */
    private int getTxViewPeriod() {
        String changePeriod = binding.tv8621WifiChangePeriod.getText().toString();
        int period = 0;
        try {
            period = Integer.parseInt(changePeriod);
        } catch (Exception e) {
            return period;
        }
        return period;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Queries again each time the fragment is shown after being hidden, so the displayed
        // settings are refreshed from the device.
        if (!hidden) {
            mViewModel.queryBleyEquipment();
        }
    }

    @Override
    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    public void setListener() {
        //shared user
        rxClickById(R.id.ll_settings_device_shared).subscribe(v -> {
            String deviceName = mViewModel.getDeviceInfo().getDeviceName();
            String deviceId = mViewModel.getDeviceId();
            // Without a device id the click does nothing.
            if (!TextUtils.isEmpty(deviceId)) {
                Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
                startActivity(intent);
            }
        });

        binding.ll8621WifiLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location screen receives the home, device, MAC and shared ids as plain
                // strings in one bundle.
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
                bundle.putString("deviceId", mViewModel.getDeviceId());
                bundle.putString("btAddress", mViewModel.getDeviceMac());
                bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
                startActivity(SingleDeviceLocationActivity.class,bundle);
            }
        });

        //device_info
        binding.cv8621WifiSettingsInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });

        //dev delete
        binding.tv8621WifiSettingsDelete.setOnClickListener(v -> deleteDevice());

        //dev name input
        binding.tv8621WifiSettingsName.setOnClickListener(v -> editDeviceName());

        //change water disTime
        binding.ll8621WifiSettingsChangeWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpvChangeWaterPeriod.show();
            }
        });

        //short
        binding.swb8621WifiShort.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Any change of the short switch also resends the period currently shown in the
                // label.
                mViewModel.updateBleyEquipment(getTxViewPeriod(), isChecked);
            }
        });

        //feed by time mode
        binding.rb8621WifiSettingsTimeMode.setOnCheckedChangeListener((group, checkedId) -> {
            // isPressed is true only while the user is touching a button, so only a real tap asks
            // for confirmation. Programmatic check calls from setViewStatus or from the cancel
            // branch skip the dialog and only update which card is visible.
            if (binding.rb8621WifiSettingsTimeMode1.isPressed() || binding.rb8621WifiSettingsTimeMode2.isPressed()) {
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The first button means timing mode: the interval card is shown
                                // and the reverse card hidden. The second button does the
                                // opposite.
                                boolean isTimingMode = checkedId == R.id.rb_8621_wifi_settings_time_mode1;
                                binding.cv8621WifiSettingsInterval.setVisibility(isTimingMode ? View.VISIBLE : View.GONE);
                                binding.cv8621WifiSettingsReverse.setVisibility(isTimingMode ? View.GONE : View.VISIBLE);
                                // Only a confirmed tap sends the mode to the device.
                                mViewModel.updateBleyMode(isTimingMode);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Cancelling restores the previous choice by checking the other
                                // button. That programmatic check runs this listener again, but no
                                // button is pressed then, so it only restores the card visibility.
                                if (checkedId == R.id.rb_8621_wifi_settings_time_mode1) {
                                    binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode2);
                                } else {
                                    binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode1);
                                }
                            }
                        }).show();
                return;
            }
            boolean isTimingMode = checkedId == R.id.rb_8621_wifi_settings_time_mode1;
            binding.cv8621WifiSettingsInterval.setVisibility(isTimingMode ? View.VISIBLE : View.GONE);
            binding.cv8621WifiSettingsReverse.setVisibility(isTimingMode ? View.GONE : View.VISIBLE);
        });

        //feed interval
        binding.sb8621WifiSettingsInterval.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && mSettingsData != null) {
                Device8622SetIntervalFragment fragment = Device8622SetIntervalFragment.newFragment(mSettingsData.getInterval());
                goToFragment(fragment);
            }
            return true;
        });

        rxClickById(binding.cv8621WifiSettingsInterval).subscribe(v -> {
            // Clicks before the first settings emission are ignored because there is no interval
            // to edit yet.
            if (mSettingsData == null) return;
            Device8622SetIntervalFragment fragment = Device8622SetIntervalFragment.newFragment(mSettingsData.getInterval());
            goToFragment(fragment);
        });

        //appoints
        binding.swb8621WifiSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Sends only the new open state of the appointment switch.
                mViewModel.updateBleyFeedIsOpen(isChecked);
            }
        });

        binding.ll8621WifiSettingTiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the appointment switch is off, a notice is shown and the appointment list
                // is not opened.
                if (showTimingLimitDialog(binding.swb8621WifiSettingTiming.isChecked())) return;
                goToFragment(Device8622AppointsFragment.newFragment());
            }
        });
    }

    /**
     * Asks for confirmation before deleting. The outcome is not handled here but arrives through
     * the device-delete live data observed in initViewModel.
     */
    private void deleteDevice() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // An empty device id makes confirmation a no-op.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    private void editDeviceName() {
        // Devices that are shared with this user cannot be renamed, so the dialog is never shown
        // for them.
        if (!mViewModel.isNotSharedDevice()) return;
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv8621WifiSettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String inputText) {
                        // An empty name shows a warning and sends nothing. A non-empty name is
                        // sent only when a device id exists, and success is reported by the state
                        // observer in initViewModel.
                        if (TextUtils.isEmpty(inputText)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                        } else {
                            if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                                mViewModel.updateDeviceName(inputText, "");
                            }
                        }
                    }
                }).show();
    }

    private void goToFragment(Fragment fragment) {
        // The fragment is added on top rather than replacing this one, and it is not put on the
        // back stack, so this fragment keeps its state underneath.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    private void initViewModel() {
        // Uses the host activity as the owner so that device id, info and live data come from the
        // shared instance.
        mViewModel = new ViewModelProvider(activity).get(Activity8621WiFiViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, deviceName -> binding.tv8621WifiSettingsName.setText(deviceName));

        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean aBoolean) {
                // A true result posts the homepage refresh event and closes the whole activity
                // once the success toast is dismissed.
                if (aBoolean) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(
                            getString(R.string.delete_device_success),
                            ToastDialog.Type.FINISH,
                            dialogInterface -> activity.finish());
                }
            }
        });
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // Only the SUCCESS state of the name update is acted on. Other states are ignored
                // here.
                if (LiveDataWithState.State.SUCCESS == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });

        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621SettingsBean>() {
            @Override
            public void onChanged(Device8621SettingsBean data) {
                mSettingsData = data;
                setViewStatus(data);
            }
        });

        mViewModel.getDeviceVersionLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String version) {
                // Starts at 0, so a missing version, a version without an underscore or an empty
                // second part never reveals the card. For "abc_7" the split gives ["abc", "7"], so
                // versionCode becomes 7 and the card is shown. This observer only shows the card
                // and never hides it.
                int versionCode = 0;
                if (!TextUtils.isEmpty(version)) {
                    String[] mode = version.split("_");
                    if(mode.length > 1 && !TextUtils.isEmpty(mode[1])){
                        versionCode = Integer.parseInt(mode[1]);
                    }
                }
                if (versionCode >= MODE_INTERVAL_MIN_VERSION) {
                    getUiDelegate().showView(binding.cv8621WifiSettingsTimeMode);
                }
            }
        });

        // For a device shared with this user, the delete action becomes "exit shared" and the
        // shared-user row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8621WifiSettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }

        // Starts the first settings query. Its result reaches setViewStatus through the settings
        // live data observed above.
        mViewModel.queryBleyEquipment();
    }

    /**
     * 控件赋值
     */
    private void setViewStatus(Device8621SettingsBean data) {
        // A null emission leaves every control as it was. The caller still stores the null in
        // mSettingsData.
        if (data == null) return;

        // Only the value 1 turns the switch on. Every other value turns it off.
        boolean swShortIsOn = data.getIsMaterial() == 1;
        binding.swb8621WifiShort.setChecked(swShortIsOn, false);

        boolean appointIsOpen = data.getIsFeed() == 1;
        binding.swb8621WifiSettingTiming.setChecked(appointIsOpen, false);

        // A period of 0 or less keeps whatever the label already shows, so the label may stay
        // empty and getTxViewPeriod would then send 0.
        if (data.getPeriod() > 0) {
            binding.tv8621WifiChangePeriod.setText(String.valueOf(data.getPeriod()));
        }

        // A null list counts as zero appointments.
        int listSize = data.getBleyList() != null ? data.getBleyList().size() : 0;
        binding.tv8621WifiSettingsTimingCount.setText(String.valueOf(listSize));

        // Mode 0 selects the second button and any other value selects the first. No button is
        // pressed at this point, so the mode listener only updates card visibility and sends
        // nothing.
        int feedTimeMode = data.getMode();
        if (feedTimeMode == 0) {
            binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode2);
        } else {
            binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode1);
        }

        Device8621SettingsBean.IntervalBean interval = data.getInterval();
        // Without interval data, all three labels show the placeholder text and the interval
        // switch keeps its previous state.
        if (interval == null) {
            binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
        } else {
            // isOpen is compared as the string "1". Any other value, including null, turns the
            // switch off.
            binding.sb8621WifiSettingsInterval.setChecked("1".equals(interval.getIsOpen()), false);
            binding.tv8621WifiSettingsIntervalTime.setText(interval.getOpenTime());
            binding.tv8621WifiSettingsIntervalFre.setText(interval.getFrequency());
            if (!TextUtils.isEmpty(interval.getDuration())) {
                // The duration string is parsed as a long and formatted through formatDurationDhm.
                // An empty duration falls back to the placeholder.
                binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.parseLong(interval.getDuration()), getContext()));
            } else {
                binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
            }
        }
    }

    /**
     * Returns true after showing an informational notice only when the appointment switch is off
     * and the host is a BaseActivity. In every other case it returns false, and the caller goes on
     * to open the appointment list.
     */
    private boolean showTimingLimitDialog(boolean isEnabled) {
        if (!isEnabled && getActivity() instanceof BaseActivity) {
            // The cancel text is an empty string and confirm does nothing, so the notice only
            // informs the user. Cancel dismisses it explicitly.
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
        } else {
            return false;
        }
    }

}

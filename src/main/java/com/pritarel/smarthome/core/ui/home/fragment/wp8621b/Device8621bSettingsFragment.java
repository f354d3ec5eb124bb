/*
 * Settings screen for one device. It reads and writes every value through an
 * Activity8621WiFiViewModel shared at activity level. initData binds that view model and registers
 * observers on its name, delete, name-update-state and settings LiveData, then asks it to query
 * the device; each settings emission is cached in mSettingsData and pushed into the switches,
 * labels and radio group by setViews. initView builds the two number pickers, and setListener
 * wires switches, pickers and rows so user changes call the view model's update methods or open
 * child fragments and activities. The click handlers assume mViewModel and both pickers already
 * exist, since they use them without null checks.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621b;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.pritarel.smarthome.core.databinding.FragmentDevice8621bSettingsBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621a.Device8622AppointsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621a.Device8622SetIntervalFragment;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8621.Activity8621WiFiViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Suppresses the lint warning about resource ids not being constants, since the code compares R.id
 * values against checkedId at runtime.
 */
@SuppressLint("NonConstantResourceId")
public class Device8621bSettingsFragment extends BaseFragment<FragmentDevice8621bSettingsBinding> {

    public static Device8621bSettingsFragment newFragment() {
        return new Device8621bSettingsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8621bSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621bSettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        // mViewModel must be bound before the device type can be read on the next line.
        initViewModel();

        // Only device type "86211" shows the time-mode card; every other type hides it.
        if ("86211".equals(mViewModel.getDeviceType())) {
            getUiDelegate().showView(binding.cv8621WifiSettingsTimeMode);
        } else {
            getUiDelegate().goneView(binding.cv8621WifiSettingsTimeMode);
        }
    }

    @Override
    public void initView() {
        initPickView();
    }



    /**
     * Turns the change-period label into an int, falling back to 0 when the text is not a plain
     * integer, such as an empty or placeholder label; "15" gives 15.
     */
    private int getChangeTxViewPeriod() {
        String period = binding.tv8621PlusChangePeriod.getText().toString();

        int result = 0;
        try {
            result = Integer.parseInt(period);
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Same parse as getChangeTxViewPeriod, for the pump-closed-period label, with the same 0
     * fallback.
     */
    private int getPumpTxViewPeriod() {
        String period = binding.tv8621PlusPumpClosedPeriod.getText().toString();

        int result = 0;
        try {
            result = Integer.parseInt(period);
        } catch (Exception e) {

        }
        return result;
    }

    @Override
    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    public void setListener() {
        rxClickById(R.id.ll_settings_device_shared).subscribe(
                object -> {
                    goToSharedPage();
                });

        binding.ll8621PlusLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLocationPage();
            }
        });
        binding.cv8621PlusSettingsInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });
        binding.tv8621PlusSettingsDelete.setOnClickListener(v -> {
            deleteDevice();
        });
        binding.tv8621PlusSettingsName.setOnClickListener(v -> {
            editDeviceName();
        });
        // The pickers shown here are built in initPickView and are only referenced, never rebuilt,
        // by these handlers.
        rxClickById(binding.ll8621PlusChangeWater).subscribe(object -> mOpvChangeWaterPeriod.show());
        rxClickById(binding.ll8621PlusPumpClosedPeriod).subscribe(object -> mOpvClosePumpPeriod.show());

        // The switch state and the current change-period label are sent together in one update, so
        // toggling the switch also resends the displayed period.
        binding.swb8621PlusShort.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mViewModel.updateBleyEquipment(getChangeTxViewPeriod(), isChecked);
            }
        });
        // Pump-close switch changes send the switch state together with the period read back from
        // the pump label.
        binding.swb8621PlusPumpFeed.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mViewModel.updateBleyEquipmentPump(isChecked, getPumpTxViewPeriod());
            }
        });

        binding.rb8621WifiSettingsTimeMode.setOnCheckedChangeListener((group, checkedId) -> {
            // only a change made by the user needs confirming; programmatic checks just update the views
            if (binding.rb8621WifiSettingsTimeMode1.isPressed() || binding.rb8621WifiSettingsTimeMode2.isPressed()) {
                // Confirming applies the new mode to the cards and the device; cancelling checks
                // the other radio button, which fires this listener again and, with neither button
                // pressed, only restores the card visibility.
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setContent(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Mode 1 shows the interval card and hides the reverse card, and
                                // is sent to the view model as true; mode 2 does the opposite and
                                // sends false.
                                final boolean isMode1 = R.id.rb_8621_wifi_settings_time_mode1 == checkedId;
                                binding.cv8621WifiSettingsInterval.setVisibility(isMode1 ? View.VISIBLE : View.GONE);
                                binding.cv8621PlusSettingsReverse.setVisibility(isMode1 ? View.GONE : View.VISIBLE);
                                mViewModel.updateBleyMode(isMode1);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                if (R.id.rb_8621_wifi_settings_time_mode1 == checkedId) {
                                    binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode2);
                                } else {
                                    binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode1);
                                }
                            }
                        }).show();
            } else {
                // Programmatic path, used for example when setViews checks mode 2 for getMode() ==
                // 0: only the two cards switch visibility, and nothing is sent to the device.
                final boolean isMode1 = R.id.rb_8621_wifi_settings_time_mode1 == checkedId;
                binding.cv8621WifiSettingsInterval.setVisibility(isMode1 ? View.VISIBLE : View.GONE);
                binding.cv8621PlusSettingsReverse.setVisibility(isMode1 ? View.GONE : View.VISIBLE);
            }
        });

        // Returning true consumes every touch, so the switch cannot be toggled by hand; on
        // finger-up it opens the interval editor instead, once settings have been loaded.
        binding.sb8621WifiSettingsInterval.setOnTouchListener((view, motionEvent) -> {

            if (motionEvent.getAction() == MotionEvent.ACTION_UP && mSettingsData != null) {
                goToFragment(Device8622SetIntervalFragment.newFragment(mSettingsData.getInterval()));
            }
            return true;
        });
        // Taps before the first settings emission are ignored, because the interval editor needs
        // the cached interval.
        rxClickById(binding.cv8621WifiSettingsInterval).subscribe(
                object -> {
                    if (mSettingsData == null) return;
                    goToFragment(Device8622SetIntervalFragment.newFragment(mSettingsData.getInterval()));
                });

        // Feed-timing switch changes are sent straight to the view model with no confirmation.
        binding.swb8621PlusSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mViewModel.updateBleyFeedIsOpen(isChecked);
            }
        });
        binding.swb8621PlusPumpTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mViewModel.updateBleyPumpIsOpen(isChecked);
            }
        });
        // Opening the pump timing list is blocked while its switch is off; the dialog explains
        // why.
        rxClickById(binding.ll8621PlusPumpTiming).subscribe(object -> {
            if (showTimingLimitDialog(binding.swb8621PlusPumpTiming.isChecked())) return;
            goToFragment(Device8621bTimingListFragment.newFragment());
        });
        rxClickById(binding.ll8621PlusSettingsTiming).subscribe(object -> {
            if (showTimingLimitDialog(binding.swb8621PlusSettingTiming.isChecked())) return;
            goToFragment(Device8622AppointsFragment.newFragment());
        });
    }

    /**
     * Returns true only when the feature is off and the host is a BaseActivity, after showing the
     * limit dialog. With any other host it returns false, so navigation goes ahead even while the
     * feature is off.
     */
    private boolean showTimingLimitDialog(boolean isOpen) {
        if (!isOpen && getActivity() instanceof BaseActivity) {
            // Only the confirm text is set and the cancel text is empty; confirm does nothing
            // here, and cancel dismisses the dialog explicitly.
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setContent(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            //do nothing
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

    private Activity8621WiFiViewModel mViewModel;

    private void initViewModel() {
        // Obtained through an activity-level ViewModelProvider, so fragments that ask the same
        // owner share this instance and its LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity8621WiFiViewModel.class);

        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8621PlusSettingsName.setText(s));

        // On a true result, posts the refresh event as a one-element String array, then shows a
        // finish-type toast whose callback closes the activity.
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                if (s) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
                            dialog -> dismissAndFinish(dialog));
                }
            }
        });
        // Success of the name update is reported through the state LiveData rather than the value,
        // and triggers the same homepage refresh event.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.SUCCESS == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });

        // The bean is cached before rendering so the interval handlers can read it later.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621SettingsBean>() {
            @Override
            public void onChanged(Device8621SettingsBean data) {
                mSettingsData = data;
                setViews(data);
            }
        });
        // A non-empty shared id marks a device shared with this user: the delete action becomes
        // "exit shared" and the share-management row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8621PlusSettingsDelete.setText(getString(R.string.exit_shared));

            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
        // The query runs after every observer is registered, so its result reaches setViews.
        mViewModel.queryBleyEquipment();
    }

    /**
     * The dialog argument is ignored; the whole host activity is closed.
     */
    private void dismissAndFinish(DialogInterface dialog) {
        activity.finish();
    }


    private OptionsPickerView mOpvChangeWaterPeriod;
    /**
     * Holds the values 1 to 60 shown by the change-water picker; the picker index maps into this
     * list.
     */
    private List<Integer> mChangeWaterPeriodList = new ArrayList<>();
    private OptionsPickerView mOpvClosePumpPeriod;
    /**
     * Holds the values 1 to 30 shown by the pump-closed picker.
     */
    private List<Integer> mClosePumpPeriodList = new ArrayList<>();

    private void initPickView() {
        // Fills 1..60, so picker index options1 maps to value options1 + 1; for example, index 14
        // gives 15.
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(i);
        }
        mOpvChangeWaterPeriod = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                int period = mChangeWaterPeriodList.get(options1);
                binding.tv8621PlusChangePeriod.setText(String.valueOf(period));
                // The label is re-read after being set, so the update sends the same value just
                // picked along with the current switch state.
                mViewModel.updateBleyEquipment(getChangeTxViewPeriod(),
                        binding.swb8621PlusShort.isChecked());
            }
        }).isAlphaGradient(true).build();
        mOpvChangeWaterPeriod.setPicker(mChangeWaterPeriodList);

        // Fills 1..30 for the pump-closed picker; index 0 gives 1.
        for (int i = 1; i < 31; i++) {
            mClosePumpPeriodList.add(i);
        }
        mOpvClosePumpPeriod = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                int period = mClosePumpPeriodList.get(options1);
                binding.tv8621PlusPumpClosedPeriod.setText(String.valueOf(period));
                // Sends the current pump switch state with the newly displayed period, mirroring
                // the switch listener's argument order.
                mViewModel.updateBleyEquipmentPump(binding.swb8621PlusPumpFeed.isChecked(), getPumpTxViewPeriod());
            }
        }).isAlphaGradient(true).build();
        mOpvClosePumpPeriod.setPicker(mClosePumpPeriodList);
    }

    /**
     * Nothing opens when the device id is empty; the device name is passed as the screen title
     * extra.
     */
    private void goToSharedPage() {
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    /**
     * The fragment is added over this one in fl_top_layout rather than replacing it, and no
     * back-stack entry is recorded in this transaction.
     */
    private void goToFragment(final Fragment fragment) {
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    private void goToLocationPage() {
        // The location screen receives the home, device, MAC and shared ids under these four keys.
        final Bundle bundle = new Bundle();

        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /**
     * Deletion runs only after confirmation and with a non-empty device id; the outcome arrives
     * through the delete LiveData observer in initViewModel.
     */
    private void deleteDevice() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setContent(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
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
        // Renaming is allowed only for devices not shared with this user; otherwise the tap does
        // nothing.
        if (!mViewModel.isNotSharedDevice()) return;
        // The dialog is pre-filled with the name currently shown.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv8621PlusSettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name is rejected with a warning toast and nothing is sent; the
                        // dialog's own closing is left to InputDialog.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            // The second argument is always an empty string here; success is
                            // reported through the name state observer.
                            mViewModel.updateDeviceName(content, "");
                        }
                    }
                }).show();
    }

    /**
     * Null until the first settings emission; the interval handlers check it before use.
     */
    private Device8621SettingsBean mSettingsData;

    /**
     * Renders one settings emission. Flags count as on only when equal to 1, any other value means
     * off, and a null bean leaves every view untouched.
     */
    private void setViews(final Device8621SettingsBean settingsBean) {
        if (settingsBean == null) {
            return;
        }
        final boolean isShort = settingsBean.getIsMaterial() == 1;
        // The false second argument is passed on every programmatic setChecked in this method,
        // unlike the user-driven toggles.
        binding.swb8621PlusShort.setChecked(isShort, false);
        final boolean isTiming = settingsBean.getIsFeed() == 1;
        binding.swb8621PlusSettingTiming.setChecked(isTiming, false);

        // A period of 0 or less leaves the label as it was, so getChangeTxViewPeriod may then
        // return 0 from placeholder text.
        if (settingsBean.getPeriod() > 0) {
            binding.tv8621PlusChangePeriod.setText(String.valueOf(settingsBean.getPeriod()));
        }

        final boolean isClosePump = settingsBean.getIsClosePump() == 1;
        binding.swb8621PlusPumpFeed.setChecked(isClosePump, false);
        final boolean isPump = settingsBean.getIsPump() == 1;
        binding.swb8621PlusPumpTiming.setChecked(isPump, false);
        // A duration of 0 or less likewise keeps the previous pump-closed label.
        if (settingsBean.getDuration() > 0) {
            binding.tv8621PlusPumpClosedPeriod.setText(String.valueOf(settingsBean.getDuration()));
        }

        // A null pump list counts as 0 entries; the same format string is used for both counts.
        int pumpCount = 0;
        if (settingsBean.getPumpList() != null) {
            pumpCount = settingsBean.getPumpList().size();
        }
        binding.tv8621PlusPumpTimingCount.setText(getString(R.string.format_count_reverse, String.valueOf(pumpCount)));

        // A null appointment list also counts as 0 entries.
        int appointCount = 0;
        if (settingsBean.getBleyList() != null) {
            appointCount = settingsBean.getBleyList().size();
        }
        binding.tv8621PlusTimingCount.setText(getString(R.string.format_count_reverse, String.valueOf(appointCount)));


        // Mode 0 selects mode 2 and any other value selects mode 1; the check fires the radio
        // listener's programmatic branch, which updates the cards.
        if (settingsBean.getMode() == 0) {
            binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode2);
        } else {
            binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode1);
        }
        Device8621SettingsBean.IntervalBean interval = settingsBean.getInterval();
        // Without an interval, all three labels show the select prompt and the interval switch
        // keeps its current state.
        if (interval == null) {
            binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
        } else {
            // The interval is on only when isOpen is the string "1".
            binding.sb8621WifiSettingsInterval.setChecked("1".equals(interval.getIsOpen()), false);
            binding.tv8621WifiSettingsIntervalTime.setText(interval.getOpenTime());
            binding.tv8621WifiSettingsIntervalFre.setText(interval.getFrequency());
            if (!TextUtils.isEmpty(interval.getDuration())) {
                // A non-empty duration string is parsed as a long and formatted by
                // SmartHomeUtils.formatDurationDhm; an empty one shows the select prompt.
                binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.valueOf(Long.parseLong(interval.getDuration())), getContext()));
            } else {
                binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
            }
        }
    }

}

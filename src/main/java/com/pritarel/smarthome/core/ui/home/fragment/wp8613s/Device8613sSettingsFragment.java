/*
 * Settings screen for a watering device that reads its ids from the fragment arguments, shares the
 * host activity's view model, and asks that view model to query the device settings. The query
 * result comes back through LiveData and fills the switches, counters and pump-mode radio group.
 * User edits from switches, pickers, the mode group, the rename dialog and the delete dialog are
 * passed to view model calls. A false result from a send call shows a "no device connected" toast.
 * Successful deletion and renaming post a homepage refresh event through EventBus.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8613s;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8613SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8613SettingBinding;
import com.pritarel.smarthome.core.ui.home.activity.DeviceConnectTypeSelectActivity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8613s.Activity8613sViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Main page of device settings.
 */
@SuppressLint("NonConstantResourceId")
public class Device8613sSettingsFragment extends BaseFragment<FragmentDevice8613SettingBinding> {

    /**
     * Device ID.
     */
    public static final String ARGUMENT_DEVICE_ID = "argument_device_id";
    /**
     * Device Type ID.
     */
    public static final String ARGUMENT_DEVICE_TYPE_ID = "argument_device_type_id";
    /**
     * Home ID.
     */
    public static final String ARGUMENT_HOME_ID = "argument_home_id";

    /**
     * Device ID.
     */
    private String mDeviceId;

    /**
     * Device Type ID.
     */
    private String mDeviceTypeId;
    /**
     * Home ID.
     */
    private String mHomeId;

    /**
     * ViewModel of this page.
     */
    private Activity8613sViewModel mViewModel;
    /**
     * The first-level data source in the flower watering time setting popup window.
     */
    private final List<String> mItemOptions1 = new ArrayList<>();
    /**
     * Second-level data source in flower watering time setting pop-up window.
     */
    private final List<List<String>> mItemOptions2 = new ArrayList<>();
    /**
     * Selection pop-up window for communication interval.
     */
    private OptionsPickerView<Integer> mSetComIntervalDialog;
    /**
     * Communication interval parameter data source.
     */
    private final List<Integer> mSetComIntervalList = new ArrayList<>();
    /**
     * Popup window for selecting a single watering duration.
     */
    private OptionsPickerView mStartTimePickerView;

    /**
     * Inflates the generated layout binding without attaching it to the parent container.
     */
    @Override
    public FragmentDevice8613SettingBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8613SettingBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Missing arguments leave the three ids null, while a missing key inside existing arguments
     * yields an empty string. The view model must be set up before the pickers and the settings
     * query, because their callbacks and the query itself call mViewModel.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mDeviceId = getArguments().getString(ARGUMENT_DEVICE_ID, "");
            mDeviceTypeId = getArguments().getString(ARGUMENT_DEVICE_TYPE_ID, "");
            mHomeId = getArguments().getString(ARGUMENT_HOME_ID, "");
        }
        // Observers are registered here before readDeviceSettingArg starts the query, so the query
        // result reaches setViewStatusByDeviceData.
        initViewModel();
        initPickViewRelative();
        initStartLenTimeView();
        readDeviceSettingArg();
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv8613SettingsInfo);
        // The communication interval card is hidden, yet its text is still updated from query
        // results and from the interval picker callback.
        binding.cv8613SettingsInterval.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.ll8613LocationManager).subscribe(o -> goToLocationPage());
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());
        rxClickById(R.id.ll_8613_setting_connect_internet).subscribe(o -> goToGetNetPage());
        binding.cv8613SettingsInfo.setOnClickListener((view) -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", mDeviceTypeId);
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });
        binding.tv8613SettingsDeleteDevice.setOnClickListener(view -> deleteDevice());
        // Opening the preset watering list requires the total timing switch to be on; otherwise
        // showTimingLimitDialog shows a notice and the navigation is skipped. The list fragment is
        // added on top of fl_top_layout rather than replacing this page.
        rxClickById(R.id.ll_8613_setting_preset_flowers).subscribe(o -> {
            if (showTimingLimitDialog(binding.swb8613TotalSettingTiming.isChecked())) {
                return;
            }
            getParentFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                    .add(R.id.fl_top_layout, Device8613sTimingListFragment.newFragment())
                    .commit();
        });
        rxClickById(R.id.ll_8613_setting_single_time).subscribe(o -> mStartTimePickerView.show());
        binding.swb8613SingleTimes.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The switch state is sent as 1 for on and 0 for off; a false return from the view
                // model produces the no-device toast.
                sendResultTip(mViewModel.modifySingleTimeSwitch(isChecked ? 1 : 0));
            }
        });
        // Mode 1 hides the scheduled watering card and any other checked id shows it, both here
        // and after a confirmed user change.
        binding.rg8613sPumpWorkMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (binding.rb8613sPumpWorkModeMode1.isPressed() || binding.rb8613sPumpWorkModeMode2.isPressed()) {
                    //Only a change made by the user asks for confirmation.
                    new ConfirmDialog.Builder((BaseActivity) getActivity())
                            .setTitle(getString(R.string.dialog_title_prompt))
                            .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                            .setConfirmText(getString(R.string.dialog_confirm))
                            .setCancelText(getString(R.string.dialog_cancel))
                            .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // Mode 1 is sent to the device as pump-open value 1 and mode 2
                                    // as 0.
                                    boolean isMode1 = R.id.rb_8613s_pump_work_mode_mode1 == checkedId;
                                    binding.cv8613SettingTiming.setVisibility(isMode1 ? View.GONE : View.VISIBLE);
                                    // When the device is offline, the card visibility still
                                    // changes but nothing is sent and no toast is shown.
                                    if (mViewModel.isDeviceOnline()) {
                                        mViewModel.updateWaterflowersPumpIsOpen(checkedId == R.id.rb_8613s_pump_work_mode_mode1 ? 1 : 0);
                                    }
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    // Cancelling reverts the selection by checking the other
                                    // button. That programmatic check re-enters this listener with
                                    // no button pressed, so only the card visibility is restored.
                                    if (checkedId == R.id.rb_8613s_pump_work_mode_mode1) {
                                        binding.rg8613sPumpWorkMode.check(R.id.rb_8613s_pump_work_mode_mode2);
                                    } else {
                                        binding.rg8613sPumpWorkMode.check(R.id.rb_8613s_pump_work_mode_mode1);
                                    }
                                }
                            }).show();
                } else {
                    boolean isMode1 = R.id.rb_8613s_pump_work_mode_mode1 == checkedId;
                    binding.cv8613SettingTiming.setVisibility(isMode1 ? View.GONE : View.VISIBLE);
                }
            }
        });
        binding.swb8613TotalSettingTiming.setOnCheckedChangeListener((view, isChecked) -> {
            // The same switch state also gates the preset watering page through
            // showTimingLimitDialog.
            sendResultTip(mViewModel.modifyTotalTimingSwitch(isChecked ? 1 : 0));
        });
        rxClickById(R.id.rl_8613_setting_name).subscribe(o -> editDeviceName());
    }

    /**
     * Navigate to location management page.
     */
    private void goToLocationPage() {
        // The home id comes from the view model's device info, not from the mHomeId argument.
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /**
     * Jump to the device sharing page.
     */
    private void goToSharedPage() {
        // The sharing page is keyed by the view model's device id, and nothing happens when that
        // id is empty.
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String localSharedId = mViewModel.getDeviceId();
        if (!TextUtils.isEmpty(localSharedId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", localSharedId);
            startActivity(intent);
        }
    }

    /**
     * Navigate to network configuration page.
     */
    private void goToGetNetPage() {
        // The Bluetooth address is passed empty, and the host activity is finished right after the
        // network setup page starts, so this screen is not returned to.
        Bundle bundle = new Bundle();
        bundle.putString("childDeviceName", mViewModel.getDeviceInfo().getDeviceName());
        bundle.putString("deviceType", mViewModel.getDeviceInfo().getDeviceType());
        bundle.putString("homeId", mHomeId);
        bundle.putString("btAddress", "");
        startActivity(DeviceConnectTypeSelectActivity.class, bundle);
        activity.finish();
    }

    /**
     * Delete equipment.
     */
    private void deleteDevice() {
        // Deletion is only requested when the device id argument is non-empty. The outcome arrives
        // through the device-delete LiveData observer registered in initViewModel.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Modify device name.
     */
    private void editDeviceName() {
        // Renaming is only offered for devices that are not shared; for shared devices the tap
        // does nothing.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        // The dialog is prefilled with the name currently shown, which the device-name LiveData
        // observer keeps up to date.
        String oldDeviceName = binding.tv8613SettingsDeviceName.getText().toString();
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(oldDeviceName)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String name) {
                        // An empty name only shows a warning toast and sends nothing.
                        if (TextUtils.isEmpty(name)) {
                            getUiDelegate()
                                    .showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            // The success toast and refresh event come from the name state
                            // observer in initViewModel, not from this call.
                            mViewModel.updateDeviceName(name, "");
                        }
                    }
                })
                .show();
    }

    /**
     * The settings arrive asynchronously through getQuerySettingLiveData and are applied by
     * setViewStatusByDeviceData.
     */
    private void readDeviceSettingArg() {
        mViewModel.queryWaterFlowersSettings();
    }

    /**
     * Builds a picker whose values run from 1 to 240 inclusive, so picker index i maps to value i
     * + 1. For example, index 9 sends 10.
     */
    private void initPickViewRelative() {
        for (int i = 1; i < 241; i++) {
            mSetComIntervalList.add(i);
        }
        mSetComIntervalDialog = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            // The text is set before sending, so it shows the picked value even when the send
            // fails and the failure toast appears.
            binding.tv8613SettingsInterval.setText(String.valueOf(mSetComIntervalList.get(options1)));
            boolean sendResult = mViewModel.modifyConInterval(mSetComIntervalList.get(options1));
            sendResultTip(sendResult);
        })
                .isAlphaGradient(true)
                .setOutSideCancelable(false)
                .setTitleText(" ")
                .build();
        mSetComIntervalDialog.setPicker(mSetComIntervalList);
    }

    /**
     * Builds a two-level hour/minute picker for the single watering duration. Each entry is a
     * number followed by a unit string, and the callback parses it back by splitting on that unit.
     * The duration is sent in seconds and shown in minutes.
     */
    private void initStartLenTimeView() {
        this.mStartTimePickerView = (OptionsPickerView)(new OptionsPickerBuilder(this.getActivity(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            public final void onOptionsSelect(int options1, int option2, int options3, View v1) {
                String optionsHour = mItemOptions1.get(options1);
                String optionsMinute = mItemOptions2.get(options1).get(option2);
                String hour = getString(R.string.hour_unit);
                String minute = getString(R.string.minute_unit);
                optionsHour = optionsHour.split(hour)[0];
                optionsMinute = optionsMinute.split(minute)[0];
                // For example, picking 2 hours and 30 minutes gives 2*3600 + 30*60 = 9000 seconds,
                // displayed as 150 minutes. The smallest choice is 0 hours 1 minute (60 seconds),
                // and the largest is 24 hours 0 minutes (86400 seconds).
                int timingLength = Integer.parseInt(optionsHour) * 3600 + Integer.parseInt(optionsMinute) * 60;
                // Both parts are whole minutes, so this division never drops a remainder.
                int lengthMinutes = timingLength / 60;
                binding.tv8613SettingsSingleTimes.setText(String.valueOf(lengthMinutes));
                boolean sendResult = mViewModel.modifySingleTimeLength(timingLength);
                sendResultTip(sendResult);
            }
        })).isAlphaGradient(true).build();
        // This creates 25 hour entries from 0 to 24. mItemOptions2 must end up with one minute
        // list per hour entry, in the same order, so that index options1 selects the matching
        // list.
        for(int hourValue = 0; hourValue <= 24; ++hourValue) {
            mItemOptions1.add(hourValue + this.getString(R.string.hour_unit));
        }
        int hourIndex = 0;
        int hourCount = 24;

        // Adds the minute lists for hours 0 to 23: 59 entries for hour 0 and 60 entries for the
        // others. The single-entry list for hour 24 is then appended, before the picker is filled
        // once and the loop exits.
        while(true) {
            if (hourIndex < hourCount) {
                List minuteList = (List)(new ArrayList());
                short startMinute;
                // Zero hours starts at one minute so the duration is never zero.
                if (hourIndex == 0) {
                    startMinute = 1;
                } else {
                    startMinute = 0;
                }

                for(int minuteValue = startMinute; minuteValue <= 59; ++minuteValue) {
                    minuteList.add(minuteValue + this.getString(R.string.minute_unit));
                }

                this.mItemOptions2.add(minuteList);
                ++hourIndex;
                continue;
            }

            // The last hour entry (24 hours) only allows zero minutes.
            List lastHourMinuteList = (List)(new ArrayList());
            lastHourMinuteList.add(0 + this.getString(R.string.minute_unit));
            this.mItemOptions2.add(lastHourMinuteList);
            // Both option lists are final and never cleared, so this setup must run only once; a
            // second call would append duplicate entries.
            this.mStartTimePickerView.setPicker(this.mItemOptions1, this.mItemOptions2);
            break;
        }

    }

    /**
     * Returns true only when timing is off and the host is a BaseActivity, in which case the limit
     * notice is shown and the caller stops. In every other case it returns false and the caller
     * proceeds.
     */
    private boolean showTimingLimitDialog(boolean isOpen) {
        if (!isOpen) {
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

    private void initViewModel() {
        // The view model is scoped to the host activity, so its device info and LiveData are
        // shared with that activity. The observers are bound to this fragment's lifecycle.
        mViewModel = new ViewModelProvider(getActivity()).get(Activity8613sViewModel.class);
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }

            @Override
            public void onChanged(Boolean isDeleted) {
                // After a successful deletion, the homepage is asked to refresh, and the host
                // activity is closed once the finish toast dialog completes through
                // finishActivity.
                if (isDeleted) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate()
                            .showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, this::finishActivity);
                }
            }
        });
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // Only the SUCCESS state reacts. Other states of the rename request are ignored
                // here.
                if (LiveDataWithState.State.SUCCESS == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate()
                            .showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });
        mViewModel.getDeviceNameLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // This observer, separate from the state observer above, keeps the shown device
                // name in step with the view model.
                binding.tv8613SettingsDeviceName.setText(s);
            }
        });
        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query8613SettingsBean>() {
            @Override
            public void onChanged(Query8613SettingsBean query8613SettingsBean) {
                setViewStatusByDeviceData(query8613SettingsBean);
            }
        });
        // The preset watering label and the network setup row are set for every device. The
        // shared-device branch below only changes the delete button text and shows the sharing
        // row.
        binding.tv8613SettingPresetFlowers.setText(getString(R.string.appointment_use_water));
        getUiDelegate().showView(binding.ll8613SettingConnectInternet);
        //Hide the leak-water pump shutoff card.
        getUiDelegate().goneView(binding.cv8613sSettingLeakWaterClosePump);
        //Show scheduled watering.
        getUiDelegate().showView(binding.cv8613SettingTiming);
        //Shared devices
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            // For a shared device, the delete button is relabelled as leaving the share but still
            // runs the same deleteDevice flow.
            binding.tv8613SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().showView(binding.llSettingsDeviceShared);
        }
    }

    private void setViewStatusByDeviceData(Query8613SettingsBean settingsBean) {
        // A null result is ignored and leaves the current views unchanged.
        if (settingsBean == null) {
            return;
        }
        if (settingsBean.getWaterFlowersList() != null) {
            // The count of scheduled entries is only refreshed when the list is present. A missing
            // list leaves the previous text.
            int size = settingsBean.getWaterFlowersList().size();
            binding.tv8613SettingsTimingWorkNum.setText(getString(R.string.format_count_reverse, String.valueOf(size)));
        }
        binding.tv8613SettingsInterval.setText(String.valueOf(settingsBean.getCommTime()));
        binding.swb8613TotalSettingTiming.setChecked(settingsBean.getTotalSwitchIsOpen() == 1, false);
        boolean isSingleTimeOpen = settingsBean.getStartTimeIsOpen() == 1;
        binding.swb8613SingleTimes.setChecked(isSingleTimeOpen, false);
        int singleTimeLength = settingsBean.getSingleStartTime();
        // The duration is stored in seconds and shown in minutes. For example, 1800 shows "30",
        // while 90 is not a whole number of minutes and shows "1.50". English symbols keep a dot
        // as the decimal separator whatever the device locale.
        if (singleTimeLength % 60 == 0) {
            int minuteCont = singleTimeLength / 60;
            binding.tv8613SettingsSingleTimes.setText(String.valueOf(minuteCont));
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            binding.tv8613SettingsSingleTimes.setText(decimalFormat.format(singleTimeLength / 60f));
        }
        boolean currentModelFor1 = settingsBean.getIsPump() == 1;
        // A pump value of 1 checks the first radio child (mode 1) and any other value checks the
        // second, so this relies on the child order in the layout. Because no button is pressed,
        // the group listener only updates card visibility and shows no confirmation.
        RadioButton modelButtonCurrent = (RadioButton) binding.rg8613sPumpWorkMode.getChildAt(currentModelFor1 ? 0 : 1);
        modelButtonCurrent.setChecked(true);
        binding.cv8613SettingTiming.setVisibility(currentModelFor1 ? View.GONE : View.VISIBLE);
    }

    private void sendResultTip(boolean result) {
        // View model send calls return false when nothing was sent; that case gets a short toast.
        if (!result) {
            getUiDelegate()
                    .showShortToast(getString(R.string.no_device_connected));
        }
    }

    /**
     * Stores the three ids that initData reads back into the fields.
     */
    public static Device8613sSettingsFragment newFragment(String deviceId, String deviceTypeId, String homeId) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_DEVICE_TYPE_ID, deviceTypeId);
        args.putString(ARGUMENT_DEVICE_ID, deviceId);
        args.putString(ARGUMENT_HOME_ID, homeId);
        Device8613sSettingsFragment fragment = new Device8613sSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

/*
 * Shows and edits the settings of one 1103 device: an activity-scoped Activity1103ViewModel feeds
 * the name, appointment switch, duration, volume and daily goal into the bound views through
 * LiveData, and user edits flow back into that view model. Clicks wired in setListener lead to
 * navigation calls, a numeric input dialog for the daily goal, and one shared options picker for
 * work time and volume. The picker callback decides which value it updates from mCurrentSettings,
 * so showSettingDialog must set that field and the item list before showing it. Goal and duration
 * are sent by reading both back out of their text views, so those views act as the current state.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1103;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice1103SettingsBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp1103.Activity1103ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device1103SettingsFragment extends BaseFragment<FragmentDevice1103SettingsBinding> {
    /**
     * Keys for mCurrentSettings; each one selects which branch of the picker callback handles a
     * choice.
     */
    private static final int SETTINGS_DAILY_HIT_GOAL = 0;
    private static final int SETTINGS_SINGLE_WORK_TIME = 1;
    private static final int SETTINGS_VOLUME_VALUE = 3;
    /**
     * Obtained from the host activity's ViewModelProvider, so it is scoped to the activity rather
     * than to this fragment.
     */
    private Activity1103ViewModel mViewModel;
    /**
     * One picker reused for more than one setting; its item list is swapped in before every show.
     */
    private OptionsPickerView mOpvSettings;

    /**
     * Last values chosen in the picker; null until a choice is made, and passed to
     * showSettingDialog to preselect the current item.
     */
    private String mHitGoal;
    private String mSingleWorkTime;
    private String mVolumeValue;
    /**
     * Which setting the open picker edits; written by showSettingDialog and read by the picker
     * callback.
     */
    private int mCurrentSettings = 0;
    private List<String> mHitGoalItemList;
    private List<String> mSingleWorkItemList;
    private List<String> mVolumeItemList;

    public static Device1103SettingsFragment newFragment() {
        return new Device1103SettingsFragment();
    }

    @Override
    public FragmentDevice1103SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice1103SettingsBinding.inflate(inflater, parent, false);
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
        initSettingsDialog();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Navigation and delete requests are delegated to the view model rather than handled here.
        rxClickById(R.id.ll_location_settings).subscribe(o -> mViewModel.goToLocationPage());
        rxClickById(R.id.cv_info_settings).subscribe(o -> mViewModel.goToInfoPage());
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> mViewModel.goToSharedPage());
        // The shown name is passed so the edit starts from the current value.
        rxClickById(R.id.rl_1103_name_settings).subscribe(o -> mViewModel.editDeviceName(binding.tvName1103Settings.getText().toString()));
        rxClickById(R.id.tv_delete_1103_settings).subscribe(o -> mViewModel.settingPageDeleteDevice());
        // The daily goal uses a free numeric input dialog, while work time and volume go through
        // the shared picker with their fixed item lists.
        rxClickById(binding.rlDailyHitGoal1103Settings).subscribe(o -> showSetCommIntervalDialog());
        rxClickById(binding.rlIntervalSetTouches1103Settings).subscribe(o -> showSettingDialog(SETTINGS_SINGLE_WORK_TIME, mSingleWorkItemList, mSingleWorkTime));
        rxClickById(binding.rlVolume1103Settings).subscribe(o -> showSettingDialog(SETTINGS_VOLUME_VALUE, mVolumeItemList, mVolumeValue));

        binding.swbAppoint1103Settings.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Toggling the switch sends the new state straight to the view model.
                mViewModel.setAppointSwitch(isChecked);
            }
        });

        // Tapping the appointment row acts according to the switch's current state.
        rxClickById(binding.llAppoint1103Settings).subscribe(o -> handleAppointEvent());
    }

    /**
     * With the switch off, only a tip dialog appears; with it on, the appointments are read first
     * and the appointments screen is then opened over this one.
     */
    private void handleAppointEvent(){
        boolean appointOpen = binding.swbAppoint1103Settings.isChecked();
        if(!appointOpen) {
            showTimingLimitDialog(false);
        }else{
            mViewModel.readAppoint();
            goToFragment(Device1103AppointsFragment.newFragment());
        }
    }

    /**
     * Uses add instead of replace, so this fragment stays in place under the new child of
     * fl_top_layout; no back stack entry is added here.
     */
    private void goToFragment(Fragment fragment){
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment).commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity1103ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tvName1103Settings.setText(s));
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isDeleted) {
                // After a delete, the homepage is told to refresh through an EventBus string-array
                // event, then the activity closes once the success toast is dismissed.
                if (isDeleted) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, di -> activity.finish());
                }
            }
        });
        mViewModel.getSettingPageDataLiveData().observe(this, new Observer<Activity1103ViewModel.SettingPageData>() {
            @Override
            public void onChanged(Activity1103ViewModel.SettingPageData pagerData) {
                setSettingData(pagerData);
            }
        });
        mViewModel.getHitCountIntervalLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer hitCount) {
                // The goal text is written both here and by the input dialog, and
                // setCommIntervalSingleTime later reads it back.
                binding.tvDailyHitGoal.setText(String.valueOf(hitCount));
            }
        });

        // A device shared by another user can only be left, and its share entry is hidden
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tvDelete1103Settings.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
    }

    private void initSettingsDialog() {
        // Fixed choice lists; durations are strings of seconds, from 10 to 300, so they can be
        // shown directly and parsed back later.
        mHitGoalItemList = Arrays.asList("1", "10", "30");
        mSingleWorkItemList = Arrays.asList("10", "30", "60", "120", "180", "240", "300");
        // Volume items are localized labels, and setVolumeToDevice maps them back to levels by
        // comparing with the same strings.
        mVolumeItemList = Arrays.asList(getString(R.string.level_low), getString(R.string.level_middle), getString(R.string.level_high));
        mOpvSettings = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // options1 is the index of the chosen item in the list handed to setPicker, which is
            // the list belonging to mCurrentSettings.
            switch (mCurrentSettings) {
                case SETTINGS_DAILY_HIT_GOAL:
                    mHitGoal = mHitGoalItemList.get(options1);
                    binding.tvDailyHitGoal.setText(mHitGoal);
                    // Goal and duration are resent together because the view model call takes the
                    // pair.
                    setCommIntervalSingleTime();
                    break;
                case SETTINGS_SINGLE_WORK_TIME:
                    mSingleWorkTime = mSingleWorkItemList.get(options1);
                    binding.tvSingleWorkTime.setText(mSingleWorkTime);
                    setCommIntervalSingleTime();
                    break;
                case SETTINGS_VOLUME_VALUE:
                    mVolumeValue = mVolumeItemList.get(options1);
                    binding.tvVolume1103Settings.setText(mVolumeValue);
                    setVolumeToDevice(mVolumeValue);
                    break;
            }
        }).isAlphaGradient(true).build();
    }

    /**
     * Reads both values from their text views, e.g. goal "10" and duration "30" give
     * setCommIntervalSingleTime(10, 30); if either text is not an integer, such as an empty view
     * before data arrives, nothing is sent.
     */
    private void setCommIntervalSingleTime() {
        try {
            int hitGoal = Integer.parseInt(binding.tvDailyHitGoal.getText().toString());
            int singleWorkTime = Integer.parseInt(binding.tvSingleWorkTime.getText().toString());
            mViewModel.setCommIntervalSingleTime(hitGoal, singleWorkTime);
        } catch (NumberFormatException ignored) {
        }
    }

    private void setSettingData(Activity1103ViewModel.SettingPageData pageData) {
        if (pageData != null) {
            // The appointment switch is checked only when getBrightness() returns 1.
            binding.swbAppoint1103Settings.setChecked(pageData.getBrightness() ==1, false);
            // getInterval() fills the hours count text.
            binding.tvAppointCount1103Setting.setText(getString(R.string.format_count_hours, "" + pageData.getInterval()));
            binding.tvSingleWorkTime.setText(String.valueOf(pageData.getDurationSeconds()));
            binding.tvVolume1103Settings.setText(getDeviceVolumeLevel(pageData.getVolume()));
        }
    }

    /**
     * Maps device volume 1, 2, 3 to low, middle, high; any other value, such as 0, shows middle.
     */
    private String getDeviceVolumeLevel(int value) {
        String level = getString(R.string.level_middle);
        switch (value) {
            case 1:
                return getString(R.string.level_low);
            case 2:
                return getString(R.string.level_middle);
            case 3:
                return getString(R.string.level_high);
        }
        return level;
    }

    /**
     * Reverse of getDeviceVolumeLevel: the label is compared with the localized strings, and a
     * label that matches none sends level 1.
     */
    private void setVolumeToDevice(String volume) {
        int level = 1;
        if (getString(R.string.level_low).equals(volume)) {
            level = 1;
        } else if (getString(R.string.level_middle).equals(volume)) {
            level = 2;
        } else if (getString(R.string.level_high).equals(volume)) {
            level = 3;
        }
        mViewModel.setDeviceVolume(level);
    }

    private void showSetCommIntervalDialog() {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.daily_hit_goal))
                .setInputText(binding.tvDailyHitGoal.getText().toString())
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // Empty or non-numeric input is dropped silently; the text view only
                        // changes once the number parses, e.g. "25" sets the view and sends target
                        // 25.
                        if (!TextUtils.isEmpty(content)) {
                            try {
                                int target = Integer.parseInt(content);
                                binding.tvDailyHitGoal.setText(content);
                                mViewModel.updateYylsTarget(target);
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    }
                }).show();
    }

    private void showSetSingleTimeDialog() {
        new InputDialog.InputDialogBuilder(activity).setTitle(getString(R.string.interval_set_touches_sec))
                .setInputText(binding.tvSingleWorkTime.getText().toString())
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        if (!TextUtils.isEmpty(content)) {
                            // Sets the duration text first, since setCommIntervalSingleTime reads
                            // it back from the view.
                            binding.tvSingleWorkTime.setText(content);
                            setCommIntervalSingleTime();
                        }
                    }
                }).show();
    }

    /**
     * The index of curSelect preselects the current item; while curSelect is still null or not in
     * the list, indexOf gives -1.
     */
    private void showSettingDialog(int settingsType, List<String> items, String curSelect) {
        if (mOpvSettings != null) {
            mCurrentSettings = settingsType;
            mOpvSettings.setPicker(items);
            mOpvSettings.setSelectOptions(items.indexOf(curSelect));
            mOpvSettings.show();
        }
    }

    /**
     * Only for a closed state with a BaseActivity host is a tip dialog with an empty cancel text
     * shown, returning true; in any other case nothing is shown and false comes back.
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
        }
        return false;
    }
}

/*
 * Edits one timing entry: the bean passed as argument, or a new one when none is given. The user
 * sets it through three pickers: open time, start duration and weekly repeat. initData reads the
 * argument, builds the pickers, gets the shared view model and fills the views. For a missing
 * bean, setViewsData creates a default whose number is "-1" and hides delete. Save first checks
 * that no label still shows the placeholder, then asks the view model about a conflict. It either
 * shows the conflict or sends the setting and waits for the update result. Each result listener
 * drops this fragment's earlier observers before observing again, so repeated taps do not stack
 * callbacks.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3911;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3911WifiTimingSettingBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3911.Activity3911WiFiViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3911WiFiTimingSettingFragment extends BaseFragment<FragmentDevice3911WifiTimingSettingBinding> {

    private TimePickerView mTpvDailyAdd;
    /**
     * The entry being edited: every picker writes into it, and save and delete send it. It is
     * non-null once setViewsData has run.
     */
    private AppointmentTimingBean mData;
    /**
     * Keeps the last chosen time so reopening the time picker starts there; it is not seeded from
     * an existing entry's open time, so the first opening shows the current time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * Holds the values 1 to 240, so a picker index is the value minus one; for example, index 29
     * is 30.
     */
    private final List<Integer> mStartSecondsList = new ArrayList<>();

    private static final String DEVICE_3911_TIMING_SETTING_ARG = "device_3911_timing_setting_arg";

    private OptionsPickerView<Integer> mStartTimeLengthPickerView;
    private Activity3911WiFiViewModel mViewModel;

    /**
     * Request code for the weekly repetition activity, matched in onActivityResult.
     */
    private static final int DEVICE_3911_TIME_SETTINGS_REQUEST_CODE = 0x39_11;

    /**
     * Pass null to create a new timing; setViewsData then builds a default bean.
     */
    public static Device3911WiFiTimingSettingFragment newFragment(AppointmentTimingBean data) {
        Device3911WiFiTimingSettingFragment settingFragment = new Device3911WiFiTimingSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_3911_TIMING_SETTING_ARG, data);
        settingFragment.setArguments(bundle);
        return settingFragment;
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice3911WifiTimingSettingBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice3911WifiTimingSettingBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initData(Bundle data) {
        if (getArguments() != null) {
            // Without arguments mData stays null here, and setViewsData replaces it with a new
            // bean.
            mData = getArguments().getParcelable(DEVICE_3911_TIMING_SETTING_ARG);
        }
        // Pickers are built before setViewsData, but their callbacks only write to mData when the
        // user picks, by which time mData is non-null.
        initPickViewRelative();
        initViewModel();
        setViewsData();
    }

    @Override
    public void initView() {
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    private void backSelf() {
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this).commit();
    }

    private void initPickViewRelative() {
        // Start durations from 1 to 240
        for (int i = 1; i <= 240; i++) {
            mStartSecondsList.add(i);
        }
        mStartTimeLengthPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picked value goes to both the label and the bean as text; picking index 29
                // stores "30".
                binding.tv3911WifiTimingSettingStartLength.setText(String.valueOf(mStartSecondsList.get(options1)));
                mData.setStartDuration(String.valueOf(mStartSecondsList.get(options1)));
            }
        }).isAlphaGradient(true).build();
        mStartTimeLengthPickerView.setPicker(mStartSecondsList);

        // Hour and minute only
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            // Only hour and minute are kept; for example, 7:05 becomes "07:05" in both the label
            // and the bean.
            String time = DateUtils.formatDate(date, "HH:mm");
            binding.tv3911WifiTimingSettingsOpenTime.setText(time);
            mData.setOpenTime(time);
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F).isAlphaGradient(true).build();
    }

    private void initViewModel() {
        // Uses the activity's provider like the list page, so results and queries are shared with
        // it.
        mViewModel = new ViewModelProvider(activity).get(Activity3911WiFiViewModel.class);
    }

    /**
     * Checks the label texts, not the bean: if any of the three still equals the "please select"
     * string, a toast shows and the save is refused.
     */
    private boolean isAllSelectSettings() {
        String emptyTip = getString(R.string.settings_please_select);
        if (emptyTip.equals(binding.tv3911WifiTimingSettingsOpenTime.getText().toString()) ||
                emptyTip.equals(binding.tv3911WifiTimingSettingStartLength.getText().toString()) ||
                emptyTip.equals(binding.tv3911WifiTimingSettingsWeek.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and non-null data are checked. The returned flag array is turned
        // into day names for the label and into the week string stored on the bean.
        if (requestCode == DEVICE_3911_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tv3911WifiTimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(weekRepetionArray));
            // Uses the same flagsToInt then weekFlagsToString conversion as the dialog buttons
            // below.
            mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weekRepetionArray))));
        }
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.tv3911WifiTimingSettingSave).subscribe(o -> {
            if (isAllSelectSettings()) {
                // A number of "-1" marks a new timing
                boolean isAdd = "-1".equals(mData.getNumber());
                // When the view model reports a conflict, nothing is sent, and the conflict
                // listener shows which entry clashes.
                if (mViewModel.modifyTimingConflictFilter(mData, isAdd)) {
                    // Registered after the check; LiveData delivers its latest value to a new
                    // active observer, so a value set during the check still arrives.
                    addTimingConflictListener();
                    return;
                }
                mViewModel.setSterWifiSubWiFiTiming(mData, isAdd);
                // Attached after the request is sent; a true result re-queries the list and closes
                // this page.
                addModifyObserver();
            }
        });

        rxClickById(binding.tv3911WifiTimingSettingDelete).subscribe(o -> {
            // For a new entry the delete view is hidden, so this runs only for an entry passed in.
            mViewModel.deleteTimingSettings(mData);
            addDeleteResultListener();
        });

        binding.iv3911WifiTimingSettingBack.setOnClickListener(view -> backSelf());
        rxClickById(R.id.rl_3911_wifi_timing_settings_open_time).subscribe(o -> {
            // Opens the picker at the last chosen time, or the current time if none has been
            // chosen yet.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(R.id.rl_3911_wifi_timing_settings_start_length).subscribe(o -> showStartLengthDialog());
        rxClickById(R.id.rl_3911_wifi_timing_settings_week).subscribe(o -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                    .setCancelable(true).setListener((dialog, view) -> {
                        int id = view.getId();
                        if (id == R.id.bt_select_repetion_one) {
                            // The "one" option clears all seven flags, so the entry repeats on no
                            // weekday.
                            int[] weekFlags = new int[]{0, 0, 0, 0, 0, 0, 0};
                            binding.tv3911WifiTimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(weekFlags));
                            mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weekFlags))));
                        } else if (id == R.id.bt_select_repetion_every_day) {
                            // Sets all seven flags so the entry repeats every day.
                            int[] weekFlags = new int[]{1, 1, 1, 1, 1, 1, 1};
                            binding.tv3911WifiTimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(weekFlags));
                            mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weekFlags))));
                        } else if (id == R.id.bt_select_repetion_customize) {
                            Bundle bundle = new Bundle();
                            // Sends the bean's current week parsed back into flags; the chosen
                            // flags return in onActivityResult under the request code.
                            bundle.putIntArray("slectWeeks", SmartHomeUtils.parseWeekFlags(mData.getWeek()));
                            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_3911_TIME_SETTINGS_REQUEST_CODE, bundle);
                        } else if (id == R.id.bt_select_repetion_cancel) {
                            dialog.dismiss();
                        }
                    }).show();
        });
    }

    private void addModifyObserver() {
        // removeObservers(this) clears only this fragment's observers; the list fragment's own
        // observer on this live data stays, so it also re-queries on a true result.
        mViewModel.getUpdateTimingSettingResult().removeObservers(this);
        mViewModel.getUpdateTimingSettingResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    mViewModel.querySterWifiEquipment();
                    backSelf();
                }
            }
        });
    }

    private void addDeleteResultListener() {
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // Only SUCCESS shows the toast dialog and closes the page; any other state leaves
                // it open.
                if (LiveDataWithState.State.SUCCESS == state) {
                    getUiDelegate().showToastDialog(getString(R.string.delete_room_successfully), ToastDialog.Type.FINISH);
                    backSelf();
                }
            }
        });
    }

    private void addTimingConflictListener() {
        mViewModel.getModifyTimingConflictLive().removeObservers(this);
        mViewModel.getModifyTimingConflictLive().observe(this, new Observer<AppointmentTimingBean>() {
            @Override
            public void onChanged(AppointmentTimingBean appointmentTimingBean) {
                // Needs a current query value with a non-empty list; otherwise no dialog is shown.
                if (mViewModel.getQuerySettingLiveData().getValue() != null) {
                    List<AppointmentTimingBean> sterWifiList = mViewModel.getQuerySettingLiveData().getValue().getSterWifiList();
                    if (!isEmpty(sterWifiList)) {
                        // Show the conflicting timing by its position in the list
                        String appointmentId = appointmentTimingBean.getNumber();
                        for (int i = 0; i < sterWifiList.size(); i++) {
                            if (sterWifiList.get(i).getNumber().equals(appointmentId)) {
                                // Replaces the clashing entry's number with its 1-based list
                                // position: if number "7" is third in the list, the dialog shows
                                // "3". If it is not found, the raw number is shown.
                                appointmentId = String.valueOf(i + 1);
                                break;
                            }
                        }
                        showTimingLimitDialog(appointmentId);
                    }
                }
            }
        });
    }

    private void setViewsData() {
        if (mData != null) {
            binding.tv3911WifiTimingSettingsOpenTime.setText(mData.getOpenTime());
            // For an existing entry, all three labels come from the bean; the week string is
            // formatted as a repeat summary.
            binding.tv3911WifiTimingSettingStartLength.setText(String.valueOf(mData.getStartDuration()));
            binding.tv3911WifiTimingSettingsWeek.setText(SmartHomeUtils.formatRepeatSummary(mData.getWeek()));
        } else {
            mData = new AppointmentTimingBean();
            binding.tv3911WifiTimingSettingDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            // "-1" is the number that save treats as a new entry; the new entry starts switched on
            // ("1").
            mData.setNumber("-1");
        }
    }

    private void showStartLengthDialog() {
        if (mData != null) {
            try {
                // Looks up the saved duration in the 1 to 240 list: "30" selects index 29. A value
                // outside the list (index -1) leaves the picker where it was. A null or
                // non-numeric duration, as on a new bean, makes parseInt throw, and the catch
                // ignores it.
                int seconds = mStartSecondsList.indexOf(Integer.parseInt(mData.getStartDuration()));
                if (seconds != -1) {
                    mStartTimeLengthPickerView.setSelectOptions(seconds);
                }
            } catch (NumberFormatException exception) {
            }
        }
        mStartTimeLengthPickerView.show();
    }

    /**
     * second is the clashing entry's position or number, placed into the conflict tip.
     */
    private void showTimingLimitDialog(String second) {
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setContent(getString(R.string.timing_conflict_tips, second))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Confirming re-queries the settings and closes the page without saving.
                        mViewModel.querySterWifiEquipment();
                        backSelf();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }
}

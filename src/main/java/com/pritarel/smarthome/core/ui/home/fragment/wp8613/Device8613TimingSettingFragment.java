/*
 * A screen for adding or editing one WaterFlowersTiming entry: it shows the open time, closing
 * time and repeat days, and writes each user choice into mSettingModel. Choices come from two
 * hour-and-minute pickers, a repetition dialog and a weekday activity. On save it checks that all
 * three fields are filled and that the entry does not overlap another entry in the view model's
 * queried list, then asks the view model to send it. The send result arrives through LiveData
 * observers, which toast, reload the list and remove this fragment. Picker callbacks and click
 * handlers rely on initData having made mSettingModel non-null.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8613;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8613SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8613TimingSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8613TimingSettingFragment extends BaseFragment<FragmentDevice8613TimingSettingsBinding> {
    /**
     * Bundle key for the parcelable entry passed to newFragment and read back in initData.
     */
    private static final String DEVICE_8613_TIMING_SETTING_ARG = "device_8613_timing_setting_arg";
    /**
     * Marks the weekday activity's result so onActivityResult ignores other requests.
     */
    private static final int DEVICE_8613_TIME_SETTINGS_REQUEST_CODE = 2103;
    /**
     * Entry being edited; when no argument is given, setViewsData replaces it with a new entry
     * numbered "-1", which marks add mode.
     */
    private Query8613SettingsBean.WaterFlowersTiming mSettingModel;
    /**
     * Last open time picked, used to preset the open-time picker when it is shown again.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private TimePickerView mTpvDailyAdd;
    /**
     * Last closing time picked, used the same way for the closing-time picker.
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    private TimePickerView mTpvClosingDate;
    
    /**
     * Open time as "HH:mm" text; together with mCloseStartTime it yields the duration stored in
     * the entry.
     */
    private String mOpenStartTime;
    
    /**
     * Closing time as "HH:mm" text; stays null in add mode until the user picks one.
     */
    private String mCloseStartTime;
    
    private Activity8613ViewModel mViewModel;

    /**
     * A null model gives no entry, which puts the fragment in add mode.
     */
    public static Device8613TimingSettingFragment newFragment(Query8613SettingsBean.WaterFlowersTiming model) {
        Device8613TimingSettingFragment fragment = new Device8613TimingSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_8613_TIMING_SETTING_ARG, model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentDevice8613TimingSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8613TimingSettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mSettingModel = getArguments().getParcelable(DEVICE_8613_TIMING_SETTING_ARG);
        }
        initViewModel();
        initPickView();
        setViewsData();
    }

    @Override
    public void initView() {

    }

    /**
     * Returns true and shows the conflict dialog when the entry's time range overlaps another
     * entry on a shared weekday, otherwise false. With no queried list it returns false. When
     * editing, the entry with the same number is skipped so it does not clash with itself; when
     * adding, every entry is compared.
     */
    public boolean modifyTimingConflictFilter(Query8613SettingsBean.WaterFlowersTiming model, boolean isAdd) {
        Query8613SettingsBean moduleSettingBean = mViewModel.getQuerySettingLiveData().getValue();
        if (moduleSettingBean != null && moduleSettingBean.getWaterFlowersList() != null) {
            // Iterates over a copy, so the loop does not walk the LiveData list directly.
            List<Query8613SettingsBean.WaterFlowersTiming> timingList = new ArrayList<>(moduleSettingBean.getWaterFlowersList());
            int[] copyWeek = SmartHomeUtils.parseWeekFlags(model.getWeek());
            
            // No repeat day selected is treated as every day
            if (BaseGatewayViewModel.arrayToWeek(copyWeek) == 0) {
                copyWeek = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (Query8613SettingsBean.WaterFlowersTiming srcSettingBeans : timingList) {
                if (isAdd || !srcSettingBeans.getNumber().equals(model.getNumber())) {
                    int[] srcWeeks = SmartHomeUtils.parseWeekFlags(srcSettingBeans.getWeek());
                    if (BaseGatewayViewModel.arrayToWeek(srcWeeks) == 0) {
                        srcWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                    }
                    // The days are compared index by index, so both flag arrays are treated as the
                    // same seven-day layout.
                    for (int i = 0; i < srcWeeks.length; i++) {
                        if (srcWeeks[i] == 1 && copyWeek[i] == 1) {
                            // A startTime that is not a number throws NumberFormatException out of
                            // this method, because nothing here catches it.
                            int srcDur = Integer.parseInt(srcSettingBeans.getStartTime());
                            srcDur = BaseGatewayViewModel.conflictStartTimeToMin(srcDur);
                            String[] srcTime = BaseGatewayViewModel.getTimingBeginEndTime(srcSettingBeans.getOpenTime(), srcDur);
                            int copyDur = Integer.parseInt(model.getStartTime());
                            copyDur = BaseGatewayViewModel.conflictStartTimeToMin(copyDur);
                            String[] copyTime = BaseGatewayViewModel.getTimingBeginEndTime(model.getOpenTime(), copyDur);
                            // If either range cannot be built, that day is skipped and counts as
                            // no conflict.
                            if (srcTime != null && copyTime != null) {
                                boolean isConflict = BaseGatewayViewModel.compareTimingTime(srcTime[0], srcTime[1], copyTime[0], copyTime[1]);
                                if (!isConflict) continue;
                                // Only the first conflicting entry is reported, and the save is
                                // stopped.
                                showTimingLimitDialog(srcSettingBeans.getNumber());
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    /**
     * Earlier observers from this fragment are removed first, so repeated saves do not stack
     * several handlers. A positive value is the entry number the device confirmed, 0 means
     * failure, and negative values are ignored.
     */
    private void addModifyObserver() {
        mViewModel.getModifyTimingDataLiveData().removeObservers(this);
        mViewModel.getModifyTimingDataLiveData().observe(this, integer -> {
            if (integer > 0) {
                if (mSettingModel != null) {
                    // When editing entry "3", a value of 3 gives the update toast. In add mode the
                    // number is "-1" and never matches a positive value, so the add toast shows.
                    if (integer == Integer.parseInt(mSettingModel.getNumber()))
                        getUiDelegate().showShortToast(getString(R.string.update_home_successfully));
                    else {
                        getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS));
                    }
                    reloadTimingSettings(true);
                }
            } else if (integer == 0) {
                getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_ADD_TIMING_FAIL));
            }
        });
    }

    private void addDeleteObserver() {
        // A one-element array lets the anonymous observer read a flag that changes after it has
        // been captured.
        final boolean[] attaching = {true};
        mViewModel.getDeleteTimingDataLiveData().removeObservers(this);
        // This observer removes itself after the first value, so it reacts only once per delete
        // request. A value left from an earlier delete, handed over while attaching, is skipped.
        mViewModel.getDeleteTimingDataLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (attaching[0]) {
                    return;
                }
                if (integer > 0) {
                    if (mSettingModel != null) {
                        getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS));
                        reloadTimingSettings(true);
                    }
                } else if (integer == 0) {
                    getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL));
                }
                mViewModel.getDeleteTimingDataLiveData().removeObserver(this);
            }
        });
        // Cleared once observe has returned, so only values posted after registration are handled.
        attaching[0] = false;
    }

    private void initViewModel() {
        // Scoped to the host activity, so the queried timing list is the same instance other users
        // of that activity see.
        mViewModel = new ViewModelProvider(getActivity()).get(Activity8613ViewModel.class);
    }

    /**
     * Stores the interval between the two chosen times as the entry's startTime string, so
     * startTime holds a duration, not a clock time. It does nothing until both times are set.
     */
    private void setModelStartLen() {
        if (!TextUtils.isEmpty(mOpenStartTime) && !TextUtils.isEmpty(mCloseStartTime)) {
            if (mSettingModel != null) {
                long len = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenStartTime, mCloseStartTime);
                mSettingModel.setStartTime(String.valueOf(len));
            }
        }
    }

    /**
     * Shows the closing time, not a length, in the start-length field. An empty closing time
     * leaves the field unchanged. If the difference for close against open is zero or less, for
     * example open "08:00" and close "08:00", the text is wrapped in the next-day string.
     */
    private void setCloseTimeViews(String openStr, String closeStr) {
        if (TextUtils.isEmpty(closeStr)) {
            return;
        }
        String closingTimeStr = closeStr;
        if (!TextUtils.isEmpty(openStr)) {
            long len = DateUtils.getDiffSeconds(closeStr, openStr, "HH:mm");
            if (len <= 0) {
                closingTimeStr = getString(R.string.next_day_placeholder, closingTimeStr);
            }
        }
        binding.tv8613TimingSettingsStartLength.setText(closingTimeStr);
    }

    /**
     * In edit mode, rebuilds the closing time from the open time plus the stored duration. In add
     * mode it creates a new enabled entry numbered "-1" and hides delete, since there is nothing
     * to delete.
     */
    private void setViewsData() {
        if (mSettingModel != null) {
            try {
                binding.tv8613TimeSettingsOpenTime.setText(mSettingModel.getOpenTime());
                binding.tv8613TimingSettingsWeek.setText(SmartHomeUtils.formatRepeatSummary(mSettingModel.getWeek()));
                mOpenStartTime = mSettingModel.getOpenTime();
                int len = Integer.parseInt(mSettingModel.getStartTime());
                // The stored startTime divided by 60 is passed as the minute offset, so "5400"
                // passes 90.
                mCloseStartTime = DateUtils.getTimeAfterMinutes(mOpenStartTime, len / 60f);
                setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            } catch (NumberFormatException exception) {
                // An unparsable duration leaves the closing time unset
            }
        } else {
            mSettingModel = new Query8613SettingsBean.WaterFlowersTiming();
            binding.tv8613TimeSettingsDelete.setVisibility(View.GONE);
            mSettingModel.setIsOpen("1");
            mSettingModel.setNumber("-1");
        }
    }

    /**
     * Both pickers show only hours and minutes, following bigkoo's year, month, day, hour, minute,
     * second flag order. The open picker also redraws the closing text, because the next-day mark
     * depends on the open time.
     */
    private void initPickView() {
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            mOpenStartTime = DateUtils.formatDate(date, "HH:mm");
            binding.tv8613TimeSettingsOpenTime.setText(mOpenStartTime);
            mSettingModel.setOpenTime(mOpenStartTime);
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            setModelStartLen();
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();

        // The closing time is not written to the entry directly, only as the duration through
        // setModelStartLen.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectClosingDate.setTime(date);
            mCloseStartTime = DateUtils.formatDate(date, "HH:mm");
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            setModelStartLen();
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * Turns the conflicting entry's number into its 1-based position in the list for the message;
     * for numbers ["4","7"] and a conflict on "7" it shows "2". If no entry matches, the raw
     * number is shown. Confirming leaves the editor without saving.
     */
    private void showTimingLimitDialog(String currentNumber) {
        if (mViewModel.getQuerySettingLiveData().getValue() != null) {
            List<Query8613SettingsBean.WaterFlowersTiming> waterFlowersList = mViewModel.getQuerySettingLiveData().getValue().getWaterFlowersList();
            if (!isEmpty(waterFlowersList)) {
                String tip = currentNumber;
                for (int i = 0; i < waterFlowersList.size(); i++) {
                    if (waterFlowersList.get(i).getNumber().equals(tip)) {
                        tip = String.valueOf(i + 1);
                        break;
                    }
                }
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setContent(getString(R.string.timing_conflict_tips, tip))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                backSelf();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }


    /**
     * Removes this fragment from its parent manager with the slide animations, which serves as
     * this screen's exit path.
     */
    private void backSelf() {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    private void reloadTimingSettings(boolean isBack) {
        // After 200 ms the view model re-reads the device's timings, and then, when isBack is set,
        // the editor closes.
        getMessageHandler().postDelayed(() -> {
            mViewModel.readDeviceTimingSettings();
            if (isBack) {
                backSelf();
            }
        }, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and non-null data are checked; the chosen flags replace the
        // entry's week.
        if (requestCode == DEVICE_8613_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] weekArrays = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8613TimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(weekArrays));
            mSettingModel.setWeek(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weekArrays)));
        }
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Delete is hidden in add mode. Its observer is attached only when the view model accepted
        // the request; a refused request only gives the no-device toast.
        rxClickById(binding.tv8613TimingSettingSave).subscribe(o -> modifyTimingOperate());
        rxClickById(binding.tv8613TimeSettingsDelete).subscribe(o -> {
            boolean isSuccess = mViewModel.deleteTimingSetting(mSettingModel);
            if (isSuccess) {
                addDeleteObserver();
            }
            sendResultTip(isSuccess);
        });
        binding.iv8613TimingSettingBack.setOnClickListener(v -> backSelf());
        binding.rl8613TimingSettingsOpenTime.setOnClickListener(v -> {
            // Each picker reopens on its last chosen time rather than the current time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        binding.rl8613TimingSettingsStartLength.setOnClickListener(v -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });

        binding.rl8613TimingSettingsWeek.setOnClickListener(v ->
                new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                        .setDismissOnClick(true)
                        .setListener((dialog, dialogView) -> {
                            int id = dialogView.getId();
                            // "One" stores all-zero flags. The conflict check treats all-zero
                            // flags as every day, so such an entry is compared against all days.
                            if (id == R.id.bt_select_repetion_one) {
                                int[] weekArrays = {0, 0, 0, 0, 0, 0, 0};
                                binding.tv8613TimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(weekArrays));
                                mSettingModel.setWeek(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weekArrays)));
                            } else if (id == R.id.bt_select_repetion_every_day) {
                                int[] weekArrays = {1, 1, 1, 1, 1, 1, 1};
                                binding.tv8613TimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(weekArrays));
                                mSettingModel.setWeek(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weekArrays)));
                            } else if (id == R.id.bt_select_repetion_customize) {
                                Bundle bundle = new Bundle();
                                // The customize activity starts from the current flags, and its
                                // result returns through onActivityResult.
                                bundle.putIntArray("slectWeeks", SmartHomeUtils.parseWeekFlags(mSettingModel.getWeek()));
                                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8613_TIME_SETTINGS_REQUEST_CODE, bundle);
                            } else if (id == R.id.bt_select_repetion_cancel) {
                                dialog.dismiss();
                            }
                        })
                        .show()
        );
    }

    /**
     * Only a refused request toasts here; success feedback comes from the LiveData observers.
     */
    private void sendResultTip(boolean isSuccess) {
        if (!isSuccess) {
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
        }
    }

    /**
     * The order matters: fields are checked, then the mode is read from the "-1" number, then
     * conflicts are checked. The send happens only if all of these pass.
     */
    private void modifyTimingOperate() {
        if (isAllSelectSettings()) {
            boolean isAdd = "-1".equals(mSettingModel.getNumber());
            if (modifyTimingConflictFilter(mSettingModel, isAdd)) {
                return;
            }
            boolean isSuccess = mViewModel.modifyTimingSetting(mSettingModel);
            if (isSuccess) {
                addModifyObserver();
            }
            sendResultTip(isSuccess);
        }
    }

    /**
     * A field that still shows the placeholder text counts as unset, so the check reads the views
     * rather than the entry.
     */
    private boolean isAllSelectSettings() {
        final String notSet = getString(R.string.settings_please_select);
        boolean selectOpenTime = !notSet.equals(binding.tv8613TimeSettingsOpenTime.getText().toString());
        boolean selectCloseTime = !notSet.equals(binding.tv8613TimingSettingsStartLength.getText().toString());
        boolean selectWeek = !notSet.equals(binding.tv8613TimingSettingsWeek.getText().toString());
        if (selectOpenTime && selectCloseTime && selectWeek) {
            return true;
        }
        getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
        return false;
    }
}

/*
 * Edit form for one timing entry: an HH:mm open time, a start duration from 1 to 60 and a weekly
 * repeat pattern, saved or deleted through the shared Activity3912ViewModel. The entry arrives as
 * a Parcelable argument. When it is absent, a blank bean numbered "-1" is created, delete is
 * hidden, and that "-1" later marks a save as an add. Each picker and dialog writes both its label
 * and mData. Save first asks the view model about conflicts; otherwise it sends the request and
 * only then registers an observer that reports the outcome and closes the page.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3912;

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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3912TimingSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.wp3912.Activity3912ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 3912 定时设置界面
 */
@SuppressLint("NonConstantResourceId")
public class Device3912TimingSettingsFragment extends BaseFragment<FragmentDevice3912TimingSettingsBinding> {

    /**
     * Passed to the weekly repetition activity and matched in onActivityResult to pick out its
     * answer.
     */
    private static final int DEVICE_3912_TIME_SETTINGS_REQUEST_CODE = 0x3912;
    /**
     * Key under which newFragment stores the entry and initData reads it back.
     */
    private static final String DEVICE_3912_TIMING_SETTING_ARG = "device_3912_timing_setting_arg";

    /**
     * The entry being edited, or a fresh one from setViewsData; every picker writes into it and
     * save/delete send it.
     */
    private AppointmentTimingBean mData;

    private Activity3912ViewModel mViewModel;

    private TimePickerView mTpvDailyAdd;
    private OptionsPickerView<Integer> mStartTimeLengthPickerView;
    /**
     * Remembers the last picked time so the time picker reopens there; it starts at the current
     * time, not at the entry's saved open time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * Filled with 1..60 in initPickViewRelative, so picker index i stands for value i + 1.
     */
    private final List<Integer> mStartSecondsList = new ArrayList<>();


    @Override
    public FragmentDevice3912TimingSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3912TimingSettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // May be null when newFragment was given null; setViewsData then creates a new entry.
            mData = getArguments().getParcelable(DEVICE_3912_TIMING_SETTING_ARG);
        }
        initPickViewRelative();
        initViewModel();
        setViewsData();
    }

    @Override
    public void initView() {
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(binding.tv3912TimingSettingSave)
                .subscribe(o -> {
                    // Stops while any label still shows the "please select" text.
                    if (!isAllSelectSettings()) return;
                    // "-1" is set only by setViewsData for a new entry, so it identifies an add.
                    boolean isAdd = "-1".equals(mData.getNumber());
                    // On a conflict nothing is sent; the registered observer shows the conflict
                    // dialog when the conflict LiveData emits.
                    if (mViewModel.modifyTimingConflictFilter(mData, isAdd)) {
                        addTimingConflictListener();
                    } else {
                        // False means the request was not sent: sendResultTip shows its toast and
                        // no result observer is added.
                        boolean isSend = mViewModel.modifyTimingSettings(mData, isAdd);
                        sendResultTip(isSend);
                        if (isSend) {
                            addModifyObserver();
                        }
                    }
                });

        rxClickById(binding.tv3912TimingSettingDelete)
                .subscribe(o -> {
                    // Only reachable for existing entries, since setViewsData hides this button
                    // for new ones.
                    boolean isSend = mViewModel.deleteTimingSettings(mData);
                    sendResultTip(isSend);
                    if (isSend) {
                        addDeleteResultListener();
                    }
                });
        binding.iv3912TimingSettingBack.setOnClickListener(view -> {
            backSelf();
        });

        rxClickById(R.id.rl_3912_timing_settings_open_time)
                .subscribe(o -> {
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });
        rxClickById(R.id.rl_3912_timing_settings_start_length).subscribe(o -> {
            showStartLengthDialog();
        });
        rxClickById(R.id.rl_3912_timing_settings_week).subscribe(o -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                    .setDismissOnClick(true)
                    .setListener((dialog, view) -> {
                        int id = view.getId();
                        if (id == R.id.bt_select_repetion_one) {
                            // Seven zero flags, converted through flagsToInt and weekFlagsToString
                            // into the stored week string; the every-day branch does the same with
                            // seven ones.
                            int[] weeks = new int[]{0, 0, 0, 0, 0, 0, 0};
                            binding.tv3912TimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(weeks));
                            mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weeks))));
                        } else if (id == R.id.bt_select_repetion_every_day) {
                            int[] weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                            binding.tv3912TimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(weeks));
                            mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weeks))));
                        } else if (id == R.id.bt_select_repetion_customize) {
                            Bundle bundle = new Bundle();
                            // The current week string is parsed back into flags so the custom
                            // activity starts from them; the key is spelled "slectWeeks" as the
                            // receiver expects it.
                            bundle.putIntArray("slectWeeks", SmartHomeUtils.parseWeekFlags(mData.getWeek()));
                            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_3912_TIME_SETTINGS_REQUEST_CODE, bundle);
                        } else if (id == R.id.bt_select_repetion_cancel) {
                            dialog.dismiss();
                        }
                    }).show();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked; resultCode is not, so any
        // returned intent is applied.
        if (requestCode == DEVICE_3912_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tv3912TimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(weekRepetionArray));
            mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weekRepetionArray))));
        }
    }

    /**
     * 添加修改结果监听
     */
    private void addModifyObserver() {
        // Clearing earlier observers first keeps repeated saves from stacking several callbacks
        // that would each toast and close the page.
        mViewModel.getModifyTimingNumberLive().removeObservers(this);
        mViewModel.getModifyTimingNumberLive().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer number) {
                getUiDelegate().dismissDialog();
                // A match means an edit, e.g. entry "3" and an emitted 3 gives the update toast;
                // an add keeps "-1", so any emitted number gives the add toast.
                if (String.valueOf(number).equals(mData.getNumber())) {
                    getUiDelegate().showShortToast(getString(R.string.update_home_successfully));
                } else {
                    getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS));
                }
                backSelf();
            }
        });
    }

    /**
     * 添加定时冲突监听
     */
    private void addTimingConflictListener() {
        mViewModel.getModifyTimingConflictLive().removeObservers(this);
        mViewModel.getModifyTimingConflictLive().observe(this, new Observer<AppointmentTimingBean>() {
            @Override
            public void onChanged(AppointmentTimingBean tempData) {
                // Current settings are needed to turn the conflicting number into a list position;
                // without them no dialog appears.
                if (!(mViewModel.getSettingsLiveData().getValue() != null)) return;
                List<AppointmentTimingBean> list = mViewModel.getSettingsLiveData().getValue().getTimingList();
                if (BaseFragment.isEmpty(list)) return;
                String saveNumber = tempData.getNumber();
                String conflictName = saveNumber;
                // 如果是修改数据，那冲突序号显示为原序号
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getNumber().equals(conflictName)) {
                        conflictName = String.valueOf(i + 1);
                        break;
                    }
                }
                showTimingLimitDialog(conflictName);
            }
        });
    }

    /**
     * 添加删除结果监听
     */
    private void addDeleteResultListener() {
        mViewModel.getDeleteTimingNumberLive().removeObservers(this);
        mViewModel.getDeleteTimingNumberLive().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer number) {
                getUiDelegate().dismissDialog();
                // A matching number means success and closes the page; an emitted "1" that does
                // not match shows the failure toast; any other value leaves the page open
                // silently.
                if (String.valueOf(number).equals(mData.getNumber())) {
                    getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS));
                    backSelf();
                    return;
                }
                if (String.valueOf(number).equals("1")) {
                    getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL));
                }
            }
        });
    }

    /**
     * 返回关闭当前页面
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * 发送结果提示
     */
    private void sendResultTip(boolean sendResult) {
        // A false send result is reported with the no_device_connected text; true shows nothing
        // here.
        if (!sendResult) {
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
        }
    }

    /**
     * 是否全部选择
     */
    private boolean isAllSelectSettings() {
        // Completeness is judged from the label texts, not from mData; an existing entry's labels
        // are already filled, so it passes at once.
        String notSelectedTip = getString(R.string.settings_please_select);
        if (notSelectedTip.equals(binding.tv3912TimingSettingsOpenTime.getText().toString())
                || notSelectedTip.equals(binding.tv3912TimingSettingsStartLength.getText().toString())
                || notSelectedTip.equals(binding.tv3912TimingSettingsWeek.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * 初始化 view 数据
     */
    private void setViewsData() {
        // An existing entry fills all three labels from the bean and keeps the delete button.
        if (mData != null) {
            binding.tv3912TimingSettingsOpenTime.setText(mData.getOpenTime());
            binding.tv3912TimingSettingsStartLength.setText(String.valueOf(mData.getStartDuration()));
            binding.tv3912TimingSettingsWeek.setText(SmartHomeUtils.formatRepeatSummary(mData.getWeek()));
            return;
        }
        // A new entry starts switched on ("1") with number "-1"; its time, duration and week stay
        // unset until the pickers fill them.
        mData = new AppointmentTimingBean();
        binding.tv3912TimingSettingDelete.setVisibility(View.GONE);
        mData.setIsOpen("1");
        mData.setNumber("-1");
    }

    /**
     * 初始化选择器相关
     */
    private void initPickViewRelative() {
        for (int i = 1; i <= 60; i++) {
            mStartSecondsList.add(i);
        }
        mStartTimeLengthPickerView = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            // options1 indexes mStartSecondsList, e.g. index 4 stores and shows "5".
            binding.tv3912TimingSettingsStartLength.setText(String.valueOf(mStartSecondsList.get(options1)));
            mData.setStartDuration(String.valueOf(mStartSecondsList.get(options1)));
        }).isAlphaGradient(true)
                .build();
        mStartTimeLengthPickerView.setPicker(mStartSecondsList);

        // Of the six column flags (year, month, day, hour, minute, second) only hour and minute
        // are enabled.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String timeValue = DateUtils.formatDate(date, "HH:mm");
            binding.tv3912TimingSettingsOpenTime.setText(timeValue);
            mData.setOpenTime(timeValue);
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * 初始化 ViewModel
     */
    private void initViewModel() {
        // Same activity-scoped instance as the list fragment, so saves and deletes act on the
        // settings that list shows.
        mViewModel = new ViewModelProvider(activity).get(Activity3912ViewModel.class);
    }

    /**
     * 展示启动时长选择器
     */
    private void showStartLengthDialog() {
        if (mData != null) {
            try {
                // Preselects the saved duration; a null or non-numeric value throws
                // NumberFormatException and is ignored, and a number outside 1..60 leaves the
                // picker's previous selection.
                int lightsOn = Integer.parseInt(mData.getStartDuration());
                int indexOf = mStartSecondsList.indexOf(lightsOn);
                if (indexOf != -1) {
                    mStartTimeLengthPickerView.setSelectOptions(indexOf);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        mStartTimeLengthPickerView.show();
    }

    /**
     * 展示定时冲突弹窗
     */
    private void showTimingLimitDialog(String timingNumber) {
        // The negative text is empty; confirming closes the whole settings page, not just the
        // dialog.
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setMessage(getString(R.string.timing_conflict_tips, timingNumber))
                .setPositiveText(getString(R.string.permission_disagree_confirm))
                .setNegativeText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        backSelf();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Null data is allowed and makes the page create a new entry.
     */
    public static Device3912TimingSettingsFragment newFragment(AppointmentTimingBean data) {
        Device3912TimingSettingsFragment settingsFragment = new Device3912TimingSettingsFragment();
        Bundle args = new Bundle();
        args.putParcelable(DEVICE_3912_TIMING_SETTING_ARG, data);
        settingsFragment.setArguments(args);
        return settingsFragment;
    }

}

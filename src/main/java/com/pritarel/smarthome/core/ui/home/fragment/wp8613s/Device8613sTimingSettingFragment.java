/*
 * Edits one watering timer entry of the device, or creates one when no entry is passed in, by
 * choosing an open time, a close time and the days it repeats. The entry comes from the fragment
 * arguments. Without one, a blank entry numbered "-1" is made and the delete button is hidden.
 * Each picker keeps its chosen time in mOpenStartTime or mCloseStartTime, and together they set
 * the entry's open time and its start duration. Save checks that all three labels are filled and
 * that the entry does not overlap the timers held by the activity-scoped view model, then sends
 * the entry. Delete sends the entry at once. Either request observes its result LiveData and
 * closes the fragment 200 ms after a success.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8613s;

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
import com.pritarel.smarthome.core.viewmodel.wp8613s.Activity8613sViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 8613定时
 */
@SuppressLint("NonConstantResourceId")
public class Device8613sTimingSettingFragment extends BaseFragment<FragmentDevice8613TimingSettingsBinding> {

    /**
     * 周重复设置请求码
     */
    private static final int DEVICE_8613_TIME_SETTINGS_REQUEST_CODE = 0x837;
    /**
     * Bundle key for the entry; newFragment writes it and initData reads it back.
     */
    private static final String DEVICE_8613_TIMING_SETTING_ARG = "device_8613_timing_setting_arg";

    /**
     * 当前选中的时间
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * Last close time chosen in the closing picker; it sets where that picker opens next time.
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    /**
     * 定时设置项
     */
    private Query8613SettingsBean.WaterFlowersTiming mSettingModel;
    /**
     * 定时viewModel
     */
    private Activity8613sViewModel mViewModel;
    /**
     * 开启的开始时间
     */
    private String mOpenStartTime;
    /*
     * 关闭的开始时间
     */
    private String mCloseStartTime;
    /**
     * 每日添加 时间选择器
     */
    private TimePickerView mTpvDailyAdd;
    /**
     * 关闭时间选择器
     */
    private TimePickerView mTpvClosingDate;

    /**
     * A null settingModel is stored as null, so initData finds no entry and setViewsData builds a
     * new one.
     */
    public static Device8613sTimingSettingFragment newFragment(Query8613SettingsBean.WaterFlowersTiming settingModel) {
        Device8613sTimingSettingFragment fragment = new Device8613sTimingSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_8613_TIMING_SETTING_ARG, settingModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentDevice8613TimingSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8613TimingSettingsBinding.inflate(inflater, container, false);
    }

    private void addDeleteObserver() {
        // LiveData hands its latest value to a new observer, so a result left over from an earlier
        // delete can arrive here at once; a value handed over while attaching is skipped. The
        // observer removes itself after the next value.
        final boolean[] attaching = {true};
        // Removing earlier observers first means repeated delete taps never leave several
        // observers toasting the same result.
        mViewModel.getDeleteTimingDataLiveData().removeObservers(this);
        mViewModel.getDeleteTimingDataLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer deleteData) {
                if (attaching[0]) {
                    return;
                }
                // A positive result is success, zero is failure, and negative values show nothing;
                // in every case the observer then removes itself.
                if (deleteData > 0) {
                    if (mSettingModel != null) {
                        getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS));
                        readTimingSettings(true);
                    }
                } else if (deleteData == 0) {
                    getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL));
                }
                mViewModel.getDeleteTimingDataLiveData().removeObserver(this);
            }
        });
        attaching[0] = false;
    }

    private void addModifyObserver() {
        // This observer is replaced on each save and otherwise stays attached, so it also handles
        // later values of the same LiveData.
        mViewModel.getModifyTimingDataLiveData().removeObservers(this);
        mViewModel.getModifyTimingDataLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer redirectionBean) {
                if (redirectionBean > 0) {
                    if (mSettingModel != null) {
                        // A result equal to the entry's own number means an existing entry was
                        // updated. New entries carry "-1", so any positive result for them shows
                        // the add toast instead.
                        if (redirectionBean == Integer.parseInt(mSettingModel.getNumber())) {
                            getUiDelegate().showShortToast(getString(R.string.update_home_successfully));
                        } else {
                            getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS));
                        }
                        readTimingSettings(true);
                    }
                } else if (redirectionBean == 0) {
                    getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_ADD_TIMING_FAIL));
                }
            }
        });
    }

    private void backSelf() {
        // Closes the page by removing this fragment from its parent manager with slide animations;
        // the back icon, onBack, successful requests and the conflict dialog all use it.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments must be read before setViewsData, which replaces a null entry with a new
        // one; the picker callbacks then rely on mSettingModel being non-null.
        if (getArguments() != null) {
            mSettingModel = getArguments().getParcelable(DEVICE_8613_TIMING_SETTING_ARG);
        }
        initViewModel();
        initPickView();
        setViewsData();
    }

    /**
     * 初始化选择时间选择器
     */
    private void initPickView() {
        // The flags in setType show only the hour and minute columns, so each picker yields an
        // HH:mm time.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            //选择的开启时间
            mSelectDate.setTime(date);
            mOpenStartTime = DateUtils.formatDate(date, "HH:mm");
            binding.tv8613TimeSettingsOpenTime.setText(mOpenStartTime);
            // Only the open picker writes a time string into the entry; the close time reaches the
            // entry only as the duration set in setModelStartLen.
            mSettingModel.setOpenTime(mOpenStartTime);
            // The close label is redrawn because its next-day marking depends on the open time as
            // well.
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            setModelStartLen();
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            //选择的关闭时间
            mSelectClosingDate.setTime(date);
            mCloseStartTime = DateUtils.formatDate(date, "HH:mm");
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            setModelStartLen();
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares the view model, and its latest query
        // result, with the host activity.
        mViewModel = new ViewModelProvider(getActivity()).get(Activity8613sViewModel.class);
    }

    @Override
    public void initView() {

    }

    /**
     * Checks the visible labels, not the entry: saving is blocked while any of the three still
     * shows the "please select" text.
     */
    private boolean isAllSelectSettings() {
        String strPleaseSelect = getString(R.string.settings_please_select);
        String strOpenTime = binding.tv8613TimeSettingsOpenTime.getText().toString();
        String strCloseTime = binding.tv8613TimingSettingsStartLength.getText().toString();
        String strRepeat = binding.tv8613TimingSettingsWeek.getText().toString();
        if (strPleaseSelect.equals(strOpenTime) ||
                strPleaseSelect.equals(strCloseTime) ||
                strPleaseSelect.equals(strRepeat)) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * 修改定时操作
     */
    private void modifyTimingOperate() {
        if (isAllSelectSettings()) {
            //默认是添加
            boolean isAddOperate = true;
            // "-1" is the number setViewsData gives a new entry; any other number means an
            // existing entry is being edited.
            if (!"-1".equals(mSettingModel.getNumber())) {
                //修改已有定时，冲突判断时跳过自身
                isAddOperate = false;
            }
            // On a conflict the dialog is already showing, so nothing is sent.
            if (modifyTimingConflictFilter(mSettingModel, isAddOperate)) {
                return;
            }
            // modifyTimingSetting reports whether the request went out. The result observer is
            // attached only then; otherwise a no-device toast is shown.
            boolean isSend = mViewModel.modifyTimingSetting(mSettingModel);
            if (isSend) {
                addModifyObserver();
            }
            sendResultTip(isSend);
        }
    }

    /**
     * 修改的定时是否与已有定时时间冲突
     *
     * @param modifyTimeModel 修改定时的实体
     * @param isAddOperate    是否是添加
     * @return 是否冲突
     */
    public boolean modifyTimingConflictFilter(Query8613SettingsBean.WaterFlowersTiming modifyTimeModel, boolean isAddOperate) {
        List<Query8613SettingsBean.WaterFlowersTiming> timingData;
        // With no query result or no timer list there is nothing to compare against, so the entry
        // counts as conflict-free.
        Query8613SettingsBean query8613SettingsBean = mViewModel.getQuerySettingLiveData().getValue();
        if (query8613SettingsBean != null) {
            if (query8613SettingsBean.getWaterFlowersList() != null) {
                timingData = new ArrayList<>(query8613SettingsBean.getWaterFlowersList());
            } else {
                return false;
            }
        } else {
            return false;
        }
        // The week string becomes seven day flags. A one-shot entry, with no day set and a
        // combined value of 0, is checked as if it ran every day, so it clashes with any entry
        // sharing its time window.
        int[] modifyWeekRepetitionArray = SmartHomeUtils.parseWeekFlags(modifyTimeModel.getWeek());
        int modifyWeekData = BaseGatewayViewModel.arrayToWeek(modifyWeekRepetitionArray);
        //如果设置时没有选择重复周日期，就按照每天进行处理
        if (modifyWeekData == 0) {
            modifyWeekRepetitionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (Query8613SettingsBean.WaterFlowersTiming timingDataModel : timingData) {
            //判断是否是添加
            if (isAddOperate || !timingDataModel.getNumber().equals(modifyTimeModel.getNumber())) {
                int[] timingWeekRepetitionArray = SmartHomeUtils.parseWeekFlags(timingDataModel.getWeek());
                int timingWeekData = BaseGatewayViewModel.arrayToWeek(timingWeekRepetitionArray);
                if (timingWeekData == 0) {
                    timingWeekRepetitionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                // Days are compared index by index, and the time windows are checked on each day
                // both entries share.
                for (int i = 0; i < timingWeekRepetitionArray.length; i++) {
                    if (timingWeekRepetitionArray[i] == 1 && modifyWeekRepetitionArray[i] == 1) {
                        // Each entry's stored duration goes through conflictStartTimeToMin and is
                        // joined with its open time by getTimingBeginEndTime into a begin/end
                        // pair.
                        int min = Integer.parseInt(timingDataModel.getStartTime());
                        min = BaseGatewayViewModel.conflictStartTimeToMin(min);
                        String[] strConfictime = BaseGatewayViewModel.getTimingBeginEndTime(timingDataModel.getOpenTime(), min);
                        //如果修改时间段不为空，判断时间是否和定时有冲突。
                        min = Integer.parseInt(modifyTimeModel.getStartTime());
                        min = BaseGatewayViewModel.conflictStartTimeToMin(min);
                        String[] strModifyTime = BaseGatewayViewModel.getTimingBeginEndTime(modifyTimeModel.getOpenTime(), min);
                        // A missing pair on either side skips the check. The first overlap
                        // reported by compareTimingTime shows the dialog for that entry and ends
                        // the search.
                        if ((strConfictime != null && strModifyTime != null) &&
                                (BaseGatewayViewModel.compareTimingTime(strConfictime[0],
                                        strConfictime[1],
                                        strModifyTime[0],
                                        strModifyTime[1]))) {
                            showTimingLimitDialog(timingDataModel.getNumber());
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with data is applied: the seven flags under "weekRepetionArray" update both
        // the label and the entry's week string.
        if (requestCode == DEVICE_8613_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] weekArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8613TimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(weekArray));
            mSettingModel.setWeek(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weekArray)));
        }
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //保存定时设置
        rxClickById(binding.tv8613TimingSettingSave).subscribe(o -> {
            modifyTimingOperate();
        });
        //删除定时设置
        rxClickById(binding.tv8613TimeSettingsDelete).subscribe(o -> {
            // The delete button is hidden for new entries, so this sends an entry that already
            // exists on the device.
            boolean isSend = mViewModel.deleteTimingSetting(mSettingModel);
            if (isSend) {
                addDeleteObserver();
            }
            sendResultTip(isSend);
        });
        binding.iv8613TimingSettingBack.setOnClickListener(v -> backSelf());
        binding.rl8613TimingSettingsOpenTime.setOnClickListener(v -> {
            // The picker opens at the last time chosen on this page, or at the current time before
            // any choice.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        binding.rl8613TimingSettingsStartLength.setOnClickListener(v -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });
        binding.rl8613TimingSettingsWeek.setOnClickListener(v -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener((d, view) -> {
                    // "Once" stores seven zero flags and "every day" seven ones. "Custom" opens
                    // the weekly activity with the current flags under "slectWeeks", and its
                    // answer arrives in onActivityResult.
                    int id = view.getId();
                    int[] weekArray;
                    if (id == R.id.bt_select_repetion_one) {
                        //只执行一次
                        weekArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                        binding.tv8613TimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(weekArray));
                        mSettingModel.setWeek(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weekArray)));
                    } else if (id == R.id.bt_select_repetion_every_day) {
                        //每天循环
                        weekArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                        binding.tv8613TimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(weekArray));
                        mSettingModel.setWeek(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weekArray)));
                    } else if (id == R.id.bt_select_repetion_customize) {
                        //自定义
                        Bundle bundle = new Bundle();
                        bundle.putIntArray("slectWeeks", SmartHomeUtils.parseWeekFlags(mSettingModel.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8613_TIME_SETTINGS_REQUEST_CODE, bundle);
                    } else if (id == R.id.bt_select_repetion_cancel) {
                        d.dismiss();
                    }
                })
                .show());
    }

    /**
     * @param isOpenSendResult 是否延时关闭当前页面
     */
    private void readTimingSettings(boolean isOpenSendResult) {
        // Only closes the page, 200 ms later, when the flag is true; both callers pass true.
        getMessageHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOpenSendResult) {
                    backSelf();
                }
            }
        }, 200);
    }

    private void sendResultTip(boolean isSend) {
        // A request that was sent gets its toast from the result observer, so only a failed send
        // is reported here.
        if (!isSend) {
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
        }
    }

    private void setCloseTimeViews(String openTiming, String closeTiming) {
        // With no close time chosen, the label keeps its text.
        if (TextUtils.isEmpty(closeTiming)) return;
        String dayPlaceholder = closeTiming;
        // The close time is shown as the next day when getDiffSeconds(close, open) is zero or
        // less; equal times, giving 0, therefore also count as next day.
        if (!TextUtils.isEmpty(openTiming) &&
                DateUtils.getDiffSeconds(closeTiming, openTiming, "HH:mm") <= 0) {
            dayPlaceholder = getString(R.string.next_day_placeholder, closeTiming);
        }
        binding.tv8613TimingSettingsStartLength.setText(dayPlaceholder);
    }

    private void setModelStartLen() {
        // The duration is computed only when both times are known and an entry exists. It is
        // stored as text in the entry's startTime field, so only one picker choice leaves the
        // entry unchanged.
        if (!TextUtils.isEmpty(mOpenStartTime) && !TextUtils.isEmpty(mCloseStartTime) && mSettingModel != null) {
            long diff = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenStartTime, mCloseStartTime);
            mSettingModel.setStartTime(String.valueOf(diff));
        }
    }

    private void setViewsData() {
        if (mSettingModel != null) {
            try {
                binding.tv8613TimeSettingsOpenTime.setText(mSettingModel.getOpenTime());
                binding.tv8613TimingSettingsWeek.setText(SmartHomeUtils.formatRepeatSummary(mSettingModel.getWeek()));
                mOpenStartTime = mSettingModel.getOpenTime();
                // startTime is read as seconds and turned into minutes for getTimeAfterMinutes;
                // for example, "5400" gives 90.0 minutes after the open time.
                int startSecond = Integer.parseInt(mSettingModel.getStartTime());
                mCloseStartTime = DateUtils.getTimeAfterMinutes(mOpenStartTime, startSecond / 60f);
                setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            } catch (NumberFormatException ignored) {
            }
        } else {
            // A new entry starts switched on with isOpen "1", and number "-1" marks it as an add
            // when saving.
            mSettingModel = new Query8613SettingsBean.WaterFlowersTiming();
            binding.tv8613TimeSettingsDelete.setVisibility(View.GONE);
            mSettingModel.setIsOpen("1");
            mSettingModel.setNumber("-1");
        }
    }

    /**
     * 展示修改时间后的冲突定时设置
     */
    private void showTimingLimitDialog(String timingNumber) {
        // The conflicting entry's number is replaced by its 1-based position in the list for the
        // message; if no entry has that number, the raw number is shown. Confirming closes the
        // page and drops the edits. With an empty list no dialog appears, yet the save is still
        // stopped.
        if (mViewModel.getQuerySettingLiveData().getValue() != null) {
            List<Query8613SettingsBean.WaterFlowersTiming> timingData = mViewModel.getQuerySettingLiveData().getValue().getWaterFlowersList();
            if (!isEmpty(timingData)) {
                for (int i = 0; i < timingData.size(); i++) {
                    if (timingData.get(i).getNumber().equals(timingNumber)) {
                        timingNumber = String.valueOf(i + 1);
                        break;
                    }
                }
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setContent(getString(R.string.timing_conflict_tips, timingNumber))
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
}

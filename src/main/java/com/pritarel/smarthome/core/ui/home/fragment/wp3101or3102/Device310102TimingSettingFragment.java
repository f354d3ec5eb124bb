/*
 * Edits one appointment timing, either a new one or a copy of an existing row, and sends it
 * through the activity-scoped Activity3101And3102ViewModel that it shares with the timing list.
 * initData reads the bean from the arguments, builds the open-time and duration pickers, and then
 * fills the screen; when no bean was passed it creates a default one numbered "-1". Picker and
 * repetition callbacks write straight into mData. On save, the fields are checked and the timing
 * is compared with every other timing in the last query result; only a conflict-free timing is
 * sent. Save and delete each attach an observer to the matching result LiveData, and on success
 * the list is queried again and this fragment removes itself.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3101or3102;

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
import com.pritarel.smarthome.core.bean.Query3101And3102SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice310102TimingSettingBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3101or3102.Activity3101And3102ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description:3101/3102预约设置界面
 */
@SuppressLint("NonConstantResourceId")
public class Device310102TimingSettingFragment extends BaseFragment<FragmentDevice310102TimingSettingBinding> {

    /**
     * Bundle key that newFragment writes and initData reads for the timing being edited.
     */
    private static final String DEVICE_3101_3102_TIMING_SETTING_ARG = "device_3101_3102_timing_setting_arg";

    //设置重复天数请求码
    private static final int DEVICE_3101_3102_TIME_SETTINGS_REQUEST_CODE = 0x3101;

    //当前编辑的预约数据
    private AppointmentTimingBean mData;

    /**
     * Last time chosen in the open-time picker; it starts at the current time and is used to
     * preselect the picker when it is reopened.
     */
    private final Calendar mSelectDate = Calendar.getInstance();

    //开启时长选择器
    private OptionsPickerView<Float> mStartTimeLengthPickerView;
    //开启时间选择器
    private TimePickerView mTpvDailyAdd;

    //开启时长数据源
    private final List<Float> mStartSecondsList = new ArrayList<>();

    private Activity3101And3102ViewModel mViewModel;

    @Override
    public FragmentDevice310102TimingSettingBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice310102TimingSettingBinding.inflate(inflater, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //保存
        rxClickById(binding.tv310102WifiTimingSettingSave).subscribe(o -> {
            //1.保存前检查日期、时间、时间段是否已经填入了数据
            if (isAllSelectSettings()) {
                // "-1" is the number setViewsData gives a bean created here, so it marks an
                // unsaved timing.
                boolean isNewSetting = "-1".equals(mData.getNumber());
                //2.检查预约时间冲突，传true，代表不管当前编辑的预约是新增还是修改，都跟着当前新增或者修改的预约时间做冲突判断，传false，
                // 代表修改时对原预约时间做放行
                boolean isTimingTimeConflict = modifyTimingConflictFilter(mData, isNewSetting);
                // When a conflict is found, modifyTimingConflictFilter has already shown the
                // dialog and nothing is sent.
                if (!isTimingTimeConflict) {
                    //下发预约
                    mViewModel.setMosquitoSubWiFiTiming(mData, isNewSetting);
                    //添加保存结果监听
                    addModifyObserver();
                }
            }
        });

        //删除
        rxClickById(binding.tv310102TimeSettingsDelete).subscribe(o -> {
            //删除这条预约，并监听删除结果
            mViewModel.deleteTimeMosquito(mData);
            // The observer is attached after the request is issued; removeObservers in
            // addDeleteResultListener keeps repeated taps from stacking observers on this
            // fragment.
            addDeleteResultListener();
        });

        //返回
        binding.iv31013102TimingSettingBack.setOnClickListener(view -> backSelf());

        //开启时间修改
        rxClickById(R.id.rl_310102_timing_settings_open_time).subscribe(o -> {
            // Preselects the previously chosen time; for an existing timing this is the current
            // time until the user picks one, because mSelectDate is not set from the bean's open
            // time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        //开启时长
        rxClickById(R.id.rl_310102_timing_settings_start_length).subscribe(o -> showStartLengthDialog());

        //重复天数选择
        rxClickById(R.id.rl_310102_timing_settings_week).subscribe(o -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                    .setDismissOnClick(true)
                    .setListener((dialog, v) -> {
                        if (v.getId() == R.id.bt_select_repetion_one) {//单次执行
                            // All seven flags cleared, one per weekday, for a single run.
                            int[] arrays = {0, 0, 0, 0, 0, 0, 0};
                            binding.tv310102TimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(arrays));
                            mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(arrays))));
                        } else if (v.getId() == R.id.bt_select_repetion_every_day) {//每天执行
                            int[] arrays = {1, 1, 1, 1, 1, 1, 1};
                            binding.tv310102TimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(arrays));
                            mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(arrays))));
                        } else if (v.getId() == R.id.bt_select_repetion_customize) {//自定义执行
                            Bundle bundle = new Bundle();
                            // Passes the current flags so the weekly screen opens with them; its
                            // answer comes back in onActivityResult under
                            // DEVICE_3101_3102_TIME_SETTINGS_REQUEST_CODE.
                            bundle.putIntArray("slectWeeks", SmartHomeUtils.parseWeekFlags(mData.getWeek()));
                            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class,
                                    DEVICE_3101_3102_TIME_SETTINGS_REQUEST_CODE, bundle);
                        } else if (v.getId() == R.id.bt_select_repetion_cancel) {//取消
                            dialog.dismiss();
                        }
                    }).show();
        });
    }

    /**
     * 监听删除结果，成功后刷新预约列表并返回
     */
    private void addDeleteResultListener() {
        // Removing this fragment's earlier observers first means each delete tap leaves exactly
        // one observer.
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().observe(this, state -> {
            if (LiveDataWithState.State.SUCCESS == state) {
                // The list is reloaded and the editor closed only after the success toast is
                // dismissed; other states are ignored, so a delete that does not succeed leaves
                // the editor open.
                getUiDelegate().showToastDialog(getString(R.string.delete_room_successfully),
                        ToastDialog.Type.FINISH, dialog -> {
                            mViewModel.queryMosquitoEquipment();
                            backSelf();
                        });
            }
        });
    }

    private void addModifyObserver() {
        // Same clearing as for delete, so repeated saves do not stack observers.
        mViewModel.getUpdateTimingSettingResult().removeObservers(this);
        mViewModel.getUpdateTimingSettingResult().observe(this, (Observer<Boolean>) isSuccess -> {
            // On false nothing happens and the editor stays open for another try.
            if (isSuccess) {
                //刷新预约列表
                mViewModel.queryMosquitoEquipment();
                backSelf();
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle bundle) {
        // No arguments or a null parcelable leaves mData null, which setViewsData turns into a new
        // timing.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(DEVICE_3101_3102_TIMING_SETTING_ARG);
        }
        // The pickers are built before the screen is filled; their callbacks write into mData,
        // which setViewsData makes non-null before the user can open any picker.
        initPickViewRelative();
        initViewModel();
        setViewsData();
    }

    private void initViewModel(){
        mViewModel = new ViewModelProvider(activity).get(Activity3101And3102ViewModel.class);
    }

    private void initPickViewRelative() {
        // 36 durations from 0.5 to 18.0 in steps of 0.5; for example, i = 3 gives 1.5 at index 2.
        for (int i = 1; i <= 36; i++) {
            mStartSecondsList.add(0.5F * i);
        }
        mStartTimeLengthPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                binding.tv310102TimingSettingsStartLen.setText(String.valueOf(mStartSecondsList.get(options1)));
                // Stored as String.valueOf of the Float, so whole values read like "2.0";
                // showStartLengthDialog parses this text back to find the row.
                mData.setStartDuration(String.valueOf(mStartSecondsList.get(options1)));
            }
        }).isAlphaGradient(true).build();
        mStartTimeLengthPickerView.setPicker(mStartSecondsList);

        // setType shows only the hour and minute wheels, since the pickerview order is year,
        // month, day, hour, minute, second; the chosen time is kept as HH:mm text, such as 07:05.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(),
                (date, v) -> {
                    mSelectDate.setTime(date);
                    String openTime = DateUtils.formatDate(date, "HH:mm");
                    binding.tv310102SettingsOpenTime.setText(openTime);
                    mData.setOpenTime(openTime);
                }
        ).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
    }

    //根据当前预约数据设置界面，无数据时创建新的预约
    private void setViewsData() {
        if (mData != null) {
            binding.tv310102SettingsOpenTime.setText(mData.getOpenTime());
            binding.tv310102TimingSettingsStartLen.setText(String.valueOf(mData.getStartDuration()));
            binding.tv310102TimingSettingsWeek.setText(SmartHomeUtils.formatRepeatSummary(mData.getWeek()));
        } else {
            mData = new AppointmentTimingBean();
            // A new timing has nothing to delete, so the delete button is hidden.
            binding.tv310102TimeSettingsDelete.setVisibility(View.GONE);
            //新增预约数据
            mData.setIsOpen("1");
            // The save handler checks for this number to send the timing as new.
            mData.setNumber("-1");
            // The default duration matches the first picker entry, 0.5.
            mData.setStartDuration("0.5");
        }
    }

    //开启时长
    private void showStartLengthDialog() {
        if (mData != null) {
            String timeStr = mData.getStartDuration();
            try {
                // Float.equals is exact, but every entry is a multiple of 0.5 and exactly
                // representable, so "1.5" finds index 2; a value off that grid, such as "0.7",
                // gives -1 and no row is preselected.
                int index = mStartSecondsList.indexOf(Float.parseFloat(timeStr));
                if (index != -1) {
                    mStartTimeLengthPickerView.setSelectOptions(index);
                }
            } catch (NumberFormatException e) {
                //时长格式无效时不预选
            }
        }
        mStartTimeLengthPickerView.show();
    }

    //检查必须选择的数据
    private boolean isAllSelectSettings() {
        String selectText = getString(R.string.settings_please_select);
        // Checks the displayed texts, not mData: a field counts as unset while its text still
        // equals the settings_please_select string.
        if (selectText.equals(binding.tv310102SettingsOpenTime.getText().toString())
                || selectText.equals(binding.tv310102TimingSettingsStartLen.getText().toString())
                || selectText.equals(binding.tv310102TimingSettingsWeek.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    public static Device310102TimingSettingFragment newFragment(AppointmentTimingBean data) {
        Device310102TimingSettingFragment fragment = new Device310102TimingSettingFragment();
        Bundle bundle = new Bundle();
        // data may be null, which opens the editor in add mode.
        bundle.putParcelable(DEVICE_3101_3102_TIMING_SETTING_ARG, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 提示时间冲突
     */
    private void showTimingLimitDialog(String timingNo) {
        // The dialog only appears when the last query result holds a non-empty list.
        if (mViewModel.getQuerySettingLiveData().getValue() != null) {
            List<AppointmentTimingBean> timingListItems = mViewModel.getQuerySettingLiveData().getValue().getMosquitoList();
            if (!BaseFragment.isEmpty(timingListItems)) {
                // Replaces the stored number with the timing's 1-based position in the list, so
                // number "7" at index 2 is shown as 3; if no entry matches, the raw number is
                // shown.
                for (int i = 0; i < timingListItems.size(); i++) {
                    if (timingListItems.get(i).getNumber().equals(timingNo)) {
                        timingNo = String.valueOf(i + 1);
                        break;
                    }
                }
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setContent(getString(R.string.timing_conflict_tips, timingNo))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Confirming closes the editor without saving.
                                backSelf();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        }
    }

    /**
     * 判断预约时间的时段的日期、时间、时长有没有和现有的预约冲突
     *
     * @param mData：当前预约时间
     * @param isNewSetting：新建/编辑
     */
    public boolean modifyTimingConflictFilter(AppointmentTimingBean mData, boolean isNewSetting) {
        // Compares against the last query result held by the shared view model; with no result or
        // no list there is nothing to compare, and false is returned. The parameter shadows the
        // field, and the save handler passes the field.
        Query3101And3102SettingBean querySettingResp = mViewModel.getQuerySettingLiveData().getValue();
        if (querySettingResp != null && querySettingResp.getMosquitoList() != null) {
            //当前已有的预约数据
            List<AppointmentTimingBean> scheduledListData = new ArrayList<>(querySettingResp.getMosquitoList());
            //开始对比
            int[] newWeek = SmartHomeUtils.parseWeekFlags(mData.getWeek());
            // A week mask of 0 from arrayToWeek is treated as all seven days, so a timing with no
            // repeat day is checked against every day; existing timings get the same treatment
            // below.
            int weekCover = BaseGatewayViewModel.arrayToWeek(newWeek);
            if (weekCover == 0) {
                newWeek = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            //新增数据与老数据两两对比
            for (AppointmentTimingBean bean : scheduledListData) {
                // When editing, the stored entry with the same number is skipped so a timing
                // cannot conflict with its old self; a new timing, numbered "-1", is checked
                // against all of them.
                if (isNewSetting || !bean.getNumber().equals(mData.getNumber())) {
                    int[] week = SmartHomeUtils.parseWeekFlags(bean.getWeek());
                    weekCover = BaseGatewayViewModel.arrayToWeek(week);
                    if (weekCover == 0) {
                        week = new int[]{1, 1, 1, 1, 1, 1, 1};
                    }
                    // Only days set in both masks are compared, and the first shared day with an
                    // overlap ends the search.
                    for (int i = 0; i < week.length; i++) {
                        if (week[i] == 1 && newWeek[i] == 1) {
                            String[] oldTimeArray;
                            String[] newTimeArray;
                            // The duration is scaled by 60 and truncated, so "1.5" gives 90, then
                            // passed with the HH:mm open time to getTimingBeginEndTime; both pairs
                            // are rebuilt for each shared day with the same result.
                            int oldSetTime = (int) (Float.parseFloat(bean.getStartDuration()) * 60);
                            oldTimeArray = BaseGatewayViewModel.getTimingBeginEndTime(bean.getOpenTime(), oldSetTime);

                            int newSetTime = (int) (Float.parseFloat(mData.getStartDuration()) * 60);
                            newTimeArray = BaseGatewayViewModel.getTimingBeginEndTime(mData.getOpenTime(), newSetTime);

                            //开始对比是否有冲突
                            if (oldTimeArray != null && newTimeArray != null) {
                                boolean isConflict = BaseGatewayViewModel.compareTimingTime(oldTimeArray[0], oldTimeArray[1],
                                        newTimeArray[0], newTimeArray[1]);
                                //有冲突，停止后面的判断
                                if (isConflict) {
                                    showTimingLimitDialog(bean.getNumber());
                                    // Returning true makes the save handler send nothing.
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //设置预约循环周期请求结果
        if (requestCode == DEVICE_3101_3102_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] week = data.getIntArrayExtra("weekRepetionArray");
            binding.tv310102TimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(week));
            // The returned flags replace both the displayed summary and mData's week string, which
            // the next save and conflict check use.
            mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(week))));
        }
    }
}

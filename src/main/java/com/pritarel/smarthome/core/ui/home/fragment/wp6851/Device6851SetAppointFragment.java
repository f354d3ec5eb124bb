/*
 * Adds, edits or deletes one scheduled appointment of a 6851 device. A bean passed through
 * newFragment opens the page in edit mode, showing its time, repeat days and switch. Without a
 * bean, a new one with defaults is created and the delete button is hidden. Choices from the
 * hour-minute picker, the repeat dialog, the weekly repetition activity and the switch are written
 * straight into that bean. Save and delete first ask the activity-scoped view model to start the
 * operation. Only when it returns true do they observe its state LiveData, which drives the
 * progress dialog and result toasts and closes the page.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6851;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.Fragment6851SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp6851.Activity6851ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * 6851设备：预约/定时设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device6851SetAppointFragment extends BaseFragment<Fragment6851SetAppointBinding> {

    /**
     * Request code for the weekly repetition activity; onActivityResult matches on it.
     */
    private static final int REQUEST_CODE_6851_SET_APPOINT = 6851;
    private static final String ARG_6851_SET_APPOINT = "ARG_6851_SET_APPOINT";

    /**
     * Holds the last picked time and presets the picker when it is opened again; it starts at the
     * current time and is not filled from the bean in edit mode.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private TimePickerView mTpvDailyAdd;


    private Activity6851ViewModel mViewModel;
    private Activity6851ViewModel.Device6851AppointBean mData;
    /**
     * True when the page was opened without a bean; after a successful save it selects the add
     * message instead of the update message.
     */
    private boolean isAdd;

    public static Device6851SetAppointFragment newFragment(Activity6851ViewModel.Device6851AppointBean bean) {
        Device6851SetAppointFragment fragment = new Device6851SetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_6851_SET_APPOINT, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Fragment6851SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment6851SetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        initPickView();
    }

    @Override
    public void initData(Bundle bundle) {
        // Without arguments, mData stays null here, and doInitView then switches to add mode.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_6851_SET_APPOINT);
        }
        initViewModel();
        doInitView();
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
        rxClickById(binding.tv6851SetAppointDelete)
                .subscribe(unit -> {
                    // Only a true result from deleteAppoint attaches the observer that reports the
                    // outcome and closes the page; on false nothing else happens.
                    if (mViewModel.deleteAppoint(mData.getSlot())) {
                        addDeleteAppointListener();
                    }
                });
        rxClickById(binding.iv6851SetAppointBack)
                .subscribe(unit -> backSelf());
        rxClickById(binding.rl6851SetAppointTime)
                .subscribe(unit -> {
                    // The picker opens on the last chosen time, or on the current time if none has
                    // been chosen yet.
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });
        rxClickById(binding.tv6815SetAppointSave)
                .subscribe(unit -> saveAppoint());
        rxClickById(binding.rl6851SetAppointWeek)
                .subscribe(unit -> new SelectRepetitionDialog.SelectRepetitionBuilder(((BaseActivity) getActivity())).setDismissOnClick(true).setListener((dialog, v) -> {
                    int viewId = v.getId();
                    // The "once" and "every day" buttons each write a seven-entry 0/1 weekday
                    // array to the label and to the bean: all zeros means once, all ones means
                    // every day.
                    if (viewId == R.id.bt_select_repetion_one) {// 一次
                        int[] weekRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                        binding.tv6851SetAppointWeek.setText(ScheduleUtils.buildWeekdaysText(weekRepetionArray));
                        mData.setRepeatDays(ScheduleUtils.weekBitsToString(weekRepetionArray));
                    } else if (viewId == R.id.bt_select_repetion_every_day) {// 每天
                        int[] weekRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                        binding.tv6851SetAppointWeek.setText(ScheduleUtils.buildWeekdaysText(weekRepetionArray));
                        mData.setRepeatDays(ScheduleUtils.weekBitsToString(weekRepetionArray));
                    } else if (viewId == R.id.bt_select_repetion_customize) {// 自定义
                        Bundle bundle = new Bundle();
                        int[] weekRepetionArray;
                        // The current repeat days are passed to the activity so it opens with them
                        // selected; its answer arrives in onActivityResult.
                        weekRepetionArray = ScheduleUtils.parseWeekBits(mData.getRepeatDays());
                        bundle.putIntArray("slectWeeks", weekRepetionArray);
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQUEST_CODE_6851_SET_APPOINT, bundle);
                    } else if (viewId == R.id.bt_select_repetion_cancel) {// 取消
                        dialog.dismiss();
                    }
                }).show());
        binding.swb6851SetAppointSleep.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The bean stores the switch as 1 for on and 0 for off.
                int switchState = isChecked ? 1 : 0;
                mData.setSwitchState(switchState);
            }
        });
    }


    /**
     * 添加设置预约回调监听
     */
    private void addSetAppointListener() {
        // The observer of an earlier save is replaced, so each state change is handled once.
        mViewModel.getSetAppointStatusLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getSetAppointStatusLiveData().getStateLiveData()
                .observe(this, new Observer<LiveDataWithState.State>() {
                    @Override
                    public void onChanged(LiveDataWithState.State st) {
                        switch (st) {
                            case LOADING:
                                getUiDelegate().showDialog(getString(R.string.moving_room_device));
                                break;
                            case SUCCESS:
                                getUiDelegate().dismissDialog();
                                String tips = isAdd ? getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS)
                                        : getString(R.string.update_home_successfully);
                                getUiDelegate().showToastDialog(tips, ToastDialog.Type.FINISH);
                                // Closing the page here also removes both state observers through
                                // backSelf.
                                backSelf();
                                break;
                            case ERROR:
                                getUiDelegate().dismissDialog();

                                // On error, the integer value of the same status LiveData selects
                                // the message: 0 gives the appointment-count-full message and any
                                // other value the generic retry message. A missing value shows no
                                // toast.
                                LiveData<Integer> liveData = mViewModel.getSetAppointStatusLiveData();
                                if (liveData == null || liveData.getValue() == null) return;
                                String errorTips = liveData.getValue() == 0 ? getString(R.string.appointment_timing_num_is_full)
                                        : getString(R.string.operate_failed_try_again);
                                getUiDelegate().showToastDialog(errorTips, ToastDialog.Type.ERROR);
                                break;
                        }
                    }
                });
    }

    /**
     * 添加删除预约回调监听
     */
    private void addDeleteAppointListener() {
        // As with saving, the earlier observer is removed first so each delete state change is
        // handled once.
        mViewModel.getDeleteAppointStatusLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointStatusLiveData().getStateLiveData()
                .observe(this, new Observer<LiveDataWithState.State>() {
                    @Override
                    public void onChanged(LiveDataWithState.State st) {
                        switch (st) {
                            case LOADING:
                                getUiDelegate().showDialog(getString(R.string.moving_room_device));
                                break;
                            case SUCCESS:
                                getUiDelegate().dismissDialog();
                                getUiDelegate().showToastDialog(
                                        getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS),
                                        ToastDialog.Type.FINISH);
                                backSelf();
                                break;
                            case ERROR:
                                getUiDelegate().dismissDialog();
                                getUiDelegate().showToastDialog(
                                        getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL),
                                        ToastDialog.Type.ERROR);
                                break;
                        }
                    }
                });
    }

    private void backSelf() {
        // Both observers are dropped before the fragment is removed, so no later state change can
        // show dialogs or call backSelf again for this fragment.
        mViewModel.getSetAppointStatusLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointStatusLiveData().getStateLiveData().removeObservers(this);
        getParentFragmentManager()
                .beginTransaction()
                // 动画效果
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    private void initPickView() {
        // Only the hour and minute wheels are enabled. A pick is kept for the next opening and
        // stored as a 24-hour HH:mm string in both the label and the bean, so 7:05 pm becomes
        // 19:05.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v1) -> {
            mSelectDate.setTime(date);
            String time10Str = DateUtils.formatDate(date, "HH:mm");
            binding.tv6851SetAppointTime.setText(time10Str);
            mData.setTime(time10Str);
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(this.getActivity()).get(Activity6851ViewModel.class);
    }

    private void doInitView() {
        // Edit mode: the labels and switch are filled from the bean, and the delete button stays
        // visible.
        if (mData != null) {
            isAdd = false;
            binding.tv6851SetAppointTime.setText(mData.getTime());
            binding.tv6851SetAppointWeek.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getRepeatDays()));
            binding.swb6851SetAppointSleep.setChecked(mData.getSwitchState() == 1, false);
        } else {
            // Add mode: the new bean starts with mode 1, switched on and slot 0, while the time
            // and repeat labels keep their initial text until the user picks values.
            isAdd = true;
            mData = new Activity6851ViewModel.Device6851AppointBean();
            binding.tv6851SetAppointDelete.setVisibility(View.GONE);
            mData.setMode(1);
            mData.setSwitchState(1);
            mData.setSlot(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and non-null data are checked. The returned weekRepetionArray then
        // replaces both the repeat label and the bean's repeat days.
        if (requestCode == REQUEST_CODE_6851_SET_APPOINT && data != null) {
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tv6851SetAppointWeek.setText(ScheduleUtils.buildWeekdaysText(weekRepetionArray));
            mData.setRepeatDays(ScheduleUtils.weekBitsToString(weekRepetionArray));
        }
    }

    private boolean isAllSelectSettings() {
        String mTvAutoShutdownPeriod = getString(R.string.settings_please_select);
        // A label still showing the please-select text means that field was never set; either such
        // label blocks saving with a toast.
        if (mTvAutoShutdownPeriod.equals(this.binding.tv6851SetAppointTime.getText().toString())
                || mTvAutoShutdownPeriod.equals(this.binding.tv6851SetAppointWeek.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    private void saveAppoint() {
        if (!isAllSelectSettings()) return;
        // The state observer is attached only when setAppoint returns true, so a call that returns
        // false shows no progress or result.
        if (mViewModel.setAppoint(mData)) {
            addSetAppointListener();
        }
    }
}

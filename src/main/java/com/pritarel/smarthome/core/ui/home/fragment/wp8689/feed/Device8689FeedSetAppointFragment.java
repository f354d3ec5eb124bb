/*
 * Creates or edits one feed appointment: an open time, the weekdays it repeats on and a feed
 * frequency from 1 to 31. It then saves or deletes that appointment through the activity-scoped
 * Activity8689ViewModel. initData reads the optional bean argument, builds the pickers, gets the
 * view model and fills the views; a null argument means add mode, with a fresh bean numbered "0".
 * Save passes only when no field still shows the select prompt and filterAppoint finds no time
 * overlap on a shared weekday. The add/update and delete state LiveData are each observed once,
 * after the first accepted request, and drive the loading dialog, the result toast and closing.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.feed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8689SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cFeedSetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8689FeedSetAppointFragment extends BaseFragment<FragmentDevice8621cFeedSetAppointBinding> {

    /**
     * The bean being edited; the pickers and dialogs write into it directly and save sends it as
     * it stands, so it must be non-null once initViewStatus has run.
     */
    private Device8621SettingsBean.BleyBean mData;

    private static final String DEVICE_8621C_SET_APPOINT_ARG = "device_8621C_set_appoint_arg";

    private TimePickerView mTpvDailyAdd;

    private OptionsPickerView mOpvFeedFreq;

    /**
     * Holds the last picked time so the time picker reopens there; it starts at the current time,
     * not at the bean's open time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();

    /**
     * Picker options 1 to 31, so option index i maps to frequency i + 1.
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();

    /**
     * Set by initViewStatus and read only to choose the success text; saveAppoint works from a
     * local value of its own.
     */
    private boolean isAdd;
    /**
     * Guard flags so each state observer is registered once, however often save or delete is
     * pressed.
     */
    private boolean mDeleteObserved, mAddUpdateObserved;

    private Activity8689ViewModel mViewModel;

    /**
     * 星期多选界面请求码
     */
    private static final int DEVICE_8621_TIME_SETTINGS_REQUEST_CODE = 0x8623;

    @Override
    public FragmentDevice8621cFeedSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cFeedSetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A null bean passed to newFragment comes back as null here, which selects add mode.
            mData = arguments.getParcelable(DEVICE_8621C_SET_APPOINT_ARG);
        }
        // The picker callbacks write into mData, which initViewStatus sets afterwards; they fire
        // only on user selection, after that has run.
        initPickView();
        initViewModel();
        initViewStatus();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8689ViewModel.class);
    }

    private void initViewStatus() {
        if (mData != null) {
            try {
                isAdd = false;
                // A NumberFormatException from any of these calls leaves the later fields showing
                // their layout text.
                binding.tv8621TimingOpenTime.setText(mData.getOpenTime());
                binding.tv8621TimingWeek.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
                binding.tv8621TimingFeedFreq.setText(String.valueOf(mData.getFrequency()));
            } catch (NumberFormatException e) {
            }
        } else {
            isAdd = true;
            mData = new Device8621SettingsBean.BleyBean();
            binding.tv8621TimingDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            // Number "0" marks a new entry; saveAppoint and filterAppoint both read it that way.
            mData.setNumber("0");
        }
    }

    private void initPickView() {
        // The picked Date is formatted as "HH:mm", for example 07:05, and shown and stored as that
        // string; setType below shows only the hour and minute columns.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String time = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621TimingOpenTime.setText(time);
            mData.setOpenTime(time);
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F)
                .setOutSideCancelable(true)
                .build();
        // Filled once from initData, giving the frequency picker the values 1 to 31.
        for (int i = 1; i <= 31; i++) {
            mFeedFreqList.add(i);
        }
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the selected index, so index 0 yields frequency 1.
                int freq = mFeedFreqList.get(options1);
                binding.tv8621TimingFeedFreq.setText(String.valueOf(freq));
                mData.setFrequency(freq);
            }
        })
                .setOutSideCancelable(true)
                .build();
        mOpvFeedFreq.setPicker(mFeedFreqList);
    }

    @Override
    public void initView() {
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.iv8621cFeedSetAppointBack).subscribe(v -> {
            ScheduleUtils.removeFragmentWithAnimation(this);
        });
        rxClickById(binding.tv8621cFeedSetAppointSave).subscribe(v -> {
            saveAppoint();
        });
        rxClickById(binding.tv8621TimingDelete).subscribe(v -> {
            // The delete observer is attached only when the view model accepts the request; the
            // number must parse as an integer.
            if (mViewModel.deleteFeedAppoint(Integer.parseInt(mData.getNumber()))) {
                initDeleteAppointListener();
            }
        });
        rxClickById(binding.rl8621TimingOpenTime).subscribe((v -> {
            // Setting the date before show makes the picker open on the last chosen time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        }));
        rxClickById(binding.rl8621TimingFeedFreq).subscribe(v -> {
            mOpvFeedFreq.show();
        });
        rxClickById(binding.rl8621TimingWeek).subscribe(v -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity()).
                    setDismissOnClick(true).setListener((dialog, v1) -> {
                        if (v1.getId() == R.id.bt_select_repetion_one) {
                            // 仅一次
                            int[] week = {0, 0, 0, 0, 0, 0, 0};
                            // An all-zero week means a one-time entry; filterAppoint treats that
                            // value 0 as every day when checking for overlap.
                            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(week));
                            // The stored week string is always built this way, bit array to value
                            // to string, here and at the custom-week result.
                            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(week)));
                        } else if (v1.getId() == R.id.bt_select_repetion_every_day) {
                            // 每天
                            int[] week = {1, 1, 1, 1, 1, 1, 1};
                            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(week));
                            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(week)));
                        } else if (v1.getId() == R.id.bt_select_repetion_customize) {
                            // 自定义
                            Bundle args = new Bundle();
                            // The current week string is parsed back into bits so the custom
                            // screen opens with those days selected.
                            args.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8621_TIME_SETTINGS_REQUEST_CODE, args);
                        } else if (v1.getId() == R.id.bt_select_repetion_cancel) {
                            dialog.dismiss();
                        }
                    }).show();
        });
    }

    private void doInitView() {
        //是否是新增
        if (mData != null) {
            try {
                binding.tv8621TimingOpenTime.setText(mData.getOpenTime());
                binding.tv8621TimingWeek.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
                binding.tv8621TimingFeedFreq.setText(String.valueOf(mData.getFrequency()));
            } catch (NumberFormatException e) {
            }
        } else {
            mData = new Device8621SettingsBean.BleyBean();
            binding.tv8621TimingDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked before the returned bit array is
        // shown and stored.
        if (requestCode == DEVICE_8621_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] ints = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(ints));
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(ints)));
        }
    }

    private void saveAppoint() {
        if (isAllSelectSettings()) {
            // A local isAdd, taken from the number "0" marker, tells filterAppoint whether to skip
            // the entry with the same number.
            boolean isAdd = "0".equals(mData.getNumber());
            // filterAppoint returns true on a conflict and has already shown its dialog, so
            // sending happens only on false.
            if (!filterAppoint(mData, isAdd)) {
                if (mViewModel.addFeedUpdateAppoint(mData)) {
                    initAddUpdateAppointListener();
                }
            }
        }
    }

    private void initAddUpdateAppointListener() {
        if (mAddUpdateObserved) return;
        mAddUpdateObserved = true;
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    // Uses the field set in initViewStatus, not the local value in saveAppoint.
                    String text = getString(isAdd ? R.string.SETTINGS_1320_ADD_TIMING_SUCCESS : R.string.update_home_successfully);
                    getUiDelegate().showToastDialog(text, ToastDialog.Type.FINISH);
                    // The fragment closes right after the toast is shown, without waiting for it.
                    onBack();
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    LiveDataWithState<Integer> addUpgradeAppoint = mViewModel.getAddUpdateAppointLiveData();
                    if (addUpgradeAppoint != null && addUpgradeAppoint.getValue() != null) {
                        String tips;
                        // The LiveData's value is read as an error code: 0 means the appointment
                        // slots are full, and any other value gives the generic failure text.
                        int errorCode = addUpgradeAppoint.getValue();
                        if (errorCode == 0) {
                            tips = getString(R.string.appointment_timing_num_is_full);
                        } else {
                            tips = getString(R.string.operate_failed_try_again);
                        }
                        getUiDelegate().showToastDialog(tips, ToastDialog.Type.ERROR);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    private void initDeleteAppointListener() {
        if (mDeleteObserved) return;
        mDeleteObserved = true;
        mViewModel.getDeleteAppointLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    // On delete success, the fragment closes only when the toast's callback runs.
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, dialog -> {
                        onBack();
                    });
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL), ToastDialog.Type.ERROR);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 判断设置项是否全部选择/填写完毕。
     *
     * @return 如果是，则返回true；否则，返回false并显示提示语；
     */
    private boolean isAllSelectSettings() {
        // A field counts as unset while its displayed text still equals this prompt string.
        String tips;
        tips = getString(R.string.settings_please_select);
        String openTime, feedFreq, week;
        openTime = binding.tv8621TimingOpenTime.getText().toString();
        feedFreq = binding.tv8621TimingFeedFreq.getText().toString();
        week = binding.tv8621TimingWeek.getText().toString();
        if (tips.equals(openTime) || tips.equals(feedFreq) || tips.equals(week)) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * 过滤定时
     */
    public boolean filterAppoint(Device8621SettingsBean.BleyBean data, boolean isNew) {
        // Requires the settings LiveData to hold a value; the feed list is copied so a null or
        // empty list just yields no conflict.
        List<Device8621SettingsBean.BleyBean> blbyFeed = mViewModel.getSettingsLiveData().getValue().getBlbyFeed();
        List<Device8621SettingsBean.BleyBean> bleys = new ArrayList<>();
        if (!isEmpty(blbyFeed)) {
            bleys.addAll(blbyFeed);
        }
        if (!isEmpty(bleys)) {
            // A week value of 0 (a one-time entry) is widened to all seven days, so it overlaps
            // any entry on any day.
            int[] wStrToIntArr = ScheduleUtils.parseWeekBits(data.getWeek());
            int wIntToHex = ScheduleUtils.reversedBitsToValue(wStrToIntArr);
            if (wIntToHex == 0) {
                wStrToIntArr = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (Device8621SettingsBean.BleyBean bey : bleys) {
                // When editing, the entry with the same number is skipped so the bean cannot
                // conflict with its own saved copy; new entries are checked against all of them.
                if (!isNew && bey.getNumber().equals(data.getNumber())) {
                    continue;
                }
                int[] wStrToIntArr2 = ScheduleUtils.parseWeekBits(bey.getWeek());
                int wIntToHex2 = ScheduleUtils.reversedBitsToValue(wStrToIntArr2);
                if (wIntToHex2 == 0) {
                    wStrToIntArr2 = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                // A conflict needs at least one weekday index set in both arrays before the times
                // are compared.
                for (int i = 0; i < wStrToIntArr2.length; i++) {
                    if (wStrToIntArr2[i] == 1 && wStrToIntArr[i] == 1) {
                        // Integer division: 5 → 125 / 60 = 2, and 1 → 25 / 60 = 0, which is raised
                        // to 1. Each entry's own frequency sets the length of its window.
                        int freq = bey.getFrequency() * 25 / 60;
                        freq = freq == 0 ? 1 : freq;
                        int dataFreq = data.getFrequency() * 25 / 60;
                        dataFreq = dataFreq == 0 ? 1 : dataFreq;
                        // Each side gets a begin and end time from its open time and window
                        // length; if either result is null, this pair is not compared.
                        String[] timingBeginEndTime = BaseGatewayViewModel.getTimingBeginEndTime(bey.getOpenTime(), (float) freq);
                        String[] dataBeginEndTime = BaseGatewayViewModel.getTimingBeginEndTime(data.getOpenTime(), (float) dataFreq);
                        if (timingBeginEndTime != null && dataBeginEndTime != null) {
                            boolean compareTime = BaseGatewayViewModel.compareTimingTime(timingBeginEndTime[0], timingBeginEndTime[1], dataBeginEndTime[0], dataBeginEndTime[1]);
                            // The first overlap found stops the search and shows the dialog for
                            // that entry.
                            if (compareTime) {
                                showTimingLimitDialog(bey.getNumber());
                                return true;
                            }
                        }

                    }
                }
            }
        }

        return false;
    }

    private void showTimingLimitDialog(String index) {
        // Converts the entry number into its 1-based position in the list, for example number "7"
        // in the third slot becomes "3"; if no entry matches, the number itself is shown.
        List<Device8621SettingsBean.BleyBean> blbyFeed = mViewModel.getSettingsLiveData().getValue().getBlbyFeed();
        if (blbyFeed == null || isEmpty(blbyFeed)) {
            return;
        }
        for (int i = 0; i < blbyFeed.size(); i++) {
            if (blbyFeed.get(i).getNumber().equals(index)) {
                index = String.valueOf(i + 1);
                break;
            }
        }
        // The negative text is empty; confirming closes the edit screen.
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setMessage(getString(R.string.timing_conflict_tips, index))
                .setPositiveText(getString(R.string.permission_disagree_confirm))
                .setNegativeText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        onBack();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Takes a clone or null; null is stored as the argument and puts initData into add mode.
     */
    public static Device8689FeedSetAppointFragment newFragment(Device8621SettingsBean.BleyBean bean) {
        Device8689FeedSetAppointFragment fragment = new Device8689FeedSetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(DEVICE_8621C_SET_APPOINT_ARG, bean);
        fragment.setArguments(args);
        return fragment;
    }
}

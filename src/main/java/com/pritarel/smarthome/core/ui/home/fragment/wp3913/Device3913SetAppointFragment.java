/*
 * Edits a single appointment timer: its open time, its start duration of 1 to 60, and its weekly
 * repetition. The appointment arrives as a Parcelable argument; when none arrives, setViews builds
 * a new one with number "0". Tapping save first checks that no field still shows the placeholder
 * text. It then checks the timer against the view model's appointment list for overlaps, and only
 * then calls setAppoint. Save and delete attach a state observer only when the view model accepts
 * the request. On success the observer shows a toast and the fragment removes itself from its
 * parent fragment manager.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3913;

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
import com.pritarel.smarthome.core.databinding.Fragment3913SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3913.Activity3913ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 设置定时任务fragment
 */

@SuppressLint("NonConstantResourceId")
public class Device3913SetAppointFragment extends BaseFragment<Fragment3913SetAppointBinding> {

    /**
     * Bundle key under which newFragment stores the appointment and initData reads it back.
     */
    private static final String ARG_PARAMS_3913_SET_APPOINT = "ARG_PARAMS_3913_SET_APPOINT";

    /**
     * Request code for the custom weekly repetition screen; onActivityResult acts only on results
     * carrying this code.
     */
    private static final int REQUEST_CODE_3913_SET_APPOINT = 0x3931;

    /**
     * The duration picker offers every whole value from this minimum through SINGLE_WORK_TIME_MAX,
     * inclusive.
     */
    private static final int SINGLE_WORK_TIME_MIN = 1;

    private static final int SINGLE_WORK_TIME_MAX = 60;

    /**
     * Holds the last time picked, so the time picker opens preselected on it rather than on the
     * current time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();

    /**
     * The appointment being edited, changed in place by the pickers and dialogs and then handed to
     * setAppoint. It is never null after setViews.
     */
    private AppointmentTimingBean mData;

    private Activity3913ViewModel mViewModel;

    private final List<Integer> mSingleWorkPeriodList = new ArrayList<>();

    private OptionsPickerView mOpvSingleWorkPeriod;

    private TimePickerView mTpvDailyAdd;

    /**
     * True when no appointment was passed in, and chooses between the "added" and "updated"
     * success messages.
     */
    private boolean isAdd;

    private void addDeleteAppointListener() {
        // Clears earlier observers before adding one. Otherwise each extra tap on delete would
        // stack another observer, and each would show its own toast and call backSelf again.
        mViewModel.getDeleteAppointStatusLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointStatusLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                switch (state) {
                    case LOADING:
                        getUiDelegate().showDialog(getString(R.string.moving_room_device));
                        break;
                    case SUCCESS:
                        getUiDelegate().dismissDialog();
                        getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                        backSelf();
                        break;
                    case ERROR:
                        getUiDelegate().dismissDialog();
                        getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL), ToastDialog.Type.ERROR);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void addSetAppointListener() {
        // Same reset as for delete, so repeated saves keep exactly one observer on the set state.
        mViewModel.getSetAppointStatusLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getSetAppointStatusLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                switch (state) {
                    case LOADING:
                        getUiDelegate().showDialog(getString(R.string.moving_room_device));
                        break;
                    case SUCCESS:
                        getUiDelegate().dismissDialog();
                        String tip = isAdd ? getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS) : getString(R.string.update_home_successfully);
                        getUiDelegate().showToastDialog(tip, ToastDialog.Type.FINISH);
                        backSelf();
                        break;
                    case ERROR:
                        getUiDelegate().dismissDialog();
                        // The set LiveData's value tells failures apart: 0 shows the "timing list
                        // is full" message, and any other value shows the generic retry message.
                        String errorTip = mViewModel.getSetAppointStatusLiveData().getValue() == 0 ?
                                getString(R.string.appointment_timing_num_is_full) :
                                getString(R.string.operate_failed_try_again);
                        getUiDelegate().showToastDialog(errorTip, ToastDialog.Type.ERROR);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Both observers are removed before the fragment leaves, so later state changes no longer show
     * its dialogs or ask for a second removal.
     */
    private void backSelf() {
        mViewModel.getSetAppointStatusLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointStatusLiveData().getStateLiveData().removeObservers(this);
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    private void initPickView() {
        // Fills the list with 1 through 60; a picker index maps to index + 1 minutes of value.
        for (int i = SINGLE_WORK_TIME_MIN; i <= SINGLE_WORK_TIME_MAX; i++) {
            mSingleWorkPeriodList.add(i);
        }
        mOpvSingleWorkPeriod = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the row index, so row 4 gives the value 5. That value is written
                // both to the bean and to the label.
                int time = mSingleWorkPeriodList.get(options1);
                mData.setStartDuration(String.valueOf(time));
                binding.tvStartLen3913SetAppoint.setText(String.valueOf(time));
            }
        }).setOutSideCancelable(true).build();

        mOpvSingleWorkPeriod.setPicker(mSingleWorkPeriodList);

        // Only hour and minute wheels are shown. The picked date is formatted as "HH:mm", for
        // example "07:30", for both the label and the bean's open time.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            // 选中事件回调
            mSelectDate.setTime(date);//修改的时间数据
            String selectTime = DateUtils.formatDate(date, "HH:mm");
            binding.tvOpenTime3913SetAppoint.setText(selectTime);
            mData.setOpenTime(selectTime);
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .setOutSideCancelable(true)
                .build();
    }

    private void initViewModel() {
        // Scoped to the host activity, so the appointment list and the request states are those
        // shared with anything else that gets this view model from the same activity.
        mViewModel = new ViewModelProvider(activity).get(Activity3913ViewModel.class);
    }

    /**
     * The three labels start with the "please select" text from the layout. While any of them
     * still equals it, a toast is shown and saving is refused.
     */
    private boolean isAllSelectSettings() {
        String tips = getString(R.string.settings_please_select);
        if (tips.equals(binding.tvOpenTime3913SetAppoint.getText().toString())
                || tips.equals(binding.tvStartLen3913SetAppoint.getText().toString())
                || tips.equals(binding.tvWeek3913SetAppoint.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Passing null yields the add mode that setViews handles.
     */
    public static Device3913SetAppointFragment newFragment(AppointmentTimingBean appointmentTimingBean) {
        Device3913SetAppointFragment fragment = new Device3913SetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAMS_3913_SET_APPOINT, appointmentTimingBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Steps run in order: completeness check, conflict check, then the request. Each one returns
     * early, so a conflict never reaches the view model.
     */
    private void saveAppoint() {
        if (!isAllSelectSettings()) {
            return;
        }
        // 编号为"0"表示新增的定时
        boolean isNewAppoint = "0".equals(mData.getNumber());
        boolean filterConflict = appointFilter(mData, isNewAppoint);
        if (filterConflict) {
            return;
        }
        // The observer is attached only when setAppoint returns true; otherwise nothing reports on
        // this save.
        boolean setAppoint = mViewModel.setAppoint(mData);
        if (setAppoint) {
            addSetAppointListener();
        }
    }

    private void setViews() {
        if (mData != null) {
            isAdd = false;
            binding.tvOpenTime3913SetAppoint.setText(mData.getOpenTime());
            // The stored duration goes through an int parse for display, so "05" is shown as "5".
            binding.tvStartLen3913SetAppoint.setText(String.valueOf(Integer.parseInt(mData.getStartDuration())));
            binding.tvWeek3913SetAppoint.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
        } else {
            // In add mode the delete button is hidden and the bean starts enabled, with number "0"
            // and duration "0.5". No week is set until the repetition dialog is used.
            isAdd = true;
            mData = new AppointmentTimingBean();
            binding.tvDelete3913SetAppoint.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("0");
            mData.setStartDuration("0.5");
        }
    }

    private void showTimingLimitDialog(String conflictNumber) {
        // Turns the conflicting appointment's stored number into its 1-based position in the list.
        // For example, a timer numbered "7" in the third entry is shown as 3. If no entry matches,
        // the raw number stays.
        List<AppointmentTimingBean> appointmentTimingBeans = mViewModel.getAppointLiveData().getValue();
        if (!isEmpty(appointmentTimingBeans)) {
            for (int i = 0; i < appointmentTimingBeans.size(); i++) {
                if (appointmentTimingBeans.get(i).getNumber().equals(conflictNumber)) {
                    conflictNumber = String.valueOf(i + 1);
                    break;
                }
            }
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder((BaseActivity) getActivity());
            // The empty cancel text leaves only a confirm action in use. Confirm leaves the screen
            // without saving; cancel just closes the dialog.
            builder.setMessage(getString(R.string.timing_conflict_tips, conflictNumber)).setConfirmText(getString(R.string.permission_disagree_confirm)).setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm(Dialog dialog) {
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

    /**
     * Returns true and shows the conflict dialog at the first overlap found, and false when the
     * list is empty or nothing overlaps. With isSet true every listed timer is compared. Otherwise
     * the timer sharing the edited timer's number is skipped, so it is not compared with itself.
     */
    public boolean appointFilter(AppointmentTimingBean appointmentTimingBean, boolean isSet) {
        List<AppointmentTimingBean> appointmentTimingBeans = mViewModel.getAppointLiveData().getValue();
        if (!BaseFragment.isEmpty(appointmentTimingBeans)) {
            int[] weekBits = ScheduleUtils.parseWeekBits(appointmentTimingBean.getWeek());
            // When the week bits reduce to 0, as with the all-zero "once" choice, the timer is
            // checked as if it ran on all seven days.
            if (ScheduleUtils.reversedBitsToValue(weekBits) == 0) {
                weekBits = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (AppointmentTimingBean bean : appointmentTimingBeans) {
                if (isSet || !bean.getNumber().equals(appointmentTimingBean.getNumber())) {
                    int[] weekBits1 = ScheduleUtils.parseWeekBits(bean.getWeek());
                    if (ScheduleUtils.reversedBitsToValue(weekBits1) == 0) {
                        weekBits1 = new int[]{1, 1, 1, 1, 1, 1, 1};
                    }
                    // Timers are compared only on weekdays set in both masks. One shared day is
                    // enough for the time spans to be compared.
                    for (int i = 0; i < weekBits1.length; i++) {
                        if (weekBits1[i] == 1 && weekBits[i] == 1) {
                            // The duration string is parsed as a float and cast to int, so "30.0"
                            // becomes 30 and any fraction is dropped.
                            int time1 = (int) Float.parseFloat(bean.getStartDuration());
                            String[] timeSpan1 = ScheduleUtils.getTimeSpan(bean.getOpenTime(), time1);
                            int time2 = (int) Float.parseFloat(appointmentTimingBean.getStartDuration());
                            String[] timeSpan2 = ScheduleUtils.getTimeSpan(appointmentTimingBean.getOpenTime(), time2);
                            // If either time span cannot be built, this day is skipped and the
                            // scan goes on with the next day.
                            if (timeSpan1 == null || timeSpan2 == null) {
                                continue;
                            }
                            boolean timeOverlap = ScheduleUtils.isTimeRangeOverlap(
                                    timeSpan1[0], timeSpan1[1],
                                    timeSpan2[0], timeSpan2[1]
                            );
                            if (timeOverlap) {
                                //与列表其他定时冲突
                                String conflictNumber = bean.getNumber();
                                showTimingLimitDialog(conflictNumber);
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
    public Fragment3913SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return Fragment3913SetAppointBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments mData stays null, which sends setViews into add mode.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_PARAMS_3913_SET_APPOINT);
        }
        initViewModel();
        setViews();
    }

    @Override
    public void initView() {
        initPickView();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present. The chosen bits update both the
        // label text and the bean's week string.
        if (requestCode == REQUEST_CODE_3913_SET_APPOINT && data != null) {
            int[] week = data.getIntArrayExtra("weekRepetionArray");
            binding.tvWeek3913SetAppoint.setText(ScheduleUtils.buildWeekdaysText(week));
            mData.setWeek(ScheduleUtils.weekBitsToString(week));
        }
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tv_delete_3913_set_appoint).subscribe(o -> {
            // The delete request sends the appointment number parsed as an int. Its observer is
            // attached only when deleteAppoint returns true.
            boolean deleteAppoint = mViewModel.deleteAppoint(Integer.parseInt(mData.getNumber()));
            if (deleteAppoint) {
                addDeleteAppointListener();
            }
        });
        rxClickById(binding.ivBack3913SetAppoint).subscribe(o -> backSelf());
        rxClickById(binding.rlStartLen3913SetAppoint).subscribe(o -> mOpvSingleWorkPeriod.show());
        rxClickById(binding.rlOpenTime3913SetAppoint).subscribe(o -> {
            // Reopening the time picker starts from the last picked time held in mSelectDate.
            mTpvDailyAdd.setDate(mSelectDate);//设置默认选中时间
            mTpvDailyAdd.show();
        });
        rxClickById(binding.tvSave3913SetAppoint).subscribe(o -> saveAppoint());
        rxClickById(R.id.rl_week_3913_set_appoint).subscribe(o -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                    .setDismissOnClick(true)
                    .setListener((dialog, clickView) -> {
                        int id = clickView.getId();
                        if (id == R.id.bt_select_repetion_one) {
                            // "Once" is stored as all-zero bits, which appointFilter treats as
                            // every day when it looks for conflicts.
                            int[] weekBits = {0, 0, 0, 0, 0, 0, 0};
                            binding.tvWeek3913SetAppoint.setText(ScheduleUtils.buildWeekdaysText(weekBits));
                            mData.setWeek(ScheduleUtils.weekBitsToString(weekBits));
                        } else if (id == R.id.bt_select_repetion_every_day) {
                            int[] weekBits = {1, 1, 1, 1, 1, 1, 1};
                            binding.tvWeek3913SetAppoint.setText(ScheduleUtils.buildWeekdaysText(weekBits));
                            mData.setWeek(ScheduleUtils.weekBitsToString(weekBits));
                        } else if (id == R.id.bt_select_repetion_customize) {
                            Bundle bundle = new Bundle();
                            // The current week bits are passed along, so the custom repetition
                            // screen opens with today's choices already marked. The result returns
                            // through onActivityResult.
                            bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQUEST_CODE_3913_SET_APPOINT, bundle);
                        } else if (id == R.id.bt_select_repetion_cancel) {
                            dialog.dismiss();
                        }
                    }).show();
        });
    }
}

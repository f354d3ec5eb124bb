/*
 * Lets the user create or edit one timed start entry: a start time (HH:mm), a start duration and
 * the weekdays it repeats on. The bean passed in the arguments picks the mode: null means add,
 * with a fresh bean whose number is "0", and non-null means edit. Each picker or dialog writes its
 * choice into both a text view and mData. Saving checks that all three fields are set, then
 * rejects overlaps with the stored entries from the activity-scoped Activity8136ViewModel. Only
 * then does it send the bean and observe the request state. On success it closes the fragment; on
 * failure it shows a toast.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8136;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8136SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8136.Activity8136ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8136SetAppointFragment extends BaseFragment<FragmentDevice8136SetAppointBinding> {

    /**
     * Scoped to the host activity, not this fragment, so the appointment list read in
     * appointFilter comes from whatever filled the same ViewModel elsewhere in that activity.
     */
    private Activity8136ViewModel mViewModel;

    /**
     * The entry being edited or built; every picker callback writes into it, and saveAppoint sends
     * it as is.
     */
    private AppointmentTimingBean mData;

    /**
     * True when no bean was passed in; it chooses between the add and update success messages.
     */
    private boolean isAdd;

    private static final String ARG_8136_SET_APPOINT = "ARG_8136_SET_APPOINT";
    private static final int REQUEST_CODE_8136_SET_APPOINT = 8136;

    //定时开启
    private TimePickerView mTpvDailyAdd;
    /**
     * Remembers the last picked time so the time picker reopens on it; it starts at the current
     * time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();

    private OptionsPickerView mOpvStartLenPeriod;
    /**
     * Holds the duration choices in the order the options picker shows them, so the picked index
     * maps straight back to a value here.
     */
    private final List<Integer> mStartLenPeriodList = new ArrayList<>();

    private final int START_LEN_SETTING_TIME_MIN = 30;
    private final int START_LEN_SETTING_TIME_MAX = 600;

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8136SetAppointBinding createViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentDevice8136SetAppointBinding.inflate(inflater, container, false);
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing bundle leaves mData null, which setViews treats the same as an add.
        if (getArguments() != null)
            mData = getArguments().getParcelable(ARG_8136_SET_APPOINT);
        // The ViewModel must exist before any listener fires, since every save, delete and overlap
        // check goes through it.
        initViewModel();
        setViews();
    }

    private void setViews() {
        if (mData != null) {
            // Edit mode fills the three text views from the bean, so isAllSelectSettings sees them
            // as already chosen.
            isAdd = false;
            binding.tv8136SetAppointOpenTime.setText(mData.getOpenTime());
            binding.tv8136SetAppointWeek.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            binding.tv8136SetAppointStartLen.setText(mData.getStartDuration());
        } else {
            isAdd = true;
            mData = new AppointmentTimingBean();
            binding.tv8136SetAppointDelete.setVisibility(View.GONE);
            // A number of "0" marks the bean as new: saveAppoint reads it to pick the add path in
            // appointFilter. The delete button is hidden because there is nothing stored to delete
            // yet.
            mData.setIsOpen("1");
            mData.setNumber("0");
        }
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8136ViewModel.class);
    }

    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        initPickView();
    }

    private void initPickView() {


        //定时开启
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String selTime = DateUtils.formatDate(date, "HH:mm");
            binding.tv8136SetAppointOpenTime.setText(selTime);
            mData.setOpenTime(selTime);
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2).isAlphaGradient(true).build();

        //开启时长
        mStartLenPeriodList.add(5);
        mStartLenPeriodList.add(10);
        for (int i = START_LEN_SETTING_TIME_MIN; i <= START_LEN_SETTING_TIME_MAX; ) {
            mStartLenPeriodList.add(i);
            i += 30;
        }

        mOpvStartLenPeriod = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index in mStartLenPeriodList; for example, index 2 gives 30.
                int value = mStartLenPeriodList.get(options1);
                binding.tv8136SetAppointStartLen.setText(String.valueOf(value));
                mData.setStartDuration(String.valueOf(value));
            }
        }).isAlphaGradient(true).build();
        mOpvStartLenPeriod.setPicker(mStartLenPeriodList);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // The delete result is only observed when deleteAppoint reports the request as sent. The
        // bean number must parse as an int here.
        rxClickById(binding.tv8136SetAppointDelete).subscribe(v ->
        {
            if (mViewModel.deleteAppoint(Integer.parseInt(mData.getNumber()))) {
                addDeleteAppointListener();
            }
        });
        rxClickById(binding.iv8136SetAppointBack).subscribe(v ->
                ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(binding.rl8136SetAppointStartLen).subscribe(v ->
        {
            mOpvStartLenPeriod.show();//弹出开启时长时间选择器
        });
        rxClickById(binding.rl8136SetAppointOpenTime).subscribe(v ->
        {
            // Preselect the last chosen time so reopening the picker does not reset it.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();//弹出定时开启时间选择器
        });
        rxClickById(binding.tv8136SetAppointSave).subscribe(v ->
                saveAppoint());
        rxClickById(R.id.rl_8136_set_appoint_week).subscribe(v ->
        {
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                    .setCancelable(true)
                    .setListener((dialog, v1) ->
                    {
                        switch (v1.getId()) {
                            case R.id.bt_select_repetion_cancel:
                                dialog.dismiss();
                                break;
                            // Seven zeros mean no repeat day. appointFilter later treats this as
                            // overlapping every day.
                            case R.id.bt_select_repetion_one: {
                                int[] reversedInt = new int[]{0, 0, 0, 0, 0, 0, 0};
                                binding.tv8136SetAppointWeek.setText(ScheduleUtils.buildWeekdaysText(reversedInt));
                                mData.setWeek(ScheduleUtils.weekBitsToString(reversedInt));
                                break;
                            }
                            case R.id.bt_select_repetion_every_day: {
                                int[] reversedInt = new int[]{1, 1, 1, 1, 1, 1, 1};
                                binding.tv8136SetAppointWeek.setText(ScheduleUtils.buildWeekdaysText(reversedInt));
                                mData.setWeek(ScheduleUtils.weekBitsToString(reversedInt));
                                break;
                            }
                            case R.id.bt_select_repetion_customize: {
                                Bundle bundle = new Bundle();
                                // Hands the current bits to the weekly picker under "slectWeeks";
                                // the picked array comes back through onActivityResult.
                                bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQUEST_CODE_8136_SET_APPOINT, bundle);
                                break;
                            }
                        }
                    }).show();
        });
    }

    /**
     * Runs the steps in a fixed order: completeness check, then overlap check, then send. The
     * result observer is attached only after setAppoint reports the request as sent.
     */
    private void saveAppoint() {
        if (isAllSelectSettings()) {
            boolean isNewBean = "0".equals(mData.getNumber());
            boolean canAdd = !appointFilter(mData, isNewBean);
            if (canAdd) {
                boolean isSent = mViewModel.setAppoint(mData);
                if (isSent)
                    addSetAppointListener();
            }
        }
    }

    //验证是否完全设置
    private boolean isAllSelectSettings() {

        // Each unset field still shows this placeholder, so matching it against the view text
        // tells whether a value was picked.
        String none = getString(R.string.settings_please_select);

        //三个icon有其中任何一个是未选择状态都不让保存
        if (none.equals(binding.tv8136SetAppointOpenTime.getText().toString())
                || none.equals(binding.tv8136SetAppointStartLen.getText().toString())
                || none.equals(binding.tv8136SetAppointWeek.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    private void addDeleteAppointListener() {
        // Observers from an earlier tap are removed first, so repeated deletes do not stack
        // callbacks that would toast or close the fragment more than once.
        mViewModel.getDeleteAppointStatusLiveData()
                .getStateLiveData()
                .removeObservers(this);
        mViewModel.getDeleteAppointStatusLiveData()
                .getStateLiveData()
                .observe(this, new Observer<LiveDataWithState.State>() {
                    @Override
                    public void onChanged(LiveDataWithState.State state) {
                        switch (state) {
                            case ERROR:
                                getUiDelegate().dismissDialog();
                                getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL), ToastDialog.Type.ERROR);
                                break;
                            case SUCCESS:
                                getUiDelegate().dismissDialog();
                                getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                                // The fragment closes only after a successful delete; an error
                                // keeps it open so the user can try again.
                                ScheduleUtils.removeFragmentWithAnimation(Device8136SetAppointFragment.this);
                                break;
                            case LOADING:
                                getUiDelegate().showDialog(getString(R.string.moving_room_device));
                                break;
                        }
                    }
                });
    }

    private void addSetAppointListener() {
        // Same clearing as for delete, so each save attempt has exactly one observer from this
        // fragment.
        mViewModel.getSetAppointStatusLiveData()
                .getStateLiveData()
                .removeObservers(this);
        mViewModel.getSetAppointStatusLiveData()
                .getStateLiveData()
                .observe(this, new Observer<LiveDataWithState.State>() {
                    @Override
                    public void onChanged(LiveDataWithState.State state) {
                        switch (state) {
                            case ERROR: {
                                getUiDelegate().dismissDialog();
                                LiveData liveData = mViewModel.getSetAppointStatusLiveData();
                                int errorCode;
                                String errorMsg;
                                // The state's payload is read as an int error code: 0 shows the
                                // "list full" message, and any other code shows the generic retry
                                // text. When there is no value, only the loading dialog is
                                // dismissed.
                                if (liveData != null && liveData.getValue() != null) {
                                    errorCode = (int) liveData.getValue();
                                    if (errorCode == 0) {
                                        errorMsg = getString(R.string.appointment_timing_num_is_full);
                                    } else {
                                        errorMsg = getString(R.string.operate_failed_try_again);
                                    }
                                    getUiDelegate().showToastDialog(errorMsg, ToastDialog.Type.ERROR);
                                }
                                break;
                            }
                            case SUCCESS:
                                getUiDelegate().dismissDialog();
                                // isAdd picks between the add and update success text.
                                String message = isAdd ? getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS) : getString(R.string.update_home_successfully);
                                getUiDelegate().showToastDialog(message, ToastDialog.Type.FINISH);
                                ScheduleUtils.removeFragmentWithAnimation(Device8136SetAppointFragment.this);
                                break;
                            case LOADING:
                                getUiDelegate().showDialog(getString(R.string.moving_room_device));
                                break;
                        }
                    }
                });
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * Returns true, after showing a conflict dialog, if data overlaps any stored entry on a shared
     * weekday. The isAdd parameter hides the field, and saveAppoint passes whether the number is
     * "0".
     */
    public boolean appointFilter(AppointmentTimingBean data, boolean isAdd) {
        List<AppointmentTimingBean> appointmentList = mViewModel.getAppointLiveData().getValue();
        if (!isEmpty(appointmentList)) {
            int[] currentWeekDays = ScheduleUtils.parseWeekBits(data.getWeek());
            // An all-zero week runs once rather than repeating, so it is widened to all seven days
            // and checked against every stored entry.
            currentWeekDays = ScheduleUtils.reversedBitsToValue(currentWeekDays) == 0 ? new int[]{1, 1, 1, 1, 1, 1, 1} : currentWeekDays;
            for (AppointmentTimingBean appointmentTimingBean : appointmentList) {
                // When editing, the stored copy of the same entry is skipped so it cannot conflict
                // with itself.
                if (!isAdd && appointmentTimingBean.getNumber().equals(data.getNumber())) { // 编辑的场景下 排除自己
                    continue;
                }
                int[] weekBits = ScheduleUtils.parseWeekBits(appointmentTimingBean.getWeek());
                weekBits = ScheduleUtils.reversedBitsToValue(weekBits) == 0 ? new int[]{1, 1, 1, 1, 1, 1, 1} : weekBits;
                for (int index = 0; index < weekBits.length; index++) {
                    if (weekBits[index] == 1 && currentWeekDays[index] == 1) {
                        // The duration is divided by 60 and cut to an int before building the
                        // span: 90 becomes 1 and 30 becomes 0. Both spans are rebuilt for each
                        // shared day, and the method returns at the first overlap found.
                        int duration = (int) (Float.parseFloat(appointmentTimingBean.getStartDuration()) / 60f);
                        String[] otherTimeSpan = ScheduleUtils.getTimeSpan(appointmentTimingBean.getOpenTime(), duration);
                        duration = (int) (Float.parseFloat(data.getStartDuration()) / 60f);
                        String[] currentTimeSpan = ScheduleUtils.getTimeSpan(data.getOpenTime(), duration);
                        // A null span from getTimeSpan counts as no conflict for that day.
                        if (otherTimeSpan != null && currentTimeSpan != null) {
                            if (ScheduleUtils.isTimeRangeOverlap(otherTimeSpan[0], otherTimeSpan[1], currentTimeSpan[0], currentTimeSpan[1])) {
                                showTimingLimitDialog(appointmentTimingBean.getNumber());
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Turns the conflicting entry's number into its 1-based position in the list for the message;
     * if no entry matches, the raw number is shown.
     */
    private void showTimingLimitDialog(String number) {
        List<AppointmentTimingBean> appointmentList = mViewModel.getAppointLiveData().getValue();
        if (!isEmpty(appointmentList)) {
            for (int index = 0; index < appointmentList.size(); index++) {
                AppointmentTimingBean timingBean = appointmentList.get(index);
                if (timingBean.getNumber().equals(number)) {
                    number = String.valueOf(index + 1);
                    break;
                }
            }
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setContent(getString(R.string.timing_conflict_tips, number))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            ScheduleUtils.removeFragmentWithAnimation(Device8136SetAppointFragment.this);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, so any returned
        // "weekRepetionArray" replaces both the shown text and the bean's week.
        if (requestCode == REQUEST_CODE_8136_SET_APPOINT && data != null) {
            int[] reversedInt = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8136SetAppointWeek.setText(ScheduleUtils.buildWeekdaysText(reversedInt));
            mData.setWeek(ScheduleUtils.weekBitsToString(reversedInt));
        }
    }

    /**
     * A null bean yields a fragment in add mode, since setViews treats missing data as new.
     */
    public static Device8136SetAppointFragment newFragment(AppointmentTimingBean bean) {
        Device8136SetAppointFragment fragment = new Device8136SetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_8136_SET_APPOINT, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

}

/*
 * Edits or creates one appointment timing: its open time, its close time and the weekdays it
 * repeats on, then saves or deletes it through a view model scoped to the host activity. initData
 * reads the bean from the arguments, obtains the view model and builds both time pickers, then
 * fills the views; a null bean switches to add mode with number "-1". The picker callbacks write
 * into the shared bean and recompute its duration. Saving checks that every field is filled and
 * checks for clashes with the stored list before calling setAppoint. Status observers are attached
 * only after the view model accepts a request, and backSelf detaches them and removes the
 * fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.Fragment3210SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp3211.Activity3211ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3211SetAppointFragment extends BaseFragment<Fragment3210SetAppointBinding> {
    private static final String ARG_PARAMS_3210_SET_APPOINT = "ARG_PARAMS_3210_SET_APPOINT";
    /**
     * Open and close times as "HH:mm" strings; the close time is derived from the stored duration
     * in edit mode or taken from the closing picker.
     */
    private String mOpenStartTime, mCloseStartTime;
    private Activity3211ViewModel mViewModel;
    /**
     * Last picked times, passed back to each picker before it is shown so it reopens on the
     * previous choice.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    private TimePickerView mTpvDailyAdd, mTpvClosingDate;
    private AppointmentTimingBean mData;
    /**
     * Matched in onActivityResult to pick up the weekday array returned by the weekly repetition
     * screen.
     */
    private static final int REQUEST_CODE_3210_SET_APPOINT = 0x3931;

    /**
     * Set by setViews and used only to choose between the "added" and "updated" success texts.
     */
    private boolean isAdd;

    @Override
    public Fragment3210SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment3210SetAppointBinding.inflate(inflater, container, false);
    }


    /**
     * A null bean yields add mode, because initData then leaves mData null and setViews creates a
     * new record.
     */
    public static Device3211SetAppointFragment newFragment(AppointmentTimingBean data) {
        Device3211SetAppointFragment fragment = new Device3211SetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PARAMS_3210_SET_APPOINT, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The delete view is hidden in add mode, so the "-1" number of an unsaved record never
        // reaches parseInt here; the observer is attached only when the view model accepts the
        // request.
        rxClickById(R.id.tv_delete_3210_set_appoint).subscribe(unit -> {
            if (mViewModel.deleteAppoint(Integer.parseInt(mData.getNumber()))) {
                addDeleteAppointListener();
            }
        });
        rxClickById(binding.ivBack3210SetAppoint).subscribe(unit -> backSelf());
        rxClickById(binding.rlOpenTime3210SetAppoint).subscribe(
                unit -> {
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });
        rxClickById(binding.rlEndTime3210SetAppoint).subscribe(
                unit -> {
                    mTpvClosingDate.setDate(mSelectClosingDate);
                    mTpvClosingDate.show();
                });
        rxClickById(binding.tvSave3210SetAppoint).subscribe(unit -> saveAppoint());
        // Dialog choices: "once" stores all-zero week bits, "every day" stores all ones, customize
        // opens the repetition screen seeded with the current bits (the result arrives in
        // onActivityResult), and cancel just dismisses.
        rxClickById(R.id.rl_week_3210_set_appoint).subscribe(unit -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener((dialog, view) -> {
                    int id = view.getId();
                    if (id == R.id.bt_select_repetion_one) {
                        // An all-zero week means no repeat; appointFilter treats it as every day,
                        // since a one-shot timing may fall on any day.
                        int[] newWeekAry = new int[]{0, 0, 0, 0, 0, 0, 0};
                        binding.tvWeek3210SetAppoint.setText(ScheduleUtils.buildWeekdaysText(newWeekAry));
                        mData.setWeek(ScheduleUtils.weekBitsToString(newWeekAry));
                    } else if (id == R.id.bt_select_repetion_every_day) {
                        int[] newWeekAry = new int[]{1, 1, 1, 1, 1, 1, 1};
                        binding.tvWeek3210SetAppoint.setText(ScheduleUtils.buildWeekdaysText(newWeekAry));
                        mData.setWeek(ScheduleUtils.weekBitsToString(newWeekAry));
                    } else if (id == R.id.bt_select_repetion_customize) {
                        Bundle bundle = new Bundle();
                        bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQUEST_CODE_3210_SET_APPOINT, bundle);
                    } else if (id == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                }).show());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments mData stays null, and setViews later takes the add path.
        if (getArguments() != null)
            mData = getArguments().getParcelable(ARG_PARAMS_3210_SET_APPOINT);
        // Order matters: the view model must exist before any click reaches it, and setViews must
        // run after the bean is read so that it can choose edit or add mode.
        initViewModel();
        initPickView();
        setViews();
    }

    private void initViewModel() {
        // Activity scope shares the appointment list and the status LiveData with the host
        // activity instead of creating a fragment-local copy.
        mViewModel = new ViewModelProvider(activity).get(Activity3211ViewModel.class);
    }

    private void addSetAppointListener() {
        // Observers are cleared before re-observing, so repeated saves don't stack handlers that
        // would each show a toast and call backSelf.
        mViewModel.getSetAppointStatusLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getSetAppointStatusLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    String successText = isAdd ? getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS) : getString(R.string.update_home_successfully);
                    getUiDelegate().showToastDialog(successText, ToastDialog.Type.FINISH);
                    backSelf();
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    // A status value of 0 selects the "timings full" message; any other value gets
                    // the generic retry text.
                    String errorText = getString(mViewModel.getSetAppointStatusLiveData().getValue() == 0 ? R.string.appointment_timing_num_is_full : R.string.operate_failed_try_again);
                    getUiDelegate().showToastDialog(errorText, ToastDialog.Type.ERROR);
                    break;
            }
        });
    }

    private void addDeleteAppointListener() {
        mViewModel.getDeleteAppointStatusLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointStatusLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    String successText = getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS);
                    getUiDelegate().showToastDialog(successText, ToastDialog.Type.FINISH);
                    backSelf();
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    String errorText = getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL);
                    getUiDelegate().showToastDialog(errorText, ToastDialog.Type.ERROR);
                    break;
            }
        });
    }

    private void saveAppoint() {
        if (!isAllSelectSettings()) return;
        // A number of "-1" marks a record that hasn't been stored yet (set in setViews' add path).
        boolean isCreate = "-1".equals(mData.getNumber());
        // A true result means a clash was found and the conflict dialog is already showing, so the
        // save is abandoned.
        if (!appointFilter(mData, isCreate)) {
            if (mViewModel.setAppoint(mData)) {
                addSetAppointListener();
            }
        }
    }

    private boolean isAllSelectSettings() {
        String selectText = getString(R.string.settings_please_select);
        // A label still showing the placeholder string means that field was never chosen, so the
        // open time, the close time and the repetition must all be picked before saving.
        if (selectText.equals(binding.tvOpenTime3210SetAppoint.getText().toString())
                || selectText.equals(binding.tvEndTime3210SetAppoint.getText().toString())
                || selectText.equals(binding.tvWeek3210SetAppoint.getText().toString())
        ) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    public boolean appointFilter(AppointmentTimingBean bean, boolean isAdd) {
        List<AppointmentTimingBean> appointmentTimingList = mViewModel.getAppointLiveData().getValue();
        // With no stored timings there is nothing to clash with.
        if (isEmpty(appointmentTimingList)) return false;
        int[] newWeekAry = ScheduleUtils.parseWeekBits(bean.getWeek());
        if (ScheduleUtils.reversedBitsToValue(newWeekAry) == 0) {
            newWeekAry = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (AppointmentTimingBean b : appointmentTimingList) {
            // When editing, the record itself is skipped by number; when adding, every stored
            // record is compared.
            if (isAdd || !b.getNumber().equals(bean.getNumber())) {
                int[] oldWeekAry = ScheduleUtils.parseWeekBits(b.getWeek());
                if (ScheduleUtils.reversedBitsToValue(oldWeekAry) == 0) {
                    oldWeekAry = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                for (int i = 0; i < oldWeekAry.length; i++) {
                    // Only days set in both week arrays matter. The spans compared don't depend on
                    // i, so the first shared day decides the result for that record.
                    if (oldWeekAry[i] == 1 && newWeekAry[i] == 1) {
                        // The duration is parsed as a float and truncated to whole minutes, then
                        // turned into hours for getTimeSpan; for example "90" becomes 1.5 hours,
                        // while the add-mode default "0.5" truncates to 0.
                        int originOldDuringMinutes = (int) Float.parseFloat(b.getStartDuration());
                        String[] oldTimeArr = ScheduleUtils.getTimeSpan(b.getOpenTime(), originOldDuringMinutes / 60f);
                        int originDuringMinutes = (int) Float.parseFloat(bean.getStartDuration());
                        String[] timeArr = ScheduleUtils.getTimeSpan(bean.getOpenTime(), originDuringMinutes / 60f);
                        // When either span can't be built, this pair is not treated as a clash.
                        if (oldTimeArr != null && timeArr != null) {
                            boolean overlap = ScheduleUtils.isTimeRangeOverlap(oldTimeArr[0], oldTimeArr[1], timeArr[0], timeArr[1]);
                            if (overlap) {
                                // The scan stops at the first overlapping record and reports it by
                                // its number.
                                showTimingLimitDialog(b.getNumber());
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private void setViews() {
        if (mData != null) {
            // Edit mode: labels and times are rebuilt from the stored bean.
            isAdd = false;
            //设置时间
            binding.tvOpenTime3210SetAppoint.setText(mData.getOpenTime());
            //设置日期
            binding.tvWeek3210SetAppoint.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            mOpenStartTime = mData.getOpenTime();
            // The duration is parsed as whole minutes (setModelStartLen writes it as an integer
            // string); for example, open "22:00" with "120" passes 2.0 to compute the close time.
            int duringMinutes = Integer.parseInt(mData.getStartDuration());
            mCloseStartTime = DateUtils.getTimeAfterMinutes(mOpenStartTime, duringMinutes / 60f);
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
        } else {
            isAdd = true;
            mData = new AppointmentTimingBean();
            binding.tvDelete3210SetAppoint.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
            // A placeholder duration until both pickers have been used; setModelStartLen replaces
            // it, and isAllSelectSettings blocks saving before both times are chosen.
            mData.setStartDuration("0.5");
        }
    }

    /**
     * 设置:添加-闭合 时间
     */
    private void setCloseTimeViews(String openTime, String closeTime) {
        // With no close time yet, the end label keeps its placeholder.
        if (TextUtils.isEmpty(closeTime)) return;
        String text = closeTime;
        // A close time not later than the open time on the same clock is shown as next day; for
        // example, open 22:00 and close 06:00 gives a negative difference, and equal times give
        // zero.
        if (!TextUtils.isEmpty(openTime) && DateUtils.getDiffSeconds(closeTime, openTime, "HH:mm") <= 0) {
            text = getString(R.string.next_day_placeholder, closeTime);
        }
        binding.tvEndTime3210SetAppoint.setText(text);
    }

    private void initPickView() {
        // setType shows only the hour and minute columns, so the picked Date is reduced to
        // "HH:mm".
        mTpvDailyAdd = new TimePickerBuilder(getActivity(),
                (date, v) -> {
                    mSelectDate.setTime(date);
                    mOpenStartTime = DateUtils.formatDate(date, "HH:mm");

                    binding.tvOpenTime3210SetAppoint.setText(mOpenStartTime);
                    mData.setOpenTime(mOpenStartTime);

                    // The end label is refreshed here too, because the next-day marker depends on
                    // the open time.
                    setCloseTimeViews(mOpenStartTime, mCloseStartTime);

                    // The duration is recomputed only once both times exist; the check is inside
                    // setModelStartLen.
                    setModelStartLen();

                })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();

        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectClosingDate.setTime(date);
            mCloseStartTime = DateUtils.formatDate(date, "HH:mm");

            // The close time goes into the bean's end time, while the duration is derived
            // separately below.
            mData.setEndTime(mCloseStartTime);

            setCloseTimeViews(mOpenStartTime, mCloseStartTime);

            setModelStartLen();
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();


    }

    private void showTimingLimitDialog(String number) {
        List<AppointmentTimingBean> appointmentTimingList = mViewModel.getAppointLiveData().getValue();
        if (isEmpty(appointmentTimingList)) return;
        // The message shows the clashing record's 1-based position in the list; if no number
        // matches, the raw number is kept.
        for (int i = 0; i < appointmentTimingList.size(); i++) {
            if (appointmentTimingList.get(i).getNumber().equals(number)) {
                number = String.valueOf(i + 1);
                break;
            }
        }
        String msg = getString(R.string.timing_conflict_tips, number);
        String btnOneText = getString(R.string.permission_disagree_confirm);
        // The negative text is empty. Confirm leaves the whole edit screen, while cancel closes
        // only the dialog.
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setMessage(msg)
                .setPositiveText(btnOneText)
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
                })
                .show();
    }

    private void setModelStartLen() {
        if (TextUtils.isEmpty(mOpenStartTime) || TextUtils.isEmpty(mCloseStartTime) || mData == null)
            return;
        // The interval comes back as a long and is stored as its decimal string; setViews later
        // reads it back with Integer.parseInt.
        long len = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenStartTime, mCloseStartTime);
        mData.setStartDuration(String.valueOf(len));
    }

    private void backSelf() {
        // Observers are detached before removal, so later status changes can't show toasts or
        // remove the fragment a second time.
        mViewModel.getSetAppointStatusLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointStatusLiveData().getStateLiveData().removeObservers(this);
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into,
                R.anim.fragment_translate_out).remove(Device3211SetAppointFragment.this).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked; the returned array replaces
        // both the label and the bean's week bits.
        if (requestCode == REQUEST_CODE_3210_SET_APPOINT && data != null) {
            int[] newTimeAry = data.getIntArrayExtra("weekRepetionArray");
            String content = ScheduleUtils.buildWeekdaysText(newTimeAry);
            binding.tvWeek3210SetAppoint.setText(content);
            mData.setWeek(ScheduleUtils.weekBitsToString(newTimeAry));
        }
    }


    @Override
    public void onBack() {
        // The back key leaves the same way as the back icon, including detaching the observers.
        backSelf();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }
}

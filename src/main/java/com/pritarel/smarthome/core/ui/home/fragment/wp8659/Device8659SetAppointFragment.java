/*
 * Lets the user create or edit one appointment timing for a device: a start and end time of day,
 * picked as hour and minute, plus a weekly repetition. initData reads the timing bean from the
 * arguments, or builds a new one numbered "-1" when none was given, then builds the two pickers,
 * gets the activity-scoped view model and fills the labels; every later handler edits that same
 * mData bean. On save, none of the three labels may still show the please-select text, and
 * filterTiming checks the bean against the timings cached in the view model, stopping with a
 * conflict dialog on any time overlap on a shared weekday. Otherwise a new timing is numbered one
 * past the device's highest number and sent, or an edited one is sent through
 * createAppointMap(..., false); a zero return code shows a success dialog whose dismissal
 * refreshes the view model's data and removes the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8659;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device8659SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8659SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8659.Activity8659ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device8659SetAppointFragment extends BaseFragment<FragmentDevice8659SetAppointBinding> {
    /**
     * Last end and start picks; each picker is reset to its calendar before it is shown, so it
     * reopens on the previous choice. Both start at the time the fragment is constructed.
     */
    private final Calendar mSelectClosingDate;
    private final Calendar mSelectDate;
    /**
     * Full yyyy-MM-dd HH:mm:ss strings of the last end and start picks, while the bean and labels
     * keep only the HH:mm part.
     */
    private String mEndTime;
    /**
     * The timing being edited and later sent; the number "-1" marks one that does not exist on the
     * device yet.
     */
    private AppointmentTimingBean mData;
    private String mOpenTime;
    /**
     * Obtained from the activity's ViewModelProvider, so the refresh after a save runs on the
     * instance the activity shares.
     */
    private Activity8659ViewModel mViewModel;

    private TimePickerView mTpvClosingDate;
    private TimePickerView mTpvDailyAdd;
    private static final String ARG_8659_SET_APPOINT = "ARG_8659_SET_APPOINT";

    public Device8659SetAppointFragment() {
        Calendar calendar = Calendar.getInstance();
        mSelectDate = calendar;
        Calendar closingCalendar = Calendar.getInstance();
        mSelectClosingDate = closingCalendar;
    }

    /**
     * Cuts a full date-time string to hour and minute: a value ending in 07:05:00 gives "07:05".
     * Null or empty input returns null.
     */
    private String getShowTime(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        return DateUtils.formatDate(DateUtils.parseDate(date,
                "yyyy-MM-dd HH:mm:ss"), "HH:mm");
    }

    private void initPickView() {
        // Start picker; the type array turns on only the hour and minute wheels, matching the
        // HH:mm values stored in the bean.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
                    mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                    String openTime = getShowTime(mOpenTime);
                    mSelectDate.setTime(date);
                    // A start equal to the end time only warns; start and label keep their old value.
                    if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), openTime, "HH:mm") == 0) {
                        setEndTimeViews(openTime, mData.getEndTime());
                        return;
                    }
                    // Only a start that differs from the end reaches here; the end label is then
                    // recomputed because its next-day marking depends on the start.
                    binding.tv8659OpenTime.setText(openTime);
                    mData.setOpenTime(openTime);
                    setEndTimeViews(openTime, mData.getEndTime());
                })
                .setType(new boolean[]{false, false, false, true, true,
                        false}).setLineSpacingMultiplier(2f).isAlphaGradient(true).build();

        // End picker with the same hour and minute wheels as the start picker.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
                    mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                    String closeTime = getShowTime(mEndTime);
                    mSelectClosingDate.setTime(date);
                    // The bean keeps its old end time when setEndTimeViews rejects the new one as
                    // equal to the start.
                    if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(closeTime, mData.getOpenTime(), "HH:mm") != 0) {
                        mData.setEndTime(closeTime);
                    }
                    // On an equal start and end, setEndTimeViews only warns and returns, so the
                    // end label also keeps its old text.
                    setEndTimeViews(mData.getOpenTime(), closeTime);
                })
                .setType(new boolean[]{false, false, false, true, true,
                        false}).setLineSpacingMultiplier(2f).isAlphaGradient(true).build();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8659ViewModel.class);
    }

    /**
     * All three labels must have moved off the please-select text; the check reads the shown
     * labels, not the bean.
     */
    private boolean isAllSettings() {
        boolean isAllSettings = true;
        String noSettings = getString(R.string.settings_please_select);
        if (noSettings.equals(binding.tv8659OpenTime.getText().toString())
                || noSettings.equals(binding.tv8659CloseTime.getText().toString())
                || noSettings.equals(binding.tv8659RepeatTime.getText().toString())) {
            isAllSettings = false;
        }
        if (!isAllSettings) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
        }
        return isAllSettings;
    }

    /**
     * A null bean is allowed; setViews then creates a new timing and hides the delete button.
     */
    public static Device8659SetAppointFragment newFragment(AppointmentTimingBean appointmentTimingBean) {
        Device8659SetAppointFragment fragment = new Device8659SetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_8659_SET_APPOINT, appointmentTimingBean);
        fragment.setArguments(args);
        return fragment;
    }

    private void saveSettings() {
        // "-1" is the number setViews gives a new bean; any other number is an existing timing to
        // modify.
        boolean isAdd = "-1".equals(mData.getNumber());

        if (filterTiming(mData, isAdd)) {
            // 已存在则不可新增或者修改
            return;
        }

        updateAppoint(mData, isAdd);
    }

    /**
     * Request code for the weekly repetition activity, matched again in onActivityResult.
     */
    private static final int REQ_CODE_8659_SET_APPOINT = 34393;

    /**
     * An empty end changes nothing, and an empty start shows the end as is. Otherwise a zero
     * difference from DateUtils.getDiffSeconds(endTime, openTime) warns and keeps the old label,
     * while a negative one wraps the end in the next-day placeholder: a result of -3600 for an end
     * of 06:00 shows next_day_placeholder formatted with "06:00".
     */
    private void setEndTimeViews(String openTime, String endTime) {
        if (!TextUtils.isEmpty(endTime)) {
            if (!TextUtils.isEmpty(openTime)) {
                long diff = DateUtils.getDiffSeconds(endTime, openTime, "HH:mm");
                if (diff == 0) {
                    getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                    return;
                } else if (diff <= 0) {
                    endTime = getString(R.string.next_day_placeholder, endTime);
                }
            }
            binding.tv8659CloseTime.setText(endTime);
        }
    }

    /**
     * Fills the labels from an existing bean, or sets up a new one when no bean was passed.
     */
    private void setViews() {
        if (mData != null) {
            String openTime = mData.getOpenTime();
            setEndTimeViews(openTime, mData.getEndTime());

            binding.tv8659OpenTime.setText(openTime);
            // An empty week leaves the repeat label untouched.
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tv8659RepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
        } else {
            // New timing: marked open, numbered "-1" so saveSettings adds it, and not deletable.
            mData = new AppointmentTimingBean();
            binding.tv8659TimeDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
        }
    }

    /**
     * Turns the conflicting timing's number into its 1-based position in the list: with numbers
     * "3", "5" and "8", a conflict with "5" is shown as 2. A number not in the list is shown
     * unchanged, and an empty list shows no dialog.
     */
    private void showTimingLimitDialog(String number, List<AppointmentTimingBean> data) {
        if (!isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getNumber().equals(number)) {
                    number = String.valueOf((i + 1));
                    break;
                }
            }

            // Confirming closes this whole page, not only the dialog, so the unsaved edit is
            // dropped.
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setContent(getString(R.string.timing_conflict_tips, number))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            ScheduleUtils.removeFragmentWithAnimation(Device8659SetAppointFragment.this);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Reads the device's current timings first so the new one gets a number none of them uses,
     * then sends it in the same stream.
     */
    public void addAppoint(AppointmentTimingBean timingBean) {
        Map<String, Object> params = mViewModel.createAppointMap(timingBean, true);
        mViewModel.getNetworkService().queryBlwbEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(r -> {
                    if (r.getRetCode() == 0) {
                        List<AppointmentTimingBean> list = r.getResult().getSub();
                        if (!isEmpty(list)) {
                            // Sorts by numeric value, so "10" comes after "9"; the last element
                            // then holds the highest number, and numbers 0, 2 and 5 give 6.
                            Collections.sort(list, (b1, b2) -> Integer.valueOf(Integer.parseInt(b1.getNumber())).compareTo(Integer.parseInt(b2.getNumber())));
                            int maxNumber = Integer.parseInt(list.get(list.size() - 1).getNumber()) + 1;
                            params.put("number", String.valueOf(maxNumber));
                        } else {
                            params.put("number", "0");
                        }
                        return mViewModel.getNetworkService().updateBlwbSub(params, getHttpRequestTag());
                    } else {
                        // A failed query becomes a response with code -1, which onSuccess ignores,
                        // so nothing is sent and the page stays open.
                        DataResponse<JSONObject> response = new DataResponse<>();
                        response.setRetCode(-1);
                        return Observable.just(response);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Any non-zero code, including the -1 built above, shows nothing here and
                        // leaves the page open.
                        if (response != null) {
                            if (response.getRetCode() == 0) {
                                getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // The shared data is refreshed before the page is removed
                                        // so the caller's list includes the change.
                                        mViewModel.queryBlwbEquipment();
                                        ScheduleUtils.removeFragmentWithAnimation(Device8659SetAppointFragment.this);
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Deletes by device id and timing number; the delete button is hidden for a new "-1" timing.
     */
    public void deleteAppoint(String number) {
        mViewModel.getNetworkService().deleteBlwbSub(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null) {
                            if (response.getRetCode() == 0) {
                                getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        mViewModel.queryBlwbEquipment();
                                        ScheduleUtils.removeFragmentWithAnimation(Device8659SetAppointFragment.this);
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Checks the new or edited timing against the timings cached in the view model's live data,
     * not a fresh query. Returns true and shows the conflict dialog at the first overlap; with no
     * cached data or an empty list it returns false.
     */
    public boolean filterTiming(AppointmentTimingBean newTiming, boolean isAdd) {
        boolean exist = false;

        Device8659SettingsBean settingsBean = mViewModel.getSettingsDataLiveData().getValue();
        if (settingsBean != null) {
            List<AppointmentTimingBean> list = settingsBean.getSub();
            if (!isEmpty(list)) {
                int[] weekDays = ScheduleUtils.parseWeekBits(newTiming.getWeek());
                // A week whose bits sum to zero means no repetition and counts as every day, so a
                // one-time timing conflicts with any timing whose hours overlap.
                if (ScheduleUtils.reversedBitsToValue(weekDays) == 0) {
                    weekDays = new int[]{1, 1, 1, 1, 1, 1, 1};
                }

                for (AppointmentTimingBean background : list) {
                    // When editing, the stored copy of the same timing is skipped so it cannot
                    // conflict with itself.
                    if ((!isAdd && background.getNumber().equals(newTiming.getNumber()))) {
                        continue;
                    }
                    int[] backgroundWeekDays = ScheduleUtils.parseWeekBits(background.getWeek());
                    if (ScheduleUtils.reversedBitsToValue(backgroundWeekDays) == 0) {
                        backgroundWeekDays = new int[]{1, 1, 1, 1, 1, 1, 1};
                    }

                    for (int i = 0; i < backgroundWeekDays.length; i++) {
                        if (backgroundWeekDays[i] == 1 && weekDays[i] == 1) {
                            // The overlap test uses only the times, so any one shared weekday is
                            // enough to trigger it.
                            if (ScheduleUtils.isTimeRangeOverlap(background.getOpenTime(), background.getEndTime(),
                                    newTiming.getOpenTime(), newTiming.getEndTime())) {
                                showTimingLimitDialog(background.getNumber(), list);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Nothing sets exist, so reaching here always means no conflict was found.
        return exist;
    }

    @Override
    public FragmentDevice8659SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentDevice8659SetAppointBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // mData must be read before setViews, which builds a default bean when the argument was
        // absent.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_8659_SET_APPOINT);
        }

        initPickView();
        initViewModel();
        setViews();
    }

    @Override
    public void initView() {
    }

    /**
     * Sends the edited bean under its existing number, without the numbering query that addAppoint
     * makes.
     */
    public void modifyAppoint(AppointmentTimingBean timingBean) {
        Map<String, Object> params = mViewModel.createAppointMap(timingBean, false);

        mViewModel.getNetworkService().updateBlwbSub(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null) {
                            if (response.getRetCode() == 0) {
                                getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, dialog -> {
                                    mViewModel.queryBlwbEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8659SetAppointFragment.this);
                                });
                            }
                        }
                    }
                });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code itself is not checked; any returned intent for this request updates the
        // week.
        if (requestCode == REQ_CODE_8659_SET_APPOINT && data != null) {
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8659RepeatTime.setText(ScheduleUtils.buildWeekdaysText(weekRepetionArray));
            // The chosen bits are stored as the week string the conflict check and server read
            // later.
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weekRepetionArray)));
        }
    }

    @Override
    public void onBack() {
        // Back closes the page the same way as the back icon, without saving.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.iv8659TimingSettingBack).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));
        // Saving runs only after every label is set; saveSettings may still stop on a conflict.
        rxClickById(binding.tv8659TimingSettingSave).subscribe(o -> {
            if (isAllSettings()) {
                saveSettings();
            }
        });
        // Uses the bean's number as loaded from the arguments.
        rxClickById(binding.tv8659TimeDelete).subscribe(o ->
                deleteAppoint(mData.getNumber())
        );

        rxClickById(binding.rl8659OpenTime).subscribe(o -> {
            // 重新设置下 Date
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        rxClickById(binding.rl8659CloseTime).subscribe(o -> {
            // 重新设置下 Date
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });

        rxClickById(binding.rl8659RepeatTime)
                .subscribe(v -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                        .setDismissOnClick(true)
                        .setListener((dialog, view) -> {
                            int id = view.getId();
                            if (id == R.id.bt_select_repetion_one) {
                                // "Once" stores an all-zero week, which filterTiming treats as
                                // every day when it checks for conflicts.
                                int[] validWeeks = {0, 0, 0, 0, 0, 0, 0};
                                binding.tv8659RepeatTime.setText(ScheduleUtils.buildWeekdaysText(validWeeks));
                                mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(validWeeks))));

                            } else if (id == R.id.bt_select_repetion_every_day) {
                                int[] validWeeks = {1, 1, 1, 1, 1, 1, 1};
                                binding.tv8659RepeatTime.setText(ScheduleUtils.buildWeekdaysText(validWeeks));
                                mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(validWeeks))));

                            } else if (id == R.id.bt_select_repetion_customize) {
                                // 自定义星期
                                Bundle bundle = new Bundle();
                                // The current bits are passed under "slectWeeks" so the repetition
                                // activity starts from the saved choice.
                                bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8659_SET_APPOINT, bundle);
                            } else if (id == R.id.bt_select_repetion_cancel) {
                                dialog.dismiss();
                            }
                        })
                        .show());
    }

    /**
     * Both paths run asynchronously and close the page only after the request returns code zero.
     */
    public void updateAppoint(AppointmentTimingBean timingBean, boolean isAdd) {
        // 新增
        if (isAdd) {
            addAppoint(timingBean);
        } else {
            // 修改
            modifyAppoint(timingBean);
        }
    }
}

/*
 * Edits one pump schedule entry for the 8661 device (start time, end time and weekday repeat) and
 * submits it to the activity-scoped view model, either as a new entry or as a change to an
 * existing one. The entry comes in as a parcelable argument through newFragment. When no entry is
 * passed, setViews creates a blank one numbered "-1", and saveSettings later reads that number as
 * "add". The two hour/minute pickers write into this shared entry and into the labels.
 * setEndTimeViews rejects an end equal to the start and shows an end on the far side of the start
 * as the next day. Before saving, filterTiming checks the entry against the other entries in the
 * view model's settings and stops at the first overlap it finds on a shared weekday.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8661;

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
import com.pritarel.smarthome.core.bean.Device8661SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8661SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8661.Activity8661ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Description: 设置定时界面
 */
@SuppressLint("NonConstantResourceId")
public class Device8661SetAppointFragment extends BaseFragment<FragmentDevice8661SetAppointBinding> {

    /**
     * Request code for the weekly repetition activity; onActivityResult only reads results that
     * carry this code.
     */
    private static final int REQ_CODE_8661_SET_APPOINT = 34401;
    /**
     * Bundle key under which newFragment stores the entry and from which initData reads it back.
     */
    private static final String ARG_8661_SET_APPOINT = "ARG_8661P_SET_APPOINT";

    private Activity8661ViewModel mViewModel;
    /**
     * 日期选择器
     */
    private TimePickerView mTpvDailyAdd;
    /**
     * 限时时间选择
     */
    private TimePickerView mTpvClosingDate;
    /**
     * 就是用来记录当前选择的日期
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * Holds the last end-time pick, so that reopening the end picker starts from that time.
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    /**
     * The entry being edited, shared by the pickers, the repeat dialog, save and delete; setViews
     * replaces a null value with a fresh entry.
     */
    private Device8661SettingsBean.SubAppointBean mData;

    /**
     * 放结束时间
     */
    private String mEndTime;
    /**
     * 放开始时间
     */
    private String mOpenTime;


    @Override
    public FragmentDevice8661SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8661SetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    /**
     * 解析返回时间
     */
    private String getShowTime(String currentTime) {
        if (TextUtils.isEmpty(currentTime)) {
            return null;
        }
        Date date = DateUtils.parseDate(currentTime, "yyyy-MM-dd HH:mm:ss");
        return DateUtils.formatDate(date, "HH:mm");
    }

    private void initPickView() {
        // The start picker shows only the hour and minute columns (flags four and five of setType)
        // and wraps around cyclically.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            // mOpenTime keeps the full formatted string, while mData receives only the HH:mm part.
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mOpenTime);
            // Remembered so that the next time the picker opens it shows this pick.
            mSelectDate.setTime(date);
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), showTime, "HH:mm") == 0) {
                setEndTimeViews(showTime, mData.getEndTime());
                return;
            }
            binding.tv8661OpenTime.setText(showTime);
            mData.setOpenTime(showTime);
            // Redrawn after a new start because the next-day marking of the end label depends on
            // the start.
            setEndTimeViews(showTime, mData.getEndTime());
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isCyclic(true)
                .build();

        // The end picker mirrors the start picker, but it still calls setEndTimeViews on a
        // conflict, and that call shows the warning and leaves the old label in place.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mEndTime);
            mSelectClosingDate.setTime(date);
            // A pick equal to the current start is not stored in mData; with no start set yet, any
            // pick is stored.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(showTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(showTime);
            }
            setEndTimeViews(mData.getOpenTime(), showTime);
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isCyclic(true)
                .build();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8661ViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // mData stays null when no entry was passed; setViews turns that into a new entry, so
            // setViews must run after this read.
            mData = getArguments().getParcelable(ARG_8661_SET_APPOINT);
        }
        initPickView();
        initViewModel();
        setViews();
    }

    public static Device8661SetAppointFragment newFragment(Device8661SettingsBean.SubAppointBean subAppointBean) {
        Device8661SetAppointFragment fragment = new Device8661SetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_8661_SET_APPOINT, subAppointBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A label that still reads the "please select" string counts as unset; any one of the three
     * unset labels blocks saving and shows a toast.
     */
    private boolean isAllSettings() {
        String defaultString = getString(R.string.settings_please_select);
        if (defaultString.equals(binding.tv8661OpenTime.getText().toString())
                || defaultString.equals(binding.tv8661CloseTime.getText().toString())
                || defaultString.equals(binding.tv8661RepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        } else {
            return true;
        }
    }

    private void saveSettings() {
        // The "-1" number marks an entry created by setViews rather than passed in, so it goes to
        // addPumpSub instead of modifyPumpSub.
        boolean isAdd = "-1".equals(mData.getNumber());
        // A true result means a conflict dialog is already showing, so nothing is sent.
        boolean needReturn = filterTiming(mData, isAdd);
        if (needReturn) {
            return;
        }

        if (isAdd) {
            mViewModel.addPumpSub(mData, Device8661SetAppointFragment.this);
        } else {
            mViewModel.modifyPumpSub(mData, Device8661SetAppointFragment.this);
        }

    }

    /**
     * 设置结束时间
     */
    private void setEndTimeViews(String starTime, String endTime) {
        // Without an end time the label is left untouched. The HH:mm difference between end and
        // start decides the outcome: zero only warns and keeps the old label, and a negative value
        // reformats the end through next_day_placeholder.
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        if (!TextUtils.isEmpty(starTime)) {
            long diffSeconds = DateUtils.getDiffSeconds(endTime, starTime, "HH:mm");
            if (diffSeconds == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }
            // Zero has already returned above, so only a negative difference reaches the next-day
            // format.
            if (diffSeconds <= 0) {
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }
        binding.tv8661CloseTime.setText(endTime);
    }

    /**
     * With an entry passed in, the three labels are filled from it; otherwise a new entry is
     * created and the delete button is hidden, because nothing is stored yet to delete.
     */
    private void setViews() {
        if (mData != null) {
            String openTime = mData.getOpenTime();
            setEndTimeViews(openTime, mData.getEndTime());
            binding.tv8661OpenTime.setText(openTime);
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tv8661RepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
        } else {
            mData = new Device8661SettingsBean.SubAppointBean();
            binding.tv8661TimeDelete.setVisibility(View.GONE);
            // New entries start switched on ("1") and carry the "-1" add marker that saveSettings
            // checks.
            mData.setIsOpen("1");
            mData.setNumber("-1");
        }
    }

    /**
     * Shows the conflicting entry by its 1-based position in the settings list rather than by its
     * number; confirming closes this editor, and the empty cancel text leaves a single button.
     */
    private void showTimingLimitDialog(String number) {
        if (mViewModel.getSettingsLiveData().getValue() == null) {
            return;
        }
        List<Device8661SettingsBean.SubAppointBean> list = mViewModel.getSettingsLiveData().getValue().getSub();
        if (BaseFragment.isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Device8661SettingsBean.SubAppointBean item = list.get(i);
            if (item.getNumber().equals(number)) {
                // For example, a match at index 2 is shown as 3; if nothing matches, the raw
                // number is shown instead.
                number = String.valueOf(i + 1);
                break;
            }
        }
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setMessage(getString(R.string.timing_conflict_tips, number))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        ScheduleUtils.removeFragmentWithAnimation(Device8661SetAppointFragment.this);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Runs the delete request on an IO thread, delivers the result on the main thread and is bound
     * to stop at DESTROY. Only a retCode of 0 shows the success toast, and dismissing that toast
     * reloads the device data and closes this editor.
     */
    public void deleteBllySub(String number) {
        mViewModel.getNetworkService().deleteBllySub(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBllyEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8661SetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Works on a copy of the stored entries. An entry with no weekdays set is treated as every
     * day. An add is compared against every entry, while an edit skips the stored entry with the
     * same number. Returns true after showing the dialog for the first entry that shares a weekday
     * and has an overlapping time range; returns false when there are no settings or no entries.
     */
    public boolean filterTiming(Device8661SettingsBean.SubAppointBean subAppointBean, boolean isAdd) {
        Device8661SettingsBean settings = mViewModel.getSettingsLiveData().getValue();
        if (settings == null || settings.getSub() == null) {
            return false;
        }
        List<Device8661SettingsBean.SubAppointBean> list = new ArrayList<>(settings.getSub());
        int[] week = ScheduleUtils.parseWeekBits(subAppointBean.getWeek());
        // 转换不选=全选
        if (ScheduleUtils.reversedBitsToValue(week) == 0) {
            week = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (Device8661SettingsBean.SubAppointBean item : list) {
            if (isAdd || !item.getNumber().equals(subAppointBean.getNumber())) {
                int[] curWeek = ScheduleUtils.parseWeekBits(item.getWeek());
                // 转换不选=全选
                if (ScheduleUtils.reversedBitsToValue(curWeek) == 0) {
                    curWeek = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                // Walks the other entry's weekday bits and compares each one with the same
                // position in the edited entry's bits.
                for (int j = 0; j < curWeek.length; j++) {
                    if (curWeek[j] == 1 && week[j] == 1) {
                        if (ScheduleUtils.isTimeRangeOverlap(item.getOpenTime(), item.getEndTime(), subAppointBean.getOpenTime(), subAppointBean.getEndTime())) {
                            showTimingLimitDialog(item.getNumber());
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    //设置监听
    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //保存
        rxClickById(binding.tv8661TimingSettingSave)
                .subscribe(v -> {
                    // Saving is attempted only when all three labels have been set.
                    if (isAllSettings()) {
                        saveSettings();
                    }
                });

        // 删除定时
        rxClickById(binding.tv8661TimeDelete).subscribe(v -> deleteBllySub(mData.getNumber()));

        //返回
        rxClickById(binding.iv8661TimingSettingBack)
                .subscribe(v -> ScheduleUtils.removeFragmentWithAnimation(Device8661SetAppointFragment.this));

        // 开始时间
        rxClickById(binding.rl8661OpenTime).subscribe(v -> {
            // The picker is positioned at the last pick before being shown.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        // 结束时间
        rxClickById(binding.rl8661CloseTime).subscribe(v -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });

        // 重复
        rxClickById(binding.rl8661RepeatTime)
                .subscribe(v -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                        .setDismissOnClick(true)
                        .setListener((dialog, view) -> {
                            // "Once" stores an all-zero week, which filterTiming treats as every
                            // day when checking overlaps. "Custom" passes the current bits to the
                            // repetition activity, and its result arrives in onActivityResult.
                            int id = view.getId();
                            if (id == R.id.bt_select_repetion_one) {
                                int[] weeks = {0, 0, 0, 0, 0, 0, 0};
                                binding.tv8661RepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
                                mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                            } else if (id == R.id.bt_select_repetion_every_day) {
                                int[] weeks = {1, 1, 1, 1, 1, 1, 1};
                                binding.tv8661RepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
                                mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));

                            } else if (id == R.id.bt_select_repetion_customize) {
                                Bundle bundle = new Bundle();
                                int[] slectWeeks = ScheduleUtils.parseWeekBits(mData.getWeek());
                                bundle.putIntArray("slectWeeks", slectWeeks);
                                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8661_SET_APPOINT, bundle);
                            } else if (id == R.id.bt_select_repetion_cancel) {
                                dialog.dismiss();
                            }

                        }).show());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_8661_SET_APPOINT) {
            // Null result data leaves the label and the entry's week unchanged.
            if (data != null) {
                // 重复返回
                int[] weeks = data.getIntArrayExtra("weekRepetionArray");
                binding.tv8661RepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
                mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks)));
            }

        }
    }

    @Override
    public boolean monitorBackKey() {
        // Together with onBack, this makes a back press close the editor with the same animation
        // as the back icon.
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(Device8661SetAppointFragment.this);
    }
}

/*
 * Edits or creates one device timer, with its open time, its close time and the weekdays it
 * repeats on, then saves or deletes it through the activity-scoped Activity3211WViewModel.
 * initData reads the optional bean argument, registers the save-result observer, builds the two
 * hour-minute pickers and fills the views. With no argument it starts a new bean numbered "-1".
 * Picker callbacks write times into mData and recompute its start duration, while the repetition
 * dialog or the weekly activity's result writes the week bits. Saving first requires every label
 * to be set, then rejects a timer that overlaps another cached timer on a shared day, and only
 * then sends it; a successful save or delete closes the fragment through backSelf.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211w;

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
import com.pritarel.smarthome.core.bean.Device3211SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.Fragment3210SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp3211w.Activity3211WViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述: 上传打开的时间段或者关闭的时间段
 */
@SuppressLint("NonConstantResourceId")
public class Device3211WSetAppointFragment extends BaseFragment<Fragment3210SetAppointBinding> {

    /**
     * Bundle key under which newFragment stores the timer bean and initData reads it back.
     */
    private static final String ARG_PARAMS_3210_SET_APPOINT = "ARG_PARAMS_3210_SET_APPOINT";

    /**
     * Links the custom-weekday activity started from the repetition dialog to its result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_3210_SET_APPOINT = 14641;

    private Activity3211WViewModel mViewModel;

    /**
     * Timer being edited; it comes from the arguments or is created in setViews, and every picker,
     * repetition choice, save and delete reads or writes this same object.
     */
    private AppointmentTimingBean mData;
    /**
     * 选定的打开时间
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * 选定的关闭时间
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    /**
     * Open-time picker; it is preset from mSelectDate each time it is shown, so it reopens at the
     * last chosen time, or at the current time before any choice.
     */
    private TimePickerView mTpvDailyAdd;

    private TimePickerView mTpvClosingDate;

    /**
     * true 添加定时
     * false 编辑定时
     */
    private boolean isAdd;

    /**
     * Open and close times as HH:mm strings; in edit mode the close time is derived from the open
     * time and stored duration in setViews, and both must be set before setModelStartLen stores a
     * new duration.
     */
    private String mOpenStartTime;

    private String mCloseStartTime;

    @Override
    public Fragment3210SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment3210SetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    /**
     * 退出fragment
     */
    private void backSelf() {
        // Drops this fragment's save observer at once, so a later save result from the shared view
        // model cannot call backSelf again while the fragment is being removed.
        mViewModel.getSaveAppointLiveData().removeObservers(this);
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).remove(this)
                .commit();
    }

    /**
     * 初始化选择的时间弹窗
     */
    private void initPickView() {

        // Only the fourth and fifth columns, hours and minutes, are enabled, matching the HH:mm
        // strings. After a pick the close label is refreshed too, because its next-day marker
        // depends on the open time.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            mOpenStartTime = DateUtils.formatDate(date, "HH:mm");
            binding.tvOpenTime3210SetAppoint.setText(mOpenStartTime);
            mData.setOpenTime(mOpenStartTime);
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            setModelStartLen();
        })

                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F).isAlphaGradient(true).build();

        // Unlike the open picker, this callback sets no label directly; setCloseTimeViews writes
        // the end label, adding the next-day marker when needed.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectClosingDate.setTime(date);
            mCloseStartTime = DateUtils.formatDate(date, "HH:mm");
            mData.setEndTime(mCloseStartTime);
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            setModelStartLen();
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F).isAlphaGradient(true).build();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3211WViewModel.class);
        // The value is reset to false before leaving because the LiveData lives in the activity's
        // view model and hands its current value to each new observer; a lingering true would
        // close the next editor as soon as it started observing.
        mViewModel.getSaveAppointLiveData().observe(this, isSucc -> {
            if (isSucc) {
                mViewModel.getSaveAppointLiveData().setValue(false);
                backSelf();
            }
        });
    }

    /**
     * 判断打开时间、关闭时间和星期是否都已设置
     * @return boolean
     */
    private boolean isAllSelectSettings() {
        //请选择
        String mSelectStr = getString(R.string.settings_please_select);
        // A label still equal to the 'please select' string counts as unset, so any one of the
        // three matching makes the timer incomplete and shows a toast instead of saving.
        boolean isAllSelected = !(mSelectStr.equals(binding.tvOpenTime3210SetAppoint.getText().toString()) ||
                mSelectStr.equals(binding.tvEndTime3210SetAppoint.getText().toString()) ||
                mSelectStr.equals(binding.tvWeek3210SetAppoint.getText().toString()));
        if (!isAllSelected) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
        }
        return isAllSelected;
    }

    /**
     * A null bean gives a null argument, which makes setViews start add mode.
     */
    public static Device3211WSetAppointFragment newFragment(AppointmentTimingBean mData) {
        Device3211WSetAppointFragment fragment = new Device3211WSetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PARAMS_3210_SET_APPOINT, mData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Back closes through backSelf, so the save observer is removed and the slide-out
        // animation plays.
        backSelf();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_PARAMS_3210_SET_APPOINT);
        }
        // setViews runs last so that in add mode it replaces a null mData before any picker
        // callback or save touches it.
        initViewModel();
        initPickView();
        setViews();
    }

    private void saveAppoint() {
        if (isAllSelectSettings()) {

            // Number "-1" marks a timer that does not exist yet, as set in setViews; it makes
            // filterTiming compare against every cached timer and tells updateSeyySub the timer is
            // new.
            boolean isFirst = "-1".equals(mData.getNumber());
            if (!filterTiming(mData, isFirst)) {
                mViewModel.updateSeyySub(mData, isFirst);

            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        // The delete button is hidden in add mode by setViews, so this only runs with an existing
        // timer's number.
        rxClickById(R.id.tv_delete_3210_set_appoint).subscribe(v -> {
            deleteAppoint(mData.getNumber());
        });

        //返回键返回上层界面
        rxClickById(binding.ivBack3210SetAppoint).subscribe(v -> backSelf());
        //点击修改打开时间
        rxClickById(binding.rlOpenTime3210SetAppoint).subscribe(v -> {
            // Presets the picker so it reopens at the last chosen open time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        //点击修改关闭时间
        rxClickById(binding.rlEndTime3210SetAppoint).subscribe(v -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });
        // 保存定时
        rxClickById(binding.tvSave3210SetAppoint).subscribe(v -> {
            saveAppoint();
        });

        // 重复天数
        rxClickById(R.id.rl_week_3210_set_appoint).subscribe(v -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity()).setCancelable(true)
                    .setListener((dialog, view) -> {
                                int id = view.getId();
                                // The first option stores an all-zero week; filterTiming later
                                // treats such a timer as active on all seven days.
                                if (id == R.id.bt_select_repetion_one) {
                                    int[] selectWeeks = {0, 0, 0, 0, 0, 0, 0};
                                    binding.tvWeek3210SetAppoint.setText(ScheduleUtils.buildWeekdaysText(selectWeeks));
                                    mData.setWeek(ScheduleUtils.weekBitsToString(selectWeeks));
                                } else if (id == R.id.bt_select_repetion_every_day) {
                                    int[] selectWeeks = {1, 1, 1, 1, 1, 1, 1};
                                    binding.tvWeek3210SetAppoint.setText(ScheduleUtils.buildWeekdaysText(selectWeeks));
                                    mData.setWeek(ScheduleUtils.weekBitsToString(selectWeeks));
                                } else if (id == R.id.bt_select_repetion_customize) {
                                    Bundle data = new Bundle();
                                    // The current bits go to the weekly activity under
                                    // "slectWeeks"; its answer comes back in onActivityResult
                                    // under a different key.
                                    data.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                                    readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQUEST_CODE_3210_SET_APPOINT, data);
                                } else if (id == R.id.bt_select_repetion_cancel) {
                                    dialog.dismiss();
                                }
                            }
                    ).show();
        });
    }

    /**
     * 设置结束的时间
     *
     * @param openTime  openTime
     * @param closeTime closeTime
     */
    private void setCloseTimeViews(String openTime, String closeTime) {
        // With no close time yet the end label is left as it is.
        if (TextUtils.isEmpty(closeTime)) {
            return;
        }

        String tmpStr;
        // A zero or negative difference puts the close time on the next day, so equal times such
        // as 08:00 and 08:00 give zero and show the next-day label. Without an open time the close
        // time is shown as is.
        if (!TextUtils.isEmpty(openTime) && DateUtils.getDiffSeconds(closeTime, openTime, "HH:mm") <= 0) {
            //間日閉鎖時間
            tmpStr = getString(R.string.next_day_placeholder, closeTime);
        } else {
            tmpStr = closeTime;
        }
        binding.tvEndTime3210SetAppoint.setText(tmpStr);
    }

    /**
     * 根据打开时间和关闭时间计算开启时长
     */
    private void setModelStartLen() {
        if (TextUtils.isEmpty(mOpenStartTime) || TextUtils.isEmpty(mCloseStartTime) || mData == null) {
            return;
        }
        // The interval comes from Activity8613ViewModel's static helper and is stored as a string,
        // which setViews later parses back with Integer.parseInt.
        long len = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenStartTime, mCloseStartTime);
        mData.setStartDuration(String.valueOf(len));
    }

    /**
     * 设置界面各控件的值
     */
    private void setViews() {
        if (mData != null) {
            isAdd = false;
            binding.tvOpenTime3210SetAppoint.setText(mData.getOpenTime());
            binding.tvWeek3210SetAppoint.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            mOpenStartTime = mData.getOpenTime();
            String len = mData.getStartDuration();
            int iLen = Integer.parseInt(len);
            // The stored duration is parsed as a whole number and divided by 60 before being
            // passed as minutes; e.g. "5400" is passed as 90.0.
            mCloseStartTime = DateUtils.getTimeAfterMinutes(mOpenStartTime, ((float) iLen) / 60);
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
        } else {
            isAdd = true;
            // Add mode sets up a fresh bean with the delete button hidden, enabled flag "1",
            // number "-1" as the new-timer marker and a starting duration of "0.5". The pickers
            // replace the duration once both times are chosen.
            mData = new AppointmentTimingBean();
            binding.tvDelete3210SetAppoint.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
            mData.setStartDuration("0.5");
        }

    }

    /**
     * 判断定时是否冲突
     *
     * @param subClass 定时
     * @param isAdd    是否为新增定时
     * @return b 是否冲突
     */
    public boolean filterTiming(AppointmentTimingBean subClass, boolean isAdd) {
        // Conflicts are checked only against the cached settings; with no cache or no timers there
        // is nothing to clash with and the save goes ahead.
        Device3211SettingsBean cacheSettingsBean = mViewModel.getSettingsLiveData().getValue();
        if (cacheSettingsBean == null) {
            return false;
        }
        List<AppointmentTimingBean> mSub = cacheSettingsBean.getSub();
        if (isEmpty(mSub)) {
            return false;
        }
        //选中的星期数组
        int[] selectedWeeks = ScheduleUtils.parseWeekBits(subClass.getWeek());
        // An empty week with no bits set is widened to every day, both here and for each existing
        // timer, so a one-off timer clashes with an overlapping time on any day.
        if (ScheduleUtils.reversedBitsToValue(selectedWeeks) == 0) {
            selectedWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (AppointmentTimingBean subTmp : mSub) {
            // When editing, the timer's own cached copy is skipped by number so it cannot conflict
            // with itself; in add mode nothing is skipped.
            if (!isAdd && subTmp.getNumber().equals(subClass.getNumber())) {
                continue;
            }
            //选中的星期数组
            int[] weeks = ScheduleUtils.parseWeekBits(subTmp.getWeek());
            if (ScheduleUtils.reversedBitsToValue(weeks) == 0) {
                weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            // Days are compared position by position; the first shared day whose time ranges
            // overlap shows the conflict dialog and returns true, which blocks the save in
            // saveAppoint.
            for (int j = 0; j < weeks.length; j++) {
                if (weeks[j] == 1) {
                    if (selectedWeeks[j] == 1) {
                        if (ScheduleUtils.isTimeRangeOverlap(subTmp.getOpenTime(), subTmp.getEndTime(), subClass.getOpenTime(), subClass.getEndTime())) {
                            showTimingLimitDialog(subTmp.getNumber(), mSub);
                            return true;
                        }

                    }
                }
            }
        }
        return false;
    }

    private void showTimingLimitDialog(String number, List<AppointmentTimingBean> list) {
        if (isEmpty(list)) {
            return;
        }
        // Turns the stored number into its 1-based position in the list for the message. With no
        // match, the raw number is shown.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNumber().equals(number)) {
                number = String.valueOf(i + 1);
                break;
            }
        }

        String finalNumber = number;
        // Confirming leaves the editor through backSelf without saving the pending changes.
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setMessage(getString(R.string.timing_conflict_tips, finalNumber))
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
                }).show();
    }

    /**
     * 删除定时
     *
     * @param number 定时编号
     */
    public void deleteAppoint(String number) {
        BaseActivity activity = (BaseActivity) getActivity();

        // The request is bound until the fragment's DESTROY event, so a reply arriving after that
        // is not handled here.
        mViewModel.getNetworkService()
                .deleteSeyySub(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        // Only a return code of 0 counts as success; any other code falls through
                        // with nothing done here.
                        if (jsonObjectDataResponse != null && jsonObjectDataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Once the success toast is dismissed, the device data is
                                    // requested again and then the fragment closes.
                                    mViewModel.querySeyyEquipment();
                                    backSelf();
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked; the returned bits replace both
        // the week label and the bean's week string.
        if (requestCode == REQUEST_CODE_3210_SET_APPOINT && data != null) {
            int[] weeks = data.getIntArrayExtra("weekRepetionArray");
            binding.tvWeek3210SetAppoint.setText(ScheduleUtils.buildWeekdaysText(weeks));
            mData.setWeek(ScheduleUtils.weekBitsToString(weeks));
        }
    }
}

/*
 * Edits one feeding schedule entry (open time, feed frequency and weekday repetition) for the left
 * or right compartment of a device, then adds, modifies or deletes it on the server. newFragment
 * packs an optional existing entry and the compartment type into arguments. initData unpacks them,
 * builds the pickers, binds the activity-scoped view model and fills the form, or creates a blank
 * entry numbered "-1" when there is none. Pickers and the repetition dialog write both the visible
 * labels and mData. Saving checks the labels and then looks for overlaps with the cached settings.
 * After any successful request the settings are queried again and the fragment removes itself.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.feed;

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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cFeedSetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description (8686 喂食机表字设置页)
 */
@SuppressLint("NonConstantResourceId")
public class Device8686FeedSetAppointFragment extends BaseFragment<FragmentDevice8621cFeedSetAppointBinding> {

    /**
     * Last time chosen in the time picker, used as the picker's start date when it reopens. It
     * starts at the current time, not at the entry's stored open time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private TimePickerView mTpvDailyAdd; // 时间选择器

    private OptionsPickerView mOpvFeedFreq; //喂食频率选择器
    /**
     * Filled with 1..31 in initPickView, so picker index 0 maps to frequency 1 and index 30 to 31.
     */
    private List<Integer> mFeedFreqList = new ArrayList<>(); //喂食频率数据集合

    /**
     * Passed to readyGoForResult for the custom weekday page and matched again in
     * onActivityResult.
     */
    private static final int DEVICE_8621_TIME_SETTINGS_REQUEST_CODE = 0x8623;

    private static final String DEVICE_8621C_SET_APPOINT_ARG = "device_8621C_set_appoint_arg";
    private static final String ARG_8686_LEFT_RIGHT_TYPE = "ARG_8686_LEFT_RIGHT_TYPE";
    private Activity8686ViewModel mViewModel;

    /**
     * Entry being edited, changed in place by every picker and dialog. A number of "-1" marks an
     * entry that does not yet exist on the server.
     */
    private Device8621SettingsBean.BleyBean mData;
    /**
     * 0 selects the left list (getlFeed) everywhere in this class; any other value selects the
     * right list (getrFeed).
     */
    private int mLeftRightType;
    private boolean isAdd;

    /**
     * data may be null to open the form for a new entry; doInitView then creates the blank entry.
     */
    public static Device8686FeedSetAppointFragment newFragment(Device8621SettingsBean.BleyBean data, int leftOrRightType) {
        Device8686FeedSetAppointFragment fragment = new Device8686FeedSetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(DEVICE_8621C_SET_APPOINT_ARG, data);
        args.putInt(ARG_8686_LEFT_RIGHT_TYPE, leftOrRightType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments, mData stays null and mLeftRightType stays 0, so the form opens as a
        // new left-compartment entry.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(DEVICE_8621C_SET_APPOINT_ARG);
            mLeftRightType = getArguments().getInt(ARG_8686_LEFT_RIGHT_TYPE);
        }
        // The pickers only read mData from their selection callbacks, which fire after user
        // action. By then doInitView has made sure mData is non-null.
        initPickView();

        initViewModel();

        doInitView();

    }

    private void doInitView() {
        if (mData != null) {
            // If the week text fails to parse, the open time label is already set but the
            // frequency label is skipped and keeps its layout default.
            try {
                binding.tv8621TimingOpenTime.setText(mData.getOpenTime());
                binding.tv8621TimingWeek.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
                binding.tv8621TimingFeedFreq.setText(String.valueOf(mData.getFrequency()));
            } catch (NumberFormatException e) {
                // 星期数据格式不正确时保持默认显示
            }

        } else {
            // Blank entry for the add path. Delete is hidden because nothing exists on the server
            // yet, the entry starts enabled ("1"), and "-1" is the number saveAppoint checks to
            // choose add over modify.
            mData = new Device8621SettingsBean.BleyBean();
            binding.tv8621TimingDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");

        }
    }

    private void initViewModel() {
        // Scoped to the host activity, so the device id, network service and cached settings are
        // shared with the activity and its other fragments.
        mViewModel = new ViewModelProvider(activity).get(Activity8686ViewModel.class);
    }

    @Override
    public void initView() {

    }

    @Override
    public FragmentDevice8621cFeedSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cFeedSetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {

        rxClickById(binding.iv8621cFeedSetAppointBack)
                .subscribe(unit -> ScheduleUtils.removeFragmentWithAnimation(Device8686FeedSetAppointFragment.this));
        rxClickById(binding.tv8621cFeedSetAppointSave)
                .subscribe(unit -> saveAppoint());
        rxClickById(binding.tv8621TimingDelete)
                .subscribe(unit -> deleteTimeBley(mData.getNumber(), mLeftRightType));
        rxClickById(binding.rl8621TimingOpenTime)
                .subscribe(unit -> {
                    // Reopens the picker at the previously selected time instead of resetting it.
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });
        rxClickById(binding.rl8621TimingFeedFreq)
                .subscribe(unit -> {
                    mOpvFeedFreq.show();
                });
        rxClickById(binding.rl8621TimingWeek)
                .subscribe(unit -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                        .setDismissOnClick(true)
                        .setListener((dialog, optionView) -> {
                            int optionViewId = optionView.getId();
                            // "Once" option: all seven bits are zero, so the stored week value is
                            // 0, which filterTiming treats as every day when checking overlaps.
                            if (optionViewId == R.id.bt_select_repetion_one) {
                                int[] weeks = {0, 0, 0, 0, 0, 0, 0};
                                binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(weeks));
                                mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                            } else if (optionViewId == R.id.bt_select_repetion_every_day) {
                                int[] weeks = {1, 1, 1, 1, 1, 1, 1};
                                binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(weeks));
                                mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                            } else if (optionViewId == R.id.bt_select_repetion_customize) {
                                Bundle bundle = new Bundle();
                                //把重复星期的二进制传回给自定义页面
                                bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8621_TIME_SETTINGS_REQUEST_CODE, bundle);
                            } else if (optionViewId == R.id.bt_select_repetion_cancel) {
                                dialog.dismiss();
                            }
                        }).show());
    }

    private void initPickView() {
        // The type flags show only the hour and minute wheels. A pick of 7:05 is formatted as
        // "07:05" and stored in both the label and mData.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String timeStr = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621TimingOpenTime.setText(timeStr);
            mData.setOpenTime(timeStr);
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        for (int i = 1; i <= 31; i++) {
            mFeedFreqList.add(i);
        }
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the wheel index, so index 4 gives frequency 5.
                int feedFreq = mFeedFreqList.get(options1);
                binding.tv8621TimingFeedFreq.setText(String.valueOf(feedFreq));
                mData.setFrequency(feedFreq);
            }
        }).isAlphaGradient(true).build();

        mOpvFeedFreq.setPicker(mFeedFreqList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The custom page's week array goes through the same bits-to-string conversion as the
        // preset "once" and "every day" options.
        if (requestCode == DEVICE_8621_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] weeks = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(weeks));
            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
        }
    }

    @Override
    public void onBack() {
        // Same removal as the back icon, so the hardware back key and the icon behave alike.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true routes the back key to onBack.
        return true;
    }

    /**
     * 判断当前选的时间,喂食频率,重复星期是否有值
     */
    private boolean isAllSelectSettings() {
        String noSelect = getString(R.string.settings_please_select);
        // Checks the displayed labels, not mData. Any label still showing the "please select"
        // placeholder counts as unset and blocks saving with a toast.
        if (noSelect.equals(binding.tv8621TimingOpenTime.getText().toString()) ||
                noSelect.equals(binding.tv8621TimingFeedFreq.getText().toString()) ||
                noSelect.equals(binding.tv8621TimingWeek.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        } else {
            return true;
        }
    }

    private void saveAppoint() {
        if (isAllSelectSettings()) {
            // Chooses add or modify from the "-1" number sentinel set in doInitView.
            boolean isAdd = "-1".equals(mData.getNumber());
            // filterTiming returns true when it found a conflict and already showed the dialog, so
            // no request is sent.
            if (!filterTiming(mData, isAdd)) {
                updateBlbyFeedSub(mData, isAdd);
            }

        }
    }

    public void updateBlbyFeedSub(Device8621SettingsBean.BleyBean timeBley, boolean isAdd) {
        if (isAdd) {
            addBlbyFeedSub(timeBley);
        } else {
            modifyBlbyFeedSub(timeBley);
        }
    }

    /**
     * 删除一个闹钟
     *
     * @param leftRightType 左右舱 0-左 1-右
     */
    public void deleteTimeBley(String number, int leftRightType) {
        // On a zero retCode a toast dialog is shown, and when it finishes the settings are queried
        // again and the fragment leaves. A non-zero retCode shows nothing here.
        mViewModel.getNetworkService().deleteFeedSub(mViewModel.getDeviceId(), number, leftRightType, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        if (jsonObjectDataResponse != null && jsonObjectDataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, (dialog) -> {
                                mViewModel.queryBlblEquipment();
                                ScheduleUtils.removeFragmentWithAnimation(Device8686FeedSetAppointFragment.this);
                            });
                        }
                    }
                });
    }

    /**
     * 添加一个喂食定时
     */
    public void addBlbyFeedSub(Device8621SettingsBean.BleyBean timeBley) {
        // The same updateBlblFeedSub endpoint serves add and modify. Type "0" marks an add, while
        // modifyBlbyFeedSub sends "1" and the existing number.
        Map<String, Object> para = new HashMap<>(7);
        para.put("id", mViewModel.getDeviceId());
        para.put("leftRightType", mLeftRightType);
        para.put("type", "0");
        para.put("isOpen", timeBley.getIsOpen());
        para.put("frequency", timeBley.getFrequency());
        para.put("openTime", timeBley.getOpenTime());
        para.put("week", timeBley.getWeek());

        // Queries the device's current lists from the server, so the new number is based on fresh
        // data rather than the cached LiveData.
        mViewModel.getNetworkService().queryBlblEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        Device8686SettingsBean deviceSettings = response.getResult();
                        // 查询最新闹钟number 并加1
                        List<Device8621SettingsBean.BleyBean> deviceFeedSubList;
                        String latestNumber;
                        if (mLeftRightType == 0) {
                            deviceFeedSubList = deviceSettings.getlFeed();
                        } else {
                            deviceFeedSubList = deviceSettings.getrFeed();
                        }

                        // Empty list: the first entry gets number "0". Otherwise the list is
                        // sorted ascending by numeric number and the new number is the highest
                        // plus one; numbers "0", "2", "1" sort to 0, 1, 2 and give "3".
                        if (isEmpty(deviceFeedSubList)) {
                            latestNumber = "0";
                        } else {
                            Collections.sort(deviceFeedSubList, (lhs, rhs)
                                    -> Integer.valueOf(Integer.parseInt(lhs.getNumber()))
                                    .compareTo(Integer.parseInt(rhs.getNumber())));
                            latestNumber = String.valueOf(Integer.parseInt(deviceFeedSubList.get(deviceFeedSubList.size() - 1).getNumber()) + 1);
                        }
                        para.put("number", latestNumber);
                        return mViewModel.getNetworkService().updateBlblFeedSub(para, getHttpRequestTag());
                    } else {
                        // A failed query becomes a synthetic response with retCode -1, so both
                        // branches emit the same type and onSuccess simply skips the success
                        // dialog.
                        DataResponse<JSONObject> httpResp = new DataResponse<>();
                        httpResp.setRetCode(-1);
                        return Observable.just(httpResp);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true,
                        getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        if (jsonObjectDataResponse != null && jsonObjectDataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, (dialog) -> {
                                mViewModel.queryBlblEquipment();
                                ScheduleUtils.removeFragmentWithAnimation(Device8686FeedSetAppointFragment.this);
                            });
                        }
                    }
                });
    }

    /**
     * 修改一个闹钟
     */
    public void modifyBlbyFeedSub(Device8621SettingsBean.BleyBean timeBley) {

        // Includes the existing number so the server updates that entry instead of creating one.
        Map<String, Object> para = new HashMap<>(7);
        para.put("id", mViewModel.getDeviceId());
        para.put("leftRightType", mLeftRightType);
        para.put("type", "1");
        para.put("isOpen", timeBley.getIsOpen());
        para.put("frequency", timeBley.getFrequency());
        para.put("openTime", timeBley.getOpenTime());
        para.put("week", timeBley.getWeek());
        para.put("number", timeBley.getNumber());
        mViewModel.getNetworkService().updateBlblFeedSub(para, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true,
                        getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> resp) {
                        if (resp != null && resp.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH, (dialog) -> {
                                mViewModel.queryBlblEquipment();
                                ScheduleUtils.removeFragmentWithAnimation(Device8686FeedSetAppointFragment.this);
                            });
                        }
                    }
                });
    }

    /**
     * 检查与已有定时是否时间重叠, 重叠时提示并返回true
     */
    public boolean filterTiming(Device8621SettingsBean.BleyBean newTiming, boolean isAdd) {
        // Uses the cached settings only. With no cached settings or no list for this compartment,
        // no conflict is reported and saving goes ahead.
        Device8686SettingsBean device8683SettingsBean = mViewModel.getSettingsLiveData().getValue();
        if (device8683SettingsBean == null) {
            return false;
        }

        List<Device8621SettingsBean.BleyBean> mListLFeedSub;
        if (mLeftRightType == 0) {
            mListLFeedSub = device8683SettingsBean.getlFeed();
        } else {
            mListLFeedSub = device8683SettingsBean.getrFeed();
        }
        if (mListLFeedSub == null) {
            return false;
        } else {
            // Iterates a copy of the cached list.
            List<Device8621SettingsBean.BleyBean> tempFeedSubList = new ArrayList<>(mListLFeedSub);
            int[] newWeekTiming = ScheduleUtils.parseWeekBits(newTiming.getWeek());
            // A week value of 0 ("once") is treated as all seven days, so a one-time entry
            // conflicts with any entry at an overlapping time.
            if (ScheduleUtils.reversedBitsToValue(newWeekTiming) == 0) {
                newWeekTiming = new int[]{1, 1, 1, 1, 1, 1, 1};
            }

            for (Device8621SettingsBean.BleyBean newFeed8621cSub : tempFeedSubList) {
                // 非新增状态下且与修改的闹钟是同一条就直接跳过以避免与自身重叠
                if (isAdd || !newFeed8621cSub.getNumber().equals(newTiming.getNumber())) {
                    int[] oldWeekTiming = ScheduleUtils.parseWeekBits(newFeed8621cSub.getWeek());
                    if (ScheduleUtils.reversedBitsToValue(oldWeekTiming) == 0) {
                        oldWeekTiming = new int[]{1, 1, 1, 1, 1, 1, 1};
                    }

                    // Only days set in both week arrays matter. The span comparison inside does
                    // not depend on the day, so the first shared day already decides the result.
                    for (int i = 0; i < oldWeekTiming.length; i++) {
                        if (oldWeekTiming[i] == 1 && newWeekTiming[i] == 1) {
                            // Duration comes from frequency × 25 / 60 with integer division,
                            // raised to at least 1. Frequency 2 gives 50 / 60 = 0, so 1; frequency
                            // 5 gives 2; frequency 31 gives 12. The value is passed to getTimeSpan
                            // with the open time.
                            int oldFeedFreq = newFeed8621cSub.getFrequency() * 25 / 60; // 由已有定时的喂食频率计算喂食时长
                            oldFeedFreq = (oldFeedFreq == 0) ? (oldFeedFreq + 1) : oldFeedFreq; // 保证喂食时长至少为1
                            String[] oldDataFeedTime = ScheduleUtils.getTimeSpan(newFeed8621cSub.getOpenTime(), oldFeedFreq);

                            // 新定时使用自身喂食频率计算喂食时长和时间段
                            int newFeedFreq = newTiming.getFrequency() * 25 / 60;
                            newFeedFreq = (newFeedFreq == 0) ? (newFeedFreq + 1) : newFeedFreq;
                            String[] newDataFeedTime = ScheduleUtils.getTimeSpan(newTiming.getOpenTime(), newFeedFreq);

                            // A span that getTimeSpan returns as null is never counted as
                            // overlapping.
                            if (oldDataFeedTime != null && newDataFeedTime != null &&
                                    ScheduleUtils.isTimeRangeOverlap(oldDataFeedTime[0], oldDataFeedTime[1],
                                            newDataFeedTime[0], newDataFeedTime[1])) {
                                // Reports the conflicting entry's number and returns true at the
                                // first overlap found.
                                showTimingLimitDialog(newFeed8621cSub.getNumber(), tempFeedSubList);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private void showTimingLimitDialog(String number, List<Device8621SettingsBean.BleyBean> result) {
        // Without cached settings or with an empty list no dialog appears, yet filterTiming has
        // still returned true, so nothing is saved.
        Object tempSettings = mViewModel.getSettingsLiveData().getValue();
        if (tempSettings == null || isEmpty(result)) {
            return;
        }

        // Turns the stored number into a 1-based position in the list as held. Numbers [0, 3, 5]
        // with conflict "3" show "2"; if no entry matches, the raw number is shown.
        String actualNumber = number;
        // 找出具体的数据序号
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getNumber().equals(number)) {
                actualNumber = String.valueOf(i + 1);
            }
        }

        // Only a confirm action is offered, because the cancel text is empty. Confirming calls
        // onBack, which leaves the form without saving the edits.
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setMessage(getString(R.string.timing_conflict_tips, actualNumber))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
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

}

/*
 * Edits one scheduled feeding entry for one side of a feeder, or creates a new entry when no entry
 * is passed in. The time picker, the frequency picker and the repetition dialog each write both to
 * the screen and to mData. Saving first checks that every field was chosen. It then checks the
 * entry against the side's cached list in the activity-scoped ViewModel for overlapping times, and
 * only then sends an add or modify request. Add, modify and delete each end, on success, with a
 * toast dialog whose dismissal reloads the ViewModel's settings and removes this fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.feed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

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
 * 功能描述：远程给喂食器设置预约喂食设置
 */
@SuppressLint("NonConstantResourceId")
public class Device8689wFeedSetAppointFragment extends BaseFragment<FragmentDevice8621cFeedSetAppointBinding> {

    /**
     * Key for the Parcelable entry. When it is absent, initData leaves mData null and doInitView
     * sets up a new entry.
     */
    private static final String DEVICE_8621C_SET_APPOINT_ARG = "device_8621C_set_appoint_arg";
    /**
     * Key for the side. 0 selects the left list (getlFeed), and any other value selects the right
     * list (getrFeed).
     */
    private static final String ARG_8686_LEFT_RIGHT_TYPE = "ARG_8686_LEFT_RIGHT_TYPE";
    /**
     * Request code for the weekly repetition screen; onActivityResult matches results on it.
     */
    private static final int DEVICE_8621_TIME_SETTINGS_REQUEST_CODE = 34339;
    private boolean isAdd;
    /**
     * The entry being edited. After doInitView it is never null, and the pickers, dialog and save
     * path all read and write it. A number of "-1" marks an entry not yet on the server.
     */
    private Device8621SettingsBean.BleyBean mData;
    /**
     * Obtained from the host activity, so it shares the device id, the network service and the
     * cached settings LiveData with the activity.
     */
    private Activity8689wViewModel mViewModel;
    /**
     * Holds the last picked time and presets the time picker when it reopens. It starts at the
     * current time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**时间选择器*/
    private TimePickerView mTpvDailyAdd;
    /** 1-31 喂食频率选项*/
    private List<Integer> mFeedFreqList = new ArrayList<>();
    /** 喂食频率选择器*/
    private OptionsPickerView mOpvFeedFreq;
    /**
     * Falls back to 0 (left) when the argument is missing, since Bundle.getInt defaults to 0.
     */
    private int mLeftRightType;
    @Override
    public FragmentDevice8621cFeedSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching, because the fragment manager adds the returned root view
        // itself.
        return FragmentDevice8621cFeedSetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        // No title bar id is given; the layout's own back arrow is wired in setListener.
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // With no arguments, mData stays null and the side stays 0, so the new-entry path runs.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(DEVICE_8621C_SET_APPOINT_ARG);
            mLeftRightType=getArguments().getInt(ARG_8686_LEFT_RIGHT_TYPE);
        }
        // The pickers are built before doInitView. Their callbacks write into mData, which
        // doInitView makes non-null before any click can reach them.
        initPickView();
        initViewModel();
        doInitView();
    }

    private void doInitView() {
        if (mData != null) {
            // If any of these calls throws NumberFormatException, the remaining views keep their
            // layout text. The passed entry is still kept for editing.
            try {
                binding.tv8621TimingOpenTime.setText(mData.getOpenTime());
                binding.tv8621TimingWeek.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
                binding.tv8621TimingFeedFreq.setText(String.valueOf(mData.getFrequency()));
            } catch (NumberFormatException e) {
            }
        } else {
            // A new entry leaves time, frequency and week unset. Their views keep the layout text,
            // which isAllSelectSettings compares with the please-select string before saving.
            mData = new Device8621SettingsBean.BleyBean();
            binding.tv8621TimingDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            // saveAppoint reads this marker to choose add over modify, and addBlbyFeedSub later
            // replaces it with a server-derived number.
            mData.setNumber("-1");
        }
    }

    private void initPickView() {
        // Stores the chosen date for the next opening and formats it as 24-hour "HH:mm" (for
        // example 7:05 pm becomes "19:05"). The result goes into the view and into mData.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String time = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621TimingOpenTime.setText(time);
            mData.setOpenTime(time);
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // The list holds 1..31 in order, so picker index i stands for frequency i + 1.
        for (int i = 1; i <= 31; i++) {
            mFeedFreqList.add(i);
        }
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the zero-based index, so index 0 gives 1 and index 30 gives 31.
                int feedFreq = mFeedFreqList.get(options1);
                binding.tv8621TimingFeedFreq.setText(String.valueOf(feedFreq));
                mData.setFrequency(feedFreq);
            }
        }).isAlphaGradient(true).build();
        mOpvFeedFreq.setPicker(mFeedFreqList);
    }

    private void initViewModel() {
        // Scoped to the activity rather than this fragment, so refreshes made here are seen by the
        // screen this fragment returns to.
        mViewModel = new ViewModelProvider(activity).get(Activity8689wViewModel.class);
    }


    @Override
    public void initView() {

    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Leaving by the back arrow discards any unsaved changes in mData.
        rxClickById(binding.iv8621cFeedSetAppointBack).subscribe(o ->
                ScheduleUtils.removeFragmentWithAnimation(this));

        rxClickById(binding.tv8621cFeedSetAppointSave).subscribe(o ->
                saveAppoint());

        // Sends the current entry number. For a new entry the delete view is hidden, so "-1"
        // cannot be sent from here.
        rxClickById(binding.tv8621TimingDelete).subscribe(o ->
                deleteTimeBley(mData.getNumber(), mLeftRightType));

        rxClickById(binding.rl8621TimingOpenTime).subscribe(o -> {
            // Reopens at the last picked time. Until a time is picked, this is the moment the
            // fragment was created.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(binding.rl8621TimingFeedFreq).subscribe(o ->
                mOpvFeedFreq.show());
        rxClickById(binding.rl8621TimingWeek).subscribe(o -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                    .setDismissOnClick(true)
                    .setListener((dialog, v) -> {
                        int id = v.getId();
                        // "Once" stores the week built from all-zero bits. filterTiming treats a
                        // zero week as every day when it checks for overlap.
                        if (id == R.id.bt_select_repetion_one) {
                            int[] weekSelect = {0, 0, 0, 0, 0, 0, 0};
                            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(weekSelect));
                            // The bits go through reversedBitsToValue and then toWeekString to
                            // form the stored week string. String.valueOf on that String returns
                            // it unchanged.
                            int reverse = ScheduleUtils.reversedBitsToValue(weekSelect);
                            String weekNum = ScheduleUtils.toWeekString(reverse);
                            mData.setWeek(String.valueOf(weekNum));
                        } else if (id == R.id.bt_select_repetion_every_day) {
                            int[] weekSelect = {1, 1, 1, 1, 1, 1, 1};
                            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(weekSelect));
                            int reverse = ScheduleUtils.reversedBitsToValue(weekSelect);
                            String weekNum = ScheduleUtils.toWeekString(reverse);
                            mData.setWeek(String.valueOf(weekNum));
                        } else if (id == R.id.bt_select_repetion_customize) {
                            Bundle bundle = new Bundle();
                            // Passes the current week bits under "slectWeeks" so the repetition
                            // screen can show them. The chosen bits return through
                            // onActivityResult.
                            bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8621_TIME_SETTINGS_REQUEST_CODE, bundle);
                        } else if (id == R.id.bt_select_repetion_cancel) {
                            dialog.dismiss();
                        }
                    }).show();
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from that screen that carries data updates the
        // week.
        if (requestCode == DEVICE_8621_TIME_SETTINGS_REQUEST_CODE) {
            if (data != null) {
                // Runs the same bits-to-string conversion as the dialog's fixed choices.
                int[] weekSelect = data.getIntArrayExtra("weekRepetionArray");
                binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(weekSelect));
                int reverse = ScheduleUtils.reversedBitsToValue(weekSelect);
                String weekNum = ScheduleUtils.toWeekString(reverse);
                mData.setWeek(String.valueOf(weekNum));
            }
        }
    }


    /**
     * Checks the displayed texts rather than mData. Any of the three views still showing the
     * please-select string blocks saving and shows a toast.
     */
    private boolean isAllSelectSettings() {
        String pleaseSelect = getString(R.string.settings_please_select);
        if (pleaseSelect.equals(binding.tv8621TimingOpenTime.getText().toString())
                || pleaseSelect.equals(binding.tv8621TimingFeedFreq.getText().toString())
                || pleaseSelect.equals(binding.tv8621TimingWeek.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }


    /**
     * 保存预约设置
     */
    private void saveAppoint() {
        if (!isAllSelectSettings()) {
            return;
        }
        // The local flag comes only from the "-1" marker.
        boolean isAdd = "-1".equals(mData.getNumber());
        /** 对时间排重 */
        if (filterTiming(mData, isAdd)) {
            return;
        }
        updateBlbyFeedSub(mData, isAdd);
    }


    /**
     * Rewrites the conflicting entry number as its 1-based position in list for the message; a
     * number missing from the list is shown as is. For example, numbers ["3","5","8"] with "5"
     * give "2".
     */
    private void showTimingLimitDialog(String limitFeeSub,List<Device8621SettingsBean.BleyBean> list) {
        Device8686SettingsBean settings = mViewModel.getSettingsLiveData().getValue();
        if (settings == null || BaseFragment.isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNumber().equals(limitFeeSub)) {
               limitFeeSub = String.valueOf(i+1);
               break;
            }
        }
        // Confirm leaves the screen and drops the unsaved edit. The empty cancel text leaves
        // confirm as the visible choice.
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setMessage(getString(R.string.timing_conflict_tips,limitFeeSub))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        onBack();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * 发起添加预约请求
     */
    public void addBlbyFeedSub(Device8621SettingsBean.BleyBean feedSub) {
        Map<String, Object> param = new HashMap<>(7);
        param.put("id", mViewModel.getDeviceId());
        param.put("leftRightType", mLeftRightType);
        param.put("type", "0");//0：添加，1：修改
        param.put("isOpen", feedSub.getIsOpen());
        param.put("frequency", feedSub.getFrequency());
        param.put("openTime", feedSub.getOpenTime());
        param.put("week", feedSub.getWeek());

        // Fetches fresh settings from the server instead of the cached ones, so the new number is
        // based on the current list. Only when that query returns retCode 0 is the add request
        // sent.
        mViewModel.getNetworkService().queryBlbjEquipment(mViewModel.getDeviceId(), getHttpRequestTag()).flatMap(rootDataRes -> {
            if (rootDataRes.getRetCode() == 0) {
                Device8686SettingsBean settings = rootDataRes.getResult();
                String number = "0";
                List<Device8621SettingsBean.BleyBean> bleyFeeSub = null;
                if(mLeftRightType==0){
                    bleyFeeSub= settings.getlFeed();
                }else{
                    bleyFeeSub=  settings.getrFeed();
                }
                if (!BaseFragment.isEmpty(bleyFeeSub)) {
                    // Sorts numerically so "10" comes after "9". A non-numeric number makes
                    // parseInt throw inside flatMap, which RxJava delivers as an error instead of
                    // a request.
                    Collections.sort(bleyFeeSub, (s, t1) ->
                            Integer.valueOf(Integer.parseInt(s.getNumber()))
                                    .compareTo(Integer.parseInt(t1.getNumber())));
                    // The new number is the largest existing number plus 1, or "0" for an empty
                    // list. For example, "0", "2" and "5" give "6".
                    number = String.valueOf(Integer.parseInt(bleyFeeSub.get(bleyFeeSub.size() - 1).getNumber()) + 1);
                }
                param.put("number",number);
                return mViewModel.getNetworkService().updateFeedSub2(param, getHttpRequestTag());
            } else {
               // A failed query becomes a synthetic response with retCode -1, so onSuccess shows
               // nothing and the fragment stays open.
               DataResponse<JSONObject> rootBeans = new DataResponse<>();
               rootBeans.setRetCode(-1);
               return  Observable.just(rootBeans);
            }
        }).compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Only retCode 0 shows the success dialog; other codes leave the screen as
                        // it is.
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // Reloads the shared settings first, so the list
                                            // screen and later filterTiming calls see the new
                                            // entry. Then this fragment is removed.
                                            mViewModel.queryBlbjEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8689wFeedSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 发起修改预约请求
     */
    public void modifyBlbyFeedSub(Device8621SettingsBean.BleyBean feedSub) {
        Map<String, Object> param = new HashMap<>(7);
        param.put("id", mViewModel.getDeviceId());
        param.put("leftRightType", mLeftRightType);
        param.put("type", "1");//0：添加，1：修改
        param.put("isOpen", feedSub.getIsOpen());
        param.put("frequency", feedSub.getFrequency());
        param.put("openTime", feedSub.getOpenTime());
        param.put("week", feedSub.getWeek());
        // Unlike add, modify keeps the entry's existing number and sends updateFeedSub2 directly,
        // without querying first.
        param.put("number", feedSub.getNumber());

        mViewModel.getNetworkService().updateFeedSub2(param, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            mViewModel.queryBlbjEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8689wFeedSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * feedSubs is the entry number to delete on the chosen side of this device.
     */
    public void deleteTimeBley(String feedSubs, int leftRightType) {
        mViewModel.getNetworkService().deleteBlbjFeedSub(mViewModel.getDeviceId(),feedSubs, leftRightType, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            mViewModel.queryBlbjEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8689wFeedSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * isAdd comes from saveAppoint's "-1" check.
     */
    public void updateBlbyFeedSub(Device8621SettingsBean.BleyBean feedSub, boolean isAdd) {
        if (isAdd) {
            addBlbyFeedSub(feedSub);
        } else {
            modifyBlbyFeedSub(feedSub);
        }
    }

    /**
     * 对时间重复判断，返回true不允许覆盖
     */
    public boolean filterTiming(Device8621SettingsBean.BleyBean bleyFeeSub, boolean isAdd) {
        // Checks only the cached settings. With none cached, no conflict is reported and saving
        // goes ahead.
        Device8686SettingsBean settings = mViewModel.getSettingsLiveData().getValue();
        if (settings == null) {
            return false;
        }
        // A missing list for the chosen side also reports no conflict.
        if(mLeftRightType==0&&settings.getlFeed() == null){
            return false;
        }
        if(mLeftRightType==1&&settings.getrFeed() == null){
            return false;
        }
        List<Device8621SettingsBean.BleyBean> bleyFeeSubs =null;
       if(mLeftRightType==0){
           bleyFeeSubs = settings.getlFeed();
       }else{
           bleyFeeSubs = settings.getrFeed();
       }
        if (bleyFeeSubs!= null) {
            // Iterates a copy of the list, and the same copy is passed to showTimingLimitDialog
            // for numbering.
            List<Device8621SettingsBean.BleyBean> bleyFeeSubsCopy = new ArrayList<>(bleyFeeSubs);
            int[] sourceWeekBits = ScheduleUtils.parseWeekBits(bleyFeeSub.getWeek());
            // A week with no bits set (a one-time entry) counts as all seven days, so it is
            // checked against entries on any day.
            if (ScheduleUtils.reversedBitsToValue(sourceWeekBits) == 0) {
                sourceWeekBits = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (Device8621SettingsBean.BleyBean bleyFeeSubei : bleyFeeSubsCopy) {
                //判断是否是修改
                if (!isAdd && bleyFeeSubei.getNumber().equals(bleyFeeSub.getNumber())) {
                    continue;
                }
                //获取周重复是否有一样的
                int[] weekBits = ScheduleUtils.parseWeekBits(bleyFeeSubei.getWeek());
                if (ScheduleUtils.reversedBitsToValue(weekBits) == 0) {
                    weekBits = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                // Any shared weekday triggers the time check. The first overlap found shows the
                // dialog and ends the scan.
                for (int i = 0; i < weekBits.length; i++) {
                    if (weekBits[i] == 1 && sourceWeekBits[i] == 1) {
                        // Clear-time estimate is an entry's frequency × 25 / 60 in
                        // integer division, with a floor of 1: frequency 2 gives 50/60 = 0 and is
                        // raised to 1, 3 gives 75/60 = 1, and 31 gives 775/60 = 12. Each span is
                        // passed to getTimeSpan with its own entry's length.
                        int bleClearFeedTime=bleyFeeSubei.getFrequency()*25/60;
                        if(bleClearFeedTime==0){
                            bleClearFeedTime+=1;
                        }
                        int srcClearFeedTime=bleyFeeSub.getFrequency()*25/60;
                        if(srcClearFeedTime==0){
                            srcClearFeedTime+=1;
                        }
                        //周重复有一样的则进行时间判断
                        String[] timeSpan1 = ScheduleUtils.getTimeSpan(bleyFeeSubei.getOpenTime(),bleClearFeedTime);
                        String[] timeSpan2 = ScheduleUtils.getTimeSpan(bleyFeeSub.getOpenTime(),srcClearFeedTime);
                        if (timeSpan1 != null && timeSpan2 != null &&
                                ScheduleUtils.isTimeRangeOverlap(timeSpan1[0], timeSpan1[1], timeSpan2[0], timeSpan2[1])) {
                            // Passes the conflicting entry's number, which the dialog turns into a
                            // list position.
                            showTimingLimitDialog(bleyFeeSubei.getNumber(),bleyFeeSubsCopy);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }



    @Override
    public void onBack() {
        // Both the back key and the conflict dialog's confirm end here, and neither saves
        // anything.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    /**
     * A null feedSub opens the fragment in add mode. leftRightType 0 selects the left list, and
     * any other value selects the right list.
     */
    public static Device8689wFeedSetAppointFragment newFragment(Device8621SettingsBean.BleyBean feedSub,int leftRightType) {
        Device8689wFeedSetAppointFragment fragment = new Device8689wFeedSetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_8621C_SET_APPOINT_ARG, feedSub);
        bundle.putInt(ARG_8686_LEFT_RIGHT_TYPE, leftRightType);
        fragment.setArguments(bundle);
        return fragment;
    }

}

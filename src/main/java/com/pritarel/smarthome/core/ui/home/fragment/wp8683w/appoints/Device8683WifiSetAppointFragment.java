/*
 * Edits one timed pump entry of a device (start time, end time and weekday repeat) and saves it to
 * the server. An argument bean is the entry being edited; without one, setViews creates a new bean
 * whose number "-1" later selects adding over modifying. The two time pickers and the repeat
 * dialog write into mData and the labels, while setModelStartLen keeps mData's start duration in
 * step with mOpenTime and mEndTime. On save, the entry is checked for overlapping times against
 * the other entries in the activity ViewModel's settings. If nothing overlaps, it is sent as an
 * add or a modify request, and on success the device is reloaded and the fragment closes.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.appoints;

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
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683WifiViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Device8683WifiSetAppointFragment extends BaseFragment<FragmentDevice8626SetAppointBinding> {
    /**
     * Request code for the custom weekly repetition screen; onActivityResult acts only on results
     * carrying this code.
     */
    private static final int REQ_CODE_8626_SET_APPOINT = 34342;
    private static final String ARG_8626_SET_APPOINT = "ARG_8626_SET_APPOINT";
    /**
     * The entry being edited. After initData it is never null, because setViews creates a new bean
     * when no argument was given, and the click handlers dereference it freely.
     */
    private AppointmentTimingBean mData;
    private Activity8683WifiViewModel mViewModel;
    /**
     * Times as "HH:mm" strings. setModelStartLen updates the duration only when both are
     * non-empty.
     */
    private String mOpenTime, mEndTime;
    private boolean isAdd;
    /**
     * Hold the hour and minute the pickers open on; setViews fills them from an existing entry and
     * the picker callbacks update them.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    private TimePickerView mTpvDailyAdd;
    private TimePickerView mTpvClosingDate;

    @Override
    public FragmentDevice8626SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626SetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_8626_SET_APPOINT);
        }
        initPickView();
        initViewModel();
        setViews();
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

    private void initViewModel() {
        // Scoped to the activity, so the device id, network service and settings LiveData are
        // shared with the activity and its other fragments.
        mViewModel = new ViewModelProvider(activity).get(Activity8683WifiViewModel.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.iv8626SetAppointBack).subscribe(v -> ScheduleUtils.removeFragmentWithAnimation(this));
        // Save runs in three steps: completeness check, overlap check against the other entries,
        // then add or modify. A number of "-1" is only set by setViews for a new entry.
        rxClickById(binding.tv8626SetAppointSave).subscribe(v -> {
            if (isAllSelectSettings()) {
                boolean isNew=("-1").equals(mData.getNumber());
                if (filterAppoint(mData, isNew)) {
                    return;
                }
                // 时间段没有冲突再判定是否需要重新添加或者更新定时
                updateBleySub(mData,isNew);
            }
        });
        // Sends the current entry number to the delete endpoint.
        rxClickById(binding.tv8626SetAppointTimeDelete).subscribe(v -> deleteTimeBley(mData.getNumber()));
        rxClickById(binding.rl8626SetAppointOpenTime).subscribe(v -> {
            // The picker opens on the last accepted start time, or the current time for a new
            // entry.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(binding.rl8626SetAppointEndTime).subscribe(v -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });
        // "Once" stores all-zero weekday bits and "every day" all ones. "Customize" opens the
        // weekly screen with the current bits, and its answer arrives in onActivityResult. Cancel
        // dismisses the dialog.
        rxClickById(binding.rl8626SetAppointRepeatTime).subscribe(v -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity()).setCancelable(true).setListener((dialog, rootView) -> {
            int id = rootView.getId();
            if (id == R.id.bt_select_repetion_one) {//只响一次
                formatWeeklRepetionArray(new int[]{0, 0, 0, 0, 0, 0, 0});
            } else if (id == R.id.bt_select_repetion_every_day) {//每天
                formatWeeklRepetionArray(new int[]{1, 1, 1, 1, 1, 1, 1});
            } else if (id == R.id.bt_select_repetion_customize) {//自定义周重复
                Bundle bundle = new Bundle();
                bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8626_SET_APPOINT, bundle);
            } else if (id == R.id.bt_select_repetion_cancel) {
                dialog.dismiss();
            }
        }).show());
    }

    // 保存的时候验证数据是否完整
    private boolean isAllSelectSettings() {
        // A label still showing the "please select" prompt means that field was never chosen, so
        // saving stops with a toast.
        String string = getString(R.string.settings_please_select);
        if (string.equals(binding.tv8626SetAppointOpenTime.getText().toString()) || string.equals(binding.tv8626SetAppointEndTime.getText().toString()) || string.equals(binding.tv8626SetAppointRepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    private void formatWeeklRepetionArray(int[] weekRepetionArray) {
        // Stores the bits as mData's week string and shows them as weekday names, keeping model
        // and label in step.
        mData.setWeek(ScheduleUtils.weekBitsToString(weekRepetionArray));
        binding.tv8626SetAppointRepeatTime.setText(SmartHomeUtils.getWeekdayNames(weekRepetionArray));
    }

    private void initPickView() {
        // Picks hour and minute only. A start equal to the stored end is rejected: setEndTimeViews
        // then shows the conflict warning and changes nothing.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            String openTime = DateUtils.formatDate(date, "HH:mm");
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), openTime, "HH:mm") == 0) {
                setEndTimeViews(openTime, mData.getEndTime());
                return;
            }
            mOpenTime = openTime;
            mSelectDate.setTime(date);
            binding.tv8626SetAppointOpenTime.setText(mOpenTime);
            mData.setOpenTime(mOpenTime);
            setEndTimeViews(mOpenTime, mData.getEndTime());
            // Recomputes the duration now that the start may have changed.
            setModelStartLen();
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "HH:mm");
            mSelectClosingDate.setTime(date);
            // The end is stored only when no start is set yet or it differs from the start.
            // setEndTimeViews below warns in the equal case.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(mEndTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(mEndTime);
            }
            setEndTimeViews(mData.getOpenTime(), mEndTime);
            // A rejected end time is not kept, so the duration still follows the stored end time.
            mEndTime = mData.getEndTime();
            setModelStartLen();
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned Intent carries the weekly array, so a screen closed without one leaves
        // the repeat setting unchanged.
        if (requestCode == REQ_CODE_8626_SET_APPOINT && data != null) {
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            formatWeeklRepetionArray(weekRepetionArray);
        }
    }

    /**
     * Passing null creates the fragment in add mode, since setViews then builds a fresh bean.
     */
    public static Device8683WifiSetAppointFragment newFragment(AppointmentTimingBean bean) {
        Device8683WifiSetAppointFragment fragment = new Device8683WifiSetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_8626_SET_APPOINT, bean);
        fragment.setArguments(args);
        return fragment;
    }

    private void setModelStartLen() {
        if (!TextUtils.isEmpty(mOpenTime) && !TextUtils.isEmpty(mEndTime)) {
            if (mData != null) {
                // The interval comes from Activity8613ViewModel's shared calculation and is stored
                // on the bean as a string.
                long len = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenTime, mEndTime);
                mData.setStartDuration(String.valueOf(len));
            }
        }
    }

    private void setViews() {
        if (mData != null) {
            // Edit branch. It expects openTime as "HH:mm" and startDuration as an integer string;
            // otherwise parseInt or the split indexing throws.
            isAdd = false;
            mOpenTime = mData.getOpenTime();
            mEndTime = mData.getEndTime();
            binding.tv8626SetAppointOpenTime.setText(mOpenTime);
            //格式化星期
            if(!TextUtils.isEmpty(mData.getWeek())){
                binding.tv8626SetAppointRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }

            // The end shown is derived from the duration, not from the stored end time. For
            // example, "5400" gives len / 60F = 90.0, which is passed with "08:00" to
            // getTimeAfterMinutes.
            int len = Integer.parseInt(mData.getStartDuration());
            mEndTime = DateUtils.getTimeAfterMinutes(mOpenTime, len / 60F);
            setEndTimeViews(mOpenTime, mEndTime);
            // Hours and minutes are split from "HH:mm" so each picker opens on this entry's times.
            String[] split = mOpenTime.split(":");
            mSelectDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
            mSelectDate.set(Calendar.MINUTE, Integer.parseInt(split[1]));
            split = mEndTime.split(":");
            mSelectClosingDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
            mSelectClosingDate.set(Calendar.MINUTE, Integer.parseInt(split[1]));
        }else{
            // New entry: delete is hidden, the entry starts enabled with isOpen "1", and number
            // "-1" marks it as unsaved for the save handler.
            isAdd=true;
            mData=new AppointmentTimingBean();
            binding.tv8626SetAppointTimeDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
        }
    }

    /**
     * Shows the end label relative to the start. An empty end does nothing, and an end equal to
     * the start shows a warning and leaves the label as it was.
     */
    private void setEndTimeViews(String startTime, String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        if (!TextUtils.isEmpty(startTime)) {
            long diffSeconds = DateUtils.getDiffSeconds(endTime, startTime, "HH:mm");
            if (diffSeconds == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            } else if (diffSeconds <= 0) {
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }
        binding.tv8626SetAppointEndTime.setText(endTime);
    }

    public void deleteTimeBley(String number){
        // Runs on the io and main schedulers with a progress indicator and stops when the fragment
        // is destroyed. A retCode of 0 shows a success dialog whose callback reloads the device
        // and closes this screen.
        mViewModel.getNetworkService().deletePump(mViewModel.getDeviceId(),number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, dialog -> {
                                mViewModel.queryBlbsEquipment();
                                onBack();
                            });
                        }
                    }
                });
    }
    /**
     * Returns true and shows the conflict dialog when the candidate overlaps another entry on a
     * shared weekday. It returns false when there is no conflict or no settings are loaded yet,
     * and only the first conflicting entry is reported.
     */
    public  boolean  filterAppoint(AppointmentTimingBean  appointmentTimingBean,boolean isAdd)
    {
        // 这里我还是需要用到以前的这个定时的字段 关闭的时间和星期
        Device8683WifiSettingsBean value = mViewModel.getSettingsLiveData().getValue();
        if(value!=null&&value.getPump()!=null){
            List<AppointmentTimingBean> pump = value.getPump();
            // Iterates over a copy of the list held in the LiveData value.
            List<AppointmentTimingBean> newList=new ArrayList<>(pump);
            int[] ints = ScheduleUtils.parseWeekBits(appointmentTimingBean.getWeek());
            // An entry with no weekday bits counts as the whole week. For example, a Monday-only
            // candidate and a no-bits entry share Monday, so their times are compared.
            if(ScheduleUtils.reversedBitsToValue(ints)==0){//自动填充选择整周的天数
                ints=new int[]{1,1,1,1,1,1,1};
            }
            for(AppointmentTimingBean bean:newList){
                //如果是新增的话在遍历一下就可以了
                // 如果是修改的话  需要跳过是本我修改的这一条 不然的话肯定是冲突
                if(!isAdd&&bean.getNumber().equals(appointmentTimingBean.getNumber())){
                    continue;
                }
                int[] ints1 = ScheduleUtils.parseWeekBits(bean.getWeek());
                if(ScheduleUtils.reversedBitsToValue(ints1)==0){
                    ints1=new int[]{1,1,1,1,1,1,1};
                }
                for(int i=0;i<ints1.length;i++){
                    // Only days set in both entries matter. The time ranges themselves do not
                    // depend on the day, so any overlap found here decides.
                    if(ints1[i]==1&&ints[i]==1){
                        boolean timeRangeOverlap = ScheduleUtils.isTimeRangeOverlap(bean.getOpenTime(),
                                bean.getEndTime(), appointmentTimingBean.getOpenTime(), appointmentTimingBean.getEndTime());
                        if(timeRangeOverlap){
                            showTimingLimitDialog(bean.getNumber());
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    // 定时时间段冲突的提示框
    private void showTimingLimitDialog(String number) {
        Device8683WifiSettingsBean value = mViewModel.getSettingsLiveData().getValue();
        if(value!=null){
            List<AppointmentTimingBean> pump = value.getPump();
            if(!isEmpty(pump)){
                for(int i=0;i<pump.size();i++){
                    if(pump.get(i).getNumber().equals(number)){
                        number=String.valueOf(i+1);
                        break;
                    }
                }
                // The empty cancel text leaves the confirm button as the way to close the dialog.
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setContent(getString(R.string.timing_conflict_tips,number))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        Device8683WifiSetAppointFragment.this.onBack();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
            }
        }
    }

    // 是否是新增添加
    public  void  updateBleySub(AppointmentTimingBean appoint,boolean isAdd)
    {
        // isAdd is derived from number "-1" in the save handler.
        if(isAdd){
            addBleySub(appoint);
        }else{
            modifyBleySub(appoint);
        }
    }

    public  void   addBleySub(AppointmentTimingBean  appoint)
    {
        // Type "0" sends an add request. The number key is overwritten in the flatMap below with
        // the computed one.
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", mViewModel.getDeviceId());
        map.put("type", "0");
        map.put("number", appoint.getNumber());
        map.put("isOpen", appoint.getIsOpen());
        map.put("endTime", appoint.getEndTime());
        map.put("openTime", appoint.getOpenTime());
        map.put("week", appoint.getWeek());
        // 先查询当前定时，取最大编号加一作为新定时的编号
        mViewModel.getNetworkService().queryWifiSettings(mViewModel.getDeviceId(),getHttpRequestTag()).flatMap(response -> {
            if(response.getRetCode()==0){
                Device8683WifiSettingsBean result = response.getResult();
                List<AppointmentTimingBean> pump = result.getPump();
                String number="0";
                if(!isEmpty(pump)){
                    // Sorts the fetched list in place by numeric value and takes the largest plus
                    // one. For example, numbers 0, 3 and 1 sort to 0, 1, 3, giving "4"; an empty
                    // list gives "0". A non-numeric number throws inside flatMap and reaches
                    // onError.
                    Collections.sort(pump,(o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber()))
                            .compareTo(Integer.parseInt(o2.getNumber())));
                    int number1 = Integer.parseInt(pump.get(pump.size() - 1).getNumber());
                    number=String.valueOf(number1+1);
                }
                map.put("number",number);
                return  mViewModel.getNetworkService().updateBlbsPumpSub(map,getHttpRequestTag());
            }else{
                // A failed query becomes a response with retCode -1, so onSuccess shows nothing
                // and no add request is sent.
                DataResponse<JSONObject> result = new DataResponse<>();
                result.setRetCode(-1);
                return Observable.just(result);
            }
        }).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
            @Override
            public void onSuccess(DataResponse<JSONObject> response) {
                if (response != null && response.getRetCode() == 0) {
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, dialog -> {
                        mViewModel.queryBlbsEquipment();
                        onBack();
                    });
                }
            }
            @Override
            public void onError(@Nullable Throwable e) {
                // The base observer's error handling runs first, then the add-failure dialog is
                // shown.
                super.onError(e);
                getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_FAIL), ToastDialog.Type.ERROR);
            }
        });
    }

    public  void  modifyBleySub(AppointmentTimingBean appoint)
    {
        // Type "1" sends a modify request for the existing number with the edited times, week and
        // isOpen.
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", mViewModel.getDeviceId());
        map.put("type", "1");
        map.put("number", appoint.getNumber());
        map.put("isOpen", appoint.getIsOpen());
        map.put("endTime", appoint.getEndTime());
        map.put("openTime", appoint.getOpenTime());
        map.put("week", appoint.getWeek());
        mViewModel.getNetworkService().updateBlbsPumpSub(map,getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
            @Override
            public void onSuccess(DataResponse<JSONObject> response) {
                // Success follows the same pattern as add: a dialog, then a device reload and
                // closing this screen.
                if (response != null && response.getRetCode() == 0) {
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH, dialog -> {
                        mViewModel.queryBlbsEquipment();
                        onBack();
                    });
                }
            }
            @Override
            public void onError(@Nullable Throwable e) {
                // The base observer's error handling runs first, then the update-failure dialog is
                // shown.
                super.onError(e);
                getUiDelegate().showToastDialog(getString(R.string.update_failed), ToastDialog.Type.ERROR);
            }
        });
    }

}

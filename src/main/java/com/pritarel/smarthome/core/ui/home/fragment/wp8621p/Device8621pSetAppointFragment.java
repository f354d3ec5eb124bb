/*
 * Edits one pump schedule entry (open time, close time and weekday repetition) for the 8621p
 * device and sends it to the network service as an add, modify or delete. The entry arrives as a
 * parcelable argument; without one, setViews creates a blank entry whose number "-1" marks it as
 * new. The two time pickers and the repetition dialog write HH:mm strings and a week string into
 * mData and its labels. Save checks that all three labels are filled, checks the entry against the
 * view model's cached pump list for overlaps, then adds or modifies it. After a successful request
 * the view model is re-queried and the fragment removes itself.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621p;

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
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621pSetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8621p.Activity8621pViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device8621pSetAppointFragment extends BaseFragment<FragmentDevice8621pSetAppointBinding> {

    /**
     * Bundle key under which newFragment stores the pump entry and initData reads it back.
     */
    private static final String ARG_8621P_SET_APPOINT = "ARG_8621P_SET_APPOINT";
    /**
     * The entry being edited. The pickers and the repetition choices write into it, and save and
     * delete read it. After setViews runs it is never null.
     */
    private Device8621SettingsBean.PumpBean mData;
    private Activity8621pViewModel mViewModel;

    private TimePickerView mTpvDailyAdd;
    /**
     * Last accepted open time, used to reopen the open-time picker at that time. It is not updated
     * when the choice is rejected as equal to the close time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private String mOpenTime;
    private TimePickerView mTpvClosingDate;
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    private String mEndTime;
    /**
     * Request code for the custom weekday activity; onActivityResult only handles results carrying
     * this code.
     */
    private static final int REQ_CODE_8621P_SET_APPOINT = 34340;//设置预约

    @Override
    public FragmentDevice8621pSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621pSetAppointBinding.inflate(inflater, container, false);
    }

    /**
     * 格式化日期
     */
    private String getShowTime(String date) {
        // An empty input yields null rather than a formatted string.
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        // The pickers produce the full pattern, and only the hour and minute are kept; a pick of
        // 07:30 gives "07:30".
        Date d = DateUtils.parseDate(date, "yyyy-MM-dd HH:mm:ss");
        return DateUtils.formatDate(d, "HH:mm");
    }

    /**
     * 初始日期选择器
     */
    private void initPickView() {
        // 开机时间
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            // The setType flags below enable only the hour and minute wheels, so only the HH:mm
            // part of this string matters.
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mOpenTime);
            // An open time equal to the stored close time is rejected before any state changes, so
            // mSelectDate, the label and mData keep their old values.
            if (!TextUtils.isEmpty(mData.getEndTime())
                    && DateUtils.getDiffSeconds(mData.getEndTime(), showTime, "HH:mm") == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }
            mSelectDate.setTime(date);
            binding.tv8621PumpOpenTime.setText(showTime);

            // The close label is redrawn after the open time changes, because its next-day marker
            // depends on the open time.
            mData.setOpenTime(showTime);
            setEndTimeViews(showTime, mData.getEndTime());
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();

        // 关机时间
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mEndTime);
            // Unlike the open picker, the remembered time is updated before the check, so the
            // picker reopens at a rejected time.
            mSelectClosingDate.setTime(date);
            // The close time is stored only when no open time is set or the two differ; when they
            // are equal, setEndTimeViews below shows the conflict warning instead.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(showTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(showTime);
            }
            setEndTimeViews(mData.getOpenTime(), showTime);
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();
    }

    private void initViewModel() {
        // Scoped to the host activity, so this fragment reads the same settings list and device id
        // that the activity's view model holds.
        mViewModel = new ViewModelProvider(activity).get(Activity8621pViewModel.class);
    }

    /**
     * A label whose text equals the placeholder string counts as unset; all three labels must
     * differ from it before a save is attempted.
     */
    private boolean isAllSettings() {
        String select = getString(R.string.settings_please_select);
        if (!select.equals(binding.tv8621PumpOpenTime.getText().toString())
                && !select.equals(binding.tv8621PumpCloseTime.getText().toString())
                && !select.equals(binding.tv8621PumpRepeatTime.getText().toString())) {
            return true;
        }
        getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
        return false;
    }

    @Override
    public void initView() {
    }

    public static Device8621pSetAppointFragment newFragment(Device8621SettingsBean.PumpBean pumpBean) {
        Device8621pSetAppointFragment fragment = new Device8621pSetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_8621P_SET_APPOINT, pumpBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // With no arguments mData stays null here, and setViews then creates a new entry.
            mData = getArguments().getParcelable(ARG_8621P_SET_APPOINT);
        }
        initPickView();
        initViewModel();
        setViews();
    }

    /**
     * 设置结束时间的显示
     */
    private void setEndTimeViews(String openTime, String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return;
        }

        if (!TextUtils.isEmpty(openTime)) {
            // Per the comment below, a non-positive diff means the close time falls at or before
            // the open time.
            long diff = DateUtils.getDiffSeconds(endTime, openTime, "HH:mm");
            // Equal open and close times are rejected with a warning. The close-time label keeps
            // its previous text, and the close-time picker keeps the old end time in mData too.
            if (diff == 0) {
                // The close label keeps its previous text, and the close-time picker does not
                // store an end time equal to the open time.
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            } else if (diff <= 0) {
                // 如果关闭时间小于开机时间,则自动跨天
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }
        binding.tv8621PumpCloseTime.setText(endTime);
    }

    /**
     * 设置页面信息
     */
    private void setViews() {
        if (mData != null) {
            String openTime = mData.getOpenTime();
            // The close label is drawn first using the stored open time, then the open label is
            // filled.
            setEndTimeViews(openTime, mData.getEndTime());
            binding.tv8621PumpOpenTime.setText(openTime);
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tv8621PumpRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
        } else {
            // A new entry: the delete button is hidden, isOpen starts as "1", and number "-1"
            // later tells saveSettings to add instead of modify.
            mData = new Device8621SettingsBean.PumpBean();
            binding.tv8621PumpTimeDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
        }
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent leaves the week unchanged. Otherwise the returned day flags update both
        // the label and the week string stored in mData.
        if (requestCode == REQ_CODE_8621P_SET_APPOINT) {
            if (data != null) {
                int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
                binding.tv8621PumpRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weekRepetionArray));
                mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weekRepetionArray)));
            }
        }
    }

    private void showTimingLimitDialog(String currentNumber) {
        if (mViewModel.getSettingsLiveData().getValue() == null) {
            return;
        }
        List<Device8621SettingsBean.PumpBean> pumpList = mViewModel.getSettingsLiveData().getValue().getPumpList();
        if (isEmpty(pumpList)) {
            return;
        }
        // 将定时编号换成列表中的序号
        for (int i = 0, number = 1; i < pumpList.size(); i++) {
            if (pumpList.get(i).getNumber().equals(currentNumber)) {
                currentNumber = String.valueOf(number + i);
                break;
            }
        }
        // Only a confirm button is set up; confirming closes this whole fragment rather than just
        // the dialog.
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setMessage(getString(R.string.timing_conflict_tips, currentNumber))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        ScheduleUtils.removeFragmentWithAnimation(Device8621pSetAppointFragment.this);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 保存定时设置
     */
    private void saveSettings() {
        // "-1" is the marker that setViews puts on a new entry.
        boolean isAddPamp = "-1".equals(mData.getNumber());
        // On a conflict, filterTiming has already shown the dialog, so nothing is sent.
        if (filterTiming(mData, isAddPamp)) {
            return;
        }
        if (isAddPamp) {
            addPumpSub(mData);
        } else {
            modifyPumpSub(mData);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        /* 保存 */
        rxClickById(binding.tv8621PumpTimingSettingSave).subscribe(empty -> {
            if (isAllSettings()) {
                saveSettings();
            }
        });

        /* 删除 */
        rxClickById(binding.tv8621PumpTimeDelete).subscribe(empty -> deletePumpBley(mData.getNumber()));

        /* 返回 */
        rxClickById(binding.iv8621PumpTimingSettingBack).subscribe(empty -> ScheduleUtils.removeFragmentWithAnimation(this));

        /* 开机时间 */
        rxClickById(binding.rl8621PumpOpenTime).subscribe(empty -> {
            // Reopens the picker at the last accepted open time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        /* 关机时间 */
        rxClickById(binding.rl8621PumpCloseTime).subscribe(empty -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });

        /* 重复设置 */
        rxClickById(binding.rl8621PumpRepeatTime).subscribe(empty ->
                new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                        .setDismissOnClick(true)
                        .setListener((dialog, view) -> {
                            if (view.getId() == R.id.bt_select_repetion_one) {//仅一次
                                // All zeros means run once; filterTiming treats a week value of 0
                                // as every day when checking overlaps.
                                int[] weeks = {0, 0, 0, 0, 0, 0, 0};
                                binding.tv8621PumpRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
                                mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                            } else if (view.getId() == R.id.bt_select_repetion_every_day) {//每天
                                int[] weeks = {1, 1, 1, 1, 1, 1, 1};
                                binding.tv8621PumpRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
                                mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                            } else if (view.getId() == R.id.bt_select_repetion_customize) {//自定义天
                                Bundle bundle = new Bundle();
                                // The current week is passed so the activity can preselect days;
                                // its result comes back through onActivityResult with the same
                                // request code.
                                bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8621P_SET_APPOINT, bundle);
                            } else if (view.getId() == R.id.bt_select_repetion_cancel) {//取消
                                dialog.dismiss();
                            }
                        }).show()
        );
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * 添加定时设置
     */
    public void addPumpSub(Device8621SettingsBean.PumpBean pump) {
        Map<String, Object> params = new HashMap<>(7);
        params.put("id", mViewModel.getDeviceId());
        // Type "0" marks an add request; modifyPumpSub sends "1" for the same endpoint.
        params.put("type", "0");
        params.put("isOpen", pump.getIsOpen());
        params.put("endTime", pump.getEndTime());
        params.put("openTime", pump.getOpenTime());
        params.put("week", pump.getWeek());
        // Fetches the device's current list instead of the cached one so that the new number
        // follows the latest entries.
        mViewModel.getNetworkService().queryLampEquipment3(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(result -> {
                    if (result.getRetCode() == 0) {
                        List<Device8621SettingsBean.PumpBean> pumpList = result.getResult().getPumpList();
                        String ext;
                        if (!isEmpty(pumpList)) {
                            // Numbers are compared as integers, and the largest plus one becomes
                            // the new number: [0, 2, 1] sorts to [0, 1, 2] and yields "3". An
                            // empty list yields "0".
                            Collections.sort(pumpList, (pump1, pump2) -> Integer.valueOf(Integer.parseInt(pump1.getNumber()))
                                    .compareTo(Integer.parseInt(pump2.getNumber())));
                            ext = String.valueOf(Integer.parseInt(pumpList.get(pumpList.size() - 1).getNumber()) + 1);
                        } else {
                            ext = "0";
                        }
                        params.put("number", ext);
                        return mViewModel.getNetworkService().updateBleyPumpSub(params, getHttpRequestTag());
                    }
                    // A failed query becomes a response with retCode -1, so onSuccess below shows
                    // nothing and the update request is not sent.
                    DataResponse<JSONObject> dataResponse = new DataResponse<>();
                    dataResponse.setRetCode(-1);
                    return Observable.just(dataResponse);
                }).compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<JSONObject>>(
                        (BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH, dialog -> {
                                        // Refreshes the shared settings before leaving, so the
                                        // next overlap check sees the new entry.
                                        mViewModel.queryBleyEquipment();
                                        ScheduleUtils.removeFragmentWithAnimation(Device8621pSetAppointFragment.this);
                                    });
                        }
                    }
                });
    }

    /**
     * 修改定时设置
     */
    public void modifyPumpSub(Device8621SettingsBean.PumpBean pump) {
        Map<String, Object> params = new HashMap<>(7);
        params.put("id", mViewModel.getDeviceId());
        params.put("type", "1");
        params.put("isOpen", pump.getIsOpen());
        params.put("endTime", pump.getEndTime());
        params.put("openTime", pump.getOpenTime());
        params.put("week", pump.getWeek());
        // A modify request keeps the entry's existing number.
        params.put("number", pump.getNumber());
        mViewModel.getNetworkService().updateBleyPumpSub(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(
                        (BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success),
                                    ToastDialog.Type.FINISH, dialog -> {
                                        mViewModel.queryBleyEquipment();
                                        ScheduleUtils.removeFragmentWithAnimation(Device8621pSetAppointFragment.this);
                                    });
                        }
                    }
                });
    }

    /**
     * 删除定时设置
     */
    public void deletePumpBley(String number) {
        // Deletes by device id and entry number. On success it refreshes and closes, as the add
        // and modify requests do.
        mViewModel.getNetworkService().deletePumpBley(mViewModel.getDeviceId(), number
                , getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<JSONObject>>(
                        (BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH, dialog -> {
                                        mViewModel.queryBleyEquipment();
                                        ScheduleUtils.removeFragmentWithAnimation(Device8621pSetAppointFragment.this);
                                    });
                        }
                    }
                });
    }

    /**
     * Returns true when the entry overlaps another entry, after showing the conflict dialog. It
     * returns false when no cached settings exist, which lets the save go ahead unchecked.
     */
    public boolean filterTiming(Device8621SettingsBean.PumpBean pump, boolean isAdd) {
        Device8621SettingsBean settings = mViewModel.getSettingsLiveData().getValue();
        if (settings == null || settings.getPumpList() == null) {
            return false;
        }

        // Iterates over a copy, so a change to the cached list during the dialog calls cannot
        // affect this loop.
        List<Device8621SettingsBean.PumpBean> listPump = new ArrayList<>(settings.getPumpList());

        int[] bits = ScheduleUtils.parseWeekBits(pump.getWeek());
        // A one-time entry has week value 0, so all seven days are checked and it can conflict
        // with an entry on any day.
        if (ScheduleUtils.reversedBitsToValue(bits) == 0) {
            // 仅一次对应0, 这里取 1111111
            bits = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (Device8621SettingsBean.PumpBean original : listPump) {
            // When modifying, the entry's own stored copy is skipped, so it does not conflict with
            // itself.
            if (!isAdd && original.getNumber().equals(pump.getNumber())) {
                // 效验时剔除自身
                continue;
            }
            int[] originalBits = ScheduleUtils.parseWeekBits(original.getWeek());
            if (ScheduleUtils.reversedBitsToValue(originalBits) == 0) {
                originalBits = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            // 1. 判断周重复是否有任意一天重叠
            for (int i = 0; i < originalBits.length; i++) {
                if (originalBits[i] == 1 && bits[i] == 1) {
                    // 2. 判断时间是否重叠
                    if (ScheduleUtils.isTimeRangeOverlap(original.getOpenTime(), original.getEndTime(), pump.getOpenTime(), pump.getEndTime())) {
                        showTimingLimitDialog(original.getNumber());
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

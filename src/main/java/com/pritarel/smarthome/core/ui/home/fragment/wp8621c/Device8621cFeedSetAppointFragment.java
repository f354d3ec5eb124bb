/*
 * Lets the user create, edit or delete one feeding timer of a device, and guards against a new or
 * edited timer overlapping another. The timer is either passed in through the arguments or, when
 * absent, a fresh bean marked with number "-1" that selects add mode. Picker dialogs and the
 * repetition dialog write straight into that shared bean and into its labels. Saving validates the
 * labels, checks for conflicts against the list held by the activity-scoped view model, then calls
 * the add or modify request. On any successful request the view model reloads the timer list
 * before the fragment removes itself.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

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
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen for a single timer. The activity-scoped view model supplies the device id, the network
 * service and the current timer list used for conflict checks.
 */
@SuppressLint("NonConstantResourceId")
public class Device8621cFeedSetAppointFragment extends BaseFragment<FragmentDevice8621cFeedSetAppointBinding> {
    /**
     * Passed to readyGoForResult for the custom weekday screen and matched again in
     * onActivityResult to pick up the chosen days.
     */
    private static final int DEVICE_8621_TIME_SETTINGS_REQUEST_CODE = 0x8623;
    private static final String DEVICE_8621C_SET_APPOINT_ARG = "device_8621C_set_appoint_arg";
    /**
     * Holds the last time chosen in the time picker, so reopening the picker starts from it; until
     * a pick is made it holds the current time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private TimePickerView mTpvDailyAdd;//时间选择控件
    private OptionsPickerView mOpvFeedFreq;
    /**
     * Filled with 1 to 31 in initPickView, so a picker index i stands for frequency i + 1.
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();

    /**
     * The timer being edited, shared by every picker callback and every request. A number of "-1"
     * marks a timer that does not exist yet.
     */
    private Device8621SettingsBean.BleyBean mData;
    private Activity8621cViewModel mViewModel;

    public static Device8621cFeedSetAppointFragment newFragment(Device8621SettingsBean.BleyBean data) {
        Device8621cFeedSetAppointFragment fragment = new Device8621cFeedSetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_8621C_SET_APPOINT_ARG, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8621cFeedSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cFeedSetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments come only from newFragment; without them mData stays null here and doInitView
        // creates the add-mode bean.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(DEVICE_8621C_SET_APPOINT_ARG);
        }
        // Pickers are built before mData is set, which works because their callbacks read mData
        // only when the user confirms a choice.
        initPickView();
        initViewModel();
        doInitView();
    }

    @Override
    public void initView() {

    }

    private void initViewModel() {
        // Scoped to the host activity, so the timer list and device id are the same instance that
        // other screens of that activity use.
        mViewModel = new ViewModelProvider(activity).get(Activity8621cViewModel.class);
    }

    private void doInitView() {
        if (mData != null) {
            // If one of the conversions throws NumberFormatException, the labels after it keep
            // their layout text instead of crashing the screen.
            try {
                binding.tv8621TimingOpenTime.setText(mData.getOpenTime());
                binding.tv8621TimingWeek.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
                binding.tv8621TimingFeedFreq.setText(String.valueOf(mData.getFrequency()));
            } catch (NumberFormatException ignored) {
            }
        } else {
            mData = new Device8621SettingsBean.BleyBean();
            // In add mode the delete button is hidden, because there is no stored timer number to
            // delete.
            binding.tv8621TimingDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            // The "-1" number is what saveAppoint checks to choose the add request over the modify
            // request.
            mData.setNumber("-1");
        }
    }

    private void initPickView() {
        // The flag array shows only the hour and minute wheels. The callback keeps the same HH:mm
        // string in the label and the bean, and stores the date so the picker reopens on it.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String time = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621TimingOpenTime.setText(time);
            mData.setOpenTime(time);
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F)
                .isDialog(true)
                .build();
        for (int i = 1; i <= 31; i++) {
            mFeedFreqList.add(i);
        }
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option, int options2, View v) {
                //返回的分别是三个级别的选中位置
                int freq = mFeedFreqList.get(option1);
                binding.tv8621TimingFeedFreq.setText(String.valueOf(freq));
                mData.setFrequency(freq);
            }
        }).isDialog(true).build();
        // Must come after the list is filled, otherwise the picker would have no options.
        mOpvFeedFreq.setPicker(mFeedFreqList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.iv8621cFeedSetAppointBack).subscribe(o -> {
            ScheduleUtils.removeFragmentWithAnimation(Device8621cFeedSetAppointFragment.this);
        });
        rxClickById(binding.tv8621cFeedSetAppointSave).subscribe(o -> {
            saveAppoint();
        });
        rxClickById(binding.tv8621TimingDelete).subscribe(o -> {
            // Uses the stored number of the timer being edited. In add mode the button is hidden,
            // so "-1" is not reachable through it.
            deleteTimeBley(mData.getNumber());
        });
        rxClickById(binding.rl8621TimingOpenTime).subscribe(o -> {
            // Resets the wheels to the last confirmed time before showing, so a cancelled scroll
            // does not carry over.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(binding.rl8621TimingFeedFreq).subscribe(o -> {
            mOpvFeedFreq.show();
        });
        rxClickById(binding.rl8621TimingWeek).subscribe(o -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                    .setCancelable(true)
                    .setListener((dialog, v) -> {
                        int id = v.getId();
                        if (id == R.id.bt_select_repetion_one) {
                            // 只执行一次 - 全关
                            int[] weeks = new int[]{0, 0, 0, 0, 0, 0, 0};
                            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(weeks));
                            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                        } else if (id == R.id.bt_select_repetion_every_day) {
                            //每天执行 - 全开
                            int[] weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(weeks));
                            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                        } else if (id == R.id.bt_select_repetion_customize) {
                            //自定义
                            Bundle bundle = new Bundle();
                            // Passes the current week bits so the custom screen opens with the
                            // saved days ticked; the chosen days come back through
                            // onActivityResult.
                            bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8621_TIME_SETTINGS_REQUEST_CODE, bundle);
                        } else if (id == R.id.bt_select_repetion_cancel) {
                            //点击取消按钮
                            dialog.dismiss();
                        }
                    }).show();
        });
    }

    /**
     * Order matters: labels are validated first, then add or modify is decided from the number,
     * and only a timer without conflicts is sent.
     */
    private void saveAppoint() {
        if (isAllSelectSettings()) {
            boolean isAdd = "-1".equals(mData.getNumber());
            if (!filterTiming(mData, isAdd)) {
                updateBleySub(mData, isAdd);
            }
        }
    }

    private boolean isAllSelectSettings() {
        String selectPlease = getString(R.string.settings_please_select);
        // A label still showing the please-select text means that field was never chosen, and any
        // one such label blocks saving with a toast.
        if (selectPlease.equals(binding.tv8621TimingOpenTime.getText().toString()) ||
                selectPlease.equals(binding.tv8621TimingFeedFreq.getText().toString()) ||
                selectPlease.equals(binding.tv8621TimingWeek.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean monitorBackKey() {
        // Returns true so the back key is handled here; onBack removes the fragment the same way
        // the back icon does.
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * 添加喂食定时器
     */
    public void addBleySub(Device8621SettingsBean.BleyBean data) {
        // Type "0" marks this as an add, against "1" in modifyBleySub; the number is added only
        // after the device query.
        Map<String, Object> options = new HashMap<>(7);
        options.put("id", mViewModel.getDeviceId());
        options.put("type", "0");
        options.put("isOpen", data.getIsOpen());
        options.put("frequency", data.getFrequency());
        options.put("openTime", data.getOpenTime());
        options.put("week", data.getWeek());
        //先查询设备，计算number
        mViewModel.getNetworkService().queryLampEquipment3(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        Device8621SettingsBean bean = response.getResult();
                        List<Device8621SettingsBean.BleyBean> bleyList = bean.getBleyList();
                        String number = "0";
                        if (!isEmpty(bleyList)) {
                            // 按 number 升序排序，取最大值 +1
                            Collections.sort(bleyList,
                                    (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                            // After the ascending sort the last entry holds the largest number;
                            // for numbers 0, 2, 1 the sort gives 0, 1, 2 and the new timer gets
                            // "3". An empty list leaves it at "0".
                            int maxNumber = Integer.parseInt(bleyList.get(bleyList.size() - 1).getNumber());
                            number = String.valueOf(maxNumber + 1);
                        }
                        options.put("number", number);
                        return mViewModel.getNetworkService().updateSubscription(options, getHttpRequestTag());
                    }
                    // A failed query becomes a synthetic response with retCode -1, so the chain
                    // still completes and onSuccess shows nothing.
                    DataResponse<JSONObject> result = new DataResponse<>();
                    result.setRetCode(-1);
                    return Observable.just(result);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true,
                        getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            // Refreshes the shared timer list before closing, so
                                            // the previous screen and later conflict checks see
                                            // the new timer.
                                            mViewModel.queryBleyEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8621cFeedSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 添加或修改定时器
     */
    public void updateBleySub(Device8621SettingsBean.BleyBean data, boolean isAdd) {
        // isAdd comes from the "-1" number check in saveAppoint.
        if (isAdd) {
            addBleySub(data);
        } else {
            modifyBleySub(data);
        }
    }

    /**
     * 修改定时器
     */
    public void modifyBleySub(Device8621SettingsBean.BleyBean data) {
        Map<String, Object> option = new HashMap<>(7);
        option.put("id", mViewModel.getDeviceId());
        // Type "1" with the existing number updates that stored timer in place.
        option.put("type", "1");
        option.put("isOpen", data.getIsOpen());
        option.put("frequency", data.getFrequency());
        option.put("openTime", data.getOpenTime());
        option.put("week", data.getWeek());
        option.put("number", data.getNumber());
        mViewModel.getNetworkService()
                .updateSubscription(option, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true,
                        getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            mViewModel.queryBleyEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8621cFeedSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 删除定时器
     */
    public void deleteTimeBley(String number) {
        // Deletes by device id and the timer's number. On success the same refresh-and-close
        // sequence as add and modify runs.
        mViewModel.getNetworkService()
                .deleteTimeBley(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true,
                        getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            mViewModel.queryBleyEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8621cFeedSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 过滤重复定时时间
     *
     * @return 存在重复定时
     */
    public boolean filterTiming(Device8621SettingsBean.BleyBean timing, boolean isAdd) {
        // Returns true only when some other timer shares at least one weekday and its time window
        // overlaps; a missing or null list in the view model counts as no conflict.
        boolean hasFilter = false;
        Device8621SettingsBean deviceBean = mViewModel.getSettingsLiveData().getValue();
        if (deviceBean != null && deviceBean.getBleyList() != null) {
            // Works on a copy, so iterating here cannot disturb the list held in the view model.
            List<Device8621SettingsBean.BleyBean> bleyList = new ArrayList<>(deviceBean.getBleyList());
            int[] weeksA = ScheduleUtils.parseWeekBits(timing.getWeek());
            // 约定： week aray 为全 0时，认为是每天模式
            int weekAValue = ScheduleUtils.reversedBitsToValue(weeksA);
            if (weekAValue == 0) {
                weeksA = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (Device8621SettingsBean.BleyBean bleyBean : bleyList) {
                // When editing, the stored copy of the same timer is skipped, so a timer never
                // conflicts with its own old version.
                if (!isAdd && bleyBean.getNumber().equals(timing.getNumber())) {
                    continue;
                }
                int[] weeksB = ScheduleUtils.parseWeekBits(bleyBean.getWeek());
                int weekValueB = ScheduleUtils.reversedBitsToValue(weeksB);
                // 约定： week aray 为全 0时，认为是每天模式
                if (weekValueB == 0) {
                    weeksB = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                // Index i compares the same weekday in both bit arrays; a single shared day is
                // enough to test the time windows.
                for (int i = 0; i < weeksB.length; i++) {
                    if (weeksB[i] == 1 && weeksA[i] == 1) {
                        // 周 有冲突
                        // 时间跨度 = frequency * 25 / 60，最小为 1
                        int timeSpan = bleyBean.getFrequency() * 25 / 60;
                        if (timeSpan == 0) {
                            timeSpan = 1;
                        }
                        // Example: frequency 5 gives 5 * 25 / 60 = 125 / 60 = 2, while frequency 2
                        // gives 50 / 60 = 0, which is raised to 1.
                        String[] strsA = ScheduleUtils.getTimeSpan(bleyBean.getOpenTime(), timeSpan);
                        // Each range is built with the span derived from its own timer's frequency.
                        int timeSpanB = timing.getFrequency() * 25 / 60;
                        if (timeSpanB == 0) {
                            timeSpanB = 1;
                        }
                        String[] strsB = ScheduleUtils.getTimeSpan(timing.getOpenTime(), timeSpanB);
                        // 时间段重叠
                        if (strsA != null && strsB != null) {
                            // The first overlap found shows the dialog and stops the search, so at
                            // most one conflicting timer is reported.
                            if (ScheduleUtils.isTimeRangeOverlap(strsA[0], strsA[1], strsB[0], strsB[1])) {
                                showTimingLimitDialog(bleyBean.getNumber());
                                hasFilter = true;
                                return hasFilter;
                            }
                        }
                    }
                }
            }
        }
        return hasFilter;
    }

    private void showTimingLimitDialog(String number) {
        // Turns the raw stored number into the timer's position shown to the user; if the number
        // is not in the list, the raw number is shown.
        if (mViewModel.getSettingsLiveData().getValue() != null) {
            List<Device8621SettingsBean.BleyBean> list = mViewModel.getSettingsLiveData().getValue().getBleyList();
            if (!isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    //从0个开始的定时器设备，需要 +1 展示
                    if (list.get(i).getNumber().equals(number)) {
                        // Example: for stored numbers 0, 3, 5 and a conflict with number 3, the
                        // index is 1 and the dialog shows "2".
                        number = String.valueOf(i + 1);
                        break;
                    }
                }
                ConfirmDialog.Builder dialog = new ConfirmDialog.Builder((BaseActivity) getActivity());
                dialog.setMessage(getString(R.string.timing_conflict_tips, number))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog confirmDialog) {
                                // Confirming closes the whole screen and drops the unsaved
                                // changes, not just the dialog.
                                ScheduleUtils.removeFragmentWithAnimation(Device8621cFeedSetAppointFragment.this);

                            }

                            @Override
                            public void onCancel(Dialog confirmDialog) {
                                confirmDialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and non-null data are checked; a return without data leaves the
        // week as it was.
        if (requestCode == DEVICE_8621_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] weeks = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(weeks));
            // Stored with the same bit-to-value-to-string conversion as the one-time and every-day
            // buttons, so all three paths write the week in one format.
            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
        }
    }
}

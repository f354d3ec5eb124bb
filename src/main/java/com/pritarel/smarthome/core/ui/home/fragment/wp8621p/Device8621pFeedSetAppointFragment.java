/*
 * Edits one feeding schedule entry of the device: it can open with an existing entry to change or
 * delete, or with none to add a new one. doInitView either fills the rows from the entry or
 * creates a blank entry whose number "-1" marks add mode. The time picker, the 1–31 frequency
 * picker, the repetition dialog and the weekly repetition activity each write their choice to a
 * row label and to the shared mData. Saving checks that every row is set, then runs filterTiming
 * against the list cached in the shared Activity8621pViewModel, and calls addBleySub or
 * modifyBleySub only if there is no clash.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621p;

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
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621pFeedSetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8621p.Activity8621pViewModel;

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
 * 投喂定时设置
 *
 */
@SuppressLint("NonConstantResourceId")
public class Device8621pFeedSetAppointFragment extends BaseFragment<FragmentDevice8621pFeedSetAppointBinding> {

    /**
     * The entry being edited; every picker and dialog writes into it. doInitView creates one when
     * no argument is given, so it is non-null after initData. A number of "-1" means the entry
     * does not yet exist on the device.
     */
    private Device8621SettingsBean.BleyBean mData;

    private final static String DEVICE_8621P_SET_APPOINT_ARG = "device_8621p_set_appoint_arg";

    private OptionsPickerView mOpvFeedFreq;
    private TimePickerView mTpvDailyAdd;

    //创建一个日历对象
    private final Calendar mSelectDate = Calendar.getInstance();

    /**
     * WheelView中每项要显示的数据
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();
    /**
     * Request code for the weekly repetition activity, matched in onActivityResult. It stays below
     * 65536, the range a fragment's request code must fit in.
     */
    private static final int DEVICE_8621_TIME_SETTINGS_REQUEST_CODE = 34340;
    private Activity8621pViewModel mViewModel;


    @Override
    public void initData(Bundle bundle) {

        // getArguments is null when the fragment was built without newFragment; mData then stays
        // null and doInitView switches to add mode.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(DEVICE_8621P_SET_APPOINT_ARG);
        }
        // The pickers are built before doInitView runs, but their callbacks touch mData only when
        // the user selects a value, and by then doInitView has set it.
        initPickView();
        initViewModel();
        doInitView();
    }

    @Override
    public FragmentDevice8621pFeedSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621pFeedSetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // do nothing
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    private void doInitView() {
        if (mData != null) {
            try {
                binding.tv8621TimingOpenTime.setText(mData.getOpenTime());
                binding.tv8621TimingWeek.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
                binding.tv8621TimingFeedFreq.setText(String.valueOf(mData.getFrequency()));

            } catch (NumberFormatException e) {
                // 重复周期无法解析时保持默认显示
            }

        } else {
            // With no entry supplied, a new one is built. Delete is hidden because nothing exists
            // to delete, the entry starts enabled, and number "-1" is what saveAppoint reads as
            // add mode.
            mData = new Device8621SettingsBean.BleyBean();
            binding.tv8621TimingDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");

        }
    }

    private void initPickView() {
        //时间选择器
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
            // Keeps the chosen time so the picker reopens at it. Before any choice, mSelectDate
            // holds the time the fragment was created.
            mSelectDate.setTime(date);
            String openTime = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621TimingOpenTime.setText(openTime);
            mData.setOpenTime(openTime);
        })
                .setType(new boolean[]{false, false, false, true, true, false})// 只显示时和分
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        //投喂频率选择
        for (int i = 1; i <= 31; i++) {
            // Fills the list with values 1 through 31, so a wheel position maps to position + 1;
            // for example, position 4 gives 5.
            mFeedFreqList.add(i);
        }

        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the wheel position in mFeedFreqList, so position 0 stores frequency
                // 1.
                int value = mFeedFreqList.get(options1);
                binding.tv8621TimingFeedFreq.setText(String.valueOf(value));
                mData.setFrequency(value);
            }
        }).isAlphaGradient(true).build();

        mOpvFeedFreq.setPicker(mFeedFreqList);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8621pViewModel.class);
    }

    /**
     * A row counts as unset while its label still shows the settings_please_select text; a picker
     * replaces that text once a value is chosen. Any unset row shows a toast and blocks saving.
     */
    private boolean isAllSelectSettings() {
        String notSet = getString(R.string.settings_please_select);
        if (notSet.equals(binding.tv8621TimingOpenTime.getText().toString())
                || notSet.equals(binding.tv8621TimingFeedFreq.getText().toString())
                || notSet.equals(binding.tv8621TimingWeek.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * Builds the fragment with the entry to edit as its argument; passing null opens it in add
     * mode.
     */
    public static Device8621pFeedSetAppointFragment newFragment(Device8621SettingsBean.BleyBean data) {
        Device8621pFeedSetAppointFragment fragment = new Device8621pFeedSetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(DEVICE_8621P_SET_APPOINT_ARG, data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 点击保存定时
     */
    private void saveAppoint() {
        // The order of checks matters: the required rows come first, then the overlap check
        // against cached entries, and only then a network request.
        if (isAllSelectSettings()) {
            // Add mode is recognised only by the "-1" number that doInitView gives new entries;
            // entries loaded from the device keep their own number and are modified instead.
            boolean isAdd = "-1".equals(mData.getNumber());
            if (!filterTiming(mData, isAdd)) {
                updateBleySub(mData, isAdd);
            }
        }
    }

    /**
     * Returning true pairs with onBack, which closes the fragment with the same removal animation
     * as the back icon.
     */
    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //返回键监听
        rxClickById(binding.iv8621pFeedSetAppointBack).subscribe(o ->
                ScheduleUtils.removeFragmentWithAnimation(this));

        //保存按钮
        rxClickById(binding.tv8621pFeedSetAppointSave).subscribe(o -> saveAppoint());

        //删除按钮
        rxClickById(binding.tv8621TimingDelete).subscribe(o -> deleteTimeBley(mData.getNumber()));

        //打开时间
        rxClickById(binding.rl8621TimingOpenTime).subscribe(o -> {
            // Presets the picker to the last chosen time before showing it.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        //投喂频率
        rxClickById(binding.rl8621TimingFeedFreq).subscribe(o -> mOpvFeedFreq.show());

        //重复
        rxClickById(binding.rl8621TimingWeek).subscribe(o -> {

            // The dialog has four buttons. Once writes an all-zero week, every day writes an
            // all-one week, customize opens the weekly repetition activity with the current week
            // bits, and cancel only dismisses. Once and every day set the label and mData.week in
            // the same step, so the two stay in agreement.
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                    .setCancelable(true)
                    .setListener((dialog, v) -> {
                        int id = v.getId();
                        if (id == R.id.bt_select_repetion_one) {
                            // An all-zero week means a one-off entry; filterTiming treats such a
                            // week as all seven days when checking for clashes.
                            int[] oneBit = new int[]{0, 0, 0, 0, 0, 0, 0};
                            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(oneBit));
                            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(oneBit))));

                        } else if (id == R.id.bt_select_repetion_every_day) {
                            int[] oneBit = new int[]{1, 1, 1, 1, 1, 1, 1};
                            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(oneBit));
                            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(oneBit))));

                        } else if (id == R.id.bt_select_repetion_customize) {
                            Bundle bundle = new Bundle();
                            // Passes the current week as seven bits so the activity starts from
                            // the existing selection.
                            int[] ints = ScheduleUtils.parseWeekBits(mData.getWeek());
                            bundle.putIntArray("slectWeeks", ints);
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
        // Only the weekly repetition request is handled here. The returned array is converted the
        // same way as the dialog's fixed choices, so the label and mData.week agree.
        if (requestCode == DEVICE_8621_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] ints = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(ints));
            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(ints))));
        }
    }

    /**
     * 添加定时器
     */
    public void addBleySub(Device8621SettingsBean.BleyBean data) {
        // The request carries seven fields; number is added only after the device's current list
        // has been fetched.
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", mViewModel.getDeviceId());
        map.put("type", "0");//0 添加
        map.put("isOpen", data.getIsOpen());
        map.put("frequency", data.getFrequency());
        map.put("openTime", data.getOpenTime());
        map.put("week", data.getWeek());

        // Fetches the device's current settings first, so the new entry's number comes from the
        // live list rather than the cached one.
        mViewModel.getNetworkService().queryLampEquipment3(mViewModel.getDeviceId(), getHttpRequestTag())//请求设备设置项数据
                .flatMap(response -> {//根据已有定时计算number后再提交

                    if (response.getRetCode() == 0) {//成功后补充number并提交
                        Device8621SettingsBean settingsBean = response.getResult();
                        List<Device8621SettingsBean.BleyBean> bleyList = settingsBean.getBleyList();

                        String number = "0";//默认number为0
                        if (!isEmpty(bleyList)) {
                            Collections.sort(bleyList, (o1, o2) ->
                                    Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                            // The new number is the highest existing number plus one. For example,
                            // existing "0", "2" and "5" sort numerically to end at 5, giving "6";
                            // with no entries the number stays "0". Sorting by parsed integers
                            // avoids string order, which would put "10" before "9".
                            number = String.valueOf(Integer.parseInt(bleyList.get(bleyList.size() - 1).getNumber()) + 1);
                        }

                        map.put("number", number);
                        return mViewModel.getNetworkService().updateSubscription(map, getHttpRequestTag());
                    } else {
                        // When the settings query fails, a response with retCode -1 is passed on
                        // instead of submitting, so onSuccess below shows nothing.
                        DataResponse<JSONObject> dataResponse = new DataResponse<>();
                        dataResponse.setRetCode(-1);
                        return Observable.just(dataResponse);
                    }

                }).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(((BaseActivity) getActivity()), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        // Only retCode 0 gives feedback. Dismissing the toast dialog reloads the
                        // entries in the shared view model before this fragment is removed, so the
                        // list screen shows the change.
                        if (data != null) {
                            if (data.getRetCode() == 0) {
                                getUiDelegate().showToastDialog(
                                        getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                        ToastDialog.Type.FINISH, dialogInterface -> {
                                            mViewModel.queryBleyEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8621pFeedSetAppointFragment.this);
                                        });
                            }
                        }
                    }
                });
    }

    /**
     * 删除定时器
     */
    public void deleteTimeBley(String number) {
        // Deletes by the entry's number. The delete row is hidden in add mode, so this is reached
        // only for an existing entry whose number came from the device.
        mViewModel.getNetworkService().deleteTimeBley(mViewModel.getDeviceId(), number, getHttpRequestTag())//删除定时项
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(((BaseActivity) getActivity()), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null) {
                            if (data.getRetCode() == 0) {
                                getUiDelegate().showToastDialog(
                                        getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, dialogInterface -> {
                                            mViewModel.queryBleyEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8621pFeedSetAppointFragment.this);
                                        });
                            }
                        }
                    }
                });
    }

    public void modifyBleySub(Device8621SettingsBean.BleyBean data) {
        // Sends the same fields as addBleySub, but with type "1" and the entry's existing number,
        // in one request without refetching the list.
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", mViewModel.getDeviceId());
        map.put("type", "1");//1 修改
        map.put("isOpen", data.getIsOpen());
        map.put("frequency", data.getFrequency());
        map.put("openTime", data.getOpenTime());
        map.put("week", data.getWeek());
        map.put("number", data.getNumber());

        mViewModel.getNetworkService().updateSubscription(map, getHttpRequestTag())//修改定时项
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(((BaseActivity) getActivity()), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null) {
                            if (data.getRetCode() == 0) {
                                getUiDelegate().showToastDialog(
                                        getString(R.string.update_device_success),
                                        ToastDialog.Type.FINISH, dialogInterface -> {
                                            mViewModel.queryBleyEquipment();

                                            ScheduleUtils.removeFragmentWithAnimation(Device8621pFeedSetAppointFragment.this);
                                        });
                            }
                        }
                    }
                });
    }

    /**
     * Chooses between add and modify using the flag computed in saveAppoint.
     */
    public void updateBleySub(Device8621SettingsBean.BleyBean data, boolean isAdd) {
        if (isAdd) {
            addBleySub(data);
        } else {
            modifyBleySub(data);
        }
    }


    /**
     * Returns true, after showing the conflict dialog, when the entry clashes with another on the
     * device; false means saving may go ahead. Only the list already cached in the view model is
     * checked, and a missing cache counts as no clash.
     */
    public boolean filterTiming(Device8621SettingsBean.BleyBean newBley, boolean isAdd) {
        Device8621SettingsBean value = mViewModel.getSettingsLiveData().getValue();
        if (value != null && value.getBleyList() != null) {
            List<Device8621SettingsBean.BleyBean> bleys = new ArrayList<>(value.getBleyList());

            // A one-off (all-zero) week is widened to every day, so a one-off entry clashes with
            // any entry at an overlapping time, whatever its weekdays.
            int[] reopIntegers = ScheduleUtils.parseWeekBits(newBley.getWeek());
            if (ScheduleUtils.reversedBitsToValue(reopIntegers) == 0) {
                reopIntegers = new int[]{1, 1, 1, 1, 1, 1, 1};
            }

            for (Device8621SettingsBean.BleyBean bley : bleys) {
                //修改时不需要和自身进行比较
                if (!isAdd && bley.getNumber().equals(newBley.getNumber())) {
                    continue;
                }
                // The stored entry's week is widened the same way. Each day both entries share
                // then runs the overlap test, and the first overlap found ends the whole check.
                int[] selectDate = ScheduleUtils.parseWeekBits(bley.getWeek());
                if (ScheduleUtils.reversedBitsToValue(selectDate) == 0) {
                    selectDate = new int[]{1, 1, 1, 1, 1, 1, 1};
                }

                for (int i = 0; i < selectDate.length; i++) {
                    if (selectDate[i] == 1 && reopIntegers[i] == 1) {
                        // The run length is frequency × 25 divided by 60, rounded down, with a
                        // floor of 1. For example, frequency 1 gives 25 / 60 = 0, which becomes 1;
                        // 5 gives 125 / 60 = 2; 31 gives 775 / 60 = 12. Each span uses the
                        // length taken from its own entry's frequency.
                        int timingTimeAll = bley.getFrequency() * 25;
                        int timingTime = timingTimeAll / 60;
                        timingTime = timingTime == 0 ? timingTime + 1 : timingTime;
                        // Computes the new entry's run length with the same rule as the stored
                        // entry's.
                        int newTimingTime = Math.max(newBley.getFrequency() * 25 / 60, 1);

                        String[] oldTiming = ScheduleUtils.getTimeSpan(bley.getOpenTime(), timingTime);
                        String[] newTiming = ScheduleUtils.getTimeSpan(newBley.getOpenTime(), newTimingTime);

                        // If either span cannot be computed, that pair does not count as a clash.
                        if (oldTiming != null && newTiming != null) {
                            if (ScheduleUtils.isTimeRangeOverlap(oldTiming[0], oldTiming[1], newTiming[0], newTiming[1])) {
                                showTimingLimitDialog(bley.getNumber());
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
     * Shows the clashing entry by its 1-based position in the cached list; for example, number "7"
     * stored third appears as 3. If the number is not found, the raw number is shown. The cancel
     * text is empty.
     */
    private void showTimingLimitDialog(String bleyNumber) {
        if (mViewModel.getSettingsLiveData().getValue() != null) {
            List<Device8621SettingsBean.BleyBean> bleys = mViewModel.getSettingsLiveData().getValue().getBleyList();

            if (!BaseFragment.isEmpty(bleys)) {
                for (int i = 0; i < bleys.size(); i++) {
                    if (bleys.get(i).getNumber().equals(bleyNumber)) {
                        bleyNumber = String.valueOf(i + 1);
                        break;
                    }
                }
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setContent(getString(R.string.timing_conflict_tips, bleyNumber))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Confirming closes the fragment, which discards the unsaved
                                // edits.
                                ScheduleUtils.removeFragmentWithAnimation(Device8621pFeedSetAppointFragment.this);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }

        }
    }
}

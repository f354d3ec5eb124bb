/*
 * Edits one timing entry of a device: a start time, a count from 1 to 31 and a weekly repeat
 * pattern, then saves it to the server as a new or changed entry, or deletes it. The entry comes
 * in as a parcelable argument. Without one, a fresh entry is created with the number "-1", and
 * that number later selects add over modify. Pickers and the repeat dialog write straight into the
 * shared entry mData while they update the labels. Before saving, filterTiming checks the entry
 * against the list held in the activity-scoped view model and stops on a time overlap. After a
 * successful save or delete the list is queried again and the fragment removes itself.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621a;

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
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8622SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8621.Activity8621WiFiViewModel;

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
 * Every network request here is bound to FragmentEvent.DESTROY, so a response that arrives after
 * the fragment is destroyed is no longer delivered to its observer.
 */
@SuppressLint("NonConstantResourceId")
public class Device8622SetAppointFragment extends BaseFragment<FragmentDevice8622SetAppointBinding> {

    /**
     * Bundle key under which newFragment stores the entry and initData reads it back.
     */
    private static final String DEVICE_8621_TIMING_SETTING_ARG = "device_8621_timing_setting_arg";
    /**
     * Request code for the custom weekly-repeat screen; onActivityResult acts only on results that
     * carry this code.
     */
    private static final int DEVICE_8621_TIME_SETTINGS_REQUEST_CODE = 33587;
    /**
     * Starts at the current time and holds the last picked time, so reopening the time picker
     * shows the previous choice instead of resetting.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private TimePickerView mTpvDailyAdd;
    private OptionsPickerView mOpvFeedFreq;
    /**
     * Filled with 1 to 31 in initPickView, so picker index i maps to the value i + 1, for example
     * index 4 gives 5.
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();

    /**
     * Obtained in initViewModel; supplies the device id, the network service and the cached
     * settings list used for the overlap check.
     */
    private Activity8621WiFiViewModel mViewModel;
    /**
     * The entry being edited and written by every picker; initViewStatus creates a blank one when
     * no argument was given, so it is non-null after initData.
     */
    private Device8621SettingsBean.BleyBean mData;

    /**
     * Passing null is allowed and opens the screen in create mode, because initViewStatus then
     * builds a new entry.
     */
    public static Device8622SetAppointFragment newFragment(Device8621SettingsBean.BleyBean data) {
        Device8622SetAppointFragment fragment = new Device8622SetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_8621_TIMING_SETTING_ARG, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Closes the screen by removing this fragment from the parent manager with slide animations;
     * used by the back icon, the back key, the conflict dialog and every successful save or
     * delete.
     */
    private void backSelf() {
        getParentFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
            .remove(this)
            .commit();
    }

    /**
     * Builds both pickers once; their callbacks update the label and mData together, so what is
     * shown always matches what will be sent.
     */
    private void initPickView() {
        // The picked time is stored as an "HH:mm" string, for example 07:05, which is the format
        // later passed to the begin/end time calculation.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String time = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621TimingOpenTime.setText(time);
            mData.setOpenTime(time);
        })
                //年月日时分秒，true表示显示
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();

        // Fills the 31 choices; the list is appended to, so it holds 1..31 only after a single
        // call.
        for (int i = 1; i <= 31; i++) {
            mFeedFreqList.add(i);
        }

        // Only the first wheel index i is used; the picker is given a single list, so i1 and i2
        // carry nothing.
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {
                int freq = mFeedFreqList.get(i);
                binding.tv8621TimingFeedFreq.setText(String.valueOf(freq));
                mData.setFrequency(freq);
            }
        })
                .isAlphaGradient(true)
                .build();
        mOpvFeedFreq.setPicker(mFeedFreqList);
    }

    /**
     * Scoped to the activity, so this fragment reads the same settings live data and device id as
     * the activity that hosts it.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8621WiFiViewModel.class);
    }

    /**
     * In edit mode the labels are filled from the passed entry. In create mode they keep their
     * layout text, which isAllSelectSettings compares against the "please select" string.
     */
    private void initViewStatus() {
        if (mData != null) {
            // A NumberFormatException from any of these lines is swallowed, leaving that label and
            // the ones after it unchanged.
            try {
                binding.tv8621TimingOpenTime.setText(mData.getOpenTime());
                binding.tv8621TimingWeek.setText(SmartHomeUtils.formatRepeatSummary(mData.getWeek()));
                binding.tv8621TimingFeedFreq.setText(String.valueOf(mData.getFrequency()));
            } catch (NumberFormatException ignored) {
            }
        } else {
            // New entries cannot be deleted, so the delete button is hidden, and the entry starts
            // switched on.
            mData = new Device8621SettingsBean.BleyBean();
            binding.tv8621TimingDelete.setVisibility(View.GONE);
            mData.setIsOpen("1"); // 默认值
            // "-1" marks an unsaved entry; the save handler compares against it to choose
            // addBleySub, and addBleySub replaces it with a real number.
            mData.setNumber("-1");
        }
    }

    /**
     * Returns false and shows a toast if any of the three labels still shows the placeholder text,
     * that is, if the user never picked a time, a count or a repeat pattern.
     */
    private boolean isAllSelectSettings() {
        String notSelect = getString(R.string.settings_please_select);
        if (notSelect.equals(binding.tv8621TimingOpenTime.getText().toString()) || notSelect.equals(binding.tv8621TimingFeedFreq.getText().toString()) || notSelect.equals(binding.tv8621TimingWeek.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    @Override
    public FragmentDevice8622SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8622SetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are read first because initViewStatus decides between edit and create mode
        // from whether mData is null.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(DEVICE_8621_TIMING_SETTING_ARG);
        }

        // Pickers are built before initViewStatus, but their callbacks use mData only when fired,
        // by which time it is set.
        initPickView();
        initViewModel();

        initViewStatus();
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any result with this request code and a non-null intent
        // replaces the weekly pattern.
        if (requestCode == DEVICE_8621_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] week = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8621TimingWeek.setText(SmartHomeUtils.getWeekdayNames(week));

            // The seven 0/1 flags are packed into an int and then turned into the string form kept
            // in mData, the same form parseWeekFlags reads back.
            mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(week))));
        }
    }

    @Override
    public void onBack() {
        // The back key closes the screen the same way as the back icon.
        backSelf();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.iv8621TimingBack.setOnClickListener(v -> backSelf());
        // Save runs three gates in order: every field picked, then no time overlap with other
        // entries, then the add or modify request.
        rxClickById(binding.tv8621TimingSave).subscribe(unused -> {
            if (isAllSelectSettings()) {
                // Entries never saved still carry the "-1" number set in initViewStatus.
                boolean isAdd = "-1".equals(mData.getNumber());
                // 参数校验
                if (filterTiming(mData, isAdd)) {
                    // filterTiming returns true after it has already shown the conflict dialog, so
                    // nothing is sent.
                    return;
                }
                // Reached only when no overlap was found, or when the view model holds no list to
                // compare against.
                updateBleySub(mData, isAdd);
            }
        });
        // Uses the entry's current number; the button is hidden for new entries, so "-1" is not
        // sent from this screen's own create mode.
        rxClickById(binding.tv8621TimingDelete).subscribe(unused -> deleteTimeBley(mData.getNumber()));
        rxClickById(binding.rl8621TimingOpenTime).subscribe(unused -> {
            // Presets the picker with the last chosen time before showing it.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(binding.rl8621TimingFeedFreq).subscribe(unused -> mOpvFeedFreq.show());
        // Four dialog buttons: one-time, every day, custom and cancel. The first two write a fixed
        // pattern at once, custom opens a separate screen whose result arrives in
        // onActivityResult.
        rxClickById(binding.rl8621TimingWeek).subscribe(unused -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener((dialog, v) -> {
                    int id = v.getId();
                    if (id == R.id.bt_select_repetion_one) {
                        // All zeros is the one-time pattern; filterTiming treats it as every day
                        // when checking overlaps.
                        int[] week = new int[]{0, 0, 0, 0, 0, 0, 0};
                        binding.tv8621TimingWeek.setText(SmartHomeUtils.getWeekdayNames(week));
                        mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(week))));
                    } else if (id == R.id.bt_select_repetion_every_day) {
                        int[] week = new int[]{1, 1, 1, 1, 1, 1, 1};
                        binding.tv8621TimingWeek.setText(SmartHomeUtils.getWeekdayNames(week));
                        mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(week))));
                    } else if (id == R.id.bt_select_repetion_customize) {
                        Bundle data = new Bundle();
                        // Passes the current pattern as seven flags so the custom screen opens
                        // with today's selection checked.
                        data.putIntArray("slectWeeks", SmartHomeUtils.parseWeekFlags(mData.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8621_TIME_SETTINGS_REQUEST_CODE, data);
                    } else if (id == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                })
                .show());
    }

    /**
     * Shows the conflicting entry by its 1-based position in the list rather than its stored
     * number. For example, a conflict with number "7" stored third in the list is shown as 3. If
     * the number is not found, the raw number is shown. Nothing is shown when the list is empty.
     */
    private void showTimingLimitDialog(String conflictingNumber) {
        if (mViewModel.getSettingsLiveData().getValue() != null) {
            List<Device8621SettingsBean.BleyBean> bleyList = mViewModel.getSettingsLiveData().getValue().getBleyList();
            if (!isEmpty(bleyList)) {
                for (int i = 0; i < bleyList.size(); i++) {
                    if (bleyList.get(i).getNumber().equals(conflictingNumber)) {
                        conflictingNumber = String.valueOf((i + 1));
                        break;
                    }
                }

                // There is no cancel label, and confirming closes the whole edit screen rather
                // than only the dialog.
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setMessage(getString(R.string.timing_conflict_tips, conflictingNumber))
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
                        })
                        .show();
            }
        }
    }

    /**
     * Adds a new entry. Because the number must be new, it first queries the device's current list
     * and then sends the update with a derived number, chaining both requests with flatMap.
     */
    public void addBleySub(Device8621SettingsBean.BleyBean bley) {
        // Seven entries go in: six here and "number" inside flatMap.
        Map<String, Object> httpParams = new HashMap<>(7);
        httpParams.put("id", mViewModel.getDeviceId());
        // 修改类型传1，增加传0
        httpParams.put("type", "0");
        httpParams.put("isOpen", bley.getIsOpen());
        httpParams.put("frequency", bley.getFrequency());
        httpParams.put("openTime", bley.getOpenTime());
        httpParams.put("week", bley.getWeek());

        mViewModel.getNetworkService().queryLampEquipment3(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    String number = "0";
                    // A failed query is turned into a response with code -1, so onSuccess ignores
                    // it and nothing is added.
                    if (response.getRetCode() == 0) {
                        Device8621SettingsBean settingsBean = response.getResult();
                        List<Device8621SettingsBean.BleyBean> bleyList = settingsBean.getBleyList();
                        if (!isEmpty(bleyList)) {
                            // 排序从小到大
                            Collections.sort(bleyList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                            // 最后一个编号就为最大值
                            number = String.valueOf(Integer.parseInt(bleyList.get(bleyList.size() - 1).getNumber()) + 1);
                        }

                        // The new number is the largest existing number plus one, for example "0",
                        // "2", "5" gives "6", or "0" when the list is empty. The sort above
                        // reorders the response's list in place and parses each number as an int,
                        // so a non-numeric number throws inside flatMap and ends in onError.
                        httpParams.put("number", number);
                        return mViewModel.getNetworkService().updateSubscription(httpParams, getHttpRequestTag());
                    } else {
                        DataResponse<JSONObject> noResult = new DataResponse<>();
                        noResult.setRetCode(-1);
                        return Observable.just(noResult);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(((BaseActivity) getActivity()), true,
                        getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        // Only code 0 counts as success. The list is queried again after the toast
                        // closes, so the view model is refreshed before the screen goes away.
                        if (data != null && data.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBleyEquipment();
                                    backSelf();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_FAIL), ToastDialog.Type.ERROR);
                    }
                });
    }

    /**
     * Deletes the entry by device id and number. Success refreshes the list and closes the screen;
     * onError is not overridden, so failures get only the base observer's handling.
     */
    public void deleteTimeBley(String number) {
        mViewModel.getNetworkService()
                .deleteTimeBley(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBleyEquipment();
                                    backSelf();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Returns true, after showing the conflict dialog, as soon as one other entry shares a weekday
     * and its time span overlaps the edited one. Returns false when no settings list is cached, so
     * the check is then skipped.
     */
    public boolean filterTiming(Device8621SettingsBean.BleyBean editBleyData, boolean isAddTiming) {
        Device8621SettingsBean settingsBean = mViewModel.getSettingsLiveData().getValue();
        if (settingsBean != null && settingsBean.getBleyList() != null) {
            // Iterates over a copy, leaving the live data's list untouched.
            List<Device8621SettingsBean.BleyBean> bleyList = new ArrayList<>(settingsBean.getBleyList());
            int[] editWeeks = SmartHomeUtils.parseWeekFlags(editBleyData.getWeek());
            // 当选择单次时，也是有时间重叠的
            if (BaseGatewayViewModel.arrayToWeek(editWeeks) == 0) {
                // An all-zero (one-time) pattern could fall on any day, so it is checked as if it
                // repeated daily.
                editWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
            }

            for (Device8621SettingsBean.BleyBean bley : bleyList) {
                // When adding, every stored entry is compared. When modifying, the entry with the
                // same number is skipped, so it cannot conflict with its own old values.
                if (isAddTiming || !bley.getNumber().equals(editBleyData.getNumber())) {
                    int[] weeks = SmartHomeUtils.parseWeekFlags(bley.getWeek());
                    // 当选择单次时，也是有时间重叠的
                    if (BaseGatewayViewModel.arrayToWeek(weeks) == 0) {
                        weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                    }

                    for (int i = 0; i < weeks.length; i++) {
                        // 如果星期重叠
                        if (weeks[i] == 1 && editWeeks[i] == 1) {
                            // 由频次换算时长，最少为1
                            int frequency = (bley.getFrequency() * 25 / 60);
                            // The span is the count times 25 divided by 60 with integer division,
                            // and at least 1. For example, 5 gives 125 / 60 = 2, 1 gives 0 and is
                            // raised to 1, and 31 gives 12.
                            if (frequency == 0) {
                                frequency++;
                            }
                            // Each span is turned into begin and end strings from the open time; a
                            // null result for either side skips the comparison for that weekday.
                            String[] bleyOldTime = BaseGatewayViewModel.getTimingBeginEndTime(bley.getOpenTime(), frequency);
                            int editFrequency = (editBleyData.getFrequency() * 25 / 60);
                            if (editFrequency == 0) {
                                editFrequency++;
                            }
                            String[] bleyNewTime = BaseGatewayViewModel.getTimingBeginEndTime(editBleyData.getOpenTime(), editFrequency);
                            if (bleyOldTime != null && bleyNewTime != null && BaseGatewayViewModel.compareTimingTime(bleyOldTime[0], bleyOldTime[1], bleyNewTime[0], bleyNewTime[1])) {
                                showTimingLimitDialog(bley.getNumber());
                                // Stops at the first overlap found; later days and entries are not
                                // checked.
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
     * Sends the existing number with type "1" so the server changes that entry in place; no extra
     * query is needed, unlike addBleySub.
     */
    public void modifyBleySub(Device8621SettingsBean.BleyBean bley) {
        Map<String, Object> httpParams = new HashMap<>(7);
        httpParams.put("id", mViewModel.getDeviceId());
        // 修改类型传1，增加传0
        httpParams.put("type", "1");
        httpParams.put("isOpen", bley.getIsOpen());
        httpParams.put("frequency", bley.getFrequency());
        httpParams.put("openTime", bley.getOpenTime());
        httpParams.put("week", bley.getWeek());
        httpParams.put("number", bley.getNumber());

        mViewModel.getNetworkService().updateSubscription(httpParams, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBleyEquipment();
                                    backSelf();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getUiDelegate().showToastDialog(getString(R.string.update_failed), ToastDialog.Type.ERROR);
                    }
                });
    }

    /**
     * Chooses add or modify from the flag computed in the save handler, which is true only for the
     * "-1" number.
     */
    public void updateBleySub(Device8621SettingsBean.BleyBean bley, boolean isAddTiming) {
        if (isAddTiming) addBleySub(bley);
        else modifyBleySub(bley);
    }
}

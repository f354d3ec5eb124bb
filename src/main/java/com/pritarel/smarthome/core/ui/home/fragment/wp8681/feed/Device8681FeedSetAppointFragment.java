/*
 * Lets the user add or edit one timed feeding entry for a device, made of an open time, a
 * frequency from 1 to 31 and a weekday repetition. A null entry argument means add mode: a fresh
 * entry gets number "-1" and the delete row is hidden. The time picker, the frequency picker and
 * the repetition dialog each write straight into mData and into the matching text view. On save,
 * the fragment checks that every field is filled and looks for a day and time overlap with the
 * entries held in the activity-scoped view model. If there is none, it sends an add or modify
 * request. A success dialog re-queries the view model and then removes the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.feed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cFeedSetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device8681FeedSetAppointFragment extends BaseFragment<FragmentDevice8621cFeedSetAppointBinding> {


    /**
     * Obtained from the host activity's ViewModelProvider, so the settings list used for conflict
     * checks and the refresh after saving are shared with the activity.
     */
    private Activity8681ViewModel mViewModel;

    private OptionsPickerView mOpvFeedFreq;//喂食频率
    private TimePickerView mTpvDailyAdd;//投喂时间

    /**
     * After initData this is never null, because doInitView creates an entry when no argument was
     * given; the pickers, the repetition dialog and onActivityResult all modify this same object,
     * and saveAppoint submits it.
     */
    private Device8621SettingsBean.BleyBean mData;
    /**
     * Starts at the current moment and is changed only by the time picker callback, so reopening
     * the picker shows the last chosen time rather than the entry's stored openTime.
     */
    private final Calendar mSelectDate = Calendar.getInstance();


    private static final String DEVICE_8621C_SET_APPOINT_ARG = "device_8621C_set_appoint_arg";

    /**
     * Passing null gives add mode, because doInitView then builds a new entry with the "-1"
     * sentinel number.
     */
    public static Device8681FeedSetAppointFragment newFragment(Device8621SettingsBean.BleyBean item) {
        Device8681FeedSetAppointFragment fragment = new Device8681FeedSetAppointFragment();
        Bundle props = new Bundle();
        props.putParcelable(DEVICE_8621C_SET_APPOINT_ARG, item);
        fragment.setArguments(props);
        return fragment;
    }

    @Override
    public FragmentDevice8621cFeedSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cFeedSetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * The argument must be read before doInitView, which picks add or edit mode by whether mData
     * is null; the picker callbacks built earlier read mData only when a selection is made, so
     * they see the final object.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null)
            mData = getArguments().getParcelable(DEVICE_8621C_SET_APPOINT_ARG);
        initPickView();
        initViewModel();
        doInitView();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
    }

    /**
     * In edit mode a NumberFormatException, for example from parsing the week string, is
     * swallowed, so the text views not yet filled keep whatever the layout shows.
     */
    private void doInitView() {
        if (mData != null) {
            try {
                binding.tv8621TimingOpenTime.setText(mData.getOpenTime());
                binding.tv8621TimingWeek.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
                binding.tv8621TimingFeedFreq.setText(String.valueOf(mData.getFrequency()));
            } catch (NumberFormatException ignore) {
            }
        } else {
            mData = new Device8621SettingsBean.BleyBean();
            binding.tv8621TimingDelete.setVisibility(View.GONE);
            // Number "-1" is the sentinel that saveAppoint reads as add mode; isOpen "1" is the
            // value sent for a new entry.
            mData.setIsOpen("1");
            mData.setNumber("-1");
        }
    }

    /**
     * The six flags follow the picker's year, month, day, hour, minute, second columns, so only
     * hour and minute are shown; a pick of 7:05 pm is stored as "19:05".
     */
    private void initPickView() {
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String timeString = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621TimingOpenTime.setText(timeString);
            mData.setOpenTime(timeString);
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();

        // Picker index maps to value plus one: index 0 gives frequency 1 and index 30 gives 31.
        for (int i = 1; i <= 31; i++) {
            mFeedFreqList.add(i);
        }
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                int value = mFeedFreqList.get(options1);
                binding.tv8621TimingFeedFreq.setText(String.valueOf(value));
                mData.setFrequency(value);
            }
        }).isAlphaGradient(true).build();
        mOpvFeedFreq.setPicker(mFeedFreqList);
    }

    @Override
    public void initView() {

    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //返回
        rxClickById(binding.iv8621cFeedSetAppointBack)
                .subscribe(o -> {
                    ScheduleUtils.removeFragmentWithAnimation(this);
                });
        //保存
        rxClickById(binding.tv8621cFeedSetAppointSave)
                .subscribe(o -> {
                    saveAppoint();
                });
        //删除
        rxClickById(binding.tv8621TimingDelete)
                .subscribe(o -> {
                    // The delete row is hidden in add mode, so this path is reached with an
                    // existing entry's number rather than "-1".
                    deleteTimeBley(mData.getNumber());
                });

        //投喂时间
        rxClickById(binding.rl8621TimingOpenTime)
                .subscribe(o -> {
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show(); // 显示时间选择弹窗
                });

        rxClickById(binding.rl8621TimingFeedFreq)
                .subscribe(o -> {
                    mOpvFeedFreq.show();
                });


        //定时周期重复
        rxClickById(binding.rl8621TimingWeek).subscribe(o -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                    .setDismissOnClick(true)
                    .setListener(((dialog, view) -> {
                        // The dialog tells its buttons apart by view id; "one" clears all seven
                        // day flags, and filterTiming treats an all-zero week as every day when
                        // checking conflicts.
                        int index = view.getId();
                        if (index == R.id.bt_select_repetion_one) {
                            int[] weekRepetionArray = {0, 0, 0, 0, 0, 0, 0};
                            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(weekRepetionArray));
                            // The seven flags are folded into a value and then into the stored
                            // week string, the same form that parseWeekBits reads back elsewhere.
                            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weekRepetionArray))));
                        } else if (index == R.id.bt_select_repetion_every_day) {
                            int[] weekRepetionArray = {1, 1, 1, 1, 1, 1, 1};
                            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(weekRepetionArray));
                            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weekRepetionArray))));
                        } else if (index == R.id.bt_select_repetion_customize) {
                            Bundle bundle = new Bundle();
                            // The current week is sent as a bit array so the weekly screen opens
                            // with the present days marked; its answer arrives in
                            // onActivityResult.
                            bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8621_TIME_SETTINGS_REQUEST_CODE, bundle);
                        } else if (index == R.id.bt_select_repetion_cancel) {
                            dialog.dismiss();
                        }
                    }))
                    .show();
        });
    }


    /**
     * 手机系统返回键监听
     *
     * @return true：拦截事件
     */
    @Override
    public boolean monitorBackKey() {
        // Returning true keeps the system back key from its default handling, so onBack runs
        // instead.
        return true;
    }

    @Override
    public void onBack() {
        // Back leaves without saving; any picks already written into mData are not sent.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, not resultCode, so any returned
        // intent carrying the extra replaces the week.
        if (requestCode == DEVICE_8621_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(weekRepetionArray));
            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weekRepetionArray))));
        }
    }


    /**
     * Completeness is judged from the displayed texts, not from mData: any view still showing the
     * "please select" string blocks saving with a toast.
     */
    private boolean isAllSelectSettings() {
        String tip = getString(R.string.settings_please_select);
        if (tip.equals(binding.tv8621TimingOpenTime.getText().toString()) ||
                tip.equals(binding.tv8621TimingFeedFreq.getText().toString()) ||
                tip.equals(binding.tv8621TimingWeek.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }


    //保存定时定量
    private void saveAppoint() {
        // Steps run in order: completeness, then mode from the number sentinel, then the conflict
        // check, which may show its own dialog and stop the save.
        if (!isAllSelectSettings()) return;
        boolean isAdd = "-1".equals(mData.getNumber());
        if (filterTiming(mData, isAdd)) return;
        // 提交修改/添加
        updateBlbyFeedSub(mData, isAdd);
    }

    public void updateBlbyFeedSub(Device8621SettingsBean.BleyBean bleyBean, boolean isAdd) {
        if (isAdd) {
            addBlbyFeedSub(bleyBean);
        } else {
            modifyBlbyFeedSub(bleyBean);
        }
    }

    /**
     * 显示定时限制弹窗
     */
    private void showTimingLimitDialog(String number) {

        if (mViewModel.getSettingsLiveData().getValue() != null) {
            List<Device8621SettingsBean.BleyBean> feeds = mViewModel.getSettingsLiveData().getValue().getBlbyFeed();
            if (isEmpty(feeds)) return;
            for (int i = 0; i < feeds.size(); i++) {
                if (feeds.get(i).getNumber().equals(number)) {
                    number = String.valueOf(i + 1);
                    break;
                }
            }
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setContent(getString(R.string.timing_conflict_tips, number))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Confirming closes the whole edit screen without saving; the cancel
                            // label is empty.
                            ScheduleUtils.removeFragmentWithAnimation(Device8681FeedSetAppointFragment.this);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();  // 只关闭对话框，不执行其他操作
                        }
                    }).show();
        }
    }

    //编辑定时定量
    public void modifyBlbyFeedSub(Device8621SettingsBean.BleyBean blbyFeed) {
        // Edit requests use type "1" and send the entry's existing number so the server updates
        // that entry.
        Map<String, Object> jsonMap = new HashMap<>(7);
        jsonMap.put("id", mViewModel.getDeviceId());
        jsonMap.put("type", "1");
        jsonMap.put("isOpen", blbyFeed.getIsOpen());
        jsonMap.put("frequency", blbyFeed.getFrequency());
        jsonMap.put("openTime", blbyFeed.getOpenTime());
        jsonMap.put("week", blbyFeed.getWeek());
        jsonMap.put("number", blbyFeed.getNumber());
        mViewModel.getNetworkService()
                .updateBlbyFeedSub(jsonMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // A null response or a nonzero retCode leaves the screen open with no
                        // success dialog.
                        if (response == null || response.getRetCode() != 0) return;
                        getUiDelegate().showToastDialog(getString(R.string.update_device_success),
                                ToastDialog.Type.FINISH, dialog -> {
                                    // The view model is re-queried before the fragment is removed,
                                    // so the host screen reloads the entry list.
                                    mViewModel.queryBlbyEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8681FeedSetAppointFragment.this);
                                });
                    }
                });
    }

    //添加定时定量
    public void addBlbyFeedSub(Device8621SettingsBean.BleyBean blbyFeed) {
        // Add requests use type "0" and leave out "number", which is filled in after the server
        // query below.
        Map<String, Object> jsonMap = new HashMap<>(7);
        jsonMap.put("id", mViewModel.getDeviceId());
        jsonMap.put("type", "0");
        jsonMap.put("isOpen", blbyFeed.getIsOpen());
        jsonMap.put("frequency", blbyFeed.getFrequency());
        jsonMap.put("openTime", blbyFeed.getOpenTime());
        jsonMap.put("week", blbyFeed.getWeek());
        // The new number comes from the server's current list, not the cached view model list:
        // entries are sorted numerically and the highest plus one is used, or "0" when the list is
        // empty. Stored numbers "0", "2", "1" sort to 0, 1, 2 and give "3".
        mViewModel.getNetworkService()
                .queryBlbyEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        List<Device8621SettingsBean.BleyBean> storedFeeds = response.getResult().getBlbyFeed();
                        String number = "0";
                        if (!isEmpty(storedFeeds)) {
                            // Numbers are compared as parsed integers, so "10" sorts after "9"; a
                            // non-numeric number throws inside flatMap and reaches the observer as
                            // an error.
                            Collections.sort(storedFeeds, (o1, o2) ->
                                    Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                            number = String.valueOf(Integer.parseInt(storedFeeds.get(storedFeeds.size() - 1).getNumber()) + 1);
                        }
                        jsonMap.put("number", number);
                        return mViewModel.getNetworkService().updateBlbyFeedSub(jsonMap, getHttpRequestTag());
                    } else {
                        // A failed query becomes a synthetic response with retCode -1, so
                        // onSuccess returns early and no add request is sent.
                        DataResponse<JSONObject> failedResponse = new DataResponse<>();
                        failedResponse.setRetCode(-1);
                        return Observable.just(failedResponse);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response == null || response.getRetCode() != 0) return;
                        getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                ToastDialog.Type.FINISH, dialog -> {
                                    mViewModel.queryBlbyEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8681FeedSetAppointFragment.this);
                                });
                    }
                });
    }

    /**
     * The number sent is the entry's stored identifier, and the server removes the matching entry;
     * on success the list is refreshed the same way as after add or modify.
     */
    public void deleteTimeBley(String number) {
        mViewModel.getNetworkService()
                .deleteTimeBlbyFeed(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response == null || response.getRetCode() != 0) return;
                        getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS),
                                ToastDialog.Type.FINISH, dialog -> {
                                    mViewModel.queryBlbyEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8681FeedSetAppointFragment.this);
                                });
                    }
                });
    }


    //过滤冲突定时
    public boolean filterTiming(Device8621SettingsBean.BleyBean bleyBean, boolean isAdd) {
        Device8681SettingsBean settingsBean = mViewModel.getSettingsLiveData().getValue();
        if (settingsBean == null || settingsBean.getBlbyFeed() == null) return false;
        // Iterates a copy, so a change to the view model's list during the loop does not affect
        // this check.
        List<Device8621SettingsBean.BleyBean> beans = new ArrayList<>(settingsBean.getBlbyFeed());

        int[] currentDays = ScheduleUtils.parseWeekBits(bleyBean.getWeek());
        // An entry with no day flags is checked as if it ran on all seven days, so a one-off entry
        // clashes with any overlapping time on any day.
        if (ScheduleUtils.reversedBitsToValue(currentDays) == 0) {
            currentDays = new int[]{1, 1, 1, 1, 1, 1, 1};
        }

        for (Device8621SettingsBean.BleyBean bean : beans) {
            // When editing, the entry is skipped against its own stored copy; in add mode the
            // sentinel "-1" matches nothing, so every entry is checked.
            if (!isAdd && bean.getNumber().equals(bleyBean.getNumber())) continue;

            int[] beanDays = ScheduleUtils.parseWeekBits(bean.getWeek());
            if (ScheduleUtils.reversedBitsToValue(beanDays) == 0) {
                beanDays = new int[]{1, 1, 1, 1, 1, 1, 1};
            }

            boolean hasOverlapDay = false;
            // Days are compared by array index only, so both arrays must come from parseWeekBits
            // in the same order.
            for (int i = 0; i < beanDays.length; i++) {
                if (beanDays[i] == 1 && currentDays[i] == 1) {
                    hasOverlapDay = true;
                    break;
                }
            }

            if (hasOverlapDay) {
                // Run time is frequency times 25, divided by 60 with integer division, with a
                // minimum of 1: frequency 2 gives 50/60 = 0, raised to 1; frequency 5 gives 2;
                // frequency 31 gives 12.
                int runTime = (bean.getFrequency() * 25) / 60;
                runTime = runTime == 0 ? 1 : runTime;
                int newRunTime = (bleyBean.getFrequency() * 25) / 60;
                newRunTime = newRunTime == 0 ? 1 : newRunTime;
                // Each span takes its length from its own entry's frequency.
                String[] times1 = ScheduleUtils.getTimeSpan(bean.getOpenTime(), runTime);
                String[] times2 = ScheduleUtils.getTimeSpan(bleyBean.getOpenTime(), newRunTime);

                // If either span cannot be built from its open time, that pair is treated as no
                // conflict.
                if (times1 != null && times2 != null &&
                        ScheduleUtils.isTimeRangeOverlap(times1[0], times1[1], times2[0], times2[1])) {
                    showTimingLimitDialog(bean.getNumber());
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Filled by initPickView, which appends values 1 to 31 each time it runs.
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();


    /**
     * Request code that marks results coming back from the weekly repetition screen.
     */
    private static final int DEVICE_8621_TIME_SETTINGS_REQUEST_CODE = 34339;
}

/*
 * Screen for creating, editing or deleting one feeding timing of a device: an open time, a feed
 * frequency from 1 to 31 and a set of repeat weekdays. The timing arrives as a parcelable
 * argument; without one, a blank timing numbered "-1" is made and the delete row is hidden, and
 * that number later makes the save an add. Pickers and the repetition dialog write straight into
 * the shared mData and its labels. Saving checks that every field is filled, then checks for
 * overlap with the device's other timings held in the activity's view model, then sends an add or
 * edit request. On success, and likewise after a delete, the view model reloads the device data
 * and the fragment removes itself.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.feed;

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
import com.pritarel.smarthome.core.bean.Device8636SettingsBean;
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
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device8636FeedSetAppointFragment extends BaseFragment < FragmentDevice8621cFeedSetAppointBinding > {

    /**
     * Bundle key under which newFragment stores the timing and initData reads it back.
     */
    private static final String DEVICE_8621C_SET_APPOINT_ARG = "device_8621C_set_appoint_arg";
    /**
     * Request code for the custom weekday screen; onActivityResult reacts only to this code.
     */
    private static final int DEVICE_8621_TIME_SETTINGS_REQUEST_CODE = 0x8623;
    /**
     * Starts at the current time and then holds the last time picked, so reopening the picker
     * shows that time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private TimePickerView mTpvDailyAdd;
    private OptionsPickerView mOpvFeedFreq;
    private Activity8636ViewModel mViewModel;
    /**
     * Options for the frequency picker; index i holds i + 1, so option index 4 is frequency 5.
     */
    private List < Integer > mFeedFreqList = new ArrayList < > ();
    /**
     * The timing on this screen, shared by every picker, dialog and request below.
     */
    private Device8621SettingsBean.BleyBean mData;
    private boolean isAdd;

    /**
     * Passing null gives add mode, because doInitView then builds a new timing.
     */
    public static Device8636FeedSetAppointFragment newFragment(Device8621SettingsBean.BleyBean bleyBean) {
        Device8636FeedSetAppointFragment fragment = new Device8636FeedSetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_8621C_SET_APPOINT_ARG, bleyBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentDevice8621cFeedSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cFeedSetAppointBinding.inflate(inflater, container, false);
    }

    /**
     * Fills the three labels from an existing timing. For a new one it creates a timing that is
     * open ("1") and numbered "-1", the marker saveAppoint uses to choose an add over an edit.
     */
    private void doInitView() {
        if (mData != null) {
            try {
                binding.tv8621TimingOpenTime.setText(mData.getOpenTime());
                binding.tv8621TimingWeek.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
                binding.tv8621TimingFeedFreq.setText(String.valueOf(mData.getFrequency()));

            } catch (NumberFormatException e) {}
        } else {
            mData = new Device8621SettingsBean.BleyBean();
            binding.tv8621TimingDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
        }
    }


    private void initPickView() {
        // The six flags follow the picker's year, month, day, hour, minute, second order, so only
        // hours and minutes are shown; the choice is stored as HH:mm text, e.g. 07:05.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String timeText = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621TimingOpenTime.setText(timeText);
            mData.setOpenTime(timeText);
        }).setType(new boolean[] {
            false,
            false,
            false,
            true,
            true,
            false
        }).setLineSpacingMultiplier(2.0F).isAlphaGradient(true).build();


        for (int i = 1; i <= 31; i++) {
            mFeedFreqList.add(i);
        }
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            int value = mFeedFreqList.get(options1);
            binding.tv8621TimingFeedFreq.setText(String.valueOf(value));
            mData.setFrequency(value);
        }).isAlphaGradient(true).build();
        mOpvFeedFreq.setPicker(mFeedFreqList);
    }

    private void initViewModel() {
        // Scoped to the host activity, so the device id, settings and network service are the ones
        // the activity's other screens also use.
        mViewModel = new ViewModelProvider(activity).get(Activity8636ViewModel.class);
    }

    /**
     * Returns false and shows a toast when any of the three rows still shows the please-select
     * text; the check reads the visible labels, not mData.
     */
    private boolean isAllSelectSettings() {
        String pleaseSelect = getString(R.string.settings_please_select);
        if (pleaseSelect.equals(binding.tv8621TimingOpenTime.getText().toString()) ||
                pleaseSelect.equals(binding.tv8621TimingFeedFreq.getText().toString()) ||
                pleaseSelect.equals(binding.tv8621TimingWeek.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: mData is read, pickers and view model are set up, and doInitView then
        // fills labels or creates a blank timing, so mData is non-null before any listener can
        // run.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(DEVICE_8621C_SET_APPOINT_ARG);
        }
        initPickView();
        initViewModel();
        doInitView();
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
        // Needs only the request code and a non-null intent; the weekday array becomes text for
        // the label and the stored week string for mData.
        if (requestCode == DEVICE_8621_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] weekArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(weekArray));
            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weekArray))));
        }
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Each row opens its own picker or dialog; save and delete start network requests whose
        // success closes the screen.
        rxClickById(binding.iv8621cFeedSetAppointBack).subscribe(o -> {
            ScheduleUtils.removeFragmentWithAnimation(this);
        });
        rxClickById(binding.tv8621cFeedSetAppointSave).subscribe(o -> {
            saveAppoint();
        });
        rxClickById(binding.tv8621TimingDelete).subscribe(o -> {
            // Deletes by the timing's stored number; the delete row is hidden for a new timing, so
            // only existing timings reach this.
            deleteTimeBley(mData.getNumber());
        });
        rxClickById(binding.rl8621TimingOpenTime).subscribe(o -> {
            // Presets the picker to the last chosen time before showing it.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(binding.rl8621TimingFeedFreq).subscribe(o -> {
            mOpvFeedFreq.show();
        });
        rxClickById(binding.rl8621TimingWeek).subscribe(o -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity()).setCancelable(true)
                    .setListener((dialog, view) -> {
                        int viewId = view.getId();
                        // One-time repetition stores seven zero weekday flags; every-day
                        // repetition stores seven ones.
                        if (viewId == R.id.bt_select_repetion_one) {
                            int[] weeks = {
                                    0, 0, 0, 0, 0, 0, 0
                            };
                            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(weeks));
                            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                        } else if (viewId == R.id.bt_select_repetion_every_day) {
                            int[] weeks = {
                                    1, 1, 1, 1, 1, 1, 1
                            };
                            binding.tv8621TimingWeek.setText(ScheduleUtils.buildWeekdaysText(weeks));
                            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                        } else if (viewId == R.id.bt_select_repetion_customize) {
                            // Custom repetition opens the weekday screen with the current flags
                            // under "slectWeeks"; the answer returns through onActivityResult.
                            Bundle bundle = new Bundle();
                            bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8621_TIME_SETTINGS_REQUEST_CODE, bundle);
                        } else if (viewId == R.id.bt_select_repetion_cancel) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        });

    }

    private void saveAppoint() {
        // A conflict found by filterTiming stops the save; the dialog about it is shown there.
        if (isAllSelectSettings()) {
            // The "-1" number set by doInitView marks a timing that has never been stored.
            boolean isAddTiming = "-1".equals(mData.getNumber());
            if (!filterTiming(mData, isAddTiming)) {
                updateBlbyFeedSub(mData, isAddTiming);
            }
        }
    }

    /**
     * Adds a timing in two chained requests: a fresh query of the device's stored feeds to pick a
     * number, then the update call with type "0".
     */
    public void addBlbyFeedSub(Device8621SettingsBean.BleyBean bleyBean) {
        Map < String, Object > addParams = new HashMap < > (7);
        addParams.put("id", mViewModel.getDeviceId());
        addParams.put("type", "0");
        addParams.put("isOpen", bleyBean.getIsOpen());
        addParams.put("frequency", bleyBean.getFrequency());
        addParams.put("openTime", bleyBean.getOpenTime());
        addParams.put("week", bleyBean.getWeek());

        // The new timing takes the number after the highest one already stored
        mViewModel.getNetworkService().queryBlslEquipment(mViewModel.getDeviceId(), getHttpRequestTag()).flatMap(queryParams -> {
            // When the query fails, a response with code -1 is passed on in place of the update
            // call, so onSuccess shows nothing and the screen stays open.
            if (queryParams.getRetCode() == 0) {
                String newNumber = "0";
                List < Device8621SettingsBean.BleyBean > feedList = queryParams.getResult().getFeed();
                if (!BaseFragment.isEmpty(feedList)) {
                    // Numbers are compared as integers, so "10" sorts after "9". With stored
                    // numbers 0, 2 and 1 the last after sorting is 2 and the new number is "3"; an
                    // empty list leaves "0".
                    Collections.sort(feedList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                    newNumber = String.valueOf(Integer.parseInt(feedList.get(feedList.size() - 1).getNumber()) + 1);
                }
                addParams.put("number", newNumber);
                return mViewModel.getNetworkService().updateFeedSub(addParams, getHttpRequestTag());
            } else {
                DataResponse < JSONObject > response = new DataResponse < > ();
                response.setRetCode(-1);
                return Observable.just(response);
            }
        }).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver < DataResponse < JSONObject >> ((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
            @Override
            public void onSuccess(DataResponse < JSONObject > response) {
                if (response != null && response.getRetCode() == 0) {
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The view model reloads the device data before the fragment is
                            // removed, so the screen beneath shows the updated timing list.
                            mViewModel.queryBlslEquipment();
                            ScheduleUtils.removeFragmentWithAnimation(Device8636FeedSetAppointFragment.this);
                        }
                    });
                }
            }
        });
    }

    /**
     * Deletes by number in a single request; success is handled the same way as for add and edit.
     */
    public void deleteTimeBley(String number) {
        mViewModel.getNetworkService().deleteFeedTimeBlsl(mViewModel.getDeviceId(), number, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver < DataResponse < JSONObject >> ((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
            @Override
            public void onSuccess(DataResponse < JSONObject > response) {
                if (response != null && response.getRetCode() == 0) {
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mViewModel.queryBlslEquipment();
                            ScheduleUtils.removeFragmentWithAnimation(Device8636FeedSetAppointFragment.this);
                        }
                    });
                }
            }
        });

    }

    /**
     * Returns true, after showing a dialog, when the timing's open span overlaps another stored
     * timing on a shared weekday. Returns false when the view model holds no settings or feed
     * list, and the save then goes ahead without a check.
     */
    public boolean filterTiming(Device8621SettingsBean.BleyBean eachTimeBey, boolean isAddTiming) {
        Device8636SettingsBean settings = mViewModel.getSettingsLiveData().getValue();
        if (settings == null) return false;
        if (settings.getFeed() == null) return false;
        List < Device8621SettingsBean.BleyBean > feeds = settings.getFeed();
        if (feeds != null) {
            // Works on a copy, whose order also gives the positions shown in the conflict dialog.
            List < Device8621SettingsBean.BleyBean > bleyList = new ArrayList < > (feeds);
            int[] addWeeks = ScheduleUtils.parseWeekBits(eachTimeBey.getWeek());
            // A timing with no weekdays set, i.e. one-time, is compared as if it ran every day, so
            // it conflicts with a timing on any day at an overlapping time.
            if (ScheduleUtils.reversedBitsToValue(addWeeks) == 0) {
                addWeeks = new int[] {
                    1, 1, 1, 1, 1, 1, 1
                };
            }
            for (Device8621SettingsBean.BleyBean existing: bleyList) {
                // When editing, the timing's own stored copy is skipped so it cannot conflict with
                // itself; for an add, nothing is skipped.
                if (!isAddTiming && existing.getNumber().equals(eachTimeBey.getNumber())) continue;
                int[] exitWeeks = ScheduleUtils.parseWeekBits(existing.getWeek());
                if (ScheduleUtils.reversedBitsToValue(exitWeeks) == 0) {
                    exitWeeks = new int[] {
                        1, 1, 1, 1, 1, 1, 1
                    };
                }
                // Index j is the same weekday slot in both arrays; the first shared day with
                // overlapping spans ends the search.
                for (int j = 0; j < exitWeeks.length; j++) {
                    if (exitWeeks[j] == 1 && addWeeks[j] == 1) {
                        // Length in whole minutes is frequency * 25 / 60, at least 1. Frequency 5
                        // gives 125 / 60 = 2 minutes; frequency 2 gives 0, which is raised to 1.
                        // Each span uses the length taken from its own timing's frequency.
                        int exitMinute = existing.getFrequency() * 25 / 60;
                        if (exitMinute == 0) exitMinute += 1;
                        int addMinute = eachTimeBey.getFrequency() * 25 / 60;
                        if (addMinute == 0) addMinute += 1;
                        // Each span starts at the open time and lasts the computed minutes; if
                        // either span comes back null, the pair is not counted as a conflict.
                        String[] exitSchedule = ScheduleUtils.getTimeSpan(existing.getOpenTime(), exitMinute * 1f);
                        String[] addSchedule = ScheduleUtils.getTimeSpan(eachTimeBey.getOpenTime(), addMinute * 1f);
                        if (exitSchedule != null && addSchedule != null && ScheduleUtils.isTimeRangeOverlap(exitSchedule[0], exitSchedule[1], addSchedule[0], addSchedule[1])) {
                            // The first conflict found decides which timing is named in the
                            // dialog.
                            showTimingLimitDialog(existing.getNumber(), bleyList);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The dialog appears only when home page data is loaded and the list is non-empty. A match at
     * index 2 is shown as 3; if no entry matches, the stored number is shown unchanged.
     */
    private void showTimingLimitDialog(String errNumber, List < Device8621SettingsBean.BleyBean > bleyList) {
        if (mViewModel.getHomePageDataLiveData().getValue() != null && !BaseFragment.isEmpty(bleyList)) {
            // Show the conflicting timing by its position in the list
            for (int i = 0; i < bleyList.size(); i++) {
                if (bleyList.get(i).getNumber().equals(errNumber)) {
                    errNumber = String.valueOf(i + 1);
                    break;
                }
            }
            // An empty cancel text leaves a single confirm action; confirming leaves the screen
            // through onBack without saving.
            new ConfirmDialog.Builder((BaseActivity) getActivity()).setContent(getString(R.string.timing_conflict_tips, errNumber)).setConfirmText(getString(R.string.permission_disagree_confirm)).setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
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
    }

    /**
     * Edits keep the timing's own number and are sent with type "1" in one request, with no
     * renumbering.
     */
    public void modifyBlbyFeedSub(Device8621SettingsBean.BleyBean bleyBean) {

        Map < String, Object > editParams = new HashMap < > (7);
        editParams.put("id", mViewModel.getDeviceId());
        editParams.put("type", "1");
        editParams.put("isOpen", bleyBean.getIsOpen());
        editParams.put("frequency", bleyBean.getFrequency());
        editParams.put("openTime", bleyBean.getOpenTime());
        editParams.put("week", bleyBean.getWeek());
        editParams.put("number", bleyBean.getNumber());

        mViewModel.getNetworkService().updateFeedSub(editParams, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver < DataResponse < JSONObject >> ((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
            @Override
            public void onSuccess(DataResponse < JSONObject > response) {
                if (response != null && response.getRetCode() == 0) {
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mViewModel.queryBlslEquipment();
                            ScheduleUtils.removeFragmentWithAnimation(Device8636FeedSetAppointFragment.this);
                        }
                    });
                }
            }
        });

    }

    /**
     * Dispatches on the flag from saveAppoint: add when the number was "-1", edit otherwise.
     */
    public void updateBlbyFeedSub(Device8621SettingsBean.BleyBean bleyBean, boolean isAdd) {
        if (isAdd) {
            addBlbyFeedSub(bleyBean);
        } else {
            modifyBlbyFeedSub(bleyBean);
        }

    }
}

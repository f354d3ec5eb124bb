/*
 * Edits one timed lighting entry of a device schedule: its start and end clock times, the weekdays
 * it repeats on, and whether it keeps the current light or uses custom R, G, B and W levels. The
 * entry arrives as a parcelable argument, or is created fresh when absent, and the pickers,
 * dialogs and seek bars write into that one object, mData. Saving first checks that all three
 * labels are filled. It then compares the entry against the others cached in the activity-scoped
 * Activity8683ColorViewModel and refuses on a day-and-time overlap. A new entry goes through
 * addBlbsLampSub and an existing one through updateBlbsLampSub; deleting and both saves refresh
 * the device data and close the fragment once their success dialog is dismissed.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentColorSetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683ColorViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class ColorSetAppointFragment extends BaseFragment<FragmentColorSetAppointBinding> {

    /**
     * Request code for the custom weekday screen; onActivityResult only acts on results carrying
     * this code.
     */
    private final static int REQ_CODE_8621C_COLOR_SET_APPOINT = 34339;
    /**
     * Bundle key shared by newInstance and initData for the entry being edited.
     */
    private static final String ARG_8621C_COLOR_SET_APPOINT = "ARG_8621C_COLOR_SET_APPOINT";
    /**
     * Position the start-time picker opens at; it starts at the current time and then follows each
     * pick, including one rejected as a conflict.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * Position the end-time picker opens at, updated on every end pick the same way.
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    /**
     * The entry being edited; every control writes into it and the save, update and delete calls
     * send it, or its number, as is. A number of "-1" marks an entry that has not been created
     * yet.
     */
    private Device8621cColorSetBean.Sub mData;
    /**
     * 开时间
     */
    private TimePickerView mTpvDailyAdd;
    /**
     * 关时间
     */
    private TimePickerView mTpvClosingDate;

    private Activity8683ColorViewModel mViewModel;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" strings of the last picked start and end; only their HH:mm part
     * is shown and stored in mData.
     */
    private String mOpenTime, mEndTime;

    /**
     * Index in this list is the lamp mode: 0 keeps the current light, 1 means custom colour
     * values.
     */
    private List<String> mLightModeList;
    private OptionsPickerView mOpvLightModeSelect;

    @Override
    public FragmentColorSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentColorSetAppointBinding.inflate(inflater, container, false);
    }

    /**
     * Reduces a full timestamp to its clock part, so a value whose time is 07:30:00 yields
     * "07:30"; an empty or null input gives null instead of being parsed.
     */
    private String getShowTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        return DateUtils.formatDate(DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss"), "HH:mm");
    }

    private void initLightMode() {
        mLightModeList = Arrays.asList(getString(R.string.default_cur_light_display), getString(R.string.individualization));
        // The picker callback passes the chosen row index straight through as the lamp mode, so
        // the list order must match the mode values.
        mOpvLightModeSelect = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> setLightMode(options1, mLightModeList.get(options1))
        ).isAlphaGradient(true).build();
        // The picker shows inside a dialog; it is stretched to full width, anchored to the bottom
        // and given a light 0.3 dim.
        Dialog dialog = mOpvLightModeSelect.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvLightModeSelect.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);    //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);    //改成Bottom,底部显示

                dialogWindow.setDimAmount(0.3f);
            }
        }
        mOpvLightModeSelect.setPicker(mLightModeList);
    }

    private void initPickView() {
        // Start-time picker. A pick always moves mSelectDate, but mData and the label only change
        // when it does not equal the stored end time.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            mSelectDate.setTime(date);
            String time = getShowTime(mOpenTime);
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), time, "HH:mm") == 0) {
                setEndTime(time, mData.getEndTime());
                return;
            }
            // The end label is rebuilt after every accepted start, since a new start can move the
            // end across midnight into the next-day form or back.
            binding.tvColorSetAppointOpenTime.setText(time);
            mData.setOpenTime(time);
            setEndTime(time, mData.getEndTime());
        }).setType(new boolean[]{false, false, false, true, true, false}) // 只显示时、分
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)
                .build();
        // End-time picker. The end is stored only when no start exists or it differs from the
        // start; setEndTime then either warns about equal times and keeps the old label, or
        // rewrites the label.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String time = getShowTime(mEndTime);
            mSelectClosingDate.setTime(date);
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(time, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(time);
            }
            setEndTime(mData.getOpenTime(), time);
        }).setType(new boolean[]{false, false, false, true, true, false}) // 只显示时、分
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)
                .build();

    }


    private void initViewModel() {
        // Scoped to the host activity, so the cached settings list and device id are the ones that
        // activity's other screens share.
        mViewModel = new ViewModelProvider(activity).get(Activity8683ColorViewModel.class);
    }


    private void initViewStatus() {
        // An entry passed in is shown as it is; only the end label goes through setEndTime so it
        // can gain the next-day form.
        if (mData != null) {
            String timing = mData.getOpenTime();
            setEndTime(timing, mData.getEndTime());
            binding.tvColorSetAppointOpenTime.setText(timing);
            // An empty week leaves the repeat label untouched.
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
        } else {
            // A missing argument means a new entry: it starts enabled, in lamp mode 0, with the
            // "-1" number that saveSettings reads as an add, and the delete button is hidden
            // because there is nothing to delete yet.
            mData = new Device8621cColorSetBean.Sub();
            binding.tvColorSetAppointsDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
            mData.setLampMode(0);
        }
        // Runs in both branches so the mode label and colour panel always reflect mData.
        setLightMode(mData.getLampMode(), mData.getLampMode() == 0 ? getString(R.string.default_cur_light_display) : getString(R.string.individualization));
    }


    //判断是否完成当前设置
    private boolean isAllSettings() {
        String settingsPlease = getString(R.string.settings_please_select);

        // A label still showing the "please select" text counts as unset; start, end and repeat
        // must all differ from it before saving proceeds, otherwise a toast asks the user to
        // finish.
        if (!settingsPlease.equals(binding.tvColorSetAppointOpenTime.getText().toString()) &&
                !settingsPlease.equals(binding.tvColorSetAppointEndTime.getText().toString()) &&
                !settingsPlease.equals(binding.tvColorSetAppointRepeatTime.getText().toString())) {
            return true;
        }
        getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
        return false;
    }

    /**
     * A null bean is allowed and makes initViewStatus set the fragment up for a new entry.
     */
    public static ColorSetAppointFragment newInstance(Device8621cColorSetBean.Sub colorSetAppointBean) {
        ColorSetAppointFragment fragment = new ColorSetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_8621C_COLOR_SET_APPOINT, colorSetAppointBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void saveSettings() {
        // filterAppoint shows its own conflict dialog before returning true, so a conflict just
        // stops here without any request.
        boolean isAdd = "-1".equals(mData.getNumber());
        if (filterAppoint(mData, isAdd)) {
            return;
        }
        updateBlelLampSub(mData, isAdd);
    }


    /**
     * Writes the end label from the HH:mm difference of end and start. An empty end leaves the
     * label untouched, and a missing start shows the end as is.
     */
    private void setEndTime(String openTime, String endTime) {
        if (TextUtils.isEmpty(endTime)) return;

        String result;
        if (!TextUtils.isEmpty(openTime)) {
            long diff = DateUtils.getDiffSeconds(endTime, openTime, "HH:mm");
            if (diff == 0) {//开始时间和结束时间相等
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }
            // A diff of 3600 shows the end time plainly, while a diff of -3600 wraps it in the
            // next-day string; a diff of 0 never gets here because it raises the conflict warning
            // and leaves the label unchanged.
            result = diff > 0 ?
                    endTime :
                    getString(R.string.next_day_placeholder, endTime);
        } else {
            result = endTime;
        }
        binding.tvColorSetAppointEndTime.setText(result);
    }

    /**
     * Stores the mode in mData first, then shows the colour panel only for a non-zero mode and
     * loads its seek bars and labels from the values already in mData, so switching back to custom
     * restores the earlier levels.
     */
    private void setLightMode(int lightMode, String lightModeStr) {
        mData.setLampMode(lightMode);
        if (lightMode == 0) {
            getUiDelegate().hideView(binding.llColorSetAppointLightMode);
        } else {
            getUiDelegate().showView(binding.llColorSetAppointLightMode);
            binding.csvColorSetAppointR.setProgress(mData.getR());
            binding.csvColorSetAppointG.setProgress(mData.getG());
            binding.csvColorSetAppointB.setProgress(mData.getB());
            binding.csvColorSetAppointBrightness.setProgress(mData.getW());
            binding.tvColorSetAppointR.setText(String.valueOf(mData.getR()));
            binding.tvColorSetAppointG.setText(String.valueOf(mData.getG()));
            binding.tvColorSetAppointB.setText(String.valueOf(mData.getB()));
            binding.tvColorSetAppointBrightness.setText(String.valueOf(mData.getW()));
        }
        binding.tvColorSetAppointLightMode.setText(lightModeStr);
    }

    private void showTimingLimitDialog(String number) {
        // Returns without a dialog when no settings are cached or they hold no entries.
        if (mViewModel.getSettingsLiveData().getValue() == null) {
            return;
        }
        List<Device8621cColorSetBean.Sub> subList = mViewModel.getSettingsLiveData().getValue().getRgbSub();
        if (BaseFragment.isEmpty(subList)) {
            return;
        }
        // The stored number is replaced by the entry's 1-based position in the cached list for the
        // message; for example, an entry numbered "7" at index 2 is shown as 3. If no entry
        // matches, the raw number is shown.
        for (int i = 0; i < subList.size(); i++) {
            if (subList.get(i).getNumber().equals(number)) {
                number = String.valueOf(i + 1);
                break;
            }
        }
        // Confirming removes the fragment, leaving the editor entirely instead of returning to it;
        // the cancel text is set empty.
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setContent(getString(R.string.timing_conflict_tips, number))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialogInterface) {
                        ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                    }

                    @Override
                    public void onCancel(Dialog dialogInterface) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    private void showWeekDialog() {
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setCancelable(true)
                .setListener((dialogInterface, view) -> {
                    int id = view.getId();
                    if (id == R.id.bt_select_repetion_one) {
                        // "Once" is an all-zero week and "every day" all ones; both are written to
                        // the label and to mData's week string.
                        int[] intArray = {0, 0, 0, 0, 0, 0, 0};
                        binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(intArray));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(intArray))));
                    } else if (id == R.id.bt_select_repetion_every_day) {
                        int[] intArray = {1, 1, 1, 1, 1, 1, 1};
                        binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(intArray));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(intArray))));
                    } else if (id == R.id.bt_select_repetion_customize) {
                        // Custom opens the weekday screen with the current bits; its answer
                        // arrives in onActivityResult under REQ_CODE_8621C_COLOR_SET_APPOINT.
                        Bundle bundle = new Bundle();
                        bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8621C_COLOR_SET_APPOINT, bundle);
                    } else if (id == R.id.bt_select_repetion_cancel) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    /**
     * Sends an edited entry under its own number, built into a request map by the view model with
     * the add flag false.
     */
    private void updateBlbsLampSub(Device8621cColorSetBean.Sub subBean) {
        Map<String, Object> params = mViewModel.createColorAppointMap(subBean, false);

        mViewModel.getNetworkService().updateBsLampSub(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // A null body or non-zero code ends quietly here, and the fragment stays
                        // open.
                        if (response == null || response.getRetCode() != 0) {
                            return;
                        }
                        // Refreshing and closing wait until the success dialog is dismissed, so
                        // the list reloads after the user has seen the result.
                        getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                mViewModel.queryBlesEquipment();
                                ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                            }
                        });
                    }
                });
    }

    /**
     * Adds a new entry. Its number is worked out from a fresh server query rather than the cached
     * list, and the same update request then carries it.
     */
    public void addBlbsLampSub(Device8621cColorSetBean.Sub subBean) {
        Map<String, Object> params = mViewModel.createColorAppointMap(subBean, true);

        mViewModel.getNetworkService().queryWifiSettings(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        List<Device8621cColorSetBean.Sub> rgbSub = response.getResult().getRgbSub();
                        // With no entries on the device the first number is "0".
                        String newNum = "0";
                        if (!ScheduleUtils.isListEmpty(rgbSub)) {
                            // 按编号排序后取最大编号加一作为新编号
                            Collections.sort(rgbSub, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                            int nowNum = Integer.parseInt(rgbSub.get(rgbSub.size() - 1).getNumber());
                            newNum = String.valueOf(nowNum + 1);
                        }
                        params.put("number", newNum);
                        return mViewModel.getNetworkService().updateBsLampSub(params, getHttpRequestTag());
                    } else {
                        // A failed query becomes a response with code -1, so the update is never
                        // sent and onSuccess drops it.
                        DataResponse<JSONObject> failData = new DataResponse<>();
                        failData.setRetCode(-1);
                        return Observable.just(failData);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response == null || response.getRetCode() != 0) {
                            return;
                        }
                        getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mViewModel.queryBlesEquipment();
                                ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                            }
                        });
                    }
                });
    }

    /**
     * Removes the entry by its number. The delete button is hidden for a new entry, so the "-1"
     * placeholder is not sent from it.
     */
    public void deleteBlbsSubLamp(String number) {
        mViewModel.getNetworkService().deleteLampSub(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), false, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response == null || response.getRetCode() != 0) {
                            return;
                        }
                        getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mViewModel.queryBlesEquipment();
                                ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                            }
                        });
                    }
                });
    }

    /**
     * Returns true, after showing the clash dialog, on the first other entry that shares a weekday
     * with subLamp and whose times ScheduleUtils.isTimeRangeOverlap reports overlapping; with no
     * cached settings it returns false.
     */
    public boolean filterAppoint(Device8621cColorSetBean.Sub subLamp, boolean add) {
        Device8683WifiSettingsBean bean = mViewModel.getSettingsLiveData().getValue();
        if (bean != null && bean.getRgbSub() != null) {
            List<Device8621cColorSetBean.Sub> subList = new ArrayList<>(bean.getRgbSub());
            int[] srcWeekBits = ScheduleUtils.parseWeekBits(subLamp.getWeek());
            // A week with no bits set, as for a one-off entry, is treated as every day, so it
            // clashes with any overlapping entry whatever that entry's days.
            if(ScheduleUtils.reversedBitsToValue(srcWeekBits) == 0) {
                srcWeekBits = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (Device8621cColorSetBean.Sub src : subList) {
                // When editing, the entry's own stored version is skipped by number so it cannot
                // clash with itself; when adding, every entry is compared.
                if (!add && src.getNumber().equals(subLamp.getNumber())) {
                    continue;
                }
                int[] destWeekBits = ScheduleUtils.parseWeekBits(src.getWeek());
                if(ScheduleUtils.reversedBitsToValue(destWeekBits) == 0) {
                    destWeekBits = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                // The time test does not depend on the day, so one shared day is enough: an entry
                // repeating on a single day against an all-days entry meets on that day and their
                // times are compared.
                for (int i = 0; i < destWeekBits.length; i++) {
                    if (destWeekBits[i] == 1 && srcWeekBits[i] == 1 &&
                            ScheduleUtils.isTimeRangeOverlap(src.getOpenTime(), src.getEndTime(), subLamp.getOpenTime(), subLamp.getEndTime())) {
                        showTimingLimitDialog(src.getNumber());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The argument is read before the init steps because initViewStatus decides add or edit
        // from mData; the view model is fetched last and is only used later by clicks.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_8621C_COLOR_SET_APPOINT);
        }
        initLightMode();
        initPickView();
        initViewStatus();
        initViewModel();
    }

    @Override
    public void initView() {
        // The brightness slider is hidden and "W" is removed from the channel hint, though
        // setLightMode still loads mData's W value into that slider.
        getUiDelegate().hideView(binding.flColorSetAppointBrightness);
        binding.tv8621cChannelHint.setText(binding.tv8621cChannelHint.getText().toString().replace("W", ""));

        // Each slider starts at 0 with a gradient from black to its channel colour, white for
        // brightness.
        binding.csvColorSetAppointR.setProgress(0);
        binding.csvColorSetAppointG.setProgress(0);
        binding.csvColorSetAppointB.setProgress(0);
        binding.csvColorSetAppointBrightness.setProgress(0);
        binding.csvColorSetAppointR.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_FF0000)});
        binding.csvColorSetAppointG.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_00FF00)});
        binding.csvColorSetAppointB.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_0000FF)});
        binding.csvColorSetAppointBrightness.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.white)});
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_8621C_COLOR_SET_APPOINT:
                // A result without data leaves the week and its label unchanged.
                if (data != null) {
                    int[] weekBitArray = data.getIntArrayExtra("weekRepetionArray");
                    binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weekBitArray));
                    mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weekBitArray)));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBack() {
        // Leaves without sending anything, so edits made here are not saved.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Opens the lamp mode picker, whose choice is applied through setLightMode.
        rxClickById(R.id.rl_color_set_appoint_light_mode).subscribe(unit -> mOpvLightModeSelect.show());

        rxClickById(R.id.iv_color_set_appoints_back).subscribe(unit -> ScheduleUtils.removeFragmentWithAnimation(this));
        // Deletes the entry by its current number.
        rxClickById(R.id.tv_color_set_appoints_delete).subscribe(unit -> deleteBlbsSubLamp(mData.getNumber()));

        // Saving runs only after isAllSettings accepts the three labels.
        rxClickById(R.id.tv_color_set_appoint_save).subscribe(unit -> {
            if (isAllSettings()) {
                saveSettings();
            }
        });

        // Only the selected callback updates the label and mData; values reported while the slider
        // is still changing are ignored.
        binding.csvColorSetAppointR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int mark, int value) {

            }

            @Override
            public void onColorSelected(int mark, int value) {
                binding.tvColorSetAppointR.setText(String.valueOf(value));
                mData.setR(value);
            }
        });
        binding.csvColorSetAppointG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int mark, int value) {

            }

            @Override
            public void onColorSelected(int mark, int value) {
                binding.tvColorSetAppointG.setText(String.valueOf(value));
                mData.setG(value);
            }
        });
        binding.csvColorSetAppointB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int mark, int value) {

            }

            @Override
            public void onColorSelected(int mark, int value) {
                binding.tvColorSetAppointB.setText(String.valueOf(value));
                mData.setB(value);
            }
        });
        binding.csvColorSetAppointBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int mark, int value) {

            }

            @Override
            public void onColorSelected(int mark, int value) {
                binding.tvColorSetAppointBrightness.setText(String.valueOf(value));
                mData.setW(value);
            }
        });

        rxClickById(R.id.rl_color_set_appoint_open_time).subscribe(unit -> {
            // Each time picker reopens at its last picked time rather than the value shown in the
            // label.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        rxClickById(R.id.rl_color_set_appoint_end_time).subscribe(unit -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });

        rxClickById(R.id.rl_color_set_appoint_repeat_time).subscribe(unit -> showWeekDialog());
    }

    /**
     * Chooses add or update from the flag saveSettings derived from the "-1" number.
     */
    public void updateBlelLampSub(Device8621cColorSetBean.Sub bleDevicesRgbsubBean, boolean add) {
        if (add) {
            addBlbsLampSub(bleDevicesRgbsubBean);
        } else {
            updateBlbsLampSub(bleDevicesRgbsubBean);
        }
    }
}

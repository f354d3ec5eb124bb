/*
 * Edits one scheduled lighting appointment: its start and end time (hour and minute), its repeat
 * weekdays, and a lamp mode with warm, white and brightness levels. newInstance passes in an
 * existing appointment bean, or null for a new one. initData reads that bean, builds the pickers
 * and fills the views. Every picker, slider and dialog then writes straight into the shared mData
 * bean. On save, the labels are checked, then the times are checked for overlap against the
 * activity view model's cached list, and the bean is sent as an add or an update. After a
 * successful add, update or delete, dismissing the success toast refreshes the device data and
 * removes the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.light;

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
import com.pritarel.smarthome.core.bean.Device8629SettingsBean;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Fragment8629SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device8681SetAppointFragment extends BaseFragment<Fragment8629SetAppointBinding> {

    /**
     * Bundle key under which newInstance stores the appointment bean and initData reads it back.
     */
    private static final String ARG_8621C_COLOR_SET_APPOINT = "ARG_8621C_COLOR_SET_APPOINT";
    /**
     * Request code for the weekly repetition screen; onActivityResult ignores results with any
     * other code.
     */
    private static final int REQ_CODE_8621C_COLOR_SET_APPOINT = 34339;

    /**
     * The appointment being edited and later sent to the server. It is null until initData reads
     * the arguments, and initViewStatus replaces a null value with a new bean.
     */
    private Device8629SettingsBean.SubAppointBean mData;
    private Activity8681ViewModel mViewModel;
    /**
     * Last picked start and end times, both starting at the current time, used to preset each
     * picker when it is reopened.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    private OptionsPickerView mOpvLightModeSelect;
    private List<String> mLightModeList;
    private TimePickerView mTpvDailyAdd;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" strings from the last pick; only their HH:mm part, via
     * getShowTime, reaches mData and the labels.
     */
    private String mOpenTime;
    private String mEndTime;
    private TimePickerView mTpvClosingDate;

    @Override
    public Fragment8629SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8629SetAppointBinding.inflate(inflater, container, false);
    }

    /**
     * Cuts a full timestamp down to hour and minute, so a timestamp ending in 07:05:30 gives
     * "07:05". Empty or null input returns null.
     */
    private String getShowTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        Date date = DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss");
        return DateUtils.formatDate(date, "HH:mm");
    }

    /**
     * Builds a two-entry picker whose selected index becomes the lamp mode: 0 is the default
     * display and 1 is individualization. setLightMode then updates mData and the views.
     */
    private void initLightMode() {
        mLightModeList = Arrays.asList(getString(R.string.default_cur_light_display), getString(R.string.individualization));
        mOpvLightModeSelect = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> setLightMode(options1, mLightModeList.get(options1)))
                .setOutSideCancelable(true)
                .build();
        // The bottom-anchored, full-width layout, slide animation and 0.3 dim are applied only
        // when the picker provides a dialog.
        Dialog mDialog = mOpvLightModeSelect.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvLightModeSelect.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mOpvLightModeSelect.setPicker(mLightModeList);
    }

    /**
     * Builds the start and end pickers. In the six type flags (year, month, day, hour, minute,
     * second), only hour and minute are on.
     */
    private void initPickView() {
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            // Remembered so that reopening the start picker shows this time again.
            mSelectDate.setTime(date);
            String showTime = getShowTime(mOpenTime);
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), showTime, "HH:mm") == 0) {
                // With equal times, setEndTime shows the conflict warning and returns, so the end
                // label is left as it was.
                setEndTime(showTime, mData.getEndTime());
                return;
            }
            binding.tvColorSetAppointOpenTime.setText(showTime);
            mData.setOpenTime(showTime);
            // Rewrites the end label as well, because its next-day marker depends on the start
            // time.
            setEndTime(showTime, mData.getEndTime());
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .setOutSideCancelable(true)
                .build();

        // mData's end time is updated before setEndTime runs, unless it equals the start. The end
        // label itself is written only by setEndTime, which leaves it unchanged in that case.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mEndTime);
            mSelectClosingDate.setTime(date);
            // With no start chosen yet, any end time is stored.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(showTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(showTime);
            }
            // Passes the stored start time, not a freshly picked one, so the next-day check
            // compares against mData.
            setEndTime(mData.getOpenTime(), showTime);
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .setOutSideCancelable(true)
                .build();
    }

    /**
     * Scoped to the host activity, so this is the same view model instance the activity and its
     * other fragments get from ViewModelProvider.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
    }

    /**
     * For an existing bean, shows its stored times and, if set, its weekdays. For null, creates a
     * new bean with isOpen "1", number "-1" and lamp mode 0, and hides the delete button. Both
     * paths end in setLightMode, so the mode label and the slider panel match the bean.
     */
    private void initViewStatus() {
        if (mData != null) {
            String openTime = mData.getOpenTime();
            // If the stored start and end are equal, setEndTime only warns and leaves the end
            // label unchanged.
            setEndTime(openTime, mData.getEndTime());
            binding.tvColorSetAppointOpenTime.setText(openTime);
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tvColorSetAppointRepeatTime
                        .setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
        } else {
            mData = new Device8629SettingsBean.SubAppointBean();
            binding.tvColorSetAppointsDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
            mData.setLampMode(0);
        }
        // Any lamp mode other than 0 is labelled as individualization.
        setLightMode(mData.getLampMode(), mData.getLampMode() == 0 ? getString(R.string.default_cur_light_display) : getString(R.string.individualization));
    }

    /**
     * A time or repeat label that still reads the please-select text counts as unset; a toast is
     * shown and saving is refused.
     */
    private boolean isAllSettings() {
        String pleaseSelect = getString(R.string.settings_please_select);
        if (pleaseSelect.equals(binding.tvColorSetAppointOpenTime.getText().toString())
                || pleaseSelect.equals(binding.tvColorSetAppointEndTime.getText().toString()) ||
                pleaseSelect.equals(binding.tvColorSetAppointRepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * data may be null; initViewStatus then sets the fragment up for a new appointment.
     */
    public static Device8681SetAppointFragment newInstance(Device8629SettingsBean.SubAppointBean data) {
        Device8681SetAppointFragment fragment = new Device8681SetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_8621C_COLOR_SET_APPOINT, data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks run in this order: time overlap with other appointments, then the custom-mode levels,
     * then the network call. Any failing check stops the save and leaves the fragment open.
     */
    private void saveSettings() {
        // A number of "-1" marks an appointment that has not been saved yet
        boolean isNew = "-1".equals(mData.getNumber());
        if (filterAppoint(mData, isNew)) {
            return;
        }
        // In custom mode, warm and white both at 0 blocks the save even when brightness is above
        // 0; the dialog only informs.
        if (mData.getLampMode() == 1 && mData.getWarm() == 0 && mData.getWhite() == 0) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setContent(getString(R.string.txt_8629_set_warm_white_no_all0))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
            return;
        }
        updateBlbySub(mData, isNew);
    }

    /**
     * Reads the slider positions, not mData. The arguments go to calculateColorTemperature as
     * white first, then warm.
     */
    private void setCustomCctSettings() {
        int warm = binding.csv8629SetAppointWarm.getProgress();
        int white = binding.csv8629SetAppointWhite.getProgress();
        int breachTempColour = SmartHomeUtils.calculateColorTemperature(white, warm);
        binding.tv8629SetAppointCct.setText(getString(R.string.device_8629_color_temperature, String.valueOf(breachTempColour)));
    }

    /**
     * Empty end time: nothing changes. Empty start time: the end is shown as it is. Equal times: a
     * warning is shown and the label is kept. An end before the start, such as start 22:00 and end
     * 06:00, is shown through the next-day format.
     */
    private void setEndTime(String openTime, String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        String endTimeText = endTime;
        if (!TextUtils.isEmpty(openTime)) {
            long diffSeconds = DateUtils.getDiffSeconds(endTime, openTime, "HH:mm");
            if (diffSeconds == 0) {
                // Returning here skips the label write, so the end label still shows its previous
                // value.
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }
            // An end time before the start time belongs to the next day
            if (diffSeconds <= 0) {
                endTimeText = getString(R.string.next_day_placeholder, endTime);
            }
        }
        binding.tvColorSetAppointEndTime.setText(endTimeText);
    }

    /**
     * Writes the mode into mData first. Mode 0 hides the custom panel. Any other mode shows the
     * panel and loads the bean's warm, white and brightness into the sliders and their labels,
     * then recomputes the colour temperature text.
     */
    private void setLightMode(int lampMode, String text) {
        mData.setLampMode(lampMode);
        if (lampMode == 0) {
            getUiDelegate().hideView(binding.llColorSetAppointLightMode);
        } else {
            getUiDelegate().showView(binding.llColorSetAppointLightMode);
            binding.csv8629SetAppointWarm.setProgress(mData.getWarm());
            binding.csv8629SetAppointWhite.setProgress(mData.getWhite());
            binding.csv8629SetAppointBrightness.setProgress(mData.getBright());

            binding.tv8629SetAppointWarm.setText(String.valueOf(mData.getWarm()));
            binding.tv8629SetAppointWhite.setText(String.valueOf(mData.getWhite()));
            binding.tv8629SetAppointBrightness.setText(String.valueOf(mData.getBright()));
            setCustomCctSettings();
        }
        binding.tvColorSetAppointLightMode.setText(text);
    }

    /**
     * Does nothing if the view model has no settings or the list is empty. Cancel closes the whole
     * fragment; confirm only closes the dialog, so the user can keep editing.
     */
    private void showTimingLimitDialog(final String number, List<Device8629SettingsBean.SubAppointBean> subAppointBeans) {
        if (mViewModel.getSettingsLiveData().getValue() == null || isEmpty(subAppointBeans)) {
            return;
        }
        // Show the conflicting appointment by its 1-based position in the list
        String idx = number;
        // Maps the appointment number to its 1-based position in the cached list. For example,
        // number "7" stored third shows as "3". With no match, the raw number is shown.
        for (int i = 0; i < subAppointBeans.size(); i++) {
            if (subAppointBeans.get(i).getNumber().equals(number)) {
                idx = String.valueOf(i + 1);
            }
        }
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setContent(getString(R.string.timing_conflict_tips, idx))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        ScheduleUtils.removeFragmentWithAnimation(Device8681SetAppointFragment.this);
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * "Once" stores all-zero bits and "every day" stores all ones. Each converts the bits to the
     * bean's week string through reversedBitsToValue and toWeekString. "Customize" opens the
     * repetition screen with the current bits, and its answer arrives in onActivityResult.
     */
    private void showWeekDialog() {
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener((dialog, view) -> {
                    int id = view.getId();
                    if (id == R.id.bt_select_repetion_one) {
                        int[] settings = new int[]{0, 0, 0, 0, 0, 0, 0};
                        binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(settings));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(settings))));
                    } else if (id == R.id.bt_select_repetion_every_day) {
                        int[] settings = new int[]{1, 1, 1, 1, 1, 1, 1};
                        binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(settings));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(settings))));
                    } else if (id == R.id.bt_select_repetion_customize) {
                        Bundle bundle = new Bundle();
                        bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8621C_COLOR_SET_APPOINT, bundle);
                    } else if (id == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Sends the edited bean as an update, using the map built with the false flag. Only a response
     * with code 0 shows success; this observer does nothing for other codes.
     */
    private void updateBlbyLampSub(final Device8629SettingsBean.SubAppointBean subAppointBean) {
        Map<String, Object> param = mViewModel.createColorAppointMap(subAppointBean, false);
        mViewModel.getNetworkService().updateBlbyLampSub(param, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (null != response && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlbyEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8681SetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Takes a fresh appointment list from the server instead of the cached one, gives the new
     * appointment the next free number, and sends it in the same update call. If the query returns
     * a code other than 0, a made-up response with code -1 is passed on, so onSuccess shows
     * nothing.
     */
    public void addBlbySub(final Device8629SettingsBean.SubAppointBean subAppointBean) {
        final Map<String, Object> param = mViewModel.createColorAppointMap(subAppointBean, true);
        mViewModel.getNetworkService().queryBlbyEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        // The new appointment takes the highest existing number plus one
                        List<Device8629SettingsBean.SubAppointBean> alarms = response.getResult().getLampSub();
                        String number = "0";
                        if (!ScheduleUtils.isListEmpty(alarms)) {
                            // Sorts the server list in place by numeric value, so "10" comes after
                            // "9". For example, numbers "0", "3", "1" sort to 0, 1, 3 and the new
                            // number is "4"; an empty list gives "0". A number that is not an
                            // integer throws inside flatMap and reaches the observer as an error.
                            Collections.sort(alarms, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                            number = String.valueOf(Integer.parseInt(alarms.get(alarms.size() - 1).getNumber()) + 1);
                        }
                        param.put("number", number);
                        return mViewModel.getNetworkService().updateBlbyLampSub(param, getHttpRequestTag());
                    }
                    DataResponse<JSONObject> errorResponse = new DataResponse<>();
                    errorResponse.setRetCode(-1);
                    return Observable.just(errorResponse);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (null != response && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlbyEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8681SetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Deletes by appointment number. initViewStatus hides the delete button for a new bean, whose
     * number is "-1".
     */
    public void deleteBlby(String number) {
        mViewModel.getNetworkService().deleteBlbySubLamp(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), false, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (null != response && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlbyEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8681SetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Returns true and shows the conflict dialog when the bean shares a weekday and an overlapping
     * time range with another appointment. Returns false with no check when the view model has no
     * cached settings. Works on a copy of the cached list.
     */
    public boolean filterAppoint(Device8629SettingsBean.SubAppointBean data, boolean isAdd) {
        Device8681SettingsBean settings = mViewModel.getSettingsLiveData().getValue();
        if (settings == null || settings.getLampSub() == null) {
            return false;
        }
        List<Device8629SettingsBean.SubAppointBean> alarms = new ArrayList<>(settings.getLampSub());

        // No selected weekday counts as every day
        int[] inItems = ScheduleUtils.parseWeekBits(data.getWeek());
        if (ScheduleUtils.reversedBitsToValue(inItems) == 0) {
            inItems = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (Device8629SettingsBean.SubAppointBean item : alarms) {

            // When editing, the appointment is not compared with its own stored copy. When adding,
            // the number "-1" never matches a saved one.
            if (!isAdd && item.getNumber().equals(data.getNumber())) {
                continue;
            }
            int[] items = ScheduleUtils.parseWeekBits(item.getWeek());
            if (ScheduleUtils.reversedBitsToValue(items) == 0) {
                items = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            // Bits are compared position by position. The first day found in both appointments
            // with overlapping times stops the whole check.
            for (int i = 0; i < items.length; i++) {
                if (items[i] == 1
                        && inItems[i] == 1
                        && ScheduleUtils.isTimeRangeOverlap(item.getOpenTime(), item.getEndTime(), data.getOpenTime(), data.getEndTime())) {
                    showTimingLimitDialog(item.getNumber(), alarms);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * initViewStatus must run after the arguments are read, so it can tell a new bean from an
     * existing one. mViewModel is set last, so nothing called earlier in this method may use it.
     */
    @Override
    public void initData(Bundle state) {
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_8621C_COLOR_SET_APPOINT);
        }
        initLightMode();
        initPickView();
        initViewStatus();
        initViewModel();
    }

    /**
     * Sets slider gradients and starts each slider and the colour temperature text at zero.
     * setLightMode and the slider callbacks later write the real values.
     */
    @Override
    public void initView() {
        binding.csv8629SetAppointWarm.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.color_ff4300), ContextCompat.getColor(getContext(), R.color.color_c0d4ff)});
        binding.csv8629SetAppointWhite.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.white), ContextCompat.getColor(getContext(), R.color.white)});
        binding.csv8629SetAppointBrightness.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.color_272727), ContextCompat.getColor(getContext(), R.color.white)});

        binding.csv8629SetAppointWarm.setProgress(0);
        binding.csv8629SetAppointWhite.setProgress(0);
        binding.csv8629SetAppointBrightness.setProgress(0);
        binding.tv8629SetAppointCct.setText(getString(R.string.device_8629_color_temperature, "0"));

    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    /**
     * Acts on the request code and non-null data only; resultCode is not checked. The returned
     * weekday bits are shown and stored the same way as in showWeekDialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_8621C_COLOR_SET_APPOINT && data != null) {
            int[] weeks = data.getIntArrayExtra("weekRepetionArray");
            binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks)));
        }
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * Wires clicks and slider callbacks. Saving first passes through isAllSettings. While a slider
     * moves, its number label and the matching field of mData update live. On release, only warm
     * and white recompute the colour temperature; brightness does not affect it.
     */
    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_color_set_appoint_light_mode).subscribe(v -> mOpvLightModeSelect.show());
        rxClickById(R.id.iv_color_set_appoints_back).subscribe(v -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(R.id.tv_color_set_appoints_delete).subscribe(view -> deleteBlby(mData.getNumber()));
        rxClickById(R.id.tv_color_set_appoint_save).subscribe(v -> {
            if (isAllSettings()) {
                saveSettings();
            }
        });
        binding.csv8629SetAppointWarm.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int progress) {
                setCustomCctSettings();
            }

            @Override
            public void onColorChanging(int i, int progress) {
                binding.tv8629SetAppointWarm.setText(String.valueOf(progress));
                mData.setWarm(progress);
            }
        });
        binding.csv8629SetAppointWhite.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int progress) {
                setCustomCctSettings();
            }

            @Override
            public void onColorChanging(int i, int progress) {
                binding.tv8629SetAppointWhite.setText(String.valueOf(progress));
                mData.setWhite(progress);
            }
        });
        binding.csv8629SetAppointBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int progress) {
            }

            @Override
            public void onColorChanging(int i, int progress) {
                binding.tv8629SetAppointBrightness.setText(String.valueOf(progress));
                mData.setBright(progress);
            }
        });
        rxClickById(R.id.rl_color_set_appoint_open_time).subscribe(v -> {
            // Presets the picker to the last chosen time before showing it.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(R.id.rl_color_set_appoint_end_time).subscribe(v -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });
        rxClickById(R.id.rl_color_set_appoint_repeat_time).subscribe(v -> showWeekDialog());
    }

    /**
     * The isAdd flag comes from the "-1" number check in saveSettings: a new appointment takes the
     * numbering path, and an existing one is updated directly.
     */
    public void updateBlbySub(Device8629SettingsBean.SubAppointBean data, boolean isAdd) {
        if (isAdd) {
            addBlbySub(data);
        } else {
            updateBlbyLampSub(data);
        }
    }

}

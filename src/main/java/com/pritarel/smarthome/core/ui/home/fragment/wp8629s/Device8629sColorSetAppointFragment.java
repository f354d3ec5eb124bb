/*
 * Edits one timed lighting appointment for a device: its start and end time, its weekday
 * repetition, and either the default light mode or five channel levels (R, G, B, Y, W). initData
 * takes the appointment from the arguments, or builds a blank one numbered "-1", then sets up the
 * pickers and labels and gets the activity-scoped view model. Every picker, slider and dialog
 * writes into the single mData record. Saving needs all three labels filled in and no weekday and
 * time overlap with the view model's cached appointments. Only then is an add or update request
 * sent. After a successful add, update or delete, closing the result dialog refreshes the device
 * query and removes the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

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
import com.pritarel.smarthome.core.bean.Device8629sColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8629sScolorSetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8629s.Activity8629sViewModel;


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

/**
 * Edits the shared mData record in place and sends it to the server only from saveSettings or
 * deleteBlejsLamp.
 */
@SuppressLint("NonConstantResourceId")
public class Device8629sColorSetAppointFragment extends BaseFragment<FragmentDevice8629sScolorSetAppointBinding> {
    /**
     * Bundle key that newInstance writes the appointment under and initData reads it back from.
     */
    private static final String ARG_8629S_COLOR_SET_APPOINT = "ARG_8629s_COLOR_SET_APPOINT";
    /**
     * Request code for the weekday repetition screen; onActivityResult ignores results that carry
     * any other code.
     */
    private static final int REQ_CODE_8629S_COLOR_SET_APPOINT = 34339;
    /**
     * Last time picked for the start; it presets the start picker so that reopening it shows the
     * previous choice.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * Last time picked for the end, used the same way by the end picker.
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    private Activity8629sViewModel mViewModel;
    private TimePickerView mTpvDailyAdd, mTpvClosingDate;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" strings of the last picks; mData itself only receives the HH:mm
     * part.
     */
    private String mOpenTime, mEndTime;
    private OptionsPickerView mOpvLightModeSelect;
    /**
     * The list index doubles as the lamp mode: index 0 is the default display and index 1 is
     * individualization.
     */
    private List<String> mLightModeList;
    /**
     * The appointment being edited; the number "-1" marks one that does not exist on the server
     * yet.
     */
    private Device8629sColorSetBean.Sub mData;

    /**
     * A null argument is stored as null, so initViewStatus builds a blank record and hides the
     * delete button.
     */
    public static Device8629sColorSetAppointFragment newInstance(Device8629sColorSetBean.Sub data) {
        Device8629sColorSetAppointFragment fragment = new Device8629sColorSetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_8629S_COLOR_SET_APPOINT, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8629sScolorSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8629sScolorSetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_8629S_COLOR_SET_APPOINT);
        }
        initLightMode();
        initPickView();
        initViewStatus();
        initViewModel();
    }

    @Override
    public void initView() {
        // All five sliders start at zero, and each gradient runs from black to its channel colour;
        // setLightMode later moves them to the stored levels when individualization is shown.
        binding.csv8629sColorSetAppointR.setProgress(0);
        binding.csv8629sColorSetAppointG.setProgress(0);
        binding.csv8629sColorSetAppointB.setProgress(0);
        binding.csv8629sColorSetAppointY.setProgress(0);
        binding.csv8629sColorSetAppointW.setProgress(0);
        binding.csv8629sColorSetAppointR.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_F90000)});
        binding.csv8629sColorSetAppointG.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_00FE00)});
        binding.csv8629sColorSetAppointB.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_0001FC)});
        binding.csv8629sColorSetAppointY.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_FFFF00)});
        binding.csv8629sColorSetAppointW.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_FEFEFE)});
        // The hint text names only four channels, so "RGBW" is rewritten to "RGBYW" to include the
        // extra Y slider.
        binding.tv8629sChannelHint.setText(binding.tv8629sChannelHint.getText().toString().replace("RGBW", "RGBYW"));
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // The light mode picker returns an index that setLightMode stores as the lamp mode.
        rxClickById(R.id.rl_8629s_color_set_appoint_light_mode).subscribe(o -> mOpvLightModeSelect.show());
        rxClickById(R.id.iv_8629s_color_set_appoints_back).subscribe(view -> ScheduleUtils.removeFragmentWithAnimation(this));
        // The delete button is hidden for new records, so the number sent here belongs to an
        // appointment already on the server.
        rxClickById(R.id.tv_8629s_color_set_appoints_delete).subscribe(view -> deleteBlejsLamp(mData.getNumber()));
        rxClickById(R.id.tv_8629s_color_set_appoint_save).subscribe(view -> {
            // Saving is blocked while any of the start, end or repeat labels still shows the
            // placeholder text.
            if (isAllSettings()) {
                saveSettings();
            }
        });
        binding.csv8629sColorSetAppointR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int position, int color) {

            }

            @Override
            public void onColorSelected(int position, int color) {
                // Only a finished selection is written to mData; onColorChanging is left empty so
                // dragging does not update the record. Values are kept even when light mode 0
                // hides the sliders.
                binding.tv8629sColorSetAppointR.setText(String.valueOf(color));
                getAppointSub(Device8629sColorSetAppointFragment.this).setR(color);
            }
        });
        binding.csv8629sColorSetAppointG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int position, int color) {

            }

            @Override
            public void onColorSelected(int position, int color) {
                binding.tv8629sColorSetAppointG.setText(String.valueOf(color));
                // Same handling as the R slider: only the final G value reaches the record.
                getAppointSub(Device8629sColorSetAppointFragment.this).setG(color);
            }
        });
        binding.csv8629sColorSetAppointB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int position, int color) {

            }

            @Override
            public void onColorSelected(int position, int color) {
                binding.tv8629sColorSetAppointB.setText(String.valueOf(color));
                getAppointSub(Device8629sColorSetAppointFragment.this).setB(color);
            }
        });
        binding.csv8629sColorSetAppointY.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int position, int color) {

            }

            @Override
            public void onColorSelected(int position, int color) {
                binding.tv8629sColorSetAppointY.setText(String.valueOf(color));
                getAppointSub(Device8629sColorSetAppointFragment.this).setY(color);
            }
        });
        binding.csv8629sColorSetAppointW.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int position, int color) {

            }

            @Override
            public void onColorSelected(int position, int color) {
                binding.tv8629sColorSetAppointW.setText(String.valueOf(color));
                getAppointSub(Device8629sColorSetAppointFragment.this).setW(color);
            }
        });
        rxClickById(R.id.rl_8629s_color_set_appoint_open_time).subscribe(view -> {
            // Presetting the picker with the last chosen time keeps the wheel on the previous
            // selection instead of the current clock.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(R.id.rl_8629s_color_set_appoint_end_time).subscribe(view -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });
        // The repetition choice is applied either directly in the dialog or later through
        // onActivityResult.
        rxClickById(R.id.rl_8629s_color_set_appoint_repeat_time).subscribe(view -> showWeekDialog());
    }

    /**
     * Cuts a full timestamp down to hours and minutes, so a clock part of 07:30:00 becomes
     * "07:30". An empty or null input returns null.
     */
    private String getShowTime(String time) {
        return TextUtils.isEmpty(time) ? null : DateUtils.formatDate(DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss"), "HH:mm");
    }

    private void initLightMode() {
        // The picker callback passes options1, so the position in this list decides both the mode
        // number and the label shown.
        mLightModeList = Arrays.asList(getString(R.string.default_cur_light_display), getString(R.string.individualization));
        mOpvLightModeSelect = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> setLightMode(options1, mLightModeList.get(options1))).isAlphaGradient(true).build();
        Dialog mDialog = mOpvLightModeSelect.getDialog();
        if (mDialog != null) {
            // Turns the picker into a full-width sheet anchored to the bottom, with zero side
            // margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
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
        //把数据交给pickerview
        mOpvLightModeSelect.setPicker(mLightModeList);
    }

    private void initPickView() {
        // The type flags enable only the hour and minute wheels, because the appointment stores a
        // daily clock time.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            mSelectDate.setTime(date);
            String showTime = getShowTime(mOpenTime);
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), showTime, "HH:mm") == 0) {
                setEndTime(showTime, mData.getEndTime());
                return;
            }
            binding.tv8629sColorSetAppointOpenTime.setText(showTime);
            // mData keeps only HH:mm, and this is the format that the conflict check and
            // setEndTime compare against.
            mData.setOpenTime(showTime);
            // Passing the new start refreshes the end label, so the next-day marker appears or
            // disappears to match.
            setEndTime(showTime, mData.getEndTime());
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();

        // The end picker is built like the start picker but stores into the end fields.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String endTimeDetail = getShowTime(mEndTime);
            mSelectClosingDate.setTime(date);
            // An end equal to the start is not stored. For example, with a start of 08:00, picking
            // 08:00 leaves the old end in mData, and setEndTime below shows the conflict warning.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(endTimeDetail, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(endTimeDetail);
            }
            // The freshly picked value is shown even when it was not stored, unless setEndTime
            // rejects it as equal to the start.
            setEndTime(mData.getOpenTime(), endTimeDetail);
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();
    }

    private void initViewModel() {
        // Scoped to the host activity, so the cached settings list and the device id it holds
        // outlive this fragment.
        mViewModel = new ViewModelProvider(activity).get(Activity8629sViewModel.class);
    }

    private void initViewStatus() {
        String endTime;
        if (mData != null) {
            String openTime = mData.getOpenTime();
            endTime = mData.getEndTime();
            // The label is filled from the stored HH:mm values with the same next-day and conflict
            // rules that the pickers use.
            setEndTime(openTime, endTime);
            binding.tv8629sColorSetAppointOpenTime.setText(openTime);
            // With an empty week string, the repeat label keeps its placeholder, so isAllSettings
            // rejects saving until a repetition is chosen.
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tv8629sColorSetAppointRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
        } else {
            // Defaults for a new appointment: open flag "1", number "-1" so saveSettings takes the
            // add path, and lamp mode 0. Delete is hidden because nothing exists to remove yet.
            mData = new Device8629sColorSetBean.Sub();
            binding.tv8629sColorSetAppointsDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
            mData.setLampMode(0);
        }
        // Mode 0 shows the default label and any other value shows individualization.
        setLightMode(mData.getLampMode(), mData.getLampMode() == 0 ? getString(R.string.default_cur_light_display) : getString(R.string.individualization));
    }

    private boolean isAllSettings() {
        String tip = getString(R.string.settings_please_select);
        // Completeness is judged by label text, so a label counts as unset for as long as it
        // equals the placeholder string.
        if (tip.equals(binding.tv8629sColorSetAppointOpenTime.getText().toString()) || tip.equals(binding.tv8629sColorSetAppointEndTime.getText().toString()) || tip.equals(binding.tv8629sColorSetAppointRepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
        } else {
            return true;
        }
        return false;
    }

    private void setEndTime(String openTime, String endTime) {
        // With no end time the label is left as it is, for example the placeholder on a new
        // record.
        if (TextUtils.isEmpty(endTime)) return;
        if (!TextUtils.isEmpty(openTime)) {
            // The difference is taken on HH:mm values only, as getDiffSeconds(end, open). With no
            // start time the end is shown unchanged.
            long diffValue = DateUtils.getDiffSeconds(endTime, openTime, "HH:mm");
            if (diffValue == 0) {
                // A zero difference only warns and leaves the end label as it was.
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }
            if (diffValue <= 0) {
                // A zero or negative difference wraps the end in the next-day format string, so
                // the range is shown as crossing midnight.
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }
        binding.tv8629sColorSetAppointEndTime.setText(endTime);
    }

    private void setLightMode(int mode, String lightMode) {
        // The mode is written first so that a save always carries the mode currently shown,
        // whatever the sliders hold.
        mData.setLampMode(mode);
        if (mode == 0) {
            // Hiding the channel panel does not clear the R to W values already in mData.
            getUiDelegate().hideView(binding.ll8629sColorSetAppointLightMode);
        } else {
            getUiDelegate().showView(binding.ll8629sColorSetAppointLightMode);
            // Restoring sliders and number labels from mData makes a switch back to
            // individualization show the earlier levels.
            binding.csv8629sColorSetAppointR.setProgress(mData.getR());
            binding.csv8629sColorSetAppointG.setProgress(mData.getG());
            binding.csv8629sColorSetAppointB.setProgress(mData.getB());
            binding.csv8629sColorSetAppointY.setProgress(mData.getY());
            binding.csv8629sColorSetAppointW.setProgress(mData.getW());
            binding.tv8629sColorSetAppointR.setText(String.valueOf(mData.getR()));
            binding.tv8629sColorSetAppointG.setText(String.valueOf(mData.getG()));
            binding.tv8629sColorSetAppointB.setText(String.valueOf(mData.getB()));
            binding.tv8629sColorSetAppointY.setText(String.valueOf(mData.getY()));
            binding.tv8629sColorSetAppointW.setText(String.valueOf(mData.getW()));
        }
        binding.tv8629sColorSetAppointLightMode.setText(lightMode);
    }

    /**
     * Static accessor that the anonymous slider listeners use to reach the record.
     */
    static Device8629sColorSetBean.Sub getAppointSub(Device8629sColorSetAppointFragment fragment) {
        return fragment.mData;
    }

    private void saveSettings() {
        // The "-1" number set in initViewStatus is the only marker that tells an add apart from an
        // update.
        boolean isAdd = "-1".equals(mData.getNumber());
        // A true result means the conflict dialog is already showing, so nothing is sent.
        if (filterAppoint(mData, isAdd)) return;
        updateBlejsLampSub(mData, isAdd);
    }

    /**
     * Shows the conflicting appointment by its one-based position in the cached list rather than
     * by its number. For numbers 3, 5 and 9, code "5" is shown as "2". If no number matches, the
     * raw code is shown, and if several match, the last one wins.
     */
    private void showTimingLimitDialog(String code) {
        if (mViewModel.getSettingsLiveData().getValue() != null) {
            List<Device8629sColorSetBean.Sub> colors = mViewModel.getSettingsLiveData().getValue().getSub();
            if (!isEmpty(colors)) {
                String serialNumber = code;
                for (int i = 0; i < colors.size(); i++) {
                    Device8629sColorSetBean.Sub color = colors.get(i);
                    if (color.getNumber().equals(code)) {
                        serialNumber = String.valueOf(i + 1);
                    }
                }
                // The cancel text is empty, so confirming is the only visible choice, and it
                // leaves the editor without saving.
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setContent(getString(R.string.timing_conflict_tips, serialNumber))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                ScheduleUtils.removeFragmentWithAnimation(Device8629sColorSetAppointFragment.this);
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

    private void showWeekDialog() {
        // "Once" stores an all-zero week and "every day" stores all ones. "Customize" opens the
        // repetition screen with the current bits, and its result arrives in onActivityResult.
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setCancelable(true)
                .setListener((dialog, view) -> {
                    int viewId = view.getId();
                    if (viewId == R.id.bt_select_repetion_one) {
                        // All zeros mean a single run; filterAppoint still treats such a week as
                        // every day when it looks for conflicts.
                        int[] weeks = new int[]{0, 0, 0, 0, 0, 0, 0};
                        binding.tv8629sColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                    } else if (viewId == R.id.bt_select_repetion_every_day) {
                        int[] weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                        binding.tv8629sColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                    } else if (viewId == R.id.bt_select_repetion_customize) {
                        Bundle b = new Bundle();
                        // The current week string is decoded to a bit array so the repetition
                        // screen opens with those days already ticked.
                        b.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8629S_COLOR_SET_APPOINT, b);
                    } else if (viewId == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Static accessor that the result dialogs' dismiss listeners use to reach the view model.
     */
    static Activity8629sViewModel getActivityViewModel(Device8629sColorSetAppointFragment fragment) {
        return fragment.mViewModel;
    }

    private void updateLampSub(Device8629sColorSetBean.Sub bean) {
        // The false flag builds the map for an existing appointment; no number is added here,
        // unlike the add path.
        Map<String, Object> data = mViewModel.createColorAppointMap(bean, false);
        mViewModel.getNetworkService().updateBlejsLampSub(data, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, this.getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Only return code 0 shows the success dialog. Any other code leaves the
                        // fragment open with the edits kept.
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // The device query is refreshed before removal, so the screen
                                    // underneath gets the saved appointment.
                                    getActivityViewModel(Device8629sColorSetAppointFragment.this).queryBlejsEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8629sColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    public void addBleyLampSub(Device8629sColorSetBean.Sub bean) {
        Map<String, Object> data = mViewModel.createColorAppointMap(bean, true);
        // Fetches a fresh appointment list from the server instead of the cached one, then chains
        // the same update request once the new number is in the map.
        mViewModel.getNetworkService().queryColorEquipment2(mViewModel.getDeviceId(), getHttpRequestTag()).flatMap(response -> {
            if (response.getRetCode() == 0) {
                List<Device8629sColorSetBean.Sub> subs = response.getResult().getSub();
                // With no existing appointments the new one is numbered "0".
                String number = "0";
                // A new appointment gets the highest existing number plus one
                if (!ScheduleUtils.isListEmpty(subs)) {
                    // Sorted by integer value, so "2", "10" and "7" sort as 2, 7, 10 and the new
                    // number is "11". A plain string sort would put "10" first.
                    Collections.sort(subs, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                    number = String.valueOf(Integer.parseInt(subs.get(subs.size() - 1).getNumber()) + 1);
                }
                data.put("number", number);
                return mViewModel.getNetworkService().updateBlejsLampSub(data, getHttpRequestTag());
            } else {
                // A failed query becomes a synthetic response with code -1, which onSuccess below
                // ignores, so no second request is sent.
                DataResponse<JSONObject> response2 = new DataResponse<>();
                response2.setRetCode(-1);
                return Observable.just(response2);
            }
        })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, this.getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getActivityViewModel(Device8629sColorSetAppointFragment.this).queryBlejsEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8629sColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    public void deleteBlejsLamp(String number) {
        // Removes the appointment by device id and number; the flow on success matches the add and
        // update paths.
        mViewModel.getNetworkService().deleteBlejsLamp(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), false, this.getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getActivityViewModel(Device8629sColorSetAppointFragment.this).queryBlejsEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8629sColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Decides between add and update from the isAdd flag that saveSettings derives from the "-1"
     * number.
     */
    public void updateBlejsLampSub(Device8629sColorSetBean.Sub data, boolean isAdd) {
        if (isAdd) {
            addBleyLampSub(data);
        } else {
            updateLampSub(data);
        }
    }

    public boolean filterAppoint(Device8629sColorSetBean.Sub data, boolean isAdd) {
        // Without a cached settings list the check passes, and the save goes ahead unchecked.
        Device8629sColorSetBean settings = mViewModel.getSettingsLiveData().getValue();
        if (settings == null || settings.getSub() == null) {
            return false;
        }
        // Iterates over a copy of the cached list.
        List<Device8629sColorSetBean.Sub> subList = new ArrayList<>(settings.getSub());
        int[] weeks = ScheduleUtils.parseWeekBits(data.getWeek());
        // An empty week selection counts as every day
        int weekValue = ScheduleUtils.reversedBitsToValue(weeks);
        if (weekValue == 0) {
            weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (Device8629sColorSetBean.Sub bean : subList) {
            // When editing, the record's own stored version is skipped so that it does not
            // conflict with itself.
            if (!isAdd && bean.getNumber().equals(data.getNumber())) {
                continue;
            }
            // An existing appointment with an empty week is widened to every day too, matching how
            // the edited record is treated.
            int[] sourceWeeks = ScheduleUtils.parseWeekBits(bean.getWeek());
            int sourceWeekValue = ScheduleUtils.reversedBitsToValue(sourceWeeks);
            if (sourceWeekValue == 0) {
                sourceWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            // The time test does not depend on the day, so a conflict needs only one shared
            // weekday plus a reported time overlap. For example, Monday to Wednesday 08:00 to
            // 09:00 against an every-day 08:30 to 10:00 shares Monday.
            for (int i = 0; i < sourceWeeks.length; i++) {
                if (sourceWeeks[i] == 1 && weeks[i] == 1) {
                    boolean isConflict = ScheduleUtils.isTimeRangeOverlap(bean.getOpenTime(), bean.getEndTime(), data.getOpenTime(), data.getEndTime());
                    if (isConflict) {
                        // Only the first conflicting appointment is reported.
                        showTimingLimitDialog(bean.getNumber());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any non-null result for this request code replaces the
        // week.
        if (requestCode == REQ_CODE_8629S_COLOR_SET_APPOINT && data != null) {
            int[] weeks = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8629sColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
            // Stores the week from the repetition screen in the same encoding as the dialog
            // choices, and the label is rebuilt from the same bits.
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks)));
        }
    }

    @Override
    public void onBack() {
        // The back key leaves without saving; edits stay only in this fragment's record.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }
}

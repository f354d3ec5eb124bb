/*
 * Edits, creates or deletes one timed schedule for a colour lamp: start and end time, weekday
 * repeat, light mode and the R, G, B and W channel values. initData takes the schedule from the
 * arguments, or builds a blank one marked by number "-1" when none was passed. Every picker,
 * dialog and slider then writes into that shared mData object. Save checks that no label still
 * shows the placeholder, then checks for overlaps with the schedules held by the activity-scoped
 * Activity8681ColorViewModel. It then adds or updates the schedule through the ViewModel's network
 * service. After a successful add, update or delete, the ViewModel re-queries the device and the
 * fragment removes itself.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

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
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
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
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ColorViewModel;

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

/**
 * 彩灯定时
 */
@SuppressLint("NonConstantResourceId")
public class ColorSetAppointFragment extends BaseFragment<FragmentColorSetAppointBinding> {
    /**
     * Argument keys used by newInstance and read back in initData; the second holds the is5VRgb
     * flag.
     */
    private static final String ARG_8621C_COLOR_SET_APPOINT = "ARG_8621C_COLOR_SET_APPOINT";
    private static final String ARG_8621C_COLOR_NO_WHITE = "ARG_8621C_COLOR_NO_WHITE";
    /**
     * Request code for the weekly-repetition activity; onActivityResult ignores results carrying
     * any other code.
     */
    private static final int REQ_CODE_8621C_COLOR_SET_APPOINT = 0x8623;

    /**
     * 选中打开时间的对象
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * 选中结束时间的对象
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    /**
     * 数据类
     */
    private Device8621cColorSetBean.Sub mData;
    /**
     * 灯光模式数据
     */
    private List<String> mLightModeList;
    /**
     * 设置开始时间或结束时间
     */
    private String mOpenTime, mEndTime;
    /**
     * 是否是5V_RGB
     */
    private boolean is5VRgb;
    /**
     * viewModel
     */
    private Activity8681ColorViewModel mViewModel;

    /**
     * 开始打开、结束时间的时间选择器
     */
    private TimePickerView mTpvDailyAdd, mTpvClosingDate;
    /**
     * 灯光模式
     */
    private OptionsPickerView mOpvLightModeSelect;

    /**
     * A null data argument makes initViewStatus treat this as a new schedule, hiding Delete and
     * creating a fresh Sub with number "-1".
     */
    public static ColorSetAppointFragment newInstance(Device8621cColorSetBean.Sub data, boolean is5VRgb) {
        ColorSetAppointFragment colorSetAppointFragment = new ColorSetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_8621C_COLOR_SET_APPOINT, data);
        args.putBoolean(ARG_8621C_COLOR_NO_WHITE, is5VRgb);
        colorSetAppointFragment.setArguments(args);
        return colorSetAppointFragment;
    }

    /**
     * 获取显示时间
     *
     * @param thisTime 时间字符串
     * @return String
     */
    private String getShowTime(String thisTime) {
        // Null or empty input gives null; otherwise the full timestamp is parsed and cut down to
        // hours and minutes, so a value whose time part is 07:30:00 becomes "07:30", the form
        // stored in mData.
        if (TextUtils.isEmpty(thisTime)) {
            return null;
        }
        Date date = DateUtils.parseDate(thisTime, "yyyy-MM-dd HH:mm:ss");
        return DateUtils.formatDate(date, "HH:mm");
    }

    /**
     * 初始化灯光模式
     */
    private void initLightMode() {
        // List order matters: setLightMode stores the picked index as the lamp mode, so index 0 is
        // the default display and index 1 is individualization.
        mLightModeList = Arrays.asList(getString(R.string.default_cur_light_display), getString(R.string.individualization));
        mOpvLightModeSelect = new OptionsPickerBuilder(getContext(), (options1, option2, option3, v)
                -> setLightMode(options1, mLightModeList.get(options1))).isAlphaGradient(true).build();
        // 设置对话框窗口属性
        Dialog mDialog = mOpvLightModeSelect.getDialog();
        if (mDialog != null) {
            // Stretches the picker container to full width and pins it to the bottom of its
            // dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvLightModeSelect.getDialogContainerLayout().setLayoutParams(params);

            // Slides the dialog window in from the bottom with a light 0.3 dim behind it.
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
     * Stores the index as lamp mode. Mode 0 hides llColorSetAppointLightMode; any other mode shows
     * it and loads mData's R, G, B and W into the four sliders and their number labels, so
     * switching back shows the values already kept.
     */
    private void setLightMode(int lampMode, String modeName) {
        mData.setLampMode(lampMode);
        if (lampMode == 0) {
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
        // The mode label is updated in both branches, including mode 0.
        binding.tvColorSetAppointLightMode.setText(modeName);
    }

    /**
     * 初始化选择器
     */
    private void initPickView() {
        // The start picker shows only hour and minute columns, per the setType flags. The chosen
        // time is formatted as a full timestamp, then reduced to HH:mm by getShowTime. mOpenTime
        // and mSelectDate are updated before the equality check, so the picker reopens at the
        // rejected time.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            mSelectDate.setTime(date);
            String timeShow = getShowTime(mOpenTime);
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), timeShow, "HH:mm") == 0) {
                setEndTime(timeShow, mData.getEndTime());
                return;
            }
            binding.tvColorSetAppointOpenTime.setText(timeShow);
            mData.setOpenTime(timeShow);
            // Refreshes the end label against the new start, so it can gain or lose its next-day
            // wording.
            setEndTime(timeShow, mData.getEndTime());
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2f).isAlphaGradient(true).build();
        // The end picker mirrors the start picker. The new end is stored only when no start exists
        // or the two times differ. For a start of 08:00, picking 08:00 keeps the old end and
        // warns; picking 07:00 stores 07:00 and the label takes the next-day wording.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String timeShow = getShowTime(mEndTime);
            mSelectClosingDate.setTime(date);
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(timeShow, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(timeShow);
            }
            setEndTime(mData.getOpenTime(), timeShow);
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2f).isAlphaGradient(true).build();
    }

    /**
     * 初始化viewModel
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8681ColorViewModel.class);
    }

    /**
     * 初始化设置状态
     */
    private void initViewStatus() {
        // An existing schedule must carry both times as "HH:mm" strings, because each is split on
        // ':' and parsed into the calendars below.
        if (mData != null) {
            String openTime = mData.getOpenTime();
            String endTime = mData.getEndTime();
            setEndTime(openTime, endTime);
            binding.tvColorSetAppointOpenTime.setText(openTime);
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
            // Seeds both calendars so each time picker opens at the stored time rather than the
            // current time.
            String[] openTimes = openTime.split(":");
            mSelectDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(openTimes[0]));
            mSelectDate.set(Calendar.MINUTE, Integer.parseInt(openTimes[1]));
            String[] endTimes = endTime.split(":");
            mSelectClosingDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endTimes[0]));
            mSelectClosingDate.set(Calendar.MINUTE, Integer.parseInt(endTimes[1]));
        } else {
            // Defaults for a new schedule: enabled ("1"), number "-1" so saveSettings chooses the
            // add path, and lamp mode 0. The Delete button is hidden because nothing exists yet to
            // delete.
            mData = new Device8621cColorSetBean.Sub();
            binding.tvColorSetAppointsDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
            mData.setLampMode(0);
        }
        // Applies the stored mode, showing or hiding the channel panel and writing the matching
        // mode label.
        setLightMode(mData.getLampMode(), mData.getLampMode() == 0 ? getString(R.string.default_cur_light_display) : getString(R.string.individualization));
    }

    /**
     * 设置结束时间
     *
     * @param openTime 开始时间
     * @param endTime  结束时间
     */
    private void setEndTime(String openTime, String endTime) {
        // Writes the end label only; mData is not changed here. An empty end does nothing. Without
        // a start, the end is shown as it is.
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        if (!TextUtils.isEmpty(openTime)) {
            long diffSeconds = DateUtils.getDiffSeconds(endTime, openTime, "HH:mm");
            // 开始和结束时间一样，提示
            if (diffSeconds == 0) {
                // With equal times the end-time label is left as it was, and the end-time picker
                // keeps the old end time in mData too.
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }
            // A difference of zero or less makes the end read as the next day through
            // next_day_placeholder.
            if (diffSeconds <= 0) {
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }
        binding.tvColorSetAppointEndTime.setText(endTime);
    }

    /**
     * 判断是否全部选择完成
     *
     * @return 是否全部选择完成 boolean
     */
    private boolean isAllSettings() {
        // Completeness is judged by label text: any of the three labels still showing the "please
        // select" text blocks saving. A new schedule therefore needs a repeat choice as well as
        // both times.
        String pleaseSelect = getString(R.string.settings_please_select);
        if (pleaseSelect.equals(binding.tvColorSetAppointOpenTime.getText().toString())
                || pleaseSelect.equals(binding.tvColorSetAppointEndTime.getText().toString())
                || pleaseSelect.equals(binding.tvColorSetAppointRepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments, mData stays null, which leads to new-schedule mode.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_8621C_COLOR_SET_APPOINT);
            is5VRgb = getArguments().getBoolean(ARG_8621C_COLOR_NO_WHITE, false);
        }
        // For 5V RGB, the brightness slider is hidden and "W" is removed from the channel hint
        // text. The W value is still kept in mData.
        if (is5VRgb) {
            getUiDelegate().hideView(binding.flColorSetAppointBrightness);
            binding.tv8621cChannelHint.setText(binding.tv8621cChannelHint.getText().toString().replace("W", ""));
        }
        // initViewStatus must follow the argument reading so it sees the passed schedule, and it
        // fills mData before any listener writes into it.
        initLightMode();
        initPickView();
        initViewStatus();
        initViewModel();
    }

    @Override
    public void initView() {
        // Sliders start at zero. setLightMode loads the stored values when the individualization
        // mode is applied.
        binding.csvColorSetAppointR.setProgress(0);
        binding.csvColorSetAppointG.setProgress(0);
        binding.csvColorSetAppointB.setProgress(0);
        binding.csvColorSetAppointBrightness.setProgress(0);
        // Each slider's gradient runs from black to its channel colour; brightness runs from black
        // to white.
        binding.csvColorSetAppointR.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_FF0000)});
        binding.csvColorSetAppointG.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_00FF00)});
        binding.csvColorSetAppointB.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_0000FF)});
        binding.csvColorSetAppointBrightness.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.white)});
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean monitorBackKey() {
        // Opting into back-key handling routes Back to onBack, which closes this fragment with its
        // animation.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any returned intent carrying this request code applies
        // its "weekRepetionArray". The label is built from the bit array, and mData gets the week
        // string built from its reversed-bit value.
        if (requestCode == REQ_CODE_8621C_COLOR_SET_APPOINT && data != null) {
            int[] weeks = data.getIntArrayExtra("weekRepetionArray");
            binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks)));
        }
    }

    @Override
    public FragmentColorSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentColorSetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Each view click is turned into an Rx event; the mode row opens the light-mode picker
        // built in initLightMode.
        rxClickById(R.id.rl_color_set_appoint_light_mode).subscribe(o -> mOpvLightModeSelect.show());
        rxClickById(R.id.iv_color_set_appoints_back).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));
        // Deletes by mData's number; for a new schedule this button was hidden in initViewStatus.
        rxClickById(R.id.tv_color_set_appoints_delete).subscribe(o ->
                deleteBlbyLampRgbw(mData.getNumber())
        );
        // Saving runs only after the label check passes; saveSettings then runs the overlap check
        // before any request.
        rxClickById(R.id.tv_color_set_appoint_save).subscribe(o -> {
            if (isAllSettings()) {
                saveSettings();
            }
        });
        // Only onColorSelected writes the label and mData for each slider; onColorChanging calls
        // are ignored.
        binding.csvColorSetAppointR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int max, int progress) {
            }

            @Override
            public void onColorSelected(int max, int current) {
                binding.tvColorSetAppointR.setText(String.valueOf(current));
                mData.setR(current);
            }
        });
        binding.csvColorSetAppointG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int max, int progress) {

            }

            @Override
            public void onColorSelected(int max, int current) {
                binding.tvColorSetAppointG.setText(String.valueOf(current));
                mData.setG(current);
            }
        });
        binding.csvColorSetAppointB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int max, int progress) {

            }

            @Override
            public void onColorSelected(int max, int current) {
                binding.tvColorSetAppointB.setText(String.valueOf(current));
                mData.setB(current);
            }
        });
        binding.csvColorSetAppointBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int max, int progress) {

            }

            @Override
            public void onColorSelected(int max, int current) {
                binding.tvColorSetAppointBrightness.setText(String.valueOf(current));
                mData.setW(current);
            }
        });
        rxClickById(R.id.rl_color_set_appoint_open_time).subscribe(o -> {
            // Each picker opens at the last chosen or stored time held in its calendar.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(R.id.rl_color_set_appoint_end_time).subscribe(o -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });
        rxClickById(R.id.rl_color_set_appoint_repeat_time).subscribe(o -> showWeekDialog());
    }

    /**
     * 更改定时
     *
     * @param mData  Device8621cColorSetBean.Sub
     * @param isAdd  Boolean
     */
    public void updateBlelLampSub(Device8621cColorSetBean.Sub mData, boolean isAdd) {
        // Dispatches to a new add request or an update of an existing schedule, as decided by
        // saveSettings.
        if (isAdd) {
            addBlelLampSub(mData);
        } else {
            updateBlbyLampRgbwSub(mData);
        }
    }

    /**
     * 筛选定时
     *
     * @param mData Device8621cColorSetBean.Sub
     * @param isAdd Boolean
     * @return Boolean
     */
    public boolean filterAppoint(Device8621cColorSetBean.Sub mData, boolean isAdd) {
        // Returns true after showing the conflict dialog, and false when no conflict is found.
        // When the ViewModel holds no settings or no schedule list, the check is skipped and
        // saving proceeds.
        Device8681SettingsBean device8681SettingsBean = mViewModel.getSettingsLiveData().getValue();
        if (device8681SettingsBean == null || device8681SettingsBean.getRgbSub() == null
        ) {
            return false;
        }
        List<Device8621cColorSetBean.Sub> delegates = new ArrayList<>(device8681SettingsBean.getRgbSub());
        int[] selectWeeks = ScheduleUtils.parseWeekBits(mData.getWeek());
        // An all-zero week (a one-time schedule) is checked as if it ran on all seven days.
        if (ScheduleUtils.reversedBitsToValue(selectWeeks) == 0) {
            selectWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (Device8621cColorSetBean.Sub delegate : delegates) {
            // When editing, the schedule being edited is skipped so it cannot conflict with
            // itself.
            if (!isAdd && delegate.getNumber().equals(mData.getNumber())) {
                continue;
            }
            int[] weeks = ScheduleUtils.parseWeekBits(delegate.getWeek());
            if (ScheduleUtils.reversedBitsToValue(weeks) == 0) {
                weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            // Times are compared only on weekdays both schedules share. For example, an existing
            // Monday-only 08:00–10:00 against a one-time 09:00–11:00 is checked on Monday, and the
            // first overlap ends the search.
            for (int i = 0; i < weeks.length; i++) {
                if (weeks[i] == 1) {
                    if (selectWeeks[i] == 1) {
                        boolean timeOverlap = ScheduleUtils.isTimeRangeOverlap(delegate.getOpenTime(), delegate.getEndTime(), mData.getOpenTime(), mData.getEndTime());
                        if (timeOverlap) {
                            showTimingLimitDialog(delegate.getNumber());
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 新增定时请求
     *
     * @param mData 请求体
     */
    public void addBlelLampSub(Device8621cColorSetBean.Sub mData) {
        // Builds the request map first, then re-queries the device so the new number is based on
        // its current schedule list rather than the cached one.
        Map<String, Object> stringObjectMap = mViewModel.createColorAppointMap(mData, true);
        mViewModel.getNetworkService().queryBlbyEquipment(mViewModel.getDeviceId(),
                        getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        Device8681SettingsBean result = response.getResult();
                        List<Device8621cColorSetBean.Sub> delegates = result.getRgbSub();
                        String number;
                        if (!ScheduleUtils.isListEmpty(delegates)) {
                            // Sorts the result list in place by numeric number and takes the
                            // highest plus one: numbers 0, 2 and 5 give 6. An empty list gives
                            // "0". Each number must parse as an integer.
                            Collections.sort(delegates,
                                    (dp1, dp2) -> Integer.valueOf(Integer.parseInt(dp1.getNumber()))
                                            .compareTo(Integer.parseInt(dp2.getNumber())));
                            int maxNum = Integer.parseInt(delegates.get(delegates.size() - 1).getNumber()) + 1;
                            number = String.valueOf(maxNum);
                        } else {
                            number = "0";
                        }
                        stringObjectMap.put("number", number);
                        return mViewModel.getNetworkService().updateLampRgbwSubscription(
                                stringObjectMap, getHttpRequestTag());
                    }
                    // A failed query becomes a synthetic retCode -1 response, so the chain still
                    // reaches onSuccess, which then shows nothing.
                    DataResponse<JSONObject> failedResponse = new DataResponse<>();
                    failedResponse.setRetCode(-1);
                    return Observable.just(failedResponse);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true,
                        getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        // On success, a finish toast is shown; when it is dismissed, the ViewModel
                        // re-queries the device and the fragment closes.
                        if (result != null && result.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlbyEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 更新彩灯定时
     *
     * @param data 数据
     */
    private void updateBlbyLampRgbwSub(Device8621cColorSetBean.Sub data) {
        // The map is built with isAdd false, and no number is chosen here, unlike the add path.
        Map<String, Object> stringObjectMap = mViewModel.createColorAppointMap(data, false);
        mViewModel.getNetworkService().updateLampRgbwSubscription(stringObjectMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true,
                        getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlbyEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 删除彩灯定时
     *
     * @param number 定时项编号
     */
    public void deleteBlbyLampRgbw(String number) {
        // Only a retCode of 0 leads to the success toast, refresh and close; other codes change
        // nothing on screen.
        mViewModel.getNetworkService().deleteBlbyLampRgbw(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), false,
                        getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlbyEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 显示定时冲突
     *
     * @param number 定时项编号
     */
    private void showTimingLimitDialog(String number) {
        // Shows the conflicting schedule by its 1-based position in the ViewModel's list: numbers
        // "0", "3", "7" with a conflict on "3" show 2. If the number is not found, the raw number
        // is shown. With no settings or an empty list, no dialog appears, yet filterAppoint still
        // blocks saving.
        if (mViewModel.getSettingsLiveData().getValue() != null) {
            List<Device8621cColorSetBean.Sub> rgbPwmSub = mViewModel.getSettingsLiveData().getValue().getRgbSub();
            if (!BaseFragment.isEmpty(rgbPwmSub)) {
                for (int i = 0; i < rgbPwmSub.size(); i++) {
                    if (rgbPwmSub.get(i).getNumber().equals(number)) {
                        number = String.valueOf(i + 1);
                        break;
                    }
                }
                new ConfirmDialog.Builder((BaseActivity) getActivity()).setTitle(
                                getString(R.string.timing_conflict_tips, number))
                        .setConfirmText(getString(R.string.permission_disagree_confirm)).setMessage("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Confirming closes the whole form; cancelling only dismisses the
                                // dialog and keeps the edits.
                                ScheduleUtils.removeFragmentWithAnimation(
                                        ColorSetAppointFragment.this);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }
    }

    /**
     * 保存设置
     */
    private void saveSettings() {
        // Number "-1", set only for blank schedules in initViewStatus, selects add; any other
        // number selects update.
        boolean isAdd = "-1".equals(mData.getNumber());
        if (filterAppoint(mData, isAdd)) {
            return;
        }
        updateBlelLampSub(mData, isAdd);
    }

    /**
     * 重复星期对话框
     */
    private void showWeekDialog() {
        // The dialog closes on any button. The one-time and every-day buttons write the label and
        // week string at once. Customize opens the weekly-repetition activity with the current
        // bits under "slectWeeks", and its result arrives in onActivityResult.
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener((dialog, view) -> {
                    if (view.getId() == R.id.bt_select_repetion_one) {
                        //单次
                        int[] daysArr = {0, 0, 0, 0, 0, 0, 0};
                        binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(daysArr));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(daysArr))));
                    } else if (view.getId() == R.id.bt_select_repetion_every_day) {
                        //每天
                        int[] daysArr = {1, 1, 1, 1, 1, 1, 1};
                        binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(daysArr));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(daysArr))));
                    } else if (view.getId() == R.id.bt_select_repetion_customize) {
                        //自定义
                        Bundle bundle = new Bundle();
                        bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8621C_COLOR_SET_APPOINT, bundle);
                    } else if (view.getId() == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}

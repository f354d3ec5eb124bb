/*
 * Edits or creates one timed colour appointment for the light device, held in a single
 * Device8683AppointBean that every control writes into. A bean passed through the arguments opens
 * edit mode and fills the labels, pickers and sliders from it; with none, a fresh bean with number
 * "0" is built and the delete button is hidden. The start and end pickers, the weekday dialog or
 * activity, the lamp-mode picker and the colour sliders all update that bean and their labels, and
 * the two time pickers also recompute its duration in seconds. Saving checks that no label still
 * shows the placeholder and rejects any weekday and time overlap with the view model's appointment
 * list. It then sends the bean and follows the request's state LiveData to show progress and
 * results and, on success, to leave the screen.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

import android.annotation.SuppressLint;
import android.app.Dialog;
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

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.Device8683AppointBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentColorSetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * desc : 设置颜色 预约定时
 */
@SuppressLint({"NonConstantResourceId"})
public class ColorSetAppointFragment extends BaseFragment<FragmentColorSetAppointBinding> {
    // Request code for the custom weekday activity; onActivityResult only applies a result that
    // carries this code.
    private static final int REQ_CODE_8621C_COLOR_SET_APPOINT = 34339;
    // Bundle key for the appointment bean; newInstance writes it and initData reads it back.
    private static final String ARG_8621C_COLOR_SET_APPOINT = "ARG_8621C_COLOR_SET_APPOINT";
    // 选择的日期
    private final Calendar mSelectDate = Calendar.getInstance();
    // 选择的关闭时间
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    // Index 0 is the default display and index 1 is individualization; the picker's chosen index
    // is stored directly as the bean's lamp mode.
    private List<String> mLightModeList;

    // 灯光模式选择器
    private OptionsPickerView mOpvLightModeSelect;

    // 时间选择器 每日添加
    private TimePickerView mTpvDailyAdd;
    // 时间选择器 关闭日期
    private TimePickerView mTpvClosingDate;
    // Fetched last in initData; it is only read from click handlers and LiveData callbacks, so the
    // late assignment is enough.
    private Activity8683ViewModel mViewModel;
    // True when no bean came in the arguments; it only chooses the success message, while
    // saveSettings derives its own local flag from the bean's number.
    private boolean isAdd;
    // "HH:mm" end time that setModelStartLen pairs with mOpenTime to compute the duration.
    private String mEndTime;
    private String mOpenTime;
    // The one bean that the sliders, pickers and weekday choice write into and that saveSettings
    // sends; it is null until initData runs.
    private Device8683AppointBean mData;

    // Passing null gives add mode, because initData then finds no parcelable and builds a new
    // bean.
    public static ColorSetAppointFragment newInstance(Device8683AppointBean data) {
        ColorSetAppointFragment fragment = new ColorSetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_8621C_COLOR_SET_APPOINT, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentColorSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentColorSetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments mData stays null here and initViewStatus switches to add mode.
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
        // The brightness (W) row is hidden, so W cannot be changed here, although setLightMode
        // still loads its slider and label from the bean.
        getUiDelegate().hideView(binding.flColorSetAppointBrightness);
        // Strips every "W" character from the channel hint text shown by the layout.
        binding.tv8621cChannelHint.setText(binding.tv8621cChannelHint.getText().toString().replace("W", ""));

        // Sliders start at 0; custom lamp mode later loads the bean's values into them through
        // setLightMode.
        binding.csvColorSetAppointR.setProgress(0);
        binding.csvColorSetAppointG.setProgress(0);
        binding.csvColorSetAppointB.setProgress(0);
        binding.csvColorSetAppointBrightness.setProgress(0);

        // Each slider is drawn as a gradient from black to its channel's full colour.
        binding.csvColorSetAppointR.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_FF0000)});
        binding.csvColorSetAppointG.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_00FF00)});
        binding.csvColorSetAppointB.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.color_0000FF)});
        binding.csvColorSetAppointBrightness.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.white)});
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_color_set_appoint_light_mode).subscribe(o -> mOpvLightModeSelect.show());
        rxClickById(R.id.iv_color_set_appoints_back).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));
        // Delete parses the bean's number as an int, so a non-numeric number throws; the state
        // observer is attached only when the view model reports that the request was sent.
        rxClickById(R.id.tv_color_set_appoints_delete).subscribe(o -> {
            if (mViewModel.deleteAppoint(Integer.parseInt(mData.getNumber()))) {
                initDeleteAppointListener();
            }
        });
        // Saving is attempted only after isAllSettings confirms that the three time labels are
        // filled.
        rxClickById(R.id.tv_color_set_appoint_save).subscribe(o -> {
            if (isAllSettings()) {
                saveSettings();
            }
        });
        // Only onColorChanging writes to the bean, so the saved channel value is the last progress
        // reported while dragging.
        binding.csvColorSetAppointR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int defaultColor, int progress) {
            }

            @Override
            public void onColorChanging(int currentColor, int progress) {
                binding.tvColorSetAppointR.setText(String.valueOf(progress));
                mData.setR(progress);
            }
        });
        binding.csvColorSetAppointG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int defaultColor, int progress) {
            }

            @Override
            public void onColorChanging(int currentColor, int progress) {
                binding.tvColorSetAppointG.setText(String.valueOf(progress));
                mData.setG(progress);
            }
        });
        binding.csvColorSetAppointB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int defaultColor, int progress) {
            }

            @Override
            public void onColorChanging(int currentColor, int progress) {
                binding.tvColorSetAppointB.setText(String.valueOf(progress));
                mData.setB(progress);
            }
        });
        binding.csvColorSetAppointBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int defaultColor, int progress) {
            }

            @Override
            public void onColorChanging(int currentColor, int progress) {
                binding.tvColorSetAppointBrightness.setText(String.valueOf(progress));
                // The brightness slider feeds the bean's W channel.
                mData.setW(progress);
            }
        });
        rxClickById(R.id.rl_color_set_appoint_open_time).subscribe(o -> {
            // The picker opens at the last accepted start time, or at the current time in add
            // mode.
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
     * 初始化灯光模式
     */
    private void initLightMode() {
        // The order of this list fixes the lamp-mode numbering that setLightMode stores.
        mLightModeList = Arrays.asList(getString(R.string.default_cur_light_display), getString(R.string.individualization));
        mOpvLightModeSelect = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> setLightMode(options1, mLightModeList.get(options1))).
                isDialog(true).build();

        // Turns the picker dialog into a full-width sheet at the bottom with a slide animation and
        // a 0.3 dim.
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mOpvLightModeSelect.setPicker(mLightModeList);
    }

    /**
     * 初始化时间选择器
     */
    private void initPickView() {
        // Start-time picker showing only hour and minute columns; the date part of the chosen Date
        // is ignored because only "HH:mm" is kept.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            String openTime = DateUtils.formatDate(date, "HH:mm");
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), openTime, "HH:mm") == 0) {
                // Because the difference here is zero, this call only raises the conflict warning
                // and leaves the end label untouched.
                setEndTime(openTime, mData.getEndTime());
                return;
            }
            mOpenTime = openTime;
            mSelectDate.setTime(date);
            binding.tvColorSetAppointOpenTime.setText(mOpenTime);
            mData.setOpenTime(mOpenTime);
            // Redraws the end label against the new start, which can add or drop the next-day
            // marker, and then refreshes the stored duration.
            setEndTime(mOpenTime, mData.getEndTime());
            setModelStartLen();
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();

        // End-time picker; unlike the start picker, it always moves mSelectClosingDate, even when
        // the chosen time is rejected.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "HH:mm");
            mSelectClosingDate.setTime(date);
            // The end time is stored only when no start exists yet or the end differs from the
            // start.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(mEndTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(mEndTime);
            }
            // With an end equal to the start this shows the conflict warning and keeps the
            // previous label.
            setEndTime(mData.getOpenTime(), mEndTime);
            // A rejected end time is not kept, so the duration still follows the stored end time.
            mEndTime = mData.getEndTime();
            setModelStartLen();
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();
    }

    private void initViewModel() {
        mViewModel = ViewModelManager.getInstance().getActivity8683ViewModel();
    }

    // Edit mode expects an "HH:mm" open time and a numeric duration in seconds; either missing or
    // malformed makes the parsing below throw.
    private void initViewStatus() {
        if (mData != null) {
            isAdd = false;
            mOpenTime = mData.getOpenTime();
            mEndTime = mData.getEndTime();
            binding.tvColorSetAppointOpenTime.setText(mOpenTime);
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
            // Example: a duration of "5400" gives 90.0 minutes, so an open time of "08:30" yields
            // a displayed end time 90 minutes later; the bean's own stored end time is not
            // replaced here.
            int startSec = Integer.parseInt(mData.getStartDuration());
            float startMin = startSec / 60f;
            mEndTime = DateUtils.getTimeAfterMinutes(mOpenTime, startMin);
            setEndTime(mOpenTime, mEndTime);

            // Presets both pickers to the loaded times, e.g. "08:30" sets hour 8 and minute 30;
            // the date parts stay today.
            String[] mOpenTimes = mOpenTime.split(":");
            mSelectDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(mOpenTimes[0]));
            mSelectDate.set(Calendar.MINUTE, Integer.parseInt(mOpenTimes[1]));
            String[] mEndTimes = mEndTime.split(":");
            mSelectClosingDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(mEndTimes[0]));
            mSelectClosingDate.set(Calendar.MINUTE, Integer.parseInt(mEndTimes[1]));
        } else {
            // A number of "0" marks a new appointment for saveSettings; the defaults are switched
            // on and lamp mode 0.
            isAdd = true;
            mData = new Device8683AppointBean();
            binding.tvColorSetAppointsDelete.setVisibility(View.GONE);

            mData.setIsOpen("1");
            mData.setNumber("0");
            mData.setLampMode(0);
        }
        // Any non-zero lamp mode shows the individualization label and the colour sliders.
        setLightMode(mData.getLampMode(), mData.getLampMode() == 0 ? getString(R.string.default_cur_light_display) : getString(R.string.individualization));
    }

    // Old observers are removed first so that repeated saves never stack callbacks on the shared
    // state LiveData.
    private void initAddUpdateAppointListener() {
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().observe(this, status -> {
            switch (status) {
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    String successMessage = getString(isAdd ? R.string.SETTINGS_1320_ADD_TIMING_SUCCESS : R.string.update_home_successfully);
                    getUiDelegate().showToastDialog(successMessage, ToastDialog.Type.FINISH);
                    // On success the screen closes at once, after the toast has been shown.
                    onBack();
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    LiveDataWithState<Integer> liveDataWithState = mViewModel.getAddUpdateAppointLiveData();
                    if (liveDataWithState != null && liveDataWithState.getValue() != null) {
                        // A value of 0 means the device has no free appointment slot; any other
                        // non-null value gives the generic failure, and a null value shows no
                        // message.
                        String errorMessage = getString((liveDataWithState.getValue() == 0) ? R.string.appointment_timing_num_is_full : R.string.operate_failed_try_again);
                        getUiDelegate().showToastDialog(errorMessage, ToastDialog.Type.ERROR);
                    }
                    break;
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
            }
        });
    }

    /**
     * 初始化删除预约监听
     */
    private void initDeleteAppointListener() {
        mViewModel.getDeleteAppointLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointLiveData().getStateLiveData().observe(this, status -> {
            switch (status) {
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, dialogInterface -> onBack());
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL), ToastDialog.Type.ERROR);
                    break;
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
            }
        });
    }

    /**
     * 判断是否都已设置
     *
     * @return true 全部设置
     */
    private boolean isAllSettings() {
        // A field counts as unset while its label still equals the placeholder text; an end label
        // with the next-day marker still counts as set.
        String defaultTimeString = getString(R.string.settings_please_select);
        String openTimeString = binding.tvColorSetAppointOpenTime.getText().toString();
        String endTimeString = binding.tvColorSetAppointEndTime.getText().toString();
        String repeatTimeString = binding.tvColorSetAppointRepeatTime.getText().toString();
        if (defaultTimeString.equals(openTimeString) || defaultTimeString.equals(endTimeString) || defaultTimeString.equals(repeatTimeString)) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * 保存设置
     */
    private void saveSettings() {
        // Bean number "0" means a new appointment, so filterAppoint compares against every stored
        // one instead of skipping the one being edited.
        boolean isAdd = "0".equals(mData.getNumber());
        boolean filterAppoint = filterAppoint(mData, isAdd);
        if (!filterAppoint) {
            // The observer is attached only when the view model reports that the request was sent.
            if (mViewModel.addUpdateAppoint(mData)) {
                initAddUpdateAppointListener();
            }
        }
    }

    /**
     * 过滤预约
     *
     * @param setConfig    设置数据
     * @param isSaveOrEdit 当前操作是否为保存还是编辑 true: 保存 false:编辑
     * @return true: 存在时间冲突 false: 无冲突
     */
    public boolean filterAppoint(Device8683AppointBean setConfig, boolean isSaveOrEdit) {
        // Throws if the appointment list has not been loaded yet; the loop below works on a copy
        // of the list.
        List<Device8683AppointBean> appointBeanList = mViewModel.getAppointsLiveData().getValue();
        Objects.requireNonNull(appointBeanList);
        List<Device8683AppointBean> filterAppointBeanList = new ArrayList<>(appointBeanList);
        // 判断是否已有预约
        if (!isEmpty(filterAppointBeanList)) {
            // An empty weekday mask counts as every day on both sides, e.g. a one-time appointment
            // clashes with a Monday-only one whenever their times overlap.
            int[] setWeekArray = ScheduleUtils.parseWeekBits(setConfig.getWeek());
            if (ScheduleUtils.reversedBitsToValue(setWeekArray) == 0) setWeekArray = new int[]{1, 1, 1, 1, 1, 1, 1};

            for (Device8683AppointBean appointment : filterAppointBeanList) {
                // 编辑时跳过当前正在编辑的预约
                if (!isSaveOrEdit && appointment.getNumber().equals(setConfig.getNumber())) continue;
                int[] weekArray = ScheduleUtils.parseWeekBits(appointment.getWeek());

                // 未设置星期则视为每天
                if (ScheduleUtils.reversedBitsToValue(weekArray) == 0) {
                    weekArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                // The overlap test does not depend on i, so the first weekday both share decides
                // the result for that appointment.
                for (int i = 0; i < weekArray.length; i++) {
                    // 有重复再判断时间 避免无意义的转换
                    if (weekArray[i] == 1 && setWeekArray[i] == 1) {
                        // 检查时间段是否有重叠
                        boolean hasOverlap = ScheduleUtils.isTimeRangeOverlap(appointment.getOpenTime(),
                                appointment.getEndTime(), setConfig.getOpenTime(), setConfig.getEndTime());
                        if (hasOverlap) {
                            // The first conflict stops the search and the save, and a dialog names
                            // the conflicting appointment.
                            showTimingLimitDialog(appointment.getNumber());
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 当预约冲突时，显示提示对话框。
     */
    private void showTimingLimitDialog(String appointNum) {
        // Replaces the device number with the appointment's 1-based position in the list for the
        // message, e.g. number "5" stored at index 2 shows as "3"; if no match is found the raw
        // number stays.
        if (mViewModel.getAppointsLiveData().getValue() != null) {
            List<Device8683AppointBean> appointBeans = mViewModel.getAppointsLiveData().getValue();
            if (!isEmpty(appointBeans)) {
                for (int i = 0; i < appointBeans.size(); i++) {
                    if (appointBeans.get(i).getNumber().equals(appointNum)) {
                        appointNum = String.valueOf(i + 1);
                        break;
                    }
                }
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setMessage(getString(R.string.timing_conflict_tips, appointNum))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Confirming closes the whole screen and discards the unsaved
                                // edits.
                                ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }
    }

    // Draws the end label from the open and end times; an empty end changes nothing, and an empty
    // open shows the end time as it is.
    private void setEndTime(String openTime, String endTime) {
        if (TextUtils.isEmpty(endTime)) return;
        if (!TextUtils.isEmpty(openTime)) {
            long offStart = DateUtils.getDiffSeconds(endTime, openTime, "HH:mm");
            // Equal times only warn and keep the old label; a negative difference wraps the end
            // time in the next-day placeholder text.
            if (offStart == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            } else if (offStart <= 0) {
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }
        binding.tvColorSetAppointEndTime.setText(endTime);
    }

    /**
     * 设置灯光模式
     *
     * @param position 当前灯光模式  下标0 默认模式  下标1 自定义模式
     */
    private void setLightMode(int position, String text) {
        mData.setLampMode(position);
        if (position == 0) {
            // 默认 不显示RGB
            getUiDelegate().hideView(binding.llColorSetAppointLightMode);
        } else {
            // 自定义模式 显示RGB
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
        binding.tvColorSetAppointLightMode.setText(text);
    }

    /**
     * 设置使用多少秒
     */
    private void setModelStartLen() {
        // Skipped until both times exist; the interval is stored as a decimal string, which
        // initViewStatus later reads back as seconds.
        if (TextUtils.isEmpty(mOpenTime) || TextUtils.isEmpty(mEndTime) || mData == null) return;
        long startEndTimeInterval = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenTime, mEndTime);
        mData.setStartDuration(String.valueOf(startEndTimeInterval));
    }

    // One-time stores an all-zero mask, which filterAppoint treats as every day; customize opens
    // the weekday activity seeded with the current bits, and its result returns through
    // onActivityResult.
    private void showWeekDialog() {
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener((dialog, v) -> {
                    int id = v.getId();
                    if (id == R.id.bt_select_repetion_one) {
                        formatWeeklRepetionArray(new int[]{0, 0, 0, 0, 0, 0, 0});
                    } else if (id == R.id.bt_select_repetion_every_day) {
                        formatWeeklRepetionArray(new int[]{1, 1, 1, 1, 1, 1, 1});
                    } else if (id == R.id.bt_select_repetion_customize) {
                        Bundle examineBundle = new Bundle();
                        examineBundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8621C_COLOR_SET_APPOINT, examineBundle);
                    } else if (id == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 格式化 星期
     *
     * @param weekRepetionArray 星期数组
     */
    private void formatWeeklRepetionArray(int[] weekRepetionArray) {
        // The bean keeps the string form of the bits while the label shows weekday names.
        mData.setWeek(ScheduleUtils.weekBitsToString(weekRepetionArray));
        binding.tvColorSetAppointRepeatTime.setText(SmartHomeUtils.getWeekdayNames(weekRepetionArray));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any returned Intent is applied; if it lacks the
        // extra, a null array is passed on.
        if (requestCode == REQ_CODE_8621C_COLOR_SET_APPOINT) {
            if (data != null) {
                int[] recvWeekBits = data.getIntArrayExtra("weekRepetionArray");
                formatWeeklRepetionArray(recvWeekBits);
            }
        }
    }

    @Override
    public void onBack() {
        // Both state observers are dropped before the fragment is removed, so late updates cannot
        // show dialogs for a closed screen.
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointLiveData().getStateLiveData().removeObservers(this);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }
}

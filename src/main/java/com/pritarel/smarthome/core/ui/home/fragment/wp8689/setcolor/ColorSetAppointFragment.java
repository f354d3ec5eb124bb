/*
 * Edits or creates one lamp appointment of type Device8683AppointBean: an open time, an end time
 * turned into a start duration, weekday repeat bits, and a lamp mode with R, G, B and W channel
 * values. A null bean in the arguments means add mode, and a given bean means update mode. The
 * time pickers, the repeat dialog and the seek bars all write straight into mData and their
 * labels. Saving first checks that no label still shows the placeholder, then rejects any overlap
 * with other appointments held by the shared Activity8689ViewModel. Only then does it send the
 * bean and observe the request state; delete sends the bean's number in the same way.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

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
import androidx.lifecycle.LiveData;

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
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Description: 色彩设置-预约设置Fragment
 */
@SuppressLint("NonConstantResourceId")
public class ColorSetAppointFragment extends BaseFragment<FragmentColorSetAppointBinding> {
    /**
     * Bundle key that newInstance uses to store the bean and initData uses to read it back.
     */
    private static final String ARG_8621C_COLOR_SET_APPOINT = "ARG_8621C_COLOR_SET_APPOINT";
    /**
     * Request code for the custom weekly repetition screen, matched again in onActivityResult.
     */
    private static final int REQ_CODE_8621C_COLOR_SET_APPOINT = 0x8623;
    private Device8683AppointBean mData;
    private Activity8689ViewModel mViewModel;
    private boolean isAdd;
    /**
     * Set once the matching state observer is registered, so repeated save or delete clicks do not
     * add more observers to the same LiveData.
     */
    private boolean mDeleteObserved, mAddUpdateObserved;
    private OptionsPickerView mOpvLightModeSelect;
    private List<String> mLightModeList;
    private TimePickerView mTpvDailyAdd, mTpvClosingDate;
    /**
     * Calendars that preset each picker when it opens; they are filled from the stored times in
     * update mode and from each confirmed pick.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    /**
     * Times in "HH:mm" that setModelStartLen measures; each picker callback updates them before
     * the duration is recomputed.
     */
    private String mOpenTime, mEndTime;

    @Override
    public FragmentColorSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentColorSetAppointBinding.inflate(inflater, container, false);
    }

    /**
     * 初始化添加/更新预约状态
     */
    private void initAddUpdateAppointListener() {
        // The guard means the observer is added only on the first successful save request.
        if (mAddUpdateObserved) return;
        mAddUpdateObserved = true;
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().observe(this, status -> {
            switch (status) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    // isAdd picks the success text: add mode reports a new timing, update mode
                    // reports an update.
                    String hint = getString(isAdd ? R.string.SETTINGS_1320_ADD_TIMING_SUCCESS : R.string.update_home_successfully);
                    getUiDelegate().showToastDialog(hint, ToastDialog.Type.FINISH);
                    // On success the fragment closes at once, without waiting for the toast to be
                    // dismissed.
                    onBack();
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    LiveData<Integer> addUpdateAppointLiveData = mViewModel.getAddUpdateAppointLiveData();
                    if (addUpdateAppointLiveData != null && addUpdateAppointLiveData.getValue() != null) {
                        // The value held by the add/update LiveData decides the error text: 0
                        // means the appointment count is full, and any other value shows a generic
                        // retry message; with no value, no error toast appears.
                        String msg = addUpdateAppointLiveData.getValue() == 0 ? getString(R.string.appointment_timing_num_is_full) : getString(R.string.operate_failed_try_again);
                        getUiDelegate().showToastDialog(msg, ToastDialog.Type.ERROR);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 初始化删除预约状态
     */
    private void initDeleteAppointListener() {
        if (mDeleteObserved) return;
        mDeleteObserved = true;
        mViewModel.getDeleteAppointLiveData().getStateLiveData().observe(this, status -> {
            switch (status) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    // Unlike add/update, delete closes the fragment only in the toast's dismiss
                    // callback.
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, dialogInterface -> {
                        onBack();
                    });
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL), ToastDialog.Type.ERROR);
                    break;
                default:
                    break;
            }
        });
    }

    private void initLightMode() {
        // The list order sets the lamp mode values: position 0 is the default display, position 1
        // is the personalized mode.
        mLightModeList = Arrays.asList(getString(R.string.default_cur_light_display), getString(R.string.individualization));
        // The selected row index is passed on as the lamp mode, so choosing the second row stores
        // mode 1 and reveals the channel sliders.
        mOpvLightModeSelect = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> setLightMode(options1, mLightModeList.get(options1))).isAlphaGradient(true).build();
        Dialog dialog = mOpvLightModeSelect.getDialog();
        if (dialog != null) {
            // Stretches the picker container full width at the bottom and gives its window a slide
            // animation, bottom gravity and a 30% dim.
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

    private void initPickView() {
        // The type flags show only the hour and minute wheels, so each picked Date is reduced to
        // "HH:mm" and the date part is ignored.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            String openTime = DateUtils.formatDate(date, "HH:mm");
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), openTime, "HH:mm") == 0) {
                setEndTime(openTime, mData.getEndTime());
                return;
            }
            // Only an accepted start is stored, in both mOpenTime and mData, and the calendar
            // keeps it so the picker reopens on it next time.
            mOpenTime = openTime;
            mSelectDate.setTime(date);
            binding.tvColorSetAppointOpenTime.setText(mOpenTime);
            mData.setOpenTime(mOpenTime);
            // The end label is redrawn against the new start, because a start after the end turns
            // the end into a next-day time.
            setEndTime(mOpenTime, mData.getEndTime());
            setModelStartLen();
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2F)
                .isAlphaGradient(true)
                .build();

        // The end picker records the pick in mEndTime and the calendar first, then decides below
        // whether mData keeps it.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "HH:mm");
            mSelectClosingDate.setTime(date);
            // mData takes the new end time when no start exists yet or the two differ; for example
            // a start of 08:00 and an end of 08:00 is kept out of mData.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(mEndTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(mEndTime);
            }
            setEndTime(mData.getOpenTime(), mEndTime);
            // A rejected end time is not kept, so the duration still follows the stored end time.
            mEndTime = mData.getEndTime();
            setModelStartLen();
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2F)
                .isAlphaGradient(true)
                .build();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no bean in the arguments, mData stays null here and initViewStatus switches to add
        // mode.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_8621C_COLOR_SET_APPOINT);
        }
        // The pickers are built before initViewStatus so they exist whenever the user taps a row,
        // and the view model is fetched last because it is only needed by click handlers.
        initLightMode();
        initPickView();
        initViewStatus();
        initViewModel();
    }

    /**
     * 初始化view状态
     */
    private void initViewStatus() {
        if (mData != null) {
            //更新逻辑
            isAdd = false;
            // Update mode expects a numeric startDuration and an "HH:mm" open time; the parseInt
            // and split calls below throw on anything else.
            mOpenTime = mData.getOpenTime();
            mEndTime = mData.getEndTime();
            binding.tvColorSetAppointOpenTime.setText(mOpenTime);
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }

            int duration = Integer.parseInt(mData.getStartDuration());
            // The end time is derived from the open time and the stored duration, which is divided
            // by 60 before being passed on, so an end time stored in the bean is replaced here.
            mEndTime = DateUtils.getTimeAfterMinutes(mOpenTime, duration / 60f);
            setEndTime(mOpenTime, mEndTime);

            // 获取预设的值
            String[] presetTimes = mOpenTime.split(":");
            // Only hour and minute are set, so the picker opens on the stored time on today's
            // date.
            mSelectDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(presetTimes[0]));
            mSelectDate.set(Calendar.MINUTE, Integer.parseInt(presetTimes[1]));

            // 获取预设的值
            String[] presetEnteTimes = mEndTime.split(":");
            mSelectClosingDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(presetEnteTimes[0]));
            mSelectClosingDate.set(Calendar.MINUTE, Integer.parseInt(presetEnteTimes[1]));
        } else {
            //添加逻辑
            isAdd = true;
            // A new bean is created so that every later step can write into mData without null
            // checks.
            mData = new Device8683AppointBean();
            binding.tvColorSetAppointsDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            // Number "0" marks an unsaved appointment; saveSettings reads it as an insert and
            // compares it against every stored entry.
            mData.setNumber("0");
            mData.setLampMode(0);
        }

        // Any lamp mode other than 0 is shown with the personalized text and shows the channel
        // sliders.
        setLightMode(mData.getLampMode(), mData.getLampMode() == 0 ? getString(R.string.default_cur_light_display) : getString(R.string.individualization));
    }

    /**
     * 初始化viewModel实例
     */
    private void initViewModel() {
        mViewModel = ViewModelManager.getInstance().getActivity8689ViewModel();
    }

    /**
     * 是否所有参数都设置了
     *
     * @return true-都设置了
     */
    private boolean isAllSettings() {
        String hintStr = getString(R.string.settings_please_select);
        // A label still showing the placeholder string counts as unset; a next-day end label
        // differs from it and passes.
        if (hintStr.equals(binding.tvColorSetAppointOpenTime.getText().toString())
                || hintStr.equals(binding.tvColorSetAppointEndTime.getText().toString())
                || hintStr.equals(binding.tvColorSetAppointRepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * 保存设置
     */
    private void saveSettings() {
        // For an existing number, filterAppoint skips the entry with that same number so the
        // appointment is not compared with itself.
        boolean isInsert = "0".equals(mData.getNumber());
        boolean isOverlap = filterAppoint(mData, isInsert);
        // The request is sent only when no overlap was found and addUpdateAppoint returns true;
        // only then is the state observer attached.
        if (!isOverlap && mViewModel.addUpdateAppoint(mData)) {
            initAddUpdateAppointListener();
        }
    }

    private void setEndTime(String openTime, String endTime) {
        // With no end time there is nothing to show, and the end label is left unchanged.
        if (TextUtils.isEmpty(endTime)) return;

        if (!TextUtils.isEmpty(openTime)) {
            // The difference is end minus start, both parsed as "HH:mm".
            long diff = DateUtils.getDiffSeconds(endTime, openTime, "HH:mm");
            // Equal start and end only raise a warning. The end label keeps its previous text, and
            // the end-time picker keeps the old end time in mData too.
            if (diff == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }
            //结束时间减去开始时间小于0就是第二天了
            if (diff <= 0) {
                // A negative difference wraps past midnight: a start of 22:00 with an end of 06:00
                // shows 06:00 formatted through the next-day string.
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }
        binding.tvColorSetAppointEndTime.setText(endTime);
    }

    /**
     * 设置灯光模式
     *
     * @param mode     灯光模式
     * @param showText 显示文字
     */
    private void setLightMode(int mode, String showText) {
        // The mode is written to the bean first, so a save sends whatever the label shows.
        mData.setLampMode(mode);
        if (mode == 0) {
            getUiDelegate().hideView(binding.llColorSetAppointLightMode);
        } else {
            getUiDelegate().showView(binding.llColorSetAppointLightMode);
            // 初始化默认值
            binding.csvColorSetAppointR.setProgress(mData.getR());
            binding.csvColorSetAppointG.setProgress(mData.getG());
            binding.csvColorSetAppointB.setProgress(mData.getB());
            binding.csvColorSetAppointBrightness.setProgress(mData.getW());
            binding.tvColorSetAppointR.setText(String.valueOf(mData.getR()));
            binding.tvColorSetAppointG.setText(String.valueOf(mData.getG()));
            binding.tvColorSetAppointB.setText(String.valueOf(mData.getB()));
            binding.tvColorSetAppointBrightness.setText(String.valueOf(mData.getW()));
        }
        binding.tvColorSetAppointLightMode.setText(showText);
    }

    /**
     * 获取开灯时长
     */
    private void setModelStartLen() {
        // The duration is recomputed only when both times exist and mData is set; otherwise the
        // previous startDuration stays.
        if (!TextUtils.isEmpty(mOpenTime) && !TextUtils.isEmpty(mEndTime) && mData != null) {
            long minute = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenTime, mEndTime);
            mData.setStartDuration(String.valueOf(minute));
        }
    }

    /**
     * 定时冲突显示弹框
     */
    private void showTimingLimitDialog(String number) {
        // The dialog appears only when the view model holds a non-empty appointment list.
        if (mViewModel.getLampAppointsLiveData().getValue() != null) {
            List<Device8683AppointBean> devices = mViewModel.getLampAppointsLiveData().getValue();
            if (!BaseFragment.isEmpty(devices)) {
                // This converts the stored number into a 1-based position in the list for the
                // message. If no entry matches, the raw number is shown.
                for (int i = 0; i < devices.size(); i++) {
                    if (devices.get(i).getNumber().equals(number)) {
                        number = String.valueOf(i + 1);
                        break;
                    }
                }
                // There is a single confirm button, and confirming closes this edit screen rather
                // than just the dialog.
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setMessage(getString(R.string.timing_conflict_tips, number))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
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

    private void showWeekDialog() {
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener((dialog, v) -> {
                    int id = v.getId();
                    if (id == R.id.bt_select_repetion_one) {
                        // "Once" stores all seven bits as 0; filterAppoint treats such all-zero
                        // bits as every day when checking overlaps.
                        int[] weekRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                        formatWeeklRepetionArray(weekRepetionArray);
                    } else if (id == R.id.bt_select_repetion_every_day) {
                        int[] weekRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                        formatWeeklRepetionArray(weekRepetionArray);
                    } else if (id == R.id.bt_select_repetion_customize) {
                        Bundle bundle = new Bundle();
                        // The current bits go to the custom screen under "slectWeeks" so it opens
                        // with them selected; the result arrives in onActivityResult.
                        bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8621C_COLOR_SET_APPOINT, bundle);
                    } else if (id == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Static accessor the anonymous slider listeners use to reach mData.
     */
    static Device8683AppointBean getAppointData(ColorSetAppointFragment fragment) {
        return fragment.mData;
    }

    /**
     * Passing null builds the fragment in add mode.
     */
    public static ColorSetAppointFragment newInstance(Device8683AppointBean data) {
        ColorSetAppointFragment fragment = new ColorSetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_8621C_COLOR_SET_APPOINT, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置周重复时间
     *
     * @param weekRepetionArray 每天是否重复数组（值为1是重复，为0是不重复）
     */
    private void formatWeeklRepetionArray(int[] weekRepetionArray) {
        // The bits are stored in mData in encoded form, and the label shows their weekday names.
        mData.setWeek(ScheduleUtils.weekBitsToString(weekRepetionArray));

        String showText = SmartHomeUtils.getWeekdayNames(weekRepetionArray);
        binding.tvColorSetAppointRepeatTime.setText(showText);
    }

    /**
     * 是否重叠
     *
     * @param data 定时数据
     * @return true-重叠，false-未重叠
     */
    public boolean filterAppoint(Device8683AppointBean data, boolean isInsert) {
        //1、处理原始数据，剔除当前定时数据，不然就是和自己比较了
        List<Device8683AppointBean> rawData = new ArrayList<>(mViewModel.getLampAppointsLiveData().getValue());
        // The copy expects the view model to hold a list; an empty list means there is nothing to
        // collide with.
        if (isEmpty(rawData)) return false;

        int[] cur_week = ScheduleUtils.parseWeekBits(data.getWeek());

        //防止异常原因导致新增的定时执行模式的那一栏没有选择的异常数据（全部为0，显示为每天）
        if (ScheduleUtils.reversedBitsToValue(cur_week) == 0) {
            // An appointment with no day selected is checked as if it ran every day, so its times
            // are compared against every other appointment.
            cur_week = new int[]{1, 1, 1, 1, 1, 1, 1};
        }

        for (Device8683AppointBean item : rawData) {
            // An insert is compared with every entry; an update skips the entry that has its own
            // number.
            if (isInsert || !item.getNumber().equals(data.getNumber())) {
                int[] item_week = ScheduleUtils.parseWeekBits(item.getWeek());

                //防止异常原因导致新增的定时执行模式的那一栏没有选择的异常数据（全部为0，显示为每天）
                if (ScheduleUtils.reversedBitsToValue(item_week) == 0) {
                    item_week = new int[]{1, 1, 1, 1, 1, 1, 1};
                }

                for (int i = 0; i < item_week.length; i++) {
                    // The time check does not depend on the day index, so any one shared day plus
                    // overlapping open/end ranges is a conflict; for example Mon+Wed against Wed
                    // only, 08:00–10:00 against 09:00–11:00. Only the first conflict is reported.
                    if (item_week[i] == 1 && cur_week[i] == 1 && ScheduleUtils.isTimeRangeOverlap(item.getOpenTime(), item.getEndTime(), data.getOpenTime(), data.getEndTime())) {
                        showTimingLimitDialog(item.getNumber());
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
    public void initView() {
        // The brightness row is hidden, and the letter W is removed from the channel hint text.
        getUiDelegate().hideView(binding.flColorSetAppointBrightness);
        binding.tv8621cChannelHint.setText(binding.tv8621cChannelHint.getText().toString().replace("W", ""));

        // The sliders start at 0; setLightMode later loads the stored values when personalized
        // mode is shown.
        binding.csvColorSetAppointR.setProgress(0);
        binding.csvColorSetAppointG.setProgress(0);
        binding.csvColorSetAppointB.setProgress(0);
        binding.csvColorSetAppointBrightness.setProgress(0);

        // Each slider fades from black to its own channel color, and the brightness slider fades
        // from black to white.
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

        // Only the weekly repetition request with a returned Intent is handled; resultCode is not
        // checked.
        if (requestCode == REQ_CODE_8621C_COLOR_SET_APPOINT && data != null) {
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            formatWeeklRepetionArray(weekRepetionArray);
        }
    }

    @Override
    public void onBack() {
        // Observers are removed so that a state posted after leaving does not show toasts or call
        // onBack on a removed fragment.
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointLiveData().getStateLiveData().removeObservers(this);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //灯光模式设置
        rxClickById(R.id.rl_color_set_appoint_light_mode).subscribe(unit -> mOpvLightModeSelect.show());

        //返回
        rxClickById(R.id.iv_color_set_appoints_back).subscribe(unit -> ScheduleUtils.removeFragmentWithAnimation(this));
        //删除预约
        rxClickById(R.id.tv_color_set_appoints_delete).subscribe(unit -> {
            // The bean's number is parsed as an int for the delete request; the delete observer is
            // attached only if the request was accepted.
            if (mViewModel.deleteAppoint(Integer.parseInt(mData.getNumber()))) {
                initDeleteAppointListener();
            }
        });
        //保存
        rxClickById(R.id.tv_color_set_appoint_save).subscribe(unit -> {
            // Saving requires every label to be set; the overlap check and the request follow in
            // saveSettings.
            if (isAllSettings()) {
                saveSettings();
            }
        });

        binding.csvColorSetAppointR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int i1) {

            }

            @Override
            public void onColorChanging(int color, int progress) {
                // The label and the bean are both updated from progress, so the saved
                // channel always matches what is displayed.
                binding.tvColorSetAppointR.setText(String.valueOf(progress));
                getAppointData(ColorSetAppointFragment.this).setR(progress);
            }
        });
        binding.csvColorSetAppointG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int i1) {

            }

            @Override
            public void onColorChanging(int color, int progress) {
                binding.tvColorSetAppointG.setText(String.valueOf(progress));
                getAppointData(ColorSetAppointFragment.this).setG(progress);
            }
        });
        binding.csvColorSetAppointB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int i1) {

            }

            @Override
            public void onColorChanging(int color, int progress) {
                binding.tvColorSetAppointB.setText(String.valueOf(progress));
                getAppointData(ColorSetAppointFragment.this).setB(progress);
            }
        });
        binding.csvColorSetAppointBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int i1) {

            }

            @Override
            public void onColorChanging(int color, int progress) {
                binding.tvColorSetAppointBrightness.setText(String.valueOf(progress));
                getAppointData(ColorSetAppointFragment.this).setW(progress);
            }
        });

        //开始时间
        rxClickById(R.id.rl_color_set_appoint_open_time).subscribe(unit -> {
            // Each picker is preset from its calendar, so it reopens on the last accepted or
            // stored time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        //结束时间
        rxClickById(R.id.rl_color_set_appoint_end_time).subscribe(unit -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });
        //重复时间
        rxClickById(R.id.rl_color_set_appoint_repeat_time).subscribe(unit -> {
            showWeekDialog();
        });
    }
}

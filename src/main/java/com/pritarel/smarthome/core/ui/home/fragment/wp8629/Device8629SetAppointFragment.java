/*
 * Edits a single timed schedule for an 8629 device: its start and end time, which weekdays it
 * repeats on, and its lamp mode (default display, or custom warm/white/brightness values). All
 * edits go into one working bean, mData, through the time pickers, the weekday dialog or activity,
 * and the sliders. Save first checks that no label still reads the please-select text. It then
 * checks the schedule against the view model's cached schedule list for overlaps and refuses
 * custom mode with warm and white both zero. Finally it either adds the schedule, taking the next
 * free number from a fresh device query, or updates it in place. After a successful add, update or
 * delete, the view model re-queries the device and the fragment removes itself.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629;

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
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Fragment8629SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8629.Activity8629ViewModel;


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
 * 8629设备设置预约
 */
@SuppressLint("NonConstantResourceId")
public class Device8629SetAppointFragment extends BaseFragment<Fragment8629SetAppointBinding> {
    /**
     * Bundle key under which newInstance stores the schedule bean and initData reads it back.
     */
    private static final String ARG_8621C_COLOR_SET_APPOINT = "ARG_8621C_COLOR_SET_APPOINT";
    /**
     * Request code for the weekly repetition activity; onActivityResult acts only on results
     * carrying this code.
     */
    private static final int REQ_CODE_8621C_COLOR_SET_APPOINT = 34339;

    /**
     * Working copy of the schedule being edited; a number of "-1" marks a new schedule that has
     * not been saved yet.
     */
    private Device8629SettingsBean.SubAppointBean mData;
    /**
     * Last time chosen in the start picker, used to reopen the picker at that time; it starts at
     * the current time, not at the bean's stored start.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    /**
     * Hour/minute picker for the start time; its callback writes into mData and the start label.
     */
    private TimePickerView mTpvDailyAdd;
    private TimePickerView mTpvClosingDate;
    private OptionsPickerView mOpvLightModeSelect;
    /**
     * Index in this list doubles as the lamp mode value: 0 is the default display, 1 is custom.
     */
    private List<String> mLightModeList;
    private Activity8629ViewModel mViewModel;
    /**
     * Full date-time strings from the last picker callbacks, used only to derive the HH:mm text.
     */
    private String mOpenTime, mEndTime;

    /**
     * Dispatches a save: a new schedule goes through addBlejSub, which assigns a number first, and
     * an existing one goes through the private updateBlejSub overload.
     */
    public void updateBlejSub(Device8629SettingsBean.SubAppointBean bean, boolean isAdd) {
        if (isAdd) {
            addBlejSub(bean);
        } else {
            updateBlejSub(bean);
        }
    }

    @Override
    public Fragment8629SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return Fragment8629SetAppointBinding.inflate(inflater, viewGroup, false);
    }

    /**
     * 编辑预约
     */
    private void updateBlejSub(Device8629SettingsBean.SubAppointBean bean) {
        // false tells the view model this map is for an edit, unlike the add path, which passes
        // true and later sets the number itself.
        Map<String, Object> map = mViewModel.createColorAppointMap(bean, false);

        // The request runs on the IO scheduler, delivers on the main thread, and is dropped if the
        // fragment is destroyed first.
        mViewModel.getNetworkService().updateBlejSub(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Only retCode 0 counts as success; any other code leaves the screen open
                        // with no toast from this callback.
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.settings_success),
                                    ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // The refresh is issued when the toast closes, before
                                            // the fragment is removed, so the list screen gets
                                            // updated data.
                                            mViewModel.queryBlejEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8629SetAppointFragment.this);
                                        }
                                    });

                        }
                    }
                });

    }

    /**
     * Converts a full date-time string to HH:mm; for example, a value whose time part is 07:30:00
     * becomes "07:30". It returns null on empty input.
     */
    private String getShowTime(String itemString) {
        if (TextUtils.isEmpty(itemString)) {
            return null;
        }
        Date time = DateUtils.parseDate(itemString, "yyyy-MM-dd HH:mm:ss");

        return DateUtils.formatDate(time, "HH:mm");
    }

    /**
     * 灯光模式选择器
     */
    private void initLightMode() {
        // 初始化选择器item
        mLightModeList = Arrays.asList(
                getString(R.string.default_cur_light_display),
                getString(R.string.individualization)
        );

        // 实例化
        mOpvLightModeSelect = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
            // options1 is the picked row index, so picking row 1 sets lamp mode 1 and shows the
            // custom panel.
            setLightMode(options1, mLightModeList.get(options1));
        }).isAlphaGradient(true).build();

        // Restyles the picker's dialog as a full-width bottom sheet with a slide animation and a
        // light dim; when the picker has no dialog it keeps its default layout.
        Dialog dialog = mOpvLightModeSelect.getDialog();

        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            // Zero margins let the container span the whole window width.
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvLightModeSelect.getDialogContainerLayout().setLayoutParams(params);
            Window window = dialog.getWindow();

            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.3f);
            }
        }

        // 设置数据
        mOpvLightModeSelect.setPicker(mLightModeList);
    }


    /**
     * The two pickers show only hour and minute columns, because the type array enables just the
     * fourth and fifth fields.
     */
    private void initPickView() {
        //初始化每日添加时间选择控件
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            // mOpenTime and mSelectDate are updated before the conflict check, so a start rejected
            // below still becomes the picker's next starting position.
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            mSelectDate.setTime(date);

            // showTime is the HH:mm form that the bean stores and that the difference checks
            // compare.
            String showTime = getShowTime(mOpenTime);
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), showTime, "HH:mm") == 0) {
                setEndTime(showTime, mData.getEndTime());
                return;
            }
            binding.tvColorSetAppointOpenTime.setText(showTime);
            mData.setOpenTime(showTime);
            setEndTime(showTime, mData.getEndTime());

        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2f).isAlphaGradient(true).build();

        //初始化每日关闭时间选择控件
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            // Unlike the start picker, this one stores the new end in mData only when it differs
            // from the start or no start exists yet.
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mEndTime);
            mSelectClosingDate.setTime(date);

            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(showTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(showTime);
            }
            // setEndTime either updates the end label (adding the next-day form when needed) or,
            // when the end equals the start, shows the conflict warning and leaves the label as it
            // was.
            setEndTime(mData.getOpenTime(), showTime);

        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2f).isAlphaGradient(true).build();
    }

    private void initViewModel() {
        // Shares the host activity's view model, so the cached schedule list and device id come
        // from the screen that opened this fragment.
        mViewModel = new ViewModelProvider(activity).get(Activity8629ViewModel.class);
    }

    /**
     * 初始化Item的状态
     */
    private void initViewStatus() {
        // An existing schedule fills the time and repeat labels from the bean; otherwise a fresh
        // bean is created with number "-1" so saveSettings treats it as an add.
        if (mData != null) {
            // 开灯时间
            String openTime = mData.getOpenTime();
            String endTime = mData.getEndTime();
            setEndTime(openTime, endTime);
            binding.tvColorSetAppointOpenTime.setText(openTime);

            // 重复时间
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }

        } else {
            // Delete is hidden for a new schedule, so deleteBlej is never called with the "-1"
            // placeholder number.
            mData = new Device8629SettingsBean.SubAppointBean();
            binding.tvColorSetAppointsDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
            mData.setLampMode(0);
        }
        // Applies the lamp mode last so the custom panel's visibility and sliders match the bean,
        // whether it was loaded or freshly created.
        setLightMode(mData.getLampMode(), mData.getLampMode() == 0 ?
                getString(R.string.default_cur_light_display) : getString(R.string.individualization));

    }

    /**
     * Returns false and shows a toast if any of the start, end or repeat labels still reads the
     * please-select text; it compares label text only, not mData.
     */
    private boolean isAllSettings() {
        String pleaseSelect = getString(R.string.settings_please_select);
        String startTimeText = binding.tvColorSetAppointOpenTime.getText().toString();
        String endTimeTxt = binding.tvColorSetAppointEndTime.getText().toString();
        String repeatTxt = binding.tvColorSetAppointRepeatTime.getText().toString();

        if (pleaseSelect.equals(startTimeText) || pleaseSelect.equals(endTimeTxt) || pleaseSelect.equals(repeatTxt)) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * A null bean is allowed: initViewStatus then creates a blank schedule in add mode.
     */
    public static Device8629SetAppointFragment newInstance(Device8629SettingsBean.SubAppointBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_8621C_COLOR_SET_APPOINT, bean);
        Device8629SetAppointFragment fragment = new Device8629SetAppointFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the pickers and light-mode selector must exist before initViewStatus,
        // which calls setEndTime and setLightMode on them.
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
        // Two-colour gradients for the three sliders; the white slider uses white at both ends.
        binding.csv8629SetAppointWarm.setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.color_ff4300),
                ContextCompat.getColor(getContext(), R.color.color_c0d4ff)
        });

        binding.csv8629SetAppointWhite.setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.white),
                ContextCompat.getColor(getContext(), R.color.white)
        });

        binding.csv8629SetAppointBrightness.setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.color_272727),
                ContextCompat.getColor(getContext(), R.color.white),
        });

        // Resets all sliders and shows a colour temperature of "0"; setLightMode is what later
        // loads the bean's stored values.
        binding.csv8629SetAppointWarm.setProgress(0);
        binding.csv8629SetAppointWhite.setProgress(0);
        binding.csv8629SetAppointBrightness.setProgress(0);
        binding.tv8629SetAppointCct.setText(getString(R.string.device_8629_color_temperature, "0"));

    }

    @Override
    public boolean monitorBackKey() {
        // Returning true lets this fragment handle back itself, and onBack removes it with the
        // shared animation.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked before the weekday array is
        // read.
        if (requestCode == REQ_CODE_8621C_COLOR_SET_APPOINT && data != null) {
            int[] repectionArray = data.getIntArrayExtra("weekRepetionArray");
            // 重复时间
            (binding).tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(repectionArray));
            // The seven 0/1 flags are packed into a value and then into the bean's week string,
            // the same encoding the one-time and every-day buttons use.
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(repectionArray)));
        }
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * Saving runs in order: overlap check, then the warm/white-both-zero check, then the network
     * call; each failed check stops the save.
     */
    private void saveSettings() {
        // 因为都是有效的预约数据，所以只需要判断是添加还是编辑就好，已有number字段说明是编辑
        boolean isAdd = "-1".equals(mData.getNumber());

        // filterAppoint has already shown the conflict dialog when it returns true.
        if (filterAppoint(mData, isAdd)) return;

        // A custom-mode schedule with warm and white both at 0 is not sent; the dialog's empty
        // cancel text and empty confirm handler leave the user on the screen.
        if (mData.getLampMode() == 1 && mData.getWarm() == 0 && mData.getWhite() == 0) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setContent(getString(R.string.txt_8629_set_warm_white_no_all0))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {

                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
            return;
        }

        updateBlejSub(mData, isAdd);
    }

    /**
     * Recomputes the colour temperature label from the warm and white sliders' current progress;
     * brightness is not part of the calculation.
     */
    private void setCustomCctSettings() {
        int warm = binding.csv8629SetAppointWarm.getProgress();
        int white = binding.csv8629SetAppointWhite.getProgress();
        // Argument order is white first, then warm.
        int cctValue = SmartHomeUtils.calculateColorTemperature(white, warm);
        binding.tv8629SetAppointCct.setText(getString(R.string.device_8629_color_temperature, String.valueOf(cctValue)));
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Each button below is wired through rxClickById; the returned subscriptions are not kept,
        // hence the CheckResult suppression on this method.
        rxClickById(R.id.rl_color_set_appoint_light_mode).subscribe(o -> {
            mOpvLightModeSelect.show();
        });

        //点击返回
        rxClickById(R.id.iv_color_set_appoints_back).subscribe(o -> {
            ScheduleUtils.removeFragmentWithAnimation(Device8629SetAppointFragment.this);
        });

        //点击删除
        rxClickById(R.id.tv_color_set_appoints_delete).subscribe(o ->
                deleteBlej(mData.getNumber()));

        //点击保存
        rxClickById(R.id.tv_color_set_appoint_save).subscribe(o -> {
            // Saving is attempted only once all three labels have a selection.
            if (isAllSettings()) {
                saveSettings();
            }
        });

        binding.csv8629SetAppointWarm.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int index, int progress) {
                // onColorSelected only refreshes the colour temperature label, while
                // onColorChanging writes the slider value into mData.
                setCustomCctSettings();
            }

            @Override
            public void onColorChanging(int index, int progress) {
                binding.tv8629SetAppointWarm.setText(String.valueOf(progress));
                mData.setWarm(progress);
            }
        });

        binding.csv8629SetAppointWhite.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int index, int progress) {
                // Same split as the warm slider: the colour temperature label is refreshed on
                // release, while the value is stored during dragging.
                setCustomCctSettings();
            }

            @Override
            public void onColorChanging(int index, int progress) {
                binding.tv8629SetAppointWhite.setText(String.valueOf(progress));
                mData.setWhite(progress);
            }
        });

        // Brightness has no release action, since it does not feed the colour temperature.
        binding.csv8629SetAppointBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int index, int progress) {

            }

            @Override
            public void onColorChanging(int index, int progress) {
                binding.tv8629SetAppointBrightness.setText(String.valueOf(progress));
                mData.setBright(progress);
            }
        });

        //添加预约时间
        rxClickById(R.id.rl_color_set_appoint_open_time).subscribe(o -> {
            // Reopens the picker at the last chosen start, or at the current time if none was
            // chosen yet.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        //关闭预约时间
        rxClickById(R.id.rl_color_set_appoint_end_time).subscribe(o -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });

        // 设置重复
        rxClickById(R.id.rl_color_set_appoint_repeat_time).subscribe(o -> {
            showWeekDialog();
        });
    }

    /**
     * Updates the end label from HH:mm strings. An empty end does nothing. An end equal to the
     * start shows a warning and leaves the label unchanged.
     */
    private void setEndTime(String openTime, String endTime) {
        if (TextUtils.isEmpty(endTime)) return;
        // 合法性校验
        if (!TextUtils.isEmpty(openTime)) {
            // The difference comes from DateUtils with end as the first argument and start as the
            // second; its sign decides the display below.
            long diffSeconds = DateUtils.getDiffSeconds(endTime, openTime, "HH:mm");
            if (diffSeconds == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }

            // Reached only for a negative difference, since zero returned above; the end text is
            // then wrapped in the next-day string resource.
            if (diffSeconds <= 0) {
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }

        // With no start set, the end text is shown as is, with no conflict or next-day check.
        binding.tvColorSetAppointEndTime.setText(endTime);
    }

    /**
     * Stores the mode in mData, then shows or hides the custom panel; custom mode also copies the
     * bean's warm, white and brightness into the sliders and their labels.
     */
    private void setLightMode(int mode, String text) {
        mData.setLampMode(mode);

        if (mode == 0) {
            getUiDelegate().hideView(binding.llColorSetAppointLightMode);
        } else {
            getUiDelegate().showView(binding.llColorSetAppointLightMode);

            // The sliders are set from the bean rather than the reverse, so switching modes keeps
            // earlier custom values.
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
     * 显示定时限制提示
     */
    private void showTimingLimitDialog(String number) {
        // Shows nothing unless the view model holds settings with a non-empty schedule list.
        if (mViewModel.getSettingsLiveData().getValue() != null) {
            List<Device8629SettingsBean.SubAppointBean> subList = mViewModel.getSettingsLiveData().getValue().getSub();

            if (!BaseFragment.isEmpty(subList)) {
                // Replaces the device number with the schedule's one-based position in the list.
                // For example, with numbers "3", "5", "8", a conflict with "5" is shown as 2. An
                // unmatched number is shown unchanged.
                for (int i = 0; i < subList.size(); i++) {
                    if (subList.get(i).getNumber().equals(number)) {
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
                                // Confirming closes this editor without saving.
                                ScheduleUtils.removeFragmentWithAnimation(Device8629SetAppointFragment.this);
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
     * 显示星期列表选择跳转页面
     */
    private void showWeekDialog() {
        // Offers one-time, every-day, custom and cancel choices; the first two update mData at
        // once, and custom opens the weekday activity.
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)//设置点击按钮后自动消失
                .setListener((dialog, view) -> {
                    int id = view.getId();
                    if (id == R.id.bt_select_repetion_one) {
                        // 单次
                        int[] repetitionArray = new int[]{0, 0, 0, 0, 0, 0, 0};

                        // 重复时间
                        (binding).tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(repetitionArray));
                        // All-zero flags mark a one-time schedule, which filterAppoint treats as
                        // every day when checking overlaps.
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(repetitionArray))));


                    } else if (id == R.id.bt_select_repetion_every_day) {
                        // 每天
                        int[] repetitionArray = new int[]{1, 1, 1, 1, 1, 1, 1};

                        // 重复时间
                        (binding).tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(repetitionArray));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(repetitionArray))));


                    } else if (id == R.id.bt_select_repetion_customize) {
                        // Hands the current week bits to the weekday activity so it opens with the
                        // existing selection; its result returns through onActivityResult.
                        Bundle bundle = new Bundle();
                        bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8621C_COLOR_SET_APPOINT, bundle);

                    } else if (id == R.id.bt_select_repetion_cancel) {
                        // 取消
                        dialog.dismiss();
                    }

                }).show();
    }

    // REGION API

    /**
     * 添加预约
     */
    public void addBlejSub(Device8629SettingsBean.SubAppointBean bean) {
        // Adds a schedule by re-querying the device, numbering the new schedule from the fresh
        // list, then sending it through the same update endpoint as edits.
        Map<String, Object> map = mViewModel.createColorAppointMap(bean, true);

        mViewModel.getNetworkService().queryBlejEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        List<Device8629SettingsBean.SubAppointBean> beans = response.getResult().getSub();

                        // With an empty list the first schedule gets number "0".
                        String number = "0";

                        if (!ScheduleUtils.isListEmpty(beans)) {
                            // Sorts the response list in place by the integer value of each
                            // number; a non-numeric number makes parseInt throw, and the error
                            // goes to the observer.
                            Collections.sort(beans, (t1, t2) ->
                                    Integer.valueOf(Integer.parseInt(t1.getNumber()))
                                            .compareTo(Integer.valueOf(Integer.parseInt(t2.getNumber())))
                            );
                            // The next number is the highest plus one; for numbers 0, 2 and 5 the
                            // new schedule gets 6, so gaps are not reused.
                            int lastNumber = Integer.parseInt(beans.get(beans.size() - 1).getNumber());
                            number = String.valueOf(lastNumber + 1);
                        }
                        // The number is filled in only here, after the map was built, because it
                        // depends on the fresh query.
                        map.put("number", number);
                        return mViewModel.getNetworkService().updateBlejSub(map, getHttpRequestTag());

                    } else {
                        // A failed query becomes a response with retCode -1, so the chain still
                        // completes and onSuccess shows no success toast.
                        DataResponse<JSONObject> resp = new DataResponse<>();
                        resp.setRetCode(-1);
                        return Observable.just(resp);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Success uses the add-specific toast text and then refreshes and closes
                        // the same way as an update.
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            mViewModel.queryBlejEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8629SetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 删除定时
     */
    public void deleteBlej(String numberSettings) {
        // Deletes by the device id and the schedule's number; on retCode 0 it refreshes and closes
        // like the other calls.
        mViewModel.getNetworkService().deleteBlejSub(mViewModel.getDeviceId(), numberSettings, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), false, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            mViewModel.queryBlejEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8629SetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 屏蔽重复的定时
     */
    public boolean filterAppoint(Device8629SettingsBean.SubAppointBean bean, boolean isAdd) {
        // Returns true after showing a conflict dialog when the bean shares at least one weekday
        // with another cached schedule and isTimeRangeOverlap reports their times overlapping.
        Device8629SettingsBean deviceStatusBean = mViewModel.getSettingsLiveData().getValue();

        // With no cached settings or schedule list, the check is skipped and the save may go
        // ahead.
        if (deviceStatusBean == null || deviceStatusBean.getSub() == null)
            return false;

        // 定时列表
        List<Device8629SettingsBean.SubAppointBean> subAppointBeans = new ArrayList<>(deviceStatusBean.getSub());
        // The view model's list is copied so this loop does not work on the LiveData's own list.
        int[] week = ScheduleUtils.parseWeekBits(bean.getWeek());

        // A one-time schedule counts as every day, so it conflicts with any overlapping schedule
        // regardless of weekday.
        if (ScheduleUtils.reversedBitsToValue(week) == 0)
            week = new int[]{1, 1, 1, 1, 1, 1, 1};

        for (Device8629SettingsBean.SubAppointBean sub : subAppointBeans) {
            // When editing, the schedule's own cached entry, matched by number, is skipped so it
            // does not conflict with itself.
            if ((!isAdd && (sub.getNumber().equals(bean.getNumber()))))
                continue;

            int[] subWeek = ScheduleUtils.parseWeekBits(sub.getWeek());

            if (ScheduleUtils.reversedBitsToValue(subWeek) == 0)
                subWeek = new int[]{1, 1, 1, 1, 1, 1, 1};

            // Example: the bean is set for Monday 08:00 to 09:00 and a cached one-time schedule
            // runs 08:30 to 10:00. The cached one becomes every day, so index 0 matches. If the
            // times overlap, that schedule's number is reported.
            for (int i = 0; i < subWeek.length; i++) {
                if (subWeek[i] == 1 && week[i] == 1
                        && ScheduleUtils.isTimeRangeOverlap(sub.getOpenTime(), sub.getEndTime(), bean.getOpenTime(), bean.getEndTime())) {
                    showTimingLimitDialog(sub.getNumber());
                    return true;
                }
            }
        }

        return false;
    }
}

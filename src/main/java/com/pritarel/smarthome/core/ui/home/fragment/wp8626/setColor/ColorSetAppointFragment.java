/*
 * Edits one timed lamp schedule entry: its open time, end time, weekday repetition, lamp mode and
 * RGB plus brightness values. It can add, update or delete that entry through the view model's
 * network service. The entry arrives as a Parcelable argument, or is created on the spot with
 * number "-1" when none is given. From then on, every picker, dialog and seek bar writes straight
 * into that one object. Saving first checks that the labels are filled and that the times don't
 * overlap the view model's cached entries. It then sends an add or an update. On success it asks
 * the view model to reload and removes this fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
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
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ColorViewModel;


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
public class ColorSetAppointFragment extends BaseFragment<FragmentColorSetAppointBinding> {


    /**
     * The entry being edited, shared by every listener and picker below and changed in place. It
     * stays null until initData reads the arguments, and initViewStatus replaces null with a new
     * entry. A number of "-1" marks an entry not yet stored on the server.
     */
    private com.pritarel.smarthome.core.bean.Device8621cColorSetBean.Sub mData;
    private static final String ARG_8621C_COLOR_SET_APPOINT = "ARG_8621C_COLOR_SET_APPOINT";
    /**
     * Request code passed to the weekly-repetition activity, so that onActivityResult can tell its
     * result apart.
     */
    private static final int REQ_CODE_8621C_COLOR_SET_APPOINT = 0x8623;

    /**
     * Picker for the two lamp modes. The index the user picks becomes the entry's lampMode.
     */
    private OptionsPickerView mOpvLightModeSelect;

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance the host activity
     * and its other fragments get. Its cached settings list drives the conflict check.
     */
    private com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ColorViewModel mViewModel;

    /**
     * 灯光模式列表
     */
    private List<String> mLightModeList;

    /**
     * 3.	开启时间
     */
    private TimePickerView mTpvDailyAdd;
    /**
     * Start value for the open-time picker. It is updated on every pick, so reopening the picker
     * shows the last chosen time, or the current time at first.
     */
    private final Calendar mSelectDate = Calendar.getInstance();

    /**
     * 4.	关闭时间
     */
    private TimePickerView mTpvClosingDate;
    /**
     * Start value for the end-time picker, kept the same way as mSelectDate.
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    /**
     * Full "yyyy-MM-dd HH:mm:ss" strings from the pickers. Only their "HH:mm" part, via
     * getShowTime, reaches mData and the labels.
     */
    private String mOpenTime, mEndTime;


    @Override
    public FragmentColorSetAppointBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return FragmentColorSetAppointBinding.inflate(inflater, parent, false);
    }


    /**
     * Cuts a full timestamp down to hours and minutes, so a time part of 07:30:00 becomes "07:30".
     * Empty or null input gives null.
     */
    @Nullable
    private String getShowTime(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }
        final Date date = DateUtils.parseDate(dateStr, "yyyy-MM-dd HH:mm:ss");
        return DateUtils.formatDate(date, "HH:mm");
    }

    /**
     * 初始化灯光模式列表
     */
    private void initLightMode() {
        // Position 0 is the default display mode and position 1 is the individual colour mode.
        // setLightMode hides the colour panel only for index 0.
        mLightModeList = Arrays.asList(getString(R.string.default_cur_light_display), getString(R.string.individualization));
        mOpvLightModeSelect = new OptionsPickerBuilder(getContext(), (options1, option2, option3, v) -> {

            setLightMode(options1, mLightModeList.get(options1));
        }).isAlphaGradient(true).build();
        // The picker's own dialog is restyled to sit full width at the bottom, slide in and dim
        // the screen behind it. When the library gives no dialog, its default look stays.
        Dialog mDialogLightMode = mOpvLightModeSelect.getDialog();
        if (mDialogLightMode != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;

            mOpvLightModeSelect.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialogLightMode.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }

        // Options are set after the dialog is styled. The selection callback looks up the same
        // list by index.
        mOpvLightModeSelect.setPicker(mLightModeList);
    }

    /**
     * 初始化时间选择器
     */
    private void initPickView() {
        // 3.开启时间
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            //  yyyy-MM-dd HH:mm:ss
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            // The calendar is updated before the conflict check, so even a rejected time becomes
            // the picker's next start value.
            mSelectDate.setTime(date);
            String showTime = getShowTime(mOpenTime);
            // An open time equal to the stored end time is refused with a warning. The label and
            // mData keep the previous open time.
            if (!TextUtils.isEmpty(mData.getEndTime())
                    && DateUtils.getDiffSeconds(mData.getEndTime(), showTime, "HH:mm") == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }
            binding.tvColorSetAppointOpenTime.setText(showTime);
            mData.setOpenTime(showTime);
            // The end label is redrawn against the new open time, since whether it shows the
            // next-day placeholder depends on both times.
            setEndTime(showTime, mData.getEndTime());
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // 4.结束时间
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            //  yyyy-MM-dd HH:mm:ss
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String endTime = getShowTime(mEndTime);
            mSelectClosingDate.setTime(date);
            // The end time is stored before the check in setEndTime, unless it equals the open
            // time, so mData holds the raw "HH:mm" value even when the label shows the next-day
            // text.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(endTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(endTime);
            }
            // setEndTime decides the label text. When the two times are equal, it shows the
            // conflict warning instead.
            setEndTime(mData.getOpenTime(), endTime);
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


    }

    private void initViewModel() {
        // The owning activity is the scope, so this fragment reads the list and device id that the
        // activity's view model already holds.
        mViewModel = new ViewModelProvider(activity).get(com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ColorViewModel.class);
    }

    /**
     * 初始化时间显示状态
     */
    private void initViewStatus() {
        // For an existing entry, the labels are filled from its stored "HH:mm" times. The
        // repetition label is only replaced when a week string is present.
        if (mData != null) {

            String showTime = mData.getOpenTime();
            setEndTime(showTime, mData.getEndTime());

            binding.tvColorSetAppointOpenTime.setText(showTime);
            if (!TextUtils.isEmpty(mData.getWeek()))
                binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
        } else {
            // A new entry starts switched on with isOpen "1", number "-1" (the add marker checked
            // in saveSettings) and lamp mode 0. The delete button is hidden because there is
            // nothing on the server to delete yet.
            mData = new com.pritarel.smarthome.core.bean.Device8621cColorSetBean.Sub();
            binding.tvColorSetAppointsDelete.setVisibility(View.GONE);

            mData.setIsOpen("1");
            mData.setNumber("-1");
            mData.setLampMode(0);
        }

        // The mode label follows lampMode: 0 shows the default-display text and any other value
        // shows the individualization text.
        setLightMode(mData.getLampMode(), mData.getLampMode() == 0 ? getString(R.string.default_cur_light_display) : getString(R.string.individualization));
    }

    /**
     * 3.校验页面数据是否已全部设置
     */
    private boolean isAllSettings() {
        // Completeness is judged only from label text. A field still showing the please-select
        // string blocks saving, and the checks run in the order open time, end time, repetition.
        String pleaseSelect = getString(R.string.settings_please_select);
        // 3.开启时间
        if (pleaseSelect.equals(binding.tvColorSetAppointOpenTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        // 4.结束时间
        if (pleaseSelect.equals(binding.tvColorSetAppointEndTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        // 5.重复类型
        if (pleaseSelect.equals(binding.tvColorSetAppointRepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }

        return true;
    }

    /**
     * Shows the end time relative to the start time. An empty end time leaves the label untouched.
     * Without a start time the raw end time is shown. Otherwise the result of
     * DateUtils.getDiffSeconds(endTime, startTime, "HH:mm") decides the text.
     */
    private void setEndTime(String startTime, String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return;
        }

        if (!TextUtils.isEmpty(startTime)) {
            long seconds = DateUtils.getDiffSeconds(endTime, startTime, "HH:mm");

            // Equal start and end times are rejected with a warning. The end label is not updated,
            // and the end-time picker keeps the old end time in mData too.
            if (seconds == 0) {
                // For example, start 08:00 with end 08:00 gives 0 seconds, so the warning appears
                // and the old label text stays.
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }

            if (seconds <= 0) {
                // Only negative differences get here, since zero has already returned. The time is
                // wrapped in the next-day placeholder text.
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }

        binding.tvColorSetAppointEndTime.setText(endTime);
    }

    /**
     * 设置灯光模式相关
     *
     * @param index 下标
     * @param value 选项
     */
    private void setLightMode(int index, String value) {
        // lampMode is stored first, so the mode is kept even when the panel is hidden.
        mData.setLampMode(index);

        if (index == 0) {
            getUiDelegate().hideView(binding.llColorSetAppointLightMode);
        } else {
            getUiDelegate().showView(binding.llColorSetAppointLightMode);
            // The seek bars and number labels are loaded from mData each time the individual mode
            // is shown, so values set earlier reappear.
            binding.csvColorSetAppointR.setProgress(mData.getR());
            binding.csvColorSetAppointG.setProgress(mData.getG());
            binding.csvColorSetAppointB.setProgress(mData.getB());
            binding.csvColorSetAppointBrightness.setProgress(mData.getW());
            binding.tvColorSetAppointR.setText(String.valueOf(mData.getR()));
            binding.tvColorSetAppointG.setText(String.valueOf(mData.getG()));
            binding.tvColorSetAppointB.setText(String.valueOf(mData.getB()));
            binding.tvColorSetAppointBrightness.setText(String.valueOf(mData.getW()));

        }
        binding.tvColorSetAppointLightMode.setText(value);
    }

    /**
     * 时间冲突提示
     */
    private void showTimingLimitDialog(String subNumber) {
        // Builds the conflict message from the view model's cached list. With no list, or an empty
        // one, no dialog appears.
        if (mViewModel.getSettingsLiveData().getValue() != null) {
            final List<Device8621cColorSetBean.Sub> sub = mViewModel.getSettingsLiveData().getValue().getSub();
            if (!isEmpty(sub)) {

                for (int i = 0; i < sub.size(); i++) {
                    final Device8621cColorSetBean.Sub ss = sub.get(i);
                    // The entry number is swapped for its 1-based position in the list. For
                    // example, number "5" found at index 2 is shown as "3". If no entry matches,
                    // the raw number is shown.
                    if (ss.getNumber().equals(subNumber)) {
                        subNumber = i + 1 + "";
                        break;
                    }
                }

                // The cancel text is set empty. Confirming closes this whole fragment, not just
                // the dialog.
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setContent(getString(R.string.timing_conflict_tips,
                                subNumber))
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
                        })
                        .show();
            }

        }
    }

    /**
     * 选择重复时间切换日期
     */
    private void showWeekDialog() {
        // Sets the repetition from three choices. "Only once" stores all seven bits as 0, and
        // "every day" stores all seven as 1. Both update the label and mData at once. The custom
        // choice hands off to another activity.
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setCancelable(true)
                .setListener((dialog, v) -> {
                    // 全返回false 仅一次
                    int id = v.getId();
                    int[] slectWeeks;
                    if (id == R.id.bt_select_repetion_one) {
                        slectWeeks = new int[]{0, 0, 0, 0, 0, 0, 0};

                        //点击仅一次
                        binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(slectWeeks));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(slectWeeks))));
                    } else if (id == R.id.bt_select_repetion_every_day) {
                        slectWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};

                        //点击每天
                        binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(slectWeeks));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(slectWeeks))));
                    } else if (id == R.id.bt_select_repetion_customize) {
                        Bundle bundle = new Bundle();
                        // The current week string is parsed into bits so the custom screen opens
                        // with the present selection. Its answer arrives in onActivityResult under
                        // the same request code.
                        slectWeeks = ScheduleUtils.parseWeekBits(mData.getWeek());
                        bundle.putIntArray("slectWeeks", slectWeeks);
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8621C_COLOR_SET_APPOINT, bundle);
                        //点击自定义
                    } else if (id == R.id.bt_select_repetion_cancel) {
                        //点击取消
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Pass null to create a new entry: initViewStatus then builds a fresh one with number "-1".
     */
    public static ColorSetAppointFragment newInstance(com.pritarel.smarthome.core.bean.Device8621cColorSetBean.Sub data) {

        ColorSetAppointFragment fragment = new ColorSetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_8621C_COLOR_SET_APPOINT, data);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order matters. mData has to be read before initViewStatus fills the labels from it.
        // The view model is fetched last because only later user actions use it.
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
        // Each seek bar starts at zero and shows a gradient from black to its channel's colour,
        // with white for brightness.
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The custom weekly screen returns its bits under "weekRepetionArray". They are stored the
        // same way the fixed choices in showWeekDialog store theirs, and the result is handled
        // whenever data is non-null.
        if (requestCode == REQ_CODE_8621C_COLOR_SET_APPOINT) {
            if (data != null) {
                int[] reversesArr = data.getIntArrayExtra("weekRepetionArray");
                binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(reversesArr));
                mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(reversesArr)));
            }
        }

    }


    @Override
    public void setListener() {
        //灯光模式
        rxClickById(R.id.rl_color_set_appoint_light_mode).subscribe(o -> mOpvLightModeSelect.show());
        //返回
        rxClickById(R.id.iv_color_set_appoints_back).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));
        //删除
        rxClickById(R.id.tv_color_set_appoints_delete).subscribe(o -> deleteBlelLamp(mData.getNumber()));
        //保存
        rxClickById(R.id.tv_color_set_appoint_save).subscribe(o -> {

            // Nothing is sent unless every label is set. saveSettings then adds its own conflict
            // check.
            if (isAllSettings()) {
                saveSettings();
            }
        });

        // Only onColorChanging stores values: each move writes the progress into both the number
        // label and the matching channel of mData. onColorSelected is left empty on all four bars.
        binding.csvColorSetAppointR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int precent, int color) {
            }

            @Override
            public void onColorChanging(int color, int progress) {
                binding.tvColorSetAppointR.setText(String.valueOf(progress));
                mData.setR(progress);
            }
        });
        binding.csvColorSetAppointG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int precent, int color) {
            }

            @Override
            public void onColorChanging(int color, int progress) {
                binding.tvColorSetAppointG.setText(String.valueOf(progress));
                mData.setG(progress);
            }
        });
        binding.csvColorSetAppointB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int precent, int color) {
            }

            @Override
            public void onColorChanging(int color, int progress) {
                binding.tvColorSetAppointB.setText(String.valueOf(progress));
                mData.setB(progress);
            }
        });
        binding.csvColorSetAppointBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int precent, int color) {
            }

            @Override
            public void onColorChanging(int color, int progress) {
                binding.tvColorSetAppointBrightness.setText(String.valueOf(progress));
                mData.setW(progress);
            }
        });

        // 3.开启时间
        rxClickById(R.id.rl_color_set_appoint_open_time).subscribe(o -> {
            // The picker reopens at the last time the user picked.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        // 4.结束时间
        rxClickById(R.id.rl_color_set_appoint_end_time).subscribe(o -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });

        // 5.重复类型
        rxClickById(R.id.rl_color_set_appoint_repeat_time).subscribe(o -> showWeekDialog());
    }

    /**
     * 保存修改或新增的闹铃
     */
    private void saveSettings() {
        // The "-1" number set for new entries picks between add and update.
        boolean isAdd = "-1".equals(mData.getNumber());
        // 验证是否有闹钟通道定时已使用
        if (filterAppoint(mData, isAdd)) return;
        //新增,修改
        updateBlelLampSub(mData, isAdd);
    }

    /**
     * Sends an add or an update. Both paths end in the same reload-and-close step on success.
     */
    public void updateBlelLampSub(com.pritarel.smarthome.core.bean.Device8621cColorSetBean.Sub sub, boolean isAdd) {
        if (isAdd) {
            addBlelLampSub(sub);
        } else {
            updateLampSub(sub);
        }

    }

    /**
     * 更新
     */
    private void updateLampSub(com.pritarel.smarthome.core.bean.Device8621cColorSetBean.Sub sub) {
        // The update body comes from the view model with its flag false. The entry keeps its own
        // number.
        Map<String, Object> body = mViewModel.createColorAppointMap(sub, false);

        mViewModel.getNetworkService().updateLampSub(body, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        // Only retCode 0 counts as success. Once the toast is dismissed, the list
                        // is reloaded through the view model and the fragment removes itself.
                        if (data != null && data.getRetCode() == 0) {

                            //选择设备 界面请求数据
                            getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlelLampEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                }
                            });
                        }
                    }

                });
    }

    /**
     * 新增
     */
    public void addBlelLampSub(com.pritarel.smarthome.core.bean.Device8621cColorSetBean.Sub sub) {
        // The add body is built before the request. Its "number" is filled in only after the
        // server's current list arrives.
        Map<String, Object> body = mViewModel.createColorAppointMap(sub, true);

        mViewModel.getNetworkService().queryLampColorSet(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(dataResponse -> {
                    if (dataResponse.getRetCode() == 0) {
                        String maxNumber = "0";
                        List<com.pritarel.smarthome.core.bean.Device8621cColorSetBean.Sub> subList = dataResponse.getResult().getSub();
                        if (!ScheduleUtils.isListEmpty(subList)) {
                            // Entries are sorted by number as integers, and the new number is the
                            // highest plus one. For example, numbers "3", "1" and "7" sort to 1,
                            // 3, 7, giving "8". An empty list gives "0". A non-numeric number
                            // makes parseInt throw, which fails the chain.
                            Collections.sort(subList, (o1, o2) -> {
                                return Integer.valueOf(Integer.parseInt(o1.getNumber()))
                                        .compareTo(Integer.parseInt(o2.getNumber()));
                            });
                            maxNumber = String.valueOf(Integer.parseInt(subList.get(subList.size() - 1).getNumber()) + 1);
                        }
                        body.put("number", maxNumber);
                        return mViewModel.getNetworkService().updateLampSub(body, getHttpRequestTag());
                    } else {
                        DataResponse<JSONObject> dataResponse1 = new DataResponse<>();
                        dataResponse1.setRetCode(-1);
                        return Observable.just(dataResponse1);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        // Same success handling as the update path, with the add-success message.
                        if (data != null && data.getRetCode() == 0) {

                            //选择设备 界面请求数据
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlelLampEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    public void deleteBlelLamp(String number) {
        // Deletes by device id and entry number. On retCode 0 it reloads through the view model
        // and closes, like the save paths.
        mViewModel.getNetworkService().deleteBlelLamp(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), false, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            //选择设备 界面请求数据
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlelLampEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * @param isAdd true 新增 false 修改
     * @return true 表示时间冲突，false表示无冲突
     */
    public boolean filterAppoint(com.pritarel.smarthome.core.bean.Device8621cColorSetBean.Sub moveData, boolean isAdd) {

        // Compares the entry against the view model's cached list, not a fresh server copy.
        // Without a cached list it reports no conflict.
        Device8621cColorSetBean oldLampList = mViewModel.getSettingsLiveData().getValue();
        if (oldLampList != null && oldLampList.getSub() != null) {
            List<com.pritarel.smarthome.core.bean.Device8621cColorSetBean.Sub> allData = new ArrayList<>(oldLampList.getSub());

            // An all-zero week ("only once") counts as every day on both sides. So a one-off entry
            // conflicts with any entry whose times overlap, whatever that entry's days.
            int[] dataWeek = ScheduleUtils.parseWeekBits(moveData.getWeek());
            if (ScheduleUtils.reversedBitsToValue(dataWeek) == 0) {
                // 当前周重复为 0000000 时按每天处理
                dataWeek = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (com.pritarel.smarthome.core.bean.Device8621cColorSetBean.Sub sub : allData) {
                // When editing, the stored copy with the same number is skipped, so an entry can't
                // conflict with itself. When adding, every entry is compared.
                if (isAdd || !sub.getNumber().equals(moveData.getNumber())) {

                    int[] availableWeek = ScheduleUtils.parseWeekBits(sub.getWeek());
                    if (ScheduleUtils.reversedBitsToValue(availableWeek) == 0) {
                        // 当前周重复为 0000000 时按每天处理
                        availableWeek = new int[]{1, 1, 1, 1, 1, 1, 1};
                    }
                    // 闹钟通道定时判断周重复和有效时间段是否有冲突
                    for (int i = 0; i < availableWeek.length; i++) {
                        // Times are compared only on days both entries share. For example, two
                        // entries sharing one weekday at 08:00–10:00 and 09:00–11:00 conflict.
                        if (availableWeek[i] == 1 && dataWeek[i] == 1) {
                            // 判断有效时间段是否重叠
                            if (ScheduleUtils.isTimeRangeOverlap(
                                    sub.getOpenTime(),
                                    sub.getEndTime(),
                                    moveData.getOpenTime(),
                                    moveData.getEndTime())) {
                                // The first overlap found shows the dialog with that entry's
                                // number and ends the search, so at most one conflict is reported.
                                showTimingLimitDialog(sub.getNumber());
                                // 时间冲突
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onBack() {
        // The back key does the same as the back button: it removes this fragment with its
        // animation.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }


}

/*
 * Edits one scheduled entry of a colour-changing lamp: its start time, end time, weekday
 * repetition and lamp mode with red, green, blue and brightness values. The entry is an instance
 * of the entry class held in mData: it comes from the arguments, or is created fresh with number
 * "-1" when none is passed, and every picker and seek bar writes into it. On save, the code first
 * checks that the open time, end time and repeat labels are filled in. It then checks the entry
 * against the entries cached in the shared view model for overlaps. A new entry is sent through
 * addBleyLampSub and an existing one through updateLampSub. After a successful add, update or
 * delete, the device data is re-queried and the fragment removes itself.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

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
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cColorViewModel;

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
 * WP8621C变色环-预约设置
 */
@SuppressLint("NonConstantResourceId")
public class ColorSetAppointFragment extends BaseFragment<FragmentColorSetAppointBinding> {
    /**
     * Bundle key under which newInstance stores the entry and initData reads it back.
     */
    private static final String ARG_8621C_COLOR_SET_APPOINT = "ARG_8621C_COLOR_SET_APPOINT";

    /**
     * 跳转重复星期界面code
     */
    private static final int REQ_CODE_8621C_COLOR_SET_APPOINT = 34339;

    /**
     * Last start time chosen in the start picker, used to preset that picker when it reopens; it
     * starts at the current time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();

    /**
     * Same role as mSelectDate, but for the end time picker.
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    private Activity8621cColorViewModel mViewModel;

    private Device8621cColorSetBean.Sub mData;

    /**
     * Picker for the start time; its callback writes the time into mData as "HH:mm".
     */
    private TimePickerView mTpvDailyAdd;

    /**
     * Full "yyyy-MM-dd HH:mm:ss" string of the last start pick; only its HH:mm part reaches mData.
     */
    private String mOpenTime;

    private TimePickerView mTpvClosingDate;

    private String mEndTime;

    /**
     * Bottom-sheet picker for the lamp mode; the index of the chosen option is used as the lamp
     * mode value.
     */
    private OptionsPickerView mOpvLightModeSelect;

    /**
     * Option 0 is the default light display and option 1 is the personalised mode, so the indices
     * match the values that setLightMode checks.
     */
    private List<String> mLightModeList;

    @Override
    public FragmentColorSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentColorSetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no arguments, mData stays null here and initViewStatus creates a new entry.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_8621C_COLOR_SET_APPOINT);
        }
        // The pickers are built before initViewStatus, and initViewStatus calls setLightMode,
        // which needs mData to be non-null.
        initLightMode();
        initPickView();
        initViewStatus();
        initViewModel();
    }

    @Override
    public void initView() {
        // Every seek bar starts at 0; setLightMode later moves them to the stored values when the
        // personalised mode is active.
        binding.csvColorSetAppointR.setProgress(0);
        binding.csvColorSetAppointG.setProgress(0);
        binding.csvColorSetAppointB.setProgress(0);
        binding.csvColorSetAppointBrightness.setProgress(0);

        // Each bar shows a gradient from black to its own channel colour; the brightness bar runs
        // from black to white.
        binding.csvColorSetAppointR.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_FF0000)});
        binding.csvColorSetAppointG.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_00FF00)});
        binding.csvColorSetAppointB.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_0000FF)});
        binding.csvColorSetAppointBrightness.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.white)});
    }

    /**
     * Reduces a full timestamp to hour and minute, so a pick whose time part is 07:30:00 becomes
     * "07:30". An empty input returns null.
     */
    private String getShowTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        return DateUtils.formatDate(DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss"), "HH:mm");
    }

    private void initLightMode() {
        mLightModeList = Arrays.asList(getString(R.string.default_cur_light_display), getString(R.string.individualization));
        // The options callback passes the selected index (0 or 1) and its label to setLightMode.
        mOpvLightModeSelect = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> setLightMode(options1, mLightModeList.get(options1)))
                .isAlphaGradient(true).build();
        Dialog mDialog = mOpvLightModeSelect.getDialog();
        if (mDialog != null) {
            // Stretches the picker container across the full width and pins it to the bottom, with
            // no side margins, so it opens as a bottom sheet.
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

        //设置选项
        mOpvLightModeSelect.setPicker(mLightModeList);
    }

    private void initPickView() {
        //每日添加时间
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            mSelectDate.setTime(date);
            String showOpenTime = getShowTime(mOpenTime);
            // A start time equal to the saved end time is refused with a warning, and mData and
            // the label are left unchanged.
            if (!TextUtils.isEmpty(mData.getEndTime())
                    && DateUtils.getDiffSeconds(mData.getEndTime(), showOpenTime, "HH:mm") == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }
            binding.tvColorSetAppointOpenTime.setText(showOpenTime);
            mData.setOpenTime(showOpenTime);

            // Re-renders the end label against the new start time, so the next-day marker is added
            // or removed as needed.
            setEndTime(showOpenTime, mData.getEndTime());
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();

        //自动结束时间
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            // The callback compares the time in HH:mm form, so the date part of the picker value
            // plays no part.
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showEndTime = getShowTime(mEndTime);
            mSelectClosingDate.setTime(date);

            // The end time is stored only when no start time exists yet or when it differs from
            // the start. setEndTime below then shows the conflict warning for the equal case.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(showEndTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(showEndTime);
            }
            setEndTime(mData.getOpenTime(), showEndTime);
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8621cColorViewModel.class);
    }

    /**
     * An existing entry fills the time and repeat labels. An empty week value leaves the repeat
     * label at its prompt text, so isAllSettings blocks saving until a repetition is chosen.
     */
    private void initViewStatus() {
        if (mData != null) {
            String openTime = mData.getOpenTime();
            setEndTime(openTime, mData.getEndTime());

            binding.tvColorSetAppointOpenTime.setText(openTime);
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
        } else {
            // New entry: the delete button is hidden, because no stored number exists yet. The
            // entry defaults to enabled, number "-1" and lamp mode 0.
            mData = new Device8621cColorSetBean.Sub();
            binding.tvColorSetAppointsDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
            mData.setLampMode(0);
        }
        // Lamp mode 0 shows the default-display label; any other value shows the personalised
        // label and the colour controls.
        setLightMode(mData.getLampMode(), mData.getLampMode() == 0 ? getString(R.string.default_cur_light_display) : getString(R.string.individualization));
    }

    /**
     * 是否完成所有选项
     */
    private boolean isAllSettings() {
        String settingsPrompt = getString(R.string.settings_please_select);
        // A label that still shows the prompt text means its field was never set. Only the start,
        // end and repeat labels are checked here; the lamp mode always has a value.
        if (settingsPrompt.equals(binding.tvColorSetAppointOpenTime.getText().toString()) ||
                settingsPrompt.equals(binding.tvColorSetAppointEndTime.getText().toString()) ||
                settingsPrompt.equals(binding.tvColorSetAppointRepeatTime.getText().toString())
        ) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * 定时设置-避免冲突弹窗
     *
     * @param number 冲突定时编号
     */
    private void showTimingLimitDialog(String number) {
        // Without cached entries there is no position to show, so the dialog is skipped.
        if (mViewModel.getSettingsLiveData().getValue() == null) {
            return;
        }
        List<Device8621cColorSetBean.Sub> list = mViewModel.getSettingsLiveData().getValue().getSub();
        if (isEmpty(list)) {
            return;
        }
        // Turns the stored entry number into its 1-based position in the cached list for display.
        // With numbers 0, 3 and 5, a conflict with "3" is shown as entry 2; a number that is not
        // found is shown as it is.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNumber().equals(number)) {
                number = String.valueOf(i + 1);
                break;
            }
        }
        // The cancel text is empty. Confirming leaves the editor without saving.
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setContent(getString(R.string.timing_conflict_tips, number))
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

    /**
     * 设置重复星期
     */
    private void showWeekDialog() {
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener((dialog, view) -> {
                    int id = view.getId();
                    // "Once only" is stored as all seven bits cleared; filterAppoint treats an
                    // all-zero week as every day when it checks for conflicts.
                    if (id == R.id.bt_select_repetion_one) {//仅一次
                        int[] arr = {0, 0, 0, 0, 0, 0, 0};
                        binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(arr));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(arr))));
                    } else if (id == R.id.bt_select_repetion_every_day) {//每天
                        int[] arr = {1, 1, 1, 1, 1, 1, 1};
                        binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(arr));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(arr))));
                    } else if (id == R.id.bt_select_repetion_customize) {//自定义
                        Bundle bundle = new Bundle();
                        // Passes the current weekday bits to the custom activity so that it opens
                        // with them preselected; the chosen array comes back in onActivityResult.
                        bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8621C_COLOR_SET_APPOINT, bundle);
                    } else if (id == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * A null entry is allowed and opens the fragment in add mode.
     */
    public static ColorSetAppointFragment newInstance(Device8621cColorSetBean.Sub data) {
        ColorSetAppointFragment fragment = new ColorSetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_8621C_COLOR_SET_APPOINT, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_color_set_appoint_light_mode).subscribe(v -> mOpvLightModeSelect.show());

        rxClickById(R.id.iv_color_set_appoints_back).subscribe(v -> ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this));

        // Sends the entry's stored number to the delete request. For new entries the delete button
        // is hidden in initViewStatus.
        rxClickById(R.id.tv_color_set_appoints_delete).subscribe(v -> deleteBleyLamp(mData.getNumber()));

        rxClickById(R.id.tv_color_set_appoint_save).subscribe(v -> {
            if (isAllSettings()) {
                saveSettings();
            }
        });

        // Values are committed only in onColorSelected, so mData and the number label change when
        // a selection completes, not while the bar is dragged.
        binding.csvColorSetAppointR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int color, int progress) {

            }

            @Override
            public void onColorSelected(int color, int progress) {
                binding.tvColorSetAppointR.setText(String.valueOf(progress));
                mData.setR(progress);
            }
        });
        binding.csvColorSetAppointG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int color, int progress) {

            }

            @Override
            public void onColorSelected(int color, int progress) {
                binding.tvColorSetAppointG.setText(String.valueOf(progress));
                mData.setG(progress);
            }
        });
        binding.csvColorSetAppointB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int color, int progress) {

            }

            @Override
            public void onColorSelected(int color, int progress) {
                binding.tvColorSetAppointB.setText(String.valueOf(progress));
                mData.setB(progress);
            }
        });
        binding.csvColorSetAppointBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int color, int progress) {

            }

            @Override
            public void onColorSelected(int color, int progress) {
                binding.tvColorSetAppointBrightness.setText(String.valueOf(progress));
                // The brightness bar writes to the W field of the entry.
                mData.setW(progress);
            }
        });

        rxClickById(R.id.rl_color_set_appoint_open_time).subscribe(o -> {
            // Presets the picker with the last chosen time, so reopening it shows the previous
            // choice and not the current time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        rxClickById(R.id.rl_color_set_appoint_end_time).subscribe(o -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });

        rxClickById(R.id.rl_color_set_appoint_repeat_time).subscribe(o -> showWeekDialog());
    }

    private void saveSettings() {
        // The flag is true when the number is "-1", the marker initViewStatus gives a new entry;
        // filterAppoint and updateBleyLampSub both treat true as adding.
        boolean isEdit = "-1".equals(mData.getNumber());

        // If a conflict is found, a dialog has already been shown and nothing is sent.
        if (filterAppoint(mData, isEdit)) {
            return;
        }
        updateBleyLampSub(mData, isEdit);
    }

    /**
     * Formats the end label against the start time. An empty end time changes nothing. An end
     * equal to the start warns and leaves the label as it was. A non-positive difference shows the
     * end through the next-day format, for example an end of 06:00 after a start of 22:00. With no
     * start time, the end is shown as it is.
     */
    private void setEndTime(String openTime, String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        if (!TextUtils.isEmpty(openTime)) {
            //比较结束时间是否小于开始时间,小于则增加一天
            long diffSeconds = DateUtils.getDiffSeconds(endTime, openTime, "HH:mm");
            if (diffSeconds == 0L) {//结束时间和开始时间相同
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            } else if (diffSeconds <= 0L) {
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }
        binding.tvColorSetAppointEndTime.setText(endTime);

    }

    /**
     * 设置灯光模式
     *
     * @param value 灯光模式值
     * @param show  灯光模式显示值
     */
    private void setLightMode(int value, String show) {
        // The mode is written to mData before the views are updated, so the saved entry always
        // matches what the label shows.
        mData.setLampMode(value);
        if (value == 0) {
            getUiDelegate().hideView(binding.llColorSetAppointLightMode);
        } else {
            // Switching to the personalised mode reloads the bars and number labels from mData, so
            // values selected earlier are shown again.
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
        binding.tvColorSetAppointLightMode.setText(show);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked; the array under
        // "weekRepetionArray" replaces both the repeat label and mData's week value.
        if (requestCode == REQ_CODE_8621C_COLOR_SET_APPOINT && data != null) {
            int[] arr = data.getIntArrayExtra("weekRepetionArray");
            binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(arr));
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(arr)));
        }
    }

    /**
     * 添加预约定时
     */
    public void addBleyLampSub(Device8621cColorSetBean.Sub data) {
        // The map is built before the query, and the new entry's number is added to it inside
        // flatMap.
        final Map<String, Object> params = mViewModel.createColorAppointMap(data, true);
        // Queries the device's current entries again before adding, so the new number is based on
        // fresh data and not on the cached list.
        mViewModel.getNetworkService().queryBleyCEquipment(mViewModel.getDeviceId(), getHttpRequestTag()).flatMap(response -> {
            if (response.getRetCode() == 0) {
                List<Device8621cColorSetBean.Sub> list = response.getResult().getSub();
                //预约编排号
                String preNum;
                if (!ScheduleUtils.isListEmpty(list)) {
                    //对集合进行预约编号排序
                    Collections.sort(list, (o1, o2) ->
                            Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));

                    //获取最后一个，加一
                    preNum = String.valueOf(Integer.parseInt(list.get(list.size() - 1).getNumber()) + 1);
                } else {
                    //第一个预约，则编号为 0
                    preNum = "0";
                }
                params.put("number", preNum);
                return mViewModel.getNetworkService().updateBleyLampSub(params, getHttpRequestTag());
            }
            // A failed query becomes a response with code -1, so the chain still completes and
            // onSuccess shows nothing.
            final DataResponse<JSONObject> dataResponse = new DataResponse<>();
            dataResponse.setRetCode(-1);
            return Observable.just(dataResponse);
        }).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            // The refresh and the removal run when the success toast is dismissed.
                            // Refreshing the shared view model updates the list that later
                            // conflict checks read.
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(final DialogInterface dialog) {
                                    mViewModel.queryBleyCEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    public void updateBleyLampSub(Device8621cColorSetBean.Sub data, boolean isEdit) {
        // True means a new entry (number "-1"), which goes through the add path that assigns a
        // number.
        if (isEdit) {
            addBleyLampSub(data);
        } else {
            updateLampSub(data);
        }
    }

    /**
     * 修改定时预约项
     */
    private void updateLampSub(Device8621cColorSetBean.Sub data) {
        // The boolean passed to createColorAppointMap is false here and true in addBleyLampSub.
        final Map<String, Object> subMap = mViewModel.createColorAppointMap(data, false);
        mViewModel.getNetworkService().updateBleyLampSub(subMap, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBleyCEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 删除定时预约项,需删除成功才可进行删除成功提示
     */
    public void deleteBleyLamp(String number) {
        // The delete request carries the device id from the view model and the entry number; the
        // entry is removed from the view only after a reply with code 0.
        mViewModel.getNetworkService().deleteLamp(mViewModel.getDeviceId(), number, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), false, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {

                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(final DialogInterface dialog) {
                                    mViewModel.queryBleyCEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 过滤避免定时时间段冲突
     *
     * @return 是否存在冲突
     */
    public boolean filterAppoint(Device8621cColorSetBean.Sub subBean, boolean isAdd) {
        // When nothing has been loaded, no conflict is reported and the save goes ahead.
        Device8621cColorSetBean data = mViewModel.getSettingsLiveData().getValue();
        if (data == null || data.getSub() == null) {
            return false;
        }
        // The loop runs over a copy of the cached list.
        List<Device8621cColorSetBean.Sub> list = new ArrayList<>(data.getSub());
        int[] newWeeks = ScheduleUtils.parseWeekBits(subBean.getWeek());
        // An all-zero week ("once only") is treated as every day, so a one-time entry is checked
        // against all other entries.
        if (ScheduleUtils.reversedBitsToValue(newWeeks) == 0) {
            newWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (Device8621cColorSetBean.Sub bean : list) {
            //编辑时跳过自身
            if (!isAdd && bean.getNumber().equals(subBean.getNumber())) {
                continue;
            }
            int[] oldWeeks = ScheduleUtils.parseWeekBits(bean.getWeek());
            if (ScheduleUtils.reversedBitsToValue(oldWeeks) == 0) {
                oldWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            // The lists are compared day by day. Only a day set in both can hold a conflict, and
            // the first overlapping time range stops the check. For example, a new Mon/Wed
            // 08:00–09:00 entry against an existing Wed 08:30–10:00 entry conflicts on Wednesday.
            for (int i = 0; i < oldWeeks.length; i++) {
                if (oldWeeks[i] == 1 && newWeeks[i] == 1) { //两个定时都存在这一天，才具有定时冲突干扰条件
                    if (ScheduleUtils.isTimeRangeOverlap(bean.getOpenTime(), bean.getEndTime(), subBean.getOpenTime(), subBean.getEndTime())) {
                        showTimingLimitDialog(bean.getNumber());
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

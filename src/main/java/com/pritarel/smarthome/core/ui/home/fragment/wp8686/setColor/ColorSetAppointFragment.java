/*
 * Edits one timed color schedule of a lamp: its start and end time of day, the weekdays it
 * repeats, and whether it uses the default light or custom R, G, B and W values. The entry comes
 * in as a parcelable argument. When none is given, a blank entry numbered "-1" is created and
 * saving adds it; otherwise saving updates it and the delete button removes it by number. Pickers,
 * seek bars and the repeat dialog all write straight into that shared entry, while the labels
 * mirror it for the save check. Saving first rejects time ranges that overlap another entry on a
 * shared weekday, using the activity-scoped view model's cached settings, then sends the add or
 * update request.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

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
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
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
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ColorViewModel;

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
     * Bundle key under which newInstance stores the entry and initData reads it back.
     */
    private static final String ARG_8621C_COLOR_SET_APPOINT = "ARG_8621C_COLOR_SET_APPOINT";
    /**
     * The schedule entry being edited. Every picker, seek bar and dialog writes into it, and save,
     * delete and the overlap check read from it; it is null only until initViewStatus runs.
     */
    private Device8621cColorSetBean.Sub mData;
    /**
     * 设备工作时长 开始时间 yyyy-MM-dd HH:mm:ss
     */
    private String mOpenTime;
    /**
     * 设备工作时长 结束时间 yyyy-MM-dd HH:mm:ss
     */
    private String mEndTime;
    /**
     * Time the start picker is preset to each time it opens. It is set from the stored start in
     * initViewStatus and from each pick, so reopening shows the last choice; only hour and minute
     * come from the stored value, and the date part stays at creation time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * Plays the same role for the end picker as mSelectDate does for the start picker.
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    /**
     * 灯光模式列表
     */
    private List<String> mLightModeList;

    /**
     * 时间选择器
     */
    private TimePickerView mTpvDailyAdd;
    /**
     * End-time picker; its callback leaves the entry's end unchanged when the pick equals the
     * start.
     */
    private TimePickerView mTpvClosingDate;
    /**
     * ViewModel
     */
    private Activity8686ColorViewModel mViewModel;
    /**
     * Request code matched in onActivityResult to pick up the custom weekday selection.
     */
    private static final int REQ_CODE_8621C_COLOR_SET_APPOINT = 34339;

    /**
     * Reduces a full timestamp to hour and minute, e.g. a value whose time part is 21:05:00 gives
     * 21:05; empty or null input gives null. Pickers produce full timestamps, while the entry and
     * labels keep HH:mm.
     */
    private String getShowTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        } else {
            return DateUtils.formatDate(DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss"), "HH:mm");
        }
    }

    @Override
    public FragmentColorSetAppointBinding createViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentColorSetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * 灯光模式选择
     */
    private OptionsPickerView mOpvLightModeSelect;

    /**
     * Builds the bottom sheet for the lamp mode. The list order fixes the mode codes: index 0 is
     * the default light and index 1 the custom light, and the picker hands that index straight to
     * setLightMode as the mode.
     */
    private void initLightMode() {
        mLightModeList = Arrays.asList(getString(R.string.default_cur_light_display), getString(R.string.individualization));
        mOpvLightModeSelect = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
            setLightMode(options1, mLightModeList.get(options1));
        }).isAlphaGradient(true).build();
        Dialog dialog = mOpvLightModeSelect.getDialog();
        if (dialog != null) {
            // Stretches the picker container across the full width and pins it to the bottom of
            // its dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvLightModeSelect.getDialogContainerLayout().setLayoutParams(params);
            // These window settings apply only when the picker runs as a dialog; they add the
            // slide animation and a light 30 percent dim.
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
     * tpv各种相关事件
     */
    private void initPickView() {
        // Start-time picker showing only hour and minute columns. Each pick updates mOpenTime and
        // mSelectDate first, even when the pick is then refused.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            mSelectDate.setTime(date);
            String hhTime = getShowTime(mOpenTime);
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), hhTime, "HH:mm") == 0) {
                // setEndTime is called with the two equal times purely to raise its conflict
                // warning.
                setEndTime(hhTime, mData.getEndTime());
                return;
            }
            // On an accepted pick, the label and entry take the new start. The end label is then
            // redrawn, since whether it carries the next-day marker is decided against the start.
            binding.tvColorSetAppointOpenTime.setText(hhTime);
            mData.setOpenTime(hhTime);
            setEndTime(hhTime, mData.getEndTime());
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true).build();
        // End-time picker. The entry takes a pick only when no start exists or the pick differs
        // from the start. setEndTime then either warns about equal times or writes the label, so a
        // refused end leaves both the entry and the label unchanged.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String hhTime = getShowTime(mEndTime);
            mSelectClosingDate.setTime(date);
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(hhTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(hhTime);
            }
            setEndTime(mData.getOpenTime(), hhTime);
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true).build();
    }

    private void initViewModel() {
        // Scoped to the host activity, so this fragment shares one view model instance, with its
        // cached settings and refresh, with other screens of that activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8686ColorViewModel.class);
    }

    private void initViewStatus() {
        // A missing argument means a new entry. The number "-1" is what saveSettings reads as add
        // mode, and delete is hidden because there is nothing to remove yet. The time and repeat
        // labels keep their layout text, which isAllSettings checks before saving.
        if (mData == null) {
            mData = new Device8621cColorSetBean.Sub();
            binding.tvColorSetAppointsDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
            mData.setLampMode(0);
        }else {
            // Existing entries store times as HH:mm, which the splits below rely on to preset both
            // pickers.
            String openTime = mData.getOpenTime();
            String endTime = mData.getEndTime();
            // 设置开关时间
            setEndTime(openTime, endTime);
            binding.tvColorSetAppointOpenTime.setText(openTime);
            // An empty week string leaves the repeat label as laid out.
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
            // 设置时间选择器的当前时间
            String[] s = openTime.split(":");
            // Only hour and minute change; the calendar's date keeps its creation value, which the
            // hour-and-minute picker does not show.
            mSelectDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(s[0]));
            mSelectDate.set(Calendar.MINUTE, Integer.parseInt(s[1]));
            String[] sClosed = endTime.split(":");
            mSelectClosingDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(sClosed[0]));
            mSelectClosingDate.set(Calendar.MINUTE, Integer.parseInt(sClosed[1]));
        }
        // 设置设备灯光模式
        setLightMode(mData.getLampMode(), mData.getLampMode() == 0
                ? getString(R.string.default_cur_light_display) : getString(R.string.individualization));
    }

    @Override
    public void initData(Bundle bundle) {
        // Arguments built by newInstance may hold a null entry, which initViewStatus turns into a
        // new one.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_8621C_COLOR_SET_APPOINT);
        }
        // The brightness row is hidden here, yet its seek bar still writes W into the entry and
        // setLightMode still fills it.
        getUiDelegate().hideView(binding.flColorSetAppointBrightness);

        // Removes every uppercase W anywhere in the hint text, e.g. "RGBW" becomes "RGB".
        binding.tv8621cChannelHint.setText(binding.tv8621cChannelHint.getText().toString().replace("W", ""));

        // Order matters: the lamp picker and time pickers exist before initViewStatus, and mData
        // must be read from the arguments first, because initViewStatus and its setLightMode call
        // write into it. The view model is obtained last, since only later clicks and requests use
        // it.
        initLightMode();
        initPickView();
        initViewStatus();
        initViewModel();
    }

    @Override
    public void initView() {
        // Every bar is reset to zero and given a gradient from black to its channel color, with
        // white for the W bar.
        binding.csvColorSetAppointR.setProgress(0);
        binding.csvColorSetAppointG.setProgress(0);
        binding.csvColorSetAppointB.setProgress(0);
        binding.csvColorSetAppointBrightness.setProgress(0);

        binding.csvColorSetAppointR.setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_FF0000)});
        binding.csvColorSetAppointG.setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_00FF00)});
        binding.csvColorSetAppointB.setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_0000FF)});
        binding.csvColorSetAppointBrightness.setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.white)});
    }

    /**
     * 设置灯光模式
     *
     * @param mode          0-默认灯光，1-个性化灯光
     * @param textLightMode 灯光模式文本
     */
    private void setLightMode(int mode, String textLightMode) {
        // The mode is written into the entry first, so the picker callback alone is enough to
        // change what gets saved.
        mData.setLampMode(mode);
        if (mode == 0) {
            getUiDelegate().hideView(binding.llColorSetAppointLightMode);
        } else {
            // Custom mode reveals the color row and loads the entry's R, G, B and W into both the
            // bars and their number labels. Default mode only hides the row and leaves the stored
            // values untouched.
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
        binding.tvColorSetAppointLightMode.setText(textLightMode);
    }

    /**
     * 设置开关时间
     *
     * @param openTime 开启时间(HH:mm)
     * @param endTime  关闭时间(HH:mm)
     */
    private void setEndTime(String openTime, String endTime) {
        // Without an end time nothing is drawn, so the label keeps its current text.
        if (TextUtils.isEmpty(endTime)) {
            return;
        }

        if (!TextUtils.isEmpty(openTime)) {
            // Equal start and end cannot form a range, so a warning is shown and the label is not
            // touched.
            if (DateUtils.getDiffSeconds(endTime, openTime, "HH:mm") == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            } else if (DateUtils.getDiffSeconds(endTime, openTime, "HH:mm") <= 0) {
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }
        binding.tvColorSetAppointEndTime.setText(endTime);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_color_set_appoint_light_mode).subscribe(o -> mOpvLightModeSelect.show());
        rxClickById(R.id.iv_color_set_appoints_back).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));
        // 删除定时
        rxClickById(R.id.tv_color_set_appoints_delete).subscribe(o -> deleteBlbyLampRgbw(mData.getNumber()));

        // Saving runs only once every label has left its placeholder, and saveSettings may still
        // stop on an overlap.
        rxClickById(R.id.tv_color_set_appoint_save).subscribe(o -> {
            if (isAllSettings()) {
                saveSettings();
            }
        });
        // Each bar's onColorChanging writes the current value into its label and the entry, so the
        // entry follows every drag step; onColorSelected does nothing.
        binding.csvColorSetAppointR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int startValues, int currentValues) {
            }

            @Override
            public void onColorChanging(int endValues, int currentValues) {
                binding.tvColorSetAppointR.setText(String.valueOf(currentValues));
                mData.setR(currentValues);
            }
        });
        binding.csvColorSetAppointG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int startValues, int currentValues) {
            }

            @Override
            public void onColorChanging(int endValues, int currentValues) {
                binding.tvColorSetAppointG.setText(String.valueOf(currentValues));
                mData.setG(currentValues);
            }
        });
        binding.csvColorSetAppointB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int startValues, int currentValues) {
            }

            @Override
            public void onColorChanging(int endValues, int currentValues) {
                binding.tvColorSetAppointB.setText(String.valueOf(currentValues));
                mData.setB(currentValues);
            }
        });

        // The brightness bar drives the W channel of the entry.
        binding.csvColorSetAppointBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int startValues, int currentValues) {
            }

            @Override
            public void onColorChanging(int endValues, int currentValues) {
                binding.tvColorSetAppointBrightness.setText(String.valueOf(currentValues));
                mData.setW(currentValues);
            }
        });

        rxClickById(R.id.rl_color_set_appoint_open_time).subscribe(o -> {
            // Presets the picker to the last chosen or stored start before showing it.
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
     * 重复循环选择
     */
    private void showWeekDialog() {
        // The two fixed repeat options write the week directly. The custom option hands the
        // current weekday bits to the weekly repetition screen, and its answer arrives in
        // onActivityResult.
        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setCancelable(true)
                .setListener((dialog, view) -> {
                    int id = view.getId();
                    if (id == R.id.bt_select_repetion_one) {
                        // All seven bits cleared selects the once option. The week stores the
                        // numeric value converted by toWeekString, and filterAppoint later treats
                        // this zero week as every day.
                        int[] reversedArr = {0, 0, 0, 0, 0, 0, 0};
                        binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(reversedArr));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(reversedArr))));
                    } else if (id == R.id.bt_select_repetion_every_day) {
                        // All seven bits set means every day.
                        int[] reversedArr = {1, 1, 1, 1, 1, 1, 1};
                        binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(reversedArr));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(reversedArr))));
                    } else if (id == R.id.bt_select_repetion_customize) {
                        Bundle bundle = new Bundle();
                        // The key is spelled as the weekly repetition screen reads it. The current
                        // week string is turned into bits so that screen opens with the present
                        // selection.
                        bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8621C_COLOR_SET_APPOINT, bundle);
                    } else if (id == R.id.bt_select_repetion_cancel) {
                        // Only cancel dismisses the dialog from here.
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, not the result code. The
        // returned array replaces both the label and the entry's week.
        if (requestCode == REQ_CODE_8621C_COLOR_SET_APPOINT && data != null) {
            int[] weeks = data.getIntArrayExtra("weekRepetionArray");
            binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks)));
        }
    }

    @Override
    public void onBack() {
        // Removes the fragment without saving, the same as the back icon.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * Passing null opens the screen in add mode.
     */
    public static ColorSetAppointFragment newInstance(Device8621cColorSetBean.Sub data) {
        ColorSetAppointFragment colorSetAppointFragment = new ColorSetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_8621C_COLOR_SET_APPOINT, data);
        colorSetAppointFragment.setArguments(bundle);
        return colorSetAppointFragment;
    }

    /**
     * Compares the start, end and repeat labels with the placeholder string; any label still
     * showing it blocks saving with a toast. The labels, not the entry, are checked, so a refused
     * first start or end pick keeps the placeholder and blocks the save.
     */
    private boolean isAllSettings() {
        String notSelected = getString(R.string.settings_please_select);
        if (notSelected.equals(binding.tvColorSetAppointOpenTime.getText().toString()) ||
                notSelected.equals(binding.tvColorSetAppointEndTime.getText().toString()) ||
                notSelected.equals(binding.tvColorSetAppointRepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
        } else {
            return true;
        }
        return false;
    }

    /**
     * 保存设置，添加定时或修改定时
     */
    private void saveSettings() {
        // The number "-1" set in initViewStatus marks an unsaved entry. The overlap check runs
        // first and stops the save when it finds a conflict, having already shown its dialog.
        boolean isAdd = "-1".equals(mData.getNumber());
        if (filterAppoint(mData, isAdd)) return;
        // 判断 添加和修改
        updateBlelLampSub(mData, isAdd);
    }

    /**
     * 添加或修改定时
     *
     * @param sub   定时数据
     * @param isAdd 标记是添加还是修改，true-添加，false-修改
     */
    public void updateBlelLampSub(Device8621cColorSetBean.Sub sub, boolean isAdd) {
        // Chooses the request path by the flag alone.
        if (isAdd) {
            addBlblLampSub(sub);
        } else {
            updateBlblLampSub(sub);
        }
    }

    /**
     * 修改定时
     *
     * @param sub 定时数据
     */
    private void updateBlblLampSub(Device8621cColorSetBean.Sub sub) {
        // The map is built with the add flag off, so it describes an existing entry. The request
        // runs on the io scheduler, is handled on the main thread and is dropped when the fragment
        // is destroyed.
        Map<String, Object> colorAppointMap = mViewModel.createColorAppointMap(sub, false);
        mViewModel.getNetworkService().updateBlblLampSub(colorAppointMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(
                        (BaseActivity) getActivity(),
                        true,
                        getString(R.string.moving_room_device)
                ) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Only a zero return code counts as success; any other code passes
                        // silently. The refresh and removal wait until the success toast is
                        // dismissed.
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // 更新灯具数据
                                            mViewModel.queryBlblLampEquipment();
                                            // 销毁当前的Fragment
                                            ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 添加定时
     *
     * @param sub 定时数据
     */
    public void addBlblLampSub(Device8621cColorSetBean.Sub sub) {
        // Adding first asks the device for its current entry list to pick the next number, then
        // sends the same update request with that number set. The map is built before the query,
        // with the add flag on.
        Map<String, Object> colorAppointMap = mViewModel.createColorAppointMap(sub, true);
        mViewModel.getNetworkService().queryLampEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        Device8686SettingsBean result = response.getResult();
                        List<Device8621cColorSetBean.Sub> rgbSub = result.getRgbSub();
                        String nextNumber;
                        if (!ScheduleUtils.isListEmpty(rgbSub)) {  // 定时列表不为空
                            // 获取id
                            Collections.sort(rgbSub, (t1, t2) -> {
                                Integer n1 = Integer.parseInt(t1.getNumber());
                                Integer n2 = Integer.parseInt(t2.getNumber());
                                return n1.compareTo(n2);
                            });
                            Device8621cColorSetBean.Sub sub1 = rgbSub.get(rgbSub.size() - 1);
                            int i = Integer.parseInt(sub1.getNumber());
                            nextNumber = String.valueOf(i + 1);
                        } else {
                            nextNumber = "0";
                        }
                        colorAppointMap.put("number", nextNumber);
                        return mViewModel.getNetworkService().updateBlblLampSub(colorAppointMap, getHttpRequestTag());
                    }
                    // A failed query becomes a response with code -1. The subscriber below then
                    // sees a non-success code and shows nothing, and the update request is
                    // skipped.
                    DataResponse<JSONObject> errorResponse = new DataResponse<>();
                    errorResponse.setRetCode(-1);
                    return Observable.just(errorResponse);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(),
                        true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        // Same success handling as updating, with the add message.
                        if (jsonObjectDataResponse != null && jsonObjectDataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // 更新灯具数据
                                            mViewModel.queryBlblLampEquipment();
                                            // 销毁当前的Fragment
                                            ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 删除定时
     *
     * @param number 定时编号
     */
    public void deleteBlbyLampRgbw(String number) {
        // Deletes by the entry's number on this device. The button is hidden for new entries, so
        // the -1 placeholder is not sent from there.
        mViewModel.getNetworkService().deleteSubLamp(
                        mViewModel.getDeviceId(),
                        number,
                        getHttpRequestTag()
                ).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(
                        (BaseActivity) getActivity(),
                        false,
                        getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        // On a zero code, the toast's dismissal refreshes the lamp data and closes
                        // the screen.
                        if (jsonObjectDataResponse != null && jsonObjectDataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // 更新灯具数据
                                            mViewModel.queryBlblLampEquipment();
                                            // 销毁当前的Fragment
                                            ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 过滤是否定时重复
     *
     * @param data 当前定时数据
     * @param isAdd  是否是添加
     * @return true 有重复项 false 无重复项
     */
    public boolean filterAppoint(Device8621cColorSetBean.Sub data, boolean isAdd) {
        // Uses the view model's cached settings rather than a new query. With no cache or no entry
        // list, the check passes and saving goes on.
        Device8686SettingsBean bean = mViewModel.getSettingsLiveData().getValue();
        if (bean == null || bean.getRgbSub() == null) return false;
        // Iterates over a copy of the cached list.
        List<Device8621cColorSetBean.Sub> rgbSubs = new ArrayList<>(bean.getRgbSub());
        int[] currentDays = ScheduleUtils.parseWeekBits(data.getWeek());
        // A week with no bits set, the once option, is compared as all seven days, since its
        // single run could fall on any of them.
        if (ScheduleUtils.reversedBitsToValue(currentDays) == 0) {
            currentDays = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (Device8621cColorSetBean.Sub sub : rgbSubs) {
            // When editing, the entry's own stored version is skipped so it cannot conflict with
            // itself; when adding, nothing is skipped.
            if (!isAdd && sub.getNumber().equals(data.getNumber())) {
                // 如果 非添加并且循环编号一致，则跳过该循环编号的过滤
                continue;
            }
            int[] subDays = ScheduleUtils.parseWeekBits(sub.getWeek());
            if (ScheduleUtils.reversedBitsToValue(subDays) == 0) {
                subDays = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (int i = 0; i < subDays.length; i++) {
                // A conflict needs a shared day and overlapping time ranges, e.g. a stored 08:00
                // to 10:00 and a new 09:00 to 11:00 on the same day. The first match shows the
                // dialog and returns true.
                if (subDays[i] == 1 && currentDays[i] == 1) {  // 重复时间段
                    if (ScheduleUtils.isTimeRangeOverlap(
                            sub.getOpenTime(), sub.getEndTime(),
                            data.getOpenTime(), data.getEndTime())) {
                        showTimingLimitDialog(sub.getNumber());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 定时时间冲突提示
     */
    private void showTimingLimitDialog(String number) {
        // The conflicting number is replaced by its 1-based position in the cached list, e.g.
        // numbers 0, 3 and 5 with a conflict on 3 show 2. If no entry matches, the raw number is
        // shown.
        if (this.mViewModel.getSettingsLiveData().getValue() != null) {
            List<Device8621cColorSetBean.Sub> rgbSub = this.mViewModel.getSettingsLiveData().getValue().getRgbSub();
            if (!isEmpty(rgbSub)) {
                for (int i = 0; i < rgbSub.size(); i++) {
                    if (rgbSub.get(i).getNumber().equals(number)) {
                        number = String.valueOf(i + 1);
                        break;
                    }
                }
                // Confirming leaves the screen without saving; cancel only closes the dialog.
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
        }
    }


}

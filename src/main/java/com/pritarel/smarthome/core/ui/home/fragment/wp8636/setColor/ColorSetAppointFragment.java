/*
 * Lets the user create or edit one timed lighting schedule entry for a color lamp: a start time,
 * an end time, a weekly repetition, and either the lamp's current light or a custom R, G, B and
 * brightness setting. The entry arrives as a Parcelable argument, or is built fresh with number
 * "-1" marking it new. Every picker, seek bar and dialog writes straight into that one shared
 * object, mData. Saving first checks that no row still reads the please-select text, then rejects
 * the entry if its days and times overlap another entry held in the activity-scoped view model,
 * and only then sends an add or an update request. After a successful add, update or delete, the
 * fragment asks the view model to reload the device's entries and removes itself.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor;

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
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ColorViewModel;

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
     * 活动RGB
     */
    private static final String ARG_8621C_COLOR_SET_APPOINT = "ARG_8621C_COLOR_SET_APPOINT";

    /**
     * 重复周期
     */
    private static final int REQ_CODE_8621C_COLOR_SET_APPOINT = 0x8623;

    /**
     * viewModel
     */
    private Activity8636ColorViewModel mViewModel;

    /**
     * 设备信息
     */
    private Device8621cColorSetBean.Sub mData;

    /**
     * 开启时间
     */
    private String mOpenTime;

    /**
     * 关闭时间
     */
    private String mEndTime;

    /**
     * 灯光模式 list
     */
    private List<String> mLightModeList;

    /**
     * 开启时间选择条件
     */
    private TimePickerView mTpvDailyAdd;

    /**
     * 关闭时间选择条件
     */
    private TimePickerView mTpvClosingDate;

    /**
     * 灯光模式 选择条件
     */
    private OptionsPickerView mOpvLightModeSelect;

    /**
     * 选择开启时间
     */
    private final Calendar mSelectDate = Calendar.getInstance();

    /**
     * 选择关闭时间
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    @Override
    public FragmentColorSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentColorSetAppointBinding.inflate(inflater, parent, false);
    }

    /**
     * 将后台存储的预约时间转成界面显示时间
     */
    private String getShowTime(String time) {
        // Returns null for null or empty input and otherwise keeps only the hour and minute, so a
        // stored value whose time part is 07:30:00 shows as "07:30".
        if (TextUtils.isEmpty(time)) return null;
        Date date = DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss");
        return DateUtils.formatDate(date, "HH:mm");
    }

    /**
     * 初始化灯光模式
     */
    private void initLightMode() {
        // The order of this list is the lamp-mode code: index 0 is the device's current light and
        // index 1 is the custom color. The picker's selected index is stored as is through
        // setLightMode.
        mLightModeList = Arrays.asList(
                getString(R.string.default_cur_light_display),
                getString(R.string.individualization));

        mOpvLightModeSelect = new OptionsPickerBuilder(getContext(), (optionsIndex1, optionsIndex2, optionsIndex3, v) -> {
            setLightMode(optionsIndex1, mLightModeList.get(optionsIndex1));
        }).isAlphaGradient(true).build();

        // The picker is shown as a dialog. Its container is stretched to full width with no side
        // margins and pinned to the bottom, and the window slides in and dims the content behind
        // it by 0.3.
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
     * 初始化 时间选择器
     */
    private void initPickView() {
        // The setType flags follow the library's year, month, day, hour, minute, second order, so
        // only the hour and minute wheels are shown and only the HH:mm part of the picked date is
        // used.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            // mOpenTime and mSelectDate change before the conflict check, so a rejected start time
            // still becomes the time the picker reopens at.
            mSelectDate.setTime(date);
            String openTime = getShowTime(mOpenTime);
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), openTime, "HH:mm") == 0) {
                // With equal times, setEndTime only raises the conflict warning and leaves the end
                // label as it was.
                setEndTime(openTime, mData.getEndTime());
                return;
            }
            binding.tvColorSetAppointOpenTime.setText(openTime);

            // The end label is recomputed after storing the start, because whether it carries the
            // next-day wrapping depends on the start time.
            mData.setOpenTime(openTime);
            // 检测开始时间与结束时间
            setEndTime(openTime, mData.getEndTime());
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2).isAlphaGradient(true).build();

        // Mirrors the start picker with the check reversed. An end time equal to the stored start
        // is neither saved nor shown, but mEndTime and mSelectClosingDate still change.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mEndTime);
            mSelectClosingDate.setTime(date);

            // An empty start leaves nothing to conflict with, so the end time is stored
            // unconditionally.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(showTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(showTime);
            }
            // 检测开始时间与结束时间
            setEndTime(mData.getOpenTime(), showTime);
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2).isAlphaGradient(true).build();
    }

    /**
     * 初始化VM
     */
    private void initViewModel() {
        // The view model is scoped to the host activity, so the saved-entry list and the device id
        // come from the instance shared with every fragment of that activity that asks for it.
        mViewModel = new ViewModelProvider(activity).get(Activity8636ColorViewModel.class);
    }

    /**
     * Fills the screen from mData when editing, or creates the default entry when adding. In both
     * cases the light-mode row is set last, so the color panel matches getLampMode.
     */
    private void initViewStatus() {
        if (mData != null) {
            // When editing, both times must be non-null "HH:mm" strings, because below they are
            // split on ':' and the first two parts are parsed as hour and minute. The seeded
            // calendars make the pickers open at the saved times.
            String openTime = mData.getOpenTime();
            String endTime = mData.getEndTime();
            // 检测开始时间与结束时间
            setEndTime(openTime, endTime);
            binding.tvColorSetAppointOpenTime.setText(openTime);

            // An empty week string leaves the repeat label as the layout shows it.
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }

            String[] startArray = openTime.split(":");
            mSelectDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startArray[0]));
            mSelectDate.set(Calendar.MINUTE, Integer.parseInt(startArray[1]));

            String[] endArray = endTime.split(":");
            mSelectClosingDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endArray[0]));
            mSelectClosingDate.set(Calendar.MINUTE, Integer.parseInt(endArray[1]));
        } else { // 添加时，默认数据
            // A number of "-1" is the marker saveSettings uses to choose add over update, and the
            // delete row is hidden for such an entry.
            mData = new Device8621cColorSetBean.Sub();
            binding.tvColorSetAppointsDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
            mData.setLampMode(0);
        }
        // Any lamp mode other than 0 is labelled as the custom mode.
        setLightMode(mData.getLampMode(), mData.getLampMode() == 0 ? getString(R.string.default_cur_light_display) : getString(R.string.individualization));
    }

    private boolean isAllSettings() {
        // Completeness is judged from the labels, not from mData: if any of the three rows still
        // shows the please-select text, the save is blocked with a toast. A next-day-wrapped end
        // label never equals that text, so it counts as set.
        String pleaseSelect = getString(R.string.settings_please_select);
        if (pleaseSelect.equals(binding.tvColorSetAppointOpenTime.getText().toString())
                || pleaseSelect.equals(binding.tvColorSetAppointEndTime.getText().toString())
                || pleaseSelect.equals(binding.tvColorSetAppointRepeatTime.getText().toString())){
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * Passing null leaves the argument null, so initViewStatus builds a new default entry.
     */
    public static ColorSetAppointFragment newInstance(Device8621cColorSetBean.Sub rgbSub) {
        ColorSetAppointFragment fragment = new ColorSetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_8621C_COLOR_SET_APPOINT, rgbSub);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void saveSettings() {
        // The conflict check runs first. When it finds an overlap it has already shown its dialog,
        // and no request is sent.
        boolean isNew = "-1".equals(mData.getNumber());
        // 过滤时间段(时间冲突到提示)
        if (filterAppoint(mData, isNew)) return;

        // 增加 或 修改 预约
        updateBlelLampSub(mData, isNew);
    }

    /**
     * 关闭 时间_勾画正确性
     */
    private void setEndTime(String openTimeR, String tmpEndTime) {
        // Only the end label is written here and mData is never touched, so callers store the end
        // time themselves. An empty end time returns silently and keeps the label as it was.
        if (TextUtils.isEmpty(tmpEndTime)) return;
        if (!TextUtils.isEmpty(openTimeR)) {
            // Both times are compared as HH:mm only, so the day never enters the difference.
            long timeDifference = DateUtils.getDiffSeconds(tmpEndTime, openTimeR, "HH:mm");
            // An equal start and end are rejected with a warning toast, and the label is left
            // unchanged.
            if (timeDifference == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }
            // Zero has already returned above, so this branch runs only for a negative difference,
            // and the end text is then shown through the next-day format string.
            if (timeDifference <= 0) {
                tmpEndTime = getString(R.string.next_day_placeholder, tmpEndTime);
            }
        }

        binding.tvColorSetAppointEndTime.setText(tmpEndTime);
    }

    /**
     * 光模式
     */
    private void setLightMode(int pos, String modeStr) {
        // pos is the picker index and is stored as the lamp mode, with 0 meaning the current
        // light. Other values show the custom panel loaded from the entry's R, G, B and W, so the
        // bars and numbers match what will be saved.
        mData.setLampMode(pos);
        if (pos == 0) { // 默认当前光 显示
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
        binding.tvColorSetAppointLightMode.setText(modeStr);
    }

    /**
     * 定时提示弹窗
     */
    private void showTimingLimitDialog(String tipNum) {
        // Returns without any dialog when the view model holds no settings or an empty list.
        if (mViewModel.getSettingsLiveData().getValue() == null) return;
        List<Device8621cColorSetBean.Sub> mList = mViewModel.getSettingsLiveData().getValue().getRgbSub();
        if (BaseFragment.isEmpty(mList)) return;
        // 将冲突预约的编号换成列表中的序号
        for (int i = 0; i < mList.size(); i++) {
            Device8621cColorSetBean.Sub item = mList.get(i);
            if (item.getNumber().equals(tipNum)) {
                tipNum = String.valueOf(i + 1);
                break;
            }
        }
        // The dialog has only a confirm button, since the cancel text is empty. Confirming closes
        // this screen without saving.
        new ConfirmDialog.Builder(((BaseActivity) getActivity()))
                .setContent(getString(R.string.timing_conflict_tips, tipNum))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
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

    /**
     * 重复周期 dialog
     */
    private void showWeekDialog() {
        // One-time stores an all-zero week and every-day stores all ones. Customize opens the
        // weekly-repetition activity with the current bits, and its result arrives in
        // onActivityResult under this fragment's request code.
        new SelectRepetitionDialog.SelectRepetitionBuilder(((BaseActivity) getActivity())).setDismissOnClick(true).setListener((dialog, view) -> {
            int id = view.getId();
            if (id == R.id.bt_select_repetion_one) {
                // All zeros is the one-time case. filterAppoint treats such a week as every day
                // when it checks for conflicts.
                int[] reversedBits = {0, 0, 0, 0, 0, 0, 0};
                binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(reversedBits));
                mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(reversedBits))));
            } else if (id == R.id.bt_select_repetion_every_day) {
                int[] reversedBits = {1, 1, 1, 1, 1, 1, 1};
                binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(reversedBits));
                mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(reversedBits))));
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
     * 编辑 预约灯 blslLamp
     */
    private void updateBlslLampSub(Device8621cColorSetBean.Sub bean) {
        // The false flag builds the map for an existing entry. Unlike addBlbjLampSub, no query
        // runs first and no number is put into the map here.
        Map<String, Object> paramsMap = mViewModel.createColorAppointMap(bean, false);
        mViewModel.getNetworkService()
                .updateBlslLampSub(paramsMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(((BaseActivity) getActivity()), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        // Only a return code of 0 counts as success. Any other result shows
                        // nothing from this method, and the screen stays open.
                        if (result != null && result.getRetCode() == 0) {
                            // The reload and the removal wait until the success toast is
                            // dismissed.
                            getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // 重新查询
                                    mViewModel.queryBlslLampEquipment();
                                    // 退出当前页面
                                    ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 添加 预约灯 bl slLamp
     */
    public void addBlbjLampSub(Device8621cColorSetBean.Sub bean) {
        // Adding reuses the update endpoint with a newly chosen number. The current entries are
        // fetched from the server first rather than taken from the view model, so the number is
        // based on the latest list.
        Map<String, Object> paramsMap = mViewModel.createColorAppointMap(bean, true);
        mViewModel.getNetworkService()
                .queryBlslLampColorSet(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        List<Device8621cColorSetBean.Sub> itemListAfterQuery = response.getResult().getRgbSub();
                        // 排序
                        if (!ScheduleUtils.isListEmpty(itemListAfterQuery)) {
                            // Numbers are compared as integers, so "10" sorts after "9". The
                            // response list is sorted in place.
                            Collections.sort(itemListAfterQuery, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber()))
                                    .compareTo(Integer.parseInt(o2.getNumber())));
                            // The new number is one more than the highest; for example, existing
                            // 0, 2 and 5 give "6". Gaps are not reused, and an empty list starts
                            // at "0".
                            int lastNumberAfterQuery = Integer.parseInt(itemListAfterQuery.get(itemListAfterQuery.size() - 1).getNumber());
                            paramsMap.put("number", String.valueOf(lastNumberAfterQuery + 1));
                        } else {
                            paramsMap.put("number", "0");
                        }
                        return mViewModel.getNetworkService().updateBlslLampSub(paramsMap, getHttpRequestTag());
                    }
                    // A failed query becomes a response with code -1, so the observer below treats
                    // it like a failed save and shows no success toast.
                    DataResponse<JSONObject> dataResponse = new DataResponse<>();
                    dataResponse.setRetCode(-1);
                    return Observable.just(dataResponse);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(((BaseActivity) getActivity()), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // 重新查询
                                    mViewModel.queryBlslLampEquipment();
                                    // 退出当前页面
                                    ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 删除 预约灯 bl slSubLamp
     */
    public void deleteBlslSubLamp(String subNumber) {
        // Deletes by the entry's number through the same device id the add path queries. The
        // delete row is hidden for new entries.
        mViewModel.getNetworkService().deleteBlslSubLamp(mViewModel.getDeviceId(), subNumber, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(((BaseActivity) getActivity()), false, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // 重新查询
                                    mViewModel.queryBlslLampEquipment();
                                    // 退出当前页面
                                    ScheduleUtils.removeFragmentWithAnimation(ColorSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });

    }

    /**
     * 过滤时间段
     */
    public boolean filterAppoint(Device8621cColorSetBean.Sub rgbAppointBean, boolean isNew) {
        // 获取所有
        Device8621cColorSetBean settings = mViewModel.getSettingsLiveData().getValue();
        // Without loaded settings no conflict can be found, so saving proceeds.
        if (settings == null || settings.getRgbSub() == null) {
            return false;
        }
        List<Device8621cColorSetBean.Sub> mainList = new ArrayList<>(settings.getRgbSub());

        // 需要保存数据
        int[] selfWeeks = ScheduleUtils.parseWeekBits(rgbAppointBean.getWeek());
        // A week with no day set is a one-time entry and is checked against all seven days, so it
        // conflicts with an overlapping time on any day.
        if (ScheduleUtils.reversedBitsToValue(selfWeeks) == 0) {
            selfWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
        }

        for (Device8621cColorSetBean.Sub sub : mainList) {
            // When editing, the entry's own stored version is skipped by number so it cannot
            // conflict with itself. A new entry, numbered "-1", is compared with every entry.
            if (!isNew && sub.getNumber().equals(rgbAppointBean.getNumber())) continue;
            int[] tmpWeeks = ScheduleUtils.parseWeekBits(sub.getWeek());
            if (ScheduleUtils.reversedBitsToValue(tmpWeeks) == 0) {
                tmpWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            // 星期重叠时，对比时间段
            for (int i = 0; i < tmpWeeks.length; i++) {
                // Only days set in both weeks are compared; a day bit set in one week but not in
                // the other is skipped.
                if (tmpWeeks[i] != 1 || selfWeeks[i] != 1) continue;
                // 当前 周几设备已设置
                if (ScheduleUtils.isTimeRangeOverlap(sub.getOpenTime(), sub.getEndTime(), rgbAppointBean.getOpenTime(), rgbAppointBean.getEndTime())) {
                    //  提示时冲突灯
                    showTimingLimitDialog(sub.getNumber());
                    // The first conflict ends the search, and the dialog names that entry.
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

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments mData stays null, and initViewStatus starts a new entry.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_8621C_COLOR_SET_APPOINT);
        }
        // initViewModel runs last, so mViewModel is null during the earlier steps; none of them
        // uses it.
        initLightMode();
        initPickView();
        initViewStatus();
        initViewModel();
    }

    @Override
    public void initView() {
        // Every bar starts at 0 and is drawn as a gradient from black to its channel color, with
        // white for brightness.
        binding.csvColorSetAppointR.setProgress(0);
        binding.csvColorSetAppointG.setProgress(0);
        binding.csvColorSetAppointB.setProgress(0);
        binding.csvColorSetAppointBrightness.setProgress(0);
        binding.csvColorSetAppointR.setColors(new int[]{
                ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.color_FF0000)});
        binding.csvColorSetAppointG.setColors(
                new int[]{ContextCompat.getColor(getContext(), R.color.black),
                        ContextCompat.getColor(getContext(), R.color.color_00FF00)});
        binding.csvColorSetAppointB.setColors(
                new int[]{ContextCompat.getColor(getContext(), R.color.black),
                        ContextCompat.getColor(getContext(), R.color.color_0000FF)});
        binding.csvColorSetAppointBrightness.setColors(
                new int[]{ContextCompat.getColor(getContext(), R.color.black),
                        ContextCompat.getColor(getContext(), R.color.white)});
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this fragment's request code is handled. A null intent keeps the old week.
        if (requestCode == REQ_CODE_8621C_COLOR_SET_APPOINT) {
            if (data == null) return;
            int[] selectWeeks = data.getIntArrayExtra("weekRepetionArray");
            binding.tvColorSetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(selectWeeks));
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(selectWeeks)));
        }
    }

    @Override
    public void onBack() {
        // Leaves without saving, the same way as the back icon.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 显示 灯光模式
        rxClickById(R.id.rl_color_set_appoint_light_mode).subscribe(v -> mOpvLightModeSelect.show());

        // 返回
        rxClickById(R.id.iv_color_set_appoints_back).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));

        // 取消预约
        rxClickById(R.id.tv_color_set_appoints_delete).subscribe(o -> deleteBlslSubLamp(mData.getNumber()));

        // 保存
        rxClickById(R.id.tv_color_set_appoint_save).subscribe(o -> {
            // The label check runs before saveSettings, which can still stop on a time conflict.
            if (isAllSettings()) { // 所有项都已设置
                saveSettings();
            }
        });

        // 调色
        binding.csvColorSetAppointR.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int moveR, int moveG) {

            }

            // For each bar, the value is taken from the second callback argument and written to
            // the label and mData only when the selection ends. onColorChanging is empty, so
            // dragging updates nothing.
            @Override
            public void onColorSelected(int moveR, int moveG) {
                binding.tvColorSetAppointR.setText(String.valueOf(moveG));
                mData.setR(moveG);
            }
        });
        // 调色
        binding.csvColorSetAppointG.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int moveR, int moveG) {

            }

            @Override
            public void onColorSelected(int moveR, int moveG) {
                binding.tvColorSetAppointG.setText(String.valueOf(moveG));
                mData.setG(moveG);
            }
        });
        // 调色
        binding.csvColorSetAppointB.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int moveR, int moveG) {

            }

            @Override
            public void onColorSelected(int moveR, int moveG) {
                binding.tvColorSetAppointB.setText(String.valueOf(moveG));
                mData.setB(moveG);
            }
        });
        // 调色
        binding.csvColorSetAppointBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int moveR, int moveG) {

            }

            @Override
            public void onColorSelected(int moveR, int moveG) {
                // Brightness is kept in the entry's W field, which setLightMode reads back into
                // this bar.
                binding.tvColorSetAppointBrightness.setText(String.valueOf(moveG));
                mData.setW(moveG);
            }
        });

        // 开启时间
        rxClickById(R.id.rl_color_set_appoint_open_time).subscribe(o -> {
            // Each time the picker opens, it is reset to the last chosen or loaded time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        // 关闭时间
        rxClickById(R.id.rl_color_set_appoint_end_time).subscribe(o -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });

        // 重复时间段
        rxClickById(R.id.rl_color_set_appoint_repeat_time).subscribe(o -> showWeekDialog());
    }

    /**
     * Dispatches on the isNew flag from saveSettings. Adding picks a new number from a fresh query
     * first, while editing sends the request straight away.
     */
    public void updateBlelLampSub(Device8621cColorSetBean.Sub bean, boolean isNew) {
        if (isNew) {
            // 新增
            addBlbjLampSub(bean);
            return;
        }
        // 编辑
        updateBlslLampSub(bean);
    }
}

/*
 * Edits one timed schedule entry for one output port of a device: a start time, an end time and a
 * weekday repetition. It can create a new entry, or change or delete an existing one. The
 * arguments carry the entry bean and a port type from 0 to 4; initData restores both, builds two
 * hour/minute pickers, gets the activity-scoped view model and fills the labels. Picker callbacks,
 * the repetition dialog and the weekly result all write into the shared mData bean. Saving first
 * requires every label to be filled, then checks the port's cached entries for overlap, then sends
 * an add or modify request; a number of "-1" marks a new entry.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8636SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cSetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device8636OutletSubSetAppointFragment extends BaseFragment<FragmentDevice8621cSetAppointBinding> {
    /**
     * Request code for the weekly repetition activity; onActivityResult reads a result only when
     * this code matches.
     */
    private static final int REQ_CODE_8621P_SET_APPOINT = 34438;
    /**
     * Argument key for the parcelable entry bean; newFragment writes it and initData reads it
     * through this same constant.
     */
    private static final String ARG_8686_SET_APPOINT = "ARG_8621P_SET_APPOINT";
    /**
     * Argument key for the port type; initData falls back to 4 when the key is absent.
     */
    private static final String INPUT_PORT_TYPE = "INPUT_PORT_TYPE";
    private Activity8636ViewModel mViewModel;

    /**
     * The entry being edited. When the arguments hold null, setViews replaces it with a fresh bean
     * numbered "-1". Picker and repetition choices write into it, and save sends it.
     */
    private Device8621SettingsBean.PumpBean mData;
    /**
     * Last chosen start and end times, so each picker reopens at that value; setViews seeds their
     * hour and minute from the bean's "HH:mm" strings.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    /**
     * Full "yyyy-MM-dd HH:mm:ss" text of the last picked times; only the derived "HH:mm" part is
     * stored on the bean.
     */
    private String mOpenTime;
    private String mEndTime;
    private TimePickerView mTpvDailyAdd;//时间选择器
    private TimePickerView mTpvClosingDate;//时间选择器
    /**
     * Selects which list of the device settings is used: 0 to 3 map to ac1 to ac4 and 4 maps to
     * usb5v, as in the switch statements below.
     */
    private int inputPortType = 4;//输入口类型


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8621cSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cSetAppointBinding.inflate(inflater, container, false);
    }

    //初始化ui
    @Override
    public void initView() {

    }

    //初始化数据
    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh start reads the arguments; after recreation the values written by
        // onSaveInstanceState are read instead, so unsaved edits survive.
        if (savedInstanceState == null) {
            mData = getArguments().getParcelable(ARG_8686_SET_APPOINT);
            inputPortType = getArguments().getInt(INPUT_PORT_TYPE, 4);
        } else {
            mData = savedInstanceState.getParcelable("mData");
            inputPortType = savedInstanceState.getInt("inputPortType", 4);
        }
        // setViews runs after the pickers and the view model exist, and it replaces a null mData
        // with a new "-1" bean that the click handlers then use.
        initPickView();
        initViewModel();
        setViews();
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Save runs only when isAllSettings passes; otherwise that method has already shown a
        // toast.
        rxClickById(binding.tv8621cTimingSettingSave).subscribe(o -> {
            if (isAllSettings()) {
                saveSettings();
            }
        });
        rxClickById(binding.tv8621cTimeDelete).subscribe(o -> {
            // Deletes by the entry number and port type; for a new entry setViews hides this
            // button.
            deleteBlslOutletSub(mData.getNumber(), inputPortType);
        });
        rxClickById(binding.iv8621cTimingSettingBack).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(binding.rl8621cOpenTime).subscribe(o -> {
            // The picker is reset to the stored time before each show, so reopening starts at the
            // last pick, not at the current clock time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(binding.rl8621cCloseTime).subscribe(o -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });
        // "Once" stores an all-zero week and "every day" stores all seven bits. "Customize" opens
        // the weekly activity with the current bits, and its answer arrives in onActivityResult.
        // "Cancel" only dismisses the dialog.
        rxClickById(binding.rl8621cRepeatTime).subscribe(o -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true)
                .setListener((dialog, view) -> {
                    int viewId = view.getId();
                    if (viewId == R.id.bt_select_repetion_one) {
                        // An all-zero week means no repeat day; filterTiming treats such a week
                        // like every day when it looks for overlaps.
                        int[] weeks = new int[]{0, 0, 0, 0, 0, 0, 0};
                        binding.tv8621cRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                    } else if (viewId == R.id.bt_select_repetion_every_day) {
                        int[] weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                        binding.tv8621cRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                    } else if (viewId == R.id.bt_select_repetion_customize) {
                        Bundle bundle = new Bundle();
                        bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8621P_SET_APPOINT, bundle);
                    } else if (viewId == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                })
                .show());
    }

    /**
     * pumpBean may be null to open the screen for a new entry; inputPortType chooses the port list
     * as described for the field.
     */
    public static Device8636OutletSubSetAppointFragment newFragment(Device8621SettingsBean.PumpBean pumpBean, int inputPortType) {
        Device8636OutletSubSetAppointFragment fragment = new Device8636OutletSubSetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INPUT_PORT_TYPE, inputPortType);
        bundle.putParcelable(ARG_8686_SET_APPOINT, pumpBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间转为 HH:mm 显示
     */
    private String getShowTime(String time) {
        // Empty input yields null, and callers pass that on to labels and the bean. For example, a
        // pick of 07:30 is formatted with a date part and then cut back to "07:30".
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        Date date = DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss");
        return DateUtils.formatDate(date, "HH:mm");
    }

    /**
     * 是否完成所有设置,完成设置
     *
     * @return a boolean.
     */
    private boolean isAllSettings() {
        // Completion is judged only by label text: any of the three labels still equal to the
        // "please select" string blocks the save.
        String notSetTime = getString(R.string.settings_please_select);
        if (notSetTime.equals(binding.tv8621cOpenTime.getText().toString())
                || notSetTime.equals(binding.tv8621cCloseTime.getText().toString())
                || notSetTime.equals(binding.tv8621cRepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * 保存设置
     */
    private void saveSettings() {
        // A number of "-1" is the new-entry sentinel; the real number is assigned in
        // addBlslOutletSub from the server's current list.
        boolean add = "-1".equals(mData.getNumber());
        // On overlap, filterTiming has already shown the conflict dialog, so nothing is sent.
        if(filterTiming(mData, add)) {
            return;
        }
        updatePumpOrOxyAppoint(mData, add);
    }

    private void initPickView() {
        // setType enables only the hour and minute wheels, so the date part of the result is not
        // used beyond formatting.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mOpenTime);
            // mSelectDate is updated even when the start is then refused, so the picker reopens at
            // the refused time.
            mSelectDate.setTime(date);
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), showTime, "HH:mm") == 0) {
                // With equal times, setEndTimeViews shows the conflict warning and leaves the end
                // label unchanged.
                setEndTimeViews(showTime, mData.getEndTime());
                return;
            }
            // The start label and the bean change together, and the end label is redrawn because
            // its next-day marking depends on the start.
            binding.tv8621cOpenTime.setText(showTime);
            mData.setOpenTime(showTime);
            setEndTimeViews(showTime, mData.getEndTime());
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mEndTime);
            mSelectClosingDate.setTime(date);
            // The end time is stored only when there is no start yet or it differs from the start.
            // When the two are equal the bean keeps its old end, but the new value still goes to
            // setEndTimeViews, which then warns.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(showTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(showTime);
            }
            setEndTimeViews(mData.getOpenTime(), showTime);
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();
    }

    private void initViewModel() {
        // Scoped to the host activity, so the settings cache and queryBlslEquipment are shared
        // with the activity's other screens.
        mViewModel = new ViewModelProvider(activity).get(Activity8636ViewModel.class);
    }

    private void setViews() {
        if (mData != null) {
            String openTime = mData.getOpenTime();
            String endTime = mData.getEndTime();
            setEndTimeViews(openTime, endTime);
            binding.tv8621cOpenTime.setText(openTime);
            // An empty week leaves the repetition label as the layout set it.
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tv8621cRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
            if (!TextUtils.isEmpty(openTime)) {
                // Expects "HH:mm" with two numeric parts; for example, "07:30" sets hour 7 and
                // minute 30.
                String[] openSplit = openTime.split(":");
                mSelectDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(openSplit[0]));
                mSelectDate.set(Calendar.MINUTE, Integer.parseInt(openSplit[1]));
            }
            if (!TextUtils.isEmpty(endTime)) {
                String[] endSplit = endTime.split(":");
                mSelectClosingDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endSplit[0]));
                mSelectClosingDate.set(Calendar.MINUTE, Integer.parseInt(endSplit[1]));
            }
        } else {
            mData = new Device8621SettingsBean.PumpBean();
            // New entry: the delete button is hidden, the entry starts switched on ("1"), and "-1"
            // makes saveSettings take the add path.
            binding.tv8621cTimeDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
        }
    }

    /**
     * Draws the end label only. An empty end does nothing. Without a start, the end is shown as
     * is. A zero difference from the start shows a warning and keeps the old label. A negative
     * difference from getDiffSeconds wraps the end in the next-day text.
     */
    private void setEndTimeViews(String openTime, String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        if (!TextUtils.isEmpty(openTime)) {
            long disTime = DateUtils.getDiffSeconds(endTime, openTime, "HH:mm");
            if (disTime == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            } else if (disTime <= 0) {
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }
        binding.tv8621cCloseTime.setText(endTime);
    }


    /**
     * 更新水泵/氧气泵定时
     *
     * @param add true-添加 false-修改
     */
    public void updatePumpOrOxyAppoint(Device8621SettingsBean.PumpBean pumpBean, boolean add) {
        // Only delegates; the flag chooses between adding and modifying.
        updatePumpSub(pumpBean, add);
    }


    /**
     * 更新子水泵
     *
     * @param add  true-添加 false-修改
     */
    public void updatePumpSub(Device8621SettingsBean.PumpBean bean, boolean add) {
        if (add) {
            addBlslOutletSub(bean);
        } else {
            modifyBlslOutletSub(bean);
        }
    }


    /**
     * 添加blsl子水泵
     */
    public void addBlslOutletSub(Device8621SettingsBean.PumpBean pumpBean) {
        // The map is built before the query; its "number" entry is overwritten once the current
        // list for this port is known.
        Map<String, Object> appointMap = mViewModel.createPumpAppointMap(pumpBean, true, inputPortType);
        // Device settings are fetched fresh here, not taken from the view model cache, and the
        // update request is chained after them.
        mViewModel.getNetworkService().queryBlslEquipment(mViewModel.getDeviceId(),
                getHttpRequestTag()).flatMap(response -> {
            if (response.getRetCode() == 0) {
                Device8636SettingsBean pumpRequestBean = response.getResult();
                List<Device8621SettingsBean.PumpBean> appointList = null;
                // A port type outside 0 to 4 leaves the list null, and the new number becomes "0".
                switch (inputPortType) {
                    case 0:
                        appointList = pumpRequestBean.getAc1();
                        break;
                    case 1:
                        appointList = pumpRequestBean.getAc2();
                        break;
                    case 2:
                        appointList = pumpRequestBean.getAc3();
                        break;
                    case 3:
                        appointList = pumpRequestBean.getAc4();
                        break;
                    case 4:
                        appointList = pumpRequestBean.getUsb5v();
                        break;
                }
                String number;
                if (!isEmpty(appointList)) {
                    // Numbers are sorted as integers, not text, so "10" follows "9". The new
                    // number is the highest plus one; for example, 0, 1 and 3 give "4". A number
                    // that is not numeric makes parseInt throw, which fails the stream.
                    Collections.sort(appointList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                    number = String.valueOf(Integer.parseInt(appointList.get(appointList.size() - 1).getNumber()) + 1);
                } else {
                    number = "0";
                }
                // 重新赋值序号
                appointMap.put("number", number);
                return mViewModel.getNetworkService().updateBlslOutletSub(appointMap, getHttpRequestTag());
            } else {
                // A failed query becomes a response with retCode -1, so onSuccess below sees a
                // non-zero code and shows nothing.
                DataResponse<JSONObject> httpResponse = new DataResponse<>();
                httpResponse.setRetCode(-1);
                return Observable.just(httpResponse);
            }
        }).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Only retCode 0 counts as success. Once the success dialog is dismissed,
                        // the view model re-queries the device and this fragment removes itself.
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlslEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8636OutletSubSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 删除blsl子水泵
     */
    public void deleteBlslOutletSub(String number, int type) {
        // Same flow as adding, without the number lookup: on retCode 0 a success dialog is shown,
        // then the data is refreshed and the fragment closed.
        mViewModel.getNetworkService().deleteOutletTimeBlsl(mViewModel.getDeviceId(), number, type, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlslEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8636OutletSubSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 更新指定输出口的子水泵定时
     */
    public void modifyBlslOutletSub(Device8621SettingsBean.PumpBean pumpBean) {
        // false tells createPumpAppointMap this is a change, and the bean's existing number is
        // sent unchanged.
        Map<String, Object> appointMap = mViewModel.createPumpAppointMap(pumpBean, false, inputPortType);
        mViewModel.getNetworkService().updateBlslOutletSub(appointMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlslEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8636OutletSubSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    /**
     * 过滤是否为重复时间段
     *
     * @param isAdd      addTiming: 添加定时标识
     * @param newPumpSub 定时信息
     */
    public boolean filterTiming(Device8621SettingsBean.PumpBean newPumpSub, boolean isAdd) {
        // Uses the view model's cached settings, not a fresh query; when the cache is null no
        // check is made and the save goes ahead.
        Device8636SettingsBean settings = mViewModel.getSettingsLiveData().getValue();
        if (settings!=null) {
            List<Device8621SettingsBean.PumpBean> pumpBeans = new ArrayList<>();
            switch (inputPortType) {
                case 0:
                    if (!isEmpty(settings.getAc1())) {
                        pumpBeans.addAll(settings.getAc1());
                    }
                    break;
                case 1:
                    if (!isEmpty(settings.getAc2())) {
                        pumpBeans.addAll(settings.getAc2());
                    }
                    break;
                case 2:
                    if (!isEmpty(settings.getAc3())) {
                        pumpBeans.addAll(settings.getAc3());
                    }
                    break;
                case 3:
                    if (!isEmpty(settings.getAc4())) {
                        pumpBeans.addAll(settings.getAc4());
                    }
                    break;
                case 4:
                    if (!isEmpty(settings.getUsb5v())) {
                        pumpBeans.addAll(settings.getUsb5v());
                    }
                    break;
                default:
                    break;
            }
            // An empty list for the port means nothing can conflict.
            if (!isEmpty(pumpBeans)) {
                // 解析新设定的定时器，星期信息
                int[] weekNewBits = ScheduleUtils.parseWeekBits(newPumpSub.getWeek());
                // A one-time entry with all-zero bits is checked as if it ran every day, so it
                // conflicts with any overlapping range on any weekday.
                if (ScheduleUtils.reversedBitsToValue(weekNewBits) == 0) {
                    weekNewBits = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                for (Device8621SettingsBean.PumpBean appointBean : pumpBeans) {
                    // When modifying, the entry with the same number is skipped so it is not
                    // compared with itself; when adding, every entry is compared.
                    if (isAdd || !appointBean.getNumber().equals(newPumpSub.getNumber())) {
                        int[] weekOldBits = ScheduleUtils.parseWeekBits(appointBean.getWeek());
                        if (ScheduleUtils.reversedBitsToValue(weekOldBits) == 0) {
                            weekOldBits = new int[]{1, 1, 1, 1, 1, 1, 1};
                        }
                        // A conflict needs a shared weekday and overlapping time ranges, and the
                        // first one found ends the check. For example, a new Monday-only
                        // 08:00–09:00 entry against an every-day 08:30–10:00 entry shares Monday
                        // and overlaps, so true is returned.
                        for (int i = 0; i < weekOldBits.length; i++) {
                            // 获取时间判断
                            if (weekOldBits[i] == 1 && weekNewBits[i] == 1) {
                                // 存在星期重复，进一步判断时间是否重叠
                                if (ScheduleUtils.isTimeRangeOverlap(appointBean.getOpenTime(), appointBean.getEndTime(), newPumpSub.getOpenTime(), newPumpSub.getEndTime())) {
                                    showTimingLimitDialog(appointBean.getNumber(), pumpBeans);
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The message shows the conflicting entry's 1-based position in the cached list, not its
     * stored number. For example, number "5" at index 2 shows as "3"; if no entry matches, the raw
     * number is shown.
     */
    private void showTimingLimitDialog(String curNumber, List<Device8621SettingsBean.PumpBean> list) {
        Device8636SettingsBean settings = mViewModel.getSettingsLiveData().getValue();
        if (settings!=null && !isEmpty(list)) {
            String number = curNumber;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getNumber().equals(curNumber)) {
                    number = i + 1 + "";
                }
            }
            // The cancel text is set to empty; confirming closes this screen without saving.
            new ConfirmDialog.Builder((BaseActivity) getActivity()).setMessage(getString(R.string.timing_conflict_tips, number)).setConfirmText(getString(R.string.permission_disagree_confirm)).setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    ScheduleUtils.removeFragmentWithAnimation(Device8636OutletSubSetAppointFragment.this);
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, such as when the user leaves the weekly screen without choosing, is
        // ignored.
        if (requestCode == REQ_CODE_8621P_SET_APPOINT && data != null) {
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8621cRepeatTime.setText( ScheduleUtils.buildWeekdaysText(weekRepetionArray));
            // The label and the bean are both built from the same returned bits, so what is shown
            // matches what will be saved.
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weekRepetionArray)));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the edited bean and port type that initData reads back after recreation.
        outState.putParcelable("mData", mData);
        outState.putInt("inputPortType", inputPortType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBack() {
        // Leaving by back removes the fragment without saving; edits held only in mData are
        // dropped.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }
}

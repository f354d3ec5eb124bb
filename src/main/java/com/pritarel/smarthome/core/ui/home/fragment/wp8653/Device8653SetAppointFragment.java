/*
 * Edits one schedule entry of an 8653 device, or builds a new one when no entry arrives in the
 * arguments, and writes it to the server. initData reads the argument, builds two hour-and-minute
 * pickers, obtains the activity-scoped Activity8653ViewModel and fills the labels. The picker
 * callbacks, the repetition dialog and onActivityResult then write straight into the shared mData
 * bean. On save, the labels are checked for the please-select text, and the entry is tested
 * against the ViewModel's cached list for overlapping times on shared weekdays; only then is it
 * added or modified. Add, modify and delete each end with a toast dialog whose dismissal asks the
 * ViewModel to query again and removes this fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8653;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8653SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8653SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8653.Activity8653ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * setViews replaces a missing argument with a new bean, so after initData the picker callbacks and
 * click handlers can dereference mData without a null check.
 */
@SuppressLint({"NonConstantResourceId"})
public class Device8653SetAppointFragment extends BaseFragment<FragmentDevice8653SetAppointBinding> {

    /** 添加或修改的预约数据 */
    private static final String ARG_8653_SET_APPOINT = "ARG_8653_SET_APPOINT";
    /** 选择星期返回Code */
    private static final int REQ_CODE_8653_SET_APPOINT = 0x8653;

    /** 当前操作的预约数据（添加或修改时使用） */
    private Device8653SettingsBean.AppointBean mData;

    // Taken from the hosting activity's ViewModelProvider, so it is the instance that other
    // fragments of that activity share; its settings LiveData feeds the conflict check and its
    // network service sends every request here.
    private Activity8653ViewModel mViewModel;
    /** 开始时间选择器 */
    private TimePickerView mTpvDailyAdd;
    /** 截至时间筛选器 */
    private TimePickerView mTpvClosingDate;
    /** 选定的开始时间 */
    private final Calendar mSelectDate = Calendar.getInstance();
    /** 选定的截至时间 */
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    // Last picked time as a full date-time string; only its HH:mm part, cut out by getShowTime,
    // reaches mData and the labels.
    private String mOpenTime;
    private String mEndTime;

    @Override
    public FragmentDevice8653SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the fragment machinery attaches the inflated view itself.
        return FragmentDevice8653SetAppointBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 取出传递的预约参数对象（添加或修改时使用）
        if (getArguments() != null) {
            // A null parcelable leaves mData null, which setViews treats as adding a new entry.
            mData = getArguments().getParcelable(ARG_8653_SET_APPOINT);
        }

        // setViews runs last because it is where a missing argument becomes a fresh bean with the
        // -1 sentinel number.
        initPickView();
        initViewModel();
        setViews();
    }

    /** 根据传入的日期时间字符串，取出后面时间，如 yyyy-MM-dd HH:mm:ss 取出 HH:mm */
    private String getShowTime(String dateTimeStr) {
        // Empty or null input returns null without parsing; otherwise a value ending in 21:30:45
        // yields 21:30, dropping the date and seconds.
        if (TextUtils.isEmpty(dateTimeStr)) return null;
        Date date = DateUtils.parseDate(dateTimeStr, "yyyy-MM-dd HH:mm:ss");
        return DateUtils.formatDate(date, "HH:mm");
    }

    private void initPickView() {
        // 开始时间选择器（仅选择时分）
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            // The picker hands back a full Date; it is formatted and then cut back to HH:mm, so
            // the stored start time never carries a date.
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String openTime = getShowTime(mOpenTime);
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), openTime, "HH:mm") == 0) {
                setEndTimeViews(openTime, mData.getEndTime());
                return;
            }
            // mSelectDate moves only on an accepted pick, so reopening the picker after a rejected
            // pick starts from the previous choice.
            mSelectDate.setTime(date);
            binding.tv8653OpenTime.setText(openTime);
            mData.setOpenTime(openTime);
            // Re-rendering the end label lets the next-day marker appear or disappear when the
            // start moves past or before the end, e.g. start 23:00 against end 06:00.
            setEndTimeViews(openTime, mData.getEndTime());
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();

        // 截至时间选择器（仅选择时分）
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String endTime = getShowTime(mEndTime);
            // Unlike the start picker, this calendar moves even when the pick is refused, so the
            // picker reopens at the refused time.
            mSelectClosingDate.setTime(date);
            // With no start set yet, any end is stored; otherwise an end whose HH:mm equals the
            // start is refused.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(endTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(endTime);
            }
            setEndTimeViews(mData.getOpenTime(), endTime);
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8653ViewModel.class);
    }

    /** 校验是否已完成所有设置（开始时间、截至时间、星期） */
    private boolean isAllSettings() {
        // A row still showing the please-select string counts as unset, so any such row blocks
        // saving with a toast.
        String strSelect = getString(R.string.settings_please_select);
        if (strSelect.equals(binding.tv8653OpenTime.getText().toString()) ||
                strSelect.equals(binding.tv8653CloseTime.getText().toString()) ||
                strSelect.equals(binding.tv8653RepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    @Override
    public void initView() { }

    /** 创建用于加载新的预约参数对象的Fragment实例 */
    public static Device8653SetAppointFragment newFragment(Device8653SettingsBean.AppointBean appointBean) {
        // The bean travels as a parcelable argument so it is restored with the fragment; passing
        // null opens the screen in add mode.
        Device8653SetAppointFragment fragment = new Device8653SetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_8653_SET_APPOINT, appointBean);
        fragment.setArguments(args);
        return fragment;
    }

    /** 设置页面显示 */
    private void setViews() {
        // A non-null bean means editing: labels are filled from it, while the picker calendars
        // stay at the current time rather than the stored times. Otherwise the new bean gets
        // number -1, the sentinel saveSettings uses to choose adding, and isOpen 1, and the delete
        // row is hidden because there is nothing on the device to delete.
        if (mData != null) {
            // 修改预约
            String openTime = mData.getOpenTime();
            // 结束时间
            setEndTimeViews(openTime, mData.getEndTime());
            // 开始时间
            binding.tv8653OpenTime.setText(openTime);
            // 重复星期
            if (!TextUtils.isEmpty(mData.getWeek())) {
                // An empty week string leaves the repeat label at its initial text, so
                // isAllSettings asks for a repetition before saving.
                binding.tv8653RepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
        } else {
            // 新增预约：创建对象
            mData = new Device8653SettingsBean.AppointBean();

            // 隐藏删除按钮
            binding.tv8653TimeDelete.setVisibility(View.GONE);

            // 默认启用指示
            mData.setIsOpen("1");
            // 默认编号-1
            mData.setNumber("-1");
        }
    }

    /** 更新设置的预约结束时间 */
    private void setEndTimeViews(String startTime, String endTime) {
        // Without an end time nothing is shown. Example: start 22:00 and end 06:00 give a negative
        // difference, so the label shows 06:00 inside the next-day text; start 08:00 and end 10:00
        // show 10:00 as is; with no start the end is shown unchanged.
        if (TextUtils.isEmpty(endTime)) return;

        // 是否需要显示次日标签
        if (!TextUtils.isEmpty(startTime)) {
            // 结束时间与开始时间的时差
            long diffTime = DateUtils.getDiffSeconds(endTime, startTime, "HH:mm");
            // Equal start and end times only show a warning and return, so the close label keeps
            // its old text. The end-time picker then keeps the old end time in mData too.
            if (diffTime == 0) {
                // 时差为0表示起止时间相同，提示警示信息
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            } else if (diffTime <= 0) {
                // 时差＜0则预示布防结束时间在次日，显示次日处理
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }
        // 显示结束时间
        binding.tv8653CloseTime.setText(endTime);
    }

    /**
     * 弹出预约内容重复警告对话框
     * @param repeatedNumber 重复的预约编号
     */
    private void showTimingLimitDialog(String repeatedNumber, List<Device8653SettingsBean.AppointBean> appointBeans) {
        // A null or empty list shows no dialog at all.
        if (BaseFragment.isEmpty(appointBeans)) return;

        // 查找冲突预约在列表中的序号
        for (int i = 0; i < appointBeans.size(); i++) {
            // The device number is replaced by its 1-based position in this list, e.g. number 5 at
            // index 2 becomes 3; if no entry matches, the raw number is shown.
            if (appointBeans.get(i).getNumber().equals(repeatedNumber)) {
                repeatedNumber = String.valueOf(i + 1);
                break;
            }
        }

        // 创建确认对话框
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setMessage(getString(R.string.timing_conflict_tips, repeatedNumber))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Confirming abandons the edit and closes the screen; the cancel button is
                        // given empty text.
                        ScheduleUtils.removeFragmentWithAnimation(Device8653SetAppointFragment.this);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The back icon discards unsaved changes without asking.
        rxClickById(binding.iv8653TimingSettingBack)
                .subscribe(v -> ScheduleUtils.removeFragmentWithAnimation(this));

        // 点击保存
        rxClickById(binding.tv8653TimingSettingSave)
                .subscribe(v -> {
                    // Labels are checked here first; the sentinel test and the conflict check
                    // follow in saveSettings.
                    if (isAllSettings()) {
                        saveSettings();
                    }
                });

        // 点击删除
        rxClickById(binding.tv8653TimeDelete)
                .subscribe(v -> deleteAppoint(mData.getNumber()));

        // 选择开始时间
        rxClickById(binding.rl8653OpenTime)
                .subscribe(v -> {
                    // The picker opens at the last accepted start, or at the current time if none
                    // was picked on this screen.
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });

        // 选择截至时间
        rxClickById(binding.rl8653CloseTime)
                .subscribe(v -> {
                    mTpvClosingDate.setDate(mSelectClosingDate);
                    mTpvClosingDate.show();
                });

        // 设置循环模式
        rxClickById(binding.rl8653RepeatTime)
                .subscribe(v -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                        .setDismissOnClick(true)
                        .setListener((dialog, view1) -> {
                            int id = view1.getId();
                            // The once option leaves all seven days at 0, which filterTiming reads
                            // as every day when checking conflicts.
                            if (id == R.id.bt_select_repetion_one) {
                                // 仅此一次
                                int[] weeks = new int[]{0, 0, 0, 0, 0, 0, 0};
                                // 显示星期文本
                                binding.tv8653RepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
                                // 返回十进制坐标值
                                mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                            } else if (id == R.id.bt_select_repetion_every_day) {
                                // 每日重复
                                int[] weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                                // 显示星期文本
                                binding.tv8653RepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
                                // 返回十进制坐标值
                                mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                            } else if (id == R.id.bt_select_repetion_customize) {
                                // 自定义选择星期
                                Bundle bundle = new Bundle();
                                // The current week string goes to the weekday screen as a bit
                                // array to preselect days; the chosen days come back in
                                // onActivityResult under REQ_CODE_8653_SET_APPOINT.
                                bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8653_SET_APPOINT, bundle);
                            } else if (id == R.id.bt_select_repetion_cancel) {
                                dialog.dismiss();
                            }
                        }).show());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted; the week is updated whenever the request code matches and
        // an Intent came back.
        if (requestCode == REQ_CODE_8653_SET_APPOINT && data != null) {
            // 自定重复选择结果
            int[] weeks = data.getIntArrayExtra("weekRepetionArray");

            // 依据勾选项，显示重复文本项目
            binding.tv8653RepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));

            // 返回十进制坐标值
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks)));
        }
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // The back key leads to the same animated removal as the back icon, discarding unsaved
        // edits.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /** 保存预约到设备 */
    private void saveSettings() {
        // -1 is the number setViews gives a new bean, and any other value is a device number to
        // modify; a detected conflict shows its own dialog and stops the save before any request.
        boolean isAdd = "-1".equals(mData.getNumber());

        // 校验预约冲突
        if (filterTiming(mData, isAdd)) return;

        // 执行新增添加或编辑修改
        updateAppoint(mData, isAdd);
    }

    /** 更新预约行为（添加或修改） */
    public void updateAppoint(Device8653SettingsBean.AppointBean appointBean, boolean isAdd) {
        if (isAdd) {
            // 添加预约
            addAppoint(appointBean);
        } else {
            // 修改预约
            modifyAppoint(appointBean);
        }
    }

    /**
     * 添加预约至设备
     * @param appointBean 添加的预约对象
     */
    public void addAppoint(Device8653SettingsBean.AppointBean appointBean) {
        // 预约参数对象转为接口参数（新增）
        Map<String, Object> params = mViewModel.createAppointMap(appointBean, true);

        // 查询获取预约列表，为添加的新条目指定编号、最大存在序号值+1
        mViewModel.getNetworkService().queryBlwsEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(setTimingBeanDataResponse -> {
                    // 响应失败，错误码-1
                    if (setTimingBeanDataResponse.getRetCode() != 0) {
                        // A failed list query becomes a response with retCode -1, so the
                        // observer's success check fails and nothing is inserted.
                        DataResponse<JSONObject> response = new DataResponse<>();
                        response.setRetCode(-1);
                        return Observable.just(response);
                    }

                    // 生成新预约编号
                    List<Device8653SettingsBean.AppointBean> appointBeans = setTimingBeanDataResponse.getResult().getSub();
                    // The new number comes from the device's current list, not the cached
                    // LiveData: an empty list gives 0, otherwise the largest number plus one, e.g.
                    // numbers 0, 2, 1 sort to 0, 1, 2 and give 3. Every number has to parse as an
                    // int.
                    String orderNum = "0";
                    if (!BaseFragment.isEmpty(appointBeans)) {
                        // 根据number值进行升序排序
                        Collections.sort(appointBeans, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(
                                Integer.valueOf(Integer.parseInt(o2.getNumber()))));

                        // 生成新的数量序号 = 排序后尾元素number+1
                        int number = Integer.parseInt(appointBeans.get(appointBeans.size() - 1).getNumber()) + 1;
                        orderNum = String.valueOf(number);
                    }
                    // Added after createAppointMap, so it replaces any number key that map already
                    // holds.
                    params.put("number", orderNum);

                    // 插入新的预约
                    return mViewModel.getNetworkService().updateBlwsSub(params, getHttpRequestTag());
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // 接口返回成功，执行返回提示
                        if (response != null && response.getRetCode() == 0) {
                            // Refresh and removal run only once the success dialog is closed, so
                            // the shared ViewModel queries the device again before the screen goes
                            // away.
                            Device8653SetAppointFragment.this.getUiDelegate().showToastDialog(
                                    Device8653SetAppointFragment.this.getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH, dialog -> {
                                // 刷新获取设备预约设置
                                mViewModel.queryBlwsEquipment();
                                // 移除当前Fragment
                                ScheduleUtils.removeFragmentWithAnimation(Device8653SetAppointFragment.this);
                            });
                        }
                    }
                });
    }

    /**
     * 修改预约至设备
     * @param appointBean 修改的预约对象
     */
    public void modifyAppoint(Device8653SettingsBean.AppointBean appointBean) {
        // 预约参数对象转为接口参数（修改）
        Map<String, Object> params = mViewModel.createAppointMap(appointBean, false);

        // 修改预约
        mViewModel.getNetworkService().updateBlwsSub(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // 接口返回成功，执行返回提示
                        if (response != null && response.getRetCode() == 0) {
                            // Same closing flow as adding, with the generic success text; the edit
                            // request reuses the bean's own number, so no list query precedes it.
                            Device8653SetAppointFragment.this.getUiDelegate().showToastDialog(
                                    Device8653SetAppointFragment.this.getString(R.string.settings_success),
                                    ToastDialog.Type.FINISH, dialog -> {
                                // 刷新获取设备预约设置
                                mViewModel.queryBlwsEquipment();
                                // 移除当前Fragment
                                ScheduleUtils.removeFragmentWithAnimation(Device8653SetAppointFragment.this);
                            });
                        }
                    }
                });
    }

    /**
     * 删除设备预约（需要提供删除的预约编号、编号从0开始）
     * @param deleteNumber 删除预约编号
     */
    public void deleteAppoint(String deleteNumber) {
        // deleteNumber is the number of the entry being edited, since the delete row is hidden in
        // add mode. Binding to the DESTROY event disposes the request when the fragment is
        // destroyed, so a late response no longer reaches its views.
        mViewModel.getNetworkService().deleteBlwsSub(mViewModel.getDeviceId(), deleteNumber, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // 接口返回成功，执行返回提示
                        if (response != null && response.getRetCode() == 0) {
                            Device8653SetAppointFragment.this.getUiDelegate().showToastDialog(
                                    Device8653SetAppointFragment.this.getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH, dialog -> {
                                // 刷新获取设备预约设置
                                mViewModel.queryBlwsEquipment();
                                // 移除当前Fragment
                                ScheduleUtils.removeFragmentWithAnimation(Device8653SetAppointFragment.this);
                            });
                        }
                    }
                });
    }

    /**
     * 预约冲突校验（重复星期的预约时段有相交的预警提示）
     * @param appointBean 校验是否存在重复的预约对象
     * @param addTiming true-新增预约是；false-修改已有预约时
     */
    public boolean filterTiming(Device8653SettingsBean.AppointBean appointBean, boolean addTiming) {
        // 当前的预约设置
        Device8653SettingsBean settingsBean = mViewModel.getSettingsLiveData().getValue();
        // No cached settings or an empty list leaves nothing to compare against, and the save goes
        // ahead.
        if (settingsBean != null) {
            // 获取预约列表
            List<Device8653SettingsBean.AppointBean> appointBeans = settingsBean.getSub();
            if (!BaseFragment.isEmpty(appointBeans)) {
                // 将预约的重复星期转为数组
                int[] thisWeeks = ScheduleUtils.parseWeekBits(appointBean.getWeek());
                // An all-zero week, as the once option produces, counts as every day, so it is
                // compared against every weekday of the other entries.
                if (ScheduleUtils.reversedBitsToValue(thisWeeks) == 0) {
                    // 周转为空（0000000），则表示每日执行，设置当前预约周为1111111
                    thisWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                }

                // 遍历预约判断执行时间是否冲突
                for (Device8653SettingsBean.AppointBean bean : appointBeans) {
                    // When adding, every cached entry is compared; when editing, the entry with
                    // the same number is skipped so it cannot conflict with its own old version.
                    if (addTiming || !bean.getNumber().equals(appointBean.getNumber())) {
                        // 将该预约的重复星期转为数组
                        int[] weeks = ScheduleUtils.parseWeekBits(bean.getWeek());
                        if (ScheduleUtils.reversedBitsToValue(weeks) == 0) {
                            // 周转为空（0000000），则表示每日执行，设置当前预约周为1111111
                            weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                        }

                        // 至少1天是重复的则触发判断时间区间冲突
                        for (int i = 0; i < weeks.length; i++) {
                            // Example: an existing Monday-to-Friday entry and a new Monday-only
                            // entry share one day; if isTimeRangeOverlap reports their HH:mm
                            // ranges as overlapping, that first entry is reported and the search
                            // stops.
                            if (weeks[i] == 1 && thisWeeks[i] == 1) {
                                // 判断重复日的时间区间是否冲突
                                if (ScheduleUtils.isTimeRangeOverlap(bean.getOpenTime(), bean.getEndTime(), appointBean.getOpenTime(), appointBean.getEndTime())) {
                                    // 弹窗提示重复预约编号
                                    showTimingLimitDialog(bean.getNumber(), appointBeans);
                                    // true tells saveSettings to send nothing.
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when no shared weekday had overlapping times.
        return false;
    }
}

/*
 * Edits one watering timer: its start time, its run length (set through a second picker as an end
 * time) and its weekly repeat days. It then saves or deletes the timer through the activity-scoped
 * Activity8613ViewModel. The timer arrives as a parcelable argument; a null argument starts a new
 * timer numbered "-1", which later marks the save as an add. Pickers and the repeat dialog write
 * into mSettingModel and the labels, and the run length in minutes is recomputed from the HH:mm
 * strings mOpenStartTime and mCloseStartTime. Save and delete results arrive later through
 * view-model LiveData, after which the list is re-read and this screen removes itself.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8613;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.a.a.d.b;
import c.a.a.h.c_2;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query8613SettingsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.util.time.WeekUtils;
import com.pritarel.smarthome.util.time.DateUtils;
import com.pritarel.smarthome.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.RepeatDialog;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.wp8613.Activity8613ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8613TimingSettingFragment extends BaseFragment {

    @BindView(R.id.iv_8613_timing_setting_back)
    ImageView mTv8613TimingSettingBack;
    @BindView(R.id.tv_8613_timing_setting_save)
    TextView mTv8613TimingSettingSave;
    @BindView(R.id.tv_8613_timing_settings_week)
    TextView mTv8613TimingSettingWeek;
    @BindView(R.id.tv_8613_time_settings_delete)
    TextView mTvTimingSettingsDelete;
    @BindView(R.id.tv_8613_time_settings_open_time)
    TextView mTv8613TSOpenTime;
    @BindView(R.id.tv_8613_timing_settings_start_length)
    TextView mTv8613TSStartLength;

    @BindView(R.id.rl_8613_timing_settings_week)
    View mRl8613Week;
    @BindView(R.id.rl_8613_timing_settings_open_time)
    View mRl8613OpenTime;
    @BindView(R.id.rl_8613_timing_settings_start_length)
    View mRl8613StartLength;

    /**
     * Never null once setViewsData has run; every picker and dialog callback writes its choice
     * into it.
     */
    private Query8613SettingsBean.WaterFlowersTiming mSettingModel;
    private Activity8613ViewModel mViewModel;

    // 定时开选择器
    private c_2 mTpvDailyAdd;
    // 定时关闭的选择器
    private c_2 mTpvClosingDate;

    // 计算执行时长时,选择的时间
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * Holds the last chosen end time so the end picker reopens at it.
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    private final static String DEVICE_8613_TIMING_SETTING_ARG = "device_8613_timing_setting_arg";

    /**
     * Start and end as HH:mm strings. When editing, the end is derived from the stored minutes;
     * the end picker replaces it.
     */
    private String mOpenStartTime;
    private String mCloseStartTime;

    /**
     * Request code for the custom weekly-repeat screen, checked in onActivityResult.
     */
    private final static int DEVICE_8613_TIME_SETTINGS_REQUEST_CODE = 2103;

    public static Device8613TimingSettingFragment newFragment(Query8613SettingsBean.WaterFlowersTiming item) {
        Device8613TimingSettingFragment timingSettingFragment = new Device8613TimingSettingFragment();
        Bundle bundle = new Bundle();
        // item may be null, which the editor treats as a request to add a new timer.
        bundle.putParcelable(DEVICE_8613_TIMING_SETTING_ARG, item);
        timingSettingFragment.setArguments(bundle);
        return timingSettingFragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8613_timing_settings;
    }

    @Override
    public void initData(Bundle bundle) {
        if (getArguments() != null) {
            mSettingModel = getArguments().getParcelable(DEVICE_8613_TIMING_SETTING_ARG);
        }
        // setViewsData runs last; it is the step that makes mSettingModel non-null before any
        // picker or dialog callback can use it.
        initViewModel();
        initPickView();
        setViewsData();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(mTv8613TimingSettingSave).D5(o -> onSaveClick(o));
        rxClickById(mTvTimingSettingsDelete).D5(o -> onDeleteClick(o));
        mTv8613TimingSettingBack.setOnClickListener(this::onBackButtonClick);
        mRl8613OpenTime.setOnClickListener(this::onOpenTimeClick);
        mRl8613StartLength.setOnClickListener(this::onStartLengthClick);
        mRl8613Week.setOnClickListener((this::onWeekClick));
    }

    @Override
    public void initView() {

    }

    private void addDeleteObserver() {
        // Clears earlier delete observers so repeated taps do not stack several handlers on the
        // same LiveData.
        mViewModel.getDeleteTimingDataLiveData().removeObservers(this);
        mViewModel.getDeleteTimingDataLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                onDeleteResult(result);
                // 删除结果只处理一次
                mViewModel.getDeleteTimingDataLiveData().removeObserver(this);
            }
        });
    }
    private void addModifyObserver() {
        // Unlike the delete observer, this one stays attached, so every later modify result
        // reaches onModifyTimingResult until the next call replaces it.
        mViewModel.getModifyTimingDataLiveData().removeObservers(this);
        mViewModel.getModifyTimingDataLiveData().observe(this, this::onModifyTimingResult);
    }
    protected void onDeleteResult(Integer result) {
        // A positive result counts as success and zero as failure; a negative value shows nothing.
        // On success the settings are re-read and the screen closes.
        if (result > 0 ) {
            if (mSettingModel != null) {
                getUiDelegate().d(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS));
                readTimingSettings(true);
            }
        } else if (result == 0) {
            getUiDelegate().d(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL));
        }
    }

    protected void onModifyTimingResult(Integer result) {
        if (result > 0) {
            if (mSettingModel != null) {
                // A result equal to the edited timer's number means an update; any other positive
                // value, including every add since a new timer carries "-1", is reported as an
                // add. For example, editing timer "3" and receiving 3 shows the update text, while
                // adding and receiving 5 shows the add text.
                if (result == Integer.parseInt(mSettingModel.getNumber())) {
                    getUiDelegate().d(getString(R.string.update_home_successfully));
                } else {
                    getUiDelegate().d(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS));
                }
                readTimingSettings(true);
            }
        } else if (result == 0) {
            getUiDelegate().d(getString(R.string.SETTINGS_1320_ADD_TIMING_FAIL));
        }
    }

    private void backSelf(){
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into,R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    // 保存
    private void onSaveClick(Object o) throws Exception {
        modifyTimingOperate();
    }

    private void onOpenTimeSelected(Date date, View v) {
        mSelectDate.setTime(date);

        // The picked date is reduced to hours and minutes, e.g. 7:05 becomes "07:05". The end
        // label and the run length are then recomputed against the new start.
        mOpenStartTime = DateUtils.formatDate(date, "HH:mm");
        mTv8613TSOpenTime.setText(mOpenStartTime);
        mSettingModel.setOpenTime(mOpenStartTime);
        setCloseTimeViews(mOpenStartTime, mCloseStartTime);
        setModelStartLen();
    }

    private void onCloseTimeSelected(Date date, View v) {
        mSelectClosingDate.setTime(date);
        // Only the end changes here; the model keeps its start time and gets a new run length from
        // setModelStartLen.
        mCloseStartTime = DateUtils.formatDate(date, "HH:mm");

        setCloseTimeViews(mOpenStartTime, mCloseStartTime);
        setModelStartLen();
    }

    private void onWeekClick(View v) {
        new RepeatDialog.Builder((BaseActivity) getActivity())
                .setCancelable(true)
                .setOnButtonClickListener((dialog, view) -> onRepeatOptionClick(dialog, view))
                .show();
    }

    private void onRepeatOptionClick(Dialog dialog, View view) {
        switch (view.getId()) {
            case R.id.bt_select_repetion_one:
                // Writes a week with all seven days cleared; the conflict check reads such a week
                // as every day.
                int[] list = new int[]{0, 0, 0, 0, 0, 0, 0};
                mTv8613TimingSettingWeek.setText(WeekUtils.arrayToWeekText(list));
                mSettingModel.setWeek(WeekUtils.weekValueToString(WeekUtils.arrayToWeekValue(list)));
                break;
            case R.id.bt_select_repetion_every_day:
                int[] list1 = new int[]{1, 1, 1, 1, 1, 1, 1};
                mTv8613TimingSettingWeek.setText(WeekUtils.arrayToWeekText(list1));
                mSettingModel.setWeek(WeekUtils.weekValueToString(WeekUtils.arrayToWeekValue(list1)));
                break;
            case R.id.bt_select_repetion_customize:
                Bundle bundle = new Bundle();
                // The customize screen is seeded with the current days under "slectWeeks" and
                // answers in onActivityResult.
                bundle.putIntArray("slectWeeks", WeekUtils.weekToArray(mSettingModel.getWeek()));
                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8613_TIME_SETTINGS_REQUEST_CODE, bundle);
                break;
            case R.id.bt_select_repetion_cancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    // 点击删除
    private void onDeleteClick(Object o) throws Exception {
        // On a false return no delete observer is registered, so no delete result is awaited;
        // sendResultTip reports the failure.
        boolean result = mViewModel.deleteTimingSetting(mSettingModel);
        if (result) {
            addDeleteObserver();
        }
        sendResultTip(result);
    }

    private void onBackButtonClick(View view) {
        backSelf();
    }

    private void initPickView() {
        // Both pickers are built with the same settings; only their callbacks differ, one feeding
        // onOpenTimeSelected and the other onCloseTimeSelected.
        mTpvDailyAdd = new b(getActivity(), (date, v) -> onOpenTimeSelected(date, v))
                .J(new boolean[]{false, false, false, true, true, false})
                .t(2.0f)
                .c(true)
                .b();

        mTpvClosingDate = new b(getActivity(), (date, v) -> onCloseTimeSelected(date, v))
                .J(new boolean[]{false, false, false, true, true, false})
                .t(2.0f)
                .c(true)
                .b();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(getActivity()).get(Activity8613ViewModel.class);
    }

    private boolean isAllSelectSettings() {
        // A label still showing the please-select text counts as unset. If the start, end or week
        // label is unset, saving stops with the complete-settings message.
        String selectText = getString(R.string.settings_please_select);
        if (selectText.equals(mTv8613TSOpenTime.getText().toString()) ||
                selectText.equals(mTv8613TSStartLength.getText().toString()) ||
                selectText.equals(mTv8613TimingSettingWeek.getText().toString())) {
            getUiDelegate().d(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    private void modifyTimingOperate() {
        if (isAllSelectSettings()) {
            // A new timer carries the number "-1" from setViewsData, which puts the conflict check
            // in add mode.
            boolean isAddTiming = "-1".equals(mSettingModel.getNumber());
            // 过滤时间冲突
            if (modifyTimingConflictFilter(mSettingModel, isAddTiming)) {
                return;
            }
            boolean result = mViewModel.modifyTimingSetting(mSettingModel);
            if (result) {
                addModifyObserver();
            }
            sendResultTip(result);
        }
    }

    private void readTimingSettings(boolean result) {
        // When the runnable runs, it asks the view model to re-read the device timings, then
        // removes this screen if result is true.
        getMessageHandler().f(new Runnable() {
            @Override
            public void run() {
                mViewModel.readDeviceTimingSettings();
                if (result) {
                    backSelf();
                }
            }
        }, 200);
    }

    private void sendResultTip(boolean result) {
        if (!result) {
            // A false return from the view-model call is reported with the no-device-connected
            // string.
            getUiDelegate().d(getString(R.string.no_device_connected));
        }
    }

    private void setViewsData() {
        if (mSettingModel != null) {
            // 防止传入数据异常导致程序崩溃
            try {
                mTv8613TSOpenTime.setText(mSettingModel.getOpenTime());

                mTv8613TimingSettingWeek.setText(WeekUtils.weekToText(mSettingModel.getWeek()));

                mOpenStartTime = mSettingModel.getOpenTime();

                // 时间间隔 以分钟为单位转化为小时
                int minutes = Integer.parseInt(mSettingModel.getStartTime());
                // startTime holds minutes, turned into hours as a float: 90 becomes 1.5 and is
                // added to the open time. A non-numeric startTime skips this, leaving the end
                // label and mCloseStartTime unset.
                mCloseStartTime = DateUtils.addHours(mOpenStartTime, (float) minutes / 60);
                setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            } catch (NumberFormatException ignored) {}
        } else {
            // 新增定时器,隐藏删除键
            mSettingModel = new Query8613SettingsBean.WaterFlowersTiming();
            mTvTimingSettingsDelete.setVisibility(View.GONE);
            mSettingModel.setIsOpen("1");
            mSettingModel.setNumber("-1");
        }

    }

    private void setCloseTimeViews(String mOpenStartTime, String mCloseStartTime) {
        // With no end time yet, the label is left unchanged.
        if (TextUtils.isEmpty(mCloseStartTime)) {
            return;
        }
        String str;
        // When getTimeDifference of end against start is zero or below, the end is shown through
        // the next-day placeholder; with no start time it is shown plainly.
        if (!TextUtils.isEmpty(mOpenStartTime) && DateUtils.getTimeDifference(mCloseStartTime, mOpenStartTime, "HH:mm") <= 0) {
            str = getString(R.string.next_day_placeholder, mCloseStartTime);
        } else {
            str = mCloseStartTime;
        }
        mTv8613TSStartLength.setText(str);
    }

    private void setModelStartLen() {
        if (TextUtils.isEmpty(mOpenStartTime) ||
                TextUtils.isEmpty(mCloseStartTime) ||
                mSettingModel == null) {
            return;
        }
        // The interval is stored in startTime as a string of minutes, the unit setViewsData reads
        // back.
        long min = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenStartTime, mCloseStartTime);
        mSettingModel.setStartTime(String.valueOf(min));
    }

    // open time
    private void onOpenTimeClick(View view) {
        // The picker is given mSelectDate, which onOpenTimeSelected keeps at the last chosen start
        // time.
        mTpvDailyAdd.I(mSelectDate);
        mTpvDailyAdd.x();
    }

    // 运行时间长短,从开始时间到结束时间
    private void onStartLengthClick(View view) {
        mTpvClosingDate.I(mSelectClosingDate);
        mTpvClosingDate.x();
    }

    public boolean modifyTimingConflictFilter(Query8613SettingsBean.WaterFlowersTiming original, boolean isAddOp) {
        // With no loaded settings there is nothing to compare against, so the save goes ahead.
        Query8613SettingsBean data = mViewModel.getQuerySettingLiveData().getValue();
        if (data == null || data.getWaterFlowersList() == null) {
            return false;
        }
        List<Query8613SettingsBean.WaterFlowersTiming> list = new ArrayList<>(data.getWaterFlowersList());
        int[] targetWeeks = WeekUtils.weekToArray(original.getWeek());

        // 如果星期全是0，表示每天重复
        if (BaseGatewayViewModel.arrayToWeek(targetWeeks) == 0) {
            targetWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
        }

        for (Query8613SettingsBean.WaterFlowersTiming conflictItem : list) {
            // 修改定时器时排除自身
            if (!isAddOp && conflictItem.getNumber().equals(original.getNumber())) {
                continue;
            }

            // 检查星期是否有重叠，只有相同星期才可能时间冲突
            int[] sourceWeeks = WeekUtils.weekToArray(conflictItem.getWeek());

            // 如果星期全是0，表示每天重复
            if (BaseGatewayViewModel.arrayToWeek(sourceWeeks) == 0) {
                sourceWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
            }

            boolean hasWeekOverlap = false;
            // Two timers can clash only if some weekday is set in both; for example, Mon–Wed
            // against Wed–Fri overlaps on Wednesday.
            for (int j = 0; j < sourceWeeks.length; j++) {
                if (sourceWeeks[j] == 1 && targetWeeks[j] == 1) {
                    hasWeekOverlap = true;
                    break;
                }
            }

            // 如果星期没有重叠，跳过时间冲突检查
            if (!hasWeekOverlap) {
                continue;
            }

            // 获取冲突检测时长(分钟)
            int conflictMinutes = BaseGatewayViewModel.conflictStartTimeToMin(Integer.parseInt(conflictItem.getStartTime()));

            // 计算开始和结束时间
            String[] sourceRange = BaseGatewayViewModel.getTimingBeginEndTime(conflictItem.getOpenTime(), conflictMinutes + 0);
            int targetMinutes = BaseGatewayViewModel.conflictStartTimeToMin(Integer.parseInt(original.getStartTime()));
            String[] targetRange = BaseGatewayViewModel.getTimingBeginEndTime(original.getOpenTime(), targetMinutes + 0);

            // If either range cannot be built, the pair is not treated as a conflict.
            if (sourceRange != null && targetRange != null) {
                boolean conflict = BaseGatewayViewModel.compareTimingTime(sourceRange[0], sourceRange[1], targetRange[0], targetRange[1]);
                if (conflict) {
                    showTimingLimitDialog(conflictItem.getNumber());
                    return true;
                }
            }
        }
        return false;
    }

    private void showTimingLimitDialog(String timingNumber) {
        Query8613SettingsBean querySettingsBean = mViewModel.getQuerySettingLiveData().getValue();
        if (querySettingsBean == null) {
            return;
        }
        List<Query8613SettingsBean.WaterFlowersTiming> list = querySettingsBean.getWaterFlowersList();
        if (isEmpty(list)) {
            return;
        }
        // 转换为列表序号
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNumber().equals(timingNumber)) {
                timingNumber = String.valueOf(i + 1);
            }
        }
        // 定时冲突提示
        new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) getActivity())
                .setMessage(getString(R.string.timing_conflict_tips, timingNumber))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                    @Override
                    public void onConfirm(Dialog dialog) {
                        backSelf();
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked; the returned array replaces
        // both the week label and the model's week value.
        if (requestCode == DEVICE_8613_TIME_SETTINGS_REQUEST_CODE && data != null) {
            //获取对应数据
            int[] repetionArray = data.getIntArrayExtra("weekRepetionArray");
            mTv8613TimingSettingWeek.setText(WeekUtils.arrayToWeekText(repetionArray));
            mSettingModel.setWeek(WeekUtils.weekValueToString(WeekUtils.arrayToWeekValue(repetionArray)));
        }
    }
}

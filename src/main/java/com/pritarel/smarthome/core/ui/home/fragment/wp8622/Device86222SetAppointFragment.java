/*
 * Edits one timed appointment of the device and saves or deletes it through the activity-scoped
 * view model. The bean arrives as a fragment argument; without one, a new bean with id 0 is
 * created, and id 0 later means add rather than update. The time, repeat and frequency pickers
 * write straight into that bean and its labels. Save first checks that no label still shows the
 * placeholder, then rejects the bean if its run window overlaps another appointment on a shared
 * day, and only then asks the view model to save and starts observing its state. Leaving removes
 * both state observers before the fragment is removed.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8622;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice86222SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8622.Activity86222ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8622.Activity86222ViewModel.Device86222AppointBean;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 设置页面
 */
public class Device86222SetAppointFragment extends BaseFragment<FragmentDevice86222SetAppointBinding> {

    /**
     * True when the screen opened without a bean; used only to pick the success message after
     * saving.
     */
    private boolean mIsAdd = false;
    private Activity86222ViewModel mViewModel;
    /**
     * The appointment being edited; every picker writes into it and Save sends it as it is.
     */
    private Device86222AppointBean mAppointBean;

    private TimePickerView mTpvDailyAdd;
    private OptionsPickerView mOpvFeedFreq;

    /**
     * Last picked time, fed back into the picker so it reopens on the current choice.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * Frequency choices 1 to 31, so picker row n stands for value n + 1.
     */
    private final List<Integer> mFeedFreqList = new ArrayList<>();

    private static final String DEVICE_86222_APPOINT_SETTINGS_ARG = "device_86222_appoint_settings_arg";
    /**
     * Request code that onActivityResult matches to take the weekly repetition result.
     */
    private static final int DEVICE_86222_APPOINT_SETTINGS_REQUEST_CODE = 33587;

    /**
     * Stores the bean as a parcelable argument; passing null opens the screen in add mode.
     */
    public static Device86222SetAppointFragment newFragment(Device86222AppointBean appointBean) {
        Device86222SetAppointFragment fragment = new Device86222SetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(DEVICE_86222_APPOINT_SETTINGS_ARG, appointBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice86222SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice86222SetAppointBinding.inflate(inflater,parent,false);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments the bean stays null and initViewStatus switches to add mode.
        if (getArguments() != null) {
            mAppointBean = getArguments().getParcelable(DEVICE_86222_APPOINT_SETTINGS_ARG);
        }

        // initViewStatus runs last and may create the bean that the picker callbacks later fill
        // in.
        initPickView();
        initViewModel();
        initViewStatus();
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.iv86222SetAppointBack.setOnClickListener(v -> backSelf());

        rxClickById(binding.tv86222SetAppointSave).subscribe(o -> {
            // Stops here, with a toast, while any of the three labels still shows the placeholder.
            if(isAllSelectSettings()){
                // Id 0 marks a new appointment, so filterTiming compares it against every stored
                // appointment instead of skipping its own id.
                boolean isAdd = mAppointBean.getId() == 0;
                // A conflict shows its own dialog and nothing is sent.
                if (filterTiming(mAppointBean, isAdd)) {
                    return;
                }
                // The state observer is attached only when the view model accepts the request.
                if (mViewModel.addUpdateAppoint(mAppointBean)) {
                    initAddUpdateAppointListener();
                }
            }
        });

        rxClickById(binding.tv86222SetAppointDelete).subscribe(o -> {
            // Delete is hidden in add mode, so this id belongs to a stored appointment.
            if (mViewModel.deleteAppoint(mAppointBean.getId())) {
                initDeleteAppointListener();
            }
        });

        rxClickById(binding.rl86222SetAppointOpenTime).subscribe(o -> {
            // Reopens on the last picked time; before any pick, the calendar holds the time at
            // which the fragment was created.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        rxClickById(binding.rl86222SetAppointFeedFreq).subscribe(o ->{
            mOpvFeedFreq.show();
        });

        rxClickById(binding.rl86222SetAppointweek).subscribe(o -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setDismissOnClick(true).setListener((dialog, v) -> {
                    int id = v.getId();
                    if (id == R.id.bt_select_repetion_one) {
                        // Seven cleared flags, meaning no repeat day.
                        formatWeeklRepetionArray(new int[]{0, 0, 0, 0, 0, 0, 0});
                    } else if (id == R.id.bt_select_repetion_every_day) {
                        formatWeeklRepetionArray(new int[]{1, 1, 1, 1, 1, 1, 1});
                    } else if (id == R.id.bt_select_repetion_customize) {
                        Bundle bundle = new Bundle();
                        // The customise screen opens with the current mode split back into seven
                        // day flags.
                        bundle.putIntArray("slectWeeks", SmartHomeUtils.weekFlagsFromInt(mAppointBean.getMode()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_86222_APPOINT_SETTINGS_REQUEST_CODE, bundle);
                    } else if (id == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                })
                .show());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any return that carries data replaces the repeat
        // days.
        if (requestCode == DEVICE_86222_APPOINT_SETTINGS_REQUEST_CODE && data != null) {
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            formatWeeklRepetionArray(weekRepetionArray);
        }
    }

    private void backSelf(){
        // Observers are removed first so that a later state change cannot reach a fragment that is
        // gone. They are registered with the fragment itself as owner, not its view.
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointLiveData().getStateLiveData().removeObservers(this);
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).remove(this).commit();
    }

    private void initViewStatus() {
        if(mAppointBean!=null){
            mIsAdd = false;

            // Edit mode: the labels come from the bean, and the frequency label shows its flag
            // value as a plain number.
            binding.tv86222SetAppointOpenTime.setText(mAppointBean.getTime());
            binding.tv86222SetAppointWeek.setText(SmartHomeUtils.formatWeekdaysFromFlags(mAppointBean.getMode()));
            binding.tv86222SetAppointFeedFreq.setText(String.valueOf(mAppointBean.getFlag()));
        }else{
            mIsAdd = true;
            // New bean: its fields keep their defaults until the pickers set them, and the save
            // check blocks saving until all three labels have changed.
            mAppointBean = new Device86222AppointBean();
            //如果是添加定时就把删除按钮隐藏
            binding.tv86222SetAppointDelete.setVisibility(View.GONE);
            //0新增，非0更新
            mAppointBean.setId(0);
            mAppointBean.setWeek(1);
        }
    }

    private void initViewModel() {
        // Scoped to the host activity, so this fragment reads the same appointment list and
        // request state as the activity.
        mViewModel = new ViewModelProvider(activity).get(Activity86222ViewModel.class);
    }

    private void initPickView() {
        // 初始化自定义时间选择器
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            // Keeps the choice so the picker reopens on it.
            mSelectDate.setTime(date);
            String formattedTime = DateUtils.formatDate(date, "HH:mm");
            binding.tv86222SetAppointOpenTime.setText(formattedTime);
            mAppointBean.setHour(mSelectDate.get(Calendar.HOUR_OF_DAY));
            mAppointBean.setMinute(mSelectDate.get(Calendar.MINUTE));
            // Action takes the seconds field of the picked date, which this hour-and-minute picker
            // does not show.
            mAppointBean.setAction(mSelectDate.get(Calendar.SECOND));
            mAppointBean.setTime(formattedTime);
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2f).isAlphaGradient(true).build();

        // 初始化喂食频率选择器
        for (int i = 1; i <= 31; i++) {
            // Values 1 to 31 in order.
            mFeedFreqList.add(i);
        }
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            // options1 is the row index, so row 0 gives 1 and row 30 gives 31.
            int selectValue = mFeedFreqList.get(options1);
            binding.tv86222SetAppointFeedFreq.setText(String.valueOf(selectValue));
            mAppointBean.setFlag(selectValue);
        }).isAlphaGradient(true).build();
        mOpvFeedFreq.setPicker(mFeedFreqList);
    }

    /**
     * 是否所有设置都已经选择
     */
    private boolean isAllSelectSettings() {
        boolean isAllSelectSettings = true;
        // Any label still equal to the placeholder text counts as unset.
        String defaultValue = getString(R.string.settings_please_select);
        if (defaultValue.equals(binding.tv86222SetAppointOpenTime.getText().toString()) || defaultValue.equals(binding.tv86222SetAppointFeedFreq.getText().toString()) || defaultValue.equals(binding.tv86222SetAppointWeek.getText().toString())) {
            isAllSelectSettings = false;
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
        }
        return isAllSelectSettings;
    }

    private void formatWeeklRepetionArray(int[] weekRepetionArray) {
        // 将数组转换为整数
        int result = SmartHomeUtils.flagsToInt(weekRepetionArray);
        // The seven day flags are stored as one int in the bean's mode, and the label is rebuilt
        // from the same array.
        mAppointBean.setMode(result);

        // 格式化星期显示
        String weekDesc = SmartHomeUtils.getWeekdayNames(weekRepetionArray);
        binding.tv86222SetAppointWeek.setText(weekDesc);
    }

    private void initAddUpdateAppointListener() {
        // Handles the add/update request's state until backSelf removes the observer.
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    // mIsAdd, not the bean id, picks the message; both mark the same case.
                    String successMsg = getString(mIsAdd ? R.string.SETTINGS_1320_ADD_TIMING_SUCCESS : R.string.update_home_successfully);
                    getUiDelegate().showToastDialog(successMsg, ToastDialog.Type.FINISH);
                    // Closes at once after the success toast, whereas delete waits for its toast
                    // to be dismissed.
                    backSelf();
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    // The state holder is itself an Integer LiveData. Its value 0 means the
                    // appointment count is full, any other value a general failure, and null shows
                    // no message.
                    LiveData<Integer> errorLiveData = mViewModel.getAddUpdateAppointLiveData();
                    if (errorLiveData != null && errorLiveData.getValue() != null) {
                        String errorMsg;
                        if(errorLiveData.getValue() == 0){
                            errorMsg = getString(R.string.appointment_timing_num_is_full);
                        }else {
                            errorMsg = getString(R.string.operate_failed_try_again);
                        }
                        getUiDelegate().showToastDialog(errorMsg, ToastDialog.Type.ERROR);
                    }
                    break;
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
            }
        });
    }

    private void initDeleteAppointListener() {
        mViewModel.getDeleteAppointLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    // backSelf runs from the toast's dismiss callback, so the screen closes only
                    // after the toast goes.
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, dialog -> {
                        backSelf();
                    });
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
     * 显示时间段被限制弹窗
     */
    private void showTimingLimitDialog(int position) {
        // The dialog appears only when settings data is loaded and the list is not empty;
        // otherwise the conflict blocks saving without a message.
        if (mViewModel.getSettingsLiveData().getValue() != null) {
            List<Device86222AppointBean> deviceBean = mViewModel.getAppointsLiveData().getValue();
            if (!BaseFragment.isEmpty(deviceBean) ) {
                for (int i = 0; i < deviceBean.size(); i++) {
                    // position comes in as an appointment id and is turned into its one-based
                    // place in the list; for example, id 17 at index 2 shows 3. An id that is not
                    // found is shown as it is.
                    if (deviceBean.get(i).getId()==position) {
                        position = i + 1;
                    }
                }
                // Single-button dialog: the cancel text is empty, and confirming closes this
                // screen.
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setMessage(getString(R.string.timing_conflict_tips, String.valueOf(position)))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                backSelf();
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
     * 过滤时间段
     */
    public boolean filterTiming(Device86222AppointBean requesBean, boolean isAdd) {
        // Returns true on the first overlap with another stored appointment on a shared day, after
        // showing the limit dialog. With no stored appointments it returns false.
        boolean isConflict = false;

        List<Device86222AppointBean> deviceBean = mViewModel.getAppointsLiveData().getValue();
        if (!BaseFragment.isEmpty(deviceBean)) {
            int[] requesBytemWeekArray = SmartHomeUtils.weekFlagsFromInt(requesBean.getMode());

            // Mode 0 has no repeat day and is compared as if it ran every day, so it clashes with
            // any appointment whose time window overlaps.
            if (requesBean.getMode() == 0) {
                requesBytemWeekArray = new int[]{1, 1, 1, 1, 1, 1, 1};
            }

            for (Device86222AppointBean deviceBean1 : deviceBean) {
                // When updating, the appointment's own stored copy is skipped by id; when adding,
                // the new bean with id 0 is compared with all of them.
                if (isAdd || deviceBean1.getId() != requesBean.getId()) {
                    int[] appointBytemWeekArray = SmartHomeUtils.weekFlagsFromInt(deviceBean1.getMode());
                    if (deviceBean1.getMode() == 0) {
                        appointBytemWeekArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                    }

                    for (int i = 0; i < appointBytemWeekArray.length; i++) {
                        if (appointBytemWeekArray[i] == 1 && requesBytemWeekArray[i] == 1) {
                            // Run length uses integer division of flag * 25 by 60: flag 10 gives
                            // 250/60 = 4 minutes, and flag 2 gives 50/60 = 0, which is raised to
                            // 1.
                            int appointMinutes = (deviceBean1.getFlag()*25/60);
                            if(appointMinutes == 0){
                                appointMinutes = 1;
                            }
                            String appointStartTime = deviceBean1.getTime();

                            // Index 0 and index 1 of each result are compared below as the
                            // window's begin and end.
                            String[] deviceArray = BaseGatewayViewModel.getTimingBeginEndTime(appointStartTime, (float) appointMinutes);
                            // Each window uses the run length of its own appointment, computed the
                            // same way and raised to at least a minute.
                            int requestMinutes = Math.max(1, requesBean.getFlag() * 25 / 60);
                            String[] requestArray = BaseGatewayViewModel.getTimingBeginEndTime(requesBean.getTime(), (float) requestMinutes);

                            // A null window on either side counts as no conflict, and a true
                            // result from compareTimingTime is taken as an overlap.
                            if (deviceArray != null && requestArray != null && BaseGatewayViewModel.compareTimingTime(
                                    deviceArray[0], deviceArray[1], requestArray[0], requestArray[1])) {

                                isConflict = true;
                                showTimingLimitDialog(deviceBean1.getId());
                                // This break leaves the day loop; the check below then leaves the
                                // appointment loop, so only one dialog shows.
                                break;
                            }
                        }
                    }
                    if (isConflict) {
                        break;
                    }
                }
            }
        }
        return isConflict;
    }
}

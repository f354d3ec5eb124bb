/*
 * Edits one timing entry: an open time picked as HH:mm, a start length from 1 to 240 and a weekday
 * repeat pattern, each written into mData as it is chosen. With no entry passed in, a new bean
 * numbered "-1" is created and switched on, and the delete label is hidden. Saving checks that
 * every label has left the placeholder, asks the shared ViewModel whether the entry conflicts, and
 * otherwise submits it; on success it re-queries and removes itself. Deleting goes through the
 * same ViewModel and closes on a Success state. initData must run first so mData, the ViewModel
 * and the pickers exist before any click.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3911;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.a.a.d.a;
import c.a.a.f.e_2;
import c.a.a.h.b;
import c.a.a.h.c_2;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.AppointmentTimingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.common.util.WeekUtils;
import com.pritarel.smarthome.common.util.DateUtils;
import com.pritarel.smarthome.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.RepeatDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp3911.Activity3911WiFiViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3911WiFiTimingSettingFragment extends BaseFragment {

    /**
     * Argument key under which newFragment stores the entry and initData reads it back.
     */
    private static final String DEVICE_3911_TIMING_SETTING_ARG = "device_3911_timing_setting_arg";
    /**
     * Request code for the weekly repetition activity; onActivityResult acts only on results that
     * carry it.
     */
    private static final int DEVICE_3911_TIME_SETTINGS_REQUEST_CODE = 14609;

    @BindView(R.id.iv_3911_wifi_timing_setting_back)
    ImageView mIv3911WiFiTimingSettingBack;

    @BindView(R.id.tv_3911_wifi_timing_setting_save)
    TextView mTv3911WiFiTimingSettingSave;

    @BindView(R.id.tv_3911_wifi_time_settings_open_time)
    TextView mTv3911WiFiTimingSettingsOpenTime;

    @BindView(R.id.tv_3911_wifi_timing_settings_start_length)
    TextView mTv3911WiFiTimingSettingStartLength;

    @BindView(R.id.tv_3911_wifi_timing_settings_week)
    TextView mTv3911WiFiTimingSettingWeek;

    @BindView(R.id.tv_3911_wifi_time_settings_delete)
    TextView mTv3911WiFiTimingSettingDelete;

    /**
     * 传入的预约预约信息
     */
    private AppointmentTimingBean mData;
    /**
     * Holds the last chosen open time; onOpenTimeClick hands it to mTpvDailyAdd each time the open
     * time row is clicked.
     */
    private final Calendar mSelectDate = Calendar.getInstance();

    /**
     * Start length options 1 to 240, filled in initPickViewRelative; a picker index i maps to the
     * value i + 1.
     */
    private final List<Integer> mStartSecondsList = new ArrayList<>();
    private Activity3911WiFiViewModel mViewModel;

    private c_2 mTpvDailyAdd ;
    private b<Integer> mStartTimeLengthPickerView;


    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * 添加了删除触发的监听
     */
    private void addDeleteResultListener(){
        mViewModel.getDeleteSingleTimingLiveData().removeObservers(this);
        // Registered only after deleteTimingSettings was called; LiveData gives a new observer its
        // current value, so a state set before this point is still delivered.
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // Only Success reacts, with a toast and closing the fragment; any other state
                // leaves the screen open.
                if (LiveDataWithState.State.Success == state){
                    getUiDelegate().showToastDialog(getString(R.string.delete_room_successfully),ToastDialog.Type.FINISH);
                    backSelf();
                }
            }
        });
    }

    private void addModifyObserver(){
        // Clearing this fragment's observers first keeps repeated save taps from stacking
        // observers, each of which would re-query and remove the fragment again.
        mViewModel.getUpdateTimingSettingResult().removeObservers(this);
        mViewModel.getUpdateTimingSettingResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // Re-querying refreshes the shared ViewModel's data, which the list fragment
                // underneath observes, before this fragment closes.
                if (isSuccess){
                    mViewModel.querySterWifiEquipment();
                    backSelf();
                }
            }
        });
    }

    private void addTimingConflictListener(){
        // Earlier observers are cleared as in addModifyObserver, since every conflicting save
        // registers the listener again.
        mViewModel.getModifyTimingConflictLive().removeObservers(this);
        mViewModel.getModifyTimingConflictLive().observe(this, new Observer<AppointmentTimingBean>() {
            @Override
            public void onChanged(AppointmentTimingBean item) {
                // Without a cached query result there is no list to search, and no dialog is
                // shown.
                if (mViewModel.getQuerySettingLiveData().getValue() != null){
                    List<AppointmentTimingBean> list = mViewModel.getQuerySettingLiveData().getValue().getSterWifiList();
                    if (!isEmpty(list)){
                        String itemNumberStr = item.getNumber();
                        // Maps the conflicting entry's stored number to its 1-based position in
                        // the queried list: for numbers "3", "5", "8" and a conflict with "5", the
                        // dialog names "2"; with no match the stored number is shown unchanged.
                        for (int i = 0; i < list.size(); i++){
                            if (list.get(i).getNumber().equals(itemNumberStr)){
                                itemNumberStr = String.valueOf(i + 1);
                            }
                        }
                        showTimingLimitDialog(itemNumberStr);
                    }
                }
            }
        });
    }

    /**
     * 关闭自身
     */
    private void backSelf(){
        // Uses the parent manager because the list fragment added this one there; removing it
        // uncovers the list with the same animations.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * 当时间被选择的时候
     */
    private void onTimeSet(Date date, View view){
        // Kept in mSelectDate so onOpenTimeClick can pass this time to mTpvDailyAdd the next time
        // the row is clicked.
        mSelectDate.setTime(date);
        // Hours and minutes in 24-hour form, e.g. 7:05 pm becomes "19:05"; the same string is both
        // shown and stored as the open time.
        String timeValue = DateUtils.format(date,"HH:mm");
        mTv3911WiFiTimingSettingsOpenTime.setText(timeValue);
        mData.setOpenTime(timeValue);
    }

    /**
     * 重复选择弹框的点击
     */
    private void onRepeatOptionClick(Dialog dialog,View view){
        switch (view.getId()){
            case R.id.bt_select_repetion_cancel:     //点击了取消
                dialog.dismiss();
                break;
            case R.id.bt_select_repetion_customize:  //点击了自定义
                Bundle args = new Bundle();
                // The stored week value is parsed into an int array for the weekly activity to
                // start from; its answer arrives in onActivityResult.
                args.putIntArray("slectWeeks", WeekUtils.parseWeekArray(mData.getWeek()));
                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_3911_TIME_SETTINGS_REQUEST_CODE,args);
                break;
            case R.id.bt_select_repetion_every_day:  //为每天
                //将每周设置好值
                int[] week = {1,1,1,1,1,1,1};
                mTv3911WiFiTimingSettingWeek.setText(WeekUtils.getWeekText(week));
                mData.setWeek(String.valueOf(WeekUtils.binaryToDecimal(WeekUtils.weekArrayToBinary(week))));
                break;
            case R.id.bt_select_repetion_one:
                //将每周设置好值
                int[] none = {0,0,0,0,0,0,0};
                mTv3911WiFiTimingSettingWeek.setText(WeekUtils.getWeekText(none));
                mData.setWeek(String.valueOf(WeekUtils.binaryToDecimal(WeekUtils.weekArrayToBinary(none))));
                break;
        }
    }

    /**
     * 当点击保存的时候
     */
    private void onSaveClick(Object o) throws Exception {
        //判断有没有全部选完
        if (isAllSelectSettings()) {
            // "-1" is the number setViewsData gives a new bean, so it marks an add rather than an
            // edit.
            boolean isAdd = "-1".equals(mData.getNumber());

            //判断将要添加的数据将会不会冲突
            if (mViewModel.modifyTimingConflictFilter(mData,isAdd)){
                addTimingConflictListener();
                return;
            }
            //保存定时设置
            mViewModel.setSterWifiSubWiFiTiming(mData,isAdd);
            // Registered after the request for the same reason; a success closes the screen.
            addModifyObserver();
        }
    }

    /**
     * 点击删除按钮
     */
    private void onDeleteClick(Object o) throws Exception {
        // Only reachable for an existing entry, because setViewsData hides the delete label for
        // new ones.
        mViewModel.deleteTimingSettings(mData);
        //设置监听
        addDeleteResultListener();
    }


    /**
     * 点击关闭
     * @param view 传入的布局view
     */
    private void onCloseClick(View view){
        //关闭自己
        backSelf();
    }

    /**
     * 初始化选择器
     */
    private void initPickViewRelative(){
        //开启时长的选项
        for (int i = 1; i <= 240; i++) {
            mStartSecondsList.add(i);
        }
        // The selection callback writes the value at index options1 to both the label and mData's
        // start time, e.g. index 29 gives "30".
        mStartTimeLengthPickerView = new a(getActivity(), new e_2() {
            @Override
            public void a(int options1, int option2, int options3, View v) {
                mTv3911WiFiTimingSettingStartLength.setText(String.valueOf(mStartSecondsList.get(options1)));
                mData.setStartTime(String.valueOf(mStartSecondsList.get(options1)));
            }
        }).c(true).b();
        mStartTimeLengthPickerView.G(mStartSecondsList);

        mTpvDailyAdd =
                new c.a.a.d.b(getActivity(), this::onTimeSet)
                        .J(new boolean[]{false, false, false, true, true, false})
                        .t(2.0F)
                        .c(true)
                        .b();
    }

    /**
     * 初始化需要的ViewModel
     */
    private void initViewModel(){
        mViewModel = new ViewModelProvider(activity).get(Activity3911WiFiViewModel.class);
    }

    /**
     * 判断是否全部选完数据
     * @return true or false
     */
    private boolean isAllSelectSettings(){
        // Each label is compared with the settings_please_select text; a label still showing it
        // was never picked, and the first such label stops the save with a tip.
        String tip = getString(R.string.settings_please_select);
        if (tip.equals(mTv3911WiFiTimingSettingsOpenTime.getText().toString())){
            getUiDelegate().showTips(getString(R.string.please_complete_settings));
            return false;
        }
        if (tip.equals(mTv3911WiFiTimingSettingStartLength.getText().toString())){
            getUiDelegate().showTips(getString(R.string.please_complete_settings));
            return false;
        }
        if (tip.equals(mTv3911WiFiTimingSettingWeek.getText().toString())){
            getUiDelegate().showTips(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * 当打开时间被点击
     */
    private void onOpenTimeClick(Object o) throws Exception {
        mTpvDailyAdd.I(mSelectDate);
        mTpvDailyAdd.x();
    }

    /**
     * 开启时长
     */
    private void onStartLengthClick(Object o) throws Exception {
        showStartLengthDialog();
    }

    /**
     * 开启周几
     */
    private void onWeekClick(Object o) throws Exception {
        // RepeatDialog.Builder takes a BaseActivity, so the host activity is cast; option clicks
        // go to onRepeatOptionClick.
        new RepeatDialog.Builder((BaseActivity) getActivity())
                .setCancelable(true)
                .setOnViewClickListener(this::onRepeatOptionClick)
                .show();
    }

    public static Device3911WiFiTimingSettingFragment newFragment(AppointmentTimingBean data){
        Device3911WiFiTimingSettingFragment fragment = new Device3911WiFiTimingSettingFragment();
        Bundle bundle = new Bundle();
        // A null entry is stored as well; initData then reads back null and setViewsData takes the
        // new-entry path.
        bundle.putParcelable(DEVICE_3911_TIMING_SETTING_ARG,data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置传入的数据
     */
    private void setViewsData(){
        // Existing entries fill the three labels from the bean, with WeekUtils turning the stored
        // week value back into text.
        if (mData != null){
            mTv3911WiFiTimingSettingsOpenTime.setText(mData.getOpenTime());
            mTv3911WiFiTimingSettingStartLength.setText(String.valueOf(mData.getStartTime()));
            mTv3911WiFiTimingSettingWeek.setText(WeekUtils.formatWeek(mData.getWeek()));
        }else{
            // New entries start switched on with number "-1", which onSaveClick reads as an add;
            // delete is hidden because nothing exists yet to delete.
            mData = new AppointmentTimingBean();
            mTv3911WiFiTimingSettingDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
        }
    }

    /**
     * 显示开启时长的弹框
     */
    private void showStartLengthDialog(){
        if(mData != null){
            try{
                // Preselects the stored length when it parses to a value in 1 to 240, e.g. "30"
                // gives index 29; a non-numeric value or one outside the range skips the J call,
                // and the finally block still calls x().
                int timeLength = mStartSecondsList.indexOf(Integer.parseInt(String.valueOf(mData.getStartTime())));
                if(timeLength != -1){
                    mStartTimeLengthPickerView.J(timeLength);
                }
            }catch (NumberFormatException e){
            } finally {
                mStartTimeLengthPickerView.x();
            }
        }else{
            mStartTimeLengthPickerView.x();
        }
    }

    /**
     * 显示定时冲突的弹框
     */
    private void showTimingLimitDialog(String number){
        new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) getActivity())
                .setContent(getString(R.string.timing_conflict_tips,number))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Confirming refreshes the shared data and closes the editor; cancel only
                        // dismisses the dialog.
                        mViewModel.querySterWifiEquipment();
                        backSelf();
                    }
                })
                .show();
    }

    @Override
    public void initData(Bundle intentData) {
        // Arguments come from newFragment; without them mData stays null and the new-entry path
        // runs.
        if (getArguments() != null){
            mData = getArguments().getParcelable(DEVICE_3911_TIMING_SETTING_ARG);
        }
        // setViewsData runs last and may replace mData; the click handlers and picker callbacks
        // later read mData, mViewModel and the pickers set up here.
        initPickViewRelative();
        initViewModel();
        setViewsData();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with data under this request code is taken, whatever the result code; the
        // returned array is shown and stored like the dialog's fixed options.
        if(requestCode == DEVICE_3911_TIME_SETTINGS_REQUEST_CODE && data != null){
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            mTv3911WiFiTimingSettingWeek.setText(WeekUtils.getWeekText(weekRepetionArray));
            mData.setWeek(String.valueOf(WeekUtils.binaryToDecimal(WeekUtils.weekArrayToBinary(weekRepetionArray))));
        }
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Save, delete and the three setting rows go through rxClickById, while the back icon uses
        // a plain click listener that closes the screen.
        rxClickById(mTv3911WiFiTimingSettingSave).D5(this::onSaveClick);
        rxClickById(mTv3911WiFiTimingSettingDelete).D5(this::onDeleteClick);
        mIv3911WiFiTimingSettingBack.setOnClickListener(this::onCloseClick);
        rxClickById(R.id.rl_3911_wifi_timing_settings_open_time).D5(this::onOpenTimeClick);
        rxClickById(R.id.rl_3911_wifi_timing_settings_start_length).D5(this::onStartLengthClick);
        rxClickById(R.id.rl_3911_wifi_timing_settings_week).D5(this::onWeekClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3911_wifi_timing_setting;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

}

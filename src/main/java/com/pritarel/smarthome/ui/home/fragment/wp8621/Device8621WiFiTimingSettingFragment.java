/*
 * Edit form for one scheduled timer (open time, frequency 1–31, weekday repetition) on an 8621
 * Wi-Fi device, plus the add, modify and delete requests behind it. newFragment puts the timer
 * bean in the arguments; a null bean means add mode, and initViewStatus then makes a blank bean
 * with number "-1". The pickers, the repeat dialog and onActivityResult write the user's choices
 * into mData and the labels. On save, isAllSelectSettings and filterTiming must pass before
 * updateBleySub sends add or modify. Each successful request refreshes the view model's timer list
 * and removes the fragment.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8621;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.a.a.d.a;
import c.a.a.h.b;
import c.a.a.h.c_2;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device8621SettingsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.core.util.WeekUtils;
import com.pritarel.smarthome.core.util.RxSchedulers;
import com.pritarel.smarthome.core.util.DateUtils;
import com.pritarel.smarthome.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.RepeatDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.wp8621.Activity8621WiFiViewModel;

import io.reactivex.annotations.e_2;
import io.reactivex.e0;
import io.reactivex.z;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description 8621设备定时设置Fragment
 */
@SuppressLint("NonConstantResourceId")
public class Device8621WiFiTimingSettingFragment extends BaseFragment {

    /**
     * Bundle key shared by newFragment, which writes the bean, and initData, which reads it back.
     */
    private static final String DEVICE_8621_TIMING_SETTING_ARG = "device_8621_timing_setting_arg";

    /**
     * 星期重复设置Activity
     */
    private static final int DEVICE_8621_TIME_SETTINGS_REQUEST_CODE = 33587;

    @BindView(R.id.iv_8621_timing_back)
    ImageView mIv8621TimingBack;

    @BindView(R.id.tv_8621_timing_save)
    TextView mTv8621TimingSave;

    @BindView(R.id.rl_8621_timing_open_time)
    View mRl8621TimingOpenTime;

    @BindView(R.id.tv_8621_timing_open_time)
    TextView mTv8621TimingOpenTime;

    @BindView(R.id.rl_8621_timing_feed_freq)
    View mRl8621TimingFeedFreq;

    @BindView(R.id.tv_8621_timing_feed_freq)
    TextView mTv8621TimingFeedFreq;

    @BindView(R.id.rl_8621_timing_week)
    View mRl8621TimingWeek;

    @BindView(R.id.tv_8621_timing_week)
    TextView mTv8621TimingWeek;

    @BindView(R.id.tv_8621_timing_delete)
    TextView mTv8621TimingDelete;

    /**
     * Holds the last time chosen in onOpenTimePicked, or the creation time if none was chosen.
     * onOpenTimeClicked passes it to the time picker.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * Filled with 1..31 in initPickView, so option index 0 maps to frequency 1 and index 30 maps
     * to 31.
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();
    private b mOpvFeedFreq;
    private c_2 mTpvDailyAdd;

    private Activity8621WiFiViewModel mViewModel;
    /**
     * The timer being edited; every picker callback writes into it. A number of "-1" marks add
     * mode for onSaveClicked.
     */
    private Device8621SettingsBean.BleyBean mData;

    /**
     * Every exit path (back key, back icon, conflict confirm, successful request) closes the
     * fragment by removing it from the parent manager with the slide animations.
     */
    private void backSelf(){
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * Runs on the querySettings response inside addBleySub. A new timer gets the highest existing
     * number plus one. For numbers "0", "3", "1", the list sorts to 0, 1, 3 and the new number is
     * "4". With no timers it gets "0".
     */
    private e0 assignNumberAndAdd(Map<String, Object> addMap, DataResponse dataResponse) {
        if (dataResponse.getRetCode() == 0) {
            Device8621SettingsBean timerBean = (Device8621SettingsBean) dataResponse.getResult();
            List<Device8621SettingsBean.BleyBean> bleyList = timerBean.getBleyList();
            String number = "0";
            if (!isEmpty(bleyList)) {
                // Sorting compares parsed ints, not strings, so "10" sorts after "9".
                Collections.sort(bleyList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                int maxNumber = Integer.parseInt(bleyList.get(bleyList.size() - 1).getNumber());
                number = String.valueOf(maxNumber + 1);
            }
            addMap.put("number", number);
            return mViewModel.getNetworkService().saveTiming(addMap);
        } else {
            // When the query fails, saveTiming is skipped and a DataResponse with retCode -1 is
            // returned, which onSuccess's retCode check does not treat as success.
            DataResponse response = new DataResponse();
            response.setRetCode(-1);
            return z.l3(response);
        }
    }

    private void onOpenTimePicked(Date date, View v) { //选中事件回调
        mSelectDate.setTime(date);
        // Stored as a "HH:mm" string. filterTiming later passes this string to
        // getTimingBeginEndTime.
        String openTime = DateUtils.formatDate(date, "HH:mm");
        mTv8621TimingOpenTime.setText(openTime);
        mData.setOpenTime(openTime);
    }

    /**
     * Each choice updates both the label text and the week value stored on mData, so the display
     * and the saved value stay in step.
     */
    private void onRepeatDialogItemClick(Dialog dialog, View v) {
        switch (v.getId()) {
            case R.id.bt_select_repetion_one: {
                // All-zero "once" week. filterTiming treats a week whose value is 0 like every day
                // when checking conflicts.
                int[] once = new int[]{0, 0, 0, 0, 0, 0, 0};
                mTv8621TimingWeek.setText(WeekUtils.arrayToText(once));
                mData.setWeek(String.valueOf(WeekUtils.bitsToValue(WeekUtils.arrayToBits(once))));
                break;
            }
            case R.id.bt_select_repetion_every_day: {
                int[] everyday = new int[]{1, 1, 1, 1, 1, 1, 1};
                mTv8621TimingWeek.setText(WeekUtils.arrayToText(everyday));
                mData.setWeek(String.valueOf(WeekUtils.bitsToValue(WeekUtils.arrayToBits(everyday))));
                break;
            }
            case R.id.bt_select_repetion_customize: {  //定时设置重复周期
                Bundle bundle = new Bundle();
                // Passes the current week as an array so the weekly screen opens with it; the
                // result comes back through onActivityResult.
                bundle.putIntArray("slectWeeks",
                        WeekUtils.weekToArray(mData.getWeek()));
                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8621_TIME_SETTINGS_REQUEST_CODE, bundle);
                break;
            }
            case R.id.bt_select_repetion_cancel: {
                dialog.dismiss();
                break;
            }
        }
    }

    private void initPickView() {
        //初始化时间选择器
        c.a.a.d.b builder = new c.a.a.d.b(getActivity(), (date, v) -> {//选中事件回调
            onOpenTimePicked(date, v);
        })
                .J(new boolean[]{false, false, false, true, true, false})//分别对应年月日时分秒
                .t(2f)
                .c(true); //文字是否居中
        mTpvDailyAdd = builder.b();

        // Frequency options run 1 to 31; the options callback maps the picked index back through
        // this list.
        for (int i = 1; i <= 31; i++) {
            mFeedFreqList.add(i);
        }

        a optionsPickerBuilder = new a(getActivity(), (options1, options2, options3, v) -> {
            // options1 is the index into mFeedFreqList, so picking the first row gives frequency
            // 1.
            int feedFreq = mFeedFreqList.get(options1);
            mTv8621TimingFeedFreq.setText(String.valueOf(feedFreq));
            mData.setFrequency(feedFreq);
        });
        optionsPickerBuilder.c(true);
        mOpvFeedFreq = optionsPickerBuilder.b();
        mOpvFeedFreq.G(mFeedFreqList);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity)
                .get(Activity8621WiFiViewModel.class);
    }

    /**
     * Edit mode fills the labels from the existing bean. If any line throws NumberFormatException,
     * the later lines are skipped and those labels keep their layout text.
     */
    private void initViewStatus() {
        if (mData != null) {
            try {
                mTv8621TimingOpenTime.setText(mData.getOpenTime());
                mTv8621TimingWeek.setText(WeekUtils.weekToText(mData.getWeek()));
                mTv8621TimingFeedFreq.setText(String.valueOf(mData.getFrequency()));
            } catch (NumberFormatException ignored) {
            }
        } else {
            mData = new Device8621SettingsBean.BleyBean();
            // Add mode hides delete because the new timer has no server number yet.
            mTv8621TimingDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            // "-1" is the add-mode marker that onSaveClicked tests.
            mData.setNumber("-1");
        }
    }

    /**
     * A label still equal to the placeholder string means that field was never chosen; save then
     * stops with a toast.
     */
    private boolean isAllSelectSettings() {
        String defaultText = getString(R.string.settings_please_select);
        if (defaultText.equals(mTv8621TimingOpenTime.getText().toString())
                || defaultText.equals(mTv8621TimingFeedFreq.getText().toString())
                || defaultText.equals(mTv8621TimingWeek.getText().toString())) {
            getUiDelegate().toast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8621_wifi_timing_settings;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle arguments) {
        // With no arguments, mData stays null and initViewStatus switches to add mode.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(DEVICE_8621_TIMING_SETTING_ARG);
        }
        // Pickers are built before initViewStatus. Their callbacks only write mData once the user
        // picks, by which time initViewStatus has set it.
        initPickView();
        initViewModel();
        initViewStatus();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }



    /**
     * data may be null; the fragment then opens in add mode.
     */
    public static Device8621WiFiTimingSettingFragment newFragment(Device8621SettingsBean.BleyBean data) {
        Device8621WiFiTimingSettingFragment fragment = new Device8621WiFiTimingSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_8621_TIMING_SETTING_ARG, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // The back icon uses a plain click listener; the other five controls go through
        // rxClickById.
        mIv8621TimingBack.setOnClickListener(this::onBackClicked);
        rxClickById(mTv8621TimingSave).D5(this::onSaveClicked);
        rxClickById(mTv8621TimingDelete).D5(this::onDeleteClicked);
        rxClickById(mRl8621TimingOpenTime).D5(this::onOpenTimeClicked);
        rxClickById(mRl8621TimingFeedFreq).D5(this::onFeedFreqClicked);
        rxClickById(mRl8621TimingWeek).D5(this::onWeekClicked);
    }

    private void onBackClicked(View v) {
        backSelf();
    }

    /**
     * Save order: all fields chosen, then no conflict with another timer, then add or modify. A
     * conflict stops the save and shows the conflict dialog from inside filterTiming.
     */
    private void onSaveClicked(Object o) throws Exception {
        if (isAllSelectSettings()) {
            boolean isAddTimer = "-1".equals(mData.getNumber());
            if (!filterTiming(mData, isAddTimer)) {
                updateBleySub(mData, isAddTimer);
            }
        }
    }

    private void onDeleteClicked(Object o) throws Exception {
        // Only reachable in edit mode, since add mode hides the delete button; sends the bean's
        // existing number.
        deleteTimeBley(mData.getNumber());
    }


    private void onOpenTimeClicked(Object o) throws Exception {
        mTpvDailyAdd.I(mSelectDate);
        mTpvDailyAdd.x();
    }


    private void onFeedFreqClicked(Object o) throws Exception {
        mOpvFeedFreq.x();
    }


    private void onWeekClicked(Object o) throws Exception {
        new RepeatDialog.Builder((BaseActivity) getActivity())
                .setCancelable(true)
                .setOnItemClickListener((dialog, v) -> {
                    onRepeatDialogItemClick(dialog, v);
                })
                .show();
    }

    /** 显示定时冲突提示dialog */
    private void showTimingLimitDialog(String number) {
        if (mViewModel.getSettingsLiveData().getValue() != null) {
            List<Device8621SettingsBean.BleyBean> bleyList = mViewModel.getSettingsLiveData().getValue().getBleyList();
            if (!isEmpty(bleyList)) {
                for (int i = 0; i < bleyList.size(); i++) {
                    if (bleyList.get(i).getNumber().equals(number)) {
                        number = String.valueOf(i + 1);
                    }
                }
                new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) getActivity())
                        .setContent(getString(R.string.timing_conflict_tips,  number))
                        .setConfirmText(getString(R.string.permission_disagree_confirm)) //确定
                        .setCancelText("")//取消
                        .setOnDialogClickListener(new ConfirmDialog.ConfirmDialogListener() {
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
        }
    }

    /** 添加定时 */
    public void addBleySub(Device8621SettingsBean.BleyBean data) {
        // Add request carries type "0"; modifyBleySub sends type "1" plus the timer number. Here
        // the number is computed from a fresh querySettings response in assignNumberAndAdd.
        Map<String, Object> addMap = new HashMap<>(7);
        addMap.put("id", mViewModel.getDeviceId());
        addMap.put("type", "0");
        addMap.put("isOpen", data.getIsOpen());
        addMap.put("frequency", data.getFrequency());
        addMap.put("openTime", data.getOpenTime());
        addMap.put("week", data.getWeek());
        mViewModel.getNetworkService()
                .querySettings(mViewModel.getDeviceId())
                .k2(dataResponse ->
                        assignNumberAndAdd(addMap, dataResponse))
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastWithDismiss(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // Refreshes the shared timer list so the previous
                                            // screen and later conflict checks see the new timer.
                                            mViewModel.queryBleyEquipment();
                                            backSelf();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(@e_2 Throwable throwable) {
                        super.onError(throwable);
                        getUiDelegate().showToast(getString(R.string.SETTINGS_1320_ADD_TIMING_FAIL), ToastDialog.Type.ERROR);
                    }
                });
    }

    /** 删除定时 */
    public void deleteTimeBley(String number) {
        // Bound to the DESTROY event. On success the list is refreshed and the fragment closes
        // once the toast is dismissed.
        mViewModel.getNetworkService()
                .deleteTiming(mViewModel.getDeviceId(), number)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastWithDismiss(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            mViewModel.queryBleyEquipment();
                                            backSelf();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(@e_2 Throwable throwable) {
                        super.onError(throwable);
                        getUiDelegate().showToast(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL), ToastDialog.Type.ERROR);
                    }
                });
    }

    /** 定时之间互斥过滤 */
    public boolean filterTiming(Device8621SettingsBean.BleyBean data, boolean isAddTimer) {
        Device8621SettingsBean settingsBean = mViewModel.getSettingsLiveData().getValue();
        if (settingsBean != null && settingsBean.getBleyList() != null) {
            // Iterates a copy of the cached list rather than the LiveData's own list.
            List<Device8621SettingsBean.BleyBean> bleyBeans = new ArrayList<>(settingsBean.getBleyList());
            // 转回int[]比较
            int[] slect = WeekUtils.weekToArray(data.getWeek());
            if (BaseGatewayViewModel.arrayToWeek(slect) == 0) {
                slect = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (Device8621SettingsBean.BleyBean ley : bleyBeans) {
                // 修改时过滤另外判断
                if (!isAddTimer && ley.getNumber().equals(data.getNumber())) {
                    continue;
                }
                //基于星期的过滤
                int[] array = WeekUtils.weekToArray(ley.getWeek());
                if (BaseGatewayViewModel.arrayToWeek(array) == 0) {
                    array = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                for (int i = 0; i < array.length; i++) {
                    if (array[i] == 1 && slect[i] == 1) {
                        // 再和每个槽的喂食时间进行比较
                        //计算最大喂食时间
                        String[] str;
                        // Window length is frequency * 25 / 60 in integer math. Frequency 2 gives
                        // 50 / 60 = 0, raised to 1 on the next line; frequency 31 gives 775 / 60 =
                        // 12.
                        int supplyTime  = ley.getFrequency() * 25 / 60;
                        if (supplyTime == 0) supplyTime++; // 按分钟的算最小喂食时间1分钟
                        str = BaseGatewayViewModel.getTimingBeginEndTime(ley.getOpenTime(), (supplyTime));

                        // The edited timer's window uses its own frequency, with the same
                        // one-minute floor.
                        int slectSupplyTime = data.getFrequency() * 25 / 60;
                        if (slectSupplyTime == 0) slectSupplyTime++;
                        String[] slectStr = BaseGatewayViewModel.getTimingBeginEndTime(data.getOpenTime(), slectSupplyTime);

                        // A null begin/end pair from either side counts as no clash for that day.
                        if (str!=null&&slectStr!=null && BaseGatewayViewModel.compareTimingTime(str[0], str[1], slectStr[0], slectStr[1])){
                            showTimingLimitDialog(ley.getNumber());
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** 更新定时 */
    public void updateBleySub(Device8621SettingsBean.BleyBean data, boolean isAddTimer) {
        // isAddTimer comes from the "-1" number marker tested in onSaveClicked.
        if (isAddTimer) {
            addBleySub(data);
        } else {
            modifyBleySub(data);
        }
    }

    /** 修改定时数据 */
    public void modifyBleySub(Device8621SettingsBean.BleyBean data) {
        // Modify reuses saveTiming with type "1" and the existing number, so no number query is
        // needed as in add.
        Map<String, Object> modifyMap = new HashMap<>(7);
        modifyMap.put("id", mViewModel.getDeviceId());
        modifyMap.put("type", "1");
        modifyMap.put("isOpen", data.getIsOpen());
        modifyMap.put("frequency", data.getFrequency());
        modifyMap.put("openTime", data.getOpenTime());
        modifyMap.put("week", data.getWeek());
        modifyMap.put("number", data.getNumber());

        mViewModel.getNetworkService()
                .saveTiming(modifyMap)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastWithDismiss(getString(R.string.update_device_success),
                                    ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // Same refresh-and-close sequence as add and delete,
                                            // run once the success toast is dismissed.
                                            mViewModel.queryBleyEquipment();
                                            backSelf();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(@e_2 Throwable throwable) {
                        super.onError(throwable);
                        getUiDelegate().showToast(getString(R.string.update_failed), ToastDialog.Type.ERROR);
                    }
                });
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case DEVICE_8621_TIME_SETTINGS_REQUEST_CODE: {
                // data is null when the weekly screen returns without a result; the week stays
                // unchanged.
                if (data != null) {
                    int[] result = data.getIntArrayExtra("weekRepetionArray");
                    mTv8621TimingWeek.setText(WeekUtils.arrayToText(result));
                    // Stored the same way as the once and every-day choices in
                    // onRepeatDialogItemClick, so filterTiming can read it back with weekToArray.
                    mData.setWeek(String.valueOf(WeekUtils.bitsToValue(WeekUtils.arrayToBits(result))));
                }
                break;
            }
        }
    }

}

/*
 * Edits one water valve timing entry for a WiFi 8601 device, made of an open time, a close time
 * and a set of repeat weekdays, or creates a new entry when no data is passed in. mData is the
 * working copy: the pickers, the repeat dialog and the custom repeat activity write into it and
 * into the labels. The close time is kept only in mCloseStartTime and is turned into a duration in
 * minutes stored as startTime. Save first checks all three labels, then checks the entry for
 * overlapping days and times against the timings cached in the activity-scoped view model, and
 * only then sends an add or an update request. Delete goes through the view model and waits on its
 * state live data, and every success path re-queries the valve list and removes the fragment.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8601.wifi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.a.a.d.b;
import c.a.a.h.c_2;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query8601WiFiSettingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.RepeatDialog;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp8601.wifi.Activity8601WiFiViewModel;
import com.pritarel.smarthome.viewmodel.wp8613.Activity8613ViewModel;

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
 * 8601wifi 阀门定时设置
 */
@SuppressLint("NonConstantResourceId")
public class Device8601WiFiTimingSettingFragment extends BaseFragment {

    /**
     * Bundle key under which newFragment stores the entry and initData reads it back.
     */
    private static final String DEVICE_8601_TIMING_SETTING_ARG = "device_8601_timing_setting_arg";

    /**
     * Request code that ties the custom weekly repetition activity's result to onActivityResult.
     */
    private static final int DEVICE_8601_TIME_SETTINGS_REQUEST_CODE = 0x8354;

    @BindView(R.id.iv_8601_wifi_timing_setting_back)
    ImageView mIv8601WiFiTimingSettingBack;
    @BindView(R.id.tv_8601_wifi_timing_setting_save)
    TextView mTv8601WiFiTimingSettingSave;

    @BindView(R.id.tv_8601_wifi_time_settings_open_time)
    TextView mTv8601TimingOpenTime;
    /**
     * Despite its id, this label shows the close time, with a next-day prefix when the close time
     * does not come after the open time.
     */
    @BindView(R.id.tv_8601_wifi_timing_settings_start_length)
    TextView mTv8601TimingCloseTime;
    @BindView(R.id.tv_8601_wifi_timing_settings_week)
    TextView mTv8601WiFiTimingSettingWeek;
    @BindView(R.id.tv_8601_wifi_time_settings_delete)
    TextView mTv8601WiFiTimingSettingDelete;

    /**
     * Obtained for the hosting activity in initViewModel, so its cached query result and its
     * delete state are shared with the activity rather than owned by this fragment.
     */
    private Activity8601WiFiViewModel mViewModel;

    /**
     * Last picked open and close times; the click handlers pass them to their pickers on every
     * tap.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    private c_2 mTpvDailyAdd;//开始时间
    private c_2 mTpvClosingDate;//结束时间


    /**
     * Working copy of the entry being edited; setViewsData replaces a null one with a blank entry
     * numbered "-1", and that number later selects the add path.
     */
    private Query8601WiFiSettingBean.WaterValve mData;

    /**
     * Passing null data gives add mode, because setViewsData then creates the entry and hides the
     * delete button.
     */
    public static Device8601WiFiTimingSettingFragment newFragment(Query8601WiFiSettingBean.WaterValve data) {
        Device8601WiFiTimingSettingFragment fragment = new Device8601WiFiTimingSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_8601_TIMING_SETTING_ARG, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取参数
        if (getArguments() != null) {
            // If newFragment was given null, this reads null as well and setViewsData switches to
            // add mode.
            mData = getArguments().getParcelable(DEVICE_8601_TIMING_SETTING_ARG);
        }
        // 初始化时间选择控件
        initPickView();
        // setViewsData runs last because it needs mData from the arguments; the pickers and the
        // view model are set up before it.
        initViewModel();
        //View设置数据
        setViewsData();
    }


    @Override
    public void initView() {

    }

    /**
     * Each row handler only opens an editor; the values reach mData later through the picker
     * callbacks, the repeat dialog or onActivityResult.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //保存
        rxClickById(mTv8601WiFiTimingSettingSave).D5(this::onSaveClicked);
        //删除
        rxClickById(mTv8601WiFiTimingSettingDelete).D5(this::onDeleteClicked);
        //返回
        mIv8601WiFiTimingSettingBack.setOnClickListener(this::onBackClicked);
        //打开时间
        rxClickById(R.id.rl_8601_wifi_timing_settings_open_time).D5(this::onOpenTimeClicked);
        //关闭时间
        rxClickById(R.id.rl_8601_wifi_timing_settings_start_length).D5(this::onCloseTimeClicked);
        //重复星期
        rxClickById(R.id.rl_8601_wifi_timing_settings_week).D5(this::onWeekClicked);
    }

    /**
     * The back key and the back icon both end in backSelf.
     */
    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8601_wifi_timing_setting;
    }

    /**
     * Save stops while any label is still unset; otherwise modifyReverseToServer checks for
     * conflicts and chooses add or update.
     */
    private void onSaveClicked(Object o) throws Exception {
        if (!isAllSelectSettings()) {
            return;
        }
        modifyReverseToServer();
    }

    /**
     * The delete request is sent first, and then addDeleteResultListener attaches an observer to
     * the view model's state live data, which routes a Success state to onDeleteResult.
     */
    private void onDeleteClicked(Object o) throws Exception {
        mViewModel.deleteTimeWaterValve(mData.getNumber());
        //删除结果监听器
        addDeleteResultListener();
    }

    private void onBackClicked(View v) {
        backSelf();
    }

    /**
     * The picked value comes back through onOpenTimePicked, the callback given to mTpvDailyAdd in
     * initPickView.
     */
    private void onOpenTimeClicked(Object o) throws Exception {
        mTpvDailyAdd.I(mSelectDate);
        mTpvDailyAdd.x();
    }

    private void onCloseTimeClicked(Object o) throws Exception {
        mTpvClosingDate.I(mSelectClosingDate);
        mTpvClosingDate.x();
    }

    /**
     * Each button of the repeat dialog is handled in onRepetitionOptionClick.
     */
    private void onWeekClicked(Object o) throws Exception {
        new RepeatDialog.Builder((BaseActivity) getActivity())
                .setCancelable(true)
                .setOnItemClickListener(this::onRepetitionOptionClick)
                .show();
    }

    /**
     * 初始化时间选择控件
     */
    private void initPickView() {

        // Both pickers are built by the same chain and differ only in their callback, so a change
        // to one chain usually belongs in both.
        mTpvDailyAdd = new b(getActivity(), (date, v) -> onOpenTimePicked(date, v))
                .J(new boolean[]{false, false, false, true, true, false})
                .t(2f)
                .c(true)
                .b();
        mTpvClosingDate = new b(getActivity(), (date, v) -> onCloseTimePicked(date, v))
                .J(new boolean[]{false, false, false, true, true, false})
                .t(2f)
                .c(true)
                .b();
    }

    private void initViewModel() {
        // Scoped to activity, so this is the same instance that any other owner asking with this
        // activity receives.
        mViewModel = new ViewModelProvider(activity).get(Activity8601WiFiViewModel.class);
    }

    private boolean isAllSelectSettings() {
        // A label that still shows the settings_please_select text counts as unset; a toast then
        // asks for all three settings, and false stops the save.
        String defValue = getString(R.string.settings_please_select);
        if (defValue.equals(mTv8601TimingOpenTime.getText().toString())
                || defValue.equals(mTv8601TimingCloseTime.getText().toString())
                || defValue.equals(mTv8601WiFiTimingSettingWeek.getText().toString())) {
            getUiDelegate().showToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * 重复选项点击事件
     */
    private void onRepetitionOptionClick(Dialog dialog, View v) {
        // The one-time and every-day cases write the label and mData.week from the same array,
        // which keeps them in step; only cancel dismisses the dialog.
        switch (v.getId()) {
            case R.id.bt_select_repetion_customize: {
                Bundle bundle = new Bundle();
                // The current week string goes out as an array under "slectWeeks" and comes back
                // under "weekRepetionArray" in onActivityResult; both keys must match the
                // repetition activity exactly.
                bundle.putIntArray("slectWeeks", WeekUtils.weekToArray(mData.getWeek()));
                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8601_TIME_SETTINGS_REQUEST_CODE, bundle);
                break;
            }
            case R.id.bt_select_repetion_one: {
                // All zeros means a one-time entry; the conflict check later treats such an entry
                // as covering every day.
                int[] weeks = new int[]{0, 0, 0, 0, 0, 0, 0};
                mTv8601WiFiTimingSettingWeek.setText(WeekUtils.arrayToWeekText(weeks));
                mData.setWeek(String.valueOf(WeekUtils.toWeekValue(WeekUtils.encodeWeeks(weeks))));
                break;
            }
            case R.id.bt_select_repetion_every_day: {
                int[] weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                mTv8601WiFiTimingSettingWeek.setText(WeekUtils.arrayToWeekText(weeks));
                mData.setWeek(String.valueOf(WeekUtils.toWeekValue(WeekUtils.encodeWeeks(weeks))));
                break;
            }
            case R.id.bt_select_repetion_cancel: {
                dialog.dismiss();
                break;
            }
        }
    }

    //设置结束时间显示
    private void setCloseTimeViews(String modelOpenTime, String modelCloseTime) {
        // Without a close time there is nothing to show, and the label keeps its previous text.
        if (TextUtils.isEmpty(modelCloseTime)) {
            return;
        }
        // 11:13 06:55 -> 结束时间不大于开始时间(space <= 0),应该显示第二天的时间
        long space = 0;
        // With no open time the close time is shown as it is; otherwise a difference of zero or
        // less, for example both set to 08:00, marks it as falling on the next day through the
        // next_day_placeholder format.
        if (!TextUtils.isEmpty(modelOpenTime)) {
            space = DateUtils.difference(modelCloseTime, modelOpenTime, "HH:mm");
            if (space <= 0) {
                modelCloseTime = getString(R.string.next_day_placeholder, modelCloseTime);
            }
        }
        mTv8601TimingCloseTime.setText(modelCloseTime);

    }

    //开始时间选择完成的回调
    private void onOpenTimePicked(Date date, View v) {
        // Picking an open time writes mData.openTime at once, then reformats the close label and
        // recomputes startTime, since both depend on the open time.
        mSelectDate.setTime(date);
        mOpenStartTime = DateUtils.format(date, "HH:mm");
        mTv8601TimingOpenTime.setText(mOpenStartTime);
        mData.setOpenTime(mOpenStartTime);

        // 设置结束时间显示
        setCloseTimeViews(mOpenStartTime, mCloseStartTime);
        //计算开始时长
        setModelStartLen();
    }

    //结束时间选择完成的回调
    private void onCloseTimePicked(Date date, View v) {
        // Unlike the open time, the close time is never written to mData; it only reaches
        // startTime through setModelStartLen.
        mSelectClosingDate.setTime(date);
        mCloseStartTime = DateUtils.format(date, "HH:mm");
        setCloseTimeViews(mOpenStartTime, mCloseStartTime);
        //计算开始时长
        setModelStartLen();
    }


    //开始时间
    private String mOpenStartTime;
    //结束时间
    private String mCloseStartTime;

    /**
     * 添加到服务器
     *
     * @param data data
     */
    @SuppressLint("CheckResult")
    private void addTimingToServer(Query8601WiFiSettingBean.WaterValve data) {
        // Add path: a fresh device setting query supplies the existing numbers,
        // buildAddTimingRequest derives the next number and sends the update, and the observer
        // below handles the result.
        String tipMessage = getString(R.string.moving_room_device);
        mViewModel.getNetworkService().queryDeviceSetting(mViewModel.getDeviceId())
                .k2(dataResponse -> buildAddTimingRequest(data, dataResponse))
                .r0(RxSchedulers.ioToMain())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b((new ResponseObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, tipMessage) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // A non-zero retCode, including the -1 built by buildAddTimingRequest, is
                        // ignored here and the fragment stays open.
                        if (response.getRetCode() == 0) {
                            // The shared valve list is re-queried first, and the fragment is
                            // removed once the toast dialog finishes.
                            mViewModel.queryWaterValveEquipment();
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, this::finishAfterToast);
                        }
                    }

                    private void finishAfterToast(DialogInterface dialog) {
                        backSelf();
                    }
                }));
    }

    /**
     * The new number is one past the largest existing number compared as integers: "2", "10" and
     * "3" sort to 2, 3, 10 and give "11", where a text sort would end on "3"; an empty list gives
     * "1".
     */
    private e0 buildAddTimingRequest(Query8601WiFiSettingBean.WaterValve data, DataResponse<Query8601WiFiSettingBean> dataResponse) throws Exception {
        if (dataResponse.getRetCode() == 0) {
            List<Query8601WiFiSettingBean.WaterValve> waterValveList = dataResponse.getResult().getWaterValveList();
            String newTimingNumber = "0";
            if (!isEmpty(waterValveList)) {
                Collections.sort(waterValveList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                newTimingNumber = waterValveList.get(waterValveList.size() - 1).getNumber();
            }
            newTimingNumber = String.valueOf(Integer.parseInt(newTimingNumber) + 1);
            return mViewModel.getNetworkService().updateTiming(getUploadServerTimingMap(data, newTimingNumber, true));
        }
        // When the query fails, a response with retCode -1 is handed to z.l3 instead of an update
        // request, so nothing is added and the zero check in onSuccess does not pass.
        DataResponse<JSONObject> errorResponse = new DataResponse<>();
        errorResponse.setRetCode(-1);
        return z.l3(errorResponse);

    }

    @SuppressLint("CheckResult")
    private void modifyReverseToServer() {
        // 新增
        boolean isAdd = "-1".equals(mData.getNumber());

        // 判断时间是否有冲突
        if (modifyTimingConflictFilter(mData, isAdd)) {
            return;
        }

        if (isAdd) {
            addTimingToServer(mData);
        } else {
            modifyTimingToServer(mData);
        }
    }

    /**
     * 上传到服务器
     *
     * @param data data
     */
    @SuppressLint("CheckResult")
    private void modifyTimingToServer(Query8601WiFiSettingBean.WaterValve data) {
        String tipMessage = getString(R.string.moving_room_device);
        // Modify path: the entry keeps its own number and goes out with type "1"; as on the add
        // path, success re-queries the view model and removes the fragment after the toast.
        mViewModel.getNetworkService()
                .updateTiming(getUploadServerTimingMap(data, data.getNumber(), false))
                .r0(RxSchedulers.ioToMain())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b((new ResponseObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, tipMessage) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            mViewModel.queryWaterValveEquipment();
                            getUiDelegate().showToastDialog(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH, this::finishAfterToast);
                        }
                    }

                    private void finishAfterToast(DialogInterface dialog) {
                        backSelf();
                    }
                }));
    }

    /**
     * 生成上传定时所需要的Map
     *
     * @param timingBean timingBean
     * @param pos        定时序号
     * @param isAdd      是否新增
     * @return 生成上传定时所需要的Map
     */
    private Map<String, Object> getUploadServerTimingMap(
            Query8601WiFiSettingBean.WaterValve timingBean, String pos, boolean isAdd) {
        // Sized for the seven keys below. startTime holds the open duration in minutes set by
        // setModelStartLen, not a clock time, so the server receives the open time and a duration
        // but never the close time.
        Map<String, Object> uploadServerTimingMap = new HashMap<>(7);
        //设备id
        uploadServerTimingMap.put("id", mViewModel.getDeviceId());
        //0：新增,1:修改
        uploadServerTimingMap.put("type", isAdd ? "0" : "1");
        //开关
        uploadServerTimingMap.put("isOpen", timingBean.getIsOpen());
        //开始时间，计算开阀关阀间隔
        uploadServerTimingMap.put("startTime", timingBean.getStartTime());
        //开阀开始时间
        uploadServerTimingMap.put("openTime", timingBean.getOpenTime());
        //重复星期
        uploadServerTimingMap.put("week", timingBean.getWeek());
        //当前序列号
        uploadServerTimingMap.put("number", pos);
        return uploadServerTimingMap;
    }

    /**
     * 设置数据
     */
    private void setViewsData() {
        // Edit mode fills the labels from the entry and rebuilds the close time as the open time
        // plus startTime minutes; for example 06:00 plus 30 gives 06:30.
        if (mData != null) {
            try {
                mTv8601TimingOpenTime.setText(mData.getOpenTime());
                mTv8601WiFiTimingSettingWeek.setText(WeekUtils.weekToText(mData.getWeek()));

                //结束时间显示
                mOpenStartTime = mData.getOpenTime();
                // If startTime is not a number, the catch leaves the open time and week shown and
                // mOpenStartTime set while mCloseStartTime stays null, so the close label keeps
                // its layout text until a close time is picked.
                int startTimeMinute = Integer.parseInt(mData.getStartTime());
                mCloseStartTime = DateUtils.addMinutes(mOpenStartTime, startTimeMinute);
                //设置结束时间显示
                setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            } catch (NumberFormatException e) {
                // 时长无法解析时不显示结束时间
            }
        } else {
            // Add mode: a blank entry with isOpen "1" and number "-1", and no delete button,
            // because nothing exists on the server to delete.
            mData = new Query8601WiFiSettingBean.WaterValve();
            mTv8601WiFiTimingSettingDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
        }

    }

    /**
     * 计算开始长度
     */
    private void setModelStartLen() {
        // Both times are needed; until both are picked, startTime keeps its previous value.
        if (TextUtils.isEmpty(mOpenStartTime) || TextUtils.isEmpty(mCloseStartTime) || mData == null) {
            return;
        }
        //计算开始时长(保存到模型数据)
        long spaceSeconds = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenStartTime, mCloseStartTime);
        mData.setStartTime(String.valueOf(spaceSeconds / 60));
    }

        /**
         * 判断星期是否冲突.
         * 克隆相同的列表，判断重复周冲突的定时时，判断开阀到结束时间是否相交
         *
         * @return 是否冲突
         */
        public boolean modifyTimingConflictFilter (Query8601WiFiSettingBean.WaterValve
        timingBean, boolean isAdd){
            // Checks against the list cached in the shared view model rather than a fresh query;
            // with no cached data, nothing counts as a conflict.
            Query8601WiFiSettingBean value = mViewModel.getQuerySettingLiveData().getValue();
            if (value == null || value.getWaterValveList() == null) {
                return false;
            }
            ArrayList<Query8601WiFiSettingBean.WaterValve> cloneTimingBeans = new ArrayList<>(value.getWaterValveList());
            int[] myWeeks = WeekUtils.weekToArray(timingBean.getWeek());
            int myWeekByte = BaseGatewayViewModel.arrayToWeek(myWeeks);
            // An entry with no weekday set is checked as if it covered all seven days, so it can
            // clash with any entry on any day.
            if (myWeekByte == 0) {
                myWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
            }

            for (Query8601WiFiSettingBean.WaterValve clonedBean : cloneTimingBeans) {
                // When modifying, the stored version of this entry has the same number and is
                // skipped so it cannot clash with itself; in add mode the number is "-1" and
                // nothing is skipped.
                if (!isAdd && clonedBean.getNumber().equals(timingBean.getNumber())) {
                    continue;
                }
                int[] clonedWeeks = WeekUtils.weekToArray(clonedBean.getWeek());
                int weekByte = BaseGatewayViewModel.arrayToWeek(clonedWeeks);
                if (weekByte == 0) {
                    clonedWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                }

                for (int indexWeek = 0, max = clonedWeeks.length; indexWeek < max; indexWeek++) {
                    // Times are compared only on weekdays that both entries share; the first
                    // overlap shows the conflict dialog and ends the check with true.
                    if (clonedWeeks[indexWeek] == 1 && myWeeks[indexWeek] == 1) {
                        String[] clonedWaterOnOffTime = BaseGatewayViewModel.getTimingBeginEndTime(
                                clonedBean.getOpenTime(),
                                Integer.parseInt(clonedBean.getStartTime()) + 0);
                        String[] myWaterOnOffTime = BaseGatewayViewModel.getTimingBeginEndTime(
                                timingBean.getOpenTime(),
                                Integer.parseInt(timingBean.getStartTime()) + 0);
                        // If either begin and end pair cannot be built, that day is skipped
                        // instead of being counted as a conflict.
                        if (clonedWaterOnOffTime == null || myWaterOnOffTime == null) {
                            continue;
                        }
                        boolean isConflict = BaseGatewayViewModel.compareTimingTime(
                                clonedWaterOnOffTime[0],
                                clonedWaterOnOffTime[1],
                                myWaterOnOffTime[0],
                                myWaterOnOffTime[1]);

                        if (isConflict) {
                            showTimingLimitDialog(clonedBean.getNumber());
                            return true;
                        }
                    }
                }
            }
            return false;
        }


        @Override
        public void onActivityResult ( int requestCode, int resultCode, @Nullable Intent data){
            super.onActivityResult(requestCode, resultCode, data);
            //自定义重复界面结果回调
            if (requestCode == DEVICE_8601_TIME_SETTINGS_REQUEST_CODE && data != null) {
                int[] weeks = data.getIntArrayExtra("weekRepetionArray");
                mTv8601WiFiTimingSettingWeek.setText(WeekUtils.arrayToWeekText(weeks));
                mData.setWeek(String.valueOf(WeekUtils.toWeekValue(WeekUtils.encodeWeeks(weeks))));
            }
        }


        /**
         * 刷新数据并返回
         */
        private void refreshAndGoBack (DialogInterface pInterface){
            mViewModel.queryWaterValveEquipment();
            backSelf();
        }

        /**
         * 显示定时冲突提示
         */
        private void showTimingLimitDialog (String repeatNumber){
            //有数据时
            if (mViewModel.getQuerySettingLiveData().getValue() != null) {
                List<Query8601WiFiSettingBean.WaterValve> modelTimingBeans = mViewModel.getQuerySettingLiveData().getValue().getWaterValveList();
                if (!isEmpty(modelTimingBeans)) {
                    for (int indexTimingBean = 0, max = modelTimingBeans.size(); indexTimingBean < max; indexTimingBean++) {
                        Query8601WiFiSettingBean.WaterValve modelTimingBean = modelTimingBeans.get(indexTimingBean);
                        if (modelTimingBean.getNumber().equals(repeatNumber)) {
                            repeatNumber = String.valueOf(indexTimingBean + 1);
                        }
                    }
                    new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) getActivity())
                            .setMessage(getString(R.string.timing_conflict_tips, repeatNumber))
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
            }
        }

        /**
         * Every exit path (back key, back icon, save, delete or a confirmed conflict) ends here,
         * removing this fragment from the parent manager with the custom animations.
         */
        private void backSelf () {
            getParentFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                    .remove(this)
                    .commit();
        }

        private void addDeleteResultListener () {
            // Observers of the delete live data are removed before a new state observer is added,
            // and the new observer is tied to this fragment's lifecycle.
            mViewModel.getDeleteSingleTimingLiveData().removeObservers(this);
            mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().observe(this, this::onDeleteResult);
        }

        //删除结果回调
        private void onDeleteResult (LiveDataWithState.State deleteState){
            // Only Success reacts; any other state leaves the screen open.
            if (LiveDataWithState.State.Success == deleteState) {
                getUiDelegate().showToastDialog(getString(R.string.delete_room_successfully), ToastDialog.Type.FINISH, this::refreshAndGoBack);
            }
        }
    }

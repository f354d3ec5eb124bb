/*
 * Drives the settings screen for one device. It reads the device ID, name, home ID and Bluetooth
 * address from the fragment arguments, shows the name, and wires clicks to renaming, deleting,
 * location management, device info and a UV function view. Renaming and deleting call ApiService
 * through ApiClient. On a zero return code they broadcast String[] events on EventBus, with the
 * first element as the key. The UV duration is displayed from the shared Activity3932ViewModel,
 * but a choice made in the option dialog is only posted as an event, so the display changes when
 * the ViewModel emits again.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3932;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.a.a.h.b;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.wp3932.Device3932Activity;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp3932.Activity3932ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：3932设备设置Fragment
 */
@SuppressLint("NonConstantResourceId")
public class Device3932SettingsFragment extends BaseFragment {

    @BindView(R.id.tv_3932_settings_device_name)
    TextView tv3932SettingsDeviceName;
    @BindView(R.id.tv_3932_settings_uv_disinfection_duration)
    TextView tv3932SettingsUvDisinfectionDuration;

    @BindView(R.id.cv_3932_settings_info)
    View mCv3932SettingsInfo;
    @BindView(R.id.ll_3932_location_manager)
    View mLl3932LocationManager;

    //当前的设置
    private int mCurrentSettings = 0;
    //紫外线灯单次消毒时长
    private static final int SETTINGS_UV_SINGLE_TIME_DURATION = 0;

    //对应的设备ID
    private String mDeviceId;
    //对应的设备名称
    private String mDeviceName;
    //对应的家庭ID
    private String mHomeId;
    //设备的MAC地址
    private String mDeviceMac;

    //单次持续时间的列表
    private List<Integer> mUvSingleTimeDurationList = new ArrayList<>();
    /**
     * Last duration received from the ViewModel; it stays 0 until the first emission and is the
     * preselected value whenever the duration dialog opens.
     */
    private int mUvSingleStartTime;


    //设置选项的选择器
    private b<Integer> mOpvSettings;

    //ViewModel
    private Activity3932ViewModel mActivity3932ViewModel;

    /**
     * 更新紫外线单次消毒时长
     *
     * @param duration 时长
     */
    private void updateUvStartTime(Integer duration) {
        // Stores the value for the next dialog and shows it as plain decimal text; the Integer is
        // unboxed here, so the LiveData is expected not to emit null.
        this.mUvSingleStartTime = duration;
        tv3932SettingsUvDisinfectionDuration.setText(String.valueOf(duration));
    }

    /**
     * 初始化ViewMode
     */
    private void initViewModel() {
        // Scoped to the host activity, so every fragment of that activity that asks for
        // Activity3932ViewModel shares this instance and its data.
        mActivity3932ViewModel = new ViewModelProvider(activity).get(Activity3932ViewModel.class);
        mActivity3932ViewModel.getUvSingleStartTime().observe(this, this::updateUvStartTime);
    }

    /**
     * 删除设备
     *
     * @param deviceID 设备ID
     */
    private void deleteEquipment(String deviceID) {
        // bindUntilEvent(DESTROY) ties the request to this fragment, so a response arriving after
        // the fragment is destroyed is not handled here.
        ApiClient.create(Constant.SERVER_URL, ApiService.class).deleteEquipment(deviceID)
                .r0(RxSchedulers.defaultScheduler())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // A non-zero return code falls through with no toast, no event and no
                        // navigation.
                        if (response.getRetCode() == 0) {
                            //更新数据
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            // The home page refresh is posted first; the activity is finished only
                            // when the success toast is dismissed, through onDeleteFinished.
                            getUiDelegate().showToastWithDismiss(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> onDeleteFinished(dialog));
                        }
                    }

                    private void onDeleteFinished(DialogInterface dialogInterface) {
                        activity.finish();
                    }
                });
    }

    /**
     * 更新设备
     *
     * @param deviceID       设备ID
     * @param deviceName     设备名称
     * @param devicePosition 设备描述
     */
    private void updateEquipment(String deviceID, String deviceName, String devicePosition) {
        // The keys id, name and describe form the request body; the rename dialog always passes an
        // empty describe.
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", deviceID);
        map.put("name", deviceName);
        map.put("describe", devicePosition);
        ApiClient.create(Constant.SERVER_URL, ApiService.class).updateEquipment(map)
                .r0(RxSchedulers.defaultScheduler())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            //显示设备名称
                            mDeviceName = deviceName;
                            // Updating mDeviceName as well makes the next rename dialog prefill
                            // the saved name instead of the one from the arguments.
                            tv3932SettingsDeviceName.setText(deviceName);
                            // The second element carries the new name for the host activity; the
                            // post that follows asks the home page to reload.
                            EventBus.getDefault().post(new String[]{"Device3932Activity.SETTINGS_3932_UPDATE_DEVICE_NAME", deviceName});
                            //更新数据
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * 显示设置的对话框
     *
     * @param currentSettings 当前的设置项
     * @param list            可选的数值列表
     * @param currentValue    当前选中的数值
     */
    private void showSettingDialog(int currentSettings, List<Integer> list, int currentValue) {
        // Does nothing until initSettingsDialog has run from initData.
        if (mOpvSettings != null) {
            // Recorded before the dialog opens so onUvDurationSelected reads the chosen index
            // against the matching setting.
            mCurrentSettings = currentSettings;
            mOpvSettings.G(list);
            // indexOf gives -1 when the current value is not in the list, for example 0 before the
            // ViewModel has delivered any duration.
            mOpvSettings.J(list.indexOf(currentValue));
            mOpvSettings.x();
        }
    }

    /**
     * The bundle must carry deviceId, btName, homeId and btAddress for initData, which calls
     * getArguments() without a null check.
     */
    public static Device3932SettingsFragment newFragment(Bundle bundle) {
        Device3932SettingsFragment fragment = new Device3932SettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /*************************************
     * 继承父类方法
     **********************************/

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3932_settings;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        this.mDeviceId = getArguments().getString("deviceId");
        this.mDeviceName = getArguments().getString("btName");
        this.mHomeId = getArguments().getString("homeId");
        this.mDeviceMac = getArguments().getString("btAddress");

        //更新数据
        if (mUvSingleTimeDurationList != null) {
            // Cleared before refilling so a repeated initData does not append a second copy of the
            // range.
            mUvSingleTimeDurationList.clear();
            mUvSingleTimeDurationList.addAll(WeekUtils.getRangeList(10, 90));
        }

        //显示设备名称
        tv3932SettingsDeviceName.setText(mDeviceName);

        // The option dialog is built before the ViewModel observer is attached; setting the name
        // text above already needs the views to be bound at this point.
        initSettingsDialog();
        initViewModel();

    }

    @Override
    public void initView() {
        hideProductInfo(mCv3932SettingsInfo);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //去定位管理
        mLl3932LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards only the home ID, device ID and Bluetooth address, not the device name.
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("btAddress", mDeviceMac);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        // Each handler receives the emitted object from rxClickById and ignores it.
        rxClickById(R.id.rl_3932_settings_device_name).D5(this::onDeviceNameClick);
        rxClickById(R.id.rl_3932_settings_uv_disinfection_duration).D5(this::onUvDurationClick);
        rxClickById(R.id.tv_appointment_uv_disinfection_function).D5(this::onUvFunctionClick);

        rxClickById(R.id.cv_3932_settings_info).D5(this::onDeviceInfoClick);
        rxClickById(R.id.tv_3932_settings_delete_device).D5(this::onDeleteDeviceClick);
    }

    private void onDeleteDeviceClick(Object o) throws Exception {
        // Deletion runs only from onConfirm, and only with a non-empty device ID; cancelling
        // closes the prompt without a request.
        new ConfirmDialog.ConfirmDialogBuilder(activity).setTitle(getString(R.string.dialog_title_prompt)).setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm)).setCancelText(getString(R.string.dialog_cancel)).setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            deleteEquipment(mDeviceId);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    private void onDeviceInfoClick(Object o) throws Exception {
        // Passes the fragment's own argument bundle on unchanged.
        startActivity(DeviceTypeInfoActivity.class, getArguments());
    }

    /**
     * Assumes the host is Device3932Activity; any other host makes the cast throw
     * ClassCastException.
     */
    private void onUvFunctionClick(Object o) throws Exception {
        ((Device3932Activity) activity).showUvOrAnionFragment(2);
    }

    private void onUvDurationClick(Object o) throws Exception {
        // Opens the option dialog with the duration list, preselecting the last duration delivered
        // by the ViewModel.
        showSettingDialog(SETTINGS_UV_SINGLE_TIME_DURATION, mUvSingleTimeDurationList, mUvSingleStartTime);
    }

    private void onDeviceNameClick(Object o) throws Exception {
        new InputDialog.InputDialogBuilder(activity).setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(mDeviceName).setConfirmText(getString(R.string.dialog_confirm)).setCancelText(getString(R.string.dialog_cancel)).setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String deviceName) {
                        // An empty name shows a warning and sends nothing; a non-empty name is
                        // still sent only when a device ID is present.
                        if (TextUtils.isEmpty(deviceName)) {
                            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            updateEquipment(mDeviceId, deviceName, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    /**
     * 初始化设置的对话框
     */
    private void initSettingsDialog() {
        // The selection callback forwards all four arguments to onUvDurationSelected, which uses
        // only the first.
        mOpvSettings = new c.a.a.d.a(activity, (options1, option2, options3, v) -> onUvDurationSelected(options1, option2, options3, v)).c(true).b();
    }

    /**
     * 当紫外线时间选中
     *
     * @param options1 选中项的位置
     * @param options2 第二列的位置
     * @param options3 第三列的位置
     * @param v        点击的控件
     */
    private void onUvDurationSelected(int options1, int options2, int options3, View v) {
        // Only the UV single-duration setting is handled; any other mCurrentSettings value ignores
        // the selection.
        if (mCurrentSettings == SETTINGS_UV_SINGLE_TIME_DURATION) {
            // options1 indexes the list last handed to the dialog, so index 2 yields the third
            // entry of mUvSingleTimeDurationList.
            Integer duration = mUvSingleTimeDurationList.get(options1);
            // The duration travels as decimal text in the second element; the shown value updates
            // only when the ViewModel later emits.
            EventBus.getDefault().post(new String[]{"Device3932Activity.SETTINGS_3932_UV_SINGLE_TIME_DURATION", String.valueOf(duration)});
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }


}

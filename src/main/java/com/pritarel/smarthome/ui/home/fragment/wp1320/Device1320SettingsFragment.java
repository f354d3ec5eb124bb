/*
 * Shows and edits the settings of one device: its name, a push switch and a list of timing
 * entries, with actions to rename or delete the device, open its location or info screen, and add
 * or edit timings. initData reads the device identifiers from the arguments, asks the host over
 * EventBus for timing results, then initViewModel loads the saved settings from the server and
 * starts watching the activity view model's timing list. String-array EventBus messages carry data
 * both ways: slot 0 names the message and later slots hold its values. mDataList is handed to the
 * adapter once in initView and afterwards only cleared, refilled or renamed in place, never
 * reassigned.
 */
package com.pritarel.smarthome.ui.home.fragment.wp1320;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query1320MedicineEquipmentBean;
import com.pritarel.smarthome.bean.Settings1320TimingBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.wp1320.Device1320TimeSettingsActivity;
import com.pritarel.smarthome.ui.home.adapter.Wp1320SettingsTimingAdapter;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp1320.Activity1320ViewModel;
import com.pritarel.smarthome.viewmodel.wp1320.SettingFragment1320VModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 净化器设置页
 */
@SuppressLint("NonConstantResourceId")
public class Device1320SettingsFragment extends BaseFragment {

    @BindView(R.id.tv_1320_settings_device_name)
    TextView tv1320SettingsDeviceName;
    @BindView(R.id.swb_3918_settings_push_timing)
    SwitchButton swb1320SettingsPush;
    @BindView(R.id.rv_1320_settings_push_timing)
    RecyclerView rv1320SettingsPushTiming;
    @BindView(R.id.cv_1320_settings_info)
    View mCv1320SettingsInfo;
    @BindView(R.id.ll_1320_location_manager)
    View mLl1320LocationManager;
    /**
     * Read from the "deviceId" argument and used as the key of every server call; rename and
     * delete are skipped when it is empty.
     */
    private String mDeviceId;
    private String mHomeId;
    private String mDeviceMac;
    private Wp1320SettingsTimingAdapter mWp1320SettingsTimingAdapter;

    /**
     * Shared by the adapter, the event handler, the merge in initViewModel and the push switch
     * listener, which sends it to the server as it stands.
     */
    private List<Settings1320TimingBean> mDataList = new ArrayList<>();
    private String mDeviceName;
    /**
     * True until the activity view model's timing list has emitted once; that first emission only
     * clears this flag and is neither shown nor saved.
     */
    private boolean firstEnter = true;
    private SettingFragment1320VModel settingFragment1320VModel;
    /**
     * Name taken from slot 4 of the last ADD message; any timing in a new list that is not already
     * in mDataList gets it. It starts empty and is not cleared after use.
     */
    private String addSettingName = "";

    /**
     * The bundle is expected to hold the "deviceId", "btName", "homeId" and "btAddress" strings
     * that initData reads.
     */
    public static Device1320SettingsFragment newFragment(Bundle bundle) {

        Device1320SettingsFragment device1320SettingsFragment = new Device1320SettingsFragment();
        device1320SettingsFragment.setArguments(bundle);
        return device1320SettingsFragment;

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
        return R.layout.fragment_device_1320_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments must be set, as newFragment does; a null bundle throws on the next line.
        Bundle arguments = getArguments();
        mDeviceId = arguments.getString("deviceId");
        mDeviceName = arguments.getString("btName");
        mHomeId = arguments.getString("homeId");
        mDeviceMac = arguments.getString("btAddress");
        tv1320SettingsDeviceName.setText(mDeviceName);

        // The request for timing results is posted 200 ms later on the fragment's message handler,
        // not at once.
        getMessageHandler().postDelayed(() -> EventBus.getDefault().post(new String[]{"Device1320Activity.SETTINGS_1320_PURIFICATION_TIMING_RESULT"}), 200L);
        initViewModel();
    }

    @Override
    public void initView() {
        hideProductInfo(mCv1320SettingsInfo);
        rv1320SettingsPushTiming.setLayoutManager(new LinearLayoutManager(activity));
        mWp1320SettingsTimingAdapter = new Wp1320SettingsTimingAdapter();
        rv1320SettingsPushTiming.setAdapter(mWp1320SettingsTimingAdapter);
        // The adapter gets the shared list before any data has arrived, so it starts empty.
        mWp1320SettingsTimingAdapter.setData(mDataList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        // Every posted array needs at least one element, the message key.
        String message = event[0];
        //单台设备推送的设置结果
        switch (message) {
            // Slot 1 equal to "0" turns the switch on; any other value, or no slot 1, turns it
            // off.
            case "Device1320Activity.SP_SETTINGS_PURIFICATION_TIMING_PUSH_SWB"://定时推送设置结果 0开 1关
                if (event.length > 1) {
                    if ("0".equals(event[1])) {
                        swb1320SettingsPush.setChecked(true);
                    } else {
                        swb1320SettingsPush.setChecked(false);
                    }
                } else {
                    swb1320SettingsPush.setChecked(false);
                }
                break;
            // Slot 1 is the timing number and slot 6 the new name; each entry whose number matches
            // is renamed, e.g. {key, "3", …, "Night"} renames entry "3" to "Night". Nothing else
            // changes here.
            case "Device1320Activity.SETTINGS_1320_EDIT_PURIFICATION_TIMING": //编辑一条闹钟的通知
                for (Settings1320TimingBean bean : mDataList) {
                    if (bean.getNumber().equals(event[1])) {
                        bean.setName(event[6]);
                    }
                }
                break;
            // Only stores the name; the entry itself arrives later through the activity view
            // model's list.
            case "Device1320Activity.SETTINGS_1320_ADD_PURIFICATION_TIMING":
                addSettingName = event[4];
                break;
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Events are received from here until onDestroy.
        EventBus.getDefault().register(this);
        mLl1320LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("btAddress", mDeviceMac);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });
        rxClickById(R.id.tv_1320_settings_add_reservation).subscribe(this::addReservation);//添加预约
        rxClickById(R.id.cv_1320_settings_device_name).subscribe(this::showRenameDialog);//修改设备名称
        rxClickById(R.id.cv_1320_settings_info).subscribe(this::openDeviceInfo);//获取设备的信息
        rxClickById(R.id.tv_1320_settings_delete_device).subscribe(this::showDeleteDialog);//删除设备
        swb1320SettingsPush.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Each toggle saves the switch as "1" or "0" together with the current mDataList.
                updateMedicineEquipment(mDeviceId, swb1320SettingsPush.isChecked() ? "1" : "0", mDataList);
            }
        });
        mWp1320SettingsTimingAdapter.setOnItemClickListener(new Wp1320SettingsTimingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Settings1320TimingBean bean) {
                // Opens the timing editor in edit mode with the tapped entry.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", true);
                bundle.putParcelable("settingsTiming", bean);
                startActivity(Device1320TimeSettingsActivity.class, bundle);
            }

            @Override
            public void onSwitchChanged(View switchButton, int position, Settings1320TimingBean bean, boolean isChecked) {
                // openTime must contain a ':' with text on both sides, e.g. "07:30" gives hour
                // "07" and minute "30"; the message then carries number, "1"/"0", week, hour and
                // minute.
                String[] split = bean.getOpenTime().split(":");
                EventBus.getDefault().post(new String[]{"Device1320Activity.SETTINGS_1320_OPEN_CLOSE_PURIFICATION_TIMING", bean.getNumber(), isChecked ? "1" : "0", bean.getWeek(), split[0], split[1]});
            }
        });
    }

    /**
     * 初始化 viewModel
     */
    private void initViewModel() {
        // Fragment-scoped model for server calls, while the activity-scoped one below is shared
        // with the host and supplies the timing list.
        settingFragment1320VModel = new ViewModelProvider(this).get(SettingFragment1320VModel.class);
        Activity1320ViewModel viewModel = ViewModelProviders.of(getActivity()).get(Activity1320ViewModel.class);
        viewModel.getSettingsData().observe(this, new Observer<List<Settings1320TimingBean>>() {
            @Override
            public void onChanged(List<Settings1320TimingBean> settings1320Timings) {
                if (!firstEnter) {
                    // contains and indexOf go through Settings1320TimingBean.equals: matched
                    // entries keep their local name and new ones get addSettingName, e.g. old
                    // entries 1 and 2 with new list 1, 2, 3 gives entry 3 the pending name.
                    for (Settings1320TimingBean timingBean : settings1320Timings) {
                        if (mDataList.contains(timingBean)) {
                            timingBean.setName(mDataList.get(mDataList.indexOf(timingBean)).getName());
                        } else {
                            timingBean.setName(addSettingName);
                        }
                    }
                    // The merged list is shown and then saved with the current switch state.
                    notifySettingDataChanges(settings1320Timings);
                    updateMedicineEquipment(mDeviceId, swb1320SettingsPush.isChecked() ? "1" : "0", settings1320Timings);
                } else {
                    firstEnter = false;
                }
            }
        });
        //查询设备设置
        queryMedicineSetting();
    }

    /**
     * 查询设备设置
     */
    private void queryMedicineSetting() {

        settingFragment1320VModel.queryMedicineEquipment(mDeviceId).observe(this, new Observer<DataResponse<Query1320MedicineEquipmentBean>>() {
            @Override
            public void onChanged(DataResponse<Query1320MedicineEquipmentBean> query1320MedicineEquipmentBeanDataResponse) {
                // A missing result leaves the switch and list untouched and skips the parameter
                // request.
                if (query1320MedicineEquipmentBeanDataResponse.getResult() == null) {
                    return;
                }
                // The switch is set first and the list shown, and only then is the host asked for
                // parameters.
                pushSwitchStatusSettings(query1320MedicineEquipmentBeanDataResponse.getResult().getIsPush());
                notifySettingDataChanges(query1320MedicineEquipmentBeanDataResponse.getResult().getMedicine());
                EventBus.getDefault().post(new String[]{"Device1320Activity.SETTINGS_1320_REQUEST_PARAMETER"});
            }
        });
    }

    /**
     * 数据刷新
     *
     * @param settings 设备数据
     */
    private void notifySettingDataChanges(List<Settings1320TimingBean> settings) {
        // A null list keeps whatever is currently shown.
        if (settings == null) {
            return;
        }
        // Cleared and refilled rather than replaced, so the list object given to the adapter stays
        // the same.
        mDataList.clear();
        List<Settings1320TimingBean> bean = WeekUtils.convertList(settings, Settings1320TimingBean.class);
        mDataList.addAll(bean);
        mWp1320SettingsTimingAdapter.notifyDataSetChanged();
    }


    /**
     * 推送状态
     *
     * @param isPush 是否打开（1:打开;0:关闭）
     */
    private void pushSwitchStatusSettings(String isPush) {
        // Only the exact string "1" checks the switch; null, "0" or anything else leaves it off.
        boolean isCheck = "1".equals(isPush);
        swb1320SettingsPush.setChecked(isCheck, false);
    }

    /**
     * 添加预约
     */
    private void addReservation(Object o) throws Exception {
        Bundle bundle = new Bundle();
        // An empty bean with isEdit false puts the timing editor in add mode.
        bundle.putParcelable("settingsTiming", new Settings1320TimingBean());
        bundle.putBoolean("isEdit", false);
        startActivity(Device1320TimeSettingsActivity.class, bundle);
    }

    /**
     * 删除设备
     */
    private void showDeleteDialog(Object o) throws Exception {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setContent(getString(R.string.confirm_delete_device))
                .setPositiveText(getString(R.string.dialog_confirm))
                .setNegativeText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // An empty id closes the dialog without any request.
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            deleteEquipment(mDeviceId);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }


    /**
     * 修改设备名称
     */
    private void showRenameDialog(Object o) throws Exception {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(mDeviceName)
                .setPositiveText(getString(R.string.dialog_confirm))
                .setNegativeText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onInput(Dialog dialog, String content) {
                        // Empty input only shows a warning; no request is sent.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            // The sequence is always sent as an empty string from here.
                            updateEquipment(mDeviceId, content, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 获取设备信息
     */
    private void openDeviceInfo(Object o) throws Exception {

        // Passes the fragment's own arguments through unchanged.
        startActivity(DeviceTypeInfoActivity.class, getArguments());
    }

    /**
     * 修改设备名称
     *
     * @param sequence   型号
     */
    private void updateEquipment(String deviceId, String deviceName, String sequence) {

        settingFragment1320VModel.updateEquipment(deviceId, deviceName, sequence).observe(this, new Observer<DataResponse<JsonObject>>() {
            @Override
            public void onChanged(DataResponse<JsonObject> jsonObjectDataResponse) {
                // Only retCode 0 updates the stored name, the title, the host and the homepage;
                // any other code changes nothing here.
                if (jsonObjectDataResponse.getRetCode() == 0) {
                    mDeviceName = deviceName;
                    tv1320SettingsDeviceName.setText(deviceName);
                    EventBus.getDefault().post(new String[]{"Device1320Activity.SETTINGS_1320_UPDATE_DEVICE_NAME", deviceName});
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });
    }

    /**
     * 删除设备
     */
    private void deleteEquipment(String deviceId) {

        settingFragment1320VModel.deleteEquipment(deviceId).observe(this, new Observer<DataResponse<JsonObject>>() {
            @Override
            public void onChanged(DataResponse<JsonObject> jsonObjectDataResponse) {
                // On success the homepage is told to refresh and the activity is finished from the
                // toast's callback.
                if (jsonObjectDataResponse.getRetCode() == 0) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToast(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, (dialog -> {
                        finishActivity(dialog);
                    }));
                }
            }
        });
    }

    private void finishActivity(DialogInterface dialog) {
        activity.finish();
    }

    /**
     * 设置定时器开机、关机、设置推送机械
     */
    private void updateMedicineEquipment(String deviceId, String isChecked, List<Settings1320TimingBean> settings) {
        // The state stream drives the loading indicator while the data stream is observed
        // separately below.
        LiveDataWithState<DataResponse<JsonObject>> stateLiveData = settingFragment1320VModel.update1320MedicineEquipment(deviceId, isChecked, settings);
        stateLiveData.getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // Loading is shown only while the fragment is visible, but every other state hides
                // it, whether or not it was shown.
                if (LiveDataWithState.State.Loading == state) {
                    //非隐藏状态才显示加载动画
                    if (!isHidden()) {
                        activity.getUiDelegate().showLoading(getString(R.string.executing));
                    }
                } else {
                    activity.getUiDelegate().hideLoading();
                }
            }
        });
        stateLiveData.observe(this, new Observer<DataResponse<JsonObject>>() {
            @Override
            public void onChanged(DataResponse<JsonObject> jsonObjectDataResponse) {
            }
        });


    }

}

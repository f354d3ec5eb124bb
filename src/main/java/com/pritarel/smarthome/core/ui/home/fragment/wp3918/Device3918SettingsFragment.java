/*
 * Shows and edits the settings of one device: its name, its single start-up duration, its list of
 * scheduled timings, its location and sharing, and its removal. initData reads the device identity
 * from the argument bundle and builds the duration picker. initView creates the timing list
 * adapter, and setListener wires the clicks. Values shown on screen come from a ViewModel scoped
 * to the host activity. Changes to duration and timing are posted on the EventBus as String arrays
 * whose first element is a key. Rename, delete and leave-share calls go to the server through
 * Retrofit, and success is confirmed by a ret code of 0.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3918;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Settings3918TimingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3918SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp3918.Device3918TimeSettingsActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3918SettingsTimingAdapter;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp3918.Activity3918ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Settings screen for one device, built from the argument bundle given to newFragment.
 */
@SuppressLint("NonConstantResourceId")
public class Device3918SettingsFragment extends BaseFragment<FragmentDevice3918SettingsBinding> {

    /**
     * 设备ID
     */
    private String mDeviceId;

    /**
     * 设备 mac
     */
    private String mDeviceMac;

    /**
     * 用于分享设备的id
     */
    private String mSharedId;

    /**
     * 家庭ID
     */
    private String mHomeId;

    /**
     * 设备昵称
     */
    private String mDeviceName;

    /**
     * 单次定时开机时长
     */
    private int mDuration = 5;

    /**
     * 时长列表
     */
    private List<Integer> mDurationList = new ArrayList<>();

    /**
     * Picker whose rows are the values in mDurationList. It is built once in initDurationDialog
     * and reopened on each click of the single start time card.
     */
    private OptionsPickerView<Integer> mOpvSingleTimeStartUpDuration;

    private Wp3918SettingsTimingAdapter mWp3918SettingsTimingAdapter;

    /**
     * Rows for the timing list. The ViewModel observer clears and refills this list each time the
     * timing data is emitted.
     */
    private List<Settings3918TimingBean> mDataList = new ArrayList<>();

    /**
     * Obtained with the host activity as owner, so it is the same instance the activity and its
     * other fragments get.
     */
    private Activity3918ViewModel mActivity3918ViewModel;

    @Override
    public FragmentDevice3918SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        return FragmentDevice3918SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Expects a non-null argument bundle using these keys, as supplied through newFragment or
        // setArguments.
        mDeviceId = getArguments().getString("deviceId");
        mDeviceName = getArguments().getString("btName");
        mHomeId = getArguments().getString("homeId");
        mDeviceMac = getArguments().getString("btAddress");
        mSharedId = getArguments().getString("sharedId");
        // A non-empty sharedId marks a device shared with this user. The delete button then reads
        // as "exit shared", and its confirm handler calls exitShared instead of deleteEquipment.
        if (!TextUtils.isEmpty(mSharedId)) {
            binding.tv3918SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            // 分享设备隐藏共享管理入口
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }

        // Clearing first keeps the picker rows from doubling if initData runs again on the same
        // instance.
        if (mDurationList != null) {
            mDurationList.clear();
            mDurationList.addAll(SmartHomeUtils.rangeList(5, 120));
        }
        binding.tv3918SettingsDeviceName.setText(mDeviceName);

        // The picker is built after the list is filled, because setPicker takes the list's
        // contents as its rows.
        initDurationDialog();
        initViewModel();
    }

    private void initDurationDialog() {
        // options1 is the chosen row index. If the list begins at 5, choosing row 0 posts "5".
        mOpvSingleTimeStartUpDuration = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            int duration = mDurationList.get(options1);
            // mDuration is not set here. The label and mDuration change only when the ViewModel's
            // single start time emits again.
            EventBus.getDefault().post(new String[]{"Device3918Activity.SETTINGS_3918_PURIFICATION_TIME", String.valueOf(duration)});
        }).isAlphaGradient(true).build();
        mOpvSingleTimeStartUpDuration.setPicker(mDurationList);
    }

    /**
     * Returns true for a device the user owns. For a shared device it shows a notice with only a
     * confirm button (the cancel text is empty) and returns false, so callers can stop.
     */
    private boolean isNotSharedDevice() {
        if (!TextUtils.isEmpty(mSharedId)) {
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.shared_no_permission_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {

                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();
            return false;
        }
        return true;
    }

    private void initViewModel() {
        // Both observers use this fragment as lifecycle owner, so updates arrive only while the
        // fragment is active.
        mActivity3918ViewModel = new ViewModelProvider(activity).get(Activity3918ViewModel.class);
        mActivity3918ViewModel.getSingleStartTime().observe(this, duration -> {
            // mDuration is kept so that the next picker opening can preselect this value.
            mDuration = duration;
            binding.tv3918SettingsSingleStartTime.setText(String.valueOf(duration));
        });

        mActivity3918ViewModel.getAppointmentTimingData().observe(this, dataList -> {
            mDataList.clear();
            // A null or empty list leaves mDataList empty, and the timing list then shows no rows.
            if (!isEmpty(dataList)) mDataList.addAll(dataList);
            mWp3918SettingsTimingAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv3918SettingsInfo);

        binding.rv3918SettingsTiming.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is created here. The timing observer and setListener both call methods on
        // it.
        mWp3918SettingsTimingAdapter = new Wp3918SettingsTimingAdapter();
        binding.rv3918SettingsTiming.setAdapter(mWp3918SettingsTimingAdapter);
        mWp3918SettingsTimingAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The sharing entry is hidden for shared devices in initData. It opens only when a device
        // id is known.
        rxClickById(R.id.ll_settings_device_shared).subscribe(mUnit -> {
            if (!TextUtils.isEmpty(mDeviceId)) {
                Intent sharedSetting = new Intent(getContext(), SharedUserManageActivity.class);
                sharedSetting.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", mDeviceName);
                sharedSetting.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", mDeviceId);
                startActivity(sharedSetting);
            }
        });

        // sharedId is passed on even when it is null or empty, so the location screen can tell
        // owned devices from shared ones.
        binding.ll3918LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("btAddress", mDeviceMac);
                bundle.putString("sharedId", mSharedId);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        rxClickById(R.id.cv_3918_settings_device_name).subscribe(mUnit -> {
            // Users of a shared device get the no-permission notice instead of the rename dialog.
            if (!isNotSharedDevice()) return;
            new InputDialog.InputDialogBuilder(activity)
                    .setTitle(getString(R.string.dialog_title_input_device_name))
                    .setContent(mDeviceName)
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog, String content) {
                            // An empty name is rejected with a warning, and no request is sent.
                            if (TextUtils.isEmpty(content)) {
                                getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                                return;
                            }
                            // Renames with an empty description. The label and mDeviceName change
                            // only after the server confirms.
                            if (!TextUtils.isEmpty(mDeviceId)) updateEquipment(mDeviceId, content, "");
                        }
                    }).show();
        });

        rxClickById(R.id.cv_3918_settings_single_start_time).subscribe(mUnit -> {
            // Preselects the row that holds the current duration, taken as its position in
            // mDurationList.
            mOpvSingleTimeStartUpDuration.setSelectOptions(mDurationList.indexOf(mDuration));
            mOpvSingleTimeStartUpDuration.show();
        });

        mWp3918SettingsTimingAdapter.setOnItemClickListener(new Wp3918SettingsTimingAdapter.TimingItemClickListener() {
            @Override
            public void onStartTimeClick(View view, int position, Settings3918TimingBean settings3918TimingBean) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", true);
                bundle.putParcelable("settingsTiming", settings3918TimingBean);
                startActivity(Device3918TimeSettingsActivity.class, bundle);
            }

            @Override
            public void onSwitchChanged(View view, int position, Settings3918TimingBean settings3918TimingBean, boolean isChecked) {
                // Posts key, "0", timing number, enabled flag ("1" when checked, "0" otherwise),
                // week, duration, hour and minute, all as strings.
                EventBus.getDefault().post(new String[]{"Device3918Activity.SETTINGS_3918_PURIFICATION_APPOINTMENT_TIMING", "0", settings3918TimingBean.getNumber(), isChecked ? "1" : "0", settings3918TimingBean.getWeek(), settings3918TimingBean.getDuration(), settings3918TimingBean.getHour(), settings3918TimingBean.getMinute()});
            }
        });

        rxClickById(R.id.tv_3918_settings_add_reservation).subscribe(mUnit -> {
            Bundle bundle = new Bundle();
            // isEdit false and no timing bean tell the time settings screen to create a new
            // timing.
            bundle.putBoolean("isEdit", false);
            startActivity(Device3918TimeSettingsActivity.class, bundle);
        });

        // Forwards this fragment's own argument bundle unchanged to the device type info screen.
        rxClickById(R.id.cv_3918_settings_info).subscribe(mUnit -> startActivity(DeviceTypeInfoActivity.class, getArguments()));

        rxClickById(R.id.tv_3918_settings_delete_device).subscribe(mUnit -> {
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.confirm_delete_device))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // The same button leaves the share for a shared device and deletes the
                            // device otherwise. If neither id is set, nothing is sent.
                            if (!TextUtils.isEmpty(mSharedId))
                                exitShared(mSharedId);
                            else if (!TextUtils.isEmpty(mDeviceId)) deleteEquipment(mDeviceId);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();
        });
    }

    /**
     * 更新设备
     *
     * @param id       设备id
     * @param name     设备名字
     * @param describe 描述
     */
    private void updateEquipment(String id, String name, String describe) {
        // Holds exactly the three fields the update request sends, so the initial capacity is 3.
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", id);
        map.put("name", name);
        map.put("describe", describe);
        // Runs on an IO thread, delivers on the main thread, and is disposed when the fragment
        // reaches DESTROY, so the callback does not touch a destroyed view.
        RetrofitClient.getApiService().updateEquipment(map, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // Any nonzero ret code leaves the name and label unchanged and shows no
                        // success toast.
                        if (response.getRetCode() == 0) {
                            mDeviceName = name;
                            binding.tv3918SettingsDeviceName.setText(mDeviceName);
                            // The host activity gets the new name, and the homepage is told to
                            // reload its device data.
                            EventBus.getDefault().post(new String[]{"Device3918Activity.SETTINGS_3918_UPDATE_DEVICE_NAME", mDeviceName});
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * 删除设备
     *
     * @param id 设备id
     */
    private void deleteEquipment(String id) {
        // Uses the same thread and lifecycle setup as updateEquipment.
        RetrofitClient.getApiService().deleteEquipment(id, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            // The host activity finishes through the toast's callback, after the
                            // success toast is shown.
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
                        }
                    }
                });
    }

    private void exitShared(String sharedId) {
        // Ends this user's share using the shared id rather than the device id. Success is handled
        // the same way as deleteEquipment.
        RetrofitClient.getApiService().cancelShare2(sharedId, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
                        }
                    }
                });
    }

    /**
     * Factory method: the bundle must carry deviceId, btName, homeId and btAddress, and optionally
     * sharedId, which initData reads.
     */
    public static Device3918SettingsFragment newFragment(Bundle bundle) {
        Device3918SettingsFragment fragment = new Device3918SettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Settings page for one device: it reads the device's identity from the fragment arguments, fills
 * a duration picker, and observes an activity-scoped view model for the single-run duration and
 * the list of timed appointments. User changes go out by one of two paths. Duration picks and
 * appointment switch toggles are posted as EventBus String arrays, with the key first and values
 * after. Rename, delete and leaving a share are Retrofit calls tied to the fragment's destroy
 * event. A non-empty shared id marks a shared device: it gets an exit-share button instead of
 * delete, no sharing entry, and renaming is refused.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3928;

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
import com.pritarel.smarthome.core.bean.Settings3928TimingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3928SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp3928.Device3928TimeSettingsActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3928SettingsTimingAdapter;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp3928.Activity3928ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device3928SettingsFragment extends BaseFragment<FragmentDevice3928SettingsBinding> {

    /**
     * Read from the "deviceId" argument; when it is empty, the share, rename and delete actions do
     * nothing.
     */
    private String mDeviceId;

    /**
     * Obtained with the activity as owner, so the host activity and this fragment share one
     * instance and its LiveData.
     */
    private Activity3928ViewModel mActivity3928ViewModel;

    /**
     * 设备名称
     */
    private String mDeviceName;

    /**
     * 3928单次消毒时长
     */
    private int mDuration = 0;

    //选择器
    private OptionsPickerView<Integer> mOpvSingleTimeStartUpDuration;

    /**
     * 时长数据
     */
    private List<Integer> mDurationList = new ArrayList<>();

    /**
     * Created in initView and given mDataList itself, so the appointment observer can refresh rows
     * by changing that list in place.
     */
    private Wp3928SettingsTimingAdapter mWp3928SettingsTimingAdapter;

    /**
     * 共享给我的设备
     */
    private String mSharedId;
    /**
     * 设备Mac地址
     */
    private String mDeviceMac;
    /**
     * 设备添加的房屋ID
     */
    private String mHomeId;

    /**
     * 预约数据列表
     */
    private List<Settings3928TimingBean> mDataList = new ArrayList<>();

    /**
     * 创建ViewBinding
     */
    @Override
    public FragmentDevice3928SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attachToParent because the fragment framework attaches the returned
        // view to the container.
        return FragmentDevice3928SettingsBinding.inflate(inflater, container, false);
    }

    /**
     * 获取标题栏id
     */
    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle bundle) {
        // Needs arguments to be set, as newFragment does; if they are missing, getArguments()
        // returns null and this line throws.
        mDeviceId = getArguments().getString("deviceId");
        mDeviceName = getArguments().getString("btName");
        mHomeId = getArguments().getString("homeId");
        mDeviceMac = getArguments().getString("btAddress");
        // Empty or absent for the user's own devices; any non-empty value switches the page into
        // shared-device mode below.
        mSharedId = getArguments().getString("sharedId");
        if (!TextUtils.isEmpty(mSharedId)) {
            //共享设备：删除按钮显示为退出共享，隐藏设备共享入口
            binding.tv3928SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }

        //时长选择器，2-60
        if (mDurationList != null) {
            // mDurationList is created at declaration, so the null check always passes; clearing
            // first stops a repeated initData from appending a second copy of the range.
            mDurationList.clear();
            mDurationList.addAll(SmartHomeUtils.rangeList(2, 60));
        }

        binding.tv3928SettingsDeviceName.setText(mDeviceName);
        // Must run after the list is filled, because setPicker hands the picker that list as its
        // rows.
        initDurationDialog();

        // Registers the observers; their callbacks write to binding and the adapter, so those must
        // exist by the time the LiveData delivers.
        initViewModel();
    }

    /**
     * 初始化单次消毒时间数据
     */
    private void initDurationDialog() {
        //时长
        mOpvSingleTimeStartUpDuration = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {

            // options1 is the chosen row index, used directly as an index into mDurationList, so
            // the picker rows and the list must keep the same order.
            int duration = mDurationList.get(options1);
            // Only the event is posted here; mDuration and the label change later, when the view
            // model's single start time is updated.
            EventBus.getDefault()
                    .post(new String[]{"Device3928Activity.SETTINGS_3928_DISINFECTION_TIME", String.valueOf(duration)});
        }).isAlphaGradient(true).build();

        mOpvSingleTimeStartUpDuration.setPicker(mDurationList);
    }

    private void initViewModel() {
        mActivity3928ViewModel = new ViewModelProvider(activity).get(Activity3928ViewModel.class);
        mActivity3928ViewModel.getSingleStartTime().observe(this, integer -> {
            // Keeps the last reported duration so the picker can preselect it on the next open.
            mDuration = integer;
            binding.tv3928SettingsSingleStartTime.setText(String.valueOf(mDuration));
        });

        mActivity3928ViewModel.getAppointmentTimingData().observe(this, settings3928TimingBeans -> {
            // Clears and refills the shared list in place rather than replacing it, because the
            // adapter holds this same list object.
            mDataList.clear();
            if (!BaseFragment.isEmpty(settings3928TimingBeans)) {
                mDataList.addAll(settings3928TimingBeans);
            }
            // Redraws every row, since the whole list may have been replaced.
            mWp3928SettingsTimingAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        hideProductInfo(binding.cv3928SettingsInfo);
        binding.rv3928SettingsTiming.setLayoutManager(new LinearLayoutManager(activity));

        mWp3928SettingsTimingAdapter = new Wp3928SettingsTimingAdapter();
        binding.rv3928SettingsTiming.setAdapter(mWp3928SettingsTimingAdapter);
        // Hands over the same list object the observer later edits, so this list must never be
        // reassigned.
        mWp3928SettingsTimingAdapter.setData(mDataList);
    }

    /**
     * 为View设置监听器
     */

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //设备共享
        rxClickById(R.id.ll_settings_device_shared)
                .subscribe(o -> {
                    // With no device id the click is ignored and nothing opens.
                    if (!TextUtils.isEmpty(mDeviceId)) {
                        Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                        intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", mDeviceName);
                        intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", mDeviceId);
                        startActivity(intent);
                    }
                });

        //定位管理
        binding.ll3928LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the same identity keys this page received; sharedId is passed on even
                // when it is null.
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("btAddress", mDeviceMac);
                bundle.putString("sharedId", mSharedId);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        //修改设备名称
        rxClickById(R.id.cv_3928_settings_device_name)
                .subscribe(o -> {
                    // For a shared device, isNotSharedDevice has already shown the no-permission
                    // dialog, so the input dialog never opens.
                    if (!isNotSharedDevice()) {
                        return;
                    }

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
                                public void onConfirm(Dialog dialog, String name) {
                                    // An empty name gets a warning toast and sends no request, and
                                    // the dialog's own close behaviour is left to it.
                                    if (TextUtils.isEmpty(name)) {
                                        getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(mDeviceId)) {
                                        // Sends an empty description, so this rename always sets
                                        // describe to "".
                                        updateEquipment(mDeviceId, name, "");
                                    }
                                }
                            }).show();
                });

        //单次消毒时长
        rxClickById(R.id.cv_3928_settings_single_start_time)
                .subscribe(o -> {
                    // Preselects the row for the current value. mDuration stays 0 until the view
                    // model reports a value, and indexOf returns -1 for any value not in the list.
                    mOpvSingleTimeStartUpDuration.setSelectOptions(mDurationList.indexOf(mDuration));
                    mOpvSingleTimeStartUpDuration.show();
                });

        // Registered here rather than in initView; the adapter must already exist, so initView has
        // to run before setListener.
        mWp3928SettingsTimingAdapter.setOnItemClickListener(new Wp3928SettingsTimingAdapter.TimingItemClickListener() {
            @Override
            public void onStartTimeClick(View v, int position, Settings3928TimingBean itemData) {
                Bundle bundle = new Bundle();
                // Edit mode carries the tapped item as a Parcelable; the add path below passes
                // isEdit false and no item.
                bundle.putBoolean("isEdit", true);
                bundle.putParcelable("settingsTiming", itemData);
                startActivity(Device3928TimeSettingsActivity.class, bundle);
            }

            @Override
            public void onSwitchChanged(View view, int position, Settings3928TimingBean itemData, boolean isChecked) {
                // Reposts every field of the item, replacing only the enable flag with the new
                // switch state, so the receiver gets a complete record, not just the toggle.
                EventBus.getDefault().post(new String[]{"Device3928Activity.SETTINGS_3928_DISINFECTION_APPOINTMENT_TIMING",
                        "0",
                        itemData.getNumber(),
                        isChecked ? "1" : "0",
                        itemData.getWeek(),
                        itemData.getDuration(),
                        itemData.getHour(),
                        itemData.getMinute()});
            }
        });

        //添加预约
        rxClickById(R.id.tv_3928_settings_add_reservation)
                .subscribe(o -> {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isEdit", false);
                    startActivity(Device3928TimeSettingsActivity.class, bundle);

                });

        //设备介绍
        rxClickById(R.id.cv_3928_settings_info)
                .subscribe(o -> startActivity(DeviceTypeInfoActivity.class, getArguments()));

        //删除设备
        rxClickById(R.id.tv_3928_settings_delete_device)
                .subscribe(o -> new ConfirmDialog.Builder(activity)
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setContent(getString(R.string.confirm_delete_device))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                                // 退出共享设备
                    if (!TextUtils.isEmpty(mSharedId)) {
                        // For a shared device the shared id, not the device id, is sent, and the
                        // return skips deletion.
                        exitShared(mSharedId);
                        return;
                    }

                    // A device with neither id set gets no request after confirming.
                    if (!TextUtils.isEmpty(mDeviceId)) {
                        deleteEquipment(mDeviceId);
                    }
            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        })
                        .show());
    }

    /**
     * 删除设备
     */
    private void deleteEquipment(String equipmentId) {
        // bindUntilEvent(DESTROY) disposes the request when the fragment is destroyed, so
        // onSuccess cannot touch a destroyed fragment's views.
        RetrofitClient.getApiService().deleteEquipment(equipmentId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // Only return code 0 counts as success; this method does nothing for any
                        // other code.
                        if (response.getRetCode() == 0) {
                            // Tells the homepage to reload before this screen closes, so the
                            // removed device drops off its list.
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            // Finishes the host activity from the toast's callback, leaving this
                            // device's screens.
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
                        }
                    }
                });
    }

    /**
     * 退出共享
     */
    private void exitShared(String equipmentId) {
        // Same success handling as deleteEquipment, but it calls the cancel-share endpoint with
        // the shared id.
        RetrofitClient.getApiService().cancelShare2(equipmentId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true,
                        getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            // Same homepage refresh as on delete, since leaving a share also
                            // removes the device from this user's list.
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                                    ToastDialog.Type.FINISH,
                                    dialog -> activity.finish());
                        }
                    }
                });
    }

    /**
     * 判断是否不是共享设备
     *
     * @return 共享设备时提示无操作权限并返回false，否则返回true
     */
    private boolean isNotSharedDevice() {
        // Shared mode is decided from mSharedId alone, the same test initData uses to change the
        // delete button.
        if (!TextUtils.isEmpty(mSharedId)) {
            // Shows a notice with an empty cancel text and listeners that do nothing; the dialog
            // only informs the user.
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setContent(getString(R.string.shared_no_permission_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    })
                    .show();
            // False tells the caller to stop, so callers must check the result before acting.
            return false;
        }
        return true;
    }


    /**
     * 修改设备名称
     *
     * @param equipmentId          设备id
     * @param equipmentName        设备名称
     * @param equipmentDescription 设备描述
     */
    private void updateEquipment(String equipmentId, final String equipmentName, String equipmentDescription) {
        // Initial capacity 3 matches the three keys put below.
        Map<String, Object> request = new HashMap<>(3);
        request.put("id", equipmentId);
        request.put("name", equipmentName);
        request.put("describe", equipmentDescription);

        RetrofitClient.getApiService().updateEquipment(request, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            // The local name changes only after the server accepts it, so the next
                            // rename dialog starts with the confirmed name.
                            mDeviceName = equipmentName;
                            binding.tv3928SettingsDeviceName.setText(mDeviceName);
                            // Sends the new name to the device activity and then asks the homepage
                            // to reload, so both screens show it.
                            EventBus.getDefault().post(new String[]{"Device3928Activity.SETTINGS_3928_UPDATE_DEVICE_NAME", mDeviceName});
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * Attaches the bundle as arguments; it must carry the keys initData reads, and it is also
     * forwarded whole to the device info page.
     */
    public static Device3928SettingsFragment newFragment(Bundle bundle) {
        Device3928SettingsFragment fragment = new Device3928SettingsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }
}

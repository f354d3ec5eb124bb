/*
 * Shows and edits one device's settings on a screen hosted by Device3615Activity: its name, alarm
 * switch and alarm count, links to location, type info and sharing pages, and a delete action. All
 * reads and writes go through an Activity3615ViewModel scoped to the host activity. LiveData from
 * that model fills the name and alarm widgets, and user actions call the model's update and delete
 * methods. setAlarmNumber holds the last known alarm count and is shared by incoming data, the
 * picker and the switch listener, so every alarm update sends the switch state together with that
 * count. When the device has a shared id, the delete button becomes an exit-shared action and the
 * sharing row is hidden.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3615;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3615HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3615SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp3615.Device3615Activity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp3615.Activity3615ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Device3615SettingsFragment extends BaseFragment<FragmentDevice3615SettingsBinding> {

    private Activity3615ViewModel mViewModel;
    /**
     * Rebuilt on every tap of the alarm count row rather than reused.
     */
    private OptionsPickerView<Integer> mOpvAlarmNumber;

    /**
     * Choices for the alarm count picker, filled with 1 to 8 in initView, so picker index i maps
     * to count i + 1.
     */
    private List<Integer> mAlarmNumberList = new ArrayList<>();
    /**
     * Alarm count sent with every alarm update. It starts at 8 and is replaced by the count from
     * home page data or by a picker selection.
     */
    private int setAlarmNumber = 8;

    public static Device3615SettingsFragment newFragment() {
        return new Device3615SettingsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice3615SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentDevice3615SettingsBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        if (mAlarmNumberList != null) {
            // Clearing first keeps the list at exactly eight entries if initView runs again.
            mAlarmNumberList.clear();
            mAlarmNumberList.addAll(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_3615_settings_back).subscribe(o -> {
            ((Device3615Activity) getActivity()).back();//退出设置页面
        });

        rxClickById(R.id.rl_3615_settings_name).subscribe(o -> {
            editDeviceName();//修改设备名称
        });

        rxClickById(R.id.ll_settings_location).subscribe(o -> {
            goToLocationPage();//前往位置分享页面
        });

        rxClickById(R.id.cv_settings_info).subscribe(o -> {
            goToInfoPage();//前往设备信息页面
        });

        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> {
            goToSharedPage();//前往设备分享页面
        });
        rxClickById(R.id.tv_3615_settings_delete).subscribe(o -> {
            deleteDevice();//删除
        });
        rxClickById(R.id.ll_3615_settings_alarm_count).subscribe(o -> {
            initDurationDialog();//设置报警次数
        });
        binding.swb3615SettingsAlarmSwitch.setOnCheckedChangeListener((v, isChecked) -> {
            // Sends the switch's new state with the current setAlarmNumber, so toggling never
            // changes the count.
            mViewModel.updateSlywEquipment(isChecked, setAlarmNumber);//设置报警开关
        });
    }

    private void initViewModel() {
        // Using the activity as owner makes this fragment share one model instance with the host
        // activity and with any other fragment that requests the same class from it.
        mViewModel = new ViewModelProvider(activity).get(Activity3615ViewModel.class);
        //设备名称
        mViewModel.getDeviceNameLiveData().observe(this,
                name -> binding.tv3615SettingsName.setText(name));

        mViewModel.getDeviceDeleteLiveData().observe(this, isSuccess -> {
            // Only a true result is handled; a false result leaves the screen as it is.
            if (isSuccess) {
                //删除成功，发布event，告知主页去刷新一下界面
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                // The toast's callback finishes the host activity, which closes the whole device
                // screen, not just this fragment.
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
            }
        });

        // Each new home page bean refreshes the alarm switch and count through setRelativeUi.
        mViewModel.getHomePageDataLiveData().observe(this, bean -> setRelativeUi(bean));

        // Checked once, when the model is bound, against the device info the model holds at that
        // moment.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            //共享设备标志，退出共享
            binding.tv3615SettingsDelete.setText(getString(R.string.exit_shared));
            //屏蔽共享页
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
    }

    /**
     * 更新报警开关和报警次数
     */
    private void setRelativeUi(Device3615HomeDataBean bean) {
        // A null bean keeps the current widgets and the stored count.
        if (bean == null) {
            return;
        }
        // The count is stored before setChecked, so if the checked state changes and fires the
        // switch listener, that listener sends the new count and not the old one.
        setAlarmNumber = bean.getAlarmNumber();//更新报警次数
        binding.swb3615SettingsAlarmSwitch.setChecked(bean.getIsAlarm() == 1);//更新报警开关
        binding.tv3615SettingsAlarmCount.setText(String.valueOf(setAlarmNumber));//设置报警次数
    }

    /**
     * 修改设备名称
     */
    private void editDeviceName() {
        // Renaming runs only when the model reports a non-shared device; otherwise the tap does
        // nothing.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }

        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv3615SettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // Empty input shows a warning toast and sends nothing to the model.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // The rename request is skipped when the model has no device id.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(content, "");
                        }
                    }
                }).show();
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Deletion is requested only when a device id is known; the result arrives
                        // through the delete LiveData observed in initViewModel.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        // DeviceTypeInfoActivity receives the type id under the key deviceTypeId.
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * 前往设备位置页面
     **/
    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        // Passes the home, device, address and shared ids under their own keys; sharedId is
        // forwarded as it is, even when empty.
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    private void goToSharedPage() {
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        // Without a device id the sharing page is not opened. The title extra is the name from the
        // model's device info.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    /**
     * 报警次数
     */
    private void initDurationDialog() {
        mOpvAlarmNumber = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v1) -> {
            // options1 is the selected row's index in mAlarmNumberList. For example, picking the
            // third row gives index 2 and count 3, which is shown at once and sent with the
            // switch's current state.
            setAlarmNumber = mAlarmNumberList.get(options1);
            binding.tv3615SettingsAlarmCount.setText(String.valueOf(setAlarmNumber));
            mViewModel.updateSlywEquipment(binding.swb3615SettingsAlarmSwitch.isChecked(), setAlarmNumber);
        }).isAlphaGradient(true)
                .build();
        // Preselects the row of the current count, e.g. the default 8 is index 7.
        mOpvAlarmNumber.setSelectOptions(mAlarmNumberList.indexOf(setAlarmNumber));
        mOpvAlarmNumber.setPicker(mAlarmNumberList);
        mOpvAlarmNumber.show();
    }

}

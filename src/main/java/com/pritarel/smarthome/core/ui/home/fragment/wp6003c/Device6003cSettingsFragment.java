/*
 * Settings screen for a CO2 monitoring device that shares its view model with the host activity
 * and redraws itself from that model's live data. It queries the settings on setup and each time
 * it is shown again. Each switch toggle or finished slider drag writes into the last queried
 * settings bean and sends the whole bean back through updateAirCo2Equipment. A successful update
 * shows a toast and queries again, so the views are redrawn from the returned settings. Alarm
 * values are stored in ppm, while slider progress is that value minus 400.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6003c;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6003cSettingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice6003cSettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp6003c.Activity6003cViewModel;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   :  6003c设置
 */
@SuppressLint("NonConstantResourceId")
public class Device6003cSettingsFragment extends BaseFragment<FragmentDevice6003cSettingsBinding> {

    /**
     * Assigned in initViewModel, which runs from initData; every listener and onHiddenChanged
     * dereference it, so they rely on initData having run first.
     */
    private Activity6003cViewModel mViewModel;

    public static Device6003cSettingsFragment newFragment() {
        return new Device6003cSettingsFragment();
    }

    @Override
    public FragmentDevice6003cSettingsBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return FragmentDevice6003cSettingsBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the settings are queried anew; the query
        // observer then redraws switches and sliders.
        if (!hidden) {
            mViewModel.queryAirCo2Equipment();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> {
            String name = mViewModel.getDeviceInfo().getDeviceName();
            String engName = mViewModel.getDeviceId();
            // Navigation happens only with a non-empty device id; the name may be empty and is
            // passed as the title as it stands.
            if (!TextUtils.isEmpty(engName)) {
                //前往
                Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", name);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", engName);
                startActivity(intent);
            }
        });

        binding.ll6003cLocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The owner goes in as homeId and sharedFrom as sharedId, so for a device this
                // user owns, sharedId may be empty or null.
                bundle.putString("homeId", mViewModel.getDeviceInfo().getSharedOwner());
                bundle.putString("deviceId", mViewModel.getDeviceId());
                bundle.putString("btAddress", mViewModel.getDeviceMac());
                bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedFrom());
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        binding.cv6003cSettingsInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });

        //删除设备
        binding.tv6003cSettingsDeleteDevice.setOnClickListener(v -> deleteDevice());

        //编辑设备名字
        binding.tv6003cSettingsDeviceName.setOnClickListener(v -> editDeviceName());

        // One listener instance serves both switches; updateThresholdSwitch tells them apart by
        // comparing the button reference.
        SwitchButton.OnCheckedChangeListener switchButtonListener = new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton btn, boolean isChecked) {
                updateThresholdSwitch(btn);
            }
        };
        binding.swb6003cCo2High.setOnCheckedChangeListener(switchButtonListener);
        binding.swb6003cCo2Low.setOnCheckedChangeListener(switchButtonListener);


        SeekBar.OnSeekBarChangeListener barChangeListener = new SeekBar.OnSeekBarChangeListener() {
            // Shared by both sliders because they use the same listener instance. It records
            // whether the latest progress change came from touch, so programmatic setProgress
            // calls (fromUser false) never cause an upload.
            private boolean isFromUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every progress change, programmatic ones included, so the ppm label
                // follows the slider even while dragging.
                setSeekTipValue(seekBar);
                isFromUser = fromUser;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clamping comes before upload so the sent low value never exceeds the high one.
                // Example: high at progress 200 (600 ppm) and low dragged to 300 (700 ppm): low is
                // reset to 200, and both alarms are sent as 600.
                if (isFromUser) {
                    isFromUser = false;
                    setSeekTipValue(seekBar);
                    limitSeekBarThreshold();
                    updateThresholdValue();
                }
            }
        };
        binding.skb6003cCo2High.setOnSeekBarChangeListener(barChangeListener);
        binding.skb6003cCo2Low.setOnSeekBarChangeListener(barChangeListener);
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
                        String deviceId = mViewModel.getDeviceId();
                        // Deletion is requested only with a device id; its result arrives through
                        // the delete live data observed in initViewModel.
                        if (!TextUtils.isEmpty(deviceId)) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 编辑设备名字
     */
    private void editDeviceName() {
        // For shared devices the tap is ignored and no dialog opens.
        if (!mViewModel.isNotSharedDevice()) {
            //当前设备为共享设备
            return;
        }
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv6003cSettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // An empty name is rejected with a warning and no request is made.
                        if (TextUtils.isEmpty(text)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                        } else {
                            String deviceId = mViewModel.getDeviceId();
                            if (!TextUtils.isEmpty(deviceId)) {
                                mViewModel.updateDeviceName(text, "");
                            }
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // Scoped to the host activity, so this fragment gets the same instance as the activity and
        // any other fragment that asks the same provider.
        mViewModel = new ViewModelProvider(activity).get(Activity6003cViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv6003cSettingsDeviceName.setText(name));
        mViewModel.getDeviceDeleteLiveData().observe(this, aBoolean -> {
            // Only a true value acts: it posts the refresh event, and dismissing the success toast
            // finishes the activity.
            if (aBoolean) {
                //刷新首页数据
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
                        dialog -> activity.finish());
            }
        });

        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query6003cSettingBean>() {
            @Override
            public void onChanged(Query6003cSettingBean bean) {
                updateViewStatusByData(bean);
            }
        });

        // Only SUCCESS and ERROR are handled; other states are ignored. After success the settings
        // are re-queried, so the views show the settings as returned rather than as edited.
        mViewModel.getUpdateSettingLiveData().getStateLiveData().observe(this, state -> {
            if (LiveDataWithState.State.SUCCESS == state) {
                getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                mViewModel.queryAirCo2Equipment();
            } else if (LiveDataWithState.State.ERROR == state) {
                getUiDelegate().showToastDialog(getString(R.string.update_failed), ToastDialog.Type.ERROR);
            }
        });

        // A non-empty sharedFrom marks a device shared to this user. The delete button is
        // relabelled as exit shared and the sharing entry is hidden, but the click still calls
        // deleteEquipment.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedFrom())) {
            binding.tv6003cSettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
        mViewModel.queryAirCo2Equipment();
    }


    /**
     * 避免滑动条出现重叠
     */
    private void limitSeekBarThreshold() {
        int lowProgress = binding.skb6003cCo2Low.getProgress();
        int highProgress = binding.skb6003cCo2High.getProgress();
        // Only the low slider moves; the high one is never pushed up. Equal values are allowed.
        if (lowProgress > highProgress) {
            binding.skb6003cCo2Low.setProgress(highProgress);
            setSeekTipValue(binding.skb6003cCo2Low);
        }
    }

    /**
     * 根据数据更新视图状态
     */
    private void updateViewStatusByData(Query6003cSettingBean bean) {
        if (bean != null) {
            // Inverted mapping: a flag of 0 shows the switch on, and any other value shows it off.
            // updateThresholdSwitch writes the same mapping back.
            binding.swb6003cCo2High.setChecked(bean.getIsCo2Push() == 0, false);
            binding.swb6003cCo2Low.setChecked(bean.getIsUnderCo2Push() == 0, false);
            // Progress is the alarm minus 400, and the cast truncates. Example: 1000.0 ppm gives
            // progress 600. A value below 400 gives negative progress, which SeekBar clamps to its
            // minimum.
            int high = (int) (bean.getCo2AlarmValue() - 400.0F);
            int low = (int) (bean.getUnderCo2AlarmValue() - 400.0F);
            binding.skb6003cCo2High.setProgress(high);
            setSeekTipValue(binding.skb6003cCo2High);
            binding.skb6003cCo2Low.setProgress(low);
            setSeekTipValue(binding.skb6003cCo2Low);
        }
    }

    /**
     * 更新开关值
     */
    private void updateThresholdSwitch(SwitchButton btn) {
        // The cached bean from the last query is changed in place and sent back whole. If no query
        // has arrived yet, a re-query is started and failure is reported; the switch is not reset
        // here.
        Query6003cSettingBean bean = mViewModel.getQuerySettingLiveData().getValue();
        if (bean == null) {
            mViewModel.queryAirCo2Equipment();
            getUiDelegate().showToastDialog(getString(R.string.update_failed), ToastDialog.Type.ERROR);
            return;
        }
        // Checked maps to 0 and unchecked to 1, matching how updateViewStatusByData reads the
        // flags.
        int value = btn.isChecked() ? 0 : 1;
        if (btn == binding.swb6003cCo2High) {
            bean.setIsCo2Push(value);
        } else if (btn == binding.swb6003cCo2Low) {
            bean.setIsUnderCo2Push(value);
        }
        mViewModel.updateAirCo2Equipment(bean);
    }

    /**
     * 更新阈值
     */
    private void updateThresholdValue() {
        Query6003cSettingBean bean = mViewModel.getQuerySettingLiveData().getValue();
        if (bean == null) {
            mViewModel.queryAirCo2Equipment();
            getUiDelegate().showToastDialog(getString(R.string.update_failed), ToastDialog.Type.ERROR);
            return;
        }
        // Both thresholds are sent even if only one slider moved. Example: progress 600 becomes
        // 1000 ppm.
        int highValue = binding.skb6003cCo2High.getProgress() + 400;
        int lowValue = binding.skb6003cCo2Low.getProgress() + 400;
        bean.setCo2AlarmValue(highValue);
        bean.setUnderCo2AlarmValue(lowValue);
        mViewModel.updateAirCo2Equipment(bean);
    }

    /**
     * 设置拖动条的值
     */
    private void setSeekTipValue(SeekBar seekBar) {
        // Adds back the 400 offset; progress 0 shows 400 followed by the ppm unit. Passing the
        // number as a String keeps MessageFormat from adding locale grouping such as 1,000.
        int value = seekBar.getProgress() + 400;
        if (seekBar == binding.skb6003cCo2High) {
            binding.tv6003cCo2ValueHigh.setText(MessageFormat.format("{0}{1}", String.valueOf(value), getString(R.string.unit_ppm)));
        } else if (seekBar == binding.skb6003cCo2Low) {
            binding.tv6003cCo2ValueLow.setText(MessageFormat.format("{0}{1}", String.valueOf(value), getString(R.string.unit_ppm)));
        }
    }
}

/*
 * Shows and edits the settings of one Wi-Fi device through a view model scoped to the host
 * activity. initData obtains that view model, registers observers and starts a query. Each query
 * result is cached in mSettingBean and drives the switches, timing count, start length and mode
 * radios. User edits change a field on that cached bean and send the whole bean through one of the
 * view model's update calls. A successful update shows a toast and queries again, so the screen is
 * redrawn from the device's reported state. When no bean has arrived yet, each edit handler
 * queries again and shows a failure toast instead of sending.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3911;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3911SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3911WifiSettingBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3911.Activity3911WiFiViewModel;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device3911WiFiSettingsFragment extends BaseFragment<FragmentDevice3911WifiSettingBinding> {
    /**
     * Single-column picker over mStartSecondsList; it is built in initPickViewRelative, so
     * initData must have run before showStartLengthDialog can show it.
     */
    private OptionsPickerView<Integer> mStartTimeLengthPickerView;
    /**
     * Holds 1 to 240 in order, so picker index i stands for value i + 1 (index 0 is 1, index 239
     * is 240). It is appended to in initPickViewRelative and never cleared.
     */
    private final List<Integer> mStartSecondsList = new ArrayList<>();
    /**
     * Taken from the host activity's ViewModelProvider, so device id, device info and the query
     * and update live data belong to the activity, not to this fragment.
     */
    private Activity3911WiFiViewModel mViewModel;
    /**
     * Last non-null query result, or null before the first one arrives. Edit handlers change one
     * field on this object in place and send the whole object, so every other field goes out with
     * its last queried value.
     */
    private Query3911SettingBean mSettingBean; ;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    public static Device3911WiFiSettingsFragment newFragment() {
        return new Device3911WiFiSettingsFragment();
    }

    @Override
    public FragmentDevice3911WifiSettingBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passes false for attachToParent because the fragment framework attaches the returned
        // root to the container itself.
        return FragmentDevice3911WifiSettingBinding.inflate(layoutInflater, viewGroup,false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 共享用户设置
        rxClickById(R.id.ll_settings_device_shared).subscribe(view -> {
            String deviceName = mViewModel.getDeviceInfo().getDeviceName();
            String deviceId = mViewModel.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
                startActivity(intent);
            }
        });

        binding.ll3911LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The location screen gets the device's shared owner under "homeId" and its
                // shared-from value under "sharedId", alongside the id and the MAC as "btAddress".
                bundle.putString("homeId", mViewModel.getDeviceInfo().getSharedOwner());
                bundle.putString("deviceId", mViewModel.getDeviceId());
                bundle.putString("btAddress", mViewModel.getDeviceMac());
                bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedFrom());
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        // 产品信息说明
        binding.cv3911WifiSettingsInfo.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });
        // 删除wifi设备
        binding.tv3911WifiSettingsDeleteDevice.setOnClickListener(view -> deleteDevice());
        // 编辑名称
        binding.tv3911WifiSettingsDeviceName.setOnClickListener(view -> editDeviceName());

        // 定时设置
        rxClickById(binding.tv3911WifiTimingSettingsWorkNum).subscribe(view ->{
            // 添加限制弹框
            if (showTimingLimitDialog(
                    binding.swb3911WifiTotalSettingTiming.isChecked())) return;
            // The list fragment is added into fl_top_layout rather than replacing anything, so
            // this fragment stays in place beneath it.
            getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                    .add(R.id.fl_top_layout, Device3911WiFiTimingListFragment.newFragment())
                    .commit();
        });
        // 手动模式
        binding.rb3911WifiSettingsManualMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                handleAutoAndManualMode(isChecked,0);
            }
        });
        // 定时模式
        binding.rb3911WifiSettingsAutoMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              handleAutoAndManualMode(isChecked,1);
            }
        });
        // 单次模式
        binding.ll3911WifiSettingsSingleTimes.setOnClickListener(view -> showStartLengthDialog());
        // 开关总定时
        binding.swb3911WifiTotalSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton v, boolean isChecked) {
               if (mSettingBean != null){
                   mSettingBean.setIsOpen(isChecked ? 1:0);
                   mViewModel.updateSterWifiIsOpen(mSettingBean);
               }else {
                   mViewModel.querySterWifiEquipment();
                   getUiDelegate().showShortToast(getString(R.string.update_failed));
               }
               }
        });
        // 开关机
        binding.swb3911WifiOpenShutDown.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton v, boolean isChecked) {
                if (mSettingBean != null){
                    // Same pattern for power: 1 when checked, 0 otherwise.
                    mSettingBean.setPower(isChecked ? 1:0);
                    mViewModel.updateSterPower(mSettingBean);
                }else {
                    mViewModel.querySterWifiEquipment();
                    getUiDelegate().showShortToast(getString(R.string.update_failed));
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view model must exist before the picker is built, because the picker's select
        // handler calls into it.
        initViewModel();
        initPickViewRelative();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Queries again each time the fragment becomes visible, so changes made on other screens
        // appear when it is shown again.
        if (!hidden) {
            // 刷新设备详情
            mViewModel.querySterWifiEquipment();
        }
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3911WiFiViewModel.class);
        // Fills the name label whenever the name live data changes, including after a rename.
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv3911WifiSettingsDeviceName.setText(name));
        // 设备删除
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean aBoolean) {
                // On a successful delete, posts the homepage refresh key as a String array on
                // EventBus. The host activity finishes only when the success dialog is dismissed,
                // not when the result arrives.
                if (aBoolean) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog-> onDeleteDialogDismiss(dialog));
                }

            }

            private void onDeleteDialogDismiss(DialogInterface di) {
                activity.finish();
            }
        });
        //name
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // Only a successful rename is reported. Other states of the name request show
                // nothing here.
                if (LiveDataWithState.State.SUCCESS == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });
        //query
        mViewModel.getQuerySettingLiveData().observe(this,query3911SettingBean -> setViewSettingsStatus(query3911SettingBean));
        //update
        mViewModel.getUpdateSettingLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // Success triggers a fresh query, so the cached bean is replaced with the device's
                // state. On error only a warning is shown; the cached bean keeps the edited field
                // until the next query replaces it.
                if (LiveDataWithState.State.SUCCESS == state) {
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                    mViewModel.querySterWifiEquipment();
                } else if (LiveDataWithState.State.ERROR == state) {
                    getUiDelegate().showToastDialog(getString(R.string.update_failed), ToastDialog.Type.WARN);

                }
            }
        });
        // 是否是共享设备
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedFrom())) {
            binding.tv3911WifiSettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
        // First query for this screen; the controls stay at their layout defaults until it
        // answers.
        mViewModel.querySterWifiEquipment();
    }

    /**
     * Returns true only when isCheck is false and a dialog was actually shown. An off switch in a
     * host that is not a BaseActivity returns false, so the caller goes on to open the list.
     */
    private boolean showTimingLimitDialog(boolean isCheck) {
        if (!isCheck) {
            if (getActivity() instanceof BaseActivity) {
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setMessage(getString(R.string.timing_limit_tips))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Only the cancel path dismisses the dialog here; the confirm
                                // handler is empty.
                                dialog.dismiss();
                            }
                        }).show();
                return true;
            }
        }
        return false;
    }

    /**
     * Mode 0 is manual and 1 is timed. Uncheck events return early, so only the radio that becomes
     * checked sends its mode.
     */
    private void handleAutoAndManualMode(boolean isChecked, int mode) {
        if (!isChecked) {
            return;
        }

        if (mSettingBean != null) {
            mSettingBean.setMode(mode);
            mViewModel.updateSterWifiMode(mSettingBean);
        } else {
            mViewModel.querySterWifiEquipment();
            getUiDelegate().showShortToast(getString(R.string.update_failed));
        }
    }


    private void deleteDevice() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Deletion needs a non-empty device id. Its result arrives through the
                        // delete live data observed in initViewModel.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    private void editDeviceName() {
        // Renaming is offered only when the view model reports a non-shared device; otherwise the
        // click does nothing.
        if (!mViewModel.isNotSharedDevice()) return;
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv3911WifiSettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name is rejected with a warning and the dialog callback returns
                        // without sending.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(content, "");
                        }
                    }
                })
                .show();

    }

    private void initPickViewRelative() {
        // 可选时长 1~240
        for (int i = 1; i <= 240; i++) {
            mStartSecondsList.add(i);
        }
        mStartTimeLengthPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // The label is updated before the update is sent, so it shows the new value even
                // when no bean is cached. The next query result overwrites it.
                binding.tv3911WifiSettingsSingleTimes.setText(String.valueOf(mStartSecondsList.get(option1)));
                if (mSettingBean != null){
                    mSettingBean.setStartTime(mStartSecondsList.get(option1));
                    mViewModel.updateSterWifiStartTime(mSettingBean);
                }else {
                    mViewModel.querySterWifiEquipment();
                    getUiDelegate().showShortToast(getString(R.string.update_failed));
                }
            }
        })
                .isAlphaGradient(true)
                .build();
        mStartTimeLengthPickerView.setPicker(mStartSecondsList);
    }

    private void showStartLengthDialog() {
        // 如果当前位置不是-1，则显示默认值
        if (!TextUtils.isEmpty(binding.tv3911WifiSettingsSingleTimes.getText())) {
            try {
                int getCurrentValue = Integer.parseInt(binding.tv3911WifiSettingsSingleTimes.getText().toString());
                int index = mStartSecondsList.indexOf(getCurrentValue);
                if (index != -1) {
                    mStartTimeLengthPickerView.setSelectOptions(index);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        mStartTimeLengthPickerView.show();
    }
    /**
     * 详情
     * @param settingBean
     */
    private void setViewSettingsStatus(Query3911SettingBean settingBean) {
        // A null result is ignored, and the previous bean and controls stay as they were.
        if (settingBean != null){
            mSettingBean = settingBean;
            // The switches are set with a second argument of false, which differs from the plain
            // setChecked calls the radios use.
            binding.swb3911WifiTotalSettingTiming.setChecked(settingBean.getIsOpen() == 1,false);
            binding.swb3911WifiOpenShutDown.setChecked(settingBean.getPower() == 1,false);
            // Counts the entries in the timing list, using 0 when the list is null, and shows that
            // count through the format_count_reverse string.
            int wifiCount = settingBean.getSterWifiList() != null? settingBean.getSterWifiList().size():0;
            binding.tv3911WifiTimingSettingsWorkNum.setText(getString(R.string.format_count_reverse,String.valueOf(wifiCount)));
            binding.tv3911WifiSettingsSingleTimes.setText(String.valueOf(settingBean.getStartTime()));
            // Select the queried mode and show only the layout that belongs to it.
            showOrHideModeLayout(settingBean.getMode());
        }
    }

    /**
     *
     * @param mode 0-手动模式 1-自动模式
     */
    private void showOrHideModeLayout(int mode){
        // Mode 0 shows the single-time row and hides the timing card; any other value shows the
        // card instead. Each branch detaches the radio's listener, checks the radio and attaches
        // the listener again, so a redraw from a query does not send a mode update.
        if (mode == 0){
            binding.ll3911WifiSettingsSingleTimes.setVisibility(View.VISIBLE);
            binding.cv3911WifiSettingsReverse.setVisibility(View.GONE);
            binding.rb3911WifiSettingsManualMode.setOnCheckedChangeListener(null);
            binding.rb3911WifiSettingsManualMode.setChecked(true);
            binding.rb3911WifiSettingsManualMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    handleAutoAndManualMode(isChecked,0);
                }
            });
        }else {
            binding.ll3911WifiSettingsSingleTimes.setVisibility(View.GONE);
            binding.cv3911WifiSettingsReverse.setVisibility(View.VISIBLE);
            binding.rb3911WifiSettingsAutoMode.setOnCheckedChangeListener(null);
            binding.rb3911WifiSettingsAutoMode.setChecked(true);
            binding.rb3911WifiSettingsAutoMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    handleAutoAndManualMode(isChecked,1);
                }
            });
        }
    }

    private void updateSettingsToServer() {
        // Applies the same guard as the edit handlers: without a cached bean it queries and shows
        // a failure toast. Otherwise it sends the whole bean through the general update call.
        if (mSettingBean == null){
            mViewModel.querySterWifiEquipment();
            getUiDelegate().showShortToast(getString(R.string.update_failed));
            return;
        }
        mViewModel.updateSterWifiEquipment(mSettingBean);
    }

}

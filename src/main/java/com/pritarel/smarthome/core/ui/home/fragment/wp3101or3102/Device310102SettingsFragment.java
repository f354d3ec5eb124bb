/*
 * Shows and edits one device's settings through a view model taken from the host activity, and
 * keeps the bound views in step with its live data. A query fills mSettingData and setViews draws
 * it. Each user change (timing switch, work mode, start length) writes into that cached bean and
 * sends it whole through an update call. The update-state observer then re-queries, so the
 * controls are redrawn from the newly fetched bean. Until the first query result arrives,
 * mSettingData is null, and any change only re-queries and shows a failure toast. Other controls
 * open the sharing, location, device-info and timing pages, rename the device, or delete it.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3101or3102;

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
import com.pritarel.smarthome.core.bean.Query3101And3102SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice310102SettingBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3101or3102.Activity3101And3102ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device310102SettingsFragment extends BaseFragment<FragmentDevice310102SettingBinding> {

    /**
     * Taken from ViewModelProvider(activity), so every fragment of the same activity that asks
     * this way gets the same instance and sees the same live data.
     */
    private Activity3101And3102ViewModel mViewModel;

    /**
     * Last non-null bean from the settings query, or null before one arrives. The change handlers
     * mutate this object and send it whole, so each update also carries every other field as it
     * was last fetched.
     */
    private Query3101And3102SettingBean   mSettingData;
    /**
     * Picker choices from 0.5 to 24.0 in 0.5 steps. A value's index in this list is the picker
     * option index, both in the selection callback and in showStartLengthDialog.
     */
    private final List<Float> mStartSecondsList = new ArrayList<>();
    private OptionsPickerView<Float> mStartTimeLengthPickerView;

    public static Device310102SettingsFragment newFragment() {
        return new Device310102SettingsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice310102SettingBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice310102SettingBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInitState) {
        initViewModel();
        initPickView();
    }

    @Override
    public void initView() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-queries whenever a hide/show transaction makes this fragment visible again, so the
        // settings are not left stale while it was hidden.
        if (!hidden) {
            //当前页面不隐藏的时候，刷新页面
            mViewModel.queryMosquitoEquipment();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.ll_settings_device_shared)
                .subscribe(o -> goToSharedPage());

        binding.ll31013102LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLocationPage();
            }
        });

        binding.cv31013102WifiSettingsInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });

        binding.tv31013102WifiSettingsDeleteDevice.setOnClickListener(v -> deleteDevice());

        binding.tv31013102WifiSettingsDeviceName.setOnClickListener(v -> editDeviceName());
        rxClickById(binding.tv31013102WifiSettingsTimingWorkNum)
                .subscribe(o -> goToTimingPage());

        // A CompoundButton listener fires on both checking and unchecking. setAutoManualMode
        // ignores the unchecked call, so when one button turns off as another turns on, only the
        // newly checked button sends its mode.
        binding.rb31013102WifiSettingsIntelligentMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setAutoManualMode(isChecked, 2);
            }
        });
        binding.rb31013102WifiSettingsManualMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setAutoManualMode(isChecked, 1);
            }
        });
        binding.rb31013102WifiSettingsAutoMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setAutoManualMode(isChecked, 3);
            }
        });
        binding.cv31013102WifiSettingsSingleTimes.setOnClickListener(v -> showStartLengthDialog());
        // Sends isOpen as 1 for on and 0 for off. Without cached settings, it re-queries and
        // reports failure instead of sending anything.
        binding.swb31013102WifiTotalSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSettingData != null) {
                    mSettingData.setIsOpen(isChecked ? 1 : 0);
                    mViewModel.updateMosquitoIsOpen(mSettingData);
                } else {
                    mViewModel.queryMosquitoEquipment();
                    getUiDelegate().showShortToast(getString(R.string.update_failed));
                }
            }
        });
    }

    private void goToSharedPage() {
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        // The sharing page opens only when a device id exists; otherwise the tap does nothing.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        // Bundle keys are filled from the view model as written: homeId takes the shared owner and
        // sharedId takes the shared-from value.
        bundle.putString("homeId", mViewModel.getDeviceInfo().getSharedOwner());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedFrom());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    private void goToTimingPage() {
        // While the timing switch is off, the limit dialog is shown instead and the timing list is
        // not opened.
        if (showTimingLimitDialog(binding.swb31013102WifiTotalSettingTiming.isChecked())) {
            return;
        }
        // Adds the timing list on top of this fragment in fl_top_layout rather than replacing it,
        // and puts nothing on the back stack.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device310102TimingListFragment.newFragment())
                .commit();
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
                        //当设备id不为空的时候，进行设备删除
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            // The outcome comes back through the device-delete live data observed
                            // in initViewModel.
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    /**
     * 修改设备名称
     */
    private void editDeviceName() {
        // Only non-shared devices can be renamed; for a shared device, the tap does nothing.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv31013102WifiSettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String etString) {
                        // An empty name gets a warning and no request is sent.
                        if (TextUtils.isEmpty(etString)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            // The result arrives on the device-name live data: its value updates
                            // the label, and its state triggers the success toast.
                            mViewModel.updateDeviceName(etString, "");
                        }
                    }
                }).show();
    }

    private void initPickView() {
        //开始秒0.5-24生成列表
        for (int i = 1; i <= 48; i++) {
            // i = 1 gives 0.5, i = 2 gives 1.0, and i = 48 gives 24.0. Halves are exact in float,
            // so the equality lookup in showStartLengthDialog can find a parsed value such as
            // 1.5f.
            mStartSecondsList.add(0.5f * i);
        }
        mStartTimeLengthPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
//上传到服务器
                binding.tv31013102WifiSettingsSingleTimes.setText(String.valueOf(mStartSecondsList.get(options1)));
                if (mSettingData != null) {
                    mSettingData.setStartTime(mStartSecondsList.get(options1));
                    mViewModel.updateMosquitoStartTime(mSettingData);
                } else {
                    mViewModel.queryMosquitoEquipment();
                    getUiDelegate().showShortToast(getString(R.string.update_failed));
                }
            }
        }).isAlphaGradient(true).build();
        mStartTimeLengthPickerView.setPicker(mStartSecondsList);
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3101And3102ViewModel.class);
        // The device-name label follows every value posted to the device-name live data.
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv31013102WifiSettingsDeviceName.setText(s));
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                //设备删除成功后刷新首页并关闭页面
                if (aBoolean) {
                    // Posts a one-element String array as the event, so it reaches subscribers
                    // that take String[].
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                            ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // The host activity is finished only after the success dialog
                                    // is dismissed.
                                    activity.finish();
                                }
                            });
                }
            }
        });

        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // Only SUCCESS reacts here; any other state of the rename request shows nothing.
                if (LiveDataWithState.State.SUCCESS == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });

        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query3101And3102SettingBean>() {
            @Override
            public void onChanged(Query3101And3102SettingBean bean) {
                setViews(bean);
            }
        });
        mViewModel.getUpdateSettingLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // After an update, successful or failed, the settings are queried again. setViews
                // then redraws the controls from the server's values.
                if (LiveDataWithState.State.SUCCESS == state) {
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                    //刷新一下界面
                    mViewModel.queryMosquitoEquipment();
                } else if (LiveDataWithState.State.ERROR == state) {
                    getUiDelegate().showToastDialog(getString(R.string.update_failed), ToastDialog.Type.WARN);
                    mViewModel.queryMosquitoEquipment();
                }
            }
        });
        // For a device shared from another user, the delete button becomes "exit shared" and the
        // sharing entry is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedFrom())) {
            binding.tv31013102WifiSettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
        // First settings query; its bean reaches setViews through the query-setting observer
        // above.
        mViewModel.queryMosquitoEquipment();
    }


    /**
     * A null bean is ignored, so mSettingData and the views keep their previous values.
     */
    private void setViews(Query3101And3102SettingBean bean) {
        if (bean != null) {
            mSettingData = bean;
            binding.swb31013102WifiTotalSettingTiming.setChecked(bean.getIsOpen() == 1, false);
            int workNum = 0;
            if (bean.getMosquitoList() != null) {
                // The work count is the size of the mosquito list, or 0 when that list is null.
                workNum = bean.getMosquitoList().size();
            }
            binding.tv31013102WifiSettingsTimingWorkNum.setText(getString(R.string.format_count_reverse, String.valueOf(workNum)));

            // String.valueOf(float) gives text such as "1.5" for 1.5f or "2.0" for 2f.
            // showStartLengthDialog parses this text back to preselect the picker.
            binding.tv31013102WifiSettingsSingleTimes.setText(String.valueOf(bean.getStartTime()));
            showOrHideModeLayout(bean.getMode());
        }
    }

    /**
     * Mode 1 shows the single-times card and mode 2 hides it, and both hide the reverse card. Any
     * other value, including 3 or 0, takes the auto layout.
     */
    private void showOrHideModeLayout(int mode) {
        if (mode == 1 || mode == 2) {
            if (mode == 1) {
                //手动模式
                binding.cv31013102WifiSettingsSingleTimes.setVisibility(View.VISIBLE);
                // The listener is removed before the programmatic check so that setChecked does
                // not call setAutoManualMode and send the fetched mode back to the server. It is
                // then restored with the same handler that setListener installs.
                binding.rb31013102WifiSettingsManualMode.setOnCheckedChangeListener(null);
                binding.rb31013102WifiSettingsManualMode.setChecked(true);
                binding.rb31013102WifiSettingsManualMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        setAutoManualMode(isChecked, 1);
                    }
                });
            } else {
                //智能模式
                binding.cv31013102WifiSettingsSingleTimes.setVisibility(View.GONE);
                // Same detach, check and reattach sequence as the manual branch, for mode 2.
                binding.rb31013102WifiSettingsIntelligentMode.setOnCheckedChangeListener(null);
                binding.rb31013102WifiSettingsIntelligentMode.setChecked(true);
                binding.rb31013102WifiSettingsIntelligentMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        setAutoManualMode(isChecked, 2);
                    }
                });
            }
            binding.cv31013102WifiSettingsReverse.setVisibility(View.GONE);
        } else {
            //自动(默认)模式
            binding.cv31013102WifiSettingsSingleTimes.setVisibility(View.GONE);
            binding.cv31013102WifiSettingsReverse.setVisibility(View.VISIBLE);
            // Same detach, check and reattach sequence, for mode 3.
            binding.rb31013102WifiSettingsAutoMode.setOnCheckedChangeListener(null);
            binding.rb31013102WifiSettingsAutoMode.setChecked(true);
            binding.rb31013102WifiSettingsAutoMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    setAutoManualMode(isChecked, 3);
                }
            });
        }
    }

    /**
     * Mode 1 is manual, 2 is intelligent and 3 is auto, matching the radio button handlers and
     * showOrHideModeLayout.
     */
    private void setAutoManualMode(boolean isChecked, int mode) {
        if (isChecked) {
            if (mSettingData != null) {
                // The cached bean is changed before the request. If the update fails, the ERROR
                // branch re-queries, and setViews replaces the bean and redraws the buttons.
                mSettingData.setMode(mode);
                mViewModel.updateMosquitoMode(mSettingData);
            } else {
                mViewModel.queryMosquitoEquipment();
                getUiDelegate().showShortToast(getString(R.string.update_failed));
            }
        }
    }

    private void showStartLengthDialog() {
        // Preselects the picker at the shown value. For example, "1.5" parses to 1.5f, which is at
        // index 2. A value off the 0.5 grid such as "1.25", or text that is not a number, leaves
        // the picker's previous selection in place.
        if (!TextUtils.isEmpty(binding.tv31013102WifiSettingsSingleTimes.getText())) {
            try {
                float second = Float.parseFloat(binding.tv31013102WifiSettingsSingleTimes.getText().toString());
                //显示操作时间
                int index = mStartSecondsList.indexOf(second);
                if (index != -1) {
                    mStartTimeLengthPickerView.setSelectOptions(index);
                }
            } catch (NumberFormatException e) {

            }
        }
        // The picker opens even when the label is empty or could not be matched.
        mStartTimeLengthPickerView.show();
    }


    /**
     * Returns true when the dialog was shown and the caller must stop. It returns false when the
     * switch is on, or when the host is not a BaseActivity; in that case navigation goes ahead
     * even with the switch off.
     */
    private boolean showTimingLimitDialog(boolean isOpen) {
        if (!isOpen && (getActivity() instanceof BaseActivity)) {
            //显示dialog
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
                            // Cancelling dismisses the dialog explicitly; the confirm callback
                            // does nothing here.
                            dialog.dismiss();
                        }
                    }).show();
            return true;
        }
        return false;
    }
}

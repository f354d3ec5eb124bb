/*
 * Shows and edits the settings of one device: rename, delete or leave a share, sharing, location,
 * water-change period, short-water switch, feeding-time mode, interval feeding, timer and rotation
 * speed gear. State comes from an Activity8621WiFiViewModel scoped to the host activity. Its live
 * data fills mHomeData and mSettingsData, and setViewStatus copies them into the views. User edits
 * go back as view model update calls. The two pickers are built in initView and must exist before
 * their click handlers fire. Navigation to sub-screens adds fragments on top of this one in the
 * parent fragment manager.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8623;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8623SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8623.Device8623Activity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621a.Device8622AppointsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621a.Device8622SetIntervalFragment;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8621.Activity8621WiFiViewModel;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Package: com.pritarel.smarthome.core.ui.home.fragment.wp8623
 * @Description: 设备设置界面
 */
@SuppressLint("NonConstantResourceId")
public class Device8623SettingsFragment extends BaseFragment<FragmentDevice8623SettingsBinding> {

    /**
     * Water-change periods 1 to 60, filled by initOpvChangeWaterPeriodPickView, so picker index i
     * maps to the value i + 1.
     */
    private final List<Integer> mChangeWaterPeriodList = new ArrayList<>();
    /**
     * Speed gear labels; a gear is the device rotate speed divided by 20, so gear "3" corresponds
     * to speed 60.
     */
    private final List<String> mSpeedGearList = Arrays.asList("1", "2", "3", "4", "5");
    /**
     * Latest home page data from the view model; null until the first emission, and read by the
     * speed gear click to decide whether rotation is available.
     */
    private Device8621HomeDataBean mHomeData;
    /**
     * Latest settings bean; null until the first emission, which is why interval navigation and
     * the speed gear picker check it first.
     */
    private Device8621SettingsBean mSettingsData;
    /**
     * Taken from the activity's ViewModelProvider, so the host activity and any sibling fragments
     * share the same instance and data.
     */
    private Activity8621WiFiViewModel mViewModel;
    private OptionsPickerView mOpvChangeWaterPeriod;
    private OptionsPickerView mOpvSpeedGear;

    public static Device8623SettingsFragment newFragment() {
        return new Device8623SettingsFragment();
    }

    @Override
    public FragmentDevice8623SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8623SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public void initView() {
        initOpvChangeWaterPeriodPickView();
        initOpvSpeedGearListPickView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-queries the device each time the fragment becomes visible again, so the shown
        // settings follow changes made elsewhere.
        if (!hidden) {
            mViewModel.queryBleyEquipment();
        }
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        //共享管理
        rxClickById(R.id.ll_settings_device_shared).subscribe(unit -> {
            // The share screen opens only when a device id is known; the device name is passed as
            // its title.
            String title = mViewModel.getDeviceInfo().getDeviceName();
            String deviceId = mViewModel.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", title);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
                startActivity(intent);
            }
        });

        //位置
        binding.ll8623WifiLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location screen receives the home id, device id, device MAC as "btAddress"
                // and the shared id from the view model's device info.
                Bundle arguments = new Bundle();
                arguments.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
                arguments.putString("deviceId", mViewModel.getDeviceId());
                arguments.putString("btAddress", mViewModel.getDeviceMac());
                arguments.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
                startActivity(SingleDeviceLocationActivity.class, arguments);
            }
        });

        //查看说明
        binding.cv8623WifiSettingsInfo.setOnClickListener(v -> {
            Bundle arguments = new Bundle();
            arguments.putString("deviceTypeId", mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class, arguments);
        });

        //删除设备
        binding.tv8623WifiSettingsDelete.setOnClickListener(v -> deleteDevice());

        //修改设备名称
        binding.tv8623WifiSettingsName.setOnClickListener(v -> editDeviceName());

        //换水周期选择
        binding.ll8623WifiSettingsChangeWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpvChangeWaterPeriod.show();
            }
        });

        // Sends the short-water flag together with the period read back from the label; if that
        // label is not a number, getTxViewPeriod sends 0.
        binding.swb8623WifiShort.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mViewModel.updateBleyEquipment(getTxViewPeriod(), isChecked);
            }
        });

        //喂食时间模式切换
        binding.rb8623WifiSettingsTimeMode.setOnCheckedChangeListener((group, checkedId) -> {
            // isPressed separates a user tap from a programmatic check(), such as those in
            // setViewStatus or onCancel below; only a user tap asks for confirmation before the
            // mode is sent.
            if (binding.rb8623WifiSettingsTimeMode1.isPressed() || binding.rb8623WifiSettingsTimeMode2.isPressed()) {
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The first radio button means mode true: the interval card is
                                // shown, the reverse card is hidden, and true is sent to
                                // updateBleyMode.
                                boolean mode = checkedId == R.id.rb_8623_wifi_settings_time_mode1;
                                binding.cv8623WifiSettingsInterval.setVisibility(mode ? View.VISIBLE : View.GONE);
                                binding.cv8623WifiSettingsReverse.setVisibility(mode ? View.GONE : View.VISIBLE);
                                mViewModel.updateBleyMode(mode);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Cancel reverts the group by checking the other button. That
                                // check re-enters this listener, and with no button pressed it
                                // takes the else branch, which only resyncs the card visibility.
                                if (checkedId == R.id.rb_8623_wifi_settings_time_mode1) {
                                    binding.rb8623WifiSettingsTimeMode.check(R.id.rb_8623_wifi_settings_time_mode2);
                                } else {
                                    binding.rb8623WifiSettingsTimeMode.check(R.id.rb_8623_wifi_settings_time_mode1);
                                }
                            }
                        }).show();
            } else {
                //非用户点击触发时直接切换显示
                boolean mode = checkedId == R.id.rb_8623_wifi_settings_time_mode1;
                // Programmatic checks change only which card is visible and send nothing to the
                // device.
                binding.cv8623WifiSettingsInterval.setVisibility(mode ? View.VISIBLE : View.GONE);
                binding.cv8623WifiSettingsReverse.setVisibility(mode ? View.GONE : View.VISIBLE);
            }
        });

        //间隔喂食
        binding.sb8623WifiSettingsInterval.setOnTouchListener((v, event) -> {
            // Every touch is consumed by returning true, so the switch never toggles by touch;
            // releasing it opens the interval editor with the current interval instead.
            if (event.getAction() == MotionEvent.ACTION_UP && mSettingsData != null) {
                goToFragment(Device8622SetIntervalFragment.newFragment(mSettingsData.getInterval()));
            }
            return true;
        });

        //间隔喂食整体布局
        rxClickById(binding.cv8623WifiSettingsInterval).subscribe(unit -> {
            // The whole interval card opens the same editor, but only once settings have arrived.
            if (mSettingsData != null) {
                goToFragment(Device8622SetIntervalFragment.newFragment(mSettingsData.getInterval()));
            }
        });

        //is定时器
        binding.swb8623WifiSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The timer switch sends its new state straight to the device.
                mViewModel.updateBleyFeedIsOpen(isChecked);
            }
        });

        //is定时器布局
        binding.ll8623WifiSettingsTiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the timer switch is off, a limit dialog is shown and the appointments list
                // is not opened.
                if (showTimingLimitDialog(binding.swb8623WifiSettingTiming.isChecked())) {
                    return;
                }
                goToFragment(Device8622AppointsFragment.newFragment());
            }
        });

        //转速档位选择
        rxClickById(R.id.ll_8623_wifi_settings_speed_gear).subscribe(unit -> {
            // A device that reports isRotate 0 gets the host activity's rotation dialog instead of
            // the picker; the cast requires the host to be Device8623Activity.
            if (mHomeData != null && mHomeData.getIsRotate() == 0) {
                ((Device8623Activity) getActivity()).showIsRotateDialog();
                return;
            }
            if (mSettingsData != null) {
                // Preselects the current gear: rotate speed 60 gives "3", which is index 2. A
                // speed that is not 20, 40, 60, 80 or 100 makes indexOf return -1.
                mOpvSpeedGear.setSelectOptions(mSpeedGearList.indexOf(String.valueOf(mSettingsData.getRotateSpeed() / 20)));
                mOpvSpeedGear.show();
            }
        });
    }

    /**
     * 转速档位
     */
    private void initOpvSpeedGearListPickView() {
        mOpvSpeedGear = new OptionsPickerBuilder(getActivity(),
                (options1, option2, options3, v) -> {
                    // Converts the chosen index to a gear. Index 4 gives gear 5, stored as speed
                    // 100 in the shared settings bean, and that speed is sent to the device.
                    int value = Integer.parseInt(mSpeedGearList.get(options1));
                    mSettingsData.setRotateSpeed(20 * value);
                    binding.tv8623WifiSettingsSpeedGear.setText(String.valueOf(value));
                    mViewModel.updateBleyRotateSpeed(mSettingsData.getRotateSpeed());
                })
                .isAlphaGradient(true)
                .build();
        mOpvSpeedGear.setPicker(mSpeedGearList);
    }

    /**
     * 换水周期
     */
    private void initOpvChangeWaterPeriodPickView() {
        // Adds 1 to 60 inclusive.
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(i);
        }
        mOpvChangeWaterPeriod = new OptionsPickerBuilder(getActivity(),
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The label is set first because getTxViewPeriod reads the period back
                        // from it, so the update sends the newly chosen value; for example, index
                        // 0 sends 1.
                        int value = mChangeWaterPeriodList.get(options1);
                        binding.tv8623WifiChangePeriod.setText(String.valueOf(value));
                        mViewModel.updateBleyEquipment(getTxViewPeriod(), binding.swb8623WifiShort.isChecked());
                    }
                })
                .isAlphaGradient(true)
                .build();
        mOpvChangeWaterPeriod.setPicker(mChangeWaterPeriodList);
    }

    private void initViewModel() {
        // activity is the host activity field from the base class, so this view model outlives the
        // fragment's views.
        mViewModel = new ViewModelProvider(activity).get(Activity8621WiFiViewModel.class);
        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Device8621HomeDataBean>() {
            @Override
            public void onChanged(Device8621HomeDataBean bean) {
                mHomeData = bean;
                if (mHomeData != null) {
                    String version = mHomeData.getVersion();
                    // The speed gear card is shown when the firmware version contains "WP8623ZK"
                    // or the device reports isRotate 1; nothing here hides it again.
                    if ((!TextUtils.isEmpty(version) && version.contains("WP8623ZK")) || mHomeData.getIsRotate() == 1) {
                        getUiDelegate().showView(binding.cv8623WifiSettingsSpeedGear);
                    }
                }
            }
        });
        // A separate view model signal can also reveal the speed gear card.
        mViewModel.getHasRotateSpeedLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                getUiDelegate().showView(binding.cv8623WifiSettingsSpeedGear);
            }
        });
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8623WifiSettingsName.setText(s));
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // After a successful delete, the home page is asked to refresh over EventBus,
                    // and the activity finishes when the success toast dialog closes.
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
                }
            }

            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }
        });
        // Watches the request state of the name live data rather than its value, so success of a
        // rename refreshes the home page and shows a toast once.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.SUCCESS == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621SettingsBean>() {
            @Override
            public void onChanged(Device8621SettingsBean bean) {
                // The bean is stored before rendering because setViewStatus reads mSettingsData
                // for the speed gear label.
                mSettingsData = bean;
                setViewStatus(bean);
            }
        });
        // For a shared device, the delete button becomes "exit shared" and share management is
        // hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8623WifiSettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
        // The first query runs after all observers are registered, so the result reaches each of
        // them.
        mViewModel.queryBleyEquipment();
    }

    private void setViewStatus(Device8621SettingsBean bean) {
        if (bean != null) {
            // Device flags use 1 for on; any other value shows the switch off.
            boolean isShort = bean.getIsMaterial() == 1;
            binding.swb8623WifiShort.setChecked(isShort, false);
            //是否定时
            boolean isTiming = bean.getIsFeed() == 1;
            binding.swb8623WifiSettingTiming.setChecked(isTiming, false);
            //换水周期
            if (bean.getPeriod() > 0) {
                binding.tv8623WifiChangePeriod.setText(String.valueOf(bean.getPeriod()));
            }
            //定时数量
            int bleyNum = bean.getBleyList() != null ? bean.getBleyList().size() : 0;
            binding.tv8623WifiSettingsTimingCount.setText(getString(R.string.format_count_reverse, String.valueOf(bleyNum)));
            //喂食时间模式
            if (bean.getMode() == 0) {
                binding.rb8623WifiSettingsTimeMode.check(R.id.rb_8623_wifi_settings_time_mode2);
            } else {
                binding.rb8623WifiSettingsTimeMode.check(R.id.rb_8623_wifi_settings_time_mode1);
            }
            Device8621SettingsBean.IntervalBean interval = bean.getInterval();
            // Without interval data, all three interval fields show the "please select" prompt.
            if (interval == null) {
                binding.tv8623WifiSettingsIntervalTime.setText(R.string.settings_please_select);
                binding.tv8623WifiSettingsIntervalFre.setText(R.string.settings_please_select);
                binding.tv8623WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
            } else {
                binding.sb8623WifiSettingsInterval.setChecked("1".equals(interval.getIsOpen()), false);
                binding.tv8623WifiSettingsIntervalTime.setText(interval.getOpenTime());
                binding.tv8623WifiSettingsIntervalFre.setText(interval.getFrequency());
                // The duration is a numeric string formatted as days, hours and minutes; an empty
                // one shows the prompt instead.
                if (!TextUtils.isEmpty(interval.getDuration())) {
                    binding.tv8623WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.parseLong(interval.getDuration()), getContext()));
                } else {
                    binding.tv8623WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
                }
            }
            //转速档位
            if (binding.cv8623WifiSettingsSpeedGear.getVisibility() == View.VISIBLE) {
                binding.tv8623WifiSettingsSpeedGear.setText(String.valueOf(mSettingsData.getRotateSpeed() / 20));
            }
        }
    }

    /**
     * 显示限制弹窗
     *
     * @param isOpen 定时开关状态
     * @return 是否显示了弹窗
     */
    private boolean showTimingLimitDialog(boolean isOpen) {
        // The dialog appears only when the timer is off and the host is a BaseActivity; returning
        // true tells the caller to stop navigating.
        if (!isOpen && getActivity() instanceof BaseActivity) {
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
                            dialog.dismiss();
                        }
                    })
                    .show();
            return true;
        }
        return false;
    }

    /**
     * Reads the period back from its label; text that is not an integer, such as an unset label,
     * yields 0.
     */
    private int getTxViewPeriod() {
        String period = binding.tv8623WifiChangePeriod.getText().toString();
        try {
            return Integer.parseInt(period);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Deletion runs only after confirmation and only with a known device id; the result arrives
     * through the device delete live data observer in initViewModel.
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
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    private void editDeviceName() {
        // Renaming is only offered for devices that are not shared.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv8623WifiSettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // Empty input gets a warning toast and no request is sent.
                        if (TextUtils.isEmpty(text)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // The rename result comes back through the device name live data and its
                        // state observer.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(text, "");
                        }
                    }
                }).show();
    }

    /**
     * Adds the fragment over fl_top_layout with slide animations instead of replacing it, so this
     * fragment stays underneath; no back stack entry is added here.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment).commit();
    }
}

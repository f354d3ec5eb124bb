/*
 * Settings screen for one device, driven by a view model shared with the host activity: observers
 * fill the views from live data, and user edits go back through view-model setters. initData wires
 * the observers, initView builds two wheel pickers, and setListener attaches the clicks that open
 * pickers, confirm dialogs, activities or overlay fragments. The latest settings and realtime
 * beans are cached in fields, so pickers and sub-screens can start from current values. Those
 * values may still be null before the first emission. Device deletion and renaming are started
 * here, but their outcome is handled in the observers.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8623b;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice86233SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8623b.Device86233Activity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8622.Device86222AppointsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8622.Device86222SetIntervalFragment;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8622.Activity86222ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device86233SettingsFragment extends BaseFragment<FragmentDevice86233SettingsBinding> {
    /**
     * Obtained in initViewModel; every click handler relies on it being set before the user can
     * interact.
     */
    private Activity86222ViewModel mViewModel;
    /**
     * Holds the values 1 to 60 once the change-water picker is built, so a picker index i maps to
     * the value i + 1.
     */
    private List<Integer> mChangeWaterPeriodList = new ArrayList<>();
    private OptionsPickerView mOpvChangeWaterPeriod;
    private OptionsPickerView mOpvSpeedGear;

    private Activity86222ViewModel.Device86222HomeDataBean mHomeDataBean;
    /**
     * Latest settings bean. Picker callbacks update it in place so that reopening a picker
     * preselects the value just chosen, before the device reports back.
     */
    private Activity86222ViewModel.Device86222SettingsBean mSettingsData;
    /**
     * Gear labels shown by the speed-gear picker; a label is parsed and multiplied by 20 before it
     * is stored or sent.
     */
    private List<String> mSpeedGearList = Arrays.asList("1", "2", "3", "4", "5");

    public static Device86233SettingsFragment newFragment() {
        return new Device86233SettingsFragment();
    }

    private String mRotateUrl = "";

    @Override
    public FragmentDevice86233SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice86233SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    private void initViewModel() {
        // Scoped to the host activity, so this fragment and anything else that asks that activity
        // for Activity86222ViewModel share one instance and its live data.
        mViewModel = new ViewModelProvider(activity).get(Activity86222ViewModel.class);
        //获取实时数据
        mViewModel.getRealtimeLiveData().observe(this, bean -> {
            // Only cached; read later to decide whether the speed-gear row opens the picker or the
            // activity's rotate dialog.
            mHomeDataBean = bean;
        });

        //设备名称
        mViewModel.getDeviceNameLiveData().observe(this, s -> {
            binding.tvDevice86233SettingsName.setText(s);
        });
        //删除设备
        mViewModel.getDeviceDeleteLiveData().observe(this, aBoolean -> {
            // Only a true result reacts: the homepage refresh event is posted and the activity
            // finishes once the success toast is dismissed.
            if (aBoolean) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
            }
        });

        // Watches the request state of the name update rather than its value, so the success toast
        // appears only after updateDeviceName succeeds, not on every name emission.
        mViewModel.getDeviceNameLiveData()
                .getStateLiveData().observe(this, state -> {
                    if (LiveDataWithState.State.SUCCESS == state) {
                        EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                        getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                    }
                });


        //获取设置信息
        mViewModel.getSettingsLiveData().observe(this, bean -> {
            // handleSettingsData sets the same field again when the bean is non-null; a null
            // emission still clears the cache here.
            mSettingsData = bean;
            handleSettingsData(bean);
        });

        //获取预约列表
        mViewModel.getAppointsLiveData().observe(this, list -> {
            // The appointment count view is also written by handleSettingsData from getFeedSpeed,
            // so whichever observer fires last wins.
            if (list != null) {
                binding.tvDevice86233SettingsTimingCount.setText(String.valueOf(list.size()));
            }

        });

        // A non-empty shared id marks a device shared with this user: the delete button becomes
        // "exit shared" and the sharing row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tvDevice86233SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llDevice86233SettingsShared);
        }

    }

    private void handleSettingsData(Activity86222ViewModel.Device86222SettingsBean bean) {
        if (bean != null) {
            mSettingsData = bean;
            // The listeners added in setListener are attached to these same views, so the values
            // written here are the ones the user then edits.
            binding.swbDevice86233SettingsShort.setChecked(bean.getWorkMode() == 1, false);
            binding.tvDevice86233SettingsChangePeriod.setText(String.valueOf(bean.getSpeedGear()));
            // The time-mode radio button follows getAlarmSwitch: 1 checks mode 1 and shows the
            // interval card, any other value checks mode 2 and shows the reverse card.
            if (bean.getAlarmSwitch() == 1) {
                binding.rgDevice86233SettingsTimeMode.check(R.id.rb_device_86233_settings_time_mode1);
                binding.cvDevice86233SettingsInterval.setVisibility(View.VISIBLE);
                binding.cvDevice86233SettingsReverse.setVisibility(View.GONE);
            } else {
                binding.rgDevice86233SettingsTimeMode.check(R.id.rb_device_86233_settings_time_mode2);
                binding.cvDevice86233SettingsInterval.setVisibility(View.GONE);
                binding.cvDevice86233SettingsReverse.setVisibility(View.VISIBLE);
            }
            binding.sbDevice86233SettingsInterval.setChecked(bean.getInterval() == 1, false);
            binding.tvDevice86233SettingsIntervalTime.setText(bean.getTime());
            binding.tvDevice86233SettingsIntervalFre.setText(String.valueOf(bean.getSensitivity()));
            // getSensorValue is converted to a long and formatted as a day/hour/minute duration
            // for display.
            binding.tvDevice86233SettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.valueOf(bean.getSensorValue()), getContext()));

            binding.swbDevice86233SettingsTiming.setChecked(bean.getFeedSwitch() == 1, false);
            binding.tvDevice86233SettingsTimingCount.setText(String.valueOf(bean.getFeedSpeed()));

            // -1 means no speed-gear value, so the row is only shown for other values. The stored
            // value is divided by 20 with integer division: 60 shows "3", and 50 shows "2".
            if (bean.getBackupSwitch() != -1) {

                getUiDelegate().showView(binding.cv8623SettingsSpeedGear);
                binding.tv8623SettingsSpeedGear.setText(String.valueOf(mSettingsData.getBackupSwitch() / 20));
            }
        }
    }

    @Override
    public void initView() {
        initOpvChangeWaterPeriodPickView();
        initOpvSpeedGearListPickView();
    }

    /**
     * The change-water picker selects a period from 1 to 60. Its callback updates the cached bean,
     * the label and the device in turn.
     */
    private void initOpvChangeWaterPeriodPickView() {
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(i);
        }

        mOpvChangeWaterPeriod
                = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the wheel index, for example index 4 gives period 5.
                int period = mChangeWaterPeriodList.get(options1);
                if (mSettingsData != null) {
                    // The period is kept in the bean's speedGear field, which handleSettingsData
                    // also uses to fill the change-period label.
                    mSettingsData.setSpeedGear(period);
                }
                binding.tvDevice86233SettingsChangePeriod.setText(String.valueOf(period));
                mViewModel.setChangeWaterPeriod(period);
            }
        }).setOutSideCancelable(true).build();
        mOpvChangeWaterPeriod.setPicker(mChangeWaterPeriodList);
    }

    private void initOpvSpeedGearListPickView() {
        mOpvSpeedGear = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            // Choosing label "3" stores 60 in the cached bean and sends 60 to the view model,
            // matching the divide-by-20 used when the value is read back.
            int speedGear = Integer.parseInt(mSpeedGearList.get(options1));
            if (mSettingsData != null) {
                mSettingsData.setBackupSwitch(speedGear * 20);
            }
            binding.tv8623SettingsSpeedGear.setText(String.valueOf(speedGear));
            mViewModel.setSpeedGear(speedGear * 20);
        }).setOutSideCancelable(true).build();
        mOpvSpeedGear.setPicker(mSpeedGearList);
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        binding.tvDevice86233SettingsName.setOnClickListener(v -> editDeviceName());

        // The location screen receives the home id, device id, device MAC and shared id in its
        // bundle.
        rxClickById(R.id.ll_device_86233_settings_location).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
            bundle.putString("deviceId", mViewModel.getDeviceId());
            bundle.putString("btAddress", mViewModel.getDeviceMac());
            bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
            startActivity(SingleDeviceLocationActivity.class, bundle);
        });

        rxClickById(R.id.ll_device_86233_settings_shared).subscribe(o -> {

            String title = mViewModel.getDeviceInfo().getDeviceName();
            String uuid = mViewModel.getDeviceId();
            // Without a device id the sharing screen is not opened at all.
            if (TextUtils.isEmpty(uuid)) {
                return;
            }

            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", title);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", uuid);
            startActivity(intent);

        });

        // Each toggle of this switch is sent to lackAlarmSwitch at once as 1 for on or 0 for off.
        binding.swbDevice86233SettingsShort.setOnCheckedChangeListener((view, isChecked) -> mViewModel.lackAlarmSwitch(isChecked ? 1 : 0));
        rxClickById(R.id.ll_device_86233_settings_change_water).subscribe(o -> {
            if (mSettingsData != null) {
                // Preselects the wheel at the cached value's position in the 1–60 list, for
                // example 12 at index 11.
                mOpvChangeWaterPeriod.setSelectOptions(mChangeWaterPeriodList.indexOf(mSettingsData.getSpeedGear()));
            }
            mOpvChangeWaterPeriod.show();
        });
        binding.rgDevice86233SettingsTimeMode.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // The isPressed check keeps the confirm dialog to user taps; the check() calls in
            // handleSettingsData and onCancel change the selection without a press and so do not
            // reopen it.
            if (binding.rbDevice86233SettingsTimeMode1.isPressed() || binding.rbDevice86233SettingsTimeMode2.isPressed()) {
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Mode 1 is sent as work mode 1 and the interval card is shown;
                                // any other checked id is sent as 0 and the reverse card is shown.
                                int workModel = R.id.rb_device_86233_settings_time_mode1 == checkedId ? 1 : 0;
                                binding.cvDevice86233SettingsInterval.setVisibility(workModel == 1 ? View.VISIBLE : View.GONE);
                                binding.cvDevice86233SettingsReverse.setVisibility(workModel == 1 ? View.GONE : View.VISIBLE);
                                mViewModel.setWorkMode(workModel);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Cancelling checks the other button, which reverses the tap; this
                                // programmatic check does not pass the isPressed test, so no
                                // second dialog appears.
                                if (R.id.rb_device_86233_settings_time_mode1 == checkedId) {
                                    binding.rgDevice86233SettingsTimeMode.check(R.id.rb_device_86233_settings_time_mode2);
                                } else {
                                    binding.rgDevice86233SettingsTimeMode.check(R.id.rb_device_86233_settings_time_mode1);
                                }
                            }
                        })
                        .show();

            }
        });

        // The touch handler consumes every event, so the switch never toggles itself; releasing a
        // touch opens the interval screen with the cached settings instead.
        binding.sbDevice86233SettingsInterval.setOnTouchListener(((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                goToFragment(Device86222SetIntervalFragment.newFragment(mSettingsData));
            }
            return true;
        }));
        rxClickById(binding.cvDevice86233SettingsInterval).subscribe(o -> goToFragment(Device86222SetIntervalFragment.newFragment(mSettingsData)));
        binding.swbDevice86233SettingsTiming.setOnCheckedChangeListener((view, isChecked) ->
                mViewModel.appointSwitch(isChecked ? 1 : 0));
        rxClickById(R.id.ll_device_86233_settings_timing).subscribe(o -> {
            // With the timing switch off, a dialog is shown and the appointment list is not
            // opened.
            if (showTimingLimitDialog(binding.swbDevice86233SettingsTiming.isChecked())) {
                return;
            }
            // Appointments are requested before the list fragment is added, and the count observer
            // updates from the same live data.
            mViewModel.requestAppoints();
            goToFragment(Device86222AppointsFragment.newFragment());
        });

        rxClickById(R.id.ll_8623_settings_speed_gear).subscribe(o -> {
            // When realtime data reports frequency 0, the activity's rotate dialog is shown
            // instead of the picker; before any realtime data arrives, the picker opens.
            if (mHomeDataBean != null && mHomeDataBean.getFrequency() == 0) {
                ((Device86233Activity) getActivity()).showIsRotateDialog();
                return;
            }
            if (mSettingsData != null) {
                // Maps the stored value back to its label, for example 80 gives "4" at index 3. A
                // value with no matching label gives index -1.
                mOpvSpeedGear.setSelectOptions(mSpeedGearList.indexOf(String.valueOf(mSettingsData.getBackupSwitch() / 20)));
            }
            mOpvSpeedGear.show();
        });


        rxClickById(R.id.cv_device_86233_settings_info).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });

        rxClickById(R.id.tv_device_86233_settings_delete).subscribe(o -> deleteDevice());
    }

    /**
     * 显示定时功能限制弹框
     *
     * @param timingSwitchOn 是否已经开启定时器
     */
    protected boolean showTimingLimitDialog(boolean timingSwitchOn) {
        // Only blocks when the switch is off and the host is a BaseActivity; in every other case
        // it returns false and the caller goes on.
        if (!timingSwitchOn && getActivity() instanceof BaseActivity) {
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
            // True tells the caller the limit dialog was shown and navigation must stop.
            return true;
        }
        return false;
    }

    /**
     * 跳转fragment
     */
    private void goToFragment(Fragment fragment) {
        // Adds the fragment over fl_top_layout in the parent manager rather than replacing
        // anything, so this settings fragment stays underneath it.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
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
                        // Deletion runs only when a device id exists; its result arrives through
                        // the delete observer set up in initViewModel.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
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
        // Shared devices cannot be renamed, so the dialog is not shown for them.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tvDevice86233SettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {

                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // The name is sent only when a device id exists; success is reported by
                        // the state observer on the device-name live data.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(content, "");
                        }
                    }
                }).show();
    }

}

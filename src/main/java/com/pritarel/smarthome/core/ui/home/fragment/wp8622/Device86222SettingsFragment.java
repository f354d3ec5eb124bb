/*
 * Drives the settings screen for one device, reading and writing everything through an
 * Activity86222ViewModel shared with the host activity. initViewModel subscribes to the view
 * model's LiveData, so each settings, name, deletion and appointment update is pushed into the
 * bound views. setListener turns taps, switches, the radio group and the water-period picker into
 * view-model calls, confirmation dialogs or child screens added over the shared top layout.
 * mSettingsData holds the latest settings object: the picker reads and updates it, and it is
 * passed to the interval screen. Confirmation dialogs sit in front of deletion, renaming and mode
 * changes.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8622;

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
import com.pritarel.smarthome.core.databinding.FragmentDevice86222SettingsBinding;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：设备设置
 */
@SuppressLint("NonConstantResourceId")
public class Device86222SettingsFragment extends BaseFragment<FragmentDevice86222SettingsBinding> {

    /**
     * Obtained from the activity's ViewModelProvider in initViewModel, so any fragment of the same
     * activity asking for this class gets this instance. Listeners dereference it without a null
     * check and rely on initViewModel having run first.
     */
    private Activity86222ViewModel mViewModel;

    /**
     * 换水周期
     */
    private OptionsPickerView mOpvChangeWaterPeriod;
    /**
     * Holds the values 1 through 60, filled by initPickView. Value n sits at index n-1, so a
     * stored period of 15 maps to picker index 14 and back.
     */
    private List<Integer> mChangeWaterPeriodList = new ArrayList<>();

    /**
     * Latest settings pushed by the view model. It is null until the first emission, which is why
     * the picker paths check it before use.
     */
    private Activity86222ViewModel.Device86222SettingsBean mSettingsData;

    public static Device86222SettingsFragment newFragment(){
        return new Device86222SettingsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice86222SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Passing false leaves attaching the inflated root to the caller rather than the inflater.
        return FragmentDevice86222SettingsBinding.inflate(inflater,viewGroup,false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        initPickView();
    }

    @SuppressLint({"CheckResult","ClickableViewAccessibility"})
    @Override
    public void setListener() {
        binding.tvDevice86222SettingsName.setOnClickListener(v -> editDeviceName());
        // Hands the location screen the home, device, Bluetooth address and shared ids, all read
        // from the view model at tap time.
        rxClickById(R.id.ll_device_86222_settings_location).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("homeId",mViewModel.getDeviceInfo().getHomeId());
            bundle.putString("deviceId",mViewModel.getDeviceId());
            bundle.putString("btAddress",mViewModel.getDeviceMac());
            bundle.putString("sharedId",mViewModel.getDeviceInfo().getSharedId());
            startActivity(SingleDeviceLocationActivity.class,bundle);
        });
        rxClickById(R.id.ll_device_86222_settings_shared).subscribe(o -> {
            String deviceName = mViewModel.getDeviceInfo().getDeviceName();
            String deviceId = mViewModel.getDeviceId();
            // Without a device id the tap is ignored, so the shared-user screen is never opened
            // for an unidentified device.
            if (!TextUtils.isEmpty(deviceId)) {
                Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
                startActivity(intent);
            }
        });
        // The switch is sent to the view model as 1 or 0; handleSettingsData sets this same switch
        // from the settings work mode.
        binding.swbDevice86222SettingsShort.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewModel.lackAlarmSwitch(isChecked ? 1 : 0);
        });
        rxClickById(R.id.ll_device_86222_settings_change_water).subscribe(o -> {
            // Before showing, the picker is moved to the current period, so a speed gear of 30
            // selects index 29. With no settings yet, it opens without being repositioned.
            if (mSettingsData != null) {
                mOpvChangeWaterPeriod.setSelectOptions(mChangeWaterPeriodList.indexOf(mSettingsData.getSpeedGear()));
            }
            mOpvChangeWaterPeriod.show();
        });
        binding.rgDevice86222SettingsTimeMode.setOnCheckedChangeListener((group, checkedId) -> {
            // Only ask for confirmation when the user tapped a mode, not on programmatic checks
            if(binding.rbDevice86222SettingsTimeMode1.isPressed() || binding.rbDevice86222SettingsTimeMode2.isPressed()){
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The mode 1 radio yields work model 1, which shows the interval
                                // card and hides the reverse card. The other radio yields 0 and
                                // the opposite, matching the layout handleSettingsData builds.
                                int workModel = checkedId == R.id.rb_device_86222_settings_time_mode1 ? 1 : 0;
                                binding.cvDevice86222SettingsInterval.setVisibility(workModel == 0 ? View.GONE : View.VISIBLE);
                                binding.cvDevice86222SettingsReverse.setVisibility(workModel == 0 ? View.VISIBLE : View.GONE);
                                mViewModel.setWorkMode(workModel);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Revert to the previously checked mode
                                if (checkedId == R.id.rb_device_86222_settings_time_mode1) {
                                    binding.rgDevice86222SettingsTimeMode.check(R.id.rb_device_86222_settings_time_mode2);
                                } else {
                                    binding.rgDevice86222SettingsTimeMode.check(R.id.rb_device_86222_settings_time_mode1);
                                }
                            }
                        }).show();
            }
        });
        // Returning true consumes every touch, so a tap never toggles the switch itself. Only the
        // finger lift reacts, opening the interval screen; the checked state changes only through
        // handleSettingsData.
        binding.sbDevice86222SettingsInterval.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                goToFragment(Device86222SetIntervalFragment.newFragment(mSettingsData));
            }
            return true;
        });
        // The whole interval card opens the same screen with the current settings object, which
        // may still be null before the first emission.
        rxClickById(binding.cvDevice86222SettingsInterval).subscribe(o -> {
            goToFragment(Device86222SetIntervalFragment.newFragment(mSettingsData));
        });
        binding.swbDevice86222SettingsTiming.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewModel.appointSwitch(isChecked ? 1 : 0);
        });
        rxClickById(R.id.ll_device_86222_settings_timing).subscribe(o -> {
            // When the timing switch is off, showTimingLimitDialog shows its notice and returns
            // true, so the appointment list is neither requested nor opened.
            if(showTimingLimitDialog(binding.swbDevice86222SettingsTiming.isChecked())) return;
            // Requesting before opening lets the appoints LiveData observed in initViewModel
            // refresh the count shown on this screen.
            mViewModel.requestAppoints();
            goToFragment(Device86222AppointsFragment.newFragment());
        });
        rxClickById(R.id.cv_device_86222_settings_info).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId",mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class,bundle);
        });
        rxClickById(R.id.tv_device_86222_settings_delete).subscribe(o -> deleteDevice());
    }

    private void initPickView() {
        // Fills the list before setPicker hands it to the picker; initView runs this once.
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(i);
        }
        mOpvChangeWaterPeriod = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the chosen index, so index 0 gives a period of 1. The value goes to
                // the cached settings, the label and the view model, in that order.
                int speedGear = mChangeWaterPeriodList.get(options1);
                if (mSettingsData != null) {
                    mSettingsData.setSpeedGear(speedGear);
                }
                binding.tvDevice86222SettingsChangePeriod.setText(String.valueOf(speedGear));
                mViewModel.setChangeWaterPeriod(speedGear);
            }
        }).setOutSideCancelable(true).build();
        mOpvChangeWaterPeriod.setPicker(mChangeWaterPeriodList);
    }

    private void goToFragment(Fragment goToFragment){
        // Adds rather than replaces, so this fragment stays beneath the new one inside
        // fl_top_layout. The transaction is committed without being put on the back stack.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into,R.anim.fragment_translate_out).add(R.id.fl_top_layout,goToFragment).commit();
    }

    private void initViewModel(){
        // Scoping to activity rather than this fragment lets the view model's state live as long
        // as the host activity.
        mViewModel = new ViewModelProvider(activity).get(Activity86222ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this,
                name -> binding.tvDevice86222SettingsName.setText(name));
        // A true deletion result first tells the home page through EventBus to reload. Then the
        // finishing toast closes the host activity when it is dismissed.
        mViewModel.getDeviceDeleteLiveData().observe(this,delete->{
            if (delete) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
                        dialog -> activity.finish());
            }
        });
        // Observes the state of the name LiveData rather than its value, so only a successful
        // rename sends the refresh event and the success toast.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this,state->{
            if (LiveDataWithState.State.SUCCESS == state) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
            }
        });
        mViewModel.getSettingsLiveData().observe(this,settings->{
            mSettingsData = settings;
            handleSettingsData(settings);
        });
        // A null list leaves the previously shown count in place.
        mViewModel.getAppointsLiveData().observe(this,list->{
            if(list != null){
                binding.tvDevice86222SettingsTimingCount.setText(String.valueOf(list.size()));
            }
        });
        // A shared device can only be left, and its shared users cannot be managed
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tvDevice86222SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llDevice86222SettingsShared);
        }
    }

    private void handleSettingsData(Activity86222ViewModel.Device86222SettingsBean settings){
        if(settings != null){
            mSettingsData = settings;
            binding.swbDevice86222SettingsShort.setChecked(settings.getWorkMode() == 1,false);
            binding.tvDevice86222SettingsChangePeriod.setText(String.valueOf(settings.getSpeedGear()));
            // An alarmSwitch of 1 selects mode 1 with the interval card; any other value selects
            // mode 2 with the reverse card. These check calls run through the radio group
            // listener, but no radio is pressed then, so no confirmation appears.
            if(settings.getAlarmSwitch() == 1){
                binding.rgDevice86222SettingsTimeMode.check(R.id.rb_device_86222_settings_time_mode1);
                binding.cvDevice86222SettingsInterval.setVisibility(View.VISIBLE);
                binding.cvDevice86222SettingsReverse.setVisibility(View.GONE);
            }else{
                binding.rgDevice86222SettingsTimeMode.check(R.id.rb_device_86222_settings_time_mode2);
                binding.cvDevice86222SettingsInterval.setVisibility(View.GONE);
                binding.cvDevice86222SettingsReverse.setVisibility(View.VISIBLE);
            }
            binding.sbDevice86222SettingsInterval.setChecked(settings.getInterval() == 1,false);
            binding.tvDevice86222SettingsIntervalTime.setText(settings.getTime());
            // Sensitivity fills the frequency label, and the sensor value is shown as duration
            // text built by SmartHomeUtils.formatDurationDhm.
            binding.tvDevice86222SettingsIntervalFre.setText(String.valueOf(settings.getSensitivity()));
            binding.tvDevice86222SettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.valueOf(settings.getSensorValue()),getContext()));
            binding.swbDevice86222SettingsTiming.setChecked(settings.getFeedSwitch() == 1,false);
            // The timing count starts from feedSpeed and is overwritten whenever the appoints
            // LiveData emits a non-null list.
            binding.tvDevice86222SettingsTimingCount.setText(String.valueOf(settings.getFeedSpeed()));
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
                        // Deletion needs both the confirmation and a device id. The result arrives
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

    private void editDeviceName() {
        // Shared devices cannot be renamed, so no dialog is shown for them.
        if (!mViewModel.isNotSharedDevice()) return;
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tvDevice86222SettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String input) {
                        // An empty name only shows a warning. A non-empty name goes to
                        // updateDeviceName with an empty second argument, and success is reported
                        // by the state observer in initViewModel.
                        if (TextUtils.isEmpty(input)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null),
                                    ToastDialog.Type.WARN);
                        } else {
                            if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                                mViewModel.updateDeviceName(input,"");
                            }
                        }
                    }
                }).show();
    }

    /**
     * Returns true and shows a one-button notice only when the flag is false and the host is a
     * BaseActivity. Otherwise it returns false without any UI, and the caller carries on. The
     * cancel handler dismisses the dialog, while confirm does nothing in this listener.
     */
    protected boolean showTimingLimitDialog(boolean deviceOnLine){
        if(!deviceOnLine && getActivity() instanceof BaseActivity){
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
                    }).show();
            return true;
        }
        return false;
    }
}

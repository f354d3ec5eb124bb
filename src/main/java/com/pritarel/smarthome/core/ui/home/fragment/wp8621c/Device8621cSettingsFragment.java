/*
 * Shows and edits one device's settings. The data comes from a view model shared with the host
 * activity. initViewModel registers observers. Each settings emission is stored in mSettingsData
 * and copied onto the widgets by setViewStatus. Listeners send user edits back through the view
 * model's update methods, or open child pages stacked over fl_top_layout. The feeding-time mode
 * card only appears for device type "86231". Changing its radio group asks for confirmation first,
 * and only a confirmed change is sent to the device.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cSettingsBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device8621cSettingsFragment extends BaseFragment<FragmentDevice8621cSettingsBinding> {

    /**
     * Built once in initPickView and only shown from the change-water row, so initView must have
     * run before that row can be clicked.
     */
    private OptionsPickerView mOpvChangeWaterPeriod;

    /**
     * Holds the values 1 to 60 in order, so picker row i stands for the value i + 1.
     */
    private final List<Integer> mChangeWaterPeriodList = new ArrayList<>();
    /**
     * Taken from a provider scoped to the activity, so it is the same instance the activity and
     * its other fragments get.
     */
    private Activity8621cViewModel mViewModel;
    /**
     * Latest settings from the view model, or null until the first emission arrives. Both interval
     * entry points do nothing while it is null.
     */
    private Device8621SettingsBean mSettingsData;

    @Override
    public FragmentDevice8621cSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup root) {
        return FragmentDevice8621cSettingsBinding.inflate(inflater, root, false);
    }

    public static Device8621cSettingsFragment newFragment() {
        return new Device8621cSettingsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
        // Comparing against the literal keeps a null device type from throwing; the card is then
        // hidden.
        if ("86231".equals(mViewModel.getDeviceType())) {
            getUiDelegate().showView(binding.cv8621WifiSettingsTimeMode);
        } else {
            getUiDelegate().goneView(binding.cv8621WifiSettingsTimeMode);
        }
    }

    @Override
    public void initView() {
        initPickView();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Clicks on these rows only delegate navigation to the view model. The name editor is
        // handed the name currently on screen.
        rxClickById(R.id.ll_settings_device_shared).subscribe(v -> mViewModel.goToSharedPage());
        rxClickById(R.id.ll_settings_location).subscribe(v -> mViewModel.goToLocationPage());
        rxClickById(R.id.cv_settings_info).subscribe(v -> mViewModel.goToInfoPage());
        rxClickById(binding.tv8621cSettingsDelete).subscribe(v -> mViewModel.settingPageDeleteDevice());
        rxClickById(R.id.rl_8621c_settings_name).subscribe(v -> mViewModel.editDeviceName(binding.tv8621cSettingsName.getText().toString()));
        binding.ll8621cSettingsChangeWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpvChangeWaterPeriod.show();
            }
        });

        binding.swb8621cShort.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Sends the period read back from the text view together with the new alarm state,
                // so both values always travel as a pair.
                mViewModel.updateBleyEquipment(getTxViewPeriod(), isChecked);
            }
        });

        // check() in setViewStatus also fires this listener. Neither button is pressed then, so
        // that path only swaps card visibility and sends nothing to the device.
        binding.rb8621WifiSettingsTimeMode.setOnCheckedChangeListener((group, checkId) -> {
            // Only a change made by the user asks for confirmation
            if (binding.rb8621WifiSettingsTimeMode1.isPressed() || binding.rb8621WifiSettingsTimeMode2.isPressed()) {
                new ConfirmDialog.Builder(((BaseActivity) getActivity()))
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Mode1 means interval mode: the interval card is shown and the
                                // reverse card hidden, and mode2 does the opposite.
                                boolean isInterval = checkId == R.id.rb_8621_wifi_settings_time_mode1;
                                binding.cv8621WifiSettingsInterval.setVisibility(isInterval ? View.VISIBLE : View.GONE);
                                binding.cv8621cSettingsReverse.setVisibility(isInterval ? View.GONE : View.VISIBLE);
                                mViewModel.updateBleyMode(isInterval);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Cancel checks the other button to restore the previous choice.
                                // That re-enters this listener, and when neither button reports
                                // pressed it only updates visibility.
                                if (checkId == R.id.rb_8621_wifi_settings_time_mode1) {
                                    binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode2);
                                } else {
                                    binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode1);
                                }
                            }
                        }).show();
            } else {
                // Non-user changes, such as data arriving, just mirror the selected mode on the
                // cards.
                boolean isInterval = checkId == R.id.rb_8621_wifi_settings_time_mode1;
                binding.cv8621WifiSettingsInterval.setVisibility(isInterval ? View.VISIBLE : View.GONE);
                binding.cv8621cSettingsReverse.setVisibility(isInterval ? View.GONE : View.VISIBLE);
            }
        });

        // Returning true consumes every touch, so the switch never toggles itself. Its state
        // changes only through setViewStatus, and releasing a finger opens the interval page
        // instead once settings have arrived.
        binding.sb8621WifiSettingsInterval.setOnTouchListener((view, motionEvent) -> {
            // Acting only on ACTION_UP opens the page once per gesture rather than on every move
            // event.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && mSettingsData != null) {
                goToFragment(Device8621hSetIntervalFragment.newFragment(mSettingsData.getInterval()));
            }
            return true;
        });
        // Tapping the card opens the same interval page with the same null guard.
        rxClickById(binding.cv8621WifiSettingsInterval).subscribe(view -> {
            if (mSettingsData != null) {
                goToFragment(Device8621hSetIntervalFragment.newFragment(mSettingsData.getInterval()));
            }
        });

        binding.swb8621cSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Only the on/off state is sent; the appointment list itself is edited on the feed
                // appointments page.
                mViewModel.updateBleyFeedIsOpen(isChecked);
            }
        });

        binding.ll8621cSettingTiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While timing is switched off, a notice is shown in place of opening the
                // appointments page.
                if (showTimingLimitDialog(binding.swb8621cSettingTiming.isChecked())) {
                    return;
                }
                goToFragment(Device8621cFeedAppointsFragment.newFragment());
            }
        });
    }

    /**
     * Returns true only when it showed the notice, which tells the caller to stop. When timing is
     * on, or the activity is not a BaseActivity, it returns false and navigation goes ahead.
     */
    private boolean showTimingLimitDialog(boolean isOpen) {
        if (isOpen || !(getActivity() instanceof BaseActivity)) {
            return false;
        }
        // The notice has no title and an empty cancel text, and only the cancel callback dismisses
        // the dialog.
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

    private void initPickView() {
        // Each call appends another 60 entries, so it must run just once, which it does through
        // initView.
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(i);
        }
        mOpvChangeWaterPeriod = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is a row index, so picking the 15th row (index 14) gives a
                        // period of 15.
                        int period = mChangeWaterPeriodList.get(options1);
                        binding.tv8621cChangePeriod.setText(String.valueOf(period));
                        // Sends the new period along with the current alarm switch state, the same
                        // pair the switch listener sends.
                        mViewModel.updateBleyEquipment(getTxViewPeriod(), binding.swb8621cShort.isChecked());
                    }
                })
                .isAlphaGradient(true)
                .build();
        mOpvChangeWaterPeriod.setPicker(mChangeWaterPeriodList);
    }

    /**
     * Any text that does not parse, such as empty or placeholder text, gives 0. For example "7"
     * gives 7, and "" falls into the catch and returns 0.
     */
    private int getTxViewPeriod() {
        int period = 0;
        String periodStr = binding.tv8621cChangePeriod.getText().toString();
        try {
            period = Integer.parseInt(periodStr);
        } catch (Exception ignore) {
        }
        return period;
    }

    private void initViewModel() {
        // activity comes from BaseFragment. Observers below use this fragment as lifecycle owner,
        // so they stop delivering once it is destroyed.
        mViewModel = new ViewModelProvider(activity).get(Activity8621cViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, deviceName -> binding.tv8621cSettingsName.setText(deviceName));
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isDeleted) {
                if (isDeleted) {
                    // The posted string array is the key the homepage listens for to reload its
                    // device list.
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    // After a successful delete, the toast's close callback finishes the whole
                    // activity.
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, toastDialog -> {
                        activity.finish();
                    });
                }
            }
        });
        // Watches the request state of a rename rather than the name value, so the refresh and
        // toast follow only a successful update.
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
            public void onChanged(Device8621SettingsBean data) {
                // Stored before the views update so the interval handlers open the page with the
                // newest interval.
                mSettingsData = data;
                setViewStatus(data);
            }
        });
        // A device shared with this user can only be left, not deleted or shared again
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8621cSettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    private void setViewStatus(Device8621SettingsBean settingsData) {
        if (settingsData == null) {
            return;
        }
        // Flags use 1 for on; any other value turns the switch off.
        boolean isMaterialAlarm = settingsData.getIsMaterial() == 1;
        binding.swb8621cShort.setChecked(isMaterialAlarm, false);
        boolean isFeed = settingsData.getIsFeed() == 1;
        binding.swb8621cSettingTiming.setChecked(isFeed, false);
        // A period of 0 or less leaves the previous text in place, so getTxViewPeriod keeps
        // returning the old value, or 0 if there never was one.
        if (settingsData.getPeriod() > 0) {
            binding.tv8621cChangePeriod.setText(String.valueOf(settingsData.getPeriod()));
        }
        // A null list counts as 0 appointments.
        int bleyCount = 0;
        if (settingsData.getBleyList() != null) {
            bleyCount = settingsData.getBleyList().size();
        }
        binding.tv8621cSettingsTimingCount.setText(getString(R.string.format_count_reverse, String.valueOf(bleyCount)));
        // Mode 0 selects mode2 and every other value selects mode1. The radio listener then sets
        // card visibility without prompting.
        if (settingsData.getMode() == 0) {
            binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode2);
        } else {
            binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode1);
        }
        Device8621SettingsBean.IntervalBean intervalBean = settingsData.getInterval();
        // With no interval data, all three fields show the placeholder. The interval switch is not
        // touched in this case.
        if (intervalBean == null) {
            binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
            return;
        }
        // isOpen is a string, and only "1" counts as open.
        binding.sb8621WifiSettingsInterval.setChecked("1".equals(intervalBean.getIsOpen()), false);
        binding.tv8621WifiSettingsIntervalTime.setText(intervalBean.getOpenTime());
        binding.tv8621WifiSettingsIntervalFre.setText(intervalBean.getFrequency());
        // The duration must be a decimal number of type long. It is passed to formatDurationDhm
        // for a day/hour/minute display, and an empty value shows the placeholder.
        if (!TextUtils.isEmpty(intervalBean.getDuration())) {
            binding.tv8621WifiSettingsIntervalDuration.setText(
                    SmartHomeUtils.formatDurationDhm(Long.parseLong(intervalBean.getDuration()), getContext()));
        } else {
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
        }
    }

    /**
     * The child page is added over fl_top_layout, with no replace and no back-stack entry, so this
     * fragment stays underneath it.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

}

/*
 * Settings screen for a single device; all of its state lives in an Activity3913ViewModel scoped
 * to the host activity. initData fetches that view model and observes name, deletion and settings
 * LiveData, and each settings update repaints the whole screen through setViewsData. User actions
 * go the other way: the mode radios, both minute pickers, the level seek bar, the timing switch
 * and the calibration dialog call view-model setters directly, while other entries open activities
 * or stack the appointment fragment onto fl_top_layout. Durations arrive in seconds, are shown in
 * whole minutes, and are sent back as minutes times 60.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3913;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3913SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp3913.Activity3913ViewModel;
import com.xw.repo.BubbleSeekBar;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device3913SettingsFragment extends BaseFragment<FragmentDevice3913SettingsBinding> {

    /**
     * Obtained with ViewModelProvider(activity), so any fragment of the same activity asking for
     * this class gets this same instance; assigned in initData and dereferenced by every handler
     * below.
     */
    private Activity3913ViewModel mViewModel;

    /**
     * Built once in initPickView; the click on ll3913SingleTimeSettings only calls show() on it.
     */
    private OptionsPickerView mOpvSingleWorkPeriod;
    private final List<Integer> mSingleWorkPeriodList = new ArrayList<>();
    /**
     * Both bounds are inclusive, giving 60 entries, so picker index options1 maps to the value
     * options1 + 1 minutes.
     */
    private final int SINGLE_WORK_TIME_MIN = 1, SINGLE_WORK_TIME_MAX = 60;

    /**
     * Picker for the intelligent-mode duration, built alongside the single-run picker and shown
     * from ll_deodorize_duration.
     */
    private OptionsPickerView mOpvDeodorizeDurationPeriod;
    private final List<Integer> mDeodorizeDurationPeriodList = new ArrayList<>();
    private final int DEODORIZE_TIME_MIN = 1, DEODORIZE_TIME_MAX = 60;

    /**
     * Null until the first showCalibrationDialog call builds it; reused for every later show or
     * dismiss.
     */
    private BaseDialog mCalibrationDialog;

    @Override
    public FragmentDevice3913SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false so the root comes back unattached and container only supplies
        // layout parameters.
        return FragmentDevice3913SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the view model is wired here; the views receive their values through the observers
        // registered in initViewModel.
        initViewModel();
    }

    @Override
    public void initView() {
        // The two picker click handlers call show() on the fields built here, so this must have
        // run before those views are tapped or they throw NullPointerException.
        initPickView();

        // 初始化除味等级文字
        binding.bsbDeodorize.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @NonNull
            @Override
            public SparseArray<String> onCustomize(
                    int sectionCount, @NonNull SparseArray<String> array) {
                // The bar's generated labels are dropped and replaced by position: mark i shows
                // entry i of deodorize_levels. sectionCount is ignored, so only the array length
                // decides how many labels exist.
                array.clear();
                String[] strings = getResources().getStringArray(R.array.deodorize_levels);
                for (int i = 0; i < strings.length; i++) {
                    array.put(i, strings[i]);
                }
                return array;
            }

        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // None of these subscriptions are stored, which is why CheckResult is suppressed on this
        // method.
        rxClickById(R.id.ll_settings_device_shared)
                .subscribe(unused -> {
                    // 前往共享用户管理页面
                    goToSharedPage();
                });
        rxClickById(R.id.ll_location_settings).subscribe(unused -> goToLocationPage());
        rxClickById(R.id.cv_info_settings)
                .subscribe(unused -> {
                    // 前往设备信息页
                    goToInfoPage();
                });
        rxClickById(R.id.rl_3913_name_settings)
                .subscribe(unused -> editDeviceName());
        rxClickById(R.id.tv_3913_delete_settings)
                .subscribe(unused -> deleteDevice());
        // Clicks rather than checked-change listeners are used for the mode radios, so the
        // setChecked calls in setCurAutoReverse never send a mode back to the view model.
        rxClickById(binding.rb3913IntelligentSettings)
                .subscribe(o -> intelligentModeEvent());
        rxClickById(binding.rb3913TimedSettings)
                .subscribe(o -> timedModeEvent());
        rxClickById(binding.ll3913SingleTimeSettings)
                .subscribe(o -> mOpvSingleWorkPeriod.show());
        rxClickById(R.id.ll_deodorize_duration)
                .subscribe(o -> mOpvDeodorizeDurationPeriod.show());
        rxClickById(binding.tv3913CalibrateSettings)
                .subscribe(o -> {
                    // The label holds in_calibration while setViewsData sees a non-zero
                    // extraValue; matching that text makes a tap during calibration do nothing.
                    if (getString(R.string.in_calibration)
                            .equals(binding.tv3913CalibrateSettings.getText().toString())) {
                        return;
                    }
                    showCalibrationDialog(true);
                });

        rxClickById(binding.tv3913TotalTimingCount)
                .subscribe(unused -> {
                    // With the master switch off, the tap only shows the notice; the appointment
                    // page opens only while the switch is on.
                    if (!binding.swb3913TotalTiming.isChecked()) {
                        // 显示定时功能开关提示
                        showTimingLimitDialog(false);
                        return;
                    }

                    // 查询定时状态
                    mViewModel.readAppoint();
                    // 前往定时页面
                    goToFragment(Device3913AppointFragment.newFragment());
                });

        // Every change the switch reports goes straight to setAppointSwitch with the new state;
        // setViewsData sets this switch with a second argument of false.
        binding.swb3913TotalTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mViewModel.setAppointSwitch(isChecked);
            }
        });

        binding.bsbDeodorize.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat){
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Only a final value from a user gesture is sent, so setProgress calls in
                // setViewsData are not echoed back to the device.
                if (fromUser) {
                    updateDeodorizeLevel(progress);
                }
            }
        });
    }

    /**
     * 创建Fragment
     */
    public static Device3913SettingsFragment newFragment() {
        // Takes no arguments because every value the screen needs comes from the activity-scoped
        // view model.
        return new Device3913SettingsFragment();
    }

    private void goToFragment(Fragment fragment) {
        // The fragment is added on top rather than replacing this one, and no back-stack entry is
        // recorded for the transaction.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into,
                        R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    /**
     * 前往共享用户管理页面
     */
    private void goToSharedPage() {
        // The name is read first, but nothing launches unless the device id is non-empty; the
        // extra keys must match what SharedUserManageActivity reads.
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    /**
     * 前往设备信息界面
     */
    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        // Uses the base class's startActivity(Class, Bundle) overload; only the type id is passed.
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * 前往定位页面
     */
    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        // The device MAC from the view model is sent under the key btAddress.
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /**
     * 编辑设备名称
     */
    private void editDeviceName() {
        // Renaming is allowed only when isNotSharedDevice is true; for a shared device the tap is
        // ignored.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }

        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv3913NameSettings.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String input) {
                        // An empty entry only raises a warning toast; no request is sent.
                        if (TextUtils.isEmpty(input)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        String deviceId = mViewModel.getDeviceId();
                        if (!TextUtils.isEmpty(deviceId)) {
                            // The label is not updated here; a new name reaches it only through
                            // deviceNameLiveData. The second argument is always an empty string.
                            mViewModel.updateDeviceName(input, "");
                        }
                    }
                })
                .show();
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        // For a shared device this button reads exit_shared (set in initViewModel), yet confirming
        // takes the same deleteEquipment path.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        String deviceId = mViewModel.getDeviceId();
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
     * 初始化ViewModel
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3913ViewModel.class);

        // Observers are bound to this fragment's lifecycle, so they stop delivering once it is
        // destroyed.
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv3913NameSettings.setText(name));
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFinish) {
                // Only true acts; false leaves the screen as it is.
                if (isFinish) {
                    // 发送删除设备成功消息
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate()
                            .showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> {
                                finishActivity(dialog);
                            });
                }
            }

            // 结束当前页面
            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }
        });

        mViewModel.getSettingsLiveData().observe(this, new Observer<Activity3913ViewModel.SettingsInfo>() {
            @Override
            public void onChanged(Activity3913ViewModel.SettingsInfo device3913Settings) {
                setViewsData(device3913Settings);
            }
        });

        // A non-empty sharedId marks a shared device: the delete label switches to the exit
        // wording and the sharing entry is hidden. This is checked once at init, not on later
        // updates.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv3913DeleteSettings.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
    }

    private void setViewsData(Activity3913ViewModel.SettingsInfo settings) {
        // A null update is ignored and the views keep their previous values.
        if (settings == null) {
            return;
        }
        setCurAutoReverse(settings.getMode());
        // Only appointMaster == 1 counts as on; any other value turns the switch off.
        binding.swb3913TotalTiming.setChecked(settings.getAppointMaster() == 1, false);
        binding.tv3913TotalTimingCount.setText(getString(R.string.format_count_reverse, String.valueOf(settings.getAppointCount())));
        // Both times arrive in seconds and are integer-divided into minutes, e.g. 300 shows "5"
        // and 90 shows "1".
        binding.tvSingleDeodorizeTime.setText(String.valueOf(settings.getSingleWorkTime() / 60));
        binding.tvDeodorizeDuration.setText(String.valueOf(settings.getAutoModeTime() / 60));
        // The raw level is passed to the bar unchanged; user changes return to the view model
        // through updateDeodorizeLevel.
        binding.bsbDeodorize.setProgress(settings.getAutoModeValve());
        // extraValue 0 shows click_calibration and any other value shows in_calibration, the text
        // the calibration click handler checks against.
        binding.tv3913CalibrateSettings.setText(getString(settings.getExtraValue() == 0 ?
                R.string.click_calibration : R.string.in_calibration));
    }

    private void timedModeEvent() {
        // After a click, the timed radio is normally checked, giving mode 0 (timed); if it reads
        // unchecked, mode 1 (intelligent) is sent instead.
        int autoSwitch = binding.rb3913TimedSettings.isChecked() ? 0 : 1;
        setCurAutoReverse(autoSwitch);
        mViewModel.setDeviceMode(autoSwitch);
    }

    private void intelligentModeEvent() {
        // The mirror of timedModeEvent: a checked intelligent radio gives mode 1, otherwise 0.
        int autoSwitch = binding.rb3913IntelligentSettings.isChecked() ? 1 : 0;
        setCurAutoReverse(autoSwitch);
        mViewModel.setDeviceMode(autoSwitch);
    }

    /**
     * 设置智能模式或定时模式
     *
     * @param autoSwitch 1:智能模式;其他:定时模式
     */
    private void setCurAutoReverse(int autoSwitch) {
        // Both radios and both cards are set explicitly in each branch, so the screen stays
        // consistent whichever path called this, and a mode such as 2 shows the timed card.
        if (autoSwitch == 1) {
            binding.rb3913IntelligentSettings.setChecked(true);
            binding.rb3913TimedSettings.setChecked(false);
            binding.cvIntelligentDeodorize.setVisibility(View.VISIBLE);
            binding.cvTiming3913Settings.setVisibility(View.GONE);
        } else {
            binding.rb3913IntelligentSettings.setChecked(false);
            binding.rb3913TimedSettings.setChecked(true);
            binding.cvTiming3913Settings.setVisibility(View.VISIBLE);
            binding.cvIntelligentDeodorize.setVisibility(View.GONE);
        }
    }

    private void initPickView() {
        // Fills 1..60, so picker index 0 is 1 minute and index 59 is 60 minutes.
        for (int unit = DEODORIZE_TIME_MIN; unit <= DEODORIZE_TIME_MAX; unit++) {
            mDeodorizeDurationPeriodList.add(unit);
        }

        mOpvDeodorizeDurationPeriod = new OptionsPickerBuilder(getActivity(),
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The duration and the current seek-bar level are sent together, e.g.
                        // index 4 gives 5 minutes, so setIntelligentMode(300, level).
                        int minutes = mDeodorizeDurationPeriodList.get(options1);
                        binding.tvDeodorizeDuration.setText(String.valueOf(minutes));
                        int alienation = binding.bsbDeodorize.getProgress();
                        mViewModel.setIntelligentMode(minutes * 60, alienation);
                    }
                })
                .isAlphaGradient(true)
                .build();
        mOpvDeodorizeDurationPeriod.setPicker(mDeodorizeDurationPeriodList);

        for (int unit = SINGLE_WORK_TIME_MIN; unit <= SINGLE_WORK_TIME_MAX; unit++) {
            mSingleWorkPeriodList.add(unit);
        }

        mOpvSingleWorkPeriod = new OptionsPickerBuilder(getActivity(),
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Example: index 9 gives 10 minutes, shown as "10" and sent as 600
                        // seconds, always with false as the first argument.
                        int minutes = mSingleWorkPeriodList.get(options1);
                        binding.tvSingleDeodorizeTime.setText(String.valueOf(minutes));
                        mViewModel.settingsSingleStart(false, minutes * 60);
                    }
                })
                .isAlphaGradient(true)
                .build();
        mOpvSingleWorkPeriod.setPicker(mSingleWorkPeriodList);
    }

    private void updateDeodorizeLevel(int progress) {
        // Falls back to 1 minute when the label is not an integer, such as before any settings
        // arrive, in which case 60 seconds is sent.
        int timing = 1;
        try {
            // The duration is read back from its label, so label "10" with progress 2 sends
            // setIntelligentMode(600, 2).
            timing = Integer.parseInt(binding.tvDeodorizeDuration.getText().toString());
        } catch (Exception e) {
        }
        mViewModel.setIntelligentMode(timing * 60, progress);
    }

    /**
     * Shows the notice only when isLogIn is false and the host is a BaseActivity, and returns
     * whether it did; the only caller passes false and ignores the result.
     */
    private boolean showTimingLimitDialog(boolean isLogIn) {
        if (!isLogIn && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // 同意
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            // 取消
                            dialog.dismiss();
                        }
                    })
                    .show();
            return true;
        }
        return false;
    }

    private void showCalibrationDialog(boolean isShow) {
        // Built only on the first call; each view lookup is null-checked, so a view missing from
        // the layout just skips its own setup.
        if (mCalibrationDialog == null) {
            mCalibrationDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_8613_gateway_offline)
                    .setCancelable(false)
                    .create();
            Button finishView = mCalibrationDialog.findViewById(R.id.bt_8613_offline_finish);
            View backView = mCalibrationDialog.findViewById(R.id.iv_8613_offline_back);
            Button connectBt = mCalibrationDialog.findViewById(R.id.bt_8613_offline_connect_bt);
            ImageView tipsIv = mCalibrationDialog.findViewById(R.id.iv_8613_offline_tips);
            TextView titleView = mCalibrationDialog.findViewById(R.id.tv_8613_offline_title);
            TextView decsView = mCalibrationDialog.findViewById(R.id.tv_8613_offline_decs);

            if (tipsIv != null) {
                // Both Glide caches are skipped for this local drawable, so it is decoded again on
                // each build.
                Glide.with(this)
                        .load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_aim, null))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(tipsIv);
            }

            if (connectBt != null) {
                connectBt.setText(getString(R.string.calibrate_now));
                connectBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 关闭蒙版
                        if (mCalibrationDialog != null) {
                            // The dialog closes before the request is sent; the label switches to
                            // in_calibration only when a later settings update reports a non-zero
                            // extraValue.
                            mCalibrationDialog.dismiss();
                        }
                        // 进行校准
                        mViewModel.calibrate();
                    }
                });
            }

            if (finishView != null) {
                finishView.setText(getString(R.string.calibrate_later));
                // The "later" button is kept invisible, so with the dialog built non-cancelable,
                // the only ways out are calibrating or the back view.
                finishView.setVisibility(View.INVISIBLE);
                finishView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 关闭蒙版
                        if (mCalibrationDialog != null) {
                            mCalibrationDialog.dismiss();
                        }
                    }
                });
            }

            if (titleView != null) {
                titleView.setText(getString(R.string.qiwei_sensor_calibration));
            }

            if (decsView != null) {
                decsView.setText(getString(R.string.calibrate_3913_decs));
            }

            if (backView != null) {
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 关闭蒙版
                        if (mCalibrationDialog != null) {
                            mCalibrationDialog.dismiss();
                        }
                    }
                });
            }
        }

        // Exceptions from show or dismiss are swallowed, so a failed call leaves the dialog in
        // whatever state it was already in.
        try {
            if (isShow) {
                mCalibrationDialog.show();
            } else {
                mCalibrationDialog.dismiss();
            }
        } catch (Exception e) {
            // 不处理
        }
    }
}

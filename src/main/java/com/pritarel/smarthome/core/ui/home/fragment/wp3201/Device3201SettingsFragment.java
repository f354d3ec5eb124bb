/*
 * Shows and edits one device's settings page: indicator lamp, timing master switch, timing count,
 * auto/reverse mode and CO2 alarm thresholds, plus entry points for rename, delete, sharing,
 * location, device info, push settings and the timing list. It gets the view model from the host
 * activity, so other screens of that activity share its data; initData registers LiveData
 * observers and then requests the settings, whose arrival flows through setViews into the switch,
 * radio and seek-bar widgets. User actions go the other way: listeners read the current widget
 * state and hand it to view-model control methods. The CO2 low and high thresholds are kept so
 * that low never exceeds high, both when typed and when dragged.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3201SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3201SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.wp3201.Activity3201ViewModel;
import com.xw.repo.BubbleSeekBar;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings screen for one device, created through newFragment and shown over the host activity's
 * content; every device command it issues goes through the shared view model.
 */
@SuppressLint("NonConstantResourceId")
public class Device3201SettingsFragment extends BaseFragment<FragmentDevice3201SettingsBinding> {

    /**
     * Obtained from the host activity's ViewModelProvider in initViewModel, so it holds the device
     * id, device info and LiveData shared with the activity and its other fragments; it is null
     * until initData runs.
     */
    private Activity3201ViewModel mViewModel;
    /**
     * Built lazily on the first calibration tap and reused after that, so its buttons and texts
     * are set up only once.
     */
    private BaseDialog mCalibrationDialog;
    /**
     * Built lazily on the first reset-filter tap and reused in the same way as the calibration
     * dialog.
     */
    private BaseDialog mResetFilterDialog;

    /**
     * 设置当前自定义
     *
     * @param settingsBean {@link Query3201SettingsBean}
     */
    private void setCurAutoReverse(Query3201SettingsBean settingsBean) {
        // A null bean or a null self-starting block leaves the CO2 widgets as they are, but the
        // mode radios are still updated whenever the bean itself is present.
        if (settingsBean != null) {
            setCurAutoReverse(settingsBean.getType());

            if (settingsBean.getSelfStarting() != null) {
                int highCo2AlarmValue = settingsBean.getSelfStarting().getHighCo2AlarmValue();
                int underCo2AlarmValue = settingsBean.getSelfStarting().getUnderCo2AlarmValue();
                int co2IsOpen = settingsBean.getSelfStarting().getCo2IsOpen();
                // Stored thresholds below 400 are raised to 400 for display only; for example a
                // stored high value of 0 shows the high bar at 400, and that raised value is what
                // controlSettingPageCo2 sends the next time it reads the bars.
                int minC02 = 400;

                if (highCo2AlarmValue < minC02) {
                    highCo2AlarmValue = minC02;
                }
                if (underCo2AlarmValue < minC02) {
                    underCo2AlarmValue = minC02;
                }
                // A co2IsOpen of 1 turns the CO2 switch on; any other value turns it off.
                binding.swb3201SettingCo2.setChecked(co2IsOpen == 1, false);
                binding.skb3201SettingCo2High.setProgress(highCo2AlarmValue);
                binding.skb3201SettingCo2Low.setProgress(underCo2AlarmValue);

                // MessageFormat formats the int with the locale's number grouping, so 1500 appears
                // as 1,500 followed by the ppm unit in an English locale.
                binding.tv3201SettingCo2High.setText(MessageFormat.format("{0}{1}", highCo2AlarmValue, getString(R.string.unit_ppm)));
                binding.tv3201SettingCo2Low.setText(MessageFormat.format("{0}{1}", underCo2AlarmValue, getString(R.string.unit_ppm)));
            }
        }
    }

    @Override
    public FragmentDevice3201SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3201SettingsBinding.inflate(inflater, container, false);
    }

    /**
     * 设置当前自定义
     *
     * @param type 类型
     */
    private void setCurAutoReverse(int type) {
        // Type 1 selects auto mode and shows only the auto card; every other value selects reverse
        // mode and shows only the reverse card, so exactly one of the two cards is visible.
        if (type == 1) {
            binding.rb3201SettingAuto.setChecked(true);
            binding.rb3201SettingReverse.setChecked(false);
            binding.cv3201SettingAuto.setVisibility(View.VISIBLE);
            binding.cv3201SettingReverse.setVisibility(View.GONE);
        } else {
            binding.rb3201SettingAuto.setChecked(false);
            binding.rb3201SettingReverse.setChecked(true);
            binding.cv3201SettingReverse.setVisibility(View.VISIBLE);
            binding.cv3201SettingAuto.setVisibility(View.GONE);
        }
    }

    /**
     * 控制设置页面二氧化碳
     */
    private void controlSettingPageCo2() {
        // Reads the values from the widgets rather than from the last bean, so callers must update
        // the seek bars before calling this or the old thresholds are sent.
        final int co2HighAlarm = binding.skb3201SettingCo2High.getProgress();
        final int co2UnderAlarm = binding.skb3201SettingCo2Low.getProgress();
        final int co2IsOpen = binding.swb3201SettingCo2.isChecked() ? 1 : 0;
        // Sends the switch state as 1 or 0 together with both thresholds in a single command, so
        // changing any one of them resends all three.
        mViewModel.controlSettingPageCo2(co2IsOpen, co2HighAlarm, co2UnderAlarm);
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        // For a shared device initViewModel relabels the button as exit sharing, but the same
        // deleteEquipment call runs on confirm; the result arrives through the delete LiveData
        // observed in initViewModel.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // With no device id, confirming does nothing and the dialog gives no
                        // feedback.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())){
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    /**
     * co2高值编辑
     */
    private void editCo2HighValue() {
        InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.please_enter_setting_value))
                .setContent("")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // The low bar's current value is read when the user confirms, not when the
                        // dialog opens, so the check uses whatever the low bar shows at that
                        // moment.
                        final int alarmValueLow = binding.skb3201SettingCo2Low.getProgress();
                        final int alarmValueHigh;
                        // An empty field or text that does not fit in an int leaves the widgets
                        // untouched and sends nothing.
                        try {
                            alarmValueHigh = Integer.parseInt(content);
                        } catch (NumberFormatException e) {
                            // An empty field or a number past the int range sends nothing.
                            return;
                        }

                        final int maxC02 = 5000;
                        final int minC02 = 400;

                        // Typed values must lie from 400 to 5000 inclusive; showOutRangTips shows
                        // the warning, so this only needs to stop.
                        if (showOutRangTips(alarmValueHigh, minC02, maxC02)) return;

                        // Keeps high at or above low: with the low bar at 800, typing 600 shows a
                        // warning quoting 800 and sends nothing, while typing 800 is accepted.
                        if (alarmValueHigh < alarmValueLow){
                            getUiDelegate().showToastDialog(getString(R.string.cant_less_than, String.valueOf(alarmValueLow)), ToastDialog.Type.WARN);
                            return;
                        }
                        // The bar is set before controlSettingPageCo2 runs because that method
                        // reads the bars; for example a typed 1200 is stored on the bar and then
                        // sent together with the current low value and switch state.
                        binding.skb3201SettingCo2High.setProgress(alarmValueHigh);
                        binding.tv3201SettingCo2High.setText(MessageFormat.format("{0}{1}", alarmValueHigh, getString(R.string.unit_ppm)));
                        controlSettingPageCo2();
                    }
                });
        builder.show();
    }

    /**
     * co2低值编辑
     */
    private void editCo2LowValue() {
        InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.please_enter_setting_value))
                .setContent("")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String input) {
                        // Mirror of the high-value edit: the high bar's value at confirm time is
                        // the upper limit for the typed low value.
                        final int alarmValueHigh = binding.skb3201SettingCo2High.getProgress();
                        final int alarmValueLow;
                        try {
                            alarmValueLow = Integer.parseInt(input);
                        } catch (NumberFormatException e) {
                            // An empty field or a number past the int range sends nothing.
                            return;
                        }

                        final int maxC02 = 5000;
                        final int minC02 = 400;

                        // The same 400 to 5000 inclusive range applies to the low threshold.
                        if (showOutRangTips(alarmValueLow, minC02, maxC02)) return;

                        // Keeps low at or below high: with the high bar at 1000, typing 1200 shows
                        // a warning quoting 1000, while typing 1000 is accepted.
                        if (alarmValueLow > alarmValueHigh){
                            getUiDelegate().showToastDialog(getString(R.string.cant_high_than, String.valueOf(alarmValueHigh)), ToastDialog.Type.WARN);
                            return;
                        }
                        // Set on the bar first so that controlSettingPageCo2 picks up the new low
                        // value.
                        binding.skb3201SettingCo2Low.setProgress(alarmValueLow);

                        binding.tv3201SettingCo2Low.setText(MessageFormat.format("{0}{1}", alarmValueLow, getString(R.string.unit_ppm)));
                        controlSettingPageCo2();
                    }
                });
        builder.show();
    }

    /**
     * 编辑设备名称
     */
    private void editDeviceName() {
        // Renaming is offered only when the view model reports the device as not shared; for
        // shared devices the tap does nothing.
        if (!mViewModel.isNotSharedDevice()) return;
        // The field is prefilled with the name currently shown, which the device-name LiveData
        // keeps up to date.
        InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv3201SettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name shows a warning and is not sent; the new name reaches the
                        // label only through the device-name LiveData observer.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if(!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(content, "");
                        }
                    }
                });
        builder.show();
    }

    /**
     * 去到fragment
     *
     * @param fragment fragment
     */
    private void goToFragment(Fragment fragment) {
        // Both the push-settings and the timing-list pages are blocked while the timing master
        // switch is off; the limit dialog explains why and no navigation happens.
        if (showTimingLimitDialog(binding.swb3201TotalSettingTiming.isChecked())){
            return;
        }
        // The page is added on top of R.id.fl_top_layout rather than replacing it, so this
        // fragment and its views stay underneath.
        getParentFragmentManager().beginTransaction().
                setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment).commit();
    }

    /**
     * 去到定位页面
     */
    private void goToLocationPage() {
        // The location page receives the shared owner as homeId and the shared-from value as
        // sharedId, next to the device id and Bluetooth MAC address.
        Bundle bundle = new Bundle();
        bundle.putString("homeId",mViewModel.getDeviceInfo().getSharedOwner());
        bundle.putString("deviceId",mViewModel.getDeviceId());
        bundle.putString("btAddress",mViewModel.getDeviceMac());
        bundle.putString("sharedId",mViewModel.getDeviceInfo().getSharedFrom());
        startActivity(SingleDeviceLocationActivity.class,bundle);
    }

    /**
     * 去到共享页面
     */
    private void goToSharedPage() {
        String title = mViewModel.getDeviceInfo().getDeviceName();
        String id = mViewModel.getDeviceId();
        // Without a device id the sharing page is not opened; otherwise the device name is passed
        // as its title.
        if (!TextUtils.isEmpty(id
        )) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", title);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", id);
            startActivity(intent);
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All setup goes through the view model here; initView is empty, so the view bindings are
        // expected to exist by the time initData runs.
        initViewModel();
    }

    /**
     * 初始化viewModel
     */
    private void initViewModel() {
        // Scoped to the activity, not to this fragment, so the instance and its LiveData outlive
        // this fragment and are shared with the activity.
        mViewModel = new ViewModelProvider(activity).get(Activity3201ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv3201SettingsDeviceName.setText(name));
        // When the delete result is true, the homepage is told to refresh through an EventBus
        // string array, a success toast is shown, and the activity finishes when that toast is
        // dismissed; a false result is ignored.
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isDeleted) {
                if (isDeleted){
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog ->finishActivity(dialog));
                }
            }
            private void finishActivity(DialogInterface dialog){
                activity.finish();
            }
        });
        // Every new settings bean redraws the page through setViews, including the reply to the
        // query sent at the end of this method.
        mViewModel.getSettingsPageLiveData().observe(this, new Observer<Query3201SettingsBean>() {
            @Override
            public void onChanged(Query3201SettingsBean settingsBean) {
                setViews(settingsBean);
            }
        });
        // 共享设备：显示退出共享，隐藏共享管理入口
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedFrom())){
            // A non-empty shared-from value marks the device as shared: the delete button becomes
            // an exit-sharing button and the sharing-management row is hidden.
            binding.tv3201SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
        // Issued last, after all observers are registered, so the reply is handled by the settings
        // observer above.
        mViewModel.querySettingsPageData();
    }

    /**
     * 限制seekBar的参数
     */
    private void limitSeekBar(BubbleSeekBar seekBar) {
        // Called after a drag ends and pulls the dragged bar back to the other bar's value if it
        // crossed it: dragging the high bar to 600 while low is 800 resets high to 800.
        int progress = seekBar.getProgress();

        int id = seekBar.getId();

        // Bars are told apart by view id; a bar with any other id is left unchanged.
        if(id == R.id.skb_3201_setting_co2_high) {
            int progressLow = binding.skb3201SettingCo2Low.getProgress();

            if (progress < progressLow) {
                progress = progressLow;
                seekBar.setProgress(progress);
            }
            binding.tv3201SettingCo2High.setText(MessageFormat.format("{0}{1}",progress, getString(R.string.unit_ppm)));
        }else if (id == R.id.skb_3201_setting_co2_low)
        {
            int progressHigh = binding.skb3201SettingCo2High.getProgress();

            // Dragging the low bar to 1500 while high is 1000 resets low to 1000, and the label
            // shows the clamped value.
            if (progress > progressHigh) {
                progress = progressHigh;
                seekBar.setProgress(progress);
            }
            binding.tv3201SettingCo2Low.setText(MessageFormat.format("{0}{1}",progress, getString(R.string.unit_ppm)));
        }
    }

    public static Device3201SettingsFragment newFragment() {
        return new Device3201SettingsFragment();
    }

    /**
     * 设置视图
     *
     * @param settingsBean {@link Query3201SettingsBean}
     */
    private void setViews(Query3201SettingsBean settingsBean) {
        // A null bean leaves every widget unchanged.
        if (settingsBean == null) return;
        // 指示灯
        binding.swb3201DeviceIndicator.setChecked((settingsBean.getDeviceLamp() == 1), false);
        // 总反转
        binding.swb3201TotalSettingTiming.setChecked((settingsBean.getReverseSwitch() == 1), false);

        // 反转数据
        String reverseCount = "0";
        // The count shows 0 when the timing list is null and otherwise the list size, passed as a
        // string into the format resource.
        if (settingsBean.getTimingList() != null) {
            reverseCount = String.valueOf(settingsBean.getTimingList().size());
        }
        binding.tv3201ReverseCount.setText(getString(R.string.format_count_reverse, reverseCount));
        // 自动/反转模式及CO2设置
        setCurAutoReverse(settingsBean);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The sharing row and the CO2 labels use rxClickById subscriptions, and the other views
        // use plain click listeners.
        rxClickById(R.id.ll_settings_device_shared).subscribe(event -> goToSharedPage());
        binding.ll3201LocationManager.setOnClickListener(v -> goToLocationPage());
        binding.cv3201SettingsInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId",mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class,bundle);
        });
        binding.tv3201SettingsDelete.setOnClickListener(v -> deleteDevice());
        binding.rl3201SettingsName.setOnClickListener(v -> editDeviceName());
        rxClickById(binding.tv3201SettingCo2High).subscribe(event -> editCo2HighValue());
        rxClickById(binding.tv3201SettingCo2Low).subscribe(event -> editCo2LowValue());

        // Opens the calibration confirmation; the calibrate command is sent only from that
        // dialog's confirm button.
        binding.tv3201Calibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalibrationDialog(true);
            }
        });
        binding.ll3201PushSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToFragment(Device3201PushSettingsFragment.newFragment());
            }
        });

        // Each toggle sends the lamp state at once as 1 for on and 0 for off.
        binding.swb3201DeviceIndicator.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                mViewModel.controlSettingsPageLamp(isChecked?1:0);
            }
        });
        binding.tv3201ResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResetFilterDialog(true);
            }
        });
        // This switch also gates navigation: goToFragment reads its checked state before opening
        // the push-settings or timing-list page.
        binding.swb3201TotalSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                mViewModel.controlSettingsReverseSwitch(isChecked?1:0);
            }
        });
        binding.ll3201GoTiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToFragment(Device3201TimingListFragment.newFragment());
            }
        });
        binding.rb3201SettingAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the auto radio leaves it checked, giving type 1, so the auto card shows
                // and mode 1 is sent.
                int type = binding.rb3201SettingAuto.isChecked()?1:0;
                setCurAutoReverse(type);
                mViewModel.controlSettingsPageType(type);
            }
        });
        binding.rb3201SettingReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is inverted here: a checked reverse radio gives type 0, which
                // setCurAutoReverse treats as reverse mode and which is sent as the mode.
                int type = binding.rb3201SettingReverse.isChecked()?0:1;
                setCurAutoReverse( type);
                mViewModel.controlSettingsPageType(type);
            }
        });
        // Any toggle of the CO2 switch resends the switch state together with both current
        // thresholds.
        binding.swb3201SettingCo2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean ischeck) {
                controlSettingPageCo2();
            }
        });
        // One listener serves both CO2 bars; nothing happens during a drag, and changes are acted
        // on only when it ends.
        final BubbleSeekBar.OnProgressChangedListener onProgressChangedListener = new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Sends all three CO2 values when the user lifts a finger from either bar.
                controlSettingPageCo2();
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Clamping applies only to changes made by the user; changes made in code, such as
                // those from setViews, are not clamped.
                if (fromUser) {
                    limitSeekBar(bubbleSeekBar);
                }
            }
        };
        binding.skb3201SettingCo2High.setOnProgressChangedListener(onProgressChangedListener);
        binding.skb3201SettingCo2Low.setOnProgressChangedListener(onProgressChangedListener);
    }

    /**
     * 显示超出范围提示
     *
     * @param value    取值
     * @param minValue 最小
     * @param maxValue 最大
     * @return 是否超出范围
     */
    private boolean showOutRangTips(int value, int minValue, int maxValue){
        // Both bounds are inclusive: 400 and 5000 pass, while 399 or 5001 show the range warning
        // and return true so the caller stops.
        if (value < minValue || value > maxValue) {
            getUiDelegate().showToastDialog(getString(R.string.out_of_rang_tips, String.valueOf(minValue), String.valueOf(maxValue)), ToastDialog.Type.WARN);
            return true;
        }
        return false;
    }

    /**
     * 显示校准对话框
     *
     * @param isShow 是否显示
     */
    private void showCalibrationDialog(boolean isShow){
        // Borrows a layout with another purpose and changes its image, texts and buttons; every
        // view lookup is null-checked, so an id missing from the layout just leaves that part as
        // the layout defines it.
        if (mCalibrationDialog == null) {
            mCalibrationDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_8613_gateway_offline)
                    .setCancelable(false)
                    .create();
            Button finishButton = mCalibrationDialog.findViewById(R.id.bt_8613_offline_finish);
            View backView = mCalibrationDialog.findViewById(R.id.iv_8613_offline_back);
            Button connectButton = mCalibrationDialog.findViewById(R.id.bt_8613_offline_connect_bt);
            ImageView tipsButton = mCalibrationDialog.findViewById(R.id.iv_8613_offline_tips);
            TextView titleTextView = mCalibrationDialog.findViewById(R.id.tv_8613_offline_title);
            TextView decsTextView = mCalibrationDialog.findViewById(R.id.tv_8613_offline_decs);

            if (tipsButton != null) {
                // The icon is loaded from a local resource with Glide's disk and memory caches
                // both skipped.
                Drawable resource = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_aim, null);

                com.bumptech.glide.Glide.with(this)
                        .load(resource)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(tipsButton);

            }
            if (connectButton != null) {
                connectButton.setText(getString(R.string.calibrate_now));
                connectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses before sending the calibrate command, so the dialog is closed
                        // whatever the command's outcome.
                        if (mCalibrationDialog != null) {
                            mCalibrationDialog.dismiss();
                        }
                        mViewModel.controlSettingsCalibrate();
                    }
                });
            }
            if (finishButton != null) {
                finishButton.setText(getString(R.string.calibrate_later));
                finishButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCalibrationDialog != null) {
                            mCalibrationDialog.dismiss();
                        }
                    }
                });
            }

            if (titleTextView != null) {
                titleTextView.setText(getString(R.string.co2_sensor_calibration));
            }

            if (decsTextView != null) {
                decsTextView.setText(getString(R.string.calibrate_3201_decs));
            }

            if (backView != null) {
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCalibrationDialog != null) {
                            mCalibrationDialog.dismiss();
                        }
                    }
                });
            }
        }
        // Any exception thrown by show or dismiss is caught and ignored, so a tap at that moment
        // does nothing.
        try {
            if (isShow) {
                mCalibrationDialog.show();
            } else {
                mCalibrationDialog.dismiss();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * 显示重置过滤器对话框
     *
     * @param isShow 是否显示
     */
    private void showResetFilterDialog(boolean isShow){
        // Built the same way as the calibration dialog on the same layout, with the reset-filter
        // icon and texts; its confirm button sends the reset-filter command.
        if (mResetFilterDialog == null) {
            mResetFilterDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_8613_gateway_offline)
                    .setCancelable(false)
                    .create();
            Button finishButton = mResetFilterDialog.findViewById(R.id.bt_8613_offline_finish);
            View backView = mResetFilterDialog.findViewById(R.id.iv_8613_offline_back);
            Button connectButton = mResetFilterDialog.findViewById(R.id.bt_8613_offline_connect_bt);
            ImageView tipsButton = mResetFilterDialog.findViewById(R.id.iv_8613_offline_tips);
            TextView titleTextView = mResetFilterDialog.findViewById(R.id.tv_8613_offline_title);
            TextView decsTextView = mResetFilterDialog.findViewById(R.id.tv_8613_offline_decs);

            if (tipsButton != null) {
                Drawable resource = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_reset_filter, null);

                com.bumptech.glide.Glide.with(this)
                        .load(resource)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(tipsButton);

            }
            if (connectButton != null) {
                connectButton.setText(getString(R.string.reset_now));
                connectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mResetFilterDialog != null) {
                            mResetFilterDialog.dismiss();
                        }
                        // The dialog is dismissed first, then the reset is requested through the
                        // view model.
                        mViewModel.controlSettingsResetFilter();
                    }
                });
            }
            if (finishButton != null) {
                finishButton.setText(getString(R.string.reset_later));
                finishButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mResetFilterDialog != null) {
                            mResetFilterDialog.dismiss();
                        }
                    }
                });
            }

            if (titleTextView != null) {
                titleTextView.setText(getString(R.string.reset_filter));
            }

            if (decsTextView != null) {
                decsTextView.setText(getString(R.string.reset_filter_decs));
            }

            if (backView != null) {
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mResetFilterDialog != null) {
                            mResetFilterDialog.dismiss();
                        }
                    }
                });
            }
        }
        // As with calibration, exceptions from show or dismiss are ignored.
        try {
            if (isShow) {
                mResetFilterDialog.show();
            } else {
                mResetFilterDialog.dismiss();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * 定时总开关关闭时展示定时受限制对话框
     *
     * @param isOn 定时总开关是否开启
     * @return 是否已展示对话框
     */
    private boolean showTimingLimitDialog(boolean isOn){
        // The dialog appears only when the switch is off and the host is a BaseActivity; in any
        // other case this returns false and navigation goes ahead.
        if (!isOn && getActivity() instanceof BaseActivity){
            // The cancel text is empty and the confirm handler does nothing; only the cancel
            // handler dismisses the dialog itself.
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
            // Returning true tells goToFragment to skip opening the requested page.
            return true;
        }
        return false;
    }

}

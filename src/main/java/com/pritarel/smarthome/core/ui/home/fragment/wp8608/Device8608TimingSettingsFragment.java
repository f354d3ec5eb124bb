/*
 * Shows the 8608 timing settings screen on a shared settings layout and sends every change to an
 * activity-scoped Activity8608ViewModel. Home data arrives through the view model's LiveData, is
 * kept in device8608HomeDataBean and drives both switches, the duration text and the count. The
 * update handlers read the other fields from that bean, so each update call carries the full set
 * of values. Wi-Fi devices get updateBllbHomepage with flow, sub flag, duration flag and minutes,
 * while other devices get separate BLE calls with the duration in seconds. The duration is chosen
 * on an hour wheel with one minute wheel per hour, which limits it to 1 to 1440 minutes.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8608;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8608HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8608SettingsBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.viewmodel.wp8608.Activity8608ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @desc 8608 定时设置
 */
@SuppressLint("NonConstantResourceId")
public class Device8608TimingSettingsFragment extends BaseFragment<FragmentDevice8608SettingsBinding> {

    /**
     * Taken from the host activity in initViewModel and read by every handler, so a handler that
     * ran before initViewModel would throw a NullPointerException.
     */
    private Activity8608ViewModel mViewModel;

    /**
     * Latest home data from the view model. It starts as an empty bean so the handlers have values
     * to read before the first emission, and it is only ever replaced by a non-null bean.
     */
    private Device8608HomeDataBean device8608HomeDataBean = new Device8608HomeDataBean();

    /**
     * Hour wheel labels "0" to "24", so the first picker index equals the hour, which
     * onOptionsSelect parses back from the label.
     */
    private final List<String> mItemOptions1 = new ArrayList<>();
    /**
     * Minute labels for each hour: hour 0 lists 1 to 59, hours 1 to 23 list 0 to 59, and hour 24
     * lists only 0. A pick therefore ranges from 1 to 1440 minutes.
     */
    private final List<List<String>> mItemOptions2 = new ArrayList<>();

    /**
     * Built once in initStartLenTimeView and reused by the duration row's click handler, which
     * sets the selection before showing it.
     */
    private OptionsPickerView mStartTimePickerView;


    /**
     * Creates the fragment with an empty argument bundle; this fragment reads no arguments.
     */
    public static Device8608TimingSettingsFragment newFragment() {
        Bundle args = new Bundle();
        Device8608TimingSettingsFragment fragment = new Device8608TimingSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentDevice8608SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8608SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // The shared settings layout also holds device name, info and delete sections, which this
        // screen hides. It shows the back icon as the way out.
        getUiDelegate().goneView(binding.cv8608WifiSettingsDeviceName);
        getUiDelegate().goneView(binding.cv8608WifiSettingsInfo);
        getUiDelegate().goneView(binding.tv8608WifiSettingsDelete);
        getUiDelegate().showView(binding.iv8606SettingBack);

        binding.swb8608WifiSingleTimes.setColor(getResources().getColor(R.color.color_14C8FF_8608), getResources().getColor(R.color.color_14C8FF_8608));
        binding.swb8608WifiTotalSettingTiming.setColor(getResources().getColor(R.color.color_14C8FF_8608), getResources().getColor(R.color.color_14C8FF_8608));
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // The back icon removes this fragment through backSelf, the same path the back key takes
        // through onBack.
        rxClickById(binding.iv8606SettingBack).subscribe(unit -> {
            backSelf();
        });

        // Toggling the per-start duration flag sends it only while the device is online. Wi-Fi
        // devices get a full homepage update with the stored flow, sub flag and duration. Others
        // get the flag plus the stored duration converted from minutes to seconds, so 30 minutes
        // is sent as 1800.
        binding.swb8608WifiSingleTimes.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mViewModel.isOnline()) {
                    if (device8608HomeDataBean != null) {
                        if (mViewModel.isWifiModeDevice()) {
                            if (device8608HomeDataBean != null) {
                                mViewModel.updateBllbHomepage(device8608HomeDataBean.getFlow(), device8608HomeDataBean.getIsOpenSub(), isChecked ? 1 : 0, device8608HomeDataBean.getSetDuration());
                            }
                        } else {
                            mViewModel.updateBllbStartTimeBle(isChecked ? 1 : 0, device8608HomeDataBean.getSetDuration() * 60L);
                        }
                    }
                }
            }
        });

        binding.ll8608WifiSettingsSingleTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置当前值为弹框的默认选项
                long totalMinutes = device8608HomeDataBean.getSetDuration();
                // Splits the stored minutes into picker positions, with hours taken modulo 24 and
                // minutes modulo 60, except that 1440 gives 24 and 0. For example, 90 gives 1 and
                // 30, and 1500 gives 1 and 0. The hour-0 list starts at minute 1.
                long hours = totalMinutes == TimeUnit.DAYS.toMinutes(1) ? 24 : TimeUnit.MINUTES.toHours(totalMinutes) - TimeUnit.DAYS.toHours(TimeUnit.MINUTES.toDays(totalMinutes));
                long minutes = TimeUnit.MINUTES.toMinutes(totalMinutes) - TimeUnit.HOURS.toMinutes(TimeUnit.MINUTES.toHours(totalMinutes));

                // On hour 0 the minute index is shifted down by one: 45 minutes gives hour 0 and
                // index 44, whose label is "45". A stored 0 is clamped to index 0, which shows 1.
                mStartTimePickerView.setSelectOptions((int) hours, (int) (hours == 0 ? Math.max(0, minutes - 1) : minutes));
                mStartTimePickerView.show();
            }
        });

        // Sends the sub flag as the string "1" or "0" with no online check. Wi-Fi devices get it
        // in a full homepage update with the stored flow, duration flag and duration; other
        // devices get it through the single BLE sub call.
        binding.swb8608WifiTotalSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                String checkValue = isChecked ? "1" : "0";
                if (!mViewModel.isWifiModeDevice()) {
                    mViewModel.updateBllbSubIsOpenBle(checkValue);
                } else {
                    if (device8608HomeDataBean != null) {
                        mViewModel.updateBllbHomepage(device8608HomeDataBean.getFlow(), checkValue, device8608HomeDataBean.getSetIsOpenDuration(), device8608HomeDataBean.getSetDuration());
                    }
                }
            }
        });

        binding.ll8608WifiSettingReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With the sub switch off, a notice is shown and the list is not opened. The
                // switch's current state decides this, not the stored bean.
                if (showTimingLimitDialog(binding.swb8608WifiTotalSettingTiming.isChecked())) return;
                // 进入定时列表
                mViewModel.queryBllbEquipment();
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                        .add(R.id.fl_top_layout, Device8608AppointsFragment.newFragment(0))
                        .commit();
            }
        });

    }

    @Override
    public boolean monitorBackKey() {
        // Turns on back-key handling; onBack closes this screen through backSelf, the same way the
        // back icon does.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the light status bar style while this screen is shown; backSelf sets it again
        // before removing the fragment.
        StatusBarUtils.clearLightStatusBar(activity);
    }

    @Override
    public void onBack() {
        backSelf();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tv8608WifiSettings.setText(getString(R.string.txt_8608_timing));

        // initViewModel registers the observer that fills the screen, and initStartLenTimeView
        // prepares the duration picker whose selection callback uses that view model.
        initViewModel();
        initStartLenTimeView();
    }

    /**
     * 设置界面初始状态
     */
    private void setViewSettingsStatus(Device8608HomeDataBean homeDataBean) {
        // A null emission is ignored, which keeps the previous bean and view state.
        if (homeDataBean != null) {
            device8608HomeDataBean = homeDataBean;
            // The duration switch is on only for a flag of 1 and the sub switch only for the
            // string "1"; any other value shows off. The duration text shows the raw minute count.
            binding.swb8608WifiSingleTimes.setChecked(device8608HomeDataBean.getSetIsOpenDuration() == 1, false);
            binding.tv8608WifiSettingsSingleTimes.setText(String.valueOf(homeDataBean.getSetDuration()));

            binding.swb8608WifiTotalSettingTiming.setChecked("1".equals(homeDataBean.getIsOpenSub()), false);
            binding.tv8608WifiSettingsReverseCount.setText(getString(R.string.format_count_reverse, homeDataBean.getNumberSub() + ""));


        }
    }


    /**
     * 设置开始时间
     */
    private void initStartLenTimeView() {
        // Building only once also stops the hour and minute lists from being filled a second time
        // on a repeat call. The setPicker call at the end still runs every time.
        if (mStartTimePickerView == null) {
            int color = getResources().getColor(R.color.color_14C8FF_8608);
            mStartTimePickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int option3, View v) {
                    // Both indices are mapped to labels, which are parsed back to numbers. Hour
                    // index 2 with minute index 15 gives "2" and "15", so 135 minutes. On hour 0
                    // the minute index is one lower than its label.
                    String tx = mItemOptions1.get(options1);
                    String ty = mItemOptions2.get(options1).get(option2);
                    int hour = Integer.parseInt(tx);
                    int minute = Integer.parseInt(ty);
                    int totalMinutes = hour * 60 + minute;

                    // 更新时间显示
                    binding.tv8608WifiSettingsSingleTimes.setText(String.valueOf(totalMinutes));

                    // The text changes even when offline, but the new duration is only sent while
                    // online. Wi-Fi devices get minutes in a homepage update; others get the
                    // stored duration flag and seconds, so 135 minutes is sent as 8100.
                    if (mViewModel.isOnline() && device8608HomeDataBean != null) {
                        if (mViewModel.isWifiModeDevice()) {
                            if (device8608HomeDataBean != null) {
                                mViewModel.updateBllbHomepage(device8608HomeDataBean.getFlow(), device8608HomeDataBean.getIsOpenSub(), device8608HomeDataBean.getSetIsOpenDuration(), totalMinutes);
                            }
                        } else {
                            mViewModel.updateBllbStartTimeBle(device8608HomeDataBean.getSetIsOpenDuration(), (long) totalMinutes * 60);
                        }
                    }
                }
            }).setLabels(getString(R.string.hour), getString(R.string.minute), null).setSubmitColor(color)
                    .isCenterLabel(true).setCancelColor(color).setTitleColor(color)
                    .setTitleText(getString(R.string.single_start_time)).isDialog(true)
                    .build();

            // Adds 200 pixels of right padding to the picker's wheel container, which pushes the
            // columns to the left.
            LinearLayout mView = (LinearLayout) mStartTimePickerView.findViewById(R.id.optionspicker);
            mView.setPadding(0, 0, 200, 0);

            // One label per hour from 0 to 24, 25 entries in all, so the hour index and the hour
            // value match.
            for (int i = 0; i <= 24; i++) {
                mItemOptions1.add(String.valueOf(i));
            }

            for (int i = 0; i < 24; i++) {
                List<String> options2Items = new ArrayList<>();

                // Hour 0 starts at minute 1, so a zero-length duration cannot be picked.
                for (int j = (i == 0 ? 1 : 0); j <= 59; j++) {
                    options2Items.add(String.valueOf(j));
                }

                mItemOptions2.add(options2Items);
            }

            // Hour 24 allows only minute 0, which caps the choice at 1440 minutes.
            List<String> options3Items = new ArrayList<>();
            options3Items.add("0");
            mItemOptions2.add(options3Items);
        }

        // The third column is null, so the picker shows only hour and minute.
        mStartTimePickerView.setPicker(mItemOptions1, mItemOptions2, null);
    }

    /**
     * 返回到上一级
     */
    private void backSelf() {
        // Sets the light status bar again, undoing onResume, then removes this fragment with the
        // same animations used to open the list.
        StatusBarUtils.setLightStatusBar(activity);
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(Device8608TimingSettingsFragment.this)
                .commit();
    }

    /**
     * Lets the user type the duration in minutes, prefilled with the current text. Values below 1
     * become 1. Non-numeric input, or input beyond the int range, is dropped by the empty catch
     * and nothing is sent.
     */
    private void showSingleTimesInput() {
        // 弹出dialog
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.timing_disinfection_function_single_start_time_min))
                .setInputText(binding.tv8608WifiSettingsSingleTimes.getText().toString())
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String input) {
                        try {
                            int waterLine = Integer.parseInt(input);
                            if (waterLine < 1) {
                                waterLine = 1;
                            }
                            // As with the picker, Wi-Fi devices get minutes and other devices get
                            // seconds, and nothing is sent while offline.
                            if (mViewModel.isOnline()) {
                                if (device8608HomeDataBean != null) {
                                    if (mViewModel.isWifiModeDevice()) {
                                        if (device8608HomeDataBean != null) {
                                            mViewModel.updateBllbHomepage(device8608HomeDataBean.getFlow(), device8608HomeDataBean.getIsOpenSub(), device8608HomeDataBean.getSetIsOpenDuration(), waterLine);
                                        }
                                    } else {
                                        mViewModel.updateBllbStartTimeBle(device8608HomeDataBean.getSetIsOpenDuration(), (long) waterLine * 60);
                                    }
                                }
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }).show();
    }

    /**
     * Returns true after showing a notice with one confirm button when isAdd is false and the host
     * is a BaseActivity. In every other case it returns false and the caller goes on, even when
     * the host is not a BaseActivity.
     */
    private boolean showTimingLimitDialog(boolean isAdd) {
        if (!isAdd && getActivity() instanceof BaseActivity) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
            builder.show();
            return true;
        }
        return false;
    }


    private void initViewModel() {
        // Scoped to the activity, so this instance and its home-page LiveData are shared with the
        // other fragments of the same activity. Observing with this fragment as owner ties the
        // updates to the fragment's lifecycle.
        mViewModel = new ViewModelProvider(activity).get(Activity8608ViewModel.class);
        mViewModel.getHomePageDataLiveData().observe(this, bean -> {
            // 设置首页界面信息
            setViewSettingsStatus(bean);
        });
    }

}

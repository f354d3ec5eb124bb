/*
 * Shows and edits the disinfection settings of the device held by Device8626Activity: an on/off
 * button and power slider for either a water pump or a UV lamp, a timer switch, a count of timer
 * entries, and a dialog that chooses which of the two is fitted. It shares the activity-scoped
 * Activity8626ViewModel with its host. Home-page data drives the on/off state and slider
 * positions, and appointment data decides which section is visible and fills the timer fields.
 * Every action that changes the device is first gated by isOnLine, which shows the activity's
 * offline dialog and drops the action when the view model reports offline. Opening a timer list
 * also needs the matching timer switch to be checked; it then sets the input port type and stacks
 * Device8626AppointsFragment over fl_top_layout.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8626AppointsDataBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626SetGermicidalBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8626.Device8626Activity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ViewModel;
import com.xw.repo.BubbleSeekBar;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8626SetGermicidalFragment
        extends BaseFragment<FragmentDevice8626SetGermicidalBinding> {

    /**
     * Assigned in initViewModel, which initView calls; every listener and the dialog's confirm
     * button read it.
     */
    private Activity8626ViewModel mViewModel;

    /**
     * 类型(0=水泵、1=紫外线灯)
     */
    private int mDeviceType = 0;

    /**
     * Built on the first showChooseDeviceTypeDialog call and reused after that; later calls only
     * re-check its radio button.
     */
    private BaseDialog mChooseDeviceTypeDialog;

    @Override
    public FragmentDevice8626SetGermicidalBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626SetGermicidalBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        initViewModel();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // 当前页被作为fragment承载在首页上，点击返回按钮，应消除自身。
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * Adds rather than replaces, so this fragment stays in the parent manager underneath the
     * target, which appears over fl_top_layout with the slide animations.
     */
    private void goToFragment(Fragment targetFragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, targetFragment).commit();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 返回键
        rxClickById(binding.iv8626SetGermicidalBack).subscribe(v -> {
            // 当前页被作为fragment承载在首页上，点击返回按钮，应消除自身。
            ScheduleUtils.removeFragmentWithAnimation(this);
        });

        // 微泵开关控制
        rxClickById(binding.iv8626SetPumpSwitch).subscribe(v -> {

            // When offline, isOnLine has already shown the offline dialog, so the tap ends here
            // without sending anything.
            if (!isOnLine()) {
                return;
            }

            // Toggles from the current state: a non-null home-page value with IsSterilize other
            // than 0 gives 0 (turn off); a null value or IsSterilize 0 gives 1. For example,
            // IsSterilize 1 sends 0. The fixed second argument is 3.
            int pumpSwitch = !mViewModel.isNullHomePageLiveData()
                    && mViewModel.getHomePageDataLiveData().getValue().getIsSterilize() != 0 ? 0 : 1;
            // 消毒开关IsSterilize(0=关、1=开)
            mViewModel.updateBlelIsOpen(pumpSwitch, 3);
        });

        // 微泵调节
        binding.bsb8626SetPump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
                          boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Sends only when the finger lifts, so dragging does not send a command for every
                // progress step; the value is the slider's integer progress.
                mViewModel.updateBlelPumpSKw(progress);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
                          boolean fromUser) {
            }
        });

        // 紫外灯开关控制
        rxClickById(binding.iv8626SetGermicidalSwitch).subscribe(v -> {

            // Same toggle and the same updateBlelIsOpen(..., 3) call as the pump button, so both
            // buttons flip one IsSterilize state; only the section picked by mDeviceType is
            // visible.
            if (!isOnLine()) {
                return;
            }

            int pumpSwitch = !mViewModel.isNullHomePageLiveData()
                    && mViewModel.getHomePageDataLiveData().getValue().getIsSterilize() != 0 ? 0 : 1;
            // 消毒开关IsSterilize(0=关、1=开)
            mViewModel.updateBlelIsOpen(pumpSwitch, 3);
        });

        // 紫外灯功率调节
        binding.bsbGermicidalLampPowerAdjust
                .setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                    @Override
                    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
                                  boolean fromUser) {
                    }

                    @Override
                    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                        // Like the pump slider, the lamp power is sent through updateBlelPumpSKw
                        // on release, and the observer sets both sliders from the same PumpSKw
                        // value.
                        mViewModel.updateBlelPumpSKw(progress);
                    }

                    @Override
                    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
                                  boolean fromUser) {
                    }
                });

        // 是否开启消毒灯定时
        binding.swb8626SetPumpAppoint
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // When offline, the switch keeps its new position on screen, but
                    // updateBlelSterilizeLampIsOpen is not sent.
                    if (isOnLine()) {
                        mViewModel.updateBlelSterilizeLampIsOpen(isChecked ? 1 : 0);
                    }
                });
        // Both timer switches write through the same updateBlelSterilizeLampIsOpen call; only the
        // one in the visible section can be reached.
        binding.swb8626SetGermicidalAppoint
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isOnLine()) {
                        mViewModel.updateBlelSterilizeLampIsOpen(isChecked ? 1 : 0);
                    }
                });

        // 跳转到定时页
        // 水泵
        rxClickById(R.id.ll_8626_set_pump_appoint).subscribe(v -> {
            // The timer list opens only when its timer switch is checked. Otherwise
            // showTimingLimitDialog shows a tip and returns true, which ends the click here.
            if (showTimingLimitDialog(binding.swb8626SetPumpAppoint.isChecked())) {
                return;
            }
            // The port type is set on the shared view model before the appoints fragment is added;
            // the lamp entry below uses the same INPUT_PORT_TYPE_24V2.
            mViewModel.setInputPortType(Activity8626ViewModel.INPUT_PORT_TYPE_24V2);
            goToFragment(Device8626AppointsFragment.newFragment());
        });

        // 紫外灯
        rxClickById(R.id.ll_8626_set_germicidal_appoint).subscribe(v -> {
            if (showTimingLimitDialog(binding.swb8626SetGermicidalAppoint.isChecked())) {
                return;
            }
            mViewModel.setInputPortType(Activity8626ViewModel.INPUT_PORT_TYPE_24V2);
            goToFragment(Device8626AppointsFragment.newFragment());
        });

        // 弹出选择弹窗
        rxClickById(R.id.ll_8626_switch_device_type).subscribe(v -> {
            // Passes the current mDeviceType, so the dialog preselects the type last reported by
            // the appointment data.
            showChooseDeviceTypeDialog(mDeviceType, true);
        });
    }

    /**
     * 获取ViewModel并监听数据
     */
    private void initViewModel() {
        // Scoped to the hosting activity, so this fragment and any other fragment of that activity
        // get the same instance and the same LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity8626ViewModel.class);

        // The fragment is the lifecycle owner, so updates arrive only while it is started, and
        // observation ends when it is destroyed.
        mViewModel.getHomePageDataLiveData().observe(this, data -> {
            if (data != null) {
                // Only IsSterilize == 1 shows the on icons and texts; any other value shows off.
                // Both the pump and lamp views are updated, whichever of them is visible.
                if (data.getIsSterilize() == 1) {
                    binding.iv8626SetPumpSwitch
                            .setImageDrawable(ContextCompat.getDrawable(getContext(),
                                    R.mipmap.ic_water_pump_open));
                    binding.tv8626SetPumpSwitch
                            .setText(getString(R.string.pump_been_turned_on_click_close));
                    binding.iv8626SetGermicidalSwitch.setImageDrawable(
                            ContextCompat.getDrawable(getContext(),
                                    R.mipmap.ic_m_germicidal_work_open));
                    binding.tv8626SetGermicidalSwitch
                            .setText(
                                    getString(R.string.germicidal_been_turned_on_click_close));
                } else {
                    binding.iv8626SetPumpSwitch
                            .setImageDrawable(ContextCompat.getDrawable(getContext(),
                                    R.mipmap.ic_water_pump_close));
                    binding.tv8626SetPumpSwitch
                            .setText(getString(R.string.pump_been_turned_off_click_open));
                    binding.iv8626SetGermicidalSwitch.setImageDrawable(
                            ContextCompat
                                    .getDrawable(getContext(),
                                            R.mipmap.ic_m_germicidal_work_close));
                    binding.tv8626SetGermicidalSwitch
                            .setText(
                                    getString(R.string.germicidal_been_turned_off_click_open));
                }

                // Both sliders follow PumpSKw, so the pump and the lamp always show the same power
                // value.
                binding.bsb8626SetPump.setProgress(data.getPumpSKw());
                binding.bsbGermicidalLampPowerAdjust.setProgress(data.getPumpSKw());
            }
        });

        // 消毒定时
        mViewModel.getAppointsDataLiveData().observe(this, data -> {
            // The type selector card appears once any appointment data arrives. Type 0 shows the
            // pump section and hides the lamp section; any other type shows the lamp section
            // instead.
            if (data != null) {
                // 更新下设备类型
                mDeviceType = data.getType();
                getUiDelegate().showView(binding.cv8626SwitchDeviceType);
                if (mDeviceType == 0) {
                    getUiDelegate().showView(binding.ll8626SetPump);
                    getUiDelegate().goneView(binding.ll8626SetGermicidal);
                } else {
                    getUiDelegate().goneView(binding.ll8626SetPump);
                    getUiDelegate().showView(binding.ll8626SetGermicidal);
                }

                // The Sterilize list is counted into whichever section is visible. A list that
                // isEmpty accepts shows the zero text; otherwise the count is shown, e.g. 3
                // entries fill format_count_reverse with "3".
                List<Device8626AppointsDataBean.AppointBean> pump = data.getSterilize();
                if (mDeviceType == 0) {
                    binding.tv8626SetGermicidal.setText(getString(R.string.water_pump));
                    binding.swb8626SetPumpAppoint
                            .setChecked(data.getIsSterilize() == 1, false);
                    binding.tv8626SetPumpAppointCount
                            .setText(isEmpty(pump) ?
                                    getString(R.string.zero_count_reserve) :
                                    getString(R.string.format_count_reverse,
                                            String.valueOf(pump.size())));
                    binding.tv8626DeviceType.setText(getString(R.string.water_pump));
                } else {
                    binding.tv8626SetGermicidal.setText(getString(R.string.germicidal_lamp));
                    binding.swb8626SetGermicidalAppoint
                            .setChecked(data.getIsSterilize() == 1, false);
                    binding.tv8626SetGermicidalAppointCount
                            .setText(isEmpty(pump) ?
                                    getString(R.string.zero_count_reserve) :
                                    getString(R.string.format_count_reverse,
                                            String.valueOf(pump.size())));
                    binding.tv8626DeviceType.setText(getString(R.string.germicidal_lamp));
                }
            }
        });
    }

    /**
     * 弹出类型选择弹窗
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showChooseDeviceTypeDialog(int deviceType, boolean isShow) {
        // The first call builds the dialog and wires its views. Each listener is set only when the
        // views it needs were found in the layout.
        if (mChooseDeviceTypeDialog == null) {
            mChooseDeviceTypeDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_8626_germicidal_choose_type)
                    .setCancelable(true)
                    .create();
            View confirmTv = mChooseDeviceTypeDialog.findViewById(R.id.btn_8626_germicidal_confirm);
            // 获取RadioGroup
            RadioGroup radioGroup = mChooseDeviceTypeDialog.findViewById(R.id.rg_8626_choose_type);
            View closeIv = mChooseDeviceTypeDialog.findViewById(R.id.iv_8626_germicidal_close);
            if (closeIv != null) {
                // 关闭按钮监听
                closeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mChooseDeviceTypeDialog.dismiss();
                    }
                });
            }
            if (radioGroup != null) {
                // 设置默认按钮
                radioGroup.check(deviceType == 0 ? R.id.rb_8626_water_pump :
                        R.id.rb_8626_germicidal_lamp);

                // 设置选项改变的监听器
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                    }
                });
            }

            if (confirmTv != null && radioGroup != null) {
                confirmTv.setOnClickListener((v) -> {
                    // Any checked id other than the water-pump button maps to type 1, including -1
                    // when no button is checked.
                    int checkedId = radioGroup.getCheckedRadioButtonId();
                    // 获取选中的 设备类型(0=水泵、1=紫外线灯)
                    int deviceTypeTag = checkedId == R.id.rb_8626_water_pump ? 0 : 1;
                    // resetBlelType is sent only when the choice differs from mDeviceType;
                    // mDeviceType itself changes only when new appointment data arrives.
                    if (mDeviceType != deviceTypeTag) {
                        mViewModel.resetBlelType(deviceTypeTag);
                    }

                    // 关闭弹窗
                    mChooseDeviceTypeDialog.dismiss();
                });
            }
        } else {
            // Later calls only re-sync the checked button with deviceType, so an unconfirmed
            // choice from an earlier showing is overwritten.
            RadioGroup radioGroup = mChooseDeviceTypeDialog.findViewById(R.id.rg_8626_choose_type);
            if (radioGroup != null) {
                // 设置默认按钮
                radioGroup.check(deviceType == 0 ? R.id.rb_8626_water_pump :
                        R.id.rb_8626_germicidal_lamp);
            }
        }

        // With isShow false the dialog is dismissed instead; the only caller here passes true.
        if (isShow) {
            mChooseDeviceTypeDialog.show();
        } else {
            mChooseDeviceTypeDialog.dismiss();
        }
    }

    /**
     * 显示定时受限提示
     *
     * @param canClick 能否点击列表
     * @return 是否被拦截
     */
    private boolean showTimingLimitDialog(boolean canClick) {
        // Intercepts only when the timer is off and the host is a BaseActivity. Otherwise it
        // returns false and the caller goes on, so a host that is not a BaseActivity skips the
        // tip.
        if (!canClick && getActivity() instanceof BaseActivity) {
            ConfirmDialog.Builder dialogBuilder = new ConfirmDialog.Builder((BaseActivity) getActivity());

            // An empty cancel text leaves only the confirm button labelled; confirming just
            // dismisses the tip.
            dialogBuilder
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
                    }).show();

            return true;
        }

        return false;
    }

    /**
     * 检查设备是否在线， 在线返回：true,离线返回：false
     */
    private boolean isOnLine() {
        // Offline shows the host's offline dialog before returning false; the cast requires the
        // host to be a Device8626Activity.
        boolean isDeviceConnected = mViewModel.isOnline();
        if (!isDeviceConnected) {
            // 弹出设备离线弹窗
            ((Device8626Activity) getActivity()).showOfflineDialog(true);
        }
        return isDeviceConnected;
    }

    /**
     * Takes no arguments; all state comes from the activity-scoped view model.
     */
    public static Device8626SetGermicidalFragment newFragment() {
        return new Device8626SetGermicidalFragment();
    }
}

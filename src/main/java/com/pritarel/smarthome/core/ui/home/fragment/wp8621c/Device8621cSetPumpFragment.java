/*
 * Shows and edits a device's pump settings through the activity-scoped Activity8621cViewModel.
 * Settings LiveData fills the auto-close switch and period, the timer count and enable switch, and
 * the power seek bar. Home-page LiveData sets the pump image and its on/off label. Each user
 * action (pump button, switch toggle, picker choice, seek bar release) calls one ViewModel update
 * method. While the fragment is resumed the ViewModel's home-page interval is stopped, and it is
 * started again on pause.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cSetPumpBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cViewModel;
import com.xw.repo.BubbleSeekBar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8621cSetPumpFragment extends BaseFragment<FragmentDevice8621cSetPumpBinding> {

    /**
     * Built once in initPickView; its selection is written into the auto-close text view, which
     * getAutoClosePeriod later parses back.
     */
    private OptionsPickerView mOpvAutoClosePump;
    private Activity8621cViewModel mViewModel;

    /**
     * 自动关闭水泵可选时段 1 到 30
     */
    private List<Integer> mAutoClosePumpPeriodList = new ArrayList<>();

    /**
     * Stops the ViewModel's home-page interval on ON_RESUME and starts it again on ON_PAUSE; both
     * branches skip the call while mViewModel is still null.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME && mViewModel != null) {
                mViewModel.stopIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE && mViewModel != null) {
                mViewModel.startIntervalHomePage();
            }
        }
    };


    @Override
    public FragmentDevice8621cSetPumpBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cSetPumpBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        // Registered after the ViewModel is created so the observer always has a ViewModel to
        // call; it is removed again in onDestroy.
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        initPickView();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }


    @Override
    public void onBack() {
        // Back-key handling removes this fragment the same way the back icon does.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 返回上一页
        rxClickById(binding.iv8621cSetPumpBack).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(Device8621cSetPumpFragment.this));
        // 水泵
        rxClickById(binding.iv8621cSetPumpSwitch).subscribe(o -> {
            // The direction is taken from the label: if it currently reads the "open" string,
            // false (close) is sent; any other text, including the label before any home data
            // arrives, sends true (open).
            boolean open = !getString(R.string.water_pump_open).contentEquals(binding.tv8621cSetPumpSwitch.getText());
            mViewModel.updateBleyPump(open);
        });

        // 定时
        rxClickById(binding.ll8621cSetPumpAppoint).subscribe(o -> {
            // When the timer enable switch is off, a notice dialog is shown and the timer list is
            // not opened.
            if (showTimingLimitDialog(binding.swb8621cSetPumpAppoint.isChecked())){
                return;
            }
            // The input port type is set on the shared ViewModel before the appointments fragment
            // is added.
            mViewModel.setInputPortType(Activity8621cViewModel.INPUT_PORT_TYPE_24V);
            goToFragment(Device8621cAppointsFragment.newFragment());
        });
        // Sends the switch state together with the period parsed from the text view, so a
        // non-numeric text sends period 1.
        binding.swb8621cSetPumpAutoClose.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mViewModel.updateBleyEquipmentPump(binding.swb8621cSetPumpAutoClose.isChecked(), getAutoClosePeriod());
            }
        });
        // 水泵定时使能
        binding.swb8621cSetPumpAppoint.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mViewModel.updateBleyPumpIsOpen(isChecked);
            }
        });
        // Tapping the auto-close row opens the period picker built in initPickView.
        rxClickById(R.id.ll_8621c_set_pump_auto_close).subscribe(o -> mOpvAutoClosePump.show());
        binding.bsb8621cSetPump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {
                // Only fires when the finger is lifted, so dragging the bar sends a single power
                // update with the final value.
                mViewModel.updateBleyPumpKw(i);
            }
        });
    }


    private void initPickView() {
        // Fills the list with 1 to 30, so picker index 0 is 1 and index 29 is 30.
        for (int i = 1; i < 31; i++) {
            mAutoClosePumpPeriodList.add(i);
        }
        mOpvAutoClosePump = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the picked index; for example index 4 gives the value 5.
                int currentTime = mAutoClosePumpPeriodList.get(options1);
                binding.tv8621cSetPumpAutoClose.setText(String.valueOf(currentTime));
                // The text is set first because getAutoClosePeriod reads the period back from that
                // text view.
                mViewModel.updateBleyEquipmentPump(binding.swb8621cSetPumpAutoClose.isChecked(), getAutoClosePeriod());
            }
        }).isAlphaGradient(true).build();
        mOpvAutoClosePump.setPicker(mAutoClosePumpPeriodList);
    }

    private void initViewModel() {
        // Scoped to the host activity, so every fragment that uses the same activity gets this
        // same ViewModel instance.
        mViewModel = new ViewModelProvider(activity).get(Activity8621cViewModel.class);
        // Observed with the fragment itself as lifecycle owner, so updates stop when the fragment
        // is destroyed.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621SettingsBean>() {
            @Override
            public void onChanged(Device8621SettingsBean device8621SettingsBean) {
                setPumpUi(device8621SettingsBean);
            }
        });
        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Device8621HomeDataBean>() {
            @Override
            public void onChanged(Device8621HomeDataBean data) {
                setPumpSwitchStatus(data);
            }
        });
    }


    public static Device8621cSetPumpFragment newFragment() {
        return new Device8621cSetPumpFragment();
    }


    private void setPumpSwitchStatus(Device8621HomeDataBean data) {
        // Null home data is ignored and the current image and label stay as they are.
        if (data == null) {
            return;
        }
        int pumpSourceId;
        int pumpStatusId;
        // Only the value 1 counts as open; every other value shows the closed image and label.
        if (data.getIsPump() == 1) {
            pumpSourceId = R.mipmap.ic_water_pump_open;
            pumpStatusId = R.string.water_pump_open;
        } else {
            pumpSourceId = R.mipmap.ic_water_pump_close;
            pumpStatusId = R.string.water_pump_closed;
        }
        // The current drawable is used as placeholder so the button does not go blank while Glide
        // loads the new image; disk caching is turned off.
        Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), pumpSourceId, null)).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(binding.iv8621cSetPumpSwitch.getDrawable()).skipMemoryCache(false).into(binding.iv8621cSetPumpSwitch);
        // This label is what the pump button click later compares against to decide whether to
        // open or close.
        binding.tv8621cSetPumpSwitch.setText(getString(pumpStatusId));
    }


    /**
     * 将设置的数据 设置到控件上
     *
     * @param settingBean 设置请求返回的数据
     */
    private void setPumpUi(Device8621SettingsBean settingBean) {
        // A null settings bean leaves every control unchanged.
        if (settingBean == null) {
            return;
        }
        // 1 自动关闭水泵
        boolean isPumpClose = settingBean.getIsClosePump() == 1;
        binding.swb8621cSetPumpAutoClose.setChecked(isPumpClose, false);
        // The text is replaced only when the period is positive, and it shows the duration value;
        // otherwise the earlier text stays.
        if (settingBean.getPeriod() > 0) {
            binding.tv8621cSetPumpAutoClose.setText(String.valueOf(settingBean.getDuration()));
        }
        // 3 水泵定时
        int pumpCount = 0;
        // A null timer list is shown as a count of 0.
        if (settingBean.getPumpList() != null) {
            pumpCount = settingBean.getPumpList().size();
        }
        binding.tv8621cSetPumpAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(pumpCount)));
        boolean isPumpTiming = settingBean.getIsPump() == 1;
        binding.swb8621cSetPumpAppoint.setChecked(isPumpTiming, false);
        // 水泵功率
        if (settingBean.getKw() < 20) {
            // Power below 20 is raised to 20 on the bean itself before the bar is set; for example
            // kw 5 puts the bar at 20.
            settingBean.setKw(20);
        }
        binding.bsb8621cSetPump.setProgress(settingBean.getKw());
    }

    /**
     * 获取 设置的 时间
     *
     * @return 时间  如果是数字  就返回  数字 其他情况   默认返回 1
     */
    private int getAutoClosePeriod() {
        // Any text that does not parse as an integer, such as empty or non-numeric text, yields 1.
        String timeStr = binding.tv8621cSetPumpAutoClose.getText().toString();
        int currentTime;
        try {
            currentTime = Integer.parseInt(timeStr);
        } catch (Exception e) {
            currentTime = 1;
        }
        return currentTime;

    }


    private void goToFragment(Fragment fragment) {
        // The new fragment is added on top in fl_top_layout rather than replacing this one, so
        // this fragment stays underneath and is shown again when the top one is removed.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment).commit();
    }

    /**
     * 判断是否弹出提示框
     *
     * @param isChecked 定时开关是否打开
     * @return 弹出提示框时返回 true
     */
    private boolean showTimingLimitDialog(boolean isChecked) {
        // The dialog appears only when the host is a BaseActivity and the switch is off; in any
        // other host false is returned even with the switch off.
        if (getActivity() instanceof BaseActivity && !isChecked) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setContent(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Confirming only closes the dialog; with an empty cancel text, the
                            // cancel callback does nothing.
                            dialog.dismiss();
                        }
                    })
                    .show();
            // Returning true tells the caller not to open the timer list.
            return true;
        }
        return false;
    }
}

/*
 * Fragment screen for one oxygen pump's settings. It observes the settings and home-page data of a
 * view model scoped to the host activity, then renders the pump switch, power level, schedule
 * switch, schedule count and auto-close duration. User edits go back through the view model's
 * update calls. A lifecycle observer stops the view model's periodic home-page polling while this
 * screen is resumed and restarts it on pause. Every listener dereferences mViewModel, so initData
 * must have run before the user can interact.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cSetOxyBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cViewModel;
import com.xw.repo.BubbleSeekBar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 氧泵设置界面
 */
@SuppressLint("NonConstantResourceId")
public class Device8621cSetOxyFragment extends BaseFragment<FragmentDevice8621cSetOxyBinding> {
    /**
     * Activity-scoped, so it is the same instance that sibling fragments of the host activity get.
     */
    private Activity8621cViewModel mViewModel;
    //自动关闭时长选择列表
    private List<Integer> mAutoClosePeriodList = new ArrayList<>();
    //自动关闭时长选择器 OptionsPickerView
    private OptionsPickerView mOpvAutoCloseDuration;

    /**
     * Pairs the two polling calls: resuming stops the interval, pausing starts it again.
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
    public FragmentDevice8621cSetOxyBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cSetOxyBinding.inflate(inflater, container, false);
    }

    //获取文本转为int
    private int getTxSetOxyAutoCloseDuration() {
        // Reads the minute value back from the label rather than keeping a separate field. Empty
        // or non-numeric text falls back to 1.
        String duration = binding.tv8621cSetOxyFeedCloseTime.getText().toString();
        try {
            return Integer.parseInt(duration);
        } catch (Exception e) {
            return 1;
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        // Added here and removed in onDestroy, so the polling toggle only follows this fragment's
        // lifecycle while it exists.
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        initPickView();
    }

    private void goToFragment(Fragment fragment) {
        // The new fragment is added on top, not replaced, so this screen stays underneath and
        // shows again when the new one is removed.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    private void initPickView() {
        // Fills 1..30, so picker index i means i+1 minutes. Index 0 is 1 minute, index 29 is 30
        // minutes.
        for (int i = 1; i < 31; i++) {
            mAutoClosePeriodList.add(i);
        }

        mOpvAutoCloseDuration = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            int minute = mAutoClosePeriodList.get(options1);
            binding.tv8621cSetOxyFeedCloseTime.setText(String.valueOf(minute));
            // The label was just set to the chosen minute, so the parsed duration equals that
            // minute. The current auto-close switch state is sent with it.
            mViewModel.updateBleyCEquipmentOutage(binding.swb8621cSetOxyAutoFeed.isChecked(), getTxSetOxyAutoCloseDuration());
        }).isAlphaGradient(true).build();
        mOpvAutoCloseDuration.setPicker(mAutoClosePeriodList);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8621cViewModel.class);
        // Both observers use this fragment as owner, so updates stop once it is destroyed.
        mViewModel.getSettingsLiveData().observe(this, this::setUiData);
        mViewModel.getHomePageDataLiveData().observe(this, this::setOxySwitchStatus);
    }

    //监听返回按键事件
    @Override
    public boolean monitorBackKey() {
        // Returning true routes the back key to onBack instead of default handling.
        return true;
    }

    //返回键返回事件
    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    public static Device8621cSetOxyFragment newFragment() {
        return new Device8621cSetOxyFragment();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(binding.iv8621cSetOxyBack)
                .subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(binding.iv8621cSetOxySwitch)
                .subscribe(o -> {
                    // This is a toggle driven by the label. If it currently reads the "open"
                    // string, isOpen becomes false and an off request is sent. Any other text
                    // requests on.
                    boolean isOpen = !getString(R.string.zeng_yang_pump_open).contentEquals(binding.tv8621cSetOxySwitch.getText());
                    mViewModel.updateBleyCPump(isOpen);
                });
        rxClickById(binding.ll8621cSetOxyAppoint)
                .subscribe(o -> {
                    // When the schedule switch is off, a dialog is shown and the click ends here
                    // without navigating.
                    if (showTimingLimitDialog(binding.swb8621cSetOxyAppoint.isChecked())) {
                        return;
                    }
                    // The view model's input port type is set before the appointments screen is
                    // added.
                    mViewModel.setInputPortType(Activity8621cViewModel.INPUT_PORT_TYPE_5V);
                    goToFragment(Device8621cAppointsFragment.newFragment());
                });

        binding.swb8621cSetOxyAppoint.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                mViewModel.updateBleyCPumpIsOpen(isChecked);
            }
        });

        binding.bsb8621cSetOxy.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Sent only when the finger lifts, so dragging does not issue a request for every
                // intermediate value.
                mViewModel.updateBleyCPumpKw(progress);
            }
        });

        rxClickById(R.id.ll_8621c_set_oxy_feed_close_time)
                .subscribe(o -> mOpvAutoCloseDuration.show());
        // Also fires when the user toggles; the current duration label is sent along with the new
        // state.
        binding.swb8621cSetOxyAutoFeed.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                //更新自动关闭状态及时长
                mViewModel.updateBleyCEquipmentOutage(binding.swb8621cSetOxyAutoFeed.isChecked(), getTxSetOxyAutoCloseDuration());
            }
        });
    }

    //设置界面数据
    private void setUiData(Device8621SettingsBean settingsBean) {
        if (settingsBean == null) return;
        // Only the value 1 counts as enabled; any other value unchecks the switch.
        boolean checked = settingsBean.getIsClosePumpC() == 1;
        binding.swb8621cSetOxyAutoFeed.setChecked(checked, false);
        // Zero or negative durations leave the label's previous text, which
        // getTxSetOxyAutoCloseDuration then parses.
        if (settingsBean.getDurationC() > 0) {
            binding.tv8621cSetOxyFeedCloseTime.setText(String.valueOf(settingsBean.getDurationC()));
        }
        // A missing schedule list is shown as a count of 0.
        int size = settingsBean.getPumpCList() != null ? settingsBean.getPumpCList().size() : 0;
        binding.tv8621cSetOxyAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(size)));
        boolean appointStatus = settingsBean.getIsPumpC() == 1;
        binding.swb8621cSetOxyAppoint.setChecked(appointStatus, false);

        //进度最小为20
        if (settingsBean.getKwC() < 20) {
            // Writes the clamped value back into the bean itself. For example, kwC 5 becomes 20
            // before it reaches the seek bar.
            settingsBean.setKwC(20);
        }
        binding.bsb8621cSetOxy.setProgress(settingsBean.getKwC());
    }

    //设置氧泵开关状态
    private void setOxySwitchStatus(Device8621HomeDataBean homeDataBean) {
        if (homeDataBean == null) return;
        int resId;
        int strId;
        // Only 1 selects the open icon and text; every other value shows the closed state.
        if (homeDataBean.getIsCPump() == 1) {
            resId = R.mipmap.ic_zeng_yang_pump_open;
            strId = R.string.zeng_yang_pump_open;
        } else {
            resId = R.mipmap.ic_zeng_yang_pump_close;
            strId = R.string.zeng_yang_pump_close;
        }

        // Uses the current drawable as placeholder to keep the old icon visible until the new one
        // loads. Disk caching is off for this in-memory drawable.
        Glide
                .with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(binding.iv8621cSetOxySwitch.getDrawable())
                .skipMemoryCache(false)
                .into(binding.iv8621cSetOxySwitch);
        // The label set here is what the switch click handler compares against to decide the next
        // request.
        binding.tv8621cSetOxySwitch.setText(getString(strId));
    }

    //定时超出限制弹窗
    private boolean showTimingLimitDialog(boolean isOpen) {
        // Only a BaseActivity host can show the dialog. Otherwise false is returned even when the
        // switch is off, and navigation proceeds.
        if (!isOpen && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setContent(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .show();
            // True tells the caller to abort opening the appointments screen.
            return true;
        }

        // Schedule enabled, or no BaseActivity host: the caller continues to the appointments
        // screen.
        return false;
    }
}

/*
 * Lets the user pick a feed-protection outage duration of off, 3, 5 or 10 minutes and sends it to
 * an 8683c device through the activity-scoped Activity8683cViewModel, the same one the settings
 * screen uses. Incoming home data sets selectedMinutes, option clicks change it locally, and the
 * done button sends it with updateBlbsCPumpOutage. updateCheckVisibility keeps the check marks in
 * step with that single field.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683c;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8683cHomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentFeedProtectBinding;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8683c.Activity8683cViewModel;

import java.text.MessageFormat;

/**
 * @desc: 8683c 补料保护
 */
@SuppressLint("NonConstantResourceId")
public class FeedProtectFragment extends BaseFragment<FragmentFeedProtectBinding> {
    private Activity8683cViewModel mViewModel;
    // default: 0 = Off
    private int selectedMinutes = 0;
    public static FeedProtectFragment newFragment() {
        return new FeedProtectFragment();
    }

    @Override
    public FragmentFeedProtectBinding createViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentFeedProtectBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        StatusBarUtils.setLightStatusBar(activity);
        // Each option label is a number followed by the localized minute word, for example "3"
        // plus that string.
        binding.tv8683cFeedProtect3mim.setText(MessageFormat.format("3{0}", getString(R.string.minute)));
        binding.tv8683cFeedProtect5mim.setText(MessageFormat.format("5{0}", getString(R.string.minute)));
        binding.tv8683cFeedProtect10mim.setText(MessageFormat.format("10{0}", getString(R.string.minute)));
    }

    @Override
    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    public void setListener() {
        //返回
        rxClickById(R.id.iv_8683c_feed_protect_back).subscribe(o->   onBack());
        // options
        rxClickById(R.id.ll_8683c_feed_protect_option_off).subscribe(o-> {
            // Option clicks change only the local selection, and only when deviceOfflineTips()
            // returns true; nothing reaches the device until the done button is pressed.
            if (mViewModel.deviceOfflineTips()) {
                selectedMinutes = 0;
                updateCheckVisibility();
            }
        });
        rxClickById(R.id.ll_8683c_feed_protect_3min).subscribe(o-> {
            if (mViewModel.deviceOfflineTips()) {
               selectedMinutes = 3;
                updateCheckVisibility();
            }
        });
        rxClickById(R.id.ll_8683c_feed_protect_5min).subscribe(o-> {
            if (mViewModel.deviceOfflineTips()) {
                selectedMinutes = 5;
                updateCheckVisibility();
            }
        });
        rxClickById(R.id.ll_8683c_feed_protect_10min).subscribe(o-> {
            if (mViewModel.deviceOfflineTips()) {
                selectedMinutes = 10;
                updateCheckVisibility();
            }
        });

        //提交
        rxClickById(R.id.bt_8683c_feed_protect_done).subscribe(o-> {
            // Sends the current selection, whether it came from a click or from the last device
            // data, and only when deviceOfflineTips() returns true.
            if (mViewModel.deviceOfflineTips()) {
                mViewModel.updateBlbsCPumpOutage(selectedMinutes);
            }
        });
    }

    private void initViewModel(){
        mViewModel = new ViewModelProvider(activity).get(Activity8683cViewModel.class);
        // Every emission, including a repeat of the same data, resets the selection to the
        // device's outage duration; null emissions are ignored.
        mViewModel.getHomePageDataLiveData().observe(this, this::setViewData);
    }

    private void setViewData(Device8683cHomeDataBean blbsCHomeDataBean) {
        if (blbsCHomeDataBean != null) {
            selectedMinutes = blbsCHomeDataBean.getOutageDuration();
            updateCheckVisibility();

        }
    }

    private void updateCheckVisibility() {
        // A known value leaves exactly one check mark visible, and any other value hides all four.
        binding.iv8683cFeedProtectOff.setVisibility(selectedMinutes==0 ? View.VISIBLE :View.GONE);
        binding.iv8683cFeedProtect3mim.setVisibility(selectedMinutes==3 ? View.VISIBLE :View.GONE);
        binding.iv8683cFeedProtect5mim.setVisibility(selectedMinutes==5 ? View.VISIBLE :View.GONE);
        binding.iv8683cFeedProtect10mim.setVisibility(selectedMinutes==10 ? View.VISIBLE :View.GONE);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Sets the light status bar again before removing the fragment with animation; the
        // settings screen clears it in its initView, and the back arrow also comes here.
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

}

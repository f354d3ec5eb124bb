/*
 * Shows a countdown settings subpage by reusing another device's settings layout, hiding its name,
 * info and delete rows and showing its back arrow. It gets the same activity-scoped
 * Activity3516ViewModel used by the settings page. The status bar is switched to dark icons on
 * resume and restored to light just before this fragment removes itself. Both the back arrow and
 * the back key go through backSelf, which removes only this fragment with a slide animation.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3516;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8608SettingsBinding;
import com.pritarel.smarthome.core.viewmodel.wp3516.Activity3516ViewModel;

/**
 * @ClassName : Device3516TimingSettingsFragment
 * @Description ：3516设备设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device3516TimingSettingsFragment extends BaseFragment<FragmentDevice8608SettingsBinding> {


    private Activity3516ViewModel mViewModel;

    @Override
    public FragmentDevice8608SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8608SettingsBinding.inflate(inflater, container, false);
    }

    //初始化ViewModel
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3516ViewModel.class);

    }

    public static Device3516TimingSettingsFragment newFragment() {
        Bundle args = new Bundle();
        Device3516TimingSettingsFragment fragment = new Device3516TimingSettingsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initView() {
        // The hidden rows belong to the shared layout and do not apply to this subpage.
        getUiDelegate().goneView(binding.cv8608WifiSettingsDeviceName);
        getUiDelegate().goneView(binding.cv8608WifiSettingsInfo);
        getUiDelegate().goneView(binding.tv8608WifiSettingsDelete);
        getUiDelegate().showView(binding.iv8606SettingBack);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Replaces the layout's title with the timing title.
        binding.tv8608WifiSettings.setText(getString(R.string.txt_8608_timing));
        initViewModel();
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.iv8606SettingBack).subscribe(v -> backSelf());
    }

    @Override
    public boolean monitorBackKey() {
        // Returns true together with the onBack override, so the back key removes this subpage
        // instead of leaving the activity.
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the light status bar each time the page resumes; backSelf restores it.
        StatusBarUtils.clearLightStatusBar(activity);
    }

    private void backSelf() {
        // Restores the light status bar before removal, because onResume cleared it for this page.
        StatusBarUtils.setLightStatusBar(activity);
        // Removes only this fragment from the parent manager, so the page it was added over shows
        // again.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(Device3516TimingSettingsFragment.this).commit();
    }
}

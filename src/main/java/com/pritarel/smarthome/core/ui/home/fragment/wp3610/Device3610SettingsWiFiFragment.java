/*
 * Fragment whose view is its inflated settings layout binding and nothing more. getTitleBarId
 * returns 0, and initData, initView and setListener do nothing, so nothing is loaded or wired.
 * newFragment builds a plain instance with no argument bundle.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3610;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3610WifiSettingsBinding;

@SuppressLint("NonConstantResourceId")
public class Device3610SettingsWiFiFragment extends BaseFragment<FragmentDevice3610WifiSettingsBinding> {

    @Override
    public FragmentDevice3610WifiSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves adding the root view to container to the fragment framework.
        return FragmentDevice3610WifiSettingsBinding.inflate(inflater, container, false);
    }

    public static Device3610SettingsWiFiFragment newFragment() {
        return new Device3610SettingsWiFiFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {

    }
}

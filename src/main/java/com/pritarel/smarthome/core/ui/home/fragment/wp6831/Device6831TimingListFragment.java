/*
 * Fragment that inflates the timing-list binding and returns 0 as its title bar id. Its view, data
 * and listener hooks are all empty, so it only displays the inflated layout, and newFragment
 * builds it without arguments.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6831;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice6831TimingListBinding;

@SuppressLint("NonConstantResourceId")
public class Device6831TimingListFragment extends BaseFragment<FragmentDevice6831TimingListBinding> {
    @Override
    public FragmentDevice6831TimingListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the fragment manager, not the inflater, attaches the root to
        // the container.
        return FragmentDevice6831TimingListBinding.inflate(inflater,container,false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {


    }

    public static Device6831TimingListFragment newFragment() {
        return new Device6831TimingListFragment();
    }
}

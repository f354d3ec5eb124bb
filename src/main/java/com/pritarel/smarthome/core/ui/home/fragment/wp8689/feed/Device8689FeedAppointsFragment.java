/*
 * Shows a device's feed appointments as a list in a RecyclerView, fed by the settings LiveData of
 * the activity-scoped Activity8689ViewModel. Each settings update sorts the feed entries by their
 * numeric number, ends the pull-to-refresh and load-more states and hands the list to the adapter.
 * Pulling to refresh asks the view model to request the appointments again. Tapping an entry or
 * the add button opens Device8689FeedSetAppointFragment over the top layout. Toggling a switch
 * sends that entry straight back through addFeedUpdateAppoint.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.feed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8689SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cFeedAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8621WiFiSettingTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8689FeedAppointsFragment extends BaseFragment<FragmentDevice8621cFeedAppointsBinding> {

    private Wp8621WiFiSettingTimingAdapter mAdapter;

    private Activity8689ViewModel mViewModel;

    @Override
    public FragmentDevice8621cFeedAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cFeedAppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        // Scoped to the activity, so this list and the edit fragment share one view model and one
        // settings LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity8689ViewModel.class);
        // The observer uses mAdapter, which initView creates, so a value delivered before initView
        // runs would find it null.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8689SettingsBean>() {
            @Override
            public void onChanged(Device8689SettingsBean device8689SettingsBean) {
                List<Device8621SettingsBean.BleyBean> blbyFeed = device8689SettingsBean.getBlbyFeed();
                if (!isEmpty(blbyFeed)) {
                    // Sorts in place on the list the bean holds, comparing as integers so numbers
                    // "2" and "10" order as 2, 10 rather than "10", "2"; a non-numeric number
                    // throws NumberFormatException.
                    Collections.sort(blbyFeed, (item1, item2) -> {
                        Integer id1 = Integer.parseInt(item1.getNumber());
                        Integer id2 = Integer.parseInt(item2.getNumber());
                        return id1.compareTo(id2);
                    });
                }
                // Both refresh states are ended on any settings update, whichever request caused
                // it.
                binding.srl8621cFeedAppoints.finishRefresh();
                binding.srl8621cFeedAppoints.finishLoadMore();
                mAdapter.setData(blbyFeed);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        binding.rv8621cFeedAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8621WiFiSettingTimingAdapter(new Wp8621WiFiSettingTimingAdapter.WiFiTimingClickListener() {
            @Override
            public void onItemClick(View v, int position, Device8621SettingsBean.BleyBean devicesDetailsBean) {
                goToAddTimingFragment(devicesDetailsBean);
            }

            @Override
            public void onSwitchChanged(View v, int position, Device8621SettingsBean.BleyBean devicesDetailsBean, boolean isOpen) {
                // The open flag is stored as the string "1" or "0" on the adapter's own bean
                // before it is sent.
                devicesDetailsBean.setIsOpen(isOpen ? "1" : "0");
                mViewModel.addFeedUpdateAppoint(devicesDetailsBean);
            }
        });
        binding.rv8621cFeedAppoints.setAdapter(mAdapter);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 返回按钮
        rxClickById(binding.tv8621cFeedAppointsBack).subscribe(v -> {
            ScheduleUtils.removeFragmentWithAnimation(this);
        });
        // 新增按钮
        rxClickById(binding.tv8621cFeedAppointsAdd).subscribe(v -> {
            goToAddTimingFragment(null);
        });
        // No data is handled here; the response arrives through the settings observer, which also
        // ends the refresh.
        binding.srl8621cFeedAppoints.setOnRefreshListener(refreshLayout -> {
            mViewModel.requestFeedAppoints();
        });
    }

    private void goToAddTimingFragment(Device8621SettingsBean.BleyBean bean) {
        Device8621SettingsBean.BleyBean data = null;
        if (bean != null) {
            try {
                // A clone lets the edit screen change its copy without touching the listed bean;
                // if cloning fails, data stays null and the edit screen opens in add mode.
                data = bean.clone();
            } catch (CloneNotSupportedException e) {
            }
        }

        // The edit screen is added, not replaced, so this list stays underneath until the edit
        // screen removes itself.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8689FeedSetAppointFragment.newFragment(data))
                .commit();
    }

    public static Device8689FeedAppointsFragment newFragment() {
        return new Device8689FeedAppointsFragment();
    }
}

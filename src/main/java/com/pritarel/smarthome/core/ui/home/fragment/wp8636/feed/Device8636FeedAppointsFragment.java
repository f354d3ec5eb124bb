/*
 * Fragment that lists a device's feeding appointments from an activity-scoped view model, sorted
 * by number. Each update of the settings LiveData is applied after a 300 ms delay: the feed list
 * is sorted, the refresh and load-more indicators are closed, and the adapter is reloaded.
 * Toggling an item's switch writes "1" or "0" into it and sends it through updateBlslFeedSub.
 * Tapping an item or the add button opens the edit page on top, and pull-to-refresh queries the
 * equipment again. A lifecycle observer stops the view model's home-page interval while this page
 * is resumed and restarts it on pause.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.feed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8636SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cFeedAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8621WiFiSettingTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class Device8636FeedAppointsFragment extends BaseFragment<FragmentDevice8621cFeedAppointsBinding> {
    private Activity8636ViewModel mViewModel;
    private Wp8621WiFiSettingTimingAdapter mAdapter;

    /**
     * Pairs ON_RESUME with stopIntervalHomePage and ON_PAUSE with startIntervalHomePage, so the
     * home-page interval runs only while this page is not in the foreground.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (mViewModel != null) {
                    mViewModel.stopIntervalHomePage();
                }
            }

            if (event == Lifecycle.Event.ON_PAUSE) {
                if (mViewModel != null) {
                    mViewModel.startIntervalHomePage();
                }
            }
        }
    };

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
        // Registered after initViewModel, so mViewModel is already set when the first lifecycle
        // event arrives.
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        binding.rv8621cFeedAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8621WiFiSettingTimingAdapter(new Wp8621WiFiSettingTimingAdapter.WiFiTimingClickListener() {
            @Override
            public void onSwitchChanged(View buttonView, int pos, Device8621SettingsBean.BleyBean item, boolean isChecked) {
                item.setIsOpen(isChecked ? "1" : "0");
                mViewModel.updateBlslFeedSub(item, false);
            }

            @Override
            public void onItemClick(View view, int position, Device8621SettingsBean.BleyBean item) {
                goToAddTimingFragment(item);
            }
        });
        binding.rv8621cFeedAppoints.setAdapter(mAdapter);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    private void initViewModel() {
        // Scoped to the host activity, so this fragment reads the same view model instance as
        // anything else in that activity that obtains it this way.
        mViewModel = new ViewModelProvider(activity).get(Activity8636ViewModel.class);

        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8636SettingsBean>() {
            @Override
            public void onChanged(Device8636SettingsBean device8636SettingsBean) {
                // 处理延迟的情况
                binding.srl8621cFeedAppoints.postDelayed(() -> {
                    // The bean is read when the delayed runnable runs, not when onChanged fires.
                    List<Device8621SettingsBean.BleyBean> feed = device8636SettingsBean.getFeed();
                    if (!isEmpty(feed)) {
                        // Sorts the bean's own list in place by the integer value of getNumber, so
                        // "10" follows "9" rather than "1" as a string sort would. A number that
                        // isn't a valid integer makes parseInt throw NumberFormatException.
                        Collections.sort(feed, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                    }

                    // Both indicators are closed because either a refresh or a load-more may have
                    // started this update.
                    binding.srl8621cFeedAppoints.finishRefresh();
                    binding.srl8621cFeedAppoints.finishLoadMore();

                    // The list is passed as received, including when it is null or empty.
                    mAdapter.setData(feed);
                    mAdapter.notifyDataSetChanged();
                }, 300);
            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(binding.tv8621cFeedAppointsBack).subscribe(unit -> ScheduleUtils.removeFragmentWithAnimation(Device8636FeedAppointsFragment.this));
        rxClickById(binding.tv8621cFeedAppointsAdd).subscribe(unit -> goToAddTimingFragment(null));
        binding.srl8621cFeedAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // No result is handled here; the answer is expected to come back through the
                // settings LiveData observer, which also ends the refresh.
                mViewModel.queryBlslEquipment();
            }
        });
    }

    private void goToAddTimingFragment(Device8621SettingsBean.BleyBean item) {
        Device8621SettingsBean.BleyBean copyOfChild = null;
        if (item != null) {
            // The edit page gets a clone, so changes made there don't alter the bean shown in this
            // list directly.
            try {
                copyOfChild = item.clone();
            } catch (CloneNotSupportedException e) {
                // the page opens without a bean when the copy fails
            }
        }

        // Uses add rather than replace, so this fragment stays in the container below the edit
        // page. A null copy opens the page the same way as the add button does.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8636FeedSetAppointFragment.newFragment(copyOfChild))
                .commit();
    }

    public static Device8636FeedAppointsFragment newFragment() {
        // The arguments bundle is empty; the fragment reads no arguments.
        Bundle args = new Bundle();

        Device8636FeedAppointsFragment fragment = new Device8636FeedAppointsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the observer added in initData.
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }
}

/*
 * Shows a device's feeding appointments in a pull-to-refresh list and opens an edit screen for
 * adding or changing one. The data comes from a view model shared with the hosting activity. Its
 * settings LiveData feeds the list: entries are sorted by number and handed to the adapter.
 * Toggling an item's switch writes the new state back through the view model. While this screen is
 * resumed, the activity's home-page polling is stopped, and it is started again on pause.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621p;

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
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621pFeedAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8621WiFiSettingTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8621p.Activity8621pViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class Device8621pFeedAppointsFragment extends BaseFragment<FragmentDevice8621pFeedAppointsBinding> {

    /**
     * Created in initView; it gets each sorted appointment list from the settings observer.
     */
    private Wp8621WiFiSettingTimingAdapter mAdapter;
    /**
     * Scoped to the hosting activity, so every fragment that asks for it with the same activity
     * gets one shared instance.
     */
    private Activity8621pViewModel mViewModel;

    // 页面可见时暂停首页轮询，离开时恢复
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

    public static Device8621pFeedAppointsFragment newFragment() {
        return new Device8621pFeedAppointsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8621pFeedAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the view to the fragment framework; true would add it to
        // the container a second time.
        return FragmentDevice8621pFeedAppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        // 监听生命周期
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        binding.rv8621pFeedAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8621WiFiSettingTimingAdapter(new Wp8621WiFiSettingTimingAdapter.WiFiTimingClickListener() {
            @Override
            public void onItemClick(View view, int position, Device8621SettingsBean.BleyBean data) {
                goToAddTimingFragment(data);
            }

            @Override
            public void onSwitchChanged(View view, int position, Device8621SettingsBean.BleyBean data, boolean isOpen) {
                // The state is stored as the string "1" or "0" on the list's own item, so the
                // adapter data already shows the new value when the update is sent.
                data.setIsOpen(isOpen ? "1" : "0");
                mViewModel.updateBleySub(data, false);
            }
        });
        binding.rv8621pFeedAppoints.setAdapter(mAdapter);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // The system back key does the same as the on-screen back button.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除生命周期监听
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.tv8621pFeedAppointsBack).subscribe(unit -> ScheduleUtils.removeFragmentWithAnimation(this));

        rxClickById(binding.tv8621pFeedAppointsAdd).subscribe(unit -> goToAddTimingFragment(null));

        binding.srl8621pFeedAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner is stopped only when the settings LiveData emits again, in
                // the observer below.
                mViewModel.queryBleyEquipment();
            }
        });
    }

    private void goToAddTimingFragment(Device8621SettingsBean.BleyBean data) {
        // A copy is passed so that edits on the set screen change that copy, not the item shown in
        // this list. Null opens the screen for a new appointment.
        Device8621SettingsBean.BleyBean clone = null;
        try {
            clone = data == null ? null : data.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        // The screen is added rather than replaced, so this list stays underneath it in
        // fl_top_layout.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8621pFeedSetAppointFragment.newFragment(clone)).commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8621pViewModel.class);
        // Observing with this fragment as owner stops updates once the fragment is destroyed.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621SettingsBean>() {
            @Override
            public void onChanged(Device8621SettingsBean bean) {
                List<Device8621SettingsBean.BleyBean> beanList = bean.getBleyList();
                if (!isEmpty(beanList)) {
                    // The list is sorted in place by number parsed as an int. For example, "10"
                    // sorts after "2", where string order would put it first. An empty or null
                    // list skips the sort.
                    Collections.sort(beanList, (o1, o2) -> {
                        Integer o1Number = Integer.valueOf(Integer.parseInt(o1.getNumber()));
                        Integer o2Number = Integer.valueOf(Integer.parseInt(o2.getNumber()));
                        return o1Number.compareTo(o2Number);
                    });
                }

                // Both the refresh and load-more states are finished, so no spinner is left
                // running whichever one triggered the query.
                binding.srl8621pFeedAppoints.finishRefresh();
                binding.srl8621pFeedAppoints.finishLoadMore();
                // The bean's own list object is handed to the adapter. A full notify is used
                // because the order may have changed.
                mAdapter.setData(beanList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}

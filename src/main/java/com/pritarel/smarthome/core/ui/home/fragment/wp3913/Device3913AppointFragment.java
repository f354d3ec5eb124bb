/*
 * Shows the device's appointment timings in a pull-to-refresh list fed by the activity-scoped
 * Activity3913ViewModel. A pull to refresh asks the view model to read the appointments again. The
 * LiveData observer then replaces the adapter's rows and stops both refresh indicators. Tapping a
 * row or the add button opens Device3913SetAppointFragment over fl_top_layout. Toggling a row's
 * switch writes that timing back through the view model. Leaving the screen re-reads settings and
 * removes this fragment with the slide animations.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3913;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3913AppointBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3913TimingAdapter;
import com.pritarel.smarthome.core.viewmodel.wp3913.Activity3913ViewModel;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class Device3913AppointFragment extends BaseFragment<FragmentDevice3913AppointBinding> {

    /**
     * Obtained from the activity's ViewModelProvider, so this is the same instance
     * Device3913RealtimeFragment uses.
     */
    private Activity3913ViewModel mViewModel;
    private Wp3913TimingAdapter mAdapter;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice3913AppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3913AppointBinding.inflate(inflater, container, false);
    }

    @SuppressLint({"NotifyDataSetChanged", "CheckResult"})
    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3913ViewModel.class);
        mViewModel.getAppointLiveData().observe(this, new Observer<List<AppointmentTimingBean>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChanged(List<AppointmentTimingBean> appointmentTimingBeans) {
                // A fresh list is built on each update, so a null or empty value clears the
                // adapter instead of leaving old rows, and the adapter never holds the LiveData's
                // own list.
                List<AppointmentTimingBean> cacheList = new ArrayList<>();
                if (!BaseFragment.isEmpty(appointmentTimingBeans)) {
                    cacheList.addAll(appointmentTimingBeans);
                }
                // Both indicators are stopped on every update, so a pull to refresh ends only when
                // new appointment data arrives here.
                binding.srl3913Appoints.finishRefresh();
                binding.srl3913Appoints.finishLoadMore();
                mAdapter.setData(cacheList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        binding.rv3913Appoint.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp3913TimingAdapter();
        binding.rv3913Appoint.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new Wp3913TimingAdapter.Timing3913Listener() {
            @Override
            public void onTimeClick(View itemView, int position, AppointmentTimingBean itemData) {
                goToAddAppointFragment(itemData);
            }

            @Override
            public void onSwitchClick(View itemView, int position, AppointmentTimingBean itemData, boolean isChecked) {
                // The switch changes the adapter's own bean in place, not a clone, storing "1" for
                // on and "0" for off, then sends the whole timing to the view model.
                itemData.setIsOpen(isChecked ? "1" : "0");
                mViewModel.setAppoint(itemData);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.tv3913AddAppoint)
                .subscribe(unit -> goToAddAppointFragment(null));
        rxClickById(binding.iv3913BackAppoint)
                .subscribe(unit -> backSelf());
        binding.srl3913Appoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.readAppoint();
            }
        });

    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    private void backSelf() {
        // Settings are read again before this fragment is removed; the back icon and the back key
        // through onBack both take this path.
        mViewModel.readSettings();
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(Device3913AppointFragment.this)
                .commit();
    }

    private void goToAddAppointFragment(AppointmentTimingBean entity) {
        // The edit screen works on a clone, so its changes do not alter the bean shown in this
        // list; null means a new timing is being added.
        if (entity != null) {
            entity = entity.clone();
        }
        // A fresh appointment read is requested as the edit screen opens; the edit fragment is
        // added on top, so this one stays beneath it.
        mViewModel.readAppoint();
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device3913SetAppointFragment.newFragment(entity))
                .commit();
    }

    public static Device3913AppointFragment newFragment() {
        return new Device3913AppointFragment();
    }

}

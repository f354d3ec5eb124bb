/*
 * Shows the device's appointments from the activity-scoped Activity86222ViewModel in a
 * RecyclerView, sorted by ascending id, and redraws the whole list on every non-null update.
 * Tapping a row or the add button slides Device86222SetAppointFragment over fl_top_layout, with a
 * cloned bean for a row or null for the add button. Switching a row's toggle writes its week value
 * and hands the item back to the view model. The back icon and the back key both remove only this
 * fragment. The list observer uses mAdapter, which initView creates.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8622;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice86222AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device86222AppointAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8622.Activity86222ViewModel;

import java.util.Collections;

/**
 * 预约界面
 */
public class Device86222AppointsFragment extends BaseFragment<FragmentDevice86222AppointsBinding> {

    /**
     * Taken from the activity's ViewModelProvider, so every fragment of that activity that asks
     * for this class gets the same instance.
     */
    private Activity86222ViewModel mViewModel;
    private Device86222AppointAdapter mAdapter;

    private void backSelf() {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * Hands the set screen a clone() of the row's bean rather than the bean the adapter holds; the
     * add button passes null, which is forwarded unchanged.
     */
    private void goToAddTimingFragment(Activity86222ViewModel.Device86222AppointBean bean) {
        Activity86222ViewModel.Device86222AppointBean cloneBean;
        if (bean != null) {
            cloneBean = bean.clone();
        } else {
            cloneBean = null;
        }
        // Uses add rather than replace, so this list fragment stays attached beneath the set
        // screen.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device86222SetAppointFragment.newFragment(cloneBean))
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity86222ViewModel.class);
        // Updates are observed with this fragment as lifecycle owner, and null lists are skipped.
        mViewModel.getAppointsLiveData().observe(this, appoints -> {
            if (appoints != null) {
                if (!isEmpty(appoints)) {
                    // Sorts the view model's own list in place by id, so ids 3, 1, 2 come out as
                    // 1, 2, 3 for every other reader too.
                    Collections.sort(appoints, (t1, t2) -> {
                        Integer id1 = t1.getId();
                        return id1.compareTo(t2.getId());
                    });
                }
                mAdapter.setData(appoints);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public static Device86222AppointsFragment newFragment() {
        return new Device86222AppointsFragment();
    }

    @Override
    public FragmentDevice86222AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice86222AppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        binding.rv8622Appoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Device86222AppointAdapter(new Device86222AppointAdapter.AppointItemClickListener() {
            @Override
            public void onFeedToggled(View view, int position, Activity86222ViewModel.Device86222AppointBean item, boolean isOpen) {
                // Maps the switch to week: on gives 1, off gives 0, and the whole item is then
                // sent to addUpdateAppoint.
                item.setWeek(isOpen ? 1 : 0);
                mViewModel.addUpdateAppoint(item);
            }

            @Override
            public void onItemClick(View view, int position, Activity86222ViewModel.Device86222AppointBean item) {
                goToAddTimingFragment(item);
            }
        });
        binding.rv8622Appoints.setAdapter(mAdapter);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The returned subscriptions are not kept, which is why CheckResult is suppressed.
        rxClickById(com.pritarel.smarthome.core.R.id.iv_8622_appoints_back)
                .subscribe(e -> backSelf());
        rxClickById(binding.tv8622AppointsAdd)
                .subscribe(e -> {
                    goToAddTimingFragment(null);
                });
    }
}

/*
 * Shows the watering timings held by a view model shared with the host activity, sorted by their
 * numeric number, in a vertical list. Each change to the settings data refills the adapter 300 ms
 * later. Tapping a row opens the setting fragment on a copy of that timing. Toggling a row's
 * switch writes the flag back through the view model. The add button opens the same editor with no
 * timing until ten entries exist, and back closes this fragment by removing it from its parent
 * manager.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8613;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8613SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8613TimingListBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8613SettingTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;

import java.util.Collections;
import java.util.List;

/**
 * Description: 预约列表
 */
@SuppressLint("NonConstantResourceId")
public class Device8613TimingListFragment extends BaseFragment<FragmentDevice8613TimingListBinding> {

    /**
     * Created in initView and later used by the delayed refresh and the add-button check, so
     * initView must run before data arrives.
     */
    private Wp8613SettingTimingAdapter mAdapter;

    private Activity8613ViewModel mViewModel;

    @Override
    public FragmentDevice8613TimingListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8613TimingListBinding.inflate(inflater, container, false);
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
        // Scoped to the activity, so this fragment gets the same instance that the activity and
        // its other fragments use.
        mViewModel = new ViewModelProvider(getActivity()).get(Activity8613ViewModel.class);
        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query8613SettingsBean>() {
            @Override
            public void onChanged(Query8613SettingsBean querySettingsBean) {
                // The bean from this change is captured and applied 300 ms later on the list
                // view's thread; a newer change schedules its own refresh.
                binding.rv8613Timing.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<Query8613SettingsBean.WaterFlowersTiming> list = querySettingsBean.getWaterFlowersList();
                        if (!isEmpty(list)) {
                            // Sorts in place by parsing number as an int, so "10", "2", "1" become
                            // 1, 2, 10 rather than string order; a non-numeric number makes
                            // parseInt throw.
                            Collections.sort(list, (timing1, timing2) -> {
                                int id1 = Integer.parseInt(timing1.getNumber());
                                int id2 = Integer.parseInt(timing2.getNumber());
                                return Integer.valueOf(id1).compareTo(id2);
                            });
                        }
                        // The list is passed as received and sorted, including when sorting was
                        // skipped.
                        mAdapter.setData(list);
                        mAdapter.notifyDataSetChanged();
                    }
                }, 300);
            }
        });
    }

    @Override
    public void initView() {
        binding.rv8613Timing.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8613SettingTimingAdapter();
        binding.rv8613Timing.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8613SettingTimingAdapter.SettingTimingClickListener() {
            @Override
            public void onItemClick(View view, int position, Query8613SettingsBean.WaterFlowersTiming mWaterFlowersTiming) {
                goToAddTimingFragment(mWaterFlowersTiming);
            }

            @Override
            public void onSwitchChanged(View view, int position, Query8613SettingsBean.WaterFlowersTiming mWaterFlowersTiming, boolean isChecked) {
                // The open flag is kept as the string "1" or "0" and is set on the adapter's own
                // item before the view model is asked to save it.
                mWaterFlowersTiming.setIsOpen(isChecked ? "1" : "0");
                mViewModel.modifyTimingSetting(mWaterFlowersTiming);
            }
        });
    }

    @Override
    public void setListener() {
        binding.iv8613TimingListBack.setOnClickListener(v -> backSelf());
        binding.tv8613TimingAddReservation.setOnClickListener(v -> {
            // Adding is refused at ten or more entries; null adapter data does not block it.
            if (mAdapter.getData() != null && mAdapter.getData().size() >= 10) {
                getUiDelegate().showShortToast(getString(R.string.reached_max_timing_number));
                return;
            }
            goToAddTimingFragment(null);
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

    /**
     * Uses the same slide animations as opening the editor, and only this fragment is removed.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * Edits a clone so the list item is untouched until new data arrives; a null item or a failed
     * clone passes null to the editor.
     */
    private void goToAddTimingFragment(Query8613SettingsBean.WaterFlowersTiming item) {
        Query8613SettingsBean.WaterFlowersTiming mChooseTiming = null;
        if (null != item) {
            try {
                mChooseTiming = item.clone();
            } catch (CloneNotSupportedException e) {
                // falls back to opening the editor without a timing
                mChooseTiming = null;
            }
        }
        // Added over fl_top_layout rather than replacing, so this list stays underneath.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8613TimingSettingFragment.newFragment(mChooseTiming))
                .commit();
    }

    public static Device8613TimingListFragment newFragment() {
        return new Device8613TimingListFragment();
    }

}

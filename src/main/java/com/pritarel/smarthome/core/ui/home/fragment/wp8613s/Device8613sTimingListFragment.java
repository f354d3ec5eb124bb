/*
 * Shows the device's scheduled watering timings as a list sorted by number, and lets the user
 * switch each one on or off, open one for editing, or add a new one up to a limit of ten. The list
 * is filled from the settings LiveData of the activity-scoped view model, 300 ms after each
 * emission. Switch changes go straight to the view model. Editing and adding open the setting
 * fragment over fl_top_layout. Leaving slides this fragment out and removes it.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8613s;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8613SettingsBean.WaterFlowersTiming;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8613TimingListBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8613SettingTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8613s.Activity8613sViewModel;

import java.util.Collections;
import java.util.List;

/**
 * 预约浇花
 */
@SuppressLint({"NonConstantResourceId"})
public class Device8613sTimingListFragment extends BaseFragment<FragmentDevice8613TimingListBinding> {

    /**
     * 最多可添加的定时数量
     */
    private static final int FLOWERS_TOTAL_PAGE_SIZE = 10;

    // Obtained from the activity's ViewModelProvider, so the settings it holds and the changes
    // sent through it are shared with other fragments of the same activity.
    private Activity8613sViewModel mViewModel;

    private Wp8613SettingTimingAdapter mAdapter;

    public static Device8613sTimingListFragment newFragment() {
        return new Device8613sTimingListFragment();
    }

    @Override
    public FragmentDevice8613TimingListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8613TimingListBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle data) {
        initViewModel();
    }

    @Override
    public void initView() {
        binding.tv8613TimingList.setText(getString(R.string.appointment_work));
        binding.rv8613Timing.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8613SettingTimingAdapter(true);
        binding.rv8613Timing.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8613SettingTimingAdapter.SettingTimingClickListener() {
            @Override
            public void onItemClick(View view, int position, WaterFlowersTiming timing) {
                goToAddTimingFragment(timing);
            }

            @Override
            public void onSwitchChanged(View view, int position, WaterFlowersTiming timing, boolean isChecked) {
                //开关切换时更新定时的开启状态
                timing.setIsOpen(isChecked ? "1" : "0");
                // The timing is the adapter's own item, so its open flag is changed in place ("1"
                // on, "0" off) before the whole timing is sent to the view model.
                mViewModel.modifyTimingSetting(timing);
            }
        });
    }

    @Override
    public void setListener() {
        binding.iv8613TimingListBack.setOnClickListener(v -> backSelf());
        binding.tv8613TimingAddReservation.setOnClickListener(v -> {
            // A null list counts as zero, so adding is allowed; with 10 entries the limit toast is
            // shown and no setting screen opens.
            if (mAdapter.getData() != null && mAdapter.getData().size() >= FLOWERS_TOTAL_PAGE_SIZE) {
                getUiDelegate().showShortToast(getString(R.string.reached_max_timing_number));
                return;
            }
            // Passing null opens the setting screen with no timing, as a new entry.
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

    private void backSelf() {
        // Runs from both the back arrow and the system back key, since monitorBackKey returns true
        // and onBack calls here.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * 跳转到编辑/新增界面
     */
    private void goToAddTimingFragment(WaterFlowersTiming timing) {
        // The setting screen gets a clone, so it works on a copy rather than the object the
        // adapter holds; if cloning throws, null is passed and the screen opens as for a new
        // timing.
        WaterFlowersTiming cloneTiming = null;
        if (timing != null) {
            try {
                cloneTiming = timing.clone();
            } catch (CloneNotSupportedException e) {
                cloneTiming = null;
            }
        }
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8613sTimingSettingFragment.newFragment(cloneTiming))
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(getActivity()).get(Activity8613sViewModel.class);
        mViewModel.getQuerySettingLiveData().observe(this, settingsBean -> {
            // The list refresh runs 300 ms after each settings emission, posted on the
            // RecyclerView.
            binding.rv8613Timing.postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<WaterFlowersTiming> waterFlowersList = settingsBean.getWaterFlowersList();
                    // A null or empty list skips sorting and still goes to the adapter, clearing
                    // the rows.
                    if (!isEmpty(waterFlowersList)) {
                        //排序
                        Collections.sort(waterFlowersList, (o1, o2) -> {
                            // Numbers are compared as integers, so "2" comes before "10", which a
                            // string sort would reverse; a value that isn't a number throws
                            // NumberFormatException here.
                            Integer number1 = Integer.parseInt(o1.getNumber());
                            Integer number2 = Integer.parseInt(o2.getNumber());
                            return number1.compareTo(number2);
                        });
                    }
                    // The sorted list is the same list object held by the settings bean, now
                    // reordered in place.
                    mAdapter.setData(waterFlowersList);
                    mAdapter.notifyDataSetChanged();
                }
            }, 300);
        });
    }

}

/*
 * Shows the device's watering timers as a list and opens the timer editor to add or change one.
 * initData gets the activity-scoped Activity8613ViewModel. Each change to its query-settings
 * LiveData refills the adapter after a 300 ms delay, sorted by timer number. initView builds the
 * adapter and its row callbacks, and setListener wires the back and add buttons. Tapping a row
 * opens the editor on a clone of that row, the add button opens it with null, and toggling a row's
 * switch sends that timer straight through the view model.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8613;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query8613SettingsBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.adapter.Wp8613SettingTimingAdapter;
import com.pritarel.smarthome.viewmodel.wp8613.Activity8613ViewModel;

import java.util.Collections;
import java.util.List;

/**
 * Abstract：定时器列表
 */
@SuppressLint("NonConstantResourceId")
public class Device8613TimingListFragment extends BaseFragment {
    @BindView(R.id.iv_8613_timing_list_back)
    ImageView mIv8613TimingListBack;
    @BindView(R.id.rv_8613_timing)
    RecyclerView mRv8613Timing;
    @BindView(R.id.tv_8613_timing_add_reservation)
    TextView mTv8613AddTiming;

    private Wp8613SettingTimingAdapter mAdapter;
    private Activity8613ViewModel mViewModel;

    /**
     * Takes no arguments; the list's content comes only from the shared view model.
     */
    public static Device8613TimingListFragment newFragment() {
        Device8613TimingListFragment timingListFragment = new Device8613TimingListFragment();
        return timingListFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8613_timing_list;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public void initView() {
        mRv8613Timing.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8613SettingTimingAdapter();
        mRv8613Timing.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8613SettingTimingAdapter.OnTimingItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Query8613SettingsBean.WaterFlowersTiming item) {
                goToAddTimingFragment(item);
            }

            @Override
            public void onSwitchChanged(View itemView, int position, Query8613SettingsBean.WaterFlowersTiming item, boolean isOpen) {
                // The switch state is written onto the adapter's own row object, as the string "1"
                // or "0", before the whole timer is sent.
                item.setIsOpen(isOpen ? "1" : "0");
                mViewModel.modifyTimingSetting(item);
            }
        });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void setListener() {
        mIv8613TimingListBack.setOnClickListener(v -> onBackClick(v));
        mTv8613AddTiming.setOnClickListener(v -> onAddClick(v));
    }

    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into,R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    // 点击返回
    private void onBackClick(View view) {
        backSelf();
    }

    // 添加bt
    private void onAddClick(View v) {
        // Caps the list at ten timers: with ten or more rows the limit string goes to the UI
        // delegate and no editor opens. A null adapter list counts as room to add.
        if (mAdapter.getData() != null && mAdapter.getData().size() >= 10) {
            getUiDelegate().d(getString(R.string.reached_max_timing_number));
            return;
        }
        goToAddTimingFragment(null);
    }

    /**
     * The editor gets a clone, so edits made there do not change the adapter's row object. If
     * cloning fails, data stays null and the editor opens in add mode, the same as the add button.
     */
    private void goToAddTimingFragment(Query8613SettingsBean.WaterFlowersTiming item) {
        Query8613SettingsBean.WaterFlowersTiming data = null;
        if (item != null) {
            try {
                data = item.clone();
            } catch (CloneNotSupportedException e) {
                data = null;
            }
        }
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8613TimingSettingFragment.newFragment(data))
                .commit();
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment and Device8613TimingSettingFragment share one
        // view model and one query-settings LiveData.
        mViewModel = new ViewModelProvider(getActivity()).get(Activity8613ViewModel.class);
        //列表更新监听
        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query8613SettingsBean>() {
            @Override
            public void onChanged(Query8613SettingsBean settingsData) {
                // The adapter update runs 300 ms after each LiveData change rather than at once.
                mRv8613Timing.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<Query8613SettingsBean.WaterFlowersTiming> list = settingsData.getWaterFlowersList();
                        if (!isEmpty(list)) {
                            // Sorts in place by the integer value of each timer's number, so "10"
                            // comes after "2"; a number that is not an integer makes parseInt
                            // throw.
                            Collections.sort(list, (o1, o2) -> {
                                Integer number1 = Integer.parseInt(o1.getNumber());
                                Integer number2 = Integer.parseInt(o2.getNumber());

                                return number1.compareTo(number2);
                            });
                        }
                        mAdapter.setData(list);
                        mAdapter.notifyDataSetChanged();
                    }
                }, 300);
            }
        });
    }
}

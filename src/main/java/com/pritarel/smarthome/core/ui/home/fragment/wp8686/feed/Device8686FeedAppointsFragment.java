/*
 * Shows the feeding appointments for one side (left or right) of an 8686 device, sorted by number,
 * and opens an editing screen for a new or existing entry. The side comes from the fragment
 * arguments. Data arrives through the activity-scoped Activity8686ViewModel's settings LiveData,
 * and a pull-to-refresh asks that same view model to query again. Toggling an entry's switch sends
 * the change straight to the view model. While this screen is resumed, the view model's periodic
 * home-page polling is stopped, and it is restarted when the screen pauses.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.feed;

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
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cFeedAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8621WiFiSettingTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 8686的喂食预约列表
 */
@SuppressLint("NonConstantResourceId")
public class Device8686FeedAppointsFragment extends BaseFragment<FragmentDevice8621cFeedAppointsBinding> {

    /**
     * Bundle key under which newFragment stores the side and initData reads it back.
     */
    private static final String ARG_8686_LEFT_RIGHT_TYPE = "ARG_8686_LEFT_RIGHT_TYPE";
    /**
     * 左右侧类型 0=左侧，1=右侧
     */
    private int mLeftRightType;

    private Activity8686ViewModel mViewModel;

    private Wp8621WiFiSettingTimingAdapter mAdapter;

    /**
     * Stops the home-page polling on ON_RESUME and starts it again on ON_PAUSE, so the polling
     * only runs while this list is not in front; the null checks cover events that arrive before
     * initViewModel has run.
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

    /**
     * Use this instead of the constructor so the side survives fragment recreation through the
     * arguments Bundle.
     */
    public static Device8686FeedAppointsFragment newFragment(int leftRightType) {
        Bundle args = new Bundle();
        args.putInt(ARG_8686_LEFT_RIGHT_TYPE, leftRightType);
        Device8686FeedAppointsFragment fragment = new Device8686FeedAppointsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments, or without the key, the side stays 0, which is the left side.
            mLeftRightType = getArguments().getInt(ARG_8686_LEFT_RIGHT_TYPE, 0);
        }
        initViewModel();
        // Paired with removeObserver in onDestroy.
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        binding.rv8621cFeedAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8621WiFiSettingTimingAdapter(new Wp8621WiFiSettingTimingAdapter.WiFiTimingClickListener() {
            @Override
            public void onItemClick(View itemView, int pos, Device8621SettingsBean.BleyBean lFeedBean) {
                goToAddTimingFragment(lFeedBean);
            }

            @Override
            public void onSwitchChanged(View itemView, int pos, Device8621SettingsBean.BleyBean lFeedBean, boolean isChecked) {
                // Changes the adapter's own item in place to "1" or "0" before sending it, so the
                // row keeps the new state even before fresh data arrives.
                lFeedBean.setIsOpen(isChecked ? "1" : "0");
                //执行更改当前预约状态
                mViewModel.modifyBlblFeedSub(lFeedBean, mLeftRightType);
            }
        });
        binding.rv8621cFeedAppoints.setAdapter(mAdapter);
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares its settings data and polling with the
        // activity and the other 8686 fragments.
        mViewModel = new ViewModelProvider(activity).get(Activity8686ViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8686SettingsBean>() {
            @Override
            public void onChanged(Device8686SettingsBean bean) {
                // 延时300毫秒后刷新列表数据
                binding.srl8621cFeedAppoints.postDelayed(() -> {
                    // Only a side value of exactly 1 picks rFeed; 0 and any other value show
                    // lFeed.
                    List<Device8621SettingsBean.BleyBean> list = bean.getlFeed();
                    if (mLeftRightType == 1) {
                        list = bean.getrFeed();
                    }
                    if (!isEmpty(list)) {
                        // Sorts the bean's list in place by its number parsed as an int, so "2"
                        // comes before "10", unlike string order.
                        Collections.sort(list, (o1, o2) ->
                                Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                    }
                    // Both spinners are finished on every update, including an empty one, so a
                    // pull-to-refresh always stops once the next settings value arrives.
                    binding.srl8621cFeedAppoints.finishRefresh();
                    binding.srl8621cFeedAppoints.finishLoadMore();
                    mAdapter.setData(list);
                    mAdapter.notifyDataSetChanged();
                }, 300L);
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // The hardware back key closes the screen the same way the on-screen back button does.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(binding.tv8621cFeedAppointsBack).subscribe(o -> {
            ScheduleUtils.removeFragmentWithAnimation(this);
        });

        rxClickById(binding.tv8621cFeedAppointsAdd).subscribe(o -> goToAddTimingFragment(null));

        binding.srl8621cFeedAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only triggers a new query; the spinner stops later in the LiveData observer,
                // once the result is posted.
                mViewModel.queryBlblEquipment();
            }
        });
    }

    private void goToAddTimingFragment(Device8621SettingsBean.BleyBean lFeedBean) {
        // The edit screen gets a clone, so edits made there do not change the list item until new
        // data comes back. A null bean, or a failed clone, opens the screen for adding a new
        // appointment.
        Device8621SettingsBean.BleyBean cloneBean = null;
        if (lFeedBean != null) {
            try {
                cloneBean = lFeedBean.clone();
            } catch (CloneNotSupportedException e) {
                cloneBean = null;
            }
        }
        // add rather than replace keeps this list alive under the edit screen on fl_top_layout.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8686FeedSetAppointFragment.newFragment(cloneBean, mLeftRightType)).commit();
    }

    @Override
    public FragmentDevice8621cFeedAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework attaches the returned view
        // itself.
        return FragmentDevice8621cFeedAppointsBinding.inflate(inflater, container, false);
    }
}

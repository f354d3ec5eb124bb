/*
 * Shows one side's feed schedule entries of a device in a pull-to-refresh list, with the side
 * chosen by an integer passed through the fragment arguments. initData reads that integer and
 * binds to the activity-scoped view model. Each settings update from the view model is applied 300
 * ms later: the chosen list is sorted by number and handed to the adapter. Tapping an entry or the
 * add button opens a set-appoint fragment, and switching an entry sends the change through the
 * view model. While this fragment is resumed, home polling is stopped.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.feed;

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
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class Device8689wFeedAppointsFragment extends BaseFragment<FragmentDevice8621cFeedAppointsBinding> {

    /**
     * Key under which newFragment stores the side type and initData reads it back.
     */
    private static final String ARG_8686_LEFT_RIGHT_TYPE = "ARG_8686_LEFT_RIGHT_TYPE";

    /**
     * 1 selects the right-side list; any other value, including the default 0 used when arguments
     * are missing, selects the left-side list.
     */
    private int mLeftRightType;

    private Activity8689wViewModel mViewModel;
    private Wp8621WiFiSettingTimingAdapter mAdapter;

    @Override
    public FragmentDevice8621cFeedAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cFeedAppointsBinding.inflate(inflater, container, false);
    }

    public static Device8689wFeedAppointsFragment newFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_8686_LEFT_RIGHT_TYPE, type);
        Device8689wFeedAppointsFragment fragment = new Device8689wFeedAppointsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        if (getArguments() != null) {
            mLeftRightType = getArguments().getInt(ARG_8686_LEFT_RIGHT_TYPE, 0);
        }
        initViewModel();
        // Registered after initViewModel so the lifecycle observer normally finds a view model,
        // though it still null-checks before use.
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment gets the same view model instance as other
        // callers asking the same activity for this class.
        mViewModel = new ViewModelProvider(activity).get(Activity8689wViewModel.class);

        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8686SettingsBean>() {
            @Override
            public void onChanged(Device8686SettingsBean device8666SettingsBean) {
                // Posting on the refresh layout runs the update on the main thread after a 300 ms
                // delay instead of inside onChanged.
                binding.srl8621cFeedAppoints.postDelayed(() -> refreshAppoints(device8666SettingsBean), 300);
            }

            private void refreshAppoints(Device8686SettingsBean watch8666SettingsBean) {
                List<Device8621SettingsBean.BleyBean> list = watch8666SettingsBean.getlFeed();

                // 类型为 1 时显示右侧喂食预约
                if (mLeftRightType == 1) {
                    list = watch8666SettingsBean.getrFeed();
                }

                // Sorts in place, ascending by number parsed as an int, so "10" follows "9" rather
                // than "1"; a non-numeric number would throw NumberFormatException, and a null or
                // empty list skips sorting.
                if (!isEmpty(list)) Collections.sort(list, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                // Ending both indicators here stops the spinner started by a pull in setListener
                // once fresh settings arrive.
                binding.srl8621cFeedAppoints.finishRefresh();
                binding.srl8621cFeedAppoints.finishLoadMore();
                mAdapter.setData(list);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        binding.rv8621cFeedAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8621WiFiSettingTimingAdapter(new Wp8621WiFiSettingTimingAdapter.WiFiTimingClickListener() {
            @Override
            public void onItemClick(View view, int position, Device8621SettingsBean.BleyBean bleyBean) {
                goToAddTimingFragment(bleyBean);
            }

            @Override
            public void onSwitchChanged(View view, int position, Device8621SettingsBean.BleyBean bleyBean, boolean checked) {
                // The new state is written onto the adapter's bean before it is sent, so the row
                // keeps the toggled value until the next settings update replaces the list.
                bleyBean.setIsOpen(checked ? "1" : "0");
                mViewModel.modifyBlbjFeedSub(bleyBean, mLeftRightType);
            }
        });
        binding.rv8621cFeedAppoints.setAdapter(mAdapter);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    /**
     * Called because monitorBackKey returns true; the back key removes this fragment the same way
     * as the back button in setListener.
     */
    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.tv8621cFeedAppointsBack).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(binding.tv8621cFeedAppointsAdd).subscribe(o -> {
            goToAddTimingFragment(null);
        });
        binding.srl8621cFeedAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // No result is handled here; the query's outcome arrives through the settings
                // LiveData, whose handler finishes the refresh.
                mViewModel.queryBlbjEquipment();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer added in initData.
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                // 页面可见时停止首页轮询，暂停时恢复
                if (mViewModel != null) mViewModel.stopIntervalHomePage();
            }
            // Home polling restarts whenever this fragment pauses.
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (mViewModel != null) mViewModel.startIntervalHomePage();
            }
        }
    };

    private void goToAddTimingFragment(Device8621SettingsBean.BleyBean bleyBean) {
        Device8621SettingsBean.BleyBean bean = null;
        try {
            // The set-appoint fragment receives a copy rather than the adapter's own item; with no
            // item, null is passed.
            if (bleyBean != null) bean = bleyBean.clone();
        } catch (CloneNotSupportedException e) {
            // 克隆失败时按新增处理
            bean = null;
        }
        // Uses add rather than replace, so this fragment stays in the back container while the new
        // one is shown in fl_top_layout with slide animations.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8689wFeedSetAppointFragment.newFragment(bean, mLeftRightType))
                .commit();
    }
}

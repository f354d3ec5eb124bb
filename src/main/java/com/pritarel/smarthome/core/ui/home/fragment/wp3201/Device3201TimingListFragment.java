/*
 * Shows the device's timing entries in a list sorted by entry number and opens the add-or-edit
 * page for them. The activity-scoped view model supplies the settings bean through LiveData, and
 * each delivery re-sorts the timing list and replaces the adapter data. Tapping a row opens the
 * edit page with a clone of that entry, while the add button opens it with null. A row switch
 * writes its entry back at once through updateTimingSettings. While this fragment is resumed the
 * view model's home-page interval is stopped, and it is started again when the fragment pauses.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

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
import com.pritarel.smarthome.core.bean.AppointmentTiming2Bean;
import com.pritarel.smarthome.core.bean.Query3201SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3201TimingListBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3201TimingAdapter;
import com.pritarel.smarthome.core.viewmodel.wp3201.Activity3201ViewModel;

import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3201TimingListFragment extends BaseFragment<FragmentDevice3201TimingListBinding> {

    private Wp3201TimingAdapter mAdapter;

    private Activity3201ViewModel mViewModel;

    /**
     * Added in initData and removed in onDestroy; it toggles the home-page interval only on resume
     * and pause events.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            //当Activity或Fragment对用户可见时将调用此方法。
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
    public FragmentDevice3201TimingListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3201TimingListBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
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
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        binding.rv3201TimingList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp3201TimingAdapter();
        binding.rv3201TimingList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp3201TimingAdapter.TimingClickListener() {
            @Override
            public void onItemClick(View view, int position, AppointmentTiming2Bean timing) {
                goToAddTimingFragment(timing);
            }

            // Unlike a row tap, this edits the adapter's own entry in place, so the row keeps its
            // new state, and then submits it immediately.
            @Override
            public void onSwitchChanged(View view, int position, AppointmentTiming2Bean timing, boolean isOpen) {
                timing.setIsOpen(isOpen ? "1" : "0");
                mViewModel.updateTimingSettings(timing, false);
            }
        });
    }

    @Override
    public void setListener() {
        binding.iv3201TimingListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSelf();
            }
        });
        binding.tv3201TimingAddReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAddTimingFragment(null);
            }
        });
    }

    private void initViewModel() {
        // Shared with other fragments of the activity that use the same view model class, so an
        // update pushed to the settings LiveData also refreshes this list.
        mViewModel = new ViewModelProvider(activity).get(Activity3201ViewModel.class);
        mViewModel.getSettingsPageLiveData().observe(this, new Observer<Query3201SettingsBean>() {
            @Override
            public void onChanged(Query3201SettingsBean bean) {
                setViewsByQueryData(bean);
            }
        });
        mViewModel.querySettingsPageData();
    }

    private void setViewsByQueryData(Query3201SettingsBean bean) {
        if (bean != null) {
            List<AppointmentTiming2Bean> timingList = bean.getTimingList();
            if (!isEmpty(timingList)) {
                // Sorts numerically rather than by string, so "2" comes before "10". Every number
                // must be a decimal integer string, or parseInt throws NumberFormatException. The
                // sort reorders the bean's own list in place.
                Collections.sort(timingList, (autoTiming, autoTiming2) ->
                        Integer.valueOf(Integer.parseInt(autoTiming.getNumber())).compareTo(Integer.parseInt(autoTiming2.getNumber())));
            }
            // An empty or missing list skips sorting but still replaces the adapter data.
            mAdapter.setData(timingList);
            mAdapter.notifyDataSetChanged();
        }
    }

    public static Device3201TimingListFragment newFragment() {
        return new Device3201TimingListFragment();
    }

    /**
     * 进入添加或修改定时页面
     *
     * @param bean 为null则添加定时，不为null则修改定时
     */
    private void goToAddTimingFragment(AppointmentTiming2Bean bean) {
        // Edits go to a clone, so the list entry is not changed by the setting page itself. If
        // cloning fails, timing stays null and the page opens in add mode.
        AppointmentTiming2Bean timing = null;
        if (bean != null) {
            try {
                timing = bean.clone();
            } catch (CloneNotSupportedException e) {
                timing = null;
            }
        }
        // Added rather than replaced into the fl_top_layout container, so this list remains
        // underneath and reappears when the setting page is removed.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device3201TimingSettingFragment.newFragment(timing))
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the observer stops later lifecycle events from toggling the interval once this
        // fragment is destroyed.
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

}

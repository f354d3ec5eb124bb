/*
 * Shows the timing entries from the activity-scoped Activity3912ViewModel as a vertical list and
 * opens the settings page to add or edit one. Whenever the settings LiveData emits, its timing
 * list is handed to the adapter after a short delay. Toggling an entry's switch writes the open
 * flag back through the view model at once. Tapping an entry, or the add button while fewer than
 * 24 entries exist, stacks Device3912TimingSettingsFragment over fl_top_layout in the parent
 * fragment manager.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3912;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Query3912SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3912TimingListBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3912TimingAdapter;
import com.pritarel.smarthome.core.viewmodel.wp3912.Activity3912ViewModel;

import java.util.List;

/**
 * 3912 定时列表界面
 */
@SuppressLint("NonConstantResourceId")
public class Device3912TimingListFragment extends BaseFragment<FragmentDevice3912TimingListBinding> {

    /**
     * Created in initView; its data list is also what the add button reads for the 24-entry limit.
     */
    private Wp3912TimingAdapter mAdapter;

    /**
     * Obtained from the hosting activity's ViewModelProvider, so it is the same instance the
     * settings fragment uses, and its settings updates refresh this list.
     */
    private Activity3912ViewModel mViewModel;


    @Override
    public FragmentDevice3912TimingListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3912TimingListBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        binding.rv3912Timing.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp3912TimingAdapter();
        binding.rv3912Timing.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp3912TimingAdapter.Timing3912Listener() {
            @Override
            public void onTimeClick(View view, int pos, AppointmentTimingBean bean) {
                goToAddTimingFragment(bean);
            }

            @Override
            public void onSwitchClick(View view, int pos, AppointmentTimingBean bean, boolean checked) {
                bean.setIsOpen(checked ? "1" : "0");
                // The adapter's own item is changed in place, and the request is sent as an edit
                // (isAdd false); the returned send result is not checked here.
                mViewModel.modifyTimingSettings(bean, false);
            }
        });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(getActivity()).get(Activity3912ViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Query3912SettingBean>() {
            @Override
            public void onChanged(Query3912SettingBean settings) {
                // The list is applied 300 ms after the change; a null settings value is checked
                // inside the runnable and leaves the list as it was.
                binding.rv3912Timing.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (settings == null) return;
                        mAdapter.setData(settings.getTimingList());
                        mAdapter.notifyDataSetChanged();
                    }
                }, 300);
            }
        });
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

    @Override
    public void setListener() {
        binding.iv3912TimingListBack.setOnClickListener(view -> backSelf());
        binding.tv3912TimingAddReservation.setOnClickListener(view -> {
            List<AppointmentTimingBean> data = mAdapter.getData();
            // A null list counts as empty; with exactly 24 entries the toast is shown and nothing
            // opens.
            if (data != null && data.size() >= 24) {
                getUiDelegate().showShortToast(getString(R.string.reached_max_timing_number));
                return;
            }
            // Null means a new entry; the settings page then builds a blank bean numbered "-1".
            goToAddTimingFragment(null);
        });
    }


    /**
     * 返回关闭当前页面
     */
    private void backSelf() {
        // Removes only this fragment from the parent manager, using the same slide animations it
        // was shown with.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * 进入时间设置页面
     */
    private void goToAddTimingFragment(AppointmentTimingBean data) {
        // The settings page gets the result of clone(), not the adapter's item, so its edits land
        // on that object.
        AppointmentTimingBean clone = data != null ? data.clone() : null;
        // Uses add rather than replace, so this list stays underneath and shows again when the
        // settings page removes itself.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device3912TimingSettingsFragment.newFragment(clone))
                .commit();
    }

    public static Device3912TimingListFragment newFragment() {
        return new Device3912TimingListFragment();
    }
}

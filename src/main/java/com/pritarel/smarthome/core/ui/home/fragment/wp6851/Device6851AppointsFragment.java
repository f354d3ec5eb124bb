/*
 * Lists the device's appointments from an activity-scoped view model and opens an editor to add or
 * change one. The fragment observes the view model's appointment LiveData and sends each new list
 * to the adapter, which also ends any running refresh. Toggles on the list write their change into
 * the bean and send it back through setAppoint. Tapping an item or the add button reloads
 * appointments and places Device6851SetAppointFragment over the layout. The back icon and onBack
 * both ask for settings to be re-read and then remove this fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6851;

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
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Fragment6851AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp6851AppointAdapter;
import com.pritarel.smarthome.core.viewmodel.wp6851.Activity6851ViewModel;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * <pre>
 *      desc   : 6851预约设置界面
 * </pre>
 */
@SuppressLint("NonConstantResourceId")
public class Device6851AppointsFragment extends BaseFragment<Fragment6851AppointsBinding> {

    /**
     * The view model is obtained from the activity, so it is shared with the editor fragment and
     * the host screen.
     */
    private Activity6851ViewModel mViewModel;
    private Wp6851AppointAdapter mAdapter;

    @Override
    public Fragment6851AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment6851AppointsBinding.inflate(inflater, container, false);
    }

    /**
     * 创建6851预约设置界面
     */
    public static Device6851AppointsFragment newFragment() {
        return new Device6851AppointsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Settings are re-read before the fragment removes itself with the same slide animations used
     * to open the editor.
     */
    private void backSelf() {
        mViewModel.readSettings();
        getParentFragmentManager().beginTransaction().
                setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).remove(this).commit();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(getActivity()).get(Activity6851ViewModel.class);

        mViewModel.getAppointLiveData().observe(this, new Observer<List<Activity6851ViewModel.Device6851AppointBean>>() {
            @Override
            public void onChanged(List<Activity6851ViewModel.Device6851AppointBean> timingBeans) {
                // The adapter gets a new list, so it never holds the LiveData's list object, but
                // the elements are the same bean instances; a null or empty value gives an empty
                // list.
                List<Activity6851ViewModel.Device6851AppointBean> tempList = new ArrayList<>();
                if (!BaseFragment.isEmpty(timingBeans)) {
                    tempList.addAll(timingBeans);
                }

                // The spinner is stopped here, when data arrives, because the refresh listener
                // only starts a read and does not wait for it.
                binding.srl6851Appoints.finishRefresh();
                binding.srl6851Appoints.finishLoadMore();

                mAdapter.setData(tempList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        binding.rv6851Appoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp6851AppointAdapter();
        binding.rv6851Appoints.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp6851AppointAdapter.OnAppointClickListener() {
            @Override
            public void onItemClick(View view, int position, Activity6851ViewModel.Device6851AppointBean appointBean) {
                goToAddAppointFragment(appointBean);
            }

            @Override
            public void onOpenSwitchClick(View view, int position, Activity6851ViewModel.Device6851AppointBean appointBean, boolean isOpen) {
                // The bean is changed in place, which also changes the LiveData's element, and
                // then it is sent as a whole to setAppoint; for example, turning the switch off
                // sends switchState 0.
                appointBean.setSwitchState(isOpen ? 1 : 0);
                mViewModel.setAppoint(appointBean);
            }

            @Override
            public void onSleepSwitchClick(View view, int position, Activity6851ViewModel.Device6851AppointBean appointBean, boolean isOn) {
                appointBean.setMode(isOn ? 1 : 0);
                mViewModel.setAppoint(appointBean);
            }
        });
    }

    private void goToAddAppointFragment(Activity6851ViewModel.Device6851AppointBean appointBean) {
        // The editor receives a clone, so edits it makes do not touch the bean shown in the list;
        // if cloning throws, null is passed, exactly as the add button does.
        Activity6851ViewModel.Device6851AppointBean clone = null;
        if (appointBean != null) {
            try {
                clone = appointBean.clone();
            } catch (CloneNotSupportedException ignored) {
            }
        }
        // Appointments are re-read before the editor is added, so the list also refreshes through
        // the observer.
        mViewModel.readAppoint();
        getParentFragmentManager().beginTransaction().
                setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device6851SetAppointFragment.newFragment(clone)).commit();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // + 新增预约
        rxClickById(binding.tvAdd6851Appoints).subscribe(event -> goToAddAppointFragment(null));

        // 返回
        rxClickById(binding.ivBack6851Appoints).subscribe(event -> backSelf());

        // 下拉刷新
        binding.srl6851Appoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This only starts the read; the observer above ends the refresh when the new list
                // arrives.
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
        // The back key takes the same path as the back icon, so settings are re-read either way.
        backSelf();
    }
}

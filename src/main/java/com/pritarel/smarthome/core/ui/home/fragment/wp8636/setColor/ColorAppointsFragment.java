/*
 * Lists a light's colour appointments from the Activity8636ColorViewModel it shares with the host
 * activity, with a total switch above them. Every settings update sorts the appointments by
 * number, ends any pull-to-refresh and reloads the adapter. Toggling an item or the total switch
 * sends the change through the ViewModel. Tapping an item or the add button stacks an editor
 * fragment on top of this one in the set-colour container.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentColorAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8631cColorAppointsAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ColorViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class ColorAppointsFragment extends BaseFragment<FragmentColorAppointsBinding> {

    private Activity8636ColorViewModel mViewModel;

    private Wp8631cColorAppointsAdapter mAdapter;


    public ColorAppointsFragment() {
    }

    /**
     * Adds rather than replaces, so this list stays underneath in the same container while the
     * editor is shown.
     */
    private void goToFragment(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    public static ColorAppointsFragment newInstance() {
        return new ColorAppointsFragment();
    }

    @Override
    public FragmentColorAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentColorAppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // The back key and the back icon both remove this fragment with its animation.
        ScheduleUtils.removeFragmentWithAnimation(this);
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
        mViewModel = new ViewModelProvider(activity).get(Activity8636ColorViewModel.class);

        mViewModel.getSettingsLiveData().observe(this, this::setColorAppointViewUi);
    }

    @Override
    public void initView() {
        binding.rvColorAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8631cColorAppointsAdapter(true, new Wp8631cColorAppointsAdapter.ColorAppointClickListener() {
            @Override
            public void onSwitchChanged(Device8621cColorSetBean.Sub data, int position, boolean isChecked) {
                // The switch state is written into the list item itself as 1 or 0 before it is
                // sent, so the adapter's data matches the switch right away.
                data.setIsOpen(isChecked ? "1" : "0");
                mViewModel.updateBlslSubLampIsOpen(data);
            }

            @Override
            public void onItemClick(Device8621cColorSetBean.Sub data, int position) {
                // The editor gets a clone, not the item the adapter holds.
                goToFragment(ColorSetAppointFragment.newInstance(data.clone()));
            }
        });
        binding.rvColorAppoints.setAdapter(mAdapter);
    }

    /**
     * Shows the total switch state and the appointments sorted by number.
     */
    private void setColorAppointViewUi(Device8621cColorSetBean data) {
        if (data == null) return;
        // Checked only when isLamp equals 1.
        binding.swbColorAppointTotalSwitch.setChecked(data.getIsLamp() == 1, false);
        List<Device8621cColorSetBean.Sub> dataList = data.getRgbSub();
        if (!isEmpty(dataList)) {
            // Sorts the bean's own list in place by the integer value of each number, so 2 comes
            // before 10 where a string sort would put it after. A number that is not a decimal
            // integer makes parseInt throw.
            Collections.sort(dataList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
        }
        // Each emission ends a refresh started in onRefresh. onRefresh only asks the ViewModel to
        // query, and relies on this update to stop the spinner.
        binding.srlColorAppoints.finishRefresh();
        binding.srlColorAppoints.finishLoadMore();
        mAdapter.setData(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_color_appoints_back).subscribe(events -> ScheduleUtils.removeFragmentWithAnimation(this));

        rxClickById(R.id.tv_color_appoint_add)
                .subscribe(pendingSubscription -> goToFragment(ColorSetAppointFragment.newInstance(null)));

        binding.srlColorAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.queryBlslLampEquipment();
            }
        });

        binding.swbColorAppointTotalSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            // This overload takes only the boolean, unlike the per-item call that passes a Sub.
            mViewModel.updateBlslSubLampIsOpen(isChecked);
        });
    }
}

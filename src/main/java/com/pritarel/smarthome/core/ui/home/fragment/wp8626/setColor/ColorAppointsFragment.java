/*
 * Lists a device's schedule entries (Sub items) from the activity-scoped view model, sorted by
 * their number. The user can toggle one entry, toggle all through a master switch, pull to
 * refresh, open an entry to edit or add a new one. Each settings emission resets the master switch
 * from isLamp and replaces the adapter's data. Editing and adding open ColorSetAppointFragment,
 * added on top of fl_8621c_set_color_top, with a clone of the item or null.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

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
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ColorViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 颜色设置定时页面
 */
@SuppressLint("NonConstantResourceId")
public class ColorAppointsFragment extends BaseFragment<FragmentColorAppointsBinding> {

    /**
     * Created in initView and refilled on every settings emission in setColorAppointViewUi.
     */
    private Wp8631cColorAppointsAdapter mAdapter;
    private Activity8626ColorViewModel mViewModel;

    public static ColorAppointsFragment newInstance() {
        return new ColorAppointsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentColorAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentColorAppointsBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        //定时列表
        binding.rvColorAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8631cColorAppointsAdapter(new Wp8631cColorAppointsAdapter.ColorAppointClickListener() {
            @Override
            public void onSwitchChanged(Device8621cColorSetBean.Sub model, int position, boolean isOpen) {
                // The switch state is stored on the item as the string "1" or "0" before the
                // changed item is passed to updateBlelLampSub.
                model.setIsOpen(isOpen ? "1" : "0");
                mViewModel.updateBlelLampSub(model, false);
            }

            @Override
            public void onItemClick(Device8621cColorSetBean.Sub item, int position) {
                // The editor gets the result of item.clone(), not the object the adapter holds.
                goToFragment(ColorSetAppointFragment.newInstance(item.clone()));
            }
        });
        binding.rvColorAppoints.setAdapter(mAdapter);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_color_appoints_back).subscribe(unit -> backHomePage());

        // Adding passes null in place of an item.
        rxClickById(R.id.tv_color_appoint_add).subscribe(unit -> goToFragment(ColorSetAppointFragment.newInstance(null)));

        //刷新
        binding.srlColorAppoints.setOnRefreshListener(new OnRefreshListener() { //刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh and load-more indicators are stopped only in setColorAppointViewUi.
                mViewModel.queryBlelLampEquipment();
            }
        });

        //设置全局开关，并更新
        binding.swbColorAppointTotalSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                // Only the switch's boolean is sent; the entries are refreshed from the next
                // settings emission.
                mViewModel.updateBlelLampSub(isChecked);
            }
        });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8626ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setColorAppointViewUi);
    }

    private void setColorAppointViewUi(Device8621cColorSetBean colorSetBean) {
        // Both indicators are stopped even when data is missing, so an empty reply does not leave
        // the spinner running.
        if (colorSetBean == null || colorSetBean.getSub() == null) {
            binding.srlColorAppoints.finishRefresh();
            binding.srlColorAppoints.finishLoadMore();
            return;
        }
        // isLamp 1 checks the switch; any other value unchecks it.
        binding.swbColorAppointTotalSwitch.setChecked(colorSetBean.getIsLamp() == 1, false);
        List<Device8621cColorSetBean.Sub> definitionItems = colorSetBean.getSub();
        if (!isEmpty(definitionItems)) {
            //按编号从小到大排序
            Collections.sort(definitionItems, (o1, o2) -> {
                // Numbers are compared as ints, so "10" sorts after "2" where string order would
                // put it first; a number that is not an integer makes parseInt throw
                // NumberFormatException.
                int index1 = Integer.parseInt(o1.getNumber());
                int index2 = Integer.parseInt(o2.getNumber());
                return Integer.valueOf(index1).compareTo(index2);
            });
        }
        binding.srlColorAppoints.finishRefresh();
        binding.srlColorAppoints.finishLoadMore();
        // The whole list replaces the adapter data and every row is redrawn.
        mAdapter.setData(definitionItems);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    //返回
    private void backHomePage() {
        // Removes only this fragment, leaving whatever lies beneath it in place.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    //跳转到其他页面
    private void goToFragment(Fragment fragment) {
        // add rather than replace keeps this list underneath, still observing, so it shows again
        // when the added fragment is removed.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

}

/*
 * Lists the wp8683 appointment timers held by the shared Activity8683ViewModel and opens the
 * set-appointment screen to add or edit one. initData gets the activity-scoped view model and
 * observes its appoint list, which is sorted by number and handed to the adapter. initView builds
 * that adapter: a switch toggle sends an updated copy back to the view model, and an item click
 * opens the editor. Every navigation step goes through the parent fragment manager, with the same
 * slide animations.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.appoints;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice86222AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8683ColorAppointsAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Device8683AppointsFragment extends BaseFragment<FragmentDevice86222AppointsBinding> {

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance
     * Device8683SetAppointFragment uses when saving or deleting.
     */
    private Activity8683ViewModel mViewModel;

    private Wp8683ColorAppointsAdapter mAdapter;

    public static Device8683AppointsFragment newFragment() {
        Device8683AppointsFragment fragment = new Device8683AppointsFragment();

        return fragment;
    }


    @Override
    public FragmentDevice86222AppointsBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentDevice86222AppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        binding.tv8622AppointsList.setText(getString(R.string.appointment_work));
        binding.rv8622Appoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8683ColorAppointsAdapter(false,new Wp8683ColorAppointsAdapter.OnAppointItemListener(){
                    @Override
                    public void onSwitchChanged(int position, AppointmentTimingBean model, boolean isChecked) {
                        // The row's own bean is set to "1" or "0" so the list keeps the new state,
                        // and a clone of it is what goes to addUpdateAppointOtherDevice.
                        model.setIsOpen(isChecked ? "1" : "0");
                        mViewModel.addUpdateAppointOtherDevice(model.clone());
                    }

                    @Override
                    public void onItemClick(int position, AppointmentTimingBean model) {
                        goToAddTimingFragment(model);
                    }
                }
        );
        binding.rv8622Appoints.setAdapter(mAdapter);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8622_appoints_back).subscribe(o -> backSelf());
        // A null bean makes Device8683SetAppointFragment start in add mode.
        rxClickById(binding.tv8622AppointsAdd).subscribe(o -> goToAddTimingFragment(null));
    }


    /**
     * 返回自己
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * 去添加定时
     */
    private void goToAddTimingFragment(AppointmentTimingBean model) {
        // The editor receives a clone rather than the list's instance, and null stays null so the
        // editor opens in add mode.
        AppointmentTimingBean data = null;
        if (model != null) {
            data = model.clone();
        }
        // add, not replace, keeps this list underneath, so it shows again once the editor removes
        // itself.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8683SetAppointFragment.newFragment(data))
                .commit();
    }

    /**
     * 初始化viewModel
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8683ViewModel.class);
        // Observed with this fragment as owner; a null value is ignored and leaves the adapter
        // unchanged.
        mViewModel.getAppointsOtherLiveData().observe(this, list -> {
            if (list != null) {
                // Sorts the LiveData's own list in place by Integer.parseInt of each number, so
                // "2" comes before "10"; a number that is not numeric throws
                // NumberFormatException.
                if (!isEmpty(list))
                    Collections.sort(list, Comparator.comparingInt(appointmentTimingModel -> Integer.parseInt(appointmentTimingModel.getNumber())));
                mAdapter.setData(list);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}

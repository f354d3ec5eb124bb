/*
 * Shows the device's appointment list from the settings LiveData of a view model scoped to the
 * host activity. Each settings change sorts the pump entries by numeric number and redraws the
 * list. Flipping an item's switch writes "1" or "0" into that item and sends a copy to the view
 * model. Tapping a row or the add button stacks the appointment editor over fl_top_layout, and the
 * back icon and back key remove this fragment with slide animations.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.appoints;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice86222AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8683ColorAppointsAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683WifiViewModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @func 设备-8683 Wifi - 预约
 */
public class Device8683WifiAppointsFragment extends BaseFragment<FragmentDevice86222AppointsBinding> {

    /**
     * Fetched from the activity's ViewModelProvider, so any fragment of the same activity gets
     * this same instance.
     */
    private Activity8683WifiViewModel mViewModel;
    private Wp8683ColorAppointsAdapter mAdapter;

    @Override
    public FragmentDevice86222AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice86222AppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public void initView() {
        binding.tv8622AppointsList.setText(getString(R.string.appointment_work));
        binding.rv8622Appoints.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new Wp8683ColorAppointsAdapter(false, new Wp8683ColorAppointsAdapter.OnAppointItemListener() {
            @Override
            public void onSwitchChanged(int position, AppointmentTimingBean item, boolean isChecked) {
                // The list item is changed in place so its row keeps the new state, while the view
                // model gets a clone rather than the adapter's object.
                item.setIsOpen(isChecked ? "1" : "0");
                mViewModel.updateBlbsPumpSub(item.clone());
            }

            @Override
            public void onItemClick(int position, AppointmentTimingBean item) {
                goToAddTimingFragment(item);
            }
        });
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

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_8622_appoints_back).subscribe(o -> backSelf());
        rxClickById(binding.tv8622AppointsAdd).subscribe(o -> goToAddTimingFragment(null));
    }

    // ---------- 逻辑 ----------

    private void backSelf() {
        // Only removes this fragment from the parent manager, with no back stack entry.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    private void goToAddTimingFragment(AppointmentTimingBean appointmentTimingBean) {
        // The editor gets a copy, so changes there do not reach the listed item directly; null
        // opens it for a new appointment.
        AppointmentTimingBean cloned = appointmentTimingBean != null ? appointmentTimingBean.clone() : null;
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8683WifiSetAppointFragment.newFragment(cloned))
                .commit();

    }

    // ---------- 观察者事件-----------

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8683WifiViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, wifiSettingsBean -> {
            // A null pump list leaves the adapter showing its previous data.
            List<AppointmentTimingBean> lists = wifiSettingsBean.getPump();
            if (null != lists) {
                // 对预约集合按照 number 从小到大排序
                if (!isEmpty(lists)) {
                    // Sorts the bean's own list in place by integer value, so numbers "10", "2",
                    // "1" become 1, 2, 10 rather than the string order 1, 10, 2. A number that is
                    // not an integer makes parseInt throw.
                    Collections.sort(lists, Comparator.comparingInt(o -> Integer.parseInt(o.getNumber())));
                }
                mAdapter.setData(lists);
                // Redraws every row, because the sort may have moved any item.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    // ---------- 新建Fragment ----------

    public static Device8683WifiAppointsFragment newFragment() {
        return new Device8683WifiAppointsFragment();
    }
}

/*
 * Shows the pump timings of a device and lets the user switch them on or off or open one for
 * editing. The data lives in a ViewModel scoped to the host activity. Each settings value it emits
 * is sorted by the timings' number and handed to the adapter. A switch change writes the open flag
 * into the listed bean and sends it through the ViewModel. Tapping an item or the add button
 * stacks the set-timing page on top with a clone of the bean, or null for a new timing, and back
 * removes this page from the parent fragment manager.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621b;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621bTimingListBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8621PlusTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8621.Activity8621WiFiViewModel;

import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8621bTimingListFragment extends BaseFragment<FragmentDevice8621bTimingListBinding> {

    /**
     * Created in initView and reused for every settings update, so setViewsByQueryData relies on
     * initView having run first.
     */
    private Wp8621PlusTimingAdapter mAdapter;

    /**
     * Obtained from the activity's ViewModelProvider, so this page shares the same instance and
     * LiveData with anything else in that activity that asks for the same class.
     */
    private Activity8621WiFiViewModel mViewModel;

    @Override
    public FragmentDevice8621bTimingListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621bTimingListBinding.inflate(inflater, container, false);
    }

    public static Device8621bTimingListFragment newFragment() {
        return new Device8621bTimingListFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        binding.rv8621PlusTimingList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8621PlusTimingAdapter();
        binding.rv8621PlusTimingList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new Wp8621PlusTimingAdapter.PlusTimingClickListener() {
            @Override
            public void onSwitchChanged(View view, int position, Device8621SettingsBean.PumpBean pumpBean, boolean isChecked) {
                // The flag is stored as the string "1" or "0" and is written into the bean the
                // adapter holds, so the list reflects it before the ViewModel call returns.
                pumpBean.setIsOpen(isChecked ? "1" : "0");
                mViewModel.updatePumpSub(pumpBean, false);
            }

            @Override
            public void onItemClick(View view, int position, Device8621SettingsBean.PumpBean pumpBean) {
                goToAddTimingFragment(pumpBean);
            }
        });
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
        binding.iv8621PlusTimingListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSelf();
            }
        });
        binding.tv8621PlusTimingAddReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAddTimingFragment(null);
            }
        });
    }

    private void initViewModel() {
        // The provider is keyed on the activity, not the fragment, so the ViewModel survives this
        // page being removed and re-added.
        mViewModel = new ViewModelProvider(activity).get(Activity8621WiFiViewModel.class);
        // Bound to this fragment's lifecycle, so values arrive only while it is started and the
        // observer is dropped on destroy.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621SettingsBean>() {
            @Override
            public void onChanged(Device8621SettingsBean settingsBean) {
                setViewsByQueryData(settingsBean);
            }
        });
    }

    private void setViewsByQueryData(Device8621SettingsBean settingsBean) {
        // A null emission is ignored and the list keeps its last contents.
        if (settingsBean != null) {
            // The list comes straight from the bean, and the sort below reorders that same list in
            // place. Numbers are compared as integers, so "10", "2", "1" become 1, 2, 10 rather
            // than the string order 1, 10, 2. A number that is not an integer makes parseInt
            // throw.
            List<Device8621SettingsBean.PumpBean> pumpList = settingsBean.getPumpList();
            // order timings by their numeric index
            if (!isEmpty(pumpList))
                Collections.sort(pumpList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
            mAdapter.setData(pumpList);
            // A full notify is used because the list may change size and order on each emission.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null argument opens the page for a new timing. Otherwise the next page gets a clone, so
     * the bean shown in this list is not the object being edited there.
     */
    private void goToAddTimingFragment(Device8621SettingsBean.PumpBean clickPumpBean) {
        Device8621SettingsBean.PumpBean cloneBean = null;
        try {
            if (clickPumpBean != null) {
                cloneBean = clickPumpBean.clone();
            }
        } catch (CloneNotSupportedException e) {
            // cloneBean stays null, the next page then adds a new timing
        }
        // Uses add rather than replace, so this list stays underneath in fl_top_layout and shows
        // again when the set page is removed.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8621bSetTimingFragment.newFragment(cloneBean))
                .commit();
    }

    /**
     * Removes only this fragment, using the same animation pair as when the set page is opened.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }
}

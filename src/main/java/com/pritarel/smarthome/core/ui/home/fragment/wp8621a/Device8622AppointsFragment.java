/*
 * Shows a sorted list of timed bookings for the device, taken from the activity-scoped view model,
 * and opens an add or edit screen when a row or the add button is tapped. On creation it registers
 * a lifecycle observer and asks the view model to query the bookings. While this fragment is
 * resumed, the home-page polling is stopped, and it restarts when the fragment pauses. Switch
 * toggles write the new state straight back through the view model.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621a;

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
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8622AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8621WiFiSettingTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8621.Activity8621WiFiViewModel;

import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8622AppointsFragment extends BaseFragment<FragmentDevice8622AppointsBinding> {

    public static Device8622AppointsFragment newFragment(){
        return new Device8622AppointsFragment();
    }

    private Wp8621WiFiSettingTimingAdapter mAdapter ;
    private Activity8621WiFiViewModel mViewModel;


    @Override
    public FragmentDevice8622AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8622AppointsBinding.inflate(inflater, container, false);
    }

    /**
     * 关闭自己
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this).commit();
    }

    /**
     * Passes a clone, so edits made on the next screen do not touch the bean held by the list. It
     * passes null both for a new booking and when cloning throws.
     */
    private void goToAddTimingFragment(Device8621SettingsBean.BleyBean cur){
        Device8621SettingsBean.BleyBean copy = null ;
        if ( cur != null ){
            try {
                copy = cur.clone();
            } catch (CloneNotSupportedException e) {
                copy = null ;
            }
        }
        // Uses add rather than replace, so this list stays underneath and shows again when the
        // next screen removes itself.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8622SetAppointFragment.newFragment(copy))
                .commit();
    }

    /**
     * Home-page polling is paused for as long as this list is resumed and restarted on every
     * pause. Both calls check mViewModel, because events could arrive before initViewModel has set
     * it.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if ( event == Lifecycle.Event.ON_RESUME && mViewModel != null ){
                mViewModel.stopIntervalHomePage();
            }
            if ( event == Lifecycle.Event.ON_PAUSE && mViewModel != null ){
                mViewModel.startIntervalHomePage();
            }
        }
    };

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle arguments) {
        initViewModel();
        // The observer is added after the view model exists, so its first ON_RESUME can stop the
        // polling.
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /***
     * 初始化ViewModel
     */
    private void initViewModel() {
        // Scoped to the host activity, so the settings LiveData and polling state are shared with
        // the activity's other screens.
        mViewModel = new ViewModelProvider(activity).get(Activity8621WiFiViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621SettingsBean>() {
            @Override
            public void onChanged(Device8621SettingsBean device8621SettingsBean) {
                // The list is applied 300 ms after each emission, on the RecyclerView's message
                // queue.
                binding.rv8621WifiTiming.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<Device8621SettingsBean.BleyBean> bleyList = device8621SettingsBean.getBleyList();
                        if ( !isEmpty(bleyList)){
                            // Sorts in place by number parsed as an integer, so "10" follows "2",
                            // where string order would put it first. A non-numeric number makes
                            // parseInt throw.
                            Collections.sort(bleyList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                        }
                        // A null or empty list is still handed to the adapter, which clears the
                        // rows shown.
                        mAdapter.setData(bleyList);
                        mAdapter.notifyDataSetChanged();
                    }
                }, 300);

            }
        });
        // Runs after the observer is attached, so the result of this query reaches the list.
        mViewModel.queryBleyEquipment();
    }

    @Override
    public void initView() {
        binding.rv8621WifiTiming.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8621WiFiSettingTimingAdapter(new Wp8621WiFiSettingTimingAdapter.WiFiTimingClickListener() {
            @Override
            public void onSwitchChanged(View view, int position, Device8621SettingsBean.BleyBean bleyBean, boolean isOpen) {
                // Changes the bean held by the adapter's list in place, storing "1" for on and "0"
                // for off.
                bleyBean.setIsOpen(isOpen ? "1" : "0");
                mViewModel.updateBleySub(bleyBean,false);
            }

            @Override
            public void onItemClick(View view, int position, Device8621SettingsBean.BleyBean bleyBean) {
                goToAddTimingFragment(bleyBean);
            }
        });
        binding.rv8621WifiTiming.setAdapter(mAdapter);
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true routes the back key to onBack, which removes only this fragment.
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the addObserver call in initData.
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.iv8621WifiTimingListBack.setOnClickListener(view -> backSelf());
        //添加预约
        rxClickById(binding.tv8621WifiTimingAddReservation).subscribe(v -> {
            //跳转到添加预约界面
            goToAddTimingFragment(null);
        });
    }
}

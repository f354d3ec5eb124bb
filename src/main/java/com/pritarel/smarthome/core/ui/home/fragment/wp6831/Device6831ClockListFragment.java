/*
 * Shows a device's alarm timers as a list sorted by number, and lets the user add, edit or switch
 * timers on and off. Settings arrive through LiveData on an activity-scoped view model. Each
 * non-empty update re-fills the list and then asks the server for its copy so that timer names can
 * be replaced by the server's names. A switch toggle works on a clone: it sends the change to the
 * device through the view model and, when the device answers -2, uploads the same change to the
 * server as a modify.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6831;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6831SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice6831ClockListBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp6831AlarmTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.wp6831.Activity6831ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device6831ClockListFragment extends BaseFragment<FragmentDevice6831ClockListBinding> {
    /**
     * Backing list for the adapter; it is cleared and refilled in place on each settings update,
     * and server names are written into its elements.
     */
    private List<Query6831SettingsBean.ClockBean> mDataList = new ArrayList<>();
    private Wp6831AlarmTimingAdapter mAdapter;
    private Activity6831ViewModel mViewModel;
    /*正在修改开启状态的定时器数据*/
    private Query6831SettingsBean.ClockBean mCurrentCheckedData;

    /**
     * Takes no arguments; edits are passed to the setting fragment instead, through
     * goToAddTimingFragment.
     */
    public static Device6831ClockListFragment newFragment() {
        return new Device6831ClockListFragment();
    }

    @Override
    public FragmentDevice6831ClockListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6831ClockListBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        // Returns 0 for the title bar id; the back icon handled in setListener closes the
        // fragment.
        return 0;
    }

    @Override
    public void initView() {
        initRecycleView();
    }

    @Override
    public void setListener() {
        binding.iv6831TimingClockBack.setOnClickListener(v -> backSelf());
        binding.tv6831ClockTimingAdd.setOnClickListener(v -> {
            // Caps the list at 24 timers: with 24 already shown, a tap only shows a toast and the
            // setting screen does not open.
            if (mAdapter.getData() != null && mAdapter.getData().size() >= 24) {
                getUiDelegate().showShortToast(getString(R.string.reached_max_timing_number));
                return;
            }
            goToAddTimingFragment(null);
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
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void backSelf() {
        // Removes only this fragment from the parent manager, using the same slide animations it
        // was added with.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * 跳转到添加定时器界面
     */
    private void goToAddTimingFragment(Query6831SettingsBean.ClockBean itemClock) {
        // A null argument stays null and opens the setting screen for a new timer; a failed clone
        // also falls back to null.
        Query6831SettingsBean.ClockBean cloneItem = null;
        try {
            if (itemClock != null) {
                cloneItem = itemClock.clone();
            }
        } catch (CloneNotSupportedException e) {
            cloneItem = null;
        }
        // The setting fragment is added over this one in fl_top_layout rather than replacing it,
        // so this list remains underneath.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device6831ClockSettingFragment.newFragment(cloneItem))
                .commit();
    }

    private void initRecycleView() {
        binding.rv6831Timing.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp6831AlarmTimingAdapter();
        binding.rv6831Timing.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp6831AlarmTimingAdapter.OnAlarmTimingClickListener() {
            @Override
            public void onSwitchClick(View view, int position, boolean isOpen) {
                // Guards the index lookup below when a switch event arrives before any settings
                // have been loaded.
                if (isEmpty(mDataList)) {
                    return;
                }
                // The toggle is applied to a clone kept in mCurrentCheckedData, so the list item
                // is not edited here and the observer can later upload the same copy.
                mCurrentCheckedData = copyTimingData(mDataList.get(position));
                if (mCurrentCheckedData == null) {
                    return;
                }
                mCurrentCheckedData.setIsOpen(isOpen ? "1" : "0");
                // A false result means the request could not be sent, so only a toast is shown and
                // no observer is attached.
                if (mViewModel.modifyAlarmClockTiming(mCurrentCheckedData)) {
                    addModifyObserver();
                } else {
                    getUiDelegate().showShortToast(getString(R.string.no_device_connected));
                }
            }

            @Override
            public void onItemClick(View view, int position, Query6831SettingsBean.ClockBean itemClock) {
                goToAddTimingFragment(itemClock);
            }
        });
    }

    private void addModifyObserver() {
        // Clearing earlier observers first keeps repeated toggles from stacking several listeners
        // on the same LiveData.
        mViewModel.getModifyTimingLiveData().removeObservers(this);
        /*设备返回 -2 时,同步修改服务器数据*/
        mViewModel.getModifyTimingLiveData().observe(this, integer -> {
            // Only the result -2 triggers a server upload, sent as a modify (isAdd false) with the
            // clone that was toggled.
            if (integer == -2) {
                updateClockEquipment(mCurrentCheckedData, false);
            }
            // Removes itself after the first delivered value, so each toggle handles one result.
            mViewModel.getModifyTimingLiveData().removeObservers(this);
        });
    }

    private Query6831SettingsBean.ClockBean copyTimingData(Query6831SettingsBean.ClockBean clockBean) {
        try {
            // Any exception from clone yields null, which onSwitchClick treats as a reason to
            // stop.
            return clockBean.clone();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 上传定时器数据到服务器(添加或修改)
     */
    public void updateClockEquipment(Query6831SettingsBean.ClockBean mDataBean, boolean isAdd) {
        String loadingText = getString(R.string.uploading_data_wait);
//        type: 0.add 1.modify
        Map<String, Object> clockBody = new HashMap<>();
        // The body carries the device id together with the timer's fields; week is taken from
        // getServerWeek.
        clockBody.put("id", mViewModel.getDeviceId());
        clockBody.put("isOpen", mDataBean.getIsOpen());
        clockBody.put("type", isAdd ? 0 : 1);
        clockBody.put("number", mDataBean.getNumber());
        clockBody.put("name", mDataBean.getName());
        clockBody.put("openTime", mDataBean.getOpenTime());
        clockBody.put("week", mDataBean.getServerWeek());
        // The request is bound to the fragment's DESTROY event, so a response that arrives after
        // the fragment is destroyed is not handled.
        RetrofitClient.getApiService()
                .updateLbsyClockEquipment(clockBody, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, loadingText) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // A toast is shown only when retCode is 0; the text depends on isAdd.
                        if (response.getRetCode() == 0) {
                            if (isAdd) {
                                getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS));
                            } else {
                                getUiDelegate().showShortToast(getString(R.string.update_home_successfully));
                            }
                        }
                    }
                });
    }

    private void initViewModel() {
        // The view model is taken from the activity's provider, so this fragment shares one
        // instance with the host activity.
        mViewModel = new ViewModelProvider(activity).get(Activity6831ViewModel.class);
        /*监听设备设置变化*/
        mViewModel.getSettingsLiveData().observe(this, dataBean -> {
            // A null settings bean is ignored and the current list stays as it is.
            if (dataBean != null) {
                List<Query6831SettingsBean.ClockBean> clockList = dataBean.getClockBeanList();
                // The list is cleared even when the new clock list is empty, so the adapter then
                // shows no timers.
                mDataList.clear();
                if (!isEmpty(clockList)) {
                    // 定时器按编号升序排序
                    Collections.sort(clockList,
                            (o1, o2) ->
                                    Integer.valueOf(o1.getNumber()).compareTo(Integer.valueOf(o2.getNumber())));
                    mDataList.addAll(clockList);
                    // Runs on every non-empty update, so each one also triggers a server query for
                    // names.
                    queryDeviceSettings();
                }
                mAdapter.setData(mDataList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void queryDeviceSettings() {
        String loadingText = getString(R.string.srl_header_loading_str);
        RetrofitClient.getApiService()
                .queryLbsyEquipmentSettings(mViewModel.getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6831SettingsBean>>((BaseActivity) getActivity(), true, loadingText) {
                    @Override
                    public void onSuccess(DataResponse<Query6831SettingsBean> response) {
                        // Names are merged only when retCode is 0 and the result is not null.
                        if (response.getRetCode() == 0) {
                            // 定时器名称统一使用服务器存值
                            if (response.getResult() != null) {
                                doServerClockName(response.getResult());
                            }
                        }
                    }
                });
    }

    /**
     * 用服务器数据统一定时器名称
     *
     * @param result 服务器数据
     */
    private void doServerClockName(Query6831SettingsBean result) {
        List<Query6831SettingsBean.ClockBean> clockBeans = result.getClockBeanList();
        // Nothing is changed when either side is empty.
        if (isEmpty(mDataList) || isEmpty(clockBeans)) return;
        /*本地列表中服务器也存在的定时器,名称使用服务器数据*/
        for (Query6831SettingsBean.ClockBean clock6831 : mDataList) {
            // Matching relies on ClockBean.equals, used both by contains here and by the inner
            // loop.
            if (clockBeans.contains(clock6831)) {
                // Takes the name from the first equal server entry and stops searching.
                for (Query6831SettingsBean.ClockBean clockItem : clockBeans) {
                    if (clock6831.equals(clockItem)) {
                        clock6831.setName(clockItem.getName());
                        break;
                    }
                }

            }
        }
        // The adapter is refreshed after the names are replaced, because the elements were changed
        // in place.
        mAdapter.setData(mDataList);
        mAdapter.notifyDataSetChanged();
    }
}

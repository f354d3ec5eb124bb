/*
 * Shows the scheduled feeding entries for one side of a device, as picked by the int argument, and
 * gets its data from an activity-scoped Activity8618ViewModel. In WiFi mode the list comes from
 * the query-settings LiveData, and toggling an entry's switch sends it straight to the network
 * service. Otherwise the list comes from the left or right appointment LiveData, and toggles go
 * through addUpdateAppoint. Tapping an entry or the add button stacks Device8618SetAppointFragment
 * on top, and pull-to-refresh asks the view model to query again. In WiFi mode a lifecycle
 * observer stops the view model's home-page polling while this page is resumed and restarts it on
 * pause.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8618;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621pAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8621WiFiSettingTimingAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8618.Activity8618ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class Device8618AppointsFragment extends BaseFragment<FragmentDevice8621pAppointsBinding> {
    /**
     * Bundle key for the side value: newFragment writes it and initData reads it, with 0 as the
     * default.
     */
    private static final String ARG_8606_LEFT_RIGHT_TYPE = "ARG_8606_LEFT_RIGHT_TYPE";
    private Wp8621WiFiSettingTimingAdapter mAdapter;
    /**
     * 0 selects the left appointment LiveData in non-WiFi mode and any other value selects the
     * right one; it is also passed on to the edit fragment and to addUpdateAppoint.
     */
    private int mLeftRightType;
    private Activity8618ViewModel mViewModel;

    @Override
    public FragmentDevice8621pAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621pAppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Removes this fragment with the same slide animations used when the edit fragment is stacked;
     * the back button and the system back key both end here.
     */
    private void backSelf() {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * Builds the body for updateBlybSub; isEdit true gives type "0" and false gives "1", and the
     * only caller passes false. The leftRightType parameter is not put into the map.
     */
    private Map<String, Object> getUploadServerTimingMap(Device8621SettingsBean.BleyBean bean, boolean isEdit, int leftRightType) {
        Map<String, Object> map = new HashMap<>(8);
        map.put("id", mViewModel.getDeviceId());
        map.put("type", isEdit ? "0" : "1");
        map.put("isOpen", bean.getIsOpen());
        map.put("frequency", bean.getFrequency());
        map.put("openTime", bean.getOpenTime());
        map.put("week", bean.getWeek());
        map.put("number", bean.getNumber());
        return map;
    }

    /**
     * A null item means a new entry. A non-null item is cloned, so the edit page changes a copy
     * and not the bean the adapter is showing; a clone failure is rethrown unchecked.
     */
    private void goToAddTimingFragment(Device8621SettingsBean.BleyBean item) {
        Device8621SettingsBean.BleyBean newItem = null;
        try {
            if (item != null) newItem = item.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }

        // Uses add rather than replace, so this list stays underneath and shows again when the
        // edit page removes itself.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8618SetAppointFragment.newFragment(newItem, mLeftRightType))
                .commit();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mLeftRightType = getArguments().getInt(ARG_8606_LEFT_RIGHT_TYPE, 0);
        }
        // Must run after mLeftRightType is read, because initViewModel picks the left or right
        // LiveData by it.
        initViewModel();
        binding.tv8621pPumpAppointsTitle.setText(getString(R.string.appointment_to_feed));
    }

    private void initViewModel() {
        // Scoped to the activity, so every fragment that asks the activity for it gets the same
        // instance and the same LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity8618ViewModel.class);
        if (mViewModel.isWifiModeDevice()) {
            mViewModel.getQuerySettingLiveData().observe(this, data -> {
                // Each emission is applied 300 ms later, posted through the RecyclerView, and only
                // the blyb list of the settings object is shown.
                binding.rv8621pPumpAppoints.postDelayed(() -> {
                    setAdapterData(data.getBlyb());
                }, 300);
            });
            // Registered only in WiFi mode; onDestroy removes it under the same condition.
            getLifecycle().addObserver(mCurLifecycleObserver);
        } else {
            if (mLeftRightType == 0) {
                mViewModel.getAppointsLeftLiveData().observe(this, data -> {
                    binding.rv8621pPumpAppoints.postDelayed(() -> {
                        setAdapterData(data);
                    }, 300);
                });
            } else {
                mViewModel.getAppointsRightLiveData().observe(this, data -> {
                    binding.rv8621pPumpAppoints.postDelayed(() -> {
                        setAdapterData(data);
                    }, 300);
                });
            }
        }
    }

    @Override
    public void initView() {
        binding.rv8621pPumpAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8621WiFiSettingTimingAdapter();
        binding.rv8621pPumpAppoints.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8621WiFiSettingTimingAdapter.WiFiTimingClickListener() {
            @Override
            public void onItemClick(View v, int position, Device8621SettingsBean.BleyBean item) {
                goToAddTimingFragment(item);
            }

            @Override
            public void onSwitchChanged(View v, int position, Device8621SettingsBean.BleyBean item, boolean isOpen) {
                // Changes the adapter's own item in place ("1" on, "0" off) before it is sent, so
                // the row keeps the new state.
                item.setIsOpen(isOpen ? "1" : "0");
                if (mViewModel.isWifiModeDevice()) {
                    modifyTimingToServer(item);
                } else {
                    try {
                        // Non-WiFi devices hand a clone to the view model together with the side.
                        mViewModel.addUpdateAppoint(item.clone(), mLeftRightType);
                    } catch (CloneNotSupportedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.tv8621pPumpAppointsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSelf();
            }
        });
        rxClickById(binding.tv8621pPumpAppointsAdd).subscribe(x -> {
            goToAddTimingFragment(null);
        });

        // Only starts a new query; the refresh indicator is closed in setAdapterData once the
        // observed LiveData emits.
        binding.srl8621pPumpAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mViewModel.isWifiModeDevice()) {
                    mViewModel.queryBlybEquipment();
                } else {
                    mViewModel.requestAppoints();
                }
            }
        });
    }

    /**
     * Returning true sends the system back key to onBack instead of the default handling.
     */
    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same WiFi-mode condition as initViewModel, so the observer is removed only when
        // it was added.
        if (mViewModel.isWifiModeDevice()) {
            getLifecycle().removeObserver(mCurLifecycleObserver);
        }
    }

    /**
     * Runs the request on IO and delivers the result on the main thread, and
     * bindUntilEvent(DESTROY) disposes it with the fragment. NetworkObserver is given a loading
     * text, and the success toast shows only when retCode is 0.
     */
    private void modifyTimingToServer(Device8621SettingsBean.BleyBean item) {
        String loadString = getString(R.string.moving_room_device);

        mViewModel.getNetworkService().updateBlybSub(
                        getUploadServerTimingMap(item, false, mLeftRightType),
                        getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, loadString) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    public static Device8618AppointsFragment newFragment(int leftRightType) {
        Bundle arg = new Bundle();
        arg.putInt(ARG_8606_LEFT_RIGHT_TYPE, leftRightType);
        Device8618AppointsFragment fragment = new Device8618AppointsFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Sorts the list in place by number parsed as an integer, so "10", "2", "1" becomes 1, 2, 10,
     * where a string sort would give 1, 10, 2. A null or empty list skips sorting but still
     * reaches the adapter.
     */
    private void setAdapterData(List<Device8621SettingsBean.BleyBean> data) {
        if (!isEmpty(data)) Collections.sort(data, (u1, u2) -> {
            Integer number1 = Integer.valueOf(u1.getNumber());
            Integer number2 = Integer.valueOf(u2.getNumber());
            return number1.compareTo(number2);
        });

        // Ends both the refresh and load-more animations whenever new data lands.
        binding.srl8621pPumpAppoints.finishRefresh();
        binding.srl8621pPumpAppoints.finishLoadMore();
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * ON_RESUME stops the home-page polling and ON_PAUSE starts it again; other events are
     * ignored.
     */
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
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
}

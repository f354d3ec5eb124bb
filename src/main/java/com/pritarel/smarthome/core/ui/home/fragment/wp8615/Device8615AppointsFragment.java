/*
 * Shows the feeding timers for one bowl side, chosen by the leftRightType argument, in a
 * pull-to-refresh list, and lets the user add, edit or switch them on and off. Data comes from the
 * Activity8615ViewModel shared with the host activity. In WiFi mode the fragment observes the
 * query-setting LiveData and picks the left or right list from it. Otherwise it observes the left
 * or right appointment LiveData directly. Pull-to-refresh only asks the view model to reload, so
 * new rows arrive through those observers, each applied after a 300 ms post. Rows and the add
 * button open Device8615SetAppointFragment on top of this fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8615;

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
import com.pritarel.smarthome.core.viewmodel.wp8615.Activity8615ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * WP8615左右盆喂食的定时页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8615AppointsFragment extends BaseFragment<FragmentDevice8621pAppointsBinding> {

    /**
     * Bundle key for the side selector written by newFragment and read back in initData.
     */
    private static final String ARG_8606_LEFT_RIGHT_TYPE = "ARG_8606_LEFT_RIGHT_TYPE";
    private Wp8621WiFiSettingTimingAdapter mAdapter;
    /**
     * Side selector. In WiFi mode only 1 selects the right list. In the other mode only 0 selects
     * the left list.
     */
    private int mLeftRightType;
    private Activity8615ViewModel mViewModel;

    @Override
    public FragmentDevice8621pAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621pAppointsBinding.inflate(inflater, container, false);
    }

    /**
     * Removes only this fragment from the parent manager with the slide animation. Whatever was
     * underneath shows again.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this).commit();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Builds the request body for updateBlywSub from one timer. "type" is "0" for an add and "1"
     * otherwise, and this class only calls it with add false. The device id comes from the view
     * model. The other fields are copied from the bean.
     */
    private Map<String, Object> getUploadServerTimingMap(Device8621SettingsBean.BleyBean bean, boolean add, int leftRightType) {
        Map<String, Object> map = new HashMap<>(8);
        map.put("id", mViewModel.getDeviceId());
        map.put("leftRightType", leftRightType);
        map.put("type", add ? "0" : "1");
        String number = bean.getNumber();
        String isOpen = bean.getIsOpen();
        String frequency = String.valueOf(bean.getFrequency());
        String openTime = bean.getOpenTime();
        String week = bean.getWeek();
        map.put("isOpen", isOpen);
        map.put("frequency", frequency);
        map.put("openTime", openTime);
        map.put("week", week);
        map.put("number", number);
        return map;
    }

    /**
     * A null bean means a new timer. Otherwise the editor gets a clone, not the adapter's own
     * instance, so edits made there do not touch the list row directly. The editor is added over
     * R.id.fl_top_layout rather than replacing this fragment, so this list stays underneath.
     */
    private void goToAddTimingFragment(Device8621SettingsBean.BleyBean bean) {
        Device8621SettingsBean.BleyBean cloneBean = null;
        try {
            if (bean != null) {
                cloneBean = bean.clone();
            }
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8615SetAppointFragment.newFragment(cloneBean, mLeftRightType))
                .commit();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments the side stays at its default of 0, which is the left side.
        if (getArguments() != null) {
            mLeftRightType = getArguments().getInt(ARG_8606_LEFT_RIGHT_TYPE, 0);
        }
        // Must run after the side is read, because initViewModel chooses which LiveData to observe
        // from mLeftRightType.
        initViewModel();
        binding.tv8621pPumpAppointsTitle.setText(getString(R.string.appointment_to_feed));
    }

    /**
     * Called from each observer after its delay. It ends both refresh indicators even when the
     * list is empty, so a pull-to-refresh never stays spinning once data arrives.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setAdapterData(List<Device8621SettingsBean.BleyBean> data) {
        if (!BaseFragment.isEmpty( data)) {
            // Sorts in place by the numeric value of number, e.g. "2", "10", "1" becomes 1, 2, 10
            // instead of the string order 1, 10, 2. A number that is not an integer makes
            // Integer.parseInt throw NumberFormatException.
            Collections.sort(data, (a, b) -> {
                Integer number1 = Integer.parseInt(a.getNumber());
                Integer number2 = Integer.parseInt(b.getNumber());
                return number1.compareTo(number2);
            });
        }


        binding.srl8621pPumpAppoints.finishRefresh();
        binding.srl8621pPumpAppoints.finishLoadMore();
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
    }

    private void initViewModel() {
        // Scoped to the activity, so it is the same instance the other wp8615 fragments use, with
        // the same LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity8615ViewModel.class);
        if (mViewModel.isWifiModeDevice()) {
            // The observer is bound to this fragment's lifecycle, not its view's.
            mViewModel.getQuerySettingLiveData().observe(Device8615AppointsFragment.this, bean -> {
                binding.rv8621pPumpAppoints.postDelayed(() -> {
                    // Any side value other than 1 falls through to the left list.
                    List<Device8621SettingsBean.BleyBean> data = bean.getlBlyw();
                    if (mLeftRightType == 1) {
                        data = bean.getrBlyw();
                    }
                    setAdapterData(data);
                }, 300);
            });
            // Only WiFi mode registers the resume/pause observer, and onDestroy removes it under
            // the same condition.
            getLifecycle().addObserver(mCurLifecycleObserver);
        } else {
            // Non-WiFi mode observes only the one side's LiveData, so the other side's updates
            // never reach this fragment.
            if (mLeftRightType == 0) {
                mViewModel.getAppointsLeftLiveData().observe(Device8615AppointsFragment.this, data -> {
                    binding.rv8621pPumpAppoints.postDelayed(() -> {
                        setAdapterData(data);
                    }, 300);
                });
            } else {
                mViewModel.getAppointsRightLiveData().observe(Device8615AppointsFragment.this, data -> {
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
        // The adapter reports both row taps and switch flips here.
        mAdapter.setOnItemClickListener(new Wp8621WiFiSettingTimingAdapter.WiFiTimingClickListener() {
            @Override
            public void onItemClick(View view, int position, Device8621SettingsBean.BleyBean bean) {
                goToAddTimingFragment(bean);
            }

            @Override
            public void onSwitchChanged(View view, int position, Device8621SettingsBean.BleyBean bean, boolean checked) {
                // Mutates the bean held by the adapter, so the row keeps its new state even before
                // the server or view model answers.
                bean.setIsOpen((checked ? "1" : "0"));
                if (mViewModel.isWifiModeDevice()) {
                    modifyTimingToServer(bean);
                } else {
                    try {
                        // The view model receives a clone rather than the row's instance.
                        mViewModel.addUpdateAppoint(bean.clone(), mLeftRightType);
                    } catch (CloneNotSupportedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    // 将修改后的定时提交到服务器
    private void modifyTimingToServer(Device8621SettingsBean.BleyBean bean) {
        String loadingText = getString(R.string.moving_room_device);
        // Runs on the IO scheduler and delivers on the main thread. The subscription is disposed
        // when the fragment reaches DESTROY. NetworkObserver is given the host activity and the
        // loading text. The success toast appears only for retCode 0, and the list is not reloaded
        // here.
        mViewModel.getNetworkService().updateBlywSub(getUploadServerTimingMap(bean, false, mLeftRightType), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, loadingText) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    @Override
    public boolean monitorBackKey() {
        // Returns true, and onBack answers by removing this fragment.
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initViewModel.
        if (mViewModel.isWifiModeDevice()) {
            getLifecycle().removeObserver((mCurLifecycleObserver));
        }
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

        // Passing null opens the editor in add mode.
        rxClickById(binding.tv8621pPumpAppointsAdd)
                .subscribe(o -> {
                    goToAddTimingFragment(null);
                });
        binding.srl8621pPumpAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload call matches the mode's data source: queryBlywEquipment feeds the
                // query-setting LiveData, requestAppoints feeds the appointment LiveData.
                if (mViewModel.isWifiModeDevice()) {
                    mViewModel.queryBlywEquipment();
                } else {
                    mViewModel.requestAppoints();
                }
            }
        });


    }

    /**
     * The side is passed through arguments so it is available again in initData.
     */
    public static Device8615AppointsFragment newFragment(int leftRightType) {
        Bundle args = new Bundle();
        args.putInt(ARG_8606_LEFT_RIGHT_TYPE, leftRightType);
        Device8615AppointsFragment fragment = new Device8615AppointsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * While this list is resumed it calls stopIntervalHomePage, and on pause it calls
     * startIntervalHomePage again. The null checks cover events that arrive before initViewModel
     * has set mViewModel.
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

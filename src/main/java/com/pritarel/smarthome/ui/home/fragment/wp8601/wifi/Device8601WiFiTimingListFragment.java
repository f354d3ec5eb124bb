/*
 * Shows a device's timing entries as a list sorted by number and lets the user toggle, edit or add
 * them. Entries arrive through the LiveData of a view model shared across the activity. Each
 * update is sorted and handed to the RecyclerView adapter after a short delay. Toggling a row's
 * switch changes that entry's open flag and sends it to the server. Tapping a row or the add
 * button opens a timing setting fragment on top, with a copy of the row or with null. The back
 * arrow and the back key both remove this fragment with a slide animation.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8601.wifi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query8601WiFiSettingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.lib.rx.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.Wp8601WiFiSettingTimingAdapter;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp8601.wifi.Activity8601WiFiViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 8601 WiFi定时列表
 */
@SuppressLint("NonConstantResourceId")
public class Device8601WiFiTimingListFragment extends BaseFragment {

    @BindView(R.id.iv_8601_wifi_timing_list_back)
    ImageView mIv8601WiFiTimingListBack;
    @BindView(R.id.rv_8601_wifi_timing)
    RecyclerView mRv8601WiFiTiming;
    @BindView(R.id.tv_8601_wifi_timing_add_reservation)
    TextView mTv8601WiFiTimingAdd;

    /**
     * Created in initView; the delayed list refresh and the row listeners depend on it already
     * existing when they run.
     */
    private Wp8601WiFiSettingTimingAdapter mAdapter;

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance other fragments
     * of that activity receive; it supplies the device id and the network service.
     */
    Activity8601WiFiViewModel mViewModel;

    // 返回上级
    private void backSelf() {
        // Removes only this fragment from the parent manager, so whatever it was added over
        // becomes visible again.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    private void updateValveList(Query8601WiFiSettingBean query) {
        // The list work runs on the UI thread 300 ms after each LiveData update, so several quick
        // updates each schedule their own refresh.
        mRv8601WiFiTiming.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<Query8601WiFiSettingBean.WaterValve> waterValveList = query.getWaterValveList();
                // Numbers are compared as integers, so "2" sorts before "10", and a number that is
                // not a valid integer makes parseInt throw. The list taken from the bean is sorted
                // in place.
                if(!isEmpty(waterValveList)){
                    // 由小到大排序
                    Collections.sort(waterValveList, (o1, o2) ->
                            Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(
                                    Integer.parseInt(o2.getNumber())));
                }

                // The adapter receives the whole list and redraws every row; there is no per-item
                // diff.
                mAdapter.setData(waterValveList);
                mAdapter.notifyDataSetChanged();
            }
        }, 300);
    }

    private void onAddClick(Object o) throws Exception {
        // 跳转并添加
        goToAddTimingFragment(null);
    }

    private Map<String, Object> getUploadServerTimingMap(Query8601WiFiSettingBean.WaterValve timing,
                                                         boolean isFirstType) {
        // Capacity 7 matches the seven keys put below. type becomes "0" when isFirstType is true
        // and "1" otherwise.
        Map<String, Object> params = new HashMap<>(7);
        params.put("id", mViewModel.getDeviceId());
        params.put("type", isFirstType ? "0" : "1");
        params.put("isOpen", timing.getIsOpen());
        params.put("startTime", timing.getStartTime());
        params.put("openTime", timing.getOpenTime());
        params.put("week", timing.getWeek());
        params.put("number", timing.getNumber());
        return params;
    }

    private void goToAddTimingFragment(Query8601WiFiSettingBean.WaterValve timing) {
        // The setting fragment gets a copy, so edits made there do not change the object shown in
        // this list. If cloning fails it receives null, the same argument the add button passes.
        Query8601WiFiSettingBean.WaterValve clone = null;
        if(timing != null){
            try {
                clone = timing.clone();
            } catch (CloneNotSupportedException e) {
                clone = null;
            }
        }

        // The setting fragment is added over fl_top_layout rather than replacing this one, so the
        // list stays underneath and shows again once that fragment is removed.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8601WiFiTimingSettingFragment.newFragment(clone))
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8601WiFiViewModel.class);
        // Observed with this fragment as lifecycle owner, so updates are only delivered while it
        // is active and observation ends when it is destroyed.
        mViewModel.getQuerySettingLiveData().observe(this, this::updateValveList);
    }

    private void modifyTimingToServer(Query8601WiFiSettingBean.WaterValve timing) {
        // The loading text is passed to the observer, presumably to be shown while the request
        // runs.
        final String loadText = getString(R.string.moving_room_device);
        final ResponseObserver<DataResponse<JSONObject>> updateResponse =
                new ResponseObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, loadText) {
                    @Override
                    public void onResponse(DataResponse<JSONObject> data) {
                        // The success toast appears only when retCode is 0. Any other code shows
                        // nothing here, and the entry keeps the new isOpen value set before the
                        // upload.
                        if (data.getRetCode() == 0) {
                            Device8601WiFiTimingListFragment.this.getUiDelegate().showToast(
                                    Device8601WiFiTimingListFragment.this.getString(R.string.update_home_successfully),
                                    ToastDialog.Type.FINISH);
                        }
                    }
                };
        // isFirstType is always false here, so every modify request carries type "1".
        // bindUntilEvent ties the request to the fragment's DESTROY event.
        mViewModel.getNetworkService().modify8601WiFiTiming(getUploadServerTimingMap(timing, false))
                .r0(RxSchedulers.ioToMain())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(updateResponse);
    }

    public static Device8601WiFiTimingListFragment newFragment() {
        return new Device8601WiFiTimingListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8601_wifi_timing_list;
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
        mRv8601WiFiTiming.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8601WiFiSettingTimingAdapter();
        mRv8601WiFiTiming.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8601WiFiSettingTimingAdapter.OnItemClickListener() {
            @Override
            public void onSwitchChanged(View view, int position, Query8601WiFiSettingBean.WaterValve timing, boolean isChecked) {
                // This changes the adapter's own item in place before the upload, so the row keeps
                // the new state whatever the server answers.
                timing.setIsOpen(isChecked ? "1" : "0");
                modifyTimingToServer(timing);
            }

            @Override
            public void onItemClick(View view, int position, Query8601WiFiSettingBean.WaterValve timing) {
                goToAddTimingFragment(timing);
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
    public void handleMessage(Message msg) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        mIv8601WiFiTimingListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSelf();
            }
        });

        // Taps on the add reservation text reach onAddClick through rxClickById, which opens the
        // setting fragment with no entry.
        rxClickById(mTv8601WiFiTimingAdd).D5(o -> onAddClick(o));
    }
}

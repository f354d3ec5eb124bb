/*
 * Shows a device's alarm timings as a list sorted by number, and lets the user add, edit or switch
 * one on or off. Timings arrive from the activity-scoped view model's settings data, and each
 * non-empty update triggers a server query whose names are copied onto the matching list entries.
 * A switch toggle edits a clone, submits it through the view model, and waits on the modify-result
 * data before reporting the change to the server. The clone being reported is kept in
 * mCurrentCheckedData between the toggle and that result.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6831;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query6831SettingsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.rx.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.Wp6831AlarmTimingAdapter;
import com.pritarel.smarthome.viewmodel.wp6831.Activity6831ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device6831ClockListFragment extends BaseFragment {

    @BindView(R.id.rv_6831_timing)
    RecyclerView mRv6831Timing;
    @BindView(R.id.iv_6831_timing_clock_back)
    ImageView mIv6831TimingClockBack;
    @BindView(R.id.tv_6831_clock_timing_add)
    TextView mTv6831ClockAddTiming;
    private Wp6831AlarmTimingAdapter mAdapter;

    private Activity6831ViewModel mViewModel;
    // 所有定时列表
    private List<Query6831SettingsBean.ClockBean> mDataList = new ArrayList<>();
    /**
     * Clone of the timing last toggled; the modify observer reads it when the result arrives, so a
     * later toggle replaces what gets reported.
     */
    private Query6831SettingsBean.ClockBean mCurrentCheckedData;

    /**
     * 监听修改定时信息的回调
     */
    private void addModifyObserver() {
        // Clearing earlier observers first keeps repeated toggles from stacking several callbacks
        // that would each report to the server.
        mViewModel.getModifyTimingLiveData().removeObservers(this);
        mViewModel.getModifyTimingLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the value -2 sends the change to the server; any value still removes this
                // observer below, so each toggle gets one result.
                if (integer == -2) {
                    // 发送修改数据给服务器
                    updateClockEquipment(mCurrentCheckedData, false);
                }
                mViewModel.getModifyTimingLiveData().removeObservers(Device6831ClockListFragment.this);
            }
        });
    }

    /**
     * Both the back key and the back icon close this page by removing it from the parent fragment
     * manager with the slide animations.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    private void onBackClick(View v) {
        backSelf();
    }

    /**
     * 拷贝一条定时信息
     */
    private Query6831SettingsBean.ClockBean copyTimingData(Query6831SettingsBean.ClockBean clockBean) {
        // Any failure while cloning yields null, which the switch callback treats as a reason to
        // do nothing.
        try {
            return clockBean.clone();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 把服务器返回的定时名称填入本地数据
     *
     * @param settings 服务器返回的数据
     */
    private void doServerClockName(Query6831SettingsBean settings) {
        List<Query6831SettingsBean.ClockBean> clockBeanList = settings.getClockBeanList();
        // With nothing on either side there is nothing to match, and the adapter is left
        // untouched.
        if (isEmpty(mDataList) || isEmpty(clockBeanList)) {
            return;
        }
        for (Query6831SettingsBean.ClockBean timing : mDataList) {
            // Entries are matched by equals(), so a server entry only lends its name to a local
            // entry that compares equal; unmatched local entries keep their names.
            if (clockBeanList.contains(timing)) {
                for (Query6831SettingsBean.ClockBean serverTiming : clockBeanList) {
                    if (timing.equals(serverTiming)) {
                        timing.setName(serverTiming.getName());
                        break;
                    }
                }
            }
        }
        mAdapter.setData(mDataList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 添加定时
     */
    private void onAddClick(View v) {
        // The limit is 24 timings: with 23 in the adapter the add page opens, with 24 the toast is
        // shown instead.
        if (mAdapter.getData() == null || mAdapter.getData().size() < 24) {
            goToAddTimingFragment(null);
            return;
        }
        // 超过 24 个定时器不让添加
        getUiDelegate().showToast(getString(R.string.reached_max_timing_number));
    }

    /**
     * 跳转到设置页面，如果 clockBean 为空则代表新增，否则代表修改
     */
    private void goToAddTimingFragment(Query6831SettingsBean.ClockBean clockBean) {
        // The setting page always gets a clone, so its edits never touch the list's own objects;
        // null tells it to create a new timing.
        Query6831SettingsBean.ClockBean copyTimingData = null;
        if (clockBean != null) {
            try {
                copyTimingData = clockBean.clone();
            } catch (CloneNotSupportedException e) {
                // 拷贝失败时传入 null
                copyTimingData = null;
            }
        }
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device6831ClockSettingFragment.newFragment(copyTimingData))
                .commit();
    }

    /**
     * 设置适配器的数据和点击监听事件
     */
    private void initRecycleView() {
        mRv6831Timing.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp6831AlarmTimingAdapter();
        mRv6831Timing.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp6831AlarmTimingAdapter.OnAlarmTimingClickListener() {
            @Override
            public void onSwitchChanged(View view, int position, boolean checked) {
                if (isEmpty(mDataList)) {
                    return;
                }
                // The item is cloned so the list keeps its old switch state until the change is
                // confirmed.
                mCurrentCheckedData = copyTimingData(mDataList.get(position));
                if (mCurrentCheckedData == null) {
                    return;
                }
                // 1 开启定时任务，0 关闭定时任务
                mCurrentCheckedData.setIsOpen(checked ? "1" : "0");
                // 把修改请求提交给设备
                boolean modifyTiming = mViewModel.modifyAlarmClockTiming(mCurrentCheckedData);
                // A false result means the request could not be sent, so no result observer is
                // registered.
                if (modifyTiming) {
                    // 设置修改结果的回调
                    addModifyObserver();
                } else {
                    getUiDelegate().showToast(getString(R.string.no_device_connected));
                }
            }

            @Override
            public void onItemClick(View view, int position, Query6831SettingsBean.ClockBean clockBean) {
                goToAddTimingFragment(clockBean);
            }
        });
    }

    private void initViewModel() {
        // The provider is keyed to the hosting activity, so other fragments of that activity
        // asking for this class share the same instance.
        mViewModel = new ViewModelProvider(activity).get(Activity6831ViewModel.class);
        // 获取到设备的数据信息后，观察者执行回调
        mViewModel.getSettingsLiveData().observe(this, new Observer<Query6831SettingsBean>() {
            @Override
            public void onChanged(Query6831SettingsBean settings) {
                if (settings == null) {
                    return;
                }
                // 更新列表
                List<Query6831SettingsBean.ClockBean> clockBeanList = settings.getClockBeanList();
                // The list is cleared even when the update holds no timings, so an empty update
                // empties the screen.
                mDataList.clear();
                if (!isEmpty(clockBeanList)) {
                    // Sorted ascending by number, e.g. numbers 3, 1, 2 become 1, 2, 3; the server
                    // name query only runs when there is something to name.
                    Collections.sort(clockBeanList, (o1, o2) -> Integer.valueOf(o1.getNumber()).compareTo(Integer.valueOf(o2.getNumber())));
                    mDataList.addAll(clockBeanList);
                    // 获取服务器定时名称列表
                    queryDeviceSettings();
                }
                mAdapter.setData(mDataList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public static Device6831ClockListFragment newFragment() {
        return new Device6831ClockListFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6831_clock_list;
    }

    @Override
    public void initView() {
        initRecycleView();
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * 向服务器请求定时名称
     */
    public void queryDeviceSettings() {
        String loadingMessage = getString(R.string.srl_header_loading_str);
        // The request is dropped when the fragment is destroyed; a non-zero return code or a
        // missing result leaves the current names as they are.
        ApiClient.create(Constant.SERVER_URL, ApiService.class).query6831Settings(mViewModel.getDeviceId())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Query6831SettingsBean>>((BaseActivity) getActivity(), true, loadingMessage) {
                    @Override
                    public void onSuccess(DataResponse<Query6831SettingsBean> response) {
                        if (response.getRetCode() != 0 || response.getResult() == null) {
                            return;
                        }
                        doServerClockName(response.getResult());
                    }
                });
    }

    @Override
    public void setListener() {
        mIv6831TimingClockBack.setOnClickListener(view -> onBackClick(view));
        mTv6831ClockAddTiming.setOnClickListener(view -> onAddClick(view));
    }

    /**
     * 发送定时器数据给服务器
     *
     * @param data     定时器数据
     * @param isDelete 为 true 时按新增上报（type 为 0），否则按修改上报（type 为 1）
     */
    public void updateClockEquipment(Query6831SettingsBean.ClockBean data, boolean isDelete) {
        String loadingMessage = getString(R.string.uploading_data_wait);
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("id", mViewModel.getDeviceId());
        requestMap.put("isOpen", data.getIsOpen());
        // isDelete true gives type 0 and the add-success toast, false gives type 1 and the update
        // toast.
        requestMap.put("type", !isDelete ? 1 : 0); // 0 新增，1 修改
        requestMap.put("number", data.getNumber());
        requestMap.put("name", data.getName());
        requestMap.put("openTime", data.getOpenTime());
        requestMap.put("week", data.getServerWeek());

        // Like the name query, this upload stops at fragment destruction, and no toast is shown
        // when the return code is non-zero.
        ApiClient.create(Constant.SERVER_URL, ApiService.class).update6831Clock(requestMap)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, loadingMessage) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> T) {
                        if (T.getRetCode() != 0) {
                            return;
                        }
                        if (isDelete) {
                            getUiDelegate().showToast(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS));
                        } else {
                            getUiDelegate().showToast(getString(R.string.update_home_successfully));
                        }
                    }
                });
    }
}

/*
 * Shows the device's UV disinfection timing list: the shared Activity3932ViewModel supplies the
 * entries, which are copied into mDataList and displayed through Wp3931SettingsTimingAdapter.
 * Adding a reservation or tapping a row's start time opens Device3932TimeSettingsActivity with
 * isUv true and isEdit false or true; in the edit case the tapped entry is passed along as well.
 * Toggling a row's switch posts a String[] event on EventBus, and the back button asks the host
 * Device3932Activity to hide this view.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3932;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Settings3931TimingBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.activity.wp3932.Device3932Activity;
import com.pritarel.smarthome.ui.home.activity.wp3932.Device3932TimeSettingsActivity;
import com.pritarel.smarthome.ui.home.adapter.Wp3931SettingsTimingAdapter;
import com.pritarel.smarthome.viewmodel.wp3932.Activity3932ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class Device3932UvTimingFragment extends BaseFragment {

    @BindView(R.id.tv_3932_settings_timing_title)
    TextView tv3932SettingsTimingTitle;
    @BindView(R.id.rv_3932_settings_timing)
    RecyclerView rv3932SettingsTiming;

    //适配器
    private Wp3931SettingsTimingAdapter mTimingAdapter;
    //数据列表
    private List<Settings3931TimingBean> mDataList = new ArrayList<>();
    //ViewModel
    private Activity3932ViewModel mActivity3932ViewModel;

    /**
     * 更新预约的数据
     *
     * @param settings3931TimingList 预约列表
     */
    private void updateTimingList(List<Settings3931TimingBean> settings3931TimingList) {
        // mDataList is refilled in place rather than reassigned, so it stays the list handed to
        // the adapter in initView; when BaseFragment.isEmpty reports the input empty, the list is
        // left cleared.
        mDataList.clear();
        if (!BaseFragment.isEmpty(settings3931TimingList)) {
            mDataList.addAll(settings3931TimingList);
        }
        // Needs mTimingAdapter from initView to exist before the first emission arrives.
        mTimingAdapter.notifyDataSetChanged();
    }

    /**
     * Assumes the host is Device3932Activity; any other host makes the cast throw
     * ClassCastException.
     */
    private void onBackClick(Object o) throws Exception {
        ((Device3932Activity) activity).hideUvOrAnionFragment();
    }

    private void onAddReservationClick(Object o) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", false);
        bundle.putBoolean("isUv", true);
        startActivity(Device3932TimeSettingsActivity.class, bundle);
    }

    public static Device3932UvTimingFragment newFragment(Bundle bundle) {
        Device3932UvTimingFragment fragment = new Device3932UvTimingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // Scoped to the host activity, so this timing data comes from the same instance any other
        // fragment of that activity obtains.
        mActivity3932ViewModel = new ViewModelProvider(activity).get(Activity3932ViewModel.class);
        mActivity3932ViewModel.getUvTimingData().observe(this, this::updateTimingList);
    }


    /*************************************
     * 继承父类方法
     **********************************/

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3932_timing;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initData(Bundle bundle) {
        tv3932SettingsTimingTitle.setText(getString(R.string.timed_uv_disinfection));
        initViewModel();
    }

    @Override
    public void initView() {
        rv3932SettingsTiming.setLayoutManager(new LinearLayoutManager(activity));
        mTimingAdapter = new Wp3931SettingsTimingAdapter();
        mTimingAdapter.setIsUv(true);
        rv3932SettingsTiming.setAdapter(mTimingAdapter);
        mTimingAdapter.setData(mDataList);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //订阅事件总线
        EventBus.getDefault().register(this);

        rxClickById(R.id.iv_device_3932_settings_timing_back).D5(this::onBackClick);
        rxClickById(R.id.tv_3932_settings_add_reservation).D5(this::onAddReservationClick);

        mTimingAdapter.setOnItemClickListener(new Wp3931SettingsTimingAdapter.OnSettingsTimingClickListener() {
            @Override
            public void onSwitchChanged(View view, int position, Settings3931TimingBean timing, boolean open) {
                // Nine elements in order: the event key, "0", the entry number, "1" if the switch
                // is now on else "0", week, duration, hour, minute and "0"; turning a row on
                // therefore sends "1" as the fourth element.
                EventBus.getDefault().post(new String[]{"Device3932Activity.SETTINGS_3932_UV_APPOINTMENT_TIMING", "0", timing.getNumber(), open ? "1" : "0", timing.getWeek(), timing.getDuration(), timing.getHour(), timing.getMinute(), "0"});
            }

            @Override
            public void onStartTimeClick(View view, int position, Settings3931TimingBean timing) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", true);
                bundle.putBoolean("isUv", true);
                // The tapped Settings3931TimingBean is passed as a Parcelable so the settings
                // activity receives that entry.
                bundle.putParcelable("settingsTiming", timing);
                startActivity(Device3932TimeSettingsActivity.class, bundle);
            }
        });

    }

    /**
     * 处理事件总线的消息（在主线程中执行）
     *
     * @param events 事件内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] events) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the timed schedule entries marked as UV and lets the user add, edit or switch them on and
 * off. Entries arrive through the getUvTimingData LiveData of an Activity3931ViewModel scoped to
 * the hosting activity, and each update refills mDataList and refreshes the adapter. Flipping an
 * entry's switch posts a String[] command on the default EventBus. Adding an entry, or tapping its
 * start time, opens Device3931TimeSettingsActivity with isEdit and isUv flags. The bus
 * registration made in setListener is undone in onDestroy.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3931;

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
import com.pritarel.smarthome.ui.home.activity.wp3931.Device3931Activity;
import com.pritarel.smarthome.ui.home.activity.wp3931.Device3931TimeSettingsActivity;
import com.pritarel.smarthome.ui.home.adapter.Wp3931SettingsTimingAdapter;
import com.pritarel.smarthome.viewmodel.wp3931.Activity3931ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 3931 紫外灯定时预约
 */
public class Device3931UvTimingFragment extends BaseFragment {

    @BindView(R.id.tv_3931_settings_timing_title)
    TextView tv3931SettingsTimingTitle;
    @BindView(R.id.rv_3931_settings_timing)
    RecyclerView rv3931SettingsTiming;

    private final String TAG = Device3931UvTimingFragment.class.getName();

    /**
     * Given to the adapter in initView and refilled in place by updateTimingList.
     */
    private List<Settings3931TimingBean> mDataList = new ArrayList<>();

    private Wp3931SettingsTimingAdapter mTimingAdapter;

    /**
     * Obtained from a ViewModelProvider on the hosting activity, so it is the same instance the
     * activity gets from its own provider.
     */
    private Activity3931ViewModel mActivity3931ViewModel;

    public static Device3931UvTimingFragment newFragment(final Bundle bundle) {
        final Device3931UvTimingFragment device3931UvTimingFragment = new Device3931UvTimingFragment();
        device3931UvTimingFragment.setArguments(bundle);

        return device3931UvTimingFragment;
    }

    private void initViewModel() {
        mActivity3931ViewModel = new ViewModelProvider(activity).get(Activity3931ViewModel.class);

        // Using the fragment as lifecycle owner means updates are delivered only while it is
        // active, and the current value is delivered when it becomes active.
        mActivity3931ViewModel.getUvTimingData().observe(this, settingsTiming -> {
            updateTimingList(settingsTiming);
        });
    }

    /**
     * Relies on mTimingAdapter, which initView creates, having been set before the first value is
     * delivered.
     */
    private void updateTimingList(List<Settings3931TimingBean> settingsTiming) {
        mDataList.clear();

        // A null or empty update leaves the list cleared, so the screen shows no entries.
        if (!isEmpty(settingsTiming)) {
            mDataList.addAll(settingsTiming);
        }

        mTimingAdapter.notifyDataSetChanged();
    }

    // 返回
    private void onBackClick(Object o) throws Exception {
        ((Device3931Activity) activity).hideUvOrAnionFragment();
    }

    // 新增预约
    private void onAddReservationClick(Object o) throws Exception {
        final Bundle bundle = new Bundle();
        // isEdit false with no "settingsTiming" parcelable tells the settings screen to create a
        // new entry; isUv true marks it as a UV entry.
        bundle.putBoolean("isEdit", false);
        bundle.putBoolean("isUv", true);
        startActivity(Device3931TimeSettingsActivity.class, bundle);
    }

    @Override
    public void initData(final Bundle bundle) {
        // The observer is attached here, after the title is set.
        tv3931SettingsTimingTitle.setText(getString(R.string.timed_uv_disinfection));
        initViewModel();
    }

    @Override
    public void initView() {
        rv3931SettingsTiming.setLayoutManager(new LinearLayoutManager(activity));
        mTimingAdapter = new Wp3931SettingsTimingAdapter();
        // The same adapter class is told that these rows are UV entries.
        mTimingAdapter.setIsUv(true);
        rv3931SettingsTiming.setAdapter(mTimingAdapter);

        mTimingAdapter.setData(mDataList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener, so the fragment stops receiving bus events
        // once destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the fragment is registered on the default bus, every String[] posted there is
     * delivered here on the main thread, including the ones it posts itself from onSwitchChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final String[] event) {
        switch (event[0]) {

        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Registration happens here, so it is tied to setListener running once per fragment
        // instance before onDestroy unregisters.
        EventBus.getDefault().register(this);

        // The cast requires the host activity to be a Device3931Activity; any other host throws
        // ClassCastException on the back click.
        rxClickById(R.id.iv_device_3931_settings_timing_back).subscribe(obj -> {
            onBackClick(obj);
        });

        rxClickById(R.id.tv_3931_settings_add_reservation).subscribe(obj -> {
            onAddReservationClick(obj);
        });

        mTimingAdapter.setOnItemClickListener(new Wp3931SettingsTimingAdapter.OnSettingsTimingClickListener() {
            @Override
            public void onSwitchChanged(final View v, final int position, final Settings3931TimingBean settingsTiming, final boolean check) {
                // Layout of the posted array: command name, "0", entry number, "1" if switched on
                // or "0" if off, week, duration, hour, minute, "0"; for example, switching an
                // entry on puts "1" in the fourth slot, and the other values are copied unchanged
                // from the entry.
                EventBus.getDefault()
                          .post(new String[]{"Device3931Activity.SETTINGS_3931_UV_APPOINTMENT_TIMING",
                                            "0",
                                            settingsTiming.getNumber(), (check ? 1 : 0) + "",
                                            settingsTiming.getWeek(), settingsTiming.getDuration(),
                                            settingsTiming.getHour(), settingsTiming.getMinute(),
                                            "0"});
            }

            @Override
            public void onStartTimeClick(final View v, final int position, final Settings3931TimingBean settingsTiming) {
                final Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", true);
                bundle.putBoolean("isUv", true);
                // The tapped entry is passed as a Parcelable so the settings screen can start from
                // its current values.
                bundle.putParcelable("settingsTiming", settingsTiming);
                startActivity(Device3931TimeSettingsActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3931_timing;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(final Message msg) {

    }
}

/*
 * Lists the anion purification timing entries for a device and lets the user switch, edit or add
 * them. The entries come from a view model owned by the host activity: initViewModel observes its
 * anion timing data, and each change replaces the list the adapter shows. Toggling an entry's
 * switch does not act directly; it posts a String[] command on the default EventBus. Tapping an
 * entry's start time, or the add button, opens Device3931TimeSettingsActivity with isUv false, and
 * isEdit tells that activity whether an existing entry is passed along. The fragment joins the bus
 * in setListener and leaves it in onDestroy.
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

public class Device3931AnionTimingFragment extends BaseFragment {
  private final String TAG = Device3931AnionTimingFragment.class.getName();
  @BindView(R.id.tv_3931_settings_timing_title)
  TextView tv3931SettingsTimingTitle;
  @BindView(R.id.rv_3931_settings_timing)
  RecyclerView rv3931SettingsTiming;

  private Wp3931SettingsTimingAdapter mTimingAdapter;
  private List<Settings3931TimingBean> mDataList = new ArrayList<>();
  private Activity3931ViewModel mActivity3931ViewModel;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_device_3931_timing;
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public void handleMessage(Message msg) {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(String[] datas) {

    switch (datas[0]) {

    }
  }

  /**
   * A null or empty input clears the list, so the screen then shows no entries.
   */
  private void updateTimingList(List<Settings3931TimingBean> timingList) {
    mDataList.clear();
    if (!isEmpty(timingList)) {
      mDataList.addAll(timingList);
    }
    mTimingAdapter.notifyDataSetChanged();
  }

  /**
   * Casts the host to Device3931Activity. The fragment may only be hosted by that activity, or the
   * cast throws.
   */
  private void onBackClicked(Object o) throws Exception {
    ((Device3931Activity) activity).hideUvOrAnionFragment();
  }

  private void onAddReservationClicked(Object o) throws Exception {
    // isEdit false with no "settingsTiming" extra marks a new entry. onStartTimeClick sends true
    // together with the bean.
    Bundle bundle = new Bundle();
    bundle.putBoolean("isEdit", false);
    bundle.putBoolean("isUv", false);
    startActivity(Device3931TimeSettingsActivity.class, bundle);
  }

  private void initViewModel() {
    // Using the activity as the owner returns the same view model instance that the host and its
    // other fragments get, so timing data loaded there reaches this list.
    mActivity3931ViewModel = new ViewModelProvider(activity).get(Activity3931ViewModel.class);
    mActivity3931ViewModel.getAnionTimingData()
        .observe(this, this::updateTimingList);
  }

  public static Device3931AnionTimingFragment newFragment(Bundle bundle) {
    Device3931AnionTimingFragment device3931AnionTimingFragment = new Device3931AnionTimingFragment();
    device3931AnionTimingFragment.setArguments(bundle);
    return device3931AnionTimingFragment;
  }

  @Override
  public void initData(Bundle bundle) {
    tv3931SettingsTimingTitle.setText(getString(R.string.timed_anion_purification));
    initViewModel();
  }

  @Override
  public void initView() {
    rv3931SettingsTiming.setLayoutManager(new LinearLayoutManager(activity));
    mTimingAdapter = new Wp3931SettingsTimingAdapter();
    // false here matches the isUv false passed to the time settings screen by both entry points
    // below.
    mTimingAdapter.setIsUv(false);
    rv3931SettingsTiming.setAdapter(mTimingAdapter);
    mTimingAdapter.setData(mDataList);
  }

  @SuppressLint("CheckResult")
  @Override
  public void setListener() {
    // Paired with the unregister in onDestroy. EventBus throws if the same object registers twice,
    // so setListener must run only once per instance.
    EventBus.getDefault().register(this);
    rxClickById(R.id.iv_device_3931_settings_timing_back).D5(this::onBackClicked);
    rxClickById(R.id.tv_3931_settings_add_reservation).D5(this::onAddReservationClicked);
    mTimingAdapter.setOnItemClickListener(new Wp3931SettingsTimingAdapter.OnSettingsTimingClickListener() {
      @Override
      public void onSwitchChanged(View view, int position, Settings3931TimingBean bean,
          boolean open) {
        // Positions are fixed: action key, "0", the entry number, the switch state, then week,
        // duration, hour and minute copied from the bean, and a final "0". Only index 3 depends on
        // the switch. Example: turning entry "2" on gives "0", "2", "1" at indices 1 to 3.
        EventBus.getDefault().post(new String[]{
            "Device3931Activity.SETTINGS_3931_ANION_APPOINTMENT_TIMING",
            "0",
            bean.getNumber(),
            open ? "1" : "0",
            bean.getWeek(),
            bean.getDuration(),
            bean.getHour(),
            bean.getMinute(),
            "0"
        });
      }

      @Override
      public void onStartTimeClick(View view, int position, Settings3931TimingBean bean) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", true);
        bundle.putBoolean("isUv", false);
        // Passes the tapped bean so the settings screen can edit that entry instead of creating a
        // new one.
        bundle.putParcelable("settingsTiming", bean);
        startActivity(Device3931TimeSettingsActivity.class, bundle);
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes the subscription registered in setListener, so no more String[] posts reach this
    // destroyed fragment.
    EventBus.getDefault().unregister(this);
  }
}

/*
 * Shows the saved timings of a 3912 device and sends the user to the edit screen. It reads the
 * timing list from an activity-scoped Activity3912ViewModel, which
 * Device3912TimingSettingsFragment also uses, so saves made there reach this list through the same
 * settings LiveData. Tapping a row opens the settings fragment with a clone of that entry, and the
 * add button opens it with null. A row switch sends a modify request at once. Both back paths
 * remove this fragment from the parent manager with the slide animations.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3912;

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

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.AppointmentTimingBean;
import com.pritarel.smarthome.bean.Query3912SettingBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.adapter.Wp3912TimingAdapter;
import com.pritarel.smarthome.viewmodel.wp3912.Activity3912ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device3912TimingListFragment extends BaseFragment {

  @BindView(R.id.iv_3912_timing_list_back)
  ImageView mIv3912TimingListBack;

  @BindView(R.id.rv_3912_timing)
  RecyclerView mRv3912Timing;

  @BindView(R.id.tv_3912_timing_add_reservation)
  TextView mTv3912AddTiming;

  /**
   * Created in initView. The delayed list refresh dereferences it, so initView must have run
   * before that refresh fires.
   */
  private Wp3912TimingAdapter mAdapter;

  private Activity3912ViewModel mViewModel;

  private void backSelf() {
    getParentFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
        .remove(this).commit();
  }

  private void onBackClicked(View v) {
    backSelf();
  }

  private void onAddTimingClicked(View v) {
    // At most 24 timings are allowed. With 24 entries the add tap only shows a toast; with 23 it
    // opens an empty settings screen. A null adapter list counts as room to add.
    if (mAdapter.getData() != null && mAdapter.getData().size() >= 24) {
      getUiDelegate().showToast(getString(R.string.reached_max_timing_number));
    } else {
      goToAddTimingFragment(null);
    }
  }

  private void goToAddTimingFragment(AppointmentTimingBean dataSource) {
    // Stays null for the add case, and also when cloning throws. Either way the settings screen
    // then builds a fresh entry numbered -1 instead of editing this row.
    AppointmentTimingBean timingBean = null;
    if (dataSource != null) {
      try {
        timingBean = dataSource.clone();
      } catch (CloneNotSupportedException ignore) {
      }
    }

    // The settings screen is added into fl_top_layout instead of replacing this one. This list
    // stays underneath and shows again when that screen removes itself.
    getParentFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
        .add(R.id.fl_top_layout, Device3912TimingSettingsFragment.newFragment(timingBean)).commit();
  }

  private void initViewModel() {
    // Scoped to the activity, so this fragment and the settings fragment work on one view model
    // instance.
    mViewModel = new ViewModelProvider(getActivity()).get(Activity3912ViewModel.class);

    mViewModel.getSettingsLiveData().observe(this, new Observer<Query3912SettingBean>() {
      @Override
      public void onChanged(Query3912SettingBean settings) {
        // The update is posted on the list view to run 300 ms later. A null settings value is
        // ignored and leaves the old rows in place.
        mRv3912Timing.postDelayed(new Runnable() {
          @Override
          public void run() {
            if (settings == null) {
              return;
            }
            mAdapter.setData(settings.getTimingList());
            mAdapter.notifyDataSetChanged();
          }
        }, 300L);
      }
    });
  }

  public static Device3912TimingListFragment newFragment() {
    return new Device3912TimingListFragment();
  }

  @Override
  public void initData(Bundle bundle) {
    initViewModel();
  }

  @Override
  public void initView() {
    mRv3912Timing.setLayoutManager(new LinearLayoutManager(getContext()));

    mAdapter = new Wp3912TimingAdapter();
    mRv3912Timing.setAdapter(mAdapter);

    mAdapter.setOnItemClickListener(new Wp3912TimingAdapter.OnItemClickListener() {
      @Override
      public void onSwitchChanged(View view, int position, AppointmentTimingBean data,
          boolean isOpen) {
        // The switch writes "1" or "0" onto the row's own bean and sends it as a modify (isAdd
        // false). The boolean result of the request is not checked here.
        data.setIsOpen(isOpen ? "1" : "0");
        mViewModel.modifyTimingSettings(data, false);
      }

      @Override
      public void onItemClick(View view, int position, AppointmentTimingBean data) {
        goToAddTimingFragment(data);
      }
    });
  }

  @Override
  public void onBack() {
    backSelf();
  }

  @Override
  public void setListener() {
    mIv3912TimingListBack.setOnClickListener(this::onBackClicked);
    mTv3912AddTiming.setOnClickListener(this::onAddTimingClicked);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_device_3912_timing_list;
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public boolean monitorBackKey() {
    return true;
  }

  @Override
  public void handleMessage(Message msg) {

  }
}

/*
 * Shows the live state of a device, read from an activity-scoped Activity1103ViewModel: its title,
 * Bluetooth connection, battery, work mode, today's total and a progress ring of hits. Most values
 * are observed with the fragment as lifecycle owner. Home-page data is observed forever, but only
 * between ON_RESUME and ON_PAUSE, through mCurLifecycleObserver, which initData registers. While
 * that data reports working, a one-second ticker shows the elapsed hit time; it is stopped when
 * work stops or the fragment is destroyed. Taps on the back, reset, connect and mode views call
 * straight into the view model.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1103;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice1103RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp1103.Activity1103ViewModel;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

@SuppressLint("NonConstantResourceId")
public class Device1103RealtimeFragment
    extends BaseFragment<FragmentDevice1103RealtimeBinding> {

  private Activity1103ViewModel mViewModel;

  @NonNull
  @Override
  public FragmentDevice1103RealtimeBinding createViewBinding(LayoutInflater inflater,
      ViewGroup container) {
    return FragmentDevice1103RealtimeBinding.inflate(inflater, container, false);
  }

  /**
   * 电池电量图标
   */
  private final int[] mBatteryPowerIcon = new int[]{
      R.mipmap.ic_three_cells_battery_0,
      R.mipmap.ic_three_cells_battery_1,
      R.mipmap.ic_three_cells_battery_2,
      R.mipmap.ic_three_cells_battery_3,
      R.mipmap.ic_three_cells_battery_charge,
      R.mipmap.ic_three_cells_battery_3,
  };

  /**
   * Attaches the home-data observer on ON_RESUME and detaches it on ON_PAUSE, so hit progress and
   * timing update only while the fragment is resumed. The null checks skip events that arrive
   * before initViewModel has set mViewModel.
   */
  private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
      if (event == Lifecycle.Event.ON_RESUME && mViewModel != null) {
        mViewModel.getHomePageLiveData().observeForever(mHomeDataObserver);
      }
      if (event == Lifecycle.Event.ON_PAUSE && mViewModel != null) {
        mViewModel.getHomePageLiveData().removeObserver(mHomeDataObserver);
      }
    }
  };

  private Observer<Activity1103ViewModel.HomePageData> mHomeDataObserver = data -> handleHomeData(
      data);

  /**
   * Null data is ignored. While working, the ring shows the hit count and the ticker starts from
   * the reported duration; startHitCountTime ignores calls while its ticker is live, so later
   * updates do not reset the time shown. When work stops, the ticker is handed to stopDisposable.
   */
  private void handleHomeData(Activity1103ViewModel.HomePageData data) {

    if (data == null) {
      return;
    }

    if (data.isWorking()) {
      binding.thp1103Realtime.setProgress(data.getHitCount());

      startHitCountTime(data.getHitDuration());

    } else {
      stopDisposable(mNetCountTimeDisposable);
    }
  }

  private void initViewModel() {
    // Scoped to the activity, so this fragment gets the same view model instance as the activity
    // and any other fragment that asks for it there.
    mViewModel = new ViewModelProvider(activity).get(Activity1103ViewModel.class);
    mViewModel.getDeviceNameLiveData().observe(this, deviceName -> binding.tvTitle1103Realtime
        .setText(deviceName));

    //蓝牙连接状态
    mViewModel.getBleConnectStatus().getStateLiveData()
        .observe(this, new Observer<LiveDataWithState.State>() {
          @Override
          public void onChanged(LiveDataWithState.State state) {
            // Only SUCCESS and ERROR change the view. Any other state leaves the icon, the battery
            // visibility and the toasts as they were.
            switch (state) {
              case SUCCESS: {
                // 连接成功
                getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                setGlideResId(binding.ivOnline1103Realtime, R.mipmap.ic_bluetooth_connected);
                //连接成功显示电池
                binding.ivBattery1103Realtime.setVisibility(View.VISIBLE);
              }
              break;
              case ERROR: {
                getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                setGlideResId(binding.ivOnline1103Realtime, R.mipmap.ic_bluetooth_not_connected);
                //未连接隐藏电池
                binding.ivBattery1103Realtime.setVisibility(View.GONE);
              }
              break;
            }
          }
        });

    //电池电量
    mViewModel.getBatteryLiveData().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer battery) {
        setBatteryIcon(battery);
      }
    });

    //模式
    mViewModel.getWorkModeLiveData().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer mode) {
        // Mode 1 shows the reset button. Mode 0 hides it with INVISIBLE, so the layout keeps its
        // space. Any other value changes nothing.
        if (mode == 1) {
          //累计
          setGlideResId(binding.ivAccCounts1103Realtime, R.mipmap.ic_repeat_day_selected);
          setGlideResId(binding.ivSingleCount1103Realtime, R.mipmap.ic_repeat_once_normal);
          binding.tvReset1103Realtime.setVisibility(View.VISIBLE);
        } else if (mode == 0) {
          //单次
          setGlideResId(binding.ivSingleCount1103Realtime, R.mipmap.ic_repeat_once_selected);
          setGlideResId(binding.ivAccCounts1103Realtime, R.mipmap.ic_repeat_day_normal);
          binding.tvReset1103Realtime.setVisibility(View.INVISIBLE);
        }
      }
    });
    mViewModel.getTodayHitTotalLiveData().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer integer) {
        // The total is passed to place_hold_times as a string, built by concatenation.
        binding.tvAccHigh1103Realtime
            .setText(getString(R.string.place_hold_times, integer + ""));
      }
    });

    mViewModel.getHitCountIntervalLiveData().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer integer) {
        // Only a positive interval becomes the ring's maximum; zero or a negative value keeps the
        // previous maximum.
        if (integer > 0) {
          binding.thp1103Realtime.setMax(integer);
        }
      }
    });
  }

  public static Device1103RealtimeFragment newFragment() {
    return new Device1103RealtimeFragment();
  }

  /**
   * 设置电量图标
   *
   * @param battery 电量序号：0～5
   */
  private void setBatteryIcon(int battery) {

    // Out-of-range values, including negatives, are ignored. Index 4 selects the charging icon and
    // index 5 reuses the icon for 3. Only 0 also asks for the low-power dialog.
    if (battery > -1 && battery < mBatteryPowerIcon.length) {

      setGlideResId(binding.ivBattery1103Realtime, mBatteryPowerIcon[battery]);

      if (battery == 0) {
        showLowPowerDialog();
      }
    }
  }

  private void setGlideResId(ImageView imageView, int resId) {
    // Using the current image as the placeholder keeps the old icon on screen until the new
    // drawable is set. Disk caching is turned off for these loads.
    Glide.with(this)
        .load(ResourcesCompat.getDrawable(getResources(), resId, null))
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .placeholder(imageView.getDrawable())
        .skipMemoryCache(false)
        .into(imageView);
  }

  /**
   * 电池不足弹窗
   */
  private BaseDialog mLowPowerTipDialog;

  /**
   * 上次关闭低电量弹窗的时间戳
   */
  private long mLowPowerShowTimestamp;

  /**
   * The dialog is built once and then reused; its dismiss listener records when it was closed.
   */
  private void showLowPowerDialog() {
    if (mLowPowerTipDialog == null) {
      mLowPowerTipDialog = new TipDialog.Builder(activity)
          .setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
              //记录关闭时间戳
              mLowPowerShowTimestamp = System.currentTimeMillis();
            }
          })
          .create();
      TextView tvDes = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
      if (tvDes != null) {
        tvDes.setText(getString(R.string.lower_power_normal_des));
      }
    }
    // The dialog is shown only if more than 30 * 60 * 1000 = 1,800,000 ms have passed since the
    // last dismissal. The timestamp starts at 0, so the first empty-battery reading always shows
    // it; inside the window dismiss is called instead.
    if (System.currentTimeMillis() - mLowPowerShowTimestamp > 30 * 60 * 1000) {//半小时内不再弹
      mLowPowerTipDialog.show();
    } else {
      mLowPowerTipDialog.dismiss();
    }
  }

  private Disposable mNetCountTimeDisposable;

  /**
   * Only one ticker runs, so a call while mNetCountTimeDisposable is live does nothing. Ticks start
   * at once and repeat every second, showing hitCountTime plus the tick value. For example, 65
   * with tick 3 gives 68.
   */
  private void startHitCountTime(int hitCountTime) {
    if (mNetCountTimeDisposable != null && !mNetCountTimeDisposable.isDisposed()) {
      return;
    }
    // bindUntilEvent(DESTROY) also ends the ticker with the fragment, alongside the stopDisposable
    // call in onDestroy.
    mNetCountTimeDisposable = Observable
        .interval(0, 1, TimeUnit.SECONDS)
        .compose(RxSchedulers.applyIoMainObservable())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(time -> binding.tvHitTime1103Realtime
            .setText(SmartHomeUtils.formatSecondsAsClock(hitCountTime + time.intValue())));
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Registered before initViewModel runs; the null checks in the lifecycle observer cover any
    // event that reaches it first.
    getLifecycle().addObserver(mCurLifecycleObserver);
    initViewModel();
  }

  @Override
  public void initView() {

  }

  @SuppressLint("CheckResult")
  @Override
  public void setListener() {
    // The click subscriptions are not kept, which is why CheckResult is suppressed. The other taps
    // forward to the view model: reset, manual Bluetooth connect, and setWorkMode with 1 or 0.
    rxClickById(binding.ivBack1103Realtime).subscribe(o -> {
      if (getActivity() != null) {
        getActivity().finish();
      }
    });

    // 重置
    rxClickById(binding.tvReset1103Realtime).subscribe(o -> mViewModel.homePageReset());

    //手动连接设备
    rxClickById(binding.ivOnline1103Realtime).subscribe(o -> mViewModel.deviceBleConnection());

    // 累计
    rxClickById(binding.ivAccCounts1103Realtime).subscribe(o -> mViewModel.setWorkMode(1));

    // 单次
    rxClickById(binding.ivSingleCount1103Realtime).subscribe(o -> mViewModel.setWorkMode(0));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Hands the ticker to stopDisposable and unregisters mCurLifecycleObserver so it no longer
    // reacts to lifecycle events.
    stopDisposable(mNetCountTimeDisposable);
    getLifecycle().removeObserver(mCurLifecycleObserver);
  }
}

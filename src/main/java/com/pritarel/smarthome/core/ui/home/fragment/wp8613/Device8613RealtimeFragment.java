/*
 * Shows the live state of a water device from the host activity's shared view model. It observes
 * name, Bluetooth connection, realtime data, battery and gateway-status LiveData, and redraws the
 * work text, device image, battery icon and flow slider on each update. Button taps send a valve
 * toggle through the view model, and the slider sends its value when the finger is lifted. While
 * the device works, one of two one-second Rx timers runs: over Bluetooth it polls the device for
 * fresh data; otherwise it counts up elapsed work seconds and asks for a homepage refresh once the
 * single-work duration is reached. Dialogs are built on first use and reused; the water and
 * low-power ones appear at most once per thirty minutes.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8613;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8613RealtimeBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8613RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.DeviceConnectTypeSelectActivity;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
public class Device8613RealtimeFragment extends BaseFragment<FragmentDevice8613RealtimeBinding> {
  // Taken from the host activity's ViewModelProvider in initViewModel, so it is scoped to the
  // activity, not this fragment; it is null until initData runs, and onDestroy dereferences it.
  private Activity8613ViewModel mViewModel;
  /**
   * 电池图标集合: 下标 0-5 对应电量等级, 下标 6 为 USB 充电
   */
  private final int[] mBatteryPowerIcon = {
      R.mipmap.ic_battery_0, R.mipmap.ic_battery_1,
      R.mipmap.ic_battery_2, R.mipmap.ic_battery_3,
      R.mipmap.ic_battery_4, R.mipmap.ic_battery_5,
      R.mipmap.ic_battery_usb, };

  private BaseDialog mWaterWarnDialog;
  private BaseDialog mLowPowerTipDialog;
  private BaseDialog mConnectBtPop;
  private BaseDialog offlineDialog;
  // Time of the last water-warning show; starting at 0 makes the first warning pass the
  // thirty-minute check at once.
  private long mShowThreshStartTIme;
  // Set by the low-power dialog's dismiss listener, so the thirty-minute window counts from when
  // the user closed it; 0 lets the first tip show.
  private long mLowPowerShowTimestamp;

  // 用于非蓝牙连接时，工作时间的计数
  private Disposable mNetCountTimeDisposable;
  // Bluetooth polling timer; null means not running, which startBleCountTime uses to avoid
  // starting a second one.
  private Disposable mBleCountTimeDisposable;
  // Latest realtime data, read on each network-timer tick so the single-work check sees the newest
  // values rather than those present when the timer started.
  private Device8613RealtimeBean mCurHomeData;
  // True only after a valve-toggle command was sent successfully; deviceNoWorking clears it, and
  // the network timer only requests a refresh while it is set.
  private boolean mSwitchClickFlags = false;

  // Kept in a field so the same instance registered with observeForever can be removed in
  // onDestroy.
  private Observer<Device8613RealtimeBean> mCurDataObserver;

  public Device8613RealtimeFragment() {
  }

  public static Device8613RealtimeFragment newFragment() {
    return new Device8613RealtimeFragment();
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public FragmentDevice8613RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
    return FragmentDevice8613RealtimeBinding.inflate(inflater, container, false);
  }

  @Override
  public void initData(Bundle bundle) {
    // Everything else here relies on mViewModel, which is assigned in initViewModel.
    initViewModel();
  }

  @Override
  public void initView() {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    stopNetCountTime();
    stopBleCountTime();
    // observeForever is not tied to a lifecycle, so without this removal updates would keep
    // reaching this fragment and its binding after destruction.
    mViewModel.getCurrentRealtimeLiveData().removeObserver(mCurDataObserver);
  }

  @Override
  @SuppressLint("CheckResult")
  public void setListener() {
    binding.iv8613RealtimeBack.setOnClickListener(v -> {
      if (getActivity() != null) {
        getActivity().finish();
      }
    });
    binding.iv8613RealtimeConnectState.setOnClickListener(v -> {
      // When not connected, a tap asks for the gateway status; the answer arrives through the
      // gateway-status observer, which opens or closes the offline dialog.
      if (!mViewModel.isConnected()) {
        mViewModel.queryGatewayEquipmentStatus();
      } else {
        getUiDelegate().showShortToast(getString(R.string.device_is_online));
      }
    });
    // Sends the opposite of the current work flag; with no realtime data yet, result stays false
    // and the "no device connected" toast is shown.
    rxClickById(binding.iv8613OpenWork).subscribe(v -> {
      boolean result = false;
      Device8613RealtimeBean currentRealtimeData = mViewModel.getCurrentRealtimeData();
      if (currentRealtimeData != null) {
        // 没水时只做提示, 仍然发送控制指令
        boolean work = currentRealtimeData.isWork();
        if (!currentRealtimeData.hasWater()) {
          getUiDelegate().showToastDialog(getString(R.string.device_no_water_and_no_work), ToastDialog.Type.WARN);
        }
        result = mViewModel.controlWaterValveSwitch(!work);
        mSwitchClickFlags = result;
      }
      sendResultTip(result);
    });

    rxClickById(binding.iv8613ControllerSwitch).subscribe(view -> {
      boolean result = false;
      Device8613RealtimeBean currentRealtimeData = mViewModel.getCurrentRealtimeData();
      if (currentRealtimeData != null) {
        boolean work = currentRealtimeData.isWork();
        if ("86131".equals(mViewModel.getDeviceInfo().getParentId())) {
          // 86131 型号: hasWater 为 true 时提示无水
          if (currentRealtimeData.hasWater()) {
            getUiDelegate().showToastDialog(getString(R.string.device_no_water_and_no_work), ToastDialog.Type.ERROR);
          }
        }
        result = mViewModel.controlWaterValveSwitch(!work);
        mSwitchClickFlags = result;
      }
      sendResultTip(result);
    });
    // Only the value at finger-up is sent, so dragging does not send a command for each step.
    binding.sb8613Controller.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
      @Override
      public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar,
                                           int progress, float progressFloat) {
        mViewModel.updateWaterflowersKw(progress);
      }
    });
  }

  private void initViewModel() {
    mViewModel = new ViewModelProvider(getActivity()).get(Activity8613ViewModel.class);
    mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv8613RealtimeTitle.setText(name));
    // SUCCESS switches the view model to Bluetooth, hides the connect prompt and requests current
    // data 200 ms later; ERROR resets the work views through deviceNoWorking, which also stops
    // both timers.
    mViewModel.getCurrentBleConnectState().getStateLiveData().observe(this, type -> {
      switch (type) {
        case SUCCESS:
          mViewModel.switchBluetooth();
          showConnectBtPop(false);

          // 蓝牙主动连接成功.
          binding.iv8613RealtimeConnectState.setImageDrawable(
              ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
          getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
          getMessageHandler().postDelayed(() -> {
            mViewModel.requestCurrentDeviceInfo();
          }, 200L);
          break;
        case ERROR:
          // 连接错误的时候, 无论当前是开启还是关闭的, 都清理掉电池的视图
          binding.iv8613RealtimeBattery.setVisibility(View.INVISIBLE);
          binding.iv8613RealtimeConnectState.setImageDrawable(
              ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
          getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
          deviceNoWorking(getString(R.string.pop_txt_6013_offline_title));
          break;
      }
    });

    // observeForever 注册的监听在 onDestroy 中移除
    mCurDataObserver = data -> {
      mCurHomeData = data;
      // 更新数据视图
      handleRealtimeDataFrom(data);
    };
    // Registered forever, so data updates are handled even while the fragment is not started.
    mViewModel.getCurrentRealtimeLiveData().observeForever(mCurDataObserver);

    mViewModel.getDeviceBatteryDataLiveData().observe(this, batteryState -> {
      // Only levels 1 to 6 change the icon; 0 or an out-of-range value leaves the current image.
      // Each emission schedules another read 15 seconds later, so battery polling continues as
      // long as readings keep arriving.
      if (batteryState > 0 && batteryState < mBatteryPowerIcon.length) {
        binding.iv8613RealtimeBattery.setVisibility(View.VISIBLE);
        binding.iv8613RealtimeBattery.setImageResource(mBatteryPowerIcon[batteryState]);
      }
      getMessageHandler().postDelayed(() -> mViewModel.readBatteryData(), 15000L);
    });

    // "3" and "0" both hide the offline dialog, "1" shows it, and any other value changes nothing.
    mViewModel.getDeviceGatewayStatusLiveData().observe(this, status -> {
      if ("3".equals(status)) {
        showOfflineDialog(false);
      } else if ("0".equals(status)) {
        // 0是在线,直接去掉视图
        showOfflineDialog(false);
        getUiDelegate().showShortToast(getString(R.string.device_is_online));
      } else if ("1".equals(status)) {
        showOfflineDialog(true);
      }
    });

    // 区分不同设备的水泵处理
    if ("86131".equals(mViewModel.getDeviceInfo().getParentId())) {
      getUiDelegate().showView(binding.cv8613Pump);
      getUiDelegate().hideView(binding.iv8613OpenWork);
      getUiDelegate().hideView(binding.tv8613WorkTime);
      getUiDelegate().hideView(binding.tv8613WorkTimeTip);
    } else {
      getUiDelegate().hideView(binding.cv8613Pump);
      getUiDelegate().showView(binding.iv8613OpenWork);
    }
  }

  // Resets all work views to the stopped look. Stopping both timers also nulls their fields, so
  // the next start creates a fresh timer with a new starting count.
  private void deviceNoWorking(String tipText) {
    mSwitchClickFlags = false;
    binding.tv8613WorkState.setText(tipText);
    binding.tv8613ControllerSwitch.setText(R.string.status_close);
    // 关闭工作视图显示.
    binding.iv8613OpenWork.setImageDrawable(
        getResources().getDrawable(R.mipmap.ic_device_start));
    // 设备图片恢复为未工作状态.
    binding.ivDevice8613.setImageDrawable(
        getResources().getDrawable(R.mipmap.ic_device_8613));
    binding.iv8613ControllerSwitch.setImageResource(R.mipmap.ic_device_off);
    // 停止任何计时器
    stopBleCountTime();
    stopNetCountTime();
  }

  private void handleRealtimeDataFrom(Device8613RealtimeBean data) {
    // Order matters: handleBatteryShow runs second and, when offline, overwrites the work-state
    // text set here.
    handleWorkTextTips(data);
    handleBatteryShow(data);

  }

  @SuppressLint("UseCompatLoadingForDrawables")
  private void handleWorkTextTips(Device8613RealtimeBean homeData) {
    // Standby view is used when the device is not working, or when its equipment state is nonzero
    // while Bluetooth is disconnected.
    if (!homeData.isWork()
        || (homeData.getEquipmentState() != 0 && !mViewModel.isConnected())) { // 非工作中, 设备被动离线, 蓝牙断开连接
      binding.ivDevice8613.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_8613));
      deviceNoWorking(getString(R.string.device_is_standby));
    } else {
      binding.tv8613WorkState.setText(R.string.device_working);
      binding.tv8613ControllerSwitch.setText(R.string.status_open);

      // 开启工作动画显示.
      binding.iv8613OpenWork.setImageDrawable(
          getResources().getDrawable(R.mipmap.ic_device_stop));
      if ("86131".equals(mViewModel.getDeviceInfo().getParentId())) {
        binding.ivDevice8613.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_8613w_working));
      } else {
        binding.ivDevice8613.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_8613_working));
      }
      binding.iv8613ControllerSwitch.setImageResource(R.mipmap.ic_device_on);
      // Computed before the branch but used only by the network timer below.
      int hasWorkTime = getHasWorkTime(homeData);
      if (mViewModel.isConnected()) {
        // 蓝牙连接时显示剩余工作时间
        int remainWorkTime = homeData.getRemainWorkTime() + 1;
        binding.tv8613WorkTime.setText(Activity8613ViewModel.handleWorkTimeRemain(remainWorkTime));
        stopNetCountTime();
        startBleCountTime();
      } else if (homeData.getEquipmentState() == 0) {
        startNetCountTime(hasWorkTime); // 网络模式+连接后则启动计时
      }

    }
    // Clamps the slider into 20..100: a kw of 5 shows 20, 150 shows 100, 60 stays 60.
    int kw = Math.min(Math.max(homeData.getKw(), 20), 100);
    binding.sb8613Controller.setProgress(kw);

    // 水太少的时候的提示框.
    if ("86131".equals(mViewModel.getDeviceInfo().getParentId())) {
      // 86131 型号始终显示工作图片, hasWater 为 true 时提示无水
      binding.ivDevice8613.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_8613w_working));
      if (homeData.hasWater()) {
        showThresholdTipDialog(true);
        binding.tv8613WorkState.setText(R.string.device_no_water_and_no_work);
      }
    } else {
      if (!homeData.hasWater()) {
        showThresholdTipDialog(true);
        binding.tv8613WorkState.setText(R.string.device_no_water_and_no_work);
      }
    }
    // 蓝牙连接且设备未工作时, 查询历史设备信息
    if (!homeData.isWork() && mViewModel.isConnected()) {
      getMessageHandler().postDelayed(() -> {
        mViewModel.requestHistoryDeviceInfo();
      }, 200L);
    }
  }

  /**
   * 获取已经工作的时间
   * @param realtimeBean 实时数据
   */
  private int getHasWorkTime(Device8613RealtimeBean realtimeBean) {
    // 优先判断是不是蓝牙
    if (mViewModel.isConnected()) {
      // Over Bluetooth this mirrors the displayed value: remaining time plus one.
      return realtimeBean.getRemainWorkTime() + 1;
    }
    String startTimeStr = realtimeBean.getStartTime();
    // 已工作时长=当前时间-实时数据里面的工作开始时间
    if (DateUtils.isValidDate(startTimeStr, "yyyy-MM-dd HH:mm:ss")) {
      String currentDate = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
      // Elapsed seconds from the start time to now; for a start of 10:00:00 and now 10:05:30 this
      // gives 330.
      return (int) DateUtils.getDiffSeconds(currentDate, startTimeStr, "yyyy-MM-dd HH:mm:ss");
    } else {
      // A missing or unparsable start time makes the count begin at 1.
      return 1;
    }
  }

  /**
   * 处理电池模块组装
   *
   * @param realtimeBean 当前的实时数据.
   */
  private void handleBatteryShow(Device8613RealtimeBean realtimeBean) {
    // Same offline test as the standby branch in handleWorkTextTips; offline hides the battery
    // with GONE and shows the not-connected icon.
    if (realtimeBean.getEquipmentState() != 0 && !mViewModel.isConnected()) {
      binding.tv8613WorkState.setText(R.string.pop_txt_6013_offline_title);
      binding.iv8613RealtimeConnectState.setImageDrawable(
          ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
      binding.iv8613RealtimeBattery.setVisibility(View.GONE);
    } else {
      binding.iv8613RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity,
          R.mipmap.ic_bluetooth_connected));
      // 电池相关ui
      binding.iv8613RealtimeBattery.setVisibility(View.VISIBLE);
      // Levels 0 to 6 index the icon array directly; 0 also triggers the low-power tip, and
      // out-of-range values keep the previous image.
      if (0 <= realtimeBean.getBattery() && realtimeBean.getBattery() < mBatteryPowerIcon.length) {
        binding.iv8613RealtimeBattery.setVisibility(View.VISIBLE);
        binding.iv8613RealtimeBattery.setImageResource(mBatteryPowerIcon[realtimeBean.getBattery()]);
        if (0 == realtimeBean.getBattery()) {
          // 低电量提醒, 每半个小时最多提醒一次
          handleLowPowerTipDialog();
        }
      }
    }
  }

  /**
   * 处理电池电量过低的低电量提醒
   */
  private void handleLowPowerTipDialog() {
    // Built once; its dismiss listener records when the user closed it.
    if (mLowPowerTipDialog == null) {
      mLowPowerTipDialog = new TipDialog.Builder(activity)
          .setOnDismissListener(dialog -> mLowPowerShowTimestamp = System.currentTimeMillis())
          .create();
      TextView tipView = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
      if (tipView != null) {
        tipView.setText(getString(R.string.device_low_power_tip));
      }
    }
    long differentTime = System.currentTimeMillis() - mLowPowerShowTimestamp;
    try {
      // First call shows the tip because the timestamp starts at 0; afterwards a level-0 update
      // shows it only more than thirty minutes after the last dismissal, and inside that window
      // the dialog is closed.
      if (differentTime > 1000 * 60 * 30) {
        mLowPowerTipDialog.show();
      } else {
        mLowPowerTipDialog.dismiss();
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * 发送结果提示
   * @param result 通知结果. true 成功, false 失败
   */
  private void sendResultTip(boolean result) {
    // Success stays silent; only a failed send produces a toast.
    if (!result) {
      getUiDelegate().showShortToast(getString(R.string.no_device_connected));
    }
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  private void showConnectBtPop(boolean show) {
    // Built once and not cancelable; its button dismisses it and starts a Bluetooth connection,
    // whose SUCCESS result later calls this method with false.
    if (mConnectBtPop == null) {
      mConnectBtPop = new BaseDialog.Builder<>(getContext())
          .setContentView(R.layout.pop_8613_gateway_switch_bt)
          .setCancelable(false)
          .create();
      mConnectBtPop.findViewById(R.id.bt_8613_switch_bt_know).setOnClickListener(v -> {
        mConnectBtPop.dismiss();
        mViewModel.connectBleDevice();
      });
    }
    if (show) {
      mConnectBtPop.show();

    } else {
      mConnectBtPop.dismiss();
    }
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  private void showOfflineDialog(boolean show) {
    // The "86131" parentId delegates to the activity's Wi-Fi offline dialog; other devices use the
    // gateway offline dialog below.
    if ("86131".equals(mViewModel.getDeviceInfo().getParentId())) {
      // 86131 型号使用 WiFi 离线弹窗
      showWifiOfflineDialog(show);
    } else {
      if (offlineDialog == null) {
        offlineDialog = new BaseDialog.Builder<>(getContext())
            .setContentView(R.layout.pop_8613_gateway_offline)
            .setCancelable(false)
            .create();
        View btFinish = offlineDialog.findViewById(R.id.bt_8613_offline_finish);
        View btBack = offlineDialog.findViewById(R.id.iv_8613_offline_back);
        View btConnect = offlineDialog.findViewById(R.id.bt_8613_offline_connect_bt);
        // Opens the connection-type screen with the device name, parentId, sharedOwner as homeId
        // and an empty btAddress, then finishes the host activity.
        btFinish.setOnClickListener(v -> {
          offlineDialog.dismiss();
          Bundle bundle = new Bundle();
          bundle.putString("childDeviceName", mViewModel.getDeviceInfo().getDeviceName());
          bundle.putString("deviceType", mViewModel.getDeviceInfo().getParentId());
          bundle.putString("homeId", mViewModel.getDeviceInfo().getSharedOwner());
          bundle.putString("btAddress", "");
          startActivity(DeviceConnectTypeSelectActivity.class, bundle);
          showOfflineDialog(false);
          activity.finish();
        });
        btBack.setOnClickListener(v -> {
          offlineDialog.dismiss();
        });
        // Switches from the offline dialog to the Bluetooth connect prompt.
        btConnect.setOnClickListener(v -> {
          offlineDialog.dismiss();
          showConnectBtPop(true);
        });
      }
      try {
        if (show) {
          offlineDialog.show();
        } else {
          offlineDialog.dismiss();
        }
      } catch (Exception ignored) {
      }
    }
  }

  public void showWifiOfflineDialog(boolean show) {
    if (activity == null) return;
    activity.showOfflineDialog(show, R.mipmap.ic_device_8613, true, view -> {
      // Reuses the host activity's intent extras, adds the device type, current name and Wi-Fi
      // change flag, and passes them to the reset screen.
      Bundle bundle = activity.getIntent().getExtras();
      bundle.putString("deviceType", mViewModel.getDeviceInfo().getParentId());
      bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
      bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
      startActivity(ResetDeviceActivity.class, bundle);
    });
  }

  private void showThresholdTipDialog(boolean show) {
    // Built once; both the button and the close icon only dismiss it, and Glide loads the warning
    // image into it.
    if (mWaterWarnDialog == null) {
      mWaterWarnDialog = new BaseDialog.Builder<>(
          getContext())
          .setContentView(R.layout.pop_8613_water_warn_tip)
          .setCancelable(false)
          .create();
      View btView = mWaterWarnDialog.findViewById(R.id.bt_8613_water_warn);
      btView.setOnClickListener(v -> mWaterWarnDialog.dismiss());

      View btCloseView = mWaterWarnDialog.findViewById(R.id.iv_8613_water_warn_close);
      btCloseView.setOnClickListener(v -> mWaterWarnDialog.dismiss());

      Drawable waterTipDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.queshui, null);
      View ivTip = mWaterWarnDialog.findViewById(R.id.iv_8613_water_warn_tip);
      Glide.with(getActivity()).load(waterTipDrawable).into((ImageView) ivTip);
    }
    try {
      if (show) {
        // 30 分钟内只显示一次
        if (Math.abs(System.currentTimeMillis() - mShowThreshStartTIme) > 1000 * 60 * 30) {
          mShowThreshStartTIme = System.currentTimeMillis();
          mWaterWarnDialog.show();
        }
      } else {
        mWaterWarnDialog.dismiss();
      }
    } catch (Exception ignored) {
    }
  }

  private void startBleCountTime() {
    // The null check makes repeated calls from each data update harmless. Ticks start immediately
    // and each one requests current data, whose reply comes back through the realtime LiveData;
    // bindUntilEvent also ends it on DESTROY.
    if (mBleCountTimeDisposable == null) {
      mBleCountTimeDisposable =
          Observable.interval(0L, 1L, TimeUnit.SECONDS)
                  .compose(RxSchedulers.applyIoMainObservable())
                  .compose(bindUntilEvent(FragmentEvent.DESTROY))
                  .subscribe(second -> {
                    mViewModel.requestCurrentDeviceInfo();
                  });
    }
  }

  private void startNetCountTime(int hasWorkTime) {
    if (mNetCountTimeDisposable == null) {
      mNetCountTimeDisposable = Observable
          .interval(0L, 1L, TimeUnit.SECONDS)
          .compose(RxSchedulers.applyIoMainObservable())
          .compose(bindUntilEvent(FragmentEvent.DESTROY))
          .subscribe(second -> {
            // Count equals the starting seconds plus ticks so far: starting at 330 it shows 330,
            // 331, 332 and so on.
            int remainWorkTime = hasWorkTime + (int) (long) second; //相差的时间为秒
            Device8613RealtimeBean mData = mCurHomeData;
            if (mData != null && mSwitchClickFlags) { // 单次工作时长已到时刷新首页数据
              try {
                // A non-numeric single-work time skips the refresh check for this tick without
                // stopping the timer.
                int singleWorkTime = Integer.parseInt(mData.getSingleWorkTime());
                // Example: a single-work time of "600" and a start of 590 reach the limit at tick
                // 10; a refresh is then requested on every tick while these conditions still hold.
                if (1 == mData.getWorkState() && singleWorkTime > 0 && remainWorkTime >= singleWorkTime) {
                  mViewModel.queryWaterFlowersHomepage();
                }
              } catch (NumberFormatException ignored) {
              }
            }
            binding.tv8613WorkTime.setText(Activity8613ViewModel.handleWorkTimeRemain(remainWorkTime));
          });
    }
  }

  private void stopBleCountTime() {
    if (mBleCountTimeDisposable != null) {
      // Disposing and nulling lets startBleCountTime create a new timer later.
      mBleCountTimeDisposable.dispose();
      mBleCountTimeDisposable = null;
    }
  }

  private void stopNetCountTime() {
    if (mNetCountTimeDisposable != null) {
      // Nulling the field is what allows startNetCountTime to start again with a new count.
      mNetCountTimeDisposable.dispose();
      mNetCountTimeDisposable = null;
    }
  }

}

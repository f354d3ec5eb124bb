/*
 * Shows live readings from a connected 3932 device and sends the user's requests back to it, all
 * through String[] messages on the default EventBus. onEventMainThread switches on events[0].
 * Realtime data frames are parsed from hex string pairs into temperature and humidity text, update
 * the battery icon and then redraw the screen. Connection and UV messages change icons, and a
 * UV-on message starts a countdown. mCurItem decides which reading fills the progress gauge, and
 * the temperature and humidity rows switch between the two. The subscription starts in setListener
 * and ends in onDestroy, and clicks post request messages that the activity is expected to handle.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3932;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import common.util.log.Logger;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.common.utils.AirQualityUtils;
import com.pritarel.smarthome.common.utils.CountdownUtils;
import com.pritarel.smarthome.view.ProgressBarView;
import com.pritarel.smarthome.view.dialog.TipDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class Device3932RealtimeFragment extends BaseFragment {

  @BindView(R.id.tv_3932_realtime_title)
  TextView              tv3932RealtimeTitle;
  @BindView(R.id.iv_3932_realtime_battery)
  ImageView             iv3932RealtimeBattery;
  @BindView(R.id.iv_3932_realtime_connect_state)
  ImageView             iv3932RealtimeConnectState;
  @BindView(R.id.pb_3932_realtime_item)
  ProgressBarView       pb3932RealtimeItem;
  @BindView(R.id.tv_3932_realtime_item)
  TextView              tv3932RealtimeItem;
  @BindView(R.id.tv_3932_realtime_item_value)
  TextView              tv3932RealtimeItemValue;
  @BindView(R.id.tv_3932_realtime_item_unit)
  TextView              tv3932RealtimeItemUnit;
  @BindView(R.id.tv_3932_realtime_item_quality)
  TextView              tv3932RealtimeItemQuality;
  @BindView(R.id.tv_3932_realtime_temperature)
  TextView              tv3932RealtimeTemperature;
  @BindView(R.id.tv_3932_realtime_humidity)
  TextView              tv3932RealtimeHumidity;
  @BindView(R.id.tv_3932_realtime_uv)
  TextView              tv3932RealtimeUv;
  @BindView(R.id.iv_3932_realtime_uv)
  ImageView             iv3932RealtimeUv;

  /**
   * Only these two ids are handled by setItemData; any other value leaves the gauge unchanged.
   */
  private static final int DEVICE_INFO_ITEM_TEMPERATURE = 2;
  private static final int DEVICE_INFO_ITEM_HUMIDITY    = 3;

  /**
   * Handle to the running UV countdown, kept so it can be stopped before a new countdown starts or
   * when the device reports UV off.
   */
  private Disposable mUvCountdownDisposable;

  private String mBtName;
  private String mBtAddress;

  /**
   * Indexed by the battery value from events[9]: 0 to 5 are levels, 6 is charging, and 7 reuses
   * the full icon. Any value outside 0 to 7 throws when indexed.
   */
  private int[] mBatteryPowerIcon = {
    R.mipmap.ic_battery_0,
    R.mipmap.ic_battery_1,
    R.mipmap.ic_battery_2,
    R.mipmap.ic_battery_3,
    R.mipmap.ic_battery_4,
    R.mipmap.ic_battery_5,
    R.mipmap.ic_battery_charge,
    R.mipmap.ic_battery_5
  };

  private int                    mCurItem       = DEVICE_INFO_ITEM_TEMPERATURE;
  private DecimalFormat          mDecimalFormat = new DecimalFormat("00");
  /**
   * English symbols force a dot decimal separator, so Float.parseFloat in setItemData can read the
   * formatted text back on any device locale.
   */
  private DecimalFormat          mDecimalFormat1 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
  private DecimalFormat          mDecimalFormat2 = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
  /**
   * Both values start as "0" so setItemData can parse them before the first data frame arrives.
   */
  private String mTemperatureValue = "0";
  private String mHumidityValue    = "0";
  /**
   * Starts at -1, which no real reading equals, so the first frame always shows the battery icon.
   */
  private int mBatteryPower      = -1;
  /**
   * Becomes true once the low-power dialog is dismissed; after that, a level of 0 no longer shows
   * the dialog for the life of this fragment.
   */
  private boolean mIsShowLowPowerTipDilaog = false;

  private int mUvSingleStartTime    = 0;
  private int mAnionSingleStartTime = 0;

  private BaseDialog mLowPowerTipDialog;


  /**
   * Redraws the gauge for the current item and both summary texts from the last parsed values.
   */
  private void updateValues() {
    setItemData(mCurItem);
    tv3932RealtimeTemperature.setText(mTemperatureValue);
    tv3932RealtimeHumidity.setText(mHumidityValue);
  }

  private void onBackClicked(Object onRxClick) throws Exception {
    activity.finish();
  }

  private void onTemperatureClicked(Object onRxClick) throws Exception {
    // Only redraws when the selection actually changes, so repeated taps do not restart the gauge
    // animation.
    if (mCurItem != DEVICE_INFO_ITEM_TEMPERATURE) {
      mCurItem = DEVICE_INFO_ITEM_TEMPERATURE;
      setItemData(DEVICE_INFO_ITEM_TEMPERATURE);
    }
  }

  private void onHumidityClicked(Object onRxClick) throws Exception {
    if (mCurItem != DEVICE_INFO_ITEM_HUMIDITY) {
      mCurItem = DEVICE_INFO_ITEM_HUMIDITY;
      setItemData(DEVICE_INFO_ITEM_HUMIDITY);
    }
  }

  /**
   * The bundle must carry "btAddress" and "btName", because initData reads both through
   * getArguments.
   */
  public static Device3932RealtimeFragment newFragment(Bundle bundle) {
    Device3932RealtimeFragment pm25RealFragment = new Device3932RealtimeFragment();
    pm25RealFragment.setArguments(bundle);
    return pm25RealFragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_device_3932_realtime;
  }

  @Override
  public void initData(Bundle bundle) {
    // getArguments is dereferenced directly, so creating the fragment without arguments fails
    // here.
    mBtAddress = getArguments().getString("btAddress");
    mBtName = getArguments().getString("btName");
    tv3932RealtimeTitle.setText(mBtName);

    setItemData(mCurItem);
  }

  @Override
  public void initView() {

  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in setListener.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(String[] events) {
    // events[0] picks the action, and unknown names fall through to default and are ignored.
    switch (events[0]) {
      case "Device3932Activity.REALTIME_3932_DATA":
        // Two elements are joined and read as one base-16 number, then divided by ten; for example
        // "01" and "2C" give 0x012C = 300, which becomes "30.0".
        mTemperatureValue = mDecimalFormat1.format(Integer.parseInt(events[10].concat(events[11]),16) / 10.0f);
        mHumidityValue = mDecimalFormat1.format(Integer.parseInt(events[12].concat(events[13]), 16) / 10.0f);
        // The battery is handled before the redraw, and any bad battery value throws before the
        // new temperature and humidity are shown.
        setBatteryPowerShow(events);
        setDeviceData();
        break;
      case "Device3932Activity.CONNECT_3932_DEVICE_SUCCESS":
        iv3932RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
        break;
      case "Device3932Activity.CONNECT_3932_DEVICE_FAILURE":
        iv3932RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
        getUiDelegate().showToast(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
        break;
      case "Device3932Activity.DISCONNECT_3932_DEVICE":
        iv3932RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
        getUiDelegate().showToast(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
        break;
      case "Device3932Activity.SETTINGS_3932_UPDATE_DEVICE_NAME":
        mBtName = events[1];
        tv3932RealtimeTitle.setText(mBtName);
        break;
      case "Device3932Activity.DEVICE_3932_UV_OPEN_CLOSE_STATE":
        // "01" means UV is on, and events[2] is parsed as a decimal start value for the countdown.
        if ("01".equals(events[1])) {
          mUvSingleStartTime = Integer.parseInt(events[2]);
          iv3932RealtimeUv.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_open));
          Logger.log("ludak", mUvSingleStartTime);
          setUvCountdown(mUvSingleStartTime);
        } else {
          // Disposing here stops the countdown without its completion, so no finish event is
          // posted for a UV that was switched off.
          if (mUvCountdownDisposable != null) {
            mUvCountdownDisposable.dispose();
            mUvCountdownDisposable = null;
          }
          iv3932RealtimeUv.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_close));
          tv3932RealtimeUv.setText("00");
        }
        break;
      default:
        break;
    }
  }

  private void setBatteryPowerShow(String[] events) {
    // Parsed as decimal, unlike the hex temperature and humidity fields.
    int batteryPower = Integer.parseInt(events[9]);

    if (mBatteryPower != batteryPower) {
      mBatteryPower = batteryPower;

      getUiDelegate().visible(iv3932RealtimeBattery);

      iv3932RealtimeBattery.setImageDrawable(ContextCompat.getDrawable(activity, mBatteryPowerIcon[batteryPower]));
      // If the level drops to 0 again before any dismissal, the existing dialog is shown again
      // instead of building a new one.
      if (mBatteryPower == 0 && !mIsShowLowPowerTipDilaog) {
        if (mLowPowerTipDialog == null) {
          mLowPowerTipDialog = new TipDialog.Builder(activity).setOnDismissListener(dialog -> onLowPowerTipDismiss(dialog)).create();
        }
        mLowPowerTipDialog.show();
      }
    }
  }

  private void onLowPowerTipDismiss(DialogInterface dialog) {
    mIsShowLowPowerTipDilaog = true;
    mLowPowerTipDialog = null;
  }


  private void setDeviceData() {
    // The handler already runs on the main thread, where runOnUiThread runs the redraw at once
    // rather than later.
    activity.runOnUiThread(this::updateValues);
  }

  private void setItemData(int item) {
    switch (item) {
      case DEVICE_INFO_ITEM_TEMPERATURE:
        // The gauge range is -20 to 60 for temperature and 20 to 100 for humidity, and the quality
        // text comes from the same parsed value.
        setProgressDate(-20f,60f, getString(R.string.device_info_temperature),
          mTemperatureValue, getString(R.string.unit_temperature),
          AirQualityUtils.getTemperatureQuality(Float.parseFloat(mTemperatureValue), activity));
        break;
      case DEVICE_INFO_ITEM_HUMIDITY:
        setProgressDate(20f,100f, getString(R.string.device_info_humidity),
          mHumidityValue, getString(R.string.unit_humidity),
          AirQualityUtils.getHumidityQuality(Float.parseFloat(mHumidityValue), activity));
        break;
      default:
        break;
    }
  }

  private void setProgressDate(Float minProgress, Float maxProgress, String title, String content,
                               String unit, String quality) {
    pb3932RealtimeItem.setProgressMinMax(minProgress, maxProgress);
    // The content string is parsed once to animate the gauge and is also shown unchanged as the
    // value text.
    pb3932RealtimeItem.setProgressAnimator(Float.parseFloat(content));

    tv3932RealtimeItem.setText(title);
    tv3932RealtimeItemValue.setText(content);
    tv3932RealtimeItemUnit.setText(unit);
    tv3932RealtimeItemQuality.setText(quality);
  }

  private void setUvCountdown(int startTime) {
    if (mUvCountdownDisposable != null) {
      mUvCountdownDisposable.dispose();
      mUvCountdownDisposable = null;
    }

    // Negative start values are clamped to 0, and bindUntilEvent ends the stream when the fragment
    // is destroyed.
    CountdownUtils.countdown(startTime < 0 ? 0 : startTime)
      .compose(bindUntilEvent(FragmentEvent.DESTROY))
      .subscribe(new Observer<Integer>() {
        @Override
        public void onSubscribe(Disposable d) {
          // Stored so that setUvCountdown and the UV-off branch can stop this countdown.
          mUvCountdownDisposable = d;
        }

        @Override
        public void onNext(Integer integer) {
          tv3932RealtimeUv.setText(String.valueOf(integer));
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
          // The null checks matter because completion can arrive from the destroy binding after
          // the views have been unbound.
          if (iv3932RealtimeUv != null) {
            iv3932RealtimeUv.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_close));
          }

          if (tv3932RealtimeUv != null) {
            tv3932RealtimeUv.setText("00");
          }
          // Tells other subscribers that the countdown reached its end on its own.
          EventBus.getDefault().post(new String[]{"Device3932Activity.DEVICE_3932_UV_COUNTDOWN_FINISH"});
        }
      });
  }


  /***设置监听器*************************** */
  @SuppressLint("CheckResult")
  @Override
  public void setListener() {
    // Messages posted before this registration are not received by this fragment.
    EventBus.getDefault().register(this);
    rxClickById(R.id.iv_3932_realtime_back)
      .subscribe(this::onBackClicked);
    rxClickById(R.id.iv_3932_realtime_connect_state, 1000)
      .subscribe(s -> {
        // Only posts a reconnect request; the icon changes when a CONNECT or DISCONNECT message
        // comes back.
        EventBus.getDefault().post(new String[]{"Device3932Activity.RE_CONNECT_3932_DEVICE"});
      });
    rxClickById(R.id.rl_3932_realtime_temperature)
      .subscribe(this::onTemperatureClicked);
    rxClickById(R.id.rl_3932_realtime_humidity)
      .subscribe(this::onHumidityClicked);
    rxClickById(R.id.iv_3932_realtime_uv)
      .subscribe(s -> {
        // Only posts a toggle request; the icon and countdown change when a UV state message
        // arrives.
        EventBus.getDefault().post(new String[]{"Device3932Activity.START_OR_STOP_3932_UV"});
      });
  }

  @Override
  public void handleMessage(Message msg) {
  }
}

/*
 * Shows live air readings of a Bluetooth sensor device (temperature, humidity, CO2 and PM2.5) and
 * lets the user pick one reading to view in detail. The page watches the view model it shares with
 * its activity. Realtime readings fill the four tiles, recent records fill them when their list is
 * not empty, and the curve map drives the line chart. Tapping a tile stores it in
 * mCurrentShowItem, fills the large header and progress bar, and redraws the chart with that
 * item's curve. computeYAxis reads mCurrentShowItem, so it must be set before axis ranges are
 * built. A battery level of 0 brings up a low-power tip, at most once per 30 minutes after it is
 * dismissed.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6831;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6831HomeBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice6831RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.wp6831.Activity6831ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Realtime page of the 6831 device.
 */
@SuppressLint("NonConstantResourceId")
public class Device6831RealtimeFragment extends BaseFragment<FragmentDevice6831RealtimeBinding> {

  private Activity6831ViewModel                 mViewModel;
  private BaseDialog                            mDensityRefDialog;
  private BaseDialog                            mLowPowerTipDialog;
  /**
   * Holds the last realtime reading passed to doRealtimeData.
   */
  private Activity6831ViewModel.RealtimeData    mRealtimeModel;
  /**
   * Time in milliseconds when the low-power tip was last dismissed; it stays 0 until the first
   * dismissal, so the first empty-battery report always shows the tip.
   */
  private long                                  mLowPowerShowTimestamp;

  private final int                             SHOW_ITEM_TEMP = 1;
  private final int                             SHOW_ITEM_HUMIDITY = 2;
  private final int                             SHOW_ITEM_CARBON = 3;
  private final int                             SHOW_ITEM_PM_2_5 = 4;
  /**
   * A battery level is used directly as an index into this array: levels 0 to 5 pick the battery
   * icons and 6 picks the USB icon.
   */
  private final int[]                           mBatteryPowerIcon = new int[]{
      R.mipmap.ic_battery_0,
      R.mipmap.ic_battery_1,
      R.mipmap.ic_battery_2,
      R.mipmap.ic_battery_3,
      R.mipmap.ic_battery_4,
      R.mipmap.ic_battery_5,
      R.mipmap.ic_battery_usb,
  };
  /**
   * The reading currently shown in the header and the chart. Tile clicks and doShowViewTouch
   * change it, and doCurveData, computeYAxis and doConnectFailedShowData read it.
   */
  private int                                   mCurrentShowItem = SHOW_ITEM_TEMP;
  /**
   * X-axis labels for the chart: 31 entries, each either a blank placeholder " " or a key from the
   * curve map.
   */
  private final List<String>                    mXAxisList = new ArrayList<>();

  public static Device6831RealtimeFragment newFragment() {
    return new Device6831RealtimeFragment();
  }

  @Override
  public FragmentDevice6831RealtimeBinding createViewBinding(
      LayoutInflater inflater, ViewGroup parent) {
    return FragmentDevice6831RealtimeBinding.inflate(inflater, parent, false);
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public void initData(Bundle bundle) {
    // Registers the LiveData observers first, then draws an empty chart with the axis range of the
    // default temperature item.
    initViewModel();
    initCharViews();
  }

  @Override
  public void initView() {}

  @Override
  public void setListener() {
    binding.iv6831RealtimeBack.setOnClickListener(v -> {
      if (getActivity() != null) {
        getActivity().finish();
      }
    });
    binding.iv6831RealtimeConnectState.setOnClickListener(v ->
        mViewModel.connectBleDevice());
    // Adds the clock list page on top of this one inside fl_top_layout. No back stack entry is
    // added here.
    binding.tv6831RealtimeTimingCount.setOnClickListener(v -> {
      getParentFragmentManager()
          .beginTransaction()
          .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
          .add(R.id.fl_top_layout, Device6831ClockListFragment.newFragment())
          .commit();
    });
          binding.ivQuestion.setOnClickListener(
          v -> showDensityRefDialog()
    );

    // For each tile, the header is updated before the curve is drawn, because doShowViewTouch sets
    // mCurrentShowItem and computeYAxis reads it.
    binding.rl6831RealtimeTemp.setOnClickListener(v -> {
      doShowViewTouch(SHOW_ITEM_TEMP);
      doCurveData(SHOW_ITEM_TEMP);
    });
    binding.rl6831RealtimeHumidity.setOnClickListener(v -> {
      doShowViewTouch(SHOW_ITEM_HUMIDITY);
      doCurveData(SHOW_ITEM_HUMIDITY);
    });
    binding.rl6831RealtimeCo2.setOnClickListener(v -> {
      doShowViewTouch(SHOW_ITEM_CARBON);
      doCurveData(SHOW_ITEM_CARBON);
    });
    binding.rl6831RealtimePm25.setOnClickListener(v -> {
      doShowViewTouch(SHOW_ITEM_PM_2_5);
      doCurveData(SHOW_ITEM_PM_2_5);
    });
  }

  private void initCharViews() {
    setCharViewNameUnit(mCurrentShowItem);
    showDefaultCurveData();
  }

  private void initViewModel() {
    mViewModel = new ViewModelProvider(activity).get(Activity6831ViewModel.class);
    mViewModel.getDeviceNameLiveData()
        .observe(this, name -> binding.tv6831RealtimeTitle.setText(name));
    // Records from the server are shown only when the list has entries, so an empty result keeps
    // the values already on screen.
    mViewModel.getRecentRecordsLiveData().observe(this, new Observer<Query6831HomeBean>() {
      @Override
      public void onChanged(Query6831HomeBean query6831HomeBean) {
        if (!isEmpty(query6831HomeBean.getRecordsList())) {
          doConnectFailedShowData(query6831HomeBean);
        }
      }
    });
    mViewModel.getCurrentBleConnectState().getStateLiveData().observe(this, state -> {
      // Only SUCCESS and ERROR change the Bluetooth icon and the battery icon's visibility; any
      // other state leaves the views unchanged.
      switch (state) {
        case SUCCESS:
          getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
          binding.iv6831RealtimeConnectState.setImageDrawable(
              ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
          binding.iv6831RealtimeBattery.setVisibility(View.VISIBLE);
          break;

        case ERROR:
          binding.iv6831RealtimeConnectState.setImageDrawable(
              ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
          getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
          binding.iv6831RealtimeBattery.setVisibility(View.GONE);
          break;

        default:
          break;
      }
    });

    mViewModel.getCurrentRealtimeLiveData().observe(this, realtime -> {
      if (realtime != null) {
        doRealtimeData(realtime);
      }
    });

    // The map itself is not used here; doCurveData reads the current value back from the LiveData.
    mViewModel.getHomeCurveLiveData()
        .observe(this, new Observer<Map<Integer, Map<String, Float>>>() {
          @Override
          public void onChanged(Map<Integer, Map<String, Float>> map) {
            doCurveData(mCurrentShowItem);
          }
        });

    // Type "6835" shows the PM2.5 tile and hides CO2, and "6832" does the opposite. Any other type
    // keeps the visibility set in the layout.
    if ("6835".equals(mViewModel.getDeviceType())) {
      getUiDelegate().showView(binding.rl6831RealtimePm25);
      getUiDelegate().goneView(binding.rl6831RealtimeCo2);
    } else if ("6832".equals(mViewModel.getDeviceType())) {
      getUiDelegate().goneView(binding.rl6831RealtimePm25);
      getUiDelegate().showView(binding.rl6831RealtimeCo2);
    }
  }

  /**
   * Tile texts are written before doShowViewTouch, because that method reads its header value back
   * from those TextViews.
   */
  private void doRealtimeData(Activity6831ViewModel.RealtimeData realtime) {
    mRealtimeModel = realtime;
    binding.tv6831RealtimeTemp.setText(String.valueOf(realtime.getTemperature()));
    binding.tv6831RealtimeTempUnit.setText(getShowTempUnit());
    binding.tv6831RealtimeHumidity.setText(String.valueOf(realtime.getHumidity()));
    binding.tv6831RealtimeCo2.setText(String.valueOf(realtime.getCo2()));
    binding.tv6831RealtimePm25.setText(String.valueOf(realtime.getPm25()));
    doShowViewTouch(mCurrentShowItem);
    doBatteryShow(realtime.getBatteryLevel());
    // The curve is redrawn here only for temperature. Other items keep their chart until the curve
    // LiveData changes or a tile is clicked.
    if (mCurrentShowItem == SHOW_ITEM_TEMP) {
      doCurveData(SHOW_ITEM_TEMP);
    }
  }

  /**
   * Shows the values of the most recent records.
   */
  private void doConnectFailedShowData(Query6831HomeBean query6831HomeBean) {
    String temperature = "--";
    String humidity = "--";
    String co2 = "--";
    String pm25 = "--";
    // When a data type appears more than once, the last record wins. Unknown types are ignored,
    // and a type with no record stays "--".
    for (Query6831HomeBean.Records records : query6831HomeBean.getRecordsList()) {
      int dataValue = records.getValue();
      switch (records.getDataType()) {
        case 1: // PM2.5
          pm25 = String.valueOf(dataValue);
          break;
        case 2: // temperature
          temperature = String.valueOf(dataValue);
          break;
        case 3: // humidity
          humidity = String.valueOf(dataValue);
          break;
        case 6: // co2
          co2 = String.valueOf(dataValue);
          break;
        default:
          break;
      }
    }
    String itemName = null;
    String itemValue = null;
    String unit = null;
    // Picks the header's name, value and unit for the selected item from the values parsed above.
    if (mCurrentShowItem == SHOW_ITEM_TEMP) {
      itemName = getString(R.string.device_info_temperature);
      itemValue = temperature;
      unit = getShowTempUnit();
    } else if (mCurrentShowItem == SHOW_ITEM_HUMIDITY) {
      itemName = getString(R.string.device_info_humidity);
      itemValue = humidity;
      unit = getString(R.string.unit_humidity);
    } else if (mCurrentShowItem == SHOW_ITEM_CARBON) {
      itemName = getString(R.string.device_info_co2);
      itemValue = co2;
      unit = getString(R.string.unit_ppm);
    } else if (mCurrentShowItem == SHOW_ITEM_PM_2_5) {
      itemName = getString(R.string.device_info_pm25);
      itemValue = pm25;
      unit = getString(R.string.unit_ugm3);
    }

    binding.tv6831RealtimeTimingCount.setText(getString(
        R.string.alarm_clock_count, String.valueOf(query6831HomeBean.getAlarmNum())));
    binding.tv6831RealtimeCo2.setText(co2);
    binding.tv6831RealtimePm25.setText(pm25);
    binding.tv6831RealtimeTemp.setText(temperature);
    binding.tv6831RealtimeHumidity.setText(humidity);
    binding.tv6831RealtimeItem.setText(itemName);
    binding.tv6831RealtimeItemValue.setText(itemValue);
    binding.tv6831RealtimeItemUnit.setText(unit);
  }

  private void setCharViewNameUnit(int showItem) {
    String lineName = "";
    String unit = "";
    // The switch picks the selected item's name and unit, but the chart is given empty strings for
    // both.
    switch (showItem) {
      case SHOW_ITEM_TEMP:
        unit = getShowTempUnit();
        lineName = getString(R.string.device_info_temperature);
        break;

      case SHOW_ITEM_CARBON:
        unit = getString(R.string.unit_ppm);
        lineName = getString(R.string.device_info_co2);
        break;

      case SHOW_ITEM_HUMIDITY:
        unit = getString(R.string.unit_humidity);
        lineName = getString(R.string.device_info_humidity);
        break;

      case SHOW_ITEM_PM_2_5:
        unit = getString(R.string.unit_ugm3);
        lineName = getString(R.string.device_info_pm25);
        break;
    }
    binding.lcv6831Realtime.setLineChartName("");
    binding.lcv6831Realtime.setUnitText("");
  }

  private void doShowViewTouch(int item) {
    mCurrentShowItem = item;
    String itemName = null;
    String itemValue = null;
    String unit = null;

    // The header value is read from the matching tile's text. An empty text becomes "--".
    if (item == SHOW_ITEM_TEMP) {
      itemName = getString(R.string.device_info_temperature);
      itemValue = binding.tv6831RealtimeTemp.getText().toString();
      unit = getShowTempUnit();
    } else if (item == SHOW_ITEM_HUMIDITY) {
      itemName = getString(R.string.device_info_humidity);
      itemValue = binding.tv6831RealtimeHumidity.getText().toString();
      unit = getString(R.string.unit_humidity);
    } else if (item == SHOW_ITEM_CARBON) {
      itemName = getString(R.string.device_info_co2);
      itemValue = binding.tv6831RealtimeCo2.getText().toString();
      unit = getString(R.string.unit_ppm);
    } else if (item == SHOW_ITEM_PM_2_5) {
      itemName = getString(R.string.device_info_pm25);
      itemValue = binding.tv6831RealtimePm25.getText().toString();
      unit = getString(R.string.unit_ugm3);
    }
    if (TextUtils.isEmpty(itemValue)) {
      itemValue = "--";
    }
    // The alarm clock count comes from the view model only while connected; otherwise the text set
    // from server records stays.
    if (mViewModel.isConnected()) {
      binding.tv6831RealtimeTimingCount.setText(getString(
          R.string.alarm_clock_count,
          String.valueOf(mViewModel.getAlarmClockCount())));
    }
    binding.tv6831RealtimeItem.setText(itemName);
    binding.tv6831RealtimeItemValue.setText(itemValue);
    binding.tv6831RealtimeItemUnit.setText(unit);
    // For a numeric value such as "23", the progress bar range runs from the first to the last
    // axis tick (for example 0 to 45 for temperature in Celsius), and the bar animates to 23.
    // Parsing assumes the tile text is a plain number.
    if (!TextUtils.isEmpty(itemValue) && !"--".equals(itemValue)) {
      List<Float> data = new ArrayList<>();
      data.add(Float.parseFloat(itemValue));
      List<Float> values = computeYAxis(data);
      binding.pb6831RealtimeItem.setProgressMinMax(values.get(0), values.get(values.size() - 1));
      binding.pb6831RealtimeItem.setProgressAnimator(data.get(0));
    }
  }

  /**
   * do show battery icon
   */
  private void doBatteryShow(int value) {
    // Levels outside 0 to 6 are ignored, so the icon keeps its previous image.
    if (value > -1 && value < mBatteryPowerIcon.length) {
      binding.iv6831RealtimeBattery.setImageResource(mBatteryPowerIcon[value]);
      if (value == 0) {
        handleLowPowerTipDialog();
      }
    }
  }

  private void handleLowPowerTipDialog() {
    // The dialog is built once and reused. Its dismiss listener records the time so the 30-minute
    // quiet period starts from when the user closes it.
    if (mLowPowerTipDialog == null) {
      mLowPowerTipDialog = new TipDialog.Builder(activity)
          .setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
              mLowPowerShowTimestamp = System.currentTimeMillis();
            }
          })
          .create();
      TextView tv = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
      if (tv != null) {
        tv.setText(getString(R.string.lower_power_normal_des));
      }
    }
    // If more than 30 minutes have passed since the last dismissal, the tip is shown again;
    // otherwise an open tip is dismissed, which also resets the timestamp through the listener.
    if (System.currentTimeMillis() - mLowPowerShowTimestamp > 1800000L) { // 30min
      mLowPowerTipDialog.show();
    } else {
      mLowPowerTipDialog.dismiss();
    }
  }

// ---------------  curve data

  private void doCurveData(int item) {
    // Each item reads its own curve from the map under key 17, 18, 19 or 20. A missing key gives
    // null, which leads to an empty chart below.
    Map<Integer, Map<String, Float>> datas = mViewModel.getHomeCurveLiveData().getValue();
    Map<String, Float> curve = null;
    if (item == SHOW_ITEM_TEMP) {
      curve = getSpecialCurveMap(datas, 17);
    } else if (item == SHOW_ITEM_HUMIDITY) {
      curve = getSpecialCurveMap(datas, 18);
    } else if (item == SHOW_ITEM_CARBON) {
      curve = getSpecialCurveMap(datas, 19);
    } else if (item == SHOW_ITEM_PM_2_5) {
      curve = getSpecialCurveMap(datas, 20);
    }
    // The labels are reset to 31 placeholders before curve keys are added, so labels from a
    // different item don't carry over.
    mXAxisList.clear();
    mXAxisList.addAll(createDefaultXAxis());
    List<Float> yList = new ArrayList<>();
    if (curve != null && !curve.isEmpty()) {
      if (curve.values().size() > 0) {
        yList.addAll(curve.values());
      }
      if (curve.keySet().size() > 0) {
        for(String key : curve.keySet()){
          addXAxis(key);
        }
      }
    }
    // Temperature data points are stored in Celsius and converted here when Fahrenheit is
    // selected, which matches the converted ticks in computeYAxis.
    if (item == SHOW_ITEM_TEMP && !Activity6831ViewModel.isCelsius()) {
      List<Float> con = AxisTickValues.toFahrenheitList(yList);
      yList.clear();
      yList.addAll(con);
    }

    binding.lcv6831Realtime.setData(yList, mXAxisList, computeYAxis(yList), true);
    setCharViewNameUnit(item);
  }

  /**
   * Blank and duplicate labels are skipped. A new label fills the first " " placeholder; for
   * example, the first key lands in slot 0. Once no placeholders remain, it is appended and the
   * oldest label is dropped, so the list never grows past 31.
   */
  private void addXAxis(String label) {
    if (!TextUtils.isEmpty(label)) {
      if (!mXAxisList.contains(label)){
        int auto = mXAxisList.indexOf(" ");
        if (auto == -1) {
          mXAxisList.add(label);
          if (mXAxisList.size() > 31) {
            mXAxisList.remove(0);
          }
        } else {
          mXAxisList.set(auto, label);
        }
      }
    }
  }

  private ArrayList<String> createDefaultXAxis() {
    ArrayList<String> defaultSign = new ArrayList<>();
    for (int i = 0; i < 31; i++) {
      defaultSign.add(" ");
    }
    return defaultSign;
  }

  /**
   * Axis ticks depend on mCurrentShowItem, not on which list is passed in. The list only widens
   * the CO2 and PM2.5 ranges.
   */
  private List<Float> computeYAxis(List<Float> list) {
    switch (mCurrentShowItem) {
      default:
        break;
      case SHOW_ITEM_TEMP:
        if (Activity6831ViewModel.isCelsius()) {
          return AxisTickValues.createIntRange(0, 45, 9);
        } else {
          return AxisTickValues.toFahrenheitList(AxisTickValues.createIntRange(0, 45, 9));
        }

      case SHOW_ITEM_HUMIDITY:
        return AxisTickValues.createIntRange(0, 100, 20);

      case SHOW_ITEM_CARBON:
        List<Float> yList1 = AxisTickValues.createIntRange(400, 2000, 320);
        // CO2 uses ticks from 400 to 2000 in steps of 320. If any value is above 2000, the range
        // becomes 400 to 5000 in steps of 920.
        if (!isEmpty(list) && Collections.max(list).floatValue() > 2000) {
          yList1 = AxisTickValues.createIntRange(400, 5000, 920);
        }
        return yList1;

      case SHOW_ITEM_PM_2_5:
        List<Float> yList2 = AxisTickValues.createIntRange(0, 1000, 200);
        if (!isEmpty(list)) {
          // The PM2.5 maximum is rounded up to the next multiple of 10 and split into five steps.
          // For example, a max of 37 gives (3 + 1) * 10 = 40 with a step of 8, and a max of 40
          // gives 50 with a step of 10.
          int max = (int) Collections.max(list).floatValue();
          max = (max / 10 + 1) * 10;
          yList2 = AxisTickValues.createIntRange(0, max, max / 5);
        }
        return yList2;
    }
    return null;
  }

  private Map<String, Float> getSpecialCurveMap(
      Map<Integer, Map<String, Float>> all, int item) {
    // A null or empty outer map gives an empty curve. A key that is not present gives null, which
    // doCurveData treats as no data.
    return (all == null || all.isEmpty()) ? new LinkedHashMap<>() : all.get(item);
  }

  private String getShowTempUnit() {
    return Activity6831ViewModel.isCelsius() ? getString(R.string.unit_temperature) :
        getString(R.string.unit_fahrenheit);
  }

  /**
   * Draws an empty chart with 31 placeholder labels and the default axis for the current item.
   */
  private void showDefaultCurveData() {
    mXAxisList.clear();
    mXAxisList.addAll(createDefaultXAxis());
    ArrayList<Float> data = new ArrayList<>();
    binding.lcv6831Realtime.setData(data, mXAxisList, computeYAxis(data), true);
  }

  /**
   * Shows the CO2 density reference dialog.
   */
  private void showDensityRefDialog() {
    // The dialog is created once. Its text and views are set up again each time before showing. It
    // cannot be cancelled, so the Back button on the finish view is the way to close it.
    if (mDensityRefDialog == null) {
      mDensityRefDialog = new BaseDialog.Builder<>(getContext())
          .setContentView(R.layout.pop_6223_device_offline)
          .setCancelable(false)
          .create();
    }
    if (mDensityRefDialog != null) {
      // The dialog reuses an offline-tip layout: the close icon and status image are hidden, and
      // the message and title are replaced with the CO2 reference text.
      TextView msg = mDensityRefDialog.findViewById(R.id.tv_6223_offline_msg);
      Button finish = mDensityRefDialog.findViewById(R.id.bt_6223_offline_finish);
      View back = mDensityRefDialog.findViewById(R.id.iv_6223_offline_back);
      ImageView state = mDensityRefDialog.findViewById(R.id.iv_tip);
      TextView title = mDensityRefDialog.findViewById(R.id.tv_title);
      if (msg != null) {
        msg.setText(getString(R.string.co2_density_ref_dec));
      }
      if (finish != null) {
        finish.setText(getString(R.string.back));
        finish.setOnClickListener(v -> mDensityRefDialog.dismiss());
      }
      if (back != null) {
        back.setVisibility(View.GONE);
      }
      if (state != null) {
        state.setVisibility(View.GONE);
      }
      if (title != null) {
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_10);
        title.setPadding(0, padding, 0, padding);
        title.setText(getString(R.string.co2_density_title));
      }
      mDensityRefDialog.show();
    }
  }
}

/*
 * Shows live and trend readings for one air-quality sensor, identified by the Bluetooth address
 * and name passed in the fragment arguments. String-array events from EventBus carry hex byte
 * fields and stored values; these are parsed into the four display strings, and interval events
 * also push a point into rolling 31-point series. A server query for today's records prefills
 * those series and the time labels. Item clicks change mCurItem, and setItemData then redraws the
 * progress bar and the chart for that reading. Temperature is kept in Celsius and converted to
 * Fahrenheit only for display, following a per-device unit setting.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6003;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query6003RecordsBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.library.util.AirQualityUtils;
import com.pritarel.smarthome.library.util.ChartAxisUtils;
import com.pritarel.smarthome.library.util.DateUtils;
import com.pritarel.smarthome.library.util.RxSchedulers;
import com.pritarel.smarthome.view.LineChartView;
import com.pritarel.smarthome.view.ProgressBarView;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp6003.Activity6003ViewModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class Device6003RealtimeFragment extends BaseFragment {

    /**
     * Placeholder shown while a sensor is warming up; it cannot be parsed as a number, so every
     * parse site checks for it first.
     */
    private static final String WARM_UP_STR = "--";

    /**
     * Window size shared by each data series and by mXAxisList, so every chart point lines up with
     * one time label.
     */
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;

    /**
     * Keys used for mCurItem, the switch in setItemData and the fixed axes in mYAxisMap.
     */
    private static final int DEVICE_INFO_ITEM_TVOC = 0;
    private static final int DEVICE_INFO_ITEM_HCHO = 1;
    private static final int DEVICE_INFO_ITEM_CO2 = 2;
    private static final int DEVICE_INFO_ITEM_TEMPERATURE = 3;

    @BindView(R.id.iv_6003_connect_state)
    ImageView iv6003ConnectState;
    @BindView(R.id.lcv_6003_realtime)
    LineChartView lcv6003Realtime;
    @BindView(R.id.pb_6003_realtime_item)
    ProgressBarView pb6003RealtimeItem;
    @BindView(R.id.tv_6003_realtime_item)
    TextView tv6003RealtimeItem;
    @BindView(R.id.tv_6003_realtime_item_value)
    TextView tv6003RealtimeItemValue;
    @BindView(R.id.tv_6003_realtime_item_unit)
    TextView tv6003RealtimeItemUnit;
    @BindView(R.id.tv_6003_realtime_item_quality)
    TextView tv6003RealtimeItemQuality;
    @BindView(R.id.tv_6003_realtime_tvoc)
    TextView tv6003RealtimeTvoc;
    @BindView(R.id.tv_6003_realtime_hcho)
    TextView tv6003RealtimeHcho;
    @BindView(R.id.tv_6003_realtime_co2)
    TextView tv6003RealtimeCo2;
    @BindView(R.id.tv_6003_realtime_temperature)
    TextView tv6003RealtimeTemperature;
    @BindView(R.id.tv_6003_realtime_title)
    TextView tv6003RealtimeTitle;
    @BindView(R.id.tv_6003_temperature_unit)
    TextView tv6003RealtimeTempUnit;

    private Activity6003ViewModel mActivity6003ViewModel;

    /**
     * The address is read from the arguments and is used both as the mac for the records query and
     * as the key for the temperature-unit setting.
     */
    private String mBtName;
    private String mBtAddress;

    /**
     * Display values are kept as strings because each can hold WARM_UP_STR instead of a number.
     */
    private String mHchoValue;
    private String mTvocValue;
    private String mCo2Value;
    private String mTemperatureValue;
    private String mRecordDate;

    /**
     * Reading currently shown in the progress bar and chart; the select handlers change it and
     * setItemData reads it.
     */
    private int mCurItem = DEVICE_INFO_ITEM_TVOC;

    /**
     * Formats for two-digit clock fields, one-decimal temperature and three-decimal gas values.
     */
    private DecimalFormat mDecimalFormat;
    private DecimalFormat mDecimalFormat1;
    private DecimalFormat mDecimalFormat2;

    /**
     * Rolling series of chart values, capped at LINE_CHART_VIEW_XAXIS_NUM by addLineChartViewData
     * and parseData.
     */
    private List<Float> mTvocDatas;
    private List<Float> mHchoDatas;
    private List<Float> mCo2Datas;
    private List<Float> mTemperatureDatas;

    /**
     * Reused by getRecordDate and cleared on each call, so it must not be shared across threads.
     */
    private StringBuilder mDateSb;

    /**
     * 趋势图x轴数据来源
     */
    private List<String> mXAxisList;

    /**
     * 趋势图y轴数据来源
     */
    private Map<Integer, List<Float>> mYAxisMap;

    /**
     * Tvoc趋势图y轴数据来源
     */
    private Map<Integer, List<Float>> mTvocYAxisMap;

    /**
     * 甲醛趋势图y轴数据来源
     */
    private Map<Integer, List<Float>> mHchoYAxisMap;

    {
        // English symbols force '.' as the decimal separator, so Float.parseFloat can read the
        // formatted strings back later.
        mDecimalFormat1 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
        mDecimalFormat2 = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
        mDecimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));

        // The values start at "0" so the first render in initData can parse them before any event
        // has arrived.
        mTvocValue = "0";
        mHchoValue = "0";
        mCo2Value = "0";
        mTemperatureValue = "0";

        mDateSb = new StringBuilder();

        // initData fills this with 31 blank labels before anything is drawn.
        mXAxisList = new ArrayList<>();

        // Default axes per reading; the TVOC and HCHO entries are used only as fallbacks, since
        // getTvocYAxis and getHchoYAxis pick scaled axes instead.
        mYAxisMap = new HashMap<Integer, List<Float>>() {{
            put(DEVICE_INFO_ITEM_TVOC, ChartAxisUtils.getTvocYAxisLarge());
            put(DEVICE_INFO_ITEM_HCHO, ChartAxisUtils.getHchoYAxisLarge());
            put(DEVICE_INFO_ITEM_CO2, ChartAxisUtils.getCo2YAxis());
            put(DEVICE_INFO_ITEM_TEMPERATURE, ChartAxisUtils.getTemperatureYAxis());
        }};

        // Axis tiers chosen by the series maximum: 1 for a maximum at or below 1, 2 for one at or
        // below 2, 3 above that.
        mTvocYAxisMap = new HashMap<Integer, List<Float>>() {{
            put(1, ChartAxisUtils.getTvocYAxisSmall());
            put(2, ChartAxisUtils.getTvocYAxisMedium());
            put(3, ChartAxisUtils.getTvocYAxisLarge());
        }};

        mHchoYAxisMap = new HashMap<Integer, List<Float>>() {{
            put(1, ChartAxisUtils.getHchoYAxisSmall());
            put(2, ChartAxisUtils.getHchoYAxisLarge());
        }};

        mTvocDatas = new ArrayList<>();
        mHchoDatas = new ArrayList<>();
        mCo2Datas = new ArrayList<>();
        mTemperatureDatas = new ArrayList<>();
    }

    /**
     * 添加数据
     */
    private void addLineChartViewData(String value, List<Float> datas) {
        // Appends one point and drops the oldest once the list passes 31, so the series keeps at
        // most the latest 31 values.
        if (datas != null) {
            // Throws NumberFormatException on WARM_UP_STR, which is why setDeviceData passes "0"
            // in its place.
            datas.add(Float.parseFloat(value));
            if (datas.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                datas.remove(0);
            }
        }
    }

    /**
     * 显示数据
     */
    private void setProgressDate(Float min, Float max, String itemValue, String value, String unit, String quality) {
        // The bar range is set before the value so the animated progress is scaled against the
        // right limits.
        pb6003RealtimeItem.setProgressMinMax(min, max);
        // A warming-up reading shows an empty bar while the text still shows the placeholder.
        if (WARM_UP_STR.equals(value)) {
            pb6003RealtimeItem.setProgressAnimator(0f);
        } else {
            pb6003RealtimeItem.setProgressAnimator(Float.parseFloat(value));
        }
        tv6003RealtimeItem.setText(itemValue);
        tv6003RealtimeItemValue.setText(value);
        tv6003RealtimeItemUnit.setText(unit);
        tv6003RealtimeItemQuality.setText(quality);
    }

    /**
     * 获取详细时间数据 eg: [17:25]
     */
    private String getRecordDate(String[] result) {
        // Clears the shared builder so labels from earlier calls do not pile up.
        mDateSb.delete(0, mDateSb.length());
        // Fields 4 and 5 are hex hour and minute bytes; for example "09" and "0A" become 9 and 10,
        // then "09:10" after two-digit padding.
        mDateSb.append(mDecimalFormat.format(Long.parseLong(result[4], 16))).append(":")
                .append(mDecimalFormat.format(Long.parseLong(result[5], 16)));
        return mDateSb.toString();
    }

    /**
     * 获取tvoc趋势图y轴数据
     */
    private List<Float> getTvocYAxis(List<Float> datas) {
        // An empty series falls back to 10, which avoids the exception Collections.max throws on
        // an empty list and selects the largest axis.
        float max = isEmpty(mTvocDatas) ? 10 : Collections.max(datas);
        // Example: a maximum of 1.5 fails the first test, passes the second and gets the medium
        // axis.
        if (max <= 1) {
            return mTvocYAxisMap.get(1);
        } else if (max <= 2) {
            return mTvocYAxisMap.get(2);
        } else {
            return mTvocYAxisMap.get(3);
        }
    }

    /**
     * 获取甲醛趋势图y轴数据
     */
    private List<Float> getHchoYAxis(List<Float> datas) {
        // An empty series falls back to 2, which selects the larger HCHO axis; a maximum of 0.8
        // would select the smaller one.
        float max = isEmpty(mHchoDatas) ? 2 : Collections.max(datas);
        if (max <= 1) {
            return mHchoYAxisMap.get(1);
        } else {
            return mHchoYAxisMap.get(2);
        }
    }

    /**
     * Reads the per-device unit setting for mBtAddress; a true result makes the getters below keep
     * Celsius.
     */
    private boolean isCelsiusUnitShow() {
        return Activity6003ViewModel.getTempUnit(getActivity(), mBtAddress);
    }

    /**
     * mTemperatureValue is always held in Celsius and is converted only for the text shown.
     */
    private String getItemShowTempData() {
        if (isCelsiusUnitShow()) {
            return mTemperatureValue;
        } else {
            return String.valueOf(
                    ChartAxisUtils.convertToFahrenheit(Float.parseFloat(mTemperatureValue)));
        }
    }

    private String getItemShowTempUnit() {
        if (isCelsiusUnitShow()) {
            return getString(R.string.unit_temperature);
        } else {
            return getString(R.string.unit_fahrenheit);
        }
    }

    /**
     * For Fahrenheit a converted list is returned and the stored Celsius series is left as it is.
     */
    private List<Float> getLineShowTempData() {
        if (isCelsiusUnitShow()) {
            return mTemperatureDatas;
        } else {
            return ChartAxisUtils.toFahrenheitList(mTemperatureDatas);
        }
    }

    /**
     * The fixed temperature axis is converted the same way, so the points and the axis use one
     * unit.
     */
    private List<Float> getLineYAxisTempData() {
        if (isCelsiusUnitShow()) {
            return mYAxisMap.get(DEVICE_INFO_ITEM_TEMPERATURE);
        } else {
            return ChartAxisUtils.toFahrenheitList(mYAxisMap.get(DEVICE_INFO_ITEM_TEMPERATURE));
        }
    }

    /**
     * The new unit is not used directly; the redraw re-reads the setting through
     * isCelsiusUnitShow.
     */
    private void onTempUnitChanged(Boolean isCelsius) {
        setDeviceData(false);
    }

    /**
     * 刷新显示数据
     */
    private void refreshDisplay() {
        // Passes false, the same flag every refresh uses; only the item-select handlers pass true.
        setItemData(mCurItem, false);
        tv6003RealtimeTvoc.setText(mTvocValue);
        tv6003RealtimeHcho.setText(mHchoValue);
        tv6003RealtimeCo2.setText(mCo2Value);
        tv6003RealtimeTemperature.setText(getItemShowTempData());
        tv6003RealtimeTempUnit.setText(getItemShowTempUnit());
    }

    /**
     * 设置设备数据(浮现实时数据)
     *
     * @param isFloat 是否将当前数据添加到趋势图
     */
    private void setDeviceData(boolean isFloat) {
        // Only interval events pass true; realtime, stored-record and query events only refresh
        // the text.
        if (isFloat) {
            addLineChartViewData(mTemperatureValue, mTemperatureDatas);
            // Warm-up placeholders are charted as 0 so the series stay parseable and keep the same
            // length as the labels.
            addLineChartViewData(WARM_UP_STR.equals(mTvocValue) ? "0" : mTvocValue, mTvocDatas);
            addLineChartViewData(WARM_UP_STR.equals(mHchoValue) ? "0" : mHchoValue, mHchoDatas);
            addLineChartViewData(WARM_UP_STR.equals(mCo2Value) ? "0" : mCo2Value, mCo2Datas);
            // Blank labels from initData are filled in order first; once none are left, labels
            // roll like the data. For example, if a query filled 20 labels, the next reading goes
            // into slot 20.
            int i = mXAxisList.indexOf(" ");
            if (i == -1) {
                mXAxisList.add(mRecordDate);
                if (mXAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                    mXAxisList.remove(0);
                }
            } else {
                // Filling a blank slot keeps the list at 31 entries, so nothing is removed here.
                mXAxisList.set(i, mRecordDate);
            }
        }
        // Posts the redraw to the UI thread, because the bound views must be changed there.
        activity.runOnUiThread(this::refreshDisplay);
    }

    /**
     * 设置item数据
     */
    private void setItemData(int item, boolean isFloat) {
        // Each case sets the progress range and quality text for one reading, then redraws the
        // shared chart with that reading's series and axis.
        switch (item) {
            case DEVICE_INFO_ITEM_TVOC:
                if (WARM_UP_STR.equals(mTvocValue)) {
                    setProgressDate(0f, 10f, getString(R.string.device_info_tvoc), mTvocValue, getString(R.string.unit_mgm3), getString(R.string.device_6003_warming_up));
                } else {
                    setProgressDate(0f, 10f, getString(R.string.device_info_tvoc), mTvocValue, getString(R.string.unit_mgm3), AirQualityUtils.getHchoQuality(Float.parseFloat(mTvocValue), activity));
                }
                // The y-axis tier is picked again on each draw, so the chart scale follows the
                // current maximum of the series.
                lcv6003Realtime.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas), isFloat);
                break;
            case DEVICE_INFO_ITEM_HCHO:
                if (WARM_UP_STR.equals(mHchoValue)) {
                    setProgressDate(0f, 2f, getString(R.string.device_info_hcho), mHchoValue, getString(R.string.unit_mgm3), getString(R.string.device_6003_warming_up));
                } else {
                    setProgressDate(0f, 2f, getString(R.string.device_info_hcho), mHchoValue, getString(R.string.unit_mgm3), AirQualityUtils.getHchoQuality(Float.parseFloat(mHchoValue), activity));
                }
                lcv6003Realtime.setData(mHchoDatas, mXAxisList, getHchoYAxis(mHchoDatas), isFloat);
                break;
            case DEVICE_INFO_ITEM_CO2:
                if (WARM_UP_STR.equals(mCo2Value)) {
                    setProgressDate(0f, 5000f, getString(R.string.device_info_co2), mCo2Value, getString(R.string.unit_ppm), getString(R.string.device_6003_warming_up));
                } else {
                    setProgressDate(0f, 5000f, getString(R.string.device_info_co2), mCo2Value, getString(R.string.unit_ppm), AirQualityUtils.getGasQuality(Float.parseFloat(mCo2Value), activity));
                }
                lcv6003Realtime.setData(mCo2Datas, mXAxisList, mYAxisMap.get(item), isFloat);
                break;
            case DEVICE_INFO_ITEM_TEMPERATURE:
                // Quality is judged on the Celsius value, while the value and unit shown follow
                // the chosen unit.
                setProgressDate(-20f, 60f, getString(R.string.device_info_temperature), getItemShowTempData(), getItemShowTempUnit(), AirQualityUtils.getTemperatureQuality(Float.parseFloat(mTemperatureValue), activity));
                lcv6003Realtime.setData(getLineShowTempData(), mXAxisList, getLineYAxisTempData(), isFloat);
                break;
        }
    }

    /**
     * The bundle is expected to carry the "btAddress" and "btName" strings that initData reads.
     */
    public static Device6003RealtimeFragment newFragment(Bundle bundle) {
        Device6003RealtimeFragment fragment = new Device6003RealtimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 解析记录数据，最多保留最后31条
     *
     * @param isSetAxis 是否设置横坐标
     */
    private void parseData(List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> list, List<Float> datas, boolean isSetAxis) {
        // Clearing first makes each query replace the series instead of adding to it.
        datas.clear();
        // Example: 40 records become subList(9, 40), the last 31. The local list is reassigned to
        // the view and nothing is removed from the caller's list.
        if (list.size() >= LINE_CHART_VIEW_XAXIS_NUM) {
            list = list.subList(list.size() - LINE_CHART_VIEW_XAXIS_NUM, list.size());
        }
        for (int i = 0; i < list.size(); i++) {
            Query6003RecordsBean.RecordsListBeanX.RecordsListBean listBean = list.get(i);
            datas.add(Float.parseFloat(listBean.getValue()));
            if (isSetAxis) {
                // Only the temperature series passes true, so its record times set the labels for
                // all charts, written by index into the 31 slots from initData.
                mXAxisList.set(i, listBean.getTime().substring(10, 16));
            }
        }
    }

    /**
     * EventBus delivers on the main thread; strings[0] names the event and the rest are its
     * fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] strings) {
        // Unknown keys fall through and are ignored.
        switch (strings[0]) {
            case "Device6003Activity.REALTIME_6003_DATA":
                // 16383 (0x3FFF) 表示传感器预热中
                if (Integer.parseInt(strings[10] + strings[11], 16) == 16383) {
                    mTvocValue = WARM_UP_STR;
                } else {
                    // Bytes 10 and 11 are joined into one big-endian hex number and scaled by
                    // 1000; for example "01" and "F4" give 500, shown as "0.500".
                    mTvocValue = mDecimalFormat2.format(Integer.parseInt(strings[10] + strings[11], 16) / 1000f);
                }
                if (Integer.parseInt(strings[12] + strings[13], 16) == 16383) {
                    mHchoValue = WARM_UP_STR;
                } else {
                    mHchoValue = mDecimalFormat2.format(Integer.parseInt(strings[12] + strings[13], 16) / 1000f);
                }
                // Bytes 6 and 7 hold the raw temperature, which is passed through
                // handleNegativeTemp before formatting to one decimal.
                int tempV = Integer.parseInt(strings[6] + strings[7], 16);
                mTemperatureValue = mDecimalFormat1.format(Activity6003ViewModel.handleNegativeTemp(tempV));
                // CO2 is derived from the TVOC value together with bytes 16 and 17, so a
                // warming-up TVOC also marks CO2 as warming up.
                if (WARM_UP_STR.equals(mTvocValue)) {
                    mCo2Value = WARM_UP_STR;
                } else {
                    mCo2Value = Activity6003ViewModel.handleCo2RealtimeData(WARM_UP_STR.equals(mTvocValue) ? 0 : Float.parseFloat(mTvocValue),
                            Integer.parseInt(strings[16] + strings[17], 16));
                }
                // A realtime frame updates only the numbers, without adding a chart point.
                setDeviceData(false);
                break;
            // Same parsing as the realtime case, but this frame also carries a clock time and is
            // appended to the trend.
            case "Device6003Activity.REALTIME_6003_DATA_INTERVAL":
                if (Integer.parseInt(strings[10] + strings[11], 16) == 16383) {
                    mTvocValue = WARM_UP_STR;
                } else {
                    mTvocValue = mDecimalFormat2.format(Integer.parseInt(strings[10] + strings[11], 16) / 1000f);
                }
                if (Integer.parseInt(strings[12] + strings[13], 16) == 16383) {
                    mHchoValue = WARM_UP_STR;
                } else {
                    mHchoValue = mDecimalFormat2.format(Integer.parseInt(strings[12] + strings[13], 16) / 1000f);
                }
                if (WARM_UP_STR.equals(mTvocValue)) {
                    mCo2Value = WARM_UP_STR;
                } else {
                    mCo2Value = Activity6003ViewModel.handleCo2RealtimeData(WARM_UP_STR.equals(mTvocValue) ? 0 : Float.parseFloat(mTvocValue),
                            Integer.parseInt(strings[16] + strings[17], 16));
                }
                int temperature = Integer.parseInt(strings[6] + strings[7], 16);
                mTemperatureValue = mDecimalFormat1.format(Activity6003ViewModel.handleNegativeTemp(temperature));
                // The label must be set before setDeviceData(true), which appends mRecordDate to
                // mXAxisList.
                mRecordDate = getRecordDate(strings);
                setDeviceData(true);
                break;
            // Fields 1 to 4 are decimal strings for temperature, TVOC, HCHO and CO2; CO2 is stored
            // unformatted.
            case "Device6003Activity.QUERY_6003_MOST_RECENTLY_DETAIL_RECORDS":
                mTemperatureValue = mDecimalFormat1.format(new BigDecimal(strings[1]));
                mTvocValue = mDecimalFormat2.format(new BigDecimal(strings[2]));
                mHchoValue = mDecimalFormat2.format(new BigDecimal(strings[3]));
                mCo2Value = strings[4];
                setDeviceData(false);
                break;
            // The connection events change only the status icon and the toast, not the readings.
            case "Device6003Activity.CONNECT_6003_DEVICE_SUCCESS":
                iv6003ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().show(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                break;
            case "Device6003Activity.CONNECT_6003_DEVICE_FAILURE":
                iv6003ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().show(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;
            case "Device6003Activity.DISCONNECT_6003_DEVICE":
                iv6003ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().show(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;
            // The query runs asynchronously, so the refresh right after it redraws the data held
            // so far.
            case "Device6003Activity.QUERY_6003_TODAY_RECORDS":
                if (!TextUtils.isEmpty(mBtAddress)) {
                    queryRecordsToday(mBtAddress);
                }
                setDeviceData(false);
                break;
            // Renames the title after a name change made in settings.
            case "Device6003Activity.SETTINGS_6003_UPDATE_DEVICE_NAME":
                mBtName = strings[1];
                tv6003RealtimeTitle.setText(mBtName);
                break;
        }
    }

    /**
     * 获取当天的记录数据
     */
    private void queryRecordsToday(String mac) {
        // timeType 1 together with the time-zone parameter is the request body the records
        // endpoint is sent here for today's records.
        Map<String, Object> requestBodyMap = new HashMap<>(3);
        requestBodyMap.put("mac", mac);
        requestBodyMap.put("timeType", 1);
        requestBodyMap.put("timeZone", DateUtils.getTimeZoneParam(false, false));
        // bindUntilEvent(DESTROY) disposes the request when the fragment is destroyed, so a late
        // reply is not parsed into a dead fragment.
        ApiClient.createApi(Constant.SERVER_URL, ApiService.class)
                .queryRecords(requestBodyMap)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Query6003RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        // A non-zero retCode or a null result leaves the current series unchanged.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            List<Query6003RecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            if (!BaseFragment.isEmpty(recordsList)) {
                                // 2-temp 4-tvoc 5-hcho 6-co2
                                for (Query6003RecordsBean.RecordsListBeanX dataBean : recordsList) {
                                    if (dataBean == null) {
                                        continue;
                                    }

                                    switch (dataBean.getDataType()) {
                                        case 2:
                                            // Temperature is the only type that sets the time
                                            // labels; the other series reuse them by index.
                                            parseData(dataBean.getRecordsList(), mTemperatureDatas, true);
                                            break;
                                        case 4:
                                            parseData(dataBean.getRecordsList(), mTvocDatas, false);
                                            break;
                                        case 5:
                                            parseData(dataBean.getRecordsList(), mHchoDatas, false);
                                            break;
                                        case 6:
                                            parseData(dataBean.getRecordsList(), mCo2Datas, false);
                                            break;
                                        default:
                                            break;
                                    }

                                }
                            }
                        }
                    }

                });
    }

    /**
     * 获取参数
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() must be non-null here; newFragment is the path that supplies them.
        mBtAddress = getArguments().getString("btAddress");
        mBtName = getArguments().getString("btName");
        // 查询当天原始甲醛/tvoc/温度/CO2数据
        if (!TextUtils.isEmpty(mBtAddress)) {
            // Without an address no history is fetched, and the chart starts from live readings
            // only.
            queryRecordsToday(mBtAddress);
        }

        // parseData writes labels by index into these 31 slots, so the list must be full before
        // any query reply is parsed.
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            mXAxisList.add(" ");
        }
        tv6003RealtimeTitle.setText(mBtName);
        tv6003RealtimeTempUnit.setText(getItemShowTempUnit());
        setItemData(mCurItem, false);

        // Scoped to the host activity, so the fragment shares the same ViewModel instance with it.
        mActivity6003ViewModel = new ViewModelProvider(activity).get(Activity6003ViewModel.class);

        // Observing with this fragment as owner stops the unit callbacks once its lifecycle ends.
        mActivity6003ViewModel.getTempUnitChangeLiveData().observe(this, this::onTempUnitChanged);
    }


    /**
     * @return 布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6003_realtime;
    }

    /**
     * @return 标题
     */
    @Override
    public int getTitleBarId() {
        // Returns 0 for the title bar id.
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initView() {

    }

    /**
     * 逻辑实现
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Paired with unregister in onDestroy; events are received only between the two.
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_6003_realtime_back).subscribe(this::onBackClicked);
        // Tapping the status icon posts a reconnect request to the bus, with 1000 passed to
        // rxClickById for this view.
        rxClickById(R.id.iv_6003_connect_state, 1000).subscribe(ignored ->
                EventBus.getDefault().post(new String[]{"Device6003Activity.RE_CONNECT_6003_DEVICE"})
        );
        rxClickById(R.id.rl_6003_realtime_tvoc).subscribe(this::selectTvocItem);
        rxClickById(R.id.rl_6003_realtime_hcho).subscribe(this::selectHchoItem);
        rxClickById(R.id.rl_6003_realtime_co2).subscribe(this::selectCo2Item);
        rxClickById(R.id.rl_6003_realtime_temperature).subscribe(this::selectTemperatureItem);
    }

    private void onBackClicked(Object t) throws Exception {
        activity.finish();
    }

    private void selectTvocItem(Object t) throws Exception {
        // Tapping the item already shown does nothing, so the chart is not redrawn needlessly.
        if (mCurItem != DEVICE_INFO_ITEM_TVOC) {
            mCurItem = DEVICE_INFO_ITEM_TVOC;
            setItemData(mCurItem, true);
        }
    }

    private void selectHchoItem(Object t) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_HCHO) {
            mCurItem = DEVICE_INFO_ITEM_HCHO;
            setItemData(mCurItem, true);
        }
    }

    private void selectCo2Item(Object t) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_CO2) {
            mCurItem = DEVICE_INFO_ITEM_CO2;
            setItemData(mCurItem, true);
        }
    }

    private void selectTemperatureItem(Object t) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_TEMPERATURE) {
            mCurItem = DEVICE_INFO_ITEM_TEMPERATURE;
            setItemData(mCurItem, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops event delivery to the destroyed views.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the live readings of one 6150 device: eight measurements (TVOC, HCHO, CO2, PM2.5,
 * temperature, humidity, pressure, altitude) as text, with one selected measurement on a progress
 * gauge and a line chart of up to 31 points. Live samples arrive as EventBus String arrays whose
 * first element names the event; onEventMainThread parses hex fields into the value strings, then
 * setDeviceData appends chart points for interval samples and has refreshValueViews redraw on the
 * UI thread. Today's history comes from queryRecordsToday, and parseData replaces each series with
 * its last 31 points, with the PM2.5 times used as x-axis labels for every series. The value
 * strings, the eight series lists and mXAxisList are shared state, and mCurItem picks which of
 * them setItemData shows. setListener registers with EventBus and onDestroy unregisters.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6150;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query6150RecordsBean;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.AirQualityUtils;
import com.pritarel.smarthome.lib.util.ChartAxisUtils;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.view.LineChartView;
import com.pritarel.smarthome.view.ProgressBarView;
import com.pritarel.smarthome.view.dialog.CommonDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp6150.Activity6150ViewModel;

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

/**
 * 各设备实时值详情展示界面
 */

public class Device6150RealtimeFragment extends BaseFragment {

    private static final String TAG = Device6150RealtimeFragment.class.getSimpleName();

    /**
     * Cap on the number of points in every series and on the number of x-axis labels; every list
     * is trimmed to this size.
     */
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;
    /**
     * Text stored instead of a number while TVOC or HCHO reports warm-up; it is checked with
     * equals before any parse, because Float.parseFloat would throw on it.
     */
    private static final String WARM_UP_STR = "--";

    /**
     * Item ids are the values mCurItem takes and the keys of mYAxisMap, and setItemData switches
     * on them.
     */
    private static final int DEVICE_INFO_ITEM_TVOC = 0;
    private static final int DEVICE_INFO_ITEM_HCHO = 1;
    private static final int DEVICE_INFO_ITEM_CO2 = 2;
    private static final int DEVICE_INFO_ITEM_TEMPERATURE = 3;
    private static final int DEVICE_INFO_ITEM_PM25 = 4;
    private static final int DEVICE_INFO_ITEM_HUMIDITY = 5;
    private static final int DEVICE_INFO_ITEM_PRESSURE = 6;
    private static final int DEVICE_INFO_ITEM_altitude = 7;

    @BindView(R.id.tv_6150_realtime_title)
    TextView tv6150RealtimeTitle;
    @BindView(R.id.iv_6150_connect_state)
    ImageView iv6150ConnectState;
    @BindView(R.id.pb_6150_realtime_item)
    ProgressBarView pb6150RealtimeItem;
    @BindView(R.id.tv_6150_realtime_item)
    TextView tv6150RealtimeItem;
    @BindView(R.id.tv_6150_realtime_item_value)
    TextView tv6150RealtimeItemValue;
    @BindView(R.id.tv_6150_realtime_item_unit)
    TextView tv6150RealtimeItemUnit;
    @BindView(R.id.tv_6150_realtime_item_quality)
    TextView tv6150RealtimeItemQuality;
    @BindView(R.id.lcv_6150_realtime)
    LineChartView lcv6150Realtime;
    @BindView(R.id.tv_6150_realtime_tvoc)
    TextView tv6150RealtimeTvoc;
    @BindView(R.id.tv_6150_realtime_ch2o)
    TextView tv6150RealtimeCh2o;
    @BindView(R.id.tv_6150_realtime_co2)
    TextView tv6150RealtimeCo2;
    @BindView(R.id.tv_6150_realtime_pm25)
    TextView tv6150RealtimePm25;
    @BindView(R.id.tv_6150_realtime_humidity)
    TextView tv6150RealtimeHumidity;
    @BindView(R.id.tv_6150_realtime_temperature)
    TextView tv6150RealtimeTemperature;
    @BindView(R.id.tv_6150_realtime_pressure)
    TextView tv6150RealtimePressure;
    @BindView(R.id.tv_6150_realtime_altitude)
    TextView tv6150RealtimeAltitude;

    /**
     * Both are read from the fragment arguments in initData; the address is the "mac" query
     * parameter, and the name is the title until a rename event replaces it.
     */
    private String mBtAddress;
    private String mBtName;

    /**
     * X-axis labels shared by all eight series; initData fills them with 31 " " placeholders, and
     * parseData and setDeviceData overwrite them.
     */
    private List<String> mXAxisList = new ArrayList<>();
    /**
     * Label of the latest interval sample, built by getRecordDate as two two-digit numbers joined
     * by ":", and appended to the x axis by setDeviceData.
     */
    private String mRecordDate;

    private List<Float> mTvocDatas = new ArrayList<>();

    /**
     * Created on the first call to showWaterStatusTipDialog and reused for every later show or
     * dismiss.
     */
    private BaseDialog mWaterStatusDialog;

    /**
     * Temperature is shown first; only the select handlers change this.
     */
    private int mCurItem = DEVICE_INFO_ITEM_TEMPERATURE;
    /**
     * ENGLISH symbols force a '.' decimal separator, so Float.parseFloat in setItemData can read
     * these strings in any locale; one decimal for temperature and humidity, three for TVOC and
     * HCHO.
     */
    private DecimalFormat mDecimalFormat1 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    private DecimalFormat mDecimalFormat2 = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Pads hours and minutes to two digits, so 5 becomes "05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");

    /**
     * 6150设备实时采样值数据
     */
    private String mCarVol = "0";
    /**
     * Each starts at "0", so the first setItemData in initData can parse it before any device data
     * arrives; TVOC and HCHO may also hold WARM_UP_STR.
     */
    private String mTvocValue = "0";
    private String mHchoValue = "0";
    private String mCo2Value = "0";
    private String maltitudeValue = "0";
    private String mPressureValue = "0";
    private String mPM25Value = "0";
    private String mTemperatureValue = "0";
    private String mHumidityValue = "0";

    /**
     * Reused by getRecordDate, which clears it on every call.
     */
    private StringBuilder mDateSb = new StringBuilder();

    /**
     * Three TVOC scales keyed 1 to 3; getTvocYAxis picks one from the largest value in the series.
     */
    private Map<Integer, List<Float>> mTvocYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(1, ChartAxisUtils.getTvocSmallYAxis());
            put(2, ChartAxisUtils.getTvocMediumYAxis());
            put(3, ChartAxisUtils.getTvocLargeYAxis());
        }
    };

    /**
     * Two HCHO scales keyed 1 and 2; getHchoYAxis picks one.
     */
    private Map<Integer, List<Float>> mHchoYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(1, ChartAxisUtils.getHchoSmallYAxis());
            put(2, ChartAxisUtils.getHchoLargeYAxis());
        }
    };

    /**
     * When mHchoDatas is empty the max is taken as 2, which gives the large axis; otherwise a max
     * of 0.8 gives key 1 and 1.3 gives key 2.
     */
    private List<Float> getHchoYAxis(List<Float> floatList) {

        float max = (isEmpty(mHchoDatas) ? 2.f : Collections.max(floatList));

        if (max <= 1.f) {
            return mHchoYAxisMap.get(1);
        } else {
            return mHchoYAxisMap.get(2);
        }
    }

    /**
     * Fixed axis for each item; setItemData uses it for every item except TVOC and HCHO, whose
     * axis depends on the data.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(DEVICE_INFO_ITEM_TVOC, ChartAxisUtils.getTvocLargeYAxis());
            put(DEVICE_INFO_ITEM_HCHO, ChartAxisUtils.getHchoLargeYAxis());
            put(DEVICE_INFO_ITEM_CO2, ChartAxisUtils.getCo2YAxis());
            put(DEVICE_INFO_ITEM_PM25, ChartAxisUtils.getPm25YAxis());
            put(DEVICE_INFO_ITEM_TEMPERATURE, ChartAxisUtils.getTemperatureYAxis());
            put(DEVICE_INFO_ITEM_HUMIDITY, ChartAxisUtils.getHumidityYAxis());
            put(DEVICE_INFO_ITEM_PRESSURE, ChartAxisUtils.getPressureYAxis());
            put(DEVICE_INFO_ITEM_altitude, ChartAxisUtils.getAltitudeYAxis());
        }
    };

    /**
     * One series per measurement, each kept at 31 points or fewer; parseData replaces a series and
     * addLineChartViewData appends to it.
     */
    private List<Float> mHchoDatas = new ArrayList<>();
    private List<Float> mCo2Datas = new ArrayList<>();
    private List<Float> mTemperatureDatas = new ArrayList<>();
    private List<Float> mHumidityDatas = new ArrayList<>();
    private List<Float> mPm25Datas = new ArrayList<>();
    private List<Float> mPressureDatas = new ArrayList<>();
    private List<Float> maltitudeDatas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6150_realtime;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * initData reads "btAddress" and "btName" from this bundle through getArguments, so the bundle
     * must not be null.
     */
    public static Device6150RealtimeFragment newFragment(Bundle bundle) {
        Device6150RealtimeFragment device6150RealtimeFragment = new Device6150RealtimeFragment();
        device6150RealtimeFragment.setArguments(bundle);
        return device6150RealtimeFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mBtAddress = getArguments().getString("btAddress");
        mBtName = getArguments().getString("btName");
        // With no address no history is fetched, and only live events fill the series.
        if (!TextUtils.isEmpty(mBtAddress)) {
            queryRecordsToday(mBtAddress);
        }

        // The 31 placeholders give parseData slots to set by index and let setDeviceData find the
        // first free " " slot for a new label.
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; ++i) {
            mXAxisList.add(" ");
        }

        tv6150RealtimeTitle.setText(mBtName);
        // First render, using the default "0" values and no animation.
        setItemData(mCurItem, false);
    }

    @Override
    public void initView() {

        // Scoped to the host activity, so this fragment shares the ViewModel instance the activity
        // holds.
        Activity6150ViewModel activity6150ViewModel = ViewModelProviders.of(getActivity()).get(Activity6150ViewModel.class);

        // Observed with the fragment as lifecycle owner; each Boolean shows or hides the water
        // status dialog.
        activity6150ViewModel.getWaterStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                showWaterStatusTipDialog(show);
            }
        });
    }

    private void queryRecordsToday(String btAddress) {
        // Sends the device address as "mac", timeType 1, and the local time-zone offset from
        // DateUtils.
        Map<String, Object> paramsMap = new HashMap<>(3);
        paramsMap.put("mac", btAddress);
        paramsMap.put("timeType", 1);
        paramsMap.put("timeZone", DateUtils.getTimeZoneOffset(false, false));
        // The chain is bound to the DESTROY event, so a response that arrives after the fragment
        // is destroyed is not delivered.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryRecords(paramsMap)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6150RecordsBean>>(activity, false) {

                    @Override
                    public void onSuccess(DataResponse<Query6150RecordsBean> response) {
                        // Only retCode 0 is used and other codes are ignored. Only the lists are
                        // filled here; the chart shows them the next time setItemData runs, on a
                        // selection change or a refresh.
                        if (response.getRetCode() == 0) {
                            List<Query6150RecordsBean.RecordsListBeanX> recordsListBeanXList = response.getResult().getRecordsList();
                            if (!isEmpty(recordsListBeanXList)) {
                                for (Query6150RecordsBean.RecordsListBeanX recordsListBeanX : recordsListBeanXList) {
                                    // Maps dataType 1 to 8 to a series and ignores other types.
                                    // Only type 1 (PM2.5) passes parseTime true, so its record
                                    // times become the x labels for every series.
                                    switch (recordsListBeanX.getDataType()) {
                                        case 1:
                                            parseData(recordsListBeanX.getRecordsList(), mPm25Datas, true);
                                            break;
                                        case 2:
                                            parseData(recordsListBeanX.getRecordsList(), mTemperatureDatas, false);
                                            break;
                                        case 3:
                                            parseData(recordsListBeanX.getRecordsList(), mHumidityDatas, false);
                                            break;
                                        case 4:
                                            parseData(recordsListBeanX.getRecordsList(), mTvocDatas, false);
                                            break;
                                        case 5:
                                            parseData(recordsListBeanX.getRecordsList(), mHchoDatas, false);
                                            break;
                                        case 6:
                                            parseData(recordsListBeanX.getRecordsList(), mCo2Datas, false);
                                            break;
                                        case 7:
                                            parseData(recordsListBeanX.getRecordsList(), mPressureDatas, false);
                                            break;
                                        case 8:
                                            parseData(recordsListBeanX.getRecordsList(), maltitudeDatas, false);
                                            break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Clears the target and keeps at most the last 31 records: with 40 records, subList(9, 40)
     * leaves 31 at indices 0 to 30. With fewer than 31, labels past the last record keep their old
     * text.
     */
    private void parseData(List<Query6150RecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeanList, List<Float> datas, boolean parseTime) {
        datas.clear();
        if (recordsListBeanList.size() >= LINE_CHART_VIEW_XAXIS_NUM) {
            recordsListBeanList = recordsListBeanList.subList(recordsListBeanList.size() - LINE_CHART_VIEW_XAXIS_NUM, recordsListBeanList.size());
        }
        for (int i = 0; i < recordsListBeanList.size(); i++) {
            Query6150RecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsListBeanList.get(i);
            // Each value must be numeric text, or Float.valueOf throws.
            datas.add(Float.valueOf(recordsListBean.getValue()));
            if (parseTime) {
                // Takes characters 10 through 15 of the time string, so it must be at least 16
                // characters long; set(i) needs mXAxisList to have a slot at i.
                mXAxisList.set(i, recordsListBean.getTime().substring(10, 16));
            }
        }
    }

    /**
     * Sets the gauge range, label, value, unit, quality text and chart for showItem; animation is
     * true only when the user taps a new item.
     */
    private void setItemData(int showItem, boolean animation) {
        switch (showItem) {
            case DEVICE_INFO_ITEM_TVOC:
                // During warm-up the gauge sits at zero with "--" and warm-up text, and the chart
                // is not updated, so it keeps the last series drawn.
                if (WARM_UP_STR.equals(mTvocValue)) {
                    setProgressDate(Float.valueOf("0"), 10.0f, getString(R.string.device_info_tvoc), mTvocValue, getString(R.string.unit_mgm3), getString(R.string.device_6003_warming_up));
                } else {
                    setProgressDate(Float.valueOf("0"), 10.0f, getString(R.string.device_info_tvoc), mTvocValue, getString(R.string.unit_mgm3), AirQualityUtils.getGasQuality(Float.parseFloat(mTvocValue), activity));
                    lcv6150Realtime.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas), animation);
                }
                break;
            case DEVICE_INFO_ITEM_HCHO:
                if (WARM_UP_STR.equals(mHchoValue)) {
                    setProgressDate(Float.valueOf("0"), 2.0f, getString(R.string.device_info_ch2o), mHchoValue, getString(R.string.unit_mgm3), getString(R.string.device_6003_warming_up));
                } else {
                    setProgressDate(Float.valueOf("0"), 2.0f, getString(R.string.device_info_ch2o), mHchoValue, getString(R.string.unit_mgm3), AirQualityUtils.getGasQuality(Float.parseFloat(mHchoValue), activity));
                    lcv6150Realtime.setData(mHchoDatas, mXAxisList, getHchoYAxis(mHchoDatas), animation);
                }
                break;
            case DEVICE_INFO_ITEM_CO2:
                if (WARM_UP_STR.equals(mHchoValue)) {
                    setProgressDate(Float.valueOf("0"), 5000f, getString(R.string.device_info_co2), mCo2Value, getString(R.string.unit_ppm), getString(R.string.hcho_hazard_assessment_normal));
                } else {
                    setProgressDate(Float.valueOf("0"), 5000f, getString(R.string.device_info_co2), mCo2Value, getString(R.string.unit_ppm), AirQualityUtils.getGasQuality(Float.parseFloat(mCo2Value), activity));
                    lcv6150Realtime.setData(mCo2Datas, mXAxisList, mYAxisMap.get(showItem), animation);
                }
                break;
            case DEVICE_INFO_ITEM_TEMPERATURE:
                // Items from here on have no warm-up branch, so their value strings must always be
                // numeric for Float.parseFloat.
                setProgressDate(-20f, 60f, getString(R.string.device_info_temperature), mTemperatureValue, getString(R.string.unit_temperature), AirQualityUtils.getTemperatureQuality(Float.parseFloat(mTemperatureValue), activity));
                lcv6150Realtime.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(showItem), animation);
                break;
            case DEVICE_INFO_ITEM_PM25:
                setProgressDate(Float.valueOf("0"), 500f, getString(R.string.device_info_pm25), mPM25Value, getString(R.string.unit_ugm3), AirQualityUtils.getPm25Quality(Float.parseFloat(mPM25Value), activity));
                lcv6150Realtime.setData(mPm25Datas, mXAxisList, mYAxisMap.get(showItem), animation);
                break;
            case DEVICE_INFO_ITEM_HUMIDITY:
                setProgressDate(20f, 100f, getString(R.string.device_info_humidity), mHumidityValue, getString(R.string.unit_humidity), AirQualityUtils.getHumidityQuality(Float.parseFloat(mHumidityValue), activity));
                lcv6150Realtime.setData(mHumidityDatas, mXAxisList, mYAxisMap.get(showItem), animation);
                break;
            case DEVICE_INFO_ITEM_PRESSURE:
                setProgressDate(300f, 1200f, getString(R.string.device_info_pressure), mPressureValue, getString(R.string.unit_pressure), AirQualityUtils.getPressureQuality(Float.parseFloat(mPressureValue), activity));
                lcv6150Realtime.setData(mPressureDatas, mXAxisList, mYAxisMap.get(showItem), animation);
                break;
            case DEVICE_INFO_ITEM_altitude:
                setProgressDate(-1000f, 9000f, getString(R.string.device_info_altitude), maltitudeValue, getString(R.string.unit_altitude), AirQualityUtils.getAltitudeQuality(Float.parseFloat(maltitudeValue), activity));
                lcv6150Realtime.setData(maltitudeDatas, mXAxisList, mYAxisMap.get(showItem), animation);
                break;
        }
    }

    /**
     * Sets the range before the progress so the animation runs in the new range; "--" animates to
     * 0, and any other value must parse as a float.
     */
    private void setProgressDate(Float min, Float max, String item, String itemValue, String itemUnit, String itemQuality) {
        pb6150RealtimeItem.setProgressMinMax(min, max);
        if (WARM_UP_STR.equals(itemValue)) {
            pb6150RealtimeItem.setProgressAnimator(0.0f);
        } else {
            pb6150RealtimeItem.setProgressAnimator(Float.parseFloat(itemValue));
        }
        tv6150RealtimeItem.setText(item);
        tv6150RealtimeItemValue.setText(itemValue);
        tv6150RealtimeItemUnit.setText(itemUnit);
        tv6150RealtimeItemQuality.setText(itemQuality);
    }

    /**
     * An empty mTvocDatas counts as max 10, which gives key 3; otherwise a max of 0.6 gives key 1,
     * 1.5 gives key 2 and 3.2 gives key 3.
     */
    private List<Float> getTvocYAxis(List<Float> datas) {
        float max = (isEmpty(mTvocDatas) ? 10.f : Collections.max(datas));
        if (max <= 1.f) {
            return mTvocYAxisMap.get(1);
        } else if (max <= 2.f) {
            return mTvocYAxisMap.get(2);
        } else {
            return mTvocYAxisMap.get(3);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        rxClickById(R.id.iv_6150_realtime_back).D5(this::onBackClicked);
        rxClickById(R.id.iv_6150_connect_state)
                .D5(o -> EventBus.getDefault().post(new String[]{"Device6150Activity.RE_CONNECT_6150_DEVICE"}));
        rxClickById(R.id.rl_6150_realtime_tvoc).D5(this::selectTvocItem);
        rxClickById(R.id.rl_6150_realtime_ch2o).D5(this::selectHchoItem);
        rxClickById(R.id.rl_6150_realtime_co2).D5(this::selectCo2Item);
        rxClickById(R.id.rl_6150_realtime_pm25).D5(this::selectPm25Item);
        rxClickById(R.id.rl_6150_realtime_temperature).D5(this::selectTemperatureItem);
        rxClickById(R.id.rl_6150_realtime_humidity).D5(this::selectHumidityItem);
        rxClickById(R.id.rl_6150_realtime_pressure).D5(this::selectPressureItem);
        rxClickById(R.id.rl_6150_realtime_altitude).D5(this::selectAltitudeItem);
    }

    private void onBackClicked(Object o) throws Exception {
        activity.finish();
    }

    /**
     * Each select handler ignores a tap on the item already shown; otherwise it stores the new
     * item and redraws it with animation.
     */
    private void selectTvocItem(Object o) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_TVOC) {
            mCurItem = DEVICE_INFO_ITEM_TVOC;
            setItemData(mCurItem, true);
        }
    }

    private void selectHchoItem(Object o) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_HCHO) {
            mCurItem = DEVICE_INFO_ITEM_HCHO;
            setItemData(mCurItem, true);
        }
    }

    private void selectCo2Item(Object o) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_CO2) {
            mCurItem = DEVICE_INFO_ITEM_CO2;
            setItemData(mCurItem, true);
        }
    }

    private void selectPm25Item(Object o) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_PM25) {
            mCurItem = DEVICE_INFO_ITEM_PM25;
            setItemData(mCurItem, true);
        }
    }

    private void selectTemperatureItem(Object o) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_TEMPERATURE) {
            mCurItem = DEVICE_INFO_ITEM_TEMPERATURE;
            setItemData(mCurItem, true);
        }
    }

    private void selectHumidityItem(Object o) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_HUMIDITY) {
            mCurItem = DEVICE_INFO_ITEM_HUMIDITY;
            setItemData(mCurItem, true);
        }
    }

    private void selectPressureItem(Object o) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_PRESSURE) {
            mCurItem = DEVICE_INFO_ITEM_PRESSURE;
            setItemData(mCurItem, true);
        }
    }

    private void selectAltitudeItem(Object o) throws Exception {
        if (mCurItem != DEVICE_INFO_ITEM_altitude) {
            mCurItem = DEVICE_INFO_ITEM_altitude;
            setItemData(mCurItem, true);
        }
    }


    /**
     * Runs on the main thread; eventMsg[0] picks the case, and each case reads fixed indices, so
     * shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] eventMsg) {

        String eventType = eventMsg[0];

        switch (eventType) {
            case "Device6150Activity.REALTIME_6150_DATA_INTERVAL":

                // Two hex strings are joined and parsed as one number: "01" + "F4" gives 0x01F4 =
                // 500, and 500 / 100 stores "5.0".
                mCarVol = String.valueOf(Integer.parseInt(eventMsg[6] + eventMsg[7], 16) / 100.f);
                // A raw value of 16383 is stored as WARM_UP_STR instead of a reading.
                if (Integer.parseInt(eventMsg[8] + eventMsg[9], 16) == 16383) {
                    mHchoValue = WARM_UP_STR;
                } else {
                    // A raw value of 500 becomes 500 / 1000 = 0.5, formatted as "0.500".
                    mHchoValue = mDecimalFormat2.format(Integer.parseInt(eventMsg[8] + eventMsg[9], 16) / 1000.f);
                }
                if (Integer.parseInt(eventMsg[10] + eventMsg[11], 16) == 16383) {
                    mTvocValue = WARM_UP_STR;
                } else {
                    mTvocValue = mDecimalFormat2.format(Integer.parseInt(eventMsg[10] + eventMsg[11], 16) / 1000.f);
                }
                // CO2, altitude, pressure and PM2.5 stay integer strings: "03" + "E8" gives
                // "1000".
                mCo2Value = String.valueOf(Integer.parseInt(eventMsg[12] + eventMsg[13], 16));
                maltitudeValue = String.valueOf(Integer.parseInt(eventMsg[14] + eventMsg[15], 16));
                mPressureValue = String.valueOf(Integer.parseInt(eventMsg[16] + eventMsg[17], 16));
                mPM25Value = String.valueOf(Integer.parseInt(eventMsg[18] + eventMsg[19], 16));
                // Temperature and humidity use one hex field each: "19" gives 25, formatted as
                // "25.0".
                mTemperatureValue = mDecimalFormat1.format(Integer.parseInt(eventMsg[20], 16));
                mHumidityValue = mDecimalFormat1.format(Integer.parseInt(eventMsg[21], 16));
                // Only the interval event records a time label and passes refresh true, so only it
                // adds chart points.
                mRecordDate = getRecordDate(eventMsg);
                setDeviceData(true);
                break;
            case "Device6150Activity.REALTIME_6150_DATA":
                // Same parsing as the interval event, but no time label and no chart points; only
                // the text and gauge change.
                mCarVol = String.valueOf(Integer.parseInt(eventMsg[6] + eventMsg[7], 16) / 100.f);
                if (Integer.parseInt(eventMsg[8] + eventMsg[9], 16) == 16383) {
                    mHchoValue = WARM_UP_STR;
                } else {
                    mHchoValue = mDecimalFormat2.format(Integer.parseInt(eventMsg[8] + eventMsg[9], 16) / 1000.f);
                }
                if (Integer.parseInt(eventMsg[10] + eventMsg[11], 16) == 16383) {
                    mTvocValue = WARM_UP_STR;
                } else {
                    mTvocValue = mDecimalFormat2.format(Integer.parseInt(eventMsg[10] + eventMsg[11], 16) / 1000.f);
                }
                mCo2Value = String.valueOf(Integer.parseInt(eventMsg[12] + eventMsg[13], 16));
                maltitudeValue = String.valueOf(Integer.parseInt(eventMsg[14] + eventMsg[15], 16));
                mPressureValue = String.valueOf(Integer.parseInt(eventMsg[16] + eventMsg[17], 16));
                mPM25Value = String.valueOf(Integer.parseInt(eventMsg[18] + eventMsg[19], 16));
                mTemperatureValue = mDecimalFormat1.format(Integer.parseInt(eventMsg[20], 16));
                mHumidityValue = mDecimalFormat1.format(Integer.parseInt(eventMsg[21], 16));
                setDeviceData(false);
                break;
            case "Device6150Activity.QUERY_6150_MOST_RECENTLY_DETAIL_RECORDS":
                // 所有数据：PM2.5、温度、湿度、TVOC、HCHO、CO2、气压、海拔(数据顺序)
                mPM25Value = eventMsg[1];
                // These fields are decimal text parsed with BigDecimal, which throws on empty
                // text; only humidity falls back to "0.0" when empty.
                mTemperatureValue = mDecimalFormat1.format(new BigDecimal(eventMsg[2]));
                mHumidityValue = mDecimalFormat1.format(new BigDecimal((TextUtils.isEmpty(eventMsg[3])) ? "0.0" : eventMsg[3]));
                mTvocValue = mDecimalFormat2.format(new BigDecimal(eventMsg[4]));
                mHchoValue = mDecimalFormat2.format(new BigDecimal(eventMsg[5]));
                mCo2Value = eventMsg[6];
                mPressureValue = eventMsg[7];
                maltitudeValue = eventMsg[8];
                setDeviceData(false);
                break;
            case "Device6150Activity.QUERY_6150_TODAY_RECORDS":

                // Fetches history again, then redraws the current values without adding points.
                if (!TextUtils.isEmpty(mBtAddress)) {
                    queryRecordsToday(mBtAddress);
                }

                setDeviceData(false);
                break;
            case "Device6150Activity.CONNECT_6150_DEVICE_SUCCESS":
                // Connection events set the Bluetooth icon and show a toast; failure and
                // disconnect both show the not-connected icon.
                iv6150ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                break;
            case "Device6150Activity.CONNECT_6150_DEVICE_FAILURE":
                iv6150ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;
            case "Device6150Activity.DISCONNECT_6150_DEVICE":
                iv6150ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;
            case "Device6150Activity.SETTINGS_6150_UPDATE_DEVICE_NAME":
                // Updates the stored name and the title together.
                mBtName = eventMsg[1];
                tv6150RealtimeTitle.setText(mBtName);
                break;
        }
    }

    /**
     * The dialog is not cancelable, so only a false value from the LiveData hides it.
     */
    private void showWaterStatusTipDialog(boolean show) {
        if (mWaterStatusDialog == null) {
            mWaterStatusDialog = new CommonDialog.Builder(activity)
                    .setTitle(getString(R.string.detector_water_status_tip))
                    .setMessage(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelable(false)
                    .create();
        }
        if (show) {
            mWaterStatusDialog.show();
        } else {
            mWaterStatusDialog.dismiss();
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private void setDeviceData(boolean refresh) {

        // Chart points are added only for interval samples. The TVOC and HCHO warm-up checks gate
        // all eight series at once, because Float.valueOf would throw on "--".
        if (refresh && !WARM_UP_STR.equals(mTvocValue) && !WARM_UP_STR.equals(mHchoValue)) {
            addLineChartViewData(mTvocValue, mTvocDatas);
            addLineChartViewData(mHchoValue, mHchoDatas);
            addLineChartViewData(mCo2Value, mCo2Datas);
            addLineChartViewData(mPM25Value, mPm25Datas);
            addLineChartViewData(mTemperatureValue, mTemperatureDatas);
            addLineChartViewData(mHumidityValue, mHumidityDatas);
            addLineChartViewData(mPressureValue, mPressureDatas);
            addLineChartViewData(maltitudeValue, maltitudeDatas);

            // Each new label takes the first " " placeholder; once there are none it is appended
            // and the oldest is dropped, so 31 labels become 32 and then 31 again, matching the
            // series trimmed above.
            int indexOfSpaces = mXAxisList.indexOf(" ");
            if (indexOfSpaces == -1) {
                mXAxisList.add(mRecordDate);
                if (mXAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                    mXAxisList.remove(0);
                }
            } else {
                mXAxisList.set(indexOfSpaces, mRecordDate);
            }
        }

        // Posted through runOnUiThread, which runs at once when the caller is already on the main
        // thread, as EventBus MAIN delivery is.
        activity.runOnUiThread(this::refreshValueViews);
    }

    private String getRecordDate(String[] eventMsgs) {
        mDateSb.delete(0, mDateSb.length());
        // Hex fields 4 and 5 become a padded pair: "0E" and "1E" give "14:30".
        mDateSb.append(mDecimalFormat.format(Long.valueOf(eventMsgs[4], 16))).append(":").append(mDecimalFormat.format(Long.valueOf(eventMsgs[5], 16)));
        return mDateSb.toString();
    }

    /**
     * Appends the parsed value and drops the oldest point once the series passes 31; the value
     * must be numeric, and a null list is skipped.
     */
    private void addLineChartViewData(String carVol, List<Float> datas) {
        if (datas != null) {
            datas.add(Float.valueOf(carVol));
            if (datas.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                datas.remove(0);
            }
        }
    }

    private void refreshValueViews() {

        // Redraws the selected item without animation, then writes all eight raw strings, so
        // warm-up values show as "--".
        setItemData(mCurItem, false);

        tv6150RealtimeTvoc.setText(mTvocValue);
        tv6150RealtimeCh2o.setText(mHchoValue);
        tv6150RealtimeCo2.setText(mCo2Value);
        tv6150RealtimePm25.setText(mPM25Value);
        tv6150RealtimeTemperature.setText(mTemperatureValue);
        tv6150RealtimeHumidity.setText(mHumidityValue);
        tv6150RealtimePressure.setText(mPressureValue);
        tv6150RealtimeAltitude.setText(maltitudeValue);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the default EventBus would keep delivering events to this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows live and charted air readings (TVOC, HCHO, CO2, temperature) for one device, identified by
 * the "btAddress" and "btName" arguments. Today's history is loaded once through the records API,
 * and live values then arrive as EventBus String arrays whose first entry selects the action. Four
 * value strings and four rolling lists of at most 31 points are shared by the event handler,
 * setDeviceData and setItemData. setItemData redraws the progress bar and line chart for the
 * single selected item. Temperature is kept in Celsius and converted to Fahrenheit only when
 * drawn.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6003;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6003RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.HazardAssessmentUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice6003RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp6003.Activity6003ViewModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment's own view is bound through the base class; events need the EventBus registration
 * done in setListener.
 */
@SuppressLint("NonConstantResourceId")
public class Device6003RealtimeFragment extends BaseFragment<FragmentDevice6003RealtimeBinding> {

    /**
     * The item codes 0 to 3 double as keys into mYAxisMap: CO2 uses key 2 and temperature uses key
     * 3.
     */
    private static final int DEVICE_INFO_ITEM_TVOC = 0b00;
    private static final int DEVICE_INFO_ITEM_HCHO = 0b01;
    private static final int DEVICE_INFO_ITEM_CO2 = 0b10;
    private static final int DEVICE_INFO_ITEM_TEMPERATURE = 0b11;

    /**
     * Marks a reading as still warming up; wherever a number is needed it is drawn as 0 or skipped
     * rather than parsed.
     */
    private static final String WARM_UP_STR = "--";
    private int mCurItem = DEVICE_INFO_ITEM_TVOC;

    /**
     * English symbols keep '.' as the decimal separator, so the formatted strings can later be
     * read back by Float.parseFloat and Float.valueOf in any device locale.
     */
    private DecimalFormat mDecimalFormat1 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    private DecimalFormat mDecimalFormat2 = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
    private DecimalFormat mDecimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));

    private String mBtName;
    private String mTvocValue = "0";
    private String mHchoValue = "0";
    private String mCo2Value = "0";
    private String mTemperatureValue = "0";
    private String mRecordDate;

    /**
     * Reused by getRecordDate; it is emptied before each use.
     */
    private StringBuilder mDateSb = new StringBuilder();

    /**
     * Caps every data list and the shared x-axis label list at 31 points, dropping the oldest
     * first.
     */
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;
    private List<String> mXAxisList = new ArrayList<>();
    /**
     * Fixed tick sets for the chart; only the CO2 key (2) and the temperature key (3) are read by
     * setItemData and getLineYAxisTempData.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(0, AxisTickValues.getTicks0To10Step2());
        put(1, AxisTickValues.getTicks0To2Step04());
        put(2, AxisTickValues.getTicks400To2000Step400());
        put(3, AxisTickValues.getTicksMinus20To60Step20());
    }};
    /**
     * TVOC tick sets, chosen by getTvocYAxis from the largest plotted value.
     */
    private Map<Integer, List<Float>> mTvocYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(1, AxisTickValues.getTicks0To1Step02Alt());
        put(2, AxisTickValues.getTicks0To2Step04Alt());
        put(3, AxisTickValues.getTicks0To10Step2());
    }};
    /**
     * HCHO tick sets, chosen by getHchoYAxis; keys 3 and 4 cover the smallest ranges.
     */
    private Map<Integer, List<Float>> mHchoYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(1, AxisTickValues.getTicks0To1Step02());
        put(2, AxisTickValues.getTicks0To2Step04());
        put(3, AxisTickValues.getTicks0To25Step005());
        put(4, AxisTickValues.getTicks0To05Step01());
    }};
    /**
     * Plotted history per item, filled first by parseData and then extended by setDeviceData;
     * temperature values stay in Celsius.
     */
    private List<Float> mTvocDatas = new ArrayList<>();
    private List<Float> mHchoDatas = new ArrayList<>();
    private List<Float> mCo2Datas = new ArrayList<>();
    private List<Float> mTemperatureDatas = new ArrayList<>();

    private String mBtAddress;
    private Activity6003ViewModel mActivity6003ViewModel;

    /**
     * The bundle must carry "btAddress" and "btName"; initData reads them with no null check on
     * the bundle itself.
     */
    public static Device6003RealtimeFragment newFragment(Bundle bundle) {
        Device6003RealtimeFragment fragment = new Device6003RealtimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentDevice6003RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6003RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * The history request only starts when an address is present. The temperature-unit LiveData
     * from the activity-scoped view model triggers a full redraw without adding chart points.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        mBtAddress = arguments.getString("btAddress");
        mBtName = arguments.getString("btName");
        if (!TextUtils.isEmpty(mBtAddress)) {
            queryRecordsToday(mBtAddress);
        }
        // Fills the x axis with 31 single-space placeholders. parseData sets labels by index, and
        // setDeviceData finds the next free slot by searching for " ".
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            mXAxisList.add(" ");
        }
        binding.tv6003RealtimeTitle.setText(mBtName);
        binding.tv6003TemperatureUnit.setText(getItemShowTempUnit());
        setItemData(mCurItem, false);
        mActivity6003ViewModel = new ViewModelProvider(activity).get(Activity6003ViewModel.class);
        mActivity6003ViewModel.getTempUnitChangeLiveData().observe(this, forceSetTemp -> setDeviceData(false));
    }

    /**
     * Requests today's records (timeType 1) with the local UTC offset. The response is delivered
     * through the fragment lifecycle binding, so it is dropped once the fragment is destroyed.
     */
    private void queryRecordsToday(String btAddress) {
        Map<String, Object> requestParams = new HashMap<>(3);
        requestParams.put("mac", btAddress);
        requestParams.put("timeType", 1);
        requestParams.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryRecords2(requestParams, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6003RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> dataResponse) {
                        // Only a zero return code with a result is used; other responses leave the
                        // lists unchanged.
                        if (dataResponse.getRetCode() == 0 && null != dataResponse.getResult()) {
                            List<Query6003RecordsBean.RecordsListBeanX> recordsListBeanXList = dataResponse.getResult().getRecordsList();
                            if (!BaseFragment.isEmpty(recordsListBeanXList)) {
                                for (Query6003RecordsBean.RecordsListBeanX recordsListBeanX : recordsListBeanXList) {
                                    if (recordsListBeanX != null) {
                                        List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
                                        // data types: 2 temperature, 4 TVOC, 5 HCHO, 6 CO2
                                        switch (recordsListBeanX.getDataType()) {
                                            case 2:
                                                parseData(recordsList, mTemperatureDatas, true);
                                                break;
                                            case 4:
                                                parseData(recordsList, mTvocDatas, false);
                                                break;
                                            case 5:
                                                parseData(recordsList, mHchoDatas, false);
                                                break;
                                            case 6:
                                                parseData(recordsList, mCo2Datas, false);
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Replaces aimList with the last 31 record values. When hasTime is true it also writes
     * characters 10 to 15 of each record's time string into the matching x-axis slot, so the list
     * must already hold 31 entries.
     */
    private void parseData(List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> recordsList,
                           List<Float> aimList, boolean hasTime) {
        aimList.clear();
        // With 40 records, subList(9, 40) keeps the newest 31; with 20, all are kept and slots 20
        // to 30 of the labels stay " ".
        if (recordsList.size() >= LINE_CHART_VIEW_XAXIS_NUM)
            recordsList = recordsList.subList(recordsList.size() - LINE_CHART_VIEW_XAXIS_NUM, recordsList.size());
        for (int i = 0; i < recordsList.size(); i++) {
            Query6003RecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsList.get(i);
            aimList.add(Float.valueOf(recordsListBean.getValue()));
            // Only the temperature series supplies labels, so all four series share the
            // temperature timestamps.
            if (hasTime)
                mXAxisList.set(i, recordsListBean.getTime().substring(10, 16));
        }
    }

    /**
     * Each item tap is ignored when that item is already selected; otherwise it redraws with scale
     * set to true for the chart.
     */
    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Registration here is undone in onDestroy; a second setListener call without
        // unregistering would make EventBus reject the registration.
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_6003_realtime_back).subscribe(o -> activity.finish());
        rxClickById(R.id.iv_6003_connect_state, 1000L).subscribe(o ->
                EventBus.getDefault().post(new String[]{"Device6003Activity.RE_CONNECT_6003_DEVICE"}));
        rxClickById(R.id.rl_6003_realtime_tvoc).subscribe(o -> {
            if (mCurItem == DEVICE_INFO_ITEM_TVOC)
                return;
            mCurItem = DEVICE_INFO_ITEM_TVOC;
            setItemData(mCurItem, true);
        });
        rxClickById(R.id.rl_6003_realtime_hcho).subscribe(o -> {
            if (mCurItem == DEVICE_INFO_ITEM_HCHO)
                return;
            mCurItem = DEVICE_INFO_ITEM_HCHO;
            setItemData(mCurItem, true);
        });
        rxClickById(R.id.rl_6003_realtime_co2).subscribe(o -> {
            if (mCurItem == DEVICE_INFO_ITEM_CO2)
                return;
            mCurItem = DEVICE_INFO_ITEM_CO2;
            setItemData(mCurItem, true);
        });
        rxClickById(R.id.rl_6003_realtime_temperature).subscribe(o -> {
            if (mCurItem == DEVICE_INFO_ITEM_TEMPERATURE)
                return;
            mCurItem = DEVICE_INFO_ITEM_TEMPERATURE;
            setItemData(mCurItem, true);
        });
    }

    @Override
    public void initView() {
    }

    /**
     * Unregisters after the base class cleanup so no further String[] events reach a destroyed
     * binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. msg[0] is the action key and later entries are hex text fields, so
     * the realtime cases need at least 18 entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] msg) {
        switch (msg[0]) {
            case "Device6003Activity.CONNECT_6003_DEVICE_FAILURE":
                binding.iv6003ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;
            case "Device6003Activity.CONNECT_6003_DEVICE_SUCCESS":
                binding.iv6003ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                break;
            case "Device6003Activity.DISCONNECT_6003_DEVICE":
                binding.iv6003ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;
            case "Device6003Activity.REALTIME_6003_DATA"://设备实时数据
                // Two hex fields are joined and read as one number: "01" and "F4" give 0x01F4 =
                // 500, shown as 500 / 1000 = "0.500". The 0b11111111111111 value is instead shown
                // as "--".
                if (Integer.parseInt(msg[10].concat(msg[11]), 16) == 0b11111111111111) {
                    mTvocValue = WARM_UP_STR;
                } else {
                    mTvocValue = mDecimalFormat2.format(Integer.parseInt(msg[10].concat(msg[11]), 16) / 1000f);
                }
                if (Integer.parseInt(msg[12].concat(msg[13]), 16) == 0b11111111111111) {
                    mHchoValue = WARM_UP_STR;
                } else {
                    mHchoValue = mDecimalFormat2.format(Integer.parseInt(msg[12].concat(msg[13]), 16) / 1000f);
                }
                // The raw temperature passes through the view model's negative-value handling and
                // is kept with one decimal place.
                mTemperatureValue = mDecimalFormat1.format(Activity6003ViewModel.handleNegativeTemp(Integer.parseInt(msg[6].concat(msg[7]), 16)));
                // CO2 is reported as warming up whenever TVOC is, and is otherwise derived from
                // the TVOC figure together with the raw fields 16 and 17.
                if(WARM_UP_STR.equals(mTvocValue)){
                    mCo2Value = WARM_UP_STR;
                }else{
                    mCo2Value = Activity6003ViewModel.handleCo2RealtimeData(
                            WARM_UP_STR.equals(mTvocValue) ? 0 : Float.parseFloat(mTvocValue), Integer.parseInt(msg[16].concat(msg[17]), 16)
                    );
                }
                setDeviceData(false);
                break;
            case "Device6003Activity.REALTIME_6003_DATA_INTERVAL"://设备定时间隔数据
                if (Integer.parseInt(msg[10].concat(msg[11]), 16) == 0b11111111111111) {
                    mTvocValue = WARM_UP_STR;
                } else {
                    mTvocValue = mDecimalFormat2.format(Integer.parseInt(msg[10].concat(msg[11]), 16) / 1000f);
                }
                if (Integer.parseInt(msg[12].concat(msg[13]), 16) == 0b11111111111111) {
                    mHchoValue = WARM_UP_STR;
                } else {
                    mHchoValue = mDecimalFormat2.format(Integer.parseInt(msg[12].concat(msg[13]), 16) / 1000f);
                }
                if(WARM_UP_STR.equals(mTvocValue)){
                    mCo2Value = WARM_UP_STR;
                }else{
                    mCo2Value = Activity6003ViewModel.handleCo2RealtimeData(
                            WARM_UP_STR.equals(mTvocValue) ? 0 : Float.parseFloat(mTvocValue), Integer.parseInt(msg[16].concat(msg[17]), 16)
                    );
                }
                mTemperatureValue = mDecimalFormat1.format(Activity6003ViewModel.handleNegativeTemp(Integer.parseInt(msg[6].concat(msg[7]), 16)));
                // Interval data differs from realtime data only by also producing a chart point
                // and an x label from fields 4 and 5.
                mRecordDate = getRecordDate(msg);
                setDeviceData(true);
                break;
            // Reloads today's history and refreshes the labels. The history replaces the lists
            // only when the response arrives, so the immediate redraw still shows the old points.
            case "Device6003Activity.QUERY_6003_TODAY_RECORDS":
                if (!TextUtils.isEmpty(mBtAddress)) {
                    queryRecordsToday(mBtAddress);
                }
                setDeviceData(false);
                break;
            case "Device6003Activity.SETTINGS_6003_UPDATE_DEVICE_NAME":
                mBtName = msg[1];
                binding.tv6003RealtimeTitle.setText(mBtName);
                break;
            // Fields 1 to 4 are decimal strings; CO2 is shown exactly as received, without
            // formatting.
            case "Device6003Activity.QUERY_6003_MOST_RECENTLY_DETAIL_RECORDS"://最近一条检测记录
                mTemperatureValue = mDecimalFormat1.format(new BigDecimal(msg[1]));
                mTvocValue = mDecimalFormat2.format(new BigDecimal(msg[2]));
                mHchoValue = mDecimalFormat2.format(new BigDecimal(msg[3]));
                mCo2Value = msg[4];
                setDeviceData(false);
                break;
        }
    }

    /**
     * Reads fields 4 and 5 as hex and pads each to two digits: "0A" and "05" give "10:05".
     */
    private String getRecordDate(String[] msg) {
        mDateSb.delete(0, mDateSb.length());
        mDateSb.append(mDecimalFormat.format(Long.valueOf(msg[4], 16)))
                .append(":")
                .append(mDecimalFormat.format(Long.valueOf(msg[5], 16)));
        return mDateSb.toString();
    }

    /**
     * Converts only for display. The result of String.valueOf is not rounded, unlike the
     * one-decimal Celsius text.
     */
    private String getItemShowTempData() {
        return isCelsiusUnitShow() ? mTemperatureValue : String.valueOf(AxisTickValues.celsiusToFahrenheit(Float.parseFloat(mTemperatureValue)));
    }

    private String getItemShowTempUnit() {
        return isCelsiusUnitShow() ? getString(R.string.unit_temperature) : getString(R.string.unit_fahrenheit);
    }

    /**
     * With addLineChartViewData true, each series gets one point, warming-up readings as 0, and
     * the x axis gets mRecordDate. The first " " slot is used if present; otherwise the label is
     * appended and the oldest removed, keeping 31.
     */
    private void setDeviceData(boolean addLineChartViewData) {
        if (addLineChartViewData) {
            addLineChartViewData(mTemperatureValue, mTemperatureDatas);
            addLineChartViewData(WARM_UP_STR.equals(mTvocValue) ? "0" : mTvocValue, mTvocDatas);
            addLineChartViewData(WARM_UP_STR.equals(mHchoValue) ? "0" : mHchoValue, mHchoDatas);
            addLineChartViewData(WARM_UP_STR.equals(mCo2Value) ? "0" : mCo2Value, mCo2Datas);
            // Once all placeholders are used, labels and values both shift by one per point, so
            // they stay aligned.
            int index = mXAxisList.indexOf(" ");
            if (index == -1) {
                mXAxisList.add(mRecordDate);
                if (mXAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                    mXAxisList.remove(0);
                }
            } else {
                mXAxisList.set(index, mRecordDate);
            }
        }
        // Both the selected item's detail view and all four summary values are refreshed, so a
        // unit change reaches the chart and the text together.
        activity.runOnUiThread(() -> {
            setItemData(mCurItem, false);
            binding.tv6003RealtimeTvoc.setText(mTvocValue);
            binding.tv6003RealtimeHcho.setText(mHchoValue);
            binding.tv6003RealtimeCo2.setText(mCo2Value);
            binding.tv6003RealtimeTemperature.setText(getItemShowTempData());
            binding.tv6003TemperatureUnit.setText(getItemShowTempUnit());
        });
    }

    /**
     * Draws the progress bar and chart for one item; bar ranges are 0–10 for TVOC, 0–2 for HCHO,
     * 0–5000 for CO2 and −20–60 for temperature. A warming-up value shows the warm-up text instead
     * of an assessment.
     */
    private void setItemData(int item, boolean scale) {
        switch (item) {
            case DEVICE_INFO_ITEM_TVOC:
                if (WARM_UP_STR.equals(mTvocValue)) {
                    setProgressDate(0f, 10f,
                            getString(R.string.device_info_tvoc),
                            mTvocValue,
                            getString(R.string.unit_mgm3),
                            getString(R.string.device_6003_warming_up));
                } else {
                    setProgressDate(0f, 10f, getString(R.string.device_info_tvoc), mTvocValue, getString(R.string.unit_mgm3),
                            HazardAssessmentUtils.getPressureAssessment(Float.parseFloat(mTvocValue),activity));
                }
                binding.lcv6003Realtime.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas), scale);
                break;
            case DEVICE_INFO_ITEM_HCHO:
                if (WARM_UP_STR.equals(mHchoValue)) {
                    setProgressDate(0f,
                            2f,
                            getString(R.string.device_info_hcho),
                            mHchoValue,
                            getString(R.string.unit_mgm3),
                            getString(R.string.device_6003_warming_up));
                } else {
                    setProgressDate(0f, 2f, getString(R.string.device_info_hcho), mHchoValue, getString(R.string.unit_mgm3),
                            HazardAssessmentUtils.getPressureAssessment(Float.parseFloat(mHchoValue),activity));
                }
                binding.lcv6003Realtime.setData(mHchoDatas, mXAxisList, getHchoYAxis(mHchoDatas), scale);
                break;
            case DEVICE_INFO_ITEM_CO2:
                if (WARM_UP_STR.equals(mCo2Value)) {
                    setProgressDate(0f, 5000f, getString(R.string.device_info_co2), mCo2Value, getString(R.string.unit_ppm),
                            getString(R.string.device_6003_warming_up));
                } else {
                    setProgressDate(0f, 5000f, getString(R.string.device_info_co2), mCo2Value, getString(R.string.unit_ppm),
                            HazardAssessmentUtils.getPressureAssessment(Float.parseFloat(mCo2Value),activity));
                }
                // CO2 always uses the fixed 400–2000 tick set, whatever values are plotted.
                binding.lcv6003Realtime.setData(mCo2Datas, mXAxisList, mYAxisMap.get(item), scale);
                break;
            case DEVICE_INFO_ITEM_TEMPERATURE:
                // The assessment always uses the Celsius value, even when Fahrenheit is displayed.
                setProgressDate(-20f, 60f, getString(R.string.device_info_temperature), getItemShowTempData(), getItemShowTempUnit(),
                        HazardAssessmentUtils.getTemperatureComfortAssessment(Float.parseFloat(mTemperatureValue),activity));
                binding.lcv6003Realtime.setData(getLineShowTempData(), mXAxisList, getLineYAxisTempData(), scale);
                break;
        }
    }

    /**
     * Appends one parsed point and drops the oldest past 31; data must be a parsable number, which
     * is why callers replace "--" with "0".
     */
    private void addLineChartViewData(String data, List<Float> aimData) {
        if (null != aimData) {
            aimData.add(Float.valueOf(data));
            if (aimData.size() > LINE_CHART_VIEW_XAXIS_NUM)
                aimData.remove(0);
        }
    }

    /**
     * Empty history counts as a maximum of 10. A maximum of 0.8 gives key 1, 1.5 gives key 2, and
     * 3.0 or an empty list gives key 3.
     */
    private List<Float> getTvocYAxis(List<Float> valueItemKeyListData) {
        float maxValue = BaseFragment.isEmpty(mTvocDatas) ? 10f : Collections.max(valueItemKeyListData);
        if (maxValue <= 1f) {
            return mTvocYAxisMap.get(1);
        } else if (maxValue <= 2f) {
            return mTvocYAxisMap.get(2);
        } else {
            return mTvocYAxisMap.get(3);
        }
    }

    /**
     * Empty history counts as a maximum of 2, giving key 2. A maximum of 0.2 gives key 3, 0.3
     * gives key 4 and 0.8 gives key 1.
     */
    private List<Float> getHchoYAxis(List<Float> valueItemKeyListData) {
        float maxValue = BaseFragment.isEmpty(mHchoDatas) ? 2f : Collections.max(valueItemKeyListData);
        if (maxValue <= 0.25f) {
            return mHchoYAxisMap.get(3);
        } else if (maxValue <= 0.5f) {
            return mHchoYAxisMap.get(4);
        } else {
            if (maxValue <= 1f) {
                return mHchoYAxisMap.get(1);
            } else {
                return mHchoYAxisMap.get(2);
            }
        }
    }

    /**
     * The unit choice is stored per device address through the view model and read again on every
     * call, so the display follows the latest setting.
     */
    private boolean isCelsiusUnitShow() {
        return Activity6003ViewModel.getTempUnit(getActivity(), mBtAddress);
    }

    /**
     * Returns a converted list when Fahrenheit is shown, so the Celsius history is never
     * overwritten.
     */
    private List<Float> getLineShowTempData() {
        return isCelsiusUnitShow() ? mTemperatureDatas : AxisTickValues.toFahrenheitList(mTemperatureDatas);
    }

    private List<Float> getLineYAxisTempData() {
        return isCelsiusUnitShow() ? mYAxisMap.get(3) : AxisTickValues.toFahrenheitList(mYAxisMap.get(3));
    }

    /**
     * The bar needs a number, so "--" draws as 0 while the value text still shows "--".
     */
    private void setProgressDate(Float minValue, Float maxValue, String department, String curValue, String unit, String warnStr) {
        binding.pb6003RealtimeItem.setProgressMinMax(minValue, maxValue);
        if (WARM_UP_STR.equals(curValue)) {
            binding.pb6003RealtimeItem.setProgressAnimator(0f);
        } else {
            binding.pb6003RealtimeItem.setProgressAnimator(Float.parseFloat(curValue));
        }
        binding.tv6003RealtimeItem.setText(department);
        binding.tv6003RealtimeItemValue.setText(curValue);
        binding.tv6003RealtimeItemUnit.setText(unit);
        binding.tv6003RealtimeItemQuality.setText(warnStr);
    }
}

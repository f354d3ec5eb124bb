/*
 * Shows live particulate readings from a connected device: PM1, PM2.5, PM10 and a particle count
 * derived from PM2.5, with a detail panel and line chart for the one selected item. Readings
 * arrive on EventBus as String[] events whose first entry is a command. Hex payload fields are
 * parsed into decimal value strings, and interval readings also append to rolling 31-point chart
 * series with a time label. On start, and on a today-records event, it requests today's history
 * from the server and refills those series. setListener registers with EventBus, onDestroy
 * unregisters, and the tap handlers switch the selected item and redraw.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6928;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.pritarel.smarthome.lib.util.AirQualityUtils;
import com.pritarel.smarthome.lib.util.ChartAxisUtils;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.view.LineChartView;
import com.pritarel.smarthome.view.ProgressBarView;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Device6928RealtimeFragment extends BaseFragment {

    @BindView(R.id.iv_6928_realtime_connect_state)
    ImageView iv6928RealtimeConnectState;
    @BindView(R.id.tv_6928_realtime_title)
    TextView tv6928RealtimeTitle;
    @BindView(R.id.tv_6928_realtime_pm25)
    TextView tv6928RealtimePm25;
    @BindView(R.id.tv_6928_realtime_pm1)
    TextView tv6928RealtimePm1;
    @BindView(R.id.tv_6928_realtime_pm10)
    TextView tv6928RealtimePm10;
    @BindView(R.id.tv_6928_realtime_particles)
    TextView tv6928RealtimeParticles;
    @BindView(R.id.pb_6928_realtime_item)
    ProgressBarView pb6928RealtimeItem;
    @BindView(R.id.tv_6928_realtime_item)
    TextView tv6928RealtimeItem;
    @BindView(R.id.tv_6928_realtime_item_value)
    TextView tv6928RealtimeItemValue;
    @BindView(R.id.tv_6928_realtime_item_unit)
    TextView tv6928RealtimeItemUnit;
    @BindView(R.id.tv_6928_realtime_item_quality)
    TextView tv6928RealtimeItemQuality;
    @BindView(R.id.iv_6928_realtime_battery)
    ImageView iv6928RealtimeBattery;
    @BindView(R.id.lcv_6928_realtime)
    LineChartView lcv6928Realtime;

    /**
     * Item indices pick the reading shown in the detail panel and chart; PARTICLES (3) also keys
     * the particle Y axis in mYAxisMap without clashing with the 0x80–0x82 keys.
     */
    private static final int DEVICE_6928_INFO_ITEM_PM25 = 0;
    private static final int DEVICE_6928_INFO_ITEM_PM1 = 1;
    private static final int DEVICE_6928_INFO_ITEM_PM10 = 2;
    private static final int DEVICE_6928_INFO_ITEM_PARTICLES = 3;
    private String mBtName, mBtAddress, mRecordDate;

    /**
     * Keys into mYAxisMap for the three PM chart scales that computePmYAxis chooses between.
     */
    private final int Y_AXIS_PM25_1 = 0X80;
    private final int Y_AXIS_PM25_2 = 0X81;
    private final int Y_AXIS_PM25_3 = 0X82;

    /**
     * Indexed directly by the power value from event[8]: 0–5 are levels, 6 is the charge icon and
     * 7 repeats the full icon. A value outside 0–7 throws ArrayIndexOutOfBoundsException.
     */
    private int[] mBatteryPowerIcon = {R.mipmap.ic_battery_0, R.mipmap.ic_battery_1, R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3, R.mipmap.ic_battery_4, R.mipmap.ic_battery_5, R.mipmap.ic_battery_charge, R.mipmap.ic_battery_5};
    /**
     * Pads a number to two digits, so 9 becomes "09".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");

    /**
     * Currently selected item; starts on PM2.5 (0).
     */
    private int mCurItem = 0;
    /**
     * Values are kept as decimal strings because they are both displayed and parsed back with
     * Float.parseFloat. The "0" defaults let the first render parse before any reading arrives.
     */
    private String mPm1Value = "0";
    private String mPm10Value = "0";
    private String mPm25Value = "0";
    private String mParticlesValue = "0";
    /**
     * Reused by getRecordDate, which empties it on every call.
     */
    private StringBuilder mDateSb = new StringBuilder();
    /**
     * -1 matches no real level, so the first battery reading always sets the icon.
     */
    private int mBatteryPower = -1;
    /**
     * Chart width in points; every series and the label list are capped at this length.
     */
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;

    /**
     * The PM scales take 100, 500 and 1000 as their second argument, which lines up with the
     * thresholds in computePmYAxis; particles use their own fixed axis.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(Y_AXIS_PM25_1, ChartAxisUtils.createYAxis(0, 100, 20));
            put(Y_AXIS_PM25_2, ChartAxisUtils.createYAxis(0, 500, 100));
            put(Y_AXIS_PM25_3, ChartAxisUtils.createYAxis(0, 1000, 200));
            put(DEVICE_6928_INFO_ITEM_PARTICLES, ChartAxisUtils.createParticlesYAxis());
        }
    };

    /**
     * X labels, prefilled in initData with 31 single-space placeholders. A " " marks a free slot
     * that setDeviceData fills before the list starts to scroll.
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * Each series is written by two paths: parseData replaces it with server history, and
     * addLineChartViewData appends live interval readings.
     */
    List<Float> mPm25Datas = new ArrayList<>();
    List<Float> mPm1Datas = new ArrayList<>();
    List<Float> mPm10Datas = new ArrayList<>();
    List<Float> mParticlesDatas = new ArrayList<>();


    /**
     * The bundle is read in initData for "btAddress" and "btName".
     */
    public static Device6928RealtimeFragment newFragment(Bundle bundle) {
        Device6928RealtimeFragment fragment = new Device6928RealtimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6928_realtime;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is dereferenced without a check, so the fragment must be created through
        // newFragment or with arguments set.
        mBtAddress = getArguments().getString("btAddress");
        mBtName = getArguments().getString("btName");
        // With no address, the history fetch is skipped and the chart starts empty.
        if (!TextUtils.isEmpty(mBtAddress)) {
            queryRecordsToday(mBtAddress);
        }
        // The placeholders are added synchronously, before the asynchronous history response
        // arrives. parseData calls set(j, ...), which would throw on a shorter list.
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            mXAxisList.add(" ");
        }
        tv6928RealtimeTitle.setText(mBtName);
        // First render of PM2.5, passing false where the click handlers pass true.
        setItemData(mCurItem, false);
    }

    /**
     * Appends the value and drops the oldest once there are more than 31; a 32nd add removes index
     * 0 and leaves 31. Float.valueOf throws on a non-numeric string.
     */
    private void addLineChartViewData(String yValue, List<Float> yAxisList) {
        if (yAxisList == null) return;
        yAxisList.add(Float.valueOf(yValue));
        if (yAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
            yAxisList.remove(0);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to the
        // destroyed fragment.
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_6928_realtime_back).subscribe(o -> onBackClick(o));
        // Reconnecting is not done here; a reconnect command string is posted on EventBus for
        // another subscriber to act on.
        rxClickById(R.id.iv_6928_realtime_connect_state, 1000L).subscribe(o ->
                EventBus.getDefault().post(new String[]{"Device6928Activity.RE_CONNECT_6928_DEVICE"}));
        rxClickById(R.id.rl_6928_realtime_pm25).subscribe(o -> onPm25Click(o));
        rxClickById(R.id.rl_6928_realtime_pm1).subscribe(o -> onPm1Click(o));
        rxClickById(R.id.rl_6928_realtime_pm10).subscribe(o -> onPm10Click(o));
        rxClickById(R.id.rl_6928_realtime_particles).subscribe(o -> onParticlesClick(o));
    }

    /**
     * Re-renders the selected item with false for setData's last argument, then all four summary
     * values.
     */
    private void refreshTextViews() {
        setItemData(mCurItem, false);
        tv6928RealtimePm1.setText(mPm1Value);
        tv6928RealtimePm10.setText(mPm10Value);
        tv6928RealtimePm25.setText(mPm25Value);
        tv6928RealtimeParticles.setText(mParticlesValue);
    }


    /**
     * Picks the smallest PM scale covering the series maximum. A max of 80 gives the 100 scale,
     * 120 gives the 500 scale, and 600 gives the 1000 scale. A null or empty series gets the 500
     * scale, and any max above 1000 still gets the 1000 scale.
     */
    private List<Float> computePmYAxis(Collection<Float> pmList) {
        if (pmList != null && pmList.size() > 0) {
            float max = Collections.max(pmList);
            if (max > 500) {
                return mYAxisMap.get(Y_AXIS_PM25_3);
            } else if (max > 100) {
                return mYAxisMap.get(Y_AXIS_PM25_2);
            }
            return mYAxisMap.get(Y_AXIS_PM25_1);
        }
        return mYAxisMap.get(Y_AXIS_PM25_2);
    }

    /**
     * The item chooses the value string, series and axis; b goes straight to LineChartView.setData
     * (true from clicks, false from refreshes). An unknown item changes nothing.
     */
    private void setItemData(int item, boolean b) {
        switch (item) {
            case DEVICE_6928_INFO_ITEM_PM1:
                // PM items show a 0–500 progress range; particles use 0–10000.
                setProgressDate(0f, 500f, getString(R.string.device_info_pm1), mPm1Value, getString(R.string.unit_ugm3),
                        AirQualityUtils.getPmQuality(Float.parseFloat(mPm1Value), activity));
                lcv6928Realtime.setData(mPm1Datas, mXAxisList, computePmYAxis(mPm1Datas), b);
                break;
            case DEVICE_6928_INFO_ITEM_PM10:
                setProgressDate(0f, 500f, getString(R.string.device_info_pm10), mPm10Value, getString(R.string.unit_ugm3),
                        AirQualityUtils.getPmQuality(Float.parseFloat(mPm10Value), activity));
                lcv6928Realtime.setData(mPm10Datas, mXAxisList, computePmYAxis(mPm10Datas), b);
                break;
            case DEVICE_6928_INFO_ITEM_PM25:
                setProgressDate(0f, 500f, getString(R.string.device_info_pm25), mPm25Value, getString(R.string.unit_ugm3),
                        AirQualityUtils.getPmQuality(Float.parseFloat(mPm25Value), activity));
                lcv6928Realtime.setData(mPm25Datas, mXAxisList, computePmYAxis(mPm25Datas), b);
                break;
            case DEVICE_6928_INFO_ITEM_PARTICLES:
                setProgressDate(0f, 10000f, getString(R.string.device_info_particles), mParticlesValue, getString(R.string.unit_ugm3),
                        AirQualityUtils.getPmQuality(Float.parseFloat(mPm1Value), activity));
                lcv6928Realtime.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(DEVICE_6928_INFO_ITEM_PARTICLES), b);
                break;
        }
    }

    /**
     * value must parse as a float; it drives the animated bar and is also shown unchanged as text.
     */
    private void setProgressDate(Float min, Float max, String name, String value, String unit,
                                 String qualityName) {
        pb6928RealtimeItem.setProgressMinMax(min, max);
        pb6928RealtimeItem.setProgressAnimator(Float.parseFloat(value));
        tv6928RealtimeItem.setText(name);
        tv6928RealtimeItemValue.setText(value);
        tv6928RealtimeItemUnit.setText(unit);
        tv6928RealtimeItemQuality.setText(qualityName);
    }

    private void onBackClick(Object o) throws Exception {
        activity.finish();
    }

    /**
     * Re-tapping the selected item is a no-op, so the chart is not redrawn with true.
     */
    private void onPm25Click(Object o) throws Exception {
        if (mCurItem != DEVICE_6928_INFO_ITEM_PM25) {
            mCurItem = DEVICE_6928_INFO_ITEM_PM25;
            setItemData(mCurItem, true);
        }
    }

    private void onPm1Click(Object o) throws Exception {
        if (mCurItem != DEVICE_6928_INFO_ITEM_PM1) {
            mCurItem = DEVICE_6928_INFO_ITEM_PM1;
            setItemData(mCurItem, true);
        }
    }

    private void onPm10Click(Object o) throws Exception {
        if (mCurItem != DEVICE_6928_INFO_ITEM_PM10) {
            mCurItem = DEVICE_6928_INFO_ITEM_PM10;
            setItemData(mCurItem, true);
        }
    }

    private void onParticlesClick(Object o) throws Exception {
        if (mCurItem != DEVICE_6928_INFO_ITEM_PARTICLES) {
            mCurItem = DEVICE_6928_INFO_ITEM_PARTICLES;
            setItemData(mCurItem, true);
        }
    }

    /**
     * Fields 4 and 5 are hex and are joined with a colon, so "0e" and "05" give "14:05".
     */
    private String getRecordDate(String[] datas) {
        mDateSb.delete(0, mDateSb.length());
        mDateSb.append(mDecimalFormat.format(Integer.parseInt(datas[4], 16))).append(":")
                .append(mDecimalFormat.format(Integer.parseInt(datas[5], 16)));
        return mDateSb.toString();
    }

    /**
     * Delivered on the main thread; event[0] selects the command and the later entries carry its
     * payload. Unknown commands are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        String msg = event[0];
        switch (msg) {
            case "Device6928Activity.REALTIME_6928_DATA":
                setBatteryPowerShow(event);
                // Two hex strings are concatenated high byte first, so "01" and "2c" become
                // "012c", which is 300.
                mPm1Value = String.valueOf(Integer.parseInt(event[9].concat(event[10]), 16));
                mPm25Value = String.valueOf(Integer.parseInt(event[11].concat(event[12]), 16));
                mPm10Value = String.valueOf(Integer.parseInt(event[13].concat(event[14]), 16));
                // Particles are derived from PM2.5 alone. For 300: 300*6250 = 1875000 (int), *3.53
                // = 6618750.0, /1000 = 6618.75, truncated to 6618. Even 0xffff stays within int
                // range at the first multiply.
                mParticlesValue = String.valueOf((int) (Integer.parseInt(mPm25Value) * 6250 * 3.53 / 1000));
                // Plain realtime frames update the numbers and battery icon but add no chart
                // point.
                setDeviceData(false);
                break;
            case "Device6928Activity.REALTIME_6928_DATA_INTERVAL":
                mPm1Value = String.valueOf(Integer.parseInt(event[9].concat(event[10]), 16));
                mPm25Value = String.valueOf(Integer.parseInt(event[11].concat(event[12]), 16));
                mPm10Value = String.valueOf(Integer.parseInt(event[13].concat(event[14]), 16));
                mParticlesValue = String.valueOf((int) (Integer.parseInt(mPm25Value) * 6250 * 3.53 / 1000));
                // Interval frames carry their own time in fields 4–5, which becomes the new
                // point's label.
                mRecordDate = getRecordDate(event);
                setDeviceData(true);
                break;
            case "Device6928Activity.CONNECT_6928_DEVICE_SUCCESS":
                iv6928RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                break;
            case "Device6928Activity.CONNECT_6928_DEVICE_FAILURE":
                iv6928RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;
            case "Device6928Activity.DISCONNECT_6928_DEVICE":
                iv6928RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;
            // Refetches history and re-renders the current values at once; the fetched series only
            // appear at a later redraw.
            case "Device6928Activity.QUERY_6928_TODAY_RECORDS":
                if (!TextUtils.isEmpty(mBtAddress)) {
                    queryRecordsToday(mBtAddress);
                }
                setDeviceData(false);
                break;
            // This payload is already decimal and ordered PM1, PM10, PM2.5, particles, which is
            // not the hex frame's order.
            case "Device6928Activity.QUERY_6928_MOST_RECENTLY_DETAIL_RECORDS":
                mPm1Value = event[1];
                mPm10Value = event[2];
                mPm25Value = event[3];
                mParticlesValue = event[4];
                setDeviceData(false);
                break;
            case "Device6928Activity.SETTINGS_6928_UPDATE_DEVICE_NAME":
                mBtName = event[1];
                tv6928RealtimeTitle.setText(mBtName);
                break;
        }
    }

    /**
     * When adding, the label goes into the first " " placeholder. Once none is left, it is
     * appended and the oldest is dropped, so the 32nd interval label pushes out index 0. This
     * keeps labels aligned with the series, which are trimmed the same way.
     */
    private void setDeviceData(boolean isAddData) {
        if (isAddData) {
            addLineChartViewData(mPm1Value, mPm1Datas);
            addLineChartViewData(mPm10Value, mPm10Datas);
            addLineChartViewData(mPm25Value, mPm25Datas);
            addLineChartViewData(mParticlesValue, mParticlesDatas);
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
        // The redraw is posted through runOnUiThread whichever thread calls this.
        activity.runOnUiThread(() -> refreshTextViews());
    }

    /**
     * Replaces the series with at most its last 31 records. When updateXAxis is set, label j
     * becomes characters 10–15 of that record's time string, so the string must be at least 16
     * characters long. Because j stays below 31, set always hits a prefilled slot. With fewer
     * records, later labels keep their old text.
     */
    private void parseData(List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> listBeans,
                           List<Float> datas, boolean updateXAxis) {
        datas.clear();
        if (listBeans.size() >= LINE_CHART_VIEW_XAXIS_NUM) {
            listBeans = listBeans.subList(listBeans.size() - LINE_CHART_VIEW_XAXIS_NUM, listBeans.size());
        }
        for (int j = 0; j < listBeans.size(); j++) {
            Query6003RecordsBean.RecordsListBeanX.RecordsListBean listBean = listBeans.get(j);
            datas.add(Float.valueOf(listBean.getValue()));
            if (updateXAxis) {
                mXAxisList.set(j, listBean.getTime().substring(10, 16));
            }
        }
    }

    /**
     * Requests today's records for one device; the map carries the mac, timeType 1 and the local
     * time zone.
     */
    private void queryRecordsToday(String mac) {
        Map<String, Object> hashMap = new HashMap<>(3);
        hashMap.put("mac", mac);
        hashMap.put("timeType", 1);
        hashMap.put("timeZone", DateUtils.getTimeZone(false, false));
        ApiClient.createService(Constant.SERVER_URL, ApiService.class).queryDeviceRecords(hashMap)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Query6003RecordsBean>>(activity, false) {
                    @Override
                    public void onResponse(DataResponse<Query6003RecordsBean> response) {
                        // A non-zero retCode, or an empty record list, leaves the series
                        // unchanged.
                        if (response.getRetCode() == 0) {
                            Query6003RecordsBean result = response.getResult();
                            List<Query6003RecordsBean.RecordsListBeanX> listBeansX = result.getRecordsList();
                            if (isEmpty(listBeansX)) {
                                return;
                            }
                            for (Query6003RecordsBean.RecordsListBeanX listBeanX : listBeansX) {
                                // Data type codes map to series: 0x01 to PM2.5, 0x09 to PM1, 0x0a
                                // to PM10 and 0x0b to particles; other codes are skipped. Only the
                                // PM1 branch rewrites the x labels, so every series shares PM1's
                                // timestamps. Nothing is redrawn here; the new data shows at the
                                // next setItemData.
                                switch (listBeanX.getDataType()) {
                                    case 0x01:
                                        parseData(listBeanX.getRecordsList(), mPm25Datas, false);
                                        break;
                                    case 0x09:
                                        parseData(listBeanX.getRecordsList(), mPm1Datas, true);
                                        break;
                                    case 0x0a:
                                        parseData(listBeanX.getRecordsList(), mPm10Datas, false);
                                        break;
                                    case 0x0b:
                                        parseData(listBeanX.getRecordsList(), mParticlesDatas, false);
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    private void setBatteryPowerShow(String[] event) {
        // Unlike the reading fields, event[8] is parsed as decimal.
        int power = Integer.parseInt(event[8]);
        // The icon is swapped only when the level changes, which avoids reloading the drawable on
        // every frame.
        if (mBatteryPower != power) {
            mBatteryPower = power;
            getUiDelegate().clearImage(iv6928RealtimeBattery);
            iv6928RealtimeBattery.setImageDrawable(ContextCompat.getDrawable(activity, mBatteryPowerIcon[mBatteryPower]));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, balancing the register call in setListener.
        EventBus.getDefault().unregister(this);
    }

}

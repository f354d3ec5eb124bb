/*
 * Shows live air readings from a connected device: PM1, PM10, PM2.5 and a particle figure, with a
 * gauge and line chart for the selected one. Readings arrive as EventBus events, either String[]
 * with ready values or Object[] carrying an int[] frame whose two-byte fields are combined into
 * numbers. They are stored as strings, pushed into four rolling series capped at 31 points that
 * share one X-axis label list, and then drawn by setItemData. On creation a server query for
 * today's records refills the series. initData must run first, because it fills the label list
 * with 31 placeholders that the later steps overwrite. setListener registers for EventBus and
 * onDestroy unregisters.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6810;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Device6810RealtimeFragment extends BaseFragment {

    private final static String TAG = Device6810RealtimeFragment.class.getSimpleName();
    /**
     * Caps every series and the shared label list at 31 entries, and server history is trimmed to
     * its last 31 records.
     */
    private final static int LINE_CHART_VIEW_XAXIS_NUM = 31;
    /**
     * These item codes are the values mCurItem holds, the keys of mYAxisMap, and the cases
     * setItemData switches on.
     */
    private final static int DEVICE_6810_INFO_ITEM_PM1 = 0;
    private final static int DEVICE_6810_INFO_ITEM_PM10 = 1;
    private final static int DEVICE_6810_INFO_ITEM_PM25 = 2;
    private final static int DEVICE_6810_INFO_ITEM_PARTICLES = 3;
    private String mBtName, mBtAddress, mRecordDate;
    /**
     * Pads to at least two digits, so 7 is formatted as "07".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * PM2.5 is shown until a row tap selects another item.
     */
    private int mCurItem = DEVICE_6810_INFO_ITEM_PM25;
    /**
     * Latest readings are kept as decimal strings because they go straight into TextViews; drawing
     * parses them back with Float.parseFloat. They start at "0" so the first draw in initData
     * parses without error.
     */
    private String mPm1Value = "0", mPm10Value = "0", mPm25Value = "0", mParticlesValue = "0";
    /**
     * Reused by getRecordDate, which empties it on each call.
     */
    private StringBuilder mDateSb = new StringBuilder();
    @BindView(R.id.iv_6810_connect_state)
    ImageView iv6810ConnectState;
    @BindView(R.id.lcv_6810_realtime)
    LineChartView lcv6810Realtime;
    @BindView(R.id.tv_6810_realtime_pm1)
    TextView tv6810RealtimePm1;
    @BindView(R.id.tv_6810_realtime_pm10)
    TextView tv6810RealtimePm10;
    @BindView(R.id.tv_6810_realtime_pm25)
    TextView tv6810RealtimePm25;
    @BindView(R.id.tv_6810_realtime_particles)
    TextView tv6810RealtimeParticles;
    @BindView(R.id.tv_6810_realtime_title)
    TextView tv6810RealtimeTitle;
    @BindView(R.id.pb_6810_realtime_item)
    ProgressBarView pb6810RealtimeItem;
    @BindView(R.id.tv_6810_realtime_item)
    TextView tv6810RealtimeItem;
    @BindView(R.id.tv_6810_realtime_item_value)
    TextView tv6810RealtimeItemValue;
    @BindView(R.id.tv_6810_realtime_item_unit)
    TextView tv6810RealtimeItemUnit;
    @BindView(R.id.tv_6810_realtime_item_quality)
    TextView tv6810RealtimeItemQuality;

    /**
     * The three PM items share one Y-axis scale and the particle item has its own.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(DEVICE_6810_INFO_ITEM_PM1, ChartAxisUtils.getPmYAxisValues());
        put(DEVICE_6810_INFO_ITEM_PM10, ChartAxisUtils.getPmYAxisValues());
        put(DEVICE_6810_INFO_ITEM_PM25, ChartAxisUtils.getPmYAxisValues());
        put(DEVICE_6810_INFO_ITEM_PARTICLES, ChartAxisUtils.getParticlesYAxisValues());
    }};

    /**
     * X-axis labels shared by all four series. A label containing a single space marks a free slot
     * that setDeviceData fills before it starts appending.
     */
    List<String> mXAxisList = new ArrayList<>();
    List<Float> mPm1Datas = new ArrayList<>();
    List<Float> mPm10Datas = new ArrayList<>();
    List<Float> mPm25Datas = new ArrayList<>();
    List<Float> mParticlesDatas = new ArrayList<>();

    /**
     * The bundle is expected to carry "btAddress" and "btName", which initData reads.
     */
    public static Device6810RealtimeFragment newFragment(Bundle bundle) {
        Device6810RealtimeFragment fragment = new Device6810RealtimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Parses the reading and appends it. Float.valueOf throws NumberFormatException for
     * non-numeric text. Once the list passes 31 entries the oldest is removed, so the 32nd add
     * drops index 0 and the list keeps its newest 31 points.
     */
    private void addLineChartViewData(String data, List<Float> datas) {
        if (datas == null) return;
        datas.add(Float.valueOf(data));
        if (datas.size() > LINE_CHART_VIEW_XAXIS_NUM)
            datas.remove(0);
    }

    /**
     * Redraws the selected item with false as the chart refresh flag, then writes all four values
     * into their summary texts.
     */
    private void refreshDisplay() {
        setItemData(mCurItem, false);
        tv6810RealtimePm1.setText(mPm1Value);
        tv6810RealtimePm10.setText(mPm10Value);
        tv6810RealtimePm25.setText(mPm25Value);
        tv6810RealtimeParticles.setText(mParticlesValue);
    }

    /**
     * Back-icon click handler; it closes the host activity and ignores its argument.
     */
    private void finishPage(Object obj) throws Exception {
        activity.finish();
    }

    /**
     * Joins bleData[3] and bleData[4] zero-padded with a colon, so 9 and 5 give "09:05". The
     * result becomes the X label of an interval sample.
     */
    private String getRecordDate(int[] bleData) {
        mDateSb.delete(0, mDateSb.length());
        mDateSb.append(mDecimalFormat.format(bleData[3])).append(":")
                .append(mDecimalFormat.format(bleData[4]));
        return mDateSb.toString();
    }

    /**
     * Only a change of item redraws, with true as the chart flag, so tapping the row that is
     * already selected does nothing. The three methods below behave the same way.
     */
    private void selectPm1Item(Object obj) throws Exception {
        if (mCurItem != DEVICE_6810_INFO_ITEM_PM1) {
            mCurItem = DEVICE_6810_INFO_ITEM_PM1;
            setItemData(mCurItem, true);
        }
    }

    private void selectPm10Item(Object obj) throws Exception {
        if (mCurItem != DEVICE_6810_INFO_ITEM_PM10) {
            mCurItem = DEVICE_6810_INFO_ITEM_PM10;
            setItemData(mCurItem, true);
        }
    }

    private void selectPm25Item(Object obj) throws Exception {
        if (mCurItem != DEVICE_6810_INFO_ITEM_PM25) {
            mCurItem = DEVICE_6810_INFO_ITEM_PM25;
            setItemData(mCurItem, true);
        }
    }

    private void selectParticlesItem(Object obj) throws Exception {
        if (mCurItem != DEVICE_6810_INFO_ITEM_PARTICLES) {
            mCurItem = DEVICE_6810_INFO_ITEM_PARTICLES;
            setItemData(mCurItem, true);
        }
    }

    /**
     * Replaces the contents of datas with the newest 31 records at most; with 40 records,
     * subList(9, 40) keeps the last 31. When isRefreshTime is true, characters 10 to 15 of each
     * record's time are written into mXAxisList at the same index. set throws if that index does
     * not exist yet, so the label list must already hold entries there.
     */
    private void parseData(List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> items, List<Float> datas, boolean isRefreshTime) {
        datas.clear();
        if (items.size() >= LINE_CHART_VIEW_XAXIS_NUM) {
            items = items.subList(items.size() - LINE_CHART_VIEW_XAXIS_NUM, items.size());
        }
        for (int i = 0; i < items.size(); i++) {
            Query6003RecordsBean.RecordsListBeanX.RecordsListBean item = items.get(i);
            datas.add(Float.valueOf(item.getValue()));
            if (isRefreshTime) {
                mXAxisList.set(i, item.getTime().substring(10, 16));
            }
        }
    }

    /**
     * Requests today's records for the given mac with timeType 1 and the device time zone. The
     * chain is bound with bindUntilEvent(FragmentEvent.DESTROY), so it ends when the fragment is
     * destroyed.
     */
    private void queryRecordsToday(String deviceMac) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", deviceMac);
        params.put("timeType", 1);
        params.put("timeZone", DateUtils.getTimeZone(false, false));

        ApiClient.create(Constant.SERVER_URL, ApiService.class).query6003Records(params)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6003RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> result) {
                        // A nonzero retCode or an empty record list is ignored, and the series
                        // keep their current data.
                        if (result.getRetCode() == 0) {
                            List<Query6003RecordsBean.RecordsListBeanX> records = result.getResult().getRecordsList();
                            if (!isEmpty(records)) {
                                for (Query6003RecordsBean.RecordsListBeanX recordsListBeanX : records) {
                                    List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> items = recordsListBeanX.getRecordsList();
                                    // Maps each dataType to a series: 1 is PM2.5, 9 is PM1, 10 is
                                    // PM10 and 11 is particles; other types are skipped. Only the
                                    // PM1 series rewrites the time labels. Nothing is redrawn
                                    // here, so the chart shows this history at the next
                                    // setItemData call.
                                    switch (recordsListBeanX.getDataType()) {
                                        case 1:
                                            parseData(items, mPm25Datas, false);
                                            break;
                                        case 9:
                                            parseData(items, mPm1Datas, true);
                                            break;
                                        case 10:
                                            parseData(items, mPm10Datas, false);
                                            break;
                                        case 11:
                                            parseData(items, mParticlesDatas, false);
                                            break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * With true, the current four values and mRecordDate are added as one new chart point; with
     * false, only the numbers are redrawn.
     */
    private void setDeviceData(boolean isRefreshChartView) {
        if (isRefreshChartView) {
            addLineChartViewData(mPm1Value, mPm1Datas);
            addLineChartViewData(mPm10Value, mPm10Datas);
            addLineChartViewData(mPm25Value, mPm25Datas);
            addLineChartViewData(mParticlesValue, mParticlesDatas);
            // The first free " " slot is filled before anything is appended. After initData all 31
            // slots are free, so the first interval sample lands at index 0. Once no slot is free,
            // each new label is appended and the oldest is removed, keeping 31 labels.
            int index = mXAxisList.indexOf(" ");
            if (index == -1) {
                mXAxisList.add(mRecordDate);
                if (mXAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM)
                    mXAxisList.remove(0);
            } else {
                mXAxisList.set(index, mRecordDate);
            }
        }
        // Activity.runOnUiThread runs the action at once when already on the UI thread, which is
        // the case when it is called from the MAIN-mode event handlers below.
        activity.runOnUiThread(() -> refreshDisplay());
    }

    /**
     * Sets the gauge range to 0–500 for the PM items and 0–10000 for the particle item, shows the
     * label, value, unit and quality text, and passes that item's series, the shared labels and
     * its Y axis to the chart. Float.parseFloat throws if the stored value is not numeric.
     */
    private void setItemData(int item, boolean isRefreshChartView) {
        switch (item) {
            case DEVICE_6810_INFO_ITEM_PM1:
                setProgressDate(0f, 500f, getString(R.string.device_info_pm1), mPm1Value, getString(R.string.unit_ugm3), AirQualityUtils.getAirQuality(Float.parseFloat(mPm1Value), activity));
                lcv6810Realtime.setData(mPm1Datas, mXAxisList, mYAxisMap.get(item), isRefreshChartView);
                break;
            case DEVICE_6810_INFO_ITEM_PM10:
                setProgressDate(0f, 500f, getString(R.string.device_info_pm10), mPm10Value, getString(R.string.unit_ugm3), AirQualityUtils.getAirQuality(Float.parseFloat(mPm10Value), activity));
                lcv6810Realtime.setData(mPm10Datas, mXAxisList, mYAxisMap.get(item), isRefreshChartView);
                break;
            case DEVICE_6810_INFO_ITEM_PM25:
                setProgressDate(0f, 500f, getString(R.string.device_info_pm25), mPm25Value, getString(R.string.unit_ugm3), AirQualityUtils.getAirQuality(Float.parseFloat(mPm25Value), activity));
                lcv6810Realtime.setData(mPm25Datas, mXAxisList, mYAxisMap.get(item), isRefreshChartView);
                break;
            case DEVICE_6810_INFO_ITEM_PARTICLES:
                setProgressDate(0f, 10000f, getString(R.string.device_info_particles), mParticlesValue, getString(R.string.unit_ugm3), AirQualityUtils.getAirQuality(Float.parseFloat(mPm1Value), activity));
                lcv6810Realtime.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(item), isRefreshChartView);
                break;
        }
    }

    /**
     * The range is set before the bar animates to the parsed value; the remaining texts are set as
     * given.
     */
    private void setProgressDate(Float min, Float max, String item, String value, String unit, String quality) {
        pb6810RealtimeItem.setProgressMinMax(min, max);
        pb6810RealtimeItem.setProgressAnimator(Float.parseFloat(value));
        tv6810RealtimeItem.setText(item);
        tv6810RealtimeItemValue.setText(value);
        tv6810RealtimeItemUnit.setText(unit);
        tv6810RealtimeItemQuality.setText(quality);
    }

    /**
     * getArguments() must be non-null, which newFragment ensures. The history query starts first,
     * then the label placeholders are added, the title is set and the default item is drawn with
     * its "0" values.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mBtAddress = getArguments().getString("btAddress");
        mBtName = getArguments().getString("btName");
        if (!TextUtils.isEmpty(mBtAddress)) {
            queryRecordsToday(mBtAddress);
        }

        // Gives the chart a full 31-label axis from the start. It also provides the indices that
        // parseData's set needs and the free slots that setDeviceData looks for.
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++)
            mXAxisList.add(" ");

        tv6810RealtimeTitle.setText(mBtName);
        setItemData(mCurItem, false);
    }

    /**
     * The EventBus registration here is paired with unregister in onDestroy; EventBus throws if
     * the same subscriber is registered twice. A tap on the connection icon posts a reconnect
     * request as a String[] event, with 1000L passed to rxClickById.
     */
    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_6810_realtime_back).D5(this::finishPage);
        rxClickById(R.id.iv_6810_connect_state, 1000L).D5(obj -> EventBus.getDefault()
                .post(new String[]{"Device6810Activity.RE_CONNECT_6810_DEVICE"}));
        rxClickById(R.id.rl_6810_realtime_pm1).D5(this::selectPm1Item);
        rxClickById(R.id.rl_6810_realtime_pm10).D5(this::selectPm10Item);
        rxClickById(R.id.rl_6810_realtime_pm25).D5(this::selectPm25Item);
        rxClickById(R.id.rl_6810_realtime_particles).D5(this::selectParticlesItem);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6810_realtime;
    }

    @Override
    public void initView() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Undoes the registration made in setListener so no events reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * event[0] selects the action and unmatched keys are ignored. The name update reads event[1];
     * the detail-records case reads event[1] to event[4] as PM1, PM10, PM2.5 and particle strings.
     * Neither case adds a chart point.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        switch (event[0]) {
            case "Device6810Activity.CONNECT_6810_DEVICE_SUCCESS":
                iv6810ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                break;
            case "Device6810Activity.CONNECT_6810_DEVICE_FAILURE":
                iv6810ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;
            case "Device6810Activity.DISCONNECT_6810_DEVICE":
                iv6810ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;
            case "Device6810Activity.SETTINGS_6810_UPDATE_DEVICE_NAME":
                mBtName = event[1];
                tv6810RealtimeTitle.setText(mBtName);
                break;
            // Reloads today's history when an address is known, then redraws the current values;
            // the reloaded series appear at the next setItemData.
            case "Device6810Activity.QUERY_6810_TODAY_RECORDS":
                if (!TextUtils.isEmpty(mBtAddress)) {
                    queryRecordsToday(mBtAddress);
                }
                setDeviceData(false);
                break;
            case "Device6810Activity.QUERY_6810_MOST_RECENTLY_DETAIL_RECORDS":
                mPm1Value = event[1];
                mPm10Value = event[2];
                mPm25Value = event[3];
                mParticlesValue = event[4];
                setDeviceData(false);
                break;
        }
    }

    /**
     * event[1] is an int[] frame in which each reading spans two entries, high first: value = high
     * * 256 + low. PM2.5 is at 5–6, PM10 at 7–8 and PM1 at 9–10; for example [5] = 1 and [6] = 44
     * give a PM2.5 of 300.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object[] event) {
        switch (String.valueOf(event[0])) {
            case "Device6810Activity.REALTIME_6810_DATA_INTERVAL":
                int[] bleIntervalData = (int[]) event[1];
                mPm1Value = String.valueOf(bleIntervalData[9] * 256 + bleIntervalData[10]);
                mPm10Value = String.valueOf(bleIntervalData[7] * 256 + bleIntervalData[8]);
                mPm25Value = String.valueOf(bleIntervalData[5] * 256 + bleIntervalData[6]);
                // Particle count estimated from the PM2.5 reading
                mParticlesValue = String.valueOf((int) ((bleIntervalData[5] * 256 + bleIntervalData[6]) * 6250 * 3.53 / 1000));
                // Only interval frames carry a label and add a chart point, so the chart advances
                // only on this event.
                mRecordDate = getRecordDate(bleIntervalData);
                setDeviceData(true);
                break;
            // Plain realtime frames update the numbers and gauge but add no chart point.
            case "Device6810Activity.REALTIME_6810_DATA":
                int[] bleData = (int[]) event[1];
                mPm1Value = String.valueOf(bleData[9] * 256 + bleData[10]);
                mPm10Value = String.valueOf(bleData[7] * 256 + bleData[8]);
                mPm25Value = String.valueOf(bleData[5] * 256 + bleData[6]);
                // Worked example: a PM2.5 of 40 gives 40 * 6250 = 250000, times 3.53 is 882500.0,
                // and divided by 1000 is 882.5, which the cast truncates to 882.
                mParticlesValue = String.valueOf((int) ((bleData[5] * 256 + bleData[6]) * 6250 * 3.53 / 1000));
                setDeviceData(false);
                break;
        }
    }
}

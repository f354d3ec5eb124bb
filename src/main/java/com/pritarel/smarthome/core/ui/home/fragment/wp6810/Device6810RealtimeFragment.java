/*
 * Shows PM1, PM10, PM2.5 and particle readings for one device, fed by EventBus messages and by a
 * server query of today's records. The two event handlers either decode raw int frames or take
 * ready-made strings, store them in four current-value fields, and for interval frames also append
 * them to four 31-point chart series that share one x-axis label list. setDeviceData then
 * refreshes the four value labels and redraws the selected item through setItemData, which drives
 * the progress bar, the quality text and the line chart. The fragment registers with EventBus in
 * setListener and unregisters in onDestroy. initData fills the 31 x-axis placeholders that both
 * parseData and setDeviceData write into.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6810;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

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
import com.pritarel.smarthome.core.databinding.FragmentDevice6810RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Device6810RealtimeFragment extends BaseFragment<FragmentDevice6810RealtimeBinding> {

    private static final String TAG = "Device6810RealtimeFragment";

    /**
     * Item ids double as switch keys in setItemData and as keys of mYAxisMap, so the four values
     * must stay distinct.
     */
    private static final int DEVICE_6810_INFO_ITEM_PM1 = 0;
    private static final int DEVICE_6810_INFO_ITEM_PM10 = 1;
    private static final int DEVICE_6810_INFO_ITEM_PM25 = 2;
    private static final int DEVICE_6810_INFO_ITEM_PARTICLES = 3;

    /**
     * Window size shared by every chart series and by mXAxisList: older points are dropped once a
     * list passes 31 entries.
     */
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;

    private String mBtAddress;
    private String mBtName;
    private String mRecordDate;

    /**
     * Pads hour and minute to two digits, so hour 7, minute 5 becomes "07:05" in getRecordDate.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");

    private int mCurItem = DEVICE_6810_INFO_ITEM_PM25;

    /**
     * Current readings kept as strings because they go straight to TextViews; setItemData and
     * setProgressDate parse them with Float.parseFloat, so each must stay numeric text.
     */
    private String mPm1Value = "0";
    private String mPm10Value = "0";
    private String mPm25Value = "0";
    private String mParticlesValue = "0";

    /**
     * Reused buffer for getRecordDate, cleared on every call instead of allocating a new builder.
     */
    private StringBuilder mDateSb = new StringBuilder();

    /**
     * Y-axis tick lists per item: the three PM items share one 0–500 scale and particles use
     * 0–10000, matching the progress-bar maxima passed in setItemData.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(DEVICE_6810_INFO_ITEM_PM1, AxisTickValues.getTicks0To500Step100Alt());
            put(DEVICE_6810_INFO_ITEM_PM10, AxisTickValues.getTicks0To500Step100Alt());
            put(DEVICE_6810_INFO_ITEM_PM25, AxisTickValues.getTicks0To500Step100Alt());
            put(DEVICE_6810_INFO_ITEM_PARTICLES, AxisTickValues.getTicks0To10000Step2000());
        }
    };

    /**
     * X-axis labels for the chart, seeded with 31 " " placeholders in initData; setDeviceData
     * fills the first placeholder before it starts shifting labels.
     */
    List<String> mXAxisList = new ArrayList<>();

    List<Float> mPm1Datas = new ArrayList<>();
    List<Float> mPm10Datas = new ArrayList<>();
    List<Float> mPm25Datas = new ArrayList<>();
    List<Float> mParticlesDatas = new ArrayList<>();

    /**
     * [3] 时,[4] 分,[5] PM2.5高位,[6] PM2.5低位,[7] PM10高位,[8] PM10低位,[9] PM1.0高位,[10] PM1.0低位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object[] event) {
        // Each value is rebuilt from a high and a low byte as high*256+low, so bytes 1 and 44 give
        // 300. The particle figure is the PM2.5 value times 6250 times 3.53 divided by 1000, cast
        // to int: 35 gives 218750*3.53/1000 = 772.1875, shown as 772. Realtime frames only update
        // the displayed numbers; interval frames also build a time label and append to the chart
        // series.
        String tag = String.valueOf(event[0]);
        switch (tag) {
            case "Device6810Activity.REALTIME_6810_DATA":
                int[] src = (int[]) event[1];
                mPm1Value = String.valueOf(src[9] * 256 + src[10]);
                mPm10Value = String.valueOf(src[7] * 256 + src[8]);
                mPm25Value = String.valueOf(src[5] * 256 + src[6]);
                mParticlesValue = String.valueOf((int) ((src[5] * 256 + src[6]) * 6250 * 3.53 / 1000.0));
                setDeviceData(false);
                break;
            case "Device6810Activity.REALTIME_6810_DATA_INTERVAL":
                int[] intervalSrc = (int[]) event[1];
                mPm1Value = String.valueOf(intervalSrc[9] * 256 + intervalSrc[10]);
                mPm10Value = String.valueOf(intervalSrc[7] * 256 + intervalSrc[8]);
                mPm25Value = String.valueOf(intervalSrc[5] * 256 + intervalSrc[6]);
                mParticlesValue = String.valueOf((int) ((intervalSrc[5] * 256 + intervalSrc[6]) * 6250 * 3.53 / 1000.0));
                mRecordDate = getRecordDate(intervalSrc);
                setDeviceData(true);
                break;
        }
    }

    @Override
    public FragmentDevice6810RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6810RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        // Handles string-array messages; element 0 is the tag and any further elements carry
        // payload strings.
        String tag = event[0];
        switch (tag) {
            case "Device6810Activity.SETTINGS_6810_UPDATE_DEVICE_NAME":
                mBtName = event[1];
                binding.tv6810RealtimeTitle.setText(mBtName);
                break;
            case "Device6810Activity.QUERY_6810_TODAY_RECORDS":
                // Refetches today's records only when an address is known, then repaints with the
                // current values; the chart catches up when the asynchronous query returns.
                if (!TextUtils.isEmpty(mBtAddress)) {
                    queryRecordsToday(mBtAddress);
                }
                setDeviceData(false);
                break;
            case "Device6810Activity.QUERY_6810_MOST_RECENTLY_DETAIL_RECORDS":
                // Payload order is PM1, PM10, PM2.5, particles; each string must parse as a float
                // or setItemData throws.
                mPm1Value = event[1];
                mPm10Value = event[2];
                mPm25Value = event[3];
                mParticlesValue = event[4];
                setDeviceData(false);
                break;
            case "Device6810Activity.CONNECT_6810_DEVICE_SUCCESS":
                binding.iv6810ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                break;
            case "Device6810Activity.CONNECT_6810_DEVICE_FAILURE":
                binding.iv6810ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;
            case "Device6810Activity.DISCONNECT_6810_DEVICE":
                binding.iv6810ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;
        }
    }

    private void addLineChartViewData(String value, List<Float> datas) {
        // Adds one point to a series as a sliding window: the 32nd add removes index 0, so the
        // list never exceeds 31. A null list is skipped, and a non-numeric value throws
        // NumberFormatException from Float.valueOf.
        if (datas != null) {
            datas.add(Float.valueOf(value));
            if (datas.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                datas.remove(0);
            }
        }
    }

    private String getRecordDate(int[] src) {
        // Builds "HH:mm" from frame bytes 3 (hour) and 4 (minute).
        mDateSb.delete(0, mDateSb.length());
        mDateSb.append(mDecimalFormat.format(src[3])).append(":").append(mDecimalFormat.format(src[4]));
        return mDateSb.toString();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Expects arguments set via newFragment containing "btAddress" and "btName"; without
        // arguments getArguments() returns null and this line throws.
        mBtAddress = getArguments().getString("btAddress");
        mBtName = getArguments().getString("btName");

        if (!TextUtils.isEmpty(mBtAddress)) {
            queryRecordsToday(mBtAddress);
        }

        // Placeholders give mXAxisList a fixed length of 31 so parseData can set labels by index
        // and setDeviceData can find the first free slot.
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            mXAxisList.add(" ");
        }

        binding.tv6810RealtimeTitle.setText(mBtName);
        // First draw shows the default PM2.5 item with the "0" values, without animation.
        setItemData(mCurItem, false);
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registration happens here and is undone in onDestroy, so both onEventMainThread handlers
        // only receive messages between these two calls.
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_6810_realtime_back).subscribe(this::onBackClicked);
        rxClickById(R.id.iv_6810_connect_state, 1000L)
                .subscribe(o -> EventBus.getDefault().post(new String[]{"Device6810Activity.RE_CONNECT_6810_DEVICE"}));
        rxClickById(R.id.rl_6810_realtime_pm1).subscribe(o -> {
            // Skips the redraw when the tapped item is already selected, so repeated taps do not
            // restart the chart animation.
            if (mCurItem != DEVICE_6810_INFO_ITEM_PM1) {
                mCurItem = DEVICE_6810_INFO_ITEM_PM1;
                setItemData(DEVICE_6810_INFO_ITEM_PM1, true);
            }
        });
        rxClickById(R.id.rl_6810_realtime_pm10).subscribe(o -> {
            if (mCurItem != DEVICE_6810_INFO_ITEM_PM10) {
                mCurItem = DEVICE_6810_INFO_ITEM_PM10;
                setItemData(DEVICE_6810_INFO_ITEM_PM10, true);
            }
        });
        rxClickById(R.id.rl_6810_realtime_pm25).subscribe(o -> {
            if (mCurItem != DEVICE_6810_INFO_ITEM_PM25) {
                mCurItem = DEVICE_6810_INFO_ITEM_PM25;
                setItemData(DEVICE_6810_INFO_ITEM_PM25, true);
            }
        });
        rxClickById(R.id.rl_6810_realtime_particles).subscribe(o -> {
            if (mCurItem != DEVICE_6810_INFO_ITEM_PARTICLES) {
                mCurItem = DEVICE_6810_INFO_ITEM_PARTICLES;
                setItemData(DEVICE_6810_INFO_ITEM_PARTICLES, true);
            }
        });
    }

    private void onBackClicked(Object o) throws Exception {
        activity.finish();
    }

    /**
     * Factory that attaches the argument bundle read back in initData.
     */
    public static Device6810RealtimeFragment newFragment(Bundle args) {
        Device6810RealtimeFragment fragment = new Device6810RealtimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void parseData(List<Query6003RecordsBean.RecordsListBeanX.RecordsListBean> srcList, List<Float> dstList, boolean isNeedDate) {
        // Replaces a series with the newest records: with 40 records it keeps indices 9 to 39,
        // with 20 it keeps all of them. When isNeedDate is set, characters 10–15 of each record's
        // time become the label at the same index, overwriting placeholders from the left; srcList
        // must not be null.
        dstList.clear();
        if (srcList.size() >= LINE_CHART_VIEW_XAXIS_NUM) {
            srcList = srcList.subList(srcList.size() - LINE_CHART_VIEW_XAXIS_NUM, srcList.size());
        }
        for (int i = 0; i < srcList.size(); i++) {
            Query6003RecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = srcList.get(i);
            dstList.add(Float.valueOf(recordsListBean.getValue()));
            if (isNeedDate) {
                mXAxisList.set(i, recordsListBean.getTime().substring(10, 16));
            }
        }
    }

    private void queryRecordsToday(String address) {
        // Query parameters: device address, a timeType of 1 and the local UTC offset from
        // DateUtils.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", address);
        params.put("timeType", 1);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().queryPmRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6003RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003RecordsBean> response) {
                        // A non-zero retCode is ignored and leaves the chart data unchanged. Data
                        // types map 1 to PM2.5, 9 to PM1, 10 to PM10 and 11 to particles; any
                        // other type is skipped. Only the PM1 series writes x-axis labels.
                        if (response.getRetCode() == 0) {
                            List<Query6003RecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            if (!BaseFragment.isEmpty(recordsList)) {
                                for (Query6003RecordsBean.RecordsListBeanX beanX : recordsList) {
                                    int dataType = beanX.getDataType();
                                    switch (dataType) {
                                        case 1:
                                            parseData(beanX.getRecordsList(), mPm25Datas, false);
                                            break;
                                        case 9:
                                            parseData(beanX.getRecordsList(), mPm1Datas, true);
                                            break;
                                        case 10:
                                            parseData(beanX.getRecordsList(), mPm10Datas, false);
                                            break;
                                        case 11:
                                            parseData(beanX.getRecordsList(), mParticlesDatas, false);
                                            break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void setDeviceData(boolean isWriteInto) {
        // When true, all four current values are appended as one chart point and labelled with
        // mRecordDate, so getRecordDate must run first, as the interval-frame handler does. Labels
        // fill the first " " slot; once none remain, the new label is appended and the oldest is
        // dropped to keep 31.
        if (isWriteInto) {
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
        // The refresh runs through runOnUiThread and always redraws the selected item without
        // animation, then updates the four summary labels.
        activity.runOnUiThread(() -> {
            setItemData(mCurItem, false);
            binding.tv6810RealtimePm1.setText(mPm1Value);
            binding.tv6810RealtimePm10.setText(mPm10Value);
            binding.tv6810RealtimePm25.setText(mPm25Value);
            binding.tv6810RealtimeParticles.setText(mParticlesValue);
        });
    }

    /**
     * Renders one item: the progress bar range and value, the title, unit and quality texts, then
     * the chart with that item's series, the shared labels and that item's y-axis ticks.
     * isAnimator is true only for user item switches.
     */
    private void setItemData(int item, boolean isAnimator) {
        switch (item) {
            case DEVICE_6810_INFO_ITEM_PM1:
                setProgressDate(0f, 500f, getString(R.string.device_info_pm1), mPm1Value, getString(R.string.unit_ugm3), HazardAssessmentUtils.getNoiseAssessment(Float.parseFloat(mPm1Value), activity));
                binding.lcv6810Realtime.setData(mPm1Datas, mXAxisList, mYAxisMap.get(item), isAnimator);
                break;
            case DEVICE_6810_INFO_ITEM_PM10:
                setProgressDate(0f, 500f, getString(R.string.device_info_pm10), mPm10Value, getString(R.string.unit_ugm3), HazardAssessmentUtils.getNoiseAssessment(Float.parseFloat(mPm10Value), activity));
                binding.lcv6810Realtime.setData(mPm10Datas, mXAxisList, mYAxisMap.get(item), isAnimator);
                break;
            case DEVICE_6810_INFO_ITEM_PM25:
                setProgressDate(0f, 500f, getString(R.string.device_info_pm25), mPm25Value, getString(R.string.unit_ugm3), HazardAssessmentUtils.getNoiseAssessment(Float.parseFloat(mPm25Value), activity));
                binding.lcv6810Realtime.setData(mPm25Datas, mXAxisList, mYAxisMap.get(item), isAnimator);
                break;
            case DEVICE_6810_INFO_ITEM_PARTICLES:
                setProgressDate(0f, 10000f, getString(R.string.device_info_particles), mParticlesValue, getString(R.string.unit_ugm3), HazardAssessmentUtils.getNoiseAssessment(Float.parseFloat(mPm1Value), activity));
                binding.lcv6810Realtime.setData(mParticlesDatas, mXAxisList, mYAxisMap.get(item), isAnimator);
                break;
        }
    }


    /**
     * Sets the range before the value so the animated progress is scaled against the item's own
     * maximum.
     */
    private void setProgressDate(Float min, Float max, String infoTitle, String infoValue, String infoUnit, String infoQuality) {
        binding.pb6810RealtimeItem.setProgressMinMax(min, max);
        binding.pb6810RealtimeItem.setProgressAnimator(Float.parseFloat(infoValue));
        binding.tv6810RealtimeItem.setText(infoTitle);
        binding.tv6810RealtimeItemValue.setText(infoValue);
        binding.tv6810RealtimeItemUnit.setText(infoUnit);
        binding.tv6810RealtimeItemQuality.setText(infoQuality);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops EventBus from delivering to a destroyed view
        // binding.
        EventBus.getDefault().unregister(this);
    }
}

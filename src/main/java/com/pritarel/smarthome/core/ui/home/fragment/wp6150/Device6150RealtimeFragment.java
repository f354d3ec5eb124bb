/*
 * Shows live environment readings for one Bluetooth device: eight current values, a progress gauge
 * with a rating for the selected item, and a line chart of up to 31 recent points for that item.
 * Data arrives in three ways: a network query of today's records, EventBus String[] messages
 * carrying hex-encoded frames or decimal latest-record values, and a shared ViewModel flag that
 * toggles a tip dialog. Every handler writes into the same string fields and Float series, and
 * setDeviceData and setItemData then redraw from that shared state. mCurItem decides which series
 * the gauge and chart show, and tapping an item changes it. The EventBus subscription opens in
 * setListener and closes in onDestroy.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6150;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6150RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.HazardAssessmentUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice6150RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.TipWithImageDialog;
import com.pritarel.smarthome.core.viewmodel.wp6150.Activity6150ViewModel;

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

public class Device6150RealtimeFragment extends BaseFragment<FragmentDevice6150RealtimeBinding> {
    private static final String TAG = Device6150RealtimeFragment.class.getSimpleName();
    /**
     * Stored in mTvocValue or mHchoValue while the sensor reports its warm-up marker; the gauge,
     * series and chart code all compare against this exact string with equals.
     */
    private static final String WARM_UP_STR = "--";

    /**
     * 页面顶部数据项
     */
    private static final int DEVICE_INFO_ITEM_TVOC = 0;            //TVOC
    private static final int DEVICE_INFO_ITEM_HCHO = 1;            //甲醛
    private static final int DEVICE_INFO_ITEM_CO2 = 2;            //Co2
    private static final int DEVICE_INFO_ITEM_TEMPERATURE = 3;     //温度
    private static final int DEVICE_INFO_ITEM_PM25 = 4;          //pm2.5
    private static final int DEVICE_INFO_ITEM_HUMIDITY = 5;      //湿度
    private static final int DEVICE_INFO_ITEM_PRESSURE = 6;      //Pressure
    private static final int DEVICE_INFO_ITEM_altitude = 7;      //海拔

    /**
     * Cap shared by every series, by mXAxisList and by the trimming in parseData, so chart points
     * and labels stay aligned at no more than 31 entries.
     */
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;        //（X轴）最多显示31个点


    /**
     * Read from the "btAddress" argument; an empty address skips the records query both in
     * initData and on the today-records event.
     */
    private String mBtAddress;
    private String mBtName;

    /**
     * X-axis labels. initData seeds 31 single-space entries, and a " " entry marks an unlabelled
     * slot that setDeviceData fills before it starts appending and dropping the oldest.
     */
    private List<String> mXAxisList = new ArrayList<>();
    private List<Float> mTvocDatas = new ArrayList<>();
    /**
     * Selects the item that drives the gauge and chart; it starts on temperature and changes only
     * through the click handlers.
     */
    private int mCurItem = DEVICE_INFO_ITEM_TEMPERATURE;

    /**
     * ENGLISH symbols keep '.' as the decimal separator, which matters because these strings are
     * later read back with Float.parseFloat and Float.valueOf. Example: 25 becomes "25.0", and
     * mDecimalFormat2 turns 0.05f into "0.050".
     */
    private DecimalFormat mDecimalFormat1 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    private DecimalFormat mDecimalFormat2 = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Pads each part of the record label to two digits, e.g. 5 becomes "05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");

    /**
     * Current readings kept as display strings. Each is shown as-is and also parsed back to a
     * float for the gauge, the rating and the series, so anything other than the warm-up
     * placeholder must be numeric. mRecordDate is set only by the interval frame.
     */
    private String mCarVol = "0",
            mTvocValue = "0", mHchoValue = "0", mCo2Value = "0", maltitudeValue = "0",
            mPressureValue = "0", mPM25Value = "0", mTemperatureValue = "0", mHumidityValue = "0", mRecordDate;

    /**
     * Reused buffer for getRecordDate, emptied at the start of each call.
     */
    private StringBuilder mDateSb = new StringBuilder();

    /**
     * TVOC tick sets keyed by the range bucket that getTvocYAxis picks: 1 for a maximum up to 1, 2
     * for up to 2, and 3 above that.
     */
    private Map<Integer, List<Float>> mTvocYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(1, AxisTickValues.getTicks0To1Step02Alt());
            put(2, AxisTickValues.getTicks0To2Step04Alt());
            put(3, AxisTickValues.getTicks0To10Step2());
        }
    };

    /**
     * HCHO tick sets keyed by the bucket that getHchoYAxis picks: 3 up to 0.25, 4 up to 0.5, 1 up
     * to 1, and 2 above that.
     */
    private Map<Integer, List<Float>> mHchoYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(3, AxisTickValues.getTicks0To25Step005());
            put(4, AxisTickValues.getTicks0To05Step01());
            put(1, AxisTickValues.getTicks0To1Step02());
            put(2, AxisTickValues.getTicks0To2Step04());
        }
    };

    /**
     * Fixed Y-axis ticks looked up with mCurItem for CO2, temperature, PM2.5, humidity, pressure
     * and altitude.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            //TVOC
            put(DEVICE_INFO_ITEM_TVOC, AxisTickValues.getTicks0To10Step2());
            //甲醛
            put(DEVICE_INFO_ITEM_HCHO, AxisTickValues.getTicks0To2Step04());
            //CO2
            put(DEVICE_INFO_ITEM_CO2, AxisTickValues.getTicks400To2000Step400());
            //温度
            put(DEVICE_INFO_ITEM_TEMPERATURE, AxisTickValues.getTicksMinus20To60Step20());
            //PM2.5
            put(DEVICE_INFO_ITEM_PM25, AxisTickValues.getTicks0To500Step100Alt());
            //湿度
            put(DEVICE_INFO_ITEM_HUMIDITY, AxisTickValues.getTicks0To100Step20());
            //压力
            put(DEVICE_INFO_ITEM_PRESSURE, AxisTickValues.getTicks300To1200Step180());
            //海拔
            put(DEVICE_INFO_ITEM_altitude, AxisTickValues.getTicksMinus1000To9000());
        }
    };

    /**
     * One series per item. addLineChartViewData caps each at 31 points, and parseData replaces a
     * series wholesale when today's records arrive.
     */
    private List<Float> mHchoDatas = new ArrayList<>();
    private List<Float> mCo2Datas = new ArrayList<>();
    private List<Float> mTemperatureDatas = new ArrayList<>();
    private List<Float> mHumidityDatas = new ArrayList<>();
    private List<Float> mPm25Datas = new ArrayList<>();
    private List<Float> mPressureDatas = new ArrayList<>();
    private List<Float> maltitudeDatas = new ArrayList<>();

    /**
     * Built lazily on first use, then reused for every later show and dismiss.
     */
    private BaseDialog mWaterStatusDialog;


    @Override
    public FragmentDevice6150RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6150RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Expects a bundle with "btAddress" and "btName" string entries, because initData reads
     * getArguments() without a null check.
     */
    public static Device6150RealtimeFragment newFragment(Bundle bundle) {
        Device6150RealtimeFragment fragment = new Device6150RealtimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtAddress = getArguments().getString("btAddress");
        mBtName = getArguments().getString("btName");
        // parseData writes labels with set(i, …), so the 31 placeholders added below must exist by
        // the time the query response is handled.
        if (!TextUtils.isEmpty(mBtAddress)) {
            queryRecordsToday(mBtAddress);
        }

        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            mXAxisList.add(" ");
        }

        binding.tv6150RealtimeTitle.setText(mBtName);

        // The first draw uses the temperature item with every value still "0", so the gauge shows
        // 0 until data arrives.
        setItemData(mCurItem, false);
    }

    @Override
    public void initView() {
        // The ViewModel is scoped to the activity, so this flag is shared with the host; each
        // change shows or hides the tip dialog.
        new ViewModelProvider(getActivity())
                .get(Activity6150ViewModel.class).getWaterStatusLiveData().observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isShow) {
                        showWaterStatusTipDialog(isShow);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] params) {
        // params[0] names the message type, and the meaning of the remaining entries depends on
        // it. Types with no case, including the reconnect request this fragment posts itself, are
        // ignored.
        switch (params[0]) {
            //监听实时数据
            case "Device6150Activity.REALTIME_6150_DATA":
                // Frame fields arrive as two-character hex strings, and each pair is joined and
                // read as one number. Example: "01" and "F4" give 0x01F4 = 500, and 500 / 100 =
                // 5.0.
                mCarVol = String.valueOf(Integer.parseInt(params[6] + params[7], 16) / 100f);
                // A raw 16383 stores the warm-up placeholder instead of a number. Any other raw
                // value is divided by 1000, e.g. 0x0032 = 50 becomes "0.050".
                if (Integer.parseInt(params[8] + params[9], 16) == 16383) {
                    mHchoValue = WARM_UP_STR;
                } else {
                    mHchoValue = mDecimalFormat2.format(Integer.parseInt(params[8] + params[9], 16) / 1000f);
                }
                if (Integer.parseInt(params[10] + params[11], 16) == 16383) {
                    mTvocValue = WARM_UP_STR;
                } else {
                    mTvocValue = mDecimalFormat2.format(Integer.parseInt(params[10] + params[11], 16) / 1000f);
                }
                // CO2, altitude, pressure and PM2.5 are shown as raw integers with no scaling.
                mCo2Value = String.valueOf(Integer.parseInt((params[12] + params[13]), 16));
                maltitudeValue = String.valueOf(Integer.parseInt((params[14] + params[15]), 16));
                mPressureValue = String.valueOf(Integer.parseInt((params[16] + params[17]), 16));
                mPM25Value = String.valueOf(Integer.parseInt((params[18] + params[19]), 16));
                // Temperature and humidity come from single hex entries, so they are whole numbers
                // shown with one decimal: "19" gives 25, shown as "25.0".
                mTemperatureValue = mDecimalFormat1.format(Integer.parseInt(params[20], 16));
                mHumidityValue = mDecimalFormat1.format(Integer.parseInt(params[21], 16));
                // false means the values are only displayed; nothing is added to the chart series.
                setDeviceData(false);
                break;

            // Decoded the same way as the live frame, plus a time label; only this message appends
            // a point to every series.
            case "Device6150Activity.REALTIME_6150_DATA_INTERVAL":
                mCarVol = String.valueOf(Integer.parseInt(params[6] + params[7], 16) / 100f);
                if (Integer.parseInt(params[8] + params[9], 16) == 16383) {
                    mHchoValue = WARM_UP_STR;
                } else {
                    mHchoValue = mDecimalFormat2.format(Integer.parseInt(params[8] + params[9], 16) / 1000f);
                }
                if (Integer.parseInt(params[10] + params[11], 16) == 16383) {
                    mTvocValue = WARM_UP_STR;
                } else {
                    mTvocValue = mDecimalFormat2.format(Integer.parseInt(params[10] + params[11], 16) / 1000f);
                }
                mCo2Value = String.valueOf(Integer.parseInt((params[12] + params[13]), 16));
                maltitudeValue = String.valueOf(Integer.parseInt((params[14] + params[15]), 16));
                mPressureValue = String.valueOf(Integer.parseInt((params[16] + params[17]), 16));
                mPM25Value = String.valueOf(Integer.parseInt((params[18] + params[19]), 16));
                mTemperatureValue = mDecimalFormat1.format(Integer.parseInt(params[20], 16));
                mHumidityValue = mDecimalFormat1.format(Integer.parseInt(params[21], 16));

                // Must be set before setDeviceData(true), because that call adds mRecordDate as
                // the new X label.
                mRecordDate = getRecordDate(params);

                setDeviceData(true);
                break;

            //监听最近的详细记录
            case "Device6150Activity.QUERY_6150_MOST_RECENTLY_DETAIL_RECORDS":
                // Values arrive as decimal strings at positions 1 to 8. BigDecimal throws on any
                // non-numeric entry, except an empty humidity, which is replaced by "0.0".
                mPM25Value = params[1];
                mTemperatureValue = mDecimalFormat1.format(new BigDecimal(params[2]));
                mHumidityValue = mDecimalFormat1.format(new BigDecimal(TextUtils.isEmpty(params[3]) ? "0.0" : params[3]));
                mTvocValue = mDecimalFormat2.format(new BigDecimal(params[4]));
                mHchoValue = mDecimalFormat2.format(new BigDecimal(params[5]));
                mCo2Value = params[6];
                mPressureValue = params[7];
                maltitudeValue = params[8];
                setDeviceData(false);
                break;

            //监听连接6150设备成功
            case "Device6150Activity.CONNECT_6150_DEVICE_SUCCESS":
                binding.iv6150ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));

                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                break;

            //监听连接6150设备失败
            case "Device6150Activity.CONNECT_6150_DEVICE_FAILURE":
                binding.iv6150ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));

                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;

            //监听查询本日的数据记录
            case "Device6150Activity.QUERY_6150_TODAY_RECORDS":
                // Asks for today's series again, while setDeviceData(false) redraws at once with
                // the current series, before the response replaces them.
                if (!TextUtils.isEmpty(mBtAddress)) {
                    queryRecordsToday(mBtAddress);
                }
                setDeviceData(false);
                break;

            //监听断开6150设备
            case "Device6150Activity.DISCONNECT_6150_DEVICE":
                binding.iv6150ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));

                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;

            //监听修改设备名称
            case "Device6150Activity.SETTINGS_6150_UPDATE_DEVICE_NAME":
                // params[1] holds the new name, and it is kept in mBtName as well as shown in the
                // title.
                mBtName = params[1];
                binding.tv6150RealtimeTitle.setText(mBtName);
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registered here and unregistered in onDestroy, so events are handled from this point
        // until the fragment is destroyed.
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_6150_realtime_back).subscribe(o -> {
            activity.finish();
        });
        rxClickById(R.id.iv_6150_connect_state).subscribe(o -> {
            // Asks the host through EventBus to reconnect; the message carries only its type.
            EventBus.getDefault().post(new String[]{"Device6150Activity.RE_CONNECT_6150_DEVICE"});
        });
        rxClickById(R.id.rl_6150_realtime_tvoc).subscribe(o -> {
            // Tapping the item already shown does nothing. A real switch redraws with isSwichItem
            // set to true.
            if (mCurItem != DEVICE_INFO_ITEM_TVOC) {
                mCurItem = DEVICE_INFO_ITEM_TVOC;
                setItemData(mCurItem, true);
            }
        });
        rxClickById(R.id.rl_6150_realtime_ch2o).subscribe(o -> {
            if (mCurItem != DEVICE_INFO_ITEM_HCHO) {
                mCurItem = DEVICE_INFO_ITEM_HCHO;
                setItemData(mCurItem, true);
            }
        });
        rxClickById(R.id.rl_6150_realtime_co2).subscribe(o -> {
            if (mCurItem != DEVICE_INFO_ITEM_CO2) {
                mCurItem = DEVICE_INFO_ITEM_CO2;
                setItemData(mCurItem, true);
            }
        });
        rxClickById(R.id.rl_6150_realtime_pm25).subscribe(o -> {
            if (mCurItem != DEVICE_INFO_ITEM_PM25) {
                mCurItem = DEVICE_INFO_ITEM_PM25;
                setItemData(mCurItem, true);
            }
        });
        rxClickById(R.id.rl_6150_realtime_temperature).subscribe(o -> {
            if (mCurItem != DEVICE_INFO_ITEM_TEMPERATURE) {
                mCurItem = DEVICE_INFO_ITEM_TEMPERATURE;
                setItemData(mCurItem, true);
            }
        });
        rxClickById(R.id.rl_6150_realtime_humidity).subscribe(o -> {
            if (mCurItem != DEVICE_INFO_ITEM_HUMIDITY) {
                mCurItem = DEVICE_INFO_ITEM_HUMIDITY;
                setItemData(mCurItem, true);
            }
        });

        rxClickById(R.id.rl_6150_realtime_pressure).subscribe(o -> {
            if (mCurItem != DEVICE_INFO_ITEM_PRESSURE) {
                mCurItem = DEVICE_INFO_ITEM_PRESSURE;
                setItemData(mCurItem, true);
            }
        });
        rxClickById(R.id.rl_6150_realtime_altitude).subscribe(o -> {
            if (mCurItem != DEVICE_INFO_ITEM_altitude) {
                mCurItem = DEVICE_INFO_ITEM_altitude;
                setItemData(mCurItem, true);
            }
        });
    }

    /**
     * Appends one reading and drops the oldest once the list passes 31: at 31 points, an add makes
     * 32 and index 0 is removed. Float.valueOf throws on non-numeric text, so the warm-up
     * placeholder must not reach this method. A null list is skipped.
     */
    private void addLineChartViewData(String data, List<Float> lineChartDatas) {
        if (lineChartDatas != null) {
            lineChartDatas.add(Float.valueOf(data));
            if (lineChartDatas.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                lineChartDatas.remove(0);
            }
        }
    }

    /**
     * Reads params[4] and params[5] as hex and joins them as two-digit parts, e.g. "0E" and "05"
     * give 14 and 5, so the label is "14:05".
     */
    private String getRecordDate(String[] params) {
        mDateSb.delete(0, mDateSb.length());
        mDateSb.append(mDecimalFormat.format(Long.valueOf(params[4], 16)))
                .append(":").append(mDecimalFormat.format(Long.valueOf(params[5], 16)));
        return mDateSb.toString();
    }

    /**
     * Picks the TVOC tick set from the highest point: a maximum of 0.8 gives key 1, 1.5 gives key
     * 2, and 4.0 gives key 3. An empty TVOC series counts as a maximum of 10, which gives key 3.
     */
    private List<Float> getTvocYAxis(List<Float> tvocDatas) {
        //获取tvoc的最高值
        float tvocMaxValue;
        if (isEmpty(mTvocDatas)) {
            tvocMaxValue = 10;
        } else {
            tvocMaxValue = Collections.max(tvocDatas);
        }

        //判断最高值并返回y轴刻度
        if (tvocMaxValue <= 1) {
            return mTvocYAxisMap.get(1);
        } else if (tvocMaxValue <= 2) {
            return mTvocYAxisMap.get(2);
        } else {
            return mTvocYAxisMap.get(3);
        }
    }

    /**
     * Picks the HCHO tick set from the highest point: 0.2 gives key 3, 0.4 gives key 4, 0.9 gives
     * key 1, and 1.2 gives key 2. An empty HCHO series counts as a maximum of 2, which gives key
     * 2.
     */
    private List<Float> getHchoYAxis(List<Float> hchoDatas) {
        //获取甲醛的最高值
        float hchoMaxValue;
        if (isEmpty(mHchoDatas)) {
            hchoMaxValue = 2;
        } else {
            hchoMaxValue = Collections.max(hchoDatas);
        }

        //判断最高值并返回y轴刻度
        if (hchoMaxValue <= 0.25) {
            return mHchoYAxisMap.get(3);
        } else if (hchoMaxValue <= 0.5) {
            return mHchoYAxisMap.get(4);
        } else if (hchoMaxValue <= 1) {
            return mHchoYAxisMap.get(1);
        } else {
            return mHchoYAxisMap.get(2);
        }
    }


    /**
     * Shared redraw for every data path. When isCacheData is true, the current readings are also
     * appended to the series and labels. In both cases the gauge, the chart and the eight text
     * views are refreshed on the UI thread.
     */
    private void setDeviceData(boolean isCacheData) {
        if (isCacheData) {
            // While TVOC or HCHO is warming up, nothing is appended to any series, which keeps all
            // series and the labels the same length.
            if (!WARM_UP_STR.equals(mTvocValue) && !WARM_UP_STR.equals(mHchoValue)) {
                addLineChartViewData(mTvocValue, mTvocDatas);
                addLineChartViewData(mHchoValue, mHchoDatas);
                addLineChartViewData(mCo2Value, mCo2Datas);
                addLineChartViewData(mPM25Value, mPm25Datas);
                addLineChartViewData(mTemperatureValue, mTemperatureDatas);
                addLineChartViewData(mHumidityValue, mHumidityDatas);
                addLineChartViewData(mPressureValue, mPressureDatas);
                addLineChartViewData(maltitudeValue, maltitudeDatas);

                // Fills the first blank label slot. Once no blanks remain, the label is appended
                // and the oldest one dropped, matching what addLineChartViewData did to each
                // series; after 31 labelled points, the 32nd pushes index 0 out.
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
        }
        activity.runOnUiThread(() -> {
            // Redraws the gauge and chart for the selected item from the same fields that the text
            // views below show.
            setItemData(mCurItem, false);

            binding.tv6150RealtimeTvoc.setText(mTvocValue);
            binding.tv6150RealtimeCh2o.setText(mHchoValue);
            binding.tv6150RealtimeCo2.setText(mCo2Value);
            binding.tv6150RealtimePm25.setText(mPM25Value);
            binding.tv6150RealtimeTemperature.setText(mTemperatureValue);
            binding.tv6150RealtimeHumidity.setText(mHumidityValue);
            binding.tv6150RealtimePressure.setText(mPressureValue);
            binding.tv6150RealtimeAltitude.setText(maltitudeValue);
        });

    }


    /**
     * Replaces one series with the last 31 server records, so 40 records keep indices 9 to 39.
     * With showTime set, characters 10 to 15 of each record's time overwrite labels 0 to n-1 in
     * order, and labels past n keep their previous text.
     */
    private void parseData(List<Query6150RecordsBean.RecordsListBeanX.RecordsListBean> records, List<Float> lineChartDatas, boolean showTime) {
        lineChartDatas.clear();
        if (records.size() >= LINE_CHART_VIEW_XAXIS_NUM) {
            records = records.subList(records.size() - LINE_CHART_VIEW_XAXIS_NUM, records.size());
        }
        for (int i = 0; i < records.size(); i++) {
            Query6150RecordsBean.RecordsListBeanX.RecordsListBean chartData = records.get(i);
            lineChartDatas.add(Float.valueOf(chartData.getValue()));
            if (showTime) {
                mXAxisList.set(i, chartData.getTime().substring(10, 16));
            }
        }
    }

    //展示主题数据
    private void setItemData(int item, boolean isSwichItem) {
        // Each case sets the gauge range, name, value, unit and a rating from
        // HazardAssessmentUtils, then gives the chart its series, the shared labels and the Y
        // ticks. While TVOC or HCHO is warming up, the rating becomes the warming-up text and the
        // chart is left as it was.
        switch (item) {
            case DEVICE_INFO_ITEM_TVOC:
                if (WARM_UP_STR.equals(mTvocValue)) {
                    setProgressDate(0f, 10f, getString(R.string.device_info_tvoc), mTvocValue, getString(R.string.unit_mgm3), getString(R.string.device_6003_warming_up));
                } else {
                    setProgressDate(0f, 10f, getString(R.string.device_info_tvoc), mTvocValue, getString(R.string.unit_mgm3), HazardAssessmentUtils.getPressureAssessment(Float.parseFloat(mTvocValue), activity));
                    binding.lcv6150Realtime.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas), isSwichItem);
                }
                break;
            case DEVICE_INFO_ITEM_HCHO:
                if (WARM_UP_STR.equals(mHchoValue)) {
                    setProgressDate(0f, 2f, getString(R.string.device_info_ch2o), mHchoValue, getString(R.string.unit_mgm3), getString(R.string.device_6003_warming_up));
                } else {
                    setProgressDate(0f, 2f, getString(R.string.device_info_ch2o), mHchoValue, getString(R.string.unit_mgm3), HazardAssessmentUtils.getPressureAssessment(Float.parseFloat(mHchoValue), activity));
                    binding.lcv6150Realtime.setData(mHchoDatas, mXAxisList, getHchoYAxis(mHchoDatas), isSwichItem);
                }
                break;
            case DEVICE_INFO_ITEM_CO2:
                if (WARM_UP_STR.equals(mHchoValue)) {
                    setProgressDate(0f, 5000f, getString(R.string.device_info_co2), mCo2Value, getString(R.string.unit_ppm), getString(R.string.hcho_hazard_assessment_normal));
                } else {
                    setProgressDate(0f, 5000f, getString(R.string.device_info_co2), mCo2Value, getString(R.string.unit_ppm), HazardAssessmentUtils.getPressureAssessment(Float.parseFloat(mCo2Value), activity));
                    binding.lcv6150Realtime.setData(mCo2Datas, mXAxisList, mYAxisMap.get(item), isSwichItem);
                }
                break;
            case DEVICE_INFO_ITEM_TEMPERATURE:
                setProgressDate(-20f, 60f, getString(R.string.device_info_temperature), mTemperatureValue, getString(R.string.unit_temperature), HazardAssessmentUtils.getTemperatureComfortAssessment(Float.parseFloat(mTemperatureValue), activity));
                binding.lcv6150Realtime.setData(mTemperatureDatas, mXAxisList, mYAxisMap.get(item), isSwichItem);
                break;
            case DEVICE_INFO_ITEM_PM25:
                setProgressDate(0f, 500f, getString(R.string.device_info_pm25), mPM25Value, getString(R.string.unit_ugm3), HazardAssessmentUtils.getNoiseAssessment(Float.parseFloat(mPM25Value), activity));
                binding.lcv6150Realtime.setData(mPm25Datas, mXAxisList, mYAxisMap.get(item), isSwichItem);
                break;
            case DEVICE_INFO_ITEM_HUMIDITY:
                setProgressDate(20f, 100f, getString(R.string.device_info_humidity), mHumidityValue, getString(R.string.unit_humidity), HazardAssessmentUtils.getHumidityHazardAssessment(Float.parseFloat(mHumidityValue), activity));
                binding.lcv6150Realtime.setData(mHumidityDatas, mXAxisList, mYAxisMap.get(item), isSwichItem);
                break;
            case DEVICE_INFO_ITEM_PRESSURE:
                setProgressDate(300f, 1200f, getString(R.string.device_info_pressure), mPressureValue, getString(R.string.unit_pressure), HazardAssessmentUtils.getLightAssessment(Float.parseFloat(mPressureValue), activity));
                binding.lcv6150Realtime.setData(mPressureDatas, mXAxisList, mYAxisMap.get(item), isSwichItem);
                break;
            case DEVICE_INFO_ITEM_altitude:
                setProgressDate(-1000f, 9000f, getString(R.string.device_info_altitude), maltitudeValue, getString(R.string.unit_altitude), HazardAssessmentUtils.getAltitudeHazardAssessment(Float.parseFloat(maltitudeValue), activity));
                binding.lcv6150Realtime.setData(maltitudeDatas, mXAxisList, mYAxisMap.get(item), isSwichItem);
                break;
        }
    }

    /**
     * Sets the range first, then animates to the value. The warm-up placeholder animates to 0
     * because it cannot be parsed.
     */
    private void setProgressDate(Float minValue, Float maxValue, String typeName, String value, String unit, String quality) {
        binding.pb6150RealtimeItem.setProgressMinMax(minValue, maxValue);
        if (WARM_UP_STR.equals(value)) {
            binding.pb6150RealtimeItem.setProgressAnimator(0f);
        } else {
            binding.pb6150RealtimeItem.setProgressAnimator(Float.parseFloat(value));
        }
        binding.tv6150RealtimeItem.setText(typeName);
        binding.tv6150RealtimeItemValue.setText(value);
        binding.tv6150RealtimeItemUnit.setText(unit);
        binding.tv6150RealtimeItemQuality.setText(quality);
    }

    /**
     * true shows the dialog and false dismisses it. The dialog is built once and is not
     * cancelable, so it closes only through this method or its confirm button.
     */
    private void showWaterStatusTipDialog(boolean isShow) {
        if (mWaterStatusDialog == null) {
            mWaterStatusDialog = new TipWithImageDialog.TipWithImageBuilder(activity)
                    .setTipText(getString(R.string.detector_water_status_tip))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelable(false)
                    .create();
        }

        if (isShow) {
            mWaterStatusDialog.show();
        } else {
            mWaterStatusDialog.dismiss();
        }
    }

    /**
     * 查询当日的记录
     */
    private void queryRecordsToday(String mac) {
        // The request carries the device mac, timeType 1 and the UTC offset from DateUtils.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", mac);
        params.put("timeType", 1);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so no
        // result reaches its views after that.
        RetrofitClient.getApiService()
                .queryPurifierRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6150RecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query6150RecordsBean> response) {
                        // Only retCode 0 is processed. Other codes and an empty list leave every
                        // series unchanged.
                        if (response.getRetCode() == 0) {
                            List<Query6150RecordsBean.RecordsListBeanX> recordsListBeans = response.getResult().getRecordsList();
                            if (!isEmpty(recordsListBeans)) {
                                for (Query6150RecordsBean.RecordsListBeanX recordsListBeanX : recordsListBeans) {
                                    // dataType picks which series each record group replaces;
                                    // types outside 1 to 8 are ignored.
                                    switch (recordsListBeanX.getDataType()) {
                                        case 1:
                                            //pm2.5
                                            parseData(recordsListBeanX.getRecordsList(), mPm25Datas, true);
                                            break;
                                        case 2:
                                            //温度
                                            parseData(recordsListBeanX.getRecordsList(), mTemperatureDatas, false);
                                            break;
                                        case 3:
                                            //湿度
                                            parseData(recordsListBeanX.getRecordsList(), mHumidityDatas, false);
                                            break;
                                        case 4:
                                            //tvoc
                                            parseData(recordsListBeanX.getRecordsList(), mTvocDatas, false);
                                            break;
                                        case 5:
                                            //甲醛
                                            parseData(recordsListBeanX.getRecordsList(), mHchoDatas, false);
                                            break;
                                        case 6:
                                            //二氧化碳
                                            parseData(recordsListBeanX.getRecordsList(), mCo2Datas, false);
                                            break;
                                        case 7:
                                            //大气压
                                            parseData(recordsListBeanX.getRecordsList(), mPressureDatas, false);
                                            break;
                                        case 8:
                                            //海拔
                                            parseData(recordsListBeanX.getRecordsList(), maltitudeDatas, false);
                                            break;
                                    }
                                }
                            }

                        }

                    }
                });
    }

}

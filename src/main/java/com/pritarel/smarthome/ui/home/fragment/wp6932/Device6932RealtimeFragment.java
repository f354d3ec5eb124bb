/*
 * Shows the live readings of one air-quality device and a rolling line chart of recent
 * measurements for the selected item. An activity-scoped Activity6932ViewModel feeds it: name,
 * connection state, the record to display and upload results arrive through lifecycle-bound
 * observers, while new measurements arrive through an observeForever observer that onDestroy must
 * remove. Each measurement is appended to the shared X-axis label list and to all eight per-item
 * value lists, each capped at 31 points, and then the chart for mCurItem is redrawn.
 * setCurrentShowValue writes every small value text view first and then reads the selected one
 * back for the large value, unit, quality and progress bar.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6932;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Records6932Table;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.core.util.ChartAxisUtils;
import com.pritarel.smarthome.view.LineChartView;
import com.pritarel.smarthome.view.ProgressBarView;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp6932.Activity6932ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 6932设备的实时界面
 */
public class Device6932RealtimeFragment extends BaseFragment {
    //Tvoc
    private static final int DEVICE_6932_INFO_ITEM_TVOC = 0;
    //Pm2.5
    private static final int DEVICE_6932_INFO_ITEM_PM25 = 1;
    //Pm1
    private static final int DEVICE_6932_INFO_ITEM_PM1 = 2;
    //PM10
    private static final int DEVICE_6932_INFO_ITEM_PM10 = 3;
    //co2
    private static final int DEVICE_6932_INFO_ITEM_CH20 = 4;
    //AQI
    private static final int DEVICE_6932_INFO_ITEM_AQI = 5;
    //温度
    private static final int DEVICE_6932_INFO_ITEM_TEMPERATURE = 6;
    //湿度
    private static final int DEVICE_6932_INFO_ITEM_HUMIDITY = 7;

    //折线图X轴的个数
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;

    /**
     * Views below are bound by ButterKnife from the layout ids; the small per-item value TextViews
     * also serve as the source that setCurrentShowValue reads back for the large display.
     */
    @BindView(R.id.iv_6932_realtime_battery)
    ImageView iv6932RealtimeBattery;

    @BindView(R.id.iv_6932_realtime_connect_state)
    ImageView iv6932RealtimeConnectState;

    @BindView(R.id.lcv_6932_realtime)
    LineChartView lcv6932Realtime;

    private String mBtAddress;

    private String mBtName;

    @BindView(R.id.pb_6932_realtime_item)
    ProgressBarView pb6932RealtimeItem;

    @BindView(R.id.tv_6932_realtime_aqi)
    TextView tv6932RealtimeAqi;

    @BindView(R.id.tv_6932_realtime_aqi_name)
    TextView tv6932RealtimeAqiName;

    @BindView(R.id.tv_6932_realtime_ch2o)
    TextView tv6932RealtimeCh2o;

    @BindView(R.id.tv_6932_realtime_ch2o_name)
    TextView tv6932RealtimeCh2oName;

    @BindView(R.id.tv_6932_realtime_humidity)
    TextView tv6932RealtimeHumidity;

    @BindView(R.id.tv_6932_realtime_humidity_name)
    TextView tv6932RealtimeHumidityName;

    @BindView(R.id.tv_6932_realtime_item)
    TextView tv6932RealtimeItem;

    @BindView(R.id.tv_6932_realtime_item_quality)
    TextView tv6932RealtimeItemQuality;

    @BindView(R.id.tv_6932_realtime_item_unit)
    TextView tv6932RealtimeItemUnit;

    @BindView(R.id.tv_6932_realtime_item_value)
    TextView tv6932RealtimeItemValue;

    @BindView(R.id.tv_6932_realtime_pm1)
    TextView tv6932RealtimePm1;

    @BindView(R.id.tv_6932_realtime_pm10)
    TextView tv6932RealtimePm10;

    @BindView(R.id.tv_6932_realtime_pm10_name)
    TextView tv6932RealtimePm10Name;

    @BindView(R.id.tv_6932_realtime_pm1_name)
    TextView tv6932RealtimePm1Name;

    @BindView(R.id.tv_6932_realtime_pm25)
    TextView tv6932RealtimePm25;

    @BindView(R.id.tv_6932_realtime_pm25_name)
    TextView tv6932RealtimePm25Name;

    @BindView(R.id.tv_6932_realtime_temperature)
    TextView tv6932RealtimeTemperature;

    @BindView(R.id.tv_6932_realtime_temperature_name)
    TextView tv6932RealtimeTemperatureName;

    @BindView(R.id.tv_6932_realtime_title)
    TextView tv6932RealtimeTitle;

    @BindView(R.id.tv_6932_realtime_tvoc)
    TextView tv6932RealtimeTvoc;

    @BindView(R.id.tv_6932_realtime_tvoc_name)
    TextView tv6932RealtimeTvocName;

    /**
     * Taken from the activity's ViewModelProvider, so this fragment shares one instance with the
     * hosting activity.
     */
    private Activity6932ViewModel viewModel;

    /**
     * Kept in a field so that onDestroy can remove exactly the instance registered with
     * observeForever.
     */
    private Observer<Records6932Table> mPictureDataObserver;

    //当前点击在哪一项上
    private int mCurItem = DEVICE_6932_INFO_ITEM_TVOC;

    /**
     * Fixed Y axis for each item, keyed by the item constants; the three PM items share one axis.
     * showPicture does not read the TVOC and CH20 entries because those items pick their axis from
     * the data.
     */
    private Map<Integer,List<Float>> mYAxisMap = new HashMap<Integer,List<Float>>(){{
        put(DEVICE_6932_INFO_ITEM_TVOC, ChartAxisUtils.getTvocYAxis());
        put(DEVICE_6932_INFO_ITEM_PM25, ChartAxisUtils.getPmYAxis());
        put(DEVICE_6932_INFO_ITEM_PM1, ChartAxisUtils.getPmYAxis());
        put(DEVICE_6932_INFO_ITEM_PM10, ChartAxisUtils.getPmYAxis());
        put(DEVICE_6932_INFO_ITEM_CH20, ChartAxisUtils.getCh2oYAxis());
        put(DEVICE_6932_INFO_ITEM_AQI, ChartAxisUtils.getAqiYAxis());
        put(DEVICE_6932_INFO_ITEM_TEMPERATURE, ChartAxisUtils.getTemperatureYAxis());
        put(DEVICE_6932_INFO_ITEM_HUMIDITY, ChartAxisUtils.getHumidityYAxis());
    }};

    /**
     * TVOC axes keyed by range tier: 1 small, 2 medium, 3 full; getTvocYAxis selects the key.
     */
    private Map<Integer,List<Float>> mTvocYAxisMap = new HashMap<Integer,List<Float>>(){{
        put(1,ChartAxisUtils.getTvocSmallYAxis());
        put(2,ChartAxisUtils.getTvocMediumYAxis());
        put(3,ChartAxisUtils.getTvocYAxis());
    }};

    /**
     * CH2O axes keyed by range tier: 1 small, 2 full; getCh2oYAxis selects the key.
     */
    private Map<Integer,List<Float>> mCh2oYAxisMap = new HashMap<Integer,List<Float>>(){{
        put(1,ChartAxisUtils.getCh2oSmallYAxis());
        put(2, ChartAxisUtils.getCh2oYAxis());
    }};

    /**
     * X labels start as 31 placeholders, while every value list below starts empty and grows to at
     * most 31 entries, so the label list is longer than the data until 31 measurements have
     * arrived.
     */
    List<String> mXAxisList = new ArrayList<>();
    List<Float> mTvocDatas = new ArrayList<>();
    List<Float> mPm25Datas = new ArrayList<>();
    List<Float> mPm1Datas = new ArrayList<>();
    List<Float> mPm10Datas = new ArrayList<>();
    List<Float> mCh2oDatas = new ArrayList<>();
    List<Float> mAqiDatas = new ArrayList<>();
    List<Float> mTemperatureDatas = new ArrayList<>();
    List<Float> mHumidityDatas = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6932_realtime;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    /**
     * 一开始新增31个空的日期轴
     */
    private void initAxis(){
        // Each placeholder is a single space, the exact string addXAxis searches for to find the
        // next free label slot.
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            mXAxisList.add(" ");
        }
    }

    /**
     * 初始化viewModel相关
     */
    private void initViewModelRelative() {
        // Scoping to getActivity() means the data seen here is whatever the activity and its other
        // users of this ViewModel put into it.
        viewModel = new ViewModelProvider(getActivity()).get(Activity6932ViewModel.class);

        //主页面一些需要刷新的数据
        viewModel.getDeviceNameLiveData().observe(this, this::setDeviceName);
        // These observers are bound to this fragment's lifecycle and stop delivering once it is
        // destroyed.
        viewModel.getCurrentBleConnectState().getStateLiveData().observe(this, this::onConnectStateChanged);
        viewModel.getCurrentShowRecordsLiveData().observe(this, this::showCurrentValue);

        //实时数据
        mPictureDataObserver = this::onMeasureReceived;
        // observeForever ignores the lifecycle and delivers any value already held right away, so
        // the placeholder axis must exist before this line runs, and the observer stays registered
        // until onDestroy removes it.
        viewModel.getSpecialTimeIntervalLiveData().observeForever(mPictureDataObserver);

        //上传历史数据反馈
        viewModel.getUploadHistoryStateLiveData().getStateLiveData().observe(this, this::onUploadStateChanged);
    }

    private void onUploadStateChanged(LiveDataWithState.State state) {
        // Only a successful upload triggers a query; other states are ignored.
        if (state == LiveDataWithState.State.Success) {
            //查询今天的历史数据
            queryTodayRecords();
        }
    }

    private void queryTodayRecords() {
    }

    private void queryMostRecentlyRecords() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the axis placeholders are created before any observer can deliver a
        // measurement into addXAxis.
        initAxis();
        initViewModelRelative();
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this removal the forever observer would outlive the fragment and keep calling
        // onMeasureReceived against destroyed views.
        viewModel.getSpecialTimeIntervalLiveData().removeObserver(mPictureDataObserver);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //监听返回点击
        rxClickById(R.id.iv_6932_realtime_back).D5(this::onBackClicked);

        //监听连接状态点击
        rxClickById(R.id.iv_6932_realtime_connect_state,1000).D5(v -> {

        });

        //监听Tvoc点击
        rxClickById(R.id.rl_6932_realtime_tvoc).D5(v -> {

        });

        //监听Pm点击
        rxClickById(R.id.rl_6932_realtime_pm25).D5(v -> {

        });

        //监听Pm1点击
        rxClickById(R.id.rl_6932_realtime_pm1).D5(v -> {

        });

        //监听Pm10点击
        rxClickById(R.id.rl_6932_realtime_pm10).D5(v -> {

        });

        //监听ch2o点击
        rxClickById(R.id.rl_6932_realtime_ch2o).D5(v -> {

        });

        //监听aqi点击
        rxClickById(R.id.rl_6932_realtime_aqi).D5(v -> {

        });

        //监听温度点击
        rxClickById(R.id.rl_6932_realtime_temperature).D5(v -> {

        });

        //监听湿度点击
        rxClickById(R.id.rl_6932_realtime_humidity).D5(v -> {

        });
    }

    /**
     * 构建实例的方法
     *
     * @return 新的Device6932RealtimeFragment
     */
    public static Device6932RealtimeFragment newFragment() {
        // No argument bundle is set; the fragment takes all its data from the shared ViewModel.
        Device6932RealtimeFragment fragment = new Device6932RealtimeFragment();
        return fragment;
    }

    /**
     * 点击back按钮触发函数
     */
    private void onBackClicked(Object o) throws Exception {
        activity.finish();
    }

    /**
     * 设置设备名称
     *
     * @param deviceName 设备名称
     */
    private void setDeviceName(String deviceName) {
        tv6932RealtimeTitle.setText(deviceName);
    }

    /**
     * 蓝牙连接状态改变
     *
     * @param state 连接状态
     */
    private void onConnectStateChanged(LiveDataWithState.State state) {
        // Only Success and Error change anything; any other state leaves the icon as it was.
        switch (state) {
            case Success:
                //蓝牙已连接
                iv6932RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                // Each change is also reported as a short message through the fragment's UI
                // delegate.
                getUiDelegate().d(getString(R.string.ble_device_is_connect_success));
                break;
            case Error:
                //蓝牙已断连
                iv6932RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().d(getString(R.string.ble_device_is_connect_failure));
                //查询最近的一个数据来展示
                queryMostRecentlyRecords();
                break;
        }
    }

    /**
     * 当前需要展示的数据改变
     *
     * @param records 需要展示的数据
     */
    private void showCurrentValue(Records6932Table records) {
        // The selected item stays as it was; only the displayed values change.
        setCurrentShowValue(records, mCurItem);
    }

    /**
     * 现在页面中显示的CH20(co2)的Y轴
     * @return Y轴
     */
    private List<Float> getCh2oYAxis(List<Float> ch2oValues) {
        // The emptiness check guards Collections.max, which throws on an empty list; the fallback
        // of 2 selects the full axis. Example: a maximum of 0.8 gives key 1 (small axis), 1.5
        // gives key 2.
        float max = isEmpty(mCh2oDatas) ? 2f : Collections.max(ch2oValues);
        if (max <= 1) {
            return mCh2oYAxisMap.get(1);
        }else {
            return mCh2oYAxisMap.get(2);
        }
    }

    /**
     * 根据数据的改变动态改变Y轴的值
     * tvoc的Y轴
     * @return Y轴
     */
    private List<Float> getTvocYAxis(List<Float> tvocList) {
        // An empty list falls back to 10 and so the full axis. Example: a maximum of 0.6 gives key
        // 1, 1.7 gives key 2 (medium), 4.2 gives key 3.
        float max = isEmpty(mTvocDatas) ? 10f : Collections.max(tvocList);
        if (max <= 1) {
            return mTvocYAxisMap.get(1);
        }else if (max <= 2) {
            return mTvocYAxisMap.get(2);
        } else {
            return mTvocYAxisMap.get(3);
        }
    }

    /**
     * 设置当前需要展示的一条数据（当前展示的一个数据）
     *
     * @param records 需要展示的数据
     * @param curItem 当前选中的项
     */
    private void setCurrentShowValue(Records6932Table records, int curItem) {
        // Recording the item here keeps later calls from showCurrentValue on the same item.
        mCurItem = curItem;

        //当前名称
        String curName = getString(R.string.device_info_hcho);
        //当前值
        String curValue = tv6932RealtimeItemValue.getText().toString();
        //当前单位
        String curUnit = getString(R.string.unit_mgm3);
        //当前的质量
        String curQuality = tv6932RealtimeItemQuality.getText().toString();

        //先把当前有值的放上
        if (records != null) {
            // With a null record the small text views keep their previous text, so the switch
            // below shows the last known value.
            tv6932RealtimeCh2o.setText(String.valueOf(records.getCh2o()));
            tv6932RealtimeTvoc.setText(String.valueOf(records.getTvoc()));
            tv6932RealtimeHumidity.setText(String.valueOf(records.getHumidity()));
            tv6932RealtimeAqi.setText(String.valueOf(records.getAqi()));
            tv6932RealtimePm1.setText(String.valueOf(records.getPm1()));
            tv6932RealtimePm25.setText(String.valueOf(records.getPm25()));
            tv6932RealtimePm10.setText(String.valueOf(records.getPm10()));
            tv6932RealtimeTemperature.setText(String.valueOf(records.getTemp()));

            // Levels 0 to 4 map to excellent through heavy pollution; any other level keeps the
            // quality text already on screen.
            if (records.getAqiLevel() == 0) {
                curQuality = getString(R.string.aqi_hazard_assessment_excellent);
            } else if (records.getAqiLevel() == 1) {
                curQuality = getString(R.string.aqi_hazard_assessment_good);
            } else if (records.getAqiLevel() == 2) {
                curQuality = getString(R.string.aqi_hazard_assessment_light_pollution);
            } else if (records.getAqiLevel() == 3) {
                curQuality = getString(R.string.aqi_hazard_assessment_moderately_pollution);
            } else if (records.getAqiLevel() == 4) {
                curQuality = getString(R.string.aqi_hazard_assessment_heavy_pollution);
            }
        }

        // Each case reads the value back from the small TextView just filled above. An unmatched
        // item keeps the defaults: the HCHO name, mg/m³ unit and the large value already shown.
        switch (curItem) {
            case DEVICE_6932_INFO_ITEM_TVOC:
                curName = getString(R.string.device_info_tvoc);
                curUnit = getString(R.string.unit_mgm3);
                curValue = tv6932RealtimeTvoc.getText().toString();
                // Each item sets its own progress-bar range: 0–10 for TVOC, 0–2 for the PM items,
                // 0–5000 for CH20, 0–500 for AQI, 0–60 for temperature and 0–100 for humidity.
                pb6932RealtimeItem.setProgressMinMax(0,10);
                break;
            case DEVICE_6932_INFO_ITEM_PM25:
                curName = tv6932RealtimePm25Name.getText().toString();
                curUnit = getString(R.string.unit_mgm3);
                curValue = tv6932RealtimePm25.getText().toString();
                pb6932RealtimeItem.setProgressMinMax(0,2);
                break;
            case DEVICE_6932_INFO_ITEM_PM1:
                curName = tv6932RealtimePm1Name.getText().toString();
                curUnit = getString(R.string.unit_mgm3);
                curValue = tv6932RealtimePm1.getText().toString();
                pb6932RealtimeItem.setProgressMinMax(0,2);
                break;
            case DEVICE_6932_INFO_ITEM_PM10:
                curName = tv6932RealtimePm10Name.getText().toString();
                curUnit = getString(R.string.unit_mgm3);
                curValue = tv6932RealtimePm10.getText().toString();
                pb6932RealtimeItem.setProgressMinMax(0,2);
                break;
            case DEVICE_6932_INFO_ITEM_CH20:
                curName = getString(R.string.device_info_co2);
                curUnit = getString(R.string.unit_ppm);
                curValue = tv6932RealtimeCh2o.getText().toString();
                pb6932RealtimeItem.setProgressMinMax(0, 5000);
                break;
            case DEVICE_6932_INFO_ITEM_AQI:
                curName = getString(R.string.device_info_aqi);
                curUnit = "";
                curValue = tv6932RealtimeAqi.getText().toString();
                pb6932RealtimeItem.setProgressMinMax(0, 500);
                break;
            case DEVICE_6932_INFO_ITEM_TEMPERATURE:
                curName = getString(R.string.device_info_temperature);
                curUnit = getString(R.string.unit_temperature);
                curValue = tv6932RealtimeTemperature.getText().toString();
                pb6932RealtimeItem.setProgressMinMax(0,60);
                break;
            case DEVICE_6932_INFO_ITEM_HUMIDITY:
                curName = getString(R.string.device_info_humidity);
                curUnit = getString(R.string.unit_humidity);
                curValue = tv6932RealtimeHumidity.getText().toString();
                pb6932RealtimeItem.setProgressMinMax(0,100);
                break;
        }

        //赋值
        tv6932RealtimeItemQuality.setText(curQuality);
        tv6932RealtimeItem.setText(curName);
        tv6932RealtimeItemUnit.setText(curUnit);
        // The value is shown and animated only when its text parses as a float.
        try {
            final float currentFloat = Float.parseFloat(curValue);
            pb6932RealtimeItem.setProgressAnimator(currentFloat);
            tv6932RealtimeItemValue.setText(curValue);
        } catch (NumberFormatException e) {
            // Text that does not parse, such as an empty string before any data arrived, shows
            // "--" and leaves the progress bar unchanged.
            tv6932RealtimeItemValue.setText("--");
        }
    }

    /**
     * 显示不同项的图像
     *
     * @param item 数值项
     * @param isAnimatorUpdate 是否需要更新时动画
     */
    private void showPicture(int item, boolean isAnimatorUpdate) {
        // Every item draws against the same X label list; TVOC and CH20 compute their Y axis from
        // their current values, the others take the fixed axis from mYAxisMap.
        switch (item) {
            case DEVICE_6932_INFO_ITEM_TVOC:
                lcv6932Realtime.setData(mTvocDatas,mXAxisList,getTvocYAxis(mTvocDatas), isAnimatorUpdate);
                break;
            case DEVICE_6932_INFO_ITEM_PM25:
                lcv6932Realtime.setData(mPm25Datas,mXAxisList,mYAxisMap.get(DEVICE_6932_INFO_ITEM_PM25), isAnimatorUpdate);
                break;
            case DEVICE_6932_INFO_ITEM_PM1:
                lcv6932Realtime.setData(mPm1Datas,mXAxisList,mYAxisMap.get(DEVICE_6932_INFO_ITEM_PM1), isAnimatorUpdate);
                break;
            case DEVICE_6932_INFO_ITEM_PM10:
                lcv6932Realtime.setData(mPm10Datas,mXAxisList,mYAxisMap.get(DEVICE_6932_INFO_ITEM_PM10), isAnimatorUpdate);
                break;
            case DEVICE_6932_INFO_ITEM_CH20:
                lcv6932Realtime.setData(mCh2oDatas,mXAxisList, getCh2oYAxis(mCh2oDatas), isAnimatorUpdate);
                break;
            case DEVICE_6932_INFO_ITEM_AQI:
                lcv6932Realtime.setData(mAqiDatas,mXAxisList,mYAxisMap.get(DEVICE_6932_INFO_ITEM_AQI), isAnimatorUpdate);
                break;
            case DEVICE_6932_INFO_ITEM_TEMPERATURE:
                lcv6932Realtime.setData(mTemperatureDatas,mXAxisList,mYAxisMap.get(DEVICE_6932_INFO_ITEM_TEMPERATURE), isAnimatorUpdate);
                break;
            case DEVICE_6932_INFO_ITEM_HUMIDITY:
                lcv6932Realtime.setData(mHumidityDatas,mXAxisList,mYAxisMap.get(DEVICE_6932_INFO_ITEM_HUMIDITY), isAnimatorUpdate);
                break;
        }
    }

    /**
     * 从实时测量中添加图数据
     */
    private void addPictureDataFromMeasure(Records6932Table newRecord){
        //更新日期轴
        addXAxis(handleTime(newRecord.getTime()));

        //更新所有Y轴
        addYAxis(String.valueOf(newRecord.getAqi()),mAqiDatas);
        // All eight lists are appended on every measurement, so index i refers to the same record
        // in each of them.
        addYAxis(String.valueOf(newRecord.getTvoc()),mTvocDatas);
        addYAxis(String.valueOf(newRecord.getCh2o()),mCh2oDatas);
        addYAxis(String.valueOf(newRecord.getPm1()),mPm1Datas);
        addYAxis(String.valueOf(newRecord.getPm25()),mPm25Datas);
        addYAxis(String.valueOf(newRecord.getPm10()),mPm10Datas);
        addYAxis(String.valueOf(newRecord.getHumidity()),mHumidityDatas);
        addYAxis(String.valueOf(newRecord.getTemp()),mTemperatureDatas);
    }

    /**
     * 添加X轴的操作
     */
    private void addXAxis(String time) {
        // The first remaining placeholder is filled in place. Once none are left, the new label is
        // appended and the oldest one dropped. Example: the 31st measurement fills slot 30; the
        // 32nd grows the list to 32 and removing index 0 brings it back to 31.
        final int startIndex = mXAxisList.indexOf(" ");
        if (startIndex == -1) {
            mXAxisList.add(time);
            //只有长度大于X轴默认长度才有效
            if (mXAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                // The size check keeps the window at LINE_CHART_VIEW_XAXIS_NUM labels, oldest
                // first.
                mXAxisList.remove(0);
            }
        }else {
            mXAxisList.set(startIndex, time);
        }
    }

    /**
     * 添加Y轴的操作
     */
    private void addYAxis(String val,List<Float> datas) {
        // The value arrives as text and is parsed back with Float.valueOf; text that does not
        // parse throws NumberFormatException, which is not caught here.
        if (datas != null) {
            datas.add(Float.valueOf(val));
            //只有长度大于X轴默认长度才有效
            if (datas.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                // Once the list exceeds 31 entries the oldest value is dropped, so it slides in
                // step with the X labels.
                datas.remove(0);
            }
        }
    }

    /**
     * 处理时间，取出时间部分的前5位
     */
    private String handleTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            String[] split = time.split(" ");
            // Uses the part after the first space and keeps only its first five characters, and
            // only when that part is longer than six characters. Example: a part "12:34:56"
            // becomes "12:34"; input with no space, or a short second part, yields "".
            if (split != null && split.length > 1 && split[1] != null && split[1].length() > 6) {
                return split[1].substring(0, 5);
            }
        }
        return "";
    }

    /**
     * 从实时测量中接受到的数据
     * @param newRecords 新的测量数据
     */
    private void onMeasureReceived(Records6932Table newRecords) {
        //添加图数据
        addPictureDataFromMeasure(newRecords);
        // The chart for the selected item is redrawn with animation after every measurement; the
        // other series update silently until selected.
        showPicture(mCurItem, true);
    }
}

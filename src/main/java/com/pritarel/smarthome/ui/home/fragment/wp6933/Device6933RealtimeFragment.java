/*
 * Shows live air-quality readings from a Bluetooth air monitor: a large value with a progress bar
 * for the selected measure, four tiles (HCHO, TVOC, CO2, and AQI or PM2.5), battery and connection
 * icons, and a line chart of 31 points. All data arrives through an activity-scoped view model.
 * Current records refresh the texts. A successful Bluetooth connection starts warm-up and battery
 * polling, and a failed one falls back to the server's latest record. A finished history upload
 * loads today's records into the chart, after which new measurements are appended. The selected
 * measure, the five series lists and the shared X-axis label list are the state that every path
 * writes and that showPicture and setCurrentShowValue read; tile clicks change the selection and
 * redraw.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6933;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.f.b.a;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.bean.QueryIntelligentRecordsBean;
import com.pritarel.smarthome.bean.Records6933Table;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.lib.utils.ChartAxisUtils;
import com.pritarel.smarthome.lib.utils.RxSchedulers;
import com.pritarel.smarthome.view.LineChartView;
import com.pritarel.smarthome.view.ProgressBarView;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp6933.Activity6933ViewModel;

import io.reactivex.annotations.NonNull;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Fragment for the device's realtime screen; the 6918P variant reuses it, with its AQI tile, unit
 * and battery icons swapped in initDeviceDiff.
 */
@SuppressLint("NonConstantResourceId")
public class Device6933RealtimeFragment extends BaseFragment {

    private static final String TAG = "Device6918RealtimeFragment";
    /**
     * Number of points the chart's X axis always holds; the X labels and every Y series are capped
     * at this size by dropping their oldest entry.
     */
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;

    @BindView(R.id.pb_6933_realtime_item)
    ProgressBarView pb6933Realtime;
    @BindView(R.id.lcv_6933_realtime)
    LineChartView lcv6933Realtime;
    @BindView(R.id.iv_6933_realtime_battery)
    ImageView iv6933RealtimeBattery;
    @BindView(R.id.tv_6933_realtime_item_value)
    TextView tv6933RealtimeItemValue;
    @BindView(R.id.tv_6933_realtime_item_unit)
    TextView tv6933RealtimeItemUnit;
    @BindView(R.id.tv_6933_realtime_tvoc)
    TextView tv6933RealtimeTvoc;
    @BindView(R.id.tv_6933_realtime_co2)
    TextView tv6933RealtimeCo2;
    @BindView(R.id.tv_6933_realtime_aqi)
    TextView tv6933RealtimeAqi;
    @BindView(R.id.tv_6933_realtime_item_quality)
    TextView tv6933RealtimeItemQuality;
    @BindView(R.id.tv_6933_realtime_title)
    TextView tv6933RealtimeTitle;
    @BindView(R.id.tv_6933_realtime_item)
    TextView tv6933RealtimeItem;
    @BindView(R.id.tv_6933_realtime_aqi_unit)
    TextView mTv6933RealtimeAqiUnit;
    @BindView(R.id.tv_6933_realtime_hcho)
    TextView tv6933RealtimeHcho;
    @BindView(R.id.iv_6933_realtime_back)
    ImageView iv6933RealtimeBack;
    @BindView(R.id.rl_6933_realtime_aqi)
    View rl6933Aqi;
    @BindView(R.id.rl_6933_realtime_co2)
    View rl6933Co2;
    @BindView(R.id.rl_6933_realtime_tvoc)
    View rl6933Tvoc;
    @BindView(R.id.rl_6933_realtime_hcho)
    View rl6933Hcho;
    @BindView(R.id.iv_6933_realtime_connect_state)
    ImageView iv6933RealtimeConnectState;
    @BindView(R.id.tv_6933_realtime_aqi_name)
    TextView tv6933AqiName;

    /**
     * Kept as a field because it is registered with observeForever in queryTodayRecords and must
     * be removed by the same reference in onDestroy.
     */
    private Observer<Records6933Table> mPictureDataObserver;
    private Activity6933ViewModel viewModel;
    /**
     * X-axis labels in hour:minute form, shared by all five series; initAxis fills it with 31
     * single-space placeholders.
     */
    private List<String> mXAxisList = new ArrayList<>();
    /**
     * Y-axis tick lists keyed by the CURRENT_SHOW_* codes; the keys resolve because those codes
     * are compile-time constants.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(CURRENT_SHOW_HCHO, ChartAxisUtils.hchoAxis());
        put(CURRENT_SHOW_TVOC, ChartAxisUtils.tvocAxis());
        put(CURRENT_SHOW_CO2, ChartAxisUtils.rangeAxis(400, 2000, 400));
        put(CURRENT_SHOW_AQI, ChartAxisUtils.aqiAxis());
        put(CURRENT_SHOW_PM25, ChartAxisUtils.rangeAxis(0, 1000, 200));
    }};
    /**
     * TVOC tick sets picked by getTvocYAxis: key 1 when the series maximum is at most 1, key 2
     * when it is at most 2, key 3 otherwise.
     */
    private Map<Integer, List<Float>> mTvocYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(1, ChartAxisUtils.tvocLowAxis());
        put(2, ChartAxisUtils.tvocMiddleAxis());
        put(3, ChartAxisUtils.tvocAxis());
    }};
    /**
     * HCHO tick sets picked by getHchoYAxis: key 1 when the series maximum is at most 1, key 2
     * otherwise.
     */
    private Map<Integer, List<Float>> mHchoYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(1, ChartAxisUtils.hchoLowAxis());
        put(2, ChartAxisUtils.hchoAxis());
    }};
    /**
     * Per-measure chart series, each capped at 31 values and lined up with mXAxisList by position.
     */
    private List<Float> mHchoDatas = new ArrayList<>();
    private List<Float> mTvocDatas = new ArrayList<>();
    private List<Float> mCo2Datas = new ArrayList<>();
    private List<Float> mAqiDatas = new ArrayList<>();
    //6918+用来存储PM2.5的数据
    private List<Float> mPm25Datas = new ArrayList<>();
    /**
     * Icon chosen by using the battery value reported by the device as the index; for example, 5
     * shows the charging icon here. Values past the end leave the icon unchanged.
     */
    private int[] mBatteryPowerIcon = new int[]{
            R.mipmap.ic_6933_battery_0, R.mipmap.ic_6933_battery_1,
            R.mipmap.ic_6933_battery_2, R.mipmap.ic_6933_battery_3,
            R.mipmap.ic_6933_battery_4, R.mipmap.ic_6933_battery_charge
    };
    /**
     * Selection codes. showPicture looks up mYAxisMap with the literal keys 2, 3 and 4 for CO2,
     * AQI and PM2.5, so these values must stay as they are.
     */
    private static final int CURRENT_SHOW_HCHO = 0;
    private static final int CURRENT_SHOW_TVOC = 1;
    private static final int CURRENT_SHOW_CO2 = 2;
    private static final int CURRENT_SHOW_AQI = 3;
    //6918+用来展示PM2.5的折线图
    private static final int CURRENT_SHOW_PM25 = 4;
    /**
     * Selected measure; every text refresh and chart redraw reads it, and setCurrentShowValue is
     * the only place that changes it.
     */
    private int currentShowView = CURRENT_SHOW_HCHO;

    /**
     * English symbols keep the decimal separator as '.', which Float.parseFloat needs when
     * setCurrentShowValue reads tile text back; for example, 0.0349 is shown as "0.035".
     */
    private DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));


    @Override
    public void initData(Bundle savedInstanceState) {
        // The placeholders must exist before initViewModel ends, because its final showPicture
        // call draws with mXAxisList.
        initAxis();
        initViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // observeForever is not bound to a lifecycle, so without this removal the measurement
        // observer would keep firing after the fragment is gone.
        viewModel.getSpecialTimeIntervalLiveData().removeObserver(mPictureDataObserver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible, the warm status is re-read after 200 ms; the
        // result comes back through the warm-status LiveData.
        if (!hidden) {
            getMessageHandler().postDelayed(() -> refreshWarmStatus(), 200);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void setListener() {
        iv6933RealtimeBack.setOnClickListener(this::onBackClick);
        rl6933Aqi.setOnClickListener(this::onAqiClick);
        rl6933Co2.setOnClickListener(this::onCo2Click);
        rl6933Hcho.setOnClickListener(this::onHchoClick);
        rl6933Tvoc.setOnClickListener(this::onTvocClick);
        iv6933RealtimeConnectState.setOnClickListener(this::onConnectClick);
    }

    private void onBackClick(View view) {
        activity.finish();
    }

    private void onConnectClick(View view) {
        viewModel.connectBleDevice();
    }

    private void onAqiClick(View view) {
        // On a 6918P device the AQI tile holds PM2.5, so the click charts the PM2.5 series
        // instead.
        if (viewModel.isDevice6918P()) {
            // A null record only re-displays the selected item from text already in the tiles.
            setCurrentShowValue(null, CURRENT_SHOW_PM25);
            showPicture(CURRENT_SHOW_PM25, true);
        } else {
            setCurrentShowValue(null, CURRENT_SHOW_AQI);
            showPicture(CURRENT_SHOW_AQI, true);
        }
    }

    private void onCo2Click(View view) {
        setCurrentShowValue(null, CURRENT_SHOW_CO2);
        showPicture(CURRENT_SHOW_CO2, true);
    }

    private void onHchoClick(View view) {
        setCurrentShowValue(null, CURRENT_SHOW_HCHO);
        showPicture(CURRENT_SHOW_HCHO, true);
    }

    private void onTvocClick(View view) {
        setCurrentShowValue(null, CURRENT_SHOW_TVOC);
        showPicture(CURRENT_SHOW_TVOC, true);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6933_realtime;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    public static Device6933RealtimeFragment newFragment() {
        return new Device6933RealtimeFragment();
    }

    /**
     * A nonzero count shows the warm-up value, blanks the tiles to "--", disables tile clicks and
     * asks again after 200 ms, so this repeats while the device reports nonzero. At zero, the
     * tiles are enabled again, but they still hold "--" until a record arrives, so the large value
     * also shows "--".
     */
    private void handleWarmStatus(int warmTime) {
        if (warmTime != 0) {
            tv6933RealtimeItemUnit.setVisibility(View.INVISIBLE);
            rl6933Aqi.setEnabled(false);
            rl6933Hcho.setEnabled(false);
            rl6933Tvoc.setEnabled(false);
            rl6933Co2.setEnabled(false);
            tv6933RealtimeItem.setText(getString(R.string.device_6003_warming_up));
            tv6933RealtimeItemValue.setText(String.valueOf(warmTime));
            getMessageHandler().postDelayed(() -> pollWarmStatus(), 200);

            tv6933RealtimeHcho.setText("--");
            tv6933RealtimeTvoc.setText("--");
            tv6933RealtimeCo2.setText("--");
            tv6933RealtimeAqi.setText("--");
        } else {
            tv6933RealtimeItemUnit.setVisibility(View.VISIBLE);
            rl6933Aqi.setEnabled(true);
            rl6933Hcho.setEnabled(true);
            rl6933Tvoc.setEnabled(true);
            rl6933Co2.setEnabled(true);
            setCurrentShowValue(null, currentShowView);
        }
    }

    /**
     * A new current record rewrites all tiles but keeps the selected measure.
     */
    private void onCurrentRecordsChanged(Records6933Table records6918Table) {
        setCurrentShowValue(records6918Table, currentShowView);
    }

    /**
     * Works in two steps. An optional record first writes the four tiles and the quality text. The
     * selected item's name, unit, progress range and value are then copied from its tile, so the
     * large value always mirrors a tile's text.
     */
    private void setCurrentShowValue(Records6933Table records6918Table, int showView) {
        currentShowView = showView;
        String itemName = getString(R.string.device_info_hcho);
        String itemValue = tv6933RealtimeItemValue.getText().toString();
        String itemUnit = getString(R.string.unit_mgm3);
        // The quality text keeps its previous value unless the record's level is 0 to 4; a level
        // of -1 leaves it unchanged.
        String aqiQuality = tv6933RealtimeItemQuality.getText().toString();
        if (records6918Table != null) {
            tv6933RealtimeHcho.setText(df.format(records6918Table.getHcho()));
            tv6933RealtimeTvoc.setText(df.format(records6918Table.getTvoc()));
            // CO2 and AQI are written as plain integers without the three-decimal format.
            tv6933RealtimeCo2.setText(String.valueOf(records6918Table.getCo2()));
            tv6933RealtimeAqi.setText(String.valueOf(records6918Table.getAqi()));
            if (records6918Table.getAqiLevel() == 0) {
                aqiQuality = getString(R.string.aqi_hazard_assessment_excellent);
            } else if (records6918Table.getAqiLevel() == 1) {
                aqiQuality = getString(R.string.aqi_hazard_assessment_good);
            } else if (records6918Table.getAqiLevel() == 2) {
                aqiQuality = getString(R.string.aqi_hazard_assessment_light_pollution);
            } else if (records6918Table.getAqiLevel() == 3) {
                aqiQuality = getString(R.string.aqi_hazard_assessment_moderately_pollution);
            } else if (records6918Table.getAqiLevel() == 4) {
                aqiQuality = getString(R.string.aqi_hazard_assessment_heavy_pollution);
            }
        }
        switch (currentShowView) {
            case CURRENT_SHOW_TVOC:
                itemName = getString(R.string.device_info_tvoc);
                itemUnit = getString(R.string.unit_mgm3);
                itemValue = tv6933RealtimeTvoc.getText().toString();
                pb6933Realtime.setProgressMinMax(0, 10);
                break;
            case CURRENT_SHOW_CO2:
                itemName = getString(R.string.device_info_co2);
                itemUnit = getString(R.string.unit_ppm);
                itemValue = tv6933RealtimeCo2.getText().toString();
                pb6933Realtime.setProgressMinMax(400, 5000);
                break;
            case CURRENT_SHOW_AQI:
                itemName = getString(R.string.device_info_aqi);
                itemUnit = "";
                itemValue = tv6933RealtimeAqi.getText().toString();
                mTv6933RealtimeAqiUnit.setText(itemUnit);
                pb6933Realtime.setProgressMinMax(0, 500);
                break;
            case CURRENT_SHOW_PM25:
                itemName = getString(R.string.device_info_pm25);
                itemUnit = getString(R.string.unit_ugm3);
                // PM2.5 is read from the AQI tile, because on a 6918P device that tile holds
                // PM2.5.
                itemValue = tv6933RealtimeAqi.getText().toString();
                mTv6933RealtimeAqiUnit.setText(itemUnit);
                pb6933Realtime.setProgressMinMax(0, 900);
                break;
            case CURRENT_SHOW_HCHO:
                itemName = getString(R.string.device_info_hcho);
                itemUnit = getString(R.string.unit_mgm3);
                itemValue = tv6933RealtimeHcho.getText().toString();
                pb6933Realtime.setProgressMinMax(0, 2);
                break;
            // An unknown code keeps the HCHO name and unit defaults, with the value taken from the
            // large value's current text.
            default:
                break;
        }
        tv6933RealtimeItemQuality.setText(aqiQuality);
        tv6933RealtimeItem.setText(itemName);
        tv6933RealtimeItemUnit.setText(itemUnit);
        // For example, a tile text of "0.035" animates the bar to 0.035. A text of "--" throws, so
        // the large value shows "--" and the bar is not moved.
        try {
            float value = Float.parseFloat(itemValue);
            pb6933Realtime.setProgressAnimator(value);
            tv6933RealtimeItemValue.setText(itemValue);
        } catch (NumberFormatException ignored) {
            tv6933RealtimeItemValue.setText("--");
        }
    }

    private void onMeasureRecordsChanged(Records6933Table records6918Table) {
        addPictureDataFromMeasure(records6918Table);
        showPicture(currentShowView, true);
    }

    /**
     * Data types map to series as follows: 1 to PM2.5, 4 to TVOC, 5 to HCHO, 6 to CO2 and 14 to
     * AQI; other types are ignored. Only type 5 adds X labels, so each HCHO record defines a
     * column and the other series line up by position.
     */
    private void addPictureDataFromTodayRecords(List<QueryIntelligentRecordsBean.RecordsListBeanX> listBeanGroup) {
        for (int i = 0; i < listBeanGroup.size(); i++) {
            QueryIntelligentRecordsBean.RecordsListBeanX listBeanX = listBeanGroup.get(i);
            List<QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean> datas = listBeanX.getRecordsList();
            for (QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean list : datas) {
                // Computed for every record but used only in the type 5 case.
                String xAxis = handleTime(list.getTime());
                int dataType = listBeanX.getDataType();
                switch (dataType) {
                    case 1: {
                        addYAxis(String.valueOf(list.getValue()), mPm25Datas);
                    }
                    break;
                    case 4:
                        addYAxis(String.valueOf(list.getValue()), mTvocDatas);
                        break;
                    case 5:
                        addXAxis(xAxis);
                        addYAxis(String.valueOf(list.getValue()), mHchoDatas);
                        break;
                    case 6:
                        addYAxis(String.valueOf(list.getValue()), mCo2Datas);
                        break;
                    case 14:
                        addYAxis(String.valueOf(list.getValue()), mAqiDatas);
                        break;
                }
            }
        }
    }

    /**
     * Takes the part after the first space and keeps its first five characters when it is longer
     * than six; for example, "... 08:15:30" gives "08:15". Text with no space or with a short time
     * part gives "", which addXAxis ignores.
     */
    private String handleTime(String times) {
        String xAxis = "";
        if (!TextUtils.isEmpty(times)) {
            String[] time = times.split(" ");
            if (time.length > 1 && time[1] != null) {
                if (time[1].length() > 6) {
                    xAxis = time[1].substring(0, 5);
                }
            }
        }
        return xAxis;
    }

    /**
     * 将设备上传的测量数据加入折线图
     *
     * @param records6918Table 测量上传的数据实体，这里代表从设备上传上来的数据实体
     */
    private void addPictureDataFromMeasure(Records6933Table records6918Table) {
        String xAxis = handleTime(records6918Table.getTime());
        // A measurement whose minute label is already present is dropped entirely, so at most one
        // point per minute is kept. An empty label is not in the list, so its values are still
        // added while addXAxis skips the label.
        if (!mXAxisList.contains(xAxis)) {
            addXAxis(xAxis);
            addYAxis(String.valueOf(records6918Table.getHcho()), mHchoDatas);
            addYAxis(String.valueOf(records6918Table.getTvoc()), mTvocDatas);
            addYAxis(String.valueOf(records6918Table.getCo2()), mCo2Datas);
            // On a 6918P device the record's aqi field carries PM2.5, so it goes to the PM2.5
            // series.
            if (viewModel.isDevice6918P()) {
                addYAxis(String.valueOf(records6918Table.getAqi()), mPm25Datas);
            } else {
                addYAxis(String.valueOf(records6918Table.getAqi()), mAqiDatas);
            }
        }
    }

    /**
     * Empty and duplicate labels are ignored. Placeholders are replaced from left to right first;
     * for example, the first real label takes index 0 and the size stays 31. Once no placeholders
     * remain, labels are appended and the oldest is dropped, keeping 31.
     */
    private void addXAxis(String data) {
        if (!TextUtils.isEmpty(data)) {
            if (!mXAxisList.contains(data)) {
                //先替换初始化时填入的空白占位点
                int warmingIndex = mXAxisList.indexOf(" ");
                if (warmingIndex == -1) {
                    mXAxisList.add(data);
                    //因为坐标轴固定为31个点，超过31个点，开始移除存放的数据
                    if (mXAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                        mXAxisList.remove(0);
                    }
                } else {
                    mXAxisList.set(warmingIndex, data);
                }
            }
        }
    }

    /**
     * A null list is ignored; the 32nd value pushes out index 0. Float.valueOf throws
     * NumberFormatException on non-numeric text, so callers pass String.valueOf of a number.
     */
    private void addYAxis(String data, List<Float> axisList) {
        if (axisList != null) {
            axisList.add(Float.valueOf(data));
            //因为坐标轴固定为31个点，超过31个点，开始移除存放的数据
            if (axisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                axisList.remove(0);
            }
        }
    }

    /**
     * Clears the series but not the X labels; later history labels are added or skipped as
     * duplicates.
     */
    private void clearPictureData() {
        mCo2Datas.clear();
        mAqiDatas.clear();
        mHchoDatas.clear();
        mTvocDatas.clear();
        mPm25Datas.clear();
    }

    private void onDeviceNameChanged(String deviceName) {
        tv6933RealtimeTitle.setText(deviceName);
    }

    /**
     * 初始化预热X轴
     */
    private void initAxis() {
        // Fills 31 single-space labels so the chart shows a full-width axis before data arrives;
        // addXAxis looks for " " to replace them.
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            mXAxisList.add(" ");
        }
    }

    //根据具体的设备展示不同的设备信息
    private void initDeviceDiff() {
        // Must run after viewModel is assigned; relabels the AQI tile and its unit, and swaps the
        // battery icon set for the 6918P.
        if (viewModel.isDevice6918P()) {
            tv6933AqiName.setText(getString(R.string.device_info_pm25));
            mTv6933RealtimeAqiUnit.setText(getString(R.string.unit_ugm3));
            mBatteryPowerIcon = new int[]{
                    R.mipmap.ic_three_cells_battery_0,
                    R.mipmap.ic_three_cells_battery_1,
                    R.mipmap.ic_three_cells_battery_2,
                    R.mipmap.ic_three_cells_battery_3,
                    R.mipmap.ic_three_cells_battery_charge,
                    R.mipmap.ic_three_cells_battery_3};
        }
    }

    /**
     * 初始化ViewModel，同时监听一些事件
     */
    private void initViewModel() {
        // Scoped to the activity, so every fragment of that activity gets the same instance; the
        // observers below use this fragment as lifecycle owner and stop with it.
        viewModel = new ViewModelProvider(getActivity()).get(Activity6933ViewModel.class);
        initDeviceDiff();
        //监听设备名称
        viewModel.getDeviceNameLiveData().observe(this, this::onDeviceNameChanged);
        //监听蓝牙连接状态,状态为 Success 时，读取设备预热状态
        viewModel.getCurrentBleConnectState().getStateLiveData().observe(
                this, this::onBleConnectStateChanged);
        //监听当前展示的记录，更新所有文本框
        viewModel.getCurrentShowRecordsLiveData().observe(this, this::onCurrentRecordsChanged);
        //新上传的测量数据，将会填充到折线图中
        mPictureDataObserver = this::onMeasureRecordsChanged;
        //监听服务器上传历史数据的状态，当历史数据上传完成后，开始查询今日的历史记录
        viewModel.getUploadHistoryStateLiveData().getStateLiveData().observe(
                this, this::onUploadHistoryStateChanged);
        //监听设备电量的变化
        viewModel.getDeviceBatteryLiveData().observe(this, this::onBatteryValueChanged);
        //监听设备是否预热完成的状态值
        viewModel.getDeviceWarmStatusLiveData().observe(this, state -> {
            // The state is cast to int; any nonzero value means the device is still warming up.
            handleWarmStatus((int) state);
        });
        // First draw, with placeholder labels and an empty HCHO series.
        showPicture(currentShowView, true);
    }

    private void onUploadHistoryStateChanged(LiveDataWithState.State state) {
        // Only Success triggers a query, and each Success runs a new one.
        if (state == LiveDataWithState.State.Success) {
            queryTodayRecords();
        }
    }

    private void queryTodayRecords() {
        viewModel.queryTodayRecord().compose(RxSchedulers.applySchedulers()).compose(
                bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new ResponseObserver<DataResponse<QueryIntelligentRecordsBean>>(activity, false) {
            @Override
            public void onSuccess(DataResponse<QueryIntelligentRecordsBean> response) {
                // A nonzero retCode, a null result or an empty list leaves the current chart as it
                // is.
                if (response.getRetCode() == 0 && response.getResult() != null) {
                    List<QueryIntelligentRecordsBean.RecordsListBeanX> lists = response.getResult().getRecordsList();
                    if (!isEmpty(lists)) {
                        //清空原来的数据
                        clearPictureData();
                        addPictureDataFromTodayRecords(lists);
                        showPicture(currentShowView, true);
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                //今日记录查询结束后，开始监听新的测量数据
                viewModel.getSpecialTimeIntervalLiveData().observeForever(mPictureDataObserver);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                viewModel.getSpecialTimeIntervalLiveData().observeForever(mPictureDataObserver);
            }
        });
    }

    //最新一条数据
    private void queryMostRecentlyRecords() {
        // Called when the Bluetooth connection fails; turns the server's latest values into a
        // record so the tiles still show data.
        viewModel.queryMostRecentlyRecords().compose(RxSchedulers.applySchedulers()).compose(
                bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new ResponseObserver<DataResponse<MostRecentlyDetailRecordsBean>>(activity, false) {
            @Override
            public void onSuccess(DataResponse<MostRecentlyDetailRecordsBean> response) {
                a.s(TAG, "queryMostRecentlyRecords : " + response);
                if (response.getRetCode() == 0 && response.getResult() != null) {
                    List<MostRecentlyDetailRecordsBean.RecordsListBean> lists = response.getResult().getRecordsList();
                    Records6933Table sevenInOneApParameters = new Records6933Table();
                    // -1 matches none of the quality levels, so the quality text is left
                    // unchanged.
                    sevenInOneApParameters.setAqiLevel(-1);
                    for (MostRecentlyDetailRecordsBean.RecordsListBean list : lists) {
                        // Values arrive as text; non-numeric text would throw
                        // NumberFormatException here.
                        float value = Float.parseFloat(list.getValue());
                        switch (list.getDataType()) {
                            case 5:
                                sevenInOneApParameters.setHcho(value);
                                break;
                            case 4:
                                sevenInOneApParameters.setTvoc(value);
                                break;
                            case 6:
                                // CO2 is clamped to 400–5000; for example, 0 becomes 400 and 6200
                                // becomes 5000.
                                sevenInOneApParameters.setCo2((int) limitCarbonValue(400, 5000, value));
                                break;
                            // Types 1 and 14 both fill the aqi field, matching device records,
                            // where that field holds PM2.5 on a 6918P.
                            case 1:
                            case 14:
                                sevenInOneApParameters.setAqi((int) value);
                                break;
                        }
                    }
                    setCurrentShowValue(sevenInOneApParameters, currentShowView);
                }
            }
        });
    }

    /**
     * 二氧化碳等于0时，显示是400PPM
     */
    private float limitCarbonValue(float minValue, float maxValue, float carbonValue) {
        // Clamps to the range; for example, with 400 and 5000, a value of 350 returns 400.
        if (carbonValue > maxValue) {
            return maxValue;
        }
        if (carbonValue < minValue) {
            return minValue;
        }
        return carbonValue;
    }

    private void refreshWarmStatus() {
        viewModel.readDeviceWarmStatus();
    }

    private void onBleConnectStateChanged(LiveDataWithState.State state) {
        // States other than Success and Error are ignored.
        switch (state) {
            case Success:
                iv6933RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success));
                // The reads are staggered, with warm status after 500 ms and battery after 1000
                // ms.
                requestWarmStatus();
                requestBatteryValue();
                break;
            case Error:
                // The battery icon is hidden because no fresh battery reading can arrive without a
                // connection.
                iv6933RealtimeBattery.setVisibility(View.INVISIBLE);
                iv6933RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_failure));
                queryMostRecentlyRecords();
                break;
        }
    }

    private void requestWarmStatus() {
        getMessageHandler().postDelayed(() -> pollWarmStatus(), 500);
    }

    private void requestBatteryValue() {
        getMessageHandler().postDelayed(() -> pollBatteryValue(), 1000);
    }

    private void pollWarmStatus() {
        viewModel.readDeviceWarmStatus();
    }

    private void pollBatteryValue() {
        viewModel.readDeviceBatteryValue();
    }

    private void onBatteryValueChanged(Integer batteryValue) {
        a.s(TAG, "batteryValue :" + batteryValue);
        // Values at or past the array length skip the icon update.
        if (batteryValue < mBatteryPowerIcon.length) {
            iv6933RealtimeBattery.setVisibility(View.VISIBLE);
            iv6933RealtimeBattery.setImageResource(mBatteryPowerIcon[batteryValue]);
        }
        // Each reported value schedules the next read 15 seconds later, so polling continues only
        // while replies keep arriving.
        getMessageHandler().postDelayed(() -> pollBatteryValue(), 15 * 1000);
    }

    /**
     * 显示折线图数据，显示哪个图取决于变量 currentSelect 的值，已经用常量进行了映射
     *
     * @param currentSelect 取值为 CURRENT_SHOW_HCHO、CURRENT_SHOW_TVOC、CURRENT_SHOW_CO2、
     *                      CURRENT_SHOW_AQI、CURRENT_SHOW_PM25 之一
     */
    private void showPicture(int currentSelect, boolean isAnim) {
        // Returns without drawing when the chart view reference is null.
        if (lcv6933Realtime == null) {
            return;
        }
        switch (currentSelect) {
            case CURRENT_SHOW_TVOC:
                lcv6933Realtime.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas), isAnim);
                break;
            case CURRENT_SHOW_CO2:
                // The literal keys 2, 3 and 4 equal CURRENT_SHOW_CO2, CURRENT_SHOW_AQI and
                // CURRENT_SHOW_PM25.
                lcv6933Realtime.setData(mCo2Datas, mXAxisList, mYAxisMap.get(2), isAnim);
                break;
            case CURRENT_SHOW_AQI:
                lcv6933Realtime.setData(mAqiDatas, mXAxisList, mYAxisMap.get(3), isAnim);
                break;
            case CURRENT_SHOW_PM25:
                lcv6933Realtime.setData(mPm25Datas, mXAxisList, mYAxisMap.get(4), isAnim);
                break;
            case CURRENT_SHOW_HCHO:
                // HCHO and TVOC pick their scale from the data on each call, so the axis changes
                // when values cross the thresholds.
                lcv6933Realtime.setData(mHchoDatas, mXAxisList, getHchoYAxis(mHchoDatas), isAnim);
                break;
            default:
                break;
        }
    }

    /**
     * An empty series counts as 2 and gets key 2; a maximum of 0.6 gets key 1. The only caller
     * passes mHchoDatas, so the emptiness check and the maximum refer to the same list.
     */
    private List<Float> getHchoYAxis(List<Float> data) {
        float maxValue = isEmpty(mHchoDatas) ? 2 : Collections.max(data);
        if (maxValue <= 1) {
            return mHchoYAxisMap.get(1);
        }
        return mHchoYAxisMap.get(2);
    }

    private List<Float> getTvocYAxis(List<Float> data) {
        // An empty series counts as 10 and gets key 3; a maximum of 1.5 gets key 2 and 0.8 gets
        // key 1.
        float maxValue = isEmpty(mTvocDatas) ? 10 : Collections.max(data);
        if (maxValue <= 1) {
            return mTvocYAxisMap.get(1);
        } else if (maxValue <= 2) {
            return mTvocYAxisMap.get(2);
        }
        return mTvocYAxisMap.get(3);
    }

}

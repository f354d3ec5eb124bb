/*
 * Shows live air readings for a connected device: four tiles with the latest HCHO, TVOC, CO2 and
 * AQI (or PM2.5) values, a large panel with a progress bar for the selected metric, and a line
 * chart of today's readings for that metric. It shares Activity6933ViewModel with its host
 * activity and reacts to that model's LiveData. A successful Bluetooth connection, a finished
 * history upload or a special-time-interval event reloads today's records from the network into
 * per-metric value lists and a shared list of time labels, while a failed connection fetches only
 * the most recent readings for the tiles. mCurrentShowView holds the selected metric; tile clicks
 * change it through setCurrentShowValue and then redraw the chart through showPicture. initData
 * must run initAxis before initViewModel, because initViewModel draws the chart for the first time
 * and addXAxis fills the placeholder labels that initAxis creates.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6933;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.core.bean.QueryIntelligentRecordsBean;
import com.pritarel.smarthome.core.bean.Records6933Table;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice6933RealtimeBinding;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp6933.Activity6933ViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class Device6933RealtimeFragment extends BaseFragment<FragmentDevice6933RealtimeBinding> {

    /**
     * Taken from the activity scope in initViewModel, so every method that reads it must run after
     * initData has started.
     */
    private Activity6933ViewModel mViewModel;

    /**
     * One list of time labels shared by the charts of all five metrics, holding at most
     * LINE_CHART_VIEW_XAXIS_NUM entries; blank " " entries are placeholders that are still
     * unfilled.
     */
    private List<String> mXAxisList = new ArrayList<>();


    /**
     * Fixed tick lists keyed by the CURRENT_SHOW_* constants. The double-brace initializer can use
     * those constants even though they are declared further down, because they are compile-time
     * static constants.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(CURRENT_SHOW_TVOC, AxisTickValues.getTicks0To10Step2());
        put(CURRENT_SHOW_HCHO, AxisTickValues.getTicks0To2Step04());
        put(CURRENT_SHOW_CO2, AxisTickValues.createIntRange(400, 2000, 400));
        put(CURRENT_SHOW_AQI, AxisTickValues.getTicks0To500Step100());
        put(CURRENT_SHOW_PM25, AxisTickValues.createIntRange(0, 1000, 200));
    }};

    // TVOC Y axis scales, chosen by the largest value shown
    private Map<Integer, List<Float>> mTvocYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(1, AxisTickValues.getTicks0To1Step02Alt());
        put(2, AxisTickValues.getTicks0To2Step04Alt());
        put(3, AxisTickValues.getTicks0To10Step2());
    }};

    // HCHO Y axis scales, chosen by the largest value shown
    private Map<Integer, List<Float>> mHchoYAxisMap = new HashMap<Integer, List<Float>>() {{
        put(1, AxisTickValues.getTicks0To1Step02());
        put(2, AxisTickValues.getTicks0To2Step04());
        put(3, AxisTickValues.getTicks0To25Step005());
        put(4, AxisTickValues.getTicks0To05Step01());
    }};

    /**
     * Values for mCurrentShowView that pick which metric the panel and chart show. PM25 replaces
     * AQI on devices where isDevice6918P is true.
     */
    private static final int CURRENT_SHOW_HCHO = 0;
    private static final int CURRENT_SHOW_TVOC = 1;
    private static final int CURRENT_SHOW_CO2 = 2;
    private static final int CURRENT_SHOW_AQI = 3;
    private static final int CURRENT_SHOW_PM25 = 4;

    /**
     * Chart values per metric, oldest first, each kept to at most LINE_CHART_VIEW_XAXIS_NUM
     * entries by addYAxis.
     */
    private List<Float> mHchoDatas = new ArrayList<>();
    private List<Float> mTvocDatas = new ArrayList<>();
    private List<Float> mCo2Datas = new ArrayList<>();
    private List<Float> mAqiDatas = new ArrayList<>();
    private List<Float> mPm25Datas = new ArrayList<>();

    /**
     * Icon chosen by using the battery value as an index in the battery observer. initDeviceDiff
     * swaps in a different six-icon set for some models.
     */
    private int[] mBatteryPowerIcon = new int[]{
            R.mipmap.ic_6933_battery_0,
            R.mipmap.ic_6933_battery_1,
            R.mipmap.ic_6933_battery_2,
            R.mipmap.ic_6933_battery_3,
            R.mipmap.ic_6933_battery_4,
            R.mipmap.ic_6933_battery_charge,
    };

    /**
     * Read by the LiveData observers so that incoming data redraws whichever metric the user last
     * picked.
     */
    private int mCurrentShowView = CURRENT_SHOW_HCHO;
    // Maximum number of points kept on the line chart
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;

    /**
     * English symbols make the decimal separator always '.', so setCurrentShowValue can read the
     * tile text back with Float.parseFloat; for example 0.0456 is shown as "0.046".
     */
    private DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));


    @Override
    public FragmentDevice6933RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6933RealtimeBinding.inflate(inflater, container, false);
    }

    private void addPictureDataFromMeasure(Records6933Table bean) {
        String hhmm = SmartHomeUtils.extractHourMinute(bean.getTime());
        if (!mXAxisList.contains(hhmm)) {
            addXAxis(hhmm);
            addYAxis(String.valueOf(bean.getHcho()), mHchoDatas);
            addYAxis(String.valueOf(bean.getTvoc()), mTvocDatas);
            addYAxis(String.valueOf(bean.getCo2()), mCo2Datas);

            if (mViewModel.isDevice6918P()) {
                addYAxis(String.valueOf(bean.getAqi()), mPm25Datas);
            } else {
                addYAxis(String.valueOf(bean.getAqi()), mAqiDatas);
            }
        }
    }

    /**
     * Each group holds one metric, named by getDataType, plus its timed readings; the loop appends
     * each reading to that metric's list.
     */
    private void addPictureDataFromTodayRecords(List<QueryIntelligentRecordsBean.RecordsListBeanX> recordsListX) {
        for (int i = 0; i < recordsListX.size(); i++) {
            QueryIntelligentRecordsBean.RecordsListBeanX recordsListBeanX = recordsListX.get(i);
            List<QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsListBeanX.getRecordsList();
            for (QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean bean : recordsList) {
                String hhmm = SmartHomeUtils.extractHourMinute(bean.getTime());
                int dataType = recordsListBeanX.getDataType();
                switch (dataType) {
                    // Only HCHO readings add time labels, so the shared X axis follows the HCHO
                    // timestamps. The other metrics only append values, and any data type not
                    // listed here is ignored.
                    case 5: // HCHO
                        addXAxis(hhmm);
                        addYAxis(String.valueOf(bean.getValue()), mHchoDatas);
                        break;
                    case 4: // TVOC
                        addYAxis(String.valueOf(bean.getValue()), mTvocDatas);
                        break;
                    case 6: // CO2
                        addYAxis(String.valueOf(bean.getValue()), mCo2Datas);
                        break;
                    case 14: // AQI
                        addYAxis(String.valueOf(bean.getValue()), mAqiDatas);
                        break;
                    case 1: // PM25
                        addYAxis(String.valueOf(bean.getValue()), mPm25Datas);
                        break;
                }
            }
        }
    }

    /**
     * Adds one time label. Empty labels and labels already in the list are dropped, so calling it
     * again for a time already present changes nothing.
     */
    private void addXAxis(final String value) {
        if (TextUtils.isEmpty(value)) return;
        if (mXAxisList.contains(value)) return;

        // After initAxis the list starts as 31 blanks, so labels fill the slots left to right; for
        // example, the first label "08:00" replaces index 0.
        final int index = mXAxisList.indexOf(" ");
        if (index == -1) {
            mXAxisList.add(value);
            // Once there are no blanks left, the list works as a sliding window: the 32nd label
            // makes the size 32, and the oldest label at index 0 is removed.
            if (mXAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                mXAxisList.remove(0);
            }
        } else {
            mXAxisList.set(index, value);
        }
    }

    /**
     * Appends a parsed value and drops the oldest one above 31 entries, the same window as
     * addXAxis. The value arrives as text, so text that is not numeric makes Float.valueOf throw
     * NumberFormatException.
     */
    private void addYAxis(final String value, List<Float> datas) {
        if (datas != null) {
            datas.add(Float.valueOf(value));
            if (datas.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                datas.remove(0);
            }
        }
    }

    /**
     * Clears only the five value lists. The time labels in mXAxisList stay, and addXAxis skips any
     * label that is already there.
     */
    private void clearPictureData() {
        mCo2Datas.clear();
        mAqiDatas.clear();
        mHchoDatas.clear();
        mTvocDatas.clear();
        mPm25Datas.clear();
    }

    /**
     * Picks the HCHO scale from the largest plotted value, because Collections.max would throw on
     * an empty list. An empty list falls back to 2, which gives key 2 (0 to 2). As another
     * example, a maximum of 0.3 is above 0.25 but not above 0.5, so it gives key 4 (0 to 0.5).
     */
    private List<Float> getHchoYAxis(List<Float> datas) {
        float value = isEmpty(mHchoDatas) ? 2 : Collections.max(datas);
        if (value <= 0.25f) {
            return mHchoYAxisMap.get(3);
        } else if (value <= 0.5f) {
            return mHchoYAxisMap.get(4);
        } else if (value <= 1) {
            return mHchoYAxisMap.get(1);
        } else {
            return mHchoYAxisMap.get(2);
        }
    }

    /**
     * Same scheme as getHchoYAxis. An empty list uses 10 and gets key 3 (0 to 10), while a maximum
     * of 1.5 gets key 2 (0 to 2).
     */
    private List<Float> getTvocYAxis(List<Float> datas) {
        float value = isEmpty(mTvocDatas) ? 10 : Collections.max(datas);

        if (value <= 1) {
            return mTvocYAxisMap.get(1);
        } else if (value <= 2) {
            return mTvocYAxisMap.get(2);
        } else {
            return mTvocYAxisMap.get(3);
        }
    }

    /**
     * warmTime is the remaining warm-up count from the view model; 0 means the readings are ready.
     */
    private void handleWarmStatus(int warmTime) {
        // Re-enables the tiles and redraws the panel from the current tile texts. If those texts
        // are still "--" from warm-up, the panel value stays "--" until a records bean arrives.
        if (warmTime == 0) {
            binding.tv6933RealtimeItemUnit.setVisibility(View.VISIBLE);
            binding.rl6933RealtimeAqi.setEnabled(true);
            binding.rl6933RealtimeHcho.setEnabled(true);
            binding.rl6933RealtimeTvoc.setEnabled(true);
            binding.rl6933RealtimeCo2.setEnabled(true);
            setCurrentShowValue(null, mCurrentShowView);
        } else {
            // While warming up, the tiles cannot be clicked and the main panel shows the warm-up
            // label with the remaining count in place of a reading.
            binding.tv6933RealtimeItemUnit.setVisibility(View.INVISIBLE);
            binding.rl6933RealtimeAqi.setEnabled(false);
            binding.rl6933RealtimeHcho.setEnabled(false);
            binding.rl6933RealtimeTvoc.setEnabled(false);
            binding.rl6933RealtimeCo2.setEnabled(false);
            binding.tv6933RealtimeItem.setText(getString(R.string.device_6003_warming_up));
            binding.tv6933RealtimeItemValue.setText(String.valueOf(warmTime));

            binding.tv6933RealtimeHcho.setText("--");
            binding.tv6933RealtimeTvoc.setText("--");
            binding.tv6933RealtimeCo2.setText("--");
            binding.tv6933RealtimeAqi.setText("--");
        }
    }

    /**
     * Fills the X axis with 31 blank labels so the chart has its full width before any data
     * arrives.
     */
    private void initAxis() {
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            mXAxisList.add(" ");
        }
    }

    /**
     * Must run after mViewModel is set. On 6918P devices the AQI tile becomes a PM2.5 tile, and
     * both 6918P and 6919 use the three-cell icon set, where index 4 is the charging icon.
     */
    private void initDeviceDiff() {
        if (mViewModel.isDevice6918P()) {
            binding.tv6933RealtimeAqiName.setText(getString(R.string.device_info_pm25));
            binding.tv6933RealtimeAqiUnit.setText(getString(R.string.unit_ugm3));
            mBatteryPowerIcon = new int[]{
                    R.mipmap.ic_three_cells_battery_0,
                    R.mipmap.ic_three_cells_battery_1,
                    R.mipmap.ic_three_cells_battery_2,
                    R.mipmap.ic_three_cells_battery_3,
                    R.mipmap.ic_three_cells_battery_charge,
                    R.mipmap.ic_three_cells_battery_3,
            };
        } else if (mViewModel.isDevice6919()) {
            mBatteryPowerIcon = new int[]{
                    R.mipmap.ic_three_cells_battery_0,
                    R.mipmap.ic_three_cells_battery_1,
                    R.mipmap.ic_three_cells_battery_2,
                    R.mipmap.ic_three_cells_battery_3,
                    R.mipmap.ic_three_cells_battery_charge,
                    R.mipmap.ic_three_cells_battery_3,
            };
        }
    }

    private void initViewModel() {
        // Using the activity as the ViewModelProvider owner shares one Activity6933ViewModel
        // between this fragment and its host activity.
        mViewModel = new ViewModelProvider(getActivity()).get(Activity6933ViewModel.class);

        initDeviceDiff();

        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv6933RealtimeTitle.setText(name));

        // Only SUCCESS and ERROR are handled. Other connection states leave the screen unchanged.
        mViewModel.getCurrentBleConnectState().getStateLiveData().observe(this, state -> {
            switch (state) {
                case SUCCESS:
                    binding.iv6933RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    queryTodayRecords();
                    break;
                // Once the connection is lost the battery icon is hidden, and the tiles are filled
                // from the server's most recent readings instead.
                case ERROR:
                    binding.iv6933RealtimeBattery.setVisibility(View.INVISIBLE);
                    binding.iv6933RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    queryMostRecentlyRecords();
                    break;
            }
        });

        // New readings from the view model refresh the tiles and the panel for the metric that is
        // selected.
        mViewModel.getCurrentShowRecordsLiveData().observe(this, bean -> setCurrentShowValue(bean, mCurrentShowView));

        // The bean is ignored; the event only triggers a full reload of today's chart data.
        mViewModel.getSpecialTimeIntervalLiveData().observe(this, new Observer<Records6933Table>() {
            @Override
            public void onChanged(Records6933Table bean) {
                queryTodayRecords();
            }
        });

        mViewModel.getUploadHistoryStateLiveData().getStateLiveData().observe(this, state -> {
            if (state == LiveDataWithState.State.SUCCESS) {
                // Waits 2000 ms on the fragment's message handler before reloading today's
                // records.
                getMessageHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        queryTodayRecords();
                    }
                }, 2000L);
            }
        });

        mViewModel.getDeviceBatteryLiveData().observe(this, battery -> {
            // Battery values at or past the end of the icon array are skipped, and the icon keeps
            // its earlier state.
            if (battery < mBatteryPowerIcon.length) {
                binding.iv6933RealtimeBattery.setVisibility(View.VISIBLE);
                binding.iv6933RealtimeBattery.setImageResource(mBatteryPowerIcon[battery]);
            }
        });

        mViewModel.getDeviceWarmStatusLiveData().observe(this, warmTime -> {
            handleWarmStatus((int) warmTime);
        });

        // Draws the selected metric's chart once with whatever data is present, which at this
        // point is only the blank axis.
        showPicture(mCurrentShowView, true);
    }

    /**
     * Clamps val into [min, max]; for example, with (400, 5000) a reading of 350 becomes 400 and
     * 6000 becomes 5000.
     */
    private float limitCarbonValue(float min, float max, float val) {
        if (val > max) {
            return max;
        } else if (val < min) {
            return min;
        }
        return val;
    }

    public static Device6933RealtimeFragment newFragment() {
        return new Device6933RealtimeFragment();
    }

    private void queryMostRecentlyRecords() {
        // Runs on the IO scheduler and delivers on the main thread, and the subscription ends when
        // the fragment is destroyed.
        mViewModel.queryMostRecentlyRecords().compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<MostRecentlyDetailRecordsBean>>(activity, false) {
            @Override
            public void onSuccess(DataResponse<MostRecentlyDetailRecordsBean> response) {
                if (response.getRetCode() == 0 && response.getResult() != null) {
                    List<MostRecentlyDetailRecordsBean.RecordsListBean> recordsList = response.getResult().getRecordsList();
                    Records6933Table bean = new Records6933Table();
                    // An aqiLevel of -1 matches no branch in setCurrentShowValue, so the quality
                    // text shown before is kept.
                    bean.setAqiLevel(-1);

                    for (MostRecentlyDetailRecordsBean.RecordsListBean recordsListBean : recordsList) {
                        float value = Float.parseFloat(recordsListBean.getValue());
                        switch (recordsListBean.getDataType()) {
                            case 5: // HCHO
                                bean.setHcho(value);
                                break;
                            case 4: // TVOC
                                bean.setTvoc(value);
                                break;
                            case 6: // CO2
                                // Clamped to 400–5000, the same range setCurrentShowValue gives
                                // the CO2 progress bar, and then cut to an int.
                                bean.setCo2((int) limitCarbonValue(400, 5000, value));
                                break;
                            case 14: // AQI
                            // AQI and PM2.5 both go into the bean's aqi field, cut to an int,
                            // because one tile shows whichever of the two the device reports.
                            case 1: // PM25
                                bean.setAqi((int) value);
                                break;
                        }
                    }

                    setCurrentShowValue(bean, mCurrentShowView);
                }
            }
        });
    }

    /**
     * Reloads all of today's chart data and redraws the selected metric. It is called on connect,
     * after a history upload and on special-time-interval events.
     */
    private void queryTodayRecords() {
        mViewModel.queryTodayRecord().compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<QueryIntelligentRecordsBean>>(activity, false) {
            @Override
            public void onSuccess(DataResponse<QueryIntelligentRecordsBean> response) {
                LogUtils.debug("Activity6933ViewModel", "queryTodayRecords " + response);
                if (response.getRetCode() == 0 && response.getResult() != null) {
                    List<QueryIntelligentRecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                    // The old data is cleared only when the response holds at least one group, so
                    // a failed or empty response leaves the current chart as it is.
                    if (!isEmpty(recordsList)) {
                        clearPictureData(); // 清空, 更新数据
                        addPictureDataFromTodayRecords(recordsList);

                        showPicture(mCurrentShowView, true);
                    }
                }
            }
        });
    }

    /**
     * Sets the selected metric and fills the main panel. With a null bean it only re-reads the
     * tile texts, which is how the tile clicks and the warm-up handler use it.
     */
    private void setCurrentShowValue(Records6933Table bean, final int currentView) {
        this.mCurrentShowView = currentView;

        String itemName = getString(R.string.device_info_hcho);
        String itemUnit = getString(R.string.unit_mgm3);
        // Fallback values that are used only when currentView matches none of the cases below.
        String itemValue = binding.tv6933RealtimeItemValue.getText().toString();
        String itemQuality = binding.tv6933RealtimeItemQuality.getText().toString();


        // The tile texts are the single source for the main value: the switch below reads the
        // selected tile's text back instead of the bean field.
        if (bean != null) {
            binding.tv6933RealtimeHcho.setText(df.format(bean.getHcho()));
            binding.tv6933RealtimeTvoc.setText(df.format(bean.getTvoc()));
            binding.tv6933RealtimeCo2.setText(String.valueOf(bean.getCo2()));
            binding.tv6933RealtimeAqi.setText(String.valueOf(bean.getAqi()));
            // Levels 0 to 4 map to quality labels; any other level keeps the current quality text.
            if (bean.getAqiLevel() == 0) {
                itemQuality = getString(R.string.aqi_hazard_assessment_excellent);
            } else if (bean.getAqiLevel() == 1) {
                itemQuality = getString(R.string.aqi_hazard_assessment_good);
            } else if (bean.getAqiLevel() == 2) {
                itemQuality = getString(R.string.aqi_hazard_assessment_light_pollution);
            } else if (bean.getAqiLevel() == 3) {
                itemQuality = getString(R.string.aqi_hazard_assessment_moderately_pollution);
            } else if (bean.getAqiLevel() == 4) {
                itemQuality = getString(R.string.aqi_hazard_assessment_heavy_pollution);
            }
        }

        // Each metric sets its label, unit, tile source and progress range; for example, CO2 uses
        // ppm on a 400–5000 bar.
        switch (currentView) {
            case CURRENT_SHOW_HCHO:
                itemName = getString(R.string.device_info_hcho);
                itemUnit = getString(R.string.unit_mgm3);
                itemValue = binding.tv6933RealtimeHcho.getText().toString();

                binding.pb6933RealtimeItem.setProgressMinMax(0, 2);
                break;
            case CURRENT_SHOW_TVOC:
                itemName = getString(R.string.device_info_tvoc);
                itemUnit = getString(R.string.unit_mgm3);
                itemValue = binding.tv6933RealtimeTvoc.getText().toString();

                binding.pb6933RealtimeItem.setProgressMinMax(0, 10);
                break;
            case CURRENT_SHOW_CO2:
                itemName = getString(R.string.device_info_co2);
                itemUnit = getString(R.string.unit_ppm);
                itemValue = binding.tv6933RealtimeCo2.getText().toString();

                binding.pb6933RealtimeItem.setProgressMinMax(400, 5000);
                break;
            case CURRENT_SHOW_AQI:
                itemName = getString(R.string.device_info_aqi);
                itemUnit = "";
                // The AQI tile has no unit, so its unit text is cleared. On 6918P the PM25 case
                // below uses the same tile with µg/m³.
                itemValue = binding.tv6933RealtimeAqi.getText().toString();
                binding.tv6933RealtimeAqiUnit.setText("");

                binding.pb6933RealtimeItem.setProgressMinMax(0, 500);
                break;
            case CURRENT_SHOW_PM25:
                itemName = getString(R.string.device_info_pm25);
                itemUnit = getString(R.string.unit_ugm3);
                itemValue = binding.tv6933RealtimeAqi.getText().toString();
                binding.tv6933RealtimeAqiUnit.setText(itemUnit);

                binding.pb6933RealtimeItem.setProgressMinMax(0, 900);
                break;
        }

        binding.tv6933RealtimeItemQuality.setText(itemQuality);
        binding.tv6933RealtimeItem.setText(itemName);
        binding.tv6933RealtimeItemUnit.setText(itemUnit);
        // Non-numeric text such as the warm-up "--" fails to parse, so the progress animation is
        // skipped and the panel shows "--".
        try {
            float val = Float.parseFloat(itemValue);
            binding.pb6933RealtimeItem.setProgressAnimator(val);
            binding.tv6933RealtimeItemValue.setText(itemValue);
        } catch (NumberFormatException e) {
            binding.tv6933RealtimeItemValue.setText("--");
        }
    }


    /**
     * Passes the selected metric's values, the shared time labels and a Y scale to the chart view,
     * with isInvalidate passed through unchanged.
     */
    private void showPicture(final int currentView, boolean isInvalidate) {
        if (binding.lcv6933Realtime == null) return;

        // HCHO and TVOC get a scale computed from their current maximum; CO2, AQI and PM2.5 use
        // the fixed scales in mYAxisMap.
        switch (currentView) {
            case CURRENT_SHOW_HCHO:
                binding.lcv6933Realtime.setData(mHchoDatas, mXAxisList, getHchoYAxis(mHchoDatas), isInvalidate);
                break;
            case CURRENT_SHOW_TVOC:
                binding.lcv6933Realtime.setData(mTvocDatas, mXAxisList, getTvocYAxis(mTvocDatas), isInvalidate);
                break;
            case CURRENT_SHOW_CO2:
                binding.lcv6933Realtime.setData(mCo2Datas, mXAxisList, mYAxisMap.get(CURRENT_SHOW_CO2), isInvalidate);
                break;
            case CURRENT_SHOW_AQI:
                binding.lcv6933Realtime.setData(mAqiDatas, mXAxisList, mYAxisMap.get(CURRENT_SHOW_AQI), isInvalidate);
                break;
            case CURRENT_SHOW_PM25:
                binding.lcv6933Realtime.setData(mPm25Datas, mXAxisList, mYAxisMap.get(CURRENT_SHOW_PM25), isInvalidate);
                break;
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initAxis must come first, so the blank labels exist before the first showPicture and
        // before any addXAxis call.
        initAxis();
        initViewModel();
    }

    @Override
    public void setListener() {
        binding.iv6933RealtimeBack.setOnClickListener(v -> activity.finish());
        // One tile serves two metrics: on 6918P devices it selects PM2.5, on others AQI. Each
        // click updates the panel first and then the chart.
        binding.rl6933RealtimeAqi.setOnClickListener(v -> {
            if (mViewModel.isDevice6918P()) {
                setCurrentShowValue(null, CURRENT_SHOW_PM25);
                showPicture(CURRENT_SHOW_PM25, true);
            } else {
                setCurrentShowValue(null, CURRENT_SHOW_AQI);
                showPicture(CURRENT_SHOW_AQI, true);
            }
        });
        binding.rl6933RealtimeCo2.setOnClickListener(v -> {
            setCurrentShowValue(null, CURRENT_SHOW_CO2);
            showPicture(CURRENT_SHOW_CO2, true);
        });
        binding.rl6933RealtimeHcho.setOnClickListener(v -> {
            setCurrentShowValue(null, CURRENT_SHOW_HCHO);
            showPicture(CURRENT_SHOW_HCHO, true);
        });
        binding.rl6933RealtimeTvoc.setOnClickListener(v -> {
            setCurrentShowValue(null, CURRENT_SHOW_TVOC);
            showPicture(CURRENT_SHOW_TVOC, true);
        });

        // Starts a new Bluetooth connection attempt. Its result arrives through the
        // connection-state observer set up in initViewModel.
        binding.iv6933RealtimeConnectState.setOnClickListener(v -> {
            mViewModel.connectBleDevice();
        });
    }
}

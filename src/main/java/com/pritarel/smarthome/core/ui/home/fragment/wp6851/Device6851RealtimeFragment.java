/*
 * Shows the live readings of a BLE air-quality device with five metrics (formaldehyde, TVOC, CO2,
 * temperature, humidity), all fed by an activity-scoped Activity6851ViewModel whose LiveData this
 * fragment observes. Each home-page update refreshes the tiles and the large value and progress
 * display for the selected metric in mCurItem. Each update of today's records clears and refills
 * five rolling series plus shared time labels, then redraws the line chart. Tapping a tile changes
 * mCurItem and the chart. Battery and connection observers drive the status icons and a low-power
 * dialog limited to once per 30 minutes.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6851;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryIntelligentRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice6851RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp6851.Activity6851ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class Device6851RealtimeFragment extends BaseFragment<FragmentDevice6851RealtimeBinding> {

    /**
     * Obtained from the activity's ViewModelProvider, so it is the activity's instance rather than
     * one owned by this fragment; it is null until initData runs initViewModel.
     */
    private Activity6851ViewModel mViewModel;

    /**
     * Built once on the first zero-battery reading and reused afterwards.
     */
    private BaseDialog mLowPowerTipDialog;
    /**
     * Time of the last dismissal of the low-power dialog; it starts at 0, so the first
     * zero-battery reading always passes the 30-minute check.
     */
    private long mLowPowerShowTimestamp;

    /**
     * Selected metric, read by the home-page and today-record observers so each refresh redraws
     * the same metric the user picked.
     */
    private int mCurItem = DEVICE_6851_INFO_ITEM_CH20;

    /**
     * Item ids used only inside this fragment; they differ from the record dataType codes in
     * addPictureTodayRecords, where temperature is 0x02 and formaldehyde is 0x05.
     */
    private static final int DEVICE_6851_INFO_ITEM_CH20 = 0x01;
    private static final int DEVICE_6851_INFO_ITEM_TVOC = 0x02;
    private static final int DEVICE_6851_INFO_ITEM_CO2 = 0x03;
    private static final int DEVICE_6851_INFO_ITEM_TEMPERATURE = 0x04;
    private static final int DEVICE_6851_INFO_ITEM_HUMIDITY = 0x05;

    /**
     * Cap on chart points per series and on time labels, enforced by addXAxis and addYAxis.
     */
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;

    /**
     * Fixed tick scales per item; showPicture looks up the CO2, temperature and humidity scales
     * here, while formaldehyde and TVOC scales are picked from the data by getCh2oYAxis and
     * getTvocYAxis.
     */
    private Map<Integer, List<Float>> mYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(DEVICE_6851_INFO_ITEM_CH20, AxisTickValues.getTicks0To2Step04());
            put(DEVICE_6851_INFO_ITEM_TVOC, AxisTickValues.getTicks0To10Step2());
            put(DEVICE_6851_INFO_ITEM_CO2, AxisTickValues.getTicks400To2000Step400());
            put(DEVICE_6851_INFO_ITEM_TEMPERATURE, AxisTickValues.getTicksMinus20To60Step20());
            put(DEVICE_6851_INFO_ITEM_HUMIDITY, AxisTickValues.getTicks0To100Step20());
        }
    };

    /**
     * TVOC scales keyed 1 to 3 by getTvocYAxis: key 1 when the series maximum is at most 1, key 2
     * when it is at most 2, otherwise key 3.
     */
    private Map<Integer, List<Float>> mTvocYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(1, AxisTickValues.getTicks0To1Step02Alt());
            put(2, AxisTickValues.getTicks0To2Step04Alt());
            put(3, AxisTickValues.getTicks0To10Step2());
        }
    };

    /**
     * Formaldehyde scales keyed by getCh2oYAxis: key 1 when the maximum is at most 1, otherwise
     * key 2.
     */
    private Map<Integer, List<Float>> mCh2oYAxisMap = new HashMap<Integer, List<Float>>() {
        {
            put(1, AxisTickValues.getTicks0To1Step02());
            put(2, AxisTickValues.getTicks0To2Step04());
        }
    };

    /**
     * Indexed directly by the battery value, so valid values are 0 to 5; index 4 is the charging
     * icon, and index 5 reuses the index 3 icon.
     */
    private final int[] mBatteryPowerIcon = new int[] { R.mipmap.ic_three_cells_battery_0,
            R.mipmap.ic_three_cells_battery_1, R.mipmap.ic_three_cells_battery_2, R.mipmap.ic_three_cells_battery_3,
            R.mipmap.ic_three_cells_battery_charge, R.mipmap.ic_three_cells_battery_3};

    /**
     * Time labels shared by every series; initAxis fills it with 31 single spaces, which addXAxis
     * treats as free slots.
     */
    List<String> mXAxisList = new ArrayList<>();
    /**
     * Each series is cleared and refilled on every today-record update and trimmed to the newest
     * 31 values.
     */
    List<Float> mCh2oData = new ArrayList<>();
    List<Float> mTvocData = new ArrayList<>();
    List<Float> mCO2Data = new ArrayList<>();
    List<Float> mTemperatureData = new ArrayList<>();
    List<Float> mTmHumidityData = new ArrayList<>();

    public static Device6851RealtimeFragment newFragment(){
        return new Device6851RealtimeFragment();
    }

    @Override
    public FragmentDevice6851RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice6851RealtimeBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        rxClickById(R.id.iv_6851_realtime_back)
                .subscribe(unit -> activity.finish());

        // The connection result comes back through the getBleConnectStatus observer, not from this
        // call.
        rxClickById(R.id.iv_6851_realtime_connect_state, 1000L)
                .subscribe(unit -> mViewModel.deviceBleConnection());

        // With null data, setCurrentShowValue only switches mCurItem and rewrites the large
        // display with its current text, so the name, value and unit of the new metric appear on
        // the next home-page emission, while the chart switches at once.
        rxClickById(R.id.rl_6851_realtime_tvoc).subscribe(unit -> {
            setCurrentShowValue(null, DEVICE_6851_INFO_ITEM_TVOC);
            showPicture(DEVICE_6851_INFO_ITEM_TVOC, true);
        });

        rxClickById(R.id.rl_6851_realtime_ch2o).subscribe(unit -> {
            setCurrentShowValue(null, DEVICE_6851_INFO_ITEM_CH20);
            showPicture(DEVICE_6851_INFO_ITEM_CH20, true);
        });

        rxClickById(R.id.rl_6851_realtime_co2).subscribe(unit -> {
            setCurrentShowValue(null, DEVICE_6851_INFO_ITEM_CO2);
            showPicture(DEVICE_6851_INFO_ITEM_CO2, true);
        });

        rxClickById(R.id.rl_6851_realtime_temperature).subscribe(unit -> {
            setCurrentShowValue(null, DEVICE_6851_INFO_ITEM_TEMPERATURE);
            showPicture(DEVICE_6851_INFO_ITEM_TEMPERATURE, true);
        });

        rxClickById(R.id.rl_6851_realtime_humidity).subscribe(unit -> {
            setCurrentShowValue(null, DEVICE_6851_INFO_ITEM_HUMIDITY);
            showPicture(DEVICE_6851_INFO_ITEM_HUMIDITY, true);
        });

        // The appointment data is requested before the overlay opens; the fragment is added over
        // fl_top_layout, so this fragment stays underneath rather than being replaced.
        rxClickById(R.id.rl_6851_realtime_alarm)
                .subscribe(unit -> {
                    mViewModel.readAppoint();
                    getParentFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                            .add(R.id.fl_top_layout, Device6851AppointsFragment.newFragment())
                            .commit();

                });

    }

    /**
     * initAxis runs first so the 31 blank label slots exist before any record observer adds time
     * labels; the final showPicture draws the default metric.
     */
    @Override
    public void initData(Bundle bundle) {
        initAxis();
        initViewModel();
        showPicture(mCurItem, true);
    }

    private void initAxis(){
        for (int i = 0; i < LINE_CHART_VIEW_XAXIS_NUM; i++) {
            mXAxisList.add(" ");
        }
    }

    private void initViewModel(){
        mViewModel = new ViewModelProvider(getActivity()).get(Activity6851ViewModel.class);

        mViewModel.getDeviceNameLiveData().observe(this, name -> {
            binding.tv6851RealtimeTitle.setText(name);
        });

        // Only SUCCESS and ERROR are handled and other states are ignored; the battery icon is
        // visible only while connected.
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                switch (state){
                    case SUCCESS:
                        getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                        setGlideResId(binding.iv6851RealtimeConnectState, R.mipmap.ic_bluetooth_connected);
                        binding.iv6851RealtimeBattery.setVisibility(View.VISIBLE);
                        break;
                    case ERROR:
                        getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                        setGlideResId(binding.iv6851RealtimeConnectState, R.mipmap.ic_bluetooth_not_connected);
                        binding.iv6851RealtimeBattery.setVisibility(View.GONE);
                        break;
                }
            }
        });

        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Activity6851ViewModel.HomePageData>() {
            @Override
            public void onChanged(Activity6851ViewModel.HomePageData homePageData) {
                // Refreshes the tiles and the large display for whichever metric is currently
                // selected.
                setCurrentShowValue(homePageData, mCurItem);
            }
        });

        mViewModel.getSettingPageDataLiveData().observe(this, new Observer<Activity6851ViewModel.SettingPageData>() {
            @Override
            public void onChanged(Activity6851ViewModel.SettingPageData settingPageData) {
                binding.tv6851RealtimeAlarm.setText(String.valueOf(settingPageData.getAlarmValue()));
            }
        });

        mViewModel.getHomeTodayRecordLiveData()
                .observe(this, new Observer<List<QueryIntelligentRecordsBean.RecordsListBeanX>>() {
                    @Override
                    public void onChanged(List<QueryIntelligentRecordsBean.RecordsListBeanX> listBeans) {
                        // The series are rebuilt from scratch, but mXAxisList is not cleared, so
                        // labels from earlier updates stay and repeated times are skipped by
                        // addXAxis.
                        clearPictureData();
                        addPictureTodayRecords(listBeans);
                        showPicture(mCurItem, true);
                    }
                });

        mViewModel.getBatteryLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                // An Integer passed to setBatteryIcon is unboxed to int here.
                setBatteryIcon(value);
            }
        });

    }

    /**
     * Values outside 0 to 5 change nothing; for example 4 shows the charging icon, 0 shows the
     * empty icon and also triggers the low-power check, and 6 or -1 are ignored.
     */
    private void setBatteryIcon(int battery){
        if (battery > -1) {
            if (battery < mBatteryPowerIcon.length) {
                setGlideResId(binding.iv6851RealtimeBattery, mBatteryPowerIcon[battery]);
                if (battery == 0) {
                    showLowPowerDialog();
                }
            }
        }
    }

    /**
     * Records come grouped by dataType, and each group's values are appended in list order to the
     * matching series; only formaldehyde records (0x05) add time labels, and types other than 0x02
     * to 0x06 are dropped.
     */
    private void addPictureTodayRecords(List<QueryIntelligentRecordsBean.RecordsListBeanX> listBeans){
        for (int i = 0;i < listBeans.size();i++) {
            QueryIntelligentRecordsBean.RecordsListBeanX item = listBeans.get(i);
            for (QueryIntelligentRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : item.getRecordsList()) {
                String time = SmartHomeUtils.extractHourMinute(recordsListBean.getTime());
                switch (item.getDataType()) {
                    case 0x02:
                        addYAxis(String.valueOf(recordsListBean.getValue()), mTemperatureData);
                        break;
                    case 0x03:
                        addYAxis(String.valueOf(recordsListBean.getValue()), mTmHumidityData);
                        break;
                    case 0x04:
                        addYAxis(String.valueOf(recordsListBean.getValue()), mTvocData);
                        break;
                    case 0x05:
                        addXAxis(time);
                        addYAxis(String.valueOf(recordsListBean.getValue()), mCh2oData);
                        break;
                    case 0x06:
                        addYAxis(String.valueOf(recordsListBean.getValue()), mCO2Data);
                        break;
                }

            }
        }
    }

    /**
     * Empty and already-present labels are ignored. While blank slots remain, the label fills the
     * first one, for example "08:00" goes to index 0 of the fresh list. Once all 31 hold times,
     * the new label is appended and index 0 removed, keeping the newest 31.
     */
    private void addXAxis(String xAxis){
        if (!TextUtils.isEmpty(xAxis) && !mXAxisList.contains(xAxis)) {
            int index = mXAxisList.indexOf(" ");
            if (index == -1) {
                mXAxisList.add(xAxis);
                if (mXAxisList.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                    mXAxisList.remove(0);
                }
            } else {
                mXAxisList.set(index, xAxis);
            }
        }
    }

    /**
     * Appending then trimming from the front keeps at most the newest 31 values; a 32nd value
     * drops the oldest. A null list is skipped.
     */
    private void addYAxis(String yAxis, List<Float> data){
        if (data != null) {
            data.add(Float.valueOf(yAxis));
            if (data.size() > LINE_CHART_VIEW_XAXIS_NUM) {
                data.remove(0);
            }
        }
    }

    private void clearPictureData(){
        mCh2oData.clear();
        mTvocData.clear();
        mCO2Data.clear();
        mTemperatureData.clear();
        mTmHumidityData.clear();
    }

    private List<Float> getCh2oYAxis(List<Float> mCh2oData) {
        List<Float> yAxisList;

        // An empty series counts as maximum 2 and gets the 0 to 2 scale; for example a maximum of
        // 0.8 picks key 1 and 1.5 picks key 2.
        float maxValue = isEmpty(mCh2oData) ? 2 : Collections.max(mCh2oData);

        if (maxValue <= 1){
            yAxisList = mCh2oYAxisMap.get(1);
        } else {
            yAxisList = mCh2oYAxisMap.get(2);
        }

        return yAxisList;

    }

    private List<Float> getTvocYAxis(List<Float> mTvocData) {
        List<Float> yAxisList;

        // An empty series counts as maximum 10 and takes the widest scale; for example a maximum
        // of 1.7 picks key 2.
        float maxValue = isEmpty(mTvocData) ? 10 : Collections.max(mTvocData);

        if (maxValue <= 1){
            yAxisList = mTvocYAxisMap.get(1);
        } else if (maxValue <= 2) {
            yAxisList = mTvocYAxisMap.get(2);
        } else {
            yAxisList = mTvocYAxisMap.get(3);
        }

        return yAxisList;

    }

    private void showLowPowerDialog(){
        if (mLowPowerTipDialog == null) {
            // The dismiss listener is the only place mLowPowerShowTimestamp is updated, so the
            // 30-minute window counts from when the user closed the dialog, not from when it was
            // shown.
            mLowPowerTipDialog = new TipDialog.Builder(activity)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mLowPowerShowTimestamp = System.currentTimeMillis();
                        }
                    }).create();

            // The tip text is set only if the dialog layout contains this view.
            TextView textView = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (textView != null) {
                textView.setText(getString(R.string.lower_power_normal_des));
            }
        }
        // 1000 * 60 * 30 is 1,800,000 ms; for example, after a dismissal at time T, a zero reading
        // at T+10 min does not show the dialog, but one at T+31 min does.
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > (long) 1000 * 60 * 30) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }


    /**
     * The name, value and unit start from the text already on screen, so a call with null data
     * rewrites them unchanged and only mCurItem, plus the bar when the text parses, is affected.
     */
    private void setCurrentShowValue(Activity6851ViewModel.HomePageData homePageData, int item){
        mCurItem = item;

        String devName = binding.tv6851RealtimeItem.getText().toString();
        String devValue = binding.tv6851RealtimeItemValue.getText().toString();
        String devUnit = binding.tv6851RealtimeItemUnit.getText().toString();

        if (null != homePageData) {
            // A preheat time of zero is treated as finished; any other value disables all five
            // tiles, so the selected metric cannot change during warm-up.
            if (homePageData.getPreheatTime() == 0x00) {

                binding.rl6851RealtimeCh2o.setEnabled(true);
                binding.rl6851RealtimeTvoc.setEnabled(true);
                binding.rl6851RealtimeCo2.setEnabled(true);
                binding.rl6851RealtimeTemperature.setEnabled(true);
                binding.rl6851RealtimeHumidity.setEnabled(true);

                // 甲醛、TVOC、二氧化碳预热时间过后再显示
                binding.tv6851RealtimeCh2o.setText(String.valueOf(homePageData.getHcho()));
                binding.tv6851RealtimeTvoc.setText(String.valueOf(homePageData.getTvoc()));
                binding.tv6851RealtimeCo2.setText(String.valueOf(homePageData.getCo2()));

                switch (item){
                    case DEVICE_6851_INFO_ITEM_CH20:
                        devName = getString(R.string.formaldehyde);
                        devUnit = getString(R.string.unit_mgm3);
                        // Formaldehyde, TVOC and CO2 values are read back from the tile text just
                        // written, so the large display matches the tiles.
                        devValue = binding.tv6851RealtimeCh2o.getText().toString();
                        // Each metric sets its own progress range before the value is applied
                        // below; temperature uses 0 to 60 and humidity 0 to 100.
                        binding.pb6851RealtimeItem.setProgressMinMax(0f, 2f);
                        break;
                    case DEVICE_6851_INFO_ITEM_TVOC:
                        devName = getString(R.string.device_info_tvoc);
                        devUnit = getString(R.string.unit_mgm3);
                        devValue = binding.tv6851RealtimeTvoc.getText().toString();
                        binding.pb6851RealtimeItem.setProgressMinMax(0f, 10f);
                        break;
                    case DEVICE_6851_INFO_ITEM_CO2:
                        devName = getString(R.string.device_info_co2);
                        devUnit = getString(R.string.unit_ppm);
                        devValue = binding.tv6851RealtimeCo2.getText().toString();
                        binding.pb6851RealtimeItem.setProgressMinMax(0f, 2000f);
                        break;
                    case DEVICE_6851_INFO_ITEM_TEMPERATURE:
                        devName = getString(R.string.device_info_temperature);
                        devUnit = getString(R.string.unit_temperature);
                        devValue = String.valueOf(homePageData.getTemp());
                        binding.pb6851RealtimeItem.setProgressMinMax(0f, 60f);
                        break;
                    case DEVICE_6851_INFO_ITEM_HUMIDITY:
                        devName = getString(R.string.device_info_humidity);
                        devUnit = getString(R.string.unit_humidity);
                        devValue = String.valueOf(homePageData.getHumidity());
                        binding.pb6851RealtimeItem.setProgressMinMax(0f, 100f);
                        break;
                }
            } else {

                binding.rl6851RealtimeCh2o.setEnabled(false);
                binding.rl6851RealtimeTvoc.setEnabled(false);
                binding.rl6851RealtimeCo2.setEnabled(false);
                binding.rl6851RealtimeTemperature.setEnabled(false);
                binding.rl6851RealtimeHumidity.setEnabled(false);

                // 甲醛、TVOC、二氧化碳预热时间过后再显示
                binding.tv6851RealtimeCh2o.setText("--");
                binding.tv6851RealtimeTvoc.setText("--");
                binding.tv6851RealtimeCo2.setText("--");

                // During warm-up, the large display shows the warming-up label and the remaining
                // preheat value with no unit.
                devName = getString(R.string.device_6003_warming_up);
                devValue = String.valueOf(homePageData.getPreheatTime());
                devUnit = "";
            }

            // Temperature, humidity and the air-quality text update whether or not warm-up has
            // ended.
            binding.tv6851RealtimeTemperature.setText(String.valueOf(homePageData.getTemp()));
            binding.tv6851RealtimeHumidity.setText(String.valueOf(homePageData.getHumidity()));
            binding.tv6851RealtimeItemQuality.setText(getApiLevelDes(homePageData.getAqiLevel()));
        }

        // The texts are set before parsing, so they always update; when the value is non-numeric,
        // such as "--" or empty, the parse throws and the progress bar keeps its previous value.
        try {
            binding.tv6851RealtimeItem.setText(devName);
            binding.tv6851RealtimeItemUnit.setText(devUnit);
            binding.tv6851RealtimeItemValue.setText(devValue);

            float progress = Float.parseFloat(devValue);
            binding.pb6851RealtimeItem.setProgress(progress);
        } catch (NumberFormatException e) {
            // non-numeric value: the progress stays as it is
        }

    }

    /**
     * The current drawable is the placeholder, so the old icon stays visible until the new one
     * loads; disk caching is off for these local resources.
     */
    private void setGlideResId(ImageView imageView, int resId){
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * All series share mXAxisList for their labels; an item outside the five ids leaves the chart
     * as it is.
     */
    private void showPicture(int item, boolean animator){
        switch (item){
            case DEVICE_6851_INFO_ITEM_CH20:
                binding.lcv6851Realtime.setData(mCh2oData, mXAxisList, getCh2oYAxis(mCh2oData), animator);
                break;
            case DEVICE_6851_INFO_ITEM_TVOC:
                binding.lcv6851Realtime.setData(mTvocData, mXAxisList, getTvocYAxis(mTvocData), animator);
                break;
            case DEVICE_6851_INFO_ITEM_CO2:
                binding.lcv6851Realtime.setData(mCO2Data, mXAxisList, mYAxisMap.get(DEVICE_6851_INFO_ITEM_CO2), animator);
                break;
            case DEVICE_6851_INFO_ITEM_TEMPERATURE:
                binding.lcv6851Realtime.setData(mTemperatureData, mXAxisList, mYAxisMap.get(DEVICE_6851_INFO_ITEM_TEMPERATURE), animator);
                break;
            case DEVICE_6851_INFO_ITEM_HUMIDITY:
                binding.lcv6851Realtime.setData(mTmHumidityData, mXAxisList, mYAxisMap.get(DEVICE_6851_INFO_ITEM_HUMIDITY), animator);
                break;
        }
    }

    /**
     * Levels 0 to 4 map to descriptions from excellent to heavy pollution; any other level gives
     * an empty string, which blanks the quality label.
     */
    private String getApiLevelDes(int level) {
        if (level == 0x00) {
            return getString(R.string.aqi_hazard_assessment_excellent);
        } else if (level == 0x01) {
            return getString(R.string.aqi_hazard_assessment_good);
        } else if (level == 0x02) {
            return getString(R.string.aqi_hazard_assessment_light_pollution);
        } else if (level == 0x03) {
            return getString(R.string.aqi_hazard_assessment_moderately_pollution);
        } else if (level == 0x04) {
            return getString(R.string.aqi_hazard_assessment_heavy_pollution);
        } else {
            return "";
        }
    }

}

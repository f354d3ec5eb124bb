/*
 * Shows and edits the alarm thresholds and on/off switches for temperature, CO2 and humidity.
 * initData fetches the view model and observes its settings LiveData, and each non-null settings
 * bean is copied into the seek bars, switches and labels by doAlarmSettingsData. A user drag
 * release or switch toggle calls the modify method for that quantity. The method reads both the
 * high and low controls, sends the high threshold at once and posts the low one 500 ms later on
 * the message handler. CO2 and humidity bars store value minus a fixed minimum, while temperature
 * bars hold the raw value.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6831;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query6831SettingsBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.lib.util.ChartAxisUtils;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.viewmodel.wp6831.Activity6831ViewModel;

/**
 * @Description 6831-warning settings page
 */
@SuppressLint("NonConstantResourceId")
public class Device6831AlarmSettingsFragment extends BaseFragment {

    /**
     * Filled by view binding from these layout ids, with one switch, seek bar and label per
     * threshold; for each quantity a user drag keeps the high bar at or above the low bar.
     */
    @BindView(R.id.iv_6831_alarm_settings_back)
    ImageView mIv6831AlarmSettingsBack;
    @BindView(R.id.swb_6831_temp_high)
    SwitchButton mSwb6831TempHigh;
    @BindView(R.id.skb_6831_temp_high)
    SeekBar mSkb6831TempHigh;
    @BindView(R.id.tv_6831_temp_tips_high)
    TextView mTv6831TempTipsHigh;
    @BindView(R.id.swb_6831_temp_low)
    SwitchButton mSwb6831TempLow;
    @BindView(R.id.skb_6831_temp_low)
    SeekBar mSkb6831TempLow;
    @BindView(R.id.tv_6831_temp_tips_low)
    TextView mTv6831TempTipsLow;
    @BindView(R.id.swb_6831_co2_high)
    SwitchButton mSwb6831Co2High;
    @BindView(R.id.skb_6831_co2_high)
    SeekBar mSkb6831Co2High;
    @BindView(R.id.tv_6831_co2_tips_high)
    TextView mTv6831Co2TipsHigh;
    @BindView(R.id.swb_6831_co2_low)
    SwitchButton mSwb6831Co2Low;
    @BindView(R.id.skb_6831_co2_low)
    SeekBar mSkb6831Co2Low;
    @BindView(R.id.tv_6831_co2_tips_low)
    TextView mTv6831Co2TipsLow;
    @BindView(R.id.swb_6831_humi_high)
    SwitchButton mSwb6831HumiHigh;
    @BindView(R.id.skb_6831_humi_high)
    SeekBar mSkb6831HumiHigh;
    @BindView(R.id.skb_6831_humi_low)
    SeekBar mSkb6831HumiLow;
    @BindView(R.id.tv_6831_humi_tips_high)
    TextView mTv6831HumiTipsHigh;
    @BindView(R.id.swb_6831_humi_low)
    SwitchButton mSwb6831HumiLow;
    @BindView(R.id.tv_6831_humi_tips_low)
    TextView mTv6831HumiTipsLow;

    /**
     * Supplies the stored settings and performs the modify calls; it is null until initViewModel
     * runs, and the listeners use it only when an event fires.
     */
    private Activity6831ViewModel mViewModel;

    /**
     * Offset between CO2 bar progress and ppm: progress 0 means 400 ppm, and a stored 1000 ppm
     * sits at progress 600.
     */
    private final int SEEK_MIN_VALUE_CO2 = 400;
    /**
     * Same kind of offset for humidity: progress 0 means 10, so a stored 60 sits at progress 50;
     * temperature bars have no offset.
     */
    private final int SEEK_MIN_VALUE_HUMI = 10;

    public static Device6831AlarmSettingsFragment newFragment() {
        return new Device6831AlarmSettingsFragment();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the view model is set up here; the settings reach the views later through its
        // LiveData.
        initViewModel();
    }

    @Override
    public void setListener() {
        // The back icon and the back key (onBack) both leave through backSelf.
        mIv6831AlarmSettingsBack.setOnClickListener(v -> backSelf());
        //Temperature change monitoring
        initTempView();
        //Carbon dioxide changes monitoring
        initCarbonView();
        //Humidity change monitoring
        initHumidityView();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6831_alarm_settings;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * temperate change monitor
     */
    private void initTempView() {
        //High temperate
        mSkb6831TempHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Keeps the flag from the latest onProgressChanged because onStopTrackingTouch gets no
            // such flag; a send happens only if the last change came from the user.
            boolean fromUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.fromUser = fromUser;
                // The label updates on every change, including programmatic ones from
                // doAlarmSettingsData or from the clamp done by the paired bar.
                setTempShowValue(mTv6831TempTipsHigh, progress);
                // High temperature can't less than low temperature
                if (fromUser && progress < mSkb6831TempLow.getProgress()) {
                    // This fires the low bar's listener with fromUser false, so that bar relabels
                    // itself but neither clamps back nor sends. Example: dragging high to 15 while
                    // low is at 20 moves low to 15, and the single modifyTempSettings call at
                    // release sends both values.
                    mSkb6831TempLow.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (fromUser) {
                    modifyTempSettings();
                }
            }
        });
        //Low temperate
        mSkb6831TempLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean fromUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.fromUser = fromUser;
                setTempShowValue(mTv6831TempTipsLow, progress);
                // Low temperature can't more than high temperature
                if (fromUser && progress > mSkb6831TempHigh.getProgress()) {
                    mSkb6831TempHigh.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (fromUser) {
                    modifyTempSettings();
                }
            }
        });

        //switch change
        mSwb6831TempHigh.setOnCheckedChangeListener((button, isChecked) -> modifyTempSettings());

        // A toggle of either switch resends both temperature thresholds with the current bar
        // values, whichever switch changed.
        mSwb6831TempLow.setOnCheckedChangeListener((button, isChecked) -> modifyTempSettings());

    }

    /**
     * CO2 change monitor
     */
    @SuppressLint("SetTextI18n")
    private void initCarbonView() {
        //High CO2 value setting change
        mSkb6831Co2High.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean fromUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.fromUser = fromUser;
                // The shown value is progress plus 400, so progress 250 gives "650" followed by
                // the ppm unit string.
                mTv6831Co2TipsHigh.setText(String.valueOf(progress + SEEK_MIN_VALUE_CO2).concat(getString(R.string.unit_ppm)));
                // High Carbon can't less than low carbon
                if (fromUser && progress < mSkb6831Co2Low.getProgress()) {
                    // Same clamp as for temperature; the moved low bar relabels itself but does
                    // not send.
                    mSkb6831Co2Low.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (fromUser) {
                    modifyCo2Settings();
                }
            }
        });
        //Low CO2 value setting change
        mSkb6831Co2Low.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean fromUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.fromUser = fromUser;
                mTv6831Co2TipsLow.setText(String.valueOf(progress + SEEK_MIN_VALUE_CO2).concat(getString(R.string.unit_ppm)));
                // Low Carbon can't More than High carbon
                if (fromUser && progress > mSkb6831Co2High.getProgress()) {
                    mSkb6831Co2High.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (fromUser) {
                    modifyCo2Settings();
                }
            }
        });
        //switch change
        mSwb6831Co2High.setOnCheckedChangeListener((button, isChecked) -> modifyCo2Settings());
        // Both CO2 switches resend the full high and low pair through modifyCo2Settings.
        mSwb6831Co2Low.setOnCheckedChangeListener((button, isChecked) -> modifyCo2Settings());
    }

    /**
     * Humidity change monitor
     */
    @SuppressLint("SetTextI18n")
    private void initHumidityView() {
        //High Humidity value setting change
        mSkb6831HumiHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean fromUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.fromUser = fromUser;
                // Progress plus 10 is shown, so progress 35 gives "45" followed by the humidity
                // unit string.
                mTv6831HumiTipsHigh.setText(String.valueOf(progress + SEEK_MIN_VALUE_HUMI).concat(getString(R.string.unit_humidity)));
                //High Humidity can't less than low Humidity
                if (fromUser && progress < mSkb6831HumiLow.getProgress()) {
                    mSkb6831HumiLow.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (fromUser) {
                    modifyHumiSettings();
                }
            }
        });
        //Low Humidity value setting change
        mSkb6831HumiLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean fromUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.fromUser = fromUser;
                mTv6831HumiTipsLow.setText(String.valueOf(progress + SEEK_MIN_VALUE_HUMI).concat(getString(R.string.unit_humidity)));
                //Low Humidity can't more than high Humidity
                if (fromUser && progress > mSkb6831HumiHigh.getProgress()) {
                    mSkb6831HumiHigh.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (fromUser) {
                    modifyHumiSettings();
                }
            }
        });
        //switch change
        mSwb6831HumiHigh.setOnCheckedChangeListener((button, isChecked) -> modifyHumiSettings());
        // Both humidity switches resend the full high and low pair through modifyHumiSettings.
        mSwb6831HumiLow.setOnCheckedChangeListener((button, isChecked) -> modifyHumiSettings());
    }

    /**
     * Result callback
     *
     * @param sendSuccess Whether the send was successful
     */
    private void sendResultTip(boolean sendSuccess) {
        // Only a failed high-threshold send shows a tip, using the no-device-connected string; a
        // success shows nothing.
        if (!sendSuccess) {
            getUiDelegate().showTip(getString(R.string.no_device_connected));
        }
    }

    /**
     * View setting data
     *
     * @param bean Alarm data
     */
    private void doAlarmSettingsData(Query6831SettingsBean bean) {
        //temperate
        int tempHighCritical = bean.getTempHighCritical();
        int tempLowCritical = bean.getTempLowCritical();
        // Temperature is stored as raw progress. These calls fire the listeners with fromUser
        // false, which relabel the bars but neither clamp nor send, and they reset each listener's
        // fromUser flag.
        mSkb6831TempHigh.setProgress(tempHighCritical);
        mSkb6831TempLow.setProgress(tempLowCritical);
        mSwb6831TempHigh.setChecked(bean.getTempHighSwitch() == 1, false);
        mSwb6831TempLow.setChecked(bean.getTempLowSwitch() == 1, false);
        // SeekBar does not notify its listener when the progress is unchanged, so the labels are
        // also set directly here.
        setTempShowValue(mTv6831TempTipsLow, tempLowCritical);
        setTempShowValue(mTv6831TempTipsHigh, tempHighCritical);
        //carbonDioxide
        int carbonHighCritical = bean.getCarbonHighCritical();
        int carbonLowCritical = bean.getCarbonLowCritical();
        // The device value minus 400 gives the progress, so 1000 ppm becomes 600; a value below
        // 400 would give a negative progress, which SeekBar clamps to 0.
        mSkb6831Co2High.setProgress(carbonHighCritical - SEEK_MIN_VALUE_CO2);
        mSkb6831Co2Low.setProgress(carbonLowCritical - SEEK_MIN_VALUE_CO2);
        mSwb6831Co2High.setChecked(bean.getCarbonHighSwitch() == 1, false);
        mSwb6831Co2Low.setChecked(bean.getCarbonLowSwitch() == 1, false);
        // The label shows the stored value itself, not the possibly clamped progress.
        mTv6831Co2TipsLow.setText(String.valueOf(carbonLowCritical).concat(getString(R.string.unit_ppm)));
        mTv6831Co2TipsHigh.setText(String.valueOf(carbonHighCritical).concat(getString(R.string.unit_ppm)));
        //Humidity
        int humidityHighCritical = bean.getHumidityHighCritical();
        int humidityLowCritical = bean.getHumidityLowCritical();
        // The stored value minus 10 gives the progress, so 60 becomes 50.
        mSkb6831HumiHigh.setProgress(humidityHighCritical - SEEK_MIN_VALUE_HUMI);
        mSkb6831HumiLow.setProgress(humidityLowCritical - SEEK_MIN_VALUE_HUMI);
        mSwb6831HumiHigh.setChecked(bean.getHumidityHighSwitch() == 1, false);
        mSwb6831HumiLow.setChecked(bean.getHumidityLowSwitch() == 1, false);
        mTv6831HumiTipsLow.setText(String.valueOf(humidityLowCritical).concat(getString(R.string.unit_humidity)));
        mTv6831HumiTipsHigh.setText(String.valueOf(humidityHighCritical).concat(getString(R.string.unit_humidity)));
    }

    /**
     * Temperature setting change
     */
    private void modifyTempSettings() {
        // Switch states are sent as 1 or 0, the same encoding that doAlarmSettingsData reads back
        // with == 1.
        int szwsTempH = mSwb6831TempHigh.isChecked() ? 1 : 0;
        int seekTempH = mSkb6831TempHigh.getProgress();
        int szwsTempL = mSwb6831TempLow.isChecked() ? 1 : 0;
        int seekTempL = mSkb6831TempLow.getProgress();
        // The high threshold is sent first, and its boolean result decides the tip; the result of
        // the low send is not checked.
        sendResultTip(mViewModel.modifyHighTemperature(szwsTempH, seekTempH));
        // The low values were captured in locals before posting, so the delayed send uses the
        // state at the time of the change even if a bar moves within the 500 ms. Each call posts
        // its own runnable, so rapid changes queue several low sends.
        getMessageHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewModel.modifyLowTemperature(szwsTempL, seekTempL);
            }
        }, 500L);
    }

    /**
     * CO2 setting change
     */
    private void modifyCo2Settings() {
        int szwsCarH = mSwb6831Co2High.isChecked() ? 1 : 0;
        // Progress plus 400 turns the bar position back into ppm, so progress 600 sends 1000.
        int seekCarH = mSkb6831Co2High.getProgress() + SEEK_MIN_VALUE_CO2;
        int szwsCarL = mSwb6831Co2Low.isChecked() ? 1 : 0;
        int seekCarL = mSkb6831Co2Low.getProgress() + SEEK_MIN_VALUE_CO2;
        sendResultTip(mViewModel.modifyHighCarbon(szwsCarH, seekCarH));
        getMessageHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewModel.modifyLowCarbon(szwsCarL, seekCarL);
            }
        }, 500L);
    }

    /**
     * Humidity setting change
     */
    private void modifyHumiSettings() {
        int szwsHumH = mSwb6831HumiHigh.isChecked() ? 1 : 0;
        // Progress plus 10 turns the bar position back into humidity, so progress 50 sends 60.
        int seekHumH = mSkb6831HumiHigh.getProgress() + SEEK_MIN_VALUE_HUMI;
        int szwsHumL = mSwb6831HumiLow.isChecked() ? 1 : 0;
        int seekHumL = mSkb6831HumiLow.getProgress() + SEEK_MIN_VALUE_HUMI;
        sendResultTip(mViewModel.modifyHighHumidity(szwsHumH, seekHumH));
        getMessageHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewModel.modifyLowHumidity(szwsHumL, seekHumL);
            }
        }, 500L);
    }

    /**
     * No messages are handled here; posted runnables run directly and do not pass through this
     * method.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    /**
     * Back to the previous page
     */
    private void backSelf() {
        // Removes only this fragment from the parent manager with slide animations; commit is
        // asynchronous, so the fragment stays attached until the transaction runs.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * viewModel init
     */
    private void initViewModel() {
        // Keyed on the host activity, so the same view model instance is shared with anything else
        // using that activity as owner; the observer is tied to this fragment's lifecycle.
        mViewModel = new ViewModelProvider(activity).get(Activity6831ViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, (Observer<Query6831SettingsBean>) bean -> {
            // A null value is ignored, leaving the controls as they are.
            if (bean != null) {
                doAlarmSettingsData(bean);
            }
        });
    }

    /**
     * Set the temperature display value
     *
     * @param textView     show TextView
     * @param umValue      normal temperature
     */
    private void setTempShowValue(TextView textView, int umValue) {
        // The bar progress is always Celsius and only the label follows the unit mode; in
        // Fahrenheit mode the converted value is cast to int, dropping its fraction.
        if (Activity6831ViewModel.isCelsius()) {
            textView.setText(String.valueOf(umValue).concat(getString(R.string.unit_temperature)));
        } else {
            int fahrenheitTemp = (int) ChartAxisUtils.toFahrenheit(umValue);
            textView.setText(String.valueOf(fahrenheitTemp).concat(getString(R.string.unit_fahrenheit)));
        }
    }
}

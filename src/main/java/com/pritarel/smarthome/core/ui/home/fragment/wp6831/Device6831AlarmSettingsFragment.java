/*
 * Shows and edits the high and low alarm thresholds of a device for temperature, humidity and
 * either CO2 or PM2.5, each as a seek bar with an on/off switch. Settings arrive through LiveData
 * from a view model shared with the hosting activity and are written into the bars, switches and
 * value labels. User edits flow back out through paired high/low modify calls on that view model.
 * The device type string from the view model decides whether the CO2 or the PM2.5 cards are
 * visible and which of those values are applied. CO2 and humidity bars hold offset progress, so
 * every read and write of them adds or subtracts a fixed minimum.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6831;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6831SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice6831AlarmSettingsBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.viewmodel.wp6831.Activity6831ViewModel;

/**
 * @ClassName Device6831AlarmSettingsFragment
 * @Description 安全阈值设置
 */
@SuppressLint("NonConstantResourceId")
public class Device6831AlarmSettingsFragment extends BaseFragment<FragmentDevice6831AlarmSettingsBinding> {
    /**
     * Progress origin of the CO2 bars: progress 0 means 400 ppm, so a threshold of 1000 ppm is
     * held as progress 600 and turned back into ppm by adding this value before display or
     * sending.
     */
    private final int SEEK_MIN_VALUE_CO2 = 400;
    /**
     * Progress origin of the humidity bars, used the same way: a value of 60 becomes progress 50,
     * and progress 50 is shown and sent as 60.
     */
    private final int SEEK_MIN_VALUE_HUMI = 10;
    /**
     * Set in initViewModel; every modify method and doAlarmSettingsData dereference it, so it must
     * be assigned before any of them runs.
     */
    private Activity6831ViewModel mViewModel;

    /**
     * Static factory; the fragment takes no arguments.
     */
    public static Device6831AlarmSettingsFragment newFragment() {
        return new Device6831AlarmSettingsFragment();
    }

    /**
     * Inflates with attachToParent false, leaving the fragment machinery to attach the returned
     * root.
     */
    @Override
    public FragmentDevice6831AlarmSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6831AlarmSettingsBinding.inflate(inflater, container, false);
    }

    /**
     * Gets the view model scoped to the activity, so this fragment shares one instance with the
     * activity and its other fragments. It then observes the settings with this fragment as
     * lifecycle owner; a null bean is ignored and never clears the views. For card visibility,
     * "6835" shows PM2.5 and hides CO2, "6832" does the reverse, and any other type leaves both as
     * the layout declares them.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity6831ViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Query6831SettingsBean>() {
            @Override
            public void onChanged(Query6831SettingsBean query6831SettingsBean) {
                if (query6831SettingsBean != null) {
                    doAlarmSettingsData(query6831SettingsBean);
                }
            }
        });
        // Switch the CO2 and PM2.5 cards depending on the device type
        if ("6835".equals(mViewModel.getDeviceType())) {
            getUiDelegate().goneView(binding.cv6831Co2High);
            getUiDelegate().goneView(binding.cv6831Co2Low);

            getUiDelegate().showView(binding.cv6831Pm25High);
            getUiDelegate().showView(binding.cv6831Pm25Low);
        } else if ("6832".equals(mViewModel.getDeviceType())) {
            getUiDelegate().showView(binding.cv6831Co2High);
            getUiDelegate().showView(binding.cv6831Co2Low);

            getUiDelegate().goneView(binding.cv6831Pm25High);
            getUiDelegate().goneView(binding.cv6831Pm25Low);
        }
    }

    @Override
    public void initView() {}

    /**
     * View model setup and the settings observer are started from here; initView is empty.
     */
    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    /**
     * Copies one settings bean into the views. Temperature and PM2.5 values go into progress
     * unchanged, while CO2 and humidity values are shifted down by their minimums: a carbon high
     * of 1500 becomes progress 1100 and a humidity low of 30 becomes progress 20. Setting progress
     * from code fires the seek bar listeners with fromUser false, so the low/high coupling is not
     * triggered by this refresh.
     */
    private void doAlarmSettingsData(Query6831SettingsBean bean) {
        int tempHighValue = bean.getTempHighCritical();
        int tempLowValue = bean.getTempLowCritical();
        binding.skb6831TempHigh.setProgress(tempHighValue);
        binding.skb6831TempLow.setProgress(tempLowValue);
        binding.swb6831TempHigh.setChecked(bean.getTempHighSwitch() == 1, false);
        binding.swb6831TempLow.setChecked(bean.getTempLowSwitch() == 1, false);

        // Temperature labels go through setTempShowValue so they follow the Celsius or Fahrenheit
        // choice, while the bars keep the Celsius value.
        setTempShowValue(binding.tv6831TempTipsLow, tempLowValue);
        setTempShowValue(binding.tv6831TempTipsHigh, tempHighValue);

        // Only the sensor matching the device type is applied; for any other type both branches
        // are skipped and the CO2 and PM2.5 views keep their previous state.
        if ("6835".equals(mViewModel.getDeviceType())) {
            int pm25HighValue = bean.getPm25HighCritical();
            int pm25LowValue = bean.getPm25LowCritical();

            binding.skb6831Pm25High.setProgress(pm25HighValue);
            binding.skb6831Pm25Low.setProgress(pm25LowValue);

            binding.swb6831Pm25High.setChecked(bean.getPm25HighSwitch() == 1, false);
            binding.swb6831Pm25Low.setChecked(bean.getPm25LowSwitch() == 1, false);

            // PM2.5 labels show the raw bean value with the unit appended; there is no offset.
            binding.tv6831Pm25TipsLow.setText(String.valueOf(pm25LowValue).concat(getString(R.string.unit_ugm3)));
            binding.tv6831Pm25TipsHigh.setText(String.valueOf(pm25HighValue).concat(getString(R.string.unit_ugm3)));
        } else if  ("6832".equals(mViewModel.getDeviceType())) {
            int carbonHighValue = bean.getCarbonHighCritical();
            int carbonLowValue = bean.getCarbonLowCritical();

            binding.skb6831Co2High.setProgress(carbonHighValue - SEEK_MIN_VALUE_CO2);
            binding.skb6831Co2Low.setProgress(carbonLowValue - SEEK_MIN_VALUE_CO2);

            binding.swb6831Co2High.setChecked(bean.getCarbonHighSwitch() == 1, false);
            binding.swb6831Co2Low.setChecked(bean.getCarbonLowSwitch() == 1, false);

            // CO2 labels show the bean value itself, not the shifted progress written just above.
            binding.tv6831Co2TipsLow.setText(String.valueOf(carbonLowValue).concat(getString(R.string.unit_ppm)));
            binding.tv6831Co2TipsHigh.setText(String.valueOf(carbonHighValue).concat(getString(R.string.unit_ppm)));
        }

        // Humidity is applied for every device type.
        int humiHighValue = bean.getHumidityHighCritical();
        int humiLowValue = bean.getHumidityLowCritical();

        binding.skb6831HumiHigh.setProgress(humiHighValue - SEEK_MIN_VALUE_HUMI);
        binding.skb6831HumiLow.setProgress(humiLowValue - SEEK_MIN_VALUE_HUMI);

        binding.swb6831HumiHigh.setChecked(bean.getHumidityHighSwitch() == 1, false);
        binding.swb6831HumiLow.setChecked(bean.getHumidityLowSwitch() == 1, false);

        binding.tv6831HumiTipsLow.setText(String.valueOf(humiLowValue).concat(getString(R.string.unit_humidity)));
        binding.tv6831HumiTipsHigh.setText(String.valueOf(humiHighValue).concat(getString(R.string.unit_humidity)));
    }

    @Override
    public void setListener() {
        binding.iv6831AlarmSettingsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSelf();
            }
        });

        initTempView();
        initCarbonView();
        initPm25View();
        initHumidityView();
    }

    /**
     * Treats value as degrees Celsius. When the view model reports Celsius the value is shown as
     * is; otherwise it is converted and the int cast truncates toward zero, so a converted 71.6
     * displays as 71.
     */
    private void setTempShowValue(TextView textView, int value) {
        if (Activity6831ViewModel.isCelsius()) {
            textView.setText(String.valueOf(value).concat(getString(R.string.unit_temperature)));
        } else {
            int fa = (int) AxisTickValues.celsiusToFahrenheit(value);
            textView.setText(String.valueOf(fa).concat(getString(R.string.unit_fahrenheit)));
        }
    }

    /**
     * Each bar pair keeps low at or below high: dragging high under the low bar pulls low down to
     * it, and dragging low past high pushes high up. The moved bar's own listener then runs with
     * fromUser false, so it does not push back and no loop forms.
     */
    private void initHumidityView() {
        binding.skb6831HumiHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Records whether the latest progress change came from a drag, so releasing the thumb
            // sends settings only after a user change.
            boolean lastFromUser = false;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lastFromUser = fromUser;
                // Adds the minimum back for the label: progress 45 shows 55.
                binding.tv6831HumiTipsHigh.setText(String.valueOf(progress + SEEK_MIN_VALUE_HUMI).concat(getString(R.string.unit_humidity)));
                // Comparing raw progress is enough because both humidity bars share the same
                // offset, so progress order matches value order.
                if (fromUser && progress < binding.skb6831HumiLow.getProgress()) {
                    binding.skb6831HumiLow.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends both humidity thresholds, not just the one that was dragged.
                if (lastFromUser) {
                    modifyHumiSettings();
                }
            }
        });

        binding.skb6831HumiLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean lastFromUser = false;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lastFromUser = fromUser;
                binding.tv6831HumiTipsLow.setText(String.valueOf(progress + SEEK_MIN_VALUE_HUMI).concat(getString(R.string.unit_humidity)));
                if (fromUser && progress > binding.skb6831HumiHigh.getProgress()) {
                    binding.skb6831HumiHigh.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (lastFromUser) {
                    modifyHumiSettings();
                }
            }
        });

        // Toggling either humidity switch resends the full high and low pair.
        binding.swb6831HumiHigh.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                modifyHumiSettings();
            }
        });

        binding.swb6831HumiLow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                modifyHumiSettings();
            }
        });
    }

    /**
     * PM2.5 bars use progress directly as the value, with the same low-at-or-below-high coupling
     * as the other sensors.
     */
    private void initPm25View() {
        binding.skb6831Pm25High.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean lastFromUser = false;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lastFromUser = fromUser;
                binding.tv6831Pm25TipsHigh.setText(String.valueOf(progress).concat(getString(R.string.unit_ugm3)));
                if (fromUser && progress < binding.skb6831Pm25Low.getProgress()) {
                    binding.skb6831Pm25Low.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (lastFromUser) {
                    modifyPm25Settings();
                }
            }
        });

        binding.skb6831Pm25Low.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean lastFromUser = false;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lastFromUser = fromUser;
                binding.tv6831Pm25TipsLow.setText(String.valueOf(progress).concat(getString(R.string.unit_ugm3)));
                if (fromUser && progress > binding.skb6831Pm25High.getProgress()) {
                    binding.skb6831Pm25High.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (lastFromUser) {
                    modifyPm25Settings();
                }
            }
        });

        // Toggling either PM2.5 switch resends both PM2.5 thresholds.
        binding.swb6831Pm25High.setOnCheckedChangeListener((view, isChecked) -> modifyPm25Settings());

        binding.swb6831Pm25Low.setOnCheckedChangeListener((view, isChecked) -> modifyPm25Settings());
    }

    /**
     * Temperature bars hold Celsius progress; only the labels convert, so the values sent stay in
     * Celsius whatever unit is displayed.
     */
    private void initTempView() {
        binding.skb6831TempHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean lastFromUser = false;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lastFromUser = fromUser;
                setTempShowValue(binding.tv6831TempTipsHigh, progress);
                if (fromUser && progress < binding.skb6831TempLow.getProgress()) {
                    binding.skb6831TempLow.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (lastFromUser) {
                    modifyTempSettings();
                }
            }
        });

        binding.skb6831TempLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean lastFromUser = false;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lastFromUser = fromUser;
                setTempShowValue(binding.tv6831TempTipsLow, progress);
                if (fromUser && progress > binding.skb6831TempHigh.getProgress()) {
                    binding.skb6831TempHigh.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (lastFromUser) {
                    modifyTempSettings();
                }
            }
        });

        // Toggling either temperature switch resends both temperature thresholds.
        binding.swb6831TempHigh.setOnCheckedChangeListener((view, isChecked) -> modifyTempSettings());

        binding.swb6831TempLow.setOnCheckedChangeListener((view, isChecked) -> modifyTempSettings());
    }

    /**
     * CO2 bars display and send progress plus 400; progress 600 shows as 1000 ppm.
     */
    private void initCarbonView() {
        binding.skb6831Co2High.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean lastFromUser = false;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lastFromUser = fromUser;
                binding.tv6831Co2TipsHigh.setText(String.valueOf(progress + SEEK_MIN_VALUE_CO2).concat(getString(R.string.unit_ppm)));
                // Both CO2 bars share the 400 offset, so comparing raw progress orders them the
                // same way as their ppm values.
                if (fromUser && progress < binding.skb6831Co2Low.getProgress()) {
                    binding.skb6831Co2Low.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (lastFromUser) {
                    modifyCo2Settings();
                }
            }
        });

        binding.skb6831Co2Low.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean lastFromUser = false;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lastFromUser = fromUser;
                binding.tv6831Co2TipsLow.setText(String.valueOf(progress + SEEK_MIN_VALUE_CO2).concat(getString(R.string.unit_ppm)));
                if (fromUser && progress > binding.skb6831Co2High.getProgress()) {
                    binding.skb6831Co2High.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (lastFromUser) {
                    modifyCo2Settings();
                }
            }
        });

        // Toggling either CO2 switch resends both CO2 thresholds.
        binding.swb6831Co2High.setOnCheckedChangeListener((view, isChecked) -> modifyCo2Settings());

        binding.swb6831Co2Low.setOnCheckedChangeListener((view, isChecked) -> modifyCo2Settings());
    }

    /**
     * Reads both switches and bars into locals at call time, so the delayed low command carries
     * the values of this moment even if the bars move during the wait. The high command goes first
     * and its boolean result drives the toast; the low command follows 500 ms later on the message
     * handler, and anything it returns is ignored.
     */
    private void modifyTempSettings() {
        int highSwitch =  binding.swb6831TempHigh.isChecked() ? 1 : 0;
        int highValue = binding.skb6831TempHigh.getProgress();

        int lowSwitch =  binding.swb6831TempLow.isChecked() ? 1 : 0;
        int lowValue = binding.skb6831TempLow.getProgress();

        sendResultTip(mViewModel.modifyHighTemperature(highSwitch, highValue));
        getMessageHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewModel.modifyLowTemperature(lowSwitch, lowValue);
            }
        }, 500);
    }

    /**
     * Same order as temperature, high now and low after 500 ms; progress is sent as the value with
     * no offset.
     */
    private void modifyPm25Settings() {
        int highSwitch =  binding.swb6831Pm25High.isChecked() ? 1 : 0;
        int highValue = binding.skb6831Pm25High.getProgress();
        int lowSwitch =  binding.swb6831Pm25Low.isChecked() ? 1 : 0;
        int lowValue = binding.skb6831Pm25Low.getProgress();

        sendResultTip(mViewModel.modifyHighPm25(highSwitch, highValue));
        getMessageHandler().postDelayed(() -> mViewModel.modifyLowPm25(lowSwitch, lowValue), 500);
    }

    /**
     * Adds the humidity minimum back so the view model receives the real value: progress 50 sends
     * 60.
     */
    private void modifyHumiSettings() {
        int highSwitch =  binding.swb6831HumiHigh.isChecked() ? 1 : 0;
        int highValue = binding.skb6831HumiHigh.getProgress() + SEEK_MIN_VALUE_HUMI;
        int lowSwitch =  binding.swb6831HumiLow.isChecked() ? 1 : 0;
        int lowValue = binding.skb6831HumiLow.getProgress() + SEEK_MIN_VALUE_HUMI;

        sendResultTip(mViewModel.modifyHighHumidity(highSwitch, highValue));
        getMessageHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewModel.modifyLowHumidity(lowSwitch, lowValue);
            }
        }, 500);
    }

    /**
     * Adds 400 back: progress 0 sends 400 ppm and progress 1100 sends 1500 ppm.
     */
    private void modifyCo2Settings() {
        int highSwitch =  binding.swb6831Co2High.isChecked() ? 1 : 0;
        int highValue = binding.skb6831Co2High.getProgress() + SEEK_MIN_VALUE_CO2;
        int lowSwitch =  binding.swb6831Co2Low.isChecked() ? 1 : 0;
        int lowValue = binding.skb6831Co2Low.getProgress() + SEEK_MIN_VALUE_CO2;

        sendResultTip(mViewModel.modifyHighCarbon(highSwitch, highValue));
        getMessageHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewModel.modifyLowCarbon(lowSwitch, lowValue);
            }
        }, 500);
    }

    /**
     * A false result from a high-threshold modify call shows the no-device-connected toast; true
     * shows nothing.
     */
    private void sendResultTip(boolean optResult) {
        if (!optResult) {
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
        }
    }

    @Override
    public void onBack() {
        backSelf();
    }

    /**
     * Removes this fragment from the parent fragment manager with the slide-in and slide-out
     * animations; both the back icon and onBack end here.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into,R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * Returns true on every call.
     */
    @Override
    public boolean monitorBackKey() {
        return true;
    }

    /**
     * Returns 0 on every call.
     */
    @Override
    public int getTitleBarId() {
        return 0;
    }
}

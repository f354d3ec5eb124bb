/*
 * Shows and edits the sensor calibration values of a 6932 device: formaldehyde tuning and bias,
 * temperature bias, and PM2.5 bias and tuning. initData gets the activity-scoped
 * Activity6932ViewModel, observes its settings LiveData and asks it to read the settings. Each
 * update goes through setViewByData, which turns the signed device bytes into seek bar positions
 * and labels. setListener gives each seek bar a listener that rewrites its label while the user
 * drags and, when the drag ends, parses the label back into a device value for the matching
 * ViewModel setter. The back icon and the back key both remove the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6932;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice6932SetSensorBinding;
import com.pritarel.smarthome.core.viewmodel.wp6932.Activity6932ViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 传感器设置
 */
@SuppressLint("NonConstantResourceId")
public class Device6932SetSensorFragment extends BaseFragment<FragmentDevice6932SetSensorBinding> {

    /**
     * Obtained from the host activity's ViewModelProvider, so it is shared with anything else in
     * that activity that asks for the same ViewModel class.
     */
    private Activity6932ViewModel mViewModel;

    /**
     * Always two decimals with '.' as separator whatever the device locale, so the formaldehyde
     * bias label can be read back with Float.parseFloat when a drag ends.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));

    @Override
    public FragmentDevice6932SetSensorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6932SetSensorBinding.inflate(inflater, container, false);
    }

    /**
     * Removes this fragment from its parent's manager with slide animations; reached from both the
     * back icon and the back key.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this).commit();
    }

    /**
     * Maps a temperature bar position to a bias in half-degree steps, centred on 50 with ten
     * positions per degree and capped at plus or minus 5. A raw 2.3 from position 73 becomes 2.5,
     * a raw 2.7 from 77 becomes 3.0, a raw -2.3 from 27 becomes -2.5, and 50 stays 0.
     */
    private float getTempShowValue(int realValue) {
        int increment = (realValue - 50) / 10;
        float realIncrement = (realValue - 50) / 10.0f;
        if (realIncrement > 0) {
            if (realIncrement - (increment + 0.5f) > 0) {
                increment++;
                realIncrement = increment;
            } else {
                realIncrement = increment + 0.5f;
            }
            if (realIncrement > 5) {
                realIncrement = 5f;
            }
        } else if (realIncrement < 0) {
            if (realIncrement - (increment - 0.5f) < 0) {
                increment--;
                realIncrement = increment;
            } else {
                realIncrement = increment - 0.5f;
            }
            if (realIncrement < -5) {
                realIncrement = -5f;
            }
        }

        return realIncrement;
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity6932ViewModel.class);

        mViewModel.getSettingPageDataLiveData().observe(this, new Observer<Activity6932ViewModel.SettingsData>() {
            @Override
            public void onChanged(Activity6932ViewModel.SettingsData data) {
                setViewByData(data);
            }
        });

        // Reading starts only after the observer is attached, so its result reaches setViewByData
        // through onChanged.
        mViewModel.readSettings();
    }

    public static Device6932SetSensorFragment newInstance() {
        return new Device6932SetSensorFragment();
    }

    private void setTvFormalBias(int realValue) {
        // Position 200 is zero and each step is 0.001 ppm, so 250 shows "0.05" followed by the ppm
        // unit.
        float bias = (realValue - 200) / 1000.0f;
        binding.tvFormalBias6932SetSensor.setText(decimalFormat.format(bias).concat(getString(R.string.unit_ppm)));
    }

    private void setTvFormalTurn(int realValue) {
        // Position 300 is zero and every ten positions make one percent; integer division
        // truncates toward zero, so 325 shows 2% and 275 shows -2%.
        int turn = (realValue - 300) / 10;
        binding.tvFormalTurn6932SetSensor.setText(String.valueOf(turn).concat("%"));
    }

    private void setViewByData(Activity6932ViewModel.SettingsData data) {
        // A null update leaves the current views unchanged.
        if (data == null) return;

        Activity6932ViewModel.SettingsData.SensorSettingsBean settings = data.getSensorSettings();

        final float formaldehydeFineTuning, formaldehydeBias, tempBias, pm25Bias, pm25Turn;

        // the device reports the values as signed bytes
        formaldehydeFineTuning = (byte) settings.getFormaldehydeFineTuning();
        formaldehydeBias = (byte) settings.getFormaldehydeSensorBias();
        // The temperature byte counts half degrees, so a byte of 5 becomes 2.5.
        tempBias = (byte) settings.getTempSensorBias() / 2.0f;
        pm25Bias = (byte) settings.getPm25Bias();
        pm25Turn = (byte) settings.getPm25FineTuning();

        //甲醛校准
        int progress = (int) (formaldehydeFineTuning * 10 + 300);
        // Reverses setTvFormalTurn: a tuning of 2 gives position 320, which is labelled 2%.
        binding.skbFormalTurn6932SetSensor.setProgress(progress);
        setTvFormalTurn(progress);
        //甲醛偏置
        progress = (int) (formaldehydeBias * 10 + 200);
        // A bias byte of 5 gives position 250, labelled 0.05 ppm, which the bias listener turns
        // back into 5.
        binding.skbFormalBias6932SetSensor.setProgress(progress);
        setTvFormalBias(progress);
        //温度
        progress = (int) (tempBias * 10 + 50);
        // A bias of 2.5 gives position 75; the label is the float itself, the same form the
        // temperature listener parses.
        binding.skbTempBias6932SetSensor.setProgress(progress);
        binding.tvTempBias6932SetSensor.setText(String.valueOf(tempBias).concat(getString(R.string.unit_temperature)));
        //pm2.5 偏置
        progress = 50 + (int) pm25Bias;
        // PM2.5 bias is only offset by 50, with no scaling, so -10 gives position 40.
        binding.skbPm25Bias6932SetSensor.setProgress(progress);
        binding.tvPm25Bias6932SetSensor.setText(String.valueOf(pm25Bias).concat(getString(R.string.unit_ugm3)));
        //pm2.5 校准
        progress = (int) (pm25Turn * 10 + 300);
        // Uses the same layout as the formaldehyde tuning: centred on 300, ten positions per
        // percent.
        binding.skbPm25Value6932SetSensor.setProgress(progress);
        binding.tvPm25Value6932SetSensor.setText(String.valueOf(pm25Turn).concat("%"));

    }


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {

        // Each click event from the back icon leaves the page the same way onBack does.
        rxClickById(binding.ivBack6932SetSensor)
                .subscribe(o -> backSelf());

        //甲醛校准
        binding.skbFormalTurn6932SetSensor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Holds whether the latest progress change came from the user. setProgress calls from
            // setViewByData report false, so they neither rewrite the label nor cause a write when
            // touch stops.
            boolean fromuser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                fromuser = fromUser;
                if (fromUser) {
                    setTvFormalTurn(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (fromuser) {
                    fromuser = false;
                    //校准值
                    int realypValue = Integer.parseInt(binding.tvFormalTurn6932SetSensor.getText().toString().replace("%", ""));
                    mViewModel.setFormaldehydeTuning(realypValue);
                }
            }
        });

        //甲醛偏置
        binding.skbFormalBias6932SetSensor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean fromuser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                fromuser = fromUser;
                if (fromUser) {
                    setTvFormalBias(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (fromuser) {
                    fromuser = false;
                    // Strips the ppm unit and parses what is left, which decimalFormat keeps in
                    // '.'-separated form.
                    float fPointValue = Float.parseFloat(binding.tvFormalBias6932SetSensor.getText().toString().replace(getString(R.string.unit_ppm), ""));

                    // Converts ppm back to device units: 0.05 times 100 gives 5, the byte that
                    // setViewByData shows at position 250.
                    int realValue = (int) (fPointValue * 100);

                    mViewModel.setFormaldehydeBias(realValue);
                }
            }
        });

        //温度偏置
        binding.skbTempBias6932SetSensor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean fromuser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                fromuser = fromUser;
                if (fromUser) {
                    // Snaps the label to half-degree steps, so the label can differ from the exact
                    // bar position.
                    float realIncrement = getTempShowValue(progress);

                    binding.tvTempBias6932SetSensor.setText(String.valueOf(realIncrement).concat(getString(R.string.unit_temperature)));

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (fromuser) {
                    fromuser = false;
                    String temp = binding.tvTempBias6932SetSensor.getText().toString().replace(getString(R.string.unit_temperature), "");
                    // Back to half-degree units: a label of 2.5 sends 5, the inverse of the
                    // division by 2 in setViewByData.
                    int realValue = (int) (Float.parseFloat(temp) * 2);

                    mViewModel.setTempBias(realValue);
                }
            }
        });

        //pm2.5偏置
        binding.skbPm25Bias6932SetSensor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean fromuser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                fromuser = fromUser;
                if (fromUser) {
                    // Shows the bar's offset from 50, unscaled, matching setViewByData.
                    binding.tvPm25Bias6932SetSensor.setText(String.valueOf(progress - 50).concat(getString(R.string.unit_ugm3)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (fromuser) {
                    fromuser = false;
                    //校准值
                    int realypValue = Integer.parseInt(binding.tvPm25Bias6932SetSensor.getText().toString().replace(getString(R.string.unit_ugm3), ""));
                    // The labelled integer is sent unchanged as the PM2.5 bias.
                    mViewModel.setPm25Bias(realypValue);
                }
            }
        });

        //pm25校准值
        binding.skbPm25Value6932SetSensor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean fromuser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                fromuser = fromUser;
                if (fromUser) {
                    // Same truncating division as setTvFormalTurn, so 325 shows 2% and 275 shows
                    // -2%.
                    binding.tvPm25Value6932SetSensor.setText(String.valueOf((progress - 300) / 10).concat("%"));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (fromuser) {
                    fromuser = false;
                    //校准值
                    int realypValue = Integer.parseInt(binding.tvPm25Value6932SetSensor.getText().toString().replace("%", ""));
                    // Sends the labelled whole percent, which is the same unit setViewByData
                    // multiplies by 10 to place the bar.
                    mViewModel.setPm25Tuning(realypValue);
                }
            }
        });

    }
}

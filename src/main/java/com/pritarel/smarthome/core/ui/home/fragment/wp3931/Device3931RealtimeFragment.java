/*
 * Shows live readings from a Bluetooth air-quality device and runs two on/off timers, driven by
 * String[] messages on the default EventBus. onEventMainThread dispatches on values[0]. Realtime
 * data is decoded into six formatted value strings, which setDeviceData writes to the tiles and to
 * the large gauge of the selected item; connection and rename messages update the header. UV and
 * anion state messages start or cancel a one-second Rx countdown that writes the remaining time to
 * a label and posts a finish message when it ends. Tile clicks change mCurItem and redraw the
 * gauge, while the UV, anion and reconnect buttons only post request messages. setListener
 * registers with EventBus and onDestroy unregisters, and initData reads the arguments bundle that
 * newFragment attaches.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3931;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.HazardAssessmentUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice3931RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Device3931RealtimeFragment extends BaseFragment<FragmentDevice3931RealtimeBinding> {

    /**
     * Item codes stored in mCurItem and matched in setItemData and in the tile click handlers; any
     * other value makes setItemData draw nothing.
     */
    private static final int DEVICE_INFO_ITEM_TEMPERATURE = 0x02;
    private static final int DEVICE_INFO_ITEM_HUMIDITY = 0x03;
    private static final int DEVICE_INFO_ITEM_TVOC = 0x04;
    private static final int DEVICE_INFO_ITEM_CH2O = 0x05;
    private static final int DEVICE_INFO_ITEM_CO2 = 0x06;
    private static final int DEVICE_INFO_ITEM_AQI = 0x0e;

    /**
     * Battery icons indexed directly by the level byte of a realtime reading.
     */
    private int[] mBatteryPowerIcon;

    /**
     * Currently selected item code; the gauge and its labels always describe this item.
     */
    private int mCurItem;
    /**
     * Two-digit zero-padded integer format for countdown labels, so 7 becomes "07".
     */
    private DecimalFormat mDecimalFormat;
    /**
     * The English symbols keep '.' as the decimal separator, which Float.parseFloat in setItemData
     * and setProgressDate needs when it reads these strings back.
     */
    private DecimalFormat mDecimalFormat1;
    private DecimalFormat mDecimalFormat2;
    /**
     * Handle of the running anion countdown, set in onSubscribe and disposed before a new
     * countdown starts or when the output turns off.
     */
    private Disposable mAnionCountdownDisposable;
    private Disposable mUvCountdownDisposable;
    private BaseDialog mLowPowerTipDialog;

    private String mBtAddress;
    private String mBtName;

    /**
     * Last decoded readings as display strings; they start at "0" so setItemData can parse them
     * before any data has arrived.
     */
    private String mTvocValue;
    private String mTemperatureValue;
    private String mHumidityValue;
    private String mCo2Value;
    private String mCh2oValue;
    private String mAqiValue;

    /**
     * Last battery level shown; -1 never matches a real level, so the first reading always draws
     * the icon.
     */
    private int mBatteryPower;

    /**
     * Set once the low-power dialog has been dismissed, so it appears at most once per fragment
     * instance.
     */
    private boolean mIsShowLowPowerTipDilaog;

    /**
     * Run times from the latest "on" state messages: seconds for UV, minutes for anion.
     */
    private int mUvSingleStartTime;
    private int mAnionSingleStartTime;

    public Device3931RealtimeFragment() {
        // Index 6 is the charging icon and index 7 repeats the full icon, so levels 0 to 7 all
        // resolve.
        this.mBatteryPowerIcon = new int[]{R.mipmap.ic_battery_0, R.mipmap.ic_battery_1, R.mipmap.ic_battery_2, R.mipmap.ic_battery_3, R.mipmap.ic_battery_4, R.mipmap.ic_battery_5, R.mipmap.ic_battery_charge, R.mipmap.ic_battery_5};
        // 2 equals DEVICE_INFO_ITEM_TEMPERATURE, so temperature is shown first.
        this.mCurItem = 2;
        this.mDecimalFormat = new DecimalFormat("00");
        this.mDecimalFormat1 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
        this.mDecimalFormat2 = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
        this.mTvocValue = "0";
        this.mTemperatureValue = "0";
        this.mHumidityValue = "0";
        this.mCo2Value = "0";
        this.mCh2oValue = "0";
        this.mAqiValue = "0";
        this.mBatteryPower = -1;
        this.mIsShowLowPowerTipDilaog = false;
        this.mUvSingleStartTime = 0;
        this.mAnionSingleStartTime = 0;
    }

    /**
     * Callers must pass a bundle with "btAddress" and "btName", because initData reads
     * getArguments() without a null check.
     */
    public static Device3931RealtimeFragment newFragment(Bundle bundle) {
        Device3931RealtimeFragment fragment = new Device3931RealtimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any previous anion countdown is disposed first so that only one timer writes to the label.
     */
    private void setAnionCountdown(long milliseconds) {
        Disposable disposable = this.mAnionCountdownDisposable;
        if (disposable != null) {
            disposable.dispose();
            this.mAnionCountdownDisposable = null;
        }
        StringBuilder sb = new StringBuilder();
        // Negative input is clamped to 0, giving a single tick that shows "00:00" and then
        // completes.
        long totalMillis = milliseconds >= 0 ? milliseconds : 0;
        // Ticks once per second and maps each tick to the remaining milliseconds
        Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY)).take((totalMillis / 1000) + 1).map(aLong -> totalMillis - (aLong * 1000)).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                Device3931RealtimeFragment.this.mAnionCountdownDisposable = d;
            }

            @Override
            public void onNext(Long millis) {
                // Days and hours are taken off first so minutes and seconds are those within the
                // current hour; only those two are shown, e.g. 210000 ms gives "03:30".
                long days = millis / 86400000;
                long hours = (millis - (86400000 * days)) / 3600000;
                long hourRemainder = millis - ((86400000 * days) + (3600000 * hours));
                long minutes = hourRemainder / 60000;
                long seconds = (millis - (86400000 * days) - (3600000 * hours) - (60000 * minutes)) / 1000;
                sb.append(Device3931RealtimeFragment.this.mDecimalFormat.format(minutes)).append(":").append(Device3931RealtimeFragment.this.mDecimalFormat.format(seconds));
                if (binding.tv3931RealtimeAnion != null) {
                    binding.tv3931RealtimeAnion.setText(sb.toString());
                }
                // The builder is shared across ticks, so it is cleared after each use to stop
                // labels from piling up.
                sb.delete(0, sb.length());
            }

            @Override
            public void onComplete() {
                if (binding != null && binding.iv3931RealtimeAnion != null) {
                    binding.iv3931RealtimeAnion.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_close));
                }
                if (binding != null && binding.tv3931RealtimeAnion != null) {
                    binding.tv3931RealtimeAnion.setText("00:00");
                }
                // Goes to every String[] subscriber on the default bus, including this fragment,
                // whose switch ignores it.
                EventBus.getDefault().post(new String[]{"Device3931Activity.DEVICE_3931_ANION_COUNTDOWN_FINISH"});
            }

            @Override
            public void onError(Throwable th) {
            }
        });
    }

    private void setBatteryPowerShow(String[] values) {
        // values[9] indexes the icon array directly, so it must be 0 to 7; 6 selects the charging
        // icon.
        int level = Integer.parseInt(values[9]);
        if (this.mBatteryPower != level) {
            this.mBatteryPower = level;
            // The icon is redrawn only when the level changes, so identical readings cost nothing.
            getUiDelegate().showView(binding.iv3931RealtimeBattery);
            binding.iv3931RealtimeBattery.setImageDrawable(ContextCompat.getDrawable(activity, mBatteryPowerIcon[level]));
            // The dialog is built lazily and dropped on dismiss; the dismiss listener sets the
            // flag that stops it from being shown again.
            if (this.mBatteryPower == 0 && !mIsShowLowPowerTipDilaog) {
                if (mLowPowerTipDialog == null) {
                    mLowPowerTipDialog = new TipDialog.Builder(activity).setOnDismissListener(dialog -> {
                        mIsShowLowPowerTipDilaog = true;
                        mLowPowerTipDialog = null;
                    }).build();
                }
                mLowPowerTipDialog.show();
            }
        }
    }

    /**
     * Called after every realtime reading: redraws the gauge for the selected item and then all
     * six tiles from the stored strings.
     */
    private void setDeviceData() {
        activity.runOnUiThread(() -> {
            setItemData(mCurItem);
            binding.tv3931RealtimeTvoc.setText(mTvocValue);
            binding.tv3931RealtimeTemperature.setText(mTemperatureValue);
            binding.tv3931RealtimeHumidity.setText(mHumidityValue);
            binding.tv3931RealtimeCo2.setText(mCo2Value);
            binding.tv3931RealtimeCh2o.setText(mCh2oValue);
            binding.tv3931RealtimeAqi.setText(mAqiValue);
        });
    }

    /**
     * Each case sets the gauge range for its reading (AQI 0 to 500, CH2O 0 to 2, CO2 0 to 5000,
     * humidity 20 to 100, temperature -20 to 60, TVOC 0 to 10) together with the name, unit and an
     * assessment text derived from the parsed value.
     */
    private void setItemData(int item) {
        switch (item) {
            case DEVICE_INFO_ITEM_AQI:
                setProgressDate(0f, 500f, getString(R.string.device_info_aqi), mAqiValue, getString(R.string.unit_null), HazardAssessmentUtils.getAqiHazardAssessment(Float.parseFloat(mAqiValue), activity));
                return;
            case DEVICE_INFO_ITEM_CH2O:
                setProgressDate(0f, 2f, getString(R.string.device_info_ch2o), mCh2oValue, getString(R.string.unit_mgm3), HazardAssessmentUtils.getPressureAssessment(Float.parseFloat(mCh2oValue), activity));
                return;
            case DEVICE_INFO_ITEM_CO2:
                setProgressDate(0f, 5000f, getString(R.string.device_info_co2), mCo2Value, getString(R.string.unit_ppm), HazardAssessmentUtils.getPressureAssessment(Float.parseFloat(mCo2Value), activity));
                return;
            case DEVICE_INFO_ITEM_HUMIDITY:
                setProgressDate(20f, 100f, getString(R.string.device_info_humidity), mHumidityValue, getString(R.string.unit_humidity), HazardAssessmentUtils.getHumidityHazardAssessment(Float.parseFloat(mHumidityValue), activity));
                return;
            case DEVICE_INFO_ITEM_TEMPERATURE:
                setProgressDate(-20f, 60f, getString(R.string.device_info_temperature), mTemperatureValue, getString(R.string.unit_temperature), HazardAssessmentUtils.getTemperatureComfortAssessment(Float.parseFloat(mTemperatureValue), activity));
                return;
            case DEVICE_INFO_ITEM_TVOC:
                setProgressDate(0f, 10f, getString(R.string.device_info_tvoc), mTvocValue, getString(R.string.unit_mgm3), HazardAssessmentUtils.getPressureAssessment(Float.parseFloat(mTvocValue), activity));
                return;
            default:
        }
    }

    private void setProgressDate(Float min, Float max, String name, String value, String unit, String quality) {
        // The range is set before the animation so the new value is placed within the right
        // bounds.
        binding.pb3931RealtimeItem.setProgressMinMax(min, max);
        binding.pb3931RealtimeItem.setProgressAnimator(Float.parseFloat(value));
        binding.tv3931RealtimeItem.setText(name);
        binding.tv3931RealtimeItemValue.setText(value);
        binding.tv3931RealtimeItemUnit.setText(unit);
        binding.tv3931RealtimeItemQuality.setText(quality);
    }

    /**
     * Same timer as the anion countdown, but the label shows only the seconds within the current
     * minute, e.g. 30000 ms starts at "30".
     */
    private void setUvCountdown(long milliseconds) {
        Disposable disposable = this.mUvCountdownDisposable;
        if (disposable != null) {
            disposable.dispose();
            this.mUvCountdownDisposable = null;
        }
        StringBuilder sb = new StringBuilder();
        long totalMillis = milliseconds >= 0 ? milliseconds : 0;
        // Ticks once per second and maps each tick to the remaining milliseconds
        Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY)).take((totalMillis / 1000) + 1).map(aLong -> totalMillis - (aLong * 1000)).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                Device3931RealtimeFragment.this.mUvCountdownDisposable = d;
            }

            @Override
            public void onNext(Long millis) {
                long days = millis / 86400000;
                long hours = (millis - (86400000 * days)) / 3600000;
                long hourRemainder = millis - ((86400000 * days) + (3600000 * hours));
                long minutes = hourRemainder / 60000;
                long seconds = (millis - (86400000 * days) - (3600000 * hours) - (60000 * minutes)) / 1000;
                // Only the seconds value is formatted here, and the builder is cleared again at
                // the end of the tick.
                sb.append(Device3931RealtimeFragment.this.mDecimalFormat.format(seconds));
                if (binding.tv3931RealtimeUv != null) {
                    binding.tv3931RealtimeUv.setText(sb.toString());
                }
                sb.delete(0, sb.length());
            }

            @Override
            public void onComplete() {
                if (binding != null && binding.iv3931RealtimeUv != null) {
                    binding.iv3931RealtimeUv.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_close));
                }
                if (binding != null && binding.tv3931RealtimeUv != null) {
                    // Resets the label and posts the UV finish message in the same way as the
                    // anion countdown does.
                    binding.tv3931RealtimeUv.setText("00");
                }
                EventBus.getDefault().post(new String[]{"Device3931Activity.DEVICE_3931_UV_COUNTDOWN_FINISH"});
            }

            @Override
            public void onError(Throwable th) {
            }
        });
    }

    @Override
    public FragmentDevice3931RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3931RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // The address is kept on the fragment; the name is shown as the title and can later be
        // replaced by a rename message.
        mBtAddress = getArguments().getString("btAddress");
        mBtName = getArguments().getString("btName");
        binding.tv3931RealtimeTitle.setText(mBtName);
        // Draws the gauge for the default item using the initial "0" strings before any device
        // data arrives.
        setItemData(mCurItem);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both countdowns and unregisters the bus subscriber added in setListener, so no
        // later message touches the dead view.
        stopDisposable(mUvCountdownDisposable);
        stopDisposable(mAnionCountdownDisposable);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] values) {
        // Every String[] posted on the default bus arrives here, including this fragment's own
        // requests, which fall to the default case and are ignored.
        switch (values[0]) {
            case "Device3931Activity.DISCONNECT_3931_DEVICE":
                binding.iv3931RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                return;
            case "Device3931Activity.CONNECT_3931_DEVICE_SUCCESS":
                binding.iv3931RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                return;
            case "Device3931Activity.CONNECT_3931_DEVICE_FAILURE":
                binding.iv3931RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                return;
            // values[1] carries the new device name.
            case "Device3931Activity.SETTINGS_3931_UPDATE_DEVICE_NAME":
                mBtName = values[1];
                binding.tv3931RealtimeTitle.setText(mBtName);
                return;
            case "Device3931Activity.REALTIME_3931_DATA":
                // Each reading is two hex byte strings joined big-endian and scaled, e.g.
                // values[14]="01", values[15]="F4" gives 0x01F4 = 500, shown as 0.500; temperature
                // "00","FA" gives 250, shown as 25.0. Indexes 10 to 20 must be present or this
                // throws.
                mTvocValue = mDecimalFormat2.format(((float) Integer.parseInt(values[14].concat(values[15]), 16)) / 1000f);
                // The cast to short makes the 16-bit temperature signed: "FF","EC" is 0xFFEC,
                // which becomes -20 and is shown as -2.0; humidity is left unsigned.
                mTemperatureValue = mDecimalFormat1.format(((float) (short) Integer.parseInt(values[10].concat(values[11]), 16)) / 10f);
                mHumidityValue = mDecimalFormat1.format(((float) Integer.parseInt(values[12].concat(values[13]), 16)) / 10f);
                // CO2 is the raw 16-bit value in ppm, and AQI is one byte times 5, so "14" (20)
                // becomes 100.
                mCo2Value = String.valueOf(Integer.parseInt(values[18].concat(values[19]), 16));
                mCh2oValue = mDecimalFormat2.format(((float) Integer.parseInt(values[16].concat(values[17]), 16)) / 1000f);
                mAqiValue = String.valueOf(Integer.parseInt(values[20], 16) * 5);
                // The battery is updated before the redraw; a level outside 0 to 7 throws here and
                // stops setDeviceData from running.
                setBatteryPowerShow(values);
                setDeviceData();
                return;
            case "Device3931Activity.DEVICE_3931_UV_OPEN_CLOSE_STATE":
                // "01" means on, with values[2] as the run time in seconds; any other value stops
                // the timer and resets the display.
                if ("01".equals(values[1])) {
                    // values[2] is parsed as decimal, unlike the hex reading bytes, so "30" means
                    // 30 seconds.
                    mUvSingleStartTime = Integer.parseInt(values[2]);
                    binding.iv3931RealtimeUv.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_open));
                    setUvCountdown(mUvSingleStartTime * 1000);
                    return;
                }
                // Cancelling does not run onComplete, so no finish message is posted for a manual
                // stop.
                Disposable uvDisposable = this.mUvCountdownDisposable;
                if (uvDisposable != null) {
                    uvDisposable.dispose();
                    this.mUvCountdownDisposable = null;
                }
                binding.iv3931RealtimeUv.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_close));
                binding.tv3931RealtimeUv.setText("00");
                return;
            case "Device3931Activity.DEVICE_3931_ANION_OPEN_CLOSE_STATE":
                // "01" means on, with values[2] as minutes and an optional values[3] as extra
                // seconds when the array has four elements.
                if ("01".equals(values[1])) {
                    // Example: values[2]="3" and values[3]="30" give (180 + 30) * 1000 = 210000
                    // ms, and the first tick shows "03:30".
                    int extraSeconds = values.length == 4 ? Integer.parseInt(values[3]) : 0;
                    mAnionSingleStartTime = Integer.parseInt(values[2]);
                    binding.iv3931RealtimeAnion.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_open));
                    setAnionCountdown(((mAnionSingleStartTime * 60) + extraSeconds) * 1000);
                    return;
                }
                // The "off" branch cancels the countdown silently and resets the icon and label.
                Disposable anionDisposable = this.mAnionCountdownDisposable;
                if (anionDisposable != null) {
                    anionDisposable.dispose();
                    this.mAnionCountdownDisposable = null;
                }
                binding.iv3931RealtimeAnion.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_close));
                binding.tv3931RealtimeAnion.setText("00:00");
                return;
            default:
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_3931_realtime_back).subscribe(o -> activity.finish());
        // Reconnect is only requested on the bus; the icon changes when a connect success or
        // failure message comes back.
        rxClickById(R.id.iv_3931_realtime_connect_state, 1000L).subscribe(o -> EventBus.getDefault().post(new String[]{"Device3931Activity.RE_CONNECT_3931_DEVICE"}));
        // Each tile click updates the gauge only when it selects a different item, so a repeated
        // tap does nothing.
        rxClickById(R.id.rl_3931_realtime_tvoc).subscribe(o -> {
            if (mCurItem != DEVICE_INFO_ITEM_TVOC) {
                mCurItem = DEVICE_INFO_ITEM_TVOC;
                setItemData(mCurItem);
            }
        });
        rxClickById(R.id.rl_3931_realtime_temperature).subscribe(o -> {
            if (mCurItem != DEVICE_INFO_ITEM_TEMPERATURE) {
                mCurItem = DEVICE_INFO_ITEM_TEMPERATURE;
                setItemData(mCurItem);
            }
        });
        rxClickById(R.id.rl_3931_realtime_humidity).subscribe(o -> {
            if (mCurItem != DEVICE_INFO_ITEM_HUMIDITY) {
                mCurItem = DEVICE_INFO_ITEM_HUMIDITY;
                setItemData(mCurItem);
            }
        });
        rxClickById(R.id.rl_3931_realtime_co2).subscribe(o -> {
            if (mCurItem != DEVICE_INFO_ITEM_CO2) {
                mCurItem = DEVICE_INFO_ITEM_CO2;
                setItemData(mCurItem);
            }
        });
        rxClickById(R.id.rl_3931_realtime_ch2o).subscribe(o -> {
            if (mCurItem != DEVICE_INFO_ITEM_CH2O) {
                mCurItem = DEVICE_INFO_ITEM_CH2O;
                setItemData(mCurItem);
            }
        });
        rxClickById(R.id.rl_3931_realtime_aqi).subscribe(o -> {
            if (mCurItem != DEVICE_INFO_ITEM_AQI) {
                mCurItem = DEVICE_INFO_ITEM_AQI;
                setItemData(mCurItem);
            }
        });
        // UV and anion clicks only post requests; the icon and timer change when the matching
        // state message returns.
        rxClickById(R.id.iv_3931_realtime_uv).subscribe(o -> EventBus.getDefault().post(new String[]{"Device3931Activity.START_OR_STOP_3931_UV"}));
        rxClickById(R.id.iv_3931_realtime_anion).subscribe(o -> EventBus.getDefault().post(new String[]{"Device3931Activity.START_OR_STOP_3931_ANION"}));
    }
}

/*
 * Shows the live state of one device and sends the user's changes back to it. An
 * Activity8686ViewModel shared through the host activity publishes home-page snapshots, and
 * setViewData redraws the pumps, lamps, fan, heater temperature, water flow, power use and
 * water-change cycle from each one. The handlers in setListener and the picker from initPickView
 * turn taps, seek-bar releases and picks into the view model's updateBlbl calls; most of them
 * check the online state first, and the on/off toggles work out the new value from the latest
 * snapshot. Manual feeding is coordinated through sendFeedOrder, mFeedCountDisposable and
 * mFeedDialog: a tap sets the flag, a SUCCESS state starts a countdown with a progress dialog, and
 * the end of the countdown clears the flag and hides the dialog. setViewData can also send a
 * corrected set temperature and open a rate-limited abnormal-state dialog.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686;

import logging.LogUtils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8686HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.FragmentDevice8686RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8686.Device8686Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8686.Device8686RecordActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8686.Device8686SetColorActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8686.feed.Device8686FeederFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8686.outletsub.Device8686OutletSubFragment;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.HighTempTipDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ViewModel;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

@SuppressLint("NonConstantResourceId")
public class Device8686RealtimeFragment extends BaseFragment<FragmentDevice8686RealtimeBinding> {
    /**
     * Resolved from the application context when the field is initialised, so the colour is ready
     * before the fragment is attached; setViewData uses mOnColor for switched-on rows and
     * mOffColor for switched-off ones.
     */
    private final int mOffColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_C4C4CC);
    private final int mOnColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_252F38);
    /**
     * Assigned in initViewModel; every click handler, seek-bar callback and picker callback in
     * this class reads it when it fires.
     */
    private Activity8686ViewModel mViewModel;
    /**
     * Built once in initPickView; the water-cycle click null-checks it before showing it.
     */
    private OptionsPickerView mOpvChangeWaterPeriod;
    /**
     * English symbols keep the decimal separator a dot whatever the device locale; with the
     * default half-even rounding, 25.46 formats as "25.5".
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0",new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Used for the consumed-power figure, e.g. 1.23456 formats as "1.235".
     */
    private static final DecimalFormat mDecimalFormatThree = new DecimalFormat("0.000",new DecimalFormatSymbols(Locale.ENGLISH));
    @Override
    public FragmentDevice8686RealtimeBinding createViewBinding(LayoutInflater inflater,ViewGroup parent){
        // Inflates without attaching, so the parent only supplies layout parameters.
        return FragmentDevice8686RealtimeBinding.inflate(inflater,parent,false);
    }

    //动画
    private ObjectAnimator mRotateAnimator;
    /**
     * Filled by initPickView with the values 1 to 60, so the index of a value is always the value
     * minus one.
     */
    private final List<Integer> mChangeWaterPeriodList = new ArrayList<>();

    /**
     * 喂食时是否执行的是左喂食
     */
    private boolean isLeftFeedOn;
    /**
     * Length passed to startFeedCountTime after a successful manual feed; it is also the divisor
     * that turns the remaining count into dialog progress.
     */
    private final int FEED_MIN_INTERVAL = 10;//10秒喂食间隔
    /**
     * Non-null while a feed countdown runs; a SUCCESS state starts a new countdown only when this
     * is null, and stopFeedCountTime resets it.
     */
    Disposable mFeedCountDisposable;
    /**
     * Set when a feeder button sends a command and cleared by any non-SUCCESS manual-feed state or
     * when the countdown reaches zero; while it is true, further feeder taps send nothing.
     */
    private boolean sendFeedOrder;
    /**
     * Created on the first successful feed and then reused, so its text and progress views are
     * looked up again on every update.
     */
    private BaseDialog mFeedDialog;
    public static Device8686RealtimeFragment newFragment() {
        return new Device8686RealtimeFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

        // Fills the period list and builds the picker; the picker's callback only touches
        // mViewModel when an option is picked.
        initPickView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Obtains the shared view model, registers the observers that drive setViewData and the
        // feed and sync dialogs, and starts the first query.
        initViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any running feed countdown; the countdown is also bound to the DESTROY event,
        // so both paths end it.
        stopFeedCountTime();
    }
    /**
     * Wires every tap and seek-bar release; device indexes passed to the view model are 0 oxygen
     * pump, 1 filter pump, 2 germicidal lamp, 3 fan and 4 light, and the pump and fan cards reuse
     * 0, 1 and 3 as sub-page positions.
     */
    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // The back icon finishes the whole host activity rather than popping this fragment.
        rxClickById(R.id.iv_8686_realtime_back).subscribe(o -> activity.finish());
        // BubbleSeekBar places its bubble from screen offsets, so after the scroll view moves each
        // bar has to recompute them or the bubble would appear away from its thumb.
        binding.nsv8686RealtimeWave.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            binding.bsb8686RealtimeOxyPump.correctOffsetWhenContainerOnScrolling();
            binding.bsb8686RealtimeFilterPump.correctOffsetWhenContainerOnScrolling();
            binding.bsb8686RealtimeFan.correctOffsetWhenContainerOnScrolling();
        });

        //给料器
        rxClickById(R.id.cv_8686_realtime_feeder).subscribe(o -> goToFragment(Device8686FeederFragment.newFragment()));
        // The left feeder sends 0 and the right sends 1; isLeftFeedOn only selects the dialog
        // text, and sendFeedOrder blocks a second command until the first has finished or failed.
        rxClickById(R.id.iv_8686_realtime_feeder_left, 3000L).subscribe(o -> {
            if(!isOnLine())return;
            if(!sendFeedOrder){
                sendFeedOrder = true;
                isLeftFeedOn = true;
                mViewModel.updateBlblFeed(0);
            }
        });
        rxClickById(R.id.iv_8686_realtime_feeder_right, 3000L).subscribe(o -> {
            if(!isOnLine())return;
            if(!sendFeedOrder){
                sendFeedOrder = true;
                isLeftFeedOn = false;
                mViewModel.updateBlblFeed(1);
            }
        });

        //氧气泵
        rxClickById(R.id.cv_8686_realtime_oxy_pump).subscribe(o -> {
            // Uses the view model's check directly, so an offline tap is ignored without the
            // offline dialog that isOnLine would show.
            if(!mViewModel.isOnline())return;
            // Position 0 opens the oxygen-pump sub-page, preceded the first time by a tip dialog
            // (see commonDeviceSettingClick).
            commonDeviceSettingClick(0, binding.view8686RealtimeOxyPump);
        });
        // The power is sent only when the finger lifts, so dragging does not send one command per
        // step.
        binding.bsb8686RealtimeOxyPump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if(mViewModel.isOnline()) {
                    mViewModel.updateBlblKw(0, progress);
                }
            }
        });
        rxClickById(binding.iv8686RealtimeOxyPumpSwitch).subscribe(v -> {
            if(!isOnLine())return;
            // Sends 1 (on) when there is no snapshot yet or the pump reads 0, otherwise 0; e.g.
            // isPump 1 sends 0 for device 0.
            int status = mViewModel.isNullHomePageLiveData() || mViewModel.getHomePageDataLiveData().getValue().getIsPump() == 0 ? 1 : 0;
            mViewModel.updateBlblHomepageIsOpen(status, 0);
        });

        //过滤泵
        rxClickById(R.id.cv_8686_realtime_filter_pump).subscribe(o -> {
            if(!mViewModel.isOnline())return;
            commonDeviceSettingClick(1, binding.view8686RealtimeFilter);
        });
        binding.bsb8686RealtimeFilterPump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if(mViewModel.isOnline()) {
                    mViewModel.updateBlblKw(1, progress);
                }
            }
        });
        rxClickById(binding.iv8686RealtimeFilterPumpSwitch).subscribe(v -> {
            if(!mViewModel.isOnline())return;
            // Same toggle rule as the oxygen pump, for device index 1.
            int status = mViewModel.isNullHomePageLiveData() || mViewModel.getHomePageDataLiveData().getValue().getIsFilter() == 0 ? 1 : 0;
            mViewModel.updateBlblHomepageIsOpen(status, 1);
        });

        //杀菌灯
        rxClickById(R.id.cv_8686_realtime_germicidal_lamp).subscribe(o -> {
            // Unlike the pump cards, an offline tap here opens the offline dialog through
            // isOnLine.
            if(!isOnLine())return;
            commonDeviceSettingClick(2, binding.view8686RealtimeGermicidalLamp);
        });
        rxClickById(binding.iv8686RealtimeGermicidalLampSwitch).subscribe(v -> {
            if(!isOnLine())return;
            int status = mViewModel.isNullHomePageLiveData() || mViewModel.getHomePageDataLiveData().getValue().getIsSterilizerLamp() == 0 ? 1 : 0;
            mViewModel.updateBlblHomepageIsOpen(status, 2);
        });

        //照明
        rxClickById(R.id.cv_8686_realtime_light).subscribe(o -> {
            // Opens the colour screen without an online check, passing the device info as JSON
            // and, when a snapshot exists, its current lamp mode.
            Bundle bundle = new Bundle();
            bundle.putString("ARG_8686_SET_COLOR_DEVICE_INFO", GsonUtils.getInstance().getGson().toJson(mViewModel.getDeviceInfo()));
            if (!mViewModel.isNullHomePageLiveData()){
                bundle.putInt("ARG_8683_SET_COLOR_DEVICE_MODE",mViewModel.getHomePageDataLiveData().getValue().getLampMode());
            }
            startActivity(Device8686SetColorActivity.class,bundle);
        });
        rxClickById(binding.iv8686RealtimeLightSwitch).subscribe(v -> {
            if(!isOnLine())return;
            int status = mViewModel.isNullHomePageLiveData() || mViewModel.getHomePageDataLiveData().getValue().getIsLamp() == 0 ? 1 : 0;
            mViewModel.updateBlblHomepageIsOpen(status, 4);
        });

        //加热棒
        rxClickById(binding.iv8686RealtimeHeatSwitch).subscribe(v -> {
            if(!mViewModel.isOnline())return;
        });
        rxClickById(R.id.iv_8686_realtime_heat_sub).subscribe(v -> {
            if(!isOnLine())return;
            // Steps down by 0.5 from the last known set temperature and never goes below the
            // species minimum; e.g. 25 with a minimum of 20 gives 24.5, and at 20 it stays 20 and
            // is still sent.
            float temp = Math.max(mMinSpeciesTemp, mCurSetTemp - 0.5f);
            checkPlug24AndSet(temp);
        });
        rxClickById(R.id.iv_8686_realtime_heat_add).subscribe(v -> {
            if(!isOnLine())return;
            // Steps up by 0.5 and never goes above the species maximum; the first value above 40
            // opens the high-temperature dialog, which sends the value on confirm without the 24 V
            // check, and later values go straight to checkPlug24AndSet.
            float temp = Math.min(mMaxSpeciesTemp, mCurSetTemp + 0.5f);
            if (temp > SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE && !mHasShowHighTempTipDialog){
                showHighTempTipDialog(temp);
            }else{
                checkPlug24AndSet(temp);
            }
        });
        //风扇
        rxClickById(R.id.cv_8686_realtime_fan).subscribe(o -> {
            if(!isOnLine())return;
            // The fan card goes straight to sub-page 3 without the first-time tip used by the
            // other cards.
            goToFragment(Device8686OutletSubFragment.newFragment(3));
        });
        binding.bsb8686RealtimeFan.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if(mViewModel.isOnline()) {
                    mViewModel.updateBlblKw(3, progress);
                }
            }
        });
        rxClickById(binding.iv8686RealtimeFanSwitch).subscribe(v -> {
            if(!mViewModel.isOnline())return;
            // Same toggle rule as the pumps, for device index 3.
            int status = mViewModel.isNullHomePageLiveData() || mViewModel.getHomePageDataLiveData().getValue().getIsFan() == 0 ? 1 : 0;
            mViewModel.updateBlblHomepageIsOpen(status, 3);
        });

        //耗电量查看
        rxClickById(R.id.ll_8686_realtime_power_consumption).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress",mViewModel.getDeviceMac());
            bundle.putBoolean("showElectricity",true);
            if(mViewModel!=null && mViewModel.getHomePageDataLiveData()!=null){
                // Holds pump name, pump selected icon, filter name and filter selected icon in
                // that order; a missing name bean leaves its two slots null.
                String[] s=new String[4];
                Device8686HomeDataBean bean = mViewModel.getHomePageDataLiveData().getValue();
                if(bean!=null){
                    Device8621HomeDataBean.PumpNameBean pumpNameBean = bean.getPumpName();
                    Device8621HomeDataBean.PumpNameBean filterBean = bean.getFilterName();
                    if(pumpNameBean!=null){
                        s[0] = pumpNameBean.getName();
                        s[1] = pumpNameBean.getIcoSelected();
                    }
                    if(filterBean!=null){
                        s[2] = filterBean.getName();
                        s[3] = filterBean.getIcoSelected();
                    }
                    // accDisplay is passed only when a snapshot exists; without one the record
                    // screen receives no value under that key.
                    bundle.putInt("accDisplay",bean.getAccDisplay());
                }
                bundle.putStringArray("oxyAndFilterInfo",s);
            }
            startActivity(Device8686RecordActivity.class,bundle);
        });
        rxClickById(R.id.ll_8686_realtime_water_cycle).subscribe(o -> {
            if (mOpvChangeWaterPeriod != null) {
                mOpvChangeWaterPeriod.show();
                // indexOf gives value minus one for 1 to 60 and -1 for anything else, such as the
                // 0 that getTxViewPeriod returns for non-numeric text.
                mOpvChangeWaterPeriod.setSelectOptions(mChangeWaterPeriodList.indexOf(getTxViewPeriod()));
            }
        });
        // Asks for confirmation before the reset is sent (see resetWaterChangeCycle).
        rxClickById(binding.iv8686RealtimeWaterSync).subscribe(o -> resetWaterChangeCycle());
    }

    private void initPickView() {
        // Adds 1 to 60 inclusive.
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(i);
        }
        mOpvChangeWaterPeriod = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            // options1 is the picked index, e.g. index 6 gives 7; the label is updated at once,
            // before any new snapshot arrives, and the period is then sent.
            int tx = mChangeWaterPeriodList.get(options1);
            binding.tv8686RealtimeWaterCycle.setText(String.valueOf(tx));
            mViewModel.updateBlblPeriod(tx);
        }).setOutSideCancelable(true).build();

        mOpvChangeWaterPeriod.setPicker(mChangeWaterPeriodList);
    }

    private void initViewModel() {
        // Scoped to the activity, so the activity and any fragments that request the same class
        // from it share this instance and its LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity8686ViewModel.class);

        mViewModel.getDeviceNameLiveData().observe(this,deviceName -> binding.tv8686RealtimeTitle.setText(deviceName));
        mViewModel.getHomePageDataLiveData().observe(this, this::setViewData);
        // Runs after the name and home-page observers are registered, so the queried data is
        // rendered as soon as it arrives.
        mViewModel.queryBlblEquipment();
        mViewModel.getWaterSyncLiveData().getStateLiveData().observe(this, state -> {
            // LOADING starts the sync icon spinning; every other state stops it 1000 ms later
            // rather than immediately.
            if (state == LiveDataWithState.State.LOADING) {
                setRotateAnimator(binding.iv8686RealtimeWaterSync);
            } else {
                getMessageHandler().postDelayed(() -> cancelRotateAnimator(), 1000L);
            }
        });

        // SUCCESS starts the countdown only if none is running and shows the dialog with -1, which
        // leaves its progress untouched; every other state clears sendFeedOrder so the feeder
        // buttons work again.
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.SUCCESS == state) {
                    if (mFeedCountDisposable == null) {
                        startFeedCountTime(FEED_MIN_INTERVAL);
                    }
                    showFeedDialog(true, -1);
                }else{
                    sendFeedOrder = false;
                }
            }
        });
    }
    //支持的种类标准温度范围
    private float mMinSpeciesTemp = 0,mMaxSpeciesTemp = 0;
    //用于记录设备的最新设定温度的变量
    private float mCurSetTemp = 0;

    /**
     * Redraws the whole screen from one snapshot and ignores null; it may also send a corrected
     * set temperature and open the abnormal-state dialog.
     */
    private void setViewData(Device8686HomeDataBean data) {
        if (data == null) return;
        // An equipmentState of 0 shows the connected icon and any other value shows the
        // disconnected one.
        if (data.getEquipmentState() == 0){
            binding.iv8686RealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_connected_black);
        }else{
            binding.iv8686RealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
        }
        // Bits 6, 5, 4, 3 and 2 of the accDisplay bit array decide whether the heater, oxygen
        // pump, germicidal lamp, water-flow readout and fan are shown.
        int[] bits = ScheduleUtils.toBinaryBits7(data.getAccDisplay());
        binding.cv8686RealtimeHeat.setVisibility(bits[6] == 1 ? View.VISIBLE : View.GONE);
        binding.cv8686RealtimeOxyPump.setVisibility(bits[5] == 1 ? View.VISIBLE : View.GONE);
        binding.cv8686RealtimeGermicidalLamp.setVisibility(bits[4] == 1 ? View.VISIBLE : View.GONE);

        boolean isWaterFlow = bits[3] == 1;
        binding.tv8686RealtimeWaterFlowF.setVisibility(isWaterFlow ? View.VISIBLE : View.GONE);
        binding.tv8686RealtimeWaterTemp.setVisibility(isWaterFlow ? View.VISIBLE : View.GONE);
        binding.cv8686RealtimeFan.setVisibility(bits[2] == 1 ? View.VISIBLE : View.GONE);

        //水温
        float temperature = data.getTemperature();
        String strWaterTemp;
        // A reading exactly equal to 99 shows the R.string.nothing text instead of a number.
        if (Float.compare(temperature,99) == 0){
            strWaterTemp = getString(R.string.nothing);
        }else{
            // Newer firmware truncates to one decimal and picks the unit from tempUnit (0 Celsius,
            // else Fahrenheit), e.g. 25.46 shows "25.4"; the older path rounds through
            // mDecimalFormat to "25.5" and always shows Celsius.
            if (mViewModel.is8686AfterA07()){
                if (data.getTempUnit() == 0){
                    strWaterTemp = String.format("%s\u2103",Math.floor(temperature*10)/10);
                }else{
                    strWaterTemp = String.format("%s\u2109",Math.floor(temperature*10)/10);
                }
            }else{
                strWaterTemp = String.format("%s\u2103", mDecimalFormat.format(temperature));
            }
        }
        binding.tv8686RealtimeWaterTemp.setText(strWaterTemp);
        //水流量
        if (isWaterFlow){
            binding.tv8686RealtimeWaterFlow.setTextSize(20);
            binding.tv8686RealtimeWaterFlow.setText(String.format(getString(R.string.water_flow_unit),data.getFlow()));
        }else{
            binding.tv8686RealtimeWaterFlow.setTextSize(40);
            binding.tv8686RealtimeWaterFlow.setText(strWaterTemp);
        }

        //氧气泵功率 打开状态
        boolean pumpStatus = data.getIsPump() == 1;
        int pumpValue = data.getPumpKw();
        binding.tv8686RealtimeOxyPumpPower.setText(String.format("%s%%", pumpValue));
        binding.bsb8686RealtimeOxyPump.setProgress(pumpValue);
        if (pumpStatus) {
            binding.iv8686RealtimeOxyPump.setImageResource(R.mipmap.ic_8681_icon_1_selected);
            binding.iv8686RealtimeOxyPumpSwitch.setImageResource(R.mipmap.ic_switch_on);
            binding.tv8686RealtimeOxyPumpName.setTextColor(mOnColor);
            binding.tv8686RealtimeOxyPumpPowerTitle.setTextColor(mOnColor);
            binding.tv8686RealtimeOxyPumpPower.setTextColor(mOnColor);
            setBubbleSeekBarColor(binding.bsb8686RealtimeOxyPump, mOnColor);
        } else {
            binding.iv8686RealtimeOxyPump.setImageResource(R.mipmap.ic_8681_icon_1_normal);
            binding.iv8686RealtimeOxyPumpSwitch.setImageResource(R.mipmap.ic_switch_off);
            binding.tv8686RealtimeOxyPumpName.setTextColor(mOffColor);
            binding.tv8686RealtimeOxyPumpPowerTitle.setTextColor(mOffColor);
            binding.tv8686RealtimeOxyPumpPower.setTextColor(mOffColor);
            setBubbleSeekBarColor(binding.bsb8686RealtimeOxyPump, mOffColor);
        }
        // 氧气泵名字
        Device8621HomeDataBean.PumpNameBean pumpName = data.getPumpName();
        // When a name bean exists, its name and its remote icon (selected or normal by state)
        // replace the local defaults set just above.
        if (pumpName != null) {
            binding.tv8686RealtimeOxyPumpName.setText(pumpName.getName());
            ImageLoader.loadImage(requireContext(), pumpStatus ? pumpName.getIcoSelected() : pumpName.getIcoNormal(), binding.iv8686RealtimeOxyPump);
        }
        //过滤泵功率 打开状态
        boolean filterStatus = data.getIsFilter() == 1;
        int filterValue = data.getFilterKw();
        binding.tv8686RealtimeFilterPumpPower.setText(String.format("%s%%", filterValue));
        binding.bsb8686RealtimeFilterPump.setProgress(filterValue);
        if (filterStatus) {
            binding.iv8686RealtimeFilterPumpIcon.setImageResource(R.mipmap.ic_8681_icon_1_selected);
            binding.iv8686RealtimeFilterPumpSwitch.setImageResource(R.mipmap.ic_switch_on);
            binding.tv8686RealtimeFilterPumpName.setTextColor(mOnColor);
            binding.tv8686RealtimeFilterPumpPowerTitle.setTextColor(mOnColor);
            binding.tv8686RealtimeFilterPumpPower.setTextColor(mOnColor);
            setBubbleSeekBarColor(binding.bsb8686RealtimeFilterPump, mOnColor);
        } else {
            binding.iv8686RealtimeFilterPumpIcon.setImageResource(R.mipmap.ic_8681_icon_0_normal);
            binding.iv8686RealtimeFilterPumpSwitch.setImageResource(R.mipmap.ic_switch_off);
            binding.tv8686RealtimeFilterPumpName.setTextColor(mOffColor);
            binding.tv8686RealtimeFilterPumpPowerTitle.setTextColor(mOffColor);
            binding.tv8686RealtimeFilterPumpPower.setTextColor(mOffColor);
            setBubbleSeekBarColor(binding.bsb8686RealtimeFilterPump, mOffColor);
        }
        // 过滤泵名字
        Device8621HomeDataBean.PumpNameBean filterName = data.getFilterName();
        if (filterName != null) {
            binding.tv8686RealtimeFilterPumpName.setText(filterName.getName());
            ImageLoader.loadImage(requireContext(), filterStatus ? filterName.getIcoSelected() : filterName.getIcoNormal(), binding.iv8686RealtimeFilterPumpIcon);
        }
        //杀菌灯 打开状态
        boolean lampStatus = data.getIsSterilizerLamp() == 1;
        if (lampStatus) {
            binding.tv8686RealtimeGermicidalLampTitle.setTextColor(mOnColor);
            binding.iv8686RealtimeGermicidalLampIcon.setImageResource(R.mipmap.ic_8686_icon_4_selected);
            binding.iv8686RealtimeGermicidalLampSwitch.setImageResource(R.mipmap.ic_switch_on);
        } else {
            binding.tv8686RealtimeGermicidalLampTitle.setTextColor(mOffColor);
            binding.iv8686RealtimeGermicidalLampIcon.setImageResource(R.mipmap.ic_8686_icon_4_normal);
            binding.iv8686RealtimeGermicidalLampSwitch.setImageResource(R.mipmap.ic_switch_off);
        }
        //照明灯 打开状态
        boolean isLampOn = data.getIsLamp() == 1;
        if (isLampOn) {
            binding.tv8686RealtimeLightTitle.setTextColor(mOnColor);
            binding.iv8686RealtimeLightIcon.setImageResource(R.mipmap.ic_8681_icon_2_selected);
            binding.iv8686RealtimeLightSwitch.setImageResource(R.mipmap.ic_switch_on);
        } else {
            binding.tv8686RealtimeLightTitle.setTextColor(mOffColor);
            binding.iv8686RealtimeLightIcon.setImageResource(R.mipmap.ic_8681_icon_2_normal);
            binding.iv8686RealtimeLightSwitch.setImageResource(R.mipmap.ic_switch_off);
        }
        //处理不同种类的水温范围
        String[] tempLimit = null;
        // sectionTemp is read as "min,max" integers, e.g. "20,32" gives 20 and 32; an empty value
        // keeps the previous bounds, which start at 0, and a non-integer part throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(data.getSectionTemp())){
            tempLimit = data.getSectionTemp().split(",");
            mMinSpeciesTemp = Integer.parseInt(tempLimit[0]);
            mMaxSpeciesTemp = Integer.parseInt(tempLimit[1]);
        }
        // A set temperature of 0 becomes 25 locally without being sent; one below the minimum is
        // raised to it and sent; one above a positive maximum is lowered to it and sent; e.g. 18
        // with range 20 to 32 sends 20.
        mCurSetTemp = data.getSetTemp();
        if (mCurSetTemp == 0){
            mCurSetTemp = 25;
        }else if (mCurSetTemp < mMinSpeciesTemp){
            mCurSetTemp = mMinSpeciesTemp;
            mViewModel.updatBlblTemp(mCurSetTemp);
        }else if (mMaxSpeciesTemp > 0 && mCurSetTemp > mMaxSpeciesTemp){
            mCurSetTemp = mMaxSpeciesTemp;
            mViewModel.updatBlblTemp(mCurSetTemp);
        }
        // The label shows the set temperature as received, not the corrected mCurSetTemp, and the
        // range as whole numbers.
        binding.tv8686RealtimeHeatAdjust.setText(
                getString(R.string.heating_temperature)
                        .concat(":")
                        .concat(String.valueOf(data.getSetTemp()))
                        .concat(getString(R.string.unit_temperature))
                        .concat("\n")
                        .concat(getString(R.string.device_8651_temp_interval,String.valueOf((int) mMinSpeciesTemp),String.valueOf((int) mMaxSpeciesTemp))));

        //风扇 打开状态
        boolean horn = data.getIsFan() == 1;
        int hornValue = data.getFanKw();
        binding.tv8686RealtimeFanPower.setText(String.format("%s%%", hornValue));
        binding.bsb8686RealtimeFan.setProgress(hornValue);
        if (horn) {
            binding.iv8686RealtimeFanIcon.setImageResource(R.mipmap.ic_8686_icon_7_selected);
            binding.iv8686RealtimeFanSwitch.setImageResource(R.mipmap.ic_switch_on);
            binding.tv8686RealtimeFanName.setTextColor(mOnColor);
            binding.tv8686RealtimeFanPowerTitle.setTextColor(mOnColor);
            binding.tv8686RealtimeFanPower.setTextColor(mOnColor);
            setBubbleSeekBarColor(binding.bsb8686RealtimeFan, mOnColor);
        } else {
            binding.iv8686RealtimeFanIcon.setImageResource(R.mipmap.ic_8686_icon_7_normal);
            binding.iv8686RealtimeFanSwitch.setImageResource(R.mipmap.ic_switch_off);
            binding.tv8686RealtimeFanName.setTextColor(mOffColor);
            binding.tv8686RealtimeFanPowerTitle.setTextColor(mOffColor);
            binding.tv8686RealtimeFanPower.setTextColor(mOffColor);
            setBubbleSeekBarColor(binding.bsb8686RealtimeFan, mOffColor);
        }
        // A modeFan of 1 hides the fan switch; any other value shows it.
        if (data.getModeFan() == 1){
            getUiDelegate().goneView(binding.iv8686RealtimeFanSwitch);
        }else{
            getUiDelegate().showView(binding.iv8686RealtimeFanSwitch);
        }
        //已消耗耗电量
        binding.tv8686RealtimePowerConsumption.setText(mDecimalFormatThree.format(data.getElectric()));
        String timeText = data.getChangeWaterTime();
        // The days since the last water change are diff seconds divided by 86400 and rounded, e.g.
        // 129600 seconds gives 2; a negative result shows 0, and an invalid date leaves the old
        // text in place.
        if (DateUtils.isValidDate(timeText, "yyyy-MM-dd HH:mm:ss")) {
            int day = Math.round(DateUtils.getDiffSeconds(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), timeText, "yyyy-MM-dd HH:mm:ss") * 1f / 60 / 60 / 24);
            if (day < 0) {
                day = 0;
            }
            binding.tv8686RealtimeWaterChanged.setText(String.valueOf(day));
        }
        // getTxViewPeriod reads this text back to preselect the picker.
        binding.tv8686RealtimeWaterCycle.setText(String.valueOf(data.getPeriod()));

        // Called on every abnormal snapshot; showExceptionTipDialog applies its own two-minute
        // gap.
        if (data.getIsAbnormal() == 1){
            showExceptionTipDialog();
        }
    }

    /**
     * 检查24V插口接入状态
     */
    private void checkPlug24AndSet(float temp){
        // With a snapshot whose isInterp24V is 0, a prompt is shown and only confirming sends the
        // temperature; with no snapshot or any other value it is sent at once.
        if (!mViewModel.isNullHomePageLiveData() && mViewModel.getHomePageDataLiveData().getValue().getIsInterp24V() == 0){
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.no_8686_pumps_device))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            mViewModel.updatBlblTemp(temp);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();
        }else{
            mViewModel.updatBlblTemp(temp);
        }
    }

    private void commonDeviceSettingClick(final int position, View image) {
        // The preference key joins device id, this fixed text and the position, e.g. id "abc" and
        // position 1 give "abcDEVICE_8686_DEVICE_TYPE1", so each device and sub-page keeps its own
        // flag.
        String isFirstKey = "DEVICE_8686_DEVICE_TYPE";
        String key = mViewModel.getDeviceId().concat(isFirstKey) + position;
        // A missing key reads as true, so the tip is shown until its feedback is true; after the
        // tip closes the sub-page opens whatever the feedback was, and the highlight view is shown
        // only while the tip is open.
        if ((boolean) PrefsUtils.getDataPref(activity, key, true)) {
            getUiDelegate().showView(image);
            InputTipDialogFragment fragment = InputTipDialogFragment.newFragment(position, feedback -> {
                getUiDelegate().goneView(image);
                if (feedback) {
                    PrefsUtils.putDataPref(activity, key, false);
                }
                Fragment subFragment = Device8686OutletSubFragment.newFragment(position);
                goToFragment(subFragment);
            });
            fragment.show(activity.getSupportFragmentManager(), "InputTipDialogFragment");
            return;
        }
        Fragment subFragment = Device8686OutletSubFragment.newFragment(position);
        goToFragment(subFragment);
    }

    private void setBubbleSeekBarColor(final BubbleSeekBar bubbleSeekBar, final int color) {
        // Only the filled track, bubble and thumb take the on or off colour.
        bubbleSeekBar.setSecondTrackColor(color);
        bubbleSeekBar.setBubbleColor(color);
        bubbleSeekBar.setThumbColor(color);
    }

    private void resetWaterChangeCycle() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_reset_water_change_cycle))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Sends the reset only on confirm; cancelling does nothing.
                        mViewModel.updateBlblReset();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void goToFragment(Fragment subFragment) {
        // Adds the sub-page over this fragment in fl_top_layout, without replacing it and without
        // addToBackStack, after clearing the light status bar.
        StatusBarUtils.clearLightStatusBar(activity);
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, subFragment).commit();
    }

    /**
     * Casts the host to Device8686Activity to show its offline dialog, so this fragment must be
     * hosted by that activity.
     */
    private boolean isOnLine() {
        if (!mViewModel.isOnline()) {
            ((Device8686Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    private int getTxViewPeriod() {
        // Non-numeric label text yields 0, which is not in the 1 to 60 list.
        String tx = binding.tv8686RealtimeWaterCycle.getText().toString();
        try {
            return Integer.parseInt(tx);
        } catch (Exception e) {
            return 0;
        }
    }

    private void setRotateAnimator(View view) {
        // Any running spin is ended first, so only one animator ever exists; each full turn takes
        // 2000 ms and repeats until cancelled.
        cancelRotateAnimator();
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setDuration(2000);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.start();
    }

    private void cancelRotateAnimator() {
        if (mRotateAnimator != null) {
            // end() snaps the view to 360 degrees, which looks the same as 0, before cancel() and
            // clearing the field.
            mRotateAnimator.end();
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    /**
     * 展示喂食弹窗
     *
     * @param show  true 显示，false 关闭
     * @param value 进度值，大于0时才更新进度
     */
    private void showFeedDialog(boolean show, int value) {
        // The dialog is created only when showing; a hide request before any dialog exists returns
        // early.
        if (show && mFeedDialog == null) {
            mFeedDialog = new BaseDialog.Builder(getContext())
                    .setContentView(R.layout.pop_8615_progress_tips)
                    .setCancelable(false)
                    .setWidth(-1)
                    .create();
        }
        if (mFeedDialog == null) return;
        TextView textView;
        if ((textView = mFeedDialog.findViewById(R.id.tv_dec_progress_tips)) != null) {
            textView.setText(getString(isLeftFeedOn ? R.string.feeding_operating_8615_left : R.string.feeding_operating_8615_right));
        }
        // Progress changes only for positive values, so -1 from the SUCCESS observer and 0 from
        // the reset keep whatever the countdown last set.
        if (value > 0) {
            TextRoundProgress trpProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
            if (trpProgress != null) {
                trpProgress.setProgress(value);
            }
        }
        if (show) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    /**
     * 开始喂食时间倒计
     */
    private void startFeedCountTime(final int time) {
        // Stops any earlier countdown so only one updates the dialog; a negative length starts
        // nothing.
        stopFeedCountTime();
        if (time < 0) {
            return;
        }
        CountdownUtils.countdown(time)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the SUCCESS observer can tell a countdown is running and
                        // stopFeedCountTime can end it.
                        mFeedCountDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Integer value) {
                        if (mFeedDialog != null) {
                            // Progress is one minus the remaining share, e.g. value 7 of 10 gives
                            // 0.3, drawn as 30.
                            float trpPtr = ((1.0f - value * 1.0f / time));
                            TextRoundProgress trpProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
                            if (trpProgress != null) {
                                trpProgress.setProgress((int) (trpPtr * 100));
                            }
                        }
                        // At zero the feeder buttons are released at once, the dialog is hidden
                        // 200 ms later and the subscription is disposed.
                        if (value <= 0) {
                            {
                                sendFeedOrder = false;
                                getMessageHandler().postDelayed(() -> resetFeedState(), 200L);
                            }
                            stopFeedCountTime();
                        }
                    }

                    private void resetFeedState() {
                        showFeedDialog(false, 0);
                    }
                });
    }

    /**
     * 停止倒计时
     */
    private void stopFeedCountTime() {
        if (mFeedCountDisposable != null) {
            // Clearing the field lets the next SUCCESS start a fresh countdown.
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
    }
    
    /*-----------------------------------高温萌棍 start-----------------------------------*/
    /**
     * 显示高温提示的临界值
     */
    private static final int SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE = 40;
    /**
     * Built once, so its confirm listener keeps the temperature passed on the call that created
     * it.
     */
    private BaseDialog mHighTempTipDialog;
    /**
     * Set the first time the dialog is shown; nothing in this class resets it, so later steps
     * above 40 skip the dialog for this fragment instance.
     */
    private boolean mHasShowHighTempTipDialog = false;
    public void showHighTempTipDialog(final float temp){
        if (mHighTempTipDialog == null){
            mHighTempTipDialog = new HighTempTipDialog.HighTempTipBuilder(activity)
                    .setTip(getString(R.string.device_8651_high_temp_tip,String.valueOf(SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE)))
                    .setListener((dialog, which) -> {
                        mViewModel.updatBlblTemp(temp);
                    }).setAutoDismiss(false).create();
        }
        if(!mHighTempTipDialog.isShowing()){
            mHighTempTipDialog.show();
            mHasShowHighTempTipDialog = true;
        }
    }
    /**
     * Dismisses the dialog if it is showing, logs any failure, and always clears the field so the
     * next call builds a new dialog.
     */
    private void dismissHighTempTipDialog(){
        try {
            if(mHighTempTipDialog!=null && mHighTempTipDialog.isShowing()){
                mHighTempTipDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error("mHighTempTipDialog:" + e);
        }finally {
            mHighTempTipDialog = null;
        }
    }

    /*-----------------------------------高温萌棍 end-----------------------------------*/

    /*-----------------------------------设备异常提示 start-----------------------------------*/
    private BaseDialog mExceptionTipDialog;
    /**
     * Set when the dialog is dismissed; it starts at 0, so the first abnormal snapshot always
     * passes the two-minute check.
     */
    private long mExceptionTipShowTimestamp;

    public void showExceptionTipDialog(){
        // True when more than 120000 ms have passed since the last dismissal; e.g. dismissed at T,
        // a call at T+60 s returns early because the dismiss handlers clear the dialog, while a
        // call at T+130 s rebuilds and shows it.
        boolean isExpectTime = System.currentTimeMillis() - mExceptionTipShowTimestamp > 2 * 60 * 1000;
        if (mExceptionTipDialog == null && !isExpectTime){
            return;
        }
        if (mExceptionTipDialog == null){
            mExceptionTipDialog = new BaseDialog.Builder(activity)
                    .setContentView(R.layout.dialog_device_8686_exception_tip)
                    .setCancelable(false)
                    .setOnDismissListener(dialog -> {
                        mExceptionTipShowTimestamp = System.currentTimeMillis();
                    }).create();
            ImageView ivCancel = mExceptionTipDialog.findViewById(R.id.iv_8613s_exception_cancel);
            Button btnConfirm = mExceptionTipDialog.findViewById(R.id.btn_8613s_exception_confirm);
            // Both buttons dismiss through dismissExceptionTipDialog, which clears the field so
            // the next call rebuilds the dialog, and the dismiss listener records the time.
            ivCancel.setOnClickListener(view -> dismissExceptionTipDialog());
            btnConfirm.setOnClickListener(view -> dismissExceptionTipDialog());
        }

        try {
            // An existing dialog is shown outside the window and dismissed inside it; failures
            // from show or dismiss are swallowed.
            if(isExpectTime){
                mExceptionTipDialog.show();
            }else{
                mExceptionTipDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Dismisses the dialog if it is showing, logs any failure, and always clears the field so
     * showExceptionTipDialog has to rebuild it.
     */
    private void dismissExceptionTipDialog(){
        try {
            if(mExceptionTipDialog!=null && mExceptionTipDialog.isShowing()){
                mExceptionTipDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error("mHighTempTipDialog:" + e.toString());
        }finally {
            mExceptionTipDialog = null;
        }
    }
    /*-----------------------------------设备异常提示 end-----------------------------------*/
}

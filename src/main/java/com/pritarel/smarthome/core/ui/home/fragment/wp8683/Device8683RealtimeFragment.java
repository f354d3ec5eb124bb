/*
 * Renders the live state of one aquarium-style device (water temperature, a pump, filter or
 * water-pump accessory, an RGB lamp, a heater, the water-change cycle) and sends the user's
 * changes back. It uses an Activity8683ViewModel shared with the host activity. Realtime beans
 * from the view model flow into setViewData, which repaints every section and caches the
 * temperature interval and set temperature. The click handlers use that cache to build commands.
 * Most handlers first pass isOnLine, which shows the activity's offline dialog when the device is
 * not connected. Results come back only through the next observed bean, so the UI is never updated
 * optimistically except for the water-cycle text.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683;

import logging.LogUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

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

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.Device8683HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8683RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683RecordActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683SetColorActivity;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.HighTempTipDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;
import com.xw.repo.BubbleSeekBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class Device8683RealtimeFragment extends BaseFragment<FragmentDevice8683RealtimeBinding> {
    /**
     * English symbols keep '.' as the decimal separator in every locale; one digit, e.g. 25.46
     * formats as "25.5".
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Three decimals for the electricity figure, e.g. 1.2 formats as "1.200".
     */
    private static final DecimalFormat mDecimalFormatThree = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * When a raised set temperature goes above this value, the tip dialog appears once before the
     * command is sent; the same number is passed into the tip text.
     */
    private static final int SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE = 30;

    private Activity8683ViewModel mViewModel;
    /**
     * Both colors are resolved once per instance from the application context, so they do not
     * depend on the fragment being attached.
     */
    private final int mOffColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_C4C4CC);
    private final int mOnColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_252F38);
    /**
     * Holds 1..60 after initPickView, so a period p sits at index p - 1.
     */
    private final List<Integer> mChangeWaterPeriodList = new ArrayList<>();
    /**
     * Default heater interval; a bean with a non-empty sectionTemp replaces both bounds.
     */
    private float mMinSpeciesTemp = 20.0f;
    private float mMaxSpeciesTemp = 30.0f;
    /**
     * Last set temperature taken from a bean; the +/- buttons step from this value and do not
     * update it themselves.
     */
    private float mCurSetTemp = 0;
    private OptionsPickerView mOpvChangeWaterPeriod;
    private BaseDialog mHighTempTipDialog;
    private ObjectAnimator mRotateAnimator;
    /**
     * Once true, later increases above the threshold skip the dialog; nothing in this class sets
     * it back to false.
     */
    private boolean mHasShowHighTempTipDialog = false;

    public static Device8683RealtimeFragment newFragment(){
        return new Device8683RealtimeFragment();
    }

    @Override
    public FragmentDevice8683RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8683RealtimeBinding.inflate(inflater,container,false);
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
        initPickView();
        // Placeholder "--" with the default interval until the first bean rewrites this label in
        // setViewData.
        binding.tv8683RealtimeHeatAdjust.setText(getString(R.string.heating_temperature).concat(":")
                .concat("--").concat(getString(R.string.unit_temperature)).concat("\n")
                .concat(getString(R.string.device_8651_temp_interval,String.valueOf(mMinSpeciesTemp),String.valueOf(mMaxSpeciesTemp))));

        // The test-info line is only made visible in debug builds; setViewData fills it under the
        // same check.
        if (AppContext.debugMode){
            getUiDelegate().showView(binding.tv8683RealtimeTestInfo);
        }
        getUiDelegate().hideView(find(R.id.ll_8683_realtime_power_consumption));
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_8683_realtime_back).subscribe(o -> activity.finish());

        // Tells the seek bar to recompute its offset while the scroll container moves, so its
        // bubble follows the track.
        binding.nsv8683RealtimeWave.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)(v, scrollX, scrollY, oldScrollX, oldScrollY) ->{
            binding.bsb8683RealtimeOxyPump.correctOffsetWhenContainerOnScrolling();
        });

        // Reconnection is offered only while disconnected; isOnLine also pops the offline dialog
        // in that case.
        rxClickById(binding.iv8683RealtimeConnectState).subscribe(o -> {
            if (mViewModel != null && !isOnLine()){
                mViewModel.deviceBleConnection();
            }
        });
        
        // With no accessory plugged in, the purchase dialog replaces navigation to the pump
        // screen.
        rxClickById(R.id.cv_8683_realtime_oxy_pump).subscribe(o -> {
            if (isOnLine()){
                if (!mViewModel.isDevicePumpCPlug()){
                    showIsRotateDialog();
                    return;
                }

                if (mViewModel != null && isOnLine()){
                    goToFragment(Device8683OxyPumpFragment.newFragment());
                }
            }
        });

        // Fires only when the finger lifts, so one command is sent per drag; progress is the
        // percentage shown beside the bar.
        binding.bsb8683RealtimeOxyPump.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if (mViewModel.isDevicePumpCPlug()){
                    mViewModel.updateBlbsPumpKw(progress);
                }
            }
        });

        rxClickById(binding.iv8683RealtimeOxyPumpSwitch).subscribe(o -> {
            if (!mViewModel.isDevicePumpCPlug()){
                showIsRotateDialog();
                return;
            }
            
            // Toggle rule: with no data yet, or the pump currently off (0), send 1 to switch on;
            // otherwise send 0. The second argument picks the channel: 2 here, 0 for the lamp, 1
            // for the heater.
            int isOpen = mViewModel.isNullRealtimeLiveData() || mViewModel.getRealtimeLiveData().getValue().getIsPumpC() == 0 ? 1 : 0;
            mViewModel.updateBlbyHomepageIsOpen(isOpen,2);
        });

        rxClickById(R.id.cv_8683_realtime_light).subscribe(o -> {
            if (isOnLine()){
                // The color activity reads this same view model instance from ViewModelManager;
                // the device info goes as JSON, and the RGB mode is added only when settings have
                // arrived.
                ViewModelManager.getInstance().setActivity8683ViewModel(mViewModel);
                Bundle bundle = new Bundle();
                bundle.putString("ARG_8681_SET_COLOR_DEVICE_INFO", GsonUtils.getInstance().getGson().toJson(mViewModel.getDeviceInfo()));
                if (mViewModel.getSettingsLiveData().getValue()!=null){
                    bundle.putInt("ARG_8683_SET_COLOR_DEVICE_MODE", mViewModel.getSettingsLiveData().getValue().getTypeRgb());
                }
                startActivity(Device8683SetColorActivity.class,bundle);
            }
        });

        rxClickById(binding.iv8683RealtimeLightSwitch).subscribe(o -> {
            if (isOnLine()){
                int isOpen = mViewModel.isNullRealtimeLiveData() || mViewModel.getRealtimeLiveData().getValue().getIsLampRgb() == 0 ? 1 : 0;
                mViewModel.updateBlbyHomepageIsOpen(isOpen,0);
            }
        });

        rxClickById(R.id.iv_8683_realtime_heat_sub).subscribe(o -> {
            if (isOnLine()){
                // Steps down by 0.5 and clamps at the lower bound, e.g. current 20.3 with min 20
                // gives max(20, 19.8) = 20.
                float sub = Math.max(mMinSpeciesTemp,mCurSetTemp - 0.5f);
                mViewModel.updatBlbyTemp(sub);
            }
        });

        rxClickById(R.id.iv_8683_realtime_heat_add).subscribe(o -> {
            if (isOnLine()){
                // Steps up by 0.5 and clamps at the upper bound. E.g. current 30.0 with max 32
                // gives 30.5; that is above 30, so the first time the dialog sends it on confirm,
                // and later taps send it directly. Repeated taps before a new bean arrives all
                // step from the same base.
                float add = Math.min(mMaxSpeciesTemp,mCurSetTemp + 0.5f);

                if (add > SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE && !mHasShowHighTempTipDialog){
                    showHighTempTipDialog(add);
                }else {
                    mViewModel.updatBlbyTemp(add);
                }
            }
        });

        rxClickById(binding.iv8683RealtimeHeatSwitch).subscribe(o -> {
            if (isOnLine()){
                int isOpen = mViewModel.isNullRealtimeLiveData() || mViewModel.getRealtimeLiveData().getValue().getIsHeat() == 0 ? 1 : 0;
                mViewModel.updateBlbyHomepageIsOpen(isOpen,1);
            }
        });

        // Opens the record screen for this device by MAC and id; the accessory type is added only
        // when realtime data exists.
        rxClickById(R.id.ll_8683_realtime_fish_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mViewModel.getDeviceMac());
            bundle.putString("mDeviceId",mViewModel.getDeviceId());
            bundle.putBoolean("showFishRecord",true);
            bundle.putBoolean("isBtVerDevice",true);
            if (!mViewModel.isNullRealtimeLiveData()){
                bundle.putInt("mOutDeviceType",mViewModel.getRealtimeLiveData().getValue().getOtherDeviceType());
            }
            startActivity(Device8683RecordActivity.class,bundle);
        });

        rxClickById(R.id.ll_8683_realtime_power_consumption).subscribe(o -> {

        });

        // Preselects the current period. getTxViewPeriod yields 0 for non-numeric text, and 0 is
        // not in the list, so indexOf gives -1 then.
        rxClickById(R.id.ll_8683_realtime_water_cycle).subscribe(o -> {
            if (mOpvChangeWaterPeriod!=null){
                mOpvChangeWaterPeriod.show();
                mOpvChangeWaterPeriod.setSelectOptions(mChangeWaterPeriodList.indexOf(getTxViewPeriod()));
            }
        });

        rxClickById(binding.iv8683RealtimeWaterSync).subscribe(o -> resetWaterChangeCycle());
    }

    private void initPickView(){
        // Options are whole days 1 through 60 inclusive.
        for (int i=1;i<61;i++){
            mChangeWaterPeriodList.add(i);
        }
        // Maps the chosen index back to days, shows it at once and sends it to the device, e.g.
        // index 6 sends 7.
        mOpvChangeWaterPeriod = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            int time = mChangeWaterPeriodList.get(options1);
            binding.tv8683RealtimeWaterCycle.setText(String.valueOf(time));
            mViewModel.updateBlbyFeedEquipment(time);
        }).isAlphaGradient(true).build();

        mOpvChangeWaterPeriod.setPicker(mChangeWaterPeriodList);

    }

    private void initViewModel() {
        // Scoped to the activity, so the host and its other fragments see the same instance and
        // data.
        mViewModel = new ViewModelProvider(activity).get(Activity8683ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this,deviceName -> binding.tv8683RealtimeTitle.setText(deviceName));
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this,bleStatus -> {
            // Only SUCCESS and ERROR change the icon and toast; any other state leaves the UI as
            // is.
            switch (bleStatus){
                case SUCCESS:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    binding.iv8683RealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_connected_black);
                    break;
                case ERROR:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    binding.iv8683RealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
                    break;
            }
        });
        // Every new realtime bean repaints the whole screen.
        mViewModel.getRealtimeLiveData().observe(this, bean -> setViewData(bean));

        // The sync icon spins while a reset is LOADING. Any other state stops it after a 1000 ms
        // delay.
        mViewModel.getResetChangeWaterTime().getStateLiveData().observe(this, state -> {
            if (state == LiveDataWithState.State.LOADING){
                setRotateAnimator(binding.iv8683RealtimeWaterSync);
            }else{
                getMessageHandler().postDelayed(()->{
                    cancelRotateAnimator();
                },1000);
            }
        });
    }

    /**
     * Null beans are ignored. Besides painting, this updates mMinSpeciesTemp, mMaxSpeciesTemp and
     * mCurSetTemp, and may send a corrective temperature command and return early.
     */
    private void setViewData(Device8683HomeDataBean bean){
        if (bean == null){
            return;
        }

        //水温
        float waterTempF = bean.getTemperature();
        // An exact 99.0 reading shows the R.string.nothing text instead of a value.
        if (Float.compare(waterTempF,99.0f) == 0){
            binding.tv8683RealtimeWaterTemp.setText(getString(R.string.nothing));
        }else{
            // Unit 0 shows Celsius; any other unit converts to Fahrenheit, e.g. 25.0 becomes 25 *
            // 9 / 5 + 32 = 77.0.
            if (bean.getTempUnit() == 0){
                binding.tv8683RealtimeWaterTemp.setText(String.format("%s\u2103",mDecimalFormat.format(waterTempF)));
            }else{
                binding.tv8683RealtimeWaterTemp.setText(String.format("%s\u2109",mDecimalFormat.format(waterTempF * 9f /5f + 32f)));
            }
        }

        if (AppContext.debugMode){
            // 测试信息
            binding.tv8683RealtimeTestInfo.setText(String.format("仅测试,当前功率:%s W,保护温度:%s ℃",(bean.getTestShowW()),bean.getTestShowProtectTemp()));
        }

        //制氧泵信息
        boolean oxyPumpIsOpen = bean.getIsPumpC() == 1 && mViewModel.isDevicePumpCPlug();
        binding.tv8683RealtimeOxyPump.setTextColor(oxyPumpIsOpen ? mOnColor : mOffColor);
        binding.iv8683RealtimeOxyPumpSwitch.setImageResource(oxyPumpIsOpen ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
        int oxyPumpWhich = bean.getOtherDeviceKw();
        // The doubled % prints a literal percent sign, e.g. 40 shows "40%".
        binding.tv8683RealtimeOxyPumpPower.setText(String.format("%s%%",oxyPumpWhich));
        binding.bsb8683RealtimeOxyPump.setProgress(oxyPumpWhich);

        // The switch and seek bar accept input only while an accessory is plugged in.
        if (mViewModel.isDevicePumpCPlug()){
            binding.iv8683RealtimeOxyPumpSwitch.setEnabled(true);
            binding.bsb8683RealtimeOxyPump.setEnabled(true);
        }else{
            binding.iv8683RealtimeOxyPumpSwitch.setEnabled(false);
            binding.bsb8683RealtimeOxyPump.setEnabled(false);
        }

        // Types 0, 1 and 2 pick the label and icon; any other type leaves whatever was shown
        // before.
        switch (bean.getOtherDeviceType()){
            case 0://制氧泵
                binding.tv8683RealtimeOxyPump.setText(getString(R.string.oxy_pump));
                binding.iv8683RealtimeOxyPump.setImageResource(oxyPumpIsOpen ? R.mipmap.ic_8681_icon_1_selected : R.mipmap.ic_8681_icon_1_normal);
                break;
            case 1://抽水泵
                binding.tv8683RealtimeOxyPump.setText(getString(R.string.water_pump));
                binding.iv8683RealtimeOxyPump.setImageResource(oxyPumpIsOpen ? R.mipmap.ic_8681_icon_0_selected : R.mipmap.ic_8681_icon_0_normal);
                break;
            case 2://滤芯
                binding.tv8683RealtimeOxyPump.setText(getString(R.string.filter_cartridge));
                binding.iv8683RealtimeOxyPump.setImageResource(oxyPumpIsOpen ? R.mipmap.ic_8681_icon_0_selected : R.mipmap.ic_8681_icon_0_normal);
                break;
        }

        // Text and seek bar tint follow the combined on state (flag 1 and accessory plugged), not
        // the raw flag.
        if (oxyPumpIsOpen){
            binding.tv8683RealtimeOxyPump.setTextColor(mOnColor);
            binding.tv8683RealtimeOxyPumpPowerTitle.setTextColor(mOnColor);
            binding.tv8683RealtimeOxyPumpPower.setTextColor(mOnColor);
            setBubbleSeekBarColor(binding.bsb8683RealtimeOxyPump,mOnColor);
        }else {
            binding.tv8683RealtimeOxyPump.setTextColor(mOffColor);
            binding.tv8683RealtimeOxyPumpPowerTitle.setTextColor(mOffColor);
            binding.tv8683RealtimeOxyPumpPower.setTextColor(mOffColor);
            setBubbleSeekBarColor(binding.bsb8683RealtimeOxyPump,mOffColor);
        }

        //灯
        boolean isLampRgb = bean.getIsLampRgb() == 1;
        if (isLampRgb){
            binding.tv8683RealtimeLightTitle.setTextColor(mOnColor);
            binding.iv8683RealtimeLightIcon.setImageResource(R.mipmap.ic_8681_icon_2_selected);
            binding.iv8683RealtimeLightSwitch.setImageResource(R.mipmap.ic_switch_on);
        }else{
            binding.tv8683RealtimeLightTitle.setTextColor(mOffColor);
            binding.iv8683RealtimeLightIcon.setImageResource(R.mipmap.ic_8681_icon_2_normal);
            binding.iv8683RealtimeLightSwitch.setImageResource(R.mipmap.ic_switch_off);
        }
        
        //温度区间更新
        if (!TextUtils.isEmpty(bean.getSectionTemp())){
            // Expects "min,max" as integers, e.g. "22,28" gives 22.0 and 28.0.
            String[] tempIntervals = bean.getSectionTemp().split(",");
            mMinSpeciesTemp = Integer.parseInt(tempIntervals[0]);
            mMaxSpeciesTemp = Integer.parseInt(tempIntervals[1]);
        }

        //加热棒温度
        mCurSetTemp = bean.getSetTemp();
        // A set temperature of 0 is treated as 25 for stepping; the label below still prints the
        // bean's own value.
        if (mCurSetTemp == 0){
            mCurSetTemp = 25;
        }else{
            // An out-of-range target is clamped and sent back, e.g. 18 with min 20 sends 20. The
            // early return leaves the heater, label, consumption and water fields of this bean
            // unpainted until the next bean.
            if (mCurSetTemp < mMinSpeciesTemp){
                mCurSetTemp = mMinSpeciesTemp;
                mViewModel.updatBlbyTemp(mMinSpeciesTemp);
                return;
            }
            if (mCurSetTemp > mMaxSpeciesTemp){
                mCurSetTemp = mMaxSpeciesTemp;
                mViewModel.updatBlbyTemp(mMaxSpeciesTemp);
                return;
            }
        }

        // The heater on/off switch exists only for devices where isCustom02 holds; otherwise it is
        // removed from layout.
        if (mViewModel.isCustom02()){
            //加热棒
            binding.iv8683RealtimeHeatSwitch.setVisibility(View.VISIBLE);
            if (bean.getIsHeat() == 1){
                binding.tv8683RealtimeHeatAdjust.setTextColor(mOnColor);
                binding.iv8683RealtimeHeatIcon.setImageResource(R.mipmap.ic_8681_icon_heat_selected);
                binding.iv8683RealtimeHeatSwitch.setImageResource(R.mipmap.ic_switch_on);
            }else{
                binding.tv8683RealtimeHeatAdjust.setTextColor(mOffColor);
                binding.iv8683RealtimeHeatIcon.setImageResource(R.mipmap.ic_8681_icon_heat_normal);
                binding.iv8683RealtimeHeatSwitch.setImageResource(R.mipmap.ic_switch_off);
            }
        }else{
            binding.iv8683RealtimeHeatSwitch.setVisibility(View.GONE);
        }

        binding.tv8683RealtimeHeatAdjust.setText(getString(R.string.heating_temperature).concat(":")
                .concat(String.valueOf(bean.getSetTemp())).concat(getString(R.string.unit_temperature)).concat("\n")
                .concat(getString(R.string.device_8651_temp_interval,String.valueOf(mMinSpeciesTemp),String.valueOf(mMaxSpeciesTemp))));

        //耗电量
        binding.tv8683RealtimePowerConsumption.setText(mDecimalFormatThree.format(bean.getElectric()));

        //换水天数
        String changeWaterTime = bean.getChangeWaterTime();
        if (DateUtils.isValidDate(changeWaterTime, "yyyy-MM-dd HH:mm:ss")){
            // Seconds since the last change are divided by 86400 and rounded, e.g. 129600 s gives
            // 1.5 and shows 2. Negative results show 0. An invalid date leaves the previous text.
            int dayNumber = Math.round(DateUtils.getDiffSeconds(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"),changeWaterTime, "yyyy-MM-dd HH:mm:ss") * 1f / 60f / 60f / 24f);
            if (dayNumber < 0){
                dayNumber = 0;
            }
            binding.tv8683RealtimeWaterChanged.setText(String.valueOf(dayNumber));
        }

        //换水周期
        binding.tv8683RealtimeWaterCycle.setText(String.valueOf(bean.getPeriod()));
    }

    /**
     * Tints the filled track, bubble and thumb with one color.
     */
    private void setBubbleSeekBarColor(BubbleSeekBar bubbleSeekBar,int color){
        bubbleSeekBar.setSecondTrackColor(color);
        bubbleSeekBar.setBubbleColor(color);
        bubbleSeekBar.setThumbColor(color);
    }

    /**
     * With no bean or no pump URL, a homepage refresh is requested instead of the dialog.
     * Otherwise the link depends on type: 1 uses the pump URL, 2 the f URL, and any other type the
     * w URL.
     */
    public void showIsRotateDialog(){
        Device8683HomeDataBean bean = mViewModel.getRealtimeLiveData().getValue();
        if (bean == null || TextUtils.isEmpty(bean.getPumpUrl())){
            //更新首页信息
            mViewModel.queryBlbsHomepage();
            return;
        }

        String buyUrl = bean.getwUrl();
        if (bean.getOtherDeviceType() == 1){
            buyUrl = bean.getPumpUrl();
        }else if (bean.getOtherDeviceType() == 2){
            buyUrl = bean.getfUrl();
        }

        // Copied into an effectively final local so the anonymous listener can capture it.
        String finalBuyUrl = buyUrl;
        new ConfirmDialog.Builder(activity).setMessage(getString(R.string.no_8681_pumps_device))
                .setConfirmText(getString(R.string.go_shopping))
                .setCancelText(getString(R.string.i_see))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // An empty link makes the confirm button do nothing.
                        if (!TextUtils.isEmpty(finalBuyUrl)){
                            Bundle bundle = new Bundle();
                            bundle.putString("title",getString(R.string.purchase_equipment));
                            bundle.putString("url", finalBuyUrl);
                            startActivity(WebviewActivity.class,bundle);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * The dialog is built once and reused. Its confirm listener captures addTemp from the call
     * that built it. It cannot be cancelled by back or an outside touch.
     */
    public void showHighTempTipDialog(float addTemp){
        if (mHighTempTipDialog == null){
            mHighTempTipDialog = new HighTempTipDialog.HighTempTipBuilder(activity)
                    .setTip(getString(R.string.device_8651_high_temp_tip,String.valueOf(SHOW_HIGH_TEMP_TIP_CRITICAL_VALUE)))
                    .setListener((dialog, view) -> mViewModel.updatBlbyTemp(addTemp))
                    .setCancelable(false)
                    .create();
        }

        // The flag is set when the dialog is shown, whatever the user then picks, so the tip
        // appears at most once.
        if (!mHighTempTipDialog.isShowing()){
            mHighTempTipDialog.show();
            mHasShowHighTempTipDialog = true;
        }
    }

    /**
     * Reads the period back from the label; any parse failure, such as empty text, returns 0.
     */
    private int getTxViewPeriod(){
        String changeWaterPeriod = binding.tv8683RealtimeWaterCycle.getText().toString();
        try {
            return Integer.parseInt(changeWaterPeriod);
        }catch (Exception e){
            // not a number, fall back to 0
        }
        return 0;
    }

    /**
     * The reset is requested only after the user confirms; the view model's reset state then
     * drives the spin animation.
     */
    private void resetWaterChangeCycle(){
        new ConfirmDialog.Builder(activity).setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_reset_water_change_cycle))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        getViewModelOf(Device8683RealtimeFragment.this).resetChangeWaterTime();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }


    /**
     * Any running spin is stopped first so only one animator holds the view. Each turn takes 2000
     * ms and repeats without end.
     */
    private void setRotateAnimator(View target) {
        cancelRotateAnimator();
        mRotateAnimator = ObjectAnimator.ofFloat(target,"rotation",0.0f,360f);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setDuration(1000 * 2);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.start();
    }

    private void cancelRotateAnimator(){
        if (mRotateAnimator != null){
            // end() moves the view to the final rotation before cancel(). Nulling the field makes
            // repeat calls do nothing.
            mRotateAnimator.end();
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    /**
     * Dismiss errors are only logged. The finally block always drops the reference, so the next
     * showHighTempTipDialog builds a new dialog.
     */
    private void dismissHighTempTipDialog(){
        try {
            if (mHighTempTipDialog!=null && mHighTempTipDialog.isShowing()){
                mHighTempTipDialog.dismiss();
            }
        }catch (Exception e){
            LogUtils.debug("mHighTempTipDialog:"+e);
        }finally {
            mHighTempTipDialog = null;
        }
    }

    /**
     * Requires the host to be Device8683Activity; when disconnected, its offline dialog is shown
     * and false is returned.
     */
    private boolean isOnLine(){
        if (!mViewModel.isConnected()){
            ((Device8683Activity)getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    /**
     * Adds the fragment on top of fl_top_layout without replacing what is there, with slide
     * animations, after clearing the light status bar style.
     */
    private void goToFragment(Fragment showFragment){
        StatusBarUtils.clearLightStatusBar(activity);
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into,R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, showFragment)
                .commit();
    }

    /**
     * Static accessor used from the anonymous dialog listener to reach this fragment's view model.
     */
    static Activity8683ViewModel getViewModelOf(Device8683RealtimeFragment fragment) {
        return fragment.mViewModel;
    }
}

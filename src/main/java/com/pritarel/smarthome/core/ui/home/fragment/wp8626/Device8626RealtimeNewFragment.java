/*
 * Renders a device's live home-page data (connection icon, water temperature, cleanliness, three
 * power ports, a light, and water-change day count and cycle) and turns user input into requests
 * on the shared Activity8626ViewModel. The view model is taken from the host activity's provider,
 * so this fragment shares its state with other screens of that activity. Data flows one way: the
 * view model's home-page LiveData feeds setViewData, while clicks, seek-bar releases and picker
 * choices call update methods on the view model. Switch taps first pass the online check, and the
 * sync icon's spin follows the view model's water-sync loading state.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8626HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626RealtimeNewBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8626.Device8626Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8626.Device8626SetColorActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ViewModel;
import com.xw.repo.BubbleSeekBar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class Device8626RealtimeNewFragment extends BaseFragment<FragmentDevice8626RealtimeNewBinding> {

    /**
     * English symbols keep the decimal separator a dot in any locale, and "0.0" keeps exactly one
     * fraction digit, so 25.46 is shown as "25.5" and 25 as "25.0".
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Both colours are resolved from the application context when the fragment is constructed, so
     * they don't depend on the fragment being attached; the off colour greys a closed port or
     * light and the on colour marks an open one.
     */
    private final int mOffColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_C4C4CC);
    private final int mOnColor = ContextCompat.getColor(AppContext.getInstance(), R.color.color_252F38);
    private Activity8626ViewModel mViewModel;
    /**
     * Built once in initPickView. The click handler checks it for null before showing it.
     */
    private OptionsPickerView mOpvChangeWaterPeriod;
    /**
     * Holds the cycle values 1 to 60 in order, so a picker index i maps to value i + 1. The list
     * is only appended to, never cleared.
     */
    private final List<Integer> mChangeWaterPeriodList = new ArrayList<>();
    /**
     * Spins the water-sync icon. It is non-null only while a spin is running or waiting to be
     * stopped; cancelRotateAnimator resets it to null.
     */
    private ObjectAnimator mRotateAnimator;

    public static Device8626RealtimeNewFragment newFragment() {
        return new Device8626RealtimeNewFragment();
    }

    @Override
    public FragmentDevice8626RealtimeNewBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8626RealtimeNewBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        initPickView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    /**
     * 周期选择器
     */
    private void initPickView() {
        // Fills the values 1 to 60. The picker shows these rows, and the same list turns the
        // chosen row back into a value.
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(i);
        }
        // On confirm, options1 is the chosen row. For example, row 6 reads list value 7, which is
        // shown at once in the cycle text and then sent to the view model.
        mOpvChangeWaterPeriod = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            int newCycle = mChangeWaterPeriodList.get(options1);
            binding.tv8626RealtimeWaterCycle.setText(String.valueOf(newCycle));
            // mViewModel is only assigned in initViewModel, so a selection relies on that having
            // run first.
            mViewModel.updateBlelPeriod(newCycle);
        }).isAlphaGradient(true).build();
        // Only the first picker level is filled, so only options1 carries a meaning in the
        // callback above.
        mOpvChangeWaterPeriod.setPicker(mChangeWaterPeriodList);
    }

    private void initViewModel() {
        // Using the activity as the ViewModelStoreOwner returns the same instance as the host
        // activity and its other fragments, so data and requests are shared.
        mViewModel = new ViewModelProvider(activity).get(Activity8626ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8626RealtimeTitle.setText(s));
        // Every new home-page value repaints the whole screen through setViewData. Observing with
        // the fragment as owner stops delivery when it is no longer active.
        mViewModel.getHomePageDataLiveData().observe(this, this::setViewData);
        // Only LOADING starts the spin. Any other state stops it after a one-second delay, so even
        // a short load gives a visible turn.
        mViewModel.getWaterSyncLiveData().getStateLiveData().observe(this, state -> {
            if (state == LiveDataWithState.State.LOADING) {
                //启动动画
                setRotateAnimator(binding.iv8626RealtimeWaterSync);
            } else {
                // The delayed stop goes through the base fragment's message handler. If LOADING
                // comes back within that second, setRotateAnimator has already replaced the
                // animator, and the delayed call then ends the new one.
                getMessageHandler().postDelayed(this::cancelRotateAnimator, 1000);
            }
        });
    }

    /**
     * 设置数据
     */
    private void setViewData(Device8626HomeDataBean homeData) {
        // A null value leaves every view as it was.
        if (homeData != null) {
            //蓝牙连接状态
            if (homeData.getEquipmentState() == 0) {
                // Only equipment state 0 gets the connected icon; every other value shows the
                // not-connected icon.
                binding.iv8626RealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_connected_black);
            } else {
                binding.iv8626RealtimeConnectState.setImageResource(R.mipmap.ic_bluetooth_not_connected);
            }

            //水温
            float temperature = homeData.getTemperature();
            // An exact reading of 99 shows the "nothing" string instead of a temperature.
            // Float.compare is used so only that exact value matches.
            if (Float.compare(temperature, 99) == 0) {
                binding.tv8626RealtimeWaterTemp.setText(getString(R.string.nothing));
            } else {
                // For example, 18.0 becomes "18.0℃".
                binding.tv8626RealtimeWaterTemp.setText(String.format("%s℃", mDecimalFormat.format(temperature)));
            }
            //清洁度
            binding.tvWaterCleanliness.setText(String.valueOf(homeData.getCleanliness()));

            // Each port and the light count as open only when its flag equals 1. That one boolean
            // picks the icon URL, the switch image and the text and seek-bar colours.
            boolean isCPumpOpen = homeData.getIsCPump() == 1;
            // Name and icon are updated only when the name bean is present. Otherwise the last
            // name and icon stay, while power, switch and colours below still update.
            if (homeData.getPumpCName() != null) {
                Device8626HomeDataBean.PumpCNameBean pumpCName = homeData.getPumpCName();
                ImageLoader.loadImage(requireContext(), isCPumpOpen ? pumpCName.getIcoSelected() : pumpCName.getIcoNormal(), binding.iv8626Realtime5vPort);
                binding.tv8626Realtime5vPortName.setText(pumpCName.getName());
            }
            //5V端口功率
            int sterilizeKw = homeData.getSterilizeKw();
            // The "%%" prints a literal percent sign, so a value of 45 reads "45%".
            binding.tv8626Realtime5vPortPower.setText(String.format("%s%%", sterilizeKw));
            // Sets the slider without going through the release callback below, so a refresh from
            // the device does not send the value back.
            binding.bsb8626Realtime5vPort.setProgress(sterilizeKw);
            binding.iv8626Realtime5vPortSwitch.setImageResource(isCPumpOpen ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
            if (isCPumpOpen) {
                binding.tv8626Realtime5vPortName.setTextColor(mOnColor);
                binding.tv8626Realtime5vPortPowerTitle.setTextColor(mOnColor);
                binding.tv8626Realtime5vPortPower.setTextColor(mOnColor);
                setBubbleSeekBarColor(binding.bsb8626Realtime5vPort, mOnColor);
            } else {
                binding.tv8626Realtime5vPortName.setTextColor(mOffColor);
                binding.tv8626Realtime5vPortPowerTitle.setTextColor(mOffColor);
                binding.tv8626Realtime5vPortPower.setTextColor(mOffColor);
                setBubbleSeekBarColor(binding.bsb8626Realtime5vPort, mOffColor);
            }

            // Same layout as the 5V block, driven by the pump flag and pump power.
            boolean isTowPumpOpen = homeData.getIsPump() == 1;
            if (homeData.getPumpName() != null) {
                //24V1端口名字、图标
                Device8626HomeDataBean.PumpNameBean pumpName = homeData.getPumpName();
                ImageLoader.loadImage(requireContext(), isTowPumpOpen ? pumpName.getIcoSelected() : pumpName.getIcoNormal(), binding.iv8626Realtime24v1Port);
                binding.tv8626Realtime24v1PortName.setText(pumpName.getName());
            }
            //24V1端口功率
            int pumpKw = homeData.getPumpKw();
            binding.tv8626Realtime24v1PortPower.setText(String.format("%s%%", pumpKw));
            binding.bsb8626Realtime24v1Port.setProgress(pumpKw);
            binding.iv8626Realtime24v1PortSwitch.setImageResource(isTowPumpOpen ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
            if (isTowPumpOpen) {
                binding.tv8626Realtime24v1PortName.setTextColor(mOnColor);
                binding.tv8626Realtime24v1PortPowerTitle.setTextColor(mOnColor);
                binding.tv8626Realtime24v1PortPower.setTextColor(mOnColor);
                setBubbleSeekBarColor(binding.bsb8626Realtime24v1Port, mOnColor);
            } else {
                binding.tv8626Realtime24v1PortName.setTextColor(mOffColor);
                binding.tv8626Realtime24v1PortPowerTitle.setTextColor(mOffColor);
                binding.tv8626Realtime24v1PortPower.setTextColor(mOffColor);
                setBubbleSeekBarColor(binding.bsb8626Realtime24v1Port, mOffColor);
            }

            // Same layout again for the second 24V port, driven by the sterilize flag and name
            // bean but by the pumpS power value.
            boolean isTowPumpSOpen = homeData.getIsSterilize() == 1;
            if (homeData.getSterilizeName() != null) {
                //24V2端口名字、图标
                Device8626HomeDataBean.SterilizeNameBean sterilizeName = homeData.getSterilizeName();
                ImageLoader.loadImage(requireContext(), isTowPumpSOpen ? sterilizeName.getIcoSelected() : sterilizeName.getIcoNormal(), binding.iv8626Realtime24v2Port);
                binding.tv8626Realtime24v2PortName.setText(sterilizeName.getName());
            }
            //24V2端口功率
            int pumpSKw = homeData.getPumpSKw();
            binding.tv8626Realtime24v2PortPower.setText(String.format("%s%%", pumpSKw));
            binding.bsb8626Realtime24v2Port.setProgress(pumpSKw);
            binding.iv8626Realtime24v2PortSwitch.setImageResource(isTowPumpSOpen ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
            if (isTowPumpSOpen) {
                binding.tv8626Realtime24v2PortName.setTextColor(mOnColor);
                binding.tv8626Realtime24v2PortPowerTitle.setTextColor(mOnColor);
                binding.tv8626Realtime24v2PortPower.setTextColor(mOnColor);
                setBubbleSeekBarColor(binding.bsb8626Realtime24v2Port, mOnColor);
            } else {
                binding.tv8626Realtime24v2PortName.setTextColor(mOffColor);
                binding.tv8626Realtime24v2PortPowerTitle.setTextColor(mOffColor);
                binding.tv8626Realtime24v2PortPower.setTextColor(mOffColor);
                setBubbleSeekBarColor(binding.bsb8626Realtime24v2Port, mOffColor);
            }

            //灯光开关
            boolean isLightOpen = homeData.getIsLamp() == 1;
            // The light has no power value, only name, icon, title colour and switch image.
            if (homeData.getLampName() != null) {
                Device8626HomeDataBean.LampNameBean lampName = homeData.getLampName();
                ImageLoader.loadImage(requireContext(), isLightOpen ? lampName.getIcoSelected() : lampName.getIcoNormal(), binding.iv8626RealtimeLight);
                binding.tv8626RealtimeLightTitle.setText(lampName.getName());
            }

            if (isLightOpen) {
                binding.tv8626RealtimeLightTitle.setTextColor(mOnColor);
                binding.iv8626RealtimeLightSwitch.setImageResource(R.mipmap.ic_switch_on);
            } else {
                binding.tv8626RealtimeLightTitle.setTextColor(mOffColor);
                binding.iv8626RealtimeLightSwitch.setImageResource(R.mipmap.ic_switch_off);
            }
            //换水情况
            String changeWaterTime = homeData.getChangeWaterTime();
            // The day count is updated only when the stored change time parses in the given
            // pattern. Otherwise the previous number stays on screen.
            if (DateUtils.isValidDate(changeWaterTime, "yyyy-MM-dd HH:mm:ss")) {
                String nowTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                long diffSeconds = DateUtils.getDiffSeconds(nowTime, changeWaterTime, "yyyy-MM-dd HH:mm:ss");
                // Seconds are turned into days as a float and rounded to the nearest day. For
                // example, 129600 seconds is 1.5 days and rounds to 2, while 100000 seconds (about
                // 1.16 days) rounds to 1.
                int changeDay = Math.round(diffSeconds * 1F / 60 / 60 / 24);
                // A negative difference is shown as 0.
                int newChangeDay = changeDay < 0 ? 0 : changeDay;
                binding.tv8626RealtimeWaterChanged.setText(String.valueOf(newChangeDay));
            }
            //周期
            binding.tv8626RealtimeWaterCycle.setText(String.valueOf(homeData.getPeriod()));
        }
    }

    private void goToFragment(Fragment fragment) {
        // add, not replace, stacks the new fragment over the current one in fl_top_layout, so this
        // screen and its observers stay alive underneath. The custom animations slide it in and
        // out. No back-stack entry is added here.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).add(R.id.fl_top_layout, fragment).commit();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // rxClickById turns clicks into a stream. Dropping the returned subscription is what the
        // CheckResult suppression covers.
        rxClickById(R.id.iv_8626_realtime_back)
                .subscribe(event -> activity.finish());

        // BubbleSeekBar places its bubble from on-screen offsets. Each scroll of the container
        // recomputes them for all three sliders so their bubbles stay aligned.
        binding.nsv8626RealtimeWave.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            binding.bsb8626Realtime5vPort.correctOffsetWhenContainerOnScrolling();
            binding.bsb8626Realtime24v1Port.correctOffsetWhenContainerOnScrolling();
            binding.bsb8626Realtime24v2Port.correctOffsetWhenContainerOnScrolling();
        });

        //跳转端口设置
        rxClickById(R.id.cv_8626_realtime_5v_port)
                .subscribe(event -> {
                    // The port type is set before the equipment query and before the settings
                    // fragment opens, so both see which port was chosen. The 24V1 and 24V2 cards
                    // repeat this with their own type.
                    mViewModel.setInputPortType(Activity8626ViewModel.INPUT_PORT_TYPE_5V);
                    mViewModel.queryBlelEquipment();
                    goToFragment(Device8626PortSettingFragment.newFragment());
                });

        //5v调节
        binding.bsb8626Realtime5vPort.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // The power is sent only when the finger lifts, not at each step of the drag. The
                // 24V handlers below follow the same pattern with their own update call.
                mViewModel.updateBlelSterilizeKw(progress);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
        //5V开关
        rxClickById(binding.iv8626Realtime5vPortSwitch)
                .subscribe(event -> {
                    // When the device is offline, isOnLine shows the offline dialog and no request
                    // is sent.
                    if (isOnLine()) {
                        boolean isOpen;
                        // With no home-page data the tap always requests "open". Otherwise the
                        // request is the opposite of the current flag: a flag of 0 sends 1, and
                        // any other value sends 0.
                        if (mViewModel.isNullHomePageLiveData()) {
                            isOpen = true;
                        } else {
                            isOpen = mViewModel.getHomePageDataLiveData().getValue().getIsCPump() == 0;
                        }
                        // The second argument picks the target: 1 here, 0 for the first 24V port,
                        // 3 for the second and 2 for the light.
                        mViewModel.updateBlelIsOpen(isOpen ? 1 : 0, 1);
                    }
                });
        //跳转端口设置
        rxClickById(R.id.cv_8626_realtime_24v1_port)
                .subscribe(event -> {
                    mViewModel.setInputPortType(Activity8626ViewModel.INPUT_PORT_TYPE_24V1);
                    mViewModel.queryBlelEquipment();
                    goToFragment(Device8626PortSettingFragment.newFragment());
                });
        //24v1调节
        binding.bsb8626Realtime24v1Port.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                mViewModel.updateBlelPumpKw(progress);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
        //24v1开关
        rxClickById(binding.iv8626Realtime24v1PortSwitch).subscribe(event -> {
            if (isOnLine()) {
                boolean isOpen;
                if (mViewModel.isNullHomePageLiveData()) {
                    isOpen = true;
                } else {
                    isOpen = mViewModel.getHomePageDataLiveData().getValue().getIsPump() == 0;
                }
                mViewModel.updateBlelIsOpen(isOpen ? 1 : 0, 0);
            }
        });
        //跳转端口设置
        rxClickById(R.id.cv_8626_realtime_24v2_port)
                .subscribe(event -> {
                    mViewModel.setInputPortType(Activity8626ViewModel.INPUT_PORT_TYPE_24V2);
                    mViewModel.queryBlelEquipment();
                    goToFragment(Device8626PortSettingFragment.newFragment());
                });
        //24v2调节
        binding.bsb8626Realtime24v2Port.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                mViewModel.updateBlelPumpSKw(progress);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });
        //24v2开关
        rxClickById(binding.iv8626Realtime24v2PortSwitch)
                .subscribe(event -> {
                    if (isOnLine()) {
                        boolean isOpen;
                        if (mViewModel.isNullHomePageLiveData()) {
                            isOpen = true;
                        } else {
                            isOpen = mViewModel.getHomePageDataLiveData().getValue().getIsSterilize() == 0;
                        }
                        mViewModel.updateBlelIsOpen(isOpen ? 1 : 0, 3);
                    }
                });
        //灯光
        rxClickById(R.id.cv_8626_realtime_light)
                .subscribe(event -> {
                    //颜色设置
                    Bundle bundle = new Bundle();
                    // Opens the colour screen with the view model's device info under the key that
                    // screen reads.
                    bundle.putParcelable("ARG_8626_SET_COLOR_DEVICE_INFO", mViewModel.getDeviceInfo());
                    startActivity(Device8626SetColorActivity.class, bundle);
                });
        //灯光开关切换
        rxClickById(binding.iv8626RealtimeLightSwitch)
                .subscribe(event -> {
                    if (isOnLine()) {
                        boolean isOpen;
                        if (mViewModel.isNullHomePageLiveData()) {
                            isOpen = true;
                        } else {
                            isOpen = mViewModel.getHomePageDataLiveData().getValue().getIsLamp() == 0;
                        }
                        mViewModel.updateBlelIsOpen(isOpen ? 1 : 0, 2);
                    }
                });

        //点击更换周期
        rxClickById(R.id.ll_8626_realtime_water_cycle)
                .subscribe(event -> {
                    if (mOpvChangeWaterPeriod != null) {
                        mOpvChangeWaterPeriod.show();
                        // Preselects the row that matches the cycle on screen. Text that does not
                        // parse gives 0, which is not in the list.
                        int index = mChangeWaterPeriodList.indexOf(getTxViewPeriod());
                        mOpvChangeWaterPeriod.setSelectOptions(index);
                    }
                });

        // Tapping the sync icon only asks for confirmation. The spin itself is driven by the
        // water-sync state observed in initViewModel.
        rxClickById(binding.iv8626RealtimeWaterSync)
                .subscribe(event -> resetWaterChangeCycle());
    }

    /**
     * 恢复换水周期
     */
    private void resetWaterChangeCycle() {
        // The reset request is sent only from onConfirm; cancelling does nothing.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_reset_water_change_cycle))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        mViewModel.updateBlelReset();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    private int getTxViewPeriod() {
        // The cycle is read back from the text view, which setViewData and the picker both write,
        // rather than from the view model.
        String cycle = binding.tv8626RealtimeWaterCycle.getText().toString();
        try {
            return Integer.parseInt(cycle);
        } catch (Exception ignored) {
        }
        // Any parse failure, such as empty or placeholder text, returns 0.
        return 0;
    }

    /**
     * 判断设备是否在线
     */
    private boolean isOnLine() {
        // The cast assumes the host is Device8626Activity, which owns the offline dialog.
        if (!mViewModel.isOnline()) {
            ((Device8626Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    private void setBubbleSeekBarColor(BubbleSeekBar bubbleSeekBar, int color) {
        // Paints the filled part of the track, the bubble and the thumb, so the whole slider shows
        // the on or off colour.
        bubbleSeekBar.setSecondTrackColor(color);
        bubbleSeekBar.setBubbleColor(color);
        bubbleSeekBar.setThumbColor(color);
    }

    private void cancelRotateAnimator() {
        if (mRotateAnimator != null) {
            // end() moves rotation to its final 360°, which looks the same as 0°, so the icon is
            // left upright. Then the reference is cleared so a second call does nothing.
            mRotateAnimator.end();
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    private void setRotateAnimator(View view) {
        // Any running spin is stopped first, so at most one animator is held in the field.
        cancelRotateAnimator();
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 360.0f);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setDuration(2000);
        // One linear turn every 2000 ms, repeated until cancelRotateAnimator runs.
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.start();
    }
}

/*
 * Drives a light's color screen: it shows the mode tiles, warm, white and brightness sliders, the
 * power switch and the Bluetooth state, and turns taps into view model commands. Device data
 * arrives through the activity-scoped view model's LiveData into setRealtimeUi, which updates the
 * online state and then calls doTexShow. doTexShow calls setLightType, which stores the mode code
 * in type, and then loads the sliders and refreshes the labels without sending anything. User
 * actions read the sliders, clamp the values and send them through the view model. Warm and white
 * can only be edited in the custom modes 13 to 15, which isCustomType decides. The icon and label
 * arrays must be filled in initView before any data reaches setLightType.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8629HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8629ColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8629.Device8629Activity;
import com.pritarel.smarthome.core.viewmodel.wp8629.Activity8629ViewModel;

public class Device8629ColorFragment extends BaseFragment<FragmentDevice8629ColorBinding> {
    /**
     * Taken from the host activity's ViewModelProvider in initViewModel, so it is shared with the
     * activity. Every click and slider handler calls into it.
     */
    private Activity8629ViewModel mViewModel;
    /**
     * Current mode code, written only by setLightType from device data. A raw 0 is stored as 1. It
     * decides isCustomType and is passed with brightness and custom commands.
     */
    private int type;

    /**
     * Indices 0 to 14 hold types 1 to 15, and indices 15 to 17 hold types 31 to 33. Indices 15 to
     * 17 reuse the same sunrise, day and sunset views as indices 3, 5 and 4.
     */
    private ImageView[] arrayModesImg = new ImageView[18];
    private TextView[] arrayModesTxt = new TextView[18];
    /**
     * One-shot flag, so the radio group tab is chosen only from the first type received. Later
     * updates leave the user's chosen tab alone.
     */
    private boolean mCanChangeModeTypeUi = true;

    public static Device8629ColorFragment newFragment() {
        return new Device8629ColorFragment();
    }

    @Override
    public FragmentDevice8629ColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8629ColorBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        // Must run first, because setLightType indexes these arrays on every data update.
        initModeImgTxtArray();
        // Each slider gets a two-color gradient, from the first color to the second. The
        // temperature label starts at 0 until device data arrives.
        binding.csv8629ColorWarmLight.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.color_ff4300),
                ContextCompat.getColor(getContext(), R.color.color_c0d4ff)});
        binding.csv8629ColorWhiteLight.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.white),
                ContextCompat.getColor(getContext(), R.color.white)});
        binding.csv8629ColorBrightness.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.color_272727),
                ContextCompat.getColor(getContext(), R.color.white)});
        binding.tv8629ColorTemperature.setText(getString(R.string.device_8629_color_temperature, "0"));

        // Toggles between the two mode panels: mode1 shows the first panel and mode2 the second.
        // setLightType also checks one of them once, which fires this listener.
        binding.rg8629LightMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_8629_light_mode1) {
                    getUiDelegate().showView(binding.ll8629LightMode1);
                    getUiDelegate().goneView(binding.ll8629LightMode2);
                } else if (checkedId == R.id.rb_8629_light_mode2) {
                    getUiDelegate().goneView(binding.ll8629LightMode1);
                    getUiDelegate().showView(binding.ll8629LightMode2);
                }
            }
        });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8629ViewModel.class);
        // Observers are tied to this fragment's lifecycle, so they stop with it. Each home data
        // emission redraws the whole screen through setRealtimeUi.
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8629ColorTitle.setText(s));
        mViewModel.getHomePageDataLiveData().observe(this, bean -> setRealtimeUi(bean));
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8629_color_back).subscribe(o -> {
            if (getActivity() != null) getActivity().finish();
        });
        setLightTypeListener();
        // Sends the opposite of the switch's current selected state. The icon itself changes only
        // when the next data update sets it in doTexShow.
        rxClickById(binding.iv8629Switch).subscribe(o -> mViewModel.updateBlejIsOpen(!binding.iv8629Switch.isSelected()));
        rxClickById(R.id.iv_8629_color_warm_light_sub).subscribe(o -> {
            // Warm light is editable only in custom modes; in other modes the tap does nothing.
            if (!isCustomType()) return;
            int colorWarm = binding.csv8629ColorWarmLight.getProgress();
            colorWarm -= 1;
            // Example: warm 1, white 0 gives 0, which is replaced by 1, so warm stays 1. With
            // white 5 the same tap gives 0.
            if (colorWarm <= 0) {
                // Warm and white light may not both be zero
                colorWarm = binding.csv8629ColorWhiteLight.getProgress() == 0 ? 1 : 0;
            }
            binding.csv8629ColorWarmLight.setProgress(colorWarm);
            saveCustomColorSettings(colorWarm, binding.csv8629ColorWhiteLight.getProgress(), binding.csv8629ColorBrightness.getProgress(), true);
        });
        // onColorChanging is empty, so nothing is sent during a drag, only on release. Here the
        // clamped value goes to the labels and the device, and setProgress is not called.
        binding.csv8629ColorWarmLight.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int idleTime, int selectColor) {

            }

            @Override
            public void onColorSelected(int color, int progress) {
                int colorWarm = progress;
                // No isCustomType check here. doTexShow turns seeking off outside custom modes
                // with setCanSeek.
                if (colorWarm <= 0) {
                    colorWarm = binding.csv8629ColorWhiteLight.getProgress() == 0 ? 1 : 0;
                }
                saveCustomColorSettings(colorWarm, binding.csv8629ColorWhiteLight.getProgress(), binding.csv8629ColorBrightness.getProgress(), true);
            }
        });
        rxClickById(R.id.iv_8629_color_warm_light_add).subscribe(o -> {
            if (!isCustomType()) return;
            int colorWarm = binding.csv8629ColorWarmLight.getProgress();
            colorWarm += 1;
            // Slider range tops out at 100.
            if (colorWarm > 100) colorWarm = 100;
            binding.csv8629ColorWarmLight.setProgress(colorWarm);
            saveCustomColorSettings(colorWarm, binding.csv8629ColorWhiteLight.getProgress(), binding.csv8629ColorBrightness.getProgress(), true);
        });
        rxClickById(R.id.iv_8629_color_white_light_sub).subscribe(o -> {
            // Mirrors the warm decrement with the roles swapped: the local named colorWarm holds
            // the white progress, and warm is the other channel checked for zero.
            if (!isCustomType()) return;
            int colorWarm = binding.csv8629ColorWhiteLight.getProgress();
            colorWarm -= 1;
            if (colorWarm <= 0) {
                colorWarm = binding.csv8629ColorWarmLight.getProgress() == 0 ? 1 : 0;
            }
            binding.csv8629ColorWhiteLight.setProgress(colorWarm);
            saveCustomColorSettings(binding.csv8629ColorWarmLight.getProgress(), colorWarm, binding.csv8629ColorBrightness.getProgress(), true);
        });
        binding.csv8629ColorWhiteLight.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int idleTime, int selectColor) {

            }

            @Override
            public void onColorSelected(int color, int progress) {
                // Same zero rule as the warm slider: white may be 0 only while warm is nonzero.
                int colorWarm = progress;
                if (colorWarm <= 0) {
                    colorWarm = binding.csv8629ColorWarmLight.getProgress() == 0 ? 1 : 0;
                }
                saveCustomColorSettings(binding.csv8629ColorWarmLight.getProgress(), colorWarm, binding.csv8629ColorBrightness.getProgress(), true);
            }
        });
        rxClickById(R.id.iv_8629_color_white_light_add).subscribe(o -> {
            if (!isCustomType()) return;
            int colorWarm = binding.csv8629ColorWhiteLight.getProgress();
            colorWarm += 1;
            if (colorWarm > 100) colorWarm = 100;
            binding.csv8629ColorWhiteLight.setProgress(colorWarm);
            saveCustomColorSettings(binding.csv8629ColorWarmLight.getProgress(), colorWarm, binding.csv8629ColorBrightness.getProgress(), true);
        });

        // Brightness works in every mode and never goes below 1. The label is set here because
        // saveCustomColorSettings does not touch it.
        rxClickById(R.id.iv_8629_color_brightness_sub).subscribe(o -> {
            int colorWarm = binding.csv8629ColorBrightness.getProgress();
            colorWarm -= 1;
            if (colorWarm < 1) colorWarm = 1;
            binding.tv8629ColorBrightness.setText(String.valueOf(colorWarm));
            binding.csv8629ColorBrightness.setProgress(colorWarm);
            // Custom modes send the full warm, white and brightness triple. Other modes send only
            // brightness along with the current type.
            if (isCustomType()) {
                saveCustomColorSettings(binding.csv8629ColorWarmLight.getProgress(), binding.csv8629ColorWhiteLight.getProgress(), colorWarm, true);
            } else {
                mViewModel.updateBlejBright(type, colorWarm);
            }
        });

        binding.csv8629ColorBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int color, int progress) {
                // Keeps the label live during a drag, showing at least 1 even when the thumb is at
                // 0.
                if (progress < 1) progress = 1;
                binding.tv8629ColorBrightness.setText(String.valueOf(progress));
            }

            @Override
            public void onColorSelected(int color, int progress) {
                // On release a 0 is snapped back to 1 on the slider as well, so the slider and the
                // command agree.
                if (progress < 1) {
                    progress = 1;
                    binding.csv8629ColorBrightness.setProgress(progress);
                }
                if (isCustomType()) {
                    saveCustomColorSettings(binding.csv8629ColorWarmLight.getProgress(), binding.csv8629ColorWhiteLight.getProgress(), progress, true);
                } else {
                    mViewModel.updateBlejBright(type, progress);
                }
            }
        });

        rxClickById(R.id.iv_8629_color_brightness_add).subscribe(o -> {
            int colorWarm = binding.csv8629ColorBrightness.getProgress();
            colorWarm += 1;
            // Example: at 100 a tap stays at 100 and is still sent again.
            if (colorWarm > 100) colorWarm = 100;
            binding.tv8629ColorBrightness.setText(String.valueOf(colorWarm));
            binding.csv8629ColorBrightness.setProgress(colorWarm);
            if (isCustomType()) {
                saveCustomColorSettings(binding.csv8629ColorWarmLight.getProgress(), binding.csv8629ColorWhiteLight.getProgress(), colorWarm, true);
            } else {
                mViewModel.updateBlejBright(type, colorWarm);
            }
        });
    }

    /**
     * Computes the temperature label from the white and warm values with SmartHomeUtils and
     * updates both value labels. Brightness is only forwarded to the command. doTexShow passes
     * canSendBle false to refresh the labels from device data without sending a command back.
     */
    private void saveCustomColorSettings(int colorWarm, int colorWhite, int brightness, boolean canSendBle) {
        int colorTemperature = SmartHomeUtils.calculateColorTemperature(colorWhite, colorWarm);
        binding.tv8629ColorTemperature.setText(getString(R.string.device_8629_color_temperature, String.valueOf(colorTemperature)));
        binding.tv8629ColorWhiteLight.setText(String.valueOf(colorWhite));
        binding.tv8629ColorWarmLight.setText(String.valueOf(colorWarm));
        if (canSendBle) {
            mViewModel.updateBlejCustom(type, colorWarm, colorWhite, brightness);
        }
    }

    private void goToFragment(Fragment fragment) {
        // Adds the fragment on top of fl_device_8629 in the parent manager with slide animations.
        // This screen stays underneath, and no back stack entry is added here.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_device_8629, fragment)
                .commit();
    }

    /**
     * For the three dynamic modes 31 to 33, the first tap switches to the mode. A tap while that
     * mode is already active opens its settings fragment. Every other tile just sends its mode
     * code.
     */
    @SuppressLint("CheckResult")
    private void setLightTypeListener() {
        rxClickById(R.id.ll_8629_light_sunrise).subscribe(o -> {
            // type reflects the last device data, so right after a switch the settings open only
            // once the device has reported the new mode.
            if (type == 31) {
                goToFragment(Device8629SetTrendsFragment.newInstance(31));
            } else {
                mViewModel.resetBlejType(31);
            }
        });

        rxClickById(R.id.ll_8629_light_day).subscribe(o -> {
            if (type == 32) {
                goToFragment(Device8629SetTrendsFragment.newInstance(32));
            } else {
                mViewModel.resetBlejType(32);
            }
        });

        rxClickById(R.id.ll_8629_light_sunset).subscribe(o -> {
            if (type == 33) {
                goToFragment(Device8629SetTrendsFragment.newInstance(33));
            } else {
                mViewModel.resetBlejType(33);
            }
        });

        rxClickById(R.id.ll_8629_color_light_white).subscribe(o -> {
            // Codes 1 to 3 and 7 to 15 match the slot order in initModeImgTxtArray and the cases
            // in doTexShow.
            mViewModel.resetBlejType(1);
        });

        rxClickById(R.id.ll_8629_color_light_cold).subscribe(o -> {
            mViewModel.resetBlejType(2);
        });

        rxClickById(R.id.ll_8629_color_light_warm).subscribe(o -> {
            mViewModel.resetBlejType(3);
        });

        rxClickById(R.id.ll_8629_light_night).subscribe(o -> {
            mViewModel.resetBlejType(7);
        });

        rxClickById(R.id.ll_8629_light_cloud).subscribe(o -> {
            mViewModel.resetBlejType(8);
        });

        rxClickById(R.id.ll_8629_color_cloudy).subscribe(o -> {
            mViewModel.resetBlejType(9);
        });

        rxClickById(R.id.ll_8629_light_yellow_white_gradient).subscribe(o -> {
            mViewModel.resetBlejType(10);
        });

        rxClickById(R.id.ll_8629_light_white_breath).subscribe(o -> {
            mViewModel.resetBlejType(11);
        });

        rxClickById(R.id.ll_8629_light_yellow_breath).subscribe(o -> {
            mViewModel.resetBlejType(12);
        });

        rxClickById(R.id.ll_8629_light_custom_1).subscribe(o -> {
            mViewModel.resetBlejType(13);
        });

        rxClickById(R.id.ll_8629_light_custom_2).subscribe(o -> {
            mViewModel.resetBlejType(14);
        });

        rxClickById(R.id.ll_8629_light_custom_3).subscribe(o -> {
            mViewModel.resetBlejType(15);
        });
    }


    private boolean isCustomType() {
        // 13 to 15 are the three custom presets. This check gates editing of warm and white and
        // picks between the custom and brightness-only commands.
        return type == 13 || type == 14 || type == 15;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Observers are attached here rather than in initView, so the listeners' mViewModel comes
        // from this call.
        initViewModel();
    }

    @Override
    public void onDestroy() {
        // Clears the activity's offline dialog when this screen goes away. The cast requires the
        // host to be a Device8629Activity.
        super.onDestroy();
        ((Device8629Activity) getActivity()).showOfflineDialog(false);
    }

    /**
     * Called with true when equipmentState is 0. It toggles the activity's offline dialog and
     * swaps the Bluetooth icon.
     */
    private void doOnlineStatus(boolean isOnline) {
        if (isOnline) {
            ((Device8629Activity) getActivity()).showOfflineDialog(false);
            binding.iv8629ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            ((Device8629Activity) getActivity()).showOfflineDialog(true);
            binding.iv8629ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
        }
    }

    private void doTexShow(Device8629HomeDataBean dataBean) {
        if (dataBean == null) return;
        // Runs before the switch so that type, and with it isCustomType, is current for every
        // check below.
        setLightType(dataBean.getType());
        // Slider values are refreshed only when equipmentState is 0, the state setRealtimeUi
        // treats as online. Offline updates still apply the mode, switch state and labels.
        if (dataBean.getEquipmentState() == 0) {
            switch (dataBean.getType()) {
                case 1:
                    setLightParam(dataBean.getWhite());
                    break;
                case 2:
                    setLightParam(dataBean.getBright());
                    break;
                case 3:
                    setLightParam(dataBean.getWarm());
                    break;
                case 4:
                    setLightParam(dataBean.getSunrise());
                    break;
                case 5:
                    setLightParam(dataBean.getSunset());
                    break;
                case 6:
                    setLightParam(dataBean.getSunny());
                    break;
                case 7:
                    setLightParam(dataBean.getNight());
                    break;
                case 8:
                    setLightParam(dataBean.getCloudy());
                    break;
                case 9:
                    setLightParam(dataBean.getOvercast());
                    break;
                case 10:
                    setLightParam(dataBean.getGradient());
                    break;
                case 11:
                    setLightParam(dataBean.getWhiteLightFlickering());
                    break;
                case 12:
                    setLightParam(dataBean.getYellowLightFlickering());
                    break;
                case 13:
                    setLightParam(dataBean.getCustomOne());
                    break;
                case 14:
                    setLightParam(dataBean.getCustomTwo());
                    break;
                case 15:
                    setLightParam(dataBean.getCustomThree());
                    break;
                // Dynamic modes have no preset object; their warm and white come straight from the
                // bean's color temperature fields.
                case 31:
                case 32:
                case 33:
                    binding.csv8629ColorWarmLight.setProgress(dataBean.getColorTempYellow());
                    binding.csv8629ColorWhiteLight.setProgress(dataBean.getColorTempWhite());
                    break;
                default:
                    break;
            }

            // Custom modes take brightness from their preset in setLightParam. Every other mode
            // uses the device's luminance.
            if (!isCustomType()) {
                binding.csv8629ColorBrightness.setProgress(dataBean.getLuminance());
            }
        }
        // Sliders are made seekable only in custom modes. The labels are then recomputed from
        // whatever the sliders now hold, with sending off.
        binding.csv8629ColorWarmLight.setCanSeek(isCustomType());
        binding.csv8629ColorWhiteLight.setCanSeek(isCustomType());
        binding.tv8629ColorBrightness.setText(String.valueOf(binding.csv8629ColorBrightness.getProgress()));
        saveCustomColorSettings(binding.csv8629ColorWarmLight.getProgress(), binding.csv8629ColorWhiteLight.getProgress(), binding.csv8629ColorBrightness.getProgress(), false);

        // isOpen of 1 means on. Any other value shows the closed state.
        binding.iv8629Switch.setSelected(dataBean.getIsOpen() == 1);
        binding.tv8629Switch.setText(getString(dataBean.getIsOpen() == 1 ? R.string.status_open : R.string.status_close));
    }

    /**
     * Loads a preset's warm and white into the sliders. Brightness is taken from the preset only
     * in custom modes, because doTexShow sets it from luminance otherwise.
     */
    private void setLightParam(Device8629HomeDataBean.QueryBlejSetDtoArray bean) {
        // A missing preset resets warm and white to 0 and brightness to 1, the lowest value the
        // brightness controls allow.
        if (bean == null) {
            binding.csv8629ColorWarmLight.setProgress(0);
            binding.csv8629ColorWhiteLight.setProgress(0);
            binding.csv8629ColorBrightness.setProgress(1);
            return;
        }

        binding.csv8629ColorWarmLight.setProgress(bean.getWarm());
        binding.csv8629ColorWhiteLight.setProgress(bean.getWhite());

        if (isCustomType()) {
            binding.csv8629ColorBrightness.setProgress(bean.getBright());
        }
    }

    /**
     * Highlights exactly one slot and stores the mode in type. Example: type 13 selects index 12,
     * and type 32 selects index 32 minus 16, which is 16. The computed index must fall within 0 to
     * 17.
     */
    private void setLightType(int type) {
        boolean[] arrayBoolean = new boolean[18];
        if (type == 0) type = 1;
        // Types 1-15 use slots 0-14, types 31-33 use slots 15-17
        if (type > 30) {
            arrayBoolean[type - 16] = true;
        } else {
            arrayBoolean[type - 1] = true;
        }
        this.type = type;
        for (int i = 0; i < 18; i++) {
            arrayModesImg[i].setSelected(arrayBoolean[i]);
            arrayModesTxt[i].setSelected(arrayBoolean[i]);
        }

        // Picks the tab from the first mode received: mode2 for custom presets and mode1 for
        // everything else.
        if (mCanChangeModeTypeUi) {
            mCanChangeModeTypeUi = false;
            binding.rg8629LightMode.check(isCustomType() ? R.id.rb_8629_light_mode2 : R.id.rb_8629_light_mode1);
        }
    }

    /**
     * Slot i holds the views for mode code i plus 1, and slots 15 to 17 hold those for codes 31 to
     * 33, matching the mapping in setLightType.
     */
    private void initModeImgTxtArray() {
        arrayModesImg[0] = find(R.id.iv_8629_color_light_white);
        arrayModesImg[1] = find(R.id.iv_8629_color_light_cold);
        arrayModesImg[2] = find(R.id.iv_8629_color_light_warm);
        arrayModesImg[3] = find(R.id.iv_8629_light_sunrise);
        arrayModesImg[4] = find(R.id.iv_8629_light_sunset);
        arrayModesImg[5] = find(R.id.iv_8629_light_day);
        arrayModesImg[6] = find(R.id.iv_8629_color_night);
        arrayModesImg[7] = find(R.id.iv_8629_light_cloud);
        arrayModesImg[8] = find(R.id.iv_8629_color_cloudy);
        arrayModesImg[9] = find(R.id.iv_8629_color_yellow_white_gradient);
        arrayModesImg[10] = find(R.id.iv_8629_light_white_breath);
        arrayModesImg[11] = find(R.id.iv_8629_color_light_yellow_breath);
        arrayModesImg[12] = find(R.id.iv_8629_light_custom_1);
        arrayModesImg[13] = find(R.id.iv_8629_light_custom_2);
        arrayModesImg[14] = find(R.id.iv_8629_light_custom_3);
        arrayModesImg[15] = find(R.id.iv_8629_light_sunrise);
        arrayModesImg[16] = find(R.id.iv_8629_light_day);
        arrayModesImg[17] = find(R.id.iv_8629_light_sunset);

        arrayModesTxt[0] = find(R.id.tv_8629_color_light_white);
        arrayModesTxt[1] = find(R.id.tv_8629_color_light_cold);
        arrayModesTxt[2] = find(R.id.tv_8629_color_light_warm);
        arrayModesTxt[3] = find(R.id.tv_8629_light_sunrise);
        arrayModesTxt[4] = find(R.id.tv_8629_light_sunset);
        arrayModesTxt[5] = find(R.id.tv_8629_light_day);
        arrayModesTxt[6] = find(R.id.tv_8629_color_night);
        arrayModesTxt[7] = find(R.id.tv_8629_light_cloud);
        arrayModesTxt[8] = find(R.id.tv_8629_color_cloudy);
        arrayModesTxt[9] = find(R.id.tv_8629_color_yellow_white_gradient);
        arrayModesTxt[10] = find(R.id.tv_8629_light_white_breath);
        arrayModesTxt[11] = find(R.id.tv_8629_color_light_yellow_breath);
        arrayModesTxt[12] = find(R.id.tv_8629_light_custom_1);
        arrayModesTxt[13] = find(R.id.tv_8629_light_custom_2);
        arrayModesTxt[14] = find(R.id.tv_8629_light_custom_3);
        arrayModesTxt[15] = find(R.id.tv_8629_light_sunrise);
        arrayModesTxt[16] = find(R.id.tv_8629_light_day);
        arrayModesTxt[17] = find(R.id.tv_8629_light_sunset);
    }

    private void setRealtimeUi(Device8629HomeDataBean deviceInfo) {
        // Ignores null emissions, leaving the screen as it was. Online state is applied before the
        // content.
        if (deviceInfo == null) return;
        doOnlineStatus(deviceInfo.getEquipmentState() == 0);
        doTexShow(deviceInfo);
    }
}

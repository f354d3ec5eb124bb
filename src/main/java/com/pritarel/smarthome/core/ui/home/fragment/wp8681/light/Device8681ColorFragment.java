/*
 * Drives a light-control screen: a grid of mode tiles, warm, white and brightness sliders with
 * step buttons, and a power switch. State flows in from an activity-scoped view model's LiveData
 * (device name, settings, home-page data), and every user action flows back out through that view
 * model's update calls. The `type` field ties the two directions together: setLightType sets it
 * from incoming settings, and it then decides whether warm and white controls act (custom types
 * 13–15) and which mode value goes out with brightness and color commands. Settings from the
 * device refresh labels without sending anything back; only user input sends.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.light;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8629HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8681HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8629ColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681LightActivity;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

public class Device8681ColorFragment extends BaseFragment<FragmentDevice8629ColorBinding> {

    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared with the
     * activity and its other fragments.
     */
    private Activity8681ViewModel mViewModel;

    /**
     * Parallel arrays of 18 mode icons and labels: index i in both refers to the same tile.
     * Indices 0–14 stand for types 1–15 and 15–17 for gradient types 31–33, which is the layout
     * setLightType's index math depends on.
     */
    private ImageView[] arrayModesImg = new ImageView[18];
    private TextView[] arrayModesTxt = new TextView[18];

    /**
     * Last mode type received in settings, with 0 stored as 1. It is read by isCustomType and sent
     * with brightness and custom-color commands, so it only changes when new settings arrive, not
     * when a tile is tapped.
     */
    private int type;//模式

    public static Device8681ColorFragment newFragment() {
        return new Device8681ColorFragment();
    }

    /**
     * After the first settings pick a tab, later refreshes leave the tab alone, so a tab the user
     * chose is not switched back on each update.
     */
    private boolean mCanChangeModeTypeUi = true;//仅在第一次收到设置时根据模式切换调色界面


    @Override
    public FragmentDevice8629ColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8629ColorBinding.inflate(inflater, container, false);
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
        // Keeps the title in step with the device name held by the view model.
        mViewModel.getDeviceNameLiveData().observe(this, name -> {
            binding.tv8629ColorTitle.setText(name);
        });

        mViewModel.getSettingsLiveData().observe(this, deviceSetting -> {
            setRelativeUi(deviceSetting);
        });
        // An isLamp value of 1 shows the switch selected with the open label; any other value
        // shows closed. A null bean leaves the switch as it was.
        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Device8681HomeDataBean>() {
            @Override
            public void onChanged(Device8681HomeDataBean deviceSetting) {
                if (deviceSetting != null) {
                    binding.iv8629Switch.setSelected(deviceSetting.getIsLamp() == 1);
                    binding.tv8629Switch.setText(deviceSetting.getIsLamp() == 1 ? getString(R.string.status_open) : getString(R.string.status_close));
                }
            }
        });
        // Applies settings the view model already holds right away, so the screen reflects them
        // without waiting for a fresh update.
        if (mViewModel.getSettingsLiveData().getValue() != null) {
            setRelativeUi(mViewModel.getSettingsLiveData().getValue());
        }
    }


    @Override
    public void initView() {
        initModeImgTxtArray();

        // Each seek bar gets a two-color gradient; the white bar uses white at both ends. The
        // temperature label reads 0 until settings arrive.
        binding.csv8629ColorWarmLight.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.color_ff4300), ContextCompat.getColor(getContext(), R.color.color_c0d4ff)});
        binding.csv8629ColorWhiteLight.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.white), ContextCompat.getColor(getContext(), R.color.white)});
        binding.csv8629ColorBrightness.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.color_272727), ContextCompat.getColor(getContext(), R.color.white)});
        binding.tv8629ColorTemperature.setText(getString(R.string.device_8629_color_temperature, "0"));

        // The two tabs toggle which mode panel is visible. setLightType checks one tab on the
        // first settings, which also runs this listener and shows the matching panel.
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

        getUiDelegate().goneView(binding.iv8629ConnectState);
    }

    /**
     * Fills both arrays in the same order, so index is type - 1 for types 1–15 and type - 16 for
     * 31–33. Entries 15, 16 and 17 use the same sunrise, day and sunset views as entries 3, 5 and
     * 4.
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


    /**
     * The cast requires the host activity to be a Device8681LightActivity; any other host would
     * throw ClassCastException here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((Device8681LightActivity) getActivity()).showOfflineDialog(false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The null check covers a click arriving after the fragment has been detached.
        rxClickById(R.id.iv_8629_color_back).subscribe(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        setLightTypeListener();

        // Sends the opposite of what the switch shows: 1 when it is not selected, 0 when it is.
        // The switch itself only changes when new home-page data reaches the observer.
        rxClickById(binding.iv8629Switch).subscribe(v -> {
            mViewModel.updateBlbyHomepageIsOpen(!binding.iv8629Switch.isSelected() ? 1 : 0, 3);
        });
        // Ignored outside custom types. Warm may reach 0 only while white is non-zero: warm 1 with
        // white 0 gives 0, which is raised to 1; with white 40 it stays 0. The two channels are
        // never both set to zero by this path.
        rxClickById(R.id.iv_8629_color_warm_light_sub).subscribe(v -> {
            if (!isCustomType()) {
                return;
            }

            int warm = binding.csv8629ColorWarmLight.getProgress() - 1;
            if (warm <= 0) {
                warm = binding.csv8629ColorWhiteLight.getProgress() == 0 ? 1 : 0;
            }
            binding.csv8629ColorWarmLight.setProgress(warm);
            saveCustomColorSettings(warm, binding.csv8629ColorWhiteLight.getProgress(), binding.csv8629ColorBrightness.getProgress(), true);
        });
        // Fires on release. It applies the same zero rule as the minus button, but the adjusted
        // value only goes into the labels and the command; the slider keeps the position the user
        // dropped it at. Sliders are seekable only in custom types, as set in setRelativeUi.
        binding.csv8629ColorWarmLight.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int index, int progress) {
                if (progress <= 0) {
                    progress = binding.csv8629ColorWhiteLight.getProgress() == 0 ? 1 : 0;
                }
                saveCustomColorSettings(progress, binding.csv8629ColorWhiteLight.getProgress(), binding.csv8629ColorBrightness.getProgress(), true);
            }

            // Nothing is sent while dragging; only the final position is sent.
            @Override
            public void onColorChanging(int index, int progress) {
            }
        });
        // Capped at 100, so a press at 100 still resends 100. Each step sends the full warm, white
        // and brightness triple.
        rxClickById(R.id.iv_8629_color_warm_light_add).subscribe(v -> {
            if (!isCustomType()) {
                return;
            }

            int warm = binding.csv8629ColorWarmLight.getProgress() + 1;
            if (warm > 100) {
                warm = 100;
            }
            binding.csv8629ColorWarmLight.setProgress(warm);
            saveCustomColorSettings(warm, binding.csv8629ColorWhiteLight.getProgress(), binding.csv8629ColorBrightness.getProgress(), true);
        });
        // Mirrors the warm minus button with the roles swapped: white can drop to 0 only while
        // warm is non-zero. For example, white 1 with warm 0 ends at 1.
        rxClickById(R.id.iv_8629_color_white_light_sub).subscribe(v -> {
            if (!isCustomType()) {
                return;
            }

            int white = binding.csv8629ColorWhiteLight.getProgress() - 1;
            if (white <= 0) {
                white = binding.csv8629ColorWarmLight.getProgress() == 0 ? 1 : 0;
            }
            binding.csv8629ColorWhiteLight.setProgress(white);
            saveCustomColorSettings(binding.csv8629ColorWarmLight.getProgress(), white, binding.csv8629ColorBrightness.getProgress(), true);
        });
        // Same release handling as the warm slider, with white as the adjusted channel.
        binding.csv8629ColorWhiteLight.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int index, int progress) {
                if (progress <= 0) {
                    progress = binding.csv8629ColorWarmLight.getProgress() == 0 ? 1 : 0;
                }
                saveCustomColorSettings(binding.csv8629ColorWarmLight.getProgress(), progress, binding.csv8629ColorBrightness.getProgress(), true);
            }

            @Override
            public void onColorChanging(int index, int progress) {
            }
        });
        // Capped at 100 like the warm plus button.
        rxClickById(R.id.iv_8629_color_white_light_add).subscribe(v -> {
            if (!isCustomType()) {
                return;
            }

            int white = binding.csv8629ColorWhiteLight.getProgress() + 1;
            if (white > 100) {
                white = 100;
            }
            binding.csv8629ColorWhiteLight.setProgress(white);
            saveCustomColorSettings(binding.csv8629ColorWarmLight.getProgress(), white, binding.csv8629ColorBrightness.getProgress(), true);
        });
        // Works in every mode, with a floor of 1. For example, 1 stays 1. In custom types the full
        // triple is saved and sent. Otherwise updateBlbyCustom reads the sliders after
        // setProgress, so the new brightness goes out with the current type.
        rxClickById(R.id.iv_8629_color_brightness_sub).subscribe(v -> {
            int brightness = binding.csv8629ColorBrightness.getProgress() - 1;
            if (brightness < 1) {
                brightness = 1;
            }
            binding.tv8629ColorBrightness.setText(String.valueOf(brightness));
            binding.csv8629ColorBrightness.setProgress(brightness);
            if (isCustomType()) {
                saveCustomColorSettings(binding.csv8629ColorWarmLight.getProgress(), binding.csv8629ColorWhiteLight.getProgress(), brightness, true);
            } else {
                updateBlbyCustom(type);
            }
        });
        // A release below 1 pushes the slider itself back to 1 before sending, so the slider, the
        // label and the command all agree.
        binding.csv8629ColorBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int index, int progress) {
                if (progress < 1) {
                    binding.csv8629ColorBrightness.setProgress(1);
                    progress = 1;
                }
                if (isCustomType()) {
                    saveCustomColorSettings(binding.csv8629ColorWarmLight.getProgress(), binding.csv8629ColorWhiteLight.getProgress(), progress, true);
                } else {
                    updateBlbyCustom(type);
                }
            }

            @Override
            public void onColorChanging(int index, int progress) {
                // This callback only updates the label, using the same floor of 1. Sending happens
                // in onColorSelected alone.
                if (progress < 1) {
                    progress = 1;
                }
                binding.tv8629ColorBrightness.setText(String.valueOf(progress));
            }
        });
        // Plus button with a ceiling of 100; it otherwise follows the same two-way send as the
        // minus button.
        rxClickById(R.id.iv_8629_color_brightness_add).subscribe(v -> {
            int brightness = binding.csv8629ColorBrightness.getProgress() + 1;
            if (brightness > 100) {
                brightness = 100;
            }
            binding.tv8629ColorBrightness.setText(String.valueOf(brightness));
            binding.csv8629ColorBrightness.setProgress(brightness);
            if (isCustomType()) {
                saveCustomColorSettings(binding.csv8629ColorWarmLight.getProgress(), binding.csv8629ColorWhiteLight.getProgress(), brightness, true);
            } else {
                updateBlbyCustom(type);
            }
        });
    }


    //设置模式切换
    @SuppressLint("CheckResult")
    private void setLightTypeListener() {
        // A gradient tile (31–33) opens its trend settings screen only when that gradient is
        // already the active type. Otherwise it just requests the mode, and a second tap opens
        // settings only after the returned settings have updated type.
        rxClickById(R.id.ll_8629_light_sunrise).subscribe(v -> {
            if (type == 31) {
                goToFragment(Device8681SetTrendsFragment.newInstance(31));
            } else {
                updateBlbyLampMode(31);
            }
        });
        rxClickById(R.id.ll_8629_light_day).subscribe(v -> {
            if (type == 32) {
                goToFragment(Device8681SetTrendsFragment.newInstance(32));
            } else {
                updateBlbyLampMode(32);
            }
        });
        rxClickById(R.id.ll_8629_light_sunset).subscribe(v -> {
            if (type == 33) {
                goToFragment(Device8681SetTrendsFragment.newInstance(33));
            } else {
                updateBlbyLampMode(33);
            }
        });
        // The other tiles only request a mode. Their numbers match the types setRelativeUi
        // handles, and no tile here sends 4–6.
        rxClickById(R.id.ll_8629_color_light_white).subscribe(v -> {
            updateBlbyLampMode(1);
        });
        rxClickById(R.id.ll_8629_color_light_cold).subscribe(v -> {
            updateBlbyLampMode(2);
        });
        rxClickById(R.id.ll_8629_color_light_warm).subscribe(v -> {
            updateBlbyLampMode(3);
        });
        rxClickById(R.id.ll_8629_light_night).subscribe(v -> {
            updateBlbyLampMode(7);
        });
        rxClickById(R.id.ll_8629_light_cloud).subscribe(v -> {
            updateBlbyLampMode(8);
        });
        rxClickById(R.id.ll_8629_color_cloudy).subscribe(v -> {
            updateBlbyLampMode(9);
        });
        rxClickById(R.id.ll_8629_light_yellow_white_gradient).subscribe(v -> {
            updateBlbyLampMode(10);
        });
        rxClickById(R.id.ll_8629_light_white_breath).subscribe(v -> {
            updateBlbyLampMode(11);
        });
        rxClickById(R.id.ll_8629_light_yellow_breath).subscribe(v -> {
            updateBlbyLampMode(12);
        });
        rxClickById(R.id.ll_8629_light_custom_1).subscribe(v -> {
            updateBlbyLampMode(13);
        });
        rxClickById(R.id.ll_8629_light_custom_2).subscribe(v -> {
            updateBlbyLampMode(14);
        });
        rxClickById(R.id.ll_8629_light_custom_3).subscribe(v -> {
            updateBlbyLampMode(15);
        });
    }

    //切换fragment
    private void goToFragment(Fragment fragment) {
        // Uses add rather than replace on fl_device_8629, so this fragment stays beneath the new
        // one and its LiveData observers keep running. The commit is asynchronous and is not added
        // to the back stack here.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.fragment_translate_into,//set fragment 进入动画
                        R.anim.fragment_translate_out)//set fragment 消失动画
                .add(R.id.fl_device_8629, fragment).commit();
    }

    private void updateBlbyLampMode(int mode) {
        mViewModel.updateBlbyLampMode(mode);
    }

    /**
     * Sends the given mode with the current positions of all three sliders; brightness changes use
     * this outside custom types.
     */
    private void updateBlbyCustom(int mode) {
        mViewModel.updateBlbyCustom(mode, binding.csv8629ColorWarmLight.getProgress(), binding.csv8629ColorWhiteLight.getProgress(), binding.csv8629ColorBrightness.getProgress());
    }

    private boolean isCustomType() {
        // Types 13, 14 and 15 are the three custom slots, matching the cases that load customOne,
        // customTwo and customThree.
        return type == 13 || type == 14 || type == 15;
    }

    //根据type设置调色
    private void setRelativeUi(Device8681SettingsBean deviceSetting) {
        // setLightType runs first, so type is current before setLightParam and the setCanSeek
        // calls consult isCustomType. Preset types only write their own field into the temperature
        // label. Gradient types move the warm and white sliders. Custom types load their stored
        // slot.
        if (deviceSetting != null) {
            setLightType(deviceSetting.getType());
            switch (deviceSetting.getType()) {
                case 7:
                    binding.tv8629ColorTemperature.setText(getString(R.string.device_8629_color_temperature, String.valueOf(deviceSetting.getNight())));
                    break;
                case 8:
                    binding.tv8629ColorTemperature.setText(getString(R.string.device_8629_color_temperature, String.valueOf(deviceSetting.getCloudy())));
                    break;
                case 9:
                    binding.tv8629ColorTemperature.setText(getString(R.string.device_8629_color_temperature, String.valueOf(deviceSetting.getOvercast())));
                    break;
                case 10:
                    binding.tv8629ColorTemperature.setText(getString(R.string.device_8629_color_temperature, String.valueOf(deviceSetting.getGradient())));
                    break;
                case 11:
                    binding.tv8629ColorTemperature.setText(getString(R.string.device_8629_color_temperature, String.valueOf(deviceSetting.getWhiteLightFlickering())));
                    break;
                case 12:
                    binding.tv8629ColorTemperature.setText(getString(R.string.device_8629_color_temperature, String.valueOf(deviceSetting.getYellowLightFlickering())));
                    break;
                case 13:
                    setLightParam(deviceSetting.getCustomOne());
                    break;
                case 14:
                    setLightParam(deviceSetting.getCustomTwo());
                    break;
                case 15:
                    setLightParam(deviceSetting.getCustomThree());
                    break;
                case 3:
                    binding.tv8629ColorTemperature.setText(getString(R.string.device_8629_color_temperature, String.valueOf(deviceSetting.getWarm())));
                    break;
                case 31:
                case 32:
                case 33:
                    binding.csv8629ColorWarmLight.setProgress(deviceSetting.getColorTempYellow());
                    binding.csv8629ColorWhiteLight.setProgress(deviceSetting.getColorTempWhite());
                    break;
                case 1:
                    binding.tv8629ColorTemperature.setText(getString(R.string.device_8629_color_temperature, String.valueOf(deviceSetting.getWhite())));
                    break;
                case 2:
                    binding.tv8629ColorTemperature.setText(getString(R.string.device_8629_color_temperature, String.valueOf(deviceSetting.getBright())));
                    break;
                // Any other type, including a raw 0, resets the sliders to warm 0, white 0 and
                // brightness 1. The tile selection still treats 0 as type 1.
                default:
                    setLightParam(null);
                    break;
            }
            // Warm and white can be dragged only in custom modes; their step buttons apply the
            // same limit through isCustomType.
            binding.csv8629ColorWarmLight.setCanSeek(isCustomType());
            binding.csv8629ColorWhiteLight.setCanSeek(isCustomType());
            // Shows the slider's current brightness. In preset modes this is left over from
            // earlier, because setLightParam does not change brightness there.
            binding.tv8629ColorBrightness.setText(String.valueOf(binding.csv8629ColorBrightness.getProgress()));

            // Greater than 12 covers custom 13–15 and gradient 31–33. The temperature and warm and
            // white labels are refreshed from the sliders with sending off, so a value that came
            // from the device is not echoed back.
            if (deviceSetting.getType() > 12) {
                saveCustomColorSettings(binding.csv8629ColorWarmLight.getProgress(), binding.csv8629ColorWhiteLight.getProgress(), binding.csv8629ColorBrightness.getProgress(), false);
            }
        }
    }

    /**
     * Selects exactly one tile. For example, type 32 marks index 16 and type 5 marks index 4.
     * Types must be 0–18 or 31–33, or the index falls outside the 18-element array and throws.
     */
    private void setLightType(int type) {
        if (type == 0) {//type为0时按type为1处理，选中第一个模式
            type = 1;
        }
        boolean[] selected = new boolean[arrayModesImg.length];
        if (type > 30) {//渐变模式type为31，32，33，对应ui数组下标15，16，17
            selected[type - 16] = true;
        } else {
            selected[type - 1] = true;
        }
        // Stores the normalized value, so a device type of 0 behaves as 1 for later isCustomType
        // checks and commands.
        this.type = type;
        for (int i = 0; i < arrayModesImg.length; i++) {
            arrayModesImg[i].setSelected(selected[i]);
            arrayModesTxt[i].setSelected(selected[i]);
        }

        if (mCanChangeModeTypeUi) {
            mCanChangeModeTypeUi = false;
            // Runs once per fragment instance. Custom types open the second tab and all others the
            // first.
            binding.rg8629LightMode.check(isCustomType() ? R.id.rb_8629_light_mode2 : R.id.rb_8629_light_mode1);
        }
    }

    //设置灯的参数
    private void setLightParam(Device8629HomeDataBean.QueryBlejSetDtoArray queryBlejSetDto) {
        // A null slot resets the sliders to 0, 0 and 1. Otherwise warm and white come from the
        // slot, but brightness only in custom types, so other modes keep the brightness slider
        // where it was. This relies on type having been set beforehand.
        if (queryBlejSetDto == null) {
            binding.csv8629ColorWarmLight.setProgress(0);
            binding.csv8629ColorWhiteLight.setProgress(0);
            binding.csv8629ColorBrightness.setProgress(1);
        } else {
            binding.csv8629ColorWarmLight.setProgress(queryBlejSetDto.getWarm());
            binding.csv8629ColorWhiteLight.setProgress(queryBlejSetDto.getWhite());
            if (isCustomType()) {
                binding.csv8629ColorBrightness.setProgress(queryBlejSetDto.getBright());
            }
        }
    }

    private void saveCustomColorSettings(int warm, int white, int brightness, boolean bleCommunication) {
        // White is passed first, then warm. The result only feeds the temperature label.
        int colorTemp = SmartHomeUtils.calculateColorTemperature(white, warm);
        binding.tv8629ColorTemperature.setText(getString(R.string.device_8629_color_temperature, String.valueOf(colorTemp)));
        binding.tv8629ColorWhiteLight.setText(String.valueOf(white));
        binding.tv8629ColorWarmLight.setText(String.valueOf(warm));
        //发送指令
        if (bleCommunication) {
            mViewModel.updateBlbyCustom(type, warm, white, brightness);
        }
    }
}

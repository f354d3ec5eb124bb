/*
 * Shows the live state of a device held in an Activity3210ViewModel and sends the user's control
 * taps back through it. The view model is scoped to the host activity, so its LiveData is shared
 * with anything else in that activity. initViewModel subscribes to that LiveData, and each
 * home-page bean is cached in device3210HomeBean and rendered by setViewsFromData. Every relative
 * control (wind speed, temperature, power, light) computes its next value from that cached bean,
 * so controls do nothing until the first non-null bean arrives. Directional taps also flash a
 * pressed-state background for 200 ms.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3210;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3210HomeBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3210RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3210.Activity3210ViewModel;

/**
 * <pre>
 *     desc  :   首页
 * </pre>
 */
@SuppressLint({"NonConstantResourceId"})
public class Device3210RealtimeFragment extends BaseFragment<FragmentDevice3210RealtimeBinding> {
    // Tags that tell controlClick which button was pressed; only their distinctness matters, as
    // they are compared in the switch and never sent to the device.
    public static final int CONTROL_LEFT_CLICK = 0x0A;
    public static final int CONTROL_RIGHT_CLICK= 0x0B;
    public static final int CONTROL_TOP_CLICK= 0x0C;
    public static final int CONTROL_BOTTOM_CLICK= 0x0D;
    public static final int CONTROL_CENTER_CLICK= 0x0E;

    // Obtained in initViewModel, which initData calls; it stays null before that, which
    // controlClick checks.
    private Activity3210ViewModel mViewModel;
    // Last non-null bean from the home-page LiveData; it is the base that every relative change is
    // computed from.
    private Device3210HomeBean device3210HomeBean;

    @Override
    public FragmentDevice3210RealtimeBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDevice3210RealtimeBinding.inflate(layoutInflater, viewGroup, false);
    }

    // Turns one control tap into a view-model request built from the cached bean, then picks a
    // highlight image for the pressed direction.
    private void controlClick(int controlClickType) {
        // Before the first bean arrives, a tap is dropped silently and no highlight is shown.
        if (mViewModel == null || device3210HomeBean == null) {
            return;
        }

        // An unknown type keeps this neutral image, so the flash below shows nothing.
        int resId = R.mipmap.ic_d_3210_bt_state_null;

        switch (controlClickType) {
            case CONTROL_LEFT_CLICK:{
                resId = R.mipmap.ic_d_3210_bt_state_left;

                // There is no range check here, so a current speed of 0 produces a request for -1.
                mViewModel.setWindSpeed(device3210HomeBean.getSetWindSpeed() - 1);
            }break;
            case CONTROL_RIGHT_CLICK:{
                resId = R.mipmap.ic_d_3210_bt_state_right;

                mViewModel.setWindSpeed(device3210HomeBean.getSetWindSpeed() + 1);
            }break;
            case CONTROL_TOP_CLICK:{
                resId = R.mipmap.ic_d_3210_bt_state_top;

                // The upper bound is 45: at 44 a request for 45 is sent; at 45 only a warning
                // naming 45 is shown.
                if (device3210HomeBean.getSetTemp() < 45) {
                    mViewModel.setTemp(device3210HomeBean.getSetTemp() + 1);
                } else {
                    getUiDelegate().showToastDialog(String.format(getString(R.string.temp_highest), "45"),
                            ToastDialog.Type.WARN);
                }
            }break;
            case CONTROL_BOTTOM_CLICK:{
                resId = R.mipmap.ic_d_3210_bt_state_bottom;

                // The lower bound is 0: at 1 a request for 0 is sent; at 0 only a warning naming 0
                // is shown.
                if (device3210HomeBean.getSetTemp() >    0) {
                    mViewModel.setTemp(device3210HomeBean.getSetTemp() - 1);
                } else {
                    getUiDelegate().showToastDialog(String.format(getString(R.string.temp_lowest), "0"),
                            ToastDialog.Type.WARN);
                }
            }break;
            case CONTROL_CENTER_CLICK:{
                resId = R.mipmap.ic_d_3210_bt_state_center;
                // Toggles power: a stored value of 1 requests off, and any other value requests
                // on.
                mViewModel.turnOnDevice(device3210HomeBean.getIsDeviceOn() != 1);
            }break;
            default:break;
        }

        // Shows which direction was pressed, even when a temperature limit blocked the request.
        binding.rl3210BtState.setBackgroundResource(resId);

        // Restores the neutral background after 200 ms through the base class's message handler,
        // so each tap gives a brief flash.
        getMessageHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.rl3210BtState != null) {
                    binding.rl3210BtState.setBackgroundResource(R.mipmap.ic_d_3210_bt_state_null);
                }
            }
        }, 200);
    }

    // The observers are bound to this fragment's lifecycle, while the view model belongs to the
    // activity and outlives the fragment.
    private void initViewModel() {
        //ViewModel
        mViewModel = new ViewModelProvider(activity).get(Activity3210ViewModel.class);

        //设备名称
        mViewModel.getDeviceNameLiveData().observe(this, s -> {
            binding.tv3210RealtimeTitle.setText(s);
        });

        //蓝牙连接状态
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // Only SUCCESS and ERROR update the UI; any other state leaves the toast and icon
                // as they are.
                switch(state) {
                    case SUCCESS:{
                        getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                        // Swaps the connection icon through setGlideResId, so the old icon stays
                        // visible until the new one is drawn.
                        setGlideResId(binding.iv3210RealtimeOnlineState, R.mipmap.ic_bluetooth_connected);
                    }break;
                    case ERROR:{
                        getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                        setGlideResId(binding.iv3210RealtimeOnlineState, R.mipmap.ic_bluetooth_not_connected);
                    }break;
                }
            }
        });

        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Device3210HomeBean>() {
            @Override
            public void onChanged(Device3210HomeBean homeBean) {
                // Every emission goes through setViewsFromData, which also refreshes the cached
                // bean.
                setViewsFromData(homeBean);
            }
        });

    }

    public static Device3210RealtimeFragment newFragment() {
        return new Device3210RealtimeFragment();
    }

    // Loads a drawable resource through Glide into imageView, using the current drawable as a
    // placeholder so the view does not go blank. Disk caching is off because the drawable is
    // already local.
    private void  setGlideResId(ImageView imageView ,int resId) {
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    // Renders one bean. A null bean is ignored, so the previous bean and views are kept.
    private void setViewsFromData(Device3210HomeBean homeBean) {
        if (homeBean == null) {
            return;
        }

        // Cached before drawing, so the next control tap uses these values.
        this.device3210HomeBean = homeBean;

        //显示左侧温度
        binding.pb3201RealtimeLeft.setMax(homeBean.getSetTemp());
        // Each bar is scaled to the set temperature: with a set temp of 26 and an ambient temp of
        // 20, the middle bar shows 20 of 26.
        binding.pb3201RealtimeLeft.setProgress(homeBean.getCoolingPlateOr3211WaterTemp());

        //显示中间温度
        binding.pb3201RealtimeMid.setMax(homeBean.getSetTemp());
        binding.pb3201RealtimeMid.setProgress(homeBean.getAmbientTemp());

        //显示右侧温度
        binding.pb3201RealtimeRight.setMax(homeBean.getSetTemp());
        binding.pb3201RealtimeRight.setProgress(homeBean.getRadiatorTemp());

        //显示左侧信息
        binding.tv3210RunInfoLeft.setText(getString(R.string.txt_3210_run_info_left, homeBean.getSetWindSpeed() + 1));

        //显示中间信息
        binding.tv3210RunInfoMid.setText(String.format(getString(R.string.txt_3210_run_info_mid),
                homeBean.getSetTemp()));

        //开关机状态
        if (homeBean.getIsDeviceOn() == 1) {
            // Modes 0, 1 and 2 each select one of the three mode icons and labels. Any other value
            // leaves the previous selection and right-hand text in place, but still shows the
            // power-on icon.
            if (homeBean.getSetMode() == 0) {
                //制冷
                binding.pb3201RealtimeLeft.setProgressTextExplain(getString(R.string.txt_3210_ambient_temp_cold_left));
                binding.pb3201RealtimeRight.setProgressTextExplain(getString(R.string.txt_3210_ambient_temp_cold_right));
                binding.tv3210RunInfoRight.setText(getString(R.string.txt_3210_run_info_right).concat(getString(R.string.txt_3210_home_mode_1)));
                binding.iv3210HomeMode1.setSelected(true);
                binding.iv3210HomeMode2.setSelected(false);
                binding.iv3210HomeMode3.setSelected(false);
                binding.tv3210HomeMode1.setSelected(true);
                binding.tv3210HomeMode2.setSelected(false);
                binding.tv3210HomeMode3.setSelected(false);
            } else if (homeBean.getSetMode() == 1) {
                //制热
                binding.pb3201RealtimeLeft.setProgressTextExplain(getString(R.string.txt_3210_ambient_temp_hot_left));
                binding.pb3201RealtimeRight.setProgressTextExplain(getString(R.string.txt_3210_ambient_temp_hot_right));
                binding.tv3210RunInfoRight.setText(getString(R.string.txt_3210_run_info_right).concat(getString(R.string.txt_3210_home_mode_2)));
                binding.iv3210HomeMode1.setSelected(false);
                binding.iv3210HomeMode2.setSelected(true);
                binding.iv3210HomeMode3.setSelected(false);
                binding.tv3210HomeMode1.setSelected(false);
                binding.tv3210HomeMode2.setSelected(true);
                binding.tv3210HomeMode3.setSelected(false);
            } else if (homeBean.getSetMode() == 2) {
                // Mode 2 reuses the cooling labels for the left and right bars.
                binding.pb3201RealtimeLeft.setProgressTextExplain(getString(R.string.txt_3210_ambient_temp_cold_left));
                binding.pb3201RealtimeRight.setProgressTextExplain(getString(R.string.txt_3210_ambient_temp_cold_right));
                binding.tv3210RunInfoRight.setText(getString(R.string.txt_3210_run_info_right).concat(getString(R.string.txt_3210_home_mode_3)));
                binding.iv3210HomeMode1.setSelected(false);
                binding.iv3210HomeMode2.setSelected(false);
                binding.iv3210HomeMode3.setSelected(true);
                binding.tv3210HomeMode1.setSelected(false);
                binding.tv3210HomeMode2.setSelected(false);
                binding.tv3210HomeMode3.setSelected(true);
            }
            //开机时中间按钮图标
            binding.iv3210BtStateCenter.setImageResource(R.mipmap.ic_d_3210_bt_power_on);
        } else {
            //各个模式都是false
            binding.iv3210HomeMode1.setSelected(false);
            binding.iv3210HomeMode2.setSelected(false);
            binding.iv3210HomeMode3.setSelected(false);
            binding.tv3210HomeMode1.setSelected(false);
            binding.tv3210HomeMode2.setSelected(false);
            binding.tv3210HomeMode3.setSelected(false);
            // When off, the wind text is cleared and the first literal '|' is removed from the
            // formatted middle text.
            binding.tv3210RunInfoLeft.setText("");
            binding.tv3210RunInfoMid.setText(String.format(getString(R.string.txt_3210_run_info_mid),
                    homeBean.getSetTemp()).replaceFirst("[|]", ""));
            binding.tv3210RunInfoRight.setText(getString(R.string.txt_3210_run_info_right).concat(getString(R.string.txt_3210_home_mode_close)));
            //关机时中间按钮图标
            binding.iv3210BtStateCenter.setImageResource(R.mipmap.ic_d_3210_bt_power_off);
        }

        //灯光
        binding.iv3210HomeMode4.setSelected(homeBean.getLight() == 1);
        // Both light controls mirror the same flag, so they always show the same state.
        binding.iv3210HomeLight.setSelected(homeBean.getLight() == 1);
    }

    @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Observers are attached here rather than in initView.
    initViewModel();
  }

  @Override
  public void initView() {
      //左侧温度
      binding.pb3201RealtimeLeft.setMax(26);
      // Placeholder scale and zero readings shown until the first bean replaces them.
      binding.pb3201RealtimeLeft.setProgress(0.0F);

      //中间温度
      binding.pb3201RealtimeMid.setMax(26);
      binding.pb3201RealtimeMid.setProgress(0.0F);

      //右侧温度
      binding.pb3201RealtimeRight.setMax(26);
      binding.pb3201RealtimeRight.setProgress(0.0F);

      //左侧信息
      binding.tv3210RunInfoLeft.setText("");

      //中间信息
      binding.tv3210RunInfoMid.setText(String.format(getString(R.string.txt_3210_run_info_mid), 0).replaceFirst("[|]", ""));

      //右侧信息
      binding.tv3210RunInfoRight.setText(getString(R.string.txt_3210_run_info_right).concat(getString(R.string.txt_3210_home_mode_close)));

  }

  @Override
  @SuppressLint("CheckResult")
  public void setListener() {
      // Back closes the whole host activity, not just this fragment; getActivity() can be null
      // once the fragment is detached.
      rxClickById(binding.iv3210RealtimeBack)
              .subscribe(o -> {
                  if (getActivity() != null) {
                      getActivity().finish();
                  }
              });

      // Tapping the connection icon asks the view model to connect again; the result comes back
      // through the connect-status observer.
      rxClickById(binding.iv3210RealtimeOnlineState)
              .subscribe(o -> mViewModel.deviceBleConnection());

      // The four direction buttons are looked up by id, while the center uses its binding; all of
      // them go through controlClick.
      rxClickById(R.id.iv_3210_bt_left)
              .subscribe(o -> controlClick(CONTROL_LEFT_CLICK));

      rxClickById(R.id.iv_3210_bt_right)
              .subscribe(o -> controlClick(CONTROL_RIGHT_CLICK));

      rxClickById(R.id.iv_3210_bt_top)
              .subscribe(o -> controlClick(CONTROL_TOP_CLICK));

      rxClickById(R.id.iv_3210_bt_bottom)
              .subscribe(o -> controlClick(CONTROL_BOTTOM_CLICK));

      rxClickById(binding.ll3210BtStateCenter)
              .subscribe(o -> controlClick(CONTROL_CENTER_CLICK));

      rxClickById(R.id.ll_3210_home_mode_1).subscribe(o -> {
          // Mode changes need a bean showing the device on; otherwise an error dialog is shown and
          // nothing is sent.
          if (device3210HomeBean == null || device3210HomeBean.getIsDeviceOn() != 1) {
              getUiDelegate().showToastDialog(getString(R.string.txt_3210_open_device_first), ToastDialog.Type.ERROR);
              return;
          }

          // These numbers match the setMode values that setViewsFromData renders: 0 cooling, 1
          // heating, 2 the third mode.
          mViewModel.setDeviceMode(0);
      });

      rxClickById(R.id.ll_3210_home_mode_2).subscribe(o -> {
          if (device3210HomeBean == null || device3210HomeBean.getIsDeviceOn() != 1) {
              getUiDelegate().showToastDialog(getString(R.string.txt_3210_open_device_first), ToastDialog.Type.ERROR);
              return;
          }

          mViewModel.setDeviceMode(1);
      });

      rxClickById(R.id.ll_3210_home_mode_3).subscribe(o -> {
          if (device3210HomeBean == null || device3210HomeBean.getIsDeviceOn() != 1) {
              getUiDelegate().showToastDialog(getString(R.string.txt_3210_open_device_first), ToastDialog.Type.ERROR);
              return;
          }

          mViewModel.setDeviceMode(2);
      });

      rxClickById(R.id.ll_3210_home_mode_4).subscribe(o -> {
          // Unlike the modes, the light toggles whenever a bean exists, whatever the power state
          // is.
          if (device3210HomeBean == null) {
              return;
          }

          mViewModel.turnOnLight(device3210HomeBean.getLight() != 1);
      });

      rxClickById(R.id.iv_3210_home_light).subscribe(o -> {
          if (device3210HomeBean == null) {
              return;
          }

          // Sends the same toggle as the mode-4 button, so either control flips the light.
          mViewModel.turnOnLight(device3210HomeBean.getLight() != 1);
      });

  }
}

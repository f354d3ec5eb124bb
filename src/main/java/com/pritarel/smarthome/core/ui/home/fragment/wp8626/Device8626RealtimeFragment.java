/*
 * Shows a device's live status and lets the user switch its oxygen pump, main pump, sterilizing
 * output and light, or open the detail screen for each. It gets an Activity8626ViewModel scoped to
 * the hosting activity, so the device name, home-page data, online flag and commands are shared
 * with that activity. The home-page data observer redraws every card and switch. Each switch sends
 * a command worked out from that same data, and only while the device is online. Card taps either
 * stack a detail fragment over this one or start the colour activity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8626.Device8626Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8626.Device8626SetColorActivity;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ViewModel;

/**
 * 实时监控
 *
 */
@SuppressLint("NonConstantResourceId")
public class Device8626RealtimeFragment extends
    BaseFragment<FragmentDevice8626RealtimeBinding> {

  /**
   * Created in initViewModel; the click and switch lambdas read it only when they fire.
   */
  private Activity8626ViewModel mViewModel;

  @Override
  public FragmentDevice8626RealtimeBinding createViewBinding(
      LayoutInflater inflater,
      ViewGroup parent) {
    return FragmentDevice8626RealtimeBinding.inflate(inflater, parent, false);
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public void initView() {

  }

  @Override
  public void initData(Bundle savedInstanceState) {
    initViewModel();
  }

  @SuppressLint("CheckResult")
  @Override
  public void setListener() {
    // Tapping back finishes the whole hosting activity, not just this fragment.
    rxClickById(binding.iv8626RealtimeBack)
        .subscribe(unit -> activity.finish());

    // The device query is sent before the settings fragment opens, so that fragment can get fresh
    // values from the shared view model.
    rxClickById(R.id.cv_8626_realtime_oxy)
        .subscribe(unit -> {
          mViewModel.queryBlelEquipment();
          goToFragment(Device8626SetOxyFragment.newFragment());
        });
    // The requested state comes from the current data, not from isChecked. With no data it is 1.
    // If getIsCPump is 0 it is 1, otherwise 0. For example, getIsCPump 1 sends updateBlelIsOpen(0,
    // 1).
    binding.sv8626RealtimeOxy.setOnCheckedChangeListener((view, isChecked) -> {
      if (isOnLine()) {
        int on = 0;
        if (mViewModel.isNullHomePageLiveData()) {
          on = 1;
        } else if (mViewModel.getHomePageDataLiveData().getValue().getIsCPump() == 0) {
          on = 1;
        }
        mViewModel.updateBlelIsOpen(on, 1);
      }
    });

    rxClickById(R.id.cv_8626_realtime_pump)
        .subscribe(unit -> {
          mViewModel.queryBlelEquipment();
          goToFragment(Device8626SetPumpFragment.newFragment());
        });
    // The same inversion as the oxygen switch, read from getIsPump and sent with second argument
    // 0. With no data it sends 1.
    binding.sv8626RealtimePump.setOnCheckedChangeListener((view, isChecked) -> {
      if (isOnLine()) {
        int on = 1;
        if (!mViewModel.isNullHomePageLiveData()) {
          if (mViewModel.getHomePageDataLiveData().getValue().getIsPump() == 0) {
            on = 1;
          } else {
            on = 0;
          }
        }
        mViewModel.updateBlelIsOpen(on, 0);
      }
    });

    rxClickById(R.id.cv_8626_realtime_24v_pump)
        .subscribe(unit -> {
          mViewModel.queryBlelEquipment();
          goToFragment(Device8626SetGermicidalFragment.newFragment());
        });
    // This switch and the germicidal lamp switch below both invert getIsSterilize and send second
    // argument 3. The observer shows only one of their two cards at a time.
    binding.sv8626Realtime24vPump.setOnCheckedChangeListener((view, isChecked) -> {
      if (isOnLine()) {
        int on = 1;
        if (!mViewModel.isNullHomePageLiveData()) {
          if (mViewModel.getHomePageDataLiveData().getValue().getIsSterilize()
              == 0) {
            on = 1;
          } else {
            on = 0;
          }
        }
        mViewModel.updateBlelIsOpen(on, 3);
      }
    });

    rxClickById(R.id.cv_8626_realtime_germicidal_lamp)
        .subscribe(unit -> {
          mViewModel.queryBlelEquipment();
          goToFragment(Device8626SetGermicidalFragment.newFragment());
        });
    binding.sv8626RealtimeGermicidalLamp.setOnCheckedChangeListener((view, isChecked) -> {
      if (isOnLine()) {
        int on = 1;
        if (!mViewModel.isNullHomePageLiveData()) {
          if (mViewModel.getHomePageDataLiveData().getValue().getIsSterilize()
              == 0) {
            on = 1;
          } else {
            on = 0;
          }
        }
        mViewModel.updateBlelIsOpen(on, 3);
      }
    });

    // The device info is passed to the colour activity in a Bundle under the key that activity
    // reads.
    rxClickById(R.id.cv_8626_realtime_light)
        .subscribe(unit -> {
          Bundle bundle = new Bundle();
          bundle.putParcelable("ARG_8626_SET_COLOR_DEVICE_INFO",
              mViewModel.getDeviceInfo());
          startActivity(Device8626SetColorActivity.class, bundle);
        });
    // The same inversion, read from getIsLamp and sent with second argument 2.
    binding.sv8626RealtimeLight.setOnCheckedChangeListener((view, isChecked) -> {
      if (isOnLine()) {
        int on = 0;
        if (mViewModel.isNullHomePageLiveData()) {
          on = 1;
        } else if (mViewModel.getHomePageDataLiveData().getValue().getIsLamp()
            == 0) {
          on = 1;
        }
        mViewModel.updateBlelIsOpen(on, 2);
      }
    });

    rxClickById(R.id.cv_8626_realtime_cleanliness)
        .subscribe(unit -> {
          goToFragment(Device8626WaterQualityFragment.newFragment());
        });
    rxClickById(R.id.cv_8626_realtime_temp)
        .subscribe(unit -> goToFragment(Device8626WaterTempFragment.newFragment()));
  }

  /**
   * Both observers use this fragment as the lifecycle owner, so UI updates stop when it is
   * destroyed.
   */
  private void initViewModel() {

    mViewModel = new ViewModelProvider(activity).get(Activity8626ViewModel.class);
    mViewModel.getDeviceNameLiveData().observe(this,
        name -> binding.tv8626RealtimeTitle.setText(name));
    // Null data leaves the screen as it was.
    mViewModel.getHomePageDataLiveData().observe(this, bean -> {
      if (bean != null) {
        // An equipment state of 0 shows the connected icon. Any other value shows the disconnected
        // icon.
        if (bean.getEquipmentState() == 0) {
          binding.iv8626RealtimeConnectState
              .setImageResource(R.mipmap.ic_bluetooth_connected);
        } else {
          binding.iv8626RealtimeConnectState
              .setImageResource(R.mipmap.ic_bluetooth_not_connected);
        }
        // A type of 0 shows the 24V pump card and hides the germicidal lamp card. Any other type
        // does the reverse. Both cards show getPumpSKw and getIsSterilize.
        if (bean.getType() == 0) {
          getUiDelegate().showView(binding.cv8626Realtime24vPump);
          getUiDelegate().goneView(binding.cv8626RealtimeGermicidalLamp);
        } else {
          getUiDelegate().goneView(binding.cv8626Realtime24vPump);
          getUiDelegate().showView(binding.cv8626RealtimeGermicidalLamp);
        }
        binding.sv8626RealtimeOxy.setChecked(bean.getIsCPump() == 1, false);
        // "%s%%" adds a literal percent sign, so a getPumpKw of 60 shows as "60%".
        binding.tv8626RealtimePumpPower
            .setText(String.format("%s%%", bean.getPumpKw()));
        binding.sv8626RealtimePump.setChecked(bean.getIsPump() == 1, false);
        binding.tv8626Realtime24vPumpPower
            .setText(String.format("%s%%", bean.getPumpSKw()));
        binding.sv8626Realtime24vPump.setChecked(bean.getIsSterilize() == 1, false);
        binding.tv8626RealtimeGermicidalLampPower.setText(
            String.format("%s%%", bean.getPumpSKw()));
        binding.sv8626RealtimeGermicidalLamp.setChecked(bean.getIsSterilize()
            == 1, false);
        binding.sv8626RealtimeLight.setChecked(bean.getIsLamp() == 1, false);
        binding.tv8626RealtimeCleanliness.setText(String.format("%s%%",
            bean.getCleanliness()));
        // Only an exsiccosis value of 1 shows the "yes" string. Every other value shows "deny".
        binding.tv8626RealtimeWaterShortage.setText(getString(bean.getIsExsiccosis()
            == 1 ? R.string.yes : R.string.deny));
        //99.0 为无效模拟值
        float temperature = bean.getTemperature();
        // A reading such as 25.5 is shown as "25.5℃".
        if (temperature == 99.0f) {
          binding.tv8626RealtimeWaterTemp.setText(getString(R.string.nothing));
        } else {
          binding.tv8626RealtimeWaterTemp.setText(String.format("%s℃", temperature));
        }
      }
    });
  }

  /**
   * The fragment is added, not replaced, on the parent manager's fl_top_layout container, so this
   * fragment stays underneath. No back-stack entry is recorded in this transaction.
   */
  private void goToFragment(Fragment fragment) {
    getParentFragmentManager()
        .beginTransaction()
        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
        .add(R.id.fl_top_layout, fragment)
        .commit();
  }

  /**
   * 判断设备是否在线 不在线显示提示弹窗
   */
  private boolean isOnLine() {
    // This requires the host to be a Device8626Activity, because the cast throws otherwise.
    // Returning false makes each switch listener skip its command.
    if (!mViewModel.isOnline()) {
      ((Device8626Activity) getActivity()).showOfflineDialog(true);
      return false;
    }
    return true;
  }

  /**
   * 新建
   */
  public static Device8626RealtimeFragment newFragment() {
    // It takes no arguments; all of its data comes from the activity-scoped view model.
    return new Device8626RealtimeFragment();
  }
}

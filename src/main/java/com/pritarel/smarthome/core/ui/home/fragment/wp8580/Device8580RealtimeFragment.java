/*
 * Shows and controls the live state of an 8580 device. A repeating poll started from initData
 * calls queryDeviceFunction, and each successful result goes through updateViews, which refreshes
 * the control icons and labels, the status tip and the connection indicator, and keeps the result
 * as the latest state. A click on a control reads that stored state, works out the next value and
 * sends it through featureSetMouse. A successful write re-queries at once, so the screen follows
 * the device without waiting for the next poll. Requests go through a view model scoped to the
 * host activity and are bound to end at the fragment's DESTROY event.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8580;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8580FunctionBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8580RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.viewmodel.wp8580.Activity8580ViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device8580RealtimeFragment extends BaseFragment<FragmentDevice8580RealtimeBinding> {

    /*
        ** 功能码描述
          开关：     FunctionCode=0，Value=0 关， Value=1 开；
          定向模式：FunctionCode=1，Value=0 全方位 ，Value=1 旋转， Value=2 错相；
          工作模式：FunctionCode=2，Value=0 普通  ，Value=1 快速， Value=2 分散；
          场景模式：FunctionCode=3，Value=0 普通  ，Value=1 出厂，Value=2 厨房；
          呼吸灯 ：FunctionCode=5，Value=0 关，Value=1 开；
     */

    private static final int DIRECTION_MODE_STAGGER = 2;
    /**
     * Direction values as the device reports them, matched in updateViewsDir;
     * switchDirectionalMode cycles through the same 0..2 range.
     */
    private static final int DIRECTION_MODE_ROTATE = 1;
    private static final int DIRECTION_MODE_ALL = 0;

    /**
     * Frequency (work mode) values used by updateViewsFreq; switchFrequencyMode cycles them 0, 1,
     * 2 and back to 0.
     */
    private static final int FREQUENCY_MODE_FAST = 1;
    private static final int FREQUENCY_MODE_NORMAL = 0;
    private static final int FREQUENCY_MODE_DISPERSE = 2;

    /**
     * Scene values used by updateViewsScene; switchScene cycles them 0, 1, 2 and back to 0.
     */
    private static final int SCENE_MODE_NORMAL = 0;
    private static final int SCENE_MODE_FACTORY = 1;
    private static final int SCENE_MODE_KITCHEN = 2;

    /**
     * Runtime mode values drive the breathing-light control: 1 shows the light-on label, 0 the off
     * label, and 2 a test label with the off icon.
     */
    private static final int RUN_MODE_LIGHT = 1;
    private static final int RUN_MODE_ULTRASOUND = 0;
    private static final int RUN_MODE_TEST = 2;

    private Activity8580ViewModel mActivity8580ViewModel;
    /**
     * Latest snapshot from a successful query; it stays null until the first one arrives, so the
     * click handlers do nothing before then.
     */
    private Device8580FunctionBean mDevice8580FunctionBean;
    /**
     * The polling subscription, kept so a new poll can replace an old one and so onDestroy can
     * stop it.
     */
    private Disposable mQueryFunctionDisposable;

    public Device8580RealtimeFragment() {
    }

    @Override
    public FragmentDevice8580RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves attaching the inflated view to the fragment machinery; the parent
        // only supplies layout parameters.
        return FragmentDevice8580RealtimeBinding.inflate(inflater, parent, false);
    }

    // 开关
    private void changeDeviceSwitch(int options3) {
        // Toggles from the current state: a reported 1 sends 0 (off), and any other value sends 1
        // (on).
        int value = (options3 == 1) ? 0 : 1;
        featureSetMouse(0, value);
    }

    private void changeRuntimeMode(int value) {
        // Writes function code 5 from the current runtime mode: a reported 0 sends 1, while 1 or 2
        // sends 0. For example, a device showing "test" (2) is sent 0.
        int runTimeValue = (value == RUN_MODE_ULTRASOUND) ? 1 : 0;
        featureSetMouse(5, runTimeValue);
    }

    private void displayOnlineStatus(boolean isOnline) {
        // Besides switching the icon, this hides or shows the host activity's offline dialog, so
        // each poll result re-applies the dialog state.
        if (isOnline) {
            showOfflineDialog(false);
            binding.iv8580RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            showOfflineDialog(true);
            binding.iv8580RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
        }
    }

    /**
     * The function code is one from the table (0, 1, 2, 3 or 5), and value is its value. Both are
     * sent as strings.
     */
    private void featureSetMouse(int functionCode, int value) {
        mActivity8580ViewModel.featureSetMouse(String.valueOf(functionCode), String.valueOf(value))
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, " ") {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // A return code of 0 counts as accepted; only then does the screen re-read
                        // the device so the control shows the value actually applied.
                        if (response.getRetCode() == 0) {
                            queryDeviceFunction();
                        }
                    }
                });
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
        // The provider is keyed on the activity, so this fragment gets the same view model
        // instance as its host activity and any sibling fragment that asks for it.
        mActivity8580ViewModel = new ViewModelProvider(activity).get(Activity8580ViewModel.class);
        // The title follows the device name for as long as this fragment's lifecycle is active.
        mActivity8580ViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8580RealtimeTitle.setText(s));
        // The view model is assigned before polling starts, because the first tick fires at once
        // and calls queryDeviceFunction, which uses it.
        intervalGetRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    @Override
    public void initView() {
    }

    public void intervalGetRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Disposing any earlier subscription first keeps a single poll timer running when this
        // method is called again with new timing.
        if (mQueryFunctionDisposable != null) {
            mQueryFunctionDisposable.dispose();
            mQueryFunctionDisposable = null;
        }
        // With the arguments from initViewModel, ticks come at 0 s, 10 s, 20 s and so on, each one
        // issuing a fresh query; results are delivered on the main thread, where updateViews
        // touches the views.
        mQueryFunctionDisposable = Observable.interval(initialDelay, period, unit)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(aLong -> queryDeviceFunction());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopDisposable(mQueryFunctionDisposable);
    }

    /**
     * Shared by the poll, the connection icon's click and the follow-up after a successful write;
     * only a return code of 0 reaches updateViews, so other replies leave the screen as it was.
     */
    private void queryDeviceFunction() {
        mActivity8580ViewModel.queryMouseFunction()
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Device8580FunctionBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Device8580FunctionBean> response) {
                        if (response.getRetCode() == 0) {
                            updateViews(response.getResult());
                        }
                    }
                });
    }

    public static Device8580RealtimeFragment newFragment() {
        return new Device8580RealtimeFragment();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Tapping the connection icon forces an immediate refresh outside the poll schedule.
        binding.iv8580RealtimeConnectState.setOnClickListener(v -> queryDeviceFunction());

        rxClickById(R.id.iv_8580_realtime_back).subscribe(event -> activity.finish());

        // Each control handler below reads its field from the last polled snapshot, not from the
        // labels shown, and sends the value derived from it.
        rxClickById(R.id.ll_8580_device_start_stop).subscribe(event -> {
            if (mDevice8580FunctionBean != null) {
                changeDeviceSwitch(mDevice8580FunctionBean.getSwitchState());
            }
        });

        rxClickById(R.id.ll_iv_8580_frequency).subscribe(event -> {
            if (mDevice8580FunctionBean != null) {
                switchFrequencyMode(mDevice8580FunctionBean.getFrequencyMode());
            }
        });

        rxClickById(R.id.ll_8580_scene).subscribe(event -> {
            if (mDevice8580FunctionBean != null) {
                switchScene(mDevice8580FunctionBean.getSceneMode());
            }
        });

        rxClickById(R.id.ll_8580_directional_mode).subscribe(event -> {
            if (mDevice8580FunctionBean != null) {
                switchDirectionalMode(mDevice8580FunctionBean.getDirectionMode());
            }
        });

        rxClickById(R.id.ll_8580_breathing_light).subscribe(event -> {
            if (mDevice8580FunctionBean != null) {
                changeRuntimeMode(mDevice8580FunctionBean.getRuntimeMode());
            }
        });
    }

    // 定向模式
    private void switchDirectionalMode(int directionMode) {
        // Cycles 0 to 1 to 2 and wraps 2 back to 0; for example, rotate (1) sends stagger (2).
        int value = (directionMode == 2) ? 0 : directionMode + 1;
        featureSetMouse(1, value);
    }

    // 频率
    private void switchFrequencyMode(int frequencyMode) {
        // Same cycle as the direction mode, written to function code 2: normal (0) sends fast (1),
        // and disperse (2) wraps to normal (0).
        int value = (frequencyMode == 2) ? 0 : frequencyMode + 1;
        featureSetMouse(2, value);
    }

    // 场景
    private void switchScene(int sceneMode) {
        // Same cycle, written to function code 3: kitchen (2) wraps back to normal (0).
        int value = (sceneMode == 2) ? 0 : sceneMode + 1;
        featureSetMouse(3, value);
    }

    private void showIconText(int icon, int text, int textColor, ImageView ivIcon, TextView tvText) {
        ivIcon.setImageDrawable(ContextCompat.getDrawable(activity, icon));
        tvText.setText(getString(text));
        // A color of 0 means the current text color is kept; every caller in this class passes 0.
        if (textColor != 0) {
            tvText.setTextColor(textColor);
        }
    }

    private void showOfflineDialog(boolean isShow) {
        // The poll can deliver a result after the fragment has lost its activity; returning early
        // avoids using a null host.
        if (activity == null) {
            return;
        }
        activity.showOfflineDialog(isShow, R.mipmap.pic_device_8580, true, v -> {
            // The reset screen receives the extras that opened the host activity, or an empty
            // bundle if there were none, plus the device type, the current name value (null if the
            // name has not been posted yet) and a flag.
            Bundle args = activity.getIntent().getExtras();
            if (args == null) {
                args = new Bundle();
            }
            args.putString("deviceType", "8580");
            args.putString("btName", mActivity8580ViewModel.getDeviceNameLiveData().getValue());
            args.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, args);
        });
    }

    private void updateViews(Device8580FunctionBean device8580FunctionBean) {
        // Stored before the views are updated so that click handlers always act on the newest
        // reported state.
        this.mDevice8580FunctionBean = device8580FunctionBean;
        int deviceSwitchState = device8580FunctionBean.getSwitchState();
        int runTimeValue = device8580FunctionBean.getRuntimeMode();
        int frequencyValue = device8580FunctionBean.getFrequencyMode();
        int directionValue = device8580FunctionBean.getDirectionMode();
        int sceneValue = device8580FunctionBean.getSceneMode();
        // A status of 0 is read as connected; any other value shows the disconnected icon and the
        // offline dialog.
        boolean isConnected = device8580FunctionBean.getStatus() == 0;
        updateViewsSwitch(deviceSwitchState);
        updateViewsLight(runTimeValue);
        updateViewsFreq(frequencyValue);
        updateViewsDir(directionValue);
        updateViewsScene(sceneValue);
        displayOnlineStatus(isConnected);
    }

    private void updateViewsDir(int value) {
        // Values outside the three known modes fall to default and leave the previous icon and
        // label in place; the other updateViews switches follow the same rule.
        switch (value) {
            case DIRECTION_MODE_STAGGER:
                showIconText(R.mipmap.ic_directional_mode_stagger, R.string.directional_mode_stagger, 0,
                        binding.iv8580DirectionalMode, binding.tv8580DirectionalMode);
                break;

            case DIRECTION_MODE_ROTATE:
                showIconText(R.mipmap.ic_directional_mode_rotate, R.string.directional_mode_rotate, 0,
                        binding.iv8580DirectionalMode, binding.tv8580DirectionalMode);
                break;

            case DIRECTION_MODE_ALL:
                showIconText(R.mipmap.ic_directional_mode_all, R.string.directional_mode_all, 0,
                        binding.iv8580DirectionalMode, binding.tv8580DirectionalMode);
                break;

            default:
                break;
        }
    }

    private void updateViewsFreq(int value) {
        switch (value) {
            case FREQUENCY_MODE_DISPERSE:
                showIconText(R.mipmap.ic_frequency_disperse, R.string.frequency_disperse, 0,
                        binding.iv8580Frequency, binding.tv8580Frequency);
                break;

            case FREQUENCY_MODE_FAST:
                showIconText(R.mipmap.ic_frequency_fast, R.string.frequency_fast, 0,
                        binding.iv8580Frequency, binding.tv8580Frequency);
                break;

            case FREQUENCY_MODE_NORMAL:
                showIconText(R.mipmap.ic_frequency_normal, R.string.frequency_normal, 0,
                        binding.iv8580Frequency, binding.tv8580Frequency);
                break;

            default:
                break;
        }
    }

    private void updateViewsLight(int value) {
        switch (value) {
            case RUN_MODE_TEST:
                showIconText(R.mipmap.ic_light_off, R.string.test, 0,
                        binding.iv8580BreathingLight, binding.tv8580BreathingLight);
                break;

            case RUN_MODE_LIGHT:
                showIconText(R.mipmap.ic_light_on, R.string.turn_on, 0,
                        binding.iv8580BreathingLight, binding.tv8580BreathingLight);
                break;

            case RUN_MODE_ULTRASOUND:
                showIconText(R.mipmap.ic_light_off, R.string.turn_off, 0,
                        binding.iv8580BreathingLight, binding.tv8580BreathingLight);
                break;

            default:
                break;
        }
    }

    private void updateViewsScene(int value) {
        switch (value) {
            case SCENE_MODE_KITCHEN:
                showIconText(R.mipmap.ic_scene_kitchen, R.string.scene_kitchen, 0,
                        binding.iv8580Scene, binding.tv8580Scene);
                break;

            case SCENE_MODE_FACTORY:
                showIconText(R.mipmap.ic_scene_factory, R.string.scene_factory, 0,
                        binding.iv8580Scene, binding.tv8580Scene);
                break;

            case SCENE_MODE_NORMAL:
                showIconText(R.mipmap.ic_scene_normal, R.string.scene_normal, 0,
                        binding.iv8580Scene, binding.tv8580Scene);
                break;

            default:
                break;
        }
    }

    private void updateViewsSwitch(int value) {
        // Only 0 counts as stopped; any other value shows the running icon and label and the
        // working tip.
        if (value == 0) {
            showIconText(R.mipmap.ic_trun_off, R.string.device_8580_working_stop, 0,
                    binding.iv8580DeviceStartStop, binding.tv8580DeviceStartStop);
            binding.tv8580RealtimeTip.setText(getString(R.string.device_8580_sleep));
        } else {
            showIconText(R.mipmap.ic_trun_on, R.string.device_8580_working_run, 0,
                    binding.iv8580DeviceStartStop, binding.tv8580DeviceStartStop);
            binding.tv8580RealtimeTip.setText(getString(R.string.device_8580_working));
        }
    }
}

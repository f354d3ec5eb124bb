/*
 * Shows the live state of one 8580 device and turns taps into device commands. During data init it
 * takes the Activity8580ViewModel scoped to the host activity, observes the device name, and hands
 * 0, 10 and seconds to intervalGetRealTimeData, whose ticks each run queryDeviceFunction. Each
 * result with retCode 0 is stored in mDevice8580FunctionBean and fanned out to the switch, light,
 * frequency, direction and scene rows and to the connection icon. A control tap reads the stored
 * state, works out the next value and sends it through featureSetMouse, whose success starts an
 * immediate re-query so the rows show what the device reports. Control taps do nothing until one
 * query has succeeded, and a status other than 0 shows an offline dialog that is built once and
 * then reused.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8580;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device8580FunctionBean;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.core.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.viewmodel.wp8580.Activity8580ViewModel;

import io.reactivex.r0.c_2;
import io.reactivex.z;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 8580实时页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8580RealtimeFragment extends BaseFragment {

    /**
     * Views from the fragment layout; the companion binding class fills them in by id and sets
     * them back to null in its unbind.
     */
    @BindView(R.id.tv_8580_realtime_title)
    TextView tv8580RealtimeTitle;
    @BindView(R.id.iv_8580_realtime_connect_state)
    ImageView iv8580RealtimeConnectState;
    @BindView(R.id.iv_8580_realtime_device_pic)
    ImageView iv8580RealtimeDevicePic;
    @BindView(R.id.tv_8580_realtime_tip)
    TextView tv8580RealtimeTip;

    @BindView(R.id.iv_8580_device_start_stop)
    ImageView iv8580DeviceStartStop;
    @BindView(R.id.tv_8580_device_start_stop)
    TextView tv8580DeviceStartStop;

    @BindView(R.id.iv_8580_frequency)
    ImageView iv8580Frequency;
    @BindView(R.id.tv_8580_frequency)
    TextView tv8580Frequency;

    @BindView(R.id.iv_8580_scene)
    ImageView iv8580Scene;
    @BindView(R.id.tv_8580_scene)
    TextView tv8580Scene;

    @BindView(R.id.iv_8580_directional_mode)
    ImageView iv8580DirectionalMode;
    @BindView(R.id.tv_8580_directional_mode)
    TextView tv8580DirectionalMode;

    @BindView(R.id.iv_8580_breathing_light)
    ImageView iv8580BreathingLight;
    @BindView(R.id.tv_8580_breathing_light)
    TextView tv8580BreathingLight;

    /**
     * Obtained through a ViewModelProvider on activity, so it is the host activity's instance; it
     * supplies the device name plus the query and command calls.
     */
    private Activity8580ViewModel mActivity8580ViewModel;
    /**
     * Last device state whose query returned retCode 0; it stays null until then, and the click
     * handlers read their current mode from it.
     */
    private Device8580FunctionBean mDevice8580FunctionBean;

    /**
     * Kept so a later call to intervalGetRealTimeData can dispose the running polling chain before
     * it starts a new one.
     */
    private c_2 mQueryFunctionDisposable;

    /**
     * Built on first use in showOfflineDialog and reused for every later show or dismiss.
     */
    private BaseDialog offlineDialog;

    // 运行模式：0：超声波，1：灯，2：测试模式
    private static final int RUN_MODE_ULTRASOUND = 0;
    private static final int RUN_MODE_LIGHT = 1;
    private static final int RUN_MODE_TEST = 2;

    // 频率模式：0：普通模式，1：快速模式，2：分散模式
    private static final int FREQUENCY_MODE_NORMAL = 0;
    /**
     * These codes are both what Device8580FunctionBean reports and what the switch methods send,
     * so each cycle runs 0, 1, 2 and back to 0.
     */
    private static final int FREQUENCY_MODE_FAST = 1;
    private static final int FREQUENCY_MODE_DISPERSE = 2;

    // 场景模式：0：普通模式，1：出厂模式，2：厨房模式
    private static final int SCENE_MODE_NORMAL = 0;
    private static final int SCENE_MODE_FACTORY = 1;
    private static final int SCENE_MODE_KITCHEN = 2;

    // 方向模式：0：所有模式，1：旋转模式，2：交错模式
    private static final int DIRECTION_MODE_ALL = 0;
    private static final int DIRECTION_MODE_ROTATE = 1;
    private static final int DIRECTION_MODE_STAGGER = 2;

    /**
     * Restarts polling: any running chain is disposed and cleared before the new one is stored, so
     * repeated calls replace the poller instead of adding another. bindUntilEvent ties the chain
     * to DESTROY, and each tick goes to onIntervalTick.
     */
    public void intervalGetRealTimeData(long initialDelay, long period, TimeUnit timeUnit) {
        if (mQueryFunctionDisposable != null) {
            mQueryFunctionDisposable.dispose();
            mQueryFunctionDisposable = null;
        }
        mQueryFunctionDisposable = z.d3(initialDelay, period, timeUnit)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .D5(this::onIntervalTick);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Messages are ignored; this page is updated only through the ViewModel and its Rx chains.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Tapping the connection icon runs a query at once, outside the polling schedule.
        iv8580RealtimeConnectState.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        queryDeviceFunction();
                    }
                }
        );

        // Each layout id is paired with its handler; the five control handlers check
        // mDevice8580FunctionBean first and do nothing while it is null.
        rxClickById(R.id.iv_8580_realtime_back).D5(this::onBackClick);
        rxClickById(R.id.ll_8580_device_start_stop).D5(this::onSwitchClick);
        rxClickById(R.id.ll_iv_8580_frequency).D5(this::onFrequencyClick);
        rxClickById(R.id.ll_8580_scene).D5(this::onSceneClick);
        rxClickById(R.id.ll_8580_directional_mode).D5(this::onDirectionalClick);
        rxClickById(R.id.ll_8580_breathing_light).D5(this::onBreathingLightClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8580_realtime;
    }

    @Override
    public void initView() {
    }

    public static Device8580RealtimeFragment newFragment() {
        return new Device8580RealtimeFragment();
    }

    /**
     * Sends one command as a pair of decimal strings; for example, frequency command 2 with value
     * 1 goes out as "2" and "1". A nonzero retCode is dropped silently. On 0 the device is
     * re-queried at once, so the rows show the state the device reports and not just the value
     * that was sent.
     */
    private void featureSetMouse(int cmd, int value) {
        mActivity8580ViewModel.featureSetMouse(String.valueOf(cmd), String.valueOf(value))
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<JSONObject>>(activity, true, " ") {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() != 0) {
                            return;
                        }
                        queryDeviceFunction();
                    }
                });
    }

    private void changeDeviceSwitch(int switchState) {

        int command = 0; // 开机/关机.

        // Toggle: reported state 1 sends 0, and any other state, 0 included, sends 1.
        int value = (switchState == 1) ? 0 : 1;

        featureSetMouse(command, value);
    }

    private void changeRuntimeMode(int runtimeMode) {

        int command = 5; // 电源模式，超声/照明.

        // Runtime 0 sends 1, and any other runtime, 1 or 2, sends 0, so from test mode the next
        // tap moves to 0.
        int value = (runtimeMode == 0) ? 1 : 0;

        featureSetMouse(command, value);
    }

    private void switchFrequencyMode(int frequencyMode) {
        int command = 2; // 频率模式.

        int switchValue = frequencyMode;
        switchValue += 1;

        // Steps to the next mode and wraps after 2: 0 sends 1, 1 sends 2, and 2 becomes 3, which
        // is sent as 0.
        if (switchValue == 3) {
            switchValue = 0;
        }

        int value = switchValue;

        featureSetMouse(command, value);
    }

    private void switchScene(int sceneMode) {
        int command = 3; // 场景模式.

        int switchValue = sceneMode;
        switchValue += 1;

        // Same wrap as the frequency mode, so scene 2 (kitchen) is sent as 0 (normal).
        if (switchValue == 3) {
            switchValue = 0;
        }

        int value = switchValue;

        featureSetMouse(command, value);
    }

    private void switchDirectionalMode(int directionMode) {
        int command = 1; // 方向模式.

        int switchValue = directionMode;
        switchValue += 1;

        // Same wrap again, so direction 2 (stagger) is sent as 0 (all).
        if (switchValue == 3) {
            switchValue = 0;
        }

        int value = switchValue;

        featureSetMouse(command, value);
    }

    private void initViewModel() {
        mActivity8580ViewModel = new ViewModelProvider(activity).get(Activity8580ViewModel.class);
        // With this fragment as owner, the title changes whenever the name changes while the
        // fragment is active.
        mActivity8580ViewModel.getDeviceNameLiveData().observe(this, name -> setDeviceName(name));

        intervalGetRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    private void queryDeviceFunction() {
        // A nonzero retCode leaves the views and mDevice8580FunctionBean unchanged, so taps keep
        // cycling from the last good state.
        mActivity8580ViewModel.queryMouseFunction()
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Device8580FunctionBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Device8580FunctionBean> response) {
                        if (response.getRetCode() != 0) {
                            return;
                        }

                        updateViews(response.getResult());
                    }
                });
    }

    private void updateViews(Device8580FunctionBean device8580FunctionBean) {
        // Stored before the rows are redrawn so that the next tap cycles from this state.
        this.mDevice8580FunctionBean = device8580FunctionBean;

        updateViewsSwitch(device8580FunctionBean.getSwitchState());
        updateViewsLight(device8580FunctionBean.getRuntimeMode());
        updateViewsFreq(device8580FunctionBean.getFrequencyMode());
        updateViewsDir(device8580FunctionBean.getDirectionMode());
        updateViewsScene(device8580FunctionBean.getSceneMode());

        // Status 0 counts as online; any other value shows the offline dialog and the
        // not-connected icon.
        displayOnlineStatus(device8580FunctionBean.getStatus() == 0);
    }

    private void updateViewsDir(int directionMode) {
        // A code outside 0..2 matches no case, so the row keeps its previous icon and text; the
        // other row methods behave the same way.
        switch (directionMode) {
            case DIRECTION_MODE_ROTATE:
                showIconText(R.mipmap.ic_directional_mode_rotate, R.string.directional_mode_rotate, 0, iv8580DirectionalMode, tv8580DirectionalMode);
                break;
            case DIRECTION_MODE_STAGGER:
                showIconText(R.mipmap.ic_directional_mode_stagger, R.string.directional_mode_stagger, 0, iv8580DirectionalMode, tv8580DirectionalMode);
                break;
            case DIRECTION_MODE_ALL:
                showIconText(R.mipmap.ic_directional_mode_all, R.string.directional_mode_all, 0, iv8580DirectionalMode, tv8580DirectionalMode);
                break;
        }
    }

    private void updateViewsFreq(int frequencyMode) {
        switch (frequencyMode) {
            case FREQUENCY_MODE_FAST:
                showIconText(R.mipmap.ic_frequency_fast, R.string.frequency_fast, 0, iv8580Frequency, tv8580Frequency);
                break;
            case FREQUENCY_MODE_DISPERSE:
                showIconText(R.mipmap.ic_frequency_disperse, R.string.frequency_disperse, 0, iv8580Frequency, tv8580Frequency);
                break;
            case FREQUENCY_MODE_NORMAL:
                showIconText(R.mipmap.ic_frequency_normal, R.string.frequency_normal, 0, iv8580Frequency, tv8580Frequency);
                break;
        }
    }

    private void updateViewsLight(int runtimeMode) {
        // This row is driven by runtime mode: 1 shows the on icon, 0 shows off, and test mode 2
        // shows the off icon with the test label.
        switch (runtimeMode) {
            case RUN_MODE_LIGHT:
                showIconText(R.mipmap.ic_light_on, R.string.turn_on, 0, iv8580BreathingLight, tv8580BreathingLight);
                break;
            case RUN_MODE_TEST:
                showIconText(R.mipmap.ic_light_off, R.string.test, 0, iv8580BreathingLight, tv8580BreathingLight);
                break;
            case RUN_MODE_ULTRASOUND:
                showIconText(R.mipmap.ic_light_off, R.string.turn_off, 0, iv8580BreathingLight, tv8580BreathingLight);
                break;
        }
    }

    private void updateViewsScene(int sceneMode) {
        switch (sceneMode) {
            case SCENE_MODE_FACTORY:
                showIconText(R.mipmap.ic_scene_factory, R.string.scene_factory, 0, iv8580Scene, tv8580Scene);
                break;
            case SCENE_MODE_KITCHEN:
                showIconText(R.mipmap.ic_scene_kitchen, R.string.scene_kitchen, 0, iv8580Scene, tv8580Scene);
                break;
            case SCENE_MODE_NORMAL:
                showIconText(R.mipmap.ic_scene_normal, R.string.scene_normal, 0, iv8580Scene, tv8580Scene);
                break;
        }
    }

    private void updateViewsSwitch(int switchState) {
        // Only 0 counts as off; every other value shows the running icon and the working tip.
        switch (switchState) {
            case 0:
                showIconText(R.mipmap.ic_trun_off, R.string.device_8580_working_stop, 0, iv8580DeviceStartStop, tv8580DeviceStartStop);
                tv8580RealtimeTip.setText(getString(R.string.device_8580_sleep));
                break;
            default:
                showIconText(R.mipmap.ic_trun_on, R.string.device_8580_working_run, 0, iv8580DeviceStartStop, tv8580DeviceStartStop);
                tv8580RealtimeTip.setText(getString(R.string.device_8580_working));
                break;
        }
    }

    private void showIconText(int icon, int txtId, int textColor, ImageView imageView, TextView textView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(activity, icon));
        textView.setText(getString(txtId));

        // Text colour changes only when nonzero, so passing 0, as every caller does, keeps the
        // colour set in the layout.
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }
    }

    private void setDeviceName(String name) {
        tv8580RealtimeTitle.setText(name);
    }

    private void displayOnlineStatus(boolean online) {
        if (online) {
            showOfflineDialog(false);
            iv8580RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            showOfflineDialog(true);
            iv8580RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
        }
    }

    // 显示或隐藏设备离线弹窗
    private void showOfflineDialog(boolean show) {
        // The dialog and its listeners are built once; later calls only show or dismiss it, so
        // every offline poll reuses the same dialog.
        if (offlineDialog == null) {
            offlineDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_6223_device_offline)
                    .setCancelable(false)
                    .create();
            TextView tvOfflineMsg = offlineDialog.findViewById(R.id.tv_6223_offline_msg);
            View btFinish = offlineDialog.findViewById(R.id.bt_6223_offline_finish);
            View ivBack = offlineDialog.findViewById(R.id.iv_6223_offline_back);
            ImageView ivTip = offlineDialog.findViewById(R.id.iv_tip);

            ivTip.setImageResource(R.mipmap.pic_device_8580);

            String content = getString(R.string.pop_6013_offline_msg);
            String targetStr = getString(R.string.pop_6013_offline_msg_span);
            // 获取 目标字符 在整个内容中的 开始位置
            int start = content.indexOf(targetStr);
            // start and end bound the linked phrase inside the message; for example, a 4-character
            // phrase found at index 10 gives a span from 10 to 14.
            int end = start + targetStr.length();

            SpannableString spannableString = new SpannableString(content);

            // 通过setSpan方法给特定文本设置点击事件
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    //按钮点击事件, 跳转到关联界面
                    if (offlineDialog != null) {
                        offlineDialog.dismiss();
                    }

                    // Starts from the extras of the host activity's intent, or an empty bundle
                    // when it has none, then adds the device type, name and change-wifi flag.
                    Bundle bundle = activity.getIntent().getExtras();
                    if (null == bundle) {
                        bundle = new Bundle();
                    }

                    bundle.putString("deviceType", "8580");
                    // Read from the LiveData's current value, which is null if no name has arrived
                    // yet.
                    bundle.putString("btName", mActivity8580ViewModel.getDeviceNameLiveData().getValue());
                    bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                    startActivity(ResetDeviceActivity.class, bundle);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // super is not called, so the default link underline is not applied and only
                    // this colour is set.
                    ds.setColor(Color.parseColor("#007aff"));
                }
            }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod is what lets the ClickableSpan receive taps inside the TextView.
            tvOfflineMsg.setMovementMethod(LinkMovementMethod.getInstance());
            //highlightColor 不设置的话，点击后还会显示个背景
            tvOfflineMsg.setHighlightColor(Color.parseColor("#00000000"));
            tvOfflineMsg.setText(spannableString);

            btFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finish closes the whole host activity, not just the dialog.
                    activity.finish();
                }
            });

            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back only dismisses the dialog; the next poll that still reports offline
                    // shows it again.
                    offlineDialog.dismiss();
                }
            });
        }

        if (show) {
            offlineDialog.show();
        } else {
            offlineDialog.dismiss();
        }
    }

    private void onBackClick(Object o) throws Exception {
        // Closes the host activity; the polling chain ends with the fragment through its DESTROY
        // binding.
        activity.finish();
    }

    private void onSwitchClick(Object o) throws Exception {
        if (mDevice8580FunctionBean != null) {
            changeDeviceSwitch(mDevice8580FunctionBean.getSwitchState());
        }
    }

    private void onFrequencyClick(Object o) throws Exception {
        if (mDevice8580FunctionBean != null) {
            switchFrequencyMode(mDevice8580FunctionBean.getFrequencyMode());
        }
    }

    private void onSceneClick(Object o) throws Exception {
        if (mDevice8580FunctionBean != null) {
            switchScene(mDevice8580FunctionBean.getSceneMode());
        }
    }

    private void onDirectionalClick(Object o) throws Exception {
        if (mDevice8580FunctionBean != null) {
            switchDirectionalMode(mDevice8580FunctionBean.getDirectionMode());
        }
    }

    private void onBreathingLightClick(Object o) throws Exception {
        if (mDevice8580FunctionBean != null) {
            changeRuntimeMode(mDevice8580FunctionBean.getRuntimeMode());
        }
    }

    private void onIntervalTick(Long aLong) throws Exception {
        // The tick value is ignored; each tick runs the same query as a manual refresh.
        queryDeviceFunction();
    }

}

/*
 * Drives the device's live status screen: three ring gauges with run-info texts, a five-way
 * control pad, a light toggle, a Bluetooth status icon and a water-temperature line chart. State
 * flows in from the activity-scoped Activity3211ViewModel through LiveData observers.
 * setViewsFromData caches the latest home bean, and the control handlers read that cache to work
 * out the next command. The chart first shows seven zero points for the current hour window.
 * Today's records then replace it after a Bluetooth connection succeeds or a
 * REFRESH_3211_TEMP_HISTORY EventBus string arrives.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.pritarel.smarthome.core.bean.Query3210TempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.databinding.FragmentDevice3211RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3211.Activity3211ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class Device3211RealtimeFragment extends BaseFragment<FragmentDevice3211RealtimeBinding> {
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 24; // 折线图横坐标点数量

    /**
     * Codes passed to controlClick by the five pad buttons; each code selects both the command
     * sent and the pad background that flashes.
     */
    public static final int CONTROL_LEFT_CLICK = 10;         // 左圆点控制按钮
    public static final int CONTROL_RIGHT_CLICK = 11;        // 右圆点控制按钮
    public static final int CONTROL_TOP_CLICK = 12;          // 上圆点控制按钮
    public static final int CONTROL_BOTTOM_CLICK = 13;       // 下圆点控制按钮
    public static final int CONTROL_CENTER_CLICK = 14;       // 中间圆点控制按钮


    /**
     * Chart labels and values are index-aligned: every reset or rebuild writes both lists
     * together, and each holds at most seven entries.
     */
    List<String> mXAxisList = new ArrayList<>(); // 折线图XAxis
    List<Float> mTemperatureData = new ArrayList<>();
    private Activity3211ViewModel mViewModel;
    /**
     * Latest non-null home-page data; while it is still null, every pad and light click returns
     * without doing anything.
     */
    private Device3210HomeBean device3210HomeBean;
    /**
     * First hour of the default chart window, set each time getDayXAxisList runs.
     */
    private int mShowStartHour;

    public static Device3211RealtimeFragment newFragment() {
        return new Device3211RealtimeFragment();
    }

    @Override
    public FragmentDevice3211RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3211RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showDefaultLinearPicture();
        initViewModel();
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        // 初始化环形进度条
        binding.pb3201RealtimeLeft.setMax(26);
        // Placeholder gauges shown before any device data: max 26 and progress 24 on all three
        // rings, both replaced by setViewsFromData.
        binding.pb3201RealtimeLeft.setProgress(24.0F);
        binding.pb3201RealtimeMid.setMax(26);
        binding.pb3201RealtimeMid.setProgress(24.0F);
        binding.pb3201RealtimeRight.setMax(26);
        binding.pb3201RealtimeRight.setProgress(24.0F);

        // 初始化文本
        binding.tv3211RunInfoLeft.setText("");
        // Starts with the mid text formatted with 26 and its first '|' character removed, and the
        // right text set to the close-mode label. This is the same form setViewsFromData builds
        // for a powered-off device.
        String midTxt = String.format(getString(R.string.txt_3210_run_info_mid), 26);
        binding.tv3211RunInfoMid.setText(midTxt.replaceFirst("[|]", ""));  // 去除它
        String rightTxt = getString(R.string.txt_3210_run_info_right);
        binding.tv3211RunInfoRight.setText(rightTxt.concat(getString(R.string.txt_3210_home_mode_close)));


        // 折线图的名字
        binding.lcv3911Realtime.setLineChartName(getString(R.string.txt_3210_water_temp));
        binding.lcv3911Realtime.setUnitText(getString(R.string.unit_temperature));      // 设置单位
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(binding.iv3211RealtimeBack)
                .subscribe(o -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
        rxClickById(binding.iv3211RealtimeOnlineState)
                .subscribe(o -> mViewModel.deviceBleConnection());

        // 设备控制
        rxClickById(R.id.iv_3211_bt_left).subscribe(o -> controlClick(CONTROL_LEFT_CLICK));
        rxClickById(R.id.iv_3211_bt_right).subscribe(o -> controlClick(CONTROL_RIGHT_CLICK));
        rxClickById(R.id.iv_3211_bt_top).subscribe(o -> controlClick(CONTROL_TOP_CLICK));
        rxClickById(R.id.iv_3211_bt_bottom).subscribe(o -> controlClick(CONTROL_BOTTOM_CLICK));
        rxClickById(binding.ll3211BtStateCenter).subscribe(o -> controlClick(CONTROL_CENTER_CLICK));

        // 灯光
        rxClickById(R.id.iv_3211_home_light).subscribe(o -> {
            if (device3210HomeBean == null) return;
            // Sends the opposite of the cached light state: a cached 1 sends false, and any other
            // value sends true.
            mViewModel.turnOnLight(device3210HomeBean.getLight() == 1 ? false : true);
        });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3211ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv3211RealtimeTitle.setText(s));
        // Only SUCCESS and ERROR are handled; other states leave the icon as it is. On SUCCESS the
        // chart is reset to zeros before today's records are requested by date string and device
        // MAC, so no old points show while the query runs.
        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                switch (state) {
                    case SUCCESS:
                        getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                        setGlideResId(binding.iv3211RealtimeOnlineState, R.mipmap.ic_bluetooth_connected);
                        showDefaultLinearPicture();
                        mViewModel.queryRecordsByDay(DateUtils.formatNow("yyyy-MM-dd"), mViewModel.getDeviceMac());
                        break;
                    case ERROR:
                        getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                        setGlideResId(binding.iv3211RealtimeOnlineState, R.mipmap.ic_bluetooth_not_connected);
                        break;
                }
            }
        });
        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Device3210HomeBean>() {
            @Override
            public void onChanged(Device3210HomeBean bean) {
                setViewsFromData(bean);
            }
        });
        // Records replace the default axis and values, and then the chart is redrawn.
        mViewModel.getWaterTempRecordsLiveData().observe(this, recordsListBeanX -> {
            addPictureTodayRecords(recordsListBeanX);
            showPicture(false);
        });
    }

    /**
     * 右上角的状态图标
     *
     * @param view     设置图标的View
     * @param drawable 图片资源
     */
    private void setGlideResId(ImageView view, int drawable) {
        // The view's current drawable is the placeholder, so the old icon stays visible while
        // Glide loads the new one. Disk caching is disabled and memory caching is left on.
        Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), drawable, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(view.getDrawable())
                .skipMemoryCache(false)
                .into(view);
    }

    /**
     * 显示新的Data到UI
     *
     * @param device3210HomeBean 新的Data
     */
    private void setViewsFromData(Device3210HomeBean device3210HomeBean) {
        if (device3210HomeBean == null) return;

        this.device3210HomeBean = device3210HomeBean;

        // 设置环形进度条参数
        binding.pb3201RealtimeLeft.setMax(device3210HomeBean.getSetTemp());
        binding.pb3201RealtimeMid.setMax(device3210HomeBean.getSetTemp());
        binding.pb3201RealtimeRight.setMax(device3210HomeBean.getSetTemp());
        binding.pb3201RealtimeLeft.setProgress(device3210HomeBean.getRadiatorTemp());
        binding.pb3201RealtimeMid.setProgress(device3210HomeBean.getCoolingPlateOr3211WaterTemp());
        binding.pb3201RealtimeRight.setProgress(device3210HomeBean.getAmbientTemp());
        // 设置中间设置显示的文本信息
        String midTxt = String.format(getString(R.string.txt_3210_run_info_mid),
                device3210HomeBean.getSetTemp());
        // Wind speed is displayed one higher than the stored value; for example, a stored 0 shows
        // as 1. The powered-off branch below clears this text again.
        binding.tv3211RunInfoLeft.setText(getString(R.string.txt_3210_run_info_left, device3210HomeBean.getSetWindSpeed() + 1));

        // When powered on, the right text is cleared and every " |" is removed from the mid text.
        // When off, the right text shows the close-mode label and only the first '|' character is
        // removed.
        if (device3210HomeBean.getIsDeviceOn() == 1) {
            binding.tv3211RunInfoRight.setText("");
            binding.iv3211BtStateCenter.setImageResource(R.mipmap.ic_d_3210_bt_power_on);
            binding.tv3211RunInfoMid.setText(midTxt.replace(" |", ""));
        } else {
            binding.tv3211RunInfoLeft.setText("");
            binding.tv3211RunInfoRight.setText(getString(R.string.txt_3210_run_info_right).concat(getString(R.string.txt_3210_home_mode_close)));
            binding.tv3211RunInfoMid.setText(midTxt.replaceFirst("[|]", ""));
            binding.iv3211BtStateCenter.setImageResource(R.mipmap.ic_d_3210_bt_power_off);
        }
        // 灯光
        binding.iv3211HomeLight.setSelected(device3210HomeBean.getLight() == 1);
    }

    /**
     * 设备控制按钮
     *
     * @param editType 按钮类型
     */
    private void controlClick(int editType) {
        if (mViewModel == null) return;

        int value;
        if (device3210HomeBean == null) return;

        // Defaults to the neutral background, so an unknown code flashes nothing visible.
        int resId = R.mipmap.ic_d_3210_bt_state_null;
        switch (editType) {
            case CONTROL_LEFT_CLICK: // 风速减少
                resId = R.mipmap.ic_d_3210_bt_state_left;
                // Steps by one from the cached value. The cache changes only when the ViewModel
                // publishes new home data, so repeated taps before that send the same target.
                mViewModel.setWindSpeed(device3210HomeBean.getSetWindSpeed() - 1);
                break;
            case CONTROL_RIGHT_CLICK: // 风速增加
                resId = R.mipmap.ic_d_3210_bt_state_right;
                mViewModel.setWindSpeed(device3210HomeBean.getSetWindSpeed() + 1);
                break;

            case CONTROL_TOP_CLICK: // 温度增加
                resId = R.mipmap.ic_d_3210_bt_state_top;
                value = device3210HomeBean.getSetTemp();
                // Upper limit 45: at 44 a tap sends 45; at 45 a warning dialog appears and nothing
                // is sent.
                if (value < 45) {
                    mViewModel.setTemp(device3210HomeBean.getSetTemp() + 1);
                } else {
                    getUiDelegate().showToastDialog(String.format(getString(R.string.temp_highest), "45"),
                            ToastDialog.Type.WARN);
                }

                break;
            case CONTROL_BOTTOM_CLICK: // 温度减少
                resId = R.mipmap.ic_d_3210_bt_state_bottom;
                value = device3210HomeBean.getSetTemp();
                // Lower limit 0: at 1 a tap sends 0; at 0 only the warning dialog appears.
                if (value > 0) {
                    mViewModel.setTemp(device3210HomeBean.getSetTemp() - 1);
                } else {
                    getUiDelegate().showToastDialog(String.format(getString(R.string.temp_lowest), "0"),
                            ToastDialog.Type.WARN);
                }
                break;

            case CONTROL_CENTER_CLICK: // 上电/下电
                resId = R.mipmap.ic_d_3210_bt_state_center;
                // Toggles power from the cached state in the same way as the light button.
                mViewModel.turnOnDevice(device3210HomeBean.getIsDeviceOn() == 1 ? false : true);
                break;
        }
        // Shows the pressed direction on the pad, then resets to the neutral background 200 ms
        // later through the message handler. The delayed task checks the view before resetting it.
        binding.rl3211BtState.setBackgroundResource(resId);
        getMessageHandler().postDelayed(() -> {
            if (binding.rl3211BtState != null) {
                binding.rl3211BtState.setBackgroundResource(R.mipmap.ic_d_3210_bt_state_null);
            }
        }, 200);

    }

    /**
     * 绘制当天的默认折线图
     */
    private void showDefaultLinearPicture() {
        // Resets the chart to the current seven-hour label window with one zero value per label.
        // The values list is replaced by a new mutable ArrayList, so addPictureTodayRecords can
        // clear it later.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mXAxisList.addAll(getDayXAxisList());
            mTemperatureData = new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0.0f));
        }
        showPicture(false);
    }

    private void showPicture(boolean isPumping) {
        binding.lcv3911Realtime.setData(mTemperatureData, mXAxisList, AxisTickValues.getTicks0To40Step10(), true);
    }

    /**
     * 生成折线图 X轴的值
     * eg: 6:00
     *
     * @return list
     */
    private List<String> getDayXAxisList() {
        // 算出实际显示起点的小时，共显示7个小时
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The window is seven consecutive hours ending at the current hour, kept within the day.
        // Hour 14 gives 8:00 to 14:00, hours before 6 give 0:00 to 6:00, and 23 gives 16:00 to
        // 22:00, the same as 22.
        if (hour > 22) {
            mShowStartHour = 16;
        } else if (hour < 6) {
            mShowStartHour = 0;
        } else {
            mShowStartHour = hour - 6;
        }
        List<String> xAxisList = new ArrayList<>();
        for (int i = mShowStartHour; i < mShowStartHour + 7; i++) {
            // Labels are not zero-padded (for example "8:00"), unlike the five-character times
            // that handleTime takes from records.
            xAxisList.add(String.format("%s:00", String.valueOf(i)));
        }
        return xAxisList;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String eventMessage) {
        // Only this string triggers work; any other String posted on the bus is ignored. It
        // repeats the Bluetooth-success refresh: the chart is zeroed first, then today's records
        // are queried.
        switch (eventMessage) {
            case "REFRESH_3211_TEMP_HISTORY":
                // 重新绘制当天的折线图
                showDefaultLinearPicture();
                mViewModel.queryRecordsByDay(DateUtils.formatNow("yyyy-MM-dd"), mViewModel.getDeviceMac());
                break;

        }
    }


    /**
     * Rebuilds the chart from records. Each group's list is walked from its last element
     * backwards, skipping times that are empty, malformed or already on the axis. Once seven
     * points exist, every later record is skipped, so at most seven points are kept.
     */
    private void addPictureTodayRecords(List<Query3210TempRecordsBean.RecordsListBeanX> recordsListBeanX) {
        if (mXAxisList != null) {
            // Both lists are cleared together so labels and values stay aligned.
            mXAxisList.clear();
            mTemperatureData.clear();
        }
        for (int i = 0; i < recordsListBeanX.size(); i++) {
            List<Query3210TempRecordsBean.RecordsListBeanX.RecordsListBean> listBean = recordsListBeanX.get(i).getRecordsList();
            if (isEmpty(listBean)) continue;
            for (int j = listBean.size() - 1; j >= 0; j--) {
                Query3210TempRecordsBean.RecordsListBeanX.RecordsListBean waterPumpRecordsBean = listBean.get(j);
                String timeXAxis = handleTime(waterPumpRecordsBean.getTime());    // 处理数据，剔除秒数
                if (!TextUtils.isEmpty(timeXAxis)) {    // 时间有效且未重复时添加
                    if(mXAxisList.size() >= 7 ) break;
                    mXAxisList.add(timeXAxis);
                    mTemperatureData.add(Float.valueOf(waterPumpRecordsBean.getValue()));
                }
            }
        }
    }

    private String handleTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            String[] split = time.split(" ");
            // Expects a date and a time separated by a space and keeps the first five characters
            // of the time; for example, "<day> 06:30:15" gives "06:30". A missing space, a time of
            // five or fewer characters, or a label already on the axis returns an empty string,
            // which the caller skips.
            if (split.length > 1 && split[1] != null && mXAxisList != null && split[1].length() > 5) {
                String substring = split[1].substring(0, 5);
                if(!mXAxisList.contains(substring)){
                    return substring;
                }
            }
        }
        return "";
    }
}

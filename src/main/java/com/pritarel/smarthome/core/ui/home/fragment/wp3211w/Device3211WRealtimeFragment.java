/*
 * Shows a device's realtime state and sends its controls. View-model LiveData feeds
 * setViewsFromData, which caches the latest home-data bean and redraws the three temperature
 * rings, the run-info text, the power and lamp icons and the online state. A separate records
 * stream refills the water-temperature chart. Button clicks go through controlClick, which reads
 * the cached bean to work out the next wind speed, set temperature or power state and asks the
 * shared view model to apply it. The chart lists mXAxisList and mTemperatureData are shared state:
 * showDefaultLinearPicture seeds them with zeros, addPictureTodayRecords replaces them, and
 * showPicture draws whatever they hold. Device type "32121" switches to a single enlarged ring and
 * a work-mode label.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211w;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3211HomeDataBean;
import com.pritarel.smarthome.core.bean.Query3210TempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3211RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp3211w.Activity3211WViewModel;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * @description: 3211W实时状态页面
 */
@SuppressLint("NonConstantResourceId")
public class Device3211WRealtimeFragment extends BaseFragment<FragmentDevice3211RealtimeBinding> {
    public static final int CONTROL_LEFT_CLICK = 10;//左键点击
    public static final int CONTROL_RIGHT_CLICK = 11;//右键点击
    public static final int CONTROL_TOP_CLICK = 12;//上键点击
    public static final int CONTROL_BOTTOM_CLICK = 13;//下键点击
    public static final int CONTROL_CENTER_CLICK = 14;//电源键点击
    /**
     * Bounds for the set temperature in controlClick; the top and bottom keys only step while the
     * value is strictly inside the range for the current unit, otherwise a warning toast names the
     * limit.
     */
    private static final int TEMP_CELSIUS_MAX = 36;//摄氏度最大值
    private static final int TEMP_CELSIUS_MIN = 0;//摄氏度最小值
    private static final int TEMP_FAHRENHEIT_MAX = 97;//华氏度最大值
    private static final int TEMP_FAHRENHEIT_MIN = 32;//华氏度最小值
    private Activity3211WViewModel mViewModel;
    /**
     * Latest snapshot from the view model; it stays null until the first non-null home data
     * arrives, and the control and lamp handlers do nothing before then.
     */
    private Device3211HomeDataBean device3210HomeBean;
    /**
     * Work-mode names indexed by the bean's mode value; loaded only for device type 32121 and read
     * only in that branch of setViewsFromData.
     */
    private List<String> m3212LWorkModeList;
    private static final int LINE_CHART_VIEW_XAXIS_NUM = 24;// 曲线x轴个数
    /**
     * Chart labels and values are parallel lists: entry i of each forms one point, so every clear,
     * fill and reverse is done on both together.
     */
    List<String> mXAxisList = new ArrayList<>();//X轴数据
    List<Float> mTemperatureData = new ArrayList<>();//温度数据
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * 当前温度显示单位 true:摄氏度 false:华氏度
     */
    private boolean showTempCelsius = true;

    @Override
    public FragmentDevice3211RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3211RealtimeBinding.inflate(inflater, container, false);
    }

    public static Device3211WRealtimeFragment newFragment() {
        return new Device3211WRealtimeFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        // Placeholder maximum of 26 until the first data update, which replaces each ring's
        // maximum with the set temperature.
        binding.pb3201RealtimeLeft.setMax(26);
        binding.pb3201RealtimeLeft.setProgress(0f);
        binding.pb3201RealtimeMid.setMax(26);
        binding.pb3201RealtimeMid.setProgress(0f);
        binding.pb3201RealtimeRight.setMax(26);
        binding.pb3201RealtimeRight.setProgress(0f);
        binding.tv3211RunInfoLeft.setText("");
        // Formats the mid label with 0 and drops the first '|' from the template so the idle text
        // has no separator.
        binding.tv3211RunInfoMid.setText(String.format(getString(R.string.txt_3212_run_info_mid), 0f).replaceFirst("[|]", ""));
        binding.tv3211RunInfoRight.setText(getString(R.string.txt_3210_run_info_right).concat(getString(R.string.txt_3210_home_mode_close)));
        binding.lcv3911Realtime.setLineChartName(getString(R.string.txt_3210_water_temp));
        binding.lcv3911Realtime.setUnitText(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, getString(R.string.unit_temperature)));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Seeds the chart with a seven-hour zero line before any records are observed, so the
        // first draw has labels and values.
        showDefaultLinearPicture();

        // Must run before the device-type check below, since that check reads mViewModel.
        initViewModel();

        // 3212L加载工作模式列表并调整进度圈样式
        if (mViewModel.getDeviceType().equals("32121")) {
            m3212LWorkModeList = Arrays.asList(getResources().getStringArray(R.array.work_mode_3212_list));

            // The 32121 layout keeps only the middle ring, enlarged by half again in both width
            // and height and pushed down 110 pixels; for example, a 200 by 200 ring becomes 300 by
            // 300.
            getUiDelegate().goneView(binding.pb3201RealtimeLeft);
            getUiDelegate().goneView(binding.pb3201RealtimeRight);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.pb3201RealtimeMid.getLayoutParams();
            layoutParams.width = (int) (layoutParams.width * 1.5);
            layoutParams.height = (int) (layoutParams.height * 1.5);
            layoutParams.topMargin += 110;

            binding.pb3201RealtimeMid.setLayoutParams(layoutParams);
            // Text grows 1.2 times to match the larger ring.
            binding.pb3201RealtimeMid.setProgressTextSize((float) (binding.pb3201RealtimeMid.getProgressTextSize() * 1.2));

            // The right label is cleared here and later filled with the work mode by
            // setViewsFromData.
            binding.tv3211RunInfoRight.setText("");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置状态
     * true 在线
     * false 离线
     */
    private void doOnlineStatus(boolean deviceOnLine) {
        // Online swaps the icon and hides the offline dialog; offline shows it, and the dialog's
        // button leads to device reset.
        if (deviceOnLine) {
            setGlideResId(binding.iv3211RealtimeOnlineState, R.mipmap.ic_bluetooth_connected);
            showOfflineDialog(false);
        } else {
            setGlideResId(binding.iv3211RealtimeOnlineState, R.mipmap.ic_bluetooth_not_connected);
            showOfflineDialog(true);
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Each subscription maps one view's clicks to its action; the four direction keys and the
        // center key all route through controlClick with their CONTROL_* code.
        rxClickById(binding.iv3211RealtimeBack)
                .subscribe(obj -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
        rxClickById(binding.iv3211RealtimeOnlineState)
                .subscribe(obj -> {

                });
        //点击底部按钮
        rxClickById(R.id.iv_3211_bt_left).subscribe(obj -> controlClick(CONTROL_LEFT_CLICK));
        rxClickById(R.id.iv_3211_bt_right).subscribe(obj -> controlClick(CONTROL_RIGHT_CLICK));
        rxClickById(R.id.iv_3211_bt_top).subscribe(obj -> controlClick(CONTROL_TOP_CLICK));
        rxClickById(R.id.iv_3211_bt_bottom).subscribe(obj -> controlClick(CONTROL_BOTTOM_CLICK));
        rxClickById(binding.ll3211BtStateCenter).subscribe(obj -> controlClick(CONTROL_CENTER_CLICK));
        rxClickById(R.id.iv_3211_home_light).subscribe(obj -> {
            // The lamp key requests the opposite of the cached state: lampIsOpen 1 sends false,
            // and any other value sends true.
            if (device3210HomeBean == null) return;
            mViewModel.updatSeyyLamp(device3210HomeBean.getLampIsOpen() != 1);
        });
    }

    private void controlClick(int type) {
        // Ignored until both the view model and a first data snapshot exist, because every branch
        // computes the new value from the cached bean.
        if (mViewModel == null || device3210HomeBean == null) return;
        // Pressed-state background for the key cluster; the default branch leaves the neutral
        // image.
        int resId = R.mipmap.ic_d_3210_bt_state_null;
        switch (type) {
            case CONTROL_LEFT_CLICK: {
                resId = R.mipmap.ic_d_3210_bt_state_left;
                // Wind speed moves one step from the cached value; for example, speed 2 sends 1 on
                // the left key and 3 on the right key.
                mViewModel.updatSeyyWind(device3210HomeBean.getWindSpeed() - 1);
                break;
            }
            case CONTROL_RIGHT_CLICK: {
                resId = R.mipmap.ic_d_3210_bt_state_right;
                mViewModel.updatSeyyWind(device3210HomeBean.getWindSpeed() + 1);
                break;
            }
            case CONTROL_TOP_CLICK: {
                resId = R.mipmap.ic_d_3210_bt_state_top;
                // The step is 1 in Celsius and 0.5 in Fahrenheit. For example, Celsius 35 sends
                // 36, while 36 fails the strict check and shows the highest-temperature toast
                // naming 36; Fahrenheit 96.5 sends 97.
                if (device3210HomeBean.getSetTemp() < (showTempCelsius ? TEMP_CELSIUS_MAX : TEMP_FAHRENHEIT_MAX)) {
                    float stepValue = showTempCelsius ? 1f : 0.5f;
                    // The bean's own unit code is passed along so the request carries the unit of
                    // the stepped value.
                    mViewModel.updatSeyyTemp(device3210HomeBean.getSetTemp() + stepValue, device3210HomeBean.getTempUnit());
                } else {
                    getUiDelegate().showToastDialog(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, String.format(getString(R.string.temp_highest), String.valueOf(showTempCelsius ? TEMP_CELSIUS_MAX : TEMP_FAHRENHEIT_MAX))), ToastDialog.Type.WARN);
                }
                break;
            }
            case CONTROL_BOTTOM_CLICK: {
                resId = R.mipmap.ic_d_3210_bt_state_bottom;
                // Mirror of the top key: for example, Fahrenheit 32.5 sends 32, and 32 shows the
                // lowest-temperature toast naming 32.
                if (device3210HomeBean.getSetTemp() > (showTempCelsius ? TEMP_CELSIUS_MIN : TEMP_FAHRENHEIT_MIN)) {
                    float stepValue = showTempCelsius ? 1f : 0.5f;
                    mViewModel.updatSeyyTemp(device3210HomeBean.getSetTemp() - stepValue, device3210HomeBean.getTempUnit());
                } else {
                    getUiDelegate().showToastDialog(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, String.format(getString(R.string.temp_lowest), String.valueOf(!showTempCelsius ? TEMP_FAHRENHEIT_MIN : TEMP_CELSIUS_MIN))), ToastDialog.Type.WARN);
                }
                break;
            }
            case CONTROL_CENTER_CLICK: {
                resId = R.mipmap.ic_d_3210_bt_state_center;
                // Power toggles from the cached state: isOpen 1 requests off, and any other value
                // requests on.
                mViewModel.updateSeyyIsOpen(device3210HomeBean.getIsOpen() != 1);
                break;
            }
            default:
                break;
        }
        // Shows the pressed direction image, then after 200 ms the message handler restores the
        // neutral image if the view is still bound.
        binding.rl3211BtState.setBackgroundResource(resId);
        getMessageHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.rl3211BtState != null) {
                    binding.rl3211BtState.setBackgroundResource(R.mipmap.ic_d_3210_bt_state_null);
                }
            }
        }, 200L);
    }


    private void setGlideResId(ImageView imageView, int resId) {
        // Loads a local drawable through Glide with no disk caching, using the view's current
        // drawable as the placeholder so the old icon stays visible until the new one is set.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * 显示离线提示
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean show) {
        // Uses the hosting BaseActivity's dialog; with no activity attached, nothing is shown or
        // hidden.
        BaseActivity baseActivity = activity;
        if (baseActivity == null) {
            return;
        }
        baseActivity.showOfflineDialog(show, R.mipmap.m_3211_device, true, view -> {
            // The dialog's button copies the activity's launch extras, or starts an empty bundle
            // when there are none, then adds the device type, the current device name and a flag
            // before opening ResetDeviceActivity.
            Intent creteIntent = activity.getIntent();
            Bundle extras = creteIntent.getExtras();
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putString("deviceType", mViewModel.getDeviceType());
            extras.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            extras.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, extras);
        });
    }

    /**
     * 初始化viewModel，获取数据，更新UI
     */
    private void initViewModel() {
        // Scoped to the hosting activity, so this fragment shares one view model instance with
        // that activity and with any other fragment that uses the same scope.
        mViewModel = new ViewModelProvider(activity).get(Activity3211WViewModel.class);

        // 设备名
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv3211RealtimeTitle.setText(s));

        // 更新首页数据
        mViewModel.getHomePageDataLiveData().observe(this, this::setViewsFromData);

        // 曲线图
        mViewModel.getWaterTempRecordsLiveData().observe(this, list -> {
            // Rebuilds the chart lists from the records and redraws; the tick set follows the last
            // showTempCelsius value.
            addPictureTodayRecords(list);
            showPicture(false);
        });
    }

    /**
     * 显示数据
     */
    private void setViewsFromData(Device3211HomeDataBean device3210HomeBean) {
        // Null updates are ignored, keeping the previous snapshot and views.
        if (device3210HomeBean == null) return;

        this.device3210HomeBean = device3210HomeBean;

        // 在线状态判断
        int equipmentState = device3210HomeBean.getEquipmentState();
        // Equipment state 0 means online; any other value shows the offline dialog.
        doOnlineStatus(equipmentState == 0);

        // 温度圈
        binding.pb3201RealtimeLeft.setMax((int) device3210HomeBean.getSetTemp());
        // Each ring's maximum is the set temperature truncated to int, and its progress is one of
        // the three readings; for example, a set temperature of 28.5 gives a maximum of 28.
        binding.pb3201RealtimeMid.setMax((int) device3210HomeBean.getSetTemp());
        binding.pb3201RealtimeRight.setMax((int) device3210HomeBean.getSetTemp());
        binding.pb3201RealtimeLeft.setProgress((float) device3210HomeBean.getrTemp());
        binding.pb3201RealtimeMid.setProgress((float) device3210HomeBean.getwTemp());
        binding.pb3201RealtimeRight.setProgress((float) device3210HomeBean.geteTemp());
        // Unit code 0 is Celsius; this flag then drives the unit labels below, the chart ticks,
        // and the step size and limits in controlClick.
        showTempCelsius = device3210HomeBean.getTempUnit() == 0;
        binding.pb3201RealtimeLeft.setTempUnit(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, getString(R.string.unit_temperature)));
        binding.pb3201RealtimeMid.setTempUnit(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, getString(R.string.unit_temperature)));
        binding.pb3201RealtimeRight.setTempUnit(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, getString(R.string.unit_temperature)));

        // 更新图表
        showPicture(false);
        // The redraw above picks its tick set from the refreshed unit flag; this sets the matching
        // unit text.
        binding.lcv3911Realtime.setUnitText(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, getString(R.string.unit_temperature)));

        // 运行状态
        binding.tv3211RunInfoLeft.setText(getString(R.string.txt_3210_run_info_left, device3210HomeBean.getWindSpeed() + 1));

        // 开关机状态
        if (device3210HomeBean.getIsOpen() == 1) {
            // Power on clears the right label and removes " |" from the mid template. Power off
            // instead removes the first '|' and shows the closed text on the right.
            binding.tv3211RunInfoRight.setText("");
            binding.iv3211BtStateCenter.setImageResource(R.mipmap.ic_d_3210_bt_power_on);
            binding.tv3211RunInfoMid.setText(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, String.format(getString(R.string.txt_3212_run_info_mid), this.device3210HomeBean.getSetTemp()).replace(" |", "")));
        } else {
            // The wind label set above shows speed plus one (speed 0 reads as 1) and is blanked
            // when the device is off.
            binding.tv3211RunInfoLeft.setText("");
            binding.tv3211RunInfoRight.setText(getString(R.string.txt_3210_run_info_right).concat(getString(R.string.txt_3210_home_mode_close)));
            binding.tv3211RunInfoMid.setText(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, String.format(getString(R.string.txt_3212_run_info_mid), this.device3210HomeBean.getSetTemp()).replaceFirst("[|]", "")));
            binding.iv3211BtStateCenter.setImageResource(R.mipmap.ic_d_3210_bt_power_off);
        }

        // 3212L显示工作模式
        if (mViewModel.getDeviceType().equals("32121")) {
            // For 32121 the right label becomes the work-mode name at index getMode(), prefixed by
            // " | " when powered on so it reads as a continuation of the mid label.
            if (device3210HomeBean.getIsOpen() == 1) {
                binding.tv3211RunInfoRight.setText(" | ".concat(getString(R.string.txt_3210_run_info_right)).concat(m3212LWorkModeList.get(this.device3210HomeBean.getMode())));
            } else {
                binding.tv3211RunInfoRight.setText(getString(R.string.txt_3210_run_info_right).concat(m3212LWorkModeList.get(this.device3210HomeBean.getMode())));
            }
        }

        // 照明灯
        binding.iv3211HomeLight.setSelected(device3210HomeBean.getLampIsOpen() == 1);
    }

    /**
     * 显示折线图最新的温度数据
     *
     * @param list 温度记录
     */
    private void addPictureTodayRecords(List<Query3210TempRecordsBean.RecordsListBeanX> list) {

        // Clears both lists together so labels and values stay paired; the records then fully
        // replace the default zero line, and with no usable records the chart gets empty lists.
        if (mXAxisList != null) {
            mXAxisList.clear();
            mTemperatureData.clear();
        }

        for (int i = 0; i < list.size(); i++) {
            List<Query3210TempRecordsBean.RecordsListBeanX.RecordsListBean> recordsListBeans = list.get(i).getRecordsList();
            // Groups with no records are skipped.
            if (isEmpty(recordsListBeans)) {
                continue;
            }
            // Walks each group from its newest record backwards and stops once seven labels are
            // collected, so the chart keeps the latest seven distinct "HH:mm" points.
            for (int j = recordsListBeans.size() - 1; j >= 0; j--) {
                Query3210TempRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean = recordsListBeans.get(j);

                String timeHM = handleTime(recordsListBean.getTime());// 剪裁时间“时：分”
                // An empty result means an unusable time or a label already taken, so for a
                // repeated minute only the first value seen, the newest, is kept.
                if (TextUtils.isEmpty(timeHM)) {
                    continue;
                }
                if (mXAxisList.size() >= 7) break;
                mXAxisList.add(timeHM);
                mTemperatureData.add(Float.valueOf(recordsListBean.getValue()));
            }

        }

        // 需要按照时间升序的顺序
        if (!isEmpty(mXAxisList)) {
            // Collection ran newest first, so reversing both lists gives ascending time; for
            // example, 10:05, 10:00 becomes 10:00, 10:05.
            Collections.reverse(mXAxisList);
            Collections.reverse(mTemperatureData);
        }
    }

    /**
     * 裁剪时间
     *
     * @param fullTime 日期与时间以空格分隔的完整时间
     * @return “时:分”，已存在或无法裁剪时返回空串
     */
    private String handleTime(String fullTime) {
        if (TextUtils.isEmpty(fullTime)) {
            return "";
        }

        String[] split = fullTime.split(" ");
        String s = split.length > 1 ? split[1] : null;
        // A missing time part, or one of five characters or fewer, is rejected, so only values
        // with seconds are cut.
        if (s == null || mXAxisList == null || s.length() <= 5) {
            return "";
        }
        // Keeps the first five characters of the second space-separated token; for example, time
        // part "08:30:15" gives "08:30". A label already in mXAxisList returns empty so the caller
        // skips it.
        String hour = split[1].substring(0, 5);
        if (!mXAxisList.contains(hour)) {
            return hour;
        }
        return "";
    }

    /**
     * 显示默认的曲线图
     */
    private void showDefaultLinearPicture() {

        if (mXAxisList != null) {
            mXAxisList.clear();
            // Default labels come from getDayXAxisList, and the temperatures become a new list of
            // zeros of the same length, keeping both lists paired.
            mXAxisList.addAll(getDayXAxisList());
            //第一次使用需要初始化数据
            mTemperatureData = new ArrayList<>(Collections.nCopies(mXAxisList.size(), 0f));
        }

        // Drawn with the current unit flag, which is Celsius until data says otherwise.
        showPicture(false);
    }

    private List<String> getDayXAxisList() {
        Calendar instance = Calendar.getInstance();
        int hour = instance.get(Calendar.HOUR_OF_DAY);//小时数
        int startHour;

        // Picks a seven-hour window ending at the current hour, clamped to the day: hour 14 gives
        // 8:00 to 14:00, hour 3 gives 0:00 to 6:00, and hour 23 gives 16:00 to 22:00.
        if (hour > 22) {
            startHour = 16;
        } else if (hour < 6) {
            startHour = 0;
        } else {
            startHour = hour - 6;
        }

        List<String> list = new ArrayList<>();
        for (int i = startHour; i < startHour + 7; i++) {
            // Hours are not zero-padded, for example "8:00".
            list.add(String.format("%s:00", String.valueOf(i)));
        }
        return list;
    }

    /**
     * 根据数据绘制曲线图
     */
    private void showPicture(boolean isUnitFahrenheit) {
        // Passes both chart lists and a tick set chosen by the Celsius flag; isUnitFahrenheit is
        // forwarded separately, and every call here passes false.
        binding.lcv3911Realtime.setData(mTemperatureData, mXAxisList, showTempCelsius ? AxisTickValues.getTicks0To40Step10() : AxisTickValues.getFahrenheitTicks32To104(), isUnitFahrenheit);
    }


}

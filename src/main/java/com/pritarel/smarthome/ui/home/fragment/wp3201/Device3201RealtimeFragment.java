/*
 * Shows live readings for a 3201 device and lets the user set its fan speed. Data comes from a
 * view model scoped to the host activity, whose device-name and home-page LiveData are observed in
 * initData. Each home-page update refreshes the online state (texts, icons and an offline dialog),
 * the fan seek bar, the four small reading texts, one enlarged reading chosen by mCurItem, and the
 * filter-days text. Tapping a reading tile changes which reading is enlarged. Dragging the seek
 * bar rotates an icon, and releasing it sends the new speed to the view model. The offline dialog
 * is built on first use and reused after that.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device3201HomeDataBean;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.view.ProgressBarView;
import com.pritarel.smarthome.viewmodel.wp3201.Activity3201ViewModel;

import java.text.MessageFormat;

/**
 * 描述：3201设备实时数据页
 */
@SuppressLint("NonConstantResourceId")
public class Device3201RealtimeFragment extends BaseFragment {

    @BindView(R.id.iv_3201_realtime_back)
    ImageView mIv3201RealtimeBack;
    @BindView(R.id.iv_3201_realtime_battery)
    ImageView mIv3201RealtimeBattery;
    @BindView(R.id.tv_3201_realtime_title)
    TextView mTv3201RealtimeTitle;
    @BindView(R.id.pb_3201_realtime_item)
    ProgressBarView mPb3201RealtimeItem;
    @BindView(R.id.tv_3201_realtime_item)
    TextView mTv3201RealtimeItem;
    @BindView(R.id.tv_3201_realtime_item_value)
    TextView mTv3201RealtimeItemValue;
    @BindView(R.id.tv_3201_realtime_item_unit)
    TextView mTv3201RealtimeItemUnit;
    /**
     * These four tiles are the click targets that choose which reading is enlarged. Each one
     * passes its CUR_ITEM id to dealValueViews.
     */
    @BindView(R.id.rl_3201_realtime_pm25)
    View mRl3201RealtimePM25;
    @BindView(R.id.rl_3201_realtime_temp)
    View mRl3201RealtimeTemp;
    @BindView(R.id.rl_3201_realtime_humidity)
    View mRl3201RealtimeHumidity;
    @BindView(R.id.rl_3201_realtime_co2)
    View mRl3201RealtimeCO2;
    /**
     * The small per-reading texts are rewritten on every refresh, whichever reading is currently
     * enlarged.
     */
    @BindView(R.id.tv_3201_realtime_pm25)
    TextView mTv3201RealtimePM25;

    @BindView(R.id.tv_3201_realtime_co2)
    TextView mTv3201RealtimeCo2;
    @BindView(R.id.tv_3201_realtime_temp)
    TextView mTv3201RealtimeTemp;
    @BindView(R.id.tv_3201_realtime_humidity)
    TextView mTv3201RealtimeHumidity;
    @BindView(R.id.pb_3201_remaining)
    ProgressBar mPb3201Remaining;
    @BindView(R.id.tv_3201_remaining_percent)
    TextView mTv3201RemainingPercent;
    @BindView(R.id.tv_3201_filter_remaining_day)
    TextView mTv3201FilterRemainingDay;
    @BindView(R.id.iv_3201_realtime_connect_state)
    ImageView mIv3201ConnectState;
    @BindView(R.id.tv_3201_online_status)
    TextView mTv3201OnlineStatus;
    @BindView(R.id.tv_3201_switch)
    TextView mTv3201Switch;
    /**
     * The seek bar's position follows the device's fan value. Only a user drag sends a speed back
     * to the device.
     */
    @BindView(R.id.sb_3201_wind_speed)
    SeekBar mSb3201WindSpeed;
    /**
     * This image is swapped between two icons by the online state and is also rotated while the
     * user drags the fan seek bar.
     */
    @BindView(R.id.iv_3201_online_status)
    ImageView mIv3201OnlineStatus;
    @BindView(R.id.tv_3201_go_shop_fileter)
    TextView mTv3201GoShopFilter;

    /**
     * Comes from ViewModelProvider(activity), so it is the same instance the host activity gets.
     * Every click handler and observer reads its current data.
     */
    private Activity3201ViewModel mViewModel;
    /**
     * Null until showOfflineDialog is first called. It is then built once and reused for every
     * later show and dismiss.
     */
    private BaseDialog offlineDialog;
    /**
     * 当前顶部展示的值
     */
    private final int CUR_ITEM_PM25 = 1;
    /**
     * These ids are matched by the switch in dealValueViews and stored in mCurItem.
     */
    private final int CUR_ITEM_TEMP = 2;
    private final int CUR_ITEM_HUMIDITY = 3;
    private final int CUR_ITEM_CO2 = 4;
    /**
     * The reading currently enlarged at the top. It is passed back into each data refresh, so the
     * user's choice survives updates. It starts on PM2.5.
     */
    private int mCurItem = CUR_ITEM_PM25;

    /**
     * Observer for the device-name LiveData. Each new name replaces the page title.
     */
    private void showTitle(String txt) {
        mTv3201RealtimeTitle.setText(txt);
    }

    /**
     * Writes the remaining filter days followed directly by the localized day string, with no
     * separator. MessageFormat applies locale number formatting, so 1234 days would show as
     * "1,234" followed by the day text in an English locale.
     */
    private void dealFilterViews(Device3201HomeDataBean item) {
        int remainingDays = item.getFilterTimeRemaining();
        mTv3201FilterRemainingDay.setText(
                MessageFormat.format(
                        "{0}{1}",
                        remainingDays,
                        getString(R.string.day)
                )
        );
    }

    /**
     * Runs for each home-page LiveData update. A null update is ignored and the previous values
     * stay on screen.
     */
    private void dealHomeData(Device3201HomeDataBean item) {
        if (item == null) {
            return;
        }
        dealOnlineStatus(item);
        dealWindSpeedViews(item);
        //顶部展示数据
        dealValueViews(item, mCurItem);
        //滤网设置
        dealFilterViews(item);

    }

    //处理在线状态的视图
    private void dealOnlineStatus(Device3201HomeDataBean item) {
        if (item == null) return;
        //是否在线
        boolean equipmentState = item.getEquipmentState() == 0;
        if (equipmentState) {
            mTv3201OnlineStatus.setText(getString(R.string.device_is_turn_on));
            mTv3201Switch.setText(getString(R.string.turn_on));
            // Both icons are loaded through Glide into the same ImageViews, and each view's
            // current drawable is passed to E0.
            Glide.with(this)
                    .load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_wind_speed_open, null))
                    .diskCacheStrategy(DiskCacheStrategy.b)
                    .E0(mIv3201OnlineStatus.getDrawable())
                    .into(mIv3201OnlineStatus);
            Glide.with(this)
                    .load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_bluetooth_connected, null))
                    .diskCacheStrategy(DiskCacheStrategy.b)
                    .E0(mIv3201ConnectState.getDrawable())
                    .into(mIv3201ConnectState);
            //关闭弹窗
            showOfflineDialog(false);
        } else {
            mTv3201OnlineStatus.setText(getString(R.string.pop_txt_6013_offline_title));
            mTv3201Switch.setText(getString(R.string.turn_off));
            Glide.with(this)
                    .load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_wind_speed_off, null))
                    .diskCacheStrategy(DiskCacheStrategy.b)
                    .E0(mIv3201OnlineStatus.getDrawable())
                    .into(mIv3201OnlineStatus);
            Glide.with(this)
                    .load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_bluetooth_not_connected, null))
                    .diskCacheStrategy(DiskCacheStrategy.b)
                    .E0(mIv3201ConnectState.getDrawable())
                    .into(mIv3201ConnectState);
            // Any non-zero state shows the blocking offline dialog. The first call also builds it.
            showOfflineDialog(true);
        }
    }

    /**
     * First updates the four small reading texts. Then it picks the label, value and unit for
     * indexItem and records indexItem in mCurItem. An unrecognized index leaves all three strings
     * null, so the enlarged display and mCurItem stay unchanged. Tile clicks call this with the
     * view model's current data, and if that data is null nothing changes.
     */
    private void dealValueViews(Device3201HomeDataBean item, int indexItem) {
        if (item == null) {
            return;
        }
        mTv3201RealtimePM25.setText(String.valueOf(item.getPm25()));
        mTv3201RealtimeTemp.setText(String.valueOf(item.getTemperature()));
        mTv3201RealtimeHumidity.setText(String.valueOf(item.getHumidity()));
        mTv3201RealtimeCo2.setText(String.valueOf(item.getCo2()));

        String itemTxt = null;
        String itemValue = null;
        String unitTxt = null;
        switch (indexItem) {
            case CUR_ITEM_PM25:
                itemTxt = getString(R.string.device_info_pm25);
                itemValue = String.valueOf(item.getPm25());
                unitTxt = getString(R.string.unit_ugm3);
                mCurItem = CUR_ITEM_PM25;
                break;
            case CUR_ITEM_TEMP:
                itemTxt = getString(R.string.device_info_temperature);
                itemValue = String.valueOf(item.getTemperature());
                unitTxt = getString(R.string.unit_temperature);
                mCurItem = CUR_ITEM_TEMP;
                break;
            case CUR_ITEM_HUMIDITY:
                itemTxt = getString(R.string.device_info_humidity);
                itemValue = String.valueOf(item.getHumidity());
                unitTxt = getString(R.string.unit_humidity);
                mCurItem = CUR_ITEM_HUMIDITY;
                break;
            case CUR_ITEM_CO2:
                itemTxt = getString(R.string.device_info_co2);
                itemValue = String.valueOf(item.getCo2());
                unitTxt = getString(R.string.unit_ppm);
                mCurItem = CUR_ITEM_CO2;
                break;
        }
        // The enlarged display is updated only when all three strings are non-empty. This also
        // skips the update if a resource string resolves to empty.
        if (!TextUtils.isEmpty(itemTxt) && !TextUtils.isEmpty(itemValue) && !TextUtils.isEmpty(unitTxt)) {
            mTv3201RealtimeItem.setText(itemTxt);
            mTv3201RealtimeItemValue.setText(itemValue);
            mTv3201RealtimeItemUnit.setText(unitTxt);
        }
    }

    private void dealWindSpeedViews(Device3201HomeDataBean item) {
        if (item == null) {
            return;
        }
        //设置滑球的进度
        mSb3201WindSpeed.setProgress(item.getFan());
    }

    /**
     * Observers use the fragment as their lifecycle owner, so LiveData delivers values only while
     * the fragment is at least started and removes the observers once it is destroyed.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity)
                .get(Activity3201ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(
                this, this::showTitle
        );
        mViewModel.getHomePageLiveData().observe(
                this,
                new Observer<Device3201HomeDataBean>() {
                    @Override
                    public void onChanged(Device3201HomeDataBean result) {
                        dealHomeData(result);
                    }
                }
        );
    }

    /**
     * Creates the fragment without an argument bundle. It gets all of its data from the activity's
     * view model.
     */
    public static Device3201RealtimeFragment newFragment() {
        return new Device3201RealtimeFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    /**
     * Maps progress to a fraction of a full turn. For example, a max of 4 and a progress of 1 give
     * 0.25 × 360 = 90 degrees.
     */
    private void rotationSwitch(SeekBar seekBar, int progress) {
        float progressPercent = progress * 1f / seekBar.getMax();
        float rotation = progressPercent * 360f;
        mIv3201OnlineStatus.setRotation(rotation);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean isShow) {
        // Cancelable is false, so the user can close the dialog only through the back icon, the
        // finish button or the clickable text.
        if (offlineDialog == null) {
            offlineDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_6223_device_offline)
                    .setCancelable(false)
                    .create();
            TextView tvMsg = offlineDialog.findViewById(R.id.tv_6223_offline_msg);
            View btFinish = offlineDialog.findViewById(R.id.bt_6223_offline_finish);
            View ivBack = offlineDialog.findViewById(R.id.iv_6223_offline_back);
            ImageView ivTip = offlineDialog.findViewById(R.id.iv_tip);
            if (ivTip != null) {
                ivTip.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_3201));
            }

            //部分文字可点击
            String msg = getString(R.string.pop_6013_offline_msg);
            String spanTxt = getString(R.string.pop_6013_offline_msg_span);
            int startIndex = msg.indexOf(spanTxt);
            int endIndex = startIndex + spanTxt.length();
            SpannableString spannableString = new SpannableString(msg);
            // A tap closes the dialog and opens ResetDeviceActivity. The bundle starts from the
            // host intent's extras, or an empty one if there are none, and adds the device type,
            // the current device name and a change-wifi flag.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (offlineDialog != null) {
                        offlineDialog.dismiss();
                    }
                    Bundle bundle = activity.getIntent().getExtras();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString("deviceType", "3201");
                    // This is the last value posted to the device-name LiveData. It is null if no
                    // name has arrived yet.
                    bundle.putString("btName", mViewModel
                            .getDeviceNameLiveData()
                            .getValue()
                    );
                    bundle.putBoolean(
                            "Device6013Activity.SHOW_6013_CHANGE_WIFI",
                            true
                    );
                    startActivity(ResetDeviceActivity.class, bundle);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#007aff"));
                }
            };
            spannableString.setSpan(
                    clickableSpan, startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            // Without LinkMovementMethod, the TextView would not pass taps on to the
            // ClickableSpan.
            tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
            // This sets the highlight drawn behind the span while it is pressed.
            tvMsg.setHighlightColor(Color.parseColor("#00000000"));
            tvMsg.setText(spannableString);

            // The finish button closes the whole host activity, while the back icon below only
            // hides the dialog.
            if (btFinish != null) {
                btFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
            }
            if (ivBack != null) {
                ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        offlineDialog.dismiss();
                    }
                });
            }
        }
        // Any exception from show or dismiss is swallowed, for example when the host window can no
        // longer display the dialog, so a late data update does not crash the fragment.
        try {
            if (isShow) {
                offlineDialog.show();
            } else {
                offlineDialog.dismiss();
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Registers the click and seek-bar handlers on the bound views.
     */
    @Override
    public void setListener() {
        mIv3201RealtimeBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
        );
        // Each tile re-renders the enlarged reading from the view model's current data using that
        // tile's id, without waiting for a new update.
        mRl3201RealtimePM25.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dealValueViews(
                                mViewModel.getHomePageData(),
                                CUR_ITEM_PM25
                        );
                    }
                }
        );
        mRl3201RealtimeTemp.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dealValueViews(
                                mViewModel.getHomePageData(),
                                CUR_ITEM_TEMP
                        );
                    }
                }
        );
        mRl3201RealtimeHumidity.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dealValueViews(
                                mViewModel.getHomePageData(),
                                CUR_ITEM_HUMIDITY
                        );
                    }
                }
        );
        mRl3201RealtimeCO2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dealValueViews(
                                mViewModel.getHomePageData(),
                                CUR_ITEM_CO2
                        );
                    }
                }
        );
        // The drag only rotates the icon, and the fan command is sent when the finger lifts.
        mSb3201WindSpeed.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags rotate the icon. Updates from dealWindSpeedViews report
                        // fromUser as false.
                        if (fromUser) {
                            rotationSwitch(seekBar, progress);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Sends one fan-speed command per drag, using the final progress at
                        // release.
                        mViewModel.controlHomePageFanSpeed(seekBar.getProgress());
                    }
                }
        );
    }

    /**
     * Returns 0, so this fragment supplies no title bar view id.
     */
    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3201_realtime;
    }

    /**
     * Left empty: the views are bound by annotation and are filled only when data arrives.
     */
    @Override
    public void initView() {
    }

    @Override
    public void handleMessage(@NonNull Message msg) {

    }
}

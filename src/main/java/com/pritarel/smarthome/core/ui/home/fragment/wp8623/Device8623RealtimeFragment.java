/*
 * Shows a live status page for one feeder device and sends the user's actions back to an
 * activity-scoped view model: manual feed, water-change reset, rotate-speed gear and reconnect.
 * Each home-data update from LiveData goes through setViewShowStatus, which stores it in mHomeData
 * and refreshes the online icon and offline dialog, the text fields, the cleanliness progress and
 * the shortage dialog. A successful manual feed starts a 20-second countdown. While that
 * countdown's Disposable is set, tapping feed only reopens the progress dialog instead of sending
 * another command. Rotate speed and gear are linked by a factor of 20 in both directions.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8623;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8623RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8623.Device8623Activity;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.view.dialog.TipWithImageDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8621.Activity8621WiFiViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8623RealtimeFragment extends BaseFragment<FragmentDevice8623RealtimeBinding> {
    /**
     * Gear labels in picker order, so index i holds gear i+1; rotate speed is sent as gear×20 and
     * shown as speed/20.
     */
    private final List<String> mSpeedGearList = Arrays.asList("1", "2", "3", "4", "5");
    private Activity8621WiFiViewModel mViewModel;
    /**
     * 投喂提示弹窗
     */
    private BaseDialog mFeedDialog;
    private BaseDialog mLowPowerTipDialog;
    private OptionsPickerView mOpvSpeedGear;
    private long mLowPowerShowTimestamp;
    /**
     * Last home data received; it stays null until the first update, and the gear picker cannot
     * open until then.
     */
    private Device8621HomeDataBean mHomeData;
    /**
     * 投喂指令20s限制
     */
    Disposable mFeedCountDisposable;
    /**
     * Length in seconds of the countdown that follows a successful feed.
     */
    private final int FEED_MIN_INTERVAL = 20;
    private BaseDialog mShortageMaterialDialog;
    //缺料提示弹窗是否显示过了
    private boolean mShowShortageMaterialFlags = false;

    @Override
    public FragmentDevice8623RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8623RealtimeBinding.inflate(inflater, container, false);
    }

    public static Device8623RealtimeFragment newFragment() {
        return new Device8623RealtimeFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public void initView() {
        initOpvSpeedGearListPickView();
        SmartHomeUtils.setUnderline(binding.tv8623WifiChangeWaterReset);
        // Shows "0" days until an update arrives with a valid change-water time.
        binding.tv8623WifiChangeWaterDay.setText(MessageFormat.format("{0}{1}", 0, getString(R.string.day)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes a running countdown so no tick or completion reaches the destroyed fragment.
        stopFeedCountTime();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The back arrow closes the whole host activity, not just this fragment.
        binding.iv8623WiFiRealtimeBack.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        binding.ivDeviceWifi8623Feed.setOnClickListener(view -> {
            // A non-null disposable means a countdown is still running, so the dialog is shown
            // again and no new feed command is sent.
            if (mFeedCountDisposable != null) {
                showFeedDialog(true, -1);
            } else {
                mViewModel.manualFeed();
            }
        });
        binding.tv8623WifiChangeWaterReset.setOnClickListener(view -> mViewModel.resetChangeWater());
        // A refresh by MAC is requested only when the view model's deviceOfflineTips() returns
        // true.
        rxClickById(R.id.iv_8623_wifi_realtime_connect_state).subscribe(o -> {
            if (mViewModel.deviceOfflineTips()) {
                mViewModel.queryBleyRefresh(mViewModel.getDeviceMac());
            }
        });
        rxClickById(R.id.ll_8623_wifi_speed_gear).subscribe(o -> {
            if (mHomeData != null) {
                // When rotation is off (isRotate 0), the host's dialog is shown instead of the
                // picker; the cast assumes the host is Device8623Activity.
                if (mHomeData.getIsRotate() == 0) {
                    ((Device8623Activity) getActivity()).showIsRotateDialog();
                    return;
                }
                // Preselects the current gear: speed 60 gives "3" and index 2, and speed 50 gives
                // "2" through integer division. A speed below 20 or above 119 gives a label
                // missing from the list, so indexOf returns -1.
                mOpvSpeedGear.setSelectOptions(mSpeedGearList.indexOf(String.valueOf(mHomeData.getRotateSpeed() / 20)));
                mOpvSpeedGear.show();
            }
        });
    }

    /**
     * 初始化转速选择的选择器
     */
    private void initOpvSpeedGearListPickView() {
        // On selection, the gear is turned into a speed (gear 4 gives 80). The cached bean and the
        // label are updated right away, before the speed is sent to the view model.
        mOpvSpeedGear = new OptionsPickerBuilder(getActivity(), (index1, index2, index3, view) -> {
            int goalAlbumGear = Integer.parseInt(mSpeedGearList.get(index1));
            mHomeData.setRotateSpeed(goalAlbumGear * 20);
            binding.tv8623WifiSpeedGear.setText(String.valueOf(goalAlbumGear));
            mViewModel.updateBleyRotateSpeed(mHomeData.getRotateSpeed());
        }).isAlphaGradient(true).build();
        mOpvSpeedGear.setPicker(mSpeedGearList);
    }

    private void initViewModel() {
        // Scoped to the host activity, so this view model is shared with the activity and with any
        // other fragment using the same scope.
        mViewModel = new ViewModelProvider(activity).get(Activity8621WiFiViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8623WifiRealtimeTitle.setText(s));
        mViewModel.getHomePageDataLiveData().observe(this, this::setViewShowStatus);
        // This only ever shows the gear card; nothing here hides it again.
        mViewModel.getHasRotateSpeedLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                getUiDelegate().showView(binding.cv8623WifiSpeedGear);
            }
        });
        // Only the SUCCESS state of the manual-feed request is acted on; other states change
        // nothing.
        mViewModel.getManualFeedLiveData().getStateLiveData().observe(this, state -> {
            //投喂成功后开始计时并显示投喂弹窗
            if (LiveDataWithState.State.SUCCESS == state) {
                // A countdown that is already running is left alone rather than restarted.
                if (mFeedCountDisposable == null) {
                    startFeedCountTime(FEED_MIN_INTERVAL);
                }
                showFeedDialog(true, -1);
            }
        });
    }

    /**
     * 为页面中的各个控件设置值并显隐
     */
    private void setViewShowStatus(Device8621HomeDataBean data) {
        if (data != null) {
            mHomeData = data;
            // An equipment state of 0 counts as online; any other value counts as offline.
            handleOnlineStatus(data.getEquipmentState() == 0);
            handleTexShow(data);

            final String version = mHomeData.getVersion();
            //版本含WP8623ZK或支持转速时显示转速档位
            if (!TextUtils.isEmpty(version) && version.contains("WP8623ZK") || mHomeData.getIsRotate() == 1) {
                getUiDelegate().showView(binding.cv8623WifiSpeedGear);
            }
        }
    }

    private void handleTexShow(Device8621HomeDataBean data) {
        if (data != null) {
            //投喂时间
            final String time = data.getTime();
            if (!TextUtils.isEmpty(time)) {
                String goalTime = time;
                // A value in the full format loses its last three characters (":ss") and shows as
                // yyyy-MM-dd HH:mm. Other non-empty formats are shown unchanged.
                if (DateUtils.isValidDate(time, "yyyy-MM-dd HH:mm:ss")) {
                    // 删掉秒数
                    goalTime = time.substring(0, time.length() - 3);
                }
                binding.tv8623WifiFeedTime.setText(goalTime);
            }
            // 水箱更换周期
            binding.tvChangeWaterPeriod.setText(getString(R.string.change_water_period, data.getPeriod()));
            // 是否缺料 0-否 1-是
            String isShort = data.getIsMaterial() == 1 ? getString(R.string.shortage_of_material) : getString(R.string.no_shortage_of_materials);
            binding.tv8623WifiFeedShort.setText(isShort);

            // The dialog needs both the shortage flag and the remind flag to be 1; any other pair
            // dismisses it and resets the once-per-shortage flag.
            shortageMaterialDialog(data.getIsMaterial() == 1 && data.getIsMaterialRemind() == 1);

            //更换水箱时间 更换水箱周期
            final String changeWaterTime = data.getChangeWaterTime();
            if (DateUtils.isValidDate(changeWaterTime, "yyyy-MM-dd HH:mm:ss")) {
                // The seconds from DateUtils.getDiffSeconds(now, changeWaterTime) are divided by
                // 86400 to get days. These are rounded (2.6 becomes 3), and a negative result is
                // clamped to 0.
                final float floatDays = DateUtils.getDiffSeconds(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), changeWaterTime, "yyyy-MM-dd HH:mm:ss") *
                        1.0f / 60 / 60 / 24;
                int days = Math.round(floatDays);
                if (days < 0) {
                    days = 0;
                }
                float rate = 0.0f;
                if (data.getPeriod() != 0) {
                    // Remaining share of the period: a period of 30 with 12 days gives 0.6. A
                    // period of 0 leaves the rate at 0, which shows the tip and 0%.
                    rate = 1.0f - days * 1.0f / data.getPeriod();
                }
                binding.tv8623WifiChangeWaterDay.setText(MessageFormat.format("{0}{1}", days, getString(R.string.day)));

                // This is checked before clamping, so an overdue tank (negative rate) also shows
                // the tip.
                if (rate < 0.01f) {
                    binding.tv8623WifiChangeWaterTips.setVisibility(View.VISIBLE);
                } else {
                    binding.tv8623WifiChangeWaterTips.setVisibility(View.INVISIBLE);
                }
                if (rate < 0) {
                    rate = 0;
                }
                if (rate > 100.0f) {
                    rate = 100.0f;
                }
                // Bar and label both use the truncated percent, so 0.599 shows as 59.
                binding.pb8623WifiClean.setProgress((int) (100 * rate));
                binding.tvCleanlinessPercent.setText(MessageFormat.format("{0}{1}", (int) (100 * rate), "%"));
            }
            if (binding.cv8623WifiSpeedGear.getVisibility() == View.VISIBLE) {
                binding.tv8623WifiSpeedGear.setText(String.valueOf(data.getRotateSpeed() / 20));
            }
        }
    }

    private void handleOnlineStatus(boolean isOnline) {
        if (isOnline) {
            // Online hides the offline dialog; offline shows it. The icon is switched to match.
            showOfflineDialog(false);
            binding.iv8623WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            showOfflineDialog(true);
            binding.iv8623WifiRealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
        }
    }

    /**
     * 投喂弹窗
     *
     * @param isShow 是否显示
     * @param second 需要修改的数值，-1不修改
     */
    private void showFeedDialog(boolean isShow, int second) {
        // Built once and reused. Its button only dismisses the dialog and does not stop the
        // countdown.
        if (mFeedDialog == null) {
            mFeedDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_progress_tips)
                    .setCancelable(false)
                    .create();
            TextView tvDec = mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
            View btn = mFeedDialog.findViewById(R.id.btn_progress_tips);
            if (tvDec != null) {
                tvDec.setText(getString(R.string.device_86232_feeding_operating));
            }
            if (btn != null) {
                btn.setOnClickListener(v -> {
                    if (mFeedDialog != null) {
                        mFeedDialog.dismiss();
                    }
                });
            }
        }
        // Only a positive value moves the ring; -1 and 0 leave it as it was.
        if (second > 0) {
            //设置时间进度
            TextRoundProgress progress = mFeedDialog.findViewById(R.id.trp_progress_tips);
            if (progress != null) {
                progress.setProgress(second);
            }
        }

        if (isShow) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    /**
     * 低电量提示弹窗
     */
    private void showLowPowerTipDialog() {
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity).setOnDismissListener(dialog -> mLowPowerShowTimestamp = System.currentTimeMillis())
                    .create();
            TextView tvTip = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (tvTip != null) {
                tvTip.setText(getString(R.string.lower_power_normal_des));
            }
        }
        if ((System.currentTimeMillis() - mLowPowerShowTimestamp) > 30 * 60 * 1000) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean show) {
        // With no host activity there is no offline dialog to show or hide.
        if (activity == null) {
            return;
        }
        // The dialog's action starts from the host intent's extras, or an empty Bundle. It adds
        // deviceType only for type "86232", always adds the device name and the change-WiFi flag,
        // then opens ResetDeviceActivity.
        activity.showOfflineDialog(show, R.mipmap.ic_device_8623, true, view -> {
            Bundle extras = activity.getIntent().getExtras();
            if (extras == null) {
                extras = new Bundle();
            }
            if ("86232".equals(mViewModel.getDeviceType())) {
                extras.putString("deviceType", "86232");
            }
            extras.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            extras.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, extras);
        });
    }


    /**
     * 20s投喂指令限制弹窗
     */
    private void startFeedCountTime(int second) {
        // Any earlier countdown is cancelled first. A negative value returns with no countdown
        // running, so the feed button sends commands again.
        stopFeedCountTime();
        if (second < 0) {
            return;
        }
        // Binding to DESTROY ends the stream with the fragment. onSubscribe stores the disposable,
        // and that stored value is what marks the countdown as active.
        CountdownUtils.countdown(second).compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mFeedCountDisposable = disposable;
            }

            @Override
            public void onNext(Integer integer) {
                if (mFeedDialog != null) {
                    // Progress is derived from each emitted value: with second 20, an emission of
                    // 15 gives (1 − 15/20)×100 = 25.
                    float rate = 1.0f - integer * 1.0f / second;
                    TextRoundProgress progress = mFeedDialog.findViewById(R.id.trp_progress_tips);
                    progress.setProgress((int) (rate * 100));
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Clears the active marker so the next tap sends a feed command, then dismisses
                // the dialog; passing 0 leaves the progress unchanged.
                stopFeedCountTime();
                showFeedDialog(false, 0);
            }
        });
    }

    private void stopFeedCountTime() {
        // Setting the field to null marks the countdown as idle; calling this while idle does
        // nothing.
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
    }

    /**
     * 缺料提示弹窗
     */
    private void shortageMaterialDialog(boolean isShow) {
        // Built once and not cancelable, so only its confirm button closes it.
        if (mShortageMaterialDialog == null) {
            mShortageMaterialDialog = new TipWithImageDialog.TipWithImageBuilder(activity)
                    .setIconRes(R.mipmap.ic_no_food)
                    .setTipText(getString(R.string.shortage_of_material_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelable(false)
                    .create();
        }

        // The flag is cleared only when the shortage ends, so the dialog opens once per shortage.
        // Updates that still report shortage leave it open until the user confirms it.
        if (isShow && !mShowShortageMaterialFlags) {
            mShortageMaterialDialog.show();
            mShowShortageMaterialFlags = true;
        } else if (!isShow) {
            mShortageMaterialDialog.dismiss();
            mShowShortageMaterialFlags = false;
        }
    }
}

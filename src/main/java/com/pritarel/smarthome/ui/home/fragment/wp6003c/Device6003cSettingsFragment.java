/*
 * Shows and edits the settings of one 6003c device: its name, location, info page, deletion, and
 * an upper and a lower CO2 alarm, each with an on/off switch and a threshold slider. All reads and
 * writes go through an Activity6003cViewModel scoped to the host activity. initViewModel
 * subscribes to its LiveData and asks for the current settings, and each reply redraws the
 * switches and sliders in updateViewStatusByData. A user change to a switch or slider patches the
 * latest settings bean held by that LiveData and sends it back through updateAirCo2Equipment. A
 * successful update triggers a fresh query, and slider progress is always the ppm value minus 400.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6003c;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query6003cSettingBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp6003c.Activity6003cViewModel;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 6003c 设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device6003cSettingsFragment extends BaseFragment {

    @BindView(R.id.tv_6003c_settings_device_name)
    TextView mTv6003cSettingsDeviceName;
    @BindView(R.id.ll_6003c_location_manager)
    View mLl6003cLocationManager;
    @BindView(R.id.cv_6003c_settings_info)
    View mCv6003cSettingsInfo;
    @BindView(R.id.tv_6003c_settings_delete_device)
    TextView mTv6003cSettingsDelete;

    // 上限
    @BindView(R.id.swb_6003c_co2_high)
    SwitchButton mSwbCo2High;
    @BindView(R.id.skb_6003c_co2_high)
    SeekBar mSkbCo2High;
    @BindView(R.id.tv_6003c_co2_value_high)
    TextView mTvCo2ValueHigh;

    // 下限
    @BindView(R.id.swb_6003c_co2_low)
    SwitchButton mSwbCo2Low;
    @BindView(R.id.skb_6003c_co2_low)
    SeekBar mSkbCo2Low;
    @BindView(R.id.tv_6003c_co2_value_low)
    TextView mTvCo2ValueLow;

    /**
     * Assigned in initViewModel from initData; the click handlers and listeners dereference it
     * without a null check.
     */
    private Activity6003cViewModel mViewModel;


    public static Device6003cSettingsFragment newFragment() {
        return new Device6003cSettingsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6003c_settings;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void setListener() {
        // Hands the home ID, device ID and Bluetooth address from the ViewModel to the location
        // screen under the keys homeId, deviceId and btAddress.
        mLl6003cLocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
                bundle.putString("deviceId", mViewModel.getDeviceId());
                bundle.putString("btAddress", mViewModel.getDeviceMac());
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });
        mCv6003cSettingsInfo.setOnClickListener(this::openDeviceInfo);
        mTv6003cSettingsDelete.setOnClickListener(this::onDeleteClick);
        mTv6003cSettingsDeviceName.setOnClickListener(this::onDeviceNameClick);

        // 报警开关及阈值点击逻辑
        mSwbCo2High.setOnCheckedChangeListener(switchCheckListener);
        mSwbCo2Low.setOnCheckedChangeListener(switchCheckListener);
        // 阈值滑块变更逻辑
        mSkbCo2High.setOnSeekBarChangeListener(thresholdChangeListener);
        mSkbCo2Low.setOnSeekBarChangeListener(thresholdChangeListener);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {

    }


    private void setDeviceName(@Nullable String name) {
        mTv6003cSettingsDeviceName.setText(name);
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The delete request is sent only when a device ID is known; its outcome
                        // arrives later through the delete LiveData observed in initViewModel, not
                        // here.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 处理删除结果
     */
    private void handleDeleteResult(Boolean aBoolean) {
        // Only a true result acts, and false leaves the screen as it is with no message. On
        // success the activity is finished when the toast is dismissed, through finishActivity.
        if (aBoolean) {
            EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
            getUiDelegate().showToastWithDismiss(
                    getString(R.string.delete_device_success),
                    ToastDialog.Type.FINISH,
                    this::finishActivity);
        }
    }

    /**
     * 编辑设备名称
     */
    private void editDeviceName() {
        // The dialog is prefilled with the name currently shown in the label.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(mTv6003cSettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // Empty input is rejected with a warning toast and nothing is sent.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }

                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(content,"");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 处理更新状态
     */
    private void handleUpdateState(LiveDataWithState.State state) {
        // Success re-queries the settings so the reply redraws switches and sliders from the
        // stored values; states other than Success and Error are ignored.
        if (LiveDataWithState.State.Success == state) {
            getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
            mViewModel.queryAirCo2Equipment();
        } else if (LiveDataWithState.State.Error == state) {
            getUiDelegate().showToast(getString(R.string.update_failed), ToastDialog.Type.ERROR);
        }
    }

    private void finishActivity(DialogInterface dialogInterface) {
        activity.finish();
    }

    /**
     * 初始化 ViewModel
     */
    private void initViewModel() {
        // Scoped to the host activity, so this fragment shares the instance and its LiveData with
        // anything else that takes Activity6003cViewModel from the same activity.
        mViewModel = new ViewModelProvider(activity).get(Activity6003cViewModel.class);

        mViewModel.getDeviceNameLiveData().observe(this,
                name -> setDeviceName(name));

        mViewModel.getDeviceDeleteLiveData().observe(this,
                aBoolean -> handleDeleteResult(aBoolean));

        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query6003cSettingBean>() {
            @Override
            public void onChanged(Query6003cSettingBean query6003cSettingBean) {
                updateViewStatusByData(query6003cSettingBean);
            }
        });

        mViewModel.getUpdateSettingLiveData().getStateLiveData().observe(this,
                state -> handleUpdateState(state));
        // Initial query; its reply reaches updateViewStatusByData through the settings observer
        // above.
        mViewModel.queryAirCo2Equipment();
    }

    //region 点击

    /**
     * 打开设备信息页
     */
    private void openDeviceInfo(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    private void onDeleteClick(View view) {
        deleteDevice();
    }

    private void onDeviceNameClick(View view) {
        editDeviceName();
    }

    /**
     * 报警开关及阈值点击逻辑
     */
    private final SwitchButton.OnCheckedChangeListener switchCheckListener = new SwitchButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            updateThresholdSwitch(view);
        }
    };

    /**
     * 阈值滑块变更逻辑
     */
    private final SeekBar.OnSeekBarChangeListener thresholdChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // True when the latest onProgressChanged came from the user. Programmatic setProgress
        // calls from updateViewStatusByData clear it, so releasing the slider after only
        // programmatic changes sends nothing.
        boolean mIsUserSeekBarChange = false;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // 阈值显示的实时更新
            setSeekTipValue(seekBar);

            // 记录是否用户点击SeekBar
            mIsUserSeekBarChange = fromUser;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        // Sends the thresholds once per drag, on release, rather than on every progress step.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // 合法性检验及修正
            if (mIsUserSeekBarChange) {
                // 重置 SeekBar 点击标志
                mIsUserSeekBarChange = false;

                // 滑动结束时更新阈值显示
                setSeekTipValue(seekBar);

                // Runs the clamp before the update is built, so the lower value sent never exceeds
                // the upper one.
                limitSeekBarThreshold();

                // 更新阈值的实际值
                updateThresholdValue();
            }
        }
    };
    //endregion

    /**
     * 滑块的合法性检验
     */
    private void limitSeekBarThreshold() {
        // If the low slider has passed the high one, the low one is pulled down to the high value;
        // the high slider is never moved. Example: low progress 800 (1200 ppm), high 500 (900
        // ppm), so low becomes 500 and its label shows 900 ppm.
        int min = mSkbCo2Low.getProgress();
        int max = mSkbCo2High.getProgress();
        if (min > max) {
            mSkbCo2Low.setProgress(max);
            setSeekTipValue(mSkbCo2Low);
        }
    }

    /**
     * 更新SeekBar提示值
     *
     */
    private void setSeekTipValue(SeekBar seekBar) {
        // 实际值
        int currValue = seekBar.getProgress() + 400;
        // Only the two CO2 sliders have labels, so any other SeekBar leaves both unchanged.
        // Progress 600 is shown as "1000" followed by the ppm unit string.
        if (seekBar == mSkbCo2High) {
            mTvCo2ValueHigh.setText(MessageFormat.format("{0}{1}", String.valueOf(currValue), getString(R.string.unit_ppm)));
        } else if (seekBar == mSkbCo2Low) {
            mTvCo2ValueLow.setText(MessageFormat.format("{0}{1}", String.valueOf(currValue), getString(R.string.unit_ppm)));
        }
    }

    /**
     * 更新阈值报警开关
     *
     * @param switchButton 被点击的开关
     */
    private void updateThresholdSwitch(SwitchButton switchButton) {
        // Works on the bean currently held by the settings LiveData, changing it in place before
        // sending. If no settings have arrived yet, a new query is started and an update-failed
        // toast is shown, while the switch keeps its new visual state.
        Query6003cSettingBean querySetting = mViewModel.getQuerySettingLiveData().getValue();
        if (querySetting == null) {
            mViewModel.queryAirCo2Equipment();
            getUiDelegate().showToast(getString(R.string.update_failed), ToastDialog.Type.ERROR);
            return;
        }
        final boolean isChecked = switchButton.isChecked();
        if (switchButton == mSwbCo2High) {
            // Checked maps to 0 and unchecked to 1, matching updateViewStatusByData, which shows 0
            // as checked.
            querySetting.setIsCo2Push(isChecked ? 0 : 1);
        } else if (switchButton == mSwbCo2Low) {
            querySetting.setIsUnderCo2Push(isChecked ? 0 : 1);
        }

        // 更新报警推送
        mViewModel.updateAirCo2Equipment(querySetting);
    }

    /**
     * 更新阈值
     */
    private void updateThresholdValue() {
        // Same handling as the switch path when no settings have arrived yet.
        Query6003cSettingBean querySetting = mViewModel.getQuerySettingLiveData().getValue();
        if (querySetting == null) {
            mViewModel.queryAirCo2Equipment();
            getUiDelegate().showToast(getString(R.string.update_failed), ToastDialog.Type.ERROR);
            return;
        }
        // Both thresholds are sent together, each as progress plus 400, so progress 600 sends
        // 1000.
        querySetting.setCo2AlarmValue(mSkbCo2High.getProgress() + 400);
        querySetting.setUnderCo2AlarmValue(mSkbCo2Low.getProgress() + 400);

        // 更新阈值
        mViewModel.updateAirCo2Equipment(querySetting);
    }

    /**
     * 通过Query6003cSetting 回复数据更新开关/阈值，并更新UI
     */
    private void updateViewStatusByData(@Nullable Query6003cSettingBean bean) {
        if (bean == null) {
            return;
        }
        // 报警开关
        mSwbCo2High.setChecked(bean.getIsCo2Push() == 0, false);
        mSwbCo2Low.setChecked(bean.getIsUnderCo2Push() == 0, false);
        // 阈值
        int rawValueHigh = (int) (bean.getCo2AlarmValue() - 400.0F);
        int rawValueLow = (int) (bean.getUnderCo2AlarmValue() - 400.0F);
        // Each setProgress here fires onProgressChanged with fromUser false, which updates the
        // label and clears the user-change flag.
        mSkbCo2High.setProgress(rawValueHigh);
        setSeekTipValue(mSkbCo2High);
        mSkbCo2Low.setProgress(rawValueLow);
        setSeekTipValue(mSkbCo2Low);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-queries each time the fragment becomes visible again, so it picks up changes made
        // while it was hidden.
        if (!hidden) {
            mViewModel.queryAirCo2Equipment();
        }
    }
}

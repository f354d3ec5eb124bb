/*
 * Shows and edits one device's humidity-control setting and the list of watering units linked to
 * its Bluetooth address. On start, the device id and address come from the launching intent or
 * from saved state. Two independent network queries then run: one fills the switch and the
 * threshold seek bar, the other fills the adapter list or shows the empty panel. Flipping the
 * switch, or releasing the seek bar after a drag, posts the switch state and threshold together,
 * and the save button posts the adapter's list as JSON. Requests run on IO, deliver on the main
 * thread and are bound to end at activity destroy.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8611;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8611SettingBean;
import com.pritarel.smarthome.core.bean.Query8611WaterFlowersBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.Activity8611IntelligentControlBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8611IntelControlAdapter;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.xw.repo.BubbleSeekBar;

import java.text.MessageFormat;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8611IntelControlActivity extends BaseActivity<Activity8611IntelligentControlBinding> {
    /**
     * Keys the humidity query and update calls, while mDeviceMac keys the watering list query and
     * save; both are written to the saved-state bundle so a recreated activity reuses them.
     */
    private String mDeviceId;
    private String mDeviceMac;
    private Device8611IntelControlAdapter mAdapter;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public Activity8611IntelligentControlBinding createViewBinding() {
        return Activity8611IntelligentControlBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On first launch the intent must carry an extras bundle, since getExtras() is
        // dereferenced directly; a missing key falls back to "". After recreation the saved
        // bundle, filled in onSaveInstanceState under the same keys, is used instead.
        if (savedInstanceState == null) {
            mDeviceId = getIntent().getExtras().getString("deviceId", "");// 当前装置id
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");// 当前装置mac地址
        } else {
            mDeviceId = savedInstanceState.getString("deviceId", "");// 当前装置id
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }

        // The two queries do not depend on each other, so their results may arrive and update the
        // views in either order.
        queryHygrometerEquipment(mDeviceId);// 查询湿度设置装置
        queryHyEquipmentList(mDeviceMac);
    }

    @Override
    public void initView() {
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // The adapter starts with no data and is filled by updateWaterFlowersList; both listener
        // callbacks are empty, so item edits are sent to the server only through the save button,
        // which reads mAdapter.getData().
        mAdapter = new Device8611IntelControlAdapter(this, null);
        mAdapter.setIntelControlListener(new Device8611IntelControlAdapter.IntelControlListener() {
            @Override
            public void onCheckChanged(CheckedTextView ctv, int position) {
            }

            @Override
            public void onDurationChanged(int position) {

            }
        });

        binding.rvIntelControl.setLayoutManager(linearLayoutManager);
        binding.rvIntelControl.setAdapter(mAdapter);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys must match the ones read in initData, or a recreated activity would query
        // with empty ids.
        outState.putString("deviceId", mDeviceId);
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.iv8611IntelControlBack.setOnClickListener(view -> finish());

        binding.btn8611IntelControlBack.setOnClickListener(view -> finish());

        // A switch change resends the seek bar's current progress as the threshold, so the server
        // always receives both values in one call.
        binding.swb8611IntelControl.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {// 湿度控制 - 开关
                updateHyInteEquipment(mDeviceId, isChecked ? 1 : 0, String.valueOf(binding.bsk8611IntelControlThreshold.getProgress()));// 湿度控制设置装置
            }
        });


        binding.bsk8611IntelControlThreshold.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            // Holds the fromUser flag of the most recent progress change, so a release submits
            // only when the user actually dragged; it is cleared after submitting so a later plain
            // tap sends nothing.
            private boolean userTouched;

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                userTouched = fromUser;
                if (fromUser) {
                    // The label follows the drag live, for example progress 45 shows "45%", while
                    // the request waits for the finger to lift.
                    binding.tv8611ControlThresholdValue.setText(MessageFormat.format("{0}%", String.valueOf(progress)));
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // 仅在用户拖动后松手时提交
                if (userTouched) {
                    userTouched = false;
                    // Sends the current switch state with the threshold the bar holds at release,
                    // mirroring the switch listener's call.
                    updateHyInteEquipment(mDeviceId, binding.swb8611IntelControl.isChecked() ? 1 : 0, String.valueOf(binding.bsk8611IntelControlThreshold.getProgress()));
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });

        binding.btn8611IntelControlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 保存设备
                Device8611IntelControlActivity.this.saveWaterFlowersDevice();
            }
        });
    }

    /**
     * When isEmpty reports the adapter list empty, nothing is posted and no toast appears;
     * otherwise the whole list is serialised with the shared Gson and sent under the device
     * address.
     */
    private void saveWaterFlowersDevice() {
        List<Query8611WaterFlowersBean.WaterFlowers> dataList = mAdapter.getData();
        if (!isEmpty(dataList)) {
            String result = GsonUtils.getInstance().getGson().toJson(dataList);
            updateHyWaterFlowersEquipment(mDeviceMac, result);
        }
    }

    public void queryHygrometerEquipment(String deviceId) {// 查询湿度设置装置
        // Only retCode 0 with a non-null result reaches setViews; any other reply leaves the
        // switch and seek bar at their layout defaults without notice.
        RetrofitClient.getApiService().queryHygrometerEquipment(deviceId, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<Query8611SettingBean>>(this, false) {
            @Override
            public void onSuccess(DataResponse<Query8611SettingBean> result) {
                if (result.getRetCode() == 0 && result.getResult() != null) {
                    setViews(result.getResult());
                }
            }
        });
    }

    public void updateHyInteEquipment(String deviceId, int isOpen, String humAlarmValue) {// 湿度控制设置装置
        // isOpen is 1 for on and 0 for off; a success reply (retCode 0) shows the settings-success
        // toast dialog of type FINISH.
        RetrofitClient.getApiService().updateHygrometerEquipment(deviceId, isOpen, humAlarmValue, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse>(this, false, " ") {
            @Override
            public void onSuccess(DataResponse result) {
                if (result.getRetCode() == 0) {
                    getUiDelegate().showToastDialog(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                }
            }
        });
    }

    public void queryHyEquipmentList(String deviceMac) {// 查询浇花器列表
        RetrofitClient.getApiService().queryHygrometerEquipmentList(deviceMac, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<Query8611WaterFlowersBean>>(this, false) {
            @Override
            public void onSuccess(DataResponse<Query8611WaterFlowersBean> result) {
                if (result.getRetCode() == 0 && result.getResult() != null) {
                    // The list is passed on as received, possibly null or empty, and
                    // updateWaterFlowersList decides which panel to show.
                    List<Query8611WaterFlowersBean.WaterFlowers> waterFlowersList = result.getResult().getWaterFlowersList();
                    updateWaterFlowersList(waterFlowersList);
                }
            }
        });
    }

    private void updateHyWaterFlowersEquipment(String deviceMac, String data) {
        RetrofitClient.getApiService().updateHyWaterflowersEquipment(deviceMac, data, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse>(this, false, " ") {
            @Override
            public void onSuccess(DataResponse result) {
                if (result.getRetCode() == 0) {
                    getUiDelegate().showToastDialog(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                }
            }
        });
    }

    /**
     * Exactly one of the two panels is visible after each call; on an empty list the adapter is
     * not touched, so it keeps whatever data it held before.
     */
    private void updateWaterFlowersList(List<Query8611WaterFlowersBean.WaterFlowers> waterFlowersList) {
        // 更新列表浇花器

        if (!isEmpty(waterFlowersList)) {
            binding.ll8611IntelControlHas8613.setVisibility(View.VISIBLE);
            binding.ll8611IntelControlNo8613.setVisibility(View.GONE);

            mAdapter.setData(waterFlowersList);
            mAdapter.notifyDataSetChanged();
        } else {
            binding.ll8611IntelControlHas8613.setVisibility(View.GONE);
            binding.ll8611IntelControlNo8613.setVisibility(View.VISIBLE);
        }

    }

    private void setViews(Query8611SettingBean setting) {
        if (setting != null) {
            // Only the value 1 turns the switch on; every other value leaves it off.
            boolean active = setting.getIsOpen() == 1;
            int humProgress = 0;// 默认0
            // The threshold arrives as a string and is parsed as a float then truncated, e.g.
            // "55.8" becomes 55; a null or empty string keeps the default 0, and a non-numeric one
            // makes parseFloat throw NumberFormatException.
            if (!TextUtils.isEmpty(setting.getUnderHumAlarmValue())) {
                humProgress = (int) Float.parseFloat(setting.getUnderHumAlarmValue());
            }
            binding.bsk8611IntelControlThreshold.setProgress(humProgress);
            binding.swb8611IntelControl.setChecked(active, false);// 湿度控制-开关
            // The label uses the same truncated value as the seek bar, so 55 displays as "55%" and
            // the two stay in step.
            binding.tv8611ControlThresholdValue.setText(MessageFormat.format("{0}%", humProgress));// 湿度控制-百分比
        }
    }
}

/*
 * Shows and edits a device's settings: the single start duration, the air pressure difference, the
 * countdown master switch with its count, the device name, plus links to sharing, location, info
 * and delete. It shares Activity3516ViewModel with its host activity and observes that model's
 * LiveData. Each home-page data push goes through setViewSettingsStatus, which caches the bean in
 * device3516HomeDataBean and fills the labels. The pickers and the switch then send a full
 * updateSwylHomepage call built from that cached bean, with only the edited field replaced. Delete
 * and rename results come back through LiveData observers, which post a refresh event and show a
 * toast.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3516;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3516HomeDataBean;
import com.pritarel.smarthome.core.bean.Query3516SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3516SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3516.Activity3516ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description ：3516设备设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device3516SettingsFragment extends BaseFragment<FragmentDevice3516SettingsBinding> {

    /**
     * Latest home-page bean, replaced only by non-null pushes. It starts as a default-constructed
     * bean, so before any data arrives an update sends whatever defaults that bean holds for all
     * the untouched fields.
     */
    private Device3516HomeDataBean device3516HomeDataBean = new Device3516HomeDataBean();
    /**
     * Scoped to the host activity in initViewModel, so the activity and any fragment that asks it
     * for the same class get this instance.
     */
    Activity3516ViewModel mViewModel;
    /**
     * Built once in initPickView; showStartLengthDialog and showAirDiffDialog preselect the
     * current label value before showing.
     */
    private OptionsPickerView<Float> mStartTimeLengthPickerView;
    private OptionsPickerView<Integer> mAirDiffLengthPickerView;

    //刷1的启动时长
    private final List<Float> mStartSecondsList = new ArrayList<>();
    //刷1气压差
    private final List<Integer> mAirDiffSecondsList = new ArrayList<>();

    @Override
    public FragmentDevice3516SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3516SettingsBinding.inflate(inflater, container, false);
    }

    //初始化ViewModel
    private void initViewModel() {
        // Uses the activity as the ViewModelProvider owner, so the model and its data outlive this
        // fragment and are shared with the activity.
        mViewModel = new ViewModelProvider(activity).get(Activity3516ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, deviceName -> binding.tv3516WifiSettingsDeviceName.setText(deviceName));
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean deleteSuccess) {
                // Only a true result acts. The refresh event is posted first, and the activity
                // finishes from the toast dialog's callback rather than immediately.
                if (deleteSuccess) {
                    // The event is a one-element String array carrying the homepage refresh key,
                    // sent to any EventBus subscriber for String[].
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialogInterface -> finishActivity(dialogInterface));
                }
            }

            private void finishActivity(DialogInterface dialogInterface) {
                activity.finish();
            }
        });
        // Watches the state of the same name LiveData, so a successful rename posts the homepage
        // refresh and shows the success toast.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.SUCCESS == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });
        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query3516SettingBean>() {
            @Override
            public void onChanged(Query3516SettingBean settingBean) {
                setViewSettingsStatus(settingBean);
            }
        });
        // The method reference resolves to the Device3516HomeDataBean overload, which caches the
        // bean and fills the labels and switch.
        mViewModel.getHomePageDataLiveData().observe(this, this::setViewSettingsStatus);
        //共享设备，设置页隐藏
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            // For a shared device the delete button is relabeled as exit sharing, and the sharing
            // entry is hidden because only the owner manages it.
            binding.tv3516WifiSettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    /**
     * Factory with an empty arguments bundle; the fragment reads everything from the shared
     * ViewModel instead.
     */
    public static Device3516SettingsFragment newFragment() {
        Bundle args = new Bundle();
        Device3516SettingsFragment fragment = new Device3516SettingsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The pickers are built before the observers are registered, so they exist before any data
        // push or click can reach them.
        initPickView();
        initViewModel();
    }

    private void initPickView() {
        //刷1的单次启动时长
        int length = 10;
        for (int i = 1; i <= length; i++) {
            // Fills 0.1 to 1.0 in tenths: i=1 gives 0.1f, and i=10 gives 1.0f, at index 9.
            mStartSecondsList.add(i / 10f);
        }
        // 刷1单次启动时长选择器
        mStartTimeLengthPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the picked row index, for example row 4 gives 0.5f.
                float second = mStartSecondsList.get(options1);
                // The label is set before the online check, so it shows the picked value even when
                // no update is sent.
                binding.tv3516WifiSettingsSingleTimes.setText(String.valueOf(second));
                // If the device is offline, only a failure toast is shown. If it is online but not
                // in Wi-Fi mode, nothing is sent and no toast appears.
                if (mViewModel.isOnline() && device3516HomeDataBean != null) {
                    if (mViewModel.isWifiModeDevice() && device3516HomeDataBean != null) {
                        // Converts back to tenths for the device, for example 0.5f * 10 = 5.
                        int mStartTime = (int) (second * length);
                        // Resends every homepage field from the cached bean, with only the start
                        // duration replaced by mStartTime.
                        mViewModel.updateSwylHomepage(device3516HomeDataBean.getIsOpen(),
                                device3516HomeDataBean.getIsOpenSub(),
                                device3516HomeDataBean.getSetAirPressure(),
                                device3516HomeDataBean.getSetMaxAirPressure(),
                                device3516HomeDataBean.getIsMaterialRemind(),
                                mStartTime, device3516HomeDataBean.getAirDiffer());
                    }
                } else {
                    getUiDelegate().showShortToast(getString(R.string.update_failed));
                }
            }
        }).isAlphaGradient(true).build();
        mStartTimeLengthPickerView.setPicker(mStartSecondsList);

        //刷1的气压差
        for (int i = 10; i <= 20; i++) {
            // Eleven values, 10 through 20 inclusive; row 0 is 10 and row 10 is 20.
            mAirDiffSecondsList.add(i);
        }
        mAirDiffLengthPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                int airDiff = mAirDiffSecondsList.get(options1);
                binding.tv3516WifiSettingsAirDiff.setText(String.valueOf(airDiff));
                if (mViewModel.isOnline() && device3516HomeDataBean != null) {
                    if (mViewModel.isWifiModeDevice() && device3516HomeDataBean != null) {
                        // The same full resend as the start-duration picker, with only the air
                        // difference replaced by airDiff.
                        mViewModel.updateSwylHomepage(device3516HomeDataBean.getIsOpen(),
                                device3516HomeDataBean.getIsOpenSub(),
                                device3516HomeDataBean.getSetAirPressure(),
                                device3516HomeDataBean.getSetMaxAirPressure(),
                                device3516HomeDataBean.getIsMaterialRemind(),
                                device3516HomeDataBean.getSetDuration(),
                                airDiff);
                    }
                } else {
                    getUiDelegate().showShortToast(getString(R.string.update_failed));
                }
            }
        }).isAlphaGradient(true).build();
        mAirDiffLengthPickerView.setPicker(mAirDiffSecondsList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The back arrow delegates to the activity's back handling and does not remove this
        // fragment itself.
        rxClickById(binding.iv3516SettingBack).subscribe(v -> activity.onBackPressed());

        //选择启动时长
        binding.ll3516WifiSettingsSingleTimes.setOnClickListener(v -> showStartLengthDialog());
        //气压差
        binding.ll3516WifiSettingsAirDiff.setOnClickListener(v -> showAirDiffDialog());

        //倒计时总开关
        binding.swb3516WifiTotalSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                // Devices not in Wi-Fi mode take the single-field call with 1 or 0 and skip the
                // full homepage update.
                if (!mViewModel.isWifiModeDevice()) {
                    mViewModel.updateSwylSubIsOpenBle(isChecked ? 1 : 0);
                    return;
                }
                if (device3516HomeDataBean != null) {
                    // In Wi-Fi mode the switch state becomes isOpenSub (1 or 0), and every other
                    // field comes from the cached bean.
                    mViewModel.updateSwylHomepage(device3516HomeDataBean.getIsOpen(),
                            isChecked ? 1 : 0,
                            device3516HomeDataBean.getSetAirPressure(),
                            device3516HomeDataBean.getSetMaxAirPressure(),
                            device3516HomeDataBean.getIsMaterialRemind(),
                            device3516HomeDataBean.getSetDuration(),
                            device3516HomeDataBean.getAirDiffer());
                }
            }
        });

        //倒计时
        binding.ll3516WifiSettingReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the countdown switch is off, the limit dialog is shown and the countdown
                // page is not opened.
                if (showTimingLimitDialog(binding.swb3516WifiTotalSettingTiming.isChecked())) {
                    return;
                }
                // Starts a query before the countdown page opens. The page is added over
                // fl_top_layout, not replaced, so this fragment stays beneath it.
                mViewModel.querySwylEquipment();
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                        .add(R.id.fl_top_layout, Device3516AppointsFragment.newFragment(0)).commit();
            }
        });

        //共享设备
        rxClickById(R.id.ll_settings_device_shared).subscribe(v -> goToSharedDevice());

        //位置管理
        binding.ll3516LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLocationManager();
            }
        });

        //设备信息
        binding.cv3516WifiSettingsInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The info page receives only the device type id from the ViewModel.
            bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });

        //删除设备
        binding.tv3516WifiSettingsDelete.setOnClickListener(v -> deleteDevice());
        binding.tv3516WifiSettingsDeviceName.setOnClickListener(v -> editDeviceName());
    }

    /**
     * 界面赋值
     */

    private void setViewSettingsStatus(Query3516SettingBean query3516SettingBean) {

    }

    private void setViewSettingsStatus(Device3516HomeDataBean device3516HomeDataBean) {
        // A null push keeps the previously cached bean and labels.
        if (device3516HomeDataBean == null) {
            return;
        }
        this.device3516HomeDataBean = device3516HomeDataBean;
        // setDuration is stored in tenths, so 5 shows as "0.5", matching the picker entries.
        binding.tv3516WifiSettingsSingleTimes.setText(String.valueOf(device3516HomeDataBean.getSetDuration() / 10f));
        binding.tv3516WifiSettingsAirDiff.setText(String.valueOf(device3516HomeDataBean.getAirDiffer()));
        binding.swb3516WifiTotalSettingTiming.setChecked(device3516HomeDataBean.getIsOpenSub() == 1, false);
        // Fills the countdown count into the R.string.format_count_reverse format string.
        binding.tv3516WifiSettingsReverseCount.setText(getString(R.string.format_count_reverse,
                String.valueOf(device3516HomeDataBean.getNumberSub())));
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        // Asks for confirmation first. The result arrives through the delete LiveData observer,
        // not through this dialog.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // With an empty device id, confirming does nothing.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    /**
     * 编辑设备名称
     */
    private void editDeviceName() {
        // A shared device cannot be renamed, so the click is ignored with no dialog.
        if (!mViewModel.isNotSharedDevice()) return;
        // The input is prefilled with the current name label.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv3516WifiSettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name shows a warning and sends nothing; a non-empty name is
                        // sent with an empty second argument.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                        } else {
                            if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                                mViewModel.updateDeviceName(content, "");
                            }
                        }
                    }
                }).show();
    }

    /**
     * 位置管理列表
     */
    private void goToLocationManager() {
        Bundle bundle = new Bundle();
        // The location page receives home, device, MAC and shared ids; binVersion is added only
        // when non-empty.
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        if (!TextUtils.isEmpty(mViewModel.getBinVersion())) {
            bundle.putString("binVersion", mViewModel.getBinVersion());
        }
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }


    /**
     * 进入设备共享管理界面
     */
    private void goToSharedDevice() {
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();

        // Without a device id the sharing page is not opened.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    /**
     * Returns true only when the switch is off and the host is a BaseActivity, in which case the
     * dialog was shown. Otherwise it returns false and the caller proceeds to the countdown page.
     */
    private boolean showTimingLimitDialog(boolean isOpenTiming) {
        if (!isOpenTiming) {
            if (getActivity() instanceof BaseActivity) {
                // The confirm text is an empty string; only onCancel dismisses the dialog
                // explicitly.
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setMessage(getString(R.string.timing_limit_tips))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                return true;
            }
        }
        return false;

    }

    /**
     * 显示气压差的dialog
     */
    private void showAirDiffDialog() {
        // Parses the label and preselects the matching picker row. If the label is unparseable or
        // its value is not in 10 to 20, the picker keeps its previous selection.
        if (!TextUtils.isEmpty(binding.tv3516WifiSettingsAirDiff.getText())) {
            try {
                int val = Integer.parseInt(binding.tv3516WifiSettingsAirDiff.getText().toString());
                int index = mAirDiffSecondsList.indexOf(val);
                if (index != -1) {
                    mAirDiffLengthPickerView.setSelectOptions(index);
                }
            } catch (NumberFormatException ignored) {
            }
        }

        mAirDiffLengthPickerView.show();
    }

    /**
     * 显示启动时长的dialog
     */
    private void showStartLengthDialog() {
        if (!TextUtils.isEmpty(binding.tv3516WifiSettingsSingleTimes.getText())) {
            try {
                // Float equality works here because the label came from String.valueOf of a float
                // built the same way as the list entries, for example setDuration 5 gives "0.5"
                // and parses to 0.5f, at index 4. A duration above 10 tenths, such as 1.5, is not
                // found.
                float val = Float.parseFloat(binding.tv3516WifiSettingsSingleTimes.getText().toString());
                //查找启动时长索引，找不到返回-1
                int index = mStartSecondsList.indexOf(val);
                //找到对应的值设置当前的值，找不到使用默认选中值
                if (index != -1) {
                    mStartTimeLengthPickerView.setSelectOptions(index);
                }
            } catch (NumberFormatException ignored) {
            }
        }

        mStartTimeLengthPickerView.show();
    }
}

/*
 * Drives the device's settings screen inside its host activity. In `initData`, observers on the
 * activity-scoped `Activity8629sViewModel` push device name, delete and rename results, channel
 * mode and settings data into the binding. Click handlers in `setListener` forward user actions
 * back to the same view model. `setSettingUi` caches the latest custom colour block, which
 * `resetColor` later hands to `resetAllColor` along with seven fixed colours. The channel mode is
 * stored as an index into a three-name list, and its picker is built on first use and reused
 * afterwards.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.Device8629sColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8629sSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8629s.Device8629sActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8629s.Activity8629sViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 8629s设置页
 */
@SuppressLint("NonConstantResourceId")
public class Device8629sSettingsFragment extends BaseFragment<FragmentDevice8629sSettingsBinding> {

    //频道模式列表
    private final List<String> mChannelModelList = Arrays.asList("RGB", "RGBW", "RGBYW");

    /**
     * Obtained with the activity as owner, so this instance is shared with every other fragment of
     * the same activity that asks for this class.
     */
    private Activity8629sViewModel mViewModel;
    /**
     * Stays null until the channel-mode row is first tapped; `showRoomSelectDialog` then builds it
     * once and reuses it.
     */
    private OptionsPickerView mOpvChannelModeSelect;//通道模式选择器
    /**
     * Holds the last non-null custom block from settings data; if none has arrived yet,
     * `resetColor` passes null.
     */
    private Device8629sColorSetBean.Custom mCurCustomData;

    @Override
    public FragmentDevice8629sSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8629sSettingsBinding.inflate(inflater, container, false);
    }

    /**
     * 回到主页面
     */
    private void backHomePage() {
        // Under any other host activity, this does nothing.
        if (activity instanceof Device8629sActivity) {
            ((Device8629sActivity) activity).onChildOnBack();
        }
    }

    /**
     * 显示其他Fragment
     */
    private void goToFragment(Fragment fragment) {
        // `add` places the new fragment over this one in the container rather than replacing it,
        // and no back-stack entry is recorded here.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity)
                .get(Activity8629sViewModel.class);
        //设备名称
        mViewModel.getDeviceNameLiveData().observe(this, settingDeviceName -> {
            binding.tv8629sSettingsName.setText(settingDeviceName);
        });
        //删除设备
        mViewModel.getDeviceDeleteLiveData().observe(this, isSuccess -> {
            // Only a successful delete reacts; on false the screen stays as it is, and after
            // success the toast's finish callback closes the whole activity.
            if (isSuccess) {
                //刷新主页数据
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                        ToastDialog.Type.FINISH,
                        dialog -> activity.finish());
            }
        });
        //修改设备名称结果
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, state -> {
            if (LiveDataWithState.State.SUCCESS == state) {
                //刷新主页数据
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
            }
        });
        //通道模式
        mViewModel.getChannelRgbModeLivaData().observe(this, channelRgbMode -> {
            // The emitted value is ignored and the index is re-read from the view model; it must
            // be 0 to 2 (for example 1 gives "RGBW"), since `List.get` throws for any other index.
            String channelMode = mChannelModelList.get(mViewModel.getChannelRgbMode());
            binding.tv8629sSceneSettingChannelMode.setText(channelMode);
        });
        //设备数据
        mViewModel.getSettingsLiveData().observe(this, settingsBean -> {
            setSettingUi(settingsBean);
        });

        //共享来的设备：显示退出共享，隐藏共享入口
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8629sSettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.vSettingsDeviceShared);
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //返回
        rxClickById(R.id.iv_8629s_settings_back).subscribe(o -> {
            //返回主页
            backHomePage();
        });

        //设备共享
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> mViewModel.goToSharedPage());
        //所在家庭
        rxClickById(R.id.ll_settings_location).subscribe(o -> mViewModel.goToLocationPage());
        //设备信息
        rxClickById(R.id.cv_settings_info).subscribe(o -> mViewModel.goToInfoPage());
        //删除设备
        rxClickById(binding.tv8629sSettingsDelete).subscribe(o -> mViewModel.settingPageDeleteDevice());
        //修改设备名称
        rxClickById(R.id.rl_8629s_settings_name).subscribe(o -> mViewModel.editDeviceName(binding.tv8629sSettingsName.getText().toString()));
        //灯开开关
        binding.sb8629sSetLightAppoint.setOnCheckedChangeListener((compoundButton, isChecked) -> mViewModel.updateLightAppointOpen(isChecked));
        //灯开预约
        rxClickById(binding.ll8629sSetLightAppoint).subscribe(o -> {
            // The appointment page opens only when `showTimingLimitDialog` returns false, which is
            // the case when the lamp switch is checked.
            if (!showTimingLimitDialog(binding.sb8629sSetLightAppoint.isChecked())) {
                goToFragment(Device8629sAppointsFragment.newInstance());
            }
        });

        //通道模式选择
        rxClickById(binding.ll8629sSceneSettingChannelMode).subscribe(o -> showRoomSelectDialog());
        //重置所有场景色
        rxClickById(binding.tv8629sSceneSettingResetColor).subscribe(o -> resetColor());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean monitorBackKey() {
        return Boolean.TRUE;
    }

    @Override
    public void onBack() {
        // The back key and the back icon both end in `backHomePage`.
        backHomePage();
    }

    public static Device8629sSettingsFragment newInstance() {
        return new Device8629sSettingsFragment();
    }

    /**
     * 重置全部颜色
     */
    private void resetColor() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_reset_all_colors))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Seven fixed RGB triples, each channel 0 to 255, are sent in this order
                        // together with the cached custom block.
                        List<ColorBean> resetColors = new ArrayList<>();
                        resetColors.add(new ColorBean(228, 0, 127));
                        resetColors.add(new ColorBean(0, 161, 233));
                        resetColors.add(new ColorBean(255, 241, 0));
                        resetColors.add(new ColorBean(34, 171, 56));
                        resetColors.add(new ColorBean(15, 255, 244));
                        resetColors.add(new ColorBean(181, 0, 129));
                        resetColors.add(new ColorBean(255, 66, 0));

                        mViewModel.resetAllColor(mCurCustomData, resetColors);
                    }

                    // Cancelling sends nothing to the device.
                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Disk caching is off and the current drawable serves as placeholder, so the icon keeps
     * showing its old image until the new one is set.
     */
    private void setGlideResId(ImageView imageView, int resId) {
        Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * 更新设置页面
     */
    private void setSettingUi(Device8629sColorSetBean colorData) {
        // A null settings value is ignored, leaving the current UI unchanged.
        if (colorData == null) {
            return;
        }

        // An equipment state of 0 shows the connected icon; any other value shows not connected.
        if (colorData.getEquipmentState() == 0) {
            setGlideResId(binding.iv8629sSettingsConnectState, R.mipmap.ic_bluetooth_connected);
        } else {
            setGlideResId(binding.iv8629sSettingsConnectState, R.mipmap.ic_bluetooth_not_connected);
        }
        //自定义颜色区域
        if (colorData.getCustom() != null) {
            // A null custom block keeps the previously cached one.
            mCurCustomData = colorData.getCustom();
        }
        //预约数量
        List<Device8629sColorSetBean.Sub> subColorList = colorData.getSub();
        // An empty list leaves the previous count text untouched; with three entries, the count is
        // formatted with "3".
        if (!isEmpty(subColorList)) {
            binding.tv8629sSetLightAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(subColorList.size())));
        }

        // An `isLamp` value of 1 checks the switch; any other value unchecks it.
        binding.sb8629sSetLightAppoint.setChecked(colorData.getIsLamp() == 1, false);
    }

    /**
     * 显示通道模式选择弹窗
     */
    private void showRoomSelectDialog() {
        if (mOpvChannelModeSelect == null) {
            // With a single list, only the first-column index matters; the label is updated at
            // once and the index is saved through the view model.
            mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
                String modeName = mChannelModelList.get(options1);
                binding.tv8629sSceneSettingChannelMode.setText(modeName);

                mViewModel.saveChannelRgbMode(options1);
            }).isAlphaGradient(true).build();

            Dialog dialog = mOpvChannelModeSelect.getDialog();
            if (dialog != null) {
                // The picker container is set to full width with zero side margins and pinned to
                // the bottom of the dialog.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM
                );
                params.leftMargin = 0;
                params.rightMargin = 0;
                mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    dialogWindow.setDimAmount(0.3f);
                }
            }
            mOpvChannelModeSelect.setPicker(mChannelModelList);
        }

        // The preselected row comes from the current label; a label matching none of the three
        // names gives an `indexOf` of -1, which is passed on as is.
        String curRoom = binding.tv8629sSceneSettingChannelMode.getText().toString().trim();
        int index = mChannelModelList.indexOf(curRoom);
        mOpvChannelModeSelect.setSelectOptions(index);
        mOpvChannelModeSelect.show();
    }

    /**
     * 显示计时防限弹窗
     */
    private boolean showTimingLimitDialog(boolean isShow) {
        // The timing notice appears only when the switch is off and the host is a `BaseActivity`;
        // in that case true is returned and the caller opens nothing.
        if (!isShow && getActivity() instanceof BaseActivity) {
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
                            // The cancel callback dismisses the dialog, while confirm does nothing
                            // here.
                            dialog.dismiss();
                        }
                    }).show();
            return true;
        }
        return false;
    }
}

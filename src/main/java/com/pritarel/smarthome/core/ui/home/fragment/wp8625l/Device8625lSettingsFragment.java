/*
 * Settings page for an 8625l light, driven by a view model scoped to the host activity. initData
 * registers observers that keep the name, channel mode, timer count, timer switch and toast
 * prompts in step with the view model's LiveData. setListener wires clicks to view model actions,
 * dialogs and a child fragment. The custom block kept from settings updates is later handed to the
 * reset-colors action, so a reset before any settings arrive passes null. Back navigation asks the
 * host activity to show its first page.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8625l;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8625lSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8625l.Device8625lActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cColorViewModel;


import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 8625l设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8625lSettingsFragment extends BaseFragment<FragmentDevice8625lSettingsBinding> {
    /**
     * Obtained with the activity as owner, so this fragment and the host activity share one
     * instance and its LiveData.
     */
    private Activity8621cColorViewModel mViewModel;
    private OptionsPickerView mOpvChannelModeSelect;
    /**
     * Index 0 means RGB and index 1 means RGBW; the picker's selected index is saved directly as
     * the mode, and the observer maps the mode back to these labels.
     */
    private final List<String> mChannelModelList = Arrays.asList("RGB", "RGBW");
    /**
     * Holds the last non-null custom block from a settings update; a later update without one
     * keeps the previous value.
     */
    private Device8621cColorSetBean.Custom mCurCustomData;

    @NonNull
    @Override
    public FragmentDevice8625lSettingsBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentDevice8625lSettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All LiveData observers are registered here, so UI updates depend on this running before
        // the view model emits.
        initViewModel();
    }

    @Override
    public void initView() {
    }

    private void backHomePage() {
        // Only a Device8625lActivity host is switched back to item 0; with any other host this
        // does nothing.
        if (activity instanceof Device8625lActivity) {
            ((Device8625lActivity) activity).setCurShowItem(0, false);
        }
    }

    /**
     * 前往fragment页面
     *
     * @param fragment 页面
     */
    private void goToFragment(Fragment fragment) {
        // Adds the fragment over the colour container with slide animations rather than replacing
        // it, and records no back-stack entry.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8621cColorViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8625lSettingsName.setText(s));
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isDelete) {
                // On true, posts the homepage refresh event, then shows a toast whose callback
                // finishes the activity; false changes nothing.
                if (isDelete) {
                    // The event is a one-element String array carrying this key, so it reaches
                    // subscribers that accept String arrays.
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, this::finishActivity);
                }
            }

            // 关闭当前页面
            private void finishActivity(DialogInterface dialog){
                activity.finish();
            }
        });
        // 修改设备名称成功
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(@Nullable LiveDataWithState.State state) {
                // Only SUCCESS triggers the refresh event and toast; every other state is ignored.
                if (LiveDataWithState.State.SUCCESS == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);

                }
            }
        });

        mViewModel.getChannelRgbModeLivaData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The emitted integer is not read; the label is chosen from the view model's
                // isChannelRgbMode instead.
                if (mViewModel.isChannelRgbMode()) {
                    binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(0));
                } else {
                    binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(1));
                }
            }
        });

        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621cColorSetBean>() {
            @Override
            public void onChanged(@Nullable Device8621cColorSetBean settings) {
                // A null bean is ignored inside setSettingUi.
                setSettingUi(settings);
            }
        });

        // 是否为共享设备
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8625lSettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }


    public static Device8625lSettingsFragment newInstance() {
        return new Device8625lSettingsFragment();
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true routes the back key to onBack, which returns to the home item instead of
        // leaving the page.
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_device_8625l_settings_back).subscribe(o -> backHomePage());
        // 共享
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> {
            mViewModel.goToSharedPage();
        });
        // 位置
        rxClickById(R.id.ll_settings_location).subscribe(o -> {
            mViewModel.goToLocationPage();
        });
        // 设备信息
        rxClickById(R.id.cv_settings_info).subscribe(o -> {
            mViewModel.goToInfoPage();
        });

        // 删除设备
        rxClickById(binding.tv8625lSettingsDelete).subscribe(o -> mViewModel.settingPageDeleteDevice());

        // 设备名称
        rxClickById(R.id.rl_8625l_settings_name).subscribe(o -> {
            // Sends the name currently shown; a successful rename comes back through the name
            // LiveData and its SUCCESS state.
            mViewModel.editDeviceName(binding.tv8625lSettingsName.getText().toString());
        });

        // 公用数据定时任务列表
        rxClickById(binding.ll8625lSetLightAppoint).subscribe(o -> {
            // The switch state is passed in: when it is off, a notice is shown and the timer list
            // is not opened; when it is on, the list fragment is added.
            if (showTimingLimitDialog(binding.swb8625lSetLightAppoint.isChecked())) {
                return;
            }
            goToFragment(Device8625lAppointsFragment.newInstance());
        });
        // 公用数据定时任务总开关
        binding.swb8625lSetLightAppoint.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Each toggle is forwarded to the view model as the new open state of the timer
                // tasks.
                mViewModel.updateBleyLightSubIsOpen(isChecked);
            }
        });

        rxClickById(binding.llSceneSettingChannelMode).subscribe(o -> showRoomSelectDialog());

        rxClickById(binding.tvSceneSettingResetColor).subscribe(o -> resetColor());
    }

    /**
     * 重置所有颜色 - 弹框
     */
    private void resetColor() {

        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_reset_all_colors))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Seven preset RGB colours are sent in this order, together with the
                        // stored custom block.
                        List<ColorBean> colorList = new ArrayList<>();
                        colorList.add(new ColorBean(228, 0, 127));
                        colorList.add(new ColorBean(0, 161, 233));
                        colorList.add(new ColorBean(255, 241, 0));

                        colorList.add(new ColorBean(34, 171, 56));
                        colorList.add(new ColorBean(15, 255, 244));
                        colorList.add(new ColorBean(181, 0, 129));

                        colorList.add(new ColorBean(255, 66, 0));

                        mViewModel.resetAllColor(mCurCustomData, colorList);
                    }
                }).show();
    }

    private void setSettingUi(Device8621cColorSetBean settings) {
        if (settings == null) {
            return;
        }

        if (settings.getCustom() != null) {
            mCurCustomData = settings.getCustom();
        }

        List<Device8621cColorSetBean.Sub> appointColorList = settings.getSub();
        // The count text changes only when the list has items; an empty or missing list leaves the
        // previous text.
        if (!isEmpty(appointColorList)) {
            int count = appointColorList.size();
            binding.tv8625lSetLightAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(count)));
        }
        // Only isLamp == 1 checks the switch, so 0 or any other value shows it off.
        binding.swb8625lSetLightAppoint.setChecked(settings.getIsLamp() == 1, false);
    }

    private void showRoomSelectDialog() {
        // A new picker is built on every click. Picking the second row gives options1 = 1, so the
        // label becomes "RGBW" and saveChannelRgbMode(1) is called.
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
            binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(options1));
            mViewModel.saveChannelRgbMode(options1);
        }).isAlphaGradient(true).build();

        Dialog dialog = mOpvChannelModeSelect.getDialog();
        if (dialog != null) {
            // Makes the picker container full width and pinned to the bottom edge of the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // The window gets the slide animation, bottom gravity and a 0.3 dim behind it.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }

        // Data is set before show so both mode rows are present when the picker appears.
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();
    }

    /**
     * 弹框 - 定时 - 返回是否是不可用状态
     */
    private boolean showTimingLimitDialog(boolean fryConnect) {
        // Returns false, so the caller goes on, when the flag is true or the host is not a
        // BaseActivity.
        if (fryConnect || !(getActivity() instanceof BaseActivity)) {
            return false;
        }

        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setMessage(getString(R.string.timing_limit_tips))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {

                    }
                }).show();
        // True tells the caller the timer list is unavailable, so navigation stops.
        return true;
    }
}

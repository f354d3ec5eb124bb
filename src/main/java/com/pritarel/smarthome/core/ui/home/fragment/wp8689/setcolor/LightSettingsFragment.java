/*
 * Drives the light settings screen for the device: it shows the appointment switch and count, lets
 * the user pick a channel mode, and resets the custom colors. initViewModel takes the shared
 * Activity8689ViewModel from ViewModelManager and subscribes to three LiveData streams, and the
 * click and switch listeners call back into that same view model, so every path needs mViewModel
 * assigned first. Settings updates go through setSettingUi, which caches the latest custom data.
 * resetColor later reads that cache so a color reset keeps the current brightness, speed and
 * pattern. Navigation either adds ColorAppointsFragment over the host container or hands the back
 * action to the host activity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8689SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626LightSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8689.Device8689SetColorActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class LightSettingsFragment extends BaseFragment<FragmentDevice8626LightSettingsBinding> {
    /**
     * Picker options for the channel mode, where a picker index maps directly to an entry here.
     * Index 0 is "RGB", and the same index is passed to saveChannelRgbMode.
     */
    private final List<String> mChannelModelList = Collections.singletonList("RGB");

    private Activity8689ViewModel mViewModel;

    private OptionsPickerView mOpvChannelModeSelect;

    /**
     * Last non-null custom block received from the settings LiveData, or null until one arrives.
     * resetColor reads it to keep the current luminance, speed and pattern.
     */
    private Device8621cColorSetBean.Custom mCurCustomData;

    public static LightSettingsFragment newInstance() {
        return new LightSettingsFragment();
    }

    @Override
    public FragmentDevice8626LightSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626LightSettingsBinding.inflate(inflater, container, false);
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
        getUiDelegate().hideView(binding.llDevice8626LightName);
        getUiDelegate().hideView(binding.llSceneSettingChannelMode);
        getUiDelegate().hideView(binding.llSceneSettingChannelMode);
        getUiDelegate().hideView(binding.llSceneSettingChannelMode);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_device_8626_settings_back).subscribe(o -> backHomePage());

        // Each toggle sends the new state as 1 or 0 to the view model.
        binding.swb8626SetLightAppoint.setOnCheckedChangeListener((compoundButton, b) ->
                mViewModel.appointAllSwitch(b ? 1 : 0));
        rxClickById(binding.ll8626SetLightAppoint).subscribe(o -> {
            // If the switch is off and the host is a BaseActivity, a notice is shown and the click
            // stops here. If the switch is on, the appointments are requested first and then the
            // list fragment is opened over this one.
            if (showTimingLimitDialog(binding.swb8626SetLightAppoint.isChecked())) {
                return;
            }
            mViewModel.requestLampAppoints();
            goToFragment(ColorAppointsFragment.newInstance());
        });

        rxClickById(binding.llSceneSettingChannelMode).subscribe(o -> showRoomSelectDialog());
        rxClickById(binding.tvSceneSettingResetColor).subscribe(o -> resetColor());
    }

    private void backHomePage() {
        // Back only has an effect when this fragment is hosted by Device8689SetColorActivity. In
        // any other host it does nothing.
        if (activity instanceof Device8689SetColorActivity) {
            ((Device8689SetColorActivity) activity).onChildOnBack();
        }
    }

    private void goToFragment(Fragment fragment) {
        // The fragment is added, not replaced, so this fragment stays underneath in the same
        // container. No back-stack entry is recorded.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    private void initViewModel() {
        mViewModel = ViewModelManager.getInstance().getActivity8689ViewModel();
        // When a delete succeeds, the home page refresh event is posted and a toast is shown. The
        // host activity is finished through the callback handed to that toast.
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // 刷新首页数据
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                            ToastDialog.Type.FINISH, this::finishActivity);
                }
            }

            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }
        });
        // The label comes from isChannelRgbMode() on the view model, not from the integer the
        // observer receives.
        mViewModel.getChannelRgbModeLivaData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (mViewModel.isChannelRgbMode()) {
                    binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(0));
                } else {
                    binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(1));
                }
            }
        });
        // Each settings emission is rendered by setSettingUi, which also refreshes mCurCustomData.
        mViewModel.getSettingsLiveData().observe(this, this::setSettingUi);
    }

    private void setSettingUi(Device8689SettingsBean bean) {
        if (bean == null) {
            return;
        }

        // A bean without custom data keeps the previously cached value instead of clearing it.
        if (bean.getCustom() != null) {
            mCurCustomData = bean.getCustom();
        }

        binding.tv8626SetLightAppointCount.setText(getString(R.string.format_count_reverse,
                bean.getLampAppointsNum() + ""));
        // The switch reflects getIsLampSub(): 1 shows it checked, and any other value shows it
        // unchecked.
        binding.swb8626SetLightAppoint.setChecked(bean.getIsLampSub() == 1, false);
    }

    private void showRoomSelectDialog() {
        // A new picker is built on every click. The chosen index both updates the label and is
        // saved through the view model, so choosing index 0 shows "RGB" and saves 0.
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
            binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(options1));
            mViewModel.saveChannelRgbMode(options1);
        }).isAlphaGradient(true).build();
        Dialog dialog = mOpvChannelModeSelect.getDialog();
        if (null != dialog) {
            // The dialog content is stretched to full width with zero side margins and anchored to
            // the bottom of the screen.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                // Only the area behind the picker is dimmed, at 0.3.
                dialogWindow.setDimAmount(0.3f);
            }
        }

        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();
    }

    /**
     * Returns true only when the switch is off and a BaseActivity hosts the fragment. In that case
     * a notice dialog is shown whose cancel action dismisses it. In every other case it returns
     * false and the caller continues.
     */
    private boolean showTimingLimitDialog(boolean isOpenAlarms) {
        if (!isOpenAlarms) {
            if (getActivity() instanceof BaseActivity) {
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
     * Asks for confirmation first. Only the confirm path changes anything on the device.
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
                        // 16 color slots, only the first 7 get default colors
                        ColorBean[] newColorModels = new ColorBean[16];
                        newColorModels[0] = new ColorBean(228, 0, 127);
                        newColorModels[1] = new ColorBean(0, 161, 233);
                        newColorModels[2] = new ColorBean(255, 241, 0);
                        newColorModels[3] = new ColorBean(34, 171, 56);
                        newColorModels[4] = new ColorBean(15, 255, 244);
                        newColorModels[5] = new ColorBean(181, 0, 129);
                        newColorModels[6] = new ColorBean(255, 66, 0);

                        // These are the fallback values used when no custom data has arrived yet.
                        // When a cached block exists, its luminance, speed and pattern replace
                        // them, so the reset changes colors only.
                        int brightness = 50;
                        int rate = 50;
                        int colorType = 0;

                        if (LightSettingsFragment.this.mCurCustomData != null) {
                            brightness = LightSettingsFragment.this.mCurCustomData.getLuminance();
                            rate = LightSettingsFragment.this.mCurCustomData.getSpeed();
                            colorType = LightSettingsFragment.this.mCurCustomData.getPattern();
                        }

                        // The custom page is updated first. The color update is posted on the
                        // message handler 200 ms later, and only if updateCustomPage returned
                        // true. With no cached data, the call is updateCustomPage(0, 50, 50).
                        if (mViewModel.updateCustomPage(colorType, brightness, rate)) {
                            getMessageHandler().postDelayed(() -> updatePageColor(newColorModels), 200L);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    private void updatePageColor(ColorBean[] newColorModels) {
                        // The whole 16-slot array is sent under page 1. Slots 7 to 15 are passed
                        // as null because only the first seven were filled.
                        mViewModel.updateCustomPageColor(1, newColorModels);
                    }
                })
                .show();
    }
}

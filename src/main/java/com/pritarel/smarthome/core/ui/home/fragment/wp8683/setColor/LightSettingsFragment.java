/*
 * Shows and edits light settings for the device through the shared Activity8683ViewModel, which it
 * takes from ViewModelManager. Three LiveData streams drive the screen: the settings bean fills
 * the appointment count and switch, the channel mode flag fills the mode label, and a deletion
 * flag posts an EventBus refresh and then closes the activity. User actions go back into the same
 * view model: toggling appointments, opening the appointment list, picking a channel mode in a
 * bottom picker, and resetting colours through a confirm dialog. The listeners use mViewModel, so
 * initData must already have assigned it.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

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
import com.pritarel.smarthome.core.bean.Device8683SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626LightSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683SetColorActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：wp8683颜色灯设置页面
 */
@SuppressLint("NonConstantResourceId")
public class LightSettingsFragment extends BaseFragment<FragmentDevice8626LightSettingsBinding> {
    private Activity8683ViewModel mViewModel;
    /**
     * Immutable one-entry list. The index chosen in the picker selects the label shown and is also
     * passed to saveChannelRgbMode as the mode value.
     */
    private final List<String> mChannelModelList = Collections.singletonList("RGB");

    /**
     * Holds the last non-null custom block from the settings. It keeps its value when a later bean
     * has no custom block, and resetColor reads it to keep the current pattern, luminance and
     * speed.
     */
    private Device8621cColorSetBean.Custom mCurCustomData;
    /**
     * A new picker is built each time showRoomSelectDialog runs, and it replaces this reference.
     */
    private OptionsPickerView mOpvChannelModeSelect;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8626LightSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attach-to-parent because the fragment manager adds the returned root to
        // the container itself.
        return FragmentDevice8626LightSettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        // Hides the light name row and the channel mode row, so the view that opens the channel
        // picker is not visible by default.
        getUiDelegate().hideView(binding.llDevice8626LightName);
        getUiDelegate().hideView(binding.llSceneSettingChannelMode);
        getUiDelegate().hideView(binding.llSceneSettingChannelMode);
        getUiDelegate().hideView(binding.llSceneSettingChannelMode);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The on-screen back icon takes the same path as the hardware back key, through
        // backHomePage.
        rxClickById(R.id.iv_device_8626_settings_back).subscribe(o -> backHomePage());
        // Maps the switch state to 1 or 0 for the view model.
        binding.swb8626SetLightAppoint.setOnCheckedChangeListener((buttonView, isChecked) -> mViewModel.appointAllSwitch(isChecked ? 1 : 0));
        rxClickById(binding.ll8626SetLightAppoint).subscribe(o -> {
            // If the switch is off, a notice is shown and the click stops there. Appointments are
            // requested and the list is opened only while the switch is on.
            if (showTimingLimitDialog(binding.swb8626SetLightAppoint.isChecked())) return;
            mViewModel.requestAppoints();
            goToFragment(ColorAppointsFragment.newInstance());
        });
        rxClickById(binding.llSceneSettingChannelMode).subscribe(o -> showRoomSelectDialog());
        rxClickById(binding.tvSceneSettingResetColor).subscribe(o -> resetColor());
    }

    private void initViewModel() {
        mViewModel = ViewModelManager.getInstance().getActivity8683ViewModel();
        // An anonymous Observer is used so the finishActivity helper can sit beside onChanged.
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean delete) {
                // A false value is ignored. Only a true value shows the success toast and finishes
                // the activity once the dialog ends.
                if (delete) {
                    // The event is a String array, so only subscribers that accept that type
                    // receive it.
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
                }
            }

            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }
        });
        // Ignores the emitted value and reads isChannelRgbMode from the view model to choose the
        // label.
        mViewModel.getChannelRgbModeLivaData().observe(this, mode -> {
            if (mViewModel.isChannelRgbMode()) {
                binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(0));
            } else {
                binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(1));
            }
        });
        mViewModel.getSettingsLiveData().observe(this, this::setSettingUi);
    }

    private void setSettingUi(Device8683SettingsBean bean) {
        // A null bean leaves the whole UI unchanged.
        if (bean == null) {
            return;
        }
        if (bean.getCustom() != null) {
            mCurCustomData = bean.getCustom();
        }
        binding.tv8626SetLightAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(bean.getLampAppointsNum())));
        // Only a value of 1 checks the switch; any other value unchecks it.
        binding.swb8626SetLightAppoint.setChecked(bean.getIsLampSub() == 1, false);
    }

    private void backHomePage() {
        // Does nothing unless the host is Device8683SetColorActivity.
        if (activity instanceof Device8683SetColorActivity)
            ((Device8683SetColorActivity) activity).onChildOnBack();
    }

    private void resetColor() {
        // Cancelling does nothing. Only confirming sends the reset.
        new ConfirmDialog.Builder(activity).setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_reset_all_colors))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // 16 slots, only the first 7 get a default color
                        ColorBean[] colors = new ColorBean[16];
                        colors[0] = new ColorBean(228, 0, 127);
                        colors[1] = new ColorBean(0, 161, 233);
                        colors[2] = new ColorBean(255, 241, 0);
                        colors[3] = new ColorBean(34, 171, 56);
                        colors[4] = new ColorBean(15, 255, 244);
                        colors[5] = new ColorBean(181, 0, 129);
                        colors[6] = new ColorBean(255, 66, 0);
                        // These defaults (pattern 0, brightness 50, speed 50) apply only when no
                        // settings with custom data have arrived yet.
                        int mode = 0;
                        int brightness = 50;
                        int speed = 50;
                        if (mCurCustomData != null) {
                            brightness = mCurCustomData.getLuminance();
                            speed = mCurCustomData.getSpeed();
                            mode = mCurCustomData.getPattern();
                        }
                        // The colour array is sent only if updateCustomPage returns true. It is
                        // sent 200 ms later through the message handler, so it follows the page
                        // update call.
                        if (mViewModel.updateCustomPage(mode, brightness, speed)) {
                            getMessageHandler().postDelayed(() -> updatePageColor(colors), 200L);
                        }
                    }

                    private void updatePageColor(ColorBean[] colors) {
                        // Sends the whole array, including the empty slots 7 to 15.
                        mViewModel.updateCustomPageColor(1, colors);
                    }
                })
                .show();
    }

    private void goToFragment(Fragment fragment) {
        // Uses add, not replace, so this fragment stays underneath the new one. No back-stack
        // entry is recorded, so closing the new fragment is left to its own back handling.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true routes the back key to onBack.
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    private void showRoomSelectDialog() {
        // The selection callback shows the chosen label and saves the chosen index as the channel
        // mode.
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
                    binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(options1));
                    mViewModel.saveChannelRgbMode(options1);
                })
                .isDialog(true)
                .build();
        // The layout and window changes apply only when the picker produced a dialog. Without one
        // it shows with its default layout.
        Dialog dialog = mOpvChannelModeSelect.getDialog();
        if (dialog != null) {
            // Makes the picker container full width with no side margins and pins it to the bottom
            // of the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);  //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);   //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // The option list is set after build and before show, so the picker opens with the single
        // RGB entry.
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();
    }

    /**
     * Returns true after showing the timing-limit notice when status is false and the host is a
     * BaseActivity. Otherwise it returns false and the caller goes on.
     */
    private boolean showTimingLimitDialog(boolean status) {
        if (!status && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity()).setMessage(getString(R.string.timing_limit_tips))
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
                    })
                    .show();
            return true;
        }
        return false;
    }

    /**
     * Plain factory with no arguments bundle; all state comes from the shared view model.
     */
    public static LightSettingsFragment newInstance() {
        return new LightSettingsFragment();
    }
}

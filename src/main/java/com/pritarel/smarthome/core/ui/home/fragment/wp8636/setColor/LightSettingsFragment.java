/*
 * Shows the settings panel for a light's colour setup inside a host activity, sharing an
 * activity-scoped Activity8636ColorViewModel with the other fragments there. initData gets that
 * view model and observes its device-deletion and settings LiveData. Each settings update
 * refreshes the appointment count and the switch, and caches the custom data. The click handlers
 * in setListener either navigate back, stack the colour appointments fragment on top, or forward a
 * sub-lamp toggle, a channel mode or a colour reset to the view model. resetColor passes whatever
 * custom data was cached, which is null until a settings update carries one.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626LightSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8636.Device8636SetColorActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ColorViewModel;


import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class LightSettingsFragment extends BaseFragment<FragmentDevice8626LightSettingsBinding> {

    /**
     * Options shown by the channel-mode picker; the picked index plus one is the mode saved, so
     * list order decides the mode numbers.
     */
    private List<String> mChannelModelList = Arrays.asList("RGBW");
    /**
     * Custom part of the latest settings, cached by setSettingUi and handed to resetAllColor.
     */
    private Device8621cColorSetBean.Custom mCurCustomData;
    private Activity8636ColorViewModel mViewModel;
    /**
     * Holds the most recent picker, since showRoomSelectDialog builds a new one on every click.
     */
    private OptionsPickerView mOpvChannelModeSelect;

    @Override
    public FragmentDevice8626LightSettingsBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDevice8626LightSettingsBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Setup here consists only of wiring the view model observers.
        initViewModel();
    }

    private void backHomePage() {
        // Back is passed to the host only when it is a Device8636SetColorActivity; under any other
        // host this does nothing.
        if (activity instanceof Device8636SetColorActivity) {
            ((Device8636SetColorActivity) activity).onChildOnBack();
        }
    }

    private void goToFragment(Fragment fragment) {
        // Uses add rather than replace and adds no back-stack entry, so the new fragment lies over
        // this one in the container and this fragment stays underneath.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    private void initViewModel() {
        // Scoped to the activity, so fragments of the same activity get this same instance and its
        // LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity8636ColorViewModel.class);

        mViewModel.getDeviceDeleteLiveData().observe(this, aBoolean -> {
            // Only a true value acts: it posts a one-element String array on the default EventBus,
            // then shows a finish-type toast whose dismissal finishes the host activity.
            if (aBoolean) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialogInterface -> {
                    activity.finish();
                });

            }
        });

        // Each settings emission is routed to setSettingUi, which ignores null.
        mViewModel.getSettingsLiveData().observe(this, settings -> {
            setSettingUi(settings);
        });
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void initView() {
        // The name row and the channel-mode row start hidden.
        getUiDelegate().hideView(binding.llDevice8626LightName);
        getUiDelegate().hideView(binding.llSceneSettingChannelMode);
        getUiDelegate().hideView(binding.llSceneSettingChannelMode);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_device_8626_settings_back).subscribe(o -> backHomePage());
        rxClickById(binding.ll8626SetLightAppoint).subscribe(o -> {
            // While the switch is off, showTimingLimitDialog shows its prompt and returns true, so
            // the appointments page is not opened.
            if (showTimingLimitDialog(binding.swb8626SetLightAppoint.isChecked())) {
                return;
            }
            goToFragment(ColorAppointsFragment.newInstance());
        });
        binding.swb8626SetLightAppoint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Every check change on the switch is forwarded as the new open state of the sub-lamp.
            mViewModel.updateBlslSubLampIsOpen(isChecked);
        });
        rxClickById(binding.llSceneSettingChannelMode).subscribe(o -> showRoomSelectDialog());
        rxClickById(binding.tvSceneSettingResetColor).subscribe(o -> resetColor());
    }

    private void resetColor() {
        // Nothing happens on cancel. On confirm, seven fixed RGB colours are built in this order
        // and passed, together with the cached custom data, to resetAllColor.
        new ConfirmDialog.Builder(activity).setTitle(getString(R.string.dialog_title_prompt)).setContent(getString(R.string.confirm_reset_all_colors)).setConfirmText(getString(R.string.dialog_confirm)).setCancelText(getString(R.string.dialog_cancel)).setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                List<ColorBean> listAppoints = new ArrayList<>();
                listAppoints.add(new ColorBean(228, 0, 127));
                listAppoints.add(new ColorBean(0, 161, 233));
                listAppoints.add(new ColorBean(255, 241, 0));
                listAppoints.add(new ColorBean(34, 171, 56));
                listAppoints.add(new ColorBean(15, 255, 244));
                listAppoints.add(new ColorBean(181, 0, 129));
                listAppoints.add(new ColorBean(255, 66, 0));
                mViewModel.resetAllColor(mCurCustomData, listAppoints);
            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        }).show();
    }

    private void setSettingUi(Device8621cColorSetBean settingBean) {
        if (settingBean == null) return;
        // A null custom part leaves the previously cached mCurCustomData in place.
        if (settingBean.getCustom() != null) {
            mCurCustomData = settingBean.getCustom();
        }
        List<Device8621cColorSetBean.Sub> listSub = settingBean.getRgbSub();
        if (listSub != null) {
            // The count is the size of the sub list; for example, three entries put "3" into the
            // format_count_reverse string. A null list leaves the old text unchanged.
            binding.tv8626SetLightAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(listSub.size())));
        }
        // Checked only when isLamp equals 1; any other value unchecks the switch.
        binding.swb8626SetLightAppoint.setChecked(settingBean.getIsLamp() == 1, false);
    }

    private void showRoomSelectDialog() {
        mOpvChannelModeSelect = new OptionsPickerBuilder(
                getContext(), (option1, option2, option3, v) -> {
            // option1 indexes mChannelModelList, which holds a single entry, so 0 is the only
            // index it can take. That entry is RGBW, channel mode 1, which is saved.
            binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(option1));
            mViewModel.saveChannelRgbMode(option1 + 1);
        }).isAlphaGradient(true).build();

        Dialog dialog = mOpvChannelModeSelect.getDialog();
        if (dialog != null) {
            // Stretches the picker container to full width with no side margins and anchors it to
            // the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // The window slides in, sits at the bottom and dims the screen behind it to 0.3.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // The list is set after the dialog layout is adjusted, and then the picker is shown.
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();
    }

    /**
     * 是否弹出定时限制的弹窗提示
     *
     * @return true 弹窗 false 不弹窗
     */
    private boolean showTimingLimitDialog(boolean lightState) {
        // Blocks only when the light is off and the host is a BaseActivity; with any other host an
        // off light still returns false and navigation goes ahead.
        if (!lightState) {
            if (getActivity() instanceof BaseActivity) {
                new ConfirmDialog.Builder((BaseActivity) getActivity()).setContent(getString(R.string.timing_limit_tips)).setConfirmText(getString(R.string.permission_disagree_confirm)).setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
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
     * Creates a new instance of this fragment.
     */
    public static LightSettingsFragment newInstance() {
        // The fragment takes no arguments, so a plain instance is enough.
        return new LightSettingsFragment();
    }

    /**
     * The public no-argument constructor lets the fragment framework recreate the fragment.
     */
    public LightSettingsFragment() {

    }
}

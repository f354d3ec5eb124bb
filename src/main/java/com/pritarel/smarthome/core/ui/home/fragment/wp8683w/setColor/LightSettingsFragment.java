/*
 * Shows the light settings screen of a colour device and keeps it in step with
 * Activity8683ColorViewModel, which is shared with the host activity. Settings emitted by the view
 * model go through setSettingUi to fill the appointment count and switch, and to cache the custom
 * colour data that resetColor later sends back. User actions go the other way: the switch, picker
 * and reset dialog call view model methods, and navigation either adds ColorAppointsFragment on
 * top or asks the host activity to go back. mViewModel is only assigned in initViewModel, so every
 * listener that uses it depends on initData having run.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor;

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
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626LightSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683w.Device8683WifiSetColorActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683ColorViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 灯设置
 **/
@SuppressLint("NonConstantResourceId")
public class LightSettingsFragment extends BaseFragment<FragmentDevice8626LightSettingsBinding> {
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared with the host
     * activity rather than scoped to this fragment.
     */
    private Activity8683ColorViewModel mViewModel;
    /**
     * Options for the channel picker; the index picked in it is what saveChannelRgbMode stores, so
     * position 0 stands for "RGB".
     */
    private final List<String> mChannelModelList = Collections.singletonList("RGB");
    private OptionsPickerView mOpvChannelModeSelect;
    /**
     * Last non-null custom block seen in the settings. It is kept when later emissions lack one,
     * and it stays null until the first one arrives.
     */
    private Device8621cColorSetBean.Custom mCurCustomData;


    @Override
    public FragmentDevice8626LightSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626LightSettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Back navigation is delegated only when the host is Device8683WifiSetColorActivity; any other
     * host gets no action.
     */
    private void backHomePage() {
        if (activity instanceof Device8683WifiSetColorActivity) {
            ((Device8683WifiSetColorActivity) activity).onChildOnBack();
        }
    }

    /**
     * Adds the fragment over the current one in fl_8621c_set_color_top with slide animations. It
     * uses add rather than replace and records no back-stack entry.
     */
    private void goToFragment(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.fragment_translate_into,
                        R.anim.fragment_translate_out
                )
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8683ColorViewModel.class);
        // On deletion, posts a home page refresh request over EventBus, then closes the activity
        // once the toast dialog reports it has finished.
        mViewModel.getDeviceDeleteLiveData().observe(this, devDeleted -> {
            if (devDeleted) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> {
                    activity.finish();
                });
            }
        });
        // The emitted value is not used; the label is chosen from the view model's
        // isChannelRgbMode.
        mViewModel.getChannelRgbModeLivaData().observe(this, integer -> {
            if (mViewModel.isChannelRgbMode()) {
                binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(0));
            } else {
                binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(1));
            }
        });

        // Each settings emission refreshes the appointment count, the switch and the cached custom
        // data.
        mViewModel.getSettingsLiveData().observe(this, this::setSettingUi);
    }

    public static LightSettingsFragment newInstance() {
        return new LightSettingsFragment();
    }

    @Override
    public void initView() {
        getUiDelegate().hideView(binding.llDevice8626LightName);
        getUiDelegate().hideView(binding.llSceneSettingChannelMode);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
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
        //返回按钮
        rxClickById(R.id.iv_device_8626_settings_back).subscribe(view -> backHomePage());
        //设置定时
        rxClickById(binding.ll8626SetLightAppoint).subscribe(view -> {
            // When the switch is off, a limit notice is shown and the appointment page is not
            // opened.
            if (showTimingLimitDialog(binding.swb8626SetLightAppoint.isChecked())) return;
            goToFragment(ColorAppointsFragment.newInstance());
        });
        // Each toggle goes straight to the view model, with 0 as the second argument.
        binding.swb8626SetLightAppoint.setOnCheckedChangeListener((buttonView, isChecked) -> mViewModel.updateBlbsLampSub(isChecked, 0));

        rxClickById(binding.llSceneSettingChannelMode)
                .subscribe(v -> showRoomSelectDialog());
        rxClickById(binding.tvSceneSettingResetColor)
                .subscribe(v -> resetColor());
    }

    /**
     * 恢复默认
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
                        // Seven RGB triplets are sent in this order, together with the cached
                        // custom data, in a single resetAllColor call.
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

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    /**
     * A null bean is ignored. A missing sub list leaves the previous count text as it was.
     */
    private void setSettingUi(Device8683WifiSettingsBean settingBean) {
        if (settingBean == null) {
            return;
        }
        if (settingBean.getCustom() != null) {
            mCurCustomData = settingBean.getCustom();
        }
        //定时
        List<Device8621cColorSetBean.Sub> subList = settingBean.getRgbSub();
        if (subList != null) {
            // The count is the size of the sub list; for example, three entries fill the format
            // string with "3".
            binding.tv8626SetLightAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(subList.size())));
        }
        //定时开关
        binding.swb8626SetLightAppoint.setChecked(settingBean.getIsLamp() == 1, false);
    }


    /**
     * 模式切换，弹框
     */
    private void showRoomSelectDialog() {
        // options1 is the row index in mChannelModelList. It sets the label text and is also saved
        // as the mode.
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
            //第一个列表
            String tx = mChannelModelList.get(options1);
            binding.tvSceneSettingChannelMode.setText(tx);
            //存储模式
            mViewModel.saveChannelRgbMode(options1);
        }).isAlphaGradient(true).build();
        // Before the options are set and the picker is shown, the dialog is restyled to span the
        // full width at the bottom, with a slide animation and 0.3 dimming.
        Dialog mDialog = mOpvChannelModeSelect.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3F);
            }
        }
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();
    }


    /**
     * Returns true after showing a one-button notice only when the switch is unchecked and the
     * host is a BaseActivity. In every other case it returns false, so the caller goes on to open
     * the appointments page.
     */
    private boolean showTimingLimitDialog(boolean checked) {
        if (!checked) {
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
}

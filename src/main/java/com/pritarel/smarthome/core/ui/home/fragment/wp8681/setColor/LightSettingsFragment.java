/*
 * Light-settings screen for a colour device: it shows the RGB/RGBW channel mode, the
 * timed-appointment switch with its count, and a reset-all-colours action. It shares one
 * Activity8681ColorViewModel with its host activity. It observes that model's settings,
 * channel-mode and device-deleted LiveData to refresh the UI, and sends user changes back through
 * the same model. The 5V flag comes from the fragment arguments and narrows the channel choices to
 * RGB only. Child screens are stacked into the activity's container, and back navigation is handed
 * to the activity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626LightSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681SetColorActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ColorViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 8626灯光设置页
 */
@SuppressLint("NonConstantResourceId")
public class LightSettingsFragment extends BaseFragment<FragmentDevice8626LightSettingsBinding> {

    // 是否是5V rgb灯
    private static final String ARG_IS_5V_RGB = "is5VRgb";
    /**
     * Set by the private constructor and read again from the arguments in initView, so it also
     * holds when the framework recreates the fragment through the no-arg constructor.
     */
    private boolean is5VRgb;
    //选择频道模式
    private OptionsPickerView mOpvChannelModeSelect;
    /**
     * Order matters: index 0 is RGB and the last entry is RGBW. The picker position is passed as
     * the mode value, and the mode observer reads get(0) or get(size-1).
     */
    private List<String> mChannelModelList = Arrays.asList("RGB", "RGBW");

    /**
     * Obtained from the activity's ViewModelProvider, so any fragment of the same activity that
     * asks for this class gets the same instance and data.
     */
    private Activity8681ColorViewModel mViewModel;
    // 当前自定义数据
    private Device8621cColorSetBean.Custom mCurCustomData;


    /**
     * Used when the framework recreates the fragment; is5VRgb then comes only from the arguments
     * bundle.
     */
    public LightSettingsFragment() {
    }

    private LightSettingsFragment(boolean is5V) {
        is5VRgb = is5V;
    }

    /**
     * @param is5V 是否是5V灯
     */
    public static LightSettingsFragment newInstance(boolean is5V) {
        // The flag is set both in the field and in the arguments, so a recreated instance can
        // restore it.
        LightSettingsFragment fragment = new LightSettingsFragment(is5V);
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_5V_RGB, is5V);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentDevice8626LightSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626LightSettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }


    /**
     * Does nothing unless the host is Device8681SetColorActivity.
     */
    private void backHomePage() {
        if (activity instanceof Device8681SetColorActivity) {
            ((Device8681SetColorActivity) activity).onChildOnBack();
        }
    }

    private void goToFragment(Fragment fragment) {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out);
        // add rather than replace keeps this fragment underneath the new one in the same
        // container, with the slide animations set above.
        transaction.add(R.id.fl_8621c_set_color_top, fragment);
        transaction.commit();
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps whatever the
            // constructor set.
            is5VRgb = getArguments().getBoolean(ARG_IS_5V_RGB, is5VRgb);
        }
        getUiDelegate().hideView(binding.llDevice8626LightName);
        if (is5VRgb) {
            // For 5V lamps the list becomes just "RGB", so get(0) and get(size-1) both yield RGB
            // and the mode row is hidden.
            mChannelModelList = Collections.singletonList("RGB");
            getUiDelegate().hideView(binding.llSceneSettingChannelMode);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_device_8626_settings_back)
                .subscribe(unit -> {
                    backHomePage();
                });
        rxClickById(binding.ll8626SetLightAppoint)
                .subscribe(unit -> {
                    // With the switch off, showTimingLimitDialog shows a notice and returns true,
                    // so the appointment list is not opened.
                    boolean switchStatus = binding.swb8626SetLightAppoint.isChecked();
                    if (showTimingLimitDialog(switchStatus)) {
                        return;
                    }
                    goToFragment(ColorAppointsFragment.newInstance(is5VRgb));
                });

        // Every checked-state change is written to the view model as the appointment open flag.
        binding.swb8626SetLightAppoint.setOnCheckedChangeListener((buttonView, isChecked) -> mViewModel.updateBlbyLampRgbwSubIsOpen(isChecked));

        rxClickById(binding.llSceneSettingChannelMode)
                .subscribe(unit -> showRoomSelectDialog());

        rxClickById(binding.tvSceneSettingResetColor)
                .subscribe(unit -> resetColor());
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8681ColorViewModel.class);

        // 监听设备删除
        mViewModel.getDeviceDeleteLiveData().observe(this, isDelete -> {
            if (isDelete) {
                // 发送刷新主页
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> {
                    // The activity closes only from the toast dialog's callback, after the success
                    // message.
                    activity.finish();
                });
            }
        });

        // The emitted value is ignored; the displayed mode comes from isChannelRgbMode().
        mViewModel.getChannelRgbModeLivaData().observe(this, i -> {
            if (mViewModel.isChannelRgbMode()) {
                binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(0));
            } else {
                binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(mChannelModelList.size() - 1));

            }
        });

        mViewModel.getSettingsLiveData().observe(this, settingsBean -> {
            setSettingUi(settingsBean);
        });
    }

    private void resetColor() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_reset_all_colors))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Seven fixed RGB triples, handed to the view model in this order as the
                        // defaults.
                        List<ColorBean> colorList = new ArrayList<>();
                        colorList.add(new ColorBean(228, 0, 127));
                        colorList.add(new ColorBean(0, 161, 233));
                        colorList.add(new ColorBean(255, 241, 0));
                        colorList.add(new ColorBean(34, 171, 56));
                        colorList.add(new ColorBean(15, 255, 244));
                        colorList.add(new ColorBean(181, 0, 129));
                        colorList.add(new ColorBean(255, 66, 0));

                        // 调用viewModel 用默认颜色重置当前自定义数据的所有颜色
                        mViewModel.resetAllColor(mCurCustomData, colorList);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    // 更改UI
    private void setSettingUi(Device8681SettingsBean settings) {
        // A null bean is ignored, a null custom part keeps the previous custom data, and a null
        // sub list leaves the count text unchanged.
        if (settings == null) return;
        if (settings.getCustom() != null) {
            this.mCurCustomData = settings.getCustom();
        }

        List<Device8621cColorSetBean.Sub> rgbSub = settings.getRgbSub();
        if (rgbSub != null) {
            int size = rgbSub.size();
            // The list size fills the format string; three subs, for example, put "3" into
            // format_count_reverse.
            binding.tv8626SetLightAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(size)));
        }
        // Checked only when the flag equals 1; any other value shows the switch off.
        binding.swb8626SetLightAppoint.setChecked(settings.getIsLampRgbSub() == 1, false);
    }

    private void showRoomSelectDialog() {
        // A new picker is built on each tap. options1 indexes mChannelModelList and is saved as
        // the mode, so a 5V lamp can only pick 0.
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(),
                (options1, options2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(options1));
                    mViewModel.saveChannelRgbMode(options1);
                })
                .isAlphaGradient(true)
                .build();
        Dialog dialog = mOpvChannelModeSelect.getDialog();
        if (dialog != null) {
            // The picker container is stretched to full width with no side margins and pinned to
            // the bottom.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(layoutParams);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                // Dims the content behind the bottom sheet to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // Items are set after the window setup and just before showing.
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();

    }

    /**
     * 时间限制弹窗
     */
    private boolean showTimingLimitDialog(boolean switchStatus) {
        // Returns true only when the switch is off and the host is a BaseActivity. Under any other
        // host it returns false, so navigation goes ahead even with the switch off.
        boolean shouldShow = !switchStatus;
        if (shouldShow && getActivity() instanceof BaseActivity) {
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
                            // Only the cancel callback dismisses explicitly; the confirm callback
                            // adds no action.
                            dialog.dismiss();
                        }
                    }).show();
            return true;
        }
        return false;
    }
}

/*
 * Shows a device's light settings screen inside the color-setting activity and forwards the user's
 * edits to an activity-scoped view model. initData wires observers so that settings, channel mode
 * and device-deletion results from the view model redraw this screen. setListener turns clicks
 * into view model calls, dialogs or a child fragment: the appointment row, the appointment switch,
 * the channel-mode picker and the reset-colors confirmation. The last custom data received is kept
 * so that a later reset can send it back with the default colors.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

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
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626LightSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8686.Device8686SetColorActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ColorViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 灯设置界面
 */
@SuppressLint("NonConstantResourceId")
public class LightSettingsFragment extends BaseFragment<FragmentDevice8626LightSettingsBinding> {
    /**
     * Built anew on each open of the channel-mode row, so no earlier picker state carries over.
     */
    private OptionsPickerView mOpvChannelModeSelect;
    /**
     * Filled only from settings that carry a non-null custom part, so it keeps the previous value
     * otherwise and stays null until such settings arrive; resetColor passes it as is.
     */
    private Device8621cColorSetBean.Custom mCurCustomData;
    /**
     * Picker positions index this list, so position 0 is what saveChannelRgbMode receives for
     * "RGB"; the Arrays.asList list is fixed-size and initView swaps it for a one-entry list.
     */
    private List<String> mChannelModelList = Arrays.asList("RGB", "RGBW");
    private Activity8686ColorViewModel mViewModel;

    @Override
    public FragmentDevice8626LightSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626LightSettingsBinding.inflate(inflater, container, false);
    }

    /**
     * Callers create instances through newInstance; the framework uses this constructor on restore.
     */
    public LightSettingsFragment() {}

    private void backHomePage() {
        // Closing is delegated to the host activity only when it is the set-color activity; under
        // any other host the back button and back key do nothing here.
        if (activity instanceof Device8686SetColorActivity) {
            Device8686SetColorActivity device8686SetActivity = (Device8686SetColorActivity) activity;
            device8686SetActivity.onChildOnBack();
        }
    }

    private void goToFragment(Fragment fragment) {
        // The child fragment is added over the existing container content rather than replacing
        // it, and no back-stack entry is recorded.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares one view model instance with the
        // activity and any sibling fragments that request the same class.
        mViewModel = new ViewModelProvider(activity).get(Activity8686ColorViewModel.class);
        // Observed with the fragment as lifecycle owner, so callbacks stop once this fragment is
        // destroyed.
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            private void finishActivity(DialogInterface dialogInterface) {
                activity.finish();
            }

            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // Broadcasts a string-array event through the default EventBus so that any
                    // subscriber to that key can reload its home page data.
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    // The activity finishes only from the toast dialog's callback, so the success
                    // message is shown first.
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialogInterface -> finishActivity(dialogInterface));
                }
            }
        });
        mViewModel.getChannelRgbModeLivaData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (mViewModel.isChannelRgbMode()) { // RGB灯颜色
                    binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(0));
                } else { // RGBW灯颜色
                    // Takes the last entry as the RGBW label; with the one-entry list set in
                    // initView, size - 1 is 0 and this also resolves to "RGB".
                    binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(mChannelModelList.size() - 1));
                }
            }
        });
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8686SettingsBean>() {
            @Override
            public void onChanged(Device8686SettingsBean device8686SettingsBean) {
                setSettingUi(device8686SettingsBean);
            }
        });
    }

    public static LightSettingsFragment newInstance() {
        return new LightSettingsFragment();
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
                        // Seven fixed default entries, in this order, are sent together with the
                        // held custom data; nothing is sent if the user cancels.
                        List<ColorBean> list = new ArrayList<>();
                        list.add(new ColorBean(0xe4, 0x00, 0x7f));
                        list.add(new ColorBean(0x00, 0xa1, 0xe9));
                        list.add(new ColorBean(0xff, 0xf1, 0x00));
                        list.add(new ColorBean(0x22, 0xab, 0x38));
                        list.add(new ColorBean(0x0f, 0xff, 0xf4));
                        list.add(new ColorBean(0xb5, 0x00, 0x81));
                        list.add(new ColorBean(0xff, 0x42, 0x00));
                        mViewModel.resetAllColor(mCurCustomData, list);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 设置界面UI设置
     */
    private void setSettingUi(Device8686SettingsBean data) {
        // A null settings object leaves every view unchanged.
        if (data == null) {
            return;
        }
        if (data.getCustom() != null) {
            mCurCustomData = data.getCustom();
        }
        List<Device8621cColorSetBean.Sub> rgbSub = data.getRgbSub();
        if (rgbSub != null) {
            int size = rgbSub.size();
            // The count shown is the number of sub entries, formatted into the count string; a
            // null list leaves the previous text in place.
            binding.tv8626SetLightAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(size)));
        }
        // An isLamp value of exactly 1 turns the switch on; any other value, such as 0 or 2, turns
        // it off.
        binding.swb8626SetLightAppoint.setChecked(data.getIsLamp() == 1, false);
    }

    /**
     * 通道模式选择
     */
    private void showRoomSelectDialog() {
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(options1));
            // Saves the picked position, not the label, so a position of 0 is stored for "RGB".
            mViewModel.saveChannelRgbMode(options1);
        }).isAlphaGradient(true).build();
        Dialog dialog = mOpvChannelModeSelect.getDialog();
        if (dialog != null) {
            // Pins the picker's content to the bottom at full width with zero side margins.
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
                // Window settings apply only when the picker runs as a dialog; otherwise the
                // picker keeps its own layout.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();
    }

    /**
     * 预约开关未开启时弹出提示，返回是否已弹出提示
     */
    private boolean showTimingLimitDialog(boolean switchButtonIsopen) {
        // A warning appears only when the switch is off and the host is a BaseActivity; with any
        // other host this returns false and the caller goes on.
        if (!switchButtonIsopen && getActivity() instanceof BaseActivity) {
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
                    })
                    .show();
            // True tells the caller a warning was shown and it must not open the appointment
            // screen.
            return true;
        }
        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        getUiDelegate().goneView(binding.llDevice8626LightName);
        // Restricts the picker to the RGB entry only; the row that opens it is hidden on the next
        // line as well.
        mChannelModelList = Collections.singletonList("RGB");
        getUiDelegate().goneView(binding.llSceneSettingChannelMode);
    }

    @Override
    public boolean monitorBackKey() {
        // Claims the back key so that onBack runs instead of the default handling.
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

        rxClickById(binding.ll8626SetLightAppoint).subscribe(o -> {
            // Passes the switch state, so opening appointments is blocked while the appointment
            // switch is off.
            final boolean timingLimit = showTimingLimitDialog(binding.swb8626SetLightAppoint.isChecked());
            if (timingLimit) return;
            //预约
            goToFragment(ColorAppointsFragment.newInstance());
        });

        // Each toggle of the switch is sent to the view model at once.
        binding.swb8626SetLightAppoint.setOnCheckedChangeListener((buttonView, isChecked) -> mViewModel.updateBlblSubLampIsOpen(isChecked));

        rxClickById(binding.llSceneSettingChannelMode).subscribe(o -> showRoomSelectDialog());

        rxClickById(binding.tvSceneSettingResetColor).subscribe(o -> resetColor());
    }

}

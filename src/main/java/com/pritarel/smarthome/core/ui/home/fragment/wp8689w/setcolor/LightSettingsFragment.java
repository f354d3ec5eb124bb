/*
 * Builds the lighting settings screen for a colour device: it binds the layout, restricts channel
 * modes to RGB only, and mirrors settings, channel mode and delete results that arrive as LiveData
 * from a view model shared at activity scope. Taps on rows open a timing-limit dialog, a child
 * fragment, a channel picker or a reset-colour confirmation, and each choice is handed back to
 * that view model. Settings updates also store the latest custom data, which the colour reset
 * later sends with a preset palette. The back icon and the back key both return through the host
 * activity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.pritarel.smarthome.core.ui.home.activity.wp8689w.Device8689WifiSetColorActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wColorViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class LightSettingsFragment extends BaseFragment<FragmentDevice8626LightSettingsBinding> {
    /**
     * Obtained in initViewModel from the activity's ViewModelProvider, so it is the same instance
     * anything else in that activity gets; it is null until initData runs.
     */
    private Activity8689wColorViewModel mViewModel;
    /**
     * Starts with two modes, but initView swaps in a one-entry list, so by the time listeners fire
     * only "RGB" remains.
     */
    private List<String> mChannelModelList = Arrays.asList("RGB", "RGBW");
    private OptionsPickerView mOpvChannelModeSelect;
    /**
     * Holds the last non-null custom block from a settings update and stays null until one
     * arrives; resetColor passes it on as it stands.
     */
    private Device8621cColorSetBean.Custom mCurCustomData;//自定义数据

    public LightSettingsFragment() {
    }

    public static LightSettingsFragment newInstance() {
        return new LightSettingsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8626LightSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8626LightSettingsBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
        getUiDelegate().hideView(binding.llDevice8626LightName);
        // Done together with hiding the channel-mode row, so any picker or label code that reads
        // this list sees one entry.
        mChannelModelList = Collections.singletonList("RGB");
        getUiDelegate().hideView(binding.llSceneSettingChannelMode);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_device_8626_settings_back)
                .subscribe(o -> backHomePage());
        rxClickById(binding.ll8626SetLightAppoint)
                .subscribe(o -> {
                    // With the switch off, this shows the limit dialog and returns true, so the
                    // appointments screen can only open while the switch is on.
                    if (showTimingLimitDialog(binding.swb8626SetLightAppoint.isChecked())) {
                        return;
                    }
                    goToFragment(ColorAppointsFragment.newInstance());
                });
        // Each checked-state change is forwarded to the view model, so the switch state and the
        // stored value move together.
        binding.swb8626SetLightAppoint.setOnCheckedChangeListener((button, isChecked) -> {
            mViewModel.updateBlbjSubLampIsOpen(isChecked);
        });
        rxClickById(binding.llSceneSettingChannelMode)
                .subscribe(o -> showRoomSelectDialog());
        rxClickById(binding.tvSceneSettingResetColor)
                .subscribe(o -> resetColor());
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    private void backHomePage() {
        // Only the set-colour activity exposes onChildOnBack; under any other host, back does
        // nothing here.
        if (activity instanceof Device8689WifiSetColorActivity) {
            ((Device8689WifiSetColorActivity) activity).onChildOnBack();
        }
    }

    private void goToFragment(Fragment fragment) {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out);
        //在一个布局中添加其他Fragment都能够被另一个Fragment替换，也可以添加
        transaction.add(R.id.fl_8621c_set_color_top, fragment);
        transaction.commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8689wColorViewModel.class);
        // Observed with the fragment as lifecycle owner, so updates stop once this fragment's
        // lifecycle ends.
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isDelete) {
                if (isDelete) {
                    // Posts a string-array event before the toast, so listeners for the homepage
                    // refresh key hear of the deletion while the activity is still alive.
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    // The FINISH toast calls finishActivity on dismissal, and that closes the
                    // whole host activity rather than only this fragment.
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                            ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));

                }
            }

            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }
        });
        mViewModel.getChannelRgbModeLivaData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The emitted integer is ignored, and the label is driven by isChannelRgbMode
                // instead; with the one-entry list, the non-RGB branch shows the literal "RGBW".
                if (mViewModel.isChannelRgbMode()) {
                    binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(0));
                } else {
                    binding.tvSceneSettingChannelMode.setText(mChannelModelList.size() > 1 ? mChannelModelList.get(1) : "RGBW");
                }
            }
        });
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8686SettingsBean>() {
            @Override
            public void onChanged(Device8686SettingsBean t) {
                setSettingUi(t);
            }
        });
    }

    private void setSettingUi(Device8686SettingsBean settingsBean) {
        if (settingsBean == null) {
            return;
        }
        // A settings update without custom data keeps the earlier value rather than clearing it.
        if (settingsBean.getCustom() != null) {
            mCurCustomData = settingsBean.getCustom();
        }
        List<Device8621cColorSetBean.Sub> rgbSubs = settingsBean.getRgbSub();
        if (rgbSubs != null) {
            int size = rgbSubs.size();
            // The count shown is the number of RGB sub entries; a null list leaves the previous
            // text unchanged.
            binding.tv8626SetLightAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(size)));
        }
        // The switch is on only when isLamp equals 1; any other value, zero included, turns it
        // off.
        binding.swb8626SetLightAppoint.setChecked(settingsBean.getIsLamp() == 1, false);
    }

    private void showRoomSelectDialog() {
        // A new picker is built on each tap. The chosen index both picks the label and is saved as
        // the channel mode; with the one-entry list, that index is 0.
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
            binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(options1));
            mViewModel.saveChannelRgbMode(options1);
        }).isAlphaGradient(true).build();
        Dialog mDialog = mOpvChannelModeSelect.getDialog();
        if (mDialog != null) {
            // Makes the picker container full width and anchors it to the bottom with no side
            // margins, like a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                // Dims the screen behind the picker to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();
    }

    //定时限制弹窗
    private boolean showTimingLimitDialog(boolean isChecked) {
        // Blocks only when the switch is off and the host is a BaseActivity, which the dialog
        // builder needs; otherwise it returns false and navigation goes ahead.
        if ((!isChecked) && getActivity() instanceof BaseActivity) {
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
        return false;
    }

    //还原默认色
    private void resetColor() {
        // The reset runs only from onConfirm, so cancelling leaves all colours as they were.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_reset_all_colors))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Seven preset RGB triples in a fixed order, each channel in 0 to 255,
                        // passed with the stored custom data, which is still null if no settings
                        // update has carried custom data.
                        List<ColorBean> colorBeans = new ArrayList<>();
                        colorBeans.add(new ColorBean(228, 0, 127));
                        colorBeans.add(new ColorBean(0, 161, 233));
                        colorBeans.add(new ColorBean(255, 241, 0));
                        colorBeans.add(new ColorBean(34, 171, 56));
                        colorBeans.add(new ColorBean(15, 255, 244));
                        colorBeans.add(new ColorBean(181, 0, 129));
                        colorBeans.add(new ColorBean(255, 66, 0));
                        mViewModel.resetAllColor(mCurCustomData, colorBeans);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                }).show();
    }
}

/*
 * Fragment for a light device's settings page: it shows the device name and icon, a count of
 * timing entries with an on/off switch, and the channel mode, and it can reset the colors. Its
 * state lives in an activity-scoped view model that is shared with the host activity. LiveData
 * observers set up in initViewModel push that state into the views. Click handlers open dialogs,
 * and the dialogs send edits back through the same view model. The icon list arrives on its own
 * and is stored in a field. The icon dialog reads it from there when first built, and later
 * emissions are pushed into its adapter.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

import logging.LogUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8626IconBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626LightSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8621c.Device8621cSetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8626SelectDeviceIconAdapter;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cColorViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class LightSettingsFragment extends BaseFragment<FragmentDevice8626LightSettingsBinding> {

    /**
     * Fixed picker options, index 0 is RGB and index 1 is RGBW. The picker's selected index is
     * passed straight to saveChannelRgbMode, so this order must match what the view model expects.
     */
    private final List<String> mChannelModelList = Arrays.asList("RGB", "RGBW");
    /**
     * RGB <--> RGBW 模式选择弹窗
     */
    private OptionsPickerView mOpvChannelModeSelect;
    /**
     * Obtained from the activity's ViewModelProvider, so any other fragment of the same activity
     * asking for this class gets this same instance.
     */
    private Activity8621cColorViewModel mViewModel;
    /**
     * Latest settings stored by setSettingUi. Null until the first emission, which is why the icon
     * click checks it first.
     */
    private Device8621cColorSetBean mDevice8621cColorSetData;
    /**
     * Custom part of the most recent settings that had one. A later settings object with no custom
     * part keeps the old value here. Handed to resetAllColor.
     */
    private Device8621cColorSetBean.Custom mCurCustomData;
    /**
     * 选择设备图标弹窗
     */
    private BaseDialog mSelectDeviceIconDialog;
    /**
     * Created together with the icon dialog, so it is null until that dialog is first opened. The
     * icon observer checks for that before pushing data.
     */
    private Device8626SelectDeviceIconAdapter mSelectDeviceIconAdapter;
    /**
     * Replaced whole by each icon emission. It starts empty, so loops over it do nothing before
     * data arrives.
     */
    private List<Device8626IconBean.ArrayBean> mDeviceIconList = new ArrayList<>();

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
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        // Scoped to the activity rather than this fragment, so the observed data outlives this
        // fragment's view.
        mViewModel = new ViewModelProvider(activity).get(Activity8621cColorViewModel.class);
        // Only a true result acts: it posts a refresh request on EventBus, then shows a toast
        // whose close callback finishes the whole activity.
        mViewModel.getDeviceDeleteLiveData().observe(this, isSuccess -> {
            if (isSuccess) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
                        dialog -> {
                            activity.finish();
                        });
            }
        });
        // Watches only the request state of the name LiveData. Only SUCCESS triggers the refresh
        // post and the toast; other states are ignored here.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, state -> {
            if (LiveDataWithState.State.SUCCESS == state) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
            }
        });
        // The emitted integer is not used. The label comes from isChannelRgbMode, giving "RGB"
        // when true and "RGBW" otherwise.
        mViewModel.getChannelRgbModeLivaData().observe(this, integer -> {
            if (mViewModel.isChannelRgbMode()) {
                binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(0));
            } else {
                binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(1));
            }
        });
        mViewModel.getSettingsLiveData().observe(this, this::setSettingUi);
        // If the dialog adapter does not exist yet, the list is only stored, and
        // showSelectDeviceIconDialog hands it over when it builds the adapter. An empty emission
        // is not pushed into an existing adapter, so that adapter keeps its old items.
        mViewModel.getDeviceIconsLiveData().observe(this, data -> {
            mDeviceIconList = data;
            if (!isEmpty(mDeviceIconList) && mSelectDeviceIconAdapter != null) {
                mSelectDeviceIconAdapter.setData(mDeviceIconList);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_device_8626_settings_back).subscribe(o -> backHomePage());
        rxClickById(R.id.ll_device_8626_light_name).subscribe(o -> editDeviceName());
        // Passes the current icon URL so the dialog can preselect it. Before any settings arrive
        // the click does nothing. Without a lamp name the empty string skips preselection.
        rxClickById(R.id.fl_device_8626_light_icon).subscribe(o -> {
            if (mDevice8621cColorSetData != null) {
                showSelectDeviceIconDialog(mDevice8621cColorSetData.getLampName() != null ? mDevice8621cColorSetData.getLampName().getIcoSelected() : "");
            }
        });
        //设置定时
        rxClickById(binding.ll8626SetLightAppoint).subscribe(o -> {
            // The timing list opens only while the switch is on. When it is off,
            // showTimingLimitDialog shows a notice and returns true, which blocks the navigation.
            if (!showTimingLimitDialog(binding.swb8626SetLightAppoint.isChecked())) {
                goToFragment(ColorAppointsFragment.newInstance());
            }
        });
        binding.swb8626SetLightAppoint.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Sends each toggle to the view model. setSettingUi also sets this switch, passing
                // false as the second argument.
                mViewModel.updateBleyLightSubIsOpen(isChecked);
            }
        });
        rxClickById(binding.llSceneSettingChannelMode).subscribe(o -> {
            // Despite its name, this opens the RGB/RGBW channel mode picker.
            showRoomSelectDialog();
        });
        rxClickById(binding.tvSceneSettingResetColor).subscribe(o -> {
            resetColor();
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Same action as the back icon in the title area.
        backHomePage();
    }

    private void setSettingUi(Device8621cColorSetBean data) {
        // A null emission is ignored, so the views keep their last values.
        if (data == null) {
            return;
        }
        mDevice8621cColorSetData = data;
        // Each section is updated only when present, so a missing part leaves the matching views
        // as they were.
        if (data.getCustom() != null) {
            mCurCustomData = data.getCustom();
        }
        if (data.getLampName() != null) {
            Device8621cColorSetBean.LampNameBean lampName = data.getLampName();
            ImageLoader.loadImage(requireContext(), lampName.getIcoSelected(), binding.ivDevice8626LightIcon);
            binding.tvDevice8626LightName.setText(lampName.getName());
        }
        List<Device8621cColorSetBean.Sub> subList = data.getSub();
        if (subList != null) {
            // For example, three sub entries fill the format_count_reverse string with "3". A null
            // list leaves the previous text in place.
            int count = subList.size();
            binding.tv8626SetLightAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(count)));
        }
        // Checked only when isLamp equals 1, so any other value, such as 0 or 2, shows unchecked.
        binding.swb8626SetLightAppoint.setChecked(data.getIsLamp() == 1, false);
    }

    /**
     * 返回主页
     */
    private void backHomePage() {
        // Switches the host activity to item 0. Under any other host activity this does nothing.
        if (activity instanceof Device8621cSetColorActivity) {
            ((Device8621cSetColorActivity) activity).setCurShowItem(0, false);
        }
    }

    /**
     * 跳到指定fragment
     */
    private void goToFragment(Fragment fragment) {
        // Uses add, not replace, so this fragment stays underneath the new one in the container.
        // No back stack entry is recorded here.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment).commit();
    }

    /**
     * 检查是否可以设置定时时间
     */
    private boolean showTimingLimitDialog(boolean isSwButtonOn) {
        // Returns true only when the switch is off and the host is a BaseActivity. With the switch
        // off under another host type it returns false, and the timing page opens.
        if (!isSwButtonOn && getActivity() instanceof BaseActivity) {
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

    /**
     * 显示通道模式选择器
     */
    private void showRoomSelectDialog() {
        // A new picker is built on every open. options1 is the chosen index into
        // mChannelModelList; the label is updated right away and the same index is saved, 0 for
        // RGB or 1 for RGBW.
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
            binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(options1));
            mViewModel.saveChannelRgbMode(options1);
        }).isAlphaGradient(true).build();
        Dialog mDialog = mOpvChannelModeSelect.getDialog();
        if (mDialog != null) {
            // Full-width container pinned to the bottom with no side margins, so the picker spans
            // the screen width.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // Options are supplied after the dialog's layout and window setup, just before it is
        // shown.
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();
    }

    public void showSelectDeviceIconDialog(String selectIconUrl) {
        // Dialog and adapter are built once and reused across opens. After
        // dismissSelectDeviceIconDialog clears the dialog field, the next open builds both again
        // from mDeviceIconList.
        if (mSelectDeviceIconDialog == null) {
            mSelectDeviceIconDialog = new BaseDialog.Builder<>(requireContext())
                    .setContentView(R.layout.dialog_8626_select_device_icon)
                    .setCancelable(true)
                    .create();
            RecyclerView rvSelectIcon = mSelectDeviceIconDialog.findViewById(R.id.rv_8626_select_icon);
            Button btnConfirm = mSelectDeviceIconDialog.findViewById(R.id.btn_8626_select_icon_confirm);
            rvSelectIcon.setLayoutManager(new GridLayoutManager(requireContext(), 4));
            mSelectDeviceIconAdapter = new Device8626SelectDeviceIconAdapter();
            rvSelectIcon.setAdapter(mSelectDeviceIconAdapter);
            mSelectDeviceIconAdapter.setData(mDeviceIconList);
            // Tapping an item only moves the highlight. Nothing is saved until the confirm button
            // is pressed.
            mSelectDeviceIconAdapter.setOnItemClickListener((viewHolder, position, data) -> mSelectDeviceIconAdapter.setCurPosition(position));
            btnConfirm.setOnClickListener(v -> {
                if (!isEmpty(mDeviceIconList)) {
                    // The adapter's current position is used as the index into the field list, so
                    // the two must stay in the same order.
                    Device8626IconBean.ArrayBean selectItem = mDeviceIconList.get(mSelectDeviceIconAdapter.getCurPosition());
                    if (selectItem != null) {
                        // Keeps the current name and sends only the newly chosen icon number. An
                        // empty name is sent when the settings have no lamp name.
                        String name = mDevice8621cColorSetData.getLampName() != null ? mDevice8621cColorSetData.getLampName().getName() : "";
                        mViewModel.updateBleyName(name, selectItem.getNumber(), 2);
                    }
                }
                // Confirm always closes the dialog, even when the list is empty or nothing was
                // sent.
                dismissSelectDeviceIconDialog();
            });
        }
        // Preselection matches the given URL against each item's selected-icon URL. The first
        // match wins. With no match the adapter keeps its previous position.
        if (!TextUtils.isEmpty(selectIconUrl)) {
            for (int i = 0; i < mDeviceIconList.size(); i++) {
                Device8626IconBean.ArrayBean item = mDeviceIconList.get(i);
                if (selectIconUrl.equals(item.getIcoSelected())) {
                    mSelectDeviceIconAdapter.setCurPosition(i);
                    break;
                }
            }
        }
        if (!mSelectDeviceIconDialog.isShowing()) {
            mSelectDeviceIconDialog.show();
        }
    }

    private void dismissSelectDeviceIconDialog() {
        try {
            if (mSelectDeviceIconDialog != null && mSelectDeviceIconDialog.isShowing()) {
                mSelectDeviceIconDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error("mSelectDeviceIconDialog:" + e.toString());
        } finally {
            // Runs even if dismiss threw, so the next open always rebuilds the dialog.
            mSelectDeviceIconDialog = null;
        }
    }

    private void editDeviceName() {
        // Prefilled with the name currently shown on screen, not a fresh read from the view model.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tvDevice8626LightName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name gets a warning toast and returns without saving.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // 107 is used when there are no settings or no lamp name. Otherwise the
                        // lamp's own number is used, together with its selected-icon URL.
                        int picId = 107;
                        String icoSelected = "";
                        if (mDevice8621cColorSetData != null && mDevice8621cColorSetData.getLampName() != null) {
                            Device8621cColorSetBean.LampNameBean lampNameData = mDevice8621cColorSetData.getLampName();
                            picId = lampNameData.getNumber();
                            icoSelected = lampNameData.getIcoSelected();
                        }
                        //没有图标编号时，按已选图标查找编号
                        if (picId == 0) {
                            for (Device8626IconBean.ArrayBean arrayBean : mDeviceIconList) {
                                if (icoSelected.equals(arrayBean.getIcoSelected())) {
                                    picId = arrayBean.getNumber();
                                    break;
                                }
                            }
                        }
                        mViewModel.updateBleyName(content, picId, 2);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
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
                        // Seven fixed colors, each built from three values, added in a set order.
                        // For example, the first is (228, 0, 127).
                        List<ColorBean> colorList = new ArrayList<>();
                        ColorBean color228 = new ColorBean(228, 0, 127);
                        colorList.add(color228);
                        ColorBean color0 = new ColorBean(0, 161, 233);
                        colorList.add(color0);
                        ColorBean color255 = new ColorBean(255, 241, 0);
                        colorList.add(color255);
                        ColorBean color34 = new ColorBean(34, 171, 56);
                        colorList.add(color34);
                        ColorBean color15 = new ColorBean(15, 255, 244);
                        colorList.add(color15);
                        ColorBean color181 = new ColorBean(181, 0, 129);
                        colorList.add(color181);
                        ColorBean color255Second = new ColorBean(255, 66, 0);
                        colorList.add(color255Second);
                        // mCurCustomData is still null if no settings with a custom part have
                        // arrived yet.
                        mViewModel.resetAllColor(mCurCustomData, colorList);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }
}

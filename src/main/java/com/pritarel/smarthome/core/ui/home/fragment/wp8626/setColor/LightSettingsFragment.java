/*
 * Drives the light settings screen for a device, letting the user rename it, pick its icon, choose
 * RGB or RGBW channel mode, toggle and open timed appointments, and reset colors. It gets an
 * activity-scoped Activity8626ColorViewModel in initData and observes its LiveData, so settings,
 * icons, channel mode, rename and delete results flow into the views and cached fields. Click
 * handlers set up in setListener open dialogs or pickers whose confirm actions call back into the
 * view model. The cached settings bean and icon list, filled by the observers, are read later by
 * the rename and icon dialogs, so those dialogs rely on data already having arrived.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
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
import com.pritarel.smarthome.core.ui.home.activity.wp8626.Device8626SetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8626SelectDeviceIconAdapter;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ColorViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 灯设置界面
 */
@SuppressLint({"NonConstantResourceId"})
public class LightSettingsFragment extends BaseFragment<FragmentDevice8626LightSettingsBinding> {

    // Fixed order: index 0 is "RGB" and index 1 is "RGBW", and this index is both the picker
    // position and the value saved as the channel mode.
    private final List<String> mChannelModelList = Arrays.asList("RGB", "RGBW");
    private OptionsPickerView mOpvChannelModeSelect;
    /**
     * 选择设备图标dialog
     */
    private BaseDialog mSelectDeviceIconDialog;
    /**
     * 选择图标的适配器
     */
    private Device8626SelectDeviceIconAdapter mSelectDeviceIconAdapter;
    private Activity8626ColorViewModel mViewModel;
    /**
     * 定制情景数据
     */
    private Device8621cColorSetBean.Custom mCurCustomData;
    // Starts as an empty list so the icon lookups in editDeviceName and showSelectDeviceIconDialog
    // can run before the view model delivers icons.
    private List<Device8626IconBean.ArrayBean> mDeviceIconList = new ArrayList<>();
    // Last non-null settings bean from the view model; the icon click handler returns early while
    // this is still null.
    private Device8621cColorSetBean mDevice8621cColorSetData;

    @Override
    public FragmentDevice8626LightSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626LightSettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        // Scoped to the host activity, so this fragment shares the view model instance with
        // anything else in that activity that asks for the same class.
        mViewModel = new ViewModelProvider(activity).get(Activity8626ColorViewModel.class);
        //设备删除
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value acts: it asks the home page to refresh, then shows a finishing
                // toast.
                if (aBoolean) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    // this::finishActivity binds to the observer's own method below, so the
                    // activity finishes once the toast is closed.
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, this::finishActivity);
                }
            }

            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }
        });
        //设备名称修改
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // Other states such as loading or failure are ignored here; only SUCCESS triggers
                // the refresh event and toast.
                if (LiveDataWithState.State.SUCCESS == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });
        mViewModel.getChannelRgbModeLivaData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The emitted Integer is not used; the label is chosen from the view model's
                // isChannelRgbMode, mapping true to "RGB" and false to "RGBW".
                if (mViewModel.isChannelRgbMode()) {
                    binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(0));
                } else {
                    binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(1));
                }
            }
        });
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621cColorSetBean>() {
            @Override
            public void onChanged(Device8621cColorSetBean device8621cColorSetBean) {
                setSettingUi(device8621cColorSetBean);

            }
        });
        mViewModel.getDeviceIconsLiveData().observe(this, arrayBeans -> {
            // The field is replaced even when the new list is empty; the adapter is only updated
            // when the list has items and the icon dialog has been built.
            mDeviceIconList = arrayBeans;
            if (!isEmpty(mDeviceIconList) && mSelectDeviceIconAdapter != null) {
                mSelectDeviceIconAdapter.setData(mDeviceIconList);
            }
        });
    }

    public static LightSettingsFragment newInstance() {
        return new LightSettingsFragment();
    }

    // The Disposables returned by subscribe are not kept, which is why the CheckResult lint
    // warning is suppressed.
    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_device_8626_settings_back).subscribe(o -> backHomePage());
        rxClickById(R.id.ll_device_8626_light_name).subscribe(o -> editDeviceName());
        rxClickById(R.id.fl_device_8626_light_icon).subscribe(o -> {
            if (mDevice8621cColorSetData == null) {
                return;
            }
            String icoSelected = "";
            if (mDevice8621cColorSetData.getLampName() != null) {
                icoSelected = mDevice8621cColorSetData.getLampName().getIcoSelected();
            }
            showSelectDeviceIconDialog(icoSelected);
        });
        rxClickById(binding.ll8626SetLightAppoint).subscribe(o -> {
            boolean checked = binding.swb8626SetLightAppoint.isChecked();
            // When the switch is off and a prompt is shown, navigation is skipped; with the switch
            // on, the appointments fragment is opened.
            if (showTimingLimitDialog(checked)) return;
            goToFragment(ColorAppointsFragment.newInstance());
        });
        // Every checked change is forwarded to the view model as the new appointment on/off state.
        binding.swb8626SetLightAppoint.setOnCheckedChangeListener((buttonView, isChecked) -> mViewModel.updateBlelLampSub(isChecked));
        rxClickById(binding.llSceneSettingChannelMode).subscribe(o -> showRoomSelectDialog());
        rxClickById(binding.tvSceneSettingResetColor).subscribe(o -> resetColor());
    }

    /**
     * 恢复默认颜色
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
                        // Seven fixed RGB triples are sent as the default palette, paired with the
                        // current custom-scene data, which is still null if no settings with a
                        // custom part have arrived.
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

    @Override
    public boolean monitorBackKey() {
        // Returns true; onBack below then routes the back press to backHomePage instead of leaving
        // directly.
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    private void setSettingUi(Device8621cColorSetBean device8621cColorSetBean) {
        // A null bean leaves the screen and the cached fields unchanged.
        if (device8621cColorSetBean == null) {
            return;
        }
        mDevice8621cColorSetData = device8621cColorSetBean;
        // The custom-scene data is only replaced when present, so an update without it keeps the
        // previous value for resetColor.
        if (device8621cColorSetBean.getCustom() != null) {
            mCurCustomData = device8621cColorSetBean.getCustom();
        }
        if (device8621cColorSetBean.getLampName() != null) {
            Device8621cColorSetBean.LampNameBean lampNameBean = device8621cColorSetBean.getLampName();
            ImageLoader.loadImage(requireContext(), lampNameBean.getIcoSelected(), binding.ivDevice8626LightIcon);
            binding.tvDevice8626LightName.setText(lampNameBean.getName());
        }
        List<Device8621cColorSetBean.Sub> sub = device8621cColorSetBean.getSub();
        if (sub != null) {
            // The appointment count shown is the size of the sub list, passed as a string into the
            // format resource; for three subs the text is built from "3".
            int size = sub.size();
            binding.tv8626SetLightAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(size)));
        }
        // The switch shows on only when getIsLamp() is exactly 1; any other value shows off.
        binding.swb8626SetLightAppoint.setChecked(device8621cColorSetBean.getIsLamp() == 1, false);
    }

    /**
     * 编辑设备名称
     */
    private void editDeviceName() {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tvDevice8626LightName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        if (!TextUtils.isEmpty(content)) {
                            // Default icon number used when no lamp name data is cached; since it
                            // is non-zero, the icon-list fallback below is skipped in that case.
                            int number = 107;
                            String icoSelected = "";
                            if (mDevice8621cColorSetData != null && mDevice8621cColorSetData.getLampName() != null) {
                                Device8621cColorSetBean.LampNameBean lampName = mDevice8621cColorSetData.getLampName();
                                number = lampName.getNumber();
                                icoSelected = lampName.getIcoSelected();
                            }
                            // A stored number of 0 is resolved by matching the current icon URL
                            // against the icon list; for example, if the list entry with the same
                            // icoSelected has number 5, 5 is sent, and with no match 0 stays.
                            if (number == 0) {
                                for (Device8626IconBean.ArrayBean arrayBean : mDeviceIconList) {
                                    if (icoSelected.equals(arrayBean.getIcoSelected())) {
                                        number = arrayBean.getNumber();
                                        break;
                                    }
                                }
                            }
                            // The new name is sent together with the resolved icon number, so
                            // renaming keeps the current icon.
                            mViewModel.updateBlelName(content, number, 2);
                        } else {
                            // An empty entry is not sent; a warning toast is shown instead.
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                        }

                    }
                }).show();
    }

    /**
     * 显示通道模式选择
     */
    private void showRoomSelectDialog() {
        // The picker callback reports the chosen index as options1, which is shown as the label
        // and saved as the mode, for example 1 for "RGBW".
        mOpvChannelModeSelect = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
            binding.tvSceneSettingChannelMode.setText(mChannelModelList.get(options1));
            mViewModel.saveChannelRgbMode(options1);
        }).isAlphaGradient(true).build();
        Dialog dialog = mOpvChannelModeSelect.getDialog();
        if (dialog != null) {
            // Stretches the picker content to full width, anchored to the bottom with no side
            // margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvChannelModeSelect.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Sets the dim amount of the area behind the picker to 0.3.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mOpvChannelModeSelect.setPicker(mChannelModelList);
        mOpvChannelModeSelect.show();

    }

    /**
     * 显示设备图标选择dialog
     */
    public void showSelectDeviceIconDialog(String icoSelected) {
        // The dialog and its adapter are built lazily and reused while the field is set;
        // dismissSelectDeviceIconDialog clears the field, so the next open after a confirm builds
        // a fresh dialog and adapter.
        if (mSelectDeviceIconDialog == null) {
            mSelectDeviceIconDialog = new BaseDialog.Builder<>(requireContext())
                    .setContentView(R.layout.dialog_8626_select_device_icon)
                    .setCancelable(true)
                    .create();
            RecyclerView rvDeviceType = (RecyclerView) mSelectDeviceIconDialog.findViewById(R.id.rv_8626_select_icon);
            Button btnConfirm = (Button) mSelectDeviceIconDialog.findViewById(R.id.btn_8626_select_icon_confirm);
            // Icons are laid out in a grid of four columns.
            rvDeviceType.setLayoutManager(new GridLayoutManager(requireContext(), 4));
            mSelectDeviceIconAdapter = new Device8626SelectDeviceIconAdapter();
            rvDeviceType.setAdapter(mSelectDeviceIconAdapter);
            mSelectDeviceIconAdapter.setData(mDeviceIconList);
            // Tapping an icon only moves the highlight; nothing is saved until the confirm button
            // is pressed.
            mSelectDeviceIconAdapter.setOnItemClickListener((view, position, data) -> mSelectDeviceIconAdapter.setCurPosition(position));
            btnConfirm.setOnClickListener(view -> {
                if (!isEmpty(mDeviceIconList)) {
                    // The highlighted adapter position indexes into the same icon list that was
                    // given to the adapter.
                    Device8626IconBean.ArrayBean curIconBean = mDeviceIconList.get(mSelectDeviceIconAdapter.getCurPosition());
                    if (null != curIconBean) {
                        String name = "";
                        if (mDevice8621cColorSetData.getLampName() != null) {
                            name = mDevice8621cColorSetData.getLampName().getName();
                        }
                        // Uses the same update call as renaming, keeping the current name and
                        // sending the chosen icon's number.
                        mViewModel.updateBlelName(name, curIconBean.getNumber(), 2);
                    }
                }
                // Runs whether or not an icon was saved, so confirming with an empty list just
                // closes the dialog.
                dismissSelectDeviceIconDialog();
            });
        }
        // Preselects the icon whose URL matches the current one; with no match or an empty URL,
        // the adapter keeps its previous position.
        if (!TextUtils.isEmpty(icoSelected)) {
            for (int i = 0; i < mDeviceIconList.size(); i++) {
                String icoSelected1 = mDeviceIconList.get(i).getIcoSelected();
                if (icoSelected.equals(icoSelected1)) {
                    mSelectDeviceIconAdapter.setCurPosition(i);
                    break;
                }
            }
        }

        // Guards against calling show on a dialog that is already visible.
        if (!mSelectDeviceIconDialog.isShowing()) {
            mSelectDeviceIconDialog.show();
        }
    }

    /**
     * 隐藏选择设备图标dialog
     */
    private void dismissSelectDeviceIconDialog() {
        // Any exception from dismissing is logged, and the finally block always drops the
        // reference so a new dialog is built next time.
        try {
            if (mSelectDeviceIconDialog != null && mSelectDeviceIconDialog.isShowing()) {
                mSelectDeviceIconDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error("mSelectDeviceIconDialog:" + e.toString());
        } finally {
            mSelectDeviceIconDialog = null;
        }
    }

    /**
     * 跳转到另外一个fragment
     *
     * @param fragment 被跳转的fragment
     */
    private void goToFragment(Fragment fragment) {
        // The target is added on top of the container with slide animations rather than replacing
        // it, so this fragment stays underneath.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment).commit();
    }

    /**
     * 校验是否启用定时，未启用时弹出提示
     *
     * @param isChecked isChecked
     * @return boolean
     */
    private boolean showTimingLimitDialog(boolean isChecked) {
        // Only an unchecked switch produces the prompt; the message and confirm text come from
        // resources, and the cancel text is set to an empty string.
        if (!isChecked) {
            if (getActivity() instanceof BaseActivity) {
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
                        })
                        .show();
                // True tells the caller to stop, and it is returned only when the prompt was
                // actually shown, which needs the host to be a BaseActivity.
                return true;
            }
        }
        return false;
    }

    private void backHomePage() {
        // Only a Device8626SetColorActivity host is told to show item 0 (the second argument is
        // false); with any other host, back from this screen does nothing here.
        if (activity instanceof Device8626SetColorActivity) {
            ((Device8626SetColorActivity) activity).setCurShowItem(0, false);
        }
    }
}

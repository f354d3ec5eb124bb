/*
 * Drives the settings screen for one device: it reads device state from a view model shared across
 * the host activity, shows the name, unit and language, and writes changes back through that view
 * model. Each row click runs a small routine that opens an input or confirm dialog, a picker,
 * another activity or the alarm settings fragment. Unit and language pickers change the shared
 * settings object and send it to the view model. The labels only change when the view model emits
 * new settings data. A deletion result refreshes the home page over EventBus and closes the
 * activity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6632;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice6632SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp6632.Activity6632ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Unit and language state lives in mSettingBean plus two display strings, kept in step by the
 * settings observer in initViewModel.
 */
public class Device6632SettingsFragment extends BaseFragment<FragmentDevice6632SettingsBinding> {

    /**
     * Taken from the activity's ViewModelProvider, so this fragment sees the same device state as
     * other fragments hosted by that activity.
     */
    private Activity6632ViewModel mViewModel;
    private OptionsPickerView mOpvUnitSelect;
    private OptionsPickerView mOpvLanguageSelect;
    /**
     * Position in this list is the unit value stored in the settings bean, so the order must match
     * what the view model expects: index 0 is the first string, index 4 the last.
     */
    private final List<String> mUnitList = Arrays.asList(
            AppContext.getInstance().getString(R.string.unit_μSvh), AppContext.getInstance().getString(R.string.unit_μGyh),
            AppContext.getInstance().getString(R.string.unit_mRh), AppContext.getInstance().getString(R.string.unit_CPS),
            AppContext.getInstance().getString(R.string.unit_CPM)
    );
    private final List<String> mLanguageList = Arrays.asList("中文", "English");
    /**
     * Defaults shown by initView until the first settings emission replaces them.
     */
    private String mCurUnit = mUnitList.get(0);
    private String mCurLanguage = mLanguageList.get(0);
    /**
     * Stays null until the view model delivers settings; both picker callbacks ignore selections
     * while it is null.
     */
    private Activity6632ViewModel.Device6632SettingBean mSettingBean;

    @Override
    public FragmentDevice6632SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6632SettingsBinding.inflate(inflater, container, false);
    }

    public static Device6632SettingsFragment newFragment() {
        return new Device6632SettingsFragment();
    }

    /**
     * Renames the device through an input dialog prefilled with the name currently on screen.
     */
    private void editDeviceName() {
        // Shared devices cannot be renamed here, so the row click does nothing for them.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv6632SettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name is rejected with a warning and the view model is not
                        // called.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // The new label arrives through the device-name observer, not from this
                        // callback.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(content, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Opens shared-user management with the device name and id as extras; nothing happens when the
     * id is empty.
     */
    private void goToSharedPage() {
        String deviceTitle = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceTitle);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    /**
     * Passes home, device, Bluetooth address and shared ids to the location screen; unlike the
     * shared page, it does not check for an empty id.
     */
    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * Builds a new bottom-sheet picker on each call; choosing a row stores its index as the unit
     * and pushes the whole settings bean to the view model.
     */
    private void showUnitSelectDialog() {
        mOpvUnitSelect = new OptionsPickerBuilder(getContext(), (opv1Position, opv2Position, opv3Position, v) -> {
            if (Objects.isNull(mSettingBean)) {
                return;
            }
            mSettingBean.setUnit(opv1Position);
            mViewModel.setSettings(mSettingBean);
        }).isAlphaGradient(true).build();

        // Makes the picker span the full width at the bottom with a slide animation and a 0.3 dim
        // behind it.
        final Dialog mDialog = mOpvUnitSelect.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
            );
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvUnitSelect.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mOpvUnitSelect.setPicker(mUnitList);
        // Preselects the current unit; mCurUnit always comes from mUnitList, so indexOf finds it.
        mOpvUnitSelect.setSelectOptions(mUnitList.indexOf(mCurUnit));
        mOpvUnitSelect.show();
    }

    /**
     * Same flow as the unit picker, but the chosen index is stored as the language.
     */
    private void showLanguageSelectDialog() {
        mOpvLanguageSelect = new OptionsPickerBuilder(getContext(), (opv1Position, opv2Position, opv3Position, v) -> {
            if (Objects.isNull(mSettingBean)) {
                return;
            }
            mSettingBean.setLanguage(opv1Position);
            mViewModel.setSettings(mSettingBean);
        }).isAlphaGradient(true).build();

        final Dialog mDialog = mOpvLanguageSelect.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
            );
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvLanguageSelect.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mOpvLanguageSelect.setPicker(mLanguageList);
        mOpvLanguageSelect.setSelectOptions(mLanguageList.indexOf(mCurLanguage));
        mOpvLanguageSelect.show();
    }

    /**
     * Asks for confirmation, then asks the view model to delete; the outcome comes back through
     * the delete observer, not here.
     */
    private void deleteDevice() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * Must run before any click handler uses mViewModel; clicks that need a connection check it
     * for null.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity6632ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv6632SettingsName.setText(s));
        // On success, posts a String array event so the home page reloads its data, then closes
        // the activity once the success toast is dismissed.
        mViewModel.getDeviceDeleteLiveData().observe(this, delete -> {
            if (delete) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
            }
        });
        // A shared id marks a device shared with this user: the delete button becomes an exit
        // option and the sharing row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tvDelete6632Settings.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
        // Each emission replaces the bean and both labels; the stored unit and language values are
        // used directly as list indexes, e.g. unit 2 shows the third unit string.
        mViewModel.getSettingPageDataLiveData().observe(this, settingBean -> {
            if (Objects.nonNull(settingBean)) {
                mSettingBean = settingBean;
                mCurUnit = mUnitList.get(settingBean.getUnit());
                mCurLanguage = mLanguageList.get(mSettingBean.getLanguage());
                binding.tvSettingsUnit.setText(mCurUnit);
                binding.tvSettingsSysLanguage.setText(mCurLanguage);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        // Shows the defaults before any settings data arrives.
        binding.tvSettingsUnit.setText(mCurUnit);
        binding.tvSettingsSysLanguage.setText(mCurLanguage);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_6632_settings_name)
                .subscribe(unused -> editDeviceName());
        rxClickById(R.id.ll_location_settings)
                .subscribe(unused -> goToLocationPage());
        rxClickById(R.id.cv_info_settings)
                .subscribe(unused -> goToInfoPage());
        rxClickById(R.id.ll_settings_device_shared)
                .subscribe(unused -> goToSharedPage());
        rxClickById(R.id.ll_settings_unit)
                .subscribe(unused -> {
                    // Unit, language and alarm settings all need a connected device and stop with
                    // a warning if there is none.
                    if (Objects.isNull(mViewModel) || !mViewModel.isConnected()) {
                        getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                        return;
                    }
                    showUnitSelectDialog();
                });
        rxClickById(R.id.ll_settings_sys_language)
                .subscribe(unused -> {
                    if (Objects.isNull(mViewModel) || !mViewModel.isConnected()) {
                        getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                        return;
                    }
                    showLanguageSelectDialog();
                });
        rxClickById(R.id.ll_settings_alarm)
                .subscribe(unused -> {
                    if (Objects.isNull(mViewModel) || !mViewModel.isConnected()) {
                        getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                        return;
                    }
                    // Adds the alarm settings fragment into the top container of the parent
                    // manager without removing this fragment.
                    getParentFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                            .add(R.id.fl_top_layout, Device6632AlarmSettingsFragment.newFragment())
                            .commit();
                });
        rxClickById(R.id.tv_delete_6632_settings)
                .subscribe(unused -> deleteDevice());
    }
}

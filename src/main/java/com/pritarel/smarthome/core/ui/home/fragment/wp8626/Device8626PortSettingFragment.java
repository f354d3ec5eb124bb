/*
 * Shows and edits the settings of one device port, chosen by the shared view model's input port
 * type: 5V maps to the PumpC data, 24V1 to Pump and 24V2 to Sterilize. Three LiveData observers
 * feed the screen. Home data fills the title, name and icon, appointment data sets the switch and
 * the appointment count, and the icon catalogue feeds the icon picker. Renaming, choosing an icon
 * and toggling appointments each send their change back through the view model, using the same
 * port-to-field mapping. The click handlers read mHomeDataBean, which only the home-data observer
 * sets, so they depend on that observer having delivered a non-null bean.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8626AppointsDataBean;
import com.pritarel.smarthome.core.bean.Device8626HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8626IconBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626PortSettingBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8626.Device8626Activity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8626SelectDeviceIconAdapter;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：端口设置界面</p>
 * 1.可设置端口名称及图标<br>
 * 2.设置端口预约开关及进入预约列表<br>
 */
@SuppressLint("NonConstantResourceId")
public class Device8626PortSettingFragment extends BaseFragment<FragmentDevice8626PortSettingBinding> {

    /**
     * Obtained from the host activity's ViewModelProvider, so the port type, online state and data
     * are the ones the activity and its other fragments share.
     */
    private Activity8626ViewModel mViewModel;
    /**
     * Icon catalogue, empty until the device-icons observer replaces it. The picker adapter, the
     * picker's confirm handler and the rename number lookup all index or search this list.
     */
    private List<Device8626IconBean.ArrayBean> mDeviceIconList = new ArrayList<>();
    /**
     * Latest non-null home data; a null emission leaves the previous bean in place.
     */
    private Device8626HomeDataBean mHomeDataBean;
    /**
     * Null means no picker exists yet. dismissSelectDeviceIconDialog resets it to null, so each
     * opening after a confirm builds a fresh dialog.
     */
    private BaseDialog mSelectDeviceIconDialog;
    /**
     * Adapter of the most recently built picker. The icons observer pushes new data to it only
     * while it is non-null.
     */
    private Device8626SelectDeviceIconAdapter mSelectDeviceIconAdapter;

    /**
     * Takes no arguments, because the port to edit is read from the shared view model.
     */
    public static Device8626PortSettingFragment newFragment() {
        return new Device8626PortSettingFragment();
    }

    @Override
    public FragmentDevice8626PortSettingBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626PortSettingBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All LiveData observers are registered here, before any listener can need mHomeDataBean
        // or the icon list.
        initViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean monitorBackKey() {
        // Returning true routes the back key to onBack, which removes the fragment the same way
        // the back icon does.
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8626_port_setting_back).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));

        rxClickById(R.id.rl_8626_port_setting_device_name).subscribe(o -> editDeviceName());

        // Looks up the selected-icon URL of the current port so the picker can preselect it. If
        // the port's bean is null, the empty URL skips preselection.
        rxClickById(R.id.fl_8626_port_setting_device_icon).subscribe(o -> {
            String iconUrl = "";
            switch (mViewModel.getInputPortType()) {
                case Activity8626ViewModel.INPUT_PORT_TYPE_5V -> {
                    if (mHomeDataBean.getPumpCName() != null) {
                        iconUrl = mHomeDataBean.getPumpCName().getIcoSelected();
                    }
                }
                case Activity8626ViewModel.INPUT_PORT_TYPE_24V1 -> {
                    if (mHomeDataBean.getPumpName() != null) {
                        iconUrl = mHomeDataBean.getPumpName().getIcoSelected();
                    }
                }
                case Activity8626ViewModel.INPUT_PORT_TYPE_24V2 -> {
                    if (mHomeDataBean.getSterilizeName() != null) {
                        iconUrl = mHomeDataBean.getSterilizeName().getIcoSelected();
                    }
                }
            }
            showSelectDeviceIconDialog(iconUrl);
        });

        // A change while offline is reverted at once, so the switch keeps showing the device state
        // and no update is sent.
        binding.swb8626PortSettingAppoint.setOnCheckedChangeListener((button, checked) -> {
            if (!isOnLine()) {
                binding.swb8626PortSettingAppoint.setChecked(!checked, false);
                return;
            }
            switch (mViewModel.getInputPortType()) {
                // The switch state is sent as 1 for on and 0 for off, matching the is-flags that
                // the appointments observer compares with 1.
                case Activity8626ViewModel.INPUT_PORT_TYPE_5V -> mViewModel.updateBlelCPumpIsOpen(checked ? 1 : 0);
                case Activity8626ViewModel.INPUT_PORT_TYPE_24V1 -> mViewModel.updateBlelPumpIsOpen(checked ? 1 : 0);
                case Activity8626ViewModel.INPUT_PORT_TYPE_24V2 -> mViewModel.updateBlelSterilizeLampIsOpen(checked ? 1 : 0);
            }
        });

        // Opening the appointment list needs the switch on; otherwise only the limit dialog
        // appears.
        rxClickById(R.id.ll_8626_port_setting_appoint).subscribe(o -> {
            if (showTimingLimitDialog(binding.swb8626PortSettingAppoint.isChecked())) return;
            goToFragment(Device8626AppointsFragment.newFragment());
        });
    }

    /**
     * Dismissal is wrapped so an exception is only logged. The field is nulled afterwards in
     * either case, forcing the next showSelectDeviceIconDialog call to build a new dialog.
     */
    private void dismissSelectDeviceIconDialog() {
        try {
            if (null != mSelectDeviceIconDialog && mSelectDeviceIconDialog.isShowing()) {
                mSelectDeviceIconDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error("mSelectDeviceIconDialog:" + e.toString());
        }
        mSelectDeviceIconDialog = null;
    }

    /**
     * The input dialog is pre-filled with the name currently shown on screen.
     */
    private void editDeviceName() {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv8626PortSettingDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // An empty name shows a warning and sends nothing.
                        if (TextUtils.isEmpty(text)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }

                        // Defaults apply when the port's bean is null. Device type stays 0 for
                        // 24V1 and becomes 1 for 5V and 3 for 24V2. For example, on 5V with a
                        // PumpC number of 12, the call is updateBlelName(text, 12, 1).
                        int curIcoNumber = 107;
                        int deviceType = 0;
                        String url = "";
                        switch (mViewModel.getInputPortType()) {
                            case Activity8626ViewModel.INPUT_PORT_TYPE_5V -> {
                                if (mHomeDataBean.getPumpCName() != null) {
                                    deviceType = 1;
                                    curIcoNumber = mHomeDataBean.getPumpCName().getNumber();
                                    url = mHomeDataBean.getPumpCName().getIcoSelected();
                                }
                            }
                            case Activity8626ViewModel.INPUT_PORT_TYPE_24V1 -> {
                                if (mHomeDataBean.getPumpName() != null) {
                                    curIcoNumber = mHomeDataBean.getPumpName().getNumber();
                                    url = mHomeDataBean.getPumpName().getIcoSelected();
                                }
                            }
                            case Activity8626ViewModel.INPUT_PORT_TYPE_24V2 -> {
                                if (mHomeDataBean.getSterilizeName() != null) {
                                    deviceType = 3;
                                    curIcoNumber = mHomeDataBean.getSterilizeName().getNumber();
                                    url = mHomeDataBean.getSterilizeName().getIcoSelected();
                                }
                            }
                        }
                        //编号为0时，按图标地址查找对应编号
                        if (curIcoNumber == 0) {
                            // If the port's bean was null, the number is still 107 and this search
                            // never runs. If no catalogue icon matches the URL, 0 is sent
                            // unchanged.
                            for (Device8626IconBean.ArrayBean arrayBean : mDeviceIconList) {
                                if (url.equals(arrayBean.getIcoSelected())) {
                                    curIcoNumber = arrayBean.getNumber();
                                    break;
                                }
                            }
                        }
                        mViewModel.updateBlelName(text, curIcoNumber, deviceType);
                    }
                })
                .show();
    }

    private void goToFragment(Fragment fragment) {
        // The new fragment is added, not swapped in, over fl_top_layout, so this fragment stays
        // underneath it.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).add(R.id.fl_top_layout, fragment).commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8626ViewModel.class);

        // 端口类型：1 为 PumpC，2 为 Pump，3 为 Sterilize
        mViewModel.getHomePageDataLiveData().observe(this, dataBean -> {
            // Null emissions are ignored, so the screen keeps its last content.
            if (null == dataBean) {
                return;
            }
            mHomeDataBean = dataBean;
            // The port's name goes into both the title and the name row, and its icon loads from
            // the selected-icon URL.
            switch (mViewModel.getInputPortType()) {
                case Activity8626ViewModel.INPUT_PORT_TYPE_5V -> {
                    if (dataBean.getPumpCName() != null) {
                        Device8626HomeDataBean.PumpCNameBean pumpCName = dataBean.getPumpCName();
                        binding.tv8626PortSettingTitle.setText(pumpCName.getName());
                        binding.tv8626PortSettingDeviceName.setText(pumpCName.getName());
                        ImageLoader.loadImage(requireContext(), pumpCName.getIcoSelected(), binding.iv8626PortSettingDeviceIcon);
                    }
                }
                case Activity8626ViewModel.INPUT_PORT_TYPE_24V1 -> {
                    if (dataBean.getPumpName() != null) {
                        Device8626HomeDataBean.PumpNameBean pumpName = dataBean.getPumpName();
                        binding.tv8626PortSettingTitle.setText(pumpName.getName());
                        binding.tv8626PortSettingDeviceName.setText(pumpName.getName());
                        ImageLoader.loadImage(requireContext(), pumpName.getIcoSelected(), binding.iv8626PortSettingDeviceIcon);
                    }
                }
                case Activity8626ViewModel.INPUT_PORT_TYPE_24V2 -> {
                    if (dataBean.getSterilizeName() != null) {
                        Device8626HomeDataBean.SterilizeNameBean sterilizeName = dataBean.getSterilizeName();
                        binding.tv8626PortSettingTitle.setText(sterilizeName.getName());
                        binding.tv8626PortSettingDeviceName.setText(sterilizeName.getName());
                        ImageLoader.loadImage(requireContext(), sterilizeName.getIcoSelected(), binding.iv8626PortSettingDeviceIcon);
                    }
                }
            }
        });

        mViewModel.getAppointsDataLiveData().observe(this, appoints -> {
            if (null == appoints) {
                return;
            }
            // A port's appointments count as enabled only when its is-flag equals 1. The matching
            // list feeds the count text.
            switch (mViewModel.getInputPortType()) {
                case Activity8626ViewModel.INPUT_PORT_TYPE_5V -> setAppointView(appoints.getIsPumpC() == 1, appoints.getPumpC());
                case Activity8626ViewModel.INPUT_PORT_TYPE_24V1 -> setAppointView(appoints.getIsPump() == 1, appoints.getPump());
                case Activity8626ViewModel.INPUT_PORT_TYPE_24V2 -> setAppointView(appoints.getIsSterilize() == 1, appoints.getSterilize());
            }
        });

        mViewModel.getDeviceIconsLiveData().observe(this, arrayBeans -> {
            mDeviceIconList = arrayBeans;
            // The adapter is updated only for a non-empty list while a picker exists. An empty
            // list still replaces the field but leaves the adapter's old data.
            if (!BaseFragment.isEmpty(mDeviceIconList) && null != mSelectDeviceIconAdapter) {
                mSelectDeviceIconAdapter.setData(mDeviceIconList);
            }
        });
    }

    private boolean isOnLine() {
        if (!mViewModel.isOnline()) {
            ((Device8626Activity)getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    private void setAppointView(boolean isPumpOpen, List<Device8626AppointsDataBean.AppointBean> list) {
        // The second argument false is passed here as in the offline revert, while the list drives
        // only the count label.
        binding.swb8626PortSettingAppoint.setChecked(isPumpOpen, false);
        if (isEmpty(list)) {
            binding.tv8626PortSettingAppointCount.setText(getString(R.string.zero_count_reserve));
        } else {
            // A null or empty list shows the zero-count text; otherwise the size fills the format,
            // so three appointments give "3".
            binding.tv8626PortSettingAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(list.size())));
        }
    }

    private boolean showTimingLimitDialog(boolean isTiming) {
        // Returns true, telling the caller to stop, only when timing is off and the host is a
        // BaseActivity. The dialog has an empty negative text and a confirm that only dismisses
        // it.
        if (!isTiming && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder(((BaseActivity) getActivity()))
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setPositiveButton(getString(R.string.permission_disagree_confirm))
                    .setNegativeButton("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
            return true;
        }
        return false;
    }

    /**
     * The dialog, grid and confirm handler are built only when no picker exists. Later calls reuse
     * them and only update the preselection.
     */
    public void showSelectDeviceIconDialog(String iconUrl) {
        if (mSelectDeviceIconDialog == null) {
            mSelectDeviceIconDialog = new BaseDialog.Builder<>(requireContext())
                    .setContentView(R.layout.dialog_8626_select_device_icon)
                    .setCancelable(true)
                    .create();

            RecyclerView recyclerView = mSelectDeviceIconDialog.findViewById(R.id.rv_8626_select_icon);
            Button confirmBtn = mSelectDeviceIconDialog.findViewById(R.id.btn_8626_select_icon_confirm);
            // Icons are laid out four per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 4);
            recyclerView.setLayoutManager(gridLayoutManager);
            mSelectDeviceIconAdapter = new Device8626SelectDeviceIconAdapter();
            recyclerView.setAdapter(mSelectDeviceIconAdapter);
            mSelectDeviceIconAdapter.setData(mDeviceIconList);

            // A tap only moves the highlighted position; nothing is sent until the confirm button
            // is pressed.
            mSelectDeviceIconAdapter.setOnItemClickListener((view, adapterPosition, data) -> mSelectDeviceIconAdapter.setCurPosition(adapterPosition));

            confirmBtn.setOnClickListener(view -> {
                if (!isEmpty(mDeviceIconList)) {
                    // The adapter's current position indexes the catalogue list directly, so the
                    // two must stay in step.
                    Device8626IconBean.ArrayBean curDeviceIcon = mDeviceIconList.get(mSelectDeviceIconAdapter.getCurPosition());
                    if (curDeviceIcon != null) {
                        String deviceName = "";
                        // The name is resent unchanged and only the icon number changes. Device
                        // types follow editDeviceName: 1 for 5V, 0 for 24V1 and 3 for 24V2.
                        int deviceType = 0;
                        switch (mViewModel.getInputPortType()) {
                            case Activity8626ViewModel.INPUT_PORT_TYPE_5V -> {
                                if (mHomeDataBean.getPumpCName() != null) {
                                    deviceType = 1;
                                    deviceName = mHomeDataBean.getPumpCName().getName();
                                }
                            }
                            case Activity8626ViewModel.INPUT_PORT_TYPE_24V1 -> {
                                if (mHomeDataBean.getPumpName() != null) {
                                    deviceName = mHomeDataBean.getPumpName().getName();
                                }
                            }
                            case Activity8626ViewModel.INPUT_PORT_TYPE_24V2 -> {
                                if (mHomeDataBean.getSterilizeName() != null) {
                                    deviceType = 3;
                                    deviceName = mHomeDataBean.getSterilizeName().getName();
                                }
                            }
                        }

                        mViewModel.updateBlelName(deviceName, curDeviceIcon.getNumber(), deviceType);
                    }
                }
                // Confirm always closes and discards the dialog, even with an empty catalogue.
                dismissSelectDeviceIconDialog();
            });
        }

        // Preselects the first icon whose selected URL matches. With no match or an empty URL, the
        // adapter keeps its previous position.
        if (!TextUtils.isEmpty(iconUrl)) {
            for (int i = 0; i < mDeviceIconList.size(); i++) {
                if (iconUrl.equals(mDeviceIconList.get(i).getIcoSelected())) {
                    mSelectDeviceIconAdapter.setCurPosition(i);
                    break;
                }
            }
        }

        // A picker that is already visible is not shown a second time.
        if (!mSelectDeviceIconDialog.isShowing()) {
            mSelectDeviceIconDialog.show();
        }
    }
}

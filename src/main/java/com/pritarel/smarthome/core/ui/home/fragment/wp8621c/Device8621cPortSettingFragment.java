/*
 * Settings screen for one port of a device, with all state taken from a view model scoped to the
 * host activity. Observers in initViewModel fill the name, icon, auto-close and appointment views
 * and cache the latest home data and icon list in fields. Click and switch handlers then read
 * those fields and send changes back through the view model. Every read or write branches on the
 * view model's input port type: the 5V type uses the PumpC fields and name index 1, and the 24V
 * type uses the Pump fields and index 0. A picker of durations 1 to 30 and an icon grid dialog,
 * built on first use, supply the edited values.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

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

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8626IconBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cPortSettingBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8621c.Device8621cActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8626SelectDeviceIconAdapter;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cViewModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8621cPortSettingFragment extends BaseFragment<FragmentDevice8621cPortSettingBinding> {
    /**
     * Filled with 1 to 30 by initPickView in ascending order, so a picker row index equals its
     * value minus one.
     */
    private List<Integer> mAutoClosePeriodList = new ArrayList<>();
    private OptionsPickerView mOpvAutoCloseDuration;
    /**
     * Latest non-null home data from the view model; the icon, name and icon-dialog handlers
     * dereference it directly, so they rely on at least one emission arriving before the user
     * taps.
     */
    private Device8621HomeDataBean mHomeDataBean;
    /**
     * Icon choices from the view model; the icon dialog's adapter positions index into this list,
     * and the name dialog searches it to resolve an icon number.
     */
    private List<Device8626IconBean.ArrayBean> mDeviceIconList = new ArrayList<>();
    /**
     * Built on first use by showSelectDeviceIconDialog and set back to null on each dismiss, so
     * the next open builds a new dialog and a new adapter.
     */
    private BaseDialog mSelectDeviceIconDialog;
    private Device8626SelectDeviceIconAdapter mSelectDeviceIconAdapter;
    /**
     * Obtained through the activity's ViewModelProvider, so it is the same instance the host
     * activity uses.
     */
    private Activity8621cViewModel mViewModel;

    public static Device8621cPortSettingFragment newFragment() {
        return new Device8621cPortSettingFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8621cPortSettingBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cPortSettingBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers the observers that fill mHomeDataBean and mDeviceIconList, which the click
        // handlers later read.
        initViewModel();
    }

    @Override
    public void initView() {
        // Creates mOpvAutoCloseDuration, which the auto-close row click handler shows.
        initPickView();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The back icon removes this fragment the same way onBack does.
        rxClickById(R.id.iv_8621c_port_setting_back).subscribe(unit -> {
            ScheduleUtils.removeFragmentWithAnimation(this);
        });

        rxClickById(R.id.rl_8621c_port_setting_device_name).subscribe(unit -> editDeviceName());

        // Finds the icon currently shown for this port so the dialog can preselect it; an empty
        // string leaves the adapter's selection unchanged.
        rxClickById(R.id.fl_8621c_port_setting_device_icon).subscribe(unit -> {
            String deviceIcon = "";
            // input port type 1 is the C port, 2 is the pump port
            switch (mViewModel.getInputPortType()) {
                case Activity8621cViewModel.INPUT_PORT_TYPE_5V:
                    if (mHomeDataBean.getPumpCName() != null) {
                        deviceIcon = mHomeDataBean.getPumpCName().getIcoSelected();
                    }
                    break;
                case Activity8621cViewModel.INPUT_PORT_TYPE_24V:
                    if (mHomeDataBean.getPumpName() != null) {
                        deviceIcon = mHomeDataBean.getPumpName().getIcoSelected();
                    }
                    break;
            }

            showSelectDeviceIconDialog(deviceIcon);
        });

        // Sends the new switch state with the duration currently shown in the text view; unlike
        // the appointment switch, no online check is made first.
        binding.swb8621cSubDeviceAutoClose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switch (mViewModel.getInputPortType()) {
                case Activity8621cViewModel.INPUT_PORT_TYPE_5V:
                    mViewModel.updateBleyCEquipmentOutage(isChecked, getAutoCloseDuration());
                    break;
                case Activity8621cViewModel.INPUT_PORT_TYPE_24V:
                    mViewModel.updateBleyEquipmentPump(isChecked, getAutoCloseDuration());
                    break;
            }
        });

        rxClickById(R.id.ll_8621c_set_pump_auto_close).subscribe(unit -> {
            // indexOf maps the displayed duration back to a picker row, for example 5 gives row 4;
            // a value outside 1 to 30 yields -1.
            mOpvAutoCloseDuration.setSelectOptions(mAutoClosePeriodList.indexOf(getAutoCloseDuration()));
            mOpvAutoCloseDuration.show();
        });

        binding.swb8621cPortSettingAppoint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // When offline, isOnLine shows the offline dialog and the toggle is not sent.
            if (!isOnLine()) return;
            switch (mViewModel.getInputPortType()) {
                case Activity8621cViewModel.INPUT_PORT_TYPE_5V:
                    mViewModel.updateBleyCPumpIsOpen(isChecked);
                    break;
                case Activity8621cViewModel.INPUT_PORT_TYPE_24V:
                    mViewModel.updateBleyPumpIsOpen(isChecked);
                    break;
            }
        });

        rxClickById(R.id.ll_8621c_port_setting_appoint).subscribe(unit -> {
            // With the appointment switch off, a tip dialog appears instead of navigation; the
            // appointment list opens only when the switch is on or the host is not a BaseActivity.
            if (showTimingLimitDialog(binding.swb8621cPortSettingAppoint.isChecked())) return;
            goToFragment(Device8621cAppointsFragment.newFragment());
        });
    }

    /**
     * Reads the view model's online flag; when it is false, it asks the host, cast to
     * Device8621cActivity, to show its offline dialog before returning false.
     */
    private boolean isOnLine() {
        boolean isOnLine = mViewModel.isOnline();
        if (!isOnLine) ((Device8621cActivity) getActivity()).showOfflineDialog(true);
        return isOnLine;
    }

    /**
     * Returns true when it showed the timing-limit tip, which the caller treats as a stop; the
     * confirm button only dismisses the dialog.
     */
    private boolean showTimingLimitDialog(boolean isChecked) {
        if (!isChecked && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();

            return true;
        }

        return false;
    }

    /**
     * 跳转到子fragment
     */
    private void goToFragment(Fragment toFragment) {
        // The fragment is added rather than replaced, so this fragment stays beneath the new one
        // in fl_top_layout, and no back-stack entry is added.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, toFragment)
                .commit();
    }

    /**
     * Opens an input dialog seeded with the current name; on confirm it sends the new name
     * together with the port's existing icon number, so the icon is resent unchanged.
     */
    private void editDeviceName() {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv8621cPortSettingDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name shows a warning toast, and nothing is sent.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }

                        String icoSelected = "";
                        int index = 0;
                        // 107 is the icon number sent when the home data has no name bean for this
                        // port.
                        int iconId = 107;
                        switch (mViewModel.getInputPortType()) {
                            case Activity8621cViewModel.INPUT_PORT_TYPE_5V:
                                if (mHomeDataBean.getPumpCName() != null) {
                                    Device8621HomeDataBean.PumpCNameBean nameBean = mHomeDataBean.getPumpCName();
                                    icoSelected = nameBean.getIcoSelected();
                                    iconId = nameBean.getNumber();
                                    // The 5V port is addressed with index 1; the 24V branch leaves
                                    // it at 0.
                                    index = 1;
                                    // A stored number of 0 is resolved by matching icoSelected
                                    // against the icon list; for example, a match on an entry
                                    // numbered 12 sends 12, and with no match 0 is sent.
                                    if (iconId == 0) {
                                        for (Device8626IconBean.ArrayBean bean : mDeviceIconList) {
                                            if (icoSelected.equals(bean.getIcoSelected())) {
                                                iconId = bean.getNumber();
                                                break;
                                            }
                                        }
                                    }
                                }
                                break;
                            case Activity8621cViewModel.INPUT_PORT_TYPE_24V:
                                if (mHomeDataBean.getPumpName() != null) {
                                    Device8621HomeDataBean.PumpNameBean nameBean = mHomeDataBean.getPumpName();
                                    icoSelected = nameBean.getIcoSelected();
                                    iconId = nameBean.getNumber();
                                    if (iconId == 0) {
                                        for (Device8626IconBean.ArrayBean bean : mDeviceIconList) {
                                            if (icoSelected.equals(bean.getIcoSelected())) {
                                                iconId = bean.getNumber();
                                                break;
                                            }
                                        }
                                    }
                                }
                                break;
                        }

                        mViewModel.updateBleyName(content, iconId, index);
                    }
                })
                .show();
    }

    private void initPickView() {
        // Fills the picker values 1 through 30; the bound 31 is exclusive.
        for (int i = 1; i < 31; i++) {
            mAutoClosePeriodList.add(i);
        }

        mOpvAutoCloseDuration = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            int tx = mAutoClosePeriodList.get(options1);
            // The text is set before the update calls because getAutoCloseDuration reads the
            // duration back from this text view.
            binding.tv8621cSubDeviceAutoCloseTime.setText(String.valueOf(tx));
            switch (mViewModel.getInputPortType()) {
                case Activity8621cViewModel.INPUT_PORT_TYPE_5V:
                    mViewModel.updateBleyCEquipmentOutage(binding.swb8621cSubDeviceAutoClose.isChecked(), getAutoCloseDuration());
                    break;
                case Activity8621cViewModel.INPUT_PORT_TYPE_24V:
                    mViewModel.updateBleyEquipmentPump(binding.swb8621cSubDeviceAutoClose.isChecked(), getAutoCloseDuration());
                    break;
            }
        }).isAlphaGradient(true).build();

        mOpvAutoCloseDuration.setPicker(mAutoClosePeriodList);
    }

    /**
     * Parses the duration shown on screen; any text that does not parse, such as a label not yet
     * filled from settings, falls back to 1.
     */
    private int getAutoCloseDuration() {
        String value = binding.tv8621cSubDeviceAutoCloseTime.getText().toString();
        int duration = 1;
        try {
            duration = Integer.parseInt(value);
        } catch (Exception ignored) {
        }

        return duration;
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8621cViewModel.class);
        // Caches the home data and shows this port's name as both title and device name, plus its
        // icon; if the port has no name bean, the views keep their previous contents.
        mViewModel.getHomePageDataLiveData().observe(this, homeDataBean -> {
            if (homeDataBean == null) return;
            this.mHomeDataBean = homeDataBean;
            switch (mViewModel.getInputPortType()) {
                case Activity8621cViewModel.INPUT_PORT_TYPE_5V:
                    if (mHomeDataBean.getPumpCName() == null) return;
                    Device8621HomeDataBean.PumpCNameBean pumpCNameBean = mHomeDataBean.getPumpCName();
                    binding.tv8621cPortSettingTitle.setText(pumpCNameBean.getName());
                    binding.tv8621cPortSettingDeviceName.setText(pumpCNameBean.getName());
                    ImageLoader.loadImage(requireContext(), pumpCNameBean.getIcoSelected(), binding.iv8621cPortSettingDeviceIcon);
                    break;
                case Activity8621cViewModel.INPUT_PORT_TYPE_24V:
                    if (mHomeDataBean.getPumpName() == null) return;
                    Device8621HomeDataBean.PumpNameBean pumpNameBean = mHomeDataBean.getPumpName();
                    binding.tv8621cPortSettingTitle.setText(pumpNameBean.getName());
                    binding.tv8621cPortSettingDeviceName.setText(pumpNameBean.getName());
                    ImageLoader.loadImage(requireContext(), pumpNameBean.getIcoSelected(), binding.iv8621cPortSettingDeviceIcon);
                    break;
            }
        });

        // Maps the port's flags, where 1 means on, to the auto-close switch and the appointment
        // switch, and passes on the duration and the appointment list.
        mViewModel.getSettingsLiveData().observe(this, data -> {
            if (data == null) return;
            boolean isPumpSelected;
            switch (mViewModel.getInputPortType()) {
                case Activity8621cViewModel.INPUT_PORT_TYPE_5V:
                    setAutoCloseView(data.getIsClosePumpC() == 1, data.getDurationC());
                    isPumpSelected = data.getIsPumpC() == 1;
                    setAppointView(isPumpSelected, data.getPumpCList());
                    break;
                case Activity8621cViewModel.INPUT_PORT_TYPE_24V:
                    setAutoCloseView(data.getIsClosePump() == 1, data.getDuration());
                    isPumpSelected = data.getIsPump() == 1;
                    setAppointView(isPumpSelected, data.getPumpList());
                    break;
            }

        });

        // The list is stored before the emptiness check, so an empty result still replaces the
        // cached list; only a non-empty list is pushed into an adapter that already exists.
        mViewModel.getDeviceIconsLiveData().observe(this, deviceIcons -> {
            this.mDeviceIconList = deviceIcons;
            if (isEmpty(deviceIcons)) return;

            if (mSelectDeviceIconAdapter != null) mSelectDeviceIconAdapter.setData(mDeviceIconList);
        });
    }


    private void setAppointView(boolean isChecked, List<Device8621SettingsBean.PumpBean> list) {
        binding.swb8621cPortSettingAppoint.setChecked(isChecked, false);
        // An empty list shows the zero-count text instead of formatting a size of 0.
        if (isEmpty(list)) {
            binding.tv8621cPortSettingAppointCount.setText(getString(R.string.zero_count_reserve));
            return;
        }

        // The list size fills the format string, for example three entries pass "3".
        binding.tv8621cPortSettingAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(list.size())));

    }

    private void setAutoCloseView(boolean isChecked, int duration) {
        binding.swb8621cSubDeviceAutoClose.setChecked(isChecked, false);
        // A duration of 0 or less keeps the previous text, so getAutoCloseDuration keeps returning
        // the last shown value or its default of 1.
        if (duration > 0) binding.tv8621cSubDeviceAutoCloseTime.setText(String.valueOf(duration));
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Removes the fragment the same way as the back icon.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * Builds the dialog only when the field is null, then preselects the entry matching deviceIcon
     * if one is found, and shows the dialog unless it is already showing.
     */
    public void showSelectDeviceIconDialog(String deviceIcon) {
        if (mSelectDeviceIconDialog == null) {
            mSelectDeviceIconDialog = new BaseDialog.Builder<>(requireContext())
                    .setContentView(R.layout.dialog_8626_select_device_icon)
                    .setCancelable(true)
                    .create();

            RecyclerView rvIcon = mSelectDeviceIconDialog.findViewById(R.id.rv_8626_select_icon);
            Button btnConfirm = mSelectDeviceIconDialog.findViewById(R.id.btn_8626_select_icon_confirm);
            // Icons are laid out four per row.
            rvIcon.setLayoutManager(new GridLayoutManager(requireContext(), 4));
            rvIcon.setAdapter(mSelectDeviceIconAdapter = new Device8626SelectDeviceIconAdapter());
            mSelectDeviceIconAdapter.setData(mDeviceIconList);

            // A tap only moves the adapter's current position; nothing is sent until confirm.
            mSelectDeviceIconAdapter.setOnItemClickListener((itemView, position, bean) -> {
                mSelectDeviceIconAdapter.setCurPosition(position);
            });

            // With no icons the dialog just closes; otherwise the entry at the adapter's current
            // position is sent with the port's existing name, so the name is resent unchanged.
            btnConfirm.setOnClickListener(v -> {
                if (isEmpty(mDeviceIconList)) {
                    dismissSelectDeviceIconDialog();
                    return;
                }

                Device8626IconBean.ArrayBean bean = mDeviceIconList.get(mSelectDeviceIconAdapter.getCurPosition());
                if (bean != null) {
                    String name = "";
                    int index = 0;
                    switch (mViewModel.getInputPortType()) {
                        case Activity8621cViewModel.INPUT_PORT_TYPE_5V:
                            if (mHomeDataBean.getPumpCName() != null) {
                                Device8621HomeDataBean.PumpCNameBean nameBean = mHomeDataBean.getPumpCName();
                                name = nameBean.getName();
                                index = 1;
                            }
                            break;
                        case Activity8621cViewModel.INPUT_PORT_TYPE_24V:
                            if (mHomeDataBean.getPumpName() != null) {
                                Device8621HomeDataBean.PumpNameBean nameBean = mHomeDataBean.getPumpName();
                                name = nameBean.getName();
                            }
                            break;
                    }
                    // index is 1 for the 5V port and 0 otherwise, matching editDeviceName.
                    mViewModel.updateBleyName(name, bean.getNumber(), index);
                }

                dismissSelectDeviceIconDialog();
            });
        }

        // If no entry matches, the adapter keeps the position it already had.
        if (!TextUtils.isEmpty(deviceIcon)) {
            for (int i = 0; i < mDeviceIconList.size(); i++) {
                if (deviceIcon.equals(mDeviceIconList.get(i).getIcoSelected())) {
                    mSelectDeviceIconAdapter.setCurPosition(i);
                    break;
                }
            }
        }

        if (!mSelectDeviceIconDialog.isShowing()) mSelectDeviceIconDialog.show();
    }

    /**
     * Dismisses the dialog if it is showing and logs any exception from dismiss; finally always
     * clears the field, so the next showSelectDeviceIconDialog builds a fresh dialog.
     */
    private void dismissSelectDeviceIconDialog() {
        try {
            if (mSelectDeviceIconDialog != null && mSelectDeviceIconDialog.isShowing()) mSelectDeviceIconDialog.dismiss();
        } catch (Exception e) {
            LogUtils.debug("mSelectDeviceIconDialog:" + e.toString());
        } finally {
            mSelectDeviceIconDialog = null;
        }
    }
}

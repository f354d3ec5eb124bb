/*
 * Shows and edits the spare water pump's settings: its name, its icon, and an auto-close switch
 * with a duration from 5 to 300. Every value on screen comes from the settings LiveData of the
 * activity-scoped Activity8681ViewModel. Every user change is sent back through that view model's
 * update methods instead of being written into local fields, so the screen changes only when new
 * settings arrive. Only the switch checks that the device is online; name, icon and picker changes
 * are sent directly. While this fragment is resumed, the view model's home page interval is
 * stopped, and it is started again on pause.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.pump;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8626IconBean;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8681SpareWaterPumpBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681Activity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8626SelectDeviceIconAdapter;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8681SpareWaterPumpFragment extends BaseFragment<FragmentDevice8681SpareWaterPumpBinding> {
    /**
     * Icon choices for the select-icon dialog. Each icon LiveData emission replaces the whole
     * list, so the dialog indexes into whichever list was delivered last.
     */
    private List<Device8626IconBean.ArrayBean> mDeviceIconList = new ArrayList<>();
    private BaseDialog mSelectDeviceIconDialog;
    private Device8626SelectDeviceIconAdapter mSelectDeviceIconAdapter;
    private Activity8681ViewModel mViewModel;
    /**
     * Latest pump name and icon from the settings. It stays null until the first settings arrive;
     * until then a name edit sends icon number 107 and an icon change sends an empty name.
     */
    private Device8621HomeDataBean.PumpNameBean pumpSName;
    /**
     * Filled once by initPickView with 5 through 300, so a picker index equals the duration minus
     * 5.
     */
    private List<Integer> mAutoClosePeriodList = new ArrayList<>();
    private OptionsPickerView mOpvAutoCloseDuration;

    public static Device8681SpareWaterPumpFragment newFragment() {
        return new Device8681SpareWaterPumpFragment();
    }

    @Override
    public FragmentDevice8681SpareWaterPumpBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8681SpareWaterPumpBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view model is created before the lifecycle observer is registered, and the observer
        // also guards against null.
        initViewModel();
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        initPickView();
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8681_spare_water_pump_back).subscribe(o -> onBack());
        rxClickById(R.id.rl_8681_spare_water_pump_device_name).subscribe(o -> editDeviceName());
        // When no settings have arrived yet, the empty selection means this call preselects no
        // icon.
        rxClickById(R.id.fl_8681_spare_water_pump_device_icon).subscribe(o -> {
            if (pumpSName != null) {
                showSelectDeviceIconDialog(pumpSName.getIcoSelected());
            } else {
                showSelectDeviceIconDialog("");
            }
        });
        // The duration currently shown is sent along with the new switch state, so both values go
        // together in one update.
        binding.swb8621cSubDeviceAutoClose.setOnCheckedChangeListener((view, isChecked) -> {
            if (isOnLine()) {
                mViewModel.updateBlbyPumpS(isChecked, getTxSetOxyAutoCloseDuration(binding.tv8621cSubDeviceAutoCloseTime));
            }
        });
        rxClickById(R.id.ll_8621c_set_pump_auto_close).subscribe(o -> {
            // picker options start at 5
            int duration = getTxSetOxyAutoCloseDuration(binding.tv8621cSubDeviceAutoCloseTime) - 5;
            // For example, a displayed "30" selects index 25, which holds 30 in
            // mAutoClosePeriodList.
            mOpvAutoCloseDuration.setSelectOptions(duration);
            mOpvAutoCloseDuration.show();
        });
    }

    @SuppressLint("SetTextI18n")
    private void editDeviceName() {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv8681SpareWaterPumpDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String deviceName) {
                        // An empty name is rejected with a warning, and nothing is sent.
                        if (TextUtils.isEmpty(deviceName)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // Icon number 107 is used when no settings have arrived.
                        int icoIndex = 107;
                        String iconSelected = "";
                        if (pumpSName != null) {
                            icoIndex = pumpSName.getNumber();
                            iconSelected = pumpSName.getIcoSelected();
                        }
                        // A number of 0 is resolved by matching the selected icon value against
                        // the icon list; if nothing matches, 0 is sent.
                        if (icoIndex == 0) {
                            for (Device8626IconBean.ArrayBean iconBean : mDeviceIconList) {
                                if (iconSelected.equals(iconBean.getIcoSelected())) {
                                    icoIndex = iconBean.getNumber();
                                    break;
                                }
                            }
                        }
                        // The final false marks a name edit; the icon dialog makes the same call
                        // with true.
                        mViewModel.updateBlbyPumpSName(deviceName, icoIndex, false);
                    }
                }).show();
    }

    /**
     * Casts the host to Device8681Activity to show its offline dialog, so this fragment must be
     * hosted by that activity.
     */
    private boolean isOnLine() {
        if (!mViewModel.isOnline()) {
            ((Device8681Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addObserver call in initData.
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    /**
     * Stops the view model's home page interval when this screen resumes and starts it again when
     * the screen pauses.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME){
                if (mViewModel != null) {
                    mViewModel.stopIntervalHomePage();
                }
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (mViewModel != null) {
                    mViewModel.startIntervalHomePage();
                }
            }
        }
    };

    /**
     * Reads the shown duration as an int. If the text does not parse, for example when it is
     * empty, it returns 1.
     */
    private int getTxSetOxyAutoCloseDuration(TextView tv) {
        String duration = tv.getText().toString();
        int value = 1;
        try {
            value = Integer.parseInt(duration);
        } catch (Exception ignore) {

        }
        return value;
    }

    private void initPickView() {
        // This gives 296 entries, 5 through 300 inclusive.
        for (int i = 5; i < 301; ++i) {
            mAutoClosePeriodList.add(i);
        }
        // The selection callback writes the chosen duration to the label and sends it with the
        // switch's current state. options2 and options3 are unused because only one column is set.
        mOpvAutoCloseDuration = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            int duration = mAutoClosePeriodList.get(options1);
            binding.tv8621cSubDeviceAutoCloseTime.setText(String.valueOf(duration));
            mViewModel.updateBlbyPumpS(binding.swb8621cSubDeviceAutoClose.isChecked(), duration);
        }).isAlphaGradient(true).build();
        mOpvAutoCloseDuration.setPicker(mAutoClosePeriodList);
    }

    private void initViewModel() {
        // The instance belongs to the activity, not to this fragment.
        mViewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
        // Observed with this fragment as owner, so updates stop when the fragment is destroyed.
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
        mViewModel.getDeviceIconsLiveData().observe(this, deviceIconBeans -> {
            mDeviceIconList = deviceIconBeans;
            // The adapter exists only after the icon dialog has been built once; before that, the
            // dialog takes the current list when it is created.
            if (!BaseFragment.isEmpty(mDeviceIconList) && mSelectDeviceIconAdapter != null) {
                mSelectDeviceIconAdapter.setData(mDeviceIconList);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setRelativeUi(Device8681SettingsBean device8681Bean) {
        // A null bean leaves the screen unchanged.
        if (device8681Bean != null) {
            pumpSName = device8681Bean.getPumpSName();
            if (pumpSName != null) {
                binding.tv8681SpareWaterPumpDeviceName.setText(pumpSName.getName());
                ImageLoader.loadImage(requireContext(), pumpSName.getIcoSelected(), binding.iv8681SpareWaterPumpDeviceIcon);
            }
            // The switch is on only when getIsPumpS is exactly 1.
            binding.swb8621cSubDeviceAutoClose.setChecked(device8681Bean.getIsPumpS() ==1, false);
            binding.tv8621cSubDeviceAutoCloseTime.setText(String.valueOf(device8681Bean.getDurationS()));
        }
    }

    /**
     * Dismisses the icon dialog if it is showing and always drops the reference in finally, so the
     * next show builds a new dialog and adapter. A failing dismiss is only logged.
     */
    private void dismissSelectDeviceIconDialog() {
        try {
            if (mSelectDeviceIconDialog != null && mSelectDeviceIconDialog.isShowing()) {
                mSelectDeviceIconDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.debug("mSelectDeviceIconDialog:" + e.toString());
        } finally {
            mSelectDeviceIconDialog = null;
        }
    }

    /**
     * Builds the icon dialog on first use, preselects the icon whose value equals selectIcon, and
     * shows the dialog if it is not already showing.
     */
    public void showSelectDeviceIconDialog(String selectIcon) {
        if (mSelectDeviceIconDialog == null) {
            mSelectDeviceIconDialog = new BaseDialog.Builder<>(requireContext())
                    .setContentView(R.layout.dialog_8626_select_device_icon)
                    .setCancelable(true)
                    .create();
            RecyclerView recyclerView = mSelectDeviceIconDialog.findViewById(R.id.rv_8626_select_icon);
            Button confirmBtn = mSelectDeviceIconDialog.findViewById(R.id.btn_8626_select_icon_confirm);
            // Four icons per row.
            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
            mSelectDeviceIconAdapter = new Device8626SelectDeviceIconAdapter();
            recyclerView.setAdapter(mSelectDeviceIconAdapter);
            mSelectDeviceIconAdapter.setData(mDeviceIconList);
            // Tapping an icon only moves the selection; nothing is sent until confirm.
            mSelectDeviceIconAdapter.setOnItemClickListener((itemView, position, item) -> mSelectDeviceIconAdapter.setCurPosition(position));
            confirmBtn.setOnClickListener(v -> {
                if (!BaseFragment.isEmpty(mDeviceIconList)) {
                    // The adapter's current position indexes mDeviceIconList, so the two must stay
                    // in step. A newer list delivered while the dialog is open is pushed into the
                    // adapter as well.
                    Device8626IconBean.ArrayBean icon = mDeviceIconList.get(mSelectDeviceIconAdapter.getCurPosition());
                    if (icon != null) {
                        String deviceName = "";
                        if (pumpSName != null) {
                            deviceName = pumpSName.getName();
                        }
                        // Sends the icon number with the current name, or with an empty name when
                        // no settings have arrived.
                        mViewModel.updateBlbyPumpSName(deviceName, icon.getNumber(), true);
                    }
                }
                // Runs whether or not anything was sent, so confirm with an empty list just closes
                // the dialog.
                dismissSelectDeviceIconDialog();
            });
        }
        // When no icon matches, the adapter keeps its previous position.
        if (!TextUtils.isEmpty(selectIcon)) {
            for (int i=0; i<mDeviceIconList.size(); ++i) {
                if (selectIcon.equals(mDeviceIconList.get(i).getIcoSelected())) {
                    mSelectDeviceIconAdapter.setCurPosition(i);
                    break;
                }
            }
        }
        if (!mSelectDeviceIconDialog.isShowing()) {
            mSelectDeviceIconDialog.show();
        }
    }
}

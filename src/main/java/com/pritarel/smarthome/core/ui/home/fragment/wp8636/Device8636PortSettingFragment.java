/*
 * Shows and edits the settings of one outlet, either the USB-5V port or one of four AC outlets.
 * The record type comes from the arguments or the saved state and selects both the channel number
 * sent with every update and the title. Settings arrive through the settings LiveData of a view
 * model scoped to the activity; each emission redraws the appointment switch, the appointment
 * count, the output-type switch and the minutes text. User changes go back through that view model
 * together with the channel. A 1–30 picker edits the close duration, and that text is re-read
 * whenever an update is sent.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8636HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8636SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8636PortSettingBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8636.Device8636Activity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class Device8636PortSettingFragment extends BaseFragment<FragmentDevice8636PortSettingBinding> {

    //参数常量
    private static final String ARG_8636_RECORD_TYPE = "ARG_8636_RECORD_TYPE";
    /**
     * Saved in onSaveInstanceState under its own key so a recreated fragment restores the same
     * outlet.
     */
    private String mRecordType;

    private Activity8636ViewModel mViewModel;

    /**
     * Filled with the strings "1" to "30" by initPickView; its indexes match the picker's
     * options1.
     */
    private final List<String> mClosePumpPeriodList = new ArrayList<>();
    private OptionsPickerView mOpvSettings;
    /**
     * Last known duration text, set either from settings (seconds / 60) or from a picker choice;
     * used to preselect the picker row.
     */
    private String mClosePumpPeriod;

    private Device8636HomeDataBean mHomeDataBean;
    /**
     * Index sent with every view model update: 0–3 for AC outlets ①–④ and 4 for USB-5V. A record
     * type matching no case leaves it at 0.
     */
    private int channel;

    @Override
    public FragmentDevice8636PortSettingBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8636PortSettingBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null savedInstanceState means first creation, so the arguments from newFragment are
        // read. Either source falls back to the USB-5V type.
        if (savedInstanceState == null) {
            mRecordType = getArguments().getString(ARG_8636_RECORD_TYPE, "RECORD_TYPE_8636_4_5V");
        } else {
            mRecordType = savedInstanceState.getString("mRecordType", "RECORD_TYPE_8636_4_5V");
        }

        // There is no default case, so an unknown type keeps channel 0 and the layout's own title.
        switch (mRecordType) {
            case "RECORD_TYPE_8636_4_5V":
                channel = 4;
                binding.tv8636PortSettingTitle.setText("USB-5V");
                break;
            case "RECORD_TYPE_8636_5_AC1":
                channel = 0;
                binding.tv8636PortSettingTitle.setText("AC-220-①");
                break;
            case "RECORD_TYPE_8636_5_AC2":
                channel = 1;
                binding.tv8636PortSettingTitle.setText("AC-220-②");
                break;
            case "RECORD_TYPE_8636_5_AC3":
                channel = 2;
                binding.tv8636PortSettingTitle.setText("AC-220-③");
                break;
            case "RECORD_TYPE_8636_5_AC4":
                channel = 3;
                binding.tv8636PortSettingTitle.setText("AC-220-④");
                break;
        }

        // Subscribes to settings and asks for a fresh query; setRelativeUi then depends on
        // mRecordType set above.
        initViewModel();
    }

    @Override
    public void initView() {
        initPickView();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The key here must match the one read in initData.
        outState.putString("mRecordType", mRecordType);
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8636_port_setting_back).subscribe(o -> {
            ScheduleUtils.removeFragmentWithAnimation(this);
        });
        // Appointment on/off is sent only when the device is online; when offline, isOnLine shows
        // the offline dialog instead.
        binding.swb8636PortSettingAppoint.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isOnLine()) {
                mViewModel.updateBlslOutletIsOpen(isChecked ? 1 : 0, channel);
            }
        });
        rxClickById(R.id.ll_8636_port_setting_appoint).subscribe(o -> {
            // While the appointment switch is off, showTimingLimitDialog returns true and the list
            // page does not open.
            if (showTimingLimitDialog(binding.swb8636PortSettingAppoint.isChecked())) {
                return;
            }
            //跳转列表页面
            goToFragment(Device8636OutletSubAppointsFragment.newFragment(channel));
        });
        // Sends the new output-type state with the number parsed from the duration text, so a
        // failed parse sends 0.
        binding.swb8636OutputType.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            int seconds = getCloseTxViewDuration();
            mViewModel.updateBlslEquipmentOutage(isChecked, seconds, channel);
        });

        rxClickById(R.id.ll_8636_output_type_time).subscribe(o -> {
            showSettingDialog(mClosePumpPeriodList, mClosePumpPeriod);
        });
    }

    private void initPickView() {
        // i runs from 1 to 30, giving 30 entries. Index 4 holds "5".
        for (int i = 1; i < 31; i++) {
            mClosePumpPeriodList.add(i + "");
        }
        // options1 indexes mClosePumpPeriodList. For example, index 4 gives "5", which is written
        // to the text view; getCloseTxViewDuration then reads 5 back and sends it with the current
        // switch state.
        mOpvSettings = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            mClosePumpPeriod = mClosePumpPeriodList.get(options1);
            binding.tv8636OutputTypeTime.setText(String.valueOf(mClosePumpPeriod));
            mViewModel.updateBlslEquipmentOutage(binding.swb8636OutputType.isChecked(), getCloseTxViewDuration(), channel);
        }).isAlphaGradient(true).build();
    }

    private void initViewModel() {
        // Scoping to the activity shares this view model instance with the host activity and any
        // other fragment that uses the same scope.
        mViewModel = new ViewModelProvider(activity).get(Activity8636ViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, settingsBean -> {
            setRelativeUi(settingsBean);
        });
        // The query result arrives through the observer above, not as a return value.
        mViewModel.queryBlslEquipment();
    }

    private void setRelativeUi(Device8636SettingsBean settingsBean) {
        if (settingsBean == null) {
            return;
        }
        // Each record type reads its own bean fields. The appointment flag is compared as the
        // string "1", while the close flag is compared as the int 1.
        switch (mRecordType) {
            case "RECORD_TYPE_8636_4_5V":
                setAppointView(Objects.equals(settingsBean.getIsUsb5v(), "1"), settingsBean.getUsb5v(), settingsBean.getIsCloseUsb5v() == 1, settingsBean.getDurationCloseUsb5v());
                break;
            case "RECORD_TYPE_8636_5_AC1":
                setAppointView(Objects.equals(settingsBean.getIsAc1(), "1"), settingsBean.getAc1(), settingsBean.getIsCloseAc1() == 1, settingsBean.getDurationCloseAc1());
                break;
            case "RECORD_TYPE_8636_5_AC2":
                setAppointView(Objects.equals(settingsBean.getIsAc2(), "1"), settingsBean.getAc2(), settingsBean.getIsCloseAc2() == 1, settingsBean.getDurationCloseAc2());
                break;
            case "RECORD_TYPE_8636_5_AC3":
                setAppointView(Objects.equals(settingsBean.getIsAc3(), "1"), settingsBean.getAc3(), settingsBean.getIsCloseAc3() == 1, settingsBean.getDurationCloseAc3());
                break;
            case "RECORD_TYPE_8636_5_AC4":
                setAppointView(Objects.equals(settingsBean.getIsAc4(), "1"), settingsBean.getAc4(), settingsBean.getIsCloseAc4() == 1, settingsBean.getDurationCloseAc4());
                break;
        }
    }

    /**
     * Redraws every control from one outlet's settings. An empty list shows the zero-count string;
     * otherwise the list size fills the count format.
     */
    private void setAppointView(boolean isAppointChecked, List<Device8621SettingsBean.PumpBean> list, boolean isTypeChecked, int seconds) {
        binding.swb8636PortSettingAppoint.setChecked(isAppointChecked, false);
        if (isEmpty(list)) {
            binding.tv8636PortSettingAppointCount.setText(getString(R.string.zero_count_reserve));
        } else {
            binding.tv8636PortSettingAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(list.size())));
        }
        binding.swb8636OutputType.setChecked(isTypeChecked, false);

        // Integer division truncates. For example, 90 seconds shows 1 and 59 seconds shows 0.
        int minute = seconds / 60;
        mClosePumpPeriod = String.valueOf(minute);
        binding.tv8636OutputTypeTime.setText(mClosePumpPeriod);
    }

    private void goToFragment(Fragment newFragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        // Adds the new fragment over this one inside fl_top_layout with slide animations. No
        // back-stack entry is added.
        fragmentManager.beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).add(R.id.fl_top_layout, newFragment).commit();
    }

    /**
     * Returns the view model's online state. When offline, it also casts the host to
     * Device8636Activity to show the offline dialog.
     */
    private boolean isOnLine() {
        if (!mViewModel.isOnline()) {
            ((Device8636Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    /**
     * The only place the record type is put into the arguments that initData reads.
     */
    public static Device8636PortSettingFragment newFragment(String recordType) {
        Bundle args = new Bundle();
        args.putString(ARG_8636_RECORD_TYPE, recordType);
        Device8636PortSettingFragment fragment = new Device8636PortSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showSettingDialog(List<String> pumpPeriodList, String pumpPeriod) {
        if (mOpvSettings != null) {
            mOpvSettings.setPicker(pumpPeriodList);
            // indexOf returns -1 when the value is outside "1"–"30", for example "0" from a
            // duration under 60 seconds.
            mOpvSettings.setSelectOptions(pumpPeriodList.indexOf(pumpPeriod));
            mOpvSettings.show();
        }
    }

    /**
     * Any parse failure, such as empty text, leaves seconds at 0.
     */
    private int getCloseTxViewDuration() {
        String stTime = binding.tv8636OutputTypeTime.getText().toString();
        int seconds = 0;
        try {
            seconds = Integer.parseInt(stTime);
        } catch (Exception ignored) {

        }
        return seconds;
    }

    /**
     * Returns true only when the appointment switch is off and the host is a BaseActivity, after
     * showing the limit dialog. Every other case returns false and lets the caller continue.
     */
    private boolean showTimingLimitDialog(boolean appointOpen) {
        if (!appointOpen) {
            if (getActivity() instanceof BaseActivity) {
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setMessage(getString(R.string.timing_limit_tips))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                            }

                            // Dismissing happens only here; onConfirm leaves the dialog to
                            // ConfirmDialog's own handling.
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

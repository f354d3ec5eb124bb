/*
 * Shows and edits the settings of one outlet device on the 8686 screen, picked by a type code:
 * oxygen pump, filter, germicidal lamp or fan. The fragment shares Activity8686ViewModel with its
 * host activity. It observes the settings and icon LiveData, and setRelativeUi pushes each
 * settings bean into the views for the current type. User actions go through isOnLine and then
 * call the ViewModel's update methods, which carry mDeviceType. A lifecycle observer stops the
 * activity's home-page polling while this screen is resumed and restarts it on pause. mDeviceType
 * must be set before initViewModel runs, because every observer callback branches on it.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.outletsub;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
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
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8686OutletSubBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8686.Device8686Activity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8626SelectDeviceIconAdapter;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ViewModel;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 8686 出水口功能设置
 */
@SuppressLint("NonConstantResourceId")
public class Device8686OutletSubFragment extends BaseFragment<FragmentDevice8686OutletSubBinding> {
    /**
     * Argument key that newFragment writes the type under; initData reads it back when there is no
     * saved state.
     */
    public static final String DEVICE_8686_DEVICE_TYPE = "DEVICE_8686_DEVICE_TYPE";
    /**
     * These four codes choose which bean fields setRelativeUi reads and which type the update
     * calls send. Only OXY and FILTER keep the device name card and the auto-close card visible.
     */
    public static final int DEVICE_8686_TYPE_OXY = 0;
    public static final int DEVICE_8686_TYPE_FILTER = 1;
    public static final int DEVICE_8686_TYPE_GERIM_LAMP = 2;
    public static final int DEVICE_8686_TYPE_FAN = 3;
    private Activity8686ViewModel mViewModel;
    /**
     * Name and icon record of the current outlet. setRelativeUi sets it only for OXY and FILTER,
     * so it stays null for the lamp and the fan. In that case a name edit falls back to number
     * 107, and the icon confirm sends an empty name.
     */
    private Device8621HomeDataBean.PumpNameBean pumpName;
    /**
     * Replaced wholesale by each icon LiveData delivery. Before the first delivery the list is
     * empty, so the icon dialog and the number lookup in editDeviceName find nothing.
     */
    private List<Device8626IconBean.ArrayBean> mDeviceIconList = new ArrayList<>();
    private Device8626SelectDeviceIconAdapter mSelectDeviceIconAdapter;
    /**
     * Built lazily by showSelectDeviceIconDialog and set back to null on every dismiss, so each
     * opening builds a new dialog and a new adapter.
     */
    private BaseDialog mSelectDeviceIconDialog;
    /**
     * OXY is the default, and it is also the fallback when neither the arguments nor the saved
     * state hold a value.
     */
    private int mDeviceType = DEVICE_8686_TYPE_OXY;
    private OptionsPickerView mOpvClosePumpPeriod;
    /**
     * Filled with 1..30 in initPickView. Picker index i maps to the value i+1; for example, index
     * 4 is 5 minutes.
     */
    private List<Integer> mClosePumpPeriodList = new ArrayList<>();

    @Override
    public FragmentDevice8686OutletSubBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8686OutletSubBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    public static Device8686OutletSubFragment newFragment(int deviceType) {
        Bundle bundle = new Bundle();
        bundle.putInt(DEVICE_8686_DEVICE_TYPE, deviceType);
        Device8686OutletSubFragment fragment = new Device8686OutletSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            // On first creation the type comes from the arguments that newFragment set. Without
            // those arguments, getArguments() would be null here.
            mDeviceType = getArguments().getInt(DEVICE_8686_DEVICE_TYPE, DEVICE_8686_TYPE_OXY);
        } else {
            // After recreation, the value written in onSaveInstanceState is used instead of the
            // arguments.
            mDeviceType = savedInstanceState.getInt("mDeviceType", DEVICE_8686_TYPE_OXY);
        }
        // The lamp and the fan have no editable name or icon and no auto-close setting, so both
        // cards are hidden.
        if (mDeviceType == DEVICE_8686_TYPE_GERIM_LAMP || mDeviceType == DEVICE_8686_TYPE_FAN) {
            getUiDelegate().goneView(binding.cv8686OutletSubDeviceSet);
            getUiDelegate().goneView(binding.cv8686SettingsWaterPumpAutoClose);
        }
        // The auto-close label differs between the oxygen pump and the filter; the lamp and fan
        // have hidden this card already.
        if (mDeviceType == DEVICE_8686_TYPE_OXY) {
            binding.tv8686SettingsWaterPumpAutoClose.setText(getString(R.string.feeding_auto_close_oxy_pump));
        } else if (mDeviceType == DEVICE_8686_TYPE_FILTER) {
            binding.tv8686SettingsWaterPumpAutoClose.setText(getString(R.string.feeding_filter_pump_close));
        }
        // Observers start here, after mDeviceType is known, because setRelativeUi branches on it
        // from the first delivery.
        initViewModel();
        // The observer is added after mViewModel is assigned, so its resume and pause handlers
        // have a ViewModel to call.
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        initPickView();
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment gets the same ViewModel instance and settings
        // data as the host and its other fragments.
        mViewModel = new ViewModelProvider(activity).get(Activity8686ViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
        // The list is stored even when empty. The adapter gets it only if the dialog already
        // exists; otherwise the dialog reads mDeviceIconList when it is first built.
        mViewModel.getDeviceIconsLiveData().observe(this, deviceIcons -> {
            mDeviceIconList = deviceIcons;
            if (!isEmpty(deviceIcons) && mSelectDeviceIconAdapter != null) {
                mSelectDeviceIconAdapter.setData(mDeviceIconList);
            }
        });
        // Starts the query whose results arrive through the LiveData observed above.
        mViewModel.queryBlblEquipment();
    }

    /**
     * Maps one settings bean onto the views for the current type. A null bean leaves the screen as
     * it is.
     */
    private void setRelativeUi(Device8686SettingsBean bean) {
        if (null != bean) {
            // Stays 0 when the type's schedule list is null, so the count then shows 0.
            int timingSize = 0;
            if (mDeviceType == DEVICE_8686_TYPE_OXY) {
                pumpName = bean.getPumpName();
                if (bean.getPump() != null) {
                    timingSize = bean.getPump().size();
                }
                // OXY reads the Pump fields and the ClosePumpC auto-close pair, while FILTER below
                // reads Filter and ClosePump. Each flag shows as on only when it equals 1.
                binding.swb8686WaterPumpTiming.setChecked(bean.getIsPump() == 1, false);
                binding.swb8686SettingsWaterPumpAutoClose.setChecked(bean.getIsClosePumpC() == 1, false);
                binding.tv8686SettingsWaterPumpAutoCloseTime.setText(String.valueOf(bean.getDurationClosePumpC()));
            } else if (mDeviceType == DEVICE_8686_TYPE_FILTER) {
                pumpName = bean.getFilterName();
                if (bean.getFilter() != null) {
                    timingSize = bean.getFilter().size();
                }
                binding.swb8686WaterPumpTiming.setChecked(bean.getIsFilter() == 1, false);
                binding.swb8686SettingsWaterPumpAutoClose.setChecked(bean.getIsClosePump() == 1, false);
                binding.tv8686SettingsWaterPumpAutoCloseTime.setText(String.valueOf(bean.getDurationClosePump()));
            } else if (mDeviceType == DEVICE_8686_TYPE_GERIM_LAMP) {
                // pumpName stays null for the lamp and the fan, so this fixed title is not
                // overwritten by the name block further down.
                binding.tv8686OutletSubTitle.setText(getString(R.string.germicidal_lamp));
                if (bean.getSterilizerLamp() != null) {
                    timingSize = bean.getSterilizerLamp().size();
                }
                binding.swb8686WaterPumpTiming.setChecked(bean.getIsSterilizerLamp() == 1, false);
            } else if (mDeviceType == DEVICE_8686_TYPE_FAN) {
                binding.tv8686OutletSubTitle.setText(getString(R.string.device_fan));
                if (bean.getFan() != null) {
                    timingSize = bean.getFan().size();
                }
                binding.swb8686WaterPumpTiming.setChecked(bean.getIsFan() == 1, false);

                // A modeFan of 1 means automatic temperature mode: the temperature card shows and
                // the schedule card hides. Any other value selects timed mode. Checking the radio
                // group here fires its listener, but no button is pressed, so that listener only
                // sets visibility and sends nothing.
                boolean fanModeAuto = (bean.getModeFan() == 1);
                if (fanModeAuto) {
                    binding.rg8686FanTimeMode.check(R.id.rb_8686_fan_time_mode1);
                    // setProgress runs onProgressChanged with fromUser false. That refreshes the
                    // label and clears isFromUser, so no temperature update is sent back.
                    binding.skb8686TempAutoStart.setProgress(bean.getTempFan());
                    binding.tv8686HighTempStart.setText(getString(R.string.device_8686_fan_auto_start_temp,
                            bean.getTempFan()));
                } else {
                    binding.rg8686FanTimeMode.check(R.id.rb_8686_fan_time_mode2);
                }
                binding.cv8686FanModeAuto.setVisibility(fanModeAuto ? View.VISIBLE : View.GONE);
                binding.cv8686FanTimeMode.setVisibility(View.VISIBLE);
                binding.cv8686WaterPumpTiming.setVisibility(fanModeAuto ? View.GONE : View.VISIBLE);
            }
            // The name text and the title both take the record's name. The icon loads only when a
            // selected-icon URL is present.
            if (pumpName != null) {
                binding.tv8686OutletSubDeviceName.setText(pumpName.getName());
                binding.tv8686OutletSubTitle.setText(pumpName.getName());
                if (!TextUtils.isEmpty(pumpName.getIcoSelected())) {
                    ImageLoader.loadImage(requireContext(), pumpName.getIcoSelected(),
                            binding.iv8686OutletSubDeviceIcon);
                }
            }
            // The count is the size of the schedule list picked for the current type; for example,
            // three pump entries show "3".
            binding.tv8686WaterPumpTimingCount.setText(String.valueOf(timingSize));
        }
    }

    /**
     * 编辑设备名称
     */
    private void editDeviceName() {
        // The dialog is prefilled with the name currently shown, so an unchanged confirm sends the
        // same name again.
        new InputDialog.InputDialogBuilder(activity).
                setTitle(getString(R.string.dialog_title_input_device_name)).
                setContent(binding.tv8686OutletSubDeviceName.getText().toString()).
                setConfirmText(getString(R.string.dialog_confirm)).
                setCancelText(getString(R.string.dialog_cancel)).
                setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name is rejected with a warning and nothing is sent.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // Falls back to number 107 and an empty icon URL when no name record
                        // exists.
                        int number = 107;
                        String iconSelected = "";
                        if (pumpName != null) {
                            number = pumpName.getNumber();
                            iconSelected = pumpName.getIcoSelected();
                        }
                        // 编号为0时按当前图标查找编号
                        if (number == 0) {
                            // Stops at the first icon whose selected URL equals the current one.
                            // If nothing matches, the number stays 0.
                            for (Device8626IconBean.ArrayBean arrayBean : mDeviceIconList) {
                                if (iconSelected != null && iconSelected.equals(arrayBean.getIcoSelected())) {
                                    number = arrayBean.getNumber();
                                    break;
                                }
                            }
                        }
                        // The name change and the current icon number go out together in one call.
                        // Here the flag is false, while the icon dialog sends true to the same
                        // method.
                        mViewModel.updateBlblPumpSName(content, number, mDeviceType, false);
                    }
                }).show();
    }

    /**
     * Reads the auto-close minutes back from the text view. Text that does not parse as an
     * integer, such as an empty string, yields 0.
     */
    private int getPumpTxViewPeriod(TextView tv) {
        String period = tv.getText().toString();
        int targetTime;
        try {
            targetTime = Integer.parseInt(period);
        } catch (Exception e) {
            targetTime = 0;
        }
        return targetTime;
    }

    private void initPickView() {
        // Thirty options, from 1 to 30.
        for (int i = 1; i < 31; i++) {
            mClosePumpPeriodList.add(i);
        }
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the chosen index into the list. The text view is updated first
                // because the update call reads the period back from it through
                // getPumpTxViewPeriod.
                int closePumpPeriod = mClosePumpPeriodList.get(options1);
                binding.tv8686SettingsWaterPumpAutoCloseTime.setText(String.valueOf(closePumpPeriod));
                // When offline, the new value still shows in the text, but nothing is sent;
                // isOnLine shows the offline dialog instead.
                if (isOnLine()) {
                    mViewModel.updateBlblEquipmentOutage(mDeviceType, binding.swb8686SettingsWaterPumpAutoClose.isChecked(), getPumpTxViewPeriod(binding.tv8686SettingsWaterPumpAutoCloseTime));
                }
            }
        };
        // Built once. setPicker binds the 1..30 list as the only column.
        mOpvClosePumpPeriod = new OptionsPickerBuilder(getActivity(), listener).isAlphaGradient(true).build();
        mOpvClosePumpPeriod.setPicker(mClosePumpPeriodList);
    }

    /**
     * 显示选择设备图标弹窗
     */
    public void showSelectDeviceIconDialog(String iconUrl) {
        // The dialog, its views and the adapter are made only when no dialog exists. Because
        // dismiss clears the field, the next call rebuilds all of them.
        if (null == mSelectDeviceIconDialog) {
            mSelectDeviceIconDialog = new BaseDialog.Builder<>(requireContext())
                    .setContentView(R.layout.dialog_8626_select_device_icon)
                    .setCancelable(true)
                    .create();
            RecyclerView rvSelectIcon = mSelectDeviceIconDialog.findViewById(R.id.rv_8626_select_icon);
            Button btnSelectIcon = mSelectDeviceIconDialog.findViewById(R.id.btn_8626_select_icon_confirm);
            // Four columns per row.
            rvSelectIcon.setLayoutManager(new GridLayoutManager(requireContext(), 4));
            mSelectDeviceIconAdapter = new Device8626SelectDeviceIconAdapter();
            rvSelectIcon.setAdapter(mSelectDeviceIconAdapter);
            mSelectDeviceIconAdapter.setData(mDeviceIconList);
            // A tap only moves the highlighted position; nothing is sent until the confirm button
            // is pressed.
            mSelectDeviceIconAdapter.setOnItemClickListener((itemView, position, data) -> {
                mSelectDeviceIconAdapter.setCurPosition(position);
            });
            btnSelectIcon.setOnClickListener(view -> {
                if (!isEmpty(mDeviceIconList)) {
                    // The adapter's current position indexes mDeviceIconList. The current name is
                    // kept and the chosen icon's number is sent with the flag true.
                    Device8626IconBean.ArrayBean pumpBean = mDeviceIconList.get(mSelectDeviceIconAdapter.getCurPosition());
                    if (null != pumpBean) {
                        String pumpName = this.pumpName != null ? this.pumpName.getName() : "";
                        mViewModel.updateBlblPumpSName(pumpName, pumpBean.getNumber(), mDeviceType, true);
                    }
                }
                // Dismisses even when the list is empty and nothing was sent.
                dismissSelectDeviceIconDialog();
            });
        }
        // Preselects the icon whose selected URL matches the current one. With an empty URL or no
        // match, the adapter keeps its own position.
        if (!TextUtils.isEmpty(iconUrl)) {
            for (int i = 0; i < mDeviceIconList.size(); i++) {
                if (iconUrl.equals(mDeviceIconList.get(i).getIcoSelected())) {
                    mSelectDeviceIconAdapter.setCurPosition(i);
                    break;
                }
            }
        }
        // Guards against calling show again on a dialog that is already showing.
        if (!mSelectDeviceIconDialog.isShowing()) {
            mSelectDeviceIconDialog.show();
        }
    }

    /**
     * Any exception from dismiss is only logged, and finally always drops the reference, so the
     * next opening starts fresh.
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

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Restores the light status bar style before this fragment is removed with its animation.
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * Adds the next fragment into fl_top_layout instead of replacing, so this fragment stays
     * beneath it.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    /**
     * Polling is stopped while this screen is resumed and started again when it pauses. The null
     * checks guard against events arriving without a ViewModel.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (null != mViewModel) {
                    mViewModel.stopIntervalHomePage();
                }
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (null != mViewModel) {
                    mViewModel.startIntervalHomePage();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the observer that initData added, so it stops reacting to lifecycle events.
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored under the same key that initData reads after recreation.
        outState.putInt("mDeviceType", mDeviceType);
        super.onSaveInstanceState(outState);
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8686_outlet_sub_back).subscribe(view -> {
            onBack();
        });
        rxClickById(R.id.rl_8686_outlet_sub_device_name).subscribe(view -> {
            editDeviceName();
        });
        rxClickById(R.id.fl_8686_outlet_sub_device_icon).subscribe(view -> {
            showSelectDeviceIconDialog(pumpName != null ? pumpName.getIcoSelected() : "");
        });
        // This listener fires both for taps and for programmatic check calls. isPressed separates
        // a real tap, which needs confirmation before the mode is sent.
        binding.rg8686FanTimeMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (binding.rb8686FanTimeMode1.isPressed() || binding.rb8686FanTimeMode2.isPressed()) {
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // On confirm, mode1 means automatic. Visibility switches and the
                                // new mode is sent.
                                boolean fanModeAuto = R.id.rb_8686_fan_time_mode1 == checkedId;
                                binding.cv8686FanModeAuto.setVisibility(fanModeAuto ? View.VISIBLE : View.GONE);
                                binding.cv8686WaterPumpTiming.setVisibility(fanModeAuto ? View.GONE : View.VISIBLE);
                                mViewModel.updateBlblFanMode(fanModeAuto);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // On cancel, the group is checked back to the other button. That
                                // check re-enters this listener, and with no button pressed it
                                // only switches the cards back.
                                if (checkedId == R.id.rb_8686_fan_time_mode1) {
                                    binding.rg8686FanTimeMode.check(R.id.rb_8686_fan_time_mode2);
                                } else {
                                    binding.rg8686FanTimeMode.check(R.id.rb_8686_fan_time_mode1);
                                }
                            }
                        }).show();
            } else {
                boolean fanModeAuto = R.id.rb_8686_fan_time_mode1 == checkedId;
                binding.cv8686FanModeAuto.setVisibility(fanModeAuto ? View.VISIBLE : View.GONE);
                binding.cv8686WaterPumpTiming.setVisibility(fanModeAuto ? View.GONE : View.VISIBLE);
            }
        });
        rxClickById(R.id.iv_8686_high_temp_start_sub).subscribe(view -> {
            // Sends one degree less, and only while progress is above 0. The seek bar is not moved
            // here; it moves when setRelativeUi gets a bean with the new temperature.
            if (isOnLine() && binding.skb8686TempAutoStart.getProgress() > 0) {
                mViewModel.updateBlblFanTemp(binding.skb8686TempAutoStart.getProgress() - 1);
            }
        });
        binding.skb8686TempAutoStart.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Records whether the last progress change came from the user, so a drag sends an
            // update and a programmatic setProgress does not.
            boolean isFromUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each change overwrites the flag, so the most recent change decides whether
                // onStopTrackingTouch sends.
                isFromUser = fromUser;
                binding.tv8686HighTempStart.setText(getString(R.string.device_8686_fan_auto_start_temp, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isFromUser && isOnLine()) {
                    mViewModel.updateBlblFanTemp(seekBar.getProgress());
                }
            }
        });
        rxClickById(R.id.iv_8686_high_temp_start_add, 1500L).subscribe(view -> {
            // Sends one degree more, and only below 50. For example, at 49 it sends 50; at 50
            // nothing is sent.
            if (isOnLine() && binding.skb8686TempAutoStart.getProgress() < 50) {
                mViewModel.updateBlblFanTemp(binding.skb8686TempAutoStart.getProgress() + 1);
            }
        });
        binding.swb8686WaterPumpTiming.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isOnLine()) {
                // Sends the new on or off state for the current type. When offline the switch
                // keeps its toggled look, but nothing is sent.
                mViewModel.updateBlblOutletIsOpen(isChecked, mDeviceType);
            }
        });
        rxClickById(R.id.ll_8686_water_pump_timing).subscribe(view -> {
            // Opens the schedule list only when the timing switch is on; otherwise the limit
            // notice appears instead.
            if (!showTimingLimitDialog(binding.swb8686WaterPumpTiming.isChecked())) {
                goToFragment(Device8686OutletSubAppointsFragment.newFragment(mDeviceType));
            }
        });
        rxClickById(binding.ll8686SettingsWaterPumpAutoCloseTime).subscribe(view -> {
            if (isOnLine()) {
                // The picker is shown and then moved to the index of the current value; for
                // example, text "5" selects index 4.
                mOpvClosePumpPeriod.show();
                mOpvClosePumpPeriod.setSelectOptions(mClosePumpPeriodList.indexOf(getPumpTxViewPeriod(binding.tv8686SettingsWaterPumpAutoCloseTime)));
            }
        });
        binding.swb8686SettingsWaterPumpAutoClose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isOnLine()) {
                // The auto-close switch and the picker both send the switch state together with
                // the minutes shown in the text view.
                mViewModel.updateBlblEquipmentOutage(mDeviceType, isChecked,
                        getPumpTxViewPeriod(binding.tv8686SettingsWaterPumpAutoCloseTime));
            }
        });
    }

    /**
     * Besides returning the state, it shows the offline dialog when offline. The cast needs the
     * host to be Device8686Activity.
     */
    private boolean isOnLine() {
        if (!mViewModel.isOnline()) {
            ((Device8686Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    /**
     * 定时开关未开启时显示限制对话框
     *
     * @param isChecked 是否为开启
     * @return 是否显示
     */
    private boolean showTimingLimitDialog(boolean isChecked) {
        if (!isChecked && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm)).setCancelText("")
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
}

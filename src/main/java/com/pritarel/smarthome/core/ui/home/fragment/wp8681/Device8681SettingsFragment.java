/*
 * Drives the settings screen of one device: it shows values from an activity-scoped view model and
 * sends each change the user makes back through that model. Settings arrive through an observer
 * that fills every row in setRelativeUi and keeps the bean in mSettingsData. Option pickers and a
 * start/end time picker then edit that bean, or read the row labels, and call the view model's
 * update methods. Nearly every edit first passes isOnLine, which shows the activity's offline
 * dialog and blocks the change when the device is not connected.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8681SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681Activity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.StartEndTimePicker;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device8681SettingsFragment extends BaseFragment<FragmentDevice8681SettingsBinding> {

    /**
     * 设置自动关闭抽水泵时间选择器
     */
    private OptionsPickerView mOpvClosePumpPeriod;
    /**
     * Values 1 through 30 shown by the water pump picker; a picker index maps to the value at that
     * position, so index 0 is 1.
     */
    private List<Integer> mClosePumpPeriodList = new ArrayList<>();

    /**
     * 设置自动关闭氧气泵时间选择器
     */
    private OptionsPickerView mOpvCloseOxyPumpPeriod;
    /**
     * Same 1 to 30 range for the oxygen pump picker, kept as its own list and picker.
     */
    private List<Integer> mCloseOxyPumpPeriodList = new ArrayList<>();


    /**
     * Picker for the screen display type; its selected index is stored as the display type.
     */
    private OptionsPickerView mOpvScreenDisplay;
    /**
     * Filled from a string array resource; the stored display type is used directly as an index
     * into it.
     */
    private List<String> mScreenDisplayList = new ArrayList<>();

    /**
     * Picker for screen brightness; its selected index is stored as the brightness level.
     */
    private OptionsPickerView mOpvScreenBright;
    /**
     * Filled from a string array resource; the stored brightness is used directly as an index into
     * it.
     */
    private List<String> mScreenBrightList = new ArrayList<>();

    /**
     * 温度单位选择器
     */
    private OptionsPickerView<String> mShowTempUnitPickerView;
    /**
     * 温度单位列表
     */
    private final List<String> mSetTempUnitList = new ArrayList<>();

    /**
     * Picker for the timed screen shutdown range; built once in initStartEndTimeView and reused on
     * every open.
     */
    private StartEndTimePicker mPeriodTimePicker;

    /**
     * Start and end of the last confirmed range, used to preset the picker each time it opens;
     * they change only when a range is confirmed.
     */
    private final Calendar mSelectStartDate = Calendar.getInstance();
    private final Calendar mSelectEndDate = Calendar.getInstance();
    /**
     * The period label as it stood when the picker opened, put back if the picker is cancelled.
     */
    private CharSequence mConfirmedTimeText;

    /**
     * Shared with the host activity because it is fetched with the activity as the owner.
     */
    private Activity8681ViewModel mViewModel;

    /**
     * Latest settings from the view model; the display, unit and time pickers change this bean and
     * send it back whole.
     */
    private Device8681SettingsBean mSettingsData;

    /**
     * 温度补偿
     */
    private String mTempCompensate = "0";
    /**
     * Compensation choices as signed strings such as "-1.5", "0" and "+1.5", in the same format
     * setRelativeUi builds, so indexOf can find the current value.
     */
    private final List<String> mTempCompensateList = new ArrayList<>();
    /**
     * 温度补偿选择器
     */
    private OptionsPickerView<String> mOpvTempCompensate;
    /**
     * A fixed English locale keeps a dot as the decimal mark, so the strings match and parse the
     * same in every locale.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * Creates the fragment with no arguments; all its state comes from the activity's view model.
     */
    public static Device8681SettingsFragment newFragment() {
        Device8681SettingsFragment fragment = new Device8681SettingsFragment();

        return fragment;
    }

    /**
     * Inflates the layout without attaching it; the base class decides where the root goes.
     */
    @Override
    public FragmentDevice8681SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8681SettingsBinding.inflate(inflater, container, false);
    }

    /**
     * Registers the view model observers, then builds the compensation list and its picker; the
     * oxygen pump row stays hidden unless the view model allows it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();

        intiTempCompensateList();
        initTempCompensateDialog();
        if (mViewModel.showPumpC()) {
            getUiDelegate().showView(binding.cv8681SettingsOxyPumpAutoClose);
        }
    }

    /**
     * Builds the other pickers and fills the display, brightness and unit lists, which
     * setRelativeUi indexes into, so they must be filled before settings reach that method.
     */
    @Override
    public void initView() {
        initPickView();
        initPickViewScreen();
        initShowTempUnitDialog();
        initStartEndTimeView();
    }

    /**
     * 单位选择器
     */
    private void initShowTempUnitDialog() {
        mSetTempUnitList.add(getString(R.string.unit_temperature));
        mSetTempUnitList.add(getString(R.string.unit_fahrenheit));
        mShowTempUnitPickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            // Settings may not have arrived yet; without a bean there is nothing to change or
            // send.
            if (mSettingsData == null) {
                return;
            }
            // The picker index is the unit value itself: 0 for the first label and 1 for the
            // second.
            mSettingsData.setTempUnit(options1);
            binding.tv8681SettingsDeviceTempUnit.setText(mSetTempUnitList.get(options1));
            // Update code 3 goes with the unit change; the label is already changed even when the
            // device is offline.
            if (isOnLine()) {
                mViewModel.updateBlbyDeviceDisplay(mSettingsData, 3);
            }
        }).setOutSideCancelable(true).setOutSideCancelable(false).setTitleText(getString(R.string.temperature_unit)).build();
        mShowTempUnitPickerView.setPicker(mSetTempUnitList);
    }

    /**
     * 设置关泵时间控件
     */
    private void initPickView() {
        // Loop bounds give 30 entries, 1 to 30 inclusive.
        for (int i = 1; i < 31; i++) {
            mClosePumpPeriodList.add(i);
        }

        mOpvClosePumpPeriod = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The selected value is written to the label first, because the update below reads
                // the period back from that label.
                int mCurLeakDetectionTime = mClosePumpPeriodList.get(options1);
                binding.tv8681SettingsWaterPumpAutoCloseTime.setText(String.valueOf(mCurLeakDetectionTime));
                // Sends the switch state along with the new period, so the device gets both
                // auto-close fields together.
                if (isOnLine()) {
                    mViewModel.updateBlbyEquipmentOutage(binding.swb8681SettingsWaterPumpAutoClose.isChecked(), getPumpTxViewPeriod(binding.tv8681SettingsWaterPumpAutoCloseTime));
                }
            }
        }).setOutSideCancelable(true).build();
        mOpvClosePumpPeriod.setPicker(mClosePumpPeriodList);

        // Fills the oxygen pump list with the same 1 to 30 values.
        for (int i = 1; i < 31; i++) {
            mCloseOxyPumpPeriodList.add(i);
        }

        mOpvCloseOxyPumpPeriod = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                int mCurOxyPumpTime = mCloseOxyPumpPeriodList.get(options1);
                binding.tv8681SettingsOxyPumpAutoCloseTime.setText(String.valueOf(mCurOxyPumpTime));
                if (isOnLine()) {
                    mViewModel.updateBlbyCEquipmentOutage(binding.swb8681SettingsOxyPumpAutoClose.isChecked(), getPumpTxViewPeriod(binding.tv8681SettingsOxyPumpAutoCloseTime));
                }
            }
        }).setOutSideCancelable(true).build();
        mOpvCloseOxyPumpPeriod.setPicker(mCloseOxyPumpPeriodList);
    }

    /**
     * Sets up the pickers for display type and brightness from their resource arrays.
     */
    private void initPickViewScreen() {
        mScreenDisplayList = Arrays.asList(getResources().getStringArray(R.array.screen_8681_display_list));
        mScreenBrightList = Arrays.asList(getResources().getStringArray(R.array.screen_8681_display_bright_list));

        mOpvScreenDisplay = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 from the picker becomes display type 0 and matches the first label in
                // the array; update code 0 goes with this change.
                mSettingsData.setDisplayType(options1);
                binding.tv8681SettingsDisplayScreen.setText(mScreenDisplayList.get(options1));
                if (isOnLine()) {
                    mViewModel.updateBlbyDeviceDisplay(mSettingsData, 0);
                }
            }
        }).setOutSideCancelable(true).build();

        mOpvScreenDisplay.setPicker(mScreenDisplayList);

        mOpvScreenBright = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Brightness uses the same index-as-value scheme, sent with update code 1.
                mSettingsData.setDisplayBright(options1);
                binding.tv8681SettingsDisplayScreenBrightness.setText(mScreenBrightList.get(options1));
                if (isOnLine()) {
                    mViewModel.updateBlbyDeviceDisplay(mSettingsData, 1);
                }
            }
        }).setOutSideCancelable(true).build();

        mOpvScreenBright.setPicker(mScreenBrightList);
    }

    /**
     * 初始化时间段选择器
     */
    private void initStartEndTimeView() {
        // Results are formatted as HH:mm below, so only hour and minute matter; the fourth and
        // fifth type flags are the only ones turned on.
        mPeriodTimePicker = new StartEndTimePicker.StartEndTimePickerBuilder(getActivity())
                .setTitleText(getString(R.string.select_time_length))
                .setTypeFlags(new boolean[]{false, false, false, true, true, false})
                .setHighlightEnabled(true)
                .setItemsVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setOutsideCancelable(true)
                .setRangeListener(new StartEndTimePicker.OnTimeRangeListener() {
                    @Override
                    public void onRangeSelected(Date start, Date end) {
                        // Only a confirmed range updates the stored dates that preset the picker
                        // on its next open.
                        mSelectStartDate.setTime(start);
                        mSelectEndDate.setTime(end);
                        String startTime = DateUtils.formatDate(start, "HH:mm");
                        String endTime = DateUtils.formatDate(end, "HH:mm");
                        String dirContent = getString(R.string.shutdown_screen_time_scope, startTime, endTime);
                        binding.tv8681SettingsDisplayScreenTimeInterval.setText(dirContent);

                        // The HH:mm strings go into the bean as the open and end times and are
                        // sent with update code 4.
                        mSettingsData.setDisplayOpenTime(startTime);
                        mSettingsData.setDisplayEndTime(endTime);

                        if (isOnLine()) {
                            mViewModel.updateBlbyDeviceDisplay(mSettingsData, 4);
                        }
                    }

                    @Override
                    public void onRangeChanged(Date start, Date end) {
                        String startTime = DateUtils.formatDate(start, "HH:mm");
                        String endTime = DateUtils.formatDate(end, "HH:mm");
                        String dirContent = getString(R.string.shutdown_screen_time_scope, startTime, endTime);
                        binding.tv8681SettingsDisplayScreenTimeInterval.setText(dirContent);
                    }
                })
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel puts back the label captured when the picker opened, undoing any
                        // live changes from onRangeChanged.
                        if (mConfirmedTimeText != null) {
                            binding.tv8681SettingsDisplayScreenTimeInterval.setText(mConfirmedTimeText);
                        }
                    }
                })
                .build();
        // The dialog is restyled as a full-width bottom sheet: no side margins, a slide animation
        // and a light dim behind it.
        Dialog dialog = mPeriodTimePicker.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mPeriodTimePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Converts the chosen string into a whole number in tenths plus a sign flag, then sends them;
     * the bean is not touched.
     */
    private void initTempCompensateDialog() {
        mOpvTempCompensate = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            String currentCompensate = mTempCompensateList.get(options1);
            // A minus sign gives type 0, anything else gives type 1.
            int comType = currentCompensate.contains("-") ? 0 : 1;
            // The first character, the sign, is cut off and the rest is scaled by ten; for example
            // "-1.5" gives 1.5 * 10 = 15 with type 0, and "0" gives 0 directly.
            int comTemperature = "0".equals(currentCompensate) ? 0 : (int) (Float.parseFloat(currentCompensate.substring(1)) * 10);

            mViewModel.updateBlbyTempCom(comTemperature, comType);
        }).setOutSideCancelable(true)
                .setOutSideCancelable(false)
                .setTitleText(getString(R.string.select_calibration_parameters))
                .build();
        mOpvTempCompensate.setPicker(mTempCompensateList);
    }

    /**
     * Rebuilds the list from scratch, so calling it again does not add duplicates.
     */
    private void intiTempCompensateList() {
        if (mTempCompensateList != null) {
            mTempCompensateList.clear();
            // Steps from -3 toward 3 by 0.1, and each value is formatted to one decimal place.
            for (float i = -3f; i <= 3f; i = i + 0.1f) {
                String key = mDecimalFormat.format(i);
                // Non-negative values get an explicit plus sign, such as "+0.5", so every entry
                // except zero carries a sign.
                if (!key.contains("-")) {
                    key = "+" + key;
                }
                // A slightly negative value near zero formats as "-0.0"; it is stored as "0", the
                // same text setRelativeUi uses for zero.
                if ("-0.0".equals(key)) {
                    key = "0";
                }
                mTempCompensateList.add(key);
            }
        }
    }

    /**
     * Sets up the view model and its observers, which are tied to this fragment's lifecycle.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> {
            binding.tv8681SettingsName.setText(name);
        });
        // Home page data may arrive after initData, so the oxygen pump row is checked again here.
        mViewModel.getHomePageDataLiveData().observe(this, homePageBean -> {
            if (mViewModel.showPumpC()) {
                getUiDelegate().showView(binding.cv8681SettingsOxyPumpAutoClose);
            }
        });
        // Each settings update refills every row of the screen.
        mViewModel.getSettingsLiveData().observe(this, settingsBean -> {
            setRelativeUi(settingsBean);
        });
        mViewModel.getDeviceDeleteLiveData().observe(this, success -> {
            if (success) {
                // Tells other screens to reload their home page data before this activity closes.
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> {
                    activity.finish();
                });
            }
        });

        // A shared device has a non-empty shared id; for it the delete button reads as leaving the
        // share and the sharing row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8681SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    /**
     * Binds every click and switch listener; most edits go through isOnLine first.
     */
    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8681_settings_back).subscribe(view -> {
            activity.onBackPressed();
        });

        rxClickById(R.id.rl_8681_settings_name).subscribe(view -> {
            editDeviceName();
        });

        rxClickById(R.id.ll_settings_location).subscribe(view -> {
            goToLocationPage();
        });

        rxClickById(R.id.cv_settings_info).subscribe(view -> {
            goToInfoPage();
        });

        rxClickById(R.id.ll_settings_device_shared).subscribe(view -> {
            goToSharedPage();
        });

        rxClickById(binding.ll8681SettingsWaterPumpAutoCloseTime).subscribe(view -> {
            if (isOnLine()) {
                mOpvClosePumpPeriod.show();
                // The label value is found in the 1 to 30 list to preset the wheel; for example
                // "15" gives index 14.
                mOpvClosePumpPeriod.setSelectOptions(mClosePumpPeriodList.indexOf(getPumpTxViewPeriod(binding.tv8681SettingsWaterPumpAutoCloseTime)));
            }
        });

        // Sends the new switch state together with the period read from the label.
        binding.swb8681SettingsWaterPumpAutoClose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isOnLine()) {
                mViewModel.updateBlbyEquipmentOutage(isChecked, getPumpTxViewPeriod(binding.tv8681SettingsWaterPumpAutoCloseTime));
            }
        });

        binding.swb8681SettingsLeakWater.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isOnLine()) {
                mViewModel.updateBlbyHydroIsOpen(isChecked);
            }
        });

        rxClickById(binding.ll8681SettingsOxyPumpFeedCloseTime).subscribe(view -> {
            if (isOnLine()) {
                mOpvCloseOxyPumpPeriod.show();
                mOpvCloseOxyPumpPeriod.setSelectOptions(mCloseOxyPumpPeriodList.indexOf(getPumpTxViewPeriod(binding.tv8681SettingsOxyPumpAutoCloseTime)));
            }
        });


        binding.swb8681SettingsOxyPumpAutoClose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isOnLine()) {
                mViewModel.updateBlbyCEquipmentOutage(isChecked, getPumpTxViewPeriod(binding.tv8681SettingsOxyPumpAutoCloseTime));
            }
        });


        binding.swb8681SettingsSpareWaterPumpAutoClose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isOnLine()) {
                mViewModel.updateBlbyPumpSIsOpen(isChecked, getPumpTxViewPeriod(binding.tv8681SettingsOxyPumpAutoCloseTime));
            }
        });


        rxClickById(R.id.rl_8681_settings_display_screen).subscribe(view -> {
            if (isOnLine()) {
                mOpvScreenDisplay.show();
            }
        });


        rxClickById(R.id.rl_8681_settings_display_screen_brightness).subscribe(view -> {
            if (isOnLine()) {
                mOpvScreenBright.show();
            }
        });

        // The current unit is found by matching the label text against the unit list.
        rxClickById(R.id.tv_8681_settings_device_temp_unit).subscribe(view -> {
            if (isOnLine()) {
                mShowTempUnitPickerView.show();
                String tempUnit = binding.tv8681SettingsDeviceTempUnit.getText().toString();
                mShowTempUnitPickerView.setSelectOptions(mSetTempUnitList.indexOf(tempUnit));
            }
        });

        rxClickById(R.id.rl_8681_temp_compensate).subscribe(view -> {
            // The selection is preset from the stored compensation string before the picker opens;
            // this row does not check whether the device is online.
            mOpvTempCompensate.setSelectOptions(mTempCompensateList.indexOf(mTempCompensate));
            mOpvTempCompensate.show();
        });

        binding.swb8681SettingsTimedShutdownDisplayScreen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isOnLine()) {
                // Stores 1 for on and 0 for off in the bean, sent with update code 2.
                mSettingsData.setDisplayIsOpen(isChecked ? 1 : 0);
                mViewModel.updateBlbyDeviceDisplay(mSettingsData, 2);
            } else {
                // When offline, the switch is flipped back so it keeps showing the stored state.
                binding.swb8681SettingsTimedShutdownDisplayScreen.setChecked(!isChecked);
            }

        });

        rxClickById(R.id.rl_8681_settings_display_screen_time_interval).subscribe(view -> {
            if (isOnLine()) {
                mPeriodTimePicker.setStartDate(mSelectStartDate);
                mPeriodTimePicker.setEndDate(mSelectEndDate);
                // Saves the current label so the cancel listener can put it back.
                mConfirmedTimeText = binding.tv8681SettingsDisplayScreenTimeInterval.getText().toString();
                mPeriodTimePicker.show();
            }
        });

        rxClickById(R.id.tv_8681_settings_delete).subscribe(view -> {
            deleteDevice();
        });
    }

    /**
     * Copies a settings bean into every row of the screen and keeps it for later edits; a null
     * bean only clears mSettingsData.
     */
    private void setRelativeUi(Device8681SettingsBean mData) {
        this.mSettingsData = mData;
        if (mSettingsData == null) {
            return;
        }
        binding.swb8681SettingsWaterPumpAutoClose.setChecked(mData.getIsClosePump() == 1, false);
        binding.tv8681SettingsWaterPumpAutoCloseTime.setText(String.valueOf(mData.getDurationClosePump()));

        binding.swb8681SettingsOxyPumpAutoClose.setChecked(mData.getIsClosePumpC() == 1, false);
        binding.tv8681SettingsOxyPumpAutoCloseTime.setText(String.valueOf(mData.getDurationClosePumpC()));

        binding.swb8681SettingsLeakWater.setChecked(mData.getIsHydro() == 1, false);

        binding.swb8681SettingsSpareWaterPumpAutoClose.setChecked(mData.getHydrIsPumpS() == 1, false);

        // Display type, brightness and temperature unit are used as list indexes, so they must lie
        // within their lists' bounds.
        binding.tv8681SettingsDisplayScreen.setText(mScreenDisplayList.get(mSettingsData.getDisplayType()));
        binding.tv8681SettingsDisplayScreenBrightness.setText(mScreenBrightList.get(mSettingsData.getDisplayBright()));

        binding.swb8681SettingsTimedShutdownDisplayScreen.setChecked(mData.getDisplayIsOpen() == 1, false);

        // The range row is refreshed only when an open time is present, joined to the end time
        // with "~".
        if (!TextUtils.isEmpty(mData.getDisplayOpenTime())) {
            String displayOpenTime = mData.getDisplayOpenTime().concat("~").concat(mData.getDisplayEndTime());
            binding.tv8681SettingsDisplayScreenTimeInterval.setText(displayOpenTime);
        }

        binding.tv8681SettingsDeviceTempUnit.setText(mSetTempUnitList.get(mSettingsData.getTempUnit()));

        // Rebuilds the signed string from tenths and the sign flag; for example 15 with type 1
        // gives "+1.5", the same form as the picker entries.
        if (mData.getComTemperature() != 0) {
            String comTemperature = mDecimalFormat.format(mData.getComTemperature() / 10.0f);
            if (mData.getComType() == 1) {
                mTempCompensate = "+" + comTemperature;
            } else {
                mTempCompensate = "-" + comTemperature;
            }
        } else {
            mTempCompensate = "0";
        }

        binding.tv8681TempCompensate.setText(mTempCompensate);
    }

    /**
     * Reads a pump period from a label as a whole number; text that cannot be parsed, including
     * empty text, gives 0.
     */
    private int getPumpTxViewPeriod(TextView view) {
        String pumpPeriod = view.getText().toString();
        int period = 0;
        try {
            period = Integer.parseInt(pumpPeriod);
        } catch (Exception e) {

        }
        return period;
    }

    private void editDeviceName() {
        // Only devices owned by this user can be renamed; for a shared device the call does
        // nothing.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }

        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv8681SettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name shows a warning and the dialog's result is dropped.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }

                        // The rename is sent only when a device id exists and the device is
                        // online.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            if (isOnLine()) {
                                mViewModel.updateDeviceName(content, "");
                            }
                        }

                    }
                }).show();
    }

    /**
     * Asks for confirmation before deleting; the result comes back through the delete observer in
     * initViewModel.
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
     * Opens the location page with the home, device, Bluetooth address and shared ids in a bundle.
     */
    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /**
     * 跳转共享界面
     */
    private void goToSharedPage() {
        final String title = mViewModel.getDeviceInfo().getDeviceName();
        final String deviceId = mViewModel.getDeviceId();
        // The sharing page opens only when a device id exists.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", title);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    /**
     * 跳转设备信息界面
     */
    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * Adds a fragment over this one in the top container with slide-in and slide-out animations.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    /**
     * Back removes this fragment with its exit animation through ScheduleUtils.
     */
    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Returning true asks the base class to send back key presses to onBack.
     */
    @Override
    public boolean monitorBackKey() {
        return true;
    }

    /**
     * When the view model reports offline, the offline dialog is shown and false is returned; the
     * cast requires the host to be a Device8681Activity.
     */
    private boolean isOnLine() {
        if (!mViewModel.isOnline()) {
            ((Device8681Activity) getActivity()).showOfflineDialog(true);
            return false;
        }

        return true;
    }
}

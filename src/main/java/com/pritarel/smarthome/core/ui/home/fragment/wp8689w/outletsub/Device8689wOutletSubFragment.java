/*
 * Shows and edits the settings of one pump outlet, either the oxygen pump or the filter pump,
 * picked by an int passed to newFragment. initData restores that type, gets the view model shared
 * with the host activity, observes its settings and icon LiveData, and asks it to query the
 * equipment. Every settings emission redraws the page through setRelativeUi, and each control
 * sends its change back through an update call on the view model, mostly only after isOnLine
 * passes. mDeviceType, pumpName and mDeviceIconList are shared between rendering, name editing and
 * the icon dialog. A lifecycle observer stops the view model's periodic home refresh while this
 * page is resumed and starts it again on pause.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.outletsub;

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
import androidx.fragment.app.FragmentActivity;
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
import com.pritarel.smarthome.core.ui.home.activity.wp8689w.Device8689WifiActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8626SelectDeviceIconAdapter;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wViewModel;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pump outlet settings page. One instance serves a single device type, fixed when it is created
 * and kept across state saves.
 */
@SuppressLint("NonConstantResourceId")
public class Device8689wOutletSubFragment extends BaseFragment<FragmentDevice8686OutletSubBinding> {

    /**
     * Comes from the activity-scoped ViewModelProvider in initViewModel, so the same instance is
     * used by the host activity and any other fragment that asks the activity for it.
     */
    private Activity8689wViewModel mViewModel;

    /**
     * Picker for the auto-close duration, holding the values 1 to 30. It is built in initPickView,
     * which initView calls, and it must exist before the auto-close row can be tapped.
     */
    private OptionsPickerView mOpvClosePumpPeriod;

    /**
     * Key for the type in the fragment arguments only; saved state uses the separate key
     * "mDeviceType".
     */
    public static final String DEVICE_8686_DEVICE_TYPE = "DEVICE_8686_DEVICE_TYPE";
    //设备类型 0=增氧泵 1=过滤泵
    public static final int DEVICE_8686_TYPE_OXY = 0;
    /**
     * Any other value gets no auto-close label in initData and fills none of the per-type fields
     * in setRelativeUi.
     */
    public static final int DEVICE_8686_TYPE_FILTER = 1;


    /**
     * Arguments are read only on first creation; after a restore, initData takes the type from the
     * saved state instead.
     */
    public static Device8689wOutletSubFragment newFragment(int deviceType) {
        Bundle args = new Bundle();
        args.putInt(DEVICE_8686_DEVICE_TYPE, deviceType);
        Device8689wOutletSubFragment fragment = new Device8689wOutletSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentDevice8686OutletSubBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // Passes false for attach because the fragment framework adds the returned view to the
        // parent itself.
        return FragmentDevice8686OutletSubBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Saved state wins over arguments. Either way the type falls back to the oxygen pump when
        // the key is absent.
        if (savedInstanceState == null) {
            mDeviceType = getArguments().getInt(DEVICE_8686_DEVICE_TYPE, DEVICE_8686_TYPE_OXY);
        } else {
            mDeviceType = savedInstanceState.getInt("mDeviceType", DEVICE_8686_TYPE_OXY);
        }

        if (mDeviceType == DEVICE_8686_TYPE_OXY) {
            binding.tv8686SettingsWaterPumpAutoClose.setText(getString(R.string.feeding_auto_close_oxy_pump));
        } else if (mDeviceType == DEVICE_8686_TYPE_FILTER) {
            binding.tv8686SettingsWaterPumpAutoClose.setText(getString(R.string.feeding_filter_pump_close));
        }

        // The view model is set before the lifecycle observer is registered, so the observer
        // normally finds it non-null.
        initViewModel();

        // Paired with the removeObserver call in onDestroy.
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        getUiDelegate().showView(binding.cv8686OutletSubDeviceSet);
        // Fills the duration list and builds the picker that the auto-close click handler later
        // shows.
        initPickView();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Puts the light status bar back before removing this fragment with its exit animation.
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8686_outlet_sub_back).subscribe(o -> onBack());

        rxClickById(R.id.rl_8686_outlet_sub_device_name).subscribe(o -> {
            editDeviceName();
        });
        rxClickById(R.id.fl_8686_outlet_sub_device_icon).subscribe(o -> {
            // Passes the current icon URL, or an empty string before any settings arrive, so the
            // dialog can preselect the matching icon.
            String curUrl = pumpName != null ? pumpName.getIcoSelected() : "";
            showSelectDeviceIconDialog(curUrl);
        });
        // 风机功能 | 时间模式1
        binding.rg8686FanTimeMode.setOnCheckedChangeListener((group, checkedId) -> {
            // isPressed tells a user tap apart from a programmatic check(). When onCancel below
            // calls check() to revert, neither button is pressed, so the listener takes the else
            // branch and only changes visibility. That way no second dialog opens and nothing is
            // sent.
            if (binding.rb8686FanTimeMode1.isPressed() || binding.rb8686FanTimeMode2.isPressed()) {
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Mode 1 is treated as auto. It shows the fan auto card, hides the
                                // timing card and sends the new mode.
                                boolean isAutoMode = R.id.rb_8686_fan_time_mode1 == checkedId;
                                binding.cv8686FanModeAuto.setVisibility(
                                        isAutoMode ? View.VISIBLE : View.GONE);
                                binding.cv8686WaterPumpTiming.setVisibility(isAutoMode ? View.GONE : View.VISIBLE);
                                mViewModel.updateBlbjFanMode(isAutoMode);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Cancel puts back the opposite button. That fires this listener
                                // again without a press, which restores the layout and sends
                                // nothing.
                                if (checkedId == R.id.rb_8686_fan_time_mode1) {
                                    binding.rg8686FanTimeMode.check(R.id.rb_8686_fan_time_mode2);
                                } else {
                                    binding.rg8686FanTimeMode.check(R.id.rb_8686_fan_time_mode1);
                                }
                            }
                        })
                        .show();
            } else {
                // A change that is not a tap only switches which card is visible; the device is
                // not updated.
                boolean isAutoMode = R.id.rb_8686_fan_time_mode1 == checkedId;
                binding.cv8686FanModeAuto.setVisibility(
                        isAutoMode ? View.VISIBLE : View.GONE);
                binding.cv8686WaterPumpTiming.setVisibility(isAutoMode ? View.GONE : View.VISIBLE);
            }
        });
        // 风机方式 | 自动模式：温度
        rxClickById(R.id.iv_8686_high_temp_start_sub).subscribe(o -> {
            // When the device is offline, isOnLine shows the offline dialog and the tap does
            // nothing.
            if (isOnLine()) {
                // The minus step never asks for a value below 0. It sends progress - 1 and moves
                // the bar to that value.
                if (binding.skb8686TempAutoStart.getProgress() > 0) {
                    int temp = binding.skb8686TempAutoStart.getProgress() - 1;
                    mViewModel.updateBlbjFanTemp(temp);
                    binding.skb8686TempAutoStart.setProgress(temp);
                }
            }
        });
        binding.skb8686TempAutoStart.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Remembers whether the latest progress change came from touch. Changes made by
            // setProgress in the plus and minus handlers reset it to false.
            boolean changedByUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changedByUser = fromUser;
                // Runs for both drags and programmatic setProgress calls, so the label always
                // shows the bar value, for example 30 becomes the formatted 30 degree text.
                binding.tv8686HighTempStart.setText(getString(R.string.device_8686_fan_auto_start_temp, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends one update on release instead of one for every step during the drag, and
                // only when the last change came from the user.
                if (changedByUser && isOnLine()) {
                    mViewModel.updateBlbjFanTemp(seekBar.getProgress());
                }
            }
        });
        // The plus step stops at 50. It sends progress + 1 and moves the bar to that value.
        rxClickById(R.id.iv_8686_high_temp_start_add, 1500L).subscribe(o -> {
            if (isOnLine()) {
                if (binding.skb8686TempAutoStart.getProgress() < 50) {
                    int temp = binding.skb8686TempAutoStart.getProgress() + 1;
                    mViewModel.updateBlbjFanTemp(temp);
                    binding.skb8686TempAutoStart.setProgress(temp);
                }
            }
        });
        // 开关机定时
        binding.swb8686WaterPumpTiming.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isOnLine()) {
                // Sends the on/off state of the timing schedule for the current device type.
                mViewModel.updateBlbjOutletIsOpen(isChecked, mDeviceType);
            }
        });
        rxClickById(R.id.ll_8686_water_pump_timing).subscribe(o -> {
            // Returns true and shows a notice when the timing switch is off, which blocks opening
            // the schedule list.
            if (showTimingLimitDialog(binding.swb8686WaterPumpTiming.isChecked())) {
                return;
            }
            // The schedule list is added above this page for the same device type.
            goToFragment(Device8689wOutletSubAppointsFragment.newFragment(mDeviceType));
        });
        // 水泵自动关闭时长及开关
        rxClickById(binding.ll8686SettingsWaterPumpAutoCloseTime).subscribe(o -> {
            if (isOnLine()) {
                mOpvClosePumpPeriod.show();
                // Shows the picker on the entry matching the current label. A value outside 1 to
                // 30, including the 0 that unreadable text gives, makes indexOf return -1.
                mOpvClosePumpPeriod.setSelectOptions(mClosePumpPeriodList.indexOf(getPumpTxViewPeriod(binding.tv8686SettingsWaterPumpAutoCloseTime)));
            }
        });
        binding.swb8686SettingsWaterPumpAutoClose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isOnLine()) {
                // The duration is not kept in a field; it is parsed back from the label text that
                // setRelativeUi or the picker last wrote.
                mViewModel.updateBlbjEquipmentOutage(mDeviceType, isChecked, getPumpTxViewPeriod(binding.tv8686SettingsWaterPumpAutoCloseTime));
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written under the same key that initData reads on restore.
        outState.putInt("mDeviceType", mDeviceType);
        super.onSaveInstanceState(outState);
    }

    /**
     * 编辑设备名称
     */
    private void editDeviceName() {
        // The input starts with the name currently shown.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv8686OutletSubDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String editTextStr) {
                        // An empty name shows a warning and sends nothing.
                        if (TextUtils.isEmpty(editTextStr)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null),
                                    ToastDialog.Type.WARN);
                            return;
                        }

                        // Used when no settings have loaded yet: the number falls back to 107 and
                        // the icon URL stays empty.
                        int pumpNameNumber = 107;
                        String pumpNameIcoSelect = "";
                        if (pumpName != null) {
                            pumpNameNumber = pumpName.getNumber();
                            pumpNameIcoSelect = pumpName.getIcoSelected();
                        }

                        // A number of 0 is resolved by finding the icon whose selected URL matches
                        // the current one and using its number. With no match it stays 0. Both
                        // branches send the new name with that number and the flag false, whereas
                        // the icon dialog sends true.
                        if (pumpNameNumber == 0) {
                            for (Device8626IconBean.ArrayBean icon : mDeviceIconList) {
                                if (pumpNameIcoSelect != null && pumpNameIcoSelect.equals(icon.getIcoSelected())) {
                                    pumpNameNumber = icon.getNumber();
                                    break;
                                }
                            }
                            mViewModel.updateBlbjPumpSName(editTextStr, pumpNameNumber, mDeviceType, false);
                        } else {
                            mViewModel.updateBlbjPumpSName(editTextStr, pumpNameNumber, mDeviceType, false);
                        }
                    }
                })
                .show();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8689wViewModel.class);
        // Every settings emission redraws the page through setRelativeUi.
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
        mViewModel.getDeviceIconsLiveData().observe(this, list -> {
            // The stored list is replaced even when empty. The adapter is refreshed only for a
            // non-empty list and only once the icon dialog has been built.
            mDeviceIconList = list;
            if (!isEmpty(list) && mSelectDeviceIconAdapter != null) {
                mSelectDeviceIconAdapter.setData(mDeviceIconList);
            }
        });
        // The query is sent after both observers are registered, so its results reach them.
        mViewModel.queryBlbjEquipment();
    }

    /**
     * 跳转至下一个Fragment
     */
    private void goToFragment(Fragment fragment) {
        // Uses add rather than replace, so this page stays underneath the new one inside
        // fl_top_layout. No back stack entry is added.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    /**
     * 当前设备类型 0增氧泵 1过滤泵
     */
    private int mDeviceType = DEVICE_8686_TYPE_OXY;
    /**
     * Name and icon data for the current type. setRelativeUi sets it from the pump or filter
     * entry, and it is null until the first settings arrive.
     */
    private Device8621HomeDataBean.PumpNameBean pumpName;
    // 8626设备图标列表
    private List<Device8626IconBean.ArrayBean> mDeviceIconList = new ArrayList<>();

    /**
     * The adapter and dialog are created lazily in showSelectDeviceIconDialog. The confirm button
     * clears the dialog, so the next open builds a new dialog and adapter. A dismiss by back press
     * or outside tap keeps them for reuse.
     */
    private Device8626SelectDeviceIconAdapter mSelectDeviceIconAdapter;
    private BaseDialog mSelectDeviceIconDialog;

    private void setRelativeUi(Device8686SettingsBean bean) {
        // A null bean is ignored and the page keeps what it already shows.
        if (bean != null) {
            int periodSize = 0;
            if (mDeviceType == DEVICE_8686_TYPE_OXY) {
                // 增氧泵
                pumpName = bean.getPumpName();
                if (bean.getPump() != null) {
                    periodSize = bean.getPump().size();
                }
                // Device flags equal to 1 mean on; any other value shows the switch off.
                binding.swb8686WaterPumpTiming.setChecked(bean.getIsPump() == 1, false);

                binding.swb8686SettingsWaterPumpAutoClose.setChecked(bean.getIsClosePumpC() == 1, false);
                // This label is the only place the duration is stored; later updates parse it back
                // with getPumpTxViewPeriod.
                binding.tv8686SettingsWaterPumpAutoCloseTime.setText(String.valueOf(bean.getDurationClosePumpC()));
            } else if (mDeviceType == DEVICE_8686_TYPE_FILTER) {
                // 过滤泵
                pumpName = bean.getFilterName();
                if (bean.getFilter() != null) {
                    periodSize = bean.getFilter().size();
                }
                binding.swb8686WaterPumpTiming.setChecked(bean.getIsFilter() == 1, false);

                binding.swb8686SettingsWaterPumpAutoClose.setChecked(bean.getIsClosePump() == 1, false);
                binding.tv8686SettingsWaterPumpAutoCloseTime.setText(String.valueOf(bean.getDurationClosePump()));
            }

            // Name and icon are drawn only when name data exists. An empty icon URL leaves the
            // current image in place.
            if (pumpName != null) {
                binding.tv8686OutletSubDeviceName.setText(pumpName.getName());
                binding.tv8686OutletSubTitle.setText(pumpName.getName());
                if (!TextUtils.isEmpty(pumpName.getIcoSelected())) {
                    ImageLoader.loadImage(requireContext(), pumpName.getIcoSelected(), binding.iv8686OutletSubDeviceIcon);
                }
            }

            // Shows how many schedule entries the current type has, for example "3" for a list of
            // three, or "0" when the list is null.
            binding.tv8686WaterPumpTimingCount.setText(String.valueOf(periodSize));
        }
    }

    /**
     * 选择图标对话框
     */
    public void showSelectDeviceIconDialog(String curUrl) {
        // Builds the dialog only when none is held, so repeated taps reuse the same one until it
        // is cleared.
        if (mSelectDeviceIconDialog == null) {
            mSelectDeviceIconDialog = new BaseDialog.Builder<>(requireContext())
                    .setContentView(R.layout.dialog_8626_select_device_icon)
                    .setCancelable(true)
                    .create();
            RecyclerView rvSelectIcon = mSelectDeviceIconDialog.findViewById(R.id.rv_8626_select_icon);
            Button bsiBtnConfirm = mSelectDeviceIconDialog.findViewById(R.id.btn_8626_select_icon_confirm);
            // The icons are laid out in a grid of 4 columns.
            rvSelectIcon.setLayoutManager(new GridLayoutManager(requireContext(), 4));
            mSelectDeviceIconAdapter = new Device8626SelectDeviceIconAdapter();
            rvSelectIcon.setAdapter(mSelectDeviceIconAdapter);
            // 保存初始化时的Icon集合
            mSelectDeviceIconAdapter.setData(mDeviceIconList);
            // 点击监听
            mSelectDeviceIconAdapter.setOnItemClickListener((itemView, position, icon) -> {
                // A tap only marks the position; nothing is sent until the user confirms.
                mSelectDeviceIconAdapter.setCurPosition(position);
            });
            // 确定
            bsiBtnConfirm.setOnClickListener(v -> {
                if (!isEmpty(mDeviceIconList)) {
                    // The adapter's current position indexes straight into mDeviceIconList. The
                    // update keeps the current name, sends the chosen icon's number and passes the
                    // flag true.
                    Device8626IconBean.ArrayBean selectIcon = mDeviceIconList.get(mSelectDeviceIconAdapter.getCurPosition());
                    if (selectIcon != null) {
                        String curName = pumpName != null ? pumpName.getName() : "";
                        mViewModel.updateBlbjPumpSName(curName, selectIcon.getNumber(), mDeviceType, true);
                    }
                }
                dismissSelectDeviceIconDialog();
            });
        }
        // Preselects the icon whose selected URL equals curUrl. An empty URL or no match keeps the
        // adapter's previous position.
        if (!TextUtils.isEmpty(curUrl)) {
            for (int position = 0; position < mDeviceIconList.size(); position++) {
                if (curUrl.equals(mDeviceIconList.get(position).getIcoSelected())) {
                    mSelectDeviceIconAdapter.setCurPosition(position);
                    break;
                }
            }
        }
        // Avoids calling show again on a dialog that is already open.
        if (!mSelectDeviceIconDialog.isShowing()) {
            mSelectDeviceIconDialog.show();
        }
    }

    private void dismissSelectDeviceIconDialog() {
        // The finally block always clears the reference, so the next open rebuilds the dialog even
        // if dismiss throws.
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
         * Duration choices for the picker, filled with 1 to 30 by initPickView.
         */
        private List<Integer> mClosePumpPeriodList = new ArrayList<>();
    private void initPickView() {
        // Runs for i from 1 to 30 inclusive, giving 30 entries whose index is value minus 1.
        for (int i = 1; i < 31; i++) {
            mClosePumpPeriodList.add(i);
        }

        mOpvClosePumpPeriod = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Maps the picked index to a value, for example index 4 gives 5. The label is
                // written first, so getPumpTxViewPeriod reads the new value. The label changes
                // even when the send is skipped offline.
                int closeValue = mClosePumpPeriodList.get(options1);
                binding.tv8686SettingsWaterPumpAutoCloseTime.setText(String.valueOf(closeValue));
                if (isOnLine()) {
                    mViewModel.updateBlbjEquipmentOutage(mDeviceType,
                            binding.swb8686SettingsWaterPumpAutoClose.isChecked(),
                            getPumpTxViewPeriod(binding.tv8686SettingsWaterPumpAutoCloseTime));
                }

            }
        }).isAlphaGradient(true).build();

        mOpvClosePumpPeriod.setPicker(mClosePumpPeriodList);
    }

    /**
     * Parses the label as an int. Empty or non-numeric text gives 0, while "15" gives 15.
     */
    private int getPumpTxViewPeriod(TextView textView) {
        String periodValue = textView.getText().toString();
        int period = 0;
        try {
            period = Integer.parseInt(periodValue);
        } catch (Exception e) {
        }
        return period;
    }

    private boolean isOnLine() {
        // Offline means the host activity's offline dialog is shown. The cast requires the host to
        // be Device8689WifiActivity.
        if (!mViewModel.isOnline()) {
            ((Device8689WifiActivity)getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    /**
     * The argument is the timing switch state. It returns true after showing the notice when the
     * switch is off. It returns false when the switch is on, or when the host is not a
     * BaseActivity, and then navigation goes ahead.
     */
    private boolean showTimingLimitDialog(boolean isNotInTiming) {
        FragmentActivity activity = getActivity();
        // 如果定时开关未开启，则弹窗提示
        if (!isNotInTiming && activity instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) activity)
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
                    })
                    .show();
            return true;
        }
        return false;
    }




    // 页面在前台时停止定时刷新主页数据，离开前台时重新开启
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Both branches check for null in case an event arrives before initViewModel has set
            // the view model.
            if (event == Lifecycle.Event.ON_RESUME) {
                if (mViewModel != null) {
                    mViewModel.stopIntervalHomePage();
                }
            }
            // Pausing, for example when the user leaves this page, turns the periodic home page
            // refresh back on.
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (mViewModel != null) {
                    mViewModel.startIntervalHomePage();
                }
            }
        }
    };
}

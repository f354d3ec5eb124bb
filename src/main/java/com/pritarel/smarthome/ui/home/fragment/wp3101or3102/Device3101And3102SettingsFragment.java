/*
 * Shows one device's settings, loaded through Activity3101And3102ViewModel, and sends each change
 * the user makes back through it. initData registers the ViewModel observers, starts the first
 * query and builds the start-time picker, and setListener wires the clicks. Each query result
 * passes through setViewSettingsStatus, which caches it in mSettingBean and redraws the timing
 * switch, timing count, start time and mode rows. Change handlers edit that cached bean in place
 * and hand it to an update call, and a successful update starts a new query so the screen shows
 * the stored values again. If no bean has arrived yet, a handler queries again and shows a failure
 * toast instead of sending anything.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3101or3102;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.a.a.d.a;
import c.a.a.f.e_2;
import c.a.a.h.b;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query3101And3102SettingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp3101or3102.Activity3101And3102ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The bound view fields are package-visible because the binder class in this package assigns and
 * clears them.
 */
@SuppressLint("NonConstantResourceId")
public class Device3101And3102SettingsFragment extends BaseFragment {

    @BindView(R.id.tv_3101_3102_wifi_settings_device_name)
    TextView mTv3101And3102WiFiSettingsDeviceName;

    @BindView(R.id.tv_3101_3102_wifi_settings_delete_device)
    View mTv3101And3102WiFiSettingsDeleteDevice;

    @BindView(R.id.cv_3101_3102_wifi_settings_info)
    View mCv3101And3102WiFiSettingsInfo;

    /**
     * Shows how many timing entries exist, and clicking it opens the timing list.
     */
    @BindView(R.id.tv_3101_3102_wifi_settings_timing_work_num)
    TextView mTvTimingSettingCount;

    @BindView(R.id.swb_3101_3102_wifi_total_setting_timing)
    SwitchButton mSwb3101And3102WiFiTotalTiming;

    /**
     * Holds the start time as text, and showStartLengthDialog parses it back to find the picker
     * entry.
     */
    @BindView(R.id.tv_3101_3102_wifi_settings_single_times)
    TextView mTvStartSingleTime;

    /**
     * This row is visible only in mode 1.
     */
    @BindView(R.id.cv_3101_3102_wifi_settings_single_times)
    View mCv3101And3102WiFiSettingsSingleTimes;

    @BindView(R.id.cv_3101_3102_wifi_settings_work_mode)
    View mCv3101And3102WiFiSettingsWorkMode;

    /**
     * This row is visible only for modes other than 1 and 2.
     */
    @BindView(R.id.cv_3101_3102_wifi_settings_reverse)
    View mCv3101And3102WiFiSettingsReverse;

    @BindView(R.id.rb_3101_3102_wifi_settings_manual_mode)
    RadioButton mRb3101And3102WiFiSettingsManualMode;

    @BindView(R.id.rb_3101_3102_wifi_settings_auto_mode)
    RadioButton mRb3101And3102WiFiSettingsAutoMode;

    @BindView(R.id.rb_3101_3102_wifi_settings_intelligent_mode)
    RadioButton mRb3101And3102WiFiIntelligentMode;

    @BindView(R.id.ll_3101_3102_location_manager)
    View mLl3101And3102LocationManager;


    /**
     * Scoped to the host activity in initViewModel, so fragments of the same activity share one
     * instance and its device data.
     */
    private Activity3101And3102ViewModel mViewModel;
    /**
     * Picker choices 0.5, 1.0, and so on up to 24.0 in half steps; a picker index is used directly
     * as an index into this list.
     */
    private final List<Float> mStartSecondsList = new ArrayList<>();

    /**
     * Last settings received from a query, null until the first result arrives; the switch, mode
     * and start-time handlers change this object and send it whole.
     */
    private Query3101And3102SettingBean mSettingBean;

    private b<Float> mStartTimeLengthPickerView;

    private void setDeviceName(String deviceName) {
        mTv3101And3102WiFiSettingsDeviceName.setText(deviceName);
    }

    private void deleteDevice() {

        // Nothing is sent until the user confirms, and cancelling leaves the device untouched.
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        // no-op
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Without a device id no request is made, so confirming has no effect.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }
                }).show();
    }

    private void onDeviceInfoClick(View view) {

        Bundle bundle = new Bundle();
        // Passes the device type id under the key deviceTypeId.
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    private void editDeviceName() {
        // The dialog opens prefilled with the name currently shown.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(mTv3101And3102WiFiSettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        // no-op
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String edit) {
                        // An empty name is rejected with a warning and no request is sent.
                        if (TextUtils.isEmpty(edit)) {

                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            // The outcome arrives through the device-name state observer
                            // registered in initViewModel.
                            mViewModel.updateDeviceName(edit, "");
                        }
                    }
                }).show();
    }

    private void onDeleteDeviceClick(View view) {
        deleteDevice();
    }

    /**
     * All three mode buttons call this, with 1 for manual, 2 for intelligent and 3 for auto. Only
     * a checked event acts, so when selection moves between buttons the false event of the button
     * being unchecked is ignored and one update is sent.
     */
    private void handleAutoAndManualMode(boolean isChecked, int mode) {
        if (isChecked) {
            if (mSettingBean != null) {
                mSettingBean.setMode(mode);
                mViewModel.updateMosquitoMode(mSettingBean);
            } else {
                // With no cached settings it queries to obtain them and reports failure, so the
                // user has to pick the mode again.
                mViewModel.queryMosquitoEquipment();
                getUiDelegate().showToast(getString(R.string.update_failed));
            }
        }
    }

    private void onDeviceNameClick(View view) {
        editDeviceName();
    }

    private void initPickViewRelative() {

        // i from 1 to 48 gives 48 entries: i=1 gives 0.5, i=3 gives 1.5 and i=48 gives 24.0.
        for (int i = 1; i <= 48; i++) {
            mStartSecondsList.add(i * 0.5f);
        }
        mStartTimeLengthPickerView = new a(getActivity(), new e_2() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                // options1 is the chosen index, for example 2 shows "1.5".
                mTvStartSingleTime.setText(String.valueOf(mStartSecondsList.get(options1)));


                // The label changes before the request; a successful update triggers a query that
                // redraws the label from the stored value.
                if (mSettingBean != null) {
                    mSettingBean.setStartTime(mStartSecondsList.get(options1));
                    mViewModel.updateMosquitoStartTime(mSettingBean);
                } else {
                    mViewModel.queryMosquitoEquipment();
                    getUiDelegate().showToast(getString(R.string.update_failed));
                }

            }
        }).c(true).b();
        mStartTimeLengthPickerView.G(mStartSecondsList);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3101And3102ViewModel.class);
        // Each new name is written straight into the name view.
        mViewModel.getDeviceNameLiveData().observe(this, this::setDeviceName);
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean deleteResult) {
                if (deleteResult) {
                    // Deletion and renaming both pass the same string array here.
                    EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    // The host activity finishes only when the success dialog is dismissed.
                    getUiDelegate().showToastDialogWithDismiss(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
                }
            }

            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }
        });
        // A successful rename shows a confirmation; other states show nothing here.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.Success == state) {

                    EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });

        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query3101And3102SettingBean>() {
            @Override
            public void onChanged(Query3101And3102SettingBean settings) {
                // Every query result, including the ones requested after updates, goes through
                // setViewSettingsStatus.
                setViewSettingsStatus(settings);
            }
        });
        mViewModel.getUpdateSettingLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.Success == state) {

                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                    // Querying again after success replaces mSettingBean and the views with what
                    // the device now holds.
                    mViewModel.queryMosquitoEquipment();
                } else if (LiveDataWithState.State.Error == state) {
                    // No query follows an error, so mSettingBean and the views keep the user's
                    // choice until the next query, for example when the fragment is shown again.
                    getUiDelegate().showToastDialog(getString(R.string.update_failed), ToastDialog.Type.WARN);
                }
            }
        });

        // The observers are registered above, so this first result reaches setViewSettingsStatus.
        mViewModel.queryMosquitoEquipment();

    }

    private void onTimingClick(Object o) throws Exception {

        boolean isOpen = mSwb3101And3102WiFiTotalTiming.isChecked();
        // With the switch off, the notice is shown and the list is not opened.
        if (showTimingLimitDialog(isOpen)) {
            return;
        }

        // The list is added into fl_top_layout rather than replacing this fragment, so this
        // fragment stays beneath it.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device3101And3102TimingListFragment.newFragment())
                .commit();
    }

    private void onSingleTimeClick(View view) {
        showStartLengthDialog();
    }

    public static Device3101And3102SettingsFragment newFragment() {

        return new Device3101And3102SettingsFragment();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_device_3101_3102_wifi_setting;
    }

    @Override
    public int getTitleBarId() {

        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        // The ViewModel must exist first, because the picker callback and the click handlers call
        // mViewModel.
        initViewModel();

        initPickViewRelative();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            // Each time the fragment becomes visible after being hidden, its settings are read
            // again.
            mViewModel.queryMosquitoEquipment();
        }
    }

    private void setViewSettingsStatus(Query3101And3102SettingBean settings) {

        // A null result is ignored, which keeps the previous bean and views.
        if (settings != null) {
            mSettingBean = settings;


            // Only isOpen == 1 counts as on.
            mSwb3101And3102WiFiTotalTiming.setChecked(settings.getIsOpen() == 1, false);

            // A null list counts as zero entries.
            int timingCount = settings.getMosquitoList() != null ? settings.getMosquitoList().size() : 0;
            mTvTimingSettingCount.setText(getString(R.string.format_count_reverse, String.valueOf(timingCount)));

            mTvStartSingleTime.setText(String.valueOf(settings.getStartTime()));
            showOrHideModeLayout(settings.getMode());
        }
    }

    /**
     * Mode 1 checks manual and shows the single-time row, mode 2 checks intelligent and hides both
     * rows, and any other value, such as 3 or 0, checks auto and shows the reverse row.
     */
    private void showOrHideModeLayout(int mode) {
        if (mode == 1 || mode == 2) {
            if (mode == 1) {
                mCv3101And3102WiFiSettingsSingleTimes.setVisibility(View.VISIBLE);
                // The listener is detached while the button is checked in code, so redrawing from
                // device state does not call handleAutoAndManualMode and send an update back. It
                // is then reattached with the same mode value that setListener uses, and a button
                // unchecked as a side effect fires with false, which is ignored.
                mRb3101And3102WiFiSettingsManualMode.setOnCheckedChangeListener(null);
                mRb3101And3102WiFiSettingsManualMode.setChecked(true);
                mRb3101And3102WiFiSettingsManualMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        handleAutoAndManualMode(isChecked, 1);
                    }
                });
            } else {
                mCv3101And3102WiFiSettingsSingleTimes.setVisibility(View.GONE);
                mRb3101And3102WiFiIntelligentMode.setOnCheckedChangeListener(null);
                mRb3101And3102WiFiIntelligentMode.setChecked(true);
                mRb3101And3102WiFiIntelligentMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        handleAutoAndManualMode(isChecked, 2);
                    }
                });
            }
            mCv3101And3102WiFiSettingsReverse.setVisibility(View.GONE);
        } else {
            mCv3101And3102WiFiSettingsSingleTimes.setVisibility(View.GONE);
            mCv3101And3102WiFiSettingsReverse.setVisibility(View.VISIBLE);
            mRb3101And3102WiFiSettingsAutoMode.setOnCheckedChangeListener(null);
            mRb3101And3102WiFiSettingsAutoMode.setChecked(true);
            mRb3101And3102WiFiSettingsAutoMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    handleAutoAndManualMode(isChecked, 3);
                }
            });
        }
    }

    private void showStartLengthDialog() {

        // Empty text skips the lookup, and the picker opens as it was.
        if (!TextUtils.isEmpty(mTvStartSingleTime.getText())) {
            try {
                // For example, "1.5" parses to 1.5f, and indexOf compares it with boxed Float
                // equality to give index 2. "2.25" gives -1 and is skipped, and text that is not a
                // number is caught below.
                float tempPosition = Float.parseFloat(mTvStartSingleTime.getText().toString());
                int position = mStartSecondsList.indexOf(tempPosition);
                if (position != -1) {
                    mStartTimeLengthPickerView.J(position);
                }
            } catch (NumberFormatException e) {
                // keep the picker's current selection
            }
        }

        mStartTimeLengthPickerView.x();
    }

    /**
     * Returns true when it showed the notice, which happens when the switch is off and the host is
     * a BaseActivity, and tells onTimingClick to stop. It returns false otherwise, including when
     * the switch is off under any other host.
     */
    private boolean showTimingLimitDialog(boolean isOpen) {
        if (!isOpen && getActivity() instanceof BaseActivity) {

            new ConfirmDialog.ConfirmDialogBuilder(((BaseActivity) getActivity()))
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
                            // no-op
                        }
                    }).show();
            // The caller stops here.
            return true;
        }
        return false;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        mLl3101And3102LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The location screen receives the home id, device id and device MAC under the
                // keys homeId, deviceId and btAddress.
                bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
                bundle.putString("deviceId", mViewModel.getDeviceId());
                bundle.putString("btAddress", mViewModel.getDeviceMac());
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        mCv3101And3102WiFiSettingsInfo.setOnClickListener(view -> onDeviceInfoClick(view));

        mTv3101And3102WiFiSettingsDeleteDevice.setOnClickListener(view -> onDeleteDeviceClick(view));

        mTv3101And3102WiFiSettingsDeviceName.setOnClickListener(view -> onDeviceNameClick(view));

        // Clicks on the timing count are routed through rxClickById into onTimingClick.
        rxClickById(mTvTimingSettingCount).D5(o -> onTimingClick(o));

        // These first listeners match the ones showOrHideModeLayout later reattaches: intelligent
        // 2, manual 1 and auto 3.
        mRb3101And3102WiFiIntelligentMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                handleAutoAndManualMode(isChecked, 2);
            }
        });

        mRb3101And3102WiFiSettingsManualMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                handleAutoAndManualMode(isChecked, 1);
            }
        });

        mRb3101And3102WiFiSettingsAutoMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                handleAutoAndManualMode(isChecked, 3);
            }
        });
        mCv3101And3102WiFiSettingsSingleTimes.setOnClickListener(view -> onSingleTimeClick(view));

        mSwb3101And3102WiFiTotalTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSettingBean != null) {
                    // A checked switch sends isOpen 1 and an unchecked one sends 0, with the same
                    // no-settings fallback as the other handlers.
                    mSettingBean.setIsOpen(isChecked ? 1 : 0);
                    mViewModel.updateMosquitoIsOpen(mSettingBean);
                } else {
                    mViewModel.queryMosquitoEquipment();
                    getUiDelegate().showToast(getString(R.string.update_failed));
                }
            }
        });
    }
}

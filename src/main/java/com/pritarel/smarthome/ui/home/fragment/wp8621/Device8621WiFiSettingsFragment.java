/*
 * Shows one device's settings and sends the user's changes back through an
 * Activity8621WiFiViewModel that is shared at activity scope. initViewModel subscribes to the
 * name, delete and settings LiveData and then queries, and every settings update flows into
 * setViewStatus, which fills the two switches, the change period text and the timing count. Switch
 * toggles, period picks, renames and deletes each call back into the ViewModel. The period is
 * always read back from the text view, so that text is the state the updates depend on. Listeners
 * and the picker callback use mViewModel, so initData must have run before any of them fire.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8621;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.a.a.d.a;
import c.a.a.f.e_2;
import c.a.a.h.b;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device8621SettingsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp8621.Activity8621WiFiViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.c_2;

/**
 * @desc WiFi设置页
 */
@SuppressLint("NonConstantResourceId")
public class Device8621WiFiSettingsFragment extends BaseFragment {
    @BindView(R.id.tv_8621_wifi_settings_name)
    TextView mTv8621WiFiSettingsName;
    @BindView(R.id.ll_8621_wifi_location)
    View mLl8621WiFiLocation;
    @BindView(R.id.swb_8621_wifi_short)
    SwitchButton mSwb8621WiFiShort;
    @BindView(R.id.swb_8621_wifi_setting_timing)
    SwitchButton mSwb8621WiFiSettingTiming;
    @BindView(R.id.ll_8621_wifi_setting_timing)
    View mLl8621WiFiSettingsTiming;
    @BindView(R.id.tv_8621_wifi_settings_timing_count)
    TextView mTv8621WiFiSettingTimingCount;
    @BindView(R.id.cv_8621_wifi_settings_info)
    View mCv8621WiFiSettingInfo;
    @BindView(R.id.tv_8621_wifi_settings_delete)
    TextView mTv8621WiFiSettingDelete;
    @BindView(R.id.tv_8621_wifi_change_period)
    TextView mTv8621WiFiChangePeriod;
    @BindView(R.id.ll_8621_wifi_settings_change_water)
    View mLl8621SettingsChangeWater;

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance the timing list
     * fragment uses.
     */
    private Activity8621WiFiViewModel mViewModel;

    /**
     * Filled with 1..31 by initPickView, so picker index i maps to the value i + 1.
     */
    private List<Integer> mChangeWaterPeriodList = new ArrayList<>();
    /**
     * Built in initPickView and still null before it runs, so the change-water click depends on
     * initView having been called.
     */
    private b mOpvChangeWaterPeriod;

    /**
     * Takes no arguments because all device state comes from the shared ViewModel.
     */
    public static Device8621WiFiSettingsFragment newFragment() {
        return new Device8621WiFiSettingsFragment();
    }

    @Override
    public void initData(Bundle bundle) {
        //初始化ViewModel
        initViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8621_wifi_settings;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        //初始化PickerView
        initPickView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, it queries once more so the settings observer
        // repaints the screen with fresh values.
        if (!hidden) {
            mViewModel.queryBleyEquipment();
        }
    }

    @Override
    public void setListener() {
        mLl8621WiFiLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The location page gets the home id from the device info, the device id, and the
                // device MAC under the key btAddress.
                bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
                bundle.putString("deviceId", mViewModel.getDeviceId());
                bundle.putString("btAddress", mViewModel.getDeviceMac());
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });
        mCv8621WiFiSettingInfo.setOnClickListener(this::goToDeviceTypeInfo);

        mTv8621WiFiSettingDelete.setOnClickListener(this::onDeleteClicked);

        mTv8621WiFiSettingsName.setOnClickListener(this::onNameClicked);

        mLl8621SettingsChangeWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls x() on the object built in initPickView, whose callback is the one set up
                // there.
                mOpvChangeWaterPeriod.x();
            }
        });

        mSwb8621WiFiShort.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Each change sends the pair together: the period parsed from the text view, and
                // the new check state. If the text is not numeric, for example before any settings
                // have arrived, the period sent is 0.
                mViewModel.updateBleyEquipment(
                        getTxViewPeriod(),
                        isChecked
                );
            }
        });

        mSwb8621WiFiSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Unlike the short switch, this sends only the open flag and no period.
                mViewModel.updateBleyFeedIsOpen(isChecked);
            }
        });

        mLl8621WiFiSettingsTiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the timing switch is off, a notice is shown and navigation stops. When it
                // is on, the timing list opens over this screen.
                if (showTimingLimitDialog(mSwb8621WiFiSettingTiming.isChecked())) {
                    return;
                }
                goToFragment(Device8621WiFiTimingListFragment.newFragment());
            }
        });
    }

    /**
     * 处理消息回调
     *
     * @param msg 消息
     */
    @Override
    public void handleMessage(Message msg) {

    }

    private void setDeviceName(String name) {
        mTv8621WiFiSettingsName.setText(name);
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setContent(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // An empty device id makes the confirm button do nothing, so no delete
                        // request is sent.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }
                })
                .show();
    }

    /**
     * 前往详情
     *
     * @param view 控件view
     */
    private void goToDeviceTypeInfo(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * 编辑设备名称
     */
    private void editDeviceName() {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(mTv8621WiFiSettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name shows a warning and sends nothing. The field starts with
                        // the current name taken from the text view.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            // The new name goes out with an empty second argument. The text view
                            // only changes when the name LiveData emits.
                            mViewModel.updateDeviceName(content, "");
                        }
                    }
                })
                .show();
    }

    /**
     * 删除设备点击事件
     *
     * @param view 控件view
     */
    private void onDeleteClicked(View view) {
        deleteDevice();
    }

    /**
     * Returns 0 when parsing fails for any reason. For example, "7" gives 7, while "" or "abc"
     * gives 0.
     */
    private int getTxViewPeriod() {
        int period = 0;
        String periodStr = mTv8621WiFiChangePeriod.getText().toString();
        try {
            period = Integer.parseInt(periodStr);
        } catch (Exception ignore) {

        }
        return period;
    }

    /**
     * 前往相应界面
     *
     * @param fragment fragment
     */
    private void goToFragment(Fragment fragment) {
        // Uses add rather than replace, with no back stack entry. The new fragment is laid over
        // this one in fl_top_layout and must remove itself to reveal this screen again.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    /**
     * 名称点击事件
     *
     * @param view 控件view
     */
    private void onNameClicked(View view) {
        editDeviceName();
    }

    /**
     * 初始化PickView
     */
    private void initPickView() {
        //换水周期选项
        for (int i = 1; i <= 31; i++) {
            mChangeWaterPeriodList.add(i);
        }

        // The callback turns the chosen index into a period, for example options1 = 6 gives 7. It
        // writes that value to the text view before calling getTxViewPeriod, so the update carries
        // the new period together with the short switch's current state.
        mOpvChangeWaterPeriod = new a(getActivity(), new e_2() {
            @Override
            public void a(int options1, int option2, int options3, View v) {
                int period = mChangeWaterPeriodList.get(options1);
                mTv8621WiFiChangePeriod.setText(String.valueOf(period));
                mViewModel.updateBleyEquipment(
                        getTxViewPeriod(),
                        mSwb8621WiFiShort.isChecked()
                );
            }
        }).c(true).b();

        mOpvChangeWaterPeriod.G(mChangeWaterPeriodList);
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // Scoping to the activity is what lets this fragment and the timing list share the same
        // settings LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity8621WiFiViewModel.class);
        // The name LiveData is observed twice: its value sets the text here, and its state drives
        // the success toast further down.
        mViewModel.getDeviceNameLiveData().observe(this, this::setDeviceName);
        // 删除设备回调
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // A false result leaves the screen unchanged. On success, the refresh key string
                // is passed to c_2.f().q.
                if (isSuccess) {
                    c_2.f().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    // The activity finishes only when the success toast is dismissed, not at once.
                    getUiDelegate().showToastWithDismissListener(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, di -> {
                        finishActivity(di);
                    });
                }
            }

            private void finishActivity(DialogInterface dialogInterface) {
                activity.finish();
            }
        });
        // 名称更新回调
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // Only the Success state reacts; every other state is ignored.
                if (LiveDataWithState.State.Success == state) {
                    c_2.f().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });

        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621SettingsBean>() {
            @Override
            public void onChanged(Device8621SettingsBean settings) {
                setViewStatus(settings);
            }
        });

        // This first query's result reaches setViewStatus through the settings observer above, not
        // through a return value.
        mViewModel.queryBleyEquipment();
    }

    private void setViewStatus(Device8621SettingsBean settings) {
        // A null settings value leaves every view as it was.
        if (settings == null) {
            return;
        }
        // Only a value of exactly 1 counts as on, so any other value switches it off.
        boolean isShort = settings.getIsMaterial() == 1;
        mSwb8621WiFiShort.setChecked(isShort, false);
        // 投饵定时是否开启
        boolean isOpenTiming = settings.getIsFeed() == 1;
        mSwb8621WiFiSettingTiming.setChecked(isOpenTiming, false);
        // 换水周期
        int period = settings.getPeriod();
        // A period of 0 or less keeps the previous text, so getTxViewPeriod goes on returning the
        // last value shown, or 0 if none was ever shown.
        if (period > 0) {
            mTv8621WiFiChangePeriod.setText(String.valueOf(period));
        }
        // A null list counts as 0 entries, and the count is then formatted into the
        // format_count_reverse string.
        int timingCount = 0;
        if (settings.getBleyList() != null) {
            timingCount = settings.getBleyList().size();
        }
        mTv8621WiFiSettingTimingCount.setText(getString(R.string.format_count_reverse, String.valueOf(timingCount)));
    }

    /**
     * Returns true only when the timing switch is off and the host is a BaseActivity, after
     * showing the notice. In every other case it returns false, so a host that is not a
     * BaseActivity still opens the list even with timing off.
     */
    private boolean showTimingLimitDialog(boolean isOpen) {
        if (!isOpen && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.ConfirmDialogBuilder(((BaseActivity) getActivity()))
                    .setContent(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                            // The notice has an empty cancel text. Cancelling dismisses it, and
                            // confirming does nothing here.
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                        }
                    }).show();
            return true;
        }
        return false;
    }
}

/*
 * Shows the live reading of a BLE sensing device: its name, a numeric reading on a gauge with a
 * quality label, the connection state and the battery level. The name comes first from the
 * arguments, then from LiveData on the ViewModel shared with the host activity, so changes made
 * elsewhere in that activity reach this page. A successful connection triggers the first battery
 * read, and each battery update schedules the next, giving a ten-second poll.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1215;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice1215RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.viewmodel.wp1215.Activity1215ViewModel;

public class Device1215RealtimeFragment extends BaseFragment<FragmentDevice1215RealtimeBinding> {

	public static final String ARGUMENT_DEVICE_NAME = "argument_device_name";
	/**
	 * Set the first time the low-battery dialog is shown and never cleared, so the dialog appears
	 * at most once per fragment instance.
	 */
	private boolean mIsShowLowPowerTipDilaog = false;
	private BaseDialog mLowPowerTipDialog;
	private Activity1215ViewModel viewModel;
	/**
	 * Indexed by the battery stage the ViewModel reports: stages 0–5 map to level icons, 6 to the
	 * charging icon, and 7 reuses the stage-5 icon.
	 */
	private int[] mBatteryPowerIcon = {R.mipmap.ic_battery_0, R.mipmap.ic_battery_1, R.mipmap.ic_battery_2,
			R.mipmap.ic_battery_3, R.mipmap.ic_battery_4,
			R.mipmap.ic_battery_5, R.mipmap.ic_battery_charge, R.mipmap.ic_battery_5};

	private String deviceName = "";

	private void initViewModel() {
		//实例化 1215 Activity ViewModel
		viewModel = new ViewModelProvider(getActivity()).get(Activity1215ViewModel.class);
		//观察设备名称变化
		viewModel.getDeviceName().observe(this, s -> binding.tv1215RealtimeTitle.setText(s));

		viewModel.getNewUploadRecordLiveData().observe(this, bean -> {
			//设置浓度值
			binding.tv1215RealtimeItemValue.setText(bean.getValue());
			// The reading is scaled by 100 and truncated, e.g. "1.25" becomes 125 (medium) and
			// "0.499" becomes 49 (weak); a non-numeric string makes parseDouble throw. Values
			// above 999 or below 0 match no branch and leave the previous label.
			int value = (int) (Double.parseDouble(bean.getValue()) * 100);
			//设置仪表盘
			binding.pb1215RealtimeItem.setProgressAnimator(value);
			//设置档次
			if (value == 0) {
				binding.tv1215RealtimeItemQuality.setText(getString(R.string.nothing));
			} else if (value > 0 && value <= 50) {
				binding.tv1215RealtimeItemQuality.setText(getString(R.string.weak));
			} else if (value > 50 && value <= 499) {
				binding.tv1215RealtimeItemQuality.setText(getString(R.string.medium));
			} else if (value > 499 && value <= 999) {
				binding.tv1215RealtimeItemQuality.setText(getString(R.string.stronger));
			}
		});

		//观察连接蓝牙状态
		viewModel.getConnectBleStatusLiveData().getStateLiveData().observe(this, state -> {
			switch (state) {
				case SUCCESS:
					binding.iv1215RealtimeConnectState
							.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
					getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
					// Starts the battery polling chain; later reads are queued by the battery
					// observer.
					getMessageHandler().postDelayed(this::readBatteryInfo, 500);
					break;
				case ERROR:
					// The next valid battery stage makes the icon visible again.
					binding.iv1215RealtimeBattery.setVisibility(View.INVISIBLE);
					binding.iv1215RealtimeConnectState
							.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
					getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
					break;
				default:
					break;
			}
		});

		//观察电量，并定时重新读取
		viewModel.getDeviceBatteryLiveData().observe(this, batteryStage -> {
			// Stages at or beyond the icon count are ignored, which also ends polling because no
			// next read is queued.
			if (batteryStage < mBatteryPowerIcon.length) {
				binding.iv1215RealtimeBattery.setVisibility(View.VISIBLE);
				binding.iv1215RealtimeBattery.setImageResource(mBatteryPowerIcon[batteryStage]);
				// Stage 0 shows the low-battery dialog; any other stage dismisses it.
				showLowBatteryTip(batteryStage == 0);
				// Polling continues only while each read keeps producing a valid stage.
				getMessageHandler().postDelayed(() -> viewModel.readDeviceBatteryInfo(), 10000);
			}
		});

	}

	/**
	 * 通过名称创建页面
	 */
	public static Device1215RealtimeFragment newInstance(String name) {
		Bundle args = new Bundle();
		args.putString(ARGUMENT_DEVICE_NAME, name);
		Device1215RealtimeFragment fragment = new Device1215RealtimeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * 显示低电量提示窗口
	 */
	private void showLowBatteryTip(boolean isShow) {
		//实例化对话框
		if (mLowPowerTipDialog == null) {
			// Created lazily on the first battery update and reused afterwards.
			mLowPowerTipDialog = new TipDialog.Builder(activity).create();
		}
		if (isShow) {
			if (!mIsShowLowPowerTipDilaog) {
				mIsShowLowPowerTipDilaog = true;
				mLowPowerTipDialog.show();
			}
		} else {
			mLowPowerTipDialog.dismiss();
		}
	}

	private void readBatteryInfo() {
		viewModel.readDeviceBatteryInfo();
	}

	@Override
	public int getTitleBarId() {
		return 0;
	}

	@Override
	public FragmentDevice1215RealtimeBinding createViewBinding(LayoutInflater inflater,
	                                                           ViewGroup container) {
		return FragmentDevice1215RealtimeBinding.inflate(inflater, container, false);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		//获取bundle带的信息
		if (getArguments() != null) {
			// A missing argument leaves the name empty; the ViewModel's name observer may
			// overwrite it later.
			deviceName = getArguments().getString(ARGUMENT_DEVICE_NAME, "");
		}

		//设置名称
		binding.tv1215RealtimeTitle.setText(deviceName);

		//初始化ViewModel
		initViewModel();

	}


	@Override
	public void initView() {
		// The upper bound matches the highest quality threshold for the scaled reading.
		binding.pb1215RealtimeItem.setProgressMinMax(0, 999);
	}

	@Override
	public void setListener() {
		//连接蓝牙
		binding.iv1215RealtimeConnectState.setOnClickListener(v -> viewModel.connectBle());
		//退出页面
		binding.iv1215RealtimeBack.setOnClickListener(v -> activity.finish());
	}

}

/*
 * Shows the live state of one device: its name, Bluetooth connection state, on/off picture with a
 * remaining-time countdown, and battery icon. Nearly all updates arrive as EventBus String[]
 * messages whose first element is a key, handled on the main thread by onEventMainThread. The
 * back, connect and start/stop buttons post their own String[] requests instead of acting
 * directly. setListener registers the fragment on the bus and onDestroy unregisters it and stops
 * any running countdown, so events only reach it between those calls.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3928;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice3928RealtimeBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Device3928RealtimeFragment extends BaseFragment<FragmentDevice3928RealtimeBinding> {

	// Indexed by the battery level the device reports; 6 is the charging icon
	private int[] mBatteryPowerIcon = new int[]{
			R.mipmap.ic_battery_0,
			R.mipmap.ic_battery_1,
			R.mipmap.ic_battery_2,
			R.mipmap.ic_battery_3,
			R.mipmap.ic_battery_4,
			R.mipmap.ic_battery_5,
			R.mipmap.ic_battery_charge,
			R.mipmap.ic_battery_5,
	};

	/**
	 * Title text, set from the "btName" argument in initData and replaced by the rename event's
	 * params[1].
	 */
	private String mBtName;
	/**
	 * Run length in minutes, parsed from params[2] of an "01" open/close event.
	 */
	private int mSingleStartTime;

	/**
	 * Pads to at least two digits; larger values keep every digit, so 125 minutes shows as "125".
	 */
	private DecimalFormat mDecimalFormat = new DecimalFormat("00");
	/**
	 * Handle of the running countdown, used to cancel it before a new one starts, when the device
	 * reports off, and on destroy.
	 */
	private Disposable mCountdownDisposable;
	/**
	 * Starts at -1 so that a first report of any level from 0 upward differs and is drawn.
	 */
	private int mBatteryPower = -1;

	public Device3928RealtimeFragment() {

	}

	/**
	 * initData reads "btName" from these arguments, so the bundle should carry that key.
	 */
	public static Device3928RealtimeFragment newFragment(Bundle bundle) {
		Device3928RealtimeFragment fragment = new Device3928RealtimeFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getTitleBarId() {
		return 0;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		mBtName = getArguments().getString("btName");
		binding.tv3928RealtimeTitle.setText(mBtName);
	}

	@Override
	public void initView() {
	}

	@SuppressLint("CheckResult")
	@Override
	public void setListener() {
		// Must be matched by the unregister in onDestroy.
		EventBus.getDefault().register(this);
		rxClickById(R.id.iv_3928_realtime_back)
				.subscribe(o -> activity.finish());
		// The fragment's own switch has no case for this key, so the request is left to another
		// bus subscriber.
		rxClickById(R.id.iv_3928_realtime_connect_state, 1000)
				.subscribe(o -> EventBus.getDefault().post(new String[]{"Device3928Activity.RE_CONNECT_3928_DEVICE"}));
		rxClickById(R.id.iv_3928_realtime_start_stop, 500)
				.subscribe(o -> EventBus.getDefault().post(new String[]{"Device3928Activity.START_OR_STOP_3928_DEVICE"}));
	}

	/**
	 * Cancels any previous countdown, clamps a negative total to 0, then ticks down in whole
	 * seconds.
	 */
	private void setCountdown(long total) {
		if (mCountdownDisposable != null) {
			mCountdownDisposable.dispose();
			mCountdownDisposable = null;
		}

		// Reused for every tick and emptied after each one.
		final StringBuilder builder = new StringBuilder();
		final long time = total < 0 ? 0 : total;
		// Emits the remaining milliseconds once per second, down to zero
		Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
				.compose(RxSchedulers.applyIoMainObservable())
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.take(time / 1000 + 1)
				.map(l -> time - l * 1000)
				.subscribe(new Observer<Long>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Kept so a later call or an off event can cancel this run.
						mCountdownDisposable = d;
					}

					@Override
					public void onNext(Long aLong) {
						// Hours count into the minutes; for example, 3,605,000 ms gives 60
						// minutes and 5 s, shown as "60:05".
						long day = aLong / (24 * 60 * 60 * 1000);
						long hour = (aLong - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
						long min = ((aLong - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000));
						long s = (aLong - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;
						builder.append(mDecimalFormat.format((day * 24 + hour) * 60 + min)).append(":").append(mDecimalFormat.format(s));
						if (binding.tv3928RealtimeTime != null) {
							binding.tv3928RealtimeTime.setText(builder.toString());
						}
						builder.delete(0, builder.length());
					}

					@Override
					public void onComplete() {
						if (binding != null) {
							if (binding.tv3928RealtimeTip != null) {
								getUiDelegate().hideView(binding.tv3928RealtimeTip);
								binding.iv3928RealtimeStartStop.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_device_start));
							}
							if (binding.tv3928RealtimeTime != null) {
								binding.tv3928RealtimeTime.setText("00:00");
							}
						}
						EventBus.getDefault().post(new String[]{"Device3928Activity.DEVICE_DISINFECTION_COUNTDOWN_FINISH"});
					}

					@Override
					public void onError(Throwable e) {
					}
				});
	}

	@Override
	public FragmentDevice3928RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
		return FragmentDevice3928RealtimeBinding.inflate(inflater, container, false);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(String[] params) {
		// Keys are matched exactly; any other key is ignored.
		switch (params[0]) {
			case "Device3928Activity.CONNECT_3928_DEVICE_SUCCESS":
				getUiDelegate().hideView(binding.tv3928RealtimeTip);
				binding.iv3928RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
				getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
				break;
			case "Device3928Activity.CONNECT_3928_DEVICE_FAILURE":
				getUiDelegate().showView(binding.tv3928RealtimeTip);
				binding.iv3928RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
				binding.tv3928RealtimeTip.setText(getString(R.string.device_not_connect));
				getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
				break;
			case "Device3928Activity.DISCONNECT_3928_DEVICE":
				getUiDelegate().showView(binding.tv3928RealtimeTip);
				binding.iv3928RealtimeConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
				binding.tv3928RealtimeTip.setText(getString(R.string.device_not_connect));
				getUiDelegate().showToastDialog(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
				break;
			case "Device3928Activity.SETTINGS_3928_UPDATE_DEVICE_NAME":
				mBtName = params[1];
				binding.tv3928RealtimeTitle.setText(mBtName);
				break;
			case "Device3928Activity.DEVICE_3928_OPEN_CLOSE_STATE":
				// "01" means running; params[2] holds minutes and an optional params[3] holds
				// extra seconds. For ["...", "01", "30", "15"], (15 + 30 * 60) * 1000 = 1,815,000
				// ms, first shown as "30:15".
				if ("01".equals(params[1])) {
					int s = params.length == 4 ? Integer.parseInt(params[3]) : 0;
					mSingleStartTime = Integer.parseInt(params[2]);
					getUiDelegate().showView(binding.tv3928RealtimeTip);
					binding.iv3928RealtimeDevicePic.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.pic_device_3928_open));
					binding.tv3928RealtimeTip.setText(getString(R.string.device_3928_at_work));
					binding.iv3928RealtimeStartStop.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_device_stop));
					setCountdown((s + mSingleStartTime * 60) * 1000);
				} else {
					// Cancelling here stops further ticks and also skips the finish event that
					// onComplete would post.
					if (mCountdownDisposable != null) {
						mCountdownDisposable.dispose();
						mCountdownDisposable = null;
					}
					getUiDelegate().hideView(binding.tv3928RealtimeTip);
					binding.iv3928RealtimeDevicePic.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.pic_device_3928_close));
					binding.iv3928RealtimeStartStop.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_device_start));
					binding.tv3928RealtimeTime.setText("00:00");
				}
				break;
			case "Device3928Activity.REALTIME_3928_DATA":
				setBatteryPowerShow(params);
				break;
		}
	}

	private void setBatteryPowerShow(String[] params) {
		// params[8] is the level and also the index into mBatteryPowerIcon, so it must be between
		// 0 and 7. The icon is redrawn only when the level changes.
		int power = Integer.parseInt(params[8]);
		if (mBatteryPower != power) {
			mBatteryPower = power;
			getUiDelegate().showView(binding.iv3928RealtimeBattery);
			binding.iv3928RealtimeBattery.setImageDrawable(ContextCompat.getDrawable(activity, mBatteryPowerIcon[mBatteryPower]));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the countdown here as well, so no tick or finish event follows destruction.
		stopDisposable(mCountdownDisposable);
		EventBus.getDefault().unregister(this);
	}
}

/*
 * Presents settings for one device and sends rename, delete and leave-share requests to the
 * backend. All identity values come from the arguments bundle; a non-empty shared id marks a
 * device shared with the user, which turns the delete action into leaving the share, hides the
 * sharing entry and blocks renaming. Each request runs on an IO thread, delivers on the main
 * thread and is bound to the fragment until DESTROY. On retCode 0 it posts a home-page refresh
 * event; a rename also pushes the new name into the activity-scoped ViewModel, while delete and
 * leave finish the activity from their success dialog's callback.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1215;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice1215SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp1215.Activity1215ViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 1215 设备设置界面
 */
@SuppressLint("NonConstantResourceId")
public class Device1215SettingsFragment extends BaseFragment<FragmentDevice1215SettingsBinding> {

	/**
	 * Bluetooth name from the "btName" argument; replaced locally after a successful rename.
	 */
	private String deviceName;
	private String deviceId;
	private String deviceTypeId;
	private String homeId;
	private String deviceMac;
	/**
	 * Read without a default, so it is null when absent; every check goes through
	 * TextUtils.isEmpty, which treats null and "" alike.
	 */
	private String mSharedId;

	@Override
	public int getTitleBarId() {
		return 0;
	}

	@Override
	public FragmentDevice1215SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
		return FragmentDevice1215SettingsBinding.inflate(inflater, container, false);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		if (getArguments() != null) {
			deviceName = getArguments().getString("btName", "");
			deviceId = getArguments().getString("deviceId", "");
			deviceTypeId = getArguments().getString("deviceTypeId", "");
			homeId = getArguments().getString("homeId", "");
			deviceMac = getArguments().getString("btAddress", "");
			mSharedId = getArguments().getString("sharedId");
		}
		// For shared devices the delete action is relabelled as leaving the share, and the
		// sharing-management entry is hidden.
		if (!TextUtils.isEmpty(mSharedId)) {
			binding.tv1215SettingsDeleteDevice.setText(getString(R.string.exit_shared));
			getUiDelegate().hideView(binding.llSettingsDeviceShared);
		}
		binding.tv1215SettingsDeviceName.setText(deviceName);
	}

	@Override
	public void initView() {
		hideProductInfo(binding.cv1215SettingsInfo);
	}

	@SuppressLint("CheckResult")
	@Override
	public void setListener() {
		rxClickById(R.id.ll_settings_device_shared).subscribe(o -> {
			// Without a device id the tap does nothing.
			if (!TextUtils.isEmpty(deviceId)) {
				Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
				intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
				intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
				startActivity(intent);
			}
		});

		binding.ll1215LocationManager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Passes on the ids this fragment received, including the shared id, which may be
				// null.
				Bundle bundle = new Bundle();
				bundle.putString("homeId", homeId);
				bundle.putString("deviceId", deviceId);
				bundle.putString("btAddress", deviceMac);
				bundle.putString("sharedId", mSharedId);
				startActivity(SingleDeviceLocationActivity.class, bundle);
			}
		});

		rxClickById(R.id.cv_1215_settings_info).subscribe(o -> {
			Bundle bundle = new Bundle();
			bundle.putString("deviceTypeId", deviceTypeId);
			startActivity(DeviceTypeInfoActivity.class, bundle);
		});

		rxClickById(R.id.cv_1215_settings_device_name).subscribe(o -> {
			// Renaming is refused for shared devices; isNotSharedDevice shows the explanation
			// dialog itself.
			if (!isNotSharedDevice()) {
				return;
			}
			new InputDialog.InputDialogBuilder(activity)
					.setTitle(getString(R.string.dialog_title_input_device_name))
					.setInputText(deviceName)
					.setConfirmText(getString(R.string.dialog_confirm))
					.setCancelText(getString(R.string.dialog_cancel))
					.setListener(new InputDialog.InputDialogListener() {
						@Override
						public void onCancel(Dialog dialog) {

						}

						@Override
						public void onConfirm(Dialog dialog, String inputText) {
							// An empty name only shows a warning and no request is sent.
							if (TextUtils.isEmpty(inputText)) {
								getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
								return;
							}

							if (!TextUtils.isEmpty(deviceId)) {
								// Skipped silently when the device id is empty; the description is
								// sent as an empty string.
								updateEquipment(deviceId, inputText, "");
							}
						}
					})
					.show();
		});

		rxClickById(R.id.tv_1215_settings_delete_device).subscribe(o -> new ConfirmDialog.Builder(activity)
				.setTitle(getString(R.string.dialog_title_prompt))
				.setMessage(getString(R.string.confirm_delete_device))
				.setConfirmText(getString(R.string.dialog_confirm))
				.setCancelText(getString(R.string.dialog_cancel))
				.setListener(new ConfirmDialog.ConfirmDialogListener() {
					@Override
					public void onConfirm(Dialog dialog) {
						// A shared device is left through its share id rather than deleted; only
						// owned devices reach deleteEquipment.
						if (!TextUtils.isEmpty(mSharedId)) {
							exitShared(mSharedId);
						} else {
							if (!TextUtils.isEmpty(deviceId)) {
								deleteEquipment(deviceId);
							}
						}
					}

					@Override
					public void onCancel(Dialog dialog) {

					}
				})
				.show());

	}

	/**
	 * Returns true for owned devices; for shared ones it shows an informational dialog with an
	 * empty cancel text and returns false, so callers only need to return.
	 */
	private boolean isNotSharedDevice() {
		if (!TextUtils.isEmpty(mSharedId)) {
			new ConfirmDialog.Builder(activity)
					.setTitle(getString(R.string.dialog_title_prompt))
					.setMessage(getString(R.string.shared_no_permission_tips))
					.setConfirmText(getString(R.string.pop_txt_8215_sw_done))
					.setCancelText("")
					.setListener(new ConfirmDialog.ConfirmDialogListener() {
						@Override
						public void onConfirm(Dialog dialog) {

						}

						@Override
						public void onCancel(Dialog dialog) {

						}
					})
					.show();
			return false;
		}
		return true;
	}

	public static Device1215SettingsFragment newInstance(Bundle bundle) {
		Device1215SettingsFragment fragment = new Device1215SettingsFragment();
		// Copies the caller's bundle, so keys added to or removed from it afterwards do not change
		// these arguments.
		fragment.setArguments(new Bundle(bundle));
		return fragment;
	}

	/**
	 * Sends id, name and description as a map; nothing changes locally unless the response has
	 * retCode 0, so any other code keeps the old name.
	 */
	private void updateEquipment(String deviceId, final String deviceName, String describe) {
		Map<String, Object> params = new HashMap<>(3);
		params.put("id", deviceId);
		params.put("name", deviceName);
		params.put("describe", describe);
		RetrofitClient.getApiService().updateEquipment(params, getHttpRequestTag())
				.compose(RxSchedulers.applyIoMainObservable())
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
					@Override
					public void onSuccess(DataResponse dataResponse) {
						if (dataResponse.getRetCode() == 0) {
							// Keeping the field current pre-fills the next rename dialog with the
							// new name.
							Device1215SettingsFragment.this.deviceName = deviceName;
							binding.tv1215SettingsDeviceName.setText(deviceName);
							// Writing into the activity-scoped ViewModel lets fragments of the
							// same activity that observe the name, such as the realtime page, show
							// it without a reload.
							new ViewModelProvider(Device1215SettingsFragment.this.activity).get(Activity1215ViewModel.class).getDeviceName().setValue
									(deviceName);
							// Posts the home-page refresh key as a single-element String array on
							// the default EventBus.
							EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
							getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
						}
					}
				});
	}

	private void deleteEquipment(String deviceId) {
		RetrofitClient.getApiService().deleteEquipment(deviceId, getHttpRequestTag())
				.compose(RxSchedulers.applyIoMainObservable())
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
					@Override
					public void onSuccess(DataResponse dataResponse) {
						if (dataResponse.getRetCode() == 0) {
							EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
							// The activity finishes from the dialog callback, after the success
							// message, not immediately on the response.
							getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
						}
					}

					private void finishActivity(DialogInterface dialog) {
						Device1215SettingsFragment.this.activity.finish();
					}
				});
	}

	private void exitShared(String sharedId) {
		// Uses the share id, not the device id; success handling is the same as in
		// deleteEquipment.
		RetrofitClient.getApiService().cancelShare2(sharedId, getHttpRequestTag())
				.compose(RxSchedulers.applyIoMainObservable())
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, getString(R.string.deleting_device)) {
					@Override
					public void onSuccess(DataResponse<JSONObject> response) {
						if (response.getRetCode() == 0) {
							EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
							getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
						}
					}

					private void finishActivity(DialogInterface dialog) {
						Device1215SettingsFragment.this.activity.finish();
					}
				});
	}
}

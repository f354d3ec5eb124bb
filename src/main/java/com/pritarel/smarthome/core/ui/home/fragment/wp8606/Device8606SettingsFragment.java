/*
 * Settings screen for one device that reads and changes state through the view model shared with
 * the host activity. Observers on that model keep the shown name current. After a delete or rename
 * succeeds, they post a homepage refresh event and show a toast; the delete toast also closes the
 * activity. Click handlers open the type info, location and shared-user screens, or show dialogs
 * whose confirm calls the view model. Every handler dereferences mViewModel, so initData must have
 * run before any click arrives.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8606;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8605SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8606.Activity8606ViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 8606设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8606SettingsFragment extends BaseFragment<FragmentDevice8605SettingsBinding> {

	/**
	 * Activity-scoped instance, so this fragment and any other fragment of the same activity see
	 * the same device data.
	 */
	Activity8606ViewModel mViewModel;

	public static Device8606SettingsFragment newFragment() {
		return new Device8606SettingsFragment();
	}


	@Override
	public FragmentDevice8605SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
		return FragmentDevice8605SettingsBinding.inflate(inflater, parent, false);
	}

	@Override
	public int getTitleBarId() {
		return 0;
	}

	@Override
	public void initData(Bundle bundle) {
		initViewModel();
	}

	@Override
	public void initView() {
		// Rows that this device's settings do not use are hidden, leaving name, location, sharing,
		// info and delete.
		hideProductInfo(binding.cv8605WifiSettingsInfo);
		getUiDelegate().goneView(binding.cv8605SingleStart);
		getUiDelegate().goneView(binding.cv8605WifiSettingsReverse);
	}

	@SuppressLint("CheckResult")
	@Override
	public void setListener() {
		rxClickById(R.id.ll_settings_device_shared)
				    .subscribe(o -> goToSharedDevice());
		binding.ll8605LocationManager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToLocationManager();
			}
		});
		binding.cv8605WifiSettingsInfo.setOnClickListener(view -> {
			Bundle bundle = new Bundle();
			// The info screen gets only the type id from the view model, under the key
			// "deviceTypeId".
			bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
			startActivity(DeviceTypeInfoActivity.class, bundle);
		});
		binding.tv8605WifiSettingsDelete.setOnClickListener(view -> deleteDevice());
		binding.tv8605WifiSettingsDeviceName.setOnClickListener(view -> editDeviceName());
	}

	private void deleteDevice() {
		new ConfirmDialog.Builder(activity)
				    .setTitle(getString(R.string.dialog_title_prompt))
				    .setMessage(getString(R.string.confirm_delete_device))
				    .setConfirmText(getString(R.string.dialog_confirm))
				    .setCancelText(getString(R.string.dialog_cancel))
				    .setListener(new ConfirmDialog.ConfirmDialogListener() {
					    @Override
					    public void onConfirm(Dialog dialog) {
						    // Without a device id there is nothing to delete, so confirming then
						    // does nothing.
						    if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
							    mViewModel.deleteEquipment();
						    }
					    }

					    @Override
					    public void onCancel(Dialog dialog) {

					    }
				    }).show();
	}

	private void initViewModel() {
		// Getting the model from the activity, not from this fragment, shares data the activity
		// has already loaded instead of starting with an empty model.
		mViewModel = new ViewModelProvider(activity).get(Activity8606ViewModel.class);
		// 设置设备名称
		mViewModel.getDeviceNameLiveData().observe(this, name -> {
			binding.tv8605WifiSettingsDeviceName.setText(name);
		});
		// 删除设备成功
		mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean isDeleted) {
				// Only a true value reacts; false leaves the screen as it is.
				if (isDeleted) {
					// 数据需要刷新
					EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
					// The activity finishes from the toast's dismiss callback, so the user sees
					// the confirmation before leaving.
					getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
							ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
				}
			}

			private void finishActivity(DialogInterface dialog) {
				activity.finish();
			}
		});
		// 设备名修改成功
		mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
			@Override
			public void onChanged(LiveDataWithState.State state) {
				if (LiveDataWithState.State.SUCCESS == state) {
					EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
					getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
				}
			}
		});
		// A non-empty shared id marks a device shared to this user. The delete button is relabeled
		// to exit the share, and the sharing row is hidden. This check runs once, during
		// initialisation.
		if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
			binding.tv8605WifiSettingsDelete.setText(getString(R.string.exit_shared));
			getUiDelegate().goneView(binding.llSettingsDeviceShared);
		}
	}

	private void editDeviceName() {
		// Shared devices cannot be renamed; the tap is ignored with no message.
		if (!mViewModel.isNotSharedDevice()) {
			return;
		}
		new InputDialog.InputDialogBuilder(activity)
				    .setTitle(getString(R.string.dialog_title_input_device_name))
				    .setContent(binding.tv8605WifiSettingsDeviceName.getText().toString())
				    .setConfirmText(getString(R.string.dialog_confirm))
				    .setCancelText(getString(R.string.dialog_cancel))
				    .setListener(new InputDialog.InputDialogListener() {
					    @Override
					    public void onCancel(Dialog dialog) {

					    }

					    @Override
					    public void onConfirm(Dialog dialog, String inputText) {
						    // An empty name is rejected with a warning and the dialog callback
						    // ends without a request.
						    if (TextUtils.isEmpty(inputText)) {
							    getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
							    return;
						    }
						    if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
							    // The outcome is not handled here; it arrives through the state
							    // observer registered in initViewModel.
							    mViewModel.updateDeviceName(inputText, "");
						    }
					    }
				    }).show();
	}

	private void goToLocationManager() {
		Bundle bundle = new Bundle();
		// The location screen needs home, device, Bluetooth address and shared id together; any of
		// them may be null if the model has not loaded them.
		bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
		bundle.putString("deviceId", mViewModel.getDeviceId());
		bundle.putString("btAddress", mViewModel.getDeviceMac());
		bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
		startActivity(SingleDeviceLocationActivity.class, bundle);
	}

	private void goToSharedDevice() {
		// The title comes from the device info, not from the name label, which a rename may
		// already have changed.
		String title = mViewModel.getDeviceInfo().getDeviceName();
		String id = mViewModel.getDeviceId();
		if (!TextUtils.isEmpty(id)) {
			Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
			intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", title);
			intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", id);
			startActivity(intent);
		}
	}
}

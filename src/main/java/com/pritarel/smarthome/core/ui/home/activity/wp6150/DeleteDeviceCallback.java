/*
 * Handles the server reply to the delete request that Device6150SettingsActivity.deleteEquipment
 * sends, after the dialog flag and text have gone to the NetworkObserver constructor. Only return
 * code 0 is acted on: it posts the homepage refresh and device-deleted events, shows a success
 * toast, and schedules a BackToHomeTask. Any other code does nothing here.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6150;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import org.greenrobot.eventbus.EventBus;

class DeleteDeviceCallback extends NetworkObserver<DataResponse> {

    final Device6150SettingsActivity activity;

    DeleteDeviceCallback(final Device6150SettingsActivity activity, BaseActivity baseActivity, boolean showDialog, String dialogContent) {
        super(baseActivity, showDialog, dialogContent);
        this.activity = activity;
    }

    @Override
    public void onSuccess(DataResponse value) {
        switch (value.getRetCode()) {
            case 0:
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                EventBus.getDefault().post(new String[]{"Device6150Activity.SETTINGS_6150_DELETE_DEVICE"});
                activity.getUiDelegate().showToastDialog(activity.getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
                        dialog -> activity.getMessageHandler().postDelayed(new BackToHomeTask(this), 600L));
                break;
        }
    }
}

/*
 * Handles the registration response: on retCode 0 it shows a FINISH-type toast dialog, and its
 * RegisterDismissListener logs in when the dialog closes, using the activity, mobile and password
 * kept here.
 */
package com.pritarel.smarthome.core.ui.login.activity;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

class RegisterCallback extends NetworkObserver<DataResponse> {

    final RegisterActivity activity;
    final String mobile;
    final String password;

    RegisterCallback(RegisterActivity activity, final BaseActivity baseActivity, boolean showLoading, String mobile, String password) {
        // baseActivity goes to NetworkObserver, and activity is kept for the dialog and the later
        // login.
        super(baseActivity, showLoading);

        this.activity = activity;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public void onSuccess(DataResponse response) {
        if (response.getRetCode() == 0) {
            activity.getUiDelegate().showToastDialog(activity.getString(R.string.register_sign_in_success), ToastDialog.Type.FINISH, new RegisterDismissListener(this));
        }
    }
}

/*
 * Lets a signed-in user change their password. initView ties the original, new and confirm fields
 * to a ButtonStateWatcher on the update button, and a click on that button validates the input,
 * encrypts both passwords and passes them to updatePassword. On a zero return code the stored
 * login state is cleared, and the success dialog's callback sends the app to LoginActivity on a
 * fresh task. The watcher is unbound in onDestroy, and the request is tied to the DESTROY event.
 */
package com.pritarel.smarthome.core.ui.personal.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.ButtonStateWatcher;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityUpdatePasswordBinding;
import com.pritarel.smarthome.core.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import crypto.CertificateUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordActivity extends BaseActivity<ActivityUpdatePasswordBinding> {

    /**
     * Created in initView and unbound in onDestroy, which dereferences it, so initView must have
     * run before the activity is destroyed.
     */
    private ButtonStateWatcher mInputTextHelper;

    @Override
    public ActivityUpdatePasswordBinding createViewBinding() {
        return ActivityUpdatePasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_update_pd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        mInputTextHelper = new ButtonStateWatcher(binding.tvUpdatePdUpdate);
        mInputTextHelper.bindEditTexts(binding.etUpdatePdOriginalPd, binding.etUpdatePdNewPd, binding.etUpdatePdConfirmPd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInputTextHelper.unbind();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Checks run in order: all three fields must pass isValidPassword, then new and confirm
        // must match, and only then is a request made. For example, new abc123 with confirm
        // abc124, both valid, stops at the mismatch warning with no network call.
        rxClickById(R.id.tv_update_pd_update).subscribe(unused -> {
            hideSoftKeyBoard();
            String originalPassword = getEditTextString(binding.etUpdatePdOriginalPd);
            String newPassword = getEditTextString(binding.etUpdatePdNewPd);
            String confirmPassword = getEditTextString(binding.etUpdatePdConfirmPd);
            if (SmartHomeUtils.isValidPassword(originalPassword) && SmartHomeUtils.isValidPassword(newPassword) && SmartHomeUtils.isValidPassword(confirmPassword)) {
                if (!newPassword.equals(confirmPassword)) {
                    getUiDelegate().showToastDialog(getString(R.string.update_pd_new_comfirm_different), ToastDialog.Type.WARN);
                } else {
                    // Only the encrypted forms reach updatePassword; the confirm value serves just
                    // the match check and is never sent.
                    String encryptedOriginalPassword = null;
                    String encryptedNewPassword = null;
                    try {
                        encryptedOriginalPassword = CertificateUtils.encrypt(originalPassword);
                        encryptedNewPassword = CertificateUtils.encrypt(newPassword);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updatePassword(encryptedOriginalPassword, encryptedNewPassword);
                }
            } else {
                getUiDelegate().showToastDialog(getString(R.string.update_pd_pd_rule), ToastDialog.Type.WARN);
            }
        });
    }

    private void updatePassword(String originalPassword, String newPassword) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("originalPwd", originalPassword);
        params.put("newPwd", newPassword);

        RetrofitClient.getApiService()
                .updatePassword(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // A non-zero code falls through here with no message and no state change.
                        if (dataResponse.getRetCode() == 0) {
                            // The dialog runs finishToLogin only when it is dismissed, but the
                            // lines below run at once, so session data is cleared before the user
                            // closes it.
                            getUiDelegate().showToastDialog(getString(R.string.update_pd_update_pd_success), ToastDialog.Type.FINISH, dialog -> finishToLogin(dialog));
                            AppContext.releaseResources();
                            // user_info is overwritten with null and is_login is set to false, so
                            // both the stored user and the login flag show a signed-out state.
                            PrefsUtils.saveObjectToPrefs(getBaseContext(), "airdoctor_login", "user_info", null);
                            PrefsUtils.putDataPref(getBaseContext(), "agree_declaration_terms", Boolean.FALSE);
                            PrefsUtils.putDataPref(getBaseContext(), "is_login", Boolean.FALSE);
                        }
                    }
                });
    }

    private void finishToLogin(DialogInterface dialog) {
        Intent intent = new Intent(UpdatePasswordActivity.this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task, so LoginActivity becomes its only
        // activity and Back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}

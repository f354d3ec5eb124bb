/*
 * Lets a signed-in user permanently delete their account after re-entering their password. The
 * delete button is enabled only while the password field has text. Tapping it opens a confirmation
 * dialog; on confirm, getAccountPwd checks and encrypts the password and passes the result to
 * deleteAccount, which sends the delete request. On a zero return code the screen shows a success
 * toast and clears the stored login state, and the toast's callback then restarts the app at the
 * login screen in a fresh task.
 */
package com.pritarel.smarthome.core.ui.personal.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityDeleteAccountBinding;
import com.pritarel.smarthome.core.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import crypto.CertificateUtils;

public class DeleteAccountActivity extends BaseActivity<ActivityDeleteAccountBinding> {


    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public ActivityDeleteAccountBinding createViewBinding() {
        return ActivityDeleteAccountBinding.inflate(getLayoutInflater());
    }

    /**
     * Supplies no title bar view id; the back arrow is wired by hand in setListener instead.
     */
    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        binding.ivDeleteAccountBack.setOnClickListener(view -> finish());
        binding.btnDeleteAccount.setOnClickListener(view -> showDeleteDialog());
        // The button only tracks whether the field is empty: one typed character enables it with
        // the active background, and clearing the field disables it again. The password rule
        // itself is checked later, in getAccountPwd.
        binding.etOriginalPd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence)) {
                    binding.btnDeleteAccount.setEnabled(true);
                    binding.btnDeleteAccount.setBackground(getResources().getDrawable(R.drawable.btn_has_read_policy_bg));
                } else {
                    binding.btnDeleteAccount.setEnabled(false);
                    binding.btnDeleteAccount.setBackground(getResources().getDrawable(R.drawable.btn_no_read_policy_bg));

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 注销请求
     *
     * @param pwd 密码
     */
    private void deleteAccount(String pwd) {
        // A null arrives here when getAccountPwd rejected the password or encryption threw. After
        // a rule failure that method has already shown its own warning, so this second warning
        // follows it.
        if (TextUtils.isEmpty(pwd)) {
            getUiDelegate().showToastDialog(getString(R.string.delete_account_failed_tip), ToastDialog.Type.WARN);
            return;
        }
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so
        // onSuccess never runs against a destroyed screen.
        RetrofitClient.getApiService().perpetualLogout(pwd, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, " ") {
                    @Override
                    public void onSuccess(DataResponse data) {
                        // Only a zero return code counts as success; any other code leaves the
                        // user on this screen with nothing further done here.
                        if (data.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.delete_account_success), ToastDialog.Type.FINISH, dialog -> navigateToLogin(dialog));
                            // This local teardown runs straight after the toast is shown, not when
                            // it is dismissed: the terms-agreement flag is reset, the cached user
                            // info object is overwritten with null, and the login flag is cleared.
                            AppContext.releaseResources();
                            PrefsUtils.putDataPref(getBaseContext(), "agree_declaration_terms", false);
                            PrefsUtils.saveObjectToPrefs(getBaseContext(), "airdoctor_login", "user_info", null);
                            PrefsUtils.putDataPref(getBaseContext(), "is_login", false);
                        }
                    }

                    /**
                     * 注销成功，跳转至登录页
                     */
                    private void navigateToLogin(DialogInterface dialog) {
                        Intent intent = new Intent(DeleteAccountActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the existing task, so back
                        // navigation from the login screen cannot return to pages of the deleted
                        // account.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                });
    }


    /**
     * 获取密码编码
     */
    private String getAccountPwd() {
        hideSoftKeyBoard();
        final String oldPd = getEditTextString(binding.etOriginalPd);
        // A password that fails the app's password rule is refused before encryption; returning
        // null makes deleteAccount stop without sending a request.
        if (!SmartHomeUtils.isValidPassword(oldPd)) {
            getUiDelegate().showToastDialog(getString(R.string.update_pd_pd_rule), ToastDialog.Type.WARN);
            return null;
        }
        try {
            // Only the encrypted form of the password leaves this method. If encryption throws,
            // the stack trace is printed and null is returned, with the same effect as a rule
            // failure.
            return CertificateUtils.encrypt(oldPd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 显示确认提示框
     */
    private void showDeleteDialog() {
        new ConfirmDialog.Builder(this)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.delete_account_tip_warning))
                .setConfirmText(getString(R.string.logout_account))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Validation only happens after the user confirms, so the dialog appears
                        // even for a password that will then be rejected.
                        deleteAccount(getAccountPwd());
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }


}

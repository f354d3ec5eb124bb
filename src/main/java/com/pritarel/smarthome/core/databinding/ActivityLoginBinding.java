/*
 * Gives typed access to the views of the activity_login layout so callers need no id lookups of
 * their own. A binding comes from inflate, which inflates the layout and passes the new tree to
 * bind, or from bind alone on a tree that is already inflated. bind resolves each required id
 * under the root in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. The private constructor is called only after every lookup succeeds. All
 * fields are final and set once, so a binding always reflects the tree it was built from.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object is also exposed as llLoginRoot, because bind takes both
     * from the view it is given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText atvLoginPhone;

    @NonNull
    public final Button btnLoginSignIn;

    @NonNull
    public final Button btnRegisterSignIn;

    @NonNull
    public final AppCompatCheckBox cbLoginAgreement;

    @NonNull
    public final EditText etLoginPd;

    @NonNull
    public final ImageView ivLoginQq;

    @NonNull
    public final ImageView ivLoginSina;

    @NonNull
    public final ImageView ivLoginWechat;

    @NonNull
    public final LinearLayout llLogin;

    /**
     * Unlike the other fields, this one is not found by id; bind fills it by casting the root
     * itself.
     */
    @NonNull
    public final LinearLayout llLoginRoot;

    @NonNull
    public final LinearLayout llThirdLogin;

    @NonNull
    public final NestedScrollView nsvLogin;

    @NonNull
    public final RelativeLayout rlFastLogin;

    @NonNull
    public final TextView tvLoginAgreementPrivacy;

    @NonNull
    public final TextView tvLoginAgreementService;

    @NonNull
    public final TextView tvLoginForgetPd;

    @NonNull
    public final TextView tvLoginVisitor;

    @NonNull
    public final TextInputLayout tvlLoginPhone;

    /**
     * Private, so instances come only through bind, which has already null-checked every argument
     * before it gets here.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText atvLoginPhone,
            @NonNull Button btnLoginSignIn, @NonNull Button btnRegisterSignIn,
            @NonNull AppCompatCheckBox cbLoginAgreement, @NonNull EditText etLoginPd, @NonNull ImageView ivLoginQq,
            @NonNull ImageView ivLoginSina, @NonNull ImageView ivLoginWechat, @NonNull LinearLayout llLogin,
            @NonNull LinearLayout llLoginRoot, @NonNull LinearLayout llThirdLogin, @NonNull NestedScrollView nsvLogin,
            @NonNull RelativeLayout rlFastLogin, @NonNull TextView tvLoginAgreementPrivacy,
            @NonNull TextView tvLoginAgreementService, @NonNull TextView tvLoginForgetPd,
            @NonNull TextView tvLoginVisitor, @NonNull TextInputLayout tvlLoginPhone) {
        this.rootView = rootView;
        this.atvLoginPhone = atvLoginPhone;
        this.btnLoginSignIn = btnLoginSignIn;
        this.btnRegisterSignIn = btnRegisterSignIn;
        this.cbLoginAgreement = cbLoginAgreement;
        this.etLoginPd = etLoginPd;
        this.ivLoginQq = ivLoginQq;
        this.ivLoginSina = ivLoginSina;
        this.ivLoginWechat = ivLoginWechat;
        this.llLogin = llLogin;
        this.llLoginRoot = llLoginRoot;
        this.llThirdLogin = llThirdLogin;
        this.nsvLogin = nsvLogin;
        this.rlFastLogin = rlFastLogin;
        this.tvLoginAgreementPrivacy = tvLoginAgreementPrivacy;
        this.tvLoginAgreementService = tvLoginAgreementService;
        this.tvLoginForgetPd = tvLoginForgetPd;
        this.tvLoginVisitor = tvLoginVisitor;
        this.tvlLoginPhone = tvlLoginPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false so the inflater never attaches on its own. A parent, when given, is
        // still used to build the root's layout params; any attaching is done by the next step.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // A null parent combined with attachToParent true fails with NullPointerException at
        // addView, since the parent is not checked first.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a view is missing the exception comes when the root is
        // already inside the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The lookups run in this fixed order and stop at the first miss, so only the first
            // absent id is reported even when several are missing.
            id = R.id.atv_login_phone;
            EditText atvLoginPhone = ViewBindings.findChildViewById(rootView, id);
            if (atvLoginPhone == null) {
                break missingId;
            }

            id = R.id.btn_login_sign_in;
            Button btnLoginSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginSignIn == null) {
                break missingId;
            }

            id = R.id.btn_register_sign_in;
            Button btnRegisterSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnRegisterSignIn == null) {
                break missingId;
            }

            id = R.id.cb_login_agreement;
            AppCompatCheckBox cbLoginAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbLoginAgreement == null) {
                break missingId;
            }

            id = R.id.et_login_pd;
            EditText etLoginPd = ViewBindings.findChildViewById(rootView, id);
            if (etLoginPd == null) {
                break missingId;
            }

            id = R.id.iv_login_qq;
            ImageView ivLoginQq = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginQq == null) {
                break missingId;
            }

            id = R.id.iv_login_sina;
            ImageView ivLoginSina = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginSina == null) {
                break missingId;
            }

            id = R.id.iv_login_wechat;
            ImageView ivLoginWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginWechat == null) {
                break missingId;
            }

            id = R.id.ll_login;
            LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
            if (llLogin == null) {
                break missingId;
            }

            // No null check is needed because the root is never null here. If the root is not a
            // LinearLayout, this cast throws ClassCastException, but only once the nine lookups
            // before it have all succeeded.
            LinearLayout llLoginRoot = (LinearLayout) rootView;

            id = R.id.ll_third_login;
            LinearLayout llThirdLogin = ViewBindings.findChildViewById(rootView, id);
            if (llThirdLogin == null) {
                break missingId;
            }

            id = R.id.nsv_login;
            NestedScrollView nsvLogin = ViewBindings.findChildViewById(rootView, id);
            if (nsvLogin == null) {
                break missingId;
            }

            id = R.id.rl_fast_login;
            RelativeLayout rlFastLogin = ViewBindings.findChildViewById(rootView, id);
            if (rlFastLogin == null) {
                break missingId;
            }

            id = R.id.tv_login_agreement_privacy;
            TextView tvLoginAgreementPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginAgreementPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_login_agreement_service;
            TextView tvLoginAgreementService = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginAgreementService == null) {
                break missingId;
            }

            id = R.id.tv_login_forget_pd;
            TextView tvLoginForgetPd = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginForgetPd == null) {
                break missingId;
            }

            id = R.id.tv_login_visitor;
            TextView tvLoginVisitor = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginVisitor == null) {
                break missingId;
            }

            id = R.id.tvl_login_phone;
            TextInputLayout tvlLoginPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvlLoginPhone == null) {
                break missingId;
            }

            // Reached only when all lookups found a view; the root is cast again here for the
            // private rootView field.
            return new ActivityLoginBinding((LinearLayout) rootView, atvLoginPhone, btnLoginSignIn, btnRegisterSignIn,
                    cbLoginAgreement, etLoginPd, ivLoginQq, ivLoginSina, ivLoginWechat, llLogin, llLoginRoot,
                    llThirdLogin, nsvLogin, rlFastLogin, tvLoginAgreementPrivacy, tvLoginAgreementService,
                    tvLoginForgetPd, tvLoginVisitor, tvlLoginPhone);
        }
        // Example: if the first four views exist but et_login_pd does not, id still holds
        // R.id.et_login_pd. getResourceName turns that id into its full name, in the form
        // package:id/et_login_pd, which ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

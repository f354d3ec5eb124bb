/*
 * Gives typed access to the views of the activity_mail_register layout, whose root is a
 * ConstraintLayout. inflate builds the tree and hands it to bind; bind can also be called on a
 * tree that is already inflated. bind looks up twelve required ids under the root in a fixed
 * order, and the first one that is absent ends the search with an exception naming it. Only a
 * complete set of views reaches the private constructor, which stores them in final fields.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityMailRegisterBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout. The cast happens only in the constructor
     * call, after all lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout abMailRegister;

    @NonNull
    public final Button btnMailRegister;

    @NonNull
    public final AppCompatCheckBox cbMailRegisterAgreement;

    @NonNull
    public final EditText etMailRegister;

    @NonNull
    public final EditText etPdMailRegister;

    @NonNull
    public final ImageView ivMailRegisterBack;

    @NonNull
    public final ImageView ivMailRegisterPhone;

    @NonNull
    public final LinearLayout llInputMailRegister;

    @NonNull
    public final LinearLayout llMailRegService;

    @NonNull
    public final TextView tvMailRegAppVersion;

    @NonNull
    public final TextView tvMailRegisterAgreementPrivacy;

    @NonNull
    public final TextView tvMailRegisterAgreementService;

    /**
     * Private, so instances come only through bind, which has already checked that every argument
     * is non-null.
     */
    private ActivityMailRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout abMailRegister,
            @NonNull Button btnMailRegister, @NonNull AppCompatCheckBox cbMailRegisterAgreement,
            @NonNull EditText etMailRegister, @NonNull EditText etPdMailRegister, @NonNull ImageView ivMailRegisterBack,
            @NonNull ImageView ivMailRegisterPhone, @NonNull LinearLayout llInputMailRegister,
            @NonNull LinearLayout llMailRegService, @NonNull TextView tvMailRegAppVersion,
            @NonNull TextView tvMailRegisterAgreementPrivacy, @NonNull TextView tvMailRegisterAgreementService) {
        this.rootView = rootView;
        this.abMailRegister = abMailRegister;
        this.btnMailRegister = btnMailRegister;
        this.cbMailRegisterAgreement = cbMailRegisterAgreement;
        this.etMailRegister = etMailRegister;
        this.etPdMailRegister = etPdMailRegister;
        this.ivMailRegisterBack = ivMailRegisterBack;
        this.ivMailRegisterPhone = ivMailRegisterPhone;
        this.llInputMailRegister = llInputMailRegister;
        this.llMailRegService = llMailRegService;
        this.tvMailRegAppVersion = tvMailRegAppVersion;
        this.tvMailRegisterAgreementPrivacy = tvMailRegisterAgreementPrivacy;
        this.tvMailRegisterAgreementService = tvMailRegisterAgreementService;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is not attached.
     */
    @NonNull
    public static ActivityMailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMailRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false so the inflater does not attach by itself. The parent, if given, is
        // still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_mail_register, parent, false);
        // With a null parent and attachToParent true, addView throws NullPointerException, since
        // nothing checks the parent first.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view is reported only after the root has
        // already joined the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMailRegisterBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The lookups run in this order and stop at the first miss. If both btn_mail_register
            // and et_mail_register are absent, only btn_mail_register is named.
            id = R.id.ab_mail_register;
            AppBarLayout abMailRegister = ViewBindings.findChildViewById(rootView, id);
            if (abMailRegister == null) {
                break missingId;
            }

            id = R.id.btn_mail_register;
            Button btnMailRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnMailRegister == null) {
                break missingId;
            }

            id = R.id.cb_mail_register_agreement;
            AppCompatCheckBox cbMailRegisterAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbMailRegisterAgreement == null) {
                break missingId;
            }

            id = R.id.et_mail_register;
            EditText etMailRegister = ViewBindings.findChildViewById(rootView, id);
            if (etMailRegister == null) {
                break missingId;
            }

            id = R.id.et_pd_mail_register;
            EditText etPdMailRegister = ViewBindings.findChildViewById(rootView, id);
            if (etPdMailRegister == null) {
                break missingId;
            }

            id = R.id.iv_mail_register_back;
            ImageView ivMailRegisterBack = ViewBindings.findChildViewById(rootView, id);
            if (ivMailRegisterBack == null) {
                break missingId;
            }

            id = R.id.iv_mail_register_phone;
            ImageView ivMailRegisterPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivMailRegisterPhone == null) {
                break missingId;
            }

            id = R.id.ll_input_mail_register;
            LinearLayout llInputMailRegister = ViewBindings.findChildViewById(rootView, id);
            if (llInputMailRegister == null) {
                break missingId;
            }

            id = R.id.ll_mail_reg_service;
            LinearLayout llMailRegService = ViewBindings.findChildViewById(rootView, id);
            if (llMailRegService == null) {
                break missingId;
            }

            id = R.id.tv_mail_reg_app_version;
            TextView tvMailRegAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvMailRegAppVersion == null) {
                break missingId;
            }

            id = R.id.tv_mail_register_agreement_privacy;
            TextView tvMailRegisterAgreementPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvMailRegisterAgreementPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_mail_register_agreement_service;
            TextView tvMailRegisterAgreementService = ViewBindings.findChildViewById(rootView, id);
            if (tvMailRegisterAgreementService == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, and only when
            // all twelve views were found; a missing view is reported before this cast is ever
            // reached.
            return new ActivityMailRegisterBinding((ConstraintLayout) rootView, abMailRegister, btnMailRegister,
                    cbMailRegisterAgreement, etMailRegister, etPdMailRegister, ivMailRegisterBack, ivMailRegisterPhone,
                    llInputMailRegister, llMailRegService, tvMailRegAppVersion, tvMailRegisterAgreementPrivacy,
                    tvMailRegisterAgreementService);
        }
        // Example: if every view but tv_mail_reg_app_version exists, id holds that entry's id, and
        // the message ends with its full resource name, in the form
        // package:id/tv_mail_reg_app_version.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

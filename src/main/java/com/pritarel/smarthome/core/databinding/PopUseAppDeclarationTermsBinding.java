/*
 * Holds typed references to the seven child views of the pop_use_app_declaration_terms layout,
 * whose root is a FrameLayout. inflate inflates the layout without attaching it, optionally adds
 * it to the parent, and then calls bind. bind finds each child in field order and hands them all
 * to the private constructor, or throws naming the first one it could not find.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class PopUseAppDeclarationTermsBinding implements ViewBinding{
    @NonNull
    private final FrameLayout rootView;
    /**
     * This ID, ll_dialog_bottom_layout, and v_dialog_message_line below are also required by
     * PopRequestPermissionTipsBinding, so each layout must keep both.
     */
    @NonNull
    public final LinearLayout llDialogBottomLayout;
    @NonNull
    public final TextView tvCancelUseAppTerms;
    @NonNull
    public final TextView tvConfirmUseAppTerms;
    @NonNull
    public final TextView tvMsgUseAppTerms;
    @NonNull
    public final TextView tvReadAgreeServicePolicy;
    @NonNull
    public final TextView tvTitleUseAppTerms;
    @NonNull
    public final View vDialogMessageLine;
    @NonNull
    public static PopUseAppDeclarationTermsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    @NonNull
    public static PopUseAppDeclarationTermsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToRoot){
        // The parent is passed for layout params only. Passing true instead would make the
        // inflater return the parent, which bind would then wrongly search and cast.
        View root = layoutInflater.inflate(R.layout.pop_use_app_declaration_terms, parent, false);
        if(attachToRoot){
            // A null parent with attachToRoot true fails here, so callers that attach must pass a
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }
    @Override
    @NonNull
    public FrameLayout getRoot(){
        return this.rootView;
    }
    private PopUseAppDeclarationTermsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llDialogBottomLayout, @NonNull TextView tvCancelUseAppTerms, @NonNull TextView tvConfirmUseAppTerms, @NonNull TextView tvMsgUseAppTerms, @NonNull TextView tvReadAgreeServicePolicy, @NonNull TextView tvTitleUseAppTerms, @NonNull View vDialogMessageLine) {
        this.rootView = rootView;
        this.llDialogBottomLayout = llDialogBottomLayout;
        this.tvCancelUseAppTerms = tvCancelUseAppTerms;
        this.tvConfirmUseAppTerms = tvConfirmUseAppTerms;
        this.tvMsgUseAppTerms = tvMsgUseAppTerms;
        this.tvReadAgreeServicePolicy = tvReadAgreeServicePolicy;
        this.tvTitleUseAppTerms = tvTitleUseAppTerms;
        this.vDialogMessageLine = vDialogMessageLine;
    }
    @NonNull
    public static PopUseAppDeclarationTermsBinding bind(@NonNull View rootView) {
        // id is set before each lookup and is read only after a break. This lets one throw
        // statement report whichever of the seven lookups failed.
        int id;
        do {
            // Lookups skip the root itself and search its descendants. Example: if
            // tv_msg_use_app_terms is missing, the first three lookups succeed, the fourth breaks,
            // and the exception names tv_msg_use_app_terms even if later views are missing too.
            id = R.id.ll_dialog_bottom_layout;
            LinearLayout llDialogBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if(llDialogBottomLayout == null){
                break ;
            }
            id = R.id.tv_cancel_use_app_terms;
            TextView tvCancelUseAppTerms = ViewBindings.findChildViewById(rootView, id);
            if(tvCancelUseAppTerms == null){
                break ;
            }
            id = R.id.tv_confirm_use_app_terms;
            TextView tvConfirmUseAppTerms = ViewBindings.findChildViewById(rootView, id);
            if(tvConfirmUseAppTerms == null){
                break ;
            }
            id = R.id.tv_msg_use_app_terms;
            TextView tvMsgUseAppTerms = ViewBindings.findChildViewById(rootView, id);
            if(tvMsgUseAppTerms == null){
                break ;
            }
            id = R.id.tv_read_agree_service_policy;
            TextView tvReadAgreeServicePolicy = ViewBindings.findChildViewById(rootView, id);
            if(tvReadAgreeServicePolicy == null){
                break ;
            }
            id = R.id.tv_title_use_app_terms;
            TextView tvTitleUseAppTerms = ViewBindings.findChildViewById(rootView, id);
            if(tvTitleUseAppTerms == null){
                break ;
            }
            id = R.id.v_dialog_message_line;
            View vDialogMessageLine = ViewBindings.findChildViewById(rootView, id);
            if(vDialogMessageLine == null){
                break ;
            }
            // Reached only after all seven lookups return non-null. The cast throws
            // ClassCastException unless the root is a FrameLayout.
            return new PopUseAppDeclarationTermsBinding((FrameLayout)rootView, llDialogBottomLayout, tvCancelUseAppTerms, tvConfirmUseAppTerms, tvMsgUseAppTerms, tvReadAgreeServicePolicy, tvTitleUseAppTerms, vDialogMessageLine);
        }while(false);
        // getResourceName converts the int ID into a package:id/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

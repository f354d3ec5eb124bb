/*
 * Holds typed references to the nine child views of the pop_request_permission_tips layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, and bind can also be called on a
 * view inflated elsewhere. bind looks the children up one by one, in field order, and builds an
 * instance only when all nine are found. Otherwise it throws for the first missing one.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * 描述：
 * 权限提示对话框的ViewBinding文件。
 */
public final class PopRequestPermissionTipsBinding implements ViewBinding{
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivMsgPerTips;
    /**
     * bind in PopUseAppDeclarationTermsBinding also requires the ID ll_dialog_bottom_layout, as it
     * does v_dialog_message_line, so a rename touches both classes.
     */
    @NonNull
    public final LinearLayout llDialogBottomLayout;
    @NonNull
    public final TextView tvCancelPerTips;
    @NonNull
    public final TextView tvConfirmPerTips;
    @NonNull
    public final TextView tvLinkDescPerTips;
    @NonNull
    public final TextView tvLinkPerTips;
    @NonNull
    public final TextView tvMsgPerTips;
    @NonNull
    public final TextView tvTitlePerTips;
    /**
     * Typed as plain View, so a view of any class with this ID passes the lookup, and callers get
     * only View methods through this field.
     */
    @NonNull
    public final View vDialogMessageLine;
    @NonNull
    public static PopRequestPermissionTipsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    @NonNull
    public static PopRequestPermissionTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToRoot){
        // The parent supplies layout params to the inflated root but never receives it here.
        // Attaching is done below, so the view handed to bind is always the layout's own root and
        // not the parent.
        View root = layoutInflater.inflate(R.layout.pop_request_permission_tips, parent, false);
        if(attachToRoot){
            // With attachToRoot true the caller must supply a non-null parent. The root is added
            // after inflation but before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }
    @Override
    @NonNull
    public LinearLayout getRoot(){
        return this.rootView;
    }
    private PopRequestPermissionTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMsgPerTips, @NonNull LinearLayout llDialogBottomLayout, @NonNull TextView tvCancelPerTips, @NonNull TextView tvConfirmPerTips, @NonNull TextView tvLinkDescPerTips, @NonNull TextView tvLinkPerTips, @NonNull TextView tvMsgPerTips, @NonNull TextView tvTitlePerTips, @NonNull View vDialogMessageLine) {
        this.rootView = rootView;
        this.ivMsgPerTips = ivMsgPerTips;
        this.llDialogBottomLayout = llDialogBottomLayout;
        this.tvCancelPerTips = tvCancelPerTips;
        this.tvConfirmPerTips = tvConfirmPerTips;
        this.tvLinkDescPerTips = tvLinkDescPerTips;
        this.tvLinkPerTips = tvLinkPerTips;
        this.tvMsgPerTips = tvMsgPerTips;
        this.tvTitlePerTips = tvTitlePerTips;
        this.vDialogMessageLine = vDialogMessageLine;
    }
    @NonNull
    public static PopRequestPermissionTipsBinding bind(@NonNull View rootView) {
        // The do-while(false) runs once, and each break jumps to the single throw below with id
        // still holding the ID that failed. No other path leaves the loop except the return.
        int id;
        do {
            // Lookups search the root's descendants for each ID. The first missing view in this
            // order is the one reported. Example: if both the title and the divider are absent,
            // the message names tv_title_per_tips, because it is checked before
            // v_dialog_message_line.
            id = R.id.iv_msg_per_tips;
            ImageView ivMsgPerTips = ViewBindings.findChildViewById(rootView, id);
            if(ivMsgPerTips == null){
                break ;
            }
            id = R.id.ll_dialog_bottom_layout;
            LinearLayout llDialogBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if(llDialogBottomLayout == null){
                break ;
            }
            id = R.id.tv_cancel_per_tips;
            TextView tvCancelPerTips = ViewBindings.findChildViewById(rootView, id);
            if(tvCancelPerTips == null){
                break ;
            }
            id = R.id.tv_confirm_per_tips;
            TextView tvConfirmPerTips = ViewBindings.findChildViewById(rootView, id);
            if(tvConfirmPerTips == null){
                break ;
            }
            id = R.id.tv_link_desc_per_tips;
            TextView tvLinkDescPerTips = ViewBindings.findChildViewById(rootView, id);
            if(tvLinkDescPerTips == null){
                break ;
            }
            id = R.id.tv_link_per_tips;
            TextView tvLinkPerTips = ViewBindings.findChildViewById(rootView, id);
            if(tvLinkPerTips == null){
                break ;
            }
            id = R.id.tv_msg_per_tips;
            TextView tvMsgPerTips = ViewBindings.findChildViewById(rootView, id);
            if(tvMsgPerTips == null){
                break ;
            }
            id = R.id.tv_title_per_tips;
            TextView tvTitlePerTips = ViewBindings.findChildViewById(rootView, id);
            if(tvTitlePerTips == null){
                break ;
            }
            id = R.id.v_dialog_message_line;
            View vDialogMessageLine = ViewBindings.findChildViewById(rootView, id);
            if(vDialogMessageLine == null){
                break ;
            }
            // The cast throws ClassCastException unless the root of the layout is a LinearLayout.
            return new PopRequestPermissionTipsBinding((LinearLayout)rootView, ivMsgPerTips, llDialogBottomLayout, tvCancelPerTips, tvConfirmPerTips, tvLinkDescPerTips, tvLinkPerTips, tvMsgPerTips, tvTitlePerTips, vDialogMessageLine);
        }while(false);
        // getResourceName turns the int ID back into its package:id/name form, so the error shows
        // a readable name instead of a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

/*
 * Holds typed references to the three child views of the pop_progress_tips layout, whose root is a
 * FrameLayout. An instance comes from inflate, which inflates the layout and passes its root to
 * bind, or from bind called directly on a view inflated elsewhere. bind finds every child before
 * the private constructor stores them, so a returned instance never has a null field.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.TextRoundProgress;

/**
 * PopProgressTipsBinding.java
 * <p>
 * 进度提示对话框的ViewBinding文件
 */
public final class PopProgressTipsBinding implements ViewBinding{
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Button btnProgressTips;
    @NonNull
    public final TextRoundProgress trpProgressTips;
    @NonNull
    public final TextView tvDecProgressTips;
    @NonNull
    public static PopProgressTipsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    @NonNull
    public static PopProgressTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToRoot){
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToRoot stays false here because with true the inflater would return the parent,
        // and bind would then search and cast the wrong view.
        View root = layoutInflater.inflate(R.layout.pop_progress_tips, parent, false);
        if(attachToRoot){
            parent.addView(root);
        }
        return bind(root);
    }
    @Override
    @NonNull
    public FrameLayout getRoot(){
        return this.rootView;
    }
    private PopProgressTipsBinding(@NonNull FrameLayout rootView, @NonNull Button btnProgressTips, @NonNull TextRoundProgress trpProgressTips, @NonNull TextView tvDecProgressTips) {
        this.rootView = rootView;
        this.btnProgressTips = btnProgressTips;
        this.trpProgressTips = trpProgressTips;
        this.tvDecProgressTips = tvDecProgressTips;
    }
    @NonNull
    public static PopProgressTipsBinding bind(@NonNull View rootView) {
        // id keeps the last ID looked up, so after a break it names the missing view. Example: if
        // tv_dec_progress_tips is absent, the first two lookups succeed, the third breaks, and the
        // message ends with that ID's resource name, of the form package:id/tv_dec_progress_tips.
        int id;
        do {
            id = R.id.btn_progress_tips;
            Button btnProgressTips = ViewBindings.findChildViewById(rootView, id);
            if(btnProgressTips == null){
                break ;
            }
            id = R.id.trp_progress_tips;
            TextRoundProgress trpProgressTips = ViewBindings.findChildViewById(rootView, id);
            if(trpProgressTips == null){
                break ;
            }
            id = R.id.tv_dec_progress_tips;
            TextView tvDecProgressTips = ViewBindings.findChildViewById(rootView, id);
            if(tvDecProgressTips == null){
                break ;
            }
            // The cast throws ClassCastException unless the view given to bind is a FrameLayout.
            return new PopProgressTipsBinding((FrameLayout)rootView, btnProgressTips, trpProgressTips, tvDecProgressTips);
        }while(false);
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

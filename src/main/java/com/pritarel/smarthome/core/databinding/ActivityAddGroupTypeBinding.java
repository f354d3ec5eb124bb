/*
 * Binds the activity_add_group_type layout, rooted in a ConstraintLayout, to fifteen final view
 * fields. These include an AppBarLayout, an androidx Toolbar, a CardView and three parallel
 * ImageView and LinearLayout pairs for the 8215, 8218 and 8613 choices. Either inflate overload
 * inflates the layout detached, optionally adds it to a parent, and passes the root to bind. bind
 * checks each required child in alphabetical order of ID and calls the private constructor only
 * when all are found. If any is absent, it throws and names the first missing ID.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityAddGroupTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout ablAddGroupType;

    @NonNull
    public final Button btnSaveAddGroupType;

    @NonNull
    public final CardView cvChoseAddGroupType;

    @NonNull
    public final ImageView ivBackAddGroupType;

    @NonNull
    public final ImageView ivChoose8215AddGroupType;

    @NonNull
    public final ImageView ivChoose8218AddGroupType;

    @NonNull
    public final ImageView ivChoose8613AddGroupType;

    @NonNull
    public final ImageView ivPhotoFrames;

    @NonNull
    public final LinearLayout llChoose8215AddGroupType;

    @NonNull
    public final LinearLayout llChoose8218AddGroupType;

    @NonNull
    public final LinearLayout llChoose8613AddGroupType;

    @NonNull
    public final RelativeLayout rlNameAddGroupType;

    @NonNull
    public final Toolbar tb31013102WifiTimingSetting;

    @NonNull
    public final TextView tvNameAddGroupType;

    @NonNull
    public final TextView tvTypeDesAddGroupType;

    @NonNull
    public static ActivityAddGroupTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root's layout parameters come only from the layout itself.
        // The caller must add the returned root to a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddGroupTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true. This keeps the return value
        // as the inflated root rather than the parent, which bind needs for its cast and lookups.
        View root = inflater.inflate(R.layout.activity_add_group_type, parent, false);
        if (attachToParent) {
            // The root is added only on request and before binding, so the parent holds the view
            // even if bind later throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This returns the same ConstraintLayout passed to bind, not a new lookup.
        return rootView;
    }

    /**
     * Only bind calls this, after every argument has been checked non-null. With four ImageViews,
     * three LinearLayouts and two TextViews sharing types, the argument order must match the call
     * in bind exactly. A swap would compile and silently bind the wrong view.
     */
    private ActivityAddGroupTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout ablAddGroupType, @NonNull Button btnSaveAddGroupType,
            @NonNull CardView cvChoseAddGroupType, @NonNull ImageView ivBackAddGroupType,
            @NonNull ImageView ivChoose8215AddGroupType,
            @NonNull ImageView ivChoose8218AddGroupType,
            @NonNull ImageView ivChoose8613AddGroupType, @NonNull ImageView ivPhotoFrames,
            @NonNull LinearLayout llChoose8215AddGroupType,
            @NonNull LinearLayout llChoose8218AddGroupType,
            @NonNull LinearLayout llChoose8613AddGroupType,
            @NonNull RelativeLayout rlNameAddGroupType,
            @NonNull Toolbar tb31013102WifiTimingSetting, @NonNull TextView tvNameAddGroupType,
            @NonNull TextView tvTypeDesAddGroupType) {
        this.rootView = rootView;
        this.ablAddGroupType = ablAddGroupType;
        this.btnSaveAddGroupType = btnSaveAddGroupType;
        this.cvChoseAddGroupType = cvChoseAddGroupType;
        this.ivBackAddGroupType = ivBackAddGroupType;
        this.ivChoose8215AddGroupType = ivChoose8215AddGroupType;
        this.ivChoose8218AddGroupType = ivChoose8218AddGroupType;
        this.ivChoose8613AddGroupType = ivChoose8613AddGroupType;
        this.ivPhotoFrames = ivPhotoFrames;
        this.llChoose8215AddGroupType = llChoose8215AddGroupType;
        this.llChoose8218AddGroupType = llChoose8218AddGroupType;
        this.llChoose8613AddGroupType = llChoose8613AddGroupType;
        this.rlNameAddGroupType = rlNameAddGroupType;
        this.tb31013102WifiTimingSetting = tb31013102WifiTimingSetting;
        this.tvNameAddGroupType = tvNameAddGroupType;
        this.tvTypeDesAddGroupType = tvTypeDesAddGroupType;
    }

    @NonNull
    public static ActivityAddGroupTypeBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Every lookup sets id first and breaks out on null. Whichever ID was tried last is then
        // the one reported. The fifteen lookups run in alphabetical order of ID name: abl, btn,
        // cv, the five iv IDs, the three ll IDs, rl, tb and the two tv IDs.
        missingId: {
            id = R.id.abl_add_group_type;
            // The lookup casts its result to the declared type. A view with the right ID but an
            // unrelated class throws ClassCastException here instead of taking the missing-view
            // path.
            AppBarLayout ablAddGroupType = ViewBindings.findChildViewById(rootView, id);
            if (ablAddGroupType == null) {
                break missingId;
            }

            id = R.id.btn_save_add_group_type;
            Button btnSaveAddGroupType = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveAddGroupType == null) {
                break missingId;
            }

            id = R.id.cv_chose_add_group_type;
            CardView cvChoseAddGroupType = ViewBindings.findChildViewById(rootView, id);
            if (cvChoseAddGroupType == null) {
                break missingId;
            }

            id = R.id.iv_back_add_group_type;
            ImageView ivBackAddGroupType = ViewBindings.findChildViewById(rootView, id);
            if (ivBackAddGroupType == null) {
                break missingId;
            }

            id = R.id.iv_choose_8215_add_group_type;
            ImageView ivChoose8215AddGroupType = ViewBindings.findChildViewById(rootView, id);
            if (ivChoose8215AddGroupType == null) {
                break missingId;
            }

            id = R.id.iv_choose_8218_add_group_type;
            ImageView ivChoose8218AddGroupType = ViewBindings.findChildViewById(rootView, id);
            if (ivChoose8218AddGroupType == null) {
                break missingId;
            }

            id = R.id.iv_choose_8613_add_group_type;
            ImageView ivChoose8613AddGroupType = ViewBindings.findChildViewById(rootView, id);
            if (ivChoose8613AddGroupType == null) {
                break missingId;
            }

            id = R.id.iv_photo_frames;
            ImageView ivPhotoFrames = ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoFrames == null) {
                break missingId;
            }

            id = R.id.ll_choose_8215_add_group_type;
            LinearLayout llChoose8215AddGroupType = ViewBindings.findChildViewById(rootView, id);
            if (llChoose8215AddGroupType == null) {
                break missingId;
            }

            id = R.id.ll_choose_8218_add_group_type;
            LinearLayout llChoose8218AddGroupType = ViewBindings.findChildViewById(rootView, id);
            if (llChoose8218AddGroupType == null) {
                break missingId;
            }

            id = R.id.ll_choose_8613_add_group_type;
            LinearLayout llChoose8613AddGroupType = ViewBindings.findChildViewById(rootView, id);
            if (llChoose8613AddGroupType == null) {
                break missingId;
            }

            id = R.id.rl_name_add_group_type;
            RelativeLayout rlNameAddGroupType = ViewBindings.findChildViewById(rootView, id);
            if (rlNameAddGroupType == null) {
                break missingId;
            }

            id = R.id.tb_3101_3102_wifi_timing_setting;
            // The ID and field name are used as they stand. The lookup follows the same rules as
            // the others.
            Toolbar tb31013102WifiTimingSetting = ViewBindings.findChildViewById(rootView, id);
            if (tb31013102WifiTimingSetting == null) {
                break missingId;
            }

            id = R.id.tv_name_add_group_type;
            TextView tvNameAddGroupType = ViewBindings.findChildViewById(rootView, id);
            if (tvNameAddGroupType == null) {
                break missingId;
            }

            id = R.id.tv_type_des_add_group_type;
            TextView tvTypeDesAddGroupType = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeDesAddGroupType == null) {
                break missingId;
            }

            // This is reached only when all fifteen lookups found a view. The cast requires
            // rootView to be a ConstraintLayout.
            return new ActivityAddGroupTypeBinding((ConstraintLayout) rootView, ablAddGroupType,
                    btnSaveAddGroupType, cvChoseAddGroupType, ivBackAddGroupType,
                    ivChoose8215AddGroupType, ivChoose8218AddGroupType, ivChoose8613AddGroupType,
                    ivPhotoFrames, llChoose8215AddGroupType, llChoose8218AddGroupType,
                    llChoose8613AddGroupType, rlNameAddGroupType, tb31013102WifiTimingSetting,
                    tvNameAddGroupType, tvTypeDesAddGroupType);
        }
        // getResourceName yields the full name of the ID that failed. For example, if both the
        // 8218 image and the save button are absent, the btn lookup fails first, so the message
        // names btn_save_add_group_type and never reaches the 8218 check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the shared-user management row, whose root is a SwipeMenuLayout, to typed fields for its
 * avatar, its cancel action and three text views. inflate creates the row and hands it to bind.
 * bind resolves each child by id in a fixed order and builds the holder only when every child is
 * found. Because slSharedUserManage is the root cast, it and getRoot() return the same object.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.share.view.SwipeMenuLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSharedUserManageBinding implements ViewBinding {
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final CircleImageView civSharedUserManage;

    /**
     * Holds the same object as rootView, but exposed as a public field, while rootView is
     * reachable only through getRoot().
     */
    @NonNull
    public final SwipeMenuLayout slSharedUserManage;

    @NonNull
    public final AppCompatTextView tvCancelSharedUserManage;

    @NonNull
    public final TextView tvNameSharedUserManage;

    @NonNull
    public final TextView tvStatusSharedUserManage;

    @NonNull
    public final TextView tvTimeSharedUserManage;

    @NonNull
    public static ItemSharedUserManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSharedUserManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the row itself. The row is added to parent
        // afterwards only when asked, so a null parent is allowed only when attachToParent is
        // false.
        View root = inflater.inflate(R.layout.item_shared_user_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    private ItemSharedUserManageBinding(@NonNull SwipeMenuLayout rootView,
            @NonNull CircleImageView civSharedUserManage,
            @NonNull SwipeMenuLayout slSharedUserManage,
            @NonNull AppCompatTextView tvCancelSharedUserManage,
            @NonNull TextView tvNameSharedUserManage, @NonNull TextView tvStatusSharedUserManage,
            @NonNull TextView tvTimeSharedUserManage) {
        this.rootView = rootView;
        this.civSharedUserManage = civSharedUserManage;
        this.slSharedUserManage = slSharedUserManage;
        this.tvCancelSharedUserManage = tvCancelSharedUserManage;
        this.tvNameSharedUserManage = tvNameSharedUserManage;
        this.tvStatusSharedUserManage = tvStatusSharedUserManage;
        this.tvTimeSharedUserManage = tvTimeSharedUserManage;
    }

    @NonNull
    public static ItemSharedUserManageBinding bind(@NonNull View rootView) {
        // id is set before each lookup. When the labelled block is left early, it still holds the
        // id of the first view that was not found, and the message below names that view.
        int id;
        missingId: {
            id = R.id.civ_shared_user_manage;
            CircleImageView civSharedUserManage = ViewBindings.findChildViewById(rootView, id);
            if (civSharedUserManage == null) {
                break missingId;
            }

            // The swipe layout is the root, not a child, so it is taken by casting instead of by
            // lookup.
            SwipeMenuLayout slSharedUserManage = (SwipeMenuLayout) rootView;

            id = R.id.tv_cancel_shared_user_manage;
            AppCompatTextView tvCancelSharedUserManage = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelSharedUserManage == null) {
                break missingId;
            }

            id = R.id.tv_name_shared_user_manage;
            TextView tvNameSharedUserManage = ViewBindings.findChildViewById(rootView, id);
            if (tvNameSharedUserManage == null) {
                break missingId;
            }

            id = R.id.tv_status_shared_user_manage;
            TextView tvStatusSharedUserManage = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusSharedUserManage == null) {
                break missingId;
            }

            id = R.id.tv_time_shared_user_manage;
            TextView tvTimeSharedUserManage = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSharedUserManage == null) {
                break missingId;
            }

            // This line is reached only after every lookup succeeded, so no field of the holder is
            // null.
            return new ItemSharedUserManageBinding((SwipeMenuLayout) rootView, civSharedUserManage,
                    slSharedUserManage, tvCancelSharedUserManage, tvNameSharedUserManage,
                    tvStatusSharedUserManage, tvTimeSharedUserManage);
        }
        // Converts the numeric id into its resource name for the message. For example, a missing
        // status text gives a name ending in id/tv_status_shared_user_manage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

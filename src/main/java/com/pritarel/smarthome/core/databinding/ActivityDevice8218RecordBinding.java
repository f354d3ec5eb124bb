/*
 * Binds a layout whose root is a ConstraintLayout, with an app bar, a back ImageView, a TabLayout
 * and a FrameLayout, to typed fields. inflate creates the tree from the layout resource and passes
 * its root to bind. bind checks the four children in order and builds an instance only when all
 * are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityDevice8218RecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout abl8218Record;

    /**
     * Same R.id.fl_main constant as in the 8136 record binding; lookups are confined to this root,
     * so the shared id causes no mix-up.
     */
    @NonNull
    public final FrameLayout flMain;

    @NonNull
    public final ImageView iv8218RecordBack;

    @NonNull
    public final TabLayout tb8218Record;

    private ActivityDevice8218RecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout abl8218Record, @NonNull FrameLayout flMain,
            @NonNull ImageView iv8218RecordBack, @NonNull TabLayout tb8218Record) {
        this.rootView = rootView;
        this.abl8218Record = abl8218Record;
        this.flMain = flMain;
        this.iv8218RecordBack = iv8218RecordBack;
        this.tb8218Record = tb8218Record;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice8218RecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root comes back detached with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice8218RecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the result as the layout's own root; a parent, if passed, only
        // supplies its layout params.
        View root = inflater.inflate(R.layout.activity_device_8218_record, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, else addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice8218RecordBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A failed lookup leaves the block with id still set to that view, so the throw below
        // names the first missing child in abl, fl, iv, tb order.
        missingId: {
            id = R.id.abl_8218_record;
            AppBarLayout abl8218Record = ViewBindings.findChildViewById(rootView, id);
            if (abl8218Record == null) {
                break missingId;
            }

            id = R.id.fl_main;
            FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
            if (flMain == null) {
                break missingId;
            }

            id = R.id.iv_8218_record_back;
            ImageView iv8218RecordBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8218RecordBack == null) {
                break missingId;
            }

            id = R.id.tb_8218_record;
            TabLayout tb8218Record = ViewBindings.findChildViewById(rootView, id);
            if (tb8218Record == null) {
                break missingId;
            }

            // ClassCastException is thrown here if the root is not a ConstraintLayout, once every
            // lookup has passed.
            return new ActivityDevice8218RecordBinding((ConstraintLayout) rootView, abl8218Record,
                    flMain, iv8218RecordBack, tb8218Record);
        }
        // Produces the full resource name for the message, e.g. one ending in id/tb_8218_record
        // when the TabLayout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

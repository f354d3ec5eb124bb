/*
 * Binds a layout whose root is a ConstraintLayout, holding an app bar, a back ImageView, a
 * TabLayout and a FrameLayout, to typed fields. inflate builds the tree from the layout resource
 * and passes its root to bind. bind looks up the four children in order and returns an instance
 * only when all are found; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityDevice8136RecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout abl8136Record;

    /**
     * R.id.fl_main is the same id constant the 8218 record binding uses; findChildViewById
     * searches only under the root it is given, so the two layouts do not interfere.
     */
    @NonNull
    public final FrameLayout flMain;

    @NonNull
    public final ImageView iv8136RecordBack;

    @NonNull
    public final TabLayout tb8136Record;

    private ActivityDevice8136RecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout abl8136Record, @NonNull FrameLayout flMain,
            @NonNull ImageView iv8136RecordBack, @NonNull TabLayout tb8136Record) {
        this.rootView = rootView;
        this.abl8136Record = abl8136Record;
        this.flMain = flMain;
        this.iv8136RecordBack = iv8136RecordBack;
        this.tb8136Record = tb8136Record;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice8136RecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice8136RecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the layout's own root; a given parent only
        // supplies its layout params.
        View root = inflater.inflate(R.layout.activity_device_8136_record, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice8136RecordBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still naming that view; the checks run in abl, fl,
        // iv, tb order, so only the first missing one is reported.
        missingId: {
            id = R.id.abl_8136_record;
            AppBarLayout abl8136Record = ViewBindings.findChildViewById(rootView, id);
            if (abl8136Record == null) {
                break missingId;
            }

            id = R.id.fl_main;
            FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
            if (flMain == null) {
                break missingId;
            }

            id = R.id.iv_8136_record_back;
            ImageView iv8136RecordBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8136RecordBack == null) {
                break missingId;
            }

            id = R.id.tb_8136_record;
            TabLayout tb8136Record = ViewBindings.findChildViewById(rootView, id);
            if (tb8136Record == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, after every lookup
            // has already passed.
            return new ActivityDevice8136RecordBinding((ConstraintLayout) rootView, abl8136Record,
                    flMain, iv8136RecordBack, tb8136Record);
        }
        // The message carries the full resource name, for example one ending in id/fl_main when
        // that FrameLayout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

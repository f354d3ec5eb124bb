/*
 * Binds a layout whose root is a LinearLayout, holding an app bar, a back ImageView, a Toolbar, a
 * TabLayout and a FrameLayout, to typed fields. inflate builds the tree from the layout resource
 * and hands its root to bind. bind finds the five children in a fixed order and returns an
 * instance only when all exist; otherwise it throws a NullPointerException naming the first
 * missing id. The private constructor only stores what bind found.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityDevice8216RecordsBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout ablDevice8216Records;

    @NonNull
    public final FrameLayout flDevice8216Records;

    @NonNull
    public final ImageView ivDevice8216RecordsBack;

    /**
     * A Toolbar, distinct from the TabLayout field below; the two come from different ids.
     */
    @NonNull
    public final Toolbar tbDevice8216Records;

    @NonNull
    public final TabLayout tblDevice8216Records;

    private ActivityDevice8216RecordsBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout ablDevice8216Records, @NonNull FrameLayout flDevice8216Records,
            @NonNull ImageView ivDevice8216RecordsBack, @NonNull Toolbar tbDevice8216Records,
            @NonNull TabLayout tblDevice8216Records) {
        this.rootView = rootView;
        this.ablDevice8216Records = ablDevice8216Records;
        this.flDevice8216Records = flDevice8216Records;
        this.ivDevice8216RecordsBack = ivDevice8216RecordsBack;
        this.tbDevice8216Records = tbDevice8216Records;
        this.tblDevice8216Records = tblDevice8216Records;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice8216RecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must add the detached root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice8216RecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the layout's root, not the parent; the parent, when
        // present, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_device_8216_records, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice8216RecordsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each id is assigned before its lookup, so breaking out of this block leaves id pointing
        // at the view that was not found; later lookups are then skipped.
        missingId: {
            id = R.id.abl_device_8216_records;
            AppBarLayout ablDevice8216Records = ViewBindings.findChildViewById(rootView, id);
            if (ablDevice8216Records == null) {
                break missingId;
            }

            id = R.id.fl_device_8216_records;
            FrameLayout flDevice8216Records = ViewBindings.findChildViewById(rootView, id);
            if (flDevice8216Records == null) {
                break missingId;
            }

            id = R.id.iv_device_8216_records_back;
            ImageView ivDevice8216RecordsBack = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice8216RecordsBack == null) {
                break missingId;
            }

            id = R.id.tb_device_8216_records;
            Toolbar tbDevice8216Records = ViewBindings.findChildViewById(rootView, id);
            if (tbDevice8216Records == null) {
                break missingId;
            }

            id = R.id.tbl_device_8216_records;
            // findChildViewById is generic, so a view of another class under this id throws
            // ClassCastException at this assignment rather than yielding null.
            TabLayout tblDevice8216Records = ViewBindings.findChildViewById(rootView, id);
            if (tblDevice8216Records == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout, only after
            // all five lookups succeed.
            return new ActivityDevice8216RecordsBinding((LinearLayout) rootView,
                    ablDevice8216Records, flDevice8216Records, ivDevice8216RecordsBack,
                    tbDevice8216Records, tblDevice8216Records);
        }
        // Turns the numeric id into its package:type/entry name so the exception message is
        // readable, e.g. ending in id/tbl_device_8216_records.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

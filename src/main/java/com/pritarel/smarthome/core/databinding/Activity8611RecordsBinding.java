/*
 * Holds typed references to the frame layout, back image and tab layout of activity_8611_records
 * under its LinearLayout root. Both inflate overloads end in bind, which checks each child id in a
 * fixed order and either builds the binding or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

/**
 * Binds activity_8611_records. None of the fields is null once bind returns.
 */
public final class Activity8611RecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flMain;

    @NonNull
    public final ImageView ivDevice8611RecordBack;

    @NonNull
    public final TabLayout tblDevice8611Record;

    private Activity8611RecordsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMain,
            @NonNull ImageView ivDevice8611RecordBack, @NonNull TabLayout tblDevice8611Record) {
        this.rootView = rootView;
        this.flMain = flMain;
        this.ivDevice8611RecordBack = ivDevice8611RecordBack;
        this.tblDevice8611Record = tblDevice8611Record;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Activity8611RecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Activity8611RecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the root itself below; passing parent still lets the
        // inflater build LayoutParams for the root from it.
        View root = inflater.inflate(R.layout.activity_8611_records, parent, false);
        // attachToParent true needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Activity8611RecordsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id at the missing view, e.g.
        // R.id.iv_device_8611_record_back when fl_main is found but the back image is not.
        missingId: {
            id = R.id.fl_main;
            FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
            if (flMain == null) {
                break missingId;
            }

            id = R.id.iv_device_8611_record_back;
            ImageView ivDevice8611RecordBack = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice8611RecordBack == null) {
                break missingId;
            }

            id = R.id.tbl_device_8611_record;
            TabLayout tblDevice8611Record = ViewBindings.findChildViewById(rootView, id);
            if (tblDevice8611Record == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new Activity8611RecordsBinding((LinearLayout) rootView, flMain,
                    ivDevice8611RecordBack, tblDevice8611Record);
        }
        // getResourceName gives the full package:type/entry name, so the message shows the id's
        // name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds activity_device_3931_record, whose LinearLayout root holds a single required TabLayout.
 * Both inflate overloads route into bind. bind either builds the binding or throws a
 * NullPointerException naming the missing TabLayout id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

/**
 * Binds activity_device_3931_record. None of the fields is null once bind returns.
 */
public final class ActivityDevice3931RecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tblDevice3931Record;

    private ActivityDevice3931RecordBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tblDevice3931Record) {
        this.rootView = rootView;
        this.tblDevice3931Record = tblDevice3931Record;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice3931RecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice3931RecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root for bind. The parent only
        // sets layout params. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_device_3931_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice3931RecordBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so a break here always leaves id as
        // R.id.tbl_device_3931_record and the error names that view.
        missingId: {
            id = R.id.tbl_device_3931_record;
            TabLayout tblDevice3931Record = ViewBindings.findChildViewById(rootView, id);
            if (tblDevice3931Record == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the TabLayout was found. A root of
            // another type throws a ClassCastException here.
            return new ActivityDevice3931RecordBinding((LinearLayout) rootView, tblDevice3931Record);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

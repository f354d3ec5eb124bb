/*
 * Inflates or wraps the activity_device_3925_record layout and exposes its LinearLayout root, a
 * RecyclerView and a SmartRefreshLayout as typed fields. Both inflate overloads end in bind. bind
 * looks up each child by id and calls the private constructor only once every lookup has
 * succeeded.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds activity_device_3925_record. None of the fields is null once bind returns.
 */
public final class ActivityDevice3925RecordBinding implements ViewBinding {
    /**
     * Handed back by getRoot. bind casts the view it receives to LinearLayout, so the layout's top
     * element has to be one or a ClassCastException follows.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDevice3925RecordList;

    @NonNull
    public final SmartRefreshLayout srlDevice3925Record;

    private ActivityDevice3925RecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvDevice3925RecordList,
            @NonNull SmartRefreshLayout srlDevice3925Record) {
        this.rootView = rootView;
        this.rvDevice3925RecordList = rvDevice3925RecordList;
        this.srlDevice3925Record = srlDevice3925Record;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice3925RecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice3925RecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false even when attaching, so it returns the layout's own root rather
        // than the parent, and that root is what bind needs. The parent still supplies layout
        // params. When attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_device_3925_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice3925RecordBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found.
        // For example, a missing list stops at the first check with id still
        // R.id.rv_device_3925_record_list.
        missingId: {
            id = R.id.rv_device_3925_record_list;
            RecyclerView rvDevice3925RecordList = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice3925RecordList == null) {
                break missingId;
            }

            id = R.id.srl_device_3925_record;
            SmartRefreshLayout srlDevice3925Record = ViewBindings.findChildViewById(rootView, id);
            if (srlDevice3925Record == null) {
                break missingId;
            }

            return new ActivityDevice3925RecordBinding((LinearLayout) rootView, rvDevice3925RecordList, srlDevice3925Record);
        }
        // getResourceName gives the full name in the form package:id/entry, which makes the
        // exception message point at the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

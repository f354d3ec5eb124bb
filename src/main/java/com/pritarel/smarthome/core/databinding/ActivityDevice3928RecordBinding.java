/*
 * Inflates or wraps activity_device_3928_record and exposes its LinearLayout root, a RecyclerView
 * and a SmartRefreshLayout. Every path to an instance goes through bind, which finds both children
 * by id before calling the private constructor. If either one is absent, bind throws instead of
 * returning a partial binding.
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
 * Binds activity_device_3928_record. None of the fields is null once bind returns.
 */
public final class ActivityDevice3928RecordBinding implements ViewBinding {
    /**
     * getRoot returns this. It must be a LinearLayout, because bind casts the given view without
     * checking.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDevice3928RecordList;

    @NonNull
    public final SmartRefreshLayout srlDevice3928Record;

    private ActivityDevice3928RecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvDevice3928RecordList,
            @NonNull SmartRefreshLayout srlDevice3928Record) {
        this.rootView = rootView;
        this.rvDevice3928RecordList = rvDevice3928RecordList;
        this.srlDevice3928Record = srlDevice3928Record;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice3928RecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice3928RecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root itself. The parent
        // only contributes layout params, and the manual addView does the attaching. Passing
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_device_3928_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice3928RecordBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so breaking out keeps the id of the view that was not
        // found. If the list is present but the refresh layout is not, id ends as
        // R.id.srl_device_3928_record.
        missingId: {
            id = R.id.rv_device_3928_record_list;
            RecyclerView rvDevice3928RecordList = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice3928RecordList == null) {
                break missingId;
            }

            id = R.id.srl_device_3928_record;
            SmartRefreshLayout srlDevice3928Record = ViewBindings.findChildViewById(rootView, id);
            if (srlDevice3928Record == null) {
                break missingId;
            }

            return new ActivityDevice3928RecordBinding((LinearLayout) rootView, rvDevice3928RecordList, srlDevice3928Record);
        }
        // The resource name, in the form package:id/entry, is appended to the message so the
        // missing view can be traced in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

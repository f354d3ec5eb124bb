/*
 * Binds the views of the fragment_device_6928_work_records layout to typed final fields: inflate
 * builds the view tree and hands its root to bind, which looks up each required child by id and
 * either builds the binding or throws, naming the first absent view. The root must be a
 * LinearLayout. The included date-selector layout is wrapped in its own
 * RecordSelectDateTypeOneBinding, while the list and refresh views are exposed directly.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice6928WorkRecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Built from the included view found by id, so that layout's own children are reached through
     * this nested binding rather than as fields here.
     */
    @NonNull
    public final RecordSelectDateTypeOneBinding includeRecordSelectDateTypeOne;
    
    @NonNull
    public final RecyclerView rvDevice6928WorkRecordList;
    
    @NonNull
    public final SmartRefreshLayout srlDevice6928WorkRecordList;

    @NonNull
    public static FragmentDevice6928WorkRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6928WorkRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the new root instead of parent, which bind
        // needs; parent still supplies layout parameters, and attaching is done separately, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_6928_work_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private FragmentDevice6928WorkRecordsBinding(@NonNull LinearLayout rootView,
            @NonNull RecordSelectDateTypeOneBinding includeRecordSelectDateTypeOne,
            @NonNull RecyclerView rvDevice6928WorkRecordList,
            @NonNull SmartRefreshLayout srlDevice6928WorkRecordList) {
        this.rootView = rootView;
        this.includeRecordSelectDateTypeOne = includeRecordSelectDateTypeOne;
        this.rvDevice6928WorkRecordList = rvDevice6928WorkRecordList;
        this.srlDevice6928WorkRecordList = srlDevice6928WorkRecordList;
    }

    @NonNull
    public static FragmentDevice6928WorkRecordsBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried; an
        // absent include view skips the whole if body and falls through the same way.
        missingId: {
            id = R.id.include_record_select_date_type_one;
            View includeRecordSelectDateTypeOne = ViewBindings.findChildViewById(view, id);
            if (includeRecordSelectDateTypeOne != null) {
                RecordSelectDateTypeOneBinding binding_includeRecordSelectDateTypeOne = RecordSelectDateTypeOneBinding.bind(includeRecordSelectDateTypeOne);
                id = R.id.rv_device_6928_work_record_list;
                RecyclerView rvDevice6928WorkRecordList = ViewBindings.findChildViewById(view, id);
                if (rvDevice6928WorkRecordList == null) {
                    break missingId;
                }

                id = R.id.srl_device_6928_work_record_list;
                SmartRefreshLayout srlDevice6928WorkRecordList = ViewBindings.findChildViewById(view, id);
                if (srlDevice6928WorkRecordList == null) {
                    break missingId;
                }

                return new FragmentDevice6928WorkRecordsBinding((LinearLayout) view,
                        binding_includeRecordSelectDateTypeOne, rvDevice6928WorkRecordList,
                        srlDevice6928WorkRecordList);
            }
        }
        // For example, if only the refresh layout is absent, id is
        // R.id.srl_device_6928_work_record_list and the message ends in that entry's full
        // package:id/entry name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

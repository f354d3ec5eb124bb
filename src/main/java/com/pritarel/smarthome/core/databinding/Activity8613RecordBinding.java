/*
 * Holds the two views of activity_8613_record, a RecyclerView for the list and a
 * SmartRefreshLayout, under a LinearLayout root. inflate turns the layout into views and hands the
 * root to bind. bind looks each child up by id, list first, and either returns the binding or
 * throws naming the first id it could not find.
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
 * Binds activity_8613_record. None of the fields is null once bind returns.
 */
public final class Activity8613RecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDevice8613RecordList;

    @NonNull
    public final SmartRefreshLayout srlDevice8613Record;

    private Activity8613RecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvDevice8613RecordList,
            @NonNull SmartRefreshLayout srlDevice8613Record) {
        this.rootView = rootView;
        this.rvDevice8613RecordList = rvDevice8613RecordList;
        this.srlDevice8613Record = srlDevice8613Record;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Activity8613RecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no LayoutParams are built from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Activity8613RecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_8613_record, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Activity8613RecordBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it at the missing view's id, e.g.
        // R.id.srl_device_8613_record when only the refresh layout is absent.
        missingId: {
            id = R.id.rv_device_8613_record_list;
            RecyclerView rvDevice8613RecordList = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice8613RecordList == null) {
                break missingId;
            }

            id = R.id.srl_device_8613_record;
            SmartRefreshLayout srlDevice8613Record = ViewBindings.findChildViewById(rootView, id);
            if (srlDevice8613Record == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new Activity8613RecordBinding((LinearLayout) rootView, rvDevice8613RecordList, srlDevice8613Record);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

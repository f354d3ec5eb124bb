/*
 * Wraps the views of the fragment_device_8626_out_port_record layout: a RecyclerView and a
 * SmartRefreshLayout under a LinearLayout root. inflate produces the tree and hands it to bind.
 * bind looks up both children and returns the binding, or throws naming the one it could not find.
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
 * Binds fragment_device_8626_out_port_record. None of the fields is null once bind returns.
 */
public final class FragmentDevice8626OutPortRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv8626OutletRecord;

    @NonNull
    public final SmartRefreshLayout srl8626OutletRecord;

    private FragmentDevice8626OutPortRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rv8626OutletRecord,
            @NonNull SmartRefreshLayout srl8626OutletRecord) {
        this.rootView = rootView;
        this.rv8626OutletRecord = rv8626OutletRecord;
        this.srl8626OutletRecord = srl8626OutletRecord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8626OutPortRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8626OutPortRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, which bind must receive.
        // The parent only shapes the root's layout params, and when attachToParent is true it must
        // be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_device_8626_out_port_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8626OutPortRecordBinding bind(@NonNull View rootView) {
        int id;
        // id follows the lookup in progress, so a break reports the first missing child. If
        // rv_8626_outlet_record is found but srl_8626_outlet_record is not, the message names
        // srl_8626_outlet_record.
        missingId: {
            id = R.id.rv_8626_outlet_record;
            RecyclerView rv8626OutletRecord = ViewBindings.findChildViewById(rootView, id);
            if (rv8626OutletRecord == null) {
                break missingId;
            }

            id = R.id.srl_8626_outlet_record;
            SmartRefreshLayout srl8626OutletRecord = ViewBindings.findChildViewById(rootView, id);
            if (srl8626OutletRecord == null) {
                break missingId;
            }

            // The view given to bind must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new FragmentDevice8626OutPortRecordBinding((LinearLayout) rootView, rv8626OutletRecord, srl8626OutletRecord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

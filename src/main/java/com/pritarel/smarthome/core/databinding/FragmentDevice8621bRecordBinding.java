/*
 * Wraps the fragment_device_8621b_record layout, whose LinearLayout root holds a RecyclerView and
 * a SmartRefreshLayout found by ID. inflate creates the tree and calls bind. bind either returns a
 * binding holding both views or throws, naming the one it could not find.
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
 * Binds fragment_device_8621b_record. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621bRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind finds this view below the root. The field is final, so the binding always points at the
     * list from the tree it was built with.
     */
    @NonNull
    public final RecyclerView rv8621PumpRecord;

    @NonNull
    public final SmartRefreshLayout srl8621PumpRecord;

    private FragmentDevice8621bRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rv8621PumpRecord,
            @NonNull SmartRefreshLayout srl8621PumpRecord) {
        this.rootView = rootView;
        this.rv8621PumpRecord = rv8621PumpRecord;
        this.srl8621PumpRecord = srl8621PumpRecord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621bRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621bRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from attaching the root. Only the addView below attaches it, and
        // that needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_8621b_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621bRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The refresh layout is looked up only after the list has been found, so when both are
            // missing the message names rv_8621_pump_record.
            id = R.id.rv_8621_pump_record;
            RecyclerView rv8621PumpRecord = ViewBindings.findChildViewById(rootView, id);
            if (rv8621PumpRecord == null) {
                break missingId;
            }

            id = R.id.srl_8621_pump_record;
            SmartRefreshLayout srl8621PumpRecord = ViewBindings.findChildViewById(rootView, id);
            if (srl8621PumpRecord == null) {
                break missingId;
            }

            return new FragmentDevice8621bRecordBinding((LinearLayout) rootView, rv8621PumpRecord, srl8621PumpRecord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

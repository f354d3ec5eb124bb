/*
 * Wraps the views of the fragment_device_8626_light_record layout: a RecyclerView and a
 * SmartRefreshLayout under a LinearLayout root. inflate creates the tree and delegates to bind.
 * bind looks both views up by id and either returns the finished binding or throws, naming the
 * missing id.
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
 * Binds fragment_device_8626_light_record. None of the fields is null once bind returns.
 */
public final class FragmentDevice8626LightRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv8626LightRecord;

    @NonNull
    public final SmartRefreshLayout srl8626LightRecord;

    private FragmentDevice8626LightRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rv8626LightRecord,
            @NonNull SmartRefreshLayout srl8626LightRecord) {
        this.rootView = rootView;
        this.rv8626LightRecord = rv8626LightRecord;
        this.srl8626LightRecord = srl8626LightRecord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8626LightRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8626LightRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent. If
        // attachToParent is true, the root is added by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_device_8626_light_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8626LightRecordBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id on the lookup that failed. If rv_8626_light_record is absent, id is
        // still rv_8626_light_record, and the SmartRefreshLayout is never looked up.
        missingId: {
            id = R.id.rv_8626_light_record;
            RecyclerView rv8626LightRecord = ViewBindings.findChildViewById(rootView, id);
            if (rv8626LightRecord == null) {
                break missingId;
            }

            id = R.id.srl_8626_light_record;
            SmartRefreshLayout srl8626LightRecord = ViewBindings.findChildViewById(rootView, id);
            if (srl8626LightRecord == null) {
                break missingId;
            }

            return new FragmentDevice8626LightRecordBinding((LinearLayout) rootView, rv8626LightRecord, srl8626LightRecord);
        }
        // getResourceName renders id as package:id/name for the message. It throws its own
        // exception if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or wraps the fragment_device_8621_water_record layout and keeps direct references to
 * its list and its refresh container, so callers don't look them up again. inflate produces the
 * tree, and bind resolves both IDs against it. The private constructor only stores what bind
 * found.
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
 * Binds fragment_device_8621_water_record. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621WaterRecordBinding implements ViewBinding {
    /**
     * getRoot returns this field. It is the view handed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv8621WifiWaterRecord;

    @NonNull
    public final SmartRefreshLayout srl8621WifiWaterRecord;

    private FragmentDevice8621WaterRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rv8621WifiWaterRecord,
            @NonNull SmartRefreshLayout srl8621WifiWaterRecord) {
        this.rootView = rootView;
        this.rv8621WifiWaterRecord = rv8621WifiWaterRecord;
        this.srl8621WifiWaterRecord = srl8621WifiWaterRecord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621WaterRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // One-argument form: there is no parent and nothing is attached, so the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621WaterRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_8621_water_record, parent, false);
        // This is the only place the root is added to a parent. A null parent with attachToParent
        // true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621WaterRecordBinding bind(@NonNull View rootView) {
        int id;
        // If either lookup returns null, control leaves the labelled block with id holding that
        // view's ID. For example, a missing refresh layout puts its resource name in the
        // exception. Otherwise the return inside the block ends the method.
        missingId: {
            id = R.id.rv_8621_wifi_water_record;
            RecyclerView rv8621WifiWaterRecord = ViewBindings.findChildViewById(rootView, id);
            if (rv8621WifiWaterRecord == null) {
                break missingId;
            }

            id = R.id.srl_8621_wifi_water_record;
            SmartRefreshLayout srl8621WifiWaterRecord = ViewBindings.findChildViewById(rootView, id);
            if (srl8621WifiWaterRecord == null) {
                break missingId;
            }

            return new FragmentDevice8621WaterRecordBinding((LinearLayout) rootView, rv8621WifiWaterRecord, srl8621WifiWaterRecord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

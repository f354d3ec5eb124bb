/*
 * Binds the total dose alarm record layout, holding its LinearLayout root, an AutoLoadRecyclerView
 * and a SmartRefreshLayout. The inflate overloads create the tree and always delegate to bind.
 * bind fetches the two children by id and fails with a NullPointerException that names the first
 * one not found.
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

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_device_6632_total_dose_alarm_record. None of the fields is null once bind returns.
 */
public final class FragmentDevice6632TotalDoseAlarmRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first in bind, so if both children are absent the error names this one.
     */
    @NonNull
    public final AutoLoadRecyclerView rvDevice6632TotalDoseAlarm;

    /**
     * Comes from an external refresh library. The binding only stores the reference and configures
     * nothing on it.
     */
    @NonNull
    public final SmartRefreshLayout srlDevice6632TotalDoseAlarmRecord;

    private FragmentDevice6632TotalDoseAlarmRecordBinding(@NonNull LinearLayout rootView,
            @NonNull AutoLoadRecyclerView rvDevice6632TotalDoseAlarm,
            @NonNull SmartRefreshLayout srlDevice6632TotalDoseAlarmRecord) {
        this.rootView = rootView;
        this.rvDevice6632TotalDoseAlarm = rvDevice6632TotalDoseAlarm;
        this.srlDevice6632TotalDoseAlarmRecord = srlDevice6632TotalDoseAlarmRecord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6632TotalDoseAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The caller adds getRoot to a container later
        // if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6632TotalDoseAlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_6632_total_dose_alarm_record, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6632TotalDoseAlarmRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_device_6632_total_dose_alarm;
            AutoLoadRecyclerView rvDevice6632TotalDoseAlarm = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice6632TotalDoseAlarm == null) {
                break missingId;
            }

            id = R.id.srl_device_6632_total_dose_alarm_record;
            SmartRefreshLayout srlDevice6632TotalDoseAlarmRecord = ViewBindings.findChildViewById(rootView, id);
            if (srlDevice6632TotalDoseAlarmRecord == null) {
                break missingId;
            }

            // Both lookups succeeded, so this is the only path that returns an instance.
            return new FragmentDevice6632TotalDoseAlarmRecordBinding((LinearLayout) rootView, rvDevice6632TotalDoseAlarm, srlDevice6632TotalDoseAlarmRecord);
        }
        // id still holds the value from the failed lookup, because the break leaves the block
        // before id is reassigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the two views of fragment_device_6223_alarm_record, a RecyclerView and a
 * SmartRefreshLayout, to final fields in one pass. inflate builds the tree detached, adds it to
 * parent only when asked, and hands the root to bind. bind returns a binding only if both lookups
 * succeed; otherwise it throws and names the missing id.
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
 * Binds fragment_device_6223_alarm_record. None of the fields is null once bind returns.
 */
public final class FragmentDevice6223AlarmRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvRecordInfo;

    @NonNull
    public final SmartRefreshLayout srlRecordInfo;

    private FragmentDevice6223AlarmRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvRecordInfo,
            @NonNull SmartRefreshLayout srlRecordInfo) {
        this.rootView = rootView;
        this.rvRecordInfo = rvRecordInfo;
        this.srlRecordInfo = srlRecordInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6223AlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6223AlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_6223_alarm_record, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6223AlarmRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_record_info;
            RecyclerView rvRecordInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvRecordInfo == null) {
                break missingId;
            }

            // rv_record_info is checked first, so if both views are absent the message names
            // rv_record_info.
            id = R.id.srl_record_info;
            SmartRefreshLayout srlRecordInfo = ViewBindings.findChildViewById(rootView, id);
            if (srlRecordInfo == null) {
                break missingId;
            }

            // The LinearLayout cast runs after both lookups, so a root of another class throws
            // ClassCastException only once both views have been found.
            return new FragmentDevice6223AlarmRecordBinding((LinearLayout) rootView, rvRecordInfo, srlRecordInfo);
        }
        // id still holds the value from the check that broke. getResourceName turns it into the
        // package:id/name form appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

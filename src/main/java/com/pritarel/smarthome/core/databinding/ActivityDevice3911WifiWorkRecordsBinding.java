/*
 * Gives typed access to the three views of the activity_device_3911_wifi_work_records layout: a
 * RecyclerView, a SmartRefreshLayout and a TitleBar under a LinearLayout root. Either inflate
 * overload builds the tree and passes it to bind, which can also be called on an existing tree.
 * bind looks the views up in a fixed order. It either returns an instance with every field set or
 * throws, naming the first missing ID.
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

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityDevice3911WifiWorkRecordsBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the view passed to bind, cast to LinearLayout, and not a lookup
     * result.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDevice3911WifiRecordList;

    @NonNull
    public final SmartRefreshLayout srlDevice3911WifiRecord;

    @NonNull
    public final TitleBar tbDevice3911WifiRecord;

    /**
     * Private, so instances come only from bind, after all three lookups have returned non-null
     * views.
     */
    private ActivityDevice3911WifiWorkRecordsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvDevice3911WifiRecordList,
            @NonNull SmartRefreshLayout srlDevice3911WifiRecord,
            @NonNull TitleBar tbDevice3911WifiRecord) {
        this.rootView = rootView;
        this.rvDevice3911WifiRecordList = rvDevice3911WifiRecordList;
        this.srlDevice3911WifiRecord = srlDevice3911WifiRecord;
        this.tbDevice3911WifiRecord = tbDevice3911WifiRecord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice3911WifiWorkRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice3911WifiWorkRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root. With true, inflate would
        // return the parent, and bind would receive the parent instead. Attaching is done by hand
        // below, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_device_3911_wifi_work_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice3911WifiWorkRecordsBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID kept for the error message.
        int id;
        // Order matters only for the message. If both the list and the title bar are missing, the
        // list's ID is the one reported.
        missingId: {
            id = R.id.rv_device_3911_wifi_record_list;
            RecyclerView rvDevice3911WifiRecordList = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice3911WifiRecordList == null) {
                break missingId;
            }

            id = R.id.srl_device_3911_wifi_record;
            SmartRefreshLayout srlDevice3911WifiRecord = ViewBindings.findChildViewById(rootView, id);
            if (srlDevice3911WifiRecord == null) {
                break missingId;
            }

            id = R.id.tb_device_3911_wifi_record;
            TitleBar tbDevice3911WifiRecord = ViewBindings.findChildViewById(rootView, id);
            if (tbDevice3911WifiRecord == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityDevice3911WifiWorkRecordsBinding((LinearLayout) rootView,
                    rvDevice3911WifiRecordList, srlDevice3911WifiRecord, tbDevice3911WifiRecord);
        }
        // getResourceName expands the int ID of the failed lookup into its package:type/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

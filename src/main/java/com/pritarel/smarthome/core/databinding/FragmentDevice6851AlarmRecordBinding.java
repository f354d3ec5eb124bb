/*
 * Gives typed access to the views of the fragment_device_6851_alarm_record layout: a FrameLayout
 * root holding an AutoLoadRecyclerView and a SmartRefreshLayout. Both inflate overloads build the
 * view tree and pass it to bind, which can also be called directly on a tree inflated elsewhere.
 * bind looks up each child by id and builds the binding only when both exist, so every field of a
 * returned instance is non-null.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class FragmentDevice6851AlarmRecordBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AutoLoadRecyclerView rvRecordInfo;

    @NonNull
    public final SmartRefreshLayout srlRecordInfo;

    private FragmentDevice6851AlarmRecordBinding(@NonNull FrameLayout rootView,
            @NonNull AutoLoadRecyclerView rvRecordInfo, @NonNull SmartRefreshLayout srlRecordInfo) {
        this.rootView = rootView;
        this.rvRecordInfo = rvRecordInfo;
        this.srlRecordInfo = srlRecordInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6851AlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root gets layout parameters from it. Attaching
     * is done by hand afterwards, so parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static FragmentDevice6851AlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_6851_alarm_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6851AlarmRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so a break leaves it naming the first child that was not
        // found.
        missingId: {
            id = R.id.rv_record_info;
            AutoLoadRecyclerView rvRecordInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvRecordInfo == null) {
                break missingId;
            }

            id = R.id.srl_record_info;
            SmartRefreshLayout srlRecordInfo = ViewBindings.findChildViewById(rootView, id);
            if (srlRecordInfo == null) {
                break missingId;
            }

            return new FragmentDevice6851AlarmRecordBinding((FrameLayout) rootView, rvRecordInfo,
                    srlRecordInfo);
        }
        // Example: with srl_record_info absent, id holds R.id.srl_record_info and the message ends
        // in ":id/srl_record_info".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the move-record screen, a LinearLayout root holding a SmartRefreshLayout and an
 * AutoLoadRecyclerView, and exposes both as final fields. inflate inflates the layout and passes
 * its root to bind. bind checks both ids in order and either builds the holder or throws, naming
 * the first id that is absent.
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
 * Binds fragment_device_photo_move_record. None of the fields is null once bind returns.
 */
public final class FragmentDevicePhotoMoveRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * AutoLoadRecyclerView and SmartRefreshLayout are only stored here; loading and refresh
     * behaviour come from those classes and from whoever uses the binding.
     */
    @NonNull
    public final AutoLoadRecyclerView rvRecordInfo;

    @NonNull
    public final SmartRefreshLayout srlRecordInfo;

    private FragmentDevicePhotoMoveRecordBinding(@NonNull LinearLayout rootView,
            @NonNull AutoLoadRecyclerView rvRecordInfo,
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
    public static FragmentDevicePhotoMoveRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevicePhotoMoveRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the result is the layout's own root, which bind casts to
        // LinearLayout; attaching, when requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_device_photo_move_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevicePhotoMoveRecordBinding bind(@NonNull View rootView) {
        int id;
        // The recycler view is looked up before the refresh layout, so if both are absent the
        // message names rv_record_info.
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

            // The cast fails with ClassCastException if the root is not a LinearLayout, even
            // though both children were found.
            return new FragmentDevicePhotoMoveRecordBinding((LinearLayout) rootView, rvRecordInfo, srlRecordInfo);
        }
        // id still holds the value from the failed lookup; getResourceName gives its readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the fragment_device_8621_short_record layout. inflate builds the view tree and passes its
 * root to bind. bind looks up the RecyclerView and the SmartRefreshLayout by ID and keeps them,
 * with the root, in final fields. Callers reach the two widgets through the public fields and the
 * whole tree through getRoot.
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
 * Binds fragment_device_8621_short_record. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621ShortRecordBinding implements ViewBinding {
    /**
     * The root of the layout. bind casts the view it receives to LinearLayout, so a root of any
     * other class makes bind throw ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv8621WifiShortRecord;

    @NonNull
    public final SmartRefreshLayout srl8621WifiShortRecord;

    private FragmentDevice8621ShortRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rv8621WifiShortRecord,
            @NonNull SmartRefreshLayout srl8621WifiShortRecord) {
        this.rootView = rootView;
        this.rv8621WifiShortRecord = rv8621WifiShortRecord;
        this.srl8621WifiShortRecord = srl8621WifiShortRecord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621ShortRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621ShortRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root's layout parameters be built against parent
        // without attaching it. Attaching, when asked for, happens on the next line, so a true
        // flag with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_device_8621_short_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621ShortRecordBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup. If a lookup breaks out, id still holds that view's
        // ID, so the message names the first view that was not found.
        missingId: {
            id = R.id.rv_8621_wifi_short_record;
            RecyclerView rv8621WifiShortRecord = ViewBindings.findChildViewById(rootView, id);
            if (rv8621WifiShortRecord == null) {
                break missingId;
            }

            id = R.id.srl_8621_wifi_short_record;
            SmartRefreshLayout srl8621WifiShortRecord = ViewBindings.findChildViewById(rootView, id);
            if (srl8621WifiShortRecord == null) {
                break missingId;
            }

            return new FragmentDevice8621ShortRecordBinding((LinearLayout) rootView, rv8621WifiShortRecord, srl8621WifiShortRecord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

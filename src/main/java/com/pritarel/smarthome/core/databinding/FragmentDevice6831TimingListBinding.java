/*
 * Wraps the LinearLayout root of fragment_device_6831_timing_list, which binds no child views, so
 * bind does only a null check and a cast; both inflate overloads end in bind.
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

/**
 * Binds fragment_device_6831_timing_list. None of the fields is null once bind returns.
 */
public final class FragmentDevice6831TimingListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentDevice6831TimingListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6831TimingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6831TimingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false while passing parent still gives the root layout
        // params of the parent's type, and the call returns the layout's root instead of the
        // parent; attaching is done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_device_6831_timing_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6831TimingListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentDevice6831TimingListBinding((LinearLayout) rootView);
    }
}

/*
 * Wraps activity_8631_device by its LinearLayout root alone; no child view is looked up, so bind
 * fails only on a null root or one that is not a LinearLayout.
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
 * Binds activity_8631_device. None of the fields is null once bind returns.
 */
public final class Activity8631DeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private Activity8631DeviceBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Activity8631DeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Activity8631DeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_8631_device, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Activity8631DeviceBinding bind(@NonNull View rootView) {
        // Checked explicitly because casting null succeeds and would build a binding whose getRoot
        // returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException here if the root is not a LinearLayout.
        return new Activity8631DeviceBinding((LinearLayout) rootView);
    }
}

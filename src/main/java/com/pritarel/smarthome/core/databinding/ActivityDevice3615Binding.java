/*
 * Gives typed access to the activity_device_3615 layout, whose FrameLayout root holds a
 * ViewPager2. Both inflate overloads end in bind. bind needs only one child lookup, so an instance
 * exists only when vp2_device_3615 is present.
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
import androidx.viewpager2.widget.ViewPager2;

import com.pritarel.smarthome.core.R;

public final class ActivityDevice3615Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root itself into this field, so
     * getRoot and flDevice3615 return one view.
     */
    @NonNull
    public final FrameLayout flDevice3615;

    @NonNull
    public final ViewPager2 vp2Device3615;

    private ActivityDevice3615Binding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flDevice3615, @NonNull ViewPager2 vp2Device3615) {
        this.rootView = rootView;
        this.flDevice3615 = flDevice3615;
        this.vp2Device3615 = vp2Device3615;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice3615Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice3615Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens below, and when attachToParent
        // is true it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_device_3615, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice3615Binding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            // This field needs no lookup because it is the root. A root that is not a FrameLayout
            // throws ClassCastException here, before any ID is checked.
            FrameLayout flDevice3615 = (FrameLayout) rootView;

            id = R.id.vp2_device_3615;
            ViewPager2 vp2Device3615 = ViewBindings.findChildViewById(rootView, id);
            if (vp2Device3615 == null) {
                break missingId;
            }

            return new ActivityDevice3615Binding((FrameLayout) rootView, flDevice3615,
                    vp2Device3615);
        }
        // Only vp2_device_3615 can reach this line, so its resource name is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

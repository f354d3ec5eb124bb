/*
 * Gives typed access to the fragment_device_8621c_home_color layout: a connection-state image, a
 * back image, a TabLayout and a ViewPager2. The inflate overloads lead to bind, which resolves the
 * four ids in order and constructs the binding only when all of them are found. Nothing here links
 * the TabLayout to the ViewPager2 or sets an adapter; callers do that with the returned
 * references.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

/**
 * Binds fragment_device_8621c_home_color. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621cHomeColorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The first id checked by bind. If it is absent, the error names it no matter what else is
     * missing.
     */
    @NonNull
    public final ImageView iv8621cColorConnectState;

    @NonNull
    public final ImageView ivSetColorBack;

    /**
     * Held as TabLayout from the material components library. No tabs are created by this class.
     */
    @NonNull
    public final TabLayout tbSetColor;

    /**
     * Held as ViewPager2. Its adapter and page state are left entirely to the caller.
     */
    @NonNull
    public final ViewPager2 vp2SetColor;

    private FragmentDevice8621cHomeColorBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8621cColorConnectState,
            @NonNull ImageView ivSetColorBack,
            @NonNull TabLayout tbSetColor,
            @NonNull ViewPager2 vp2SetColor) {
        this.rootView = rootView;
        this.iv8621cColorConnectState = iv8621cColorConnectState;
        this.ivSetColorBack = ivSetColorBack;
        this.tbSetColor = tbSetColor;
        this.vp2SetColor = vp2SetColor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621cHomeColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no container layout params apply, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621cHomeColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself because false is always passed. Attaching is
        // done below only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_device_8621c_home_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621cHomeColorBinding bind(@NonNull View rootView) {
        int id;
        // The id is updated before each search, so after a break it holds the first id with no
        // matching view.
        missingId: {
            id = R.id.iv_8621c_color_connect_state;
            ImageView iv8621cColorConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cColorConnectState == null) {
                break missingId;
            }

            id = R.id.iv_set_color_back;
            ImageView ivSetColorBack = ViewBindings.findChildViewById(rootView, id);
            if (ivSetColorBack == null) {
                break missingId;
            }

            id = R.id.tb_set_color;
            // This assignment casts the generic result. A view under tb_set_color that is not a
            // TabLayout raises ClassCastException here.
            TabLayout tbSetColor = ViewBindings.findChildViewById(rootView, id);
            if (tbSetColor == null) {
                break missingId;
            }

            id = R.id.vp2_set_color;
            ViewPager2 vp2SetColor = ViewBindings.findChildViewById(rootView, id);
            if (vp2SetColor == null) {
                break missingId;
            }

            // All four children are non-null at this point. The cast then requires the root
            // element to be a LinearLayout.
            return new FragmentDevice8621cHomeColorBinding((LinearLayout) rootView, iv8621cColorConnectState, ivSetColorBack, tbSetColor, vp2SetColor);
        }
        // Produces a name such as ...:id/vp2_set_color when the pager is missing. The exception is
        // thrown instead of returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_8632_select_sys_sound layout, keeping its LinearLayout root, one ImageView and
 * one TextView as final fields. The inflate overloads inflate the resource and pass the root to
 * bind, which finds both children by id and then calls the private constructor. If either child is
 * missing, bind throws instead of returning.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds item_8632_select_sys_sound. None of the fields is null once bind returns.
 */
public final class Item8632SelectSysSoundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelectSysSoundState;

    @NonNull
    public final TextView tvSelectSysSoundName;

    /**
     * Only bind calls this, with views it has already found.
     */
    private Item8632SelectSysSoundBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSelectSysSoundState,
            @NonNull TextView tvSelectSysSoundName) {
        this.rootView = rootView;
        this.ivSelectSysSoundState = ivSelectSysSoundState;
        this.tvSelectSysSoundName = tvSelectSysSoundName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item8632SelectSysSoundBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as calling the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item8632SelectSysSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes only layout parameters, because attaching is done separately
        // below. That keeps root pointing at the inflated layout rather than at the parent.
        View root = inflater.inflate(R.layout.item_8632_select_sys_sound, parent, false);
        if (attachToParent) {
            // This step runs only on request, and it needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8632SelectSysSoundBinding bind(@NonNull View rootView) {
        int id;
        // The ImageView is looked up before the TextView. If the ImageView is missing, id stays at
        // R.id.iv_select_sys_sound_state and the TextView is never searched.
        missingId: {
            id = R.id.iv_select_sys_sound_state;
            ImageView ivSelectSysSoundState = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectSysSoundState == null) {
                break missingId;
            }

            id = R.id.tv_select_sys_sound_name;
            TextView tvSelectSysSoundName = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectSysSoundName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new Item8632SelectSysSoundBinding((LinearLayout) rootView, ivSelectSysSoundState, tvSelectSysSoundName);
        }
        // This line is reached only through a break. It converts the id left in id into its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

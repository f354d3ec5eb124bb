/*
 * Binds a LinearLayout-rooted tree inflated from R.layout.fragment_device_8632_select_sound to
 * three typed fields: a Button, an ImageView and a RecyclerView. Either inflate overload hands the
 * new root to bind. bind looks the three ids up in order and throws, naming the first one that is
 * absent.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds fragment_device_8632_select_sound. None of the fields is null once bind returns.
 */
public final class FragmentDevice8632SelectSoundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btn8626SelectSoundSave;

    @NonNull
    public final ImageView iv8626SelectSoundBack;

    /**
     * Only located here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rv8626SelectSoundList;

    private FragmentDevice8632SelectSoundBinding(@NonNull LinearLayout rootView,
            @NonNull Button btn8626SelectSoundSave,
            @NonNull ImageView iv8626SelectSoundBack,
            @NonNull RecyclerView rv8626SelectSoundList) {
        this.rootView = rootView;
        this.btn8626SelectSoundSave = btn8626SelectSoundSave;
        this.iv8626SelectSoundBack = iv8626SelectSoundBack;
        this.rv8626SelectSoundList = rv8626SelectSoundList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8632SelectSoundBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent-derived LayoutParams and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8632SelectSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, which bind needs;
        // parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_device_8632_select_sound, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8632SelectSoundBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it names the view that was
            // absent. For example, a found button and a missing back icon leave id at
            // iv_8626_select_sound_back.
            id = R.id.btn_8626_select_sound_save;
            Button btn8626SelectSoundSave = ViewBindings.findChildViewById(rootView, id);
            if (btn8626SelectSoundSave == null) {
                break missingId;
            }

            id = R.id.iv_8626_select_sound_back;
            ImageView iv8626SelectSoundBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8626SelectSoundBack == null) {
                break missingId;
            }

            id = R.id.rv_8626_select_sound_list;
            RecyclerView rv8626SelectSoundList = ViewBindings.findChildViewById(rootView, id);
            if (rv8626SelectSoundList == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new FragmentDevice8632SelectSoundBinding((LinearLayout) rootView, btn8626SelectSoundSave, iv8626SelectSoundBack, rv8626SelectSoundList);
        }
        // The message ends in ":id/" plus the absent id's entry name, taken from getResourceName's
        // "package:type/entry" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

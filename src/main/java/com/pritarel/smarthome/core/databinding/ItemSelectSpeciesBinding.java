/*
 * Typed holder for the species-selection row, whose layout is one TextView. The root field and
 * tvSelectSpecies both point at that single view. Both inflate overloads finish by calling bind.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritarel.smarthome.core.R;

public final class ItemSelectSpeciesBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvSelectSpecies;

    @NonNull
    public static ItemSelectSpeciesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectSpeciesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_species, parent, false);
        // The row is added here, after inflating with attachToRoot false, so root keeps pointing
        // at the row and not at parent. A true flag therefore needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    private ItemSelectSpeciesBinding(@NonNull TextView rootView,
            @NonNull TextView tvSelectSpecies) {
        this.rootView = rootView;
        this.tvSelectSpecies = tvSelectSpecies;
    }

    @NonNull
    public static ItemSelectSpeciesBinding bind(@NonNull View rootView) {
        // This explicit check makes a null argument fail with the message "rootView", even though
        // the parameter is annotated non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tvSelectSpecies = (TextView) rootView;

        return new ItemSelectSpeciesBinding((TextView) rootView, tvSelectSpecies);
    }
}

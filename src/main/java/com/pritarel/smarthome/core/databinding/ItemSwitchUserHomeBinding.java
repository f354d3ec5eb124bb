/*
 * Binds the switch-home card, a CardView root with a selection marker, a count and a name text, to
 * typed fields. inflate creates the card and passes it to bind. bind looks up the three children
 * by id in a fixed order. If one is absent, it throws a NullPointerException naming the first
 * missing id. Otherwise it returns a holder in which every field is non-null.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemSwitchUserHomeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivSwitchUserHomeSelected;

    @NonNull
    public final TextView tvSwitchUserHomeCount;

    @NonNull
    public final TextView tvSwitchUserHomeName;

    @NonNull
    public static ItemSwitchUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSwitchUserHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false applies the parent's layout params but returns
        // the card itself. The card is added to parent only on request, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_switch_user_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    private ItemSwitchUserHomeBinding(@NonNull CardView rootView,
            @NonNull ImageView ivSwitchUserHomeSelected,
            @NonNull TextView tvSwitchUserHomeCount, @NonNull TextView tvSwitchUserHomeName) {
        this.rootView = rootView;
        this.ivSwitchUserHomeSelected = ivSwitchUserHomeSelected;
        this.tvSwitchUserHomeCount = tvSwitchUserHomeCount;
        this.tvSwitchUserHomeName = tvSwitchUserHomeName;
    }

    @NonNull
    public static ItemSwitchUserHomeBinding bind(@NonNull View rootView) {
        int id;
        // id always records the lookup in progress. For example, if the marker and the count exist
        // but the name does not, the block is left at the third check and id equals
        // R.id.tv_switch_user_home_name.
        missingId: {
            id = R.id.iv_switch_user_home_selected;
            ImageView ivSwitchUserHomeSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchUserHomeSelected == null) {
                break missingId;
            }

            id = R.id.tv_switch_user_home_count;
            TextView tvSwitchUserHomeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchUserHomeCount == null) {
                break missingId;
            }

            id = R.id.tv_switch_user_home_name;
            TextView tvSwitchUserHomeName = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchUserHomeName == null) {
                break missingId;
            }

            // The card is reached by casting the root, not by lookup. A root that is not a
            // CardView throws ClassCastException here.
            return new ItemSwitchUserHomeBinding((CardView) rootView, ivSwitchUserHomeSelected,
                    tvSwitchUserHomeCount, tvSwitchUserHomeName);
        }
        // Builds the message from the package-qualified name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

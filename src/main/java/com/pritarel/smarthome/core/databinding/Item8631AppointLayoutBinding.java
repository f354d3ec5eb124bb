/*
 * Holds direct references to the six child views of the item_8631_appoint_layout layout and to its
 * LinearLayout root, so callers can reach them without repeated lookups. Either inflate overload
 * turns the layout resource into a view tree and hands its root to bind. bind is also the entry
 * point when the tree was inflated elsewhere. bind looks up every required id and stops at the
 * first one that is absent, so the private constructor only runs once all six views are found.
 * Instances keep no state beyond these final references.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds item_8631_appoint_layout. None of the fields is null once bind returns.
 */
public final class Item8631AppointLayoutBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, cast to LinearLayout, and getRoot returns
     * it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlSelectOpenTime;

    @NonNull
    public final RelativeLayout rlTimeLenAppoint;

    @NonNull
    public final SwitchButton sbIsOpen;

    @NonNull
    public final TextView tvOpenTime;

    @NonNull
    public final TextView tvOpenTimeMethod;

    @NonNull
    public final TextView tvTimeLenValueAppoint;

    /**
     * The constructor is private, so bind is the only way to create an instance, and bind has
     * checked every argument against null before calling it.
     */
    private Item8631AppointLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlSelectOpenTime,
            @NonNull RelativeLayout rlTimeLenAppoint,
            @NonNull SwitchButton sbIsOpen,
            @NonNull TextView tvOpenTime,
            @NonNull TextView tvOpenTimeMethod,
            @NonNull TextView tvTimeLenValueAppoint) {
        this.rootView = rootView;
        this.rlSelectOpenTime = rlSelectOpenTime;
        this.rlTimeLenAppoint = rlTimeLenAppoint;
        this.sbIsOpen = sbIsOpen;
        this.tvOpenTime = tvOpenTime;
        this.tvOpenTimeMethod = tvOpenTimeMethod;
        this.tvTimeLenValueAppoint = tvTimeLenValueAppoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This overload inflates without a parent, so the root takes no layout parameters from a
     * container and is not attached anywhere.
     */
    @NonNull
    public static Item8631AppointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item8631AppointLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent but always false for attaching, so the parent only supplies
        // layout parameters. Attaching is done by hand below, which means the returned root is
        // this layout's own root and not the parent.
        View root = inflater.inflate(R.layout.item_8631_appoint_layout, parent, false);
        if (attachToParent) {
            // A parent is required whenever attachToParent is true, because with a null parent
            // this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This works on any view tree whose root is a LinearLayout holding the six ids. A root of any
     * other type makes the cast at the end throw ClassCastException.
     */
    @NonNull
    public static Item8631AppointLayoutBinding bind(@NonNull View rootView) {
        // The id is declared outside the labeled block so that, after a break, it still names the
        // view that was not found.
        int id;
        // Each lookup breaks out of this block on its first null and skips the constructor. The
        // lookups run in field order, so only the first missing id is reported. For example, if
        // tv_open_time is absent, the three lookups before it succeed, id is left at
        // R.id.tv_open_time, and the exception names that id.
        missingId: {
            id = R.id.rl_select_open_time;
            RelativeLayout rlSelectOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectOpenTime == null) {
                break missingId;
            }

            id = R.id.rl_time_len_appoint;
            RelativeLayout rlTimeLenAppoint = ViewBindings.findChildViewById(rootView, id);
            if (rlTimeLenAppoint == null) {
                break missingId;
            }

            id = R.id.sb_is_open;
            SwitchButton sbIsOpen = ViewBindings.findChildViewById(rootView, id);
            if (sbIsOpen == null) {
                break missingId;
            }

            id = R.id.tv_open_time;
            TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_open_time_method;
            TextView tvOpenTimeMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTimeMethod == null) {
                break missingId;
            }

            id = R.id.tv_time_len_value_appoint;
            TextView tvTimeLenValueAppoint = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLenValueAppoint == null) {
                break missingId;
            }

            return new Item8631AppointLayoutBinding((LinearLayout) rootView, rlSelectOpenTime, rlTimeLenAppoint, sbIsOpen, tvOpenTime, tvOpenTimeMethod, tvTimeLenValueAppoint);
        }
        // This line is reached only after a break, and it turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An incomplete layout therefore fails when bind runs, not later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the item_8626_appoints_list layout: two RelativeLayouts, a
 * SwitchButton and three TextViews. The inflate overloads create the tree and always finish in
 * bind. bind looks up each child by id in a fixed order and builds the immutable holder only when
 * all six are present. If any is missing, it throws a NullPointerException naming the first
 * missing id. getRoot hands back the outer LinearLayout, so the layout's root must have that type.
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
 * Binds item_8626_appoints_list. None of the fields is null once bind returns.
 */
public final class Item8626AppointsListBinding implements ViewBinding {
    /**
     * The root as given to bind. getRoot returns it as a LinearLayout rather than the plain View
     * the interface declares.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rl8626CloseTimeTimingList;

    @NonNull
    public final RelativeLayout rl8626StartTimeTimingList;

    @NonNull
    public final SwitchButton swb8626TimingList;

    @NonNull
    public final TextView tv8626CloseTimeTimingList;

    @NonNull
    public final TextView tv8626DateTimingList;

    @NonNull
    public final TextView tv8626StartTimeTimingList;

    /**
     * The constructor is private, so an instance is built only by bind, after all six lookups have
     * succeeded.
     */
    private Item8626AppointsListBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rl8626CloseTimeTimingList,
            @NonNull RelativeLayout rl8626StartTimeTimingList,
            @NonNull SwitchButton swb8626TimingList,
            @NonNull TextView tv8626CloseTimeTimingList,
            @NonNull TextView tv8626DateTimingList,
            @NonNull TextView tv8626StartTimeTimingList) {
        this.rootView = rootView;
        this.rl8626CloseTimeTimingList = rl8626CloseTimeTimingList;
        this.rl8626StartTimeTimingList = rl8626StartTimeTimingList;
        this.swb8626TimingList = swb8626TimingList;
        this.tv8626CloseTimeTimingList = tv8626CloseTimeTimingList;
        this.tv8626DateTimingList = tv8626DateTimingList;
        this.tv8626StartTimeTimingList = tv8626StartTimeTimingList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item8626AppointsListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root carries no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item8626AppointsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater create matching layout params while attachToRoot
        // stays false. Attaching, when asked, happens through addView below, so root is always the
        // layout's own root view.
        View root = inflater.inflate(R.layout.item_8626_appoints_list, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8626AppointsListBinding bind(@NonNull View rootView) {
        // Each lookup writes its id here first, so the throw after the block can report which
        // lookup failed.
        int id;
        // A break anywhere in this block skips the return and reaches the throw. Lookups stop at
        // the first failure. For example, if only swb_8626_timing_list is absent, the two
        // RelativeLayout lookups pass, the three TextView lookups never run, and the message names
        // the switch id.
        missingId: {
            id = R.id.rl_8626_close_time_timing_list;
            // Only descendants of rootView are searched. A view under this id that is not a
            // RelativeLayout causes a ClassCastException at this assignment.
            RelativeLayout rl8626CloseTimeTimingList = ViewBindings.findChildViewById(rootView, id);
            if (rl8626CloseTimeTimingList == null) {
                break missingId;
            }

            id = R.id.rl_8626_start_time_timing_list;
            RelativeLayout rl8626StartTimeTimingList = ViewBindings.findChildViewById(rootView, id);
            if (rl8626StartTimeTimingList == null) {
                break missingId;
            }

            id = R.id.swb_8626_timing_list;
            SwitchButton swb8626TimingList = ViewBindings.findChildViewById(rootView, id);
            if (swb8626TimingList == null) {
                break missingId;
            }

            id = R.id.tv_8626_close_time_timing_list;
            TextView tv8626CloseTimeTimingList = ViewBindings.findChildViewById(rootView, id);
            if (tv8626CloseTimeTimingList == null) {
                break missingId;
            }

            id = R.id.tv_8626_date_timing_list;
            TextView tv8626DateTimingList = ViewBindings.findChildViewById(rootView, id);
            if (tv8626DateTimingList == null) {
                break missingId;
            }

            id = R.id.tv_8626_start_time_timing_list;
            TextView tv8626StartTimeTimingList = ViewBindings.findChildViewById(rootView, id);
            if (tv8626StartTimeTimingList == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException when the root passed to bind has
            // another type.
            return new Item8626AppointsListBinding((LinearLayout) rootView, rl8626CloseTimeTimingList, rl8626StartTimeTimingList, swb8626TimingList, tv8626CloseTimeTimingList, tv8626DateTimingList, tv8626StartTimeTimingList);
        }
        // The message uses the full package:type/entry resource name of the id left in place by
        // the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Keeps references to six views of item_8621_plus_timing_list_layout: two RelativeLayout rows, a
 * SwitchButton and three TextViews. Either inflate overload creates the view tree and forwards its
 * root to bind. bind checks the children in the same order as the constructor parameters and
 * returns a binding only when all six exist. If one is missing, bind throws a NullPointerException
 * naming the first id that was not found. The instance holds only final references, so its views
 * stay fixed for its lifetime.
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
 * Binds item_8621_plus_timing_list_layout. None of the fields is null once bind returns.
 */
public final class Item8621PlusTimingListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The row containers are typed as RelativeLayout rather than plain View. bind fails with a
     * ClassCastException if the layout changes either one to another ViewGroup type.
     */
    @NonNull
    public final RelativeLayout rl8621PlusCloseTimeTimingList;

    @NonNull
    public final RelativeLayout rl8621PlusStartTimeTimingList;

    /**
     * Bound as the project's SwitchButton; the generic lookup casts to that type, so the view
     * under this id must be one.
     */
    @NonNull
    public final SwitchButton swb8621PlusTimingList;

    @NonNull
    public final TextView tv8621PlusCloseTimeTimingList;

    @NonNull
    public final TextView tv8621PlusDateTimingList;

    @NonNull
    public final TextView tv8621PlusStartTimeTimingList;

    /**
     * Only bind calls this constructor, and it passes arguments in the declared order. Two
     * arguments of the same type swapped there would still compile but bind the wrong view to a
     * field.
     */
    private Item8621PlusTimingListLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rl8621PlusCloseTimeTimingList,
            @NonNull RelativeLayout rl8621PlusStartTimeTimingList,
            @NonNull SwitchButton swb8621PlusTimingList,
            @NonNull TextView tv8621PlusCloseTimeTimingList,
            @NonNull TextView tv8621PlusDateTimingList,
            @NonNull TextView tv8621PlusStartTimeTimingList) {
        this.rootView = rootView;
        this.rl8621PlusCloseTimeTimingList = rl8621PlusCloseTimeTimingList;
        this.rl8621PlusStartTimeTimingList = rl8621PlusStartTimeTimingList;
        this.swb8621PlusTimingList = swb8621PlusTimingList;
        this.tv8621PlusCloseTimeTimingList = tv8621PlusCloseTimeTimingList;
        this.tv8621PlusDateTimingList = tv8621PlusDateTimingList;
        this.tv8621PlusStartTimeTimingList = tv8621PlusStartTimeTimingList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item8621PlusTimingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the item with no parent, so nothing is attached and the caller adds getRoot() to
        // a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item8621PlusTimingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; with true the inflater would return parent, and bind would
        // search the container instead of the item. attachToParent true with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.item_8621_plus_timing_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8621PlusTimingListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every search, so a break leaves it on the missing view. Example: if
        // both RelativeLayout rows and the SwitchButton are found but
        // tv_8621_plus_close_time_timing_list is not, id names that fourth view and the last two
        // lookups never run.
        missingId: {
            id = R.id.rl_8621_plus_close_time_timing_list;
            // Only children of rootView are searched; a rootView that is not a ViewGroup yields
            // null for every id.
            RelativeLayout rl8621PlusCloseTimeTimingList = ViewBindings.findChildViewById(rootView, id);
            if (rl8621PlusCloseTimeTimingList == null) {
                break missingId;
            }

            id = R.id.rl_8621_plus_start_time_timing_list;
            RelativeLayout rl8621PlusStartTimeTimingList = ViewBindings.findChildViewById(rootView, id);
            if (rl8621PlusStartTimeTimingList == null) {
                break missingId;
            }

            id = R.id.swb_8621_plus_timing_list;
            SwitchButton swb8621PlusTimingList = ViewBindings.findChildViewById(rootView, id);
            if (swb8621PlusTimingList == null) {
                break missingId;
            }

            id = R.id.tv_8621_plus_close_time_timing_list;
            TextView tv8621PlusCloseTimeTimingList = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PlusCloseTimeTimingList == null) {
                break missingId;
            }

            id = R.id.tv_8621_plus_date_timing_list;
            TextView tv8621PlusDateTimingList = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PlusDateTimingList == null) {
                break missingId;
            }

            id = R.id.tv_8621_plus_start_time_timing_list;
            TextView tv8621PlusStartTimeTimingList = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PlusStartTimeTimingList == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws a ClassCastException if
            // the layout root is not a LinearLayout.
            return new Item8621PlusTimingListLayoutBinding((LinearLayout) rootView, rl8621PlusCloseTimeTimingList, rl8621PlusStartTimeTimingList, swb8621PlusTimingList, tv8621PlusCloseTimeTimingList, tv8621PlusDateTimingList, tv8621PlusStartTimeTimingList);
        }
        // Converts the id left in id into its resource name so the exception names the view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the fourteen views of the item_8629s_color_appoints layout: a nested
 * LinearLayout, three RelativeLayouts, a SwitchButton and nine TextViews. The inflate overloads
 * only create the tree; bind does all the work. bind looks up each child by id in a fixed order.
 * It builds the immutable holder only when every view is present, and otherwise throws a
 * NullPointerException naming the first id it could not find. The root handed to bind must be a
 * LinearLayout, because getRoot returns it as one.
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
 * Binds item_8629s_color_appoints. None of the fields is null once bind returns.
 */
public final class Item8629sColorAppointsBinding implements ViewBinding {
    /**
     * The root as received by bind, kept private. getRoot exposes it typed as LinearLayout rather
     * than View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout found below the root, distinct from rootView even though both have the same
     * type.
     */
    @NonNull
    public final LinearLayout ll8629sColorAppointsRgbw;

    @NonNull
    public final RelativeLayout rl8629sColorAppointEndTime;

    @NonNull
    public final RelativeLayout rl8629sColorAppointStartTime;

    @NonNull
    public final RelativeLayout rl8629sColorAppointsLightMode;

    @NonNull
    public final SwitchButton swb8629sColorAppoints;

    /**
     * The TextViews suffixed B, G, R, W and Y are separate lookups, each under its own id, and
     * bind needs all of them.
     */
    @NonNull
    public final TextView tv8629sColorAppointB;

    @NonNull
    public final TextView tv8629sColorAppointEndTime;

    @NonNull
    public final TextView tv8629sColorAppointG;

    @NonNull
    public final TextView tv8629sColorAppointR;

    @NonNull
    public final TextView tv8629sColorAppointStartTime;

    @NonNull
    public final TextView tv8629sColorAppointW;

    @NonNull
    public final TextView tv8629sColorAppointY;

    @NonNull
    public final TextView tv8629sColorAppointsLightMode;

    @NonNull
    public final TextView tv8629sColorAppointsStartDate;

    /**
     * The constructor is private and only assigns fields. bind calls it only when all fourteen
     * lookups have returned views.
     */
    private Item8629sColorAppointsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ll8629sColorAppointsRgbw,
            @NonNull RelativeLayout rl8629sColorAppointEndTime,
            @NonNull RelativeLayout rl8629sColorAppointStartTime,
            @NonNull RelativeLayout rl8629sColorAppointsLightMode,
            @NonNull SwitchButton swb8629sColorAppoints,
            @NonNull TextView tv8629sColorAppointB,
            @NonNull TextView tv8629sColorAppointEndTime,
            @NonNull TextView tv8629sColorAppointG,
            @NonNull TextView tv8629sColorAppointR,
            @NonNull TextView tv8629sColorAppointStartTime,
            @NonNull TextView tv8629sColorAppointW,
            @NonNull TextView tv8629sColorAppointY,
            @NonNull TextView tv8629sColorAppointsLightMode,
            @NonNull TextView tv8629sColorAppointsStartDate) {
        this.rootView = rootView;
        this.ll8629sColorAppointsRgbw = ll8629sColorAppointsRgbw;
        this.rl8629sColorAppointEndTime = rl8629sColorAppointEndTime;
        this.rl8629sColorAppointStartTime = rl8629sColorAppointStartTime;
        this.rl8629sColorAppointsLightMode = rl8629sColorAppointsLightMode;
        this.swb8629sColorAppoints = swb8629sColorAppoints;
        this.tv8629sColorAppointB = tv8629sColorAppointB;
        this.tv8629sColorAppointEndTime = tv8629sColorAppointEndTime;
        this.tv8629sColorAppointG = tv8629sColorAppointG;
        this.tv8629sColorAppointR = tv8629sColorAppointR;
        this.tv8629sColorAppointStartTime = tv8629sColorAppointStartTime;
        this.tv8629sColorAppointW = tv8629sColorAppointW;
        this.tv8629sColorAppointY = tv8629sColorAppointY;
        this.tv8629sColorAppointsLightMode = tv8629sColorAppointsLightMode;
        this.tv8629sColorAppointsStartDate = tv8629sColorAppointsStartDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item8629sColorAppointsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item8629sColorAppointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build fitting layout params
        // without attaching. addView below attaches when asked, so root is always the layout's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.item_8629s_color_appoints, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8629sColorAppointsBinding bind(@NonNull View rootView) {
        // Written before every lookup, so after a failed lookup it still holds the id that came
        // back null, and the throw after the block can name it.
        int id;
        // Any break jumps past the return to the throw. Lookups stop at the first null, so at most
        // one missing id is ever reported. For example, if only tv_8629s_color_appoint_y is
        // missing, the eleven lookups before it succeed, the last two never run, and the message
        // names the y id.
        missingId: {
            id = R.id.ll_8629s_color_appoints_rgbw;
            // Only views below rootView are searched. The result is cast to the declared type, so
            // a view of another class under this id throws ClassCastException at this assignment.
            LinearLayout ll8629sColorAppointsRgbw = ViewBindings.findChildViewById(rootView, id);
            if (ll8629sColorAppointsRgbw == null) {
                break missingId;
            }

            id = R.id.rl_8629s_color_appoint_end_time;
            RelativeLayout rl8629sColorAppointEndTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8629sColorAppointEndTime == null) {
                break missingId;
            }

            id = R.id.rl_8629s_color_appoint_start_time;
            RelativeLayout rl8629sColorAppointStartTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8629sColorAppointStartTime == null) {
                break missingId;
            }

            id = R.id.rl_8629s_color_appoints_light_mode;
            RelativeLayout rl8629sColorAppointsLightMode = ViewBindings.findChildViewById(rootView, id);
            if (rl8629sColorAppointsLightMode == null) {
                break missingId;
            }

            id = R.id.swb_8629s_color_appoints;
            // The found view is cast to SwitchButton, so this id must belong to that class in the
            // layout.
            SwitchButton swb8629sColorAppoints = ViewBindings.findChildViewById(rootView, id);
            if (swb8629sColorAppoints == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_appoint_b;
            TextView tv8629sColorAppointB = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorAppointB == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_appoint_end_time;
            TextView tv8629sColorAppointEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorAppointEndTime == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_appoint_g;
            TextView tv8629sColorAppointG = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorAppointG == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_appoint_r;
            TextView tv8629sColorAppointR = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorAppointR == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_appoint_start_time;
            TextView tv8629sColorAppointStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorAppointStartTime == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_appoint_w;
            TextView tv8629sColorAppointW = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorAppointW == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_appoint_y;
            TextView tv8629sColorAppointY = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorAppointY == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_appoints_light_mode;
            TextView tv8629sColorAppointsLightMode = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorAppointsLightMode == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_appoints_start_date;
            TextView tv8629sColorAppointsStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorAppointsStartDate == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly; this order differs
            // from field declaration order nowhere, so reordering one requires reordering the
            // other. The root cast throws ClassCastException when rootView is not a LinearLayout.
            return new Item8629sColorAppointsBinding((LinearLayout) rootView, ll8629sColorAppointsRgbw, rl8629sColorAppointEndTime, rl8629sColorAppointStartTime, rl8629sColorAppointsLightMode, swb8629sColorAppoints, tv8629sColorAppointB, tv8629sColorAppointEndTime, tv8629sColorAppointG, tv8629sColorAppointR, tv8629sColorAppointStartTime, tv8629sColorAppointW, tv8629sColorAppointY, tv8629sColorAppointsLightMode, tv8629sColorAppointsStartDate);
        }
        // The id left by the failing lookup becomes its full package:type/entry resource name,
        // which is joined to the fixed prefix of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the fragment_device_8629s_scolor_set_appoint layout. These
 * are five MyColorSeekView controls, the text views that share their suffixes, RelativeLayout
 * containers named for open, end and repeat time and light mode, and the back, save and delete
 * views. Both inflate overloads inflate the layout and hand its root to bind, and bind is the only
 * way an instance is made. bind looks up each child by resource ID in a fixed order, stops at the
 * first one it cannot find and throws with that ID's name. Otherwise it builds the binding, whose
 * fields never change afterwards. The root view must be a LinearLayout.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.MyColorSeekView;

/**
 * Binds fragment_device_8629s_scolor_set_appoint. None of the fields is null once bind returns.
 */
public final class FragmentDevice8629sScolorSetAppointBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, kept under its LinearLayout type; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The seek views B, G, R, W and Y share their suffixes with five TextView fields, but bind
     * finds each one by its own ID, so this class creates no link between a seek view and its
     * text.
     */
    @NonNull
    public final MyColorSeekView csv8629sColorSetAppointB;

    @NonNull
    public final MyColorSeekView csv8629sColorSetAppointG;

    @NonNull
    public final MyColorSeekView csv8629sColorSetAppointR;

    @NonNull
    public final MyColorSeekView csv8629sColorSetAppointW;

    @NonNull
    public final MyColorSeekView csv8629sColorSetAppointY;

    /**
     * The field name spells Appoints here and in tv8629sColorSetAppointsDelete because the
     * resource IDs do; renaming either ID in the layout breaks the R.id reference in bind until
     * the field and the lookup are changed to match.
     */
    @NonNull
    public final ImageView iv8629sColorSetAppointsBack;

    /**
     * Declared as plain View, while the similarly named rl8629sColorSetAppointLightMode is a
     * RelativeLayout; any view class carrying this ID satisfies bind, and callers need a cast for
     * anything beyond View methods.
     */
    @NonNull
    public final View ll8629sColorSetAppointLightMode;

    @NonNull
    public final RelativeLayout rl8629sColorSetAppointEndTime;

    @NonNull
    public final RelativeLayout rl8629sColorSetAppointLightMode;

    @NonNull
    public final RelativeLayout rl8629sColorSetAppointOpenTime;

    @NonNull
    public final RelativeLayout rl8629sColorSetAppointRepeatTime;

    @NonNull
    public final TextView tv8629sChannelHint;

    @NonNull
    public final TextView tv8629sColorSetAppointB;

    @NonNull
    public final TextView tv8629sColorSetAppointEndTime;

    @NonNull
    public final TextView tv8629sColorSetAppointG;

    @NonNull
    public final TextView tv8629sColorSetAppointLightMode;

    @NonNull
    public final TextView tv8629sColorSetAppointOpenTime;

    @NonNull
    public final TextView tv8629sColorSetAppointR;

    @NonNull
    public final TextView tv8629sColorSetAppointRepeatTime;

    @NonNull
    public final TextView tv8629sColorSetAppointSave;

    @NonNull
    public final TextView tv8629sColorSetAppointW;

    @NonNull
    public final TextView tv8629sColorSetAppointY;

    @NonNull
    public final TextView tv8629sColorSetAppointsDelete;

    /**
     * Private, so every instance comes from bind after each argument has passed a null check. The
     * parameter order must match both the field list and the argument list of the constructor call
     * at the end of bind. Adding a view means changing the field, parameter, assignment, lookup
     * and call together.
     */
    private FragmentDevice8629sScolorSetAppointBinding(@NonNull LinearLayout rootView,
            @NonNull MyColorSeekView csv8629sColorSetAppointB,
            @NonNull MyColorSeekView csv8629sColorSetAppointG,
            @NonNull MyColorSeekView csv8629sColorSetAppointR,
            @NonNull MyColorSeekView csv8629sColorSetAppointW,
            @NonNull MyColorSeekView csv8629sColorSetAppointY,
            @NonNull ImageView iv8629sColorSetAppointsBack,
            @NonNull View ll8629sColorSetAppointLightMode,
            @NonNull RelativeLayout rl8629sColorSetAppointEndTime,
            @NonNull RelativeLayout rl8629sColorSetAppointLightMode,
            @NonNull RelativeLayout rl8629sColorSetAppointOpenTime,
            @NonNull RelativeLayout rl8629sColorSetAppointRepeatTime,
            @NonNull TextView tv8629sChannelHint,
            @NonNull TextView tv8629sColorSetAppointB,
            @NonNull TextView tv8629sColorSetAppointEndTime,
            @NonNull TextView tv8629sColorSetAppointG,
            @NonNull TextView tv8629sColorSetAppointLightMode,
            @NonNull TextView tv8629sColorSetAppointOpenTime,
            @NonNull TextView tv8629sColorSetAppointR,
            @NonNull TextView tv8629sColorSetAppointRepeatTime,
            @NonNull TextView tv8629sColorSetAppointSave,
            @NonNull TextView tv8629sColorSetAppointW,
            @NonNull TextView tv8629sColorSetAppointY,
            @NonNull TextView tv8629sColorSetAppointsDelete) {
        this.rootView = rootView;
        this.csv8629sColorSetAppointB = csv8629sColorSetAppointB;
        this.csv8629sColorSetAppointG = csv8629sColorSetAppointG;
        this.csv8629sColorSetAppointR = csv8629sColorSetAppointR;
        this.csv8629sColorSetAppointW = csv8629sColorSetAppointW;
        this.csv8629sColorSetAppointY = csv8629sColorSetAppointY;
        this.iv8629sColorSetAppointsBack = iv8629sColorSetAppointsBack;
        this.ll8629sColorSetAppointLightMode = ll8629sColorSetAppointLightMode;
        this.rl8629sColorSetAppointEndTime = rl8629sColorSetAppointEndTime;
        this.rl8629sColorSetAppointLightMode = rl8629sColorSetAppointLightMode;
        this.rl8629sColorSetAppointOpenTime = rl8629sColorSetAppointOpenTime;
        this.rl8629sColorSetAppointRepeatTime = rl8629sColorSetAppointRepeatTime;
        this.tv8629sChannelHint = tv8629sChannelHint;
        this.tv8629sColorSetAppointB = tv8629sColorSetAppointB;
        this.tv8629sColorSetAppointEndTime = tv8629sColorSetAppointEndTime;
        this.tv8629sColorSetAppointG = tv8629sColorSetAppointG;
        this.tv8629sColorSetAppointLightMode = tv8629sColorSetAppointLightMode;
        this.tv8629sColorSetAppointOpenTime = tv8629sColorSetAppointOpenTime;
        this.tv8629sColorSetAppointR = tv8629sColorSetAppointR;
        this.tv8629sColorSetAppointRepeatTime = tv8629sColorSetAppointRepeatTime;
        this.tv8629sColorSetAppointSave = tv8629sColorSetAppointSave;
        this.tv8629sColorSetAppointW = tv8629sColorSetAppointW;
        this.tv8629sColorSetAppointY = tv8629sColorSetAppointY;
        this.tv8629sColorSetAppointsDelete = tv8629sColorSetAppointsDelete;
    }

    /**
     * Returns the root exactly as bind received it, so after either inflate overload it is the
     * freshly inflated layout root, never the parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and false; with no parent,
     * LayoutInflater has nothing to build layout parameters from, so the root gets none from its
     * XML layout_ attributes until a caller adds it to a container.
     */
    @NonNull
    public static FragmentDevice8629sScolorSetAppointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, or addView throws NullPointerException. A
     * missing child is only detected in bind, after the root has already been added, so when that
     * exception escapes the parent is left holding the new root.
     */
    @NonNull
    public static FragmentDevice8629sScolorSetAppointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets LayoutInflater build the root's layout parameters for
        // that parent's type while still returning the layout root itself; attaching through the
        // inflater would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_device_8629s_scolor_set_appoint, parent, false);
        // Attached by hand after inflation, so the local root stays the layout's own top view when
        // it reaches bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose layout holds these IDs, not only one made by inflate. Each lookup
     * goes through ViewBindings.findChildViewById, which searches below the root. If rootView is
     * not a ViewGroup, every lookup returns null and the first ID, csv_8629s_color_set_appoint_b,
     * is reported missing.
     */
    @NonNull
    public static FragmentDevice8629sScolorSetAppointBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; it is assigned before each search so that, after
        // a break, it names exactly the view that was missing.
        int id;
        // Every failed lookup breaks out of this labelled block, which skips the return, so the
        // code after the block runs only when a view is missing.
        missingId: {
            id = R.id.csv_8629s_color_set_appoint_b;
            // findChildViewById is generic and takes its result type from this variable, so a view
            // with the right ID but another class fails with ClassCastException here rather than
            // returning null.
            MyColorSeekView csv8629sColorSetAppointB = ViewBindings.findChildViewById(rootView, id);
            if (csv8629sColorSetAppointB == null) {
                break missingId;
            }

            id = R.id.csv_8629s_color_set_appoint_g;
            MyColorSeekView csv8629sColorSetAppointG = ViewBindings.findChildViewById(rootView, id);
            if (csv8629sColorSetAppointG == null) {
                break missingId;
            }

            id = R.id.csv_8629s_color_set_appoint_r;
            MyColorSeekView csv8629sColorSetAppointR = ViewBindings.findChildViewById(rootView, id);
            if (csv8629sColorSetAppointR == null) {
                break missingId;
            }

            id = R.id.csv_8629s_color_set_appoint_w;
            MyColorSeekView csv8629sColorSetAppointW = ViewBindings.findChildViewById(rootView, id);
            if (csv8629sColorSetAppointW == null) {
                break missingId;
            }

            id = R.id.csv_8629s_color_set_appoint_y;
            MyColorSeekView csv8629sColorSetAppointY = ViewBindings.findChildViewById(rootView, id);
            if (csv8629sColorSetAppointY == null) {
                break missingId;
            }

            id = R.id.iv_8629s_color_set_appoints_back;
            ImageView iv8629sColorSetAppointsBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8629sColorSetAppointsBack == null) {
                break missingId;
            }

            // Typed as View, so this lookup can only fail when the view is absent, never because
            // of its class.
            id = R.id.ll_8629s_color_set_appoint_light_mode;
            View ll8629sColorSetAppointLightMode = ViewBindings.findChildViewById(rootView, id);
            if (ll8629sColorSetAppointLightMode == null) {
                break missingId;
            }

            id = R.id.rl_8629s_color_set_appoint_end_time;
            RelativeLayout rl8629sColorSetAppointEndTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8629sColorSetAppointEndTime == null) {
                break missingId;
            }

            id = R.id.rl_8629s_color_set_appoint_light_mode;
            RelativeLayout rl8629sColorSetAppointLightMode = ViewBindings.findChildViewById(rootView, id);
            if (rl8629sColorSetAppointLightMode == null) {
                break missingId;
            }

            id = R.id.rl_8629s_color_set_appoint_open_time;
            RelativeLayout rl8629sColorSetAppointOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8629sColorSetAppointOpenTime == null) {
                break missingId;
            }

            id = R.id.rl_8629s_color_set_appoint_repeat_time;
            RelativeLayout rl8629sColorSetAppointRepeatTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8629sColorSetAppointRepeatTime == null) {
                break missingId;
            }

            // Worked case: if the layout lacks this ID, the eleven lookups above succeed, id
            // becomes R.id.tv_8629s_channel_hint, the search returns null and the message ends
            // with that ID's name; the eleven IDs after it are never checked.
            id = R.id.tv_8629s_channel_hint;
            TextView tv8629sChannelHint = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sChannelHint == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_set_appoint_b;
            TextView tv8629sColorSetAppointB = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorSetAppointB == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_set_appoint_end_time;
            TextView tv8629sColorSetAppointEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorSetAppointEndTime == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_set_appoint_g;
            TextView tv8629sColorSetAppointG = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorSetAppointG == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_set_appoint_light_mode;
            TextView tv8629sColorSetAppointLightMode = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorSetAppointLightMode == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_set_appoint_open_time;
            TextView tv8629sColorSetAppointOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorSetAppointOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_set_appoint_r;
            TextView tv8629sColorSetAppointR = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorSetAppointR == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_set_appoint_repeat_time;
            TextView tv8629sColorSetAppointRepeatTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorSetAppointRepeatTime == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_set_appoint_save;
            TextView tv8629sColorSetAppointSave = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorSetAppointSave == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_set_appoint_w;
            TextView tv8629sColorSetAppointW = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorSetAppointW == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_set_appoint_y;
            TextView tv8629sColorSetAppointY = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorSetAppointY == null) {
                break missingId;
            }

            id = R.id.tv_8629s_color_set_appoints_delete;
            TextView tv8629sColorSetAppointsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sColorSetAppointsDelete == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups succeeded. The cast to LinearLayout comes
            // last, so a root of another type throws ClassCastException only after every child was
            // found.
            return new FragmentDevice8629sScolorSetAppointBinding((LinearLayout) rootView, csv8629sColorSetAppointB, csv8629sColorSetAppointG, csv8629sColorSetAppointR, csv8629sColorSetAppointW, csv8629sColorSetAppointY, iv8629sColorSetAppointsBack, ll8629sColorSetAppointLightMode, rl8629sColorSetAppointEndTime, rl8629sColorSetAppointLightMode, rl8629sColorSetAppointOpenTime, rl8629sColorSetAppointRepeatTime, tv8629sChannelHint, tv8629sColorSetAppointB, tv8629sColorSetAppointEndTime, tv8629sColorSetAppointG, tv8629sColorSetAppointLightMode, tv8629sColorSetAppointOpenTime, tv8629sColorSetAppointR, tv8629sColorSetAppointRepeatTime, tv8629sColorSetAppointSave, tv8629sColorSetAppointW, tv8629sColorSetAppointY, tv8629sColorSetAppointsDelete);
        }
        // getResourceName turns the integer into a name of the form package:id/entry, so the
        // message names the layout ID instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported; once it is added to the layout, the next
        // missing one, if any, surfaces on the next call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

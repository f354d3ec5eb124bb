/*
 * Wraps an inflated fragment_device_8621c_set_appoint layout with final references to its
 * LinearLayout root and nine views below it. inflate builds the tree and hands it to bind, which
 * resolves each id in order and throws on the first one that is missing.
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
 * Binds fragment_device_8621c_set_appoint. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621cSetAppointBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8621cTimingSettingBack;

    /**
     * The three rl fields are typed View, so bind accepts whatever widget class the layout uses at
     * these ids. Callers see only View methods unless they cast.
     */
    @NonNull
    public final View rl8621cCloseTime;

    @NonNull
    public final View rl8621cOpenTime;

    @NonNull
    public final View rl8621cRepeatTime;

    @NonNull
    public final TextView tv8621cCloseTime;

    @NonNull
    public final TextView tv8621cOpenTime;

    @NonNull
    public final TextView tv8621cRepeatTime;

    @NonNull
    public final TextView tv8621cTimeDelete;

    @NonNull
    public final TextView tv8621cTimingSettingSave;

    /**
     * The constructor is private and is reached only from bind, after every argument has been
     * checked for null. Its three View and five TextView parameters sit in same-typed runs, so the
     * positional call in bind must keep this order.
     */
    private FragmentDevice8621cSetAppointBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8621cTimingSettingBack,
            @NonNull View rl8621cCloseTime,
            @NonNull View rl8621cOpenTime,
            @NonNull View rl8621cRepeatTime,
            @NonNull TextView tv8621cCloseTime,
            @NonNull TextView tv8621cOpenTime,
            @NonNull TextView tv8621cRepeatTime,
            @NonNull TextView tv8621cTimeDelete,
            @NonNull TextView tv8621cTimingSettingSave) {
        this.rootView = rootView;
        this.iv8621cTimingSettingBack = iv8621cTimingSettingBack;
        this.rl8621cCloseTime = rl8621cCloseTime;
        this.rl8621cOpenTime = rl8621cOpenTime;
        this.rl8621cRepeatTime = rl8621cRepeatTime;
        this.tv8621cCloseTime = tv8621cCloseTime;
        this.tv8621cOpenTime = tv8621cOpenTime;
        this.tv8621cRepeatTime = tv8621cRepeatTime;
        this.tv8621cTimeDelete = tv8621cTimeDelete;
        this.tv8621cTimingSettingSave = tv8621cTimingSettingSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621cSetAppointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621cSetAppointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to derive LayoutParams for the inflated root. Attaching, if
        // requested, happens separately on the next lines.
        View root = inflater.inflate(R.layout.fragment_device_8621c_set_appoint, parent, false);
        // attachToParent true requires a non-null parent. The one-argument inflate always passes
        // false and never gets here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves all nine ids below rootView and returns a binding only if each one is found.
     */
    @NonNull
    public static FragmentDevice8621cSetAppointBinding bind(@NonNull View rootView) {
        // id is kept outside the labeled block so that it still holds the failing id after a
        // break.
        int id;
        missingId: {
            id = R.id.iv_8621c_timing_setting_back;
            ImageView iv8621cTimingSettingBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cTimingSettingBack == null) {
                break missingId;
            }

            // Because this target is plain View, this lookup and the next two can fail only when
            // the id is absent, never because of a class mismatch.
            id = R.id.rl_8621c_close_time;
            View rl8621cCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8621cCloseTime == null) {
                break missingId;
            }

            id = R.id.rl_8621c_open_time;
            View rl8621cOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8621cOpenTime == null) {
                break missingId;
            }

            id = R.id.rl_8621c_repeat_time;
            View rl8621cRepeatTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8621cRepeatTime == null) {
                break missingId;
            }

            id = R.id.tv_8621c_close_time;
            TextView tv8621cCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cCloseTime == null) {
                break missingId;
            }

            id = R.id.tv_8621c_open_time;
            TextView tv8621cOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_8621c_repeat_time;
            TextView tv8621cRepeatTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cRepeatTime == null) {
                break missingId;
            }

            id = R.id.tv_8621c_time_delete;
            TextView tv8621cTimeDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cTimeDelete == null) {
                break missingId;
            }

            id = R.id.tv_8621c_timing_setting_save;
            TextView tv8621cTimingSettingSave = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cTimingSettingSave == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new FragmentDevice8621cSetAppointBinding((LinearLayout) rootView, iv8621cTimingSettingBack, rl8621cCloseTime, rl8621cOpenTime, rl8621cRepeatTime, tv8621cCloseTime, tv8621cOpenTime, tv8621cRepeatTime, tv8621cTimeDelete, tv8621cTimingSettingSave);
        }
        // For example, with only tv_8621c_time_delete absent, id equals R.id.tv_8621c_time_delete,
        // and the message ends with its package:id/tv_8621c_time_delete name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

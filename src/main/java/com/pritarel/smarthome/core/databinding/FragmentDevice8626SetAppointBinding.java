/*
 * Binds the fragment_device_8626_set_appoint layout and stores typed references to its nine
 * required children. There are three row containers with matching TextViews, plus a back image and
 * two more TextViews. Both inflate overloads inflate R.layout.fragment_device_8626_set_appoint and
 * delegate to bind, which checks each id in order before calling the private constructor. A
 * missing id ends in an exception, never a partly filled binding.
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
 * Binds fragment_device_8626_set_appoint. None of the fields is null once bind returns.
 */
public final class FragmentDevice8626SetAppointBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8626SetAppointBack;

    /**
     * The three row fields are typed plain View, so bind accepts any view class under these ids.
     */
    @NonNull
    public final View rl8626SetAppointEndTime;

    @NonNull
    public final View rl8626SetAppointOpenTime;

    @NonNull
    public final View rl8626SetAppointRepeatTime;

    @NonNull
    public final TextView tv8626SetAppointEndTime;

    @NonNull
    public final TextView tv8626SetAppointOpenTime;

    @NonNull
    public final TextView tv8626SetAppointRepeatTime;

    @NonNull
    public final TextView tv8626SetAppointSave;

    @NonNull
    public final TextView tv8626SetAppointTimeDelete;

    /**
     * Only stores the references; bind is its only caller and performs every check.
     */
    private FragmentDevice8626SetAppointBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8626SetAppointBack,
            @NonNull View rl8626SetAppointEndTime,
            @NonNull View rl8626SetAppointOpenTime,
            @NonNull View rl8626SetAppointRepeatTime,
            @NonNull TextView tv8626SetAppointEndTime,
            @NonNull TextView tv8626SetAppointOpenTime,
            @NonNull TextView tv8626SetAppointRepeatTime,
            @NonNull TextView tv8626SetAppointSave,
            @NonNull TextView tv8626SetAppointTimeDelete) {
        this.rootView = rootView;
        this.iv8626SetAppointBack = iv8626SetAppointBack;
        this.rl8626SetAppointEndTime = rl8626SetAppointEndTime;
        this.rl8626SetAppointOpenTime = rl8626SetAppointOpenTime;
        this.rl8626SetAppointRepeatTime = rl8626SetAppointRepeatTime;
        this.tv8626SetAppointEndTime = tv8626SetAppointEndTime;
        this.tv8626SetAppointOpenTime = tv8626SetAppointOpenTime;
        this.tv8626SetAppointRepeatTime = tv8626SetAppointRepeatTime;
        this.tv8626SetAppointSave = tv8626SetAppointSave;
        this.tv8626SetAppointTimeDelete = tv8626SetAppointTimeDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8626SetAppointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8626SetAppointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned root is the layout's own LinearLayout
        // rather than the parent. Attaching is done by the addView just below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_8626_set_appoint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up nine ids under rootView in field order. For example, if the sixth,
     * tv_8626_set_appoint_open_time, is missing, the break skips the return, and id still holds
     * that value for the error message.
     */
    @NonNull
    public static FragmentDevice8626SetAppointBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_8626_set_appoint_back;
            ImageView iv8626SetAppointBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8626SetAppointBack == null) {
                break missingId;
            }

            id = R.id.rl_8626_set_appoint_end_time;
            View rl8626SetAppointEndTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8626SetAppointEndTime == null) {
                break missingId;
            }

            id = R.id.rl_8626_set_appoint_open_time;
            View rl8626SetAppointOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8626SetAppointOpenTime == null) {
                break missingId;
            }

            id = R.id.rl_8626_set_appoint_repeat_time;
            View rl8626SetAppointRepeatTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8626SetAppointRepeatTime == null) {
                break missingId;
            }

            id = R.id.tv_8626_set_appoint_end_time;
            TextView tv8626SetAppointEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8626SetAppointEndTime == null) {
                break missingId;
            }

            id = R.id.tv_8626_set_appoint_open_time;
            TextView tv8626SetAppointOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8626SetAppointOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_8626_set_appoint_repeat_time;
            TextView tv8626SetAppointRepeatTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8626SetAppointRepeatTime == null) {
                break missingId;
            }

            id = R.id.tv_8626_set_appoint_save;
            TextView tv8626SetAppointSave = ViewBindings.findChildViewById(rootView, id);
            if (tv8626SetAppointSave == null) {
                break missingId;
            }

            id = R.id.tv_8626_set_appoint_time_delete;
            TextView tv8626SetAppointTimeDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8626SetAppointTimeDelete == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, or this cast throws ClassCastException. The
            // arguments follow the constructor order, and the five TextViews could be swapped
            // without a compile error.
            return new FragmentDevice8626SetAppointBinding((LinearLayout) rootView, iv8626SetAppointBack, rl8626SetAppointEndTime, rl8626SetAppointOpenTime, rl8626SetAppointRepeatTime, tv8626SetAppointEndTime, tv8626SetAppointOpenTime, tv8626SetAppointRepeatTime, tv8626SetAppointSave, tv8626SetAppointTimeDelete);
        }
        // Turns the failed id into its package:type/entry resource name; an id these resources do
        // not know makes getResourceName throw.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or wraps the fragment_device_8621p_appoints layout and exposes five views: a
 * RecyclerView, a SmartRefreshLayout, two TextViews and an ImageView. inflate creates the tree and
 * passes its root to bind, which checks each id alphabetically and throws a NullPointerException
 * naming the first one missing. Only a complete set is passed to the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_device_8621p_appoints. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621pAppointsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A RecyclerView reference only; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView rv8621pPumpAppoints;

    @NonNull
    public final SmartRefreshLayout srl8621pPumpAppoints;

    @NonNull
    public final TextView tv8621pPumpAppointsAdd;

    /**
     * An ImageView despite its tv prefix, unlike the two TextView fields around it.
     */
    @NonNull
    public final ImageView tv8621pPumpAppointsBack;

    @NonNull
    public final TextView tv8621pPumpAppointsTitle;

    /**
     * Private and called only from bind, after every lookup has returned a view.
     */
    private FragmentDevice8621pAppointsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rv8621pPumpAppoints,
            @NonNull SmartRefreshLayout srl8621pPumpAppoints,
            @NonNull TextView tv8621pPumpAppointsAdd,
            @NonNull ImageView tv8621pPumpAppointsBack,
            @NonNull TextView tv8621pPumpAppointsTitle) {
        this.rootView = rootView;
        this.rv8621pPumpAppoints = rv8621pPumpAppoints;
        this.srl8621pPumpAppoints = srl8621pPumpAppoints;
        this.tv8621pPumpAppointsAdd = tv8621pPumpAppointsAdd;
        this.tv8621pPumpAppointsBack = tv8621pPumpAppointsBack;
        this.tv8621pPumpAppointsTitle = tv8621pPumpAppointsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621pAppointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate is always called with attachToParent false; when the flag is true, a non-null parent
     * is needed for the addView below.
     */
    @NonNull
    public static FragmentDevice8621pAppointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_8621p_appoints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621pAppointsBinding bind(@NonNull View rootView) {
        int id;
        // A break anywhere in this block skips the return and goes to the error lines that follow
        // it.
        missingId: {
            id = R.id.rv_8621p_pump_appoints;
            RecyclerView rv8621pPumpAppoints = ViewBindings.findChildViewById(rootView, id);
            if (rv8621pPumpAppoints == null) {
                break missingId;
            }

            id = R.id.srl_8621p_pump_appoints;
            SmartRefreshLayout srl8621pPumpAppoints = ViewBindings.findChildViewById(rootView, id);
            if (srl8621pPumpAppoints == null) {
                break missingId;
            }

            id = R.id.tv_8621p_pump_appoints_add;
            TextView tv8621pPumpAppointsAdd = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pPumpAppointsAdd == null) {
                break missingId;
            }

            // Found with the same generic lookup as the others; the variable's ImageView type
            // decides what findChildViewById returns.
            id = R.id.tv_8621p_pump_appoints_back;
            ImageView tv8621pPumpAppointsBack = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pPumpAppointsBack == null) {
                break missingId;
            }

            id = R.id.tv_8621p_pump_appoints_title;
            TextView tv8621pPumpAppointsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pPumpAppointsTitle == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all five lookups succeed, and it throws
            // ClassCastException for a root of another type.
            return new FragmentDevice8621pAppointsBinding((LinearLayout) rootView, rv8621pPumpAppoints, srl8621pPumpAppoints, tv8621pPumpAppointsAdd, tv8621pPumpAppointsBack, tv8621pPumpAppointsTitle);
        }
        // id still holds the failed lookup; a missing title, for example, gives
        // <package>:id/tv_8621p_pump_appoints_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds activity_device_3932_record: a LinearLayout root containing a FrameLayout, an AppCompat
 * Toolbar and a TabLayout. The inflate methods produce the view tree and pass its root to bind,
 * and bind may also be called directly on an existing tree. A binding is built only when all three
 * children resolve by id. Otherwise bind throws, naming the first missing one.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

/**
 * Binds activity_device_3932_record. None of the fields is null once bind returns.
 */
public final class ActivityDevice3932RecordBinding implements ViewBinding {
    /**
     * Returned from getRoot. It is cast from the view given to bind, so the layout root must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flDevice3932Record;

    /**
     * Typed as androidx.appcompat.widget.Toolbar, so the layout has to use that class under this
     * id, because the lookup result is assigned to this type.
     */
    @NonNull
    public final Toolbar tbDevice3932Record;

    @NonNull
    public final TabLayout tblDevice3932Record;

    private ActivityDevice3932RecordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flDevice3932Record, @NonNull Toolbar tbDevice3932Record, @NonNull TabLayout tblDevice3932Record) {
        this.rootView = rootView;
        this.flDevice3932Record = flDevice3932Record;
        this.tbDevice3932Record = tbDevice3932Record;
        this.tblDevice3932Record = tblDevice3932Record;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice3932RecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice3932RecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is not left to the inflater, because that would return the parent rather than
        // the inflated root. The parent only provides layout params, and the addView that follows
        // performs the attach. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_device_3932_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice3932RecordBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run FrameLayout, then Toolbar, then TabLayout, and the first null ends the
        // block with id still on that view. For example, if only the Toolbar is absent, id stays
        // R.id.tb_device_3932_record.
        missingId: {
            id = R.id.fl_device_3932_record;
            FrameLayout flDevice3932Record = ViewBindings.findChildViewById(rootView, id);
            if (flDevice3932Record == null) {
                break missingId;
            }

            id = R.id.tb_device_3932_record;
            Toolbar tbDevice3932Record = ViewBindings.findChildViewById(rootView, id);
            if (tbDevice3932Record == null) {
                break missingId;
            }

            id = R.id.tbl_device_3932_record;
            TabLayout tblDevice3932Record = ViewBindings.findChildViewById(rootView, id);
            if (tblDevice3932Record == null) {
                break missingId;
            }

            return new ActivityDevice3932RecordBinding((LinearLayout) rootView, flDevice3932Record, tbDevice3932Record, tblDevice3932Record);
        }
        // Only reached through a break. The full resource name of the failed id makes the
        // exception identify the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

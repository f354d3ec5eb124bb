/*
 * Binds the fragment_device_3911_wifi_realtime layout: three ImageViews and four TextViews are
 * found under the root by id and kept in final public fields. Callers obtain an instance either
 * from inflate, which builds the tree and then calls bind, or by passing bind a root that is
 * already inflated. bind must succeed for all seven ids before it constructs anything, so every
 * field is set from the moment the binding exists. getRoot returns the LinearLayout that bind cast
 * from the root.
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
 * Binds fragment_device_3911_wifi_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice3911WifiRealtimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv3911WifiOpenWork;

    @NonNull
    public final ImageView iv3911WifiRealtimeBack;

    @NonNull
    public final ImageView iv3911WifiRealtimeConnectState;

    @NonNull
    public final TextView tv3911WifiMode;

    @NonNull
    public final TextView tv3911WifiRealtimeTitle;

    @NonNull
    public final TextView tv3911WifiWorkState;

    @NonNull
    public final TextView tv3911WifiWorkTime;

    private FragmentDevice3911WifiRealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv3911WifiOpenWork,
            @NonNull ImageView iv3911WifiRealtimeBack,
            @NonNull ImageView iv3911WifiRealtimeConnectState,
            @NonNull TextView tv3911WifiMode,
            @NonNull TextView tv3911WifiRealtimeTitle,
            @NonNull TextView tv3911WifiWorkState,
            @NonNull TextView tv3911WifiWorkTime) {
        this.rootView = rootView;
        this.iv3911WifiOpenWork = iv3911WifiOpenWork;
        this.iv3911WifiRealtimeBack = iv3911WifiRealtimeBack;
        this.iv3911WifiRealtimeConnectState = iv3911WifiRealtimeConnectState;
        this.tv3911WifiMode = tv3911WifiMode;
        this.tv3911WifiRealtimeTitle = tv3911WifiRealtimeTitle;
        this.tv3911WifiWorkState = tv3911WifiWorkState;
        this.tv3911WifiWorkTime = tv3911WifiWorkTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice3911WifiRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes have no parent to build layout
        // params from until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice3911WifiRealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the inflated root; with true it would return parent,
        // and bind would search and cast parent instead.
        View root = inflater.inflate(R.layout.fragment_device_3911_wifi_realtime, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice3911WifiRealtimeBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order, the ImageViews and then the TextViews; the first missing
        // one decides which id the exception names, even if later ones are missing too.
        missingId: {
            id = R.id.iv_3911_wifi_open_work;
            // The variable's type is the type the caller gets; a view with this id that is not an
            // ImageView throws ClassCastException at this assignment.
            ImageView iv3911WifiOpenWork = ViewBindings.findChildViewById(rootView, id);
            if (iv3911WifiOpenWork == null) {
                break missingId;
            }

            id = R.id.iv_3911_wifi_realtime_back;
            ImageView iv3911WifiRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv3911WifiRealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_3911_wifi_realtime_connect_state;
            ImageView iv3911WifiRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv3911WifiRealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.tv_3911_wifi_mode;
            TextView tv3911WifiMode = ViewBindings.findChildViewById(rootView, id);
            if (tv3911WifiMode == null) {
                break missingId;
            }

            id = R.id.tv_3911_wifi_realtime_title;
            TextView tv3911WifiRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv3911WifiRealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_3911_wifi_work_state;
            TextView tv3911WifiWorkState = ViewBindings.findChildViewById(rootView, id);
            if (tv3911WifiWorkState == null) {
                break missingId;
            }

            id = R.id.tv_3911_wifi_work_time;
            TextView tv3911WifiWorkTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3911WifiWorkTime == null) {
                break missingId;
            }

            // The constructor just stores what it is given; the cast of the root is the only check
            // left, and it throws if the root is not a LinearLayout.
            return new FragmentDevice3911WifiRealtimeBinding((LinearLayout) rootView, iv3911WifiOpenWork, iv3911WifiRealtimeBack, iv3911WifiRealtimeConnectState, tv3911WifiMode, tv3911WifiRealtimeTitle, tv3911WifiWorkState, tv3911WifiWorkTime);
        }
        // Example: if the three ImageViews resolve but tv_3911_wifi_mode does not, id still holds
        // that id and the message ends with id/tv_3911_wifi_mode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

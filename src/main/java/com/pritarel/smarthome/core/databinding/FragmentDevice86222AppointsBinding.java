/*
 * Gives typed access to a RecyclerView and two TextViews in the fragment_device_86222_appoints
 * layout. inflate builds the layout and passes its root to bind. bind looks up the three ids in
 * order and either returns an instance or throws for the first one it cannot find.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds fragment_device_86222_appoints. None of the fields is null once bind returns.
 */
public final class FragmentDevice86222AppointsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bound here; this class sets neither an adapter nor a layout manager on it.
     */
    @NonNull
    public final RecyclerView rv8622Appoints;

    @NonNull
    public final TextView tv8622AppointsAdd;

    @NonNull
    public final TextView tv8622AppointsList;

    private FragmentDevice86222AppointsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rv8622Appoints,
            @NonNull TextView tv8622AppointsAdd, @NonNull TextView tv8622AppointsList) {
        this.rootView = rootView;
        this.rv8622Appoints = rv8622Appoints;
        this.tv8622AppointsAdd = tv8622AppointsAdd;
        this.tv8622AppointsList = tv8622AppointsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice86222AppointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice86222AppointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the layout root rather than the parent comes back
        // for bind. A true attachToParent needs a non-null parent to receive the root.
        View root = inflater.inflate(R.layout.fragment_device_86222_appoints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice86222AppointsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id naming the view that was not
        // found.
        missingId: {
            id = R.id.rv_8622_appoints;
            RecyclerView rv8622Appoints = ViewBindings.findChildViewById(rootView, id);
            if (rv8622Appoints == null) {
                break missingId;
            }

            id = R.id.tv_8622_appoints_add;
            TextView tv8622AppointsAdd = ViewBindings.findChildViewById(rootView, id);
            if (tv8622AppointsAdd == null) {
                break missingId;
            }

            id = R.id.tv_8622_appoints_list;
            TextView tv8622AppointsList = ViewBindings.findChildViewById(rootView, id);
            if (tv8622AppointsList == null) {
                break missingId;
            }

            // Requires the layout's root element to be a LinearLayout, or the cast throws.
            return new FragmentDevice86222AppointsBinding((LinearLayout) rootView, rv8622Appoints, tv8622AppointsAdd,
                    tv8622AppointsList);
        }
        // Example: if tv_8622_appoints_add is absent, the second lookup breaks out, and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

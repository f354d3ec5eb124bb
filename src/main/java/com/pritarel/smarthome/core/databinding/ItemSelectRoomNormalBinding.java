/*
 * Wraps the room-selection row, whose whole layout is a single TextView, in a typed holder. Both
 * inflate overloads end in bind, which wraps the given view, so rootView and tvSelectRoomName are
 * always the same object.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritarel.smarthome.core.R;

public final class ItemSelectRoomNormalBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvSelectRoomName;

    @NonNull
    public static ItemSelectRoomNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectRoomNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the new row rather than the
        // parent. The parent is still passed so its layout params apply, and the row is added by
        // hand only on request.
        View root = inflater.inflate(R.layout.item_select_room_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    private ItemSelectRoomNormalBinding(@NonNull TextView rootView,
            @NonNull TextView tvSelectRoomName) {
        this.rootView = rootView;
        this.tvSelectRoomName = tvSelectRoomName;
    }

    @NonNull
    public static ItemSelectRoomNormalBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root is the text view itself, so no child lookup is done here. A root of any
        // other class throws ClassCastException.
        TextView tvSelectRoomName = (TextView) rootView;

        return new ItemSelectRoomNormalBinding((TextView) rootView, tvSelectRoomName);
    }
}

/*
 * Binds a row whose whole layout is a single TextView, so the root and the one exposed text field
 * are the same view. No child lookup is needed.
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

public final class ItemDeleteGatewayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHomeRoomManage;

  private ItemDeleteGatewayBinding(@NonNull TextView rootView,
      @NonNull TextView tvHomeRoomManage) {
    this.rootView = rootView;
    this.tvHomeRoomManage = tvHomeRoomManage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params on the TextView element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeleteGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below attaches it when requested, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_delete_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeleteGatewayBinding bind(@NonNull View rootView) {
    // Only null is rejected here; a non-TextView root passes this check and fails at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, which is why both fields end up referring to one object.
    TextView tvHomeRoomManage = (TextView) rootView;

    return new ItemDeleteGatewayBinding((TextView) rootView, tvHomeRoomManage);
  }
}

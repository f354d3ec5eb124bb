/*
 * Binds the item_select_home layout, whose root is itself the only view. bind therefore does no
 * child lookup and just casts the root.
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

public final class ItemSelectHomeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSelectHomeName;

  private ItemSelectHomeBinding(@NonNull TextView rootView, @NonNull TextView tvSelectHomeName) {
    this.rootView = rootView;
    this.tvSelectHomeName = tvSelectHomeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectHomeBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail, so this check is the only null guard. A null rootView
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so both fields refer to one TextView. The cast throws
    // ClassCastException if the root is another class.
    TextView tvSelectHomeName = (TextView) rootView;

    return new ItemSelectHomeBinding((TextView) rootView, tvSelectHomeName);
  }
}

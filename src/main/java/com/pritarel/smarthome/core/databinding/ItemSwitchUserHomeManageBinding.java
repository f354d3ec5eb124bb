/*
 * Wraps a layout whose root is a single TextView and gives typed access to it. inflate builds the
 * view from R.layout.item_switch_user_home_manage and hands it to bind, which casts the root and
 * stores it. Because the root is the only view, getRoot() and tvSwitchUserHomeManage refer to the
 * same object.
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

public final class ItemSwitchUserHomeManageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSwitchUserHomeManage;

  @NonNull
  public static ItemSwitchUserHomeManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchUserHomeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params without adding it. Attaching is done separately below, so attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_switch_user_home_manage, parent, false);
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

  private ItemSwitchUserHomeManageBinding(@NonNull TextView rootView,
      @NonNull TextView tvSwitchUserHomeManage) {
    this.rootView = rootView;
    this.tvSwitchUserHomeManage = tvSwitchUserHomeManage;
  }

  @NonNull
  public static ItemSwitchUserHomeManageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here, because the root itself is the text view. A root of any other
    // type throws ClassCastException.
    TextView tvSwitchUserHomeManage = (TextView) rootView;

    return new ItemSwitchUserHomeManageBinding((TextView) rootView, tvSwitchUserHomeManage);
  }
}

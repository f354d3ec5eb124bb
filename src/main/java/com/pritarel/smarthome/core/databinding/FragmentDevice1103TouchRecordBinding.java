/*
 * Holds direct references to the two children of the fragment_device_1103_touch_record layout, a
 * RecyclerView and a SmartRefreshLayout under a LinearLayout root. Either inflate builds the tree
 * and passes it to bind, or bind is called on a tree that already exists. bind looks up each child
 * by id and returns a binding holding both views, or throws naming the first one it could not
 * find.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of fragment_device_1103_touch_record, rooted at a LinearLayout.
 */
public final class FragmentDevice1103TouchRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDevice1103Record;

  @NonNull
  public final SmartRefreshLayout srlDevice1103Record;

  private FragmentDevice1103TouchRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDevice1103Record, @NonNull SmartRefreshLayout srlDevice1103Record) {
    this.rootView = rootView;
    this.rvDevice1103Record = rvDevice1103Record;
    this.srlDevice1103Record = srlDevice1103Record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice1103TouchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller places it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice1103TouchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while still returning the layout's own root. Attaching happens on the next lines only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_device_1103_touch_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice1103TouchRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early at the first lookup that returns null; id then still holds that
    // view's id for the message built after the block.
    missingId: {
      id = R.id.rv_device_1103_record;
      RecyclerView rvDevice1103Record = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice1103Record == null) {
        break missingId;
      }

      id = R.id.srl_device_1103_record;
      SmartRefreshLayout srlDevice1103Record = ViewBindings.findChildViewById(rootView, id);
      if (srlDevice1103Record == null) {
        break missingId;
      }

      return new FragmentDevice1103TouchRecordBinding((LinearLayout) rootView, rvDevice1103Record, srlDevice1103Record);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

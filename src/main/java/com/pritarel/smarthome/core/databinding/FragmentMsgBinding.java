/*
 * Binds the fragment_msg layout to typed fields: an app bar, a toolbar, a tab strip, a
 * SmartRefreshLayout and an AutoLoadRecyclerView under a LinearLayout root. inflate builds the
 * tree and passes the root to bind. bind looks up the five views in turn and either builds the
 * binding or throws naming the first missing id. Views are then reached through the public final
 * fields.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablMsg;

  /**
   * Typed as AutoLoadRecyclerView, so the view with id rv_msg must be that class, or the
   * assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AutoLoadRecyclerView rvMsg;

  @NonNull
  public final SmartRefreshLayout srlMsg;

  @NonNull
  public final Toolbar tbMsg;

  @NonNull
  public final TabLayout tblMsg;

  private FragmentMsgBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout ablMsg,
      @NonNull AutoLoadRecyclerView rvMsg, @NonNull SmartRefreshLayout srlMsg,
      @NonNull Toolbar tbMsg, @NonNull TabLayout tblMsg) {
    this.rootView = rootView;
    this.ablMsg = ablMsg;
    this.rvMsg = rvMsg;
    this.srlMsg = srlMsg;
    this.tbMsg = tbMsg;
    this.tblMsg = tblMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only when attachToParent is true; a
    // null parent is then not allowed.
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is app bar, list, refresh layout, toolbar, tabs. If rv_msg is missing, the
      // remaining three are never looked up and the error names rv_msg.
      id = R.id.abl_msg;
      AppBarLayout ablMsg = ViewBindings.findChildViewById(rootView, id);
      if (ablMsg == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      AutoLoadRecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.srl_msg;
      SmartRefreshLayout srlMsg = ViewBindings.findChildViewById(rootView, id);
      if (srlMsg == null) {
        break missingId;
      }

      id = R.id.tb_msg;
      Toolbar tbMsg = ViewBindings.findChildViewById(rootView, id);
      if (tbMsg == null) {
        break missingId;
      }

      id = R.id.tbl_msg;
      TabLayout tblMsg = ViewBindings.findChildViewById(rootView, id);
      if (tblMsg == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the root to be a
      // LinearLayout.
      return new FragmentMsgBinding((LinearLayout) rootView, ablMsg, rvMsg, srlMsg, tbMsg, tblMsg);
    }
    // Resolves the id left by the block into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

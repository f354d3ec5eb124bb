/*
 * Holds direct references to the five required views of the home list layout, so callers reach
 * them without repeated lookups. Both inflate overloads create the layout from
 * R.layout.activity_home_list and pass its root to bind. bind looks up each required child by id
 * in a fixed order and builds the holder only when all of them are found. Otherwise it throws an
 * exception that names the first missing id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

/**
 * The constructor is private, so instances come only from bind, and every view field is final and
 * set once.
 */
public final class ActivityHomeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flHomeListAdd;

  @NonNull
  public final LinearLayout llHomeListAdd;

  @NonNull
  public final RecyclerView rvHomeList;

  @NonNull
  public final SmartRefreshLayout srlHomeList;

  @NonNull
  public final TitleBar tbHomeList;

  private ActivityHomeListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flHomeListAdd, @NonNull LinearLayout llHomeListAdd,
      @NonNull RecyclerView rvHomeList, @NonNull SmartRefreshLayout srlHomeList,
      @NonNull TitleBar tbHomeList) {
    this.rootView = rootView;
    this.flHomeListAdd = flHomeListAdd;
    this.llHomeListAdd = llHomeListAdd;
    this.rvHomeList = rvHomeList;
    this.srlHomeList = srlHomeList;
    this.tbHomeList = tbHomeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false, so it can build layout params from parent while
    // attachment is left to the next step. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeListBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the view that could not be found.
    int id;
    // Each lookup sets id before searching. If fl_home_list_add is found but ll_home_list_add is
    // not, the break leaves ll_home_list_add in id and the later lookups never run.
    missingId: {
      id = R.id.fl_home_list_add;
      FrameLayout flHomeListAdd = ViewBindings.findChildViewById(rootView, id);
      if (flHomeListAdd == null) {
        break missingId;
      }

      id = R.id.ll_home_list_add;
      LinearLayout llHomeListAdd = ViewBindings.findChildViewById(rootView, id);
      if (llHomeListAdd == null) {
        break missingId;
      }

      id = R.id.rv_home_list;
      RecyclerView rvHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeList == null) {
        break missingId;
      }

      id = R.id.srl_home_list;
      SmartRefreshLayout srlHomeList = ViewBindings.findChildViewById(rootView, id);
      if (srlHomeList == null) {
        break missingId;
      }

      id = R.id.tb_home_list;
      TitleBar tbHomeList = ViewBindings.findChildViewById(rootView, id);
      if (tbHomeList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHomeListBinding((RelativeLayout) rootView, flHomeListAdd, llHomeListAdd,
          rvHomeList, srlHomeList, tbHomeList);
    }
    // This line is reached only through a break; getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

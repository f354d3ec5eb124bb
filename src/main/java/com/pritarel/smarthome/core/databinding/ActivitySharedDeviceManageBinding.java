/*
 * Binds the shared-device management screen, whose ConstraintLayout root holds an AppBarLayout, a
 * back image, a TabLayout and a ViewPager2. Either inflate overload creates the tree and passes it
 * to bind. bind resolves the four children in order and hands them to the private constructor,
 * throwing with the id of the first one not found. The binding only holds references: pairing the
 * tabs with the pager and giving the pager an adapter are left to its owner.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public final class ActivitySharedDeviceManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout aplSharedDeviceList;

  @NonNull
  public final ImageView ivSharedDeviceListBack;

  /**
   * Typed as TabLayout, not a title bar; it is reached through id tb_shared_device_list_title and
   * holds tabs.
   */
  @NonNull
  public final TabLayout tbSharedDeviceListTitle;

  /**
   * The binding sets no adapter on this pager, so it shows no pages until its owner supplies one.
   */
  @NonNull
  public final ViewPager2 vp2SharedDeviceListContainer;

  private ActivitySharedDeviceManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout aplSharedDeviceList, @NonNull ImageView ivSharedDeviceListBack,
      @NonNull TabLayout tbSharedDeviceListTitle,
      @NonNull ViewPager2 vp2SharedDeviceListContainer) {
    this.rootView = rootView;
    this.aplSharedDeviceList = aplSharedDeviceList;
    this.ivSharedDeviceListBack = ivSharedDeviceListBack;
    this.tbSharedDeviceListTitle = tbSharedDeviceListTitle;
    this.vp2SharedDeviceListContainer = vp2SharedDeviceListContainer;
  }

  /**
   * Returns the ConstraintLayout root given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the root stays detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivitySharedDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shared_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast to succeed; children are found by id
   * beneath it.
   */
  @NonNull
  public static ActivitySharedDeviceManageBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.apl_shared_device_list;
      AppBarLayout aplSharedDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (aplSharedDeviceList == null) {
        break missingId;
      }

      id = R.id.iv_shared_device_list_back;
      ImageView ivSharedDeviceListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedDeviceListBack == null) {
        break missingId;
      }

      id = R.id.tb_shared_device_list_title;
      TabLayout tbSharedDeviceListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbSharedDeviceListTitle == null) {
        break missingId;
      }

      // If only this view were absent, the first three lookups would succeed and the message would
      // name vp2_shared_device_list_container.
      id = R.id.vp2_shared_device_list_container;
      ViewPager2 vp2SharedDeviceListContainer = ViewBindings.findChildViewById(rootView, id);
      if (vp2SharedDeviceListContainer == null) {
        break missingId;
      }

      return new ActivitySharedDeviceManageBinding((ConstraintLayout) rootView,
          aplSharedDeviceList, ivSharedDeviceListBack, tbSharedDeviceListTitle,
          vp2SharedDeviceListContainer);
    }
    // getResourceName turns the int into the id's name, so the failure names the absent view
    // instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

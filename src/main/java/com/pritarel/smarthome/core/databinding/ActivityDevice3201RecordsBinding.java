/*
 * Binds the activity_device_3201_records layout, whose ConstraintLayout root contains an
 * AppBarLayout, a TabLayout, an ImageView and a FrameLayout. inflate builds the tree and passes it
 * to bind. bind resolves the four ids in a fixed order and builds the binding only if all are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityDevice3201RecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl3201Records;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView iv3201RecordsBack;

  @NonNull
  public final TabLayout tb3201Records;

  private ActivityDevice3201RecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl3201Records, @NonNull FrameLayout flMain,
      @NonNull ImageView iv3201RecordsBack, @NonNull TabLayout tb3201Records) {
    this.rootView = rootView;
    this.abl3201Records = abl3201Records;
    this.flMain = flMain;
    this.iv3201RecordsBack = iv3201RecordsBack;
    this.tb3201Records = tb3201Records;
  }

  /**
   * Declared as ConstraintLayout rather than View, so callers get the root's concrete class
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice3201RecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached with parent supplying layout params, then added by addView
   * when attachToParent is true; a null parent in that case throws a NullPointerException.
   */
  @NonNull
  public static ActivityDevice3201RecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_3201_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice3201RecordsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.abl_3201_records;
      AppBarLayout abl3201Records = ViewBindings.findChildViewById(rootView, id);
      if (abl3201Records == null) {
        break missingId;
      }

      // Checked only after abl_3201_records is found, so if both are absent the app bar's id is
      // the one reported.
      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.iv_3201_records_back;
      ImageView iv3201RecordsBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3201RecordsBack == null) {
        break missingId;
      }

      id = R.id.tb_3201_records;
      TabLayout tb3201Records = ViewBindings.findChildViewById(rootView, id);
      if (tb3201Records == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new ActivityDevice3201RecordsBinding((ConstraintLayout) rootView, abl3201Records,
          flMain, iv3201RecordsBack, tb3201Records);
    }
    // Reached only by a break, with id left at the failed lookup, for example tb_3201_records when
    // only the TabLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

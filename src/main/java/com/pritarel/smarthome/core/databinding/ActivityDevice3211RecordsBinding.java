/*
 * Binds the activity_device_3211_records layout: a LinearLayout root with an AppBarLayout, an
 * appcompat Toolbar, a TabLayout, an ImageView and a FrameLayout. inflate creates the tree, adds
 * it to parent when asked, and hands the root to bind. bind resolves the five ids in sequence and
 * throws a NullPointerException naming the first one it cannot find, so a returned binding always
 * has every field set.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityDevice3211RecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablDevice3211Record;

  @NonNull
  public final FrameLayout flDevice3211Record;

  @NonNull
  public final ImageView ivDevice3211RecordBack;

  /**
   * The appcompat Toolbar, kept apart from the TabLayout held in tblDevice3211Record.
   */
  @NonNull
  public final Toolbar tbDevice3211Record;

  @NonNull
  public final TabLayout tblDevice3211Record;

  private ActivityDevice3211RecordsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablDevice3211Record, @NonNull FrameLayout flDevice3211Record,
      @NonNull ImageView ivDevice3211RecordBack, @NonNull Toolbar tbDevice3211Record,
      @NonNull TabLayout tblDevice3211Record) {
    this.rootView = rootView;
    this.ablDevice3211Record = ablDevice3211Record;
    this.flDevice3211Record = flDevice3211Record;
    this.ivDevice3211RecordBack = ivDevice3211RecordBack;
    this.tbDevice3211Record = tbDevice3211Record;
    this.tblDevice3211Record = tblDevice3211Record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attaching.
   */
  @NonNull
  public static ActivityDevice3211RecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params; when attachToParent is true it must
   * be non-null, since addView is then called on it.
   */
  @NonNull
  public static ActivityDevice3211RecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_3211_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice3211RecordsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if both the app bar and the FrameLayout are absent,
      // abl_device_3211_record is the id reported.
      id = R.id.abl_device_3211_record;
      AppBarLayout ablDevice3211Record = ViewBindings.findChildViewById(rootView, id);
      if (ablDevice3211Record == null) {
        break missingId;
      }

      id = R.id.fl_device_3211_record;
      FrameLayout flDevice3211Record = ViewBindings.findChildViewById(rootView, id);
      if (flDevice3211Record == null) {
        break missingId;
      }

      id = R.id.iv_device_3211_record_back;
      ImageView ivDevice3211RecordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice3211RecordBack == null) {
        break missingId;
      }

      id = R.id.tb_device_3211_record;
      Toolbar tbDevice3211Record = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice3211Record == null) {
        break missingId;
      }

      // Checked last, so a missing TabLayout is named only after the four earlier lookups succeed.
      id = R.id.tbl_device_3211_record;
      TabLayout tblDevice3211Record = ViewBindings.findChildViewById(rootView, id);
      if (tblDevice3211Record == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type fails with ClassCastException.
      return new ActivityDevice3211RecordsBinding((LinearLayout) rootView, ablDevice3211Record,
          flDevice3211Record, ivDevice3211RecordBack, tbDevice3211Record, tblDevice3211Record);
    }
    // Only reached through a break, with id naming the failed lookup, for example
    // tbl_device_3211_record when only the TabLayout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

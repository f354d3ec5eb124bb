/*
 * Gives typed access to the activity_device_8625d_record layout, a LinearLayout root with a title
 * bar, a refresh container and a RecyclerView. inflate turns the layout into views and hands the
 * root to bind. bind resolves the three children in a fixed order and stops at the first one it
 * cannot find, throwing with that id's name. The constructor is private, so bind is the only way
 * to build an instance, and it does so only when every child was found.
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

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityDevice8625dRecordBinding implements ViewBinding {
  /**
   * Root view, returned as is by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDevice8625dRecord;

  @NonNull
  public final SmartRefreshLayout srlDevice8625dRecord;

  @NonNull
  public final TitleBar tbDevice8625dRecord;

  private ActivityDevice8625dRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDevice8625dRecord,
      @NonNull SmartRefreshLayout srlDevice8625dRecord, @NonNull TitleBar tbDevice8625dRecord) {
    this.rootView = rootView;
    this.rvDevice8625dRecord = rvDevice8625dRecord;
    this.srlDevice8625dRecord = srlDevice8625dRecord;
    this.tbDevice8625dRecord = tbDevice8625dRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8625dRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: nothing is attached and the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8625dRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the root is added manually when requested;
    // passing true for attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_device_8625d_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8625dRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If the RecyclerView is found but the refresh layout is not, the break leaves id equal to
    // R.id.srl_device_8625d_record and the title bar is never searched.
    missingId: {
      id = R.id.rv_device_8625d_record;
      RecyclerView rvDevice8625dRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice8625dRecord == null) {
        break missingId;
      }

      id = R.id.srl_device_8625d_record;
      SmartRefreshLayout srlDevice8625dRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlDevice8625dRecord == null) {
        break missingId;
      }

      id = R.id.tb_device_8625d_record;
      TitleBar tbDevice8625dRecord = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice8625dRecord == null) {
        break missingId;
      }

      // Only reached with every child non-null; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityDevice8625dRecordBinding((LinearLayout) rootView, rvDevice8625dRecord,
          srlDevice8625dRecord, tbDevice8625dRecord);
    }
    // Builds the error message from the resource name of whichever id was assigned last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

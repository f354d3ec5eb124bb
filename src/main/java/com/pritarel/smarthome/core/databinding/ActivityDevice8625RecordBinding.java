/*
 * Wraps the activity_device_8625_record layout: a LinearLayout root holding a title bar, a
 * pull-to-refresh container and a RecyclerView, each exposed as a final field. Callers get an
 * instance from inflate, or from bind on a view already inflated from this layout. bind searches
 * for the list first, then the refresh layout, then the title bar, and throws for the first one it
 * cannot find, so a returned binding always holds all three.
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

public final class ActivityDevice8625RecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDevice8625Record;

  @NonNull
  public final SmartRefreshLayout srlDevice8625Record;

  @NonNull
  public final TitleBar tbDevice8625Record;

  private ActivityDevice8625RecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDevice8625Record,
      @NonNull SmartRefreshLayout srlDevice8625Record, @NonNull TitleBar tbDevice8625Record) {
    this.rootView = rootView;
    this.rvDevice8625Record = rvDevice8625Record;
    this.srlDevice8625Record = srlDevice8625Record;
    this.tbDevice8625Record = tbDevice8625Record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8625RecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8625RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params, because attaching is done just below;
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_device_8625_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8625RecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_device_8625_record;
      // ViewBindings.findChildViewById searches only among the root's children and their
      // descendants, so a matching id on the root view itself would not satisfy this check.
      RecyclerView rvDevice8625Record = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice8625Record == null) {
        break missingId;
      }

      id = R.id.srl_device_8625_record;
      SmartRefreshLayout srlDevice8625Record = ViewBindings.findChildViewById(rootView, id);
      if (srlDevice8625Record == null) {
        break missingId;
      }

      id = R.id.tb_device_8625_record;
      TitleBar tbDevice8625Record = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice8625Record == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; all three children were checked as
      // non-null above.
      return new ActivityDevice8625RecordBinding((LinearLayout) rootView, rvDevice8625Record,
          srlDevice8625Record, tbDevice8625Record);
    }
    // The resource name, rather than the raw integer, goes into the message, so the missing view
    // can be identified in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_device_8631_records layout to typed views: a RecyclerView, a
 * SmartRefreshLayout and a TitleBar under a LinearLayout root. inflate() turns the layout into a
 * view tree and forwards its root to bind(). bind() searches for each view by id in a fixed order
 * and either builds the binding or throws, so every public field of an instance is non-null.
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

public final class ActivityDevice8631RecordsBinding implements ViewBinding {
  /**
   * The top of the bound tree; all three public views were found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDevice8631Record;

  @NonNull
  public final SmartRefreshLayout srlDevice8631Record;

  @NonNull
  public final TitleBar tbDevice8631Record;

  private ActivityDevice8631RecordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDevice8631Record,
      @NonNull SmartRefreshLayout srlDevice8631Record, @NonNull TitleBar tbDevice8631Record) {
    this.rootView = rootView;
    this.rvDevice8631Record = rvDevice8631Record;
    this.srlDevice8631Record = srlDevice8631Record;
    this.tbDevice8631Record = tbDevice8631Record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8631RecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's own layout attributes are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8631RecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_8631_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8631RecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks to the code after this labeled block and skips the constructor
    // call; when all three views are found, the method returns from inside the block.
    missingId: {
      id = R.id.rv_device_8631_record;
      RecyclerView rvDevice8631Record = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice8631Record == null) {
        break missingId;
      }

      id = R.id.srl_device_8631_record;
      SmartRefreshLayout srlDevice8631Record = ViewBindings.findChildViewById(rootView, id);
      if (srlDevice8631Record == null) {
        break missingId;
      }

      id = R.id.tb_device_8631_record;
      TitleBar tbDevice8631Record = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice8631Record == null) {
        break missingId;
      }

      return new ActivityDevice8631RecordsBinding((LinearLayout) rootView, rvDevice8631Record,
          srlDevice8631Record, tbDevice8631Record);
    }
    // getResourceName turns the recorded id into its full resource name, so the exception text
    // names the view. For example, the name ends in id/srl_device_8631_record when only the
    // refresh layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

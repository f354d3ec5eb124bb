/*
 * Binds the fragment_8218_back_light_record layout to its FrameLayout root, a RecyclerView and a
 * SmartRefreshLayout. Inflating delegates to bind, which looks up both ids under the root in
 * order. It builds the binding only when both exist and otherwise throws an exception naming the
 * missing id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class Fragment8218BackLightRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv8218BackLightRecord;

  @NonNull
  public final SmartRefreshLayout srl8218BackLightRecord;

  /**
   * Private; bind invokes it only once both views are known to be non-null.
   */
  private Fragment8218BackLightRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rv8218BackLightRecord,
      @NonNull SmartRefreshLayout srl8218BackLightRecord) {
    this.rootView = rootView;
    this.rv8218BackLightRecord = rv8218BackLightRecord;
    this.srl8218BackLightRecord = srl8218BackLightRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment8218BackLightRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment8218BackLightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the layout's own top view for bind. The parent still
    // supplies layout params, and a true flag requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_8218_back_light_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment8218BackLightRecordBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // With this RecyclerView missing, the break leaves id at R.id.rv_8218_back_light_record, so
      // the second lookup is skipped and the message names this one.
      id = R.id.rv_8218_back_light_record;
      RecyclerView rv8218BackLightRecord = ViewBindings.findChildViewById(rootView, id);
      if (rv8218BackLightRecord == null) {
        break missingId;
      }

      id = R.id.srl_8218_back_light_record;
      SmartRefreshLayout srl8218BackLightRecord = ViewBindings.findChildViewById(rootView, id);
      if (srl8218BackLightRecord == null) {
        break missingId;
      }

      return new Fragment8218BackLightRecordBinding((FrameLayout) rootView, rv8218BackLightRecord,
          srl8218BackLightRecord);
    }
    // getResourceName expands the numeric id to package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

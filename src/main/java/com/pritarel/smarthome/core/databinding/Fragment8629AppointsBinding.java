/*
 * Binds the fragment_8629_appoints layout, which has a LinearLayout root, to four required
 * children: an ImageView, a RecyclerView, a SmartRefreshLayout and a TextView. inflate builds the
 * tree and passes its root to bind, which resolves each id or throws for the first one missing.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class Fragment8629AppointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColorAppointsBack;

  @NonNull
  public final RecyclerView rvColorAppoints;

  /**
   * The view under srl_color_appoints must be a SmartRefreshLayout, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srlColorAppoints;

  @NonNull
  public final TextView tvColorAppointAdd;

  private Fragment8629AppointsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivColorAppointsBack, @NonNull RecyclerView rvColorAppoints,
      @NonNull SmartRefreshLayout srlColorAppoints, @NonNull TextView tvColorAppointAdd) {
    this.rootView = rootView;
    this.ivColorAppointsBack = ivColorAppointsBack;
    this.rvColorAppoints = rvColorAppoints;
    this.srlColorAppoints = srlColorAppoints;
    this.tvColorAppointAdd = tvColorAppointAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment8629AppointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment8629AppointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root that bind casts; when
    // attaching is requested it goes through addView, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_8629_appoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With the four ids checked in order, a layout lacking both rv_color_appoints and
   * tv_color_appoint_add reports rv_color_appoints, the earlier one.
   */
  @NonNull
  public static Fragment8629AppointsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_color_appoints_back;
      ImageView ivColorAppointsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivColorAppointsBack == null) {
        break missingId;
      }

      id = R.id.rv_color_appoints;
      RecyclerView rvColorAppoints = ViewBindings.findChildViewById(rootView, id);
      if (rvColorAppoints == null) {
        break missingId;
      }

      id = R.id.srl_color_appoints;
      SmartRefreshLayout srlColorAppoints = ViewBindings.findChildViewById(rootView, id);
      if (srlColorAppoints == null) {
        break missingId;
      }

      id = R.id.tv_color_appoint_add;
      TextView tvColorAppointAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvColorAppointAdd == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException after all four
      // lookups pass.
      return new Fragment8629AppointsBinding((LinearLayout) rootView, ivColorAppointsBack,
          rvColorAppoints, srlColorAppoints, tvColorAppointAdd);
    }
    // The resource name, not the raw int, goes into the message so the XML id is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_6851_appoints layout to four typed fields: a back image, a RecyclerView, a
 * SmartRefreshLayout and an add text view. Inflating goes through bind, which checks each id in
 * turn and builds an instance only when all four are present; otherwise it throws, naming the
 * first missing id.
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

public final class Fragment6851AppointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack6851Appoints;

  @NonNull
  public final RecyclerView rv6851Appoints;

  @NonNull
  public final SmartRefreshLayout srl6851Appoints;

  @NonNull
  public final TextView tvAdd6851Appoints;

  private Fragment6851AppointsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack6851Appoints, @NonNull RecyclerView rv6851Appoints,
      @NonNull SmartRefreshLayout srl6851Appoints, @NonNull TextView tvAdd6851Appoints) {
    this.rootView = rootView;
    this.ivBack6851Appoints = ivBack6851Appoints;
    this.rv6851Appoints = rv6851Appoints;
    this.srl6851Appoints = srl6851Appoints;
    this.tvAdd6851Appoints = tvAdd6851Appoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment6851AppointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment6851AppointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_6851_appoints, parent, false);
    // Callers passing true must also pass a non-null parent. The view is added here rather than by
    // the inflater so that root stays the layout's own top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment6851AppointsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The id is updated before each lookup. If only srl_6851_appoints were absent, the first two
      // lookups pass and the break leaves id equal to R.id.srl_6851_appoints.
      id = R.id.iv_back_6851_appoints;
      ImageView ivBack6851Appoints = ViewBindings.findChildViewById(rootView, id);
      if (ivBack6851Appoints == null) {
        break missingId;
      }

      id = R.id.rv_6851_appoints;
      RecyclerView rv6851Appoints = ViewBindings.findChildViewById(rootView, id);
      if (rv6851Appoints == null) {
        break missingId;
      }

      id = R.id.srl_6851_appoints;
      SmartRefreshLayout srl6851Appoints = ViewBindings.findChildViewById(rootView, id);
      if (srl6851Appoints == null) {
        break missingId;
      }

      id = R.id.tv_add_6851_appoints;
      TextView tvAdd6851Appoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd6851Appoints == null) {
        break missingId;
      }

      return new Fragment6851AppointsBinding((LinearLayout) rootView, ivBack6851Appoints,
          rv6851Appoints, srl6851Appoints, tvAdd6851Appoints);
    }
    // getResourceName turns the numeric id into its full package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_1103_appoints view tree and holds typed references to its root
 * and four child views. Both inflate overloads end in bind, which finds each child by id in a
 * fixed order and builds the binding only when all four are present. If one is absent, it throws
 * with that id's resource name. The fields are final, so one instance stays tied to the tree it
 * was built from.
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

import com.pritarel.smarthome.core.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of fragment_1103_appoints, rooted at a LinearLayout.
 */
public final class Fragment1103AppointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv1103Appoints;

  @NonNull
  public final TextView tvAdd1103Appoints;

  @NonNull
  public final ImageView ivBack1103Appoints;

  @NonNull
  public final SmartRefreshLayout srl1103Appoints;

  private Fragment1103AppointsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv1103Appoints, @NonNull TextView tvAdd1103Appoints, @NonNull ImageView ivBack1103Appoints, @NonNull SmartRefreshLayout srl1103Appoints) {
    this.rootView = rootView;
    this.rv1103Appoints = rv1103Appoints;
    this.tvAdd1103Appoints = tvAdd1103Appoints;
    this.ivBack1103Appoints = ivBack1103Appoints;
    this.srl1103Appoints = srl1103Appoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment1103AppointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build layout params against and nothing is attached,
    // so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment1103AppointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the addView below alone decides attachment, while
    // passing parent still lets the root get layout params for that parent's type. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_1103_appoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment1103AppointsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching. When a lookup returns null and breaks out, id
    // still names that view, and lookups after the first missing one never run.
    missingId: {
      id = R.id.rv_1103_appoints;
      RecyclerView rv1103Appoints = ViewBindings.findChildViewById(rootView, id);
      if (rv1103Appoints == null) {
        break missingId;
      }

      id = R.id.tv_add_1103_appoints;
      TextView tvAdd1103Appoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd1103Appoints == null) {
        break missingId;
      }

      id = R.id.iv_back_1103_appoints;
      ImageView ivBack1103Appoints = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1103Appoints == null) {
        break missingId;
      }

      id = R.id.srl_1103_appoints;
      SmartRefreshLayout srl1103Appoints = ViewBindings.findChildViewById(rootView, id);
      if (srl1103Appoints == null) {
        break missingId;
      }

      // The cast runs only after all four children are found. A root that is not a LinearLayout
      // therefore fails with ClassCastException, not with the missing-id message.
      return new Fragment1103AppointsBinding((LinearLayout) rootView, rv1103Appoints, tvAdd1103Appoints, ivBack1103Appoints, srl1103Appoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

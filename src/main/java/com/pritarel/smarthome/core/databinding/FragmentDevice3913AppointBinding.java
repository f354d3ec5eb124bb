/*
 * Binds the fragment_device_3913_appoint layout's back image, RecyclerView, SmartRefreshLayout and
 * add TextView to typed fields under a LinearLayout root. The inflate overloads inflate the layout
 * and pass the root to bind. bind looks up the four ids in order and throws, naming the first
 * missing one, if any cannot be found.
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

public final class FragmentDevice3913AppointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv3913BackAppoint;

  @NonNull
  public final RecyclerView rv3913Appoint;

  @NonNull
  public final SmartRefreshLayout srl3913Appoints;

  @NonNull
  public final TextView tv3913AddAppoint;

  private FragmentDevice3913AppointBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv3913BackAppoint, @NonNull RecyclerView rv3913Appoint,
      @NonNull SmartRefreshLayout srl3913Appoints, @NonNull TextView tv3913AddAppoint) {
    this.rootView = rootView;
    this.iv3913BackAppoint = iv3913BackAppoint;
    this.rv3913Appoint = rv3913Appoint;
    this.srl3913Appoints = srl3913Appoints;
    this.tv3913AddAppoint = tv3913AddAppoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3913AppointBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach leave the inflated root unattached, with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3913AppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and the addView below does the attaching. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_3913_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3913AppointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_3913_back_appoint;
      // id is set before each search, so if the back image resolves but rv_3913_appoint does not,
      // the block exits with id equal to R.id.rv_3913_appoint.
      ImageView iv3913BackAppoint = ViewBindings.findChildViewById(rootView, id);
      if (iv3913BackAppoint == null) {
        break missingId;
      }

      id = R.id.rv_3913_appoint;
      RecyclerView rv3913Appoint = ViewBindings.findChildViewById(rootView, id);
      if (rv3913Appoint == null) {
        break missingId;
      }

      id = R.id.srl_3913_appoints;
      SmartRefreshLayout srl3913Appoints = ViewBindings.findChildViewById(rootView, id);
      if (srl3913Appoints == null) {
        break missingId;
      }

      id = R.id.tv_3913_add_appoint;
      TextView tv3913AddAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tv3913AddAppoint == null) {
        break missingId;
      }

      // Reached only with all four views found. The root is cast to LinearLayout, which throws if
      // the layout's root is another type.
      return new FragmentDevice3913AppointBinding((LinearLayout) rootView, iv3913BackAppoint,
          rv3913Appoint, srl3913Appoints, tv3913AddAppoint);
    }
    // Turns the failing int id into its resource name, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

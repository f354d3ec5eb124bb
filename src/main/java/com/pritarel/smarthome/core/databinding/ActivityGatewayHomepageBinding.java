/*
 * Binds the views of the activity_gateway_homepage layout to six typed final fields plus the
 * LinearLayout root. inflate creates the layout and passes its root to bind, or bind is called on
 * a root already inflated. bind resolves each id in order and throws naming the first that is
 * absent, so a returned instance holds no null field.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class ActivityGatewayHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvGatewayHomepageAdd;

  @NonNull
  public final FrameLayout flDeviceListParent;

  @NonNull
  public final AutoLoadRecyclerView rvGatewayHomepageAdd;

  @NonNull
  public final SmartRefreshLayout srlGatewayHomepageAdd;

  @NonNull
  public final TextView tvBottomAddChildDevice;

  @NonNull
  public final TextView tvGatewayHomepageAdd;

  /**
   * Private constructor reached only from bind, after all six lookups returned views.
   */
  private ActivityGatewayHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvGatewayHomepageAdd, @NonNull FrameLayout flDeviceListParent,
      @NonNull AutoLoadRecyclerView rvGatewayHomepageAdd,
      @NonNull SmartRefreshLayout srlGatewayHomepageAdd, @NonNull TextView tvBottomAddChildDevice,
      @NonNull TextView tvGatewayHomepageAdd) {
    this.rootView = rootView;
    this.cvGatewayHomepageAdd = cvGatewayHomepageAdd;
    this.flDeviceListParent = flDeviceListParent;
    this.rvGatewayHomepageAdd = rvGatewayHomepageAdd;
    this.srlGatewayHomepageAdd = srlGatewayHomepageAdd;
    this.tvBottomAddChildDevice = tvBottomAddChildDevice;
    this.tvGatewayHomepageAdd = tvGatewayHomepageAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only lends layout parameters, and attaching is done
    // explicitly below so bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_gateway_homepage, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, since addView is called on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayHomepageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the constructor and goes straight to the exception, with id
    // left holding the id that was not found.
    missingId: {
      // id is written before each lookup so the error names the exact view missing; if several are
      // absent, the first in this order is reported.
      id = R.id.cv_gateway_homepage_add;
      CardView cvGatewayHomepageAdd = ViewBindings.findChildViewById(rootView, id);
      if (cvGatewayHomepageAdd == null) {
        break missingId;
      }

      id = R.id.fl_device_list_parent;
      FrameLayout flDeviceListParent = ViewBindings.findChildViewById(rootView, id);
      if (flDeviceListParent == null) {
        break missingId;
      }

      id = R.id.rv_gateway_homepage_add;
      AutoLoadRecyclerView rvGatewayHomepageAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvGatewayHomepageAdd == null) {
        break missingId;
      }

      id = R.id.srl_gateway_homepage_add;
      SmartRefreshLayout srlGatewayHomepageAdd = ViewBindings.findChildViewById(rootView, id);
      if (srlGatewayHomepageAdd == null) {
        break missingId;
      }

      id = R.id.tv_bottom_add_child_device;
      TextView tvBottomAddChildDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAddChildDevice == null) {
        break missingId;
      }

      id = R.id.tv_gateway_homepage_add;
      TextView tvGatewayHomepageAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayHomepageAdd == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown even when every child was found.
      return new ActivityGatewayHomepageBinding((LinearLayout) rootView, cvGatewayHomepageAdd,
          flDeviceListParent, rvGatewayHomepageAdd, srlGatewayHomepageAdd, tvBottomAddChildDevice,
          tvGatewayHomepageAdd);
    }
    // getResourceName converts the numeric id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

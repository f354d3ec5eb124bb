/*
 * Holds typed references to the seven views of the fragment_base_8683c_feed_appoints layout, under
 * a LinearLayout root. Either inflate method creates the tree from that layout and passes its root
 * to bind. bind fetches each view by id in a fixed order and either builds the binding from all of
 * them or throws at the first one it cannot find. The fields are final and set once, so a binding
 * always refers to the tree it was built from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentBase8683cFeedAppointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8622AppointsList;

  @NonNull
  public final ImageView iv8622AppointsBack;

  /**
   * The binding only stores this RecyclerView reference and sets nothing on it.
   */
  @NonNull
  public final RecyclerView rv8622Appoints;

  @NonNull
  public final Toolbar tb8622AppointsList;

  @NonNull
  public final TextView tv8622AppointsAdd;

  @NonNull
  public final TextView tv8622AppointsList;

  @NonNull
  public final TextView tv8622AppointsMax;

  private FragmentBase8683cFeedAppointsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8622AppointsList, @NonNull ImageView iv8622AppointsBack,
      @NonNull RecyclerView rv8622Appoints, @NonNull Toolbar tb8622AppointsList,
      @NonNull TextView tv8622AppointsAdd, @NonNull TextView tv8622AppointsList,
      @NonNull TextView tv8622AppointsMax) {
    this.rootView = rootView;
    this.abl8622AppointsList = abl8622AppointsList;
    this.iv8622AppointsBack = iv8622AppointsBack;
    this.rv8622Appoints = rv8622Appoints;
    this.tb8622AppointsList = tb8622AppointsList;
    this.tv8622AppointsAdd = tv8622AppointsAdd;
    this.tv8622AppointsList = tv8622AppointsList;
    this.tv8622AppointsMax = tv8622AppointsMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBase8683cFeedAppointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBase8683cFeedAppointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Passing false keeps attaching under this method's
    // control, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_base_8683c_feed_appoints, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBase8683cFeedAppointsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If all seven views are found, the block returns. Any break leaves it with id set to the view
    // that was missing.
    missingId: {
      id = R.id.abl_8622_appoints_list;
      AppBarLayout abl8622AppointsList = ViewBindings.findChildViewById(rootView, id);
      if (abl8622AppointsList == null) {
        break missingId;
      }

      id = R.id.iv_8622_appoints_back;
      ImageView iv8622AppointsBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8622AppointsBack == null) {
        break missingId;
      }

      id = R.id.rv_8622_appoints;
      RecyclerView rv8622Appoints = ViewBindings.findChildViewById(rootView, id);
      if (rv8622Appoints == null) {
        break missingId;
      }

      id = R.id.tb_8622_appoints_list;
      Toolbar tb8622AppointsList = ViewBindings.findChildViewById(rootView, id);
      if (tb8622AppointsList == null) {
        break missingId;
      }

      id = R.id.tv_8622_appoints_add;
      TextView tv8622AppointsAdd = ViewBindings.findChildViewById(rootView, id);
      if (tv8622AppointsAdd == null) {
        break missingId;
      }

      id = R.id.tv_8622_appoints_list;
      TextView tv8622AppointsList = ViewBindings.findChildViewById(rootView, id);
      if (tv8622AppointsList == null) {
        break missingId;
      }

      id = R.id.tv_8622_appoints_max;
      TextView tv8622AppointsMax = ViewBindings.findChildViewById(rootView, id);
      if (tv8622AppointsMax == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout.
      return new FragmentBase8683cFeedAppointsBinding((LinearLayout) rootView, abl8622AppointsList,
          iv8622AppointsBack, rv8622Appoints, tb8622AppointsList, tv8622AppointsAdd,
          tv8622AppointsList, tv8622AppointsMax);
    }
    // For example, if only the RecyclerView is absent, the first two lookups succeed and id holds
    // R.id.rv_8622_appoints, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final access to the views of the fragment_device_3210_realtime layout, so fragment
 * code can use them without its own findViewById calls. Both inflate overloads end in bind, and
 * bind can also be called directly on a root that was inflated elsewhere. bind resolves every
 * required child by id in a fixed order. It either builds a fully populated instance or throws,
 * naming the first id it could not find. All fields are assigned once in the private constructor,
 * so an instance stays tied to the single view tree it was built from.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.CircleProgressBar;

/**
 * Views of fragment_device_3210_realtime, rooted at a LinearLayout.
 */
public final class FragmentDevice3210RealtimeBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. It is the same object bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rl3210BtState;

  @NonNull
  public final TextView tv3210RealtimeTitle;

  @NonNull
  public final ImageView iv3210RealtimeOnlineState;

  @NonNull
  public final CircleProgressBar pb3201RealtimeLeft;

  @NonNull
  public final CircleProgressBar pb3201RealtimeMid;

  @NonNull
  public final CircleProgressBar pb3201RealtimeRight;

  @NonNull
  public final TextView tv3210RunInfoLeft;

  @NonNull
  public final TextView tv3210RunInfoMid;

  @NonNull
  public final TextView tv3210RunInfoRight;

  @NonNull
  public final ImageView iv3210HomeMode1;

  @NonNull
  public final ImageView iv3210HomeMode2;

  @NonNull
  public final ImageView iv3210HomeMode3;

  @NonNull
  public final TextView tv3210HomeMode1;

  @NonNull
  public final TextView tv3210HomeMode2;

  @NonNull
  public final TextView tv3210HomeMode3;

  @NonNull
  public final ImageView iv3210BtStateCenter;

  @NonNull
  public final ImageView iv3210HomeMode4;

  @NonNull
  public final ImageView iv3210HomeLight;

  @NonNull
  public final ImageView iv3210RealtimeBack;

  @NonNull
  public final LinearLayout ll3210BtStateCenter;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup. The
   * constructor itself stores the references without checking them.
   */
  private FragmentDevice3210RealtimeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rl3210BtState, @NonNull TextView tv3210RealtimeTitle, @NonNull ImageView iv3210RealtimeOnlineState, @NonNull CircleProgressBar pb3201RealtimeLeft, @NonNull CircleProgressBar pb3201RealtimeMid, @NonNull CircleProgressBar pb3201RealtimeRight, @NonNull TextView tv3210RunInfoLeft, @NonNull TextView tv3210RunInfoMid, @NonNull TextView tv3210RunInfoRight, @NonNull ImageView iv3210HomeMode1, @NonNull ImageView iv3210HomeMode2, @NonNull ImageView iv3210HomeMode3, @NonNull TextView tv3210HomeMode1, @NonNull TextView tv3210HomeMode2, @NonNull TextView tv3210HomeMode3, @NonNull ImageView iv3210BtStateCenter, @NonNull ImageView iv3210HomeMode4, @NonNull ImageView iv3210HomeLight, @NonNull ImageView iv3210RealtimeBack, @NonNull LinearLayout ll3210BtStateCenter) {
    this.rootView = rootView;
    this.rl3210BtState = rl3210BtState;
    this.tv3210RealtimeTitle = tv3210RealtimeTitle;
    this.iv3210RealtimeOnlineState = iv3210RealtimeOnlineState;
    this.pb3201RealtimeLeft = pb3201RealtimeLeft;
    this.pb3201RealtimeMid = pb3201RealtimeMid;
    this.pb3201RealtimeRight = pb3201RealtimeRight;
    this.tv3210RunInfoLeft = tv3210RunInfoLeft;
    this.tv3210RunInfoMid = tv3210RunInfoMid;
    this.tv3210RunInfoRight = tv3210RunInfoRight;
    this.iv3210HomeMode1 = iv3210HomeMode1;
    this.iv3210HomeMode2 = iv3210HomeMode2;
    this.iv3210HomeMode3 = iv3210HomeMode3;
    this.tv3210HomeMode1 = tv3210HomeMode1;
    this.tv3210HomeMode2 = tv3210HomeMode2;
    this.tv3210HomeMode3 = tv3210HomeMode3;
    this.iv3210BtStateCenter = iv3210BtStateCenter;
    this.iv3210HomeMode4 = iv3210HomeMode4;
    this.iv3210HomeLight = iv3210HomeLight;
    this.iv3210RealtimeBack = iv3210RealtimeBack;
    this.ll3210BtStateCenter = ll3210BtStateCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached. The caller has to add getRoot to a hierarchy.
   */
  @NonNull
  public static FragmentDevice3210RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params for the root.
   * Attaching happens afterwards through addView when attachToParent is true, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static FragmentDevice3210RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_3210_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a child is missing, the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView,
   * and a null result breaks out of the labeled block at once. That method is generic, so every
   * assignment carries an implicit cast. A view with the right id but a different class raises
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentDevice3210RealtimeBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the id that failed and feeds
    // the error message below.
    int id;
    // The block completes normally only through the return at its end; every break lands on the
    // error path after it.
    missingId: {
      id = R.id.rl_3210_bt_state;
      RelativeLayout rl3210BtState = ViewBindings.findChildViewById(rootView, id);
      if (rl3210BtState == null) {
        break missingId;
      }

      id = R.id.tv_3210_realtime_title;
      TextView tv3210RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv3210RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.iv_3210_realtime_online_state;
      ImageView iv3210RealtimeOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (iv3210RealtimeOnlineState == null) {
        break missingId;
      }

      id = R.id.pb_3201_realtime_left;
      CircleProgressBar pb3201RealtimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (pb3201RealtimeLeft == null) {
        break missingId;
      }

      id = R.id.pb_3201_realtime_mid;
      CircleProgressBar pb3201RealtimeMid = ViewBindings.findChildViewById(rootView, id);
      if (pb3201RealtimeMid == null) {
        break missingId;
      }

      id = R.id.pb_3201_realtime_right;
      CircleProgressBar pb3201RealtimeRight = ViewBindings.findChildViewById(rootView, id);
      if (pb3201RealtimeRight == null) {
        break missingId;
      }

      id = R.id.tv_3210_run_info_left;
      TextView tv3210RunInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (tv3210RunInfoLeft == null) {
        break missingId;
      }

      id = R.id.tv_3210_run_info_mid;
      TextView tv3210RunInfoMid = ViewBindings.findChildViewById(rootView, id);
      if (tv3210RunInfoMid == null) {
        break missingId;
      }

      id = R.id.tv_3210_run_info_right;
      TextView tv3210RunInfoRight = ViewBindings.findChildViewById(rootView, id);
      if (tv3210RunInfoRight == null) {
        break missingId;
      }

      id = R.id.iv_3210_home_mode_1;
      ImageView iv3210HomeMode1 = ViewBindings.findChildViewById(rootView, id);
      if (iv3210HomeMode1 == null) {
        break missingId;
      }

      id = R.id.iv_3210_home_mode_2;
      ImageView iv3210HomeMode2 = ViewBindings.findChildViewById(rootView, id);
      if (iv3210HomeMode2 == null) {
        break missingId;
      }

      id = R.id.iv_3210_home_mode_3;
      ImageView iv3210HomeMode3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3210HomeMode3 == null) {
        break missingId;
      }

      id = R.id.tv_3210_home_mode_1;
      TextView tv3210HomeMode1 = ViewBindings.findChildViewById(rootView, id);
      if (tv3210HomeMode1 == null) {
        break missingId;
      }

      id = R.id.tv_3210_home_mode_2;
      TextView tv3210HomeMode2 = ViewBindings.findChildViewById(rootView, id);
      if (tv3210HomeMode2 == null) {
        break missingId;
      }

      id = R.id.tv_3210_home_mode_3;
      TextView tv3210HomeMode3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3210HomeMode3 == null) {
        break missingId;
      }

      id = R.id.iv_3210_bt_state_center;
      ImageView iv3210BtStateCenter = ViewBindings.findChildViewById(rootView, id);
      if (iv3210BtStateCenter == null) {
        break missingId;
      }

      id = R.id.iv_3210_home_mode_4;
      ImageView iv3210HomeMode4 = ViewBindings.findChildViewById(rootView, id);
      if (iv3210HomeMode4 == null) {
        break missingId;
      }

      id = R.id.iv_3210_home_light;
      ImageView iv3210HomeLight = ViewBindings.findChildViewById(rootView, id);
      if (iv3210HomeLight == null) {
        break missingId;
      }

      id = R.id.iv_3210_realtime_back;
      ImageView iv3210RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3210RealtimeBack == null) {
        break missingId;
      }

      id = R.id.ll_3210_bt_state_center;
      LinearLayout ll3210BtStateCenter = ViewBindings.findChildViewById(rootView, id);
      if (ll3210BtStateCenter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root class fails here
      // with ClassCastException, even after every child was found.
      return new FragmentDevice3210RealtimeBinding((LinearLayout) rootView, rl3210BtState, tv3210RealtimeTitle, iv3210RealtimeOnlineState, pb3201RealtimeLeft, pb3201RealtimeMid, pb3201RealtimeRight, tv3210RunInfoLeft, tv3210RunInfoMid, tv3210RunInfoRight, iv3210HomeMode1, iv3210HomeMode2, iv3210HomeMode3, tv3210HomeMode1, tv3210HomeMode2, tv3210HomeMode3, iv3210BtStateCenter, iv3210HomeMode4, iv3210HomeLight, iv3210RealtimeBack, ll3210BtStateCenter);
    }
    // getResourceName returns a name of the form package:type/entry, so a missing rl_3210_bt_state
    // yields a message ending in :id/rl_3210_bt_state. Only the first gap in lookup order is
    // reported: if both the title and the back button are absent, the title is named because it is
    // checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_device_8661_realtime layout so code can reach its ten named child views
 * through typed final fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and pass its root to bind, and bind can also be called on a tree inflated elsewhere. bind
 * looks up every child in a fixed order and calls the private constructor only when all ten are
 * found, so a returned binding never holds a null field. After construction the object keeps these
 * references and the root, changes no view and holds no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Views of fragment_device_8661_realtime, rooted at a LinearLayout.
 */
public final class FragmentDevice8661RealtimeBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it, so this is the view
   * to add to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv8661RealtimeBack;

  @NonNull
  public final ImageView iv8661RealtimeStartStop;

  @NonNull
  public final TextView tv8661RealtimeTitle;

  @NonNull
  public final ImageView iv8661RealtimeConnectState;

  @NonNull
  public final TextView tv8661RealtimeTip;

  @NonNull
  public final TextView tv8661RealtimeTime;

  /**
   * The one child here typed LinearLayout. bind assigns its lookup to a LinearLayout local, so the
   * view with this id must be a LinearLayout or a subclass, or bind throws ClassCastException
   * instead of reporting it missing.
   */
  @NonNull
  public final LinearLayout ll8661RealtimeHighTempTip;

  @NonNull
  public final TextView tv8661RealtimeLastRunTime;

  @NonNull
  public final TextView tv8661RealtimeLastRunDuration;

  @NonNull
  public final TextView tv8661RealtimeTotalDuration;

  /**
   * Private, so instances come only from bind after every lookup succeeded. Arguments are
   * positional and several share a type, so swapping two TextViews here would still compile but
   * put the wrong view in a field.
   */
  private FragmentDevice8661RealtimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv8661RealtimeBack, @NonNull ImageView iv8661RealtimeStartStop, @NonNull TextView tv8661RealtimeTitle, @NonNull ImageView iv8661RealtimeConnectState, @NonNull TextView tv8661RealtimeTip, @NonNull TextView tv8661RealtimeTime, @NonNull LinearLayout ll8661RealtimeHighTempTip, @NonNull TextView tv8661RealtimeLastRunTime, @NonNull TextView tv8661RealtimeLastRunDuration, @NonNull TextView tv8661RealtimeTotalDuration) {
    this.rootView = rootView;
    this.iv8661RealtimeBack = iv8661RealtimeBack;
    this.iv8661RealtimeStartStop = iv8661RealtimeStartStop;
    this.tv8661RealtimeTitle = tv8661RealtimeTitle;
    this.iv8661RealtimeConnectState = iv8661RealtimeConnectState;
    this.tv8661RealtimeTip = tv8661RealtimeTip;
    this.tv8661RealtimeTime = tv8661RealtimeTime;
    this.ll8661RealtimeHighTempTip = ll8661RealtimeHighTempTip;
    this.tv8661RealtimeLastRunTime = tv8661RealtimeLastRunTime;
    this.tv8661RealtimeLastRunDuration = tv8661RealtimeLastRunDuration;
    this.tv8661RealtimeTotalDuration = tv8661RealtimeTotalDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentDevice8661RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8661RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to inflate as false, because with true inflate would return
    // parent instead of the layout root, and bind would search from the wrong view. A non-null
    // parent still lets the inflater build the root's layout params. For example,
    // inflate(inflater, container, true) adds the new LinearLayout to container and returns a
    // binding whose getRoot is that LinearLayout.
    View root = inflater.inflate(R.layout.fragment_device_8661_realtime, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8661RealtimeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the first view not
    // found.
    int id;
    // Each lookup either fills its local or breaks out of this labeled block. Only running through
    // all ten reaches the return; any break skips straight to the throw after the block.
    missingId: {
      id = R.id.iv_8661_realtime_back;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // that null is what triggers the break.
      ImageView iv8661RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8661RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_8661_realtime_start_stop;
      ImageView iv8661RealtimeStartStop = ViewBindings.findChildViewById(rootView, id);
      if (iv8661RealtimeStartStop == null) {
        break missingId;
      }

      id = R.id.tv_8661_realtime_title;
      TextView tv8661RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8661RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.iv_8661_realtime_connect_state;
      ImageView iv8661RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv8661RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.tv_8661_realtime_tip;
      TextView tv8661RealtimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tv8661RealtimeTip == null) {
        break missingId;
      }

      id = R.id.tv_8661_realtime_time;
      TextView tv8661RealtimeTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8661RealtimeTime == null) {
        break missingId;
      }

      id = R.id.ll_8661_realtime_high_temp_tip;
      LinearLayout ll8661RealtimeHighTempTip = ViewBindings.findChildViewById(rootView, id);
      if (ll8661RealtimeHighTempTip == null) {
        break missingId;
      }

      id = R.id.tv_8661_realtime_last_run_time;
      TextView tv8661RealtimeLastRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8661RealtimeLastRunTime == null) {
        break missingId;
      }

      id = R.id.tv_8661_realtime_last_run_duration;
      TextView tv8661RealtimeLastRunDuration = ViewBindings.findChildViewById(rootView, id);
      if (tv8661RealtimeLastRunDuration == null) {
        break missingId;
      }

      id = R.id.tv_8661_realtime_total_duration;
      TextView tv8661RealtimeTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tv8661RealtimeTotalDuration == null) {
        break missingId;
      }

      // The cast needs the layout root itself to be a LinearLayout. It runs only after all
      // children were found, so a root of another class fails here with ClassCastException.
      return new FragmentDevice8661RealtimeBinding((LinearLayout) rootView, iv8661RealtimeBack, iv8661RealtimeStartStop, tv8661RealtimeTitle, iv8661RealtimeConnectState, tv8661RealtimeTip, tv8661RealtimeTime, ll8661RealtimeHighTempTip, tv8661RealtimeLastRunTime, tv8661RealtimeLastRunDuration, tv8661RealtimeTotalDuration);
    }
    // getResourceName turns the int id back into its full resource name for the message. Lookups
    // stop at the first miss, so if both tv_8661_realtime_tip and tv_8661_realtime_time were
    // absent, only the tip id, which is checked first, would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

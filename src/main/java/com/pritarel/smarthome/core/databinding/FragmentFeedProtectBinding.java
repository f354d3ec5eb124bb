/*
 * Binds the feed-protect screen layout to sixteen typed child-view fields plus its LinearLayout
 * root. Inflation runs through the three-argument inflate into bind, which checks each required id
 * in turn. bind returns a fully populated holder, or throws before any instance exists. A holder
 * therefore never exposes a null field, and its references stay fixed for its whole life.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentFeedProtectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8683cRealtime;

  @NonNull
  public final Button bt8683cFeedProtectDone;

  @NonNull
  public final ImageView iv8683cFeedProtect10mim;

  @NonNull
  public final ImageView iv8683cFeedProtect3mim;

  @NonNull
  public final ImageView iv8683cFeedProtect5mim;

  @NonNull
  public final ImageView iv8683cFeedProtectBack;

  @NonNull
  public final ImageView iv8683cFeedProtectOff;

  @NonNull
  public final LinearLayout ll8683cFeedProtect10min;

  @NonNull
  public final LinearLayout ll8683cFeedProtect3min;

  @NonNull
  public final LinearLayout ll8683cFeedProtect5min;

  @NonNull
  public final LinearLayout ll8683cFeedProtectOptionOff;

  @NonNull
  public final Toolbar tb8683cFeedProtect;

  @NonNull
  public final TextView tv8683cFeedProtect10mim;

  @NonNull
  public final TextView tv8683cFeedProtect3mim;

  @NonNull
  public final TextView tv8683cFeedProtect5mim;

  @NonNull
  public final TextView tv8683cFeedProtectTitle;

  /**
   * Only bind reaches this constructor, and only after all sixteen lookups succeeded, so every
   * assignment below receives a non-null view.
   */
  private FragmentFeedProtectBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8683cRealtime, @NonNull Button bt8683cFeedProtectDone,
      @NonNull ImageView iv8683cFeedProtect10mim, @NonNull ImageView iv8683cFeedProtect3mim,
      @NonNull ImageView iv8683cFeedProtect5mim, @NonNull ImageView iv8683cFeedProtectBack,
      @NonNull ImageView iv8683cFeedProtectOff, @NonNull LinearLayout ll8683cFeedProtect10min,
      @NonNull LinearLayout ll8683cFeedProtect3min, @NonNull LinearLayout ll8683cFeedProtect5min,
      @NonNull LinearLayout ll8683cFeedProtectOptionOff, @NonNull Toolbar tb8683cFeedProtect,
      @NonNull TextView tv8683cFeedProtect10mim, @NonNull TextView tv8683cFeedProtect3mim,
      @NonNull TextView tv8683cFeedProtect5mim, @NonNull TextView tv8683cFeedProtectTitle) {
    this.rootView = rootView;
    this.abl8683cRealtime = abl8683cRealtime;
    this.bt8683cFeedProtectDone = bt8683cFeedProtectDone;
    this.iv8683cFeedProtect10mim = iv8683cFeedProtect10mim;
    this.iv8683cFeedProtect3mim = iv8683cFeedProtect3mim;
    this.iv8683cFeedProtect5mim = iv8683cFeedProtect5mim;
    this.iv8683cFeedProtectBack = iv8683cFeedProtectBack;
    this.iv8683cFeedProtectOff = iv8683cFeedProtectOff;
    this.ll8683cFeedProtect10min = ll8683cFeedProtect10min;
    this.ll8683cFeedProtect3min = ll8683cFeedProtect3min;
    this.ll8683cFeedProtect5min = ll8683cFeedProtect5min;
    this.ll8683cFeedProtectOptionOff = ll8683cFeedProtectOptionOff;
    this.tb8683cFeedProtect = tb8683cFeedProtect;
    this.tv8683cFeedProtect10mim = tv8683cFeedProtect10mim;
    this.tv8683cFeedProtect3mim = tv8683cFeedProtect3mim;
    this.tv8683cFeedProtect5mim = tv8683cFeedProtect5mim;
    this.tv8683cFeedProtectTitle = tv8683cFeedProtectTitle;
  }

  /**
   * Returns the root with its concrete LinearLayout type, which callers can use directly without a
   * cast; it is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container and no attaching. The root's layout attributes are
    // then not resolved against a parent, and the caller must place getRoot() into a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the root is added by hand afterwards, so the layout
    // parameters still come from parent when one is given. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_feed_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * May also be called on a tree that is already inflated, such as a fragment's existing view,
   * without inflating the layout again.
   */
  @NonNull
  public static FragmentFeedProtectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup first stores its id, then breaks out on null. After the block, id therefore
    // names the failed view. If abl_8683c_realtime and bt_8683c_feed_protect_done are found but
    // iv_8683c_feed_protect_10mim is not, the break happens with id set to that third id. The
    // remaining lookups never run, so one exception reports one missing view even when several are
    // absent.
    missingId: {
      id = R.id.abl_8683c_realtime;
      // findChildViewById is generic, so its result is cast to AppBarLayout on assignment. A view
      // that has this id but a different class throws ClassCastException, not the missing-view
      // error.
      AppBarLayout abl8683cRealtime = ViewBindings.findChildViewById(rootView, id);
      if (abl8683cRealtime == null) {
        break missingId;
      }

      id = R.id.bt_8683c_feed_protect_done;
      Button bt8683cFeedProtectDone = ViewBindings.findChildViewById(rootView, id);
      if (bt8683cFeedProtectDone == null) {
        break missingId;
      }

      id = R.id.iv_8683c_feed_protect_10mim;
      ImageView iv8683cFeedProtect10mim = ViewBindings.findChildViewById(rootView, id);
      if (iv8683cFeedProtect10mim == null) {
        break missingId;
      }

      id = R.id.iv_8683c_feed_protect_3mim;
      ImageView iv8683cFeedProtect3mim = ViewBindings.findChildViewById(rootView, id);
      if (iv8683cFeedProtect3mim == null) {
        break missingId;
      }

      id = R.id.iv_8683c_feed_protect_5mim;
      ImageView iv8683cFeedProtect5mim = ViewBindings.findChildViewById(rootView, id);
      if (iv8683cFeedProtect5mim == null) {
        break missingId;
      }

      id = R.id.iv_8683c_feed_protect_back;
      ImageView iv8683cFeedProtectBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8683cFeedProtectBack == null) {
        break missingId;
      }

      id = R.id.iv_8683c_feed_protect_off;
      ImageView iv8683cFeedProtectOff = ViewBindings.findChildViewById(rootView, id);
      if (iv8683cFeedProtectOff == null) {
        break missingId;
      }

      id = R.id.ll_8683c_feed_protect_10min;
      LinearLayout ll8683cFeedProtect10min = ViewBindings.findChildViewById(rootView, id);
      if (ll8683cFeedProtect10min == null) {
        break missingId;
      }

      id = R.id.ll_8683c_feed_protect_3min;
      LinearLayout ll8683cFeedProtect3min = ViewBindings.findChildViewById(rootView, id);
      if (ll8683cFeedProtect3min == null) {
        break missingId;
      }

      id = R.id.ll_8683c_feed_protect_5min;
      LinearLayout ll8683cFeedProtect5min = ViewBindings.findChildViewById(rootView, id);
      if (ll8683cFeedProtect5min == null) {
        break missingId;
      }

      id = R.id.ll_8683c_feed_protect_option_off;
      LinearLayout ll8683cFeedProtectOptionOff = ViewBindings.findChildViewById(rootView, id);
      if (ll8683cFeedProtectOptionOff == null) {
        break missingId;
      }

      id = R.id.tb_8683c_feed_protect;
      // The declared Toolbar type is androidx.appcompat's Toolbar, so the layout must use that
      // class for this id, not the platform android.widget.Toolbar, or the assignment cast fails.
      Toolbar tb8683cFeedProtect = ViewBindings.findChildViewById(rootView, id);
      if (tb8683cFeedProtect == null) {
        break missingId;
      }

      id = R.id.tv_8683c_feed_protect_10mim;
      TextView tv8683cFeedProtect10mim = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cFeedProtect10mim == null) {
        break missingId;
      }

      id = R.id.tv_8683c_feed_protect_3mim;
      TextView tv8683cFeedProtect3mim = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cFeedProtect3mim == null) {
        break missingId;
      }

      id = R.id.tv_8683c_feed_protect_5mim;
      TextView tv8683cFeedProtect5mim = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cFeedProtect5mim == null) {
        break missingId;
      }

      id = R.id.tv_8683c_feed_protect_title;
      TextView tv8683cFeedProtectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cFeedProtectTitle == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast requires the bound root to be a LinearLayout;
      // any other root type throws ClassCastException here.
      return new FragmentFeedProtectBinding((LinearLayout) rootView, abl8683cRealtime,
          bt8683cFeedProtectDone, iv8683cFeedProtect10mim, iv8683cFeedProtect3mim,
          iv8683cFeedProtect5mim, iv8683cFeedProtectBack, iv8683cFeedProtectOff,
          ll8683cFeedProtect10min, ll8683cFeedProtect3min, ll8683cFeedProtect5min,
          ll8683cFeedProtectOptionOff, tb8683cFeedProtect, tv8683cFeedProtect10mim,
          tv8683cFeedProtect3mim, tv8683cFeedProtect5mim, tv8683cFeedProtectTitle);
    }
    // Builds the message from the id left by the last lookup, giving the id's full
    // package:type/entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

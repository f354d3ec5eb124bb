/*
 * Binds the 8611 device's realtime layout, whose ConstraintLayout root holds an AppBarLayout, a
 * Toolbar, a CircleImageView, three ImageViews, a LineChartView, a LinearLayout and three
 * TextViews. bind finds these eleven children in a fixed order and passes them, with the root, to
 * the private constructor, so every public field of a returned instance is non-null. The inflate
 * methods only inflate the layout and optionally attach it. They then rely on bind for the lookups
 * and for the NullPointerException raised on the first ID that cannot be found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.LineChartView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentDevice8611RealtimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl8611Realtime;

  /**
   * CircleImageView comes from the de.hdodenhof library and extends ImageView, so it can be
   * handled like the other image fields.
   */
  @NonNull
  public final CircleImageView civ8611RealtimeAvatar;

  @NonNull
  public final ImageView iv8611RealtimeBack;

  @NonNull
  public final ImageView iv8611RealtimeBattery;

  @NonNull
  public final ImageView iv8611RealtimeConnectState;

  @NonNull
  public final LineChartView lcv8611Realtime;

  @NonNull
  public final LinearLayout ll8611RealtimeInfo;

  @NonNull
  public final Toolbar tb8611Realtime;

  @NonNull
  public final TextView tv8611RealtimeHumidity;

  @NonNull
  public final TextView tv8611RealtimeName;

  @NonNull
  public final TextView tv8611RealtimeTitle;

  /**
   * Takes the root plus eleven views in the same order bind finds them. Being private, it is
   * reached only from bind, after every argument has been checked.
   */
  private FragmentDevice8611RealtimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl8611Realtime, @NonNull CircleImageView civ8611RealtimeAvatar,
      @NonNull ImageView iv8611RealtimeBack, @NonNull ImageView iv8611RealtimeBattery,
      @NonNull ImageView iv8611RealtimeConnectState, @NonNull LineChartView lcv8611Realtime,
      @NonNull LinearLayout ll8611RealtimeInfo, @NonNull Toolbar tb8611Realtime,
      @NonNull TextView tv8611RealtimeHumidity, @NonNull TextView tv8611RealtimeName,
      @NonNull TextView tv8611RealtimeTitle) {
    this.rootView = rootView;
    this.abl8611Realtime = abl8611Realtime;
    this.civ8611RealtimeAvatar = civ8611RealtimeAvatar;
    this.iv8611RealtimeBack = iv8611RealtimeBack;
    this.iv8611RealtimeBattery = iv8611RealtimeBattery;
    this.iv8611RealtimeConnectState = iv8611RealtimeConnectState;
    this.lcv8611Realtime = lcv8611Realtime;
    this.ll8611RealtimeInfo = ll8611RealtimeInfo;
    this.tb8611Realtime = tb8611Realtime;
    this.tv8611RealtimeHumidity = tv8611RealtimeHumidity;
    this.tv8611RealtimeName = tv8611RealtimeName;
    this.tv8611RealtimeTitle = tv8611RealtimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8611RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached
    // and the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8611RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. The addView
    // afterward attaches it only when asked and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.fragment_device_8611_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8611RealtimeBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int id;
    // id is updated before each lookup, so when a lookup returns null the break leaves id naming
    // that view. If, say, the avatar is found but iv_8611_realtime_back is absent, the message
    // names iv_8611_realtime_back and the eight later lookups are skipped.
    missingId: {
      id = R.id.abl_8611_realtime;
      AppBarLayout abl8611Realtime = ViewBindings.findChildViewById(rootView, id);
      if (abl8611Realtime == null) {
        break missingId;
      }

      id = R.id.civ_8611_realtime_avatar;
      CircleImageView civ8611RealtimeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civ8611RealtimeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_8611_realtime_back;
      ImageView iv8611RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8611RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_8611_realtime_battery;
      ImageView iv8611RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv8611RealtimeBattery == null) {
        break missingId;
      }

      id = R.id.iv_8611_realtime_connect_state;
      ImageView iv8611RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv8611RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.lcv_8611_realtime;
      LineChartView lcv8611Realtime = ViewBindings.findChildViewById(rootView, id);
      if (lcv8611Realtime == null) {
        break missingId;
      }

      id = R.id.ll_8611_realtime_info;
      LinearLayout ll8611RealtimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ll8611RealtimeInfo == null) {
        break missingId;
      }

      id = R.id.tb_8611_realtime;
      Toolbar tb8611Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tb8611Realtime == null) {
        break missingId;
      }

      id = R.id.tv_8611_realtime_humidity;
      TextView tv8611RealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tv8611RealtimeHumidity == null) {
        break missingId;
      }

      id = R.id.tv_8611_realtime_name;
      TextView tv8611RealtimeName = ViewBindings.findChildViewById(rootView, id);
      if (tv8611RealtimeName == null) {
        break missingId;
      }

      id = R.id.tv_8611_realtime_title;
      TextView tv8611RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8611RealtimeTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout root is some
      // other type, even when all eleven children were found.
      return new FragmentDevice8611RealtimeBinding((ConstraintLayout) rootView, abl8611Realtime,
          civ8611RealtimeAvatar, iv8611RealtimeBack, iv8611RealtimeBattery, iv8611RealtimeConnectState,
          lcv8611Realtime, ll8611RealtimeInfo, tb8611Realtime, tv8611RealtimeHumidity,
          tv8611RealtimeName, tv8611RealtimeTitle);
    }
    // The ID is resolved to its package:type/entry name only on failure, so the successful path
    // never reads resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated fragment_device_3201_realtime layout and keeps references to twenty-nine child
 * views under its LinearLayout root, including image toggles, a BubbleSeekBar, a NestedScrollView,
 * two progress widgets of different types and many TextViews. Both inflate overloads end in bind,
 * which looks the views up one by one in a fixed order and passes them to the private constructor
 * in that order. The first id that cannot be found makes bind throw, so a binding that exists has
 * no null fields. The fields are final, so the same view objects are held for as long as the
 * binding is referenced.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.ProgressBarView;
import com.xw.repo.BubbleSeekBar;

/**
 * Views of fragment_device_3201_realtime, rooted at a LinearLayout.
 */
public final class FragmentDevice3201RealtimeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv3201SleepMode;

  @NonNull
  public final ImageView iv3201CustomMode;

  /**
   * Typed as BubbleSeekBar from com.xw.repo, so the layout must declare exactly that class under
   * this id or bind fails with ClassCastException.
   */
  @NonNull
  public final BubbleSeekBar sb3201WindSpeed;

  /**
   * The rl and ll fields are typed as plain View, so callers reach only View methods such as click
   * listeners and visibility unless they cast.
   */
  @NonNull
  public final View rl3201RealtimeTemp;

  @NonNull
  public final View rl3201RealtimeHumidity;

  @NonNull
  public final View rl3201RealtimeCo2;

  @NonNull
  public final TextView tv3201GoShopFileter;

  @NonNull
  public final ImageView iv3201RealtimeBack;

  /**
   * Held as a NestedScrollView so callers can scroll it or listen for scroll changes without
   * casting.
   */
  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final ImageView iv3201FanSwitchStatus;

  @NonNull
  public final ImageView iv3201AutoMode;

  /**
   * Turn-down and turn-up controls are exposed as separate plain Views; wiring them to any value
   * is up to the caller.
   */
  @NonNull
  public final View llTurnDown3201Realtime;

  @NonNull
  public final View llTurnUp3201Realtime;

  @NonNull
  public final View rl3201RealtimePm25;

  @NonNull
  public final TextView tv3201RealtimeTitle;

  @NonNull
  public final TextView tv3201RealtimeItem;

  @NonNull
  public final TextView tv3201RealtimeItemValue;

  @NonNull
  public final TextView tv3201RealtimeItemUnit;

  /**
   * This is the project's ProgressBarView, while pb3201Remaining below is the platform
   * ProgressBar, so the two progress fields do not share an API.
   */
  @NonNull
  public final ProgressBarView pb3201RealtimeItem;

  @NonNull
  public final TextView tv3201RealtimePm25;

  @NonNull
  public final TextView tv3201RealtimeTemp;

  @NonNull
  public final TextView tv3201RealtimeHumidity;

  @NonNull
  public final TextView tv3201RealtimeCo2;

  @NonNull
  public final TextView tv3201FilterRemainingDay;

  @NonNull
  public final ProgressBar pb3201Remaining;

  @NonNull
  public final TextView tv3201RemainingPercent;

  @NonNull
  public final TextView tv3201OnlineStatus;

  @NonNull
  public final ImageView iv3201RealtimeConnectState;

  @NonNull
  public final TextView tv3201FanSwitchStatus;

  /**
   * Private, so bind is the only source of instances; the argument order in bind's final call must
   * match this list, since many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private FragmentDevice3201RealtimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv3201SleepMode, @NonNull ImageView iv3201CustomMode, @NonNull BubbleSeekBar sb3201WindSpeed, @NonNull View rl3201RealtimeTemp, @NonNull View rl3201RealtimeHumidity, @NonNull View rl3201RealtimeCo2, @NonNull TextView tv3201GoShopFileter, @NonNull ImageView iv3201RealtimeBack, @NonNull NestedScrollView nsvContainer, @NonNull ImageView iv3201FanSwitchStatus, @NonNull ImageView iv3201AutoMode, @NonNull View llTurnDown3201Realtime, @NonNull View llTurnUp3201Realtime, @NonNull View rl3201RealtimePm25, @NonNull TextView tv3201RealtimeTitle, @NonNull TextView tv3201RealtimeItem, @NonNull TextView tv3201RealtimeItemValue, @NonNull TextView tv3201RealtimeItemUnit, @NonNull ProgressBarView pb3201RealtimeItem, @NonNull TextView tv3201RealtimePm25, @NonNull TextView tv3201RealtimeTemp, @NonNull TextView tv3201RealtimeHumidity, @NonNull TextView tv3201RealtimeCo2, @NonNull TextView tv3201FilterRemainingDay, @NonNull ProgressBar pb3201Remaining, @NonNull TextView tv3201RemainingPercent, @NonNull TextView tv3201OnlineStatus, @NonNull ImageView iv3201RealtimeConnectState, @NonNull TextView tv3201FanSwitchStatus) {
    this.rootView = rootView;
    this.iv3201SleepMode = iv3201SleepMode;
    this.iv3201CustomMode = iv3201CustomMode;
    this.sb3201WindSpeed = sb3201WindSpeed;
    this.rl3201RealtimeTemp = rl3201RealtimeTemp;
    this.rl3201RealtimeHumidity = rl3201RealtimeHumidity;
    this.rl3201RealtimeCo2 = rl3201RealtimeCo2;
    this.tv3201GoShopFileter = tv3201GoShopFileter;
    this.iv3201RealtimeBack = iv3201RealtimeBack;
    this.nsvContainer = nsvContainer;
    this.iv3201FanSwitchStatus = iv3201FanSwitchStatus;
    this.iv3201AutoMode = iv3201AutoMode;
    this.llTurnDown3201Realtime = llTurnDown3201Realtime;
    this.llTurnUp3201Realtime = llTurnUp3201Realtime;
    this.rl3201RealtimePm25 = rl3201RealtimePm25;
    this.tv3201RealtimeTitle = tv3201RealtimeTitle;
    this.tv3201RealtimeItem = tv3201RealtimeItem;
    this.tv3201RealtimeItemValue = tv3201RealtimeItemValue;
    this.tv3201RealtimeItemUnit = tv3201RealtimeItemUnit;
    this.pb3201RealtimeItem = pb3201RealtimeItem;
    this.tv3201RealtimePm25 = tv3201RealtimePm25;
    this.tv3201RealtimeTemp = tv3201RealtimeTemp;
    this.tv3201RealtimeHumidity = tv3201RealtimeHumidity;
    this.tv3201RealtimeCo2 = tv3201RealtimeCo2;
    this.tv3201FilterRemainingDay = tv3201FilterRemainingDay;
    this.pb3201Remaining = pb3201Remaining;
    this.tv3201RemainingPercent = tv3201RemainingPercent;
    this.tv3201OnlineStatus = tv3201OnlineStatus;
    this.iv3201RealtimeConnectState = iv3201RealtimeConnectState;
    this.tv3201FanSwitchStatus = tv3201FanSwitchStatus;
  }

  /**
   * Returns the root passed to bind, which a fragment would use as its content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are not applied against a container and
   * the view stays detached.
   */
  @NonNull
  public static FragmentDevice3201RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3201RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back instead of the parent; passing the
    // parent still gives the root fitting layout parameters.
    View root = inflater.inflate(R.layout.fragment_device_3201_realtime, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3201RealtimeBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still names the view that could not be
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block; the only normal exit is the return at
    // its end, so code after the block runs only for an absent view.
    missingId: {
      id = R.id.iv_3201_sleep_mode;
      ImageView iv3201SleepMode = ViewBindings.findChildViewById(rootView, id);
      if (iv3201SleepMode == null) {
        break missingId;
      }

      id = R.id.iv_3201_custom_mode;
      ImageView iv3201CustomMode = ViewBindings.findChildViewById(rootView, id);
      if (iv3201CustomMode == null) {
        break missingId;
      }

      id = R.id.sb_3201_wind_speed;
      // The generic return type is inferred from this declaration, so a view under
      // sb_3201_wind_speed of another class fails here with ClassCastException, not with the
      // missing-view error.
      BubbleSeekBar sb3201WindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sb3201WindSpeed == null) {
        break missingId;
      }

      id = R.id.rl_3201_realtime_temp;
      View rl3201RealtimeTemp = ViewBindings.findChildViewById(rootView, id);
      if (rl3201RealtimeTemp == null) {
        break missingId;
      }

      id = R.id.rl_3201_realtime_humidity;
      View rl3201RealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
      if (rl3201RealtimeHumidity == null) {
        break missingId;
      }

      id = R.id.rl_3201_realtime_co2;
      View rl3201RealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
      if (rl3201RealtimeCo2 == null) {
        break missingId;
      }

      id = R.id.tv_3201_go_shop_fileter;
      TextView tv3201GoShopFileter = ViewBindings.findChildViewById(rootView, id);
      if (tv3201GoShopFileter == null) {
        break missingId;
      }

      id = R.id.iv_3201_realtime_back;
      ImageView iv3201RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3201RealtimeBack == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      // Looked up under nsv_container, the one id in this class without the 3201 prefix, so the
      // field name does not follow the id pattern.
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.iv_3201_fan_switch_status;
      ImageView iv3201FanSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (iv3201FanSwitchStatus == null) {
        break missingId;
      }

      id = R.id.iv_3201_auto_mode;
      ImageView iv3201AutoMode = ViewBindings.findChildViewById(rootView, id);
      if (iv3201AutoMode == null) {
        break missingId;
      }

      id = R.id.ll_turn_down_3201_realtime;
      View llTurnDown3201Realtime = ViewBindings.findChildViewById(rootView, id);
      if (llTurnDown3201Realtime == null) {
        break missingId;
      }

      id = R.id.ll_turn_up_3201_realtime;
      View llTurnUp3201Realtime = ViewBindings.findChildViewById(rootView, id);
      if (llTurnUp3201Realtime == null) {
        break missingId;
      }

      id = R.id.rl_3201_realtime_pm25;
      View rl3201RealtimePm25 = ViewBindings.findChildViewById(rootView, id);
      if (rl3201RealtimePm25 == null) {
        break missingId;
      }

      id = R.id.tv_3201_realtime_title;
      TextView tv3201RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv3201RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_3201_realtime_item;
      TextView tv3201RealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tv3201RealtimeItem == null) {
        break missingId;
      }

      id = R.id.tv_3201_realtime_item_value;
      TextView tv3201RealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3201RealtimeItemValue == null) {
        break missingId;
      }

      id = R.id.tv_3201_realtime_item_unit;
      TextView tv3201RealtimeItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv3201RealtimeItemUnit == null) {
        break missingId;
      }

      id = R.id.pb_3201_realtime_item;
      ProgressBarView pb3201RealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (pb3201RealtimeItem == null) {
        break missingId;
      }

      id = R.id.tv_3201_realtime_pm25;
      TextView tv3201RealtimePm25 = ViewBindings.findChildViewById(rootView, id);
      if (tv3201RealtimePm25 == null) {
        break missingId;
      }

      id = R.id.tv_3201_realtime_temp;
      TextView tv3201RealtimeTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv3201RealtimeTemp == null) {
        break missingId;
      }

      id = R.id.tv_3201_realtime_humidity;
      TextView tv3201RealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tv3201RealtimeHumidity == null) {
        break missingId;
      }

      id = R.id.tv_3201_realtime_co2;
      TextView tv3201RealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tv3201RealtimeCo2 == null) {
        break missingId;
      }

      id = R.id.tv_3201_filter_remaining_day;
      TextView tv3201FilterRemainingDay = ViewBindings.findChildViewById(rootView, id);
      if (tv3201FilterRemainingDay == null) {
        break missingId;
      }

      id = R.id.pb_3201_remaining;
      ProgressBar pb3201Remaining = ViewBindings.findChildViewById(rootView, id);
      if (pb3201Remaining == null) {
        break missingId;
      }

      id = R.id.tv_3201_remaining_percent;
      TextView tv3201RemainingPercent = ViewBindings.findChildViewById(rootView, id);
      if (tv3201RemainingPercent == null) {
        break missingId;
      }

      id = R.id.tv_3201_online_status;
      TextView tv3201OnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tv3201OnlineStatus == null) {
        break missingId;
      }

      id = R.id.iv_3201_realtime_connect_state;
      ImageView iv3201RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv3201RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.tv_3201_fan_switch_status;
      TextView tv3201FanSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tv3201FanSwitchStatus == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeeded; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new FragmentDevice3201RealtimeBinding((LinearLayout) rootView, iv3201SleepMode, iv3201CustomMode, sb3201WindSpeed, rl3201RealtimeTemp, rl3201RealtimeHumidity, rl3201RealtimeCo2, tv3201GoShopFileter, iv3201RealtimeBack, nsvContainer, iv3201FanSwitchStatus, iv3201AutoMode, llTurnDown3201Realtime, llTurnUp3201Realtime, rl3201RealtimePm25, tv3201RealtimeTitle, tv3201RealtimeItem, tv3201RealtimeItemValue, tv3201RealtimeItemUnit, pb3201RealtimeItem, tv3201RealtimePm25, tv3201RealtimeTemp, tv3201RealtimeHumidity, tv3201RealtimeCo2, tv3201FilterRemainingDay, pb3201Remaining, tv3201RemainingPercent, tv3201OnlineStatus, iv3201RealtimeConnectState, tv3201FanSwitchStatus);
    }
    // Converts the numeric id to its resource name: if the layout lacks tv_3201_go_shop_fileter,
    // the six earlier lookups succeed, id still holds that id after the break, and the message
    // ends in ":id/tv_3201_go_shop_fileter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

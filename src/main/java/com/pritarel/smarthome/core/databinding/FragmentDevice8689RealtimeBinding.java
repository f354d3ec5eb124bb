/*
 * Gives a fragment typed, final references to every required view of its realtime layout, so code
 * can read and update them without repeated id lookups. Either inflate overload reads the layout
 * resource and hands the root to bind. bind can also be called directly when the root was inflated
 * elsewhere. bind searches for each id in a fixed order and either builds the object through the
 * private constructor or throws, naming the first id it could not find. Once built, the object
 * holds only references set at construction and changes nothing afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xw.repo.BubbleSeekBar;
import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8689_realtime; bind finds them all once.
 */
public final class FragmentDevice8689RealtimeBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot; bind casts the root it receives
   * to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is assigned once from a lookup that bind has already checked
   * for null, so the NonNull markers hold for as long as this object exists and callers need no
   * null check of their own.
   */
  @NonNull
  public final TextView tv8689RealtimeTestInfo;

  @NonNull
  public final NestedScrollView nsv8689RealtimeWave;

  /**
   * Typed to the BubbleSeekBar library class so its own API is reachable without a cast; if the
   * layout put this id on a different widget, the typed assignment in bind would throw
   * ClassCastException instead of storing a wrong view.
   */
  @NonNull
  public final BubbleSeekBar bsb8689RealtimePump;

  @NonNull
  public final BubbleSeekBar bsb8689RealtimeOxyPump;

  @NonNull
  public final ImageView iv8689RealtimeConnectState;

  @NonNull
  public final ImageView iv8689RealtimeFeederFeed;

  @NonNull
  public final ImageView iv8689RealtimeLightSwitch;

  @NonNull
  public final ImageView iv8689RealtimePumpSwitch;

  @NonNull
  public final ImageView iv8689RealtimeOxyPumpSwitch;

  @NonNull
  public final ImageView iv8689RealtimeWaterSync;

  @NonNull
  public final TextView tv8689RealtimeWaterCycle;

  @NonNull
  public final TextView tv8689RealtimeWaterTemp;

  @NonNull
  public final TextView tv8689RealtimeFeederLackOfFeed;

  @NonNull
  public final TextView tv8689RealtimePumpPower;

  @NonNull
  public final ImageView iv8689RealtimePump;

  @NonNull
  public final TextView tv8689RealtimePump;

  @NonNull
  public final TextView tv8689RealtimePumpPowerTitle;

  @NonNull
  public final TextView tv8689RealtimeLightTitle;

  @NonNull
  public final ImageView iv8689RealtimeLightIcon;

  /**
   * Held as a CardView rather than a plain View, so card methods can be called on it without
   * casting.
   */
  @NonNull
  public final CardView cv8689RealtimeOxyPump;

  @NonNull
  public final TextView tv8689RealtimeOxyPumpPower;

  @NonNull
  public final ImageView iv8689RealtimeOxyPump;

  @NonNull
  public final TextView tv8689RealtimeOxyPumpName;

  @NonNull
  public final TextView tv8689RealtimeOxyPumpPowerTitle;

  @NonNull
  public final TextView tv8689RealtimeWaterChanged;

  @NonNull
  public final TextView tv8689RealtimeTitle;

  /**
   * Private, so bind is the only way to create an instance, and every argument has passed its null
   * check first; the constructor itself checks nothing. Argument order must match the call in bind
   * exactly: many parameters share the types TextView or ImageView, so swapping two of them would
   * still compile and silently wire the wrong view to a field.
   */
  private FragmentDevice8689RealtimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv8689RealtimeTestInfo,
      @NonNull NestedScrollView nsv8689RealtimeWave,
      @NonNull BubbleSeekBar bsb8689RealtimePump,
      @NonNull BubbleSeekBar bsb8689RealtimeOxyPump,
      @NonNull ImageView iv8689RealtimeConnectState,
      @NonNull ImageView iv8689RealtimeFeederFeed,
      @NonNull ImageView iv8689RealtimeLightSwitch,
      @NonNull ImageView iv8689RealtimePumpSwitch,
      @NonNull ImageView iv8689RealtimeOxyPumpSwitch,
      @NonNull ImageView iv8689RealtimeWaterSync,
      @NonNull TextView tv8689RealtimeWaterCycle,
      @NonNull TextView tv8689RealtimeWaterTemp,
      @NonNull TextView tv8689RealtimeFeederLackOfFeed,
      @NonNull TextView tv8689RealtimePumpPower,
      @NonNull ImageView iv8689RealtimePump,
      @NonNull TextView tv8689RealtimePump,
      @NonNull TextView tv8689RealtimePumpPowerTitle,
      @NonNull TextView tv8689RealtimeLightTitle,
      @NonNull ImageView iv8689RealtimeLightIcon,
      @NonNull CardView cv8689RealtimeOxyPump,
      @NonNull TextView tv8689RealtimeOxyPumpPower,
      @NonNull ImageView iv8689RealtimeOxyPump,
      @NonNull TextView tv8689RealtimeOxyPumpName,
      @NonNull TextView tv8689RealtimeOxyPumpPowerTitle,
      @NonNull TextView tv8689RealtimeWaterChanged,
      @NonNull TextView tv8689RealtimeTitle) {
    this.rootView = rootView;
    this.tv8689RealtimeTestInfo = tv8689RealtimeTestInfo;
    this.nsv8689RealtimeWave = nsv8689RealtimeWave;
    this.bsb8689RealtimePump = bsb8689RealtimePump;
    this.bsb8689RealtimeOxyPump = bsb8689RealtimeOxyPump;
    this.iv8689RealtimeConnectState = iv8689RealtimeConnectState;
    this.iv8689RealtimeFeederFeed = iv8689RealtimeFeederFeed;
    this.iv8689RealtimeLightSwitch = iv8689RealtimeLightSwitch;
    this.iv8689RealtimePumpSwitch = iv8689RealtimePumpSwitch;
    this.iv8689RealtimeOxyPumpSwitch = iv8689RealtimeOxyPumpSwitch;
    this.iv8689RealtimeWaterSync = iv8689RealtimeWaterSync;
    this.tv8689RealtimeWaterCycle = tv8689RealtimeWaterCycle;
    this.tv8689RealtimeWaterTemp = tv8689RealtimeWaterTemp;
    this.tv8689RealtimeFeederLackOfFeed = tv8689RealtimeFeederLackOfFeed;
    this.tv8689RealtimePumpPower = tv8689RealtimePumpPower;
    this.iv8689RealtimePump = iv8689RealtimePump;
    this.tv8689RealtimePump = tv8689RealtimePump;
    this.tv8689RealtimePumpPowerTitle = tv8689RealtimePumpPowerTitle;
    this.tv8689RealtimeLightTitle = tv8689RealtimeLightTitle;
    this.iv8689RealtimeLightIcon = iv8689RealtimeLightIcon;
    this.cv8689RealtimeOxyPump = cv8689RealtimeOxyPump;
    this.tv8689RealtimeOxyPumpPower = tv8689RealtimeOxyPumpPower;
    this.iv8689RealtimeOxyPump = iv8689RealtimeOxyPump;
    this.tv8689RealtimeOxyPumpName = tv8689RealtimeOxyPumpName;
    this.tv8689RealtimeOxyPumpPowerTitle = tv8689RealtimeOxyPumpPowerTitle;
    this.tv8689RealtimeWaterChanged = tv8689RealtimeWaterChanged;
    this.tv8689RealtimeTitle = tv8689RealtimeTitle;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, matching the cast bind
   * already made on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build LayoutParams from, and the
   * root's layout_ attributes are not applied until some container adds the view later.
   */
  @NonNull
  public static FragmentDevice8689RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root itself, which bind
   * needs, rather than the parent. A non-null parent still lets it create matching LayoutParams
   * for the root. Attaching, if asked, is then done by addView.
   */
  @NonNull
  public static FragmentDevice8689RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_8689_realtime, parent, false);
    // attachToParent set with a null parent cannot work here: addView is called on parent directly
    // and would throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8689RealtimeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup just failed, which the code after the block names in the exception.
    int id;
    // Each step sets id, searches beneath rootView and breaks out on null, so the first missing
    // view in this order ends the bind and no later id is searched. Example: with both
    // nsv_8689_realtime_wave and tv_8689_realtime_title absent, the block exits at the second step
    // and only the wave view is reported.
    missingId: {
      id = R.id.tv_8689_realtime_test_info;
      // findChildViewById is generic, so the declared local type decides the cast: a view of the
      // wrong class throws here rather than taking the null path below.
      TextView tv8689RealtimeTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tv8689RealtimeTestInfo == null) {
        break missingId;
      }

      id = R.id.nsv_8689_realtime_wave;
      NestedScrollView nsv8689RealtimeWave = ViewBindings.findChildViewById(rootView, id);
      if (nsv8689RealtimeWave == null) {
        break missingId;
      }

      id = R.id.bsb_8689_realtime_pump;
      BubbleSeekBar bsb8689RealtimePump = ViewBindings.findChildViewById(rootView, id);
      if (bsb8689RealtimePump == null) {
        break missingId;
      }

      id = R.id.bsb_8689_realtime_oxy_pump;
      BubbleSeekBar bsb8689RealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (bsb8689RealtimeOxyPump == null) {
        break missingId;
      }

      id = R.id.iv_8689_realtime_connect_state;
      ImageView iv8689RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv8689RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.iv_8689_realtime_feeder_feed;
      ImageView iv8689RealtimeFeederFeed = ViewBindings.findChildViewById(rootView, id);
      if (iv8689RealtimeFeederFeed == null) {
        break missingId;
      }

      id = R.id.iv_8689_realtime_light_switch;
      ImageView iv8689RealtimeLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8689RealtimeLightSwitch == null) {
        break missingId;
      }

      id = R.id.iv_8689_realtime_pump_switch;
      ImageView iv8689RealtimePumpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8689RealtimePumpSwitch == null) {
        break missingId;
      }

      id = R.id.iv_8689_realtime_oxy_pump_switch;
      ImageView iv8689RealtimeOxyPumpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8689RealtimeOxyPumpSwitch == null) {
        break missingId;
      }

      id = R.id.iv_8689_realtime_water_sync;
      ImageView iv8689RealtimeWaterSync = ViewBindings.findChildViewById(rootView, id);
      if (iv8689RealtimeWaterSync == null) {
        break missingId;
      }

      id = R.id.tv_8689_realtime_water_cycle;
      TextView tv8689RealtimeWaterCycle = ViewBindings.findChildViewById(rootView, id);
      if (tv8689RealtimeWaterCycle == null) {
        break missingId;
      }

      id = R.id.tv_8689_realtime_water_temp;
      TextView tv8689RealtimeWaterTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8689RealtimeWaterTemp == null) {
        break missingId;
      }

      id = R.id.tv_8689_realtime_feeder_lack_of_feed;
      TextView tv8689RealtimeFeederLackOfFeed = ViewBindings.findChildViewById(rootView, id);
      if (tv8689RealtimeFeederLackOfFeed == null) {
        break missingId;
      }

      id = R.id.tv_8689_realtime_pump_power;
      TextView tv8689RealtimePumpPower = ViewBindings.findChildViewById(rootView, id);
      if (tv8689RealtimePumpPower == null) {
        break missingId;
      }

      id = R.id.iv_8689_realtime_pump;
      ImageView iv8689RealtimePump = ViewBindings.findChildViewById(rootView, id);
      if (iv8689RealtimePump == null) {
        break missingId;
      }

      id = R.id.tv_8689_realtime_pump;
      TextView tv8689RealtimePump = ViewBindings.findChildViewById(rootView, id);
      if (tv8689RealtimePump == null) {
        break missingId;
      }

      id = R.id.tv_8689_realtime_pump_power_title;
      TextView tv8689RealtimePumpPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8689RealtimePumpPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_8689_realtime_light_title;
      TextView tv8689RealtimeLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8689RealtimeLightTitle == null) {
        break missingId;
      }

      id = R.id.iv_8689_realtime_light_icon;
      ImageView iv8689RealtimeLightIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8689RealtimeLightIcon == null) {
        break missingId;
      }

      id = R.id.cv_8689_realtime_oxy_pump;
      CardView cv8689RealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (cv8689RealtimeOxyPump == null) {
        break missingId;
      }

      id = R.id.tv_8689_realtime_oxy_pump_power;
      TextView tv8689RealtimeOxyPumpPower = ViewBindings.findChildViewById(rootView, id);
      if (tv8689RealtimeOxyPumpPower == null) {
        break missingId;
      }

      id = R.id.iv_8689_realtime_oxy_pump;
      ImageView iv8689RealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (iv8689RealtimeOxyPump == null) {
        break missingId;
      }

      id = R.id.tv_8689_realtime_oxy_pump_name;
      TextView tv8689RealtimeOxyPumpName = ViewBindings.findChildViewById(rootView, id);
      if (tv8689RealtimeOxyPumpName == null) {
        break missingId;
      }

      id = R.id.tv_8689_realtime_oxy_pump_power_title;
      TextView tv8689RealtimeOxyPumpPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8689RealtimeOxyPumpPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_8689_realtime_water_changed;
      TextView tv8689RealtimeWaterChanged = ViewBindings.findChildViewById(rootView, id);
      if (tv8689RealtimeWaterChanged == null) {
        break missingId;
      }

      // Last required lookup; adding a view to the layout and to this class means adding a step
      // before the return and a constructor argument in the matching position.
      id = R.id.tv_8689_realtime_title;
      TextView tv8689RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8689RealtimeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the LinearLayout cast throws
      // ClassCastException when the root passed to bind is some other kind of view, even after all
      // children were found.
      return new FragmentDevice8689RealtimeBinding((LinearLayout) rootView, tv8689RealtimeTestInfo, nsv8689RealtimeWave, bsb8689RealtimePump, bsb8689RealtimeOxyPump, iv8689RealtimeConnectState, iv8689RealtimeFeederFeed, iv8689RealtimeLightSwitch, iv8689RealtimePumpSwitch, iv8689RealtimeOxyPumpSwitch, iv8689RealtimeWaterSync, tv8689RealtimeWaterCycle, tv8689RealtimeWaterTemp, tv8689RealtimeFeederLackOfFeed, tv8689RealtimePumpPower, iv8689RealtimePump, tv8689RealtimePump, tv8689RealtimePumpPowerTitle, tv8689RealtimeLightTitle, iv8689RealtimeLightIcon, cv8689RealtimeOxyPump, tv8689RealtimeOxyPumpPower, iv8689RealtimeOxyPump, tv8689RealtimeOxyPumpName, tv8689RealtimeOxyPumpPowerTitle, tv8689RealtimeWaterChanged, tv8689RealtimeTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as an unchecked NullPointerException, so bind and both inflate
    // overloads can fail at runtime without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the fragment_device_8681_realtime layout into one object holding typed references to 35 of
 * its views. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. Callers that already have an inflated root can call bind directly. bind looks up every
 * required id in a fixed order and calls the private constructor only when all of them are found.
 * So every instance holds a non-null reference in every field. If a view is missing, nothing is
 * built: bind stops at the first absent id and throws a NullPointerException that names it. The
 * root must be a LinearLayout, and getRoot returns it.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import com.pritarel.smarthome.core.view.WaveView;
import com.xw.repo.BubbleSeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8681_realtime; bind finds them all once.
 */
public final class FragmentDevice8681RealtimeBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot. It is the same view object bind
   * received, cast to LinearLayout, not a copy or a wrapper.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field after it, this is final and set only by the constructor. Only
   * bind calls the constructor, and only after all 35 lookups succeeded, so callers can use these
   * fields without null checks.
   */
  @NonNull
  public final TextView tv8681RealtimeTitle;

  @NonNull
  public final ImageView iv8681RealtimeConnectState;

  @NonNull
  public final NestedScrollView nsv8681RealtimeWave;

  /**
   * The field type is WaveView, and bind assigns the lookup result to a WaveView local. If the
   * layout puts some other view type under wpb_8681_realtime_wave, bind fails there with a
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final WaveView wpb8681RealtimeWave;

  @NonNull
  public final TextView tv8681RealtimeWaterTemp;

  @NonNull
  public final TextView tv8681RealtimeWaterCleanliness;

  @NonNull
  public final TextView tv8681RealtimeFeederLackOfFeed;

  @NonNull
  public final ImageView iv8681RealtimeFeederFeed;

  @NonNull
  public final ImageView iv8681RealtimeWaterPumpIcon;

  @NonNull
  public final TextView tv8681RealtimeWaterPumpName;

  @NonNull
  public final TextView tv8681RealtimeWaterPumpPowerTitle;

  @NonNull
  public final TextView tv8681RealtimeWaterPumpPower;

  /**
   * This field and bsb8681RealtimeSpareWaterPump are the two BubbleSeekBar references. Each comes
   * from its own id, bsb_8681_realtime_water_pump and bsb_8681_realtime_spare_water_pump.
   */
  @NonNull
  public final BubbleSeekBar bsb8681RealtimeWaterPump;

  @NonNull
  public final ImageView iv8681RealtimeWaterPumpSwitch;

  @NonNull
  public final TextView tv8681RealtimeOxyPump;

  @NonNull
  public final ImageView iv8681RealtimeOxyPump;

  @NonNull
  public final CardView cv8681RealtimeOxyPump;

  @NonNull
  public final ImageView iv8681RealtimeOxyPumpSwitch;

  @NonNull
  public final TextView tv8681RealtimeLightTitle;

  @NonNull
  public final ImageView iv8681RealtimeLightIcon;

  @NonNull
  public final ImageView iv8681RealtimeLightSwitch;

  @NonNull
  public final TextView tv8681RealtimeSpareWaterPumpName;

  @NonNull
  public final TextView tv8681RealtimeSpareWaterPumpPowerTitle;

  @NonNull
  public final TextView tv8681RealtimeSpareWaterPumpPower;

  @NonNull
  public final BubbleSeekBar bsb8681RealtimeSpareWaterPump;

  @NonNull
  public final ImageView iv8681RealtimeSpareWaterPumpIcon;

  @NonNull
  public final ImageView iv8681RealtimeSpareWaterPumpSwitch;

  @NonNull
  public final CardView cv8681RealtimeHeat;

  @NonNull
  public final ImageView iv8681RealtimeHeatIcon;

  @NonNull
  public final ImageView iv8681RealtimeHeatSwitch;

  @NonNull
  public final TextView tv8681RealtimeHeatAdjust;

  @NonNull
  public final TextView tv8681RealtimePowerConsumption;

  @NonNull
  public final TextView tv8681RealtimeWaterChanged;

  @NonNull
  public final TextView tv8681RealtimeWaterCycle;

  @NonNull
  public final ImageView iv8681RealtimeWaterSync;

  /**
   * Private and reached only through bind, which passes its locals positionally in exactly this
   * order. Most parameters share the types TextView or ImageView. So swapping two of them in
   * either list still compiles, but silently binds each field to the wrong view. Any reordering
   * must be made in both places together.
   */
  private FragmentDevice8681RealtimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv8681RealtimeTitle,
      @NonNull ImageView iv8681RealtimeConnectState,
      @NonNull NestedScrollView nsv8681RealtimeWave,
      @NonNull WaveView wpb8681RealtimeWave,
      @NonNull TextView tv8681RealtimeWaterTemp,
      @NonNull TextView tv8681RealtimeWaterCleanliness,
      @NonNull TextView tv8681RealtimeFeederLackOfFeed,
      @NonNull ImageView iv8681RealtimeFeederFeed,
      @NonNull ImageView iv8681RealtimeWaterPumpIcon,
      @NonNull TextView tv8681RealtimeWaterPumpName,
      @NonNull TextView tv8681RealtimeWaterPumpPowerTitle,
      @NonNull TextView tv8681RealtimeWaterPumpPower,
      @NonNull BubbleSeekBar bsb8681RealtimeWaterPump,
      @NonNull ImageView iv8681RealtimeWaterPumpSwitch,
      @NonNull TextView tv8681RealtimeOxyPump,
      @NonNull ImageView iv8681RealtimeOxyPump,
      @NonNull CardView cv8681RealtimeOxyPump,
      @NonNull ImageView iv8681RealtimeOxyPumpSwitch,
      @NonNull TextView tv8681RealtimeLightTitle,
      @NonNull ImageView iv8681RealtimeLightIcon,
      @NonNull ImageView iv8681RealtimeLightSwitch,
      @NonNull TextView tv8681RealtimeSpareWaterPumpName,
      @NonNull TextView tv8681RealtimeSpareWaterPumpPowerTitle,
      @NonNull TextView tv8681RealtimeSpareWaterPumpPower,
      @NonNull BubbleSeekBar bsb8681RealtimeSpareWaterPump,
      @NonNull ImageView iv8681RealtimeSpareWaterPumpIcon,
      @NonNull ImageView iv8681RealtimeSpareWaterPumpSwitch,
      @NonNull CardView cv8681RealtimeHeat,
      @NonNull ImageView iv8681RealtimeHeatIcon,
      @NonNull ImageView iv8681RealtimeHeatSwitch,
      @NonNull TextView tv8681RealtimeHeatAdjust,
      @NonNull TextView tv8681RealtimePowerConsumption,
      @NonNull TextView tv8681RealtimeWaterChanged,
      @NonNull TextView tv8681RealtimeWaterCycle,
      @NonNull ImageView iv8681RealtimeWaterSync) {
    // Plain reference copies. No view is re-parented, configured or given a listener here.
    this.rootView = rootView;
    this.tv8681RealtimeTitle = tv8681RealtimeTitle;
    this.iv8681RealtimeConnectState = iv8681RealtimeConnectState;
    this.nsv8681RealtimeWave = nsv8681RealtimeWave;
    this.wpb8681RealtimeWave = wpb8681RealtimeWave;
    this.tv8681RealtimeWaterTemp = tv8681RealtimeWaterTemp;
    this.tv8681RealtimeWaterCleanliness = tv8681RealtimeWaterCleanliness;
    this.tv8681RealtimeFeederLackOfFeed = tv8681RealtimeFeederLackOfFeed;
    this.iv8681RealtimeFeederFeed = iv8681RealtimeFeederFeed;
    this.iv8681RealtimeWaterPumpIcon = iv8681RealtimeWaterPumpIcon;
    this.tv8681RealtimeWaterPumpName = tv8681RealtimeWaterPumpName;
    this.tv8681RealtimeWaterPumpPowerTitle = tv8681RealtimeWaterPumpPowerTitle;
    this.tv8681RealtimeWaterPumpPower = tv8681RealtimeWaterPumpPower;
    this.bsb8681RealtimeWaterPump = bsb8681RealtimeWaterPump;
    this.iv8681RealtimeWaterPumpSwitch = iv8681RealtimeWaterPumpSwitch;
    this.tv8681RealtimeOxyPump = tv8681RealtimeOxyPump;
    this.iv8681RealtimeOxyPump = iv8681RealtimeOxyPump;
    this.cv8681RealtimeOxyPump = cv8681RealtimeOxyPump;
    this.iv8681RealtimeOxyPumpSwitch = iv8681RealtimeOxyPumpSwitch;
    this.tv8681RealtimeLightTitle = tv8681RealtimeLightTitle;
    this.iv8681RealtimeLightIcon = iv8681RealtimeLightIcon;
    this.iv8681RealtimeLightSwitch = iv8681RealtimeLightSwitch;
    this.tv8681RealtimeSpareWaterPumpName = tv8681RealtimeSpareWaterPumpName;
    this.tv8681RealtimeSpareWaterPumpPowerTitle = tv8681RealtimeSpareWaterPumpPowerTitle;
    this.tv8681RealtimeSpareWaterPumpPower = tv8681RealtimeSpareWaterPumpPower;
    this.bsb8681RealtimeSpareWaterPump = bsb8681RealtimeSpareWaterPump;
    this.iv8681RealtimeSpareWaterPumpIcon = iv8681RealtimeSpareWaterPumpIcon;
    this.iv8681RealtimeSpareWaterPumpSwitch = iv8681RealtimeSpareWaterPumpSwitch;
    this.cv8681RealtimeHeat = cv8681RealtimeHeat;
    this.iv8681RealtimeHeatIcon = iv8681RealtimeHeatIcon;
    this.iv8681RealtimeHeatSwitch = iv8681RealtimeHeatSwitch;
    this.tv8681RealtimeHeatAdjust = tv8681RealtimeHeatAdjust;
    this.tv8681RealtimePowerConsumption = tv8681RealtimePowerConsumption;
    this.tv8681RealtimeWaterChanged = tv8681RealtimeWaterChanged;
    this.tv8681RealtimeWaterCycle = tv8681RealtimeWaterCycle;
    this.iv8681RealtimeWaterSync = iv8681RealtimeWaterSync;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater has nothing to
   * build layout params from, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams.
   */
  @NonNull
  public static FragmentDevice8681RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns only after bind has found every required view. A layout that lacks one throws instead
   * of returning.
   */
  @NonNull
  public static FragmentDevice8681RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create the root's LayoutParams from it.
    // attachToRoot is false in every case, so attaching happens only in the explicit step below
    // and the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_device_8681_realtime, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With false, parent may be null and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the whole tree is already in place. A bind failure
    // therefore leaves the root added to the parent.
    return bind(root);
  }

  /**
   * Expects rootView to be a LinearLayout whose subtree contains all 35 ids. The constructor is
   * reached only if every ViewBindings.findChildViewById lookup returns non-null.
   */
  @NonNull
  public static FragmentDevice8681RealtimeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break. Because each step
    // assigns id before its lookup, id always holds the one that failed.
    int id;
    // Each failed check breaks out of this block to the throw. The only normal exit is the return
    // at its end. Example: if tv_8681_realtime_title is found but iv_8681_realtime_connect_state
    // is not, id equals R.id.iv_8681_realtime_connect_state at the break, and the exception names
    // that id.
    missingId: {
      // The lookup order decides which id gets reported when several are missing: only the first
      // absent one in this order appears in the message.
      id = R.id.tv_8681_realtime_title;
      TextView tv8681RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8681RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.iv_8681_realtime_connect_state;
      ImageView iv8681RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv8681RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.nsv_8681_realtime_wave;
      NestedScrollView nsv8681RealtimeWave = ViewBindings.findChildViewById(rootView, id);
      if (nsv8681RealtimeWave == null) {
        break missingId;
      }

      id = R.id.wpb_8681_realtime_wave;
      WaveView wpb8681RealtimeWave = ViewBindings.findChildViewById(rootView, id);
      if (wpb8681RealtimeWave == null) {
        break missingId;
      }

      id = R.id.tv_8681_realtime_water_temp;
      TextView tv8681RealtimeWaterTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8681RealtimeWaterTemp == null) {
        break missingId;
      }

      id = R.id.tv_8681_realtime_water_cleanliness;
      TextView tv8681RealtimeWaterCleanliness = ViewBindings.findChildViewById(rootView, id);
      if (tv8681RealtimeWaterCleanliness == null) {
        break missingId;
      }

      id = R.id.tv_8681_realtime_feeder_lack_of_feed;
      TextView tv8681RealtimeFeederLackOfFeed = ViewBindings.findChildViewById(rootView, id);
      if (tv8681RealtimeFeederLackOfFeed == null) {
        break missingId;
      }

      id = R.id.iv_8681_realtime_feeder_feed;
      ImageView iv8681RealtimeFeederFeed = ViewBindings.findChildViewById(rootView, id);
      if (iv8681RealtimeFeederFeed == null) {
        break missingId;
      }

      id = R.id.iv_8681_realtime_water_pump_icon;
      ImageView iv8681RealtimeWaterPumpIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8681RealtimeWaterPumpIcon == null) {
        break missingId;
      }

      id = R.id.tv_8681_realtime_water_pump_name;
      TextView tv8681RealtimeWaterPumpName = ViewBindings.findChildViewById(rootView, id);
      if (tv8681RealtimeWaterPumpName == null) {
        break missingId;
      }

      id = R.id.tv_8681_realtime_water_pump_power_title;
      TextView tv8681RealtimeWaterPumpPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8681RealtimeWaterPumpPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_8681_realtime_water_pump_power;
      TextView tv8681RealtimeWaterPumpPower = ViewBindings.findChildViewById(rootView, id);
      if (tv8681RealtimeWaterPumpPower == null) {
        break missingId;
      }

      // The result is assigned to a BubbleSeekBar local, so a view of a different class under this
      // id throws ClassCastException here instead of breaking to the missing-id path.
      id = R.id.bsb_8681_realtime_water_pump;
      BubbleSeekBar bsb8681RealtimeWaterPump = ViewBindings.findChildViewById(rootView, id);
      if (bsb8681RealtimeWaterPump == null) {
        break missingId;
      }

      id = R.id.iv_8681_realtime_water_pump_switch;
      ImageView iv8681RealtimeWaterPumpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8681RealtimeWaterPumpSwitch == null) {
        break missingId;
      }

      id = R.id.tv_8681_realtime_oxy_pump;
      TextView tv8681RealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (tv8681RealtimeOxyPump == null) {
        break missingId;
      }

      id = R.id.iv_8681_realtime_oxy_pump;
      ImageView iv8681RealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (iv8681RealtimeOxyPump == null) {
        break missingId;
      }

      id = R.id.cv_8681_realtime_oxy_pump;
      CardView cv8681RealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (cv8681RealtimeOxyPump == null) {
        break missingId;
      }

      id = R.id.iv_8681_realtime_oxy_pump_switch;
      ImageView iv8681RealtimeOxyPumpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8681RealtimeOxyPumpSwitch == null) {
        break missingId;
      }

      id = R.id.tv_8681_realtime_light_title;
      TextView tv8681RealtimeLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8681RealtimeLightTitle == null) {
        break missingId;
      }

      id = R.id.iv_8681_realtime_light_icon;
      ImageView iv8681RealtimeLightIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8681RealtimeLightIcon == null) {
        break missingId;
      }

      id = R.id.iv_8681_realtime_light_switch;
      ImageView iv8681RealtimeLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8681RealtimeLightSwitch == null) {
        break missingId;
      }

      id = R.id.tv_8681_realtime_spare_water_pump_name;
      TextView tv8681RealtimeSpareWaterPumpName = ViewBindings.findChildViewById(rootView, id);
      if (tv8681RealtimeSpareWaterPumpName == null) {
        break missingId;
      }

      id = R.id.tv_8681_realtime_spare_water_pump_power_title;
      TextView tv8681RealtimeSpareWaterPumpPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8681RealtimeSpareWaterPumpPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_8681_realtime_spare_water_pump_power;
      TextView tv8681RealtimeSpareWaterPumpPower = ViewBindings.findChildViewById(rootView, id);
      if (tv8681RealtimeSpareWaterPumpPower == null) {
        break missingId;
      }

      id = R.id.bsb_8681_realtime_spare_water_pump;
      BubbleSeekBar bsb8681RealtimeSpareWaterPump = ViewBindings.findChildViewById(rootView, id);
      if (bsb8681RealtimeSpareWaterPump == null) {
        break missingId;
      }

      id = R.id.iv_8681_realtime_spare_water_pump_icon;
      ImageView iv8681RealtimeSpareWaterPumpIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8681RealtimeSpareWaterPumpIcon == null) {
        break missingId;
      }

      id = R.id.iv_8681_realtime_spare_water_pump_switch;
      ImageView iv8681RealtimeSpareWaterPumpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8681RealtimeSpareWaterPumpSwitch == null) {
        break missingId;
      }

      id = R.id.cv_8681_realtime_heat;
      CardView cv8681RealtimeHeat = ViewBindings.findChildViewById(rootView, id);
      if (cv8681RealtimeHeat == null) {
        break missingId;
      }

      id = R.id.iv_8681_realtime_heat_icon;
      ImageView iv8681RealtimeHeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8681RealtimeHeatIcon == null) {
        break missingId;
      }

      id = R.id.iv_8681_realtime_heat_switch;
      ImageView iv8681RealtimeHeatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8681RealtimeHeatSwitch == null) {
        break missingId;
      }

      id = R.id.tv_8681_realtime_heat_adjust;
      TextView tv8681RealtimeHeatAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tv8681RealtimeHeatAdjust == null) {
        break missingId;
      }

      id = R.id.tv_8681_realtime_power_consumption;
      TextView tv8681RealtimePowerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tv8681RealtimePowerConsumption == null) {
        break missingId;
      }

      id = R.id.tv_8681_realtime_water_changed;
      TextView tv8681RealtimeWaterChanged = ViewBindings.findChildViewById(rootView, id);
      if (tv8681RealtimeWaterChanged == null) {
        break missingId;
      }

      id = R.id.tv_8681_realtime_water_cycle;
      TextView tv8681RealtimeWaterCycle = ViewBindings.findChildViewById(rootView, id);
      if (tv8681RealtimeWaterCycle == null) {
        break missingId;
      }

      // Last of the 35 checks. Once this passes, every local is non-null, and the constructor call
      // below cannot receive a null.
      id = R.id.iv_8681_realtime_water_sync;
      ImageView iv8681RealtimeWaterSync = ViewBindings.findChildViewById(rootView, id);
      if (iv8681RealtimeWaterSync == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout, or it throws ClassCastException even
      // though every child was found. The argument order must match the constructor's parameter
      // list exactly.
      return new FragmentDevice8681RealtimeBinding((LinearLayout) rootView, tv8681RealtimeTitle, iv8681RealtimeConnectState, nsv8681RealtimeWave, wpb8681RealtimeWave, tv8681RealtimeWaterTemp, tv8681RealtimeWaterCleanliness, tv8681RealtimeFeederLackOfFeed, iv8681RealtimeFeederFeed, iv8681RealtimeWaterPumpIcon, tv8681RealtimeWaterPumpName, tv8681RealtimeWaterPumpPowerTitle, tv8681RealtimeWaterPumpPower, bsb8681RealtimeWaterPump, iv8681RealtimeWaterPumpSwitch, tv8681RealtimeOxyPump, iv8681RealtimeOxyPump, cv8681RealtimeOxyPump, iv8681RealtimeOxyPumpSwitch, tv8681RealtimeLightTitle, iv8681RealtimeLightIcon, iv8681RealtimeLightSwitch, tv8681RealtimeSpareWaterPumpName, tv8681RealtimeSpareWaterPumpPowerTitle, tv8681RealtimeSpareWaterPumpPower, bsb8681RealtimeSpareWaterPump, iv8681RealtimeSpareWaterPumpIcon, iv8681RealtimeSpareWaterPumpSwitch, cv8681RealtimeHeat, iv8681RealtimeHeatIcon, iv8681RealtimeHeatSwitch, tv8681RealtimeHeatAdjust, tv8681RealtimePowerConsumption, tv8681RealtimeWaterChanged, tv8681RealtimeWaterCycle, iv8681RealtimeWaterSync);
    }
    // This local reuses the block label's name. Java keeps labels and variables in separate
    // namespaces, so this compiles. getResourceName turns the numeric id into its
    // package:type/entry name, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException. Callers catching a different exception type will not see
    // this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

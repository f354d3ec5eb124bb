/*
 * Gives typed access to the twenty-two child views of the fragment_device_8683c_set_appoint
 * layout, whose root must be a LinearLayout. Either inflate overload builds the view tree and
 * hands it to bind, which looks up every required child by id and stops at the first one that is
 * absent, reporting it by resource name. Only bind calls the private constructor, so every
 * instance has all fields filled, and they never change afterwards. Callers read the public fields
 * directly and use getRoot to reach the top of the tree.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class FragmentDevice8683cSetAppointBinding implements ViewBinding {
  /**
   * Returned by getRoot; private, unlike the child fields, so the top of the tree is reached only
   * through the ViewBinding method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv8683cFeedSetAppointBack;

  /**
   * Typed only as View, so callers get no widget-specific methods on it, and bind accepts any view
   * class under this id.
   */
  @NonNull
  public final View line8683cTimingEndTime;

  @NonNull
  public final View line8683cTimingLampBrightness;

  @NonNull
  public final View line8683cTimingLampColor;

  @NonNull
  public final RelativeLayout rl8683cTimingEndTime;

  @NonNull
  public final RelativeLayout rl8683cTimingLampBrightness;

  @NonNull
  public final RelativeLayout rl8683cTimingLampColor;

  @NonNull
  public final RelativeLayout rl8683cTimingMode;

  @NonNull
  public final RelativeLayout rl8683cTimingNum;

  @NonNull
  public final RelativeLayout rl8683cTimingOpenTime;

  @NonNull
  public final RelativeLayout rl8683cTimingWeek;

  /**
   * bind only checks that this SeekBar is present and sets no range, progress or listener on it,
   * so all of that is left to the caller.
   */
  @NonNull
  public final SeekBar sb8683cLampBrightness;

  @NonNull
  public final TextView tv8683cFeedSetAppointDelete;

  @NonNull
  public final TextView tv8683cFeedSetAppointTitle;

  @NonNull
  public final TextView tv8683cTimingEndTime;

  @NonNull
  public final TextView tv8683cTimingLampBrightness;

  @NonNull
  public final TextView tv8683cTimingLampColor;

  @NonNull
  public final TextView tv8683cTimingMode;

  @NonNull
  public final TextView tv8683cTimingNum;

  @NonNull
  public final TextView tv8683cTimingOpenTime;

  @NonNull
  public final TextView tv8683cTimingSave;

  @NonNull
  public final TextView tv8683cTimingWeek;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null; it
   * stores references and does no lookups of its own.
   */
  private FragmentDevice8683cSetAppointBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv8683cFeedSetAppointBack, @NonNull View line8683cTimingEndTime,
      @NonNull View line8683cTimingLampBrightness, @NonNull View line8683cTimingLampColor,
      @NonNull RelativeLayout rl8683cTimingEndTime,
      @NonNull RelativeLayout rl8683cTimingLampBrightness,
      @NonNull RelativeLayout rl8683cTimingLampColor, @NonNull RelativeLayout rl8683cTimingMode,
      @NonNull RelativeLayout rl8683cTimingNum, @NonNull RelativeLayout rl8683cTimingOpenTime,
      @NonNull RelativeLayout rl8683cTimingWeek, @NonNull SeekBar sb8683cLampBrightness,
      @NonNull TextView tv8683cFeedSetAppointDelete,
      @NonNull TextView tv8683cFeedSetAppointTitle, @NonNull TextView tv8683cTimingEndTime,
      @NonNull TextView tv8683cTimingLampBrightness, @NonNull TextView tv8683cTimingLampColor,
      @NonNull TextView tv8683cTimingMode, @NonNull TextView tv8683cTimingNum,
      @NonNull TextView tv8683cTimingOpenTime, @NonNull TextView tv8683cTimingSave,
      @NonNull TextView tv8683cTimingWeek) {
    this.rootView = rootView;
    this.iv8683cFeedSetAppointBack = iv8683cFeedSetAppointBack;
    this.line8683cTimingEndTime = line8683cTimingEndTime;
    this.line8683cTimingLampBrightness = line8683cTimingLampBrightness;
    this.line8683cTimingLampColor = line8683cTimingLampColor;
    this.rl8683cTimingEndTime = rl8683cTimingEndTime;
    this.rl8683cTimingLampBrightness = rl8683cTimingLampBrightness;
    this.rl8683cTimingLampColor = rl8683cTimingLampColor;
    this.rl8683cTimingMode = rl8683cTimingMode;
    this.rl8683cTimingNum = rl8683cTimingNum;
    this.rl8683cTimingOpenTime = rl8683cTimingOpenTime;
    this.rl8683cTimingWeek = rl8683cTimingWeek;
    this.sb8683cLampBrightness = sb8683cLampBrightness;
    this.tv8683cFeedSetAppointDelete = tv8683cFeedSetAppointDelete;
    this.tv8683cFeedSetAppointTitle = tv8683cFeedSetAppointTitle;
    this.tv8683cTimingEndTime = tv8683cTimingEndTime;
    this.tv8683cTimingLampBrightness = tv8683cTimingLampBrightness;
    this.tv8683cTimingLampColor = tv8683cTimingLampColor;
    this.tv8683cTimingMode = tv8683cTimingMode;
    this.tv8683cTimingNum = tv8683cTimingNum;
    this.tv8683cTimingOpenTime = tv8683cTimingOpenTime;
    this.tv8683cTimingSave = tv8683cTimingSave;
    this.tv8683cTimingWeek = tv8683cTimingWeek;
  }

  /**
   * Returns the LinearLayout that bind received, which is the inflated layout's own root when the
   * binding came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so LayoutInflater has no parent from which to build
   * layout params for the root from its layout_ attributes.
   */
  @NonNull
  public static FragmentDevice8683cSetAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so the returned view is the layout root rather than
   * parent, and parent, when given, only supplies layout params; the root is then added by hand if
   * asked. A true flag with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static FragmentDevice8683cSetAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_8683c_set_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order, writing its id into id before each lookup, so
   * when a lookup returns null the break leaves id naming exactly that view. For example, if
   * sb_8683c_lamp_brightness is absent, the eleven views before it were found, the ten after it
   * are never searched, and the exception message carries that id's resource name.
   */
  @NonNull
  public static FragmentDevice8683cSetAppointBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The block's last statement returns, so control reaches the code after the block only through
    // a break, which means a view was missing.
    missingId: {
      id = R.id.iv_8683c_feed_set_appoint_back;
      // Searches the views under rootView, not rootView itself, so the root's own id cannot
      // satisfy a lookup. The result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException here instead of breaking out.
      ImageView iv8683cFeedSetAppointBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8683cFeedSetAppointBack == null) {
        break missingId;
      }

      id = R.id.line_8683c_timing_end_time;
      View line8683cTimingEndTime = ViewBindings.findChildViewById(rootView, id);
      if (line8683cTimingEndTime == null) {
        break missingId;
      }

      id = R.id.line_8683c_timing_lamp_brightness;
      View line8683cTimingLampBrightness = ViewBindings.findChildViewById(rootView, id);
      if (line8683cTimingLampBrightness == null) {
        break missingId;
      }

      id = R.id.line_8683c_timing_lamp_color;
      View line8683cTimingLampColor = ViewBindings.findChildViewById(rootView, id);
      if (line8683cTimingLampColor == null) {
        break missingId;
      }

      id = R.id.rl_8683c_timing_end_time;
      RelativeLayout rl8683cTimingEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8683cTimingEndTime == null) {
        break missingId;
      }

      id = R.id.rl_8683c_timing_lamp_brightness;
      RelativeLayout rl8683cTimingLampBrightness = ViewBindings.findChildViewById(rootView, id);
      if (rl8683cTimingLampBrightness == null) {
        break missingId;
      }

      id = R.id.rl_8683c_timing_lamp_color;
      RelativeLayout rl8683cTimingLampColor = ViewBindings.findChildViewById(rootView, id);
      if (rl8683cTimingLampColor == null) {
        break missingId;
      }

      id = R.id.rl_8683c_timing_mode;
      RelativeLayout rl8683cTimingMode = ViewBindings.findChildViewById(rootView, id);
      if (rl8683cTimingMode == null) {
        break missingId;
      }

      id = R.id.rl_8683c_timing_num;
      RelativeLayout rl8683cTimingNum = ViewBindings.findChildViewById(rootView, id);
      if (rl8683cTimingNum == null) {
        break missingId;
      }

      id = R.id.rl_8683c_timing_open_time;
      RelativeLayout rl8683cTimingOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8683cTimingOpenTime == null) {
        break missingId;
      }

      id = R.id.rl_8683c_timing_week;
      RelativeLayout rl8683cTimingWeek = ViewBindings.findChildViewById(rootView, id);
      if (rl8683cTimingWeek == null) {
        break missingId;
      }

      id = R.id.sb_8683c_lamp_brightness;
      SeekBar sb8683cLampBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sb8683cLampBrightness == null) {
        break missingId;
      }

      id = R.id.tv_8683c_feed_set_appoint_delete;
      TextView tv8683cFeedSetAppointDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cFeedSetAppointDelete == null) {
        break missingId;
      }

      id = R.id.tv_8683c_feed_set_appoint_title;
      TextView tv8683cFeedSetAppointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cFeedSetAppointTitle == null) {
        break missingId;
      }

      id = R.id.tv_8683c_timing_end_time;
      TextView tv8683cTimingEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cTimingEndTime == null) {
        break missingId;
      }

      id = R.id.tv_8683c_timing_lamp_brightness;
      TextView tv8683cTimingLampBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cTimingLampBrightness == null) {
        break missingId;
      }

      id = R.id.tv_8683c_timing_lamp_color;
      TextView tv8683cTimingLampColor = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cTimingLampColor == null) {
        break missingId;
      }

      id = R.id.tv_8683c_timing_mode;
      TextView tv8683cTimingMode = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cTimingMode == null) {
        break missingId;
      }

      id = R.id.tv_8683c_timing_num;
      TextView tv8683cTimingNum = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cTimingNum == null) {
        break missingId;
      }

      id = R.id.tv_8683c_timing_open_time;
      TextView tv8683cTimingOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cTimingOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_8683c_timing_save;
      TextView tv8683cTimingSave = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cTimingSave == null) {
        break missingId;
      }

      id = R.id.tv_8683c_timing_week;
      TextView tv8683cTimingWeek = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cTimingWeek == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast needs the layout's root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new FragmentDevice8683cSetAppointBinding((LinearLayout) rootView,
          iv8683cFeedSetAppointBack, line8683cTimingEndTime, line8683cTimingLampBrightness,
          line8683cTimingLampColor, rl8683cTimingEndTime, rl8683cTimingLampBrightness,
          rl8683cTimingLampColor, rl8683cTimingMode, rl8683cTimingNum, rl8683cTimingOpenTime,
          rl8683cTimingWeek, sb8683cLampBrightness, tv8683cFeedSetAppointDelete,
          tv8683cFeedSetAppointTitle, tv8683cTimingEndTime, tv8683cTimingLampBrightness,
          tv8683cTimingLampColor, tv8683cTimingMode, tv8683cTimingNum, tv8683cTimingOpenTime,
          tv8683cTimingSave, tv8683cTimingWeek);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never holds a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

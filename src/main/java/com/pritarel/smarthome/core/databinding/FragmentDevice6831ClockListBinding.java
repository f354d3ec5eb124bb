/*
 * Wraps the views of the fragment_device_6831_clock_list layout in one object that has a typed,
 * non-null field for each of six views, plus the LinearLayout root. Both inflate overloads end in
 * bind. bind looks each id up below the root in a fixed order. It either builds the object through
 * the private constructor or throws, naming the first absent id, so a caller never receives a
 * partly filled binding.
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

public final class FragmentDevice6831ClockListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the same reference that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl6831TimingClock;

  @NonNull
  public final ImageView iv6831TimingClockBack;

  @NonNull
  public final RecyclerView rv6831Timing;

  @NonNull
  public final Toolbar tb6831TimingClock;

  @NonNull
  public final TextView tv6831ClockTimingAdd;

  @NonNull
  public final TextView tv6831TimingClock;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate, and
   * bind has already checked every argument for null.
   */
  private FragmentDevice6831ClockListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl6831TimingClock, @NonNull ImageView iv6831TimingClockBack,
      @NonNull RecyclerView rv6831Timing, @NonNull Toolbar tb6831TimingClock,
      @NonNull TextView tv6831ClockTimingAdd, @NonNull TextView tv6831TimingClock) {
    this.rootView = rootView;
    this.abl6831TimingClock = abl6831TimingClock;
    this.iv6831TimingClockBack = iv6831TimingClockBack;
    this.rv6831Timing = rv6831Timing;
    this.tb6831TimingClock = tb6831TimingClock;
    this.tv6831ClockTimingAdd = tv6831ClockTimingAdd;
    this.tv6831TimingClock = tv6831TimingClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice6831ClockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not built for any container, and the
    // caller must place the root in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6831ClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches the root by hand below, while the parent
    // still shapes the root's layout params; when attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_device_6831_clock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDevice6831ClockListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each search, so after a break it still names the view that failed; for
      // example, if tv_6831_clock_timing_add is absent, the four earlier finds are dropped and the
      // message names that id.
      id = R.id.abl_6831_timing_clock;
      AppBarLayout abl6831TimingClock = ViewBindings.findChildViewById(rootView, id);
      if (abl6831TimingClock == null) {
        break missingId;
      }

      id = R.id.iv_6831_timing_clock_back;
      ImageView iv6831TimingClockBack = ViewBindings.findChildViewById(rootView, id);
      if (iv6831TimingClockBack == null) {
        break missingId;
      }

      id = R.id.rv_6831_timing;
      RecyclerView rv6831Timing = ViewBindings.findChildViewById(rootView, id);
      if (rv6831Timing == null) {
        break missingId;
      }

      id = R.id.tb_6831_timing_clock;
      Toolbar tb6831TimingClock = ViewBindings.findChildViewById(rootView, id);
      if (tb6831TimingClock == null) {
        break missingId;
      }

      id = R.id.tv_6831_clock_timing_add;
      TextView tv6831ClockTimingAdd = ViewBindings.findChildViewById(rootView, id);
      if (tv6831ClockTimingAdd == null) {
        break missingId;
      }

      id = R.id.tv_6831_timing_clock;
      TextView tv6831TimingClock = ViewBindings.findChildViewById(rootView, id);
      if (tv6831TimingClock == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException, after all six lookups have succeeded.
      return new FragmentDevice6831ClockListBinding((LinearLayout) rootView, abl6831TimingClock,
          iv6831TimingClockBack, rv6831Timing, tb6831TimingClock, tv6831ClockTimingAdd,
          tv6831TimingClock);
    }
    // Turns the int id into its package:type/name form for the exception text, for example ending
    // in id/rv_6831_timing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the item_1103_appoint_layout views through a binding whose root is a CardView: two
 * RelativeLayouts, a SwitchButton and five TextViews. Callers get an instance from an inflate
 * overload or from bind on an already inflated root; all routes run bind's eight ordered lookups
 * and reach the private constructor only when each view exists. The first missing view ends the
 * call with a NullPointerException that quotes its resource name.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public final class Item1103AppointLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout rlSelectOpenTime;

  @NonNull
  public final RelativeLayout rlTimeLenAppoint;

  @NonNull
  public final SwitchButton sbIsOpen;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOpenTimeMethod;

  @NonNull
  public final TextView tvOpenTimeTitle;

  @NonNull
  public final TextView tvStartTimeDec;

  @NonNull
  public final TextView tvTimeLenValueAppoint;

  /**
   * With five TextView parameters in a row, the order here must match the call in bind, since a
   * swap would still compile.
   */
  private Item1103AppointLayoutBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout rlSelectOpenTime, @NonNull RelativeLayout rlTimeLenAppoint,
      @NonNull SwitchButton sbIsOpen, @NonNull TextView tvOpenTime,
      @NonNull TextView tvOpenTimeMethod, @NonNull TextView tvOpenTimeTitle,
      @NonNull TextView tvStartTimeDec, @NonNull TextView tvTimeLenValueAppoint) {
    this.rootView = rootView;
    this.rlSelectOpenTime = rlSelectOpenTime;
    this.rlTimeLenAppoint = rlTimeLenAppoint;
    this.sbIsOpen = sbIsOpen;
    this.tvOpenTime = tvOpenTime;
    this.tvOpenTimeMethod = tvOpenTimeMethod;
    this.tvOpenTimeTitle = tvOpenTimeTitle;
    this.tvStartTimeDec = tvStartTimeDec;
    this.tvTimeLenValueAppoint = tvTimeLenValueAppoint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1103AppointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1103AppointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation; a given parent only supplies layout params, and
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_1103_appoint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1103AppointLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Checks go rl, rl, sb, then the five tv IDs; if sb_is_open and tv_open_time are both absent,
    // the break at sb_is_open leaves id at that ID, so it is the one named.
    missingId: {
      id = R.id.rl_select_open_time;
      RelativeLayout rlSelectOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectOpenTime == null) {
        break missingId;
      }

      id = R.id.rl_time_len_appoint;
      RelativeLayout rlTimeLenAppoint = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeLenAppoint == null) {
        break missingId;
      }

      id = R.id.sb_is_open;
      // The result is cast to SwitchButton on assignment, so a view of another class under
      // sb_is_open throws ClassCastException.
      SwitchButton sbIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (sbIsOpen == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_open_time_method;
      TextView tvOpenTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeMethod == null) {
        break missingId;
      }

      id = R.id.tv_open_time_title;
      TextView tvOpenTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_time_dec;
      TextView tvStartTimeDec = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeDec == null) {
        break missingId;
      }

      id = R.id.tv_time_len_value_appoint;
      TextView tvTimeLenValueAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLenValueAppoint == null) {
        break missingId;
      }

      // The CardView cast matches getRoot's return type and fails with ClassCastException for any
      // other root element.
      return new Item1103AppointLayoutBinding((CardView) rootView, rlSelectOpenTime,
          rlTimeLenAppoint, sbIsOpen, tvOpenTime, tvOpenTimeMethod, tvOpenTimeTitle, tvStartTimeDec,
          tvTimeLenValueAppoint);
    }
    // Reached only by a break, so id names exactly the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

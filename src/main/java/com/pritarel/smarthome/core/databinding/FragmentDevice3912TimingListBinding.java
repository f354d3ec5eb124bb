/*
 * Binds the views of the fragment_device_3912_timing_list layout to typed final fields, so callers
 * reach them without their own id lookups. Both inflate overloads inflate that layout and hand its
 * root to bind. bind looks up six child views by id in a fixed order and builds the instance only
 * when every one is found. Otherwise it throws, naming the first id it could not find. The root
 * must be a LinearLayout, since bind casts it to that type and getRoot returns it as one.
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

public final class FragmentDevice3912TimingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl3912TimingList;

  @NonNull
  public final ImageView iv3912TimingListBack;

  @NonNull
  public final RecyclerView rv3912Timing;

  @NonNull
  public final Toolbar tb3912TimingList;

  @NonNull
  public final TextView tv3912TimingAddReservation;

  @NonNull
  public final TextView tv3912TimingList;

  private FragmentDevice3912TimingListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl3912TimingList, @NonNull ImageView iv3912TimingListBack,
      @NonNull RecyclerView rv3912Timing, @NonNull Toolbar tb3912TimingList,
      @NonNull TextView tv3912TimingAddReservation, @NonNull TextView tv3912TimingList) {
    this.rootView = rootView;
    this.abl3912TimingList = abl3912TimingList;
    this.iv3912TimingListBack = iv3912TimingListBack;
    this.rv3912Timing = rv3912Timing;
    this.tb3912TimingList = tb3912TimingList;
    this.tv3912TimingAddReservation = tv3912TimingAddReservation;
    this.tv3912TimingList = tv3912TimingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3912TimingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // stays unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3912TimingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it only shapes the root's layout
    // params. Attaching happens in the addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_device_3912_timing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root goes through bind whether or not it was attached, so a layout lacking a
    // required id fails here in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3912TimingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.abl_3912_timing_list;
      // Each step sets id before searching, so a break leaves id on the view that failed. If abl
      // and iv resolve but rv_3912_timing does not, id stays R.id.rv_3912_timing and the remaining
      // lookups never run.
      AppBarLayout ablThreeNineOneTwoTimingList = ViewBindings.findChildViewById(rootView, id);
      if (ablThreeNineOneTwoTimingList == null) {
        break missingId;
      }

      id = R.id.iv_3912_timing_list_back;
      ImageView iv3912TimingListBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3912TimingListBack == null) {
        break missingId;
      }

      id = R.id.rv_3912_timing;
      RecyclerView rv3912Timing = ViewBindings.findChildViewById(rootView, id);
      if (rv3912Timing == null) {
        break missingId;
      }

      id = R.id.tb_3912_timing_list;
      Toolbar tb3912TimingList = ViewBindings.findChildViewById(rootView, id);
      if (tb3912TimingList == null) {
        break missingId;
      }

      id = R.id.tv_3912_timing_add_reservation;
      TextView tv3912TimingAddReservation = ViewBindings.findChildViewById(rootView, id);
      if (tv3912TimingAddReservation == null) {
        break missingId;
      }

      id = R.id.tv_3912_timing_list;
      TextView tv3912TimingList = ViewBindings.findChildViewById(rootView, id);
      if (tv3912TimingList == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentDevice3912TimingListBinding((LinearLayout) rootView,
          ablThreeNineOneTwoTimingList, iv3912TimingListBack, rv3912Timing, tb3912TimingList,
          tv3912TimingAddReservation, tv3912TimingList);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

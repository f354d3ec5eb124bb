/*
 * Wraps a view tree inflated from R.layout.record_select_date_type_two and holds its
 * RelativeLayout root and seven required children: two ImageViews, a TextView, a LinearLayout, a
 * RadioGroup and two RadioButtons. Both inflate overloads end in bind, which looks up every child
 * by id in a fixed order. It builds the binding only after all seven lookups succeed, and it
 * throws on the first missing id, so it never returns a partly filled instance.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class RecordSelectDateTypeTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTypeTwoLeft;

  @NonNull
  public final ImageView ivTypeTwoRight;

  @NonNull
  public final LinearLayout llTypeTwo;

  @NonNull
  public final RadioButton rbTypeTwoMonth;

  @NonNull
  public final RadioButton rbTypeTwoWeek;

  @NonNull
  public final RadioGroup rgTypeTwoWeekMonth;

  @NonNull
  public final TextView tvTypeTwoDate;

  @NonNull
  public static RecordSelectDateTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordSelectDateTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so bind always receives the
    // layout root. When the flag is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.record_select_date_type_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private RecordSelectDateTypeTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTypeTwoLeft, @NonNull ImageView ivTypeTwoRight,
      @NonNull LinearLayout llTypeTwo, @NonNull RadioButton rbTypeTwoMonth,
      @NonNull RadioButton rbTypeTwoWeek, @NonNull RadioGroup rgTypeTwoWeekMonth,
      @NonNull TextView tvTypeTwoDate) {
    this.rootView = rootView;
    this.ivTypeTwoLeft = ivTypeTwoLeft;
    this.ivTypeTwoRight = ivTypeTwoRight;
    this.llTypeTwo = llTypeTwo;
    this.rbTypeTwoMonth = rbTypeTwoMonth;
    this.rbTypeTwoWeek = rbTypeTwoWeek;
    this.rgTypeTwoWeekMonth = rgTypeTwoWeekMonth;
    this.tvTypeTwoDate = tvTypeTwoDate;
  }

  @NonNull
  public static RecordSelectDateTypeTwoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id still holding the id just tried. For example, if both radio
    // buttons are absent, the month button is checked first and is the one named in the exception.
    missingId: {
      id = R.id.iv_type_two_left;
      ImageView ivTypeTwoLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeTwoLeft == null) {
        break missingId;
      }

      id = R.id.iv_type_two_right;
      ImageView ivTypeTwoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeTwoRight == null) {
        break missingId;
      }

      id = R.id.ll_type_two;
      LinearLayout llTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTypeTwo == null) {
        break missingId;
      }

      id = R.id.rb_type_two_month;
      // The lookup's result is cast to the declared type, so a view with this id that is not a
      // RadioButton raises ClassCastException here rather than a missing-view error.
      RadioButton rbTypeTwoMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeTwoMonth == null) {
        break missingId;
      }

      id = R.id.rb_type_two_week;
      RadioButton rbTypeTwoWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeTwoWeek == null) {
        break missingId;
      }

      id = R.id.rg_type_two_week_month;
      RadioGroup rgTypeTwoWeekMonth = ViewBindings.findChildViewById(rootView, id);
      if (rgTypeTwoWeekMonth == null) {
        break missingId;
      }

      id = R.id.tv_type_two_date;
      TextView tvTypeTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTwoDate == null) {
        break missingId;
      }

      return new RecordSelectDateTypeTwoBinding((RelativeLayout) rootView, ivTypeTwoLeft,
          ivTypeTwoRight, llTypeTwo, rbTypeTwoMonth, rbTypeTwoWeek, rgTypeTwoWeekMonth,
          tvTypeTwoDate);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

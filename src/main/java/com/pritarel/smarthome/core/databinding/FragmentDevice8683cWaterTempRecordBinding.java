/*
 * Gives typed access to the eleven child views of the fragment_device_8683c_water_temp_record
 * layout, whose root must be a LinearLayout, with one included sub-layout exposed as its own
 * RecordSelectDateTypeTwoBinding. The inflate overloads build the tree and pass it to bind, which
 * finds each required view by id in a fixed order and throws with the resource name of the first
 * one missing. Only bind feeds the private constructor, so each field is set once and is non-null.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;

public final class FragmentDevice8683cWaterTempRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8683cWaterTempRecord;

  /**
   * A project view class; bind only checks that it exists under its id and does no setup on it.
   */
  @NonNull
  public final DeviceRecordView drvDevice8626WaterTempMove;

  /**
   * Holds a binding for the included layout rather than its root View, so the included views are
   * reached through this field's own members.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final ImageView iv8683cWaterTempRecordBack;

  @NonNull
  public final LinearLayout llDevice8626WaterTempRecordInfo;

  @NonNull
  public final LinearLayout llDeviceRecordRoot;

  @NonNull
  public final RelativeLayout rlDevice8626WaterTempRecordPage;

  @NonNull
  public final Toolbar tb8683cWaterTempRecord;

  @NonNull
  public final TextView tv8683cWaterTempRecordTitle;

  @NonNull
  public final TextView tvDevice8626WaterTempRecordPageDown;

  @NonNull
  public final TextView tvDevice8626WaterTempRecordPageUp;

  /**
   * Private so that only bind, after its checks, can create an instance; it only stores the
   * references.
   */
  private FragmentDevice8683cWaterTempRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8683cWaterTempRecord,
      @NonNull DeviceRecordView drvDevice8626WaterTempMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull ImageView iv8683cWaterTempRecordBack,
      @NonNull LinearLayout llDevice8626WaterTempRecordInfo,
      @NonNull LinearLayout llDeviceRecordRoot,
      @NonNull RelativeLayout rlDevice8626WaterTempRecordPage, @NonNull Toolbar tb8683cWaterTempRecord,
      @NonNull TextView tv8683cWaterTempRecordTitle,
      @NonNull TextView tvDevice8626WaterTempRecordPageDown,
      @NonNull TextView tvDevice8626WaterTempRecordPageUp) {
    this.rootView = rootView;
    this.abl8683cWaterTempRecord = abl8683cWaterTempRecord;
    this.drvDevice8626WaterTempMove = drvDevice8626WaterTempMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.iv8683cWaterTempRecordBack = iv8683cWaterTempRecordBack;
    this.llDevice8626WaterTempRecordInfo = llDevice8626WaterTempRecordInfo;
    this.llDeviceRecordRoot = llDeviceRecordRoot;
    this.rlDevice8626WaterTempRecordPage = rlDevice8626WaterTempRecordPage;
    this.tb8683cWaterTempRecord = tb8683cWaterTempRecord;
    this.tv8683cWaterTempRecordTitle = tv8683cWaterTempRecordTitle;
    this.tvDevice8626WaterTempRecordPageDown = tvDevice8626WaterTempRecordPageDown;
    this.tvDevice8626WaterTempRecordPageUp = tvDevice8626WaterTempRecordPageUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8683cWaterTempRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8683cWaterTempRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the returned root is the layout's LinearLayout, not
    // parent; the flag is honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_8683c_water_temp_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Uses the same missing-id scheme as the set-appoint binding: id is set before each lookup, so a
   * break leaves it naming the absent view. The included layout is the one entry that needs a
   * second step: its root is found like any other view and then handed to
   * RecordSelectDateTypeTwoBinding.bind.
   */
  @NonNull
  public static FragmentDevice8683cWaterTempRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.abl_8683c_water_temp_record;
      AppBarLayout abl8683cWaterTempRecord = ViewBindings.findChildViewById(rootView, id);
      if (abl8683cWaterTempRecord == null) {
        break missingId;
      }

      id = R.id.drv_device_8626_water_temp_move;
      DeviceRecordView drvDevice8626WaterTempMove = ViewBindings.findChildViewById(rootView, id);
      if (drvDevice8626WaterTempMove == null) {
        break missingId;
      }

      id = R.id.include_record_select_date_type_two;
      // Looked up as a plain View because it is only the root of the included layout; the typed
      // access comes from the nested bind below.
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // Runs only after the included root was found; anything this nested call throws leaves the
      // method directly rather than through the missing-id path, because it sits outside the null
      // checks. id still holds the include's id here but is overwritten before the next lookup.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.iv_8683c_water_temp_record_back;
      ImageView iv8683cWaterTempRecordBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8683cWaterTempRecordBack == null) {
        break missingId;
      }

      id = R.id.ll_device_8626_water_temp_record_info;
      LinearLayout llDevice8626WaterTempRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevice8626WaterTempRecordInfo == null) {
        break missingId;
      }

      id = R.id.ll_device_record_root;
      LinearLayout llDeviceRecordRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceRecordRoot == null) {
        break missingId;
      }

      id = R.id.rl_device_8626_water_temp_record_page;
      RelativeLayout rlDevice8626WaterTempRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice8626WaterTempRecordPage == null) {
        break missingId;
      }

      id = R.id.tb_8683c_water_temp_record;
      Toolbar tb8683cWaterTempRecord = ViewBindings.findChildViewById(rootView, id);
      if (tb8683cWaterTempRecord == null) {
        break missingId;
      }

      id = R.id.tv_8683c_water_temp_record_title;
      TextView tv8683cWaterTempRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cWaterTempRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_8626_water_temp_record_page_down;
      TextView tvDevice8626WaterTempRecordPageDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice8626WaterTempRecordPageDown == null) {
        break missingId;
      }

      id = R.id.tv_device_8626_water_temp_record_page_up;
      TextView tvDevice8626WaterTempRecordPageUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice8626WaterTempRecordPageUp == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included View, to the constructor; reached only
      // when all eleven lookups succeeded, and the cast needs a LinearLayout root.
      return new FragmentDevice8683cWaterTempRecordBinding((LinearLayout) rootView,
          abl8683cWaterTempRecord, drvDevice8626WaterTempMove, binding_includeRecordSelectDateTypeTwo,
          iv8683cWaterTempRecordBack, llDevice8626WaterTempRecordInfo, llDeviceRecordRoot,
          rlDevice8626WaterTempRecordPage, tb8683cWaterTempRecord, tv8683cWaterTempRecordTitle,
          tvDevice8626WaterTempRecordPageDown, tvDevice8626WaterTempRecordPageUp);
    }
    // id holds the value from the lookup that returned null, for example
    // tb_8683c_water_temp_record if the toolbar was the first absent view, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

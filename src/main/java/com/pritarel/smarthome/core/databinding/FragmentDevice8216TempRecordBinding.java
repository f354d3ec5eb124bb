/*
 * Binds the temperature record layout, including a nested binding for an included date selector
 * layout. bind looks up each required child in order, wraps the included view through
 * RecordSelectDateTypeTwoBinding.bind, and reuses the root as llDeviceRecordRoot. It builds the
 * instance only after every lookup succeeds; the first missing id ends in a NullPointerException
 * that names it. Both inflate methods finish in bind.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;

public final class FragmentDevice8216TempRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceRecordView drvDevice8216TempRecordMove;

  /**
   * Holds the nested binding rather than the included View, so the included layout's views are
   * reached through this object.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LinearLayout llDevice8216TempRecordInfo;

  /**
   * The root passed to bind, not a looked-up child; it is the same reference that getRoot returns.
   */
  @NonNull
  public final LinearLayout llDeviceRecordRoot;

  @NonNull
  public final RelativeLayout rlDevice8216TempRecordPage;

  @NonNull
  public final TextView tvDevice8216TempRecordPageDown;

  @NonNull
  public final TextView tvDevice8216TempRecordPageUp;

  /**
   * Private, so instances come only from bind after all lookups succeed; it stores its arguments
   * as given.
   */
  private FragmentDevice8216TempRecordBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceRecordView drvDevice8216TempRecordMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LinearLayout llDevice8216TempRecordInfo, @NonNull LinearLayout llDeviceRecordRoot,
      @NonNull RelativeLayout rlDevice8216TempRecordPage,
      @NonNull TextView tvDevice8216TempRecordPageDown,
      @NonNull TextView tvDevice8216TempRecordPageUp) {
    this.rootView = rootView;
    this.drvDevice8216TempRecordMove = drvDevice8216TempRecordMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.llDevice8216TempRecordInfo = llDevice8216TempRecordInfo;
    this.llDeviceRecordRoot = llDeviceRecordRoot;
    this.rlDevice8216TempRecordPage = rlDevice8216TempRecordPage;
    this.tvDevice8216TempRecordPageDown = tvDevice8216TempRecordPageDown;
    this.tvDevice8216TempRecordPageUp = tvDevice8216TempRecordPageUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8216TempRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8216TempRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false returns the new root and leaves attachment to
    // the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_8216_temp_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8216TempRecordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.drv_device_8216_temp_record_move;
      DeviceRecordView drvDevice8216TempRecordMove = ViewBindings.findChildViewById(rootView, id);
      if (drvDevice8216TempRecordMove == null) {
        break missingId;
      }

      // The include's id is searched as a plain View, because only a non-null result can be handed
      // to the nested binding's bind.
      id = R.id.include_record_select_date_type_two;
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // Runs as soon as the included view is found, so it runs even if a later lookup in this
      // method then fails and the result is discarded.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.ll_device_8216_temp_record_info;
      LinearLayout llDevice8216TempRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevice8216TempRecordInfo == null) {
        break missingId;
      }

      // The root is taken directly without a null check; the cast throws ClassCastException if the
      // tree is not rooted in a LinearLayout.
      LinearLayout llDeviceRecordRoot = (LinearLayout) rootView;

      id = R.id.rl_device_8216_temp_record_page;
      RelativeLayout rlDevice8216TempRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice8216TempRecordPage == null) {
        break missingId;
      }

      id = R.id.tv_device_8216_temp_record_page_down;
      TextView tvDevice8216TempRecordPageDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice8216TempRecordPageDown == null) {
        break missingId;
      }

      id = R.id.tv_device_8216_temp_record_page_up;
      TextView tvDevice8216TempRecordPageUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice8216TempRecordPageUp == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all fields, including the nested binding, are
      // non-null.
      return new FragmentDevice8216TempRecordBinding((LinearLayout) rootView,
          drvDevice8216TempRecordMove, binding_includeRecordSelectDateTypeTwo,
          llDevice8216TempRecordInfo, llDeviceRecordRoot, rlDevice8216TempRecordPage,
          tvDevice8216TempRecordPageDown, tvDevice8216TempRecordPageUp);
    }
    // id still holds the id of the step that broke out, which is turned here into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

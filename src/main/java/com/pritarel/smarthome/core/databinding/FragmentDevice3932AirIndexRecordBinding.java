/*
 * Gives typed access to the views of the fragment_device_3932_air_index_record layout, so callers
 * don't have to look them up one by one. Both inflate overloads end in bind. bind finds each
 * required child by id, wraps the included date-selection layout in its own binding, and passes
 * everything to the private constructor. If any lookup returns null, binding stops with a
 * NullPointerException that names the missing id, so an instance exists only when every view was
 * found. The outer LinearLayout is returned by getRoot and also exposed as llDeviceRecordRoot.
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

/**
 * Every field is final and assigned once in the private constructor, so the only way to obtain an
 * instance is through inflate or bind.
 */
public final class FragmentDevice3932AirIndexRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceRecordView drvDevice3932AirIndexMove;

  /**
   * This holds the included layout's own binding rather than a plain View, so its children are
   * reached through that nested binding.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LinearLayout llDevice3932AirIndexRecordInfo;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout llDeviceRecordRoot;

  @NonNull
  public final RelativeLayout rlDevice3932AirIndexRecordPage;

  @NonNull
  public final TextView tvDevice3932AirIndexRecordPageDown;

  @NonNull
  public final TextView tvDevice3932AirIndexRecordPageUp;

  private FragmentDevice3932AirIndexRecordBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceRecordView drvDevice3932AirIndexMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LinearLayout llDevice3932AirIndexRecordInfo,
      @NonNull LinearLayout llDeviceRecordRoot,
      @NonNull RelativeLayout rlDevice3932AirIndexRecordPage,
      @NonNull TextView tvDevice3932AirIndexRecordPageDown,
      @NonNull TextView tvDevice3932AirIndexRecordPageUp) {
    this.rootView = rootView;
    this.drvDevice3932AirIndexMove = drvDevice3932AirIndexMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.llDevice3932AirIndexRecordInfo = llDevice3932AirIndexRecordInfo;
    this.llDeviceRecordRoot = llDeviceRecordRoot;
    this.rlDevice3932AirIndexRecordPage = rlDevice3932AirIndexRecordPage;
    this.tvDevice3932AirIndexRecordPageDown = tvDevice3932AirIndexRecordPageDown;
    this.tvDevice3932AirIndexRecordPageUp = tvDevice3932AirIndexRecordPageUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3932AirIndexRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against any container, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3932AirIndexRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it is handled below with addView instead, so
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_device_3932_air_index_record, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3932AirIndexRecordBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.drv_device_3932_air_index_move;
      DeviceRecordView drvDevice3932AirIndexMove = ViewBindings.findChildViewById(rootView, id);
      if (drvDevice3932AirIndexMove == null) {
        break missingId;
      }

      id = R.id.include_record_select_date_type_two;
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // The include is first located by its id, then its children are resolved by
      // RecordSelectDateTypeTwoBinding rather than by this class.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.ll_device_3932_air_index_record_info;
      LinearLayout llDevice3932AirIndexRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevice3932AirIndexRecordInfo == null) {
        break missingId;
      }

      // No id lookup is needed for the root itself, but the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout llDeviceRecordRoot = (LinearLayout) rootView;

      id = R.id.rl_device_3932_air_index_record_page;
      RelativeLayout rlDevice3932AirIndexRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice3932AirIndexRecordPage == null) {
        break missingId;
      }

      id = R.id.tv_device_3932_air_index_record_page_down;
      TextView tvDevice3932AirIndexRecordPageDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice3932AirIndexRecordPageDown == null) {
        break missingId;
      }

      id = R.id.tv_device_3932_air_index_record_page_up;
      TextView tvDevice3932AirIndexRecordPageUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice3932AirIndexRecordPageUp == null) {
        break missingId;
      }

      return new FragmentDevice3932AirIndexRecordBinding((LinearLayout) rootView,
          drvDevice3932AirIndexMove, binding_includeRecordSelectDateTypeTwo,
          llDevice3932AirIndexRecordInfo, llDeviceRecordRoot, rlDevice3932AirIndexRecordPage,
          tvDevice3932AirIndexRecordPageDown, tvDevice3932AirIndexRecordPageUp);
    }
    // This is reached only through a break, and id still holds the last id tried. For example, if
    // the page-down TextView is absent, id is R.id.tv_device_3932_air_index_record_page_down and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

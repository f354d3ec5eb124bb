/*
 * Wraps the fragment_device_8659_ambient_temp_record layout in typed fields, including a nested
 * binding object for an included sub-layout. inflate creates the view tree and passes its root to
 * bind. bind looks up each required id under the root in order and builds the object only if all
 * are found; otherwise it throws with the first missing id's resource name. The root LinearLayout
 * is exposed both through getRoot and as llDeviceRecordRoot.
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

public final class FragmentDevice8659AmbientTempRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceRecordView drvDevice8659AmbientTempMove;

  /**
   * Holds a binding object for the included layout rather than a View; the views inside that
   * include are reached through its fields.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LinearLayout llDevice8659AmbientTempRecordInfo;

  @NonNull
  public final LinearLayout llDeviceRecordRoot;

  @NonNull
  public final RelativeLayout rlDevice8659AmbientTempRecordPage;

  @NonNull
  public final TextView tvDevice8659AmbientTempRecordPageDown;

  @NonNull
  public final TextView tvDevice8659AmbientTempRecordPageUp;

  /**
   * Private, so only bind constructs this, after its null checks; the constructor just stores each
   * reference.
   */
  private FragmentDevice8659AmbientTempRecordBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceRecordView drvDevice8659AmbientTempMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LinearLayout llDevice8659AmbientTempRecordInfo,
      @NonNull LinearLayout llDeviceRecordRoot,
      @NonNull RelativeLayout rlDevice8659AmbientTempRecordPage,
      @NonNull TextView tvDevice8659AmbientTempRecordPageDown,
      @NonNull TextView tvDevice8659AmbientTempRecordPageUp) {
    this.rootView = rootView;
    this.drvDevice8659AmbientTempMove = drvDevice8659AmbientTempMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.llDevice8659AmbientTempRecordInfo = llDevice8659AmbientTempRecordInfo;
    this.llDeviceRecordRoot = llDeviceRecordRoot;
    this.rlDevice8659AmbientTempRecordPage = rlDevice8659AmbientTempRecordPage;
    this.tvDevice8659AmbientTempRecordPageDown = tvDevice8659AmbientTempRecordPageDown;
    this.tvDevice8659AmbientTempRecordPageUp = tvDevice8659AmbientTempRecordPageUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8659AmbientTempRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8659AmbientTempRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; parent only supplies
    // layout params, and the attach is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_8659_ambient_temp_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8659AmbientTempRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.drv_device_8659_ambient_temp_move;
      DeviceRecordView drvDevice8659AmbientTempMove = ViewBindings.findChildViewById(rootView, id);
      if (drvDevice8659AmbientTempMove == null) {
        break missingId;
      }

      id = R.id.include_record_select_date_type_two;
      // The include's id is looked up as a plain View, since the type of its root is set by the
      // included layout.
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // Delegates to RecordSelectDateTypeTwoBinding.bind, so whatever checks and failures that
      // class has apply to the included tree before this binding is built.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.ll_device_8659_ambient_temp_record_info;
      LinearLayout llDevice8659AmbientTempRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevice8659AmbientTempRecordInfo == null) {
        break missingId;
      }

      // The root itself, not a lookup; the cast throws ClassCastException if bind receives a root
      // that is not a LinearLayout.
      LinearLayout llDeviceRecordRoot = (LinearLayout) rootView;

      id = R.id.rl_device_8659_ambient_temp_record_page;
      RelativeLayout rlDevice8659AmbientTempRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice8659AmbientTempRecordPage == null) {
        break missingId;
      }

      id = R.id.tv_device_8659_ambient_temp_record_page_down;
      TextView tvDevice8659AmbientTempRecordPageDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice8659AmbientTempRecordPageDown == null) {
        break missingId;
      }

      id = R.id.tv_device_8659_ambient_temp_record_page_up;
      TextView tvDevice8659AmbientTempRecordPageUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice8659AmbientTempRecordPageUp == null) {
        break missingId;
      }

      return new FragmentDevice8659AmbientTempRecordBinding((LinearLayout) rootView,
          drvDevice8659AmbientTempMove, binding_includeRecordSelectDateTypeTwo,
          llDevice8659AmbientTempRecordInfo, llDeviceRecordRoot, rlDevice8659AmbientTempRecordPage,
          tvDevice8659AmbientTempRecordPageDown, tvDevice8659AmbientTempRecordPageUp);
    }
    // Example: if drv_device_8659_ambient_temp_move is absent, the very first check breaks out,
    // and the message names that id's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_device_6928_air_index_records layout into fields. These cover a
 * DeviceRecordView, an included section bound through RecordSelectDateTypeTwoBinding, the page-up
 * and page-down text views with their containers, and the root LinearLayout. inflate passes the
 * layout root to bind, which resolves the children by id in a fixed order, wraps the included view
 * in its own binding and reuses the root as llDevice6928RecordRoot. Any id that cannot be found
 * ends bind with a NullPointerException naming that resource.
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

public final class FragmentDevice6928AirIndexRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceRecordView drvDevice6928RecordMove;

  /**
   * Holds a nested binding rather than a view; callers reach the included layout's views through
   * it.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LinearLayout llDevice6928RecordInfo;

  /**
   * Same LinearLayout as rootView and getRoot; bind assigns the root here instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayout llDevice6928RecordRoot;

  @NonNull
  public final RelativeLayout rlDevice6928RecordPage;

  @NonNull
  public final TextView tvDevice6928RecordPageDown;

  @NonNull
  public final TextView tvDevice6928RecordPageUp;

  @NonNull
  public static FragmentDevice6928AirIndexRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6928AirIndexRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; a given parent only
    // supplies layout params, and attaching is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_device_6928_air_index_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentDevice6928AirIndexRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceRecordView drvDevice6928RecordMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LinearLayout llDevice6928RecordInfo, @NonNull LinearLayout llDevice6928RecordRoot,
      @NonNull RelativeLayout rlDevice6928RecordPage,
      @NonNull TextView tvDevice6928RecordPageDown, @NonNull TextView tvDevice6928RecordPageUp) {
    this.rootView = rootView;
    this.drvDevice6928RecordMove = drvDevice6928RecordMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.llDevice6928RecordInfo = llDevice6928RecordInfo;
    this.llDevice6928RecordRoot = llDevice6928RecordRoot;
    this.rlDevice6928RecordPage = rlDevice6928RecordPage;
    this.tvDevice6928RecordPageDown = tvDevice6928RecordPageDown;
    this.tvDevice6928RecordPageUp = tvDevice6928RecordPageUp;
  }

  @NonNull
  public static FragmentDevice6928AirIndexRecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drv_device_6928_record_move;
      DeviceRecordView drvDevice6928RecordMove = ViewBindings.findChildViewById(rootView, id);
      if (drvDevice6928RecordMove == null) {
        break missingId;
      }

      id = R.id.include_record_select_date_type_two;
      // Looked up as a plain View: only its presence is checked here, and typed access is built
      // from it on the next line.
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested bind happens even when a later id turns
      // out missing; an exception thrown by this call leaves the method directly rather than
      // through the missing-view path below.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.ll_device_6928_record_info;
      LinearLayout llDevice6928RecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevice6928RecordInfo == null) {
        break missingId;
      }

      // No lookup: the root itself is cast, so this step cannot break out of the block.
      LinearLayout llDevice6928RecordRoot = (LinearLayout) rootView;

      id = R.id.rl_device_6928_record_page;
      RelativeLayout rlDevice6928RecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice6928RecordPage == null) {
        break missingId;
      }

      id = R.id.tv_device_6928_record_page_down;
      TextView tvDevice6928RecordPageDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice6928RecordPageDown == null) {
        break missingId;
      }

      id = R.id.tv_device_6928_record_page_up;
      TextView tvDevice6928RecordPageUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice6928RecordPageUp == null) {
        break missingId;
      }

      // Reached only after every check has passed; rootView is cast again for the private root
      // field, giving the same object as llDevice6928RecordRoot.
      return new FragmentDevice6928AirIndexRecordsBinding((LinearLayout) rootView,
          drvDevice6928RecordMove, binding_includeRecordSelectDateTypeTwo, llDevice6928RecordInfo,
          llDevice6928RecordRoot, rlDevice6928RecordPage, tvDevice6928RecordPageDown,
          tvDevice6928RecordPageUp);
    }
    // id still holds the value set before the failed check, so the message names the first missing
    // view; for example, a missing tv_device_6928_record_page_up yields that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

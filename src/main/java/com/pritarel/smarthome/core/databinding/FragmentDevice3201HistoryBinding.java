/*
 * Inflates the history layout and gathers its required views, including a custom DeviceRecordView
 * and a nested binding for an included date-selection layout. The inflate overloads funnel into
 * bind. bind resolves six ids in order under a ConstraintLayout root and builds the object only
 * when every plain lookup succeeds, throwing with the first missing id otherwise. The included
 * layout is found like any other child. Its view is then passed to
 * RecordSelectDateTypeTwoBinding.bind, so this object exposes that layout through its own binding
 * rather than as a plain View.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;

public final class FragmentDevice3201HistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view type from the app's view package; it is looked up by id the same way as the
   * framework widgets.
   */
  @NonNull
  public final DeviceRecordView drvMove;

  /**
   * Holds a binding for the included layout rather than a View, so its inner views are reached
   * through this object's fields.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LinearLayout llDeviceRecordInfo;

  @NonNull
  public final RelativeLayout rlDeviceRecordPage;

  @NonNull
  public final TextView tvDeviceRecordPageDown;

  @NonNull
  public final TextView tvDeviceRecordPageUp;

  private FragmentDevice3201HistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceRecordView drvMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LinearLayout llDeviceRecordInfo, @NonNull RelativeLayout rlDeviceRecordPage,
      @NonNull TextView tvDeviceRecordPageDown, @NonNull TextView tvDeviceRecordPageUp) {
    this.rootView = rootView;
    this.drvMove = drvMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.llDeviceRecordInfo = llDeviceRecordInfo;
    this.rlDeviceRecordPage = rlDeviceRecordPage;
    this.tvDeviceRecordPageDown = tvDeviceRecordPageDown;
    this.tvDeviceRecordPageUp = tvDeviceRecordPageUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3201HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3201HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the ConstraintLayout root that bind
    // later casts.
    View root = inflater.inflate(R.layout.fragment_device_3201_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3201HistoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // The lookups follow field order: drv_move, the include, the info LinearLayout, the page
    // RelativeLayout, then the down and up TextViews.
    missingId: {
      id = R.id.drv_move;
      DeviceRecordView drvMove = ViewBindings.findChildViewById(rootView, id);
      if (drvMove == null) {
        break missingId;
      }

      // The include is located by the id given to it in this layout; the view found is the root of
      // the included layout.
      id = R.id.include_record_select_date_type_two;
      // Held as a plain View because only the nested binding below needs its concrete type.
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is created even if a later view
      // then turns out to be missing and this method throws.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.ll_device_record_info;
      LinearLayout llDeviceRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceRecordInfo == null) {
        break missingId;
      }

      id = R.id.rl_device_record_page;
      RelativeLayout rlDeviceRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceRecordPage == null) {
        break missingId;
      }

      id = R.id.tv_device_record_page_down;
      TextView tvDeviceRecordPageDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRecordPageDown == null) {
        break missingId;
      }

      id = R.id.tv_device_record_page_up;
      TextView tvDeviceRecordPageUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRecordPageUp == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six lookups, so a root of another type
      // fails here with a ClassCastException.
      return new FragmentDevice3201HistoryBinding((ConstraintLayout) rootView, drvMove,
          binding_includeRecordSelectDateTypeTwo, llDeviceRecordInfo, rlDeviceRecordPage,
          tvDeviceRecordPageDown, tvDeviceRecordPageUp);
    }
    // Turns the id current at the break into a readable resource name, so the exception points
    // straight at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

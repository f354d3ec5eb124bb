/*
 * Gives typed access to the five views of the fragment_device_3211_temp_record layout: a
 * DeviceRecordView, a RelativeLayout, a LinearLayout and two TextViews. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves each child by id and either returns
 * a complete instance or throws, naming the first missing id.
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
 * Views of fragment_device_3211_temp_record, rooted at a LinearLayout.
 */
public final class FragmentDevice3211TempRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceRecordView drvDevice3211WaterTempMove;

  @NonNull
  public final RelativeLayout rlDevice3211WaterTempRecordPage;

  @NonNull
  public final LinearLayout llDevice3211WaterTempRecordInfo;

  @NonNull
  public final TextView tvDevice3211WaterTempRecordPageUp;

  @NonNull
  public final TextView tvDevice3211WaterTempRecordPageDown;

  /**
   * Private; reached only through bind, after every lookup has returned a non-null view.
   */
  private FragmentDevice3211TempRecordBinding(@NonNull LinearLayout rootView, @NonNull DeviceRecordView drvDevice3211WaterTempMove, @NonNull RelativeLayout rlDevice3211WaterTempRecordPage, @NonNull LinearLayout llDevice3211WaterTempRecordInfo, @NonNull TextView tvDevice3211WaterTempRecordPageUp, @NonNull TextView tvDevice3211WaterTempRecordPageDown) {
    this.rootView = rootView;
    this.drvDevice3211WaterTempMove = drvDevice3211WaterTempMove;
    this.rlDevice3211WaterTempRecordPage = rlDevice3211WaterTempRecordPage;
    this.llDevice3211WaterTempRecordInfo = llDevice3211WaterTempRecordInfo;
    this.tvDevice3211WaterTempRecordPageUp = tvDevice3211WaterTempRecordPageUp;
    this.tvDevice3211WaterTempRecordPageDown = tvDevice3211WaterTempRecordPageDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is inflated detached and without container layout params.
   */
  @NonNull
  public static FragmentDevice3211TempRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; parent, when given, only shapes its layout params.
   * addView attaches it afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentDevice3211TempRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_3211_temp_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null from ViewBindings.findChildViewById breaks the labeled block, leaving id set to the
   * failed lookup. For instance, if only tv_device_3211_water_temp_record_page_down is absent, the
   * first four lookups succeed and the message names that id.
   */
  @NonNull
  public static FragmentDevice3211TempRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drv_device_3211_water_temp_move;
      DeviceRecordView drvDevice3211WaterTempMove = ViewBindings.findChildViewById(rootView, id);
      if (drvDevice3211WaterTempMove == null) {
        break missingId;
      }

      id = R.id.rl_device_3211_water_temp_record_page;
      RelativeLayout rlDevice3211WaterTempRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice3211WaterTempRecordPage == null) {
        break missingId;
      }

      id = R.id.ll_device_3211_water_temp_record_info;
      LinearLayout llDevice3211WaterTempRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevice3211WaterTempRecordInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_3211_water_temp_record_page_up;
      TextView tvDevice3211WaterTempRecordPageUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice3211WaterTempRecordPageUp == null) {
        break missingId;
      }

      id = R.id.tv_device_3211_water_temp_record_page_down;
      TextView tvDevice3211WaterTempRecordPageDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice3211WaterTempRecordPageDown == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentDevice3211TempRecordBinding((LinearLayout) rootView, drvDevice3211WaterTempMove, rlDevice3211WaterTempRecordPage, llDevice3211WaterTempRecordInfo, tvDevice3211WaterTempRecordPageUp, tvDevice3211WaterTempRecordPageDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

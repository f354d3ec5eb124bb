/*
 * Binds the room list view of HomepageRoomFragment from the inflated layout and clears it again on
 * unbind.
 */
package com.pritarel.smarthome.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

public class HomepageRoomFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private HomepageRoomFragment target;

  @UiThread
  public HomepageRoomFragment_ViewBinding(HomepageRoomFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks alrv_homepage_room or it is not an AutoLoadRecyclerView.
    target.alrvHomepageRoom = Utils.findRequiredViewAsType(source, R.id.alrv_homepage_room, "field 'alrvHomepageRoom'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageRoomFragment target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alrvHomepageRoom = null;
  }
}

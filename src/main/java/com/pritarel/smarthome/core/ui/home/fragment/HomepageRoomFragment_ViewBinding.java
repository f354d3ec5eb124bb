/*
 * Binds HomepageRoomFragment's single auto-loading room list from its layout into the
 * alrvHomepageRoom field and releases it on unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class HomepageRoomFragment_ViewBinding implements Unbinder {
  private HomepageRoomFragment target;

  @UiThread
  public HomepageRoomFragment_ViewBinding(HomepageRoomFragment target, View source) {
    this.target = target;

    target.alrvHomepageRoom = Utils.findRequiredViewAsType(source, R.id.alrv_homepage_room, "field 'alrvHomepageRoom'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the null check above and throw, so the
    // field is released exactly once.
    this.target = null;

    target.alrvHomepageRoom = null;
  }
}

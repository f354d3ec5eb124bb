/*
 * Wires the sound-list RecyclerView from an inflated layout into a Device8632SelectSound and later
 * clears it again. The constructor must run before the target reads the field, and unbind may run
 * only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8632;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8632SelectSound_ViewBinding implements Unbinder {
  private Device8632SelectSound target;

  @UiThread
  public Device8632SelectSound_ViewBinding(Device8632SelectSound target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if source has no view under this id, or
    // if that view is not a RecyclerView. A broken layout therefore fails here, not later with a
    // null field.
    target.rv8626SelectSoundList = Utils.findRequiredViewAsType(source, R.id.rv_8626_select_sound_list, "field 'rv8626SelectSoundList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8632SelectSound target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv8626SelectSoundList = null;
  }
}

/*
 * Binds the record activity's two radio buttons by id from a root view and clears them on unbind;
 * when only the activity is given, the root is the window's decor view.
 */
package com.pritarel.smarthome.ui.home.activity.wp6932;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device6932RecordActivity_ViewBinding implements Unbinder {
  private Device6932RecordActivity activity;

  @UiThread
  public Device6932RecordActivity_ViewBinding(Device6932RecordActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public Device6932RecordActivity_ViewBinding(Device6932RecordActivity activity, View source) {
    this.activity = activity;
    // Each lookup fails if the id is missing or the view is not a RadioButton.
    activity.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    activity.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6932RecordActivity activity = this.activity;
    // The first unbind nulls the activity reference, so a second call throws here instead of
    // clearing the fields twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.rbTypeTwoWeek = null;
    activity.rbTypeTwoMonth = null;
  }
}

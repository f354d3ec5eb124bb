/*
 * Binds the controls of an appointment editing screen to a fragment: back and save buttons, three
 * tappable rows with value texts for opening time, feed frequency and week, and a delete button.
 * The constructor sets nine fields and unbind clears the same nine.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8622;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device86222SetAppointFragment_ViewBinding implements Unbinder {
  private Device86222SetAppointFragment target;

  /**
   * Main thread only. Every id below must exist in source, or construction throws
   * IllegalStateException.
   */
  @UiThread
  public Device86222SetAppointFragment_ViewBinding(Device86222SetAppointFragment target,
      View source) {
    this.target = target;

    target.iv86222SetAppointBack = Utils.findRequiredViewAsType(source, R.id.iv_86222_set_appoint_back, "field 'iv86222SetAppointBack'", ImageView.class);
    target.tv86222SetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_86222_set_appoint_save, "field 'tv86222SetAppointSave'", TextView.class);
    // The rl fields use findRequiredView with no cast, so they get a plain View and any view class
    // is accepted at these ids.
    target.rl86222SetAppointOpenTime = Utils.findRequiredView(source, R.id.rl_86222_set_appoint_open_time, "field 'rl86222SetAppointOpenTime'");
    target.tv86222SetAppointOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_86222_set_appoint_open_time, "field 'tv86222SetAppointOpenTime'", TextView.class);
    target.rl86222SetAppointFeedFreq = Utils.findRequiredView(source, R.id.rl_86222_set_appoint_feed_freq, "field 'rl86222SetAppointFeedFreq'");
    target.tv86222SetAppointFeedFreq = Utils.findRequiredViewAsType(source, R.id.tv_86222_set_appoint_feed_freq, "field 'tv86222SetAppointFeedFreq'", TextView.class);
    // This row's id is spelled rl_86222_set_appointweek, with no underscore before week. It must
    // match the layout id exactly as written.
    target.rl86222SetAppointWeek = Utils.findRequiredView(source, R.id.rl_86222_set_appointweek, "field 'rl86222SetAppointWeek'");
    target.tv86222SetAppointWeek = Utils.findRequiredViewAsType(source, R.id.tv_86222_set_appoint_week, "field 'tv86222SetAppointWeek'", TextView.class);
    target.tv86222SetAppointDelete = Utils.findRequiredViewAsType(source, R.id.tv_86222_set_appoint_delete, "field 'tv86222SetAppointDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device86222SetAppointFragment target = this.target;
    // Throws if already unbound. Because target is nulled first, every later call takes this
    // branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv86222SetAppointBack = null;
    target.tv86222SetAppointSave = null;
    target.rl86222SetAppointOpenTime = null;
    target.tv86222SetAppointOpenTime = null;
    target.rl86222SetAppointFeedFreq = null;
    target.tv86222SetAppointFeedFreq = null;
    target.rl86222SetAppointWeek = null;
    target.tv86222SetAppointWeek = null;
    target.tv86222SetAppointDelete = null;
  }
}

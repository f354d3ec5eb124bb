/*
 * Connects the form fields of the fish-record activity to their views by id: a description
 * EditText, a save Button, a CircleImageView and a TextView for taking a picture, and a back
 * ImageView. It clears them on unbind(). All five lookups run against one root view in order, so
 * the first missing or wrongly typed view stops binding with an exception. unbind() may run once,
 * and it nulls every field it set.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8683;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Device8683SetFishRecordActivity_ViewBinding implements Unbinder {
  private Device8683SetFishRecordActivity target;

  @UiThread
  public Device8683SetFishRecordActivity_ViewBinding(Device8683SetFishRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8683SetFishRecordActivity_ViewBinding(Device8683SetFishRecordActivity target,
      View source) {
    // The target is stored before any lookup, so it is set even if a later lookup throws.
    this.target = target;

    // Each id must name a view of the listed class; for example, a plain ImageView under the civ_
    // id would fail the CircleImageView type check.
    target.et8611GrowDec = Utils.findRequiredViewAsType(source, R.id.tet_8611_set_grow_record_dec, "field 'et8611GrowDec'", EditText.class);
    target.btn8611GrowSave = Utils.findRequiredViewAsType(source, R.id.btn_8611_set_grow_record_save, "field 'btn8611GrowSave'", Button.class);
    target.civ8611GrowTakePic = Utils.findRequiredViewAsType(source, R.id.civ_8611_set_grow_record_take_pic, "field 'civ8611GrowTakePic'", CircleImageView.class);
    target.iv8611GrowBack = Utils.findRequiredViewAsType(source, R.id.iv_8611_set_grow_record_back, "field 'iv8611GrowBack'", ImageView.class);
    target.tv8611GrowTakePic = Utils.findRequiredViewAsType(source, R.id.tv_8611_set_grow_record_take_pic, "field 'tv8611GrowTakePic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8683SetFishRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here makes any later unbind() fail at the check above, rather than
    // re-clearing the fields.
    this.target = null;

    // All five fields are cleared, matching the five lookups in the constructor, so none of these
    // views stay reachable from the activity.
    target.et8611GrowDec = null;
    target.btn8611GrowSave = null;
    target.civ8611GrowTakePic = null;
    target.iv8611GrowBack = null;
    target.tv8611GrowTakePic = null;
  }
}

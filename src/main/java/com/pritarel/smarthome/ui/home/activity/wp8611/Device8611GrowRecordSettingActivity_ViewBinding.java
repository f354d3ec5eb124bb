/*
 * Binds the grow record setting screen's four view fields by id and clears them again. The
 * one-argument constructor looks the views up in the activity window's decor view. The
 * two-argument constructor takes any root view, fills each field with
 * Utils.findRequiredViewAsType, and keeps the target so unbind can null every field.
 */
package com.pritarel.smarthome.ui.home.activity.wp8611;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Device8611GrowRecordSettingActivity_ViewBinding implements Unbinder {
  private Device8611GrowRecordSettingActivity target;

  @UiThread
  public Device8611GrowRecordSettingActivity_ViewBinding(
      Device8611GrowRecordSettingActivity target) {
    // Delegates with the window's decor view as root, so it must be called after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8611GrowRecordSettingActivity_ViewBinding(
      Device8611GrowRecordSettingActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class, and the quoted
    // field name is used in that error.
    target.et8611GrowDec = Utils.findRequiredViewAsType(source, R.id.tet_8611_grow_dec, "field 'et8611GrowDec'", EditText.class);
    target.btn8611GrowSave = Utils.findRequiredViewAsType(source, R.id.btn_8611_grow_save, "field 'btn8611GrowSave'", Button.class);
    target.civ8611GrowTakePic = Utils.findRequiredViewAsType(source, R.id.civ_8611_grow_take_pic, "field 'civ8611GrowTakePic'", CircleImageView.class);
    target.iv8611GrowBack = Utils.findRequiredViewAsType(source, R.id.iv_8611_grow_back, "field 'iv8611GrowBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8611GrowRecordSettingActivity target = this.target;
    // Unbinding a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et8611GrowDec = null;
    target.btn8611GrowSave = null;
    target.civ8611GrowTakePic = null;
    target.iv8611GrowBack = null;
  }
}

/*
 * Binds five views of the 8611 grow-record screen: a description EditText, a save Button, a
 * CircleImageView and a TextView for taking a picture, and a back ImageView. The two-argument
 * constructor accepts any root view, so the same bindings can be made against a view other than
 * the decor view. Unbind clears all five fields, once.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8611;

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

public class Device8611SetGrowRecordActivity_ViewBinding implements Unbinder {
  private Device8611SetGrowRecordActivity target;

  @UiThread
  public Device8611SetGrowRecordActivity_ViewBinding(Device8611SetGrowRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8611SetGrowRecordActivity_ViewBinding(Device8611SetGrowRecordActivity target,
      View source) {
    this.target = target;

    // The description field is bound by the id tet_8611_set_grow_record_dec, and the view with
    // that id must be an EditText or a subclass of it.
    target.et8611GrowDec = Utils.findRequiredViewAsType(source, R.id.tet_8611_set_grow_record_dec, "field 'et8611GrowDec'", EditText.class);
    target.btn8611GrowSave = Utils.findRequiredViewAsType(source, R.id.btn_8611_set_grow_record_save, "field 'btn8611GrowSave'", Button.class);
    target.civ8611GrowTakePic = Utils.findRequiredViewAsType(source, R.id.civ_8611_set_grow_record_take_pic, "field 'civ8611GrowTakePic'", CircleImageView.class);
    target.iv8611GrowBack = Utils.findRequiredViewAsType(source, R.id.iv_8611_set_grow_record_back, "field 'iv8611GrowBack'", ImageView.class);
    target.tv8611GrowTakePic = Utils.findRequiredViewAsType(source, R.id.tv_8611_set_grow_record_take_pic, "field 'tv8611GrowTakePic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8611SetGrowRecordActivity target = this.target;
    // Once target is null, a repeated unbind throws IllegalStateException with the
    // bindings-already-cleared message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et8611GrowDec = null;
    target.btn8611GrowSave = null;
    target.civ8611GrowTakePic = null;
    target.iv8611GrowBack = null;
    target.tv8611GrowTakePic = null;
  }
}

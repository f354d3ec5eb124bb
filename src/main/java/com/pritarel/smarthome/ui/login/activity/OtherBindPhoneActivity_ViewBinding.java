/*
 * Connects the six view fields of OtherBindPhoneActivity to its layout, and later clears them. The
 * constructor finds each required view by id beneath a root and casts it to the field's type.
 * unbind refuses a second call, then sets the target and every field to null.
 */
package com.pritarel.smarthome.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class OtherBindPhoneActivity_ViewBinding implements Unbinder {
  private OtherBindPhoneActivity target;

  /**
   * Roots the lookup at the window's decor view, which covers the whole activity content.
   */
  @UiThread
  public OtherBindPhoneActivity_ViewBinding(OtherBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherBindPhoneActivity_ViewBinding(OtherBindPhoneActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails at once, with the field name in the error text.
    target.etOtherBindArea = Utils.findRequiredViewAsType(source, R.id.et_other_bind_area, "field 'etOtherBindArea'", EditText.class);
    target.etOtherBindPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_other_bind_phone_num, "field 'etOtherBindPhoneNum'", EditText.class);
    target.etOtherBindPhoneVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_other_bind_phone_verify_code, "field 'etOtherBindPhoneVerifyCode'", EditText.class);
    target.tvOtherBindPhoneVerifyCodeSend = Utils.findRequiredViewAsType(source, R.id.tv_other_bind_phone_verify_code_send, "field 'tvOtherBindPhoneVerifyCodeSend'", TextView.class);
    target.etOtherBindPhonePassword = Utils.findRequiredViewAsType(source, R.id.et_other_bind_phone_password, "field 'etOtherBindPhonePassword'", EditText.class);
    target.tvOtherBindPhoneBind = Utils.findRequiredViewAsType(source, R.id.tv_other_bind_phone_bind, "field 'tvOtherBindPhoneBind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherBindPhoneActivity target = this.target;
    // target is cleared before the fields, so any later call to unbind hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOtherBindArea = null;
    target.etOtherBindPhoneNum = null;
    target.etOtherBindPhoneVerifyCode = null;
    target.tvOtherBindPhoneVerifyCodeSend = null;
    target.etOtherBindPhonePassword = null;
    target.tvOtherBindPhoneBind = null;
  }
}

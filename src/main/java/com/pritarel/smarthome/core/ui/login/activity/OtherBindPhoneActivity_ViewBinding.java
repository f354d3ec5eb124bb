/*
 * Links six views of an OtherBindPhoneActivity layout to its fields: an area input, phone number,
 * verify code and password inputs, and two texts. Each is found by id under the root view and cast
 * to its declared class. Construction must happen once the layout exists, and the fields are valid
 * only until unbind clears them. A second unbind throws because the activity reference is gone.
 */
package com.pritarel.smarthome.core.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class OtherBindPhoneActivity_ViewBinding implements Unbinder {
  private OtherBindPhoneActivity otherBindPhoneActivity;

  /**
   * The decor view of the window contains the activity's content, so every id below is searched
   * across the full screen hierarchy.
   */
  @UiThread
  public OtherBindPhoneActivity_ViewBinding(OtherBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherBindPhoneActivity_ViewBinding(OtherBindPhoneActivity target, View source) {
    this.otherBindPhoneActivity = target;

    // A wrong id or a view of another widget class fails fast with IllegalStateException rather
    // than leaving a field null for later code to trip on.
    target.etOtherBindArea = Utils.findRequiredViewAsType(source, R.id.et_other_bind_area, "field 'etOtherBindArea'", EditText.class);
    target.etOtherBindPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_other_bind_phone_num, "field 'etOtherBindPhoneNum'", EditText.class);
    target.etOtherBindPhoneVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_other_bind_phone_verify_code, "field 'etOtherBindPhoneVerifyCode'", EditText.class);
    target.tvOtherBindPhoneVerifyCodeSend = Utils.findRequiredViewAsType(source, R.id.tv_other_bind_phone_verify_code_send, "field 'tvOtherBindPhoneVerifyCodeSend'", TextView.class);
    target.etOtherBindPhonePassword = Utils.findRequiredViewAsType(source, R.id.et_other_bind_phone_pd, "field 'etOtherBindPhonePassword'", EditText.class);
    target.tvOtherBindPhoneBind = Utils.findRequiredViewAsType(source, R.id.tv_other_bind_phone_bind, "field 'tvOtherBindPhoneBind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherBindPhoneActivity target = this.otherBindPhoneActivity;
    // Guards against clearing twice: after the first call the stored activity is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.otherBindPhoneActivity = null;

    target.etOtherBindArea = null;
    target.etOtherBindPhoneNum = null;
    target.etOtherBindPhoneVerifyCode = null;
    target.tvOtherBindPhoneVerifyCodeSend = null;
    target.etOtherBindPhonePassword = null;
    target.tvOtherBindPhoneBind = null;
  }
}

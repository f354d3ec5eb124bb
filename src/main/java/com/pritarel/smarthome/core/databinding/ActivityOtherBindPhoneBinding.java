/*
 * Wraps the activity_other_bind_phone layout, a LinearLayout with a title bar, four EditText
 * fields and three TextViews, in an object of typed view fields. Either inflate overload ends in
 * bind, which looks up the eight required ids under the root in order. It builds the binding only
 * when all eight are found, and otherwise throws naming the first absent id. Text entered in the
 * fields lives in the views; the binding stores only references to them.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityOtherBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOtherBindArea;

  @NonNull
  public final EditText etOtherBindPhoneNum;

  @NonNull
  public final EditText etOtherBindPhonePd;

  @NonNull
  public final EditText etOtherBindPhoneVerifyCode;

  @NonNull
  public final TitleBar tbOtherBindPhone;

  @NonNull
  public final TextView tvOtherBindPhoneArea;

  /**
   * Typed as TextView, so the layout may use TextView or any subclass under this id. A class
   * outside that line fails the assignment in bind.
   */
  @NonNull
  public final TextView tvOtherBindPhoneBind;

  @NonNull
  public final TextView tvOtherBindPhoneVerifyCodeSend;

  /**
   * Only stores references; bind has already ensured every view argument is non-null before
   * calling it.
   */
  private ActivityOtherBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOtherBindArea, @NonNull EditText etOtherBindPhoneNum,
      @NonNull EditText etOtherBindPhonePd, @NonNull EditText etOtherBindPhoneVerifyCode,
      @NonNull TitleBar tbOtherBindPhone, @NonNull TextView tvOtherBindPhoneArea,
      @NonNull TextView tvOtherBindPhoneBind,
      @NonNull TextView tvOtherBindPhoneVerifyCodeSend) {
    this.rootView = rootView;
    this.etOtherBindArea = etOtherBindArea;
    this.etOtherBindPhoneNum = etOtherBindPhoneNum;
    this.etOtherBindPhonePd = etOtherBindPhonePd;
    this.etOtherBindPhoneVerifyCode = etOtherBindPhoneVerifyCode;
    this.tbOtherBindPhone = tbOtherBindPhone;
    this.tvOtherBindPhoneArea = tvOtherBindPhoneArea;
    this.tvOtherBindPhoneBind = tvOtherBindPhoneBind;
    this.tvOtherBindPhoneVerifyCodeSend = tvOtherBindPhoneVerifyCodeSend;
  }

  /**
   * The narrowed return type lets callers treat the root as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static ActivityOtherBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is always false in the inflate call, so the inflater returns the layout's own root
   * for bind. addView attaches it afterwards when asked, which requires a non-null parent.
   */
  @NonNull
  public static ActivityOtherBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_other_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eight required views under rootView; rootView must be a LinearLayout or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static ActivityOtherBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the id of the first missing view. For example,
    // if the area and verify code fields are both absent, only et_other_bind_area is named.
    missingId: {
      id = R.id.et_other_bind_area;
      EditText etOtherBindArea = ViewBindings.findChildViewById(rootView, id);
      if (etOtherBindArea == null) {
        break missingId;
      }

      id = R.id.et_other_bind_phone_num;
      EditText etOtherBindPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etOtherBindPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_other_bind_phone_pd;
      EditText etOtherBindPhonePd = ViewBindings.findChildViewById(rootView, id);
      if (etOtherBindPhonePd == null) {
        break missingId;
      }

      id = R.id.et_other_bind_phone_verify_code;
      EditText etOtherBindPhoneVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etOtherBindPhoneVerifyCode == null) {
        break missingId;
      }

      id = R.id.tb_other_bind_phone;
      TitleBar tbOtherBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tbOtherBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_other_bind_phone_area;
      TextView tvOtherBindPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherBindPhoneArea == null) {
        break missingId;
      }

      id = R.id.tv_other_bind_phone_bind;
      TextView tvOtherBindPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherBindPhoneBind == null) {
        break missingId;
      }

      // Last lookup in the order, so a missing view here is reported only when all seven earlier
      // ones were found.
      id = R.id.tv_other_bind_phone_verify_code_send;
      TextView tvOtherBindPhoneVerifyCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherBindPhoneVerifyCodeSend == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityOtherBindPhoneBinding((LinearLayout) rootView, etOtherBindArea,
          etOtherBindPhoneNum, etOtherBindPhonePd, etOtherBindPhoneVerifyCode, tbOtherBindPhone,
          tvOtherBindPhoneArea, tvOtherBindPhoneBind, tvOtherBindPhoneVerifyCodeSend);
    }
    // Only reached through a break; getResourceName turns the failing id into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_forget_pwd layout to typed final fields, reached through inflate
 * or by calling bind on an existing root. bind looks up eleven child ids one after another and
 * stops at the first missing one with an exception naming it. The layout root serves twice:
 * getRoot returns it and it is also stored as llAll, so both give the same LinearLayout.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvForgetPdPhone;

  @NonNull
  public final Button btnForgetPdReset;

  @NonNull
  public final EditText etForgetPdArea;

  @NonNull
  public final EditText etForgetPdPd;

  @NonNull
  public final EditText etForgetPdVerification;

  /**
   * llAll is not looked up by id; it is the root view itself, so it is identical to the object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llForgetPd;

  @NonNull
  public final NestedScrollView nsvForgetPd;

  @NonNull
  public final TitleBar tbForgetPd;

  @NonNull
  public final TextView tvForgetPdArea;

  @NonNull
  public final TextView tvForgetPdSendVoiceVerification;

  @NonNull
  public final TextView tvForgetPdVerificationCode;

  /**
   * Only bind calls this constructor, once every lookup has produced a view, which is why all
   * fields can be marked non-null.
   */
  private ActivityForgetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvForgetPdPhone, @NonNull Button btnForgetPdReset,
      @NonNull EditText etForgetPdArea, @NonNull EditText etForgetPdPd,
      @NonNull EditText etForgetPdVerification, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llForgetPd, @NonNull NestedScrollView nsvForgetPd,
      @NonNull TitleBar tbForgetPd, @NonNull TextView tvForgetPdArea,
      @NonNull TextView tvForgetPdSendVoiceVerification,
      @NonNull TextView tvForgetPdVerificationCode) {
    this.rootView = rootView;
    this.atvForgetPdPhone = atvForgetPdPhone;
    this.btnForgetPdReset = btnForgetPdReset;
    this.etForgetPdArea = etForgetPdArea;
    this.etForgetPdPd = etForgetPdPd;
    this.etForgetPdVerification = etForgetPdVerification;
    this.llAll = llAll;
    this.llForgetPd = llForgetPd;
    this.nsvForgetPd = nsvForgetPd;
    this.tbForgetPd = tbForgetPd;
    this.tvForgetPdArea = tvForgetPdArea;
    this.tvForgetPdSendVoiceVerification = tvForgetPdSendVoiceVerification;
    this.tvForgetPdVerificationCode = tvForgetPdVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's XML layout parameters are dropped and the
    // caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout root rather than the parent;
    // parent only shapes the root's layout parameters here.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failed id available after break missingId, so the
      // error can name the view; with several missing, the first in this order wins.
      id = R.id.atv_forget_pd_phone;
      AutoCompleteTextView atvForgetPdPhone = ViewBindings.findChildViewById(rootView, id);
      if (atvForgetPdPhone == null) {
        break missingId;
      }

      id = R.id.btn_forget_pd_reset;
      Button btnForgetPdReset = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPdReset == null) {
        break missingId;
      }

      id = R.id.et_forget_pd_area;
      EditText etForgetPdArea = ViewBindings.findChildViewById(rootView, id);
      if (etForgetPdArea == null) {
        break missingId;
      }

      id = R.id.et_forget_pd_pd;
      EditText etForgetPdPd = ViewBindings.findChildViewById(rootView, id);
      if (etForgetPdPd == null) {
        break missingId;
      }

      id = R.id.et_forget_pd_verification;
      EditText etForgetPdVerification = ViewBindings.findChildViewById(rootView, id);
      if (etForgetPdVerification == null) {
        break missingId;
      }

      // Unlike the other steps, this assigns no id and cannot break; if the root is not a
      // LinearLayout the cast throws ClassCastException, so id is irrelevant for that failure.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.ll_forget_pd;
      LinearLayout llForgetPd = ViewBindings.findChildViewById(rootView, id);
      if (llForgetPd == null) {
        break missingId;
      }

      id = R.id.nsv_forget_pd;
      NestedScrollView nsvForgetPd = ViewBindings.findChildViewById(rootView, id);
      if (nsvForgetPd == null) {
        break missingId;
      }

      id = R.id.tb_forget_pd;
      TitleBar tbForgetPd = ViewBindings.findChildViewById(rootView, id);
      if (tbForgetPd == null) {
        break missingId;
      }

      id = R.id.tv_forget_pd_area;
      TextView tvForgetPdArea = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPdArea == null) {
        break missingId;
      }

      id = R.id.tv_forget_pd_send_voice_verification;
      TextView tvForgetPdSendVoiceVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPdSendVoiceVerification == null) {
        break missingId;
      }

      id = R.id.tv_forget_pd_verification_code;
      TextView tvForgetPdVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPdVerificationCode == null) {
        break missingId;
      }

      // The same cast as for llAll is repeated here, so rootView, llAll and getRoot all refer to
      // one LinearLayout.
      return new ActivityForgetPwdBinding((LinearLayout) rootView, atvForgetPdPhone,
          btnForgetPdReset, etForgetPdArea, etForgetPdPd, etForgetPdVerification, llAll, llForgetPd,
          nsvForgetPd, tbForgetPd, tvForgetPdArea, tvForgetPdSendVoiceVerification,
          tvForgetPdVerificationCode);
    }
    // Only reached through a break, so id holds a real resource id whose name can be resolved for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails with NullPointerException rather than returning an object with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

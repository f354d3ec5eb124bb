/*
 * Finds the comment activity's edit text and submit button by id inside a source view and stores
 * them in the activity's fields, then clears those fields on unbind. The one-argument constructor
 * uses the activity window's decor view as the source.
 */
package com.pritarel.smarthome.ui.info.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class AddInfoNoticeCommentActivity_ViewBinding implements Unbinder {
  private AddInfoNoticeCommentActivity target;

  @UiThread
  public AddInfoNoticeCommentActivity_ViewBinding(AddInfoNoticeCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInfoNoticeCommentActivity_ViewBinding(AddInfoNoticeCommentActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field description names the field in that error.
    target.etAddInfoNoticeCommentContent = Utils.findRequiredViewAsType(source, R.id.et_add_info_notice_comment_content, "field 'etAddInfoNoticeCommentContent'", AppCompatEditText.class);
    target.tvAddInfoNoticeCommentSubmit = Utils.findRequiredViewAsType(source, R.id.tv_add_info_notice_comment_submit, "field 'tvAddInfoNoticeCommentSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInfoNoticeCommentActivity target = this.target;
    // Unbinding works once: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddInfoNoticeCommentContent = null;
    target.tvAddInfoNoticeCommentSubmit = null;
  }
}

/*
 * Binds the comment input and the submit label of AddInfoNoticeCommentActivity and releases them
 * on unbind. The one-argument constructor searches the whole window, while the two-argument form
 * searches under any root the caller supplies.
 */
package com.pritarel.smarthome.core.ui.info.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class AddInfoNoticeCommentActivity_ViewBinding implements Unbinder {
  private AddInfoNoticeCommentActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise both lookups fail and throw.
   */
  @UiThread
  public AddInfoNoticeCommentActivity_ViewBinding(AddInfoNoticeCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInfoNoticeCommentActivity_ViewBinding(AddInfoNoticeCommentActivity target,
      View source) {
    this.target = target;

    target.etAddInfoNoticeCommentContent = Utils.findRequiredViewAsType(source, R.id.et_add_info_notice_comment_content, "field 'etAddInfoNoticeCommentContent'", AppCompatEditText.class);
    target.tvAddInfoNoticeCommentSubmit = Utils.findRequiredViewAsType(source, R.id.tv_add_info_notice_comment_submit, "field 'tvAddInfoNoticeCommentSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInfoNoticeCommentActivity target = this.target;
    // Throws on a second call instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddInfoNoticeCommentContent = null;
    target.tvAddInfoNoticeCommentSubmit = null;
  }
}

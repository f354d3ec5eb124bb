/*
 * Enables a view only while every bound EditText holds text and disables it otherwise, optionally
 * dimming it to half opacity. It also offers a static helper that turns a range of a TextView's
 * text into a clickable link. bindEditTexts registers this watcher on each field and evaluates the
 * fields at once. Every later edit reaches afterTextChanged, which rescans all bound fields rather
 * than only the edited one. unbind removes the listener from each field and drops the list, after
 * which edits no longer change the view.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 按钮状态监听器
 */
public class ButtonStateWatcher implements TextWatcher {

  /**
   * The view whose enabled state follows the fields; it must not be null because setViewEnabled
   * uses it unconditionally.
   */
  private View view;
  /**
   * Fields in bind order; null until the first bind and again after unbind.
   */
  private List<EditText> editTexts;
  /**
   * When true, enabled means alpha 1 and disabled means alpha 0.5.
   */
  private boolean changeAlpha;

  public ButtonStateWatcher(View view, boolean changeAlpha) {
    if (view == null) {
      throw new IllegalArgumentException("The view is empty");
    }
    this.view = view;
    this.changeAlpha = changeAlpha;
  }

  public ButtonStateWatcher(View view) {
    this(view, false);
  }

  /**
   * 设置可点击文字
   */
  public static void setClickableText(Context context, TextView textView, String text,
                                      boolean isHaveUnderline, @ColorRes int colorRes,
                                      int start, int end, int fontSizeSp, View.OnClickListener listener) {
    //点击时不显示高亮背景
    textView.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
    SpannableString s = new SpannableString(text);
    //设置部分文字的点击事件
    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        if (listener != null) {
          listener.onClick(widget);
        }
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        // -1 表示使用默认蓝色
        ds.setColor(colorRes == -1 ? Color.BLUE : ContextCompat.getColor(context
            .getApplicationContext(), colorRes));
        //是否显示下划线
        ds.setUnderlineText(isHaveUnderline);
      }
    };

    // A start or end of -1 or less stands for the beginning or the end of the text, so passing -1
    // and -1 with "Agree" makes all five characters clickable.
    if (start <= -1) {
      start = 0;
    }
    if (end <= -1) {
      end = text.length();
    }

    //设置字体大小
    if (fontSizeSp > 0) {
      // The size span covers the same range as the click span and is added only for a positive
      // size, so 0 keeps the TextView's own text size.
      AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(spToPx(context, fontSizeSp));
      s.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    s.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setText(s);
    //开始响应点击事件
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * sp转px
   */
  private static int spToPx(Context context, float spValue) {
    float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
    // Rounds to the nearest pixel by adding 0.5 before truncating: 13sp at a scaled density of
    // 2.75 gives 35.75 + 0.5 = 36.25, so 36.
    return (int) (spValue * fontScale + 0.5f);
  }

  /**
   * Each call adds to the existing list, so fields bound in two calls are all watched together,
   * and binding the same field twice registers the watcher on it twice. A null array is ignored.
   */
  public void bindEditTexts(EditText... editTexts) {
    if (editTexts == null) {
      return;
    }
    if (this.editTexts == null) {
      this.editTexts = new ArrayList<>(editTexts.length);
    }
    for (EditText editText : editTexts) {
      editText.addTextChangedListener(this);
      this.editTexts.add(editText);
    }
    // Sets the initial state from the current contents; the Editable argument is never read, so
    // null is accepted.
    afterTextChanged(null);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Before any bind, or after unbind, the view keeps whatever state it already has.
    if (editTexts == null) {
      return;
    }
    for (EditText editText : editTexts) {
      // Only an exactly empty string counts as missing, so a field holding a single space counts
      // as filled. The first empty field disables the view and ends the scan.
      if ("".equals(editText.getText().toString())) {
        setViewEnabled(false);
        return;
      }
    }
    setViewEnabled(true);
  }

  public void unbind() {
    if (editTexts == null) {
      return;
    }
    for (EditText editText : editTexts) {
      editText.removeTextChangedListener(this);
    }
    editTexts.clear();
    // Nulling the list lets a later bindEditTexts start a fresh one.
    editTexts = null;
  }

  /**
   * 设置控件是否可用
   *
   * @param enabled true代表可用，false表示不可用
   */
  public void setViewEnabled(boolean enabled) {
    // Acts only on a real change of enabled state, so alpha is set only on transitions: a view
    // that starts disabled at full opacity stays at full opacity until it is enabled and then
    // disabled again.
    if (enabled != view.isEnabled()) {
      if (enabled) {
        view.setEnabled(true);
        if (changeAlpha) {
          view.setAlpha(1f);
        }
      } else {
        view.setEnabled(false);
        if (changeAlpha) {
          view.setAlpha(0.5f);
        }
      }
    }
  }

}

/*
 * Handles touches on a comment line so that a tap on a clickable span runs that span and
 * highlights it, while a tap anywhere else is left to the line itself. ACTION_DOWN decides which
 * case applies and records it in isPassToTv. The inherited LinkMovementMethod then does the link
 * handling, and ACTION_UP or ACTION_CANCEL removes every highlight. shouldPassClick lets the
 * line's own click callback, which runs after ACTION_UP, ask which case the last gesture was.
 */
package com.pritarel.smarthome.core.view.commentsview;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method of the comment lines: a tap on a span runs the span and paints it with the span
 * colour while pressed; a tap elsewhere is passed on as a click of the whole line
 * (shouldPassClick), which is painted with the line colour while pressed.
 */
public class CommentsMovementMethod extends LinkMovementMethod {

    private final int textViewBgColor;
    private final int clickableSpanBgColor;
    /**
     * Highlight laid over the pressed span, held so that clear can remove exactly this span
     * object; null while no span is pressed.
     */
    private BackgroundColorSpan mBgSpan;
    private ClickableSpan[] mClickLinks;
    /**
     * Starts true, so a line that was never touched reports its click as its own.
     */
    private boolean isPassToTv = true;

    public CommentsMovementMethod(int textViewBgColor, int clickableSpanBgColor) {
        this.textViewBgColor = textViewBgColor;
        this.clickableSpanBgColor = clickableSpanBgColor;
    }

    /**
     * clear never resets the flag, so after ACTION_UP this still describes the gesture that just
     * ended.
     */
    public boolean shouldPassClick() {
        return isPassToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Turns view coordinates into layout coordinates, e.g. a touch at x=50 with 10 px
            // total left padding and no scroll gives x=40.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            // Without a layout the offset falls back to 0, so a span starting at the first
            // character can still be hit.
            int off = widget.getLayout() == null ? 0
                    : widget.getLayout().getOffsetForHorizontal(widget.getLayout().getLineForVertical(y), x);
            // A zero-width range returns every clickable span that covers this offset, including
            // one that ends exactly here.
            mClickLinks = buffer.getSpans(off, off, ClickableSpan.class);
            if (mClickLinks.length > 0) {
                isPassToTv = false;
                mBgSpan = new BackgroundColorSpan(clickableSpanBgColor);
                // Only the first span found is highlighted; EXCLUSIVE_EXCLUSIVE keeps the
                // highlight from growing when text is inserted at its edges.
                buffer.setSpan(mBgSpan, buffer.getSpanStart(mClickLinks[0]), buffer.getSpanEnd(mClickLinks[0]),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                isPassToTv = true;
                // Paints the whole line while it is pressed; the colour stays until clear sets a
                // transparent background.
                widget.setBackgroundColor(textViewBgColor);
            }
        }
        // LinkMovementMethod runs the span's onClick on ACTION_UP.
        boolean handled = super.onTouchEvent(widget, buffer, event);
        // ACTION_MOVE keeps the highlight, so it lasts until the finger lifts or the gesture is
        // cancelled.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            clear(widget, buffer);
        }
        return handled;
    }

    private void clear(TextView widget, Spannable buffer) {
        if (mBgSpan != null) {
            buffer.removeSpan(mBgSpan);
            mBgSpan = null;
        }
        // Always resets to transparent, whatever background the view had before the touch.
        widget.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        mClickLinks = null;
    }
}

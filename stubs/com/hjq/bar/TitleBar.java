// Stand-in for the TitleBar library (com.hjq.bar): a small replacement view; of the XML attributes it reads only app:rightTitle.
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A title bar: a back item on the left, the title in the middle and an optional text on the
 * right. The title starts as the hosting activity's title. Clicks go to the listener.
 */
public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = dp(12);
        // The back item is the plain text "<", where the library shows a back-arrow drawable.
        leftView = addPart("<", Gravity.START | Gravity.CENTER_VERTICAL, 18, pad);
        titleView = addPart(context instanceof Activity ? ((Activity) context).getTitle() : "",
                Gravity.CENTER, 18, pad);
        rightView = addPart("", Gravity.END | Gravity.CENTER_VERTICAL, 15, pad);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("rightTitle".equals(attrs.getAttributeName(i))) {
                int text = attrs.getAttributeResourceValue(i, 0);
                rightView.setText(text != 0 ? context.getText(text) : attrs.getAttributeValue(i));
            }
        }
        rightView.setVisibility(rightView.length() > 0 ? VISIBLE : GONE);
        setMinimumHeight(dp(48));
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(v);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(v);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(v);
            }
        });
    }

    private TextView addPart(CharSequence text, int gravity, int sizeSp, int pad) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setPadding(pad, 0, pad, 0);
        addView(tv, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return tv;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener l) {
        listener = l;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(CharSequence title) {
        rightView.setText(title);
        rightView.setVisibility(rightView.length() > 0 ? VISIBLE : GONE);
        return this;
    }
}

// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement on Android's NumberPicker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/** Builds a picker's panel: a bar with cancel, title and confirm, above a row of wheels. */
final class PickerLayout {
    static final String TAG_SUBMIT = "submit";
    static final String TAG_CANCEL = "cancel";

    final LinearLayout panel;
    final LinearLayout wheelRow;
    final WheelView[] wheels;

    PickerLayout(PickerOptions o, int wheelCount, View.OnClickListener onButton) {
        Context c = o.context;
        int pad = Math.round(12 * c.getResources().getDisplayMetrics().density);
        panel = new LinearLayout(c);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(o.bgColorWheel);

        FrameLayout bar = new FrameLayout(c);
        bar.setBackgroundColor(o.bgColorTitle);
        bar.addView(text(c, o.textContentCancel != null ? o.textContentCancel : "Cancel", o.textColorCancel,
                o.textSizeSubmitCancel, pad, TAG_CANCEL, onButton), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        bar.addView(text(c, o.textContentTitle != null ? o.textContentTitle : "", o.textColorTitle,
                o.textSizeTitle, pad, null, null), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bar.addView(text(c, o.textContentConfirm != null ? o.textContentConfirm : "Confirm", o.textColorConfirm,
                o.textSizeSubmitCancel, pad, TAG_SUBMIT, onButton), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelRow = new LinearLayout(c);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        wheels = new WheelView[wheelCount];
        for (int i = 0; i < wheelCount; i++) {
            wheels[i] = new WheelView(c);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView text(Context c, String s, int color, int sizeSp, int pad, String tag, View.OnClickListener l) {
        TextView tv = new TextView(c);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setPadding(pad, pad, pad, pad);
        if (tag != null) {
            tv.setTag(tag);
            tv.setOnClickListener(l);
        } else {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return tv;
    }

    /** The id the app's resources give to a library view name, or 0. */
    static int appId(Context c, String name) {
        return c.getResources().getIdentifier(name, "id", c.getPackageName());
    }
}

// Stand-in for BubbleSeekBar (com.xw.repo): a small replacement on Android's SeekBar.
package com.xw.repo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A seek bar over whole values from min to max (0 to 100 unless the layout sets the attributes
 * bsb_min, bsb_max, bsb_progress, bsb_section_count, read when the app declares them). While the
 * thumb is dragged a bubble above it shows the value. Custom section texts show in a row below.
 */
public class BubbleSeekBar extends LinearLayout {
    private final TextView bubble;
    private final SeekBar seekBar;
    private final LinearLayout sectionRow;
    private float min;
    private float max = 100;
    private int sectionCount = 10;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        float progress = readFloat(attrs, "bsb_progress", 0);
        min = readFloat(attrs, "bsb_min", 0);
        max = Math.max(readFloat(attrs, "bsb_max", 100), min);
        sectionCount = (int) readFloat(attrs, "bsb_section_count", 10);

        bubble = new TextView(context);
        bubble.setTextColor(0xFFFFFFFF);
        bubble.setGravity(Gravity.CENTER);
        int pad = Math.round(6 * getResources().getDisplayMetrics().density);
        bubble.setPadding(pad, pad / 2, pad, pad / 2);
        bubble.setVisibility(INVISIBLE);
        setBubbleColor(0xFF3F51B5);
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        seekBar = new SeekBar(context);
        seekBar.setMax(Math.round(max - min));
        seekBar.setProgress(Math.round(progress - min));
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        sectionRow = new LinearLayout(context);
        sectionRow.setVisibility(GONE);
        addView(sectionRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int p, boolean fromUser) {
                placeBubble();
                if (listener != null) {
                    // Both progress and progressFloat get the same whole value in this stub, while
                    // the library passes the real fractional value on a float-type bar.
                    listener.onProgressChanged(BubbleSeekBar.this, getProgress(), getProgress(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar sb) {
                placeBubble();
                bubble.setVisibility(VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar sb) {
                bubble.setVisibility(INVISIBLE);
                if (listener != null) {
                    listener.getProgressOnActionUp(BubbleSeekBar.this, getProgress(), getProgress());
                    listener.getProgressOnFinally(BubbleSeekBar.this, getProgress(), getProgress(), true);
                }
            }
        });
    }

    /** A float attribute the app's resources declare under this name, else the default. */
    private float readFloat(AttributeSet attrs, String name, float def) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attrs == null || id == 0) {
            return def;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.hasValue(0) ? a.getFloat(0, def) : def;
        } finally {
            a.recycle();
        }
    }

    /** Keeps the bubble above the thumb. */
    private void placeBubble() {
        bubble.setText(String.valueOf(getProgress()));
        int track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        float x = seekBar.getPaddingLeft() + track * (seekBar.getMax() == 0 ? 0f : (float) seekBar.getProgress() / seekBar.getMax());
        bubble.setTranslationX(x - bubble.getWidth() / 2f);
    }

    /** Sets the value (kept between min and max); the listener hears it as not from the user. */
    public void setProgress(float progress) {
        seekBar.setProgress(Math.round(Math.max(min, Math.min(progress, max)) - min));
        if (listener != null) {
            listener.getProgressOnFinally(this, getProgress(), getProgress(), false);
        }
    }

    public int getProgress() {
        return Math.round(min + seekBar.getProgress());
    }

    public void setOnProgressChangedListener(OnProgressChangedListener l) {
        listener = l;
    }

    public void setBubbleColor(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        bubble.setBackground(bg);
    }

    public void setThumbColor(int color) {
        seekBar.setThumbTintList(ColorStateList.valueOf(color));
    }

    /** Colour of the track left of the thumb. */
    public void setSecondTrackColor(int color) {
        seekBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    /** Call when a scrolling parent moved this bar: puts the bubble back over the thumb. */
    public void correctOffsetWhenContainerOnScrolling() {
        placeBubble();
    }

    /** Shows the texts the callback puts in the array (by section index) in a row below the bar. */
    public void setCustomSectionTextArray(@NonNull CustomSectionTextArray customSectionTextArray) {
        SparseArray<String> texts = customSectionTextArray.onCustomize(sectionCount, new SparseArray<>());
        sectionRow.removeAllViews();
        // The texts are laid out at equal widths in the order of their keys, so a key only sets
        // the order and leaves no gaps. The library instead places each text under its own section
        // mark.
        for (int i = 0; i < texts.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(texts.valueAt(i));
            tv.setGravity(Gravity.CENTER);
            sectionRow.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        sectionRow.setVisibility(texts.size() > 0 ? VISIBLE : GONE);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /** A listener that needs only some of the three calls. */
    public abstract static class OnProgressChangedListenerAdapter implements OnProgressChangedListener {
        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }
    }

    /** Supplies the texts of the sections, keyed by section index. */
    public interface CustomSectionTextArray {
        @NonNull
        SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array);
    }
}

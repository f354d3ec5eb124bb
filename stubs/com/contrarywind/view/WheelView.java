// Stand-in for the WheelView library (com.contrarywind): a small replacement on Android's NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Typeface;

import com.contrarywind.interfaces.IPickerViewData;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.Locale;

/**
 * A scrolling wheel of items: an Android NumberPicker showing the adapter's items, with an
 * optional unit label. With a centre label the label stands once beside the wheel; otherwise it
 * follows every item. Whole numbers show with two digits (08, 30).
 * NumberPicker has one text colour, one divider and three visible rows, so the settings for the
 * outer text colour, divider, row count, spacing, fading and offset are kept but change nothing.
 */
public class WheelView extends LinearLayout {
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private final NumberPicker picker;
    private final TextView labelView;
    private WheelAdapter<?> adapter;
    private int currentItem;
    private String label;
    private boolean centerLabel = true;
    private boolean cyclic = true;
    private OnItemSelectedListener onItemSelectedListener;
    private int textColorOut;
    private int dividerColor;
    private DividerType dividerType = DividerType.FILL;
    private int itemsVisibleCount = 11;
    private float lineSpacingMultiplier = 1.6f;
    private boolean alphaGradient;
    private int textXOffset;
    private boolean isOptions;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // This fires for every value the NumberPicker passes while it scrolls, while the library
        // reports once, after the wheel settles on an item.
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            currentItem = newVal;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(newVal);
            }
        });
        labelView = new TextView(context);
        labelView.setVisibility(GONE);
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        refresh();
    }

    public void setAdapter(WheelAdapter<?> wheelAdapter) {
        adapter = wheelAdapter;
        refresh();
    }

    /** Selects an item; an index outside the items is taken to the nearest end. */
    public void setCurrentItem(int index) {
        currentItem = index;
        refresh();
    }

    public int getCurrentItem() {
        return count() == 0 ? 0 : picker.getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Whether scrolling past the last item goes on with the first. */
    public void setCyclic(boolean value) {
        cyclic = value;
        picker.setWrapSelectorWheel(value);
    }

    public void setLabel(String text) {
        label = text;
        refresh();
    }

    public void isCenterLabel(boolean value) {
        centerLabel = value;
        refresh();
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        if (size > 0) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
            picker.setTextSize(px);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }

    public void setTextColorCenter(int color) {
        picker.setTextColor(color);
        labelView.setTextColor(color);
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    public void setTypeface(Typeface font) {
        // Only the label takes the font; the library applies it to the item texts as well.
        labelView.setTypeface(font);
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = count;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
    }

    public void setAlphaGradient(boolean value) {
        alphaGradient = value;
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
    }

    public void setIsOptions(boolean value) {
        // The value is stored only and nothing here reads it, while the library uses it to place
        // labels on option pickers.
        isOptions = value;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String text(Object item) {
        String s = item instanceof Integer ? String.format(Locale.getDefault(), "%02d", (Integer) item)
                : item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        return label != null && !centerLabel ? s + label : s;
    }

    /** Puts the adapter's items, the label and the selection into the NumberPicker. */
    private void refresh() {
        int n = count();
        // With no adapter or no items, the wheel still shows one empty row, while the library
        // draws no items at all without an adapter.
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            texts[i] = text(adapter.getItem(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.max(0, Math.min(currentItem, texts.length - 1)));
        picker.setWrapSelectorWheel(cyclic);
        boolean showLabel = label != null && centerLabel;
        labelView.setText(showLabel ? label : "");
        labelView.setVisibility(showLabel ? VISIBLE : GONE);
    }
}

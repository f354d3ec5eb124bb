// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement on Android's NumberPicker.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Up to three wheels of options. With setPicker the wheels are linked: the second wheel shows the
 * list that belongs to the first wheel's item, the third the list of the first two. With
 * setNPicker the three lists are independent. Confirm reports the three indices.
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    private final WheelView[] wheels;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private boolean linked;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        setDialogOutSideCancelable();
        initViews();
        initAnim();
        initEvents();
        PickerLayout layout = new PickerLayout(pickerOptions, 3, this);
        int id = PickerLayout.appId(context, "optionspicker");
        if (id != 0) {
            layout.wheelRow.setId(id);
        }
        wheels = layout.wheels;
        String[] labels = {pickerOptions.label1, pickerOptions.label2, pickerOptions.label3};
        boolean[] cyclic = {pickerOptions.cyclic1, pickerOptions.cyclic2, pickerOptions.cyclic3};
        int[] offsets = {pickerOptions.x_offset_one, pickerOptions.x_offset_two, pickerOptions.x_offset_three};
        for (int i = 0; i < 3; i++) {
            WheelView w = wheels[i];
            w.setTextSize(pickerOptions.textSizeContent);
            w.isCenterLabel(pickerOptions.isCenterLabel);
            if (labels[i] != null) {
                w.setLabel(labels[i]);
            }
            w.setCyclic(cyclic[i]);
            w.setTextXOffset(offsets[i]);
            w.setTypeface(pickerOptions.font);
            w.setDividerColor(pickerOptions.dividerColor);
            w.setDividerType(pickerOptions.dividerType);
            w.setLineSpacingMultiplier(pickerOptions.lineSpacingMultiplier);
            w.setTextColorOut(pickerOptions.textColorOut);
            w.setTextColorCenter(pickerOptions.textColorCenter);
            w.setItemsVisibleCount(pickerOptions.itemsVisibleCount);
            w.setAlphaGradient(pickerOptions.isAlphaGradient);
            w.setIsOptions(true);
            final int wheel = i;
            w.setOnItemSelectedListener(index -> onWheelMoved(wheel));
        }
        contentContainer.addView(layout.panel);
        setOutSideCancelable(pickerOptions.cancelable);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        linked2 = options2Items;
        linked3 = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        applySelection();
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            wheels[i].setAdapter(new ArrayWheelAdapter<>(lists[i]));
            wheels[i].setVisibility(lists[i] == null ? View.GONE : View.VISIBLE);
        }
        applySelection();
    }

    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        applySelection();
    }

    public void setSelectOptions(int option1, int option2) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        applySelection();
    }

    /** Moves the wheels to the stored selection (options 1 to 3). */
    private void applySelection() {
        wheels[0].setCurrentItem(mPickerOptions.option1);
        if (linked) {
            fillLinked(1, mPickerOptions.option2);
            fillLinked(2, mPickerOptions.option3);
        } else {
            wheels[1].setCurrentItem(mPickerOptions.option2);
            wheels[2].setCurrentItem(mPickerOptions.option3);
        }
    }

    /** Gives a linked wheel the list that belongs to the wheels before it. */
    private void fillLinked(int wheel, int selection) {
        List<T> list = null;
        int i1 = wheels[0].getCurrentItem();
        if (wheel == 1 && linked2 != null && i1 < linked2.size()) {
            list = linked2.get(i1);
        } else if (wheel == 2 && linked3 != null && i1 < linked3.size()) {
            int i2 = wheels[1].getCurrentItem();
            List<List<T>> lists = linked3.get(i1);
            list = lists != null && i2 < lists.size() ? lists.get(i2) : null;
        }
        wheels[wheel].setAdapter(new ArrayWheelAdapter<>(list));
        wheels[wheel].setCurrentItem(selection);
    }

    private void onWheelMoved(int wheel) {
        if (linked) {
            for (int next = wheel + 1; next < 3; next++) {
                // When isRestoreItem is off, the index the wheel already had passes unchanged to
                // setCurrentItem here, while the library clamps it to the last item of the new
                // list.
                fillLinked(next, mPickerOptions.isRestoreItem ? 0 : wheels[next].getCurrentItem());
            }
        }
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
        }
    }

    @Override
    public void onClick(View v) {
        if (PickerLayout.TAG_SUBMIT.equals(v.getTag())) {
            if (mPickerOptions.optionsSelectListener != null) {
                mPickerOptions.optionsSelectListener.onOptionsSelect(
                        wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), clickView);
            }
        } else if (mPickerOptions.cancelListener != null) {
            mPickerOptions.cancelListener.onClick(v);
        }
        dismiss();
    }

    @Override
    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }
}

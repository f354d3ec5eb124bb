/*
 * Drives six WheelViews found under one root view as a single unit. Most setters copy one style
 * value to all six wheels. setItems installs an adapter for each non-null list and hides each
 * wheel whose list is null. When a change listener was set beforehand, it also attaches per-wheel
 * listeners that report the full six-index tuple. getCurrentItems and setCurrentItems read and
 * write the six indices in wheel order. NumCombinePickerView calls the constructor,
 * setChangeListener and the style setters first, then setItems and setCurrentItems.
 */
package com.pritarel.smarthome.core.view.numcombineview;

import android.graphics.Typeface;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.pritarel.smarthome.core.R;

import java.util.List;

public class WheelGroup<T> {
    // 存储轮转组件的View对象
    private WheelView wheel1, wheel2, wheel3, wheel4, wheel5, wheel6;
    /**
     * Read only when setItems builds the per-wheel listeners.
     */
    private NumChangeListener changeListener; // 用户单项选择变化监听器
    private com.contrarywind.listener.OnItemSelectedListener secondItemListener;
    private com.contrarywind.listener.OnItemSelectedListener firstItemListener;
    private View rootView; // 当前控制类绑定的总View对象
    private boolean linked; // 是否需要联动

    // 绑定View对象
    public WheelGroup(View rootView, boolean linked) {
        // All six ids must exist under rootView. A missing id leaves its field null, and the first
        // setter that touches that wheel throws.
        this.linked = linked;
        this.rootView = rootView;
        wheel1 = (WheelView) rootView.findViewById(R.id.options1);
        wheel2 = (WheelView) rootView.findViewById(R.id.options2);
        wheel3 = (WheelView) rootView.findViewById(R.id.options3);
        wheel4 = (WheelView) rootView.findViewById(R.id.options4);
        wheel5 = (WheelView) rootView.findViewById(R.id.options5);
        wheel6 = (WheelView) rootView.findViewById(R.id.options6);
    }

    private void doNothing() {
        return;
    }

    public void setTypeface(Typeface font) {
        wheel1.setTypeface(font);
        wheel2.setTypeface(font);
        wheel3.setTypeface(font);
        wheel4.setTypeface(font);
        wheel5.setTypeface(font);
        wheel6.setTypeface(font);
    }

    /**
     * Only swaps the stored reference; the wheels stay the ones found in the constructor.
     */
    public void setRootView(View root) {
        this.rootView = root;
    }

    /**
     * Indices come in wheel order 1 to 6, hidden wheels included, and onSubmit reads them by
     * position 0 to 5.
     */
    public int[] getCurrentItems() {
        return new int[]{
                wheel1.getCurrentItem(),
                wheel2.getCurrentItem(),
                wheel3.getCurrentItem(),
                wheel4.getCurrentItem(),
                wheel5.getCurrentItem(),
                wheel6.getCurrentItem()
        };
    }

    public View getRootView() {
        return this.rootView;
    }

    public void setCenterLabelEnabled(boolean enabled) {
        wheel1.isCenterLabel(enabled);
        wheel2.isCenterLabel(enabled);
        wheel3.isCenterLabel(enabled);
        wheel4.isCenterLabel(enabled);
        wheel5.isCenterLabel(enabled);
        wheel6.isCenterLabel(enabled);
    }

    public void setAlphaGradient(boolean enabled) {
        wheel1.setAlphaGradient(enabled);
        wheel2.setAlphaGradient(enabled);
        wheel3.setAlphaGradient(enabled);
        wheel4.setAlphaGradient(enabled);
        wheel5.setAlphaGradient(enabled);
        wheel6.setAlphaGradient(enabled);
    }

    /**
     * The picker view calls this after setItems, so the indices apply to the newly installed
     * adapters.
     */
    public void setCurrentItems(int option1, int option2, int option3, int option4, int option5, int option6) {
        wheel1.setCurrentItem(option1);
        wheel2.setCurrentItem(option2);
        wheel3.setCurrentItem(option3);
        wheel4.setCurrentItem(option4);
        wheel5.setCurrentItem(option5);
        wheel6.setCurrentItem(option6);
    }

    /**
     * Sets one flag on all six wheels; the picker view uses setCyclicOptions instead.
     */
    public void setCyclic(boolean cyclic) {
        wheel1.setCyclic(cyclic);
        wheel2.setCyclic(cyclic);
        wheel3.setCyclic(cyclic);
        wheel4.setCyclic(cyclic);
        wheel5.setCyclic(cyclic);
        wheel6.setCyclic(cyclic);
    }

    /**
     * Wheels 4 to 6 copy cyclic3. For example, (true, false, false) makes only wheel 1 cyclic.
     */
    public void setCyclicOptions(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheel1.setCyclic(cyclic1);
        wheel2.setCyclic(cyclic2);
        wheel3.setCyclic(cyclic3);
        wheel4.setCyclic(cyclic3);
        wheel5.setCyclic(cyclic3);
        wheel6.setCyclic(cyclic3);
    }

    public void setDividerColor(int dividerColor) {
        wheel1.setDividerColor(dividerColor);
        wheel2.setDividerColor(dividerColor);
        wheel3.setDividerColor(dividerColor);
        wheel4.setDividerColor(dividerColor);
        wheel5.setDividerColor(dividerColor);
        wheel6.setDividerColor(dividerColor);
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        wheel1.setDividerType(dividerType);
        wheel2.setDividerType(dividerType);
        wheel3.setDividerType(dividerType);
        wheel4.setDividerType(dividerType);
        wheel5.setDividerType(dividerType);
        wheel6.setDividerType(dividerType);
    }

    public void setItemsVisibleCount(int count) {
        wheel1.setItemsVisibleCount(count);
        wheel2.setItemsVisibleCount(count);
        wheel3.setItemsVisibleCount(count);
        wheel4.setItemsVisibleCount(count);
        wheel5.setItemsVisibleCount(count);
        wheel6.setItemsVisibleCount(count);
    }

    /**
     * A null label skips that wheel and leaves whatever label it already had.
     */
    public void setLabels(String label1, String label2, String label3, String label4, String label5, String label6) {
        if (label1 != null) {
            wheel1.setLabel(label1);
        }
        if (label2 != null) {
            wheel2.setLabel(label2);
        }
        if (label3 != null) {
            wheel3.setLabel(label3);
        }
        if (label4 != null) {
            wheel4.setLabel(label4);
        }
        if (label5 != null) {
            wheel5.setLabel(label5);
        }
        if (label6 != null) {
            wheel6.setLabel(label6);
        }
    }

    public void setLineSpacing(float lineSpacing) {
        wheel1.setLineSpacingMultiplier(lineSpacing);
        wheel2.setLineSpacingMultiplier(lineSpacing);
        wheel3.setLineSpacingMultiplier(lineSpacing);
        wheel4.setLineSpacingMultiplier(lineSpacing);
        wheel5.setLineSpacingMultiplier(lineSpacing);
        wheel6.setLineSpacingMultiplier(lineSpacing);
    }

    /**
     * option1Items has no null check, and wheel 1 is never hidden here, so wheel 1 always gets an
     * adapter. A null list for a later wheel keeps that wheel's earlier adapter and hides the
     * wheel.
     */
    public void setItems(List<T> option1Items, List<T> option2Items,
                         List<T> option3Items, List<T> option4Items,
                         List<T> option5Items, List<T> option6Items) {
        // == 初始化六个分轮转组件
        wheel1.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(option1Items));
        // Wheel 1 always restarts at index 0. Callers reapply their stored selection afterwards.
        wheel1.setCurrentItem(0);
        if (option2Items != null) {
            wheel2.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(option2Items));
        }
        // Each later wheel re-sets its own current index, so it keeps its position after a new
        // adapter is installed.
        wheel2.setCurrentItem(wheel2.getCurrentItem());
        if (option3Items != null) {
            wheel3.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(option3Items));
        }
        wheel3.setCurrentItem(wheel3.getCurrentItem());
        if (option4Items != null) {
            wheel4.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(option4Items));
        }
        wheel4.setCurrentItem(wheel4.getCurrentItem());
        if (option5Items != null) {
            wheel5.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(option5Items));
        }
        wheel5.setCurrentItem(wheel5.getCurrentItem());
        if (option6Items != null) {
            wheel6.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(option6Items));
        }
        wheel6.setCurrentItem(wheel6.getCurrentItem());
        wheel1.setIsOptions(true);
        wheel2.setIsOptions(true);
        wheel3.setIsOptions(true);
        wheel4.setIsOptions(true);
        wheel5.setIsOptions(true);
        wheel6.setIsOptions(true);
        // Listeners are created only when setChangeListener ran before this call. Each one reports
        // its own new index in its slot and the other wheels' current indices. For example, if
        // wheel 3 settles on 4 while the others sit at 1, 0, 2, 0, 0, it reports (1, 0, 4, 2, 0,
        // 0).
        if (changeListener != null) {
            wheel1.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    changeListener.onNumChanged(index, wheel2.getCurrentItem(), wheel3.getCurrentItem(), wheel4.getCurrentItem(), wheel5.getCurrentItem(), wheel6.getCurrentItem());
                }
            });
        }
        // == 没有数据的滚轮隐藏，有数据的显示并设置监听
        if (option2Items == null) {
            wheel2.setVisibility(View.GONE);
        } else {
            wheel2.setVisibility(View.VISIBLE);
            if (changeListener != null) {
                wheel2.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        changeListener.onNumChanged(wheel1.getCurrentItem(), index, wheel3.getCurrentItem(), wheel4.getCurrentItem(), wheel5.getCurrentItem(), wheel6.getCurrentItem());
                    }
                });
            }
        }
        if (option3Items == null) {
            wheel3.setVisibility(View.GONE);
        } else {
            wheel3.setVisibility(View.VISIBLE);
            if (changeListener != null) {
                wheel3.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        changeListener.onNumChanged(wheel1.getCurrentItem(), wheel2.getCurrentItem(), index, wheel4.getCurrentItem(), wheel5.getCurrentItem(), wheel6.getCurrentItem());
                    }
                });
            }
        }
        if (option4Items == null) {
            wheel4.setVisibility(View.GONE);
        } else {
            wheel4.setVisibility(View.VISIBLE);
            if (changeListener != null) {
                wheel4.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        changeListener.onNumChanged(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), index, wheel5.getCurrentItem(), wheel6.getCurrentItem());
                    }
                });
            }
        }
        if (option5Items == null) {
            wheel5.setVisibility(View.GONE);
        } else {
            wheel5.setVisibility(View.VISIBLE);
            if (changeListener != null) {
                wheel5.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        changeListener.onNumChanged(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), wheel4.getCurrentItem(), index, wheel6.getCurrentItem());
                    }
                });
            }
        }
        if (option6Items == null) {
            wheel6.setVisibility(View.GONE);
        } else {
            wheel6.setVisibility(View.VISIBLE);
            if (changeListener != null) {
                wheel6.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        changeListener.onNumChanged(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), wheel4.getCurrentItem(), wheel5.getCurrentItem(), index);
                    }
                });
            }
        }

    }

    /**
     * Takes effect only for listeners created by a later setItems call.
     */
    public void setChangeListener(NumChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setTextColorCenter(int textColorCenter) {
        wheel1.setTextColorCenter(textColorCenter);
        wheel2.setTextColorCenter(textColorCenter);
        wheel3.setTextColorCenter(textColorCenter);
        wheel4.setTextColorCenter(textColorCenter);
        wheel5.setTextColorCenter(textColorCenter);
        wheel6.setTextColorCenter(textColorCenter);
    }

    public void setTextColorOut(int textColorOut) {
        wheel1.setTextColorOut(textColorOut);
        wheel2.setTextColorOut(textColorOut);
        wheel3.setTextColorOut(textColorOut);
        wheel4.setTextColorOut(textColorOut);
        wheel5.setTextColorOut(textColorOut);
        wheel6.setTextColorOut(textColorOut);
    }

    /**
     * Applies the same size to every wheel.
     */
    public void setTextSize(int textSize) {
        wheel1.setTextSize(textSize);
        wheel2.setTextSize(textSize);
        wheel3.setTextSize(textSize);
        wheel4.setTextSize(textSize);
        wheel5.setTextSize(textSize);
        wheel6.setTextSize(textSize);
    }

    /**
     * Offsets map to wheels 1 to 6 in argument order.
     */
    public void setTextXOffsets(int textXOffset1, int textXOffset2, int textXOffset3, int textXOffset4, int textXOffset5, int textXOffset6) {
        wheel1.setTextXOffset(textXOffset1);
        wheel2.setTextXOffset(textXOffset2);
        wheel3.setTextXOffset(textXOffset3);
        wheel4.setTextXOffset(textXOffset4);
        wheel5.setTextXOffset(textXOffset5);
        wheel6.setTextXOffset(textXOffset6);
    }
}

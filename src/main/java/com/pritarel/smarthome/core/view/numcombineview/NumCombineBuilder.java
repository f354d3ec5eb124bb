/*
 * Collects the settings for a six-wheel picker into one NumCombineConfig and hands that same
 * instance to NumCombinePickerView in build(). Each setter writes config fields and returns the
 * builder for chaining. Most fields are read only once, in the view's constructor, so they must be
 * set before build(). The selected indices, the select listener and the cancel listener are read
 * later, on setItems, setSelected and button clicks. Because the view keeps this config object,
 * builder calls made after build() still reach those. Some setters write fields whose use is
 * spelled out at each method.
 */
package com.pritarel.smarthome.core.view.numcombineview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.contrarywind.view.WheelView;

public class NumCombineBuilder {
    /**
     * Style 1 goes to the PickerOptions constructor. Each builder holds one config instance, so
     * every view built from this builder shares it.
     */
    private NumCombineConfig config = new NumCombineConfig(1);

    public NumCombineBuilder(Context context, NumSelectListener listener) {
        config.context = context;
        config.selectListener = listener;
    }

    /**
     * Only stored here. The view moves wheel 1 to this index when setItems or one of the view's
     * own setSelected methods runs, not at build().
     */
    public NumCombineBuilder setSelectedOption1(int option1) {
        config.option1 = option1;
        return this;
    }

    /**
     * Applied later in the same way as setSelectedOption1. Indices for the wheels not passed keep
     * their previous values.
     */
    public NumCombineBuilder setSelectedOptions2(int option1, int option2) {
        config.option1 = option1;
        config.option2 = option2;
        return this;
    }

    public NumCombineBuilder setSelectedOptions3(int option1, int option2, int option3) {
        config.option1 = option1;
        config.option2 = option2;
        config.option3 = option3;
        return this;
    }

    /**
     * Index 4 goes to NumCombineConfig's own selectedOption4 field, while indices 1 to 3 use the
     * inherited option fields.
     */
    public NumCombineBuilder setSelectedOptions4(int option1, int option2, int option3, int option4) {
        config.option1 = option1;
        config.option2 = option2;
        config.option3 = option3;
        config.selectedOption4 = option4;
        return this;
    }

    public NumCombineBuilder setSelectedOptions5(int option1, int option2, int option3, int option4, int option5) {
        config.option1 = option1;
        config.option2 = option2;
        config.option3 = option3;
        config.selectedOption4 = option4;
        config.selectedOption5 = option5;
        return this;
    }

    public NumCombineBuilder setSelectedOptions6(int option1, int option2, int option3, int option4, int option5, int option6) {
        config.option1 = option1;
        config.option2 = option2;
        config.option3 = option3;
        config.selectedOption4 = option4;
        config.selectedOption5 = option5;
        config.selectedOption6 = option6;
        return this;
    }


    /**
     * Used for both the submit and cancel buttons, and only in the default layout.
     */
    public NumCombineBuilder setButtonTextSize(int textSize) {
        config.textSizeSubmitCancel = textSize;
        return this;
    }

    /**
     * Submit button color, used only in the default layout.
     */
    public NumCombineBuilder setSubmitTextColor(int textColorSubmit) {
        config.textColorConfirm = textColorSubmit;
        return this;
    }

    /**
     * A null or empty text falls back to the pickerview_submit string resource.
     */
    public NumCombineBuilder setSubmitText(String textContentSubmit) {
        config.textContentConfirm = textContentSubmit;
        return this;
    }

    /**
     * WheelGroup applies this color to all six wheels.
     */
    public NumCombineBuilder setCenterTextColor(int textColorCenter) {
        config.textColorCenter = textColorCenter;
        return this;
    }



    public NumCombineBuilder setOuterTextColor(@ColorInt int textColorOut) {
        config.textColorOut = textColorOut;
        return this;
    }

    /**
     * The first three values go to the inherited x_offset fields and the rest to
     * NumCombineConfig's own fields. WheelGroup applies them to wheels 1 to 6 in that order.
     */
    public NumCombineBuilder setTextXOffsets(int textXOffset1, int textXOffset2, int textXOffset3, int textXOffset4, int textXOffset5, int textXOffset6) {
        config.x_offset_one = textXOffset1;
        config.x_offset_two = textXOffset2;
        config.x_offset_three = textXOffset3;
        config.textXOffset4 = textXOffset4;
        config.textXOffset5 = textXOffset5;
        config.textXOffset6 = textXOffset6;
        return this;
    }

    /**
     * Background of the rv_topbar view, used only in the default layout.
     */
    public NumCombineBuilder setTopBarColor(int color_bar_bg) {
        config.bgColorTitle = color_bar_bg;
        return this;
    }

    public NumCombineBuilder setTitleColor(int textColorTitle) {
        config.textColorTitle = textColorTitle;
        return this;
    }

    public NumCombineBuilder setTitleSize(int textSizeTitle) {
        config.textSizeTitle = textSizeTitle;
        return this;
    }

    /**
     * A null or empty text shows an empty title. The view's setTitleText can change the title
     * after build.
     */
    public NumCombineBuilder setTitleText(String textContentTitle) {
        config.textContentTitle = textContentTitle;
        return this;
    }

    public NumCombineBuilder setTypeface(Typeface font) {
        config.font = font;
        return this;
    }

    /**
     * Runs when the cancel button is clicked, before the picker dismisses. It is read at click
     * time, so it can also be set after build().
     */
    public NumCombineBuilder setCancelListener(View.OnClickListener listener) {
        config.cancelListener = listener;
        return this;
    }
    /**
     * Each call creates a new view around the same config. T is the item type of the lists later
     * passed to setItems.
     */
    public <T> NumCombinePickerView<T> build() {
        return new NumCombinePickerView<>(config);
    }


    /**
     * 设置是否渐变透明
     *
     * @param isCenterLabel boolean
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setAlphaGradient(boolean isCenterLabel) {
        // Despite the parameter's name, the value lands in isAlphaGradient, which WheelGroup
        // applies to every wheel.
        config.isAlphaGradient = isCenterLabel;
        return this;
    }

    /**
     * 设置是否开启中间Label
     *
     * @param isCenterLabel boolean
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setCenterLabelEnabled(boolean isCenterLabel) {
        // Applied to all six wheels through WheelGroup.setCenterLabelEnabled.
        config.isCenterLabel = isCenterLabel;
        return this;
    }

    /**
     * 是否可以点击外部取消
     *
     * @param cancelable boolean
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setDismissible(boolean cancelable) {
        // Stored in isDialog, which the view returns from isDialog(). Outside-touch cancel is
        // controlled separately, by the cancelable field that setShowCenterLabel writes.
        config.isDialog = cancelable;
        return this;
    }

    /**
     * 滚轮是否联动
     *
     * @param linkage boolean
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setLinkage(boolean linkage) {
        // Stored as isRestoreItem, which the view passes to WheelGroup as its linked constructor
        // argument.
        config.isRestoreItem = linkage;
        return this;
    }
    /**
     * Writes the outside background color field. The text size passed to the wheels comes from
     * setItemTextSize or setItemsTextSize instead.
     */
    @Deprecated
    public NumCombineBuilder setOptionsTextSizeLegacy(int textSizeContent) {
        config.outSideColor = textSizeContent;
        return this;
    }

    /**
     * 内容背景颜色
     * @param color
     * @return
     */
    public NumCombineBuilder setContentBackgroundColor(int color) {
        // Background of the optionspicker LinearLayout that holds the wheels, in both the default
        // and custom layouts.
        config.bgColorWheel = color;
        return this;
    }

    /**
     * 取消按钮文字颜色
     *
     * @param textColorCancel int
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setCancelTextColor(int textColorCancel) {
        config.textColorCancel = textColorCancel;
        return this;
    }

    /**
     * 取消按钮的文字
     *
     * @param textContentCancel String
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setCancelText(String textContentCancel) {
        // A null or empty text falls back to the pickerview_cancel string resource.
        config.textContentCancel = textContentCancel;
        return this;
    }

    /**
     * 设置滚轮文字大小
     *
     * @param textSizeContent int
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setItemTextSize(int textSizeContent) {
        // Writes the same field as setItemsTextSize. WheelGroup applies the size to all six
        // wheels.
        config.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * 设置循环滚动
     *
     * @param cyclic1     boolean
     * @param cyclic2     boolean
     * @param cyclic3     boolean
     * @param cyclic4     boolean
     * @param cyclic5     boolean
     * @param cyclic6     boolean
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setCyclicOptions(boolean cyclic1, boolean cyclic2, boolean cyclic3, boolean cyclic4, boolean cyclic5, boolean cyclic6) {
        // Only cyclic1 to cyclic3 reach the wheels: the view passes three flags, and WheelGroup
        // gives wheels 4 to 6 the third one. For example, (false, false, true, false, false,
        // false) makes wheels 3 to 6 cyclic.
        config.cyclic1 = cyclic1;
        config.cyclic2 = cyclic2;
        config.cyclic3 = cyclic3;
        config.cyclic4 = cyclic4;
        config.cyclic5 = cyclic5;
        config.cyclic6 = cyclic6;
        return this;
    }

    /**
     * 设置自定义的在最外层显示的view
     *
     * @param decor 最外层view
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setDecorView(ViewGroup decor) {
        config.decorView = decor;
        return this;
    }

    /**
     * 设置分割线的颜色
     *
     * @param dividerColor Color
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setDividerColor(@ColorInt int dividerColor) {
        config.dividerColor = dividerColor;
        return this;
    }

    /**
     * 分隔线类型
     *
     * @param dividerType DividerType
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setDividerType(WheelView.DividerType dividerType) {
        config.dividerType = dividerType;
        return this;
    }

    /**
     * 可见条目数
     *
     * @param count int
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setItemsVisibleCount(int count) {
        // Applied to every wheel.
        config.itemsVisibleCount = count;
        return this;
    }

    /**
     * 设置标签
     *
     * @param label1 String
     * @param label2 String
     * @param label3 String
     * @param label4 String
     * @param label5 String
     * @param label6 String
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setLabels(String label1, String label2, String label3,String label4,String label5 , String label6) {
        // A null label leaves that wheel's current label untouched, because WheelGroup skips null
        // values.
        config.label1 = label1;
        config.label2 = label2;
        config.label3 = label3;
        config.label4 = label4;
        config.label5 = label5;
        config.label6 = label6;
        return this;
    }

    /**
     * 设置自定义布局
     *
     * @param layoutRes     Android布局ID
     * @param customListener 自定义布局监听Listener
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setCustomLayout(int layoutRes, com.bigkoo.pickerview.listener.CustomListener customListener) {
        // When a listener is set, the view inflates layoutRes instead of the default layout,
        // passes the inflated view to customLayout, and wires no title or buttons. The custom
        // layout must still contain the optionspicker and options1 to options6 ids that the view
        // and WheelGroup look up.
        config.layoutRes = layoutRes;
        config.customListener = customListener;
        return this;
    }

    /**
     * 条目间距倍数
     *
     * @param lineSpacingMultiplier float
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setLineSpacing(float lineSpacingMultiplier) {
        // Multiplier applied to every wheel.
        config.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * 选项被选中的事件回调
     *
     * @param changeListener NumChangeListener
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setChangeListener(NumChangeListener changeListener) {
        // Must be set before build(). The view hands this listener to WheelGroup only in its
        // constructor, and WheelGroup attaches it to the wheels only during setItems.
        config.changeListener = changeListener;
        return this;
    }

    /**
     * 是否显示中间标签
     *
     * @param isCenterLabel boolean
     * @return NumCombineBuilder
     */
    public NumCombineBuilder setShowCenterLabel(boolean isCenterLabel) {
        // Writes the inherited cancelable field, which the view passes to setOutSideCancelable
        // rather than to any center label setting.
        config.cancelable = isCenterLabel;
        return this;
    }


    /**
     * Identical to setItemTextSize; both write textSizeContent.
     */
    public NumCombineBuilder setItemsTextSize(int textSizeContent) {
        config.textSizeContent = textSizeContent;
        return this;
    }


}

/*
 * A six-wheel picker dialog built on the library's BasePickerView and configured entirely from a
 * NumCombineConfig. The constructor inflates either the default layout, with a title and
 * submit/cancel buttons, or the caller's custom layout. It then creates a WheelGroup over the
 * optionspicker container and pushes every style setting into it. Callers then supply data through
 * setItems, which also applies the selected indices stored in the config. The setSelected methods
 * write those indices back into the same config and reapply them. A submit click reports all six
 * current indices to the NumSelectListener, a cancel click runs the cancel listener, and both
 * dismiss the picker.
 */
package com.pritarel.smarthome.core.view.numcombineview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;

import java.util.List;

public class NumCombinePickerView<T> extends com.bigkoo.pickerview.view.BasePickerView implements View.OnClickListener {
    /**
     * Owns the six WheelViews; every data and selection call goes through it.
     */
    private WheelGroup<T> wheels;
    /**
     * These tags tell the two default-layout buttons apart in onClick, since both share one
     * listener.
     */
    private static final String submitTag = "submit";
    private static final String cancelTag = "cancel";

    /**
     * 通过NumCombineBuilder类来构造NumCombinePickerView
     *
     * @param builder
     */
    public NumCombinePickerView(NumCombineConfig builder) {
        super(builder.context);
        // Keeps the config instance itself, so later builder or setSelected calls change what
        // applyCurrentItems and onSubmit read.
        mPickerOptions = builder;
        setupViews(builder);
    }

    private void setupViews(NumCombineConfig mPickerOptions) {
        setDialogOutSideCancelable();
        initViews();
        initAnim();
        initEvents();
        // A null customListener selects the default layout. With a listener, the caller's layout
        // gets no title or button wiring here.
        if (mPickerOptions.customListener == null) {
            LayoutInflater.from(mPickerOptions.context).inflate(R.layout.pop_num_combine_layout, contentContainer);
            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            RelativeLayout rvTopBar = (RelativeLayout) findViewById(R.id.rv_topbar);
            Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) findViewById(R.id.btnCancel);
            btnSubmit.setTag(submitTag);
            btnCancel.setTag(cancelTag);
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            // An empty or null text falls back to a string resource.
            btnSubmit.setText(TextUtils.isEmpty(mPickerOptions.textContentConfirm) ? mPickerOptions.context.getResources().getString(R.string.pickerview_submit) : mPickerOptions.textContentConfirm);
            btnCancel.setText(TextUtils.isEmpty(mPickerOptions.textContentCancel) ? mPickerOptions.context.getResources().getString(R.string.pickerview_cancel) : mPickerOptions.textContentCancel);
            tvTitle.setText(TextUtils.isEmpty(mPickerOptions.textContentTitle) ? "" : mPickerOptions.textContentTitle);
            btnSubmit.setTextColor(mPickerOptions.textColorConfirm);
            btnCancel.setTextColor(mPickerOptions.textColorCancel);
            tvTitle.setTextColor(mPickerOptions.textColorTitle);
            rvTopBar.setBackgroundColor(mPickerOptions.bgColorTitle);
            btnSubmit.setTextSize(mPickerOptions.textSizeSubmitCancel);
            btnCancel.setTextSize(mPickerOptions.textSizeSubmitCancel);
            tvTitle.setTextSize(mPickerOptions.textSizeTitle);
        } else {
            mPickerOptions.customListener.customLayout(LayoutInflater.from(mPickerOptions.context).inflate(mPickerOptions.layoutRes, contentContainer));
        }
        //内容
        LinearLayout optionspicker = (LinearLayout) findViewById(R.id.optionspicker);
        optionspicker.setBackgroundColor(mPickerOptions.bgColorWheel);

        // 3.1 初始化轮转组
        wheels = new WheelGroup<>(
                optionspicker,
                mPickerOptions.isRestoreItem  // 联动开关
        );

        // 4. 设置监听回调
        if (mPickerOptions.changeListener != null) {
            wheels.setChangeListener(mPickerOptions.changeListener);  // 用户选择变化监听
        }

        // 5. 配置轮转组样式参数
        wheels.setTextSize(mPickerOptions.textSizeContent);  // 轮盘文字尺寸
        wheels.setItemsVisibleCount(mPickerOptions.itemsVisibleCount);  // 显示条目数
        wheels.setAlphaGradient(mPickerOptions.isAlphaGradient);  // 滚轴透明渐变
        // 5.1 Label文字配置
        wheels.setLabels(
                mPickerOptions.label1,
                mPickerOptions.label2,
                mPickerOptions.label3,
                mPickerOptions.label4,
                mPickerOptions.label5,
                mPickerOptions.label6
        );
        // 5.2 文字水平偏移
        wheels.setTextXOffsets(
                mPickerOptions.x_offset_one,
                mPickerOptions.x_offset_two,
                mPickerOptions.x_offset_three,
                mPickerOptions.textXOffset4,
                mPickerOptions.textXOffset5,
                mPickerOptions.textXOffset6
        );
        // 5.3 循环滚动配置
        wheels.setCyclicOptions(
                mPickerOptions.cyclic1,
                mPickerOptions.cyclic2,
                mPickerOptions.cyclic3
        );
        // 5.4 高级样式
        wheels.setTypeface(mPickerOptions.font);  // 字体
        // cancelable is the field that the builder's setShowCenterLabel writes.
        setOutSideCancelable(mPickerOptions.cancelable);  // 是否显示中心标签
        wheels.setDividerColor(mPickerOptions.dividerColor);  // 分割线颜色
        wheels.setDividerType(mPickerOptions.dividerType);  // 分割线类型
        wheels.setLineSpacing(mPickerOptions.lineSpacingMultiplier);  // 行间距倍数
        wheels.setTextColorOut(mPickerOptions.textColorOut);  // 未中心文字颜色
        wheels.setTextColorCenter(mPickerOptions.textColorCenter);  // 中心文字颜色
        wheels.setCenterLabelEnabled(mPickerOptions.isCenterLabel);  // 中间Label
    }

    /**
     * Does nothing before wheels exists. It is called after setItems and after every setSelected
     * method, so the wheels show the indices stored in the config.
     */
    private void applyCurrentItems() {
        if (wheels != null) {
            wheels.setCurrentItems(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3,
                    ((NumCombineConfig)mPickerOptions).selectedOption4,
                    ((NumCombineConfig)mPickerOptions).selectedOption5,
                    ((NumCombineConfig)mPickerOptions).selectedOption6);
        }
    }

    /**
     * Reports wheel positions, not item values, and passes the inherited clickView field as the
     * view argument. Without a select listener, a submit click only dismisses the picker.
     */
    public void onSubmit() {
        if (((NumCombineConfig)mPickerOptions).selectListener != null) {
            int[] currentItems = wheels.getCurrentItems();
            ((NumCombineConfig)mPickerOptions).selectListener.onNumSelected(
                    currentItems[0],
                    currentItems[1],
                    currentItems[2],
                    currentItems[3],
                    currentItems[4],
                    currentItems[5],
                    clickView
            );
        }
    }

    /**
     * WheelGroup.setItems resets wheel 1 to index 0, so the stored selections are reapplied
     * afterwards. For example, after the builder's setSelectedOptions2(3, 5), wheel 1 shows index
     * 3 and wheel 2 shows index 5. A null list from the second one onward hides that wheel.
     */
    public void setItems(List<T> option1Items, List<T> option2Items, List<T> option3Items, List<T> option4Items, List<T> option5Items, List<T> option6Items) {
        wheels.setItems(option1Items, option2Items, option3Items, option4Items, option5Items, option6Items);
        applyCurrentItems();
    }
    /**
     * 设置选中的item
     *
     * @param option 设置选中的第一项
     */
    public void setSelectedOption1(int option) {
       // Writes into the shared config, then reapplies all six stored indices, not just the first.
       mPickerOptions.option1 = option;
       applyCurrentItems();
    }

    public void setSelectedOptions2(int option1, int option2) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        applyCurrentItems();
    }

    public void setSelectedOptions3(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        applyCurrentItems();
    }

    /**
     * Index 4 needs the NumCombineConfig cast because mPickerOptions is used as the inherited
     * options type.
     */
    public void setSelectedOptions4(int option1, int option2, int option3, int option4) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        ((NumCombineConfig)mPickerOptions).selectedOption4 = option4;
        applyCurrentItems();
    }

    public void setSelectedOptions5(int option1, int option2, int option3, int option4, int option5) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        ((NumCombineConfig)mPickerOptions).selectedOption4 = option4;
        ((NumCombineConfig)mPickerOptions).selectedOption5 = option5;
        applyCurrentItems();
    }

    public void setSelectedOptions6(int option1, int option2, int option3, int option4, int option5, int option6) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        ((NumCombineConfig)mPickerOptions).selectedOption4 = option4;
        ((NumCombineConfig)mPickerOptions).selectedOption5 = option5;
        ((NumCombineConfig)mPickerOptions).selectedOption6 = option6;
        applyCurrentItems();
    }

    /**
     * The null check covers custom layouts that have no tvTitle view.
     */
    public void setTitleText(String text) {
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    /**
     * Returns the flag set by the builder's setDismissible.
     */
    @Override
    public boolean isDialog() {
        return ((NumCombineConfig)mPickerOptions).isDialog;
    }

    /**
     * Only the two default-layout buttons register this listener, and both carry a String tag set
     * in setupViews.
     */
    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        if (tag.equals(submitTag)) {
            onSubmit();
        } else if (tag.equals(cancelTag)) {
            if (((NumCombineConfig)mPickerOptions).cancelListener != null) {
                ((NumCombineConfig)mPickerOptions).cancelListener.onClick(v);
            }
        }
        // Dismisses after either button, once its callback has run.
        dismiss();
    }
}

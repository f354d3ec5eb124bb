package com.pritarel.smarthome.core.view.numcombineview;

import android.view.View;

/**
 * Receives all six wheel indices, hidden wheels included, when the submit button is pressed.
 */
public interface NumSelectListener {
    /**
     * 确认时回调六个滚轮的选中项
     * @param first
     * @param second
     * @param third
     * @param fourth
     * @param fifth
     * @param six
     * @param view 触发选择的view
     */
    void onNumSelected(int first, int second, int third, int fourth, int fifth,int six, View view);
}

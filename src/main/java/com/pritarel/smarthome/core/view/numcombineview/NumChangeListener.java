/*
 * Callback that WheelGroup fires with all six wheel indices when any wired wheel's selection
 * changes.
 */
package com.pritarel.smarthome.core.view.numcombineview;

public interface NumChangeListener {
    /**
     * 监听滚轮滚动选中的结果
     */
    void onNumChanged(int options1, int options2, int options3, int options4, int options5, int options6);
}

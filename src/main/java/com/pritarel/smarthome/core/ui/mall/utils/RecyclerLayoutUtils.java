/*
 * Helpers for list items that span columns. bindSpanSizeLookup routes a GridLayoutManager's span
 * sizes through a caller's resolver, and applyFullSpan stretches one item across a staggered grid
 * row.
 */
package com.pritarel.smarthome.core.ui.mall.utils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 管理 Recycler 与 LayoutManager 之间的关系
 */
public class RecyclerLayoutUtils {

    /**
     * Receives the layout manager and the lookup that was in place before, so an implementation
     * can return getSpanCount() for full-width items and delegate to the old lookup for the rest.
     */
    public interface SpanSizeResolver {
        int getSpanSize2(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position);
    }

    // 传入 RecyclerView 和 ItemAdapter
    // 设置监听器, 手动获取 {@code GridLayoutManager.SpanSizeLookup} 传递到外部处理
    // 手动调用 RecyclerView.Adapter 的 onAttachedToRecyclerView
    public static void bindSpanSizeLookup(RecyclerView.Adapter adapter, RecyclerView recyclerView, SpanSizeResolver spanSizeResolver) {
        // Runs the adapter's attach hook first, so whatever it sets up on attach is in place
        // before the current lookup is captured below.
        adapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers, StaggeredGridLayoutManager included, are left untouched.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Kept before it is replaced, so the resolver can still fall back to the earlier span
            // sizes.
            GridLayoutManager.SpanSizeLookup oriSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return spanSizeResolver.getSpanSize2(gridLayoutManager, oriSpanSizeLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /**
     * 使该项在瀑布流中占满整行
     */
    public static void applyFullSpan(RecyclerView.ViewHolder viewHolder) {
        ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
        // LayoutParams are null until the view is added to a parent, and other layout managers use
        // other types, so both cases are skipped.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}

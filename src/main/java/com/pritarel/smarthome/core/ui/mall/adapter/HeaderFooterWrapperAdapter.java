/*
 * Places a list of header views above and foot views below another adapter's items, translating
 * between outer positions and the inner adapter's positions. An outer position p is a header while
 * p is below the header count, an inner item until the inner count is used up, and a foot after
 * that. getItemViewType encodes headers and foots as offset view types, onCreateViewHolder decodes
 * them back to the stored View, and onBindViewHolder forwards only inner rows, with the header
 * count subtracted.
 */
package com.pritarel.smarthome.core.ui.mall.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows header views above and foot views below its items. A change the
 * inner adapter announces redraws the whole list.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // View types of headers and foots are their view's index plus these bases.
    private static final int TYPE_HEADER_BASE = 100000;
    private static final int TYPE_FOOT_BASE = 200000;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();

    public HeaderFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // Every kind of inner change redraws the whole list, so no reported inner range ever needs
        // to be shifted by the header count.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void addFootView(View view) {
        mFootViews.add(view);
        notifyDataSetChanged();
    }

    private int getInnerCount() {
        return mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            // With 2 headers and 5 inner items, position 1 gives 100001, position 4 gives the
            // inner type for inner position 2, and position 8 gives 200001 for the second foot.
            return TYPE_HEADER_BASE + position;
        }
        int innerPosition = position - mHeaderViews.size();
        if (innerPosition < getInnerCount()) {
            return mInnerAdapter.getItemViewType(innerPosition);
        }
        return TYPE_FOOT_BASE + innerPosition - getInnerCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Foots are tested first because every foot type is also at least TYPE_HEADER_BASE; the
        // size checks send any other type to the inner adapter.
        if (viewType >= TYPE_FOOT_BASE && viewType - TYPE_FOOT_BASE < mFootViews.size()) {
            return new FixedViewHolder(mFootViews.get(viewType - TYPE_FOOT_BASE));
        }
        if (viewType >= TYPE_HEADER_BASE && viewType - TYPE_HEADER_BASE < mHeaderViews.size()) {
            return new FixedViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_BASE));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedViewHolder) {
            // Header and foot views have no data to bind.
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + getInnerCount() + mFootViews.size();
    }

    // Holds a header or foot View as it is, and the wrapper never binds it.
    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}

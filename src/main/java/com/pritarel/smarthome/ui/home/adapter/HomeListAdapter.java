/*
 * Lists homes with their name, a room-and-device count, and a divider that is hidden on the last
 * row. The list can also refresh or remove one row by position. BaseRecyclerAdapter builds rows
 * from item_home_list. Each ViewHolder takes the click listener that is current when it is
 * created. On a click it reports the position and bean captured when the row was bound.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryHomeListBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

/**
 * Class name: com.pritarel.smarthome.ui.home.adapter.HomeListAdapter
 */
public class HomeListAdapter extends BaseRecyclerAdapter {
    /**
     * Passed to holders only when they are created, so set it before the list first lays out its
     * rows.
     */
    private OnHomeItemClickListener mOnItemClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_list;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView, mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void updateDataByPosition(int position){
        // Positions outside 0..size-1 are ignored without error, including -1 from a detached
        // holder.
        if (position >= 0 && position < getData().size()) {
            notifyItemChanged(position);
        }
    }


    /**
     * 通过位置删除数据
     */
    public void removeDataByPosition(int position) {
        if (position >= 0 && position < getData().size()) {
            getData().remove(position);
            notifyItemRemoved(position);

            // Rebinds every row after the removed one so each recaptures its new index. For
            // example, removing index 2 from 5 items leaves 4, and the rows at 2 and 3 are rebound
            // (4 - 2 = 2 rows).
            notifyItemRangeChanged(position, (getData()).size() - position);//更新position后的数据
        }
    }


    /**
     * An inner class, not a static one, so bindData can ask the enclosing adapter for its item
     * count.
     */
    class ViewHolder extends BaseViewHolder<QueryHomeListBean.HomeListBean> {
        @BindView(R.id.tv_home_list_home_name)
        TextView tvHomeListHomeName;
        @BindView(R.id.tv_home_list_count)
        TextView tvHomeListCount;
        @BindView(R.id.v_home_list_line)
        View vHomeListLine;

        View itemView;
        OnHomeItemClickListener onItemClickListener;

        ViewHolder(View itemView, OnHomeItemClickListener onItemClickListener) {
            super(itemView);
            this.itemView = itemView;
            this.onItemClickListener = onItemClickListener;
        }

        private void onItemClicked(int i, QueryHomeListBean.HomeListBean bean, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, i, bean);
            }
        }

        @Override
        protected void bindData(int i, QueryHomeListBean.HomeListBean bean) {
            tvHomeListHomeName.setText(bean.getName());
            tvHomeListCount.setText(tvHomeListCount.getContext().getString(R.string.home_room_equipment_count, bean.getRoomCount(), bean.getEquipmentCount()));
            // Compares the bound index with the adapter's current count. With 3 homes, only index
            // 2 hides its divider.
            if (i == HomeListAdapter.this.getItemCount() - 1) {//最后一条
                vHomeListLine.setVisibility(View.GONE);
            } else {
                vHomeListLine.setVisibility(View.VISIBLE);
            }
            // The lambda captures the index and bean from this bind, so the click reports where
            // the row was when it was last bound.
            itemView.setOnClickListener(view -> onItemClicked(i, bean, view));
        }
    }

    public void setOnItemClickListener(OnHomeItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnHomeItemClickListener {
        void onItemClick(View view, int position, QueryHomeListBean.HomeListBean bean);
    }
}

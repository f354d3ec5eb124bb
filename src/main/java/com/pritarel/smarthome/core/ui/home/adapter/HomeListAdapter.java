/*
 * Lists home beans with a name and room and equipment counts, and hides the divider under the last
 * row. Rows are removed or redrawn by position through the two public methods. A row tap passes
 * the bind-time position and bean to the listener. Each holder takes the listener when it is
 * created, so setOnItemClickListener should be called before holders exist.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryHomeListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.ItemHomeListBinding;

/**
 * <p> 描述: 家庭列表</p>
 */
public class HomeListAdapter extends BaseRecyclerAdapter<ItemHomeListBinding, QueryHomeListBean.HomeListBean, HomeListAdapter.HomeListViewHolder> {
    private HomeListItemListener mOnItemClickListener;

    public interface HomeListItemListener {
        void onItemClick(View v, int position, QueryHomeListBean.HomeListBean bean);
    }

    @Override
    protected ItemHomeListBinding createViewBinding(ViewGroup parent) {
        return ItemHomeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected HomeListViewHolder createViewHolder(ViewGroup parent) {
        return new HomeListViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * 删除指定位置的数据
     */
    public void removeDataByPosition(int position) {
        // Positions outside the list are ignored. After the removal, the rows from position to the
        // end are marked changed so they rebind. Each row captures its position in its tap
        // callback, and without the rebind it would keep reporting the position it had before the
        // removal. With 5 entries, removing position 1 leaves 4 and rebinds positions 1 to 3.
        if (position >= 0 && position < getData().size()) {
            getData().remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getData().size() - position);
        }
    }

    /**
     * 刷新指定位置的条目
     */
    public void updateDataByPosition(int position) {
        // Out-of-range positions are ignored; a valid position is rebound from the current data.
        if (position >= 0 && position < getData().size()) {
            notifyItemChanged(position);
        }
    }

    /**
     * Inner rather than static, so bindData can ask the adapter for its item count.
     */
    class HomeListViewHolder extends BaseViewHolder<ItemHomeListBinding, QueryHomeListBean.HomeListBean> {
        HomeListItemListener listener;

        HomeListViewHolder(ItemHomeListBinding binding, HomeListItemListener listener) {
            super(binding);
            this.listener = listener;
        }

        private void notifyItemClick(int position, QueryHomeListBean.HomeListBean bean, View view){
            if (listener != null) {
                listener.onItemClick(view,position, bean);
            }
        }

        @Override
        protected void bindData(int position, QueryHomeListBean.HomeListBean bean) {
            binding.tvHomeListHomeName.setText(bean.getName());
            binding.tvHomeListCount.setText(binding.tvHomeListCount.getContext().
                    getString(R.string.home_room_equipment_count, bean.getRoomCount(), bean.getEquipmentCount()));
            if(position ==  HomeListAdapter.this.getItemCount()-1){
                binding.vHomeListLine.setVisibility(View.GONE);//最后为隐藏此条线
            }else{
                binding.vHomeListLine.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(v -> notifyItemClick(position, bean, v));
        }
    }

    public void setOnItemClickListener(HomeListItemListener listener) {
        this.mOnItemClickListener = listener;
    }


}

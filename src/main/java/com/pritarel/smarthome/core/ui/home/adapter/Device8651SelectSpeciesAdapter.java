/*
 * Lists product species names as text rows and highlights one row by index. bindData marks the row
 * at mCurPosition as selected and shows the bean's species text. A click reports the row's bound
 * position and bean to a SpeciesItemClickListener. The highlight only moves when setCurPosition is
 * called, which redraws the old row and the new row.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.bean.Device8651BlweSpeciesBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.ItemSelectSpeciesBinding;

/**
 * 8651 选择产品种类列表适配器
 */
public class Device8651SelectSpeciesAdapter extends BaseRecyclerAdapter<ItemSelectSpeciesBinding, Device8651BlweSpeciesBean.RecordsListBean, Device8651SelectSpeciesAdapter.SpeciesViewHolder> {

    /**
     * 记录当前选择的种类
     */
    private int mCurPosition = 0;

    @Override
    protected ItemSelectSpeciesBinding createViewBinding(ViewGroup parent) {
        return ItemSelectSpeciesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected SpeciesViewHolder createViewHolder(ViewGroup parent) {
        // Each holder keeps the listener that exists when it is created. Set the listener before
        // the list first builds its rows; later changes do not reach holders that already exist.
        return new SpeciesViewHolder(createViewBinding(parent),mOnItemClickListener);
    }

    /**
     * 获取当前选择的种类
     */
    public int getCurPosition() {
        return mCurPosition;
    }

    /**
     * 设置当前选择的种类
     */
    public void setCurPosition(int curPosition) {
        // The old index is kept so that row can be redrawn unselected. For example, with 0
        // selected and 3 chosen, rows 0 and 3 are both rebound. No bounds check is made, and the
        // start value 0 highlights the first row before any choice.
        int oldPosition = mCurPosition;
        mCurPosition = curPosition;
        notifyItemChanged(oldPosition);
        notifyItemChanged(mCurPosition);
    }

    /**
     * 设置子项的点击事件
     */
    private SpeciesItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(SpeciesItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 单个item视图对象
     */
    class SpeciesViewHolder extends BaseViewHolder<ItemSelectSpeciesBinding, Device8651BlweSpeciesBean.RecordsListBean> {
        SpeciesItemClickListener clickListener;

        SpeciesViewHolder(ItemSelectSpeciesBinding binding, SpeciesItemClickListener listener) {
            super(binding);
            clickListener = listener;
        }

        @Override
        protected void bindData(int position, Device8651BlweSpeciesBean.RecordsListBean data) {
            // This is recomputed on every bind, so a row recycled to a new position loses a
            // highlight it no longer has.
            binding.tvSelectSpecies.setSelected(position == mCurPosition);
            binding.tvSelectSpecies.setText(data.getSpecies());

            // The click reports the position captured at this bind.
            itemView.setOnClickListener(v -> dispatchClick(position, data, v));
        }

        private void dispatchClick(int position, Device8651BlweSpeciesBean.RecordsListBean item, View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, position, item);
            }
        }
    }

    public interface SpeciesItemClickListener {
        void onItemClick(View view, int position, Device8651BlweSpeciesBean.RecordsListBean item);
    }
}

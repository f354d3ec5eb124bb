/*
 * Shows a list of device icons with one row selected by index. Each row loads the bean's
 * selected-icon URL and is marked selected only when its position equals mCurPosition. A row click
 * is only reported to the IconItemClickListener. Moving the highlight takes a separate
 * setCurPosition call, which redraws the old row and the new row.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.bean.Device8626IconBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.ItemSelectDeviceIconBinding;

/**
 * 8626 选择设备图标列表适配器
 */
public class Device8626SelectDeviceIconAdapter extends BaseRecyclerAdapter<ItemSelectDeviceIconBinding, Device8626IconBean.ArrayBean, Device8626SelectDeviceIconAdapter.SelectDeviceIconViewHolder> {

    /**
     * 记录当前选择的图标
     */
    private int mCurPosition = 0;

    @Override
    protected ItemSelectDeviceIconBinding createViewBinding(ViewGroup parent) {
        return ItemSelectDeviceIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected SelectDeviceIconViewHolder createViewHolder(ViewGroup parent) {
        // The holder keeps the listener that exists at this moment. Call setOnItemClickListener
        // before the list first builds its rows: holders created earlier keep a null listener and
        // ignore clicks.
        return new SelectDeviceIconViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    /**
     * 获取当前选择的图标
     */
    public int getCurPosition() {
        return mCurPosition;
    }

    /**
     * 设置当前选择的图标
     */
    public void setCurPosition(int curPosition) {
        // Both the previous row and the new row are rebound so only one looks selected. For
        // example, moving from 2 to 5 redraws row 2 unselected and row 5 selected. The index is
        // not range-checked, and passing the current index just redraws that row twice.
        int oldPosition = mCurPosition;
        mCurPosition = curPosition;
        notifyItemChanged(oldPosition);
        notifyItemChanged(mCurPosition);
    }

    /**
     * 设置子项的点击事件
     */
    private IconItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(IconItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 单个item视图对像
     */
    class SelectDeviceIconViewHolder extends BaseViewHolder<ItemSelectDeviceIconBinding, Device8626IconBean.ArrayBean> {
        IconItemClickListener clickListener;

        SelectDeviceIconViewHolder(ItemSelectDeviceIconBinding binding, IconItemClickListener listener) {
            super(binding);
            clickListener = listener;
        }

        @Override
        protected void bindData(int position, Device8626IconBean.ArrayBean data) {
            // Selection is worked out from the position at bind time. That is why setCurPosition
            // must also notify the old row; otherwise that row would keep its selected look.
            binding.ivSelectDeviceIcon.setSelected(position == mCurPosition);
            ImageLoader.loadImage(itemView.getContext(), data.getIcoSelected(), binding.ivSelectDeviceIcon);
            // The lambda captures the position passed to this bind, and that is the index reported
            // to the listener.
            itemView.setOnClickListener(v -> dispatchClick(position, data, v));
        }

        private void dispatchClick(int position, Device8626IconBean.ArrayBean item, View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, position, item);
            }
        }
    }

    public interface IconItemClickListener {
        void onItemClick(View view, int position, Device8626IconBean.ArrayBean item);
    }
}

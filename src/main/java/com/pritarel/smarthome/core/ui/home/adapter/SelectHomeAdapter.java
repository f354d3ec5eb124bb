/*
 * Lists homes as selectable name chips and reports a tapped home with its position and bean. The
 * highlight comes from each bean's isDefault value, not from taps. A different home is highlighted
 * only after the beans change and the list is rebound.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryHomeListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.ItemSelectHomeBinding;

public class SelectHomeAdapter extends BaseRecyclerAdapter{

    private OnItemClickListener mOnItemClickListener;

    @Override
    protected ItemSelectHomeBinding createViewBinding(ViewGroup parent) {
        return ItemSelectHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected SelectHomeViewHolder createViewHolder(ViewGroup parent) {
        return new SelectHomeViewHolder(createViewBinding(parent));
    }

    class SelectHomeViewHolder extends BaseViewHolder<ItemSelectHomeBinding, QueryHomeListBean.HomeListBean> {

        public SelectHomeViewHolder(ItemSelectHomeBinding binding) {
            super(binding);
        }

        /**
         * The adapter's listener is read when the tap happens, so it can be set or replaced after
         * rows are created.
         */
        private void dispatchClick(int position, QueryHomeListBean.HomeListBean bean, View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position, bean);
            }
        }

        @Override
        protected void bindData(int position, QueryHomeListBean.HomeListBean bean) {
            binding.tvSelectHomeName.setText(bean.getName());
            // An isDefault of "0" gets white text on the selected background; any other value gets
            // grey text on the normal background. getIsDefault must not return null here, because
            // equals is called on its result.
            if (bean.getIsDefault().equals("0")) {
                binding.tvSelectHomeName.setTextColor(ContextCompat.getColor(binding.tvSelectHomeName.getContext(), R.color.white));
                binding.tvSelectHomeName.setBackground(ContextCompat.getDrawable(binding.tvSelectHomeName.getContext(), R.drawable.select_home_room_selected_bg));
            } else {
                // Both branches set the text colour and the background, so a recycled row drops
                // the style of the item it showed before.
                binding.tvSelectHomeName.setTextColor(ContextCompat.getColor(binding.tvSelectHomeName.getContext(), R.color.color_666666));
                binding.tvSelectHomeName.setBackground(ContextCompat.getDrawable(binding.tvSelectHomeName.getContext(), R.drawable.select_home_room_normal_bg));
            }
            // The position reported is the one captured at bind time.
            itemView.setOnClickListener(v -> dispatchClick(position, bean, v));
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, QueryHomeListBean.HomeListBean bean);
    }
}

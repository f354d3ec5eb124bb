/*
 * Shows a user's homes as a list, appends one extra manage row after the last home, and forwards
 * taps to a HomeItemClickListener. RecyclerView asks getItemViewType for a position, and that
 * method stores the chosen type in a static field. createViewHolder and createViewBinding then
 * read that field to pick which layout and holder to build, so they depend on running after it.
 * Home rows report a tap with their position and bean, while the manage row reports only the
 * tapped view.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryHomeListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.ItemSwitchUserHomeBinding;
import com.pritarel.smarthome.core.databinding.ItemSwitchUserHomeManageBinding;

/**
 * 文件描述：切换家庭页面的适配类
 */
public class SwitchUserHomeAdapter extends BaseRecyclerAdapter {

    private static final int ITEM_NORMAL = 1;
    private static final int ITEM_MANAGE = 2;

    /**
     * Read when holders are created, so set it before the list first inflates rows; holders made
     * earlier keep the listener they were given.
     */
    private HomeItemClickListener mOnItemClickListener;
    /**
     * Static, so every instance of this adapter shares the last type computed by getItemViewType.
     */
    static private int sCurItemType = ITEM_NORMAL;

    public interface HomeItemClickListener {
        void onItemClick(View view, int position, QueryHomeListBean.HomeListBean bean);
        void onManageClick(View view);
    }

    public void setOnItemClickListener(HomeItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    protected ViewBinding createViewBinding(ViewGroup parent) {
        // Branches on the type stored by the latest getItemViewType call rather than on a
        // parameter.
        if(sCurItemType == ITEM_NORMAL) {
            return createViewBinding1(parent);
        } else {
            return createViewBinding2(parent);
        }
    }

    protected ItemSwitchUserHomeBinding createViewBinding1(ViewGroup parent) {
        return ItemSwitchUserHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    protected ItemSwitchUserHomeManageBinding createViewBinding2(ViewGroup parent) {
        return ItemSwitchUserHomeManageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent) {
        if(sCurItemType == ITEM_NORMAL) {
            // The cast matches because createViewBinding reads the same static type within the
            // same call.
            return new HomeItemViewHolder((ItemSwitchUserHomeBinding) createViewBinding(parent), mOnItemClickListener);
        } else {
            return new ManageViewHolder((ItemSwitchUserHomeManageBinding) createViewBinding(parent), mOnItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // One slot beyond the data holds the manage row, so an empty list still shows that row.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three homes, positions 0 to 2 are home rows and position 3 is the manage row.
        int type = position < getData().size() ? ITEM_NORMAL : ITEM_MANAGE;
        sCurItemType = type;
        return sCurItemType;
    }

    /**
     * type 1.普通item
     */
    static class HomeItemViewHolder extends BaseViewHolder<ItemSwitchUserHomeBinding, QueryHomeListBean.HomeListBean> {
        HomeItemClickListener listener;
        HomeItemViewHolder(ItemSwitchUserHomeBinding bind, HomeItemClickListener clickListener) {
            super(bind);
            listener = clickListener;
        }

        @Override
        protected void bindData(final int position, QueryHomeListBean.HomeListBean item) {
            binding.tvSwitchUserHomeName.setText(item.getName());
            binding.tvSwitchUserHomeCount.setText(binding.tvSwitchUserHomeCount.getContext().
                    getString(R.string.home_room_equipment_count, item.getRoomCount(), item.getEquipmentCount()));
            // An isDefault of "0" marks the home as selected; a null isDefault would throw here.
            binding.ivSwitchUserHomeSelected.setVisibility(item.getIsDefault().equals("0") ? View.VISIBLE : View.GONE);
            // The lambda captures this bind's position, so the reported position is only correct
            // until rows shift without a rebind.
            itemView.setOnClickListener((v) -> dispatchItemClick(position,item,v));
        }

        private void dispatchItemClick(int position, QueryHomeListBean.HomeListBean item, View v) {
            if(listener != null) {
                listener.onItemClick(v, position, item);
            }
        }

    }

    /**
     * type 2.底部item: 管理item
     */
    static class ManageViewHolder extends BaseViewHolder<ItemSwitchUserHomeManageBinding, QueryHomeListBean.HomeListBean> implements View.OnClickListener {
        HomeItemClickListener listener;
        ManageViewHolder(ItemSwitchUserHomeManageBinding bind, HomeItemClickListener clickListener) {
            super(bind);
            listener = clickListener;

            // Wired once in the constructor, since the manage row has no data to bind.
            binding.tvSwitchUserHomeManage.setOnClickListener(this);
        }

        @Override
        protected void bindData(int position, QueryHomeListBean.HomeListBean item) {

        }

        @Override
        public void onClick(View v) {
            if(listener != null) {
                listener.onManageClick(v);
            }
        }

    }

    public void updateDataByPosition(int position) {
        // The upper bound is the data size, so the manage row at that index is never targeted.
        if(position < 0 || position >= getData().size()) {
            return;
        }
        notifyItemChanged(position);
    }

    public void removeDataByPosition(int position) {
        if(position < 0 || position >= getData().size()) {
            return;
        }
        getData().remove(position);
        notifyItemRemoved(position);
        // Rebinding the rows after the removed one refreshes the positions their click handlers
        // captured; with five homes, removing index 2 leaves four and rebinds indexes 2 and 3.
        notifyItemRangeChanged(position, getData().size() - position);
    }
}

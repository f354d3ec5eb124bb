/*
 * Lists homes from QueryHomeListBean entries and appends one trailing row for managing them.
 * getItemViewType classifies each position and saves the type in a static field, which getLayoutId
 * and createViewHolder read next to choose the layout and holder. Home rows show the name, room
 * and equipment counts, and a check mark, and report taps with the entry; the manage row reports
 * taps on its text. updateDataByPosition and removeDataByPosition accept only data positions.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryHomeListBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

/**
 * 切换用户账号后首页家庭列表适配器
 */
public class SwitchUserHomeAdapter extends BaseRecyclerAdapter {

    private static final int ITEM_NORMAL = 1;
    private static final int ITEM_MANAGE = 2;
    /**
     * Static, so shared by all instances. It holds the type from the most recent getItemViewType
     * call, which has to be the call for the row about to be created.
     */
    private static int sCurItemType = ITEM_NORMAL;//当前要绑定数据的item布局类型

    /**
     * Copied into each holder at construction, so it must be set before rows are created to reach
     * them.
     */
    private SwitchUserHomeItemClickListener mOnItemClickListener;

    public interface SwitchUserHomeItemClickListener {

        void onItemClick(View view, int position, QueryHomeListBean.HomeListBean homeListBean);

        void onManageClick(View view);
    }

    public void setOnItemClickListener(SwitchUserHomeItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return sCurItemType == ITEM_NORMAL ? R.layout.item_switch_user_home : R.layout.item_switch_user_home_manage;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the manage row at position getData().size().
        return super.getItemCount() + 1;
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return (sCurItemType == ITEM_NORMAL) ? new NormalViewHolder(view, mOnItemClickListener) : new ManageViewHolder(view, mOnItemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // With two homes, positions 0 and 1 are ITEM_NORMAL and position 2 is ITEM_MANAGE.
        sCurItemType = (position < getData().size()) ? ITEM_NORMAL : ITEM_MANAGE;
        return sCurItemType;
    }

    static class NormalViewHolder extends BaseViewHolder<QueryHomeListBean.HomeListBean> {

        View rootView;

        @BindView(R.id.tv_switch_user_home_name)
        TextView tvSwitchUserHomeName;

        @BindView(R.id.tv_switch_user_home_count)
        TextView tvSwitchUserHomeCount;

        @BindView(R.id.iv_switch_user_home_selected)
        ImageView ivSwitchUserHomeSelected;

        SwitchUserHomeItemClickListener listener;

        NormalViewHolder(View itemView, SwitchUserHomeItemClickListener listener) {
            super(itemView);
            rootView = itemView;
            this.listener = listener;
        }

        private void notifyItemClick(int position, QueryHomeListBean.HomeListBean homeListBean, View v) {
            if (listener != null) {
                listener.onItemClick(v, position, homeListBean);
            }
        }

        @Override
        protected void bindData(int position, QueryHomeListBean.HomeListBean homeListBean) {
            tvSwitchUserHomeName.setText(homeListBean.getName());
            // Room count and then equipment count are passed as format arguments of the
            // home_room_equipment_count string resource.
            tvSwitchUserHomeCount.setText(tvSwitchUserHomeCount.getContext().getString(R.string.home_room_equipment_count, homeListBean.getRoomCount(), homeListBean.getEquipmentCount()));
            // The check mark shows only for the entry whose getIsDefault() is 0; for every other
            // entry it is removed from the layout.
            ivSwitchUserHomeSelected.setVisibility(homeListBean.getIsDefault() == 0 ? View.VISIBLE : View.GONE);
            // Set on each bind so a reused holder reports this bind's position and entry.
            rootView.setOnClickListener(v -> notifyItemClick(position, homeListBean, v));
        }
    }

    static class ManageViewHolder extends BaseViewHolder<QueryHomeListBean.HomeListBean> implements View.OnClickListener {

        @BindView(R.id.tv_switch_user_home_manage)
        TextView tvSwitchUserHomeManage;

        SwitchUserHomeItemClickListener listener;

        ManageViewHolder(View itemView, SwitchUserHomeItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            // Only the text view is made clickable here, not the whole row. This needs
            // tvSwitchUserHomeManage set by the time super(itemView) returns, or this call throws
            // NullPointerException.
            tvSwitchUserHomeManage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onManageClick(v);
            }
        }

        @Override
        protected void bindData(int position, QueryHomeListBean.HomeListBean homeListBean) {
            // 基类必须去实现的数据绑定方法
        }
    }

    /**
     * 更新指定位置的item
     *
     * @param position 位置
     */
    public void updateDataByPosition(int position) {
        // Negative positions and the manage row at getData().size() fail this check and are
        // ignored.
        if (position >= 0 && position < getData().size()) {
            notifyItemChanged(position);
        }
    }

    /**
     * 移除指定位置的item
     *
     * @param position 位置
     */
    public void removeDataByPosition(int position) {
        // Out-of-range positions, including the manage row, are ignored. The range update runs
        // after the removal, so it covers only the data rows that shifted. With four homes,
        // removing 1 leaves three and rebinds positions 1 and 2, whose click lambdas then capture
        // their new positions.
        if (position >= 0 && position < getData().size()) {
            // 移除集合中的数据源
            getData().remove(position);
            // 更新当前数据集合
            notifyItemRemoved(position);
            // 更新指定范围内的item
            notifyItemRangeChanged(position, getData().size() - position);
        }
    }
}
